package com.pritedor.teacher.picker;

import java.util.List;

/**
 * A city of the area tree, with its counties in "area".
 */
public class City {

    private String AREA_ID;
    private String AREA_NAME;
    private List<County> area;

    public String getAREA_ID() {
        return AREA_ID;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public List<County> getArea() {
        return area;
    }
}
