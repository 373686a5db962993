/*
 * Binds the settings under the "oa" prefix into a Spring bean. Spring Boot fills each field
 * through its setter from the matching key, such as oa.enabled, oa.app-code or
 * oa.receive-data-url. A key that is absent leaves its field null. Other beans read the values
 * through the getters.
 */
package com.garnedor.crm.core.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * OA推送待办配置文件
 */
@Component
@ConfigurationProperties(prefix = "oa")
public class OaSendDataConfig {

    /**
     * 是否启用
     */
    private Boolean enabled;

    /**
     * 应用编码
     */
    private String appCode;

    /**
     * 域名
     */
    private String hostName;

    /**
     * 推送数据地址
     */
    private String receiveDataUrl;

    /**
     * 删除数据地址
     */
    private String deleteDataUrl;
    /**
     * 待办任务地址
     */
    private String crmTodoUrl;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getReceiveDataUrl() {
        return receiveDataUrl;
    }

    public void setReceiveDataUrl(String receiveDataUrl) {
        this.receiveDataUrl = receiveDataUrl;
    }

    public String getDeleteDataUrl() {
        return deleteDataUrl;
    }

    public void setDeleteDataUrl(String deleteDataUrl) {
        this.deleteDataUrl = deleteDataUrl;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getCrmTodoUrl() {
        return crmTodoUrl;
    }

    public void setCrmTodoUrl(String crmTodoUrl) {
        this.crmTodoUrl = crmTodoUrl;
    }

    /**
     * Returns a boxed Boolean that stays null when oa.enabled is not configured, so callers need
     * to treat null as a case distinct from false.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
