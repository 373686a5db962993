/*
 * Exposes agent records to other modules by delegating to the agent and permission services and
 * converting between AgentEntity and AgentApiVo with BeanUtil.copy. Paged lookups run a query for
 * entities and then rebuild a Page of VOs that keeps the same current, size and total. The count
 * and repeat-name queries only consider rows whose delete flag is "0". The name matching is a
 * substring LIKE on the agentName column.
 */
package com.garnedor.crm.agent.extral.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.api.dto.AgentApiDto;
import com.garnedor.crm.agent.api.service.IAgentApiService;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.agent.dto.AgentDto;
import com.garnedor.crm.agent.model.AgentEntity;
import com.garnedor.crm.agent.service.IAgentContactService;
import com.garnedor.crm.agent.service.IAgentPermissionService;
import com.garnedor.crm.agent.service.IAgentService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AgentApiServiceImpl implements IAgentApiService {
    @Resource
    private IAgentContactService agentContactService;

    @Resource
    private IAgentService agentService;

    @Resource
    private IAgentPermissionService agentPermissionService;

    @Override
    public AgentApiVo getById(Serializable id) {
        AgentEntity agent = agentService.getById(id);
        return BeanUtil.copy(agent, AgentApiVo.class);
    }

    @Override
    public boolean updateById(AgentApiVo agent) {
        // Copies the VO's properties onto a new entity, so the update uses whatever id and fields
        // the copy carries over.
        AgentEntity entity = BeanUtil.copy(agent, AgentEntity.class);
        return agentService.updateById(entity);
    }

    @Override
    public List<Long> getAgentIdList(Long userId) {
        return agentPermissionService.getAgentIdListByPermission(userId);
    }
    @Override
    public List<Long> getAgentIdList() {
        // Runs the same permission lookup as the overload above but passes a null user id, so the
        // permission service decides what no user means.
        return agentPermissionService.getAgentIdListByPermission(null);
    }

    @Override
    public Page<AgentApiVo> getAgentPageList(AgentApiDto dto) {
        // Only the name filter and the paging values are copied from the DTO; every other AgentDto
        // filter is left unset.
        AgentDto agentDto = new AgentDto();
        agentDto.setAgentScreeningAgentName(dto.getAgentName());
        agentDto.setSize(dto.getSize());
        agentDto.setCurrent(dto.getCurrent());
        Page<AgentEntity> agentEntityPage = agentService.selectAgentPageList(agentDto);
        // The VO page copies current, size and total from the entity page so callers see the same
        // paging; the records are converted on the next line.
        Page<AgentApiVo> page = new Page<>(agentEntityPage.getCurrent(), agentEntityPage.getSize(), agentEntityPage.getTotal());
        page.setRecords(BeanUtil.copy(agentEntityPage.getRecords(), AgentApiVo.class) );
        return page;
    }

    @Override
    public long getCountAgentByName(String name, String alias) {
        LambdaQueryWrapper<AgentEntity> wrapper = new LambdaQueryWrapper<>();
        // 名称与别名条件放在同一组内，保证删除标记对两者都生效
        wrapper.eq(AgentEntity::getDelFlag, "0")
                .and(nameWrapper -> {
                    // Builds the grouped condition: with name "A" and alias "B" the query becomes
                    // delFlag = '0' AND (agentName LIKE '%A%' OR agentName LIKE '%B%'); the alias
                    // is matched against agentName too.
                    nameWrapper.like(AgentEntity::getAgentName, name);
                    // A blank alias adds no OR branch, so only the name is matched.
                    if (StringUtil.isNotBlank(alias)) {
                        nameWrapper.or().like(AgentEntity::getAgentName, alias);
                    }
                });

        return agentService.count(wrapper);
    }

    @Override
    public long getCountAgentByMobilePhone(String mobilePhone) {
        // Exact match on telephone among rows with delete flag "0"; a result above zero means the
        // number is already in use.
        long repeatCountAgent = agentService.count(new LambdaQueryWrapper<AgentEntity>()
                .eq(AgentEntity::getTelephone, mobilePhone)
                .eq(AgentEntity::getDelFlag, "0"));
        return repeatCountAgent;
    }

    @Override
    public List<AgentApiVo> selectAgentListByNames(List<String> agentNameList) {
        return agentService.selectAgentListByNames(agentNameList);
    }

    /**
     * <p>
     * 全局搜索
     * </p>
     *
     * @param allName 搜索词
     * @return 匹配的代理数量
     */
    @Override
    public long getCountAgentForGlobalSearch(String allName) {
        // Page size 1 on page 1 keeps the fetched rows to at most one, because only the total from
        // the count is returned.
        AgentDto agentDto = new AgentDto();
        agentDto.setAgentScreening(allName);
        agentDto.setAgentView("1");
        agentDto.setSize(1);
        agentDto.setCurrent(1);
        Page<AgentEntity> agentEntityPage = agentService.selectAgentPageList(agentDto);
        return agentEntityPage.getTotal();
    }

    /**
     * 根据代理名、代理别名获取重复的代理信息列表
     *
     * @param allName 代理名、代理别名
     * @return 代理信息
     */
    @Override
    public List<AgentApiVo> selectRepeatAgent(String allName) {
        // Returns every row with delete flag "0" whose agentName contains allName, newest create
        // time first.
        List<AgentEntity> agentList = agentService.list(new LambdaQueryWrapper<AgentEntity>()
                .eq(AgentEntity::getDelFlag, "0")
                .like(AgentEntity::getAgentName, allName)
                .orderByDesc(AgentEntity::getCreateTime));
        return BeanUtil.copy(agentList, AgentApiVo.class);
    }

    /**
     * 根据代理名、代理别名获取重复的代理信息分页
     *
     * @param allName 代理名、代理别名
     * @param current 当前页
     * @param size 每页大小
     * @return 代理信息
     */
    @Override
    public Page<AgentApiVo> selectRepeatAgentPage(String allName, Integer current, Integer size) {
        // A null current falls back to 1 and a null size to 10, so (name, null, null) reads the
        // first ten matches.
        int currentPage = current != null ? current : 1;
        int pageSize = size != null ? size : 10;
        Page<AgentEntity> page = new Page<>(currentPage, pageSize);

        Page<AgentEntity> agentPage = agentService.page(page, new LambdaQueryWrapper<AgentEntity>()
                .eq(AgentEntity::getDelFlag, "0")
                .like(AgentEntity::getAgentName, allName)
                .orderByDesc(AgentEntity::getCreateTime));

        // Rebuilds the page around the converted records while keeping the entity page's paging
        // values.
        Page<AgentApiVo> result = new Page<>(agentPage.getCurrent(), agentPage.getSize(), agentPage.getTotal());
        result.setRecords(BeanUtil.copy(agentPage.getRecords(), AgentApiVo.class));
        return result;
    }

}
