/*
 * Stand-in for the maker's platform class of this name (not served by any registry): writes system
 * messages into the table sys_message.
 */
package com.garnedor.hussar.notice.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.garnedor.hussar.notice.dto.AddSysMessageDto;
import com.garnedor.hussar.notice.dto.AddSysMessageNewDto;
import com.garnedor.hussar.notice.service.ISysMessageService;
import org.springframework.beans.BeanUtils;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;
import java.time.LocalDateTime;

@Service
public class SysMessageServiceImpl implements ISysMessageService {

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    public boolean saveSysMessage(AddSysMessageDto dto) {
        return jdbcTemplate.update("INSERT INTO sys_message (id, message_type_id, message_title, message_content, release_date, "
                        + "department_id, role_id, user_id, creatoe_department_id, message_issue, creator, last_editor, read_flag, "
                        + "del_flag, business_address, open_way, create_time) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                IdWorker.getId(), dto.getMessageTypeId(), dto.getMessageTitle(), dto.getMessageContent(),
                dto.getReleaseDate() == null ? LocalDateTime.now() : dto.getReleaseDate(), dto.getDepartmentId(), dto.getRoleId(),
                dto.getUserId(), dto.getCreatoeDepartmentId(), dto.getMessageIssue(), dto.getCreator(), dto.getLastEditor(),
                dto.getReadFlag(), dto.getDelFlag(), dto.getBusinessAddress(), dto.getOpenWay(), LocalDateTime.now()) > 0;
    }

    @Override
    public boolean addSysMessageNew(AddSysMessageNewDto addSysMessageNewDto) {
        AddSysMessageDto dto = new AddSysMessageDto();
        BeanUtils.copyProperties(addSysMessageNewDto, dto);
        return saveSysMessage(dto);
    }
}
