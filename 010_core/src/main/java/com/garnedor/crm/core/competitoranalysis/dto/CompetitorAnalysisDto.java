/*
 * Carries filter criteria for competitor analysis queries on top of QueryDto. Lombok generates
 * accessors, plus equals and hashCode that include the parent's fields, and null fields are left
 * out when the object is serialized to JSON.
 */
package com.garnedor.crm.core.competitoranalysis.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import com.garnedor.crm.core.utills.QueryDto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 竞争对手分析 Dto
 * </p>
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
@EqualsAndHashCode(callSuper = true)
public class CompetitorAnalysisDto extends QueryDto<CompetitorAnalysis> {
    private Long id;
    /**
     * 竞争对手基础信息表主键id
     */
    private String competitorId;
    /**
     * 增加一个接受的竞争对手id list 不存入数据库
     */
    private List<Long> competitorIdList;

    /**
     * 是否删除
     */
    private String delFlag;
    /**
     *商机id
     */
    private String opportunityId;
    /**
     * 主键id
     */
    private List<String> competitorAnalysisIds;



}
