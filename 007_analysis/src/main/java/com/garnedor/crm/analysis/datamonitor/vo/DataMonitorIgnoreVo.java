/*
 * Extends the ignore-record entity with four display fields for the API model. The owning
 * department and the charge person are each held as an id plus a name. ApiModelProperty labels
 * each field for Swagger.
 */
package com.garnedor.crm.analysis.datamonitor.vo;

import com.garnedor.crm.analysis.datamonitor.model.DataMonitorIgnoreEntity;

import io.swagger.annotations.ApiModelProperty;

/**
* <p>
    * 异常忽略记录表
    * </p>
 */
public class DataMonitorIgnoreVo extends DataMonitorIgnoreEntity {
    /**
     * Each name and its id are independent fields, and setting one never fills the other, so code
     * that builds this object must set both.
     */
    @ApiModelProperty("所属部门名称")
    private String ownDepartmentName;

    @ApiModelProperty("所属部门id")
    private Long ownDepartment;

    @ApiModelProperty("负责人名称")
    private String chargePersonName;

    @ApiModelProperty("负责人id")
    private Long chargePerson;

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public Long getChargePerson() {
        return chargePerson;
    }

    public void setChargePerson(Long chargePerson) {
        this.chargePerson = chargePerson;
    }
}
