/*
 * Sends progress summaries for sales goals in the same shape as the completion summaries. Each raw
 * row becomes a RuleCompletionMsgDto, its own check object picks the department or person branch,
 * and rows matching neither are dropped. Department rows go to every charge person returned for
 * that department; person rows go to the user whose id is the row's objectId. The texts carry the
 * cycle name and the total, finished and unfinished counts, and differ from the completion version
 * only in not saying the goals have fallen due. Each recipient list gets one note through
 * sendNoteMsg, stamped with the current time, and one through sendJqxNoteMsg.
 */
package com.garnedor.crm.salesKPI.message.service.impl;

import com.garnedor.crm.salesKPI.constants.MsgConstants;
import com.garnedor.crm.salesKPI.message.Dto.RuleCompletionMsgDto;
import com.garnedor.crm.salesKPI.message.service.BaseMsgService;
import com.garnedor.crm.salesKPI.message.service.IMsgService;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.support.service.dto.UserDetails;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class ProgressAccomplish extends BaseMsgService implements IMsgService {

    /**
     * 实现规则达成进度的发送
     *
     * @param list 处理完毕的数据
     */
    @Override
    public void sendMsg(List<Map<String, Object>> list) {
        // Returns at once for an empty batch.
        if (list.isEmpty()){
            return;
        }
        List<RuleCompletionMsgDto> ruleCompletionMsgDtoList = list.stream().map(map ->
                        BeanUtil.mapToBean(map, RuleCompletionMsgDto.class, true))
                .collect(Collectors.toList());
        // Each row is sent independently, so one batch can produce messages for several
        // departments and people.
        ruleCompletionMsgDtoList.forEach(msgProgressDto -> {
            String checkObject = msgProgressDto.getCheckObject();
            if (MsgConstants.CheckObject.DEPT.getCode().toString().equals(checkObject)){
                sendDeptGoalProgressMsg(msgProgressDto);
            }else if (MsgConstants.CheckObject.PERSON.getCode().toString().equals(checkObject)){
                sendPersonGoalProgressMsg(msgProgressDto);
            }
        });
    }

    private void sendDeptGoalProgressMsg(RuleCompletionMsgDto ruleCompletionMsgDto){
        String cycleName = ruleCompletionMsgDto.getCycleName();
        // The three counts are printed as supplied: for total 5, finish 3 and unFinish 2, the text
        // lists 5, 3 and 2 in that order.
        String total = ruleCompletionMsgDto.getTotal().toString();
        String finish = ruleCompletionMsgDto.getFinish().toString();
        String unFinish = ruleCompletionMsgDto.getUnFinish().toString();
        String deptName = ruleCompletionMsgDto.getObjectName();
        // 查询负责人
        List<Long> deptIdList = new ArrayList<>();
        Long deptId = ruleCompletionMsgDto.getObjectId();
        deptIdList.add(deptId);
        Map<Long, List<SecurityUser>> chargePersonList = dataRightBoService.getChargePersonList(deptIdList);
        // With no map, or no users for this department, no message goes out for this row only;
        // other rows in the batch are still sent.
        if (null == chargePersonList || chargePersonList.isEmpty()){
            return;
        }
        List<SecurityUser> securityUsers = chargePersonList.get(deptId);
        if (null == securityUsers || securityUsers.isEmpty()){
            return;
        }
        // Every charge person is notified, including the current user if they are one, since
        // nothing filters on the user id here.
        List<String> sendMsgUserIds = securityUsers.stream()
                .map(UserDetails::getUserId)
                .map(String::valueOf)
                .collect(Collectors.toList());
        if (sendMsgUserIds.isEmpty()){
            return;
        }
        String title = "【销售目标提醒】";
        String content = "您负责的【" + deptName + "】【" + cycleName + "】有" + total + "个销售目标,当前" + finish + "个已完成," + unFinish + "个未完成,请知悉。";
        sendNoteMsg(title, content, "#/crm/salesTarget/index", sendMsgUserIds, LocalDateTime.now());
        String mobileTitle = "销售目标进度提醒";
        String mobileContent = "您负责的【" + deptName + "】【" + cycleName + "】有" + total + "个销售目标,当前" + finish + "个已完成," + unFinish + "个未完成,请在CRM门户【CRM系统-销售目标-目标完成情况】中查看详情。";
        sendJqxNoteMsg(mobileTitle, mobileContent, "/crm/sy/yddsy", sendMsgUserIds);
    }

    private void sendPersonGoalProgressMsg(RuleCompletionMsgDto ruleCompletionMsgDto){
        String cycleName = ruleCompletionMsgDto.getCycleName();
        String total = ruleCompletionMsgDto.getTotal().toString();
        String finish = ruleCompletionMsgDto.getFinish().toString();
        String unFinish = ruleCompletionMsgDto.getUnFinish().toString();
        // The one recipient is the person whose goal this row describes.
        List<String> sendMsgUserIds = new ArrayList<>();
        Long userId = ruleCompletionMsgDto.getObjectId();
        sendMsgUserIds.add(userId.toString());
        String title = "【销售目标提醒】";
        String content = "您【" + cycleName + "】有" + total + "个销售目标,当前" + finish + "个已完成," + unFinish + "个未完成,请知悉。";
        sendNoteMsg(title, content, "#/crm/salesTarget/index", sendMsgUserIds, LocalDateTime.now());
        String mobileTitle = "销售目标进度提醒";
        String mobileContent = "您【" + cycleName + "】有" + total + "个销售目标,当前" + finish + "个已完成," + unFinish + "个未完成,请在CRM门户【CRM系统-销售目标-目标完成情况】中查看详情。";
        sendJqxNoteMsg(mobileTitle, mobileContent, "/crm/sy/yddsy", sendMsgUserIds);
    }

}
