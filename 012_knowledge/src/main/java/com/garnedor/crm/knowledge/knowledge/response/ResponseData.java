/*
 * Common request result carrying a success flag, a code, a message and a payload, with static
 * factories that return the success or error subclass. Lombok supplies accessors, so the no-arg
 * constructor plus setters can also build one.
 */
package com.garnedor.crm.knowledge.knowledge.response;

import lombok.Data;

/**
 * 请求结果：是否成功、返回码、提示与数据
 */
@Data
public class ResponseData {

    public static final String DEFAULT_SUCCESS_MESSAGE = "请求成功";

    public static final String DEFAULT_ERROR_MESSAGE = "网络异常";

    public static final Integer DEFAULT_SUCCESS_CODE = 200;

    public static final Integer DEFAULT_ERROR_CODE = 500;

    private Boolean success;

    private Integer code;

    private String message;

    private Object data;

    public ResponseData() {
    }

    public ResponseData(Boolean success, Integer code, String message, Object data) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * Both success factories hand off entirely to SuccessResponseData's constructors.
     */
    public static SuccessResponseData success() {
        return new SuccessResponseData();
    }

    public static SuccessResponseData success(Object object) {
        return new SuccessResponseData(object);
    }

    /**
     * Error factories give success false and null data; when no code is passed, 500 is used.
     */
    public static ErrorResponseData error(String message) {
        return new ErrorResponseData(message);
    }

    public static ErrorResponseData error(Integer code, String message) {
        return new ErrorResponseData(code, message);
    }
}
