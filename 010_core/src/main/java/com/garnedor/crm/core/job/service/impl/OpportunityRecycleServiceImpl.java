/*
 * Runs two scheduled jobs over opportunities and public pools. The recycle job moves opportunities
 * back into a pool when the rule's cutoff dates show no tracking or no win. It first runs a
 * re-recycle pass for opportunities that came from a pool, then a main pass that picks one pool
 * per remaining candidate. The transfer job moves pool opportunities to a rule's target pool once
 * they have waited past the cutoff. Both jobs index calendar results by rule position, so each
 * date list must keep the order of the rule list. Both finish by writing operation logs and one
 * queued message row, all inside the caller's transaction.
 */
package com.garnedor.crm.core.job.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.message.service.IMessagePushService;
import com.garnedor.crm.common.api.message.service.IMessageTemplateService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.sysCalendar.dto.DayTypeDto;
import com.garnedor.crm.common.api.sysCalendar.dto.RecycleReasonDate;
import com.garnedor.crm.common.api.sysCalendar.service.ISysCalendarBoService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant.OpportunityPoolConstant;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant.OpportunityPoolEditConstant;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dao.OpportunityPoolRuleMapper;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.OpportunityPool;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.OpportunityPoolMember;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.RulePoolTrans;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.RuleRecycle;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.ScheduledMsgTemp;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.WhiteListMember;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IOpportunityPoolMemberService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IScheduledMsgTempService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.OpportunityPoolService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo.OppoRecycleMessageVo;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo.OppoRuleVO;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo.OpportunityPoolMemberVO;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo.ReRecycleVo;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo.RuleRecycleVO;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model.OpportunityPoolOppo;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.service.OpportunityPoolOppoService;
import com.garnedor.crm.core.job.model.OpportunityRecycleReason;
import com.garnedor.crm.core.job.service.OpportunityRecycleService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.task.model.TaskEntity;
import com.garnedor.crm.core.task.service.TaskService;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.JsonUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.jetbrains.annotations.Nullable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * <p>
 * 商机开发--商机池规则自动回收
 * </p>
 *
 */
@Service
public class OpportunityRecycleServiceImpl implements OpportunityRecycleService {


    /**
     * Reads the global flag that lets an opportunity's source pool take priority over pool order
     * when several pools match.
     */
    @Resource
    private ICrmBaseConfigBoService baseConfigBoService;

    @Resource
    private OpportunityPoolRuleMapper opportunityPoolRuleMapper;

    @Resource
    private CommonMapper commonMapper;

    @Resource
    private OpportunityService opportunityService;



    /**
     * Turns day counts and date types into cutoff dates. Both getStartDate and getRecycleTime are
     * read back by position or by opportunity id, never by value.
     */
    @Resource
    private ISysCalendarBoService calendarBoService;



    @Resource
    private OpportunityPoolOppoService opportunityPoolOppoService;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private IMessagePushService messagePushService;

    @Resource
    private IOrganUserBoService organUserBoService;


    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private TaskService taskService;

    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private IMessageTemplateService messageTemplateService;

    /**
     * Stores queued message rows with status "0"; type "1" holds recycle counts and type "2" holds
     * transfer notices. These jobs only write rows and never call the push service directly.
     */
    @Resource
    private IScheduledMsgTempService scheduledMsgTempService;

    @Resource
    private OpportunityPoolService opportunityPoolService;

    @Resource
    private IOpportunityPoolMemberService opportunityPoolMemberService;



