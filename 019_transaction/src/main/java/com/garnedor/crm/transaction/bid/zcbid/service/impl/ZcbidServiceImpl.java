/*
 * Stores bid records and moves them through an approval workflow: an apply node, then three check
 * nodes (SLD, JGCLD, SJLD), then finish. flowFormSubmit and insertOrUpdate fill in creation or
 * update metadata, write an operation log and persist the bid. flowFormSubmit then calls
 * formsubmit, which starts or completes the engine task, writes the new task id back to the bid
 * and refreshes the to-do and done lists. prevNodeReject moves the bid back one node and calls
 * startAnyNodeRejectInstance to send the engine task back. operate works out which actions the
 * current user may take on a bid. Every method that reads the logged-in user from the security
 * context needs an authenticated request.
 */
package com.garnedor.crm.transaction.bid.zcbid.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IStruUserAPIService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.operateRecord.DataCompareUtils;
import com.garnedor.crm.core.api.fileinfo.service.IFileInfoAPIService;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.pushBpmData.BpmFlowUtil;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.transaction.bid.zcbid.constants.BidStatusEnum;
import com.garnedor.crm.transaction.bid.zcbid.constants.BidStepEnum;
import com.garnedor.crm.transaction.bid.zcbid.dao.ZcbidMapper;
import com.garnedor.crm.transaction.bid.zcbid.dto.ZcbidDto;
import com.garnedor.crm.transaction.bid.zcbid.model.Zcbid;
import com.garnedor.crm.transaction.bid.zcbid.service.ZcbidService;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.common.designer.vo.ResultProcessVO;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.InstanceEngineService;
import com.garnedor.hussar.workflow.manage.engine.TaskEngineService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 标准服务实现类（通用）
 * </p>
 *
 */
@Service("bid.zcbid.ZcbidServiceImpl")
@HussarTokenDs
public class ZcbidServiceImpl extends HussarServiceImpl<ZcbidMapper, Zcbid> implements ZcbidService {

    private static final Logger logger = LoggerFactory.getLogger(ZcbidServiceImpl.class);
    private static final String RETURN_CODE = "0";
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";
    /**
     * Resolves the company of a department; its id and alias become the create and own unit of new
     * bids, and operate compares its id.
     */
    @Resource
    private IStruUserAPIService struUserAPIService;
    /**
     * Adds the charge person of a newly created bid as a team member.
     */
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private IFileInfoAPIService fileInfoAPIService;
    /**
     * Applies a bid's security level to its tasks when that level is resynced.
     */
    @Resource
    private ITaskAPIService taskAPIService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private ITeamMemberApiService teamMemberApiService;
    /**
     * Reads the assignee accounts of a workflow task and maintains the to-do and done lists.
     */
    @Resource
    private BpmFlowUtil bpmFlowUtil;

    /**
     * Copies the map into a Zcbid and passes it as the wrapper's entity, so its non-null
     * properties become equality conditions. Map keys are expected to match Zcbid property names.
     */
    public List<Zcbid> getByMap(Map<String, Object> map) {
        return this.list(new LambdaQueryWrapper<Zcbid>(BeanUtil.copy(map, Zcbid.class)));
    }

    /**
     * Loads a bid by id. A missing id still gives a success response with null data; any exception
     * is wrapped with a fixed query-failure message.
     */
    @Override
    public ApiResponse<Zcbid> formQuery(String id) {
        try {
            return ApiResponse.success(getById(id));
        } catch (Exception e) {
            throw new HussarException("表单查询失败",e);
        }
    }

