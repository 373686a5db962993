/*
 * Declares the contract for customer data. Some queries are filtered by the caller's permissions
 * and take an untyped map. Others are named "NoPermission" and skip that filter. There are also
 * lookups and updates by id, tag updates and helpers that return only ids. Typed queries use
 * CustomerAPIDto or OpportunityQueryDto. Results come back as CustomerAPIVo, a MyBatis-Plus Page,
 * or an ApiResponse wrapper.
 */
package com.garnedor.crm.core.api.customer.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.api.customer.dto.CustomerAPIDto;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryDto;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.mongodb.lang.Nullable;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

/**
 * 客户服务API接口
 */
public interface ICustomerAPIService {

    /**
     * Takes the same DTO as getCustomerList, but returns one page instead of every match.
     */
    Page<CustomerAPIVo> getCustomerPageList(CustomerAPIDto apiDto);
    List<CustomerAPIVo> getCustomerList(CustomerAPIDto apiDto);

    List<CustomerAPIVo> getCustomerListByIds(List<Long> ids);

    CustomerAPIVo getCustomerListById(Long customerId);

    /**
     * 客户列表
     *
     * @param params 查询参数
     * @return 客户列表
     */
    ApiResponse<Object> selectCustomerListByPermission(Map<String, Object> params);

    CustomerAPIVo selectOne(Long id);

    /**
     * Takes a single id yet returns a list.
     */
    List<CustomerAPIVo> selectList(Long id);
    CustomerAPIVo selectById(Long id);
    void updateById(CustomerAPIVo customerAPIVo);

    /**
     * 通过客户名称查询客户信息
     *
     * @param name      客户名称
     * @return 客户信息
     */
    List<CustomerAPIVo> selectCustomerByNameNoPermission(List<String> name, LocalDateTime startTime, LocalDateTime endTime);

    /**
     * 通过customerId查询客户信息
     *
     * @param customerId      客户id
     * @return 客户信息
     */
    List<CustomerAPIVo> selectCustomerByIdNoPermission(List<Long> customerId);

    /**
     * 查询客户权限
     *
     * @param customerIdList 客户id列表
     * @return 客户权限map
     */
    Map<Long, Boolean> queryPermissionByCustomerIds(List<Long> customerIdList);

    List<CustomerAPIVo> selectCustomerByNameAndTel(String customerName,String telephone);

    /**
     * userId is annotated nullable, so implementations must accept null here.
     */
    List<Long> getCustomerIdList(@Nullable Long userId);
    List<Long> getCustomerIdList();

    /**
     * Each tag update is an untyped map, so the expected keys are agreed with the implementation,
     * not enforced by the compiler.
     */
    void updateAiTags(List<Map<String, Object>> params);

    /**
     * Returns only customer ids, filtered by criteria from the opportunity module's query DTO.
     */
    List<Long> selectCustomerByOpportunity(OpportunityQueryDto opportunityQueryDto);

    List<Long> getAllCustomerList();

    List<CustomerAPIVo> selectCustomerTradeList();

    /**
     * Has the same map-in, ApiResponse-out shape as selectCustomerListByPermission, but the list
     * also covers agents.
     */
    ApiResponse<Object> selectCustomerAndAgentListByPermission(Map<String, Object> params);

    /**
     * selectOne, selectById and getById all take one id and return a CustomerAPIVo; the contract
     * does not show how they differ.
     */
    CustomerAPIVo getById(Long id);
}
