/*
 * Persistent row for one configurable field of a monitored target type, mapped by MyBatis-Plus to
 * CRM_MONITORING_RULES_FIELD, with each property bound to its column by annotation rather than by
 * name. Besides the column names, it carries display settings (width, alignment, link page, group,
 * order) and query settings (condition type, data source type and value, fuzzy match column).
 * Every property is plain state with a getter and a setter and no validation, so values are stored
 * exactly as set. Flag-like columns are kept as Strings, not booleans, and numeric ones as boxed
 * Integers that stay null when the column is NULL.
 */
package com.garnedor.crm.analysis.datamonitor.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

@TableName("CRM_MONITORING_RULES_FIELD")
public class DataMonitorFieldEntity {

    /**
     * 主键
     */
    @TableId(value = "FIELD_ID",type = IdType.ASSIGN_ID)
    @ApiModelProperty("主键")
    private Long fieldId;

    /**
     * 监控对象类型
     */
    @TableField("TARGET_TYPE")
    @ApiModelProperty("监控对象类型")
    private String targetType;


    /**
     * 字段类型
     */
    @TableField("FIELD_TYPE")
    @ApiModelProperty("字段类型")
    private String fieldType;

    /**
     * 字段名
     */
    @TableField("FIELD_NAME")
    @ApiModelProperty("字段名")
    private String fieldName;

    /**
     * 数据库字段名
     */
    @TableField("FIELD_DATABASE_NAME")
    @ApiModelProperty("数据库字段名")
    private String fieldDatabaseName;

    /**
     * 字段描述
     */
    @TableField("FIELD_DESCRIBE")
    @ApiModelProperty("字段描述")
    private String fieldDescribe;


    /**
     * 条件类型
     */
    @TableField("CONDITION_TYPE")
    @ApiModelProperty("条件类型")
    private String conditionType;

    /**
     * 数据来源类型
     */
    @TableField("DATASOURCE_FROM_TYPE")
    @ApiModelProperty("数据来源类型")
    private String datasourceFromType;

    /**
     * 数据来源值
     */
    @TableField("DATASOURCE_FROM_VALUE")
    @ApiModelProperty("数据来源值")
    private String datasourceFromValue;

    /**
     * 是否默认
     */
    @TableField("IS_DEFAULT")
    @ApiModelProperty("是否默认")
    private String isDefault;

    /**
     * 是否隐藏
     */
    @TableField("IS_HIDDEN")
    @ApiModelProperty("是否隐藏")
    private String isHidden;

    /**
     * 是否主键
     */
    @TableField("IS_PRIMARY_KEY")
    @ApiModelProperty("是否主键")
    private String isPrimaryKey;


    /**
     * 跳转页面
     */
    @TableField("LINK_PAGE")
    @ApiModelProperty("跳转页面")
    private String linkPage;

    /**
     * 最小列宽
     */
    @TableField("MIN_WIDTH")
    @ApiModelProperty("最小列宽")
    private Integer minWidth;

    /**
     * 对齐方式
     */
    @TableField("ALIGNMENT_METHOD")
    @ApiModelProperty("对齐方式")
    private String alignmentMethod;

    /**
     * 模糊匹配字段
     */
    @TableField("FUZZY_MATCHING_FIELD")
    @ApiModelProperty("模糊匹配字段")
    private String fuzzyMatchingField;

    /**
     * 字段分组(1-基本信息，2-过程信息，3-结果信息)
     */
    @TableField("FIELD_INFO_GROUP")
    @ApiModelProperty("字段分组(1-基本信息，2-过程信息，3-结果信息)")
    private String fieldInfoGroup;

    /**
     * 字段类型
     */
    @TableField("VALUE_TYPE")
    @ApiModelProperty("字段类型")
    private String valueType;

    /**
     * 排序字段
     */
    @TableField("ORDER_NUMBER")
    @ApiModelProperty("排序字段")
    private Integer orderNumber;


    /**
     * fieldId uses IdType.ASSIGN_ID, so MyBatis-Plus generates a numeric id on insert only while
     * this is null. A value set beforehand is written as given, and a row not yet inserted returns
     * null here.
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

    /**
     * Holds a column name as free text, separate from fieldName; the entity does not tie the two
     * together or check either against the schema.
     */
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

    /**
     * isDefault, isHidden and isPrimaryKey are Strings, so the stored codes are compared as text
     * wherever they are read. Nothing here maps them to booleans, and a NULL column gives null
     * rather than false.
     */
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

    /**
     * Boxed Integer that is null when the column is empty, so unboxing it to int without a check
     * throws NullPointerException.
     */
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

    /**
     * The group code is kept as a String, so "1" and the number 1 are not interchangeable in
     * comparisons. No range check limits it to the three listed groups.
     */
    public String getFieldInfoGroup() {
        return fieldInfoGroup;
    }

    public void setFieldInfoGroup(String fieldInfoGroup) {
        this.fieldInfoGroup = fieldInfoGroup;
    }

    /**
     * VALUE_TYPE is a separate column from FIELD_TYPE although both carry the same description.
     * The two getters read different columns and must not be swapped.
     */
    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    /**
     * Nullable like minWidth, so sorting by it with natural Integer ordering throws on null;
     * comparators must decide where null entries go.
     */
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }
}
