/*
 * Customer intelligence result in two parts: a nested AgentCustomerBasicInfoVo with structured
 * attributes and a free-text company introduction, both nullable.
 */
package com.garnedor.crm.ai.agent.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 客户情报
 * </p>
 */
public class AgentCustomerIntellVo {
    @ApiModelProperty(value = "基本信息")
    private AgentCustomerBasicInfoVo basic_information;

    @ApiModelProperty(value = "企业简介")
    private String company_introduction;

    public AgentCustomerBasicInfoVo getBasic_information() {
        return basic_information;
    }

    /**
     * Keeps the passed object itself, so changes made to it afterwards show through this getter.
     */
    public void setBasic_information(AgentCustomerBasicInfoVo basic_information) {
        this.basic_information = basic_information;
    }

    public String getCompany_introduction() {
        return company_introduction;
    }

    public void setCompany_introduction(String company_introduction) {
        this.company_introduction = company_introduction;
    }
}
