package com.garnedor.crm.core.common.vo;

import lombok.Data;

/**
 * 企业基本信息（天眼查）
 */
@Data
public class CompanyBaseInfo {

    /**
     * 企业id
     */
    private Long id;

    /**
     * 企业名称
     */
    private String name;

    /**
     * 企业简称
     */
    private String alias;

    /**
     * 注册地址
     */
    private String regLocation;

    /**
     * 行业
     */
    private String industry;

    /**
     * 省份
     */
    private String province;

    /**
     * 省份id
     */
    private Long provinceId;

    /**
     * 城市
     */
    private String city;

    /**
     * 城市id
     */
    private Long cityId;

    /**
     * 区县
     */
    private String district;

    /**
     * 区县id
     */
    private Long districtId;

    /**
     * 统一社会信用代码
     */
    private String creditCode;

    /**
     * 法人
     */
    private String legalPersonName;

    /**
     * 经营状态
     */
    private String regStatus;

    /**
     * 注册资本
     */
    private String regCapital;

    /**
     * 联系电话
     */
    private String phoneNumber;

    /**
     * 网址
     */
    private String websiteList;

}
