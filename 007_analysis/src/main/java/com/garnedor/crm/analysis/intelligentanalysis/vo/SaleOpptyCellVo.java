/*
 * Lombok-generated accessors carry one cell of the salesperson opportunity grid. The cell records
 * the user or department, the stage, and how many opportunities it holds.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 业务员商机分析-商机阶段数据单元（部门或人员在某阶段的商机数）
 * </p>
 */
@Data
@ApiModel("业务员商机分析-商机阶段数据单元vo")
public class SaleOpptyCellVo {

    @ApiModelProperty(value = "人员id")
    private Long userId;

    @ApiModelProperty(value = "部门id")
    private Long deptId;

    /**
     * This is kept as a String rather than a Long because a merged stage holds several
     * comma-joined ids.
     */
    @ApiModelProperty(value = "商机阶段id（同名阶段合并时为逗号分隔的多个id）")
    private String customerStageId;

    @ApiModelProperty(value = "商机阶段名称")
    private String customerStageName;

    @ApiModelProperty(value = "商机数量")
    private Long countNum;
}
