/*
 * Subset of the display-statistics fields describing one project entry, with name, department,
 * year and count all held as strings; Lombok supplies accessors.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.view.model.result;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 立项项目信息
 * </p>
 */
@Data
public class ProjectResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 项目名称
     */
    private String name;

    /**
     * 部门
     */
    private String department;

    /**
     * 年份
     */
    private String year;

    /**
     * 数量
     */
    private String num;
}
