/*
 * Lists the modules that keyword suggestions cover, pairing each constant's string id with its
 * Chinese display name.
 */
package com.garnedor.crm.core.associativeQuery.queryEnum;

public enum AssociativeModuleEnum {

    LEAD("lead","线索"),
    OPPORTUNITY("opportunity","商机"),
    CUSTOMER("customer","客户"),
    RECORD("record","跟进记录"),
    CONTACT("contact","联系人"),
    PRODUCT("product","产品"),
    MARKETING_ACTIVITY("marketing_activity","市场活动"),
    COMPETITOR("competitor","竞争对手"),
    WALLCHART("wallchart","挂图作战"),
    AGENT("agent","代理商"),
    OPPORTUNITY_POOL("opportunityPool","商机公海池");

    private String moduleId;
    private String moduleName;

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * The ids do not follow one pattern, as "marketing_activity" and "opportunityPool" show, so
     * read them with getModuleId rather than deriving them from name().
     */
    AssociativeModuleEnum(String moduleId, String moduleName){
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

}
