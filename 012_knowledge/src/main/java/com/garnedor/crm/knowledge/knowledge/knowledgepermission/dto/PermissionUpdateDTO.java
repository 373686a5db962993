/*
 * Carries the visibility fields of one search document by docId, under the same names as the
 * permission fields of EsParam.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgepermission.dto;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 检索文档的权限更新：文档ID与可见的用户、部门、角色
 * </p>
 */
@Data
public class PermissionUpdateDTO {

    private String docId;

    private List<Long> permissionUserIds;

    private List<Long> permissionDeptIds;

    private List<Long> permissionRoleIds;

    private String permissionAll;
}
