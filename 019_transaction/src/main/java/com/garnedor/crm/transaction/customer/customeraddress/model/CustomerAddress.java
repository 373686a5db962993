/*
 * Maps each row of CRM_CUSTOMER_ADDRESS to an address entity tied to a customer by customerId. The
 * region is held both as three Long ids (province, city, county) and as a separate regionLabel
 * string. Audit data is kept as creation and change times and person ids. Every property is a
 * plain field with a getter and setter and no checks, so nothing keeps the ids, the label and the
 * customer consistent.
 */
package com.garnedor.crm.transaction.customer.customeraddress.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.IdType;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.time.LocalDateTime;

/**
 * CustomerAddress
 */
@TableName("CRM_CUSTOMER_ADDRESS")
public class CustomerAddress implements BaseEntity {
    private static final long serialVersionUID = 1L;
    private String delFlag;
    /**
     * ASSIGN_ID has MyBatis-Plus generate the key on insert when this field is null.
     */
    @TableId(value = "ADDRESS_ID", type = IdType.ASSIGN_ID)
    private Long addressId;
    private LocalDateTime createTime;
    private LocalDateTime changeTime;
    /**
     * Region ids are boxed Longs, so a partial address can leave city or county null.
     */
    private Long province;
    private Long city;
    private Long county;
    /**
     * Stored text that is not derived from the province, city and county ids here; changing those
     * ids does not recompute it.
     */
    private String regionLabel;
    /**
     * Free String; this class places no limit on its values.
     */
    private String addressType;
    private Long customerId;
    /**
     * Person ids are Longs, while the times beside them are LocalDateTime values with no zone.
     */
    private Long createPerson;
    private Long changePerson;

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(LocalDateTime changeTime) {
        this.changeTime = changeTime;
    }

    public Long getProvince() {
        return province;
    }

    public void setProvince(Long province) {
        this.province = province;
    }

    public Long getCity() {
        return city;
    }

    public void setCity(Long city) {
        this.city = city;
    }

    public Long getCounty() {
        return county;
    }

    public void setCounty(Long county) {
        this.county = county;
    }

    public String getRegionLabel() {
        return regionLabel;
    }

    public void setRegionLabel(String regionLabel) {
        this.regionLabel = regionLabel;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(Long createPerson) {
        this.createPerson = createPerson;
    }

    public Long getChangePerson() {
        return changePerson;
    }

    public void setChangePerson(Long changePerson) {
        this.changePerson = changePerson;
    }
}
