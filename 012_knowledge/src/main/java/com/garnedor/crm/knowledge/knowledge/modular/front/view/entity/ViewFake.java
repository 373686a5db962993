/*
 * MyBatis-Plus entity for display statistics in CRM_KNOWLEDGE_VIEW_FAKE. Each row names an item
 * under a statistic category, with its department, year and amount, and may point to a parent row
 * through parentid. Year and amount are stored as strings, so any arithmetic needs parsing first.
 * A null id gets a generated UUID on insert.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.view.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 展示统计数据
 * </p>
 */
@Data
@TableName("CRM_KNOWLEDGE_VIEW_FAKE")
public class ViewFake implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID", type = IdType.ASSIGN_UUID)
    private String id;

    /**
     * 上级ID
     */
    @TableField("PARENTID")
    private String parentid;

    /**
     * 统计项 top、project、resource、research、sequence、wd
     */
    @TableField("VIEW_TYPE")
    private String viewType;

    /**
     * 部门
     */
    @TableField("DEPARTMENT")
    private String department;

    /**
     * 年份
     */
    @TableField("YEAR")
    private String year;

    /**
     * 名称
     */
    @TableField("NAME")
    private String name;

    /**
     * 数量
     */
    @TableField("NUM")
    private String num;
}
