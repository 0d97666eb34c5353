/*
 * Initializes JPush with debug output off whenever this receiver gets any broadcast; the intent's
 * action is ignored.
 */
package com.pritedor.teacher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

public class BootBroadcastReceiver extends BroadcastReceiver {

@Override
public void onReceive(Context context, Intent intent) {
    JPushInterface.setDebugMode(false); //设置调试模式
    JPushInterface.init(context);     //初始化
}
}
