/*
 * Pairs a camelCase property key with a Chinese display caption for each contract attribute. All
 * captions except SECURITY_LEVEL also appear as constants in AgreementConstant. Callers read the
 * key with getField and the caption with getName.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.constant;

public enum AgreementEditEnum {
    /**
     * 合同名称
     */
    AGREEMENT_NAME("agreementName","合同名称"),
    /**
     * 合同类型
     */
    AGREEMENT_TYPE("agreementType","合同类型"),
    /**
     * 合同类别
     */
    AGREEMENT_CATEGORY("agreementCategory","合同类别"),
    /**
     * 预投合同
     */
    FORECAST_AGREEMENT("forecastAgreement","预投合同"),
    /**
     * 预估金额
     */
    FORECAST_AMOUNT("forecastAmount","预估金额"),
    /**
     * 合同状态
     */
    FORECAST_STATE("forecastState","合同状态"),
    /**
     * 合同总金额（含税）
     */
    TOTAL_AMOUNT_TAX("totalAmountTax","合同总金额（含税）"),
    /**
     * 合同总金额（不含税）
     */
    TOTAL_AMOUNT_NOT_TAX("totalAmountNotTax","合同总金额（不含税）"),
    /**
     * 签订日期
     */
    SIGN_DATE("signDate","签订日期"),
    /**
     * 开始日期
     */
    START_DATE("startDate","开始日期"),
    /**
     * 结束日期
     */
    END_DATE("endDate","结束日期"),
    /**
     * 是否有质保金
     */
    WHETHER_QUALITY_AMOUNT("whetherQualityAmount","是否有质保金"),
    /**
     * 质保金
     */
    QUALITY_AMOUNT("qualityAmount","质保金"),
    /**
     * 质保金比例
     */
    QUALITY_AMOUNT_RATE("qualityAmountRate","质保金比例"),
    /**
     * 质保期
     */
    QUALITY_DATE("qualityDate","质保期"),
    /**
     * 质保金到期日期
     */
    QUALITY_EXPIRE_DATE("qualityExpireDate","质保金到期日期"),
    /**
     * 约定交货期
     */
    AGREE_DELIVERY_DATE("agreeDeliveryDate","约定交货期"),
    /**
     * 客户名称
     */
    CUSTOMER_NAME("customerName","客户名称"),
    /**
     * 商机名称
     */
    OPPORTUNITY_NAME("opportunityName","商机名称"),
    /**
     * 付款条款
     */
    PAY_PROVISION("payProvision","付款条款"),
    /**
     * 数据密级
     */
    SECURITY_LEVEL("securityLevel","数据密级");
    /**
     * The fields are not final, so a setter call changes the shared constant for every caller in
     * the JVM.
     */
    private String field;
    private String name;

    /**
     * Enum constructors are implicitly private; each constant passes its key first and its caption
     * second.
     */
    private AgreementEditEnum(String field, String name) {
        this.field = field;
        this.name = name;
    }

    /**
     * Returns the key, for example "signDate" for SIGN_DATE.
     */
    public String getField() {
        return this.field;
    }

    public void setField(String field) {
        this.field = field;
    }

    /**
     * Returns the caption, for example "签订日期" for SIGN_DATE.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
