/*
 * Serializable bean holding one price manual 2 row's values, from its id and name through the
 * creator, modifier, owning department and unit, sort number, delete flag and last follow-up time.
 * Each field has a plain getter and setter that store and return the reference unchanged, with no
 * checks or defaults, and toString prints every field in declaration order.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * VO
 *
 */
public class CrmPriceManual2VO implements Serializable {

    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 价格手册ID
     */
    private Long priceManualId;

    /**
     * 价格手册
     */
    private String priceManual;

    /**
     * 是否标准版
     */
    private String isStand;

    /**
     * 状态
     */
    private String state;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建人
     */
    private Long createPerson;

    /**
     * 创建人名称
     */
    private String createPersonName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 修改人
     */
    private Long changePerson;

    /**
     * 修改人名称
     */
    private String changePersonName;

    /**
     * 修改时间
     */
    private LocalDateTime changeTime;

    /**
     * 归属部门
     */
    private Long ownDepartment;

    /**
     * 归属部门名称
     */
    private String ownDepartmentName;

    /**
     * 归属单位
     */
    private Long ownUnit;

    /**
     * 归属单位名称
     */
    private String ownUnitName;

    /**
     * 排序号
     */
    private Integer orderNumber;

    /**
     * 删除标志
     */
    private String delFlag;

    /**
     * 最后跟进时间
     */
    private LocalDateTime trackTime;


    /**
     * The id is a boxed Long, so it can hold null and callers that unbox it must check first.
     */
    public Long getPriceManualId() {
        return priceManualId;
    }

    public void setPriceManualId(Long priceManualId) {
        this.priceManualId = priceManualId;
    }

    public String getPriceManual() {
        return priceManual;
    }

    public void setPriceManual(String priceManual) {
        this.priceManual = priceManual;
    }

    /**
     * Kept as a String rather than a boolean, so the setter accepts any text and no set of allowed
     * values is enforced here.
     */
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

    /**
     * The person is stored as a Long id next to a separate name field; setting one does not update
     * the other, so both must be set together to stay consistent.
     */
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

    /**
     * LocalDateTime values are immutable, so handing out the stored reference cannot let a caller
     * change this bean's time.
     */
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

    /**
     * Like the person fields, department id and name are independent fields with no link kept
     * between them.
     */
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

    /**
     * Integer, not int, so an unset sort number is null and comparing or unboxing it without a
     * check throws NullPointerException.
     */
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Stored as raw text; this bean does not interpret the flag or act on it.
     */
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

    @Override
    public String toString() {
        // The prefix is the literal text "crmPriceManual2", not the class name, and string
        // concatenation prints null fields as "null"; for example an empty bean gives
        // crmPriceManual2{priceManualId=null, priceManual=null, ...}.
        return "crmPriceManual2{" +
                "priceManualId=" + priceManualId +
                ", priceManual=" + priceManual +
                ", isStand=" + isStand +
                ", state=" + state +
                ", remark=" + remark +
                ", createPerson=" + createPerson +
                ", createPersonName=" + createPersonName +
                ", createTime=" + createTime +
                ", changePerson=" + changePerson +
                ", changePersonName=" + changePersonName +
                ", changeTime=" + changeTime +
                ", ownDepartment=" + ownDepartment +
                ", ownDepartmentName=" + ownDepartmentName +
                ", ownUnit=" + ownUnit +
                ", ownUnitName=" + ownUnitName +
                ", orderNumber=" + orderNumber +
                ", delFlag=" + delFlag +
                ", trackTime=" + trackTime +
                "}";
    }
}
