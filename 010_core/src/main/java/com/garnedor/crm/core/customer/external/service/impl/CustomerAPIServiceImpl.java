/*
 * Exposes customer data to other modules by reading customers through the customer service, mapper
 * and a pool-inclusive service, then copying entities into CustomerAPIVo with BeanUtil. The
 * permission-aware queries resolve a SecurityUser from the userId in the request body and ask the
 * customer, campaign and (in one method) agent data-right services for PermissionDto objects,
 * which are handed to mapper queries that do the filtering. Single-customer reads and updates fall
 * back from the customer table to the pool customer table when the first lookup finds nothing.
 * Most hand-built queries keep only rows with delFlag "0", and empty id or name lists
 * short-circuit before any query runs.
 */
package com.garnedor.crm.core.customer.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.api.service.IAgentDataRightModuleService;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.customer.dto.CustomerAPIDto;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.customer.service.ICustomerDataRightModuleService;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryDto;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.dao.CustomerPermissionMapper;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.dto.YyzcCustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customer.service.ICustomerIncludePoolService;
import com.garnedor.crm.core.customer.service.ICustomerPermissionService;
import com.garnedor.crm.core.customer.vo.YyzcCustomerVo;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.PoolCustomerEntity;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.IPoolCustomerService;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CustomerAPIServiceImpl implements ICustomerAPIService {

    @Resource
    private CustomerMapper customerMapper;

    @Resource
    private CustomerService customerService;

    @Resource
    private ICustomerIncludePoolService customerIncludePoolService;

    @Resource
    private IUserBoService userBoService;

    @Resource
    private ICustomerPermissionService customerPermissionService;

    @Resource
    private CustomerPermissionMapper customerPermissionMapper;

    @Resource
    private IPoolCustomerService poolCustomerService;

    @Resource
    private ICustomerDataRightModuleService customerDataRightModuleService;

    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;

    @Resource
    private IAgentDataRightModuleService agentDataRightModuleService;

    /**
     * Only current, size and customerScreening are carried over to CustomerDto; no other field of
     * the API dto reaches the query.
     */
    @Override
    public Page<CustomerAPIVo> getCustomerPageList(CustomerAPIDto dto) {
        CustomerDto customerDto = new CustomerDto();
        customerDto.setCurrent(dto.getCurrent());
        customerDto.setSize(dto.getSize());
        customerDto.setCustomerScreening(dto.getCustomerScreening());
        Page<CustomerEntity> customerEntityPage = customerService.selectCustomerList(customerDto);
        // Copying the page into a raw Page carries paging metadata such as current, size and
        // total; the next line replaces the records so that each element becomes a CustomerAPIVo
        // instead of staying a CustomerEntity.
        Page<CustomerAPIVo> customerAPIVoPage = BeanUtil.copy(customerEntityPage, Page.class);
        customerAPIVoPage.setRecords(BeanUtil.copy(customerEntityPage.getRecords(), CustomerAPIVo.class));
        return customerAPIVoPage;
    }

    @Override
    public List<CustomerAPIVo> getCustomerList(CustomerAPIDto dto) {
        CustomerDto customerDto = new CustomerDto();
        customerDto.setCurrent(dto.getCurrent());
        customerDto.setSize(dto.getSize());
        customerDto.setCustomerScreening(dto.getCustomerScreening());
        List<CustomerEntity> customerEntityList = customerService.selectCustomerListNoPage(customerDto);
        List<CustomerAPIVo> customerAPIVoList = new ArrayList<>();
        // Copies entity by entity into new vo objects, so the result keeps the order the service
        // returned.
        for (CustomerEntity customerEntity : customerEntityList) {
            CustomerAPIVo customerAPIVo = new CustomerAPIVo();
            BeanUtil.copyProperties(customerEntity, customerAPIVo);
            customerAPIVoList.add(customerAPIVo);
        }
        return customerAPIVoList;
    }

    @Override
    public List<CustomerAPIVo> getCustomerListByIds(List<Long> idList) {
        // A null or empty id list returns an empty mutable list without running an IN query that
        // has no values.
        if (CollectionUtil.isEmpty(idList)) {
            return new ArrayList<>();
        }
        return BeanUtil.copy(customerService.list(new LambdaQueryWrapper<CustomerEntity>()
                .in(CustomerEntity::getCustomerId, idList).eq(CustomerEntity::getDelFlag, "0")), CustomerAPIVo.class);
    }

    @Override
    public CustomerAPIVo getCustomerListById(Long customerId) {
        // Unlike selectOne, this read adds no delFlag condition of its own.
        CustomerEntity customer = customerService.getById(customerId);
        return BeanUtil.copy(customer, CustomerAPIVo.class);
    }

    /**
     * 根据当前用户操作权限过滤客户列表
     * @param body 请求参数
     * @return 封装结果
     */
    @Override
    public ApiResponse<Object> selectCustomerListByPermission(Map<String, Object> body) {
        Long userId = null;
        // Returns null both when userId is absent and when no security user exists for it; an
        // ApiResponse is produced only on the success path.
        if(HussarUtils.isNotEmpty(body.get("userId"))) {
            userId = HussarUtils.toLong(body.get("userId"));
            SecurityUser user = userBoService.selectSecurityByUserId(userId);
            if(user == null){
                return null;
            }
            // 当前页
            long current = HussarUtils.toLong(body.get("current"));
            // 每页显示条数
            long size = HussarUtils.toLong(body.get("size"));
            //根据当前用户查询客户权限
            PermissionDto customerPermissionDto = customerDataRightModuleService.getUserRolePermission(user);
            PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
            Page<CustomerAPIVo> page = new Page<>();
            page.setCurrent(current);
            page.setSize(size);
            String name = HussarUtils.toStr(body.get("name"));
            // Prefixes every % and _ with '/', so "50%_off" becomes "50/%/_off"; these characters
            // can then match literally when the mapper's LIKE uses '/' as its escape character.
            name = name.replaceAll("%", "/%").replaceAll("_", "/_");
            Page<CustomerAPIVo> customerAPIVoList = customerMapper.selectIdAndNameByPermission(page,
                    customerPermissionDto,campaignPermissionDto, name);
            return ApiResponse.success(customerAPIVoList);
        }
        return null;
    }

    @Override
    public CustomerAPIVo selectOne(Long id) {
        // Filters by customerId and delFlag "0", so a soft-deleted customer yields the copy of a
        // null result.
        CustomerEntity customer = customerMapper.selectOne(new LambdaQueryWrapper<CustomerEntity>()
                .eq(CustomerEntity::getCustomerId,id).eq(CustomerEntity::getDelFlag,"0"));
        return BeanUtil.copy(customer, CustomerAPIVo.class);
    }

    @Override
    public List<CustomerAPIVo> selectList(Long convertId) {
        // Same filter as selectOne but returns a list, which is empty when the customer is missing
        // or deleted.
        List<CustomerEntity> customerList = customerMapper.selectList(new LambdaQueryWrapper<CustomerEntity>()
                .eq(CustomerEntity::getCustomerId,convertId).eq(CustomerEntity::getDelFlag,"0"));
        return BeanUtil.copy(customerList, CustomerAPIVo.class);
    }

    @Override
    public CustomerAPIVo selectById(Long typeId) {
        // No delFlag condition is built here, unlike selectOne and selectList.
        return BeanUtil.copy(customerMapper.selectById(typeId), CustomerAPIVo.class);
    }

    /**
     *  修改客户和客户池
     *
     * @param customerEntity
     */
    @Override
    public void updateById(CustomerAPIVo customerEntity) {
        // Looks in the customer table first and only then in the pool table, so an id found in
        // neither is silently ignored and nothing is updated.
        CustomerEntity customer = customerService.getById(customerEntity.getCustomerId());
        if(customer!=null){
            customerService.updateById(BeanUtil.copy(customerEntity,CustomerEntity.class));
        }else{
            PoolCustomerEntity poolCustomer = poolCustomerService.getById(customerEntity.getCustomerId());
            if(poolCustomer!=null){
                poolCustomerService.updateById(BeanUtil.copy(customerEntity,PoolCustomerEntity.class));
            }
        }
    }

    @Override
    public List<CustomerAPIVo> selectCustomerByNameNoPermission(List<String> customerNameList, LocalDateTime createTimeStart, LocalDateTime createTimeEnd) {
        // Empty or null input returns null here, unlike getCustomerListByIds, which returns an
        // empty list.
        if (CollectionUtil.isEmpty(customerNameList)){
            return null;
        }
        // 过滤 已删除 及 相同名称的客户
        LambdaQueryWrapper<CustomerEntity> queryWrapper = new LambdaQueryWrapper<CustomerEntity>()
                .eq(CustomerEntity::getDelFlag, "0")
                .in(CustomerEntity::getCustomerName, customerNameList)
                .orderByAsc(CustomerEntity::getCreateTime);
        // Both bounds are exclusive and optional; a record created exactly at createTimeEnd or
        // createTimeStart is left out.
        if (createTimeEnd != null){
            queryWrapper.lt(CustomerEntity::getCreateTime, createTimeEnd);
        }
        if (createTimeStart != null){
            queryWrapper.gt(CustomerEntity::getCreateTime, createTimeStart);
        }
        // The wrapper is built on CustomerEntity columns but is passed as a raw Wrapper to the
        // pool-inclusive service, which returns CustomerIncludePool rows matched by those same
        // column references.
        List<CustomerIncludePool> list = customerIncludePoolService.list((Wrapper) queryWrapper);
        Map<String, CustomerIncludePool> map = new HashMap<>();
        // The rows arrive in ascending createTime order, so putIfAbsent keeps the earliest record
        // per name: with "Acme" created on day 1 and on day 3, the day-1 row is kept. The HashMap
        // then loses that order in the returned list.
        for (CustomerIncludePool entity : list){
            map.putIfAbsent(entity.getCustomerName(), entity);
        }
        return BeanUtil.copy(CollectionUtil.toList(map.values()), CustomerAPIVo.class);
    }

    @Override
    public List<CustomerAPIVo> selectCustomerByIdNoPermission(List<Long> customerIdList) {
        if (CollectionUtil.isEmpty(customerIdList)){
            return null;
        }
        // Same pool-inclusive lookup as above, but without deduplication or ordering.
        List<CustomerIncludePool> list = customerIncludePoolService.list((Wrapper) new LambdaQueryWrapper<CustomerEntity>()
                .eq(CustomerEntity::getDelFlag, "0")
                .in(CustomerEntity::getCustomerId, customerIdList));
        return BeanUtil.copy(list, CustomerAPIVo.class);
    }

    @Override
    public Map<Long, Boolean> queryPermissionByCustomerIds(List<Long> customerIdList) {
        if (CollectionUtil.isEmpty(customerIdList)){
            return null;
        }
        Map<Long, Boolean> map = new HashMap<>();
        // Ids that are missing or soft-deleted get no entry at all, so callers see null from the
        // map rather than false.
        List<CustomerIncludePool> customerEntityList = customerIncludePoolService.list((Wrapper) new LambdaQueryWrapper<CustomerEntity>()
                .eq(CustomerEntity::getDelFlag, "0")
                .in(CustomerEntity::getCustomerId, customerIdList));
        for (CustomerIncludePool entity : customerEntityList){
            // Calls isOperate once per matched customer, so the cost grows with the size of the id
            // list.
            map.put(entity.getCustomerId(), customerService.isOperate(entity.getCustomerId()).getViewOperate());
        }
        return map;
    }

    @Override
    public List<CustomerAPIVo> selectCustomerByNameAndTel(String customerName, String telephoneNumber) {
        return customerService.selectCustomerByNameAndTel(customerName, telephoneNumber);
    }

    @Override
    public List<Long> getCustomerIdList(Long userId){
        return customerPermissionService.getCustomerIdListByPermission(userId);
    }

    @Override
    public List<Long> getCustomerIdList(){
        // Passes a null userId; what a null means is decided inside getCustomerIdListByPermission.
        return customerPermissionService.getCustomerIdListByPermission(null);
    }

    @Override
    public void updateAiTags(List<Map<String, Object>> aiTagMapList) {
        customerService.updateAiTags(aiTagMapList);
    }

    @Override
    public List<Long> selectCustomerByOpportunity(OpportunityQueryDto dto) {
        return customerService.selectCustomerByOpportunity(dto);
    }

    @Override
    public List<Long> getAllCustomerList() {
        // Both arguments are null, so the mapper query runs without the filters those parameters
        // would supply.
        return customerPermissionMapper.getCustomerIdList(null, null);
    }

    @Override
    public List<CustomerAPIVo> selectCustomerTradeList() {
        return customerMapper.selectCustomerTradeList();
    }

    /**
     * 根据当前用户获取选中客户和活动
     * @param body 请求参数
     * @return 封装结果
     */
    @Override
    public ApiResponse<Object> selectCustomerAndAgentListByPermission(Map<String, Object> body) {
        // Copies the raw request map into a typed dto, so body keys must match YyzcCustomerDto
        // property names for userId, current and size to arrive.
        YyzcCustomerDto dto = BeanUtil.copy(body, YyzcCustomerDto.class);
        if(ToolUtil.isNotEmpty(dto.getUserId())) {
            // 获取bean
            CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
            SecurityUser user = commonMapper.selectSecurityByUserId(Long.valueOf(dto.getUserId()));
            //根据当前用户查询客户权限
            PermissionDto customerPermissionDto = customerDataRightModuleService.getUserRolePermission(user);
            //根据当前用户查询活动权限
            PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
            //根据当前用户查询代理商权限
            PermissionDto agentPermissionDto = agentDataRightModuleService.getUserRolePermission(user);
            // current and size are unboxed and narrowed to int for the page.
            Page<YyzcCustomerVo> page = new Page<>(dto.getCurrent().intValue(), dto.getSize().intValue());
            // In MyBatis-Plus pagination a non-positive maxLimit is not applied, so the requested
            // size is used uncapped for this page.
            page.setMaxLimit(-1L);
            List<YyzcCustomerVo> list = customerMapper.selectCustomerAndAgentListForNoCode(dto, page, customerPermissionDto,campaignPermissionDto,agentPermissionDto);
            // The mapper returns a plain list, so it is attached to the page by hand; the page
            // object passed into the query carries the paging parameters.
            page.setRecords(list);
            return ApiResponse.success(page);
        } else {
            // Unlike selectCustomerListByPermission, a missing userId here throws instead of
            // returning null.
            throw new BaseException("无权限");
        }
    }

    @Override
    public CustomerAPIVo getById(Long customerId) {
        // Falls back to the pool table when the customer service finds no row; neither lookup adds
        // a delFlag condition.
        CustomerEntity customerEntity = customerService.getById(customerId);
        if(customerEntity == null){
            PoolCustomerEntity poolCustomerEntity = poolCustomerService.getById(customerId);
            return BeanUtil.copy(poolCustomerEntity, CustomerAPIVo.class);
        }
        return BeanUtil.copy(customerEntity, CustomerAPIVo.class);
    }
}
