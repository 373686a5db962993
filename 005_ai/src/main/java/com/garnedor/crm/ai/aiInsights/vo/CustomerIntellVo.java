/*
 * Holds one customer's AI-generated intelligence profile as a view object documented for Swagger.
 * The profile covers identity, region, industry, staff size, introduction, market standing, core
 * business and products, main customers and main competitors, and every field is free text. The
 * class extends HussarBaseEntity and adds only plain getters and setters, so any validation or
 * formatting is left to the code that fills or reads it.
 */
package com.garnedor.crm.ai.aiInsights.vo;

import com.garnedor.hussar.platform.core.base.entity.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("客户情报 - AI")
public class CustomerIntellVo extends HussarBaseEntity {

    /**
     * 主键
     */
    @ApiModelProperty("主键")
    private String customerIntellId;

    /**
     * 客户id
     */
    @ApiModelProperty("客户id")
    private String customerId;

    /**
     * 客户名称
     */
    @ApiModelProperty("客户名称")
    private String customerName;

    /**
     * 客户地域
     */
    @ApiModelProperty("客户地域")
    private String location;

    /**
     * 客户行业（AI生成客户行业）
     */
    @ApiModelProperty("客户行业（AI生成客户行业）")
    private String tradeAi;

    /**
     * 人员规模
     */
    @ApiModelProperty("人员规模")
    private String staffSize;

    /**
     * 企业简介（长度不足时使用MEDIUMTEXT）
     */
    @ApiModelProperty("企业简介（长度不足时使用MEDIUMTEXT）")
    private String customerIntro;

    /**
     * 市场地位
     */
    @ApiModelProperty("市场地位")
    private String marketStanding;

    /**
     * 主营业务
     */
    @ApiModelProperty("主营业务")
    private String coreBusiness;

    /**
     * 核心产品
     */
    @ApiModelProperty("核心产品")
    private String coreProducts;

    /**
     * 主要客户
     */
    @ApiModelProperty("主要客户")
    private String mainCustomers;

    /**
     * 主要竞对
     */
    @ApiModelProperty("主要竞对")
    private String mainCompetitors;


    /**
     * Both ids are held as strings rather than numbers, so they pass through this object exactly
     * as given and are never parsed.
     */
    public String getCustomerIntellId() {
        return customerIntellId;
    }

    /**
     * Each setter stores its argument unchanged, null included, and none of them checks one field
     * against another.
     */
    public void setCustomerIntellId(String customerIntellId) {
        this.customerIntellId = customerIntellId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTradeAi() {
        return tradeAi;
    }

    public void setTradeAi(String tradeAi) {
        this.tradeAi = tradeAi;
    }

    public String getStaffSize() {
        return staffSize;
    }

    public void setStaffSize(String staffSize) {
        this.staffSize = staffSize;
    }

    /**
     * No length check is made here, so the storage behind customerIntro has to hold the full text
     * the caller sets.
     */
    public String getCustomerIntro() {
        return customerIntro;
    }

    public void setCustomerIntro(String customerIntro) {
        this.customerIntro = customerIntro;
    }

    public String getMarketStanding() {
        return marketStanding;
    }

    public void setMarketStanding(String marketStanding) {
        this.marketStanding = marketStanding;
    }

    public String getCoreBusiness() {
        return coreBusiness;
    }

    public void setCoreBusiness(String coreBusiness) {
        this.coreBusiness = coreBusiness;
    }

    public String getCoreProducts() {
        return coreProducts;
    }

    public void setCoreProducts(String coreProducts) {
        this.coreProducts = coreProducts;
    }

    public String getMainCustomers() {
        return mainCustomers;
    }

    public void setMainCustomers(String mainCustomers) {
        this.mainCustomers = mainCustomers;
    }

    public String getMainCompetitors() {
        return mainCompetitors;
    }

    /**
     * Competitors are one free-text string rather than a list, so any separator inside it is
     * whatever the producer of the text used.
     */
    public void setMainCompetitors(String mainCompetitors) {
        this.mainCompetitors = mainCompetitors;
    }
}
