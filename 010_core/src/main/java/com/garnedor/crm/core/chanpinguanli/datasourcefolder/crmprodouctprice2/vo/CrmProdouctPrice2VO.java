/*
 * Serializable carrier for one product price row, shaped for display. It pairs each stored
 * reference (price manual, product, creator, modifier, department, unit) with a matching name
 * field. Every field is a boxed type or a String, so any value may be null, and a newly built
 * instance has all fields null. The class has no constructor logic, validation or cross-field
 * checks: callers fill and read it only through the getter and setter pairs. toString prints every
 * field for logging.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmprodouctprice2.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

// crm_prodouct_price(产品价格)实体类vo
public class CrmProdouctPrice2VO implements Serializable {
    /**
     * 版本号
     */
    private static final long serialVersionUID = 1L;

    /**
    *价格id
    */
    private Long prodouctPriceId;
    /**
    *价格手册id
    */
    private Long priceManualId;
    /**
     * 价格手册名称
     */
    private String priceManualName;
    /**
    *产品id
    */
    private Long productId;
    /**
     * 产品名称
     */
    private String productName;
    /**
    *价格（元）
    */
    private Double price;
    /**
    *备注
    */
    private String remark;
    /**
    *创建人
    */
    private Long createPerson;
    /**
     * 创建人姓名
     */
    private String createPersonName;
    /**
    *创建时间
    */
    private LocalDateTime createTime;
    /**
    *修改人
    */
    private Long changePerson;
    /**
     * 修改人姓名
     */
    private String changePersonName;
    /**
    *修改时间
    */
    private LocalDateTime changeTime;
    /**
    *所属部门
    */
    private Long ownDepartment;
    /**
     * 所属部门名称
     */
    private String ownDepartmentName;
    /**
    *所属单位
    */
    private Long ownUnit;
    /**
     * 所属单位名称
     */
    private String ownUnitName;
    /**
    *排序号
    */
    private Integer orderNumber;
    /**
    *状态
    */
    private String state;
    /**
    *删除标记
    */
    private String delFlag;
    /**
    *价格编号
    */
    private String productPriceNumber;
    /**
    *数据追踪时间
    */
    private LocalDateTime trackTime;

    /**
     * The getter name keeps the spelling "Prodouct", so JavaBeans-based mapping sees the property
     * as prodouctPriceId. Renaming the getter or field would change that property name for every
     * serializer or copier that relies on it.
     */
    public Long getProdouctPriceId() {
        return prodouctPriceId;
    }

    /**
     * Accepts null and overwrites the id without any check, as every setter here does.
     */
    public void setProdouctPriceId(Long prodouctPriceId) {
        this.prodouctPriceId = prodouctPriceId;
    }

    /**
     * Holds only the reference id. The display text sits separately in priceManualName.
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

    /**
     * Nothing ties this name to priceManualId, so whoever fills the object must set both or they
     * can disagree.
     */
    public void setPriceManualName(String priceManualName) {
        this.priceManualName = priceManualName;
    }

    public Long getProductId() {
        return productId;
    }

    /**
     * As with the price manual, productId and productName are set independently and are not kept
     * in step by this class.
     */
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
     * Returns the boxed Double, so callers that unbox into a primitive double get a
     * NullPointerException when no price was set.
     */
    public Double getPrice() {
        return price;
    }

    /**
     * The price is stored as a binary double. A decimal such as 19.99 is held as the nearest
     * representable value, so sums of several prices can show tiny rounding differences.
     */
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
     * LocalDateTime carries no time zone or offset. Comparing times filled in on servers with
     * different zones needs the zone agreed elsewhere.
     */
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
     * Returned exactly as stored. This class gives no meaning to any particular flag value.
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
     * Builds the text by string concatenation, so a null field appears as the word null rather
     * than causing an exception.
     */
    @Override
    public String toString() {
        // The printed prefix is crmProdouctPrice2, not the class name, so log searches for
        // CrmProdouctPrice2VO will not match this output.
        return "crmProdouctPrice2{" +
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
