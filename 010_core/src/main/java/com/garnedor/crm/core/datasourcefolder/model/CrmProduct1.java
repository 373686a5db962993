/*
 * Maps one row of the CRM_PRODUCT table to a MyBatis-Plus ActiveRecord entity keyed by productId.
 * productId is both the @TableId and the value returned by pkVal, so Model's by-id operations
 * locate the row through it. Each other field is bound to the column named in its @TableField, and
 * MyBatis can refer to the type by the alias datasourcefolder.CrmProduct1. CrmProduct1Mapper
 * returns lists of this type. Accessors store and return values unchanged, and toString lists all
 * 24 mapped fields.
 */
package com.garnedor.crm.core.datasourcefolder.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import org.apache.ibatis.type.Alias;

@Alias("datasourcefolder.CrmProduct1")
@TableName("CRM_PRODUCT")
public class CrmProduct1 extends Model<CrmProduct1> {

    /**
     * 序列化版本号
     */
	private static final long serialVersionUID = 1L;

    /**
     * This is the primary key column; pkVal returns this same field, so Model's by-id calls work
     * only once it is set.
     */
    @TableId(value = "PRODUCT_ID")
    private Long productId;

    @TableField("PRODUCT_NAME")
    private String productName;

    @TableField("PRODUCT_TYPE")
    private String productType;

    /**
     * productNumber is text, not a number, so leading zeros and letters are kept exactly as
     * stored.
     */
    @TableField("PRODUCT_NUMBER")
    private String productNumber;

    /**
     * The price is a boxed Double: null means no value, and amounts are binary floating point, not
     * exact decimals.
     */
    @TableField("PRODUCT_PRICE")
    private Double productPrice;

    @TableField("MEASURE")
    private String measure;

    @TableField("PRODUCT_DESCRIBE")
    private String productDescribe;

    /**
     * isPut is held as a String, not a Boolean, and this class places no limit on its values.
     */
    @TableField("IS_PUT")
    private String isPut;

    /**
     * prcId is a String, while the other id fields here are Long, so PRC_ID is read as text.
     */
    @TableField("PRC_ID")
    private String prcId;

    /**
     * The creator, and later the changer, are each kept as an id plus a separate name column;
     * nothing here keeps a pair in step.
     */
    @TableField("CREATE_PERSON")
    private Long createPerson;

    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * Date fields are mutable objects shared with the caller: setters store the given instance and
     * getters return it.
     */
    @TableField("CREATE_TIME")
    private Date createTime;

    @TableField("CHANGE_PERSON")
    private Long changePerson;

    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    @TableField("CHANGE_TIME")
    private Date changeTime;

    /**
     * The department and the unit also come as id/name pairs that are set independently of each
     * other.
     */
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    @TableField("OWN_UNIT")
    private Long ownUnit;

    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * ORDER_NUMBER is an Integer here but a Long in CrmProdouctPrice1, so this class cannot
     * represent values above 2147483647.
     */
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;

    @TableField("STATE")
    private String state;

    /**
     * delFlag and state are free-form strings, and the class checks no values for them.
     */
    @TableField("DEL_FLAG")
    private String delFlag;
    /**
     * 产品分类id
     */
    @ApiModelProperty("产品分类id")
    @TableField("PRODUCT_CATEGORY_ID")
    private Long productCategoryId;

    /**
     * 密级
     */
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;

    /**
     * None of the accessors below copy or validate anything; each setter overwrites its field with
     * the argument, null included.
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
    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }
    public Double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }
    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }
    public String getProductDescribe() {
        return productDescribe;
    }

    public void setProductDescribe(String productDescribe) {
        this.productDescribe = productDescribe;
    }
    public String getIsPut() {
        return isPut;
    }

    public void setIsPut(String isPut) {
        this.isPut = isPut;
    }
    public String getPrcId() {
        return prcId;
    }

    public void setPrcId(String prcId) {
        this.prcId = prcId;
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
    public Date getCreateTime() {
        return createTime;
    }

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
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * The field is a boxed Long, so a row without a category reads as null.
     */
    public Long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }
    /**
     * securityLevel is a boxed Integer, so a missing value reads as null rather than 0. Unboxing
     * that null into an int throws NullPointerException.
     */
    public Integer getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Integer securityLevel) {
        this.securityLevel = securityLevel;
    }
    @Override
    public Serializable pkVal() {
        return this.productId;
    }

    @Override
	public String toString() {
		// String fields are wrapped in single quotes while numbers, dates and ids are not. For
		// example, productId 7 and productName "Pen" yield "productId=7, productName='Pen'", and a
		// null name prints as 'null'.
		return "CrmProduct1{" +
			"productId=" + productId +
			", productName='" + productName + '\'' +
			", productType='" + productType + '\'' +
			", productNumber='" + productNumber + '\'' +
			", productPrice=" + productPrice +
			", measure='" + measure + '\'' +
			", productDescribe='" + productDescribe + '\'' +
			", isPut='" + isPut + '\'' +
			", prcId='" + prcId + '\'' +
			", createPerson=" + createPerson +
			", createPersonName='" + createPersonName + '\'' +
			", createTime=" + createTime +
			", changePerson=" + changePerson +
			", changePersonName='" + changePersonName + '\'' +
			", changeTime=" + changeTime +
			", ownDepartment=" + ownDepartment +
			", ownDepartmentName='" + ownDepartmentName + '\'' +
			", ownUnit=" + ownUnit +
			", ownUnitName='" + ownUnitName + '\'' +
			", orderNumber=" + orderNumber +
			", state='" + state + '\'' +
			", delFlag='" + delFlag + '\'' +
			", productCategoryId=" + productCategoryId +
			", securityLevel=" + securityLevel +
		'}';
	}
    
}
