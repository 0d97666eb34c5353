/*
 * Retrofit service interface whose methods each POST form-encoded fields to index.php, with the m
 * and a query values choosing the server action. Each returns a Call whose body is a BaseEntity
 * envelope around the typed payload. The relative paths resolve against whatever base URL the
 * Retrofit instance is built with.
 */
package com.pritedor.teacher.net;

import com.pritedor.teacher.bean.BaseEntity;
import com.pritedor.teacher.bean.DianPingBean;
import com.pritedor.teacher.bean.EverydayHabitFinshPercentBean;
import com.pritedor.teacher.bean.SearchClassInfo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ManagerApi {
    /**
     * Retrofit rejects a null key or value in a FieldMap when the request is built.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Student&a=searchClass")
    Call<BaseEntity<SearchClassInfo>> searchClass(@FieldMap Map<String, String> parameters);

    @FormUrlEncoded
    @POST("/index.php?m=NewTeacher&a=newTeacherJoinClass")
    Call<BaseEntity<Object>> newTeacherJoinClass(@FieldMap Map<String, String> parameters);

    /**
     * Map values are Object here, so Retrofit sends each one through its string conversion as the
     * field text.
     */
    @FormUrlEncoded
    @POST("/index.php?m=Manage&a=completionRate")
    Call<BaseEntity<List<EverydayHabitFinshPercentBean>>> completionRate(@FieldMap Map<String, Object> parameters);

    @FormUrlEncoded
    @POST("/index.php?m=Manage&a=evaluationDesc")
    Call<BaseEntity<DianPingBean>> evaluationDesc(@FieldMap Map<String, Object> parameters);
}
