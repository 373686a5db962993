/*
 * Carries one short-message request: the target phone number or numbers, a template type, a random
 * string, a ticket and the template variables, held as plain mutable fields with getters and
 * setters. The required flags on phoneNumber and type only feed the Swagger API description, and
 * nothing in this class checks them.
 */
package com.garnedor.crm.core.message.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 短信DTO
 */
@ApiModel
public class ShortMessageDTO {

    /**
     * 电话号码
     */
    @ApiModelProperty(value = "电话号码，如需多个以\",\"隔开", required = true)
    private String phoneNumber;

    /**
     * 类型
     */
    @ApiModelProperty(value = "模板类型,不可为空", required = true)
    private Integer type;

    /**
     * 随机字符串
     */
    private String randStr;

    /**
     * 验证码
     */
    private String ticket;

    /**
     * 模版中的变量
     */
    private String templateParam;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Integer getType() {
        return type;
    }

    public String getRandStr() {
        return randStr;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTemplateParam() {
        return templateParam;
    }

    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setType(final Integer type) {
        this.type = type;
    }

    public void setRandStr(final String randStr) {
        this.randStr = randStr;
    }

    public void setTicket(final String ticket) {
        this.ticket = ticket;
    }

    public void setTemplateParam(final String templateParam) {
        this.templateParam = templateParam;
    }

    @Override
    public String toString() {
        // Prints every field as given, ticket and templateParam included, so logging this object
        // writes those values out too; a null field shows as the text null.
        return "ShortMessageDTO(phoneNumber=" + this.getPhoneNumber() + ", type=" + this.getType() + ", randStr=" + this.getRandStr() + ", ticket=" + this.getTicket() + ", templateParam=" + this.getTemplateParam() + ")";

    }
}
