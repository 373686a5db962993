package com.garnedor.crm.agent.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.agent.dto.AgentContactDto;
import com.garnedor.crm.agent.model.AgentContactEntity;
import com.garnedor.crm.agent.vo.AgentContactVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.hussar.common.security.SecurityUser;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 代理商联系人 服务类
 * </p>
 */
public interface IAgentContactService extends IService<AgentContactEntity> {

    /**
     * 分页查询代理商联系人（不带权限）
     */
    Page<AgentContactEntity> selectAgentContactList(AgentContactDto dto);

    /**
     * 分页查询代理商联系人（带权限）
     */
    Page<AgentContactEntity> selectAgentContactListPermission(AgentContactDto dto);

    /**
     * 代理商联系人详情
     */
    AgentContactVo getAgentContactDetailById(Long agentContactId);

    /**
     * 判断当前用户对代理商联系人的操作权限
     */
    OperateVo isOperate(Long agentContactId);

    /**
     * 判断用户是否有权限操作哪些代理商联系人
     */
    Map<Long, Boolean> agentContactOperateBatch(SecurityUser user, List<AgentContactEntity> agentContactEntityList, String resourcePath);

    /**
     * 更新代理商联系人
     */
    Map<String, String> updateAgentContact(AgentContactDto agentContactDto);

    /**
     * 删除代理商联系人（逻辑删除）
     */
    boolean deleteAgentContactByAgentContactId(Long agentContactId);

    /**
     * 代理商联系人批量转移
     */
    TransferBatchResultVo agentContactTransferBatch(List<AgentContactDto> dtos);

    /**
     * 查询代理商联系人列表（带权限，不分页）
     */
    List<AgentContactEntity> selectAgentContactListPermissionNoPage(AgentContactDto dto);

    /**
     * 查询某一代理商下代理商联系人数量（忽略权限）
     */
    Long selectAgentContactCountNoPermission(Long agentId);
}
