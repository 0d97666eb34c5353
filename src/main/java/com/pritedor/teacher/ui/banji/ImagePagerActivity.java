/*
 * Shows a swipeable full-screen pager over the urls passed in the "urls" extra, starting at
 * "position". Each page is a myimgFragment that gets the url under "url", and the same url under
 * "spurl" as well when it ends in ".mp4". The top counter is set once after the start position is
 * applied, and again on every page change.
 */
package com.pritedor.teacher.ui.banji;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.fragment.myimgFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图: pages through the given picture urls (an ".mp4" url plays as a video), with an
 * "n/total" counter.
 */
public class ImagePagerActivity extends BaseActivity {
    /**
     * Urls from the intent; both the pager's page count and every page are read from this list.
     */
    private ArrayList<String> urls;
    private TextView topTv;

    /**
     * The urls are copied into an ArrayList because putStringArrayListExtra takes that type.
     */
    public static void startImagePagerActivity(Context context, List<String> urls, int position, ImageSize imageSize) {
        context.startActivity(new Intent(context, ImagePagerActivity.class)
                .putStringArrayListExtra("urls", new ArrayList<>(urls))
                .putExtra("position", position));
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.myimageshowlayout);
    }

    @Override
    protected void initView() {
        urls = getIntent().getStringArrayListExtra("urls");
        findViewById(R.id.iv_class_albm_back).setOnClickListener(v -> finish());
        topTv = (TextView) findViewById(R.id.tv_class_albm_detail_top);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_class_albm_detail);
        // FragmentStatePagerAdapter keeps only pages near the current one alive and saves the
        // state of the others, so long lists do not hold every fragment.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", urls.get(position));
                // Only urls ending in ".mp4" also get the "spurl" argument.
                if (urls.get(position).endsWith(".mp4")) {
                    bundle.putString("spurl", urls.get(position));
                }
                myimgFragment fragment = new myimgFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return urls.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the third of 5 pages reads "3/5".
                topTv.setText((position + 1) + "/" + urls.size());
            }
        });
        // The pager clamps a position past the end, so the counter reads the page it really shows.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        topTv.setText((pager.getCurrentItem() + 1) + "/" + urls.size());
    }

    @Override
    protected void loadData() {
    }

    /**
     * Size of the tapped thumbnail.
     */
    public static class ImageSize {
        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
