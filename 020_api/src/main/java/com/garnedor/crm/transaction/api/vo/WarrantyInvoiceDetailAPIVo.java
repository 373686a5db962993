package com.garnedor.crm.transaction.api.vo;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * <p>保证金发票明细对象</p>
 *
 */
@Data
public class WarrantyInvoiceDetailAPIVo {

    /**
     * 主键
     */
    private Long qualityId;

    /**
     * 金额
     */
    private BigDecimal qualityAmount;

    /**
     * 金额占比
     */
    private BigDecimal qualityAmountRate;

    /**
     * 截至开票日期
     */
    private Integer qualityDate;

    /**
     * 约定退还日期
     */
    private Date qualityExpireDate;

    /**
     * 已退还日期
     */
    private Date qualityRefundDate;

    /**
     * 已开票金额
     */
    private BigDecimal invoicedAmount;

    /**
     * 已回款金额
     */
    private BigDecimal collectedAmount;

    /**
     * 未回款金额
     */
    private BigDecimal uncollectedAmount;

    /**
     * 质量保证金实际支付时间
     */
    private Date qualityActualDate;

    /**
     * 减免金额
     */
    private BigDecimal qualityReduceAmount;

    /**
     * 减免原因
     */
    private String qualityReduceReason;

    /**
     * 保证金到期应退金额
     */
    private BigDecimal expireBackAmount;

    /**
     * 保证金到期应退时间
     */
    private Date receivableDate;

    /**
     * 是否需要转应收账款
     */
    private String transferReceivable;

    /**
     * 发票ID
     */
    private Long invoiceId;

    /**
     * 回款订单
     */
    private Long orderId;

    /**
     * 合同款订单编号
     */
    private String orderNumber;

    /**
     * 合同ID
     */
    private Long agreementId;

    /**
     * 合同名称
     */
    private String agreementName;

}
