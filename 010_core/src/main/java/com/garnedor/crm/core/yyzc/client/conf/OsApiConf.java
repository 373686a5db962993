/*
 * Holds settings bound from properties under the os-api prefix: osServerUrl is the default API
 * server OsApiClient falls back to, and oauthServerUrl is where it requests access tokens;
 * osEnable starts false when unset.
 */
package com.garnedor.crm.core.yyzc.client.conf;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 调用服务的配置类
 *     从配置文件中获取响应的数据
 * </p>
 */
@Component
@ConfigurationProperties(prefix = "os-api")
public class OsApiConf {

    private boolean osEnable = false;

    private String osServerUrl;

    private String oauthServerUrl;

    public boolean isOsEnable() {
        return osEnable;
    }

    public void setOsEnable(boolean osEnable) {
        this.osEnable = osEnable;
    }

    public String getOsServerUrl() {
        return this.osServerUrl;
    }

    public void setOsServerUrl(String osServerUrl) {
        this.osServerUrl = osServerUrl;
    }

    public String getOauthServerUrl() {
        return oauthServerUrl;
    }

    public void setOauthServerUrl(String oauthServerUrl) {
        this.oauthServerUrl = oauthServerUrl;
    }

}
