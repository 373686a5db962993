/*
 * Extends the opportunity entity with three extra fields: a flag for carrying lead follow-up
 * records over, a product list and label-dimension data. The entity's own fields are inherited
 * unchanged. The extra fields have no defaults, so productList may be null rather than empty.
 */
package com.garnedor.crm.core.opportunity.dto;

import com.garnedor.crm.common.api.label.dto.SaveLabelDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;

import java.util.List;

/**
 * 商机类
 *
 */
public class OpportunityEntityDto extends OpportunityEntity {

    /**
     * 线索的跟进记录是否同时关联到商机
     */
    private Boolean recordToOpportunity;

    public Boolean getRecordToOpportunity() {
        return recordToOpportunity;
    }

    public void setRecordToOpportunity(Boolean recordToOpportunity) {
        this.recordToOpportunity = recordToOpportunity;
    }

    /**
     * 商品列表
     */
    private List<OpportunityProduct> productList;

    /**
     * 配置维度数据
     */
    private SaveLabelDto saveLabelDto;



    /**
     * Returns the stored list reference as it is, so changes made through it affect this object.
     */
    public List<OpportunityProduct> getProductList() {
        return productList;
    }

    public void setProductList(List<OpportunityProduct> productList) {
        this.productList = productList;
    }

    public SaveLabelDto getSaveLabelDto() {
        return saveLabelDto;
    }

    public void setSaveLabelDto(SaveLabelDto saveLabelDto) {
        this.saveLabelDto = saveLabelDto;
    }
}
