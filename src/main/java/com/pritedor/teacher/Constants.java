/*
 * Holds the server base URL, third-party app ids and a flag, plus a helper that turns an address's
 * province, city and area ids into one display name using a region tree.
 */
package com.pritedor.teacher;

import com.pritedor.teacher.bean.AddressInfoBean;
import com.pritedor.teacher.bean.ProviceData;
import com.pritedor.teacher.picker.City;
import com.pritedor.teacher.picker.County;
import com.pritedor.teacher.picker.Province;

public class Constants {

    //线上地址
    public final static String url = "http://www.habit-school.example/";

    public static boolean isRSA = true;

    public static String APP_ID = "YOUR_WECHAT_APP_ID"; // 微信 app id
    public static String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Concatenates names down the tree and stops at the first level that fails to match. A
     * matching province and city with an unknown area id yield the province and city names; an
     * unknown province id yields "". Only the first match at each level is used.
     */
    public static  String getString(AddressInfoBean bean,ProviceData p){

        for (Province province:p.getData()){
            if (province.getAREA_ID().equals(bean.getPROVINCE_ID())){
                String result =""+province.getAREA_NAME();
                for (City city:province.getCities()){
                    if (city.getAREA_ID().equals(bean.getCITY_ID())){
                        result+=city.getAREA_NAME();
                        for (County county:city.getArea()){
                            if (county.getAREA_ID().equals(bean.getAREA_ID())){
                                return result+county.getAREA_NAME()+"";
                            }
                        }
                        return result;
                    }
                }
                return result;
            }

        }
        return "";
    }

}
