/*
 * Holds the settings bound under crm.nocode through CrmCommonProperties: an enable flag that is
 * false unless set, a base url, and string ids and addresses for the pre-sales form, the LIMS
 * quotation forms and several lookups. Each value is stored and returned unchanged by plain
 * getters and setters. A string field stays null when its key is absent.
 */
package com.garnedor.crm.common.api.config;

/**
 * <p>
 * 无代码平台
 * </p>
 *
 */
public class NoCodeProperties {
    private boolean enable = false;
    /**
     * ${host}:${port}
     */
    private String url;
    /**
     * These bind from crm.nocode.pre-sales-form-query-url, crm.nocode.pre-sales-form-id and
     * crm.nocode.pre-sales-app-id.
     */
    private String preSalesFormQueryUrl;
    private String preSalesFormId;
    private String preSalesAppId;

    /**
     * LIMS无代码 报价表单id
     */
    private String limsQuotationFormId;

    /**
     * Pairs with limsQuotationFormId above. The newLims pair below uses separate keys, so both
     * pairs can be configured at the same time.
     */
    private String limsQuotationAppId;

    /**
     * 新LIMS无代码 报价表单id
     */
    private String newLimsQuotationFormId;

    /**
     * 新LIMS无代码 应用id
     */
    private String newLimsQuotationAppId;

    /**
     * 获取无代码用户id
     */
    private String getNoCodeUserIdUrl;
    /**
     * 获取报价流程审批任务id
     */
    private String getTaskIdUrl;


    /**
     * The field name itself starts with get, so the bean property is getIamCodeUserIdUrl and the
     * key is crm.nocode.get-iam-code-user-id-url. The same holds for getNoCodeUserIdUrl and
     * getTaskIdUrl.
     */
    private String getIamCodeUserIdUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPreSalesFormQueryUrl() {
        return preSalesFormQueryUrl;
    }

    public void setPreSalesFormQueryUrl(String preSalesFormQueryUrl) {
        this.preSalesFormQueryUrl = preSalesFormQueryUrl;
    }

    public String getPreSalesFormId() {
        return preSalesFormId;
    }

    public void setPreSalesFormId(String preSalesFormId) {
        this.preSalesFormId = preSalesFormId;
    }

    public String getPreSalesAppId() {
        return preSalesAppId;
    }

    public void setPreSalesAppId(String preSalesAppId) {
        this.preSalesAppId = preSalesAppId;
    }

    /**
     * The doubled Get comes from the field name. This getter only returns the getNoCodeUserIdUrl
     * property and performs no lookup.
     */
    public String getGetNoCodeUserIdUrl() {
        return getNoCodeUserIdUrl;
    }

    public void setGetNoCodeUserIdUrl(String getNoCodeUserIdUrl) {
        this.getNoCodeUserIdUrl = getNoCodeUserIdUrl;
    }

    public String getGetTaskIdUrl() {
        return getTaskIdUrl;
    }

    public void setGetTaskIdUrl(String getTaskIdUrl) {
        this.getTaskIdUrl = getTaskIdUrl;
    }

    public String getGetIamCodeUserIdUrl() {
        return getIamCodeUserIdUrl;
    }

    public void setGetIamCodeUserIdUrl(String getIamCodeUserIdUrl) {
        this.getIamCodeUserIdUrl = getIamCodeUserIdUrl;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getLimsQuotationFormId() {
        return limsQuotationFormId;
    }

    public void setLimsQuotationFormId(String limsQuotationFormId) {
        this.limsQuotationFormId = limsQuotationFormId;
    }

    public String getLimsQuotationAppId() {
        return limsQuotationAppId;
    }

    public void setLimsQuotationAppId(String limsQuotationAppId) {
        this.limsQuotationAppId = limsQuotationAppId;
    }

    public String getNewLimsQuotationFormId() {
        return newLimsQuotationFormId;
    }

    public void setNewLimsQuotationFormId(String newLimsQuotationFormId) {
        this.newLimsQuotationFormId = newLimsQuotationFormId;
    }

    public String getNewLimsQuotationAppId() {
        return newLimsQuotationAppId;
    }

    public void setNewLimsQuotationAppId(String newLimsQuotationAppId) {
        this.newLimsQuotationAppId = newLimsQuotationAppId;
    }
}
