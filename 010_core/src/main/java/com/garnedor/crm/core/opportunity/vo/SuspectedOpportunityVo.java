/*
 * Describes one suspected duplicate raised when importing opportunities, setting the imported
 * opportunity and customer names beside the number, names, owner and pool of an existing
 * opportunity that looks like a match. Every field is a plain string, and no matching or
 * comparison logic lives here; the class only carries the values, with accessors that store and
 * return them unchanged.
 */
package com.garnedor.crm.core.opportunity.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 疑似商机vo
 * </p>
 *
 */
@ApiModel("疑似商机vo")
public class SuspectedOpportunityVo {

    /**
     * The two import fields hold what the import supplied and the three suspected fields hold the
     * matched existing opportunity, so a reader can compare them side by side.
     */
    @ApiModelProperty(value = "导入商机名称")
    private String importOpportunityName;

    @ApiModelProperty(value = "导入客户名称")
    private String importCustomerName;

    /**
     * The suspected opportunity's number is a String, so leading zeros or letters survive
     * unchanged.
     */
    @ApiModelProperty(value = "疑似商机编号")
    private String suspectedOpportunityNo;

    @ApiModelProperty(value = "疑似商机名称")
    private String suspectedOpportunityName;

    @ApiModelProperty(value = "疑似客户名称")
    private String suspectedCustomerName;

    @ApiModelProperty(value = "负责人")
    private String chargePersonName;

    @ApiModelProperty(value = "公海池名称")
    private String oppoPoolName;

    public String getImportOpportunityName() {
        return importOpportunityName;
    }

    public void setImportOpportunityName(String importOpportunityName) {
        this.importOpportunityName = importOpportunityName;
    }

    public String getImportCustomerName() {
        return importCustomerName;
    }

    public void setImportCustomerName(String importCustomerName) {
        this.importCustomerName = importCustomerName;
    }

    public String getSuspectedOpportunityNo() {
        return suspectedOpportunityNo;
    }

    public void setSuspectedOpportunityNo(String suspectedOpportunityNo) {
        this.suspectedOpportunityNo = suspectedOpportunityNo;
    }

    public String getSuspectedOpportunityName() {
        return suspectedOpportunityName;
    }

    public void setSuspectedOpportunityName(String suspectedOpportunityName) {
        this.suspectedOpportunityName = suspectedOpportunityName;
    }

    public String getSuspectedCustomerName() {
        return suspectedCustomerName;
    }

    public void setSuspectedCustomerName(String suspectedCustomerName) {
        this.suspectedCustomerName = suspectedCustomerName;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public String getOppoPoolName() {
        return oppoPoolName;
    }

    public void setOppoPoolName(String oppoPoolName) {
        this.oppoPoolName = oppoPoolName;
    }
}
