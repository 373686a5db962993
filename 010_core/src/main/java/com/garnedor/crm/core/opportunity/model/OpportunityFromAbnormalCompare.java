package com.garnedor.crm.core.opportunity.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 商机来源异常比对
 */
@Data
@ApiModel("商机来源异常比对")
@TableName("CRM_OPPORTUNITY_FROM_ABNORMAL_COMPARE")
public class OpportunityFromAbnormalCompare {

    /**
     * 比对记录ID
     */
    @ApiModelProperty("比对记录ID")
    @TableId(value = "COMPARE_ID", type = IdType.INPUT)
    private Long compareId;

    /**
     * 异常记录ID
     */
    @ApiModelProperty("异常记录ID")
    @TableField("ABNORMAL_ID")
    private Long abnormalId;

    /**
     * 比对业务ID
     */
    @ApiModelProperty("比对业务ID")
    @TableField("BUSINESS_ID")
    private Long businessId;

    /**
     * 比对业务名称
     */
    @ApiModelProperty("比对业务名称")
    @TableField("BUSINESS_NAME")
    private String businessName;

    /**
     * 比对业务类型
     */
    @ApiModelProperty("比对业务类型")
    @TableField("BUSINESS_TYPE")
    private String businessType;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 删除标识
     */
    @ApiModelProperty("删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;
}
