/*
 * Gathers string codes used by quotation and price list code: yes/no flags, list scope filters,
 * business type ids, flow status codes and one role id. The two nested enums each pair an entity
 * field name with a Chinese display name, one set for quotation fields and one for price list
 * fields.
 */
package com.garnedor.crm.transaction.quote.quotation.util;

/**
 * Several constants share the same text: DICT_NO and DICT_ALL are both "0", and DICT_YES,
 * DICT_PRINCIPAL and QUOTATION_FLOW_STATUS_NOT_COMMIT are all "1". A value alone does not tell
 * which set it came from, so compare only within one set.
 */
public class QuoteConst {
    /**
     * 字典,是
     */
    public static final String DICT_YES = "1";
    /**
     * 字典,否
     */
    public static final String DICT_NO = "0";

    /**
     * 字典,全部
     */
    public static final String DICT_ALL = "0";

    /**
     * 字典,我负责的
     */
    public static final String DICT_PRINCIPAL = "1";

    /**
     * 字典,我的
     */
    public static final String DICT_MINE = "2";

    /**
     * 字典,我的待办
     */
    public static final String DICT_MINE_TODO = "3";

    /**
     * 字典,我的已办
     */
    public static final String DICT_MINE_FINISHED = "4";

    /**
     * 价格表的业务类型id
     */
    public static final String CRM_PRICE_LIST_BUSINESS_TYPE = "19";
    /**
     * 报价单的业务类型
     */
    public static final String CRM_QUOTATION_BUSINESS_TYPE = "20";

    /**
     * 报价单流程状态为待提交
     */
    public static final String QUOTATION_FLOW_STATUS_NOT_COMMIT = "1";

    /**
     * 报价单流程状态为审批中
     */
    public static final String QUOTATION_FLOW_STATUS_APPROVAL = "2";

    /**
     * 报价单流程状态为已驳回
     */
    public static final String QUOTATION_FLOW_STATUS_REJECT = "3";

    /**
     * 报价单流程状态为已通过
     */
    public static final String QUOTATION_FLOW_STATUS_ACCESS = "4";

    /**
     * 产品报价人角色id
     */
    public static final Long ROLE_PRODUCT_QUOTE_PERSON = 1038381600452386816L;

    /**
     * Each constant pairs a field name, the first argument, with a display name; finding a
     * constant by field means scanning values(), as no map is kept.
     */
    public enum QuotationEditConstant  {
        QUOTE_NAME("quoteName", "报价单名称"),
        CUSTOMER_NAME("customerName", "客户名称"),
        OPPORTUNITY_NAME("opportunityName", "商机名称"),
        PRINCIPAL_NAME("principalName", "负责人姓名"),
        DEPARTMENT_NAME("departmentName", "所属部门名称"),

        QUOTE_DATE("quoteDate", "报价日期"),
        QUOTE_DISCOUNT("quoteDiscount", "整单折扣"),
        QUOTE_TOTAL_PRICE("quoteTotalPrice", "报价单总金额"),
        PRICE_LIST_ID("priceListId", "价格表"),
        REMARK("remark", "备注"),

        PROJECT_DIFFICULT("projectDifficult", "项目难点"),
        HIGH_WORK_DESCRIPTION("highWorkDescription", "高工作量说明"),
        OTHER_DESCRIPTION("otherDescription", "风险说明"),

        EDIT_NODE("editNode", "编辑节点"),
        SALE_ADVISE_PRICE("saleAdvisePrice", "销售建议价格");

        private String field;
        private String name;

        QuotationEditConstant(String field, String name) {
            this.field = field;
            this.name = name;
        }

        public String getField() {
            return field;
        }

        /**
         * As in the other enums here, setters change a shared constant for the whole JVM.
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



    /**
     * Same field-to-name shape as QuotationEditConstant. DEPARTMENT_NAME and REMARK reuse the same
     * field names, so the two enums are separate namespaces and a field name alone does not say
     * which entity it belongs to.
     */
    public enum PriceListEditConstant  {
        PRICE_LIST_NAME("priceListName", "价格表名称"),
        DEPARTMENT_NAME("departmentName", "所属部门名称"),
        START_DATE("startDate", "有效开始日期"),
        END_DATE("endDate", "有效结束日期"),
        REMARK("remark", "备注"),

        PRICE_LIST_DETAIL_PRICE("listPrice", "产品价格"),
        PRICE_LIST_DETAIL_DISCOUNT("discount", "产品折扣");

        private String field;
        private String name;

        PriceListEditConstant(String field, String name) {
            this.field = field;
            this.name = name;
        }

        public String getField() {
            return field;
        }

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
}
