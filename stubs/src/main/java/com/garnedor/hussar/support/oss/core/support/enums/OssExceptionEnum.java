/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the errors of
 * the file service, with code and message.
 */
package com.garnedor.hussar.support.oss.core.support.enums;

public enum OssExceptionEnum {
    FILE_NOT_EMPTY(10001, "文件不能为空"),
    FILE_ID_NOT_EMPTY(10002, "文件ID不能为空"),
    FILE_UPLOAD_ERROR(10003, "文件上传失败"),
    FILE_SERVER_ERROR(10004, "文件服务异常");

    private final Integer exceptionCode;
    private final String message;

    OssExceptionEnum(Integer exceptionCode, String message) {
        this.exceptionCode = exceptionCode;
        this.message = message;
    }

    public Integer getExceptionCode() {
        return exceptionCode;
    }

    public String getMessage() {
        return message;
    }
}
