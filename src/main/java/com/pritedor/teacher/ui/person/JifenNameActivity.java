/*
 * Shows a user's level, title and point count, followed by a paged list of points records. The
 * page and pageSize fields drive each request: pull-to-refresh resets to page 1, and load-more
 * increments the page before requesting. A page-1 response replaces the list and the header, while
 * later pages are appended. The footer status depends on whether the returned page was full, and a
 * failed later page moves page back by one.
 */
package com.pritedor.teacher.ui.person;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.JifenAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.JifenNameBean;
import com.pritedor.teacher.custom.view.IRecyclerView.LoadMoreFooterView;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积分等级: level, title and points of the user in extra "userid", and the paged points records.
 */
public class JifenNameActivity extends BaseActivity {

    private String userId;
    private IRecyclerView recyclerView;
    private LoadMoreFooterView loadMoreFooterView;
    private TextView tvTitle;
    private TextView tvNum;
    private JifenAdapter adapter;
    private List<JifenNameBean.INTEGRALBean> integralBeans = new ArrayList<>();
    /**
     * This is the 1-based page of the current request. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int page = 1;
    /**
     * This is both the requested row count and the threshold for the end: a reply with fewer rows
     * marks the list as finished.
     */
    private int pageSize = 20;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_jifen_name);
    }

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra("userid");
        setTitle("习惯币");
        tvTitle = (TextView) findViewById(R.id.tv_jifen_name_title);
        tvNum = (TextView) findViewById(R.id.tv_jifen_name_num);
        recyclerView = (IRecyclerView) findViewById(R.id.rv_jifen_name);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        adapter = new JifenAdapter(this, integralBeans);
        recyclerView.setIAdapter(adapter);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The footer is hidden before reloading so that an end marker from earlier paging
                // does not stay visible.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // More is requested only when the footer allows it and the adapter already has
                // items, so load-more cannot run before the first page has filled the list.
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
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        // A missing userid extra is passed through StrUtil.nullToStr before it is sent as
        // OTHER_ID.
        map.put("OTHER_ID", StrUtil.nullToStr(userId));
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        mNetApi.JifenName(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<JifenNameBean>>() {
            @Override
            protected void onSuccess(BaseEntity<JifenNameBean> result) {
                recyclerView.setRefreshing(false);
                JifenNameBean bean = result.getData();
                List<JifenNameBean.INTEGRALBean> list = bean.getINTEGRAL();
                // The header and the clearing of the list happen only on page 1; later pages only
                // append rows.
                if (page == 1) {
                    integralBeans.clear();
                    JifenNameBean.INFOBean info = bean.getINFO();
                    tvTitle.setText(StrUtil.nullToStr(info.getUSER_GRADE()) + " " + StrUtil.nullToStr(info.getUSER_TITLE()));
                    tvNum.setText(StrUtil.nullToStr(info.getUSER_INTEGRAL_NUM()));
                }
                integralBeans.addAll(list);
                // With pageSize 20, a reply of 20 rows sets GONE because more may follow, and a
                // reply of 7 rows sets THE_END. If the last page is exactly 20 rows, the next
                // load-more returns 0 rows and only then sets THE_END.
                loadMoreFooterView.setStatus(list.size() < pageSize
                        ? LoadMoreFooterView.Status.THE_END : LoadMoreFooterView.Status.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                recyclerView.setRefreshing(false);
                // When page 1 fails, page stays at 1 and the rows already shown are kept; only a
                // later page is rolled back so that it can be retried.
                if (page > 1) {
                    page--;
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                // After resetting its own state, the callback hands the message to MyCallback's
                // default failure handling.
                super.onFail(msg);
            }
        });
    }
}
