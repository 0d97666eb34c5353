/*
 * Closes the whole app once it has stayed in the background for a while. onStop schedules a
 * delayed kill message when the top task no longer belongs to this package, and onResume cancels
 * it. Both use one shared main-thread Handler. If the message fires, the Handler calls
 * HabitApplication.closeAllActivity and then kills the process.
 */
package com.pritedor.teacher.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.pritedor.teacher.HabitApplication;

import java.util.List;

public class ActivityHelper {

    /**
     * 5*60*1000 = 300000 ms, which is five minutes before the kill.
     */
    private static long KAILL_DELAYMILLIS = 5*60*1000;//毫秒
    private static final int CODE_KILL_APP = 9001;
    public static Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CODE_KILL_APP){
                //关闭整个应用
                LogUtils.e("topActivity: app is killed");
                HabitApplication.closeAllActivity();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    };


    /**
     * 在onStop()中调用，若应用退到了后台则延时关闭应用
     */
    public static void onStop(AppCompatActivity appCompatActivity){
        ActivityManager systemService = (ActivityManager) appCompatActivity.getSystemService(appCompatActivity.ACTIVITY_SERVICE);
        if(systemService != null) {
            List<ActivityManager.RunningTaskInfo> runningTasks = systemService.getRunningTasks(1);

            if(runningTasks != null && runningTasks.size()>0) {
                //查看运行中的栈列表
                ComponentName topActivity = runningTasks.get(0).topActivity;
                String runningClassName = topActivity.getPackageName();

                //判断栈顶Activity是否属于本应用
                String nowClassName = appCompatActivity.getApplicationContext().getPackageName();
                if (!nowClassName.equals(runningClassName)){
                    // Any earlier pending kill is removed first. This keeps only one countdown
                    // running, and each move to the background restarts the full delay.
                    mHandler.removeMessages(CODE_KILL_APP);
                    mHandler.sendEmptyMessageDelayed(CODE_KILL_APP,KAILL_DELAYMILLIS);
                    LogUtils.e("topActivity prepare kill app");
                }else{
                    // The top activity still belongs to this package, so any pending kill is
                    // cancelled.
                    mHandler.removeMessages(CODE_KILL_APP);
                }
                LogUtils.e("topActivity:" + topActivity);
            }
        }
    }


    /**
     * 在onResume()中调用，应用回到前台时取消关闭
     */
    public static void onResume() {
        mHandler.removeMessages(CODE_KILL_APP);
        LogUtils.e("topActivity cancle kill app");

        StringBuilder sb = new StringBuilder();
        // This loop only logs the simple names of the tracked activities, each followed by "--".
        // It does not change the list.
        for (AppCompatActivity activity : HabitApplication.mActivitys) {
            sb.append(activity.getClass().getSimpleName()).append("--");
        }
        LogUtils.e("current activitys:"+sb.toString());
    }
}
