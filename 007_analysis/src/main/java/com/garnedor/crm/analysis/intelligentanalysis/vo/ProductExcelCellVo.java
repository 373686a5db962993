/*
 * Holds one stage's figures for a product row: the stage id and name with a count and an amount.
 * Every field is boxed, so any of them reads null until set, and instances are gathered in
 * ProductExcelColumnVo's excelCellVoList.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 智能分析-商机分布统计-数据单元vo
 */
@ApiModel(value = "智能分析-商机分布统计-数据单元vo")
public class ProductExcelCellVo {

    /**
     * 阶段id
     */
    @ApiModelProperty(value = "阶段id")
    private String customerStageId;

    /**
     * 阶段name
     */
    @ApiModelProperty(value = "阶段name")
    private String customerStageName;


    /**
     * 数量
     */
    @ApiModelProperty(value = "数量")
    private Long countnum;

    /**
     * 金额
     */
    @ApiModelProperty(value = "金额")
    private Double amount;

    public String getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(String customerStageId) {
        this.customerStageId = customerStageId;
    }

    public String getCustomerStageName() {
        return customerStageName;
    }

    public void setCustomerStageName(String customerStageName) {
        this.customerStageName = customerStageName;
    }

    /**
     * countnum is a Long here, while OpportunityDistributionVo keeps its stage counts as primitive
     * long; unboxing a null countnum throws NullPointerException.
     */
    public Long getCountnum() {
        return countnum;
    }

    public void setCountnum(Long countnum) {
        this.countnum = countnum;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
