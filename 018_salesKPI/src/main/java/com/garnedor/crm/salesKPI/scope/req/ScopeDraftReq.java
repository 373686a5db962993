/*
 * Request body for adding assessment-object drafts: the rule they belong to and the list of draft
 * entries to create under it.
 */
package com.garnedor.crm.salesKPI.scope.req;

import com.garnedor.crm.salesKPI.scope.dto.ScopeDraftDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * 新增考核对象草稿请求参数
 * </p>
 */
@Data
@ApiModel("新增考核对象草稿请求参数")
public class ScopeDraftReq {

    @ApiModelProperty("规则id")
    private Long ruleId;

    @ApiModelProperty("考核对象草稿列表")
    private List<ScopeDraftDto> scopeDraftList;
}
