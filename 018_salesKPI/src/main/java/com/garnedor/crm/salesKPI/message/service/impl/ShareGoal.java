/*
 * Notifies users who gain access to a sales rule through sharing. For each RuleDto row it expands
 * the old and new permission lists into user ids. Person permissions give the id directly, and
 * department permissions are expanded to the department's users through organUserBoService. Only
 * users in the new set but not in the old one are notified, through sendNoteMsg and
 * sendJqxNoteMsg, with notes that name the current user as the sharer.
 */
package com.garnedor.crm.salesKPI.message.service.impl;

import com.garnedor.crm.salesKPI.constants.MsgConstants;
import com.garnedor.crm.salesKPI.message.service.BaseMsgService;
import com.garnedor.crm.salesKPI.message.service.IMsgService;
import com.garnedor.crm.salesKPI.rule.dto.RuleDto;
import com.garnedor.crm.salesKPI.rule.model.RulePermission;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class ShareGoal extends BaseMsgService implements IMsgService {

    /**
     * 实现规则分享的发送
     *
     * @param list 处理完毕的数据
     */
    @Override
    public void sendMsg(List<Map<String, Object>> list) {
        if (list.isEmpty()){
            return;
        }
        List<RuleDto> dtoList = list.stream().map(map -> BeanUtil.mapToBean(map, RuleDto.class, true)).collect(Collectors.toList());
        // The sharer's name is read once from the logged-in user and reused for every rule in the
        // batch.
        String userName = BaseSecurityUtil.getUser().getUserName();
        dtoList.forEach(ruleDto -> {
            List<RulePermission> old = ruleDto.getOldRulePermissionList();
            List<RulePermission> now = ruleDto.getRulePermissionList();
            List<String> sendMsgUserIds = getSendUserIds(old, now);
            String ruleName = ruleDto.getRuleName();
            String title = "【销售目标提醒】";
            String content = userName + "分享给您销售目标，销售目标名【" + ruleName + "】，请知悉";
            // This return skips only the current rule, when no one is newly granted access; the
            // text built above then goes unused.
            if (sendMsgUserIds.isEmpty()){
                return;
            }
            sendNoteMsg(title, content, "#/crm/salesTarget/index", sendMsgUserIds, LocalDateTime.now());
            String mobileTitle = userName + "分享给您销售目标";
            String mobileContent = "销售目标名称【" + ruleName + "】，请在CRM门户【CRM系统-销售目标-目标完成情况】中查看详情。";
            sendJqxNoteMsg(mobileTitle, mobileContent, "/crm/sy/yddsy", sendMsgUserIds);
        });
    }

    /**
     * 获取需要通知的人员名单
     *
     * @param old 原授权信息
     * @param now 编辑后授权信息
     * @return 授权人员名单
     */
    private List<String> getSendUserIds(List<RulePermission> old, List<RulePermission> now){
        List<String> sendMsgUserIds = new ArrayList<>();
        // With no earlier permissions (old is null or empty), every user granted by the new list
        // is notified.
        if (null != old && !old.isEmpty()){
            List<String> oldSendMsgUserIds = getSendUserIdsByPermission(old);
            List<String> newSendMsgUserIds = getSendUserIdsByPermission(now);
            // removeAll drops every id that could already reach the rule. For example, old grants
            // person 1 and department 10 (users 2 and 3), and new grants persons 1 and 4 plus
            // department 10: new ids [1, 4, 2, 3] minus [1, 2, 3] leaves [4].
            newSendMsgUserIds.removeAll(oldSendMsgUserIds);
            sendMsgUserIds.addAll(newSendMsgUserIds);
        }else {
            sendMsgUserIds.addAll(getSendUserIdsByPermission(now));
        }
        return sendMsgUserIds;
    }

    /**
     * 通过权限数据获取用户id
     *
     * @param list 权限
     * @return 用户id集合
     */
    private List<String> getSendUserIdsByPermission(List<RulePermission> list){
        List<String> sendMsgUserIds = new ArrayList<>();
        List<Long> deptIds = new ArrayList<>();
        // Permission types other than person or department are ignored.
        list.forEach(permission -> {
            if (MsgConstants.PermissionType.PERSON.getCode().toString().equals(permission.getPermissionType())){
                sendMsgUserIds.add(permission.getPermissionId().toString());
            } else if (MsgConstants.PermissionType.DEPT.getCode().toString().equals(permission.getPermissionType())){
                deptIds.add(permission.getPermissionId());
            }
        });
        // Department members are looked up in one call for all collected department ids and are
        // appended after the direct person ids.
        organUserBoService.getUserListByDepartmentId(deptIds).stream().map(UserVo::getId).map(String::valueOf).forEach(sendMsgUserIds::add);
        // distinct removes a user granted both directly and through a department, keeping the
        // order in which ids were first seen.
        return sendMsgUserIds.stream().distinct().collect(Collectors.toList());
    }

}
