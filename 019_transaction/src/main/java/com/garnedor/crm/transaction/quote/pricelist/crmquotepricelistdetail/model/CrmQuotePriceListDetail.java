/*
 * MyBatis-Plus entity for one row of the CRM_QUOTE_PRICE_LIST_DETAIL table. Each row carries a
 * discount and a list price for one product and spec, the product name, a deletion marker and the
 * id of the price list it belongs to. Only the key is annotated, so the other columns follow
 * MyBatis-Plus naming rules. The class is plain getters and setters.
 */
package com.garnedor.crm.transaction.quote.pricelist.crmquotepricelistdetail.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.IdType;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.math.BigDecimal;

/**
 * CrmQuotePriceListDetail
 */
@TableName("CRM_QUOTE_PRICE_LIST_DETAIL")
public class CrmQuotePriceListDetail implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * BigDecimal keeps decimal values exact. Compare values with compareTo, because equals also
     * checks scale, so 1.0 and 1.00 are not equal under equals.
     */
    private BigDecimal discount;
    private BigDecimal listPrice;
    /**
     * Same type as the PRICE_LIST_ID key of the price list entity, which ties each detail row to
     * one price list.
     */
    private Long priceListId;
    private String productName;
    /**
     * With ASSIGN_ID, MyBatis-Plus generates the id on insert only when priceListDetailId is null.
     */
    @TableId(value = "PRICE_LIST_DETAIL_ID", type = IdType.ASSIGN_ID)
    private Long priceListDetailId;
    private String delFlag;
    private Long productId;
    /**
     * productId and specId are boxed Longs, so either can be null when not set.
     */
    private Long specId;

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public Long getPriceListId() {
        return priceListId;
    }

    public void setPriceListId(Long priceListId) {
        this.priceListId = priceListId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Long getPriceListDetailId() {
        return priceListDetailId;
    }

    public void setPriceListDetailId(Long priceListDetailId) {
        this.priceListDetailId = priceListDetailId;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getSpecId() {
        return specId;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }
}
