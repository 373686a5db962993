/*
 * Acts on two events of the customer claim review workflow, reading everything from the engine's
 * event map. When node hussar_8 completes, it loads the claim rows linked to the review
 * (businessId), gives the starter the department found by CommonUtills, and hands the customer ids
 * and that user to directlyClaim. When a task is rejected with target hussar_2, it ends the review
 * process, reads the stored reject reason and sends it to the starter by app push and by PC system
 * message. Any other event does nothing.
 */
package com.garnedor.crm.core.customerpool.customerpoolcustomer.listener;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.dto.CrmCustomerClaimReviewDto;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model.CrmCustomerClaimReview;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.service.CrmCustomerClaimReviewService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.CustomerClaimCustomer;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.CustomerClaimReview;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.ICustomerClaimCustomerService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.ICustomerClaimReviewService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.IPoolCustomerService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.workflow.engine.bpm.engine.service.ITaskEngineService;
import com.garnedor.hussar.workflow.manage.bpm.listener.visitor.HussarWorkflowListener;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * The bean name differs from the class name, so anything that looks this listener up by name must
 * use this string.
 */
@Component("ClaimProcessApproved")
public class ClaimProcessApprovedListener implements HussarWorkflowListener {

    @Resource
    private ICustomerClaimCustomerService customerClaimCustomerService;
    @Resource
    private IPoolCustomerService poolCustomerService;
    @Resource
    private IUserBoService userBoService;
    @Resource
    private CrmCustomerClaimReviewService crmCustomerClaimReviewService;
    @Resource
    private ICustomerClaimReviewService customerClaimReviewService;
    @Resource
    private ITaskEngineService taskEngineService;
    @Resource
    private UnifyProperties unifyProperties;

    /**
     * 将流程里的对应对象传入
     * @param map 流程中的数据
     */
    @Override
    public void notify(Map<String, Object> map) {
        // Both keys must match at once; a reject at node hussar_8 is not handled here and can only
        // reach the else branch.
        if ("hussar_8".equals(map.get("nodeId")) && "complete".equals(map.get("completeType"))){
            // The update wrapper is used only as a filter: it selects rows whose claimReviewId
            // equals businessId. With no rows, customerIdList is empty and directlyClaim still
            // runs with an empty list.
            List<CustomerClaimCustomer> list = customerClaimCustomerService.list(new LambdaUpdateWrapper<CustomerClaimCustomer>().eq(CustomerClaimCustomer::getClaimReviewId,map.get("businessId")));
            List<Long> customerIdList = list.stream().map(CustomerClaimCustomer::getCustomerId).collect(Collectors.toList());
            // In this branch starter is cast to String and parsed as one numeric user id; a failed
            // cast or parse throws out of notify before anything is claimed.
            SecurityUser chargeUser = userBoService.selectSecurityByUserId(Long.parseLong((String) map.get("starter")));

            // 拿到查到了部门名称
            PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(String.valueOf(chargeUser.getUserId()));
            Long newOwnDepartment = mapDepartment.getDepartmentId();
            String newOwnDepartmentName = mapDepartment.getDepartmentName();
            // Overwrites the department on the fetched user so that directlyClaim receives the
            // department from the CommonUtills lookup rather than the one loaded with the user.
            chargeUser.setDeptId(newOwnDepartment);
            chargeUser.setDeptName(newOwnDepartmentName);
            poolCustomerService.directlyClaim(customerIdList,chargeUser);

        }else if("reject".equals(map.get("completeType"))&& "hussar_2".equals(map.get("targetIds"))){
            // endProcess gets the current taskId and a form holding only the review id; no other
            // form fields are filled.
            CrmCustomerClaimReviewDto dto = new CrmCustomerClaimReviewDto();
            // 用来确定流程节点
            dto.setTaskId((String) map.get("taskId"));
            CrmCustomerClaimReview formData = new CrmCustomerClaimReview();
            Long reviewId = Long.parseLong((String) map.get("businessId"));

            formData.setClaimReviewId(reviewId);
            dto.setFormdata(formData);
            crmCustomerClaimReviewService.endProcess(dto);

            // 查询驳回原因
            CustomerClaimReview customerClaimReview = customerClaimReviewService.getById(reviewId);
            String rejectReason = customerClaimReview.getRejectReason();
            // A null or empty reason becomes "无", so both messages still show a reason.
            if(HussarUtils.isEmpty(rejectReason)){
                rejectReason = "无";
            }

            // 多个人用逗号分割
            String userIdString = (String)map.get("starter");
            // Starter is split on commas, so "7,9" gives ["7","9"] and each id gets the app push,
            // while the PC message below receives the unsplit string.
            List<String> idList = Arrays.asList(userIdString.split(","));
            LocalDateTime dateTime = LocalDateTime.now();
            //app端推送
            String title = "【审批提醒】" + "您提交的客户认领申请被驳回";
            String content = "驳回原因："+rejectReason+"。请知悉";
            String bizType = "123"; //类型

            // The app push links to the to-do list path with fixed bizType "123", the same type
            // the create listener sends.
            EimPushUtil.pushJqxArticleMessage(title, content, "/matter/todoList", bizType, idList);


            //pc端推送
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            // The PC message links to the to-do list under the configured CRM base URL.
            String unifyWebUrl = unifyProperties.getCrmUrl() + "/toDoList";

            String contentUnify = "【审批提醒】您提交的客户认领申请被驳回，驳回原因："+rejectReason+"。请知悉。";
            // The sender is a fixed user id with department -1, the same values the create
            // listener uses.
            SecurityUser user = new SecurityUser();
            user.setUserId(1450756958461300737L);
            user.setDeptId(-1L);
            // defaultMessage fills addSysMessageType with content, time, sender, recipients and
            // link, so it must run before sendMessage.
            UnifyUtil.defaultMessage(addSysMessageType,contentUnify, dateTime, user,userIdString,"系统",unifyWebUrl,"");
            UnifyUtil.sendMessage(addSysMessageType);
        }
    }
}
