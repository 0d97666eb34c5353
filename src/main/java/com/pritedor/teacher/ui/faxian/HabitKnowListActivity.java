/*
 * Pages through the articles of one discover type and shows them in a RecyclerView. loadData
 * requests page number `page` with ROWS items and appends the result to list. The scroll listener
 * bumps page and calls loadData again once the list settles at its bottom. The loading and noMore
 * flags, shared by both, keep at most one request running and stop requests after a short page,
 * and a failure rolls page back so the same page is tried again.
 */
package com.pritedor.teacher.ui.faxian;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.FaxianAdapter2;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.FaxianArticleBean;
import com.pritedor.teacher.net.RSAHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * The articles of one discover type (Find&typeFindList), a page more each time the list is
 * scrolled to its end. Extras: "typeName" (the title), "format" and "faxian_id" (the FIND_TYPE_ID).
 */
public class HabitKnowListActivity extends BaseActivity {
    /**
     * Both the page size sent to the server and the threshold for deciding that no pages remain.
     */
    private static final int ROWS = 10;
    private String typeId;
    private FaxianAdapter2 adapter;
    private List<FaxianArticleBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * True from the start of a request until either callback runs, so repeated idle events at the
     * bottom cannot start a second load of the next page.
     */
    private boolean loading;
    /**
     * Becomes true once a page returns fewer than ROWS items, which ends paging for this screen.
     */
    private boolean noMore;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_faxian_know_list);
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("typeName"));
        typeId = getIntent().getStringExtra(AppConstant.INTENT_FAXIAN_ID);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_faxian_know_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FaxianAdapter2(this, list, getIntent().getStringExtra("format"));
        adapter.setFind_id(typeId);
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) being false means the list cannot move further down, so
                // the check only fires after scrolling settles at the very bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                        && !loading && !noMore) {
                    // page is incremented before loadData so that the request reads the next
                    // number; onFail undoes this if the request fails.
                    page++;
                    loadData();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        loading = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("FIND_TYPE_ID", typeId);
        map.put("PAGE", page + "");
        map.put("ROWS", ROWS + "");
        mNetApi.typeFindList1(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<FaxianArticleBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<FaxianArticleBean>>> response) {
                loading = false;
                List<FaxianArticleBean> data = response.body().getData();
                // For example, if page 3 returns 4 items, then 4 < 10 sets noMore and no further
                // loads happen, while a full page of 10 keeps paging open. Items are appended, so
                // earlier pages stay in the list.
                noMore = data.size() < ROWS;
                list.addAll(data);
                adapter.notifyDataSetChanged();
                // Only an empty first page shows the toast; an empty later page just ends paging
                // without a message.
                if (page == 1 && data.isEmpty()) {
                    showToast("暂无内容");
                }
            }

            @Override
            public void onFail(String msg) {
                loading = false;
                // The page number is rolled back so the next scroll to the bottom requests the
                // same page again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                showToast(msg);
            }
        });
    }
}
