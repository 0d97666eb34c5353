/*
 * Pages through the videos of one discover type and shows them in a GridView. It uses the same
 * scheme as the article list: loadData appends page `page` of ROWS items, and the scroll listener
 * asks for the next page once the grid settles with its last item in view. The loading and noMore
 * flags keep requests one at a time and stop them after a short page. A failure rolls the page
 * number back.
 */
package com.pritedor.teacher.ui.faxian;

import android.widget.AbsListView;
import android.widget.GridView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.FaxianGridAdapter;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.FaxianArticleBean;
import com.pritedor.teacher.net.RSAHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * The videos of one discover type (format "2") in a grid (Find&typeFindList), a page more each
 * time the grid is scrolled to its end. Extras: "typeName", "format" and "faxian_id" (the
 * FIND_TYPE_ID).
 */
public class HabitKnowListActivity1 extends BaseActivity {
    /**
     * The number of items requested per page; a reply shorter than this marks the end of the data.
     */
    private static final int ROWS = 10;
    private String typeId;
    private FaxianGridAdapter adapter;
    private List<FaxianArticleBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Set for the whole time a request is in flight and checked by the scroll listener, so only
     * one page loads at a time.
     */
    private boolean loading;
    /**
     * Set when a page comes back with fewer than ROWS items, after which the scroll listener stops
     * asking.
     */
    private boolean noMore;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_faxian_video_list);
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("typeName"));
        typeId = getIntent().getStringExtra(AppConstant.INTENT_FAXIAN_ID);
        GridView gv = (GridView) findViewById(R.id.gv_faxian_video);
        adapter = new FaxianGridAdapter(this);
        gv.setAdapter(adapter);
        gv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The end is detected when the last visible cell is the last item of list. For
                // example, with 10 items loaded and cell 9 in view, page 2 is requested once
                // scrolling stops.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == list.size() - 1
                        && !loading && !noMore) {
                    // The page number goes up first so that loadData sends the next page; onFail
                    // lowers it again.
                    page++;
                    loadData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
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
                // A reply of fewer than ROWS items, such as 7, sets noMore, while exactly 10
                // leaves paging open.
                noMore = data.size() < ROWS;
                list.addAll(data);
                // The adapter is handed the whole accumulated list each time and then notified, so
                // it always shows every page loaded so far.
                adapter.setData(list);
                adapter.notifyDataSetChanged();
                // The "暂无内容" toast appears only when the first page is empty.
                if (page == 1 && data.isEmpty()) {
                    showToast("暂无内容");
                }
            }

            @Override
            public void onFail(String msg) {
                loading = false;
                // Rolls back the increment made by the scroll listener, so the failed page is
                // requested again next time. It stays at 1 on the first page.
                if (page > 1) {
                    page--;
                }
                showToast(msg);
            }
        });
    }
}
