/*
 * Filter for customer profile analysis and for the customer list in opportunity anomaly analysis.
 * It extends QueryDto with no type argument, so paging comes from the raw parent, and
 * equals/hashCode include the parent fields. It combines department and name filters, stage-id
 * groups, dictionary category selection and two permission objects.
 */
package com.garnedor.crm.analysis.intelligentanalysis.dto;

import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.utills.QueryDto;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * 客户画像分析（及商机异常分析客户列表）查询参数
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CustomerProfileAnalysisDto extends QueryDto {

    @ApiModelProperty("当前用户id")
    private Long currentUserId;

    @ApiModelProperty("客户视角")
    private String customerView;

    @ApiModelProperty("部门id集合")
    private List<Long> deptIds;

    @ApiModelProperty("客户名称筛选")
    private String customerScreening;

    /**
     * A range keyword paired with startTime/endTime. createTimeRange plays the same role for the
     * createTimeStart/createTimeEnd pair.
     */
    @ApiModelProperty("时间范围")
    private String timeRange;

    @ApiModelProperty("开始时间")
    private LocalDate startTime;

    @ApiModelProperty("结束时间")
    private LocalDate endTime;

    @ApiModelProperty("创建时间范围")
    private String createTimeRange;

    @ApiModelProperty("创建时间开始")
    private LocalDate createTimeStart;

    @ApiModelProperty("创建时间结束")
    private LocalDate createTimeEnd;

    @ApiModelProperty("成交状态")
    private List<String> transactionStatus;

    @ApiModelProperty("标签组id")
    private Long labelGroupId;

    /**
     * Names the dictionary whose items are counted, for example customer_type or customer_source.
     */
    @ApiModelProperty("字典分类（customer_type、customer_source ...）")
    private String moduleClassification;

    @ApiModelProperty("赢单阶段id集合")
    private List<Long> winStageIds;

    @ApiModelProperty("进行中阶段id集合")
    private List<Long> ongoingStageIds;

    @ApiModelProperty("成交阶段id集合")
    private List<Long> successStageIds;

    /**
     * hidden = true keeps both permission objects out of the generated API model, although they
     * remain ordinary bean properties.
     */
    @ApiModelProperty(value = "客户权限", hidden = true)
    private PermissionDto customerPermissionDto;

    @ApiModelProperty(value = "市场活动权限", hidden = true)
    private PermissionDto campaignPermissionDto;
}
