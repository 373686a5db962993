/*
 * Text-only holder for eight company profile attributes, used as the basic_information part of
 * AgentCustomerIntellVo; every field is a String with a getter, a setter and a Swagger
 * description, and nothing is validated or defaulted, so missing values stay null.
 */
package com.garnedor.crm.ai.agent.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 基本信息
 * </p>
 */
public class AgentCustomerBasicInfoVo {
    @ApiModelProperty(value = "所属行业")
    private String industry;

    /**
     * Kept as free text rather than a number, so a range or a band passes through unchanged.
     */
    @ApiModelProperty(value = "人员规模")
    private String staff_size;

    @ApiModelProperty(value = "所处地域")
    private String location;

    @ApiModelProperty(value = "市场地位")
    private String market_position;

    @ApiModelProperty(value = "主营业务")
    private String main_business;

    @ApiModelProperty(value = "核心产品")
    private String core_products;

    @ApiModelProperty(value = "主要客户")
    private String main_customers;

    /**
     * A single string, unlike the competitor list in AgentRequestDto, so several competitors must
     * share one text value.
     */
    @ApiModelProperty(value = "主要竞争对手")
    private String main_competitors;

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getStaff_size() {
        return staff_size;
    }

    /**
     * Like every setter here, stores the value as given, with no trimming or check for empty text.
     */
    public void setStaff_size(String staff_size) {
        this.staff_size = staff_size;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMarket_position() {
        return market_position;
    }

    public void setMarket_position(String market_position) {
        this.market_position = market_position;
    }

    public String getMain_business() {
        return main_business;
    }

    public void setMain_business(String main_business) {
        this.main_business = main_business;
    }

    public String getCore_products() {
        return core_products;
    }

    public void setCore_products(String core_products) {
        this.core_products = core_products;
    }

    public String getMain_customers() {
        return main_customers;
    }

    public void setMain_customers(String main_customers) {
        this.main_customers = main_customers;
    }

    public String getMain_competitors() {
        return main_competitors;
    }

    public void setMain_competitors(String main_competitors) {
        this.main_competitors = main_competitors;
    }
}
