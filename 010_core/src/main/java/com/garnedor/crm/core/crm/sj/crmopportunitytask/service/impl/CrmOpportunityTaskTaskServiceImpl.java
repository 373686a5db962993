/*
 * Saves an opportunity's master record and its product rows, then drives the opportunity through a
 * workflow: submit or start, reject, free reject and recall. Each write path first saves the form
 * data, through the master and product services, and then calls the workflow engine with the task
 * id, comment and chosen next nodes. The "Plus" variants take an incremental payload (del/add/edit
 * product lists), while the others delete every product row of the opportunity and reinsert the
 * full list. When a submit reaches the node named "结束", the creator becomes charge person, the
 * record is finalised and managers of linked products are notified. After a commit,
 * flowFormSubmitPlus also queues an asynchronous check of the saved opportunity.
 */
package com.garnedor.crm.core.crm.sj.crmopportunitytask.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.label.dto.SaveLabelDto;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.dao.CrmOpportunityTaskTaskMapper;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CrmOpportunityProductIncrementDTO;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CrmOpportunityTaskTaskDto;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CrmOpportunityTaskTaskFlowIncrementDTO;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CrmOpportunityTaskTaskIncrementTable;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.dto.CrmOpportunityTaskTaskPageDTO;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunityProduct;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunityTaskMaster;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunityTaskTask;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.service.CrmOpportunityProductService;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.service.CrmOpportunityTaskMasterService;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.service.CrmOpportunityTaskTaskService;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.vo.CrmOpportunityProductVO;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.vo.CrmOpportunityTaskTaskFormVO;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.vo.CrmOpportunityTaskTaskSlavePageVO;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityFromAbnormalService;
import com.garnedor.crm.core.opportunity.util.OpportunityUtil;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.region.model.SysRegion;
import com.garnedor.hussar.region.service.IHussarBaseRegionService;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.InstanceEngineService;
import com.garnedor.hussar.workflow.manage.engine.TaskEngineService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.framework.AopContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * <p>
 * 商机 serviceImpl
 * </p>
 */
@Service("crm.sj.crmopportunitytask.CrmOpportunityTaskTaskServiceImpl")
@HussarTokenDs
public class CrmOpportunityTaskTaskServiceImpl implements CrmOpportunityTaskTaskService {

    /**
     * The logger is used only by the after-commit callback in flowFormSubmitPlus, to report a
     * failed abnormal check without failing the save.
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunityTaskTaskServiceImpl.class);
    private static final String RETURN_CODE = "0";

    /**
     * Key under which crmOpportunityProductSlaveQuery hands its sort string to
     * SingleTableQueryGenerator. The value is a one-element array holding every order item joined
     * together.
     */
    private static final String ORDER_RULE = "orderRule";

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    /**
     * Suffix appended after a column name while the sort string is built. Both suffixes end in a
     * semicolon, so column a ascending followed by column b descending yields "a,asc;b,desc;".
     */
    private static final String ASC = ",asc;";

    private static final String DESC = ",desc;";

    /**
     * Master-table service. Every save path writes the opportunity row through its saveOrUpdate,
     * and uses getById to tell an opportunity that is not yet stored from one that exists.
     */
    @Autowired
    private CrmOpportunityTaskMasterService crmOpportunityTaskMasterService;

    /**
     * Child-table service for product rows, which are tied to an opportunity by opportunityId.
     * Paths either remove rows by an id list and batch-upsert the add and edit lists, or remove
     * all rows of the opportunity and reinsert the whole array.
     */
    @Autowired
    private CrmOpportunityProductService crmOpportunityProductService;

    /**
     * Mapper behind getByMap, formQuery(id) and the product slave query, in both its paged and
     * unpaged overloads.
     */
    @Autowired
    private CrmOpportunityTaskTaskMapper crmOpportunityTaskTaskMapper;

    @Resource
    private CommonService commonService;

    @Resource
    private CrmCommonProperties crmProperties;

    /**
     * Resolves province, city and county ids to names when regionLabel is built.
     */
    @Resource
    private IHussarBaseRegionService iHussarBaseRegionService;

    @Resource
    private ILabelService labelService;

    /**
     * Used only once the process ends, to list the opportunity's product rows together with their
     * managers for notification.
     */
    @Resource
    private OpportunityMapper opportunityMapper;

    /**
     * Supplies the CRM base URL that prefixes the detail link in the unified system message.
     */
    @Resource
    private UnifyProperties unifyProperties;

    /**
     * Adds the new charge person to the opportunity team once the process reaches its end node.
     */
    @Resource
    private  TeamMeberService teamMeberService;

    @Autowired
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * Loads the SecurityUser of the opportunity's creator (createPerson) when the process ends, so
     * that person can become charge person.
     */
    @Resource
    private CommonMapper commonMapper;

    @Resource
    private IStageProcessApiService stageProcessApiService;


    /**
     * Copies the map entries onto a new CrmOpportunityTaskTask with BeanUtil.copy, and the mapper
     * queries by that example object. The keys are therefore property names; formQuery below
     * passes only opportunityId.
     */
    public List<CrmOpportunityTaskTask> getByMap(Map<String, Object> map) {
        return crmOpportunityTaskTaskMapper.getByMap(BeanUtil.copy(map, CrmOpportunityTaskTask.class));
    }

