/*
 * Carries one price-list line to the client as a serializable response object, giving each related
 * record twice, as an id and as a display name (price list, product, creator, updater, department,
 * unit), beside the price, remark, order number, state, deletion flag, line number and timestamps.
 * It holds no logic: every setter stores its argument unchanged and every getter returns the
 * stored reference, so each field starts null and stays null until set. toString renders every
 * field for logs and debugging.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 价目表1 响应实体类
 * </p>
 *
 */
public class CrmProdouctPrice1VO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization reads objects written by any build of this class whose
     * field changes are compatible; an incompatible change, such as a changed field type, then
     * fails when read instead of at a version-id check.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private Long prodouctPriceId;

    /**
     * 关联价目表
     */
    private Long priceManualId;

    /**
     * 关联价目表名称
     */
    private String priceManualName;

    /**
     * 关联产品
     */
    private Integer productId;

    /**
     * 关联产品名称
     */
    private String productName;

    /**
     * 价格
     */
    private Double price;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建人
     */
    private Long createPerson;

    /**
     * 创建人名称
     */
    private String createPersonName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 更新人
     */
    private Long changePerson;

    /**
     * 更新人名称
     */
    private String changePersonName;

    /**
     * 更新时间
     */
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    private String ownUnitName;

    /**
     * 排序号
     */
    private Integer orderNumber;

    /**
     * 状态
     */
    private String state;

    /**
     * 删除标识
     */
    private String delFlag;

    /**
     * 价目表子表编号
     */
    private String productPriceNumber;

    /**
     * 跟踪时间
     */
    private LocalDateTime trackTime;


    /**
     * Like every id in this class the key is a boxed type, so an unset key reads as null, not
     * zero.
     */
    public Long getProdouctPriceId() {
        return prodouctPriceId;
    }

    public void setProdouctPriceId(Long prodouctPriceId) {
        this.prodouctPriceId = prodouctPriceId;
    }

    /**
     * The price list id and its name are separate fields and setting one never touches the other,
     * so the code filling this object must keep them in step.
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
     * Unlike the other ids here, which are Long, the product id is an Integer, so a Long product
     * key must be narrowed before it is set.
     */
    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Price is a boxed Double: it reads null when unset, and as binary floating point it cannot
     * hold most decimal fractions exactly, so sums of prices can differ from decimal arithmetic by
     * tiny amounts.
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

    public LocalDateTime getCreateTime() {
        return createTime;
    }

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

    /**
     * The deletion flag and the state are free-form strings, and this class checks neither against
     * a set of allowed values.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getProductPriceNumber() {
        return productPriceNumber;
    }

    public void setProductPriceNumber(String productPriceNumber) {
        this.productPriceNumber = productPriceNumber;
    }

    public LocalDateTime getTrackTime() {
        return trackTime;
    }

    public void setTrackTime(LocalDateTime trackTime) {
        this.trackTime = trackTime;
    }


	/**
	 * Builds one line with the prefix crmProdouctPrice1 and every field in declaration order,
	 * strings unquoted and nulls printed as null; with only price 12.5 set, the result reads
	 * crmProdouctPrice1{prodouctPriceId=null, ..., price=12.5, ...}. A comma inside a remark or a
	 * name makes the output ambiguous to split.
	 */
	@Override
    public String toString() {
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
            ", productPriceNumber=" + productPriceNumber +
            ", trackTime=" + trackTime +
        "}";
    }
}
