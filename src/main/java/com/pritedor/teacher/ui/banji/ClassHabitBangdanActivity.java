/*
 * Shows the week or month ranking of the signed-in teacher's class (AppConstant.CLASSID). The type
 * field starts from the DATA extra. The two tabs change it through switchType, which calls
 * loadData. loadData colours the active tab, requests the ranking for type, and on success
 * installs a new BangdanListAdapter with the statistics time above it.
 */
package com.pritedor.teacher.ui.banji;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.ui.bangdan.WeekBDActivity;
import com.pritedor.teacher.util.BlankViewUtil;
import com.pritedor.teacher.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 班级榜单 of the teacher's class: the week or month ranking (extra DATA, BANGDAN_TYPE_WEEK or
 * BANGDAN_TYPE_MONTH; the two tabs switch) drawn by BangdanListAdapter. "习惯之星" opens the star
 * ranking (WeekBDActivity).
 */
public class ClassHabitBangdanActivity extends BaseActivity {
    /**
     * These values are sent as the TYPE request parameter and are also accepted as the DATA extra.
     */
    public static final String BANGDAN_TYPE_WEEK = "1";
    public static final String BANGDAN_TYPE_MONTH = "2";

    private String type;
    private TextView tvWeek;
    private TextView tvMonth;
    private TextView tvTime;
    private RecyclerView rvBangdan;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_habit_bangdan);
    }

    @Override
    protected void initView() {
        setTitle("班级榜单");
        setRightText("习惯之星", v -> startActivity(new Intent(this, WeekBDActivity.class)));
        // Any DATA value other than the month constant, including null, opens the week ranking.
        type = BANGDAN_TYPE_MONTH.equals(getIntent().getStringExtra(AppConstant.DATA)) ? BANGDAN_TYPE_MONTH : BANGDAN_TYPE_WEEK;
        tvWeek = findViewById(R.id.tv_bangdan_week);
        tvMonth = findViewById(R.id.tv_bangdan_month);
        tvTime = findViewById(R.id.tv_bangdan_time);
        rvBangdan = findViewById(R.id.rv_class_bangdan);
        rvBangdan.setLayoutManager(new LinearLayoutManager(this));
        tvWeek.setOnClickListener(v -> switchType(BANGDAN_TYPE_WEEK));
        tvMonth.setOnClickListener(v -> switchType(BANGDAN_TYPE_MONTH));
    }

    private void switchType(String newType) {
        // Tapping the tab that is already active does nothing, so it does not send the same
        // request twice.
        if (!newType.equals(type)) {
            type = newType;
            loadData();
        }
    }

    @Override
    protected void loadData() {
        // week is computed once per load. It sets the tab colours and is passed to the adapter, so
        // the list style matches the request.
        boolean week = BANGDAN_TYPE_WEEK.equals(type);
        tvWeek.setTextColor(ContextCompat.getColor(this, week ? R.color.appColor : R.color._999999));
        tvMonth.setTextColor(ContextCompat.getColor(this, week ? R.color._999999 : R.color.appColor));
        HashMap<String, Object> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CLASS_ID", AppConstant.CLASSID);
        map.put("TYPE", type);
        startProgressDialog();
        // The parameter map is passed through RSAHandler.handleRSA before the bangdan call.
        mNetApi.bangdan(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<BangdanBean>>() {
            @Override
            protected void onSuccess(BaseEntity<BangdanBean> result) {
                BangdanBean bean = result.getData();
                // A missing data object or DATATIME leaves only the "统计时间：" label with
                // StrUtil.nullToStr's result.
                tvTime.setText("统计时间：" + StrUtil.nullToStr(bean == null ? "" : bean.getDATATIME()));
                // A new adapter is built for every response. A missing list becomes an empty one,
                // so BlankViewUtil can show its empty view.
                BangdanListAdapter adapter = new BangdanListAdapter(
                        bean == null || bean.getLIST() == null ? new ArrayList<>() : bean.getLIST(), week, ClassHabitBangdanActivity.this);
                BlankViewUtil.setEmptyView(ClassHabitBangdanActivity.this, adapter);
                rvBangdan.setAdapter(adapter);
            }
        });
    }
}
