/*
 * Records and manages opportunities whose recorded source looks inconsistent, together with the
 * opportunities or customers they are compared against. Records are created on two paths. In
 * addManual, a user includes opportunities with a reason and optional compare targets. In the
 * system check, a non-marketing opportunity runs the same-name, similar-name or customer-campaign
 * check, and any hits go to saveAbnormalMerged. Both paths merge new reasons into the live record
 * for the opportunity or insert a new one, then add compare rows through saveCompareIfNotExists.
 * Read methods page records under the user's opportunity and campaign permissions and attach
 * compare lists and labels. Rows are soft-deleted: delFlag "0" is live and "1" is deleted.
 */
package com.garnedor.crm.core.opportunity.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IOpportunityPoolMemberService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dao.OpportunityPoolOppoMapper;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model.OpportunityPoolOppo;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.marketingactivity.dao.MarketingActivityMapper;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.opportunity.dao.OpportunityFromAbnormalCompareMapper;
import com.garnedor.crm.core.opportunity.dao.OpportunityFromAbnormalMapper;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.CompareCustomerItem;
import com.garnedor.crm.core.opportunity.dto.OppFromItem;
import com.garnedor.crm.core.opportunity.dto.OpportunityFromAbnormalDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityFromAbnormal;
import com.garnedor.crm.core.opportunity.model.OpportunityFromAbnormalCompare;
import com.garnedor.crm.core.opportunity.service.OpportunityFromAbnormalService;
import com.garnedor.crm.core.opportunity.vo.AbnormalCompareVo;
import com.garnedor.crm.core.opportunity.vo.OpportunityFromAbnormalVo;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.utills.similarity.ChineseTextUtils;
import com.garnedor.crm.core.utills.similarity.CompanySimilarityService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.exception.HussarException;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service bean built on MyBatis-Plus ServiceImpl for the abnormal-record entity. Its own
 * logic uses the injected mappers below rather than the inherited base methods.
 */
@Service
public class OpportunityFromAbnormalServiceImpl extends ServiceImpl<OpportunityFromAbnormalMapper, OpportunityFromAbnormal> implements OpportunityFromAbnormalService {

    private static final Logger log = LoggerFactory.getLogger(OpportunityFromAbnormalServiceImpl.class);

    /**
     * Opportunity from types: "0" means the opportunity list table (OpportunityMapper) and "1"
     * means the pool table (OpportunityPoolOppoMapper). This is shown by how queryOpportunityName
     * and addManual pick the table.
     */
    private static final String FROM_TYPE_LIST = "0";
    private static final String FROM_TYPE_POOL = "1";
    /**
     * Business types stored on compare rows: "0" for an opportunity compare and "1" for a customer
     * compare. They are also the prefix of the relation keys built by buildCompareRelationKey.
     */
    private static final String BUSINESS_TYPE_OPPORTUNITY = "0";
    private static final String BUSINESS_TYPE_CUSTOMER = "1";

    /**
     * Scenario codes kept in AbnormalCheckResult.abnormalType. pushAbnormalMessageMerged uses them
     * to pick the detail wording. Scenario "3" is detected by the customer branch in that method
     * rather than by its code.
     */
    private static final String SCENARIO_SAME_CUSTOMER = "1";
    private static final String SCENARIO_SIMILAR_CUSTOMER = "2";
    private static final String SCENARIO_CUSTOMER_CAMPAIGN = "3";

    @Resource
    private OpportunityFromAbnormalMapper abnormalMapper;

    @Resource
    private OpportunityFromAbnormalCompareMapper compareMapper;

    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private CustomerMapper customerMapper;

    @Resource
    private MarketingActivityMapper marketingActivityMapper;

    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private CommonMapper commonMapper;

    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    /**
     * One hit from a system check. compareOppName and compareOppFrom are copied from compareOpp
     * when it exists. They are overwritten by hand when the matched row is a pool row, which has
     * no OpportunityEntity. customer is set only by the customer-campaign check, and compareList
     * only by the similar-name check.
     */
    private static class AbnormalCheckResult {
        String abnormalType;
        String reason;
        OpportunityEntity compareOpp;
        String compareOppName;
        String compareOppFrom;
        CustomerEntity customer;
        List<CompareItem> compareList;

        AbnormalCheckResult(String abnormalType, String reason, OpportunityEntity compareOpp, CustomerEntity customer) {
            this.abnormalType = abnormalType;
            this.reason = reason;
            this.compareOpp = compareOpp;
            this.compareOppName = compareOpp != null ? compareOpp.getOpportunityName() : null;
            this.compareOppFrom = compareOpp != null ? compareOpp.getOpopportunityFrom() : null;
            this.customer = customer;
        }
    }

    /**
     * Makes the live compare rows of a record match the requested set. Live rows whose type_id key
     * is not requested are soft-deleted, then the requested targets are saved.
     * saveCompareIfNotExists skips targets that are still live, so rows are not duplicated. An
     * empty request deletes every live compare row and saves nothing.
     */
    private void syncManualCompareRelations(Long abnormalId, List<OppFromItem> compareOpportunities,
                                            List<CompareCustomerItem> compareCustomers, LocalDateTime now) {
        List<String> targetRelationKeys = buildManualCompareRelationKeys(compareOpportunities, compareCustomers);

        // Only live rows are candidates for removal; rows already soft-deleted are left alone.
        List<OpportunityFromAbnormalCompare> existingCompareList = compareMapper.selectList(new LambdaQueryWrapper<OpportunityFromAbnormalCompare>()
            .eq(OpportunityFromAbnormalCompare::getAbnormalId, abnormalId)
            .eq(OpportunityFromAbnormalCompare::getDelFlag, "0"));

        for (OpportunityFromAbnormalCompare existingCompare : existingCompareList) {
            String relationKey = buildCompareRelationKey(existingCompare.getBusinessId(), existingCompare.getBusinessType());
            if (!targetRelationKeys.contains(relationKey)) {
                // The delFlag "0" condition means the update touches the row only while it is
                // still live, setting it to "1".
                compareMapper.update(null, new LambdaUpdateWrapper<OpportunityFromAbnormalCompare>()
                    .eq(OpportunityFromAbnormalCompare::getCompareId, existingCompare.getCompareId())
                    .eq(OpportunityFromAbnormalCompare::getDelFlag, "0")
                    .set(OpportunityFromAbnormalCompare::getDelFlag, "1"));
            }
        }

        // With no requested keys there is nothing to add, so the save step, and its name lookups,
        // is skipped.
        if (!targetRelationKeys.isEmpty()) {
            saveManualCompareRelations(abnormalId, compareOpportunities, compareCustomers, now);
        }
    }

    /**
     * Builds the requested relation keys, opportunities first and then customers, skipping null
     * items and null ids. The LinkedHashMap removes duplicates but keeps the first-seen order.
     * Example: opportunity ids [101, 101] and customer id [7] give ["0_101", "1_7"].
     */
    private List<String> buildManualCompareRelationKeys(List<OppFromItem> compareOpportunities,
                                                        List<CompareCustomerItem> compareCustomers) {
        Map<String, Boolean> keyMap = new LinkedHashMap<>();

        if (compareOpportunities != null) {
            for (OppFromItem compareItem : compareOpportunities) {
                if (compareItem == null || compareItem.getOpportunityId() == null) {
                    continue;
                }
                keyMap.put(buildCompareRelationKey(compareItem.getOpportunityId(), BUSINESS_TYPE_OPPORTUNITY), true);
            }
        }

        if (compareCustomers != null) {
            for (CompareCustomerItem customerItem : compareCustomers) {
                if (customerItem == null || customerItem.getCustomerId() == null) {
                    continue;
                }
                keyMap.put(buildCompareRelationKey(customerItem.getCustomerId(), BUSINESS_TYPE_CUSTOMER), true);
            }
        }

        return new ArrayList<>(keyMap.keySet());
    }

