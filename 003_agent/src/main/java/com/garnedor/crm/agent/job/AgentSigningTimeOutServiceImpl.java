/*
 * Finds agents whose signing is due and sends reminder messages about them. CheckSigningTimeOut
 * queries the mapper twice, once for the current time and once for five days ahead. For each
 * non-empty result it loads the matching message templates and passes them to timeoutMessagePush.
 * That method groups the templates by business type and picks a recipient for each group. Push
 * direction "1" sends a system message through UnifyUtil, and push direction "2" sends an
 * EimPushUtil article push.
 */
package com.garnedor.crm.agent.job;

import com.garnedor.crm.agent.dao.AgentMapper;
import com.garnedor.crm.agent.model.AgentEntity;
import com.garnedor.crm.common.api.message.service.IMessageTemplateService;
import com.garnedor.crm.common.api.message.vo.MessagePushVo;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AgentSigningTimeOutServiceImpl implements AgentSigningTimeOutService {

    @Resource
    private AgentMapper agentMapper;
    @Resource
    private IMessageTemplateService messageTemplateService;
    @Resource
    private UnifyProperties unifyProperties;


    @Override
    public ProcessResult CheckSigningTimeOut() {

        // One timestamp is taken and reused for both queries and for every message's release date,
        // so all messages from one run carry the same time.
        LocalDateTime date = LocalDateTime.now();

        // 签约到期提醒
        List<AgentEntity> todayTimeoutList = agentMapper.selectSigningTimeoutList(date, 2);

        // 签约到期前五天提醒
        List<AgentEntity> fiveDayTimeoutList = agentMapper.selectSigningTimeoutList(date.plusDays(5), 3);

        // 签约到期提醒通知
        if (CollectionUtil.isNotEmpty(todayTimeoutList)) {
            // Templates are loaded only when there are agents to notify. Template set "2" goes
            // with the current-time list and set "3" with the five-day list.
            List<MessagePushVo> pushList = messageTemplateService.getMessagePushList("2");
            timeoutMessagePush(pushList, todayTimeoutList, date);
        }

        // 签约到期前五天提醒通知
        if (CollectionUtil.isNotEmpty(fiveDayTimeoutList)) {
            List<MessagePushVo> pushList = messageTemplateService.getMessagePushList("3");
            timeoutMessagePush(pushList, fiveDayTimeoutList, date);
        }
        // Reports success once both passes have finished. An exception thrown during sending
        // leaves this method before this line.
        return new ProcessResult(true);
    }

    /**
     * 超时消息推送
     */
    private void timeoutMessagePush(List<MessagePushVo> pushList, List<AgentEntity> timeoutList, LocalDateTime date) {

        // Only templates of business type "4" and "1" are handled below; templates of any other
        // type are grouped but never sent.
        Map<String, List<MessagePushVo>> pushListMap = pushList.stream().collect(Collectors.groupingBy(MessagePushVo::getBusinessType));
        if (pushListMap.containsKey("4")) {
            List<MessagePushVo> chargeMessageList = pushListMap.get("4");
            // Each template is paired with each agent, so 2 templates and 3 agents produce 6
            // sends.
            for (MessagePushVo vo : chargeMessageList) {
                for (AgentEntity entity : timeoutList) {
                    // For type "4" the recipient is the agent's charge person, so each agent's
                    // reminder goes to that agent's charge person.
                    Long chargePerson = entity.getChargePerson();
                    String agentName = entity.getAgentName();

                    // A push direction other than "1" or "2" sends nothing for that template.
                    if ("1".equals(vo.getPushDirection())) {
                        // Every literal "${agentName}" in the template text is replaced with the
                        // agent's name.
                        String content = vo.getMessageContent().replace("${agentName}", agentName);
                        AddSysMessageType addSysMessageType = new AddSysMessageType();
                        // The detail link is the CRM base URL plus the agent id in quotes, so id
                        // 42 gives ...?row="42".
                        String unifyWebUrl = unifyProperties.getCrmUrl() +
                                "/crm/agentDetails?row=" + "\"" + entity.getAgentId() + "\"";
                        addSysMessageType.setMessageContent(content);
                        addSysMessageType.setReleaseDate(date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                        addSysMessageType.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
                        addSysMessageType.setBusinessAddress(unifyWebUrl);
                        // The recipient id is sent as a string; String.valueOf turns a null charge
                        // person into "null".
                        addSysMessageType.setUserId(String.valueOf(chargePerson));
                        addSysMessageType.setOpenWay("1");
                        UnifyUtil.sendMessage(addSysMessageType);
                    } else if ("2".equals(vo.getPushDirection())) {
                        String content = vo.getMessageContent().replace("${agentName}", agentName);
                        String title = vo.getMessageTitle();
                        String url = "/crm/sy/yddsy";
                        // The mobile push always links to the fixed page "/crm/sy/yddsy" rather
                        // than the agent's detail page, and it has a single recipient.
                        EimPushUtil.pushJqxArticleMessage(title, content, url, null,
                                Collections.singletonList(String.valueOf(chargePerson)));
                    }
                }
            }

        }
        // For type "1" the recipient is the template's businessId, so that one user receives a
        // message for every agent in the list.
        if (pushListMap.containsKey("1")) {
            List<MessagePushVo> personMessageList = pushListMap.get("1");
            for (MessagePushVo vo : personMessageList) {
                for (AgentEntity entity : timeoutList) {
                    String agentName = entity.getAgentName();
                    if ("1".equals(vo.getPushDirection())) {
                        String content = vo.getMessageContent().replace("${agentName}", agentName);
                        AddSysMessageType addSysMessageType = new AddSysMessageType();
                        String unifyWebUrl = unifyProperties.getCrmUrl() +
                                "/crm/agentDetails?row=" + "\"" + entity.getAgentId() + "\"";
                        addSysMessageType.setMessageContent(content);
                        addSysMessageType.setReleaseDate(date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                        addSysMessageType.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
                        addSysMessageType.setBusinessAddress(unifyWebUrl);
                        // Unlike the charge-person branch, the user id here comes from the
                        // template, not from the agent.
                        addSysMessageType.setUserId(String.valueOf(vo.getBusinessId()));
                        addSysMessageType.setOpenWay("1");
                        UnifyUtil.sendMessage(addSysMessageType);
                    } else if ("2".equals(vo.getPushDirection())) {
                        String content = vo.getMessageContent().replace("${agentName}", agentName);
                        String title = vo.getMessageTitle();
                        String url = "/crm/sy/yddsy";
                        // Sends the same mobile push as the type "4" branch, but addressed to the
                        // template's businessId.
                        EimPushUtil.pushJqxArticleMessage(title, content, url, null,
                                Collections.singletonList(String.valueOf(vo.getBusinessId())));
                    }
                }
            }
        }
    }
}
