/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the roles that
 * hold a resource (button), read from the table sys_role_resource.
 */
package com.garnedor.hussar.authorization.permit.service;

import com.garnedor.hussar.authorization.permit.model.SysRoleResource;

import java.util.List;

public interface ISysRoleResourceService {
    /** the role-resource rows of the resource resourceId */
    List<SysRoleResource> getResourceRoles(Long resourceId);
}
