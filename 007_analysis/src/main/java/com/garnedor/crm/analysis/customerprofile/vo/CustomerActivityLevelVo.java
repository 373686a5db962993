/*
 * Carries activity figures for one customer and is the value type of the Map<Long,
 * CustomerActivityLevelVo> returned by ICustomerProfileService.getCustomerActivityLevel, so each
 * instance pairs with a Long key in that map. It holds two Integer counts and three LocalDateTime
 * stamps and does no computing of its own.
 */
package com.garnedor.crm.analysis.customerprofile.vo;

import java.time.LocalDateTime;

/**
 * <p>
 * 单客户画像-活动月份信息forvo类
 * </p>
 *
 */
public class CustomerActivityLevelVo {
    /**
     * 客户id
     */
    private Long customerId;
    /**
     * 客户名称
     */
    private String customerName;
    /**
     * 商机跟进次数
     */
    private Integer countRecord;
    /**
     * 联系人互动次数
     */
    private Integer countContact;
    /**
     * 最后跟进时间
     */
    private LocalDateTime lastRecordTime;
    /**
     * 第一次跟进时间
     */
    private LocalDateTime firstRecordTime;
    /**
     * 最后一次赢单时间
     */
    private LocalDateTime lastSuccessDate;

    /**
     * All fields are boxed, so a customer with no activity can come back with null counts instead
     * of 0 and null times; check before unboxing or comparing.
     */
    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Integer getCountRecord() {
        return countRecord;
    }

    public void setCountRecord(Integer countRecord) {
        this.countRecord = countRecord;
    }

    public Integer getCountContact() {
        return countContact;
    }

    public void setCountContact(Integer countContact) {
        this.countContact = countContact;
    }

    /**
     * LocalDateTime has no time zone, so these stamps compare correctly only when all were
     * produced in the same zone.
     */
    public LocalDateTime getLastRecordTime() {
        return lastRecordTime;
    }

    public void setLastRecordTime(LocalDateTime lastRecordTime) {
        this.lastRecordTime = lastRecordTime;
    }

    public LocalDateTime getFirstRecordTime() {
        return firstRecordTime;
    }

    public void setFirstRecordTime(LocalDateTime firstRecordTime) {
        this.firstRecordTime = firstRecordTime;
    }

    public LocalDateTime getLastSuccessDate() {
        return lastSuccessDate;
    }

    public void setLastSuccessDate(LocalDateTime lastSuccessDate) {
        this.lastSuccessDate = lastSuccessDate;
    }

}
