/*
 * Wrapper for one list of ParentBack items under EVALUATION_COMMENT; null until set, and the
 * getter returns the stored list itself.
 */
package com.pritedor.teacher.bean;

import java.util.List;

public class DpXqBean {

    private List<ParentBack> EVALUATION_COMMENT;

    public List<ParentBack> getEVALUATION_COMMENT() {
        return EVALUATION_COMMENT;
    }

    public void setEVALUATION_COMMENT(List<ParentBack> EVALUATION_COMMENT) {
        this.EVALUATION_COMMENT = EVALUATION_COMMENT;
    }

}
