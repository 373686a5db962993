/*
 * Maps each business module that can carry labels to its table name, primary-key column, label
 * column and display name. Callers look a module up by its string id through getEnumByModuleId and
 * then read the column names from the constant they get back. Every field has a public setter. A
 * change made through one constant is therefore seen by every user of that constant in the same
 * JVM.
 */
package com.garnedor.crm.common.api.label.common;

public enum LabelModuleEnum {

    /**
     * 线索
     */
    LEAD("lead","CRM_LEADS","LEADS_ID", "LABEL_ID", "线索"),

    /**
     * 商机
     */
    OPPORTUNITY("opportunity","CRM_OPPORTUNITY","OPPORTUNITY_ID", "LABEL_ID", "商机"),

    /**
     * 公海池商机
     */
    OPPORTUNITY_POOL_OPPO("opportunityPoolOppo","CRM_OPPORTUNITY_POOL_OPPO","OPPORTUNITY_ID", "LABEL_ID", "公海池商机"),

    /**
     * 客户
     */
    CUSTOMER("customer","V_CUSTOMER_INCLUDE_POOL","CUSTOMER_ID","LABEL_ID","客户"),

    /**
     * 跟进记录
     */
    RECORD("record","CRM_RECORD","RECORD_ID","LABEL_ID","跟进记录"),

    /**
     * 联系人
     */
    CONTACT("contact","CRM_CONTACT","CONTACT_ID","LABEL_ID","联系人"),

    /**
     * 产品
     */
    PRODUCT("product","CRM_PRODUCT","PRODUCT_ID","LABEL_ID","产品"),

    /**
     * 标签
     */
    LABEL("label","CRM_LABEL","LABEL_ID","","标签"),

    /**
     * 挂图作战
     */
    WALLCHART("wallchart","CRM_WALLCHART_COMBAT","WALLCHART_ID","LABEL_ID","挂图作战"),

    /**
     * 挂图客户
     */
    WALLCUSTOMER("wallCustomer","CRM_WALLCHART_CUSTOMER","WALLCHART_CUSTOMER_ID","LABEL_ID","挂图客户"),

    /**
     * 代理商
     */
    AGENT("agent","CRM_AGENT","AGENT_ID","LABEL_ID","代理商"),

    /**
     * 竞争对手分析
     */
    COMPETITOR_ANALYSIS("competitorAnalysis","CRM_COMPETITOR_ANALYSIS","ID","LABEL_ID","竞争对手分析");

    /**
     * The lookup key; getEnumByModuleId matches it exactly and case-sensitively.
     */
    private String moduleId;
    private String tableName;
    private String primaryFieldName;
    /**
     * Empty only for LABEL, which has no separate label column; every other constant uses
     * LABEL_ID.
     */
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
     * Changing this also changes which id getEnumByModuleId will match for this constant.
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
     * Scans the constants in declaration order and returns the first whose moduleId equals the
     * argument. A null or unknown id returns null, so callers must check the result. For example,
     * "customer" gives CUSTOMER with table V_CUSTOMER_INCLUDE_POOL, while "Customer" gives null.
     */
    public static LabelModuleEnum getEnumByModuleId(String moduleId) {
        LabelModuleEnum[] labelModuleEnums = LabelModuleEnum.values();
        for(LabelModuleEnum labelModuleEnum : labelModuleEnums) {
            if(labelModuleEnum.moduleId.equals(moduleId)) {
                return labelModuleEnum;
            }
        }
        return null;
    }
}
