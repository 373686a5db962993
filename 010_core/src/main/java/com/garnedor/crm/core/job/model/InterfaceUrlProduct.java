package com.garnedor.crm.core.job.model;

import lombok.Data;

/**
 * 识微互动接口地址与产品对应关系
 */
@Data
public class InterfaceUrlProduct {

    /**
     * 接口地址
     */
    private String interfaceUrl;

    /**
     * 产品id
     */
    private Long productId;

    /**
     * 产品简称
     */
    private String shortName;

}
