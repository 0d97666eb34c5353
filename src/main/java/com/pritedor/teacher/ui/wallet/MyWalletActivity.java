/*
 * Shows a paged list of JifenNameBean records for the logged-in user, with the nickname, avatar
 * and a total taken from the first page. initView binds the header views, hands the shared
 * integralBeans list to a JifenAdapter, and installs the pull-to-refresh and load-more listeners.
 * Those listeners and the EventPayRefreshBean subscriber set page and call loadData. loadData
 * posts USER_ID, PAGE and ROWS through RSAHandler, and its callback either replaces the list (page
 * 1) or appends to it, then sets the footer state. page is the shared cursor: load-more increments
 * it before the request and a failed load-more decrements it again.
 */
package com.pritedor.teacher.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.JifenAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.JifenNameBean;
import com.pritedor.teacher.bean.event.EventPayRefreshBean;
import com.pritedor.teacher.custom.view.IRecyclerView.LoadMoreFooterView;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.ui.base.RegisterAgreementActivity;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.StatusBarUtils;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {


    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_my_wallet_pay)
    IRecyclerView recyclerView;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_my_wallet_text_noney)
    TextView tvMyWalletTextNoney;
    @BindView(R.id.touxiang_bg)
    View touxiang_bg;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    /**
     * Footer state gates paging: onLoadMore only requests another page while canLoadMore() allows
     * it, and the callback sets it to THE_END or GONE.
     */
    private LoadMoreFooterView loadMoreFooterView;
    private JifenAdapter adapter;
    private JifenNameBean jifenNameBean;
    /**
     * 1-based page cursor sent as PAGE; refresh and payRefresh reset it to 1, load-more increments
     * it before the request.
     */
    private int page = 1;
    /**
     * Sent as ROWS, and also the end test: a reply shorter than this marks the last page, e.g. 7
     * rows back for 20 asked sets THE_END.
     */
    private int pageSize = 20;
    /**
     * The adapter reads this same list object, so it is only cleared and appended to in place,
     * never reassigned.
     */
    private List<JifenNameBean.INTEGRALBean> integralBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subscribes payRefresh for the activity's lifetime; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        //StatusBar透明
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An EventPayRefreshBean posted elsewhere reloads from page 1, exactly like pull-to-refresh.
     */
    @Subscribe()
    public void payRefresh(EventPayRefreshBean bean) {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadData();
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_my_wallet);
    }


    @Override
    protected void loadData() {
        // isFirstLoadData comes from BaseActivity; only the first load shows the blocking progress
        // dialog, later loads rely on the refresh spinner or footer.
        if (isFirstLoadData) {
            //弹出项目加载数据进度条
            startProgressDialog();
            isFirstLoadData = false;
        }
        // Values are sent as strings and the whole map is passed through RSAHandler.handleRSA
        // before the JifenName request.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", page + "");//当前页
        map.put("ROWS", pageSize + "");//每页数量
        RetrofitManager.getInstance().createReq().JifenName(RSAHandler.handleRSA(map))
                .enqueue(new MyCallback<BaseEntity<JifenNameBean>>() {

                    @Override
                    protected void onSuccess(BaseEntity<JifenNameBean> data) {
                        // The refresh spinner is stopped on both success and failure.
                        recyclerView.setRefreshing(false);
                        jifenNameBean = data.getData();
                        stopProgressDialog();
                        List<JifenNameBean.INTEGRALBean> beans = jifenNameBean.getINTEGRAL();

                        // Page 1 replaces the list and refreshes the total; any later page only
                        // appends.
                        if (page == 1) {
                            integralBeans.clear();
                            // Any exception while reading the total (for example no INFO object)
                            // leaves the previous total text and still fills the list.
                            try {
                                String integral = jifenNameBean.getINFO().getUSER_INTEGRAL_NUM();
                                tvMyWalletTextNoney.setText(integral);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // A full first page leaves the footer as the refresh left it (GONE),
                            // so scrolling can fetch page 2.
                            if (beans.size() < pageSize) {
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            }

                        } else {
                            // Later pages: a short page ends paging, a full page re-enables it by
                            // clearing the LOADING state.
                            if (beans.size() < pageSize) {
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                            } else {
                                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                            }
                        }

                        // Appends after the page-1 clear, then redraws the whole list.
                        integralBeans.addAll(beans);
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFail(String msg) {
                        recyclerView.setRefreshing(false);
                        // A failed load-more undoes the page++ so the next scroll asks for the
                        // same page again: page 3 fails, page returns to 2, the next attempt
                        // requests 3. A failed page 1 keeps the current list.
                        if (page > 1) {
                            page--;
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                        stopProgressDialog();
                        showToast(msg);
                    }
                });

    }


    @Override
    protected void initView() {
        setTitle("习惯钱包");
        setBackClick();
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("获取规则");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, RegisterAgreementActivity.class);
                intent.putExtra("type",4);
                startActivity(intent);
            }
        });
        tv_nick_name.setText(AppConstant.USER_NICKNAME);
        // Loads the avatar with icon_defalt_head as the fallback; the listener puts the loaded
        // drawable into civHead.
        GlideUtils.loadingImgDefalteTypeErrorWithListener(this, AppConstant.USER_HEADPHOTO, civHead, R.drawable.icon_defalt_head, new GlideUtils.OnLoadImgCompletListener() {
            @Override
            public void onLoadImgComplet(GlideDrawable dra) {
                civHead.setImageDrawable(dra);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Items of view type 1 stay pinned at the top while the list scrolls.
        recyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).create());
        // The footer is taken from the IRecyclerView and cast to the app's LoadMoreFooterView so
        // its status can be driven here.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        adapter = new JifenAdapter(this, integralBeans);
        recyclerView.setIAdapter(adapter);


        // 设置下拉刷新监听
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });
        // 设置加载更多监听
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Skips while a load is LOADING or paging has reached THE_END, and when the list
                // is empty.
                if (loadMoreFooterView.canLoadMore() && adapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                }
            }
        });


    }

}
