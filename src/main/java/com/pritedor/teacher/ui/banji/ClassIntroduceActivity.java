/*
 * Shows the introduction of a class circle: picture, name, class number, area, member count,
 * description and album photos. The circle id comes from the INTENT_CIRCLE_ID extra, or falls back
 * to AppConstant.CIECLEID. loadData fetches CircleIntroduce and stores the result in data.
 * showData fills the views from it and only then adds the "分享" button, whose handler reads data.
 * The report link does not need data and is wired in initView.
 */
package com.pritedor.teacher.ui.banji;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.R;
import com.pritedor.teacher.adapter.ClassPhotoAdapter;
import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.CirclreIntroduce;
import com.pritedor.teacher.net.MyCallback;
import com.pritedor.teacher.net.RSAHandler;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.StrUtil;

import java.util.HashMap;

/**
 * 班级介绍 of the class "circleid" (the signed-in teacher's class when absent): picture, name,
 * class number, school area, members, description and album photos (ClassPhotoAdapter). The
 * title bar shares the class card (CircleShareActivity); "举报" reports the class
 * (CircleFaceBackActivity).
 */
public class ClassIntroduceActivity extends BaseActivity {
    private String circleId;
    private CirclreIntroduce data;
    private ClassPhotoAdapter photoAdapter;

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_class_introduce);
    }

    @Override
    protected void initView() {
        setTitle("班级介绍");
        // A null or empty extra falls back to the stored circle id, so the screen always requests
        // some circle.
        circleId = getIntent().getStringExtra(AppConstant.INTENT_CIRCLE_ID);
        if (TextUtils.isEmpty(circleId)) {
            circleId = AppConstant.CIECLEID;
        }
        photoAdapter = new ClassPhotoAdapter(this);
        ((GridView) findViewById(R.id.gv_class_introduce_photo)).setAdapter(photoAdapter);
        // The report screen receives the circle id under the key "circleId".
        findViewById(R.id.tv_class_introduce_report).setOnClickListener(v ->
                startActivity(new Intent(this, CircleFaceBackActivity.class).putExtra("circleId", circleId)));
    }

    @Override
    protected void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("USER_ID", AppConstant.USER_ID);
        map.put("CIRCLE_ID", circleId);
        startProgressDialog();
        mNetApi.CircleIntroduce(RSAHandler.handleRSA(map)).enqueue(new MyCallback<BaseEntity<CirclreIntroduce>>() {
            @Override
            protected void onSuccess(BaseEntity<CirclreIntroduce> result) {
                // data is kept in a field because the share button's listener reads it after the
                // response has been handled.
                data = result.getData();
                // With no data the page stays unfilled and no share button is added.
                if (data != null) {
                    showData();
                }
            }
        });
    }

    private void showData() {
        // The CIRCLE_PIC image is loaded through GlideUtils.loadingImgDefalteType.
        GlideUtils.loadingImgDefalteType(this, data.getCIRCLE_PIC(), (ImageView) findViewById(R.id.iv_class_introduce_pic));
        ((TextView) findViewById(R.id.tv_class_introduce_name)).setText(StrUtil.nullToStr(data.getCIRCLE_NAME()));
        ((TextView) findViewById(R.id.tv_class_introduce_no)).setText("班级号：" + StrUtil.nullToStr(data.getCIRCLE_NO()));
        ((TextView) findViewById(R.id.tv_class_introduce_area)).setText(StrUtil.nullToStr(data.getAREA_NAME()));
        ((TextView) findViewById(R.id.tv_class_introduce_num)).setText("成员：" + StrUtil.nullToStr(data.getCIRCLE_MEMBER_NUM()) + "人");
        ((TextView) findViewById(R.id.tv_class_introduce_desc)).setText(
                TextUtils.isEmpty(data.getCIRCLE_DESC()) ? "暂无班级介绍" : data.getCIRCLE_DESC());
        // A null photo list leaves the adapter's previous contents in place.
        if (data.getPHOTOSLIST() != null) {
            photoAdapter.setData(data.getPHOTOSLIST());
            photoAdapter.notifyDataSetChanged();
        }
        // The share button exists only after a successful load. It passes CIRCLE_NO under
        // "circlrId", the name as "circleDetail" and CIRCLE_QR_CODE as "pic".
        setRightText("分享", v -> startActivity(new Intent(this, CircleShareActivity.class)
                .putExtra("circlrId", data.getCIRCLE_NO())
                .putExtra("circleDetail", data.getCIRCLE_NAME())
                .putExtra("pic", data.getCIRCLE_QR_CODE())));
    }
}
