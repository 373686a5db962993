/*
 * Pairs each of thirteen work order property names with a Chinese display name. There is no lookup
 * method, so matching a property name to its entry means scanning values().
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums;

/**
 * <p>
 * 服务工单编辑时更新字段和协同消息常量枚举类
 * </p>
 *
 */
public enum WorkOrderEditConstant {

    /**
     * 服务主题
     */
    SERVICE_TOPIC("serviceTopic", "服务主题"),
    /**
     * 客户名称
     */
    CUST_NAME("custName", "客户名称"),
    /**
     * 商机名称
     */
    BO_NAME("boName", "商机名称"),
    /**
     * 联系人
     */
    CONTACT_PERSON("contactPerson", "联系人"),
    /**
     * 联系电话
     */
    CONTACT_TEL("contactTel", "联系电话"),
    /**
     * 服务类型
     */
    SERVICE_TYPE("serviceType", "服务类型"),
    /**
     * 业务类型
     */
    BUSINESS_TYPE("businessType", "业务类型"),
    /**
     * 紧急程度
     */
    URGENCY_LEVEL("urgencyLevel", "紧急程度"),
    /**
     * 是否上门服务
     */
    IS_ONSITE("isOnsite", "是否上门服务"),
    /**
     * 期望解决时间
     */
    EXPECTED_TIME("expectedTime", "期望解决时间"),
    /**
     * 具体内容
     */
    DETAIL_CONTENT("detailContent", "具体内容"),
    /**
     * 附件更新
     */
    ATTACHMENT("attachment", "附件更新"),
    /**
     * 数据密级
     */
    SECURITY_LEVEL("securityLevel", "数据密级");

    /**
     * Holds the property name, such as "custName", distinct from the constant identifier.
     */
    private String field;
    /**
     * getName returns this Chinese label, while the inherited name() still returns the constant
     * identifier, such as CUST_NAME.
     */
    private String name;

    WorkOrderEditConstant(String field, String name) {
        this.field = field;
        this.name = name;
    }

    public String getField() {
        return field;
    }

    /**
     * Setters modify the shared constant itself, so a change is seen by every later reader of that
     * constant.
     */
    public void setField(String field) {
        this.field = field;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
