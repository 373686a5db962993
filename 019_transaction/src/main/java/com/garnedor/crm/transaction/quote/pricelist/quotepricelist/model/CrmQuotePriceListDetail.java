/*
 * Maps one row of CRM_QUOTE_PRICE_LIST_DETAIL through MyBatis-Plus, keyed by priceListDetailId.
 * Each row is tied to a price list by priceListId and holds product, spec, price and discount
 * values. QuotePriceList carries a list of these rows, and QuotePriceListIncrementDTO carries an
 * Increment of them.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.IdType;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import com.garnedor.hussar.platform.core.base.entity.HussarDelflagEntity;
import java.math.BigDecimal;

/**
 * CrmQuotePriceListDetail
 */
@TableName("CRM_QUOTE_PRICE_LIST_DETAIL")
public class CrmQuotePriceListDetail extends HussarDelflagEntity implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Has the same name and type as the key of QuotePriceList, whose detail list holds these rows;
     * nothing here checks that the price list exists.
     */
    private Long priceListId;
    private Long productId;
    /**
     * BigDecimal keeps exact decimals; compare values with compareTo, since equals also compares
     * scale, so 1.0 and 1.00 are unequal.
     */
    private BigDecimal discount;
    private Long specId;
    /**
     * When the key is null at insert, ASSIGN_ID has MyBatis-Plus generate it.
     */
    @TableId(value = "PRICE_LIST_DETAIL_ID", type = IdType.ASSIGN_ID)
    private Long priceListDetailId;
    /**
     * listPrice and standardPrice are stored independently; no rule here ties either of them to
     * discount.
     */
    private BigDecimal listPrice;
    private BigDecimal standardPrice;
    private String productName;

    public Long getPriceListId() {
        return priceListId;
    }

    public void setPriceListId(Long priceListId) {
        this.priceListId = priceListId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public Long getSpecId() {
        return specId;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    public Long getPriceListDetailId() {
        return priceListDetailId;
    }

    public void setPriceListDetailId(Long priceListDetailId) {
        this.priceListDetailId = priceListDetailId;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(BigDecimal standardPrice) {
        this.standardPrice = standardPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
