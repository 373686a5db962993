/*
 * Maps each filter offered by lead smart search to a display label, a data column name, a
 * dictionary type name (empty when the filter uses no dictionary) and whether it accepts several
 * values. The constants form two groups, the LEADS_ entries and the LEAD_ entries, and several
 * data names repeat across them (createTimeRangeData, campaignData, productData), so a lookup by
 * data name alone can match more than one constant. The setters change the shared enum constants
 * for every caller in the JVM.
 */
package com.garnedor.crm.core.leads.vo;

/**
 * 线索智能检索key值枚举类
 *
 */
public enum LeadsAssociativeQueryEnum {

    /**
     * 标签 关键字 所属部门 创建部门 负责人
     * 创建时间 线索来源 线索状态 市场活动来源
     * 意向产品 所在省份
     */
    LEADS_LABELS("标签","labelSelect","",true),
    /**
     * Both keyword entries carry the same label but read different data names, so the label alone
     * does not pick one constant.
     */
    LEADS_KEY_WORD("关键字","input_7Data","",false),
    LEADS_ORIGIN_KEY_WORD("关键字","hussar_79Data","",false),
    LEADS_OWN_DEPARTMENTS("所属部门","hussar_70Data","",true),
    LEADS_CREATE_DEPT("创建部门","creatDept","",true),
    LEADS_CHARGE_PERSON("负责人","hussar_71DataMulti","",true),
    /**
     * The timeRange dictionary goes with a single-value option: one range is chosen, not a list of
     * values.
     */
    LEADS_CREATE_TIME("创建时间","createTimeRangeData","timeRange",false),
    LEADS_FROM("线索来源","hussar_73SelectShowData","opportunity_from",true),
    LEADS_STATE("线索状态","hussar_72Data","opportunity_from",true),
    LEADS_CAMPAIGN("市场活动来源","campaignData","",true),
    LEADS_PRODUCT_TYPES("意向产品","productData","",true),
    LEADS_PROVINCE("所在省份","provinceData","",true),

    LEAD_ORIGIN_CREATE_TIME("创建日期","createTimeRangeData","timeRange",false),
    LEAD_ORIGIN_FROM("线索来源","hussar_93Data","leads_source",true),
    /**
     * Child and parent industry share the industry dictionary but are stored under separate data
     * names, so each level is filtered on its own.
     */
    LEAD_INDUSTRY_CHILDREN("客户行业","industryData","industry",true),
    LEAD_INDUSTRY_PARENT("客户行业","parentIndustryData","industry",true),
    LEAD_ORIGIN_CREATE_DEPT("创建部门","createDept","",true),
    LEAD_ORIGIN_CREATE_USER("创建人","hussar_91DataMulti","",true),
    LEAD_ORIGIN_CAMPAIGN("市场活动","campaignData","",true),
    LEAD_ORIGIN_PRODUCT_TYPES("意向产品","productData","",true);

    /**
     * 文本
     */
    private String labelName;

    /**
     * 列名
     */
    private String dataName;

    /**
     * 字典类型名称
     */
    private String dictTypeName;

    /**
     * 对应选项是单选还是多选的
     */
    private Boolean multiOption;

    public String getLabelName() {
        return labelName;
    }

    /**
     * Like the other setters, this rewrites the value held by the constant itself, and every later
     * reader sees the change.
     */
    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getDictTypeName() {
        return dictTypeName;
    }

    public void setDictTypeName(String dictTypeName) {
        this.dictTypeName = dictTypeName;
    }

    /**
     * The field is boxed, but every constant passes a literal true or false, so it is null only if
     * set to null later.
     */
    public Boolean getMultiOption() {
        return multiOption;
    }

    public void setMultiOption(Boolean multiOption) {
        this.multiOption = multiOption;
    }

    /**
     * An enum constructor is implicitly private and runs once per constant when the enum class
     * loads.
     */
    LeadsAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
        this.labelName = labelName;
        this.dataName = dataName;
        this.dictTypeName = dictTypeName;
        this.multiOption = multiOption;
    }
}
