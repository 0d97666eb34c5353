/*
 * Holds circle data in plain mutable fields: String scalars, a list of inner HABITSLIST records, a
 * list of ClassDynamicBean items, and a notice kept twice, once typed as NoticeInfo1 and once as a
 * raw Map. Getters return the stored references and setters overwrite them, with no validation or
 * copying.
 */
package com.pritedor.teacher.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassListBean {

    private String CIRCLE_ROLE;
    private String CIRCLE_NO;
    private String CIRCLE_ID;
    private String CLASS_ID;
    private String CIRCLE_TYPE;
    private String CIRCLE_NAME;
    private String CIRCLE_BACKGROUND;

    private String CIRCLE_MEMBER_NUM;
    private String EVALUATION_READNUM;

    /**
     * This typed notice and the NOTICEINFO map below are separate fields. Setting one does not
     * fill or update the other, so readers must use whichever was populated.
     */
    private NoticeInfo1 noticeInfo;

    /**
     * The element type is the inner class HABITSLIST declared below. The field shares its name,
     * which Java allows because fields and types live in separate namespaces.
     */
    private List<HABITSLIST> HABITSLIST;

    private List<ClassDynamicBean> DEVELOPLIST;
    /**
     * A raw Map with no key or value types, so every lookup returns Object and needs a cast. A
     * wrong cast fails at run time with ClassCastException.
     */
    private Map NOTICEINFO;

    public Map getNOTICEINFO() {
        return NOTICEINFO;
    }

    public void setNOTICEINFO(Map NOTICEINFO) {
        this.NOTICEINFO = NOTICEINFO;
    }

    public NoticeInfo1 getNoticeInfo() {
        return noticeInfo;
    }

    public void setNoticeInfo(NoticeInfo1 noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public List<HABITSLIST> getHABITSLIST() {
        return HABITSLIST;
    }

    public void setHABITSLIST(List<HABITSLIST> HABITSLIST) {
        this.HABITSLIST = HABITSLIST;
    }

    public String getCIRCLE_ROLE() {
        return CIRCLE_ROLE;
    }

    public void setCIRCLE_ROLE(String CIRCLE_ROLE) {
        this.CIRCLE_ROLE = CIRCLE_ROLE;
    }

    public String getCIRCLE_NO() {
        return CIRCLE_NO;
    }

    public void setCIRCLE_NO(String CIRCLE_NO) {
        this.CIRCLE_NO = CIRCLE_NO;
    }

    public String getCIRCLE_ID() {
        return CIRCLE_ID;
    }

    public void setCIRCLE_ID(String CIRCLE_ID) {
        this.CIRCLE_ID = CIRCLE_ID;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getCIRCLE_TYPE() {
        return CIRCLE_TYPE;
    }

    public void setCIRCLE_TYPE(String CIRCLE_TYPE) {
        this.CIRCLE_TYPE = CIRCLE_TYPE;
    }

    public String getCIRCLE_NAME() {
        return CIRCLE_NAME;
    }

    public void setCIRCLE_NAME(String CIRCLE_NAME) {
        this.CIRCLE_NAME = CIRCLE_NAME;
    }

    public String getCIRCLE_BACKGROUND() {
        return CIRCLE_BACKGROUND;
    }

    public void setCIRCLE_BACKGROUND(String CIRCLE_BACKGROUND) {
        this.CIRCLE_BACKGROUND = CIRCLE_BACKGROUND;
    }

    public List<ClassDynamicBean> getDEVELOPLIST() {
        return DEVELOPLIST;
    }

    public void setDEVELOPLIST(List<ClassDynamicBean> DEVELOPLIST) {
        this.DEVELOPLIST = DEVELOPLIST;
    }

    public String getCIRCLE_MEMBER_NUM() {
        return CIRCLE_MEMBER_NUM;
    }

    public void setCIRCLE_MEMBER_NUM(String CIRCLE_MEMBER_NUM) {
        this.CIRCLE_MEMBER_NUM = CIRCLE_MEMBER_NUM;
    }

    public String getEVALUATION_READNUM() {
        return EVALUATION_READNUM;
    }

    public void setEVALUATION_READNUM(String EVALUATION_READNUM) {
        this.EVALUATION_READNUM = EVALUATION_READNUM;
    }

    /**
     * A non-static inner class, unlike the static nested types of ClassIndexBean. Each instance
     * needs an enclosing ClassListBean and is created as outer.new HABITSLIST().
     */
    public class HABITSLIST {
        private String HABIT_ID;
        private String HABIT_NAME;
        private String HABIT_ICON;
        /**
         * Declared as ArrayList rather than List, so the setter argument must be an ArrayList. A
         * List from elsewhere has to be wrapped first, for example new ArrayList<>(list).
         */
        private ArrayList<String> HABIT_TIPS;

        public ArrayList<String> getHABIT_TIPS() {
            return HABIT_TIPS;
        }

        public void setHABIT_TIPS(ArrayList<String> HABIT_TIPS) {
            this.HABIT_TIPS = HABIT_TIPS;
        }

        public String getHABIT_ID() {
            return HABIT_ID;
        }

        public void setHABIT_ID(String HABIT_ID) {
            this.HABIT_ID = HABIT_ID;
        }

        public String getHABIT_NAME() {
            return HABIT_NAME;
        }

        public void setHABIT_NAME(String HABIT_NAME) {
            this.HABIT_NAME = HABIT_NAME;
        }

        public String getHABIT_ICON() {
            return HABIT_ICON;
        }

        public void setHABIT_ICON(String HABIT_ICON) {
            this.HABIT_ICON = HABIT_ICON;
        }
    }

    /**
     * Like HABITSLIST, this is non-static and so can only be created through an enclosing
     * ClassListBean. Its IS_READ flag is a String, as in ClassIndexBean.NOTICEINFOBean.
     */
    public class NoticeInfo {
        private String NOTICE_ID;
        private String NOTICE_CREATETIME;
        private String NOTICE_CONTENT;
        private String IS_READ;

        public String getIS_READ() {
            return IS_READ;
        }

        public void setIS_READ(String IS_READ) {
            this.IS_READ = IS_READ;
        }

        public String getNOTICE_ID() {
            return NOTICE_ID;
        }

        public void setNOTICE_ID(String NOTICE_ID) {
            this.NOTICE_ID = NOTICE_ID;
        }

        public String getNOTICE_CREATETIME() {
            return NOTICE_CREATETIME;
        }

        public void setNOTICE_CREATETIME(String NOTICE_CREATETIME) {
            this.NOTICE_CREATETIME = NOTICE_CREATETIME;
        }

        public String getNOTICE_CONTENT() {
            return NOTICE_CONTENT;
        }

        public void setNOTICE_CONTENT(String NOTICE_CONTENT) {
            this.NOTICE_CONTENT = NOTICE_CONTENT;
        }
    }
}
