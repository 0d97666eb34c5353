/*
 * Shows one student, passed as a BDInfoBean, with head photo, name and week star count. It then
 * loads two lists with the same USER_ID and OTHER_ID parameters: studentWeekRanking fills weekList
 * for the RecyclerView, and studentMonthRanking fills monthList for the month GridView. Each reply
 * refills its list in place and notifies its adapter, and the month reply also sets the weekday
 * the month starts on.
 */
package com.pritedor.teacher.ui.bangdan;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.MonthTJListAdapter;
import com.pritedor.teacher.adapter.WeekTJAdapter;
import com.pritedor.teacher.bean.BDInfoBean;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.WeekBDTJInfoBean;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One student's stars (Bundle "WeekUserInfo", a BDInfoBean from WeekBDActivity): this week per
 * habit and day (WeekTJAdapter, habit names from WeekBDActivity.map) and this month as a calendar
 * (MonthTJListAdapter).
 */
public class WeekTJActivity extends BaseActivity {
    private BDInfoBean user;
    /**
     * Both lists are owned here and handed to the adapters once, so replies must clear and refill
     * them rather than assign new lists.
     */
    private final List<WeekBDTJInfoBean> weekList = new ArrayList<>();
    private final List<WeekBDTJInfoBean.Habit> monthList = new ArrayList<>();
    private WeekTJAdapter weekAdapter;
    private MonthTJListAdapter monthAdapter;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_week_tj);
    }

    @Override
    protected void initView() {
        // The bean must be present: the title, photo, counts and both requests read it without a
        // null check.
        user = (BDInfoBean) getIntent().getExtras().getSerializable("WeekUserInfo");
        setTitle(StrUtil.nullToStr(user.getUSER_NICKNAME()));
        GlideUtils.loadingImgCircle(this, user.getUSER_HEADPHOTO(), (ImageView) findViewById(R.id.iv_week_tj_head), R.drawable.haizitouxiang_moren);
        ((TextView) findViewById(R.id.tv_week_tj_name)).setText(StrUtil.nullToStr(user.getUSER_NICKNAME()));
        ((TextView) findViewById(R.id.tv_week_tj_num)).setText("本周获得" + StrUtil.nullToStr(user.getSTAR_NUM()) + "颗星");
        RecyclerView rvWeek = findViewById(R.id.rv_week_tj);
        rvWeek.setLayoutManager(new LinearLayoutManager(this));
        weekAdapter = new WeekTJAdapter(this, weekList);
        rvWeek.setAdapter(weekAdapter);
        monthAdapter = new MonthTJListAdapter(this, monthList);
        ((GridView) findViewById(R.id.gv_month_tj)).setAdapter(monthAdapter);
    }

    @Override
    protected void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("OTHER_ID", user.getUSER_ID());
        startProgressDialog();
        // The week call gets its own copy of the map, so the two requests never share one map
        // object.
        mNetApi.studentWeekRanking(RSAHandler.handleRSA(new HashMap<>(map))).enqueue(new MyCallback<BaseEntity<List<WeekBDTJInfoBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<WeekBDTJInfoBean>> result) {
                weekList.clear();
                if (result.getData() != null) {
                    weekList.addAll(result.getData());
                }
                weekAdapter.notifyDataSetChanged();
            }
        });
        mNetApi.studentMonthRanking(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<WeekBDTJInfoBean.Habit>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<WeekBDTJInfoBean.Habit>> result) {
                monthList.clear();
                if (result.getData() != null) {
                    monthList.addAll(result.getData());
                }
                // Blank cells before the 1st: its weekday, Monday "1" .. Sunday "7".
                monthAdapter.setTime(monthList.isEmpty() ? "1" : monthList.get(0).getDEVELOP_WEEK());
                monthAdapter.notifyDataSetChanged();
            }
        });
    }
}
