/*
 * Groups a user object, an address object and a list of JiangLi entries, each null until its
 * setter runs.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class LoginResponseBean {
    private UserInfoBean USER;
    private PCAIdBean ADDRESS;
    private List<JiangLi> AWARDLIST;

    public UserInfoBean getUSER() {
        return USER;
    }

    public void setUSER(UserInfoBean USER) {
        this.USER = USER;

    }

    public PCAIdBean getADDRESS() {
        return ADDRESS;
    }

    public List<JiangLi> getAWARDLIST() {
        return AWARDLIST;
    }


    public void setAWARDLIST(List<JiangLi> AWARDLIST) {
        this.AWARDLIST = AWARDLIST;
    }

    public void setADDRESS(PCAIdBean ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    /**
     * A non-static inner class with nine public String fields and no accessors, so creating one
     * needs an enclosing LoginResponseBean instance.
     */
    public class JiangLi {
        public String USER_AWARD_ID;
        public String AWARD_TITLE;
        public String AWARD_USER_NAME;
        public String AWARD_URL;
        public String AWARD_TYPE;
        public String USER_AWARD_TIME;
        public String STAR_NUM;
        public String HABIT_NAME;
        public String TIME_RANGE;
    }


}
