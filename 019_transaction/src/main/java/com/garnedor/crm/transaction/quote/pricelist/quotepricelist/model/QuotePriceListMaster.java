/*
 * Maps only the real columns of CRM_QUOTE_PRICE_LIST, the same table QuotePriceList uses, so a
 * price list can be written without the form-only fields. Each field names its column explicitly
 * through @TableField, which fixes the mapping whatever naming rule MyBatis-Plus would otherwise
 * apply. Both QuotePriceList and QuotePriceListIncrementDTO build instances through their
 * gainQuotePriceListMaster methods by copying field by field, so a column added here must also be
 * added there.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.time.LocalDateTime;

/**
 * 价格表主表
 */
@TableName("CRM_QUOTE_PRICE_LIST")
public class QuotePriceListMaster implements BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * This is the key of the price list; if it is null on insert, ASSIGN_ID has MyBatis-Plus
     * generate it.
     */
    @TableId(value = "PRICE_LIST_ID", type = IdType.ASSIGN_ID)
    private Long priceListId;

    @TableField("IS_STANDARD")
    private String isStandard;
    /**
     * lastTime and createTime are plain columns here; nothing in this class fills them, so they
     * hold whatever the copying method passed in.
     */
    @TableField("LAST_TIME")
    private LocalDateTime lastTime;
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;
    /**
     * delFlag is kept as a string column, and this class does not decide which values mark a row
     * as deleted.
     */
    @TableField("DEL_FLAG")
    private String delFlag;
    @TableField("DEPARTMENT_ID")
    private Long departmentId;
    @TableField("PRINCIPAL_NAME")
    private String principalName;
    @TableField("PRINCIPAL_ID")
    private Long principalId;
    @TableField("PRICE_LIST_NAME")
    private String priceListName;
    @TableField("LAST_EDITOR")
    private Long lastEditor;
    @TableField("CREATOR")
    private Long creator;
    @TableField("DEPARTMENT_NAME")
    private String departmentName;
    /**
     * No check is made that START_DATE comes before END_DATE, and both may be null.
     */
    @TableField("START_DATE")
    private LocalDateTime startDate;
    @TableField("END_DATE")
    private LocalDateTime endDate;
    /**
     * ENABLE_STATE and IS_LOCK are free strings here, so any text that is set is written as it is.
     */
    @TableField("ENABLE_STATE")
    private String enableState;
    @TableField("IS_LOCK")
    private String isLock;
    @TableField("REMARK")
    private String remark;
    /**
     * Names are stored beside ids, as CREATOR_NAME beside CREATOR, LAST_EDITOR_NAME beside
     * LAST_EDITOR and PRINCIPAL_NAME beside PRINCIPAL_ID; nothing here keeps a name in step with
     * its id.
     */
    @TableField("CREATOR_NAME")
    private String creatorName;
    /**
     * The same holds for CREATE_DEPARTMENT with CREATE_DEPARTMENT_NAME, and for DEPARTMENT_ID with
     * DEPARTMENT_NAME.
     */
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    public Long getPriceListId() {
        return priceListId;
    }

    public void setPriceListId(Long priceListId) {
        this.priceListId = priceListId;
    }

    public String getIsStandard() {
        return isStandard;
    }

    public void setIsStandard(String isStandard) {
        this.isStandard = isStandard;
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

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public Long getPrincipalId() {
        return principalId;
    }

    public void setPrincipalId(Long principalId) {
        this.principalId = principalId;
    }

    public String getPriceListName() {
        return priceListName;
    }

    public void setPriceListName(String priceListName) {
        this.priceListName = priceListName;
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

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public LocalDateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDateTime startDate) {
        this.startDate = startDate;
    }

    public LocalDateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDateTime endDate) {
        this.endDate = endDate;
    }

    public String getEnableState() {
        return enableState;
    }

    public void setEnableState(String enableState) {
        this.enableState = enableState;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public Long getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }
}
