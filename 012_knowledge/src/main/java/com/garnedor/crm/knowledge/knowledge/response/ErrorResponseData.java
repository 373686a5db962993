/*
 * Failure result: success is false, data is null, and code defaults to DEFAULT_ERROR_CODE (500)
 * unless one is given.
 */
package com.garnedor.crm.knowledge.knowledge.response;

/**
 * 失败的请求结果
 */
public class ErrorResponseData extends ResponseData {

    public ErrorResponseData(String message) {
        super(false, DEFAULT_ERROR_CODE, message, null);
    }

    public ErrorResponseData(Integer code, String message) {
        super(false, code, message, null);
    }
}
