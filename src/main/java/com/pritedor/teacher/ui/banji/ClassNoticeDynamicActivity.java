/*
 * Publishes a class notice made of text and pictures to the class given by the classId extra. pics
 * is the one list shared by the activity, PicAdapter and the album picker. Album results replace
 * it, deletes shrink it, and send passes it to PublishDynamicPresenter.publicSendNotice. A success
 * posts ClassInfoCHangeBean on EventBus and closes the screen. A failure keeps the form as it is.
 */
package com.pritedor.teacher.ui.banji;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.PicAdapter;
import com.pritedor.teacher.bean.event.ClassInfoCHangeBean;
import com.pritedor.teacher.mvp.presenter.PublishDynamicPresenter;
import com.pritedor.teacher.mvp.v.PublishDynamicView;
import com.pritedor.teacher.util.PicUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 发布通知 to the class "classId" (the class number): text and up to 9 pictures, sent by
 * PublishDynamicPresenter.publicSendNotice. On success the class page reloads (its notice bar
 * shows the new notice) and the screen closes.
 */
public class ClassNoticeDynamicActivity extends BaseActivity implements PublishDynamicView {
    /**
     * REQUEST_ALBUM matches the picker's result in onActivityResult. MAX_PIC caps both the grid
     * and the picker at 9 pictures.
     */
    private static final int REQUEST_ALBUM = 100;
    private static final int MAX_PIC = 9;

    private EditText etContent;
    private final ArrayList<String> pics = new ArrayList<>();
    private PicAdapter picAdapter;
    private String classId;
    private PublishDynamicPresenter presenter;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_notice_dynamic);
    }

    @Override
    protected void initView() {
        setTitle("发布通知");
        classId = getIntent().getStringExtra("classId");
        presenter = new PublishDynamicPresenter(this);
        etContent = findViewById(R.id.et_class_notice_content);
        RecyclerView rvPic = findViewById(R.id.rv_class_notice_pic);
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is given the same pics list, so any change to pics appears after
        // notifyDataSetChanged.
        picAdapter = new PicAdapter(this, pics);
        picAdapter.setMaxSize(MAX_PIC);
        picAdapter.setPicClickListener(new PicAdapter.PicClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onEmptyBtnClick() {
                // The current pics are handed to the picker, and its result replaces the whole
                // list in onActivityResult.
                PicUtils.openAblumToSelectPic(ClassNoticeDynamicActivity.this, pics, REQUEST_ALBUM, MAX_PIC);
            }

            @Override
            public void onItemDel(int position) {
                // Deleting removes the path from the shared list by its grid position.
                pics.remove(position);
                picAdapter.notifyDataSetChanged();
            }
        });
        rvPic.setAdapter(picAdapter);
        setRightText("发送", v -> send());
    }

    @Override
    protected void loadData() {
    }

    private void send() {
        String content = etContent.getText().toString().trim();
        // Text is required after trimming. Pictures are optional, so an empty pics list can be
        // sent.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入通知内容");
            return;
        }
        startProgressDialog();
        // classId, 1 and null are passed to publicSendNotice as they stand.
        presenter.publicSendNotice(content, pics, classId, 1, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, cancelled picks and missing data are ignored, so the
        // earlier selection stays.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(PicUtils.SELECT_RESULT);
            // The returned list replaces the selection. A RESULT_OK with no list clears every
            // picture.
            pics.clear();
            if (result != null) {
                pics.addAll(result);
            }
            picAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPublishDynamic(String msg, String integral) {
        stopProgressDialog();
        showToast(msg);
        // The event is posted before finish, so listeners on the class page reload while this
        // screen closes.
        EventBus.getDefault().post(new ClassInfoCHangeBean());
        finish();
    }

    @Override
    public void onFail(String msg) {
        // On failure the text and pictures stay in place, so the user can send again.
        stopProgressDialog();
        showToast(msg);
    }
}
