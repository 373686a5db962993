/*
 * Maps one row of the CRM_CONTRACT_NUMBER table onto a MyBatis-Plus entity, registered under a
 * MyBatis type alias so mapper XML can refer to it by that alias. Each persisted field names its
 * column through @TableField, and some fields also carry an Excel header, a @FieldName label or a
 * @Dict dictionary code. Two fields, the product list and the security level label, have no
 * column, so they must be set by other code after loading. The class holds no logic: access goes
 * through plain getters and setters, and toString prints the column-backed fields.
 */
package com.garnedor.crm.transaction.contract.crmcontractnumber.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.common.api.util.operateRecord.Dict;
import com.garnedor.crm.common.api.util.operateRecord.FieldName;
import com.garnedor.crm.core.utills.ExcelHeader;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementProduct;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 合同要号管理
 * </p>
 *
 */
@Alias("contract.crmcontractnumber.CrmContractNumber")
@TableName("CRM_CONTRACT_NUMBER")
@ApiModel(value = "合同要号管理")
public class CrmContractNumber implements BaseEntity {

    /**
     * Fixed serialization version; changing it makes previously serialized instances of this
     * entity incompatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    @TableId("ID")
    private String id;
    @TableField("CONTRACT_NUMBER")
    @ExcelHeader("合同编号")
    private String contractNumber;
    /**
     * 主要产品名称
     */
    @TableField("NAME")
    @ExcelHeader("主要产品名称")
    @FieldName("主要产品名称")
    private String name;
    /**
     * 商机名称
     */
    @TableField("NICHE_PRO_NAME")
    @ExcelHeader("商机名称")
    @FieldName("商机名称")
    private String nicheProName;

    /**
     * Holds a code from the yes_no dictionary as a String rather than a boolean, so comparisons
     * must use the dictionary's stored code values.
     */
    @TableField("BID_PRODUCT_FLAG")
    @ExcelHeader("是否非标产品")
    @FieldName("是否非标产品")
    @Dict(code = "yes_no")
    private String bidProductFlag;
    /**
     * 商机id
     */
    @TableField("NICHE_PRO_ID")
    private String  nicheProId;

    /**
     * Uses the same yes_no dictionary encoding as bidProductFlag, also stored as a String code.
     */
    @TableField("ADD_CONTRACT_FLAG")
    @ExcelHeader("是否增补合同")
    @FieldName("是否增补合同")
    @Dict(code = "yes_no")
    private String addContractFlag;

