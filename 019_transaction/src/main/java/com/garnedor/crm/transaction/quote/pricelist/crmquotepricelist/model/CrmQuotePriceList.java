/*
 * MyBatis-Plus entity for one row of the CRM_QUOTE_PRICE_LIST table. It holds the list's name, the
 * person in charge as both id and name, a deletion marker, creation and last-change times, and
 * three string flags. The fields carry no annotation apart from the key, so their columns follow
 * MyBatis-Plus naming rules; under the default camel-to-underscore setting, priceListName maps to
 * PRICE_LIST_NAME. The class is plain getters and setters with no logic.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelist.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.IdType;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.time.LocalDateTime;

/**
 * CrmQuotePriceList
 */
@TableName("CRM_QUOTE_PRICE_LIST")
public class CrmQuotePriceList implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * With ASSIGN_ID, MyBatis-Plus fills in a generated numeric id on insert only when priceListId
     * is null. A value already set by the caller is kept.
     */
    @TableId(value = "PRICE_LIST_ID", type = IdType.ASSIGN_ID)
    private Long priceListId;
    /**
     * The person in charge is stored twice, as id and as name, and nothing here keeps the two in
     * step.
     */
    private Long principalId;
    private String principalName;
    private String priceListName;
    /**
     * Deletion marker held as a String; its allowed values are not defined in this class.
     */
    private String delFlag;
    /**
     * LocalDateTime has no time zone, so both timestamps are local wall-clock values.
     */
    private LocalDateTime lastTime;
    private LocalDateTime createTime;
    /**
     * isStandard, isLock and enableState are String flags rather than booleans, so any text can be
     * stored and their values are not checked here.
     */
    private String isStandard;
    private String isLock;
    private String enableState;
    /**
     * lastEditor and creator are boxed Longs and stay null until set.
     */
    private Long lastEditor;
    private Long creator;

    public Long getPriceListId() {
        return priceListId;
    }

    public void setPriceListId(Long priceListId) {
        this.priceListId = priceListId;
    }

    public Long getPrincipalId() {
        return principalId;
    }

    public void setPrincipalId(Long principalId) {
        this.principalId = principalId;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public String getPriceListName() {
        return priceListName;
    }

    public void setPriceListName(String priceListName) {
        this.priceListName = priceListName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public String getIsStandard() {
        return isStandard;
    }

    public void setIsStandard(String isStandard) {
        this.isStandard = isStandard;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public String getEnableState() {
        return enableState;
    }

    public void setEnableState(String enableState) {
        this.enableState = enableState;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }
}
