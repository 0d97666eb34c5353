package com.pritedor.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pritedor.teacher.R;

/**
 * Base of the app's layout dialogs (style mask_dialog, centred). On the first show() the layout
 * named by setContentView() is inflated and handed to initView; the window setters may be called
 * from the constructor or from initView.
 */
public abstract class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.mask_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(mContext).inflate(setContentView(), null);
        setContentView(rootView);
        initView(rootView);
    }

    /**
     * Returns the id of the layout to inflate.
     */
    protected abstract int setContentView();

    /**
     * Sets up the inflated layout; runs once, during the first show().
     */
    protected abstract void initView(View rootView);

    /**
     * Makes the dialog the given fraction of the screen width wide, e.g. 0.8f.
     */
    public void setDialogWidth(float fraction) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * fraction);
        window.setAttributes(lp);
    }

    /**
     * Turns the dialog into a full-width sheet at the bottom of the screen that slides in and out.
     */
    public void setBottomDialogStyle() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.windowAnimations = android.R.style.Animation_InputMethod;
        window.setAttributes(lp);
    }
}
