package com.garnedor.crm.core.api.oppotunityrequirement.vo;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 商机需求列表
 */
@Data
public class RequirementListAPIVo {
    /**
     * 需求id
     */
    private Long requirementId;

    /**
     * 商机id
     */
    private Long opportunityId;

    /**
     * 模板id
     */
    private Long templateId;

    /**
     * 需求编号
     */
    private String reqRecordCode;

    /**
     * 产品id
     */
    private Long productId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 已填字段数
     */
    private Integer filledFieldCount;

    /**
     * 创建人名称
     */
    private String creatorName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 最后修改人名称
     */
    private String lastEditorName;

    /**
     * 最后修改时间
     */
    private LocalDateTime lastTime;
}
