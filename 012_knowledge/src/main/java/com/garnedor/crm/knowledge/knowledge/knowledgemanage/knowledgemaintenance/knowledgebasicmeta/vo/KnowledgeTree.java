/*
 * Describes a flat tree node. The hierarchy is rebuilt by matching each node's parentId to another
 * node's id, and nodeType separates dictionary nodes from knowledge nodes.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * <p>
 * 知识目录树节点：资源类型字典节点及其下的知识
 * </p>
 */
@Data
public class KnowledgeTree {

    @ApiModelProperty(value = "节点ID")
    private String id;

    @ApiModelProperty(value = "父节点ID")
    private String parentId;

    @ApiModelProperty(value = "节点名称")
    private String name;

    @ApiModelProperty(value = "节点类型 dict字典 knowledge知识")
    private String nodeType;
}
