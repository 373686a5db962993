/*
 * Flat row describing one product inside one opportunity. It carries the opportunity's id, name,
 * amount, stage id, process id and win rate, together with the product id and its sell price. It
 * is a passive holder with getters and setters only. Every field is a boxed or reference type, so
 * any of them may be null until set.
 */
package com.garnedor.crm.analysis.unify.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 商机产品金额
 * </p>
 *
 */
@ApiModel("商机产品金额")
public class OpportunityProductAmountVo {
    /**
     * 商机id
     */
    @ApiModelProperty(value = "商机id")
    private Long opportunityId;

    /**
     * 商机名称
     */
    @ApiModelProperty(value = "商机名称")
    private String opportunityName;
    /**
     * 商机金额
     */
    @ApiModelProperty(value = "商机金额")
    private Double opportunityAmount;

    /**
     * 商机阶段id
     */
    @ApiModelProperty(value = "商机阶段id")
    private Long customerStageId;

    /**
     * 产品id
     */
    @ApiModelProperty(value = "产品id")
    private Long productId;

    /**
     * 销售价格
     */
    @ApiModelProperty(value = "销售价格")
    private Double sellPrice;
    /**
     * 流程id
     */
    @ApiModelProperty(value = "流程id")
    private Long stageProcessId;
    /**
     * 商机赢率
     */
    @ApiModelProperty(value = "商机赢率")
    private String opportunityWinRate;

    /**
     * The win rate is kept as a String, unlike the Double amounts, so arithmetic on it needs
     * parsing first.
     */
    public String getOpportunityWinRate() {
        return opportunityWinRate;
    }

    public void setOpportunityWinRate(String opportunityWinRate) {
        this.opportunityWinRate = opportunityWinRate;
    }

    /**
     * opportunityId is a Long here, while ContractAmountMoreThanSellPriceVo stores it as a String.
     */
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

    public Double getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(Double opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public Long getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(Long customerStageId) {
        this.customerStageId = customerStageId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    /**
     * Boxed Double: summing sellPrice or opportunityAmount across rows throws NullPointerException
     * on unboxing if any row left the field unset.
     */
    public Double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(Double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public Long getStageProcessId() {
        return stageProcessId;
    }

    public void setStageProcessId(Long stageProcessId) {
        this.stageProcessId = stageProcessId;
    }
}
