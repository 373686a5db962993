/*
 * Maps one row of CRM_PRODUCT_QUOTE_CONFIG, which links a product id to a quote person stored both
 * by id and by name. Instances are read and written through the MyBatis-Plus service and mapper
 * for this entity.
 */
package com.garnedor.crm.core.product.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

/**
 * The primary key uses IdType.ASSIGN_ID, so MyBatis-Plus generates a Long id on insert when
 * productQuoteId is null, and a set value is kept.
 */
@TableName("CRM_PRODUCT_QUOTE_CONFIG")
public class ProductQuoteConfig {

    /**
     * id
     */
    @TableId(value = "PRODUCT_QUOTE_ID", type = IdType.ASSIGN_ID)
    private Long productQuoteId;

    /**
     * 产品id
     */
    @TableField("PRODUCT_ID")
    private Long productId;

    /**
     * 报价人id
     */
    @TableField("QUOTE_PERSON_ID")
    private Long quotePersonId;

    /**
     * 报价人名称
     */
    @TableField("QUOTE_PERSON_NAME")
    private String quotePersonName;

    public Long getProductQuoteId() {
        return productQuoteId;
    }

    public void setProductQuoteId(Long productQuoteId) {
        this.productQuoteId = productQuoteId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getQuotePersonId() {
        return quotePersonId;
    }

    public void setQuotePersonId(Long quotePersonId) {
        this.quotePersonId = quotePersonId;
    }

    /**
     * The name is a separate column from quotePersonId, and nothing in this class keeps the two
     * consistent.
     */
    public String getQuotePersonName() {
        return quotePersonName;
    }

    public void setQuotePersonName(String quotePersonName) {
        this.quotePersonName = quotePersonName;
    }
}
