/*
 * Describes each module that can carry labels: its string module id, the database table, that
 * table's primary key column, the column holding the label reference, and a Chinese display name.
 * Callers resolve a constant from a module id with getEnumByModuleId and then read table and
 * column names from it. Each constant is a single shared instance, so a setter call changes that
 * value for every user of the constant.
 */
package com.garnedor.crm.core.label.common;

public enum LabelModuleEnum {
    /**
     * 枚举类
     */
    LEAD("lead", "CRM_LEADS", "LEADS_ID", "LABEL_ID", "线索"),
    OPPORTUNITY("opportunity", "CRM_OPPORTUNITY", "OPPORTUNITY_ID", "LABEL_ID", "商机"),
    CUSTOMER("customer", "CRM_CUSTOMER", "CUSTOMER_ID", "LABEL_ID", "客户"),
    RECORD("record", "CRM_RECORD", "RECORD_ID", "LABEL_ID", "跟进记录"),
    CONTACT("contact", "CRM_CONTACT", "CONTACT_ID", "LABEL_ID", "联系人"),
    PRODUCT("product", "CRM_PRODUCT", "PRODUCT_ID", "LABEL_ID", "产品"),
    /**
     * Only LABEL has an empty label field name, and its primary key column is LABEL_ID itself.
     */
    LABEL("label", "CRM_LABEL", "LABEL_ID", "", "标签"),
    WALLCHART("wallchart", "CRM_WALLCHART_COMBAT", "WALLCHART_ID", "LABEL_ID", "挂图作战"),
    /**
     * The module id here is camel-case "wallCustomer", so a lookup with "wallcustomer" finds
     * nothing.
     */
    WALLCUSTOMER("wallCustomer", "CRM_WALLCHART_CUSTOMER", "WALLCHART_CUSTOMER_ID", "LABEL_ID", "挂图客户");
    private String moduleId;
    private String tableName;
    private String primaryFieldName;
    private String labelFieldName;
    private String translateName;

    LabelModuleEnum(String moduleId, String tableName, String primaryFieldName, String labelFieldName, String translateName) {
        this.moduleId = moduleId;
        this.tableName = tableName;
        this.primaryFieldName = primaryFieldName;
        this.labelFieldName = labelFieldName;
        this.translateName = translateName;
    }

    public String getModuleId() {
        return moduleId;
    }

    /**
     * These setters mutate the one shared enum constant, not a copy, so a change is seen by all
     * code that uses it.
     */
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

    public String getLabelFieldName() {
        return labelFieldName;
    }

    public void setLabelFieldName(String labelFieldName) {
        this.labelFieldName = labelFieldName;
    }

    public String getTranslateName() {
        return translateName;
    }

    public void setTranslateName(String translateName) {
        this.translateName = translateName;
    }

    /**
     * Scans every constant and compares its moduleId with equals, which is case-sensitive;
     * "customer" returns CUSTOMER. Unknown ids and a null argument both return null, so callers
     * must check for null.
     */
    public static LabelModuleEnum getEnumByModuleId(String moduleId) {
        LabelModuleEnum[] labelModuleEnums = LabelModuleEnum.values();
        for (LabelModuleEnum labelModuleEnum : labelModuleEnums) {
            if (labelModuleEnum.moduleId.equals(moduleId)) {
                return labelModuleEnum;
            }
        }
        return null;
    }
}
