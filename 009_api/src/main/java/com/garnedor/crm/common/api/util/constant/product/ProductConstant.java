/*
 * Holds one fixed ID string for the LIMS top-level product category.
 */
package com.garnedor.crm.common.api.util.constant.product;

public interface ProductConstant {
    /**
     * LIMS一级产品分类ID
     */
    String LIMS_CATEGORY_ID = "858787468391227392";

}
