/*
 * Stand-in for the maker's platform bean behind IHussarBaseStaffBoService (not served by any registry):
 * the staff member of a user, from sys_users (work_id is the job number).
 */
package com.garnedor.hussar.authorization.organ.service.impl;

import com.garnedor.hussar.authorization.organ.service.IHussarBaseStaffBoService;
import com.garnedor.hussar.authorization.organ.vo.StaffBo;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;
import java.util.List;

@Service
public class HussarBaseStaffBoServiceImpl implements IHussarBaseStaffBoService {
    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    public StaffBo findStaffByUserId(Long userId) {
        List<StaffBo> staff = jdbcTemplate.query("SELECT id, user_name, work_id FROM sys_users WHERE id = ?", (rs, i) -> {
            StaffBo bo = new StaffBo();
            bo.setUserId(rs.getLong("id"));
            bo.setUserName(rs.getString("user_name"));
            bo.setWorkId(rs.getString("work_id"));
            return bo;
        }, userId);
        return staff.isEmpty() ? null : staff.get(0);
    }
}
