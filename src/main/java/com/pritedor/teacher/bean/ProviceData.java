package com.pritedor.teacher.bean;

import com.pritedor.teacher.picker.Province;

import java.util.List;

/**
 * Area tree parsed with Gson from res/raw/city.json: {"data":[Province...]}.
 */
public class ProviceData {

    private List<Province> data;

    public List<Province> getData() {
        return data;
    }
}
