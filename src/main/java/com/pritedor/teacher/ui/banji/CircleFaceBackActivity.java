/*
 * Lets the user file a report either against a circle, given by the circleId extra, or against an
 * item given by the id extra, with text, a contact field and up to four picked pictures. Tapping
 * the submit text checks that the content is non-empty, uploads the picked local pictures through
 * OSSUtil and, once that succeeds, sends the returned references comma-joined with the form
 * through RetrofitManager. circleId wins when both extras are present. The progress dialog opens
 * before the upload and is closed by an upload failure or by either network callback. Picks come
 * back through onActivityResult under request code 100 and replace arrayList and tempList
 * together.
 */
package com.pritedor.teacher.ui.banji;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.PicAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.OSSUtil;
import com.pritedor.teacher.util.PicUtils;
import com.pritedor.teacher.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CircleFaceBackActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_circle_faceBack_content)
    EditText etCircleFaceBackContent;
    @BindView(R.id.rv_circle_faceBack_pic)
    RecyclerView rvCircleFaceBackPic;
    @BindView(R.id.et_circle_faceBack_tel)
    EditText etCircleFaceBackTel;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_img_num)
    TextView tv_img_num;

    /**
     * Item id from the intent, sent as HABIT_DEVELOP_ID; used only when circleId is empty.
     */
    private String id;
    private String circleId;
    /**
     * Local paths shown by picAdapter and handed to the upload; kept index-aligned with tempList.
     */
    private ArrayList<String> arrayList;
    private PicAdapter picAdapter;
    /**
     * Upper bound passed to the adapter and the album picker, and the denominator of the counter,
     * e.g. "2/4".
     */
    private static final int MaxSize = 4;

    /**
     * Same paths as arrayList, handed to the album picker each time it opens; deletions remove the
     * same index from both.
     */
    private ArrayList<String> tempList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_circle_face_back);
    }

    @Override
    protected void initView() {
        circleId = getIntent().getStringExtra("circleId");
        id = getIntent().getStringExtra("id");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRight.setVisibility(View.GONE);
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);
        // The title follows the same priority as postFaceBack: circleId first, then id.
        if (!TextUtils.isEmpty(circleId)) tvTitle.setText("圈子举报");
        else if (!TextUtils.isEmpty(id)) tvTitle.setText("动态举报");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content must be non-empty after trimming. With neither extra present the tap
                // does nothing, so no upload starts.
                if (!validateData()) return;
                if (TextUtils.isEmpty(circleId) && TextUtils.isEmpty(id)) {
                    return;
                } else {
                    postFaceBackOSS();
                }
            }
        });

        arrayList = new ArrayList<>();
        rvCircleFaceBackPic.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new PicAdapter(this, arrayList);
        picAdapter.setMaxSize(MaxSize);
        picAdapter.setPicClickListener(new PicAdapter.PicClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onEmptyBtnClick() {
                // Request code 100 must match the check in onActivityResult, or the picks are
                // ignored.
                PicUtils.openAblumToSelectPic(CircleFaceBackActivity.this, tempList, 100, MaxSize);
            }

            @Override
            public void onItemDel(int position) {
                // Removes the same position from both lists so that later deletions still line up;
                // the position must lie within arrayList.
                arrayList.remove(position);
                tempList.remove(position);
                picAdapter.notifyDataSetChanged();
                tv_img_num.setText(arrayList.size() + "/" + MaxSize);
            }
        });

        rvCircleFaceBackPic.setAdapter(picAdapter);
        etCircleFaceBackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 500, e.g. 37 characters gives "37/500"; this
                // class does not check the 500 itself.
                tv_limit.setText(StrUtil.nullToStr(s.toString()).length() + "/500");
            }
        });
    }

    //    上传阿里云
    private void postFaceBackOSS() {
        startProgressDialog();
        // Only onSuccess continues to the form request, and it receives the uploaded references,
        // not the local paths.
        OSSUtil.uploadOssRecord(arrayList, new OSSUtil.OnUploadFilesListener() {
            @Override
            public void onSuccess(List<String> list) {
                postFaceBack(list);
            }


            @Override
            public void onProgress(long progress, long total) {
            }

            @Override
            public void onFail() {
                // An upload failure closes the dialog and keeps the screen open so the user can
                // submit again.
                stopProgressDialog();
                showToast("图片上传失败，请重试");
            }
        });
    }

    /***
     * 提交举报内容
     */
    private void postFaceBack(List<String> picList) {
        try {
            // The circle branch is tried first, so an intent carrying both extras files a circle
            // report.
            if (!TextUtils.isEmpty(circleId)) {
                HashMap<String, Object> hashMap = RetrofitManager.getHashMap();
                hashMap.put("USER_ID", AppConstant.USER_ID);
                hashMap.put("CIRCLE_FEEDBACK_CONTENT", etCircleFaceBackContent.getText().toString().trim());
                hashMap.put("CIRCLE_FEEDBACK_CONTACT", etCircleFaceBackTel.getText().toString().trim());
                hashMap.put("CIRCLE_ID", circleId);
                // With no pictures the image key is left out of the request instead of being sent
                // empty.
                if (picList == null || picList.isEmpty()) {
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < picList.size(); i++) {
                        builder.append(picList.get(i));
                        builder.append(",");
                    }
                    // Drops the trailing comma: ["a","b"] builds "a,b," and is sent as "a,b". The
                    // list is non-empty on this branch, so there is always a comma to remove.
                    hashMap.put("IMAGES", builder.substring(0, builder.length() - 1));
                }
                // The map goes through RSAHandler.handleRSA before sending; success shows the
                // server message and closes the screen, failure shows the error and keeps the
                // form.
                RetrofitManager.getInstanceApi().postFeedBackCircle(RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> entity) {
                        stopProgressDialog();
                        showToast(entity.getMsg());
                        finish();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        stopProgressDialog();
                        showToast(errorMsg);
                    }
                });
            } else if (!TextUtils.isEmpty(id)) {
                HashMap<String, Object> hashMap = RetrofitManager.getHashMap();
                hashMap.put("USER_ID", AppConstant.USER_ID);
                hashMap.put("CIRCLE_FEEDBACK_CONTENT", etCircleFaceBackContent.getText().toString().trim());
                hashMap.put("CIRCLE_FEEDBACK_CONTACT", etCircleFaceBackTel.getText().toString().trim());
                // This branch uses the same content and contact keys, but sends HABIT_DEVELOP_ID
                // and puts the pictures under DEVELOP_FEEDBACK_PIC instead of IMAGES.
                hashMap.put("HABIT_DEVELOP_ID", id);
                if (picList == null || picList.isEmpty()) {
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < picList.size(); i++) {
                        builder.append(picList.get(i));
                        builder.append(",");
                    }
                    hashMap.put("DEVELOP_FEEDBACK_PIC", builder.substring(0, builder.length() - 1));
                }
                RetrofitManager.getInstanceApi().feedbackDevelop(RSAHandler.handleRSA(hashMap)).enqueue(new MyCallback<BaseEntity<Object>>() {
                    @Override
                    protected void onSuccess(BaseEntity<Object> entity) {
                        stopProgressDialog();
                        showToast(entity.getMsg());
                        finish();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        stopProgressDialog();
                        showToast(errorMsg);
                    }
                });
            }
        } catch (Exception e) {
            // An exception while building or sending is only printed; the progress dialog opened
            // before the upload stays open on this path.
            e.printStackTrace();
        }
    }

    private boolean validateData() {
        // Whitespace-only input counts as empty; the contact field is not checked.
        if (TextUtils.isEmpty(etCircleFaceBackContent.getText().toString().trim())) {
            showToast("请输入内容");
            return false;
        }
        return true;
    }


    @Override
    protected void loadData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the album picker's code 100 is handled; a cancelled pick or missing data leaves the
        // current selection as it was.
        if (requestCode == 100) {
            //选择本地照片
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> picList = data.getStringArrayListExtra("select_result");
                // A pick replaces the whole selection rather than adding to it, so both lists are
                // cleared and refilled with the same paths to keep their indexes aligned.
                arrayList.clear();
                arrayList.addAll(picList);
                tempList.clear();
                tempList.addAll(picList);
                picAdapter.notifyDataSetChanged();
                tv_img_num.setText(arrayList.size() + "/" + MaxSize);
            }
        }
    }
}
