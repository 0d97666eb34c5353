/*
 * Shows a paged list of class notices that the user can mark for deletion, and deletes all marked
 * ones in one request. loadData sends USER_ID, PAGE and ROWS through RSAHandler.handleRSA to
 * delClassNoticeList and appends the results to noticeLists, the same list the adapter was given
 * in initView, then calls notifyDataSetChanged. Load-more advances page before calling loadData,
 * and a null result or a failure steps it back. getNum recounts the marked items into
 * selectedCount and the counter label. The delete button joins the marked NOTICE_IDs with commas,
 * posts them to delNotice and closes the screen on success.
 */
package com.pritedor.teacher.ui.banji;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.ClassNoticeDelListAdapter;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ClassNoticeBean;
import com.pritedor.teacher.dialog.LoadingDialog;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.BlankViewUtil;
import com.pritedor.teacher.util.ClickFilter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class NoticeDelListActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.irv_hdlist)
    XRecyclerView irv_hdlist;

    @BindView(R.id.line_root)
    LinearLayout line_root;
    @BindView(R.id.tv_class_del_notice_num)
    TextView tv_num;
    @BindView(R.id.tv_class_del_notice_del)
    TextView tv_del;

    private ClassNoticeDelListAdapter hdlistAdapter;

    /**
     * 1-based page number sent as PAGE; onLoadMore advances it before a request and the failure
     * paths step it back, so it tracks the last page that actually returned data.
     */
    private int page = 1;

    /**
     * This exact instance is handed to the adapter in initView, so it is only mutated in place;
     * reassigning it would leave the adapter showing the old list.
     */
    private List<ClassNoticeBean> noticeLists = new ArrayList<>();

    /**
     * Rows per request, sent as ROWS.
     */
    private int pageSize = 10;

    /**
     * Number of notices with isDel set as of the last getNum call; the delete button checks this
     * value instead of rescanning the list.
     */
    private int selectedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_hd_del_list);
    }

    @Override
    protected void loadData() {

        Api api = RetrofitManager.getInstance().createReq(Api.class);

        // Every parameter is sent as a string and passes through RSAHandler.handleRSA before the
        // call.
        HashMap<String, String> params = new HashMap<>();
        params.put("USER_ID", AppConstant.USER_ID);
        params.put("PAGE", page + "");
        params.put("ROWS", pageSize + "");

        LoadingDialog.showDialogForLoading(NoticeDelListActivity.this);

        api.delClassNoticeList(RSAHandler.handleRSA(params)).enqueue(new BaseCallback<BaseEntity<List<ClassNoticeBean>>>() {

            @Override
            public void onSuc(Response<BaseEntity<List<ClassNoticeBean>>> response) {

                // Both completions are signalled whatever started the request, so whichever list
                // indicator is running stops.
                irv_hdlist.refreshComplete();
                irv_hdlist.loadMoreComplete();

                List<ClassNoticeBean> list = response.body().getData();

                // Clearing first keeps at most one blank view in the container, since each empty
                // or failing response may add a new one.
                line_root.removeAllViews();

                LoadingDialog.cancelDialogForLoading();

                // Null data counts as no more results: page 3 returning null sets page back to 2,
                // so the next load-more asks for 3 again.
                if (list == null) {

                    if (page > 1) page--;

                    // The placeholder appears only while nothing has loaded; tapping it reruns
                    // loadData with the current page, unless ClickFilter.filter() returns true.
                    if (noticeLists.size() == 0) {
                        View blankView = BlankViewUtil.getBlankView(NoticeDelListActivity.this,
                                R.mipmap.blank_content);
                        blankView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ClickFilter.filter()) return;
                                loadData();
                            }
                        });
                        line_root.addView(blankView);
                    }

                } else {

                    // Page 1 replaces the contents and later pages append to them.
                    if (page == 1) {
                        noticeLists.clear();
                    }

                    noticeLists.addAll(list);

                }
                hdlistAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(String data) {
                // Same rollback and placeholder handling as a null result, for failures reported
                // as a message string.
                if (page > 1) page--;
                irv_hdlist.refreshComplete();
                irv_hdlist.loadMoreComplete();
                LoadingDialog.cancelDialogForLoading();
                line_root.removeAllViews();

                if (noticeLists.size() == 0) {
                    View blankView = BlankViewUtil.getBlankView(NoticeDelListActivity.this,
                            R.mipmap.blank_content);
                    blankView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ClickFilter.filter()) return;
                            loadData();
                        }
                    });
                    line_root.addView(blankView);
                }
            }

            @Override
            public void onFail(Response<BaseEntity<List<ClassNoticeBean>>> response) {
                // Same handling again, for failures that carry the raw response.
                if (page > 1) page--;

                irv_hdlist.refreshComplete();
                irv_hdlist.loadMoreComplete();
                LoadingDialog.cancelDialogForLoading();
                line_root.removeAllViews();

                if (noticeLists.size() == 0) {
                    View blankView = BlankViewUtil.getBlankView(NoticeDelListActivity.this, R.mipmap.blank_content);
                    blankView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ClickFilter.filter()) return;
                            loadData();
                        }
                    });
                    line_root.addView(blankView);
                }
            }
        });

    }


    @Override
    protected void initView() {

        tvTitle.setText("班级通知");

        ivRight.setVisibility(View.GONE);

        irv_hdlist.setLayoutManager(new LinearLayoutManager(this));
        irv_hdlist.setItemAnimator(new DefaultItemAnimator());
        hdlistAdapter = new ClassNoticeDelListAdapter(this, noticeLists);

        irv_hdlist.setAdapter(hdlistAdapter);
        // With pull-to-refresh off, onRefresh stays empty and new data arrives only through
        // load-more.
        irv_hdlist.setPullRefreshEnabled(false);

        irv_hdlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // page is advanced before loadData reads it; the callbacks undo this if the page
                // yields nothing.
                page++;
                loadData();
            }
        });

        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Relies on selectedCount as last set by getNum, not on the isDel flags directly.
                if (selectedCount == 0) {
                    showToast("请选择要删除的通知");
                    return;
                }

                LoadingDialog.showDialogForLoading(NoticeDelListActivity.this);
                // Join the selected notice ids with commas, then drop the trailing comma
                StringBuilder sb = new StringBuilder();
                for (ClassNoticeBean b : noticeLists) {
                    if (b.isDel()) {
                        sb.append(b.getNOTICE_ID() + ",");
                    }
                }

                String ids = sb.toString();
                // For marked ids 12 and 15 the builder holds "12,15," and this leaves "12,15".
                ids = ids.substring(0, ids.length() - 1);

                Api api = RetrofitManager.getInstance().createReq(Api.class);

                HashMap<String, String> map = new HashMap<>();
                map.put("USER_ID", AppConstant.USER_ID);
                map.put("IDS",ids);

                // Success closes the screen without reloading the list; both failure paths keep it
                // open and show the message.
                api.delNotice(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity>() {

                    @Override
                    public void onSuc(Response<BaseEntity> response) {
                        LoadingDialog.cancelDialogForLoading();
                        finish();
                    }

                    @Override
                    public void onFail(String data) {
                        LoadingDialog.cancelDialogForLoading();
                        showToast(data);
                    }

                    @Override
                    public void onFail(Response<BaseEntity> error) {

                        LoadingDialog.cancelDialogForLoading();
                        showToast(error.message());
                    }
                });
            }
        });
    }


    /**
     * Recounts marked notices over every loaded page from zero and shows the total in tv_num; it
     * is public, so the count is refreshed only when some caller invokes it.
     */
    public void getNum() {

        selectedCount = 0;
        for (ClassNoticeBean b : noticeLists) {
            if(b.isDel()){
                selectedCount++;
            }
        }
        tv_num.setText(String.valueOf(selectedCount));

    }


    /**
     * Bound to iv_back by the binding class; closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
