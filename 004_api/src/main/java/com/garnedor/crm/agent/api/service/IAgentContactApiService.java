package com.garnedor.crm.agent.api.service;

import com.garnedor.crm.agent.api.vo.AgentContactApiVo;

import java.io.Serializable;
import java.util.List;

/**
 * Contact reads and updates. selectList takes many agent ids and returns their contacts in one
 * call.
 */
public interface IAgentContactApiService {

    /**
     * 根据ID查询
     * @param id 主键ID
     * @return 实例对象
     */
    AgentContactApiVo getById(Serializable id);

    /**
     * 更新
     * @param agentContactApiVo 实例对象
     * @return 是否成功
     */
    boolean updateById(AgentContactApiVo agentContactApiVo);

    /**
     * 根据代理商IDs查询
     * @param agentIds 代理商IDs
     * @return 实例对象
     */
    List<AgentContactApiVo> selectList(List<Long> agentIds);
}
