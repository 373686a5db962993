/*
 * Sends the notices for newly created sales targets. sendMsg converts the raw rows to ScopeDto,
 * loads the rule named by the first row and reads the current user as the creator. Then, depending
 * on the rule's check object, it either notifies each department's responsible persons or notifies
 * the target persons directly. Both paths send a PC in-site message and a mobile instant message
 * to the same recipients, and both leave out the creator.
 */
package com.garnedor.crm.salesKPI.message.service.impl;

import com.garnedor.crm.salesKPI.constants.MsgConstants;
import com.garnedor.crm.salesKPI.message.service.BaseMsgService;
import com.garnedor.crm.salesKPI.message.service.IMsgService;
import com.garnedor.crm.salesKPI.rule.model.Rule;
import com.garnedor.crm.salesKPI.scope.dto.ScopeDto;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.support.service.dto.UserDetails;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * 创建目标时发送消息
 *
 */
@Component
public class CreateGoal extends BaseMsgService implements IMsgService {

    @Override
    public void sendMsg(List<Map<String, Object>> list) {
        // An empty list returns before the first row is read, which the rule lookup below depends
        // on.
        if (list.isEmpty()) {
            return;
        }
        List<ScopeDto> dtoList = list.stream().map(map -> BeanUtil.mapToBean(map, ScopeDto.class, true))
                .collect(Collectors.toList());
        // Only the first row's rule id is used, so all rows in one call are treated as targets of
        // the same rule.
        Long ruleId = dtoList.get(0).getRuleId();
        Rule rule = ruleService.getById(ruleId);
        String checkObject = rule.getCheckObject();
        String userName = BaseSecurityUtil.getUser().getUserName();
        Long userId = BaseSecurityUtil.getUser().getUserId();
        String ruleName = rule.getRuleName();
        // The rule stores the check object as text, so the constant's code is compared through
        // toString. A value matching neither department nor person sends nothing.
        if (MsgConstants.CheckObject.DEPT.getCode().toString().equals(checkObject)) {
            sendDeptGoalCreateMsg(userName, userId, ruleName, dtoList);
        } else if (MsgConstants.CheckObject.PERSON.getCode().toString().equals(checkObject)) {
            sendPersonGoalCreateMsg(userName, userId, ruleName, dtoList);
        }
    }

    /**
     * 发送【创建部门目标】时发送的消息
     *
     * @param creatorName 创建人
     * @param creatorId 创建人ID
     * @param ruleName    规则名称
     * @param dtoList dto列表
     */
    private void sendDeptGoalCreateMsg(String creatorName, Long creatorId, String ruleName, List<ScopeDto> dtoList) {
        // All department ids go into one charge-person lookup, whose result is keyed by department
        // id.
        List<Long> deptIdList = dtoList.stream().map(ScopeDto::getObjectId).collect(Collectors.toList());
        // 根据部门ID获取部门负责人的userId
        Map<Long, List<SecurityUser>> chargePersonList = dataRightBoService.getChargePersonList(deptIdList);
        if (null != chargePersonList && !chargePersonList.isEmpty()) {
            dtoList.forEach(scope -> {
                List<SecurityUser> securityUsers = chargePersonList.get(scope.getObjectId());
                if (null != securityUsers && !securityUsers.isEmpty()) {
                    // Ids are compared as strings to drop the creator, so a responsible person who
                    // set the target gets no message.
                    List<String> sendMsgUserIds = securityUsers.stream().map(UserDetails::getUserId)
                            .map(String::valueOf).filter(id -> !creatorId.toString().equals(id)).collect(Collectors.toList());
                    if (sendMsgUserIds.isEmpty()) {
                        // Inside forEach, return skips only this department and moves on to the
                        // next one.
                        return;
                    }
                    String deptName = scope.getObjectName();
                    // ======推送PC站内信======
                    String tile = "【销售目标提醒】";
                    String content = creatorName + "为您负责的【" + deptName + "】设置了销售目标【" + ruleName + "】，请知悉";
                    // One message is sent per department because the text names that department,
                    // so a person in charge of two departments receives two.
                    sendNoteMsg(tile, content, "#/crm/salesTarget/index", sendMsgUserIds, LocalDateTime.now());

                    // ======推送即时信移动端======
                    String mobileTile = creatorName + "为您负责的【" + deptName + "】设置了销售目标";
                    String mobileContent = "销售目标名称【" + ruleName + "】，请在CRM门户【CRM系统-销售目标-目标完成情况】中查看详情。";
                    sendJqxNoteMsg(mobileTile, mobileContent, "/crm/sy/yddsy", sendMsgUserIds);
                }
            });
        }
    }

    /**
     * 发送【创建人员目标】时发送的消息
     *
     * @param creatorName 创建人
     * @param creatorId 创建人ID
     * @param ruleName    规则名称
     * @param dtoList dto列表
     */
    private void sendPersonGoalCreateMsg(String creatorName, Long creatorId, String ruleName, List<ScopeDto> dtoList) {
        // ======推送PC站内信======
        String tile = "【销售目标提醒】";
        String content = creatorName + "为您设置了销售目标【" + ruleName + "】，请及时跟进";
        // Here the object id is the target person's user id. For example, object ids 5 and 7 with
        // creator 5 leave only "7" as the recipient.
        List<String> sendMsgUserIds = dtoList.stream().map(ScopeDto::getObjectId)
                .filter(id -> !creatorId.equals(id)).map(String::valueOf).collect(Collectors.toList());
        // Stops when the creator set targets only for themself, so neither channel is used.
        if (sendMsgUserIds.isEmpty()) {
            return;
        }
        sendNoteMsg(tile, content, "#/crm/salesTarget/index", sendMsgUserIds, LocalDateTime.now());

        // ======推送即时信移动端======
        String mobileTile = creatorName + "为您设置了销售目标";
        String mobileContent = "销售目标名称【" + ruleName + "】，请在CRM门户【CRM系统-销售目标-目标完成情况】中查看详情。";
        sendJqxNoteMsg(mobileTile, mobileContent, "/crm/sy/yddsy", sendMsgUserIds);
    }
}
