/*
 * View callbacks delivering a list of DianPingBean, or a failure message.
 */
package com.pritedor.teacher.mvp.v;

import com.pritedor.teacher.bean.DianPingBean;

import java.util.List;

public interface DianPingView {
    void onGetDianPingList(List<DianPingBean> bean);
    void onFail(String msg);
}
