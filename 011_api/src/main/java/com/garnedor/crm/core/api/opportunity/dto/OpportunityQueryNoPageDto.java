package com.garnedor.crm.core.api.opportunity.dto;

import lombok.Data;

import java.time.LocalDate;
import java.util.List;

/**
 * 商机查询条件（不分页）
 */
@Data
public class OpportunityQueryNoPageDto {
    /**
     * 查询关键字
     */
    private String searchKey;

    /**
     * 客户id
     */
    private Long customerId;

    /**
     * 客户id集合
     */
    private List<Long> customerIdList;

    /**
     * 产品id集合
     */
    private List<Long> productIdList;

    /**
     * 阶段id集合
     */
    private List<Long> stageIdList;

    /**
     * 创建日期起
     */
    private LocalDate createDateStart;

    /**
     * 创建日期止
     */
    private LocalDate createDateEnd;

    /**
     * 用户密级
     */
    private Integer userSecurityLevel;

    /**
     * 挂图作战视图
     */
    private String wallchartView;
}
