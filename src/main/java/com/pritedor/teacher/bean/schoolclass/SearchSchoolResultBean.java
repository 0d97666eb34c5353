package com.pritedor.teacher.bean.schoolclass;

/**
 * Result of Api.checkSchoolCode: the school found for a school code.
 */
public class SearchSchoolResultBean {

    public String SCHOOL_ID;
    public String SCHOOL_NAME;
    public String USER_AREA;
}
