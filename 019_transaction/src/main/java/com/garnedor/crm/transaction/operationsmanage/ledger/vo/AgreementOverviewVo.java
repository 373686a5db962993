/*
 * Carries one agreement's overview as a plain serializable bean. It groups contract identity and
 * parties, tax-inclusive and tax-exclusive amounts, invoicing and collection figures,
 * quality-deposit terms, clauses, workflow state, translated labels and nested lists. Lombok @Data
 * generates getters, setters, equals, hashCode and toString over the fields. The class holds no
 * logic, so every derived value, such as the ratios, must be set by the code that builds it.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.vo;

import com.garnedor.crm.transaction.api.vo.AgreementProductAPIVo;
import com.garnedor.crm.transaction.operationsmanage.ledger.model.BillPeriodLedger;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

/**
 * @Description 合同总览vo
 */
@Data
public class AgreementOverviewVo implements Serializable {

    /**
     * A fixed id keeps serialized instances readable by this class; changing it breaks reading
     * data written with the old id.
     */
    private static final long serialVersionUID = 1L;

    /*合同信息*/
    private Long agreementId;
    private String agreementNumber;
    private String agreementName;
    private Long customerId;
    private String customerName;
    private String customerReferredName;
    private Long opportunityId;
    private String opportunityName;
    private Long quoteId;
    private String quoteName;
    private String agreementCategory;
    private String agreementType;
    private String forecastAgreement;
    /**
     * This amount is a Double while the agreement totals are BigDecimal, so code comparing or
     * summing them must convert first.
     */
    private Double forecastAmount;
    private String forecastState;
    private BigDecimal totalAmountTax;
    private BigDecimal totalAmountNotTax;
    private LocalDateTime signDate;
    private LocalDateTime startDate;
    private LocalDateTime endDate;
    private String remark;
    private String chargePersonName;
    private Long ownDepartment;
    private Long ownUnit;
    private String ownUnitName;

    private Double qualityAmount;
    private Double qualityAmountRate;
    private Integer qualityDate;
    private LocalDateTime qualityExpireDate;
    private String agreeDeliveryDate;
    private String settlementTerm;
    private String otherTerm;
    private Double orderAmountTax;
    private Double orderAmountNotTax;
    private BigDecimal invoicedAmount;
    private BigDecimal unbilledAmount;
    private BigDecimal collectedAmount;
    private BigDecimal uncollectedAmount;
    private Long creator;
    private String creatorName;
    private LocalDateTime createTime;
    private String createDepartmentName;
    private Long lastEditor;
    private String lastEditorName;
    private LocalDateTime lastTime;
    private String delFlag;
    private Long chargePerson;
    private Long createDepartment;

    private String ownDepartmentName;

    private String qualityTechClause;
    private String deliveryAcceptanceClause;
    private String superDemandClause;
    private String payConAssetsClause;
    private String breachClause;
    private String otherClause;
    private String whetherQualityAmount;

    private Long initiator;
    private String flowStatus;
    private String processState;
    private String processKey;
    private String processNode;
    private Integer processInstId;
    private LocalDateTime processStartTime;
    private LocalDateTime processEndTime;
    private Double taxes;
    private String changeStatus;
    private LocalDateTime qualityActualDate;
    private Double qualityReduceAmount;
    private Double expireBackAmount;
    private LocalDateTime receivableDate;
    private String transferReceivable;
    private LocalDateTime qualityRefundDate;
    private String qualityReduceReason;
    private Double qualityRefundAmount;
    private String payProvision;
    /**
     * Not initialized, so this list stays null until a caller sets it; readers must check for null
     * before iterating.
     */
    private List<AgreementProductAPIVo> crmAgreementProductAPIVoList;
    /**
     * Each translate field sits beside a raw field of similar name; nothing here keeps a pair in
     * step, so code setting one must set the other.
     */
    private String  translateForecastAgreement;
    private String  transWhetherQualityAmount;
    private String  translateAgreementCategory;
    private String  translateAgreementType;
    private String  translateForecastState;
    private String  translatePayProvision;
    /**
     * A boxed Boolean, so an unset value is null rather than false.
     */
    private Boolean focus;
    /**
     * 待办id
     */
    private String taskId;
    /**
     * Held as a String, unlike the BigDecimal invoice amounts, so arithmetic needs parsing first.
     */
    private String  saleInvoiceAmount;

    private BigDecimal collectionRate;

    private BigDecimal invoiceRate;
    //可开票金额
    private BigDecimal invoiceBalance;
    //可收款金额
    private BigDecimal contractReceivable;
    //质保期是否到期
    private Boolean qualityExpire;

    private Integer qualityExpireDays;


    /**
     * Public, so callers can write it directly as well as through the generated accessors.
     */
    public List<SaleProductVo> saleProductVo;

    /**
     * 合同金额（含税）
     */
    private BigDecimal contractAmountTax;


    private  Integer orderCount;

    public List<InvoiceCollectDateVo> invoiceCollectDateVo;


    /**
     * A raw List with no element type, so readers must cast each element.
     */
    private List contractRiskTips;
    //已开票金额/合同金额(含税)
    public BigDecimal invoiceReceivableRatio;

    //已收款金额/合同金额(含税)
    public BigDecimal contractReceivableRatio;

    List<BillPeriodLedger>  billPeriodLedgerList;

    CockpitQueryVo warrantyExpireData;

}
