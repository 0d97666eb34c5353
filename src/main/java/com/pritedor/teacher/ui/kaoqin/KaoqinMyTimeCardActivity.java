/*
 * Shows the teacher's own time card: the bound card number, the month, the attendance, absence and
 * leave counts, and one row per day. loadData fetches a WorkTimeBean, and showData fills the views
 * and stores it in mBean. The bind tap and the unbind dialog both read mBean, so the bind tap does
 * nothing until the first load succeeds. The bind screen and the leave screen are started for a
 * result, and a RESULT_OK from either reloads; unbind reloads on its own when it succeeds.
 */
package com.pritedor.teacher.ui.kaoqin;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.KaoqinMyTimeCardAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.WorkTimeBean;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The teacher's own time card (from the person centre): bound card, this month's counts and one
 * row per day. 绑定 opens KaoqinCaptureActivity, 解绑 unbinds the card, "请假" in the title bar
 * opens KaoqinMyLeaveApplyActivity; a RESULT_OK from either reloads.
 */
public class KaoqinMyTimeCardActivity extends BaseActivity {

    /**
     * The two request codes only tell the two screens apart in onActivityResult, and both lead to
     * the same reload.
     */
    private static final int REQUEST_CODE_BIND = 10201;
    private static final int REQUEST_CODE_LEAVE = 10202;

    private TextView tvCard;
    private TextView tvBind;
    private TextView tvMonth;
    private TextView tvAttend;
    private TextView tvMiss;
    private TextView tvLeave;
    /**
     * The adapter holds this same list, so showData refills it in place.
     */
    private List<WorkTimeBean.WORKLISTBean.LISTBean> mDays = new ArrayList<>();
    private KaoqinMyTimeCardAdapter mAdapter;
    /**
     * This is null until the first successful load.
     */
    private WorkTimeBean mBean;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_kaoqin_my_time_card);
    }

    @Override
    protected void initView() {
        setTitle("我的考勤卡");
        setRightText("请假", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mActivity, KaoqinMyLeaveApplyActivity.class), REQUEST_CODE_LEAVE);
            }
        });
        tvCard = (TextView) findViewById(R.id.tv_kaoqin_my_time_card_card);
        tvBind = (TextView) findViewById(R.id.tv_kaoqin_my_time_card_bind);
        tvMonth = (TextView) findViewById(R.id.tv_kaoqin_my_time_card_month);
        tvAttend = (TextView) findViewById(R.id.tv_kaoqin_my_time_card_attend);
        tvMiss = (TextView) findViewById(R.id.tv_kaoqin_my_time_card_miss);
        tvLeave = (TextView) findViewById(R.id.tv_kaoqin_my_time_card_leave);
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean == null) {
                    return;
                }
                // An empty card number means no card is bound, so the tap opens binding; otherwise
                // it asks to unbind. showData uses the same test to choose the button label.
                if (TextUtils.isEmpty(mBean.getWORK_CARD())) {
                    startActivityForResult(new Intent(mActivity, KaoqinCaptureActivity.class), REQUEST_CODE_BIND);
                } else {
                    showUnbindDialog();
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_kaoqin_my_time_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new KaoqinMyTimeCardAdapter(this, mDays);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        startProgressDialog();
        // The request carries an empty parameter map.
        mNetApi.kaoqinMyTimeCardRecord(RSAHandler.handleRSA(new HashMap<String, String>())).enqueue(new MyCallback<BaseEntity<WorkTimeBean>>() {
            @Override
            protected void onSuccess(BaseEntity<WorkTimeBean> body) {
                stopProgressDialog();
                showData(body.getData());
            }

            @Override
            public void onFail(String err) {
                showToast(err);
                stopProgressDialog();
            }
        });
    }

    private void showData(WorkTimeBean bean) {
        mBean = bean;
        // A null card number and an empty one both count as unbound.
        boolean bound = !TextUtils.isEmpty(bean.getWORK_CARD());
        tvCard.setText(bound ? "考勤卡：" + bean.getWORK_CARD() : "未绑定考勤卡");
        tvBind.setText(bound ? "解绑" : "绑定");
        tvMonth.setText(bean.getTIME());
        tvAttend.setText("出勤 " + bean.getWORK_NUM());
        tvMiss.setText("缺勤 " + bean.getMISS_NUM());
        tvLeave.setText("请假 " + bean.getLEAVE_NUM());
        mDays.clear();
        if (bean.getWORK_LIST() != null) {
            // The day lists of all months are joined into one flat list in the order the server
            // sent them. Months with a null LIST are skipped.
            for (WorkTimeBean.WORKLISTBean month : bean.getWORK_LIST()) {
                if (month.getLIST() != null) {
                    mDays.addAll(month.getLIST());
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showUnbindDialog() {
        new AlertDialog.Builder(this)
                .setMessage("解除绑定考勤卡" + mBean.getWORK_CARD() + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("解绑", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        unbind();
                    }
                })
                .show();
    }

    private void unbind() {
        startProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // Unbinding is keyed by USER_CARD_ID, not by the card number shown in the dialog.
        params.put("USER_CARD_ID", mBean.getUSER_CARD_ID());
        mNetApi.kaoqinTimeCardUnbind(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> body) {
                // The progress dialog stays open here and is stopped by the callback of the
                // reload.
                showToast("已解绑");
                loadData();
            }

            @Override
            public void onFail(String err) {
                showToast(err);
                stopProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or otherwise unsuccessful return from either screen leaves the data as it
        // is.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CODE_BIND || requestCode == REQUEST_CODE_LEAVE)) {
            loadData();
        }
    }
}
