/*
 * Lists the six contract fields offered as associative query filters. Each constant pairs a
 * display label, the property name its data travels under, a dictionary type name and a
 * multi-select flag. Callers read a constant's getters to build filter options. The public setters
 * rewrite that constant's value for every user in the running JVM, because each enum constant is
 * one shared instance.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.vo;

public enum CrmAgreementAssociativeQueryEnum {

  /**
   * 合同类别
   */
  AGREEMENT_CATEGORY("合同类别", "agreementCategory", "agreement_category", true),

  /**
   * 合同类型
   */
  AGREEMENT_TYPE("合同类型", "agreementType", "agreement_type", true),

  /**
   * 合同状态
   */
  AGREEMENT_FORECAST_STATE("合同状态", "forecastState", "agreement_state", true),

  /**
   * 审批状态
   */
  AGREEMENT_FLOW_STATUS("审批状态", "flowStatus", "flow_status", true),
  /**
   * 所属部门
   */
  AGREEMENT_OWN_DEPARTMENT("所属部门", "ownDepartmentData", "", true),

  /**
   * 负责人
   */
  AGREEMENT_CHARGE_PERSON("负责人", "chargePersonData", "", true);


  private String labelName;
  private String dataName;
  /**
   * Empty for the department and person constants, which carry no dictionary type.
   */
  private String dictTypeName;
  private Boolean multiOption;

  CrmAgreementAssociativeQueryEnum(String labelName, String dataName, String dictTypeName, Boolean multiOption) {
    this.labelName = labelName;
    this.dataName = dataName;
    this.dictTypeName = dictTypeName;
    this.multiOption = multiOption;
  }


  public String getLabelName() {
    return labelName;
  }

  public void setLabelName(String labelName) {
    this.labelName = labelName;
  }

  public String getDataName() {
    return dataName;
  }

  public void setDataName(String dataName) {
    this.dataName = dataName;
  }

  public String getDictTypeName() {
    return dictTypeName;
  }

  public void setDictTypeName(String dictTypeName) {
    this.dictTypeName = dictTypeName;
  }

  public Boolean getMultiOption() {
    return multiOption;
  }

  public void setMultiOption(Boolean multiOption) {
    this.multiOption = multiOption;
  }


}
