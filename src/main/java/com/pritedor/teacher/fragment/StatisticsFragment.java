/*
 * Shows a list of TrainSumBean records for the current class over the previous calendar month,
 * with a header that names that month. initFindViewById sets up the title bar, computes startTime
 * and endTime in initDate, connects the IRecyclerView adapter to the shared trainSumBeans list,
 * and then starts both the NewTongjiBean request (getJifen) and the list request (getListData).
 * Pull-to-refresh repeats only getListData. initDate must run before the first getListData call,
 * because the request reads startTime and endTime. The fetched NewTongjiBean is kept for getRes
 * and showTongjiDialog, and it stays null until getJifen succeeds.
 */
package com.pritedor.teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseFragment;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.TrainSumRecyclerViewAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.NewTongjiBean;
import com.pritedor.teacher.bean.TrainSumBean;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.ui.TrainingSummaryActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class StatisticsFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.recyclerView)
    IRecyclerView recyclerView;

    private TextView tvDate;
    private TrainSumRecyclerViewAdapter mAdapter;

    /**
     * The adapter holds this same list object, so getListData clears and refills it in place
     * rather than replacing it, and notifyDataSetChanged then shows the new contents.
     */
    private List<TrainSumBean> trainSumBeans = new ArrayList<>();
    /**
     * These are year-month-day strings with zero padding, written by initDate; they stay null if
     * initDate fails.
     */
    private String startTime, endTime;

    /**
     * This stays null until the getJifen request succeeds.
     */
    private NewTongjiBean newTongjiBean;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_statistics, null, false);

        return view;
    }

    @Override
    protected void initFindViewById(View view) {
        // The back arrow is hidden, and the right-hand title text is turned into a button that
        // opens TrainingSummaryActivity.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("家园共育习惯培养");
        tvRight.setText("培养汇总");
        tvRight.setVisibility(View.VISIBLE);

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TrainingSummaryActivity.class);
                startActivity(intent);
            }
        });

        View headview = View.inflate(mActivity, R.layout.layout_fragment_statistics_head, null);
        tvDate = (TextView) headview.findViewById(R.id.tv_date);
        // This must run before getListData below, because the list request sends startTime and
        // endTime.
        initDate();
        recyclerView.addHeaderView(headview);

        mAdapter = new TrainSumRecyclerViewAdapter(mActivity, trainSumBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setIAdapter(mAdapter);
        // Refresh reloads only the list; the dates are not recomputed, so they keep the month
        // found when the view was set up.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getListData();
            }
        });

        getJifen();
        getListData();
    }

    // Date range of the previous month
    private void initDate() {
        // For a current month of March (MONTH = 2) in year Y, the code sets startTime to Y-02-01,
        // endTime to the last day of February, and the header to Y年02月.
        try {
            int year, month, day;

            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);

            Calendar a = Calendar.getInstance();
            // Setting day 1 of the current month and then stepping back one day lands on the last
            // day of the previous month, so day is 28 or 29 for February and 31 for December, with
            // Calendar handling the year change.
            a.set(year, month, 1);
            a.add(Calendar.DATE, -1);
            day = a.get(Calendar.DATE);

            // zero-based current month is the one-based previous month
            if (month == 0) {
                // In January (MONTH 0) there is no earlier month in the same year, so the code
                // moves to December of the previous year; day already came from the Calendar step
                // above.
                month = 12;
                year = year - 1;
            }

            // Zero-padding keeps the format fixed: month 2 becomes "02", while day 28 stays "28".
            String sMonth = month < 10 ? "0" + month : month + "";
            String sDay = day < 10 ? "0" + day : day + "";

            tvDate.setText(String.format("%d年%s月", year, sMonth));
            startTime = year + "-" + sMonth + "-01";
            endTime = year + "-" + sMonth + "-" + sDay;

        } catch (Exception e) {
            // If an exception occurs, startTime and endTime may stay null and the header text may
            // stay unset.
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    private void getListData() {
        // The base map comes from RetrofitManager.getHashMap; class id and the date range are
        // added to it.
        HashMap<String, Object> map = RetrofitManager.getHashMap();
        map.put("CLASS_ID", AppConstant.CLASSID);
        map.put("START", startTime);
        map.put("END", endTime);

        RetrofitManager.getInstanceApi().TrainSumList(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<TrainSumBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<TrainSumBean>> data) {
                // The refresh spinner is stopped on both success and failure, so a pull-to-refresh
                // never stays spinning.
                recyclerView.setRefreshing(false);

                List<TrainSumBean> bar = data.getData();
                // The list is cleared first, so a null or empty response leaves the screen empty
                // instead of showing the old rows.
                trainSumBeans.clear();
                if (bar != null && bar.size() > 0) {
                    trainSumBeans.addAll(bar);
                }
                mAdapter.notifyDataSetChanged();
                // The empty image follows the list size after each load.
                if (trainSumBeans.size() == 0) {
                    iv_empty.setVisibility(View.VISIBLE);
                } else {
                    iv_empty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String msg) {
                recyclerView.setRefreshing(false);
                showToast(msg);
                // On failure the previous rows are kept, so the empty image appears only if
                // nothing had been loaded before.
                if (trainSumBeans.size() == 0) {
                    iv_empty.setVisibility(View.VISIBLE);
                } else {
                    iv_empty.setVisibility(View.GONE);
                }
            }
        });

    }

    private void getJifen() {

        Api req = RetrofitManager.getInstance().createReq(Api.class);

        HashMap<String, Object> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CLASS_ID", AppConstant.CLASSID);

        // Failures are ignored here, so newTongjiBean keeps its previous value, which is null if
        // no request has succeeded.
        req.newTongji(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<NewTongjiBean>>() {
            @Override
            protected void onSuccess(BaseEntity<NewTongjiBean> data) {
                newTongjiBean = data.getData();
            }

            @Override
            public void onFail(String msg) {

            }
        });

    }

    /**
     * This may return null if getJifen has not succeeded yet.
     */
    public NewTongjiBean getRes() {
        return newTongjiBean;
    }

    public void showTongjiDialog() {
        NewTongjiJfFragment fragment = new NewTongjiJfFragment();
        Bundle bundle = new Bundle();
        // The current bean is passed as it is, so the dialog receives null under "DATA" if
        // getJifen has not succeeded yet.
        bundle.putSerializable("DATA", newTongjiBean);
        fragment.setArguments(bundle);
        fragment.show(getChildFragmentManager(), "showTongjiDialog");
    }
}
