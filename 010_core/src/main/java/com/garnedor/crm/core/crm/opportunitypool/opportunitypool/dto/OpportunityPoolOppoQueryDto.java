/*
 * Holds the query for a pool's opportunities claimed, assigned or added yesterday. It filters by
 * poolId and by a keyword matched against opportunity or customer name, and it pages by current
 * and size.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto;

import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import lombok.Data;

/**
 * <p>
 * 机会池昨日领取/分配/加入的商机查询参数
 * </p>
 */
@Data
public class OpportunityPoolOppoQueryDto implements Serializable {

    /**
     * The paging fields are primitive longs with defaults 1 and 10, so a request that omits them
     * asks for the first ten rows, and they can never be null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 公海池id
     */
    @ApiModelProperty("公海池id")
    private Long poolId;

    /**
     * 关键字(商机名称或客户名称)
     */
    @ApiModelProperty("关键字(商机名称或客户名称)")
    private String keyword;

    /**
     * 当前页
     */
    @ApiModelProperty("当前页")
    private long current = 1;

    /**
     * 每页条数
     */
    @ApiModelProperty("每页条数")
    private long size = 10;
}
