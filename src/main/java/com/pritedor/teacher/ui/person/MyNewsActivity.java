/*
 * Lists the teacher's messages page by page from the NewsList call and deletes them all after a
 * confirm dialog. Paging state, page and the footer status, lives in this activity. It decides
 * which page the next request asks for and whether load more may start. The response callback
 * fills newsList on success and rolls paging back on failure. A successful clear, and leaving
 * while adapter.getNum() is above 0, post EventNewsNumCHangeBean so a listener can update its
 * message count.
 */
package com.pritedor.teacher.ui.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.NewsAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.News;
import com.pritedor.teacher.bean.event.EventNewsNumCHangeBean;
import com.pritedor.teacher.custom.view.IRecyclerView.LoadMoreFooterView;
import com.pritedor.teacher.fragment.CommonConfirmDialogFragment;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的消息: the paged message list (NewsAdapter routes a tapped row), and "清空" to delete all.
 */
public class MyNewsActivity extends BaseActivity {

    private IRecyclerView recyclerView;
    private LoadMoreFooterView loadMoreFooterView;
    private TextView tvEmpty;
    private NewsAdapter adapter;
    private List<News> newsList = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_my_news);
    }

    @Override
    protected void initView() {
        setTitle("我的消息");
        // Nothing is deleted here; 清空 first opens a confirm dialog.
        setRightText("清空", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeleteAll();
            }
        });
        tvEmpty = (TextView) findViewById(R.id.tv_my_news_empty);
        recyclerView = (IRecyclerView) findViewById(R.id.rv_my_news);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        adapter = new NewsAdapter(this, newsList);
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
                // Load more needs the footer to allow it and at least one row, so an empty or
                // finished list never asks for another page.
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
        // The parameters pass through RSAHandler.handleRSA before the call. PAGE is the 1-based
        // page and ROWS the page size.
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        mNetApi.NewsList(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<News>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<News>> result) {
                recyclerView.setRefreshing(false);
                List<News> list = result.getData();
                // Page 1 (first load or pull-to-refresh) replaces the rows; other pages append.
                if (page == 1) {
                    newsList.clear();
                }
                newsList.addAll(list);
                // Fewer rows than pageSize means there are no more. For example, 4 rows set
                // THE_END and stop further load more, while 10 rows leave the footer hidden and
                // load more open.
                loadMoreFooterView.setStatus(list.size() < pageSize
                        ? LoadMoreFooterView.Status.THE_END : LoadMoreFooterView.Status.GONE);
                adapter.notifyDataSetChanged();
                tvEmpty.setVisibility(newsList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(String msg) {
                recyclerView.setRefreshing(false);
                // Undoing the increment from onLoadMore makes the next load more retry the failed
                // page. The base onFail then handles the message.
                if (page > 1) {
                    page--;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                super.onFail(msg);
            }
        });
    }

    private void confirmDeleteAll() {
        CommonConfirmDialogFragment dialog = new CommonConfirmDialogFragment();
        Bundle b = new Bundle();
        b.putString("dialog_common_tips", "确定清空全部消息吗？");
        b.putString("dialog_common_confirm", "清空");
        b.putString("dialog_common_cancle", "取消");
        dialog.setArguments(b);
        // Only the confirm button acts; onCancle is empty, so cancel just closes the dialog.
        dialog.setCommonDialogBottomClickListener(new CommonConfirmDialogFragment.CommonDialogBottomClickListener() {
            @Override
            public void onComfirm() {
                deleteAll();
            }

            @Override
            public void onCancle() {

            }
        });
        dialog.show(getSupportFragmentManager(), "deleteAllMessage");
    }

    private void deleteAll() {
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        mNetApi.DeleteAllMessage(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> result) {
                // The local rows are emptied only in onSuccess, so the list stays as it was unless
                // the server call succeeds.
                newsList.clear();
                adapter.notifyDataSetChanged();
                tvEmpty.setVisibility(View.VISIBLE);
                // Every message is gone now, so a listener can refresh its count.
                EventBus.getDefault().post(new EventNewsNumCHangeBean());
            }
        });
    }

    /**
     * Unread rows were opened here: the person centre refreshes its unread count.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter.getNum() > 0) {
            EventBus.getDefault().post(new EventNewsNumCHangeBean());
        }
    }
}
