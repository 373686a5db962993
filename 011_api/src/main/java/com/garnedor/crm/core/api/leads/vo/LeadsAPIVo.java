/*
 * Holds lead data that ILeadsAPIService returns from selectList and selectById and accepts in
 * updateById; it is a plain bean whose fields start null and pass through setters and getters
 * unchanged.
 */
package com.garnedor.crm.core.api.leads.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * 模块与模块交互实体对象（ 线索 ）
 *
 */
public class LeadsAPIVo {

    /**
     * leadsId is the key that selectById looks up, and getLeadsIdList returns values of this kind.
     */
    @ApiModelProperty(value = "线索ID")
    private Long leadsId;
    @ApiModelProperty(value = "线索名称")
    private String leadsName;
    @ApiModelProperty(value = "客户需求")
    private String remark;
    /**
     * The state is free text here; nothing in the class restricts it to a fixed set of values.
     */
    @ApiModelProperty(value = "线索状态")
    private String state;
    /**
     * Both times are LocalDateTime without a zone, and nothing here requires nextTime to fall
     * after trackTime.
     */
    @ApiModelProperty(value = "下次联系时间")
    private LocalDateTime nextTime;
    @ApiModelProperty(value = "最新跟进时间")
    private LocalDateTime trackTime;


    public Long getLeadsId() {
        return leadsId;
    }

    public void setLeadsId(Long leadsId) {
        this.leadsId = leadsId;
    }

    public String getLeadsName() {
        return leadsName;
    }

    public void setLeadsName(String leadsName) {
        this.leadsName = leadsName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public LocalDateTime getNextTime() {
        return nextTime;
    }

    public void setNextTime(LocalDateTime nextTime) {
        this.nextTime = nextTime;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }
}
