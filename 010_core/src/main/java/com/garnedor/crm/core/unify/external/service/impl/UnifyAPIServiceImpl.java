package com.garnedor.crm.core.unify.external.service.impl;

import com.garnedor.crm.core.api.unify.service.IUnifyAPIService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.hussar.common.security.SecurityUser;

import java.time.LocalDateTime;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 统一工作台 服务实现类
 */
@Service
public class UnifyAPIServiceImpl implements IUnifyAPIService {
    /**
     * 统一待办消息发送
     *
     * @param contentUnify
     * @param now
     * @param loginUser
     * @param userIdToString
     * @param userName
     * @param address
     * @param messageContent
     */
    @Override
    public void unifySendMessage(String contentUnify, LocalDateTime now, SecurityUser loginUser, String userIdToString, String userName, String address, String mobileBusinessAddress) {
        AddSysMessageType addSysMessageType = new AddSysMessageType();

        // The message is filled with defaults before it is sent, so these two calls must stay in
        // this order. loginUser is passed on to defaultMessage as given.
        UnifyUtil.defaultMessage(addSysMessageType, contentUnify, now, loginUser, userIdToString, userName, address, mobileBusinessAddress);
        UnifyUtil.sendMessage(addSysMessageType);
    }
}
