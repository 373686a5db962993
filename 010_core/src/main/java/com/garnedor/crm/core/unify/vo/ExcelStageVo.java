/*
 * Groups the product rows of one opportunity stage in the sales funnel table with the stage's
 * subtotal and sort key. It is a plain mutable bean.
 */
package com.garnedor.crm.core.unify.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("销售漏斗表格商机阶段vo")
public class ExcelStageVo {

    @ApiModelProperty("商机阶段ID")
    private String customerStageId;

    @ApiModelProperty("商机阶段名称")
    private String customerStageName;

    @ApiModelProperty("商机阶段类型")
    private String stageType;

    /**
     * The list reference is stored and returned as given, not copied here.
     */
    @ApiModelProperty("产品列表")
    private List<ExcelProductVo> excelProductVoList;

    /**
     * Stored as set; nothing in this class sums excelProductVoList, so the subtotal can drift from
     * the rows if either one changes.
     */
    @ApiModelProperty("小计")
    private Double subtotal;

    /**
     * Held as a String, so a text comparison puts "10" before "2".
     */
    @ApiModelProperty("排序")
    private String orderNumber;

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

    public List<ExcelProductVo> getExcelProductVoList() {
        return excelProductVoList;
    }

    public void setExcelProductVoList(List<ExcelProductVo> excelProductVoList) {
        this.excelProductVoList = excelProductVoList;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    public String getStageType() {
        return stageType;
    }

    public void setStageType(String stageType) {
        this.stageType = stageType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
