/*
 * Pairs the person credited with sourcing an opportunity, and that person's department, with one
 * product and its effective amount, each given as an id plus a name. Plain fields and accessors
 * with no logic, so ids and names are only as consistent as the filler makes them.
 */
package com.garnedor.crm.core.api.opportunity.vo;

/**
 * <p>
 * 商机寻源人及产品信息
 * </p>
 *
 */
public class OpportunityCreatorVo {
    private Long finderId;//寻源人id
    private String finderName;//寻源人名字
    private Long finderDepartmentId;//寻源人部门id
    private String finderDepartment;//寻源人部门名字
    private Long productId;//产品id
    private String productName;//产品名字
    /**
     * Double wrapper: null when unset, and binary floating point, so summing many values can drift
     * by small fractions.
     */
    private Double productEffeValue;//产品有效金额


    /**
     * Accessors are not in field order; each one only reads or writes its field.
     */
    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getFinderId() {
        return finderId;
    }

    public void setFinderId(Long finderId) {
        this.finderId = finderId;
    }

    public Long getFinderDepartmentId() {
        return finderDepartmentId;
    }

    public void setFinderDepartmentId(Long finderDepartmentId) {
        this.finderDepartmentId = finderDepartmentId;
    }

    public String getFinderName() {
        return finderName;
    }

    public void setFinderName(String finderName) {
        this.finderName = finderName;
    }

    public String getFinderDepartment() {
        return finderDepartment;
    }

    public void setFinderDepartment(String finderDepartment) {
        this.finderDepartment = finderDepartment;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns the wrapper as stored; unboxing a null into a double throws NullPointerException.
     */
    public Double getProductEffeValue() {
        return productEffeValue;
    }

    public void setProductEffeValue(Double productEffeValue) {
        this.productEffeValue = productEffeValue;
    }
}
