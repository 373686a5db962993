/*
 * Maps one row of the CRM_PRICE_MANUAL table for MyBatis-Plus, with each field bound to its column
 * by annotation and PRICE_MANUAL_ID as the primary key. Both condition queries in the mapper
 * return lists of this type. The package-qualified type alias gives mapped SQL a name to refer to
 * it by. Besides the manual name, standard flag, state, remark and sort order, it holds paired id
 * and display-name fields for the creator, the last changer, the owning department and the owning
 * unit. It also holds create, change and track timestamps and a string delete flag.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 价格手册
 * </p>
 *
 */
@Alias("chanpinguanli.datasourcefolder.crmpricemanual2.CrmPriceManual2")
@TableName("CRM_PRICE_MANUAL")
public class CrmPriceManual2 implements BaseEntity {

    /**
     * Fixed version for Java serialization, so adding or removing fields does not alter the value
     * the runtime would otherwise compute from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 价格手册ID
     */
    @TableId("PRICE_MANUAL_ID")
    private Long priceManualId;
    /**
     * 价格手册名称
     */
    @TableField("PRICE_MANUAL")
    private String priceManual;
    /**
     * 是否标准
     */
    @TableField("IS_STAND")
    private String isStand;
    /**
     * 状态
     */
    @TableField("STATE")
    private String state;
    /**
     * 备注
     */
    @TableField("REMARK")
    private String remark;
    /**
     * 创建人id
     */
    @TableField("CREATE_PERSON")
    private Long createPerson;
    /**
     * 创建人
     */
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;
    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;
    /**
     * 变更人id
     */
    @TableField("CHANGE_PERSON")
    private Long changePerson;
    /**
     * 变更人
     */
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;
    /**
     * 变更时间
     */
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;
    /**
     * 所属部门id
     */
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;
    /**
     * 所属部门
     */
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;
    /**
     * 所属单位id
     */
    @TableField("OWN_UNIT")
    private Long ownUnit;
    /**
     * 所属单位
     */
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;
    /**
     * 排序
     */
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;
    /**
     * 删除标志
     */
    @TableField("DEL_FLAG")
    private String delFlag;
    /**
     * 追踪时间
     */
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * The id is a Long wrapper, so an entity whose id has not been set reads null here.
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
     * isStand, state and delFlag are plain strings with no allowed values enforced in this class.
     * They are the columns that the dataset DTOs' Equal filters are named after.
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
     * Creator id and creator name are separate columns set independently, so nothing here keeps
     * the name in step with the id. The same holds for the changer, department and unit pairs
     * below.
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
     * LocalDateTime carries no zone or offset, so these times hold whatever local wall-clock value
     * the caller sets.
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
     * Integer rather than int, so a row with no sort value maps to null instead of 0.
     */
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

    /**
     * trackTime is a third timestamp column, with nothing in this class linking it to createTime
     * or changeTime.
     */
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }

    /**
     * Prints every mapped field in declaration order, including the names and the remark.
     */
    @Override
    public String toString() {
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
