/*
 * View callbacks delivering a list of ClassIndexBean.DEVELOPLISTBean items, or a failure message.
 */
package com.pritedor.teacher.mvp.v;

import com.pritedor.teacher.bean.ClassIndexBean;

import java.util.List;

public interface MyDynamicView {
    void onGetMyDynamic(List<ClassIndexBean.DEVELOPLISTBean> dynamicList);
    void onFail(String msg);
}
