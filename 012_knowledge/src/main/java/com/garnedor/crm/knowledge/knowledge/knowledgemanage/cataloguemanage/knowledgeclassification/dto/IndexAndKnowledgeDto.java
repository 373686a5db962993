/*
 * Carries the request for one page of a folder listing: a MyBatis-Plus Page typed to
 * IndexAndKnowledgeVo, the folder ID whose children are listed, and a name keyword to narrow the
 * rows.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.dto;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.cataloguemanage.knowledgeclassification.vo.IndexAndKnowledgeVo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * <p>
 * 索引与目录文件 分页查询条件
 * </p>
 */
@Data
public class IndexAndKnowledgeDto {

    @ApiModelProperty(value = "分页")
    private Page<IndexAndKnowledgeVo> page;

    @ApiModelProperty(value = "所属目录ID")
    private String parentId;

    @ApiModelProperty(value = "名称关键字")
    private String name;
}
