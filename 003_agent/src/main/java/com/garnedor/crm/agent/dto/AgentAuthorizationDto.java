/*
 * Input for listing, adding and removing agent authorizations. getPage turns the paging fields
 * into a MyBatis-Plus Page.
 */
package com.garnedor.crm.agent.dto;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.model.AgentAuthorizationEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 代理商授权参数
 * </p>
 */
@Data
@ApiModel("代理商授权dto")
public class AgentAuthorizationDto {

    @ApiModelProperty("当前页")
    private Long current = 1L;

    @ApiModelProperty("每页条数")
    private Long size = 10L;

    /**
     * Held as a String here, while AgentDto and AgentContactDto hold agentId as a Long.
     */
    @ApiModelProperty("代理商id")
    private String agentId;

    @ApiModelProperty("授权对象类型（1.产品 2.客户 3.区域 4.行业）")
    private String authorizationType;

    @ApiModelProperty("被授权对象的主键/编号（新增）")
    private List<String> objectIds;

    @ApiModelProperty("授权记录id（删除）")
    private List<Long> authorizationIds;

    /**
     * 分页对象
     */
    public Page<AgentAuthorizationEntity> getPage() {
        // Falls back to page 1 and size 10 when a field is null; for example, current = 3 and size
        // = null give Page(3, 10).
        return new Page<>(current == null ? 1L : current, size == null ? 10L : size);
    }
}
