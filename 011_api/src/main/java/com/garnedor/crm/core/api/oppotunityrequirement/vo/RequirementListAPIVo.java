package com.garnedor.crm.core.api.oppotunityrequirement.vo;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 商机需求列表
 */
@Data
public class RequirementListAPIVo {
    /**
     * 需求ID
     */
    private Long requirementId;

    /**
     * 商机ID
     */
    private Long opportunityId;

    /**
     * 需求模版ID
     */
    private Long templateId;

    /**
     * 需求模版名称
     */
    private String templateName;

    /**
     * 需求类型（1通用 2产品）
     */
    private String reqType;

    /**
     * 需求编号
     */
    private String reqRecordCode;

    /**
     * 产品ID
     */
    private Long productId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 已填写字段数量
     */
    private Integer filledFieldCount;

    /**
     * 字段总数
     */
    private Integer fieldCount;

    /**
     * 创建人
     */
    private String creatorName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 最后修改人
     */
    private String lastEditorName;

    /**
     * 最后修改时间
     */
    private LocalDateTime lastTime;
}
