/*
 * Holds one follower of an opportunity together with the follower's department and a product with
 * its effective value. All of these are plain fields behind getters and setters that store values
 * unchanged. Ids and names are kept as separate fields, so nothing here keeps a follower name in
 * step with its id or a department name with its department id.
 */
package com.garnedor.crm.core.api.opportunity.vo;

/**
 * 跟进人vo
 */
public class SOBCFollowerVo {

    /** 跟进人id */
    private Long followerId;

    /** 跟进人名称 */
    private String followerName;

    /** 跟进人部门id */
    private Long followerDepartmentId;

    /** 跟进人部门 */
    private String followerDepartment;

    /** 产品id */
    private Long productId;

    /** 产品名称 */
    private String productName;

    /** 有效值 */
    private Double productEffeValue;

    /**
     * The product id is independent of the follower fields, so one follower can appear in several
     * objects, one per product.
     */
    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getFollowerId() {
        return followerId;
    }

    public void setFollowerId(Long followerId) {
        this.followerId = followerId;
    }

    public Long getFollowerDepartmentId() {
        return followerDepartmentId;
    }

    public void setFollowerDepartmentId(Long followerDepartmentId) {
        this.followerDepartmentId = followerDepartmentId;
    }

    public String getFollowerName() {
        return followerName;
    }

    public void setFollowerName(String followerName) {
        this.followerName = followerName;
    }

    public String getFollowerDepartment() {
        return followerDepartment;
    }

    public void setFollowerDepartment(String followerDepartment) {
        this.followerDepartment = followerDepartment;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * The effective value is a boxed Double, so it may be null when unset and carries binary
     * floating-point rounding if summed.
     */
    public Double getProductEffeValue() {
        return productEffeValue;
    }

    public void setProductEffeValue(Double productEffeValue) {
        this.productEffeValue = productEffeValue;
    }
}
