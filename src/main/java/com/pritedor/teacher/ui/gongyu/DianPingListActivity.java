/*
 * Shows a class's remarks page by page through DianPingListPresenter, which answers with
 * onGetDianPingList or onFail. page and hasMore hold the paging state. Refresh resets page to 1,
 * load-more advances it only after a full page, and a failed later page rolls it back. line_root
 * holds a blank or error placeholder whenever the list has no data.
 */
package com.pritedor.teacher.ui.gongyu;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.RemarkAdapter;
import com.pritedor.teacher.bean.DianPingBean;
import com.pritedor.teacher.mvp.presenter.DianPingListPresenter;
import com.pritedor.teacher.mvp.v.DianPingView;
import com.pritedor.teacher.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A class's 点评 list (extra AppConstant.INTENT_CIRCLE_ID), paged by pull-to-refresh and
 * load-more, drawn by RemarkAdapter.
 */
public class DianPingListActivity extends BaseActivity implements DianPingView {
    /**
     * Page size; a reply shorter than this marks the last page.
     */
    private static final int ROWS = 10;

    private LinearLayout line_root;
    private IRecyclerView irvRemark;
    private final ArrayList<DianPingBean> datas = new ArrayList<>();
    private RemarkAdapter remarkAdapter;
    private DianPingListPresenter presenter;
    private String circleId;
    private int page = 1;
    private boolean hasMore;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_dianping_list);
    }

    @Override
    protected void initView() {
        setTitle("班级点评");
        circleId = getIntent().getStringExtra(AppConstant.INTENT_CIRCLE_ID);
        line_root = findViewById(R.id.line_root);
        irvRemark = findViewById(R.id.irv_remark);
        irvRemark.setLayoutManager(new LinearLayoutManager(this));
        remarkAdapter = new RemarkAdapter(this, datas, true);
        irvRemark.setIAdapter(remarkAdapter);
        irvRemark.setOnRefreshListener(() -> {
            // datas is cleared only when the first page arrives, so the old rows stay visible
            // during the refresh.
            page = 1;
            presenter.getDianPingList(page, ROWS, circleId);
        });
        irvRemark.setOnLoadMoreListener(() -> {
            if (hasMore) {
                // hasMore is cleared before the request, so further load-more triggers are ignored
                // until a reply sets it again.
                hasMore = false;
                page++;
                presenter.getDianPingList(page, ROWS, circleId);
            }
        });
        presenter = new DianPingListPresenter(this);
    }

    @Override
    protected void loadData() {
        startProgressDialog();
        presenter.getDianPingList(page, ROWS, circleId);
    }

    @Override
    public void onGetDianPingList(List<DianPingBean> bean) {
        stopProgressDialog();
        irvRemark.setRefreshing(false);
        // Drops any earlier placeholder before deciding whether a new one is needed.
        line_root.removeAllViews();
        if (page == 1) {
            datas.clear();
        }
        if (bean != null) {
            datas.addAll(bean);
        }
        // For example, 10 items gives true and 7 gives false. A last page of exactly 10 leads to
        // one more request, which comes back empty.
        hasMore = bean != null && bean.size() >= ROWS;
        remarkAdapter.notifyDataSetChanged();
        if (datas.isEmpty()) {
            line_root.addView(BlankViewUtil.getBlankView(this, R.mipmap.blank_dp));
        }
    }

    @Override
    public void onFail(String msg) {
        stopProgressDialog();
        irvRemark.setRefreshing(false);
        showToast(msg);
        // A failed later page is undone so it can be retried. If page 3 fails, page goes back to 2
        // and the next load-more asks for 3 again.
        if (page > 1) {
            page--;
            hasMore = true;
        }
        // The error view appears only when nothing is listed; with rows already shown, the toast
        // alone reports the failure.
        if (datas.isEmpty()) {
            line_root.removeAllViews();
            View view = LayoutInflater.from(this).inflate(R.layout.zhuye_errordata, null);
            // Tapping retries with the current page and shows the progress dialog again.
            view.setOnClickListener(v -> loadData());
            line_root.addView(view);
        }
    }
}
