/*
 * Manages customer public pools: a global on/off setting, pool records with their claim and
 * recycle rule, member and admin lists, display order, soft deletion, and moving pooled customers
 * to another pool or to a responsible person. Each pool row points to one PublicPoolRule row
 * through its rule id, and members sit in a member table keyed by pool id, so create, edit and
 * delete touch all three in one transaction. distribute turns pool rows into customer rows and,
 * when a source pool's claim rule asks for it, hands the customers' opportunities and contacts to
 * the same person through opportunityTransferBatch and contactTransferBatch.
 */
package com.garnedor.crm.core.customerpool.customerpool.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.common.vo.UserRoleVo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.contact.service.ContactService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.PublicPoolRule;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IPublicPoolRuleService;
import com.garnedor.crm.core.customer.constant.CustomerPoolEditConstant;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.customerpool.customerpool.constant.CustomerPoolConstant;
import com.garnedor.crm.core.customerpool.customerpool.dao.CustomerPoolMapper;
import com.garnedor.crm.core.customerpool.customerpool.dto.CustomerPoolDto;
import com.garnedor.crm.core.customerpool.customerpool.dto.CustomerPoolMemberDto;
import com.garnedor.crm.core.customerpool.customerpool.dto.PoolTransferDto;
import com.garnedor.crm.core.customerpool.customerpool.model.CustomerPoolEntity;
import com.garnedor.crm.core.customerpool.customerpool.model.CustomerPoolMemberEntity;
import com.garnedor.crm.core.customerpool.customerpool.service.ICustomerPoolMemberService;
import com.garnedor.crm.core.customerpool.customerpool.service.ICustomerPoolService;
import com.garnedor.crm.core.customerpool.customerpool.vo.CustomerPoolAndCountVo;
import com.garnedor.crm.core.customerpool.customerpool.vo.CustomerPoolByOperateVo;
import com.garnedor.crm.core.customerpool.customerpool.vo.CustomerPoolVo;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.dto.PoolCustomerDto;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.CustomerPoolClaimRule;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.PoolCustomerEntity;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.IPoolCustomerService;
import com.garnedor.crm.core.jxdIM.dto.CrmTeamAdminInfoDto;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.exception.HussarException;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.jetbrains.annotations.NotNull;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 *          服务实现类
 * </p>
 *
 */
@Service
public class CustomerPoolServiceImpl extends ServiceImpl<CustomerPoolMapper, CustomerPoolEntity> implements ICustomerPoolService {

    /**
     * Same mapper the ServiceImpl base class uses; called directly for the custom paged list,
     * permission, order-number and form queries that the generic CRUD methods do not cover.
     */
    @Resource
    private CustomerPoolMapper customerPoolMapper;

    /**
     * Key-value configuration store; this class writes the customer_pool_switch and
     * customer_old_pool_first keys through updateConfigValue.
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    /**
     * Member table of each pool, holding admins and ordinary members, each either a person or a
     * role, told apart by memberRole and memberType.
     */
    @Resource
    private ICustomerPoolMemberService customerPoolMemberService;

    /**
     * Rows of customers currently sitting in a pool; their customerPoolId says which pool, and
     * delFlag "0" marks live rows.
     */
    @Resource
    private IPoolCustomerService poolCustomerService;

    /**
     * Stores the claim and recycle rule of each pool, linked through
     * CustomerPoolEntity.customerPoolRuleId and tagged with module "customerPool".
     */
    @Resource
    private IPublicPoolRuleService publicPoolRuleService;

    @Resource
    private IOrganUserBoService organUserBoService;

    /**
     * Used only to read the role codes of the current user for the release-pool permission query.
     */
    @Resource
    private CommonMapper commonMapper;

    /**
     * Writes operation log entries in batches; pool transfer, distribution, and owner changes of
     * opportunities and contacts all log through it.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private IUserBoService userBoService;

    @Resource
    private OpportunityService opportunityService;

    /**
     * Receives the old and new charge person of each moved opportunity or contact so chat group
     * admin rights follow the new owner.
     */
    @Resource
    private ImGroupMemberService imGroupMemberService;

    /**
     * Supplies the base CRM web address that prefixes the detail links in Unify messages.
     */
    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private TeamMeberService teamMeberService;

    /**
     * Raw team-member mapper used for the batch delete, lookup and is-charge updates during owner
     * transfer; teamMeberService handles batch inserts.
     */
    @Resource
    private TeamMeberMapper teamMeberMapper;

    @Resource
    private ContactService contactService;

    @Resource
    private CustomerService customerService;


    /**
     * 设置客户公海池开关
     *
     * @param switchFlag 客户公海池开关 2:关闭
     * @return the api response
     */
    @Override
    public ApiResponse<String> customerPoolSwitch(String switchFlag) {
        // Only the value "2" (close) is guarded; any other value is written straight through
        // without checks.
        if("2".equals(switchFlag)){
            // Counts pools whose delFlag is "0", so soft-deleted pools do not block closing; one
            // live pool is enough to refuse.
            long countPool = count(new LambdaQueryWrapper<CustomerPoolEntity>().eq(CustomerPoolEntity::getDelFlag, "0"));
            if(countPool > 0){
                throw new HussarException("已创建公海池，无法关闭");
            }
        }

        // The flag is written under the customer_pool_switch key only after the guard passes, so a
        // refused close leaves the stored value unchanged.
        crmBaseConfigBoService.updateConfigValue(switchFlag, "customer_pool_switch");
        return ApiResponse.success();
    }

    /**
     * 客户公海池列表
     *
     * @param dto dto
     * @return list
     */
    @Override
    public ApiResponse<Page<CustomerPoolVo>> selectList(CustomerPoolDto dto) {
        // The page object is filled in by the mapper query: passing it in makes the paging plugin
        // apply size and current and set the total.
        Page<CustomerPoolVo> page = new Page<>();
        page.setSize(dto.getSize().intValue());
        page.setCurrent(dto.getCurrent().intValue());
        // Returns only the current page of pools; member names are filled in afterwards with one
        // extra query for the whole page, not one per pool.
        List<CustomerPoolVo> list = customerPoolMapper.selectCustomerPoolList(page, dto);
        // An empty page returns at once, which also keeps the member query below from running with
        // an empty IN list.
        if (CollectionUtil.isEmpty(list)) {
            return ApiResponse.success(page);
        }
        // Members are sorted by creation time, then name, so the joined name strings below keep
        // the order in which members were added.
        List<CustomerPoolMemberEntity> memberEntityList = customerPoolMemberService.list(new LambdaQueryWrapper<CustomerPoolMemberEntity>().in(CustomerPoolMemberEntity::getCustomerPoolId, list.stream().map(CustomerPoolVo::getCustomerPoolId).collect(Collectors.toList()))
                .orderByAsc(CustomerPoolMemberEntity::getCreateTime)
                .orderByAsc(CustomerPoolMemberEntity::getMemberName));
        // Groups members by pool id; a pool with no members has no key, so map.get returns null
        // and the pool keeps empty name fields.
        Map<Long, List<CustomerPoolMemberEntity>> map = memberEntityList.stream().collect(Collectors.groupingBy(CustomerPoolMemberEntity::getCustomerPoolId));

        for (CustomerPoolVo vo : list) {
            // Members are split by role into two name lists; rows with any role other than normal
            // or admin appear in neither.
            List<CustomerPoolMemberEntity> listTemp = map.get(vo.getCustomerPoolId());
            if(CollectionUtil.isNotEmpty(listTemp)){
                List<String> member = new ArrayList<>();
                List<String> admin = new ArrayList<>();
                for(CustomerPoolMemberEntity memberEntity : listTemp){
                    if(CustomerPoolConstant.MEMBER_ROLE_NORMAL.equals(memberEntity.getMemberRole())){
                        member.add(memberEntity.getMemberName());
                    }else {
                        // For example a pool with normal members X and Y and admin Z ends with
                        // poolMember "X、Y" and poolAdmin "Z".
                        if(CustomerPoolConstant.MEMBER_ROLE_ADMIN.equals(memberEntity.getMemberRole())){
                            admin.add(memberEntity.getMemberName());
                        }
                    }
                }
                if(!member.isEmpty()){
                    // The setters are called only for non-empty lists, so a pool without admins
                    // keeps whatever poolAdmin value the query already returned.
                    vo.setPoolMember(String.join("、", member));
                }
                if(!admin.isEmpty()){
                    vo.setPoolAdmin(String.join("、", admin));
                }
            }
        }
        // Records are set after enrichment; the vo objects were changed in place, so the list
        // already holds the joined names.
        page.setRecords(list);
        return ApiResponse.success(page);
    }

