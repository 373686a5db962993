/*
 * Holds one payment-term ledger row for a single invoice application, tying it to its customer,
 * contract and responsible people, and carrying the receivable, received, retention and
 * outstanding amounts with their dates. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString, so the class has no logic of its own, and every value is whatever callers
 * assign. Money is kept as BigDecimal and dates as LocalDate without time, while yes/no flags such
 * as payProvision and whetherQualityAmount are plain Strings.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.model;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * <p>
 * 账期台账
 * </p>
 */
@Data
public class BillPeriodLedger implements BaseEntity {
 /**
  * A fixed serialization version, so adding or removing fields does not change it; changing it
  * makes earlier serialized instances fail to deserialize.
  */
 private static final long serialVersionUID = 1L;
    /**
     * 发票申请id
     */
    private Long invoiceId;

    /**
     * 发票申请编号
     */
    private String applyNumber;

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
     * 创建人
     */
    private Long creator;

    /**
     * 申请人部门
     */
    private Long createDepartment;

    /**
     * 负责人
     */
    private String chargePersonName;

    /**
     * 应收金额
     */
    private BigDecimal receivableAmount;

    /**
     * 确定应收时间
     */
    private LocalDate confirmReceivableDate;

    /**
     * 开票日期
     */
    private LocalDate invoiceDate;

    /**
     * 应收日期
     */
    private LocalDate receivableDate;

    /**
     * 合同约定付款日期
     */
    private LocalDate agreementConventPaymentDate;

    /**
     * 是否存在付款约定
     */
    private String payProvision;

    /**
     * 已收金额
     */
    private BigDecimal refundAmount;

    /**
     * 近期收款日期
     */
    private LocalDate refundDate;

    /**
     * 是否存在质保金
     */
    private String whetherQualityAmount;

    /**
     * 账期
     */
    private String termOfPayment;

    /**
     * 回款状态
     */
    private String collectionStatus;

    /**
     * 质保金
     */
    private BigDecimal qualityAmount;

    /**
     * 已收质保金
     */
    private BigDecimal qualityRefundAmount;

    /**
     * 已核减质保金
     */
    private BigDecimal qualityReduceAmount;

    /**
     * 未收款
     */
    private BigDecimal accountsReceivable;

    /**
     * 模块类型
     */
    private String moduleType;

    /**
     * 款项账期
     */
    private Long daysDifference;

    /**
     * 合同负责人
     */
    private Long agreementChargePerson;

    /**
     * 发票负责人
     */
    private Long invoiceChargePerson;

}
