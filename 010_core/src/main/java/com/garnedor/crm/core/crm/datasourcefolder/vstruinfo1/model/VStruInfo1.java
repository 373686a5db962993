/*
 * Maps rows of the V_STRU_INFO view, where each entry is a node in an organisation tree. parentId
 * points to the parent's struId, struLevel and struFid hold depth and path, and struOrder and
 * globalOrder give sibling and whole-tree sort keys. The organ fields describe the entity the node
 * stands for, and struType tells its kind.
 */
package com.garnedor.crm.core.crm.datasourcefolder.vstruinfo1.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import lombok.Data;
import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 组织机构信息(视图)
 * </p>
 */
@Alias("crm.datasourcefolder.vstruinfo1.VStruInfo1")
@Data
@TableName("V_STRU_INFO")
public class VStruInfo1 implements Serializable {

    /**
     * Fixed at 1 so serialized instances stay readable after recompiling with compatible field
     * changes. struId, not organId, is the table key, so one organ can appear under several nodes
     * only with distinct struId values.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 组织结构id
     */
    @TableId(value = "STRU_ID", type = IdType.ASSIGN_ID)
    @ApiModelProperty("组织结构id")
    private Long struId;

    /**
     * 组织id
     */
    @TableField("ORGAN_ID")
    @ApiModelProperty("组织id")
    private Long organId;

    /**
     * 组织编码
     */
    @TableField("ORGAN_CODE")
    @ApiModelProperty("组织编码")
    private String organCode;

    /**
     * 组织名称
     */
    @TableField("ORGAN_NAME")
    @ApiModelProperty("组织名称")
    private String organName;

    /**
     * 组织简称
     */
    @TableField("ORGAN_ALIAS")
    @ApiModelProperty("组织简称")
    private String organAlias;

    /**
     * 上级id
     */
    @TableField("PARENT_ID")
    @ApiModelProperty("上级id")
    private Long parentId;

    /**
     * 类型 1-单位，2-部门，9-人员
     */
    @TableField("STRU_TYPE")
    @ApiModelProperty("类型 1-单位，2-部门，9-人员")
    private String struType;

    /**
     * 层级
     */
    @TableField("STRU_LEVEL")
    @ApiModelProperty("层级")
    private Integer struLevel;

    /**
     * 层级路径
     */
    @TableField("STRU_FID")
    @ApiModelProperty("层级路径")
    private String struFid;

    /**
     * 排序
     */
    @TableField("STRU_ORDER")
    @ApiModelProperty("排序")
    private Integer struOrder;

    /**
     * 全局排序
     */
    @TableField("GLOBAL_ORDER")
    @ApiModelProperty("全局排序")
    private Long globalOrder;
}
