package com.garnedor.crm.core.opportunity.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 销售阶段漏斗vo
 */
@Data
@ApiModel("销售阶段漏斗vo")
public class StageFunnelVo {

    /**
     * 阶段名称
     */
    @ApiModelProperty("阶段名称")
    private String name;

    /**
     * 阶段ID
     */
    @ApiModelProperty("阶段ID")
    private String stageId;

    /**
     * 商机数量
     */
    @ApiModelProperty("商机数量")
    private Long amount;

    /**
     * 金额
     */
    @ApiModelProperty("金额")
    private BigDecimal money;

    /**
     * 金额(万元)
     */
    @ApiModelProperty("金额(万元)")
    private BigDecimal tenThousand;

    /**
     * 排序
     */
    @ApiModelProperty("排序")
    private Integer orderNumber;
}
