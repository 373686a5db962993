/*
 * Carries one state name with its record count, set together through the constructor or one at a
 * time through the setters; the class has no no-argument constructor.
 */
package com.garnedor.crm.analysis.unify.vo;

import io.swagger.annotations.ApiModel;

@ApiModel("商机跟进数量vo")
public class PortalRecordVo {
    private String stateName;

    private Integer recordCount;

    public PortalRecordVo(String stateName, Integer recordCount) {
        this.stateName = stateName;
        this.recordCount = recordCount;
    }


    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public Integer getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
    }


}
