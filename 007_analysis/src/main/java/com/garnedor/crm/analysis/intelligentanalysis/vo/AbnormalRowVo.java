/*
 * One row of the opportunity anomaly table, either a department, a person in charge or the total
 * row. Ids are strings, and cellVoList holds the row's cells.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 智能分析-商机异常分析-行vo（部门行或负责人行，及合计行）
 * </p>
 */
@Data
@ApiModel("智能分析-商机异常分析-行vo")
public class AbnormalRowVo {

    @ApiModelProperty(value = "部门id")
    private String deptId;

    @ApiModelProperty(value = "部门名称")
    private String deptName;

    @ApiModelProperty(value = "部门简称")
    private String shortName;

    /**
     * Kept as a string flag rather than a boolean, so compare it as text.
     */
    @ApiModelProperty(value = "是否有下级（是否叶子）")
    private String nextLevel;

    @ApiModelProperty(value = "负责人id")
    private String chargePersonId;

    @ApiModelProperty(value = "负责人名称")
    private String chargePersonName;

    @ApiModelProperty(value = "数据单元")
    private List<AbnormalCellVo> cellVoList;
}
