/*
 * One user entry: a numeric user ID, a display name and the ID of the user's department, with
 * Lombok accessors.
 */
package com.garnedor.crm.knowledge.qualityThinkTank.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 用户列表项
 * </p>
 */
@Data
public class UserList implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * 部门ID
     */
    private Long deptId;
}
