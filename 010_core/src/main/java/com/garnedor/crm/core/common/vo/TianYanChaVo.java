package com.garnedor.crm.core.common.vo;

import lombok.Data;

/**
 * 天眼查搜索结果
 */
@Data
public class TianYanChaVo {

    /**
     * 企业id
     */
    private Long id;

    /**
     * 企业名称
     */
    private String name;

    /**
     * 机构类型
     */
    private Integer type;

    /**
     * 经营状态
     */
    private String regStatus;

    /**
     * 成立日期
     */
    private String estiblishTime;

    /**
     * 注册资本
     */
    private String regCapital;

    /**
     * 企业类型
     */
    private String companyType;

    /**
     * 法人
     */
    private String legalPersonName;

    /**
     * 注册号
     */
    private String regNumber;

    /**
     * 统一社会信用代码
     */
    private String creditCode;

    /**
     * 组织机构代码
     */
    private String orgNumber;

    /**
     * 省份
     */
    private String base;

    /**
     * 匹配原因
     */
    private String matchType;

    /**
     * 企业是否已存在
     */
    private Boolean exists;

}
