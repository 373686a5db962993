/*
 * Keeps editable draft copies of a rule's assessment objects (ScopeDraft) and their per-period
 * target values (ScopeValueDraft), and syncs them with the published Scope and ScopeValue tables.
 * Editors list, add, soft-delete and edit drafts. publishScopeDraft compares the drafts with the
 * published rows: it deletes, inserts or updates published rows and sends a DELETE, NEW or UPDATE
 * message for each kind of change. The two recover methods copy published rows back over the
 * drafts. Drafts point to published rows through scopeId and valueId, and diffFlag marks value
 * drafts whose value may differ from the published one.
 */
package com.garnedor.crm.salesKPI.scope.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.salesKPI.constants.MsgConstants;
import com.garnedor.crm.salesKPI.constants.SalesConstants;
import com.garnedor.crm.salesKPI.message.factory.MsgServiceFactory;
import com.garnedor.crm.salesKPI.message.service.IMsgService;
import com.garnedor.crm.salesKPI.rule.model.Rule;
import com.garnedor.crm.salesKPI.rule.service.IRuleService;
import com.garnedor.crm.salesKPI.rule.vo.RuleVo;
import com.garnedor.crm.salesKPI.scope.dao.ScopeDraftMapper;
import com.garnedor.crm.salesKPI.scope.dto.ScopeDraftDto;
import com.garnedor.crm.salesKPI.scope.dto.ScopeDto;
import com.garnedor.crm.salesKPI.scope.dto.ScopeValueDraftDto;
import com.garnedor.crm.salesKPI.scope.model.Scope;
import com.garnedor.crm.salesKPI.scope.model.ScopeDraft;
import com.garnedor.crm.salesKPI.scope.model.ScopeValue;
import com.garnedor.crm.salesKPI.scope.model.ScopeValueDraft;
import com.garnedor.crm.salesKPI.scope.req.ScopeDraftReq;
import com.garnedor.crm.salesKPI.scope.service.IScopeDraftService;
import com.garnedor.crm.salesKPI.scope.service.IScopeService;
import com.garnedor.crm.salesKPI.scope.service.IScopeValueDraftService;
import com.garnedor.crm.salesKPI.scope.service.IScopeValueService;
import com.garnedor.crm.salesKPI.scope.vo.ScopeDraftVo;
import com.garnedor.crm.salesKPI.scope.vo.ScopeValueDraftVo;
import com.garnedor.hussar.common.base.HussarBaseEntity;
import com.garnedor.hussar.common.base.HussarDelflagEntity;
import com.garnedor.hussar.common.base.PageInfo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 考核对象草稿 服务实现类
 * </p>
 *
 */
@Service
public class ScopeDraftServiceImpl extends HussarServiceImpl<ScopeDraftMapper, ScopeDraft> implements IScopeDraftService {

    /**
     * Reads and writes the target-value draft rows, which are keyed to their object draft by
     * scopeDraftId.
     */
    @Resource
    private IScopeValueDraftService scopeValueDraftService;

    /**
     * Supplies the rule's check cycle and fiscal start month, plus the RuleVo formatting settings
     * used for update messages.
     */
    @Resource
    private IRuleService ruleService;

    /**
     * Published assessment objects; drafts point to them through scopeId.
     */
    @Resource
    private IScopeService scopeService;

    /**
     * Published target values; value drafts point to them through valueId.
     */
    @Resource
    private IScopeValueService scopeValueService;

    /**
     * Returns the IMsgService for an operation code (DELETE, NEW, UPDATE); each publish step sends
     * its own batch of scope maps.
     */
    @Resource
    private MsgServiceFactory msgServiceFactory;

