/*
 * Maps one row of the V_TREE_CHARGE view to a MyBatis-Plus entity: a node of the charge-person
 * tree, which can be a unit, a department or a person. Each node points upward through parentId to
 * another node's struId. struLevel and struOrder place it in the tree, and userId is set on person
 * nodes. struType ("1", "2", "9") and isLeaf are strings, so they must be compared as text. Lombok
 * @Data generates the accessors, equals, hashCode and toString, and the @Alias gives MyBatis an
 * alias distinct from the second class over the same view.
 */
package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.vtreecharge1.model;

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
 * 负责人树(视图)
 * </p>
 */
@Alias("crm.datasourcefolder.xiansuogonghai.vtreecharge1.VTreeCharge1")
@Data
@TableName("V_TREE_CHARGE")
public class VTreeCharge1 implements Serializable {

    /**
     * Fixed serial version for Java serialization. It never changes by itself, so a field change
     * that alters the stored form needs a new value; otherwise older serialized copies are read
     * into the changed shape instead of being rejected.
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
     * 上级id
     */
    @TableField("PARENT_ID")
    @ApiModelProperty("上级id")
    private Long parentId;

    /**
     * 名称(负责人或部门)
     */
    @TableField("ORGAN_ALIAS")
    @ApiModelProperty("名称(负责人或部门)")
    private String organAlias;

    /**
     * 组织名称
     */
    @TableField("ORGAN_NAME")
    @ApiModelProperty("组织名称")
    private String organName;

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
     * 排序
     */
    @TableField("STRU_ORDER")
    @ApiModelProperty("排序")
    private Integer struOrder;

    /**
     * 岗位
     */
    @TableField("STAFF_POSITION")
    @ApiModelProperty("岗位")
    private String staffPosition;

    /**
     * 岗位排序
     */
    @TableField("POSITION_ORDER")
    @ApiModelProperty("岗位排序")
    private Integer positionOrder;

    /**
     * 用户id(人员节点)
     */
    @TableField("USER_ID")
    @ApiModelProperty("用户id(人员节点)")
    private Long userId;

    /**
     * 是否叶子节点
     */
    @TableField("IS_LEAF")
    @ApiModelProperty("是否叶子节点")
    private String isLeaf;
}
