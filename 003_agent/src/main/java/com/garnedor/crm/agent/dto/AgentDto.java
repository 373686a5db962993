/*
 * One object serves agent list filters, ownership transfer and authorization settings. getPage
 * builds a MyBatis-Plus Page from current and size. Filters come mostly as lists of codes or IDs,
 * with a trans-prefixed companion list beside several of them. The transfer fields mirror those in
 * AgentContactDto.
 */
package com.garnedor.crm.agent.dto;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.model.AgentEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * <p>
 * 代理商查询/转移/授权参数
 * </p>
 */
@Data
@ApiModel("代理商dto")
public class AgentDto {

    /**
     * current and size are Integers defaulting to 1 and 10, whereas AgentAuthorizationDto uses
     * Longs; getPage widens them to long.
     */
    @ApiModelProperty("当前页")
    private Integer current = 1;

    @ApiModelProperty("每页条数")
    private Integer size = 10;

    @ApiModelProperty("代理商id")
    private Long agentId;

    @ApiModelProperty("代理商名称")
    private String agentName;

    @ApiModelProperty("代理商id集合（删除）")
    private List<String> agentIds;

    @ApiModelProperty("代理商筛选（名称/电话）")
    private String agentScreening;

    @ApiModelProperty("代理商名称筛选")
    private String agentScreeningAgentName;

    @ApiModelProperty("视图（1全部 2我负责的 其他为场景id）")
    private String agentView;

    @ApiModelProperty("时间排序")
    private String timeOrder;

    @ApiModelProperty("删除标识")
    private String delFlag;

    @ApiModelProperty("当前用户id")
    private Long currentUserId;

    @ApiModelProperty("负责人id（我负责的）")
    private String chargePersonId;

    @ApiModelProperty("负责人")
    private List<String> chargePersonIds;

    private List<String> transChargePersonIds;

    @ApiModelProperty("团队成员")
    private List<String> teamMemberIds;

    private List<String> transTeamMemberIds;

    @ApiModelProperty("所属部门")
    private List<String> ownDepartments;

    private List<String> transOwnDepartmentIds;

    /**
     * Only "6" is given a meaning here, a custom range. The property texts pair it with startTime
     * and finalTime as the bounds of the creation date, and other codes are not listed.
     */
    @ApiModelProperty("创建时间标识（6为自定义）")
    private String createTimeFlag;

    @ApiModelProperty("创建时间开始")
    private LocalDate startTime;

    @ApiModelProperty("创建时间结束")
    private LocalDate finalTime;

    /**
     * Codes "1" to "3" stand for 7, 15 and 30 days. sevenDaysLater, fifteenDaysLater and
     * thirtyDaysLater are plain dates with no property text, one for each of the three periods.
     */
    @ApiModelProperty("超期未跟进（1:7天 2:15天 3:30天）")
    private String overdueFollow;

    private LocalDate sevenDaysLater;

    private LocalDate fifteenDaysLater;

    private LocalDate thirtyDaysLater;

    @ApiModelProperty("行业")
    private List<String> trades;

    @ApiModelProperty("一级行业")
    private List<String> parentTrades;

    @ApiModelProperty("标签")
    private List<String> labelIds;

    @ApiModelProperty("代理商性质")
    private List<String> agentNatures;

    @ApiModelProperty("代理商类型")
    private List<String> agentTypes;

    @ApiModelProperty("代理商评级")
    private List<String> agentLevels;

    @ApiModelProperty("合作属性")
    private List<String> cooperativeNatures;

    @ApiModelProperty("签约状态")
    private List<String> signingStatuses;

    @ApiModelProperty("代理商来源")
    private List<String> agentOrigins;

    @ApiModelProperty("市场活动来源")
    private List<Long> campaignIds;

    @ApiModelProperty("原负责人id")
    private String oldChargePersonId;

    @ApiModelProperty("原负责人")
    private String oldChargePersonName;

    @ApiModelProperty("新负责人id")
    private String newChargePersonId;

    @ApiModelProperty("新负责人")
    private String newChargePersonName;

    @ApiModelProperty("是否保留原负责人为团队成员（0否 1是）")
    private String keepFlag;

    /**
     * contactFlag and keepContactFlag extend a transfer to the agent's contacts; only "1" is named
     * as a value for contactFlag.
     */
    @ApiModelProperty("是否同时转移联系人（1是）")
    private String contactFlag;

    @ApiModelProperty("联系人转移时是否保留原负责人")
    private String keepContactFlag;

    private LocalDateTime changeTime;

    private String changePerson;

    private String changePersonName;

    private String ownDepartment;

    private String ownDepartmentName;

    /**
     * authorizationItem picks what is authorized and authorizationType whether all or part of it
     * is, both as text codes. In AgentAuthorizationDto, authorizationType means the object type
     * instead.
     */
    @ApiModelProperty("授权项（1产品 2客户 3区域 4行业）")
    private String authorizationItem;

    @ApiModelProperty("授权方式（1全部授权 2部分授权）")
    private String authorizationType;

    /**
     * 分页对象
     */
    public Page<AgentEntity> getPage() {
        // A null current or size falls back to 1 or 10; the Integer is unboxed and widened to
        // long, so current = 2 and size = 20 give Page(2, 20).
        return new Page<>(current == null ? 1L : current, size == null ? 10L : size);
    }
}
