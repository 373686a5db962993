package com.garnedor.crm.salesKPI.job.service;

import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.salesKPI.message.Dto.RuleCompletionMsgDto;
import com.garnedor.crm.salesKPI.rule.vo.RuleVo;

import java.util.List;

/**
 * Selects the rules whose alert falls on today and counts their target completion. Cycle codes are
 * 1 year, 2 half year, 3 quarter and 4 month.
 */
public interface IStatisticService {

    /**
     * 筛选今天达到预警通知日期的规则
     * @param ruleVoList 规则
     * @param msgNoteDaysConfig 配置
     * @param beforeOrAfter 在周期结束之前或之后提醒
     * @return list
     */
    List<RuleVo> filterAlertRule(List<RuleVo> ruleVoList, JSONObject msgNoteDaysConfig, Integer beforeOrAfter);

    /**
     * 统计预警数据
     * @param alterRuleVoList  需要预警的规则
     * @param checkCycle  周期
     * @param beforeOrAfter  在周期结束之前或之后提醒
     * @return 预警数据
     */
    List<RuleCompletionMsgDto> getStatisticCompletion(List<RuleVo> alterRuleVoList, String checkCycle, Integer beforeOrAfter);

    /**
     * 获取当前所在周期名称
     * @param cycle  周期
     * @param nowScopeSort 周期序号
     * @param analyseYear 考核年份
     * @return  周期名称
     */
    String getNowCycleName(String cycle, Integer nowScopeSort, String analyseYear);
}
