/*
 * Stand-in for the maker's push/SMS SDK class of this name (not served by any registry): result codes of
 * a parameter check.
 */
package com.garnedor.push.model;

public enum CodeEnum {
    SUCCESS("0", "成功"),
    MISSING_PARAMETER("1", "缺少参数"),
    PARAMTER_PARSE_ERROR("2", "参数解析错误");

    private final String code;
    private final String msg;

    CodeEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
