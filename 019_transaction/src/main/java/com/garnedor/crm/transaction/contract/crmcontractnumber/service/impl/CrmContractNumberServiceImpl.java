package com.garnedor.crm.transaction.contract.crmcontractnumber.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IStruUserAPIService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.common.api.util.operateRecord.DataCompareUtils;
import com.garnedor.crm.core.bid.service.BidService;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.pushBpmData.BpmFlowUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.crm.transaction.api.service.IContralNumberDataRightModuleService;
import com.garnedor.crm.transaction.constants.CommonHtConstant;
import com.garnedor.crm.transaction.constants.ContractNumberStatusEnum;
import com.garnedor.crm.transaction.constants.ContractNumberStepEnum;
import com.garnedor.crm.transaction.contract.crmagreement.model.CrmAgreement;
import com.garnedor.crm.transaction.contract.crmagreement.service.CrmAgreementService;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dao.CrmContractNumberMapper;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dto.BidOrProPageDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dto.CrmContractNumberDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dto.CrmContractNumberPageDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dto.CrmNumberAssociativeQueryDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.model.CrmContractNumber;
import com.garnedor.crm.transaction.contract.crmcontractnumber.service.CrmContractNumberService;
import com.garnedor.crm.transaction.contract.crmcontractnumber.service.ICrmNumberAssociativeQueryService;
import com.garnedor.crm.transaction.contract.crmcontractnumber.vo.CrmContractNumberVO;
import com.garnedor.crm.transaction.contract.crmcontractnumber.vo.CrmOpportunityBidVO;
import com.garnedor.crm.transaction.utils.InitUnitDataUtill;
import com.garnedor.hussar.authorization.organ.model.SysOrgan;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysOrganService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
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

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contract.crmcontractnumber.CrmContractNumberServiceImpl")
@HussarTokenDs
public class CrmContractNumberServiceImpl extends
        HussarServiceImpl<CrmContractNumberMapper, CrmContractNumber> implements
        CrmContractNumberService {

    private static final Logger logger = LoggerFactory
            .getLogger(CrmContractNumberServiceImpl.class);

    private static final String RETURN_CODE = "0";
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";


    @Resource
    private BidService bidService;

    @Resource
    private ProductService productService;

    @Autowired
    private CrmAgreementService crmAgreementService;

    /**
     * The mapper is called directly for the custom paged queries (opportunityBidList,
     * conNumberList, queryUnAppliedContractNum), which take a MyBatis-Plus Page plus the DTO;
     * plain CRUD goes through the inherited service methods.
     */
    @Autowired
    private CrmContractNumberMapper carNumberMapper;

    /**
     * Resolves the company a department belongs to; saveBaseInfo uses it for the creator company,
     * and getConNumber uses it to find the organ code placed inside a new number.
     */
    @Resource
    private IStruUserAPIService struUserAPIService;

    @Autowired
    private ISysOrganService sysOrganService;

    /**
     * Supplies the role-based PermissionDto that listPage, queryUnAppliedContractNum and
     * exportList attach to their DTO before querying.
     */
    @Resource
    private IContralNumberDataRightModuleService contralNumberDataRightModuleService;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    @Resource
    private CommonService commonService;

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private BpmFlowUtil bpmFlowUtil;

    /**
     * Adapter handed to associativeQueryService so the generic lookup runs against contract-number
     * records.
     */
    @Autowired
    private ICrmNumberAssociativeQueryService numberAssociativeQueryService;


    /**
     * MyBatis-Plus turns the non-null fields of a wrapper's entity into equality conditions, so
     * the map is copied onto a CrmContractNumber and that object becomes the filter.
     */
    public List<CrmContractNumber> getByMap(Map<String, Object> paramMap) {
        LambdaQueryWrapper<CrmContractNumber> queryWrapper = new LambdaQueryWrapper<>(BeanUtil.copy(paramMap, CrmContractNumber.class));
        return list(queryWrapper);
    }

    @Override
    public ApiResponse<CrmContractNumber> formQuery(String id) {
        try {
            // A missing id gives a success response with a null body; only an exception from the
            // lookup is rethrown as HussarException with the cause kept.
            return ApiResponse.success(getById(id));
        } catch (Exception e) {
            throw new HussarException("表单查询失败",e);
        }
    }

    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormSubmit(CrmContractNumberDto crmContractNumberDto) {
        // The form object is changed in place throughout the method, and the same DTO later
        // carries taskId and processDefinitionKey into formsubmit.
        CrmContractNumber crmContractNumber = crmContractNumberDto.getFormdata();
        try {
            SecurityUser user = BaseSecurityUtil.getUser();
            // Remembers whether the record is new, which later selects the creation log over the
            // change log.
            Boolean flag = false;
            CrmContractNumber oldEntity = null;
            // An empty id means a new request: it gets a generated id and starts directly at
            // department check. formsubmit starts a process instance for it only if the DTO
            // carries no taskId.
            if (StringUtil.isEmpty(crmContractNumber.getId())) {
                //新增
                flag = true;
                // The generated id is parsed as a Long, so a non-numeric value throws here; the
                // catch below rethrows it as HussarException.
                Long contractNumberId = Long.parseLong(CommonUtills.generateAssignId());
                crmContractNumber.setId(String.valueOf(contractNumberId));
                crmContractNumber.setStatus(ContractNumberStatusEnum.CONTRACT_STATUS_CHECK_ING.getContractStatus());
                crmContractNumber.setFlowStep(ContractNumberStepEnum.CONTRACT_STEP_DEPT_CHECK.getContractStep());
                saveBaseInfo(crmContractNumber, user);
            } else {
                //编辑
                oldEntity = getById(crmContractNumber.getId());
                updateBaseInfo(crmContractNumber, user);
                // The persisted step decides the transition and the submitted flowStep is used
                // only when no row exists, so the client's own step value cannot choose the branch
                // for a stored record.
                String currentStep = oldEntity != null ? oldEntity.getFlowStep() : crmContractNumber.getFlowStep();
                //环节节点的推进处理(提交节点，部门经理审核，金工审核)
                if (StringUtil.isNotBlank(currentStep)) {
                    //环节流程代码处理，并将流程流转到下一环节
                    // 拿到流程实例核心参数
                    BpmResponseResult bpmResponseResult = InstanceEngineService.queryProcessInstance(null, crmContractNumber.getId() + "");
                    String taskId = bpmResponseResult.getResult().getJSONObject(0)
                            .getJSONArray("todo").getJSONObject(0).getString("taskId");
                    //设置流程实例核心参数
                    crmContractNumberDto.setTaskId(taskId);
                    // Each branch moves one node forward. Example: a stored step of department
                    // check keeps status "checking" and sets the step to production check before
                    // formsubmit completes the department task.
                    if (ContractNumberStepEnum.CONTRACT_STEP_APPLY.getContractStep().equals(currentStep)) {
                        //提交节点
                        crmContractNumberDto.setProcessDefinitionKey("bpm_ht_num_approve");
                        // At the apply step the process key is set as well, and the record moves
                        // to department check in the checking status.
                        crmContractNumber.setStatus(ContractNumberStatusEnum.CONTRACT_STATUS_CHECK_ING.getContractStatus());
                        crmContractNumber.setFlowStep(ContractNumberStepEnum.CONTRACT_STEP_DEPT_CHECK.getContractStep());
                    } else if (ContractNumberStepEnum.CONTRACT_STEP_DEPT_CHECK.getContractStep().equals(currentStep)) {
                        //部门经理审核
                        crmContractNumber.setStatus(ContractNumberStatusEnum.CONTRACT_STATUS_CHECK_ING.getContractStatus());
                        // Department-check approval hands the record to the production check while
                        // the status stays checking.
                        crmContractNumber.setFlowStep(ContractNumberStepEnum.CONTRACT_STEP_JGC_PRODUCE_CHECK.getContractStep());
                    } else if (ContractNumberStepEnum.CONTRACT_STEP_JGC_PRODUCE_CHECK.getContractStep().equals(currentStep)) {
                        //金工生产部审核
                        crmContractNumber.setStatus(ContractNumberStatusEnum.CONTRACT_STATUS_CHECK_FINISHED.getContractStatus());
                        // Approving the production check finishes the record and generates the
                        // contract number onto the same form object, which the saveOrUpdate below
                        // then persists.
                        crmContractNumber.setFlowStep(ContractNumberStepEnum.CONTRACT_STEP_FINISH.getContractStep());
                        //分配合同编号
                        getConNumber(crmContractNumberDto);
                    }
                } else {
                    //重新发起
                    crmContractNumberDto.setProcessDefinitionKey("bpm_ht_num_approve");
                    // A blank stored step is treated as a resubmission: the record returns to
                    // department check, and because no taskId is set in this branch, formsubmit
                    // starts a new instance unless the client sent one.
                    crmContractNumber.setStatus(ContractNumberStatusEnum.CONTRACT_STATUS_CHECK_ING.getContractStatus());
                    crmContractNumber.setFlowStep(ContractNumberStepEnum.CONTRACT_STEP_DEPT_CHECK.getContractStep());
                }
            }
            // 默认密级
            crmContractNumber.setSecrectLevel(50);
            // The secrecy level is set to 50 on every submit before saving, and formsubmit
            // forwards it to the engine as security_level. A false result from saveOrUpdate is
            // reported as NOPERMISSION and returns before any log or workflow call.
            boolean resultFlag = saveOrUpdate(crmContractNumber);
            if (!resultFlag) {
                return ApiResponse.fail("NOPERMISSION");
            }
            // New records get a creation log. Edits are logged only when DataCompareUtils reports
            // a change, using its old and new JSON and the changed-field list.
            if (flag) {
                // 操作记录-新增
                operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.CONTRACT_NUMBER, Long.valueOf(crmContractNumber.getId()), crmContractNumber.getName(), LocalDateTime.now(), false, null);
            } else {
                // 操作记录-变更
                Map<String, String> map = DataCompareUtils.getRecordInfo(oldEntity, crmContractNumber);
                // changeFlag is compared as the string "true"; the change log is keyed by the
                // record id and titled with the old name.
                if (map.get("changeFlag").equals("true")) {
                    OperateRecordAPIVo trackRecord = operateRecordAPIService.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), map.get("oldJson"), map.get("newJson"), map.get("changeFieldStr"));
                    trackRecord.setChangeBatch(1);
                    operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.CONTRACT_NUMBER, Long.valueOf(crmContractNumber.getId()), oldEntity.getName(), LocalDateTime.now(), false, null);
                }
            }
        } catch (Exception e) {
            // Every failure in the save phase, including the engine lookup, is wrapped with its
            // cause kept; the workflow step below is reached only after this phase succeeded.
            throw new HussarException(e.getMessage(), e);
        }
        //流程实例化
        formsubmit(crmContractNumberDto, String.valueOf(crmContractNumber.getId()));
        // formsubmit runs outside the try, so its own HussarExceptions reach the caller unwrapped;
        // on success the response data is the record id.
        return ApiResponse.success(String.valueOf(crmContractNumber.getId()), "提交流程表单成功");
    }

    @Override
    @HussarTransactional
    @HussarTokenDs
    public void formsubmit(CrmContractNumberDto crmContractNumberDto,String businessKey) {
        Boolean applyFlag = false;
        String taskDefinitionNameDo = "";
        String taskDefinitionNameToDo = "";
        // Checked first because the user id, department and account are read from BaseSecurityUtil
        // several times below.
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }

        // appointMap maps a node key to its participants for completeTask; variable holds process
        // variables such as the next node, security level and multi-node types.
        Map<String, String> appointMap = new HashMap<>();
        Map<String, Object> variable = new HashMap<>();
        String taskId = crmContractNumberDto.getTaskId();
        String comment = crmContractNumberDto.getComment();
        ///设置流程参与人
        if (crmContractNumberDto.getFlowSelect() == null) {
            // Without a chosen node, participants go under static_appoint_assignee and no route is
            // forced; with one, participants are bound to that node and bpm_next_node names it as
            // the route.
            appointMap.put("static_appoint_assignee", crmContractNumberDto.getParticipantSelect());
        } else {
            //根据节点设置节点参与人
            appointMap.put(crmContractNumberDto.getFlowSelect(), crmContractNumberDto.getParticipantSelect());
            //设置流向
            variable.put("bpm_next_node", crmContractNumberDto.getFlowSelect());
        }

        //存入密级
        if (crmContractNumberDto.getFormdata() != null && HussarUtils.isNotEmpty(crmContractNumberDto.getFormdata().getSecrectLevel())) {
            // The level is sent as an int, and only when form data exists and carries one.
            variable.put("security_level",crmContractNumberDto.getFormdata().getSecrectLevel().intValue());
        }

        // Branch selections add node-to-participant pairs and replace any bpm_next_node set above.
        // Example: branches A and B with types on both give bpm_next_node "A,B" and
        // multi_node_type {A:…, B:…}.
        if (crmContractNumberDto.getSelectBranches() != null) {
            List<String> nextNodeIds = new ArrayList<>();
            Map<String, String> multiTypeMap = new HashMap<>();
            for (Map<String, String> map : crmContractNumberDto.getSelectBranches()) {
                appointMap.put(map.get("flowSelect"), map.get("participants"));
                if (HussarUtils.isNotEmpty(map.get("multiNodeType"))) {
                    multiTypeMap.put(map.get("flowSelect"), map.get("multiNodeType"));
                }
                nextNodeIds.add(map.get("flowSelect"));
            }
            // multi_node_type is added only when at least one branch supplied a type, per the
            // existing note that a single node needs none.
            if (HussarUtils.isNotEmpty(multiTypeMap)) {
                //多个节点的情况下加入多节点类型 条件是一个节点不需要
                variable.put("multi_node_type", multiTypeMap);
            }
            variable.put("bpm_next_node",String.join(",", nextNodeIds));
        }

        //设置流程实例的key
        String processDefinitionKey = crmContractNumberDto.getProcessDefinitionKey();


        //获取当前用户的id
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        //当前流程为空(taskId)时，说明是第一次启动流程则开启流程实例
        //否则直接将流程进行流转
        if (HussarUtils.isEmpty(taskId)) {
            //流程第一步--申请节点 预执行
            applyFlag = true;
            //获取用户组织id
            String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
            // The instance starts as the current user and department with the variables built
            // above. A response code other than "1" is treated as failure and aborts with the
            // engine's message.
            BpmResponseResult bpmResponseResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, deptId, businessKey, variable);
            if (!"1".equals(bpmResponseResult.getCode())) {
                throw new HussarException(bpmResponseResult.getMsg());
            }
            // taskId now points at the first task of the new instance, and completeTask below
            // completes it at once, so a first submit moves past the apply node in this call.
            taskId = (String) bpmResponseResult.getResult().getJSONObject(0).get("taskId");
        }

        List<String> deleteUseList = new ArrayList<>();
        String doneUrl = "";
        String currentUserAccount = BaseSecurityUtil.getUser().getAccount();
        String taskmessage = "";
        // For an existing task, this collects its assignees other than the actor, its key, name
        // and message, and builds the done URL. For a just-started instance only the message is
        // read, the actor account is blanked and no done URL is built.
        if(!applyFlag){
            //获取当前节点参与人
            List<String> assigneeAccountList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
            //过滤出要将当前待办任务删除的用户的account
            deleteUseList = assigneeAccountList.stream()
                    .filter(item -> !item.equals(String.valueOf(BaseSecurityUtil.getUser().getAccount())))
                    .collect(Collectors.toList());
            //获取任务节点定义名称，累加创建已办
            BpmResponseResult bpmResponseResult = TaskEngineService.queryProcessTask(taskId);
            String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
            taskDefinitionNameDo = bpmResponseResult.getResult().getJSONObject(0).getString("name");
            taskmessage = bpmResponseResult.getResult().getJSONObject(0).getString("message");
            doneUrl = "?toPath=/contract/contralNumber/detail?businessId="+businessKey+"&taskId="+taskId+"&processDefinitionKey="
                    +"bpm_ht_num_approve"+"&taskDefinitionKey="+taskDefinitionKey+"&doneListIdentification=1";
        }else{
            currentUserAccount = "";
            //获取任务节点定义名称，累加创建已办
            BpmResponseResult bpmResponseResultName = TaskEngineService.queryProcessTask(taskId);
            taskmessage = bpmResponseResultName.getResult().getJSONObject(0).getString("message");
        }

        BpmResponseResult bpmResponseResult = TaskEngineService.completeTask(taskId, userId, appointMap, null, comment, variable);
        if (!"1".equals(bpmResponseResult.getCode())) {
            throw new HussarException(bpmResponseResult.getMsg());
        }
        //更新具体任务状态
        CrmContractNumber number = getById(businessKey);
        String todoUrl = "";
        List nextAssigneeList = null;
        if (!"结束".equals(bpmResponseResult.getResult().getJSONObject(0).get("taskDefinitionName"))) {
            taskId = (String) bpmResponseResult.getResult().getJSONObject(0).get("taskId");
            number.setTaskId(taskId);
            //创建待办
            String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
            taskDefinitionNameToDo = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionName");
            nextAssigneeList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
            todoUrl = "?toPath=/contract/contralNumber/detail?businessId="+businessKey+"&taskId="+taskId+"&processDefinitionKey="
                    +"bpm_ht_num_approve"+"&taskDefinitionKey="+taskDefinitionKey;
        } else {
            number.setStatus(ContractNumberStatusEnum.CONTRACT_STATUS_CHECK_FINISHED.getContractStatus());
            number.setFlowStep(ContractNumberStepEnum.CONTRACT_STEP_FINISH.getContractStep());
        }
        saveOrUpdate(number);
        bpmFlowUtil.workflowToDoList(businessKey, taskmessage, "合同要号", "", doneUrl, todoUrl, deleteUseList, nextAssigneeList,currentUserAccount,taskDefinitionNameDo
                ,taskDefinitionNameToDo);
    }

    /**
     * Sends the record one node back: production check returns to department check, and department
     * check returns to apply with status to-submit. Any other stored step keeps the submitted
     * status and step, and the engine is still asked to reject to the previous task.
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> prevNodeReject(CrmContractNumberDto crmContractNumberDto) {
        try {
            CrmContractNumber crmContractNumber = crmContractNumberDto.getFormdata();
            // A null taskId or comment becomes an empty string before either reaches the engine.
            String taskId = crmContractNumberDto.getTaskId() == null ? "" : crmContractNumberDto.getTaskId();
            String comment = crmContractNumberDto.getComment() == null ? "" : crmContractNumberDto.getComment();
            Boolean applyFlag = false;
            String taskDefinitionNameDo = "";
            String taskDefinitionNameToDo = "";
            CrmContractNumber storedEntity = getById(crmContractNumber.getId());
            // As in flowFormSubmit, the persisted step decides the branch, and the submitted one
            // is used only when no row exists.
            String currentStep = storedEntity != null ? storedEntity.getFlowStep() : crmContractNumber.getFlowStep();
            //环节流程回退代码处理，并将流程流转到上一环节
            if (ContractNumberStepEnum.CONTRACT_STEP_JGC_PRODUCE_CHECK.getContractStep().equals(currentStep)) {
                //金工返回部门经理
                crmContractNumber.setStatus(ContractNumberStatusEnum.CONTRACT_STATUS_CHECK_ING.getContractStatus());
                crmContractNumber.setFlowStep(ContractNumberStepEnum.CONTRACT_STEP_DEPT_CHECK.getContractStep());
            } else if (ContractNumberStepEnum.CONTRACT_STEP_DEPT_CHECK.getContractStep().equals(currentStep)) {
                //部门经理返回申请中
                applyFlag = true;
                crmContractNumber.setStatus(ContractNumberStatusEnum.CONTRACT_STATUS_TODO_SUBMIT.getContractStatus());
                crmContractNumber.setFlowStep(ContractNumberStepEnum.CONTRACT_STEP_APPLY.getContractStep());
            }
            // Status and step are written before any engine call; a false result returns
            // NOPERMISSION without rejecting the task.
            boolean resultFlag = saveOrUpdate(crmContractNumber);
            if (!resultFlag) {
                return ApiResponse.fail("NOPERMISSION");
            }

            // 流程任务及创建
            //获取当前节点参与人
            List<String> assigneeAccountList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
            //过滤出要将当前待办任务删除的用户的account
            List<String> deleteUseList = assigneeAccountList.stream()
                    .filter(item -> !item.equals(String.valueOf(BaseSecurityUtil.getUser().getAccount())))
                    .collect(Collectors.toList());
            //获取任务节点定义名称，累加创建已办
            BpmResponseResult bpmResponseResult = TaskEngineService.queryProcessTask(taskId);
            // Key, name and message are read from the task being rejected, before the rejection,
            // so the done entry and message describe the node the actor is leaving.
            String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
            taskDefinitionNameDo = bpmResponseResult.getResult().getJSONObject(0).getString("name");
            String doneUrl = "?toPath=/contract/contralNumber/detail?businessId="+crmContractNumber.getId()+"&taskId="+taskId+"&processDefinitionKey="
                    +"bpm_ht_num_approve"+"&taskDefinitionKey="+taskDefinitionKey+"&doneListIdentification=1";


            //回退
            ApiResponse<String> stringApiResponse = startAnyNodeRejectInstance(taskId, comment);
            // The new task id is read through getMsg() of the response built by
            // startAnyNodeRejectInstance.
            String nextTaskId = stringApiResponse.getMsg();
            //获取下一级任务节点key
            BpmResponseResult bpmResponseResultNext = TaskEngineService.queryProcessTask(nextTaskId);
            String nextTaskDefinitionKey = bpmResponseResultNext.getResult().getJSONObject(0).getString("taskDefinitionKey");
            taskDefinitionNameToDo = bpmResponseResultNext.getResult().getJSONObject(0).getString("name");
            //获取下一级节点任务参与人
            List<String> nextNodeUserList = bpmFlowUtil.getCurrentNodeAssigneeList(nextTaskId);
            //创建任务
            String todoUrl = "";
            // A return to apply opens the editable add page; a return to department check opens
            // the read-only detail page.
            if(applyFlag){
                todoUrl = "?toPath=/contract/contralNumber/add?businessId="+crmContractNumber.getId()+"&taskId="+nextTaskId+"&processDefinitionKey="+"bpm_ht_num_approve"+"&taskDefinitionKey="+nextTaskDefinitionKey;
            }else{
                todoUrl = "?toPath=/contract/contralNumber/detail?businessId="+crmContractNumber.getId()+"&taskId="+nextTaskId+"&processDefinitionKey="+"bpm_ht_num_approve"+"&taskDefinitionKey="+nextTaskDefinitionKey;
            }

            //更新回退后的taskId
            crmContractNumber.setTaskId(nextTaskId);

            // As in formsubmit, the entry message comes from the task being left, not from the new
            // one.
            String taskmessage = bpmResponseResult.getResult().getJSONObject(0).getString("message");

            bpmFlowUtil.workflowToDoList(crmContractNumber.getId(), taskmessage, "合同要号", "", doneUrl, todoUrl, deleteUseList,
                    nextNodeUserList, BaseSecurityUtil.getUser().getAccount(), taskDefinitionNameDo, taskDefinitionNameToDo);

            // This second write stores the new taskId; status and step were already saved by the
            // saveOrUpdate above.
            updateById(crmContractNumber);
        } catch (Exception e) {
            throw new HussarException(e.getMessage(),e);
        }
        return ApiResponse.success("");
    }

    /**
     * Rejects taskId back to the previous task as the current user and returns the new task id. A
     * response code other than "1" and any other exception both become HussarException, so a
     * caller gets either an id or an exception.
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> startAnyNodeRejectInstance(String taskId, String comment) {
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        try{
            BpmResponseResult bpmResponseResult = TaskEngineService.rejectToLastTask(taskId, userId, comment, null, true, null);
            if (!"1".equals(bpmResponseResult.getCode())) {
                throw new HussarException(bpmResponseResult.getMsg());
            }
            return ApiResponse.success((String) bpmResponseResult.getResult().getJSONObject(0).get("taskId"));
        } catch (Exception e){
            throw new HussarException(e.getMessage(),e);
        }
    }

    /**
     * Builds the contract number and sets it on the form object without saving; flowFormSubmit's
     * saveOrUpdate persists it. Supplement contracts reuse the main agreement's number with a
     * three-digit suffix; other requests get "10", the two-digit year, the company organ code and
     * a four-digit counter.
     */
    private void getConNumber(CrmContractNumberDto crmContractNumberDto) {
        CrmContractNumber crmContractNumber = crmContractNumberDto.getFormdata();
        String conNumber = "";
        // Only the value "1" selects the supplement path; any other value, null included, builds a
        // new number.
        if ("1".equals(crmContractNumber.getAddContractFlag())) {
            //填写的补充合同
            String mainContractId = crmContractNumber.getMainContractId();
            // 获取主合同信息
            CrmAgreement mainAgreement = crmAgreementService.getById(mainContractId);
            conNumber = mainAgreement.getAgreementNumber();
            // 查询所有符合条件的记录
            List<CrmContractNumber> list = list(new LambdaQueryWrapper<CrmContractNumber>()
                    .eq(CrmContractNumber::getDelFlag, "0")
                    .eq(CrmContractNumber::getMainContractId, mainContractId)
                    .isNotNull(CrmContractNumber::getContractNumber)
                    .ne(CrmContractNumber::getContractNumber, "")
                    .orderByDesc(CrmContractNumber::getContractNumber));
            // Existing numbered supplements of the same main contract are sorted descending as
            // strings, and the first one holds the current maximum. With zero-padded three-digit
            // suffixes that string order matches numeric order. With no earlier supplement num
            // stays 0, and the first suffix is 001.
            int num = 0;
            // 计算新记录的编号
            if (list.size() > 0) {
                // Example: a main number M with M-001 and M-002 already issued gives "002", num 2,
                // and the new number M-003.
                String mainNumber = list.get(0).getContractNumber();
                // 提取第一个记录的后三位数字
                String number = mainNumber.substring(mainNumber.length() - 3);
                num = Integer.parseInt(number);
            }
            String countStr = String.format("%03d", num + 1);
            // 生成新的合同编号
            conNumber = conNumber + "-" + countStr;
        } else {
            // 构造新的要号单
            // 获取当前年份的后两位
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yy");
            // The year is the last two digits of the current date's year, so counters restart at
            // 0001 when the prefix changes.
            String twoDigitYear = LocalDate.now().format(formatter);

            //根据当前登录人所属部门，找到当前部门所属公司，再根据公司找到对应的公司代码
            SysStru companyInfo = struUserAPIService.getCompanyInfoByCurrentDeptId(BaseSecurityUtil.getUser().getDeptId().toString());
            // The organ code of the user's company sits between prefix and counter, but the query
            // below matches only the "10"+year prefix, so the counter is shared across companies.
            SysOrgan organ = sysOrganService.getById(companyInfo.getOrganId());

            // 查询本年度已生成的合同编号
            conNumber = "10" + twoDigitYear;
            // Candidates are non-deleted, non-empty, non-supplement numbers starting with the
            // prefix.
            LambdaQueryWrapper<CrmContractNumber> queryWrapper = new LambdaQueryWrapper<CrmContractNumber>()
                    .eq(CrmContractNumber::getDelFlag, "0")
                    .isNotNull(CrmContractNumber::getContractNumber)
                    .ne(CrmContractNumber::getContractNumber, "")
                    .ne(CrmContractNumber::getAddContractFlag, "1")
                    .likeRight(CrmContractNumber::getContractNumber, conNumber)
                    .orderByDesc(CrmContractNumber::getContractNumber);
            List<CrmContractNumber> list = list(queryWrapper);
            int num = 0;
            // Unlike the supplement path, the maximum is taken numerically over all rows, keeping
            // only values whose last four characters are digits. Example: P+code+0007 and
            // P+code+0012 give num 12 and counter 0013; the year's first number gets 0001.
            if (list.size() > 0) {
                // 从所有记录中提取合同编号后四位数字，然后找出其中的最大值
                num = list.stream()
                        .map(CrmContractNumber::getContractNumber)
                        .filter(number -> number != null && number.length() >= 4) // 确保字符串足够长
                        .map(number -> number.substring(number.length() - 4)) // 提取最后四位
                        .filter(lastFour -> lastFour.matches("\\d{4}")) // 确保是四位数字
                        .mapToInt(Integer::parseInt) // 转换为整数
                        .max() // 找出最大值
                        .orElse(0); // 如果集合为空，则默认为0
            }


            String countStr = String.format("%04d", num + 1);

            // Final layout: prefix "10", then the two-digit year, the organ code and the padded
            // counter, in that order.
            conNumber = conNumber + organ.getOrganCode() + countStr;
        }
        crmContractNumber.setContractNumber(conNumber);
    }

    /**
     * 方法说明: 获取要号单关联商机/产品
     *
     * @param bidOrProPageDto :
     **/
    @Override
    public ApiResponse selectBidOrProInfoList(BidOrProPageDto bidOrProPageDto) {
        // bidProductFlag "1" pages opportunities through the mapper with the user's security level
        // and login unit. "0" pages the product library, and any other value fails. Both successes
        // return a map with totalCount and list.
        Map<String, Object> resultMap = new HashMap<>();
        Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
        String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
        if ("1".equals(bidOrProPageDto.getBidProductFlag())) {
            //关联商机
            Page<CrmOpportunityBidVO> page = new Page<>(bidOrProPageDto.getCurrent().intValue(), bidOrProPageDto.getSize().intValue());
            bidOrProPageDto.setUserSecurityLevel(userSecurityLevel);
            //获取需要传递的单位id
            SysStru unit = commonService.getLoginUserUnit(Long.valueOf(deptId));
            // The unit id is set only when a login unit is found; otherwise the mapper runs
            // without it.
            if(unit != null ){
                bidOrProPageDto.setUnitId(unit.getId());
            }

            // Passing the Page lets the MyBatis-Plus pagination fill its total during the query,
            // which is then reported as totalCount.
            List<CrmOpportunityBidVO> list = carNumberMapper.opportunityBidList(page, bidOrProPageDto);
            resultMap.put("totalCount", page.getTotal());
            resultMap.put("list", list);

        } else if ("0".equals(bidOrProPageDto.getBidProductFlag())) {
            //非标关联商品----商品库
            Page<Product> page = new Page<>(bidOrProPageDto.getCurrent().intValue(), bidOrProPageDto.getSize().intValue());
            LambdaQueryWrapper<Product> productQueryWrapper = new LambdaQueryWrapper<Product>()
                    .eq(Product::getDelFlag, "0");
            if (HussarUtils.isNotEmpty(userSecurityLevel)) {
                // Products are limited to a security level at or below the user's when the user
                // has one, and matched by name with a contains search.
                productQueryWrapper.le(Product::getSecurityLevel, userSecurityLevel);
            }
            if (HussarUtils.isNotEmpty(bidOrProPageDto.getBidProductSearchName())) {
                //根据商品名称进行搜索
                productQueryWrapper.like(Product::getProductName, bidOrProPageDto.getBidProductSearchName());
            }
            List<Product> records = productService.page(page, productQueryWrapper).getRecords();
            resultMap.put("totalCount", page.getTotal());
            resultMap.put("list", records);
        } else {
            return ApiResponse.fail("请选择是否是非标产品");
        }
        return ApiResponse.success(resultMap);
    }

    @Override
    public ApiResponse selectMainContractList(BidOrProPageDto bidOrProPageDto) {
        // Pages non-deleted agreements for choosing a main contract: security level at or below
        // the user's, optional name and number filters, and only agreements created by the user's
        // department when a department is known.
        Map<String, Object> resultMap = new HashMap<>();
        Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
        String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
        //查询主合同
        Page<CrmAgreement> page = new Page<>(bidOrProPageDto.getCurrent().intValue(), bidOrProPageDto.getSize().intValue());
        LambdaQueryWrapper<CrmAgreement> contractQueryWrapper = new LambdaQueryWrapper<>();
        contractQueryWrapper.eq(CrmAgreement::getDelFlag, "0");
        if (HussarUtils.isNotEmpty(userSecurityLevel)) {
            contractQueryWrapper.le(CrmAgreement::getSecurityLevel, userSecurityLevel);
        }
        if (HussarUtils.isNotEmpty(bidOrProPageDto.getContractSearchName())) {
            //根据合同名称进行搜索
            contractQueryWrapper.like(CrmAgreement::getAgreementName, bidOrProPageDto.getContractSearchName());
        }
        // contractId is matched with a contains search against the agreement number, not against
        // the agreement id.
        if(HussarUtils.isNotEmpty(bidOrProPageDto.getContractId())){
            contractQueryWrapper.like(CrmAgreement::getAgreementNumber, bidOrProPageDto.getContractId());
        }
        if(HussarUtils.isNotEmpty(deptId)){
            contractQueryWrapper.eq(CrmAgreement::getCreateDepartment,deptId);
        }
        List<CrmAgreement> records = crmAgreementService.page(page, contractQueryWrapper).getRecords();
        resultMap.put("totalCount", page.getTotal());
        resultMap.put("list", records);
        return ApiResponse.success(resultMap);
    }

    /**
     * 获得要合同列表
     *
     * @param dto
     * @return
     */
    @Override
    public Page<CrmContractNumber> listPage(CrmContractNumberPageDto dto) {
        // Splits customerScreening on single spaces, attaches the user's permission scope and lets
        // InitUnitDataUtill adjust the DTO before the mapper fills the DTO's own page. Example: "a
        // b" becomes [a, b], while two spaces in a row yield an empty entry.
        PermissionDto contractNumberPermissionDto = new PermissionDto();
        SecurityUser user = BaseSecurityUtil.getUser();
        contractNumberPermissionDto = contralNumberDataRightModuleService.getUserRolePermission(user);
        if(StringUtil.isNotEmpty(dto.getCustomerScreening())){
            String[] split = dto.getCustomerScreening().split(" ");
            List<String> list = Arrays.asList(split);
            dto.setCustomerScreenList(list);
        }
        dto.setPermissionDto(contractNumberPermissionDto);
        InitUnitDataUtill.initForNumber(dto);
        Page<CrmContractNumber> page = dto.getPage();
        List<CrmContractNumber> list = carNumberMapper.conNumberList(page, dto);
        page.setRecords(list);
        return page;
    }

    /**
     * 删除要合同逻辑删除
     *
     * @param id
     * @return
     */
    @Override
    public ApiResponse<String> deleteConNumber(Long id) {
        // Drafts are removed directly. Records at the apply step first have their process instance
        // deleted by business key. Any other state is refused with a failure message.
        CrmContractNumber entity = getById(id);
        if (ContractNumberStatusEnum.CONTRACT_STATUS_DRAFT.getContractStatus().equals(entity.getStatus())) {
            removeById(id);
            return ApiResponse.success();
        } else if (ContractNumberStepEnum.CONTRACT_STEP_APPLY.getContractStep().equals(entity.getFlowStep())) {
            //停止流程引擎
            InstanceEngineService.deleteProcessInstanceByBusinessKey(String.valueOf(entity.getId()));
            //逻辑删除
            removeById(id);
            return ApiResponse.success();
        } else {
            return ApiResponse.fail("当前状态不可删除");
        }
    }

    /**
     * 查询未申请列表
     */
    @Override
    public Page<CrmContractNumberVO> queryUnAppliedContractNum(CrmContractNumberPageDto dto) {
        // Pages from current and size and lets the mapper apply the permission scope; unlike
        // listPage it neither splits customer screening nor calls InitUnitDataUtill.
        PermissionDto contractNumberPermissionDto = new PermissionDto();
        SecurityUser user = BaseSecurityUtil.getUser();
        contractNumberPermissionDto = contralNumberDataRightModuleService.getUserRolePermission(user);
        dto.setPermissionDto(contractNumberPermissionDto);
        Page<CrmContractNumberVO> page = new Page<>(dto.getCurrent().intValue(), dto.getSize().intValue());
        List<CrmContractNumberVO> list = carNumberMapper.queryUnAppliedContractNum(page, dto);
        page.setRecords(list);
        return page;
    }

    /**
     * 编辑要合同
     *
     * @param entity
     * @return
     */
    @Override
    public ApiResponse updateConNumber(CrmContractNumber entity) {
        // Saves drafts outside the workflow. Only a null id counts as new here, whereas
        // flowFormSubmit also treats an empty id as new. New drafts get a generated id, draft
        // status and a creation log.
        SecurityUser user = BaseSecurityUtil.getUser();
        if (null == entity.getId()) {
            // 新增
            Long contractNumberId = Long.parseLong(CommonUtills.generateAssignId());
            entity.setId(String.valueOf(contractNumberId));
            saveBaseInfo(entity, user);
            entity.setStatus(ContractNumberStatusEnum.CONTRACT_STATUS_DRAFT.getContractStatus());
            entity.setDelFlag("0");
            save(entity);
            // 操作记录-新增
            operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.CONTRACT_NUMBER, Long.valueOf(entity.getId()), entity.getName(), LocalDateTime.now(), false, null);
        } else {
            // 编辑
            CrmContractNumber oldEntity = getById(entity.getId());
            String currentStatus = oldEntity != null ? oldEntity.getStatus() : entity.getStatus();
            // Editing is refused when either the stored or the submitted status is checking or
            // finished, so records in or past approval change only through the flow methods.
            if (ContractNumberStatusEnum.CONTRACT_STATUS_CHECK_ING.getContractStatus().equals(currentStatus) || ContractNumberStatusEnum.CONTRACT_STATUS_CHECK_FINISHED.getContractStatus().equals(currentStatus)
                    || ContractNumberStatusEnum.CONTRACT_STATUS_CHECK_ING.getContractStatus().equals(entity.getStatus()) || ContractNumberStatusEnum.CONTRACT_STATUS_CHECK_FINISHED.getContractStatus().equals(entity.getStatus())) {
                return ApiResponse.fail("当前状态不可进行编辑！");
            }
            updateBaseInfo(entity, user);
            updateById(entity);
            // The change log is written after the update and only when the compare reports a
            // change, as in flowFormSubmit.
            Map<String, String> map = DataCompareUtils.getRecordInfo(oldEntity,entity);
            if (map.get("changeFlag").equals("true")) {
                OperateRecordAPIVo trackRecord = operateRecordAPIService.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), map.get("oldJson"), map.get("newJson"), map.get("changeFieldStr"));
                trackRecord.setChangeBatch(1);
                operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.CONTRACT_NUMBER, Long.valueOf(entity.getId()),oldEntity.getName(), LocalDateTime.now(), false,null);
            }
        }
        return ApiResponse.success(entity.getId());
    }

    /**
     * 方法说明:合同要号操作
     * id 参数
     */
    @Override
    public OperateVo operate(Long id) {
        // Returns default rights when id is null or the record is missing or flagged deleted. The
        // creator gets edit 1 and view at once. Otherwise a role equal to ROLE_ID_DEPT_LEADER or
        // ROLE_ID_JGC_LEADER grants the same, and everyone else keeps the defaults.
        OperateVo operateVo = new OperateVo();
        if (id == null) {
            return operateVo;
        }
        CrmContractNumber conNumber = getById(id);
        if (conNumber == null || "1".equals(conNumber.getDelFlag())) {
            return operateVo;
        }
        //创建人可查看和编辑
        SecurityUser user = BaseSecurityUtil.getUser();
        // The creator is compared with the string form of getUserId(), which is how saveBaseInfo
        // stores it.
        if(conNumber.getCreator().equals(user.getUserId().toString())){
            operateVo.setEditOperate(1);
            operateVo.setViewOperate(true);
            return operateVo;
        }
        //当前登录人的角色列表
        List<Long> rolesList = user.getRolesList();
        rolesList.stream().forEach(one ->{
            if(one.equals(CommonHtConstant.ROLE_ID_DEPT_LEADER)|| one.equals(CommonHtConstant.ROLE_ID_JGC_LEADER)){
                operateVo.setViewOperate(true);
                operateVo.setEditOperate(1);
            }
        });
        return operateVo;
    }

    /**
     * 导出要号列表
     *
     * @param response 响应体
     * @param dto      请求参数
     * @return
     */
    @Override
    public String exportList(HttpServletResponse response, CrmContractNumberPageDto dto) {
        // Prepares the DTO the way listPage does, adds a created-time range, and exports every
        // matching row instead of a page.
        PermissionDto contractNumberPermissionDto = new PermissionDto();
        SecurityUser user = BaseSecurityUtil.getUser();
        contractNumberPermissionDto = contralNumberDataRightModuleService.getUserRolePermission(user);
        if(StringUtil.isNotEmpty(dto.getCustomerScreening())){
            String[] split = dto.getCustomerScreening().split(" ");
            List<String> list = Arrays.asList(split);
            dto.setCustomerScreenList(list);
        }
        dto.setPermissionDto(contractNumberPermissionDto);
        // For a non-blank createTimeFlag other than "6", IndexUtil supplies start and end dates; a
        // null result leaves the DTO's own dates unchanged.
        if (StringUtil.isNotBlank(dto.getCreateTimeFlag()) && !"6".equals(dto.getCreateTimeFlag())) {
            DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConverVo != null) {
                dto.setStartTime(dateConverVo.getStartDate());
                dto.setFinalTime(dateConverVo.getEndDate());
            }
        }
        InitUnitDataUtill.initForNumber(dto);
        // 查询所有要号单
        List<CrmContractNumber> list = carNumberMapper.conNumberList(null, dto);
        //格式化数据
        tranDictData(list);
        //导出
        WriteExcel writeExcel = new WriteExcel();
        // The rows were queried with a null page, so no pagination applies, and tranDictData
        // rewrote their codes into display text before the sheet is written.
        writeExcel.writeBigExcel(response, list, "要号列表", CrmContractNumber.class);
        return "导出成功";
    }

    /**
     * 关联查询（量大）
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(CrmNumberAssociativeQueryDto dto) {
        // Delegates to the shared associative query with one keyword field, no extra screening and
        // the contract-number adapter.
        String keyWord = dto.getKeyword();
        //定义下筛查条件，默认为空
        String queryScreening = null;
        IAssociativeQueryAdapterService adapterService = numberAssociativeQueryService;
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("keyword");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService, associativeKeyword);
    }

    /**
     * Rewrites codes to display text in place before export. yes_no dictionary entries map value
     * to label, keeping the first entry when values repeat. A flag code missing from the
     * dictionary becomes null.
     */
    private void tranDictData(List<CrmContractNumber> list) {
        //字典信息查询
        Map<String, String> yesnoDict = sysDicRefService.getDicListByType("yes_no").stream().collect(Collectors.toMap(DicVo::getValue, DicVo::getLabel, (oldValue, newValue) -> oldValue));
        Map<String, String> securityLevelDic = sysDicRefService.getDicListByType("security_level").stream().collect(Collectors.toMap(DicVo::getLabel,DicVo::getValue,(oldValue,newValue) -> oldValue));
        list.stream().forEach(one -> {
            // A blank number is shown as "等待生成", and the status becomes its enum description.
            one.setContractNumber(StringUtil.isBlank(one.getContractNumber()) ? "等待生成" : one.getContractNumber());
            one.setBidProductFlag(yesnoDict.get(one.getBidProductFlag()));
            one.setAddContractFlag(yesnoDict.get(one.getAddContractFlag()));
            one.setIsUseFlag(yesnoDict.get(one.getIsUseFlag()));
            one.setStatus(ContractNumberStatusEnum.getDescriptionByStatus(one.getStatus()));
        });

    }

    /**
     * 方法说明:保存基础数据
     */
    private void saveBaseInfo(CrmContractNumber crmContractNumber, SecurityUser user) {
        // Fills the creation fields from the user; the user needs a department, because the
        // department id is converted to text and used to resolve the company.
        crmContractNumber.setDelFlag("0");
        crmContractNumber.setCreateTime(LocalDateTime.now());
        crmContractNumber.setCreator(user.getUserId().toString());
        //将部门ID保存-->主要用于回显
        crmContractNumber.setCreateDeptId(user.getDeptId().toString());
        //将部门名称保存-->主要用于部门权限
        crmContractNumber.setCreateDeptName(user.getDeptName());
        //通过部门id找到单位id和单位名称
        SysStru companyInfo = struUserAPIService.getCompanyInfoByCurrentDeptId(user.getDeptId().toString());
        // Company id and alias come from the company resolved for the user's department, not from
        // the department itself.
        crmContractNumber.setCreateCompanyId(companyInfo.getId().toString());
        crmContractNumber.setCreateCompanyName(companyInfo.getOrganAlias());
    }

    /**
     * 方法说明: 构建更新对象基本信息
     *
     * @param entity :
     **/
    private void updateBaseInfo(CrmContractNumber entity, SecurityUser user) {
        // Records who last edited and when; lastEditor takes user.getId(), while saveBaseInfo's
        // creator takes getUserId().
        entity.setLastEditorName(user.getUserName());
        entity.setLastEditorTime(LocalDateTime.now());
        entity.setLastEditor(user.getId().toString());
    }

}
