/*
 * Describes one spreadsheet row for agreement import or export: each field is tagged through
 * ExcelHeader with its column caption, and the plain getters and setters let a reflective reader
 * or writer fill or read the row. A single row mixes agreement-level columns (numbers, customer,
 * dates, warranty terms, owner), the columns of one product line, and the contract's clause texts.
 * Most numeric columns are held as String, so parsing and range checks happen outside this class.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.ExcelHeader;

import io.swagger.annotations.ApiModel;

import java.util.Date;

/**
 * NON_NULL makes Jackson drop every null field when this object is serialized, so a row with blank
 * cells yields a shorter payload rather than explicit nulls.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel("信用额度导入实体类dto")
public class CrmAgreementExcel {

    /**
     * Boxed Integer, so it can hold null and an empty value stays distinguishable from 0.
     */
    @ExcelHeader("序号")
    private Integer sequenceNumber;

    @ExcelHeader("所属业务版块")
    private String opportunityType;

    @ExcelHeader("OA合同编号")
    private String agreementNumberOa;

    @ExcelHeader("合同名称")
    private String agreementName;

    @ExcelHeader("客户名称")
    private String customerName;

    /**
     * Kept as text, which preserves leading zeros and letters in the credit code exactly as
     * entered.
     */
    @ExcelHeader("客户统一信用编码")
    private String taxNum;

    @ExcelHeader("合同类别")
    private String agreementCategory;

    @ExcelHeader("合同类型")
    private String agreementType;

    /**
     * Free text as read; nothing here limits it to a yes or no value.
     */
    @ExcelHeader("预投合同")
    private String forecastAgreement;

    /**
     * signDate, startDate, endDate and qualityExpireDate are the only Date fields; nothing in this
     * class checks that startDate comes before endDate.
     */
    @ExcelHeader("签订日期")
    private Date signDate;

    @ExcelHeader("开始日期")
    private Date startDate;

    @ExcelHeader("结束日期")
    private Date endDate;

    @ExcelHeader("付款条件")
    private String payProvision;

    @ExcelHeader("是否有质保金")
    private String whetherQualityAmount;

    /**
     * Per its caption the value is a percentage, so 5 means 5 percent, a factor of 0.05; it stays
     * unparsed text here.
     */
    @ExcelHeader("质保金比例（百分比）")
    private String qualityAmountRate;

    @ExcelHeader("质保金（元）")
    private String qualityAmount;

    /**
     * The caption marks this column as the warranty period in months, for example 12; it is text,
     * not a date value.
     */
    @ExcelHeader("质保期/月")
    private String qualityDate;

    @ExcelHeader("质保金到期日期")
    private Date qualityExpireDate;

    /**
     * Text rather than Date, so whatever wording the sheet uses for the delivery term is kept as
     * entered.
     */
    @ExcelHeader("约定交货期")
    private String agreeDeliveryDate;




    @ExcelHeader("合同负责人")
    private String chargePersonName;

    @ExcelHeader("合同负责人工号")
    private String chargePersonCode;

    @ExcelHeader("M码")
    private String mediumSize;

    @ExcelHeader("产品名称")
    private String productName;

    /**
     * From here to totalAmountNotTax the row describes one product line; quantity and prices are
     * text here although CrmAgreementProduct stores them as Integer and Double, so they must be
     * converted when copied across.
     */
    @ExcelHeader("数量")
    private String productAmount;


    @ExcelHeader("含税单价（元）")
    private String includeTaxUnitPrice;

    @ExcelHeader("不含税单价（元）")
    private String unincludeTaxUnitPrice;

    @ExcelHeader("税率")
    private String taxRate;




    /**
     * Totals are in units of ten thousand yuan per their captions, while unit prices are in yuan:
     * 12.5 here means 125,000 yuan, so scale by 10,000 before comparing or combining totals with
     * prices.
     */
    @ExcelHeader("合同总金额(含税/万元)")
    private String totalAmountTax;

    @ExcelHeader("合同总金额(不含税/万元)")
    private String totalAmountNotTax;


    /**
     * The six clause columns hold long free-text contract terms; this class puts no length limit
     * on them.
     */
    @ExcelHeader("质量、技术、质保要求")
    private String qualityTechClause;

    @ExcelHeader("交付要求，验收标准、方法及提出异议期限")
    private String deliveryAcceptanceClause;

    @ExcelHeader("监造要求")
    private String superDemandClause;

    @ExcelHeader("货款支付及合同资产")
    private String payConAssetsClause;

    @ExcelHeader("违约条款")
    private String breachClause;

    @ExcelHeader("其他")
    private String otherClause;

    /**
     * The accessors below only read and write fields, with no conversion or validation; null
     * passes through unchanged.
     */
    public Integer getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public String getOpportunityType() {
        return opportunityType;
    }

    public void setOpportunityType(String opportunityType) {
        this.opportunityType = opportunityType;
    }

    public String getAgreementNumberOa() {
        return agreementNumberOa;
    }

    public void setAgreementNumberOa(String agreementNumberOa) {
        this.agreementNumberOa = agreementNumberOa;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getTaxNum() {
        return taxNum;
    }

    public void setTaxNum(String taxNum) {
        this.taxNum = taxNum;
    }

    public String getAgreementCategory() {
        return agreementCategory;
    }

    public void setAgreementCategory(String agreementCategory) {
        this.agreementCategory = agreementCategory;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public String getForecastAgreement() {
        return forecastAgreement;
    }

    public void setForecastAgreement(String forecastAgreement) {
        this.forecastAgreement = forecastAgreement;
    }

    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getPayProvision() {
        return payProvision;
    }

    public void setPayProvision(String payProvision) {
        this.payProvision = payProvision;
    }

    public String getWhetherQualityAmount() {
        return whetherQualityAmount;
    }

    public void setWhetherQualityAmount(String whetherQualityAmount) {
        this.whetherQualityAmount = whetherQualityAmount;
    }

    public String getQualityAmountRate() {
        return qualityAmountRate;
    }

    public void setQualityAmountRate(String qualityAmountRate) {
        this.qualityAmountRate = qualityAmountRate;
    }

    public String getQualityAmount() {
        return qualityAmount;
    }

    public void setQualityAmount(String qualityAmount) {
        this.qualityAmount = qualityAmount;
    }

    /**
     * Returns the warranty term in months as entered text, not a date.
     */
    public String getQualityDate() {
        return qualityDate;
    }

    public void setQualityDate(String qualityDate) {
        this.qualityDate = qualityDate;
    }

    public Date getQualityExpireDate() {
        return qualityExpireDate;
    }

    public void setQualityExpireDate(Date qualityExpireDate) {
        this.qualityExpireDate = qualityExpireDate;
    }

    public String getAgreeDeliveryDate() {
        return agreeDeliveryDate;
    }

    public void setAgreeDeliveryDate(String agreeDeliveryDate) {
        this.agreeDeliveryDate = agreeDeliveryDate;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public String getChargePersonCode() {
        return chargePersonCode;
    }

    public void setChargePersonCode(String chargePersonCode) {
        this.chargePersonCode = chargePersonCode;
    }

    public String getMediumSize() {
        return mediumSize;
    }

    public void setMediumSize(String mediumSize) {
        this.mediumSize = mediumSize;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getIncludeTaxUnitPrice() {
        return includeTaxUnitPrice;
    }

    public void setIncludeTaxUnitPrice(String includeTaxUnitPrice) {
        this.includeTaxUnitPrice = includeTaxUnitPrice;
    }

    public String getUnincludeTaxUnitPrice() {
        return unincludeTaxUnitPrice;
    }

    public void setUnincludeTaxUnitPrice(String unincludeTaxUnitPrice) {
        this.unincludeTaxUnitPrice = unincludeTaxUnitPrice;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getTotalAmountTax() {
        return totalAmountTax;
    }

    public void setTotalAmountTax(String totalAmountTax) {
        this.totalAmountTax = totalAmountTax;
    }

    public String getTotalAmountNotTax() {
        return totalAmountNotTax;
    }

    public void setTotalAmountNotTax(String totalAmountNotTax) {
        this.totalAmountNotTax = totalAmountNotTax;
    }

    public String getQualityTechClause() {
        return qualityTechClause;
    }

    public void setQualityTechClause(String qualityTechClause) {
        this.qualityTechClause = qualityTechClause;
    }

    public String getDeliveryAcceptanceClause() {
        return deliveryAcceptanceClause;
    }

    public void setDeliveryAcceptanceClause(String deliveryAcceptanceClause) {
        this.deliveryAcceptanceClause = deliveryAcceptanceClause;
    }

    public String getSuperDemandClause() {
        return superDemandClause;
    }

    public void setSuperDemandClause(String superDemandClause) {
        this.superDemandClause = superDemandClause;
    }

    public String getPayConAssetsClause() {
        return payConAssetsClause;
    }

    public void setPayConAssetsClause(String payConAssetsClause) {
        this.payConAssetsClause = payConAssetsClause;
    }

    public String getBreachClause() {
        return breachClause;
    }

    public void setBreachClause(String breachClause) {
        this.breachClause = breachClause;
    }

    public String getOtherClause() {
        return otherClause;
    }

    public void setOtherClause(String otherClause) {
        this.otherClause = otherClause;
    }
}
