package com.pritedor.teacher;

import android.content.Context;
import android.content.Intent;

import com.pritedor.teacher.bean.JpushExtraBean;
import com.pritedor.teacher.ui.person.CircleNewsActivity;

/**
 * 消息跳转: opens the message a push or a message-list row points to. The message id travels in
 * messageDesc (as NewsAdapter fills it).
 */
public class ReceiverMessageUtil {

    /**
     * fromPush: the context is not an activity (a push receiver), so the screen starts in a new
     * task.
     */
    public static void handleMessage(boolean fromPush, Context context, JpushExtraBean bean) {
        Intent intent = new Intent(context, CircleNewsActivity.class);
        intent.putExtra(AppConstant.INTENT_MESSSAGE_ID, bean.getMessageDesc());
        if (fromPush) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
