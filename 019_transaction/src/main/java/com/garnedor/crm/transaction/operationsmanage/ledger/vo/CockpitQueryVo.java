/*
 * Holds one row of ledger cockpit figures: contract and receivable amounts, refund and warranty
 * amounts with their dates, and the sales person, customer and bureau they belong to. It is a
 * plain mutable bean. Callers fill it through setters and read it back through getters, and no
 * field is derived from another here. equals and hashCode read every field through the getters and
 * use the same fields, so instances that compare equal also hash equally. Lombok's @ToString
 * supplies toString over the fields.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.vo;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.ToString;

/**
 * 驾驶舱vo
 */
@ToString
public class CockpitQueryVo {

    /**
     * 合同金额
     */
    private BigDecimal totalAmount;

    /**
     * Free text with no format enforced here; it counts in equals and hashCode like every other
     * field.
     */
    private String period;

    /**
     * 机会类型
     */
    private String type;

    /**
     * Kept apart from type, and the two are compared independently, so rows that agree on one and
     * differ on the other are not equal.
     */
    private String opportunityType;

    /**
     * Boxed, so it may be null; an Integer hashes to its own value, so num = 5 makes the first
     * hashCode step 1 * 59 + 5 = 64, while null gives 1 * 59 + 43 = 102.
     */
    private Integer num;
    /**
     * Held as a String, not a number, so comparison is textual: "03" and "3" are different months
     * to equals.
     */
    private String month;

    /**
     * Also textual, so "2024" and " 2024" differ in equals and hashCode.
     */
    private String year;

    /**
     * 合同额
     */
    private BigDecimal value;

    /**
     * 应收款
     */
    private BigDecimal accountsReceivable;

    /**
     * 确认应收金额日期
     */
    private LocalDate confirmReceivableDate;
    /**
     * 回款金额
     */
    private BigDecimal refundAmount;

    /**
     * 未转质保金额回款
     */
    private BigDecimal noQualityRefundAmount;

    /**
     * 转应收质保金回款金额
     */
    private BigDecimal transferReceivableRefundAmount;

    /**
     *  转质保金额
     */
    private BigDecimal convertedQualityAmount;

    /**
     * 回款日期
     */
    private LocalDate refundDate;

    /**
     * 发票信息Id
     */
    private Long invoiceId;

    /**
     * 质保金额
     */
    private BigDecimal qualityAmount;

    /**
     * 质保金到期日
     */
    private LocalDate qualityExpireDate;

    /**
     *  是否转应收
     */
    private String transferReceivable;

    /**
     * 质保金回款金额
     */
    private BigDecimal qualityRefundAmount;

    /**
     * 质保金扣减金额
     */
    private BigDecimal qualityReduceAmount;

    /**
     * 收款类型
     */
    private String termOfPayment;

    /**
     * 签约人
     */
    private Long salesPersonId;

    /**
     * Stored beside salesPersonId with nothing here keeping the two in step; equals checks each
     * one on its own.
     */
    private String salesPersonName;

    /**
     * 客户
     */
    private Long customerId;

    /**
     * Paired with customerId the same way: both are compared, and a row with a matching id but a
     * different name is unequal.
     */
    private String customerName;

    /**
     * 开票日期
     */
    private LocalDate invoiceDate;

    /**
     * 转质保金金额
     */
    private String whetherQualityAmount;

    /**
     * 应收时间
     */
    private LocalDate receivableDate;

    /**
     * 已到期金额合计
     */
    private BigDecimal totalExpiredAmount;

    /**
     * 未到期金额合计
     */
    private BigDecimal totalUnexpiredAmount;
    /**
     * 局别名称
     */
    private String bureauName;

    /**
     * Each getter returns the stored reference as is, null included; equals and hashCode go
     * through these getters rather than the fields, so a subclass that overrides a getter changes
     * how instances compare and hash.
     */
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public String getPeriod() {
        return period;
    }

    public String getType() {
        return type;
    }

    public String getOpportunityType() {
        return opportunityType;
    }

