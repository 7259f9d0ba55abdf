package com.norsaza.driver.mvp.model.entity;

/**
 * The envelope of the newer endpoints: a code (200 when the call succeeded), a message for the
 * driver, and the payload.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
