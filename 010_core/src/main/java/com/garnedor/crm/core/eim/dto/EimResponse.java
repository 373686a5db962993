package com.garnedor.crm.core.eim.dto;

import lombok.Data;

/**
 * EIM接口响应
 */
@Data
public class EimResponse<T> {

    /**
     * 响应码
     */
    private String code;

    /**
     * 是否成功
     */
    private Boolean success;

    /**
     * 提示信息
     */
    private String message;

    /**
     * 数据
     */
    private T data;

}
