package com.pritedor.teacher.ui.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.ContactsAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ContactsBean;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.BlankViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 班级通讯录: the parents of the class "circle_id" (the class number; the teacher's class when
 * absent), each with an unread mark; a row opens the private messages (ContactsDetailActivity).
 */
public class ContactsActivity extends BaseActivity {
    private String classId;
    private ContactsAdapter adapter;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_contacts);
    }

    @Override
    protected void initView() {
        setTitle("班级通讯录");
        classId = getIntent().getStringExtra("circle_id");
        if (TextUtils.isEmpty(classId)) {
            classId = AppConstant.CLASSID;
        }
        RecyclerView rvContacts = findViewById(R.id.rv_contacts);
        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        // The message button calls back a second after opening a thread: the marks are reloaded.
        adapter = new ContactsAdapter(new ArrayList<ContactsBean>(), this, v -> loadData());
        rvContacts.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CLASS_ID", classId);
        mNetApi.mailList(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<List<ContactsBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<ContactsBean>> result) {
                BlankViewUtil.setEmptyView(ContactsActivity.this, adapter);
                adapter.setNewData(result.getData());
            }
        });
    }
}
