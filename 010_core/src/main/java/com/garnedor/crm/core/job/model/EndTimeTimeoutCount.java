/*
 * Plain holder pairing a count with a charge person id and a department id. It has no mapping
 * annotations, so whatever fills it must use these property names.
 */
package com.garnedor.crm.core.job.model;

public class EndTimeTimeoutCount {

    private Integer count;

    private Long chargePersonId;

    private Long deptId;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }
}
