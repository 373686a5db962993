/*
 * Holds one refund record as a Lombok @Data bean, so every field has a getter and setter, and
 * equals and hashCode compare all fields.
 */
package com.garnedor.crm.transaction.api.vo;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 回款信息
 */
@Data
public class RefundAPIVo {
    private Long refundId;

    private String refundNumber;

    private Long customerId;

    private String customerName;

    private String refundType;

    private LocalDateTime refundDate;

    /**
     * refundAmount and confirmedAmount are Double wrappers, so either may be null when not filled.
     */
    private Double refundAmount;

    private Double confirmedAmount;

    private LocalDateTime invoiceDate;

    private Long invoiceConfirmId;

    private String invoiceConfirmName;

    private String invoiceNumber;

    private String acceptCurrentYear;

    private String remark;

    private Long creator;

    private String creatorName;

    private LocalDateTime createTime;

    private Long createDepartment;

    private String createDepartmentName;

    private Long lastEditor;

    private String lastEditorName;

    private LocalDateTime lastTime;

    /**
     * chargePerson, ownDepartment and ownUnit are Long ids, each paired with a String field that
     * ends in Name.
     */
    private Long chargePerson;

    private String chargePersonName;

    private Long ownDepartment;

    private Long ownUnit;

    private String ownUnitName;

    private String delFlag;

    private String ownDepartmentName;

    private String claimState;

    private String abandonState;

    private String opportunityType;

    private Integer securityLevel;

    private String translateRefundType;

    private String translateClaimState;

    /**
     * focus is a Boolean wrapper, so it has three states: true, false and null.
     */
    private Boolean focus;

    private Long fileCount;
}
