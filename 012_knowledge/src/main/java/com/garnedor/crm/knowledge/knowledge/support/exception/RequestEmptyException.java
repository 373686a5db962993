/*
 * ServiceException fixed to code 400, with a default or caller-given message, that records no
 * stack trace.
 */
package com.garnedor.crm.knowledge.knowledge.support.exception;

/**
 * 请求数据不完整或为空异常
 */
public class RequestEmptyException extends ServiceException {

    public RequestEmptyException() {
        super(400, "请求数据不完整或格式错误！");
    }

    public RequestEmptyException(String errorMessage) {
        super(400, errorMessage);
    }

    /**
     * 此处进行重写，不打印堆栈信息，返回错误信息即可。
     */
    @Override
    public synchronized Throwable fillInStackTrace() {
        // Not calling super.fillInStackTrace means no call stack is recorded.
        return null;
    }
}
