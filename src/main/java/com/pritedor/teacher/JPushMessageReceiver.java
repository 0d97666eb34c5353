package com.pritedor.teacher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.pritedor.teacher.bean.JpushExtraBean;

import cn.jpush.android.api.JPushInterface;

/**
 * A tapped push notification: its extras (a JpushExtraBean as JSON) open the message it points to.
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            JpushExtraBean bean = new Gson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), JpushExtraBean.class);
            ReceiverMessageUtil.handleMessage(true, context, bean);
        }
    }
}
