package com.pritedor.teacher.picker;

/**
 * A county (district) of the area tree.
 */
public class County {

    private String AREA_ID;
    private String AREA_NAME;

    public String getAREA_ID() {
        return AREA_ID;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }
}
