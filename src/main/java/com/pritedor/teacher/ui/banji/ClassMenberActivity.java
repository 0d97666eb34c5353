/*
 * Lists the members of the circle given by the INTENT_CIRCLE_ID extra, with a manage mode for
 * managers. isEdit picks the endpoint: classMenber when browsing, classMenberManager when
 * managing. Each response builds a new ClassMenberAdapter and resets the remove counter. Toggling
 * "管理" or "取消" flips isEdit and reloads. Removing asks for confirmation, sends the chosen USER_IDs
 * joined by commas, posts EventChangeClassDataBean, and reloads in browse mode.
 */
package com.pritedor.teacher.ui.banji;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.ClassMenberAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ClassMenberBean;
import com.pritedor.teacher.bean.ClassMenberResponseBean;
import com.pritedor.teacher.bean.EventChangeClassDataBean;
import com.pritedor.teacher.fragment.NoticeDialogFragment;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.DialogUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 班级成员 of the class "circleid". A manager (ISMANAGER "1") gets "管理": the list then holds
 * only the members that may be removed, rows can be checked, and "移除" takes them out of the class.
 */
public class ClassMenberActivity extends BaseActivity {
    private RecyclerView rvMenber;
    private View llDel;
    private TextView tvDel;
    private String circleId;
    /**
     * isEdit starts false, so the first load uses the plain member list.
     */
    private boolean isEdit;
    private ClassMenberAdapter adapter;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_menber);
    }

    @Override
    protected void initView() {
        setTitle("班级成员");
        circleId = getIntent().getStringExtra(AppConstant.INTENT_CIRCLE_ID);
        rvMenber = findViewById(R.id.rv_class_menber);
        llDel = findViewById(R.id.ll_class_menber_del);
        tvDel = findViewById(R.id.tv_class_menber_del);
        rvMenber.setLayoutManager(new LinearLayoutManager(this));
        tvDel.setOnClickListener(v -> confirmDelete());
    }

    @Override
    protected void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CIRCLE_ID", circleId);
        // Browse and manage modes call different endpoints with the same map.
        startProgressDialog();
        (isEdit ? mNetApi.classMenberManager(RSAHandler.handleRSA(map)) : mNetApi.classMenber(RSAHandler.handleRSA(map)))
                .enqueue(new MyCallback<BaseEntity<ClassMenberResponseBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<ClassMenberResponseBean> result) {
                        showList(result.getData());
                    }
                });
    }

    private void showList(ClassMenberResponseBean bean) {
        // A missing response or USERLIST becomes an empty list, so the adapter is always given a
        // list.
        List<ClassMenberBean> list = bean == null || bean.getUSERLIST() == null ? new ArrayList<>() : bean.getUSERLIST();
        // A new adapter per load, so no selection survives a reload.
        adapter = new ClassMenberAdapter(this, list, bean == null ? "" : bean.getISMANAGER(), 0);
        adapter.setEdit(isEdit);
        // The bar text follows the adapter's running count. Example: checking two rows shows
        // "移除(2)".
        adapter.setCheckBoxClickListener(selectNum -> tvDel.setText("移除(" + selectNum + ")"));
        rvMenber.setAdapter(adapter);
        tvDel.setText("移除(0)");
        llDel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Only when ISMANAGER is "1" is the right button set. Its label and handler are set on
        // each load, so they match the current mode.
        if (bean != null && "1".equals(bean.getISMANAGER())) {
            setRightText(isEdit ? "取消" : "管理", v -> {
                isEdit = !isEdit;
                loadData();
            });
        }
    }

    private void confirmDelete() {
        // The selection is taken before the dialog, so confirming removes exactly the rows that
        // were checked when "移除" was tapped.
        final List<ClassMenberBean> select = adapter.getSelect();
        if (select.isEmpty()) {
            showToast("请选择要移除的成员");
            return;
        }
        DialogUtil.dialog("确定将选中的" + select.size() + "位成员移出班级吗？", "确定", "取消", getSupportFragmentManager(),
                new NoticeDialogFragment.OnBottomClickListener() {
                    @Override
                    public void onCircleOut() {
                        delete(select);
                    }

                    @Override
                    public void onCancle() {
                    }
                });
    }

    private void delete(List<ClassMenberBean> select) {
        StringBuilder ids = new StringBuilder();
        for (ClassMenberBean b : select) {
            // A separator is added only before the second and later ids, so users 12 and 34 give
            // "12,34".
            ids.append(ids.length() == 0 ? "" : ",").append(b.getUSER_ID());
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CIRCLE_ID", circleId);
        map.put("IDS", ids.toString());
        startProgressDialog();
        mNetApi.memberDelete(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> result) {
                showToast(result.getMsg());
                // The class page shows the member count.
                EventBus.getDefault().post(new EventChangeClassDataBean());
                // After a removal the screen returns to browse mode and reloads the plain member
                // list.
                isEdit = false;
                loadData();
            }
        });
    }
}
