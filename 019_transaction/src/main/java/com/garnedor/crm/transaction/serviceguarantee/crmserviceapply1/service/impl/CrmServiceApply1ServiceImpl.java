/*
 * Manages service-apply records: saving and soft-deleting them, paged and filtered listing,
 * per-service statistics, and moving each record through an approval workflow in the BPM engine.
 * The workflow path begins in flowFormSubmit, which sets the record's status and flow step, saves
 * it and writes an operate log, then calls formsubmit. formsubmit either starts a process instance
 * or completes the current task, and then refreshes the to-do list through BpmFlowUtil.
 * prevNodeReject steps the record back and calls startAnyNodeRejectInstance, which sends the
 * process to the previous task. Every method reads the current user from BaseSecurityUtil, and
 * records are stored through the inherited service methods.
 */
package com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IStruUserAPIService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.operateRecord.DataCompareUtils;
import com.garnedor.crm.core.pushBpmData.BpmFlowUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.transaction.constants.ServiceApplyStatusEnum;
import com.garnedor.crm.transaction.constants.ServiceApplyStepEnum;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dao.CrmServiceApply1Mapper;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dto.CrmServiceApply1Dto;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dto.CrmServiceApplySelectCondition;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dto.CrmServiceApplyServiceapplydataset1;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.dto.CrmServiceApplyTotalQuery;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.model.CrmServiceApply1;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.service.CrmServiceApply1Service;
import com.garnedor.crm.transaction.serviceguarantee.crmserviceapply1.vo.CrmServiceApplyPageVO;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.common.dto.Increment;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.InstanceEngineService;
import com.garnedor.hussar.workflow.manage.engine.TaskEngineService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Extends HussarServiceImpl, which supplies the getById, saveOrUpdate, page and batch methods used
 * throughout for the CrmServiceApply1 table.
 */
@Service("serviceguarantee.crmserviceapply1.CrmServiceApply1ServiceImpl")
@HussarTokenDs
public class CrmServiceApply1ServiceImpl  extends HussarServiceImpl<CrmServiceApply1Mapper, CrmServiceApply1> implements CrmServiceApply1Service {
	private static final Logger logger = LoggerFactory.getLogger(CrmServiceApply1ServiceImpl.class);
	/**
	 * Code written into every page or statistics VO this class returns.
	 */
	private static final String RETURN_CODE = "0";
	/**
	 * Key under which the built sort string is passed to SingleTableQueryGenerator in the
	 * parameter map.
	 */
	private static final String ORDER_RULE ="orderRule";
	private static final String DEFAULT_ORDER_RULE ="defaultOrderRule";
	/**
	 * Suffixes appended after a column name when building a sort string. For example, applyId
	 * descending followed by createTime ascending gives "applyId,desc;createTime,asc;".
	 */
	private static final String ASC =",asc;";
	private static final String DESC =",desc;";

	/**
	 * Used for the custom queries (totalCalculateValue, flagDelete,
	 * hussarQueryServiceApplyCondition_1Page) as well as selectCount.
	 */
	@Autowired
	private CrmServiceApply1Mapper crmServiceApply1Mapper;

	/**
	 * Writes the operate-log entries for inserts, changes and deletions.
	 */
	@Resource
	private IOperateRecordAPIService operateRecordAPIService;

	/**
	 * Looks up the assignees of a task and maintains the done and to-do list entries after each
	 * workflow step.
	 */
	@Resource
	private BpmFlowUtil bpmFlowUtil;

	/**
	 * Resolves the company record that owns the current user's department, for the
	 * create-department fields.
	 */
	@Resource
	private IStruUserAPIService struUserAPIService;


