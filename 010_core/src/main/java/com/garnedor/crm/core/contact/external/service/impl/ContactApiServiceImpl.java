/*
 * Implements the contact API for other modules by reading and writing contacts through
 * ContactMapper and ContactService and returning copies as ContactAPIVo. The two map-driven list
 * methods resolve the caller from a userId key, build that user's data-right scope, page the query
 * with the current and size keys, and wrap the page in ApiResponse. They return null when userId
 * is absent or no user matches. The other methods are direct lookups by id, id list or customer,
 * filtering out rows whose delFlag is not "0" where the query is built here.
 */
package com.garnedor.crm.core.contact.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.api.service.IAgentApiService;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.contact.dto.ContactAPIDto;
import com.garnedor.crm.core.api.contact.service.IContactAPIService;
import com.garnedor.crm.core.api.contact.service.IContactDataRightModuleService;
import com.garnedor.crm.core.api.contact.vo.ContactAPIVo;
import com.garnedor.crm.core.contact.dao.ContactMapper;
import com.garnedor.crm.core.contact.dto.ContactDto;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.contact.service.IContactPermissionService;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.hussar.common.security.SecurityUser;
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

/**
 * 对外接口
 *
 */
@Service
public class ContactApiServiceImpl implements IContactAPIService {

    @Resource
    private ContactMapper contactMapper;
    @Resource
    private ContactService contactService;
    @Resource
    private IContactPermissionService contactPermissionService;
    @Resource
    private IContactDataRightModuleService contactDataRightModuleService;
    @Resource
    private CustomerService customerService;
    @Resource
    private IAgentApiService agentApiService;

    /**
     * 根据权限查询客户联系人列表
     *
     * @param body 入参
     * @return 查询结果
     */
    @Override
    public ApiResponse<Object> selectContactListByPermission(Map<String, Object> body) {
        // Initialised to null but only used inside the branch below; without a userId the method
        // falls through to return null.
        Long userId = null;
        if (HussarUtils.isNotEmpty(body.get("userId"))) {
            userId = HussarUtils.toLong(body.get("userId"));
            // The user service is fetched from the Spring context on each call instead of being an
            // injected field.
            IUserBoService userBoService = SpringUtils.getBean(IUserBoService.class);
            SecurityUser user = userBoService.selectSecurityByUserId(userId);
            if (user == null) {
                return null;
            }
            long current = HussarUtils.toLong(body.get("current"));
            long size = HussarUtils.toLong(body.get("size"));
            // 数据权限
            PermissionDto permissionDto = contactOperate(user);
            Page<ContactAPIVo> page = new Page<>();
            page.setCurrent(current);
            page.setSize(size);
            String name = HussarUtils.toStr(body.get("name"));
            // Prefixes the LIKE wildcards % and _ with '/' so they are matched literally; for
            // example "50%_x" becomes "50/%/_x".
            name = name.replaceAll("%", "/%").replaceAll("_", "/_");
            // Passes null as customerId, so this endpoint filters by name and permission only.
            Page<ContactAPIVo> contactAPIVoList = contactMapper.selectIdAndNameByPermission(page,
                    permissionDto, name, null);
            return ApiResponse.success(contactAPIVoList);
        }
        return null;
    }

    /**
     * 根據主键id查询
     *
     * @param id 主键id
     * @return 查询结果
     */
    public ContactAPIVo selectOne(Long id) {
        // Matches the id only among rows with delFlag "0"; a flagged row yields no entity.
        ContactEntity contact = contactMapper.selectOne(new LambdaQueryWrapper<ContactEntity>()
                .eq(ContactEntity::getContactId, id)
                .eq(ContactEntity::getDelFlag, "0"));
        return BeanUtil.copy(contact, ContactAPIVo.class);
    }

    /**
     * 根據主键id集合查询
     *
     * @param ids 主键id集合
     * @return 查询结果
     */
    public List<ContactAPIVo> selectList(List<Long> ids) {
        // Null or empty input returns an empty list without issuing a query.
        if (ids == null || ids.isEmpty()) {
            return new ArrayList<>();
        }
        List<ContactEntity> contactList = contactMapper.selectList(new LambdaQueryWrapper<ContactEntity>()
                .in(ContactEntity::getContactId, ids)
                .eq(ContactEntity::getDelFlag, "0"));
        return BeanUtil.copy(contactList,ContactAPIVo.class);
    }

    /**
     * 根据主键查询
     *
     * @param contactId 联系人id
     * @return 联系人
     */
    public ContactAPIVo getById(Long contactId) {
        // Unlike selectOne, this goes through ContactService.getById with no delFlag condition.
        ContactEntity contactEntity = contactService.getById(contactId);
        return BeanUtil.copy(contactEntity, ContactAPIVo.class);
    }

