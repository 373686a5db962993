/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the answer every controller returns: a code, a message, a success flag and the data.
 */
package com.garnedor.hussar.platform.core.base.apiresult;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
public class ApiResponse<T> implements Serializable {
    public static final int SUCCESS_CODE = 10000;
    public static final int FAIL_CODE = 10001;

    private int code;
    private boolean success;
    private String msg;
    private T data;

    public ApiResponse(int code, boolean success, String msg, T data) {
        this.code = code;
        this.success = success;
        this.msg = msg;
        this.data = data;
    }

    public static <T> ApiResponse<T> success() {
        return new ApiResponse<>(SUCCESS_CODE, true, "请求成功", null);
    }

    public static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(SUCCESS_CODE, true, "请求成功", data);
    }

    public static <T> ApiResponse<T> success(T data, String msg) {
        return new ApiResponse<>(SUCCESS_CODE, true, msg, data);
    }

    public static <T> ApiResponse<T> success(String msg, T data) {
        return new ApiResponse<>(SUCCESS_CODE, true, msg, data);
    }

    public static <T> ApiResponse<T> success(String msg) {
        return new ApiResponse<>(SUCCESS_CODE, true, msg, null);
    }

    @SuppressWarnings("unchecked")
    public static <T> ApiResponse<T> success(String data, String msg) {
        return new ApiResponse<>(SUCCESS_CODE, true, msg, (T) data);
    }

    public static <T> ApiResponse<T> success(int code, T data, String msg) {
        return new ApiResponse<>(code, true, msg, data);
    }

    public static <T> ApiResponse<T> fail(String msg) {
        return new ApiResponse<>(FAIL_CODE, false, msg, null);
    }

    public static <T> ApiResponse<T> fail(T data, String msg) {
        return new ApiResponse<>(FAIL_CODE, false, msg, data);
    }

    public static <T> ApiResponse<T> fail(int code, String msg) {
        return new ApiResponse<>(code, false, msg, null);
    }

    public static <T> ApiResponse<T> status(boolean status) {
        return status ? success() : fail("请求失败");
    }
}