	/**
	 * Copies the map onto an entity and uses it as the wrapper's query entity, so each non-null
	 * property becomes an equality condition.
	 */
	public List<CrmServiceApply1> getByMap(Map<String, Object> param) {
		return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(param, CrmServiceApply1.class)));
	}

	@Override
	public ApiResponse<CrmServiceApply1> formQuery(String id) {
		try {
			// A missing id yields a success response with null data, not an error.
			return ApiResponse.success(getById(id));
		} catch (Exception e) {
			throw new HussarException("表单查询失败", e);
		}
	}

	@Override
	@HussarTransactional
	public ApiResponse<String> flowFormSubmit(CrmServiceApply1Dto crmServiceApply1Dto) {
		CrmServiceApply1 crmServiceApply1 = crmServiceApply1Dto.getFormdata();
		try {
			SecurityUser user = BaseSecurityUtil.getUser();
			Boolean insertFlag = false;
			CrmServiceApply1 oldEntity = null;
			// An empty applyId means a new record. It gets a generated id and starts at the SLD
			// check step with status checking.
			if (StringUtil.isEmpty(crmServiceApply1.getApplyId())) {
				insertFlag = true;
				// Parsing to Long and back makes sure the generated id is numeric. Otherwise a
				// NumberFormatException is thrown here and wrapped by the catch below.
				Long applyId = Long.parseLong(CommonUtills.generateAssignId());
				crmServiceApply1.setApplyId(String.valueOf(applyId));
				crmServiceApply1.setStatus(ServiceApplyStatusEnum.SERVICEAPPLY_STATUS_CHECK_ING.getStatus());
				crmServiceApply1.setFlowStep(ServiceApplyStepEnum.SERVICEAPPLY_STEP_SLD_CHECK.getStep());
				saveBaseInfo(crmServiceApply1, user);
			} else {
				// The stored state is loaded before the entity is changed, so operateRecord can
				// compare old and new values.
				oldEntity = getById(crmServiceApply1.getApplyId());
				// A non-blank flow step means a process instance already exists for this applyId.
				// Its first pending task becomes the task that formsubmit will complete. If there
				// is no pending task, the index lookup throws and the error is wrapped below.
				if (StringUtil.isNotBlank(crmServiceApply1.getFlowStep())){
					BpmResponseResult bpmResponseResult = InstanceEngineService.queryProcessInstance(null, String.valueOf(crmServiceApply1.getApplyId()));
					String taskId = bpmResponseResult.getResult().getJSONObject(0).getJSONArray("todo").getJSONObject(0).getString("taskId");
					crmServiceApply1Dto.setTaskId(taskId);
					// Each step moves forward one stage: APPLY goes to SLD check, SLD check goes
					// to JGC check, and JGC check goes to FINISH with status finished. Any other
					// step leaves status and step unchanged.
					if (ServiceApplyStepEnum.SERVICEAPPLY_STEP_APPLY.getStep().equals(crmServiceApply1.getFlowStep())){
						// An APPLY step on an existing record means it is being submitted again.
						// The process key is set so formsubmit has it.
						crmServiceApply1Dto.setProcessDefinitionKey("bpm_service_apply");
						crmServiceApply1.setStatus(ServiceApplyStatusEnum.SERVICEAPPLY_STATUS_CHECK_ING.getStatus());
						crmServiceApply1.setFlowStep(ServiceApplyStepEnum.SERVICEAPPLY_STEP_SLD_CHECK.getStep());
					} else if (ServiceApplyStepEnum.SERVICEAPPLY_STEP_SLD_CHECK.getStep().equals(crmServiceApply1.getFlowStep())){
						crmServiceApply1.setStatus(ServiceApplyStatusEnum.SERVICEAPPLY_STATUS_CHECK_ING.getStatus());
						crmServiceApply1.setFlowStep(ServiceApplyStepEnum.SERVICEAPPLY_STEP_JGC_CHECK.getStep());
					} else if (ServiceApplyStepEnum.SERVICEAPPLY_STEP_JGC_CHECK.getStep().equals(crmServiceApply1.getFlowStep())){
						crmServiceApply1.setStatus(ServiceApplyStatusEnum.SERVICEAPPLY_STATUS_CHECK_FINISHED.getStatus());
						crmServiceApply1.setFlowStep(ServiceApplyStepEnum.SERVICEAPPLY_STEP_FINISH.getStep());
					}
				} else {
					crmServiceApply1Dto.setProcessDefinitionKey("bpm_service_apply");
					crmServiceApply1.setStatus(ServiceApplyStatusEnum.SERVICEAPPLY_STATUS_CHECK_ING.getStatus());
					crmServiceApply1.setFlowStep(ServiceApplyStepEnum.SERVICEAPPLY_STEP_SLD_CHECK.getStep());
				}
				updateBaseInfo(crmServiceApply1, user);
			}
			// Fixed at 50 before saving. formsubmit later passes this value to the engine as the
			// security_level variable.
			crmServiceApply1.setSecurityLevel(50);
			boolean resultFlag = this.saveOrUpdate(crmServiceApply1);
			// A false result stops the method before any log or workflow call and returns
			// NOPERMISSION.
			if (!resultFlag) {
				return ApiResponse.fail("NOPERMISSION");
			}
			operateRecord(insertFlag, oldEntity, crmServiceApply1);
		} catch (Exception e) {
			throw new HussarException(e.getMessage(), e);
		}
		// Runs outside the try block, so workflow errors propagate as thrown by formsubmit. It
		// still runs inside this transactional method.
		formsubmit(crmServiceApply1Dto,String.valueOf(crmServiceApply1.getApplyId()));
		return ApiResponse.success(String.valueOf(crmServiceApply1.getApplyId()), "提交流程表单成功");
	}

	@Override
	@HussarTransactional
	@HussarTokenDs
	public void formsubmit(CrmServiceApply1Dto crmServiceApply1Dto, String businessKey){
		Boolean applyFlag = false;
		String taskDefinitionNameDo = "";
		String taskDefinitionNameToDo = "";
		// A user is required: the user id and department are passed to the engine, and the account
		// filters the to-do list.
		if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())){
			throw new HussarException("获取用户信息失败");
		}
		Map<String, String> appointMap = new HashMap<>();
		Map<String, Object> variable = new HashMap<>();
		String taskId = crmServiceApply1Dto.getTaskId();
		String comment = crmServiceApply1Dto.getComment();
		// With no flowSelect, the participant is given under the static assignee key. Otherwise
		// the participant is keyed by the chosen next node, and that node is forced through
		// bpm_next_node.
		if (crmServiceApply1Dto.getFlowSelect() == null){
			appointMap.put("static_appoint_assignee", crmServiceApply1Dto.getParticipantSelect());
		} else {
			appointMap.put(crmServiceApply1Dto.getFlowSelect(), crmServiceApply1Dto.getParticipantSelect());
			variable.put("bpm_next_node", crmServiceApply1Dto.getFlowSelect());
		}
		// This is the security level set by flowFormSubmit. Without form data the variable is
		// omitted.
		if (crmServiceApply1Dto.getFormdata() != null && HussarUtils.isNotEmpty(crmServiceApply1Dto.getFormdata().getSecurityLevel())){
			variable.put("security_level", crmServiceApply1Dto.getFormdata().getSecurityLevel().intValue());
		}
		//多分支情况
		if (crmServiceApply1Dto.getSelectBranches() != null) {
			List<String> nextNodeIds = new ArrayList<>();
			Map<String, String> multiTypeMap = new HashMap<>();
			// Each branch maps its node to its participants and records its multi-node type, if it
			// has one. bpm_next_node is then replaced by all branch nodes joined with commas, for
			// example "A,B" for branches A and B.
			for (Map<String, String> map : crmServiceApply1Dto.getSelectBranches()) {
				appointMap.put(map.get("flowSelect"), map.get("participants"));
				if (HussarUtils.isNotEmpty(map.get("multiNodeType"))) {
					multiTypeMap.put(map.get("flowSelect"), map.get("multiNodeType"));
				}
				nextNodeIds.add(map.get("flowSelect"));
			}
			if (HussarUtils.isNotEmpty(multiTypeMap)) {
				variable.put("multi_node_type", multiTypeMap);
			}
			variable.put("bpm_next_node", String.join(",", nextNodeIds));
		}
		String processDefinitionKey = crmServiceApply1Dto.getProcessDefinitionKey();
		String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
		// An empty taskId means no instance exists yet. The process is started with the business
		// key, and the first task it returns is completed straight away below as the applicant's
		// own step. A department of null is sent as an empty string.
		if (HussarUtils.isEmpty(taskId)){
			applyFlag = true;
			String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
			BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, deptId, businessKey, variable);
			// The engine signals success with code "1". Any other code aborts with the engine's
			// message.
			if (!"1".equals(startResult.getCode())){
				throw new HussarException(startResult.getMsg());
			}
			taskId = (String) startResult.getResult().getJSONObject(0).get("taskId");
		}
		List<String> deleteUseList = new ArrayList<>();
		String doneUrl = "";
		String currentUserAccount = BaseSecurityUtil.getUser().getAccount();
		String taskmessage = "";
		// Everything here has to be read before completeTask is called. The other assignees of the
		// current task are collected so their to-do entries can be removed, and the task's name,
		// key and message are read for the done entry.
		if (!applyFlag) {
			List<String> assigneeAccountList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
			deleteUseList = assigneeAccountList.stream().filter(item -> !item.equals(String.valueOf(BaseSecurityUtil.getUser().getAccount()))).collect(Collectors.toList());
			BpmResponseResult bpmResponseResult = TaskEngineService.queryProcessTask(taskId);
			String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
			taskDefinitionNameDo = bpmResponseResult.getResult().getJSONObject(0).getString("name");
			taskmessage = bpmResponseResult.getResult().getJSONObject(0).getString("message");
			doneUrl = "?toPath=/serviceGuarantee/fwqqxzbd?businessId=" + businessKey + "&taskId=" + taskId + "&processDefinitionKey=" + "bpm_service_apply" + "&taskDefinitionKey=" + taskDefinitionKey + "&doneListIdentification=1";
		} else {
			// On a fresh start there is no earlier task to mark as done, so the current account is
			// passed blank. Only the task message is read.
			currentUserAccount = "";
			BpmResponseResult bpmResponseResultName = TaskEngineService.queryProcessTask(taskId);
			taskmessage = bpmResponseResultName.getResult().getJSONObject(0).getString("message");
		}
		BpmResponseResult bpmResponseResult = TaskEngineService.completeTask(taskId, userId, appointMap, null, comment, variable);
		if ("1".equals(bpmResponseResult.getCode())) {
			// The record is reloaded by business key, so it includes the values just saved by the
			// caller.
			CrmServiceApply1 apply = getById(businessKey);
			String todoUrl = "";
			List nextAssigneeList = null;
			// If the next task's definition name equals the literal checked here, the process has
			// ended and the record is marked finished. Otherwise the new task id, its assignees
			// and its to-do URL are recorded.
			if (!"结束".equals(bpmResponseResult.getResult().getJSONObject(0).get("taskDefinitionName"))){
				taskId = (String) bpmResponseResult.getResult().getJSONObject(0).get("taskId");
				apply.setTaskId(taskId);
				String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
				taskDefinitionNameToDo = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionName");
				nextAssigneeList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
				todoUrl = "?toPath=/serviceGuarantee/fwqqxzbd?businessId=" + businessKey + "&taskId=" + taskId + "&processDefinitionKey=" + "bpm_service_apply" + "&taskDefinitionKey=" + taskDefinitionKey;
			} else {
				apply.setStatus(ServiceApplyStatusEnum.SERVICEAPPLY_STATUS_CHECK_FINISHED.getStatus());
				apply.setFlowStep(ServiceApplyStepEnum.SERVICEAPPLY_STEP_FINISH.getStep());
			}
			this.saveOrUpdate(apply);
			// If the engine task has no message, the title falls back to the creator's name
			// followed by the fixed suffix.
			if (StringUtil.isEmpty(taskmessage)){
				taskmessage = crmServiceApply1Dto.getFormdata().getCreateName()+"发起的服务请求";
			}
			bpmFlowUtil.workflowToDoList(businessKey, taskmessage, "服务请求", "", doneUrl, todoUrl, deleteUseList, nextAssigneeList, currentUserAccount, taskDefinitionNameDo, taskDefinitionNameToDo);
		}
		else{
			throw new HussarException(bpmResponseResult.getMsg());
		}
	}

	@Override
	@HussarTransactional
	public ApiResponse<String> prevNodeReject(CrmServiceApply1Dto crmServiceApply1Dto) {
		try{
			CrmServiceApply1 crmServiceApply1 = crmServiceApply1Dto.getFormdata();
			String taskId = crmServiceApply1Dto.getTaskId() == null ? "" : crmServiceApply1Dto.getTaskId();
			String comment = crmServiceApply1Dto.getComment() == null ? "" : crmServiceApply1Dto.getComment();
			String taskDefinitionNameDo = "";
			String taskDefinitionNameToDo = "";
			// Steps back one stage: JGC check returns to SLD check with status checking. SLD check
			// returns to APPLY with status reject-submit, so the next flowFormSubmit takes its
			// APPLY branch. Other steps are saved unchanged.
			if (ServiceApplyStepEnum.SERVICEAPPLY_STEP_JGC_CHECK.getStep().equals(crmServiceApply1.getFlowStep())){
				crmServiceApply1.setStatus(ServiceApplyStatusEnum.SERVICEAPPLY_STATUS_CHECK_ING.getStatus());
				crmServiceApply1.setFlowStep(ServiceApplyStepEnum.SERVICEAPPLY_STEP_SLD_CHECK.getStep());
			} else if (ServiceApplyStepEnum.SERVICEAPPLY_STEP_SLD_CHECK.getStep().equals(crmServiceApply1.getFlowStep())){
				crmServiceApply1.setStatus(ServiceApplyStatusEnum.SERVICEAPPLY_STATUS_REJECT_SUBMIT.getStatus());
				crmServiceApply1.setFlowStep(ServiceApplyStepEnum.SERVICEAPPLY_STEP_APPLY.getStep());
			}
			boolean resultFlag = this.saveOrUpdate(crmServiceApply1);
			if (!resultFlag) {
				return ApiResponse.fail("NOPERMISSION");
			}
			// 上一节点驳回
			List<String> assigneeAccountList = bpmFlowUtil.getCurrentNodeAssigneeList(taskId);
			List<String> deleteUseList = assigneeAccountList.stream().filter(item -> !item.equals(String.valueOf(BaseSecurityUtil.getUser().getAccount()))).collect(Collectors.toList());
			//修改当前节点
			BpmResponseResult bpmResponseResult = TaskEngineService.queryProcessTask(taskId);
			taskDefinitionNameDo = bpmResponseResult.getResult().getJSONObject(0).getString("name");
			String taskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).getString("taskDefinitionKey");
			String doneUrl = "?toPath=/serviceGuarantee/fwqqxzbd?businessId=" + crmServiceApply1.getApplyId() + "&taskId=" + taskId + "&processDefinitionKey=" + "bpm_service_apply" + "&taskDefinitionKey=" + taskDefinitionKey + "&doneListIdentification=1";
			//修改上级节点
			ApiResponse<String> stringApiResponse = startAnyNodeRejectInstance(taskId, comment);
			String nextTaskId = stringApiResponse.getMsg();
			BpmResponseResult bpmResponseResultNext = TaskEngineService.queryProcessTask(nextTaskId);
			String nextTaskDefinitionKey = bpmResponseResultNext.getResult().getJSONObject(0).getString("taskDefinitionKey");
			taskDefinitionNameToDo = bpmResponseResultNext.getResult().getJSONObject(0).getString("name");
			List<String> nextNodeUserList = bpmFlowUtil.getCurrentNodeAssigneeList(nextTaskId);
			String todoUrl = "?toPath=/serviceGuarantee/fwqqxzbd?businessId=" + crmServiceApply1.getApplyId() + "&taskId=" +nextTaskId + "&processDefinitionKey=" + "bpm_service_apply" + "&taskDefinitionKey=" + nextTaskDefinitionKey;
			String taskmessage = bpmResponseResult.getResult().getJSONObject(0).getString("message");
			if (StringUtil.isEmpty(taskmessage)){
				taskmessage = crmServiceApply1.getCreateName()+"发起的服务请求";
			}
			bpmFlowUtil.workflowToDoList(crmServiceApply1.getApplyId(), taskmessage, "服务请求", "", doneUrl, todoUrl, deleteUseList, nextNodeUserList, BaseSecurityUtil.getUser().getAccount(),taskDefinitionNameDo,taskDefinitionNameToDo);
			// The new task id is stored on the record last, so later calls act on the reactivated
			// task.
			taskId = stringApiResponse.getMsg();
			crmServiceApply1.setTaskId(taskId);
			this.updateById(crmServiceApply1);
		} catch (Exception e) {
			throw new HussarException(e.getMessage(), e);
		}
		return ApiResponse.success("");
	}

	/**
	 * 任意节点拒绝
	 */
	@Override
	@HussarTransactional
	@HussarTokenDs
	public ApiResponse<String> startAnyNodeRejectInstance(String taskId, String comment){
		if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())){
			throw new HussarException("获取用户信息失败");
		}
		String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
		try {
			// Sends the process back to the previous task on behalf of the current user, with the
			// comment attached.
			BpmResponseResult bpmResponseResult = TaskEngineService.rejectToLastTask(taskId, userId, comment, null, true, null);
			if ("1".equals(bpmResponseResult.getCode())) {
				// On success, returns the first task id from the result as the response string.
				// prevNodeReject reads it back with getMsg.
				return ApiResponse.success((String) bpmResponseResult.getResult().getJSONObject(0).get("taskId"));
			}
			else {
				// This exception is caught by the catch below and wrapped a second time, keeping
				// the engine message.
				throw new HussarException(bpmResponseResult.getMsg());
			}
		} catch (Exception e) {
			throw new HussarException(e.getMessage(), e);
		}
	}

	@Override
	@HussarTransactional
	public ApiResponse<String> insertOrUpdate(CrmServiceApply1 crmServiceApply1){
		try {
			Boolean insertFlag = false;
			CrmServiceApply1 oldEntity = null;
			// The record counts as existing only if an id is given and a row is found. Otherwise
			// it is inserted, even when an id was supplied.
			if (crmServiceApply1.getApplyId() != null && this.getById(crmServiceApply1.getApplyId()) != null) {
				//更新
				oldEntity = this.getById(crmServiceApply1.getApplyId());
				crmServiceApply1.setChangePerson(BaseSecurityUtil.getUser().getId().toString());
				crmServiceApply1.setChangeTime(LocalDateTime.now());
				crmServiceApply1.setChangePersonName(BaseSecurityUtil.getUser().getUserName());
				// Saving through this method always sets the status back to draft, for new and
				// existing records alike.
				crmServiceApply1.setStatus(ServiceApplyStatusEnum.SERVICEAPPLY_STATUS_DRAFT.getStatus());
			} else {
				//新增
				insertFlag = true;
				crmServiceApply1.setCreatePerson(BaseSecurityUtil.getUser().getId().toString());
				crmServiceApply1.setCreatePersonName(BaseSecurityUtil.getUser().getUserName());
				crmServiceApply1.setCreateName(BaseSecurityUtil.getUser().getUserName());
				crmServiceApply1.setCreateTime(LocalDateTime.now());
				crmServiceApply1.setChangePerson(BaseSecurityUtil.getUser().getId().toString());
				crmServiceApply1.setChangeTime(LocalDateTime.now());
				crmServiceApply1.setDelFlag("0");
				crmServiceApply1.setStatus(ServiceApplyStatusEnum.SERVICEAPPLY_STATUS_DRAFT.getStatus());
				// The create department is the company that owns the user's department, not the
				// department itself.
				SysStru companyInfo = struUserAPIService.getCompanyInfoByCurrentDeptId(BaseSecurityUtil.getUser().getDeptId().toString());
				crmServiceApply1.setCreateDepartment(companyInfo.getId().toString());
				crmServiceApply1.setCreateDepartmentName(companyInfo.getOrganAlias());
			}
			boolean resultFlag = this.saveOrUpdate(crmServiceApply1);
			if (!resultFlag) {
				return ApiResponse.fail("NOPERMISSION");
			}
			operateRecord(insertFlag, oldEntity, crmServiceApply1);
			return ApiResponse.success(String.valueOf(crmServiceApply1.getApplyId()), "");
		} catch (Exception e) {
			throw new HussarException("新增或修改失败", e);
		}
	}

	public void operateRecord(Boolean insertFlag, CrmServiceApply1 oldEntity, CrmServiceApply1 newEntity) {
		// An insert writes two logs. The first is against the apply id with no record object. The
		// second is an add record against the parent service id, with batch 0.
		if (insertFlag) {
			operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.SERVICE_GUARANTEE_APPLY, Long.valueOf(newEntity.getApplyId()), newEntity.getServiceInfo(), LocalDateTime.now(), false, null);
			OperateRecordAPIVo trackRecord = operateRecordAPIService.initializeOperateLog(RecordProductTypeEnum.SERVICE_APPLY_ADD.getId(), null, null, null);
			trackRecord.setChangeBatch(0);
			// Long.valueOf needs serviceId to be numeric. A null or non-numeric value throws, and
			// the calling method wraps the error.
			operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.SERVICE_GUARANTEE, Long.valueOf(newEntity.getServiceId()), newEntity.getServiceInfo(), LocalDateTime.now(), false, null);
		} else {
			// An update is logged only when DataCompareUtils reports a change. The old and new
			// JSON and the changed field list are passed along, with batch 1.
			Map<String, String> map = DataCompareUtils.getRecordInfo(oldEntity, newEntity);
			if (map.get("changeFlag").equals("true")) {
				OperateRecordAPIVo trackRecord = operateRecordAPIService.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), map.get("oldJson"), map.get("newJson"), map.get("changeFieldStr"));
				trackRecord.setChangeBatch(1);
				operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.SERVICE_GUARANTEE_APPLY, Long.valueOf(oldEntity.getApplyId()), oldEntity.getServiceInfo(), LocalDateTime.now(), false, null);
			}
		}
	}

	@Override
	public ApiResponse<CrmServiceApplyPageVO> totalCalculate(CrmServiceApplyTotalQuery serviceApplyTotalQuery) {
		try {
			CrmServiceApplyPageVO serviceApplyPageVO = new CrmServiceApplyPageVO();
			QueryWrapper<CrmServiceApply1> queryWrapper =  Wrappers.query();
			List<SuperQueryConditionDto> superQueryConditionDtoList = serviceApplyTotalQuery.getSuperQueryConditionDto();
			SuperQueryGenerator<CrmServiceApply1> superQueryGenerator = new SuperQueryGenerator<>(CrmServiceApply1.class);
			// The super-query conditions become the WHERE part that the mapper's aggregate query
			// uses. The result is a map from column to computed value.
			superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
			Map<String, Object> columnFields = crmServiceApply1Mapper.totalCalculateValue(serviceApplyTotalQuery, queryWrapper);
			serviceApplyPageVO.setColumnFields(columnFields);
			serviceApplyPageVO.setCode(RETURN_CODE);
			return ApiResponse.success(serviceApplyPageVO);
		} catch (Exception e) {
			throw new HussarException("表格查询失败", e);
		}
	}

	@Override
	public ApiResponse<Map> queryCounts(String serviceId) {
		try {
			HashMap map=new HashMap<>();
			LambdaQueryWrapper<CrmServiceApply1> lambdaQueryWrapper = new LambdaQueryWrapper<>();
			// The same wrapper is reused and conditions are added to it. The first count covers
			// all undeleted applies of the service.
			lambdaQueryWrapper.eq(CrmServiceApply1::getServiceId,serviceId);
			lambdaQueryWrapper.eq(CrmServiceApply1::getDelFlag,0);
			Long applCount = crmServiceApply1Mapper.selectCount(lambdaQueryWrapper);
			// Adding deal status 2 and a required time after the deal time narrows the wrapper to
			// on-time finished applies.
			lambdaQueryWrapper.eq(CrmServiceApply1::getDealStatus,2);
			lambdaQueryWrapper.apply("REQUIRED_PROCESSING_TIME > DEAL_TIME");
			Long finishCount = crmServiceApply1Mapper.selectCount(lambdaQueryWrapper);
			Double finishRate = 0d;
			if(applCount != null && applCount!=0){
				// The percentage is computed only when there are applies. For example, 3 of 8
				// gives 37.5, formatted as "37.50". With zero applies the rate stays at 0.
				finishRate = (finishCount.doubleValue()/applCount.doubleValue())*100;
			}
			LambdaQueryWrapper<CrmServiceApply1> queryWrapper = new LambdaQueryWrapper<>();
			queryWrapper.eq(CrmServiceApply1::getServiceId,serviceId);
			queryWrapper.eq(CrmServiceApply1::getDealStatus,2);
			queryWrapper.eq(CrmServiceApply1::getDelFlag,0);
			// A fresh wrapper is needed because the first one already carries the on-time
			// condition. A record whose two times are equal is counted in neither the finished nor
			// the delayed count.
			queryWrapper.apply("REQUIRED_PROCESSING_TIME < DEAL_TIME");
			Long delayCount = crmServiceApply1Mapper.selectCount(queryWrapper);
			LambdaQueryWrapper<CrmServiceApply1> wrapper = new LambdaQueryWrapper<>();
			wrapper.eq(CrmServiceApply1::getServiceId,serviceId);
			wrapper.eq(CrmServiceApply1::getDelFlag,0);
			wrapper.eq(CrmServiceApply1::getDealStatus,1);
			Long unfinished = crmServiceApply1Mapper.selectCount(wrapper);
			map.put("applyCount",applCount);
			map.put("finishRate",String.format("%.2f", finishRate));
			map.put("delayCount",delayCount);
			map.put("unfinished",unfinished);
			return ApiResponse.success(map);
		} catch (Exception e) {
			throw new HussarException("查询失败", e);
		}
	}

	@Override
	@HussarTransactional
	public ApiResponse<Boolean> deleteCascade(List<String> ids) {
		try {
			// Removes through the inherited removeByIds and writes no operate log, unlike
			// flagDelete.
			return ApiResponse.success(this.removeByIds(ids));
		} catch (Exception e) {
			throw new HussarException("删除失败", e);
		}
	}

	@Override
	@HussarTransactional
	public ApiResponse<Boolean> tableSave(JSONObject tableData) {
		try {
			// The rows come from the importList JSON array in the request body.
			List<CrmServiceApply1> importList = JSONObject.parseArray(tableData.getString("importList"), CrmServiceApply1.class);
			for (CrmServiceApply1 entity : importList) {
				// Create person and time are filled only when blank. delFlag is set to "0" on
				// every row, including rows that already exist.
				if (ToolUtil.isEmpty(entity.getCreatePerson())) {
					entity.setCreatePerson(BaseSecurityUtil.getUser().getId().toString());
				}
				if (ToolUtil.isEmpty(entity.getCreateTime())) {
					entity.setCreateTime(LocalDateTime.now());
				}
				entity.setDelFlag("0");
			}
			return ApiResponse.success(saveOrUpdateBatch(importList));
		} catch (Exception e) {
			throw new HussarException("表格保存失败", e);
		}
	}

	@Override
	@HussarTransactional
	public ApiResponse<Boolean> editTableSave(Increment<CrmServiceApply1> tableData) {
		try {
			// Rows in the delete set are soft-deleted by setting delFlag to "1" and updating them
			// by id.
			List<CrmServiceApply1> itemList = tableData.getDel();
			if (HussarUtils.isNotEmpty(itemList)) {
				for (CrmServiceApply1 entity : itemList) {
					entity.setDelFlag("1");
				}
				this.updateBatchById(itemList);
			}
			List<CrmServiceApply1> insertAndUpdateList = new ArrayList<>();
			List<CrmServiceApply1> insertList = tableData.getAdd();
			List<CrmServiceApply1> updateList = tableData.getEdit();
			if (HussarUtils.isNotEmpty(insertList)) {
				insertAndUpdateList.addAll(insertList);
			}
			if (HussarUtils.isNotEmpty(updateList)) {
				insertAndUpdateList.addAll(updateList);
			}
			// Adds and edits are handled together. Whether a row gets change fields or full create
			// fields depends on whether its id exists in the table, not on which list it came
			// from.
			for (CrmServiceApply1 entity : insertAndUpdateList) {
				if (entity.getApplyId() != null && this.getById(entity.getApplyId()) != null) {
					entity.setChangePerson(BaseSecurityUtil.getUser().getId().toString());
					entity.setChangeTime(LocalDateTime.now());
				} else {
					entity.setCreatePerson(BaseSecurityUtil.getUser().getId().toString());
					entity.setCreatePersonName(BaseSecurityUtil.getUser().getUserName());
					entity.setCreateName(BaseSecurityUtil.getUser().getUserName());
					entity.setCreateTime(LocalDateTime.now());
					entity.setChangePerson(BaseSecurityUtil.getUser().getId().toString());
					entity.setChangeTime(LocalDateTime.now());
					entity.setDelFlag("0");
					SysStru companyInfo = struUserAPIService.getCompanyInfoByCurrentDeptId(BaseSecurityUtil.getUser().getDeptId().toString());
					entity.setCreateDepartment(companyInfo.getId().toString());
					entity.setCreateDepartmentName(companyInfo.getOrganAlias());
				}
			}
			return ApiResponse.success(this.saveOrUpdateBatch(insertAndUpdateList));
		} catch (Exception e) {
			throw new HussarException("可编辑表格保存失败", e);
		}
	}

	@Override
	@HussarTransactional
	public ApiResponse<Boolean> flagDelete(List<String> ids) {
		try {
			List<CrmServiceApply1> list =this.listByIds(ids);
			// One delete log is written against each found record's parent service before the flag
			// update. Ids that match no row produce no log.
			if (HussarUtils.isNotEmpty(list)){
				list.stream().forEach(one->{
					OperateRecordAPIVo trackRecord = operateRecordAPIService.initializeOperateLog(RecordProductTypeEnum.SERVICE_APPLY_DEL.getId(), null, null, null);
					trackRecord.setChangeBatch(0);
					operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.SERVICE_GUARANTEE, Long.valueOf(one.getServiceId()), one.getServiceInfo(), LocalDateTime.now(), false, null);
				});
			}
			// Marks the rows as deleted with the current time through the mapper's custom update.
			// The response carries that update's result.
			return ApiResponse.success(crmServiceApply1Mapper.flagDelete(ids, LocalDateTime.now()));
		} catch (Exception e) {
			throw new HussarException("删除失败", e);
		}
	}

	@Override
	public ApiResponse<CrmServiceApplyPageVO> ConditionFilterPage(CrmServiceApplySelectCondition serviceApplySelectCondition) {
		try {
			Page<CrmServiceApply1> pager = new Page<>(serviceApplySelectCondition.getCurrent(), serviceApplySelectCondition.getSize());
			Map<String,String[]> parameterMap=new HashMap<>();
			List<String> orderRule = new ArrayList<>();
			if(serviceApplySelectCondition.getOrders() != null){
				StringBuilder order=new StringBuilder();
				for(OrderItem orderItem : serviceApplySelectCondition.getOrders()){
					// Only columns that isSortableColumn accepts are used for sorting. The rest
					// are skipped without error.
					if(!isSortableColumn(orderItem.getColumn())){
						continue;
					}
					if(orderItem.isAsc()){
						order.append(orderItem.getColumn()).append(ASC);
					}else{
						order.append(orderItem.getColumn()).append(DESC);
					}
				}
				// All accepted orders go into one string, passed as a single-element array. If
				// every column is rejected, the string is empty.
				orderRule.add(order.toString());
				parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
			}
			SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
			QueryWrapper<CrmServiceApply1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmServiceApply1(),parameterMap);
			if(HussarUtils.isNotEmpty(serviceApplySelectCondition.getSuperQueryConditionDto())){
				List<SuperQueryConditionDto> superQueryConditionDtoList = serviceApplySelectCondition.getSuperQueryConditionDto();
				SuperQueryGenerator<CrmServiceApply1> superQueryGenerator = new SuperQueryGenerator<>(CrmServiceApply1.class);
				superQueryGenerator.initSuperQueryWrapper(queryWrapper,superQueryConditionDtoList);
			}
			// The soft-delete filter is wrapped in and(), so its OR applies only to delFlag and
			// does not weaken the earlier conditions. Rows with a null delFlag are still listed.
			IPage<CrmServiceApply1> list = this.page(pager, queryWrapper.lambda().and(wrapper->wrapper
					.ne(CrmServiceApply1::getDelFlag, "1")
					.or()
					.isNull(CrmServiceApply1::getDelFlag)));
			CrmServiceApplyPageVO pageVO = new CrmServiceApplyPageVO();
			pageVO.setData(list.getRecords());
			pageVO.setCount(list.getTotal());
			pageVO.setCode(RETURN_CODE);
			return ApiResponse.success(pageVO);
		} catch (Exception e) {
			throw new HussarException("表格查询失败", e);
		}
	}

	@Override
	public ApiResponse<CrmServiceApplyPageVO> hussarQueryServiceApplyCondition_1Page(CrmServiceApplyServiceapplydataset1 serviceapplydataset1) {
		try {
			CrmServiceApplyPageVO pageVO = new CrmServiceApplyPageVO();
			Page<CrmServiceApply1> pager = new Page<>(serviceapplydataset1.getCurrent(), serviceapplydataset1.getSize());
			Map<String,String[]> parameterMap=new HashMap<>();
			List<String> orderRule = new ArrayList<>();
			if(serviceapplydataset1.getOrders() != null){
				StringBuilder order=new StringBuilder();
				for(OrderItem orderItem : serviceapplydataset1.getOrders()){
					if(!isSortableColumn(orderItem.getColumn())){
						continue;
					}
					if(orderItem.isAsc()){
						order.append(orderItem.getColumn()).append(ASC);
					}else{
						order.append(orderItem.getColumn()).append(DESC);
					}
				}
				orderRule.add(order.toString());
				parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
			}
			SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
			QueryWrapper<CrmServiceApply1> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmServiceApply1(),parameterMap);
			// The pagination interceptor fills in the pager's total while this query runs, so
			// getTotal is read afterwards.
			List<CrmServiceApply1> list = crmServiceApply1Mapper.hussarQueryServiceApplyCondition_1Page(pager,serviceapplydataset1,queryWrapper);
			pageVO.setData(list);
			pageVO.setCount(pager.getTotal());
			pageVO.setCode(RETURN_CODE);
			return ApiResponse.success(pageVO);
		} catch (Exception e) {
			throw new HussarException("表格查询失败", e);
		}
	}

	/**
	 * 保存基础信息
	 */
	private void saveBaseInfo(CrmServiceApply1 crmServiceApply1, SecurityUser user) {
		// Sets only the create fields. The change fields are left for updates.
		crmServiceApply1.setDelFlag("0");
		crmServiceApply1.setCreateTime(LocalDateTime.now());
		crmServiceApply1.setCreatePerson(user.getUserId().toString());
		crmServiceApply1.setCreateName(user.getUserName());
		crmServiceApply1.setCreatePersonName(user.getUserName());
		SysStru companyInfo = struUserAPIService.getCompanyInfoByCurrentDeptId(user.getDeptId().toString());
		crmServiceApply1.setCreateDepartment(companyInfo.getId().toString());
		crmServiceApply1.setCreateDepartmentName(companyInfo.getOrganAlias());
	}

	/**
	 * 判断排序字段是否为实体对应的属性或列
	 */
	private static boolean isSortableColumn(String column) {
		// Acts as a whitelist for sort columns. A name matches if it equals, ignoring case, the
		// key or a mapped field, as either the Java property or the database column.
		if (column == null || column.isEmpty()) {
			return false;
		}
		TableInfo tableInfo = TableInfoHelper.getTableInfo(CrmServiceApply1.class);
		// Without table metadata no column can be checked, so all sorting is dropped.
		if (tableInfo == null) {
			return false;
		}
		if (column.equalsIgnoreCase(tableInfo.getKeyProperty()) || column.equalsIgnoreCase(tableInfo.getKeyColumn())) {
			return true;
		}
		for (TableFieldInfo fieldInfo : tableInfo.getFieldList()) {
			if (column.equalsIgnoreCase(fieldInfo.getProperty()) || column.equalsIgnoreCase(fieldInfo.getColumn())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 更新修改人信息
	 */
	private void updateBaseInfo(CrmServiceApply1 entity, SecurityUser user) {
		// Used by flowFormSubmit for existing records. Only the change fields are touched, and the
		// create fields stay as stored.
		entity.setChangePersonName(user.getUserName());
		entity.setChangeTime(LocalDateTime.now());
		entity.setChangePerson(user.getId().toString());
	}
}