    public Integer getNum() {
        return num;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public BigDecimal getValue() {
        return value;
    }

    public BigDecimal getAccountsReceivable() {
        return accountsReceivable;
    }

    public LocalDate getConfirmReceivableDate() {
        return confirmReceivableDate;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public BigDecimal getNoQualityRefundAmount() {
        return noQualityRefundAmount;
    }

    public BigDecimal getTransferReceivableRefundAmount() {
        return transferReceivableRefundAmount;
    }

    public BigDecimal getConvertedQualityAmount() {
        return convertedQualityAmount;
    }

    public LocalDate getRefundDate() {
        return refundDate;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    public BigDecimal getQualityAmount() {
        return qualityAmount;
    }

    public LocalDate getQualityExpireDate() {
        return qualityExpireDate;
    }

    public String getTransferReceivable() {
        return transferReceivable;
    }

    public BigDecimal getQualityRefundAmount() {
        return qualityRefundAmount;
    }

    public BigDecimal getQualityReduceAmount() {
        return qualityReduceAmount;
    }

    public String getTermOfPayment() {
        return termOfPayment;
    }

    public Long getSalesPersonId() {
        return salesPersonId;
    }

    public String getSalesPersonName() {
        return salesPersonName;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public LocalDate getInvoiceDate() {
        return invoiceDate;
    }

    public String getWhetherQualityAmount() {
        return whetherQualityAmount;
    }

    public LocalDate getReceivableDate() {
        return receivableDate;
    }

    public BigDecimal getTotalExpiredAmount() {
        return totalExpiredAmount;
    }

    public BigDecimal getTotalUnexpiredAmount() {
        return totalUnexpiredAmount;
    }

    public String getBureauName() {
        return bureauName;
    }

    /**
     * Setters accept any value, null included, and validate nothing; since every field feeds
     * hashCode, changing one after the object is used as a HashMap key or HashSet element leaves
     * it filed under its old hash, where lookups no longer find it.
     */
    public void setTotalAmount(final BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setPeriod(final String period) {
        this.period = period;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setOpportunityType(final String opportunityType) {
        this.opportunityType = opportunityType;
    }

    public void setNum(final Integer num) {
        this.num = num;
    }

    public void setMonth(final String month) {
        this.month = month;
    }

    public void setYear(final String year) {
        this.year = year;
    }

    public void setValue(final BigDecimal value) {
        this.value = value;
    }

    public void setAccountsReceivable(final BigDecimal accountsReceivable) {
        this.accountsReceivable = accountsReceivable;
    }

    public void setConfirmReceivableDate(final LocalDate confirmReceivableDate) {
        this.confirmReceivableDate = confirmReceivableDate;
    }

    public void setRefundAmount(final BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setNoQualityRefundAmount(final BigDecimal noQualityRefundAmount) {
        this.noQualityRefundAmount = noQualityRefundAmount;
    }

    public void setTransferReceivableRefundAmount(final BigDecimal transferReceivableRefundAmount) {
        this.transferReceivableRefundAmount = transferReceivableRefundAmount;
    }

    public void setConvertedQualityAmount(final BigDecimal convertedQualityAmount) {
        this.convertedQualityAmount = convertedQualityAmount;
    }

    public void setRefundDate(final LocalDate refundDate) {
        this.refundDate = refundDate;
    }

    public void setInvoiceId(final Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setQualityAmount(final BigDecimal qualityAmount) {
        this.qualityAmount = qualityAmount;
    }

    public void setQualityExpireDate(final LocalDate qualityExpireDate) {
        this.qualityExpireDate = qualityExpireDate;
    }

    public void setTransferReceivable(final String transferReceivable) {
        this.transferReceivable = transferReceivable;
    }

    public void setQualityRefundAmount(final BigDecimal qualityRefundAmount) {
        this.qualityRefundAmount = qualityRefundAmount;
    }

    public void setQualityReduceAmount(final BigDecimal qualityReduceAmount) {
        this.qualityReduceAmount = qualityReduceAmount;
    }

    public void setTermOfPayment(final String termOfPayment) {
        this.termOfPayment = termOfPayment;
    }

    public void setSalesPersonId(final Long salesPersonId) {
        this.salesPersonId = salesPersonId;
    }

    public void setSalesPersonName(final String salesPersonName) {
        this.salesPersonName = salesPersonName;
    }

    public void setCustomerId(final Long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(final String customerName) {
        this.customerName = customerName;
    }

    public void setInvoiceDate(final LocalDate invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setWhetherQualityAmount(final String whetherQualityAmount) {
        this.whetherQualityAmount = whetherQualityAmount;
    }

    public void setReceivableDate(final LocalDate receivableDate) {
        this.receivableDate = receivableDate;
    }

    public void setTotalExpiredAmount(final BigDecimal totalExpiredAmount) {
        this.totalExpiredAmount = totalExpiredAmount;
    }

    public void setTotalUnexpiredAmount(final BigDecimal totalUnexpiredAmount) {
        this.totalUnexpiredAmount = totalUnexpiredAmount;
    }

    public void setBureauName(final String bureauName) {
        this.bureauName = bureauName;
    }

    /**
     * Returns true only when o is a CockpitQueryVo whose canEqual accepts this object and every
     * field of the two matches, with null matching only null; it returns false at the first field
     * that differs.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference is equal without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        if (!(o instanceof CockpitQueryVo)) return false;
        final CockpitQueryVo other = (CockpitQueryVo) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass narrows
        // canEqual: a subclass instance can refuse a plain CockpitQueryVo even though the
        // instanceof test above passed.
        if (!other.canEqual((Object) this)) return false;
        // The identifier-like fields num, invoiceId, salesPersonId and customerId are compared
        // first, so rows differing in those fail fast before the remaining fields are read.
        final Object this$num = this.getNum();
        final Object other$num = other.getNum();
        // Null-safe test: when this side is null the other must be null too; otherwise the value's
        // own equals decides.
        if (this$num == null ? other$num != null : !this$num.equals(other$num)) return false;
        final Object this$invoiceId = this.getInvoiceId();
        final Object other$invoiceId = other.getInvoiceId();
        if (this$invoiceId == null ? other$invoiceId != null : !this$invoiceId.equals(other$invoiceId)) return false;
        final Object this$salesPersonId = this.getSalesPersonId();
        final Object other$salesPersonId = other.getSalesPersonId();
        if (this$salesPersonId == null ? other$salesPersonId != null : !this$salesPersonId.equals(other$salesPersonId))
            return false;
        final Object this$customerId = this.getCustomerId();
        final Object other$customerId = other.getCustomerId();
        if (this$customerId == null ? other$customerId != null : !this$customerId.equals(other$customerId))
            return false;
        // BigDecimal.equals also compares scale, so an amount of 100.0 and one of 100.00 make two
        // otherwise identical rows unequal; compareTo would treat them as the same.
        final Object this$totalAmount = this.getTotalAmount();
        final Object other$totalAmount = other.getTotalAmount();
        if (this$totalAmount == null ? other$totalAmount != null : !this$totalAmount.equals(other$totalAmount))
            return false;
        // String fields compare exactly and case-sensitively, with no trimming.
        final Object this$period = this.getPeriod();
        final Object other$period = other.getPeriod();
        if (this$period == null ? other$period != null : !this$period.equals(other$period)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$opportunityType = this.getOpportunityType();
        final Object other$opportunityType = other.getOpportunityType();
        if (this$opportunityType == null ? other$opportunityType != null : !this$opportunityType.equals(other$opportunityType))
            return false;
        final Object this$month = this.getMonth();
        final Object other$month = other.getMonth();
        if (this$month == null ? other$month != null : !this$month.equals(other$month)) return false;
        final Object this$year = this.getYear();
        final Object other$year = other.getYear();
        if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
        final Object this$value = this.getValue();
        final Object other$value = other.getValue();
        if (this$value == null ? other$value != null : !this$value.equals(other$value)) return false;
        final Object this$accountsReceivable = this.getAccountsReceivable();
        final Object other$accountsReceivable = other.getAccountsReceivable();
        if (this$accountsReceivable == null ? other$accountsReceivable != null : !this$accountsReceivable.equals(other$accountsReceivable))
            return false;
        // LocalDate values compare by calendar date only.
        final Object this$confirmReceivableDate = this.getConfirmReceivableDate();
        final Object other$confirmReceivableDate = other.getConfirmReceivableDate();
        if (this$confirmReceivableDate == null ? other$confirmReceivableDate != null : !this$confirmReceivableDate.equals(other$confirmReceivableDate))
            return false;
        final Object this$refundAmount = this.getRefundAmount();
        final Object other$refundAmount = other.getRefundAmount();
        if (this$refundAmount == null ? other$refundAmount != null : !this$refundAmount.equals(other$refundAmount))
            return false;
        final Object this$noQualityRefundAmount = this.getNoQualityRefundAmount();
        final Object other$noQualityRefundAmount = other.getNoQualityRefundAmount();
        if (this$noQualityRefundAmount == null ? other$noQualityRefundAmount != null : !this$noQualityRefundAmount.equals(other$noQualityRefundAmount))
            return false;
        final Object this$transferReceivableRefundAmount = this.getTransferReceivableRefundAmount();
        final Object other$transferReceivableRefundAmount = other.getTransferReceivableRefundAmount();
        if (this$transferReceivableRefundAmount == null ? other$transferReceivableRefundAmount != null : !this$transferReceivableRefundAmount.equals(other$transferReceivableRefundAmount))
            return false;
        final Object this$convertedQualityAmount = this.getConvertedQualityAmount();
        final Object other$convertedQualityAmount = other.getConvertedQualityAmount();
        if (this$convertedQualityAmount == null ? other$convertedQualityAmount != null : !this$convertedQualityAmount.equals(other$convertedQualityAmount))
            return false;
        final Object this$refundDate = this.getRefundDate();
        final Object other$refundDate = other.getRefundDate();
        if (this$refundDate == null ? other$refundDate != null : !this$refundDate.equals(other$refundDate))
            return false;
        final Object this$qualityAmount = this.getQualityAmount();
        final Object other$qualityAmount = other.getQualityAmount();
        if (this$qualityAmount == null ? other$qualityAmount != null : !this$qualityAmount.equals(other$qualityAmount))
            return false;
        final Object this$qualityExpireDate = this.getQualityExpireDate();
        final Object other$qualityExpireDate = other.getQualityExpireDate();
        if (this$qualityExpireDate == null ? other$qualityExpireDate != null : !this$qualityExpireDate.equals(other$qualityExpireDate))
            return false;
        final Object this$transferReceivable = this.getTransferReceivable();
        final Object other$transferReceivable = other.getTransferReceivable();
        if (this$transferReceivable == null ? other$transferReceivable != null : !this$transferReceivable.equals(other$transferReceivable))
            return false;
        final Object this$qualityRefundAmount = this.getQualityRefundAmount();
        final Object other$qualityRefundAmount = other.getQualityRefundAmount();
        if (this$qualityRefundAmount == null ? other$qualityRefundAmount != null : !this$qualityRefundAmount.equals(other$qualityRefundAmount))
            return false;
        final Object this$qualityReduceAmount = this.getQualityReduceAmount();
        final Object other$qualityReduceAmount = other.getQualityReduceAmount();
        if (this$qualityReduceAmount == null ? other$qualityReduceAmount != null : !this$qualityReduceAmount.equals(other$qualityReduceAmount))
            return false;
        final Object this$termOfPayment = this.getTermOfPayment();
        final Object other$termOfPayment = other.getTermOfPayment();
        if (this$termOfPayment == null ? other$termOfPayment != null : !this$termOfPayment.equals(other$termOfPayment))
            return false;
        // Names are checked even when the matching ids already agreed.
        final Object this$salesPersonName = this.getSalesPersonName();
        final Object other$salesPersonName = other.getSalesPersonName();
        if (this$salesPersonName == null ? other$salesPersonName != null : !this$salesPersonName.equals(other$salesPersonName))
            return false;
        final Object this$customerName = this.getCustomerName();
        final Object other$customerName = other.getCustomerName();
        if (this$customerName == null ? other$customerName != null : !this$customerName.equals(other$customerName))
            return false;
        final Object this$invoiceDate = this.getInvoiceDate();
        final Object other$invoiceDate = other.getInvoiceDate();
        if (this$invoiceDate == null ? other$invoiceDate != null : !this$invoiceDate.equals(other$invoiceDate))
            return false;
        final Object this$whetherQualityAmount = this.getWhetherQualityAmount();
        final Object other$whetherQualityAmount = other.getWhetherQualityAmount();
        if (this$whetherQualityAmount == null ? other$whetherQualityAmount != null : !this$whetherQualityAmount.equals(other$whetherQualityAmount))
            return false;
        final Object this$receivableDate = this.getReceivableDate();
        final Object other$receivableDate = other.getReceivableDate();
        if (this$receivableDate == null ? other$receivableDate != null : !this$receivableDate.equals(other$receivableDate))
            return false;
        final Object this$totalExpiredAmount = this.getTotalExpiredAmount();
        final Object other$totalExpiredAmount = other.getTotalExpiredAmount();
        if (this$totalExpiredAmount == null ? other$totalExpiredAmount != null : !this$totalExpiredAmount.equals(other$totalExpiredAmount))
            return false;
        final Object this$totalUnexpiredAmount = this.getTotalUnexpiredAmount();
        final Object other$totalUnexpiredAmount = other.getTotalUnexpiredAmount();
        if (this$totalUnexpiredAmount == null ? other$totalUnexpiredAmount != null : !this$totalUnexpiredAmount.equals(other$totalUnexpiredAmount))
            return false;
        final Object this$bureauName = this.getBureauName();
        final Object other$bureauName = other.getBureauName();
        if (this$bureauName == null ? other$bureauName != null : !this$bureauName.equals(other$bureauName))
            return false;
        // Reached only when every field matched.
        return true;
    }

    /**
     * A subclass that adds state can override this to reject plain CockpitQueryVo instances;
     * equals calls it on the other object.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CockpitQueryVo;
    }

    /**
     * Folds every field into an int, starting at 1 and doing result = result * 59 + fieldHash for
     * each in turn, with 43 standing in for a null field; int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        // Multiplying by 59 before each addition makes the result depend on field order, so
        // swapping two values between fields usually changes the hash.
        final int PRIME = 59;
        // Worked start: with num null and invoiceId null the first two steps give 1 * 59 + 43 =
        // 102, then 102 * 59 + 43 = 6061.
        int result = 1;
        final Object $num = this.getNum();
        result = result * PRIME + ($num == null ? 43 : $num.hashCode());
        final Object $invoiceId = this.getInvoiceId();
        result = result * PRIME + ($invoiceId == null ? 43 : $invoiceId.hashCode());
        final Object $salesPersonId = this.getSalesPersonId();
        result = result * PRIME + ($salesPersonId == null ? 43 : $salesPersonId.hashCode());
        final Object $customerId = this.getCustomerId();
        result = result * PRIME + ($customerId == null ? 43 : $customerId.hashCode());
        final Object $totalAmount = this.getTotalAmount();
        // BigDecimal.hashCode depends on scale too, which matches the equals rule above: 100.0 and
        // 100.00 hash differently just as they compare unequal.
        result = result * PRIME + ($totalAmount == null ? 43 : $totalAmount.hashCode());
        final Object $period = this.getPeriod();
        result = result * PRIME + ($period == null ? 43 : $period.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $opportunityType = this.getOpportunityType();
        result = result * PRIME + ($opportunityType == null ? 43 : $opportunityType.hashCode());
        final Object $month = this.getMonth();
        result = result * PRIME + ($month == null ? 43 : $month.hashCode());
        final Object $year = this.getYear();
        result = result * PRIME + ($year == null ? 43 : $year.hashCode());
        final Object $value = this.getValue();
        result = result * PRIME + ($value == null ? 43 : $value.hashCode());
        final Object $accountsReceivable = this.getAccountsReceivable();
        result = result * PRIME + ($accountsReceivable == null ? 43 : $accountsReceivable.hashCode());
        final Object $confirmReceivableDate = this.getConfirmReceivableDate();
        result = result * PRIME + ($confirmReceivableDate == null ? 43 : $confirmReceivableDate.hashCode());
        final Object $refundAmount = this.getRefundAmount();
        result = result * PRIME + ($refundAmount == null ? 43 : $refundAmount.hashCode());
        final Object $noQualityRefundAmount = this.getNoQualityRefundAmount();
        result = result * PRIME + ($noQualityRefundAmount == null ? 43 : $noQualityRefundAmount.hashCode());
        final Object $transferReceivableRefundAmount = this.getTransferReceivableRefundAmount();
        result = result * PRIME + ($transferReceivableRefundAmount == null ? 43 : $transferReceivableRefundAmount.hashCode());
        final Object $convertedQualityAmount = this.getConvertedQualityAmount();
        result = result * PRIME + ($convertedQualityAmount == null ? 43 : $convertedQualityAmount.hashCode());
        final Object $refundDate = this.getRefundDate();
        result = result * PRIME + ($refundDate == null ? 43 : $refundDate.hashCode());
        final Object $qualityAmount = this.getQualityAmount();
        result = result * PRIME + ($qualityAmount == null ? 43 : $qualityAmount.hashCode());
        final Object $qualityExpireDate = this.getQualityExpireDate();
        result = result * PRIME + ($qualityExpireDate == null ? 43 : $qualityExpireDate.hashCode());
        final Object $transferReceivable = this.getTransferReceivable();
        result = result * PRIME + ($transferReceivable == null ? 43 : $transferReceivable.hashCode());
        final Object $qualityRefundAmount = this.getQualityRefundAmount();
        result = result * PRIME + ($qualityRefundAmount == null ? 43 : $qualityRefundAmount.hashCode());
        final Object $qualityReduceAmount = this.getQualityReduceAmount();
        result = result * PRIME + ($qualityReduceAmount == null ? 43 : $qualityReduceAmount.hashCode());
        final Object $termOfPayment = this.getTermOfPayment();
        result = result * PRIME + ($termOfPayment == null ? 43 : $termOfPayment.hashCode());
        final Object $salesPersonName = this.getSalesPersonName();
        result = result * PRIME + ($salesPersonName == null ? 43 : $salesPersonName.hashCode());
        final Object $customerName = this.getCustomerName();
        result = result * PRIME + ($customerName == null ? 43 : $customerName.hashCode());
        final Object $invoiceDate = this.getInvoiceDate();
        result = result * PRIME + ($invoiceDate == null ? 43 : $invoiceDate.hashCode());
        final Object $whetherQualityAmount = this.getWhetherQualityAmount();
        result = result * PRIME + ($whetherQualityAmount == null ? 43 : $whetherQualityAmount.hashCode());
        final Object $receivableDate = this.getReceivableDate();
        result = result * PRIME + ($receivableDate == null ? 43 : $receivableDate.hashCode());
        final Object $totalExpiredAmount = this.getTotalExpiredAmount();
        result = result * PRIME + ($totalExpiredAmount == null ? 43 : $totalExpiredAmount.hashCode());
        final Object $totalUnexpiredAmount = this.getTotalUnexpiredAmount();
        result = result * PRIME + ($totalUnexpiredAmount == null ? 43 : $totalUnexpiredAmount.hashCode());
        final Object $bureauName = this.getBureauName();
        result = result * PRIME + ($bureauName == null ? 43 : $bureauName.hashCode());
        // The result follows the current field values, so it changes whenever any setter is called
        // with a different value.
        return result;
    }


}
