/*
 * Maps one row of the CRM_CUSTOMER_DOMAIN table to a MyBatis-Plus entity: @TableName picks the
 * table, @TableId and @TableField bind each field to its column, and @Alias gives MyBatis mapper
 * XML a short type name. A row links a customer and a responsible person to a domain type, plus
 * creator, last-change, department and delete-flag columns. Only the two timestamp columns declare
 * update strategies, so they behave differently from the rest when an entity is written back; see
 * their setters.
 */
package com.garnedor.crm.transaction.customer.customerdomain.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.crm.common.api.util.operateRecord.Dict;
import com.garnedor.crm.common.api.util.operateRecord.FieldName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * 领域模型
 */
@Alias("customer.customerdomain.CustomerDomain")
@TableName("CRM_CUSTOMER_DOMAIN")
public class CustomerDomain implements BaseEntity {

    /**
     * Fixed identifier for Java serialization, so serialized instances stay readable after
     * compatible field changes instead of the JVM deriving an id from the class shape.
     */
    private static final long serialVersionUID = 1L;


	/**
	 * 领域主键
	 */
	@TableId("DOMAIN_ID")
	@ApiModelProperty(value = "领域主键")
	private Long domainId;

	/**
	 * 负责人ID
	 */
	@TableField("CHARGE_PERSON_ID")
	@ApiModelProperty(value = "负责人ID")
	private Long chargePersonId;

	/**
	 * 负责人
	 */
	@TableField("CHARGE_PERSON_NAME")
	@ApiModelProperty(value = "负责人")
	private String chargePersonName;

	/**
	 * 客户ID
	 */
	@TableField("CUSTOMER_ID")
	@ApiModelProperty(value = "客户ID")
	private Long customerId;

	/**
	 * 客户名称
	 */
	@TableField("CUSTOMER_NAME")
	@ApiModelProperty(value = "客户名称")
	private String customerName;

	/**
	 * 领域类型
	 */
	@FieldName("所属领域")
	@Dict(code = "area")
	@TableField("DOMAIN_TYPE")
	@ApiModelProperty(value = "领域类型")
	private String domainType;

	/**
	 * 创建人
	 */
	@TableField("CREATE_PERSON")
	@ApiModelProperty(value = "创建人")
	private Long createPerson;

	/**
	 * 创建人姓名
	 */
	@TableField("CREATE_PERSON_NAME")
	@ApiModelProperty(value = "创建人姓名")
	private String createPersonName;

	/**
	 * 创建日期
	 */
	@TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.NOT_NULL)
	@ApiModelProperty(value = "创建日期")
	private LocalDateTime createTime;

	/**
	 * 上次修改人
	 */
	@TableField("CHANGE_PERSON")
	@ApiModelProperty(value = "上次修改人")
	private Long changePerson;

	/**
	 * 上次修改人姓名
	 */
	@TableField("CHANGE_PERSON_NAME")
	@ApiModelProperty(value = "上次修改人姓名")
	private String changePersonName;

	/**
	 * 上次修改日期
	 */
	@TableField(value = "CHANGE_TIME", updateStrategy = FieldStrategy.IGNORED)
	@ApiModelProperty(value = "上次修改日期")
	private LocalDateTime changeTime;

	/**
	 * 是否删除
	 */
	@TableField("DEL_FLAG")
	@ApiModelProperty(value = "是否删除")
	private String delFlag;

	/**
	 * 创建部门ID
	 */
	@TableField("CREATE_DEPARTMENT")
	@ApiModelProperty(value = "创建部门ID")
	private Long createDepartment;

	/**
	 * 创建部门名称
	 */
	@TableField("CREATE_DEPARTMENT_NAME")
	@ApiModelProperty(value = "创建部门名称")
	private String createDepartmentName;


	public Long getDomainId() {
		return this.domainId;
	}

	public void setDomainId(Long domainId) {
		this.domainId = domainId;
	}

	/**
	 * chargePersonId and chargePersonName are separate columns, and setting one never touches the
	 * other, so callers must keep the pair consistent.
	 */
	public Long getChargePersonId() {
		return this.chargePersonId;
	}

	public void setChargePersonId(Long chargePersonId) {
		this.chargePersonId = chargePersonId;
	}

	public String getChargePersonName() {
		return this.chargePersonName;
	}

	public void setChargePersonName(String chargePersonName) {
		this.chargePersonName = chargePersonName;
	}

	public Long getCustomerId() {
		return this.customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return this.customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getDomainType() {
		return this.domainType;
	}

	public void setDomainType(String domainType) {
		this.domainType = domainType;
	}

	/**
	 * createPerson, changePerson and createDepartment are Long ids stored beside their name
	 * columns; nothing in this class fills them or their names in, so whoever saves the entity
	 * sets them.
	 */
	public Long getCreatePerson() {
		return this.createPerson;
	}

	public void setCreatePerson(Long createPerson) {
		this.createPerson = createPerson;
	}

	public String getCreatePersonName() {
		return this.createPersonName;
	}

	public void setCreatePersonName(String createPersonName) {
		this.createPersonName = createPersonName;
	}

	public LocalDateTime getCreateTime() {
		return this.createTime;
	}

	/**
	 * CREATE_TIME uses FieldStrategy.NOT_NULL on update, so MyBatis-Plus writes it only when it is
	 * set. An update through this entity with no createTime keeps the stored value.
	 */
	public void setCreateTime(LocalDateTime createTime) {
		this.createTime = createTime;
	}

	public Long getChangePerson() {
		return this.changePerson;
	}

	public void setChangePerson(Long changePerson) {
		this.changePerson = changePerson;
	}

	public String getChangePersonName() {
		return this.changePersonName;
	}

	public void setChangePersonName(String changePersonName) {
		this.changePersonName = changePersonName;
	}

	public LocalDateTime getChangeTime() {
		return this.changeTime;
	}

	/**
	 * CHANGE_TIME has the IGNORED update strategy, so set it before every update or the
	 * column is overwritten with null.
	 */
	public void setChangeTime(LocalDateTime changeTime) {
		this.changeTime = changeTime;
	}

	/**
	 * delFlag is a plain String; this class neither restricts its values nor sets it.
	 */
	public String getDelFlag() {
		return this.delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public Long getCreateDepartment() {
		return this.createDepartment;
	}

	public void setCreateDepartment(Long createDepartment) {
		this.createDepartment = createDepartment;
	}

	public String getCreateDepartmentName() {
		return this.createDepartmentName;
	}

	public void setCreateDepartmentName(String createDepartmentName) {
		this.createDepartmentName = createDepartmentName;
	}

	@Override
	public String toString() {
		// Concatenates every field, with null ones printed as the text "null", so the output
		// includes personal names such as chargePersonName and createPersonName; keep that in mind
		// before logging it.
		return "CustomerDomain{" +
			"domainId=" + domainId +
			", chargePersonId=" + chargePersonId +
			", chargePersonName=" + chargePersonName +
			", customerId=" + customerId +
			", customerName=" + customerName +
			", domainType=" + domainType +
			", createPerson=" + createPerson +
			", createPersonName=" + createPersonName +
			", createTime=" + createTime +
			", changePerson=" + changePerson +
			", changePersonName=" + changePersonName +
			", changeTime=" + changeTime +
			", delFlag=" + delFlag +
			", createDepartment=" + createDepartment +
			", createDepartmentName=" + createDepartmentName +
			"}";
	}
}
