/*
 * Carries two flags telling a caller whether a common requirement and a product requirement may be
 * added, with a no-arg constructor and one that sets both.
 */
package com.garnedor.crm.core.oppotunityrequirement.vo;

/**
 * 是否可新增通用需求和产品需求
 */
public class CanAddReqVo {
    /**
     * Boxed Boolean, so an unset flag is null rather than false and must be checked before
     * unboxing.
     */
    private Boolean canAddComReq;

    public Boolean getCanAddComReq() {
        return canAddComReq;
    }

    public void setCanAddComReq(Boolean canAddComReq) {
        this.canAddComReq = canAddComReq;
    }

    public Boolean getCanAddProductReq() {
        return canAddProductReq;
    }

    public void setCanAddProductReq(Boolean canAddProductReq) {
        this.canAddProductReq = canAddProductReq;
    }

    private Boolean canAddProductReq;

    public CanAddReqVo(Boolean canAddComReq, Boolean canAddProductReq) {
        this.canAddComReq = canAddComReq;
        this.canAddProductReq = canAddProductReq;
    }

    public CanAddReqVo() {
    }
}
