/*
 * Carries the same five values as the crm_label_permission entity as a Serializable plain object.
 * It has no table or column annotations, so MyBatis-Plus cannot map it to rows directly.
 */
package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelpermission1.vo;

import java.io.Serializable;

/**
 * crmLabelPermission1实体类
 */
public class CrmLabelPermission1VO implements Serializable {
    private static  final long serialVersionUID=1L;
    private String permissionId;

    private String businessType;

    /**
     * Boxed Long, so a missing value is null, not 0.
     */
    private Long businessId;

    private String struType;

    private Long struId;



    public String getPermissionId() {
        return this.permissionId;
    }
    public void setPermissionId(String permissionId) {
        this.permissionId = permissionId;
    }
    public String getBusinessType() {
        return this.businessType;
    }
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
    public Long getBusinessId() {
        return this.businessId;
    }
    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }
    public String getStruType() {
        return this.struType;
    }
    public void setStruType(String struType) {
        this.struType = struType;
    }
    public Long getStruId() {
        return this.struId;
    }
    public void setStruId(Long struId) {
        this.struId = struId;
    }


    /**
     * Uses the same label and field order as the entity's toString, so a VO and an entity with
     * equal values print identically.
     */
    @Override
    public String toString() {
        return "crmLabelPermission1{" +
            "permissionId=" + permissionId +
            ", businessType=" + businessType +
            ", businessId=" + businessId +
            ", struType=" + struType +
            ", struId=" + struId +
        "}";
    }


}
