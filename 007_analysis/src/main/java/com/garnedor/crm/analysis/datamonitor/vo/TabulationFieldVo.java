/*
 * Extends the tabulation field entity with per-column display metadata: the database column name,
 * a description, a primary key flag, the alignment, a minimum width, a link page and a condition
 * type. TabulationFieldServiceImpl returns a list of these under the key fieldList. Every property
 * is plain, with no validation.
 */
package com.garnedor.crm.analysis.datamonitor.vo;

import com.garnedor.crm.analysis.datamonitor.model.TabulationFieldEntity;

/**
* <p>
    * 制表字段实体VO
    * </p>
 */
public class TabulationFieldVo extends TabulationFieldEntity {

    /**
     * 数据库字段名
     */
    private String fieldDatabaseField;

    /**
     * 描述
     */
    private String fieldDescribe;

    /**
     * 主键标识
     */
    private String primaryKeyFlag;

    /**
     * 对齐方式
     */
    private String alignmentMethod;

    /**
     * 最小列宽度
     */
    private Long minWidth;

    /**
     * 点击跳转页面
     */
    private String linkPage;

    /**
     * 条件筛选的类型
     */
    private String conditionType;

    public String getFieldDatabaseField() {
        return fieldDatabaseField;
    }

    public void setFieldDatabaseField(String fieldDatabaseField) {
        this.fieldDatabaseField = fieldDatabaseField;
    }

    public String getFieldDescribe() {
        return fieldDescribe;
    }

    public void setFieldDescribe(String fieldDescribe) {
        this.fieldDescribe = fieldDescribe;
    }

    /**
     * The primary key flag is kept as a String rather than a boolean, so tests on it have to
     * compare text.
     */
    public String getPrimaryKeyFlag() {
        return primaryKeyFlag;
    }

    public void setPrimaryKeyFlag(String primaryKeyFlag) {
        this.primaryKeyFlag = primaryKeyFlag;
    }

    public String getAlignmentMethod() {
        return alignmentMethod;
    }

    public void setAlignmentMethod(String alignmentMethod) {
        this.alignmentMethod = alignmentMethod;
    }

    /**
     * The minimum width is a Long object, so a missing width stays null instead of becoming 0, and
     * code that unboxes it needs a null check first.
     */
    public Long getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(Long minWidth) {
        this.minWidth = minWidth;
    }

    public String getLinkPage() {
        return linkPage;
    }

    public void setLinkPage(String linkPage) {
        this.linkPage = linkPage;
    }

    public String getConditionType() {
        return conditionType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }
}
