package com.garnedor.crm.core.common.vo;

import lombok.Data;

/**
 * 部门用户树节点
 */
@Data
public class DeptUserTreeVo {

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * 部门id
     */
    private Long deptId;

    /**
     * 部门名称
     */
    private String deptName;

}
