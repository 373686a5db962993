/*
 * 挂图作战对外信息（挂图作战的字段与其规则）
 */
package com.garnedor.crm.marketing.api.wallchart.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode and toString, and these also reach into the nested
 * rule and the customer list.
 */
@Data
public class WallchartAPIVo {

    @ApiModelProperty(value = "挂图id")
    private Long wallchartId;

    @ApiModelProperty(value = "挂图名称")
    private String wallchartName;

    @ApiModelProperty(value = "挂图简称")
    private String wallchartShortName;

    /**
     * A single String here, whereas WallchartDto exposes province codes as a List<Long>, so the
     * two need converting whenever one is copied into the other.
     */
    @ApiModelProperty(value = "面向省区")
    private String provinceCodes;

    @ApiModelProperty(value = "面向行业")
    private String industryCodes;

    @ApiModelProperty(value = "其他行业")
    private String otherTrade;

    /**
     * Ids and names are kept as plain Strings rather than lists; any link between their entries
     * depends on the code that fills them.
     */
    @ApiModelProperty(value = "面向产品ID")
    private String productIds;

    @ApiModelProperty(value = "面向产品名称")
    private String productNames;

    @ApiModelProperty(value = "挂图开始日期")
    private LocalDate wallchartStartDate;

    @ApiModelProperty(value = "挂图结束日期")
    private LocalDate wallchartEndDate;

    @ApiModelProperty(value = "挂图类型")
    private String wallchartType;

    @ApiModelProperty(value = "挂图状态")
    private String wallchartStatus;

    @ApiModelProperty(value = "负责人ID")
    private Long chargePersonId;

    @ApiModelProperty(value = "负责人姓名")
    private String chargePersonName;

    @ApiModelProperty(value = "所属部门ID")
    private Long ownDepartment;

    @ApiModelProperty(value = "所属部门名称")
    private String ownDepartmentName;

    @ApiModelProperty(value = "挂图目标")
    private String wallchartTarget;

    @ApiModelProperty(value = "标签ID")
    private String labelId;

    /**
     * The rates are BigDecimal; compare them with compareTo, because equals also compares scale,
     * so 0.5 and 0.50 are not equal.
     */
    @ApiModelProperty(value = "计划建联覆盖率")
    private BigDecimal planConnectRate;

    @ApiModelProperty(value = "计划签约覆盖率")
    private BigDecimal planSignRate;

    @ApiModelProperty(value = "应用范围")
    private String appliedRange;

    @ApiModelProperty(value = "创建人ID")
    private Long creator;

    @ApiModelProperty(value = "创建人姓名")
    private String creatorName;

    @ApiModelProperty(value = "创建部门ID")
    private Long createDepartment;

    @ApiModelProperty(value = "创建部门名称")
    private String createDepartmentName;

    @ApiModelProperty(value = "所属单位ID")
    private Long ownUnit;

    @ApiModelProperty(value = "所属单位名称")
    private String ownUnitName;

    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "最后一次修改人ID")
    private Long lastEditor;

    @ApiModelProperty(value = "最后一次修改人姓名")
    private String lastEditorName;

    @ApiModelProperty(value = "最后一次修改时间")
    private LocalDateTime lastTime;

    /**
     * The delete flag is a String; the rule service treats "0" as live for rule rows.
     */
    @ApiModelProperty(value = "删除标识")
    private String delFlag;

    @ApiModelProperty(value = "标签名称")
    private String labelName;

    @ApiModelProperty(value = "ai标签名称")
    private String aiTagName;

    /**
     * A boxed Boolean, so it can be null as well as true or false; check for null before unboxing.
     */
    @ApiModelProperty(value = "是否关注")
    private Boolean focus;

    /**
     * The counts are boxed Integers, so a value that was never set reads as null rather than zero.
     */
    @ApiModelProperty(value = "客户数量")
    private Integer customerCount;

    @ApiModelProperty(value = "实时建联客户数量")
    private Integer realConnectCount;

    @ApiModelProperty(value = "实时建联率")
    private BigDecimal realConnectRate;

    @ApiModelProperty(value = "实时签约联客户数量")
    private Integer realSignCount;

    @ApiModelProperty(value = "实时签约率")
    private BigDecimal realSignRate;

    @ApiModelProperty(value = "初始建联客户数量")
    private Integer initConnectCount;

    @ApiModelProperty(value = "初始建联率")
    private BigDecimal initConnectRate;

    @ApiModelProperty(value = "初始签约联客户数量")
    private Integer initSignCount;

    @ApiModelProperty(value = "初始签约率")
    private BigDecimal initSignRate;

    @ApiModelProperty(value = "数据密级")
    private Integer securityLevel;

    @ApiModelProperty(value = "挂图作战来源 1-手动创建，2-AI推荐营销活动")
    private String wallResource;

    @ApiModelProperty(value = "挂图作战来源业务id")
    private Long resourceId;

    /**
     * The nested rule and customer list let one object carry a whole wallchart, the shape that
     * introduceCustomerAuto in IWallchartCustomerAPIService accepts.
     */
    @ApiModelProperty(value = "挂图作战规则")
    private WallchartRuleAPIVo wallchartRuleAPIVo;

    @ApiModelProperty(value = "挂图客户")
    private List<WallchartCustomerAPIVo> wallchartCustomerAPIVoList;
}
