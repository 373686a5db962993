/*
 * Pairs a String id with a Double value; both fields are package-private, so classes in this
 * package can reach them without the accessors.
 */
package com.garnedor.crm.analysis.unify.vo;

/**
 * 商机产品vo
 */
public class StatisticalResultsVo {
    String cpid;
    Double cpxsje;

    public String getCpid() {
        return cpid;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public Double getCpxsje() {
        return cpxsje;
    }

    public void setCpxsje(Double cpxsje) {
        this.cpxsje = cpxsje;
    }
}
