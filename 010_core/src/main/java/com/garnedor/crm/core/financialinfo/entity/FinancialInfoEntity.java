package com.garnedor.crm.core.financialinfo.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 财务信息
 */
@Data
@ApiModel("财务信息")
@TableName("CRM_FINANCIAL_INFO")
public class FinancialInfoEntity {

    /**
     * 财务信息ID
     */
    @ApiModelProperty("财务信息ID")
    @TableId(value = "FINANCIAL_INFO_ID", type = IdType.ASSIGN_ID)
    private Long financialInfoId;

    /**
     * 业务ID（客户或代理商）
     */
    @ApiModelProperty("业务ID（客户或代理商）")
    @TableField("BUSINESS_ID")
    private Long businessId;

    /**
     * 业务类型
     */
    @ApiModelProperty("业务类型")
    @TableField("BUSINESS_TYPE")
    private String businessType;

    /**
     * 纳税人识别号
     */
    @ApiModelProperty("纳税人识别号")
    @TableField("TIN")
    private String tin;

    /**
     * 开户银行
     */
    @ApiModelProperty("开户银行")
    @TableField("BANK_NAME")
    private String bankName;

    /**
     * 银行账号
     */
    @ApiModelProperty("银行账号")
    @TableField("BANK_ACCOUNT")
    private String bankAccount;

    /**
     * 开票地址
     */
    @ApiModelProperty("开票地址")
    @TableField("BILLING_ADDRESS")
    private String billingAddress;
}
