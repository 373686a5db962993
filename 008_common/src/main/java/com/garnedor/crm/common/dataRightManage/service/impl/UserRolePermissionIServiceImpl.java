/*
 * Implements the user role permission service with no methods of its own; it only holds the
 * divisions leader service, which Spring injects through @Resource.
 */
package com.garnedor.crm.common.dataRightManage.service.impl;

import com.garnedor.crm.common.dataRightManage.service.IDivisionsLeaderService;
import com.garnedor.crm.common.dataRightManage.service.IUserRolePermissionService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class UserRolePermissionIServiceImpl implements IUserRolePermissionService {


    @Resource
    public IDivisionsLeaderService divisionsLeaderService;

}
