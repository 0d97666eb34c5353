/*
 * Shows one day's attendance records for the current class in a paged list with pull-to-refresh
 * and load-more, and lets the teacher open a make-up flow for a listed student. The day arrives as
 * the intent's "DATA" extra; it is shown in the header and sent as TIME with every request.
 * Refresh resets page to 1 and load-more raises it before requestData sends the RSA-wrapped
 * params. The callback then replaces the list on page 1 or appends to it, and sets the footer
 * status that later decides whether load-more may run again.
 */
package com.pritedor.teacher.ui.kaoqin;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.KaoqinRecordAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.KaoqinCenterBean;
import com.pritedor.teacher.bean.KaoqinRecordBean;
import com.pritedor.teacher.custom.view.IRecyclerView.LoadMoreFooterView;
import com.pritedor.teacher.dialog.KaoqinMakeUpDialogFragment;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KaoqinRecordActivity extends BaseActivity {
    @BindView(R.id.rv_kaoqin_record)
    IRecyclerView recyclerView;
    /**
     * The progress dialog is shown only for the first request; later refreshes and page loads rely
     * on the list's own refresh and footer indicators.
     */
    private boolean isFirstLoadData = true;
    @BindView(R.id.tv_kaoqin_time)
    TextView tv_kaoqin_time;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Page numbers start at 1; load-more increments this before the request, and a failed request
     * rolls it back.
     */
    private int page = 1;

    /**
     * Shared with the adapter and changed in place before notifyDataSetChanged, so it must stay
     * the same list object.
     */
    private List<KaoqinRecordBean> recordBeanList = new ArrayList<>();
    private KaoqinRecordAdapter recordAdapter;
    private String selectedTime;
    /**
     * Sent as ROWS, and also used to judge whether a returned page was full.
     */
    private int pageSize = 10;
    private LoadMoreFooterView loadMoreFooterView;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_kaoqin_record);
    }

    @Override
    protected void initView() {
        tvTitle.setText("考勤记录");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        selectedTime = getIntent().getStringExtra("DATA");
        tv_kaoqin_time.setText(selectedTime + "考勤记录");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        // Each row's miss action opens a dialog offering two make-up routes for that record's
        // student.
        recordAdapter = new KaoqinRecordAdapter(mActivity, recordBeanList, new KaoqinRecordAdapter.OnMissClickListener() {
            @Override
            public void onClick(KaoqinRecordBean recordBean) {
                KaoqinMakeUpDialogFragment dialogFragment = new KaoqinMakeUpDialogFragment();
                dialogFragment.setOnClickListener(new KaoqinMakeUpDialogFragment.OnClickListener() {
                    @Override
                    public void onMiss() {
                        // Only the tapped record's student is passed on, as a one-element list
                        // under "MISS_LIST".
                        Intent intent = new Intent(mActivity, KaoqinAttendMakeUpActivity.class);
                        List<KaoqinCenterBean.MISSLISTBean> missLists = new ArrayList<>();
                        missLists.add(new KaoqinCenterBean.MISSLISTBean(recordBean.getUSER_ID(), recordBean.getUSER_NICKNAME()));
                        intent.putParcelableArrayListExtra("MISS_LIST", (ArrayList<? extends Parcelable>) missLists);
                        mActivity.startActivity(intent);
                    }

                    @Override
                    public void onLeave() {
                        List<KaoqinCenterBean.MISSLISTBean> missLists = new ArrayList<>();
                        missLists.add(new KaoqinCenterBean.MISSLISTBean(recordBean.getUSER_ID(), recordBean.getUSER_NICKNAME()));
                        Intent intent = new Intent(mActivity, KaoqinLeaveMakeUpActivity.class);
                        // The leave route sends the same one-element student list, but under the
                        // "DATA" key to a different screen.
                        intent.putParcelableArrayListExtra("DATA", (ArrayList<? extends Parcelable>) missLists);
                        mActivity.startActivity(intent);
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "KaoqinMakeUpDialogFragment");
            }
        });
        recyclerView.setIAdapter(recordAdapter);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                // A refresh always restarts from the first page, so the page-1 branch in onSuccess
                // replaces the old rows.
                page = 1;
                loadData();
            }
        });
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is fetched only when the footer still allows it and at least one
                // row is already shown; otherwise the footer just shows the end state.
                if (loadMoreFooterView.canLoadMore() && recordAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    requestData();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        requestData();
    }

    private void requestData() {
        if (isFirstLoadData) {
            startProgressDialog();
            isFirstLoadData = false;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("USER_ID", AppConstant.USER_ID);
        // The intent's day string is passed through DateUtils.formatYMD before being sent.
        params.put("TIME", DateUtils.formatYMD(selectedTime));
        params.put("CLASS_ID", AppConstant.CLASSID);
        params.put("PAGE", String.valueOf(page));
        params.put("ROWS", String.valueOf(pageSize));
        mNetApi.kaoqinRecord(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<List<KaoqinRecordBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<KaoqinRecordBean>> response) {
                recyclerView.setRefreshing(false);
                List<KaoqinRecordBean> data = response.getData();
                // Page 1 clears old rows, so a refresh replaces the list; later pages append.
                if (page == 1) {
                    recordBeanList.clear();
                }
                if (data != null) {
                    recordBeanList.addAll(data);
                }
                // a full page means more rows may follow
                if (data != null && data.size() != 0 && data.size() >= pageSize) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                } else {
                    // A short or empty page, for example 7 rows with pageSize 10, marks the end,
                    // and onLoadMore's canLoadMore check then stops further requests.
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
                recordAdapter.notifyDataSetChanged();
                stopProgressDialog();
            }

            @Override
            public void onFail(String msg) {
                recyclerView.setRefreshing(false);
                // Undoes the load-more increment: if page 3 fails, page drops back to 2 so the
                // next load-more asks for 3 again, while a failed page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                showToast(msg);
                stopProgressDialog();
            }
        });
    }
}
