/*
 * Loads the class album one page at a time through ClassAlbmPresenter. Each page is flattened into
 * pairs of rows in data: a head row for a day, followed by a data row holding that day's items,
 * and ClassAlbmAdapter draws the list. The field page is shared by all loading paths. Refresh and
 * loadData reset it to 1, load-more increments it, onFail steps it back, and onGetClassAlbm reads
 * it to decide whether to clear the list and update the counts. An EventDynamicBean posted on
 * EventBus reloads everything. The subscription lasts from initView to onDestroy.
 */
package com.pritedor.teacher.ui.banji;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.ClassAlbmAdapter;
import com.pritedor.teacher.bean.ClassAlbmBean;
import com.pritedor.teacher.bean.ClassAlbmHeadBean;
import com.pritedor.teacher.bean.ClassAlbmResponseBean;
import com.pritedor.teacher.bean.event.EventDynamicBean;
import com.pritedor.teacher.custom.view.IRecyclerView.LoadMoreFooterView;
import com.pritedor.teacher.mvp.presenter.ClassAlbmPresenter;
import com.pritedor.teacher.mvp.v.ClassAlbmView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 班级相册: the class's photos and videos by day, paged, with the counts on top. "上传" opens
 * ClassPublishDynamicActivity in album mode; a finished upload reloads the album.
 * Extras: "classId" (for the upload); the album itself is read for AppConstant.CLASSID.
 */
public class ClassAlbmActivity extends BaseActivity implements ClassAlbmView {
    private ClassAlbmPresenter classAlbmPresenter;
    private IRecyclerView irvClassAlbm;
    private LoadMoreFooterView loadMoreFooterView;
    private TextView numTv;
    private TextView emptyTv;
    /**
     * A head row (isHead, PICTIME) followed by the data row of that day's items.
     */
    private List<ClassAlbmHeadBean> data = new ArrayList<>();
    private ClassAlbmAdapter classAlbmAdapter;
    /**
     * page is 1-based and each request asks for rows items, 10 at a time.
     */
    private int page = 1;
    private int rows = 10;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_albm);
    }

    @Override
    protected void initView() {
        setTitle("班级相册");
        setRightText("上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The classId extra received by this screen is passed on unchanged to the publish
                // screen.
                startActivity(new Intent(mActivity, ClassPublishDynamicActivity.class)
                        .putExtra("classId", getIntent().getStringExtra("classId"))
                        .putExtra("activityType", 1));
            }
        });
        // Registering here must stay paired with the unregister in onDestroy, or the bus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
        classAlbmPresenter = new ClassAlbmPresenter(this);
        numTv = (TextView) findViewById(R.id.tv_class_albm_num);
        emptyTv = (TextView) findViewById(R.id.tv_class_albm_empty);
        irvClassAlbm = (IRecyclerView) findViewById(R.id.irv_class_albm);
        irvClassAlbm.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) irvClassAlbm.getLoadMoreFooterView();
        classAlbmAdapter = new ClassAlbmAdapter(this, data);
        irvClassAlbm.setIAdapter(classAlbmAdapter);
        irvClassAlbm.setOnRefreshListener(() -> {
            // The footer is hidden and page reset before the request, so onGetClassAlbm treats the
            // result as a first page and clears the old rows.
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            page = 1;
            classAlbmPresenter.getClassAlbm(page, rows);
        });
        irvClassAlbm.setOnLoadMoreListener(() -> {
            // Load-more runs only when the footer allows it and the list already has rows, so an
            // empty album does not start paging.
            if (loadMoreFooterView.canLoadMore() && classAlbmAdapter.getItemCount() > 0) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                // page is advanced before the request. onFail undoes the step if the request
                // fails.
                page++;
                classAlbmPresenter.getClassAlbm(page, rows);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        startProgressDialog();
        classAlbmPresenter.getClassAlbm(page, rows);
    }

    @Override
    public void onGetClassAlbm(ClassAlbmResponseBean classAlbmBean) {
        stopProgressDialog();
        irvClassAlbm.setRefreshing(false);
        // Only a first page clears the rows and rewrites the photo, video and total counts. Later
        // pages only append.
        if (page == 1) {
            data.clear();
            numTv.setText("照片 " + classAlbmBean.getPHOTONUM() + "    视频 " + classAlbmBean.getVIDEONUM() + "    共 " + classAlbmBean.getTOTALNUM());
        }
        List<ClassAlbmBean> list = classAlbmBean.getPHOTOLIST();
        // An empty or missing list ends paging: the footer shows THE_END until a refresh sets it
        // back to GONE.
        if (list == null || list.isEmpty()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            for (ClassAlbmBean day : list) {
                // A day that went on from the previous page joins its existing data row.
                int head = data.indexOf(new ClassAlbmHeadBean(day.getPICTIME()));
                // Rows are always added as head then data, so head + 1 is that day's data row.
                if (head >= 0) {
                    // Example: page 1 ends with day D, whose head is at index 4 and data row at
                    // index 5 with 3 items. If page 2 starts with 2 more items of D, they are
                    // appended to row 5, giving 5 items, and no new head is added.
                    data.get(head + 1).getPicOrVideoBeen().addAll(day.getPICLIST());
                } else {
                    ClassAlbmHeadBean headBean = new ClassAlbmHeadBean(day.getPICTIME());
                    headBean.setHead(true);
                    ClassAlbmHeadBean dataBean = new ClassAlbmHeadBean();
                    // PICLIST is copied into a new list, so items later appended for the same day
                    // go into this copy and leave the response bean's list unchanged.
                    dataBean.setPicOrVideoBeen(new ArrayList<>(day.getPICLIST()));
                    data.add(headBean);
                    data.add(dataBean);
                }
            }
        }
        // The empty text reflects the whole accumulated list, not just this page.
        emptyTv.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        classAlbmAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg) {
        stopProgressDialog();
        irvClassAlbm.setRefreshing(false);
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        // Stepping page back after a failed load-more makes the next attempt ask for the same page
        // again. A failed first load keeps page at 1.
        if (page > 1) {
            page--;
        }
        showToast(msg);
    }

    /**
     * A finished upload (or any new class dynamic) reloads the album.
     */
    @Subscribe
    public void onDynamic(EventDynamicBean bean) {
        // The reload goes through loadData, so page returns to 1 and the list and counts are
        // rebuilt.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
