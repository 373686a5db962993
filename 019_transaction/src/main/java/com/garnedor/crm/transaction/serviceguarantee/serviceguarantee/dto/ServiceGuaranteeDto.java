/*
 * Holds service-guarantee record fields and search criteria in one object, typed to the
 * ServiceGuarantee model through the generic QueryDto parent. Lombok generates the accessors,
 * toString, equals and hashCode. Jackson leaves null fields out of serialized JSON, so unset
 * filters do not appear in output.
 */
package com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.QueryDto;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.model.ServiceGuarantee;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;
import java.util.List;

/**
 * Because callSuper is true, two instances are equal only when the inherited QueryDto fields also
 * match, not just the fields declared here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ServiceGuaranteeDto extends QueryDto<ServiceGuarantee> {
    @ApiModelProperty("关键字")
    private String serviceGuaranteeScreening;

    @ApiModelProperty("客户名称")
    private String serviceGuaranteeScreeningCustomerName;

    @ApiModelProperty("视图")
    private String serviceGuaranteeView;

    private Long serviceId;

    private Long contractId;

    private String contractName;

    private Integer securityLevel;

    private Long customerId;

    private String customerName;

    @ApiModelProperty("客户编码")
    private String customerCode;

    private Long contactId;

    @ApiModelProperty("联系人姓名")
    private String contactName;

    private String contactInfo;

    private Date serviceStartTime;

    private Date serviceEndTime;

    @ApiModelProperty("型号")
    private String productModel;

    @ApiModelProperty("是否收费")
    private String chargeFlag;

    private Long chargePersonId;

    @ApiModelProperty("负责人姓名")
    private String chargePersonName;

    private String coverage;

    private String costClause;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("创建人id")
    private Long createPerson;

    @ApiModelProperty("创建人姓名")
    private String createPersonName;

    @ApiModelProperty("创建日期")
    private LocalDateTime createTime;

    private Long changePerson;

    private String changePersonName;

    private Date changeTime;

    private String delFlag;

    private Long createDepartment;

    private String createDepartmentName;

    private String serviceCode;

    private String chargePersonDept;

    private BigDecimal chargePersonDeptId;

    private String contractCode;

    private String startDate;

    private String endDate;

    private String serviceGuaranteeSearch;

    private Long searchId;

    /**
     * Identifier lists are held as strings, unlike the single Long ids above, so callers must
     * convert between the two forms.
     */
    private List<String> serviceGuaranteeIds;

    private String timeOrder;

    private String ownDepartment;

    private String ownDepartmentName;

    private List<String> ownDepartments;

    private List<String> ownUnitList;

    private List<String> chargePersonIds;

    private List<String> transChargePersonIds;

    private List<String> transOwnDepartmentIds;

    private Long currentUserId;

    private String allType;

    private String overdueFollow;

    /**
     * This is the only field with an initializer. It is "1" on every new instance, so it is
     * serialized unless it is explicitly set to null.
     */
    private String relation = "1";

    /**
     * The Boolean wrapper keeps "not specified" (null, omitted from JSON) distinct from false.
     */
    @ApiModelProperty("是否关注")
    private Boolean focus;

    /**
     * Each date filter pairs a String flag with LocalDate start and end bounds. Nothing here
     * checks that the start precedes the end.
     */
    private String serviceStartTimeFlag;
    private LocalDate serviceStartTimeStart;
    private LocalDate serviceStartTimeEnd;
    private String serviceEndTimeFlag;
    private LocalDate serviceEndTimeStart;
    private LocalDate serviceEndTimeEnd;
    private String createTimeFlag;
    private LocalDate startTime;
    private LocalDate finalTime;
    /**
     * These offset dates are plain fields and are not computed in this class. They stay null until
     * a caller sets them.
     */
    private LocalDate sevenDaysLater;
    private LocalDate fifteenDaysLater;
    private LocalDate thirtyDaysLater;
}
