/*
 * Carries invoice query conditions as a Lombok @Data bean, so each field gets a getter and setter,
 * and equals, hashCode and toString cover all fields.
 */
package com.garnedor.crm.transaction.api.dto;

import lombok.Data;

import java.time.LocalDate;
import java.util.List;

/**
 * 开票查询条件
 */
@Data
public class CrmInvoiceCrminvoicedatasetAPIDto {
    /**
     * The four lists here are raw List types, so any element type compiles and a reader must cast
     * each element it takes out.
     */
    private List invoiceType;

    private List claimType;

    private List chargePerson;

    private List ownDepartment;

    private Integer securityLevel;

    /**
     * current and size are primitive int, so an unset value reads as 0, not null.
     */
    private int current;

    private int size;

    private String inValues;

    private String invoiceView;

    private Long currentUserId;

    private String invoiceNameFullLike;

    private Long customerId;

    private Long orderId;

    private List<Long> applyPersonList;

    private Long agreementId;

    private Long invoiceId;

    private String abandonReason;

    private List<String> abandonStateList;

    private List<String> flowStatusList;

    private String applyTimeFlag;

    private LocalDate applyStartDate;

    private LocalDate applyEndDate;

    private String invoiceTimeFlag;

    private LocalDate invoiceStartDate;

    private LocalDate invoiceEndDate;

    private String wbsCode;

    private List<String> invoiceStateList;

    private List<String> opportunityTypeList;

    private String contractFullLike;

    private String orderFullLike;

    private String invoiceFullLike;

    private String isDeposit;

    private List<Long> daysDifferenceList;
}
