package com.garnedor.crm.core.api.unify.service;

import com.garnedor.hussar.common.security.SecurityUser;

import java.time.LocalDateTime;

/**
 * 公共统一消息调用接口
 */
public interface IUnifyAPIService {

    /**
     * The business id is a String here, unlike the Long ids in the task and member APIs.
     */
    void unifySendMessage(String typeCode,
                          LocalDateTime sendTime,
                          SecurityUser loginUser,
                          String businessType,
                          String businessName,
                          String id,
                          String message);
}
