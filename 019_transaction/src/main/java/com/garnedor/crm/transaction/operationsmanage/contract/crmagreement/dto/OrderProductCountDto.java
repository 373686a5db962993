/*
 * Request object for order product count lookups. It pairs order id and order number lists with
 * four string switches that pick which counts to fetch, plus paging and narrowing filters:
 * keyword, WBS code, customer, contract, shipment number and project. All fields are private and
 * set through plain accessors, with no validation or copying. The class overrides no toString, so
 * printing it shows only Object's default text.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("订单产品数量dto")
public class OrderProductCountDto {

    /**
     * Stored and returned as the caller's own list, so changes to that list after setting show
     * through here; orderNumbers works the same way.
     */
    @ApiModelProperty("订单ID集合")
    private List<Long> orderIds;

    @ApiModelProperty("订单编号集合")
    private List<String> orderNumbers;

    /**
     * This and the other count switches (shipment, marketNotice, invoice) are free-form Strings.
     * Nothing in this class restricts their values; the code that reads them decides what each
     * value means.
     */
    @ApiModelProperty("查询以内发通知数量")
    private String businessLetter;
    @ApiModelProperty("查询发运数量")
    private String shipment;

    /**
     * Boxed Integer, unlike the int paging fields of the contract DTOs, so an absent page number
     * stays null and must be checked before unboxing. size behaves the same way.
     */
    @ApiModelProperty("当前页")
    private Integer current;

    @ApiModelProperty("每页数量")
    private Integer size;

    @ApiModelProperty("查询已外发通知数量")
    private String marketNotice;

    @ApiModelProperty("查询已发运数量")
    private String invoice;

    @ApiModelProperty("关键字")
    private String keyword;

    @ApiModelProperty("wbs编码")
    private String wbsCode;

    /**
     * Boxed Long like agreementId and projectId, so each of these ids is null when not given, not
     * 0.
     */
    @ApiModelProperty("客户id")
    private Long customerId;

    @ApiModelProperty("合同id")
    private Long agreementId;

    @ApiModelProperty("发运编号")
    private String shipNo;

    @ApiModelProperty("项目ID")
    private Long projectId;

    public List<Long> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<Long> orderIds) {
        this.orderIds = orderIds;
    }

    public List<String> getOrderNumbers() {
        return orderNumbers;
    }

    public void setOrderNumbers(List<String> orderNumbers) {
        this.orderNumbers = orderNumbers;
    }

    public String getBusinessLetter() {
        return businessLetter;
    }

    public void setBusinessLetter(String businessLetter) {
        this.businessLetter = businessLetter;
    }

    public String getShipment() {
        return shipment;
    }

    public void setShipment(String shipment) {
        this.shipment = shipment;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public String getMarketNotice() {
        return marketNotice;
    }

    public void setMarketNotice(String marketNotice) {
        this.marketNotice = marketNotice;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getWbsCode() {
        return wbsCode;
    }

    public void setWbsCode(String wbsCode) {
        this.wbsCode = wbsCode;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public String getShipNo() {
        return shipNo;
    }

    public void setShipNo(String shipNo) {
        this.shipNo = shipNo;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
