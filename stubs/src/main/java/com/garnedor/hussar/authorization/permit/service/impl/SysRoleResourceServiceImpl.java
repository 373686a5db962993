/*
 * Stand-in for the maker's platform class of this name (not served by any registry): reads the roles
 * that hold a resource from the table sys_role_resource.
 */
package com.garnedor.hussar.authorization.permit.service.impl;

import com.garnedor.hussar.authorization.permit.model.SysRoleResource;
import com.garnedor.hussar.authorization.permit.service.ISysRoleResourceService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;
import java.util.List;

@Service
public class SysRoleResourceServiceImpl implements ISysRoleResourceService {

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    public List<SysRoleResource> getResourceRoles(Long resourceId) {
        return jdbcTemplate.query("SELECT id, role_id, function_id, resource_id, relation_source FROM sys_role_resource "
                + "WHERE resource_id = ?", new BeanPropertyRowMapper<>(SysRoleResource.class), resourceId);
    }
}
