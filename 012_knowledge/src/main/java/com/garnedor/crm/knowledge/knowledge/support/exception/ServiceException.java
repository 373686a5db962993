/*
 * Unchecked business exception carrying a result code with its message. The message is also passed
 * to RuntimeException, so getMessage and getErrorMessage return the same text.
 */
package com.garnedor.crm.knowledge.knowledge.support.exception;

/**
 * 业务异常：带返回码与提示
 */
public class ServiceException extends RuntimeException {

    private final Integer code;

    private final String errorMessage;

    public ServiceException(Integer code, String errorMessage) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public Integer getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
