/*
 * Maps rows of CRM_CONSTRUCTION_MENU, one menu entry each, with its name, address, icon and sort
 * position. parentId holds the id of the entry above it, so the rows can be arranged as a tree.
 */
package com.garnedor.crm.core.common.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 系统建设菜单表
 */
@Data
@ApiModel("系统建设菜单")
@TableName("CRM_CONSTRUCTION_MENU")
public class ConstructionMenu implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus generates the id on insert when it is null (ASSIGN_ID). Jackson writes it to
     * JSON as a string because a 64-bit id can exceed the exact integer range of JavaScript
     * numbers.
     */
    @ApiModelProperty("菜单id")
    @JsonSerialize(using = ToStringSerializer.class)
    @TableId(value = "MENU_ID", type = IdType.ASSIGN_ID)
    private Long menuId;

    /**
     * Written as a string like menuId, so a parent id keeps full precision and has the same form
     * as the id it points to.
     */
    @ApiModelProperty("上级菜单id")
    @JsonSerialize(using = ToStringSerializer.class)
    @TableField("PARENT_ID")
    private Long parentId;

    @ApiModelProperty("菜单名称")
    @TableField("MENU_NAME")
    private String menuName;

    @ApiModelProperty("菜单地址")
    @TableField("MENU_URL")
    private String menuUrl;

    @ApiModelProperty("菜单图标")
    @TableField("MENU_ICON")
    private String menuIcon;

    /**
     * An Integer wrapper, so it is null when no position was set.
     */
    @ApiModelProperty("排序")
    @TableField("MENU_ORDER")
    private Integer menuOrder;
}
