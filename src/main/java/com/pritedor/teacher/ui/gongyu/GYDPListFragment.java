/*
 * Shows a paged list of DianPingBean entries with pull-to-refresh, load-more, blank and error
 * placeholders, and a right-side button that opens HabitDPActivity. Every load goes through
 * requestData, which sends the current page. Its callback hands the result to onGetDianPingList or
 * onFail, which both read page to choose between replacing and appending rows and to set the
 * load-more footer. Reloads from page 1 also follow String posts on EventBus and an OK result from
 * HabitDPActivity.
 */
package com.pritedor.teacher.ui.gongyu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseFragment;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.GYDPListAdapter;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.DianPingBean;
import com.pritedor.teacher.custom.view.IRecyclerView.LoadMoreFooterView;
import com.pritedor.teacher.dialog.LoadingDialog;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.ui.dp.HabitDPActivity;
import com.pritedor.teacher.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class GYDPListFragment extends BaseFragment {
    @BindView(R.id.irv_remark)
    IRecyclerView irvRemark;
    @BindView(R.id.line_root)
    LinearLayout line_root;

    private LoadMoreFooterView loadMoreFooterView;
    private GYDPListAdapter remarkAdapter;
    /**
     * Page numbers start at 1; page and pageSize go out as the PAGE and ROWS request values.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The same list instance is handed to the adapter, so changes here show once
     * notifyDataSetChanged runs.
     */
    private List<DianPingBean> datas = new ArrayList<>();
    /**
     * Request code for HabitDPActivity, matched again in onActivityResult.
     */
    private int CODE_DP = 10010;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Any String event on the default bus triggers a reload from page 1; the string's value is not
     * read.
     */
    @Subscribe
    public void onDataFresh(String tag) {
        page = 1;
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_fragment_dp, null, false);
    }

    @Override
    protected void initFindViewById(View view) {
        hideImageLeft();
        setRightTextAppCorlor("习惯点评", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, HabitDPActivity.class);
                startActivityForResult(intent, CODE_DP);
            }
        });
        setTitle("家校共育");
        remarkAdapter = new GYDPListAdapter(getActivity(), datas, false);
        irvRemark.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadMoreFooterView = (LoadMoreFooterView) irvRemark.getLoadMoreFooterView();
        irvRemark.setItemAnimator(new DefaultItemAnimator());
        irvRemark.setIAdapter(remarkAdapter);
        irvRemark.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                requestData();
            }
        });
        irvRemark.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more proceeds only when the footer allows it and rows already exist, so an
                // empty list never asks for page 2; otherwise the footer shows the end state.
                if (loadMoreFooterView.canLoadMore() && remarkAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    // page rises before the request is sent, and onFail steps it back.
                    page++;
                    requestData();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });
        requestData();
    }

    /**
     * Reads page at call time, so the caller must set it first; the parameter map goes through
     * RSAHandler.handleRSA before the call is queued.
     */
    private void requestData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        Call<BaseEntity<List<DianPingBean>>> call = RetrofitManager.getInstanceApi().getTeacherGYDianPingList(RSAHandler.handleRSA(map));
        call.enqueue(new BaseCallback<BaseEntity<List<DianPingBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<DianPingBean>>> response) {
                List<DianPingBean> appPlanBeans = response.body().getData();
                onGetDianPingList(appPlanBeans);
            }

            @Override
            public void onFail(String msg) {
                GYDPListFragment.this.onFail(msg);
            }
        });
    }

    public void onGetDianPingList(List<DianPingBean> remarkBeans) {
        // Clears any placeholder left by the previous result before deciding whether a new one is
        // needed.
        line_root.removeAllViews();
        irvRemark.setRefreshing(false);
        LoadingDialog.cancelDialogForLoading();
        // An empty or null first page clears old rows and shows a blank placeholder whose tap
        // re-sends the request with page still 1.
        if (page == 1 && (remarkBeans == null || remarkBeans.size() == 0)) {
            datas.clear();
            View v = BlankViewUtil.getBlankView(getActivity(), R.mipmap.blank_dp);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
            line_root.addView(v);
        } else {
            if (page == 1) {
                datas.clear();
                // A short first page means no more exist: 7 rows with pageSize 10 sets the end
                // state, while exactly 10 hides the footer so load-more may ask for page 2.
                if (remarkBeans.size() < pageSize) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            } else {
                // On later pages only an empty result marks the end; a short non-empty page still
                // leaves the footer hidden.
                if (remarkBeans.size() <= 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }
            datas.addAll(remarkBeans);
            if(datas.size()==0){
                View v = BlankViewUtil.getBlankView(getActivity(), R.mipmap.blank_content);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
                line_root.addView(v);
            }
        }
        remarkAdapter.notifyDataSetChanged();
    }

    /**
     * Existing rows stay on screen after a failure; the error placeholder appears only when
     * nothing is held.
     */
    public void onFail(String msg) {
        LoadingDialog.cancelDialogForLoading();
        line_root.removeAllViews();
        irvRemark.setRefreshing(false);
        if (datas.size() == 0) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.zhuye_errordata, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
            line_root.addView(view);
        }
        // Undoes the load-more increment: a failed request for page 3 sets page back to 2, while a
        // failure on page 1 leaves it at 1.
        if (page > 1) {
            page--;
        }
        // Hiding the footer rather than marking the end lets the user try load-more again.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result resets page to 1, but only the CODE_DP request code reloads.
        if (resultCode == Activity.RESULT_OK) {
            page = 1;
            if (requestCode == CODE_DP) {
                requestData();
            }
        }
    }

    /**
     * Left empty; the first load starts from initFindViewById instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }
}
