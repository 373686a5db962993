package com.garnedor.crm.core.common.vo;

import lombok.Data;

/**
 * 人员及所属部门
 */
@Data
public class PersonWithDepInfo {

    /**
     * 人员id
     */
    private Long userId;

    /**
     * 人员名称
     */
    private String userName;

    /**
     * 部门id
     */
    private Long departmentId;

    /**
     * 部门名称
     */
    private String departmentName;

    /**
     * 上级部门id
     */
    private Long parentId;

    /**
     * 上级部门名称
     */
    private String parentName;

}