    /**
     * 获取方案考核对象草稿列表
     *
     * @param pageInfo 分页数据
     * @param ruleId   考核规则id
     * @return 方案考核对象信息
     */
    @Override
    public Page<ScopeDraftVo> getSalesKPIScopeDraftList(PageInfo pageInfo, Long ruleId) {
        // A missing pageInfo falls back to the first page of 10 rows.
        if (null == pageInfo) {
            pageInfo = new PageInfo(1L, 10L);
        }
        // The mapper query receives this Page object, and the same object is returned later with
        // the enriched records set on it.
        Page<ScopeDraftVo> page = BeanUtil.copyProperties(pageInfo, Page.class);
        List<ScopeDraftVo> draftList = baseMapper.getSalesKPIScopeDraftList(page, ruleId);
        if (!draftList.isEmpty()) {
            List<Long> scopeDraftIdList = draftList.stream().map(ScopeDraftVo::getScopeDraftId).collect(Collectors.toList());
            // Loads the value drafts of every draft on this page in one query. Grouping them in
            // memory avoids a query per draft.
            List<ScopeValueDraft> scopeValueDraftList = scopeValueDraftService.lambdaQuery().in(ScopeValueDraft::getScopeDraftId, scopeDraftIdList).list();
            // 往目标值草稿信息里面添加已发布目标值
            List<Long> valueIds = scopeValueDraftList.stream().map(ScopeValueDraft::getValueId).filter(Objects::nonNull).collect(Collectors.toList());
            // Only value drafts that already have a valueId were published before. When none have
            // one, publishedKpiValue stays unset.
            if (ToolUtil.isNotEmpty(valueIds)) {
                List<ScopeValue> scopeValueList = scopeValueService.lambdaQuery().in(ScopeValue::getValueId, valueIds).list();
                scopeValueDraftList.forEach(scopeValueDraft -> {
                    // Linear search of the published list for each value draft. A draft whose
                    // valueId matches no published row keeps publishedKpiValue unset.
                    Optional<ScopeValue> first = scopeValueList.stream().filter(scopeValue -> scopeValue.getValueId().equals(scopeValueDraft.getValueId())).findFirst();
                    first.ifPresent(scopeValue -> scopeValueDraft.setPublishedKpiValue(scopeValue.getKpiValue()));
                });
            }
            // Groups value drafts by draft id so each ScopeDraftVo can pick up its own list below.
            Map<Long, List<ScopeValueDraft>> collect = scopeValueDraftList.stream().collect(Collectors.groupingBy(ScopeValueDraft::getScopeDraftId));
            // Each draft's values are sorted by sortOrder, the fiscal-year position set in
            // addScopeDraft, and not by valueSort. Then they are copied into VOs.
            draftList.forEach(draftVo -> {
                // 将草稿信息对应的目标值信息copy出一个对象赋值给ScopeDraftVo
                List<ScopeValueDraftVo> scopeValueDraftVoList = collect.get(draftVo.getScopeDraftId()).stream()
                        .sorted(Comparator.comparing(ScopeValueDraft::getSortOrder))
                        .map(scopeValueDraft -> BeanUtil.copy(scopeValueDraft, ScopeValueDraftVo.class))
                        .collect(Collectors.toList());
                draftVo.setScopeValueDraftList(scopeValueDraftVoList);
            });
        }
        // Records are set after enrichment, so the returned page carries the value lists.
        page.setRecords(draftList);
        return page;
    }

