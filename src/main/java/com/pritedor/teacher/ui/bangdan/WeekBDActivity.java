/*
 * Loads the class ranking for the selected period with two requests that use the same parameters.
 * classRankingOrder gives the date range and the class habits, which fill the static map.
 * habitRankingList gives the students, which showGroups splits into four layouts. switchType
 * changes the period and reloads, and loadData also recolours the two tabs. Both requests start
 * together and their results land independently, so neither waits for the other.
 */
package com.pritedor.teacher.ui.bangdan;

import android.support.v4.content.ContextCompat;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.MonthBangDanListAdapter;
import com.pritedor.teacher.adapter.WeekBangDanListAdapter;
import com.pritedor.teacher.bean.BDInfoBean;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.WeekBDBaseInfo;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 习惯之星 of the teacher's class, this week or this month (tabs): the students by stars, in the
 * groups first, second, third place (USER_ORDER "1".."3", each with its medal) and the others. A
 * week row opens the student's stars (WeekTJActivity).
 */
public class WeekBDActivity extends BaseActivity {
    /**
     * The class habits of the last load: HABIT_ID to name, HABIT_ID + "ICON" to icon. WeekTJAdapter
     * keeps this very map, so it is refilled and never replaced.
     */
    public static HashMap<String, String> map = new HashMap<>();

    /**
     * Values sent as TYPE: "1" for the week and "2" for the month.
     */
    private static final String TYPE_WEEK = "1";
    private static final String TYPE_MONTH = "2";

    private String type = TYPE_WEEK;
    private TextView tvWeek;
    private TextView tvMonth;
    private TextView tvTime;
    /**
     * The first, second and third place layouts, then the others; showGroups relies on this order.
     */
    private LinearLayout[] groups;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_week_bd);
    }

    @Override
    protected void initView() {
        setTitle("习惯之星");
        tvWeek = findViewById(R.id.tv_week_bd_week);
        tvMonth = findViewById(R.id.tv_week_bd_month);
        tvTime = findViewById(R.id.tv_week_bd_time);
        groups = new LinearLayout[]{findViewById(R.id.ll_week_bd_one), findViewById(R.id.ll_week_bd_two),
                findViewById(R.id.ll_week_bd_three), findViewById(R.id.ll_week_bd_other)};
        tvWeek.setOnClickListener(v -> switchType(TYPE_WEEK));
        tvMonth.setOnClickListener(v -> switchType(TYPE_MONTH));
    }

    private void switchType(String newType) {
        // Tapping the tab already shown sends no request.
        if (!newType.equals(type)) {
            type = newType;
            loadData();
        }
    }

    @Override
    protected void loadData() {
        // Captured before the requests, so each reply is drawn with the adapter of the period it
        // asked for.
        final boolean week = TYPE_WEEK.equals(type);
        tvWeek.setTextColor(ContextCompat.getColor(this, week ? R.color.appColor : R.color._999999));
        tvMonth.setTextColor(ContextCompat.getColor(this, week ? R.color._999999 : R.color.appColor));
        startProgressDialog();
        mNetApi.classRankingOrder(RSAHandler.handleRSA(params())).enqueue(new MyCallback<BaseEntity<WeekBDBaseInfo>>() {
            @Override
            protected void onSuccess(BaseEntity<WeekBDBaseInfo> result) {
                WeekBDBaseInfo info = result.getData();
                // An empty reply leaves the range text and the map from the previous load in
                // place.
                if (info == null) {
                    return;
                }
                tvTime.setText(StrUtil.nullToStr(info.getSTART_SHOW()) + " - " + StrUtil.nullToStr(info.getEND_SHOW()));
                // Cleared and refilled rather than replaced, because WeekTJAdapter reads this same
                // map object.
                map.clear();
                if (info.getHABIT_LIST() != null) {
                    for (WeekBDBaseInfo.HabitInfo habit : info.getHABIT_LIST()) {
                        map.put(habit.getHABIT_ID(), habit.getHABIT_NAME());
                        map.put(habit.getHABIT_ID() + "ICON", habit.getHABIT_ICON());
                    }
                }
            }
        });
        mNetApi.habitRankingList(RSAHandler.handleRSA(params())).enqueue(new MyCallback<BaseEntity<List<BDInfoBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<BDInfoBean>> result) {
                showGroups(result.getData(), week);
            }
        });
    }

    private HashMap<String, String> params() {
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CLASS_ID", AppConstant.CLASSID);
        map.put("TYPE", type);
        return map;
    }

    /**
     * One adapter per group: its type picks the medal (1..3) or the rank number (0).
     */
    private void showGroups(List<BDInfoBean> all, boolean week) {
        List<List<BDInfoBean>> lists = new ArrayList<>();
        for (int i = 0; i < groups.length; i++) {
            lists.add(new ArrayList<>());
        }
        if (all != null) {
            for (BDInfoBean bean : all) {
                int order = StrUtil.nullToInt(bean.getUSER_ORDER());
                // USER_ORDER "1" goes to list 0 and "3" to list 2; anything outside 1..3, such as
                // "4" or "0", goes to list 3, the others.
                lists.get(order >= 1 && order <= 3 ? order - 1 : 3).add(bean);
            }
        }
        for (int i = 0; i < groups.length; i++) {
            // Group 0 gets type 1 and group 2 gets type 3; the fourth group gets 0, shown as rank
            // numbers.
            int groupType = i < 3 ? i + 1 : 0;
            BaseAdapter adapter;
            if (week) {
                WeekBangDanListAdapter weekAdapter = new WeekBangDanListAdapter(this, lists.get(i));
                weekAdapter.setType(groupType);
                adapter = weekAdapter;
            } else {
                MonthBangDanListAdapter monthAdapter = new MonthBangDanListAdapter(this, lists.get(i));
                monthAdapter.setType(groupType);
                adapter = monthAdapter;
            }
            // The groups sit in one scrolling page, so their rows are laid out directly.
            groups[i].removeAllViews();
            // Each row is built with no recycled view and added at once, so every student in the
            // group is inflated in this pass.
            for (int j = 0; j < adapter.getCount(); j++) {
                groups[i].addView(adapter.getView(j, null, groups[i]));
            }
        }
    }
}
