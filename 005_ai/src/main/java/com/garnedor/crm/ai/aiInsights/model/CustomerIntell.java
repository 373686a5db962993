/*
 * MyBatis-Plus entity for table CRM_CUSTOMER_INTELL holding an AI-generated intelligence record
 * for a customer: a string primary key, the numeric customer id it belongs to, text profile
 * attributes, and creator and editor names, on top of what HussarBaseEntity adds. Field names
 * differ from those in AgentCustomerBasicInfoVo and AgentCustomerIntellVo, so copying between them
 * must map each field explicitly.
 */
package com.garnedor.crm.ai.aiInsights.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 客户情报
 * </p>
 */
@TableName("CRM_CUSTOMER_INTELL")
@ApiModel(value = "客户情报 - AI")
public class CustomerIntell extends HussarBaseEntity {

    @TableId(value = "CUSTOMER_INTELL_ID")
    @ApiModelProperty(value = "主键")
    private String customerIntellId;

    /**
     * Links the row to a customer; nothing in this class stops two rows from sharing the same
     * customer id.
     */
    @TableField("CUSTOMER_ID")
    @ApiModelProperty(value = "客户id")
    private Long customerId;

    @TableField("LOCATION")
    @ApiModelProperty(value = "客户地域")
    private String location;

    /**
     * Holds what AgentCustomerBasicInfoVo calls industry, under a different field and column name.
     */
    @TableField("TRADE_AI")
    @ApiModelProperty(value = "客户行业（AI生成客户行业）")
    private String tradeAi;

    @TableField("STAFF_SIZE")
    @ApiModelProperty(value = "人员规模")
    private String staffSize;

    /**
     * Corresponds to company_introduction of AgentCustomerIntellVo, held at the top level here
     * rather than in a nested object.
     */
    @TableField("CUSTOMER_INTRO")
    @ApiModelProperty(value = "企业简介（长度不足时使用MEDIUMTEXT）")
    private String customerIntro;

    /**
     * Named differently from market_position in AgentCustomerBasicInfoVo; the column name
     * MARKET_STANDING is what the database sees.
     */
    @TableField("MARKET_STANDING")
    @ApiModelProperty(value = "市场地位")
    private String marketStanding;

    /**
     * Pairs with main_business in AgentCustomerBasicInfoVo despite the different name.
     */
    @TableField("CORE_BUSINESS")
    @ApiModelProperty(value = "主营业务")
    private String coreBusiness;

    @TableField("CORE_PRODUCTS")
    @ApiModelProperty(value = "核心产品")
    private String coreProducts;

    @TableField("MAIN_CUSTOMERS")
    @ApiModelProperty(value = "主要客户")
    private String mainCustomers;

    /**
     * Stored as one text value, matching the single-string main_competitors in
     * AgentCustomerBasicInfoVo.
     */
    @TableField("MAIN_COMPETITORS")
    @ApiModelProperty(value = "主要竞对")
    private String mainCompetitors;

    /**
     * Stores names as text alongside the record, so a later rename of a user does not change these
     * values.
     */
    @TableField("CREATOR_NAME")
    @ApiModelProperty(value = "创建人姓名")
    private String creatorName;

    @TableField("LAST_EDITOR_NAME")
    @ApiModelProperty(value = "修改人姓名")
    private String lastEditorName;


    public String getCustomerIntellId() {
        return customerIntellId;
    }

    public void setCustomerIntellId(String customerIntellId) {
        this.customerIntellId = customerIntellId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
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

    public void setMainCompetitors(String mainCompetitors) {
        this.mainCompetitors = mainCompetitors;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }
}
