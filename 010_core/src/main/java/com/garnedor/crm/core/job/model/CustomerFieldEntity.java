/*
 * Row of CRM_MONITORING_RULES_FIELD describing one field that monitoring rules can use. It records
 * the target type, name, database column, condition type, data source, flags for default, hidden
 * and primary key, link page, column width, alignment, fuzzy-match field, grouping and sort order.
 * MyBatis-Plus maps each property through the TableId and TableField annotations, while Swagger's
 * ApiModelProperty supplies the API documentation labels. All flags are Strings and width and
 * order are Integers, so unset values stay null instead of taking a default.
 */
package com.garnedor.crm.core.job.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

@TableName("CRM_MONITORING_RULES_FIELD")
public class CustomerFieldEntity {


    /**
     * With ASSIGN_ID, MyBatis-Plus fills this id from its identifier generator on insert when the
     * property is null. A value set before insert is kept.
     */
    @TableId(value = "FIELD_ID", type = IdType.ASSIGN_ID)
    @ApiModelProperty("主键")
    private Long fieldId;

    @TableField("TARGET_TYPE")
    @ApiModelProperty("监控对象类型")
    private String targetType;

    @TableField("FIELD_TYPE")
    @ApiModelProperty("字段类型")
    private String fieldType;

    @TableField("FIELD_NAME")
    @ApiModelProperty("字段名")
    private String fieldName;

    /**
     * Holds a database column name only as data. MyBatis-Plus takes its own column mapping from
     * the TableField annotations, not from this value.
     */
    @TableField("FIELD_DATABASE_NAME")

    @ApiModelProperty("数据库字段名")
    private String fieldDatabaseName;

    @TableField("FIELD_DESCRIBE")
    @ApiModelProperty("字段描述")
    private String fieldDescribe;

    /**
     * Free text like the other type columns. No enumeration constrains which condition types are
     * accepted.
     */
    @TableField("CONDITION_TYPE")
    @ApiModelProperty("条件类型")
    private String conditionType;

    @TableField("DATASOURCE_FROM_TYPE")
    @ApiModelProperty("数据来源类型")
    private String datasourceFromType;

    @TableField("DATASOURCE_FROM_VALUE")
    @ApiModelProperty("数据来源值")
    private String datasourceFromValue;

    /**
     * The yes/no flags here and below are Strings, so the code that reads them decides the
     * accepted values. Nothing in this class checks them.
     */
    @TableField("IS_DEFAULT")
    @ApiModelProperty("是否默认")
    private String isDefault;

    @TableField("IS_HIDDEN")
    @ApiModelProperty("是否隐藏")
    private String isHidden;

    @TableField("IS_PRIMARY_KEY")
    @ApiModelProperty("是否主键")
    private String isPrimaryKey;

    @TableField("LINK_PAGE")
    @ApiModelProperty("跳转页面")
    private String linkPage;

    /**
     * Integer rather than int, so an unset width is null. This class does not fix the unit.
     */
    @TableField("MIN_WIDTH")
    @ApiModelProperty("最小列宽")
    private Integer minWidth;

    @TableField("ALIGNMENT_METHOD")
    @ApiModelProperty("对齐方式")
    private String alignmentMethod;

    @TableField("FUZZY_MATCHING_FIELD")
    @ApiModelProperty("模糊匹配字段")
    private String fuzzyMatchingField;

    /**
     * The label lists groups 1 to 3, but the String type accepts any value, so that range is not
     * enforced here.
     */
    @TableField("FIELD_INFO_GROUP")
    @ApiModelProperty("字段分组(1-基本信息，2-过程信息，3-结果信息)")
    private String fieldInfoGroup;

    /**
     * Carries the same documentation label as fieldType, so the two can only be told apart by
     * their column names.
     */
    @TableField("VALUE_TYPE")
    @ApiModelProperty("字段类型")
    private String valueType;

    /**
     * Nullable Integer. Any ordering by it happens in queries or callers, not in this class.
     */
    @TableField("ORDER_NUMBER")
    @ApiModelProperty("排序字段")
    private Integer orderNumber;

    /**
     * The accessors below are plain get/set pairs with no validation or conversion. MyBatis-Plus
     * and callers read and write through them.
     */
    public Long getFieldId() {
        return fieldId;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldDatabaseName() {
        return fieldDatabaseName;
    }

    public void setFieldDatabaseName(String fieldDatabaseName) {
        this.fieldDatabaseName = fieldDatabaseName;
    }

    public String getFieldDescribe() {
        return fieldDescribe;
    }

    public void setFieldDescribe(String fieldDescribe) {
        this.fieldDescribe = fieldDescribe;
    }

    public String getConditionType() {
        return conditionType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public String getDatasourceFromType() {
        return datasourceFromType;
    }

    public void setDatasourceFromType(String datasourceFromType) {
        this.datasourceFromType = datasourceFromType;
    }

    public String getDatasourceFromValue() {
        return datasourceFromValue;
    }

    public void setDatasourceFromValue(String datasourceFromValue) {
        this.datasourceFromValue = datasourceFromValue;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(String isHidden) {
        this.isHidden = isHidden;
    }

    public String getIsPrimaryKey() {
        return isPrimaryKey;
    }

    public void setIsPrimaryKey(String isPrimaryKey) {
        this.isPrimaryKey = isPrimaryKey;
    }

    public String getLinkPage() {
        return linkPage;
    }

    public void setLinkPage(String linkPage) {
        this.linkPage = linkPage;
    }

    public Integer getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(Integer minWidth) {
        this.minWidth = minWidth;
    }

    public String getAlignmentMethod() {
        return alignmentMethod;
    }

    public void setAlignmentMethod(String alignmentMethod) {
        this.alignmentMethod = alignmentMethod;
    }

    public String getFuzzyMatchingField() {
        return fuzzyMatchingField;
    }

    public void setFuzzyMatchingField(String fuzzyMatchingField) {
        this.fuzzyMatchingField = fuzzyMatchingField;
    }

    public String getFieldInfoGroup() {
        return fieldInfoGroup;
    }

    public void setFieldInfoGroup(String fieldInfoGroup) {
        this.fieldInfoGroup = fieldInfoGroup;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }
}
