/*
 * Lombok's @Data generates the accessors for this row of contract warning data, which is kept as
 * pairs of ids and display text (agreement, customer, person in charge) plus delivery date,
 * warning, production and product type values. Only fields marked with ExcelHeader carry a column
 * caption.
 */
package com.garnedor.crm.transaction.contract.crmagreement.vo;

import com.garnedor.crm.core.utills.ExcelHeader;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

import lombok.Data;

@Data
public class CrmAgreementWarningVO {
    @ApiModelProperty(value ="合同id")
    private Long agreementId;
    @ApiModelProperty(value ="合同名称")
    @ExcelHeader("合同名称")
    private String agreementName;
    @ApiModelProperty(value ="合同编号")
    @ExcelHeader("合同编号")
    private String agreementNumber	;
    @ApiModelProperty(value ="客户id")
    private Long customerId;
    @ApiModelProperty(value ="客户名称")
    @ExcelHeader("客户名称")
    private String customerName	;
    @ApiModelProperty(value ="负责人id")
    private Long chargePersonId;
    @ApiModelProperty(value ="负责人名称")
    @ExcelHeader("负责人")
    private String chargePersonName;
    @ApiModelProperty(value ="合同等级")
    private Integer securityLevel;
    @ApiModelProperty(value ="密级")
    @ExcelHeader("密级")
    private String securityLevelLabel;
    @ApiModelProperty(value ="交付日期")
    @ExcelHeader("交付日期")
    private LocalDate endDate;
    /**
     * This state value has no caption of its own; the warning-state caption is placed on the
     * description field below.
     */
    @ApiModelProperty(value ="预警状态")
    private String warningState;
    @ApiModelProperty(value ="预警描述")
    @ExcelHeader("预警状态")
    private String warningDescription;
    @ApiModelProperty(value ="生产状态")
    @ExcelHeader("生产状态")
    private String productionStatus;
    @ApiModelProperty(value ="产品类型")
    @ExcelHeader("产品类型")
    private String productType;


}