    /**
     * Persists the submitted form and then advances the workflow through formsubmit, returning the
     * bid id as a string. If saveOrUpdate returns false, the method returns NOPERMISSION and the
     * workflow is not touched.
     */
    @HussarTransactional
    @Override
    public ApiResponse<String> flowFormSubmit(ZcbidDto zcbidDto) {
        Zcbid zcbid = zcbidDto.getFormdata();
        try {
            SecurityUser user = BaseSecurityUtil.getUser();
            String userName = user.getUserName();
            // An empty bid id marks a new record; otherwise the id identifies an existing row to
            // update.
            if (HussarUtils.isEmpty(zcbid.getBidId())) {//新增
                //未传入id时生成唯一id字段值
                if(StringUtil.isNotEmpty(zcbid.getSuffixId())) {
                    zcbid.setBidId(zcbid.getSuffixId());
                }else {
                    // The generated id must be a numeric string, or parseLong throws and the catch
                    // below wraps the error.
                    Long bidId = Long.parseLong(CommonUtills.generateAssignId());
                    zcbid.setBidId(bidId);
                }
                zcbid.setDelState("0");
                zcbid.setCreateTime(LocalDateTime.now());
                zcbid.setCreateUser(user.getUserId());
                zcbid.setCreateUserName(userName);
                zcbid.setCreateDepartment(user.getDeptId());
                zcbid.setCreateDepartmentName(user.getDeptName());
                // The current user's department id must be set, or toString throws. The same
                // company fills both the create unit and the own unit.
                SysStru companyInfo = struUserAPIService.getCompanyInfoByCurrentDeptId(BaseSecurityUtil.getUser().getDeptId().toString());
                zcbid.setCreateUnit(companyInfo.getId());
                zcbid.setCreateUnitName(companyInfo.getOrganAlias());
                zcbid.setCreateTime(LocalDateTime.now());
                zcbid.setOwnUnit(companyInfo.getId());
                zcbid.setOwnUnitName(companyInfo.getOrganAlias());
                // A new submission skips the draft status and goes straight to the first check
                // node, SLD_CHECK, under process key bpm_tbsp with processState "1". The final
                // check later sets "2".
                zcbid.setFlowStatus(BidStatusEnum.BID_STATUS_CHECK_ING.getBidtatus());
                zcbid.setProcessState("1");
                zcbid.setProcessKey("bpm_tbsp");
                zcbid.setProcessNode(BidStepEnum.BID_STEP_SLD_CHECK.getBidStep());
                zcbid.setProcessStartTime(LocalDateTime.now());
                Long chargePersonId = zcbid.getChargePerson();
                String chargePersonName = zcbid.getChargePersonName();
                // A team member is added only when both the charge person id and name are given.
                // The same "31" code is passed to teamMemberOperate in operate, so the two calls
                // must stay in step.
                if (chargePersonId != null && chargePersonName != null) {
                    zcbid.setChargePerson(chargePersonId);
                    zcbid.setChargePersonName(chargePersonName);
                    teamMeberService.insertTeamMember(zcbid.getChargePersonName(),zcbid.getChargePerson(),zcbid.getBidId(),"1","1", LocalDateTime.now(),"31");
                }
                // Writes a creation log with no prepared record, listing the new bid id as the
                // only affected id.
                operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.BID, zcbid.getBidId(), zcbid.getBidName()
                        ,LocalDateTime.now(),false, Arrays.asList(zcbid.getBidId()));
                zcbid.setState("1");
                zcbid.setBidStage("1");
            } else {
                //修改前的原始数据
                Zcbid oldBid = getById(zcbid.getBidId());
                zcbid.setUpdateUser(user.getUserId());
                zcbid.setUpdateUserName(userName);
                zcbid.setUpdateTime(LocalDateTime.now());
                // The node in the incoming form is the node the bid is leaving, and each branch
                // moves it one step forward. For example, a form with processNode SLD_CHECK is
                // saved with JGCLD_CHECK. A node that matches no branch is saved unchanged.
                if(BidStepEnum.BID_STEP_APPLY.getBidStep().equals(zcbid.getProcessNode())) {//被驳回重新走流程
                    zcbid.setFlowStatus(BidStatusEnum.BID_STATUS_CHECK_ING.getBidtatus());
                    zcbid.setProcessState("1");
                    zcbid.setProcessKey("bpm_tbsp");
                    zcbid.setProcessNode(BidStepEnum.BID_STEP_SLD_CHECK.getBidStep());
                    zcbid.setProcessStartTime(LocalDateTime.now());
                    // When a rejected bid is resubmitted, its security level may have changed.
                    // Files above the new level are removed, and tasks and track files take the
                    // new level.
                    fileInfoAPIService.deleteHighSecurityLevelFileInfo(zcbid.getBidId(),zcbid.getSecurityLevel());
                    taskAPIService.updateTaskSecurityLevel(zcbid.getBidId(),zcbid.getSecurityLevel());
                    fileInfoAPIService.updateTrackFileInfoSecurityLevel(zcbid.getBidId(),zcbid.getSecurityLevel());
                }else if(BidStepEnum.BID_STEP_SLD_CHECK.getBidStep().equals(zcbid.getProcessNode())){
                    zcbid.setProcessNode(BidStepEnum.BID_STEP_JGCLD_CHECK.getBidStep());
                }else if(BidStepEnum.BID_STEP_JGCLD_CHECK.getBidStep().equals(zcbid.getProcessNode())){
                    zcbid.setProcessNode(BidStepEnum.BID_STEP_SJLD_CHECK.getBidStep());
                }else if(BidStepEnum.BID_STEP_SJLD_CHECK.getBidStep().equals(zcbid.getProcessNode())){
                    // Leaving the last check node finishes the review: the node becomes FINISH,
                    // processState becomes "2" and the flow status becomes check-finished.
                    zcbid.setProcessNode(BidStepEnum.BID_STEP_FINISH.getBidStep());
                    zcbid.setProcessState("2");
                    zcbid.setFlowStatus(BidStatusEnum.BID_STATUS_CHECK_FINISHED.getBidtatus());
                }
                //记录需要加入的操作日志
                Map<String,String> map = DataCompareUtils.getRecordInfo(oldBid, zcbid);
                if(map.get("changeFlag").equals("true")){
                    OperateRecordAPIVo trackRecord = operateRecordAPIService.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(),map.get("oldJson"),map.get("newJson"),map.get("changeFieldStr"));
                    //数据变更时加传标识为1
                    trackRecord.setChangeBatch(1);
                    operateRecordAPIService.saveOperateLog(trackRecord,CrmBusinessTypeEnum.BID,oldBid.getBidId(),oldBid.getBidName(), LocalDateTime.now(),false,null);
                }
            }
            // The framework inserts or updates depending on the id, so new and edited bids share
            // this call.
            boolean resultFlag = this.saveOrUpdate(zcbid);
            if (!resultFlag) {
                return ApiResponse.fail("NOPERMISSION");
            }
        }catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
        // Runs outside the try, so errors from formsubmit propagate without being wrapped again.
        // The bid id is the business key that formsubmit uses to reload the record.
        formsubmit(zcbidDto,String.valueOf(zcbid.getBidId()));
        return ApiResponse.success(String.valueOf(zcbid.getBidId()) ,"提交流程表单成功");
    }

    /**
     * Without a task id, starts a new process instance and completes its first task; with one,
     * completes that task. appointMap maps the next node ids to participants, and the variables
     * carry the next node, security level and multi-node types. Afterwards it reloads the bid,
     * stores the next task id or marks the bid finished, and updates the to-do and done lists.
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public void formsubmit(ZcbidDto zcbidDto, String businessKey) {
        Boolean applyFlag = false;
        String taskDefinitionNameDo = "";
        String taskDefinitionNameToDo = "";
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        Map<String, String> appointMap = new HashMap<String, String>();
        Map<String, Object> variable = new HashMap<String, Object>();
        String taskId = zcbidDto.getTaskId();
        String comment = zcbidDto.getComment();
        // Without a chosen next node, participants are stored under the static_appoint_assignee
        // key. Otherwise they are keyed by the chosen node id, which also becomes bpm_next_node.
        if (zcbidDto.getFlowSelect() == null) {
            appointMap.put("static_appoint_assignee",zcbidDto.getParticipantSelect());
        } else {
            appointMap.put(zcbidDto.getFlowSelect(),zcbidDto.getParticipantSelect());
            variable.put("bpm_next_node", zcbidDto.getFlowSelect());
        }
        if (zcbidDto.getFormdata() != null && HussarUtils.isNotEmpty(zcbidDto.getFormdata().getSecurityLevel())){
            variable.put("security_level", zcbidDto.getFormdata().getSecurityLevel());
        }
        // Branch selections replace any earlier bpm_next_node value. For example, branches with
        // flowSelect "A" and "B" give bpm_next_node "A,B" and add appointMap entries for A and B.
        // multi_node_type is set only if at least one branch supplies a type.
        if (zcbidDto.getSelectBranches() != null) {
            List<String> nextNodeIds = new ArrayList<>();
            Map<String, String> multiTypeMap = new HashMap<>();
            for (Map<String, String> map : zcbidDto.getSelectBranches()) {
                appointMap.put(map.get("flowSelect"),map.get("participants"));
                if(HussarUtils.isNotEmpty(map.get("multiNodeType"))) {
                    multiTypeMap.put(map.get("flowSelect"),map.get("multiNodeType"));
                }
                nextNodeIds.add(map.get("flowSelect"));
            }
            if(HussarUtils.isNotEmpty(multiTypeMap)) {
                variable.put("multi_node_type", multiTypeMap);
            }
            variable.put("bpm_next_node", String.join(",",nextNodeIds));
        }
        String processDefinitionKey = zcbidDto.getProcessDefinitionKey();
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        // An empty task id means no instance has been started for this submit. The instance is
        // started with the bid id as business key, code "1" means success, and the first result
        // element holds the first task id.
        if (HussarUtils.isEmpty(taskId)) {
            applyFlag = true;
            String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
            BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, deptId, businessKey, variable);
            if (!"1".equals(startResult.getCode())) {
                throw new HussarException(startResult.getMsg());
            }
            taskId = (String) startResult.getResult().getJSONObject(0).get("taskId");
        }
        List<String> deleteUseList = new ArrayList<>();
        String doneUrl = "";
        String currentUserAccount = BaseSecurityUtil.getUser().getAccount();
        String taskmessage = "";
        // For an existing task, the current assignees other than the submitter are collected so
        // their entries can be removed, and a done link is built for the current task. For a fresh
        // start, an empty account and an empty done link are passed instead.
        if(!applyFlag){
            List<String> assigneeAccountList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
            // The assignee list must not be null; each entry is compared with the current user's
            // account.
            deleteUseList = assigneeAccountList.stream().filter(item -> !item.equals(String.valueOf(BaseSecurityUtil.getUser().getAccount()))).collect(Collectors.toList());
             //获取当前节点信息并拼接doneUrl
            BpmResponseResult bpmResponseResult = TaskEngineService.queryProcessTask(taskId);
            String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
            taskDefinitionNameDo = bpmResponseResult.getResult().getJSONObject(0).getString("name");
            taskmessage = bpmResponseResult.getResult().getJSONObject(0).getString("message");
            doneUrl = "?toPath=/bid/bid/bidaudit?businessId=" + businessKey + "&taskId=" + taskId + "&processDefinitionKey=" + "bpm_tbsp" + "&taskDefinitionKey=" + taskDefinitionKey + "&doneListIdentification=1";
        }else{
            currentUserAccount = "";
            BpmResponseResult bpmResponseResultName = TaskEngineService.queryProcessTask(taskId);
            taskmessage = bpmResponseResultName.getResult().getJSONObject(0).getString("message");
        }
        // Completes the task as the current user with the chosen participants, comment and
        // variables. Any code other than "1" is thrown.
        BpmResponseResult bpmResponseResult = TaskEngineService.completeTask(taskId, userId, appointMap, null, comment, variable);
        if(!"1".equals(bpmResponseResult.getCode())){
            throw new HussarException(bpmResponseResult.getMsg());
        }
        // Reloads the row saved by the caller, so the workflow fields below are applied to stored
        // data and not to the form.
        Zcbid byId = getById(businessKey);
        String todoUrl = "";
        List nextAssigneeList = null;
        // The engine reports the end node under the name "结束". Any other name means a next task
        // exists: its id is stored in processInstId and its assignees receive a to-do link.
        if (!"结束".equals(bpmResponseResult.getResult().getJSONObject(0).get("taskDefinitionName"))) {
            taskId = (String) bpmResponseResult.getResult().getJSONObject(0).get("taskId");
            byId.setProcessInstId(taskId);
            String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
            taskDefinitionNameToDo = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionName");
            //获取流程的待办人信息
            nextAssigneeList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
            todoUrl = "?toPath=/bid/bid/bidaudit?businessId=" + businessKey + "&taskId=" + taskId + "&processDefinitionKey=" + "bpm_tbsp" + "&taskDefinitionKey=" + taskDefinitionKey;
        }else{
            //流程结束，直接审核通过
            byId.setFlowStatus(BidStatusEnum.BID_STATUS_CHECK_FINISHED.getBidtatus());
            byId.setProcessNode(BidStepEnum.BID_STEP_FINISH.getBidStep());
        }
        this.saveOrUpdate(byId);
        // Passes both sides of the step at once: the done link and the accounts to remove for the
        // current task, and the to-do link and assignees for the next one.
        bpmFlowUtil.workflowToDoList(businessKey, taskmessage, "投标审批", "", doneUrl, todoUrl, deleteUseList, nextAssigneeList, currentUserAccount,taskDefinitionNameDo,taskDefinitionNameToDo);
    }

    /**
     * Sends the bid back one node: SLD_CHECK goes to APPLY with the reject-submit status,
     * JGCLD_CHECK to SLD_CHECK, and SJLD_CHECK to JGCLD_CHECK. Any other node is saved unchanged.
     * It then rejects the engine task and moves the to-do entries to the previous node's
     * assignees.
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> prevNodeReject(ZcbidDto zcbidDto) {
        try {
            Zcbid zcbid = zcbidDto.getFormdata();
            // A null task id or comment becomes an empty string before it reaches the engine.
            String taskId = zcbidDto.getTaskId() == null ? "" : zcbidDto.getTaskId();
            String comment = zcbidDto.getComment() == null ? "" : zcbidDto.getComment();
            Boolean applyFlag = false;
            String taskDefinitionNameDo = "";
            String taskDefinitionNameToDo = "";
            if(BidStepEnum.BID_STEP_SLD_CHECK.getBidStep().equals(zcbid.getProcessNode())){//驳回到提交申请节点
                // applyFlag makes the to-do link open the bidadd form instead of bidaudit, so the
                // submitter can edit the bid. flowFormSubmit treats the APPLY node as a
                // resubmission.
                applyFlag = true;
                zcbid.setProcessNode(BidStepEnum.BID_STEP_APPLY.getBidStep());
                zcbid.setFlowStatus(BidStatusEnum.BID_STATUS_REJECT_SUBMIT.getBidtatus());
            }else if(BidStepEnum.BID_STEP_JGCLD_CHECK.getBidStep().equals(zcbid.getProcessNode())){
                zcbid.setProcessNode(BidStepEnum.BID_STEP_SLD_CHECK.getBidStep());
            }else if(BidStepEnum.BID_STEP_SJLD_CHECK.getBidStep().equals(zcbid.getProcessNode())){
                zcbid.setProcessNode(BidStepEnum.BID_STEP_JGCLD_CHECK.getBidStep());
            }
            boolean resultFlag = this.saveOrUpdate(zcbid);
            if (!resultFlag) {
                return ApiResponse.fail("NOPERMISSION");
            }
            //获取流程的待办人信息
            List<String> assigneeAccountList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
            List<String> deleteUseList = assigneeAccountList.stream().filter(item -> !item.equals(String.valueOf(BaseSecurityUtil.getUser().getAccount()))).collect(Collectors.toList());
            //获取当前节点信息并拼接doneUrl
            BpmResponseResult bpmResponseResult = TaskEngineService.queryProcessTask(taskId);
            String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
            taskDefinitionNameDo = bpmResponseResult.getResult().getJSONObject(0).getString("name");
            String doneUrl = "?toPath=/bid/bid/bidaudit?businessId=" + zcbid.getBidId() + "&taskId=" + taskId + "&processDefinitionKey=" + "bpm_tbsp" + "&taskDefinitionKey=" + taskDefinitionKey + "&doneListIdentification=1";
            //驳回到上一节点
            ApiResponse<String> stringApiResponse = startAnyNodeRejectInstance(taskId, comment);
            // The code reads the new task id from getMsg() of the response.
            String nextTaskId = stringApiResponse.getMsg();
            //获取下一节点信息，拼接todoUrl，获取下一节点待办人
            BpmResponseResult bpmResponseResultNext = TaskEngineService.queryProcessTask(nextTaskId);
            taskDefinitionNameToDo = bpmResponseResultNext.getResult().getJSONObject(0).getString("name");
            String nextTaskDefinitionKey = bpmResponseResultNext.getResult().getJSONObject(0).getString("taskDefinitionKey");
            List<String> nextNodeUserList = bpmFlowUtil.getCurrentNodeAssigneeList(nextTaskId);
            String todoUrl = "";
            if(applyFlag){
                todoUrl = "?toPath=/bid/bid/bidadd?businessId=" + zcbid.getBidId() + "&taskId=" + nextTaskId + "&processDefinitionKey=" + "bpm_tbsp" + "&taskDefinitionKey=" + nextTaskDefinitionKey;
            }else{
                todoUrl = "?toPath=/bid/bid/bidaudit?businessId=" + zcbid.getBidId() + "&taskId=" + nextTaskId + "&processDefinitionKey=" + "bpm_tbsp" + "&taskDefinitionKey=" + nextTaskDefinitionKey;
            }
            // The message comes from the task being left, not from the new task.
            String taskmessage = bpmResponseResult.getResult().getJSONObject(0).getString("message");
            //操作待办和阅办列表
            bpmFlowUtil.workflowToDoList(zcbid.getBidId().toString(), taskmessage, "投标审批", "", doneUrl, todoUrl, deleteUseList, nextNodeUserList, BaseSecurityUtil.getUser().getAccount(), taskDefinitionNameDo,taskDefinitionNameToDo);
            // processInstId receives the new task id, and the bid is saved a second time after the
            // to-do update.
            taskId = stringApiResponse.getMsg();
            zcbid.setProcessInstId(taskId);
            this.saveOrUpdate(zcbid);
            return ApiResponse.success("");
        }catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * Asks the engine to reject the task back to the previous one as the current user. A code
     * other than "1" is thrown. On success, the first result element's taskId is returned through
     * the response message.
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> startAnyNodeRejectInstance(String taskId, String comment) {
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        try {
            BpmResponseResult bpmResponseResult = TaskEngineService.rejectToLastTask(taskId, userId, comment, null, true,null);
            if(!"1".equals(bpmResponseResult.getCode())){
                throw new HussarException(bpmResponseResult.getMsg());
            }
            return ApiResponse.success((String) bpmResponseResult.getResult().getJSONObject(0).get("taskId"));
        }catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * Saves the form as given, without filling audit fields, and then starts a process instance
     * for it through startSaveProcessInstance. A null definition key is passed as an empty string.
     */
    @Override
    @HussarTransactional
    public ApiResponse<ResultProcessVO> flowFormSaveStart(ZcbidDto zcbidDto) {
        try {
            Zcbid zcbid = zcbidDto.getFormdata();
            String processDefinitionKey = zcbidDto.getProcessDefinitionKey() == null ? "" : zcbidDto.getProcessDefinitionKey();
            boolean resultFlag = this.saveOrUpdate(zcbid);
            if (!resultFlag) {
                return ApiResponse.fail("NOPERMISSION");
            }
            String businessKey = String.valueOf(zcbid.getBidId());
            // An empty security level is passed as null, and it ends up as the security_level
            // variable.
            Integer securityLevel = HussarUtils.isEmpty(zcbid.getSecurityLevel()) ? null : zcbid.getSecurityLevel();
            ApiResponse<ResultProcessVO> flowApiResponse = startSaveProcessInstance(processDefinitionKey, businessKey, securityLevel);
            if (!flowApiResponse.isSuccess()) {
                throw new HussarException(flowApiResponse.getMsg());
            }
            return ApiResponse.success(flowApiResponse.getData());
        }catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * The returned object always carries the definition key and business id. Task fields are
     * filled only when an instance is started here, which happens only when
     * checkProcessInstByBusinessKey returns code "1". Any other check code returns the object
     * without task fields.
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<ResultProcessVO> startSaveProcessInstance(String processDefinitionKey, String businessKey, Integer securityLevel) {
        ResultProcessVO resultProcessVO = new ResultProcessVO();
        resultProcessVO.setProcessKey(processDefinitionKey);
        resultProcessVO.setBusinessId(businessKey);
        try{
            //检查业务id是否启动过流程
            BpmResponseResult isstartResult = InstanceEngineService.checkProcessInstByBusinessKey(businessKey);
            //如果发起过流程，则不需再次发起流程
            if ("1".equals(isstartResult.getCode())) {
                if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
                    throw new HussarException("获取用户信息失败");
                }
                String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
                String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
                Map<String, Object> variables = new HashMap<String, Object>();
                variables.put("security_level", securityLevel);
                //调用hussarbpm发起流程
                BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, deptId, businessKey, variables);
                if ("1".equals(startResult.getCode())) {
                    if (HussarUtils.isNotEmpty(startResult.getResult()) && HussarUtils.isNotEmpty(startResult.getResult().get(0))) {
                        // The first result element is serialised and parsed back into a JSONObject
                        // so its taskDefinitionKey, taskId and taskType can be read as strings.
                        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(startResult.getResult().get(0)));
                        resultProcessVO.setTaskDefKey(jsonObject.getString("taskDefinitionKey"));
                        resultProcessVO.setTaskId(jsonObject.getString("taskId"));
                        resultProcessVO.setTaskType(jsonObject.getString("taskType"));
                    }
                    return ApiResponse.success(resultProcessVO);
                } else {
                    throw new HussarException(startResult.getMsg());
                }
            }
            return ApiResponse.success(resultProcessVO);
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * Does the same create and update work as flowFormSubmit but without the workflow. New bids
     * get the draft status and no process fields, and the bid id is returned. Any exception is
     * wrapped with a fixed save-failure message.
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(Zcbid zcbid) {
        try {
            SecurityUser user = BaseSecurityUtil.getUser();
            String userName = user.getUserName();
            if (HussarUtils.isEmpty(zcbid.getBidId())) {//新增
                //未传入id时生成唯一id字段值
                if(StringUtil.isNotEmpty(zcbid.getSuffixId())) {
                    zcbid.setBidId(zcbid.getSuffixId());
                }else {
                    Long bidId = Long.parseLong(CommonUtills.generateAssignId());
                    zcbid.setBidId(bidId);
                }
                zcbid.setDelState("0");
                zcbid.setCreateTime(LocalDateTime.now());
                zcbid.setCreateUser(user.getUserId());
                zcbid.setCreateUserName(userName);
                zcbid.setCreateDepartment(user.getDeptId());
                zcbid.setCreateDepartmentName(user.getDeptName());
                SysStru companyInfo = struUserAPIService.getCompanyInfoByCurrentDeptId(BaseSecurityUtil.getUser().getDeptId().toString());
                zcbid.setCreateUnit(companyInfo.getId());
                zcbid.setCreateUnitName(companyInfo.getOrganAlias());
                zcbid.setCreateTime(LocalDateTime.now());
                zcbid.setOwnUnit(companyInfo.getId());
                zcbid.setOwnUnitName(companyInfo.getOrganAlias());
                zcbid.setFlowStatus(BidStatusEnum.BID_STATUS_DRAFT.getBidtatus());
                Long chargePersonId = zcbid.getChargePerson();
                String chargePersonName = zcbid.getChargePersonName();
                if (chargePersonId != null && chargePersonName != null) {
                    zcbid.setChargePerson(chargePersonId);
                    zcbid.setChargePersonName(chargePersonName);
                    teamMeberService.insertTeamMember(zcbid.getChargePersonName(),zcbid.getChargePerson(),zcbid.getBidId(),"1","1", LocalDateTime.now(),"31");
                }
                zcbid.setState("1");
                zcbid.setBidStage("1");
                operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.BID, zcbid.getBidId(), zcbid.getBidName()
                        ,LocalDateTime.now(),false, Arrays.asList(zcbid.getBidId()));
            } else {
                //修改前的原始数据
                Zcbid oldBid = getById(zcbid.getBidId());
                zcbid.setUpdateUser(user.getUserId());
                zcbid.setUpdateUserName(userName);
                zcbid.setUpdateTime(LocalDateTime.now());
                // Unlike flowFormSubmit, every update here resyncs files and tasks to the current
                // security level, whatever node the bid is at.
                fileInfoAPIService.deleteHighSecurityLevelFileInfo(zcbid.getBidId(),zcbid.getSecurityLevel());
                taskAPIService.updateTaskSecurityLevel(zcbid.getBidId(),zcbid.getSecurityLevel());
                fileInfoAPIService.updateTrackFileInfoSecurityLevel(zcbid.getBidId(),zcbid.getSecurityLevel());
                //记录需要加入的操作日志
                Map<String,String> map = DataCompareUtils.getRecordInfo(oldBid, zcbid);
                if(map.get("changeFlag").equals("true")){
                    OperateRecordAPIVo trackRecord = operateRecordAPIService.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(),map.get("oldJson"),map.get("newJson"),map.get("changeFieldStr"));
                    //数据变更时加传标识为1
                    trackRecord.setChangeBatch(1);
                    operateRecordAPIService.saveOperateLog(trackRecord,CrmBusinessTypeEnum.BID,oldBid.getBidId(),oldBid.getBidName(), LocalDateTime.now(),false,null);
                }
            }
            boolean resultFlag = this.saveOrUpdate(zcbid);
            if (!resultFlag) {
                return ApiResponse.fail("NOPERMISSION");
            }
            return ApiResponse.success(String.valueOf(zcbid.getBidId()) ,"");
        }catch (Exception e) {
            throw new HussarException("新增或修改失败",e);
        }
    }

    /**
     * Builds the action permissions for one bid and the current user. The object is returned with
     * no flags set when the id is null, the bid is missing, delState is "1", or the user's
     * security level is below the bid's. Otherwise viewing is allowed, and the edit, delete,
     * transfer and jgc flags start at -1 and are raised to 1 by the rules below.
     */
    @Override
    public OperateVo operate(Long bidId) {
        OperateVo operateVo = new OperateVo();
        if(bidId == null){
            return operateVo;
        }
        Zcbid bid = this.getById(bidId);
        if(bid == null || "1".equals(bid.getDelState())) {
            return operateVo;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // The user's department id must be set, or toString throws; this lookup runs before the
        // security level check.
        SysStru companyInfo = struUserAPIService.getCompanyInfoByCurrentDeptId(user.getDeptId().toString());
        //密级权限判断
        if(HussarUtils.isNotEmpty(user.getSecurityLevel()) && HussarUtils.isNotEmpty(bid.getSecurityLevel()) && user.getSecurityLevel() < bid.getSecurityLevel()) {
            return operateVo;
        }
        operateVo.setEditOperate(-1);
        operateVo.setDeleteOperate(-1);
        operateVo.setTransOperate(-1);
        operateVo.setJgcBidFlag(-1);
        operateVo.setViewOperate(true);
        // Draft and rejected bids can be edited. teamMemberOperate may set flags first, the charge
        // person then gets edit, delete and transfer, and users of the matching company get delete
        // and transfer.
        if(BidStatusEnum.BID_STATUS_DRAFT.getBidtatus().equals(bid.getFlowStatus()) || BidStatusEnum.BID_STATUS_REJECT_SUBMIT.getBidtatus().equals(bid.getFlowStatus())){
            teamMemberApiService.teamMemberOperate(bidId,user,operateVo,"31");
            //主管权限判断
            if(bid.getChargePerson() != null && bid.getChargePerson().equals(user.getUserId())){
                operateVo.setEditOperate(1);
                operateVo.setDeleteOperate(1);
                operateVo.setTransOperate(1);
            }
            //关联企业判断
            if("1008463642804625408".equals(companyInfo.getId() + "")) {
                operateVo.setDeleteOperate(1);
                operateVo.setTransOperate(1);
            }
        } else if(BidStatusEnum.BID_STATUS_CHECK_FINISHED.getBidtatus().equals(bid.getFlowStatus())){
            //主管权限判断
            if(bid.getChargePerson() != null && bid.getChargePerson().equals(user.getUserId())){
                operateVo.setDeleteOperate(1);
                operateVo.setTransOperate(1);
            }
            //关联企业判断
            if("1008463642804625408".equals(companyInfo.getId() + "")) {
                operateVo.setDeleteOperate(1);
                operateVo.setTransOperate(1);
                operateVo.setJgcBidFlag(1);
            }
        }
        return operateVo;
    }
}
