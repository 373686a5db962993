/*
 * Serves paged queries over opportunity pools and lists of a pool's opportunities that were
 * claimed, allocated or joined yesterday. The table queries turn the caller's sort items into one
 * "orderRule" string in a parameter map and build a QueryWrapper from it with
 * SingleTableQueryGenerator. They run either the inherited page query or a custom mapper query.
 * The plain table query and the sorted dataset query then fill each returned pool in place through
 * updateOpportunityPoolInfo. The yesterday list methods derive the previous calendar day from the
 * server clock, page rows that are not deleted, and fill stage names through convertStageIdToName.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant.OpportunityPoolConstant;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dao.OpportunityPoolMapper;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.OpportunityPoolOppoQueryDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.OpportunityPoolOpportunitypooldataset1;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.OpportunityPool;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.OpportunityPoolMember;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IOpportunityPoolMemberService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.OpportunityPoolService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo.OpportunityPoolPageVO;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model.OpportunityPoolOppo;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.service.OpportunityPoolOppoService;
import com.garnedor.crm.core.crm.sj.crmopportunitystage.model.CrmOpportunityStage;
import com.garnedor.crm.core.crm.sj.crmopportunitystage.service.CrmOpportunityStageService;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("crm.opportunitypool.opportunitypool.OpportunityPoolServiceImpl")
@HussarTokenDs
public class OpportunityPoolServiceImpl extends HussarServiceImpl<OpportunityPoolMapper, OpportunityPool> implements OpportunityPoolService {

    private static final Logger logger = LoggerFactory.getLogger(com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.impl.OpportunityPoolServiceImpl.class);

    /**
     * Code set on every page VO this class returns, alongside the data list and total count.
     */
    private static final String RETURN_CODE = "0";
    /**
     * Key under which the joined sort string goes into the parameter map handed to
     * initQueryWrapper.
     */
    private static final String ORDER_RULE = "orderRule";
    /**
     * Key for the fixed createTime-descending order that only the sorted dataset query adds to the
     * parameter map.
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * Suffix appended after each column name. Two items, name ascending and createTime descending,
     * build "name,asc;createTime,desc;".
     */
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    /**
     * Loads pool members in one query, used to build the manager and member name strings.
     */
    @Resource
    private IOpportunityPoolMemberService opportunityPoolMemberService;

    /**
     * Used for per-pool opportunity counts, for the rows that joined yesterday, and to page the
     * yesterday-join list.
     */
    @Resource
    private OpportunityPoolOppoService opportunityPoolOppoService;

    /**
     * Source of the opportunity rows that the claim and allocate counts and lists are built from.
     */
    @Resource
    private OpportunityService opportunityService;

    /**
     * Resolves stage ids to display names in convertStageIdToName.
     */
    @Resource
    private CrmOpportunityStageService crmOpportunityStageService;

    /**
     * Runs the two custom dataset page queries, which take the dataset DTO as well as the
     * generated wrapper.
     */
    @Autowired
    private OpportunityPoolMapper opportunityPoolMapper;

    /**
     * The map's entries are copied onto a new OpportunityPool, and the wrapper uses it as its
     * entity, so MyBatis-Plus matches rows on that entity's non-null fields.
     */
    public List<OpportunityPool> getByMap(Map<String, Object> map) {
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, OpportunityPool.class)));
    }


    /**
     * 显示表格查询
     *
     *  page 分页
     * @return 查询结果
     */
    @Override
    public ApiResponse<OpportunityPoolPageVO> hussarQueryPage(Page<OpportunityPool> page) {
        // Any failure is rethrown as HussarException with the table-query message, including
        // failures raised while filling in counts and names.
        try {
            // Only current and size are copied into the new page. The caller's sort items reach
            // the query through the parameter map, not through the page object.
            Page<OpportunityPool> pager = new Page<>(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(1);
            List<String> orderRule = new ArrayList<>();
            // With null orders no orderRule entry is added. A non-null empty list still adds one
            // empty string.
            if (page.orders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : page.orders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                // All items are joined into one string, so the array under orderRule always has
                // exactly one element.
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            OpportunityPoolPageVO opportunityPoolPageVO = new OpportunityPoolPageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // The wrapper starts from a blank entity, so its conditions come only from the
            // parameter map.
            QueryWrapper<OpportunityPool> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new OpportunityPool(), parameterMap);
            // MyBatis-Plus fills the same pager object with the total as well as the records. The
            // count set below relies on that.
            List<OpportunityPool> list = this.page(pager, queryWrapper).getRecords();
            //更新机会池信息
            updateOpportunityPoolInfo(list);

            // The list holds the same objects that updateOpportunityPoolInfo just changed, so the
            // VO carries the filled counts and names.
            opportunityPoolPageVO.setData(list);
            opportunityPoolPageVO.setCount(pager.getTotal());
            opportunityPoolPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(opportunityPoolPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 表单查询
     *
     *  id 表数据id
     * @return 查询结果
     */
    @Override
    public ApiResponse<OpportunityPool> formQuery(String id) {
        try {
            // MyBatis-Plus getById returns null when no row has that id, and the null is still
            // wrapped as a success.
            return ApiResponse.success(this.getById(id));
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * dataset查询
     *
     *  opportunitypooldataset1 dataset查询参数
     * @return 查询结果
     */
    @Override
    public ApiResponse<OpportunityPoolPageVO> hussarQueryopportunityPoolCondition_1Page(OpportunityPoolOpportunitypooldataset1 opportunitypooldataset1) {
        try {
            OpportunityPoolPageVO opportunityPoolPageVO = new OpportunityPoolPageVO();
            // Paging values come from the dataset DTO, which also carries the filters the mapper
            // reads.
            Page<OpportunityPool> pager = new Page<>(opportunitypooldataset1.getCurrent(), opportunitypooldataset1.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(1);
            List<String> orderRule = new ArrayList<>();
            if (opportunitypooldataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : opportunitypooldataset1.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // '/' is doubled before '%' and '_' are prefixed, so the '/' added for those two is
            // not escaped a second time. Example: "a_1%/" becomes "a/_1/%//". A null name filter
            // is skipped and passed to the mapper as is.
            if (opportunitypooldataset1.getOpportunityPooloppoPoolNameFullLike() != null) {
                opportunitypooldataset1.setOpportunityPooloppoPoolNameFullLike(opportunitypooldataset1.getOpportunityPooloppoPoolNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<OpportunityPool> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new OpportunityPool(), parameterMap);
            // The mapper receives the pager, the DTO with its escaped name filter written back
            // into it, and the wrapper. Its rows are returned without the counts and names that
            // updateOpportunityPoolInfo adds in the sorted variant.
            List<OpportunityPool> list = opportunityPoolMapper.hussarQueryopportunityPoolCondition_1Page(pager, opportunitypooldataset1, queryWrapper);
            opportunityPoolPageVO.setData(list);
            // The total comes from the pager, so it is only filled if the mapper query pages
            // through that pager.
            opportunityPoolPageVO.setCount(pager.getTotal());
            opportunityPoolPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(opportunityPoolPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * dataset查询
     *
     *  opportunitypooldataset1 dataset查询参数
     * @return 查询结果
     */
    @Override
    public ApiResponse<OpportunityPoolPageVO> hussarQueryopportunityPoolCondition_1opportunityPoolSort_1Page(OpportunityPoolOpportunitypooldataset1 opportunitypooldataset1) {
        try {
            OpportunityPoolPageVO opportunityPoolPageVO = new OpportunityPoolPageVO();
            Page<OpportunityPool> pager = new Page<>(opportunitypooldataset1.getCurrent(), opportunitypooldataset1.getSize());
            Map<String, String[]> parameterMap = new HashMap<>(1);
            List<String> orderRule = new ArrayList<>();
            if (opportunitypooldataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : opportunitypooldataset1.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }

            // The createTime-descending rule is always added under its own key, next to any caller
            // sort in orderRule. With no caller orders it is the only sort input.
            List<String> defaultOrderRule = new ArrayList<>();
            String defaultOrder = "";
            defaultOrder += "createTime,desc;";
            defaultOrderRule.add(defaultOrder);
            parameterMap.put(DEFAULT_ORDER_RULE, defaultOrderRule.toArray(new String[0]));
            // Same escaping as the condition query: '/' first, then '%' and '_', so "x%_" becomes
            // "x/%/_". A null name filter is skipped.
            if (opportunitypooldataset1.getOpportunityPooloppoPoolNameFullLike() != null) {
                opportunitypooldataset1.setOpportunityPooloppoPoolNameFullLike(opportunitypooldataset1.getOpportunityPooloppoPoolNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<OpportunityPool> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new OpportunityPool(), parameterMap);
            // Runs the custom sorted query with the pager, the escaped DTO and a wrapper carrying
            // both order keys.
            List<OpportunityPool> list = opportunityPoolMapper.hussarQueryopportunityPoolCondition_1opportunityPoolSort_1Page(pager, opportunitypooldataset1, queryWrapper);
            //更新机会池信息
            updateOpportunityPoolInfo(list);
            opportunityPoolPageVO.setData(list);
            opportunityPoolPageVO.setCount(pager.getTotal());
            opportunityPoolPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(opportunityPoolPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 更新机会池信息
     * @param list 机会池集合
     */
    private void updateOpportunityPoolInfo(List<OpportunityPool> list) {
        // A null or empty page returns before any query runs, so the lookups below never receive
        // an empty IN list.
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        if (CollectionUtil.isNotEmpty(list)) {
            //获取机会池id集合
            List<Long> opportunityPoolIdList = list.stream().map(OpportunityPool::getOppoPoolId).collect(Collectors.toList());
            // One query loads the members of every pool on the page, and the rows are grouped by
            // pool further down.
            List<OpportunityPoolMember> memberList = opportunityPoolMemberService.list(new LambdaQueryWrapper<OpportunityPoolMember>()
                    .in(OpportunityPoolMember::getOppoPoolId, opportunityPoolIdList));

            // Each returned map is read by the keys "poolId" and "opportunityCount". Entries
            // without a poolId are dropped, and a null count is stored as 0, so {poolId: 7,
            // opportunityCount: null} gives 7 → 0.
            List<Map<String, Long>> opportunityCountList = opportunityPoolOppoService.getCountByOppoPoolId(opportunityPoolIdList);
            Map<Long, Long> opportunityCountMap = new HashMap<>();
            if (CollectionUtil.isNotEmpty(opportunityCountList)) {
                for (Map<String, Long> opportunityCount : opportunityCountList) {
                    Long poolId = opportunityCount.get("poolId");
                    if (poolId != null) {
                        Long count = opportunityCount.get("opportunityCount") == null ? 0L : opportunityCount.get("opportunityCount");
                        opportunityCountMap.put(poolId, count);
                    }
                }
            }

            // 统计“领取/分配/加入时间在昨日”的商机（统一日期条件）
            Map<Long, Long> yesterdayClaimCountMap = new HashMap<>();
            Map<Long, Long> yesterdayAllocateCountMap = new HashMap<>();
            Map<Long, Long> yesterdayJoinCountMap = new HashMap<>();
            if (CollectionUtil.isNotEmpty(opportunityPoolIdList)) {
                // 获取昨日时间范围：昨天0点~23:59:59
                LocalDate yesterday = LocalDate.now().minusDays(1);
                LocalDateTime yesterdayStart = yesterday.atStartOfDay();
                LocalDateTime yesterdayEnd = yesterday.atTime(LocalTime.MAX);

                // 查询所有关联机会池的商机（领取时间/分配时间在昨日）
                List<OpportunityEntity> yesterdayOpportunityList = opportunityService.list(
                        new LambdaQueryWrapper<OpportunityEntity>()
                                .in(OpportunityEntity::getResourcePoolId, opportunityPoolIdList)
                                // 核心条件：领取时间或分配时间在昨日
                                .and(wrapper -> {
                                    wrapper.between(OpportunityEntity::getClaimTime, yesterdayStart, yesterdayEnd)
                                            .or()
                                            .between(OpportunityEntity::getAllocateTime, yesterdayStart, yesterdayEnd);
                                })
                                .eq(OpportunityEntity::getDelFlag, "0") // 未删除商机
                );
                if (CollectionUtil.isNotEmpty(yesterdayOpportunityList)) {
                    // 按机会池分组统计：领取数、分配数（一条商机若同时满足两个条件，会被统计到两个集合中）
                    for (OpportunityEntity opportunity : yesterdayOpportunityList) {
                        Long poolId = opportunity.getResourcePoolId();
                        // A row without a pool id cannot be attributed to a pool and is skipped.
                        if (poolId == null) continue;

                        // 处理领取时间
                        LocalDateTime claimTime = opportunity.getClaimTime();
                        // 处理分配时间
                        LocalDateTime allocateTime = opportunity.getAllocateTime();

                        // 统计领取（领取时间在昨日）
                        if (claimTime != null && !claimTime.isBefore(yesterdayStart) && !claimTime.isAfter(yesterdayEnd)) {
                            // Adds one to the pool's running total, starting from 0 the first time
                            // the pool is seen.
                            yesterdayClaimCountMap.put(poolId, yesterdayClaimCountMap.getOrDefault(poolId, 0L) + 1);
                        }

                        // 统计分配（分配时间在昨日）
                        if (allocateTime != null && !allocateTime.isBefore(yesterdayStart) && !allocateTime.isAfter(yesterdayEnd)) {
                            yesterdayAllocateCountMap.put(poolId, yesterdayAllocateCountMap.getOrDefault(poolId, 0L) + 1);
                        }
                    }
                }

                // Join counts come from the pool-opportunity rows whose last join time is
                // yesterday. Each such row adds one to its pool.
                List<OpportunityPoolOppo> yesterdayJoinOpportunityList = opportunityPoolOppoService.list(
                        new LambdaQueryWrapper<OpportunityPoolOppo>()
                                .in(OpportunityPoolOppo::getOppoPoolId, opportunityPoolIdList)
                                // 核心条件：加入时间在昨日
                                .between(OpportunityPoolOppo::getLastJoinTime, yesterdayStart, yesterdayEnd)
                                .eq(OpportunityPoolOppo::getDelFlag, "0") // 未删除商机
                );
                if (CollectionUtil.isNotEmpty(yesterdayJoinOpportunityList)) {
                    // 按机会池分组统计加入数
                    for (OpportunityPoolOppo opportunityPoolOppo : yesterdayJoinOpportunityList) {
                        Long poolId = opportunityPoolOppo.getOppoPoolId();
                        if (poolId == null) continue;
                        yesterdayJoinCountMap.put(poolId, yesterdayJoinCountMap.getOrDefault(poolId, 0L) + 1);
                    }
                }
            }

            // Every field set in this block is written only when at least one member row exists
            // for the page's pools. Otherwise all rows keep the values they were loaded with.
            if (CollectionUtil.isNotEmpty(memberList)) {
                Map<Long, List<OpportunityPoolMember>> memberListMap = memberList.stream()
                        .collect(Collectors.groupingBy(OpportunityPoolMember::getOppoPoolId));
                for (OpportunityPool opportunityPool : list) {
                    Long poolId = opportunityPool.getOppoPoolId();
                    List<OpportunityPoolMember> poolMemberList = memberListMap.get(poolId);
                    long opportunityCount = 0L;
                    // The count is written only when the count map has entries. A pool missing
                    // from a non-empty map gets 0, and with an empty map the field is left as
                    // loaded.
                    if (CollectionUtil.isNotEmpty(opportunityCountMap)) {
                        opportunityCount = opportunityCountMap.get(poolId) == null ? 0 : opportunityCountMap.get(poolId);
                        opportunityPool.setOpportunityCount(opportunityCount);
                    }

                    // 设置昨日统计数据
                    opportunityPool.setYesterdayClaimCount(yesterdayClaimCountMap.getOrDefault(poolId, 0L));
                    opportunityPool.setYesterdayAllocateCount(yesterdayAllocateCountMap.getOrDefault(poolId, 0L));
                    opportunityPool.setYesterdayJoinCount(yesterdayJoinCountMap.getOrDefault(poolId, 0L));

                    // Name strings are set only for pools that have members. Other pools keep
                    // their loaded values.
                    if (CollectionUtil.isNotEmpty(poolMemberList)) {
                        // Manager names are joined with commas in member-list order, so managers A
                        // and B give "A,B". Members whose role is neither manager nor normal
                        // appear in neither string.
                        String mangerNames = poolMemberList.stream()
                                .filter(opportunityPoolMember -> OpportunityPoolConstant.POOL_MEMBER_ROLE_MANAGER.equals(opportunityPoolMember.getMemberRole()))
                                .map(OpportunityPoolMember::getMemberName)
                                .collect(Collectors.joining(","));
                        String teamMemberNames = poolMemberList.stream()
                                .filter(opportunityPoolMember -> OpportunityPoolConstant.POOL_MEMBER_ROLE_NORMAL.equals(opportunityPoolMember.getMemberRole()))
                                .map(OpportunityPoolMember::getMemberName)
                                .collect(Collectors.joining(","));
                        opportunityPool.setManagerNameList(mangerNames);
                        opportunityPool.setMemberNameList(teamMemberNames);
                    }
                }
            }
        }
    }

    /**
     * 获取机会池昨日领取的商机列表
     */
    @Override
    public ApiResponse<Page<OpportunityEntity>> getYesterdayClaimOpportunities(OpportunityPoolOppoQueryDto dto) {
        // 计算昨日时间范围
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The same inclusive one-day range as the claim count in updateOpportunityPoolInfo.
        LocalDateTime yesterdayStart = yesterday.atStartOfDay();
        LocalDateTime yesterdayEnd = yesterday.atTime(LocalTime.MAX);

        // Pool id, claim date and delete flag match the claim count's conditions. Without a
        // keyword, the page total equals the yesterdayClaimCount computed on the same day for that
        // pool.
        LambdaQueryWrapper<OpportunityEntity> queryWrapper = new LambdaQueryWrapper<OpportunityEntity>()
                .eq(OpportunityEntity::getResourcePoolId, dto.getPoolId())
                // 关键条件1：领取时间在昨日
                .between(OpportunityEntity::getClaimTime, yesterdayStart, yesterdayEnd)
                // 关键条件2：未删除商机
                .eq(OpportunityEntity::getDelFlag, "0")
                // 按领取时间降序
                .orderByDesc(OpportunityEntity::getClaimTime);

        // 关键词过滤（商机名称或客户名称）
        if (HussarUtils.isNotEmpty(dto.getKeyword())) {
            // The keyword OR sits inside its own and(...) group, so it cannot loosen the pool,
            // date and delete conditions. MyBatis-Plus like wraps the value in % on both sides.
            queryWrapper.and(wrapper -> wrapper
                    .like(OpportunityEntity::getOpportunityName, dto.getKeyword())
                    .or()
                    .like(OpportunityEntity::getCustomerName, dto.getKeyword()));
        }

        // 分页查询
        Page<OpportunityEntity> page = new Page<>(dto.getCurrent(), dto.getSize());
        // The page object built from the DTO's current and size receives both the records and the
        // total.
        Page<OpportunityEntity> resultPage = opportunityService.page(page, queryWrapper);

        // Passing null as the second list makes convertStageIdToName use only its
        // opportunity-entity branch.
        convertStageIdToName(resultPage.getRecords(), null);

        return ApiResponse.success(resultPage);
    }


    /**
     * 转换返回前端商机阶段
     * @param opportunityList 商机列表
     * @param opportunityPoolOppoList 机会池商机列表
     */
    private void convertStageIdToName(List<OpportunityEntity> opportunityList, List<OpportunityPoolOppo> opportunityPoolOppoList){
        // Stage ids come from the first list when it is non-empty, otherwise from the second. A
        // call that leaves both empty stops at the next check.
        Set<String> stageIdSet = new HashSet<>();
        if (HussarUtils.isNotEmpty(opportunityList)) {
            // Opportunity-entity stage ids are already strings. Pool-opportunity ids go through
            // String.valueOf, so both kinds match the map's string keys.
            stageIdSet = opportunityList.stream()
                    .map(OpportunityEntity::getCustomerStageId)
                    .filter(HussarUtils::isNotEmpty)
                    .collect(Collectors.toSet());
        } else if (HussarUtils.isNotEmpty(opportunityPoolOppoList)) {
            // 处理机会池商机列表（case2）
            stageIdSet = opportunityPoolOppoList.stream()
                    .map(OpportunityPoolOppo::getCustomerStageId) // 提取阶段ID
                    .filter(HussarUtils::isNotEmpty) // 过滤空值
                    .map(String::valueOf) // 转换为String（统一类型）
                    .collect(Collectors.toSet());
        }
        // With no usable stage ids, no stage query runs and every stage name stays as it was.
        if (HussarUtils.isEmpty(stageIdSet)) {
            return;
        }

        // One IN query fetches every stage that is not deleted for the collected ids, instead of
        // one lookup per opportunity.
        List<CrmOpportunityStage> stageList = crmOpportunityStageService.list(
                new LambdaQueryWrapper<CrmOpportunityStage>()
                        // 使用in()传入多个stageId，一次查询所有阶段
                        .in(CrmOpportunityStage::getCustomerStageId, stageIdSet)
                        .eq(CrmOpportunityStage::getDelFlag, "0")
        );

        // 3.构建stageId→stageName的映射Map（提升查询效率）
        Map<String, String> stageIdToNameMap = stageList.stream()
                .collect(Collectors.toMap(
                        stage -> String.valueOf(stage.getCustomerStageId()), // 统一key类型为String
                        CrmOpportunityStage::getCustomerStageName,
                        (v1, v2) -> v1 // 冲突时取第一个值（避免重复key异常）
                ));
        // 4.遍历商机列表，用stageId匹配对应名称（而非批量赋值）
        if (HussarUtils.isNotEmpty(opportunityList)) {
            // 处理商机实体列表（case1）
            for (OpportunityEntity opportunity : opportunityList) {
                String stageId = opportunity.getCustomerStageId();
                // An id with no stage that is not deleted leaves that opportunity's stage name
                // unchanged instead of clearing it.
                if (HussarUtils.isNotEmpty(stageId) && stageIdToNameMap.containsKey(stageId)) {
                    opportunity.setCustomerStageName(stageIdToNameMap.get(stageId));
                }
            }
        } else if (HussarUtils.isNotEmpty(opportunityPoolOppoList)) {
            // 处理机会池商机列表（case2）
            for (OpportunityPoolOppo opportunity : opportunityPoolOppoList) {
                // 转换stageId为String（适配Map的key类型）
                String stageId = String.valueOf(opportunity.getCustomerStageId());
                // A null stage id becomes the text "null", which passes isNotEmpty but matches no
                // key, so that row is left unchanged.
                if (HussarUtils.isNotEmpty(stageId) && stageIdToNameMap.containsKey(stageId)) {
                    opportunity.setCustomerStageName(stageIdToNameMap.get(stageId));
                }
            }
        }
    }


    /**
     * 获取机会池昨日分配的商机列表
     */
    @Override
    public ApiResponse<Page<OpportunityEntity>> getYesterdayAllocateOpportunities(OpportunityPoolOppoQueryDto dto) {
        // 计算昨日时间范围
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Yesterday's range is derived exactly as in the claim list.
        LocalDateTime yesterdayStart = yesterday.atStartOfDay();
        LocalDateTime yesterdayEnd = yesterday.atTime(LocalTime.MAX);

        // Mirrors the claim list but filters and sorts on allocate time. A row claimed yesterday
        // but allocated on another day is excluded, which agrees with yesterdayAllocateCount.
        LambdaQueryWrapper<OpportunityEntity> queryWrapper = new LambdaQueryWrapper<OpportunityEntity>()
                .eq(OpportunityEntity::getResourcePoolId, dto.getPoolId())
                // 关键条件1：分配时间在昨日
                .between(OpportunityEntity::getAllocateTime, yesterdayStart, yesterdayEnd)
                // 关键条件2：未删除商机
                .eq(OpportunityEntity::getDelFlag, "0")
                // 按分配时间降序
                .orderByDesc(OpportunityEntity::getAllocateTime);

        // 关键词过滤（商机名称或客户名称）
        if (HussarUtils.isNotEmpty(dto.getKeyword())) {
            // The same grouped keyword filter as the claim list, so the OR stays inside its
            // parentheses.
            queryWrapper.and(wrapper -> wrapper
                    .like(OpportunityEntity::getOpportunityName, dto.getKeyword())
                    .or()
                    .like(OpportunityEntity::getCustomerName, dto.getKeyword()));
        }
        // 分页查询
        Page<OpportunityEntity> page = new Page<>(dto.getCurrent(), dto.getSize());
        Page<OpportunityEntity> resultPage = opportunityService.page(page, queryWrapper);

        // Only the entity branch of the stage conversion runs here, as the second argument is
        // null.
        convertStageIdToName(resultPage.getRecords(), null);
        return ApiResponse.success(resultPage);
    }

    /**
     * 获取机会池昨日加入的商机列表
     */
    @Override
    public ApiResponse<Page<OpportunityPoolOppo>> getYesterdayJoinOpportunities(OpportunityPoolOppoQueryDto dto) {
        // 计算昨日时间范围
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The same inclusive range, used for the last join time.
        LocalDateTime yesterdayStart = yesterday.atStartOfDay();
        LocalDateTime yesterdayEnd = yesterday.atTime(LocalTime.MAX);

        // Reads pool-opportunity rows instead of opportunity entities, so pages hold
        // OpportunityPoolOppo. The pool, date and delete conditions match the join count, so
        // without a keyword the total equals that day's yesterdayJoinCount.
        LambdaQueryWrapper<OpportunityPoolOppo> queryWrapper = new LambdaQueryWrapper<OpportunityPoolOppo>()
                .eq(OpportunityPoolOppo::getOppoPoolId, dto.getPoolId())
                // 关键条件1：加入时间在昨日
                .between(OpportunityPoolOppo::getLastJoinTime, yesterdayStart, yesterdayEnd)
                // 关键条件2：未删除商机
                .eq(OpportunityPoolOppo::getDelFlag, "0")
                // 按加入时间降序
                .orderByDesc(OpportunityPoolOppo::getLastJoinTime);

        // 关键词过滤（商机名称或客户名称）
        if (HussarUtils.isNotEmpty(dto.getKeyword())) {
            // The keyword searches the opportunity and customer names stored on the
            // pool-opportunity row itself.
            queryWrapper.and(wrapper -> wrapper
                    .like(OpportunityPoolOppo::getOpportunityName, dto.getKeyword())
                    .or()
                    .like(OpportunityPoolOppo::getCustomerName, dto.getKeyword()));
        }

        // 分页查询
        Page<OpportunityPoolOppo> page = new Page<>(dto.getCurrent(), dto.getSize());
        // Pages through the pool-opportunity service, and the same page object carries the records
        // and the total.
        Page<OpportunityPoolOppo> resultPage = opportunityPoolOppoService.page(page, queryWrapper);
        // Passing null first selects the pool-opportunity branch, whose numeric-or-other stage ids
        // are converted to strings before lookup.
        convertStageIdToName(null, resultPage.getRecords());
        return ApiResponse.success(resultPage);
    }
}
