/*
 * Maps one row of the CRM_BUSINESS_PROCESS table onto a plain bean for MyBatis-Plus, with
 * PROCESS_ID as the primary key and string columns for the enabled flag and the process key.
 * Jackson leaves any null field out when it writes the bean as JSON, and the Swagger annotations
 * describe each property for API documentation.
 */
package com.garnedor.crm.core.businessprocess.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * CRM业务流程基本信息
 */
@ApiModel("CRM业务流程基本信息")
@TableName("CRM_BUSINESS_PROCESS")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BusinessProcess{

    /**
     * 流程id
     */
    @TableId("PROCESS_ID")
    @ApiModelProperty("流程id")
    private Long processId;

    /**
     * 是否启用
     */
    @TableField("STATE")
    @ApiModelProperty("是否启用")
    private String state;

    /**
     * 流程标识
     */
    @TableField("PROCESS_KEY")
    @ApiModelProperty("流程标识")
    private String processKey;

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public String getState() {
        return state;
    }

    /**
     * Any String is accepted here; this class does not check which values mean enabled.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getProcessKey() {
        return processKey;
    }

    public void setProcessKey(String processKey) {
        this.processKey = processKey;
    }
}
