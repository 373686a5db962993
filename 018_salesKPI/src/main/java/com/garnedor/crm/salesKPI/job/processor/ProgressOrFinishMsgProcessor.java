/*
 * Scheduled job that sends either in-progress or period-finished reminders for sales targets,
 * chosen by the noteBeforeOrAfter job parameter. It loads enabled rules and narrows them to
 * current rules for BEFORE or to previous-period rules otherwise. It keeps the rules due a
 * reminder, using reminder-day settings read from the base configuration entry named by the config
 * parameter. It then gathers completion figures once per check cycle and passes them as maps to
 * the PROGRESS or FINISH message service.
 */
package com.garnedor.crm.salesKPI.job.processor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.salesKPI.constants.MsgConstants;
import com.garnedor.crm.salesKPI.constants.SalesConstants;
import com.garnedor.crm.salesKPI.job.service.IStatisticService;
import com.garnedor.crm.salesKPI.message.Dto.RuleCompletionMsgDto;
import com.garnedor.crm.salesKPI.message.factory.MsgServiceFactory;
import com.garnedor.crm.salesKPI.message.service.IMsgService;
import com.garnedor.crm.salesKPI.rule.model.Rule;
import com.garnedor.crm.salesKPI.rule.service.IRuleService;
import com.garnedor.crm.salesKPI.rule.vo.RuleVo;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 销售目标消息提醒定时任务
 */
@Component
public class ProgressOrFinishMsgProcessor implements BasicProcessor {

    private final Logger logger = LoggerFactory.getLogger(ProgressOrFinishMsgProcessor.class);

    @Resource
    private IRuleService ruleService;

    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    @Resource
    private IStatisticService statisticService;

    @Resource
    private MsgServiceFactory msgServiceFactory;

    @Override
    public ProcessResult process(TaskContext taskContext) throws Exception {
        // Job parameters must be JSON object text carrying config, the base-configuration key, and
        // noteBeforeOrAfter; a missing or unmatched noteBeforeOrAfter takes the finish path in
        // both branch tests.
        String jobParams = taskContext.getJobParams();
        JSONObject jobParamsJson = JSONObject.parseObject(jobParams);
        String config = jobParamsJson.getString("config");
        Integer beforeOrAfter = jobParamsJson.getInteger("noteBeforeOrAfter");
        List<RuleVo> ruleVoList = ruleService.lambdaQuery()
                .eq(Rule::getDisableFlag, SalesConstants.DISABLE_FLAG_NO)
                .list().stream()
                .map(rule -> BeanUtil.copyProperties(rule, RuleVo.class)).collect(Collectors.toList());
        List<RuleVo> ruleList;
        // 进行中状态：查询当前周期规则 完结状态：查询上一周期规则
        if(MsgConstants.BeforeOrAfter.BEFORE.getCode().equals(beforeOrAfter)) {
            ruleList = ruleService.getNowAuthRuleList(ruleVoList, null);
        } else {
            ruleList = ruleService.getLastAuthRuleList(ruleVoList);
        }
        // 获取消息提醒天数配置
        String jsonStr = crmBaseConfigBoService.getCrmBaseConfigByKey(config).getConfigValue();
        JSONObject msgNoteDaysConfig = JSON.parseObject(jsonStr);

        // 过滤需提醒的规则
        List<RuleVo> alterRuleVoList = statisticService.filterAlertRule(ruleList, msgNoteDaysConfig, beforeOrAfter);

        List<RuleCompletionMsgDto> param = new ArrayList<>();
        // Each CheckCycle constant's code goes in as a string, so completions for every cycle type
        // are appended one after another in declaration order.
        for(MsgConstants.CheckCycle checkCycle : MsgConstants.CheckCycle.values()) {
            param.addAll(statisticService.getStatisticCompletion(alterRuleVoList, checkCycle.getCode().toString(), beforeOrAfter));
        }

        IMsgService msgService;
        // Repeats the test used for rule selection, so current rules go to the progress template
        // and previous-period rules to the finish template.
        if(MsgConstants.BeforeOrAfter.BEFORE.getCode().equals(beforeOrAfter)) {
            msgService = msgServiceFactory.getMsgService(MsgConstants.OperationType.PROGRESS.getCode());
        } else {
            msgService = msgServiceFactory.getMsgService(MsgConstants.OperationType.FINISH.getCode());
        }
        // 调用message模块消息推送接口
        msgService.sendMsg(param.stream().map(BeanUtil::beanToMap).collect(Collectors.toList()));


        // Success is returned whatever was sent; failures surface only as thrown exceptions.
        return new ProcessResult(true, "消息推送任务执行成功");
    }
}