    /**
     * Returns whatever the mapper loads for the id. Any failure is rethrown as
     * HussarException("表单查询失败") with the cause kept.
     */
    @Override
    public ApiResponse<CrmOpportunityTaskTask> formQuery(String id) {
        try {
            return ApiResponse.success(crmOpportunityTaskTaskMapper.formQuery(id));
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * 表单查询
     *
     * @param crmOpportunityTaskTaskPageDTO 表单参数
     * @return 返回表单和子表查询数据
     */
    @Override
    public ApiResponse<CrmOpportunityTaskTaskFormVO> formQuery(CrmOpportunityTaskTaskPageDTO crmOpportunityTaskTaskPageDTO) {
        try {

            // The lookup is by opportunityId, taken from the DTO's id, and only the first matching
            // row is used as the form.
            List<CrmOpportunityTaskTask> crmOpportunityTaskTasks = getByMap(new HashMap<String, Object>() {{
                put("opportunityId", crmOpportunityTaskTaskPageDTO.getId());
            }});
            // When no row matches, an empty form VO with no product page is returned instead of an
            // error.
            if (HussarUtils.isEmpty(crmOpportunityTaskTasks)) {
                return ApiResponse.success(new CrmOpportunityTaskTaskFormVO());
            }

            // 表单数据
            CrmOpportunityTaskTask crmOpportunityTaskTaskMs = crmOpportunityTaskTasks.get(0);

            // 子表查询
            if (HussarUtils.isEmpty(crmOpportunityTaskTaskPageDTO.getCrmOpportunityProductPage())) {
                // If the caller sent no product-page criteria, a criteria object carrying only the
                // opportunity id is created. The product list is then still filtered to this
                // opportunity, and whether it is paged depends on that object's default current
                // value.
                CrmOpportunityProductIncrementDTO crmOpportunityProductIncrementDTO = new CrmOpportunityProductIncrementDTO();
                crmOpportunityProductIncrementDTO.setId(crmOpportunityTaskTaskPageDTO.getId());
                crmOpportunityTaskTaskPageDTO.setCrmOpportunityProductPage(crmOpportunityProductIncrementDTO);
            }
            // Calls the slave query on this instance directly. Its result holds both the row list
            // and a count, which is the pager total when paged and the list size when not.
            CrmOpportunityTaskTaskSlavePageVO<CrmOpportunityProductVO> crmOpportunityProductVO = crmOpportunityProductSlaveQuery(crmOpportunityTaskTaskPageDTO.getCrmOpportunityProductPage()).getData();
            List<CrmOpportunityProductVO> crmOpportunityProducts = crmOpportunityProductVO.getData();
            long crmOpportunityProductCount = crmOpportunityProductVO.getCount();
            // 输出vo
            CrmOpportunityTaskTaskFormVO crmOpportunityTaskTask = new CrmOpportunityTaskTaskFormVO();
            // Master fields are copied onto the output VO first. The products are then attached as
            // a new page VO built from the list and count read above.
            BeanUtil.copyProperties(crmOpportunityTaskTaskMs, crmOpportunityTaskTask);
            crmOpportunityTaskTask.setCrmOpportunityProduct(CrmOpportunityTaskTaskSlavePageVO.of(crmOpportunityProducts, crmOpportunityProductCount));


            return ApiResponse.success(crmOpportunityTaskTask);
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * 保存表单
     *
     * @param crmOpportunityTaskTaskFlowIncrementDTO 表单以及流程数据
     * @return 保存结果
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormSubmitPlus(CrmOpportunityTaskTaskFlowIncrementDTO crmOpportunityTaskTaskFlowIncrementDTO) {
        // The incremental form payload carries the master fields, an optional label DTO and
        // product del/add/edit lists.
        CrmOpportunityTaskTaskIncrementTable crmOpportunityTaskTask = crmOpportunityTaskTaskFlowIncrementDTO.getFormdata();
        // Stays empty until the save succeeds. Any failure in the try block is rethrown, so
        // formsubmitPlus is only reached with the real opportunity id.
        String businessId = "";
        try {
            CrmOpportunityTaskMaster crmOpportunityTaskMaster = crmOpportunityTaskTask.gainCrmOpportunityTaskMaster();
            // The process creator and time are stamped when the id is null or not yet stored in
            // the master table. Because || short-circuits, getById is never called with a null id.
            if (crmOpportunityTaskMaster.getOpportunityId() == null || crmOpportunityTaskMasterService.getById(crmOpportunityTaskMaster.getOpportunityId()) == null) {
                crmOpportunityTaskMaster.setProcessCreator(BaseSecurityUtil.getUser().getId());
                crmOpportunityTaskMaster.setProcessCreateTime(LocalDateTime.now());
            }
            SecurityUser user = BaseSecurityUtil.getUser();
            String userName = user.getUserName();
            // One timestamp is reused for the create, change and operate-log times and for every
            // product row, so a single submit carries one moment throughout.
            LocalDateTime date = LocalDateTime.now();
            Long opportunityId = crmOpportunityTaskMaster.getOpportunityId();
            // New-opportunity branch. The id is CommonUtills.generateAssignId parsed as a long; a
            // non-numeric value throws NumberFormatException and surfaces as "保存表单异常". The record
            // is marked not deleted, gets creator fields and is put in state "5".
            if (crmOpportunityTaskMaster.getOpportunityId() == null) {


                opportunityId = Long.parseLong(CommonUtills.generateAssignId());
                crmOpportunityTaskMaster.setOpportunityId(opportunityId);
                crmOpportunityTaskMaster.setDelFlag("0");

                // 创建人
                crmOpportunityTaskMaster.setCreateTime(date);
                crmOpportunityTaskMaster.setCreatePerson(user.getUserId());
                crmOpportunityTaskMaster.setCreatePersonName(userName);
                crmOpportunityTaskMaster.setCreateDepartment(user.getDeptId());
                crmOpportunityTaskMaster.setCreateDepartmentName(user.getDeptName());

                //流程执行中
                crmOpportunityTaskMaster.setState("5");
                //流程执行中置空负责人字段
                crmOpportunityTaskMaster.setChargePersonId(null);
                // The charge person and owning department stay null while the process runs.
                // formsubmitPlus fills them from the creator once the process reaches the end
                // node.
                crmOpportunityTaskMaster.setChargePersonName(null);
                crmOpportunityTaskMaster.setOwnDepartment(null);
                crmOpportunityTaskMaster.setOwnDepartmentName(null);


                // The creation log is linked to the opportunity and, when set, its customer:
                // [opportunityId] or [opportunityId, customerId].
                List<Long> typeIdList = new ArrayList<>(Collections.singletonList(crmOpportunityTaskMaster.getOpportunityId()));
                if (crmOpportunityTaskMaster.getCustomerId() != null) {
                    typeIdList.add(crmOpportunityTaskMaster.getCustomerId());
                }
                // 用于记录 创建商机的记录
                operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.OPPORTUNITY,
                        crmOpportunityTaskMaster.getOpportunityId(), crmOpportunityTaskMaster.getOpportunityName(), date, false, typeIdList,user);
            }

            // 更新人，更新时间
            crmOpportunityTaskMaster.setChangeTime(date);
            // Change fields are written on every submit, for new and existing records alike.
            crmOpportunityTaskMaster.setChangePerson(user.getUserId());
            crmOpportunityTaskMaster.setChangePersonName(userName);

            // 处理联动地址
            StringBuilder sb = new StringBuilder();
            // regionLabel is built from province, city and county. An empty part is set to null,
            // and a resolved part contributes its name. For example, with province "P" found, city
            // empty and county "C" found, the label is "P/C". Only city and county are preceded by
            // "/", so an unresolved province with a found city gives "/City".
            if (ToolUtil.isEmpty(crmOpportunityTaskMaster.getProvince())) {
                crmOpportunityTaskMaster.setProvince(null);
            } else {
                // The stored region value is narrowed to int and then widened to long to form the
                // getById key.
                SysRegion province = iHussarBaseRegionService.getById((long) crmOpportunityTaskMaster.getProvince().intValue());
                if (ToolUtil.isNotEmpty(province)) {
                    sb.append(province.getName());
                }
            }
            if (ToolUtil.isEmpty(crmOpportunityTaskMaster.getCity())) {
                crmOpportunityTaskMaster.setCity(null);
            } else {
                SysRegion city = iHussarBaseRegionService.getById((long) crmOpportunityTaskMaster.getCity().intValue());
                if (ToolUtil.isNotEmpty(city)) {
                    sb.append("/").append(city.getName());
                }
            }

            if (ToolUtil.isEmpty(crmOpportunityTaskMaster.getCounty())) {
                crmOpportunityTaskMaster.setCounty(null);
            } else {
                SysRegion county = iHussarBaseRegionService.getById((long) crmOpportunityTaskMaster.getCounty().intValue());
                if (ToolUtil.isNotEmpty(county)) {
                    sb.append("/").append(county.getName());
                }
            }
            // regionLabel is replaced on every submit. It becomes an empty string when no part
            // resolves.
            crmOpportunityTaskMaster.setRegionLabel(sb.toString());

            // 生成商机编号
            OpportunityEntity opportunityEntity = BeanUtil.copy(crmOpportunityTaskMaster, OpportunityEntity.class);
            // The number is generated on an OpportunityEntity copy of the master, taken after the
            // id was assigned, and only opportunityNo is copied back. The same copy later feeds
            // the label business id and the async check.
            OpportunityUtil.singleOpportunityNo(opportunityEntity);
            crmOpportunityTaskMaster.setOpportunityNo(opportunityEntity.getOpportunityNo());

            // The master is upserted before labels and products, so those refer to a saved
            // opportunity id.
            crmOpportunityTaskMasterService.saveOrUpdate(crmOpportunityTaskMaster);

            // 标签数据保存
            if (HussarUtils.isNotEmpty(crmOpportunityTaskTask.getSaveLabelDto()) && HussarUtils.isNotEmpty(crmOpportunityTaskTask.getSaveLabelDto().getAddLabelIds())) {
                // Labels are saved only when a label DTO with at least one added id arrives. The
                // DTO is completed with the opportunity id as business id, non-batch mode and
                // module "opportunity" before it reaches labelService.
                crmOpportunityTaskTask.getSaveLabelDto().setBusinessId(opportunityEntity.getOpportunityId());
                crmOpportunityTaskTask.getSaveLabelDto().setChooseBatch(false);
                crmOpportunityTaskTask.getSaveLabelDto().setModuleId("opportunity");
                labelService.userSaveLabel(crmOpportunityTaskTask.getSaveLabelDto());
            }

            //子表删除
            List<CrmOpportunityProduct> crmOpportunityProductDel = crmOpportunityTaskTask.getCrmOpportunityProduct().getDel();
            // Deletion here is incremental: only ids listed in del are removed. Product rows in
            // none of the three lists stay untouched.
            if (HussarUtils.isNotEmpty(crmOpportunityProductDel)) {
                LambdaQueryWrapper<CrmOpportunityProduct> ew0 = new LambdaQueryWrapper<>();
                ew0.in(CrmOpportunityProduct::getId, crmOpportunityProductDel.stream().map(CrmOpportunityProduct::getId).collect(Collectors.toList()));
                crmOpportunityProductService.remove(ew0);
            }

            //子表添加修改
            List<CrmOpportunityProduct> crmOpportunityProductAddOrUpdate = new ArrayList<>();
            // Added rows get delFlag "0", create and change stamps from the same user and date,
            // and a null orderNumber. Edited rows get the same treatment without create fields, so
            // they are not handed new creator values.
            List<CrmOpportunityProduct> crmOpportunityProductAdd = crmOpportunityTaskTask.getCrmOpportunityProduct().getAdd();
            List<CrmOpportunityProduct> crmOpportunityProductEdit = crmOpportunityTaskTask.getCrmOpportunityProduct().getEdit();
            if (HussarUtils.isNotEmpty(crmOpportunityProductAdd)) {
                for (CrmOpportunityProduct crmOpportunityProduct : crmOpportunityProductAdd) {
                    crmOpportunityProduct.setDelFlag("0");
                    crmOpportunityProduct.setCreateTime(date);
                    crmOpportunityProduct.setCreatePerson(user.getUserId());
                    crmOpportunityProduct.setCreatePersonName(user.getUserName());
                    crmOpportunityProduct.setChangeTime(date);
                    crmOpportunityProduct.setChangePerson(user.getUserId());
                    crmOpportunityProduct.setChangePersonName(user.getUserName());
                    crmOpportunityProduct.setOrderNumber(null);
                }
                crmOpportunityProductAddOrUpdate.addAll(crmOpportunityProductAdd);
            }
            if (HussarUtils.isNotEmpty(crmOpportunityProductEdit)) {
                for (CrmOpportunityProduct crmOpportunityProduct : crmOpportunityProductEdit) {
                    crmOpportunityProduct.setDelFlag("0");
                    crmOpportunityProduct.setChangeTime(date);
                    crmOpportunityProduct.setChangePerson(user.getUserId());
                    crmOpportunityProduct.setChangePersonName(user.getUserName());
                    crmOpportunityProduct.setOrderNumber(null);
                }
                crmOpportunityProductAddOrUpdate.addAll(crmOpportunityProductEdit);
            }
            // Each added or edited row is bound to this opportunity's id and name, whatever the
            // client sent for them.
            for (CrmOpportunityProduct crmOpportunityProduct : crmOpportunityProductAddOrUpdate) {
                crmOpportunityProduct.setOpportunityId(crmOpportunityTaskMaster.getOpportunityId());
                crmOpportunityProduct.setOpportunityName(crmOpportunityTaskMaster.getOpportunityName());
            }
            // MyBatis-Plus saveOrUpdateBatch inserts rows without an id and updates or inserts
            // those with one, depending on whether the id already exists.
            crmOpportunityProductService.saveOrUpdateBatch(crmOpportunityProductAddOrUpdate);
            // The opportunity id becomes the business key of the workflow instance.
            businessId = String.valueOf(crmOpportunityTaskMaster.getOpportunityId());

            // 异步提交商机判异检验模型的检验任务，不影响商机保存
            OpportunityEntity asyncOpportunity = opportunityEntity;
            // Spring calls afterCommit only when the surrounding transaction commits, so a
            // rolled-back save never triggers the check. formsubmitPlus runs later in the same
            // method, so its failure also prevents the callback. Registration requires active
            // transaction synchronization, and Spring throws IllegalStateException without it.
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
                @Override
                public void afterCommit() {
                    // runAsync without an executor runs on the common ForkJoinPool. Any exception
                    // is logged as a warning with its message only, and the committed save is
                    // unaffected.
                    CompletableFuture.runAsync(() -> {
                        try {
                            opportunityFromAbnormalService.checkOpportunityFromAbnormalAsync(asyncOpportunity);
                        } catch (Exception e) {
                            logger.warn("商机判异检查异常，不影响商机保存: {}", e.getMessage());
                        }
                    });
                }
            });

        } catch (Exception e) {
            // Every failure while saving surfaces as "保存表单异常", with the original cause attached.
            throw new HussarException("保存表单异常", e);
        }
        //提交流程表单
        formsubmitPlus(crmOpportunityTaskTaskFlowIncrementDTO, businessId);
        // The opportunity id is returned as the response data along with a fixed success message.
        return ApiResponse.success(businessId, "提交流程表单成功");
    }

    /**
     * Used only inside the after-commit callback of flowFormSubmitPlus.
     */
    @Resource
    private OpportunityFromAbnormalService opportunityFromAbnormalService;

    /**
     * @param crmOpportunityTaskTaskFlowIncrementDTO 表单以及流程数据
     * @param businessKey                            业务id
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public void formsubmitPlus(CrmOpportunityTaskTaskFlowIncrementDTO crmOpportunityTaskTaskFlowIncrementDTO, String businessKey) {
        // Fails fast when no user is logged in, before any engine call.
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        // 参数
        Map<String, String> appointMap = new HashMap<>();
        Map<String, Object> variable = new HashMap<>();

        String taskId = crmOpportunityTaskTaskFlowIncrementDTO.getTaskId();
        String comment = crmOpportunityTaskTaskFlowIncrementDTO.getComment();
        // Without flowSelect, the participants are assigned under the key
        // "static_appoint_assignee". With flowSelect, they are assigned under that node id, and
        // bpm_next_node names it.
        if (crmOpportunityTaskTaskFlowIncrementDTO.getFlowSelect() == null) {
            appointMap.put("static_appoint_assignee", crmOpportunityTaskTaskFlowIncrementDTO.getParticipantSelect());
        } else {
            appointMap.put(crmOpportunityTaskTaskFlowIncrementDTO.getFlowSelect(), crmOpportunityTaskTaskFlowIncrementDTO.getParticipantSelect());
            // 参数
            variable.put("bpm_next_node", crmOpportunityTaskTaskFlowIncrementDTO.getFlowSelect());
        }
        // Each selected branch adds its node and participants, and bpm_next_node is overwritten
        // with the comma-joined node ids. For example, branches n1 and n2 give "n1,n2", and an
        // empty branch list gives "".
        if (crmOpportunityTaskTaskFlowIncrementDTO.getSelectBranches() != null) {
            List<String> nextNodeIds = new ArrayList<>();
            for (Map<String, String> map : crmOpportunityTaskTaskFlowIncrementDTO.getSelectBranches()) {
                appointMap.put(map.get("flowSelect"), map.get("participants"));
                nextNodeIds.add(map.get("flowSelect"));
            }
            variable.put("bpm_next_node", String.join(",", nextNodeIds));
        }
        // security_level is set only when form data exists and carries a level, and it is passed
        // as an int.
        if (crmOpportunityTaskTaskFlowIncrementDTO.getFormdata() != null && HussarUtils.isNotEmpty(crmOpportunityTaskTaskFlowIncrementDTO.getFormdata().getSecurityLevel())) {
            variable.put("security_level", crmOpportunityTaskTaskFlowIncrementDTO.getFormdata().getSecurityLevel().intValue());
        }

        String processDefinitionKey = crmOpportunityTaskTaskFlowIncrementDTO.getProcessDefinitionKey();
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());

        // No task id means a first submission. A process instance is started from the definition
        // key with the user id, the department id (or "" when none) and the business key, and its
        // first task is then completed below.
        if (HussarUtils.isEmpty(taskId)) {
            String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
            BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, deptId, businessKey, variable);

            // The engine reports success with code "1". Any other code is thrown using the
            // engine's message.
            if (!"1".equals(startResult.getCode())) {
                throw new HussarException(startResult.getMsg());
            }
            // The first object of the start result holds the id of the task just created.
            taskId = (String) startResult.getResult().getJSONObject(0).get("taskId");
        }
        // Completing the task sends the chosen participants and next nodes on. Its result
        // describes the node reached.
        BpmResponseResult bpmResponseResult = TaskEngineService.completeTask(taskId, userId, appointMap, null, comment, variable);
        if (!"1".equals(bpmResponseResult.getCode())) {
            throw new HussarException(bpmResponseResult.getMsg());
        }

        Map<String, Object> map1 = new HashMap<>();
        // Only the first result object is read. taskDefinitionName gives the name of the node the
        // process moved to.
        JSONObject jsonObject = bpmResponseResult.getResult().getJSONObject(0);
        for (String key : jsonObject.keySet()) {
            map1.put(key, jsonObject.get(key));
        }
        String nodeName = (String) map1.get("taskDefinitionName");
        // Finalisation runs only when the reached node is named "结束". Any other node leaves the
        // record in its running state.
        if (nodeName.equals("结束")) {

            CrmOpportunityTaskTaskIncrementTable crmOpportunityTaskTask = crmOpportunityTaskTaskFlowIncrementDTO.getFormdata();
            CrmOpportunityTaskMaster crmOpportunityTaskMaster = crmOpportunityTaskTask.gainCrmOpportunityTaskMaster();
            // The charge person is the creator named by createPerson in the submitted form data,
            // loaded from the user table. The department and tenant names are resolved through
            // commonService, and the user's deptName is overwritten so the message text below
            // shows the resolved name.
            SecurityUser user = commonMapper.selectSecurityByUserId(crmOpportunityTaskMaster.getCreatePerson());
            // 在流程结束之后更新负责人相关字段
            // 设置负责人
            crmOpportunityTaskMaster.setChargePersonId(user.getUserId());
            crmOpportunityTaskMaster.setChargePersonName(user.getUserName());
            crmOpportunityTaskMaster.setOwnDepartment(user.getDeptId());
            String deptName = commonService.getNameByStruId(user.getDeptId());
            user.setDeptName(deptName);
            crmOpportunityTaskMaster.setOwnDepartmentName(deptName);
            crmOpportunityTaskMaster.setOwnUnit(user.getTenantId());
            String tenantName = commonService.getNameByStruId(user.getTenantId());
            crmOpportunityTaskMaster.setOwnUnitName(tenantName);
            //流程执行结束设置状态为进行中
            crmOpportunityTaskMaster.setState("1");

            // 处理联动地址
            StringBuilder sb = new StringBuilder();
            // regionLabel is rebuilt from the form's province, city and county exactly as at save
            // time, because the master is saved again from the form data.
            if (ToolUtil.isEmpty(crmOpportunityTaskMaster.getProvince())) {
                crmOpportunityTaskMaster.setProvince(null);
            } else {
                SysRegion province = iHussarBaseRegionService.getById((long) crmOpportunityTaskMaster.getProvince().intValue());
                if (ToolUtil.isNotEmpty(province)) {
                    sb.append(province.getName());
                }
            }
            if (ToolUtil.isEmpty(crmOpportunityTaskMaster.getCity())) {
                crmOpportunityTaskMaster.setCity(null);
            } else {
                SysRegion city = iHussarBaseRegionService.getById((long) crmOpportunityTaskMaster.getCity().intValue());
                if (ToolUtil.isNotEmpty(city)) {
                    sb.append("/").append(city.getName());
                }
            }

            if (ToolUtil.isEmpty(crmOpportunityTaskMaster.getCounty())) {
                crmOpportunityTaskMaster.setCounty(null);
            } else {
                SysRegion county = iHussarBaseRegionService.getById((long) crmOpportunityTaskMaster.getCounty().intValue());
                if (ToolUtil.isNotEmpty(county)) {
                    sb.append("/").append(county.getName());
                }
            }
            crmOpportunityTaskMaster.setRegionLabel(sb.toString());

            // The finalised master, now in state "1" with charge person and owner fields, is
            // upserted.
            crmOpportunityTaskMasterService.saveOrUpdate(crmOpportunityTaskMaster);
            LocalDateTime date = LocalDateTime.now();
            // The new charge person is added to this opportunity's team with the fixed flag values
            // shown, using the same timestamp later given to the messages.
            teamMeberService.insertTeamMember(crmOpportunityTaskMaster.getChargePersonName(),crmOpportunityTaskMaster.getChargePersonId(),
                    crmOpportunityTaskMaster.getOpportunityId(),"1","1",date,"2");
          // Each row pairs one linked product (shortName) with its manager (managerId). When the
          // list is empty, no message is sent.
          List<Map<String,Object>> productManagers = opportunityMapper.opportunityProductAndManagerList(crmOpportunityTaskMaster.getOpportunityId(), "0", null);
            List<String> list = new ArrayList<>();
            //存在产品经理就发消息
            if(CollectionUtil.isNotEmpty(productManagers)){
                //获取当前产品经理
                String managerId = String.valueOf(productManagers.get(0).get("managerId"));
                StringBuilder productName = new StringBuilder();
                Map<String, String> managerAndProductMap = new HashMap<>();

                for (Map<String,Object> map : productManagers) {
                    if (managerId.equals(map.get("managerId").toString())) {
                        productName.append("【").append(map.get("shortName")).append("】、");
                    } else {
                        // On a manager change, the trailing "、" is dropped, the finished group is
                        // stored, and a new group starts with the current row's product.
                        productName.deleteCharAt(productName.length() - 1);
                        managerAndProductMap.put(managerId, productName.toString());
                        managerId = new String(String.valueOf(map.get("managerId")));
                        productName = new StringBuilder("【" + map.get("shortName") + "】、");
                    }

                }
                // The first row always matches the initial managerId, so the last group holds at
                // least one entry before its trailing "、" is removed and it is stored.
                productName.deleteCharAt(productName.length() - 1);
                managerAndProductMap.put(managerId, productName.toString());
            // The sender name shown in the messages is the creator's name, not the submitting
            // user's.
            String userName = user.getUserName();
                //发送消息
                for (int i = 0; i < productManagers.size(); i++) {
                    // The list ensures each manager is notified once. The title uses the short
                    // name of that manager's first row, while the unified message lists all of
                    // that manager's products.
                    if (!(list.contains(String.valueOf(productManagers.get(i).get("managerId"))))) {
                        list.add(String.valueOf(productManagers.get(i).get("managerId")));
                        String title = "【"+productManagers.get(i).get("shortName")+"】商机提醒";

                        String content = user.getDeptName()+"-"+userName+"创建了商机【"+crmOpportunityTaskMaster.getOpportunityName()+"】，并关联了您管理的产品";

                        // The EIM push goes to the single manager, with the detail page path and
                        // the opportunity id as its target.
                        EimPushUtil.pushJqxArticleMessage(title, content,"/crm/sj/sjxq/xxzl",String.valueOf(crmOpportunityTaskMaster.getOpportunityId()),
                                Arrays.asList(String.valueOf(productManagers.get(i).get("managerId"))));


                        AddSysMessageType addSysMessageType = new AddSysMessageType();
                        // The detail link wraps the id in double quotes, for example base +
                        // /crm/businessDetails?row="123".
                        String unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/businessDetails?row=" + "\"" + crmOpportunityTaskMaster.getOpportunityId()+ "\"";
                        String contentUnify = "【产品动态】" + userName + " 新建了 商机【" + crmOpportunityTaskMaster.getOpportunityName() + "】，并关联了您管理的产品"+managerAndProductMap.get(productManagers.get(i).get("managerId").toString());
                        // defaultMessage fills the message object with text, time, sender,
                        // recipient and link, and sendMessage dispatches it.
                        UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user,
                                String.valueOf(productManagers.get(i).get("managerId")), userName, unifyWebUrl, "");
                        UnifyUtil.sendMessage(addSysMessageType);
                    }
                }

            }


        }
    }

    /**
     * 发起端驳回
     *
     * @param crmOpportunityTaskTaskDto 表单以及流程数据
     * @return 驳回结果
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> initialNodeRejectPlus(CrmOpportunityTaskTaskDto crmOpportunityTaskTaskDto) {
        // The task id and comment are read before the save, for the reject call at the end.
        String taskId = crmOpportunityTaskTaskDto.getTaskId();
        String comment = crmOpportunityTaskTaskDto.getComment();
        try {
            CrmOpportunityTaskTask crmOpportunityTaskTask = crmOpportunityTaskTaskDto.getFormdata();
            CrmOpportunityTaskMaster crmOpportunityTaskMaster = crmOpportunityTaskTask.gainCrmOpportunityTaskMaster();
            // This uses the same new-record rule as the submit paths: the process creator is
            // stamped when the id is null or not stored.
            if (crmOpportunityTaskMaster.getOpportunityId() == null || crmOpportunityTaskMasterService.getById(crmOpportunityTaskMaster.getOpportunityId()) == null) {
                crmOpportunityTaskMaster.setProcessCreator(BaseSecurityUtil.getUser().getId());
                crmOpportunityTaskMaster.setProcessCreateTime(LocalDateTime.now());
            }
            crmOpportunityTaskMasterService.saveOrUpdate(crmOpportunityTaskMaster);
            // Full replacement: every product row of the opportunity is deleted, then the array
            // from the form is reinserted with only opportunityId set. A null array leaves the
            // opportunity with no products.
            LambdaQueryWrapper<CrmOpportunityProduct> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(CrmOpportunityProduct::getOpportunityId, crmOpportunityTaskMaster.getOpportunityId());
            crmOpportunityProductService.remove(ew0);
            List<CrmOpportunityProduct> crmOpportunityProducts = crmOpportunityTaskTask.gainCrmOpportunityProductArray();
            if (null != crmOpportunityProducts) {
                for (CrmOpportunityProduct crmOpportunityProduct : crmOpportunityProducts) {
                    crmOpportunityProduct.setOpportunityId(crmOpportunityTaskMaster.getOpportunityId());
                }
                crmOpportunityProductService.saveOrUpdateBatch(crmOpportunityProducts);
            }
        } catch (Exception e) {
            // The original message is kept when rethrowing, so engine and validation messages
            // reach the caller unchanged.
            throw new HussarException(e.getMessage(), e);
        }

        // Called directly on this instance, so it runs inside this method's transaction.
        return initialnodereject(taskId, comment);
    }

    /**
     * 发起端驳回
     *
     * @param taskId  参数
     * @param comment 参数
     * @return 驳回结果
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> initialnodereject(String taskId, String comment) {
        // Rejects back to the first task as the current user and returns an empty success. A
        // missing user or an engine failure is rethrown by the catch as a new HussarException with
        // the same message.
        try {
            if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
                throw new HussarException("获取用户信息失败");
            }
            BpmResponseResult bpmResponseResult = TaskEngineService.rejectToFirstTask(taskId, String.valueOf(BaseSecurityUtil.getUser().getId()), comment, null, true, null);
            if (!"1".equals(bpmResponseResult.getCode())) {
                throw new HussarException(bpmResponseResult.getMsg());
            }
            return ApiResponse.success("");
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 保存流程表单
     *
     * @param crmOpportunityTaskTaskFlowIncrementDTO 表单以及流程数据
     * @return 驳回结果
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> anyNodeRejectPlus(CrmOpportunityTaskTaskFlowIncrementDTO crmOpportunityTaskTaskFlowIncrementDTO) {
        try {
            CrmOpportunityTaskTaskIncrementTable crmOpportunityTaskTask = crmOpportunityTaskTaskFlowIncrementDTO.getFormdata();
            // A missing task id, comment or reject node becomes an empty string before it reaches
            // the engine.
            String taskId = (crmOpportunityTaskTaskFlowIncrementDTO.getTaskId() == null) ? "" : crmOpportunityTaskTaskFlowIncrementDTO.getTaskId();
            String comment = (crmOpportunityTaskTaskFlowIncrementDTO.getComment() == null) ? "" : crmOpportunityTaskTaskFlowIncrementDTO.getComment();
            String backActivityId = (crmOpportunityTaskTaskFlowIncrementDTO.getRejectNode() == null) ? "" : crmOpportunityTaskTaskFlowIncrementDTO.getRejectNode();

            // The master is saved as sent, with no change stamps, region label or number, and
            // products are applied incrementally as in flowFormSubmitPlus, without creator or
            // change stamps.
            CrmOpportunityTaskMaster crmOpportunityTaskMaster = crmOpportunityTaskTask.gainCrmOpportunityTaskMaster();
            if (crmOpportunityTaskMaster.getOpportunityId() == null || crmOpportunityTaskMasterService.getById(crmOpportunityTaskMaster.getOpportunityId()) == null) {
                crmOpportunityTaskMaster.setProcessCreator(BaseSecurityUtil.getUser().getId());
                crmOpportunityTaskMaster.setProcessCreateTime(LocalDateTime.now());
            }
            crmOpportunityTaskMasterService.saveOrUpdate(crmOpportunityTaskMaster);
            //子表删除
            List<CrmOpportunityProduct> crmOpportunityProductDel = crmOpportunityTaskTask.getCrmOpportunityProduct().getDel();
            if (HussarUtils.isNotEmpty(crmOpportunityProductDel)) {
                LambdaQueryWrapper<CrmOpportunityProduct> ew0 = new LambdaQueryWrapper<>();
                ew0.in(CrmOpportunityProduct::getId, crmOpportunityProductDel.stream().map(CrmOpportunityProduct::getId).collect(Collectors.toList()));
                crmOpportunityProductService.remove(ew0);
            }

            //子表添加修改
            List<CrmOpportunityProduct> crmOpportunityProductAddOrUpdate = new ArrayList<>();
            List<CrmOpportunityProduct> crmOpportunityProductAdd = crmOpportunityTaskTask.getCrmOpportunityProduct().getAdd();
            List<CrmOpportunityProduct> crmOpportunityProductEdit = crmOpportunityTaskTask.getCrmOpportunityProduct().getEdit();
            if (HussarUtils.isNotEmpty(crmOpportunityProductAdd)) {
                crmOpportunityProductAddOrUpdate.addAll(crmOpportunityProductAdd);
            }
            if (HussarUtils.isNotEmpty(crmOpportunityProductEdit)) {
                crmOpportunityProductAddOrUpdate.addAll(crmOpportunityProductEdit);
            }
            // Added and edited rows are bound to this opportunity's id before the batch upsert.
            for (CrmOpportunityProduct crmOpportunityProduct : crmOpportunityProductAddOrUpdate) {
                crmOpportunityProduct.setOpportunityId(crmOpportunityTaskMaster.getOpportunityId());
            }
            crmOpportunityProductService.saveOrUpdateBatch(crmOpportunityProductAddOrUpdate);

            // The call goes through AopContext.currentProxy so the callee's annotations apply
            // through the Spring proxy. Spring throws IllegalStateException when the proxy is not
            // exposed.
            return ((CrmOpportunityTaskTaskService) AopContext.currentProxy()).startAnyNodeRejectInstancePlus(taskId, comment, backActivityId);

        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 驳回到流程任意节点
     *
     * @param taskId         参数
     * @param comment        参数
     * @param backActivityId 参数
     * @return 驳回结果
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> startAnyNodeRejectInstancePlus(String taskId, String comment, String backActivityId) {
        // The user check sits outside the try block, so its message is thrown without being
        // rewrapped.
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());

        try {
            // Rejects to the node given by backActivityId. The engine's code "1" means success.
            BpmResponseResult bpmResponseResult = TaskEngineService.rejectToAnyTask(taskId, userId, backActivityId, comment, null, true, null);
            if (!"1".equals(bpmResponseResult.getCode())) {
                throw new HussarException(bpmResponseResult.getMsg());
            }
            return ApiResponse.success("");
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 保存任意节点驳回
     *
     * @param crmOpportunityTaskTaskDto 表单参数
     * @return 驳回结果
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> freeRejectPlus(CrmOpportunityTaskTaskDto crmOpportunityTaskTaskDto) {
        // 表单数据
        CrmOpportunityTaskTask crmOpportunityTaskTask = crmOpportunityTaskTaskDto.getFormdata();
        // Saves the master, replaces all product rows with the form's array, and only then calls
        // freeReject with the opportunity id as business key.
        try {
            //表单表单数据保存
            CrmOpportunityTaskMaster crmOpportunityTaskMaster = crmOpportunityTaskTask.gainCrmOpportunityTaskMaster();
            if (crmOpportunityTaskMaster.getOpportunityId() == null || crmOpportunityTaskMasterService.getById(crmOpportunityTaskMaster.getOpportunityId()) == null) {
                crmOpportunityTaskMaster.setProcessCreator(BaseSecurityUtil.getUser().getId());
                crmOpportunityTaskMaster.setProcessCreateTime(LocalDateTime.now());
            }
            crmOpportunityTaskMasterService.saveOrUpdate(crmOpportunityTaskMaster);
            LambdaQueryWrapper<CrmOpportunityProduct> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(CrmOpportunityProduct::getOpportunityId, crmOpportunityTaskMaster.getOpportunityId());
            crmOpportunityProductService.remove(ew0);
            List<CrmOpportunityProduct> crmOpportunityProducts = crmOpportunityTaskTask.gainCrmOpportunityProductArray();
            if (null != crmOpportunityProducts) {
                for (CrmOpportunityProduct crmOpportunityProduct : crmOpportunityProducts) {
                    crmOpportunityProduct.setOpportunityId(crmOpportunityTaskMaster.getOpportunityId());
                }
                crmOpportunityProductService.saveOrUpdateBatch(crmOpportunityProducts);
            }

            // 流程数据保存
            BpmResponseResult bpmResponseResult = freeReject(crmOpportunityTaskTaskDto, String.valueOf(crmOpportunityTaskMaster.getOpportunityId()));
            String returnCode = bpmResponseResult.getCode();
            if (!"1".equals(returnCode)) {
                throw new HussarException(bpmResponseResult.getMsg());
            }
            // The engine's message becomes the response data.
            return ApiResponse.success(bpmResponseResult.getMsg());
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 保存任意节点驳回
     *
     * @param crmOpportunityTaskTaskDto 表单参数
     * @return 驳回结果
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public BpmResponseResult freeReject(CrmOpportunityTaskTaskDto crmOpportunityTaskTaskDto, String businessKey) {
        // This result is returned untouched when type matches none of the branches.
        BpmResponseResult bpmResponseResult = new BpmResponseResult();
        try {
            if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
                throw new HussarException("获取用户信息失败");
            }
            // 参数
            String taskId = crmOpportunityTaskTaskDto.getTaskId();
            String comment = crmOpportunityTaskTaskDto.getComment();
            String backActivityId = crmOpportunityTaskTaskDto.getRejectNode();
            String type = crmOpportunityTaskTaskDto.getType();
            String userId = String.valueOf(BaseSecurityUtil.getUser().getId());

            // 驳回
            if ("initial".equals(type)) {
                bpmResponseResult = TaskEngineService.rejectToFirstTask(taskId, userId, comment, null, true, null);
            } else if ("prev".equals(type)) {
                bpmResponseResult = TaskEngineService.rejectToLastTask(taskId, userId, comment, null, true, null);
            } else if ("any".equals(type)) {
                bpmResponseResult = TaskEngineService.rejectToAnyTask(taskId, userId, backActivityId, comment, null, true, null);
            }
            return bpmResponseResult;
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 子表查询
     *
     * @param crmOpportunityProductIncrementDTO 子表查询条件
     * @return 分页子表数据
     */
    @Override
    public ApiResponse<CrmOpportunityTaskTaskSlavePageVO<CrmOpportunityProductVO>> crmOpportunityProductSlaveQuery(CrmOpportunityProductIncrementDTO crmOpportunityProductIncrementDTO) {
        try {
            // 是否分页判断
            boolean isPagination = crmOpportunityProductIncrementDTO.getCurrent() != 0L
                    && HussarUtils.isNotEmpty(crmOpportunityProductIncrementDTO.getCurrent());

            // Paging applies only when current is non-zero and not empty; for example current 2
            // and size 10 ask for page 2 of 10. Otherwise the default Page is ignored, because the
            // unpaged mapper overload is used.
            Page<CrmOpportunityProduct> pager = new Page<>();
            if (isPagination) {
                pager = new Page<>(crmOpportunityProductIncrementDTO.getCurrent(), crmOpportunityProductIncrementDTO.getSize());
            }
            // 排序条件
            Map<String, String[]> parameterMap = new HashMap<>();
            // When orders are present, one StringBuilder collects every item. For example, [(name,
            // asc), (amount, desc)] gives "name,asc;amount,desc;" as the single element under
            // orderRule. With no orders, the key is absent.
            List<String> orderRule = new ArrayList<>();
            if (crmOpportunityProductIncrementDTO.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmOpportunityProductIncrementDTO.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // 查询条件
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // The base wrapper is built from an empty product entity and the sort parameters, so
            // filtering comes only from the conditions added below.
            QueryWrapper<CrmOpportunityProduct> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOpportunityProduct(), parameterMap);
            // 主表ID
            SuperQueryConditionDto superQueryConditionDto = new SuperQueryConditionDto();
            // A fixed condition opportunityId _eq id, joined with AND, limits rows to the
            // requested opportunity. It is appended to the DTO's own condition list when one was
            // sent, so that list grows by one entry per call.
            superQueryConditionDto.setField("opportunityId");
            superQueryConditionDto.setMatch("AND");
            superQueryConditionDto.setRule("_eq");
            superQueryConditionDto.setVal(crmOpportunityProductIncrementDTO.getId());
            List<SuperQueryConditionDto> superQueryConditionDtoList;
            if (HussarUtils.isNotEmpty(crmOpportunityProductIncrementDTO.getSuperQueryConditionDto())) {
                // 条件拼接
                superQueryConditionDtoList = crmOpportunityProductIncrementDTO.getSuperQueryConditionDto();
            } else {
                superQueryConditionDtoList = new ArrayList<>();
            }
            superQueryConditionDtoList.add(superQueryConditionDto);
            SuperQueryGenerator<CrmOpportunityProduct> superQueryGenerator = new SuperQueryGenerator<>(CrmOpportunityProduct.class);
            superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);

            if (isPagination) {
                // The paged mapper call fills the pager, and its total becomes the count.
                List<CrmOpportunityProductVO> list = crmOpportunityTaskTaskMapper.crmOpportunityProductSlaveQuery(pager, queryWrapper);
                return ApiResponse.success(CrmOpportunityTaskTaskSlavePageVO.of(list, pager.getTotal()));
            } else {
                List<CrmOpportunityProductVO> list = crmOpportunityTaskTaskMapper.crmOpportunityProductSlaveQuery(queryWrapper);
                // Unpaged, the count is simply the number of rows returned.
                return ApiResponse.success(CrmOpportunityTaskTaskSlavePageVO.of(list, (long) list.size()));
            }
        } catch (Exception e) {
            // Every failure surfaces as "表单查询失败", and the cause is not attached.
            throw new HussarException("表单查询失败");
        }
    }

