/*
 * Carries one agreement as a flat data holder: header, amount, quality, process and audit fields,
 * plus the list of its product lines. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString, and the class holds no logic, so no field here is computed from another.
 */
package com.garnedor.crm.transaction.api.vo;

import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 合同信息
 */
@Data
public class AgreementAPIVo {
    /**
     * Every field is a boxed or reference type, so null means not filled in; codes such as
     * agreementType, delFlag and flowStatus are plain strings compared by value, not enums.
     */
    private String agreementType;

    private Long agreementId;

    private Double qualityAmountRate;

    private Double invoicedAmount;

    private Double unbilledAmount;

    private Integer qualityDate;

    private LocalDateTime qualityExpireDate;

    private LocalDateTime qualityRefundDate;

    private LocalDateTime qualityActualDate;

    private String changeStatus;

    private LocalDateTime lastTime;

    private LocalDateTime createTime;

    private String delFlag;

    private String flowStatus;

    private String transferReceivable;

    private Double collectedAmount;

    private Double uncollectedAmount;

    private String abandonState;

    private Double orderAmountTax;

    private Double orderAmountNotTax;

    private String agreementName;

    private Integer securityLevel;

    private Long initiator;

    private LocalDateTime processStartTime;

    private LocalDateTime processEndTime;

    private String forecastState;

    private String agreementCategory;

    private Long chargePerson;

    private Long ownDepartment;

    private String forecastAgreement;

    /**
     * Ids travel beside their display names (customerId and customerName, creator and creatorName,
     * ownUnit and ownUnitName); nothing here keeps a pair in step, so set both together.
     */
    private Long customerId;

    private String customerName;

    private String agreementNumber;

    private Long opportunityId;

    private String opportunityName;

    private Long creator;

    private String creatorName;

    private Long createDepartment;

    private String createDepartmentName;

    private Long lastEditor;

    private String lastEditorName;

    private String chargePersonName;

    private String ownDepartmentName;

    private Long ownUnit;

    private String ownUnitName;

    private String opportunityType;

    private String payProvision;

    private String whetherQualityAmount;

    private LocalDateTime signDate;

    private LocalDateTime startDate;

    private Double qualityAmount;

    private Double totalAmountTax;

    private Double totalAmountNotTax;

    private LocalDateTime endDate;

    private Double qualityReduceAmount;

    /**
     * 合同产品
     */
    private List<AgreementProductAPIVo> crmAgreementProductAPIVoList;
}
