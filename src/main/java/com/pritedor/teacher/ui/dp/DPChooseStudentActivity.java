/*
 * Shows a selectable list of students passed in by the caller and returns the checked ones as the
 * activity result. onCreate fills `list` from the "datas" extra and `yhlist` from the "yhlist"
 * extra. initView hands both list fields to `jrdp_xzyh_adapter`. The confirm text button asks the
 * adapter for its checked entries and finishes with them only when at least one is checked.
 */
package com.pritedor.teacher.ui.dp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.jrdp_xzyh_adapter;
import com.pritedor.teacher.bean.HabitDPBean;

import java.util.ArrayList;

public class DPChooseStudentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.lb)
    RecyclerView lb;
    jrdp_xzyh_adapter adapter;
    /**
     * Students offered for selection, copied in from the "datas" intent extra in onCreate.
     */
    ArrayList<HabitDPBean.StudentInfoBean> list = new ArrayList<>();
    /**
     * Second list, copied in from the "yhlist" extra; it is passed to the adapter alongside
     * `list`.
     */
    ArrayList<HabitDPBean.StudentInfoBean> yhlist = new ArrayList<>();

    @Override
    protected void setContentview() {
        setContentView(R.layout.jrdp_xzyh_layout);

    }

    @Override
    protected void initView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText("选择学生");
        iv_right.setVisibility(View.GONE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确定");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter tracks which rows are checked, so the selection is read from it
                // rather than from `list`.
                ArrayList<HabitDPBean.StudentInfoBean> datas = adapter.getchecks();
                // With zero checked students no result is set and the screen stays open with a
                // toast; with one or more, the caller receives them under the extra key "yhlist"
                // with RESULT_OK.
                if (datas.size() > 0) {
                    setResult(RESULT_OK, new Intent().putExtra("yhlist", datas));
                    finish();
                } else showToast("请选择学生");
            }
        });
        lb.setLayoutManager(new LinearLayoutManager(this));
        adapter = new jrdp_xzyh_adapter(DPChooseStudentActivity.this, list, yhlist);
        lb.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must supply both "datas" and "yhlist" as serializable ArrayLists of
        // StudentInfoBean, because each result is passed straight to addAll.
        ArrayList<HabitDPBean.StudentInfoBean> datas = (ArrayList<HabitDPBean.StudentInfoBean>) getIntent().getSerializableExtra("datas");
        list.addAll(datas);
        ArrayList<HabitDPBean.StudentInfoBean> yhlists = (ArrayList<HabitDPBean.StudentInfoBean>) getIntent().getSerializableExtra("yhlist");
        yhlist.addAll(yhlists);
        if (list == null) finish();
    }
}
