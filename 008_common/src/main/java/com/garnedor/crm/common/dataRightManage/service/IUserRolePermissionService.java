package com.garnedor.crm.common.dataRightManage.service;

/**
 * 用户角色服务
 *
 */
public interface IUserRolePermissionService {
}
