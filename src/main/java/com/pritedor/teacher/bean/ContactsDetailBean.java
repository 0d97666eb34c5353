/*
 * Holds one detail record of four String fields and reports a list item type derived from TYPE
 * through its MyMultiItemEntity override.
 */
package com.pritedor.teacher.bean;

import android.text.TextUtils;

import com.pritedor.teacher.adapter.MyMultiItemEntity;

public class ContactsDetailBean implements MyMultiItemEntity {
    private String MCID;
    private String CONTENT;
    private String MCTIME;
    private String TYPE;

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getMCTIME() {
        return MCTIME;
    }

    public void setMCTIME(String MCTIME) {
        this.MCTIME = MCTIME;
    }

    public String getMCID() {
        return MCID;
    }

    public void setMCID(String MCID) {
        this.MCID = MCID;
    }

    /**
     * A null or empty TYPE maps to 0; otherwise the text is parsed, so "2" gives 2. Text such as
     * "a" or " 2" makes Integer.valueOf throw NumberFormatException.
     */
    @Override
    public int getItemType() {
        if (TextUtils.isEmpty(TYPE)) {
            return 0;
        } else {
            return Integer.valueOf(TYPE);
        }
    }
}
