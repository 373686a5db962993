/*
 * Saves a customer claim review form, made of a master record and its list of claimed customers,
 * and moves the matching workflow task through the Hussar workflow engine. Each form-level entry
 * point (submit, recall, reject to previous node, reject to first node) first rewrites the form
 * data the same way: save the master, delete every child row with its claim review id, then
 * re-insert the incoming rows under that id. It then calls a second, workflow-only method through
 * the Spring AOP proxy, so that method's own transaction and data-source annotations take effect.
 * A first submit also sets the claim approval flag of the claimed pool customers to "1", and
 * ending the process sets it back to "0". An engine result whose code shows failure is turned into
 * a HussarException carrying the engine's message.
 */
package com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.garnedor.crm.common.api.organUser.IUserBoService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.dao.CrmCustomerClaimReviewMapper;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.dto.CrmCustomerClaimReviewDto;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model.CrmCustomerClaimCustomer;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model.CrmCustomerClaimReview;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.model.CrmCustomerClaimReviewMaster;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.service.CrmCustomerClaimCustomerService;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.service.CrmCustomerClaimReviewMasterService;
import com.garnedor.crm.core.crm.clientpool.crmcustomerclaimreview.service.CrmCustomerClaimReviewService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.CustomerClaimCustomer;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.CustomerClaimReview;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.model.PoolCustomerEntity;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.ICustomerClaimCustomerService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.ICustomerClaimReviewService;
import com.garnedor.crm.core.customerpool.customerpoolcustomer.service.IPoolCustomerService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.InstanceEngineService;
import com.garnedor.hussar.workflow.manage.engine.TaskEngineService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.framework.AopContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("crm.clientpool.crmcustomerclaimreview.CrmCustomerClaimReviewServiceImpl")
@HussarTokenDs
public class CrmCustomerClaimReviewServiceImpl implements CrmCustomerClaimReviewService {

    private static final Logger logger = LoggerFactory.getLogger(CrmCustomerClaimReviewServiceImpl.class);

    private static final String RETURN_CODE = "0";

    private static final String ORDER_RULE = "orderRule";

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    private static final String ASC = ",asc;";

    private static final String DESC = ",desc;";

    /**
     * Mapper for this form's own queries; only getByMap and formQuery read through it, and all
     * writes go through the two services below.
     */
    @Autowired
    private CrmCustomerClaimReviewMapper crmCustomerClaimReviewMapper;

    /**
     * Saves the master part of the form; its claim review id is the key that links child rows and
     * becomes the workflow business key.
     */
    @Autowired
    private CrmCustomerClaimReviewMasterService crmCustomerClaimReviewMasterService;

    /**
     * Child rows of the form, one per claimed customer, replaced as a whole set on every save.
     */
    @Autowired
    private CrmCustomerClaimCustomerService crmCustomerClaimCustomerService;
    /**
     * Pool customer service, used to record a first claim and to set the claim approval flag on
     * pool customers.
     */
    @Resource
    private IPoolCustomerService poolCustomerService;

    /**
     * Reads the claim's customer rows when the process is ended, so their pool customers can be
     * found.
     */
    @Resource
    private ICustomerClaimCustomerService customerClaimCustomerService;

    @Resource
    private IUserBoService userBoService;
    @Resource
    private UnifyProperties unifyProperties;
    /**
     * Updates the reject reason column on the claim review record when rejecting to the first
     * node.
     */
    @Resource
    private ICustomerClaimReviewService customerClaimReviewService;

    /**
     * Builds a CrmCustomerClaimReview from the map with BeanUtil.copy and passes that object to
     * the mapper's getByMap query as its condition.
     */
    public List<CrmCustomerClaimReview> getByMap(Map<String, Object> map) {
        return crmCustomerClaimReviewMapper.getByMap(BeanUtil.copy(map, CrmCustomerClaimReview.class));
    }

