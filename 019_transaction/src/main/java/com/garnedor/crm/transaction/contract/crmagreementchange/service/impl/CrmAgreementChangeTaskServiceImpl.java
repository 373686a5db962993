/*
 * Manages contract change records: saving drafts, submitting them into the bpm_htbg_change
 * approval workflow, rejecting them back one step, soft-deleting them, issuing change codes and
 * listing field differences from the previous version. flowFormSubmit compares the submitted
 * amount and end date with the stored contract, fills audit and version fields for new records,
 * advances the stored processNode along ContractChangeStepEnum and saves. It then either writes
 * the values back to the contract or calls formsubmit to start or complete the workflow task and
 * send to-do notices. prevNodeReject moves processNode back one step, calls
 * startAnyNodeRejectInstance to reject in the engine and stores the returned task id as
 * processInstId. getSerialCode shares a static lock and a last-used second across every instance
 * of this class in the JVM.
 */
package com.garnedor.crm.transaction.contract.crmagreementchange.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.garnedor.crm.common.api.organUser.IStruUserAPIService;
import com.garnedor.crm.core.pushBpmData.BpmFlowUtil;
import com.garnedor.crm.transaction.constants.ContractChangeStatusEnum;
import com.garnedor.crm.transaction.constants.ContractChangeStepEnum;
import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement;
import com.garnedor.crm.transaction.contract.crmagreement.service.CrmAgreementService;
import com.garnedor.crm.transaction.contract.crmagreementchange.dao.CrmAgreementChangeMapper;
import com.garnedor.crm.transaction.contract.crmagreementchange.dao.CrmAgreementChangeTaskMapper;
import com.garnedor.crm.transaction.contract.crmagreementchange.dto.CrmAgreementChangeTaskDto;
import com.garnedor.crm.transaction.contract.crmagreementchange.model.CrmAgreementChangeTask;
import com.garnedor.crm.transaction.contract.crmagreementchange.service.CrmAgreementChangeService;
import com.garnedor.crm.transaction.contract.crmagreementchange.service.CrmAgreementChangeTaskService;
import com.garnedor.crm.transaction.utils.BeanFieldValueChangeUtil;
import com.garnedor.crm.transaction.utils.ChangeContentBean;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.InstanceEngineService;
import com.garnedor.hussar.workflow.manage.engine.TaskEngineService;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The type parameters bind the inherited MyBatis-Plus methods used throughout (getById, getOne,
 * saveOrUpdate, update, updateById, list) to CrmAgreementChangeTask and its mapper.
 */
@Service("contract.crmagreementchange.CrmAgreementChangeTaskServiceImpl")
@HussarTokenDs
public class CrmAgreementChangeTaskServiceImpl extends HussarServiceImpl<CrmAgreementChangeTaskMapper, CrmAgreementChangeTask> implements CrmAgreementChangeTaskService {

    private static final Logger logger = LoggerFactory.getLogger(CrmAgreementChangeTaskServiceImpl.class);


    private static final String RETURN_CODE = "0";
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";
    /**
     * Static, so calls to getSerialCode from any instance in the same JVM are serialized; it does
     * not coordinate separate processes.
     */
    private static final ReentrantLock SERIAL_CODE_LOCK = new ReentrantLock();
    /**
     * Epoch second last used for a code, read and written only while SERIAL_CODE_LOCK is held; it
     * starts at 0, so the first call uses the current second.
     */
    private static long lastSerialSecond;

    /**
     * Used here only for selectMaxVersionByAgreementId, whose empty result the callers turn into 0
     * before adding 1.
     */
    @Autowired
    private CrmAgreementChangeMapper crmAgreementChangeMapper;

    /**
     * Resolves the company of the current user's department, whose id and alias are copied onto
     * new change records.
     */
    @Resource
    private IStruUserAPIService struUserAPIService;

    @Autowired
    private CrmAgreementService crmAgreementService;

    @Autowired
    private CrmAgreementChangeService crmAgreementChangeService;

    /**
     * Supplies the assignee accounts of a task's current node and sends the done and to-do notices
     * after each workflow step.
     */
    @Resource
    private BpmFlowUtil bpmFlowUtil;



