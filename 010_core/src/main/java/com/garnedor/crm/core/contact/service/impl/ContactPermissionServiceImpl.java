/*
 * Resolves the permission set for either the current user or a given user, and turns it into a
 * contact id list using ContactPermissionMapper. The method has three outcomes: null when the
 * permission set has neither department ids nor a user id, so no filter applies; the mapper's ids
 * when there are any; and a list holding only -1 when the mapper finds none.
 */
package com.garnedor.crm.core.contact.service.impl;

import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.contact.service.IContactDataRightModuleService;
import com.garnedor.crm.core.contact.dao.ContactPermissionMapper;
import com.garnedor.crm.core.contact.service.IContactPermissionService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ContactPermissionServiceImpl implements IContactPermissionService {

    @Resource
    private ContactPermissionMapper contactPermissionMapper;

    @Resource
    private IContactDataRightModuleService contactDataRightModuleService;

    @Override
    public List<Long> getContactIdListByPermission(Long userId) {
        PermissionDto permissionDto;
        // A null userId means the logged-in user, as the interface contract states.
        if (userId == null) {
            permissionDto = contactDataRightModuleService.getCurrentUserRolePermissions();
        } else {
            permissionDto = contactDataRightModuleService.getUserRolePermissionsByUserId(userId);
        }
        // 判断是否为空
        if (permissionDto.getPermissionDeptIds() == null && permissionDto.getPermissionUserId() == null) {
            return null;
        }
        List<Long> contactIdList = contactPermissionMapper.getContactIdList(permissionDto);

        // 无数据列表也需要处理
        if (CollectionUtil.isEmpty(contactIdList)) {
            contactIdList.add(-1L);
        }
        return contactIdList;
    }
}