    /**
     * Key format is businessType + "_" + businessId; for example customer 7 gives "1_7". Requested
     * items and stored rows are keyed the same way, so they can be compared with contains.
     */
    private String buildCompareRelationKey(Long businessId, String businessType) {
        return businessType + "_" + businessId;
    }

    /**
     * One similar-name hit. opp is null when the hit is a pool row; oppId and oppName then come
     * from the pool row's fields.
     */
    private static class CompareItem {
        OpportunityEntity opp;
        Long oppId;
        String oppName;
        String customerName;
        String oppFrom;

        CompareItem(OpportunityEntity opp, Long oppId, String oppName, String customerName, String oppFrom) {
            this.opp = opp;
            this.oppId = oppId;
            this.oppName = oppName;
            this.customerName = customerName;
            this.oppFrom = oppFrom;
        }
    }

    /**
     * Created directly rather than injected; only isDuplicate is called, in
     * checkSimilarCustomerName.
     */
    private final CompanySimilarityService similarityService = new CompanySimilarityService();

    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;


    @Resource
    private IOpportunityPoolMemberService opportunityPoolMemberService;

    @Resource
    private OpportunityPoolOppoMapper opportunityPoolOppoMapper;

    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Dictionary type keys passed to sysDicRefService.getDictByType to turn stored codes into
     * display labels.
     */
    private static final String DICT_OPPORTUNITY_FROM = "opportunity_from";
    private static final String DICT_PROCESS_STATUS = "abnormal_process_status";
    private static final String DICT_INCLUDE_TYPE = "abnormal_include_type";

    /**
     * For each selected opportunity with an id, finds its live record through
     * findExistingAbnormalRecord and builds a view of it. Selections with no record are left out.
     * Compare rows for all found records are then fetched in one query and attached by abnormal
     * id. Null or empty input returns an empty list.
     */
    @Override
    public List<OpportunityFromAbnormalVo> checkExists(OpportunityFromAbnormalDto dto) {
        List<OppFromItem> opportunities = dto.getOpportunities();
        if (opportunities == null || opportunities.isEmpty()) {
            return Collections.emptyList();
        }

        List<OpportunityFromAbnormalVo> result = new ArrayList<>();
        List<Long> abnormalIds = new ArrayList<>();

        for (OppFromItem selectedItem : opportunities) {
            if (selectedItem == null || selectedItem.getOpportunityId() == null) {
                continue;
            }
            // A null or empty from type is treated as "0" (list table) before the lookup.
            String selectedFromType = normalizeOpportunityFromType(selectedItem.getOpportunityFromType());
            OpportunityFromAbnormal abnormal = findExistingAbnormalRecord(selectedItem.getOpportunityId(), selectedFromType);
            if (abnormal == null) {
                continue;
            }

            String abnormalFromType = normalizeOpportunityFromType(abnormal.getOpportunityFromType());

            OpportunityFromAbnormalVo vo = new OpportunityFromAbnormalVo();
            vo.setAbnormalId(abnormal.getAbnormalId());
            vo.setOpportunityId(selectedItem.getOpportunityId());
            // The record's own from type is reported, not the selected one, because the fallback
            // lookup may return a record of the other type. The name is looked up in that type's
            // table for the same reason.
            vo.setOpportunityFromType(abnormalFromType);
            vo.setOpportunityName(queryOpportunityName(selectedItem.getOpportunityId(), abnormalFromType));
            result.add(vo);
            abnormalIds.add(abnormal.getAbnormalId());
        }

        // 批量查询对照信息
        if (!abnormalIds.isEmpty()) {
            // One batch query for all found ids instead of one per record; groupingBy then splits
            // the rows by abnormalId.
            List<AbnormalCompareVo> allCompares = compareMapper.selectCompareByAbnormalIds(abnormalIds);
            Map<Long, List<AbnormalCompareVo>> compareMap = allCompares.stream()
                    .collect(Collectors.groupingBy(AbnormalCompareVo::getAbnormalId));

            for (OpportunityFromAbnormalVo vo : result) {
                // Records with no compare rows get an empty list rather than null.
                vo.setCompareList(compareMap.getOrDefault(vo.getAbnormalId(), Collections.emptyList()));
            }
        }

        return result;
    }

    /**
     * For example, null or "" becomes "0", and "1" stays "1".
     */
    private String normalizeOpportunityFromType(String opportunityFromType) {
        return StringUtil.isEmpty(opportunityFromType) ? FROM_TYPE_LIST : opportunityFromType;
    }

    /**
     * Tries a strict match on opportunity id plus normalized from type first. Failing that, it
     * takes any live record for the same opportunity id regardless of type, newest createTime
     * first. Example: pool item 55 with type "1" and only a type "0" record gives that type "0"
     * record. Returns null when the opportunity has no live record. The type is normalized here so
     * callers may pass it raw.
     */
    private OpportunityFromAbnormal findExistingAbnormalRecord(Long opportunityId, String opportunityFromType) {
        String normalizedFromType = normalizeOpportunityFromType(opportunityFromType);
        OpportunityFromAbnormal strictMatch = abnormalMapper.selectByOpportunityIdAndFromType(opportunityId, normalizedFromType);
        if (strictMatch != null) {
            return strictMatch;
        }

        List<OpportunityFromAbnormal> fallbackList = abnormalMapper.selectList(new LambdaQueryWrapper<OpportunityFromAbnormal>()
                .eq(OpportunityFromAbnormal::getOpportunityId, opportunityId)
                .eq(OpportunityFromAbnormal::getDelFlag, "0")
                .orderByDesc(OpportunityFromAbnormal::getCreateTime));
        if (fallbackList != null && !fallbackList.isEmpty()) {
            return fallbackList.get(0);
        }
        return null;
    }

