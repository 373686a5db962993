/*
 * Stand-in for the maker's platform class of this name (not served by any registry): sign-in is not
 * rebuilt; the signed-in user is the sys_users row whose id the setting crm.security.user-id names,
 * with its department (sys_stru) and roles (sys_user_role).
 */
package com.garnedor.hussar.common.security;

import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

public final class BaseSecurityUtil {
    private BaseSecurityUtil() {
    }

    public static SecurityUser getUser() {
        Long id = SpringUtils.getBean(Environment.class).getProperty("crm.security.user-id", Long.class, 1L);
        JdbcTemplate jdbc = SpringUtils.getBean(JdbcTemplate.class);
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT u.id, u.user_account, u.user_name, u.department_id, "
                + "u.security_level, u.tenant_id, s.organ_name FROM sys_users u "
                + "LEFT JOIN sys_stru s ON s.stru_id = u.department_id WHERE u.id = ?", id);
        if (rows.isEmpty()) {
            return null;
        }
        Map<String, Object> row = rows.get(0);
        SecurityUser user = new SecurityUser();
        user.setId(id);
        user.setUserId(id);
        user.setAccount((String) row.get("user_account"));
        user.setUserName((String) row.get("user_name"));
        user.setDeptId(row.get("department_id") == null ? null : ((Number) row.get("department_id")).longValue());
        user.setDeptName((String) row.get("organ_name"));
        user.setSecurityLevel(row.get("security_level") == null ? null : ((Number) row.get("security_level")).intValue());
        user.setTenantId(row.get("tenant_id") == null ? null : ((Number) row.get("tenant_id")).longValue());
        user.setRolesList(jdbc.queryForList("SELECT role_id FROM sys_user_role WHERE user_id = ?", Long.class, id));
        user.setDeptCode(jdbc.queryForList("SELECT organ_code FROM sys_stru WHERE stru_id = ?", String.class,
                user.getDeptId()).stream().filter(code -> code != null).findFirst().orElse(null));
        return user;
    }
}
