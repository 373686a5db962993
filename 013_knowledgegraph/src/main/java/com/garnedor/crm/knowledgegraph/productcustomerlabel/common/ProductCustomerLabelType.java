/*
 * String codes stored in IDENTIFIER_TYPE to say which kind of customer value a product-customer
 * label row counts.
 */
package com.garnedor.crm.knowledgegraph.productcustomerlabel.common;

public class ProductCustomerLabelType {
    public static final String AI_TAG = "1";
    public static final String TAG = "2";
    public static final String INDUSTRY = "3";
    public static final String CUSTOMER_ATTRIBUTE = "4";
    public static final String PROVINCE = "5";
}
