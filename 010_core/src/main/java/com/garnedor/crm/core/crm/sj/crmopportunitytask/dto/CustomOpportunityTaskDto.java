/*
 * Holds the opportunity ids to delete in one batch, as strings.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitytask.dto;

import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * <p>
 * 流程商机批量删除参数
 * </p>
 */
@Data
public class CustomOpportunityTaskDto implements Serializable {

    /**
     * Fixed so serialized requests stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商机id
     */
    @ApiModelProperty("商机id")
    private List<String> opportunityIds;
}
