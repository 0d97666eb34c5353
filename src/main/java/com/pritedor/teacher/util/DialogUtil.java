package com.pritedor.teacher.util;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Window;
import android.widget.TextView;

import com.pritedor.teacher.R;
import com.pritedor.teacher.fragment.NoticeDialogFragment;

/**
 * Shortcuts for the app's common dialogs.
 */
public class DialogUtil {

    /**
     * 获得积分提示: shows the points the user just earned ("积分+" + integral) in a small centred
     * dialog that closes itself after JFDialogFragment.SHOW_MILLIS. Safe to call from a network
     * callback: the dialog is added with commitAllowingStateLoss.
     */
    public static void showJF(String integral, FragmentManager fm) {
        JFDialogFragment fragment = new JFDialogFragment();
        Bundle args = new Bundle();
        args.putString(JFDialogFragment.ARG_INTEGRAL, integral);
        fragment.setArguments(args);
        fm.beginTransaction().add(fragment, "JFDialogFragment").commitAllowingStateLoss();
    }

    /**
     * Two-button notice: content with an ok and a cancel button, shown through
     * NoticeDialogFragment. ok calls listener.onCircleOut(), cancel listener.onCancle().
     */
    public static void dialog(String content, String ok, String cancel, FragmentManager fm,
                              NoticeDialogFragment.OnBottomClickListener listener) {
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        Bundle args = new Bundle();
        args.putString("dialog_notice_content", content);
        args.putString("dialog_notice_confirm", ok);
        args.putString("dialog_notice_cancle", cancel);
        fragment.setArguments(args);
        fragment.setOnBottomClickListener(listener);
        fragment.show(fm, "NoticeDialogFragment");
    }

    /**
     * The points dialog shown by showJF (layout dialog_jf, text in tv_dialog_jf).
     */
    public static class JFDialogFragment extends DialogFragment {
        static final String ARG_INTEGRAL = "integral";
        static final long SHOW_MILLIS = 2000;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable dismissTask = new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        };

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(getActivity(), R.style.mask_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_jf);
            dialog.setCanceledOnTouchOutside(true);
            TextView tvJf = (TextView) dialog.findViewById(R.id.tv_dialog_jf);
            tvJf.setText("积分+" + getArguments().getString(ARG_INTEGRAL));
            return dialog;
        }

        @Override
        public void onStart() {
            super.onStart();
            handler.postDelayed(dismissTask, SHOW_MILLIS);
        }

        @Override
        public void onStop() {
            handler.removeCallbacks(dismissTask);
            super.onStop();
        }
    }
}
