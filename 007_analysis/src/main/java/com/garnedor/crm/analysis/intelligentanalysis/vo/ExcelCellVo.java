/*
 * One cell of the opportunity distribution grid. A stage id picks the column, while dataType,
 * dataId and dataName identify the row. The cell then carries a count, an amount, a win rate and a
 * Y/N nextLevel flag. dataType is documented as department, product or person, and it tells how to
 * read dataId and dataName. The same grid shape serves all three dimensions.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("智能分析-商机分布统计-数据单元vo")
public class ExcelCellVo {
    @ApiModelProperty(value = "商机阶段ID")
    private String customerStageId;

    /**
     * The row kind is a free string; because no enum constrains it, a value other than the three
     * documented ones passes through unchanged.
     */
    @ApiModelProperty(value = "数据类型（department、product、person）")
    private String dataType;

    @ApiModelProperty(value = "对应行的ID，即部门ID，产品ID，人员ID")
    private String dataId;

    @ApiModelProperty(value = "对应行的名称，同上")
    private String dataName;

    /**
     * The count is a Long and the amount a Double; both are wrappers, so a cell with no data can
     * hold null instead of 0.
     */
    @ApiModelProperty(value = "数量")
    private Long countnum;

    @ApiModelProperty(value = "金额")
    private Double amount;

    /**
     * nextLevel uses the same Y/N wording as DepartmentVo.isLeaf, so a department row can carry
     * that flag straight into the cell.
     */
    @ApiModelProperty(value = "是否为根节点，Y是根节点，N不是根节点有下一级")
    private String nextLevel;

    //商机胜率
    private String opportunityWinRate;

    public String getOpportunityWinRate() {
        return opportunityWinRate;
    }

    public void setOpportunityWinRate(String opportunityWinRate) {
        this.opportunityWinRate = opportunityWinRate;
    }

    public String getCustomerStageId() {
        return customerStageId;
    }

    public void setCustomerStageId(String customerStageId) {
        this.customerStageId = customerStageId;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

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

    public String getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }
}
