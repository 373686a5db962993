/*
 * Declares a single string constant, DATA_RIGHT_MODULE, for marketing activity code.
 */
package com.garnedor.crm.core.marketingactivity.constant;

public interface MarketingActivityConstant {
    String DATA_RIGHT_MODULE = "1";
}
