/*
 * Builds the discover tab: a RecyclerView feed whose header holds a banner carousel and a type
 * grid, filled by three kinds of request. loadData fetches the banners and restarts the feed at
 * page 1. Page 1 replaces the feed and also fills the type grid, while later pages only append
 * articles. A scroll listener asks for the next page when the list comes to rest at its bottom,
 * guarded by loading and noMore. showFeed decides from the page size whether the end has been
 * reached.
 */
package com.pritedor.teacher.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.allure.lbanners.LMBanners;
import com.pritedor.teacher.BaseFragment;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.BannerAdapter;
import com.pritedor.teacher.adapter.FaxianRecyclerViewAdapter;
import com.pritedor.teacher.adapter.FaxianTypeAdapter;
import com.pritedor.teacher.bean.BannerBean;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.FaXianMainArticalBean;
import com.pritedor.teacher.bean.FaXianMainArticalBean1;
import com.pritedor.teacher.bean.FaxianArticleBean;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 发现: banners (Find&adList), the type grid (TYPELIST of Find&findList) and the article feed
 * (FINDLIST), one page more each time the feed is scrolled to its end.
 */
public class FaxianFragment extends BaseFragment {
    /**
     * Page size sent as ROWS. A page with fewer articles than this marks the end of the feed.
     */
    private static final int ROWS = 10;
    private Api api;
    private LMBanners banners;
    private GridView gvType;
    private FaxianTypeAdapter typeAdapter;
    private FaxianRecyclerViewAdapter feedAdapter;
    /**
     * Articles shown in the feed. A page-1 response clears it, and every response appends its
     * page.
     */
    private List<FaxianArticleBean> feed = new ArrayList<>();
    /**
     * One-based page number sent as PAGE. The scroll listener increments it before asking for a
     * later page, and a failed later page steps it back.
     */
    private int page = 1;
    /**
     * True while a page request is outstanding, so the scroll listener does not start a second
     * one.
     */
    private boolean loading;
    /**
     * Set by showFeed when a page comes back short. It stops paging until the next page-1 response
     * computes it again.
     */
    private boolean noMore;

    @Override
    protected void initData() {
        // loadData and loadFeed send every request through this instance.
        api = RetrofitManager.getInstance().createReq(Api.class);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_faxian, null, false);
    }

    @Override
    protected void initFindViewById(View v) {
        setTitle("发现");
        RecyclerView rvFeed = (RecyclerView) v.findViewById(R.id.rv_faxian);
        rvFeed.setLayoutManager(new LinearLayoutManager(context));
        feedAdapter = new FaxianRecyclerViewAdapter(context, feed);
        rvFeed.setAdapter(feedAdapter);
        // Inflated against rvFeed with attachToRoot false, so the header gets RecyclerView layout
        // params without being added to the list directly; the adapter shows it as a header
        // instead.
        View head = LayoutInflater.from(context).inflate(R.layout.faxian_head, rvFeed, false);
        banners = (LMBanners) head.findViewById(R.id.lmb_faxian);
        gvType = (GridView) head.findViewById(R.id.gv_faxian_type);
        typeAdapter = new FaxianTypeAdapter(context);
        gvType.setAdapter(typeAdapter);
        feedAdapter.addHeaderView(head);
        rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the list cannot move further down. Checking
                // only on IDLE fires once per stop at the bottom, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                        && !loading && !noMore) {
                    // Incremented before the request. If page 2 fails, onFail steps page back to
                    // 1, and the next stop at the bottom asks for page 2 again.
                    page++;
                    loadFeed();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The banners are requested with an empty parameter map, still passed through RSAHandler.
        api.FaxianViewPager(RSAHandler.handleRSA(new HashMap<String, String>())).enqueue(new BaseCallback<BaseEntity<List<BannerBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<BannerBean>>> response) {
                // When data is null, the banners are left as they were.
                if (response.body().getData() != null) {
                    banners.setAdapter(new BannerAdapter(context), response.body().getData());
                }
            }
        });
        // Reset so that every loadData reload starts from the first page.
        page = 1;
        loadFeed();
    }

    /**
     * Page 1 also brings the type grid (FaxianMainList); later pages only add articles
     * (FaxianMainList1).
     */
    private void loadFeed() {
        loading = true;
        HashMap<String, String> map = new HashMap<>();
        // Both values are sent as text; page 3 gives PAGE "3" and ROWS "10".
        map.put("PAGE", page + "");
        map.put("ROWS", ROWS + "");
        if (page == 1) {
            api.FaxianMainList(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<FaXianMainArticalBean>>() {
                @Override
                public void onSuc(Response<BaseEntity<FaXianMainArticalBean>> response) {
                    FaXianMainArticalBean data = response.body().getData();
                    if (data.getTYPELIST() != null) {
                        typeAdapter.setData(data.getTYPELIST());
                        typeAdapter.notifyDataSetChanged();
                        // A GridView inside the list header measures only one row, so its height is set
                        // from the row count (4 columns, as in faxian_head).
                        int rows = (typeAdapter.getCount() + 3) / 4;
                        // The row count rounds up: 9 types give (9 + 3) / 4 = 3 rows, so 3 × 84 dp
                        // converted to px; 8 types give 2 rows.
                        gvType.getLayoutParams().height = rows * DensityUtil.dip2px(context, 84);
                        gvType.requestLayout();
                    }
                    // The feed is cleared only once the page-1 response arrives, so the old feed
                    // stays visible while loading, and a failed reload keeps it.
                    feed.clear();
                    showFeed(data.getFINDLIST());
                }

                @Override
                public void onFail(String msg) {
                    // Cleared so that a later scroll or reload can request again. page stays at 1
                    // here.
                    loading = false;
                    showToast(msg);
                }
            });
        } else {
            api.FaxianMainList1(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<FaXianMainArticalBean1>>() {
                @Override
                public void onSuc(Response<BaseEntity<FaXianMainArticalBean1>> response) {
                    showFeed(response.body().getData().getFINDLIST());
                }

                @Override
                public void onFail(String msg) {
                    loading = false;
                    // Undoes the increment made by the scroll listener, so the same page is asked
                    // for next time.
                    page--;
                    showToast(msg);
                }
            });
        }
    }

    /**
     * Appends a page; a short page ends the feed with a "没有更多了" footer.
     */
    private void showFeed(List<FaxianArticleBean> list) {
        // Cleared first, so the scroll listener may request again once this page is shown.
        loading = false;
        feed.addAll(list);
        // With ROWS 10, a page of 7 articles sets noMore. A full page of 10 keeps paging, and if
        // nothing follows, the next page comes back empty (0 < 10) and ends the feed.
        noMore = list.size() < ROWS;
        // The haveFooterView check keeps a single footer when page 1 is reloaded and comes back
        // short again.
        if (noMore && !feedAdapter.haveFooterView()) {
            TextView footer = new TextView(context);
            footer.setGravity(Gravity.CENTER);
            // The padding is 30 raw pixels above and below, not dp.
            footer.setPadding(0, 30, 0, 30);
            footer.setText("没有更多了");
            feedAdapter.addFooterView(footer);
        }
        feedAdapter.notifyDataSetChanged();
    }
}
