/*
 * Holds one flag that starts false until setShowMes changes it.
 */
package com.pritedor.teacher.bean;

public class MainInfoBean {
    //是否显示消息
    private boolean showMes = false;

    public boolean isShowMes() {
        return showMes;
    }

    public void setShowMes(boolean showMes) {
        this.showMes = showMes;
    }
}
