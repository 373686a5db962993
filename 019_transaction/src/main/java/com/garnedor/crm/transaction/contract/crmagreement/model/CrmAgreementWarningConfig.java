package com.garnedor.crm.transaction.contract.crmagreement.model;

import io.swagger.annotations.ApiModelProperty;

/**
 * Holds one contract warning rule: a span of days from minDays to maxDays tied to a warning state
 * and its description, with Swagger labels documenting each field for the API docs. Both bounds
 * are Integer and may be null, and nothing here checks that minDays is at most maxDays.
 */
public class CrmAgreementWarningConfig {
    @ApiModelProperty(value = "主键id")
    private Long id;

    @ApiModelProperty(value = "最小天数")
    private Integer minDays;

    @ApiModelProperty(value = "最大天数")
    private Integer maxDays;

    @ApiModelProperty(value = "预警状态")
    private String warningState;

    @ApiModelProperty(value = "预警描述")
    private String warningDescription;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public Integer getMinDays() {
        return minDays;
    }

    public void setMinDays(Integer minDays) {
        this.minDays = minDays;
    }

    /**
     * Returned as stored; whether the span includes its end points is settled by the code that
     * compares days against it.
     */
    public Integer getMaxDays() {
        return maxDays;
    }

    public void setMaxDays(Integer maxDays) {
        this.maxDays = maxDays;
    }

    public String getWarningState() {
        return warningState;
    }

    public void setWarningState(String warningState) {
        this.warningState = warningState;
    }

    public String getWarningDescription() {
        return warningDescription;
    }

    public void setWarningDescription(String warningDescription) {
        this.warningDescription = warningDescription;
    }
}
