/*
 * Holds a relation id and a lead id, both as Strings, with one getter and setter each. Neither
 * value is checked or converted.
 */
package com.garnedor.crm.core.leads.vo;

public class LeadsRelationInfoVo {

    private String relationId;

    private String leadsId;

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getLeadsId() {
        return leadsId;
    }

    public void setLeadsId(String leadsId) {
        this.leadsId = leadsId;
    }
}
