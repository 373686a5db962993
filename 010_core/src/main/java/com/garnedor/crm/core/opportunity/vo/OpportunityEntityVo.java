/*
 * Extends the opportunity entity with values computed or looked up for display. These include
 * counts of contacts, files, members, tasks, competitor analyses, process instances, quotations,
 * requirements and products, plus label text for coded fields and the intended-product list. Some
 * properties have hand-written accessors and the rest use Lombok @Getter/@Setter; both produce
 * standard bean accessors. Primitive long counts default to 0, while the Long and Integer counts
 * default to null, so only the wrapped counts can tell "not filled" apart from zero.
 */
package com.garnedor.crm.core.opportunity.vo;

import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.product.model.Product;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * <p>
 * 商机表实体类
 * </p>
 *
 */
public class OpportunityEntityVo extends OpportunityEntity {
    /**
     * 商机联系人数量
     */
    private long contactCount;

    /**
     * 商机附件数
     */
    private long fileCount;

    /**
     * 团队成员数量
     */
    private long memberCount;


    /**
     * 客户阶段名称
     */
    private String customerStageName;

    /**
     * 签订产品
     */
    private String productAccount;

    /**
     * 任务数量
     */
    private long taskAmount;

    /**
     * 竞争对手分析数量
     */
    private long competitorAnalysisAmount;

    /**
     * 客户简称
     */
    private String customerReferredName;

    /**
     * 禁止重复提交
     */
    private String disableRepeat;

    /**
     * 阶段停滞天数
     */
    private String stageStopDays;

    /**
     * 流程实例数量
     */
    private long processCount;

    /**
     * 赢率等级
     */
    private Long specificationId;
    /**
     * The display name pairs with specificationId, but each is set on its own and nothing keeps
     * them consistent.
     */
    private String specificationName;

    /**
     * 商机报价数
     */
    private Integer quotationNumber;
    // 商机赢率
    private String opportunityWinRateLabel;

    // 输单原因
    private String loseReasonLabel;
    /**
     * 已签订金额
     */
    private String signedAmount;
    /**
     * 签订中金额
     */
    private String signingAmount;
    /**
     * 安全级别名称
     */
    private String securityLevelLabel;
    /**
     * 商机需求数
     */
    private Long requirementCount;
    /**
     * 阶段类型
     */
    @Getter @Setter
    private String stageType;
    /**
     * 采购方式名称
     */
    @Getter @Setter
    private String purchaseMethodLabel;
    /**
     * 是否确认预算名称
     */
    @Getter @Setter
    private String isConfirmBudgetLabel;
    /**
     * 是否确认决策人名称
     */
    @Getter @Setter
    private String isConfirmPersonLabel;
    /**
     * 是否确认商务名称
     */
    @Getter @Setter
    private String isConfirmBusinessLabel;
    /**
     * 是否确认时间名称
     */
    @Getter @Setter
    private String isConfirmTimeLabel;
    /**
     * 是否确认方案名称
     */
    @Getter @Setter
    private String isConfirmSchemeLabel;
    /**
     * 销售承诺名称
     */
    @Getter @Setter
    private String salesCommitmentLabel;
    /**
     * 商机产品数
     */
    @Getter @Setter
    private long productCount;
    /**
     * 是否关注
     */
    @Getter @Setter
    private boolean focus;
    /**
     * 意向产品
     */
    @Getter @Setter
    private List<Product> intentionalProductList;

    /**
     * Returns a Long that stays null until set, unlike the primitive counts, which read 0.
     */
    public Long getRequirementCount() {
        return requirementCount;
    }

    public void setRequirementCount(Long requirementCount) {
        this.requirementCount = requirementCount;
    }

    /**
     * The amount is held as text, so it comes back exactly as the setter received it, with no
     * rounding or numeric formatting.
     */
    public String getSignedAmount() {
        return signedAmount;
    }