    /**
     * The map is copied into an entity by property name and that entity becomes the wrapper's
     * condition, so only keys that match CrmAgreementChangeTask properties have any effect.
     */
    public List<CrmAgreementChangeTask> getByMap(Map<String, Object> map) {
        //前端传的map中的key是对象的属性时
        return list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmAgreementChangeTask.class)));
    }

    /**
     * 变更表单字段查询
     * @param businessId 合同变更id
     * @return 合同变更
     */
    @Override
    public ApiResponse<CrmAgreementChangeTask> formQuery(String businessId) {
        // When no record has that id, the success response wraps null rather than failing.
        return ApiResponse.success(getById(businessId));
    }

    /**
     * 合同变更保存
     * @param crmAgreementChangeTaskDto 对象
     * @return dto
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormSubmit(CrmAgreementChangeTaskDto crmAgreementChangeTaskDto) {
        // The contract is loaded from the form's agreementId outside the try block, so if no
        // contract matches, the dereference on the following line throws without the
        // HussarException wrapping.
        CrmAgreementChangeTask crmAgreementChangeTask = crmAgreementChangeTaskDto.getFormdata();
        CrmAgreement crmAgreement = crmAgreementService.getById(crmAgreementChangeTask.getAgreementId());
        Double totalAmountTax = crmAgreement.getTotalAmountTax();
        LocalDateTime endDatendDate = crmAgreement.getEndDate();
        try {
            // A submission that changes neither the tax-inclusive total nor the end date is
            // refused; Double.equals and LocalDateTime.equals compare values, so 1000.0 against
            // 1000.0 counts as unchanged.
            if(totalAmountTax.equals(crmAgreementChangeTask.getTotalAmountTax()) && endDatendDate.equals(crmAgreementChangeTask.getEndDate())){
                return ApiResponse.fail("变更信息与原信息一致，请修改后再提交！");
            }
            // Creator and createTime are set only when the id is absent or has no stored row, so
            // resubmitting an existing record keeps its original creation fields.
            if(crmAgreementChangeTask.getAgreementChangeId()!=null&&getById(crmAgreementChangeTask.getAgreementChangeId())!=null) {
            }else {
                crmAgreementChangeTask.setCreator(BaseSecurityUtil.getUser().getId());
                crmAgreementChangeTask.setCreateTime(LocalDateTime.now());
            }
            // The user and time are read once so that every audit column below gets the same user
            // and the same timestamp.
            LocalDateTime now = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            Long userId =user.getUserId();
            String userName = user.getUserName();
            Long deptId = user.getDeptId();
            String deptName = user.getDeptName();
            // A null or empty change id marks a first submission; otherwise the stored record's
            // step is advanced.
            if(HussarUtils.isEmpty(crmAgreementChangeTask.getAgreementChangeId())){
                // Versions are counted per contract: if versions 1 and 2 exist the maximum is 2
                // and this record gets 3; with none, the empty result becomes 0 and the record
                // gets 1.
                Integer changeVersion = crmAgreementChangeMapper.selectMaxVersionByAgreementId(crmAgreementChangeTask.getAgreementId());
                if(HussarUtils.isEmpty(changeVersion)){
                    changeVersion = 0;
                }
                Map<String,String> map1 =new HashMap<>();
                map1.put("model", "HT");
                // Produces a code of the form HT-yyyyMMddHHmmss, unique within this JVM because of
                // the lock in getSerialCode.
                String agreementChangeCode = getSerialCode(map1);
                crmAgreementChangeTask.setCreator(userId);
                crmAgreementChangeTask.setCreatorName(userName);
                crmAgreementChangeTask.setCreateDepartment(deptId);
                crmAgreementChangeTask.setCreateDepartmentName(deptName);
                crmAgreementChangeTask.setLastEditor(userId);
                crmAgreementChangeTask.setLastEditorName(userName);
                crmAgreementChangeTask.setLastTime(now);
                crmAgreementChangeTask.setDelFlag("0");
                crmAgreementChangeTask.setChangeVersion(changeVersion+1);
                crmAgreementChangeTask.setAgreementChangeCode(agreementChangeCode);
                // toString is called on the department id, so a user without a department makes
                // this line throw, which the catch turns into a HussarException.
                SysStru companyInfo = struUserAPIService.getCompanyInfoByCurrentDeptId(BaseSecurityUtil.getUser().getDeptId().toString());
                crmAgreementChangeTask.setCreateUnit(companyInfo.getId());
                crmAgreementChangeTask.setCreateUnitName(companyInfo.getOrganAlias());
                // Chooses between a finished status with no workflow fields and an in-review
                // status that fills the process key, state, start time, initiator and first step.
                if(totalAmountTax.equals(crmAgreementChangeTask.getTotalAmountTax()) && endDatendDate.equals(crmAgreementChangeTask.getEndDate())){
                    crmAgreementChangeTask.setChangeStatus("2");
                    crmAgreementChangeTask.setFlowStatus(ContractChangeStatusEnum.CONTRACTCHANGE_STATUS_CHECK_FINISHED.getContractStatus());
                }else{
                    crmAgreementChangeTask.setChangeStatus("1");
                    crmAgreementChangeTask.setFlowStatus(ContractChangeStatusEnum.CONTRACTCHANGE_STATUS_CHECK_ING.getContractStatus());
                    crmAgreementChangeTask.setProcessState("1");
                    crmAgreementChangeTask.setProcesskey("bpm_htbg_change");
                    // A new submission starts at DEPT_CHECK; formsubmit then starts an engine
                    // instance when the DTO carries no task id.
                    crmAgreementChangeTask.setProcessNode(ContractChangeStepEnum.CONTRACT_STEP_DEPT_CHECK.getContractStep());
                    crmAgreementChangeTask.setProcessStartTime(LocalDateTime.now());
                    crmAgreementChangeTask.setInitiator(userId);
                    // Marks the parent contract's changeStatus as "1" inside the same transaction
                    // as the change record save below.
                    crmAgreementService.update(new LambdaUpdateWrapper<CrmAgreement>()
                            .set(CrmAgreement::getChangeStatus, "1")
                            .eq(CrmAgreement::getAgreementId, crmAgreementChangeTask.getAgreementId()));
                }
            }else{
                // The step comes from the stored row, not from the form, so the value the client
                // sends is ignored; when no row is stored it becomes null and none of the step
                // branches below match.
                CrmAgreementChangeTask storedTask = getById(crmAgreementChangeTask.getAgreementChangeId());
                crmAgreementChangeTask.setProcessNode(storedTask == null ? null : storedTask.getProcessNode());
                crmAgreementChangeTask.setLastEditor(userId);
                crmAgreementChangeTask.setLastEditorName(userName);
                crmAgreementChangeTask.setLastTime(now);
                if(totalAmountTax.equals(crmAgreementChangeTask.getTotalAmountTax()) && endDatendDate.equals(crmAgreementChangeTask.getEndDate())){
                    crmAgreementChangeTask.setFlowStatus(ContractChangeStatusEnum.CONTRACTCHANGE_STATUS_CHECK_FINISHED.getContractStatus());
                }else{
                    crmAgreementChangeTask.setFlowStatus(ContractChangeStatusEnum.CONTRACTCHANGE_STATUS_CHECK_ING.getContractStatus());
                    crmAgreementChangeTask.setProcessState("1");
                    crmAgreementChangeTask.setProcesskey("bpm_htbg_change");
                    crmAgreementChangeTask.setProcessStartTime(LocalDateTime.now());
                    // The stored step picks the next one: APPLY to DEPT_CHECK, DEPT_CHECK to
                    // SLD_CHECK, SLD_CHECK to JGC_CHECK, JGC_CHECK to JGCLD_CHECK, and JGCLD_CHECK
                    // back to DEPT_CHECK with the contract updated.
                    if(ContractChangeStepEnum.CONTRACT_STEP_APPLY.getContractStep().equals(crmAgreementChangeTask.getProcessNode())){
                        //流程待办
                        BpmResponseResult bpmResponseResult = InstanceEngineService.queryProcessInstance(null, String.valueOf(crmAgreementChangeTask.getAgreementChangeId()));
                        String taskId = bpmResponseResult.getResult().getJSONObject(0).getJSONArray("todo").getJSONObject(0).getString("taskId");
                        crmAgreementChangeTaskDto.setTaskId(taskId);
                        crmAgreementChangeTaskDto.setProcessDefinitionKey("bpm_htbg_change");
                        crmAgreementChangeTask.setProcessNode(ContractChangeStepEnum.CONTRACT_STEP_DEPT_CHECK.getContractStep());
                        crmAgreementChangeTask.setFlowStatus(ContractChangeStatusEnum.CONTRACTCHANGE_STATUS_CHECK_ING.getContractStatus());
                    }else if(ContractChangeStepEnum.CONTRACT_STEP_DEPT_CHECK.getContractStep().equals(crmAgreementChangeTask.getProcessNode())){
                        crmAgreementChangeTask.setProcessNode(ContractChangeStepEnum.CONTRACT_STEP_SLD_CHECK.getContractStep());
                    }else if(ContractChangeStepEnum.CONTRACT_STEP_SLD_CHECK.getContractStep().equals(crmAgreementChangeTask.getProcessNode())){
                        crmAgreementChangeTask.setProcessNode(ContractChangeStepEnum.CONTRACT_STEP_JGC_CHECK.getContractStep());
                    }else if(ContractChangeStepEnum.CONTRACT_STEP_JGC_CHECK.getContractStep().equals(crmAgreementChangeTask.getProcessNode())){
                        crmAgreementChangeTask.setProcessNode(ContractChangeStepEnum.CONTRACT_STEP_JGCLD_CHECK.getContractStep());
                    }else if(ContractChangeStepEnum.CONTRACT_STEP_JGCLD_CHECK.getContractStep().equals(crmAgreementChangeTask.getProcessNode())){
                        crmAgreementChangeTask.setProcessNode(ContractChangeStepEnum.CONTRACT_STEP_DEPT_CHECK.getContractStep());
                        crmAgreementChangeTask.setFlowStatus(ContractChangeStatusEnum.CONTRACTCHANGE_STATUS_CHECK_FINISHED.getContractStatus());
                        //审批完成，将变更内容写回合同
                        crmAgreementChangeTask.setChangeStatus("2");
                        // copyBean changes the contract loaded above in place, and updateById
                        // writes its new end date, amount and changeStatus.
                        CrmAgreement crmAgreementCopy = copyBean(crmAgreementChangeTask, crmAgreement);
                        crmAgreementService.updateById(crmAgreementCopy);
                    }
                }
            }
            // saveOrUpdate inserts when the id is null or has no row and updates otherwise; a
            // false result returns NOPERMISSION before any workflow call.
            boolean resultFlag = saveOrUpdate(crmAgreementChangeTask);
            if(!resultFlag){
                return  ApiResponse.fail("NOPERMISSION");
            }
        } catch (Exception e) {
            // Every exception raised inside the block is rethrown as a HussarException that keeps
            // the original message and cause.
            throw  new HussarException(e.getMessage(),e);
        }
        String msg = "变更信息提交流程成功";
        // Runs after the save so that agreementChangeId, filled in on insert, can be used as the
        // workflow business key.
        if(totalAmountTax.equals(crmAgreementChangeTask.getTotalAmountTax()) && endDatendDate.equals(crmAgreementChangeTask.getEndDate())){
            msg = "变更信息提交成功";
            CrmAgreement crmAgreementCopy = copyBean(crmAgreementChangeTask, crmAgreement);
            crmAgreementService.updateById(crmAgreementCopy);
        }else{
            // Only changed submissions reach the workflow; the DTO's task id decides whether
            // formsubmit starts a new instance or completes an existing task.
            formsubmit(crmAgreementChangeTaskDto,String.valueOf(crmAgreementChangeTask.getAgreementChangeId()));
        }
        // The change id is returned as the data, with a message that depends on the branch taken.
        return ApiResponse.success(String.valueOf(crmAgreementChangeTask.getAgreementChangeId()),msg);
    }


    /**
     * 当前表单提交流程
     *
     * @param crmAgreementChangeTaskDto 请求对象
     * @param businessKey 业务id的值
     */
    @Override
    @HussarTokenDs
    @HussarTransactional
    public void formsubmit(CrmAgreementChangeTaskDto crmAgreementChangeTaskDto, String businessKey) {
        //申请节点附件通知
        Boolean applyFlag=false;
        // Names of the completed node and of the next node, passed to the to-do notice; each stays
        // empty when its branch does not run.
        String taskDefinitionNameDo = "";
        String taskDefinitionNameToDo = "";
        // Every engine call below needs the current user, so a missing session fails before any
        // workflow action.
        if(HussarUtils.isEmpty(BaseSecurityUtil.getUser())){
            throw new HussarException("获取用户信息失败");
        }
        Map<String, String> appointMap = new HashMap<>();
        Map<String, Object> variable = new HashMap<>();
        String taskId = crmAgreementChangeTaskDto.getTaskId();
        String comment = crmAgreementChangeTaskDto.getComment();
        // Without flowSelect the chosen participants go under static_appoint_assignee; with it
        // they are keyed by the target node, and bpm_next_node names that node.
        if(crmAgreementChangeTaskDto.getFlowSelect() == null){
            appointMap.put("static_appoint_assignee", crmAgreementChangeTaskDto.getParticipantSelect());
        }else{
            appointMap.put(crmAgreementChangeTaskDto.getFlowSelect(), crmAgreementChangeTaskDto.getParticipantSelect());
            variable.put("bpm_next_node",crmAgreementChangeTaskDto.getFlowSelect());
        }
        // The security level is passed to the engine as an int variable only when the form carries
        // one.
        if(crmAgreementChangeTaskDto.getFormdata()!=null &&  HussarUtils.isNotEmpty(crmAgreementChangeTaskDto.getFormdata().getSecurityLevel())){
            variable.put("security_level", crmAgreementChangeTaskDto.getFormdata().getSecurityLevel().intValue());
        }
        // 如果存在多分支判断 nextNodeId
        if (crmAgreementChangeTaskDto.getSelectBranches()!=null) {
            List<String> nextNodeIds = new ArrayList<>();
            Map<String, String> multiTypeMap = new HashMap<>();
            // Each selected branch adds its participants keyed by node; for branches A and B,
            // bpm_next_node becomes "A,B" and replaces any single flowSelect value set above.
            for (Map<String, String> map : crmAgreementChangeTaskDto.getSelectBranches()) {
                appointMap.put(map.get("flowSelect"), map.get("participants"));
                if (HussarUtils.isNotEmpty(map.get("multiNodeType"))) {
                    multiTypeMap.put(map.get("flowSelect"), map.get("multiNodeType"));
                }
                nextNodeIds.add(map.get("flowSelect"));
            }
            // multi_node_type is sent only when at least one branch gave a node type.
            if (HussarUtils.isNotEmpty(multiTypeMap)) {
                variable.put("multi_node_type", multiTypeMap);
            }
            variable.put("bpm_next_node",String.join(",", nextNodeIds));
        }
        String processDefinitionKey = crmAgreementChangeTaskDto.getProcessDefinitionKey();
        //获取用户id
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        BpmResponseResult bpmResponseResult;
        // No task id means no instance exists yet, so one is started with the change id as
        // business key and its first task is completed below.
        if(HussarUtils.isEmpty(taskId)){
            applyFlag=true;
            // 第一步 启动流程
            String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
            BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey,userId,deptId,businessKey,variable);
            // Any code other than "1" is treated as a failure and its message is thrown.
            if (!"1".equals(startResult.getCode())) {
                throw new HussarException(startResult.getMsg());
            }
            taskId = (String) startResult.getResult().getJSONObject(0).get("taskId");
        }
        /**
         * 流程已启动
         */
        List<String> deleteUseList = new ArrayList<>();
        // The done URL, delete list and current account stay empty on a fresh start and are filled
        // only when completing an existing task.
        String doneUrl = "";
        String currentUserAccount = BaseSecurityUtil.getUser().getAccount();
        String taskmessage = "";
        if(!applyFlag){
            // Assignees of the current node other than the current user make up the list passed to
            // the notice call for deletion.
            List<String> assigneeAccountList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
            deleteUseList = assigneeAccountList.stream().filter
                    (item->!item.equals(String.valueOf(BaseSecurityUtil.getUser().getAccount()))).collect(Collectors.toList());
            //查询任务详情
            BpmResponseResult bpmResponseResult2 = TaskEngineService.queryProcessTask(taskId);
            //任务环节的key
            String taskDefinitionKey = bpmResponseResult2.getResult().getJSONObject(0).getString("taskDefinitionKey");

            taskDefinitionNameDo = bpmResponseResult2.getResult().getJSONObject(0).getString("name");
            taskmessage = bpmResponseResult2.getResult().getJSONObject(0).getString("message");
            //已办url
            doneUrl = "?toPath=/contract/contractChange/auditdetail?businessId="+businessKey+"&taskId="+taskId+"&processDefinitionKey="+"bpm_htbg_change"+"&taskDefinitionKey="+taskDefinitionKey+"&doneListIdentification=1";
        }else {
            // On a fresh start the current account is blanked and only the message of the first
            // task is read.
            currentUserAccount = "";
            BpmResponseResult bpmResponseResultName = TaskEngineService.queryProcessTask(taskId);
            taskmessage = bpmResponseResultName.getResult().getJSONObject(0).getString("message");
        }
        // Completes the task with the appointed assignees and variables; the result describes
        // either the next task or the end node.
        bpmResponseResult = TaskEngineService.completeTask(taskId, userId, appointMap, null, comment,variable);
        if (!"1".equals(bpmResponseResult.getCode())) {
            throw new HussarException(bpmResponseResult.getMsg());
        }
        // Reloads the change record by business key; flowFormSubmit saves it before calling here,
        // so the row exists on that path.
        CrmAgreementChangeTask crmAgreementChangeTask = getById(businessKey);
        //待办url
        String todoUrl="";
        List nextAssigneeList = null;
        // When the next node's name equals the end node name the change is marked finished and no
        // to-do link or next assignee list is built.
        if("结束".equals(bpmResponseResult.getResult().getJSONObject(0).get("taskDefinitionName"))){
            //流程已结束，标记为完成
            crmAgreementChangeTask.setProcessNode(ContractChangeStepEnum.CONTRACT_STEP_FINISH.getContractStep());
            crmAgreementChangeTask.setFlowStatus(ContractChangeStatusEnum.CONTRACTCHANGE_STATUS_CHECK_FINISHED.getContractStatus());
        }else{
            //流程未结束，传递新的环节id和环节名称以及环节对应的页面地址
            taskId = (String) bpmResponseResult.getResult().getJSONObject(0).get("taskId");
            // processInstId holds the next task's id parsed as a long, so a non-numeric task id
            // throws NumberFormatException.
            crmAgreementChangeTask.setProcessInstId(Long.valueOf(taskId));
            //任务环节的key
            String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
            taskDefinitionNameToDo =  bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionName");
            nextAssigneeList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);

            todoUrl = "?toPath=/contract/contractChange/auditdetail?businessId="+businessKey+"&taskId="+ taskId +"&processDefinitionKey="+"bpm_htbg_change"+"&taskDefinitionKey="+taskDefinitionKey;
        }
        // Saves the new step or task id before sending notices, so the stored record reflects the
        // engine state.
        saveOrUpdate(crmAgreementChangeTask);
        //发送待办
        bpmFlowUtil.workflowToDoList(businessKey,taskmessage, "合同变更", "", doneUrl, todoUrl,deleteUseList,nextAssigneeList,currentUserAccount,
                taskDefinitionNameDo,taskDefinitionNameToDo);
    }

    /**
     * 合同变更 驳回到上一个节点
     *
     * @param crmAgreementChangeTaskDto dto对象
     * @return dto
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> prevNodeReject(CrmAgreementChangeTaskDto crmAgreementChangeTaskDto) {
        // Any failure, including an engine error from the rejection, is rethrown as a
        // HussarException.
        try {
            Boolean applyFlag = false;
            String taskDefinitionNameDo = "";
            String taskDefinitionNameToDo = "";
            CrmAgreementChangeTask crmAgreementChangeTask = crmAgreementChangeTaskDto.getFormdata();
            // Null task id and comment become empty strings before they are passed to the engine.
            String taskId = crmAgreementChangeTaskDto.getTaskId()==null ? "" : crmAgreementChangeTaskDto.getTaskId();
            String comment =crmAgreementChangeTaskDto.getComment()==null ? "" : crmAgreementChangeTaskDto.getComment();
            if(crmAgreementChangeTask.getAgreementChangeId()!=null&&getById(crmAgreementChangeTask.getAgreementChangeId())!=null) {
            }else {
                crmAgreementChangeTask.setCreator(BaseSecurityUtil.getUser().getId());
                crmAgreementChangeTask.setCreateTime(LocalDateTime.now());
            }
            // The step comes from the stored row: JGCLD_CHECK and DEPT_CHECK return to APPLY and
            // route the to-do to the edit page, SLD_CHECK goes to DEPT_CHECK, JGC_CHECK to
            // SLD_CHECK, and any other or null step is saved unchanged.
            CrmAgreementChangeTask storedTask = crmAgreementChangeTask.getAgreementChangeId() == null ? null : getById(crmAgreementChangeTask.getAgreementChangeId());
            crmAgreementChangeTask.setProcessNode(storedTask == null ? null : storedTask.getProcessNode());
            if(ContractChangeStepEnum.CONTRACT_STEP_JGCLD_CHECK.getContractStep().equals(crmAgreementChangeTask.getProcessNode())){
                //从该环节驳回时退回到申请环节
                applyFlag=true;
                crmAgreementChangeTask.setProcessNode(ContractChangeStepEnum.CONTRACT_STEP_APPLY.getContractStep());
                crmAgreementChangeTask.setFlowStatus(ContractChangeStatusEnum.CONTRACTCHANGE_STATUS_REJECT_SUBMIT.getContractStatus());
            }else if(ContractChangeStepEnum.CONTRACT_STEP_DEPT_CHECK.getContractStep().equals(crmAgreementChangeTask.getProcessNode())){
                applyFlag=true;
                crmAgreementChangeTask.setProcessNode(ContractChangeStepEnum.CONTRACT_STEP_APPLY.getContractStep());
                crmAgreementChangeTask.setFlowStatus(ContractChangeStatusEnum.CONTRACTCHANGE_STATUS_REJECT_SUBMIT.getContractStatus());
            }else if(ContractChangeStepEnum.CONTRACT_STEP_SLD_CHECK.getContractStep().equals(crmAgreementChangeTask.getProcessNode())){
                crmAgreementChangeTask.setProcessNode(ContractChangeStepEnum.CONTRACT_STEP_DEPT_CHECK.getContractStep());
            }else if(ContractChangeStepEnum.CONTRACT_STEP_JGC_CHECK.getContractStep().equals(crmAgreementChangeTask.getProcessNode())){
                crmAgreementChangeTask.setProcessNode(ContractChangeStepEnum.CONTRACT_STEP_SLD_CHECK.getContractStep());
            }
            // The record is saved before the engine rejection; a false result returns NOPERMISSION
            // and no engine call is made.
            boolean resultFlag = saveOrUpdate(crmAgreementChangeTask);
            if(!resultFlag){
                return  ApiResponse.fail("NOPERMISSION");
            }

            // Assignees of the current node other than the current user make up the list passed
            // for to-do deletion.
            List<String> assigneeAccountList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
            //移除自己,剩下的待办都删除
            List<String> deleteUseList = assigneeAccountList.stream().filter(item->!item.equals(String.valueOf(BaseSecurityUtil.getUser().getAccount()))).collect(Collectors.toList());
            BpmResponseResult bpmResponseResult = TaskEngineService.queryProcessTask(taskId);
            // Name and key are read from the task being rejected, before the rejection replaces
            // it, to build the done link.
            taskDefinitionNameDo = bpmResponseResult.getResult().getJSONObject(0).getString("name");
            //任务环节的key
            String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
            String doneUrl = "?toPath=/contract/contractChange/auditdetail?businessId="+ crmAgreementChangeTask.getAgreementChangeId()+"&taskId="+taskId+"&processDefinitionKey="+"bpm_htbg_change"+"&taskDefinitionKey="+taskDefinitionKey+"&doneListIdentification=1";

            //驳回
            ApiResponse<String> stringApiResponse = startAnyNodeRejectInstance(taskId,comment);
            // The new task id is read from the message field of the response returned by
            // startAnyNodeRejectInstance.
            String nextTaskId = stringApiResponse.getMsg();
            BpmResponseResult bpmResponseResultNext = TaskEngineService.queryProcessTask(nextTaskId);
            String nextTaskDefinitionKey = bpmResponseResultNext.getResult().getJSONObject(0).getString("taskDefinitionKey");
            taskDefinitionNameToDo = bpmResponseResultNext.getResult().getJSONObject(0).getString("name");

            // Assignees of the task created by the rejection receive the new to-do.
            List<String> nextNodeUserList = bpmFlowUtil.getCurrentNodeAssigneeList(nextTaskId);

            String todoUrl = "";
            // A return to APPLY opens the add page so the applicant can edit and resubmit; other
            // steps open the audit detail page.
            if (applyFlag) {
                todoUrl = "?toPath=/contract/contractChange/add?businessId="+crmAgreementChangeTask.getAgreementChangeId()+"&taskId="+nextTaskId+"&processDefinitionKey="+"bpm_htbg_change"+"&taskDefinitionKey="+nextTaskDefinitionKey;
            } else {
                todoUrl = "?toPath=/contract/contractChange/auditdetail?businessId="+crmAgreementChangeTask.getAgreementChangeId()+"&taskId="+nextTaskId+"&processDefinitionKey="+"bpm_htbg_change"+"&taskDefinitionKey="+nextTaskDefinitionKey;
            }
            // The notice message comes from the rejected task, not from the new one.
            String taskmessage = bpmResponseResult.getResult().getJSONObject(0).getString("message");
            bpmFlowUtil.workflowToDoList(crmAgreementChangeTask.getAgreementChangeId().toString(), taskmessage, "合同变更", "", doneUrl, todoUrl, deleteUseList, nextNodeUserList, BaseSecurityUtil.getUser().getAccount(), taskDefinitionNameDo, taskDefinitionNameToDo);
            taskId = stringApiResponse.getMsg();
            // processInstId takes the new task's id parsed as a long, and the record is updated a
            // second time after the notices are sent.
            crmAgreementChangeTask.setProcessInstId(Long.valueOf(taskId));
            updateById(crmAgreementChangeTask);
            return ApiResponse.success("");
        } catch (Exception e) {
            throw  new HussarException(e.getMessage(),e);
        }
    }


    /**
     * 合同变更 流程退回到上一个节点
     * @param taskId 节点taskId
     * @param comment 审批意见
     * @return 退回后新任务的taskId
     */
    @Override
    @HussarTokenDs
    @HussarTransactional
    public ApiResponse<String> startAnyNodeRejectInstance(String taskId,String comment){
        // The reject call needs the current user id, so a missing session fails first.
        if(HussarUtils.isEmpty(BaseSecurityUtil.getUser())){
            throw new HussarException("获取用户信息失败");
        }
        //当前登录人的信息
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        BpmResponseResult bpmResponseResult;
        try {
            // Returns the task to the previous node as the current user with the given comment;
            // any result code other than "1" is thrown as an error.
            bpmResponseResult = TaskEngineService.rejectToLastTask(taskId,userId,comment,null, true,null);
            if (!"1".equals(bpmResponseResult.getCode())) {
                throw new HussarException(bpmResponseResult.getMsg());
            }
            // The id of the first returned task is the task now waiting at the previous node.
            return ApiResponse.success((String) bpmResponseResult.getResult().getJSONObject(0).get("taskId"));
        } catch (Exception e) {
            throw  new HussarException(e.getMessage(),e);
        }
    }

    @Override
    public String getSerialCode(Map<String, String> map)  {
        // Stays empty if anything inside the lock throws, since the exception is only printed and
        // not rethrown.
        String serialCode = "";
        ReentrantLock lock = SERIAL_CODE_LOCK;
        // 使用try-finally块确保即使在出现异常时也能释放锁
        lock.lock();
        try {
            // 同一秒内的再次取号顺延到下一个未用的秒，流水号不重复
            lastSerialSecond = Math.max(System.currentTimeMillis() / 1000, lastSerialSecond + 1);
            Date dt = new Date(lastSerialSecond * 1000);
            // A formatter is created on each call and uses the JVM's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            StringBuffer  stringBuffer  = new StringBuffer();
            // The prefix is the "model" entry; a map without it yields a code starting with
            // "null".
            stringBuffer.append(map.get("model"));
            stringBuffer.append("-");
            stringBuffer.append(simpleDateFormat.format(dt));
            serialCode = String.valueOf(stringBuffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
        return serialCode;
    }
    /**
     * 协助bean赋值
     * @param crmAgreementChange crm_agreement_change
     * @param crmAgreement crm_agreement
     * @return 更新后的合同
     */
    @Override
    public CrmAgreement copyBean(CrmAgreementChangeTask crmAgreementChange,CrmAgreement crmAgreement){
        // Changes and returns the same contract instance; only end date, tax-inclusive total and
        // changeStatus are copied, and changeStatus is set to "2".
        crmAgreement.setEndDate(crmAgreementChange.getEndDate());
        crmAgreement.setTotalAmountTax(crmAgreementChange.getTotalAmountTax());
        crmAgreement.setChangeStatus("2");
        return crmAgreement;
    }

    @Override
    @HussarTransactional
    public Boolean deleteData(String id) {
        // A soft delete: delFlag is set to "1" and the row stays; true is returned whether or not
        // a row matched the id.
        if(CollectionUtil.isEmpty(id)){
            throw new HussarException("参数缺失");
        }
        update(new LambdaUpdateWrapper<CrmAgreementChangeTask>()
                .eq(CrmAgreementChangeTask::getAgreementChangeId, id)
                .set(CrmAgreementChangeTask::getDelFlag, "1")
        );
        return true;
    }

    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(CrmAgreementChangeTask crmAgreementChangeTask) {
        // Saves a draft without touching the workflow; any exception is rethrown as a
        // HussarException.
        try {
            LocalDateTime now = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            Long userId =user.getUserId();
            String userName = user.getUserName();
            Long deptId = user.getDeptId();
            String deptName = user.getDeptName();
            // Only a new record is checked for unchanged values and gets creator, version, code,
            // unit and DRAFT status, and its parent contract's changeStatus is set to "1".
            if(HussarUtils.isEmpty(crmAgreementChangeTask.getAgreementChangeId())){
                CrmAgreement crmAgreement = crmAgreementService.getById(crmAgreementChangeTask.getAgreementId());
                Double totalAmountTax = crmAgreement.getTotalAmountTax();
                LocalDateTime endDatendDate = crmAgreement.getEndDate();
                if(totalAmountTax.equals(crmAgreementChangeTask.getTotalAmountTax()) && endDatendDate.equals(crmAgreementChangeTask.getEndDate())){
                    return ApiResponse.fail("变更信息与原信息一致，请修改后再提交！");
                }
                // Same per-contract numbering as in flowFormSubmit: an empty maximum becomes 0, so
                // the first change of a contract gets version 1.
                Integer changeVersion = crmAgreementChangeMapper.selectMaxVersionByAgreementId(crmAgreementChangeTask.getAgreementId());
                if(HussarUtils.isEmpty(changeVersion)){
                    changeVersion = 0;
                }
                Map<String,String> map1 =new HashMap<>();
                map1.put("model", "HT");
                String agreementChangeCode = getSerialCode(map1);
                crmAgreementChangeTask.setCreator(userId);
                crmAgreementChangeTask.setCreatorName(userName);
                crmAgreementChangeTask.setCreateDepartment(deptId);
                crmAgreementChangeTask.setCreateDepartmentName(deptName);
                crmAgreementChangeTask.setLastEditor(userId);
                crmAgreementChangeTask.setLastEditorName(userName);
                crmAgreementChangeTask.setLastTime(now);
                crmAgreementChangeTask.setFlowStatus(ContractChangeStatusEnum.CONTRACTCHANGE_STATUS_DRAFT.getContractStatus());
                crmAgreementChangeTask.setDelFlag("0");
                crmAgreementChangeTask.setChangeVersion(changeVersion+1);
                crmAgreementChangeTask.setChangeStatus("1");
                crmAgreementChangeTask.setAgreementChangeCode(agreementChangeCode);
                SysStru companyInfo = struUserAPIService.getCompanyInfoByCurrentDeptId(BaseSecurityUtil.getUser().getDeptId().toString());
                crmAgreementChangeTask.setCreateUnit(companyInfo.getId());
                crmAgreementChangeTask.setCreateUnitName(companyInfo.getOrganAlias());
                crmAgreementService.update(new LambdaUpdateWrapper<CrmAgreement>()
                        .set(CrmAgreement::getChangeStatus, "1")
                        .eq(CrmAgreement::getAgreementId, crmAgreementChangeTask.getAgreementId()));
            }else{
                // An existing record keeps its stored creation fields; only the last-editor
                // columns are set before saving.
                crmAgreementChangeTask.setLastEditor(userId);
                crmAgreementChangeTask.setLastEditorName(userName);
                crmAgreementChangeTask.setLastTime(now);
            }
            saveOrUpdate(crmAgreementChangeTask);
            return ApiResponse.success(String.valueOf(crmAgreementChangeTask.getAgreementChangeId()),"保存成功");
        } catch (Exception e) {
            throw  new HussarException(e.getMessage(),e);
        }
    }

    @Override
    public ApiResponse<?> basicChangeContentList(Long agreementChangeId){
        //当前合同
        CrmAgreementChangeTask crmAgreementChangeNew = getById(agreementChangeId);
        if(HussarUtils.isNotEmpty(crmAgreementChangeNew)) {
            Long agreementId = crmAgreementChangeNew.getAgreementId();
            // The comparison target is the previous version of the same contract that is not
            // soft-deleted; for example, version 3 is compared with version 2.
            int changeVersion = crmAgreementChangeNew.getChangeVersion() - 1;
            //上一版本的变更记录
            CrmAgreementChangeTask crmAgreementChangeOld = getOne(new LambdaQueryWrapper<CrmAgreementChangeTask>()
                    .eq(CrmAgreementChangeTask::getAgreementId, agreementId)
                    .eq(CrmAgreementChangeTask::getChangeVersion, changeVersion)
                    .eq(CrmAgreementChangeTask::getDelFlag, "0")
            );
            if(HussarUtils.isNotEmpty(crmAgreementChangeOld)){
                // Field-level differences between the two versions are listed under a single group
                // label.
                List<ChangeContentBean> changeContentBeanList = BeanFieldValueChangeUtil.getChangedFields("基本信息",crmAgreementChangeOld, crmAgreementChangeNew);
                return ApiResponse.success(changeContentBeanList);
            }
        }
        return ApiResponse.success();
    }
}
