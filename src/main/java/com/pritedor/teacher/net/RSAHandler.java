/*
 * Prepares request parameter maps. Each method adds USER_ID when it is set, and when
 * Constants.isRSA is on it adds TIMESTAMP, serializes the map and returns a new map whose only
 * entry, DUOWEI, holds the RSAUtils.encryptData result of those bytes. With isRSA off, the map
 * comes back with only USER_ID added. The two overloads that take a map write into the caller's
 * map; handle() starts from an empty one.
 */
package com.pritedor.teacher.net;

import android.text.TextUtils;

import com.pritedor.teacher.AppConstant;
import com.pritedor.teacher.Constants;
import com.pritedor.teacher.hwpay.RSAUtils;
import com.pritedor.teacher.util.DateUtils;

import java.util.HashMap;
import java.util.Map;

/*
* RSA加密请求统一处理
* */
public class RSAHandler {

    /*
    * RSA加密处理
    * */
    public static Map handleRSA(Map parameters) {
        // Skipped when USER_ID is null or empty, so the key is then absent from the request.
        if (!TextUtils.isEmpty(AppConstant.USER_ID)) {
            parameters.put("USER_ID", AppConstant.USER_ID);
        }

        if (Constants.isRSA) {
            // Put before serialization so USER_ID and TIMESTAMP end up inside the encrypted
            // payload.
            parameters.put("TIMESTAMP", "" + DateUtils.getTime());
            HashMap rsaParameters = new HashMap();
            // getBytes() without an argument uses the platform default charset.
            rsaParameters.put("DUOWEI", RSAUtils.encryptData(RSAUtils.getString(parameters).getBytes()));
            return rsaParameters;
        }
        return parameters;
    }


    /*
    * RSA加密处理
    * */
    public static Map<String, String> handle(Map parameters) {
        if (!TextUtils.isEmpty(AppConstant.USER_ID)) {
            parameters.put("USER_ID", AppConstant.USER_ID);
        }

        if (Constants.isRSA) {
            parameters.put("TIMESTAMP", "" + DateUtils.getTime());
            HashMap<String, String> rsaParameters = new HashMap();
            // Same steps as handleRSA, but serialized with getStringS and returned as a typed map.
            rsaParameters.put("DUOWEI", RSAUtils.encryptData(RSAUtils.getStringS(parameters).getBytes()));
            return rsaParameters;
        }
        return parameters;
    }

    /*
    * RSA加密处理
    * */
    public static HashMap<String, String> handle() {
        // A raw map, so either branch can return it as HashMap<String, String>.
        HashMap parameters = new HashMap();
        if (!TextUtils.isEmpty(AppConstant.USER_ID)) {
            parameters.put("USER_ID", AppConstant.USER_ID);
        }

        if (Constants.isRSA) {
            parameters.put("TIMESTAMP", "" + DateUtils.getTime());
            HashMap<String, String> rsaParameters = new HashMap();
            rsaParameters.put("DUOWEI", RSAUtils.encryptData(RSAUtils.getStringS(parameters).getBytes()));
            return rsaParameters;
        }
        return parameters;
    }
}
