// Stand-in for the unserved library QQ SDK (com.tencent.tauth): only the members this app calls.
package com.tencent.tauth;

/**
 * Told how a QQ / QZone share ended.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
