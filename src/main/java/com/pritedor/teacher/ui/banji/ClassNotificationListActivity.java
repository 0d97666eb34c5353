/*
 * Shows the teacher's class notices in a pull-to-refresh, load-more list, fetching ROWS per page
 * from classNotices with USER_ID, PAGE and ROWS. The page counter, the shared notices list and
 * hasMore are used by the loading listener, loadData's callback and onActivityResult together. A
 * refresh, or any return from the delete screen, resets page to 1 so the next success replaces the
 * list, while load-more raises page so the success appends. A failed load-more steps page back so
 * the same page is asked for again.
 */
package com.pritedor.teacher.ui.banji;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.ClassNoticeListAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ClassNoticeBean;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 班级通知: the notices of the teacher's class, paged (ClassNoticeListAdapter opens a notice in
 * HDDetailActivity). "删除" opens NoticeDelListActivity; the list reloads when it closes.
 */
public class ClassNotificationListActivity extends BaseActivity {
    /**
     * Page size sent as ROWS, and also the threshold that decides whether another page may exist.
     */
    private static final int ROWS = 10;
    /**
     * Request code for the delete screen; any return with it reloads page 1, whatever the result
     * code.
     */
    private static final int REQUEST_DEL = 1001;

    private XRecyclerView irvNotice;
    private LinearLayout lineRoot;
    /**
     * Handed to the adapter when it is built, so it is cleared and refilled in place, never
     * replaced, and changes show after notifyDataSetChanged.
     */
    private final List<ClassNoticeBean> notices = new ArrayList<>();
    private ClassNoticeListAdapter adapter;
    /**
     * 1-based page number sent with the next request.
     */
    private int page = 1;
    /**
     * Set from the last successful page and false until one arrives, so a load-more before then
     * only closes the footer.
     */
    private boolean hasMore;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_notification_list);
    }

    @Override
    protected void initView() {
        setTitle("班级通知");
        setRightText("删除", v -> startActivityForResult(new Intent(this, NoticeDelListActivity.class), REQUEST_DEL));
        lineRoot = findViewById(R.id.line_root);
        irvNotice = findViewById(R.id.irv_class_notice);
        irvNotice.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassNoticeListAdapter(this, notices);
        irvNotice.setAdapter(adapter);
        irvNotice.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Even with nothing more to load, the footer must be told the load finished, or it
                // keeps spinning.
                if (hasMore) {
                    page++;
                    loadData();
                } else {
                    irvNotice.loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PAGE", page + "");
        map.put("ROWS", ROWS + "");
        mNetApi.classNotices(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<ClassNoticeBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<ClassNoticeBean>> result) {
                irvNotice.refreshComplete();
                irvNotice.loadMoreComplete();
                // Page 1 means a first load or a refresh, so the old rows are dropped before the
                // new ones are added.
                if (page == 1) {
                    notices.clear();
                }
                List<ClassNoticeBean> list = result.getData();
                if (list != null) {
                    notices.addAll(list);
                }
                // A full page means more may follow: with ROWS 10, 10 returned rows allow another
                // load-more, while 7 rows or a null list stop it.
                hasMore = list != null && list.size() >= ROWS;
                adapter.notifyDataSetChanged();
                // The blank placeholder is removed every time and added back only while the list
                // is empty, so it never stacks up.
                lineRoot.removeAllViews();
                if (notices.isEmpty()) {
                    lineRoot.addView(BlankViewUtil.getBlankView(ClassNotificationListActivity.this, R.mipmap.blank_content));
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // Undoes the increment from onLoadMore so a retry asks for the same page; page 1
                // stays at 1.
                if (page > 1) {
                    page--;
                }
                irvNotice.refreshComplete();
                irvNotice.loadMoreComplete();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DEL) {
            page = 1;
            loadData();
        }
    }
}
