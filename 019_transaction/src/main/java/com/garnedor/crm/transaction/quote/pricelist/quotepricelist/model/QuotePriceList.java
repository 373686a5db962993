/*
 * Represents a whole price-list form: the columns of CRM_QUOTE_PRICE_LIST plus three values the
 * table does not hold, namely canEdit, memberCount and the list of detail rows. MyBatis-Plus maps
 * only the columns and skips the three @TableField(exist = false) fields, which callers fill and
 * use themselves. gainQuotePriceListMaster copies the column part into a new QuotePriceListMaster
 * mapped to the same table, and gainCrmQuotePriceListDetailArray hands out the detail list, so the
 * two parts can be saved apart.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model.CrmQuotePriceListDetail;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 价格表表单(主表字段与价格表明细)
 */
@TableName("CRM_QUOTE_PRICE_LIST")
public class QuotePriceList implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * This is the key column; when it is left null on insert, ASSIGN_ID lets MyBatis-Plus generate
     * it.
     */
    @TableId(value = "PRICE_LIST_ID", type = IdType.ASSIGN_ID)
    private Long priceListId;
    /**
     * isStandard, enableState and isLock are kept as strings, and nothing here limits which
     * strings are accepted.
     */
    private String isStandard;
    private LocalDateTime lastTime;
    private LocalDateTime createTime;
    private String delFlag;
    private Long departmentId;
    private String principalName;
    private Long principalId;
    private String priceListName;
    private Long lastEditor;
    private Long creator;
    private String departmentName;
    /**
     * No order between startDate and endDate is checked in this class, and either may be null.
     */
    private LocalDateTime startDate;
    private LocalDateTime endDate;
    private String enableState;
    private String isLock;
    /**
     * Marked as not a column, so the queries MyBatis-Plus builds for this entity neither load nor
     * save it; it is also not copied by gainQuotePriceListMaster.
     */
    @TableField(exist = false)
    private Integer canEdit;
    private String remark;
    /**
     * Like canEdit, this is not a column and is not copied into the master.
     */
    @TableField(exist = false)
    private Long memberCount;
    private String creatorName;
    private Long createDepartment;
    private String createDepartmentName;
    private String lastEditorName;
    /**
     * This is not a column either, so saving this entity does not save the detail rows; they are
     * stored in CRM_QUOTE_PRICE_LIST_DETAIL through their own entity.
     */
    @TableField(exist = false)
    private List<CrmQuotePriceListDetail> crmQuotePriceListDetail;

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

    public Integer getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(Integer canEdit) {
        this.canEdit = canEdit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(Long memberCount) {
        this.memberCount = memberCount;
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

    public List<CrmQuotePriceListDetail> getCrmQuotePriceListDetail() {
        return crmQuotePriceListDetail;
    }

    public void setCrmQuotePriceListDetail(List<CrmQuotePriceListDetail> crmQuotePriceListDetail) {
        this.crmQuotePriceListDetail = crmQuotePriceListDetail;
    }

    /**
     * 取出主表字段
     */
    public QuotePriceListMaster gainQuotePriceListMaster() {
        // Creates a new master on every call and copies the 21 column fields, leaving out the
        // three non-column fields. A column added to both classes must also be added here, or the
        // master gets null for it.
        QuotePriceListMaster master = new QuotePriceListMaster();
        master.setPriceListId(priceListId);
        master.setIsStandard(isStandard);
        master.setLastTime(lastTime);
        master.setCreateTime(createTime);
        master.setDelFlag(delFlag);
        master.setDepartmentId(departmentId);
        master.setPrincipalName(principalName);
        master.setPrincipalId(principalId);
        master.setPriceListName(priceListName);
        master.setLastEditor(lastEditor);
        master.setCreator(creator);
        master.setDepartmentName(departmentName);
        master.setStartDate(startDate);
        master.setEndDate(endDate);
        master.setEnableState(enableState);
        master.setIsLock(isLock);
        master.setRemark(remark);
        master.setCreatorName(creatorName);
        master.setCreateDepartment(createDepartment);
        master.setCreateDepartmentName(createDepartmentName);
        master.setLastEditorName(lastEditorName);
        return master;
    }

    /**
     * 取出从表数据
     */
    public List<CrmQuotePriceListDetail> gainCrmQuotePriceListDetailArray() {
        // Returns the field itself, not a copy, so changes to the returned list show up in this
        // object; it is null when no list was set.
        return crmQuotePriceListDetail;
    }
}
