/*
 * Serves refund claims, each a master row plus detail rows splitting the claimed amount across
 * agreements, orders and invoices, and moves them through a workflow. Both save paths stamp audit
 * fields, save the master, log creation or changes, sync security levels and reinsert all detail
 * rows; flowFormSubmit then passes the saved ID to formsubmit, which starts or advances the
 * process and, at the end node, pushes amounts onto linked records and sets the refund's claim
 * state. getClaimAmount sums ended claims per refund for that state and for formQuery's unclaimed
 * amount. Other methods page, filter, check access and logically delete.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.DictUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.focus.model.FocusEntity;
import com.garnedor.crm.core.focus.service.FocusService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.transaction.api.service.IRefundClaimDataRightModuleService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementMaster;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementMasterService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceDetailMerge;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceMaster;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.CrmInvoiceDetailMergeService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.CrmInvoiceDetailService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.CrmInvoiceMasterService;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderMaster;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.CrmOrderMasterService;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.dao.CrmRefundMapper;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.model.CrmRefund;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.constant.RefundClaimEditEnum;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dao.CrmRefundClaimMapper;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimCrmrefundclaimdataset1;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimDetailIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimDto;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaim;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaimDetail;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaimMaster;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service.CrmRefundClaimDetailService;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service.CrmRefundClaimMasterService;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service.CrmRefundClaimService;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service.ICrmRefundClaimAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.CrmRefundClaimDetailVO;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.CrmRefundClaimPageVO;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.CrmRefundClaimSlavePageVO;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.dao.SysDicSingleMapper;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DictVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.query.generator.superquery.SuperQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;
import com.garnedor.hussar.workflow.engine.bpm.engine.service.ITaskEngineService;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.InstanceEngineService;
import com.garnedor.hussar.workflow.manage.engine.TaskEngineService;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("operationsmanage.refundclaim.crmrefundclaim.CrmRefundClaimServiceImpl")
@HussarTokenDs
public class CrmRefundClaimServiceImpl extends HussarServiceImpl<CrmRefundClaimMapper, CrmRefundClaim> implements CrmRefundClaimService {

    private final static Logger logger = LoggerFactory.getLogger(CrmRefundClaimServiceImpl.class);

    /**
     * Success code put into the page VOs built by both list queries, separate from the ApiResponse
     * wrapper.
     */
    private static final String RETURN_CODE = "0";
    /**
     * Key under which the joined sort string goes into the parameter map read by
     * SingleTableQueryGenerator.initQueryWrapper.
     */
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * Suffixes appended after a column name when building that sort string, so each column entry
     * ends with its direction and a semicolon, e.g. "name,asc;".
     */
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    @Autowired
    private CrmRefundClaimMapper crmRefundClaimMapper;
    @Autowired
    private CrmRefundClaimDetailService crmRefundClaimDetailService;
    @Autowired
    private CrmRefundClaimMasterService crmRefundClaimMasterService;

    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    @Resource
    private SysDicSingleMapper sysDicSingleMapper;
    @Resource
    private ICrmRefundClaimAssociativeQueryService crmRefundClaimAssociativeQueryService;
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;
    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private CrmOpportunity2Service crmOpportunity2Service;

    @Resource
    private FocusService focusService;

    /**
     * Reads and updates refund records; formsubmit writes the claim state back onto the refund a
     * claim belongs to.
     */
    @Resource
    private CrmRefundMapper crmRefundMapper;

    @Resource
    private CrmAgreementService crmAgreementService;

    @Resource
    private CrmSceneMapper crmSceneMapper;

    @Resource
    private CrmAgreementMasterService crmAgreementMasterService;

    @Resource
    private CrmInvoiceDetailService crmInvoiceDetailService;

    @Resource
    private CrmOrderMasterService crmOrderMasterService;

    @Resource
    private ITaskEngineService taskEngineService;


    /**
     * Workflow lookups by business key used when messaging: process starter, pending assignees,
     * current task definition key and task ID.
     */
    @Resource
    private CommonMapper commonMapper;

    /**
     * Supplies the CRM base URL prefixed to the links in the messages formsubmit sends.
     */
    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private CrmInvoiceMasterService crmInvoiceMasterService;

    @Resource
    private CrmInvoiceDetailMergeService crmInvoiceDetailMergeService;

    @Resource
    private ITeamMemberApiService teamMemberApiService;

    @Resource
    private IRefundClaimDataRightModuleService refundClaimDataRightModuleService;

    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    @Resource
    private ITaskAPIService taskAPIService;

    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Copies the map into a CrmRefundClaim with BeanUtil.copy and passes that object to the
     * mapper's getByMap query as its filter.
     */
    public List<CrmRefundClaim> getByMap(Map<String, Object> map) {
        return crmRefundClaimMapper.getByMap(BeanUtil.copy(map, CrmRefundClaim.class));
    }


    /**
     * 表单查询  表单查询
     *
     * @param id
     * @return
     */
    @Override
    public ApiResponse<CrmRefundClaim> formQuery(String id) {
        // Loads the claim through the mapper's formQuery, adds dictionary labels and the focus
        // flag, then overwrites the unclaimed amount and attaches the pending task ID. A missing
        // record fails on its first getter and, like every other error here, comes back as
        // HussarException with the cause kept.
        try {
            CrmRefundClaim crmRefundClaim = crmRefundClaimMapper.formQuery(id);

            // selectCrmRefundClaimInfo fills the translated refund type, claim state and deposit
            // labels and sets focus for the current user.
            crmRefundClaim = selectCrmRefundClaimInfo(crmRefundClaim);

            Long refundId = crmRefundClaim.getRefundId();
            CrmRefund crmRefund = crmRefundMapper.selectById(refundId);
            // Only claims with flow status "4" count. Example: refund amount 1000 and ended claims
            // of 300 and 100 give the map {refundId: 400} and an unclaimed amount of 600. If no
            // claim has ended, the map is empty and the value loaded by the mapper stays.
            Map<Long, Double> notClaimAmountMap = this.getClaimAmount(Collections.singletonList(refundId));
            if (CollectionUtil.isNotEmpty(notClaimAmountMap) && crmRefund.getRefundAmount() != null) {
                Double amount = notClaimAmountMap.get(refundId);
                amount = crmRefund.getRefundAmount() - amount;
                // 此处设置未认领金额=回款金额（真实）-对应合同所有其它合同明细认领金额
                crmRefundClaim.setNotClaimAmount(amount);
            }
            // Looks up the pending workflow task so the form can act on it; the first entry of the
            // engine result supplies taskId, and it is set only when the engine answers with code
            // "1" and a non-empty result.
            if (ToolUtil.isNotEmpty("1".equals(crmRefundClaim.getFlowStatus()))) {
                BpmResponseResult taskResult = taskEngineService.queryTaskIdByBusinessId(crmRefundClaim.getRefundClaimId().toString());
                if (ToolUtil.isNotEmpty(taskResult.getResult()) && taskResult.getCode().equals("1")) {
                    Map<String, Object> resultMap = (Map<String, Object>) taskResult.getResult().get(0);
                    crmRefundClaim.setTaskId(resultMap.get("taskId") + "");
                }
            }
            // Focus is recomputed as whether the current user has a FocusEntity whose business ID
            // is this claim.
            SecurityUser user = BaseSecurityUtil.getUser();
            long focusCount = focusService.count(new LambdaQueryWrapper<FocusEntity>()
                    .eq(FocusEntity::getBusinessId, crmRefundClaim.getRefundClaimId())
                    .eq(FocusEntity::getCreatePersion, user.getId()));
            crmRefundClaim.setFocus(focusCount > 0);
            return ApiResponse.success(crmRefundClaim);
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * 明细从表-明细表
     *
     * @param crmRefundClaimDetailIncrementDTO
     * @return
     */
    @Override
    public ApiResponse<CrmRefundClaimSlavePageVO<CrmRefundClaimDetailVO>> crmRefundClaimDetailSlaveQuery(CrmRefundClaimDetailIncrementDTO crmRefundClaimDetailIncrementDTO) {
        // Returns the detail rows of one claim, paged or not; sorting comes from the DTO's order
        // items and filtering from its super-query conditions plus a fixed equality on
        // refundClaimId. Any failure becomes HussarException with a fixed message and no cause.
        try {
            // A current page of 0 means no paging: the whole list is returned and its size used as
            // the total.
            boolean isPagination = crmRefundClaimDetailIncrementDTO.getCurrent() != 0L && HussarUtils.isNotEmpty(crmRefundClaimDetailIncrementDTO.getCurrent());
            Page<CrmRefundClaimDetail> pager = new Page<>();
            if (isPagination) {
                pager = new Page<>(crmRefundClaimDetailIncrementDTO.getCurrent(), crmRefundClaimDetailIncrementDTO.getSize());
            }
            Map<String, String[]> parameterMap = new HashMap<String, String[]>();
            List<String> orderRule = new ArrayList<String>();
            // Example: orders (claimAmount asc, createTime desc) become the single string
            // "claimAmount,asc;createTime,desc;" stored as a one-element array under ORDER_RULE.
            // With no orders no key is put and the generator gets an empty map.
            if (crmRefundClaimDetailIncrementDTO.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmRefundClaimDetailIncrementDTO.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // The generator builds the base wrapper, including the sort, from an empty
            // CrmRefundClaimDetail probe and the parameter map.
            QueryWrapper<CrmRefundClaimDetail> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmRefundClaimDetail(), parameterMap);
            // 按回款认领主表ID查询明细
            SuperQueryConditionDto superQueryConditionDto = new SuperQueryConditionDto();
            superQueryConditionDto.setField("refundClaimId");
            superQueryConditionDto.setMatch("AND");
            superQueryConditionDto.setRule("_eq");
            superQueryConditionDto.setVal(crmRefundClaimDetailIncrementDTO.getId());
            List<SuperQueryConditionDto> superQueryConditionDtoList;
            if (HussarUtils.isNotEmpty(crmRefundClaimDetailIncrementDTO.getSuperQueryConditionDto())) {
                superQueryConditionDtoList = crmRefundClaimDetailIncrementDTO.getSuperQueryConditionDto();
            } else {
                superQueryConditionDtoList = new ArrayList<>();
            }
            // The claim-ID condition is appended after any caller conditions, into the caller's
            // own list when one was given, and then all of them are applied to the same wrapper;
            // the fixed one joins with AND.
            superQueryConditionDtoList.add(superQueryConditionDto);
            SuperQueryGenerator<CrmRefundClaimDetail> superQueryGenerator = new SuperQueryGenerator<>(CrmRefundClaimDetail.class);
            superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            // In the paged branch the mapper fills pager, so the total is read from
            // pager.getTotal() after the call; the unpaged overload uses the same wrapper.
            if (isPagination) {
                List<CrmRefundClaimDetailVO> list = crmRefundClaimMapper.crmRefundClaimDetailSlaveQuery(pager, queryWrapper);
                return ApiResponse.success(CrmRefundClaimSlavePageVO.of(list, pager.getTotal()));
            } else {
                List<CrmRefundClaimDetailVO> list = crmRefundClaimMapper.crmRefundClaimDetailSlaveQuery(queryWrapper);
                return ApiResponse.success(CrmRefundClaimSlavePageVO.of(list, (long) list.size()));
            }
        } catch (Exception e) {
            throw new HussarException("表单查询失败");
        }
    }

    /**
     * Saves the form, then submits it to the workflow. Saving runs inside a try whose failures
     * become "保存表单异常" without the cause; formsubmit runs afterwards with the saved master's ID as
     * business key, so a failed save never reaches the engine.
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormSubmit(CrmRefundClaimDto crmRefundClaimDto) {
        CrmRefundClaim crmRefundClaim = crmRefundClaimDto.getFormdata();
        String businessId = "";
        Long refundClaimId = crmRefundClaim.getRefundClaimId();
        CrmRefundClaim oldCrmRefundClaim = null;
        // The stored version is read before anything is written, so saveRefundOperateLog can
        // compare old and new values.
        if (refundClaimId != null) {
            oldCrmRefundClaim = crmRefundClaimMapper.formQuery(refundClaimId.toString());
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        Boolean flag = false;
        try {
            CrmRefundClaimMaster crmRefundClaimMaster = crmRefundClaim.gainCrmRefundClaimMaster();
            // A master counts as new when it has no ID or no row with that ID exists; only then
            // are creator, department, delete flag and flow status "2" stamped, and flag remembers
            // the case for team membership and logging.
            if (crmRefundClaimMaster.getRefundClaimId() == null ||
                    crmRefundClaimMasterService.getById(crmRefundClaimMaster.getRefundClaimId()) == null) {
                crmRefundClaimMaster.setCreator(user.getId());
                crmRefundClaimMaster.setCreateTime(date);
                crmRefundClaimMaster.setLastEditor(user.getId());
                crmRefundClaimMaster.setLastTime(date);
                crmRefundClaimMaster.setDelFlag("0");
                crmRefundClaimMaster.setCreatorName(user.getUserName());
                crmRefundClaimMaster.setCreateDepartment(user.getDeptId());
                crmRefundClaimMaster.setCreateDepartmentName((user.getDeptName()));
                crmRefundClaimMaster.setLastEditorName(user.getUserName());
                crmRefundClaimMaster.setFlowStatus("2");
                flag = true;
            } else {
                crmRefundClaimMaster.setLastEditor(user.getId());
                crmRefundClaimMaster.setLastTime(date);
                crmRefundClaimMaster.setLastEditorName(user.getUserName());
            }
            // 更新认领主表数据
            crmRefundClaimMasterService.saveOrUpdate(crmRefundClaimMaster);
            // New masters get the current user added as a team member and a creation log entry;
            // existing ones get a field change log instead.
            if (flag) {
                if (crmRefundClaimMaster.getRefundClaimId() != null) {
                    teamMeberService.insertTeamMember(user.getUserName(),
                            user.getId(),
                            crmRefundClaimMaster.getRefundClaimId(),
                            "1",
                            "1",
                            date,
                            CrmBusinessTypeEnum.REFUND_CLAIM.getId());
                }
                List<Long> typeIdList = new ArrayList<>(Collections.singletonList(crmRefundClaim.getRefundClaimId()));
                operateRecordAPIService.saveOperateLog(null,
                        CrmBusinessTypeEnum.REFUND_CLAIM,
                        crmRefundClaimMaster.getRefundClaimId(),
                        crmRefundClaimMaster.getRefundClaimNumber(),
                        date, false, typeIdList);
            } else {
                this.saveRefundOperateLog(oldCrmRefundClaim, crmRefundClaim, date);
            }
            //回款认领密级调整
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(crmRefundClaimMaster.getRefundClaimId(), crmRefundClaimMaster.getSecurityLevel());
            //修改任务里的密级数据
            taskAPIService.updateTaskSecurityLevel(crmRefundClaimMaster.getRefundClaimId(), crmRefundClaimMaster.getSecurityLevel());
            //修改文件里的密级数据
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(crmRefundClaimMaster.getRefundClaimId(), crmRefundClaimMaster.getSecurityLevel());
            //删除原认领明细表中的数据
            LambdaQueryWrapper<CrmRefundClaimDetail> ew0 = new LambdaQueryWrapper();
            ew0.eq(CrmRefundClaimDetail::getRefundClaimId, crmRefundClaimMaster.getRefundClaimId());
            // Every stored detail row of the claim is deleted and the submitted rows are written
            // again, so rows left out of the form disappear. The delete runs even when the form
            // sends no details.
            crmRefundClaimDetailService.remove(ew0);
            // 获取页面填写的回款认领明细数据
            List<CrmRefundClaimDetail> crmRefundClaimDetails = crmRefundClaim.gainCrmRefundClaimDetailArray();
            // A null detail array leaves the claim with no details and its opportunity type
            // untouched; an empty one skips the lookup and saves nothing.
            if (null != crmRefundClaimDetails) {
                for (CrmRefundClaimDetail crmRefundClaimDetail : crmRefundClaimDetails) {
                    crmRefundClaimDetail.setRefundClaimId(crmRefundClaimMaster.getRefundClaimId());
                }
                //归属产品
                List<Long> agreementIdList = new ArrayList<>();
                // The opportunity type is rebuilt from the distinct types of the linked
                // agreements, e.g. agreements of types "A", "B", "A" store "A,B" on the master
                // through a targeted update.
                agreementIdList = crmRefundClaimDetails.stream().map(crmRefundClaimDetail -> crmRefundClaimDetail.getAgreementId()).distinct().collect(Collectors.toList());
                List<CrmAgreementMaster> agreementMasterList = CollectionUtil.isNotEmpty(agreementIdList) ? crmAgreementMasterService.listByIds(agreementIdList) : new ArrayList<>();
                if (CollectionUtil.isNotEmpty(agreementMasterList)) {
                    List<String> opportunityTypeList = agreementMasterList.stream().map(CrmAgreementMaster::getAgreementType).distinct().collect(Collectors.toList());
                    if (CollectionUtil.isNotEmpty(opportunityTypeList)) {
                        String opportunityType = String.join(",", opportunityTypeList);
                        crmRefundClaimMasterService.update(new LambdaUpdateWrapper<CrmRefundClaimMaster>().eq(CrmRefundClaimMaster::getRefundClaimId, crmRefundClaimMaster.getRefundClaimId()).set(CrmRefundClaimMaster::getOpportunityType, opportunityType));
                    }
                }
                // Details keep any ID they came with; refundClaimId was set on each above, so they
                // attach to the master just saved.
                crmRefundClaimDetailService.saveOrUpdateBatch(crmRefundClaimDetails);
            }
            // The master ID after saving becomes the workflow business key used by formsubmit.
            businessId = String.valueOf(crmRefundClaimMaster.getRefundClaimId());
        } catch (Exception e) {
            throw new HussarException("保存表单异常");
        }

        //提交流程表单，调用SDK接口
        this.formsubmit(crmRefundClaimDto, businessId);
        return ApiResponse.success(businessId, "提交流程表单成功");
    }

    /**
     * 提交表单，流程引擎调用相关的方法
     *
     * @param crmRefundClaimDto
     * @param businessKey
     */

    @Override
    @HussarTransactional
    @HussarTokenDs
    public void formsubmit(CrmRefundClaimDto crmRefundClaimDto, String businessKey) {
        // Starts the process on first submit or completes the given task, then sets the master's
        // flow status; at the end node it cascades amounts and refund state and messages the
        // starter, otherwise it messages the pending assignees. Any engine reply code other than
        // "1" raises HussarException with the engine message. The master is written back once, at
        // the very end.
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Map<String, String> appointMap = new HashMap<>();
        Map<String, Object> variable = new HashMap<>();
        String taskId = crmRefundClaimDto.getTaskId();
        String comment = crmRefundClaimDto.getComment();
        // Without a chosen next node the participants go under static_appoint_assignee; with one,
        // they are keyed by that node and bpm_next_node names it.
        if (crmRefundClaimDto.getFlowSelect() == null) {
            appointMap.put("static_appoint_assignee", crmRefundClaimDto.getParticipantSelect());
        } else {
            appointMap.put(crmRefundClaimDto.getFlowSelect(), crmRefundClaimDto.getParticipantSelect());
            variable.put("bpm_next_node", crmRefundClaimDto.getFlowSelect());
        }
        // The form's security level travels to the engine as the int process variable
        // security_level.
        if ((crmRefundClaimDto.getFormdata() != null) && HussarUtils.isNotEmpty(crmRefundClaimDto.getFormdata().getSecurityLevel())) {
            variable.put("security_level", crmRefundClaimDto.getFormdata().getSecurityLevel().intValue());
        }
        // Selected branches override bpm_next_node. Example: branches {flowSelect A, participants
        // u1} and {flowSelect B, participants u2} put A→u1 and B→u2 into appointMap and set
        // bpm_next_node to "A,B".
        if (crmRefundClaimDto.getSelectBranches() != null) {
            List<String> nextNodeIds = new ArrayList<>();
            for (Map<String, String> map : crmRefundClaimDto.getSelectBranches()) {
                appointMap.put(map.get("flowSelect"), map.get("participants"));
                nextNodeIds.add(map.get("flowSelect"));
            }
            variable.put("bpm_next_node", String.join(",", nextNodeIds));
        }
        String processDefinitionKey = crmRefundClaimDto.getProcessDefinitionKey();
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        // businessKey must name a saved master; it is read fresh here, and its flow status and
        // process times change only in memory until the final update.
        CrmRefundClaimMaster crmRefundClaimMaster = crmRefundClaimMasterService.getById(businessKey);
        //首次提交时注意流程编号是否为空，为空要发起流程实例
        if (HussarUtils.isEmpty(taskId)) {
            // No task ID means first submission: an instance is started by process key with the
            // user's ID, department (empty string when unknown) and variables, and the first task
            // of the result is completed straight after.
            String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
            BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, deptId, businessKey, variable);
            crmRefundClaimMaster.setFlowStatus("2");
            crmRefundClaimMaster.setInitiator(Long.valueOf(userId));
            crmRefundClaimMaster.setProcessStartTime(date);
            if (!"1".equals(startResult.getCode())) {
                throw new HussarException(startResult.getMsg());
            }
            // The first entry of the start result holds the ID of the first task.
            taskId = (String) startResult.getResult().getJSONObject(0).get("taskId");
        }
        // 调用工作流接口完成任务
        BpmResponseResult bpmResponseResult = TaskEngineService.completeTask(taskId, userId, appointMap, null, comment, variable);
        if (!"1".equals(bpmResponseResult.getCode())) {
            throw new HussarException(bpmResponseResult.getMsg());
        }
        //业务信息
        String businessName = crmRefundClaimDto.getFormdata().getRefundClaimNumber();
        // The end node is detected by the task definition name "结束" in the first entry of the
        // complete-task result; only then is flow status "4" set and the cascade run.
        if ("结束".equals(bpmResponseResult.getResult().getJSONObject(0).get("taskDefinitionName"))) {
            LocalDate now = LocalDate.now();
            crmRefundClaimMaster.setFlowStatus("4");
            // Details are read back from the store rather than from the form, so they match what
            // the save step wrote.
            List<CrmRefundClaimDetail> crmRefundClaimDetailList = crmRefundClaimDetailService.list(new LambdaQueryWrapper<CrmRefundClaimDetail>()
                    .eq(CrmRefundClaimDetail::getRefundClaimId, crmRefundClaimMaster.getRefundClaimId()));
            //修改合同、订单、发票回款信息
            if (CollectionUtil.isNotEmpty(crmRefundClaimDetailList)) {
                // Each ID list is deduplicated so every linked record is loaded once; the maps
                // below hold one instance per ID, so all details pointing at the same record
                // accumulate onto that instance.
                List<Long> orderIdList = crmRefundClaimDetailList.stream().map(CrmRefundClaimDetail::getOrderId).distinct().collect(Collectors.toList());
                List<Long> agreementIdList = crmRefundClaimDetailList.stream().map(CrmRefundClaimDetail::getAgreementId).distinct().collect(Collectors.toList());
                List<Long> invoiceIdList = crmRefundClaimDetailList.stream().map(CrmRefundClaimDetail::getInvoiceId).distinct().collect(Collectors.toList());
                List<Long> invoiceDetailMergeIdList = crmRefundClaimDetailList.stream().map(CrmRefundClaimDetail::getInvoiceDetailMergeId).distinct().collect(Collectors.toList());
                //订单
                List<CrmOrderMaster> orderMasterList = crmOrderMasterService.listByIds(orderIdList);
                //合同
                List<CrmAgreementMaster> agreementMasterList = crmAgreementMasterService.listByIds(agreementIdList);
                //发票
                List<CrmInvoiceMaster> invoiceMasterList = crmInvoiceMasterService.listByIds(invoiceIdList);
                //发票明细
                List<CrmInvoiceDetailMerge> invoiceDetailMergeList = crmInvoiceDetailMergeService.listByIds(invoiceDetailMergeIdList);
                Map<Long,CrmAgreementMaster> agreementMap = agreementMasterList.stream().collect(Collectors.toMap(CrmAgreementMaster::getAgreementId, agreement -> agreement));
                Map<Long,CrmOrderMaster> orderMap = orderMasterList.stream().collect(Collectors.toMap(CrmOrderMaster::getOrderId, order -> order));
                Map<Long,CrmInvoiceMaster> invoiceMap = invoiceMasterList.stream().collect(Collectors.toMap(CrmInvoiceMaster::getInvoiceId, invoice -> invoice));
                Map<Long,CrmInvoiceDetailMerge> invoiceDetailMergeMap = invoiceDetailMergeList.stream().collect(Collectors.toMap(CrmInvoiceDetailMerge::getInvoiceDetailMergeId, invoiceDetailMerge -> invoiceDetailMerge));
                // Each detail adds its claim amount to the collected or refund amount and
                // subtracts it from the uncollected or not-refunded amount. Example: agreement
                // collected 200 and uncollected 800 with details of 100 and 50 ends at 350 and
                // 650. Records not found are skipped; all loaded records are then batch-updated.
                for (CrmRefundClaimDetail crmRefundClaimDetail : crmRefundClaimDetailList) {
                    Long agreementId = crmRefundClaimDetail.getAgreementId();
                    Long orderId = crmRefundClaimDetail.getOrderId();
                    Long invoiceId = crmRefundClaimDetail.getInvoiceId();
                    CrmAgreementMaster agreementMaster = agreementMap.get(agreementId);
                    if (agreementMaster != null) {
                        agreementMaster.setCollectedAmount(agreementMaster.getCollectedAmount() + crmRefundClaimDetail.getClaimAmount());
                        agreementMaster.setUncollectedAmount(agreementMaster.getUncollectedAmount() - crmRefundClaimDetail.getClaimAmount());
                    }
                    CrmOrderMaster orderMaster = orderMap.get(orderId);
                    if (orderMaster != null) {
                        orderMaster.setCollectedAmount(orderMaster.getCollectedAmount() + crmRefundClaimDetail.getClaimAmount());
                        orderMaster.setUncollectedAmount(orderMaster.getUncollectedAmount() - crmRefundClaimDetail.getClaimAmount());
                    }
                    CrmInvoiceMaster crmInvoiceMaster = invoiceMap.get(invoiceId);
                    if (crmInvoiceMaster != null) {
                        crmInvoiceMaster.setRefundAmount(crmInvoiceMaster.getRefundAmount() + crmRefundClaimDetail.getClaimAmount());
                        crmInvoiceMaster.setNotRefundAmount(crmInvoiceMaster.getNotRefundAmount() - crmRefundClaimDetail.getClaimAmount());
                    }
                    CrmInvoiceDetailMerge crmInvoiceDetailMerge = invoiceDetailMergeMap.get(crmRefundClaimDetail.getInvoiceDetailMergeId());
                    if (crmInvoiceDetailMerge != null) {
                        crmInvoiceDetailMerge.setRefundAmount(crmInvoiceDetailMerge.getRefundAmount() + crmRefundClaimDetail.getClaimAmount());
                        crmInvoiceDetailMerge.setNotRefundAmount(crmInvoiceDetailMerge.getNotRefundAmount() - crmRefundClaimDetail.getClaimAmount());
                    }
                }
                //合同更新
                crmAgreementMasterService.updateBatchById(new ArrayList<>(agreementMap.values()));
                //订单更新
                crmOrderMasterService.updateBatchById(new ArrayList<>(orderMap.values()));
                //发票更新
                crmInvoiceMasterService.updateBatchById(new ArrayList<>(invoiceMap.values()));
                //发票明细更新
                crmInvoiceDetailMergeService.updateBatchById(new ArrayList<>(invoiceDetailMergeMap.values()));
            }
            //关联的合同是否为质保（质保扣除字段更新
            if ("1".equals(crmRefundClaimMaster.getIsDeposit())) {
                // For a deposit claim the master's own agreement gets the quality refund date and
                // a quality reduce amount equal to this claim amount, set rather than added,
                // through updateById on an entity holding only the ID and those two fields.
                CrmAgreementMaster crmAgreement = new CrmAgreementMaster();
                crmAgreement.setAgreementId(crmRefundClaimMaster.getAgreementId());
                crmAgreement.setQualityRefundDate(crmRefundClaimMaster.getRefundDate());
                //质保扣除质保金额更新
                crmAgreement.setQualityReduceAmount(crmRefundClaimMaster.getThisClaimAmount());
                //更新
                crmAgreementMasterService.updateById(crmAgreement);
            }
            //结束更新认领状态
            Long refundId = crmRefundClaimMaster.getRefundId();
            // Claim state starts as "1", but both branches below replace it: "3" when part of the
            // refund remains unclaimed, "2" otherwise.
            String claimState = "1";
            CrmRefund crmRefund = crmRefundMapper.selectById(refundId);
            // A missing refund amount counts as 0 here, so any positive claim gives "2".
            double refundAmount = crmRefund.getRefundAmount() == null ? 0D : crmRefund.getRefundAmount().doubleValue();
            Map<Long, Double> claimAmountMap = this.getClaimAmount(Collections.singletonList(refundId));
            if (CollectionUtil.isNotEmpty(claimAmountMap) && crmRefund.getRefundAmount() != null) {
                Double amount = claimAmountMap.get(refundId);
                // 实际使用的字段是refundAmount,
                amount = crmRefund.getRefundAmount() - amount - crmRefundClaimMaster.getThisClaimAmount();
                if (amount > 0) {
                    claimState = "3";
                } else {
                    claimState = "2";
                }
            } else {
                // 实际使用的字段是refundAmount,
                double notClaimAmount = refundAmount - crmRefundClaimMaster.getThisClaimAmount();
                // Reached when no earlier ended claim exists or the refund has no amount: refund
                // 1000 and this claim 1000 give 0 and state "2".
                if (notClaimAmount > 0) {
                    claimState = "3";
                } else {
                    claimState = "2";
                }
            }
            crmRefund.setClaimState(claimState);
            crmRefundMapper.updateById(crmRefund);


            crmRefundClaimMaster.setProcessEndTime(date);
            // The details link carries the business key wrapped in double quotes as the row
            // parameter, e.g. row="123".
            String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/refundClaimDetails?row=" + "\"" + businessKey + "\"";
            // The process starter receives the completion message, sent in the current user's
            // name.
            String startUserId = commonMapper.getStartUserId(businessKey);
            String content = "您提交的回款认领【" + businessName + "】审批完成，请及时查看。";
            AddSysMessageType addBpmSysMessageType2 = new AddSysMessageType();
            addBpmSysMessageType2.setBusinessAddress(unifyWebUrl);
            UnifyUtil.defaultMessage(addBpmSysMessageType2, content, date, user, startUserId, user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(addBpmSysMessageType2);
        } else {
            // Any node other than the end keeps flow status "2" and notifies the users the
            // workflow lists as pending for this business key; with none, no message is sent.
            crmRefundClaimMaster.setFlowStatus("2");
            String userIds = commonMapper.queryTodoUser(businessKey);
            if (StringUtil.isNotBlank(userIds)) {
                // Empty entries are dropped before rejoining, e.g. "11,,12" becomes "11,12".
                List<String> userIdList = Arrays.asList(userIds.split(",")).stream().filter(s -> !s.isEmpty()).collect(Collectors.toList());
                userIds = StringUtil.join(userIdList, ",");
                String taskDefinitionKey = commonMapper.getTaskDefinitionKey(businessKey);
                Long nextTaskId = commonMapper.getTaskIdByBusinessKey(Long.valueOf(businessKey));
                // The approval link carries the business key, the next task ID, the task
                // definition key and the fixed process definition key bpm_hkrllc.
                String bpmUnifyWebUrl = unifyProperties.getCrmUrl() + "/operationsManage/refundClaim/refundClaimExamine?businessId=" + businessKey + "&taskId=" + nextTaskId + "&doneListIdentification=2&processDefinitionKey=bpm_hkrllc&taskDefinitionKey=" + taskDefinitionKey;
                String content = "您有回款认领【" + businessName + "】待审批，请及时跟进。";
                AddSysMessageType addBpmSysMessageType = new AddSysMessageType();
                addBpmSysMessageType.setBusinessAddress(bpmUnifyWebUrl);
                UnifyUtil.defaultMessage(addBpmSysMessageType, content, date, user, userIds, user.getUserName(), bpmUnifyWebUrl, "");
                UnifyUtil.sendMessage(addBpmSysMessageType);
            }
        }
        // 更新认领主表数据
        crmRefundClaimMasterService.updateById(crmRefundClaimMaster);
    }
    /**
     * @param crmRefundClaim
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(CrmRefundClaim crmRefundClaim) {
        // Saves the claim without touching the workflow and returns its ID. Unlike flowFormSubmit,
        // new masters get flow status "1", the team member insert runs on every save, the log type
        // depends on whether an old record was found, and stored detail IDs decide which audit
        // fields each row gets. Errors are rethrown as HussarException with the original message
        // and cause.
        try {
            // 保存回款认领数据
            CrmRefundClaimMaster crmRefundClaimMaster = crmRefundClaim.gainCrmRefundClaimMaster();
            Long refundClaimId = crmRefundClaim.getRefundClaimId();
            CrmRefundClaim oldCrmRefundClaim = null;
            if (refundClaimId != null) {
                oldCrmRefundClaim = crmRefundClaimMapper.formQuery(refundClaimId.toString());
            }
            SecurityUser user = BaseSecurityUtil.getUser();
            LocalDateTime date = LocalDateTime.now();
            if (crmRefundClaimMaster.getRefundClaimId() == null  ||
                    crmRefundClaimMasterService.getById(crmRefundClaim.getRefundClaimId()) == null) {
                //财务认领为保存状态
                crmRefundClaimMaster.setCreator(user.getId());
                crmRefundClaimMaster.setCreateTime(date);
                crmRefundClaimMaster.setLastEditor(user.getId());
                crmRefundClaimMaster.setLastTime(date);
                crmRefundClaimMaster.setDelFlag("0");
                crmRefundClaimMaster.setCreatorName(user.getUserName());
                crmRefundClaimMaster.setCreateDepartment(user.getDeptId());
                crmRefundClaimMaster.setCreateDepartmentName((user.getDeptName()));
                crmRefundClaimMaster.setLastEditorName(user.getUserName());
                crmRefundClaimMaster.setFlowStatus("1");
            } else {
                crmRefundClaimMaster.setLastEditor(user.getId());
                crmRefundClaimMaster.setLastTime(date);
                crmRefundClaimMaster.setLastEditorName(user.getUserName());
            }
            // 更新认领主表数据
            crmRefundClaimMasterService.saveOrUpdate(crmRefundClaimMaster);
            // insertTeamMember is called each time, for new and existing masters alike, with the
            // same arguments as on creation.
            if (crmRefundClaimMaster.getRefundClaimId() != null) {
                teamMeberService.insertTeamMember(user.getUserName(),
                        user.getId(),
                        crmRefundClaimMaster.getRefundClaimId(),
                        "1",
                        "1",
                        date,
                        CrmBusinessTypeEnum.REFUND_CLAIM.getId());
            }
            // No stored old record means a creation log; otherwise saveRefundOperateLog records
            // claim-state, amount and security-level changes.
            if (oldCrmRefundClaim == null) {
                List<Long> typeIdList = new ArrayList<>(Collections.singletonList(crmRefundClaim.getRefundClaimId()));
                operateRecordAPIService.saveOperateLog(null,
                        CrmBusinessTypeEnum.REFUND_CLAIM,
                        crmRefundClaimMaster.getRefundClaimId(),
                        crmRefundClaimMaster.getRefundClaimNumber(),
                        date, false, typeIdList);
            } else {
                this.saveRefundOperateLog(oldCrmRefundClaim, crmRefundClaim, date);
            }
            //回款认领密级调整
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(crmRefundClaimMaster.getRefundClaimId(), crmRefundClaimMaster.getSecurityLevel());
            //修改任务里的密级数据
            taskAPIService.updateTaskSecurityLevel(crmRefundClaimMaster.getRefundClaimId(), crmRefundClaimMaster.getSecurityLevel());
            //修改文件里的密级数据
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(crmRefundClaimMaster.getRefundClaimId(), crmRefundClaimMaster.getSecurityLevel());
            //删除原认领明细表中的数据
            LambdaQueryWrapper<CrmRefundClaimDetail> ew0 = new LambdaQueryWrapper();
            ew0.eq(CrmRefundClaimDetail::getRefundClaimId, crmRefundClaimMaster.getRefundClaimId());
            // IDs of the stored detail rows are captured before the delete so each resubmitted row
            // can be told apart from a new one.
            List<Long> oldClaimDetailIdList = crmRefundClaimDetailService.list(ew0).stream().map(CrmRefundClaimDetail::getClaimDetailId).collect(Collectors.toList());
            crmRefundClaimDetailService.remove(ew0);
            // 获取页面填写的回款认领明细数据
            List<CrmRefundClaimDetail> crmRefundClaimDetails = crmRefundClaim.gainCrmRefundClaimDetailArray();
            if (null != crmRefundClaimDetails) {
                List<Long> agreementIdList = new ArrayList<>();
                for (CrmRefundClaimDetail crmRefundClaimDetail : crmRefundClaimDetails) {
                    crmRefundClaimDetail.setRefundClaimId(crmRefundClaimMaster.getRefundClaimId());
                    // A row whose ID was among the stored ones only gets last-editor stamps; rows
                    // without an ID or with an unknown ID get full creator, department and
                    // delete-flag stamps.
                    if (crmRefundClaimDetail.getClaimDetailId() != null &&
                            oldClaimDetailIdList.contains(crmRefundClaimDetail.getClaimDetailId())) {
                        crmRefundClaimDetail.setLastEditor(user.getId());
                        crmRefundClaimDetail.setLastTime(date);
                        crmRefundClaimDetail.setLastEditorName(user.getUserName());
                    } else {
                        //新数据
                        crmRefundClaimDetail.setCreator(user.getId());
                        crmRefundClaimDetail.setCreateTime(date);
                        crmRefundClaimDetail.setLastEditor(user.getId());
                        crmRefundClaimDetail.setLastTime(date);
                        crmRefundClaimDetail.setDelFlag("0");
                        crmRefundClaimDetail.setCreatorName(user.getUserName());
                        crmRefundClaimDetail.setCreateDepartment(user.getDeptId());
                        crmRefundClaimDetail.setCreateDepartmentName((user.getDeptName()));
                        crmRefundClaimDetail.setLastEditorName(user.getUserName());
                    }
                }
                // Same opportunity-type rebuild as in flowFormSubmit, skipped when no agreement
                // IDs or agreements are found.
                agreementIdList = crmRefundClaimDetails.stream().map(crmRefundClaimDetail -> crmRefundClaimDetail.getAgreementId()).distinct().collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(agreementIdList)) {
                    List<CrmAgreementMaster> agreementMasterList = crmAgreementMasterService.listByIds(agreementIdList);
                    if (CollectionUtil.isNotEmpty(agreementMasterList)) {
                        List<String> opportunityTypeList = agreementMasterList.stream().map(CrmAgreementMaster::getAgreementType).distinct().collect(Collectors.toList());
                        if (CollectionUtil.isNotEmpty(opportunityTypeList)) {
                            String opportunityType = String.join(",", opportunityTypeList);
                            crmRefundClaimMasterService.update(new LambdaUpdateWrapper<CrmRefundClaimMaster>().eq(CrmRefundClaimMaster::getRefundClaimId, crmRefundClaimMaster.getRefundClaimId()).set(CrmRefundClaimMaster::getOpportunityType, opportunityType));
                        }
                    }
                }
                crmRefundClaimDetailService.saveOrUpdateBatch(crmRefundClaimDetails);
            }
            return ApiResponse.success(String.valueOf(crmRefundClaimMaster.getRefundClaimId()), "");
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 回款认领:回款认领列表;
     *
     * @param page
     * @return
     */
    @Override
    public ApiResponse<CrmRefundClaimPageVO> hussarQueryPage(Page<CrmRefundClaim> page) {
        // Pages all claims with the caller's sort, passing the current user's security level to
        // the mapper; the total is read from pager after the mapper fills it.
        try {
            Page<CrmRefundClaim> pager = new Page<>(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<String, String[]>();
            List<String> orderRule = new ArrayList<String>();
            if (page.orders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : page.orders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            CrmRefundClaimPageVO crmRefundClaimPageVO = new CrmRefundClaimPageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmRefundClaim> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmRefundClaim(), parameterMap);
            List<CrmRefundClaim> list = crmRefundClaimMapper.hussarQueryPage(pager, queryWrapper,BaseSecurityUtil.getUser().getSecurityLevel());
            crmRefundClaimPageVO.setData(list);
            crmRefundClaimPageVO.setCount(pager.getTotal());
            crmRefundClaimPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmRefundClaimPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常", e);
        }
    }

    /**
     * 回款认领-回款认领:回款认领查询方案;
     *
     * @param crmrefundclaimdataset1
     * @return
     */
    @Override
    public ApiResponse<CrmRefundClaimPageVO> hussarQuerycrmRefundClaimCondition_1Page(CrmRefundClaimCrmrefundclaimdataset1 crmrefundclaimdataset1) {
        // Condition query for the claim list: gathers data-right permissions, the user's security
        // level and ID, and a list of saved-scene and live conditions, and passes them to the
        // mapper with the pager and the sort wrapper.
        try {
            // Permissions are fetched only when a view other than "0" is chosen; otherwise an
            // empty PermissionDto is passed.
            PermissionDto permissionDto = refundClaimOperate(crmrefundclaimdataset1);
            CrmRefundClaimPageVO crmRefundClaimPageVO = new CrmRefundClaimPageVO();
            crmrefundclaimdataset1.setSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
            Page<CrmRefundClaim> pager = new Page<>(crmrefundclaimdataset1.getCurrent(), crmrefundclaimdataset1.getSize());
            Map<String, String[]> parameterMap = new HashMap<String, String[]>();
            List<String> orderRule = new ArrayList<String>();
            if (crmrefundclaimdataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmrefundclaimdataset1.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmRefundClaim> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmRefundClaim(), parameterMap);
            Long currentUserId = BaseSecurityUtil.getUser().getId();
            crmrefundclaimdataset1.setCurrentUserId(currentUserId);
            // getOrderUnityDtoList also rewrites this same DTO's dates and departments, so the DTO
            // given to the mapper carries the converted values.
            List<CrmRefundClaimCrmrefundclaimdataset1> dtoList = this.getOrderUnityDtoList(crmrefundclaimdataset1);
            crmrefundclaimdataset1.setDtoList(dtoList);
            crmrefundclaimdataset1.setPermissionDto(permissionDto);
            List<CrmRefundClaim> list = crmRefundClaimMapper.hussarQuerycrmRefundClaimCondition_1Page(pager, crmrefundclaimdataset1, queryWrapper);
            crmRefundClaimPageVO.setData(list);
            crmRefundClaimPageVO.setCount(pager.getTotal());
            crmRefundClaimPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmRefundClaimPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常", e);
        }
    }

    /**
     * 拒绝到开始-回款认领:回款认领完成全局节点驳回操作;
     *
     * @param crmRefundClaimDto
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> initialNodeReject(CrmRefundClaimDto crmRefundClaimDto) {
        // Rejection from the form: saves the master with flow status "3" and last-editor stamps,
        // replaces the detail rows with the submitted ones, then rejects the task back to the
        // first node. Save failures are rethrown with message and cause before any workflow call.
        String taskId = crmRefundClaimDto.getTaskId();
        String comment = crmRefundClaimDto.getComment();
        //待定数据临时保存
        try {
            CrmRefundClaim crmRefundClaim = crmRefundClaimDto.getFormdata();
            CrmRefundClaimMaster crmRefundClaimMaster = crmRefundClaim.gainCrmRefundClaimMaster();
            crmRefundClaimMaster.setFlowStatus("3");
            crmRefundClaimMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
            crmRefundClaimMaster.setLastEditorName(BaseSecurityUtil.getUser().getUserName());
            crmRefundClaimMaster.setLastTime(LocalDateTime.now());
            // 更新认领主表数据
            crmRefundClaimMasterService.saveOrUpdate(crmRefundClaimMaster);
            //删除原认领明细表中的数据
            LambdaQueryWrapper<CrmRefundClaimDetail> ew0 = new LambdaQueryWrapper();
            ew0.eq(CrmRefundClaimDetail::getRefundClaimId, crmRefundClaimMaster.getRefundClaimId());
            // As in the other save paths, all stored detail rows are removed and the submitted
            // ones written again; no creator stamps are set on them here.
            crmRefundClaimDetailService.remove(ew0);
            List<CrmRefundClaimDetail> crmRefundClaimDetails = crmRefundClaim.gainCrmRefundClaimDetailArray();
            if (null != crmRefundClaimDetails) {
                for (CrmRefundClaimDetail crmRefundClaimDetail : crmRefundClaimDetails) {
                    crmRefundClaimDetail.setRefundClaimId(crmRefundClaimMaster.getRefundClaimId());
                }
                crmRefundClaimDetailService.saveOrUpdateBatch(crmRefundClaimDetails);
            }
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
        // The task ID and comment were read from the DTO before saving and are used only for the
        // rejection.
        return this.initialnodereject(taskId, comment);
    }

    /**
     * 拒绝到开始
     *
     * @param taskId  任务ID
     * @param comment 意见
     * @return
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> initialnodereject(String taskId, String comment) {
        // Rejects the task to the first node on behalf of the current user; a missing user or an
        // engine code other than "1" raises HussarException, rewrapped with its own message.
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
     * Builds the condition list for the page query: the saved scene's conditions first, when a
     * custom scene is chosen, then the live conditions.
     */
    private List<CrmRefundClaimCrmrefundclaimdataset1> getOrderUnityDtoList(CrmRefundClaimCrmrefundclaimdataset1 crmrefunddataset1) {
        List<CrmRefundClaimCrmrefundclaimdataset1> queryDtoList = new ArrayList<>();
        //选择的视图查询条件
        String view = crmrefunddataset1.getRefundClaimView();
        // An empty or "preview" view skips the scene lookup; any other value must parse as a long
        // or NumberFormatException is thrown.
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)) {
            long refundClaimView = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, refundClaimView);
            lambdaQueryWrapper.eq(CrmScene::getModule, "refundClaim");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                // Only scenes with isSystem "0" supply stored conditions; for others only the live
                // conditions are used.
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // The scene's query JSON must hold a queryValue field that is itself
                            // JSON for the DTO; a missing field or bad JSON surfaces as
                            // RuntimeException wrapping the cause.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            CrmRefundClaimCrmrefundclaimdataset1 queryDto = JSONObject.parseObject(queryValue, CrmRefundClaimCrmrefundclaimdataset1.class);
                            queryDto.setRefundClaimView(String.valueOf(refundClaimView));
                            queryDtoList.add(queryDto);
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // The live conditions always come last, after date and department conversion.
        queryDtoList.add(this.crmrefunddataset1Condition(crmrefunddataset1));
        return queryDtoList;
    }

    /**
     * 回款认领转化过后的日期，具体的部门
     *
     * @param crmrefunddataset1
     */
    private CrmRefundClaimCrmrefundclaimdataset1 crmrefunddataset1Condition(CrmRefundClaimCrmrefundclaimdataset1 crmrefunddataset1) {
        //处理日期转化过后的查询条件(使用入参中的字段refundTimeFlag)
        if (ToolUtil.isNotEmpty(crmrefunddataset1.getRefundTimeFlag()) && !"6".equals(crmrefunddataset1.getRefundTimeFlag())) {
            // Flag "6" and empty flags leave the DTO's own dates; other flags are turned into
            // start and end dates by CrmDateUtils, parsed as ISO dates, with no change when it
            // returns null.
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(crmrefunddataset1.getRefundTimeFlag());
            if (dateConvertVo != null) {
                //开始时间和结束时间（记得跟表的字段对上）
                crmrefunddataset1.setRefundStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                crmrefunddataset1.setRefundEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        //处理部门(回款认领部门下有具体的人的员工id，具体的商机)
        if (CollectionUtil.isNotEmpty(crmrefunddataset1.getClaimDepartment())) {
            // The department list is replaced by user IDs: each department ID is translated and
            // expanded to the user IDs under it, and the results are concatenated.
            List departments = crmrefunddataset1.getClaimDepartment();
            List<String> odpIds = new ArrayList<>();
            if (ToolUtil.isNotEmpty(departments) && !departments.isEmpty()) {
                for (Object longOdpId : departments) {
                    //转化后的部门id与当前id
                    String odpId = String.valueOf(longOdpId);
                    String odpIsTemp = CommonUtills.translateDepId(odpId);
                    List<String> Ids = new ArrayList<>();
                    List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                    if (!idsTemp.isEmpty()) {
                        for (int i = 0; i < idsTemp.size(); i++) {
                            odpIds.add(idsTemp.get(i));
                        }
                    }
                }
                // If no department yields any user, the list becomes empty.
                crmrefunddataset1.setClaimDepartment(odpIds);
            }
        }
        // The argument is changed in place and returned.
        return crmrefunddataset1;
    }

    /**
     * 关联查询
     *
     * @param dto
     * @return
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(CrmRefundClaimAssociativeQueryDto dto) {
        // Keyword lookup delegated to the shared associative query service, with this module's
        // adapter and an optional full-like screening string from the nested DTO.
        String keyWord = dto.getKeyword();
        String queryScreening = null;
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getRefundClaimFullLike();
        }
        IAssociativeQueryAdapterService adapterService = crmRefundClaimAssociativeQueryService;
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        // Fixed keyword descriptor: a single-option input bound to input_5Data, with no
        // dictionary.
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("input_5Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService, associativeKeyword);
    }

    /* 查询字典信息*/
    private CrmRefundClaim selectCrmRefundClaimInfo(CrmRefundClaim crmRefundClaim) {
        // Loads the three dictionaries in one call, turns each non-empty comma-separated code
        // field into labels, and sets focus; empty fields leave their translated field unset.
        SecurityUser user = BaseSecurityUtil.getUser();
        //字典信息
        List<String> typeNameList = new ArrayList<>();
        typeNameList.add("refund_type");
        typeNameList.add("claim_state");
        typeNameList.add("yes_no");
        List<DictVo> dictVoList = sysDicSingleMapper.getDictVosByTypeNames(typeNameList);
        List<DicSingle> refundTypeDict = new ArrayList<>();
        List<DicSingle> claimStateDict = new ArrayList<>();
        List<DicSingle> isDepositDict = new ArrayList<>();
        for (DictVo dictVo : dictVoList) {
            switch (dictVo.getTypeName()) {
                case "refund_type":
                    refundTypeDict = dictVo.getSingleList();
                    break;
                case "claim_state":
                    claimStateDict = dictVo.getSingleList();
                    break;
                case "yes_no":
                    isDepositDict = dictVo.getSingleList();
                    break;
                default:
            }
        }
        //回款类型
        String refundType = crmRefundClaim.getRefundType();
        if (CollectionUtil.isNotEmpty(refundType) && StringUtil.isNotEmpty(refundType)) {
            crmRefundClaim.setTranslateRefundType(this.valueToLabelByDictSingle(refundType, refundTypeDict));
        }
        //认领状态
        String claimState = crmRefundClaim.getClaimState();
        if (CollectionUtil.isNotEmpty(claimState) && StringUtil.isNotEmpty(claimState)) {
            crmRefundClaim.setTranslateClaimState(this.valueToLabelByDictSingle(claimState, claimStateDict));
        }
        //是否质保
        String isDeposit = crmRefundClaim.getIsDeposit();
        if (CollectionUtil.isNotEmpty(isDeposit) && StringUtil.isNotEmpty(isDeposit)) {
            crmRefundClaim.setTranslateIsDeposit(this.valueToLabelByDictSingle(isDeposit, isDepositDict));
        }
        // Focus is whether the current user has a FocusEntity on this claim.
        long focusCount = focusService.count(new LambdaQueryWrapper<FocusEntity>()
                .eq(FocusEntity::getBusinessId, crmRefundClaim.getRefundClaimId())
                .eq(FocusEntity::getCreatePersion, user.getId()));
        crmRefundClaim.setFocus(focusCount > 0);
        return crmRefundClaim;
    }

    /**
     * 属性值转换为属性标签，保存到新建的字段中
     */
    private String valueToLabelByDictSingle(String values, List<DicSingle> dicSingleList) {
        // Turns comma-separated codes into comma-separated labels, skipping codes without a label.
        // Example: values "1,3" with dictionary {1: A, 2: B} give "A"; no match at all gives "".
        // Duplicate dictionary values make Collectors.toMap throw IllegalStateException.
        Map<String, String> dictSingleMap = dicSingleList.stream().collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
        String[] valueArray = values.split(",");
        String labels = "";
        for (String array : valueArray) {
            String label = dictSingleMap.get(array);
            if (StringUtil.isNotEmpty(label)) {
                //有label再增加
                if (StringUtil.isNotEmpty(labels)) {
                    labels = labels + "," + label;
                } else {
                    labels = label;
                }
            }
        }
        return labels;
    }

    /**
     * Returns the current user's role permissions when a view other than "0" is set; otherwise an
     * empty PermissionDto.
     */
    public PermissionDto refundClaimOperate(CrmRefundClaimCrmrefundclaimdataset1 dto) {
        PermissionDto permissionDto = new PermissionDto();

        String refundView = dto.getRefundClaimView();
        if (StringUtil.isNotEmpty(refundView) && !"0".equals(refundView)) {
            permissionDto = refundClaimDataRightModuleService.getCurrentUserRolePermissions();
        }
        return permissionDto;
    }

    /**
     * 获取合同或订单下的所有的认领金额
     *
     * @return
     */
    @Override
    public Double sumClaimAmount(Long agreementId, Long orderId) {
        // Delegates to the mapper with the agreement and order IDs as given.
        return crmRefundClaimMapper.sumClaimAmount(agreementId, orderId);
    }

    /**
     * 按回款汇总已结束的认领金额
     *
     * @return
     */
    @Override
    public Map<Long, Double> getClaimAmount(List<Long> refundIdList) {
        // Sums thisClaimAmount per refund over masters with flow status "4". A null or empty ID
        // list adds no refund filter, so every ended claim is summed.
        LambdaQueryWrapper<CrmRefundClaimMaster> queryWrapper = new LambdaQueryWrapper<>();
        if (CollectionUtil.isNotEmpty(refundIdList)) {
            queryWrapper.in(CrmRefundClaimMaster::getRefundId, refundIdList);
        }
        List<String> flowStatusList = new ArrayList<>();
        flowStatusList.add("4");
        flowStatusList.add("2");
        //已结束
        queryWrapper.eq(CrmRefundClaimMaster::getFlowStatus, "4");
        List<CrmRefundClaimMaster> refundClaimList = crmRefundClaimMasterService.list(queryWrapper);
        Map<Long, Double> claimAmountMap = new HashMap<>();
        // Masters lacking a refund ID or amount are dropped, so groupingBy never meets a null key
        // and summingDouble never a null value.
        refundClaimList = refundClaimList.stream().filter(crmRefundClaimMaster -> crmRefundClaimMaster.getRefundId() != null && crmRefundClaimMaster.getThisClaimAmount() != null).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(refundClaimList)) {
            // Example: ended claims of 100 and 250 on refund 7 and 80 on refund 9 give {7: 350.0,
            // 9: 80.0}; refunds without ended claims are absent from the map.
            claimAmountMap = refundClaimList.stream().collect(Collectors.groupingBy(CrmRefundClaimMaster::getRefundId, Collectors.summingDouble(CrmRefundClaimMaster::getThisClaimAmount)));
        }
        return claimAmountMap;
    }

    /**
     * 保存回款认领信息变更记录
     *
     * @param oldCrmRefundClaim
     * @param crmRefundClaim
     * @param date
     */
    private void saveRefundOperateLog(CrmRefundClaim oldCrmRefundClaim, CrmRefundClaim crmRefundClaim, LocalDateTime date) {
        // Compares the stored claim with the submitted one on claim state, this claim amount and
        // security level, and writes one change log with before and after labels when any differs.
        // oldCrmRefundClaim must be non-null, since its getters are called directly.
        List<String> typeNameList = new ArrayList<>();
        typeNameList.add("refund_type");
        typeNameList.add("claim_state");
        // The dictionary lists loaded here label the claim state for the log through DictUtils.
        List<DictVo> dictVoList = sysDicSingleMapper.getDictVosByTypeNames(typeNameList);
        List<DicSingle> invoiceTypeDict = new ArrayList<>();
        List<DicSingle> claimTypeDict = new ArrayList<>();
        for (DictVo dictVo : dictVoList) {
            switch (dictVo.getTypeName()) {
                case "Invoice_type":
                    invoiceTypeDict = dictVo.getSingleList();
                    break;
                case "claim_state":
                    claimTypeDict = dictVo.getSingleList();
                    break;
                default:
            }
        }
        List<Map<String, Object>> changeField = new ArrayList<>();
        Map<String, Object> before = new HashMap<>();
        Map<String, Object> after = new HashMap<>();
        boolean hasChange = false;
        String newClaimState = crmRefundClaim.getClaimState();
        String oldClaimState = oldCrmRefundClaim.getClaimState();
        // A change is logged when the two values differ and at least one is non-empty; a null side
        // is logged as "".
        if ((!ToolUtil.isEmpty(newClaimState) || !ToolUtil.isEmpty(oldClaimState)) && !Objects.equals(newClaimState, oldClaimState)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", RefundClaimEditEnum.CLAIM_STATE.getField());
            field.put("fieldName", RefundClaimEditEnum.CLAIM_STATE.getName());
            changeField.add(field);
            before.put(RefundClaimEditEnum.CLAIM_STATE.getField(), oldClaimState == null ? "" : DictUtils.valueToLabelByDictSingle(oldClaimState, claimTypeDict));
            after.put(RefundClaimEditEnum.CLAIM_STATE.getField(), newClaimState == null ? "" : DictUtils.valueToLabelByDictSingle(newClaimState, claimTypeDict));
            hasChange = true;
        }
        // Amounts are compared as the strings returned by transferAmountSeparator, with null shown
        // as "空", so a new amount against a null old one logs "空" before and the formatted amount
        // after.
        String newThisClaimAmount = crmRefundClaim.getThisClaimAmount() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(crmRefundClaim.getThisClaimAmount());
        String oldThisClaimAmount = oldCrmRefundClaim.getThisClaimAmount() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(oldCrmRefundClaim.getThisClaimAmount());
        if ((!ToolUtil.isEmpty(newThisClaimAmount) || !ToolUtil.isEmpty(oldThisClaimAmount)) && !newThisClaimAmount.equals(oldThisClaimAmount)) {
            Map<String, Object> field = new HashMap<>();
            field.put("field", RefundClaimEditEnum.THIS_CLAIM_AMOUNT.getField());
            field.put("fieldName", RefundClaimEditEnum.THIS_CLAIM_AMOUNT.getName());
            changeField.add(field);
            before.put(RefundClaimEditEnum.THIS_CLAIM_AMOUNT.getField(), oldThisClaimAmount);
            after.put(RefundClaimEditEnum.THIS_CLAIM_AMOUNT.getField(), newThisClaimAmount);
            hasChange = true;
        }
        // Levels are logged by their security_level dictionary labels; a level without a matching
        // entry, including null, logs "".
        Integer oldSecurityLevel = oldCrmRefundClaim.getSecurityLevel();
        Integer newSecurityLevel = crmRefundClaim.getSecurityLevel();
        if ((!ToolUtil.isEmpty(oldSecurityLevel) || !ToolUtil.isEmpty(newSecurityLevel)) && (ToolUtil.isEmpty(oldSecurityLevel) || !oldSecurityLevel.equals(newSecurityLevel))) {
            List<DicSingle> list = sysDicRefService.getDictByType("security_level");
            String oldLabel = "";
            String newLabel = "";
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(String.valueOf(oldSecurityLevel))) {
                    oldLabel = dicSingle.getLabel();
                    break;
                }
            }
            for (DicSingle dicSingle : list) {
                if (dicSingle.getValue().equals(String.valueOf(newSecurityLevel))) {
                    newLabel = dicSingle.getLabel();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field", RefundClaimEditEnum.SECURITY_LEVEL.getField());
            field.put("fieldName", RefundClaimEditEnum.SECURITY_LEVEL.getName());
            changeField.add(field);
            before.put(RefundClaimEditEnum.SECURITY_LEVEL.getField(), oldLabel);
            after.put(RefundClaimEditEnum.SECURITY_LEVEL.getField(), newLabel);
            hasChange = true;
        }
        // All changes go into one record: JSON of before, after and the changed-field list, with
        // change batch 1, under the stored claim number.
        if (hasChange) {
            String oldJson = JSON.toJSONString(before);
            String newJson = JSON.toJSONString(after);
            String changeFieldStr = JSON.toJSONString(changeField);
            OperateRecordAPIVo operateRecordDO = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), oldJson, newJson, changeFieldStr);
            operateRecordDO.setChangeBatch(1);
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.REFUND_CLAIM, crmRefundClaim.getRefundClaimId(), oldCrmRefundClaim.getRefundClaimNumber(), date, false, Collections.singletonList(crmRefundClaim.getRefundClaimId()));
        }
    }

    /**
     * 回款认领操作权限
     *
     * @param refundClaimId
     * @return
     */

    @Override
    public OperateVo operate(Long refundClaimId) {
        // Each early return gives a fresh OperateVo with its default flags. Checks run in order:
        // missing ID, missing or deleted record, user security level below the record's, creator,
        // team role, then role department.
        OperateVo operateVo = new OperateVo();
        if (refundClaimId == null) {
            return operateVo;
        }
        CrmRefundClaimMaster refundClaim = crmRefundClaimMasterService.getById(refundClaimId);
        //找不到 或者 已删除
        if (refundClaim == null || "1".equals(refundClaim.getDelFlag())) {
            return operateVo;
        }
        // A user with no security level skips the level check.
        SecurityUser user = BaseSecurityUtil.getUser();
        //判断密级
        if ((HussarUtils.isNotEmpty(user.getSecurityLevel())) && (user.getSecurityLevel() < refundClaim.getSecurityLevel())) {
            return operateVo;
        }
        //是否为创建者
        if (Objects.equals(refundClaim.getCreator(),user.getUserId())) {
            // The creator, compared with user.getUserId(), gets edit level 1 and view with no
            // further checks.
            operateVo.setEditOperate(1);
            operateVo.setViewOperate(true);
            return operateVo;
        }

        //判断团队成员上的归属角色
        teamMemberApiService.teamMemberOperate(refundClaimId, user, operateVo, "27");
        //按照创建部门再查看一遍
        if(!operateVo.getViewOperate()){
            // teamMemberOperate, with business type "27", may already grant view; otherwise role
            // permissions decide.
            PermissionDto invoicePermissionDto = refundClaimDataRightModuleService.getUserRolePermission(user);
            // A null department list, or one containing the claim's create department, grants view
            // only; edit stays as the team check left it.
            if (invoicePermissionDto.getPermissionDeptIds() == null || invoicePermissionDto.getPermissionDeptIds().contains(refundClaim.getCreateDepartment())) {
                operateVo.setViewOperate(true);
            }
        }
        return operateVo;

    }

    /**
     * 逻辑删除回款认领
     *
     * @param refundClaimId
     * @return
     */
    @Override
    public Boolean deleteRefundClaim(Long refundClaimId) {
        // Refuses claims with flow status "2" or "4", otherwise sets delFlag "1" on the master and
        // all its details. The ID must belong to a stored master, since its status is read without
        // a null check.
        CrmRefundClaimMaster refundClaim = crmRefundClaimMasterService.getById(refundClaimId);
        if("2".equals(refundClaim.getFlowStatus()) || "4".equals(refundClaim.getFlowStatus())){
            throw new HussarException("已提交审批不允许删除");
        }
        crmRefundClaimMasterService.update(new LambdaUpdateWrapper<CrmRefundClaimMaster>()
                .set(CrmRefundClaimMaster::getDelFlag, "1")
                .eq(CrmRefundClaimMaster::getRefundClaimId, refundClaimId));
        // The returned flag is the result of the detail update.
        return crmRefundClaimDetailService.update(new LambdaUpdateWrapper<CrmRefundClaimDetail>()
                .set(CrmRefundClaimDetail::getDelFlag, "1")
                .eq(CrmRefundClaimDetail::getRefundClaimId, refundClaimId));
    }
}