    /**
     * 保存流程表单
     *
     * @param crmOpportunityTaskTaskDto 表单以及流程数据
     * @return 提交结果
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormSubmit(CrmOpportunityTaskTaskDto crmOpportunityTaskTaskDto) {
        // Same flow as flowFormSubmitPlus, but the payload carries a label id string and the full
        // product array instead of increments, and no asynchronous check is registered.
        CrmOpportunityTaskTask crmOpportunityTaskTask = crmOpportunityTaskTaskDto.getFormdata();
        String businessId = "";
        try {
            CrmOpportunityTaskMaster crmOpportunityTaskMaster = crmOpportunityTaskTask.gainCrmOpportunityTaskMaster();
            // The process creator is stamped when the id is null or not yet stored.
            if (crmOpportunityTaskMaster.getOpportunityId() == null || crmOpportunityTaskMasterService.getById(crmOpportunityTaskMaster.getOpportunityId()) == null) {
                crmOpportunityTaskMaster.setProcessCreator(BaseSecurityUtil.getUser().getId());
                crmOpportunityTaskMaster.setProcessCreateTime(LocalDateTime.now());
            }
            SecurityUser user = BaseSecurityUtil.getUser();
            String userName = user.getUserName();
            LocalDateTime date = LocalDateTime.now();
              Long opportunityId = crmOpportunityTaskMaster.getOpportunityId();
            // New-opportunity branch, identical to flowFormSubmitPlus: generated numeric id,
            // creator fields, state "5", empty charge person and a creation log linked to the
            // customer when present.
            if (crmOpportunityTaskMaster.getOpportunityId() == null) {

                
                opportunityId = Long.parseLong(CommonUtills.generateAssignId());
                crmOpportunityTaskMaster.setOpportunityId(opportunityId);
                crmOpportunityTaskMaster.setDelFlag("0");

                // 创建人
                crmOpportunityTaskMaster.setCreateTime(date);
                crmOpportunityTaskMaster.setCreatePerson(user.getUserId());
                crmOpportunityTaskMaster.setCreatePersonName(userName);
                crmOpportunityTaskMaster.setCreateDepartment(user.getDeptId());
                crmOpportunityTaskMaster.setCreateDepartmentName(user.getDeptName());

                //流程执行中
                crmOpportunityTaskMaster.setState("5");
                //流程执行中置空负责人字段
                crmOpportunityTaskMaster.setChargePersonId(null);
                crmOpportunityTaskMaster.setChargePersonName(null);
                crmOpportunityTaskMaster.setOwnDepartment(null);
                crmOpportunityTaskMaster.setOwnDepartmentName(null);

                List<Long> typeIdList = new ArrayList<>(Collections.singletonList(crmOpportunityTaskMaster.getOpportunityId()));
                if (crmOpportunityTaskMaster.getCustomerId() != null) {
                    typeIdList.add(crmOpportunityTaskMaster.getCustomerId());
                }
                // 用于记录 创建商机的记录
                operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.OPPORTUNITY,
                        crmOpportunityTaskMaster.getOpportunityId(), crmOpportunityTaskMaster.getOpportunityName(), date, false, typeIdList,user);
            }

            // 更新人，更新时间
            crmOpportunityTaskMaster.setChangeTime(date);
            // Change fields are written on every submit.
            crmOpportunityTaskMaster.setChangePerson(user.getUserId());
            crmOpportunityTaskMaster.setChangePersonName(userName);

            // 处理联动地址
            StringBuilder sb = new StringBuilder();
            // regionLabel is rebuilt the same way as in flowFormSubmitPlus, with names joined by
            // "/" and empty parts set to null.
            if (ToolUtil.isEmpty(crmOpportunityTaskMaster.getProvince())) {
                crmOpportunityTaskMaster.setProvince(null);
            } else {
                SysRegion province = iHussarBaseRegionService.getById((long) crmOpportunityTaskMaster.getProvince().intValue());
                if (ToolUtil.isNotEmpty(province)) {
                    sb.append(province.getName());
                }
            }
            if (ToolUtil.isEmpty(crmOpportunityTaskMaster.getCity())) {
                crmOpportunityTaskMaster.setCity(null);
            } else {
                SysRegion city = iHussarBaseRegionService.getById((long) crmOpportunityTaskMaster.getCity().intValue());
                if (ToolUtil.isNotEmpty(city)) {
                    sb.append("/").append(city.getName());
                }
            }

            if (ToolUtil.isEmpty(crmOpportunityTaskMaster.getCounty())) {
                crmOpportunityTaskMaster.setCounty(null);
            } else {
                SysRegion county = iHussarBaseRegionService.getById((long) crmOpportunityTaskMaster.getCounty().intValue());
                if (ToolUtil.isNotEmpty(county)) {
                    sb.append("/").append(county.getName());
                }
            }
            crmOpportunityTaskMaster.setRegionLabel(sb.toString());

            // 生成商机编号
            OpportunityEntity opportunityEntity = BeanUtil.copy(crmOpportunityTaskMaster, OpportunityEntity.class);
            // Numbering runs on an OpportunityEntity copy, and only opportunityNo is copied back
            // before the master upsert.
            OpportunityUtil.singleOpportunityNo(opportunityEntity);
            crmOpportunityTaskMaster.setOpportunityNo(opportunityEntity.getOpportunityNo());

            crmOpportunityTaskMasterService.saveOrUpdate(crmOpportunityTaskMaster);

            // 标签数据保存
            if (HussarUtils.isNotEmpty(crmOpportunityTaskTask.getLabelId())) {
                List<String> labelList = new ArrayList<>(Arrays.asList(crmOpportunityTaskTask.getLabelId().split(",")));
                SaveLabelDto labelDto = new SaveLabelDto();
                labelDto.setAddLabelIds(labelList);
                labelDto.setBusinessId(opportunityEntity.getOpportunityId());
                labelDto.setChooseBatch(false);
                labelDto.setModuleId("opportunity");

                labelService.userSaveLabel(labelDto);
            }

            //子表删除
            LambdaQueryWrapper<CrmOpportunityProduct> ew0 = new LambdaQueryWrapper<>();
            // Full replacement: all existing product rows of the opportunity are deleted before
            // the array is reinserted.
            ew0.eq(CrmOpportunityProduct::getOpportunityId, crmOpportunityTaskMaster.getOpportunityId());
            crmOpportunityProductService.remove(ew0);
            List<CrmOpportunityProduct> crmOpportunityProducts = crmOpportunityTaskTask.gainCrmOpportunityProductArray();
            if (null != crmOpportunityProducts) {
                // Every reinserted row is stamped as new, with opportunity id and name, delFlag
                // "0", create and change fields and a null orderNumber, because the earlier rows
                // were removed.
                for (CrmOpportunityProduct crmOpportunityProduct : crmOpportunityProducts) {
                    crmOpportunityProduct.setOpportunityId(crmOpportunityTaskMaster.getOpportunityId());
                    crmOpportunityProduct.setOpportunityName(crmOpportunityTaskMaster.getOpportunityName());
                    crmOpportunityProduct.setDelFlag("0");
                    crmOpportunityProduct.setCreateTime(date);
                    crmOpportunityProduct.setCreatePerson(user.getUserId());
                    crmOpportunityProduct.setCreatePersonName(user.getUserName());
                    crmOpportunityProduct.setChangeTime(date);
                    crmOpportunityProduct.setChangePerson(user.getUserId());
                    crmOpportunityProduct.setChangePersonName(user.getUserName());
                    crmOpportunityProduct.setOrderNumber(null);
                }
                crmOpportunityProductService.saveOrUpdateBatch(crmOpportunityProducts);
            }

            // Set only after every save step succeeds, and then used as the workflow business key.
            businessId = String.valueOf(crmOpportunityTaskMaster.getOpportunityId());
        } catch (Exception e) {
            throw new HussarException("保存表单异常", e);
        }
        //提交流程表单
        formsubmit(crmOpportunityTaskTaskDto, businessId);
        // formsubmit has already run by this point, so the returned id belongs to an opportunity
        // whose process step succeeded.
        return ApiResponse.success(businessId, "提交流程表单成功");
    }

    /**
     * @param crmOpportunityTaskTaskDto 表单以及流程数据
     * @param businessKey               业务id
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public void formsubmit(CrmOpportunityTaskTaskDto crmOpportunityTaskTaskDto, String businessKey) {
        // Same engine flow as formsubmitPlus, except that no security_level variable is set.
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        // 参数
        Map<String, String> appointMap = new HashMap<>();
        Map<String, Object> variable = new HashMap<>();

        String taskId = crmOpportunityTaskTaskDto.getTaskId();
        String comment = crmOpportunityTaskTaskDto.getComment();
        // Without flowSelect, participants go under "static_appoint_assignee"; with it, they go
        // under that node, and bpm_next_node names it.
        if (crmOpportunityTaskTaskDto.getFlowSelect() == null) {
            appointMap.put("static_appoint_assignee", crmOpportunityTaskTaskDto.getParticipantSelect());
        } else {
            appointMap.put(crmOpportunityTaskTaskDto.getFlowSelect(), crmOpportunityTaskTaskDto.getParticipantSelect());
            // 参数
            variable.put("bpm_next_node", crmOpportunityTaskTaskDto.getFlowSelect());
        }
        // Selected branches add their participants and replace bpm_next_node with the comma-joined
        // node ids.
        if (crmOpportunityTaskTaskDto.getSelectBranches() != null) {
            List<String> nextNodeIds = new ArrayList<>();
            for (Map<String, String> map : crmOpportunityTaskTaskDto.getSelectBranches()) {
                appointMap.put(map.get("flowSelect"), map.get("participants"));
                nextNodeIds.add(map.get("flowSelect"));
            }
            variable.put("bpm_next_node", String.join(",", nextNodeIds));
        }

        String processDefinitionKey = crmOpportunityTaskTaskDto.getProcessDefinitionKey();
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());

        // Without a task id, a process instance is started with the business key, and the first
        // task of its result is completed next.
        if (HussarUtils.isEmpty(taskId)) {
            String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
            BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, deptId, businessKey, variable);

            if (!"1".equals(startResult.getCode())) {
                throw new HussarException(startResult.getMsg());
            }
            taskId = (String) startResult.getResult().getJSONObject(0).get("taskId");
        }
        // Any code other than "1" from the engine is thrown with its message.
        BpmResponseResult bpmResponseResult = TaskEngineService.completeTask(taskId, userId, appointMap, null, comment, variable);
        if (!"1".equals(bpmResponseResult.getCode())) {
            throw new HussarException(bpmResponseResult.getMsg());
        }

        Map<String, Object> map1 = new HashMap<>();
        JSONObject jsonObject = bpmResponseResult.getResult().getJSONObject(0);
        for (String key : jsonObject.keySet()) {
            map1.put(key, jsonObject.get(key));
        }
        String nodeName = (String) map1.get("taskDefinitionName");
        // Finalisation runs only when the reached node is named "结束".
        if (nodeName.equals("结束")) {

            CrmOpportunityTaskTask crmOpportunityTaskTask = crmOpportunityTaskTaskDto.getFormdata();
            CrmOpportunityTaskMaster crmOpportunityTaskMaster = crmOpportunityTaskTask.gainCrmOpportunityTaskMaster();
            // The creator from the form's createPerson becomes charge person. The department and
            // tenant names are resolved and written onto both the master and the user's deptName.
            SecurityUser user = commonMapper.selectSecurityByUserId(crmOpportunityTaskMaster.getCreatePerson());
            // 在流程结束之后更新负责人相关字段
            // 设置负责人
            crmOpportunityTaskMaster.setChargePersonId(user.getUserId());
            crmOpportunityTaskMaster.setChargePersonName(user.getUserName());
            crmOpportunityTaskMaster.setOwnDepartment(user.getDeptId());
            String deptName = commonService.getNameByStruId(user.getDeptId());
            user.setDeptName(deptName);
            crmOpportunityTaskMaster.setOwnDepartmentName(deptName);
            crmOpportunityTaskMaster.setOwnUnit(user.getTenantId());
            String tenantName = commonService.getNameByStruId(user.getTenantId());
            crmOpportunityTaskMaster.setOwnUnitName(tenantName);
            //流程执行结束设置状态为进行中
            crmOpportunityTaskMaster.setState("1");

            // Unlike formsubmitPlus, regionLabel is not rebuilt here, so the master is saved with
            // the region fields as sent in the form.
            crmOpportunityTaskMasterService.saveOrUpdate(crmOpportunityTaskMaster);
            LocalDateTime date = LocalDateTime.now();
            // The charge person joins the opportunity team with the fixed flag values shown.
            teamMeberService.insertTeamMember(crmOpportunityTaskMaster.getChargePersonName(),crmOpportunityTaskMaster.getChargePersonId(),
                    crmOpportunityTaskMaster.getOpportunityId(),"1","1",date,"2");
            List<Map<String,Object>> productManagers = opportunityMapper.opportunityProductAndManagerList(crmOpportunityTaskMaster.getOpportunityId(), "0", null);
            List<String> list = new ArrayList<>();
            //存在产品经理就发消息
            if(CollectionUtil.isNotEmpty(productManagers)){
                //获取当前产品经理
                String managerId = String.valueOf(productManagers.get(0).get("managerId"));
                StringBuilder productName = new StringBuilder();
                Map<String, String> managerAndProductMap = new HashMap<>();
                for (Map<String,Object> map : productManagers) {
                    if(managerId.equals(map.get("managerId").toString())){
                        productName.append("【").append(map.get("shortName")).append("】、");
                    }else{
                        productName.deleteCharAt(productName.length() - 1);
                        managerAndProductMap.put(managerId, productName.toString());
                        managerId = new String(String.valueOf(map.get("managerId")));
                        productName = new StringBuilder("【" + map.get("shortName") + "】、");

                    }

                }
                // The last open group always has at least one entry, since the first row matches
                // the initial managerId.
                productName.deleteCharAt(productName.length() - 1);
                managerAndProductMap.put(managerId, productName.toString());
                String userName = user.getUserName();
                //发送消息
                for (int i = 0; i < productManagers.size(); i++) {
                    // Each manager gets one EIM push and one unified message. The title uses the
                    // product from their first row, and the unified text lists all of their
                    // products.
                    if (!(list.contains(String.valueOf(productManagers.get(i).get("managerId"))))) {
                        list.add(String.valueOf(productManagers.get(i).get("managerId")));
                        String title = "【"+productManagers.get(i).get("shortName")+"】商机提醒";

                        String content = user.getDeptName()+"-"+userName+"创建了商机【"+crmOpportunityTaskMaster.getOpportunityName()+"】，并关联了您管理的产品";

                        EimPushUtil.pushJqxArticleMessage(title, content,"/crm/sj/sjxq/xxzl",String.valueOf(crmOpportunityTaskMaster.getOpportunityId()),
                                Arrays.asList(String.valueOf(productManagers.get(i).get("managerId"))));


                        AddSysMessageType addSysMessageType = new AddSysMessageType();
                        // The link wraps the opportunity id in double quotes after row=.
                        String unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/businessDetails?row=" + "\"" + crmOpportunityTaskMaster.getOpportunityId()+ "\"";
                        String contentUnify = "【产品动态】" + userName + " 新建了 商机【" + crmOpportunityTaskMaster.getOpportunityName() + "】，并关联了您管理的产品"+managerAndProductMap.get(productManagers.get(i).get("managerId").toString());
                        UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user,
                                String.valueOf(productManagers.get(i).get("managerId")), userName, unifyWebUrl, "");
                        UnifyUtil.sendMessage(addSysMessageType);
                    }
                }

            }



        }
    }

    /**
     * 前一节点驳回
     *
     * @param crmOpportunityTaskTaskDto 表单以及流程数据
     * @return 驳回结果
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> prevNodeReject(CrmOpportunityTaskTaskDto crmOpportunityTaskTaskDto) {
        try {
            CrmOpportunityTaskTask crmOpportunityTaskTask = crmOpportunityTaskTaskDto.getFormdata();
            CrmOpportunityTaskMaster crmOpportunityTaskMaster = crmOpportunityTaskTask.gainCrmOpportunityTaskMaster();
            // The process creator is stamped when the id is null or not stored.
            if (crmOpportunityTaskMaster.getOpportunityId() == null || crmOpportunityTaskMasterService.getById(crmOpportunityTaskMaster.getOpportunityId()) == null) {
                crmOpportunityTaskMaster.setProcessCreator(BaseSecurityUtil.getUser().getId());
                crmOpportunityTaskMaster.setProcessCreateTime(LocalDateTime.now());
            }
            crmOpportunityTaskMasterService.saveOrUpdate(crmOpportunityTaskMaster);

            // Full replacement of the product rows, with only opportunityId set on the reinserted
            // array.
            LambdaQueryWrapper<CrmOpportunityProduct> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(CrmOpportunityProduct::getOpportunityId, crmOpportunityTaskMaster.getOpportunityId());
            crmOpportunityProductService.remove(ew0);
            List<CrmOpportunityProduct> crmOpportunityProducts = crmOpportunityTaskTask.gainCrmOpportunityProductArray();
            if (null != crmOpportunityProducts) {
                for (CrmOpportunityProduct crmOpportunityProduct : crmOpportunityProducts) {
                    crmOpportunityProduct.setOpportunityId(crmOpportunityTaskMaster.getOpportunityId());
                }
                crmOpportunityProductService.saveOrUpdateBatch(crmOpportunityProducts);
            }

            String taskId = crmOpportunityTaskTaskDto.getTaskId();
            String comment = crmOpportunityTaskTaskDto.getComment();
            // Goes through the exposed Spring proxy, so the callee's annotations apply. Despite
            // its name, the callee rejects to the previous task.
            return ((CrmOpportunityTaskTaskService) AopContext.currentProxy()).startAnyNodeRejectInstance(taskId, comment);

        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 前一节点驳回
     *
     * @param taskId  参数
     * @param comment 参数
     * @return 驳回结果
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
            // Sends the task back one step as the current user. Only code "1" counts as success.
            BpmResponseResult bpmResponseResult = TaskEngineService.rejectToLastTask(taskId, userId, comment, null, true, null);
            if (!"1".equals(bpmResponseResult.getCode())) {
                throw new HussarException(bpmResponseResult.getMsg());
            }
            return ApiResponse.success("");
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 流程撤回
     *
     * @param crmOpportunityTaskTaskFlowIncrementDTO 参数
     * @return 执行结果
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormRecallPlus(CrmOpportunityTaskTaskFlowIncrementDTO crmOpportunityTaskTaskFlowIncrementDTO) {

        try {
            // 接收参数
            CrmOpportunityTaskTaskIncrementTable crmOpportunityTaskTask = crmOpportunityTaskTaskFlowIncrementDTO.getFormdata();
            String taskId = crmOpportunityTaskTaskFlowIncrementDTO.getTaskId();
            String comment = crmOpportunityTaskTaskFlowIncrementDTO.getComment();
            // isSubmit is passed through unchanged to revokeTask.
            boolean isSubmit = crmOpportunityTaskTaskFlowIncrementDTO.isSubmit();

            CrmOpportunityTaskMaster crmOpportunityTaskMaster = crmOpportunityTaskTask.gainCrmOpportunityTaskMaster();
            // The process creator is stamped when the id is null or not stored.
            if (crmOpportunityTaskMaster.getOpportunityId() == null || crmOpportunityTaskMasterService.getById(crmOpportunityTaskMaster.getOpportunityId()) == null) {
                crmOpportunityTaskMaster.setProcessCreator(BaseSecurityUtil.getUser().getId());
                crmOpportunityTaskMaster.setProcessCreateTime(LocalDateTime.now());
            }
            crmOpportunityTaskMasterService.saveOrUpdate(crmOpportunityTaskMaster);
              //子表删除
            List<CrmOpportunityProduct> crmOpportunityProductDel = crmOpportunityTaskTask.getCrmOpportunityProduct().getDel();
            // Products are applied incrementally: listed ids are deleted, and added and edited
            // rows are upserted with only opportunityId set.
            if (HussarUtils.isNotEmpty(crmOpportunityProductDel)) {
                LambdaQueryWrapper<CrmOpportunityProduct> ew0 = new LambdaQueryWrapper<>();
                ew0.in(CrmOpportunityProduct::getId, crmOpportunityProductDel.stream().map(CrmOpportunityProduct::getId).collect(Collectors.toList()));
                crmOpportunityProductService.remove(ew0);
            }

            //子表添加修改
            List<CrmOpportunityProduct> crmOpportunityProductAddOrUpdate = new ArrayList<>();
            List<CrmOpportunityProduct> crmOpportunityProductAdd = crmOpportunityTaskTask.getCrmOpportunityProduct().getAdd();
            List<CrmOpportunityProduct> crmOpportunityProductEdit = crmOpportunityTaskTask.getCrmOpportunityProduct().getEdit();
            if (HussarUtils.isNotEmpty(crmOpportunityProductAdd)) {
                crmOpportunityProductAddOrUpdate.addAll(crmOpportunityProductAdd);
            }
            if (HussarUtils.isNotEmpty(crmOpportunityProductEdit)) {
                crmOpportunityProductAddOrUpdate.addAll(crmOpportunityProductEdit);
            }
            for (CrmOpportunityProduct crmOpportunityProduct : crmOpportunityProductAddOrUpdate) {
                crmOpportunityProduct.setOpportunityId(crmOpportunityTaskMaster.getOpportunityId());
            }
            crmOpportunityProductService.saveOrUpdateBatch(crmOpportunityProductAddOrUpdate);
            // A direct call, so the recall runs in this transaction, and its failure is rethrown
            // by the catch below.
            formrecallPlus(taskId, comment, isSubmit);
            return ApiResponse.success();
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * @param taskId   参数
     * @param comment  参数
     * @param isSubmit 参数
     * @description 流程撤回接口
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public void formrecallPlus(String taskId, String comment, boolean isSubmit) {
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());

        try {
            // Asks the engine whether the task can be withdrawn before revoking it.
            BpmResponseResult check = TaskEngineService.withdrawState(taskId);
            // Here only code "0" is treated as failure, unlike the "1" checks elsewhere, so any
            // other code lets the flow continue.
            if ("0".equals(check.getCode())) {
                throw new HussarException(check.getMsg());
            }
            // 是否可以撤回，false为不可以，true为可以
            if (!(Boolean) check.getResult().get(0)) {
                // The first result element is the can-withdraw flag. A second non-empty element,
                // when present, is used as the refusal message, and "当前节点不能撤回" is used otherwise.
                if (check.getResult().size() > 1 && ToolUtil.isNotEmpty(check.getResult().get(1))) {
                    throw new HussarException(check.getResult().get(1).toString());
                }
                throw new HussarException("当前节点不能撤回");
            }


            // Revokes the task as the current user. Again, only code "0" fails.
            BpmResponseResult revoke = TaskEngineService.revokeTask(taskId, userId, comment, isSubmit, null);
            if ("0".equals(revoke.getCode())) {
                throw new HussarException(revoke.getMsg());
            }

        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 流程撤回
     *
     * @param crmOpportunityTaskTaskDto 参数
     * @return 执行结果
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormRecall(CrmOpportunityTaskTaskDto crmOpportunityTaskTaskDto) {

        try {

            // 接收参数
            CrmOpportunityTaskTask crmOpportunityTaskTask = crmOpportunityTaskTaskDto.getFormdata();
            String taskId = crmOpportunityTaskTaskDto.getTaskId();
            String comment = crmOpportunityTaskTaskDto.getComment();
            boolean isSubmit = crmOpportunityTaskTaskDto.isSubmit();

            CrmOpportunityTaskMaster crmOpportunityTaskMaster = crmOpportunityTaskTask.gainCrmOpportunityTaskMaster();
            // The process creator is stamped when the id is null or not stored.
            if (crmOpportunityTaskMaster.getOpportunityId() == null || crmOpportunityTaskMasterService.getById(crmOpportunityTaskMaster.getOpportunityId()) == null) {
                crmOpportunityTaskMaster.setProcessCreator(BaseSecurityUtil.getUser().getId());
                crmOpportunityTaskMaster.setProcessCreateTime(LocalDateTime.now());
            }
            crmOpportunityTaskMasterService.saveOrUpdate(crmOpportunityTaskMaster);
            // Full replacement: all product rows of the opportunity are deleted and the form's
            // array is reinserted.
            LambdaQueryWrapper<CrmOpportunityProduct> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(CrmOpportunityProduct::getOpportunityId, crmOpportunityTaskMaster.getOpportunityId());
            crmOpportunityProductService.remove(ew0);
            List<CrmOpportunityProduct> crmOpportunityProducts = crmOpportunityTaskTask.gainCrmOpportunityProductArray();
            if (null != crmOpportunityProducts) {
                for (CrmOpportunityProduct crmOpportunityProduct : crmOpportunityProducts) {
                    crmOpportunityProduct.setOpportunityId(crmOpportunityTaskMaster.getOpportunityId());
                }
                crmOpportunityProductService.saveOrUpdateBatch(crmOpportunityProducts);
            }
            // A direct call, so the withdraw check and revoke run inside this transaction after
            // the save.
            formrecall(taskId, comment, isSubmit);

            return ApiResponse.success();
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * @param taskId   参数
     * @param comment  参数
     * @param isSubmit 参数
     * @description 流程撤回接口
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public void formrecall(String taskId, String comment, boolean isSubmit) {
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());

        try {
            // Same check-then-revoke sequence as formrecallPlus. Code "0" fails, and result[0]
            // must be true for the revoke to proceed.
            BpmResponseResult check = TaskEngineService.withdrawState(taskId);
            if ("0".equals(check.getCode())) {
                throw new HussarException(check.getMsg());
            }
            // 是否可以撤回，false为不可以，true为可以
            if (!(Boolean) check.getResult().get(0)) {
                // A second result element, when present and non-empty, becomes the refusal
                // message.
                if (check.getResult().size() > 1 && ToolUtil.isNotEmpty(check.getResult().get(1))) {
                    throw new HussarException(check.getResult().get(1).toString());
                }
                throw new HussarException("当前节点不能撤回");
            }


            // Revokes the task. isSubmit is passed to the engine as given.
            BpmResponseResult revoke = TaskEngineService.revokeTask(taskId, userId, comment, isSubmit, null);
            if ("0".equals(revoke.getCode())) {
                throw new HussarException(revoke.getMsg());
            }

        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

}
