/*
 * Maps each row of CRM_MODEL_MANAGE to a model record with its manager, field key, audit data and
 * owning department and unit. Seven fields carry an ExcelHeader caption. Two of them,
 * securityLevelLabel and fieldKeyLabel, are marked exist = false, so MyBatis-Plus leaves them out
 * of generated SQL. Those two hold only values set in memory, alongside the stored securityLevel
 * and fieldKey. All other properties are plain columns with getters and setters and no checks.
 */
package com.garnedor.crm.transaction.modelmanage.crmmodelmanage.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.IdType;
import com.garnedor.crm.core.utills.ExcelHeader;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.time.LocalDateTime;

/**
 * CrmModelManage
 */
@TableName("CRM_MODEL_MANAGE")
public class CrmModelManage implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Only fields annotated with ExcelHeader carry a header caption; the unannotated ones have
     * none.
     */
    @ExcelHeader("型号名称")
    private String modelName;
    private String delFlag;
    /**
     * Key column BUSINESS_ID; ASSIGN_ID has MyBatis-Plus generate it on insert when it is null.
     */
    @TableId(value = "BUSINESS_ID", type = IdType.ASSIGN_ID)
    private Long businessId;
    /**
     * Manager id held as a String and paired with modelManageName; nothing here keeps the two
     * consistent.
     */
    private String modelManageId;
    @ExcelHeader("型号主管")
    private String modelManageName;
    /**
     * Stored field key. Its display text goes in fieldKeyLabel, which is not a column and stays
     * null after loading until code fills it.
     */
    private String fieldKey;
    @ExcelHeader("创建时间")
    private LocalDateTime createTime;
    /**
     * LocalDateTime with no zone, like createTime.
     */
    private LocalDateTime editTime;
    /**
     * Integer level stored in the table; securityLevelLabel is its non-column display counterpart.
     */
    private Integer securityLevel;
    /**
     * Editor, creator, department and unit ids are Strings in this entity, unlike the Long ids
     * used by the agreement change and customer address entities.
     */
    private String editor;
    private String editName;
    private String creator;
    @ExcelHeader("创建人")
    private String createName;
    private String createDeptId;
    private String createDeptName;
    private String createUnit;
    private String createUnitName;
    private String modelDeptId;
    @ExcelHeader("所属部门")
    private String modelDeptName;
    private String modelUnit;
    private String modelUnitName;
    /**
     * exist = false keeps this field out of inserts, updates and selects, so a loaded entity has
     * it null until code sets it.
     */
    @TableField(exist = false)
    @ExcelHeader("数据密级")
    private String securityLevelLabel;
    @TableField(exist = false)
    @ExcelHeader("领域")
    private String fieldKeyLabel;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public String getModelManageId() {
        return modelManageId;
    }

    public void setModelManageId(String modelManageId) {
        this.modelManageId = modelManageId;
    }

    public String getModelManageName() {
        return modelManageName;
    }

    public void setModelManageName(String modelManageName) {
        this.modelManageName = modelManageName;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getEditTime() {
        return editTime;
    }

    public void setEditTime(LocalDateTime editTime) {
        this.editTime = editTime;
    }

    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getEditName() {
        return editName;
    }

    public void setEditName(String editName) {
        this.editName = editName;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public String getCreateUnit() {
        return createUnit;
    }

    public void setCreateUnit(String createUnit) {
        this.createUnit = createUnit;
    }

    public String getCreateUnitName() {
        return createUnitName;
    }

    public void setCreateUnitName(String createUnitName) {
        this.createUnitName = createUnitName;
    }

    public String getModelDeptId() {
        return modelDeptId;
    }

    public void setModelDeptId(String modelDeptId) {
        this.modelDeptId = modelDeptId;
    }

    public String getModelDeptName() {
        return modelDeptName;
    }

    public void setModelDeptName(String modelDeptName) {
        this.modelDeptName = modelDeptName;
    }

    public String getModelUnit() {
        return modelUnit;
    }

    public void setModelUnit(String modelUnit) {
        this.modelUnit = modelUnit;
    }

    public String getModelUnitName() {
        return modelUnitName;
    }

    public void setModelUnitName(String modelUnitName) {
        this.modelUnitName = modelUnitName;
    }

    /**
     * Returns whatever was set in memory; the database never supplies this value.
     */
    public String getSecurityLevelLabel() {
        return securityLevelLabel;
    }

    public void setSecurityLevelLabel(String securityLevelLabel) {
        this.securityLevelLabel = securityLevelLabel;
    }

    /**
     * Like securityLevelLabel, it is never read from or written to the table, so it reflects only
     * in-memory assignment.
     */
    public String getFieldKeyLabel() {
        return fieldKeyLabel;
    }

    public void setFieldKeyLabel(String fieldKeyLabel) {
        this.fieldKeyLabel = fieldKeyLabel;
    }
}
