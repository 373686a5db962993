/*
 * Carries one price-manual row as a serializable value object: an id, the manual name, standard
 * and state flags, a remark, audit fields for creator, modifier, owning department and unit, a
 * sort number, a delete flag and a timestamp. Each field has a plain getter and setter with no
 * checks, and toString prints every field.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

public class CrmPriceManual1VO implements Serializable {

    /**
     * Fixed version id; changing it makes Java serialization reject instances written with the old
     * value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so it can be null, for example before a record has been saved.
     */
    private Long priceManualId; //ID
    private String priceManual; //价格手册
    /**
     * Held as a String, not a boolean; this class does not limit which values it may take.
     */
    private String isStand; //是否标准
    private String state; //状态
    private String remark; //备注
    /**
     * Person, department and unit each come as a Long field plus a matching Name field; the two
     * are set independently and nothing here keeps them in step.
     */
    private Long createPerson; //创建人
    private String createPersonName; //创建人
    /**
     * LocalDateTime carries no time zone, so the value is read in whatever zone the caller
     * assumes.
     */
    private LocalDateTime createTime; //创建时间
    private Long changePerson; //修改人
    private String changePersonName; //修改人
    private LocalDateTime changeTime; //修改时间
    private Long ownDepartment; //所属部门
    private String ownDepartmentName; //所属部门
    private Long ownUnit; //所属单位
    private String ownUnitName; //所属单位
    /**
     * Boxed Integer, so an unset order is null rather than 0.
     */
    private Integer orderNumber; //排序
    /**
     * A String flag that this class neither filters on nor interprets.
     */
    private String delFlag; //删除标识
    private LocalDateTime trackTime; //时间戳

    public Long getPriceManualId() {
        return priceManualId;
    }

    /**
     * Setters do no validation; any value, null included, is stored as given.
     */
    public void setPriceManualId(Long priceManualId) {
        this.priceManualId = priceManualId;
    }

    public String getPriceManual() {
        return priceManual;
    }

    public void setPriceManual(String priceManual) {
        this.priceManual = priceManual;
    }

    public String getIsStand() {
        return isStand;
    }

    public void setIsStand(String isStand) {
        this.isStand = isStand;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(Long createPerson) {
        this.createPerson = createPerson;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getChangePerson() {
        return changePerson;
    }

    public void setChangePerson(Long changePerson) {
        this.changePerson = changePerson;
    }

    public String getChangePersonName() {
        return changePersonName;
    }

    public void setChangePersonName(String changePersonName) {
        this.changePersonName = changePersonName;
    }

    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
    }

    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public Long getOwnUnit() {
        return ownUnit;
    }

    public void setOwnUnit(Long ownUnit) {
        this.ownUnit = ownUnit;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * Built by string concatenation, so null fields print as "null"; the prefix is
     * "crmPriceManual1{" rather than the class name, and fields appear in declaration order.
     */
    @Override
    public String toString() {
        return "crmPriceManual1{"
                + "priceManualId=" + priceManualId
                + ", priceManual=" + priceManual
                + ", isStand=" + isStand
                + ", state=" + state
                + ", remark=" + remark
                + ", createPerson=" + createPerson
                + ", createPersonName=" + createPersonName
                + ", createTime=" + createTime
                + ", changePerson=" + changePerson
                + ", changePersonName=" + changePersonName
                + ", changeTime=" + changeTime
                + ", ownDepartment=" + ownDepartment
                + ", ownDepartmentName=" + ownDepartmentName
                + ", ownUnit=" + ownUnit
                + ", ownUnitName=" + ownUnitName
                + ", orderNumber=" + orderNumber
                + ", delFlag=" + delFlag
                + ", trackTime=" + trackTime
                + "}";
    }

}
