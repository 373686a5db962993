/*
 * Serves as the shared return type for most of ICustomerProfileService's briefing queries, from
 * opportunity and follow-up lists through products, contacts, contribution, contracts, payments,
 * account age and invoices. Nothing in this class ties a field to a query, so fields unrelated to
 * the call that built an object may stay null. List rows are Map<String, Object>, so their keys
 * and value types are fixed by whoever builds them, not here. The ApiModel annotation makes
 * Swagger document it as one model.
 */
package com.garnedor.crm.analysis.customerprofile.vo;

import io.swagger.annotations.ApiModel;

import java.util.List;
import java.util.Map;

/**
 * <p>
 *  单客户画像-客户简报vo
 * </p>
 *
 */
@ApiModel(value = "单客户画像-客户简报vo")
public class CustomerBriefingVo {
    /**
     * 商机列表
     */
    private List<Map<String, Object>> opportunityList;

    /**
     * 文案
     */
    private String copywriting;

    /**
     * 文案二
     */
    private String copywriting2;

    /**
     * 跟进列表
     */
    private List<Map<String, Object>> trackRecordList;

    /**
     * 关联产品个数
     */
    private Integer productCount;

    /**
     * 维度 - 产品覆盖度
     */
    private Double productCoverDegree;

    /**
     *  维度 - 战略产品覆盖
     */
    private List<String> strategyProducts;

    /**
     * 联系人数量
     */
    private Integer contactCount;

    /**
     * 关键角色覆盖度
     */
    private Double keyRoleCoverDegree;

    /**
     * 贡献度列表
     */
    private List<Map<String, Object>> contributionLevelList;

    /**
     * 贡献权重总和
     */
    private Integer contributionLevelTotal;

    /**
     * 合同列表
     */
    private List<Map<String, Object>> contractList;

    /**
     * 全部合同个数
     */
    private Integer allContractCount;

    /**
     * 全部合同金额
     */
    private Double allContractAmount;

    /**
     *净合同金额
     */
    private Double netContractAmount;

    /**
     * 回款列表
     */
    private List<Map<String, Object>> paymentList;

    /**
     * 开票列表
     */
    private List<Map<String, Object>> invoiceList;

    /**
     *未回款金额
     */
    private Double noPaymentAmount;

    /**
     * 已回款金额
     */
    private Double paymentAmount;

    /**
     * 回款比例
     */
    private Double paymentPatio;

    /**
     * 回款笔数
     */
    private Integer paymentCount;

    /**
     * 风险值
     */
    private Double riskValue;

    /**
     * 该客户公示总贡献值
     */
    private Double totalValue;

    /**
     * 开票笔数
     */
    private Integer invoiceQuantity;

    /**
     * 开票金额
     */
    private Double invoiceAmount;

    /**
     * 开票比例
     */
    private Double invoiceRatio;

    /**
     * 本次查询商机总数
     */
    private Integer opportunityCount;

    /**
     * 本次查询商机总金额
     */
    private Double opportunityAmount;

    /**
     * 本次查询的跟进总数
     */
    private Integer recordCount;

    /**
     * List getters return the stored list itself, not a copy, so a caller that edits the returned
     * list changes this object's state.
     */
    public List<Map<String, Object>> getOpportunityList() {
        return opportunityList;
    }

    public void setOpportunityList(List<Map<String, Object>> opportunityList) {
        this.opportunityList = opportunityList;
    }

