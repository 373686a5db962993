/*
 * Describes a stage process used for the home page's win-rate rules: the process id and name, a
 * stage name, and a list of OpportunitySuccessRateVo entries. Values are stored and returned as
 * given, with the list kept by reference.
 */
package com.garnedor.crm.core.api.opportunity.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * 首页获取赢率取值规则vo
 * </p>
 *
 */
@ApiModel(value ="首页获取赢率取值规则vo" )
public class OpportunitySuccessRateStageVo {


    /** 流程ID*/
    @ApiModelProperty(value ="流程ID" )
    private Long stageProcessId;

    /** 流程名称*/
    @ApiModelProperty(value ="流程名称" )
    private String processName;

    /** 阶段名称*/
    @ApiModelProperty(value ="阶段名称" )
    private String customerStageName;

    /**
     * The field shares its name with its element type. Java allows this because type and variable
     * names live in separate namespaces, and the accessors getOpportunitySuccessRateVo and
     * setOpportunitySuccessRateVo expose it.
     */
    @ApiModelProperty(value ="商机阶段推进记录" )
    private List<OpportunitySuccessRateVo> OpportunitySuccessRateVo;

    public Long getStageProcessId() {
        return stageProcessId;
    }

    public void setStageProcessId(Long stageProcessId) {
        this.stageProcessId = stageProcessId;
    }

    public List<OpportunitySuccessRateVo> getOpportunitySuccessRateVo() {
        return OpportunitySuccessRateVo;
    }

    /**
     * No "this." is needed because the lower-case parameter does not shadow the upper-case field.
     * The list reference is stored as is, so later changes to the caller's list show through.
     */
    public void setOpportunitySuccessRateVo(List<OpportunitySuccessRateVo> opportunitySuccessRateVo) {
        OpportunitySuccessRateVo = opportunitySuccessRateVo;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getCustomerStageName() {
        return customerStageName;
    }

    public void setCustomerStageName(String customerStageName) {
        this.customerStageName = customerStageName;
    }
}
