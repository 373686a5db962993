/*
 * One row of the follow-up analysis table, either a department, a person or the total row. Ids are
 * strings. Two order fields sort people and departments, and followUpAnalysisCellVos holds the
 * row's cells.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 智能分析-跟进分析-行vo（部门行或人员行，及合计行）
 * </p>
 */
@Data
@ApiModel("智能分析-跟进分析-行vo")
public class FollowUpAnalysisVo {

    @ApiModelProperty(value = "人员id")
    private String userId;

    @ApiModelProperty(value = "人员名称")
    private String userName;

    @ApiModelProperty(value = "部门id")
    private String deptId;

    @ApiModelProperty(value = "部门名称")
    private String deptName;

    @ApiModelProperty(value = "部门简称")
    private String shortName;

    @ApiModelProperty(value = "是否有下级（是否叶子）")
    private String nextLevel;

    @ApiModelProperty(value = "职位")
    private String staffPosition;

    /**
     * userOrder sorts people, and struOrder sorts departments.
     */
    @ApiModelProperty(value = "人员排序")
    private Integer userOrder;

    @ApiModelProperty(value = "部门排序")
    private Integer struOrder;

    @ApiModelProperty(value = "数据单元")
    private List<FollowUpAnalysisCellVo> followUpAnalysisCellVos;
}
