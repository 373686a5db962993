/*
 * Entity for one row of CRM_OPPORTUNITY_PRODUCT, the link between an opportunity and a product
 * along with its prices, quantity, owner and audit columns. Each field is tied to its column by a
 * MyBatis-Plus annotation and exposed through plain getters and setters. None of them does checks
 * or derives values, so subtotal and total prices are stored as given rather than computed. The
 * MyBatis alias lets XML mappings refer to the type by that name. The service parses incoming JSON
 * rows straight into this class.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmopportunityproduct1.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * 商机产品关联表(可编辑表格) 
 *
 */

@TableName("CRM_OPPORTUNITY_PRODUCT")
@Alias("crm.datasourcefolder.crmopportunityproduct1.CrmOpportunityProduct1")
public class CrmOpportunityProduct1 implements BaseEntity {

    /**
     * Fixed version id that is used if instances are serialized; changing it makes instances
     * serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key column ID. The annotation gives no id type, so the global MyBatis-Plus setting
     * decides how new ids are produced.
     */
    @TableId("ID")
    private Long id;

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
     * 商机ID
     */
    @TableField("OPPORTUNITY_ID")
    private Long opportunityId;

    /**
     * 商机名称
     */
    @TableField("OPPORTUNITY_NAME")
    private String opportunityName;

    /**
     * 标准售价
     */
    @TableField("STANDARD_PRICE")
    private Double standardPrice;

    /**
     * 售价
     */
    @TableField("SELL_PRICE")
    private Double sellPrice;

    /**
     * 产品数量
     */
    @TableField("PRODUCT_NUMBER")
    private Integer productNumber;

    /**
     * 产品小计
     */
    @TableField("PRODUCT_SUBTOTAL")
    private Double productSubtotal;

    /**
     * 折扣
     */
    @TableField("DISCOUNT")
    private String discount;

    /**
     * 产品总价
     */
    @TableField("TOTAL_PRICE")
    private Double totalPrice;

    /**
     * 产品类型
     */
    @TableField("PRODUCT_TYPE")
    private String productType;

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
     * 创建人
     */
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 更改人
     */
    @TableField("CHANGE_PERSON")
    private Long changePerson;

    /**
     * 更改人名字
     */
    @TableField("CHANGE_PERSON_NAME")
    private String changePersonName;

    /**
     * 更改时间
     */
    @TableField("CHANGE_TIME")
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    @TableField("OWN_DEPARTMENT")
    private Long ownDepartment;

    /**
     * 所属部门名字
     */
    @TableField("OWN_DEPARTMENT_NAME")
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    @TableField("OWN_UNIT")
    private Long ownUnit;

    /**
     * 所属单位名字
     */
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 序号
     */
    @TableField("ORDER_NUMBER")
    private Integer orderNumber;

    /**
     * 状态：0 正常/1停用
     */
    @TableField("STATE")
    private String state;

    /**
     * 删除标识：0 正常/1删除
     */
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 商机编码
     */
    @TableField("OPPORTUNITY_NUMBER")
    private String opportunityNumber;

    /**
     * 签约时间
     */
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * Null for a row not yet inserted; the editable-table save treats a null id as a new row.
     */
    public Long getId() {
        return id;
    }

    /**
     * An id that matches a stored row makes saveOrUpdate update that row instead of inserting a
     * new one.
     */
    public void setId(Long id){
        this.id = id;
    }

