/*
 * Maps one row of CRM_DISTRIBUTION_PLAN to a MyBatis-Plus entity with a plain getter and setter
 * for each instance field, plus three fields that exist only in memory. Each persisted column is
 * named in its @TableField or @TableId, and MyBatis-Plus builds its generated CRUD SQL from those
 * annotations. The @Alias string lets XML mappers refer to the class by that short name. A row
 * carries the plan's own data, ownership and creator columns, audit times, an optimistic-lock
 * version and the state of its attached workflow instance. The accessors hold no logic, so callers
 * may set and read fields in any order.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.Version;
import com.garnedor.crm.common.api.util.operateRecord.Dict;
import com.garnedor.crm.common.api.util.operateRecord.FieldName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.type.Alias;

/**
 * Any mapper XML that names this alias in resultType or parameterType depends on this exact
 * string, and renaming the class does not change it.
 */
@Alias("contract.contractfiling.crmdistributionplan.CrmDistributionPlanMaster")
@TableName("CRM_DISTRIBUTION_PLAN")
/**
* @Description: 分散计划主表
*/
public class CrmDistributionPlanMaster implements BaseEntity {

	/**
	 * Only matters when instances are serialized; changing it makes data serialized under the old
	 * value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	//业务主键
	@TableId(value = "BUSINESS_ID")
	@ApiModelProperty(value = "业务主键")
	private Long businessId;

	/**
	 * 计划名称
	 */
	@TableField(value = "PLAN_NAME")
	@ApiModelProperty(value = "计划名称")
	@FieldName(value = "计划名称")
	private String planName;
	
	/**
	 * 归档级别
	 */
	@TableField(value = "ARCHIVE_LEVEL")
	@ApiModelProperty(value = "归档级别")
	@FieldName(value = "归档级别")
	@Dict(code = "agreement_archive_level")
	private String archiveLevel;
	
	/**
	 * 数据状态
	 */
	@TableField(value = "STATUS")
	@ApiModelProperty(value = "数据状态")
	private String status;
	
	/**
	 * 负责人id
	 */
	@TableField(value = "CHARGE_PERSON")
	@ApiModelProperty(value = "负责人id")
	private String chargePerson;
	
	/**
	 * 负责人名称
	 */
	@TableField(value = "CHARGE_PERSON_NAME")
	@ApiModelProperty(value = "负责人名称")
	private String chargePersonName;
	
	/**
	 * 负责人的所属单位
	 */
	@TableField(value = "OWN_UNIT")
	@ApiModelProperty(value = "负责人的所属单位")
	private String ownUnit;
	
	/**
	 * 负责人的所属单位名称
	 */
	@TableField(value = "OWN_UNIT_NAME")
	@ApiModelProperty(value = "负责人的所属单位名称")
	private String ownUnitName;
	
	/**
	 * 所属部门ID
	 */
	@TableField(value = "OWN_DEPARTMENT")
	@ApiModelProperty(value = "所属部门ID")
	private String ownDepartment;
	
	/**
	 * 所属部门名称
	 */
	@TableField(value = "OWN_DEPARTMENT_NAME")
	@ApiModelProperty(value = "所属部门名称")
	private String ownDepartmentName;
	
	/**
	 * 删除标记
	 */
	@TableField(value = "DEL_FLAG")
	@ApiModelProperty(value = "删除标记")
	private String delFlag;
	
	/**
	 * 修改人
	 */
	@TableField(value = "LAST_EDITOR")
	@ApiModelProperty(value = "修改人")
	private Long lastEditor;
	
	/**
	 * 修改时间
	 */
	@TableField(value = "LAST_TIME", updateStrategy = FieldStrategy.IGNORED)
	@ApiModelProperty(value = "修改时间")
	private LocalDateTime lastTime;
	
	/**
	 * 所属人
	 */
	@TableField(value = "DATA_HOLDER")
	@ApiModelProperty(value = "所属人")
	private Long dataHolder;
	
	/**
	 * 所属部门
	 */
	@TableField(value = "DATA_ORGAN")
	@ApiModelProperty(value = "所属部门")
	private Long dataOrgan;

    
    /**
     * 流水号
     */
	@TableField(value = "SERIAL_NUMBER")
	@ApiModelProperty(value = "流水号")
	private String serialNumber;
	
	/**
	 * 数据密级
	 */
	@TableField(value = "SECURITY_LEVEL")
	@ApiModelProperty(value = "数据密级")
	@FieldName("密级")
	@Dict(code = "security_level")
	private Integer securityLevel;

    /**
     * 数据版本
     */
	@TableField(value = "VERSION")
	@ApiModelProperty(value = "数据版本")
	@Version
	private Integer version;
	
