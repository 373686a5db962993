package com.garnedor.crm.knowledge.knowledge.support.exception;

/**
 * 描述异常的枚举父类，所有的业务异常枚举都要实现此类
 */
public interface AbstractBaseExceptionEnum {

    /**
     * 获取异常编码
     */
    Integer getCode();

    /**
     * 获取异常提示信息
     */
    String getMessage();
}
