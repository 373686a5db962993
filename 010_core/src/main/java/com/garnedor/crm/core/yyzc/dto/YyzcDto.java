package com.garnedor.crm.core.yyzc.dto;

import lombok.Data;

/**
 * 运营支撑查询参数
 */
@Data
public class YyzcDto {

    /**
     * 运营支撑用户id
     */
    private String userId;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 商机id
     */
    private Long opportunityId;

}
