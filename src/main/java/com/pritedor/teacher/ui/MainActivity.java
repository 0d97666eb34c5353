/*
 * Hosts eight pages in a ViewPager driven by a RadioGroup. TABS and pages are parallel arrays, so
 * the checked button's position in TABS is the page index. The activity registers with EventBus in
 * initView and unregisters in onDestroy, receiving requests to return to the first tab and point
 * totals to show in a dialog. It also routes album and camera results to the class page. It
 * registers itself with HabitApplication, which SettingActivity's logout uses to close it.
 */
package com.pritedor.teacher.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.HabitApplication;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.event.EventJFBean;
import com.pritedor.teacher.bean.event.ShowFirstPageEventBean;
import com.pritedor.teacher.fragment.ClassInFragment;
import com.pritedor.teacher.fragment.FaxianFragment;
import com.pritedor.teacher.fragment.MainFragment;
import com.pritedor.teacher.fragment.NewStatisticsFragment;
import com.pritedor.teacher.fragment.PersonFragment;
import com.pritedor.teacher.fragment.StatisticsFragment;
import com.pritedor.teacher.ui.gongyu.GYDPListFragment;
import com.pritedor.teacher.ui.statistics.FinishStatisticsFragment;
import com.pritedor.teacher.util.DialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The main screen: the top-level pages as tabs. A page loads when its tab is first chosen.
 */
public class MainActivity extends BaseActivity {
    /**
     * Must stay in the same order and length as pages; index 1 is the class page that
     * onActivityResult relies on.
     */
    private static final int[] TABS = {R.id.rb_main_home, R.id.rb_main_class, R.id.rb_main_gydp,
            R.id.rb_main_statistics, R.id.rb_main_summary, R.id.rb_main_finish, R.id.rb_main_faxian,
            R.id.rb_main_person};
    private final Fragment[] pages = {new MainFragment(), new ClassInFragment(), new GYDPListFragment(),
            new NewStatisticsFragment(), new StatisticsFragment(), new FinishStatisticsFragment(),
            new FaxianFragment(), new PersonFragment()};
    private ViewPager vpMain;
    private RadioGroup rgMain;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        HabitApplication.addMainActivity(this);
        EventBus.getDefault().register(this);
        vpMain = (ViewPager) findViewById(R.id.vp_main);
        rgMain = (RadioGroup) findViewById(R.id.rg_main);
        // A limit equal to the page count keeps every page the pager creates attached, so
        // switching tabs does not destroy and rebuild them.
        vpMain.setOffscreenPageLimit(pages.length);
        vpMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Finds the checked button's index; an ID not in TABS leaves the page unchanged.
                // Jumping without animation avoids scrolling through the pages in between.
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        vpMain.setCurrentItem(i, false);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Points passed by the screen that opened this one; an empty or absent value shows no
        // dialog.
        String integral = getIntent().getStringExtra(AppConstant.DATA);
        if (!TextUtils.isEmpty(integral)) {
            DialogUtil.showJF(integral, getSupportFragmentManager());
        }
    }

    /**
     * The class page starts its photo picks (album, camera) on this activity, as
     * PicUtils takes an activity: their results are handed on to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstant.REQUEST_CODE_ALBUM || requestCode == AppConstant.REQUEST_CODE_CAMERA) {
            // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>".
            // After the activity is recreated, the manager holds the restored fragment under that
            // tag, while pages[1] is a fresh instance that was never attached, so the tagged one
            // is preferred.
            Fragment classPage = getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + vpMain.getId() + ":" + 1);
            (classPage != null ? classPage : pages[1]).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe
    public void showFirstPage(ShowFirstPageEventBean bean) {
        // Checking the button fires the change listener, which moves the pager to page 0.
        rgMain.check(TABS[0]);
    }

    /**
     * The points that a screen opened from here (a habit evaluation) earned.
     */
    @Subscribe
    public void showJF(EventJFBean bean) {
        if (!TextUtils.isEmpty(bean.getIntegral())) {
            DialogUtil.showJF(bean.getIntegral(), getSupportFragmentManager());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the activity goes keeps EventBus from holding it and delivering
        // events to dead views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
