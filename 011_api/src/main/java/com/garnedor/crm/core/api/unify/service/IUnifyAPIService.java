package com.garnedor.crm.core.api.unify.service;

import com.garnedor.hussar.common.security.SecurityUser;

import java.time.LocalDateTime;

/**
 * 公共统一消息调用接口
 */
public interface IUnifyAPIService {

    /**
     * The recipient user ids are one comma-joined String, unlike the Long ids in the task and member APIs.
     */
    void unifySendMessage(String messageContent,
                          LocalDateTime sendTime,
                          SecurityUser loginUser,
                          String userIds,
                          String userName,
                          String businessAddress,
                          String mobileBusinessAddress);
}
