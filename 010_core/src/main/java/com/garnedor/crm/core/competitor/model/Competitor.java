/*
 * Carries one competitor record between the CRM_COMPETITOR table, JSON responses and the Swagger
 * model, with each persisted field bound to its column by a @TableField or @TableId name.
 * MyBatis-Plus reads and writes the columns; the two fields marked exist = false, provinceCity and
 * focus, are left out of its SQL, so they hold only values set in memory. Each ID field on a
 * person, department or unit sits beside a matching name field, and the two are stored as separate
 * columns. Only competitorName, staffNumber, website, telephone, foundDate, createPersonName and
 * createTime carry a non-empty @ExcelHeader label.
 */
package com.garnedor.crm.core.competitor.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.garnedor.crm.core.utills.ExcelHeader;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
@ApiModel("竞争对手基本信息")
@TableName("CRM_COMPETITOR")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Competitor {
    /**
     * 竞争对手id
     */
    @ApiModelProperty("竞争对手id")
    @TableId(value = "COMPETITOR_ID",type = IdType.ASSIGN_ID)
    @ExcelHeader("")
    private Long competitorId;
    /**
     * 竞争对手名称
     */
    @ApiModelProperty("竞争对手名称")
    @TableField("COMPETITOR_NAME")
    @ExcelHeader("竞争对手名称")
    private String competitorName;
    /**
     * 员工数
     */
    @ApiModelProperty("企业规模")
    @TableField("STAFF_NUMBER")
    @ExcelHeader("企业规模")
    private String staffNumber;
    /**
     * 详细地址
     */
    @ApiModelProperty("详细地址")
    @TableField("ADDRESS")
    @ExcelHeader("")
    private String address;
    /**
     * 公司简介
     */
    @ApiModelProperty("公司简介")
    @TableField("ENTERPRISE_OVERVIEW")
    @ExcelHeader("")
    private String enterpriseOverview;
    /**
     * 产品覆盖率
     */
    @ApiModelProperty("产品覆盖率")
    @TableField("PRODUCT_COVERAGE")
    @ExcelHeader("")
    private String productCoverage;
    /**
     * 主营业务
     */
    @ApiModelProperty("主营业务")
    @TableField("MAIN_BUSINESS")
    @ExcelHeader("")
    private String mainBusiness;
    /**
     * 网址
     */
    @ApiModelProperty("网址")
    @TableField("WEBSITE")
    @ExcelHeader("网址")
    private String website;
    /**
     * 电话
     */
    @ApiModelProperty("电话")
    @TableField("TELEPHONE")
    @ExcelHeader("电话")
    private String telephone;
    /**
     * 成立日期
     */
    @ApiModelProperty("成立日期")
    @TableField("FOUND_DATE")
    @ExcelHeader("成立日期")
    private String foundDate;
    /**
     * 优势分析
     */
    @ApiModelProperty("优势分析")
    @TableField("COMPETITIVE_EDGE")
    @ExcelHeader("")
    private String competitiveEdge;
    /**
     * 备注
     */
    @ApiModelProperty("备注")
    @TableField("REMARK")
    @ExcelHeader("")
    private String remark;
    /**
     * 创建人id
     */
    @ApiModelProperty("创建人id")
    @TableField("CREATE_PERSON")
    @ExcelHeader("")
    private Long createPerson;
    /**
     * 创建人姓名
     */
    @ApiModelProperty("创建人姓名")
    @TableField("CREATE_PERSON_NAME")
    @ExcelHeader("创建人")
    private String createPersonName;
    /**
     * 创建部门ID
     */
    @ApiModelProperty("创建部门ID")
    @TableField("CREATE_DEPARTMENT")
    private Long createDepartment;
    /**
     * 创建部门名称
     */
    @ApiModelProperty("创建部门名称")
    @TableField("CREATE_DEPARTMENT_NAME")
    private String createDepartmentName;
    /**
     * 创建日期
     */
    @ApiModelProperty("创建日期")
    @TableField("CREATE_TIME")
    @ExcelHeader("创建日期")
    private LocalDateTime createTime;
    /**
     * 上次修改人id
     */
    @ApiModelProperty("上次修改人id")
    @TableField("CHANGE_PERSON")
    @ExcelHeader("")
    private Long changePerson;
    /**
     * 上次修改人姓名
     */
    @ApiModelProperty("上次修改人姓名")
    @TableField("CHANGE_PERSON_NAME")
    @ExcelHeader("")
    private String changePersonName;
    /**
     * 上次修改时间
     */
    @ApiModelProperty("上次修改时间")
    @TableField("CHANGE_TIME")
    @ExcelHeader("")
    private LocalDateTime changeTime;
    /**
     * 所属部门
     */
    @ApiModelProperty("所属部门")
    @TableField("OWN_DEPARTMENT")
    @ExcelHeader("")
    private Long ownDepartment;
    /**
     * 所属部门名称
     */
    @ApiModelProperty("所属部门名称")
    @TableField("OWN_DEPARTMENT_NAME")
    @ExcelHeader("")
    private String ownDepartmentName;
    /**
     * 所属单位
     */
    @ApiModelProperty("所属单位")
    @TableField("OWN_UNIT")
    @ExcelHeader("")
    private Long ownUnit;
    /**
     * 所属单位名称
     */
    @ApiModelProperty("所属单位名称")
    @TableField("OWN_UNIT_NAME")
    @ExcelHeader("")
    private String ownUnitName;
    /**
     * 排序字段
     */
    @ApiModelProperty("排序字段")
    @TableField("ORDER_NUMBER")
    @ExcelHeader("")
    private String orderNumber;
    /**
     * 状态
     */
    @ApiModelProperty("状态")
    @TableField("STATE")
    @ExcelHeader("")
    private String state;
    /**
     * 是否已删除(0 正常 1 已删除)
     */
    @ApiModelProperty("是否已删除(0 正常 1 已删除)")
    @TableField("DEL_FLAG")
    @ExcelHeader("")
    private String delFlag;

    /**
     * 最新跟进时间
     */
    @ApiModelProperty("最新跟进时间")
    @TableField("TRACK_TIME")
    private LocalDateTime trackTime;

    /**
     * 竞争对手简称
     */
    @ApiModelProperty("竞争对手简称")
    @TableField("SHORT_NAME")
    private String shortName;
    /**
     * 省
     */
    @ApiModelProperty("省")
    @TableField("PROVINCE")
    private String province;
    /**
     * 市
     */
    @ApiModelProperty("市")
    @TableField("CITY")
    private String city;
    /**
     * 县
     */
    @ApiModelProperty("县")
    @TableField("COUNTY")
    private String county;

    /**
     * 产品id
     */
    @ApiModelProperty("产品id")
    @TableField("PRODUCT_ID")
    private String productId;
    /**
     * 产品名称
     */
    @ApiModelProperty("产品名称")
    @TableField("PRODUCT_NAME")
    private String productName;

    /**
     * 劣势分析
     */
    @ApiModelProperty("劣势分析")
    @TableField("WEAKNESS_ANALYSIS")
    private String weaknessAnalysis;

    /**
     * 竞争策略
     */
    @ApiModelProperty("竞争策略")
    @TableField("COMPETITIVE_STRATEGY")
    private String competitiveStrategy;

    /**
     * 负责人id
     */
    @ApiModelProperty("负责人id")
    @TableField("CHARGE_PERSON_ID")
    private Long chargePersonId;

    /**
     * 负责人姓名
     */
    @ApiModelProperty("负责人姓名")
    @TableField("CHARGE_PERSON_NAME")
    private String chargePersonName;

    /**
     * 省市（列表查询）
     */
    @ApiModelProperty("省市（列表查询）")
    @TableField(exist = false)
    private String provinceCity;

    /**
     * 是否关注
     */
    @ApiModelProperty("是否关注")
    @TableField(exist = false)
    private Boolean focus;

    /**
     * 地址值
     */
    @ApiModelProperty("地址值")
    @TableField("REGION_LABEL")
    private String regionLabel;

    /**
     * 数据密级
     */
    @ApiModelProperty("数据密级")
    @TableField("SECURITY_LEVEL")
    private Integer securityLevel;
}
