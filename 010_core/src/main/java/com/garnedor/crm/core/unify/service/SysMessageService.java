package com.garnedor.crm.core.unify.service;

import com.garnedor.crm.core.unify.dto.AddSysMessageType;

/**
 *
 * 统一工作台 服务类
 */
public interface SysMessageService {


    /**
     * 新增统一工作台消息
     *
     * @param addSysMessageType addSysMessageType
     */
    void addSysMessage(AddSysMessageType addSysMessageType);
}
