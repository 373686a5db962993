/*
 * Maps one row of the crm_order_product table as a MyBatis-Plus entity: a product line within an
 * order, holding the order and product references, the quantity, tax-inclusive and tax-exclusive
 * prices, audit fields, and running counts of shipped, invoiced and notified quantities. Each
 * column field is bound by @TableId or @TableField and exposed through a plain getter and setter
 * pair with no logic, so any rule linking prices, totals and counts lives in the callers. The
 * creation and edit timestamps carry different update strategies, and one field is not mapped to
 * any column.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * Registers the MyBatis type alias under this dotted name, so mapper XML can refer to the class by
 * the alias instead of its full package name; another class registering the same alias would clash
 * with it.
 */
@Alias("operationsmanage.order.crmorder.CrmOrderProduct")
@TableName("crm_order_product")
public class CrmOrderProduct implements BaseEntity {

    /**
     * Serialization version id; it only takes effect if BaseEntity makes the class Serializable,
     * and changing it makes earlier serialized forms incompatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 订单产品ID
     */
    @ApiModelProperty("订单产品ID")
    @TableId("ORDER_PRODUCT_ID")
    private Long orderProductId;

    /**
     * 订单ID
     */
    @ApiModelProperty("订单ID")
    @TableField("ORDER_ID")
    private Long orderId;

    /**
     * 订单名称
     */
    @ApiModelProperty("订单名称")
    @TableField("ORDER_NAME")
    private String orderName;

    /**
     * 产品ID
     */
    @ApiModelProperty("产品ID")
    @TableField("PRODUCT_ID")
    private Long productId;

    /**
     * 产品名称
     */
    @ApiModelProperty("产品名称")
    @TableField("PRODUCT_NAME")
    private String productName;

    /**
     * 规格型号
     */
    @ApiModelProperty("规格型号")
    @TableField("SPECIFICATION_MODEL")
    private String specificationModel;

    /**
     * 单位
     */
    @ApiModelProperty("单位")
    @TableField("PRODUCT_UNIT")
    private String productUnit;

    /**
     * 数量
     */
    @ApiModelProperty("数量")
    @TableField("PRODUCT_AMOUNT")
    private Integer productAmount;

    /**
     * 含税单价
     */
    @ApiModelProperty("含税单价")
    @TableField("INCLUDE_TAX_UNIT_PRICE")
    private Double includeTaxUnitPrice;

    /**
     * 税率
     */
    @ApiModelProperty("税率")
    @TableField("TAX_RATE")
    private Double taxRate;

    /**
     * 含税总价
     */
    @ApiModelProperty("含税总价")
    @TableField("INCLUDE_TAX_TOTAL_PRICE")
    private Double includeTaxTotalPrice;

    /**
     * 不含税总价
     */
    @ApiModelProperty("不含税总价")
    @TableField("UNINCLUDE_TAX_TOTAL_PRICE")
    private Double unincludeTaxTotalPrice;

    /**
     * 创建人ID
     */
    @ApiModelProperty("创建人ID")
    @TableField("CREATOR")
    private Long creator;

