/*
 * Keeps rows that tie an agent to object ids of one authorization type (product, customer, area or
 * industry) and checks opportunities against them. addAuthorization inserts active rows with
 * delFlag "0", deleteAuthorizationByIds marks rows "1", and authorizedIds reads the active object
 * ids for one agent and type. checkOpportunityAgentAuthorization loads the agent's four
 * per-dimension authorization types through AgentMapper. For each dimension set to the portion
 * type, it compares the opportunity's value with those ids.
 */
package com.garnedor.crm.agent.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.agent.constant.AgentAuthorizationConstant;
import com.garnedor.crm.agent.constant.AgentConstant;
import com.garnedor.crm.agent.dao.AgentAuthorizationMapper;
import com.garnedor.crm.agent.dao.AgentMapper;
import com.garnedor.crm.agent.dto.AgentAuthorizationDto;
import com.garnedor.crm.agent.model.AgentAuthorizationEntity;
import com.garnedor.crm.agent.model.AgentEntity;
import com.garnedor.crm.agent.service.IAgentAuthorizationService;
import com.garnedor.crm.core.opportunity.dto.OpportunityEntityDto;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 代理商授权 服务实现类
 * </p>
 */
@Service
public class AgentAuthorizationServiceImpl extends ServiceImpl<AgentAuthorizationMapper, AgentAuthorizationEntity> implements IAgentAuthorizationService {

    /**
     * Used only for the paged list query. All other reads and writes go through the inherited
     * ServiceImpl methods.
     */
    @Resource
    private AgentAuthorizationMapper agentAuthorizationMapper;

    /**
     * Loads the agent row whose four authorization-type fields decide which dimensions
     * checkOpportunityAgentAuthorization enforces.
     */
    @Resource
    private AgentMapper agentMapper;

    @Override
    public Page<AgentAuthorizationEntity> selectAuthorizationPageList(AgentAuthorizationDto dto) {
        // dto.getPage() must not be null. The mapper receives the page for paging, and the records
        // are set on the same object that is returned.
        Page<AgentAuthorizationEntity> page = dto.getPage();
        page.setRecords(agentAuthorizationMapper.selectAuthorizationList(dto, page));
        return page;
    }

    @Override
    @Transactional
    public ApiResponse<String> addAuthorization(AgentAuthorizationDto dto) {
        // All three inputs are required. A failure response returns before any query or insert
        // runs.
        if (StringUtil.isEmpty(dto.getAgentId()) || StringUtil.isEmpty(dto.getAuthorizationType()) || CollectionUtil.isEmpty(dto.getObjectIds())) {
            return ApiResponse.fail("参数错误");
        }
        // 已授权的对象不重复添加
        Set<String> existIds = this.list(new LambdaQueryWrapper<AgentAuthorizationEntity>()
                        .eq(AgentAuthorizationEntity::getAgentId, dto.getAgentId())
                        .eq(AgentAuthorizationEntity::getAuthorizationType, dto.getAuthorizationType())
                        .eq(AgentAuthorizationEntity::getDelFlag, "0")
                        .in(AgentAuthorizationEntity::getObjectId, dto.getObjectIds()))
                .stream().map(AgentAuthorizationEntity::getObjectId).collect(Collectors.toSet());
        // Every new row in this call gets the same user and timestamp for both its creator and
        // last-editor fields.
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        List<AgentAuthorizationEntity> entityList = new ArrayList<>();
        // distinct drops repeated ids within the request, and the check below drops blanks and ids
        // that are already active. For example, objectIds [A, B, B, ""] with A already authorized
        // inserts only B, and only once.
        for (String objectId : dto.getObjectIds().stream().distinct().collect(Collectors.toList())) {
            if (StringUtil.isEmpty(objectId) || existIds.contains(objectId)) {
                continue;
            }
            AgentAuthorizationEntity entity = new AgentAuthorizationEntity();
            entity.setAgentId(dto.getAgentId());
            entity.setAuthorizationType(dto.getAuthorizationType());
            entity.setObjectId(objectId);
            entity.setCreator(user.getUserId());
            entity.setCreatorName(user.getUserName());
            entity.setCreateTime(date);
            entity.setLastEditor(user.getUserId());
            entity.setLastEditorName(user.getUserName());
            entity.setLastTime(date);
            entity.setDelFlag("0");
            entityList.add(entity);
        }
        // If every id was filtered out, nothing is saved but the call still reports success, so
        // granting the same objects again changes nothing.
        if (!entityList.isEmpty()) {
            this.saveBatch(entityList);
        }
        return ApiResponse.success("新增成功");
    }

