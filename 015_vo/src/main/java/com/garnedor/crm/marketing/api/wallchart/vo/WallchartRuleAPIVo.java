package com.garnedor.crm.marketing.api.wallchart.vo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.time.LocalDateTime;

/**
 * <p>
 * 挂图规则表
 * </p>
 *
 */
@Getter
@Setter
@ApiModel("挂图规则表")
@TableName("CRM_WALLCHART_RULE")
public class WallchartRuleAPIVo {
    /**
     * 挂图规则id
     */
    @ApiModelProperty("挂图规则id")
    @TableId(value = "WALLCHART_RULE_ID", type = IdType.ASSIGN_ID)
    private Long wallchartRuleId;

    /**
     * 挂图id
     */
    @ApiModelProperty("挂图id")
    @TableField("WALLCHART_ID")
    private Long wallchartId;

    /**
     * 挂图全貌分析展现形式
     */
    @ApiModelProperty("挂图全貌分析展现形式")
    @TableField("WALLCHART_SHOW_TYPE")
    private String wallchartShowType;

    /**
     *  展示客户状态
     */
    @ApiModelProperty("展示客户状态")
    @TableField("SHOW_CUSTOMER_STATUS")
    private String showCustomerStatus;

    /**
     * 建联规则
     */
    @ApiModelProperty("建联规则")
    @TableField("CONNECT_RULE")
    private String connectRule;

    /**
     * 跟进规则
     */
    @ApiModelProperty("跟进规则")
    @TableField("FOLLOW_RULE")
    private String followRule;

    /**
     * 商机阶段
     */
    @ApiModelProperty("商机阶段")
    @TableField("OPPORTUNITY_STAGE")
    private String opportunityStage;

    /**
     * 签约规则
     */
    @ApiModelProperty("签约规则")
    @TableField("SIGN_RULE")
    private String signRule;

    /**
     * 是否将挂图周期前的历史数据统计在内
     */
    @ApiModelProperty("是否将挂图周期前的历史数据统计在内")
    @TableField("STATISTICS_BEFORE_START")
    private String statisticsBeforeStart;

    /**
     * 挂图客户与系统客户关联方式
     */
    @ApiModelProperty("挂图客户与系统客户关联方式")
    @TableField("RELATION_TYPE")
    private String relationType;

    /**
     * 应用范围文本内容
     */
    @ApiModelProperty("应用范围文本内容")
    @TableField("APPLIED_RANGE_CONTENT")
    private String appliedRangeContent;



    /**
     * 创建人ID
     */
    @ApiModelProperty("创建人ID")
    @TableField("CREATOR")
    private Long creator;

    /**
     * 创建人姓名
     */
    @ApiModelProperty("创建人姓名")
    @TableField("CREATOR_NAME")
    private String creatorName;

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
     * 所属单位ID
     */
    @ApiModelProperty("所属单位ID")
    @TableField("OWN_UNIT")
    private Long ownUnit;

    /**
     * 所属单位名称
     */
    @ApiModelProperty("所属单位名称")
    @TableField("OWN_UNIT_NAME")
    private String ownUnitName;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 最后一次修改人ID
     */
    @ApiModelProperty("最后一次修改人ID")
    @TableField("LAST_EDITOR")
    private Long lastEditor;

    /**
     * 最后一次修改人姓名
     */
    @ApiModelProperty("最后一次修改人姓名")
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * 最后一次修改时间
     */
    @ApiModelProperty("最后一次修改时间")
    @TableField("LAST_TIME")
    private LocalDateTime lastTime;

    /**
     * 删除标识
     */
    @ApiModelProperty("删除标识")
    @TableField("DEL_FLAG")
    private String delFlag;

    /**
     * 图客户权限
     */
    @ApiModelProperty("图客户权限")
    @TableField("CUSTOMER_PERMISSION")
    private String customerPermission;
}
