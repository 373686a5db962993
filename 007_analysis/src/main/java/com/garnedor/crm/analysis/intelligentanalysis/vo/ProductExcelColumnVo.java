/*
 * Describes one row of the distribution output. It carries product and product-category ids and
 * names, a list of per-stage ProductExcelCellVo cells, count and amount totals, an isNext flag, a
 * display order and a list of child ids. No method here sums excelCellVoList, so countTotal and
 * amountTotal match the cells only when the code that fills the row makes them match.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 智能分析-商机分布统计vo
 */
@ApiModel(value = "智能分析-商机分布统计vo")
public class ProductExcelColumnVo {
    /**
     * 产品ID
     */
    @ApiModelProperty(value = "产品ID")
    private Long productId;

    /**
     * 产品名称
     */
    @ApiModelProperty(value = "产品名称")
    private String productName;

    /**
     * 产品类别ID
     */
    @ApiModelProperty(value = "产品类别ID")
    private Long productCategoryId;

    /**
     * 产品类别名称
     */
    @ApiModelProperty(value = "产品类别名称")
    private String productCategoryName;

    /**
     * 数据列表
     */
    @ApiModelProperty(value = "数据列表")
    private List<ProductExcelCellVo> excelCellVoList;

    /**
     * 数量合计
     */
    @ApiModelProperty(value = "数量合计")
    private Long countTotal;

    /**
     * 金额合计
     */
    @ApiModelProperty(value = "金额合计")
    private Double amountTotal;

    /**
     * 是否存在子类别
     */
    @ApiModelProperty(value = "是否存在子类别")
    private int isNext;

    /**
     * orders is a boxed Integer and reads null until set, while isNext above is a primitive int
     * that defaults to 0.
     */
    @ApiModelProperty(value = "产品展示顺序")
    private Integer orders;

    /**
     * 该类别下所有产品id
     */
    @ApiModelProperty(value = "该类别下所有产品id")
    private List<Long> childrenIdList;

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

    /**
     * Returns the stored list itself, so cells added through it appear in this row.
     */
    public List<ProductExcelCellVo> getExcelCellVoList() {
        return excelCellVoList;
    }

    public void setExcelCellVoList(List<ProductExcelCellVo> excelCellVoList) {
        this.excelCellVoList = excelCellVoList;
    }

    /**
     * Boxed, and not derived from excelCellVoList; it holds only what setCountTotal last stored.
     */
    public Long getCountTotal() {
        return countTotal;
    }

    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    public Double getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(Double amountTotal) {
        this.amountTotal = amountTotal;
    }

    /**
     * Reads 0 when never set, unlike OpportunityDistributionVo, which keeps isNext as a String.
     */
    public int getIsNext() {
        return isNext;
    }

    public void setIsNext(int isNext) {
        this.isNext = isNext;
    }

    public Integer getOrders() {
        return orders;
    }

    public void setOrders(Integer orders) {
        this.orders = orders;
    }

    /**
     * Returns the same reference the setter stored, with no copy made either way.
     */
    public List<Long> getChildrenIdList() {
        return childrenIdList;
    }

    public void setChildrenIdList(List<Long> childrenIdList) {
        this.childrenIdList = childrenIdList;
    }
}
