package com.garnedor.crm.common.api.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Bound from keys under unify: the unified portal the system messages are sent to.
 */
@Data
@Component
@ConfigurationProperties(prefix = CommonUnifyProperties.PREFIX)
public class CommonUnifyProperties {
    public static final String PREFIX = "unify";

    /**
     * Stays false unless unify.unify-push is true.
     */
    private boolean unifyPush = false;

    /**
     * 统一门户地址
     */
    private String server;

    private String clientId;

    private String clientSecret;

    /**
     * CRM访问地址
     */
    private String crmUrl;

    /**
     * 消息提醒接口路径
     */
    private String addSysMessage = "/0000000010/api/addSysMessageNew";
}
