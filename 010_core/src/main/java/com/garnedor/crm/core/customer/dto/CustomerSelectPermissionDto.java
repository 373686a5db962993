/*
 * Holds the customer permission, the campaign permission and a user security level together as one
 * mutable carrier with plain getters and setters; it neither validates nor derives anything, so
 * each field stays null until a setter is called.
 */
package com.garnedor.crm.core.customer.dto;

import com.garnedor.crm.common.api.util.entity.PermissionDto;

public class CustomerSelectPermissionDto {
    private PermissionDto customerPermissionDto;

    private PermissionDto campaignPermissionDto;

    /**
     * Boxed Integer, so an unset level reads as null rather than zero, and callers comparing it
     * must handle that case.
     */
    private Integer userSecurityLevel;

    public PermissionDto getCustomerPermissionDto() {
        return customerPermissionDto;
    }

    public void setCustomerPermissionDto(PermissionDto customerPermissionDto) {
        this.customerPermissionDto = customerPermissionDto;
    }

    public PermissionDto getCampaignPermissionDto() {
        return campaignPermissionDto;
    }

    public void setCampaignPermissionDto(PermissionDto campaignPermissionDto) {
        this.campaignPermissionDto = campaignPermissionDto;
    }

    public Integer getUserSecurityLevel() {
        return userSecurityLevel;
    }

    public void setUserSecurityLevel(Integer userSecurityLevel) {
        this.userSecurityLevel = userSecurityLevel;
    }
}
