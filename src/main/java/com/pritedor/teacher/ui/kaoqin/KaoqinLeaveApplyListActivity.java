/*
 * Lists the leave applications of the class in AppConstant.CLASSID and lets the teacher approve
 * one. loadData clears and refills mList, which is the list the adapter holds, then notifies the
 * adapter and shows the empty view when nothing came back. Tapping an item's action view takes the
 * KaoqinLeaveBean from that view's tag and asks for confirmation. On confirmation, approve posts
 * the status change and calls loadData again, and that reload's callback closes the progress
 * dialog approve opened.
 */
package com.pritedor.teacher.ui.kaoqin;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.KaoqinLeaveApplyListAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.KaoqinLeaveBean;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class's leave applications (opened from the attendance centre's "请假申请"). Tapping the
 * action icon of a pending leave approves it after a confirmation.
 */
public class KaoqinLeaveApplyListActivity extends BaseActivity {

    /**
     * The adapter is given this same list object in initView, so it has to be changed in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<KaoqinLeaveBean> mList = new ArrayList<>();
    private KaoqinLeaveApplyListAdapter mAdapter;
    private View mEmptyView;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_kaoqin_leave_apply_list);
    }

    @Override
    protected void initView() {
        setTitle("请假申请");
        mEmptyView = findViewById(R.id.tv_kaoqin_leave_apply_empty);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_kaoqin_leave_apply);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new KaoqinLeaveApplyListAdapter(this, mList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This relies on the adapter setting the row's KaoqinLeaveBean as the tag of the
                // view it passes to this listener.
                showApproveDialog((KaoqinLeaveBean) v.getTag());
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        startProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("CLASS_ID", AppConstant.CLASSID);
        mNetApi.kaoqinQueryLeaveList(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<List<KaoqinLeaveBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<KaoqinLeaveBean>> body) {
                stopProgressDialog();
                mList.clear();
                // A null data field is handled like an empty list: mList stays empty and the empty
                // view becomes visible.
                if (body.getData() != null) {
                    mList.addAll(body.getData());
                }
                mAdapter.notifyDataSetChanged();
                mEmptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(String err) {
                showToast(err);
                stopProgressDialog();
            }
        });
    }

    private void showApproveDialog(final KaoqinLeaveBean leaveBean) {
        new AlertDialog.Builder(this)
                .setMessage("批准" + leaveBean.getUSER_NICKNAME() + "的请假？")
                .setNegativeButton("取消", null)
                .setPositiveButton("批准", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        approve(leaveBean);
                    }
                })
                .show();
    }

    private void approve(KaoqinLeaveBean leaveBean) {
        startProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("LEAVE_ID", leaveBean.getLEAVE_ID());
        // "2" is the only status value this screen sends, and it is the one used to approve.
        params.put("LEAVE_STATUS", "2");
        mNetApi.kaoqinLeaveApplyApprove(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> body) {
                // The progress dialog is not stopped here; loadData starts its own and stops it
                // when the refreshed list arrives.
                showToast("已批准");
                loadData();
            }

            @Override
            public void onFail(String err) {
                // On failure the list is not reloaded, so the leave keeps its pending row and can
                // be tapped again.
                showToast(err);
                stopProgressDialog();
            }
        });
    }
}
