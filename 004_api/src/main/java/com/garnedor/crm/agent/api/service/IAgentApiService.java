package com.garnedor.crm.agent.api.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.api.dto.AgentApiDto;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.mongodb.lang.Nullable;

import java.io.Serializable;
import java.util.List;

/**
 * Agent lookups, updates, counts and paged queries. The userId overload of getAgentIdList is
 * marked nullable, so implementations must accept null. Paged methods return the MyBatis-Plus Page
 * type, which carries the total count along with the current rows.
 */
public interface IAgentApiService {

    /**
     * 根据ID查询
     * @param id 主键ID
     * @return 实例对象
     */
    AgentApiVo getById(Serializable id);

    /**
     * 更新
     * @param agentApiVo 实例对象
     * @return 是否成功
     */
    boolean updateById(AgentApiVo agentApiVo);

    /**
     * 根据人查询代理商Ids
     *
     * @param userId 用户id
     * @return 结果
     */
    List<Long> getAgentIdList(@Nullable Long userId);

    /**
     * 获取代理商id列表
     * @return ids
     */
    List<Long> getAgentIdList();

    /**
     * 分页
     *
     * @param agentApiDto 筛选参数
     * @return 结果
     */
    Page<AgentApiVo> getAgentPageList(AgentApiDto agentApiDto);

    /**
     * 统计代理商重名数量（机器人中用到）
     * @param name 代理商名称
     * @return 统计数量
     */
    long getCountAgentByName(String name, String alias);

    /**
     * （机器人中用到）
     * @param mobilePhone 电话号码
     * @return 统计数量
     */
    long getCountAgentByMobilePhone(String mobilePhone);

    /**
     * 通过代理商名称获取列表
     *
     * @param agentNames 代理商名称
     * @return 列表
     */
    List<AgentApiVo> selectAgentListByNames(List<String> agentNames);

    /**
     * 全局搜索统计
     *
     * @param searchContent 搜索内容
     * @return 统计数量
     */
    long getCountAgentForGlobalSearch(String searchContent);

    /**
     * 重复对象查询（查重）
     *
     * @param agentName 代理商名称
     * @return list
     */
    List<AgentApiVo> selectRepeatAgent(String agentName);

    /**
     * 重复对象查询（查重分页）
     *
     * @param agentName 代理商名称
     * @return list
     */
    Page<AgentApiVo> selectRepeatAgentPage(String agentName, Integer currentPage, Integer pageSize);

}
