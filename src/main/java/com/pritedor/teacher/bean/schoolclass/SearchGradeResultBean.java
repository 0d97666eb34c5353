package com.pritedor.teacher.bean.schoolclass;

import java.util.List;

/**
 * One grade of Api.classInfos, with the names of its classes.
 */
public class SearchGradeResultBean {

    public String GRADE_ID;
    public String GRADE_NAME;
    public List<String> CLASS_LIST;
}
