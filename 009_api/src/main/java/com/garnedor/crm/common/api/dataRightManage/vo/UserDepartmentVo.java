/*
 * One user with the departments they belong to, as separate lists of department ids and names.
 */
package com.garnedor.crm.common.api.dataRightManage.vo;

import lombok.Data;

import java.util.List;

/**
 * 用户及其所在部门
 */
@Data
public class UserDepartmentVo {
    private Long userId;

    private String userName;

    private List<Long> departmentIdList;

    private List<String> departmentNameList;
}
