/*
 * View callbacks signalling changeClassInfo success without data, or a failure message.
 */
package com.pritedor.teacher.mvp.v;

public interface ClassChangeInfoView {
    void changeClassInfo();
    void onFail(String msg);
}
