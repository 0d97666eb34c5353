/*
 * Loads one student's posts for one day through newTongjiXq, sending the userId and rq extras as
 * OTHER_ID and CHOICEDATE, and shows them in a RecyclerView through ClassAdapterMy. line_root
 * holds only the state view: a blank picture when the list comes back empty, or an error view
 * whose tap runs loadData again.
 */
package com.pritedor.teacher.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.ClassAdapterMy;
import com.pritedor.teacher.bean.BaseCallback;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ClassDynamicBean;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * One student's home habit posts of one day: extras "userId" (the student) and "rq" (the date,
 * yyyy-MM-dd), as NewStatisticsFragment passes them.
 */
public class NewStatisticsXqActivity extends BaseActivity {

    private LinearLayout line_root;
    /**
     * The adapter keeps this very list, so replies refill it in place instead of replacing it.
     */
    private final List<ClassDynamicBean> datas = new ArrayList<>();
    private ClassAdapterMy adapter;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_new_statistics_xq);
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("rq") + " 家庭培养详情");
        line_root = findViewById(R.id.line_root);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassAdapterMy(this, datas);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Clears any blank or error view from the last try, so repeated retries never stack them.
        line_root.removeAllViews();
        startProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("OTHER_ID", getIntent().getStringExtra("userId"));
        map.put("CHOICEDATE", getIntent().getStringExtra("rq"));
        mNetApi.newTongjiXq(RSAHandler.handleRSA(map)).enqueue(new BaseCallback<BaseEntity<List<ClassDynamicBean>>>() {
            @Override
            public void onSuc(Response<BaseEntity<List<ClassDynamicBean>>> response) {
                stopProgressDialog();
                // Cleared before adding, so a retry shows the new reply alone; a null data field
                // counts as empty.
                datas.clear();
                if (response.body().getData() != null) {
                    datas.addAll(response.body().getData());
                }
                adapter.notifyDataSetChanged();
                if (datas.isEmpty()) {
                    line_root.addView(BlankViewUtil.getBlankView(mActivity, R.mipmap.blank_content));
                }
            }

            @Override
            public void onFail(String msg) {
                stopProgressDialog();
                showToast(msg);
                // Inflated with no parent and added to line_root, the same container the next
                // loadData empties.
                View view = LayoutInflater.from(mActivity).inflate(R.layout.zhuye_errordata, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
                line_root.addView(view);
            }
        });
    }
}