    /**
     * copywriting and copywriting2 are two independent text slots; nothing here requires both to
     * be set.
     */
    public String getCopywriting() {
        return copywriting;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public List<Map<String, Object>> getTrackRecordList() {
        return trackRecordList;
    }

    public void setTrackRecordList(List<Map<String, Object>> trackRecordList) {
        this.trackRecordList = trackRecordList;
    }

    /**
     * productCount is an Integer count while productCoverDegree is a Double; the setters enforce
     * no range such as 0 to 1 or 0 to 100.
     */
    public Integer getProductCount() {
        return productCount;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public Double getProductCoverDegree() {
        return productCoverDegree;
    }

    public void setProductCoverDegree(Double productCoverDegree) {
        this.productCoverDegree = productCoverDegree;
    }

    public Integer getContactCount() {
        return contactCount;
    }

    public void setContactCount(Integer contactCount) {
        this.contactCount = contactCount;
    }

    /**
     * Like the other degree and ratio fields, keyRoleCoverDegree accepts any Double, NaN and
     * infinity included.
     */
    public Double getKeyRoleCoverDegree() {
        return keyRoleCoverDegree;
    }

    public void setKeyRoleCoverDegree(Double keyRoleCoverDegree) {
        this.keyRoleCoverDegree = keyRoleCoverDegree;
    }

    /**
     * The per-row contributions live inside untyped maps and contributionLevelTotal is an Integer
     * set separately, so the total is never recomputed from the list here; the two agree only if
     * the builder keeps them in step.
     */
    public List<Map<String, Object>> getContributionLevelList() {
        return contributionLevelList;
    }

    public void setContributionLevelList(List<Map<String, Object>> contributionLevelList) {
        this.contributionLevelList = contributionLevelList;
    }

    public List<Map<String, Object>> getContractList() {
        return contractList;
    }

    public void setContractList(List<Map<String, Object>> contractList) {
        this.contractList = contractList;
    }

    /**
     * allContractAmount and netContractAmount are stored separately; this class does not derive
     * one from the other.
     */
    public Integer getAllContractCount() {
        return allContractCount;
    }

    public void setAllContractCount(Integer allContractCount) {
        this.allContractCount = allContractCount;
    }

    public Double getAllContractAmount() {
        return allContractAmount;
    }

    public void setAllContractAmount(Double allContractAmount) {
        this.allContractAmount = allContractAmount;
    }

    public Double getNetContractAmount() {
        return netContractAmount;
    }

    public void setNetContractAmount(Double netContractAmount) {
        this.netContractAmount = netContractAmount;
    }

    public List<Map<String, Object>> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<Map<String, Object>> paymentList) {
        this.paymentList = paymentList;
    }

    /**
     * noPaymentAmount, paymentAmount and paymentPatio are three independent Doubles; setting
     * paymentAmount to 300 changes neither paymentPatio nor noPaymentAmount.
     */
    public Double getNoPaymentAmount() {
        return noPaymentAmount;
    }

    public void setNoPaymentAmount(Double noPaymentAmount) {
        this.noPaymentAmount = noPaymentAmount;
    }

    public Double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(Double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public Double getPaymentPatio() {
        return paymentPatio;
    }

    public void setPaymentPatio(Double paymentPatio) {
        this.paymentPatio = paymentPatio;
    }

    /**
     * averageAccountAge is declared just below these accessors rather than with the other fields;
     * its position in the class body makes no difference in Java.
     */
    public Double getAverageAccountAge() {
        return averageAccountAge;
    }

    public void setAverageAccountAge(Double averageAccountAge) {
        this.averageAccountAge = averageAccountAge;
    }

    /**
     * 平均账龄
     */
    private Double averageAccountAge;


    /**
     * riskValue and totalValue are plain Double holders with no derivation in this class.
     */
    public Double getRiskValue() {
        return riskValue;
    }

    public void setRiskValue(Double riskValue) {
        this.riskValue = riskValue;
    }

    /**
     * strategyProducts holds plain Strings, unlike the other list fields, which hold maps.
     */
    public List<String> getStrategyProducts() {
        return strategyProducts;
    }

    public void setStrategyProducts(List<String> strategyProducts) {
        this.strategyProducts = strategyProducts;
    }

    public Double getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(Double totalValue) {
        this.totalValue = totalValue;
    }

    /**
     * invoiceQuantity, invoiceAmount and invoiceRatio are set independently of invoiceList, so a
     * list of 10 rows beside an invoiceQuantity of 25 is representable.
     */
    public List<Map<String, Object>> getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(List<Map<String, Object>> invoiceList) {
        this.invoiceList = invoiceList;
    }

    public Integer getInvoiceQuantity() {
        return invoiceQuantity;
    }

    public void setInvoiceQuantity(Integer invoiceQuantity) {
        this.invoiceQuantity = invoiceQuantity;
    }

    public Double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(Double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public Double getInvoiceRatio() {
        return invoiceRatio;
    }

    public void setInvoiceRatio(Double invoiceRatio) {
        this.invoiceRatio = invoiceRatio;
    }

    public Integer getPaymentCount() {
        return paymentCount;
    }

    public void setPaymentCount(Integer paymentCount) {
        this.paymentCount = paymentCount;
    }

    /**
     * opportunityCount and opportunityAmount are kept apart from opportunityList, so a count of 40
     * can sit beside a list of 10 rows; nothing here checks the two against each other.
     */
    public Integer getOpportunityCount() {
        return opportunityCount;
    }

    public void setOpportunityCount(Integer opportunityCount) {
        this.opportunityCount = opportunityCount;
    }

    public Double getOpportunityAmount() {
        return opportunityAmount;
    }

    public void setOpportunityAmount(Double opportunityAmount) {
        this.opportunityAmount = opportunityAmount;
    }

    /**
     * recordCount likewise stands apart from trackRecordList and is not computed from its size.
     */
    public Integer getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
    }

    public String getCopywriting2() {
        return copywriting2;
    }

    public void setCopywriting2(String copywriting2) {
        this.copywriting2 = copywriting2;
    }

    /**
     * Returns a boxed Integer, so unboxing a null contributionLevelTotal into an int throws
     * NullPointerException.
     */
    public Integer getContributionLevelTotal() {
        return contributionLevelTotal;
    }

    public void setContributionLevelTotal(Integer contributionLevelTotal) {
        this.contributionLevelTotal = contributionLevelTotal;
    }
}