	/**
	 * 创建人部门id
	 */
	@TableField(value = "CREATE_DEPT_ID")
	@ApiModelProperty(value = "创建人部门id")
	private String createDeptId;
	
	/**
	 * 创建人部门名称
	 */
	@TableField(value = "CREATE_DEPT_NAME")
	@ApiModelProperty(value = "创建人部门名称")
	private String createDeptName;
	
	/**
	 * 创建人单位id
	 */
	@TableField(value = "CREATE_UNIT")
	@ApiModelProperty(value = "创建人单位id")
	private String createUnit;
	
	/**
	 * 创建人单位名称
	 */
	@TableField(value = "CREATE_UNIT_NAME")
	@ApiModelProperty(value = "创建人单位名称")
	private String createUnitName;
	
	/**
	 * 备注
	 */
	@TableField(value = "REMARK")
	@ApiModelProperty(value = "备注")
	private String remark;
	
	/**
	 * 创建人名
	 */
	@TableField(value = "CREATE_NAME")
	@ApiModelProperty(value = "创建人名")
	private String createName;
	
	/**
	 * 创建时间
	 */
	@TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.IGNORED)
	@ApiModelProperty(value = "创建时间")
	private LocalDateTime createTime;
	
	/**
	 * 创建人
	 */
	@TableField(value = "CREATOR")
	@ApiModelProperty(value = "创建人")
	private Long creator;

    /**
     * 流程状态
     */
    @TableField(value = "PROCESS_STATE")
    @ApiModelProperty(value = "流程状态(0运行中、1已完成、2终结、3撤办、4挂起、5删除)")
    private String processState;

    /**
     * 流程标识
     */
    @TableField(value = "PROCESS_KEY")
    @ApiModelProperty(value = "流程标识")
    private String processkey;

    /**
     * 流程环节
     */
    @TableField(value = "PROCESS_NODE")
    @ApiModelProperty(value = "流程环节")
    private String processNode;

    /**
     * 流程实例ID
     */
    @TableField(value = "PROCESS_INST_ID")
    @ApiModelProperty(value = "流程实例ID")
    private Long processInstId;

    /**
     * 发起时间
     */
    @TableField(value = "START_TIME", updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "发起时间")
    private LocalDateTime startTime;

    /**
     * 结束时间
     */
    @TableField(value = "FINISH_TIME", updateStrategy = FieldStrategy.IGNORED)
    @ApiModelProperty(value = "结束时间")
    private LocalDateTime finishTime;

    /**
     * 移除合同
     */
    @FieldName("移除合同")
    @TableField(exist = false)
    private String removeImplements;

    /**
     * 增加合同
     */
    @FieldName("增加合同")
    @TableField(exist = false)
    private String addImplements;

    /**
     * Like removeImplements and addImplements, this field is marked exist=false, so MyBatis-Plus
     * leaves it out of every generated SELECT, INSERT and UPDATE. A row loaded through the
     * generated selects has it null until code sets it.
     */
    @TableField(exist = false)
    private List<CrmImplementPlan> agreementList;

	/**
	 * removeImplements and addImplements are plain strings with no parsing here; whatever format
	 * callers store passes through unchanged and is never written to the table.
	 */
	public String getRemoveImplements() {
		return removeImplements;
	}

	public void setRemoveImplements(String removeImplements) {
		this.removeImplements = removeImplements;
	}

	public String getAddImplements() {
		return addImplements;
	}

	public void setAddImplements(String addImplements) {
		this.addImplements = addImplements;
	}

	/**
	 * Returns the stored list reference itself, so changes a caller makes to the returned list
	 * also show up in this entity.
	 */
	public List<CrmImplementPlan> getAgreementList() {
		return agreementList;
	}

	public void setAgreementList(List<CrmImplementPlan> agreementList) {
		this.agreementList = agreementList;
	}

	public Long getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Long businessId) {
		this.businessId = businessId;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getArchiveLevel() {
		return archiveLevel;
	}

	public void setArchiveLevel(String archiveLevel) {
		this.archiveLevel = archiveLevel;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getChargePerson() {
		return chargePerson;
	}

	public void setChargePerson(String chargePerson) {
		this.chargePerson = chargePerson;
	}

	public String getChargePersonName() {
		return chargePersonName;
	}

	public void setChargePersonName(String chargePersonName) {
		this.chargePersonName = chargePersonName;
	}

	public String getOwnUnit() {
		return ownUnit;
	}

	public void setOwnUnit(String ownUnit) {
		this.ownUnit = ownUnit;
	}

	public String getOwnUnitName() {
		return ownUnitName;
	}

	public void setOwnUnitName(String ownUnitName) {
		this.ownUnitName = ownUnitName;
	}

	public String getOwnDepartment() {
		return ownDepartment;
	}

	public void setOwnDepartment(String ownDepartment) {
		this.ownDepartment = ownDepartment;
	}

	public String getOwnDepartmentName() {
		return ownDepartmentName;
	}

	public void setOwnDepartmentName(String ownDepartmentName) {
		this.ownDepartmentName = ownDepartmentName;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public Long getLastEditor() {
		return lastEditor;
	}

	public void setLastEditor(Long lastEditor) {
		this.lastEditor = lastEditor;
	}

	public LocalDateTime getLastTime() {
		return lastTime;
	}

	/**
	 * LAST_TIME, like CREATE_TIME, START_TIME and FINISH_TIME, uses updateStrategy IGNORED, so an
	 * update by entity writes the column even when the field is null. Updating with a fresh entity
	 * that has only a few fields set would therefore clear the stored time.
	 */
	public void setLastTime(LocalDateTime lastTime) {
		this.lastTime = lastTime;
	}

	public Long getDataHolder() {
		return dataHolder;
	}

	public void setDataHolder(Long dataHolder) {
		this.dataHolder = dataHolder;
	}

	public Long getDataOrgan() {
		return dataOrgan;
	}

	public void setDataOrgan(Long dataOrgan) {
		this.dataOrgan = dataOrgan;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public Integer getSecurityLevel() {
		return securityLevel;
	}

	public void setSecurityLevel(Integer securityLevel) {
		this.securityLevel = securityLevel;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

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

	public String getCreateUnit() {
		return createUnit;
	}

	public void setCreateUnit(String createUnit) {
		this.createUnit = createUnit;
	}

	public String getCreateUnitName() {
		return createUnitName;
	}

	public void setCreateUnitName(String createUnitName) {
		this.createUnitName = createUnitName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCreateName() {
		return createName;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public LocalDateTime getCreateTime() {
		return createTime;
	}

	public void setCreateTime(LocalDateTime createTime) {
		this.createTime = createTime;
	}

	public Long getCreator() {
		return creator;
	}

	public void setCreator(Long creator) {
		this.creator = creator;
	}

	/**
	 * processState is a String holding a one-digit code such as "0" or "1", so it must be compared
	 * as text, not as a number.
	 */
	public String getProcessState() {
		return processState;
	}

	public void setProcessState(String processState) {
		this.processState = processState;
	}

	/**
	 * The accessor names keep the field's lower-case processkey, so bean tools derive the property
	 * name processkey, not processKey, from these methods.
	 */
	public String getProcesskey() {
		return processkey;
	}

	public void setProcesskey(String processkey) {
		this.processkey = processkey;
	}

	public String getProcessNode() {
		return processNode;
	}

	public void setProcessNode(String processNode) {
		this.processNode = processNode;
	}

	public Long getProcessInstId() {
		return processInstId;
	}

	public void setProcessInstId(Long processInstId) {
		this.processInstId = processInstId;
	}

	public LocalDateTime getStartTime() {
		return startTime;
	}

	/**
	 * startTime and finishTime are set only by callers; nothing in this class fills them when
	 * processState changes.
	 */
	public void setStartTime(LocalDateTime startTime) {
		this.startTime = startTime;
	}

	public LocalDateTime getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(LocalDateTime finishTime) {
		this.finishTime = finishTime;
	}

	/**
	 * Lists every column-mapped field in declaration order but leaves out the three in-memory
	 * fields removeImplements, addImplements and agreementList.
	 */
	@Override
	public String toString() {
		// The prefix is written in lower camel case as crmDistributionPlanMaster{, so a log search
		// for the class name must use that spelling.
		return "crmDistributionPlanMaster{" +
			"businessId=" + businessId +
			", planName=" + planName +
			", archiveLevel=" + archiveLevel +
			", status=" + status +
			", chargePerson=" + chargePerson +
			", chargePersonName=" + chargePersonName +
			", ownUnit=" + ownUnit +
			", ownUnitName=" + ownUnitName +
			", ownDepartment=" + ownDepartment +
			", ownDepartmentName=" + ownDepartmentName +
			", delFlag=" + delFlag +
			", lastEditor=" + lastEditor +
			", lastTime=" + lastTime +
			", dataHolder=" + dataHolder +
			", dataOrgan=" + dataOrgan +
			", serialNumber=" + serialNumber +
			", securityLevel=" + securityLevel +
			", version=" + version +
			", createDeptId=" + createDeptId +
			", createDeptName=" + createDeptName +
			", createUnit=" + createUnit +
			", createUnitName=" + createUnitName +
			", remark=" + remark +
			", createName=" + createName +
			", createTime=" + createTime +
			", creator=" + creator +
			", processState=" + processState +
			", processkey=" + processkey +
			", processNode=" + processNode +
			", processInstId=" + processInstId +
			", startTime=" + startTime +
			", finishTime=" + finishTime +
			"}";
	}
}
