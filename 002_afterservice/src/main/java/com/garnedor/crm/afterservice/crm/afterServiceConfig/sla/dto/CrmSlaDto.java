/*
 * Carries an SLA rule's fields together with a flowId and creation and last-edit audit fields, as
 * a flat mutable bean with no logic. It is the row type that getDwellTimeByFlowIds in
 * CrmSlaRuleMapper returns. Result columns are mapped onto these property names, so renaming a
 * field means changing that statement's column names too.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

public class CrmSlaDto {

    @ApiModelProperty("SLA规则ID")
    private Long slaId;
    @ApiModelProperty("规则名称")
    private String slaName;
    @ApiModelProperty("流程描述")
    private String slaDescription;
    @ApiModelProperty("固定节点编码")
    private String fixedNode;
    /**
     * This is a boxed Integer, so it is null whenever the column is null. Check for null before
     * doing arithmetic or unboxing.
     */
    @ApiModelProperty("标准停留时长")
    private Integer dwellTime;
    /**
     * CrmSlaRule has no such field, so this value can only come from the select list of the query
     * that fills this bean.
     */
    @ApiModelProperty("流程ID")
    private Long flowId;
    /**
     * Creator and lastEditor are held as Long values. The two times are LocalDateTime, so they
     * carry no zone or offset.
     */
    @ApiModelProperty("创建人")
    private Long creator;
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;
    @ApiModelProperty("最后一次修改人")
    private Long lastEditor;
    @ApiModelProperty("最后一次修改时间")
    private LocalDateTime lastTime;

    public Long getSlaId() {
        return slaId;
    }

    public void setSlaId(Long slaId) {
        this.slaId = slaId;
    }

    public String getSlaName() {
        return slaName;
    }

    public void setSlaName(String slaName) {
        this.slaName = slaName;
    }

    public String getSlaDescription() {
        return slaDescription;
    }

    public void setSlaDescription(String slaDescription) {
        this.slaDescription = slaDescription;
    }

    public String getFixedNode() {
        return fixedNode;
    }

    public void setFixedNode(String fixedNode) {
        this.fixedNode = fixedNode;
    }

    public Integer getDwellTime() {
        return dwellTime;
    }

    public void setDwellTime(Integer dwellTime) {
        this.dwellTime = dwellTime;
    }

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }
}
