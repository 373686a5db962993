/*
 * Holds one total for a single department and opportunity stage: the department id, the stage id
 * and name, a Long count and a Double amount. It can be built in one step with the five-argument
 * constructor, or empty and then filled through the setters.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("智能分析-商机分布统计-数据单元vo")
public class ExcelCellVo2 {
    @ApiModelProperty(value = "部门ID")
    private String deptId;

    @ApiModelProperty(value = "商机阶段ID")
    private String customerStageId;

    @ApiModelProperty(value = "商机阶段名称")
    private String customerStageName;

    @ApiModelProperty(value = "数量")
    private Long countnum;

    @ApiModelProperty(value = "金额")
    private Double amount;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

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

    /**
     * Sets each field in parameter order: department id, stage id, stage name, count, amount. The
     * first three are all Strings, so swapping any two of them compiles without error and silently
     * mislabels the row.
     */
    public ExcelCellVo2(String deptId, String customerStageId, String customerStageName, Long countnum, Double amount) {
        this.deptId = deptId;
        this.customerStageId = customerStageId;
        this.customerStageName = customerStageName;
        this.countnum = countnum;
        this.amount = amount;
    }

    /**
     * Declaring the five-argument constructor removes Java's implicit default constructor; this
     * no-argument one lets reflective bean frameworks such as Jackson create an instance and then
     * fill it through the setters.
     */
    public ExcelCellVo2() {
    }
}