    /**
     * 修改
     *
     * @param contactEntity 修改对象
     */
    public void updateById(ContactAPIVo contactEntity) {
        // Copies the VO's properties into a new entity and updates by its primary key.
        contactService.updateById(BeanUtil.copy(contactEntity, ContactEntity.class));
    }

    /**
     * Thin wrapper that builds the data-right scope for the given user; only
     * selectContactListByPermission calls it.
     */
    private PermissionDto contactOperate(SecurityUser securityUser) {

        // 查询联系人拥有的权限
        return contactDataRightModuleService.getUserRolePermission(securityUser);
    }


    /**
     * 根据客户id集合查询联系人集合
     *
     * @param customerIdList  客户id集合
     * @param createTimeStart 创建时间-开始
     * @param createTimeEnd   创建时间-结束
     * @return 联系人集合
     */
    public List<ContactAPIVo> selectFirstContactByCustomer(List<Long> customerIdList, LocalDateTime createTimeStart, LocalDateTime createTimeEnd) {
        // An empty or null id list returns null here, not an empty list.
        if (CollectionUtil.isEmpty(customerIdList)) {
            return null;
        }
        List<ContactEntity> list = contactMapper.selectContactByCustomer(customerIdList, createTimeStart, createTimeEnd);
        Map<Long, ContactEntity> map = new HashMap<>();
        for (ContactEntity entity : list) {
            // Keeps the first contact seen for each customer in mapper result order; rows (c1,A),
            // (c1,B), (c2,C) keep A and C. The returned list follows HashMap order, not query
            // order.
            map.putIfAbsent(entity.getCustomerId(), entity);
        }
        return BeanUtil.copy(CollectionUtil.toList(map.values()), ContactAPIVo.class);
    }

    /**
     * 根据权限查询联系人ID集合
     *
     * @param userId 用户ID
     * @return 联系人ID集合
     */
    public List<Long> getContactIdList(Long userId) {
        return contactPermissionService.getContactIdListByPermission(userId);

    }

    /**
     * 当前登录人根据权限查询联系人ID集合
     *
     * @return 联系人ID集合
     */
    public List<Long> getContactIdList() {
        // Passes null instead of a user id; the overload above passes the given id through.
        return contactPermissionService.getContactIdListByPermission(null);
    }

    public List<ContactAPIVo> selectCrmContactCustomer(ContactAPIDto dto) {
        // Copies matching properties from the API dto into the internal ContactDto before
        // querying.
        ContactDto contactDto = new ContactDto();
        BeanUtil.copyProperties(dto, contactDto);
        List<ContactEntity> contactEntityList = contactService.selectCrmContactCustomer(contactDto);
        if (CollectionUtil.isEmpty(contactEntityList)) {
            // An empty result is returned as null rather than an empty list.
            return null;
        }
        return BeanUtil.copyProperties(contactEntityList, ContactAPIVo.class);
    }

    /**
     * 根据权限查询客户或者代理商联系人列表
     *
     * @param body 入参
     * @return 查询结果
     */
    @Override
    public ApiResponse<Object> selectCustomerAgentContact(Map<String, Object> body) {
        Long userId;
        if (HussarUtils.isNotEmpty(body.get("userId"))) {
            userId = HussarUtils.toLong(body.get("userId"));
            IUserBoService userBoService = SpringUtils.getBean(IUserBoService.class);
            SecurityUser user = userBoService.selectSecurityByUserId(userId);
            if (user == null) {
                return null;
            }
            long current = HussarUtils.toLong(body.get("current"));
            long size = HussarUtils.toLong(body.get("size"));
            // Read as a primitive long and used first as a customer id, then as an agent id if no
            // customer has it.
            long customerId = HussarUtils.toLong(body.get("customerId"));
            Page<ContactAPIVo> page = new Page<>();
            page.setCurrent(current);
            page.setSize(size);
            CustomerEntity customer = customerService.getById(customerId);
            Page<ContactAPIVo> contactAPIVoList;
            // A matching customer selects the customer-contact query, filtered by customerId with
            // no name.
            if (customer != null) {
                // 客户联系人
                PermissionDto customerContactPermissionDto = contactDataRightModuleService.getUserRolePermission(user);
                contactAPIVoList = contactMapper.selectIdAndNameByPermission(page, customerContactPermissionDto, null, customerId);
            } else {
                // Reached only when no customer has this id; if no agent has it either, the method
                // returns null.
                AgentApiVo agentApiVo = agentApiService.getById(customerId);
                if (agentApiVo == null) {
                    return null;
                }
                // 代理商联系人
                PermissionDto agentContactPermissionDto = contactDataRightModuleService.getUserRolePermission(user);
                // Both branches build the permission scope the same way; only the mapper query
                // differs.
                contactAPIVoList = contactMapper.selectAgentContactIdAndNameByPermission(page, agentContactPermissionDto, customerId);
            }
            return ApiResponse.success(contactAPIVoList);
        }
        return null;
    }
}
