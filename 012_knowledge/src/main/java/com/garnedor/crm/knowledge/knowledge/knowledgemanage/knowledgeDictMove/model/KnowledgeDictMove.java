/*
 * Maps the same CRM_KNOWLEDGE_DICT table as KnowledgeDict1 but exposes only the ID, parent, name
 * and sort columns that reordering and moving a dictionary node work with.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 资源类型字典的排序信息（上移、下移、转移）
 * </p>
 */
@Data
@TableName("CRM_KNOWLEDGE_DICT")
public class KnowledgeDictMove implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates a numeric ID on insert when dictId is null.
     */
    @ApiModelProperty(value = "字典ID")
    @TableId(value = "DICT_ID", type = IdType.ASSIGN_ID)
    private Long dictId;

    /**
     * Moving a node to another branch means changing this parent ID.
     */
    @ApiModelProperty(value = "父级ID")
    @TableField("PARENT_ID")
    private Long parentId;

    @ApiModelProperty(value = "名称")
    @TableField("NAME")
    private String name;

    /**
     * sort is a boxed Integer, so a row with no SORT value reads as null rather than 0.
     */
    @ApiModelProperty(value = "排序号")
    @TableField("SORT")
    private Integer sort;
}
