/*
 * Builds the daily summary screen from one request for the teacher index of AppConstant.CLASSID.
 * The returned days each become a tab and a MainVPFragment page, and the pager starts on the day
 * whose DEFAULT is "1". days and pages are parallel lists indexed by position. Each page is given
 * its day through refresh() when its view is created, via the child lifecycle callback, or when
 * the adapter hands back an instance whose view already exists. A failed request fills line_root
 * with a blank view that retries on tap.
 */
package com.pritedor.teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseFragment;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.TeacherIndex;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.ui.gongyu.DianPingListActivity;
import com.pritedor.teacher.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Home tab: the teacher index's DATALIST as one MainVPFragment page a day, opened on the day
 * marked DEFAULT. Each page gets its day through refresh(TeacherIndex.Index) once its view exists.
 */
public class MainFragment extends BaseFragment {

    /**
     * Container for the retry view; it is emptied on every successful response.
     */
    private LinearLayout line_root;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * days.get(i) belongs to pages.get(i). showDays rebuilds both lists together.
     */
    private final List<TeacherIndex.Index> days = new ArrayList<>();
    /**
     * Holds the instances the pager really uses. instantiateItem stores back whichever fragment
     * the FragmentManager returns, which may be a restored one rather than the one made in
     * showDays.
     */
    private final List<MainVPFragment> pages = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_main_home, null, false);
    }

    @Override
    protected void initFindViewById(View view) {
        line_root = view.findViewById(R.id.line_root);
        tabLayout = view.findViewById(R.id.tl_main_date);
        viewPager = view.findViewById(R.id.vp_main_date);
        hideImageLeft();
        setTitle("每日汇总");
        setRightText("班级点评", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, DianPingListActivity.class)
                        .putExtra(AppConstant.INTENT_CIRCLE_ID, AppConstant.CIECLEID));
            }
        });
        // Fires for each direct child fragment's view (the false flag excludes deeper levels). It
        // gives a page its day once the page has a view to show it in.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // indexOf returns -1 for any child that is not in pages, and such children are
                // skipped.
                int i = pages.indexOf(f);
                if (i >= 0) {
                    pages.get(i).refresh(days.get(i));
                }
            }
        }, false);
        getDays();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    private void getDays() {
        HashMap<String, String> map = new HashMap<>();
        map.put("CLASS_ID", AppConstant.CLASSID);
        RetrofitManager.getInstanceApi().teacherIndex(RSAHandler.handleRSA(map))
                .enqueue(new BaseCallback<BaseEntity<TeacherIndex>>() {
                    @Override
                    public void onSuc(Response<BaseEntity<TeacherIndex>> response) {
                        // Empties line_root, removing a retry view left by an earlier failure.
                        line_root.removeAllViews();
                        TeacherIndex data = response.body().getData();
                        // When data or DATALIST is null, the pager is left unchanged.
                        if (data != null && data.getDATALIST() != null) {
                            showDays(data.getDATALIST());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                        showRetry();
                    }

                    @Override
                    public void onFail(Response<BaseEntity<TeacherIndex>> response) {
                        showToast(response.body().getMsg());
                        showRetry();
                    }
                });
    }

    private void showDays(List<TeacherIndex.Index> list) {
        days.clear();
        days.addAll(list);
        pages.clear();
        // Defaults to the first day. If several days have DEFAULT "1", the last one wins, since
        // the loop keeps overwriting current.
        int current = 0;
        for (int i = 0; i < days.size(); i++) {
            pages.add(new MainVPFragment());
            // The constant comes first, so a null DEFAULT is simply not a match.
            if ("1".equals(days.get(i).getDEFAULT())) {
                current = i;
            }
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super returns the fragment the FragmentManager already holds for this position
                // and calls getItem only when there is none. The result is stored back into pages
                // to keep both lists in step.
                MainVPFragment page = (MainVPFragment) super.instantiateItem(container, position);
                pages.set(position, page);
                // A reused page whose view already exists will not trigger onFragmentViewCreated
                // again, so it is refreshed here. A new page is refreshed by the callback instead.
                if (page.getView() != null) {
                    page.refresh(days.get(position));
                }
                return page;
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Two-line tab title, with the week on the first line and the day on the second.
                return days.get(position).getWEEK() + "\n" + days.get(position).getDAY();
            }
        });
        // Builds one tab per page, titled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // Set after the tabs exist, so the selected tab follows the chosen page. With current at
        // 0, the pager stays on the first page.
        viewPager.setCurrentItem(current);
    }

    /**
     * Replaces line_root's content with a blank image view; tapping it calls getDays again.
     */
    private void showRetry() {
        line_root.removeAllViews();
        View v = BlankViewUtil.getBlankView(getActivity(), R.mipmap.blank_tj);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDays();
            }
        });
        line_root.addView(v);
    }
}
