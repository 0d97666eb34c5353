// Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask, not served): only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * A billing stand-in: no payment is ever made. Every payment answers unpaid, as the real SDK does
 * when the user leaves the cashier: resultStatus "6001".
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * The real SDK blocks until the cashier closes, so it is called off the main thread.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
