/*
 * Shows a swipeable guide of four pages in a ViewPager, each a GuideFragment told its page index
 * through the "position" argument. initView binds the views and then sets a FragmentPagerAdapter
 * that creates the pages on demand.
 */
package com.pritedor.teacher.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.fragment.GuideFragment;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;


    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_guide);
    }

    @Override
    protected void initView() {
        // vpGuide is assigned by this bind, so it has to come before setAdapter.
        ButterKnife.bind(this);
        GuidePagerAdapter adapter = new GuidePagerAdapter(getSupportFragmentManager());
        vpGuide.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }

    private class GuidePagerAdapter extends FragmentPagerAdapter{

        public GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            Bundle bundle = new Bundle();
            bundle.putInt("position",pos);
            GuideFragment f = new GuideFragment();
            f.setArguments(bundle);
            return f;
        }

        @Override
        public int getCount() {
            // The page count is fixed at 4, so positions run from 0 to 3.
            return 4;
        }
    }
}
