/*
 * Builds a direct-call intent for a number. Sends an SMS through the default SmsManager, splitting
 * long text into parts that are sent one by one without sent or delivery callbacks.
 */
package com.pritedor.teacher.util;

import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;

import java.util.List;

public class SysIntentUtil {

    public static Intent makeCall(String phonenum) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phonenum));
        return intent;
    }

    public static void sendSms(String content, String sendNum) {
        SmsManager sms = SmsManager.getDefault();
        List<String> list = sms.divideMessage(content);
        for (String text : list) {
            sms.sendTextMessage(sendNum, null, text, null, null);
        }

    }


}
