/*
 * Maps one row of the crm_invoice_detail table through MyBatis-Plus, holding an invoice line that
 * ties an invoice to an order, order product, agreement, product and specification, together with
 * quantities, unit prices, tax, received and receivable amounts, retention amounts and creator and
 * editor audit fields. The class only stores values: each getter returns its field and each setter
 * assigns it, with no validation and no arithmetic between the amount fields, so callers keep
 * totals consistent. Column names come from the annotations, INVOICE_DETAIL_ID is the key, and
 * orderCount travels with the object without being a column.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 实体类
 * </p>
 */
@Alias("operationsmanage.invoice.crminvoice.CrmInvoiceDetail")
@TableName("crm_invoice_detail")
public class CrmInvoiceDetail implements BaseEntity {

    /**
     * Java serialization reads this fixed value rather than computing one from the class layout,
     * so adding or removing fields does not change it on its own.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 发票ID
     */
    @ApiModelProperty(value="发票ID")
    @TableField("INVOICE_ID")
    private Long invoiceId;

    /**
     * 订单ID
     */
    @ApiModelProperty(value="订单ID")
    @TableField("ORDER_ID")
    private Long orderId;

    /**
     * 关联合同ID
     */
    @ApiModelProperty(value="关联合同ID")
    @TableField("AGREEMENT_ID")
    private Long agreementId;

    /**
     * 关联合同名称
     */
    @ApiModelProperty(value="关联合同名称")
    @TableField("AGREEMENT_NAME")
    private String agreementName;

    /**
     * 订单金额（含税）
     */
    @ApiModelProperty(value="订单金额（含税）")
    @TableField("ORDER_AMOUNT_TAX")
    private Double orderAmountTax;

    /**
     * 产品ID
     */
    @ApiModelProperty(value="产品ID")
    @TableField("PRODUCT_ID")
    private Long productId;

    /**
     * 产品名称
     */
    @ApiModelProperty(value="产品名称")
    @TableField("PRODUCT_NAME")
    private String productName;

    /**
     * 未开票数量
     */
    @ApiModelProperty(value="未开票数量")
    @TableField("UNBILLED_NUMBER")
    private Integer unbilledNumber;

    /**
     * 已开票数量
     */
    @ApiModelProperty(value="已开票数量")
    @TableField("INVOICED_NUMBER")
    private Integer invoicedNumber;

    /**
     * 不含税单价
     */
    @ApiModelProperty(value="不含税单价")
    @TableField("NOT_TAX_UNIT_PRICE")
    private Double notTaxUnitPrice;

    /**
     * 税率
     */
    @ApiModelProperty(value="税率")
    @TableField("TAX_RATE")
    private Double taxRate;

    /**
     * 开票金额（不含税）
     */
    @ApiModelProperty(value="开票金额（不含税）")
    @TableField("NOR_TAX_INVOICED_AMOUNT")
    private Double norTaxInvoicedAmount;

    /**
     * 税额
     */
    @ApiModelProperty(value="税额")
    @TableField("TAX_AMOUNT")
    private Double taxAmount;

    /**
     * 价税合计
     */
    @ApiModelProperty(value="价税合计")
    @TableField("TOTAL_VALUE_TAX")
    private Double totalValueTax;

    /**
     * 规格ID
     */
    @ApiModelProperty(value="规格ID")
    @TableField("SPECIFICATION_ID")
    private Long specificationId;

    /**
     * 本次开票数
     */
    @ApiModelProperty(value="本次开票数")
    @TableField("THIS_INVOICED_NUMBER")
    private Integer thisInvoicedNumber;

    /**
     * 创建人ID
     */
    @ApiModelProperty(value="创建人ID")
    @TableField("CREATOR")
    private Long creator;

    /**
     * 创建人名称
     */
    @ApiModelProperty(value="创建人名称")
    @TableField("CREATOR_NAME")
    private String creatorName;