    /**
     * Each opportunity is recycled into at most one pool, and it is evaluated against every pool
     * whose scope covers its owner. Candidates that reRecycle returns are kept out of the main
     * pass. Any runtime exception rolls back every delete, insert and log made in this run,
     * including those made inside reRecycle.
     */
    @Override
    @Transactional
    public ProcessResult opportunityRecycle() {
        // Both values are taken once, so every record written in this run carries the same
        // timestamp and is compared against the same day.
        LocalDate dateNow = LocalDate.now();
        LocalDateTime dateTimeNow = LocalDateTime.now();
        // 按公海池ID存储回收规则及其截止日期
        Map<Long, RuleRecycleVO> ruleVoMap = new HashMap<>();
        // 按商机ID存储回收判断所用的时间
        Map<Long, OpportunityRecycleReason> opportunityRecycleReasonMap = new HashMap<>();
        //查询公海池优先规则是否开启
        CrmBaseConfigVo configVo = baseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OLD_POOL_FIRST);
        // Only the exact value "1" turns on source-pool priority; any other value, including an
        // empty one, leaves it off.
        boolean oldPoolFirst = "1".equals(configVo.getConfigValue());
        // 1. 查询所有公海池以及公海池的回收规则
        List<OppoRuleVO> ruleList = opportunityPoolRuleMapper.selectAllRecyclePoolRule();
        Map<Long, OppoRuleVO> poolIdRuleMap = new HashMap<>();
        // The map is built before parsing and before filtering. It therefore holds the same
        // objects that receive the parsed rule on the next line, and it still contains pools that
        // the filter below removes.
        poolIdRuleMap = ruleList.stream().collect(Collectors.toMap(OppoRuleVO::getOppoPoolId, oppoRuleVO -> oppoRuleVO));
        // Each pool's rule JSON is parsed into the same object, so later code reads it through
        // getRuleRecycle.
        ruleList.forEach(oppoRuleVO -> oppoRuleVO.setRuleRecycle(JSON.parseObject(oppoRuleVO.getPublicPoolRuleRecycle(), RuleRecycle.class)));
        // 过滤无效的回收规则
        ruleList.removeIf(oppoRuleVO -> oppoRuleVO.getRuleRecycle().getCondition() == null || oppoRuleVO.getRuleRecycle().getCondition().isEmpty());
        // 默认保存全部的符合回收规则的商机记录
        Map<Long, List<OpportunityRecycleReason>> poolIdOpportunityListMap = new HashMap<>();
        // 下面这段代码用于获取规则无跟进的日期
        List<DayTypeDto> noTrackDtoList = ruleList.stream().map(oppoRuleVO ->
                {
                    DayTypeDto dto = new DayTypeDto();
                     if (oppoRuleVO.getRuleRecycle().getNoTrackDay() != null) {
                        // The day count is stored as text, so a non-numeric value makes parseInt
                        // throw and rolls back the whole job.
                        dto.setDay(Integer.parseInt(oppoRuleVO.getRuleRecycle().getNoTrackDay()));
                    }
                    dto.setDateType(oppoRuleVO.getRuleRecycle().getTime());
                    if (oppoRuleVO.getRuleRecycle().getCondition() != null && oppoRuleVO.getRuleRecycle().getCondition().contains(OpportunityPoolConstant.AUTO_RECYCLE_RULE_1)) {
                        dto.setSwitchFlag(oppoRuleVO.getPublicPoolRuleRecycleSwitch());
                    }else {
                        dto.setSwitchFlag("-1");
                    }
                    return dto;
                }
        )
                .collect(Collectors.toList());
        // The result is read with get(i) in the main pass, so it must have one entry per rule, in
        // the same order.
        List<LocalDate> noTrackDateList = calendarBoService.getStartDate(noTrackDtoList, dateNow);
        // 下面这段代码用于获取规则未赢单的日期
        List<DayTypeDto> noWinDtoList = ruleList.stream().map(oppoRuleVO ->
                {
                    DayTypeDto dto = new DayTypeDto();
                    if (oppoRuleVO.getRuleRecycle().getNoWinDay()!=null) {
                        dto.setDay(Integer.parseInt(oppoRuleVO.getRuleRecycle().getNoWinDay()));
                    }
            dto.setDateType(oppoRuleVO.getRuleRecycle().getTime());
                     if (oppoRuleVO.getRuleRecycle().getCondition() != null && oppoRuleVO.getRuleRecycle().getCondition().contains(OpportunityPoolConstant.AUTO_RECYCLE_RULE_2)) {
                        dto.setSwitchFlag(oppoRuleVO.getPublicPoolRuleRecycleSwitch());
                    } else {
                        dto.setSwitchFlag("-1");
                    }
                    return dto;
                }
        )
                .collect(Collectors.toList());
        List<LocalDate> noWinDateList = calendarBoService.getStartDate(noWinDtoList, dateNow);
        // Active stages are grouped by their name value, because a rule's range lists names and
        // one name can map to several stage ids.
        Map<String, List<OpportunityStage>> stageNameMap = opportunityStageService
                .list(new LambdaQueryWrapper<OpportunityStage>()
                        .eq(OpportunityStage::getDelFlag, "0"))
                .stream().collect(Collectors.groupingBy(OpportunityStage::getStageNameValue));
        // Collects every opportunity id that the re-recycle pass looked at, whether it was
        // recycled or not, so the main pass never handles it a second time.
        List<Long> exceptOpportunityIds = new ArrayList<>();
        // The re-recycle pass runs before the main pass. This ordering lets its results be
        // subtracted from the main candidates.
        for (int i = 0; i < ruleList.size(); i++) {
            RuleRecycle ruleRecycle = ruleList.get(i).getRuleRecycle();
            //获取对应的成员信息(只包含普通成员)
            LambdaQueryWrapper<OpportunityEntity> queryWrapper =  getOpportunityEntityLambdaQueryWrapper(ruleList, i, stageNameMap);
            if (queryWrapper != null
                    && "1".equals(ruleList.get(i).getPublicPoolRuleRecycleSwitch())) {
                if (ruleRecycle.getCondition() == null) {
                    continue;
                }
                // One request per pool carries the date type and only the parameters of the
                // re-recycle conditions that are present. Absent parameters stay null, which
                // reRecycle treats as the rule being off.
                ReRecycleVo reRecycleVo = new ReRecycleVo();
                reRecycleVo.setDateType(ruleRecycle.getTime());
                reRecycleVo.setPoolId(ruleList.get(i).getOppoPoolId());
                reRecycleVo.setPoolName(ruleList.get(i).getOppoPoolName());
                boolean addFlag = false;
                if (ruleRecycle.getCondition().contains(OpportunityPoolConstant.AUTO_RE_RECYCLE_RULE_1)) {
                    // 重新回收规则1. 认领/分配后N天内无跟进记录
                    reRecycleVo.setReRuleParam1(ruleList.get(i).getRuleRecycle().getReRuleParam1());
                    addFlag = true;
                }
                if (ruleRecycle.getCondition().contains(OpportunityPoolConstant.AUTO_RE_RECYCLE_RULE_2)) {
                    // 重新回收规则2. 认领/分配后N天内跟进过，又超过N天无跟进记录
                    reRecycleVo.setReRuleParam2(ruleList.get(i).getRuleRecycle().getReRuleParam2());
                    reRecycleVo.setReRuleParam3(ruleList.get(i).getRuleRecycle().getReRuleParam3());
                    addFlag = true;
                }
                // With neither re-recycle condition present, reRecycle is not called and none of
                // this pool's opportunities are excluded.
                if (addFlag) {
                    try {
                        // reRecycle adds a source-pool filter to this wrapper. That is why the
                        // main pass builds a fresh wrapper instead of reusing this one.
                        List<Long> ids  = reRecycle(reRecycleVo, queryWrapper);
                        exceptOpportunityIds.addAll(ids);
                    } catch (Exception e){
                        e.printStackTrace();
                        // The exception is printed and then rethrown, so the transaction still
                        // sees it and rolls back.
                        throw e;
                    }
                }
            }

        }
        // The main pass builds a candidate list for every remaining rule, whatever its switch
        // value. The switch only reaches the calendar through the request flags built above.
        for (int i = 0; i < ruleList.size(); i++) {
            LambdaQueryWrapper<OpportunityEntity> queryWrapper = getOpportunityEntityLambdaQueryWrapper(ruleList, i, stageNameMap);
            if (queryWrapper != null) {
                if (CollectionUtil.isNotEmpty(exceptOpportunityIds)) {
                    // notIn is added only when the list is non-empty, which avoids an empty IN
                    // clause.
                    queryWrapper.notIn(OpportunityEntity::getOpportunityId, exceptOpportunityIds);
                }
                List<OpportunityEntity> opportunityEntityList = opportunityService.list(queryWrapper);
                List<OpportunityRecycleReason> oppoReason =  opportunityEntityList.stream().map(opportunityEntity ->
                {
                    OpportunityRecycleReason opportunityRecycleReason = new OpportunityRecycleReason();
                    opportunityRecycleReason.setOpportunityId(opportunityEntity.getOpportunityId());
                    opportunityRecycleReason.setResourcePoolId(opportunityEntity.getResourcePoolId());
                    if (HussarUtils.isNotEmpty(opportunityEntity.getClaimTime())) {
                        opportunityRecycleReason.setNoWinDate(opportunityEntity.getClaimTime());
                    } else if (HussarUtils.isNotEmpty(opportunityEntity.getAllocateTime())) {
                        opportunityRecycleReason.setNoWinDate(opportunityEntity.getAllocateTime());
                    } else {
                        opportunityRecycleReason.setNoWinDate(opportunityEntity.getCreateTime());
                    }

                    if (HussarUtils.isNotEmpty(opportunityEntity.getTrackTime())) {
                        if (opportunityEntity.getTrackTime().isAfter(opportunityRecycleReason.getNoWinDate())) {
                            opportunityRecycleReason.setNoTrackDate(opportunityEntity.getTrackTime());
                        } else {
                            opportunityRecycleReason.setNoTrackDate(opportunityRecycleReason.getNoWinDate());
                        }
                    } else {
                        opportunityRecycleReason.setNoTrackDate(opportunityRecycleReason.getNoWinDate());
                    }
                    // An opportunity reachable from several pools is written once per pool. Each
                    // write is computed from the same row fields, so the last write holds the same
                    // times.
                    opportunityRecycleReasonMap.put(opportunityEntity.getOpportunityId(), opportunityRecycleReason);
                    return opportunityRecycleReason;
                }).collect(Collectors.toList());
                // Pool id maps to the opportunities in that pool's scope. They are not
                // date-checked yet; the date check happens when one pool is chosen per
                // opportunity.
                poolIdOpportunityListMap.put(ruleList.get(i).getOppoPoolId(), oppoReason);
                RuleRecycleVO ruleRecycleVO = new RuleRecycleVO();
                ruleRecycleVO.setOppoPoolId(ruleList.get(i).getOppoPoolId());
                // Position i here relies on the alignment between ruleList and the two calendar
                // lists.
                ruleRecycleVO.setNoWinDate(noWinDateList.get(i));
                ruleRecycleVO.setNoTrackDate(noTrackDateList.get(i));
                ruleRecycleVO.setOppoPoolOrder(ruleList.get(i).getOppoPoolOrder());
                // The day counts are kept only to build the reason text, for example "超30天无跟进记录",
                // and the message counts.
                if (HussarUtils.isNotEmpty(poolIdRuleMap.get(ruleRecycleVO.getOppoPoolId()).getRuleRecycle().getNoTrackDay())) {
                    ruleRecycleVO.setNoTrackNum(Integer.valueOf(poolIdRuleMap.get(ruleRecycleVO.getOppoPoolId()).getRuleRecycle().getNoTrackDay()));
                }
                if (HussarUtils.isNotEmpty(poolIdRuleMap.get(ruleRecycleVO.getOppoPoolId()).getRuleRecycle().getNoWinDay())) {
                    ruleRecycleVO.setNoWinNum(Integer.valueOf(poolIdRuleMap.get(ruleRecycleVO.getOppoPoolId()).getRuleRecycle().getNoWinDay()));
                }
                ruleVoMap.put(ruleRecycleVO.getOppoPoolId(), ruleRecycleVO);
            }
        }
        // 2. 查询商机规则在公海池中是否符合规则
        // 2.1 获取商机要满足的所有规则
        Map<Long, List<RuleRecycleVO>> oppoIdAndPoolRuleMap = new HashMap<>();
        // Inverts pool→opportunities into opportunity→rules, so each opportunity sees every pool
        // that could claim it.
        for (Map.Entry<Long, List<OpportunityRecycleReason>> listEntry : poolIdOpportunityListMap.entrySet()) {
            for (OpportunityRecycleReason oppo : listEntry.getValue()) {
                if (HussarUtils.isEmpty(oppoIdAndPoolRuleMap.get(oppo.getOpportunityId()))) {
                    List<RuleRecycleVO> poolRule = new ArrayList<>();
                    poolRule.add(ruleVoMap.get(listEntry.getKey()));
                    oppoIdAndPoolRuleMap.put(oppo.getOpportunityId(), poolRule);
                } else {
                    oppoIdAndPoolRuleMap.get(oppo.getOpportunityId()).add(ruleVoMap.get(listEntry.getKey()));
                }
            }
        }


