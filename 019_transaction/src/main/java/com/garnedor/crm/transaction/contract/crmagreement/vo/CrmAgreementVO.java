/*
 * Extends the agreement entity with its own copies of twenty display fields plus an opportunity
 * name, each tagged with an export column header. Apart from the opportunityName pair, every
 * getter and setter here overrides the one in CrmAgreement and works on the subclass field. A
 * value set through a CrmAgreementVO is therefore read back from the subclass field even when the
 * object is handled as a CrmAgreement. The same-named private field in CrmAgreement stays unset.
 */
package com.garnedor.crm.transaction.contract.crmagreement.vo;

import com.garnedor.crm.core.utills.ExcelHeader;
import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement;
import java.time.LocalDateTime;

/**
 * 合同列表行: 合同字段与导出列(带 @ExcelHeader 的字段按声明顺序导出)
 */
public class CrmAgreementVO extends CrmAgreement {
    /**
     * Separate from CrmAgreement's constant of the same name. Java serialization checks each
     * class's own value for that class's part of the object.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Shadows the private agreementName in CrmAgreement. The two fields are independent, so a
     * value placed in the parent field is not seen by the getAgreementName override here.
     */
    @ExcelHeader(value = "合同名称")
    private String agreementName;

    @ExcelHeader(value = "合同编号")
    private String agreementNumber;

    @ExcelHeader(value = "客户名称")
    private String customerName;

    @ExcelHeader(value = "是否专项项目")
    private String specialFlag;

    /**
     * The only field with no counterpart in CrmAgreement, so its accessors add new methods instead
     * of overriding.
     */
    @ExcelHeader(value = "商机名称")
    private String opportunityName;

    @ExcelHeader(value = "合同类别")
    private String agreementCategory;

    @ExcelHeader(value = "评审类型")
    private String processNode;

    @ExcelHeader(value = "合同类型")
    private String agreementType;

    @ExcelHeader(value = "审批状态")
    private String flowStatus;

    /**
     * Boxed Double, so an unset amount stays null rather than 0.0.
     */
    @ExcelHeader(value = "合同总金额（含税）")
    private Double totalAmountTax;

    @ExcelHeader(value = "是否作废")
    private String abandonState;

    @ExcelHeader(value = "签订日期")
    private LocalDateTime signDate;

    @ExcelHeader(value = "负责人名称")
    private String chargePersonName;

    @ExcelHeader(value = "所属部门")
    private String ownUnitName;

    @ExcelHeader(value = "数据密级")
    private String securityLevelLabel;

    @ExcelHeader(value = "是否责任令项目")
    private String ifDutyProject;

    @ExcelHeader(value = "产品型号")
    private String productModel;

    @ExcelHeader(value = "交付日期")
    private LocalDateTime endDate;

    @ExcelHeader(value = "是否新产品")
    private String ifNewProduct;

    @ExcelHeader(value = "创建人")
    private String creatorName;

    @ExcelHeader(value = "创建时间")
    private LocalDateTime createTime;


    /**
     * Overrides the parent getter. For example, after setAgreementName("A") on a CrmAgreementVO,
     * calling getAgreementName() through a CrmAgreement reference returns "A", while the parent's
     * own field is still null.
     */
    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getSpecialFlag() {
        return specialFlag;
    }

    public void setSpecialFlag(String specialFlag) {
        this.specialFlag = specialFlag;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    public void setOpportunityName(String opportunityName) {
        this.opportunityName = opportunityName;
    }

    public String getAgreementCategory() {
        return agreementCategory;
    }

    public void setAgreementCategory(String agreementCategory) {
        this.agreementCategory = agreementCategory;
    }

    public String getProcessNode() {
        return processNode;
    }

    public void setProcessNode(String processNode) {
        this.processNode = processNode;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public Double getTotalAmountTax() {
        return totalAmountTax;
    }

    public void setTotalAmountTax(Double totalAmountTax) {
        this.totalAmountTax = totalAmountTax;
    }

    public String getAbandonState() {
        return abandonState;
    }

    public void setAbandonState(String abandonState) {
        this.abandonState = abandonState;
    }

    public LocalDateTime getSignDate() {
        return signDate;
    }

    public void setSignDate(LocalDateTime signDate) {
        this.signDate = signDate;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    /**
     * Reads the subclass copy. The parent's unmapped securityLevelLabel and its securityLevel
     * column stay as they were.
     */
    public String getSecurityLevelLabel() {
        return securityLevelLabel;
    }

    public void setSecurityLevelLabel(String securityLevelLabel) {
        this.securityLevelLabel = securityLevelLabel;
    }

    public String getIfDutyProject() {
        return ifDutyProject;
    }

    public void setIfDutyProject(String ifDutyProject) {
        this.ifDutyProject = ifDutyProject;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public LocalDateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDateTime endDate) {
        this.endDate = endDate;
    }

    public String getIfNewProduct() {
        return ifNewProduct;
    }

    public void setIfNewProduct(String ifNewProduct) {
        this.ifNewProduct = ifNewProduct;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    /**
     * As with the other overrides, setCreateTime here leaves CrmAgreement's own createTime field,
     * a mapped column, untouched.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }
}