    /**
     * 新增考核对象
     *
     * @param req 参数
     * @return 是否成功
     */
    @HussarTransactional
    @Override
    public boolean addScopeDraft(ScopeDraftReq req) {
        // Both the rule and a non-empty object list are required before anything is written.
        Long ruleId = req.getRuleId();
        if (ToolUtil.isEmpty(ruleId)) {
            throw new BaseException("请选择考核规则");
        }
        List<ScopeDraftDto> scopeDraftDtoList = req.getScopeDraftList();
        if (ToolUtil.isEmpty(scopeDraftDtoList)) {
            throw new BaseException("请选择考核对象");
        }
        List<Long> objectIdList = scopeDraftDtoList.stream().map(ScopeDraftDto::getObjectId).collect(Collectors.toList());
        // Selects only the names of live drafts (delFlag "0") under this rule that already hold
        // one of the requested objectIds. Any hit rejects the whole request and lists those names.
        // Soft-deleted drafts don't block re-adding.
        List<String> existName = this.listObjs(new QueryWrapper<ScopeDraft>().lambda().select(ScopeDraft::getObjectName).in(ScopeDraft::getObjectId, objectIdList).eq(ScopeDraft::getRuleId, ruleId).eq(HussarDelflagEntity::getDelFlag, "0"), Object::toString);
        if (ToolUtil.isNotEmpty(existName)) {
            throw new BaseException("考核对象：" + String.join(",", existName) + "已存在，无法添加");
        }
        // The current user is stamped as both creator and last editor on every row written below.
        SecurityUser user = BaseSecurityUtil.getUser();
        String userName = user.getUserName();
        Long userId = user.getUserId();

        // 查询考核对象表id
        List<Scope> scopeList = scopeService.lambdaQuery().eq(Scope::getRuleId, ruleId).in(Scope::getObjectId, objectIdList).list();
        // Links each requested object to its published Scope row under this rule, if one exists.
        // Collectors.toMap throws on a duplicate objectId, so each object may have at most one
        // Scope per rule.
        Map<Long, Long> objectIdMapScopeId = scopeList.stream().collect(Collectors.toMap(Scope::getObjectId, Scope::getScopeId));
        // 对象草稿表赋值
        List<ScopeDraft> scopeDraftList = scopeDraftDtoList.stream().map(scopeDraftDto -> {
            // Ids are generated up front so the value drafts built below can reference
            // scopeDraftId before anything is read back from the database.
            long id = IdWorker.getId(ScopeDraft.class);
            ScopeDraft scopeDraft = new ScopeDraft();
            BeanUtils.copyProperties(scopeDraftDto, scopeDraft);
            scopeDraft.setScopeDraftId(id);
            scopeDraft.setCreator(userId);
            scopeDraft.setCreatorName(userName);
            scopeDraft.setLastEditor(userId);
            scopeDraft.setLastEditorName(userName);
            scopeDraft.setLastTime(LocalDateTime.now());
            // 对象原表id
            Long scopeId = objectIdMapScopeId.get(scopeDraftDto.getObjectId());
            // A re-added object that was published before keeps its published scopeId. Publishing
            // will then update that Scope instead of inserting a new one.
            if (ToolUtil.isNotEmpty(scopeId)) {
                scopeDraft.setScopeId(scopeId);
            }
            return scopeDraft;
        }).collect(Collectors.toList());
        // The object drafts are saved before the rule is read. An invalid check cycle then throws
        // after this save, and @HussarTransactional is what undoes it.
        baseMapper.batchSave(scopeDraftList);

        Rule rule = ruleService.getById(ruleId);
        String checkCycle = rule.getCheckCycle();
        String fiscalYearMonth = rule.getFiscalYearMonth();
        // checkCycle is stored as a numeric string. parseInt fails on anything else, and a code
        // unknown to MsgConstants yields null, which is rejected.
        Integer scopeValueListSize = MsgConstants.getScopeValueSizeByCode(Integer.parseInt(checkCycle));
        if (null == scopeValueListSize) {
            throw new BaseException("考核周期类型错误");
        }
        List<ScopeValueDraft> initList = new ArrayList<>();
        // 目标值草稿表赋值
        scopeDraftList.forEach(scopeDraft -> {
            // 刚发布过对象再添加，不需添加目标值
            if (ToolUtil.isNotEmpty(scopeDraft.getScopeId())) {
                return;
            }
            // Objects that were never published get one zero-valued draft per period. valueSort
            // runs 1..size, and diffFlag YES marks them as unpublished.
            for (int i = 1; i <= scopeValueListSize ; i++) {
                ScopeValueDraft scopeValueDraft = new ScopeValueDraft();
                scopeValueDraft.setScopeDraftId(scopeDraft.getScopeDraftId());
                scopeValueDraft.setValueSort(i);
                if (MsgConstants.CheckCycle.MONTH.getCode().toString().equals(checkCycle)) {
                    // For monthly rules, calendar month i is moved into fiscal-year position. With
                    // fiscal start month 4: month 4 gives 1, month 12 gives 9, month 1 gives
                    // 1-4+13 = 10, and month 3 gives 12. Other cycles keep sortOrder = valueSort.
                    scopeValueDraft.setSortOrder(i - Integer.parseInt(fiscalYearMonth) < 0 ? i - Integer.parseInt(fiscalYearMonth) + 13 : i - Integer.parseInt(fiscalYearMonth) + 1);
                } else {
                    scopeValueDraft.setSortOrder(i);
                }
                scopeValueDraft.setKpiValue(BigDecimal.ZERO);
                scopeValueDraft.setCreator(userId);
                scopeValueDraft.setCreatorName(userName);
                scopeValueDraft.setLastEditor(userId);
                scopeValueDraft.setLastEditorName(userName);
                scopeValueDraft.setLastTime(LocalDateTime.now());
                scopeValueDraft.setDiffFlag(SalesConstants.DIFF_FLAG_YES);
                initList.add(scopeValueDraft);
            }
        });
        // 已发布过的对象，按已发布目标值生成草稿
        if (ToolUtil.isNotEmpty(scopeList)) {
            // Re-added objects copy the published value rows. The scopeId carried over from each
            // published row is used to find the new draft id. kpiValue is reset to zero and
            // diffFlag set to YES, so the next publish treats these as changed values.
            Map<Long, Long> scopeIdMapScopeDraftId = scopeDraftList.stream().filter(scopeDraft -> ToolUtil.isNotEmpty(scopeDraft.getScopeId())).collect(Collectors.toMap(ScopeDraft::getScopeId, ScopeDraft::getScopeDraftId));
            List<Long> scopeIdList = scopeList.stream().map(Scope::getScopeId).collect(Collectors.toList());
            List<ScopeValue> scopeValueList = scopeValueService.lambdaQuery().in(ScopeValue::getScopeId, scopeIdList).list();
            // Copies that come back null are dropped by the filter.
            List<ScopeValueDraft> valueDraftList = scopeValueList.stream()
                    .map(scopeValue -> BeanUtil.copy(scopeValue, ScopeValueDraft.class))
                    .filter(Objects::nonNull)
                    .peek(scopeValueDraft -> {
                        Long scopeDraftId = scopeIdMapScopeDraftId.get(scopeValueDraft.getScopeId());
                        scopeValueDraft.setScopeDraftId(scopeDraftId);
                        scopeValueDraft.setKpiValue(BigDecimal.ZERO);
                        scopeValueDraft.setCreator(userId);
                        scopeValueDraft.setCreatorName(userName);
                        scopeValueDraft.setLastEditor(userId);
                        scopeValueDraft.setLastEditorName(userName);
                        scopeValueDraft.setLastTime(LocalDateTime.now());
                        scopeValueDraft.setDiffFlag(SalesConstants.DIFF_FLAG_YES);
                    }).collect(Collectors.toList());
            initList.addAll(valueDraftList);
        }
        // Both groups, fresh zero rows and rows copied from published values, are written in one
        // batch.
        scopeValueDraftService.batchSave(initList);
        return true;
    }

