/*
 * Tells the approvers of the next workflow step that a customer claim application waits for them.
 * Reject and endProcess events are skipped. For any other event it asks the task engine for the
 * node after the current task, then for that node's assignees, and reads the claim reason from the
 * review master record. It sends the starter's name and that reason to those assignees by app push
 * and by PC system message. The result depends on the nested JSON shape the engine returns.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.listener;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model.CrmCustomerClaimReviewMaster;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.service.CrmCustomerClaimReviewMasterService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.ICustomerClaimCustomerService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.IPoolCustomerService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.workflow.engine.bpm.engine.dto.NextAssigneeQueryDto;
import com.garnedor.hussar.workflow.engine.bpm.engine.dto.NextUserTaskQueryDto;
import com.garnedor.hussar.workflow.engine.bpm.engine.service.ITaskEngineService;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.bpm.listener.visitor.HussarWorkflowListener;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * The bean name differs from the class name; lookups by name must use this string.
 */
@Component("ClaimProcessCreate")
public class ClaimProcessCreateListener implements HussarWorkflowListener {

    @Resource
    private ICustomerClaimCustomerService customerClaimCustomerService;
    @Resource
    private IPoolCustomerService poolCustomerService;
    @Resource
    private IUserBoService userBoService;
    @Resource
    private UnifyProperties unifyProperties;
    @Resource
    private CrmCustomerClaimReviewMasterService crmCustomerClaimReviewMasterService;

    @Resource
    private ITaskEngineService taskEngineService;
    /**
     * 将流程里的对应对象传入
     * @param map 流程中的数据
     */
    @Override
    public void notify(Map<String, Object> map) {
        // Any other completeType, including a missing one, goes on to the notification.
        if ("reject".equals(map.get("completeType")) || "endProcess".equals(map.get("completeType"))){
            return;
        }
        // The starter's record supplies the user name shown in both messages; starter must parse
        // as one numeric id.
        SecurityUser userCreate = userBoService.selectSecurityByUserId(Long.parseLong((String) map.get("starter")));
        NextAssigneeQueryDto dto = new NextAssigneeQueryDto();
        NextUserTaskQueryDto nextUserTaskQueryDto = new NextUserTaskQueryDto();
        // 当前任务
        String thisTaskId = (String) map.get("taskId");
        nextUserTaskQueryDto.setTaskId(thisTaskId);
        JSONArray nextTaskId = taskEngineService.queryNextNode(nextUserTaskQueryDto).getResult();
        // The result is read as [{data:[[{id:...},...],...]}]; for [{data:[["n3"-node,...]]}] the
        // id "n3" is taken. Only the first node of the first group is used, and an empty array at
        // any level throws.
        JSONArray jsonArray1 = (JSONArray)nextTaskId.getJSONObject(0).get("data");

        JSONArray jsonArray2 = jsonArray1.getJSONArray(0);
        String nextId = (String)jsonArray2.getJSONObject(0).get("id");
        dto.setNodeId(nextId);
        dto.setTaskId(thisTaskId);
        dto.setProcessKey((String) map.get("processKey"));

        // Assignees are looked up for that next node within this task and process key.
        BpmResponseResult result = taskEngineService.queryNextAssignee(dto);

        //id集合
        List<JSONObject> jsonObjectList = result.getResult().toJavaList(JSONObject.class);

        List<String> ids = new ArrayList<>();
        // Each id is turned into a string with String.valueOf, so an entry without "id" becomes
        // "null".
        ids = jsonObjectList.stream().map(jsonObject -> String.valueOf(jsonObject.get("id"))).collect(Collectors.toList());
        // 拿到了id
        String userIdString = String.join(",", ids);
        LocalDateTime dateTime = LocalDateTime.now();

        // businessId is used as the key of the review master record, and the claim reason comes
        // from that record.
        CrmCustomerClaimReviewMaster crmCustomerClaimReviewMaster = crmCustomerClaimReviewMasterService.getById((String) map.get("businessId"));
        String reason = crmCustomerClaimReviewMaster.getClaimReason();

        //app端推送
        String title = "【审批提醒】" + userCreate.getUserName() + "提交了客户认领申请";
        String content = "申请原因："+reason+"。请及时审批";
        String bizType = "123"; //类型

        // The app push goes to the id list, while the PC message below uses the joined string.
        EimPushUtil.pushJqxArticleMessage(title, content, "/matter/todoList", bizType, ids);


        //pc端推送
        AddSysMessageType addSysMessageType = new AddSysMessageType();
        String unifyWebUrl = unifyProperties.getCrmUrl() + "/toDoList";

        String contentUnify = "【审批提醒】" + userCreate.getUserName() + "提交了客户认领申请，申请原因："+reason+"。请及时审批。";
        // The sender is the same fixed user id with department -1 that the approved listener uses.
        SecurityUser user = new SecurityUser();
        user.setUserId(1450756958461300737L);
        user.setDeptId(-1L);
        // defaultMessage must fill addSysMessageType before sendMessage sends it.
        UnifyUtil.defaultMessage(addSysMessageType,contentUnify, dateTime, user,userIdString,"系统",unifyWebUrl,"");
        UnifyUtil.sendMessage(addSysMessageType);
    }
}
