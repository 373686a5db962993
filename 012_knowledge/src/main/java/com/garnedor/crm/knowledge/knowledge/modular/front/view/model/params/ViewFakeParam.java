/*
 * Input-side copy of the display-statistics fields without table mapping; year and num stay
 * strings, and parentid links a row to its parent statistic. Lombok generates accessors and
 * equality.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.view.model.params;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 展示统计数据参数
 * </p>
 */
@Data
public class ViewFakeParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String id;

    /**
     * 上级ID
     */
    private String parentid;

    /**
     * 统计项 top、project、resource、research、sequence、wd
     */
    private String viewType;

    /**
     * 部门
     */
    private String department;

    /**
     * 年份
     */
    private String year;

    /**
     * 名称
     */
    private String name;

    /**
     * 数量
     */
    private String num;
}
