/*
 * Per-product amount row: the product id and name, three Double amounts (amountWin, amountMention,
 * amountMentionAll) and the ids of child products. The class only stores these values.
 */
package com.garnedor.crm.analysis.unify.vo;

import java.util.List;

public class PortalProductAmountVo {

    private Long productId;

    private String productName;

    private Double amountWin;

    private Double amountMention;

    private Double amountMentionAll;

    /**
     * The child ids are a plain list that stays null until set; callers must handle both null and
     * an empty list.
     */
    private List<Long> childProductId;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Double getAmountWin() {
        return amountWin;
    }

    public void setAmountWin(Double amountWin) {
        this.amountWin = amountWin;
    }

    public Double getAmountMention() {
        return amountMention;
    }

    public void setAmountMention(Double amountMention) {
        this.amountMention = amountMention;
    }

    public Double getAmountMentionAll() {
        return amountMentionAll;
    }

    public void setAmountMentionAll(Double amountMentionAll) {
        this.amountMentionAll = amountMentionAll;
    }

    public List<Long> getChildProductId() {
        return childProductId;
    }

    public void setChildProductId(List<Long> childProductId) {
        this.childProductId = childProductId;
    }
}
