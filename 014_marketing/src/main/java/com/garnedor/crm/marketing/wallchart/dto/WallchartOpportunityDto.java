/*
 * Query parameters for listing the opportunities added for a wallchart's customers. The class
 * extends QueryDto typed with WallchartOpportunityVo, and callSuper = true makes equals and
 * hashCode include the inherited fields.
 */
package com.garnedor.crm.marketing.wallchart.dto;

import com.garnedor.crm.core.utills.QueryDto;
import com.garnedor.crm.marketing.wallchart.vo.WallchartOpportunityVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 挂图客户新增商机查询dto
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("挂图商机查询dto")
public class WallchartOpportunityDto extends QueryDto<WallchartOpportunityVo> {

    @ApiModelProperty("挂图id")
    private Long wallchartId;

    @ApiModelProperty("系统客户id")
    private Long customerId;

    @ApiModelProperty("关键字")
    private String searchKey;

    @ApiModelProperty("商机阶段id集合")
    private List<Long> opportunityStageList;
}