    /**
     * When a row is added, the product id is copied into the operation log as the contact id.
     */
    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId){
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * The product name goes into the same log entry as the contact name.
     */
    public void setProductName(String productName){
        this.productName = productName;
    }

    /**
     * In an editable-table save, the opportunity for every row is looked up through the first
     * row's value of this field.
     */
    public Long getOpportunityId() {
        return opportunityId;
    }

    public void setOpportunityId(Long opportunityId){
        this.opportunityId = opportunityId;
    }

    public String getOpportunityName() {
        return opportunityName;
    }

    /**
     * The first row's opportunity name is placed in the message pushed to product managers.
     */
    public void setOpportunityName(String opportunityName){
        this.opportunityName = opportunityName;
    }

    /**
     * Prices and subtotals are Double, so amounts are binary floating point and can carry
     * rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    public Double getStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(Double standardPrice){
        this.standardPrice = standardPrice;
    }

    /**
     * Sell price is held apart from the standard price, and nothing here ties one to the other.
     */
    public Double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(Double sellPrice){
        this.sellPrice = sellPrice;
    }

    /**
     * Quantity is an Integer and may be null; nothing in this class multiplies it into the
     * subtotal.
     */
    public Integer getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(Integer productNumber){
        this.productNumber = productNumber;
    }

    public Double getProductSubtotal() {
        return productSubtotal;
    }

    /**
     * The subtotal is stored as supplied and is not computed from price times quantity here.
     */
    public void setProductSubtotal(Double productSubtotal){
        this.productSubtotal = productSubtotal;
    }

    /**
     * Discount is kept as text, not a number, so any arithmetic on it needs parsing by the caller.
     */
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount){
        this.discount = discount;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    /**
     * The total price is stored as supplied; it is not derived from sell price, quantity or
     * discount in this class.
     */
    public void setTotalPrice(Double totalPrice){
        this.totalPrice = totalPrice;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType){
        this.productType = productType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    /**
     * Creator and changer fields are plain values, and this class does not fill them or their
     * times.
     */
    public Long getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(Long createPerson){
        this.createPerson = createPerson;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName){
        this.createPersonName = createPersonName;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    /**
     * LocalDateTime holds no zone, so the time is read in whatever zone the writer used.
     */
    public void setCreateTime(LocalDateTime createTime){
        this.createTime = createTime;
    }

    public Long getChangePerson() {
        return changePerson;
    }

    public void setChangePerson(Long changePerson){
        this.changePerson = changePerson;
    }

    public String getChangePersonName() {
        return changePersonName;
    }

    public void setChangePersonName(String changePersonName){
        this.changePersonName = changePersonName;
    }

    public LocalDateTime getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(LocalDateTime changeTime){
        this.changeTime = changeTime;
    }

    /**
     * Department and unit are each stored as both an id and a name, and nothing here keeps the two
     * in step.
     */
    public Long getOwnDepartment() {
        return ownDepartment;
    }

    public void setOwnDepartment(Long ownDepartment){
        this.ownDepartment = ownDepartment;
    }

    public String getOwnDepartmentName() {
        return ownDepartmentName;
    }

    public void setOwnDepartmentName(String ownDepartmentName){
        this.ownDepartmentName = ownDepartmentName;
    }

    public Long getOwnUnit() {
        return ownUnit;
    }

    public void setOwnUnit(Long ownUnit){
        this.ownUnit = ownUnit;
    }

    public String getOwnUnitName() {
        return ownUnitName;
    }

    public void setOwnUnitName(String ownUnitName){
        this.ownUnitName = ownUnitName;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber){
        this.orderNumber = orderNumber;
    }

    public String getState() {
        return state;
    }

    /**
     * State is a plain string rather than an enum, so any string is accepted, not only the codes
     * listed in its field comment.
     */
    public void setState(String state){
        this.state = state;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Like state, the delete flag accepts any string.
     */
    public void setDelFlag(String delFlag){
        this.delFlag = delFlag;
    }

    public String getOpportunityNumber() {
        return opportunityNumber;
    }

    /**
     * The opportunity number is a text code, separate from the numeric opportunity id.
     */
    public void setOpportunityNumber(String opportunityNumber){
        this.opportunityNumber = opportunityNumber;
    }
    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime){
        this.trackTime = trackTime;
    }


    /**
     * Prints all 28 fields in declaration order after the lowercase prefix crmOpportunityProduct1,
     * with null for unset fields; names and remarks appear in full wherever the output is logged.
     */
    @Override
    public String toString() {
        return "crmOpportunityProduct1{id=" + id + ", productId=" + productId + ", productName=" + productName + ", opportunityId=" + opportunityId + ", opportunityName=" + opportunityName + ", standardPrice=" + standardPrice + ", sellPrice=" + sellPrice + ", productNumber=" + productNumber + ", productSubtotal=" + productSubtotal + ", discount=" + discount + ", totalPrice=" + totalPrice + ", productType=" + productType + ", remark=" + remark + ", createPerson=" + createPerson + ", createPersonName=" + createPersonName + ", createTime=" + createTime + ", changePerson=" + changePerson + ", changePersonName=" + changePersonName + ", changeTime=" + changeTime + ", ownDepartment=" + ownDepartment + ", ownDepartmentName=" + ownDepartmentName + ", ownUnit=" + ownUnit + ", ownUnitName=" + ownUnitName + ", orderNumber=" + orderNumber + ", state=" + state + ", delFlag=" + delFlag + ", opportunityNumber=" + opportunityNumber + ", trackTime=" + trackTime + "}";
    }
}
