/*
 * Spring service that answers data permission requests for the contact module. Each method
 * forwards to IDataRightBoService and always passes ContactConstant.DATA_RIGHT_MODULE as the
 * module key. It keeps no state of its own. The three methods differ only in whose permissions are
 * resolved: a given SecurityUser, the current user, or a user id.
 */
package com.garnedor.crm.core.contact.external.service.impl;

import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.contact.service.IContactDataRightModuleService;
import com.garnedor.crm.core.contact.constant.ContactConstant;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ContactDataRightModuleServiceImpl implements IContactDataRightModuleService {

    @Resource
    private IDataRightBoService dataRightBoService;

    @Override
    public PermissionDto getUserRolePermission(SecurityUser user) {
        return dataRightBoService.getUserRolePermission(ContactConstant.DATA_RIGHT_MODULE, user);
    }

    @Override
    public PermissionDto getCurrentUserRolePermissions() {
        // This call passes no user, so dataRightBoService decides which user counts as current.
        return dataRightBoService.getCurrentUserRolePermissions(ContactConstant.DATA_RIGHT_MODULE);
    }

    @Override
    public PermissionDto getUserRolePermissionsByUserId(Long userId) {
        // userId is forwarded unchanged, so a null id is handled by the delegate.
        return dataRightBoService.getUserRolePermissionsByUserId(ContactConstant.DATA_RIGHT_MODULE,userId);
    }
}
