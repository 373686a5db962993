/*
 * Maps one row of the CRM_OPPORTUNITY_PRODUCT table to a MyBatis-Plus entity, tying a product,
 * with its prices, quantity and specification, to an opportunity. TableName and TableField bind
 * the class and each field to their columns, Alias registers a MyBatis type alias so mapper XML
 * can refer to the class by that name, and ApiModelProperty supplies the Swagger labels. The class
 * holds values only: its setters store what they are given without checks or derived calculation,
 * so totals, subtotals and audit fields must be filled in by callers. Three timestamp columns use
 * an IGNORED update strategy, which changes how they behave on updates.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitytask.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * crm_opportunity_product
 *
 */
@Alias("crm.sj.crmopportunitytask.CrmOpportunityProduct")
@TableName("CRM_OPPORTUNITY_PRODUCT")
public class CrmOpportunityProduct implements BaseEntity {
    private static final long serialVersionUID = 1L;
    /**字段唯一编号*/
    @TableId("ID")
    private Long id;
    /**opportunityNumber*/
    @ApiModelProperty("opportunityNumber")
    @TableField("OPPORTUNITY_NUMBER")
    private String opportunityNumber;
    /**产品ID*/
    @ApiModelProperty("产品ID")
    @TableField("PRODUCT_ID")
    private Long productId;
    /**产品名称*/
    @ApiModelProperty("产品名称")
    @TableField("PRODUCT_NAME")
    private String productName;
    /**商机ID*/
    @ApiModelProperty("商机ID")
    @TableField("OPPORTUNITY_ID")
    private Long opportunityId;
    /**商机名称*/
    @ApiModelProperty("商机名称")
    @TableField("OPPORTUNITY_NAME")
    private String opportunityName;
    /**标准价格*/
    @ApiModelProperty("标准价格")
    @TableField("STANDARD_PRICE")
    private Double standardPrice;
    /**销售价格*/
    @ApiModelProperty("销售价格")
    @TableField("SELL_PRICE")
    private Double sellPrice;
    /**产品数量*/
    @ApiModelProperty("产品数量")
    @TableField("PRODUCT_NUMBER")
    private Integer productNumber;
    /**产品小计*/
    @ApiModelProperty("产品小计")
    @TableField("PRODUCT_SUBTOTAL")
    private Double productSubtotal;
    /**折扣*/
    @ApiModelProperty("折扣")
    @TableField("DISCOUNT")
    private String discount;
    /**产品总价*/
    @ApiModelProperty("产品总价")
    @TableField("TOTAL_PRICE")
    private Double totalPrice;
    /**产品类型*/
    @ApiModelProperty("产品类型")
    @TableField("PRODUCT_TYPE")
    private String productType;
    /**备注*/
    @ApiModelProperty("备注")
    @TableField("REMARK")
    private String remark;
    /**创建人*/
    @ApiModelProperty("创建人")
    @TableField("CREATE_PERSON")
    private Long createPerson;
    /**创建人姓名*/
    @ApiModelProperty("创建人姓名")
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;
    /**创建日期*/
    @ApiModelProperty("创建日期")
    @TableField(value = "CREATE_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime createTime;
    /**上次修改人*/
    @ApiModelProperty("上次修改人")
    @TableField("CHANGE_PERSON")
    private Long changePerson;
    /**上次修改人姓名*/
    @ApiModelProperty("上次修改人姓名")
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;
    /**上次修改日期*/
    @ApiModelProperty("上次修改日期")
    @TableField(value = "CHANGE_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime changeTime;
    /**所属部门*/
    @ApiModelProperty("所属部门")
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;
    /**所属部门名称*/
    @ApiModelProperty("所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;
    /**所属单位*/
    @ApiModelProperty("所属单位")
    @TableField("OWN_UNIT")
    private Long ownUnit;
    /**所属单位名称*/
    @ApiModelProperty("所属单位名称")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;
    /**排序字段*/
    @ApiModelProperty("排序字段")
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;
    /**状态*/
    @ApiModelProperty("状态")
    @TableField("STATE")
    private String state;
    /**是否删除*/
    @ApiModelProperty("是否删除")
    @TableField("DEL_FLAG")
    private String delFlag;
    /**最新跟进时间*/
    @ApiModelProperty("最新跟进时间")
    @TableField(value = "TRACK_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime trackTime;

    /**
     * Stored as a String column, so whatever scale or format the match degree uses is kept as
     * text, not as a number.
     */
    @ApiModelProperty("目标画像匹配度")
    @TableField(value = "PORTRAIT_MATCHING_DEGREE")
    private String portraitMatchingDegree;

    /**
     * Holds the specification's key; specificationName below is a separate column, so the two are
     * not kept in step by this class.
     */
    @ApiModelProperty("规格id")
    @TableField(value = "SPECIFICATION_ID")
    private Long specificationId;

    /**
     * Denormalised display name for the specification, stored alongside the id so reads need no
     * join.
     */
    @ApiModelProperty("规格名")
    @TableField(value = "SPECIFICATION_NAME")
    private String specificationName;
    
	/**
	 * Primary key mapped through TableId("ID"); how a new id is assigned on insert depends on the
	 * MyBatis-Plus id strategy, because the annotation sets none here.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getOpportunityNumber() {
		return opportunityNumber;
	}

	public void setOpportunityNumber(String opportunityNumber) {
		this.opportunityNumber = opportunityNumber;
	}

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

	public Long getOpportunityId() {
		return opportunityId;
	}

	public void setOpportunityId(Long opportunityId) {
		this.opportunityId = opportunityId;
	}

	public String getOpportunityName() {
		return opportunityName;
	}

	public void setOpportunityName(String opportunityName) {
		this.opportunityName = opportunityName;
	}

	public Double getStandardPrice() {
		return standardPrice;
	}

	/**
	 * Prices use Double, so values such as 0.1 + 0.2 come out as 0.30000000000000004; rounding for
	 * display or totals has to happen outside this class.
	 */
	public void setStandardPrice(Double standardPrice) {
		this.standardPrice = standardPrice;
	}

	public Double getSellPrice() {
		return sellPrice;
	}

	public void setSellPrice(Double sellPrice) {
		this.sellPrice = sellPrice;
	}

	public Integer getProductNumber() {
		return productNumber;
	}

	/**
	 * Quantity is an Integer, so null is allowed and means no quantity has been stored, which
	 * differs from zero.
	 */
	public void setProductNumber(Integer productNumber) {
		this.productNumber = productNumber;
	}

	public Double getProductSubtotal() {
		return productSubtotal;
	}

	public void setProductSubtotal(Double productSubtotal) {
		this.productSubtotal = productSubtotal;
	}

	public String getDiscount() {
		return discount;
	}

	/**
	 * The discount is free text, not a number, so any arithmetic with sellPrice or totalPrice
	 * needs the caller to parse it first.
	 */
	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public Double getTotalPrice() {
		return totalPrice;
	}

	/**
	 * The total is stored as given; it is not recomputed from sellPrice, productNumber or discount
	 * when any of them changes.
	 */
	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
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

	public LocalDateTime getCreateTime() {
		return createTime;
	}

	/**
	 * CREATE_TIME is mapped with FieldStrategy.IGNORED, so an update by entity writes this column
	 * even when the value is null; an entity updated without its createTime loaded clears the
	 * stored creation time.
	 */
	public void setCreateTime(LocalDateTime createTime) {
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

	public LocalDateTime getChangeTime() {
		return changeTime;
	}

	/**
	 * CHANGE_TIME has the same IGNORED update strategy, so callers must set it before every entity
	 * update or the column is written as null.
	 */
	public void setChangeTime(LocalDateTime changeTime) {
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

	/**
	 * The deletion marker is a plain String column without a TableLogic annotation, so
	 * MyBatis-Plus does not filter on it automatically; queries must test it themselves.
	 */
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public LocalDateTime getTrackTime() {
		return trackTime;
	}

	/**
	 * TRACK_TIME is the third IGNORED column; a null here on update overwrites the last follow-up
	 * time in the table.
	 */
	public void setTrackTime(LocalDateTime trackTime) {
		this.trackTime = trackTime;
	}

    public String getPortraitMatchingDegree() {
        return portraitMatchingDegree;
    }

    public void setPortraitMatchingDegree(String portraitMatchingDegree) {
        this.portraitMatchingDegree = portraitMatchingDegree;
    }

    public Long getSpecificationId() {
        return specificationId;
    }

    /**
     * Like every setter here, it accepts null and does no lookup, so the id and specificationName
     * can disagree unless both are set together.
     */
    public void setSpecificationId(Long specificationId) {
        this.specificationId = specificationId;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    /**
     * Lists every mapped field in declaration order, with the same class-name prefix style used
     * for the other entities.
     */
    @Override
	public String toString() {
		// Values are concatenated without quoting, so null prints as the word null and a String
		// that contains ", " makes the field boundaries ambiguous when the output is read back
		// from logs.
		return "crmOpportunityProduct{" +
				"id=" + id +
				", opportunityNumber=" + opportunityNumber +
				", productId=" + productId +
				", productName=" + productName +
				", opportunityId=" + opportunityId +
				", opportunityName=" + opportunityName +
				", standardPrice=" + standardPrice +
				", sellPrice=" + sellPrice +
				", productNumber=" + productNumber +
				", productSubtotal=" + productSubtotal +
				", discount=" + discount +
				", totalPrice=" + totalPrice +
				", productType=" + productType +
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
				", trackTime=" + trackTime +
                ", portraitMatchingDegree=" + portraitMatchingDegree +
                ", specificationId=" + specificationId +
                ", specificationName=" + specificationName +
				"}";
	}

}
