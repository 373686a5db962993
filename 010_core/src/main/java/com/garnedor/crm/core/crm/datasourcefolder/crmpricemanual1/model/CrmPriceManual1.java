/*
 * Holds one row of the CRM_PRICE_MANUAL table as a MyBatis-Plus entity, with @TableId and
 * @TableField binding each field to its column and @Alias letting MyBatis mapper files name the
 * type by that alias. The controller receives it as a JSON body for saves and returns it from the
 * single-record lookup, and the mapper's table queries return lists of it. Every field is a boxed
 * type or a String, so any field can be null when a column is empty or a request leaves it out.
 * The accessors only read and write fields and perform no checks.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * 价格手册1
 */
@Alias("crm.datasourcefolder.crmpricemanual1.CrmPriceManual1")
@TableName("CRM_PRICE_MANUAL")
public class CrmPriceManual1 implements BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 价格手册ID
     */
    @TableId("PRICE_MANUAL_ID") 
    private Long priceManualId;


    /**
     * 价格手册
     */
    @TableField("PRICE_MANUAL") 
    private String priceManual;


    /**
     * 是否标准价格
     */
    @TableField("IS_STAND") 
    private String isStand;


    /**
     * 有效状态
     */
    @TableField("STATE") 
    private String state;


    /**
     * 备注
     */
    @TableField("REMARK") 
    private String remark;


    /**
     * 创建人
     */
    @TableField("CREATE_PERSON") 
    private Long createPerson;


    /**
     * 创建人名称
     */
    @TableField("CREATE_PERSON_NAME") 
    private String createPersonName;


    /**
     * 创建时间
     */
    @TableField("CREATE_TIME") 
    private LocalDateTime createTime;


    /**
     * 修改人
     */
    @TableField("CHANGE_PERSON") 
    private Long changePerson;


    /**
     * 修改人名称
     */
    @TableField("CHANGE_PERSON_NAME") 
    private String changePersonName;


    /**
     * 修改时间
     */
    @TableField("CHANGE_TIME") 
    private LocalDateTime changeTime;


    /**
     * 所属部门
     */
    @TableField("OWN_DEPARTMENT") 
    private Long ownDepartment;


    /**
     * 所属部门名称
     */
    @TableField("OWN_DEPARTMENT_NAME") 
    private String ownDepartmentName;


    /**
     * 所属单位
     */
    @TableField("OWN_UNIT") 
    private Long ownUnit;


    /**
     * 所属单位名称
     */
    @TableField("OWN_UNIT_NAME") 
    private String ownUnitName;


    /**
     * 排序号
     */
    @TableField("ORDER_NUMBER") 
    private Integer orderNumber;


    /**
     * 作废标记
     */
    @TableField("DEL_FLAG") 
    private String delFlag;


    /**
     * 最后跟进时间
     */
    @TableField("TRACK_TIME") 
    private LocalDateTime trackTime;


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
     * isStand, state and delFlag are plain strings, and their allowed codes are not defined in
     * this class.
     */
    public String getIsStand() {
        return isStand;
    }

    /**
     * This stores whatever string is given, including null, without checking it against any code
     * list.
     */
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

    /**
     * This sets only the person id. createPersonName is a separate field that this setter does not
     * update, so callers must keep the two in step.
     */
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

    /**
     * LocalDateTime carries no time zone, so the stored value is whatever local time the writer
     * used.
     */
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

    /**
     * Department and unit each keep an id and a name in separate fields, the same as the creator
     * and changer pairs, and neither setter updates the other field.
     */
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

    /**
     * orderNumber is an Integer, so it can be null, which means no order number was given.
     */
    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Like the other flag fields, this accepts any string, including null.
     */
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
        // This builds a debug string from all 18 fields in declaration order, with the prefix
        // crmPriceManual1 instead of the class name. Values are not quoted and null values print
        // as null, so an entity with priceManualId 7 and priceManual Std produces a string that
        // starts crmPriceManual1{priceManualId=7, priceManual=Std, isStand=null.
        return "crmPriceManual1{" +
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
