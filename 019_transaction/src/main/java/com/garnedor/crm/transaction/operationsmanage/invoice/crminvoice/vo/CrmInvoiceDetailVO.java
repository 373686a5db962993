/*
 * Holds one invoice detail line for transfer: ids that link it to the invoice, agreement, order
 * and product; quantities; unit prices, tax and invoiced amounts; refund and retention amounts;
 * and creator and editor audit data. There is no logic beyond plain getters and setters and a
 * toString that lists every instance field. All fields are boxed or object types, so null stands
 * for a value that is not set.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 开票明细表
 * </p>
 *
 */
public class CrmInvoiceDetailVO implements Serializable {

    /**
     * With a fixed serialVersionUID, Java serialization still reads streams written before fields
     * were added or removed: new fields come in as null and fields no longer present are ignored.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 开票表id
     */
    private Long invoiceId;

    /**
     * 合同产品表的订单id
     */
    private Long orderId;

    /**
     * 合同id
     */
    private Long agreementId;

    /**
     * 合同名称
     */
    private String agreementName;


    /**
     * 订单金额(含税)
     */
    private Double orderAmountTax;

    /**
     * 产品id，关联产品
     */
    private Long productId;

    /**
     * Held as plain text next to productId; nothing in this class keeps the two consistent.
     */
    private String productName;

    /**
     * 未开票数量
     */
    private Integer unbilledNumber;

    /**
     * 已开票数量
     */
    private Integer invoicedNumber;

    /**
     * 未税单价
     */
    private Double notTaxUnitPrice;

    /**
     * 税率
     */
    private Double taxRate;

    /**
     * 不含税已开票金额（元）
     */
    private Double norTaxInvoicedAmount;

    /**
     * 税额
     */
    private Double taxAmount;

    /**
     * 含税已开票金额（元）
     */
    private Double totalValueTax;

    /**
     * 型号Id
     */
    private Long specificationId;

    /**
     * 本次需开票数量
     */
    private Integer thisInvoicedNumber;

    /**
     * 创建人
     */
    private Long creator;

    /**
     * Name strings such as this one sit next to their id fields (creator, createDepartment,
     * lastEditor), and each is set on its own.
     */
    private String creatorName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 创建部门
     */
    private Long createDepartment;

    private String createDepartmentName;

    /**
     * 最后操作人
     */
    private Long lastEditor;

    private String lastEditorName;

    /**
     * 最后操作时间
     */
    private LocalDateTime lastTime;
    /**
     * 删除标识
     */
    private String delFlag;
    /**
     * 开票明细id
     */
    private Long invoiceDetailId;

    /**
     * 订单编号
     */
    private String orderNumber;

    /**
     * 合同产品id
     */
    private Long orderProductId;

    /**
     * 含税单价
     */
    private Double taxUnitPrice;

    /**
     * 已退款金额
     */
    private Double refundAmount;

    /**
     * 未退款金额
     */
    private Double notRefundAmount;

    /**
     * 应收金额
     */
    private Double receivableAmount;

    /**
     * 退款日期
     */
    private LocalDateTime refundDate;

    /**
     * 是否产品质保金
     */
    private String whetherQualityAmount;

    /**
     * 已回款质保金金额
     */
    private Double retentionProvision;

    /**
     * 未回款质保金额
     */
    private Double notRetentionProvision;
    /**
     * 产品数量
     */
    private Integer productAmount;
    /**
     * 质保金金额
     */
    private Double qualityAmount;
    /**
     * 质保金比例
     */
    private Double qualityAmountRate;
    /**
     * 合同编号
     */

    private String agreementNumber;

    /**
     * Has no Javadoc and is set only through setApplyNumber.
     */
    private String applyNumber;
    /**
     * Each accessor returns or assigns the field directly, with no null or range checks. The
     * LocalDateTime fields are immutable, so getters that return them share no mutable state.
     */
    public Long getInvoiceId() {
        return invoiceId;
    }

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

    /**
     * Numeric getters return boxed values that may be null; using one in arithmetic unboxes it and
     * throws NullPointerException when it is null.
     */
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

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * The delete flag is a String, not a boolean; this class does not define or check the allowed
     * values.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public Long getInvoiceDetailId() {
        return invoiceDetailId;
    }

    public void setInvoiceDetailId(Long invoiceDetailId) {
        this.invoiceDetailId = invoiceDetailId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getOrderProductId() {
        return orderProductId;
    }

    public void setOrderProductId(Long orderProductId) {
        this.orderProductId = orderProductId;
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

    /**
     * This flag is also a String with no checked value set.
     */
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

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    /**
     * String concatenation prints null fields as "null" and LocalDateTime in its ISO-8601 text
     * form. String values are not quoted, so the output is meant for logs and cannot be reliably
     * parsed back.
     */
    @Override
    public String toString() {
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
