package com.garnedor.crm.transaction.operationsmanage.ledger.model;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * <p>
 * 合同应收账款台账表
 * </p>
 */
@Data
public class AgreementReceivableLedger implements BaseEntity {
    /**
     * 序列化id
     */
    private static final long serialVersionUID = 1L;

    /**
     * 客户id
     */
    private Long customerId;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 合同id
     */
    private Long agreementId;

    /**
     * 合同编号
     */
    private String agreementNumber;

    /**
     * 合同名称
     */
    private String agreementName;

    /**
     * 签订日期
     */
    private LocalDate signDate;

    /**
     * 项目经理
     */
    private String chargePersonName;

    /**
     * 含税额
     */
    private Double totalAmountTax;

    /**
     * 已开发票
     */
    private Double invoicedAmount;

    /**
     * 累计应回款
     */
    private Double receivableAmount;

    /**
     * 应回款余额
     */
    private Double receivableBalance;

    /**
     * 质保金额
     */
    private BigDecimal qualityAmount;

    /**
     * 质保金率
     */
    private Double qualityAmountRate;

    /**
     * 质保期
     */
    private Integer qualityDate;

    /**
     * 到期时间
     */
    private LocalDateTime qualityExpireDate;

    /**
     * 合同资产余额
     */
    private Double contractAssetsBalance;

    /**
     * 累计已回款
     */
    private Double collectedAmount;

    /**
     * 到款状态
     */
    private String expireStatus;

    /**
     * 回款状态
     */
    private String collectionStatus;

    /**
     * 是否质保金
     */
    private String whetherQualityAmount;

    /**
     * 质保金实际到账日
     */
    private LocalDateTime qualityActualDate;

    /**
     * 质保金扣款额
     */
    private BigDecimal qualityReduceAmount;

    /**
     * 到款退款额
     */
    private BigDecimal expireBackAmount;

    /**
     * 最后回款日
     */
    private LocalDateTime receivableDate;

    /**
     * 转应收账款
     */
    private String transferReceivable;

    /**
     * 质保金退款时间
     */
    private LocalDateTime qualityRefundDate;

    /**
     * 质保金累计退款
     */
    private BigDecimal qualityRefundAmount;

    /**
     * 累计退款
     */
    private BigDecimal refundAmount;

    /**
     * 应收账款余额
     */
    private BigDecimal accountsReceivable;
}
