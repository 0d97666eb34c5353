/*
 * Data holder for one evaluation record whose fields are public and read or written directly;
 * isExp is the only top-level private field and is reached through accessors. Nested types give
 * the element shapes of its lists, and two of them, DPReturn and DPHF, carry their own private
 * isExp flag. Only DianPingBean, TuiJian and XiGuan implement Serializable.
 */
package com.pritedor.teacher.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DianPingBean implements Serializable {
    public String HABIT_EVALUATION_ID;// 点评Id
    public String EVALUATION_TITLE;//点评标题
    public String EVALUATION_CONTENT;//点评内容
    public List<String> EVALUATION_URL;//点评图片
    public String EVALUATION_URL_TYPE;//点评图片类型 0图片 1视频
    public String EVALUATION_URL_VIDEOTYPE;//点评视频类型 0本地 1网络
    public List<String> STUDENT_LIST;//@点评学生
    public String SIGN;//点评状态 0 我发布的 1 别人@我的
    public String TEACHER_NAME;//点评老师姓名
    public String EVALUATION_VALUE;//点评状态 0 待点评 1 优秀 2 良好 3 一般
    public String IS_PUNISH;//0无责罚 1有责罚
    public List<LIKE_LISTBean> LIKE_LIST;//点赞列表
    public String IS_LIKE;//是否点赞
    public String LIKE_NUM;//点赞数量
    public String EVALUATION_COMMENT_STATUS;
    public String EVALUATION_TIME;
    public String IS_COMMENT;
    public String EVALUATION_COMMENT_NUM;
    public List<FLOWER_LISTBean> FLOWER_LIST;//送花列表
    public String IS_FLOWER;//是否送花
    public String FLOWER_NUM;//送花数量
    public List<COMMENTLISTBean> COMMENT_LIST;//批语
    public ArrayList<String> FILESURL;//点评图片
    public String COMMENT_NAME;//批语发布人
    public String COMMENT_NUM;//我的批语
    public List<TuiJian> FIND_LIST;//推荐列表
    /**
     * The only int among the top-level fields: it reads 0 when never assigned, while the String
     * counts stay null.
     */
    public int RETURN_NUM;//回复数目
    public String SHOWTIME;
    public List<XiGuan> LIST;//习惯列表
    public String USER_ID;
    public String USER_NICKNAME;
    public String HABIT_NAME;//习惯名称
    public String[] STUDENT_NAME;
    public String IS_RETURN;
    public String USER_HEADPHOTO;
    public String TYPE;

    /**
     * Starts true, unlike COMMENTLISTBean.isExp and TEACHERRETURNBean.isExp, which start false as
     * uninitialised booleans.
     */
    private boolean isExp = true;

    public boolean isExp() {
        return isExp;
    }

    public void setExp(boolean exp) {
        isExp = exp;
    }

    public static class LIKE_LISTBean {
        public String USER_HEADPHOTO;
    }

    public static class FLOWER_LISTBean {
        public String EVALUATION_FLOWER_NUM;
        public String USER_NICKNAME;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing DianPingBean, and each
     * object keeps a hidden reference to it. The same holds for XiGuan, DPReturn and DPHF.
     */
    public class TuiJian implements Serializable {
        public String FIND_ID;
        public String FIND_PIC;
        public String FIND_TITLE;
    }

    public class XiGuan implements Serializable {
        public String HABIT_ID;
        public String HABIT_NAME;
        public String HABIT_ICON;
        public String SCHOOL_STATUS;
        public String FAMILY_STATUS;
    }

    public static class COMMENTLISTBean {
        public String USER_HEADPHOTO;
        public String EVALUATION_SOURCE;
        public String USER_GRADE;

        public String EVALUATION_COMMENT_ID;
        public String EVALUATION_COMMENT_TIME;

        public String EVALUATION_COMMENT_CONTENT;
        public String USER_NICKNAME;

        /**
         * Public and settable through setExp, with no matching getter, so readers use the field
         * directly.
         */
        public boolean isExp;

        public void setExp(boolean exp) {
            isExp = exp;
        }

        public List<DPReturn> RETURN;
        public List<TEACHERRETURNBean> TEACHER_RETURN;

        public static class TEACHERRETURNBean {
            public String EVALUATION_COMMENT_ID;
            public String USER_NICKNAME;
            public String EVALUATION_COMMENT_TIME;
            public String EVALUATION_COMMENT_CONTENT;
            public boolean isExp;
        }
    }

    /**
     * Element type of both COMMENTLISTBean.RETURN and DPHF.RETURN; its isExp is private and starts
     * true.
     */
    public class DPReturn {
        public String USER_NICKNAME;
        public String EVALUATION_COMMENT_TIME;
        private boolean isExp = true;
        public String EVALUATION_COMMENT_CONTENT;

        public boolean isExp() {
            return isExp;
        }

        public void setExp(boolean exp) {
            isExp = exp;
        }
    }

    /**
     * Has the same fields as DPReturn plus its own RETURN list of DPReturn, so DPReturn entries
     * nest one level beneath it.
     */
    public class DPHF {
        public String USER_NICKNAME;
        public String EVALUATION_COMMENT_TIME;
        private boolean isExp = true;
        public String EVALUATION_COMMENT_CONTENT;
        public List<DPReturn> RETURN;

        public boolean isExp() {
            return isExp;
        }

        public void setExp(boolean exp) {
            isExp = exp;
        }
    }
}