    /**
     * 批量删除考核对象
     *
     * @param idList 对象草稿表id
     * @return 是否成功
     */
    @HussarTransactional
    @Override
    public boolean batchDeleteByIds(List<Long> idList) {
        if (ToolUtil.isEmpty(idList)) {
            throw new BaseException("请选择要删除的考核对象");
        }
        // Value drafts are flagged deleted before their parent drafts, in the same transaction.
        // The parent drafts also lose their scopeId. Both updates record only the editor's name,
        // not the id. The next publish then sees no live draft pointing at those published scopes
        // and deletes them.
        String userName = BaseSecurityUtil.getUser().getUserName();
        // 目标值草稿表逻辑删除
        scopeValueDraftService.lambdaUpdate()
                .set(HussarDelflagEntity::getDelFlag, "1")
                .set(ScopeValueDraft::getLastEditorName, userName)
                .set(HussarBaseEntity::getLastTime, LocalDateTime.now())
                .in(ScopeValueDraft::getScopeDraftId, idList)
                .update();
        // 考核对象草稿表逻辑删除
        this.lambdaUpdate()
                .set(HussarDelflagEntity::getDelFlag, "1")
                .set(ScopeDraft::getLastEditorName, userName)
                .set(HussarBaseEntity::getLastTime, LocalDateTime.now())
                .set(ScopeDraft::getScopeId, null)
                .in(ScopeDraft::getScopeDraftId, idList)
                .update();
        return true;
    }


    /**
     * 保存目标值草稿信息
     *
     * @param dtoList 前端传的数据
     * @return 是否成功
     */
    @HussarTransactional
    @Override
    public boolean saveScopeValueDraft(List<ScopeValueDraftDto> dtoList) {
        if (ToolUtil.isEmpty(dtoList)) {
            throw new BaseException("参数校验失败,无目标值信息");
        }
        // Every entry must name its parent draft. One missing id rejects the whole batch before
        // any write.
        dtoList.forEach(dto -> {
            if (ToolUtil.isEmpty(dto.getScopeDraftId())) {
                throw new BaseException("参数校验失败,无考核对象草稿id");
            }
        });
        SecurityUser user = BaseSecurityUtil.getUser();
        String userName = user.getUserName();
        Long userId = user.getUserId();

        // Only entries with a valueId were published before, and only those need comparing against
        // ScopeValue.
        List<Long> valueIds = dtoList.stream().map(ScopeValueDraftDto::getValueId).filter(Objects::nonNull).collect(Collectors.toList());
        List<ScopeValue> scopeValueList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(valueIds)) {
            scopeValueList = scopeValueService.lambdaQuery().in(ScopeValue::getValueId, valueIds).list();
        }
        // Maps valueId to the published kpiValue, used for the change check below.
        Map<Long, BigDecimal> valueMap = scopeValueList.stream().collect(Collectors.toMap(ScopeValue::getValueId, ScopeValue::getKpiValue));
        // 更新目标值草稿表的KPI值
        List<ScopeValueDraft> valueDraftList = dtoList.stream()
                .map(dto -> BeanUtil.copy(dto, ScopeValueDraft.class))
                .filter(Objects::nonNull)
                .peek(valueDraft -> {
                    // diffFlag is YES when the entry has no valueId (never published) or when its
                    // kpiValue differs from the published one. It is NO when the values are equal
                    // or no published row was found. compareTo ignores scale, so a published 100
                    // and a draft 100.00 count as equal.
                    if (ToolUtil.isNotEmpty(valueIds) && ToolUtil.isNotEmpty(valueDraft.getValueId())) {
                        BigDecimal publishKPIValue = valueMap.get(valueDraft.getValueId());
                        if (null != publishKPIValue && publishKPIValue.compareTo(valueDraft.getKpiValue()) != 0) {
                            // 目标值有变化
                            valueDraft.setDiffFlag(SalesConstants.DIFF_FLAG_YES);
                        } else {
                            valueDraft.setDiffFlag(SalesConstants.DIFF_FLAG_NO);
                        }
                    } else {
                        valueDraft.setDiffFlag(SalesConstants.DIFF_FLAG_YES);
                    }
                    // 草稿修改人信息
                    valueDraft.setLastEditor(userId);
                    valueDraft.setLastEditorName(userName);
                    valueDraft.setLastTime(LocalDateTime.now());
                }).collect(Collectors.toList());
        // Updates by primary key, so each dto must carry the id of an existing value draft.
        scopeValueDraftService.batchUpdateById(valueDraftList);

