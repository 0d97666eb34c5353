/*
 * Shows a full-width sheet pinned to the bottom of the screen with three rows, and reports the
 * chosen row to the single OnClickListener set by the caller. ButterKnife binds the click handler
 * to the inflated view in onCreateDialog, and the binding is released in onDestroyView. Every tap
 * dismisses first; the cancel row then calls nothing, and with no listener set no choice is
 * reported at all.
 */
package com.pritedor.teacher.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pritedor.teacher.R;

/**
 * Bottom menu of the attendance make-up: 补考勤 (onMiss), 补请假 (onLeave) or cancel. It closes
 * before the chosen callback runs.
 */
public class KaoqinMakeUpDialogFragment extends DialogFragment {

    /**
     * Optional listener. When it is null, taps only close the sheet. It is kept only in this
     * field, so a fragment recreated by the system has none until it is set again.
     */
    private OnClickListener onClickListener;
    private Unbinder unbinder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_kaoqin_make_up, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog's own view is bound here because the dialog is built by hand; the Unbinder is
        // kept so onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // BOTTOM gravity plus a MATCH_PARENT width makes the window span the full width along the
        // bottom edge.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }

    @OnClick({R.id.tv_kaoqin_make_up_miss, R.id.tv_kaoqin_make_up_leave, R.id.tv_kaoqin_make_up_cancle})
    public void click(View view) {
        // The sheet closes before the callback, so the listener can open another screen without
        // this one still on top.
        dismiss();
        if (onClickListener == null) {
            return;
        }
        // The cancel id has no case, so cancel only closes the sheet.
        switch (view.getId()) {
            case R.id.tv_kaoqin_make_up_miss:
                onClickListener.onMiss();
                break;
            case R.id.tv_kaoqin_make_up_leave:
                onClickListener.onLeave();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // The field is cleared so a second onDestroyView call does not unbind again.
            unbinder = null;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onMiss();

        void onLeave();
    }
}
