/*
 * Serves invoice applications: paged list queries, loading one invoice for its form, saving the
 * master with its detail rows, running the approval workflow, voiding, soft deletion, permission
 * checks and exporting a Word application form. Each save replaces all detail rows for the invoice
 * (remove by invoiceId, then batch save), fills creator and editor fields from the current
 * security user, writes an operate log entry and pushes the invoice's security level to its files
 * and tasks. flowFormSubmit saves first and then calls formsubmit, which starts or completes a
 * workflow task. When the workflow reaches its end node, formsubmit adds the detail amounts to
 * agreements, orders and order products and writes merged detail rows. invoiceAbandon later
 * subtracts those agreement and order amounts again.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.deepoove.poi.XWPFTemplate;
import com.deepoove.poi.config.Configure;
import com.deepoove.poi.data.RowRenderData;
import com.deepoove.poi.data.Rows;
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
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.DictUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.common.fileinfo.model.FileInfo;
import com.garnedor.crm.common.fileinfo.service.FileInfoService;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.service.CommonService;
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
import com.garnedor.crm.transaction.api.service.IInvoiceDataRightModuleService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementMaster;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementMasterService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.constant.InvoiceEditEnum;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dao.CrmInvoiceDetailMapper;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dao.CrmInvoiceMapper;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceCrminvoicedataset1;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceDetailIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceDto;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoice;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceDetail;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceDetailMerge;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceMaster;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.CrmInvoiceDetailMergeService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.CrmInvoiceDetailService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.CrmInvoiceMasterService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.CrmInvoiceService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.ICrmInvoiceAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.util.MyPoiUtil;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.util.ServerTableData;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.util.ServerTablePolicy;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.CrmInvoiceDetailByWbsVo;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.CrmInvoiceDetailVO;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.CrmInvoicePageVO;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.CrmInvoiceSlavePageVO;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderMaster;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderProduct;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.CrmOrderMasterService;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.CrmOrderProductService;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dao.CrmRefundClaimDetailMapper;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaimDetail;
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

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("operationsmanage.invoice.crminvoice.CrmInvoiceServiceImpl")
// 动态数据源
@HussarTokenDs
public class CrmInvoiceServiceImpl extends HussarServiceImpl<CrmInvoiceMapper, CrmInvoice> implements CrmInvoiceService {
    private static final Logger logger = LoggerFactory.getLogger(CrmInvoiceServiceImpl.class);
    /**
     * Code set on every CrmInvoicePageVO returned by the list queries.
     */
    private static final String RETURN_CODE = "0";

    /**
     * Key under which the sort string is placed in the parameter map read by
     * SingleTableQueryGenerator.initQueryWrapper.
     */
    private static final String ORDER_RULE = "orderRule";

    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    private static final String ASC = ",asc;";

    private static final String DESC = ",desc;";

    @Autowired
    private CrmInvoiceMapper crmInvoiceMapper;
    @Autowired
    private CrmInvoiceMasterService crmInvoiceMasterService;
    @Autowired
    private CrmInvoiceDetailService crmInvoiceDetailService;
    @Resource
    private ICrmInvoiceAssociativeQueryService crmInvoiceAssociativeQueryService;

    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    @Resource
    private CommonService commonService;

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private SysDicSingleMapper sysDicSingleMapper;

    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private CrmOpportunity2Service crmOpportunity2Service;

    @Resource
    private FocusService focusService;

    @Resource
    private CrmSceneMapper crmSceneMapper;

    @Resource
    private CrmAgreementMasterService crmAgreementMasterService;

    @Resource
    private CrmOrderMasterService crmOrderMasterService;

    @Resource
    private ITaskEngineService taskEngineService;

    @Resource
    private CrmInvoiceDetailMapper crmInvoiceDetailMapper;

    @Resource
    private CrmRefundClaimDetailMapper crmRefundClaimDetailMapper;

    @Resource
    private CrmOrderProductService crmOrderProductService;

    @Resource
    private CommonMapper commonMapper;

    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private CrmInvoiceDetailMergeService crmInvoiceDetailMergeService;

    @Resource
    private ITeamMemberApiService teamMemberApiService;

    @Resource
    private IInvoiceDataRightModuleService invoiceDataRightModuleService;

    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @Resource
    private FileInfoService fileInfoService;

    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    @Resource
    private ITaskAPIService taskAPIService;

    @Resource
    private ISysDicRefService sysDicRefService;


    /**
     * BeanUtil.copy turns the map into a CrmInvoice, and that entity is what the mapper receives
     * as its filter, so only keys that match CrmInvoice properties can take part.
     */
    public List<CrmInvoice> getByMap(Map<String, Object> map) {
        return crmInvoiceMapper.getByMap(BeanUtil.copy(map, CrmInvoice.class));
    }

    /**
     * Builds a fresh Page from the caller's current and size, so only those two values and the
     * orders carry over. The sort items become one rule string inside a single-element array under
     * orderRule. The mapper receives the current user's security level next to the generated
     * wrapper.
     */
    @Override
    public ApiResponse<CrmInvoicePageVO> hussarQueryPage(Page<CrmInvoice> page) {
        try {
            Page<CrmInvoice> pager = new Page<>(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if(page.orders()!=null){
                // Sort items are joined into one string, e.g. applyDate descending then invoiceId
                // ascending gives "applyDate,desc;invoiceId,asc;". When orders is null no
                // orderRule key is added and the generator gets an empty map.
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : page.orders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(",asc;");
                    } else {
                        order.append(orderItem.getColumn()).append(",desc;");
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            CrmInvoicePageVO crmInvoicePageVO = new CrmInvoicePageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmInvoice> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmInvoice(), parameterMap);

            // The mapper fills pager's total through pagination, so getTotal is read only after
            // this call.
            List<CrmInvoice> list = this.crmInvoiceMapper.hussarQueryPage(pager, queryWrapper, BaseSecurityUtil.getUser().getSecurityLevel());
            crmInvoicePageVO.setData(list);
            crmInvoicePageVO.setCount(pager.getTotal());
            crmInvoicePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmInvoicePageVO);
        } catch (Exception e) {
            // Any failure, including a missing security user, is rethrown as a HussarException
            // that keeps the cause.
            throw new HussarException("表格查询异常", e);
        }
    }

    /**
     * Loads one invoice with its details and then enriches it in place: dictionary labels and
     * focus through updateCrmInvoiceInfo, the pending workflow task id, the attachment count and
     * the focus flag again.
     */
    @Override
    public ApiResponse<CrmInvoice> formQuery(String id) {
        try {
            CrmInvoice crmInvoice = crmInvoiceMapper.formQuery(id);
            // Mutates crmInvoice directly; the returned reference is not used.
            this.updateCrmInvoiceInfo(crmInvoice);

            //查询待办任务id
            if (ToolUtil.isNotEmpty("1".equals(crmInvoice.getFlowStatus()))) {
                // The workflow engine is asked for tasks by the invoice id as text. Only when the
                // result list is non-empty and the code is "1" is the first entry read. Its
                // "taskId" value is concatenated with "" into text, so a missing key becomes the
                // text "null".
                BpmResponseResult taskResult = taskEngineService.queryTaskIdByBusinessId(crmInvoice.getInvoiceId().toString());
                if (ToolUtil.isNotEmpty(taskResult.getResult()) && taskResult.getCode().equals("1")) {
                    Map<String, Object> resultMap = (Map<String, Object>) taskResult.getResult().get(0);
                    crmInvoice.setTaskId(resultMap.get("taskId") + "");
                }
            }
            // Attachments are counted across the invoice id plus the ids of track records linked
            // to it, so files uploaded on follow-up records are included.
            List<Long> businessIds = new ArrayList<>();
            businessIds.add(crmInvoice.getInvoiceId());
            List<Long> fileRecordIds = trackRecordAPIService.selectRelationRecordIds(crmInvoice.getInvoiceId());
            if (CollectionUtil.isNotEmpty(fileRecordIds)) {
                businessIds.addAll(fileRecordIds);
            }
            // Files with delFlag "1" are excluded from the count.
            LambdaQueryWrapper<FileInfo> fileInfoQueryWrapper = new LambdaQueryWrapper<FileInfo>().in(FileInfo::getBusinessId, businessIds).ne(FileInfo::getDelFlag, "1");
            Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
            // The security cap is applied only when the user has a level; with no level, files of
            // every level are counted.
            if (HussarUtils.isNotEmpty(userSecurityLevel)) {
                fileInfoQueryWrapper.le(FileInfo::getSecurityLevel, userSecurityLevel);
            }
            crmInvoice.setFileCount(fileInfoService.count(fileInfoQueryWrapper));
            SecurityUser user = BaseSecurityUtil.getUser();
            // 设置是否关注
            long focusCount = focusService.count(new LambdaQueryWrapper<FocusEntity>()
                    .eq(FocusEntity::getBusinessId, crmInvoice.getInvoiceId()).eq(FocusEntity::getCreatePersion, user.getId()));
            // The flag is true when at least one focus row exists for this invoice and the current
            // user as creator.
            crmInvoice.setFocus(focusCount > 0);
            return ApiResponse.success(crmInvoice);
        }catch (Exception e){
            // Every failure surfaces as 表单查询失败 with the cause attached.
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * Returns the detail rows of one invoice, paged or complete. A current page of 0 or empty
     * switches pagination off; the whole list is then returned and its count is list.size().
     */
    @Override
    public ApiResponse<CrmInvoiceSlavePageVO<CrmInvoiceDetailVO>> crmInvoiceDetailSlaveQuery(CrmInvoiceDetailIncrementDTO crmInvoiceDetailIncrementDTO){
        try {
            boolean isPagination = !(crmInvoiceDetailIncrementDTO.getCurrent() == 0 || HussarUtils.isEmpty(crmInvoiceDetailIncrementDTO.getCurrent()));

            // This default Page is replaced when paginating and is not passed to the mapper
            // otherwise.
            Page<CrmInvoiceDetail> pager = new Page<>();
            if (isPagination) {
                pager = new Page<>(crmInvoiceDetailIncrementDTO.getCurrent(), crmInvoiceDetailIncrementDTO.getSize());
            }
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if (crmInvoiceDetailIncrementDTO.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmInvoiceDetailIncrementDTO.getOrders()) {
                    if(orderItem.isAsc()){
                        order.append(orderItem.getColumn()).append(",asc;");
                    }else {
                        order.append(orderItem.getColumn()).append(",desc;");
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmInvoiceDetail> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmInvoiceDetail(), parameterMap);
            // An invoiceId equality condition built from the request's id is always appended, so
            // the rows stay scoped to that invoice whatever conditions the caller supplied.
            SuperQueryConditionDto superQueryConditionDto = new SuperQueryConditionDto();
            List<SuperQueryConditionDto> superQueryConditionDtoList;
            superQueryConditionDto.setField("invoiceId");
            superQueryConditionDto.setMatch("AND");
            superQueryConditionDto.setRule("_eq");
            superQueryConditionDto.setVal(crmInvoiceDetailIncrementDTO.getId());

            if(HussarUtils.isNotEmpty(crmInvoiceDetailIncrementDTO.getSuperQueryConditionDto())){
                superQueryConditionDtoList = crmInvoiceDetailIncrementDTO.getSuperQueryConditionDto();
            } else {
                superQueryConditionDtoList = new ArrayList<>();
            }
            // When the caller sent conditions, this appends to the caller's own list object rather
            // than to a copy.
            superQueryConditionDtoList.add(superQueryConditionDto);
            // The super-query conditions are added onto the same queryWrapper that already holds
            // the sort rule.
            SuperQueryGenerator<CrmInvoiceDetail> superQueryGenerator = new SuperQueryGenerator(CrmInvoiceDetail.class);
            superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            // Paged mode uses the mapper overload that takes the pager, and the total comes from
            // pager after the call.
            if (isPagination) {
                List<CrmInvoiceDetailVO> list = crmInvoiceMapper.crmInvoiceDetailSlaveQuery(pager, queryWrapper);
                return ApiResponse.success(CrmInvoiceSlavePageVO.of(list, pager.getTotal()));
            }
            // Unpaged mode uses the overload without a pager, and the count is simply the number
            // of rows returned, e.g. 7 rows gives a count of 7.
            List<CrmInvoiceDetailVO> list = crmInvoiceMapper.crmInvoiceDetailSlaveQuery(queryWrapper);
            return ApiResponse.success(CrmInvoiceSlavePageVO.of(list, (long) list.size()));
        }catch (Exception e){
            // Any failure becomes 表单查询失败; callers receive no cause.
            throw new HussarException("表单查询失败");
        }

    }

    /**
     * <p>crm开票申请表</p>
     * <p>CrmInvoiceMaster</p>
     * <p>保存表单</p>
     *
     * @param crmInvoice 待保存表单数据
     * @return ApiResponse
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(CrmInvoice crmInvoice) {
        // Saves without starting a workflow. It snapshots the stored invoice for the change log,
        // fills audit fields depending on whether the master row exists, saves the master, adds
        // the current user as a team member, logs creation or the field diff, and syncs security
        // levels. It then replaces all detail rows and recomputes opportunityType from the detail
        // agreements.
        try {
            CrmInvoiceMaster crmInvoiceMaster = crmInvoice.gainCrmInvoiceMaster();
            Long invoiceId = crmInvoice.getInvoiceId();
            CrmInvoice oldInvoice = null;
            if(invoiceId != null){
                // The old snapshot must be read before saveOrUpdate, otherwise
                // saveInvoiceOperateLog would compare the new values with themselves.
                oldInvoice = crmInvoiceMapper.formQuery(invoiceId.toString());
            }
            SecurityUser user = BaseSecurityUtil.getUser();
            LocalDateTime date = LocalDateTime.now();

            // Existence is checked in the database, so an id sent by the client that matches no
            // stored row is handled as a new invoice and receives creation fields.
            if (crmInvoiceMaster.getInvoiceId()!=null && crmInvoiceMasterService.getById(crmInvoiceMaster.getInvoiceId())!=null) {
                crmInvoiceMaster.setLastEditor(user.getId());
                crmInvoiceMaster.setLastTime(date);
                //最后修改人姓名
                crmInvoiceMaster.setLastEditorName(user.getUserName());

            }else{
                // New masters start with the current user as creator, charge person and owner
                // department, delFlag "0", flow status "1", abandon state "0" and refund and
                // not-refund amounts of 0.0.
                crmInvoiceMaster.setCreator(user.getId());
                crmInvoiceMaster.setCreateTime(date);
                crmInvoiceMaster.setLastEditor(user.getId());
                crmInvoiceMaster.setLastTime(date);
                crmInvoiceMaster.setDelFlag("0");
                //创建人姓名
                crmInvoiceMaster.setCreatorName(user.getUserName());
                //创建人部门id
                crmInvoiceMaster.setCreateDepartment(user.getDeptId());
                //创建人部门名称
                crmInvoiceMaster.setCreateDepartmentName(user.getDeptName());
                //最后修改人姓名
                crmInvoiceMaster.setLastEditorName(user.getUserName());
                //负责人id
                crmInvoiceMaster.setChargePerson(user.getId());
                //负责人名称
                crmInvoiceMaster.setChargePersonName(user.getUserName());
                //所属部门
                crmInvoiceMaster.setOwnDepartment(user.getDeptId());
                //所属部门名称
                crmInvoiceMaster.setOwnDepartmentName(user.getDeptName());
                //流程状态
                crmInvoiceMaster.setFlowStatus("1");
                //作废状态
                crmInvoiceMaster.setAbandonState("0");
                crmInvoiceMaster.setRefundAmount(0.0);
                crmInvoiceMaster.setNotRefundAmount(0.0);
            }
            // After an insert MyBatis-Plus writes the generated id back onto crmInvoiceMaster, and
            // every later step keys on that id.
            crmInvoiceMasterService.saveOrUpdate(crmInvoiceMaster);
            if (crmInvoiceMaster.getInvoiceId() != null) {
                // Runs on every save, for existing invoices as well as new ones.
                teamMeberService.insertTeamMember(user.getUserName(), user.getId(), crmInvoiceMaster.getInvoiceId(), "1", "1", date, CrmBusinessTypeEnum.INVOICE.getId());
            }
            // A missing snapshot means a creation entry is logged; otherwise saveInvoiceOperateLog
            // logs only the fields that changed.
            if(oldInvoice == null){
                List<Long> typeIdList = new ArrayList<>(Collections.singletonList(crmInvoiceMaster.getInvoiceId()));
                operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.INVOICE, crmInvoiceMaster.getInvoiceId(), crmInvoiceMaster.getInvoiceNumber(), date, false, typeIdList);
            }else {
                saveInvoiceOperateLog(oldInvoice,crmInvoice,date);
            }

            // 更新文件库的高权限文件
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(crmInvoiceMaster.getInvoiceId(), crmInvoiceMaster.getSecurityLevel());
            // 更新流程的密级
            taskAPIService.updateTaskSecurityLevel(crmInvoiceMaster.getInvoiceId(), crmInvoiceMaster.getSecurityLevel());
            // 更新跟进记录与附件的密级
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(crmInvoiceMaster.getInvoiceId(), crmInvoiceMaster.getSecurityLevel());
            //删除和fk相同的子表数据
            LambdaQueryWrapper<CrmInvoiceDetail> ew0 = new LambdaQueryWrapper<>();
            // All detail rows of the invoice are removed before the submitted rows are saved, so a
            // row left out of the request disappears. A null detail list leaves the invoice with
            // no details.
            ew0.eq(CrmInvoiceDetail::getInvoiceId,crmInvoiceMaster.getInvoiceId());
            crmInvoiceDetailService.remove(ew0);
            List<CrmInvoiceDetail> crmInvoiceDetails = crmInvoice.gainCrmInvoiceDetailArray();
            if (null != crmInvoiceDetails) {
                List<Long> agreementIdList = new ArrayList<>();
                for (CrmInvoiceDetail crmInvoiceDetail : crmInvoiceDetails) {
                    crmInvoiceDetail.setInvoiceId(crmInvoiceMaster.getInvoiceId());
                    //新增数据 设置主键，创建时间及修改时间
                    if ( crmInvoiceDetail.getInvoiceDetailId()!=null && crmInvoiceDetailService.getById(crmInvoiceDetail.getInvoiceDetailId())!=null) {
                        crmInvoiceDetail.setLastEditor(BaseSecurityUtil.getUser().getId());
                        crmInvoiceDetail.setLastTime(LocalDateTime.now());
                        //最后修改人姓名
                        crmInvoiceDetail.setLastEditorName(BaseSecurityUtil.getUser().getUserName());
                    }else{
                        crmInvoiceDetail.setCreator(BaseSecurityUtil.getUser().getId());
                        crmInvoiceDetail.setCreateTime(LocalDateTime.now());
                        crmInvoiceDetail.setLastEditor(BaseSecurityUtil.getUser().getId());
                        crmInvoiceDetail.setLastTime(LocalDateTime.now());
                        crmInvoiceDetail.setDelFlag("0");
                        //创建人姓名
                        crmInvoiceDetail.setCreatorName(user.getUserName());
                        //创建人部门id
                        crmInvoiceDetail.setCreateDepartment(user.getDeptId());
                        //创建人部门名称
                        crmInvoiceDetail.setCreateDepartmentName(user.getDeptName());
                        //最后修改人姓名
                        crmInvoiceDetail.setLastEditorName(user.getUserName());

                        crmInvoiceDetail.setRefundAmount(0.0);
                        crmInvoiceDetail.setNotRefundAmount(0.0);
                        crmInvoiceDetail.setReceivableAmount(0.0);
                    }
                    // Works from the whole detail list rather than the current row, so each pass
                    // through the loop writes the same opportunityType, e.g. agreements of types
                    // "A" and "B" give "A,B".
                    agreementIdList = crmInvoiceDetails.stream().map(CrmInvoiceDetail::getAgreementId).distinct().collect(Collectors.toList());
                    List<CrmAgreementMaster> agreementMasterList = crmAgreementMasterService.listByIds(agreementIdList);
                    if(CollectionUtil.isNotEmpty(agreementMasterList)){
                        List<String> agreementTypeList = agreementMasterList.stream().map(CrmAgreementMaster::getAgreementType).distinct().collect(Collectors.toList());
                        if(CollectionUtil.isNotEmpty(agreementTypeList)){
                            String opportunityType = String.join(",", agreementTypeList);
                            crmInvoiceMasterService.update(
                                    new LambdaUpdateWrapper<CrmInvoiceMaster>()
                                            .eq(CrmInvoiceMaster::getInvoiceId, crmInvoiceMaster.getInvoiceId())
                                            .set(CrmInvoiceMaster::getOpportunityType, opportunityType));
                        }
                    }
                }

                // Saves the rows after the loop so each one carries the invoiceId and audit fields
                // set above.
                crmInvoiceDetailService.saveOrUpdateBatch(crmInvoiceDetails);
            }

            // Returns the invoice id as text with an empty message.
            return ApiResponse.success(String.valueOf(crmInvoiceMaster.getInvoiceId()), "");
        } catch (Exception e) {
            // Rethrows with the original message and cause so the transaction sees the failure.
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * <p>多表保存，涉及流程</p>
     * <p>startFlowSaveForm</p>
     *
     * @param crmInvoiceDto 前端返回值
     * @return 公共返回值
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormSubmit(CrmInvoiceDto crmInvoiceDto) {
        // Saves the form like insertOrUpdate and then hands it to formsubmit with the invoice id
        // as business key. Differences: new masters start in flow status "2", the team member and
        // creation log are written only for new masters, and each detail's receivable amount comes
        // from its agreement's quality rate.
        CrmInvoice crmInvoice = crmInvoiceDto.getFormdata();
        String businessId = "";
        Long invoiceId = crmInvoice.getInvoiceId();
        CrmInvoice oldInvoice = null;
        if(invoiceId != null){
            // Snapshot taken before saving so that saveInvoiceOperateLog can diff the stored
            // values against the submitted ones.
            oldInvoice = crmInvoiceMapper.formQuery(invoiceId.toString());
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // Set to true only on the creation branch; it later decides between the creation log and
        // the diff log.
        Boolean flag = false;
        try {
            //获取主表的值，并进行操作：新增或修改crminvoicemaster
            CrmInvoiceMaster crmInvoiceMaster = crmInvoice.gainCrmInvoiceMaster();
            if (crmInvoiceMaster.getInvoiceId()!=null && crmInvoiceMasterService.getById(crmInvoiceMaster.getInvoiceId())!=null) {
                crmInvoiceMaster.setLastEditor(user.getId());
                crmInvoiceMaster.setLastTime(date);
                // 最后修改人姓名
                crmInvoiceMaster.setLastEditorName(user.getUserName());
            }else{
                flag = true;
                crmInvoiceMaster.setCreator(user.getId());
                crmInvoiceMaster.setCreateTime(date);
                // 设置最后修改人id
                crmInvoiceMaster.setLastEditor(user.getId());
                crmInvoiceMaster.setLastTime(date);
                // 设置删除标识
                crmInvoiceMaster.setDelFlag("0");
                //创建人姓名
                crmInvoiceMaster.setCreatorName(user.getUserName());
                //创建人部门id
                crmInvoiceMaster.setCreateDepartment(user.getDeptId());
                //创建人部门名称
                crmInvoiceMaster.setCreateDepartmentName(user.getDeptName());
                // 最后修改人姓名
                crmInvoiceMaster.setLastEditorName(user.getUserName());
                //负责人id
                crmInvoiceMaster.setChargePerson(user.getId());
                //负责人名称
                crmInvoiceMaster.setChargePersonName(user.getUserName());
                //所属部门
                crmInvoiceMaster.setOwnDepartment(user.getDeptId());
                //所属部门名称
                crmInvoiceMaster.setOwnDepartmentName(user.getDeptName());
                //流程状态为审批中
                crmInvoiceMaster.setFlowStatus("2");
                //作废状态
                crmInvoiceMaster.setAbandonState("0");
                //总回款金额为0，未回款金额为0
                crmInvoiceMaster.setRefundAmount(0.0);
                crmInvoiceMaster.setNotRefundAmount(0.0);
            }
            //保存信息
            crmInvoiceMasterService.saveOrUpdate(crmInvoiceMaster);
            // Only a newly created invoice gets the team member row and a creation log entry; an
            // existing one gets the field diff log.
            if (flag) {
                if (crmInvoiceMaster.getInvoiceId() != null) {
                    //创建团队成员
                    teamMeberService.insertTeamMember(user.getUserName(), user.getId(), crmInvoiceMaster.getInvoiceId(), "1", "1", date, CrmBusinessTypeEnum.INVOICE.getId());
                }
                List<Long> typeIdList = new ArrayList<>(Collections.singletonList(crmInvoiceMaster.getInvoiceId()));
                operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.INVOICE, crmInvoiceMaster.getInvoiceId(), crmInvoiceMaster.getInvoiceNumber(), date, false, typeIdList);
            }else {
                saveInvoiceOperateLog(oldInvoice,crmInvoice,date);
            }
            // 更新文件库的高权限文件
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(crmInvoiceMaster.getInvoiceId(), crmInvoiceMaster.getSecurityLevel());
            // 更新流程的密级
            taskAPIService.updateTaskSecurityLevel(crmInvoiceMaster.getInvoiceId(), crmInvoiceMaster.getSecurityLevel());
            // 更新跟进记录与附件的密级
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(crmInvoiceMaster.getInvoiceId(), crmInvoiceMaster.getSecurityLevel());
            //获取子表的值
            //删除和表单相同的子表数据
            LambdaQueryWrapper<CrmInvoiceDetail> ew0 = new LambdaQueryWrapper<>();
            // Same delete-then-save replacement of detail rows as in insertOrUpdate.
            ew0.eq(CrmInvoiceDetail::getInvoiceId,crmInvoiceMaster.getInvoiceId());
            crmInvoiceDetailService.remove(ew0);
            List<CrmInvoiceDetail> crmInvoiceDetails = crmInvoice.gainCrmInvoiceDetailArray();
            if (null != crmInvoiceDetails) {
                //获取合同
                List<Long> agreementIdList = crmInvoiceDetails.stream().map(CrmInvoiceDetail::getAgreementId).distinct().collect(Collectors.toList());
                // Agreements are loaded once and indexed by id for the receivable calculation. The
                // map stays empty when no detail names an agreement.
                Map<Long, CrmAgreementMaster> agreementMasterMap = new HashMap<>();
                if (CollectionUtils.isNotEmpty(agreementIdList)) {
                    List<CrmAgreementMaster> agreementMasterList = crmAgreementMasterService.listByIds(agreementIdList);
                    agreementMasterMap = agreementMasterList.stream().collect(Collectors.toMap(CrmAgreementMaster::getAgreementId, v -> v));
                }
                for (CrmInvoiceDetail crmInvoiceDetail : crmInvoiceDetails) {
                    crmInvoiceDetail.setInvoiceId(crmInvoiceMaster.getInvoiceId());
                    //获取值，并进行操作：新增或修改crminvoicedetail
                    //新增数据 设置主键，创建时间及修改时间
                    if ( crmInvoiceDetail.getInvoiceDetailId()!=null && crmInvoiceDetailService.getById(crmInvoiceDetail.getInvoiceDetailId())!=null) {
                        crmInvoiceDetail.setLastEditor(BaseSecurityUtil.getUser().getId());
                        crmInvoiceDetail.setLastTime(LocalDateTime.now());
                        crmInvoiceDetail.setLastEditorName(BaseSecurityUtil.getUser().getUserName());
                    }else{
                        crmInvoiceDetail.setCreator(BaseSecurityUtil.getUser().getId());
                        crmInvoiceDetail.setCreateTime(LocalDateTime.now());
                        crmInvoiceDetail.setLastEditor(BaseSecurityUtil.getUser().getId());
                        crmInvoiceDetail.setLastTime(LocalDateTime.now());
                        crmInvoiceDetail.setDelFlag("0");
                        crmInvoiceDetail.setCreatorName(user.getUserName());
                        crmInvoiceDetail.setCreateDepartment(user.getDeptId());
                        crmInvoiceDetail.setCreateDepartmentName(user.getDeptName());
                        crmInvoiceDetail.setLastEditorName(user.getUserName());
                        crmInvoiceDetail.setRefundAmount(0.0);
                        crmInvoiceDetail.setNotRefundAmount(0.0);
                    }
                    //计算应收金额
                    CrmAgreementMaster agreementMaster = agreementMasterMap.get(crmInvoiceDetail.getAgreementId());
                    // When the agreement is missing or has no quality rate, receivableAmount keeps
                    // whatever the submitted row carried.
                    if (ToolUtil.isNotEmpty(agreementMaster) && ToolUtil.isNotEmpty(agreementMaster.getQualityAmountRate())) {
                        //应收金额=本张发票含税金额-（本张发票含税金额*质保金比例/100）
                        Double receivableAmount = crmInvoiceDetail.getTotalValueTax() - (crmInvoiceDetail.getTotalValueTax() * (agreementMaster.getQualityAmountRate() / 100.0));
                        // Example: totalValueTax 1000 and qualityAmountRate 5 give 1000 - 1000 *
                        // (5 / 100.0) = 950.
                        crmInvoiceDetail.setReceivableAmount(receivableAmount);
                    }

                }

                //根据子表数据更新主表的opportunityType字段值
                agreementIdList = crmInvoiceDetails.stream().map(CrmInvoiceDetail::getAgreementId).distinct().collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(agreementIdList)){
                    List<CrmAgreementMaster> agreementMasterList = crmAgreementMasterService.listByIds(agreementIdList);
                    if(CollectionUtil.isNotEmpty(agreementMasterList)){
                        List<String> opportunityTypeList = agreementMasterList.stream().map(CrmAgreementMaster::getAgreementType).distinct().collect(Collectors.toList());
                        if(CollectionUtil.isNotEmpty(opportunityTypeList)){
                            String opportunityType = String.join(",",opportunityTypeList);
                            crmInvoiceMasterService.update(
                                    new LambdaUpdateWrapper<CrmInvoiceMaster>()
                                            .eq(CrmInvoiceMaster::getInvoiceId,crmInvoiceMaster.getInvoiceId())
                                            .set(CrmInvoiceMaster::getOpportunityType,opportunityType));
                        }
                    }
                }
                // Saves after the receivable amounts are set so they are stored with the rows.
                crmInvoiceDetailService.saveOrUpdateBatch(crmInvoiceDetails);
            }

            // Only set after a complete save; any failure stops at the catch below, so formsubmit
            // never runs for a failed save.
            businessId = String.valueOf(crmInvoiceMaster.getInvoiceId());
        }catch (Exception e){
            // The cause is not attached, so every save failure reads 保存表单异常.
            throw new HussarException("保存表单异常");
        }
        // Runs after the try block; formsubmit reloads the master by this id from the database.
        this.formsubmit(crmInvoiceDto, businessId);
        return ApiResponse.success(businessId, "提交流程表单成功");

    }

    /**
     * <p>多表保存，涉及流程</p>
     * <p>formsubmit</p>
     *
     * @param crmInvoiceDto 前端返回值
     * @param businessKey   流程业务id
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public void formsubmit(CrmInvoiceDto crmInvoiceDto, String businessKey) {
        // Drives one workflow step for the invoice given by businessKey. It starts the process
        // when there is no taskId, completes the current task with assignees and variables, and
        // then either finalizes the invoice at the end node or notifies the next approvers. The
        // master's flow status is stored at the end.
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Map<String, String> appointMap = new HashMap<>();
        Map<String, Object> variable = new HashMap<>();
        String taskId = crmInvoiceDto.getTaskId();
        String comment = crmInvoiceDto.getComment();

        // Without a flowSelect the chosen participants go under static_appoint_assignee. With one
        // they are keyed by that node and the node is also passed as bpm_next_node.
        if (crmInvoiceDto.getFlowSelect() == null) {
            appointMap.put("static_appoint_assignee", crmInvoiceDto.getParticipantSelect());
        } else {
            appointMap.put(crmInvoiceDto.getFlowSelect(), crmInvoiceDto.getParticipantSelect());
            variable.put("bpm_next_node", crmInvoiceDto.getFlowSelect());
        }

        // 密级
        if (crmInvoiceDto.getFormdata() != null &&  HussarUtils.isNotEmpty(crmInvoiceDto.getFormdata().getSecurityLevel())){
            // The form's security level is passed to the engine as an int variable named
            // security_level.
            variable.put("security_level", crmInvoiceDto.getFormdata().getSecurityLevel().intValue());
        }

        // 前端根据不同条件选择下一节点  下个节点id和审批人id
        if (crmInvoiceDto.getSelectBranches() != null){
            List<String> nextNodeIds = new ArrayList<>();
            // Each selected branch adds its own node to participants entry, and bpm_next_node is
            // replaced by the joined node ids, e.g. "n1" and "n2" give "n1,n2".
            for (Map<String, String> map : crmInvoiceDto.getSelectBranches()) {
                appointMap.put(map.get("flowSelect"), map.get("participants"));
                nextNodeIds.add(map.get("flowSelect"));
            }
            // 多个网关同时判断时，流程引擎要求用逗号间隔
            variable.put("bpm_next_node", String.join(",", nextNodeIds));
        }

        String processDefinitionKey = crmInvoiceDto.getProcessDefinitionKey();
        // The master is loaded from the database rather than taken from the form, so only the
        // status fields set below change in this method's final update.
        CrmInvoiceMaster crmInvoiceMaster = crmInvoiceMasterService.getById(businessKey);

        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        // No taskId means the process has not started. It is started by definition key with the
        // user and department as text, and the first returned task becomes the one completed
        // below. The status, initiator and start time are set on the loaded master before the
        // result is checked.
        if (HussarUtils.isEmpty(taskId)) {
            String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
            BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, deptId, businessKey, variable);
            crmInvoiceMaster.setFlowStatus("2");
            //流程发起人
            crmInvoiceMaster.setInitiator(user.getId());
            //流程发起日期
            crmInvoiceMaster.setProcessStartTime(date);
            // A code other than "1" aborts before updateById, so the status set just above is
            // never stored.
            if(!"1".equals(startResult.getCode())){
                throw new HussarException(startResult.getMsg());
            }
            taskId = (String) startResult.getResult().getJSONObject(0).get("taskId");
        }
        // Completes the task with the assignee map, comment and variables; any code other than "1"
        // aborts with the engine's message.
        BpmResponseResult bpmResponseResult = TaskEngineService.completeTask(taskId, userId, appointMap, null, comment, variable);
        if(!"1".equals(bpmResponseResult.getCode())){
            throw new HussarException(bpmResponseResult.getMsg());
        }

        //获取单号
        String businessName = crmInvoiceDto.getFormdata().getApplyNumber();
        // The process counts as finished when the first returned task's definition name is "结束".
        if("结束".equals(bpmResponseResult.getResult().getJSONObject(0).get("taskDefinitionName"))){
            //流程结束设置流程状态为已完成
            crmInvoiceMaster.setFlowStatus("4");
            crmInvoiceMaster.setProcessEndTime(LocalDateTime.now());
            // At completion the whole approved amount becomes the not-refunded amount.
            crmInvoiceMaster.setNotRefundAmount(crmInvoiceMaster.getThisApplyAmount());
            // Detail rows come from the submitted form data, not from the database.
            List<CrmInvoiceDetail> invoiceDetailList = crmInvoiceDto.getFormdata().getCrmInvoiceDetail();

            if (CollectionUtil.isNotEmpty(invoiceDetailList)) {
                //收集子表里的内容更新合同、订单主表中的内容，产品通过id关联，所以不用判断 已经已开票数量
                List<Long> agreementIdList = invoiceDetailList.stream().map(CrmInvoiceDetail::getAgreementId).distinct().collect(Collectors.toList());
                List<Long> orderIdList = invoiceDetailList.stream().map(CrmInvoiceDetail::getOrderId).distinct().collect(Collectors.toList());
                List<Long> orderProductIdList = invoiceDetailList.stream().map(CrmInvoiceDetail::getOrderProductId).distinct().collect(Collectors.toList());
                List<CrmAgreementMaster> agreementMasterList = crmAgreementMasterService.listByIds(agreementIdList);
                List<CrmOrderMaster> orderMasterList = crmOrderMasterService.listByIds(orderIdList);
                List<CrmOrderProduct> orderProductList = crmOrderProductService.listByIds(orderProductIdList);
                Map<Long, CrmAgreementMaster> agreementMasterMap = agreementMasterList.stream()
                        .collect(Collectors.toMap(CrmAgreementMaster::getAgreementId, agreement -> agreement));
                Map<Long, CrmOrderMaster> orderMasterMap = orderMasterList.stream()
                        .collect(Collectors.toMap(CrmOrderMaster::getOrderId, order -> order));
                Map<Long, CrmOrderProduct> orderProductMap = orderProductList.stream()
                        .collect(Collectors.toMap(CrmOrderProduct::getOrderProductId, orderProduct -> orderProduct));
                // 用于存储合并后的数据
                Map<String, CrmInvoiceDetailMerge> mergedMap = new HashMap<>();
                // Each detail is also grouped into merged rows keyed by "orderId-agreementId",
                // e.g. order 11 and agreement 22 give "11-22". Its quality money portion goes
                // under the same key plus "1", e.g. "11-221".
                for (CrmInvoiceDetail crmInvoiceDetail : invoiceDetailList) {
                    CrmAgreementMaster agreementMaster = agreementMasterMap.get(crmInvoiceDetail.getAgreementId());
                    if (agreementMaster != null) {
                        // Example: an agreement with invoiced 5000 and unbilled 3000 plus a detail
                        // whose totalValueTax is 1000 ends with 6000 and 2000.
                        agreementMaster.setInvoicedAmount(agreementMaster.getInvoicedAmount() + crmInvoiceDetail.getTotalValueTax());
                        agreementMaster.setUnbilledAmount(agreementMaster.getUnbilledAmount() - crmInvoiceDetail.getTotalValueTax());
                    }
                    CrmOrderMaster orderMaster = orderMasterMap.get(crmInvoiceDetail.getOrderId());
                    if (orderMaster != null) {
                        orderMaster.setInvoicedAmount(orderMaster.getInvoicedAmount() + crmInvoiceDetail.getTotalValueTax());
                        orderMaster.setUnbilledAmount(orderMaster.getUnbilledAmount() - crmInvoiceDetail.getTotalValueTax());

                    }
                    CrmOrderProduct orderProduct = orderProductMap.get(crmInvoiceDetail.getOrderProductId());
                    if (orderProduct != null) {
                        // Invoiced quantity is added as ints, e.g. 3 already invoiced plus 2 this
                        // time gives 5.
                        orderProduct.setInvoicedNumber(orderProduct.getInvoicedNumber().intValue() + crmInvoiceDetail.getThisInvoicedNumber().intValue());
                    }
                    //根据明细的内容更新到明细合并表：crm_invoice_detail_merge
                    String key = crmInvoiceDetail.getOrderId() + "-" + crmInvoiceDetail.getAgreementId();
                    //如果map中存在对应的key，则将已开票金额、未回款金额、应收金额累加
                    if (mergedMap.containsKey(key)) {
                        // Repeat pair: invoiced grows by the full tax amount, while not-refunded
                        // and receivable grow by tax minus quality money, e.g. 1000 - 50 adds 950.
                        CrmInvoiceDetailMerge existDetail = mergedMap.get(key);
                        existDetail.setInvoicedAmount(existDetail.getInvoicedAmount() + crmInvoiceDetail.getTotalValueTax());
                        existDetail.setNotRefundAmount(existDetail.getNotRefundAmount() + (crmInvoiceDetail.getTotalValueTax() - crmInvoiceDetail.getQualityAmount()));
                        existDetail.setAccountsReceivable(existDetail.getAccountsReceivable() + (crmInvoiceDetail.getTotalValueTax() - crmInvoiceDetail.getQualityAmount()));
                        mergedMap.put(key, existDetail);

                        // The quality row grows only if it already exists. When the first detail
                        // for a pair had no quality money, later quality details add nothing to a
                        // quality row.
                        if ("1".equals(crmInvoiceDetail.getWhetherQualityAmount())) {
                            key = key + "1";
                            if (mergedMap.containsKey(key)) {
                                CrmInvoiceDetailMerge qualityDetail = mergedMap.get(key);
                                qualityDetail.setInvoicedAmount(qualityDetail.getInvoicedAmount() + crmInvoiceDetail.getTotalValueTax());
                                qualityDetail.setNotRefundAmount(qualityDetail.getNotRefundAmount() + crmInvoiceDetail.getQualityAmount());
                                qualityDetail.setQualityAmount(qualityDetail.getQualityAmount() + crmInvoiceDetail.getQualityAmount());
                                mergedMap.put(key, qualityDetail);
                            }
                        }
                    } else {
                        // splt is true when the detail carries quality money. It makes
                        // initializeDetailMerge build the ordinary row from the non-quality
                        // portion, while the quality portion gets its own row below.
                        boolean splt = false;
                        if ("1".equals(crmInvoiceDetail.getWhetherQualityAmount())) {
                            splt = true;
                        }
                        //如果map中不存在对应的key，说明在发票明细中（本发票中）不存在此合同和订单组合，则新增
                        CrmInvoiceDetailMerge mergedDetail = initializeDetailMerge(crmInvoiceDetail, crmInvoiceMaster, agreementMaster, splt);
                        // Example: tax 1000 with quality 50 gives a main row with invoiced 1000
                        // and not-refunded and receivable 950.
                        mergedMap.put(key, mergedDetail);

                        if ("1".equals(crmInvoiceDetail.getWhetherQualityAmount())) {
                            key = key + "1";
                            // Passing false sends the detail through the quality branch, giving a
                            // row whose not-refunded amount is retentionProvision and whose
                            // receivable is 0.
                            CrmInvoiceDetailMerge qualityDetail = initializeDetailMerge(crmInvoiceDetail, crmInvoiceMaster, agreementMaster, false);
                            mergedMap.put(key, qualityDetail);
                        }
                    }
                }
                // The updated agreements, orders and products are written back once each after all
                // details have been applied.
                crmAgreementMasterService.updateBatchById(new ArrayList<>(agreementMasterMap.values()));
                crmOrderMasterService.updateBatchById(new ArrayList<>(orderMasterMap.values()));
                crmOrderProductService.updateBatchById(new ArrayList<>(orderProductMap.values()));
                //保存明细合并表
                crmInvoiceDetailMergeService.saveBatch(new ArrayList<>(mergedMap.values()));
                //更新明细表的标识
                crmInvoiceDetailService.updateBatchById(invoiceDetailList);

                //审批通过给创建者的消息推送
                String unifyWebUrl = new StringBuilder()
                        .append(unifyProperties.getCrmUrl())
                        .append("/crm/invoiceDetails?row=")
                        .append("\"").append(businessKey).append("\"").toString();
                // The approval-complete message goes to the user who started the process. The link
                // wraps businessKey in double quotes as the row parameter. This message is sent
                // only when the form had detail rows.
                String startUserId = commonMapper.getStartUserId(businessKey);
                String content = "您提交的开票【" + businessName + "】审批完成，请及时查看。";
                AddSysMessageType addBpmSysMessageType2 = new AddSysMessageType();
                addBpmSysMessageType2.setBusinessAddress(unifyWebUrl);
                UnifyUtil.defaultMessage(addBpmSysMessageType2, content, date, user, startUserId, user.getUserName(), unifyWebUrl,"");
                UnifyUtil.sendMessage(addBpmSysMessageType2);
            }
        } else {
            //流程走向下一个节点将流程状态改成审批中
            crmInvoiceMaster.setFlowStatus("2");
            // Users with pending tasks are read as a comma-separated string, and empty entries are
            // dropped, e.g. "7,,9" becomes "7,9".
            String userIds = commonMapper.queryTodoUser(businessKey);
            if(StringUtil.isNotBlank(userIds)){
                List<String> userIdList = Arrays.asList(userIds.split(",")).stream()
                        .filter(s -> !s.isEmpty())
                        .collect(Collectors.toList());
                userIds = StringUtil.join(userIdList, ",");
                // The approval link carries the business key, the next task id, the task
                // definition key and a fixed process definition key, so the approval page can open
                // the right task.
                String taskDefinitionKey = commonMapper.getTaskDefinitionKey(businessKey);
                Long nextTaskId = commonMapper.getTaskIdByBusinessKey(Long.valueOf(businessKey));
                String bpmUnifyWebUrl = unifyProperties.getCrmUrl() + "/operationsManage/invoice/invoiceExamine?businessId=" + businessKey + "&taskId=" + nextTaskId + "&doneListIdentification=" + "2"
                        + "&processDefinitionKey=" + "bpm_fpsplc" + "&taskDefinitionKey=" + taskDefinitionKey;
                String content = "您有发票【" + businessName + "】待审批，请及时跟进。";
                AddSysMessageType addBpmSysMessageType = new AddSysMessageType();
                addBpmSysMessageType.setBusinessAddress(bpmUnifyWebUrl);
                UnifyUtil.defaultMessage(addBpmSysMessageType, content, date, user, userIds, user.getUserName(), bpmUnifyWebUrl,"");
                UnifyUtil.sendMessage(addBpmSysMessageType);
            }

        }
        // Stores the status fields set in this method, whether the process finished or moved on.
        crmInvoiceMasterService.updateById(crmInvoiceMaster);
    }

    /**
     * <p>退回第一个节点</p>
     * <p>startFlowNodeTurnDown</p>
     *
     * @param crmInvoiceDto 参数
     * @return ApiResponse
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> initialNodeReject(CrmInvoiceDto crmInvoiceDto) {
        // Saves the submitted form with flow status "3" and editor fields, replaces all detail
        // rows as sent without adding audit fields, and then returns the task to the first node
        // through initialnodereject.
        String taskId = crmInvoiceDto.getTaskId();
        String comment = crmInvoiceDto.getComment();
        try {
            //获取主表的值，并进行操作：修改CrmInvoiceMaster
            CrmInvoice crmInvoice = crmInvoiceDto.getFormdata();
            CrmInvoiceMaster crmInvoiceMaster = crmInvoice.gainCrmInvoiceMaster();
            // This status is set on the master taken from the form data, so all other submitted
            // master fields are saved as well.
            crmInvoiceMaster.setFlowStatus("3");
            crmInvoiceMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
            crmInvoiceMaster.setLastEditorName(BaseSecurityUtil.getUser().getUserName());
            crmInvoiceMaster.setLastTime(LocalDateTime.now());
            //保存信息
            crmInvoiceMasterService.saveOrUpdate(crmInvoiceMaster);
            //获取子表的值
            //删除和表单相同的子表数据
            LambdaQueryWrapper<CrmInvoiceDetail> ew0 = new LambdaQueryWrapper<>();
            // Detail rows are replaced exactly as in the other save paths: remove by invoiceId,
            // then batch save.
            ew0.eq(CrmInvoiceDetail::getInvoiceId,crmInvoiceMaster.getInvoiceId());
            crmInvoiceDetailService.remove(ew0);
            List<CrmInvoiceDetail> crmInvoiceDetails = crmInvoice.gainCrmInvoiceDetailArray();
            if (null != crmInvoiceDetails) {
                // The only change to each row is its invoiceId; creator and editor fields are left
                // as submitted.
                for (CrmInvoiceDetail crmInvoiceDetail : crmInvoiceDetails) {
                    crmInvoiceDetail.setInvoiceId(crmInvoiceMaster.getInvoiceId());
                }
                //获取值，并进行操作：新增或修改crminvoicedetail
                crmInvoiceDetailService.saveOrUpdateBatch(crmInvoiceDetails);
            }
        }catch (Exception e){
            throw new HussarException(e.getMessage(), e);
        }
        // Rejection runs only after the save block has finished without an exception.
        return this.initialnodereject( taskId, comment);
    }

    /**
     * <p>退回第一个节点</p>
     * <p>initialnodereject</p>
     *
     * @param taskId  任务id
     * @param comment 批注
     * @return ApiResponse
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> initialnodereject( String taskId, String comment) {
        // Sends the task back to the first node as the current user with the comment. A code other
        // than "1" throws with the engine's message, and the catch below rewraps that exception
        // with the same message.
        try{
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
     * <p>开票管理</p>
     * <p>CrminvoiceCondition</p>
     * <p>crminvoicecondition可查询</p>
     *
     * @param crminvoicedataset1
     * @return ApiResponse
     */
    @Override
    public ApiResponse<CrmInvoicePageVO> hussarQuerycrmInvoiceCondition_1Page(CrmInvoiceCrminvoicedataset1 crminvoicedataset1) {
        // Main invoice list. It resolves role permissions for the chosen view, sets the user's
        // security level and id on the request, builds the sort wrapper and builds the view
        // condition list. The request object, the pager and the wrapper then go to the mapper,
        // which fills the total.
        try {
            // Permissions are looked up only for a non-empty view other than "0"; otherwise an
            // empty PermissionDto is used.
            PermissionDto permissionDto = invoiceOperate(crminvoicedataset1);
            CrmInvoicePageVO crmInvoicePageVO = new CrmInvoicePageVO();
            crminvoicedataset1.setSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
            Page<CrmInvoice> pager = new Page<>(crminvoicedataset1.getCurrent(), crminvoicedataset1.getSize());

            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            if(crminvoicedataset1.getOrders()!=null){
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crminvoicedataset1.getOrders()) {
                    if(orderItem.isAsc()){
                        order.append(orderItem.getColumn()).append(",asc;");
                    }else{
                        order.append(orderItem.getColumn()).append(",desc;");
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmInvoice> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmInvoice(), parameterMap);

            Long currentUserId = BaseSecurityUtil.getUser().getId();
            crminvoicedataset1.setCurrentUserId(currentUserId);
            // 获取单位视图
            List<CrmInvoiceCrminvoicedataset1> dtoList = this.getOrderUnityDtoList(crminvoicedataset1);
            // Set after the list is built, so the request entry sees the permissions, being the
            // same object, while a scene copy does not.
            crminvoicedataset1.setPermissionDto(permissionDto);
            crminvoicedataset1.setCurrentUserId(currentUserId);
            crminvoicedataset1.setDtoList(dtoList);
            List<CrmInvoice> list = crmInvoiceMapper.hussarQuerycrmInvoiceCondition_1Page(pager, crminvoicedataset1, queryWrapper);
            crmInvoicePageVO.setData(list);
            crmInvoicePageVO.setCount(pager.getTotal());
            crmInvoicePageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmInvoicePageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常", e);
        }
    }

    /**
     * 开票申请保存表单（编辑用）
     *
     * @param crmInvoice
     * @return ApiResponse
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdatePlus(CrmInvoice crmInvoice) {
        // Editing save without audit fields, team members or operate logs. It saves the master as
        // sent, replaces the detail rows, and then sets invoiceDate to today on every merged
        // detail row of this invoice whether or not a date was chosen.
        try {
            //获取主表的值，并进行操作：新增或修改crminvoicemaster
            CrmInvoiceMaster crmInvoiceMaster = crmInvoice.gainCrmInvoiceMaster();
            crmInvoiceMasterService.saveOrUpdate(crmInvoiceMaster);
            //删除和fk相同的子表数据
            LambdaQueryWrapper<CrmInvoiceDetail> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(CrmInvoiceDetail::getInvoiceId,crmInvoiceMaster.getInvoiceId());
            crmInvoiceDetailService.remove(ew0);
            List<CrmInvoiceDetail> crmInvoiceDetails = crmInvoice.gainCrmInvoiceDetailArray();
            if (null != crmInvoiceDetails) {
                //获取值，并进行操作：新增或修改crminvoicedetail
                // 保持单号一致
                for (CrmInvoiceDetail crmInvoiceDetail : crmInvoiceDetails) {
                    crmInvoiceDetail.setInvoiceId(crmInvoiceMaster.getInvoiceId());
                }
                // Rows are saved after every row carries the master's id.
                crmInvoiceDetailService.saveOrUpdateBatch(crmInvoiceDetails);
            }
            //无论是否选择日期都更新开票日期
            crmInvoiceDetailMergeService.update(
                    new LambdaUpdateWrapper<CrmInvoiceDetailMerge>()
                            .eq(CrmInvoiceDetailMerge::getInvoiceId, crmInvoiceMaster.getInvoiceId())
                            .set(CrmInvoiceDetailMerge::getInvoiceDate, LocalDate.now()));
            return ApiResponse.success(String.valueOf(crmInvoiceMaster.getInvoiceId()), "");
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 开票管理关键字搜索
     *
     * @param dto
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(CrmInvoiceAssociativeQueryDto dto) {
        // Keyword suggestions. The keyword and the optional invoiceNameFullLike screening value
        // are passed with the invoice adapter and a single-choice keyword label to the shared
        // associative query service.
        String keyWord = dto.getKeyword();
        String queryScreening = null;
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getInvoiceNameFullLike();
        }

        IAssociativeQueryAdapterService adapterService = crmInvoiceAssociativeQueryService;
        //插入标签
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("input_5Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService, associativeKeyword);
    }

    /**
     * Builds the condition list for a view. An empty view or "preview" yields only the request's
     * own conditions. A numeric view is read as a scene id in module "invoice": a non-system scene
     * ("0") contributes its saved queryValue as an extra condition object, followed by the
     * request's conditions.
     */
    private List<CrmInvoiceCrminvoicedataset1> getOrderUnityDtoList(CrmInvoiceCrminvoicedataset1 crminvoicedataset1) {
        List<CrmInvoiceCrminvoicedataset1> queryDtoList = new ArrayList<>();
        String view = crminvoicedataset1.getInvoiceView();
        if (!StringUtil.isNotEmpty(view) || "preview".equals(view)) {
            queryDtoList.add(this.crminvoicedataset1Condition(crminvoicedataset1));
        } else {
            // Long.parseLong throws NumberFormatException for any other non-numeric view.
            long invoiceView = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, invoiceView);
            lambdaQueryWrapper.eq(CrmScene::getModule, "invoice");
            //查询具体录入场景的详细信息
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                // 非系统视图
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // The scene's query JSON must contain queryValue; when it is missing,
                            // toString fails, and the catch wraps that as a RuntimeException.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            CrmInvoiceCrminvoicedataset1 queryDto = JSONObject.parseObject(queryValue, CrmInvoiceCrminvoicedataset1.class);
                            // The scene copy is tagged with the view id but not passed through
                            // crminvoicedataset1Condition, so its time flags and departments stay
                            // as saved.
                            queryDto.setInvoiceView(String.valueOf(invoiceView));
                            queryDtoList.add(queryDto);
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            queryDtoList.add(this.crminvoicedataset1Condition(crminvoicedataset1));
        }
        return queryDtoList;
    }

    /**
     * Rewrites the request in place and returns the same object. Relative time flags become
     * concrete apply and invoice date ranges, and selected departments are replaced by the ids
     * collected from their trees.
     */
    private CrmInvoiceCrminvoicedataset1 crminvoicedataset1Condition(CrmInvoiceCrminvoicedataset1 crminvoicedataset1) {
        DateConvertVo dateConvertVo;
        // Flag "6" and empty flags leave the supplied start and end dates untouched; other flags
        // are resolved by CrmDateUtils.getCurrentTime.
        if (ToolUtil.isNotEmpty(crminvoicedataset1.getApplyTimeFlag()) && !("6".equals(crminvoicedataset1.getApplyTimeFlag()))) {
            dateConvertVo = CrmDateUtils.getCurrentTime(crminvoicedataset1.getApplyTimeFlag());
            if (dateConvertVo != null) {
                // LocalDate.parse expects ISO text such as 2024-01-31 and throws on any other
                // form.
                crminvoicedataset1.setApplyStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                crminvoicedataset1.setApplyEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        if (ToolUtil.isNotEmpty(crminvoicedataset1.getInvoiceTimeFlag()) && !("6".equals(crminvoicedataset1.getInvoiceTimeFlag()))) {
            dateConvertVo = CrmDateUtils.getCurrentTime(crminvoicedataset1.getInvoiceTimeFlag());
            if (dateConvertVo != null) {
                crminvoicedataset1.setInvoiceStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                crminvoicedataset1.setInvoiceEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }

        if (CollectionUtil.isNotEmpty(crminvoicedataset1.getOwnDepartment())) {
            List departments = crminvoicedataset1.getOwnDepartment();
            List<String> odpIds = new ArrayList<>();
            if (ToolUtil.isNotEmpty(departments) && !departments.isEmpty()) {
                // Each department id is translated and its tree ids are collected. The results
                // from all departments are concatenated, so an id reached from two selected
                // departments appears twice.
                for (Object longOdpId : departments) {
                    String odpId = String.valueOf(longOdpId);
                    String odpIsTemp = CommonUtills.translateDepId(odpId);
                    List<String> Ids = new ArrayList<>();
                    List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                    if (!idsTemp.isEmpty()) {
                        for(int i = 0; i < idsTemp.size(); ++i) {
                            odpIds.add(idsTemp.get(i));
                        }
                    }
                }
                // The department list is replaced by the expanded ids. When the expansion found
                // nothing it becomes an empty list.
                crminvoicedataset1.setOwnDepartment(odpIds);
            }
        }
        return crminvoicedataset1;
    }

    /**
     * Fills the display labels for five dictionary-coded fields from one combined dictionary query
     * and sets the focus flag. The dictionary lists start as null, so a type must be returned
     * whenever its field has a value, because valueToLabelByDictSingle streams the list.
     */
    private CrmInvoice updateCrmInvoiceInfo(CrmInvoice crmInvoice) {
        SecurityUser user = BaseSecurityUtil.getUser();
        List<String> typeNameList = new ArrayList<>();
        typeNameList.add("Invoice_type");
        typeNameList.add("claim_type");
        typeNameList.add("apply_body");
        typeNameList.add("abandon_state");
        typeNameList.add("invoice_state");
        // 一次性查询所有字典数据
        List<DictVo> dictVoList = sysDicSingleMapper.getDictVosByTypeNames(typeNameList);
        List<DicSingle> invoiceTypeDict = null;
        List<DicSingle> claimTypeDict = null;
        List<DicSingle> applyBodyDict = null;
        List<DicSingle> abandonStateDict = null;
        List<DicSingle> invoiceStateDict = null;
        for (DictVo dictVo : dictVoList) {
            switch (dictVo.getTypeName()) {
                case "Invoice_type":
                    invoiceTypeDict = dictVo.getSingleList();
                    break;
                case "claim_type":
                    claimTypeDict = dictVo.getSingleList();
                    break;
                case "apply_body":
                    applyBodyDict = dictVo.getSingleList();
                    break;
                case "abandon_state":
                    abandonStateDict = dictVo.getSingleList();
                    break;
                case "invoice_state":
                    invoiceStateDict = dictVo.getSingleList();
                    break;
                default:
                    break;
            }
        }
        // 转为中文标签
        String invoiceType = crmInvoice.getInvoiceType();
        if(CollectionUtil.isNotEmpty(invoiceType) && StringUtil.isNotEmpty(invoiceType)){
            crmInvoice.setTranslateInvoiceType(valueToLabelByDictSingle(invoiceType, invoiceTypeDict));
        }
        String claimType = crmInvoice.getClaimType();
        if(CollectionUtil.isNotEmpty(claimType) && StringUtil.isNotEmpty(claimType)){
            crmInvoice.setTranslateClaimType(valueToLabelByDictSingle(claimType, claimTypeDict));
        }
        String applyBody = crmInvoice.getApplyBody();
        if(CollectionUtil.isNotEmpty(applyBody) && StringUtil.isNotEmpty(applyBody)){
            crmInvoice.setTranslateApplyBody(valueToLabelByDictSingle(applyBody, applyBodyDict));
        }
        //设置是否关注
        long focusCount = focusService.count(new LambdaQueryWrapper<FocusEntity>()
                .eq(FocusEntity::getBusinessId, crmInvoice.getInvoiceId())
                .eq(FocusEntity::getCreatePersion, user.getId()));
        // True when the current user has at least one focus row for this invoice.
        crmInvoice.setFocus(focusCount > 0);
        String abandonState = crmInvoice.getAbandonState();
        if(CollectionUtil.isNotEmpty(abandonState) && StringUtil.isNotEmpty(abandonState)){
            crmInvoice.setTranslateAbandonState(valueToLabelByDictSingle(abandonState, abandonStateDict));
        }
        String invoiceState = crmInvoice.getInvoiceState();
        if(CollectionUtil.isNotEmpty(invoiceState) && StringUtil.isNotEmpty(invoiceState)){
            crmInvoice.setTranslateInvoiceState(valueToLabelByDictSingle(invoiceState, invoiceStateDict));
        }
        return crmInvoice;

    }

    /**
     * Turns a comma-separated code string into comma-separated labels. Example: "a,c" with a→Alpha
     * and c unknown gives "Alpha"; "x" alone gives an empty string. Collectors.toMap throws
     * IllegalStateException if two entries share a value.
     */
    private String valueToLabelByDictSingle(String values, List<DicSingle> dicSingleList){
        Map<String, String> dictSingleMap = dicSingleList.stream().collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
        String[] valueArray = values.split(",");
        String labels = "";
        for (String array : valueArray) {
            String label = dictSingleMap.get(array);
            if(StringUtil.isNotEmpty(label)){
                if(StringUtil.isNotEmpty(labels)){
                    labels = labels + "," + label;
                }else {
                    labels = label;
                }
            }
        }
        return labels;
    }

    /**
     * Returns an empty PermissionDto when the view is empty or "0"; otherwise it returns the
     * current user's role permissions for the invoice module.
     */
    public PermissionDto invoiceOperate(CrmInvoiceCrminvoicedataset1 dto) {
        PermissionDto permissionDto = new PermissionDto();
        String orderView = dto.getInvoiceView();
        if (StringUtil.isNotEmpty(orderView) && (!"0".equals(orderView))) {
            permissionDto = invoiceDataRightModuleService.getCurrentUserRolePermissions();
        }
        return permissionDto;
    }

    /**
     * 已开票金额
     * @param agreementId
     * @param orderId
     * @return
     */
    @Override
    public Double sumTotalValueTax(Long agreementId, Long orderId) {
        // Delegates to the mapper; this method applies no filter of its own.
        return crmInvoiceMapper.sumTotalValueTax(agreementId, orderId);
    }

    /**
     * 回款管理开票详情列表
     */
    @Override
    public Page<CrmInvoiceDetail> getInvoiceDetailList(CrmInvoiceDetailIncrementDTO dto) {
        // Pages detail rows of one order product, limited to delFlag "0".
        LambdaQueryWrapper<CrmInvoiceDetail> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(CrmInvoiceDetail::getOrderProductId,dto.getOrderProductId()).eq(CrmInvoiceDetail::getDelFlag,"0");
        Page<CrmInvoiceDetail> pager = new Page<>(dto.getCurrent(), dto.getSize());
        return crmInvoiceDetailService.page(pager, queryWrapper);
    }

    /**
     * 开票申请作废
     */
    @Override
    @HussarTransactional
    public Boolean invoiceAbandon(CrmInvoiceCrminvoicedataset1 crminvoicedataset1) {
        // Voids an invoice. Both invoiceId and abandonReason are required, and an invoice
        // referenced by any claim detail with delFlag "0" is refused. It sets abandon state "1"
        // with the reason, removes the invoice's merged detail rows, and subtracts the detail tax
        // totals from the linked agreements and orders.
        if (!HussarUtils.isEmpty(crminvoicedataset1.getInvoiceId()) && !HussarUtils.isEmpty(crminvoicedataset1.getAbandonReason())) {
            //已关联回款认领不可作废
            long claimDetailCount = crmRefundClaimDetailMapper.selectCount(
                    new LambdaQueryWrapper<CrmRefundClaimDetail>()
                            .eq(CrmRefundClaimDetail::getInvoiceId, crminvoicedataset1.getInvoiceId())
                            .eq(CrmRefundClaimDetail::getDelFlag, "0"));
            // The check runs before any write, so a refused void changes nothing.
            if(claimDetailCount > 0){
                throw new HussarException("该发票已关联回款认领，不能作废");
            }
            // 1、修改作废状态、原因
            CrmInvoiceMaster crmInvoiceMaster = crmInvoiceMasterService.getById(crminvoicedataset1.getInvoiceId());
            // Written with an update wrapper, so only the abandon state and reason columns change.
            crmInvoiceMasterService.update(
                    new LambdaUpdateWrapper<CrmInvoiceMaster>()
                            .eq(CrmInvoiceMaster::getInvoiceId, crminvoicedataset1.getInvoiceId())
                            .set(CrmInvoiceMaster::getAbandonState, "1")
                            .set(CrmInvoiceMaster::getAbandonReason, crminvoicedataset1.getAbandonReason()));
            // 2、根据明细反向修改合同、订单已开票
            //通过发票id查询发票明细
            List<CrmInvoiceDetail> crmInvoiceDetailList = crmInvoiceDetailService.list(
                    new LambdaQueryWrapper<CrmInvoiceDetail>()
                            .eq(CrmInvoiceDetail::getInvoiceId, crminvoicedataset1.getInvoiceId())
                            .eq(CrmInvoiceDetail::getDelFlag, "0"));
            //删除合并表占款数据
            crmInvoiceDetailMergeService.remove(new LambdaQueryWrapper<CrmInvoiceDetailMerge>()
                    .eq(CrmInvoiceDetailMerge::getInvoiceId, crminvoicedataset1.getInvoiceId()));
            // With no live detail rows only the status change and the merge row removal happen.
            if(CollectionUtil.isNotEmpty(crmInvoiceDetailList)){
                //合同
                Map<Long, List<CrmInvoiceDetail>> agreementMap = crmInvoiceDetailList.stream()
                        .collect(Collectors.groupingBy(CrmInvoiceDetail::getAgreementId));
                // The id list may repeat ids; listByIds returns each matching record, and each is
                // adjusted once from its grouped details.
                List<Long> agreementIdList = crmInvoiceDetailList.stream().map(CrmInvoiceDetail::getAgreementId).collect(Collectors.toList());
                List<CrmAgreementMaster> agreementMasterList = crmAgreementMasterService.listByIds(agreementIdList);
                //订单
                Map<Long, List<CrmInvoiceDetail>> orderMap = crmInvoiceDetailList.stream()
                        .collect(Collectors.groupingBy(CrmInvoiceDetail::getOrderId));
                List<Long> orderIdList = crmInvoiceDetailList.stream().map(CrmInvoiceDetail::getOrderId).collect(Collectors.toList());
                List<CrmOrderMaster> orderMasterList = crmOrderMasterService.listByIds(orderIdList);

                //修改合同已开票、未开票
                for (CrmAgreementMaster crmAgreementMaster : agreementMasterList) {
                    List<CrmInvoiceDetail> crmInvoiceDetails = agreementMap.get(crmAgreementMaster.getAgreementId());
                    if (CollectionUtil.isNotEmpty(crmInvoiceDetails)) {
                        // Example: details of 600 and 400 on one agreement with invoiced 6000 and
                        // unbilled 2000 give 5000 and 3000.
                        Double totalValueTaxSum = crmInvoiceDetails.stream().mapToDouble(CrmInvoiceDetail::getTotalValueTax).sum();
                        crmAgreementMaster.setInvoicedAmount(crmAgreementMaster.getInvoicedAmount() - totalValueTaxSum);
                        crmAgreementMaster.setUnbilledAmount(crmAgreementMaster.getUnbilledAmount() + totalValueTaxSum);
                    }
                }
                crmAgreementMasterService.updateBatchById(agreementMasterList);
                //修改订单已开票、未开票
                for (CrmOrderMaster orderMaster : orderMasterList) {
                    // Orders are adjusted the same way as agreements, using the details grouped by
                    // orderId.
                    List<CrmInvoiceDetail> crmInvoiceDetails = orderMap.get(orderMaster.getOrderId());
                    if (CollectionUtil.isNotEmpty(crmInvoiceDetails)) {
                        Double totalValueTaxSum = crmInvoiceDetails.stream().mapToDouble(CrmInvoiceDetail::getTotalValueTax).sum();
                        orderMaster.setInvoicedAmount(orderMaster.getInvoicedAmount() - totalValueTaxSum);
                        orderMaster.setUnbilledAmount(orderMaster.getUnbilledAmount() + totalValueTaxSum);
                    }

                }
                crmOrderMasterService.updateBatchById(orderMasterList);
            }
        }else {
            throw new HussarException("参数缺失");
        }
        return true;
    }

    /**
     * 删除发票
     * @param invoiceId
     * @return
     */
    @Override
    @HussarTransactional
    public Boolean invoiceDelete(Long invoiceId) {
        // A null or empty id is refused before anything is written.
        if (HussarUtils.isEmpty(invoiceId)) {
            throw new HussarException("参数缺失");
        }
        //删除主表和明细表
        crmInvoiceMasterService.update(new LambdaUpdateWrapper<CrmInvoiceMaster>()
                .eq(CrmInvoiceMaster::getInvoiceId,invoiceId).set(CrmInvoiceMaster::getDelFlag,"1"));
        // Master and details are soft-deleted through delFlag "1"; agreement and order amounts are
        // not touched here.
        crmInvoiceDetailService.update(new LambdaUpdateWrapper<CrmInvoiceDetail>()
                .eq(CrmInvoiceDetail::getInvoiceId,invoiceId).set(CrmInvoiceDetail::getDelFlag,"1"));
        //删除流程
        InstanceEngineService.deleteProcessInstanceByBusinessKey(String.valueOf(invoiceId));
        // The process instance keyed by the invoice id is deleted after the soft delete.
        return true;
    }

    /**
     * Delegates to the mapper's lookup of invoices by order id.
     */
    @Override
    public List<CrmInvoice> selectInvoiceByOrderId(Long orderId) {
        return crmInvoiceMapper.getInvoiceByOrderId(orderId);
    }

    /**
     * 保存日志
     * @param oldInvoice
     * @param crmInvoice
     * @param date
     */
    private void saveInvoiceOperateLog(CrmInvoice oldInvoice,CrmInvoice crmInvoice,LocalDateTime date){
        // 日志 保存修改记录
        List<String> typeNameList = new ArrayList<>();
        // Diffs the stored invoice against the submitted one across nine fields. For each change
        // it adds a field and fieldName pair to changeField and the old and new display values to
        // before and after. If anything changed, all three are serialized as JSON into one
        // change-type operate record with batch 1. Dictionary lists default to empty so a missing
        // type gives DictUtils an empty list, not null.
        typeNameList.add("Invoice_type");
        typeNameList.add("claim_type");
        typeNameList.add("apply_body");
        List<DictVo> dictVoList = sysDicSingleMapper.getDictVosByTypeNames(typeNameList);
        List<DicSingle> invoiceTypeDict = new ArrayList<>();
        List<DicSingle> claimTypeDict = new ArrayList<>();
        List<DicSingle> applyBodyDict = new ArrayList<>();
        for (DictVo dictVo : dictVoList) {
            switch (dictVo.getTypeName()) {
                case "Invoice_type":
                    invoiceTypeDict = dictVo.getSingleList();
                    break;
                case "claim_type":
                    claimTypeDict = dictVo.getSingleList();
                    break;
                case "apply_body":
                    applyBodyDict = dictVo.getSingleList();
                    break;
                default:
                    break;
            }
        }
        List<Map<String, Object>> changeField = new ArrayList<>();
        Map<String, Object> before = new HashMap<>();
        Map<String, Object> after = new HashMap<>();
        Boolean hasChange = false;
        String newInvoiceType = crmInvoice.getInvoiceType();
        String oldInvoiceType = oldInvoice.getInvoiceType();
        // A field is logged when at least one side is non-empty and the two differ. Two empty
        // values, such as null and "", produce no entry even though they are not equal.
        if((!ToolUtil.isEmpty(newInvoiceType) || !ToolUtil.isEmpty(oldInvoiceType)) && !Objects.equals(newInvoiceType, oldInvoiceType)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", InvoiceEditEnum.INVOICE_TYPE.getField());
            field.put("fieldName", InvoiceEditEnum.INVOICE_TYPE.getName());
            changeField.add(field);
            before.put(InvoiceEditEnum.INVOICE_TYPE.getField(), DictUtils.valueToLabelByDictSingle(oldInvoiceType, invoiceTypeDict));
            after.put(InvoiceEditEnum.INVOICE_TYPE.getField(), DictUtils.valueToLabelByDictSingle(newInvoiceType, invoiceTypeDict));
            hasChange = true;
        }
        // Amounts are compared as formatted text with null shown as "空", so a change from null to
        // a value is logged as "空" to the formatted amount.
        String newThisApplyAmount = crmInvoice.getThisApplyAmount() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(crmInvoice.getThisApplyAmount());
        String oldThisApplyAmount = oldInvoice.getThisApplyAmount() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(oldInvoice.getThisApplyAmount());
        if((!ToolUtil.isEmpty(newThisApplyAmount) || !ToolUtil.isEmpty(oldThisApplyAmount)) && !newThisApplyAmount.equals(oldThisApplyAmount)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", InvoiceEditEnum.THIS_APPLY_AMOUNT.getField());
            field.put("fieldName", InvoiceEditEnum.THIS_APPLY_AMOUNT.getName());
            changeField.add(field);
            before.put(InvoiceEditEnum.THIS_APPLY_AMOUNT.getField(), oldThisApplyAmount);
            after.put(InvoiceEditEnum.THIS_APPLY_AMOUNT.getField(), newThisApplyAmount);
            hasChange = true;
        }
        String newThisApplyNotAmount = crmInvoice.getThisApplyNotAmount() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(crmInvoice.getThisApplyNotAmount());
        String oldThisApplyNotAmount = oldInvoice.getThisApplyNotAmount() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(oldInvoice.getThisApplyNotAmount());
        if((!ToolUtil.isEmpty(newThisApplyNotAmount) || !ToolUtil.isEmpty(oldThisApplyNotAmount)) && !newThisApplyNotAmount.equals(oldThisApplyNotAmount)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", InvoiceEditEnum.THIS_APPLY_NOT_AMOUNT.getField());
            field.put("fieldName", InvoiceEditEnum.THIS_APPLY_NOT_AMOUNT.getName());
            changeField.add(field);
            before.put(InvoiceEditEnum.THIS_APPLY_NOT_AMOUNT.getField(), oldThisApplyNotAmount);
            after.put(InvoiceEditEnum.THIS_APPLY_NOT_AMOUNT.getField(), newThisApplyNotAmount);
            hasChange = true;
        }
        String newApplyBody = crmInvoice.getApplyBody();
        String oldApplyBody = oldInvoice.getApplyBody();
        if((!ToolUtil.isEmpty(newApplyBody) || !ToolUtil.isEmpty(oldApplyBody)) && !Objects.equals(newApplyBody, oldApplyBody)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", InvoiceEditEnum.APPLY_BODY.getField());
            field.put("fieldName", InvoiceEditEnum.APPLY_BODY.getName());
            changeField.add(field);
            before.put(InvoiceEditEnum.APPLY_BODY.getField(), DictUtils.valueToLabelByDictSingle(oldApplyBody, applyBodyDict));
            after.put(InvoiceEditEnum.APPLY_BODY.getField(), DictUtils.valueToLabelByDictSingle(newApplyBody, applyBodyDict));
            hasChange = true;
        }
        String newCustomerName = crmInvoice.getCustomerName();
        String oldCustomerName = oldInvoice.getCustomerName();
        if((!ToolUtil.isEmpty(newCustomerName) || !ToolUtil.isEmpty(oldCustomerName)) && !Objects.equals(newCustomerName, oldCustomerName)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", InvoiceEditEnum.CUSTOMER_NAME.getField());
            field.put("fieldName", InvoiceEditEnum.CUSTOMER_NAME.getName());
            changeField.add(field);
            before.put(InvoiceEditEnum.CUSTOMER_NAME.getField(), oldCustomerName);
            after.put(InvoiceEditEnum.CUSTOMER_NAME.getField(), newCustomerName);
            hasChange = true;
        }
        String newInvoiceTotal = crmInvoice.getInvoiceTotal();
        String oldInvoiceTotal = oldInvoice.getInvoiceTotal();
        if((!ToolUtil.isEmpty(newInvoiceTotal) || !ToolUtil.isEmpty(oldInvoiceTotal)) && !Objects.equals(newInvoiceTotal, oldInvoiceTotal)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", InvoiceEditEnum.INVOICE_TOTAL.getField());
            field.put("fieldName", InvoiceEditEnum.INVOICE_TOTAL.getName());
            changeField.add(field);
            before.put(InvoiceEditEnum.INVOICE_TOTAL.getField(), oldInvoiceTotal);
            after.put(InvoiceEditEnum.INVOICE_TOTAL.getField(), newInvoiceTotal);
            hasChange = true;
        }
        String newTaxCode = crmInvoice.getTaxCode();
        String oldTaxCode = oldInvoice.getTaxCode();
        if((!ToolUtil.isEmpty(newTaxCode) || !ToolUtil.isEmpty(oldTaxCode)) && !Objects.equals(newTaxCode, oldTaxCode)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", InvoiceEditEnum.TAX_CODE.getField());
            field.put("fieldName", InvoiceEditEnum.TAX_CODE.getName());
            changeField.add(field);
            before.put(InvoiceEditEnum.TAX_CODE.getField(), oldTaxCode);
            after.put(InvoiceEditEnum.TAX_CODE.getField(), newTaxCode);
            hasChange = true;
        }
        String newOpenBank = crmInvoice.getOpenBank();
        String oldOpenBank = oldInvoice.getOpenBank();
        if((!ToolUtil.isEmpty(newOpenBank) || !ToolUtil.isEmpty(oldOpenBank)) && !Objects.equals(newOpenBank, oldOpenBank)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", InvoiceEditEnum.OPEN_BANK.getField());
            field.put("fieldName", InvoiceEditEnum.OPEN_BANK.getName());
            changeField.add(field);
            before.put(InvoiceEditEnum.OPEN_BANK.getField(), oldOpenBank);
            after.put(InvoiceEditEnum.OPEN_BANK.getField(), newOpenBank);
            hasChange = true;
        }
        String newBankAccount = crmInvoice.getBankAccount();
        String oldBankAccount = oldInvoice.getBankAccount();
        if((!ToolUtil.isEmpty(newBankAccount) || !ToolUtil.isEmpty(oldBankAccount)) && !Objects.equals(newBankAccount, oldBankAccount)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", InvoiceEditEnum.BANK_ACCOUNT.getField());
            field.put("fieldName", InvoiceEditEnum.BANK_ACCOUNT.getName());
            changeField.add(field);
            before.put(InvoiceEditEnum.BANK_ACCOUNT.getField(), oldBankAccount);
            after.put(InvoiceEditEnum.BANK_ACCOUNT.getField(), newBankAccount);
            hasChange = true;
        }
        String newClaimType = crmInvoice.getClaimType();
        String oldClaimType = oldInvoice.getClaimType();
        if((!ToolUtil.isEmpty(newClaimType) || !ToolUtil.isEmpty(oldClaimType)) && !Objects.equals(newClaimType, oldClaimType)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", InvoiceEditEnum.CLAIM_TYPE.getField());
            field.put("fieldName", InvoiceEditEnum.CLAIM_TYPE.getName());
            changeField.add(field);
            before.put(InvoiceEditEnum.CLAIM_TYPE.getField(), DictUtils.valueToLabelByDictSingle(oldClaimType, claimTypeDict));
            after.put(InvoiceEditEnum.CLAIM_TYPE.getField(), DictUtils.valueToLabelByDictSingle(newClaimType, claimTypeDict));
            hasChange = true;
        }

        Integer oldSecurityLevel = oldInvoice.getSecurityLevel();
        Integer newSecurityLevel = crmInvoice.getSecurityLevel();
        // A level counts as changed when one side is non-empty and either the old one is empty or
        // differs from the new one, e.g. null to 2 and 2 to null are both logged.
        if( (!ToolUtil.isEmpty(oldSecurityLevel) || !ToolUtil.isEmpty(newSecurityLevel)) && (ToolUtil.isEmpty(oldSecurityLevel) || !oldSecurityLevel.equals(newSecurityLevel)) ){
            List<DicSingle> list = sysDicRefService.getDictByType("security_level");
            String oldLabel = "";
            String newLabel = "";
            // Labels are found by comparing each dictionary value with the level as text; a level
            // with no matching entry is logged as an empty label.
            for(DicSingle dicSingle : list){
                if(dicSingle.getValue().equals(String.valueOf(oldSecurityLevel))){
                    oldLabel = dicSingle.getLabel();
                    break;
                }
            }
            for(DicSingle dicSingle : list){
                if(dicSingle.getValue().equals(String.valueOf(newSecurityLevel))){
                    newLabel = dicSingle.getLabel();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field", InvoiceEditEnum.SECURITY_LEVEL.getField());
            field.put("fieldName", InvoiceEditEnum.SECURITY_LEVEL.getName());
            changeField.add(field);
            before.put(InvoiceEditEnum.SECURITY_LEVEL.getField(), oldLabel);
            after.put(InvoiceEditEnum.SECURITY_LEVEL.getField(), newLabel);
            hasChange = true;
        }

        if (hasChange) {
            String oldJson = JSON.toJSONString(before);
            String newJson = JSON.toJSONString(after);
            String changeFieldStr = JSON.toJSONString(changeField);
            // The record's invoice number comes from the stored snapshot, not from the submitted
            // data.
            OperateRecordAPIVo operateRecordDO = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), oldJson, newJson, changeFieldStr);
            operateRecordDO.setChangeBatch(1);
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.INVOICE, crmInvoice.getInvoiceId(), oldInvoice.getInvoiceNumber(), date, false, Collections.singletonList(crmInvoice.getInvoiceId()));
        }
    }

    /**
     * Pages merged detail rows for a customer view. Before querying, each % and _ in the contract,
     * order and invoice search texts is prefixed with "/", e.g. "50%_a" becomes "50/%/_a". The
     * mapper result is set as the page's records.
     */
    @Override
    public Page<CrmInvoiceDetailMerge> selectInvoiceDetailByCustomer(CrmInvoiceCrminvoicedataset1 crminvoicedataset1) {
        Page<CrmInvoiceDetailMerge> page = new Page<>(crminvoicedataset1.getCurrent(), crminvoicedataset1.getSize());
        if(ToolUtil.isNotEmpty(crminvoicedataset1.getContractFullLike())){
            crminvoicedataset1.setContractFullLike(crminvoicedataset1
                    .getContractFullLike()
                    .replaceAll("%", "/%")
                    .replaceAll("_", "/_"));
        }
        if(ToolUtil.isNotEmpty(crminvoicedataset1.getOrderFullLike())){
            crminvoicedataset1.setOrderFullLike(crminvoicedataset1
                    .getOrderFullLike()
                    .replaceAll("%","/%")
                    .replaceAll("_", "/_"));
        }
        if(ToolUtil.isNotEmpty(crminvoicedataset1.getInvoiceFullLike())){
            crminvoicedataset1.setInvoiceFullLike(crminvoicedataset1
                    .getInvoiceFullLike()
                    .replaceAll("%","/%")
                    .replaceAll("_", "/_"));
        }
        List<CrmInvoiceDetailMerge> invoiceDetailByCustomerVoList = crmInvoiceDetailMapper.selectInvoiceDetailByCustomer(page, crminvoicedataset1);
        page.setRecords(invoiceDetailByCustomerVoList);
        return page;
    }

    /**
     * Resolves the current user's rights on one invoice, in this order: a null id, a missing row
     * or a deleted row gives an empty OperateVo. A voided invoice can only be viewed, with edit
     * -1. A user whose security level is below the invoice's gets nothing. The charge person gets
     * view and edit 1. Others go through the team member check and then the role's department
     * scope.
     */
    @Override
    public OperateVo operate(Long invoiceId){
        OperateVo operateVo = new OperateVo();
        if (invoiceId == null){
            return operateVo;
        }
        CrmInvoiceMaster crmInvoice = crmInvoiceMasterService.getById(invoiceId);
        if (crmInvoice == null || "1".equals(crmInvoice.getDelFlag())){
            return operateVo;
        }
        if ("1".equals(crmInvoice.getAbandonState())){  //已作废只可查看，直接返回
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(-1);
            return operateVo;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // Applies only when the user has a level, e.g. a user at level 2 gets no rights on an
        // invoice at level 3.
        if (HussarUtils.isNotEmpty(user.getSecurityLevel()) && user.getSecurityLevel() < crmInvoice.getSecurityLevel()){
            return operateVo;
        }
        //负责人拥有读写权限
        if (Objects.equals(crmInvoice.getChargePerson(), user.getUserId())){
            // The charge person gets full rights and no further checks run.
            operateVo.setEditOperate(1);
            operateVo.setViewOperate(true);
            return operateVo;
        }
        // 调用部分团队成员接口
        teamMemberApiService.teamMemberOperate(invoiceId,user,operateVo,"25");
        // Role permissions are consulted only when the team member check granted no view right.
        if (!operateVo.getViewOperate()){
            PermissionDto invoicePermissionDto = invoiceDataRightModuleService.getUserRolePermission(user);
            if (invoicePermissionDto.getPermissionDeptIds() == null){
                // A null department list is read as no department restriction, so viewing is
                // allowed.
                operateVo.setViewOperate(true);
                return operateVo;
            }
            //是否存在本人所属部门
            if (invoicePermissionDto.getPermissionDeptIds().contains(crmInvoice.getOwnDepartment())){
                // Viewing is allowed when the invoice's owner department is in the role's
                // department list; edit is left unchanged.
                operateVo.setViewOperate(true);
            }
        }
        return operateVo;

    }

        /**
         * Renders the application form template with the applicant, the apply date and one table
         * row per detail line, then streams the rendered .docx to the HTTP response.
         */
        @Override
    public void generateWordFromTemplate(String invoiceId,HttpServletResponse response) throws Exception {
        // 输出文件路径
        String outputPath = "output.docx";
        // 准备要动态填充的数据
        CrmInvoice crmInvoice =crmInvoiceMapper.formQuery(invoiceId);
        // Holds the template tags: date, applyPersonName and the crmInvoiceList table data.
        Map<String, Object> data = new HashMap<>();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
        // 将日期格式化为字符串
        String formattedDate = crmInvoice.getApplyDate().format(formatter);
        data.put("date", formattedDate);
        data.put("applyPersonName",crmInvoice.getApplyPersonName());
        List<CrmInvoiceDetail> crmInvoiceDetailList = crmInvoice.getCrmInvoiceDetail();
        List<RowRenderData> serverDataList = new ArrayList<>();
        for (int i = 0; i <crmInvoiceDetailList.size(); i++) {
            CrmInvoiceDetail crmInvoiceDetail =crmInvoiceDetailList.get(i);
            // Each row has eight cells: sequence, customer, product, quantity, untaxed unit price,
            // agreement number, a blank cell and the remark. i + 1 + "" adds first, so i = 0 gives
            // "1". Null values become the text "null".
            serverDataList.add(Rows.of(i + 1 + "", crmInvoice.getCustomerName(),crmInvoiceDetail.getProductName(), crmInvoiceDetail.getThisInvoicedNumber() + "",
                    crmInvoiceDetail.getNotTaxUnitPrice() + "", crmInvoiceDetail.getAgreementNumber() + "","",crmInvoice.getRemark() + "")
                    .textFontSize(13).center().create());
        }
        ServerTableData serverTableData = new ServerTableData();
        serverTableData.setServerDataList(serverDataList);
        data.put("crmInvoiceList", serverTableData);
        // The table policy renders serverDataList into the crmInvoiceList tag; the column list is
        // set on it before binding.
        ServerTablePolicy serverTablePolicy = new ServerTablePolicy(3,8);
        serverTablePolicy.setColArr(Arrays.asList(1,7));
        Configure configure = Configure.builder().bind("crmInvoiceList", serverTablePolicy).build();
        // 使用类加载器加载模板文件
        InputStream templateInputStream = CrmInvoiceServiceImpl.class.getClassLoader().getResourceAsStream("templates/fpsqb.docx");
        // A missing classpath template stops the export before anything is written to the
        // response.
        if (templateInputStream == null) {
            throw new RuntimeException("无法找到模板文件 fpsqb.docx");
        }
        XWPFTemplate template = XWPFTemplate.compile(templateInputStream, configure).render(data);
        OutputStream out = new FileOutputStream(new File(outputPath));
        BufferedOutputStream bos = new BufferedOutputStream(out);
        // Borders are set on the first table of the rendered document before it is written, so the
        // exported file includes them.
        XWPFTable table = template.getXWPFDocument().getTableArray(0);
        MyPoiUtil.setTableBorder(table);
        bos.flush();
        out.flush();

        try {
            // The content type is the standard MIME type for .docx documents.
            response.setContentType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            BufferedOutputStream outputStream = new BufferedOutputStream(response.getOutputStream());
            template.write(outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            throw new HussarException("导出Word文档时出现异常：" + e.getMessage());
        } finally {
            // These run after success or failure; the response stream is closed only on success,
            // inside the try.
            bos.close();
            template.close();
            templateInputStream.close();
        }

    }

    /**
     * Delegates to the detail mapper with the request conditions.
     */
    @Override
    public List<CrmInvoiceDetailByWbsVo> invoiceDetailListByWbsVo(CrmInvoiceCrminvoicedataset1 crminvoicedataset1) {
        return crmInvoiceDetailMapper.invoiceDetailListByWbsVo(crminvoicedataset1);
    }

    /**
     * Runs the mapper's count query with paging from the request, and takes the total from pager
     * after the call.
     */
    @Override
    public CrmInvoicePageVO invoiceCount(CrmInvoiceCrminvoicedataset1 crminvoicedataset1) {
        CrmInvoicePageVO crmInvoicePageVO = new CrmInvoicePageVO();
        Page<CrmInvoice> pager = new Page<>(crminvoicedataset1.getCurrent(), crminvoicedataset1.getSize());
        List<CrmInvoice> list = this.crmInvoiceMapper.invoiceCount(pager,crminvoicedataset1);
        crmInvoicePageVO.setData(list);
        crmInvoicePageVO.setCount(pager.getTotal());
        crmInvoicePageVO.setCode(RETURN_CODE);
        return crmInvoicePageVO;
    }
    /**
     * Builds one merged row from a detail. With whetherQualityAmount "0" or splt true it becomes
     * the ordinary portion: not-refunded and receivable equal tax minus quality money, and its
     * quality fields are zero. Otherwise it becomes the quality portion: not-refunded is
     * retentionProvision, receivable is 0, and it keeps the detail's quality amount and rate.
     */
    private CrmInvoiceDetailMerge initializeDetailMerge(CrmInvoiceDetail crmInvoiceDetail, CrmInvoiceMaster crmInvoiceMaster, CrmAgreementMaster crmAgreementMaster,boolean splt) {
        CrmInvoiceDetailMerge crmInvoiceDetailMerge = new CrmInvoiceDetailMerge();
        crmInvoiceDetailMerge.setCustomerId(crmInvoiceMaster.getCustomerId());
        crmInvoiceDetailMerge.setOrderId(crmInvoiceDetail.getOrderId());
        crmInvoiceDetailMerge.setOrderNumber(crmInvoiceDetail.getOrderNumber());
        crmInvoiceDetailMerge.setAgreementId(crmInvoiceDetail.getAgreementId());
        crmInvoiceDetailMerge.setAgreementNumber(crmInvoiceDetail.getAgreementNumber());
        crmInvoiceDetailMerge.setAgreementName(crmInvoiceDetail.getAgreementName());
        crmInvoiceDetailMerge.setInvoiceId(crmInvoiceDetail.getInvoiceId());
        crmInvoiceDetailMerge.setApplyNumber(crmInvoiceMaster.getApplyNumber());
        crmInvoiceDetailMerge.setInvoicedAmount(crmInvoiceDetail.getTotalValueTax());
        crmInvoiceDetailMerge.setRefundAmount(0D);
        if("0".equals(crmInvoiceDetail.getWhetherQualityAmount())|| splt){
            crmInvoiceDetailMerge.setNotRefundAmount(crmInvoiceDetail.getTotalValueTax()-crmInvoiceDetail.getQualityAmount());
            crmInvoiceDetailMerge.setAccountsReceivable(crmInvoiceDetailMerge.getNotRefundAmount());
            crmInvoiceDetailMerge.setWhetherQualityAmount("0");
            crmInvoiceDetailMerge.setQualityAmount(0D);
            crmInvoiceDetailMerge.setQualityAmountRate(0D);
        }else {
            // 质保金部分单独成行
            crmInvoiceDetailMerge.setNotRefundAmount(crmInvoiceDetail.getRetentionProvision());
            // The quality portion is not counted as receivable at creation; only its not-refunded
            // amount is set.
            crmInvoiceDetailMerge.setAccountsReceivable(0d);
            crmInvoiceDetailMerge.setWhetherQualityAmount("1");
            crmInvoiceDetailMerge.setQualityAmount(crmInvoiceDetail.getQualityAmount());
            crmInvoiceDetailMerge.setQualityAmountRate(crmInvoiceDetail.getQualityAmountRate());
        }
        // Quality dates are copied from the agreement only when it was found.
        if (crmAgreementMaster != null) {
            crmInvoiceDetailMerge.setQualityDate(crmAgreementMaster.getQualityDate());
            crmInvoiceDetailMerge.setQualityExpireDate(crmAgreementMaster.getQualityExpireDate());
            crmInvoiceDetailMerge.setQualityRefundDate(crmAgreementMaster.getQualityRefundDate());
            crmInvoiceDetailMerge.setQualityActualDate(crmAgreementMaster.getQualityActualDate());
        }
        // 质保到期日从发票上获取
        crmInvoiceDetailMerge.setQualityExpireDate(crmInvoiceMaster.getQualityExpireDate());
        //质保金退款状态：0未退款
        crmInvoiceDetailMerge.setTransferReceivable("0");
        // The expiry date taken from the agreement is overwritten with the invoice master's value
        // above, so the invoice always wins for that field.
        return crmInvoiceDetailMerge;
    }
}
