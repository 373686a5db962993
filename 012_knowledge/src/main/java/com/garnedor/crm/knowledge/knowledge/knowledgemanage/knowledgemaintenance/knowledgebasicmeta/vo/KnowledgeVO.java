/*
 * Carries the paging input for listing knowledge under one resource type. When the caller omits
 * them, page and pageSize keep their defaults of 1 and 10.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * <p>
 * 按资源类型分页查询知识的入参
 * </p>
 */
@Data
public class KnowledgeVO {

    @ApiModelProperty(value = "资源类型字典ID")
    private String dictId;

    @ApiModelProperty(value = "页码")
    private long page = 1;

    @ApiModelProperty(value = "每页条数")
    private long pageSize = 10;
}
