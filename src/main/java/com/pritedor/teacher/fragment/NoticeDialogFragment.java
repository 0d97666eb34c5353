/*
 * Builds a dialog in the mask_dialog style from the dialog_notice layout and fills its message and
 * two button labels from the arguments. The chosen button is reported to an optional
 * OnBottomClickListener after the dialog is dismissed: confirm calls onCircleOut and cancel calls
 * onCancle.
 */
package com.pritedor.teacher.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.pritedor.teacher.R;

/**
 * A notice with a confirm and a cancel button; the texts come from the arguments
 * dialog_notice_content, dialog_notice_confirm and dialog_notice_cancle.
 */
public class NoticeDialogFragment extends DialogFragment {
    /**
     * Optional listener; with none set, both buttons only close the dialog. It lives only in this
     * field, so a recreated fragment has none until it is set again.
     */
    private OnBottomClickListener onBottomClickListener;

    public interface OnBottomClickListener {
        void onCircleOut();

        void onCancle();
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.mask_dialog);
        // No fragment view exists here, so the views below are looked up through
        // dialog.findViewById after setContentView.
        dialog.setContentView(R.layout.dialog_notice);
        // The arguments must be set before show(), and a missing key gives a null text.
        Bundle args = getArguments();
        ((TextView) dialog.findViewById(R.id.tv_notice_content)).setText(args.getString("dialog_notice_content"));
        TextView confirm = (TextView) dialog.findViewById(R.id.tv_notice_confirm);
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_notice_cancle);
        confirm.setText(args.getString("dialog_notice_confirm"));
        cancel.setText(args.getString("dialog_notice_cancle"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the callback runs with the dialog already closing.
                dismiss();
                if (onBottomClickListener != null) onBottomClickListener.onCircleOut();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onBottomClickListener != null) onBottomClickListener.onCancle();
            }
        });
        return dialog;
    }
}
