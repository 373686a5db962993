package com.garnedor.crm.core.jxdIM.dto;

import java.util.List;

import lombok.Data;

/**
 * 业务类型及业务id集合
 */
@Data
public class BusinessTypeAndIds {

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 业务id集合
     */
    private List<Long> businessIdList;

}