    /**
     * 公海池管理页面列表
     *
     * @param dto dto
     * @return
     */
    @Override
    public Page<CustomerPoolByOperateVo> poolList(CustomerPoolDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Page<CustomerPoolByOperateVo> page = new Page<>();
        page.setSize(dto.getSize().intValue());
        page.setCurrent(dto.getCurrent().intValue());
        // Limits the management list to pools the current user belongs to; the id list is put on
        // the dto so the mapper query can filter by it.
        List<Long> customerPoolIdList = customerPoolMemberService.getCustomerPoolIdByUser(user);
        dto.setCustomerPoolIdList(customerPoolIdList);
        // Time order is passed separately from the dto, although it comes from the same object, as
        // a sort parameter for the query.
        List<CustomerPoolByOperateVo> list = customerPoolMapper.poolList(page, dto, dto.getTimeOrder());
        //数据查询
        this.updateCustomerPoolInfo(list);

        // Unlike selectList this returns the bare Page, not an ApiResponse; callers wrap it
        // themselves.
        page.setRecords(list);
        return page;
    }

    /**
     * 获取客户数
     * 成员、管理员的名称
     *
     * @param list list
     */
    private void updateCustomerPoolInfo(List<CustomerPoolByOperateVo> list) {
        // Empty or null input returns at once, so the IN queries below never run with an empty id
        // list.
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        List<Long> customerPoolIdList = list.stream().map(CustomerPoolByOperateVo::getCustomerPoolId).collect(Collectors.toList());
        // An update wrapper is used here only for its IN condition; list reads every member row of
        // every pool on the page.
        List<CustomerPoolMemberEntity> memberEntityList = customerPoolMemberService.list(new LambdaUpdateWrapper<CustomerPoolMemberEntity>().in(CustomerPoolMemberEntity::getCustomerPoolId, customerPoolIdList));
        // Each returned map is one row with keys "poolId" and "customerCount", holding the number
        // of customers in that pool.
        List<Map<String, Long>> customerCountList = customerPoolMemberService.getCountByCustomerPoolId(customerPoolIdList);
        Map<Long, Long> customerCountMap = new HashMap<>();
        if(CollectionUtil.isNotEmpty(customerCountList)){
            for (Map<String, Long> customerCount: customerCountList){
                // Rows with no poolId are dropped; a null count is stored as zero, so a pool row
                // with a null count shows 0.
                Long poolId = customerCount.get("poolId");
                if(poolId != null){
                    Long count = customerCount.get("customerCount") == null ? 0L : customerCount.get("customerCount");
                    customerCountMap.put(poolId, count);
                }

            }
        }

        // Counts and names are filled in only inside this null check, so if the member list came
        // back null the counts are not set either.
        if (memberEntityList != null) {
            Map<Long, List<CustomerPoolMemberEntity>> memberListMap = memberEntityList
                    .stream()
                    .collect(Collectors.groupingBy(CustomerPoolMemberEntity::getCustomerPoolId));
            for (CustomerPoolByOperateVo customerPoolByOperateVo : list) {

                Long customerPoolId = customerPoolByOperateVo.getCustomerPoolId();
                List<CustomerPoolMemberEntity> poolMemberEntityList = memberListMap.get(customerPoolId);
                long customerCount = 0;

                // A pool absent from the count map gets 0; for example counts {p1: 5} give pool p1
                // a count of 5 and pool p2 a count of 0.
                if (CollectionUtil.isNotEmpty( customerCountMap)) {
                    customerCount = customerCountMap.get(customerPoolId) == null ? 0L : customerCountMap.get(customerPoolId);

                }
                customerPoolByOperateVo.setCustomerCount(customerCount);

                if (CollectionUtil.isNotEmpty(poolMemberEntityList)) {
                    // Names here are joined with "," and not "、" as in selectList, and members are
                    // in query order, since this member query has no sort.
                    String mangerNames = poolMemberEntityList
                            .stream()
                            .filter(customerPoolMemberEntity ->
                                    CustomerPoolConstant.MEMBER_ROLE_ADMIN.equals(customerPoolMemberEntity.getMemberRole()))
                            .map(CustomerPoolMemberEntity::getMemberName).collect(Collectors.joining(","));
                    // Pools with members but no normal member get an empty string rather than
                    // null, because joining an empty stream yields "".
                    String teamMemberNames = poolMemberEntityList
                            .stream()
                            .filter(customerPoolMemberEntity ->
                                    CustomerPoolConstant.MEMBER_ROLE_NORMAL.equals(customerPoolMemberEntity.getMemberRole()))
                            .map(CustomerPoolMemberEntity::getMemberName).collect(Collectors.joining(","));

                    customerPoolByOperateVo.setManagerUsers(mangerNames);
                    customerPoolByOperateVo.setMemberUsers(teamMemberNames);
                }
            }
        }

    }


    /**
     * 获取公海池客户数量
     *
     * @param dto dto
     * @return CustomerPoolAndCount
     */
    @Override
    public ApiResponse<CustomerPoolAndCountVo> getPoolCustomerCount(CustomerPoolDto dto) {
        // Counts only live customers (delFlag "0") in the chosen pool; the pool list below is
        // meant as possible targets for moving them.
        Long count = poolCustomerService.count(new LambdaQueryWrapper<PoolCustomerEntity>()
                .eq(PoolCustomerEntity::getCustomerPoolId, dto.getCustomerPoolId())
                .eq(PoolCustomerEntity::getDelFlag, "0"));

        CustomerPoolAndCountVo vo = new CustomerPoolAndCountVo();
        vo.setCount(count);

        // Every other live pool, excluding the current one, so a caller cannot choose the source
        // pool as the target.
        List<CustomerPoolEntity> customerPoolEntityList = list(new LambdaQueryWrapper<CustomerPoolEntity>()
                .eq(CustomerPoolEntity::getDelFlag, "0")
                .ne(CustomerPoolEntity::getCustomerPoolId, dto.getCustomerPoolId()));

        List<Map<String, Object>> mapList = new ArrayList<>();
        // Each target becomes a small map with keys customerPoolId and customerPoolName, the shape
        // sent in poolList.
        customerPoolEntityList.forEach(customerPool -> {
            Map<String, Object> map = new HashMap<>();
            map.put("customerPoolId", customerPool.getCustomerPoolId());
            map.put("customerPoolName", customerPool.getCustomerPoolName());
            mapList.add(map);
        });
        vo.setPoolList(mapList);

        return ApiResponse.success(vo);
    }

