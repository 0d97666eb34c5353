/*
 * Shows per-habit completion figures for the class in AppConstant.CLASSID over three periods
 * picked with radio buttons. The day button runs getYesterday and the week and month buttons run
 * getStatistics; both send CLASS_ID and TYPE through RSAHandler and, on success, refill a list,
 * notify its adapter and install that adapter on the one recycler view. TYPE is the shared state
 * that each listener sets before it starts a request, and loadData opens on the day view. Both
 * adapters are created in initFindViewById, so the requests depend on that having run first.
 */
package com.pritedor.teacher.ui.statistics;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseFragment;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.EverydayHabitFinshAdapter;
import com.pritedor.teacher.adapter.EverydayHabitYesterdayFinshAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.EverydayHabitFinshPercentBean;
import com.pritedor.teacher.bean.EverydayHabitYesterdayFinshPercentBean;
import com.pritedor.teacher.dialog.BaseDialog;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FinishStatisticsFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rb_everyday_last_day)
    RadioButton rbEverydayLastDay;
    @BindView(R.id.rb_everyday_last_week)
    RadioButton rbEverydayLastWeek;
    @BindView(R.id.rb_everyday_last_month)
    RadioButton rbEverydayLastMonth;
    @BindView(R.id.recyclerView)
    IRecyclerView recyclerView;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.view_yesterday_head)
    View view_yesterday_head;

    /**
     * Takes "1" for day, "2" for week and "3" for month, as set by the listeners below; the
     * default "1" matches the day request made by loadData.
     */
    private String TYPE = "1";
    private EverydayHabitFinshAdapter adapter;
    /**
     * The backing lists are cleared and refilled in place and are never reassigned, so the
     * adapters built from them keep working on the same objects.
     */
    private List<EverydayHabitFinshPercentBean> datas = new ArrayList<>();
    private List<EverydayHabitYesterdayFinshPercentBean> ydatas = new ArrayList<>();
    private EverydayHabitYesterdayFinshAdapter yesterdayFinshAdapter;

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated with no parent and attach set to false, so the fragment's caller decides where
        // the view is added.
        View view = inflater.inflate(R.layout.activity_everyday_habit_finsh, null, false);
        return view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initFindViewById(View view) {
        // The back arrow is hidden, and the right-hand text serves as a button that opens the rule
        // dialog.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("每日一习完成率");
        tv_right.setText("规则");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(view1 -> showRuleDialog());
        // Both adapters are built once. The list switches between them with setIAdapter on every
        // response.
        adapter = new EverydayHabitFinshAdapter(datas);
        yesterdayFinshAdapter = new EverydayHabitYesterdayFinshAdapter(ydatas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        // Each listener acts only when its button becomes checked, because switching buttons also
        // fires the button being unchecked; this way one switch makes one request.
        rbEverydayLastDay.setOnCheckedChangeListener((button, z) -> {
            if (z) {
                // TYPE must be set before the call because the request reads it when it builds its
                // parameters.
                TYPE = "1";
                getYesterday();
            }
        });
        rbEverydayLastWeek.setOnCheckedChangeListener((button, z) -> {
            if (z) {
                // Week and month share getStatistics and are told apart only by TYPE, which is
                // also passed to the adapter.
                TYPE = "2";
                getStatistics();
            }
        });
        rbEverydayLastMonth.setOnCheckedChangeListener((button, z) -> {
            if (z) {
                TYPE = "3";
                getStatistics();
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load always fetches the day view, which matches the initial TYPE of "1".
        getYesterday();
    }

    private void getYesterday() {
        startProgressDialog();
        HashMap<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("CLASS_ID", AppConstant.CLASSID);
        hashMap.put("TYPE", TYPE);
        // The parameter map is passed through RSAHandler.handleRSA before it is sent, and the
        // request runs asynchronously through enqueue.
        RetrofitManager.getInstanceApi().habitsListYesterday(RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity<List<EverydayHabitYesterdayFinshPercentBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<EverydayHabitYesterdayFinshPercentBean>> entity) {
                ydatas.clear();
                List<EverydayHabitYesterdayFinshPercentBean> data = entity.getData();
                ydatas.addAll(data);
                yesterdayFinshAdapter.notifyDataSetChanged();
                // An empty result shows this adapter with its empty view, so the other tab's rows
                // go. Header visibility and date change happen only when rows arrive.
                if (ydatas.isEmpty()) {
                    ViewUtil.setEmptyView(mActivity, yesterdayFinshAdapter);
                    recyclerView.setIAdapter(yesterdayFinshAdapter);
                } else {
                    view_yesterday_head.setVisibility(View.VISIBLE);
                    recyclerView.setIAdapter(yesterdayFinshAdapter);
                    // The date label comes from the first row's LIST_DATE, so it is set only when
                    // at least one row exists.
                    String s = ydatas.get(0).LIST_DATE;
                    tv_date.setText(s);
                    ViewUtil.setRecyclerViewLoadEnd(recyclerView);
                }
            }
        });
    }

    private void getStatistics() {
        // The adapter gets the new period before the request, so the rows it binds after the
        // refresh match the selected tab.
        adapter.setType(TYPE);
        startProgressDialog();
        HashMap<String, Object> hashMap = RetrofitManager.getHashMap();
        hashMap.put("CLASS_ID", AppConstant.CLASSID);
        hashMap.put("TYPE", TYPE);
        RetrofitManager.getInstanceApi().habitsList(RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity<List<EverydayHabitFinshPercentBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<EverydayHabitFinshPercentBean>> entity) {
                datas.clear();
                List<EverydayHabitFinshPercentBean> data = entity.getData();
                datas.addAll(data);
                adapter.notifyDataSetChanged();
                // The day header is hidden for week and month, because only a non-empty day result
                // shows it.
                view_yesterday_head.setVisibility(View.GONE);
                // When there are no rows, tv_date keeps whatever text an earlier response set.
                if (datas.isEmpty()) {
                    ViewUtil.setEmptyView(mActivity, adapter);
                    recyclerView.setIAdapter(adapter);
                } else {
                    recyclerView.setIAdapter(adapter);
                    String s = datas.get(0).LIST_DATE;
                    tv_date.setText(s);
                    ViewUtil.setRecyclerViewLoadEnd(recyclerView);
                }
            }
        });
    }

    /**
     * Opens a rule dialog built from dialog_everyday_rule, with a width factor of 0.8f, that
     * closes when its confirm view is tapped.
     */
    private void showRuleDialog() {
        new BaseDialog(mActivity) {
            @Override
            protected void initView(View rootView) {
                setDialogWidth(0.8f);
                rootView.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
            }

            @Override
            protected int setContentView() {
                return R.layout.dialog_everyday_rule;
            }
        }.show();
    }
}
