/*
 * When a workflow task moves on with a last completion type of "complete", loads the quotation by
 * its business ID and, if there is an assignee, notifies them twice. First it sends a unified
 * system message that links to the web approval page. Then it pushes a mobile article message to
 * each comma-separated assignee ID. The starter's name and start time for both messages come from
 * one process-instance query, and the current security user is the sender.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.listener;

import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.QuotationDetailBpmMaster;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.service.QuotationDetailBpmMasterService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.bpm.listener.visitor.HussarWorkflowListener;
import com.garnedor.hussar.workflow.manage.engine.InstanceEngineService;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * Registered under the bean name "QuotationProcess".
 */
@Component("QuotationProcess")
public class QuotationProcessListener implements HussarWorkflowListener {

    @Resource
    private QuotationDetailBpmMasterService quotationDetailBpmMasterService;

    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private IUserBoService userBoService;

    @Override
    public void notify(Map<String, Object> map) {
        // 审批任务节点流转
        if (!"complete".equals(map.get("lastCompleteType"))) {
            return;
        }
        // The business ID is the quotation master's key, so getById resolves the record the
        // approval is about.
        String businessId = (String) map.get("businessId");
        // 业务通知
        QuotationDetailBpmMaster quotationDetailBpmMaster = quotationDetailBpmMasterService.getById(businessId);
        // These fields are read before the assignee check, so the record is loaded even when no
        // message is sent.
        String businessName = quotationDetailBpmMaster.getQuoteName();
        String customerName = quotationDetailBpmMaster.getCustomerName();
        String opportunityName = quotationDetailBpmMaster.getOpportunityName();
        String assignee = (String) map.get("assignee");
        // A blank assignee ends the call before either message is built.
        if (HussarUtils.isBlank(assignee)) {
            return;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime now = LocalDateTime.now();
        AddSysMessageType addBpmSysMessageType = new AddSysMessageType();
        String taskId = (String)map.get("taskId");
        String processKey = (String)map.get("processKey");
        String nodeId = (String)map.get("nodeId");
        String processInsId = (String)map.get("processInsId");
        // For example, businessId Q1 and taskId T9 give
        // <crmUrl>/quote/quotation/bjdlcdbsp?businessId=Q1&taskId=T9&processDefinitionKey=...&taskDefinitionKey=...
        String bpmUnifyWebUrl =
                unifyProperties.getCrmUrl() + "/quote/quotation/bjdlcdbsp?businessId=" + businessId + "&taskId=" + taskId + "&processDefinitionKey=" + processKey + "&taskDefinitionKey=" + nodeId;
        // Only the first element of the result list is used, both for the starter's name here and
        // for the start time further down.
        BpmResponseResult starter = InstanceEngineService.queryProcessInstance(processInsId, businessId);
        String startUserName = (String)starter.getResult().getJSONObject(0).get("startUserName");
        String unifyContent = "【报价审批提醒】 " + startUserName + "发起的" + businessName + "，该流程已流转至您，请尽快完成审批！";
        addBpmSysMessageType.setBusinessAddress(bpmUnifyWebUrl);
        // defaultMessage fills the message object with content, time, sender and recipient, so it
        // must run before sendMessage.
        UnifyUtil.defaultMessage(addBpmSysMessageType, unifyContent, now, user, assignee, user.getUserName(), bpmUnifyWebUrl, "");
        UnifyUtil.sendMessage(addBpmSysMessageType);

        String nodeName = (String)map.get("nodeName");


        // The start time is cast straight to Date and formatted as yyyy-MM-dd HH:mm:ss for the
        // push text.
        Date startTimeDate =  (Date)starter.getResult().getJSONObject(0).get("startTime");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startTime = sdf.format(startTimeDate);
        String title = "【报价审批】" + nodeName;
        String content = "申请人：" + startUserName + "；\n申请时间：" + startTime + "；\n客户名称：" + customerName;
        // The opportunity line appears only when the quotation has an opportunity name.
        if (HussarUtils.isNotBlank(opportunityName)) {
            content += "；\n商机名称：" + opportunityName;
        }
        content += "；\n该流程已流转至您，请尽快完成审批！";
        // "u1,u2" becomes [u1, u2] for the push, while the system message above receives the raw
        // assignee string.
        List<String> pushJqxUserIds = Arrays.asList(assignee.split(","));
        String mobileQuoteUrl = "/quote/quotation/bjsp" + "&processDefinitionKey=" + processKey
                + "&taskDefinitionKey=" + nodeId + "&doneListIdentification=2" + "&taskId=" + taskId + "&notCached=true" + "&formType=2";
        EimPushUtil.pushJqxArticleMessage(title, content, mobileQuoteUrl, businessId, pushJqxUserIds);

    }
}
