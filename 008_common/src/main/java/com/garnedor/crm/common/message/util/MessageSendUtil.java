/*
 * Delivers one AddSysMessageType to two places on a background thread: to the unified portal
 * through CommonSysMessageService, and to the platform's own message store through
 * ISysMessageService.saveSysMessage. The two steps are guarded separately, so a failure in the
 * portal push still lets the local save run; errors are only printed. sendCrmMessage maps the
 * message field by field, uses the content as the title too, and parses releaseDate as "yyyy-MM-dd
 * HH:mm:ss" and the creating department ID as a long when one is present.
 */
package com.garnedor.crm.common.message.util;

import com.garnedor.crm.common.message.dto.AddSysMessageType;
import com.garnedor.crm.common.message.service.CommonSysMessageService;
import com.garnedor.hussar.notice.dto.AddSysMessageDto;
import com.garnedor.hussar.notice.service.ISysMessageService;
import com.garnedor.hussar.notice.service.impl.SysMessageServiceImpl;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.CompletableFuture;

/**
 * 消息
 */
@SuppressWarnings("all")
public class MessageSendUtil {
    public static void sendMessage(AddSysMessageType addSysMessageType) {
        // runAsync returns at once, so the caller cannot tell whether either delivery succeeded.
        CompletableFuture.runAsync(() -> {
            try {
                CommonSysMessageService commonSysMessageService = SpringUtils.getBean(CommonSysMessageService.class);
                commonSysMessageService.addSysMessage(addSysMessageType);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                sendCrmMessage(addSysMessageType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


    }

    /**
     * releaseDate is required here. A null value, or a string without the time part such as a bare
     * yyyy-MM-dd date, makes LocalDateTime.parse throw before anything is saved.
     */
    public static void sendCrmMessage(AddSysMessageType addSysMessageType) {
            AddSysMessageDto addSysMessageDto = new AddSysMessageDto();
            addSysMessageDto.setMessageTypeId(addSysMessageType.getMessageTypeId());
            addSysMessageDto.setMessageTitle(addSysMessageType.getMessageContent());
            addSysMessageDto.setReleaseDate(LocalDateTime.parse(addSysMessageType.getReleaseDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            addSysMessageDto.setMessageContent(addSysMessageType.getMessageContent());
            addSysMessageDto.setDepartmentId(addSysMessageType.getDepartmentId());
            addSysMessageDto.setRoleId(addSysMessageType.getRoleId());
            addSysMessageDto.setUserId(addSysMessageType.getUserId());
            // A non-numeric creating department ID throws NumberFormatException and stops the
            // save.
            if (HussarUtils.isNotEmpty(addSysMessageType.getCreatoeDepartmentId())) {
                addSysMessageDto.setCreatoeDepartmentId(Long.parseLong(addSysMessageType.getCreatoeDepartmentId()));
            }
            addSysMessageDto.setMessageIssue(addSysMessageType.getMessageIssue());
            addSysMessageDto.setCreator(addSysMessageType.getCreator());
            addSysMessageDto.setLastEditor(addSysMessageType.getLastEditor());
            addSysMessageDto.setReadFlag(addSysMessageDto.getReadFlag());
            addSysMessageDto.setDelFlag(addSysMessageDto.getDelFlag());
            addSysMessageDto.setBusinessAddress(addSysMessageType.getBusinessAddress());
            // The open way is always "0" on the stored copy, whatever the incoming message held,
            // including the "1" that UnifyUtil.defaultMessage sets.
            addSysMessageDto.setOpenWay("0");
            // The service is looked up by its implementation class, not by the ISysMessageService
            // interface.
            ISysMessageService sysMessageService = SpringUtils.getBean(SysMessageServiceImpl.class);
            sysMessageService.saveSysMessage(addSysMessageDto);
    }
}
