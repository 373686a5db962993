/*
 * Sends notices when sales targets are changed, from a batch of scope rows given as maps. sendMsg
 * converts the rows to ScopeDto, loads the rule named by the first row, and reads the current
 * user's name and id. It then passes the rows to the department path or the person path, depending
 * on the rule's check object. Each path sends a web notice and a mobile notice for every affected
 * scope and leaves the operator out of the recipients.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * 销售目标调整消息
 */
@Component
public class UpdateGoal extends BaseMsgService implements IMsgService {

    /**
     * Only the first row's rule id is read, so every row in the batch is treated as belonging to
     * that one rule.
     */
    @Override
    public void sendMsg(List<Map<String, Object>> list) {
        // This guard is needed because dtoList.get(0) below would throw on an empty batch.
        if(list.isEmpty()){
            return;
        }
        List<ScopeDto> dtoList = list.stream().map(map -> BeanUtil.mapToBean(map, ScopeDto.class, true))
                .collect(Collectors.toList());
        // 规则id
        Long ruleId = dtoList.get(0).getRuleId();
        // 考核对象
        Rule rule = ruleService.getById(ruleId);
        // The check object is a string compared with the enum codes turned into strings; a value
        // matching neither code sends nothing.
        String checkObject = rule.getCheckObject();
        // 操作人名称
        String userName = BaseSecurityUtil.getUser().getUserName();
        // 操作人id
        Long userId = BaseSecurityUtil.getUser().getUserId();

        String ruleName = rule.getRuleName();
        // 考核对象为部门时
        if (MsgConstants.CheckObject.DEPT.getCode().toString().equals(checkObject)) {
            sendDeptGoalUpdateMsg(userName, userId, ruleName, dtoList);
        }
        // 考核对象为人员时
        else if (MsgConstants.CheckObject.PERSON.getCode().toString().equals(checkObject)) {
            sendPersonGoalUpdateMsg(userName, userId, ruleName, dtoList);
        }
    }

    /**
     * Each scope's objectId is a department id, and its responsible users come from one batched
     * lookup keyed by that id; departments with no responsible users are skipped.
     */
    private void sendDeptGoalUpdateMsg(String userName, Long userId, String ruleName, List<ScopeDto> dtoList) {
        String title = "【销售目标提醒】";
        List<Long> deptIds = dtoList.stream().map(ScopeDto::getObjectId).collect(Collectors.toList());
        Map<Long, List<SecurityUser>> chargePersonList = dataRightBoService.getChargePersonList(deptIds);
        // If no department has any responsible user, the method returns before building any
        // message.
        if (null == chargePersonList || chargePersonList.isEmpty()) {
            return;
        }
        dtoList.forEach(scope -> {
            String deptName = scope.getObjectName();
            // The web text shows the scope's old and new total target values, for example 100
            // changed to 120.
            String content = userName + "为您负责的【" + deptName + "】调整了销售目标【" + ruleName
                    + "】，总目标值由" + scope.getOldScopeValueSum() + "调整为"
                    + scope.getNewScopeValueSum() + "，请知悉。";
            // This looks up the responsible users of this department only; a department missing
            // from the map yields null and is skipped.
            List<SecurityUser> securityUsers = chargePersonList.get(scope.getObjectId());
            if (null != securityUsers && !securityUsers.isEmpty()) {
                // 部门负责人中排除操作人本人
                List<String> sendMsgUserIds = securityUsers.stream().map(UserDetails::getUserId).map(String::valueOf)
                        .filter(id -> !userId.toString().equals(id))
                        .collect(Collectors.toList());
                // The web notice links to the sales-target page, while the mobile notice below
                // uses a separate mobile route.
                sendNoteMsg(title, content, "#/crm/salesTarget/index", sendMsgUserIds,
                        LocalDateTime.now());

                String mobileTile = userName + "为您负责的【" + deptName + "】调整了销售目标";
                String mobileContent = "销售目标名称【" + ruleName
                        + "】的总目标值由" + scope.getOldScopeValueSum() + "调整为"
                        + scope.getNewScopeValueSum() + "，请在CRM门户【CRM系统-销售目标-目标完成情况】中查看详情。";
                sendJqxNoteMsg(mobileTile, mobileContent, "/crm/sy/yddsy", sendMsgUserIds);
            }
        });
    }

    /**
     * Each scope's objectId is the id of the person being assessed; the operator's own scope is
     * filtered out so nobody is told about their own change.
     */
    private void sendPersonGoalUpdateMsg(String userName, Long userId, String ruleName, List<ScopeDto> dtoList) {
        String title = "【销售目标提醒】";
        List<String> sendMsgUserIds = new ArrayList<>();
        // The ids are compared as Long objects with equals, so an objectId of 42 matches an
        // operator id of 42.
        dtoList.stream().filter(o -> !userId.equals(o.getObjectId()))
                .forEach(scope -> {
                    String content = userName + "为您调整了销售目标【" + ruleName
                            + "】，总目标值由" + scope.getOldScopeValueSum() + "调整为"
                            + scope.getNewScopeValueSum() + "，请及时跟进";
                    // One list is reused for every scope and cleared first, so each pair of
                    // notices goes to exactly that one person.
                    sendMsgUserIds.clear();
                    sendMsgUserIds.add(scope.getObjectId().toString());

                    sendNoteMsg(title, content, "#/crm/salesTarget/index", sendMsgUserIds,
                            LocalDateTime.now());

                    String mobileTile = userName + "为您调整了销售目标";
                    String mobileContent = "销售目标名称【" + ruleName
                            + "】的总目标值由" + scope.getOldScopeValueSum() + "调整为"
                            + scope.getNewScopeValueSum() + "，请在CRM门户【CRM系统-销售目标-目标完成情况】中查看详情。";
                    sendJqxNoteMsg(mobileTile, mobileContent, "/crm/sy/yddsy", sendMsgUserIds);
                });
    }
}
