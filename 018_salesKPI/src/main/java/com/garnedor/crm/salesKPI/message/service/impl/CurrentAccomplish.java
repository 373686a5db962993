/*
 * Sends notices that a target for the current cycle has been completed, then marks the underlying
 * scope values as pushed. Each row is converted to ScopeFinishValueVo, its rule is loaded, and a
 * display name for the current cycle is built from the rule's check-cycle code. The row then goes
 * either to the department's responsible persons or to the target person. After every row is
 * handled, all rows' scope values get the pushed flag and the current time in one batch update.
 */
package com.garnedor.crm.salesKPI.message.service.impl;

import com.garnedor.crm.salesKPI.constants.CycleConstants;
import com.garnedor.crm.salesKPI.constants.MsgConstants;
import com.garnedor.crm.salesKPI.message.service.BaseMsgService;
import com.garnedor.crm.salesKPI.message.service.IMsgService;
import com.garnedor.crm.salesKPI.rule.model.Rule;
import com.garnedor.crm.salesKPI.scope.model.ScopeValue;
import com.garnedor.crm.salesKPI.scope.vo.ScopeFinishValueVo;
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
 * 本期完成情况提醒
 */
@Component
public class CurrentAccomplish extends BaseMsgService implements IMsgService {
    @Override
    public void sendMsg(List<Map<String, Object>> lsit) {
        // An empty batch returns early, so no update with an empty id list is issued.
        if (lsit.isEmpty()) {
            return;
        }
        List<ScopeFinishValueVo> finishValueVos = lsit.stream()
                .map(map -> BeanUtil.mapToBean(map, ScopeFinishValueVo.class, true))
                .collect(Collectors.toList());
        finishValueVos.forEach(finishValueVo ->{
            Long ruleId = finishValueVo.getRuleId();
            // The rule is looked up once per row, even when several rows share the same rule.
            Rule rule = ruleService.getById(ruleId);
            String checkObject = rule.getCheckObject();
            String ruleName = rule.getRuleName();
            String checkCycle = rule.getCheckCycle();
            // This is the position of the current scope within the rule, used only to pick the
            // half-year, quarter or month name.
            int nowScopeSort = scopeService.getNowScopeSort(ruleId);
            // A check-cycle value that is not numeric throws NumberFormatException here, which
            // ends the batch before any flag is written.
            int checkCycleCode = Integer.parseInt(checkCycle);
            String cycle;
            // Code 1 names the cycle by the rule's analyse year plus 年. Codes 2, 3 and 4 look up
            // the half-year, quarter or month name for the current position. Any other code falls
            // back to the generic 当前周期 label.
            switch(checkCycleCode){
                case 1:
                    cycle = rule.getAnalyseYear() + "年";
                    break;
                case 2:
                    cycle = CycleConstants.HalfYear.getNameByCode(nowScopeSort);
                    break;
                case 3:
                    cycle = CycleConstants.Quarter.getNameByCode(nowScopeSort);
                    break;
                case 4:
                    cycle = CycleConstants.MonthCycle.getNameByCode(nowScopeSort);
                    break;
                default:
                    cycle = "当前周期";
            }
            // Rows whose rule matches neither department nor person get no message, but they are
            // still flagged as pushed below.
            if (MsgConstants.CheckObject.DEPT.getCode().toString().equals(checkObject)) {
                sendDeptGoalAccomplishMsg(ruleName, finishValueVo, cycle);
            }else if(MsgConstants.CheckObject.PERSON.getCode().toString().equals(checkObject)){
                sendPersonGoalAccomplishMsg(ruleName, finishValueVo, cycle);
            }

        });
        // 更新消息推送标记及推送时间
        List<Long> scopeValueIds = finishValueVos.stream().map(vo -> (Long) ((Map) vo.getValueIdAndMsgFlag().get(1)).get("scopeValueId"))
                .collect(Collectors.toList());
        // The ids come from index 1 of each row's getValueIdAndMsgFlag, read as a map holding a
        // Long under scopeValueId. Rows are flagged whether or not a message went out. Because
        // this runs after the loop, an exception while sending leaves the whole batch unflagged.
        scopeValueService.lambdaUpdate().set(ScopeValue::getMsgFlag, MsgConstants.MsgFlag.PUSHED.getCode().toString())
                .set(ScopeValue::getMsgTime,LocalDateTime.now())
                .in(ScopeValue::getValueId, scopeValueIds).update();
    }

    /**
     * 发送【部门当前周期完成情况】消息
     *
     * @param ruleName 规则名称
     * @param finishValueVo 完成情况
     * @param cycle 周期名称
     */
    private void sendDeptGoalAccomplishMsg(String ruleName, ScopeFinishValueVo finishValueVo, String cycle) {
        // The charge-person lookup takes a list, so the single department id is wrapped in one.
        List<Long> deptIdList = new ArrayList<>();
        Long deptId = finishValueVo.getObjectId();
        deptIdList.add(deptId);
        String deptName = finishValueVo.getObjectName();
        // 根据部门ID获取部门负责人的userId
        Map<Long, List<SecurityUser>> chargePersonList = dataRightBoService.getChargePersonList(deptIdList);
        if (null != chargePersonList && !chargePersonList.isEmpty()) {
            List<SecurityUser> securityUsers = chargePersonList.get(deptId);
            if (null != securityUsers && !securityUsers.isEmpty()) {
                // No creator is filtered out here, so every responsible person of the department
                // is notified.
                List<String> sendMsgUserIds = securityUsers.stream().map(UserDetails::getUserId)
                        .map(String::valueOf).collect(Collectors.toList());
                if (sendMsgUserIds.isEmpty()) {
                    return;
                }
                // ======推送PC站内信======
                String title = "【销售目标提醒】";
                String content = "您负责的【" + deptName + "】销售目标【" + ruleName + "】【" + cycle + "】已完成，请知悉。";
                sendNoteMsg(title, content, "#/crm/salesTarget/index", sendMsgUserIds, LocalDateTime.now());

                // ======推送即时信移动端======
                String mobileTitle = "销售目标【" + ruleName + "】已完成";
                String mobileContent = "您负责的【" + deptName + "】销售目标【" + ruleName + "】【" + cycle + "】已完成，请知悉。";
                sendJqxNoteMsg(mobileTitle, mobileContent, "/crm/sy/yddsy", sendMsgUserIds);
            }
        }
    }

    /**
     * 发送【人员当前周期完成情况】消息
     *
     * @param ruleName 规则名称
     * @param finishValueVo 完成情况
     * @param cycle 周期名称
     */
    private void sendPersonGoalAccomplishMsg(String ruleName, ScopeFinishValueVo finishValueVo, String cycle) {
        List<String> sendMsgUserIds = new ArrayList<>();
        // For a person target, the object id is the user id that receives both messages.
        Long userId = finishValueVo.getObjectId();
        sendMsgUserIds.add(userId.toString());

        // ======推送PC站内信======
        String title = "【销售目标提醒】";
        String content = "您的销售目标【" + ruleName + "】【" + cycle + "】已完成，请知悉。";
        sendNoteMsg(title, content, "#/crm/salesTarget/index", sendMsgUserIds, LocalDateTime.now());

        // ======推送即时信移动端======
        String mobileTitle = "销售目标【" + ruleName + "】已完成";
        String mobileContent = "销售目标名称【" + ruleName + "】【" + cycle + "】已完成，请知悉。";
        sendJqxNoteMsg(mobileTitle, mobileContent, "/crm/sy/yddsy", sendMsgUserIds);
    }
}