    @Override
    public Page<OpportunityFromAbnormalVo> selectAbnormalPage(OpportunityFromAbnormalDto dto) {
        // The request must carry a page. It is passed to the mapper, filled in and returned as the
        // result.
        Page<OpportunityFromAbnormalVo> page = dto.getPage();
        page.setOptimizeCountSql(false); // 关闭count SQL优化
        SecurityUser user = BaseSecurityUtil.getUser();
        // 获取用户权限信息 - 商机模块
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
        // 获取用户权限信息 - 市场活动模块
        PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        log.info("【判异清单权限调试】user={}, oppPermDeptIds={}, oppPermUserId={}, oppCurrentUserId={}, oppSecurityLevel={}, campPermDeptIds={}, campPermUserId={}",
                user != null ? user.getUserId() : null,
                opportunityPermissionDto != null ? opportunityPermissionDto.getPermissionDeptIds() : null,
                opportunityPermissionDto != null ? opportunityPermissionDto.getPermissionUserId() : null,
                opportunityPermissionDto != null ? opportunityPermissionDto.getCurrentUserId() : null,
                opportunityPermissionDto != null ? opportunityPermissionDto.getUserSecurityLevel() : null,
                campaignPermissionDto != null ? campaignPermissionDto.getPermissionDeptIds() : null,
                campaignPermissionDto != null ? campaignPermissionDto.getPermissionUserId() : null);
        // The page plus both permission objects (opportunity module and campaign module) go to the
        // mapper query together with the search fields.
        List<OpportunityFromAbnormalVo> records = abnormalMapper.selectAbnormalPage(page, dto, opportunityPermissionDto, campaignPermissionDto);
        log.info("【判异清单权限调试】mapper返回records={}, page.records={}, page.total={}",
                records != null ? records.size() : 0,
                page.getRecords() != null ? page.getRecords().size() : 0,
                page.getTotal());
        // page未回填records时，手动赋值
        if (records != null && page.getRecords().isEmpty()) {
            page.setRecords(records);
        }

        // Compare lists and labels are attached only when the query returned rows.
        if (records != null && !records.isEmpty()) {
            // Ids of the current page only, so the compare query stays bounded by the page size.
            List<Long> abnormalIds = records.stream()
                    .map(OpportunityFromAbnormalVo::getAbnormalId)
                    .collect(Collectors.toList());

            List<AbnormalCompareVo> allCompares = compareMapper.selectCompareByAbnormalIds(abnormalIds);
            Map<Long, List<AbnormalCompareVo>> compareMap = allCompares.stream()
                    .collect(Collectors.groupingBy(AbnormalCompareVo::getAbnormalId));

            // 翻译商机来源和处理状态
            List<DicSingle> fromDictList = sysDicRefService.getDictByType(DICT_OPPORTUNITY_FROM);
            // The merge function keeps the later label when a dictionary has duplicate values;
            // without it toMap throws IllegalStateException. A null dictionary list gives an empty
            // map, so codes pass through unchanged.
            Map<String, String> fromDictMap = fromDictList != null ? fromDictList.stream()
                    .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel, (o, n) -> n)) : Collections.emptyMap();
            List<DicSingle> statusDictList = sysDicRefService.getDictByType(DICT_PROCESS_STATUS);
            Map<String, String> statusDictMap = statusDictList != null ? statusDictList.stream()
                    .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel, (o, n) -> n)) : Collections.emptyMap();
            // Include-type labels are fixed here rather than read from a dictionary. "0" is manual
            // and "1" is system, matching what addManual and saveAbnormalMerged write.
            Map<String, String> includeMap = new HashMap<>();
            includeMap.put("0", "手动");
            includeMap.put("1", "系统");
            for (OpportunityFromAbnormalVo vo : records) {
                vo.setCompareList(compareMap.getOrDefault(vo.getAbnormalId(), Collections.emptyList()));
                if (StringUtil.isNotEmpty(vo.getOpopportunityFrom())) {
                    // An unknown code falls back to the raw code as its label; an empty code
                    // leaves the name unset.
                    vo.setOpopportunityFromName(fromDictMap.getOrDefault(vo.getOpopportunityFrom(), vo.getOpopportunityFrom()));
                }
                if (StringUtil.isNotEmpty(vo.getProcessStatus())) {
                    vo.setProcessStatusName(statusDictMap.getOrDefault(vo.getProcessStatus(), vo.getProcessStatus()));
                }
                if (StringUtil.isNotEmpty(vo.getIncludeType())) {
                    vo.setIncludeTypeName(includeMap.getOrDefault(vo.getIncludeType(), vo.getIncludeType()));
                }
            }
        }

        return page;
    }

    @Override
    @Transactional
    public int addManual(OpportunityFromAbnormalDto dto) {
        List<OppFromItem> opportunities = dto.getOpportunities();
        if (opportunities == null || opportunities.isEmpty()) {
            throw new HussarException("商机列表不能为空");
        }

        List<OppFromItem> compareOpportunities = dto.getCompareOpportunities();
        List<CompareCustomerItem> compareCustomers = dto.getCompareCustomers();
        // hasManualCompares is true only for non-empty lists. comparePayloadProvided is also true
        // for empty lists, so an explicit empty list can clear the compares of an existing record.
        boolean hasManualCompares = hasManualCompares(compareOpportunities, compareCustomers);
        boolean comparePayloadProvided = compareOpportunities != null || compareCustomers != null;
        // Compare targets may be chosen only when exactly one opportunity is included. Several
        // opportunities combined with a non-empty compare list are rejected before anything is
        // written.
        boolean allowCompareSelection = opportunities.size() == 1;
        if (!allowCompareSelection && hasManualCompares) {
            throw new HussarException("选择多个商机时不允许设置关联对照客户/商机");
        }

        String abnormalReason = dto.getAbnormalReason();
        if (StringUtil.isEmpty(abnormalReason)) {
            throw new HussarException("纳入原因不能为空");
        }

        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime now = LocalDateTime.now();
        int successCount = 0;

        for (OppFromItem item : opportunities) {
            // 检查是否已存在
            OpportunityFromAbnormal existing = findExistingAbnormalRecord(item.getOpportunityId(), item.getOpportunityFromType());

            Long abnormalId;
            if (existing != null) {
                // 已存在：追加纳入原因
                abnormalId = existing.getAbnormalId();
                // mergeReasons drops a reason that the existing text already contains, so
                // including the same reason twice does not repeat it.
                String mergedReasons = mergeReasons(existing.getAbnormalReason(), abnormalReason);
                existing.setAbnormalReason(mergedReasons);
                existing.setLastTime(now);
                existing.setLastEditor(user.getUserId());
                abnormalMapper.updateById(existing);
                log.info("人工纳入追加原因, opportunityId={}, fromType={}, newReason={}", item.getOpportunityId(), item.getOpportunityFromType(), mergedReasons);
            } else {
                // 不存在：创建新记录
                OpportunityFromAbnormal abnormal = new OpportunityFromAbnormal();
                // The id comes from generateAssignId as a string and is parsed to a long; a
                // non-numeric id would throw NumberFormatException and roll back the call.
                abnormalId = Long.parseLong(CommonUtills.generateAssignId());
                abnormal.setAbnormalId(abnormalId);
                abnormal.setOpportunityId(item.getOpportunityId());
                abnormal.setOpportunityFromType(normalizeOpportunityFromType(item.getOpportunityFromType()));

                // 获取商机关联的客户信息
                if (FROM_TYPE_POOL.equals(abnormal.getOpportunityFromType())) {
                    OpportunityPoolOppo poolOpp = opportunityPoolOppoMapper.selectById(item.getOpportunityId());
                    if (poolOpp != null) {
                        abnormal.setCustomerId(poolOpp.getCustomerId());
                        abnormal.setCustomerName(poolOpp.getCustomerName());
                    }
                } else {
                    OpportunityEntity opp = opportunityMapper.selectById(item.getOpportunityId());
                    if (opp != null) {
                        abnormal.setCustomerId(opp.getCustomerId());
                        abnormal.setCustomerName(opp.getCustomerName());
                    }
                }

                abnormal.setAbnormalReason(abnormalReason);
                abnormal.setIncludeType("0"); // 人工
                abnormal.setProcessStatus("0"); // 待处理
                abnormal.setCreateTime(now);
                abnormal.setCreator(user.getUserId());
                abnormal.setLastTime(now);
                abnormal.setLastEditor(user.getUserId());
                abnormal.setDelFlag("0");
                abnormalMapper.insert(abnormal);
                log.info("人工纳入创建新记录, opportunityId={}, fromType={}", item.getOpportunityId(), item.getOpportunityFromType());
            }

            // An existing record with a single opportunity and any compare payload is synced:
            // unrequested rows are deleted and requested ones added. A new record, or any record
            // with non-empty compares, only gets rows added. Example: one existing record with
            // compareOpportunities=[] deletes all its live compare rows, while the same call for a
            // new record does nothing.
            if (allowCompareSelection && existing != null && comparePayloadProvided) {
                syncManualCompareRelations(abnormalId, compareOpportunities, compareCustomers, now);
            } else if (hasManualCompares) {
                // 保存对照关系
                saveManualCompareRelations(abnormalId, compareOpportunities, compareCustomers, now);
            }
            successCount++;
        }

        return successCount;
    }

    /**
     * True when either list has at least one entry; null and empty lists count as nothing.
     */
    private boolean hasManualCompares(List<OppFromItem> compareOpportunities, List<CompareCustomerItem> compareCustomers) {
        return (compareOpportunities != null && !compareOpportunities.isEmpty())
                || (compareCustomers != null && !compareCustomers.isEmpty());
    }

    /**
     * Adds compare rows without removing any. Opportunities are named by looking them up in the
     * table of their from type; those with no name found are skipped with a warning. Customers are
     * named from the customer table, falling back to the name in the request, and are skipped when
     * neither gives one. Duplicates are skipped by saveCompareIfNotExists.
     */
    private void saveManualCompareRelations(Long abnormalId,
                                             List<OppFromItem> compareOpportunities,
                                             List<CompareCustomerItem> compareCustomers,
                                             LocalDateTime now) {
        if (compareOpportunities != null) {
            for (OppFromItem compareItem : compareOpportunities) {
                if (compareItem == null || compareItem.getOpportunityId() == null) {
                    continue;
                }

                // Same rule as normalizeOpportunityFromType: an empty type means the list table.
                String fromType = StringUtil.isEmpty(compareItem.getOpportunityFromType())
                        ? FROM_TYPE_LIST
                        : compareItem.getOpportunityFromType();
                String businessName = queryOpportunityName(compareItem.getOpportunityId(), fromType);
                if (StringUtil.isEmpty(businessName)) {
                    log.warn("人工纳入保存对照商机失败，未找到商机名称, opportunityId={}, fromType={}", compareItem.getOpportunityId(), fromType);
                    continue;
                }
                saveCompareIfNotExists(abnormalId, compareItem.getOpportunityId(), businessName, BUSINESS_TYPE_OPPORTUNITY, now);
            }
        }

        if (compareCustomers != null) {
            for (CompareCustomerItem customerItem : compareCustomers) {
                if (customerItem == null || customerItem.getCustomerId() == null) {
                    continue;
                }

                CustomerEntity customer = customerMapper.selectById(customerItem.getCustomerId());
                // The stored customer name wins. The request's name is used only when the customer
                // row does not exist.
                String businessName = customer != null ? customer.getCustomerName() : customerItem.getCustomerName();
                if (StringUtil.isEmpty(businessName)) {
                    log.warn("人工纳入保存对照客户失败，未找到客户名称, customerId={}", customerItem.getCustomerId());
                    continue;
                }
                saveCompareIfNotExists(abnormalId, customerItem.getCustomerId(), businessName, BUSINESS_TYPE_CUSTOMER, now);
            }
        }
    }

    /**
     * Type "1" reads the pool table; any other value, including null, reads the list table.
     * Returns null when the row is missing.
     */
    private String queryOpportunityName(Long opportunityId, String fromType) {
        if (FROM_TYPE_POOL.equals(fromType)) {
            OpportunityPoolOppo poolOpp = opportunityPoolOppoMapper.selectById(opportunityId);
            return poolOpp != null ? poolOpp.getOpportunityName() : null;
        }
        OpportunityEntity opportunity = opportunityMapper.selectById(opportunityId);
        return opportunity != null ? opportunity.getOpportunityName() : null;
    }

    @Override
    @Transactional
    public int processAbnormal(OpportunityFromAbnormalDto dto) {
        List<Long> abnormalIds = dto.getAbnormalIds();
        if (abnormalIds == null || abnormalIds.isEmpty()) {
            throw new HussarException("判异记录ID不能为空");
        }

        String processStatus = dto.getProcessStatus();
        if (StringUtil.isEmpty(processStatus)) {
            throw new HussarException("处理状态不能为空");
        }

        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime now = LocalDateTime.now();
        int updatedCount = 0;

        for (Long abnormalId : abnormalIds) {
            // 乐观锁：只允许更新待处理状态的记录，防止并发重复处理
            int rows = abnormalMapper.update(null, new LambdaUpdateWrapper<OpportunityFromAbnormal>()
                    .eq(OpportunityFromAbnormal::getAbnormalId, abnormalId)
                    .eq(OpportunityFromAbnormal::getProcessStatus, "0")
                    .eq(OpportunityFromAbnormal::getDelFlag, "0")
                    .set(OpportunityFromAbnormal::getProcessStatus, processStatus)
                    .set(OpportunityFromAbnormal::getProcessDesc, dto.getProcessDesc())
                    .set(OpportunityFromAbnormal::getProcessTime, now)
                    .set(OpportunityFromAbnormal::getProcessPerson, user.getUserId())
                    .set(OpportunityFromAbnormal::getLastTime, now)
                    .set(OpportunityFromAbnormal::getLastEditor, user.getUserId())
            );
            // The affected row count is 0 or 1 per id, so the total is the number of records
            // actually moved out of pending.
            updatedCount += rows;
        }
        // Reached when every id was already processed, deleted or unknown.
        if (updatedCount == 0) {
            throw new HussarException("该记录已被其他成员处理，请刷新页面后重试");
        }
        return updatedCount;
    }

    @Override
    public Page<OpportunityFromAbnormalVo> searchAllOpportunities(OpportunityFromAbnormalDto dto) {
        Page<OpportunityFromAbnormalVo> page = dto.getPage();
        page.setOptimizeCountSql(false);
        // 按商机名称模糊检索商机
        List<OpportunityFromAbnormalVo> records = abnormalMapper.searchAllOpportunitiesByName(page, dto.getOpportunityName());
        if (records != null && !records.isEmpty()) {
            // 翻译商机来源
            List<DicSingle> fromDictList = sysDicRefService.getDictByType(DICT_OPPORTUNITY_FROM);
            Map<String, String> fromDictMap = fromDictList != null ? fromDictList.stream()
                    .collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel, (o, n) -> n)) : Collections.emptyMap();
            for (OpportunityFromAbnormalVo vo : records) {
                if (StringUtil.isNotEmpty(vo.getOpopportunityFrom())) {
                    vo.setOpopportunityFromName(fromDictMap.getOrDefault(vo.getOpopportunityFrom(), vo.getOpopportunityFrom()));
                }
            }
        }
        // page未回填records时，手动赋值
        if (records != null && page.getRecords().isEmpty()) {
            page.setRecords(records);
        }
        return page;
    }

    @Override
    public void checkOpportunityFromAbnormalAsync(Long opportunityId) {
        try {
            OpportunityEntity opportunity = opportunityMapper.selectById(opportunityId);
            if (opportunity == null) {
                log.warn("商机判异: 商机不存在, opportunityId={}", opportunityId);
                return;
            }
            checkOpportunityFromAbnormalAsync(opportunity);
        } catch (Exception e) {
            log.warn("商机判异检查异常, opportunityId={}, error={}", opportunityId, e.getMessage());
        }
    }

    @Override
    public void checkOpportunityFromAbnormalAsync(OpportunityEntity opportunity) {
        try {
            if (opportunity == null || opportunity.getOpportunityId() == null) {
                log.warn("商机判异: 商机对象为空");
                return;
            }
            String opportunityFrom = opportunity.getOpopportunityFrom();
            if (isMarketingSource(opportunityFrom) || hasCampaign(opportunity)) {
                return;
            }

            List<AbnormalCheckResult> results = new ArrayList<>();

            // The branches are exclusive and the similar-name check runs only after a same-name
            // miss, so the list ends up with at most one result. saveAbnormalMerged still handles
            // any number.
            if (opportunity.getCustomerId() == null) {
                AbnormalCheckResult result1 = checkSameCustomerName(opportunity);
                if (result1 != null) {
                    results.add(result1);
                }
                if (result1 == null) {
                    AbnormalCheckResult result2 = checkSimilarCustomerName(opportunity);
                    if (result2 != null) {
                        results.add(result2);
                    }
                }
            } else {
                AbnormalCheckResult result3 = checkCustomerCampaignRelation(opportunity);
                if (result3 != null) {
                    results.add(result3);
                }
            }

            if (!results.isEmpty()) {
                // Always saved with from type "0", since this path checks opportunities from the
                // list table.
                saveAbnormalMerged(opportunity, results, FROM_TYPE_LIST);
            }
        } catch (Exception e) {
            log.warn("商机判异检查异常, opportunityId={}, error={}", opportunity.getOpportunityId(), e.getMessage());
        }
    }

    /**
     * Reads the comma-separated config "marketing_opportunity_sources" on each call and tests for
     * an exact match. Entries are not trimmed. Example: config "3,7" and source "7" give true, but
     * config "3, 7" holds " 7", so "7" gives false. An empty source or empty config gives false.
     */
    private boolean isMarketingSource(String opportunityFrom) {
        if (StringUtil.isEmpty(opportunityFrom)) {
            log.info("【判异调试】isMarketingSource: opportunityFrom为空，返回false");
            return false;
        }
        CrmBaseConfigVo marketingConfig = crmBaseConfigBoService.getCrmBaseConfigByKey("marketing_opportunity_sources");
        if (marketingConfig != null && StringUtil.isNotEmpty(marketingConfig.getConfigValue())) {
            List<String> marketingSourceIds = Arrays.asList(marketingConfig.getConfigValue().split(","));
            boolean result = marketingSourceIds.contains(opportunityFrom);
            log.info("【判异调试】isMarketingSource: opportunityFrom={}, configValue={}, result={}", opportunityFrom, marketingConfig.getConfigValue(), result);
            return result;
        }
        log.info("【判异调试】isMarketingSource: 配置为空，返回false");
        return false;
    }

    private boolean hasCampaign(OpportunityEntity opportunity) {
        return opportunity != null && hasValidCampaign(opportunity.getCampaignId());
    }

    /**
     * A campaign counts only if its id is positive and the activity row exists. For example, 0 or
     * -1 returns false without a query.
     */
    private boolean hasValidCampaign(Long campaignId) {
        if (campaignId == null || campaignId <= 0) {
            return false;
        }
        MarketingActivityEntity marketingActivity = marketingActivityMapper.selectById(campaignId);
        return marketingActivity != null;
    }

    /**
     * Scenario 1. Finds the earliest other live opportunity with exactly the same customer name in
     * each table (ascending createTime, LIMIT 1). It keeps the earlier of the two and reports a
     * hit if that earliest row's source is a marketing source. Example: list row at 10:00 with
     * source "5" and pool row at 09:00 with source "7" select the pool row; a hit follows if "7"
     * is configured as marketing.
     */
    private AbnormalCheckResult checkSameCustomerName(OpportunityEntity opportunity) {
        String customerName = opportunity.getCustomerName();
        log.info("【判异调试】检查相同客户名称开始: customerName={}, opportunityId={}", customerName, opportunity.getOpportunityId());
        if (StringUtil.isEmpty(customerName)) {
            log.info("【判异调试】检查相同客户名称: customerName为空，跳过");
            return null;
        }

        List<OpportunityEntity> sameNameOpps = opportunityMapper.selectList(
                new LambdaQueryWrapper<OpportunityEntity>()
                        .eq(OpportunityEntity::getCustomerName, customerName)
                        .eq(OpportunityEntity::getDelFlag, "0")
                        .ne(OpportunityEntity::getOpportunityId, opportunity.getOpportunityId())
                        .orderByAsc(OpportunityEntity::getCreateTime)
                        .last("LIMIT 1"));

        List<OpportunityPoolOppo> sameNamePoolOpps = opportunityPoolOppoMapper.selectList(
                new LambdaQueryWrapper<OpportunityPoolOppo>()
                        .eq(OpportunityPoolOppo::getCustomerName, customerName)
                        .eq(OpportunityPoolOppo::getDelFlag, "0")
                        .ne(OpportunityPoolOppo::getOpportunityId, opportunity.getOpportunityId())
                        .orderByAsc(OpportunityPoolOppo::getCreateTime)
                        .last("LIMIT 1"));

        String firstOppFrom = null;
        Long firstOppId = null;
        LocalDateTime firstOppTime = null;
        boolean poolFirst = false;

        if (sameNameOpps != null && !sameNameOpps.isEmpty()) {
            OpportunityEntity opp = sameNameOpps.get(0);
            firstOppFrom = opp.getOpopportunityFrom();
            firstOppId = opp.getOpportunityId();
            firstOppTime = opp.getCreateTime();
        }
        if (sameNamePoolOpps != null && !sameNamePoolOpps.isEmpty()) {
            OpportunityPoolOppo poolOpp = sameNamePoolOpps.get(0);
            // The pool row replaces the list row when the list row has no known time or the pool
            // row is strictly earlier. With equal times the list row is kept, and a pool row
            // without a time never replaces a timed list row.
            if (firstOppTime == null || (poolOpp.getCreateTime() != null && poolOpp.getCreateTime().compareTo(firstOppTime) < 0)) {
                firstOppFrom = poolOpp.getOpopportunityFrom();
                firstOppId = poolOpp.getOpportunityId();
                firstOppTime = poolOpp.getCreateTime();
                poolFirst = true;
            }
        }

        log.info("【判异调试】检查相同客户名称: 首单商机id={}, from={}, time={}", firstOppId, firstOppFrom, firstOppTime);

        if (firstOppFrom != null) {
            if (isMarketingSource(firstOppFrom)) {
                log.info("【判异调试】检查相同客户名称: 触发判异！");
                // The entity is attached only when the list row came first; a pool-first hit gets
                // its name and source from the pool row below.
                OpportunityEntity compareOpp = (!poolFirst && sameNameOpps != null && !sameNameOpps.isEmpty()) ? sameNameOpps.get(0) : null;
                AbnormalCheckResult r = new AbnormalCheckResult(
                        SCENARIO_SAME_CUSTOMER,
                        "相同客户，首单商机来源与后续商机来源不一致。",
                        compareOpp,
                        null);
                // The pool row's name and source are used when the pool row is the earliest
                // same-name row.
                if (compareOpp == null && sameNamePoolOpps != null && !sameNamePoolOpps.isEmpty()) {
                    OpportunityPoolOppo poolOpp = sameNamePoolOpps.get(0);
                    r.compareOppName = poolOpp.getOpportunityName();
                    r.compareOppFrom = poolOpp.getOpopportunityFrom();
                }
                return r;
            } else {
                log.info("【判异调试】检查相同客户名称: 同名商机非营销来源，不触发");
            }
        } else {
            log.info("【判异调试】检查相同客户名称: 未找到同名商机");
        }
        return null;
    }

    /**
     * Scenario 2. Recalls candidates with LIKE on the extracted keywords (OR-ed) or on the cleaned
     * name, up to 200 from each table. It merges them by creation time, keeps the earliest
     * opportunity per distinct customer name, and skips names identical to this one. Each group's
     * name is then tested with isDuplicate, and every similar group whose earliest source is
     * marketing becomes a hit.
     */
    private AbnormalCheckResult checkSimilarCustomerName(OpportunityEntity opportunity) {
        String customerName = opportunity.getCustomerName();
        log.info("【判异调试】检查相似客户名称开始: customerName={}, opportunityId={}", customerName, opportunity.getOpportunityId());
        if (StringUtil.isEmpty(customerName)) {
            log.info("【判异调试】检查相似客户名称: customerName为空，跳过");
            return null;
        }

        String cleanedName = ChineseTextUtils.cleanCompanyName(customerName);
        List<String> keywords = ChineseTextUtils.extractCompanyKeywords(customerName);
        log.info("【判异调试】检查相似客户名称: 清洗后名称={}, 关键词={}", cleanedName, keywords);

        // Step1: LIKE模糊搜索候选集
        LambdaQueryWrapper<OpportunityEntity> wrapper = new LambdaQueryWrapper<OpportunityEntity>()
                .eq(OpportunityEntity::getDelFlag, "0")
                .ne(OpportunityEntity::getOpportunityId, opportunity.getOpportunityId())
                // 排除同客户
                .ne(opportunity.getCustomerId() != null,
                        OpportunityEntity::getCustomerId, opportunity.getCustomerId());

        // The pool query excludes only this opportunity id; the customer-id exclusion is applied
        // to the list query alone. That condition is added only when a customer id is present, and
        // this check is called only when it is absent.
        LambdaQueryWrapper<OpportunityPoolOppo> poolWrapper = new LambdaQueryWrapper<OpportunityPoolOppo>()
                .eq(OpportunityPoolOppo::getDelFlag, "0")
                .ne(OpportunityPoolOppo::getOpportunityId, opportunity.getOpportunityId());

        // The keywords are wrapped in and(...) so the ORs stay grouped after the delFlag and id
        // conditions. Example: keywords [a, b] give "... AND (customer_name LIKE '%a%' OR
        // customer_name LIKE '%b%')".
        if (!keywords.isEmpty()) {
            // 有关键词时，用OR匹配任一关键词
            wrapper.and(w -> {
                for (int i = 0; i < keywords.size(); i++) {
                    String keyword = keywords.get(i);
                    if (i == 0) {
                        w.like(OpportunityEntity::getCustomerName, keyword);
                    } else {
                        w.or().like(OpportunityEntity::getCustomerName, keyword);
                    }
                }
            });
            poolWrapper.and(w -> {
                for (int i = 0; i < keywords.size(); i++) {
                    String keyword = keywords.get(i);
                    if (i == 0) {
                        w.like(OpportunityPoolOppo::getCustomerName, keyword);
                    } else {
                        w.or().like(OpportunityPoolOppo::getCustomerName, keyword);
                    }
                }
            });
        } else {
            // 无关键词时用清洗后名称模糊匹配
            wrapper.like(OpportunityEntity::getCustomerName, cleanedName);
            poolWrapper.like(OpportunityPoolOppo::getCustomerName, cleanedName);
        }

        // Ordering comes before LIMIT, so each table returns its 200 earliest matches rather than
        // an arbitrary 200.
        wrapper.orderByAsc(OpportunityEntity::getCreateTime);
        // 限制候选集返回数量：每边最多200条
        wrapper.last("LIMIT 200");
        poolWrapper.orderByAsc(OpportunityPoolOppo::getCreateTime);
        poolWrapper.last("LIMIT 200");

        List<OpportunityEntity> candidateOpps = opportunityMapper.selectList(wrapper);
        List<OpportunityPoolOppo> candidatePoolOpps = opportunityPoolOppoMapper.selectList(poolWrapper);

        // 合并候选集
        List<Object[]> allCandidates = new ArrayList<>();
        if (candidateOpps != null) {
            for (OpportunityEntity opp : candidateOpps) {
                // Candidate array layout: [0] customer name, [1] createTime, [2] source, [3]
                // entity. Pool rows put null in [3] and add [4] opportunity id and [5] opportunity
                // name.
                allCandidates.add(new Object[]{opp.getCustomerName(), opp.getCreateTime(), opp.getOpopportunityFrom(), opp});
            }
        }
        if (candidatePoolOpps != null) {
            for (OpportunityPoolOppo poolOpp : candidatePoolOpps) {
                allCandidates.add(new Object[]{poolOpp.getCustomerName(), poolOpp.getCreateTime(), poolOpp.getOpopportunityFrom(), null, poolOpp.getOpportunityId(), poolOpp.getOpportunityName()});
            }
        }

        // 按createTime升序排序，LinkedHashMap按customerName去重时自然保留每组最早商机
        allCandidates.sort((a, b) -> {
            LocalDateTime ta = (LocalDateTime) a[1];
            LocalDateTime tb = (LocalDateTime) b[1];
            // Null times sort after all timed rows and tie with each other. Example: times [null,
            // 09:00, 08:00] sort to [08:00, 09:00, null].
            if (ta == null) return tb == null ? 0 : 1;
            if (tb == null) return -1;
            return ta.compareTo(tb);
        });

        // Step2: 对候选集逐一用CompanySimilarityService比对
        log.info("【判异调试】检查相似客户名称: 召回候选集数量(商机={}, 公海池={})",
                candidateOpps != null ? candidateOpps.size() : 0,
                candidatePoolOpps != null ? candidatePoolOpps.size() : 0);

        // No candidates from either table means no hit.
        if (allCandidates.isEmpty()) {
            log.info("【判异调试】检查相似客户名称: 候选集为空，返回null");
            return null;
        }

        // 按客户名称分组，每组保留最早商机
        Map<String, Object[]> firstByCustomerName = new LinkedHashMap<>();
        // Since candidates are already time-sorted, the first row seen for a name is that name's
        // earliest. Rows with this opportunity's exact name are skipped, as they belong to
        // scenario 1.
        for (Object[] candidate : allCandidates) {
            String candName = (String) candidate[0];
            if (customerName.equals(candName) || firstByCustomerName.containsKey(candName)) {
                continue;
            }
            OpportunityEntity oppEntity = (OpportunityEntity) candidate[3];
            // Id and name come from the entity for list rows and from slots 4 and 5 for pool rows.
            Long oppId = oppEntity != null ? oppEntity.getOpportunityId() : (candidate.length > 4 ? (Long) candidate[4] : null);
            String oppName = oppEntity != null ? oppEntity.getOpportunityName() : (candidate.length > 5 ? (String) candidate[5] : null);
            // Stored value layout: [source, entity or null, opportunity id, opportunity name].
            firstByCustomerName.put(candName, new Object[]{candidate[2], oppEntity, oppId, oppName});
        }

        // 对每组首单商机逐一比对相似度，命中的全部记录
        List<CompareItem> hitList = new ArrayList<>();
        for (Map.Entry<String, Object[]> entry : firstByCustomerName.entrySet()) {
            String candCustomerName = entry.getKey();
            String firstOppFrom = (String) entry.getValue()[0];
            OpportunityEntity firstOpp = (OpportunityEntity) entry.getValue()[1];
            boolean isSimilar = similarityService.isDuplicate(customerName, candCustomerName);
            log.info("【判异调试】相似度比对: [{}] vs [{}], isSimilar={}, firstOppFrom={}",
                    customerName, candCustomerName, isSimilar, firstOppFrom);
            // A hit needs both a similar name and a marketing source on the group's earliest
            // opportunity; the marketing config is re-read for each group.
            if (isSimilar && isMarketingSource(firstOppFrom)) {
                Long oppId = (Long) entry.getValue()[2];
                String oppName = (String) entry.getValue()[3];
                log.info("商机判异-相似客户名称命中: 新商机客户[{}] 与已有商机客户[{}] 相似度判定为重复, oppId={}", customerName, candCustomerName, oppId);
                hitList.add(new CompareItem(firstOpp, oppId, oppName, candCustomerName, firstOppFrom));
            }
        }

        if (hitList.isEmpty()) {
            return null;
        }

        log.info("【判异调试】相似客户名称命中总数: {} 条对照商机", hitList.size());

        // 取第一个作为 compareOpp，全部放入 compareList
        CompareItem first = hitList.get(0);
        // The first hit is the earliest-named group in map order. If it is a pool row, its name
        // and source are copied in below because there is no entity to read them from.
        AbnormalCheckResult r = new AbnormalCheckResult(
                SCENARIO_SIMILAR_CUSTOMER,
                "疑似重复商机，商机来源与原商机来源不一致。",
                first.opp,
                null);
        if (first.opp == null) {
            r.compareOppName = first.oppName;
            r.compareOppFrom = first.oppFrom;
        }
        // Every hit is kept for the compare rows and the message; compareOpp stays only the first
        // of them.
        r.compareList = hitList;
        return r;
    }

    /**
     * 判异场景3：客户下商机关联市场活动
     *
     * @param opportunity 商机
     * @return 判异检查结果，不触发返回null
     */
    private AbnormalCheckResult checkCustomerCampaignRelation(OpportunityEntity opportunity) {
        // Guard for a missing customer id; the system check already calls this only when one is
        // present.
        if (opportunity.getCustomerId() == null) {
            return null;
        }
        CustomerEntity customer = customerMapper.selectById(opportunity.getCustomerId());
        // Fires only when the customer row exists and its campaign id points to an existing
        // activity.
        if (customer == null || !hasValidCampaign(customer.getCampaignId())) {
            return null;
        }
        // No compare opportunity. The customer is carried so a customer compare row and the
        // campaign wording in the message can be produced.
        return new AbnormalCheckResult(
                SCENARIO_CUSTOMER_CAMPAIGN,
                "客户来源关联了市场活动，客户下商机为非营销相关来源。",
                null,
                customer);
    }

    /**
     * Looks up the live record for the opportunity by id alone, whatever its from type. It merges
     * the new reasons into that record, or inserts a system-included pending record. It then
     * writes compare rows and sends one merged message. An existing record keeps its current
     * process status and last editor; only the reason and lastTime change. Any exception is logged
     * and swallowed, so the check never fails its caller.
     */
    private void saveAbnormalMerged(OpportunityEntity opportunity, List<AbnormalCheckResult> results, String fromType) {
        try {
            LocalDateTime now = LocalDateTime.now();
            // Reasons are joined with the full-width comma that mergeReasons splits on, so each
            // reason is a separate unit when deduplicated later.
            String newReasons = results.stream()
                    .map(r -> r.reason)
                    .collect(Collectors.joining("，"));

            // 查询是否已存在该商机的判异记录
            OpportunityFromAbnormal existing = abnormalMapper.selectOne(
                    new LambdaQueryWrapper<OpportunityFromAbnormal>()
                            .eq(OpportunityFromAbnormal::getOpportunityId, opportunity.getOpportunityId())
                            .eq(OpportunityFromAbnormal::getDelFlag, "0"));

            Long abnormalId;
            if (existing != null) {
                // 已存在：追加原因（不覆盖人工纳入的原因）
                abnormalId = existing.getAbnormalId();
                String existingReasons = existing.getAbnormalReason();
                String mergedReasons = mergeReasons(existingReasons, newReasons);
                existing.setAbnormalReason(mergedReasons);
                existing.setLastTime(now);
                abnormalMapper.updateById(existing);
                log.info("商机判异更新已有记录, opportunityId={}, abnormalId={}", opportunity.getOpportunityId(), abnormalId);
            } else {
                // 不存在：创建新记录
                OpportunityFromAbnormal abnormal = new OpportunityFromAbnormal();
                abnormalId = Long.parseLong(CommonUtills.generateAssignId());
                abnormal.setAbnormalId(abnormalId);
                abnormal.setOpportunityId(opportunity.getOpportunityId());
                abnormal.setOpportunityFromType(fromType);
                abnormal.setCustomerId(opportunity.getCustomerId());
                abnormal.setCustomerName(opportunity.getCustomerName());

                abnormal.setAbnormalReason(newReasons);
                abnormal.setIncludeType("1"); // 系统
                abnormal.setProcessStatus("0"); // 待处理
                abnormal.setCreateTime(now);
                abnormal.setLastTime(now);
                abnormal.setDelFlag("0");
                abnormalMapper.insert(abnormal);
                log.info("商机判异创建新记录, opportunityId={}, abnormalId={}", opportunity.getOpportunityId(), abnormalId);
            }

            // 批量保存对照信息
            for (AbnormalCheckResult result : results) {
                // When a compareList exists, it replaces compareOpp, so the first hit is not saved
                // twice.
                if (result.compareList != null && !result.compareList.isEmpty()) {
                    // Each similar-name hit with an id becomes an opportunity compare row,
                    // including pool rows, which use the pool opportunity id.
                    for (CompareItem item : result.compareList) {
                        if (item.oppId != null) {
                            saveCompareIfNotExists(abnormalId, item.oppId, item.oppName, BUSINESS_TYPE_OPPORTUNITY, now);
                        }
                    }
                } else if (result.compareOpp != null) {
                    // Scenario 1 with a list row. A pool-first scenario 1 hit has neither
                    // compareOpp nor compareList, so this step writes no opportunity row for it.
                    saveCompareIfNotExists(abnormalId, result.compareOpp.getOpportunityId(), result.compareOpp.getOpportunityName(), BUSINESS_TYPE_OPPORTUNITY, now);
                }
                // Scenario 3 writes a customer compare row of business type "1".
                if (result.customer != null) {
                    saveCompareIfNotExists(abnormalId, result.customer.getCustomerId(), result.customer.getCustomerName(), BUSINESS_TYPE_CUSTOMER, now);
                }
            }

            // 一次性推送所有场景的消息
            pushAbnormalMessageMerged(opportunity, results);

        } catch (Exception e) {
            log.warn("商机判异保存异常, opportunityId={}, error={}", opportunity.getOpportunityId(), e.getMessage());
        }
    }

    /**
     * Splits both texts on the full-width comma and appends only new reasons, keeping the existing
     * order. Example: "A，B" plus "B，C" gives "A，B，C". If either side is empty, the other is
     * returned as is, without deduplicating within it. Half-width commas are not separators.
     */
    private String mergeReasons(String existingReasons, String newReasons) {
        if (StringUtil.isEmpty(existingReasons)) {
            return newReasons;
        }
        if (StringUtil.isEmpty(newReasons)) {
            return existingReasons;
        }
        // 用全角逗号分割，避免重复原因
        List<String> existingList = new ArrayList<>(Arrays.asList(existingReasons.split("，")));
        String[] newArr = newReasons.split("，");
        for (String r : newArr) {
            if (!existingList.contains(r)) {
                existingList.add(r);
            }
        }
        return String.join("，", existingList);
    }

    /**
     * Counts live rows with the same record, business id and business type, and inserts only when
     * there are none, so repeated calls add at most one row each. A null abnormalId throws only
     * after the count finds nothing. In addManual that rolls back the call; in saveAbnormalMerged
     * it is caught and logged.
     */
    private void saveCompareIfNotExists(Long abnormalId, Long businessId, String businessName, String businessType, LocalDateTime now) {
        Long count = compareMapper.selectCount(new LambdaQueryWrapper<OpportunityFromAbnormalCompare>()
                .eq(OpportunityFromAbnormalCompare::getAbnormalId, abnormalId)
                .eq(OpportunityFromAbnormalCompare::getBusinessId, businessId)
                .eq(OpportunityFromAbnormalCompare::getBusinessType, businessType)
                .eq(OpportunityFromAbnormalCompare::getDelFlag, "0"));
        if (count == null || count == 0) {
            if (abnormalId == null) {
                throw new HussarException("保存人工对照关系失败：判异主表ID为空");
            }
            OpportunityFromAbnormalCompare compare = new OpportunityFromAbnormalCompare();
            // Each compare row gets its own generated id, parsed to a long like the record ids.
            compare.setCompareId(Long.parseLong(CommonUtills.generateAssignId()));
            compare.setAbnormalId(abnormalId);
            compare.setBusinessId(businessId);
            compare.setBusinessName(businessName);
            compare.setBusinessType(businessType);
            compare.setCreateTime(now);
            compare.setDelFlag("0");
            // The same mapper insert is used for manual and system compare rows.
            compareMapper.insertManualCompare(compare);
        }
    }

    /**
     * 一次性推送所有场景的消息
     */
    private void pushAbnormalMessageMerged(OpportunityEntity opportunity, List<AbnormalCheckResult> results) {
        try {
            List<String> marketingUsers = getMarketingRoleUsers();
            if (marketingUsers == null || marketingUsers.isEmpty()) {
                log.warn("商机判异消息推送: 未找到营销角色用户");
                return;
            }

            // The new opportunity's source is translated once and reused in every detail sentence.
            String oppFromName = translateOpportunityFrom(opportunity.getOpopportunityFrom());
            String title = "商机来源判异提醒";

            // 合并所有场景的原因
            String mergedReasons = results.stream()
                    .map(r -> r.reason)
                    .collect(Collectors.joining("；"));

            // 合并所有场景的详情
            StringBuilder details = new StringBuilder();
            for (AbnormalCheckResult result : results) {
                // Opportunity details are written only when a compare name is known, from the
                // entity or from the copied pool fields. Scenario 3 results have neither, so they
                // take only the customer branch below.
                if (result.compareOpp != null || result.compareOppName != null) {
                    String cmpName = result.compareOpp != null ? result.compareOpp.getOpportunityName() : result.compareOppName;
                    String cmpFrom = result.compareOpp != null ? result.compareOpp.getOpopportunityFrom() : result.compareOppFrom;
                    String compareOppFromName = translateOpportunityFrom(cmpFrom);
                    details.append(opportunity.getCreatePersonName()).append("创建")
                            .append(opportunity.getOpportunityName()).append("，商机来源为")
                            .append(oppFromName).append("。");
                    if (SCENARIO_SAME_CUSTOMER.equals(result.abnormalType)) {
                        details.append("与已有商机").append(cmpName).append("客户名称相同，商机来源为")
                                .append(compareOppFromName).append("。");
                    } else if (SCENARIO_SIMILAR_CUSTOMER.equals(result.abnormalType)) {
                        // With several similar-name hits, all their names are joined with "、" and
                        // no source is given. With a single hit, its name and source are used.
                        if (result.compareList != null && result.compareList.size() > 1) {
                            String allNames = result.compareList.stream()
                                    .map(item -> item.opp != null ? item.opp.getOpportunityName() : item.oppName)
                                    .collect(Collectors.joining("、"));
                            details.append("与已有商机").append(allNames).append("疑似客户名称重复。");
                        } else {
                            details.append("与已有商机").append(cmpName).append("疑似客户名称重复，商机来源为")
                                    .append(compareOppFromName).append("。");
                        }
                    }
                }
                if (result.customer != null) {
                    // A null campaign name prints as empty brackets rather than "null".
                    details.append("客户【").append(result.customer.getCustomerName()).append("】")
                            .append("关联市场活动【").append(result.customer.getCampaignName() != null ? result.customer.getCampaignName() : "").append("】，")
                            .append(opportunity.getCreatePersonName()).append("创建商机：")
                            .append(opportunity.getOpportunityName()).append("，来源为：").append(oppFromName);
                }
            }

            // The system message gets a header line. The article message text omits it, since the
            // title is passed separately.
            String content = "【商机来源判异提醒】\n提醒原因：" + mergedReasons + "\n具体详情：" + details;
            String jqxContent = "提醒原因：" + mergedReasons + "\n具体详情：" + details;

            // 推送渠道一：企信推送（使用JQX文章消息格式）
            EimPushUtil.pushJqxArticleMessage(title, jqxContent,
                    "/crm/sj/sjxq/xxzl",
                    String.valueOf(opportunity.getOpportunityId()),
                    marketingUsers);

            // 推送渠道二：系统消息
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            // A synthetic sender with user id 0 and the name "系统" is used, since there is no
            // acting user on the system path.
            SecurityUser systemUser = new SecurityUser();
            systemUser.setUserName("系统");
            systemUser.setUserId((long) 0);
            UnifyUtil.defaultMessage(addSysMessageType, content, LocalDateTime.now(), systemUser,
                    String.join(",", marketingUsers), "系统", "", "");
            UnifyUtil.sendMessage(addSysMessageType);

            log.info("商机判异消息推送成功(合并), opportunityId={}, scenarioCount={}", opportunity.getOpportunityId(), results.size());
        } catch (Exception e) {
            log.warn("商机判异消息推送异常(合并): {}", e.getMessage());
        }
    }

    /**
     * 获取营销角色用户列表
     */
    private List<String> getMarketingRoleUsers() {
        try {
            Long salesManagerRoleId = Long.valueOf(crmProperties.getRoles().getSalesManager());
            return commonMapper.getUserByRoleId(salesManagerRoleId);
        } catch (Exception e) {
            log.warn("获取营销角色用户失败: {}", e.getMessage());
            return Collections.emptyList();
        }
    }

    /**
     * 翻译商机来源为中文
     */
    private String translateOpportunityFrom(String fromCode) {
        if (StringUtil.isEmpty(fromCode)) {
            return "";
        }
        try {
            List<DicSingle> dictList = sysDicRefService.getDictByType(DICT_OPPORTUNITY_FROM);
            if (dictList != null) {
                for (DicSingle dict : dictList) {
                    if (fromCode.equals(dict.getValue())) {
                        return dict.getLabel();
                    }
                }
            }
            return fromCode;
        } catch (Exception e) {
            log.warn("商机来源字典翻译失败: {}", e.getMessage());
            return fromCode;
        }
    }
}
