package com.garnedor.crm.core.report.vo;

import lombok.Data;

/**
 * 周报跟进记录
 */
@Data
public class SaleRecordVo {

    /**
     * 商机/客户id
     */
    private Long typeId;

    /**
     * 商机/客户名称
     */
    private String typeName;

    /**
     * 阶段名称
     */
    private String stageName;

    /**
     * 商机金额（万）
     */
    private String opportunityAmount;

    /**
     * 跟进时间
     */
    private String createTime;

    /**
     * 跟进方式
     */
    private String recordType;

    /**
     * 跟进内容
     */
    private String recordContent;

    /**
     * 下次联系时间
     */
    private String nextTime;

}
