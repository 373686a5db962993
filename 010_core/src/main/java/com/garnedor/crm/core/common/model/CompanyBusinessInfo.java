/*
 * Maps rows of CRM_COMPANY_BUSINESS_INFO through MyBatis-Plus, one per company. Each row holds the
 * company's name, its external company id and the full business-registration response stored as
 * one raw text value. When an insert leaves the ID key null, MyBatis-Plus generates it
 * (ASSIGN_ID).
 */
package com.garnedor.crm.core.common.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 工商信息表：按企业名称缓存的天眼查企业基本信息（完整响应报文）
 */
@Data
@TableName("CRM_COMPANY_BUSINESS_INFO")
public class CompanyBusinessInfo implements Serializable {

    /**
     * Fixed serialization version, so serialized instances stay readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * 天眼查企业id
     */
    @TableField("COMPANY_ID")
    private Long companyId;

    /**
     * 企业名称
     */
    @TableField("COMPANY_NAME")
    private String companyName;

    /**
     * 工商信息（天眼查接口返回报文）
     */
    @TableField("BUSINESS_INFO")
    private String businessInfo;
}