    /**
     * 表单查询使用
     *
     * @param id id
     * @return 主表单查询对象
     */
    @Override
    public ApiResponse<CrmCustomerClaimReview> formQuery(String id) {
        try {
            // Any failure from the mapper is rethrown as a HussarException that keeps the original
            // exception as its cause.
            return ApiResponse.success(this.crmCustomerClaimReviewMapper.formQuery(id));
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * 表单提交
     *
     * @param crmCustomerClaimReviewDto
     * @return result
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormSubmit(CrmCustomerClaimReviewDto crmCustomerClaimReviewDto) {
        CrmCustomerClaimReview crmCustomerClaimReview = crmCustomerClaimReviewDto.getFormdata();
        // Filled with the saved master id in the try block; an exception there throws before
        // formsubmit runs, so formsubmit never receives the empty value.
        String businessId = "";
        try {
            CrmCustomerClaimReviewMaster crmCustomerClaimReviewMaster = crmCustomerClaimReview
                    .gainCrmCustomerClaimReviewMaster();
            // Both task id and node id absent means no workflow task exists yet, so this is the
            // first submit of the claim.
            if(crmCustomerClaimReviewDto.getTaskId() == null && crmCustomerClaimReviewDto.getNodeId() == null){
                poolCustomerService.claimReview(crmCustomerClaimReviewDto);

                // Collects the customer id of every claimed customer on the form, e.g. rows with
                // customerId 11 and 12 give [11, 12].
                List<Long> customerIdList = crmCustomerClaimReviewDto.getFormdata().getCrmCustomerClaimCustomer().stream().map(CrmCustomerClaimCustomer::getCustomerId).collect(Collectors.toList());
                // Sets claimApproval to "1" on every pool customer in that id list; endProcess
                // sets the same column back to "0".
                poolCustomerService.update(new LambdaUpdateWrapper<PoolCustomerEntity>().in(PoolCustomerEntity::getCustomerId,customerIdList).set(PoolCustomerEntity::getClaimApproval,"1"));
            }

            // Must run before the child rows are rewritten, because the claim review id used to
            // delete and relink them is read from this master afterwards.
            crmCustomerClaimReviewMasterService.saveOrUpdate(crmCustomerClaimReviewMaster);

            LambdaQueryWrapper<CrmCustomerClaimCustomer> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(CrmCustomerClaimCustomer::getClaimReviewId, crmCustomerClaimReviewMaster.getClaimReviewId());
            // Deletes all stored customer rows of this review, so the list in the form is the
            // complete new set and any row left out of it is dropped.
            crmCustomerClaimCustomerService.remove(ew0);

            List<CrmCustomerClaimCustomer> crmCustomerClaimCustomers = crmCustomerClaimReview.gainCrmCustomerClaimCustomerArray();
            // A null list leaves the review with no customer rows, since the delete above has
            // already run.
            if (null != crmCustomerClaimCustomers) {
                for (CrmCustomerClaimCustomer crmCustomerClaimCustomer : crmCustomerClaimCustomers) {
                    // Links each incoming row to the saved master, which covers rows that arrive
                    // without a claim review id.
                    crmCustomerClaimCustomer.setClaimReviewId(crmCustomerClaimReviewMaster.getClaimReviewId());
                }

                crmCustomerClaimCustomerService.saveOrUpdateBatch(crmCustomerClaimCustomers);
            }

            // The master id as a string becomes the workflow business key; formsubmit is then
            // called through the AOP proxy, because a direct this-call would bypass its
            // annotations.
            businessId = String.valueOf(crmCustomerClaimReviewMaster.getClaimReviewId());
        } catch (Exception e) {
            e.printStackTrace();
            // The caught exception is printed and replaced by a generic message, so callers see
            // only "保存表单异常" and not the cause.
            throw new HussarException("保存表单异常");
        }
        ((CrmCustomerClaimReviewService) AopContext.currentProxy()).formsubmit(crmCustomerClaimReviewDto, businessId);

        // Reached only after formsubmit has returned, which means the engine accepted the task
        // completion.
        return ApiResponse.success(businessId, "提交流程表单成功");
    }

    /**
     * 提交流程任务，无任务id时先启动流程实例
     *
     * @param crmCustomerClaimReviewDto
     * @param businessKey
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public void formsubmit(CrmCustomerClaimReviewDto crmCustomerClaimReviewDto, String businessKey) {
        // The current user supplies the operator id and department for the engine, so the method
        // stops here when no user can be read.
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        // appointMap maps a target node id to its chosen participants; variable holds process
        // variables such as bpm_next_node.
        Map<String,String> appointMap = new HashMap<String, String>();
        Map<String,Object> variable = new HashMap<String, Object>();
        String taskId = crmCustomerClaimReviewDto.getTaskId();
        String comment = crmCustomerClaimReviewDto.getComment();
        // With no flow selection, the participants go under the fixed key static_appoint_assignee
        // and no next node is named; otherwise they are bound to the selected node, and that node
        // becomes bpm_next_node.
        if(crmCustomerClaimReviewDto.getFlowSelect() == null){
            appointMap.put("static_appoint_assignee",crmCustomerClaimReviewDto.getParticipantSelect());
        }else{
            appointMap.put(crmCustomerClaimReviewDto.getFlowSelect(),crmCustomerClaimReviewDto.getParticipantSelect());
            variable.put("bpm_next_node",crmCustomerClaimReviewDto.getFlowSelect());
        }
        // Selected branches add one entry per branch and replace bpm_next_node with all branch
        // node ids joined by commas, e.g. branches A→u1 and B→u2 give bpm_next_node "A,B".
        if(crmCustomerClaimReviewDto.getSelectBranches() != null){
            List<String> nextNodeIds = new ArrayList<String>();
            for(Map<String,String> map : crmCustomerClaimReviewDto.getSelectBranches()){
                appointMap.put(map.get("flowSelect"),map.get("participants"));
                nextNodeIds.add(map.get("flowSelect"));
            }
            variable.put("bpm_next_node",String.join(",", nextNodeIds));
        }

        String processDefinitionKey = crmCustomerClaimReviewDto.getProcessDefinitionKey();
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        // An empty task id means no instance exists yet; the instance is started with the business
        // key, and its first task is then completed below, both in this one call.
        if (HussarUtils.isEmpty(taskId)) {
            // A null department id is passed to the engine as an empty string.
            String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
            BpmResponseResult bpmResponseResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, deptId, businessKey, variable);
            if (!"1".equals(bpmResponseResult.getCode())) {
                throw new HussarException(bpmResponseResult.getMsg());
            } else {
                // The new task id is read from the "taskId" field of the first object in the
                // engine's result array.
                taskId = (String) bpmResponseResult.getResult().getJSONObject(0).get("taskId");
            }
        }
        // Completes the task with the participant map, the comment and the same variables; the
        // engine signals success with code "1".
        BpmResponseResult bpmResponseResult = TaskEngineService.completeTask(taskId, userId,appointMap,null, comment,variable);
        if (!"1".equals(bpmResponseResult.getCode())) {
            throw new HussarException(bpmResponseResult.getMsg());
        }
    }

    /**
     * 初始节点驳回
     *
     * @param crmCustomerClaimReviewDto
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> initialNodeReject(CrmCustomerClaimReviewDto crmCustomerClaimReviewDto) {
        // 任务id
        String taskId = crmCustomerClaimReviewDto.getTaskId();
        // 驳回意见
        String comment = crmCustomerClaimReviewDto.getComment();
        try {
            CrmCustomerClaimReview crmCustomerClaimReview = crmCustomerClaimReviewDto.getFormdata();
            CrmCustomerClaimReviewMaster crmCustomerClaimReviewMaster = crmCustomerClaimReview
                    .gainCrmCustomerClaimReviewMaster();
            // Loads the stored claim review by the form's id; its id is the key for the reject
            // reason update below.
            CustomerClaimReview review = customerClaimReviewService.getById(crmCustomerClaimReview.getClaimReviewId());
            String rejectReason = crmCustomerClaimReviewDto.getComment();
            // Writes only the reject reason column, taken from the reject comment, on that review
            // record.
            customerClaimReviewService.update(new LambdaUpdateWrapper<CustomerClaimReview>().eq(CustomerClaimReview::getClaimReviewId,review.getClaimReviewId()).set(CustomerClaimReview::getRejectReason,rejectReason));
            // After the reason is recorded, the master and child rows are rewritten the same way
            // as on submit.
            crmCustomerClaimReviewMasterService.saveOrUpdate(crmCustomerClaimReviewMaster);

            LambdaQueryWrapper<CrmCustomerClaimCustomer> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(CrmCustomerClaimCustomer::getClaimReviewId, crmCustomerClaimReviewMaster.getClaimReviewId());
            crmCustomerClaimCustomerService.remove(ew0);

            List<CrmCustomerClaimCustomer> crmCustomerClaimCustomers = crmCustomerClaimReview.gainCrmCustomerClaimCustomerArray();
            if (null != crmCustomerClaimCustomers) {
                for (CrmCustomerClaimCustomer crmCustomerClaimCustomer : crmCustomerClaimCustomers) {
                    crmCustomerClaimCustomer.setClaimReviewId(crmCustomerClaimReviewMaster.getClaimReviewId());
                }

                crmCustomerClaimCustomerService.saveOrUpdateBatch(crmCustomerClaimCustomers);
            }
        } catch (Exception e) {
            // Any failure here, including a missing review record, is rethrown with its message
            // and cause.
            throw new HussarException(e.getMessage(), e);
        }
        // The engine call goes through the proxy so initialnodereject runs with its own
        // transaction and data-source annotations.
        return ((CrmCustomerClaimReviewService) AopContext.currentProxy())
                .initialnodereject(taskId, comment);
    }

	/**
	 * 驳回到初始节点
	 *
	 * @param taskId
	 * @param comment
	 * @return
	 */
	@Override
	@HussarTransactional
	@HussarTokenDs
	public ApiResponse<String> initialnodereject(String taskId, String comment) {
		try {
			// The user check sits inside the try, so its exception is wrapped once more in the
			// catch but keeps the same message.
			if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
				throw new HussarException("获取用户信息失败");
			}
			// Sends the task back to the first task of the process, with the current user as
			// operator and the reject comment.
			BpmResponseResult bpmResponseResult = TaskEngineService.rejectToFirstTask(taskId,
					String.valueOf(BaseSecurityUtil.getUser().getId()), comment, null, true, null);
			if (!"1".equals(bpmResponseResult.getCode())) {
				throw new HussarException(bpmResponseResult.getMsg());
			} else {
				return ApiResponse.success("");
			}
		} catch (Exception e) {
			throw new HussarException(e.getMessage(), e);
		}
	}

    /**
     * 流程表单撤回
     *
     * @param crmCustomerClaimReviewDto
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormRecall(CrmCustomerClaimReviewDto crmCustomerClaimReviewDto) {
        // Performs the same master and child rewrite as a submit, then withdraws the task through
        // formrecall.
        try {
            CrmCustomerClaimReview crmCustomerClaimReview = crmCustomerClaimReviewDto.getFormdata();
            // 任务id
            String taskId = crmCustomerClaimReviewDto.getTaskId();
            // 撤回意见
            String comment = crmCustomerClaimReviewDto.getComment();
            // 本步是否提交
            boolean isSubmit = crmCustomerClaimReviewDto.isSubmit();
            CrmCustomerClaimReviewMaster crmCustomerClaimReviewMaster = crmCustomerClaimReview
                    .gainCrmCustomerClaimReviewMaster();

            // Saved before the withdrawal, so the form edits persist even though the task goes
            // back.
            crmCustomerClaimReviewMasterService.saveOrUpdate(crmCustomerClaimReviewMaster);

            LambdaQueryWrapper<CrmCustomerClaimCustomer> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(CrmCustomerClaimCustomer::getClaimReviewId, crmCustomerClaimReviewMaster.getClaimReviewId());
            crmCustomerClaimCustomerService.remove(ew0);

            List<CrmCustomerClaimCustomer> crmCustomerClaimCustomers = crmCustomerClaimReview.gainCrmCustomerClaimCustomerArray();
            if (null != crmCustomerClaimCustomers) {
                for (CrmCustomerClaimCustomer crmCustomerClaimCustomer : crmCustomerClaimCustomers) {
                    crmCustomerClaimCustomer.setClaimReviewId(crmCustomerClaimReviewMaster.getClaimReviewId());
                }

                crmCustomerClaimCustomerService.saveOrUpdateBatch(crmCustomerClaimCustomers);
            }

            ((CrmCustomerClaimReviewService) AopContext.currentProxy())
                    .formrecall(taskId, comment, isSubmit);
            return ApiResponse.success();
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

	/**
	 * 撤回流程任务
	 *
	 * @param taskId
	 * @param comment
	 * @param isSubmit
	 */
	@Override
	@HussarTransactional
	@HussarTokenDs
	public void formrecall(String taskId, String comment, boolean isSubmit) {
		// The user id is needed as the operator of the revoke call.
		if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
			throw new HussarException("获取用户信息失败");
		}
		String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
		try {
			// Asks the engine whether the task can be withdrawn before trying it; here a code of
			// "0" marks failure, unlike the "1"-means-success test in the other methods.
			BpmResponseResult check = TaskEngineService.withdrawState(taskId);
			if ("0".equals(check.getCode())) {
				throw new HussarException(check.getMsg());
			}
			// The first result element is a boolean for whether withdrawal is allowed; when it is
			// false, the second element, if present and not empty, is used as the error message.
			if (!(boolean) check.getResult().get(0)) {
				if (check.getResult().size() > 1 && ToolUtil.isNotEmpty(check.getResult().get(1))) {
					throw new HussarException(check.getResult().get(1).toString());
				} else {
					throw new HussarException("当前节点不能撤回");
				}
			}
			// Withdraws the task, passing isSubmit from the form through to the engine.
			BpmResponseResult bpmResponseResult = TaskEngineService.revokeTask(taskId, userId, comment, isSubmit, null);
			if ("0".equals(bpmResponseResult.getCode())) {
				throw new HussarException(bpmResponseResult.getMsg());
			}
		} catch (Exception e) {
			// Exceptions thrown above are wrapped again, keeping their message, so callers always
			// get a HussarException.
			throw new HussarException(e.getMessage(), e);
		}
	}

