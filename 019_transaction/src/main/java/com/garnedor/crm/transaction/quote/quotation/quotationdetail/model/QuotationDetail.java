/*
 * Maps one quote line to the CRM_QUOTE_DETAIL table through MyBatis-Plus, tying a product to its
 * parent quote by quoteId and carrying a delFlag column. Only the id is annotated, so the other
 * columns take MyBatis-Plus's default naming.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetail.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.IdType;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

/**
 * QuotationDetail
 */
@TableName("CRM_QUOTE_DETAIL")
public class QuotationDetail implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * ASSIGN_ID makes MyBatis-Plus generate the id at insert only when this field is still null,
     * so an id set beforehand is kept.
     */
    @TableId(value = "QUOTE_DETAIL_ID", type = IdType.ASSIGN_ID)
    private Long quoteDetailId;
    private Long quoteId;
    private String delFlag;
    private Long productId;

    public Long getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(Long quoteId) {
        this.quoteId = quoteId;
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

    public Long getQuoteDetailId() {
        return quoteDetailId;
    }

    public void setQuoteDetailId(Long quoteDetailId) {
        this.quoteDetailId = quoteDetailId;
    }
}
