/*
 * Shows a "no network" dialog in the dialog_dis_net layout. initView sizes the window to three
 * quarters of the width given to the constructor and sets the texts. It then wires two buttons:
 * one only closes the dialog, the other closes it and opens the system wireless settings screen.
 */
package com.pritedor.teacher.dialog;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pritedor.teacher.R;

/**
 * "No network" notice: a centred dialog, three quarters of the given screen width, with a button
 * that opens the system network settings and one that just closes it.
 */
public class DisNetView extends BaseDialog {
    /**
     * Screen width in pixels from the caller. It is kept because the window is only sized later,
     * in initView.
     */
    private final int widthPixels;

    public DisNetView(Context context, int widthPixels) {
        super(context);
        this.widthPixels = widthPixels;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_dis_net;
    }

    @Override
    protected void initView(View view) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Multiplying before dividing drops only the final remainder: 1080 gives 3240 / 4 = 810
        // px, and 1081 gives 3243 / 4 = 810 px.
        lp.width = widthPixels * 3 / 4;
        // setAttributes applies the changed width to the window.
        getWindow().setAttributes(lp);

        ((TextView) view.findViewById(R.id.tv_hint)).setText("网络连接不可用");
        ((TextView) view.findViewById(R.id.tv_content)).setText("当前网络不可用，请检查您的网络设置。");
        TextView tvClose = (TextView) view.findViewById(R.id.tv_net_disconnect_close);
        tvClose.setText("取消");
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvSetting = (TextView) view.findViewById(R.id.tv_net_disconnect_setting);
        tvSetting.setText("去设置");
        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first so it is not left on screen behind the settings
                // screen.
                dismiss();
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                // mContext need not be an Activity, and starting an activity from a non-Activity
                // context requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
