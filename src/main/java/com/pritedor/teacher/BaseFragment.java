/*
 * Base class for fragments with lazy loading. onCreateView calls initData, inflates the layout
 * through initView, binds it with ButterKnife and lets the subclass find views. It calls loadData
 * at once only if the fragment is already visible to the user. Otherwise setUserVisibleHint calls
 * loadData the first time the fragment becomes visible after its view exists, and isPreared limits
 * this to once per created view. The header helpers search contentView, so they work only once
 * initView has returned it; calling them from initData fails with a NullPointerException.
 */
package com.pritedor.teacher;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pritedor.teacher.dialog.LoadingDialog;
import com.pritedor.teacher.util.DisPlayUtils;
import com.pritedor.teacher.util.NetUtils;

public abstract class BaseFragment extends Fragment {
    public  Context context;
    public FragmentActivity mActivity;

    private Toast toast;
    /**
     * Set when the view is created. Cleared once loadData runs, so later
     * visibility changes do not reload.
     */
    private Boolean isPreared = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private View contentView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both fields are first set here, so they are null in any earlier setUserVisibleHint call.
        this.mActivity=getActivity();
        this.context=getActivity();
        isPreared = true;
        // initData runs before inflation, so it must not touch views or the header helpers.
        initData();
        contentView = initView(inflater);
        // Binding comes before initFindViewById and loadData, so both see the injected views.
        ButterKnife.bind(this, contentView);
        initFindViewById(contentView);
        //在初始化完后，判断是否可见
        if (getUserVisibleHint()) {
            // This covers a fragment that is already visible when its view is built. Clearing
            // isPreared stops a later setUserVisibleHint(true) from loading a second time.
            loadData();
            isPreared = false;
        }
        if (NetUtils.getNetworkState(getActivity()) ==0){
        }
        return contentView;
    }

    protected abstract void initFindViewById(View v);

    protected abstract void loadData();

    protected abstract void initData();

    /**
     * 加载页面布局文件
     *
     * @param inflater
     * @return
     */
    public abstract View initView(LayoutInflater inflater);


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(getActivity());
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: a fragment whose view is built while hidden keeps isPreared true. The first
        // later call with true runs loadData and clears the flag, and further true calls do
        // nothing. Calls made before onCreateView find the flag false and do nothing.
        if (isVisibleToUser & isPreared) {
            loadData();
            isPreared = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected void showToast(String text) {
        // One Toast is reused. The first message is shown with LENGTH_LONG; later calls replace
        // the text on the same object and switch it to LENGTH_SHORT.
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Unlike the activity version, a null listener leaves any existing click listener in place.
     */
    protected void setImageRight(@DrawableRes int res, View.OnClickListener listener) {
        ImageView imageView = (ImageView) contentView.findViewById(R.id.iv_right);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(ContextCompat.getDrawable(mActivity, res));
            if (listener != null) {
                imageView.setOnClickListener(listener);
            }
        }
    }

    protected void hideImageLeft() {
        ImageView v = (ImageView) contentView.findViewById(R.id.iv_back);
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    protected void hideImageRight() {
        ImageView v = (ImageView) contentView.findViewById(R.id.iv_right);
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    protected void setTitle(String text) {
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        if (tv_title != null) {
            tv_title.setText(text);
        }
    }

    /**
     * Shows the left text with its listener, then hides the back icon, so the two never appear
     * together.
     */
    protected void setLeftText(String text, View.OnClickListener listener) {
        TextView tv_right = (TextView) contentView.findViewById(R.id.tv_left);
        if (tv_right != null) {
            tv_right.setText(text);
            DisPlayUtils.setViewVisible(tv_right);
            tv_right.setOnClickListener(listener);
        }
        hideImageLeft();
    }

    protected void setLeftTextAppCorlor(String text, View.OnClickListener listener) {
        TextView tv_right = (TextView) contentView.findViewById(R.id.tv_left);
        if (tv_right != null) {
            tv_right.setText(text);
            DisPlayUtils.setViewVisible(tv_right);
            tv_right.setTextColor(ContextCompat.getColor(mActivity, R.color.appColor));
            tv_right.setOnClickListener(listener);
        }
        hideImageLeft();
    }

    protected void setRightText(String text, View.OnClickListener listener) {
        TextView tv_right = (TextView) contentView.findViewById(R.id.tv_right);
        if (tv_right != null) {
            tv_right.setText(text);
            DisPlayUtils.setViewVisible(tv_right);
            tv_right.setOnClickListener(listener);
        }
        hideImageRight();
    }

    /**
     * Hides both the right text, through DisPlayUtils.setViewGone, and the right icon.
     */
    protected void hideRightText(){
        TextView tv_right = (TextView) contentView.findViewById(R.id.tv_right);
        if (tv_right != null) {
            DisPlayUtils.setViewGone(tv_right);
        }
        hideImageRight();
    }

    /**
     * Same as setRightText, but also colors the text with R.color.appColor.
     */
    protected void setRightTextAppCorlor(String text, View.OnClickListener listener) {
        TextView tv_right = (TextView) contentView.findViewById(R.id.tv_right);
        if (tv_right != null) {
            tv_right.setText(text);
            DisPlayUtils.setViewVisible(tv_right);
            tv_right.setTextColor(ContextCompat.getColor(mActivity, R.color.appColor));
            tv_right.setOnClickListener(listener);
        }
        hideImageRight();
    }
}
