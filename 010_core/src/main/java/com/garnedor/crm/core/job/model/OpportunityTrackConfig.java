package com.garnedor.crm.core.job.model;

import lombok.Data;

/**
 * 商机跟进配置
 */
@Data
public class OpportunityTrackConfig {

    /**
     * 配置id
     */
    private Long configId;

    /**
     * 模块类型
     */
    private String businessType;

    /**
     * 跟进天数
     */
    private Integer trackDays;

    /**
     * 状态
     */
    private String state;

    /**
     * 删除标识
     */
    private String delFlag;

}
