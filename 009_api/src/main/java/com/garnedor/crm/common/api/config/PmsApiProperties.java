/*
 * Binds keys under pms-api into an enable flag and two string settings, labelled as the risk list
 * and the project-contact link, each exposed through a getter and setter.
 */
package com.garnedor.crm.common.api.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = PmsApiProperties.PREFIX)
public class PmsApiProperties {
    public static final String PREFIX = "pms-api";

    /**
     * Boxed Boolean with no initializer, so it is null when pms-api.enable is absent. Unboxing it
     * without a null check throws NullPointerException.
     */
    private Boolean enable;
    /**
     * 风险列表
     */
    private String selectAllRiskList;
    /**
     * 添加项目风险关联项目管理
     */
    private String addPmsProjectContact;

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }
    public String getSelectAllRiskList() {
        return selectAllRiskList;
    }

    public void setSelectAllRiskList(String selectAllRiskList) {
        this.selectAllRiskList = selectAllRiskList;
    }

    public String getAddPmsProjectContact() {
        return addPmsProjectContact;
    }

    public void setAddPmsProjectContact(String addPmsProjectContact) {
        this.addPmsProjectContact = addPmsProjectContact;
    }
}
