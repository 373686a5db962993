/*
 * Holds one customer's profile as a mutable bean: each private field is read and written only
 * through its own getter and setter, with no validation, defaults or derived values, so every
 * field stays null until a caller sets it. The Swagger @ApiModelProperty labels only describe the
 * fields for generated API documentation and do not change what is stored. Three values appear
 * twice, as a single String and as a List<String> (corporate impact, risk point, covered product).
 * The class never converts one form into the other, so whoever fills the object must set both
 * forms consistently.
 */
package com.garnedor.crm.analysis.customerprofile.vo;

import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 客户基础信息表
 * </p>
 *
 */
public class CustomerInfoVo {


    /**
     * Boxed Long, so an unset id stays null; unboxing it into a long throws NullPointerException.
     */
    @ApiModelProperty(value = "客户id")
    private Long customerId;

    /**
     * 企业名称
     */
    @ApiModelProperty(value = "企业名称")
    private String customerName;


    /**
     * 客户级别
     */
    @ApiModelProperty(value = "客户级别")
    private String customerLevel;

    /**
     * 上市状态
     */
    @ApiModelProperty(value = "上市状态")
    private String listingStatus;

    /**
     * 企业影响力
     */
    @ApiModelProperty(value = "企业影响力")
    private String corporateImpact;

    /**
     * 企业影响力集合
     */
    @ApiModelProperty(value = "企业影响力集合")
    private List<String> corporateImpactList;

    /**
     * 客情关系
     */
    @ApiModelProperty(value = "客情关系")
    private String customerRelation;

    /**
     * 风险等级
     */
    @ApiModelProperty(value = "风险等级")
    private String customerRisk;

    /**
     * 风险点
     */
    @ApiModelProperty(value = "风险点")
    private String customerRiskPoint;


    /**
     * 其他风险点
     */
    @ApiModelProperty(value = "其他风险点")
    private String otherCustomerRiskPoint;

    /**
     * 风险点集合
     */
    @ApiModelProperty(value = "风险点集合")
    private List<String> customerRiskPointList;

    /**
     * 成交状态
     */
    @ApiModelProperty(value = "成交状态")
    private String transactionStatus;

    /**
     * 负责人id
     */
    @ApiModelProperty(value = "负责人id")
    private Long chargePersonId;

    /**
     * 负责人名称
     */
    @ApiModelProperty(value = "负责人名称")
    private String chargePersonName;

    /**
     * 创建人id
     */
    @ApiModelProperty(value = "创建人id")
    private Long createPersonId;

    /**
     * 创建人名称
     */
    @ApiModelProperty(value = "创建人名称")
    private String createPersonName;


    /**
     * LocalDateTime carries no zone or offset, so the instant it denotes depends on the zone that
     * its producer and reader assume.
     */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    /**
     * 行业
     */
    @ApiModelProperty(value = "行业")
    private String trade;

    /**
     * 其他行业
     */
    @ApiModelProperty(value = "其他行业")
    private String otherTrade;

    /**
     * 地址
     */
    @ApiModelProperty(value = "地址")
    private String address;


    /**
     * 客户阶段
     */
    @ApiModelProperty(value = "客户阶段")
    private String customerStage;

    /**
     * 客户来源
     */
    @ApiModelProperty(value = "客户来源")
    private String customerFrom;

    /**
     * 覆盖产品
     */
    @ApiModelProperty(value = "覆盖产品")
    private String coveredProduct;

    /**
     * 覆盖产品集合
     */
    @ApiModelProperty(value = "覆盖产品集合")
    private List<String> coveredProductList;

    /**
     * 负责人转移历史记录
     */
    @ApiModelProperty(value = "负责人转移历史记录")
    private List<OperateRecordAPIVo> transferList;


    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public String getListingStatus() {
        return listingStatus;
    }

    public void setListingStatus(String listingStatus) {
        this.listingStatus = listingStatus;
    }

    public String getCorporateImpact() {
        return corporateImpact;
    }

