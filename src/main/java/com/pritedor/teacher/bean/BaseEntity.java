package com.pritedor.teacher.bean;

/**
 * Envelope of every server answer: {"code":"1","msg":"...","data":...,"integral":"..."}.
 * code "1" is success and "99" an error whose text is in msg. integral is the number of points
 * the call earned, empty when none.
 */
public class BaseEntity<T> {

    private String code;
    private String msg;
    private T data;
    private String integral;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getIntegral() {
        return integral;
    }
}
