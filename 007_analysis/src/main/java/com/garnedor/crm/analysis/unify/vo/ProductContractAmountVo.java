/*
 * Holds contract figures for one product as nullable Double values, along with a product id and
 * name, a list of child product ids and a String flag. Fields are read and written only through
 * plain getters and setters, and nothing is computed inside the class.
 */
package com.garnedor.crm.analysis.unify.vo;

import java.util.List;

public class ProductContractAmountVo {
    private Long productId;
    private String productName;
    private Double signedContract;
    private Double unsignedContract;
    private Double mentionThisYear;
    private Double previousMention;
    /**
     * The setter stores the list it is given rather than a copy, and the getter returns that same
     * list, so later changes made by a caller show up in this object.
     */
    private List<Long> childProductId;
    private String isType;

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

    public Double getSignedContract() {
        return signedContract;
    }

    public void setSignedContract(Double signedContract) {
        this.signedContract = signedContract;
    }

    public Double getUnsignedContract() {
        return unsignedContract;
    }

    public void setUnsignedContract(Double unsignedContract) {
        this.unsignedContract = unsignedContract;
    }

    public Double getMentionThisYear() {
        return mentionThisYear;
    }

    public void setMentionThisYear(Double mentionThisYear) {
        this.mentionThisYear = mentionThisYear;
    }

    public Double getPreviousMention() {
        return previousMention;
    }

    public void setPreviousMention(Double previousMention) {
        this.previousMention = previousMention;
    }

    public List<Long> getChildProductId() {
        return childProductId;
    }

    public void setChildProductId(List<Long> childProductId) {
        this.childProductId = childProductId;
    }

    public String getIsType() {
        return isType;
    }

    public void setIsType(String isType) {
        this.isType = isType;
    }
}