    /**
     * Sets only the single String form and leaves corporateImpactList untouched, so after this
     * call the two can disagree until setCorporateImpactList is also called.
     */
    public void setCorporateImpact(String corporateImpact) {
        this.corporateImpact = corporateImpact;
    }

    public String getCustomerRelation() {
        return customerRelation;
    }

    public void setCustomerRelation(String customerRelation) {
        this.customerRelation = customerRelation;
    }

    public String getCustomerRisk() {
        return customerRisk;
    }

    public void setCustomerRisk(String customerRisk) {
        this.customerRisk = customerRisk;
    }

    public String getCustomerRiskPoint() {
        return customerRiskPoint;
    }

    /**
     * Changing the risk point here leaves customerRiskPointList and otherCustomerRiskPoint as they
     * were; the three are independent fields.
     */
    public void setCustomerRiskPoint(String customerRiskPoint) {
        this.customerRiskPoint = customerRiskPoint;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public Long getChargePersonId() {
        return chargePersonId;
    }

    /**
     * The id and chargePersonName are separate fields with no link between them, so changing the
     * charge person means calling both setters.
     */
    public void setChargePersonId(Long chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public String getTrade() {
        return trade;
    }

    /**
     * trade and otherTrade are stored independently; setting one never clears or fills the other.
     */
    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustomerStage() {
        return customerStage;
    }

    public void setCustomerStage(String customerStage) {
        this.customerStage = customerStage;
    }

    public String getCustomerFrom() {
        return customerFrom;
    }

    public void setCustomerFrom(String customerFrom) {
        this.customerFrom = customerFrom;
    }

    public String getCoveredProduct() {
        return coveredProduct;
    }

    /**
     * Like the other paired fields, this updates only the String form and leaves
     * coveredProductList unchanged.
     */
    public void setCoveredProduct(String coveredProduct) {
        this.coveredProduct = coveredProduct;
    }

    public List<String> getCoveredProductList() {
        return coveredProductList;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes the caller makes to
     * that list show through getCoveredProductList; null is kept as null.
     */
    public void setCoveredProductList(List<String> coveredProductList) {
        this.coveredProductList = coveredProductList;
    }

    public String getOtherCustomerRiskPoint() {
        return otherCustomerRiskPoint;
    }

    public void setOtherCustomerRiskPoint(String otherCustomerRiskPoint) {
        this.otherCustomerRiskPoint = otherCustomerRiskPoint;
    }

    /**
     * Hands out the internal list reference, so adding to or removing from the returned list
     * changes this object's data.
     */
    public List<String> getCustomerRiskPointList() {
        return customerRiskPointList;
    }

    public void setCustomerRiskPointList(List<String> customerRiskPointList) {
        this.customerRiskPointList = customerRiskPointList;
    }

    public String getOtherTrade() {
        return otherTrade;
    }

    public void setOtherTrade(String otherTrade) {
        this.otherTrade = otherTrade;
    }

    public List<OperateRecordAPIVo> getTransferList() {
        return transferList;
    }

    /**
     * Keeps the given list of OperateRecordAPIVo entries by reference and in the order the caller
     * supplies; no sorting or filtering happens here.
     */
    public void setTransferList(List<OperateRecordAPIVo> transferList) {
        this.transferList = transferList;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    /**
     * Accepts any LocalDateTime, including null and future values; nothing checks it against the
     * other fields.
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public List<String> getCorporateImpactList() {
        return corporateImpactList;
    }

    /**
     * Stores the list by reference, like the other list setters, so the object and the caller
     * share one list afterwards.
     */
    public void setCorporateImpactList(List<String> corporateImpactList) {
        this.corporateImpactList = corporateImpactList;
    }

    public Long getCreatePersonId() {
        return createPersonId;
    }

    /**
     * createPersonId and createPersonName are set separately, like the charge person pair, and
     * nothing ties one to the other.
     */
    public void setCreatePersonId(Long createPersonId) {
        this.createPersonId = createPersonId;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }
}
