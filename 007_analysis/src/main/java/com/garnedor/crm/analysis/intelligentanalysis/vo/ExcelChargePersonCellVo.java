/*
 * Carries one cell of the opportunity distribution statistics: for a single charge person and a
 * single opportunity stage it holds a count and an amount. It is a plain Swagger-documented bean
 * with no logic, so every value comes from whoever fills it through the setters.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("智能分析-商机分布统计-数据单元vo")
public class ExcelChargePersonCellVo {

    /**
     * The charge person and stage IDs are held as strings, so comparing them with numeric IDs held
     * elsewhere needs a conversion first.
     */
    @ApiModelProperty("负责人ID")
    private String chargePersonId;

    @ApiModelProperty("商机阶段ID")
    private String customerStageId;

    @ApiModelProperty("商机阶段名称")
    private String customerStageName;

    /**
     * countnum is a boxed Long and amount a boxed Double, so either stays null until set, and
     * unboxing a null one in arithmetic throws a NullPointerException.
     */
    @ApiModelProperty("数量")
    private Long countnum;

    @ApiModelProperty("金额")
    private Double amount;

    public String getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(String chargePersonId) {
        this.chargePersonId = chargePersonId;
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
}
