/*
 * Runs a daily reminder job over opportunity pools and recomputes and stores each affected
 * opportunity's recycle time. remind() calls four steps in a fixed order inside one transaction: a
 * notice to pool members about opportunities added in the last day, delivery of today's pending
 * scheduled messages, recycle warnings, and transfer warnings. The recycle-warning step first runs
 * the re-recycle rules through reRecycle and then the normal recycle rules. Both paths add entries
 * to one shared updateRecycleTimeList, which is written to the database at the end. The calendar
 * service turns per-opportunity day rules (DayTypeDto lists) plus base dates into dates. Messages
 * go out either through sendMsg, which sends a mobile article and a unified system message, or
 * through template pushes of the message push service.
 */
package com.garnedor.crm.core.job.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.message.service.IMessagePushService;
import com.garnedor.crm.common.api.message.service.IMessageTemplateService;
import com.garnedor.crm.common.api.message.vo.MessagePushVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.sysCalendar.dto.DayTypeDto;
import com.garnedor.crm.common.api.sysCalendar.dto.RecycleReasonDate;
import com.garnedor.crm.common.api.sysCalendar.service.ISysCalendarBoService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant.OpportunityPoolConstant;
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
import com.garnedor.crm.core.job.service.IOpportunityPoolRemindService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.JsonUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.apache.commons.collections4.ListUtils;
import org.jetbrains.annotations.NotNull;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class OpportunityPoolRemindServiceImpl implements IOpportunityPoolRemindService {

    @Resource
    private OpportunityPoolRuleMapper opportunityPoolRuleMapper;

    /**
     * Calendar service behind every date calculation here: getStartDate gives per-rule threshold
     * dates and getRecycleTime gives per-opportunity recycle dates.
     */
    @Resource
    private ISysCalendarBoService calendarBoService;

    @Resource
    private OpportunityPoolOppoService opportunityPoolOppoService;

    @Resource
    private OpportunityPoolService opportunityPoolService;

    @Resource
    private IOpportunityPoolMemberService opportunityPoolMemberService;

    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private ICrmBaseConfigBoService baseConfigBoService;

    @Resource
    private OpportunityService opportunityService;

    /**
     * Holds the messages queued for the current day; todayMsgPush sends them and then deletes the
     * rows.
     */
    @Resource
    private IScheduledMsgTempService scheduledMsgTempService;

    @Resource
    private OpportunityStageService opportunityStageService;

    /**
     * Used only to expand a role member of a pool into the ids of the users holding that role.
     */
    @Resource
    private CommonMapper commonMapper;

    @Resource
    private IOrganUserBoService organUserBoService;

    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private IMessagePushService messagePushService;

    @Resource
    private IMessageTemplateService messageTemplateService;

    /**
     * The steps share a single timestamp, so every date comparison in a run uses the same "now".
     * Their order is fixed, and the transaction covers the database writes of all four steps.
     */
    @Override
    @Transactional
    public ProcessResult remind() {
        try {
            LocalDateTime dateTimeNow = LocalDateTime.now();
            // Collects the opportunities whose recycle time will be written. Only
            // recycleWarningRemind and the methods it calls fill and persist this list.
            List<OpportunityEntity> updateRecycleTimeList = new ArrayList<>();

            poolAddOppoRemind(dateTimeNow);

            todayMsgPush(dateTimeNow);

            recycleWarningRemind(dateTimeNow, updateRecycleTimeList);

            transWarningRemind(dateTimeNow);

        } catch (Exception e) {
            e.printStackTrace();
            // The exception is caught here, so the transactional proxy never sees it; marking the
            // transaction rollback-only is what undoes the recycle-time updates and the
            // scheduled-message deletions made earlier in the run.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return new ProcessResult(false);
        }
        // The job reports success only when every step completes. Any exception ends the
        // remaining steps, rolls back the run's writes, is printed and is reported as a failure.
        return new ProcessResult(true);
    }

    /**
     * Tells the ordinary members of each pool how many opportunities joined that pool in the last
     * day. Each person gets one combined message with one line per pool they belong to.
     */
    private void poolAddOppoRemind(LocalDateTime dateTimeNow) {
        // The window is (now minus one day, now]: gt excludes the lower bound and le includes the
        // upper one. Example: a run at 08:00 counts joins after 08:00 yesterday up to and
        // including 08:00 today, so daily runs at the same time do not count a row twice.
        LocalDateTime startTime = dateTimeNow.minusDays(1);


        List<OpportunityPoolOppo> list = opportunityPoolOppoService.list(new LambdaQueryWrapper<OpportunityPoolOppo>()
                .eq(OpportunityPoolOppo::getDelFlag, "0")
                .gt(OpportunityPoolOppo::getLastJoinTime, startTime)
                .le(OpportunityPoolOppo::getLastJoinTime, dateTimeNow)

        );
        if (list.isEmpty()) {
            return;
        }

        // Pools with no new rows get no key, so the lookup for such a pool further down returns
        // null and the pool is skipped.
        Map<Long, List<OpportunityPoolOppo>> poolIdOppoMap = list.stream().collect(Collectors.groupingBy(OpportunityPoolOppo::getOppoPoolId));

        Map<Long, List<String>> memberMsgMap = new HashMap<>();

        // The recycle-rule rows carry each pool's name and member list; this method uses nothing
        // else from them.
        List<OppoRuleVO> ruleList = opportunityPoolRuleMapper.selectAllRecyclePoolRule();

        for (OppoRuleVO oppoRuleVO : ruleList) {
            // Only members with the normal role are notified; other roles, such as managers, are
            // filtered out here.
            List<OpportunityPoolMemberVO> memberList = oppoRuleVO.getMemberVOList().stream().filter(o -> OpportunityPoolConstant.POOL_MEMBER_ROLE_NORMAL.equals(o.getMemberRole())).collect(Collectors.toList());

            List<Long> personIdList = new ArrayList<>();
            List<Long> deptIdList = new ArrayList<>();
            // Members are of three kinds: a user id is used directly, a role is expanded to its
            // users at once, and a structure (department) id is collected and resolved in one call
            // after the loop.
            for (OpportunityPoolMemberVO memberVO : memberList) {
                if (OpportunityPoolConstant.POOL_MEMBER_TYPE_USER.equals(memberVO.getMemberType())) {
                    personIdList.add(memberVO.getMemberId());
                } else if (OpportunityPoolConstant.POOL_MEMBER_TYPE_ROLE.equals(memberVO.getMemberType())) {
                    List<String> userIds = commonMapper.getUserByRoleId(memberVO.getMemberId());
                    personIdList.addAll(userIds.stream().map(Long::parseLong).collect(Collectors.toList()));
                } else if (OpportunityPoolConstant.POOL_MEMBER_TYPE_STRU.equals(memberVO.getMemberType())) {
                    deptIdList.add(memberVO.getMemberId());
                }
            }

            List<UserVo> userVos = organUserBoService.getUserListByDepartmentId(deptIdList);
            // distinct removes duplicates only among the department users; ids that also came from
            // user or role members are not merged with them.
            personIdList.addAll(userVos.stream().map(UserVo::getId).distinct().collect(Collectors.toList()));

            List<OpportunityPoolOppo> oppoList = poolIdOppoMap.get(oppoRuleVO.getOppoPoolId());

            if (CollectionUtil.isNotEmpty(oppoList)) {
                for (Long personId : personIdList) {
                    // Each pool contributes one line per person, reading "pool name: X, N
                    // opportunities added yesterday;". Example: a person in pool A (3 new rows)
                    // and pool B (2 new rows) ends up with two lines, which are joined with
                    // newlines below.
                    if (memberMsgMap.containsKey(personId)) {
                        memberMsgMap.get(personId).add("公海池名称：" + oppoRuleVO.getOppoPoolName() + "，昨日新增" + oppoList.size() + "条商机；");
                    } else {
                        memberMsgMap.put(personId, new ArrayList<>());
                        memberMsgMap.get(personId).add("公海池名称：" + oppoRuleVO.getOppoPoolName() + "，昨日新增" + oppoList.size() + "条商机；");
                    }
                }
            }
        }

        // A fixed sender identity with department -1 is the message creator; reRecycle,
        // transWarningRemind and todayMsgPush build the same one.
        SecurityUser user = new SecurityUser();
        user.setUserId(1450756958461300737L);
        user.setDeptId(-1L);
        // One sendMsg per person. The web content starts with the bracketed title; the mobile
        // content leaves it out because the title is passed separately as the mobile title.
        for (Map.Entry<Long, List<String>> entry : memberMsgMap.entrySet()) {
            String userId = String.valueOf(entry.getKey());
            String msg = String.join("\n", entry.getValue());
            String content = "【公海池商机新增提醒】以下公海池有新的商机划入啦，请及时关注。\n" + msg;
            String mobileContent = "以下公海池有新的商机划入啦，请及时关注。\n" + msg;
            sendMsg(dateTimeNow, Collections.singletonList(userId), Collections.singletonList(content), Collections.singletonList(mobileContent), "公海池商机新增提醒", user, "/crm/sy/yddsy");
        }
    }

    /**
     * Computes recycle dates and sends recycle warnings. It first builds the re-recycle rules and
     * runs reRecycle. Then, for every pool with recycle conditions, it finds the opportunities
     * charged to that pool's members within the pool's stage range. For each opportunity it picks
     * the earliest no-track or no-win recycle date across the matching pools and warns charge
     * persons of recycles due within seven days. Finally it stores all computed recycle times and
     * clears the recycle time of every other opportunity.
     */
    private void recycleWarningRemind(LocalDateTime dateTimeNow, List<OpportunityEntity> updateRecycleTimeList) {
        LocalDate dateNow = dateTimeNow.toLocalDate();

        Map<Long, RuleRecycleVO> ruleVoMap = new HashMap<>();

        Map<Long, OpportunityRecycleReason> opportunityRecycleReasonMap = new HashMap<>();

        CrmBaseConfigVo configVo = baseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OLD_POOL_FIRST);
        // Any config value other than "1" switches the original-pool-first check off.
        boolean oldPoolFirst = "1".equals(configVo.getConfigValue());

        List<OppoRuleVO> ruleList = opportunityPoolRuleMapper.selectAllRecyclePoolRule();
        Map<Long, OppoRuleVO> poolIdRuleMap = new HashMap<>();
        // Collectors.toMap needs one rule row per pool id; a duplicate pool id throws, which fails
        // the whole run.
        poolIdRuleMap = ruleList.stream().collect(Collectors.toMap(OppoRuleVO::getOppoPoolId, oppoRuleVO -> oppoRuleVO));


        // The JSON recycle rule is parsed once per rule object. poolIdRuleMap holds these same
        // objects, so it sees the parsed rules even though it was built before this line.
        ruleList.forEach(oppoRuleVO -> oppoRuleVO.setRuleRecycle(JSON.parseObject(oppoRuleVO.getPublicPoolRuleRecycle(), RuleRecycle.class)));

        // Several stage rows can share one name value, so a single range entry in a rule can
        // expand to several stage ids.
        Map<String, List<OpportunityStage>> stageNameMap = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>().eq(OpportunityStage::getDelFlag, "0")).stream().collect(Collectors.groupingBy(OpportunityStage::getStageNameValue));

        List<ReRecycleVo> reRecycleVos = new ArrayList<>();

        for (OppoRuleVO ruleVO : ruleList) {
            RuleRecycle ruleRecycle = ruleVO.getRuleRecycle();
            // Only rules that are switched on ("1") and have a condition list can take part in
            // re-recycling.
            if (!"1".equals(ruleVO.getPublicPoolRuleRecycleSwitch()) || ruleRecycle.getCondition() == null) {
                continue;
            }
            ReRecycleVo reRecycleVo = new ReRecycleVo();
            reRecycleVo.setDateType(ruleRecycle.getTime());
            reRecycleVo.setPoolId(ruleVO.getOppoPoolId());
            reRecycleVo.setPoolName(ruleVO.getOppoPoolName());
            List<String> rangeList = ruleRecycle.getRange();
            List<String> stageIdList = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(rangeList)) {
                for (String range : rangeList) {
                    List<OpportunityStage> stages = stageNameMap.get(range);
                    if (CollectionUtil.isNotEmpty(stages)) {
                        // Stage ids are kept as strings because reRecycle compares them with
                        // String.valueOf of each opportunity's stage id.
                        stageIdList.addAll(stages.stream().map(OpportunityStage::getCustomerStageId).map(String::valueOf).collect(Collectors.toList()));
                    }
                }
            }
            reRecycleVo.setStageList(stageIdList);


            boolean addFlag = false;
            // Rule 1 needs one day count; rule 2 needs two: the period in which a follow-up
            // happened and the later no-follow-up period. A pool is passed to reRecycle only if at
            // least one of the two rules is configured.
            if (ruleRecycle.getCondition().contains(OpportunityPoolConstant.AUTO_RE_RECYCLE_RULE_1)) {
                reRecycleVo.setReRuleParam1(ruleVO.getRuleRecycle().getReRuleParam1());
                addFlag = true;
            }
            if (ruleRecycle.getCondition().contains(OpportunityPoolConstant.AUTO_RE_RECYCLE_RULE_2)) {
                reRecycleVo.setReRuleParam2(ruleVO.getRuleRecycle().getReRuleParam2());
                reRecycleVo.setReRuleParam3(ruleVO.getRuleRecycle().getReRuleParam3());
                addFlag = true;
            }
            if (addFlag) {
                reRecycleVos.add(reRecycleVo);
            }
        }

        // Opportunities handled by the re-recycle rules are excluded from the normal recycle warning
        List<Long> exceptOpportunityIds = reRecycle(reRecycleVos, dateTimeNow, updateRecycleTimeList);


        // Pools with a missing or empty condition list are dropped before the two DTO lists are built. After
        // this point, index i means the same pool in ruleList, noTrackDateList and noWinDateList.
        ruleList.removeIf(oppoRuleVO -> oppoRuleVO.getRuleRecycle().getCondition() == null || oppoRuleVO.getRuleRecycle().getCondition().isEmpty());


        Map<Long, List<OpportunityRecycleReason>> poolIdOpportunityListMap = new HashMap<>();
        // The list keeps exactly one DTO per remaining pool, including pools without the no-track
        // condition, which get switch flag "-1", so that index i still lines up with ruleList.
        List<DayTypeDto> noTrackDtoList = ruleList.stream()
                .map(oppoRuleVO -> {
                    DayTypeDto dto = new DayTypeDto();
                    // The day count is stored as a numeric string; when it is absent the DTO's day
                    // is left unset.
                    if (oppoRuleVO.getRuleRecycle().getNoTrackDay() != null) {
                        dto.setDay(Integer.parseInt(oppoRuleVO.getRuleRecycle().getNoTrackDay()));
                    }
                    dto.setDateType(oppoRuleVO.getRuleRecycle().getTime());
                    if (oppoRuleVO.getRuleRecycle().getCondition() != null && oppoRuleVO.getRuleRecycle().getCondition().contains(OpportunityPoolConstant.AUTO_RECYCLE_RULE_1)) {
                        dto.setSwitchFlag(oppoRuleVO.getPublicPoolRuleRecycleSwitch());
                    } else {
                        dto.setSwitchFlag("-1");
                    }
                    return dto;
                })
                .collect(Collectors.toList());

        // The loop below reads this result by ruleList index, so it relies on getting one date per
        // DTO, in input order.
        List<LocalDate> noTrackDateList = calendarBoService.getStartDate(noTrackDtoList, dateNow);


        // Built the same way as the no-track list, but from the no-win day count and the no-win
        // condition.
        List<DayTypeDto> noWinDtoList = ruleList.stream()
                .map(oppoRuleVO -> {
                    DayTypeDto dto = new DayTypeDto();
                    if (oppoRuleVO.getRuleRecycle().getNoWinDay() != null) {
                        dto.setDay(Integer.parseInt(oppoRuleVO.getRuleRecycle().getNoWinDay()));
                    }
                    dto.setDateType(oppoRuleVO.getRuleRecycle().getTime());
                    if (oppoRuleVO.getRuleRecycle().getCondition() != null && oppoRuleVO.getRuleRecycle().getCondition().contains(OpportunityPoolConstant.AUTO_RECYCLE_RULE_2)) {
                        dto.setSwitchFlag(oppoRuleVO.getPublicPoolRuleRecycleSwitch());
                    } else {
                        dto.setSwitchFlag("-1");
                    }
                    return dto;
                })
                .collect(Collectors.toList());

        List<LocalDate> noWinDateList = calendarBoService.getStartDate(noWinDtoList, dateNow);

        // Per pool: resolve the members, query their matching opportunities, record the base
        // dates, and store the pool's threshold dates in ruleVoMap.
        for (int i = 0; i < ruleList.size(); i++) {
            List<OpportunityPoolMemberVO> memberList = ruleList.get(i).getMemberVOList().stream().filter(o -> OpportunityPoolConstant.POOL_MEMBER_ROLE_NORMAL.equals(o.getMemberRole())).collect(Collectors.toList());

            List<Long> personIdList = new ArrayList<>();
            List<Long> deptIdList = new ArrayList<>();

            RuleRecycle ruleRecycle = ruleList.get(i).getRuleRecycle();

            for (OpportunityPoolMemberVO memberVO : memberList) {
                if (OpportunityPoolConstant.POOL_MEMBER_TYPE_USER.equals(memberVO.getMemberType())) {
                    personIdList.add(memberVO.getMemberId());
                } else if (OpportunityPoolConstant.POOL_MEMBER_TYPE_ROLE.equals(memberVO.getMemberType())) {
                    List<String> userIds = commonMapper.getUserByRoleId(memberVO.getMemberId());
                    personIdList.addAll(userIds.stream().map(Long::parseLong).collect(Collectors.toList()));
                } else if (OpportunityPoolConstant.POOL_MEMBER_TYPE_STRU.equals(memberVO.getMemberType())) {
                    deptIdList.add(memberVO.getMemberId());
                }
            }

            List<UserVo> userVos = organUserBoService.getUserListByDepartmentId(deptIdList);
            personIdList.addAll(userVos.stream().map(UserVo::getId).distinct().collect(Collectors.toList()));

            List<WhiteListMember> whiteList = ruleRecycle.getWhite();
            // White-list values are user ids stored as strings; opportunities charged to these
            // users are excluded from this pool's query.
            List<Long> whitePersonId = whiteList.stream().map(whiteListMember -> Long.parseLong(whiteListMember.getValue())).collect(Collectors.toList());


            // A pool whose members resolve to nobody adds no entry to ruleVoMap and no
            // opportunities.
            if (CollectionUtil.isEmpty(personIdList)) {
                continue;
            }

            LambdaQueryWrapper<OpportunityEntity> queryWrapper = new LambdaQueryWrapper<>();
            List<String> stageNameValue = ruleRecycle.getRange();
            List<Long> stageIds = new ArrayList<>();
            for (String value : stageNameValue) {

                if (stageNameMap.get(value) != null) {
                    stageIds.addAll(stageNameMap.get(value).stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList()));
                }
            }

            // A rule whose range matches no stage is skipped; without a stage filter the query
            // would match every stage of the members' opportunities.
            if (stageIds.isEmpty()) {
                continue;
            }

            // Candidates are undeleted opportunities charged to a member of the pool, in one of
            // the pool's stages, whose state is not "14".
            queryWrapper.in(OpportunityEntity::getChargePersonId, personIdList)
                    .eq(OpportunityEntity::getDelFlag, "0")
                    .in(OpportunityEntity::getCustomerStageId, stageIds)
                    .ne(OpportunityEntity::getState, "14");
            // isNotEmpty covers two cases: reRecycle returns null when no pool has re-recycle
            // rules, and it can also return an empty list.
            if (CollectionUtil.isNotEmpty(exceptOpportunityIds)) {
                queryWrapper.notIn(OpportunityEntity::getOpportunityId, exceptOpportunityIds);
            }

            if (CollectionUtil.isNotEmpty(whitePersonId)) {
                queryWrapper.notIn(OpportunityEntity::getChargePersonId, whitePersonId);
            }

            List<OpportunityEntity> opportunityEntityList = opportunityService.list(queryWrapper);


            // Base dates per opportunity: the no-win base is the claim time, else the allocate
            // time, else the create time; the no-track base is the track time, else the no-win
            // base. When several pools match the same opportunity, the map entry is overwritten
            // with the same values.
            List<OpportunityRecycleReason> oppoReason = opportunityEntityList.stream().map(opportunityEntity -> {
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
                    opportunityRecycleReason.setNoTrackDate(opportunityEntity.getTrackTime());
                } else {
                    opportunityRecycleReason.setNoTrackDate(opportunityRecycleReason.getNoWinDate());
                }
                opportunityRecycleReasonMap.put(opportunityEntity.getOpportunityId(), opportunityRecycleReason);
                return opportunityRecycleReason;
            }).collect(Collectors.toList());

            poolIdOpportunityListMap.put(ruleList.get(i).getOppoPoolId(), oppoReason);

            // Holds the pool's threshold dates from the calendar service and its day counts. An
            // opportunity is overdue under this pool when its base date is on or before the
            // threshold date.
            RuleRecycleVO ruleRecycleVO = new RuleRecycleVO();
            ruleRecycleVO.setOppoPoolId(ruleList.get(i).getOppoPoolId());
            ruleRecycleVO.setNoWinDate(noWinDateList.get(i));
            ruleRecycleVO.setNoTrackDate(noTrackDateList.get(i));
            ruleRecycleVO.setOppoPoolOrder(ruleList.get(i).getOppoPoolOrder());
            // Day counts are kept only for the reason text, such as "over N days without
            // follow-up".
            if (HussarUtils.isNotEmpty(poolIdRuleMap.get(ruleRecycleVO.getOppoPoolId()).getRuleRecycle().getNoTrackDay())) {
                ruleRecycleVO.setNoTrackNum(Integer.valueOf(poolIdRuleMap.get(ruleRecycleVO.getOppoPoolId()).getRuleRecycle().getNoTrackDay()));
            }
            if (HussarUtils.isNotEmpty(poolIdRuleMap.get(ruleRecycleVO.getOppoPoolId()).getRuleRecycle().getNoWinDay())) {
                ruleRecycleVO.setNoWinNum(Integer.valueOf(poolIdRuleMap.get(ruleRecycleVO.getOppoPoolId()).getRuleRecycle().getNoWinDay()));
            }
            ruleVoMap.put(ruleRecycleVO.getOppoPoolId(), ruleRecycleVO);

        }
        Map<Long, List<RuleRecycleVO>> oppoIdAndPoolRuleMap = new HashMap<>();

        // Inverts the per-pool lists into opportunity id -> rule VOs of every pool whose query
        // returned that opportunity.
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
        List<Long> opportunityIdList = new ArrayList<>(oppoIdAndPoolRuleMap.keySet());
        // With no matched opportunity the lookup is skipped, and the batch write at the end of this
        // method still persists the entries that reRecycle added to updateRecycleTimeList.
        Map<Long, OpportunityEntity> opportunityEntityMap = opportunityIdList.isEmpty() ? new HashMap<Long, OpportunityEntity>() : opportunityService.list(new LambdaQueryWrapper<OpportunityEntity>().in(OpportunityEntity::getOpportunityId, opportunityIdList)).stream().collect(Collectors.toMap(OpportunityEntity::getOpportunityId, opportunityEntity -> opportunityEntity));

        Map<Long, List<DayTypeDto>> oppoIdDateTypeMapNoTrack = new HashMap<>();
        Map<Long, List<DayTypeDto>> oppoIdDateTypeMapNoWin = new HashMap<>();
        Map<Long, LocalDate> dateNoWinMap = new HashMap<>();
        Map<Long, LocalDate> dateNoTrackMap = new HashMap<>();
        // Built from the filtered ruleList, so it holds only pools that have a condition list;
        // every pool in ruleVoMap is among them.
        Map<Long, OppoRuleVO> poolIdRuleVOMap = ruleList.stream().collect(Collectors.toMap(OppoRuleVO::getOppoPoolId, oppoRuleVO -> oppoRuleVO));
        for (Map.Entry<Long, List<RuleRecycleVO>> listEntry : oppoIdAndPoolRuleMap.entrySet()) {
            // Repeats the base-date choice made while building the reasons, this time as LocalDate
            // values, for use as the base dates of getRecycleTime.
            LocalDateTime claimTime = opportunityEntityMap.get(listEntry.getKey()).getClaimTime();
            LocalDateTime allocateTime = opportunityEntityMap.get(listEntry.getKey()).getAllocateTime();
            LocalDateTime trackTime = opportunityEntityMap.get(listEntry.getKey()).getTrackTime();
            if (claimTime != null) {
                dateNoWinMap.put(listEntry.getKey(), claimTime.toLocalDate());
            } else if (allocateTime != null) {
                dateNoWinMap.put(listEntry.getKey(), allocateTime.toLocalDate());
            } else {
                dateNoWinMap.put(listEntry.getKey(), opportunityEntityMap.get(listEntry.getKey()).getCreateTime().toLocalDate());
            }
            if (trackTime != null) {
                dateNoTrackMap.put(listEntry.getKey(), trackTime.toLocalDate());
            } else {
                dateNoTrackMap.put(listEntry.getKey(), dateNoWinMap.get(listEntry.getKey()));
            }

            List<RuleRecycleVO> recycleVOList = listEntry.getValue();
            // Sorting by pool order means the fallback loop below takes the reason from the
            // matching pool with the lowest order value.
            recycleVOList.sort(Comparator.comparing(RuleRecycleVO::getOppoPoolOrder));

            OpportunityRecycleReason reason = opportunityRecycleReasonMap.get(listEntry.getKey());

            String reasonStr = "";
            StringBuilder reasonStrTemp = new StringBuilder();
            boolean oldPoolRuleMatched = false;

            // When configured, the rule of the opportunity's original pool is checked first
            boolean oldPoolExist = oldPoolFirst && recycleVOList.stream().map(RuleRecycleVO::getOppoPoolId).collect(Collectors.toList()).contains(opportunityRecycleReasonMap.get(listEntry.getKey()).getResourcePoolId());
            if (oldPoolExist) {
                RuleRecycleVO vo = recycleVOList.stream()
                        .filter(ruleRecycleVO -> ruleRecycleVO.getOppoPoolId().equals(opportunityRecycleReasonMap.get(listEntry.getKey()).getResourcePoolId()))
                        .collect(Collectors.toList()).get(0);
                // Overdue test: the threshold date is not before the opportunity's base date.
                // Example: a threshold at day 10 and a last follow-up at day 8 match, while a
                // follow-up at day 11 does not. The no-track reason takes precedence, and the
                // no-win text is added only when no-track did not match.
                if (vo.getNoTrackDate() != null && !vo.getNoTrackDate().isBefore(LocalDate.from(reason.getNoTrackDate()))) {
                    reasonStrTemp.append("超").append(vo.getNoTrackNum()).append("天无跟进记录");
                }
                if (vo.getNoWinDate() != null && !vo.getNoWinDate().isBefore(LocalDate.from(reason.getNoWinDate()))) {
                    if (reasonStrTemp.length() == 0) {
                        reasonStrTemp.append("超").append(vo.getNoWinNum()).append("天未赢单");
                    }
                }
                if (reasonStrTemp.length() > 0) {
                    reasonStr = reasonStrTemp.toString();
                    oldPoolRuleMatched = true;
                }
            }

            // Reasons from the other pools are used only when the original pool is not among the
            // matching pools; the !oldPoolExist test below blocks them otherwise.
            if (!oldPoolRuleMatched) {
                for (RuleRecycleVO ruleRecycleVO : recycleVOList) {
                    reasonStrTemp = new StringBuilder();
                    if (ruleRecycleVO.getNoTrackDate() != null && !ruleRecycleVO.getNoTrackDate().isBefore(LocalDate.from(reason.getNoTrackDate()))) {
                        reasonStrTemp.append("超").append(ruleRecycleVO.getNoTrackNum()).append("天无跟进记录");
                    }

                    if (reasonStrTemp.length() == 0) {
                        if (ruleRecycleVO.getNoWinDate() != null && !ruleRecycleVO.getNoWinDate().isBefore(LocalDate.from(reason.getNoWinDate()))) {
                            reasonStrTemp.append("超").append(ruleRecycleVO.getNoWinNum()).append("天未赢单");
                        }
                    }
                    if (reasonStrTemp.length() > 0 && !oldPoolExist) {
                        reasonStr = reasonStrTemp.toString();
                        break;
                    }
                }
            }

            OpportunityPoolOppo oppo = BeanUtil.copy(opportunityEntityMap.get(listEntry.getKey()), OpportunityPoolOppo.class);
            if (oppo == null) {
                continue;
            }

            List<DayTypeDto> dayTypeDtoListNoTrack = new ArrayList<>();
            List<DayTypeDto> dayTypeDtoListNoWin = new ArrayList<>();
            // The lambdas need an effectively final copy of the reason, which is attached to every
            // DTO of this opportunity.
            String finalReasonStr = reasonStr;
            // One DTO per matching pool that has the no-track condition, carrying that pool's day
            // count, date type and switch; pools without the condition map to null.
            dayTypeDtoListNoTrack = recycleVOList.stream().map(ruleRecycleVO -> {
                DayTypeDto dto = new DayTypeDto();
                OppoRuleVO oppoRuleVO = poolIdRuleVOMap.get(ruleRecycleVO.getOppoPoolId());
                if (!oppoRuleVO.getRuleRecycle().getCondition().contains(OpportunityPoolConstant.AUTO_RECYCLE_RULE_1)) {
                    return null;
                }
                dto.setDay(Integer.parseInt(oppoRuleVO.getRuleRecycle().getNoTrackDay()));
                dto.setDateType(oppoRuleVO.getRuleRecycle().getTime());
                dto.setSwitchFlag(oppoRuleVO.getPublicPoolRuleRecycleSwitch());
                dto.setReason(finalReasonStr);
                return dto;
            }).collect(Collectors.toList());
            // Nulls have to go before the toMap below, which reads each element's date type.
            dayTypeDtoListNoTrack.removeIf(Objects::isNull);
            // Per date type keep only the rule with the largest day count
            dayTypeDtoListNoTrack = new ArrayList<>(dayTypeDtoListNoTrack.stream().collect(
                            Collectors.toMap(
                                    DayTypeDto::getDateType,
                                    Function.identity(),
                                    BinaryOperator.maxBy(Comparator.comparing(DayTypeDto::getDay))
                            ))
                    .values());
            // Example: pools giving (type A, 5 days), (type A, 10 days) and (type B, 7 days)
            // reduce to (type A, 10) and (type B, 7). The calendar service then gets one rule per
            // date type.
            if (CollectionUtil.isNotEmpty(dayTypeDtoListNoTrack)) {
                oppoIdDateTypeMapNoTrack.put(listEntry.getKey(), dayTypeDtoListNoTrack);
            }

            dayTypeDtoListNoWin = recycleVOList.stream().map(ruleRecycleVO -> {
                DayTypeDto dto = new DayTypeDto();
                OppoRuleVO oppoRuleVO = poolIdRuleVOMap.get(ruleRecycleVO.getOppoPoolId());
                if (!oppoRuleVO.getRuleRecycle().getCondition().contains(OpportunityPoolConstant.AUTO_RECYCLE_RULE_2)) {
                    return null;
                }
                dto.setDay(Integer.parseInt(oppoRuleVO.getRuleRecycle().getNoWinDay()));
                dto.setDateType(oppoRuleVO.getRuleRecycle().getTime());
                dto.setSwitchFlag(oppoRuleVO.getPublicPoolRuleRecycleSwitch());
                dto.setReason(finalReasonStr);
                return dto;
            }).collect(Collectors.toList());
            dayTypeDtoListNoWin.removeIf(Objects::isNull);
            // Same per-date-type reduction as for no-track, keeping the largest no-win day count.
            dayTypeDtoListNoWin = new ArrayList<>(dayTypeDtoListNoWin.stream().collect(
                            Collectors.toMap(
                                    DayTypeDto::getDateType,
                                    Function.identity(),
                                    BinaryOperator.maxBy(Comparator.comparing(DayTypeDto::getDay))
                            ))
                    .values());
            if (CollectionUtil.isNotEmpty(dayTypeDtoListNoWin)) {
                oppoIdDateTypeMapNoWin.put(listEntry.getKey(), dayTypeDtoListNoWin);
            }

        }

        if (CollectionUtil.isNotEmpty(oppoIdDateTypeMapNoWin) || CollectionUtil.isNotEmpty(oppoIdDateTypeMapNoTrack)) {
            // Each map gives, per opportunity, a RecycleReasonDate: a date plus the day count that
            // produced it.
            Map<Long, RecycleReasonDate> noWinRecycle = calendarBoService.getRecycleTime(oppoIdDateTypeMapNoWin, dateNoWinMap);
            Map<Long, RecycleReasonDate> noTrackRecycle = calendarBoService.getRecycleTime(oppoIdDateTypeMapNoTrack, dateNoTrackMap);
            // Keep the earlier of the two recycle dates per opportunity
            Set<Long> noWinIds = new HashSet<>();
            for (Map.Entry<Long, RecycleReasonDate> entry : noWinRecycle.entrySet()) {
                RecycleReasonDate date1 = entry.getValue();
                RecycleReasonDate trackDate = noTrackRecycle.get(entry.getKey());
                // An opportunity goes into noWinIds only when its no-win date is strictly earlier,
                // or when it has no no-track date at all.
                if (trackDate == null || date1.getDate().isBefore(trackDate.getDate())) {
                    noWinIds.add(entry.getKey());
                }
                // After the loop, noTrackRecycle holds for each opportunity the earlier of its two
                // entries. Opportunities that have only a no-win entry are added as well.
                noTrackRecycle.merge(entry.getKey(), date1, (date11, date2) -> date11.getDate().isBefore(date2.getDate()) ? date11 : date2);
            }

            // These entries came from reRecycle; when an id also has a no-win date, its recycle
            // time is replaced by that date, or by tomorrow's start if the date is today or
            // earlier.
            for (OpportunityEntity opportunity : updateRecycleTimeList) {
                if (noWinRecycle.containsKey(opportunity.getOpportunityId())) {
                    LocalDate date = noWinRecycle.get(opportunity.getOpportunityId()).getDate();
                    if (!date.isAfter(dateNow)) {
                        opportunity.setRecycleTime(dateNow.plusDays(1).atStartOfDay());
                    } else {
                        opportunity.setRecycleTime(noWinRecycle.get(opportunity.getOpportunityId()).getDate().atStartOfDay());
                    }
                }
            }

            // Marks where the normal entries start, so that the reason fix-up below touches only
            // the entries added by this call and leaves the reRecycle ones alone.
            int normalStart = updateRecycleTimeList.size();
            updateRecycleTime(noTrackRecycle, dateNow, updateRecycleTimeList);
            for (OpportunityEntity opportunity : updateRecycleTimeList.subList(normalStart, updateRecycleTimeList.size())) {
                if (noWinIds.contains(opportunity.getOpportunityId())) {
                    // For these ids the merged entry is the no-win one. Example: no-win on day 10
                    // and no-track on day 12 keep day 10, and the reason becomes "over N days
                    // without a win", with N taken from that entry.
                    opportunity.setAbandonedReason("超" + noTrackRecycle.get(opportunity.getOpportunityId()).getDay() + "天未赢单");
                }
            }

            // A recycle time is warned about when it falls before the start of the seventh day
            // from today. Since stored times are at least tomorrow's start, this covers days +1 to
            // +6.
            LocalDate sevenDay = LocalDate.now().plusDays(7);

            Map<LocalDate, List<OpportunityEntity>> listMap = updateRecycleTimeList.stream().collect(Collectors.groupingBy(opportunityEntity -> opportunityEntity.getRecycleTime().toLocalDate()));

            for (Map.Entry<LocalDate, List<OpportunityEntity>> entry : listMap.entrySet()) {
                List<OpportunityEntity> opportunityEntityList = entry.getValue();
                Map<Long, Integer> chargePersonNoTrackCount = new HashMap<>();
                Map<Long, Integer> chargePersonNoWinCount = new HashMap<>();
                for (OpportunityEntity opportunity : opportunityEntityList) {
                    if (sevenDay.atStartOfDay().isAfter(opportunity.getRecycleTime())) {
                        OpportunityEntity opportunityEntity = opportunityEntityMap.get(opportunity.getOpportunityId());
                        // Only opportunities found by the normal query are in
                        // opportunityEntityMap; entries added only by reRecycle are skipped here,
                        // and reRecycle sends its own warnings.
                        if (opportunityEntity == null) {
                            continue;
                        }
                        Long chargePersonId = opportunityEntity.getChargePersonId();
                        if (chargePersonId == null) {
                            continue;
                        } else {
                            // The no-track wording contains "跟进" (follow-up) and the no-win
                            // wording does not, so the text alone decides which count the
                            // opportunity adds to.
                            if (opportunity.getAbandonedReason().contains("跟进")) {
                                if (chargePersonNoTrackCount.containsKey(chargePersonId)) {
                                    chargePersonNoTrackCount.put(chargePersonId, chargePersonNoTrackCount.get(chargePersonId) + 1);
                                } else {
                                    chargePersonNoTrackCount.put(chargePersonId, 1);
                                }

                            } else {
                                if (chargePersonNoWinCount.containsKey(chargePersonId)) {
                                    chargePersonNoWinCount.put(chargePersonId, chargePersonNoWinCount.get(chargePersonId) + 1);
                                } else {
                                    chargePersonNoWinCount.put(chargePersonId, 1);
                                }
                            }
                        }
                    }
                }
                // One call per recycle date; the date becomes the recycleDate parameter of every
                // message in it.
                sendWarningMessage(entry, chargePersonNoTrackCount, chargePersonNoWinCount, dateTimeNow);
            }

        }
        if (CollectionUtil.isNotEmpty(updateRecycleTimeList)) {
            // Rows are written in batches of 500 through the batch mapper statement.
            List<List<OpportunityEntity>> partitions = ListUtils.partition(updateRecycleTimeList, 500);
            for (List<OpportunityEntity> batch : partitions) {
                opportunityMapper.updateRecycleTimeBatch(batch);
            }
            // Every opportunity not in the list has its recycle time cleared. This runs only when
            // the list is non-empty, so a run that computes nothing leaves the stored times
            // unchanged.
            opportunityService.update(new LambdaUpdateWrapper<OpportunityEntity>()
                    .notIn(OpportunityEntity::getOpportunityId, updateRecycleTimeList.stream().map(OpportunityEntity::getOpportunityId).collect(Collectors.toList()))
                    .set(OpportunityEntity::getRecycleTime, null));
        }

    }

    /**
     * Turns each computed date into a minimal OpportunityEntity that carries only the id, the
     * recycle time at the start of the day, and the reason. A date on or before today is moved to
     * tomorrow; example: a date two days in the past becomes tomorrow 00:00. The RecycleReasonDate
     * in the map is changed in place.
     */
    private List<OpportunityEntity> updateRecycleTime(Map<Long, RecycleReasonDate> noTrackRecycle, LocalDate dateNow, List<OpportunityEntity> updateRecycleTimeList) {
        for (Map.Entry<Long, RecycleReasonDate> entry : noTrackRecycle.entrySet()) {
            RecycleReasonDate recycleReasonDate = entry.getValue();

            if (!recycleReasonDate.getDate().isAfter(dateNow)) {
                recycleReasonDate.setDate(dateNow.plusDays(1));
            }
            OpportunityEntity oppo = new OpportunityEntity();
            oppo.setOpportunityId(entry.getKey());
            oppo.setRecycleTime(recycleReasonDate.getDate().atStartOfDay());
            // The wording set here is replaced for no-win opportunities by the loop that follows
            // this call in recycleWarningRemind.
            if (noTrackRecycle.get(entry.getKey()).getDate().isEqual(recycleReasonDate.getDate())) {
                oppo.setAbandonedReason("超" + recycleReasonDate.getDay() + "天无跟进记录");
            } else {
                oppo.setAbandonedReason("超" + recycleReasonDate.getDay() + "天未赢单");
            }
            updateRecycleTimeList.add(oppo);
        }
        // Returns the same list it appended to; the callers ignore the return value.
        return updateRecycleTimeList;
    }

    /**
     * Sends each charge person one web and one mobile template push per reason kind. The
     * parameters are the recycle date, the number of opportunities and a reason text ("overdue
     * without follow-up" or "overdue without a win"). A person with both kinds gets two pairs.
     */
    private void sendWarningMessage(Map.Entry<LocalDate, List<OpportunityEntity>> entry, Map<Long, Integer> chargePersonNoTrackCount, Map<Long, Integer> chargePersonNoWinCount, LocalDateTime dateTimeNow) {
        List<MessagePushVo> messagePushList = messageTemplateService.getMessagePushList("5");
        // The message templates are looked up with code "5". The first template with push
        // direction "1" and the first with push direction "2" are used.
        MessagePushVo pushToWeb = messagePushList.stream().filter(messagePushVo -> messagePushVo.getPushDirection().equals("1")).collect(Collectors.toList()).get(0);
        MessagePushVo pushToMobile = messagePushList.stream().filter(messagePushVo -> messagePushVo.getPushDirection().equals("2")).collect(Collectors.toList()).get(0);
        for (Map.Entry<Long, Integer> countEntry : chargePersonNoTrackCount.entrySet()) {
            Map<String, String> params = new HashMap<>();
            params.put("recycleDate", entry.getKey().toString());
            params.put("opportunityCount", String.valueOf(countEntry.getValue()));
            params.put("recycleReason", "超期无跟进记录");
            messagePushService.pushMessageByUser(pushToWeb,null,"/crm/sy/yddsy",dateTimeNow,params,Collections.singletonList(countEntry.getKey()));
            messagePushService.pushMessageByUser(pushToMobile,null,"/crm/sy/yddsy",dateTimeNow,params,Collections.singletonList(countEntry.getKey()));
        }
        for (Map.Entry<Long, Integer> countEntry : chargePersonNoWinCount.entrySet()) {
            Map<String, String> params = new HashMap<>();
            params.put("recycleDate", entry.getKey().toString());
            params.put("opportunityCount", String.valueOf(countEntry.getValue()));
            params.put("recycleReason", "超期未赢单");
            messagePushService.pushMessageByUser(pushToWeb,null,"/crm/sy/yddsy",dateTimeNow,params,Collections.singletonList(countEntry.getKey()));
            messagePushService.pushMessageByUser(pushToMobile,null,"/crm/sy/yddsy",dateTimeNow,params,Collections.singletonList(countEntry.getKey()));
        }
    }

    /**
     * Applies the re-recycle rules to opportunities whose resource pool has such a rule and whose
     * stage is in that pool's range. It sends the charge persons warnings for recycles due within
     * seven days and adds the computed recycle dates to updateRecycleTimeList. It returns null
     * when there are no rules; otherwise it returns the candidate ids, which the caller excludes
     * from the normal recycle path.
     */
    private List<Long> reRecycle(List<ReRecycleVo> reRecycleVos, LocalDateTime dateTimeNow, List<OpportunityEntity> updateRecycleTimeList) {

        if (CollectionUtil.isEmpty(reRecycleVos)) {
            return null;
        }

        SecurityUser user = new SecurityUser();
        user.setUserId(1450756958461300737L);
        user.setDeptId(-1L);

        LocalDate dateNow = dateTimeNow.toLocalDate();
        // Warning window for re-recycle messages: dates up to and including today plus seven.
        LocalDate todayPlus7 = dateNow.plusDays(7);

        List<Long> poolIds = reRecycleVos.stream().map(ReRecycleVo::getPoolId).collect(Collectors.toList());

        // Candidates are undeleted opportunities in any rule pool whose state is not "14"; the
        // stage filter follows.
        List<OpportunityEntity> opportunityEntityList = opportunityService.list(new LambdaQueryWrapper<OpportunityEntity>()
                .eq(OpportunityEntity::getDelFlag, "0")
                .in(OpportunityEntity::getResourcePoolId, poolIds)
                .ne(OpportunityEntity::getState, "14"));


        // Pool ids are unique here because each rule came from a different pool row.
        Map<Long, List<String>> poolStageRangeMap = reRecycleVos.stream().collect(Collectors.toMap(ReRecycleVo::getPoolId, ReRecycleVo::getStageList));
        opportunityEntityList.removeIf(opportunity -> {
            List<String> stageRange = poolStageRangeMap.get(opportunity.getResourcePoolId());
            return stageRange == null || !stageRange.contains(String.valueOf(opportunity.getCustomerStageId()));
        });


        List<Long> oppoIds = opportunityEntityList.stream().map(OpportunityEntity::getOpportunityId).collect(Collectors.toList());
        // Ids returned by selectTrackTwiceOpportunityIds are dropped from both rules. They are
        // still in oppoIds, which was taken before this removal and is what the method returns.
        List<Long> trackTwiceOpportunityIds = opportunityMapper.selectTrackTwiceOpportunityIds(oppoIds);
        opportunityEntityList.removeIf(opportunityEntity -> trackTwiceOpportunityIds.contains(opportunityEntity.getOpportunityId()));


        Set<Long> existPoolIds = opportunityEntityList.stream().map(OpportunityEntity::getResourcePoolId).collect(Collectors.toSet());
        // Rules for pools left with no candidate are dropped, so every pool group formed below has
        // an entry in ruleMap.
        reRecycleVos.removeIf(reRecycleVo -> !existPoolIds.contains(reRecycleVo.getPoolId()));
        Map<Long, ReRecycleVo> ruleMap = reRecycleVos.stream().collect(Collectors.toMap(ReRecycleVo::getPoolId, o -> o));


        Map<Long, List<DayTypeDto>> dtoListMap = new HashMap<>();
        Map<Long, LocalDate> dateMap = new HashMap<>();
        Map<Long, RecycleReasonDate> map = new HashMap<>();

        // Opportunities not followed up since the latest claim/allocation
        List<OpportunityEntity> noTrackOpportunityList = opportunityEntityList.stream().filter(opportunityEntity -> {
            // caTime is the later of claim time and allocate time. Example: claim on day 3,
            // allocate on day 5 and track on day 4 give caTime day 5; the follow-up is earlier, so
            // the opportunity counts as not followed up.
            LocalDateTime caTime = Stream.of(opportunityEntity.getClaimTime(), opportunityEntity.getAllocateTime()).filter(Objects::nonNull).max(LocalDateTime::compareTo).orElse(null);
            LocalDateTime trackTime = opportunityEntity.getTrackTime();
            return trackTime == null || (caTime != null && trackTime.isBefore(caTime));
        }).collect(Collectors.toList());

        Map<Long, List<OpportunityEntity>> noTrackPoolOppoListMap = noTrackOpportunityList.stream().collect(Collectors.groupingBy(OpportunityEntity::getResourcePoolId));

        for (Map.Entry<Long, List<OpportunityEntity>> entry : noTrackPoolOppoListMap.entrySet()) {
            ReRecycleVo reRecycleVo = ruleMap.get(entry.getKey());
            // The first rule's day count; pools without it are skipped for this rule.
            Integer day1 = reRecycleVo.getReRuleParam1();
            if (day1 == null) {
                continue;
            }
            List<OpportunityEntity> poolOppoList = entry.getValue();


            // Collectors.toMap rejects null values, so every candidate here needs a charge person.
            Map<Long, Long> opportunityIdUserIdMap = poolOppoList.stream().collect(Collectors.toMap(OpportunityEntity::getOpportunityId, OpportunityEntity::getChargePersonId));
            // dateMap and dtoListMap build up over the pools in this phase, so each call also
            // recomputes earlier pools' opportunities; only this pool's opportunities are grouped
            // for messages.
            Map<Long, Map<Long, RecycleReasonDate>> reRecycleDateMap = getReRecycleDateMap(poolOppoList, dateMap, reRecycleVo, dtoListMap, opportunityIdUserIdMap, map, reRecycleVo.getReRuleParam1());
            String reason = "认领/分配后，超过"+ day1 + "天无跟进记录，自动划入至原公海";

            for (Map.Entry<Long, Map<Long, RecycleReasonDate>> rrdMap : reRecycleDateMap.entrySet()) {
                Map<String, Integer> dateCountMap = new HashMap<>();
                for (Map.Entry<Long, RecycleReasonDate> dateEntry : rrdMap.getValue().entrySet()) {
                    // A due date is moved to tomorrow in place. The same objects are in map, so
                    // updateRecycleTime later finds them already moved.
                    if (!dateEntry.getValue().getDate().isAfter(dateNow)) {
                        dateEntry.getValue().setDate(dateNow.plusDays(1));
                    }
                    // Example: today is day 0; a date on day 7 is counted in a message and a date
                    // on day 8 is not, although both are still stored.
                    if (!dateEntry.getValue().getDate().isAfter(todayPlus7)) {
                        dateCountMap.merge(dateEntry.getValue().getDate().toString(), 1, Integer::sum);
                    }
                }
                List<String> msgList = new ArrayList<>();
                List<String> mobileMsgList = new ArrayList<>();
                // One message line per recycle date; sendMsg sends each line to the charge person
                // separately.
                dateCountMap.forEach((recycleDate,count)->{

                    String msg = "【划入公海池预警】您有" + count + "条商机，预计将在" + recycleDate + "被系统回收至公海池，回收原因：" + reason + "。请及时处理。";
                    msgList.add(msg);
                    String mobileMsg = "您有" + count + "条商机，预计将在"+ recycleDate + "被系统回收至公海池，回收原因：" + reason + "。请及时处理。";
                    mobileMsgList.add(mobileMsg);
                });
                sendMsg(dateTimeNow,Collections.singletonList(rrdMap.getKey().toString()),msgList,mobileMsgList,"划入公海池预警",user, "/crm/sj/sjxq/xxzl");


            }
        }


        // Second rule: only opportunities that have a track time. dtoListMap and dateMap are reset
        // so that first-phase opportunities are not recomputed with this phase's parameters.
        Map<Long, List<OpportunityEntity>> poolOppoListMap = opportunityEntityList.stream().filter(
                opportunityEntity -> opportunityEntity.getTrackTime() != null
        ).collect(Collectors.groupingBy(OpportunityEntity::getResourcePoolId));
        dtoListMap = new HashMap<>();
        dateMap = new HashMap<>();
        for (Map.Entry<Long, List<OpportunityEntity>> entry : poolOppoListMap.entrySet()) {
            Long poolId = entry.getKey();
            ReRecycleVo reRecycleVo = ruleMap.get(poolId);
            Integer day2 = reRecycleVo.getReRuleParam2();
            if (day2 == null) {
                continue;
            }


            // Keep opportunities followed up within the first period after claim/allocation
            List<OpportunityEntity> poolOppoList = entry.getValue().stream().filter(
                    opportunityEntity -> {
                        Long opportunityId = opportunityEntity.getOpportunityId();
                        // The calendar service works out "caTime plus day2 days" in the rule's
                        // date type, one call per opportunity. The opportunity is kept when its
                        // track time is before the start of that date. Example: caTime on day 5
                        // and day2 giving day 8 keep an opportunity tracked on day 7.
                        LocalDateTime caTime = Stream.of(opportunityEntity.getClaimTime(), opportunityEntity.getAllocateTime()).filter(Objects::nonNull).max(LocalDateTime::compareTo).orElse(null);
                        Map<Long, List<DayTypeDto>> dtoListMap1 = new HashMap<>();
                        Map<Long, LocalDate> dateMap1 = new HashMap<>();
                        dateMap1.put(opportunityId, caTime.toLocalDate());
                        DayTypeDto dayTypeDto = new DayTypeDto();
                        dayTypeDto.setSwitchFlag("1");
                        dayTypeDto.setDateType(reRecycleVo.getDateType());
                        dayTypeDto.setDay(reRecycleVo.getReRuleParam2());
                        dtoListMap1.put(opportunityId, Collections.singletonList(dayTypeDto));
                        Map<Long, RecycleReasonDate> resultMap = calendarBoService.getRecycleTime(dtoListMap1, dateMap1);
                        LocalDate claimTimePlusDay2 = resultMap.get(opportunityId).getDate();
                        return opportunityEntity.getTrackTime().isBefore(claimTimePlusDay2.atStartOfDay());
                    }
            ).collect(Collectors.toList());
            Map<Long, Long> opportunityIdUserIdMap = poolOppoList.stream().collect(Collectors.toMap(OpportunityEntity::getOpportunityId, OpportunityEntity::getChargePersonId));
            entry.setValue(poolOppoList);
            // The third parameter is the day count of the later no-follow-up period, counted from
            // the later of track time and caTime.
            Map<Long, Map<Long, RecycleReasonDate>> reRecycleDateMap = getReRecycleDateMap(poolOppoList, dateMap, reRecycleVo, dtoListMap, opportunityIdUserIdMap, map, reRecycleVo.getReRuleParam3());
            String reason = "认领/分配后，"+ reRecycleVo.getReRuleParam2() +"天内跟进过；又超过"+ reRecycleVo.getReRuleParam3() +"天无跟进记录，自动划入至原公海";

            for (Map.Entry<Long, Map<Long, RecycleReasonDate>> rrdMap : reRecycleDateMap.entrySet()) {
                Map<String, Integer> dateCountMap = new HashMap<>();
                for (Map.Entry<Long, RecycleReasonDate> dateEntry : rrdMap.getValue().entrySet()) {
                    if (!dateEntry.getValue().getDate().isAfter(dateNow)) {
                        dateEntry.getValue().setDate(dateNow.plusDays(1));
                    }
                    if (!dateEntry.getValue().getDate().isAfter(todayPlus7)) {
                        dateCountMap.merge(dateEntry.getValue().getDate().toString(), 1, Integer::sum);
                    }
                }
                List<String> msgList = new ArrayList<>();
                List<String> mobileMsgList = new ArrayList<>();
                dateCountMap.forEach((recycleDate, count) -> {
                    String msg = "【划入公海池预警】您有" + count + "条商机，预计将在" + recycleDate + "被系统回收至公海池，回收原因：" + reason + "。请及时处理。";
                    msgList.add(msg);
                    String mobileMsg = "您有" + count + "条商机，预计将在" + recycleDate + "被系统回收至公海池，回收原因：" + reason + "。请及时处理。";
                    mobileMsgList.add(mobileMsg);
                });
                sendMsg(dateTimeNow, Collections.singletonList(rrdMap.getKey().toString()), msgList, mobileMsgList, "划入公海池预警", user, "/crm/sj/sjxq/xxzl");

            }


        }

        // map holds the entries of both phases; for an opportunity matched in both, the second
        // phase's putAll replaced the first. All entries get the no-track wording.
        updateRecycleTime(map, dateNow, updateRecycleTimeList);

        return oppoIds;
    }

    @NotNull
    private Map<Long, Map<Long, RecycleReasonDate>> getReRecycleDateMap(List<OpportunityEntity> poolOppoList, Map<Long, LocalDate> dateMap, ReRecycleVo reRecycleVo, Map<Long, List<DayTypeDto>> dtoListMap, Map<Long, Long> opportunityIdUserIdMap, Map<Long, RecycleReasonDate> map, int dayNum) {
        for (OpportunityEntity oppo : poolOppoList) {
            LocalDateTime trackTime = oppo.getTrackTime();
            LocalDateTime caTime = Stream.of(oppo.getClaimTime(), oppo.getAllocateTime()).filter(Objects::nonNull).max(LocalDateTime::compareTo).orElse(null);
            if (trackTime == null || (caTime.isAfter(trackTime))) {
                trackTime = caTime;
            }
            dateMap.put(oppo.getOpportunityId(), trackTime.toLocalDate());
            DayTypeDto dayTypeDto = new DayTypeDto();
            dayTypeDto.setSwitchFlag("1");
            dayTypeDto.setDateType(reRecycleVo.getDateType());
            dayTypeDto.setDay(dayNum);
            dtoListMap.put(oppo.getOpportunityId(), Collections.singletonList(dayTypeDto));
        }

        Map<Long, RecycleReasonDate> recycleReasonDateMap = calendarBoService.getRecycleTime(dtoListMap, dateMap);
        map.putAll(recycleReasonDateMap);
        // Group the recycle dates by charge person: chargePersonId -> (opportunityId -> date)
        Map<Long, Map<Long, RecycleReasonDate>> resultMap = opportunityIdUserIdMap.entrySet()
                .stream()
                .filter(e -> recycleReasonDateMap.containsKey(e.getKey()))
                .collect(Collectors.groupingBy(
                        Map.Entry::getValue,
                        Collectors.toMap(
                                Map.Entry::getKey,
                                e -> recycleReasonDateMap.get(e.getKey())
                        )

                ));
        return resultMap;
    }

    /**
     * For each index it sends the mobile article with the mobile text to all users in sendUserList
     * and one unified system message with the web text, addressed to the comma-joined ids.
     * mobileMsgList must be at least as long as msgList, because both are read at the same index.
     */
    private void sendMsg(LocalDateTime dateTimeNow,List<String> sendUserList,List<String> msgList,List<String> mobileMsgList,String mobileTitle,SecurityUser msgCreator, String url) {

        for (int i = 0; i < msgList.size(); i++) {
            String contentUnify = msgList.get(i);
            String contentMobile = mobileMsgList.get(i);
            // A new message object per line, since defaultMessage fills it with this line's
            // content and recipients.
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            EimPushUtil.pushJqxArticleMessage(mobileTitle, contentMobile, url, "", sendUserList);

            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, dateTimeNow, msgCreator, String.join(",",sendUserList), "系统", null, "");
            UnifyUtil.sendMessage(addSysMessageType);
        }

    }

    /**
     * Warns about opportunities that will be moved from one pool to another pool's target after a
     * stay of transDay days. The pool managers get one message per date with the pool-wide count.
     * Each old charge person gets one message per date with their own count. Only dates up to five
     * days ahead are reported.
     */
    private void transWarningRemind(LocalDateTime dateTimeNow) {
        List<OppoRuleVO> ruleList = opportunityPoolRuleMapper.selectAllTransRule();
        // Built before the filter below, so names are available for every transfer rule.
        Map<Long, String> poolNameMap = ruleList.stream().collect(Collectors.toMap(OppoRuleVO::getOppoPoolId, OppoRuleVO::getOppoPoolName));


        ruleList.forEach(oppoRuleVO -> oppoRuleVO.setRulePoolTrans(JSON.parseObject(oppoRuleVO.getPublicPoolRuleTrans(), RulePoolTrans.class)));

        // Rules whose condition list contains "1" are left out; only the remaining pools get
        // transfer warnings.
        ruleList.removeIf(oppoRuleVO -> CollectionUtil.isNotEmpty(oppoRuleVO.getRulePoolTrans().getCondition()) && oppoRuleVO.getRulePoolTrans().getCondition().contains("1"));

        if (ruleList.isEmpty()) {
            return;
        }

        List<OpportunityPoolOppo> oppoList = opportunityPoolOppoService.list(new LambdaQueryWrapper<OpportunityPoolOppo>().in(OpportunityPoolOppo::getOppoPoolId, ruleList.stream().map(OppoRuleVO::getOppoPoolId).collect(Collectors.toList())));

        Map<Long, List<DayTypeDto>> dtoListMap = new HashMap<>();
        Map<Long, LocalDate> dateMap = new HashMap<>();

        Map<Long, RulePoolTrans> ruleTransMap = ruleList.stream().collect(Collectors.toMap(OppoRuleVO::getOppoPoolId, OppoRuleVO::getRulePoolTrans));

        for (OpportunityPoolOppo oppo : oppoList) {
            RulePoolTrans rulePoolTrans = ruleTransMap.get(oppo.getOppoPoolId());
            // Keys are opportunity ids, so a later row for the same opportunity in another of
            // these pools replaces the earlier base date and rule.
            dateMap.put(oppo.getOpportunityId(), oppo.getLastJoinTime().toLocalDate());
            DayTypeDto dayTypeDto = new DayTypeDto();
            dayTypeDto.setSwitchFlag("1");
            dayTypeDto.setDateType(rulePoolTrans.getTime());
            dayTypeDto.setDay(rulePoolTrans.getTransDay());
            dtoListMap.put(oppo.getOpportunityId(), Collections.singletonList(dayTypeDto));
        }

        Map<Long, List<OpportunityPoolOppo>> oppoMap = oppoList.stream().collect(Collectors.groupingBy(OpportunityPoolOppo::getOppoPoolId));


        Map<Long, RecycleReasonDate> recycleReasonDateMap = calendarBoService.getRecycleTime(dtoListMap, dateMap);

        LocalDate dateNow = dateTimeNow.toLocalDate();
        // Example: today is day 0. A date on day 5 is warned, day 6 is skipped, and a date on day
        // 0 or earlier is reported under day 1.
        LocalDate datePlus5 = dateTimeNow.toLocalDate().plusDays(5);
        SecurityUser user = new SecurityUser();
        user.setUserId(1450756958461300737L);
        user.setDeptId(-1L);

        for (Map.Entry<Long,RulePoolTrans> entry : ruleTransMap.entrySet()) {
            Long poolId = entry.getKey();
            RulePoolTrans rulePoolTrans = entry.getValue();
            // Loaded only for the target pool's name in the message text.
            OpportunityPool targetPool = opportunityPoolService.getById(rulePoolTrans.getTargetPool());

            Map<String,Integer> dateCountMap = new HashMap<>();

            // Key format: "chargePersonId,date"
            Map<String, Integer> chargePersonDateCountMap = new HashMap<>();

            List<OpportunityPoolOppo> poolOppoList = oppoMap.get(poolId);
            if (CollectionUtil.isEmpty(poolOppoList)) {
                continue;
            }
            for (OpportunityPoolOppo oppo : poolOppoList) {
                Long opportunityId = oppo.getOpportunityId();
                RecycleReasonDate recycleReasonDate = recycleReasonDateMap.get(opportunityId);
                if (recycleReasonDate.getDate().isAfter(datePlus5)) {
                    continue;
                }
                if (!recycleReasonDate.getDate().isAfter(dateNow)) {
                    dateCountMap.merge(dateNow.plusDays(1).toString(), 1, Integer::sum);
                    if (oppo.getOldChargerPerson() != null) {
                        String mapKey = oppo.getOldChargerPerson() + "," + dateNow.plusDays(1).toString();
                        chargePersonDateCountMap.merge(mapKey, 1, Integer::sum);
                    }
                    continue;
                }

                dateCountMap.merge(recycleReasonDate.getDate().toString(), 1, Integer::sum);
                if (oppo.getOldChargerPerson() != null) {
                    String mapKey = oppo.getOldChargerPerson() + "," + recycleReasonDate.getDate().toString();
                    chargePersonDateCountMap.merge(mapKey, 1, Integer::sum);
                }
            }

            // A pool with nothing inside the window sends no message and skips the manager lookup.
            if (dateCountMap.isEmpty()) {
                continue;
            }
            List<String> msgList = new ArrayList<>();
            List<String> mobileMsgList = new ArrayList<>();
            dateCountMap.forEach((transDate,count)->{
                String msg = "【转移公海池预警】公海池名称：" + poolNameMap.get(poolId) + "，有" + count + "条数据，预计将在" + transDate +  "被系统转移至【" + targetPool.getOppoPoolName() + "】，转移原因：最新划入公海池超过"+ rulePoolTrans.getTransDay() +"天，未认领或未分配，自动转移。请知悉。";
                msgList.add(msg);
                String mobileMsg ="公海池名称：" + poolNameMap.get(poolId) + "，有" + count + "条数据，预计将在" + transDate +  "被系统转移至【" + targetPool.getOppoPoolName() + "】，转移原因：最新划入公海池超过" + rulePoolTrans.getTransDay() + "天，未认领或未分配，自动转移。请知悉。";
                mobileMsgList.add(mobileMsg);

            });
            // Pool-wide counts go to the members with the manager role, one sendMsg line per date.
            List<OpportunityPoolMember> opportunityPoolMemberList = opportunityPoolMemberService.list(new LambdaQueryWrapper<OpportunityPoolMember>()
                    .eq(OpportunityPoolMember::getOppoPoolId, poolId).eq(OpportunityPoolMember::getMemberRole, OpportunityPoolConstant.POOL_MEMBER_ROLE_MANAGER));

            List<String> memberIds = opportunityPoolMemberList.stream().map(OpportunityPoolMember::getMemberId).map(String::valueOf).collect(Collectors.toList());
            sendMsg(dateTimeNow,memberIds,msgList,mobileMsgList,"转移公海池预警",user, "/crm/sy/yddsy");

            chargePersonDateCountMap.forEach((mapKey,count)->{

                // Splitting on "," is unambiguous because the id is numeric and an ISO date has no
                // comma.
                String[] split = mapKey.split(",");
                String date = split[1];
                String chargePersonId = split[0];
                String msg = "【转移公海池预警】公海池名称：" + poolNameMap.get(poolId) + "，有" + count + "条数据，预计将在" + date +  "被系统转移至【" + targetPool.getOppoPoolName() + "】，转移原因：最新划入公海池超过"+ rulePoolTrans.getTransDay() +"天，未认领或未分配，自动转移。请知悉。";
                String mobileMsg ="公海池名称：" + poolNameMap.get(poolId) + "，有" + count + "条数据，预计将在" + date +  "被系统转移至【" + targetPool.getOppoPoolName() + "】，转移原因：最新划入公海池超过" + rulePoolTrans.getTransDay() + "天，未认领或未分配，自动转移。请知悉。";
                sendMsg(dateTimeNow,Arrays.asList(chargePersonId),Arrays.asList(msg),Arrays.asList(mobileMsg),"转移公海池预警",user, "/crm/sy/yddsy");
            });

        }

    }

    /**
     * Sends the pending messages (status "0") created since the start of today and then deletes
     * those rows. Type "1" holds a JSON map of "personId,poolName" to counts, sent as template
     * pushes; type "2" holds a JSON list of JSON strings, each with content, mobile content, title
     * and recipients. Rows of any other type are deleted without being sent. The delete is part of
     * remind's transaction, so a later failure in the run rolls it back.
     */
    private void todayMsgPush(LocalDateTime dateTimeNow) {
        List<ScheduledMsgTemp> scheduledMsgTemps = scheduledMsgTempService.list(new LambdaQueryWrapper<ScheduledMsgTemp>()
                .eq(ScheduledMsgTemp::getStatus, "0")
                .gt(ScheduledMsgTemp::getCreateTime,dateTimeNow.toLocalDate().atStartOfDay())
        );
        if (scheduledMsgTemps.isEmpty()) {
            return;
        }
        SecurityUser user = new SecurityUser();
        user.setUserId(1450756958461300737L);
        user.setDeptId(-1L);
        for (ScheduledMsgTemp scheduledMsgTemp : scheduledMsgTemps) {
            if ("1".equals(scheduledMsgTemp.getType())) {
                Map<String, OppoRecycleMessageVo> oppoRecycleMessageVoMap = JsonUtil.toMap(scheduledMsgTemp.getMsgJson(), OppoRecycleMessageVo.class);
                sendRecycleMessage(oppoRecycleMessageVoMap, dateTimeNow);
            }else if ("2".equals(scheduledMsgTemp.getType())) {
                List<String> msgJsonList = JsonUtil.readList(scheduledMsgTemp.getMsgJson(), String.class);
                for (String msgJson : msgJsonList) {
                    Map<String, Object> map = JsonUtil.toMap(msgJson);
                    String msgContent = (String) map.get("msgContent");
                    String mobileContent = (String) map.get("mobileContent");
                    String title = (String) map.get("title");
                    // The recipient list is read as a raw list from the parsed JSON map and used
                    // as user id strings.
                    List<String> pushToUserId = (List<String>) map.get("pushToUserId");
                    sendMsg(dateTimeNow,pushToUserId,Collections.singletonList(msgContent),Collections.singletonList(mobileContent),title,user, "/crm/sy/yddsy");
                }
            }
        }
        scheduledMsgTempService.removeBatchByIds(scheduledMsgTemps.stream().map(ScheduledMsgTemp::getId).collect(Collectors.toSet()));
    }

    /**
     * Template pushes use code "4", with the first template of push direction "1" for web and the
     * first of "2" for mobile. Each recipient gets one web and one mobile push per reason whose
     * count is positive. The params map is reused, so each push overwrites opportunityCount and
     * recycleReason while poolName stays.
     */
    private void sendRecycleMessage(Map<String, OppoRecycleMessageVo> oppoRecycleMessageVoMap, LocalDateTime dateTimeNow){
        List<MessagePushVo> messagePushList = messageTemplateService.getMessagePushList("4");
        MessagePushVo pushToWeb = messagePushList.stream().filter(messagePushVo -> messagePushVo.getPushDirection().equals("1")).collect(Collectors.toList()).get(0);
        MessagePushVo pushToMobile = messagePushList.stream().filter(messagePushVo -> messagePushVo.getPushDirection().equals("2")).collect(Collectors.toList()).get(0);
        for (Map.Entry<String, OppoRecycleMessageVo> entry : oppoRecycleMessageVoMap.entrySet()) {

            OppoRecycleMessageVo oppoRecycleMessageVo = entry.getValue();
            // Key format: "personId,poolName"
            String[] idList = entry.getKey().split(",");
            // A key whose person part is the text "null", or that has no comma, is skipped. Only
            // the text between the first and second comma is used as the pool name.
            if (idList.length >= 2 && !"null".equals(idList[0])) {
                Long personId = Long.parseLong(idList[0]);
                String poolName = idList[1];
                int countNoTrack = oppoRecycleMessageVo.getCountNoTrack();
                int countNoWin = oppoRecycleMessageVo.getCountNoWin();
                int countReNoTrack = oppoRecycleMessageVo.getReRecycleNoTrack();
                int countReNoTwiceTrack = oppoRecycleMessageVo.getReRecycleNoTwiceTrack();
                Map<String,String> params = new HashMap<>();
                params.put("poolName",poolName);
                if (countNoTrack > 0) {
                    params.put("opportunityCount",String.valueOf(countNoTrack));
                    params.put("recycleReason","超" + oppoRecycleMessageVo.getNoTrackDayNum() + "天无跟进记录");
                    // The web push opens "/index" and the mobile push opens the mobile home path;
                    // the other reasons below follow the same pattern.
                    messagePushService.pushMessageByUser(pushToWeb,null,"/index",dateTimeNow,params,Collections.singletonList(personId));
                    messagePushService.pushMessageByUser(pushToMobile,null,"/crm/sy/yddsy",dateTimeNow,params,Collections.singletonList(personId));
                }
                if (countNoWin > 0) {
                    params.put("opportunityCount",String.valueOf(countNoWin));
                    params.put("recycleReason","超" + oppoRecycleMessageVo.getNoWinDayNum() + "天未赢单");
                    messagePushService.pushMessageByUser(pushToWeb,null,"/index",dateTimeNow,params,Collections.singletonList(personId));
                    messagePushService.pushMessageByUser(pushToMobile,null,"/crm/sy/yddsy",dateTimeNow,params,Collections.singletonList(personId));
                }
                if (countReNoTrack > 0) {
                    params.put("opportunityCount",String.valueOf(countReNoTrack));
                    // Example: a re-recycle day count of 3 gives "after claim/allocation, over 3
                    // days without follow-up, automatically moved to the original pool".
                    params.put("recycleReason","认领/分配后，超过"+ oppoRecycleMessageVo.getReRecycleNoTrackNum() +"天无跟进记录，自动划入至原公海");
                    messagePushService.pushMessageByUser(pushToWeb,null,"/index",dateTimeNow,params,Collections.singletonList(personId));
                    messagePushService.pushMessageByUser(pushToMobile,null,"/crm/sy/yddsy",dateTimeNow,params,Collections.singletonList(personId));
                }
                if (countReNoTwiceTrack > 0) {
                    params.put("opportunityCount",String.valueOf(countReNoTwiceTrack));
                    params.put("recycleReason","认领/分配后，"+ oppoRecycleMessageVo.getReRecycleNoTwiceTrackNum1() +"天内跟进过，又超过"+ oppoRecycleMessageVo.getReRecycleNoTwiceTrackNum2() +"天无跟进记录，自动划入至原公海");
                    messagePushService.pushMessageByUser(pushToWeb,null,"/index",dateTimeNow,params,Collections.singletonList(personId));
                    messagePushService.pushMessageByUser(pushToMobile,null,"/crm/sy/yddsy",dateTimeNow,params,Collections.singletonList(personId));
                }
            }
        }
    }
}
