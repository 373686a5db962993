/*
 * Describes one row of the CRM_PRODOUCT_PRICE table for MyBatis-Plus. The class-level TableName
 * and the TableId and TableField annotations bind every field to a column, and the Alias lets
 * mapper XML name the type by that dotted string. Rows of this type flow both ways through the
 * service: queries fill them from the table, and the editable-table save parses posted JSON
 * straight into them before deleting or upserting. Every field is a boxed or reference type, so
 * any of them may be null, and no accessor checks, trims or converts what it holds.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 价格手册详情表
 * </p>
 */
@Alias("crm.datasourcefolder.crmprodouctprice1.CrmProdouctPrice1")
@TableName("CRM_PRODOUCT_PRICE")
public class CrmProdouctPrice1 implements BaseEntity {

	/**
	 * Only Java serialization reads this value; keep it at 1L while the field layout stays
	 * compatible, because a different value makes copies serialized under the old one unreadable.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * 价格手册详情ID
     */
    @TableId("PRODOUCT_PRICE_ID")
    private Long prodouctPriceId;

    /**
     * 价格手册ID
     */
    @TableField("PRICE_MANUAL_ID")
    private Long priceManualId;

    /**
     * 价格手册名称
     */
    @TableField("PRICE_MANUAL_NAME")
    private String priceManualName;

    /**
     * 产品ID
     */
    @TableField("PRODUCT_ID")
    private Integer productId;

    /**
     * 产品名称
     */
    @TableField("PRODUCT_NAME")
    private String productName;

    /**
     * 手册价
     */
    @TableField("PRICE")
    private Double price;

    /**
     * 备注
     */
    @TableField("REMARK")
    private String remark;

    /**
     * 创建人ID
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
    private LocalDateTime createTime;

    /**
     * 修改人ID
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
    private LocalDateTime changeTime;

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
    private Integer orderNumber;

    /**
     * 状态
     */
    @TableField("STATE")
    private String state;

    /**
     * 删除标志
     */
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 产品价格编号
     */
    @TableField("PRODUCT_PRICE_NUMBER")
    private String productPriceNumber;

    /**
     * 跟踪时间
     */
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * This primary key is what the editable-table save turns into the delete list with
     * String.valueOf, so a posted row without an id becomes the text null in that list.
     */
    public Long getProdouctPriceId() {
        return prodouctPriceId;
    }

    /**
     * Whether this key is null decides the path in saveOrUpdateBatch. Null means insert. A value
     * means the row is looked up by this key, then updated if found and inserted if not.
     */
    public void setProdouctPriceId(Long prodouctPriceId) {
        this.prodouctPriceId = prodouctPriceId;
    }

    public Long getPriceManualId() {
        return priceManualId;
    }

    public void setPriceManualId(Long priceManualId) {
        this.priceManualId = priceManualId;
    }

    /**
     * The manual name is its own column beside the manual id, so this record carries its own copy
     * and setting one of the pair never changes the other.
     */
    public String getPriceManualName() {
        return priceManualName;
    }

    public void setPriceManualName(String priceManualName) {
        this.priceManualName = priceManualName;
    }

    /**
     * Product ids are Integer here while the other ids in this record are Long, so a product id
     * must fit a signed 32-bit int, at most 2147483647.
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
     * The manual price is a binary Double, so decimal amounts are approximate: adding 0.1 and 0.2
     * held here gives 0.30000000000000004.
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
     * Creation, change and track times are LocalDateTime values with no zone or offset, so they
     * hold the wall-clock value exactly as set.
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

    /**
     * The department id and department name are separate columns; setting one leaves the other as
     * it was, and the same holds for the unit pair below.
     */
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
     * State and delete flag are plain strings passed through unchanged; nothing in this class
     * limits which values they take.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * The product price number is a free string that is not derived from the numeric primary key
     * anywhere in this class.
     */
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
     * Lists all twenty-two instance fields in declaration order without quoting. A null prints as
     * null, and a name containing a comma cannot be told apart from the next field in log output.
     */
    @Override
    public String toString() {
        // The label starts lower-case, unlike the class name, so a log search has to match
        // crmProdouctPrice1{ as written.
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
