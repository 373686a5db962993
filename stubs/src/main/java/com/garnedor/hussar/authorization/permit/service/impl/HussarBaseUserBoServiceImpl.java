/*
 * Stand-in for the maker's platform class of this name (not served by any registry): user look-ups by
 * role (sys_user_role) and by organisation (sys_stru_user) over the user table sys_users.
 */
package com.garnedor.hussar.authorization.permit.service.impl;

import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.authorization.relational.model.SysStruUser;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Service
public class HussarBaseUserBoServiceImpl implements IHussarBaseUserBoService {
    private static final String USER_COLUMNS = "u.id, u.user_account, u.user_name FROM sys_users u ";

    @Resource
    private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

    @Resource
    private ISysUsersService sysUsersService;

    @Override
    public List<UserVo> getUserInfoByRoleId(List<Long> roleIds) {
        if (roleIds == null || roleIds.isEmpty()) {
            return new ArrayList<>();
        }
        return namedParameterJdbcTemplate.query("SELECT DISTINCT " + USER_COLUMNS
                        + "JOIN sys_user_role r ON r.user_id = u.id WHERE r.role_id IN (:roleIds) ORDER BY u.user_order, u.id",
                new MapSqlParameterSource("roleIds", roleIds), BeanPropertyRowMapper.newInstance(UserVo.class));
    }

    @Override
    public List<UserVo> getUsersByOrganUser(List<Long> organIds, List<Long> userIds) {
        List<Long> organs = organIds == null || organIds.isEmpty() ? Collections.singletonList(-1L) : organIds;
        List<Long> users = userIds == null || userIds.isEmpty() ? Collections.singletonList(-1L) : userIds;
        return namedParameterJdbcTemplate.query("SELECT DISTINCT " + USER_COLUMNS
                        + "LEFT JOIN sys_stru_user su ON su.user_id = u.id "
                        + "WHERE su.stru_id IN (:organIds) OR u.id IN (:userIds) ORDER BY u.user_order, u.id",
                new MapSqlParameterSource("organIds", organs).addValue("userIds", users),
                BeanPropertyRowMapper.newInstance(UserVo.class));
    }

    @Override
    public List<SysStruUser> getStruUserByStruIds(List<Long> struIds) {
        if (struIds == null || struIds.isEmpty()) {
            return new ArrayList<>();
        }
        return namedParameterJdbcTemplate.query("SELECT id, stru_id, user_id FROM sys_stru_user WHERE stru_id IN (:struIds)",
                new MapSqlParameterSource("struIds", struIds), BeanPropertyRowMapper.newInstance(SysStruUser.class));
    }

    @Override
    public Map<Long, SysUsers> getUserInfo(List<Long> userIds) {
        Map<Long, SysUsers> map = new LinkedHashMap<>();
        if (userIds != null && !userIds.isEmpty()) {
            for (SysUsers user : sysUsersService.listByIds(userIds)) {
                map.put(user.getId(), user);
            }
        }
        return map;
    }
}
