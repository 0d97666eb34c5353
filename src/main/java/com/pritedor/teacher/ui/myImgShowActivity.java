/*
 * Full-screen pager over a list of image URLs passed in the intent, opened at a given index, with
 * an "n/total" counter above it. Extras are read in onCreate before base setup. initView then
 * attaches a fragment-state adapter that builds one myimgFragment per URL and keeps the counter in
 * step with the selected page. The counter's total comes from the "totalPic" extra, while the page
 * count comes from the list size, so the caller sets the two independently.
 */
package com.pritedor.teacher.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.fragment.myimgFragment;

import java.util.List;

public class myImgShowActivity extends BaseActivity {
    @BindView(R.id.iv_class_albm_back)
    ImageView ivClassAlbmBack;
    @BindView(R.id.tv_class_albm_detail_top)
    TextView tvClassAlbmDetailTop;
    @BindView(R.id.vp_class_albm_detail)
    ViewPager vpClassAlbmDetail;
    private ViewPagerFragmentAdapter fragmdapter;
    /**
     * Unchecked cast of the "datas" serializable extra; getCount and getItem both read it, so it
     * must be non-null once the adapter is attached.
     */
    private List<String> datas;
    private String spurl;
    private String videotype;
    private int position = 0;

    /**
     * Replaced by the "totalPic" extra in onCreate; only shown as text, never parsed as a number.
     */
    private String totalPic = "0";

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All extras are read before super.onCreate so they are set by the time base setup runs.
        datas = (List<String>) getIntent().getSerializableExtra("datas");
        spurl = getIntent().getStringExtra("spurl");
        videotype = getIntent().getStringExtra("videotype");
        totalPic = getIntent().getStringExtra("totalPic");
        position = getIntent().getIntExtra("position", 0);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setContentview() {  //强制状态栏透明  这个对 4.4版本无效果

        // On Lollipop and later the window draws its own status bar background and lays the
        // content out beneath the bar, which is then made transparent so the images reach the top
        // edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.myimageshowlayout);

    }

    @Override
    protected void initView() {
        ivClassAlbmBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The counter is 1-based: position 0 with totalPic "5" shows "1/5".
        tvClassAlbmDetailTop.setText((position + 1) + "/" + totalPic);
        fragmdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        vpClassAlbmDetail.setAdapter(fragmdapter);
        // Opens directly on the requested image, after the adapter is in place.
        vpClassAlbmDetail.setCurrentItem(position);
        vpClassAlbmDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The parameter shadows the field, hence the qualified assignment that keeps the
                // stored index current.
                myImgShowActivity.this.position = position;
                tvClassAlbmDetailTop.setText((position + 1) + "/" + totalPic);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * FragmentStatePagerAdapter may drop off-screen fragments and call getItem again, so each call
     * builds a fresh fragment from its position.
     */
    private class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

        public ViewPagerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            myimgFragment albumVPFragment = new myimgFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", (String) datas.get(position));
            // spurl and videotype are attached only when spurl is non-empty; otherwise the
            // fragment receives just the URL.
            if (!TextUtils.isEmpty(spurl)) {
                bundle.putString("spurl", spurl);
                bundle.putString("videotype", videotype);
            }
            albumVPFragment.setArguments(bundle);
            return albumVPFragment;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

    }


}
