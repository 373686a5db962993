/*
 * Holds one product or product-category row of a sales funnel table, with the row's amount and
 * opportunity stage. It is a plain mutable bean whose boxed fields stay null until set.
 */
package com.garnedor.crm.core.unify.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("销售漏斗表格产品vo")
public class ExcelProductVo {

    @ApiModelProperty("产品ID")
    private Long productId;


    @ApiModelProperty("产品名称")
    private String productName;

    @ApiModelProperty("产品类别ID")
    private Long productCategoryId;

    @ApiModelProperty("产品类别名称")
    private String productCategoryName;

    /**
     * This is a primitive int, so it reads 0 when never set, while the boxed fields read null. Its
     * label says it marks a category row that can be drilled into.
     */
    @ApiModelProperty("是否为产品类别（即可往下穿透）")
    private int isNextLevel;

    @ApiModelProperty("金额")
    private Double amount;

    /**
     * Held as a Long here, while ExcelStageVo and PortalProvinceVo2 keep the stage ID as a String,
     * so matching rows to stages needs a conversion.
     */
    @ApiModelProperty("商机阶段ID")
    private Long customerStageId;

    /**
     * Kept as a String, with no unit or format enforced in this class.
     */
    private String opportunityWinRate;

    /**
     * The list reference is stored and returned as given, so a change made through it is seen by
     * every holder.
     */
    private List<Long> childIdsList;

    public String getOpportunityWinRate() {
        return opportunityWinRate;
    }

    public void setOpportunityWinRate(String opportunityWinRate) {
        this.opportunityWinRate = opportunityWinRate;
    }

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

    public Long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public int getIsNextLevel() {
        return isNextLevel;
    }

    public void setIsNextLevel(int isNextLevel) {
        this.isNextLevel = isNextLevel;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public List<Long> getChildIdsList() {
        return childIdsList;
    }

    public void setChildIdsList(List<Long> childIdsList) {
        this.childIdsList = childIdsList;
    }

    public Long getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(Long customerStageId) {
        this.customerStageId = customerStageId;
    }
}
