/*
 * Selects the sales KPI rules whose reminder date falls on today, then counts finished and
 * unfinished targets for the rules that pass. filterAlertRule looks up a day offset for each
 * rule's check cycle and gets the current or previous scope index from IScopeService. It then
 * computes that period's end date shifted earlier or later by the offset, and keeps the rule only
 * if the result is today. getStatisticCompletion loads scope values for the passed rules of one
 * cycle and stamps year, index and cycle onto each value. statisticCompletion groups those values
 * per object, using labels from getNowCycleName, into total/finished/unfinished counts.
 */
package com.garnedor.crm.salesKPI.job.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.salesKPI.constants.CycleConstants;
import com.garnedor.crm.salesKPI.constants.MsgConstants;
import com.garnedor.crm.salesKPI.job.service.IStatisticService;
import com.garnedor.crm.salesKPI.message.Dto.RuleCompletionMsgDto;
import com.garnedor.crm.salesKPI.rule.vo.RuleVo;
import com.garnedor.crm.salesKPI.scope.service.IScopeService;
import com.garnedor.crm.salesKPI.scope.vo.ScopeFinishValueVo;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class StatisticServiceImpl implements IStatisticService {

    /**
     * Supplies both the scope index, current or previous, and the per-scope finish values; it is
     * used by filterAlertRule and getStatisticCompletion.
     */
    @Resource
    private IScopeService scopeService;

    @Override
    public List<RuleVo> filterAlertRule(List<RuleVo> ruleVoList, JSONObject msgNoteDaysConfig, Integer beforeOrAfter) {

        // Each rule costs one scope-index lookup plus a date calculation, and only rules whose
        // computed date equals today's date are collected.
        return ruleVoList.stream().filter(ruleVo -> {
            String checkCycle = ruleVo.getCheckCycle();
            // Integer.parseInt throws NumberFormatException on a null or non-numeric cycle code,
            // which aborts the whole stream rather than skipping the rule.
            int checkCycleInt = Integer.parseInt(checkCycle);
            String markByCode = MsgConstants.getMarkByCode(checkCycleInt);
            // The config is keyed by the cycle's mark, and its value is the number of days to
            // shift; if the key is absent, o is null and o.toString() throws NullPointerException.
            Object o = msgNoteDaysConfig.get(markByCode);
            int timeConfig = Integer.parseInt(o.toString());
            int scopeSort;
            // 结束前提醒取当前周期，结束后提醒取上一周期
            if (MsgConstants.BeforeOrAfter.BEFORE.getCode().equals(beforeOrAfter)) {
                scopeSort = scopeService.getNowScopeSort(ruleVo.getRuleId());
            } else {
                scopeSort = scopeService.getLastScopeSort(ruleVo.getRuleId());
            }
            LocalDate alterDate;
            // Codes 1 to 4 select the year, half-year, quarter and month calculations; each
            // returns the period end moved by timeConfig days in the chosen direction.
            switch (checkCycleInt) {
                case 1:
                    alterDate = calcYearFinishDate(ruleVo, timeConfig, beforeOrAfter);
                    break;
                case 2:
                    alterDate = calcHalfYearFinishDate(ruleVo, scopeSort, timeConfig, beforeOrAfter);
                    break;
                case 3:
                    alterDate = calcQuarterFinishDate(ruleVo, scopeSort, timeConfig, beforeOrAfter);
                    break;
                case 4:
                    alterDate = calcMonthFinishDate(ruleVo, scopeSort, timeConfig, beforeOrAfter);
                    break;
                default:
                    // An unrecognised cycle code gets a fixed past date that today cannot equal,
                    // so that rule is filtered out.
                    alterDate = LocalDate.of(1970, 1, 1);
            }
            // The quarter calculation can return null; with assertions disabled, the null reaches
            // isEqual, which throws NullPointerException.
            assert alterDate != null;
            return LocalDate.now().isEqual(alterDate);
        }).collect(Collectors.toList());
    }

    /**
     * 计算月周期
     * @param ruleVo 阈值配置
     * @param scopeSort 周期内的第几个月
     * @param timeConfig 配置时间
     * @return 结束时间
     *
     */
    private LocalDate calcMonthFinishDate(RuleVo ruleVo, int scopeSort, int timeConfig, Integer beforeOrAfter) {
        String analyseYear = ruleVo.getAnalyseYear();
        int year = Integer.parseInt(analyseYear);
        // The last day of month scopeSort is the first of that month plus one month minus one day,
        // e.g. February 1 of a leap year gives February 29; scopeSort outside 1 to 12 makes
        // LocalDate.of throw DateTimeException.
        LocalDate finishDate = LocalDate.of(year, scopeSort, 1).plusMonths(1).minusDays(1);
        if (MsgConstants.BeforeOrAfter.BEFORE.getCode().equals(beforeOrAfter)) {
            // For BEFORE the reminder comes timeConfig days early, e.g. 3 days before February 29
            // is February 26; for AFTER it comes that many days late.
            return finishDate.minusDays(timeConfig);
        } else if (MsgConstants.BeforeOrAfter.AFTER.getCode().equals(beforeOrAfter)) {
            return finishDate.plusDays(timeConfig);
        }
        // A beforeOrAfter matching neither code yields the unshifted period end.
        return finishDate;
    }

    /**
     * 计算季周期
     * @param ruleVo 阈值配置
     * @param scopeSort 第几季度
     * @param timeConfig 配置时间
     * @return 结束时间
     *
     */
    private LocalDate calcQuarterFinishDate(RuleVo ruleVo, int scopeSort, int timeConfig, Integer beforeOrAfter) {
        String analyseYear = ruleVo.getAnalyseYear();
        int year = Integer.parseInt(analyseYear);
        LocalDate startDate;
        // Only indexes 1 to 4 map to a quarter start; any other value returns null instead of a
        // date.
        switch (scopeSort) {
            case 1:
                // 1月1号
                startDate = LocalDate.of(year, 1, 1);
                break;
            case 2:
                // 加三个月 + 1号
                startDate = LocalDate.of(year, 4, 1);
                break;
            case 3:
                // 加三个月 + 1号
                startDate = LocalDate.of(year, 7, 1);
                break;
            case 4:
                // 加三个月 + 1号
                startDate = LocalDate.of(year, 10, 1);
                break;
            default:
                // 返回空
                return null;
        }
        // Three months from the quarter start, minus one day, gives its last day, e.g. April 1
        // becomes July 1 and then June 30.
        LocalDate finishDate = startDate.plusMonths(3).minusDays(1);
        if (MsgConstants.BeforeOrAfter.BEFORE.getCode().equals(beforeOrAfter)) {
            return finishDate.minusDays(timeConfig);
        } else if (MsgConstants.BeforeOrAfter.AFTER.getCode().equals(beforeOrAfter)) {
            return finishDate.plusDays(timeConfig);
        }
        return finishDate;
    }

    /**
     * 计算半年周期
     * @param ruleVo 阈值配置
     * @param scopeSort 上半年或下半年
     * @param timeConfig 配置时间
     * @return 结束时间
     *
     */
    private LocalDate calcHalfYearFinishDate(RuleVo ruleVo, int scopeSort, int timeConfig, Integer beforeOrAfter) {
        String analyseYear = ruleVo.getAnalyseYear();
        int year = Integer.parseInt(analyseYear);
        LocalDate startDate;
        // Only index 1 means the first half; every other value, including 0 or 3, falls to the
        // July start.
        if (scopeSort == 1) {
            startDate = LocalDate.of(year, 1, 1);
        } else {
            startDate = LocalDate.of(year, 7, 1);
        }
        // Six months minus one day gives June 30 for the first half and December 31 for the
        // second.
        LocalDate finishDate = startDate.plusMonths(6).minusDays(1);
        if (MsgConstants.BeforeOrAfter.BEFORE.getCode().equals(beforeOrAfter)) {
            return finishDate.minusDays(timeConfig);
        } else if (MsgConstants.BeforeOrAfter.AFTER.getCode().equals(beforeOrAfter)) {
            return finishDate.plusDays(timeConfig);
        }
        return finishDate;
    }

    /**
     * 计算考核年份考核结束时间
     * @param ruleVo 阈值配置
     * @param timeConfig 配置时间
     * @return 结束时间
     *
     */
    private LocalDate calcYearFinishDate(RuleVo ruleVo, int timeConfig, Integer beforeOrAfter) {
        String analyseYear = ruleVo.getAnalyseYear();
        String fiscalYearMonth = ruleVo.getFiscalYearMonth();
        int year = Integer.parseInt(analyseYear);
        int month = Integer.parseInt(fiscalYearMonth);
        // The assessment year starts on the first of the fiscal month in analyseYear, so a month
        // outside 1 to 12 throws DateTimeException.
        LocalDate startDate = LocalDate.of(year, month, 1);
        // The year ends one day before the same start date a year later, e.g. a fiscal month of 4
        // runs from April 1 to March 31 of the next calendar year.
        LocalDate finishDate = startDate.plusYears(1).minusDays(1);
        if (MsgConstants.BeforeOrAfter.BEFORE.getCode().equals(beforeOrAfter)) {
            return finishDate.minusDays(timeConfig);
        } else if (MsgConstants.BeforeOrAfter.AFTER.getCode().equals(beforeOrAfter)) {
            return finishDate.plusDays(timeConfig);
        }
        return finishDate;
    }

    @Override
    public List<RuleCompletionMsgDto> getStatisticCompletion(List<RuleVo> alterRuleVoList, String checkCycle, Integer beforeOrAfter) {
        // Collects scope values across all matching rules so they are counted together in one
        // pass.
        List<ScopeFinishValueVo> finishValueVos = new ArrayList<>();
        // Exact string comparison, so a rule stored with a differently formatted code for the same
        // cycle is not selected.
        List<RuleVo> cycleAlterRuleVoList = alterRuleVoList.stream().filter(vo -> checkCycle.equals(vo.getCheckCycle()))
            .collect(Collectors.toList());
        if (cycleAlterRuleVoList.isEmpty()) {
            return new ArrayList<>();
        }
        cycleAlterRuleVoList.forEach(alterRuleVo -> {
            String scopeSort;
            // 结束前提醒取当前周期，结束后提醒取上一周期
            if (MsgConstants.BeforeOrAfter.BEFORE.getCode().equals(beforeOrAfter)) {
                scopeSort = String.valueOf(scopeService.getNowScopeSort(alterRuleVo.getRuleId()));
            } else {
                scopeSort = String.valueOf(scopeService.getLastScopeSort(alterRuleVo.getRuleId()));
            }
            List<ScopeFinishValueVo> scopeFinishValueVos =
                scopeService.getSalesKPIScopeValueList(alterRuleVo.getRuleId(), scopeSort, true, null, null).stream()
                    .filter(vo -> alterRuleVo.getRuleId().equals(vo.getRuleId())).peek(vo -> {
                        vo.setAnalyseYear(alterRuleVo.getAnalyseYear());
                        vo.setNowScopeSort(Integer.parseInt(scopeSort));
                        vo.setCheckCycle(checkCycle);
                    }).collect(Collectors.toList());
            finishValueVos.addAll(scopeFinishValueVos);
        });
        return statisticCompletion(finishValueVos);
    }

    private List<RuleCompletionMsgDto> statisticCompletion(List<ScopeFinishValueVo> finishValueVos) {

        List<RuleCompletionMsgDto> params = new ArrayList<>();

        // 统计单位id——(考核对象|周期名称|对象名称)——(总数，完成数，未完成数)
        Map<String, Map<String, Integer[]>> completionCountByMonth = new HashMap<>();

        finishValueVos.forEach(finishValueVo -> {
            String checkObject = finishValueVo.getCheckObject();
            Long objectId = finishValueVo.getObjectId();
            // Only the first entry of valueRate is used; it must be a Float, or a
            // ClassCastException follows, and an empty list throws IndexOutOfBoundsException.
            Float finishRate = (Float) finishValueVo.getValueRate().get(0);
            String cycle = finishValueVo.getCheckCycle();
            Integer nowScopeSort = finishValueVo.getNowScopeSort();
            String analyseYear = finishValueVo.getAnalyseYear();
            String nowCycleName = getNowCycleName(cycle, nowScopeSort, analyseYear);
            String objectName = finishValueVo.getObjectName();
            // Null parts are concatenated as the text "null", and any part containing '|' would
            // shift the fields recovered by the split below.
            String keyName = checkObject + "|" + nowCycleName + "|" + objectName;
            if (!completionCountByMonth.containsKey(objectId.toString())) {
                completionCountByMonth.put(objectId.toString(), new HashMap<String, Integer[]>());
            }
            Map<String, Integer[]> cycleCompletionCount = completionCountByMonth.get(objectId.toString());
            if (!cycleCompletionCount.containsKey(keyName)) {
                // 目标个数——完成数(指标完成百分比)——未完成
                cycleCompletionCount.put(keyName, new Integer[] {0, 0, 0});
            }
            Integer[] count = cycleCompletionCount.get(keyName);
            // 对应的位置加1即可
            count[0]++;
            // A rate of 100 or more counts as finished, e.g. 100.0 adds to count[1] while 99.5
            // adds to count[2].
            if (BigDecimal.valueOf(100).compareTo(BigDecimal.valueOf(finishRate)) <= 0) {
                // 大于或等于均算作完成
                count[1]++;
            } else {
                // 小于算作未完成
                count[2]++;
            }
            // 完事扔回去
            cycleCompletionCount.put(keyName, count);
            completionCountByMonth.put(objectId.toString(), cycleCompletionCount);
        });
        completionCountByMonth.forEach((objectId , monthCompletionCount) -> {
            monthCompletionCount.forEach((cycleName, count) -> {
                // 进行分割，依次是考核对象、周期名称、对象名称
                String[] split = cycleName.split("\\|", -1);
                RuleCompletionMsgDto ruleCompletionMsgDto = new RuleCompletionMsgDto();
                // The id is parsed back from the map key, and each output row's order follows
                // HashMap iteration, not input order.
                ruleCompletionMsgDto.setObjectId(Long.parseLong(objectId));
                ruleCompletionMsgDto.setCheckObject(split[0]);
                ruleCompletionMsgDto.setCycleName(split[1]);
                ruleCompletionMsgDto.setObjectName(split[2]);
                ruleCompletionMsgDto.setTotal(count[0]);
                ruleCompletionMsgDto.setFinish(count[1]);
                ruleCompletionMsgDto.setUnFinish(count[2]);
                params.add(ruleCompletionMsgDto);
            });
        });
        return params;
    }

    @Override
    public String getNowCycleName(String cycle, Integer nowScopeSort, String analyseYear) {
        String cycleName;
        // The cycle must be numeric text, or parseInt throws; the index is used only for the
        // half-year, quarter and month names.
        switch (Integer.parseInt(cycle)) {
            case 1:
                // A yearly cycle ignores nowScopeSort and labels the period with the assessment
                // year.
                cycleName = analyseYear + "年度";
                break;
            case 2:
                cycleName = CycleConstants.HalfYear.getNameByCode(nowScopeSort);
                break;
            case 3:
                cycleName = CycleConstants.Quarter.getNameByCode(nowScopeSort);
                break;
            case 4:
                cycleName = CycleConstants.MonthCycle.getNameByCode(nowScopeSort);
                break;
            default:
                // Unknown cycle codes get a generic current-period label instead of failing.
                cycleName = "当前周期";
                break;
        }
        return cycleName;
    }
}
