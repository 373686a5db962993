/*
 * Tree node for the industry list that repeats Trade's columns and nests child rows. The children
 * are Trade entities, not TradeVo, and Trade has no children field, so the tree as typed is only
 * two levels deep.
 */
package com.garnedor.crm.common.trade.vo;

import com.garnedor.crm.common.trade.model.Trade;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 行业树节点
 */
@Data
@ApiModel("行业树")
public class TradeVo {

    @ApiModelProperty("行业id")
    private String id;

    @ApiModelProperty("行业名称")
    private String name;

    @ApiModelProperty("类型 1:门类 2:行业")
    private String type;

    @ApiModelProperty("上级id")
    private String parentId;

    @ApiModelProperty("排序")
    private Integer orderNum;

    @ApiModelProperty("下级行业")
    private List<Trade> children;
}