    /**
     * 创建时间
     */
    @ApiModelProperty(value="创建时间")
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.NOT_NULL)
    private LocalDateTime createTime;

    /**
     * 创建部门ID
     */
    @ApiModelProperty(value="创建部门ID")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    @ApiModelProperty(value="创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;

    /**
     * 最后修改人ID
     */
    @ApiModelProperty(value="最后修改人ID")
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    /**
     * 最后修改人名称
     */
    @ApiModelProperty(value="最后修改人名称")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * 最后修改时间
     */
    @ApiModelProperty(value="最后修改时间")
    @TableField(value = "LAST_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastTime;

    /**
     * 删除标识
     */
    @ApiModelProperty(value="删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 发票详情ID
     */
    @ApiModelProperty(value="发票详情ID")
    @TableId("INVOICE_DETAIL_ID")
    private Long invoiceDetailId;

    /**
     * Order number as text, stored beside the numeric orderId; the class does not check that the
     * two refer to the same order.
     */
    @ApiModelProperty(value="订单编号")
    @TableField("ORDER_NUMBER")
    private String orderNumber;

    /**
     * Refers to one product line of the order rather than the order as a whole; its accessors sit
     * at the end of the accessor list, and toString prints it right after orderNumber.
     */
    @ApiModelProperty(value="订单产品ID")
    @TableField("ORDER_PRODUCT_ID")
    private Long orderProductId;

    /**
     * Tax-inclusive unit price, held apart from notTaxUnitPrice; neither is derived from the other
     * or from taxRate here. As with every boxed numeric field, unboxing a null in arithmetic
     * throws NullPointerException.
     */
    @ApiModelProperty(value="含税单价")
    @TableField("TAX_UNIT_PRICE")
    private Double taxUnitPrice;

    /**
     * Amount already received for this line; with notRefundAmount and receivableAmount it makes
     * three stored figures, and no code here checks that received plus outstanding equals
     * receivable.
     */
    @ApiModelProperty(value="已回款金额")
    @TableField("REFUND_AMOUNT")
    private Double refundAmount;

    /**
     * Outstanding amount, stored as given: received 300.0 against receivable 1000.0 gives 700.0
     * here only if the caller computes and sets it.
     */
    @ApiModelProperty(value="未回款金额")
    @TableField("NOT_REFUND_AMOUNT")
    private Double notRefundAmount;

    /**
     * Total receivable for the line, a plain Double carrying whatever rounding the caller's
     * arithmetic produced.
     */
    @ApiModelProperty(value="应收总额")
    @TableField("RECEIVABLE_AMOUNT")
    private Double receivableAmount;

    /**
     * REFUND_DATE, like LAST_TIME, uses FieldStrategy.IGNORED for updates.
     * MyBatis-Plus skips its usual null check for these columns, so every entity-based update
     * writes them, and a null here clears the stored value.
     */
    @ApiModelProperty(value="回款日期")
    @TableField(value = "REFUND_DATE", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime refundDate;

    /**
     * Flag kept as a String, "0" for no and "1" for yes per its description, so compare it with
     * the string "1"; null or any other text is stored unchanged.
     */
    @ApiModelProperty(value="是否有质保金（0：否，1：是）")
    @TableField("WHETHER_QUALITY_AMOUNT")
    private String whetherQualityAmount;

    /**
     * Retention provision including tax; its tax-exclusive counterpart is notRetentionProvision,
     * and the two are set independently.
     */
    @ApiModelProperty(value="质保金计提金额（含税/元）")
    @TableField("RETENTION_PROVISION")
    private Double retentionProvision;

    /**
     * Retention provision excluding tax, not computed from retentionProvision or taxRate in this
     * class.
     */
    @ApiModelProperty(value="质保金计提金额（不含税/元）")
    @TableField("NOT_RETENTION_PROVISION")
    private Double notRetentionProvision;

    /**
     * Ordered quantity as an Integer; no check ties it to invoicedNumber, unbilledNumber or
     * thisInvoicedNumber.
     */
    @ApiModelProperty(value="订货数量")
    @TableField("PRODUCT_AMOUNT")
    private Integer productAmount;

    /**
     * Stored whatever whetherQualityAmount says, since the class does not link the amount to the
     * flag.
     */
    @ApiModelProperty(value="质保金")
    @TableField("QUALITY_AMOUNT")
    private Double qualityAmount;

    /**
     * Ratio with no scale fixed here: 0.05 and 5.0 are both stored as given, so writers and
     * readers must agree on the unit.
     */
    @ApiModelProperty(value="质保金比例")
    @TableField("QUALITY_AMOUNT_RATE")
    private Double qualityAmountRate;

    /**
     * Agreement number as text, kept alongside agreementId and agreementName, all three set
     * independently.
     */
    @ApiModelProperty(value="合同编号")
    @TableField("AGREEMENT_NUMBER")
    private String agreementNumber;


    public Long getInvoiceId() {
        return invoiceId;
    }

    /**
     * Rows sharing this value are the lines of one invoice; the setter does not check that such an
     * invoice exists.
     */
    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public Double getOrderAmountTax() {
        return orderAmountTax;
    }

    public void setOrderAmountTax(Double orderAmountTax) {
        this.orderAmountTax = orderAmountTax;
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

    public Integer getUnbilledNumber() {
        return unbilledNumber;
    }

    /**
     * Not adjusted when invoicedNumber changes: with 10 ordered and 4 invoiced, this stays at
     * whatever was last set rather than becoming 6 unless the caller sets it.
     */
    public void setUnbilledNumber(Integer unbilledNumber) {
        this.unbilledNumber = unbilledNumber;
    }

    public Integer getInvoicedNumber() {
        return invoicedNumber;
    }

    public void setInvoicedNumber(Integer invoicedNumber) {
        this.invoicedNumber = invoicedNumber;
    }

    public Double getNotTaxUnitPrice() {
        return notTaxUnitPrice;
    }

    public void setNotTaxUnitPrice(Double notTaxUnitPrice) {
        this.notTaxUnitPrice = notTaxUnitPrice;
    }

    public Double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

    public Double getNorTaxInvoicedAmount() {
        return norTaxInvoicedAmount;
    }

    public void setNorTaxInvoicedAmount(Double norTaxInvoicedAmount) {
        this.norTaxInvoicedAmount = norTaxInvoicedAmount;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    /**
     * Stored as given; for 1000.0 excluding tax at a rate kept as the fraction 0.13, this holds
     * 130.0 only if the caller computes it, and totalValueTax is likewise not summed here.
     */
    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Double getTotalValueTax() {
        return totalValueTax;
    }

    public void setTotalValueTax(Double totalValueTax) {
        this.totalValueTax = totalValueTax;
    }

    public Long getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(Long specificationId) {
        this.specificationId = specificationId;
    }

    public Integer getThisInvoicedNumber() {
        return thisInvoicedNumber;
    }

    /**
     * No range check: zero, negative or null counts are stored as passed, so any rule that this
     * must not exceed unbilledNumber has to be enforced before the call.
     */
    public void setThisInvoicedNumber(Integer thisInvoicedNumber) {
        this.thisInvoicedNumber = thisInvoicedNumber;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    /**
     * CREATE_TIME is written on entity-based updates only when set, so an update object that never
     * had this set keeps the row's creation time.
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getCreateDepartment() {
        return createDepartment;
    }

    public void setCreateDepartment(Long createDepartment) {
        this.createDepartment = createDepartment;
    }

    public String getCreateDepartmentName() {
        return createDepartmentName;
    }

    public void setCreateDepartmentName(String createDepartmentName) {
        this.createDepartmentName = createDepartmentName;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    /**
     * An update built from a freshly constructed object must set this before saving, while loading
     * the row first and changing other fields carries the current time value through.
     */
    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getInvoiceDetailId() {
        return invoiceDetailId;
    }

    /**
     * Entity updates by id use this value to find the row, so it must be set on an object passed
     * to such an update; changing it redirects the update to another row.
     */
    public void setInvoiceDetailId(Long invoiceDetailId) {
        this.invoiceDetailId = invoiceDetailId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Double getTaxUnitPrice() {
        return taxUnitPrice;
    }

    public void setTaxUnitPrice(Double taxUnitPrice) {
        this.taxUnitPrice = taxUnitPrice;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Double getNotRefundAmount() {
        return notRefundAmount;
    }

    public void setNotRefundAmount(Double notRefundAmount) {
        this.notRefundAmount = notRefundAmount;
    }

    public Double getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(Double receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public LocalDateTime getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(LocalDateTime refundDate) {
        this.refundDate = refundDate;
    }

    public String getWhetherQualityAmount() {
        return whetherQualityAmount;
    }

    public void setWhetherQualityAmount(String whetherQualityAmount) {
        this.whetherQualityAmount = whetherQualityAmount;
    }

    public Double getRetentionProvision() {
        return retentionProvision;
    }

    public void setRetentionProvision(Double retentionProvision) {
        this.retentionProvision = retentionProvision;
    }

    public Double getNotRetentionProvision() {
        return notRetentionProvision;
    }

    public void setNotRetentionProvision(Double notRetentionProvision) {
        this.notRetentionProvision = notRetentionProvision;
    }

    public Integer getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

    public Double getQualityAmount() {
        return qualityAmount;
    }

    public void setQualityAmount(Double qualityAmount) {
        this.qualityAmount = qualityAmount;
    }

    public Double getQualityAmountRate() {
        return qualityAmountRate;
    }

    public void setQualityAmountRate(Double qualityAmountRate) {
        this.qualityAmountRate = qualityAmountRate;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public Long getOrderProductId() {
        return orderProductId;
    }

    public void setOrderProductId(Long orderProductId) {
        this.orderProductId = orderProductId;
    }

    /**
     * Marked as not a column, so MyBatis-Plus leaves it out of generated inserts, updates and
     * selects; it only holds a value that code or a hand-written query mapping puts there.
     */
    @TableField(exist = false)
    private Integer orderCount;

    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Lists every mapped field in roughly declaration order, with orderProductId moved up after
     * orderNumber and orderCount left out; null fields print as "null".
     */
    @Override
    public String toString() {
        // String concatenation calls String.valueOf on each field, so no field needs to be
        // non-null for this to succeed.
        return "crmInvoiceDetail{" +
        "invoiceId=" + invoiceId +
        ", orderId=" + orderId +
        ", agreementId=" + agreementId +
        ", agreementName=" + agreementName +
        ", orderAmountTax=" + orderAmountTax +
        ", productId=" + productId +
        ", productName=" + productName +
        ", unbilledNumber=" + unbilledNumber +
        ", invoicedNumber=" + invoicedNumber +
        ", notTaxUnitPrice=" + notTaxUnitPrice +
        ", taxRate=" + taxRate +
        ", norTaxInvoicedAmount=" + norTaxInvoicedAmount +
        ", taxAmount=" + taxAmount +
        ", totalValueTax=" + totalValueTax +
        ", specificationId=" + specificationId +
        ", thisInvoicedNumber=" + thisInvoicedNumber +
        ", creator=" + creator +
        ", creatorName=" + creatorName +
        ", createTime=" + createTime +
        ", createDepartment=" + createDepartment +
        ", createDepartmentName=" + createDepartmentName +
        ", lastEditor=" + lastEditor +
        ", lastEditorName=" + lastEditorName +
        ", lastTime=" + lastTime +
        ", delFlag=" + delFlag +
        ", invoiceDetailId=" + invoiceDetailId +
        ", orderNumber=" + orderNumber +
            ", orderProductId=" + orderProductId +
        ", taxUnitPrice=" + taxUnitPrice +
        ", refundAmount=" + refundAmount +
        ", notRefundAmount=" + notRefundAmount +
        ", receivableAmount=" + receivableAmount +
        ", refundDate=" + refundDate +
        ", whetherQualityAmount=" + whetherQualityAmount +
        ", retentionProvision=" + retentionProvision +
        ", notRetentionProvision=" + notRetentionProvision +
        ", productAmount=" + productAmount +
        ", qualityAmount=" + qualityAmount +
        ", qualityAmountRate=" + qualityAmountRate +
        ", agreementNumber=" + agreementNumber +
        "}";
    }
}
