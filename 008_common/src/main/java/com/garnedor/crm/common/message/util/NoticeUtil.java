/*
 * Saves a system message through the platform's message service: the fields of an AddSysMessageDto
 * are copied onto an AddSysMessageNewDto, which is passed to addSysMessageNew. It runs on the
 * caller's thread and lets any exception propagate.
 */
package com.garnedor.crm.common.message.util;

import com.garnedor.hussar.notice.dto.AddSysMessageDto;
import com.garnedor.hussar.notice.dto.AddSysMessageNewDto;
import com.garnedor.hussar.notice.service.ISysMessageService;
import com.garnedor.hussar.notice.service.impl.SysMessageServiceImpl;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

public class NoticeUtil {
    public static void sendMessage (AddSysMessageDto addSysMessageDto) {
        ISysMessageService sysMessageService = SpringUtils.getBean(SysMessageServiceImpl.class);
        AddSysMessageNewDto addSysMessageNewDto = new AddSysMessageNewDto();
        BeanUtil.copyProperties(addSysMessageDto, addSysMessageNewDto);
        sysMessageService.addSysMessageNew(addSysMessageNewDto);
    }
}
