/*
 * Shows the private-message thread between the logged-in user and one contact, and lets the user
 * send a message or clear the whole thread. initView reads the contact from the intent and wires
 * the list, the send button and a confirm dialog that leads to clear. loadData fetches the thread
 * using the USER_ID and PID from params, refills the shared messages list and scrolls to its end.
 * send reloads through loadData after a successful post, while clear empties the list locally.
 * Both loadData and clear post an EventClassMailBean on the default EventBus.
 */
package com.pritedor.teacher.ui.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.ContactsDetailAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.ContactsBean;
import com.pritedor.teacher.bean.ContactsDetailBean;
import com.pritedor.teacher.bean.EventClassMailBean;
import com.pritedor.teacher.fragment.NoticeDialogFragment;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.DialogUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 私信 with one parent (extra DATA, a ContactsBean): the messages oldest first (loading them
 * marks them read), a box to send one, and "清空" to delete the whole thread. Each load and a
 * clear reload the class page (EventClassMailBean), which shows the unread mark.
 */
public class ContactsDetailActivity extends BaseActivity {
    private ContactsBean contact;
    /**
     * The single list the adapter was built with. It is final, so loadData and clear must clear
     * and refill it in place; assigning a new list would leave the adapter showing the old one.
     */
    private final List<ContactsDetailBean> messages = new ArrayList<>();
    private ContactsDetailAdapter adapter;
    private RecyclerView rvMessages;
    private EditText etContent;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_contacts_detail);
    }

    @Override
    protected void initView() {
        // The DATA extra must be present: a null contact makes the next line throw, and params()
        // reads it on every request.
        contact = (ContactsBean) getIntent().getSerializableExtra(AppConstant.DATA);
        setTitle(contact.getUSER_NICKNAME());
        rvMessages = findViewById(R.id.rv_contacts_detail);
        rvMessages.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactsDetailAdapter(messages, contact, this);
        rvMessages.setAdapter(adapter);
        etContent = findViewById(R.id.et_contacts_detail_content);
        findViewById(R.id.tv_contacts_detail_send).setOnClickListener(v -> send());
        setRightText("清空", v -> DialogUtil.dialog("确定清空与该家长的私信吗？", "清空", "取消", getSupportFragmentManager(),
                new NoticeDialogFragment.OnBottomClickListener() {
                    @Override
                    public void onCircleOut() {
                        clear();
                    }

                    @Override
                    public void onCancle() {
                    }
                }));
    }

    /**
     * Builds the request body that all three calls share. Each call gets a fresh map, so the
     * CONTENT that send adds never leaks into a later load or clear.
     */
    private HashMap<String, String> params() {
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("PID", contact.getPID());
        return map;
    }

    @Override
    protected void loadData() {
        mNetApi.mailDesc(RSAHandler.handleRSA(params())).enqueue(new MyCallback<BaseEntity<List<ContactsDetailBean>>>() {
            @Override
            protected void onSuccess(BaseEntity<List<ContactsDetailBean>> result) {
                // Clearing before addAll makes a reload after a send replace the thread instead of
                // appending a duplicate copy. A null data field leaves the list empty.
                messages.clear();
                if (result.getData() != null) {
                    messages.addAll(result.getData());
                }
                adapter.notifyDataSetChanged();
                // Jumps to the last message. The call is skipped for an empty thread, where size()
                // - 1 would be -1.
                if (!messages.isEmpty()) {
                    rvMessages.scrollToPosition(messages.size() - 1);
                }
                EventBus.getDefault().post(new EventClassMailBean());
            }
        });
    }

    private void send() {
        // The text is trimmed, so input made only of spaces counts as empty and no request is
        // sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入私信内容");
            return;
        }
        HashMap<String, String> map = params();
        map.put("CONTENT", content);
        startProgressDialog();
        mNetApi.sendMails(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> result) {
                // After a successful send, the box is emptied and the whole thread is fetched
                // again, so the new message appears as the server stored it rather than being
                // added locally.
                etContent.setText("");
                loadData();
            }
        });
    }

    private void clear() {
        startProgressDialog();
        mNetApi.deleteMails(RSAHandler.handleRSA(params())).enqueue(new MyCallback<BaseEntity<Object>>() {
            @Override
            protected void onSuccess(BaseEntity<Object> result) {
                showToast(result.getMsg());
                // On success the local list is emptied without reloading. The event lets the class
                // page refresh its unread mark.
                EventBus.getDefault().post(new EventClassMailBean());
                messages.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }
}
