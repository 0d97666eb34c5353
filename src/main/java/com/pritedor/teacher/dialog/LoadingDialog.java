/*
 * Keeps one loading dialog for the whole process in a static field. Showing replaces any dialog
 * still on screen, builds a new one with an animated GIF and returns it; cancelling closes the
 * current one and clears the field. The dismiss listener clears the field only while it still
 * points at the dialog being dismissed, so an old dialog closing late cannot wipe out a newer one.
 */
package com.pritedor.teacher.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.pritedor.teacher.HabitApplication;
import com.pritedor.teacher.R;

public class LoadingDialog {
    private static Dialog mLoadingDialog;

    /**
     * 加载Loading
     */
    public static Dialog showDialogForLoading(Activity activity) {
        // A previous dialog that is no longer showing is simply overwritten by the assignment
        // below.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);// 得到加载view
        ImageView ivLaoding = (ImageView) view.findViewById(R.id.iv_laoding);
        // Glide is given the application context, so the load is tied to the application rather
        // than to this activity.
        Glide.with(HabitApplication.getAppContext()).load(R.drawable.ic_loading_bird).asGif().into(ivLaoding);


        mLoadingDialog = new Dialog(activity, R.style.CustomProgressDialog);
        // The back key can cancel the dialog but outside touches cannot; either way the dismiss
        // listener runs.
        mLoadingDialog.setCancelable(true);// 可以用“返回键”取消
        mLoadingDialog.setCanceledOnTouchOutside(false);//外部区域不可取消
        mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mLoadingDialog == dialog) {
                    mLoadingDialog = null;
                }
            }
        });
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    /**
     * 取消加载Loading
     */
    public static void cancelDialogForLoading() {
        // Acts only when a dialog is showing; a hidden but still referenced dialog is left as is.
        if (mLoadingDialog != null&& mLoadingDialog.isShowing()) {
            try {
                mLoadingDialog.cancel();
            } catch (Exception e) {
                // A failing cancel is printed, and the field is still cleared below.
                e.printStackTrace();
            }

            mLoadingDialog = null;
        }
    }
}
