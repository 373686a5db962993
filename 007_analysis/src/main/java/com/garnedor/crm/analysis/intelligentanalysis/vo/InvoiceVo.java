/*
 * One invoice row together with its contract. Every field is a string, including both amounts and
 * both dates, so parse them before doing arithmetic or comparing by time.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 开票信息vo
 * </p>
 */
@Data
@ApiModel("开票信息vo")
public class InvoiceVo {

    @ApiModelProperty(value = "发票编号")
    private String invoiceCode;

    @ApiModelProperty(value = "发票金额")
    private String invoiceAmount;

    @ApiModelProperty(value = "合同金额")
    private String contractAmount;

    @ApiModelProperty(value = "合同编号")
    private String contractCode;

    @ApiModelProperty(value = "合同名称")
    private String contractName;

    @ApiModelProperty(value = "开票单位")
    private String invoiceDepartmentName;

    @ApiModelProperty(value = "申请人")
    private String applyPersonName;

    @ApiModelProperty(value = "申请日期")
    private String applyDate;

    @ApiModelProperty(value = "完成时间")
    private String finishTime;
}
