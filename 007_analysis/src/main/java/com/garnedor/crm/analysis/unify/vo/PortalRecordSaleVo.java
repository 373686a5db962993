/*
 * Response body for opportunity follow-up analysis: a total opportunity count and a list of
 * PortalRecordVo rows, both stored as given.
 */
package com.garnedor.crm.analysis.unify.vo;

import io.swagger.annotations.ApiModel;

import java.util.List;

@ApiModel("商机跟进分析vo")
public class PortalRecordSaleVo {

    private Integer totalOpportunityCount;

    private List<PortalRecordVo> recordVos;

    public Integer getTotalOpportunityCount() {
        return totalOpportunityCount;
    }

    public void setTotalOpportunityCount(Integer totalOpportunityCount) {
        this.totalOpportunityCount = totalOpportunityCount;
    }

    public List<PortalRecordVo> getRecordVos() {
        return recordVos;
    }

    public void setRecordVos(List<PortalRecordVo> recordVos) {
        this.recordVos = recordVos;
    }
}
