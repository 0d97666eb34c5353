/*
 * Shows short toasts in the center of the screen through one shared Toast. It is created with its
 * context and gravity on the first call and reused afterwards with new text.
 */
package com.pritedor.teacher.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtil{
    private static Toast centerToast;

    public static void showToast(Context context,String s){
        ToastUtil.show(context,s);
    }

    public static void show(Context context,String s){
        // 0 is Toast.LENGTH_SHORT.
        int duration = 0;
        if(centerToast == null){
            centerToast = Toast.makeText(context,s,duration);
            centerToast.setGravity(Gravity.CENTER,0,0);
        }
        centerToast.setText(s);
        centerToast.show();
    }
}
