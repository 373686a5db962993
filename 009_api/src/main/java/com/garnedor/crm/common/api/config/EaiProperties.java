package com.garnedor.crm.common.api.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Bound from keys under eai: the paths of the portal's client API.
 */
@Data
@Component
@ConfigurationProperties(prefix = EaiProperties.PREFIX)
public class EaiProperties {
    public static final String PREFIX = "eai";

    /**
     * 客户端token验证路径
     */
    private String clientTokenApi = "/hussarAuth";
}
