/*
 * Maps one row of the CRM_PRODOUCT_PRICE table, a product's price within a price manual, to a
 * MyBatis-Plus ActiveRecord entity. Each private field is bound to the column named in its
 * @TableField. prodouctPriceId is both the @TableId and the value returned by pkVal, so Model's
 * inherited by-id operations find the row through it. MyBatis can refer to the type by the alias
 * datasourcefolder.CrmProdouctPrice1. Accessors hold values with no checks, and toString lists
 * every field.
 */
package com.garnedor.crm.core.datasourcefolder.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import java.io.Serializable;
import java.util.Date;

import org.apache.ibatis.type.Alias;

/**
 * 价格清单实体类
 *
 */
@Alias("datasourcefolder.CrmProdouctPrice1")
@TableName("CRM_PRODOUCT_PRICE")
public class CrmProdouctPrice1 extends Model<CrmProdouctPrice1> {
    
	/**
	 * 序列化版本号
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 主键id
	 */
	@TableId(value = "PRODOUCT_PRICE_ID")
	private Long prodouctPriceId;



	
	/**
     * 价格手册id
     */
	@TableField("PRICE_MANUAL_ID")
	private Long priceManualId;
	/**
     * 价格手册名称
     */
	@TableField("PRICE_MANUAL_NAME")
	private String priceManualName;
	/**
     * 产品id
     */
	@TableField("PRODUCT_ID")
	private Long productId;
	/**
     * 产品名称
     */
	@TableField("PRODUCT_NAME")
	private String productName;
	/**
     * 价格
     */
	@TableField("PRICE")
	private Double price;
	/**
     * 备注
     */
	@TableField("REMARK")
	private String remark;
	/**
     * 创建人id
     */
	@TableField("CREATE_PERSON")
	private Long createPerson;
	/**
     * 创建人姓名
     */
	@TableField("CREATE_PERSON_NAME")
	private String createPersonName;
	/**
     * 创建时间
     */
	@TableField("CREATE_TIME")
	private Date createTime;
	/**
     * 修改人id
     */
	@TableField("CHANGE_PERSON")
	private Long changePerson;
	/**
     * 修改人姓名
     */
	@TableField("CHANGE_PERSON_NAME")
	private String changePersonName;
	/**
     * 修改时间
     */
	@TableField("CHANGE_TIME")
	private Date changeTime;
	/**
     * 所属部门
     */
	@TableField("OWN_DEPARTMENT")
	private Long ownDepartment;
	/**
     * 所属部门名称
     */
	@TableField("OWN_DEPARTMENT_NAME")
	private String ownDepartmentName;
	/**
     * 所属单位
     */
	@TableField("OWN_UNIT")
	private Long ownUnit;
	/**
     * 所属单位名称
     */
	@TableField("OWN_UNIT_NAME")
	private String ownUnitName;
	/**
     * 排序号
     */
	@TableField("ORDER_NUMBER")
	private Long orderNumber;
	/**
     * 数据状态
     */
	@TableField("STATE")
	private String state;
	/**
     * 是否删除
     */
	@TableField("DEL_FLAG")
	private String delFlag;

	/**
	 * Returns null on a new instance, because no initializer or constructor sets the key.
	 */
	public Long getProdouctPriceId() {
		return prodouctPriceId;
	}

	/**
	 * Changing the key changes what pkVal returns, and so which row Model's by-id update or delete
	 * targets.
	 */
	public void setProdouctPriceId(Long prodouctPriceId) {
		this.prodouctPriceId = prodouctPriceId;
	}

	/**
	 * The manual id and the manual name are separate columns kept side by side; setting one never
	 * touches the other.
	 */
	public Long getPriceManualId() {
		return priceManualId;
	}

	public void setPriceManualId(Long priceManualId) {
		this.priceManualId = priceManualId;
	}

	public String getPriceManualName() {
		return priceManualName;
	}

	public void setPriceManualName(String priceManualName) {
		this.priceManualName = priceManualName;
	}

	/**
	 * productId and productName are likewise independent fields, and the class never checks that
	 * they match.
	 */
	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * Price is a boxed Double, so null means no value. Fractions are held as binary floating
	 * point: 0.1 + 0.2 gives 0.30000000000000004.
	 */
	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Long getCreatePerson() {
		return createPerson;
	}

	public void setCreatePerson(Long createPerson) {
		this.createPerson = createPerson;
	}

	public String getCreatePersonName() {
		return createPersonName;
	}

	public void setCreatePersonName(String createPersonName) {
		this.createPersonName = createPersonName;
	}

	/**
	 * Returns the stored Date itself; Date is mutable, so changing the returned object changes
	 * this entity.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * Keeps the caller's Date object rather than a copy, so the caller's later changes to it show
	 * up here.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Long getChangePerson() {
		return changePerson;
	}

	public void setChangePerson(Long changePerson) {
		this.changePerson = changePerson;
	}

	public String getChangePersonName() {
		return changePersonName;
	}

	public void setChangePersonName(String changePersonName) {
		this.changePersonName = changePersonName;
	}

	/**
	 * Like createTime, the same mutable Date instance is shared with whoever holds it.
	 */
	public Date getChangeTime() {
		return changeTime;
	}

	public void setChangeTime(Date changeTime) {
		this.changeTime = changeTime;
	}

	public Long getOwnDepartment() {
		return ownDepartment;
	}

	public void setOwnDepartment(Long ownDepartment) {
		this.ownDepartment = ownDepartment;
	}

	public String getOwnDepartmentName() {
		return ownDepartmentName;
	}

	public void setOwnDepartmentName(String ownDepartmentName) {
		this.ownDepartmentName = ownDepartmentName;
	}

	public Long getOwnUnit() {
		return ownUnit;
	}

	public void setOwnUnit(Long ownUnit) {
		this.ownUnit = ownUnit;
	}

	public String getOwnUnitName() {
		return ownUnitName;
	}

	public void setOwnUnitName(String ownUnitName) {
		this.ownUnitName = ownUnitName;
	}

	/**
	 * orderNumber is a Long here, while CrmProduct1 holds its ORDER_NUMBER column as an Integer.
	 */
	public Long getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(Long orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * state and delFlag are plain strings; this class enforces no particular values for either.
	 */
	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	@Override
	public Serializable pkVal() {
		return this.prodouctPriceId;
	}

	@Override
	public String toString() {
		// Builds a one-line dump of every field. String values appear unquoted and null fields
		// print as null, e.g. price 12.5 and remark null give ", price=12.5, remark=null".
		return "crmProdouctPrice1{" +
					"prodouctPriceId=" + prodouctPriceId +
					", priceManualId=" + priceManualId +
					", priceManualName=" + priceManualName +
					", productId=" + productId +
					", productName=" + productName +
					", price=" + price +
					", remark=" + remark +
					", createPerson=" + createPerson +
					", createPersonName=" + createPersonName +
					", createTime=" + createTime +
					", changePerson=" + changePerson +
					", changePersonName=" + changePersonName +
					", changeTime=" + changeTime +
					", ownDepartment=" + ownDepartment +
					", ownDepartmentName=" + ownDepartmentName +
					", ownUnit=" + ownUnit +
					", ownUnitName=" + ownUnitName +
					", orderNumber=" + orderNumber +
					", state=" + state +
					", delFlag=" + delFlag +
				"}";
	}
    
}
