/*
 * Shows a user's dynamics as a pull-to-refresh, load-more list that MyDynamcPresenter fetches page
 * by page and answers on onGetMyDynamic or onFail. The page counter is state shared by the
 * listeners and the callbacks. Refresh resets it to 1 and load more raises it before asking. A
 * failed load-more lowers it again, so the same page is requested next time. The footer status
 * decides whether another load more may start.
 */
package com.pritedor.teacher.ui.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.ClassRecyclerViewAdapter;
import com.pritedor.teacher.bean.ClassIndexBean;
import com.pritedor.teacher.custom.view.IRecyclerView.LoadMoreFooterView;
import com.pritedor.teacher.mvp.presenter.MyDynamcPresenter;
import com.pritedor.teacher.mvp.v.MyDynamicView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态 / 他的动态: the paged dynamics of extra "userid" (the logged-in teacher when absent);
 * extra "userName" names the owner in the title.
 */
public class MyDynamicActivity extends BaseActivity implements MyDynamicView {

    private String userId;
    private String userName;
    private IRecyclerView recyclerView;
    private LoadMoreFooterView loadMoreFooterView;
    private TextView tvEmpty;
    private ClassRecyclerViewAdapter adapter;
    private List<ClassIndexBean.DEVELOPLISTBean> dynamicList = new ArrayList<>();
    private MyDynamcPresenter myDynamcPresenter;
    /**
     * 1-based page asked for next; each page holds up to pageSize rows.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing or empty "userid" extra falls back to the logged-in teacher, which also picks
        // the 我的动态 title in initView.
        userId = getIntent().getStringExtra("userid");
        userName = getIntent().getStringExtra("userName");
        if (TextUtils.isEmpty(userId)) {
            userId = AppConstant.USER_ID;
        }
        // userId and the presenter are set before super.onCreate, so they are ready if the base
        // onCreate goes on to initView or loadData.
        myDynamcPresenter = new MyDynamcPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_my_dynamic);
    }

    @Override
    protected void initView() {
        setTitle(userId.equals(AppConstant.USER_ID) ? "我的动态" : userName + "的动态");
        tvEmpty = (TextView) findViewById(R.id.tv_my_dynamic_empty);
        recyclerView = (IRecyclerView) findViewById(R.id.rv_my_dynamic);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        adapter = new ClassRecyclerViewAdapter(this, 2, dynamicList);
        recyclerView.setIAdapter(adapter);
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
                // Load more starts only when the footer allows it and rows are already shown. An
                // empty list or a finished one asks for nothing, and the footer shows LOADING
                // while the request runs.
                if (loadMoreFooterView.canLoadMore() && adapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The logged-in id is sent alongside userId, the user whose dynamics are listed.
        myDynamcPresenter.getMyDynamic(AppConstant.USER_ID, page, pageSize, "2", userId);
    }

    @Override
    public void onGetMyDynamic(List<ClassIndexBean.DEVELOPLISTBean> list) {
        recyclerView.setRefreshing(false);
        // Page 1 (first load or refresh) replaces the rows; later pages are appended.
        if (page == 1) {
            dynamicList.clear();
        }
        dynamicList.addAll(list);
        // A short page ends the list. With pageSize 10, 7 rows set THE_END, while exactly 10 hide
        // the footer so another load more may run.
        loadMoreFooterView.setStatus(list.size() < pageSize
                ? LoadMoreFooterView.Status.THE_END : LoadMoreFooterView.Status.GONE);
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(dynamicList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFail(String msg) {
        recyclerView.setRefreshing(false);
        // Only a failed load-more rolls page back, e.g. from 3 to 2, so the next attempt asks for
        // page 3 again. A failed refresh keeps page 1 and the old rows.
        if (page > 1) {
            page--;
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
        showToast(msg);
    }
}
