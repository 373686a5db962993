/*
 * Unchecked exception that carries a numeric code, 10001 unless a constructor or setter supplies
 * one, alongside a message, plus static guards that throw it when a condition holds or a value is
 * empty. Constructors taking a message store it both in Throwable and in a field, and getMessage
 * returns that field.
 */
package com.garnedor.crm.knowledge.knowledge.support.exception;

import org.springframework.util.ObjectUtils;

public class HussarException extends RuntimeException {

    private static final long serialVersionUID = -7369999214547220108L;

    /**
     * Throws only when isOk is true, so callers pass the failure condition, e.g.
     * throwBy(list.isEmpty(), "...").
     */
    public static void throwBy(boolean isOk, String s) {
        if (isOk) {
            throw new HussarException(s);
        }
    }

    public static void throwBy(boolean isOk, Integer code, String s) {
        if (isOk) {
            throw new HussarException(code, s);
        }
    }

    /**
     * ObjectUtils.isEmpty counts null, empty strings, arrays, collections, maps and empty Optional
     * as empty, so each of these throws.
     */
    public static void throwByNull(Object object, String errorMessage) {
        if (ObjectUtils.isEmpty(object)) {
            throw new HussarException(errorMessage);
        }
    }

    public static void throwByNull(Object object, Integer exceptionCode, String errorMessage) {
        if (ObjectUtils.isEmpty(object)) {
            throw new HussarException(exceptionCode, errorMessage);
        }
    }

    private Integer exceptionCode = 10001;

    private String message;

    public HussarException() {
    }

    public HussarException(Integer code, String message) {
        super(message);
        this.exceptionCode = code;
        this.message = message;
    }

    public HussarException(Integer code, String message, Throwable cause) {
        super(message, cause);
        this.exceptionCode = code;
        this.message = message;
    }

    public HussarException(Integer code) {
        super("操作失败");
        this.exceptionCode = code;
        this.message = "操作失败";
    }

    public HussarException(String message) {
        super(message);
        this.message = message;
    }

    public HussarException(String message, Throwable cause) {
        super(message, cause);
        this.message = message;
    }

    /**
     * The message field stays null here, so getMessage returns null rather than any text from the
     * cause.
     */
    public HussarException(Throwable cause) {
        super(cause);
    }

    public Integer getExceptionCode() {
        return this.exceptionCode;
    }

    public void setExceptionCode(Integer exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
