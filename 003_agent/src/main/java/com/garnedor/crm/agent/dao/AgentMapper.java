package com.garnedor.crm.agent.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.dto.AgentContactDto;
import com.garnedor.crm.agent.dto.AgentDto;
import com.garnedor.crm.agent.model.AgentEntity;
import com.garnedor.crm.common.api.util.entity.PermissionDto;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 代理商 Mapper 接口
 * </p>
 */
public interface AgentMapper extends BaseMapper<AgentEntity> {

    /**
     * 代理商列表（分页），附带拓展商机数、拓展客户数
     */
    List<AgentEntity> selectAgentListCountAgent(@Param("dtoList") List<AgentDto> dtoList, @Param("page") Page<AgentEntity> page,
                                                @Param("timeOrder") String timeOrder, @Param("currentUserId") Long currentUserId,
                                                @Param("agentPermissionDto") PermissionDto agentPermissionDto,
                                                @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 商机关联查询代理商列表 / 导出（page为null时不分页）
     */
    List<AgentEntity> selectMyAgentList(@Param("dtoList") List<AgentDto> dtoList, @Param("page") Page<AgentEntity> page,
                                        @Param("timeOrder") String timeOrder, @Param("currentUserId") Long currentUserId,
                                        @Param("agentPermissionDto") PermissionDto agentPermissionDto,
                                        @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 当前用户是否为代理商所授权产品的产品经理（返回数量）
     */
    Integer getProductManagerByAgentId(@Param("agentId") Long agentId, @Param("delFlag") String delFlag, @Param("userId") Long userId);

    /**
     * 在给定代理商中，数据权限范围内可操作的代理商id
     */
    List<Long> selectAgentIdOperate(@Param("agentPermissionDto") PermissionDto agentPermissionDto,
                                    @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                    @Param("agentIdList") List<Long> agentIdList);

    /**
     * 批量更新负责人和所属部门
     */
    Integer updateChargePersonBatch(@Param("dtoList") List<AgentDto> dtoList);

    /**
     * 与联系人姓名、手机相同的个人代理商，或已是其他代理商联系人的人员所在代理商
     */
    List<AgentEntity> selectAgentByContact(@Param("dto") AgentContactDto dto);

    /**
     * 签约到期的代理商（签约结束日期为指定日期的已签约代理商）
     *
     * @param date       到期日期
     * @param remindType 提醒类型（2到期当天 3到期前五天），与消息模板标识一致
     */
    List<AgentEntity> selectSigningTimeoutList(@Param("date") LocalDateTime date, @Param("remindType") int remindType);

    /**
     * 数据权限范围内的代理商id
     */
    List<Long> getAgentIdList(@Param("permissionDto") PermissionDto permissionDto);
}
