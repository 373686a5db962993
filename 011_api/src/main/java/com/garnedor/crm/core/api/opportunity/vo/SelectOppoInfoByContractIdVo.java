/*
 * Gathers an opportunity's id and name with three lists: products as SOBCProductVo, creators as
 * OpportunityCreatorVo and followers as SOBCFollowerVo. Each list is stored and returned by
 * reference, not copied, so changes made through a getter's result alter this object's contents.
 */
package com.garnedor.crm.core.api.opportunity.vo;

import java.util.List;

/**
 * <p>
 * 商机信息实体类
 * </p>
 *
 */
public class SelectOppoInfoByContractIdVo {

    /** 商机ID */
    private Long opportunityId;

    /** 商机名称 */
    private String opportunityName;

    /** 产品 */
    private List<SOBCProductVo> productList;

    /** 创建人信息 */
    private List<OpportunityCreatorVo> creatorList;

    /** 跟进人信息 */
    private List<SOBCFollowerVo> followerList;

    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public List<SOBCProductVo> getProductList() {
        return productList;
    }

    /**
     * A null list is accepted and kept, so readers should not assume an empty list in place of
     * null.
     */
    public void setProductList(List<SOBCProductVo> productList) {
        this.productList = productList;
    }

    public List<OpportunityCreatorVo> getCreatorList() {
        return creatorList;
    }

    public void setCreatorList(List<OpportunityCreatorVo> creatorList) {
        this.creatorList = creatorList;
    }

    public List<SOBCFollowerVo> getFollowerList() {
        return followerList;
    }

    public void setFollowerList(List<SOBCFollowerVo> followerList) {
        this.followerList = followerList;
    }
}
