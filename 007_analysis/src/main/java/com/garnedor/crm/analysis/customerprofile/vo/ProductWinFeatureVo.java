/*
 * Holds a product id and name, a customer id and six String attributes as a plain bean. The two
 * ids are boxed Longs, and every other value is a String kept exactly as set, with no parsing or
 * checks.
 */
package com.garnedor.crm.analysis.customerprofile.vo;

/**
 * <p>
 *  商机被赢的产品特征
 * </p>
 *
 */
public class ProductWinFeatureVo {


    /**
     * Boxed Long, null until setProductId is called; productName is set separately and is not
     * looked up from this id.
     */
    private Long productId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 客户ID
     */
    private Long customerId;

    private String aiTags;

    /**
     * labelId is a String, while productId and customerId are Longs.
     */
    private String labelId;

    private String trade;

    private String attribute;

    private String province;

    /**
     * staffNumber is a String rather than a number, so comparing or summing it needs parsing by
     * the caller.
     */
    private String staffNumber;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getAiTags() {
        return aiTags;
    }

    public void setAiTags(String aiTags) {
        this.aiTags = aiTags;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getStaffNumber() {
        return staffNumber;
    }

    public void setStaffNumber(String staffNumber) {
        this.staffNumber = staffNumber;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
