/*
 * Binds Spring Boot settings under the "crm" prefix into a component bean and exposes the nested
 * roles group as a CrmQuoteRolesConfig.
 */
package com.garnedor.crm.transaction.conf;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 报价配置
 */
@Component
@ConfigurationProperties(prefix = CrmQuoteProperties.PREFIX)
public class CrmQuoteProperties {
    public static final String PREFIX = "crm";
    /**
     * Stays null when no crm.roles settings are supplied.
     */
    private CrmQuoteRolesConfig roles;

    public CrmQuoteRolesConfig getRoles() {
        return roles;
    }
    public void setRoles(CrmQuoteRolesConfig roles) {
        this.roles = roles;
    }
}
