/*
 * Shows a confirm/cancel dialog whose tip and two button labels are read from the fragment
 * arguments each time the view is created. Either button dismisses first and then forwards the
 * choice to an optional listener: onComfirm for confirm, onCancle for cancel.
 */
package com.pritedor.teacher.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritedor.teacher.R;

/**
 * 通用确认弹框: the tip and the two button texts come from the arguments "dialog_common_tips",
 * "dialog_common_confirm" and "dialog_common_cancle"; either button closes the dialog.
 */
public class CommonConfirmDialogFragment extends DialogFragment {

    /**
     * Optional listener; with none set, both buttons only close the dialog. It lives only in this
     * field, so a fragment recreated by the system has none until it is set again.
     */
    private CommonDialogBottomClickListener commonDialogBottomClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Colour 0 is fully transparent, so only the layout's own background shows, not the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_common_confirm, container, false);
        // getArguments() returns null if no bundle was set, so callers must pass the bundle before
        // show(). A missing key gives a null text.
        Bundle args = getArguments();
        TextView tvTips = (TextView) view.findViewById(R.id.tv_dialog_common_tips);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_dialog_common_confirm);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_dialog_common_cancle);
        tvTips.setText(args.getString("dialog_common_tips"));
        tvConfirm.setText(args.getString("dialog_common_confirm"));
        tvCancle.setText(args.getString("dialog_common_cancle"));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the listener runs with the
                // dialog already closing.
                dismiss();
                if (commonDialogBottomClickListener != null) {
                    commonDialogBottomClickListener.onComfirm();
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (commonDialogBottomClickListener != null) {
                    commonDialogBottomClickListener.onCancle();
                }
            }
        });
        return view;
    }

    public void setCommonDialogBottomClickListener(CommonDialogBottomClickListener listener) {
        this.commonDialogBottomClickListener = listener;
    }

    public interface CommonDialogBottomClickListener {
        void onComfirm();

        void onCancle();
    }
}