    @TableField("MAIN_CONTRACT_ID")
    private String mainContractId;
    /**
     * 主合同名称
     */
    @TableField("MAIN_CONTRACT_NAME")
    @FieldName("主合同名称")
    private String mainContractName;
    /**
     * 创建人id
     */
    @TableField("CREATOR")
    private String creator;
    /**
     * 创建人姓名
     */
    @TableField("CREATE_NAME")
    @ExcelHeader("创建人")
    private String createName;
    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.NOT_NULL)
    @ExcelHeader("创建时间")
    private LocalDateTime createTime;
    /**
     * 最后编辑人id
     */
    @TableField("LAST_EDITOR")
    private String lastEditor;
    /**
     * 最后编辑人姓名
     */
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;
    /**
     * 最后编辑时间
     */
    @TableField(value = "LAST_EDITOR_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastEditorTime;
    /**
     * 是否删除
     */
    @TableField("DEL_FLAG")
    private String delFlag;
    /**
     * 备注
     */
    @TableField("REMARK")
    private String remark;
    /**
     * 是否关联合同
     */
    @TableField("IS_USE_FLAG")
    @ExcelHeader("是否关联合同")
    private String isUseFlag;

    /**
     * 状态
     */
    @TableField("STATUS")
    @ExcelHeader("状态")
    private String status;
    /**
     * 创建人所在部门id
     */
    @TableField("CREATE_DEPT_ID")
    private String createDeptId;
    /**
     * 创建人所在部门名称
     */
    @TableField("CREATE_DEPT_NAME")
    private String createDeptName;
    /**
     * 创建人所在公司id
     */
    @TableField("CREATE_COMPANY_ID")
    private String createCompanyId;
    /**
     * 创建人所在公司名称
     */
    @TableField("CREATE_COMPANY_NAME")
    @ExcelHeader("创建部门")
    private String createCompanyName;

    /**
     * SAVE_FLAG is a free String with no dictionary code, so its accepted values are fixed only by
     * the code that writes it.
     */
    @TableField("SAVE_FLAG")
    private String saveFlag;
    /**
     * 工作流步骤
     */
    @TableField("FLOW_STEP")
    private String flowStep;
    /**
     * 密级
     */
    @TableField("SECRECT_LEVEL")
    @Dict(code = "security_level")
    private Integer secrectLevel;
    /**
     * 工作流任务id
     */
    @TableField("TASK_ID")
    private String taskId;

    /**
     * Marked exist = false, so MyBatis-Plus leaves it out of generated SELECT, INSERT and UPDATE
     * statements; it is null after a plain load until other code sets it, and saving the entity
     * never persists it.
     */
    @TableField(exist = false)
    private List<CrmAgreementProduct> crmAgreementProduct;

    /**
     * 密级名称
     */
    @TableField(exist = false)
    @ExcelHeader("")
    private String secrectLevelLabel;

    /**
     * Readable label for secrectLevel with no column behind it (exist = false); it carries an
     * Excel header with empty text and is never read from or written to the table.
     */
    public String getSecrectLevelLabel() {
        return secrectLevelLabel;
    }

    public void setSecrectLevelLabel(String secrectLevelLabel) {
        this.secrectLevelLabel = secrectLevelLabel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getBidProductFlag() {
        return bidProductFlag;
    }

    public void setBidProductFlag(String bidProductFlag) {
        this.bidProductFlag = bidProductFlag;
    }

    public String getNicheProId() {
        return nicheProId;
    }

    public void setNicheProId(String nicheProId) {
        this.nicheProId = nicheProId;
    }

    public String getNicheProName() {
        return nicheProName;
    }

    public void setNicheProName(String nicheProName) {
        this.nicheProName = nicheProName;
    }

    public String getAddContractFlag() {
        return addContractFlag;
    }

    public void setAddContractFlag(String addContractFlag) {
        this.addContractFlag = addContractFlag;
    }

    public String getMainContractId() {
        return mainContractId;
    }

    public void setMainContractId(String mainContractId) {
        this.mainContractId = mainContractId;
    }

    public String getMainContractName() {
        return mainContractName;
    }

    public void setMainContractName(String mainContractName) {
        this.mainContractName = mainContractName;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    /**
     * CREATE_TIME uses updateStrategy NOT_NULL, so an update built from this entity writes the
     * column only when this value is non-null; leaving it null on update keeps the stored creation
     * time.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public String getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(String lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public LocalDateTime getLastEditorTime() {
        return lastEditorTime;
    }

    /**
     * LAST_EDITOR_TIME uses updateStrategy IGNORED, so every update built from this entity writes
     * this value even when it is null; it must be set before each update, or the stored time is
     * cleared.
     */
    public void setLastEditorTime(LocalDateTime lastEditorTime) {
        this.lastEditorTime = lastEditorTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The creator's department and company are each stored as an id and name pair; of these four
     * fields, only createCompanyName has an Excel header.
     */
    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public String getCreateCompanyId() {
        return createCompanyId;
    }

    public void setCreateCompanyId(String createCompanyId) {
        this.createCompanyId = createCompanyId;
    }

    public String getCreateCompanyName() {
        return createCompanyName;
    }

    public void setCreateCompanyName(String createCompanyName) {
        this.createCompanyName = createCompanyName;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public void setSaveFlag(String saveFlag) {
        this.saveFlag = saveFlag;
    }

    public String getFlowStep() {
        return flowStep;
    }

    public void setFlowStep(String flowStep) {
        this.flowStep = flowStep;
    }

    /**
     * Numeric code from the security_level dictionary; unlike the yes_no flags it is an Integer,
     * and its readable text is held separately in secrectLevelLabel.
     */
    public Integer getSecrectLevel() {
        return secrectLevel;
    }

    public void setSecrectLevel(Integer secrectLevel) {
        this.secrectLevel = secrectLevel;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getIsUseFlag() {
        return isUseFlag;
    }

    public void setIsUseFlag(String isUseFlag) {
        this.isUseFlag = isUseFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the held list itself rather than a copy, so changes made through it alter this
     * entity's list; it stays null unless set, because no generated query fills it.
     */
    public List<CrmAgreementProduct> getCrmAgreementProduct() {
        return crmAgreementProduct;
    }

    public void setCrmAgreementProduct(List<CrmAgreementProduct> crmAgreementProduct) {
        this.crmAgreementProduct = crmAgreementProduct;
    }

    @Override
    public String toString() {
        // Concatenates every column-backed field and prints null for unset ones; the two fields
        // with no column, crmAgreementProduct and secrectLevelLabel, are left out, and the prefix
        // begins with a lowercase letter.
        return "crmContractNumber{" +
                "id=" + id +
                ", contractNumber=" + contractNumber +
                ", bidProductFlag=" + bidProductFlag +
                ", nicheProId=" + nicheProId +
                ", nicheProName=" + nicheProName +
                ", addContractFlag=" + addContractFlag +
                ", mainContractId=" + mainContractId +
                ", mainContractName=" + mainContractName +
                ", creator=" + creator +
                ", createName=" + createName +
                ", createTime=" + createTime +
                ", lastEditor=" + lastEditor +
                ", lastEditorName=" + lastEditorName +
                ", lastEditorTime=" + lastEditorTime +
                ", delFlag=" + delFlag +
                ", remark=" + remark +
                ", status=" + status +
                ", createDeptId=" + createDeptId +
                ", createDeptName=" + createDeptName +
                ", createCompanyId=" + createCompanyId +
                ", createCompanyName=" + createCompanyName +
                ", saveFlag=" + saveFlag +
                ", flowStep=" + flowStep +
                ", secrectLevel=" + secrectLevel +
                ", taskId=" + taskId +
                ", isUseFlag=" + isUseFlag +
                ", name=" + name +
                "}";
    }
}
