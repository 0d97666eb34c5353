/*
 * Builds a plain AlertDialog asking the user to log in. 取消 only closes it, and 去登录 starts
 * LoginActivity from this fragment's activity. AlertDialog closes itself after either button.
 */
package com.pritedor.teacher.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.pritedor.teacher.ui.base.LoginActivity;

/**
 * 登录提示: shown when an action needs a logged-in user; "去登录" opens LoginActivity.
 */
public class LoginTipsDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("您还没有登录，请先登录")
                .setNegativeButton("取消", null)
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Goes through the fragment's startActivity, so the fragment must still be
                        // attached when the button is tapped.
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                })
                .create();
    }
}
