/*
 * Maps one row of table crm_invoice_detail_merge through MyBatis-Plus. Each row holds a warranty
 * deposit's amount, rate, period, expiry and refund dates, and refunded, unrefunded and reduced
 * amounts, plus the invoice, order and agreement it belongs to. The key uses IdType.AUTO, so the
 * database assigns it on insert. The four fields marked exist = false have no column, are left out
 * of generated SQL, and hold only values set in memory.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * Lombok generates getters, setters, toString, equals and hashCode from every instance field,
 * including the four non-column fields. Two objects that match on persisted data but differ in
 * focus or fileCount are therefore not equal. BigDecimal equality also depends on scale, so 1.0
 * and 1.00 in an amount field make two objects unequal.
 */
@Data
@TableName("crm_invoice_detail_merge")
public class WarrantyLedger implements BaseEntity {

	/**
	 * Java serialization compares this value when reading an object back; changing it makes
	 * earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 发票明细合并ID
	 */
	@TableId(value = "INVOICE_DETAIL_MERGE_ID", type = IdType.AUTO)
	private Long invoiceDetailMergeId;

	/**
	 * 质保金金额
	 */
	@TableField(value = "QUALITY_AMOUNT")
	private BigDecimal qualityAmount;

	/**
	 * 质保金比例
	 */
	@TableField(value = "QUALITY_AMOUNT_RATE")
	private BigDecimal qualityAmountRate;

	/**
	 * 质保期
	 */
	@TableField(value = "QUALITY_DATE")
	private Integer qualityDate;

	/**
	 * 质保到期日
	 */
	@TableField(value = "QUALITY_EXPIRE_DATE")
	private LocalDateTime qualityExpireDate;

	/**
	 * 预计可退款时间
	 */
	@TableField(value = "QUALITY_REFUND_DATE")
	private LocalDateTime qualityRefundDate;

	/**
	 * 已开票金额
	 */
	@TableField(value = "INVOICED_AMOUNT")
	private BigDecimal invoicedAmount;

	/**
	 * 质保金回款金额
	 */
	@TableField(value = "REFUND_AMOUNT")
	private BigDecimal refundAmount;

	/**
	 * 质保金未回款金额
	 */
	@TableField(value = "NOT_REFUND_AMOUNT")
	private BigDecimal notRefundAmount;

	/**
	 * 实际质保到期时间
	 */
	@TableField(value = "QUALITY_ACTUAL_DATE")
	private LocalDateTime qualityActualDate;

	/**
	 * 质保金减免金额
	 */
	@TableField(value = "QUALITY_REDUCE_AMOUNT")
	private BigDecimal qualityReduceAmount;

	/**
	 * 质保金减免原因
	 */
	@TableField(value = "QUALITY_REDUCE_REASON")
	private String qualityReduceReason;

	/**
	 * 到期回款金额
	 */
	@TableField(value = "EXPIRE_BACK_AMOUNT")
	private BigDecimal expireBackAmount;

	/**
	 * 回款日期
	 */
	@TableField(value = "RECEIVABLE_DATE")
	private LocalDateTime receivableDate;

	/**
	 * 转应收债务
	 */
	@TableField(value = "TRANSFER_RECEIVABLE")
	private String transferReceivable;

	/**
	 * 发票ID
	 */
	@TableField(value = "INVOICE_ID")
	private Long invoiceId;

	/**
	 * 订单id
	 */
	@TableField("ORDER_ID")
	private Long orderId;

	/**
	 * 经营对象编号
	 */
	@TableField("ORDER_NUMBER")
	private String orderNumber;

	/**
	 * 协议id
	 */
	@TableField("AGREEMENT_ID")
	private Long agreementId;

	/**
	 * 协议名称
	 */
	@TableField("AGREEMENT_NAME")
	private String agreementName;

	/**
	 * 协议编号
	 */
	@TableField("AGREEMENT_NUMBER")
	private String agreementNumber;

	/**
	 * 申请单号
	 */
	@TableField("APPLY_NUMBER")
	private String applyNumber;

	/**
	 * 发票日期
	 */
	@TableField("INVOICE_DATE")
	private LocalDateTime invoiceDate;

	/**
	 * 关注--自定义
	 */
	@TableField(exist = false)
	private String focus;

	/**
	 * 付款条件 --自定义
	 */
	@TableField(exist = false)
	private String termOfPayment;

	/**
	 * 预计到期收款状态--自定义
	 */
	@TableField(exist = false)
	private String expireStatus;

	/**
	 * 附件件数
	 */
	@TableField(exist = false)
	private Long fileCount;
}
