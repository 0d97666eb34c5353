/*
 * Shows the paged comment list for one discovery item and reloads it on pull-to-refresh, on
 * scroll-to-end, on a like from the adapter, or on an onComment call. Every path sets page and
 * then calls loadData. loadData sends PAGE, ROWS, TYPE, FIND_ID and USER_ID through RSAHandler to
 * Api.FaxianDetail, and on success it fills the shared commentall list that the adapter reads.
 * Page 1 replaces the list and paints a loading overlay into line_root, while later pages append
 * to it. The fragment arguments must carry "faxian_id" and "format", and the bound views must
 * exist before loadData runs.
 */
package com.pritedor.teacher.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseFragment;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.KonwPinglunAdapter;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.FaxianDetailBean;
import com.pritedor.teacher.custom.view.IRecyclerView.LoadMoreFooterView;
import com.pritedor.teacher.dialog.LoadingDialog;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 显示全部评论
 */
public class AllPingLunFrament extends BaseFragment implements KonwPinglunAdapter.PinglunDz {
    /**
     * 1-based page number sent as PAGE. Refresh and like reset it to 1, and load-more increments
     * it.
     */
    private int page = 1;
    private LoadMoreFooterView loadMoreFooterView;
    private KonwPinglunAdapter konwPinglunAdapter;
    /**
     * Rows per page. A first page shorter than this marks the list finished: for example, 7 rows
     * is less than 10, so the footer is set to THE_END.
     */
    private int pageSize = 10;
    private String faxian_id;
    /**
     * Backing list handed to the adapter in initFindViewById. It is cleared and refilled in place,
     * so the adapter keeps reading the same list object.
     */
    private List<FaxianDetailBean.COMMENTLISTBean> commentall = new ArrayList<>();
    @BindView(R.id.rv_topic_comment)
    IRecyclerView rvTopicComment;
    @BindView(R.id.line_root)
    LinearLayout line_root;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected void loadData() {
        // Only the first page shows the inflated loading layout and the dialog. Load-more relies
        // on the footer's LOADING state instead.
        if (page == 1) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_loading, null);
            line_root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            LoadingDialog.showDialogForLoading(mActivity);
        }
        faxian_id = getArguments().getString("faxian_id");
        String format = getArguments().getString("format");
        Api api = RetrofitManager.getInstance().createReq(Api.class);

        HashMap<String, String> map = new HashMap<>();
        map.put("PAGE", page + "");
        map.put("ROWS", pageSize + "");
        map.put("TYPE", format + "");
        map.put("FIND_ID", faxian_id);
        map.put("USER_ID", AppConstant.USER_ID);
        // Captures the page this request is for, so the callback can tell whether a newer request
        // has changed page since.
        final int requestPage = page;
        api.FaxianDetail(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<FaxianDetailBean>>() {
            @Override
            public void onSuc(Response<BaseEntity<FaxianDetailBean>> response) {
                // The view was unbound before the reply came, so only the dialog is closed.
                if (rvTopicComment == null) {
                    LoadingDialog.cancelDialogForLoading();
                    return;
                }
                // A refresh or load-more changed page after this request was sent, so this reply
                // is dropped. For example, a reply for page 3 that arrives after a refresh has set
                // page back to 1 is ignored.
                if (requestPage != page) {
                    return;
                }
                rvTopicComment.setRefreshing(false);
                List<FaxianDetailBean.COMMENTLISTBean> list = response.body().getData().getCOMMENTLIST();

                // Removes the loading overlay, or an earlier error or blank view, from line_root.
                line_root.removeAllViews();
                LoadingDialog.cancelDialogForLoading();
                // An empty first page shows the blank placeholder. An empty later page falls
                // through to the else branch and ends the footer there.
                if (page == 1 && (list == null || list.size() == 0)){
                    line_root.addView(BlankViewUtil.getBlankView(getActivity(), R.mipmap.blank_content));
                }else {
                    if (page == 1) {//第一页数据
                        commentall.clear();
                        // A short first page means no further pages exist, so load-more is stopped
                        // at once.
                        if (list.size() < pageSize) {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        }
                        commentall.addAll(list);
                        konwPinglunAdapter.notifyDataSetChanged();
                    } else {
                        // Later pages end the list only when they are empty. A short but non-empty
                        // page still sets the footer to GONE.
                        if (list.isEmpty()) {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                        } else {
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                        commentall.addAll(list);
                        konwPinglunAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.cancelDialogForLoading();
                // line_root is null once the view is unbound, so nothing is drawn.
                if (line_root == null) {
                    return;
                }
                line_root.removeAllViews();
                View error_view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
                // Tapping the error view retries with the current page value.
                error_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData();
                    }
                });
                line_root.addView(error_view);

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public View initView(LayoutInflater layoutInflater) {
        // Inflated without a parent and not attached.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_allpinglun, null,false);
    }

    @Override
    protected void initFindViewById(View view) {
        rvTopicComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTopicComment.setItemAnimator(new DefaultItemAnimator());
        konwPinglunAdapter = new KonwPinglunAdapter(getActivity(),commentall,this);
        // The footer comes from IRecyclerView, and its status decides in onLoadMore whether
        // another page is requested.
        loadMoreFooterView = (LoadMoreFooterView) rvTopicComment.getLoadMoreFooterView();
        rvTopicComment.setIAdapter(konwPinglunAdapter);
        rvTopicComment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears any THE_END state, so load-more can run again after a refresh.
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                page = 1;
                loadData();
            }
        });

        rvTopicComment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page only when the footer allows it and the adapter already
                // has items. Otherwise the footer is marked THE_END.
                if (loadMoreFooterView.canLoadMore() && konwPinglunAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    page++;
                    loadData();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        });
    }


    /**
     * Adapter callback after a like. It reloads the list from page 1.
     */
    @Override
    public void onPinglunDz() {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadData();
    }

    /**
     * Same reset-and-reload as a refresh, for callers outside this class.
     */
    public void onComment() {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields onto the view the base class returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which the network callbacks check before touching the views.
        unbinder.unbind();
    }
}
