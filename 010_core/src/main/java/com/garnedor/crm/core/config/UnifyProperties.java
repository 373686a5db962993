/*
 * Spring Boot binds properties under the unify prefix into this bean, which @Component registers.
 * The settings cover the workbench server, client credentials, the CRM front-end address and the
 * message endpoint path. Pushing to the message center stays off unless unifyPush is set true.
 */
package com.garnedor.crm.core.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

import lombok.Data;

/**
 * 统一工作台（门户、消息中心）配置，绑定 unify 下的配置项
 */
@Data
@Component
@ConfigurationProperties(prefix = UnifyProperties.PREFIX)
public class UnifyProperties {

    /**
     * One constant feeds the annotation, so the prefix is written only once.
     */
    public static final String PREFIX = "unify";

    /**
     * 是否推送到统一工作台消息中心
     */
    private boolean unifyPush = false;

    /**
     * 统一工作台服务地址
     */
    private String server;

    /**
     * Has no default, so it is null unless configured.
     */
    private String clientId;

    private String clientSecret;

    /**
     * CRM前端地址（消息跳转）
     */
    private String crmUrl;

    /**
     * 消息提醒接口路径
     */
    private String addSysMessage = CrmUriProperties.addSysMessage;
}
