/*
 * Exposes agent contacts to other modules through the contact service, copying between
 * AgentContactEntity and AgentContactApiVo with BeanUtil.copy. Reads by id and updates pass
 * straight through. The list lookup filters out contacts whose delete flag is not "0".
 */
package com.garnedor.crm.agent.extral.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.agent.api.service.IAgentContactApiService;
import com.garnedor.crm.agent.api.vo.AgentContactApiVo;
import com.garnedor.crm.agent.model.AgentContactEntity;
import com.garnedor.crm.agent.service.IAgentContactService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 代理联系人
 *
 */
@Service
public class AgentContactApiServiceImpl implements IAgentContactApiService {
    @Resource
    private IAgentContactService agentContactService;

    @Override
    public AgentContactApiVo getById(Serializable id) {
        AgentContactEntity contactEntity = agentContactService.getById(id);
        return BeanUtil.copy(contactEntity, AgentContactApiVo.class);
    }

    @Override
    public boolean updateById(AgentContactApiVo contact) {
        AgentContactEntity contactEntity = BeanUtil.copy(contact, AgentContactEntity.class);
        return agentContactService.updateById(contactEntity);
    }

    /**
     * 查询代理联系人列表
     *
     * @param ids 代理联系人ID列表
     * @return 代理联系人列表
     */
    @Override
    public List<AgentContactApiVo> selectList(List<Long> ids) {
        // A null or empty id list returns a new empty list without running a query, so no IN
        // clause is built with zero values.
        if (ids == null || ids.isEmpty()) {
            return new ArrayList<>();
        }
        // Ids that match no contact or a contact whose delete flag is not "0" are left out, so the
        // result can be shorter than ids.
        List<AgentContactEntity> contactList = agentContactService.list(
                new LambdaQueryWrapper<AgentContactEntity>()
                        .in(AgentContactEntity::getAgentContactId, ids)
                        .eq(AgentContactEntity::getDelFlag, "0"));
        return BeanUtil.copy(contactList, AgentContactApiVo.class);
    }
}
