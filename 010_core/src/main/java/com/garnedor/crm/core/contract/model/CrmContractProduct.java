/*
 * Maps one row of CRM_CONTRACT_PRODUCT for MyBatis-Plus and doubles as the Swagger-documented API
 * model for a product linked to a contract. Each persisted field is bound to a named column.
 * ownDepartmentName and signedDeptName are marked exist = false, so generated SQL leaves them out
 * and they only hold values that callers fill in. When an insert has no key, MyBatis-Plus assigns
 * one with ASSIGN_ID. JSON output skips null fields, so unset values vanish from responses.
 */
package com.garnedor.crm.core.contract.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 合同关联产品表
 * <p/>
 *
 */
@ApiModel("合同关联产品表")
@TableName("CRM_CONTRACT_PRODUCT")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CrmContractProduct  {

    /**
     * 主键ID
     */
    @ApiModelProperty("主键ID")
    @TableId(value = "CONTRACT_PRODUCT_ID", type = IdType.ASSIGN_ID)
    private Long contractProductId;

    /**
     * 合同关联产品ID
     */
    @ApiModelProperty("合同关联产品ID")
    @TableField("YYZC_CONTRACT_PRODUCT_ID")
    private String yyzcContractProductId;

    /**
     * 合同ID
     */
    @ApiModelProperty("合同ID")
    @TableField("YYZC_CONTRACT_ID")
    private String yyzcContractId;

    /**
     * 产品ID
     */
    @ApiModelProperty("产品ID")
    @TableField("PRODUCT_ID")
    private String productId;

    /**
     * 产品名称
     */
    @ApiModelProperty("产品名称")
    @TableField("PRODUCT_NAME")
    private String productName;

    /**
     * CRM产品销售金额
     */
    @ApiModelProperty("CRM产品销售金额")
    @TableField("PRODUCT_SELL_AMOUNT")
    private Double productSellAmount;

    /**
     * 本次签订金额
     */
    @ApiModelProperty("本次签订金额(关联合同金额)")
    @TableField("THIS_SIGN_AMOUNT")
    private Double thisSignAmount;

    /**
     * 产品研发负责人ID
     */
    @ApiModelProperty("产品研发负责人ID")
    @TableField("DEVELOP_CHARGE_PERSON_ID")
    private String developChargePersonId;

    /**
     * 产品研发负责人名称
     */
    @ApiModelProperty("产品研发负责人名称")
    @TableField("DEVELOP_CHARGE_PERSON_NAME")
    private String developChargePersonName;

    /**
     * 产品所属部门ID
     */
    @ApiModelProperty("产品所属部门ID")
    @TableField("PRODUCT_OWN_DEPARTMENT_ID")
    private String productOwnDepartmentId;

    /**
     * 产品所属部门名称
     */
    @ApiModelProperty("产品所属部门名称")
    @TableField("PRODUCT_OWN_DEPARTMENT_NAME")
    private String productOwnDepartmentName;
    /**
     * 产品所属部门名称(CRM_PRODUCT表)
     */
    @ApiModelProperty("产品所属部门名称(CRM_PRODUCT表)")
    @TableField(exist = false)
    private String ownDepartmentName;

    /**
     * 商机ID
     */
    @ApiModelProperty("商机ID")
    @TableField("OPPORTUNITY_ID")
    private Long opportunityId;

    /**
     * 数据类型
     */
    @ApiModelProperty("数据类型")
    @TableField("DATA_TYPE")
    private String dataType;

    /**
     * Stored as a String ID in PRODUCT_CHARGE_PERSON_ID, separate from the develop charge person
     * ID and name columns.
     */
    @TableField("PRODUCT_CHARGE_PERSON_ID")
    @ApiModelProperty("产品负责人")
    private String productChargePersonId;

    /**
     * 签订部门名称
     */
    @ApiModelProperty("签订部门名称")
    @TableField(exist = false)
    private String signedDeptName;

    /**
     * Not a column, so after a load from the table this is null unless code sets it. While null,
     * NON_NULL keeps it out of JSON.
     */
    public String getSignedDeptName() {
        return signedDeptName;
    }

    public void setSignedDeptName(String signedDeptName) {
        this.signedDeptName = signedDeptName;
    }

    /**
     * Per its description, a department name from the CRM_PRODUCT table. It is kept apart from
     * productOwnDepartmentName, which is this row's own column copy, and it is never written back.
     */
    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    /**
     * Long primary key. With ASSIGN_ID, MyBatis-Plus fills it on insert only when it is null, so
     * setting it beforehand forces that exact ID.
     */
    public Long getContractProductId() {
        return contractProductId;
    }
    public void setContractProductId(Long contractProductId) {
        this.contractProductId = contractProductId;
    }
    /**
     * Contract product ID stored as a String in its own column, distinct from the numeric primary
     * key contractProductId.
     */
    public String getYyzcContractProductId() {
        return yyzcContractProductId;
    }
    public void setYyzcContractProductId(String yyzcContractProductId) {
        this.yyzcContractProductId = yyzcContractProductId;
    }
    /**
     * Links the row to its contract by a String ID, while opportunityId is a Long.
     */
    public String getYyzcContractId() {
        return yyzcContractId;
    }
    public void setYyzcContractId(String yyzcContractId) {
        this.yyzcContractId = yyzcContractId;
    }
    public String getProductId() {
        return productId;
    }
    public void setProductId(String productId) {
        this.productId = productId;
    }
    public String getProductName() {
        return productName;
    }
    public void setProductName(String productName) {
        this.productName = productName;
    }
    /**
     * Amounts are boxed Doubles. Null stands for an empty column, and sums over many rows can show
     * binary rounding.
     */
    public Double getProductSellAmount() {
        return productSellAmount;
    }
    public void setProductSellAmount(Double productSellAmount) {
        this.productSellAmount = productSellAmount;
    }
    /**
     * Amount signed for this contract link, described to Swagger as the linked contract amount. It
     * is held apart from productSellAmount.
     */
    public Double getThisSignAmount() {
        return thisSignAmount;
    }
    public void setThisSignAmount(Double thisSignAmount) {
        this.thisSignAmount = thisSignAmount;
    }
    public String getDevelopChargePersonId() {
        return developChargePersonId;
    }
    public void setDevelopChargePersonId(String developChargePersonId) {
        this.developChargePersonId = developChargePersonId;
    }
    public String getDevelopChargePersonName() {
        return developChargePersonName;
    }
    public void setDevelopChargePersonName(String developChargePersonName) {
        this.developChargePersonName = developChargePersonName;
    }
    public String getProductOwnDepartmentId() {
        return productOwnDepartmentId;
    }
    public void setProductOwnDepartmentId(String productOwnDepartmentId) {
        this.productOwnDepartmentId = productOwnDepartmentId;
    }
    public String getProductOwnDepartmentName() {
        return productOwnDepartmentName;
    }
    public void setProductOwnDepartmentName(String productOwnDepartmentName) {
        this.productOwnDepartmentName = productOwnDepartmentName;
    }
    /**
     * Opportunity reference, a Long, unlike the String contract and product IDs.
     */
    public Long getOpportunityId() {
        return opportunityId;
    }
    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }
    /**
     * Plain String type marker. This class defines no fixed set of values for it.
     */
    public String getDataType() {
        return dataType;
    }
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * Only the ID is kept for this charge person, unlike the develop charge person, who also has a
     * name column.
     */
    public String getProductChargePersonId() {
        return productChargePersonId;
    }

    public void setProductChargePersonId(String productChargePersonId) {
        this.productChargePersonId = productChargePersonId;
    }
}