    public void setSignedAmount(String signedAmount) {
        this.signedAmount = signedAmount;
    }

    public String getSigningAmount() {
        return signingAmount;
    }

    public void setSigningAmount(String signingAmount) {
        this.signingAmount = signingAmount;
    }

    /**
     * Reads 0 both when never set and when the opportunity truly has no contacts.
     */
    public long getContactCount() {
        return contactCount;
    }

    public void setContactCount(long contactCount) {
        this.contactCount = contactCount;
    }

    public long getFileCount() {
        return fileCount;
    }

    public void setFileCount(long fileCount) {
        this.fileCount = fileCount;
    }

    public long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(long memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * Overrides the parent accessor, so calls on this VO read only this subclass's field, not any
     * state the parent method would use.
     */
    @Override
    public String getCustomerStageName() {
        return customerStageName;
    }

    /**
     * Override this together with the getter; if only one were overridden, writes and reads would
     * use different storage.
     */
    @Override
    public void setCustomerStageName(String customerStageName) {
        this.customerStageName = customerStageName;
    }

    public String getProductAccount() {
        return productAccount;
    }

    public void setProductAccount(String productAccount) {
        this.productAccount = productAccount;
    }

    public long getTaskAmount() {
        return taskAmount;
    }

    public void setTaskAmount(long taskAmount) {
        this.taskAmount = taskAmount;
    }

    /**
     * Uses the same override pattern as the customer stage name: reads and writes go to this
     * class's own field.
     */
    @Override
    public String getCustomerReferredName() {
        return customerReferredName;
    }

    @Override
    public void setCustomerReferredName(String customerReferredName) {
        this.customerReferredName = customerReferredName;
    }

    public long getCompetitorAnalysisAmount() {
        return competitorAnalysisAmount;
    }

    public void setCompetitorAnalysisAmount(long competitorAnalysisAmount) {
        this.competitorAnalysisAmount = competitorAnalysisAmount;
    }

    /**
     * Held as free text; this class places no constraint on its content.
     */
    public String getDisableRepeat() {
        return disableRepeat;
    }

    public void setDisableRepeat(String disableRepeat) {
        this.disableRepeat = disableRepeat;
    }

    /**
     * The day count is a String, so numeric sorting or comparison needs parsing first.
     */
    public String getStageStopDays() {
        return stageStopDays;
    }

    public void setStageStopDays(String stageStopDays) {
        this.stageStopDays = stageStopDays;
    }

    public long getProcessCount() {
        return processCount;
    }

    public void setProcessCount(long processCount) {
        this.processCount = processCount;
    }

    /**
     * Returns a Long that may be null when no win-rate grade was assigned.
     */
    public Long getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(Long specificationId) {
        this.specificationId = specificationId;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    /**
     * Returns an Integer that is null until set, unlike the long-based counts.
     */
    public Integer getQuotationNumber() {
        return quotationNumber;
    }

    public void setQuotationNumber(Integer quotationNumber) {
        this.quotationNumber = quotationNumber;
    }

    public String getOpportunityWinRateLabel() {
        return opportunityWinRateLabel;
    }

    public void setOpportunityWinRateLabel(String opportunityWinRateLabel) {
        this.opportunityWinRateLabel = opportunityWinRateLabel;
    }

    public String getLoseReasonLabel() {
        return loseReasonLabel;
    }

    public void setLoseReasonLabel(String loseReasonLabel) {
        this.loseReasonLabel = loseReasonLabel;
    }

    /**
     * Uses the same override pattern, so the parent's accessors for this label are bypassed on
     * this VO.
     */
    @Override
    public String getSecurityLevelLabel() {
        return securityLevelLabel;
    }

    /**
     * Writes only this subclass's field, which pairs with the overridden getter above.
     */
    @Override
    public void setSecurityLevelLabel(String securityLevelLabel) {
        this.securityLevelLabel = securityLevelLabel;
    }
}
