/*
 * Maps the two modules that hold follow-up records, keyed by the strings "1" and "2", to their
 * table, primary-key column, record column and display name. Lookup works the same way as in
 * LabelModuleEnum, through getEnumByModuleId. The public setters change the shared constants, so
 * any change is seen by every caller.
 */
package com.garnedor.crm.common.api.label.common;

public enum RecordModuleEnum {

    /**
     * 客户
     */
    CUSTOMER("1","CRM_CUSTOMER","CUSTOMER_ID", "RECORD_ID", "客户"),

    /**
     * 商机
     */
    OPPORTUNITY("2","CRM_OPPORTUNITY","OPPORTUNITY_ID", "RECORD_ID", "商机");

    private String moduleId;
    private String tableName;
    private String primaryFieldName;
    /**
     * Both constants use RECORD_ID here.
     */
    private String recordFieldName;
    private String translateName;

    RecordModuleEnum(String moduleId, String tableName, String primaryFieldName, String recordFieldName, String translateName) {
        this.moduleId = moduleId;
        this.tableName = tableName;
        this.primaryFieldName = primaryFieldName;
        this.recordFieldName = recordFieldName;
        this.translateName = translateName;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getPrimaryFieldName() {
        return primaryFieldName;
    }

    public void setPrimaryFieldName(String primaryFieldName) {
        this.primaryFieldName = primaryFieldName;
    }

    public String getRecordFieldName() {
        return recordFieldName;
    }

    public void setRecordFieldName(String recordFieldName) {
        this.recordFieldName = recordFieldName;
    }

    public String getTranslateName() {
        return translateName;
    }

    public void setTranslateName(String translateName) {
        this.translateName = translateName;
    }

    /**
     * Linear scan in declaration order: "1" gives CUSTOMER and "2" gives OPPORTUNITY. Anything
     * else, including null or "customer", gives null.
     */
    public static RecordModuleEnum getEnumByModuleId(String moduleId) {
        RecordModuleEnum[] labelModuleEnums = RecordModuleEnum.values();
        for(RecordModuleEnum labelModuleEnum : labelModuleEnums) {
            if(labelModuleEnum.moduleId.equals(moduleId)) {
                return labelModuleEnum;
            }
        }
        return null;
    }
}
