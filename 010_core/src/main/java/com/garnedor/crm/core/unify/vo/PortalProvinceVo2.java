/*
 * Holds one province's opportunity amount and count for a single opportunity stage, so a list of
 * these rows breaks each province down by stage. It has the same province fields as
 * PortalProvinceVo plus the stage ID, name and type. It is a plain mutable bean whose boxed fields
 * stay null until set.
 */
package com.garnedor.crm.core.unify.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("统一门户省区vo")
public class PortalProvinceVo2 {

    @ApiModelProperty("省区ID")
    private Long provinceId;

    @ApiModelProperty("省区名称")
    private String provinceName;

    /**
     * A String, as in ExcelStageVo, while ExcelProductVo holds the stage ID as a Long, so joining
     * the two needs a conversion.
     */
    @ApiModelProperty("商机阶段ID")
    private String customerStageId;

    @ApiModelProperty("商机阶段名称")
    private String customerStageName;

    @ApiModelProperty("商机金额")
    private Double opportunityAmount;

    @ApiModelProperty("商机数量")
    private Integer opportunityCount;

    /**
     * Free text in this class, with no set of allowed values enforced.
     */
    @ApiModelProperty("阶段类型")
    private String stageType;

    public Long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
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

    public Double getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(Double opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    public Integer getOpportunityCount() {
        return opportunityCount;
    }

    public void setOpportunityCount(Integer opportunityCount) {
        this.opportunityCount = opportunityCount;
    }

    public String getStageType() {
        return stageType;
    }

    public void setStageType(String stageType) {
        this.stageType = stageType;
    }
}
