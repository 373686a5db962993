/*
 * Stand-in for the maker's platform class of this name (not served by any registry): user look-ups by
 * role and by organisation (sys_users, sys_user_role, sys_stru_user).
 */
package com.garnedor.hussar.authorization.permit.service;

import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.authorization.relational.model.SysStruUser;

import java.util.List;
import java.util.Map;

public interface IHussarBaseUserBoService {
    /** users holding any of the roles */
    List<UserVo> getUserInfoByRoleId(List<Long> roleIds);

    /** users of the organisations plus the given users */
    List<UserVo> getUsersByOrganUser(List<Long> organIds, List<Long> userIds);

    /** memberships of the organisations */
    List<SysStruUser> getStruUserByStruIds(List<Long> struIds);

    /** id -> user of the given users */
    Map<Long, SysUsers> getUserInfo(List<Long> userIds);
}
