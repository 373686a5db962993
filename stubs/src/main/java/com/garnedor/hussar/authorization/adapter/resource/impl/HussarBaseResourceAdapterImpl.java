/*
 * Stand-in for the maker's platform service of this name (not served by any registry): the page
 * elements of the table sys_element_resource granted to the given roles on a page; one entry whose
 * permission joins all of them.
 */
package com.garnedor.hussar.authorization.adapter.resource.impl;

import com.garnedor.hussar.authorization.adapter.resource.IHussarBaseResourceAdapter;
import com.garnedor.hussar.authorization.permit.vo.ElementResourceVo;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@Service
public class HussarBaseResourceAdapterImpl implements IHussarBaseResourceAdapter {

    @Resource
    private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

    @Override
    public List<ElementResourceVo> elementResources(String resourcePath, List<Long> roleIds) {
        List<ElementResourceVo> result = new ArrayList<>();
        if (roleIds == null || roleIds.isEmpty()) {
            return result;
        }
        List<String> permissions = namedParameterJdbcTemplate.queryForList(
                "SELECT permission FROM sys_element_resource WHERE resource_path = :path AND role_id IN (:roles)",
                new MapSqlParameterSource("path", resourcePath).addValue("roles", roleIds), String.class);
        Set<String> elements = new LinkedHashSet<>();
        for (String permission : permissions) {
            if (permission != null) {
                for (String element : permission.split(",")) {
                    if (!element.trim().isEmpty()) {
                        elements.add(element.trim());
                    }
                }
            }
        }
        if (!elements.isEmpty()) {
            ElementResourceVo vo = new ElementResourceVo();
            vo.setResourcePath(resourcePath);
            vo.setPermission(String.join(",", elements));
            result.add(vo);
        }
        return result;
    }
}
