/*
 * Base class for screens. onCreate runs a fixed sequence: it registers the activity in
 * HabitApplication.mActivitys, styles the status bar, asks the subclass for its layout, wires the
 * back button, creates the Api client, binds views with ButterKnife, then calls initView and
 * loadData. Subclasses must set their content view in setContentview, because every later step
 * looks up views in it. Lifecycle overrides report resume and pause to the analytics agent and
 * ActivityHelper, hide the keyboard on pause and remove the activity from the shared list on
 * destroy. The title-bar helpers look up optional header views by id and do nothing when a layout
 * lacks them.
 */
package com.pritedor.teacher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritedor.teacher.dialog.DisNetView;
import com.pritedor.teacher.dialog.LoadingDialog;
import com.pritedor.teacher.net.Api;
import com.pritedor.teacher.net.RetrofitManager;
import com.pritedor.teacher.util.ActivityHelper;
import com.pritedor.teacher.util.DisPlayUtils;
import com.pritedor.teacher.util.NetUtils;
import com.pritedor.teacher.util.Rom;
import com.pritedor.teacher.util.StatusBarUtils;
import com.pritedor.teacher.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * This is read in onCreate. A subclass must change it before super.onCreate, for example in a
     * field initializer, for the change to take effect.
     */
    protected boolean isDeepStatusBar=true;

    protected AppCompatActivity mActivity;
    protected Api mNetApi;
    protected boolean isFirstLoadData=true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mActivity=this;
        // The activity is added before its layout exists, so HabitApplication.closeAllActivity can
        // finish this screen; onDestroy removes it again.
        HabitApplication.mActivitys.add(mActivity);
        if (isDeepStatusBar){
            // Oppo devices get a device-specific call for dark status-bar icons, and all other
            // devices use the generic helper.
            if (Rom.isOppo()){
                StatusBarUtils.setOppoLightStatusBarIcon(mActivity,true);
            }else {
                StatusBarUtils.setStatusBarTextColorDeep(mActivity);
            }
        }
        // This must come before setBackClick and ButterKnife.bind, since both search the view
        // hierarchy it sets.
        setContentview();
        setBackClick();
        // The client is created before initView and loadData, so both hooks can use mNetApi.
        mNetApi= RetrofitManager.getInstance().createReq(Api.class);
        ButterKnife.bind(this);
        initView();
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // When NetUtils reports state 0, a DisNetView is shown at the full screen width in pixels;
        // loadData is called in either case.
        if (NetUtils.getNetworkState(this) ==0){
            new DisNetView(this, dm.widthPixels).show();
        }
        loadData();
    }

    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    protected void showToast(String text){
        ToastUtil.show(mActivity, text);
    }

    protected abstract void setContentview();

    protected abstract void loadData();

    protected abstract void initView();

    @Override
    protected void onResume() {
        super.onResume();
        // This is paired with the MobclickAgent.onPause call in onPause, and the two calls must
        // stay balanced.
        MobclickAgent.onResume(this);
        ActivityHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Hides the soft keyboard whenever this screen is paused, so it is not left open.
        hideInputWindow(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityHelper.onStop(this.mActivity);
    }
    @Override
    protected void onDestroy() {
        // The contains check makes removal a no-op when closeAllActivity has already taken this
        // activity out of the list before finishing it.
        if (HabitApplication.mActivitys.contains(mActivity)){
            HabitApplication.mActivitys.remove(mActivity);
        }
        super.onDestroy();
    }

    /**
     * 隱藏入力法窗口
     */
    public void hideInputWindow(Activity mContext) {
        if (mContext == null) {
            return;
        }
        // hideSoftInputFromWindow needs an attached window's token, so the call is skipped when
        // there is no decor view yet or it is not attached.
        View localView = mContext.getWindow().peekDecorView();
        if ((localView != null) && (localView.getWindowToken() != null)) {
            InputMethodManager localInputMethodManager = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            localInputMethodManager.hideSoftInputFromWindow(
                    localView.getWindowToken(), 0);
        }
    }

    public void setText(TextView ttt) {
        // Creates a new Typeface from the asset on every call; none is cached.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fzjt.TTF");
        ttt.setTypeface(typeface);
    }

    /**
     * Shows and wires the right header icon, and silently does nothing on layouts without
     * R.id.iv_right.
     */
    protected void setImageRight(@DrawableRes int res, View.OnClickListener listener){
        ImageView imageView=(ImageView)findViewById(R.id.iv_right);
        if (imageView!=null){
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(ContextCompat.getDrawable(mActivity,res));
            imageView.setOnClickListener(listener);
        }
    }
    protected void hideImageLeft() {
        View v=findViewById(R.id.iv_back);
        if (v!=null){
            v.setVisibility(View.GONE);
        }
    }
    /**
     * Called by onCreate right after the layout is set. Tapping the back icon, when present,
     * finishes this activity.
     */
    protected void setBackClick(){
        View v=findViewById(R.id.iv_back);
        if (v!=null){
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
    protected void hideImageRight() {
        ImageView v=(ImageView)findViewById(R.id.iv_right);
        if (v!=null){
            v.setVisibility(View.GONE);
        }
    }

    protected void setTitle(String text){
        TextView tv_title=(TextView)findViewById(R.id.tv_title);
        if (tv_title!=null){
            tv_title.setText(text);
        }
    }

    /**
     * Shows the left text view with its listener, then hides the back icon, so text and icon never
     * appear together.
     */
    protected void setLeftText(String text, View.OnClickListener listener) {
        TextView tv_right=(TextView)findViewById(R.id.tv_left);
        if (tv_right!=null){
            tv_right.setText(text);
            DisPlayUtils.setViewVisible(tv_right);
            tv_right.setOnClickListener(listener);
        }
        hideImageLeft();
    }
    /**
     * Same as setLeftText, but also colors the text with R.color.appColor.
     */
    protected void setLeftTextAppCorlor(String text, View.OnClickListener listener) {
        TextView tv_right=(TextView)findViewById(R.id.tv_left);
        if (tv_right!=null){
            tv_right.setText(text);
            tv_right.setTextColor(ContextCompat.getColor(mActivity,R.color.appColor));
            DisPlayUtils.setViewVisible(tv_right);
            tv_right.setOnClickListener(listener);
        }
        hideImageLeft();
    }
    /**
     * Right-side counterpart of setLeftText: it hides the right icon, so text and icon never show
     * together.
     */
    protected void setRightText(String text, View.OnClickListener listener) {
        TextView tv_right=(TextView)findViewById(R.id.tv_right);
        if (tv_right!=null){
            tv_right.setText(text);
            DisPlayUtils.setViewVisible(tv_right);
            tv_right.setOnClickListener(listener);
        }
        hideImageRight();
    }
    protected void setRightTextAppCorlor(String text, View.OnClickListener listener) {
        TextView tv_right=(TextView)findViewById(R.id.tv_right);
        if (tv_right!=null){
            tv_right.setText(text);
            tv_right.setTextColor(ContextCompat.getColor(mActivity,R.color.appColor));
            DisPlayUtils.setViewVisible(tv_right);
            tv_right.setOnClickListener(listener);
        }
        hideImageRight();
    }

}
