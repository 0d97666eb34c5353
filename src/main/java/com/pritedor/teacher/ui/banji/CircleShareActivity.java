/*
 * Shows a circle's name, ID and picture, then shares a screenshot of share_view to one of two
 * WeChat targets, to QQ or to QZone. onCreate registers with EventBus and creates the Tencent
 * instance that the QQ and QZone shares use; onDestroy undoes the registration. A
 * ShareWechatEventBean on the bus closes the screen, and so does a QQ or QZone share that
 * completes and is reported through onActivityResult into ShareListener. Errors and cancels leave
 * the screen open.
 */
package com.pritedor.teacher.ui.banji;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritedor.teacher.BaseActivity;
import com.pritedor.teacher.Constants;
import com.pritedor.teacher.HabitApplication;
import com.pritedor.teacher.R;
import com.pritedor.teacher.bean.ShareWechatEventBean;
import com.pritedor.teacher.util.GlideUtils;
import com.pritedor.teacher.util.ScreenShotUtil;
import com.pritedor.teacher.util.ShareUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CircleShareActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_circle_name)
    TextView tv_circle_name;
    @BindView(R.id.tv_circle_id)
    TextView tv_circle_id;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.esc)
    View esc;
    @BindView(R.id.share_view)
    View share_view;
    @BindView(R.id.sq_img)
    ImageView sq_img;

    private String circleId;
    private String circleDetailBean;
    private String pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Created here and used only by the QQ and QZone shares and their result handling.
        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, getApplicationContext()); // 腾讯分享

    }

    /**
     * Any ShareWechatEventBean posted while this screen is registered closes it, whatever the
     * event holds.
     */
    @Subscribe
    public void onGetShareResult(ShareWechatEventBean event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private Tencent mTencent;
    /**
     * One listener serves both Tencent shares and onActivityResult, so a completed share of either
     * kind finishes the screen.
     */
    private ShareListener shareListener = new ShareListener();

    @Override
    protected void setContentview() {
        setContentView(R.layout.activity_circle_share);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen closes before it touches any views.
        if (bundle == null) {
            finish();
            return;
        }
        // The key read here is "circlrId"; the sender must put the id under exactly this key.
        circleId = bundle.getString("circlrId");
        // A plain string shown as the circle's name.
        circleDetailBean = bundle.getString("circleDetail");
        pic = bundle.getString("pic");
        tv_circle_name.setText(circleDetailBean);
        tv_circle_id.setText("ID:" + circleId);
        tvTitle.setText("班级分享");
        ivRight.setVisibility(View.GONE);
        GlideUtils.loadingImgDefalteType(this, pic, sq_img);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.esc, R.id.view1, R.id.view2, R.id.view3, R.id.view4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.esc:
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.view1:
                // The two WeChat entries differ in the first argument passed to
                // ShareUtil.wechatShare. Each tap takes a new screenshot of share_view, so it
                // captures whatever the view shows at that moment.
                ShareUtil.wechatShare(0, "" + getString(R.string.appName), "" + getString(R.string.appName), ScreenShotUtil.getShot(share_view), HabitApplication.api);
                break;
            case R.id.view2:
                ShareUtil.wechatShare(1, "" + getString(R.string.appName), "" + getString(R.string.app_name), ScreenShotUtil.getShot(share_view), HabitApplication.api);
                break;
            case R.id.view3:
                ShareUtil.shareToQQ(this, shareListener, mTencent, "" + getString(R.string.app_name), "" + getString(R.string.app_name), "", ScreenShotUtil.getShot(share_view));
                break;
            case R.id.view4:
                ShareUtil.shareToQZone(this, shareListener, mTencent, "" + getString(R.string.app_name), "" + getString(R.string.app_name), "", ScreenShotUtil.getShot(share_view));
                break;
            default:
                break;

        }
    }

    /**
     * 结果返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the Tencent result to shareListener so that a completed QQ or QZone share finishes
        // the screen; super.onActivityResult is not called.
        Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
    }

    private class ShareListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            finish();
        }

        @Override
        public void onError(UiError error) {
        }

        @Override
        public void onCancel() {
        }
    }
}
