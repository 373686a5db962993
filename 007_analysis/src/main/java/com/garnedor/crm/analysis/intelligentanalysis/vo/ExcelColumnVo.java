/*
 * Describes one stage column of the opportunity distribution statistics: the stage's ID and name,
 * the list of ExcelCellVo entries under it, and a count total and an amount total for the column.
 * Only accessors are defined, so nothing keeps the totals in step with the list, and whoever
 * builds the object must set both.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("智能分析-商机分布统计vo")
public class ExcelColumnVo {

    @ApiModelProperty("商机阶段ID")
    private String customerStageId;

    @ApiModelProperty("商机阶段名称")
    private String customerStageName;

    /**
     * The setter keeps the given list reference without copying it, and the getter hands back that
     * same reference, so changes made through either side show up in this object.
     */
    @ApiModelProperty("数据列表")
    private List<ExcelCellVo> excelCellVoList;

    /**
     * Both totals are boxed and read null until set, which is not the same as a total of zero.
     */
    @ApiModelProperty("数量合计")
    private Long countTotal;

    @ApiModelProperty("金额合计")
    private Double amountTotal;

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

    public List<ExcelCellVo> getExcelCellVoList() {
        return excelCellVoList;
    }

    public void setExcelCellVoList(List<ExcelCellVo> excelCellVoList) {
        this.excelCellVoList = excelCellVoList;
    }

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
}
