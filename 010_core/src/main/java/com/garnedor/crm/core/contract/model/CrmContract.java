package com.garnedor.crm.core.contract.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 合同表
 */
@Data
@ApiModel("合同表")
@TableName("CRM_CONTRACT")
public class CrmContract {

    /**
     * 主键ID
     */
    @ApiModelProperty("主键ID")
    @TableId(value = "CONTRACT_ID", type = IdType.ASSIGN_ID)
    private Long contractId;

    /**
     * 运营支撑合同ID
     */
    @ApiModelProperty("运营支撑合同ID")
    @TableField("YYZC_CONTRACT_ID")
    private String yyzcContractId;

    /**
     * 合同编号
     */
    @ApiModelProperty("合同编号")
    @TableField("CONTRACT_NUMBER")
    private String contractNumber;

    /**
     * 合同名称
     */
    @ApiModelProperty("合同名称")
    @TableField("CONTRACT_NAME")
    private String contractName;

    /**
     * 客户名称
     */
    @ApiModelProperty("客户名称")
    @TableField("CUSTOMER_NAME")
    private String customerName;

    /**
     * 商机ID
     */
    @ApiModelProperty("商机ID")
    @TableField("OPPORTUNITY_ID")
    private Long opportunityId;

    /**
     * 商机名称
     */
    @ApiModelProperty("商机名称")
    @TableField("OPPORTUNITY_NAME")
    private String opportunityName;

    /**
     * 合同负责人
     */
    @ApiModelProperty("合同负责人")
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;

    /**
     * 合同类别
     */
    @ApiModelProperty("合同类别")
    @TableField("CONTRACT_TYPE")
    private String contractType;

    /**
     * 合同开始时间
     */
    @ApiModelProperty("合同开始时间")
    @TableField("START_DATE")
    private LocalDateTime startDate;

    /**
     * 合同金额
     */
    @ApiModelProperty("合同金额")
    @TableField("CONTRACT_AMOUNT")
    private Double contractAmount;

    /**
     * 同步时间
     */
    @ApiModelProperty("同步时间")
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;

    /**
     * 所属部门ID
     */
    @ApiModelProperty("所属部门ID")
    @TableField("OWN_DEPARTMENT")
    private String ownDepartment;

    /**
     * 所属部门
     */
    @ApiModelProperty("所属部门")
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    @ApiModelProperty("所属单位")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 审批状态
     */
    @ApiModelProperty("审批状态")
    @TableField("STATE")
    private String state;

    /**
     * 完成时间
     */
    @ApiModelProperty("完成时间")
    @TableField("FINISH_TIME")
    private LocalDateTime finishTime;

    /**
     * 合同更新时间
     */
    @ApiModelProperty("合同更新时间")
    @TableField("CONTRACT_UPDATE_TIME")
    private LocalDateTime contractUpdateTime;

    /**
     * 删除标识
     */
    @ApiModelProperty("删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 是否纸质合同
     */
    @ApiModelProperty("是否纸质合同")
    @TableField("CONTRACT_PAPER")
    private String contractPaper;

    /**
     * 外购金额
     */
    @ApiModelProperty("外购金额")
    @TableField("OUT_SOURCED_AMOUNT")
    private Double outSourcedAmount;

    /**
     * 净合同额
     */
    @ApiModelProperty("净合同额")
    @TableField("NET_CONTRACT_AMOUNT")
    private Double netContractAmount;

    /**
     * 回款比例
     */
    @ApiModelProperty("回款比例")
    @TableField("PAYBACK_RATIO")
    private String paybackRatio;

    /**
     * 签订时间
     */
    @ApiModelProperty("签订时间")
    @TableField("SIGN_TIME")
    private LocalDateTime signTime;
}