        // 更新考核对象草稿表的年度目标值
        List<ScopeDraft> scopeDraftList = dtoList.stream()
                .map(scopeValueDraftDto -> {
                    // Each entry yields an update of its parent draft's yearly total valueYear.
                    // distinct() only merges entries that ScopeDraft's equality treats as the
                    // same.
                    ScopeDraft scopeDraft = new ScopeDraft();
                    scopeDraft.setScopeDraftId(scopeValueDraftDto.getScopeDraftId());
                    scopeDraft.setValueYear(scopeValueDraftDto.getValueYear());
                    scopeDraft.setLastEditorName(userName);
                    scopeDraft.setLastEditor(userId);
                    return scopeDraft;
                })
                .distinct()
                .collect(Collectors.toList());
        baseMapper.batchUpdateById(scopeDraftList);
        return true;
    }

    /**
     * 发布考核对象变更信息
     *
     * @param ruleId 考核规则id
     * @return 是否成功
     */
    @HussarTransactional
    @Override
    public boolean publishScopeDraft(Long ruleId) {
        if (ToolUtil.isEmpty(ruleId)) {
            throw new BaseException("请选择考核规则");
        }

        // Only live drafts take part. Soft-deleted ones count as removed objects.
        List<ScopeDraft> scopeDraftList = this.lambdaQuery()
                .eq(ScopeDraft::getRuleId, ruleId)
                .eq(HussarDelflagEntity::getDelFlag, "0")
                .list();
        // Ids of every published Scope under this rule, compared against the drafts below.
        List<Long> scopeIdList = scopeService.lambdaQuery().eq(Scope::getRuleId, ruleId).list().stream().map(Scope::getScopeId).collect(Collectors.toList());
        // 考核对象信息为空
        if (ToolUtil.isEmpty(scopeDraftList)) {
            // 已发布的考核对象也为空时 没法发布
            if (ToolUtil.isEmpty(scopeIdList)) {
                throw new BaseException("暂无可发布的数据");
            }
            // With no live drafts left, publishing means removing every published object and value
            // of the rule. It is an error only when nothing was published either.
            List<Map<String, Object>> params;
            // 草稿为空，将所有已发布信息删除
            scopeValueService.lambdaUpdate()
                    .in(ScopeValue::getScopeId, scopeIdList)
                    .remove();
            // 发送删除消息
            params = scopeService.lambdaQuery().eq(Scope::getRuleId, ruleId).list().stream().map(BeanUtil::beanToMap).collect(Collectors.toList());
            // The DELETE message payload was read just before this removal, because the rows can't
            // be read once they are gone.
            scopeService.lambdaUpdate()
                    .eq(Scope::getRuleId, ruleId)
                    .remove();
            // One DELETE batch carries the full published Scope maps that were just removed.
            IMsgService deleteMsg = msgServiceFactory.getMsgService(MsgConstants.OperationType.DELETE.getCode());
            deleteMsg.sendMsg(params);
            return true;
        }

        // Value drafts are loaded once here. The insert and update steps below both filter and
        // mutate these same objects.
        List<Long> scopeDraftIds = scopeDraftList.stream().map(ScopeDraft::getScopeDraftId).collect(Collectors.toList());
        List<ScopeValueDraft> scopeValueDraftList = scopeValueDraftService.lambdaQuery()
                .in(ScopeValueDraft::getScopeDraftId, scopeDraftIds)
                .eq(HussarDelflagEntity::getDelFlag, "0")
                .list();
        // 比较草稿信息和已发布信息,将两次发布删除的对象删除
        List<Long> publishedScopeIdList = scopeDraftList.stream().map(ScopeDraft::getScopeId).collect(Collectors.toList());
        // A published scope that no live draft points to was deleted in the draft. For example,
        // published {A, B} and drafts pointing to {A} give [B].
        List<Long> deleteScopeIdList = scopeIdList.stream().filter(scopeId -> !publishedScopeIdList.contains(scopeId)).collect(Collectors.toList());
        // 将本次删掉的数据从考核对象和目标值表中删掉，发送删除消息
        if (ToolUtil.isNotEmpty(deleteScopeIdList)) {
            // Values go first, then the scope maps are captured for the message, then the scopes
            // are removed, the same order as the all-delete branch.
            List<Map<String, Object>> params;

            scopeValueService.lambdaUpdate().in(ScopeValue::getScopeId, deleteScopeIdList).remove();
            // 发送删除消息
            params = scopeService.lambdaQuery().in(Scope::getScopeId, deleteScopeIdList).list().stream().map(BeanUtil::beanToMap).collect(Collectors.toList());
            scopeService.lambdaUpdate().in(Scope::getScopeId, deleteScopeIdList).remove();
            IMsgService deleteMsg = msgServiceFactory.getMsgService(MsgConstants.OperationType.DELETE.getCode());
            deleteMsg.sendMsg(params);
        }
        // 将需要新增的考核对象信息添加进去
        List<ScopeDraft> addScopeDraftList = scopeDraftList.stream().filter(scopeDraft -> ToolUtil.isEmpty(scopeDraft.getScopeId()))
                .peek(scopeDraft -> scopeDraft.setScopeId(IdWorker.getId(Scope.class))).collect(Collectors.toList());
        // Drafts without a scopeId are new objects. The peek above has already written a freshly
        // generated scopeId into those draft objects, so the Scope copies and the draft update
        // share the id.
        List<Scope> addScopeList = addScopeDraftList.stream()
                .map(scopeDraft -> BeanUtil.copy(scopeDraft, Scope.class))
                .collect(Collectors.toList());
        // Steps for new objects: insert the Scopes, save the new scopeId back on the drafts,
        // insert the new values, save their valueIds on the value drafts, then send NEW.
        if (ToolUtil.isNotEmpty(addScopeList)) {
            scopeService.batchSave(addScopeList);

            // 更新草稿表的考核对象表id
            baseMapper.batchUpdateById(addScopeDraftList);
            // 将需要添加的目标值信息添加进去
            Map<Long, Long> scopeDraftIdMap = addScopeDraftList.stream().collect(Collectors.toMap(ScopeDraft::getScopeDraftId, ScopeDraft::getScopeId));
            // Every value draft without a valueId gets a new valueId and diffFlag NO. Because
            // these are the same objects as in scopeValueDraftList, the update filter below no
            // longer picks them up. scopeId is set only when the parent draft is one of the new
            // ones.
            List<ScopeValueDraft> addScopeValueDraft = scopeValueDraftList.stream().filter(scopeValueDraft -> ToolUtil.isEmpty(scopeValueDraft.getValueId())).peek(scopeValueDraft -> {
                scopeValueDraft.setValueId(IdWorker.getId(ScopeValue.class));
                Long scopeId = scopeDraftIdMap.get(scopeValueDraft.getScopeDraftId());
                if (null != scopeId) {
                    scopeValueDraft.setScopeId(scopeId);
                }
                scopeValueDraft.setDiffFlag(SalesConstants.DIFF_FLAG_NO);
            }).collect(Collectors.toList());
            // The same valueId goes into the published row and the draft, which links them for
            // later publishes.
            List<ScopeValue> addScopeValueList = addScopeValueDraft.stream().map(scopeValueDraft -> BeanUtil.copy(scopeValueDraft, ScopeValue.class)).collect(Collectors.toList());
            scopeValueService.batchSave(addScopeValueList);
            // 更新草稿表的目标值表id
            scopeValueDraftService.batchUpdateById(addScopeValueDraft);
            // 发送新增消息
            List<Map<String, Object>> addMsgParams = addScopeList.stream().map(BeanUtil::beanToMap).collect(Collectors.toList());
            IMsgService addMsg = msgServiceFactory.getMsgService(MsgConstants.OperationType.NEW.getCode());
            addMsg.sendMsg(addMsgParams);
        }

        // 将需要修改的考核对象和目标值和互相之间的关联关系修改掉
        List<ScopeValueDraft> valueUpdatetList = scopeValueDraftList.stream().filter(scopeValueDraft -> ToolUtil.isNotEmpty(scopeValueDraft.getValueId())).filter(scopeValueDraft -> SalesConstants.DIFF_FLAG_YES.equals(scopeValueDraft.getDiffFlag())).collect(Collectors.toList());

        // Changed values are those already linked to a published row and still flagged YES. With
        // none of them, publishing ends here.
        if (valueUpdatetList.isEmpty()) {
            return true;
        }
        // 查询哪些scopeId下的目标值需要变更
        List<Long> valueIdList = valueUpdatetList.stream().map(ScopeValueDraft::getValueId).collect(Collectors.toList());
        // Finds the published scopes owning the changed values. distinct() gives one UPDATE
        // message per scope, not one per value.
        List<Long> updateScopeIdList = scopeValueService.lambdaQuery().in(ScopeValue::getValueId, valueIdList).list().stream().map(ScopeValue::getScopeId).distinct().collect(Collectors.toList());
        // 过滤出需要更新的考核对象
        List<Scope> updateScopeList = scopeDraftList.stream().filter(scopeDraft -> ToolUtil.isNotEmpty(scopeDraft.getScopeId())).filter(scopeDraft -> updateScopeIdList.contains(scopeDraft.getScopeId())).map(scopeDraft -> BeanUtil.copy(scopeDraft, Scope.class)).collect(Collectors.toList());
        // New yearly totals taken from the drafts, keyed by scopeId, used as the message's new
        // value.
        Map<Long, BigDecimal> scopeIdMapValueYear = updateScopeList.stream().collect(Collectors.toMap(Scope::getScopeId, Scope::getValueYear));
        Rule rule = ruleService.getById(ruleId);
        // Only the first RuleVo's decimal and unit settings are used, in dealScopeValue.
        List<RuleVo> ruleVos = ruleService.getSalesKPIRuleList(rule);

        // 发送更新消息 一个对象一条消息
        List<Map<String, Object>> updateMsgParam = scopeService.lambdaQuery()
                .in(Scope::getScopeId, updateScopeIdList)
                .list()
                .stream()
                .map(scope -> BeanUtil.copy(scope, ScopeDto.class))
                .filter(Objects::nonNull) // 过滤掉复制失败的scope
                .peek(scopeDto -> {
                    // 处理新值和旧值
                    scopeDto.setOldScopeValueSum(dealScopeValue(scopeDto.getValueYear(), ruleVos));
                    // The old sum comes from the published Scope read above, before
                    // batchUpdateById overwrites it. Reordering these steps would make the old and
                    // new values equal.
                    scopeDto.setNewScopeValueSum(dealScopeValue(scopeIdMapValueYear.get(scopeDto.getScopeId()), ruleVos));
                })
                .map(BeanUtil::beanToMap)
                .collect(Collectors.toList());


        // 更新Scope表中目标值水平
        scopeService.batchUpdateById(updateScopeList);
        // Changed value drafts are reset to diffFlag NO, and their values are copied onto the
        // published rows with the same valueId.
        List<ScopeValueDraft> updateValueDraftList = valueUpdatetList.stream().peek(scopeValueDraft -> scopeValueDraft.setDiffFlag(SalesConstants.DIFF_FLAG_NO)).collect(Collectors.toList());
        List<ScopeValue> updateScopeValueList = updateValueDraftList.stream().map(scopeValueDraft -> BeanUtil.copy(scopeValueDraft, ScopeValue.class)).collect(Collectors.toList());

        // 更新草稿表和已发布表的目标值水平
        scopeValueService.batchUpdateById(updateScopeValueList);
        scopeValueDraftService.batchUpdateById(updateValueDraftList);

        // The UPDATE batch is sent after all writes, with the old and new sums already formatted.
        IMsgService updateMsg = msgServiceFactory.getMsgService(MsgConstants.OperationType.UPDATE.getCode());
        updateMsg.sendMsg(updateMsgParam);
        return true;
    }

    /**
     * Formats a yearly total for messages using the first RuleVo. With no rule settings or decimal
     * false, it only drops trailing zeros. Unit "1" rounds HALF_UP to decimalNum places and
     * appends 元. Any other unit is shown in 万元.
     */
    private String dealScopeValue(BigDecimal scopeValue, List<RuleVo> ruleVos) {
        if (ToolUtil.isEmpty(ruleVos)) {
            // toPlainString avoids the exponent form that stripTrailingZeros can produce: 1200
            // strips to 1.2E+3 but prints as "1200".
            return scopeValue.stripTrailingZeros().toPlainString();
        }
        RuleVo ruleVo = ruleVos.get(0);
        Boolean decimal = ruleVo.getDecimal();
        String unit = ruleVo.getUnit();
        Integer decimalNum = ruleVo.getDecimalNum();

        if (decimal) {
            // Example: 1234.5 with decimalNum 0 rounds HALF_UP to 1235 and prints "1235元". 12.30
            // with decimalNum 2 prints "12.3元".
            if (unit.equals("1")) {
                // 元处理：四舍五入到指定小数位
                BigDecimal rounded = scopeValue.setScale(decimalNum, RoundingMode.HALF_UP);
                return rounded.stripTrailingZeros().toPlainString() + "元";
            } else {
                // 万元处理：除以10000后四舍五入到指定小数位
                BigDecimal tenThousand = new BigDecimal("10000");
                // 先精确除以10000，再四舍五入到指定小数位
                BigDecimal rounded = scopeValue.divide(tenThousand)
                        .setScale(decimalNum, RoundingMode.HALF_UP);
                // divide(tenThousand) is exact, since dividing by 10000 always terminates.
                // 123456.789 becomes 12.3456789, then 12.35万元 for decimalNum 2. An integer
                // 123456 becomes 12.3456 and is shown as 12.35万元.
                return rounded.stripTrailingZeros().toPlainString() + "万元";
            }
        } else {
            // 无需单位处理时，仅去掉多余尾零
            return scopeValue.stripTrailingZeros().toPlainString();
        }
    }


    /**
     * 根据考核规则id恢复数据
     *
     * @param ruleId 考核规则id
     * @return 是否成功
     */
    @HussarTransactional
    @Override
    public boolean recoverScopeByRuleId(Long ruleId) {
        if (ToolUtil.isEmpty(ruleId)) {
            throw new BaseException("请选择考核规则");
        }
        // Recovery needs published objects to copy from.
        List<Scope> scopeList = scopeService.lambdaQuery().eq(Scope::getRuleId, ruleId).list();
        if (ToolUtil.isEmpty(scopeList)) {
            throw new BaseException("暂无已发布的数据");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        String userName = user.getUserName();
        Long userId = user.getUserId();
        // 根据ruleId查询到草稿信息，先删，后添加发布数据
        List<Long> scopeDraftIdList = this.lambdaQuery().eq(ScopeDraft::getRuleId, ruleId).list().stream().map(ScopeDraft::getScopeDraftId).collect(Collectors.toList());
        // The draft lookup has no delFlag filter, so value drafts of soft-deleted drafts are
        // cleared too, before the drafts themselves are removed by rule.
        if (ToolUtil.isNotEmpty(scopeDraftIdList)) {
            scopeValueDraftService.batchDelByScopeDraftIdList(scopeDraftIdList);
        }
        baseMapper.batchDelByRuleId(ruleId);
        // Each published Scope becomes a draft, keeping the fields the two types share, such as
        // scopeId. Only the last-editor fields are restamped.
        List<ScopeDraft> scopeDraftList = scopeList.stream()
                .map(scope -> BeanUtil.copy(scope, ScopeDraft.class))
                .filter(Objects::nonNull)
                .peek(scopeDraft -> {
                    scopeDraft.setLastEditorName(userName);
                    scopeDraft.setLastEditor(userId);
                    scopeDraft.setLastTime(LocalDateTime.now());
                })
                .collect(Collectors.toList());
        baseMapper.batchSave(scopeDraftList);
        // Links the copied values to their new drafts through the scopeId each published value
        // carries. It uses the scopeDraftId the drafts hold after batchSave.
        Map<Long, Long> scopeIdMapScopeDraftId = scopeDraftList.stream().collect(Collectors.toMap(ScopeDraft::getScopeId, ScopeDraft::getScopeDraftId));
        List<Long> scopeIdList = scopeList.stream().map(Scope::getScopeId).collect(Collectors.toList());
        List<ScopeValue> scopeValueList = scopeValueService.lambdaQuery().in(ScopeValue::getScopeId, scopeIdList).list();
        List<ScopeValueDraft> valueDraftList = scopeValueList.stream()
                .map(scopeValue -> BeanUtil.copy(scopeValue, ScopeValueDraft.class))
                .filter(Objects::nonNull)
                .peek(scopeValueDraft -> {
                    // Restored values equal the published ones, so diffFlag is NO. The
                    // changed-object count for the rule then drops accordingly.
                    Long scopeDraftId = scopeIdMapScopeDraftId.get(scopeValueDraft.getScopeId());
                    scopeValueDraft.setScopeDraftId(scopeDraftId);
                    scopeValueDraft.setDiffFlag(SalesConstants.DIFF_FLAG_NO);
                }).collect(Collectors.toList());
        scopeValueDraftService.batchSave(valueDraftList);
        return true;
    }

    /**
     * 根据对象id恢复数据
     *
     * @param scopeId 已发布信息中考核对象id
     * @return 是否成功
     */
    @HussarTransactional
    @Override
    public boolean recoverScopeByScopeId(Long scopeId) {
        if (ToolUtil.isEmpty(scopeId)) {
            throw new BaseException("请选择考核对象");
        }
        Scope scope = scopeService.getById(scopeId);
        if (ToolUtil.isEmpty(scope)) {
            throw new BaseException("暂无已发布的数据");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        String userName = user.getUserName();
        Long userId = user.getUserId();
        // one() expects at most one draft per scopeId. When such a draft exists, its value drafts
        // and then the draft itself are removed before the copy is saved.
        ScopeDraft scopeDraft = this.lambdaQuery().eq(ScopeDraft::getScopeId, scopeId).one();
        if (ToolUtil.isNotEmpty(scopeDraft)) {
            scopeValueDraftService.lambdaUpdate().eq(ScopeValueDraft::getScopeDraftId, scopeDraft.getScopeDraftId()).remove();
            // 删除草稿表数据
            this.lambdaUpdate().eq(ScopeDraft::getScopeId, scopeId).remove();
        }

        // BeanUtil.copy may return null, and the assert only checks that when assertions are
        // enabled.
        ScopeDraft scopeDraftRecover = BeanUtil.copy(scope, ScopeDraft.class);
        assert scopeDraftRecover != null;
        scopeDraftRecover.setLastEditorName(userName);
        scopeDraftRecover.setLastEditor(userId);
        scopeDraftRecover.setLastTime(LocalDateTime.now());
        // The value drafts below are linked to the scopeDraftId the saved draft holds.
        save(scopeDraftRecover);
        List<ScopeValue> scopeValueList = scopeValueService.lambdaQuery().eq(ScopeValue::getScopeId, scopeId).list();
        // Restored values copy the published ones and get diffFlag NO.
        List<ScopeValueDraft> valueDraftList = scopeValueList.stream().map(scopeValue -> BeanUtil.copy(scopeValue, ScopeValueDraft.class)).filter(Objects::nonNull).peek(scopeValueDraft -> {
            scopeValueDraft.setScopeDraftId(scopeDraftRecover.getScopeDraftId());
            scopeValueDraft.setDiffFlag(SalesConstants.DIFF_FLAG_NO);
        }).collect(Collectors.toList());
        scopeValueDraftService.batchSave(valueDraftList);
        return true;
    }


    /**
     * 通过考核规则id查询改变的考核对象数量
     * @param ruleId 考核规则id
     */
    @Override
    public Map getchangeScopeCount(Long ruleId){
        // Returns changNum and ruleStatus: 1 = no drafts (unsaved), 2 = changes pending, 3 =
        // drafts match what is published.
        Map result = new HashMap();
        // 变动数量
        Integer changNum = baseMapper.getchangeScopeCount(ruleId);
        // 草稿中对象数量
        Integer scopNum = baseMapper.getScopeCountByRuleId(ruleId);

        // 1->未保存 2->有变更 3->无变更
        Integer ruleStatus;
        // The draft count is checked first. A rule with no drafts reports 1 even when changNum is
        // non-zero.
        if(scopNum == 0){
            ruleStatus = 1;
        }else if(changNum != 0){
            ruleStatus = 2;
        }else{
            ruleStatus = 3;
        }

        result.put("changNum",changNum);
        result.put("ruleStatus",ruleStatus);
        return result;
    }
}
