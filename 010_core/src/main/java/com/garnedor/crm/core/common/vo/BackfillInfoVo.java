package com.garnedor.crm.core.common.vo;

import lombok.Data;

/**
 * 天眼查回填企业信息
 */
@Data
public class BackfillInfoVo {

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
     * 其他行业
     */
    private String otherIndustry;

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
     * 上市状态
     */
    private String listingStatus;

    /**
     * 人员规模
     */
    private String staffNumber;

    /**
     * 统一社会信用代码
     */
    private String creditCode;

    /**
     * 法人
     */
    private String legalPersonName;

    /**
     * 注册资本
     */
    private String regCapital;

}
