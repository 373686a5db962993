/*
 * Holds an organization service reference that the container injects through the @Resource
 * annotation on the field.
 */
package com.garnedor.crm.core.authorization;

import com.garnedor.hussar.authorization.organ.service.IHussarBaseOrganizationService;

import javax.annotation.Resource;

public class OrgainAndUserController {

    @Resource
    IHussarBaseOrganizationService organizationService;

}
