// Stand-in for the unserved library QQ SDK (com.tencent.tauth): only the members this app calls.
package com.tencent.tauth;

/**
 * Why a QQ / QZone share failed.
 */
public class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