    /**
     * 新增公海池
     *
     * @param dto dto
     * @return the api response
     */
    @Override
    @Transactional
    public ApiResponse<String> addCustomerPool(CustomerPoolDto dto) {
        LocalDateTime dateTime = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();

        // Pool fields come from the dto; creator, editor, time, delete flag, order and id are then
        // set here and overwrite any copied values.
        CustomerPoolEntity customerPoolEntity = BeanUtil.copyProperties(dto, CustomerPoolEntity.class);
        customerPoolEntity.setCreator(user.getUserId());
        customerPoolEntity.setCreatorName(user.getUserName());
        customerPoolEntity.setCreateDepartmentId(user.getDeptId());
        customerPoolEntity.setCreateDepartmentName(user.getDeptName());
        customerPoolEntity.setLastEditor(user.getUserId());
        customerPoolEntity.setLastEditorName(user.getUserName());
        customerPoolEntity.setLastTime(dateTime);
        customerPoolEntity.setCreateTime(dateTime);
        customerPoolEntity.setDelFlag("0");
        // New pools go after every existing one: a current maximum order of 4 gives 5, and no
        // pools (null maximum) gives 1.
        Integer maxOrderNumber = customerPoolMapper.getMaxOrderNumber();
        if (maxOrderNumber == null) {
            maxOrderNumber = 0;
        }
        customerPoolEntity.setCustomerPoolOrder(maxOrderNumber + 1);
        // The pool id is generated before saving because the member rows below need it as their
        // foreign key.
        Long customerPoolId = Long.valueOf(CommonUtills.generateAssignId());
        customerPoolEntity.setCustomerPoolId(customerPoolId);

        // Each pool gets its own rule row, saved first so its generated id can be stored on the
        // pool as customerPoolRuleId.
        PublicPoolRule poolRule = new PublicPoolRule();
        poolRule.setPublicPoolRuleId(Long.valueOf(CommonUtills.generateAssignId()));
        poolRule.setCreateTime(dateTime);
        poolRule.setCreator(user.getUserId());
        poolRule.setLastTime(dateTime);
        poolRule.setLastEditor(user.getUserId());
        poolRule.setPublicPoolRuleModule("customerPool");
        poolRule.setPublicPoolRuleRecycleSwitch(dto.getRecycleRuleSwitch());
        poolRule.setPublicPoolRuleRecycle(dto.getRecycleRuleContent());
        poolRule.setPublicPoolRuleClaimSwitch(dto.getClaimRuleSwitch());
        poolRule.setPublicPoolRuleClaim(dto.getClaimRuleContent());
        poolRule.setDelFlag("0");
        publicPoolRuleService.save(poolRule);
        // This link is how changeCustomerPool and delCustomerPool later find the rule row, so it
        // must be set before the pool is saved.
        customerPoolEntity.setCustomerPoolRuleId(poolRule.getPublicPoolRuleId());

        // Members and admins arrive in two lists but share one table; each dto carries its own
        // memberRole, which decides the role column.
        List<CustomerPoolMemberDto> memberDtos = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(dto.getMemberDtoList())) {
            memberDtos.addAll(dto.getMemberDtoList());
        }
        if (CollectionUtil.isNotEmpty(dto.getManagerDtoList())) {
            memberDtos.addAll(dto.getManagerDtoList());
        }

