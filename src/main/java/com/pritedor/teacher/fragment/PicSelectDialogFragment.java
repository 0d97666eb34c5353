package com.pritedor.teacher.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.pritedor.teacher.R;

/**
 * 选择图片对话框
 */
public class PicSelectDialogFragment extends DialogFragment {
    @BindView(R.id.ll_dialog_pic_select_camera)
    LinearLayout llDialogPicSelectCamera;
    @BindView(R.id.ll_dialog_pic_select_albm)
    LinearLayout llDialogPicSelectAlbm;
    @BindView(R.id.tv_dialog_pic_select_cancle)
    TextView tvDialogPicSelectCancle;
    Unbinder unbinder;

    private PicSelectDialogClickListener picSelectDialogClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pic_select);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout llDialogPicSelectCamera = (LinearLayout) dialog.findViewById(R.id.ll_dialog_pic_select_camera);
        LinearLayout llDialogPicSelectAlbm = (LinearLayout) dialog.findViewById(R.id.ll_dialog_pic_select_albm);
        TextView tvDialogPicSelectCancle = (TextView) dialog.findViewById(R.id.tv_dialog_pic_select_cancle);

        llDialogPicSelectCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picSelectDialogClickListener != null) picSelectDialogClickListener.onSelectCamera();
                dismiss();
            }
        });
        llDialogPicSelectAlbm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (picSelectDialogClickListener != null) picSelectDialogClickListener.onSelectAlbm();
                dismiss();
            }
        });
        tvDialogPicSelectCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        window.setAttributes(lp);

        return dialog;
    }

    public void setPicSelectDialogClickListener(PicSelectDialogClickListener picSelectDialogClickListener) {
        this.picSelectDialogClickListener = picSelectDialogClickListener;
    }

    public interface PicSelectDialogClickListener {
        void onSelectCamera();

        void onSelectAlbm();
    }
}
