/*
 * View callbacks signalling onPariseUser success without data, or a failure message.
 */
package com.pritedor.teacher.mvp.v;

public interface PariseUserView {
    void onPariseUser();
    void onFail(String msg);
}
