/*
 * Describes one selectable field: its id, name, group, description, value type and dictionary type
 * name. It is a plain holder with no checks, and every field stays null until set.
 */
package com.garnedor.crm.core.opportunitystage.vo;

public class TaskFiledVo {
    private Long fieldId;
    private String fieldName;
    private String fileInfoGroup;
    private String fieldDescribe;
    private String valueType;
    /**
     * Holds a dictionary type name as text, not the dictionary entries themselves, unlike the
     * dicList in StageTaskDetailVo.
     */
    private String dicTypeName;

    public Long getFieldId() {
        return fieldId;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFileInfoGroup() {
        return fileInfoGroup;
    }

    public void setFileInfoGroup(String fileInfoGroup) {
        this.fileInfoGroup = fileInfoGroup;
    }

    public String getFieldDescribe() {
        return fieldDescribe;
    }

    public void setFieldDescribe(String fieldDescribe) {
        this.fieldDescribe = fieldDescribe;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public String getDicTypeName() {
        return dicTypeName;
    }

    public void setDicTypeName(String dicTypeName) {
        this.dicTypeName = dicTypeName;
    }
}
