/*
 * Scheduled job that sends reminders about sales targets already reached in their current period.
 * It loads every rule whose disable flag is "0" and uses ruleService to narrow them to the current
 * rules. For each rule it asks scopeService for that rule's values in its current scope sort. It
 * keeps values at or above 100 percent whose message has not been pushed, and hands them as maps
 * to the message service for the CURRENT operation type.
 */
package com.garnedor.crm.salesKPI.job.processor;

import com.garnedor.crm.salesKPI.constants.MsgConstants;
import com.garnedor.crm.salesKPI.constants.SalesConstants;
import com.garnedor.crm.salesKPI.message.factory.MsgServiceFactory;
import com.garnedor.crm.salesKPI.message.service.IMsgService;
import com.garnedor.crm.salesKPI.rule.model.Rule;
import com.garnedor.crm.salesKPI.rule.service.IRuleService;
import com.garnedor.crm.salesKPI.rule.vo.RuleVo;
import com.garnedor.crm.salesKPI.scope.service.IScopeService;
import com.garnedor.crm.salesKPI.scope.vo.ScopeFinishValueVo;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 目前指标完成≥100%提醒
 */
@Component
public class CurrentAccomplishMsgProcessor implements BasicProcessor {

    private final Logger logger = LoggerFactory.getLogger(CurrentAccomplishMsgProcessor.class);

    @Resource
    protected IRuleService ruleService;

    @Resource
    private IScopeService scopeService;

    @Resource
    private MsgServiceFactory msgServiceFactory;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        logger.info("==========销售目标-目前完成提醒消息推送===========");
        // Rules are copied into RuleVo because getNowAuthRuleList takes view objects, not the
        // stored Rule entities.
        List<RuleVo> ruleVoList = ruleService.lambdaQuery()
                .eq(Rule::getDisableFlag, SalesConstants.DISABLE_FLAG_NO)
                .list().stream()
                .map(rule -> BeanUtil.copyProperties(rule, RuleVo.class)).collect(Collectors.toList());
        List<RuleVo> nowRuleList = ruleService.getNowAuthRuleList(ruleVoList, null);
        List<ScopeFinishValueVo> salesKPIScopeValueList = new ArrayList<>();
        // 获取每个规则最新周期的完成情况
        nowRuleList.forEach(nowRuleVo -> {
            // Rows of other rules are dropped. The first entry of valueRate is the completion
            // rate; it passes through float into BigDecimal, so 100 or 120.5 qualify and 99.9 does
            // not. The msgFlag in the second entry of valueIdAndMsgFlag must be missing or differ
            // from PUSHED, which keeps already-sent reminders out.
            List<ScopeFinishValueVo> temp = scopeService.getSalesKPIScopeValueList(nowRuleVo.getRuleId(), String.valueOf(scopeService.getNowScopeSort(nowRuleVo.getRuleId())),
                    true, null, null)
                    .stream().filter(vo -> nowRuleVo.getRuleId().equals(vo.getRuleId()))
                    .filter(vo -> BigDecimal.valueOf(100.0).compareTo(BigDecimal.valueOf(vo.getValueRate().get(0).floatValue())) <= 0)
                    .filter(vo -> null == vo.getValueIdAndMsgFlag().get(1).get("msgFlag") || !MsgConstants.MsgFlag.PUSHED.getCode().toString().equals(vo.getValueIdAndMsgFlag().get(1).get("msgFlag").toString()))
                    .collect(Collectors.toList());
            salesKPIScopeValueList.addAll(temp);
        });

        IMsgService msgService = msgServiceFactory.getMsgService(MsgConstants.OperationType.CURRENT.getCode());
        // 准备模板参数
        List<Map<String, Object>> param = salesKPIScopeValueList.stream().map(BeanUtil::beanToMap).collect(Collectors.toList());
        // sendMsg is reached even when no value qualifies, in which case it receives an empty
        // list.
        msgService.sendMsg(param);
        // Success is reported no matter how many reminders were sent; exceptions propagate to the
        // job framework through the throws clause.
        return new ProcessResult(true, "消息推送任务执行成功");
    }
}
