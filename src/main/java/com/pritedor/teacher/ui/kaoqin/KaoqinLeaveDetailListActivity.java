/*
 * Shows every leave record of one student in a list, with the student's name from extra DATA in
 * the title. loadData sends the leave id in extra DATA2, then clears mList, which the adapter
 * holds, refills it and notifies the adapter. The screen makes a single request and has no empty
 * view.
 */
package com.pritedor.teacher.ui.kaoqin;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.KaoqinLeaveDetailAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.KaoqinLeaveBean;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All leaves of one student. Extras: DATA the student's name (title), DATA2 one of the student's
 * leave ids, by which the server finds the student.
 */
public class KaoqinLeaveDetailListActivity extends BaseActivity {

    private List<KaoqinLeaveBean> mList = new ArrayList<>();
    private KaoqinLeaveDetailAdapter mAdapter;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_kaoqin_leave_detail_list);
    }

    @Override
    protected void initView() {
        // If the DATA extra is missing, Java string concatenation turns the null into "null", and
        // the title reads that way.
        setTitle(getIntent().getStringExtra("DATA") + "的请假记录");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_kaoqin_leave_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new KaoqinLeaveDetailAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        startProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("LEAVE_ID", getIntent().getStringExtra("DATA2"));
        mNetApi.kaoqinQueryNameList(RSAHandler.handleRSA(params)).enqueue(new MyCallback<BaseEntity<List<KaoqinLeaveBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<KaoqinLeaveBean>> body) {
                stopProgressDialog();
                mList.clear();
                // When data is null the list is left empty and the adapter simply shows no rows.
                if (body.getData() != null) {
                    mList.addAll(body.getData());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String err) {
                showToast(err);
                stopProgressDialog();
            }
        });
    }
}
