/*
 * Carries one competitor record across the API boundary as a Lombok @Data bean, so getters,
 * setters, equals, hashCode and toString are generated from every field and the class has no logic
 * of its own. Besides the competitor's own profile it holds audit data: creator, last editor, and
 * owning department and unit, each as an id beside a name. It also holds extras such as
 * provinceCity, focus and regionLabel. Nothing ties an id to its name, so a caller that changes
 * one must set the other. foundDate and orderNumber are plain strings, so no format is checked
 * here.
 */
package com.garnedor.crm.core.api.competitor.vo;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 竞争对手信息
 */
@Data
public class CompetitorAPIVo {
    /**
     * 竞争对手id
     */
    private Long competitorId;

    /**
     * 竞争对手名称
     */
    private String competitorName;

    /**
     * 员工数
     */
    private String staffNumber;

    /**
     * 详细地址
     */
    private String address;

    /**
     * 公司简介
     */
    private String enterpriseOverview;

    /**
     * 产品覆盖率
     */
    private String productCoverage;

    /**
     * 主营业务
     */
    private String mainBusiness;

    /**
     * 网址
     */
    private String website;

    /**
     * 电话
     */
    private String telephone;

    /**
     * 成立日期
     */
    private String foundDate;

    /**
     * 优势分析
     */
    private String competitiveEdge;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建人id
     */
    private Long createPerson;

    /**
     * 创建人姓名
     */
    private String createPersonName;

    /**
     * 创建部门ID
     */
    private Long createDepartment;

    /**
     * 创建部门名称
     */
    private String createDepartmentName;

    /**
     * 创建日期
     */
    private LocalDateTime createTime;

    /**
     * 上次修改人id
     */
    private Long changePerson;

    /**
     * 上次修改人姓名
     */
    private String changePersonName;

    /**
     * 上次修改时间
     */
    private LocalDateTime changeTime;

    /**
     * 所属部门
     */
    private Long ownDepartment;

    /**
     * 所属部门名称
     */
    private String ownDepartmentName;

    /**
     * 所属单位
     */
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    private String ownUnitName;

    /**
     * 排序字段
     */
    private String orderNumber;

    /**
     * 状态
     */
    private String state;

    /**
     * Has no doc comment and no constraint on its values here; equals and hashCode include it, so
     * two otherwise equal records whose flags differ are not equal.
     */
    private String delFlag;

    /**
     * 最新跟进时间
     */
    private LocalDateTime trackTime;

    /**
     * 竞争对手简称
     */
    private String shortName;

    /**
     * 省
     */
    private String province;

    /**
     * 市
     */
    private String city;

    /**
     * 县
     */
    private String county;

    /**
     * 产品id
     */
    private String productId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 劣势分析
     */
    private String weaknessAnalysis;

    /**
     * 竞争策略
     */
    private String competitiveStrategy;

    /**
     * 负责人id
     */
    private Long chargePersonId;

    /**
     * 负责人姓名
     */
    private String chargePersonName;

    /**
     * 省市（列表查询）
     */
    private String provinceCity;

    /**
     * 是否关注
     */
    private Boolean focus;

    /**
     * 地址值
     */
    private String regionLabel;

    /**
     * 数据密级
     */
    private Integer securityLevel;
}
