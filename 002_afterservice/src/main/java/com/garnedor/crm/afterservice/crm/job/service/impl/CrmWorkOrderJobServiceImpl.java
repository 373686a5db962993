/*
 * Finds service work orders held past their SLA dwell time at a flow node and sends reminders for
 * them. SLA rules, the dictionary of node codes under SLA and the members of all current nodes are
 * loaded once. The loop then checks each order, switching to the next node when the order is
 * marked as moved on. An overdue order with resolved users gets a web push and a unified to-do
 * message.
 */
package com.garnedor.crm.afterservice.crm.job.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktNodeDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.enums.CrmNodeMemberTypeEnum;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktNodeMember;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktFlowService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktNodeMemberService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dao.CrmWorkOrderJobMapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmWorkOrderDto;
import com.garnedor.crm.afterservice.crm.job.service.CrmWorkOrderJobService;
import com.garnedor.crm.afterservice.crm.utils.AfterServiceDictEnum;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.notice.util.FunctionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CrmWorkOrderJobServiceImpl implements CrmWorkOrderJobService {

    /**
     * Supplies both the SLA rules and the candidate work orders.
     */
    @Resource
    private CrmWorkOrderJobMapper crmWorkOrderJobMapper;

    @Resource
    private ICrmTktNodeMemberService crmTktNodeMemberService;

    /**
     * Used only to find the next node of orders marked as moved on.
     */
    @Resource
    private ICrmTktFlowService crmTktFlowService;

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private IHussarBaseUserBoService hussarBaseUserBoService;

    @Override
    public ProcessResult sendMessage() {
        // Taken once for the work-order query and the to-do time; the overdue check reads the
        // clock again.
        LocalDateTime currentTime = LocalDateTime.now();
        List<CrmSlaDto> slaList = crmWorkOrderJobMapper.getSlaList();
        // Keys are flowId&fixedNode, matching the lookup below; when two rules share a key the
        // first wins, e.g. two rules for flow 7 node A leave only the first under 7&A.
        Map<String, CrmSlaDto> slaMap = slaList.stream().collect(Collectors.toMap(s -> s.getFlowId() + "&" + s.getFixedNode(), s -> s, (s1, s2) -> s1));
        // Only node codes listed under this dictionary type are checked; orders at other nodes are
        // skipped.
        List<DicVo> slaFlowNodeList = sysDicRefService.getDicListByType(AfterServiceDictEnum.SLA_FLOW_NODE.getValue());
        List<String> nodeCodeList = slaFlowNodeList.stream().map(DicVo::getValue).collect(Collectors.toList());
        List<CrmWorkOrderDto> workOrderList = crmWorkOrderJobMapper.getWorkOrderList(currentTime);
        // 过滤掉当前节点为空的数据
        List<Long> nodeIdList = workOrderList.stream().map(CrmWorkOrderDto::getNodeNow).filter(HussarUtils::isNotEmpty).distinct().collect(Collectors.toList());
        // This stays empty when no order has a current node; a node missing from it is looked up
        // in the loop below.
        Map<Long, List<CrmTktNodeMember>> memberMap = new HashMap<>();
        if (HussarUtils.isNotEmpty(nodeIdList)) {
            // A single query covers the members of every current node; only a next node that is
            // no order's current node needs its own lookup in the loop.
            List<CrmTktNodeMember> memberList = crmTktNodeMemberService.list(new QueryWrapper<CrmTktNodeMember>().lambda()
                    .in(CrmTktNodeMember::getNodeId, nodeIdList));
            memberMap = memberList.stream().collect(Collectors.groupingBy(CrmTktNodeMember::getNodeId));
        }
        for (CrmWorkOrderDto workOrder : workOrderList) {
            String nodeCode = workOrder.getNodeCode();
            Long nodeId = workOrder.getNodeNow();
            // 需要判断是否流转到下一个节点了  若流转到下一个节点 但是到下一个节点信息未更新的  需要根据 工单流程与已流转节点来获取下一个节点
            if ("1".equals(workOrder.getIsNext())) {
                CrmTktNodeDto nextNode = crmTktFlowService.getNextNode(workOrder.getFlowId(), workOrder.getNodeNow());
                // A null next node leaves a null code, so the order is skipped; otherwise the SLA
                // and recipient lookups use the next node.
                nodeCode = nextNode == null ?  null: nextNode.getNodeCode();
                nodeId = nextNode == null ?  null: nextNode.getNodeId();
            }
            if (nodeCode == null || !nodeCodeList.contains(nodeCode)) {
                continue;
            }
            CrmSlaDto slaDto = slaMap.get(workOrder.getFlowId() + "&" + nodeCode);
            // No rule for this flow and node, or one without a dwell time, gives no deadline.
            if (slaDto == null || slaDto.getDwellTime() == null) {
                continue;
            }
            LocalDateTime time;
            // Moved-on orders count from service timeliness, others from last time, plus the dwell
            // time's int value in hours; e.g. a last time of 09:00 with dwell 4 gives 13:00.
            if ("1".equals(workOrder.getIsNext())) {
                time = workOrder.getServiceTimeliness().plusHours(slaDto.getDwellTime().intValue());
            } else {
                time = workOrder.getLastTime().plusHours(slaDto.getDwellTime().intValue());
            }
            // isAfter is strict, so a run exactly at the deadline sends nothing.
            if (LocalDateTime.now().isAfter(time)) {
                // The three message lists feed the to-do; userIdList holds the resolved users for
                // the web push and decides whether anything is sent.
                List<String> messageUserIdList = new ArrayList<>();
                List<String> messageOrgIdList = new ArrayList<>();
                List<String> messagRoleIdList = new ArrayList<>();
                List<String> userIdList = new ArrayList<>();
                // An assigned user alone is notified; the department and role lists stay empty.
                if (workOrder.getAssigneeId() != null) {
                    userIdList.add(workOrder.getAssigneeId().toString());
                    messageUserIdList.add(workOrder.getAssigneeId().toString());
                } else {
                    // A next node not loaded up front is queried once and cached, so later orders
                    // at that node reuse the result.
                    List<CrmTktNodeMember> members = memberMap.computeIfAbsent(nodeId, id -> crmTktNodeMemberService.list(
                            new QueryWrapper<CrmTktNodeMember>().lambda().eq(CrmTktNodeMember::getNodeId, id)));
                    // No members means nobody to notify, so the order is skipped.
                    if (HussarUtils.isEmpty(members)) {
                        continue;
                    }
                    // Members are split by type into user, department and role ids; any other type
                    // is ignored.
                    List<Long> userList = members.stream().filter(member -> CrmNodeMemberTypeEnum.USER.getStatus().equals(member.getMemberType())).map(CrmTktNodeMember::getMemberId).collect(Collectors.toList());
                    messageUserIdList = userList.stream().map(String::valueOf).collect(Collectors.toList());
                    List<Long> orgList = members.stream().filter(member -> CrmNodeMemberTypeEnum.DEPARTMENT.getStatus().equals(member.getMemberType())).map(CrmTktNodeMember::getMemberId).collect(Collectors.toList());
                    messageOrgIdList = orgList.stream().map(String::valueOf).collect(Collectors.toList());
                    List<Long> roleList = members.stream().filter(member -> CrmNodeMemberTypeEnum.ROLE.getStatus().equals(member.getMemberType())).map(CrmTktNodeMember::getMemberId).collect(Collectors.toList());
                    messagRoleIdList = roleList.stream().map(String::valueOf).collect(Collectors.toList());
                    // Users for the department and user ids come from the user service, plus those
                    // for the roles when any exist.
                    List<UserVo> userVoList = hussarBaseUserBoService.getUsersByOrganUser(orgList, userList);
                    if (HussarUtils.isNotEmpty(roleList)) {
                        userVoList.addAll(hussarBaseUserBoService.getUserInfoByRoleId(roleList));
                    }
                    // Deduplicated by user id, so someone reached both directly and via a role is
                    // listed once.
                    userIdList = userVoList.stream().filter(FunctionUtil.distinctByKey(UserVo::getId)).map(UserVo::getId).map(String::valueOf)
                            .collect(Collectors.toList());
                }
                // Nothing is sent when no user resolved, even if departments or roles are listed.
                if (HussarUtils.isNotEmpty(userIdList)) {
                    // web消息推送
                    String title = "服务工单超时提醒";
                    String content = "【服务工单】您的待处理工单已超时，请及时处理。服务主题："
                            + workOrder.getServiceTopic() + "。";
                    String url = "/crm/fwgd/workOrderInfo?businessId=" + workOrder.getWoId();
                    EimPushUtil.pushJqxArticleMessage(title, content, url, workOrder.getWoId().toString(),
                            userIdList);
                    // 统一待办
                    AddSysMessageType addSysMessageType = new AddSysMessageType();
                    // The to-do link quotes the work order id as the row parameter on the
                    // configured CRM address.
                    String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/workListDetail?row=\"" + workOrder.getWoId() + "\"";
                    String contentUnify = "【服务工单】您的待处理工单已超时，请及时处理。"
                            + "服务主题："
                            + workOrder.getServiceTopic() + "。";
                    addSysMessageType.setBusinessAddress(unifyWebUrl);
                    // The to-do is sent as a super-admin account with department id 0, not as the
                    // running user.
                    SecurityUser user = new SecurityUser();
                    user.setUserId(CommonConstant.SUPER_ADMIN);
                    user.setUserName("超级管理员");
                    user.setDeptId(0L);
                    // Direct recipients are the assignee or member user ids joined by commas;
                    // departments and roles are set on the same object before sending.
                    UnifyUtil.defaultMessage(addSysMessageType, contentUnify, currentTime, user, StringUtil.join(messageUserIdList, ","),
                            user.getUserName(), unifyWebUrl, "");
                    addSysMessageType.setDepartmentId(StringUtil.join(messageOrgIdList, ","));
                    addSysMessageType.setRoleId(StringUtil.join(messagRoleIdList, ","));
                    UnifyUtil.sendMessage(addSysMessageType);
                }
            }
        }
        // Returned whenever the loop ends; an exception from any call ends the run instead.
        return new ProcessResult(true, "success");
    }

}
