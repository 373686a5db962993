package com.garnedor.crm.common.message.service;

import com.garnedor.crm.common.message.dto.AddSysMessageType;

/**
 * 消息提醒
 */
public interface CommonSysMessageService {
    /**
     * 推送消息到统一门户
     * @param addSysMessageType 消息类
     */
    void addSysMessage(AddSysMessageType addSysMessageType);
}