    /**
     * 创建人名称
     */
    @ApiModelProperty("创建人名称")
    @TableField("CREATOR_NAME")
    private String creatorName;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.NOT_NULL)
    private LocalDateTime createTime;

    /**
     * 创建部门ID
     */
    @ApiModelProperty("创建部门ID")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    @ApiModelProperty("创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    /**
     * 最后修改人ID
     */
    @ApiModelProperty("最后修改人ID")
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    /**
     * 最后修改人名称
     */
    @ApiModelProperty("最后修改人名称")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * 最后修改时间
     */
    @ApiModelProperty("最后修改时间")
    @TableField(value = "LAST_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastTime;

    /**
     * 删除标识
     */
    @ApiModelProperty("删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 已发运数量
     */
    @ApiModelProperty("已发运数量")
    @TableField("SHIPPED_NUMBER")
    private Integer shippedNumber;

    /**
     * 已开票数量
     */
    @ApiModelProperty("已开票数量")
    @TableField("INVOICED_NUMBER")
    private Integer invoicedNumber;

    /**
     * 已内发通知数量
     */
    @ApiModelProperty("已内发通知数量")
    @TableField("WITHIN_NUMBER")
    private Integer withinNumber;

    /**
     * 已外发通知数量
     */
    @ApiModelProperty("已外发通知数量")
    @TableField("OUTGOING_NUMBER")
    private Integer outgoingNumber;

    /**
     * 规格ID
     */
    @ApiModelProperty("规格ID")
    @TableField("SPECIFICATION_ID")
    private Long specificationId;

    /**
     * 不含税单价
     */
    @ApiModelProperty("不含税单价")
    @TableField("UNINCLUDE_TAX_UNIT_PRICE")
    private Double unincludeTaxUnitPrice;

    /**
     * 订单编号
     */
    @ApiModelProperty("订单编号")
    @TableField("ORDER_NUMBER")
    private String orderNumber;

    /**
     * Marked exist = false, so MyBatis-Plus leaves it out of every generated insert, update and
     * select; on loaded entities it stays null unless a custom query or the caller fills it, and
     * toString does not print it.
     */
    @TableField(exist = false)
    private Integer notInvoicedNumber;

    public Long getOrderProductId(){
        return orderProductId;
    }

    /**
     * Update-by-id and delete-by-id calls find the row by this value, so it must be set before
     * them.
     */
    public void setOrderProductId(Long orderProductId){
        this.orderProductId = orderProductId;
    }

    public Long getOrderId(){
        return orderId;
    }

    /**
     * Only this id links the line to its order; orderName and orderNumber sit in their own
     * columns, and nothing here keeps the three in step.
     */
    public void setOrderId(Long orderId){
        this.orderId = orderId;
    }

    public String getOrderName(){
        return orderName;
    }

    public void setOrderName(String orderName){
        this.orderName = orderName;
    }

    public Long getProductId(){
        return productId;
    }

    /**
     * productId, productName, specificationId and specificationModel are stored independently;
     * setting one does not change the others.
     */
    public void setProductId(Long productId){
        this.productId = productId;
    }

    public String getProductName(){
        return productName;
    }

    public void setProductName(String productName){
        this.productName = productName;
    }

    public String getSpecificationModel(){
        return specificationModel;
    }

    public void setSpecificationModel(String specificationModel){
        this.specificationModel = specificationModel;
    }

    public String getProductUnit(){
        return productUnit;
    }

    public void setProductUnit(String productUnit){
        this.productUnit = productUnit;
    }

    public Integer getProductAmount(){
        return productAmount;
    }

    /**
     * Quantity ordered; the class places no bound between this value and the shipped, invoiced or
     * notified counts.
     */
    public void setProductAmount(Integer productAmount){
        this.productAmount = productAmount;
    }

    public Double getIncludeTaxUnitPrice(){
        return includeTaxUnitPrice;
    }

    /**
     * Prices and totals are stored exactly as given; no method derives includeTaxTotalPrice from
     * amount times unit price, or the tax-exclusive values from taxRate.
     */
    public void setIncludeTaxUnitPrice(Double includeTaxUnitPrice){
        this.includeTaxUnitPrice = includeTaxUnitPrice;
    }

    public Double getTaxRate(){
        return taxRate;
    }

    /**
     * Plain Double with no range check; its scale is whatever the callers use.
     */
    public void setTaxRate(Double taxRate){
        this.taxRate = taxRate;
    }

    public Double getIncludeTaxTotalPrice(){
        return includeTaxTotalPrice;
    }

    public void setIncludeTaxTotalPrice(Double includeTaxTotalPrice){
        this.includeTaxTotalPrice = includeTaxTotalPrice;
    }

    public Double getUnincludeTaxTotalPrice(){
        return unincludeTaxTotalPrice;
    }

    public void setUnincludeTaxTotalPrice(Double unincludeTaxTotalPrice){
        this.unincludeTaxTotalPrice = unincludeTaxTotalPrice;
    }

    public Long getCreator(){
        return creator;
    }

    public void setCreator(Long creator){
        this.creator = creator;
    }

    public String getCreatorName(){
        return creatorName;
    }

    public void setCreatorName(String creatorName){
        this.creatorName = creatorName;
    }

    public LocalDateTime getCreateTime(){
        return createTime;
    }

    /**
     * CREATE_TIME uses FieldStrategy.NOT_NULL on update. An update by id therefore skips this
     * value when it is null, which keeps the stored creation time.
     */
    public void setCreateTime(LocalDateTime createTime){
        this.createTime = createTime;
    }

    public Long getCreateDepartment(){
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment){
        this.createDepartment = createDepartment;
    }

    public String getCreateDepartmentName(){
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName){
        this.createDepartmentName = createDepartmentName;
    }

    public Long getLastEditor(){
        return lastEditor;
    }

    /**
     * lastEditor and lastEditorName use the default update strategy, unlike lastTime, which is
     * IGNORED.
     */
    public void setLastEditor(Long lastEditor){
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName(){
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName){
        this.lastEditorName = lastEditorName;
    }

    public LocalDateTime getLastTime(){
        return lastTime;
    }

    /**
     * LAST_TIME is IGNORED on update, so a null here is written as NULL rather than skipped.
     */
    public void setLastTime(LocalDateTime lastTime){
        this.lastTime = lastTime;
    }

    public String getDelFlag(){
        return delFlag;
    }

    public void setDelFlag(String delFlag){
        this.delFlag = delFlag;
    }

    public Integer getShippedNumber(){
        return shippedNumber;
    }

    /**
     * shippedNumber, invoicedNumber, withinNumber and outgoingNumber are separate Integer
     * counters; each setter overwrites its own value, so a caller adding to a count must read it
     * first, and a count left null stays null.
     */
    public void setShippedNumber(Integer shippedNumber){
        this.shippedNumber = shippedNumber;
    }

    public Integer getInvoicedNumber(){
        return invoicedNumber;
    }

    public void setInvoicedNumber(Integer invoicedNumber){
        this.invoicedNumber = invoicedNumber;
    }

    public Integer getWithinNumber(){
        return withinNumber;
    }

    public void setWithinNumber(Integer withinNumber){
        this.withinNumber = withinNumber;
    }

    public Integer getOutgoingNumber(){
        return outgoingNumber;
    }

    public void setOutgoingNumber(Integer outgoingNumber){
        this.outgoingNumber = outgoingNumber;
    }

    public Long getSpecificationId(){
        return specificationId;
    }

    public void setSpecificationId(Long specificationId){
        this.specificationId = specificationId;
    }

    public Double getUnincludeTaxUnitPrice(){
        return unincludeTaxUnitPrice;
    }

    public void setUnincludeTaxUnitPrice(Double unincludeTaxUnitPrice){
        this.unincludeTaxUnitPrice = unincludeTaxUnitPrice;
    }

    /**
     * orderNumber is a string column separate from orderId; nothing here derives one from the
     * other.
     */
    public String getOrderNumber(){
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber){
        this.orderNumber = orderNumber;
    }

    /**
     * Returns only what was set on this instance, never a value loaded by a generated select.
     */
    public Integer getNotInvoicedNumber() {
        return notInvoicedNumber;
    }

    public void setNotInvoicedNumber(Integer notInvoicedNumber) {
        this.notInvoicedNumber = notInvoicedNumber;
    }

    /**
     * Builds a single-line dump of every column-mapped field in declaration order; null fields
     * print as null through string concatenation.
     */
    @Override
    public String toString(){
        return "crmOrderProduct{" +
            "orderProductId=" + orderProductId +
            ", orderId=" + orderId +
            ", orderName=" + orderName +
            ", productId=" + productId +
            ", productName=" + productName +
            ", specificationModel=" + specificationModel +
            ", productUnit=" + productUnit +
            ", productAmount=" + productAmount +
            ", includeTaxUnitPrice=" + includeTaxUnitPrice +
            ", taxRate=" + taxRate +
            ", includeTaxTotalPrice=" + includeTaxTotalPrice +
            ", unincludeTaxTotalPrice=" + unincludeTaxTotalPrice +
            ", creator=" + creator +
            ", creatorName=" + creatorName +
            ", createTime=" + createTime +
            ", createDepartment=" + createDepartment +
            ", createDepartmentName=" + createDepartmentName +
            ", lastEditor=" + lastEditor +
            ", lastEditorName=" + lastEditorName +
            ", lastTime=" + lastTime +
            ", delFlag=" + delFlag +
            ", shippedNumber=" + shippedNumber +
            ", invoicedNumber=" + invoicedNumber +
            ", withinNumber=" + withinNumber +
            ", outgoingNumber=" + outgoingNumber +
            ", specificationId=" + specificationId +
            ", unincludeTaxUnitPrice=" + unincludeTaxUnitPrice +
            ", orderNumber=" + orderNumber +
        "}";
    }
}