    /**
     * 流程表单提交
     *
     * @param crmCustomerClaimReviewDto
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormSubmitPlus(CrmCustomerClaimReviewDto crmCustomerClaimReviewDto) {
        // Same save and submit path as flowFormSubmit, but without the first-submit claim
        // recording and the pool customer flag update.
        CrmCustomerClaimReview crmCustomerClaimReview = crmCustomerClaimReviewDto.getFormdata();
        String businessId = "";
        try {
            CrmCustomerClaimReviewMaster crmCustomerClaimReviewMaster = crmCustomerClaimReview
                    .gainCrmCustomerClaimReviewMaster();
            crmCustomerClaimReviewMasterService.saveOrUpdate(crmCustomerClaimReviewMaster);

            LambdaQueryWrapper<CrmCustomerClaimCustomer> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(CrmCustomerClaimCustomer::getClaimReviewId, crmCustomerClaimReviewMaster.getClaimReviewId());
            crmCustomerClaimCustomerService.remove(ew0);

            List<CrmCustomerClaimCustomer> crmCustomerClaimCustomers = crmCustomerClaimReview.gainCrmCustomerClaimCustomerArray();
            if (null != crmCustomerClaimCustomers) {
                for (CrmCustomerClaimCustomer crmCustomerClaimCustomer : crmCustomerClaimCustomers) {
                    crmCustomerClaimCustomer.setClaimReviewId(crmCustomerClaimReviewMaster.getClaimReviewId());
                }

                crmCustomerClaimCustomerService.saveOrUpdateBatch(crmCustomerClaimCustomers);
            }

            businessId = String.valueOf(crmCustomerClaimReviewMaster.getClaimReviewId());
        } catch (Exception e) {
            // The caught exception is neither printed nor attached, so only the generic message
            // reaches the caller.
            throw new HussarException("保存表单异常");
        }
        ((CrmCustomerClaimReviewService) AopContext.currentProxy()).formsubmit(crmCustomerClaimReviewDto, businessId);

        return ApiResponse.success(businessId, "提交流程表单成功");
    }

    /**
     * 流程表单撤回
     *
     * @param crmCustomerClaimReviewDto
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormRecallPlus(CrmCustomerClaimReviewDto crmCustomerClaimReviewDto) {
        // Same steps as flowFormRecall: rewrite the master and child rows, then withdraw through
        // formrecall.
        try {
            CrmCustomerClaimReview crmCustomerClaimReview = crmCustomerClaimReviewDto.getFormdata();
            // 任务id
            String taskId = crmCustomerClaimReviewDto.getTaskId();
            // 撤回意见
            String comment = crmCustomerClaimReviewDto.getComment();
            // 本步是否提交
            boolean isSubmit = crmCustomerClaimReviewDto.isSubmit();
            CrmCustomerClaimReviewMaster crmCustomerClaimReviewMaster = crmCustomerClaimReview
                    .gainCrmCustomerClaimReviewMaster();

            crmCustomerClaimReviewMasterService.saveOrUpdate(crmCustomerClaimReviewMaster);

            LambdaQueryWrapper<CrmCustomerClaimCustomer> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(CrmCustomerClaimCustomer::getClaimReviewId, crmCustomerClaimReviewMaster.getClaimReviewId());
            crmCustomerClaimCustomerService.remove(ew0);

            List<CrmCustomerClaimCustomer> crmCustomerClaimCustomers = crmCustomerClaimReview.gainCrmCustomerClaimCustomerArray();
            if (null != crmCustomerClaimCustomers) {
                for (CrmCustomerClaimCustomer crmCustomerClaimCustomer : crmCustomerClaimCustomers) {
                    crmCustomerClaimCustomer.setClaimReviewId(crmCustomerClaimReviewMaster.getClaimReviewId());
                }

                crmCustomerClaimCustomerService.saveOrUpdateBatch(crmCustomerClaimCustomers);
            }

            ((CrmCustomerClaimReviewService) AopContext.currentProxy())
                    .formrecall(taskId, comment, isSubmit);
            return ApiResponse.success();
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

	/**
	 * 流程终止
	 *
	 * @return
	 */
	@Override
	@HussarTransactional
	@HussarTokenDs
	public ApiResponse<String> endProcess(CrmCustomerClaimReviewDto crmCustomerClaimReviewDto) {
		try {
			if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
				throw new HussarException("获取用户信息失败");
			}
            // Reads the claim's customer rows from the claim customer service by the claim review
            // id on the form.
            Long claimReviewId = crmCustomerClaimReviewDto.getFormdata().getClaimReviewId();
            List<CustomerClaimCustomer> list = customerClaimCustomerService.list(new LambdaUpdateWrapper<CustomerClaimCustomer>().eq(CustomerClaimCustomer::getClaimReviewId, claimReviewId));
            // The customer ids of those rows pick the pool customers whose claim approval flag is
            // reset.
            List<Long> customerIdList = list.stream().map(CustomerClaimCustomer::getCustomerId).collect(Collectors.toList());
            // Sets claimApproval back to "0", undoing the "1" set on first submit, before the
            // engine ends the process.
            poolCustomerService.update(new LambdaUpdateWrapper<PoolCustomerEntity>().in(PoolCustomerEntity::getCustomerId,customerIdList).set(PoolCustomerEntity::getClaimApproval,"0"));

			String taskId = crmCustomerClaimReviewDto.getTaskId();
			String comment = crmCustomerClaimReviewDto.getComment();

			// Ends the process instance from the given task, with the current user and the
			// comment; success is code "1".
			BpmResponseResult bpmResponseResult = InstanceEngineService.endProcess(taskId,
					String.valueOf(BaseSecurityUtil.getUser().getId()), comment);

			if (!"1".equals(bpmResponseResult.getCode())) {
				throw new HussarException(bpmResponseResult.getMsg());
			} else {
				return ApiResponse.success("");
			}
		} catch (Exception e) {
			throw new HussarException(e.getMessage(), e);
		}
	}

	/**
	 * 驳回到上一节点
	 *
	 * @param crmCustomerClaimReviewDto
	 * @return
	 */
	@Override
	@HussarTransactional
	public ApiResponse<String> prevNodeReject(CrmCustomerClaimReviewDto crmCustomerClaimReviewDto) {
		try {
			CrmCustomerClaimReview crmCustomerClaimReview = crmCustomerClaimReviewDto.getFormdata();
			CrmCustomerClaimReviewMaster crmCustomerClaimReviewMaster = crmCustomerClaimReview
					.gainCrmCustomerClaimReviewMaster();
			// Form data is saved before the reject, so edits made at this step are kept when the
			// task moves back.
			crmCustomerClaimReviewMasterService.saveOrUpdate(crmCustomerClaimReviewMaster);

			LambdaQueryWrapper<CrmCustomerClaimCustomer> ew0 = new LambdaQueryWrapper<>();
			ew0.eq(CrmCustomerClaimCustomer::getClaimReviewId, crmCustomerClaimReviewMaster.getClaimReviewId());
			crmCustomerClaimCustomerService.remove(ew0);

			List<CrmCustomerClaimCustomer> crmCustomerClaimCustomers = crmCustomerClaimReview.gainCrmCustomerClaimCustomerArray();
			if (null != crmCustomerClaimCustomers) {
				for (CrmCustomerClaimCustomer crmCustomerClaimCustomer : crmCustomerClaimCustomers) {
					crmCustomerClaimCustomer.setClaimReviewId(crmCustomerClaimReviewMaster.getClaimReviewId());
				}

				crmCustomerClaimCustomerService.saveOrUpdateBatch(crmCustomerClaimCustomers);
			}

			// 任务id
			String taskId = crmCustomerClaimReviewDto.getTaskId();
			// 驳回意见
			String comment = crmCustomerClaimReviewDto.getComment();

			// Goes through the proxy so startAnyNodeRejectInstance runs with its own annotations.
			return ((CrmCustomerClaimReviewService) AopContext.currentProxy())
					.startAnyNodeRejectInstance(taskId, comment);
		} catch (Exception e) {
			throw new HussarException(e.getMessage(), e);
		}
	}

	/**
	 * 驳回流程任务到上一节点
	 *
	 * @param taskId
	 * @param comment
	 * @return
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
			// Sends the task back to the previous task, with the current user as operator and the
			// reject comment; success is code "1".
			BpmResponseResult bpmResponseResult = TaskEngineService.rejectToLastTask(taskId, userId, comment, null,
					true, null);
			if (!"1".equals(bpmResponseResult.getCode())) {
				throw new HussarException(bpmResponseResult.getMsg());
			} else {
				return ApiResponse.success("");
			}
		} catch (Exception e) {
			throw new HussarException(e.getMessage(), e);
		}
	}
}
