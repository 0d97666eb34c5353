/*
 * View callbacks delivering a ClassAlbmResponseBean on success, or a failure message.
 */
package com.pritedor.teacher.mvp.v;

import com.pritedor.teacher.bean.ClassAlbmResponseBean;

public interface ClassAlbmView {
    void onGetClassAlbm(ClassAlbmResponseBean classAlbmBean);
    void onFail(String msg);
}
