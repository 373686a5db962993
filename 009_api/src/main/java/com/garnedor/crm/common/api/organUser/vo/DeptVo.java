package com.garnedor.crm.common.api.organUser.vo;

import lombok.Data;

/**
 * 部门信息
 */
@Data
public class DeptVo {
    /**
     * 部门id
     */
    private Long deptId;

    /**
     * 部门名称
     */
    private String deptName;
}