        // 3.对商机进行回收
        //  3.1 保存并记录日志
        // 获取商机并且保存到商机池商机中、创建操作日志、创建企信消息
        List<Long> opportunityIdList = new ArrayList<>(oppoIdAndPoolRuleMap.keySet());
        // With no candidate in any pool, the job ends before any write.
        if (opportunityIdList.isEmpty()){
            return new ProcessResult(true);
        }
        // Rows are loaded again by id. An id missing from this load yields no entity, and its copy
        // is skipped below.
        Map<Long, OpportunityEntity> opportunityEntityMap = opportunityService
                .list(new LambdaQueryWrapper<OpportunityEntity>().in(
                        OpportunityEntity::getOpportunityId,opportunityIdList))
                .stream().collect(Collectors.toMap(OpportunityEntity::getOpportunityId,
                        opportunityEntity -> opportunityEntity));
        List<Long> delOpportunityIdList = new ArrayList<>();
        List<OpportunityPoolOppo> addPoolOppoList = new ArrayList<>();
        Map<Long, String> poolNameIdMap = new HashMap<>();
        // Built from the filtered rule list. Every chosen poolId comes from that list, so the name
        // lookup always finds a rule.
        Map<Long, OppoRuleVO> poolIdRuleVOMap = ruleList.stream().collect(
                Collectors.toMap(OppoRuleVO::getOppoPoolId, oppoRuleVO -> oppoRuleVO));
        List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
        Map<String, OppoRecycleMessageVo> oppoRecycleMessageVoMap = new HashMap<>();
        // 根据规则优先级排序后，获取最优先满足规则的公海池
        for (Map.Entry<Long, List<RuleRecycleVO>> listEntry : oppoIdAndPoolRuleMap.entrySet()) {
            List<RuleRecycleVO> recycleVOList = listEntry.getValue();
            // Lower order values come first, so the first matching rule in the loop below wins.
            // Each rule must have a non-null order, because Comparator.comparing does not accept
            // null keys.
            recycleVOList.sort(Comparator.comparing(RuleRecycleVO::getOppoPoolOrder));
            OpportunityRecycleReason reason = opportunityRecycleReasonMap.get(listEntry.getKey());
            String reasonStr ="";
            StringBuilder reasonStrTemp ;
            // 判断是否开启了公海规则优先
            boolean oldPoolRuleMatched = false;
            Long poolId = null;

            // True only when priority is on and the opportunity's source pool is one of the pools
            // whose scope contains it.
            boolean oldPoolExist = oldPoolFirst
                    && recycleVOList.stream().map(RuleRecycleVO::getOppoPoolId)
                    .collect(Collectors.toList())
                    .contains(opportunityRecycleReasonMap.get(listEntry.getKey()).getResourcePoolId());
            // 优先匹配商机原公海池的规则
            if (oldPoolExist) {
                // The filter has at least one element here, because the source pool id was just
                // found in this list.
                RuleRecycleVO vo = recycleVOList
                        .stream()
                        .filter(ruleRecycleVO -> ruleRecycleVO.getOppoPoolId().equals(
                                opportunityRecycleReasonMap.get(listEntry.getKey()).getResourcePoolId()))
                        .collect(Collectors.toList()).get(0);
                reasonStrTemp = new StringBuilder();
                // A rule matches when its cutoff date is on or after the date part of the
                // reference time. Example: with cutoff day 20, a last track on day 20 matches, but
                // a track on day 21 does not. The no-track reason takes precedence, and no-win is
                // checked only when no-track did not match.
                if (vo.getNoTrackDate() != null &&
                        !vo.getNoTrackDate().isBefore(LocalDate.from(reason.getNoTrackDate()))) {
                    reasonStrTemp.append("超").append(vo.getNoTrackNum()).append("天无跟进记录");
                }
                if (vo.getNoWinDate() != null && !vo.getNoWinDate().isBefore(LocalDate.from(reason.getNoWinDate())) && reasonStrTemp.length() == 0) {
                    reasonStrTemp.append("超").append(vo.getNoWinNum()).append("天未赢单");
                }
                if (reasonStrTemp.length() > 0) {
                    reasonStr = reasonStrTemp.toString();
                    poolId = vo.getOppoPoolId();
                    oldPoolRuleMatched = true;
                }
            }
            // 按公海池顺序匹配规则；原公海池存在但未满足时不回收
            if (!oldPoolRuleMatched) {
                //  无跟进记录的时间取最新跟进时间与进入公海池时间中较晚者
                for (RuleRecycleVO ruleRecycleVO : recycleVOList) {
                    // The builder is reset for each rule, so a partial match from one pool never
                    // leaks into the next.
                    reasonStrTemp = new StringBuilder();
                    if (ruleRecycleVO.getNoTrackDate() != null &&
                            !ruleRecycleVO.getNoTrackDate().isBefore(LocalDate.from(reason.getNoTrackDate()))) {
                        reasonStrTemp.append("超").append(ruleRecycleVO.getNoTrackNum()).append("天无跟进记录");
                    }
                    if (reasonStrTemp.length() == 0 && ruleRecycleVO.getNoWinDate() != null && !ruleRecycleVO.getNoWinDate().isBefore(LocalDate.from(reason.getNoWinDate()))) {
                        reasonStrTemp.append("超").append(ruleRecycleVO.getNoWinNum()).append("天未赢单");
                    }
                    // When the source pool is among the matches but its own rule failed, this
                    // guard blocks every other pool. The opportunity then stays with its owner.
                    if (reasonStrTemp.length() > 0 && !oldPoolExist) {
                        reasonStr = reasonStrTemp.toString();
                        poolId = ruleRecycleVO.getOppoPoolId();
                        break;
                    }
                }
            }

            // 把商机对象先复制到商机池商机记录当中
            OpportunityPoolOppo oppo = BeanUtil.copy(opportunityEntityMap.get(listEntry.getKey()),OpportunityPoolOppo.class);
            if (oppo == null){
                continue;
            }
            // An empty reason means no rule matched, so the opportunity stays where it is.
            if (!reasonStr.isEmpty()) {
                OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
                // Flag "0" marks a normal automatic recycle in the log. The call also sets the
                // pool id and the old owner that the message key below relies on, so it must run
                // first.
                setPoolOppoAndRecord(oppo, poolId, poolIdRuleVOMap.get(poolId).getOppoPoolName(), operateRecordDO, reasonStr,
                        operateRecordDOList, dateTimeNow,"0");
                delOpportunityIdList.add(listEntry.getKey());
                addPoolOppoList.add(oppo);
                // 按原负责人和公海池汇总回收数量，用于给原负责人发送企信
                String personPoolId = oppo.getOldChargerPerson() + "," + poolIdRuleVOMap.get(oppo.getOppoPoolId()).getOppoPoolName();
                if (!oppoRecycleMessageVoMap.containsKey(personPoolId)) {
                    OppoRecycleMessageVo vo = new OppoRecycleMessageVo();
                    // The reason text set just above decides the counter. Text with "跟进" comes
                    // from the no-track rule and text with "赢单" from the no-win rule. The day
                    // count is parsed again from that pool's rule.
                    if (oppo.getLastJoinReason().contains("跟进")) {
                        vo.setCountNoTrack(vo.getCountNoTrack()+1);
                        vo.setNoTrackDayNum(Integer.parseInt(poolIdRuleMap.get(oppo.getOppoPoolId()).getRuleRecycle().getNoTrackDay()));
                    } else if (oppo.getLastJoinReason().contains("赢单")) {
                        vo.setCountNoWin(vo.getCountNoWin()+1);
                        vo.setNoWinDayNum(Integer.parseInt(poolIdRuleMap.get(oppo.getOppoPoolId()).getRuleRecycle().getNoWinDay()));
                    }
                    oppoRecycleMessageVoMap.put(personPoolId, vo);
                } else {
                    // An existing entry only increments its counter and refreshes the day count
                    // for the same pool.
                    if (oppo.getLastJoinReason().contains("跟进")) {
                        int count = oppoRecycleMessageVoMap.get(personPoolId).getCountNoTrack();
                        oppoRecycleMessageVoMap.get(personPoolId)
                                .setCountNoTrack(count+1);
                        oppoRecycleMessageVoMap.get(personPoolId)
                                .setNoTrackDayNum(Integer.parseInt
                                        (poolIdRuleMap.get(oppo.getOppoPoolId()).getRuleRecycle().getNoTrackDay()));
                    } else if (oppo.getLastJoinReason().contains("赢单")) {
                        int count = oppoRecycleMessageVoMap.get(personPoolId).getCountNoWin();
                        oppoRecycleMessageVoMap.get(personPoolId)
                                .setCountNoWin(count+1);
                        oppoRecycleMessageVoMap.get(personPoolId)
                                .setNoWinDayNum(Integer.parseInt
                                        (poolIdRuleMap.get(oppo.getOppoPoolId()).getRuleRecycle().getNoWinDay()));
                    }
                }
            }
        }
        // All deletes and pool inserts happen in one batch after every decision is made.
        delAndSaveOpportunity(delOpportunityIdList, dateTimeNow, addPoolOppoList);
        if (CollectionUtil.isNotEmpty(operateRecordDOList)) {
            operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
        }
        // The counts are serialized as one JSON map keyed "ownerId,poolName", with type "1" and
        // status "0".
        if (CollectionUtil.isNotEmpty(oppoRecycleMessageVoMap)) {
            ScheduledMsgTemp scheduledMsgTemp = new ScheduledMsgTemp();
            scheduledMsgTemp.setCreateTime(dateTimeNow);
            scheduledMsgTemp.setMsgJson(JsonUtil.toJson(oppoRecycleMessageVoMap));
            scheduledMsgTemp.setStatus("0");
            scheduledMsgTemp.setType("1");
            scheduledMsgTempService.save(scheduledMsgTemp);
        }
        return new ProcessResult(true);
    }

    /**
     * Builds the candidate query for one pool: opportunities owned by the pool's normal members,
     * not deleted, in one of the rule's stages, not in state "14", and not owned by whitelisted
     * people. Members are users, users of a role, or users of a department, merged without
     * duplicates. A new wrapper is built on every call, so callers may add conditions to it.
     */
    @Nullable
    private LambdaQueryWrapper<OpportunityEntity> getOpportunityEntityLambdaQueryWrapper(List<OppoRuleVO> ruleList, int i, Map<String, List<OpportunityStage>> stageNameMap) {
        List<OpportunityPoolMemberVO> memberList = ruleList.get(i).getMemberVOList().stream()
                .filter(o2 -> OpportunityPoolConstant.POOL_MEMBER_ROLE_NORMAL.equals(o2.getMemberRole()))
                .collect(Collectors.toList());
        List<Long> personIdList = new ArrayList<>();
        List<Long> deptIdList = new ArrayList<>();
        RuleRecycle ruleRecycle = ruleList.get(i).getRuleRecycle();
        for (OpportunityPoolMemberVO memberVO : memberList) {
            if (OpportunityPoolConstant.POOL_MEMBER_TYPE_USER.equals(memberVO.getMemberType())) {
                personIdList.add(memberVO.getMemberId());
            } else if (OpportunityPoolConstant.POOL_MEMBER_TYPE_ROLE.equals(memberVO.getMemberType())) {
                // Role members are resolved to user ids returned as text and parsed. A non-numeric
                // id makes this throw.
                List<String> userIds = commonMapper.getUserByRoleId(memberVO.getMemberId());
                personIdList.addAll(userIds.stream().map(userId ->
                        Long.parseLong(userId)).collect(Collectors.toList()));

            } else if (OpportunityPoolConstant.POOL_MEMBER_TYPE_STRU.equals(memberVO.getMemberType())) {
                deptIdList.add(memberVO.getMemberId());
            }
        }
        // 查询部门下的人员
        List<UserVo> userVos = organUserBoService.getUserListByDepartmentId(deptIdList);
        personIdList.addAll(userVos.stream().map(UserVo::getId).collect(Collectors.toList()));
        // Distinct ids keep the IN list from repeating a person who is reached through both a role
        // and a department.
        personIdList = personIdList.stream().distinct().collect(Collectors.toList());
        List<WhiteListMember> whiteList = ruleRecycle.getWhite();
        // The whitelist must be non-null, because it is streamed directly. Its values must parse
        // as long ids.
        List<Long> whitePersonId = whiteList
                .stream()
                .map(whiteListMember -> Long.parseLong(whiteListMember.getValue()))
                .collect(Collectors.toList());
        // A null result means the pool's scope covers no user or no active stage, and callers skip
        // the pool entirely.
        if (CollectionUtil.isEmpty(personIdList)) {
            return null;
        }
        LambdaQueryWrapper<OpportunityEntity> queryWrapper = new LambdaQueryWrapper<>();
        List<String> stageNameValue = ruleRecycle.getRange();
        List<Long> stageIds = new ArrayList<>();
        // Range names with no active stage are ignored. A range with no known names yields no
        // stage ids.
        for (String value : stageNameValue) {
            if (stageNameMap.get(value)!=null) {
                stageIds.addAll(stageNameMap.get(value)
                        .stream().
                        map(OpportunityStage::getCustomerStageId)
                        .collect(Collectors.toList()));
            }
        }
        if (stageIds.isEmpty()) {
            return null;
        }
        queryWrapper
                .in(OpportunityEntity::getChargePersonId, personIdList)
                .eq(OpportunityEntity::getDelFlag, "0")
                .in(OpportunityEntity::getCustomerStageId,stageIds)
                .ne(OpportunityEntity::getState,"14");
        if (CollectionUtil.isNotEmpty(whitePersonId)) {
            // Whitelisted owners are excluded only when the whitelist has entries, which avoids an
            // empty NOT IN.
            queryWrapper.notIn(OpportunityEntity::getChargePersonId, whitePersonId);
        }
        return queryWrapper;
    }

    /**
     * Transfers pool opportunities that have sat past a rule's cutoff into that rule's target
     * pool. Logs, queued notices and updates are all written in one transaction.
     */
    @Override
    @Transactional
    public ProcessResult poolOpportunityTrans() {

        // Every exception is caught and printed; the transaction is then marked for rollback and
        // the job returns a failed ProcessResult.
        try {
            LocalDate dateNow = LocalDate.now();
            LocalDateTime dateTimeNow = LocalDateTime.now();
            // 查询所有公海池的转移规则
            List<OppoRuleVO> ruleList = opportunityPoolRuleMapper.selectAllTransRule();
            // Each pool's transfer rule JSON is parsed onto its row before any filtering or
            // indexing.
            ruleList.forEach(oppoRuleVO ->
                    oppoRuleVO.setRulePoolTrans(JSON.parseObject(oppoRuleVO.getPublicPoolRuleTrans(), RulePoolTrans.class))
            );
            // Rules whose condition list contains "1" are dropped and take no part in this run.
            // Positions in ruleList line up with the day requests from here on.
            ruleList.removeIf(oppoRuleVO -> CollectionUtil.isNotEmpty(oppoRuleVO.getRulePoolTrans().getCondition())
                    && oppoRuleVO.getRulePoolTrans().getCondition().contains("1"));
            List<DayTypeDto> dayTypeDtoList = new ArrayList<>();
            // 取出公海池转移规则的天数
            ruleList.forEach(
                    ruleVO ->
                    {
                        RulePoolTrans rulePoolTrans = ruleVO.getRulePoolTrans();
                        // A rule without a day count still adds a request, with switch "0", so the
                        // calendar result stays aligned with ruleList.
                        if (rulePoolTrans.getTransDay() != null) {
                            dayTypeDtoList.add(new DayTypeDto(rulePoolTrans.getTransDay(),
                                    rulePoolTrans.getTime(),"1"));
                        } else {
                            dayTypeDtoList.add(new DayTypeDto(null,
                                    null,"0"));
                        }
                    }
            );
            // Keyed by pool id. Collectors.toMap throws on a duplicate pool id, which rolls back
            // and returns a failed result.
            Map<Long, String> poolNameMap = ruleList.stream().collect(
                    Collectors.toMap(
                            OppoRuleVO::getOppoPoolId,
                            OppoRuleVO::getOppoPoolName));
            Map<Long, RulePoolTrans> ruleTransMap = ruleList.stream().collect(
                    Collectors.toMap(
                            OppoRuleVO::getOppoPoolId,
                            OppoRuleVO::getRulePoolTrans));
            List<LocalDate> reRecycleTimeList = calendarBoService.getStartDate(dayTypeDtoList, dateNow);
            Map<Long, LocalDate> transRuleDateMap = new HashMap<>();
            for (int i = 0; i < ruleList.size(); i++) {
                // A null date means that rule yields no cutoff, and its pool is not processed.
                if (reRecycleTimeList.get(i) != null) {
                    transRuleDateMap.put(ruleList.get(i).getOppoPoolId(), reRecycleTimeList.get(i));
                }
            }
            // With no cutoff for any pool there is nothing to move, and the job reports success
            // without writing.
            if (transRuleDateMap.isEmpty()) {
                return new ProcessResult(true);
            } else {
                // 获取该规则对应的商机
                List<OpportunityPoolOppo> oppoList = opportunityPoolOppoService.list(
                        new LambdaQueryWrapper<OpportunityPoolOppo>()
                                .in(OpportunityPoolOppo::getOppoPoolId, transRuleDateMap.keySet()));
                Map<Long, List<OpportunityPoolOppo>> oppoListMap = oppoList.stream().collect(
                        Collectors.groupingBy(OpportunityPoolOppo::getOppoPoolId));

                List<OpportunityPoolOppo> opportunityUpdateList = new ArrayList<>();
                List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
                List<String> msgTempList = new ArrayList<>();
                for (Map.Entry<Long, LocalDate> entry : transRuleDateMap.entrySet()) {
                    RulePoolTrans rulePoolTrans = ruleTransMap.get(entry.getKey());
                    // The target pool must exist. A missing pool makes the loop throw, which the
                    // catch turns into a rollback and a failed result.
                    OpportunityPool targetPool = opportunityPoolService.getById(rulePoolTrans.getTargetPool());
                    List<OpportunityPoolOppo> opportunityList = oppoListMap.get(entry.getKey());
                    if (CollectionUtil.isEmpty(opportunityList)) {
                        continue;
                    }
                    // The cutoff starts at midnight of the computed day.
                    LocalDateTime transDateTime = entry.getValue().atStartOfDay();
                    int transCount = 0;
                    // Every row in this list has the entry's pool id, because the rows were
                    // grouped by it.
                    Long oldPoolId = opportunityList.get(0).getOppoPoolId();
                    String oldPoolName = poolNameMap.get(oldPoolId);
                    String transReason = "最新划入公海池超过"+rulePoolTrans.getTransDay()+"天，未认领或未分配，自动转移";
                    for (OpportunityPoolOppo oppo : opportunityList) {
                        // 最新划入时间早于转移时间的商机需要被转移
                        if (oppo.getLastJoinTime().isBefore(transDateTime)) {
                            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
                            Map<String, Object> field = new HashMap<>();
                            List<Map<String, Object>> changeField = new ArrayList<>();
                            Map<String, Object> before = new HashMap<>();
                            Map<String, Object> after = new HashMap<>();
                            // The log records the change from the old pool to the target pool by
                            // id and name, in the same shape that setPoolOppoAndRecord uses for
                            // owner changes.
                            before.put(OpportunityPoolEditConstant.OPPORTUNITY_POOL_ID.getField(), oldPoolId);
                            after.put(OpportunityPoolEditConstant.OPPORTUNITY_POOL_ID.getField(), targetPool.getOppoPoolId());
                            before.put(OpportunityPoolEditConstant.OPPORTUNITY_POOL_NAME.getField(), oldPoolName);
                            after.put(OpportunityPoolEditConstant.OPPORTUNITY_POOL_NAME.getField(), targetPool.getOppoPoolName());
                            field.put("field", OpportunityPoolEditConstant.OPPORTUNITY_POOL_NAME.getField());
                            field.put("fieldName", OpportunityPoolEditConstant.OPPORTUNITY_POOL_NAME.getName());
                            changeField.add(field);
                            operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_POOL_OPPO_AUTO_TRANS.getId());
                            operateRecordDO.setBusinessType(CrmBusinessTypeEnum.OPPORTUNITY.getId());
                            operateRecordDO.setTypeId(oppo.getOpportunityId());
                            operateRecordDO.setBusinessName(oppo.getOpportunityName());
                            operateRecordDO.setChangeBefore(JSON.toJSONString(before));
                            operateRecordDO.setChangeAfter(JSON.toJSONString(after));
                            operateRecordDO.setChangeField(JSON.toJSONString(changeField));
                            operateRecordDO.setCreateTime(dateTimeNow);
                            operateRecordDO.setChangeTime(dateTimeNow);
                            operateRecordDO.setRecordContent(transReason);
                            operateRecordDO.setDelflag("0");
                            operateRecordDO.setCreatePersonName("系统");
                            operateRecordDOList.add(operateRecordDO);

                            // The loaded row is changed in place and saved later by id. The join
                            // user is cleared and the name is set to "系统".
                            oppo.setLastJoinTime(dateTimeNow);
                            oppo.setLastJoinUserName("系统");
                            oppo.setLastJoinUser(null);
                            oppo.setOppoPoolId(targetPool.getOppoPoolId());
                            oppo.setOppoPoolName(targetPool.getOppoPoolName());
                            oppo.setLastJoinType(OpportunityPoolConstant.JOIN_TYPE_TRANS);
                            oppo.setLastJoinReason(transReason);
                            opportunityUpdateList.add(oppo);
                            transCount ++;
                        }
                    }
                    // At most one notice is built per source pool, and only when at least one of
                    // its rows moved. The notice carries the count of moved rows.
                    if (CollectionUtil.isNotEmpty(opportunityList) && transCount > 0) {
                        String msgContent = "【转移公海池提醒】公海池名称："
                                + oldPoolName + "，有" + transCount + "条数据，因触发："
                                + transReason +"，被系统转移至【"
                                + targetPool.getOppoPoolName() + "】中，请知悉。";
                        String mobileContent = "公海池名称："
                                + oldPoolName + "，有" + transCount + "条数据，因触发："
                                + transReason +"，被系统转移至【"
                                + targetPool.getOppoPoolName() + "】中，请知悉。";
                        String title = "转移公海池提醒";
                        // Recipients are members of the source pool with member role "2",
                        // converted to strings.
                        List<String> pushToUserId = opportunityPoolMemberService
                                .listObjs(new LambdaQueryWrapper<OpportunityPoolMember>().select(OpportunityPoolMember::getMemberId)
                                        .eq(OpportunityPoolMember::getOppoPoolId,oldPoolId).eq(OpportunityPoolMember::getMemberRole,"2")
                                ,String::valueOf);
                        Map<String, Object> map = new HashMap<>();
                        map.put("msgContent", msgContent);
                        map.put("mobileContent", mobileContent);
                        map.put("title", title);
                        map.put("pushToUserId", pushToUserId);
                        map.put("url", null);
                        // Each notice is serialized on its own, then the whole list is serialized
                        // again. msgJson therefore holds a JSON array of JSON strings.
                        msgTempList.add(JsonUtil.toJson(map));
                    }
                }
                if (!msgTempList.isEmpty()) {
                    String jsonMsgTempList = JsonUtil.toJson(msgTempList);
                    ScheduledMsgTemp scheduledMsgTemp = new ScheduledMsgTemp();
                    scheduledMsgTemp.setCreateTime(dateTimeNow);
                    scheduledMsgTemp.setMsgJson(jsonMsgTempList);
                    scheduledMsgTemp.setStatus("0");
                    scheduledMsgTemp.setType("2");
                    scheduledMsgTempService.save(scheduledMsgTemp);
                }
                if (CollectionUtil.isNotEmpty(operateRecordDOList)) {
                    operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
                }
                if (CollectionUtil.isNotEmpty(opportunityUpdateList)) {
                    // Updates are written last. An exception at any step still rolls back the logs
                    // and the message row saved before it.
                    opportunityPoolOppoService.updateBatchById(opportunityUpdateList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The transaction is marked for rollback by hand, because the exception is swallowed
            // and would not trigger rollback by itself.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return new ProcessResult(false);
        }
        return new ProcessResult(true);
    }

    /**
     * Moves recycled opportunities out of the opportunity table and into the pool table. Team
     * members of business type "2" are marked deleted, the opportunities are removed by id, and
     * tasks not in state "2" are set to "3" with the current time. The pool rows are then saved.
     * Callers build both lists together, so an empty id list also means there are no pool rows,
     * and nothing is written.
     */
    private void delAndSaveOpportunity(List<Long> delOpportunityIdList, LocalDateTime dateTimeNow, List<OpportunityPoolOppo> addPoolOppoList) {
        if (CollectionUtil.isNotEmpty(delOpportunityIdList)) {
            // 将商机的团队成员清除
            teamMeberService.update(new LambdaUpdateWrapper<TeamMeberEntity>()
                    .eq(TeamMeberEntity::getBusinessType,"2")
                    .in(TeamMeberEntity::getBusinessId,delOpportunityIdList)
                    .set(TeamMeberEntity::getDelFlag,"1"));

            // 将商机删除
            opportunityService.removeByIds(delOpportunityIdList);

            // 更新该商机对应的任务状态
            taskService.update(new LambdaUpdateWrapper<TaskEntity>()
                    .eq(TaskEntity::getBusinessType,"2")
                    .in(TaskEntity::getBusinessId,delOpportunityIdList)
                    .ne(TaskEntity::getState,"2")
                    .set(TaskEntity::getState,"3")
                    .set(TaskEntity::getLastTime,dateTimeNow));

            // 将删除的商机保存到商机池商机中
            opportunityPoolOppoService.saveBatch(addPoolOppoList);
        }
    }


    /**
     * Handles the re-recycle rules for opportunities that came from this pool. Rule 1 recycles
     * when there was no tracking after claim or allocation before the cutoff. Rule 2 recycles when
     * there was tracking early but none for a second span. Matches go back to this same pool. The
     * method returns every in-scope id from the pool, recycled or not, so the caller can exclude
     * them all.
     */
    private List<Long> reRecycle(ReRecycleVo reRecycleVo, LambdaQueryWrapper<OpportunityEntity> queryWrapper) {

        Long poolId = reRecycleVo.getPoolId();
        // This condition is added to the caller's wrapper itself, not to a copy.
        queryWrapper.eq(OpportunityEntity::getResourcePoolId,poolId);
        List<OpportunityEntity> opportunityFromPool = opportunityService.list(queryWrapper);
        // 来源于该公海池的商机ID
        List<Long> oppoIds = opportunityFromPool.stream().map(OpportunityEntity::getOpportunityId).collect(Collectors.toList());
        if (oppoIds.isEmpty()){
            return oppoIds;
        }
        // 排除跟进过两次的商机
        List<Long> trackTwiceOpportunityIds = opportunityMapper.selectTrackTwiceOpportunityIds(oppoIds);
        opportunityFromPool.removeIf(opportunityEntity -> trackTwiceOpportunityIds.contains(opportunityEntity.getOpportunityId()));
        if (CollectionUtil.isEmpty(opportunityFromPool)) {
            return oppoIds;
        }
        List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
        List<Long> delOpportunityIdList = new ArrayList<>();
        List<OpportunityPoolOppo> addPoolOppoList = new ArrayList<>();
        String poolName = reRecycleVo.getPoolName();
        Map<String, OppoRecycleMessageVo> oppoRecycleMessageVoMap = new HashMap<>();
        LocalDateTime dateTimeNow = LocalDateTime.now();
        LocalDate dateNow = LocalDate.now();
        // 按要求查询出来的待回收商机，在符合重新回收规则的情况下，需要进行二次判断
        // 定义一个list存储拿去获取日期的dto
        List<DayTypeDto> reRecycleRuleList = new ArrayList<>();
        // 定义一个map存储供循环使用并给dto赋值的日期
        Map<Long, List<DayTypeDto>> dtoListMap = new HashMap<>();
        // 定义一个map存储供赋值的日期
        Map<Long, LocalDate> dateMap = new HashMap<>();
        // A single request is built, with switch "0" when rule 1 has no day count. get(0) below
        // therefore reads this rule's cutoff.
        if (reRecycleVo.getReRuleParam1() != null) {
            reRecycleRuleList.add(new DayTypeDto(reRecycleVo.getReRuleParam1(),reRecycleVo.getDateType(),"1"));
        } else {
            reRecycleRuleList.add(new DayTypeDto(reRecycleVo.getReRuleParam1(),reRecycleVo.getDateType(),"0"));
        }
        List<LocalDate> reRecycleTimeList = calendarBoService.getStartDate(reRecycleRuleList, dateNow);
        reRecycleVo.setDate1(reRecycleTimeList.get(0));
        // 重新回收规则2符合条件的商机
        Map<Long,RecycleReasonDate> day2Map = new HashMap<>();
        // 按最新跟进时间计算的回收日期
        Map<Long,RecycleReasonDate> day3Map = new HashMap<>();
        // Rule 2 requests are built per opportunity. The first round counts the second-rule day
        // span from the claim date, or from the allocate date when there is no claim. Rows with
        // neither date are skipped.
        if (reRecycleVo.getReRuleParam2() != null) {
            for (OpportunityEntity opportunity : opportunityFromPool) {
                Long opportunityId = opportunity.getOpportunityId();

                LocalDateTime claimAllocateTime = opportunity.getClaimTime() != null ?
                        opportunity.getClaimTime() : opportunity.getAllocateTime();
                if (claimAllocateTime == null) {
                    continue;
                }
                dateMap.put(opportunityId, claimAllocateTime.toLocalDate());
                DayTypeDto dayTypeDto = new DayTypeDto();
                dayTypeDto.setSwitchFlag("1");
                dayTypeDto.setDateType(reRecycleVo.getDateType());
                dayTypeDto.setDay(reRecycleVo.getReRuleParam2());
                dtoListMap.put(opportunityId, Collections.singletonList(dayTypeDto));
            }
            day2Map = calendarBoService.getRecycleTime(dtoListMap, dateMap);
            // The second round reuses both maps and overwrites only opportunities that have a
            // track time. The base date becomes the later of the track time and the claim or
            // allocate time, and the day count is the third parameter. Entries left from the first
            // round are never read, because the final check requires a track time.
            for (OpportunityEntity opportunity : opportunityFromPool) {
                if (opportunity.getTrackTime() == null) {
                    continue;
                }
                Long opportunityId = opportunity.getOpportunityId();
                LocalDateTime trackTime = opportunity.getClaimTime() != null ?
                        opportunity.getClaimTime() : opportunity.getAllocateTime();
                if (trackTime == null) {
                    continue;
                }
                // 以 “最新一次跟进时间”和“认领/分配时间”中，较晚的时间为准， 重新计算超时时间。
                if (opportunity.getTrackTime().isAfter(trackTime)) {
                    trackTime = opportunity.getTrackTime();
                }
                dateMap.put(opportunityId, trackTime.toLocalDate());
                DayTypeDto dayTypeDto = new DayTypeDto();
                dayTypeDto.setSwitchFlag("1");
                dayTypeDto.setDateType(reRecycleVo.getDateType());
                dayTypeDto.setDay(reRecycleVo.getReRuleParam3());
                dtoListMap.put(opportunityId, Collections.singletonList(dayTypeDto));
            }
            day3Map = calendarBoService.getRecycleTime(dtoListMap, dateMap);
        }
        for (OpportunityEntity opportunity : opportunityFromPool) {
            Long opportunityId = opportunity.getOpportunityId();
            String reason = "";
            LocalDateTime claimAllocateTime = opportunity.getClaimTime() != null ?
                    opportunity.getClaimTime() : opportunity.getAllocateTime();
            // 如果该商机的认领分配时间为空，则跳过后面的处理
            if (claimAllocateTime == null) {
                continue;
            }
            LocalDateTime trackTime = opportunity.getTrackTime();
            // 该商机符合重新回收规则
            boolean recycleFlag = false;
            // Rule 1 applies when there has been no tracking after the claim or allocation, and
            // the claim falls before the cutoff midnight. Example: with cutoff day 10, a claim on
            // day 9 with no later tracking is recycled, but a claim on day 10 08:00 is not.
            if (reRecycleVo.getDate1() != null) {
                LocalDateTime time = claimAllocateTime;
                if (trackTime == null || !trackTime.isAfter(claimAllocateTime)) {
                    if (time.isBefore(reRecycleVo.getDate1().atStartOfDay())) {
                        reason = "认领/分配后，超过"+reRecycleVo.getReRuleParam1()+"天无跟进记录，自动划入至原公海。";
                        recycleFlag =true;
                    }
                }
            }
            // Rule 2 is tried only when rule 1 did not fire and tracking happened after the claim.
            // The track time must fall before the second-rule deadline midnight, and today must be
            // strictly after the third-rule deadline. Example: deadlines day 8 and day 20; tracked
            // on day 6, so today day 21 recycles, while today day 20 does not.
            if (trackTime != null && trackTime.isAfter(claimAllocateTime) && !recycleFlag) {
                if (day2Map.containsKey(opportunityId) && day3Map.containsKey(opportunityId)) {
                    LocalDate date2 = day2Map.get(opportunityId).getDate();
                    LocalDate date3 = day3Map.get(opportunityId).getDate();
                    if (date2 != null && date3 != null) {
                        if (trackTime.isBefore(date2.atStartOfDay()) && dateNow.isAfter(date3)) {
                            reason = "认领/分配后，" + reRecycleVo.getReRuleParam2() + "天内跟进过；又超过" + reRecycleVo.getReRuleParam3() + "天无跟进记录，自动划入至原公海。";
                            recycleFlag = true;
                        }
                    }
                }

            }
            if (recycleFlag) {

                // Flag "1" logs this as a re-recycle. poolId is the source pool, so the
                // opportunity returns to the pool it came from.
                OpportunityPoolOppo oppo = BeanUtil.copy(opportunity, OpportunityPoolOppo.class);
                OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
                setPoolOppoAndRecord(oppo, poolId, poolName, operateRecordDO, reason, operateRecordDOList,dateTimeNow,"1");
                delOpportunityIdList.add(oppo.getOpportunityId());
                addPoolOppoList.add(oppo);

                String personPoolId = oppo.getOldChargerPerson() + "," + poolName;
                if (!oppoRecycleMessageVoMap.containsKey(personPoolId)) {
                    OppoRecycleMessageVo vo = new OppoRecycleMessageVo();
                    // Only the rule 2 reason text contains "又", so this separates rule 2 from rule
                    // 1 counts. The day parameters are stored only when the owner's entry is first
                    // created.
                    if (oppo.getLastJoinReason().contains("又")) {
                        vo.setReRecycleNoTwiceTrack(vo.getReRecycleNoTwiceTrack()+1);
                        vo.setReRecycleNoTwiceTrackNum1(reRecycleVo.getReRuleParam2());
                        vo.setReRecycleNoTwiceTrackNum2(reRecycleVo.getReRuleParam3());
                    } else {
                        vo.setReRecycleNoTrack(vo.getReRecycleNoTrack()+1);
                        vo.setReRecycleNoTrackNum(reRecycleVo.getReRuleParam1());
                    }
                    oppoRecycleMessageVoMap.put(personPoolId, vo);
                } else {
                    if (oppo.getLastJoinReason().contains("又")) {
                        int count = oppoRecycleMessageVoMap.get(personPoolId).getReRecycleNoTwiceTrack();
                        oppoRecycleMessageVoMap.get(personPoolId).setReRecycleNoTwiceTrack(count+1);
                    } else {
                        int count = oppoRecycleMessageVoMap.get(personPoolId).getReRecycleNoTrack();
                        oppoRecycleMessageVoMap.get(personPoolId).setReRecycleNoTrack(count+1);
                    }
                }
            }
        }
        // The message row, the move and the logs are written only when something was recycled.
        // They run inside the caller's transaction, because this private method is called
        // directly.
        if (!addPoolOppoList.isEmpty()) {
            ScheduledMsgTemp scheduledMsgTemp = new ScheduledMsgTemp();
            scheduledMsgTemp.setCreateTime(dateTimeNow);
            scheduledMsgTemp.setMsgJson(JsonUtil.toJson(oppoRecycleMessageVoMap));
            scheduledMsgTemp.setStatus("0");
            scheduledMsgTemp.setType("1");
            scheduledMsgTempService.save(scheduledMsgTemp);
            // 保存商机到商机池
            delAndSaveOpportunity(delOpportunityIdList, dateTimeNow, addPoolOppoList);
            // 记录操作日志
            if (CollectionUtil.isNotEmpty(operateRecordDOList)) {
                operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
            }
        }
        return oppoIds;
    }

    /**
     * Fills one operation log and reshapes the copied row for the pool table. The log records the
     * move from the current owner to the pool. The row keeps the old owner, gets the join time,
     * reason and automatic join type, and loses its owner and department. The log entry is
     * appended to the caller's list.
     */
    private static void setPoolOppoAndRecord(OpportunityPoolOppo oppo, Long poolId, String poolName,
                                             OperateRecordAPIVo operateRecordDO, String reason,
                                             List<OperateRecordAPIVo> operateRecordDOList, LocalDateTime dateTimeNow,String reRecycleFlag) {
        Map<String, Object> field = new HashMap<>();
        List<Map<String, Object>> changeField = new ArrayList<>();
        Map<String, Object> before = new HashMap<>();
        Map<String, Object> after = new HashMap<>();
        // The owner is read into the log before the row's owner fields are cleared further down,
        // so this order must be kept.
        before.put(OpportunityPoolEditConstant.CHARGE_PERSON_TO_POOL_ID.getField(), oppo.getChargePersonId());
        after.put(OpportunityPoolEditConstant.CHARGE_PERSON_TO_POOL_ID.getField(), poolId);
        before.put(OpportunityPoolEditConstant.CHARGE_PERSON_TO_POOL_NAME.getField(), oppo.getChargePersonName());
        after.put(OpportunityPoolEditConstant.CHARGE_PERSON_TO_POOL_NAME.getField(), poolName);
        field.put("field", OpportunityPoolEditConstant.CHARGE_PERSON_TO_POOL_NAME.getField());
        field.put("fieldName", OpportunityPoolEditConstant.CHARGE_PERSON_TO_POOL_NAME.getName());
        changeField.add(field);
        operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()) );
        // Only "0" and "1" set a produce type; any other flag leaves it unset.
        if ("0".equals(reRecycleFlag)) {
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_POOL_AUTO_RECYCLE.getId());
        } else if ("1".equals(reRecycleFlag)) {
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_POOL_RE_RECYCLE.getId());
        }
        operateRecordDO.setBusinessType(CrmBusinessTypeEnum.OPPORTUNITY.getId());
        operateRecordDO.setTypeId(oppo.getOpportunityId());
        operateRecordDO.setBusinessName(oppo.getOpportunityName());
        operateRecordDO.setChangeBefore(JSON.toJSONString(before));
        operateRecordDO.setChangeAfter(JSON.toJSONString(after));
        operateRecordDO.setChangeField(JSON.toJSONString(changeField));
        operateRecordDO.setCreateTime(dateTimeNow);
        operateRecordDO.setChangeTime(dateTimeNow);
        operateRecordDO.setRecordContent(reason);
        operateRecordDO.setDelflag("0");
        operateRecordDO.setCreatePersonName("系统");
        operateRecordDOList.add(operateRecordDO);
        oppo.setOppoPoolId(poolId);
        // The old owner is copied before the owner fields are nulled. Callers also use it
        // afterwards to group message counts by person.
        oppo.setOldChargerPerson(oppo.getChargePersonId());
        oppo.setOldChargerPersonName(oppo.getChargePersonName());
        oppo.setLastJoinTime(dateTimeNow);
        oppo.setLastJoinReason(reason);
        oppo.setLastJoinType(OpportunityPoolConstant.JOIN_TYPE_AUTO);
        oppo.setChangeTime(dateTimeNow);
        oppo.setChangePerson(null);
        oppo.setChangePersonName("系统");
        oppo.setLastJoinUser(null);
        oppo.setLastJoinUserName("系统");
        oppo.setChargePersonId(null);
        oppo.setChargePersonName(null);
        oppo.setOwnDepartment(null);
        oppo.setOwnDepartmentName(null);
    }
}
