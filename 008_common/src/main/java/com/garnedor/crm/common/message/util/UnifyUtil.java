/*
 * Builds system messages and sends them to the unified portal and to the platform notice store. It
 * works like MessageSendUtil, except that the local copy is written through NoticeUtil, which
 * calls addSysMessageNew, instead of through saveSysMessage. sendMessage runs both deliveries on a
 * background thread, each in its own try, so a failure in one does not stop the other.
 * defaultMessage fills a caller-supplied message with content, a formatted release time, the
 * generic message type, one target user and the sender's IDs, in the form that sendCrmMessage
 * parses back.
 */
package com.garnedor.crm.common.message.util;

import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.common.message.dto.AddSysMessageType;
import com.garnedor.crm.common.message.service.CommonSysMessageService;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.notice.dto.AddSysMessageDto;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.CompletableFuture;

/**
 * 消息
 */
public class UnifyUtil {
    // 特殊角色id
    public static Long specialRoleId = 862695903377760256L;

    public static void sendMessage(AddSysMessageType addSysMessageType) {
        // Returns at once. The caller gets no result, and any errors are only printed on the
        // background thread.
        CompletableFuture.runAsync(() ->{
            try {
                CommonSysMessageService sysMessageService = SpringUtils.getBean(CommonSysMessageService.class);
                sysMessageService.addSysMessage(addSysMessageType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try{
                sendCrmMessage(addSysMessageType);
        } catch (Exception e) {
            e.printStackTrace();
        }});
    }

    /**
     * Has the same mapping and preconditions as MessageSendUtil.sendCrmMessage: releaseDate must
     * be in yyyy-MM-dd HH:mm:ss form, and the creating department ID, when present, must be
     * numeric.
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
        if (HussarUtils.isNotEmpty(addSysMessageType.getCreatoeDepartmentId())) {
            addSysMessageDto.setCreatoeDepartmentId(Long.parseLong(addSysMessageType.getCreatoeDepartmentId()));
        }
        addSysMessageDto.setMessageIssue(addSysMessageType.getMessageIssue());
        addSysMessageDto.setCreator(addSysMessageType.getCreator());
        addSysMessageDto.setLastEditor(addSysMessageType.getLastEditor());
        addSysMessageDto.setReadFlag(addSysMessageDto.getReadFlag());
        addSysMessageDto.setDelFlag(addSysMessageDto.getDelFlag());
        addSysMessageDto.setBusinessAddress(addSysMessageType.getBusinessAddress());
        addSysMessageDto.setOpenWay("0");
        NoticeUtil.sendMessage(addSysMessageDto);
    }

    /**
     * Changes the given message in place and returns nothing. The date is written in the same
     * pattern that sendCrmMessage parses, so a message filled here passes that parse. user must be
     * non-null; its department ID is copied only when set, and its user ID becomes both creator
     * and last editor.
     */
    public static void defaultMessage(AddSysMessageType addSysMessageType, String messageContent, LocalDateTime date, SecurityUser user, String userId, String messageIssue, String businessAddress, String mobileBusinessAddress){
        addSysMessageType.setMessageContent(messageContent);
        addSysMessageType.setReleaseDate(date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        addSysMessageType.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
        addSysMessageType.setUserId(userId);
        if (user.getDeptId() != null) {
            addSysMessageType.setCreatoeDepartmentId(String.valueOf(user.getDeptId()));
        }
        addSysMessageType.setMessageIssue(messageIssue);
        addSysMessageType.setCreator(user.getUserId());
        addSysMessageType.setLastEditor(user.getUserId());
        addSysMessageType.setBusinessAddress(businessAddress);
        addSysMessageType.setMobileBusinessAddress(mobileBusinessAddress);
        // The "1" set here is carried to the portal push, while sendCrmMessage writes "0" to the
        // local copy regardless of it.
        addSysMessageType.setOpenWay("1");
    }
}
