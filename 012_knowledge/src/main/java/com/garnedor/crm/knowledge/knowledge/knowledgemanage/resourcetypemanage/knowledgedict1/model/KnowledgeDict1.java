/*
 * Maps the resource-type dictionary table CRM_KNOWLEDGE_DICT, whose rows form a tree through
 * PARENT_ID, each with a code, a name and a sort number. KnowledgeDictMove maps the same table
 * with fewer columns.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * <p>
 * 知识分类字典表(一级)
 * </p>
 */
@Data
@TableName("CRM_KNOWLEDGE_DICT")
public class KnowledgeDict1 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates a numeric ID on insert when dictId is null.
     */
    @ApiModelProperty(value = "知识分类字典Id")
    @TableId(value = "DICT_ID", type = IdType.ASSIGN_ID)
    private Long dictId;

    /**
     * A child points to its parent's DICT_ID here, and parentId is a Long of the same type.
     */
    @ApiModelProperty(value = "知识分类字典父ID")
    @TableField("PARENT_ID")
    private Long parentId;

    @ApiModelProperty(value = "知识分类字典Code(唯一标识)")
    @TableField("CODE")
    private String code;

    @ApiModelProperty(value = "知识分类字典名称")
    @TableField("NAME")
    private String name;

    /**
     * sort is a boxed Integer, so a row with no SORT value reads as null, not 0.
     */
    @ApiModelProperty(value = "排序号")
    @TableField("SORT")
    private Integer sort;
}