    @Override
    public Boolean deleteAuthorizationByIds(List<Long> authorizationIds) {
        // An empty or null list returns false without touching the database.
        if (CollectionUtil.isEmpty(authorizationIds)) {
            return false;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // Rows stay in the table with delFlag "1", which the active-row queries in this class
        // exclude. The last-editor fields record who changed them and when.
        return this.update(new LambdaUpdateWrapper<AgentAuthorizationEntity>()
                .in(AgentAuthorizationEntity::getAuthorizationId, authorizationIds)
                .set(AgentAuthorizationEntity::getDelFlag, "1")
                .set(AgentAuthorizationEntity::getLastEditor, user.getUserId())
                .set(AgentAuthorizationEntity::getLastEditorName, user.getUserName())
                .set(AgentAuthorizationEntity::getLastTime, LocalDateTime.now()));
    }

    /**
     * 商机的产品、客户、区域、行业须在代理商的授权范围内；授权方式为全部授权（或未设置）的项不做限制
     */
    @Override
    public Boolean checkOpportunityAgentAuthorization(OpportunityEntityDto dto) {
        // A missing opportunity or agent id leaves nothing to check, so the call passes. An agent
        // id with no matching row also passes, below.
        if (dto == null || dto.getAgentId() == null) {
            return true;
        }
        AgentEntity agent = agentMapper.selectById(dto.getAgentId());
        if (agent == null) {
            return true;
        }
        // Authorization rows are matched on the agent id as a string, the same form that
        // addAuthorization copies from its dto.
        String agentId = String.valueOf(dto.getAgentId());
        // 产品
        if (isPortion(agent.getProductAuthorizationType()) && CollectionUtil.isNotEmpty(dto.getProductList())) {
            Set<String> ids = authorizedIds(agentId, AgentAuthorizationConstant.PRODUCT);
            // Each product with an id must be authorized, and products without an id are skipped.
            // The first unauthorized product ends the whole check with false.
            for (OpportunityProduct product : dto.getProductList()) {
                if (product.getProductId() != null && !ids.contains(String.valueOf(product.getProductId()))) {
                    return false;
                }
            }
        }
        // 客户
        if (isPortion(agent.getCustomerAuthorizationType()) && dto.getCustomerId() != null
                && !authorizedIds(agentId, AgentAuthorizationConstant.CUSTOMER).contains(String.valueOf(dto.getCustomerId()))) {
            return false;
        }
        // 区域：授权到省时省内各市均可
        if (isPortion(agent.getAreaAuthorizationType()) && StringUtil.isNotEmpty(dto.getProvince())) {
            // Suppose the authorized ids are {P}. Then province P passes with any city. Province Q
            // with city C passes only if C is in the set, and province Q with no city fails.
            Set<String> ids = authorizedIds(agentId, AgentAuthorizationConstant.AREA);
            if (!ids.contains(dto.getProvince()) && (StringUtil.isEmpty(dto.getCity()) || !ids.contains(dto.getCity()))) {
                return false;
            }
        }
        // 行业
        if (isPortion(agent.getIndustryAuthorizationType()) && StringUtil.isNotEmpty(dto.getTrade())
                && !authorizedIds(agentId, AgentAuthorizationConstant.INDUSTRY).contains(dto.getTrade())) {
            return false;
        }
        // Checks run in the order product, customer, area, industry. Each enforced dimension costs
        // one query. A portion dimension with no active rows rejects any non-empty value the
        // opportunity carries for it.
        return true;
    }

    private boolean isPortion(String authorizationType) {
        // Objects.equals is null-safe, so a null or any other type means no restriction; only the
        // portion constant turns a check on.
        return Objects.equals(AgentConstant.AUTHORIZATION_TYPE_PORTION, authorizationType);
    }

    private Set<String> authorizedIds(String agentId, String authorizationType) {
        // Selects only the objectId column of active rows for this agent and type. The Set makes
        // each membership test in the checks above a hash lookup.
        return this.list(new LambdaQueryWrapper<AgentAuthorizationEntity>()
                        .select(AgentAuthorizationEntity::getObjectId)
                        .eq(AgentAuthorizationEntity::getAgentId, agentId)
                        .eq(AgentAuthorizationEntity::getAuthorizationType, authorizationType)
                        .eq(AgentAuthorizationEntity::getDelFlag, "0"))
                .stream().map(AgentAuthorizationEntity::getObjectId).collect(Collectors.toSet());
    }
}
