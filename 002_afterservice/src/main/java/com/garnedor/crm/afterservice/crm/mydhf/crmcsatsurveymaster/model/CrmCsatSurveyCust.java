/*
 * Maps one row of CRM_CSAT_SURVEY_CUST for the survey master-detail save, as the element type of
 * the Increment in CrmCsatSurveyMasterIncrementDTO. Its columns match the crmcsatsurveycust
 * package's class over the same table, and its @Alias differs so that both can be registered.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;

import org.apache.ibatis.type.Alias;

/**
 * 满意度回访客户
 */
@Data
@Alias("crm.mydhf.crmcsatsurveymaster.CrmCsatSurveyCust")
@TableName("CRM_CSAT_SURVEY_CUST")
public class CrmCsatSurveyCust implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the key on insert only when surveyCustId is null.
     */
    @ApiModelProperty("回访客户ID")
    @TableId(value = "SURVEY_CUST_ID", type = IdType.ASSIGN_ID)
    private Long surveyCustId;

    /**
     * Holds the SURVEY_ID of the parent survey row, which CrmCsatSurveyMasterMaster maps as its
     * key.
     */
    @ApiModelProperty("满意度回访ID")
    @TableField("SURVEY_ID")
    private Long surveyId;

    @ApiModelProperty("客户ID")
    @TableField("CUST_ID")
    private Long custId;

    @ApiModelProperty("客户名称")
    @TableField("CUST_NAME")
    private String custName;

    @ApiModelProperty("创建人")
    @TableField("CREATOR")
    private Long creator;

    @ApiModelProperty("创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    @ApiModelProperty("最后修改人")
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    @ApiModelProperty("最后修改时间")
    @TableField("LAST_TIME")
    private LocalDateTime lastTime;
}
