/*
 * Maps one row of the CRM_AGREEMENT table through MyBatis-Plus, with the String AGREEMENT_ID
 * column as the key. Fields marked @TableField(exist = false) travel with the row but are left out
 * of the SQL that MyBatis-Plus builds. These include product lines, a process list, counts and
 * date strings, so they stay null after a generated read unless set through their setters. Each
 * instance field has a plain getter and setter with no checks. The A_CONTRACT_NUMBER value also
 * has a second getter.
 */
package com.garnedor.crm.transaction.contract.crmagreement.model;

import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.IdType;
import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementProduct;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import java.time.LocalDateTime;
import java.util.List;

/**
 * CrmAgreement
 */
@TableName("CRM_AGREEMENT")
public class CrmAgreement implements BaseEntity {
    /**
     * Java serialization compares this value when reading a stored instance. Changing it makes
     * instances serialized earlier fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Unannotated fields like this one map to columns by MyBatis-Plus's default
     * camel-case-to-underscore rule, so agreementName becomes agreement_name. Renaming a field
     * therefore renames the column used in generated SQL.
     */
    private String agreementName;
    private String processNode;
    private String flowStatus;
    private String ownUnit;
    private String chargePerson;
    /**
     * Boxed Double: null means no amount was set, which is different from 0.0. Unboxing a null
     * value into a double throws NullPointerException.
     */
    private Double totalAmountTax;
    private String specialFlag;
    private String ownDepartment;
    private String delFlag;
    /**
     * With ASSIGN_ID, MyBatis-Plus fills this key on insert when it is null, using its identifier
     * generator; for a String field it stores the generated number's decimal text. A value set
     * beforehand is kept. Update and delete by id put this field in the WHERE clause, so it must
     * be set before those calls.
     */
    @TableId(value = "AGREEMENT_ID", type = IdType.ASSIGN_ID)
    private String agreementId;
    private String agreementNumber;
    private String customerId;
    private String customerName;
    private String agreementCategory;
    /**
     * LocalDateTime carries no zone or offset. signDateStr below is a separate unmapped string,
     * and this class never keeps the two in step.
     */
    private LocalDateTime signDate;
    private LocalDateTime endDate;
    private String area;
    private String productModel;
    private String ifMilitaryInspection;
    private String ifNewSigning;
    /**
     * Numeric column. securityLevelLabel further down is an unmapped String, and this class does
     * not derive it from this value.
     */
    private Integer securityLevel;
    /**
     * A column of its own beside chargePerson. Setting one does not change the other.
     */
    private String chargePersonName;
    private String deliveryRemark;
    private String payMethod;
    private String supervisionAgreementNumber;
    private String remark;
    private String changeStatus;
    /**
     * Holds another agreement's id as text. masterContractNumber and masterContractName further
     * down are unmapped, and nothing here fills them from this id.
     */
    private String masterContractId;
    private String bidProductFlag;
    private String addContractFlag;
    /**
     * Product lines are not a column of CRM_AGREEMENT. MyBatis-Plus neither loads nor saves this
     * list with the entity.
     */
    @TableField(exist = false)
    private List<CrmAgreementProduct> crmAgreementProduct;
    @TableField(exist = false)
    private Integer fileCount;
    private String processKey;
    /**
     * Unmapped; apart from its getter and setter, nothing in this class reads or writes it.
     */
    @TableField(exist = false)
    private Long suffixId;
    private String processState;
    private String processInstId;
    private String abandonState;
    private LocalDateTime processEndTime;
    /**
     * Unmapped, even though the neighbouring processKey, processState, processInstId and
     * processEndTime are columns.
     */
    @TableField(exist = false)
    private String type;
    private String productionStatus;
    private LocalDateTime createTime;
    private LocalDateTime lastTime;
    /**
     * Unmapped list of fastjson JSONObject entries. Generated SQL never writes it to
     * CRM_AGREEMENT.
     */
    @TableField(exist = false)
    private List<JSONObject> processList;
    /**
     * signDateStr, endDateStr and createTimeStr are unmapped text held beside the LocalDateTime
     * columns signDate, endDate and createTime. Setting either side leaves the other unchanged.
     */
    @TableField(exist = false)
    private String signDateStr;
    @TableField(exist = false)
    private String endDateStr;
    @TableField(exist = false)
    private String createTimeStr;
    private String formalAgreementFlag;
    private String priceMethod;
    /**
     * ownDepartmentName and ownUnitName are columns in their own right beside ownDepartment and
     * ownUnit. Updating an id here does not update its name.
     */
    private String ownDepartmentName;
    private String ownUnitName;
    private String productType;
    @TableField(exist = false)
    private String masterContractNumber;
    private String agreementType;
    private String ifDutyProject;
    private String ifFourteenFiveProject;
    /**
     * productNames, productAmounts and productUnits are unmapped single strings. They are separate
     * from the crmAgreementProduct list, and this class does not build them from it.
     */
    @TableField(exist = false)
    private String productNames;
    @TableField(exist = false)
    private String productAmounts;
    @TableField(exist = false)
    private String productUnits;
    @TableField(exist = false)
    private String securityLevelLabel;
    private String ifAppraisal;
    private String ifNewProduct;
    private String executive;
    private String technicalLeader;
    private String productionLeader;
    /**
     * The supervisor name and the supervisor id are two independent columns; neither is derived
     * from the other here.
     */
    private String modelSupervisorName;
    private String modelSupervisorId;
    /**
     * A second monetary Double column. Like totalAmountTax, it is null when unset.
     */
    private Double inUnitAmount;
    private LocalDateTime productionTaskTime;
    private String lawCheckNumber;
    private String importantParts;
    private String keyProcess;
    private String technicalDoc;
    private String qualityDoc;
    private String otherDoc;
    private String clientHandleUser;
    private String clientHandlePhone;
    private String qualityTechRemark;
    private String packCostRemark;
    private LocalDateTime supervisionTaskTime;
    private String taskIssued;
    private String serialNumber;
    private String ifReceive;
    private LocalDateTime sentOutTime;
    private LocalDateTime receptionTime;
    private String signingStatus;
    private String subordinateSupervision;
    private String productionProgress;
    private String technicalUnit;
    /**
     * The creator and last-editor ids and names are plain columns without a MyBatis-Plus fill
     * setting. They therefore hold only what callers set, and an insert does not populate them on
     * its own.
     */
    private String createDepartment;
    private String creator;
    private String creatorName;
    private String createDepartmentName;
    private String lastEditorName;
    private String lastEditor;
    @TableField(exist = false)
    private String masterContractName;
    /**
     * A Long column, unlike most ids in this entity, which are Strings.
     */
    private Long modelId;
    /**
     * Unmapped count, null until set.
     */
    @TableField(exist = false)
    private Long memberCount;
    /**
     * The column name is stated explicitly instead of being left to the naming rule that derives
     * it from the field name.
     */
    @TableField("A_CONTRACT_NUMBER")
    private String aContractNumber;

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        // Under MyBatis-Plus's default field strategy, an update by id skips null fields. Passing
        // null to this or any other mapped setter therefore does not clear the column.
        this.agreementName = agreementName;
    }

    public String getProcessNode() {
        return processNode;
    }

    public void setProcessNode(String processNode) {
        this.processNode = processNode;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public String getOwnUnit() {
        return ownUnit;
    }

    public void setOwnUnit(String ownUnit) {
        this.ownUnit = ownUnit;
    }

    public String getChargePerson() {
        return chargePerson;
    }

    public void setChargePerson(String chargePerson) {
        this.chargePerson = chargePerson;
    }

    public Double getTotalAmountTax() {
        return totalAmountTax;
    }

    public void setTotalAmountTax(Double totalAmountTax) {
        this.totalAmountTax = totalAmountTax;
    }

    public String getSpecialFlag() {
        return specialFlag;
    }

    public void setSpecialFlag(String specialFlag) {
        this.specialFlag = specialFlag;
    }

    public String getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(String ownDepartment) {
        this.ownDepartment = ownDepartment;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Null on a new instance until an insert assigns the key or a caller sets it.
     */
    public String getAgreementId() {
        return agreementId;
    }

    /**
     * Setting a non-null id before an insert stops ASSIGN_ID from generating one. Before an update
     * or delete by id, it selects the target row.
     */
    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getAgreementCategory() {
        return agreementCategory;
    }

    public void setAgreementCategory(String agreementCategory) {
        this.agreementCategory = agreementCategory;
    }

    public LocalDateTime getSignDate() {
        return signDate;
    }

    public void setSignDate(LocalDateTime signDate) {
        this.signDate = signDate;
    }

    public LocalDateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDateTime endDate) {
        this.endDate = endDate;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getIfMilitaryInspection() {
        return ifMilitaryInspection;
    }

    public void setIfMilitaryInspection(String ifMilitaryInspection) {
        this.ifMilitaryInspection = ifMilitaryInspection;
    }

    public String getIfNewSigning() {
        return ifNewSigning;
    }

    public void setIfNewSigning(String ifNewSigning) {
        this.ifNewSigning = ifNewSigning;
    }

    /**
     * Returns the boxed Integer, so unboxing a null level into an int throws NullPointerException.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }


    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getSupervisionAgreementNumber() {
        return supervisionAgreementNumber;
    }

    public void setSupervisionAgreementNumber(String supervisionAgreementNumber) {
        this.supervisionAgreementNumber = supervisionAgreementNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(String changeStatus) {
        this.changeStatus = changeStatus;
    }

    public String getMasterContractId() {
        return masterContractId;
    }

    public void setMasterContractId(String masterContractId) {
        this.masterContractId = masterContractId;
    }

    public String getBidProductFlag() {
        return bidProductFlag;
    }

    public void setBidProductFlag(String bidProductFlag) {
        this.bidProductFlag = bidProductFlag;
    }

    public String getAddContractFlag() {
        return addContractFlag;
    }

    public void setAddContractFlag(String addContractFlag) {
        this.addContractFlag = addContractFlag;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * entity. It may be null, since nothing here initializes it.
     */
    public List<CrmAgreementProduct> getCrmAgreementProduct() {
        return crmAgreementProduct;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through this
     * entity.
     */
    public void setCrmAgreementProduct(List<CrmAgreementProduct> crmAgreementProduct) {
        this.crmAgreementProduct = crmAgreementProduct;
    }

    /**
     * Null rather than 0 when unset, so callers must check for null before unboxing.
     */
    public Integer getFileCount() {
        return fileCount;
    }

    public void setFileCount(Integer fileCount) {
        this.fileCount = fileCount;
    }

    public String getProcessKey() {
        return processKey;
    }

    public void setProcessKey(String processKey) {
        this.processKey = processKey;
    }

    public Long getSuffixId() {
        return suffixId;
    }

    public void setSuffixId(Long suffixId) {
        this.suffixId = suffixId;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public String getProcessInstId() {
        return processInstId;
    }

    public void setProcessInstId(String processInstId) {
        this.processInstId = processInstId;
    }

    public String getAbandonState() {
        return abandonState;
    }

    public void setAbandonState(String abandonState) {
        this.abandonState = abandonState;
    }

    public LocalDateTime getProcessEndTime() {
        return processEndTime;
    }

    public void setProcessEndTime(LocalDateTime processEndTime) {
        this.processEndTime = processEndTime;
    }

    /**
     * Unmapped like the field it returns, so a generated read leaves it null.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductionStatus() {
        return productionStatus;
    }

    public void setProductionStatus(String productionStatus) {
        this.productionStatus = productionStatus;
    }

    /**
     * Returns the mapped column value. createTimeStr is a separate unmapped string that is not set
     * from it.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * Returns the stored list reference, not a copy. It stays null after a generated read because
     * the field is unmapped.
     */
    public List<JSONObject> getProcessList() {
        return processList;
    }

    public void setProcessList(List<JSONObject> processList) {
        this.processList = processList;
    }

    public String getSignDateStr() {
        return signDateStr;
    }

    public void setSignDateStr(String signDateStr) {
        this.signDateStr = signDateStr;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getFormalAgreementFlag() {
        return formalAgreementFlag;
    }

    public void setFormalAgreementFlag(String formalAgreementFlag) {
        this.formalAgreementFlag = formalAgreementFlag;
    }

    public String getPriceMethod() {
        return priceMethod;
    }

    public void setPriceMethod(String priceMethod) {
        this.priceMethod = priceMethod;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName) {
        this.ownDepartmentName = ownDepartmentName;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName) {
        this.ownUnitName = ownUnitName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getMasterContractNumber() {
        return masterContractNumber;
    }

    public void setMasterContractNumber(String masterContractNumber) {
        this.masterContractNumber = masterContractNumber;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public String getIfDutyProject() {
        return ifDutyProject;
    }

    public void setIfDutyProject(String ifDutyProject) {
        this.ifDutyProject = ifDutyProject;
    }

    public String getIfFourteenFiveProject() {
        return ifFourteenFiveProject;
    }

    public void setIfFourteenFiveProject(String ifFourteenFiveProject) {
        this.ifFourteenFiveProject = ifFourteenFiveProject;
    }

    public String getProductNames() {
        return productNames;
    }

    public void setProductNames(String productNames) {
        this.productNames = productNames;
    }

    public String getProductAmounts() {
        return productAmounts;
    }

    public void setProductAmounts(String productAmounts) {
        this.productAmounts = productAmounts;
    }

    public String getProductUnits() {
        return productUnits;
    }

    public void setProductUnits(String productUnits) {
        this.productUnits = productUnits;
    }

    /**
     * Unmapped, so it returns null after a generated read until something calls
     * setSecurityLevelLabel.
     */
    public String getSecurityLevelLabel() {
        return securityLevelLabel;
    }

    public void setSecurityLevelLabel(String securityLevelLabel) {
        this.securityLevelLabel = securityLevelLabel;
    }

    public String getIfAppraisal() {
        return ifAppraisal;
    }

    public void setIfAppraisal(String ifAppraisal) {
        this.ifAppraisal = ifAppraisal;
    }

    public String getIfNewProduct() {
        return ifNewProduct;
    }

    public void setIfNewProduct(String ifNewProduct) {
        this.ifNewProduct = ifNewProduct;
    }

    public String getExecutive() {
        return executive;
    }

    public void setExecutive(String executive) {
        this.executive = executive;
    }

    public String getTechnicalLeader() {
        return technicalLeader;
    }

    public void setTechnicalLeader(String technicalLeader) {
        this.technicalLeader = technicalLeader;
    }

    public String getProductionLeader() {
        return productionLeader;
    }

    public void setProductionLeader(String productionLeader) {
        this.productionLeader = productionLeader;
    }

    public String getModelSupervisorName() {
        return modelSupervisorName;
    }

    public void setModelSupervisorName(String modelSupervisorName) {
        this.modelSupervisorName = modelSupervisorName;
    }

    public String getModelSupervisorId() {
        return modelSupervisorId;
    }

    public void setModelSupervisorId(String modelSupervisorId) {
        this.modelSupervisorId = modelSupervisorId;
    }

    public Double getInUnitAmount() {
        return inUnitAmount;
    }

    public void setInUnitAmount(Double inUnitAmount) {
        this.inUnitAmount = inUnitAmount;
    }

    public LocalDateTime getProductionTaskTime() {
        return productionTaskTime;
    }

    public void setProductionTaskTime(LocalDateTime productionTaskTime) {
        this.productionTaskTime = productionTaskTime;
    }

    public String getLawCheckNumber() {
        return lawCheckNumber;
    }

    public void setLawCheckNumber(String lawCheckNumber) {
        this.lawCheckNumber = lawCheckNumber;
    }

    public String getImportantParts() {
        return importantParts;
    }

    public void setImportantParts(String importantParts) {
        this.importantParts = importantParts;
    }

    public String getKeyProcess() {
        return keyProcess;
    }

    public void setKeyProcess(String keyProcess) {
        this.keyProcess = keyProcess;
    }

    public String getTechnicalDoc() {
        return technicalDoc;
    }

    public void setTechnicalDoc(String technicalDoc) {
        this.technicalDoc = technicalDoc;
    }

    public String getQualityDoc() {
        return qualityDoc;
    }

    public void setQualityDoc(String qualityDoc) {
        this.qualityDoc = qualityDoc;
    }

    public String getOtherDoc() {
        return otherDoc;
    }

    public void setOtherDoc(String otherDoc) {
        this.otherDoc = otherDoc;
    }

    public String getClientHandleUser() {
        return clientHandleUser;
    }

    public void setClientHandleUser(String clientHandleUser) {
        this.clientHandleUser = clientHandleUser;
    }

    public String getClientHandlePhone() {
        return clientHandlePhone;
    }

    public void setClientHandlePhone(String clientHandlePhone) {
        this.clientHandlePhone = clientHandlePhone;
    }

    public String getQualityTechRemark() {
        return qualityTechRemark;
    }

    public void setQualityTechRemark(String qualityTechRemark) {
        this.qualityTechRemark = qualityTechRemark;
    }

    public String getPackCostRemark() {
        return packCostRemark;
    }

    public void setPackCostRemark(String packCostRemark) {
        this.packCostRemark = packCostRemark;
    }

    public LocalDateTime getSupervisionTaskTime() {
        return supervisionTaskTime;
    }

    public void setSupervisionTaskTime(LocalDateTime supervisionTaskTime) {
        this.supervisionTaskTime = supervisionTaskTime;
    }

    public String getTaskIssued() {
        return taskIssued;
    }

    public void setTaskIssued(String taskIssued) {
        this.taskIssued = taskIssued;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getIfReceive() {
        return ifReceive;
    }

    public void setIfReceive(String ifReceive) {
        this.ifReceive = ifReceive;
    }

    public LocalDateTime getSentOutTime() {
        return sentOutTime;
    }

    public void setSentOutTime(LocalDateTime sentOutTime) {
        this.sentOutTime = sentOutTime;
    }

    public LocalDateTime getReceptionTime() {
        return receptionTime;
    }

    public void setReceptionTime(LocalDateTime receptionTime) {
        this.receptionTime = receptionTime;
    }

    public String getSigningStatus() {
        return signingStatus;
    }

    public void setSigningStatus(String signingStatus) {
        this.signingStatus = signingStatus;
    }

    public String getSubordinateSupervision() {
        return subordinateSupervision;
    }

    public void setSubordinateSupervision(String subordinateSupervision) {
        this.subordinateSupervision = subordinateSupervision;
    }

    public String getProductionProgress() {
        return productionProgress;
    }

    public void setProductionProgress(String productionProgress) {
        this.productionProgress = productionProgress;
    }

    public String getTechnicalUnit() {
        return technicalUnit;
    }

    public void setTechnicalUnit(String technicalUnit) {
        this.technicalUnit = technicalUnit;
    }

    public String getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(String createDepartment) {
        this.createDepartment = createDepartment;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public String getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(String lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getMasterContractName() {
        return masterContractName;
    }

    public void setMasterContractName(String masterContractName) {
        this.masterContractName = masterContractName;
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    /**
     * Null until set, because generated SQL neither selects nor stores this count.
     */
    public Long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(Long memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * The lower-case a keeps the JavaBeans property name as aContractNumber, so this getter pairs
     * with setaContractNumber as one read-write property.
     */
    public String getaContractNumber() {
        return aContractNumber;
    }

    /**
     * Writes the single field that both getters read.
     */
    public void setaContractNumber(String aContractNumber) {
        this.aContractNumber = aContractNumber;
    }

    /**
     * 甲方合同号(同 getaContractNumber)
     */
    public String getAContractNumber() {
        // JavaBeans rules leave a name with two upper-case letters after get as AContractNumber.
        // Introspection therefore sees a second, read-only property with no matching setter,
        // backed by the same field.
        return aContractNumber;
    }
}