        // When both lists are empty no member rows are written and the pool is saved without
        // members.
        if (CollectionUtil.isNotEmpty(memberDtos)) {
            List<CustomerPoolMemberEntity> customerPoolMemberEntityList = memberDtos.stream().map(e -> {
                CustomerPoolMemberEntity customerPoolMemberEntity = new CustomerPoolMemberEntity();
                customerPoolMemberEntity.setCustomerPoolId(customerPoolId);
                customerPoolMemberEntity.setMemberId(e.getMemberId());
                customerPoolMemberEntity.setMemberName(e.getMemberName());
                customerPoolMemberEntity.setMemberType(e.getMemberType());
                customerPoolMemberEntity.setMemberRole(e.getMemberRole());
                customerPoolMemberEntity.setCreator(user.getUserId());
                customerPoolMemberEntity.setCreateTime(dateTime);
                customerPoolMemberEntity.setLastEditor(user.getUserId());
                customerPoolMemberEntity.setLastTime(dateTime);
                return customerPoolMemberEntity;
            }).collect(Collectors.toList());
            customerPoolMemberService.saveBatch(customerPoolMemberEntityList);
        }
        // The pool row is saved last; the method is transactional, so a failure here also rolls
        // back the rule and member rows saved before it.
        save(customerPoolEntity);
        return ApiResponse.success("新增成功");
    }

    /**
     * 修改公海池
     *
     * @param dto dto
     * @return the api response
     */
    @Override
    @Transactional
    public ApiResponse<String> changeCustomerPool(CustomerPoolDto dto) {
        LocalDateTime dateTime = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();

        // The update row is built from the dto, while the stored row is read separately only to
        // get the rule id the dto may not carry.
        CustomerPoolEntity customerPoolEntity = BeanUtil.copyProperties(dto, CustomerPoolEntity.class);
        // Returns null for an unknown id; the rule update below reads its rule id, so the pool
        // must exist.
        CustomerPoolEntity oldPoolEntity = getById(dto.getCustomerPoolId());
        customerPoolEntity.setLastTime(dateTime);
        customerPoolEntity.setLastEditor(user.getUserId());
        customerPoolEntity.setLastEditorName(user.getUserName());
        customerPoolEntity.setDelFlag("0");
        // delFlag is forced to "0", so editing a pool always leaves it live.
        updateById(customerPoolEntity);

        PublicPoolRule poolRule = new PublicPoolRule();
        // The rule row keeps its id and creator; only editor, time and the four rule fields from
        // the dto are set.
        poolRule.setPublicPoolRuleId(oldPoolEntity.getCustomerPoolRuleId());
        poolRule.setLastTime(dateTime);
        poolRule.setLastEditor(user.getUserId());
        poolRule.setPublicPoolRuleModule("customerPool");
        poolRule.setPublicPoolRuleRecycleSwitch(dto.getRecycleRuleSwitch());
        poolRule.setPublicPoolRuleRecycle(dto.getRecycleRuleContent());
        poolRule.setPublicPoolRuleClaimSwitch(dto.getClaimRuleSwitch());
        poolRule.setPublicPoolRuleClaim(dto.getClaimRuleContent());
        poolRule.setDelFlag("0");
        // Rule switches and contents are overwritten from the dto each time, so a dto with empty
        // rule fields writes those values as they are.
        publicPoolRuleService.updateById(poolRule);

        List<CustomerPoolMemberDto> memberDtos = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(dto.getMemberDtoList())) {
            memberDtos.addAll(dto.getMemberDtoList());
        }
        if (CollectionUtil.isNotEmpty(dto.getManagerDtoList())) {
            memberDtos.addAll(dto.getManagerDtoList());
        }

        // Members are replaced, not merged: every existing member row of the pool is removed
        // first, then the dto lists are inserted again.
        customerPoolMemberService.remove(new LambdaQueryWrapper<CustomerPoolMemberEntity>().eq(CustomerPoolMemberEntity::getCustomerPoolId, dto.getCustomerPoolId()));

        // If both lists are empty the pool is left with no members, because the removal above has
        // already run.
        if (CollectionUtil.isNotEmpty(memberDtos)) {
            List<CustomerPoolMemberEntity> customerPoolMemberEntityList = memberDtos.stream().map(e -> {
                CustomerPoolMemberEntity customerPoolMemberEntity = new CustomerPoolMemberEntity();
                customerPoolMemberEntity.setCustomerPoolId(dto.getCustomerPoolId());
                customerPoolMemberEntity.setMemberId(e.getMemberId());
                customerPoolMemberEntity.setMemberName(e.getMemberName());
                customerPoolMemberEntity.setMemberType(e.getMemberType());
                customerPoolMemberEntity.setMemberRole(e.getMemberRole());
                customerPoolMemberEntity.setCreator(user.getUserId());
                customerPoolMemberEntity.setCreateTime(dateTime);
                customerPoolMemberEntity.setLastEditor(user.getUserId());
                customerPoolMemberEntity.setLastTime(dateTime);
                return customerPoolMemberEntity;
            }).collect(Collectors.toList());
            customerPoolMemberService.saveBatch(customerPoolMemberEntityList);
        }
        return ApiResponse.success("修改成功");
    }

    /**
     * 删除公海池
     *
     * @param dto dto
     * @return the api response
     */
    @Override
    @Transactional
    public ApiResponse<String> delCustomerPool(CustomerPoolDto dto) {
        List<Long> delPoolIds = dto.getCustomerPoolIdList();
        // Refuses to delete while any of the chosen pools still holds live customers; for example
        // 3 such rows give the message "公海池内有3条客户，无法删除".
        Long countCustomer = poolCustomerService.count(new LambdaQueryWrapper<PoolCustomerEntity>().in(PoolCustomerEntity::getCustomerPoolId, delPoolIds).eq(PoolCustomerEntity::getDelFlag, "0"));
        if (countCustomer > 0) {
            throw new HussarException("公海池内有" + countCustomer + "条客户，无法删除");
        }

        // Loads the live pools to collect their rule ids; pools already deleted are skipped, so
        // their rules are not touched again.
        List<CustomerPoolEntity> customerPoolEntityList = list(new LambdaQueryWrapper<CustomerPoolEntity>()
                .in(CustomerPoolEntity::getCustomerPoolId, delPoolIds)
                .eq(CustomerPoolEntity::getDelFlag, "0"));

        // Member rows are removed outright, while rule and pool rows are only marked with delFlag
        // "1".
        customerPoolMemberService.remove(new LambdaQueryWrapper<CustomerPoolMemberEntity>().in(CustomerPoolMemberEntity::getCustomerPoolId, delPoolIds));
        // Soft-deletes the rule row of each pool by setting delFlag "1", so it stays available as
        // history.
        publicPoolRuleService.update(new LambdaUpdateWrapper<PublicPoolRule>().in(PublicPoolRule::getPublicPoolRuleId, customerPoolEntityList.stream().map(CustomerPoolEntity::getCustomerPoolRuleId).collect(Collectors.toList())).set(PublicPoolRule::getDelFlag, "1"));
        // Marks the pools themselves deleted; the switch check in customerPoolSwitch counts only
        // delFlag "0", so these no longer block closing.
        update(new LambdaUpdateWrapper<CustomerPoolEntity>().in(CustomerPoolEntity::getCustomerPoolId, delPoolIds).set(CustomerPoolEntity::getDelFlag, "1"));
        return ApiResponse.success("删除成功");
    }

    /**
     * 修改公海池排序
     *
     * @param orderList orderList
     * @return the api response
     */
    @Override
    @Transactional
    public ApiResponse<String> changeOrder(String configFlag, List<CustomerPoolDto> orderList) {
        // Stores the configFlag under the customer_old_pool_first key in the same transaction as
        // the new order.
        crmBaseConfigBoService.updateConfigValue(configFlag, "customer_old_pool_first");
        // Each dto is expected to carry a pool id and its new order value; updateBatchById writes
        // each entity by its id.
        List<CustomerPoolEntity> customerPoolEntityList = BeanUtil.copyToList(orderList, CustomerPoolEntity.class);
        // The new order values come from the caller as given; this method does not renumber them
        // or check them for gaps or duplicates.
        updateBatchById(customerPoolEntityList);
        return ApiResponse.success("排序修改成功");
    }

    /**
     * 公海池表单查询
     *
     * @param dto dto
     * @return customer pool
     */
    @Override
    public ApiResponse<CustomerPoolVo> formQuery(CustomerPoolDto dto) {
        // The mapper returns the pool form; a missing pool gives null, and setting the member
        // lists below would then fail.
        CustomerPoolVo customerPoolVo = customerPoolMapper.formQuery(dto.getCustomerPoolId());
        // Same ordering as in selectList, creation time then name, so the form shows members in
        // the order they were added.
        List<CustomerPoolMemberEntity> customerPoolMemberEntityList = customerPoolMemberService.list(new LambdaQueryWrapper<CustomerPoolMemberEntity>()
                .eq(CustomerPoolMemberEntity::getCustomerPoolId, dto.getCustomerPoolId())
                .orderByAsc(CustomerPoolMemberEntity::getCreateTime)
                .orderByAsc(CustomerPoolMemberEntity::getMemberName));
        // Without members the vo keeps the member and manager lists the mapper returned; with
        // members they are split by role.
        if (CollectionUtil.isNotEmpty(customerPoolMemberEntityList)) {
            customerPoolVo.setMemberList(customerPoolMemberEntityList.stream()
                    .filter(c -> CustomerPoolConstant.MEMBER_ROLE_NORMAL.equals(c.getMemberRole()))
                    .collect(Collectors.toList()));
            customerPoolVo.setManagerList(customerPoolMemberEntityList.stream()
                    .filter(c -> CustomerPoolConstant.MEMBER_ROLE_ADMIN.equals(c.getMemberRole()))
                    .collect(Collectors.toList()));
        }
        return ApiResponse.success(customerPoolVo);
    }

    /**
     * 公海池客户转移
     *
     * @param dto dto
     * @return the api response
     */
    @Override
    @Transactional
    public ApiResponse<String> transfer(PoolTransferDto dto) {
        // Reads a snapshot of the live customers before moving them; the snapshot later supplies
        // the customer ids and names for the log entries.
        List<PoolCustomerEntity> poolCustomerEntityList = poolCustomerService.list(new LambdaQueryWrapper<PoolCustomerEntity>().eq(PoolCustomerEntity::getCustomerPoolId, dto.getSourceCustomerPoolId()).eq(PoolCustomerEntity::getDelFlag, "0"));
        if (CollectionUtil.isEmpty(poolCustomerEntityList)) {
            throw new HussarException("所选公海池中无客户");
        }
        LocalDateTime dateTime = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        // Both pools are read before the update so the log can hold the old and the new pool id
        // and name.
        CustomerPoolEntity newPool = getById(dto.getTargetCustomerPoolId());
        CustomerPoolEntity oldPool = getById(dto.getSourceCustomerPoolId());
        // A missing target stops the move before any row changes; the source pool is not checked
        // here.
        if (newPool == null) {
            throw new HussarException("目标公海池不存在");
        }
        // One update moves all rows of the source pool by rewriting customerPoolId; customers stay
        // in the pool table, only their pool changes.
        poolCustomerService.update(new LambdaUpdateWrapper<PoolCustomerEntity>().eq(PoolCustomerEntity::getCustomerPoolId, dto.getSourceCustomerPoolId()).set(PoolCustomerEntity::getCustomerPoolId, dto.getTargetCustomerPoolId()));
        // One log entry per moved customer, each built from the snapshot taken before the update.
        List<OperateRecordAPIVo> recordList = poolCustomerEntityList.stream().map(customer -> {
            Map<String, Object> field = new HashMap<>(16);
            List<Map<String, Object>> changeField = new ArrayList<>();
            Map<String, Object> before = new HashMap<>(16);
            Map<String, Object> after = new HashMap<>(16);
            // before holds the old pool id and name and after the new ones, both keyed by the
            // field names from CustomerPoolEditConstant.
            before.put(CustomerPoolEditConstant.CUSTOMER_POOL_ID.getField(), oldPool.getCustomerPoolId());
            after.put(CustomerPoolEditConstant.CUSTOMER_POOL_ID.getField(), newPool.getCustomerPoolId());
            before.put(CustomerPoolEditConstant.CUSTOMER_POOL_NAME.getField(), oldPool.getCustomerPoolName());
            after.put(CustomerPoolEditConstant.CUSTOMER_POOL_NAME.getField(), newPool.getCustomerPoolName());
            // changeField lists only the pool name field, although before and after also carry the
            // pool id.
            field.put("field", CustomerPoolEditConstant.CUSTOMER_POOL_NAME.getField());
            field.put("fieldName", CustomerPoolEditConstant.CUSTOMER_POOL_NAME.getName());
            changeField.add(field);
            return this.getTrackRecord(customer.getCustomerId(), customer.getCustomerName(), CrmBusinessTypeEnum.CUSTOMER.getId(), dateTime,
                    user.getUserId(), user.getUserName(), JSON.toJSONString(before), JSON.toJSONString(after),
                    JSON.toJSONString(changeField), RecordProductTypeEnum.PRODUCE_POOL_TRANSFER.getId(), null);
        }).collect(Collectors.toList());
        // The log is written in the same transaction as the move, so if saving the log fails the
        // move is rolled back too.
        operateRecordAPIService.saveOperateLogBatch(recordList);
        return ApiResponse.success("转移成功");
    }

    /**
     * Builds one operation record for a business object: a new record id, creator and changer both
     * set to the given user, the same time for creation and change, changeBatch 1 and delflag "0";
     * before, after and changeField are stored as the JSON strings given, and content may be null,
     * as both callers in this class pass it.
     */
    @NotNull
    @Override
    public OperateRecordAPIVo getTrackRecord(Long typeId, String businessName, String businessType, LocalDateTime date,
                                             Long userId, String userName, String before, String after,
                                             String changeField, String produceId, String content) {
        OperateRecordAPIVo record = new OperateRecordAPIVo();
        // Each call draws a fresh id, so records built in a stream get distinct ids.
        record.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
        record.setProduceType(produceId);
        record.setBusinessType(businessType);
        record.setTypeId(typeId);
        record.setBusinessName(businessName);
        record.setChangeBefore(before);
        record.setChangeAfter(after);
        record.setChangeField(changeField);
        record.setCreateTime(date);
        record.setChangeTime(date);
        record.setCreatePerson(userId);
        record.setChangePerson(userId);
        record.setCreatePersonName(userName);
        record.setChangePersonName(userName);
        record.setChangePerson(userId);
        record.setChangePersonName(userName);
        record.setRecordContent(content);
        // Every record produced here is marked as change batch 1.
        record.setChangeBatch(1);
        record.setDelflag("0");
        return record;
    }

    /**
     * 公海池释放数据
     *
     * @return the api response
     */
    @Override
    public ApiResponse<List<CustomerPoolVo>> selectableReleaseList() {
        SecurityUser user = BaseSecurityUtil.getUser();
        // Widens the user's department to itself plus its parent organisations, so pools granted
        // to a higher unit are also found.
        List<Long> deptId = organUserBoService.getParentOrganIncludeOneself(Collections.singletonList(user.getDeptId()));
        // Role codes of the current user; with the user id and department list they decide which
        // pools the mapper returns.
        List<UserRoleVo> voList = commonMapper.getUsersRolesByUserIds(Collections.singletonList(user.getUserId()));
        List<String> roleList = voList.stream().map(UserRoleVo::getUserRoles).collect(Collectors.toList());

        // The permission filter is done in the mapper query; this method only gathers the user,
        // department and role inputs.
        List<CustomerPoolVo> customerPoolVoList = customerPoolMapper.selectCustomerPoolListPermission(user.getUserId(), deptId, roleList);

        return ApiResponse.success(customerPoolVoList);
    }
    /**
     * Hands pool customers to one responsible person: checks that none are in claim approval and
     * that the user administers every source pool, writes them as customers owned by that person,
     * removes them from the pool, adds the person to each customer team, logs, moves opportunities
     * and contacts when a pool's claim rule asks for it, and notifies the new owner.
     */
    @Override
    @Transactional
    public ApiResponse<String> distribute(PoolCustomerDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // listByIds skips ids that match no row, so the loaded list can be shorter than the id
        // list given.
        List<PoolCustomerEntity> poolCustomerEntityList = poolCustomerService.listByIds(dto.getCustomerIdList());
        // A claimApproval value of "1" on any chosen row blocks the whole distribution before
        // anything changes.
        boolean inClaimProcess = poolCustomerEntityList.stream().map(PoolCustomerEntity::getClaimApproval).collect(Collectors.toList()).contains("1");
        if (inClaimProcess) {
            throw new HussarException("存在认领审批中数据，无法分配");
        }
        // When no id matched a row the caller is asked to choose again; nothing has been written
        // by this point.
        if (CollectionUtil.isEmpty(poolCustomerEntityList)) {
            throw new HussarException("请重新选择");
        }

        // The distinct pool ids of the chosen customers; customers may come from several pools,
        // and each pool is checked and handled on its own.
        List<Long> poolIdList = poolCustomerEntityList.stream().map(PoolCustomerEntity::getCustomerPoolId).distinct().collect(Collectors.toList());
        // Pools by id, used for the log entries and the claim-rule lookup; toMap is safe here
        // because the ids were already made distinct.
        Map<Long, CustomerPoolEntity> customerPoolMap = listByIds(poolIdList).stream().collect(Collectors.toMap(CustomerPoolEntity::getCustomerPoolId, pool -> pool));
        // Loads only admin members of the involved pools; ordinary members give no distribution
        // right.
        List<CustomerPoolMemberEntity> adminList = customerPoolMemberService.list(new LambdaQueryWrapper<CustomerPoolMemberEntity>().eq(CustomerPoolMemberEntity::getMemberRole, CustomerPoolConstant.MEMBER_ROLE_ADMIN).in(CustomerPoolMemberEntity::getCustomerPoolId, poolIdList));
        Map<Long, List<CustomerPoolMemberEntity>> adminMap = adminList.stream().collect(Collectors.groupingBy(CustomerPoolMemberEntity::getCustomerPoolId));
        // The user must be admin of every source pool; one pool without a match stops the whole
        // call.
        for (Long poolId : poolIdList) {
            boolean permissionFlag = false;
            // A pool without admin rows gives an empty list, so permissionFlag stays false and the
            // call fails for that pool.
            for(CustomerPoolMemberEntity memberEntity : adminMap.getOrDefault(poolId, Collections.emptyList())) {
                // A person-type admin matches when its member id is the user id.
                if (CustomerPoolConstant.MEMBER_TYPE_PERSON.equals(memberEntity.getMemberType())&& user.getUserId().equals(memberEntity.getMemberId())) {
                    permissionFlag = true;
                    break;
                }
                // A role-type admin matches when its member id appears in the user's role list;
                // either form of match is enough.
                if (CustomerPoolConstant.MEMBER_TYPE_ROLE.equals(memberEntity.getMemberType())&& user.getRolesList().contains(memberEntity.getMemberId())) {
                    permissionFlag = true;
                    break;
                }
            }
            if (!permissionFlag) {
                throw new HussarException("用户无分配权限");
            }
        }

        LocalDateTime dateTime = LocalDateTime.now();
        // Loads the new charge person as a security user; its department is then replaced with the
        // one found below.
        SecurityUser chargeUser = userBoService.selectSecurityByUserId(dto.getChargePersonId());

        // The charge person's department id and name are looked up by user id; they become the
        // customers' owning department.
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(String.valueOf(dto.getChargePersonId()));
        String newOwnDepartment = mapDepartment.getDepartmentId().toString();
        String newOwnDepartmentName = mapDepartment.getDepartmentName();
        // The department id replaces the loaded one only when the looked-up value is not empty;
        // the name is set either way.
        if (HussarUtils.isNotEmpty(newOwnDepartment)) {
            chargeUser.setDeptId(Long.valueOf(newOwnDepartment));
        }
        chargeUser.setDeptName(newOwnDepartmentName);
        Long chargeUserId = chargeUser.getUserId();
        String chargeUserName = chargeUser.getUserName();

        List<CustomerEntity> customerEntityList = new ArrayList<>();
        for (PoolCustomerEntity poolCustomerEntity : poolCustomerEntityList) {
            // Each customer row is built from its pool row by property copy, so it keeps the
            // customer id used later for team members and log entries.
            CustomerEntity customer = BeanUtil.copyProperties(poolCustomerEntity, CustomerEntity.class);
            // 分配
            customer.setChargePersonId(chargeUserId);
            customer.setChargePersonName(chargeUserName);
            customer.setOwnDepartment(chargeUser.getDeptId());
            customer.setOwnDepartmentName(chargeUser.getDeptName());
            // 记录里的分配信息
            customer.setAllocateTime(dateTime);
            customer.setAllocateUserId(user.getUserId());
            customer.setAllocateUserName(user.getUserName());
            // resourcePoolId records which pool the customer came from, since the pool row itself
            // is removed below.
            customer.setResourcePoolId(poolCustomerEntity.getCustomerPoolId());
            // 用户及跟新日期变更为分配人
            customer.setChangePerson(user.getUserId());
            customer.setChangePersonName(user.getUserName());
            customer.setChangeTime(dateTime);
            customerEntityList.add(customer);
        }
        // saveOrUpdateBatch inserts customers with no existing row by id and updates those that
        // already have one.
        customerService.saveOrUpdateBatch(customerEntityList);
        // Removes the pool rows of the given ids, so the customers are no longer listed in any
        // pool.
        poolCustomerService.removeByIds(dto.getCustomerIdList());
        // Adds the charge person to the team of each customer, passing "1" as the last argument;
        // the contact and opportunity transfers pass "3" and "2".
        teamMeberService.insertTeamMemberBatch(chargeUserName, chargeUserId, customerEntityList.stream().map(CustomerEntity::getCustomerId).collect(Collectors.toList()), "1", "1", dateTime, "1");
        // One log entry per customer: before holds the source pool id and name, after the new
        // charge person id and name.
        List<OperateRecordAPIVo> customerRecordList = poolCustomerEntityList.stream().map(customer -> {
            CustomerPoolEntity customerPool = customerPoolMap.get(customer.getCustomerPoolId());
            Map<String, Object> field = new HashMap<>(16);
            List<Map<String, Object>> changeField = new ArrayList<>();
            Map<String, Object> before = new HashMap<>(16);
            Map<String, Object> after = new HashMap<>(16);
            before.put(CustomerPoolEditConstant.CUSTOMER_POOL_ID.getField(), customerPool.getCustomerPoolId());
            after.put(CustomerPoolEditConstant.POOL_TO_CHARGE_PERSON_ID.getField(), chargeUserId);
            before.put(CustomerPoolEditConstant.CUSTOMER_POOL_NAME.getField(), customerPool.getCustomerPoolName());
            after.put(CustomerPoolEditConstant.POOL_TO_CHARGE_PERSON_NAME.getField(), chargeUserName);
            field.put("field", CustomerPoolEditConstant.POOL_TO_CHARGE_PERSON_NAME.getField());
            field.put("fieldName", CustomerPoolEditConstant.POOL_TO_CHARGE_PERSON_NAME.getName());
            changeField.add(field);
            return this.getTrackRecord(customer.getCustomerId(), customer.getCustomerName(), CrmBusinessTypeEnum.CUSTOMER.getId(), dateTime,
                    user.getUserId(), user.getUserName(), JSON.toJSONString(before), JSON.toJSONString(after),
                    JSON.toJSONString(changeField), RecordProductTypeEnum.PRODUCE_POOL_ALLOCATE.getId(), null);
        }).collect(Collectors.toList());
        operateRecordAPIService.saveOperateLogBatch(customerRecordList);

        //客户公海池规则
        List<Long> transCustomerIdList = new ArrayList<>();
        // The claim rule is read per source pool; only customers from pools whose rule asks for it
        // carry their opportunities and contacts along.
        for (CustomerPoolEntity customerPool : customerPoolMap.values()) {
            PublicPoolRule publicPoolRule = publicPoolRuleService.getOne(new LambdaQueryWrapper<PublicPoolRule>()
                    .eq(PublicPoolRule::getPublicPoolRuleId, customerPool.getCustomerPoolRuleId())
                    .eq(PublicPoolRule::getDelFlag, "0"));
            // Nothing moves unless the claim switch is "1"; a missing rule row would make this
            // lookup fail.
            if ("1".equals(publicPoolRule.getPublicPoolRuleClaimSwitch())){
                //设置客户移入公海池，认领时，商机、联系人是否流转
                String publicRuleClaim = publicPoolRule.getPublicPoolRuleClaim();
                if (HussarUtils.isNotEmpty(publicRuleClaim)){
                    // The claim rule content is a JSON text parsed into CustomerPoolClaimRule;
                    // empty content is skipped.
                    CustomerPoolClaimRule customerPoolClaimRule = JSONObject.parseObject(publicRuleClaim, CustomerPoolClaimRule.class);
                    // When circulateRule is "1", every distributed customer from this pool is
                    // added to the list whose opportunities and contacts follow.
                    if ("1".equals(customerPoolClaimRule.getCirculateRule())){
                        transCustomerIdList.addAll(poolCustomerEntityList.stream().filter(c -> customerPool.getCustomerPoolId().equals(c.getCustomerPoolId())).map(PoolCustomerEntity::getCustomerId).collect(Collectors.toList()));
                    }
                }
            }
        }
        // Opportunity and contact transfer runs only when at least one customer qualified under
        // its pool's claim rule.
        boolean transOpportunityFlag = !transCustomerIdList.isEmpty();
        String operatorName = user.getUserName();
        //勾选商机转移
        if (transOpportunityFlag){
            // Only live opportunities of the qualifying customers, leaving out those flagged
            // isUnassigned "1"; a null flag counts as assigned.
            List<OpportunityEntity> opportunityEntityList = opportunityService.list(new LambdaQueryWrapper<OpportunityEntity>()
                    .in(OpportunityEntity::getCustomerId, transCustomerIdList)
                    .eq(OpportunityEntity::getDelFlag, "0")
                    .and(wrapper -> wrapper
                            .ne(OpportunityEntity::getIsUnassigned, "1")
                            .or()
                            .isNull(OpportunityEntity::getIsUnassigned)));
            if(CollectionUtil.isNotEmpty(opportunityEntityList)){
                // The shared user object temporarily carries the name "系统", so transfer messages
                // and records sent with it show that sender.
                user.setUserName("系统");
                opportunityTransferBatch(opportunityEntityList, chargeUser,dateTime,user,"所属客户在公海池中被分配");
            }
            //勾选联系人转移
            List<ContactEntity> contactEntityList = contactService.list(new LambdaQueryWrapper<ContactEntity>()
                    .in(ContactEntity::getCustomerId, transCustomerIdList)
                    .eq(ContactEntity::getDelFlag, "0"));
            if(CollectionUtil.isNotEmpty(contactEntityList)){
                user.setUserName("系统");
                contactTransferBatch(contactEntityList, chargeUser, dateTime, user, "所属客户在公海池中被分配");
            }
            // The operator's real name is put back, so the distribution notices below name the
            // person who distributed.
            user.setUserName(operatorName);

        }
        for(PoolCustomerEntity customer : poolCustomerEntityList) {
            String title;
            String content;
            String contentUnify;
            // Customers whose opportunities and contacts moved get a notice that says so; the
            // others get the plain customer notice.
            if(transCustomerIdList.contains(customer.getCustomerId())){
                title = "【分配提醒】" + user.getUserName() + "将客户及其商机、联系人分配给你";
                content = "客户名称【" + customer.getCustomerName() + "】，请及时跟进。";
                contentUnify = "【分配提醒】" + user.getUserName() + "将客户及其商机、联系人分配给你，客户名称【" + customer.getCustomerName() + "】，请及时跟进。";
            }else {
                title = "【分配提醒】" + user.getUserName() + "将客户分配给你";
                content = "客户名称【" + customer.getCustomerName() + "】，请及时跟进。";
                contentUnify = "【分配提醒】" + user.getUserName() + "将客户分配给你，客户名称【" + customer.getCustomerName() + "】，请及时跟进。";
            }
            // Sends an app article message to the new charge person, linking to the customer
            // detail page by customer id.
            EimPushUtil.pushJqxArticleMessage(title, content,
                    "/crm/kh/khxq", customer.getCustomerId().toString(),
                    Collections.singletonList(String.valueOf(chargeUserId)));

            AddSysMessageType addSysMessageType = new AddSysMessageType();
            // The Unify link has the quoted customer id as its row parameter; one message per
            // customer goes to the new charge person.
            String unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/clientDetails?row=" + "\"" + customer.getCustomerId() + "\"";
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify,
                    dateTime, user, String.valueOf(chargeUserId), user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(addSysMessageType);
        }

        return ApiResponse.success();
    }

    /**
     * Moves contacts to a new charge person: skips contacts already owned by that person, updates
     * owner and department columns, swaps the charge person in each contact team, logs each change
     * as done by "系统", notifies each previous owner and passes the old and new owners to the chat
     * group admin transfer.
     */
    @Override
    public void contactTransferBatch(List<ContactEntity> contactEntityList, SecurityUser chargeUser, LocalDateTime dateTime, SecurityUser user, String reason) {
        Long newChargePersonId = chargeUser.getUserId();
        String newChargePersonName = chargeUser.getUserName();
        List<CrmTeamAdminInfoDto> crmTeamAdminInfoDtoList = new ArrayList<>();
        List<ContactEntity> updateList = new ArrayList<>();
        List<TeamMeberDto> teamMeberDtoList = new ArrayList<>();
        // Builds the list of contacts that really change owner and, for each, a lookup key pairing
        // the contact id with the new charge person.
        for (ContactEntity contact : contactEntityList) {
            ContactEntity contactEntity = contactEntityList.stream().filter(object -> Objects.equals(object.getContactId(), contact.getContactId())).findFirst().get();
            String oldChargePersonName = contact.getChargePersonName();
            Long oldChargePersonId = contact.getChargePersonId();
            // Contacts already owned by the new person are skipped; if all are, the method returns
            // before any write.
            if (newChargePersonId.equals(oldChargePersonId)) {
                continue;
            }
            // The entity objects are not changed in memory, so later steps still read the old
            // charge person from them.
            updateList.add(contact);
            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(contact.getContactId());
            teamMeberDto.setPersonId(newChargePersonId);
            teamMeberDto.setDelFlag("0");
            teamMeberDtoList.add(teamMeberDto);

        }
        if (updateList.isEmpty()) {
            return;
        }
        // One bulk update sets the new owner, the owner's department and the change time, with
        // change person null and its name "系统".
        contactService.update(new LambdaUpdateWrapper<ContactEntity>()
                .in(ContactEntity::getContactId, updateList.stream().map(ContactEntity::getContactId).collect(Collectors.toList()))
                .set(ContactEntity::getChargePersonId, newChargePersonId)
                .set(ContactEntity::getChargePersonName, newChargePersonName)
                .set(ContactEntity::getChangeTime, dateTime)
                .set(ContactEntity::getChangePerson, null)
                .set(ContactEntity::getChangePersonName, "系统")
                .set(ContactEntity::getOwnDepartment, chargeUser.getDeptId())
                .set(ContactEntity::getOwnDepartmentName, chargeUser.getDeptName()));
        // Each team row to remove pairs a contact with its previous charge person, taken from the
        // unchanged in-memory entity.
        List<TeamMeberEntity> teamMeberList = new ArrayList<>();

        for (ContactEntity contact : updateList) {
            TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
            teamMeberEntity.setBusinessId(contact.getContactId());
            teamMeberEntity.setDelFlag("1");
            teamMeberEntity.setPersonId(contact.getChargePersonId());
            teamMeberList.add(teamMeberEntity);
        }
        // The old owner's charge entry is dropped first, so the contact team no longer lists them
        // as charge person.
        teamMeberMapper.deleteChargePersonBatch(teamMeberList);
        // Finds existing team rows of the new owner for these contacts; a contact with such a row
        // gets its row updated, not a new one.
        List<Map<String,Object>> existTeamMemberList = teamMeberMapper.selectTeamMeberListBatch(teamMeberDtoList);
        List<ContactEntity> insertMemberDtoList = new ArrayList<>();
        List<ContactEntity> updateChargeDtoList = new ArrayList<>();
        // Splits changed contacts into those whose id appears as BUSINESS_ID in the lookup result
        // and those with no existing team row.
        for (ContactEntity contact : updateList) {
            boolean flag = true;
            for (Map<String,Object> map : existTeamMemberList) {
                if (map.get("BUSINESS_ID").equals(contact.getContactId())) {
                    updateChargeDtoList.add(contact);
                    flag = false;
                    break;
                }
            }
            if (flag) {
                insertMemberDtoList.add(contact);
            }
        }
        // Existing rows of the new owner become the charge row with modify power "1" and a null
        // member role.
        if (ToolUtil.isNotEmpty(updateChargeDtoList)) {
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (ContactEntity contact : updateChargeDtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(contact.getContactId());
                teamMeberEntity.setPersonId(newChargePersonId);
                teamMeberEntity.setIsCharge("1");
                teamMeberEntity.setMemberRole(null);
                teamMeberEntity.setModifyPower("1");
                teamMeberEntityList.add(teamMeberEntity);

            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);

        }
        // Contacts with no existing team row get a new charge row for the new owner, with "3" as
        // the last argument.
        if (ToolUtil.isNotEmpty(insertMemberDtoList)) {
            teamMeberService.insertTeamMemberBatch(newChargePersonName,newChargePersonId,insertMemberDtoList.stream().map(ContactEntity::getContactId).collect(Collectors.toList()),"1","1",dateTime,"3");
        }
        // One log entry per changed contact, with the new and old charge person stored in the
        // contact id and name fields.
        List<OperateRecordAPIVo> trackRecordList = new ArrayList<>();
        for (ContactEntity contact : updateList) {
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            operateRecordDO.setContactId(newChargePersonId);
            operateRecordDO.setContactName(newChargePersonName);
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFER.getId());
            // Old owner id and name come from the in-memory entity, which still holds the values
            // from before the bulk update.
            operateRecordDO.setOldContactId(contact.getChargePersonId());
            operateRecordDO.setOldContactName(contact.getChargePersonName());
            operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            operateRecordDO.setBusinessType(CrmBusinessTypeEnum.CONTACT.getId());
            operateRecordDO.setTypeId(contact.getContactId());
            operateRecordDO.setBusinessName(contact.getContactName());
            operateRecordDO.setCreatePerson(null);
            operateRecordDO.setCreatePersonName("系统");
            operateRecordDO.setCreateTime(dateTime);
            operateRecordDO.setChangePerson(null);
            operateRecordDO.setChangeTime(dateTime);
            operateRecordDO.setChangePersonName("系统");
            operateRecordDO.setRecordContent(reason);
            operateRecordDO.setDelflag("0");
            // Transfer type is set above; this fallback to the automatic type applies only when
            // that enum id is null.
            if (operateRecordDO.getProduceType() == null) {
                operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
            }
            trackRecordList.add(operateRecordDO);
        }
        operateRecordAPIService.saveOperateLogBatch(trackRecordList);
        // Each previous owner gets an app message and a Unify message naming the new owner's
        // department and name.
        for (ContactEntity contact : updateList) {
            String contactName = contact.getContactName();
            Long contactId = contact.getContactId();
            Long oldChargePersonId = contact.getChargePersonId();
            String title = "系统转移了您负责的联系人";
            String content = "联系人名称【" + contactName + "】，转移给" + chargeUser.getDeptName() + "-" + newChargePersonName + "，请知悉。";
            String unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/contactDetails?row=" + "\"" + contactId + "\"";

            // The app message goes to the old charge person, linking to the contact detail page by
            // contact id.
            EimPushUtil.pushJqxArticleMessage(
                    title, content, "/crm/lxr/lxrxq", contactId.toString(), Collections.singletonList(String.valueOf(oldChargePersonId)));
            AddSysMessageType oldAddSysMessageType = new AddSysMessageType();
            String contentUnify = "【转移提醒】系统将您负责的联系人【" + contactName + "】转移给" + chargeUser.getDeptName() + "-" + newChargePersonName + "，请知悉。";
            UnifyUtil.defaultMessage(
                    oldAddSysMessageType,
                    contentUnify,
                    dateTime, user, String.valueOf(oldChargePersonId), user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(oldAddSysMessageType);
            // Business type "3" marks a contact in the admin transfer; keepFlag is "0" for every
            // entry here.
            CrmTeamAdminInfoDto crmTeamAdminInfoDto = new CrmTeamAdminInfoDto();
            crmTeamAdminInfoDto.setBusinessType("3");
            crmTeamAdminInfoDto.setBusinessId(contactId);
            crmTeamAdminInfoDto.setNewChargePersonId(String.valueOf(newChargePersonId));
            crmTeamAdminInfoDto.setOldChargePersonId(String.valueOf(oldChargePersonId));
            crmTeamAdminInfoDto.setKeepFlag("0");
            crmTeamAdminInfoDtoList.add(crmTeamAdminInfoDto);
        }
        // Called once with all changed contacts, after the team and log writes above.
        imGroupMemberService.transferAdmin(crmTeamAdminInfoDtoList);
    }

    /**
     * Moves opportunities to a new charge person in the same steps as contactTransferBatch: skip
     * those already owned, bulk update owner fields, replace the charge team row, log as "系统",
     * notify each previous owner and move chat group admin rights, using business type "2".
     */
    @Override
    public void opportunityTransferBatch(List<OpportunityEntity> opportunityEntityList, SecurityUser chargeUser, LocalDateTime dateTime, SecurityUser user, String reason) {
        Long newChargePersonId = chargeUser.getUserId();
        String newOwnDepartmentName = chargeUser.getDeptName();
        String newChargePersonName = chargeUser.getUserName();
        List<CrmTeamAdminInfoDto> crmTeamAdminInfoDtoList = new ArrayList<>();
        List<OpportunityEntity> updateList = new ArrayList<>();
        List<TeamMeberDto> teamMeberDtoList = new ArrayList<>();
        // The new owner's department name is read once above and used in every notice text.
        for (OpportunityEntity opportunity : opportunityEntityList) {
            Long oldChargePersonId = opportunity.getChargePersonId();
            // Opportunities already owned by the new person are skipped; if none remain the method
            // ends without writing.
            if (newChargePersonId.equals(oldChargePersonId)) {
                continue;
            }
            updateList.add(opportunity);
            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(opportunity.getOpportunityId());
            teamMeberDto.setPersonId(newChargePersonId);
            teamMeberDto.setDelFlag("0");
            teamMeberDtoList.add(teamMeberDto);
        }
        if (updateList.isEmpty()) {
            return;
        }
        // One bulk update of owner and department columns; the in-memory entities still hold the
        // previous owner.
        opportunityService.update(new LambdaUpdateWrapper<OpportunityEntity>()
                .in(OpportunityEntity::getOpportunityId, updateList.stream().map(OpportunityEntity::getOpportunityId).collect(Collectors.toList()))
                .set(OpportunityEntity::getChargePersonId, newChargePersonId)
                .set(OpportunityEntity::getChargePersonName, newChargePersonName)
                .set(OpportunityEntity::getChangeTime, dateTime)
                .set(OpportunityEntity::getChangePerson, null)
                .set(OpportunityEntity::getChangePersonName, "系统")
                .set(OpportunityEntity::getOwnDepartment, chargeUser.getDeptId())
                .set(OpportunityEntity::getOwnDepartmentName, chargeUser.getDeptName()));
        // teamMeberDtoList has one entry per opportunity in updateList, so this check is true
        // whenever the method gets this far.
        if (CollectionUtil.isNotEmpty(teamMeberDtoList)) {
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (OpportunityEntity opportunity : updateList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(opportunity.getOpportunityId());
                teamMeberEntity.setDelFlag("1");
                // Pairs each opportunity with its previous charge person so their charge team row
                // is removed.
                teamMeberEntity.setPersonId(opportunity.getChargePersonId());
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.deleteChargePersonBatch(teamMeberEntityList);
        }
        // Looks up the new owner's existing team rows for these opportunities to choose between
        // update and insert.
        List<Map<String,Object>> existTeamMemberList = teamMeberMapper.selectTeamMeberListBatch(teamMeberDtoList);
        List<OpportunityEntity> insertMemberDtoList = new ArrayList<>();
        List<OpportunityEntity> updateChargeDtoList = new ArrayList<>();
        // An opportunity whose id appears as BUSINESS_ID in the lookup result gets its row
        // updated; the rest get new rows.
        for (OpportunityEntity opportunity : updateList) {
            boolean flag = true;
            for (Map<String,Object> map : existTeamMemberList) {
                if (map.get("BUSINESS_ID").equals(opportunity.getOpportunityId())) {
                    updateChargeDtoList.add(opportunity);
                    flag = false;
                    break;
                }
            }
            if (flag) {
                insertMemberDtoList.add(opportunity);
            }
        }
        // Existing rows become the charge row with modify power "1" and a null member role, as in
        // the contact transfer.
        if (ToolUtil.isNotEmpty(updateChargeDtoList)) {
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (OpportunityEntity opportunity : updateChargeDtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(opportunity.getOpportunityId());
                teamMeberEntity.setPersonId(newChargePersonId);
                teamMeberEntity.setIsCharge("1");
                teamMeberEntity.setMemberRole(null);
                teamMeberEntity.setModifyPower("1");
                teamMeberEntityList.add(teamMeberEntity);

            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);

        }
        // New charge rows for opportunities pass "2" as the last argument, where contacts pass "3"
        // and customers "1".
        if (ToolUtil.isNotEmpty(insertMemberDtoList)) {
            teamMeberService.insertTeamMemberBatch(newChargePersonName,newChargePersonId,insertMemberDtoList.stream().map(OpportunityEntity::getOpportunityId).collect(Collectors.toList()),"1","1",dateTime,"2");
        }
        // Log entries keep the previous owner from the in-memory entity and the reason given by
        // the caller as record content.
        List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
        for (OpportunityEntity updateOpportunity : updateList) {
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            operateRecordDO.setContactId(newChargePersonId);
            operateRecordDO.setContactName(newChargePersonName);
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFER.getId());
            operateRecordDO.setOldContactId(updateOpportunity.getChargePersonId());
            operateRecordDO.setOldContactName(updateOpportunity.getChargePersonName());
            operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            operateRecordDO.setBusinessType(CrmBusinessTypeEnum.OPPORTUNITY.getId());
            operateRecordDO.setTypeId(updateOpportunity.getOpportunityId());
            operateRecordDO.setBusinessName(updateOpportunity.getOpportunityName());
            operateRecordDO.setCreatePerson(null);
            operateRecordDO.setCreatePersonName("系统");
            operateRecordDO.setCreateTime(dateTime);
            operateRecordDO.setChangePerson(null);
            operateRecordDO.setChangeTime(dateTime);
            operateRecordDO.setChangePersonName("系统");
            operateRecordDO.setDelflag("0");
            operateRecordDO.setRecordContent(reason);
            if (operateRecordDO.getProduceType() == null) {
                operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
            }
            operateRecordDOList.add(operateRecordDO);
        }
        operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
        // Each previous owner is notified; unlike contactTransferBatch, the Unify sender name here
        // is the fixed text "系统".
        for (OpportunityEntity opportunity : updateList) {
            Long opportunityId = opportunity.getOpportunityId();
            String opportunityName = opportunity.getOpportunityName();
            Long oldChargePersonId = opportunity.getChargePersonId();
            String oldTitle = "系统转移了您负责的商机";
            String oldContent = "商机名称【" + opportunityName + "】，转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            // The app message links to the opportunity detail page by opportunity id and goes only
            // to the old charge person.
            EimPushUtil.pushJqxArticleMessage(oldTitle, oldContent, "/crm/sj/sjxq/xxzl", opportunityId.toString(), Collections.singletonList(String.valueOf(oldChargePersonId)));
            AddSysMessageType oldAddSysMessageType = new AddSysMessageType();
            String oldContentUnify = "【转移提醒】系统将您负责的商机【" + opportunityName + "】转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            String unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/businessDetails?row=" + "\"" + opportunityId + "\"";
            // The Unify message goes to the old owner with a link that has the quoted opportunity
            // id as its row parameter.
            UnifyUtil.defaultMessage(oldAddSysMessageType, oldContentUnify, dateTime, user, String.valueOf(oldChargePersonId), "系统", unifyWebUrl,"");
            UnifyUtil.sendMessage(oldAddSysMessageType);

            // Business type "2" marks an opportunity; the old charge person id again comes from
            // the unchanged entity.
            CrmTeamAdminInfoDto crmTeamAdminInfoDto = new CrmTeamAdminInfoDto();
            crmTeamAdminInfoDto.setBusinessType("2");
            crmTeamAdminInfoDto.setBusinessId(opportunityId);
            crmTeamAdminInfoDto.setNewChargePersonId(String.valueOf(newChargePersonId));
            crmTeamAdminInfoDto.setOldChargePersonId(String.valueOf(opportunity.getChargePersonId()));
            crmTeamAdminInfoDto.setKeepFlag("0");
            crmTeamAdminInfoDtoList.add(crmTeamAdminInfoDto);
        }
        // All changed opportunities are handed over in one call after the database and log writes.
        imGroupMemberService.transferAdmin(crmTeamAdminInfoDtoList);
    }
}
