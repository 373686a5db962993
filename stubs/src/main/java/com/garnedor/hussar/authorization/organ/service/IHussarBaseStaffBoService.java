/*
 * Stand-in for the maker's platform interface of this name (not served by any registry): the staff
 * (users with their job numbers) of the organisation module, read from sys_users.
 */
package com.garnedor.hussar.authorization.organ.service;

import com.garnedor.hussar.authorization.organ.vo.StaffBo;

public interface IHussarBaseStaffBoService {
    /** the staff member that is the user with this id, or null */
    StaffBo findStaffByUserId(Long userId);
}
