/*
 * Holds process-wide values shared by screens: mutable static fields for the signed-in user,
 * school and selected class, and fixed keys for intent extras, request and result codes, status
 * codes and the database name. The string fields start as empty strings, so readers get "" rather
 * than null until something assigns them, and all of them last only as long as the process.
 */
package com.pritedor.teacher;

import com.pritedor.teacher.bean.UserInfo201909;

public class AppConstant {
    //bugly appId
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    //我的信息
    public static UserInfo201909 userinfo;
    public static String USER_HEADPHOTO = "";
    public static String USER_NICKNAME = "";
    //当前账号id
    public static String USER_ID = "";
    //当前学校
    public static String SCHOOL_ID = "";
    //当前选中班级
    public static String CLASSID = "";

    public static String CIECLEID = "";

    /**
     * Four distinct string codes; compare them with equals rather than ==.
     */
    public static final String ACTIVITY_STATUS_BM = "1";
    public static final String ACTIVITY_STATUS_JXZ = "2";
    public static final String ACTIVITY_STATUS_YJS = "3";
    public static final String ACTIVITY_STATUS_WKS = "4";


    public static final int RIPE_SHOULD_DAY = 90;



    //数据库名字
    public static final String DB_NAME = "qingke.db";

    public static final String IMAGE_NAME_TAKE_PIC = "takePhoto.jpg";
    public static final String INTENT_REFRESH = "refresh";
    public static final String INTENT_CURRENT_HABIT = "current_habit";
    public static final String INTENT_SHOP_PROCUCTID = "shpo_productid";
    public static final String INTENT_QIANDAO_OK = "qiandao_chenggong";

    public static final String INTENT_FAMILYREWARDINFO = "family_reward_info";
    public static final String INTENT_FAXIAN_ID = "faxian_id";
    public static final String INTENT_DONGTAI_ID = "dongtaiid";
    public static final String INTENT_DONGTAI_USER_ID = "dongtaiuserid";
    public static final String INTENT_HABIT_ID = "habit_id";
    public static final String INTENT_HABIT_TIPS = "habit_tips";
    public static final String INTENT_MESSSAGE_ID = "message_id";
    public static final String INTENT_DONGTAI_HABIT_TAG = "habit_tag";
    public static final String INTENT_CIRCLE_ID = "circleid";


    /**
     * The three values differ, so a single result handler can tell album, crop and camera results
     * apart.
     */
    public static final int  REQUEST_CODE_ALBUM = 10000;
    public static final int  REQUEST_CODE_CROP = 10001;
    public static final int  REQUEST_CODE_CAMERA = 10002;


    public static final String DATA = "DATA";
    public static final String DATA_EXTRA1 = "DATA_EXTRA1";
    public static final String DATA_EXTRA2 = "DATA_EXTRA2";

    /**
     * Mutable and starts at 0; like the other non-final statics, it resets when the process
     * restarts.
     */
    public static long DOWNLOAD_ID = 0;


    /**
     * 100 and 101 are distinct, so a caller can tell the two login outcomes apart.
     */
    public static final int RESULT_CODE_LOGIN = 100;
    public static final int RESULT_CODE_LOGIN_FINISH = 101;
}
