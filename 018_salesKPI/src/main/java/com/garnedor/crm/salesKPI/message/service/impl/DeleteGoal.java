/*
 * Notifies people when sales goals are removed under a rule. sendMsg converts the raw rows to
 * ScopeVo, loads the rule named by the first row, and reads the current user from
 * BaseSecurityUtil. It then dispatches on the rule's check object to a department branch or a
 * person branch; any other check object sends nothing. Each branch drops the current user from the
 * recipients and sends two notes, through the inherited sendNoteMsg and sendJqxNoteMsg, each with
 * its own text and route.
 */
package com.garnedor.crm.salesKPI.message.service.impl;

import com.garnedor.crm.salesKPI.constants.MsgConstants;
import com.garnedor.crm.salesKPI.message.service.BaseMsgService;
import com.garnedor.crm.salesKPI.message.service.IMsgService;
import com.garnedor.crm.salesKPI.rule.model.Rule;
import com.garnedor.crm.salesKPI.scope.vo.ScopeVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.support.service.dto.UserDetails;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class DeleteGoal extends BaseMsgService implements IMsgService {

    /**
     * 实现删除目标的发送
     *
     * @param list 处理完毕的数据
     */
    @Override
    public void sendMsg(List<Map<String, Object>> list) {
        // An empty batch returns before the rule lookup, so voList.get(0) below always has an
        // element.
        if (list.isEmpty()){
            return;
        }
        List<ScopeVo> voList = list.stream().map(map -> BeanUtil.mapToBean(map, ScopeVo.class, true)).collect(Collectors.toList());
        // Only the first row's rule id is read, so every row is handled under that one rule's
        // check object and name.
        Long ruleId = voList.get(0).getRuleId();
        Rule rule = ruleService.getById(ruleId);
        String checkObject = rule.getCheckObject();
        String ruleName = rule.getRuleName();
        String userName = BaseSecurityUtil.getUser().getUserName();
        Long userId = BaseSecurityUtil.getUser().getUserId();
        // The code is compared as a string because checkObject is held as text; a value matching
        // neither code falls through with no message.
        if (MsgConstants.CheckObject.DEPT.getCode().toString().equals(checkObject)){
            sendDeptGoalDeleteMsg(userName, userId, ruleName, voList);
        } else if (MsgConstants.CheckObject.PERSON.getCode().toString().equals(checkObject)){
            sendPersonGoalDeleteMsg(userName, userId, ruleName, voList);
        }
    }

    private void sendDeptGoalDeleteMsg(String userName, Long userId, String ruleName, List<ScopeVo> voList){
        // Charge persons for all departments are fetched in one call, giving a map from department
        // id to that department's users.
        List<Long> deptIdList = voList.stream().map(ScopeVo::getObjectId).collect(Collectors.toList());
        Map<Long, List<SecurityUser>> chargePersonList = dataRightBoService.getChargePersonList(deptIdList);
        // When no charge persons are found at all, nothing is sent for any department.
        if (null == chargePersonList || chargePersonList.isEmpty()){
            return;
        }
        // One pair of notes is sent per department; a return inside this lambda skips only the
        // current department, not the rest.
        voList.forEach(scopeVo -> {
            String deptName = scopeVo.getObjectName();
            Long deptId = scopeVo.getObjectId();
            List<SecurityUser> SecurityUsers = chargePersonList.get(deptId);
            if (null == SecurityUsers || SecurityUsers.isEmpty()){
                return;
            }
            // The deleter's own id is removed. If they are a department's only charge person (say
            // users [7] with current user 7), the list is empty and that department is skipped.
            List<String> sendMsgUserIds = SecurityUsers.stream()
                    .map(UserDetails::getUserId)
                    .map(String::valueOf)
                    //过滤自己
                    .filter(id -> !userId.toString().equals(id))
                    .collect(Collectors.toList());
            if (sendMsgUserIds.isEmpty()){
                return;
            }
            String title = "【销售目标提醒】";
            String content = userName + "将您负责的【" + deptName + "】销售目标【" + ruleName + "】删除，请知悉";
            sendNoteMsg(title, content, "#/crm/salesTarget/index", sendMsgUserIds, LocalDateTime.now());
            String mobileTitle = userName + "删除了您负责的【" + deptName + "】的销售目标";
            String mobileContent = "销售目标名称【" + ruleName + "】，请知悉";
            sendJqxNoteMsg(mobileTitle, mobileContent, "/crm/sy/yddsy", sendMsgUserIds);
        });
    }

    private void sendPersonGoalDeleteMsg(String userName, Long userId, String ruleName, List<ScopeVo> voList){
        // In the person branch each row's objectId is itself the recipient. For objectIds [5, 7]
        // and current user 7 the list becomes ["5"], and one pair of notes goes to all remaining
        // ids together.
        List<String> sendMessageUserIds = voList.stream().map(ScopeVo::getObjectId).map(String::valueOf)
                //过滤自己
                .filter(id -> !userId.toString().equals(id)).collect(Collectors.toList());
        if (sendMessageUserIds.isEmpty()){
            return;
        }
        String title = "【销售目标提醒】";
        String content = userName + "将您的销售目标【" + ruleName + "】删除，请知悉";
        sendNoteMsg(title, content, "#/crm/salesTarget/index", sendMessageUserIds, LocalDateTime.now());
        String mobileTitle = userName + "删除了销售目标";
        String mobileContent = "销售目标名称【" + ruleName + "】，请知悉";
        sendJqxNoteMsg(mobileTitle, mobileContent, "/crm/sy/yddsy", sendMessageUserIds);
    }
}
