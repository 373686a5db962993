/*
 * Builds success responses from the parent ResponseData by passing true, defaulting the code to
 * DEFAULT_SUCCESS_CODE and the message to 请求成功 unless the three-argument form supplies both.
 */
package com.garnedor.crm.knowledge.knowledge.response;

/**
 * @ClassName SuccessResponseData
 * @Description 成功响应
 */
public class SuccessResponseData extends ResponseData {

    public SuccessResponseData() {
        super(true, DEFAULT_SUCCESS_CODE, "请求成功", null);
    }

    public SuccessResponseData(Object object) {
        super(true, DEFAULT_SUCCESS_CODE, "请求成功", object);
    }

    public SuccessResponseData(Integer code, String msg, Object object) {
        super(true, code, msg, object);
    }
}
