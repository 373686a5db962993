/*
 * Implements the order service: paged order lists, the order detail form, saving an order with its
 * product lines, driving the approval workflow, abandoning and soft-deleting orders, and working
 * out per-user view and edit rights. Each save writes a CrmOrderMaster row, then replaces or
 * incrementally patches the CrmOrderProduct rows keyed by orderId. The workflow methods then start
 * or complete a task in the BPM engine and record progress in flowStatus: "1" for a draft save,
 * "2" while in approval, "3" after rejection to the first node, "4" once the engine reports the
 * end node. Final approval adds the order's amounts to its agreement, and abandoning subtracts
 * them again only for status "4" orders. The current user from BaseSecurityUtil supplies audit
 * fields, security-level filters and permission checks throughout.
 */
package com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.impl;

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
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.transaction.api.service.IOrderDataRightModuleService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.OrderProductCountDto;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementMaster;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementMasterService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.CrmInvoiceMasterService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.CrmInvoiceService;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.constant.OrderEditEnum;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dao.CrmOrderMapper;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderCrmorderdataset1;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderDto;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderFlowIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderIncrementTable;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderProductIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrder;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderMaster;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderProduct;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.CrmOrderMasterService;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.CrmOrderProductService;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.CrmOrderService;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.ICrmOrderAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.CrmOrderPageVO;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.CrmOrderProductVO;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.CrmOrderSlavePageVO;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.OrderExecutionVo;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.vo.OrderProductCountVo;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service.CrmRefundClaimService;
import com.garnedor.hussar.common.dto.Increment;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 订单信息表 服务实现类
 * </p>
 *
 */
@Service("operationsmanage.order.crmorder.CrmOrderServiceImpl")
@HussarTokenDs
public class CrmOrderServiceImpl extends HussarServiceImpl<CrmOrderMapper, CrmOrder> implements CrmOrderService {

    private static final Logger logger = LoggerFactory.getLogger(CrmOrderServiceImpl.class);

    /**
     * Code string set on every page VO built here; it is fixed and does not depend on the query
     * result.
     */
    private static final String RETURN_CODE = "0";

    /**
     * Key under which the caller's sort rule is put into the parameter map given to
     * SingleTableQueryGenerator.initQueryWrapper; DEFAULT_ORDER_RULE is the key for the fallback
     * sort.
     */
    private static final String ORDER_RULE ="orderRule";

    private static final String DEFAULT_ORDER_RULE ="defaultOrderRule";

    /**
     * Suffixes appended after a column name when OrderItem lists are flattened, so two items give
     * a string such as "name,asc;createTime,desc;".
     */
    private static final String ASC = ",asc;";

    private static final String DESC = ",desc;";
    @Autowired
    private CrmOrderMapper crmOrderMapper;
    @Autowired
    private CrmOrderProductService crmOrderProductService;
    @Autowired
    private CrmOrderMasterService crmOrderMasterService;
    @Resource
    private ICrmOrderAssociativeQueryService crmOrderAssociativeQueryService;
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;
    @Resource
    private CrmSceneMapper crmSceneMapper;
    @Resource
    private ProductMapper productMapper;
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
    private CrmInvoiceService crmInvoiceService;
    @Resource
    private CrmRefundClaimService crmRefundClaimService;
    @Resource
    private CrmOpportunity2Service crmOpportunity2Service;
    @Resource
    private FocusService focusService;
    @Resource
    private CrmInvoiceMasterService crmInvoiceMasterService;
    @Resource
    private ITaskEngineService taskEngineService;
    @Resource
    private CommonMapper commonMapper;
    @Resource
    private UnifyProperties unifyProperties;
    @Resource
    private CrmAgreementMasterService crmAgreementMasterService;
    @Resource
    private ITeamMemberApiService teamMemberApiService;
    @Resource
    private IOrderDataRightModuleService orderDataRightModuleService;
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
     * The mapper receives a CrmOrder built from the map by BeanUtil.copy, not the map itself, so
     * the filter is whatever that copy puts on the entity.
     */
    public List<CrmOrder> getByMap(Map<String, Object> map) {
        return crmOrderMapper.getByMap(BeanUtil.copy(map, CrmOrder.class));
    }

    @Override
    public ApiResponse<CrmOrderPageVO> hussarQueryPage(Page<CrmOrder> page) {
        // The new Page carries only the page number and size. The incoming sort items reach SQL
        // through the query wrapper built below. Any exception, including one from the mapper, is
        // rethrown as a HussarException with the table-query message.
        try{
            // 表格查询组件传来的当前页码和每页行数
            Page<CrmOrder> pager = new Page<>(page.getCurrent(), page.getSize());
            //排序条件
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // 将orders类型转为String类型，前端实体类返回Map属性类型为String数组，且值规律为xxxx,asc或xxxx,desc
            if(page.orders()!=null){
                // All items are joined into one string, so the array under orderRule always holds
                // a single element. For example, [name asc, createTime desc] gives
                // {"name,asc;createTime,desc;"}. When orders is null, no orderRule key is added
                // and the generator gets an empty map.
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : page.orders()) {
                    if(orderItem.isAsc()){
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE,orderRule.toArray(new String[0]));
            }
            CrmOrderPageVO crmOrderPageVO = new CrmOrderPageVO();
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmOrder> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOrder(), parameterMap);
            // The user's security level is passed to the mapper as a separate argument.
            // pager.getTotal() is read after the call because the paginated mapper query fills it,
            // and it becomes the count shown to the table.
            List<CrmOrder> list = crmOrderMapper.hussarQueryPage(pager,queryWrapper,BaseSecurityUtil.getUser().getSecurityLevel());
            crmOrderPageVO.setData(list);
            crmOrderPageVO.setCount(pager.getTotal());
            crmOrderPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOrderPageVO);
        }catch (Exception e){
            throw new HussarException("表格查询异常",e);
        }
    }


    @Override
    public ApiResponse<CrmOrderPageVO> hussarQuerycrmOrderCondition_1Page(CrmOrderCrmorderdataset1 crmorderdataset1) {
        // Same flow as hussarQueryPage. Here the filter fields and the user's security level
        // travel inside crmorderdataset1, which goes to the mapper together with the pager and the
        // sort wrapper.
        try {
            CrmOrderPageVO crmOrderPageVO = new CrmOrderPageVO();
            crmorderdataset1.setSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
            Page<CrmOrder> pager = new Page<>(crmorderdataset1.getCurrent(), crmorderdataset1.getSize());
            // 排序条件
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // 将orders类型转为String类型，前端实体类返回Map属性类型为String数组，且值规律为xxxx,asc或xxxx,desc
            if (crmorderdataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmorderdataset1.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // 转义模糊查询中的特殊字符
            if (crmorderdataset1.getAgreementName() != null) {
                // Each /, % and _ in the agreement name gets a / put in front, so "a_b%" becomes
                // "a/_b/%". The / replacement has to come first, otherwise the slashes added for %
                // and _ would themselves be doubled.
                crmorderdataset1.setAgreementName(crmorderdataset1.getAgreementName().replaceAll("/","//").replaceAll("%","/%").replaceAll("_","/_"));
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmOrder> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOrder(), parameterMap);
            List<CrmOrder> list = crmOrderMapper.hussarQuerycrmOrderCondition_1Page(pager, crmorderdataset1,queryWrapper);
            crmOrderPageVO.setData(list);
            crmOrderPageVO.setCount(pager.getTotal());
            crmOrderPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOrderPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常", e);
        }
    }



    @Override
    public ApiResponse<CrmOrderPageVO> hussarQuerycrmOrderCondition_1crmOrderSort_1Page(CrmOrderCrmorderdataset1 crmorderdataset1) {
        // Permissions, scene conditions and both sort rules are resolved before the mapper call.
        // The permission lookup runs first, and a failure there is also wrapped as a table-query
        // exception.
        try {
            // 订单菜单数据权限管控
            PermissionDto permissionDto = orderOperate(crmorderdataset1);
            CrmOrderPageVO crmOrderPageVO = new CrmOrderPageVO();
            crmorderdataset1.setSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
            Page<CrmOrder> pager = new Page<>(crmorderdataset1.getCurrent(), crmorderdataset1.getSize());
            // 排序条件
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // 将orders类型转为String类型，前端实体类返回Map属性类型为String数组，且值规律为xxxx,asc或xxxx,desc
            if (crmorderdataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmorderdataset1.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // 默认排序：按创建时间降序
            List<String> defaultOrderRule = new ArrayList<>();
            String defaultOrder = "";
            defaultOrder += "createTime,desc;";
            defaultOrderRule.add(defaultOrder);
            parameterMap.put(DEFAULT_ORDER_RULE, defaultOrderRule.toArray(new String[0]));
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmOrder> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOrder(), parameterMap);

            // 各场景基础查询条件
            Long currentUserId = BaseSecurityUtil.getUser().getId();
            crmorderdataset1.setCurrentUserId(currentUserId);
            // dtoList holds the saved scene's conditions (when the view is a custom scene),
            // followed by crmorderdataset1 itself after its date ranges and departments have been
            // rewritten in place.
            List<CrmOrderCrmorderdataset1> dtoList = getOrderUnityDtoList(crmorderdataset1);
            crmorderdataset1.setDtoList(dtoList);
            // 菜单视图数据权限集合(id集合)
            crmorderdataset1.setPermissionDto(permissionDto);
            // 当前登录用户id
            crmorderdataset1.setCurrentUserId(currentUserId);

            // The mapper receives the pager, the DTO carrying dtoList, the permission data and the
            // user id, plus the wrapper holding both sort rules. The total is read from the pager
            // afterwards.
            List<CrmOrder> list = crmOrderMapper.hussarQuerycrmOrderCondition_1crmOrderSort_1Page(pager, crmorderdataset1,queryWrapper);
            crmOrderPageVO.setData(list);
            crmOrderPageVO.setCount(pager.getTotal());
            crmOrderPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmOrderPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常", e);
        }
    }


    /**
     * <p>
     * 表单查询，返回订单详情、待办任务id及附件数量
     * </p>
     *
     */
    @Override
    public ApiResponse<CrmOrder> formQuery(String id) {
        try {
            // updateCrmOrderInfo adds the translated dictionary labels and the focus flag. A null
            // result from formQuery would fail there and surface as a form-query exception.
            CrmOrder crmOrder = crmOrderMapper.formQuery(id);
            crmOrder = updateCrmOrderInfo(crmOrder);
            // 表单查询方法中获取taskId
            if (ToolUtil.isNotEmpty("1".equals(crmOrder.getFlowStatus()))){
                // The engine is asked for the pending task of this order id. The result is used
                // only when its code is "1" and its list is non-empty; the taskId of the first
                // entry is copied as a string.
                BpmResponseResult taskResult = taskEngineService.queryTaskIdByBusinessId(crmOrder.getOrderId().toString());
                if (ToolUtil.isNotEmpty(taskResult.getResult()) && taskResult.getCode().equals("1")){
                    Map<String, Object> resultMap = (Map<String, Object>) taskResult.getResult().get(0);
                    crmOrder.setTaskId(resultMap.get("taskId")+"");
                }
            }
            // 附件表单查询总数
            List<Long> businessIds = new ArrayList<>();
            businessIds.add(crmOrder.getOrderId());
            List<Long> fileRecordIds = trackRecordAPIService.selectRelationRecordIds(crmOrder.getOrderId());
            if (CollectionUtil.isNotEmpty(fileRecordIds)){
                businessIds.addAll(fileRecordIds);
            }
            // Rows with delFlag "1" are left out. When the user has a security level, only files
            // at or below it are counted: a user at level 2 counts files of levels 1 and 2.
            LambdaQueryWrapper<FileInfo> fileInfoQueryWrapper = new LambdaQueryWrapper<FileInfo>().in(FileInfo::getBusinessId,businessIds).ne(FileInfo::getDelFlag,"1");
            Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
            if (HussarUtils.isNotEmpty(userSecurityLevel)){
                fileInfoQueryWrapper.le(FileInfo::getSecurityLevel,userSecurityLevel);
            }
            // The count is the only attachment data returned. The file rows themselves are not
            // loaded here.
            crmOrder.setFileCount(fileInfoService.count(fileInfoQueryWrapper));
            return ApiResponse.success(crmOrder);
        } catch (Exception e) {
            throw new HussarException("表单查询失败",e);
        }
    }

    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormSubmit(CrmOrderDto crmOrderDto) {
        CrmOrder crmOrder = crmOrderDto.getFormdata();
        // businessId stays empty until the save finishes. flag marks a newly created order and
        // chooses the creation log over the change log below.
        String businessId = "";
        Boolean flag = false;
        try {
            CrmOrderMaster crmOrderMaster = crmOrder.gainCrmOrderMaster();
            // 判断是新增还是修改
            CrmOrder oldCrmOrder = null;
            // The stored order is read before anything is written, so it can serve as the
            // before-image for the change log.
            if (crmOrder.getOrderId() != null){
                // 修改
                oldCrmOrder = crmOrderMapper.formQuery(crmOrder.getOrderId().toString());
            }
            SecurityUser user = BaseSecurityUtil.getUser();
            LocalDateTime date = LocalDateTime.now();
            // 主表信息
            if (crmOrderMaster.getOrderId() != null && crmOrderMasterService.getById(crmOrderMaster.getOrderId()) != null) {
                // 修改 无狀态判断条件，所有单据都可以编辑
                crmOrderMaster.setLastEditor(user.getId());
                crmOrderMaster.setLastEditorName(user.getUserName());
                crmOrderMaster.setLastTime(date);
            } else {
                // 新增
                crmOrderMaster.setCreator(user.getId());
                crmOrderMaster.setCreateTime(date);
                crmOrderMaster.setLastEditor(user.getId());
                crmOrderMaster.setLastTime(date);
                crmOrderMaster.setDelFlag("0");
                crmOrderMaster.setCreatorName(user.getUserName());
                crmOrderMaster.setCreateDepartment(user.getDeptId());
                crmOrderMaster.setCreateDepartmentName(user.getDeptName());
                crmOrderMaster.setLastEditorName(user.getUserName());
                crmOrderMaster.setChargePerson(user.getId());
                crmOrderMaster.setChargePersonName(user.getUserName());
                crmOrderMaster.setOwnDepartment(user.getDeptId());
                crmOrderMaster.setOwnDepartmentName(user.getDeptName());
                // A new order submitted here starts at "2", while insertOrUpdate starts new orders
                // as draft "1". Invoiced and collected amounts start at 0.0 and the open amounts
                // equal the tax-inclusive amount, so an order of 1200.0 starts with 1200.0
                // unbilled and 1200.0 uncollected.
                crmOrderMaster.setFlowStatus("2");
                // 订单初始默认为未废弃
                crmOrderMaster.setAbandonState("0");
                // 已开票金额初始化为0
                crmOrderMaster.setInvoicedAmount(0.0);
                // 未开票金额默认为订单录入时的含税金额
                crmOrderMaster.setUnbilledAmount(crmOrderMaster.getOrderAmountTax());
                crmOrderMaster.setCollectedAmount(0.0);
                crmOrderMaster.setUncollectedAmount(crmOrderMaster.getOrderAmountTax());
                flag = true;
            }

            // 获取商务合同类型，赋值给订单类型
            CrmAgreementMaster crmAgreementMaster = crmAgreementMasterService.getById(crmOrderMaster.getAgreementId());
            if (HussarUtils.isNotEmpty(crmAgreementMaster)) {
                crmOrderMaster.setOpportunityType(crmAgreementMaster.getAgreementType());
            }

            // saveOrUpdate assigns the id for a new row. The team member, the logs, the security
            // updates and the child rows below all rely on getOrderId after this call.
            crmOrderMasterService.saveOrUpdate(crmOrderMaster);

            if (flag) {
                // 新增团队成员
                if (crmOrderMaster.getOrderId() != null) {
                    // The team member is added only for new orders here. The submitting user
                    // becomes the order's first member.
                    teamMeberService.insertTeamMember(user.getUserName(), user.getId(), crmOrderMaster.getOrderId(), "1", "1", date, CrmBusinessTypeEnum.ORDER.getId());
                }
                // 新增操作记录（新建订单）
                List<Long> typeIdList = new ArrayList<>(Collections.singletonList(crmOrderMaster.getOrderId()));
                operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.ORDER, crmOrderMaster.getOrderId(), crmOrderMaster.getOrderNumber(), date, false, typeIdList);
            } else {
                // 新增操作记录（编辑订单）
                saveAgreementOperateLog(oldCrmOrder, crmOrder, date);
            }

            // 根据密级删除不符合的文件信息数据
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(crmOrderMaster.getOrderId(), crmOrderMaster.getSecurityLevel());
            // 更新待办任务密级
            taskAPIService.updateTaskSecurityLevel(crmOrderMaster.getOrderId(), crmOrderMaster.getSecurityLevel());
            // 更新跟进记录附件密级
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(crmOrderMaster.getOrderId(), crmOrderMaster.getSecurityLevel());
            // 子表 使用全量新增的方法
            LambdaQueryWrapper<CrmOrderProduct> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(CrmOrderProduct::getOrderId,crmOrderMaster.getOrderId());
            List<CrmOrderProduct> crmOrderProducts = crmOrder.gainCrmOrderProductArray();
            if (null != crmOrderProducts) {
                for (CrmOrderProduct crmOrderProduct : crmOrderProducts) {
                    crmOrderProduct.setOrderId(crmOrderMaster.getOrderId());
                    // The existence check must run before the remove below. After the delete every
                    // line would look new; here, existing lines only get editor fields and new
                    // lines get the full set of creation fields.
                    if (crmOrderProduct.getOrderProductId() != null && crmOrderProductService.getById(crmOrderProduct.getOrderProductId()) != null) {
                        // 修改
                        crmOrderProduct.setLastEditor(user.getId());
                        crmOrderProduct.setLastEditorName(user.getUserName());
                        crmOrderProduct.setLastTime(date);
                    } else {
                        // 新增
                        crmOrderProduct.setCreator(user.getId());
                        crmOrderProduct.setCreateTime(date);
                        crmOrderProduct.setLastEditor(user.getId());
                        crmOrderProduct.setLastTime(date);
                        crmOrderProduct.setDelFlag("0");
                        crmOrderProduct.setCreatorName(user.getUserName());
                        crmOrderProduct.setCreateDepartment(user.getDeptId());
                        crmOrderProduct.setCreateDepartmentName(user.getDeptName());
                        crmOrderProduct.setLastEditorName(user.getUserName());
                        // 子表中订单编号新增一个字段添加数据
                        crmOrderProduct.setOrderNumber(crmOrder.getOrderNumber());
                        // 已发货数量，已开票数量，在途数量，出库数量初始化为0
                        crmOrderProduct.setShippedNumber(0);
                        crmOrderProduct.setInvoicedNumber(0);
                        crmOrderProduct.setWithinNumber(0);
                        crmOrderProduct.setOutgoingNumber(0);
                    }
                }
            }
            // All stored lines of the order are deleted and the submitted list is saved again, so
            // a line left out of the form is dropped. A null list leaves the order with no lines.
            crmOrderProductService.remove(ew0);
            if (null != crmOrderProducts) {
                crmOrderProductService.saveOrUpdateBatch(crmOrderProducts);
            }
            businessId = String.valueOf(crmOrderMaster.getOrderId());
        } catch (Exception e) {
            throw new HussarException("保存表单异常");
        }
        // formsubmit runs outside the try block, so workflow errors keep their own messages
        // instead of the generic save message. It receives the id of the master row just saved.
        formsubmit(crmOrderDto, businessId);
        return ApiResponse.success(businessId,"提交流程表单成功");
    }


    /**
     * 完成任务
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public void formsubmit(CrmOrderDto crmOrderDto, String businessKey) {
        // Requires a logged-in user, because the steps below read the current user's id,
        // department and name several times.
        if(HussarUtils.isEmpty(BaseSecurityUtil.getUser())){
            throw new HussarException("获取用户信息失败");
        }
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Map<String, String> appointMap = new HashMap<>();
        Map<String, Object> variable = new HashMap<>();
        String taskId = crmOrderDto.getTaskId();
        //获取任务备注
        String comment = crmOrderDto.getComment();
        // With no chosen node, the participants go under static_appoint_assignee. With a chosen
        // node, they are keyed by that node id and bpm_next_node names it. Branch selections below
        // overwrite bpm_next_node with all branch ids joined by commas, so nodes n1 and n2 give
        // "n1,n2".
        if(crmOrderDto.getFlowSelect()==null){
            appointMap.put("static_appoint_assignee",crmOrderDto.getParticipantSelect());
        }else {
            appointMap.put(crmOrderDto.getFlowSelect(),crmOrderDto.getParticipantSelect());
            variable.put("bpm_next_node",crmOrderDto.getFlowSelect());
        }
        if(crmOrderDto.getFormdata() != null && HussarUtils.isNotEmpty(crmOrderDto.getFormdata().getSecurityLevel())){
            // The form's security level is passed to the engine as an int variable named
            // security_level, and only when the form carries one.
            variable.put("security_level", crmOrderDto.getFormdata().getSecurityLevel().intValue());
        }
        if(crmOrderDto.getSelectBranches()!=null){
            List<String> nextNodeIds = new ArrayList<>();
            for(Map<String,String> map:crmOrderDto.getSelectBranches()){
                appointMap.put(map.get("flowSelect"),map.get("participants"));
                nextNodeIds.add(map.get("flowSelect"));
            }
            variable.put("bpm_next_node",String.join(",",nextNodeIds));
        }
        //获取流程key
        String processDefinitionKey = crmOrderDto.getProcessDefinitionKey();
        //获取当前登陆用户id
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        // The master row must already exist under businessKey; flowFormSubmit saves it just before
        // this call. A missing row fails on the setters below.
        CrmOrderMaster crmOrderMaster = crmOrderMasterService.getById(businessKey);
        // An empty taskId means no process exists yet. One is started for this business key, and
        // the first task it returns is completed right away by the submitter.
        if(HussarUtils.isEmpty(taskId)){
            //若流程没有启动，在此处启动流程
            String deptId = BaseSecurityUtil.getUser().getDeptId()==null?"":String.valueOf( BaseSecurityUtil.getUser().getDeptId());
            BpmResponseResult startResult= InstanceEngineService.startProcessInstanceByKey(processDefinitionKey,userId,deptId,businessKey,variable);
            crmOrderMaster.setFlowStatus("2");
            // 流程发起人
            crmOrderMaster.setInitiator(Long.valueOf(userId));
            // 流程开始时间
            crmOrderMaster.setProcessStartTime(date);
            // Status, initiator and start time are set on the in-memory row before the engine
            // result is checked. A failed start throws, and since updateById runs only at the end,
            // none of these values is written.
            if(!"1".equals(startResult.getCode())){
                throw new HussarException(startResult.getMsg());
            }
            JSONObject taskInfo = startResult.getResult().getJSONObject(0);
            taskId = (String) taskInfo.get("taskId");
        }
        //完成任务
        BpmResponseResult bpmResponseResult = TaskEngineService.completeTask(taskId,userId,appointMap,null,comment,variable);
        if(!"1".equals(bpmResponseResult.getCode())){
            throw new HussarException(bpmResponseResult.getMsg());
        }
        String businessName = crmOrderDto.getFormdata().getOrderNumber();
        // 判断是否为审核结束
        if ("结束".equals(bpmResponseResult.getResult().getJSONObject(0).get("taskDefinitionName"))) {
            // Final approval sets status "4", the end time and effective state "1", and sends the
            // user who started the process a notice linking to the order detail page.
            crmOrderMaster.setFlowStatus("4");
            crmOrderMaster.setProcessEndTime(LocalDateTime.now());
            crmOrderMaster.setEffectiveState("1");
            String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/orderDetails?row="+"\""+businessKey+"\"";
            String startUserId=commonMapper.getStartUserId(businessKey);
            String content = "您提交的订单【"+ businessName + "】审批完成，请及时查看。";
            AddSysMessageType addBpmSysMessageType2 = new AddSysMessageType();
            addBpmSysMessageType2.setBusinessAddress(unifyWebUrl);
            UnifyUtil.defaultMessage(addBpmSysMessageType2, content, date, user, startUserId, user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(addBpmSysMessageType2);
            // 如果审核通过，更新对应商务合同订单总金额，未回款金额，未开票金额
            CrmAgreementMaster crmAgreementMaster = crmAgreementMasterService.getById(crmOrderDto.getFormdata().getAgreementId());
            if (HussarUtils.isNotEmpty(crmAgreementMaster)) {
                crmAgreementMasterService.update(new LambdaUpdateWrapper<CrmAgreementMaster>()
                        .eq(CrmAgreementMaster::getAgreementId, crmAgreementMaster.getAgreementId())
                        .set(CrmAgreementMaster::getOrderAmountTax, crmAgreementMaster.getOrderAmountTax() + crmOrderDto.getFormdata().getOrderAmountTax())
                        .set(CrmAgreementMaster::getOrderAmountNotTax, crmAgreementMaster.getOrderAmountNotTax() + crmOrderDto.getFormdata().getOrderAmountNotTax())
                        .set(CrmAgreementMaster::getUncollectedAmount, crmAgreementMaster.getUncollectedAmount() + crmOrderDto.getFormdata().getOrderAmountTax())
                        .set(CrmAgreementMaster::getUnbilledAmount, crmAgreementMaster.getUnbilledAmount() + crmOrderDto.getFormdata().getOrderAmountTax()));
            }
        } else {
            crmOrderMaster.setFlowStatus("2");
            // Still in approval: the pending assignees are read as a comma list and empty entries
            // are removed, so "12,,34" becomes "12,34". A to-do notice is then sent with a link
            // carrying the next task id and node key.
            String userIds = commonMapper.queryTodoUser(businessKey);
            if (StringUtil.isNotBlank(userIds)) {
                List<String> userIdList = Arrays.asList(userIds.split(",")).stream().filter(s -> !s.isEmpty()).collect(Collectors.toList());
                userIds = StringUtil.join(userIdList,",");
                // 发送待办消息
                String taskDefinitionKey = commonMapper.getTaskDefinitionKey(businessKey);
                Long nextTaskId = commonMapper.getTaskIdByBusinessKey(Long.valueOf(businessKey));
                String bpmUnifyWebUrl = unifyProperties.getCrmUrl() + "/operationsManage/order/orderExamine?businessId=" + businessKey + "&taskId="
                        + nextTaskId + "&doneListIdentification=2&processDefinitionKey=bpm_ddsplc&taskDefinitionKey="+ taskDefinitionKey;
                String content = "您有订单【"+ businessName +"】待审批，请及时跟进。";
                AddSysMessageType addBpmSysMessageType = new AddSysMessageType();
                addBpmSysMessageType.setBusinessAddress(bpmUnifyWebUrl);
                UnifyUtil.defaultMessage(addBpmSysMessageType, content, date, user, userIds, user.getUserName(), bpmUnifyWebUrl, "");
                UnifyUtil.sendMessage(addBpmSysMessageType);
            }
        }
        // The status and times set above are written only here, after every engine call has
        // succeeded.
        crmOrderMasterService.updateById(crmOrderMaster);
    }


    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(CrmOrder crmOrder) {
        // Saves without starting any workflow. A new order becomes a draft; an existing one is
        // edited and logged. Both paths sync security levels and replace the product lines.
        try {
            CrmOrderMaster crmOrderMaster = crmOrder.gainCrmOrderMaster();
            // 判断是新增还是修改
            CrmOrder oldCrmOrder = null;
            // Read before writing to serve as the before-image. Whether it is null decides between
            // the creation log and the edit log below.
            if (crmOrder.getOrderId() != null){
                // 修改
                oldCrmOrder = crmOrderMapper.formQuery(crmOrder.getOrderId().toString());
            }
            SecurityUser user = BaseSecurityUtil.getUser();
            LocalDateTime date = LocalDateTime.now();
            // 主表信息
            if (crmOrderMaster.getOrderId() != null && crmOrderMasterService.getById(crmOrderMaster.getOrderId()) != null) {
                // 修改 无狀态判断条件，所有单据都可以编辑
                crmOrderMaster.setLastEditor(user.getId());
                crmOrderMaster.setLastEditorName(user.getUserName());
                crmOrderMaster.setLastTime(date);
            } else {
                // 新增
                crmOrderMaster.setCreator(user.getId());
                crmOrderMaster.setCreateTime(date);
                crmOrderMaster.setLastEditor(user.getId());
                crmOrderMaster.setLastTime(date);
                crmOrderMaster.setDelFlag("0");
                crmOrderMaster.setCreatorName(user.getUserName());
                crmOrderMaster.setCreateDepartment(user.getDeptId());
                crmOrderMaster.setCreateDepartmentName(user.getDeptName());
                crmOrderMaster.setLastEditorName(user.getUserName());
                crmOrderMaster.setChargePerson(user.getId());
                crmOrderMaster.setChargePersonName(user.getUserName());
                crmOrderMaster.setOwnDepartment(user.getDeptId());
                crmOrderMaster.setOwnDepartmentName(user.getDeptName());
                // 订单初始默认为草稿状态
                crmOrderMaster.setFlowStatus("1");
                // 订单初始默认为未废弃
                crmOrderMaster.setAbandonState("0");
                // 已开票金额初始化为0
                crmOrderMaster.setInvoicedAmount(0.0);
                // 未开票金额默认为订单录入时的含税金额
                crmOrderMaster.setUnbilledAmount(crmOrderMaster.getOrderAmountTax());
                crmOrderMaster.setCollectedAmount(0.0);
                crmOrderMaster.setUncollectedAmount(crmOrderMaster.getOrderAmountTax());
            }
            // 获取商务合同类型，赋值给订单类型
            CrmAgreementMaster crmAgreementMaster = crmAgreementMasterService.getById(crmOrderMaster.getAgreementId());
            if (HussarUtils.isNotEmpty(crmAgreementMaster)) {
                crmOrderMaster.setOpportunityType(crmAgreementMaster.getAgreementType());
            }

            crmOrderMasterService.saveOrUpdate(crmOrderMaster);
            // Runs after every save that has an id, including edits, whereas flowFormSubmit adds
            // the member only for new orders.
            if (crmOrderMaster.getOrderId() != null) {
                // 创建团队成员      初始化类型为负责人
                teamMeberService.insertTeamMember(user.getUserName(), user.getId(), crmOrderMaster.getOrderId(), "1", "1", date, CrmBusinessTypeEnum.ORDER.getId());
            }

            // 判断是否是新建操作记录
            if (oldCrmOrder == null) {
                // 新增操作记录
                List<Long> typeIdList = new ArrayList<>(Collections.singletonList(crmOrderMaster.getOrderId()));
                operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.ORDER, crmOrderMaster.getOrderId(), crmOrderMaster.getOrderNumber(), date, false, typeIdList);
            } else {
                // 否则保存为编辑操作记录
                CrmOrder newCrmOrder = crmOrderMapper.formQuery(crmOrder.getOrderId().toString());
                saveAgreementOperateLog(oldCrmOrder, newCrmOrder, date);
            }

            // 根据密级删除不符合的文件信息数据
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(crmOrderMaster.getOrderId(), crmOrderMaster.getSecurityLevel());
            // 更新待办任务密级
            taskAPIService.updateTaskSecurityLevel(crmOrderMaster.getOrderId(), crmOrderMaster.getSecurityLevel());
            // 更新跟进记录附件密级
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(crmOrderMaster.getOrderId(), crmOrderMaster.getSecurityLevel());
            // 子表 使用全量新增的方法
            LambdaQueryWrapper<CrmOrderProduct> ew0 = new LambdaQueryWrapper<>();
            // Same replace pattern as flowFormSubmit: each line is checked for existence before
            // the delete, then all lines of the order are removed and the list is saved again.
            ew0.eq(CrmOrderProduct::getOrderId,crmOrderMaster.getOrderId());
            List<CrmOrderProduct> crmOrderProducts = crmOrder.gainCrmOrderProductArray();
            if (null != crmOrderProducts) {
                for (CrmOrderProduct crmOrderProduct : crmOrderProducts) {
                    crmOrderProduct.setOrderId(crmOrderMaster.getOrderId());
                    if (crmOrderProduct.getOrderProductId() != null && crmOrderProductService.getById(crmOrderProduct.getOrderProductId()) != null) {
                        // 修改
                        crmOrderProduct.setLastEditor(user.getId());
                        crmOrderProduct.setLastEditorName(user.getUserName());
                        crmOrderProduct.setLastTime(date);
                    } else {
                        // 新增
                        crmOrderProduct.setCreator(user.getId());
                        crmOrderProduct.setCreateTime(date);
                        crmOrderProduct.setLastEditor(user.getId());
                        crmOrderProduct.setLastTime(date);
                        crmOrderProduct.setDelFlag("0");
                        // 子表中订单编号新增一个字段添加数据
                        crmOrderProduct.setOrderNumber(crmOrder.getOrderNumber());
                        crmOrderProduct.setCreatorName(user.getUserName());
                        crmOrderProduct.setCreateDepartment(user.getDeptId());
                        crmOrderProduct.setCreateDepartmentName(user.getDeptName());
                        crmOrderProduct.setLastEditorName(user.getUserName());
                        // 已发货数量，已开票数量，在途数量，出库数量初始化为0
                        crmOrderProduct.setShippedNumber(0);
                        crmOrderProduct.setInvoicedNumber(0);
                        crmOrderProduct.setWithinNumber(0);
                        crmOrderProduct.setOutgoingNumber(0);
                    }
                }
            }
            crmOrderProductService.remove(ew0);
            if (null != crmOrderProducts) {
                crmOrderProductService.saveOrUpdateBatch(crmOrderProducts);
            }
            return ApiResponse.success(String.valueOf(crmOrderMaster.getOrderId()),"");
        } catch (Exception e) {
            // Any failure is rethrown as a HussarException carrying the original message and
            // cause.
            throw new HussarException(e.getMessage(),e);
        }
    }


    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdatePlus(CrmOrder crmOrder) {
        try {
            // Saves exactly what the form sends. There are no audit fields, default amounts, team
            // member, logs or security-level sync on this path.
            CrmOrderMaster crmOrderMaster = crmOrder.gainCrmOrderMaster();
            // 主表信息保存
            crmOrderMasterService.saveOrUpdate(crmOrderMaster);
            // 子表 使用全量新增的方法
            LambdaQueryWrapper<CrmOrderProduct> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(CrmOrderProduct::getOrderId,crmOrderMaster.getOrderId());
            // The delete runs before the list is read, so a null list leaves the order without any
            // product lines.
            crmOrderProductService.remove(ew0);
            List<CrmOrderProduct> crmOrderProducts = crmOrder.gainCrmOrderProductArray();
            if (null != crmOrderProducts) {
                for (CrmOrderProduct crmOrderProduct : crmOrderProducts) {
                    crmOrderProduct.setOrderId(crmOrderMaster.getOrderId());
                }
                crmOrderProductService.saveOrUpdateBatch(crmOrderProducts);
            }
            return ApiResponse.success(String.valueOf(crmOrderMaster.getOrderId()),"");
        } catch (Exception e) {
            throw new HussarException(e.getMessage(),e);
        }
    }

    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormSubmitPlus(CrmOrderFlowIncrementDTO crmOrderFlowIncrementDTO) {
        // Unlike flowFormSubmit, product lines arrive as an Increment of deleted, added and edited
        // rows. Only those rows are touched; stored lines not listed stay as they are.
        CrmOrderIncrementTable crmOrder = crmOrderFlowIncrementDTO.getFormdata();
        String businessId = "";
        try {
            CrmOrderMaster crmOrderMaster = crmOrder.gainCrmOrderMaster();
            // 主表信息保存
            crmOrderMasterService.saveOrUpdate(crmOrderMaster);
            List<CrmOrderProduct> crmOrderProductDel = new ArrayList<>();
            Increment<CrmOrderProduct> crmOrderProductSlave = crmOrder.getCrmOrderProduct();
            if(HussarUtils.isNotEmpty(crmOrderProductSlave)){
                // Deleted rows are removed by their orderProductId, not by order id. An empty or
                // missing delete list skips the remove entirely.
                crmOrderProductDel = crmOrder.getCrmOrderProduct().getDel();
            }
            if (HussarUtils.isNotEmpty(crmOrderProductDel)) {
                LambdaQueryWrapper<CrmOrderProduct> ew0 = new LambdaQueryWrapper<>();
                ew0.in(CrmOrderProduct::getOrderProductId,crmOrderProductDel.stream().map(CrmOrderProduct::getOrderProductId).collect(Collectors.toList()));
                crmOrderProductService.remove(ew0);
            }
            List<CrmOrderProduct> crmOrderProductAddOrUpdate = new ArrayList<>();
            // Added and edited rows are merged into one list for a single saveOrUpdateBatch. Each
            // row is first stamped with the master's id, which new orders only receive from the
            // save above.
            List<CrmOrderProduct> crmOrderProductAdd = HussarUtils.isNotEmpty(crmOrderProductSlave) ? crmOrderProductSlave.getAdd() : null;
            List<CrmOrderProduct> crmOrderProductEdit = HussarUtils.isNotEmpty(crmOrderProductSlave) ? crmOrderProductSlave.getEdit() : null;
            if (HussarUtils.isNotEmpty(crmOrderProductAdd)) {
                crmOrderProductAddOrUpdate.addAll(crmOrderProductAdd);
            }
            if (HussarUtils.isNotEmpty(crmOrderProductEdit)) {
                crmOrderProductAddOrUpdate.addAll(crmOrderProductEdit);
            }
            for (CrmOrderProduct crmOrderProduct : crmOrderProductAddOrUpdate) {
                crmOrderProduct.setOrderId(crmOrderMaster.getOrderId());
            }
            crmOrderProductService.saveOrUpdateBatch(crmOrderProductAddOrUpdate);
            businessId = String.valueOf(crmOrderMaster.getOrderId());
        } catch (Exception e) {
            throw new HussarException("保存表单异常");
        }
        // The engine step runs after the try block, so its errors keep their own messages.
        formsubmitPlus(crmOrderFlowIncrementDTO, businessId);
        return ApiResponse.success(businessId,"提交流程表单成功");
    }

    @Override
    @HussarTransactional
    @HussarTokenDs
    public void formsubmitPlus(CrmOrderFlowIncrementDTO crmOrderFlowIncrementDTO, String businessKey) {
        // Same engine steps as formsubmit: start the process when taskId is empty, then complete
        // the task. It does not change flowStatus, the master row or the agreement totals, and
        // sends no notices.
        if(HussarUtils.isEmpty(BaseSecurityUtil.getUser())){
            throw new HussarException("获取用户信息失败");
        }
        Map<String, String> appointMap = new HashMap<>();
        Map<String, Object> variable = new HashMap<>();
        String taskId = crmOrderFlowIncrementDTO.getTaskId();
        //获取任务备注
        String comment = crmOrderFlowIncrementDTO.getComment();
        if(crmOrderFlowIncrementDTO.getFlowSelect()==null){
            appointMap.put("static_appoint_assignee",crmOrderFlowIncrementDTO.getParticipantSelect());
        }else {
            appointMap.put(crmOrderFlowIncrementDTO.getFlowSelect(),crmOrderFlowIncrementDTO.getParticipantSelect());
            variable.put("bpm_next_node",crmOrderFlowIncrementDTO.getFlowSelect());
        }
        if(crmOrderFlowIncrementDTO.getFormdata() != null && HussarUtils.isNotEmpty(crmOrderFlowIncrementDTO.getFormdata().getSecurityLevel())){
            variable.put("security_level", crmOrderFlowIncrementDTO.getFormdata().getSecurityLevel().intValue());
        }
        if(crmOrderFlowIncrementDTO.getSelectBranches()!=null){
            List<String> nextNodeIds = new ArrayList<>();
            for(Map<String,String> map:crmOrderFlowIncrementDTO.getSelectBranches()){
                appointMap.put(map.get("flowSelect"),map.get("participants"));
                nextNodeIds.add(map.get("flowSelect"));
            }
            variable.put("bpm_next_node",String.join(",",nextNodeIds));
        }
        //获取流程key
        String processDefinitionKey = crmOrderFlowIncrementDTO.getProcessDefinitionKey();
        //获取当前登陆用户id
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        // The deptId passed when starting the process is an empty string when the user has no
        // department.
        if(HussarUtils.isEmpty(taskId)){
            //若流程没有启动，在此处启动流程
            String deptId = BaseSecurityUtil.getUser().getDeptId()==null?"":String.valueOf( BaseSecurityUtil.getUser().getDeptId());
            BpmResponseResult startResult= InstanceEngineService.startProcessInstanceByKey(processDefinitionKey,userId,deptId,businessKey,variable);
            if(!"1".equals(startResult.getCode())){
                throw new HussarException(startResult.getMsg());
            }
            JSONObject taskInfo = startResult.getResult().getJSONObject(0);
            taskId = (String) taskInfo.get("taskId");
        }
        //完成任务
        BpmResponseResult bpmResponseResult = TaskEngineService.completeTask(taskId,userId,appointMap,null,comment,variable);
        if(!"1".equals(bpmResponseResult.getCode())){
            throw new HussarException(bpmResponseResult.getMsg());
        }
    }

    @Override
    @HussarTransactional
    public ApiResponse<String> initialNodeRejectPlus(CrmOrderFlowIncrementDTO crmOrderFlowIncrementDTO) {
        // taskId and comment are read before the save, and the reject call runs after the try
        // block, so a save failure stops before the process is touched.
        String taskId = crmOrderFlowIncrementDTO.getTaskId();
        String comment = crmOrderFlowIncrementDTO.getComment();
        try {
            CrmOrderIncrementTable crmOrder = crmOrderFlowIncrementDTO.getFormdata();
            // 主表信息保存
            CrmOrderMaster crmOrderMaster = crmOrder.gainCrmOrderMaster();
            // Product lines are handled incrementally, as in flowFormSubmitPlus, and flowStatus is
            // left unchanged on this path.
            crmOrderMasterService.saveOrUpdate(crmOrderMaster);
            List<CrmOrderProduct> crmOrderProductDel = new ArrayList<>();
            Increment<CrmOrderProduct> crmOrderProductSlave = crmOrder.getCrmOrderProduct();
            if(HussarUtils.isNotEmpty(crmOrderProductSlave)){
                crmOrderProductDel = crmOrder.getCrmOrderProduct().getDel();
            }
            if (HussarUtils.isNotEmpty(crmOrderProductDel)) {
                LambdaQueryWrapper<CrmOrderProduct> ew0 = new LambdaQueryWrapper<>();
                ew0.in(CrmOrderProduct::getOrderProductId,crmOrderProductDel.stream().map(CrmOrderProduct::getOrderProductId).collect(Collectors.toList()));
                crmOrderProductService.remove(ew0);
            }
            List<CrmOrderProduct> crmOrderProductAddOrUpdate = new ArrayList<>();
            List<CrmOrderProduct> crmOrderProductAdd = HussarUtils.isNotEmpty(crmOrderProductSlave) ? crmOrderProductSlave.getAdd() : null;
            List<CrmOrderProduct> crmOrderProductEdit = HussarUtils.isNotEmpty(crmOrderProductSlave) ? crmOrderProductSlave.getEdit() : null;
            if (HussarUtils.isNotEmpty(crmOrderProductAdd)) {
                crmOrderProductAddOrUpdate.addAll(crmOrderProductAdd);
            }
            if (HussarUtils.isNotEmpty(crmOrderProductEdit)) {
                crmOrderProductAddOrUpdate.addAll(crmOrderProductEdit);
            }
            for (CrmOrderProduct crmOrderProduct : crmOrderProductAddOrUpdate) {
                crmOrderProduct.setOrderId(crmOrderMaster.getOrderId());
            }
            crmOrderProductService.saveOrUpdateBatch(crmOrderProductAddOrUpdate);
        } catch (Exception e) {
            throw new HussarException(e.getMessage(),e);
        }
        // Sends the process back to its first task as the current user, after the incremental save
        // has finished.
        return initialnoderejectPlus(taskId,comment);
    }

    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> initialnoderejectPlus(String taskId, String comment) {
        try {
            if(HussarUtils.isEmpty(BaseSecurityUtil.getUser())){
                throw new HussarException("获取用户信息失败");
            }
            // A result code other than "1" becomes an exception with the engine's message, and
            // every exception is rewrapped with its own message and cause.
            BpmResponseResult bpmResponseResult = TaskEngineService.rejectToFirstTask(taskId,String.valueOf(BaseSecurityUtil.getUser().getId()),comment,null,true,null);
            if(!"1".equals(bpmResponseResult.getCode())){
                throw new HussarException(bpmResponseResult.getMsg());
            }
            return ApiResponse.success("");
        }catch (Exception e){
            throw new HussarException(e.getMessage(),e);
        }
    }

    @Override
    public ApiResponse<CrmOrderSlavePageVO<CrmOrderProductVO>> crmOrderProductSlaveQuery(CrmOrderProductIncrementDTO crmOrderProductIncrementDTO) {
        try {
            // Paging is used only when current is non-zero. With 0 the full list is returned and
            // its size doubles as the count, so 7 lines give a count of 7.
            boolean isPagination = crmOrderProductIncrementDTO.getCurrent() != 0L && HussarUtils.isNotEmpty(crmOrderProductIncrementDTO.getCurrent());
            Page<CrmOrderProduct> pager = new Page<>();
            if (isPagination) {
                pager = new Page<>(crmOrderProductIncrementDTO.getCurrent(), crmOrderProductIncrementDTO.getSize());
            }
            // 排序条件
            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // 将orders类型转为String类型，前端实体类返回Map属性类型为String数组，且值规律为xxxx,asc或xxxx,desc
            if (crmOrderProductIncrementDTO.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmOrderProductIncrementDTO.getOrders()) {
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
            // The sort wrapper is built first; the advanced conditions below are then added to the
            // same wrapper.
            QueryWrapper<CrmOrderProduct> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmOrderProduct(), parameterMap);
            // An orderId equals condition, joined with AND, limits the lines to the requested
            // order. It is appended to the caller's own advanced-condition list, or to a new list
            // when none was sent.
            SuperQueryConditionDto superQueryConditionDto = new SuperQueryConditionDto();
            superQueryConditionDto.setField("orderId");
            superQueryConditionDto.setMatch("AND");
            superQueryConditionDto.setRule("_eq");
            superQueryConditionDto.setVal(crmOrderProductIncrementDTO.getId());
            List<SuperQueryConditionDto> superQueryConditionDtoList;
            if(HussarUtils.isNotEmpty(crmOrderProductIncrementDTO.getSuperQueryConditionDto())){
                superQueryConditionDtoList = crmOrderProductIncrementDTO.getSuperQueryConditionDto();
            }else {
                superQueryConditionDtoList = new ArrayList<>();
            }
            superQueryConditionDtoList.add(superQueryConditionDto);
            SuperQueryGenerator<CrmOrderProduct> superQueryGenerator = new SuperQueryGenerator<>(CrmOrderProduct.class);
            superQueryGenerator.initSuperQueryWrapper(queryWrapper, superQueryConditionDtoList);
            if (isPagination) {
                // Both branches use the same wrapper. Only the paged call takes the pager, and
                // only it yields a total from the database.
                List<CrmOrderProductVO> list = crmOrderMapper.crmOrderProductSlaveQuery(pager,queryWrapper);
                return ApiResponse.success(CrmOrderSlavePageVO.of(list,pager.getTotal()));
            }
            List<CrmOrderProductVO> list = crmOrderMapper.crmOrderProductSlaveQuery(queryWrapper);
            return ApiResponse.success(CrmOrderSlavePageVO.of(list,(long)list.size()));
        } catch (Exception e) {
            throw new HussarException("表单查询失败");
        }
    }

    @Override
    @HussarTransactional
    public ApiResponse<String> initialNodeReject(CrmOrderDto crmOrderDto) {
        // taskId and comment are taken from the DTO before the save, and the reject call runs
        // after it.
        String taskId = crmOrderDto.getTaskId();
        String comment = crmOrderDto.getComment();
        try {
            CrmOrder crmOrder = crmOrderDto.getFormdata();
            // 主表信息保存
            CrmOrderMaster crmOrderMaster = crmOrder.gainCrmOrderMaster();
            // Rejecting to the start marks the order "3" and records the rejecting user as last
            // editor. The full product replace and the engine call follow.
            crmOrderMaster.setFlowStatus("3");
            crmOrderMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
            crmOrderMaster.setLastEditorName(BaseSecurityUtil.getUser().getUserName());
            crmOrderMaster.setLastTime(LocalDateTime.now());
            crmOrderMasterService.saveOrUpdate(crmOrderMaster);
            // 子表 使用全量新增的方法
            LambdaQueryWrapper<CrmOrderProduct> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(CrmOrderProduct::getOrderId,crmOrderMaster.getOrderId());
            // The delete runs before the list is read, so a null product list leaves the order
            // with no lines.
            crmOrderProductService.remove(ew0);
            List<CrmOrderProduct> crmOrderProducts = crmOrder.gainCrmOrderProductArray();
            if (null != crmOrderProducts) {
                for (CrmOrderProduct crmOrderProduct : crmOrderProducts) {
                    crmOrderProduct.setOrderId(crmOrderMaster.getOrderId());
                }
                crmOrderProductService.saveOrUpdateBatch(crmOrderProducts);
            }
        } catch (Exception e) {
            throw new HussarException(e.getMessage(),e);
        }
        return initialnodereject(taskId,comment);
    }

    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> initialnodereject(String taskId, String comment) {
        try {
            if(HussarUtils.isEmpty(BaseSecurityUtil.getUser())){
                throw new HussarException("获取用户信息失败");
            }
            BpmResponseResult bpmResponseResult = TaskEngineService.rejectToFirstTask(taskId,String.valueOf(BaseSecurityUtil.getUser().getId()),comment,null,true,null);
            if(!"1".equals(bpmResponseResult.getCode())){
                throw new HussarException(bpmResponseResult.getMsg());
            }
            return ApiResponse.success("");
        }catch (Exception e){
            throw new HussarException(e.getMessage(),e);
        }
    }

    // 更新订单其他信息
    private CrmOrder updateCrmOrderInfo(CrmOrder crmOrder) {
        // All four dictionaries come from one mapper call and are picked out by type name. A type
        // missing from the result leaves its list null, and valueToLabelByDictSingle then needs a
        // non-null list for any field that holds a value.
        SecurityUser user = BaseSecurityUtil.getUser();
        List<String> typeNameList = new ArrayList<>();
        typeNameList.add("transport_type");
        typeNameList.add("expenseBearer");
        typeNameList.add("effective_status");
        typeNameList.add("order_state");
        //获取字典值
        List<DictVo> dictVoList = sysDicSingleMapper.getDictVosByTypeNames(typeNameList);
        List<DicSingle> transportTypeDict = null;
        List<DicSingle> costTypeDict = null;
        List<DicSingle> effectiveStatusDict = null;
        List<DicSingle> orderStateDict = null;
        for (DictVo dictVo : dictVoList) {
            switch (dictVo.getTypeName()){
                case "transport_type":
                    transportTypeDict = dictVo.getSingleList();
                    break;
                case "expenseBearer":
                    costTypeDict = dictVo.getSingleList();
                    break;
                case "effective_status":
                    effectiveStatusDict = dictVo.getSingleList();
                    break;
                case "order_state":
                    orderStateDict = dictVo.getSingleList();
                    break;
            }
        }
        // 订单表格页面将发货方式，运费付款方和包装费付款方字段转换
        String transportType = crmOrder.getTransportType();
        // Each coded field is translated only when it holds text. The package-cost and
        // transport-cost payers both use the expenseBearer dictionary.
        if (CollectionUtil.isNotEmpty(transportType) && StringUtil.isNotEmpty(transportType)) {
            crmOrder.setTranslateTransportType(valueToLabelByDictSingle(transportType, transportTypeDict));
        }
        String packageCostType = crmOrder.getPackageCostType();
        if (CollectionUtil.isNotEmpty(packageCostType) && StringUtil.isNotEmpty(packageCostType)) {
            crmOrder.setTranslatePackageCostType(valueToLabelByDictSingle(packageCostType, costTypeDict));
        }
        String transportCostType = crmOrder.getTransportCostType();
        if (CollectionUtil.isNotEmpty(transportCostType) && StringUtil.isNotEmpty(transportCostType)) {
            crmOrder.setTranslateTransportCostType(valueToLabelByDictSingle(transportCostType, costTypeDict));
        }
        // 订单表格页面将生效状态字段转换
        String effectiveState = crmOrder.getEffectiveState();
        if (CollectionUtil.isNotEmpty(effectiveState) && StringUtil.isNotEmpty(effectiveState)) {
            crmOrder.setTranslateEffectiveState(valueToLabelByDictSingle(effectiveState, effectiveStatusDict));
        }
        // 订单表格页面将订单状态字段转换
        String orderState = crmOrder.getOrderState();
        if (CollectionUtil.isNotEmpty(orderState) && StringUtil.isNotEmpty(orderState)) {
            crmOrder.setTranslateOrderState(valueToLabelByDictSingle(orderState, orderStateDict));
        }
        // 关注
        long focusCount = focusService.count(new LambdaQueryWrapper<FocusEntity>()
                .eq(FocusEntity::getBusinessId, crmOrder.getOrderId())
                .eq(FocusEntity::getCreatePersion, user.getId()));
        crmOrder.setFocus(focusCount > 0);
        return crmOrder;
    }

    /**
     * 将字典value翻译成对应的label，多个值以逗号分隔
     *
     * @param values 字典值
     * @param dicSingleList 字典项
     * @return 翻译后的label
     */
    private String valueToLabelByDictSingle(String values, List<DicSingle> dicSingleList) {
        // Builds a value-to-label map, then keeps the labels of the comma-separated values in
        // their order and skips values with no label: with {1→A, 2→B}, "1,3,2" gives "A,B". The
        // list must not be null. Two items with the same value make Collectors.toMap throw
        // IllegalStateException, and a null label throws NullPointerException.
        Map<String, String> dictSingleMap = dicSingleList.stream().collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
        String[] valueArray = values.split(",");
        String labels = "";
        for (String array : valueArray) {
            String label = dictSingleMap.get(array);
            if (StringUtil.isNotEmpty(label)) {
                if (StringUtil.isNotEmpty(labels)) {
                    labels += "," + label;
                } else {
                    labels = label;
                }
            }
        }
        return labels;
    }

    /**
     * 订单关联开票申请列表查询
     * @return
     */
    @Override
    public ApiResponse<Page<OrderProductCountVo>> selectOrderProductCount(OrderProductCountDto dto) {
        // 获取订单操作权限
        CrmOrderCrmorderdataset1 crmorderdataset1 = new CrmOrderCrmorderdataset1();
        // orderView "1" makes orderOperate load the user's role permissions, which the invoice
        // query then receives.
        crmorderdataset1.setOrderView("1");
        PermissionDto permissionDto = orderOperate(crmorderdataset1);
        // 创建分页对象
        Page<OrderProductCountVo> page = new Page<>();
        // Missing paging values default to page 1 and 10 rows.
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1L);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10L);
        }
        if (ToolUtil.isNotEmpty(dto.getKeyword())) {
            // % and _ get a / put in front, so "10%_x" becomes "10/%/_x".
            dto.setKeyword(dto.getKeyword().replaceAll("%","/%").replaceAll("_","/_"));
        }
        // 查询结果
        List<OrderProductCountVo> orderProductCountVoList = new ArrayList<>();
        // 在开票界面，按开票数量可申请界面过滤
        if ("1".equals(dto.getInvoice())) {
            orderProductCountVoList = crmOrderMapper.selectOrderProductByInvoice(dto, page, permissionDto);
        }
        page.setRecords(orderProductCountVoList);
        return ApiResponse.success(page);
    }

    @Override
    public List<AssociativeQueryVo> associativeQuery(CrmOrderAssociativeQueryDto dto) {
        // The keyword and, when a nested dto is present, its full-like order name are passed with
        // this service's adapter to the shared associative query. That query is set up as a
        // single-option keyword field with no dictionary.
        String keyWord  = dto.getKeyword();
        String queryScreening = null;
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getOrderNameFullLike();
        }
        IAssociativeQueryAdapterService adapterService = crmOrderAssociativeQueryService;
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("input_5Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord , queryScreening, adapterService, associativeKeyword);
    }

    /**
     * 订单场景权限校验
     * @param dto
     * @return com.garnedor.crm.common.api.util.entity.PermissionDto
     */
    private PermissionDto orderOperate(CrmOrderCrmorderdataset1 dto) {
        PermissionDto permissionDto = new PermissionDto();
        String orderView = dto.getOrderView();
        // An empty view or view "2" returns an empty PermissionDto. Any other view loads the
        // current user's role permissions.
        if (StringUtil.isNotEmpty(orderView) && !"2".equals(orderView)) {
            permissionDto = orderDataRightModuleService.getCurrentUserRolePermissions();
        }
        return permissionDto;
    }

    /**
     * 获取订单查询范围信息
     * @param crmorderdataset1 订单查询条件
     * @return 查询范围集合
     */
    private List<CrmOrderCrmorderdataset1> getOrderUnityDtoList(CrmOrderCrmorderdataset1 crmorderdataset1) {
        List<CrmOrderCrmorderdataset1> queryDtoList = new ArrayList<>();
        String view = crmorderdataset1.getOrderView();
        // "preview" and empty views skip the scene lookup. Any other view must parse as a long,
        // otherwise NumberFormatException is thrown and the caller wraps it as a table-query
        // exception.
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)) {
            long orderView = Long.parseLong(view);
            // 构造查询参数
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, orderView);
            lambdaQueryWrapper.eq(CrmScene::getModule, "order");
            // Only the first scene matching this id in module order is used, and only when
            // isSystem is "0". Its stored query JSON must contain queryValue, which is parsed into
            // a DTO tagged with the same view; parse errors are rethrown as RuntimeException.
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                // 获取对应场景实体
                CrmScene crmScene = crmSceneList.get(0);
                // 若是自定义场景
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        // 获取自定义场景对应查询条件
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            CrmOrderCrmorderdataset1 queryDto = JSONObject.parseObject(queryValue, CrmOrderCrmorderdataset1.class);
                            queryDto.setOrderView(String.valueOf(orderView));
                            queryDtoList.add(queryDto);
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // The request itself, enriched with date ranges and department ids, is always the last
        // entry, so the list holds one or two entries.
        queryDtoList.add(crmorderdataset1Condition(crmorderdataset1));
        return queryDtoList;
    }

/**
 * 丰富查询条件
 * @param crmorderdataset1 原查询条件 crmorderdataset1
 * @return com.garnedor.crm.transaction.operationsmanage.order.crmorder.dto.CrmOrderCrmorderdataset1
 */
    private CrmOrderCrmorderdataset1 crmorderdataset1Condition(CrmOrderCrmorderdataset1 crmorderdataset1) {
        // A time flag other than "6" replaces the sent start and end dates with the range
        // CrmDateUtils returns for that flag. With flag "6", or a null range, the dates stay as
        // sent.
        if (ToolUtil.isNotEmpty(crmorderdataset1.getOrderTimeFlag()) && !"6".equals(crmorderdataset1.getOrderTimeFlag())){
        // 重写原订单时间字段
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(crmorderdataset1.getOrderTimeFlag());
            if(dateConvertVo != null) {
                // The returned range strings must be in ISO yyyy-MM-dd form, or LocalDate.parse
                // throws.
                crmorderdataset1.setOrderStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                crmorderdataset1.setOrderEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
            }

        }
        if (ToolUtil.isNotEmpty(crmorderdataset1.getCreateTimeFlag()) && !"6".equals(crmorderdataset1.getCreateTimeFlag())){
            // 重写创建时间字段
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(crmorderdataset1.getCreateTimeFlag());
            if(dateConvertVo != null) {
                crmorderdataset1.setCreateStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                crmorderdataset1.setCreateEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
            }

        }
        if (CollectionUtil.isNotEmpty(crmorderdataset1.getOwnDepartment())) {
            //转译执行部门id数组
            List departments = crmorderdataset1.getOwnDepartment();
            List<String> odpIds = new ArrayList<>();
            if (ToolUtil.isNotEmpty(departments) && !departments.isEmpty()) {
                // Each department id is translated and expanded by CommonUtills into a list of
                // ids, and all results are concatenated. That list replaces ownDepartment, so when
                // nothing is found the filter becomes an empty list.
                for (Object longOdpId : departments) {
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
                crmorderdataset1.setOwnDepartment(odpIds);
            }
        }
        return crmorderdataset1;
    }



    @Override
    public OrderExecutionVo selectOrderExecution(Long orderId) {


      // A null order id is rejected. An id with no stored row fails on the master read below.
      if (HussarUtils.isEmpty(orderId)){
          throw new HussarException("参数缺失");
      }

        OrderExecutionVo orderExecutionVo = new OrderExecutionVo();

      // 赋值
        CrmOrderMaster crmOrderMaster = crmOrderMasterService.getById(orderId);
              // Missing amounts count as 0 for the tax. 1200.0 with tax and 1000.0 without gives
              // taxes of 200.0; a missing untaxed amount gives 1200.0.
              Double orderAmountTax = 0.0;
              Double orderAmountNotTax = 0.0;
        if (HussarUtils.isNotEmpty(crmOrderMaster.getOrderAmountTax())){
            orderAmountTax = crmOrderMaster.getOrderAmountTax();
        }
        if (HussarUtils.isNotEmpty(crmOrderMaster.getOrderAmountNotTax())){
            orderAmountNotTax = crmOrderMaster.getOrderAmountNotTax();
        }
        //订单税额(含税金额-未税金额)
        orderExecutionVo.setTaxes(orderAmountTax - orderAmountNotTax);
        //已开票金额
        orderExecutionVo.setInvoicedAmount(crmOrderMaster.getInvoicedAmount());
        //已回款金额
        orderExecutionVo.setCollectedAmount(crmOrderMaster.getCollectedAmount());
        //未开票金额
        orderExecutionVo.setUnbilledAmount(crmOrderMaster.getUnbilledAmount());
        //未回款金额
        orderExecutionVo.setUncollectedAmount(crmOrderMaster.getUncollectedAmount());
        return orderExecutionVo;
    }

    @Override
    @HussarTransactional
    public ApiResponse<Boolean> orderAbandon(Long orderId) {
        // 已关联开票的订单不可废弃
        long invoiceCount = crmOrderMapper.invoiceCount(orderId).intValue();
        if (invoiceCount > 0) {
            throw new HussarException("当前订单已关联开票，无法废弃");
        }
        CrmOrderMaster crmOrderMaster = crmOrderMasterService.getById(orderId);
        // Computed before the update. Only an order not yet abandoned that had reached status "4"
        // had its amounts added to the agreement by formsubmit, so only then are they taken off;
        // abandoning twice subtracts once.
        boolean amountCounted = !"1".equals(crmOrderMaster.getAbandonState()) && "4".equals(crmOrderMaster.getFlowStatus());
        crmOrderMasterService.update(new LambdaUpdateWrapper<CrmOrderMaster>()
                .eq(CrmOrderMaster::getOrderId, orderId)
                .set(CrmOrderMaster::getAbandonState, "1"));
        // 更新对应商务合同订单总金额，未回款金额，未开票金额
        CrmAgreementMaster agreementMaster = crmAgreementMasterService.getById(crmOrderMaster.getAgreementId());
        if (amountCounted && HussarUtils.isNotEmpty(agreementMaster)) {
            // An agreement with a tax total of 6200 and 3000 unbilled, minus an order of 1200,
            // ends at 5000 and 1800. The untaxed total drops by the order's untaxed amount.
            crmAgreementMasterService.update(new LambdaUpdateWrapper<CrmAgreementMaster>()
                    .eq(CrmAgreementMaster::getAgreementId, crmOrderMaster.getAgreementId())
                    .set(CrmAgreementMaster::getOrderAmountTax, agreementMaster.getOrderAmountTax() - crmOrderMaster.getOrderAmountTax())
                    .set(CrmAgreementMaster::getOrderAmountNotTax, agreementMaster.getOrderAmountNotTax() - crmOrderMaster.getOrderAmountNotTax())
                    .set(CrmAgreementMaster::getUnbilledAmount, agreementMaster.getUnbilledAmount() - crmOrderMaster.getOrderAmountTax())
                    .set(CrmAgreementMaster::getUncollectedAmount, agreementMaster.getUncollectedAmount() - crmOrderMaster.getOrderAmountTax()));
        }
        return ApiResponse.success(true);
    }

    @Override
    @HussarTransactional
    public ApiResponse<Boolean> deleteById(Long orderId) {
        // 已关联开票的订单不可删除
       long invoiceCount = crmOrderMapper.invoiceCount(orderId).intValue();
        if (invoiceCount > 0) {
            throw new HussarException("当前订单已关联开票，无法废弃");
        }
        // 删除订单主表
        crmOrderMasterService.update(new LambdaUpdateWrapper<CrmOrderMaster>()
                .eq(CrmOrderMaster::getOrderId, orderId)
                .set(CrmOrderMaster::getDelFlag, "1"));
        crmOrderProductService.update(new LambdaUpdateWrapper<CrmOrderProduct>()
                .eq(CrmOrderProduct::getOrderId, orderId)
                .set(CrmOrderProduct::getDelFlag, "1"));
        InstanceEngineService.deleteProcessInstanceByBusinessKey(String.valueOf(orderId));
        return ApiResponse.success(true);
    }

    /**
     * <p>
     *  保存订单的操作记录
     * </p>
     *
     * @param oldCrmOrder 修改前的订单实体
     * @param crmOrder 修改后的订单实体
     *@param date 时间
     * @return void
     *
     */
    private void saveAgreementOperateLog(CrmOrder oldCrmOrder, CrmOrder crmOrder, LocalDateTime date) {
        // 创建一个集合存储被修改的字段
        List<Map<String, Object>> changeField = new ArrayList<>();
        // 创建一个Map用于存放修改前的数据
        Map<String, Object> before = new HashMap<>();
        // 创建一个Map用于存放修改后的数据
        Map<String, Object> after = new HashMap<>();
        // 判断数据是否有被修改
        boolean changeFlag = false;

        // 生效状态字典表单
        List<String> typeNameList = new ArrayList<>();
        // Each field below is compared between the old and new order. A differing field adds a
        // field/fieldName entry to changeField and its old and new values to before and after
        // under the same key; one operate log holding all changes is saved at the end. oldCrmOrder
        // must not be null.
        typeNameList.add("effective_status");
        //获取字典值
        List<DictVo> dictVoList = sysDicSingleMapper.getDictVosByTypeNames(typeNameList);
        List<DicSingle> effectiveStatusDict = null;
        for (DictVo dictVo : dictVoList) {
            switch (dictVo.getTypeName()){
                case "effective_status":
                    effectiveStatusDict = dictVo.getSingleList();
                    break;
            }
        }

        // 客户名称
        String newCustomerName = crmOrder.getCustomerName();
        String oldCustomerName = oldCrmOrder.getCustomerName();
        if ((!ToolUtil.isEmpty(newCustomerName) || !ToolUtil.isEmpty(oldCustomerName)) && !Objects.equals(newCustomerName, oldCustomerName)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", OrderEditEnum.CUSTOMER_NAME.getField());
            field.put("fieldName",OrderEditEnum.CUSTOMER_NAME.getName());
            changeField.add(field);
            before.put(OrderEditEnum.CUSTOMER_NAME.getField(), oldCustomerName);
            after.put(OrderEditEnum.CUSTOMER_NAME.getField(), newCustomerName);
            changeFlag = true;
        }

        // 商务合同编号
        String newAgreementNumber = crmOrder.getAgreementNumber();
        String oldAgreementNumber = oldCrmOrder.getAgreementNumber();
        if ((!ToolUtil.isEmpty(newAgreementNumber) || !ToolUtil.isEmpty(oldAgreementNumber)) && !Objects.equals(newAgreementNumber, oldAgreementNumber)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", OrderEditEnum.AGREEMENT_NUMBER.getField());
            field.put("fieldName",OrderEditEnum.AGREEMENT_NUMBER.getName());
            changeField.add(field);
            before.put(OrderEditEnum.AGREEMENT_NUMBER.getField(), oldAgreementNumber);
            after.put(OrderEditEnum.AGREEMENT_NUMBER.getField(), newAgreementNumber);
            changeFlag = true;
        }

        // 含税金额
        String newOrderAmountTax = crmOrder.getOrderAmountTax() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(crmOrder.getOrderAmountTax());
        String oldOrderAmountTax = oldCrmOrder.getOrderAmountTax() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(oldCrmOrder.getOrderAmountTax());
        if ((!ToolUtil.isEmpty(newOrderAmountTax) || !ToolUtil.isEmpty(oldOrderAmountTax)) && !newOrderAmountTax.equals(oldOrderAmountTax)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", OrderEditEnum.ORDER_AMOUNT_TAX.getField());
            field.put("fieldName",OrderEditEnum.ORDER_AMOUNT_TAX.getName());
            changeField.add(field);
            before.put(OrderEditEnum.ORDER_AMOUNT_TAX.getField(), oldOrderAmountTax);
            after.put(OrderEditEnum.ORDER_AMOUNT_TAX.getField(), newOrderAmountTax);
            changeFlag = true;
        }

        // 未税金额
        String newOrderAmountNotTax = crmOrder.getOrderAmountNotTax() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(crmOrder.getOrderAmountNotTax());
        String oldOrderAmountNotTax = oldCrmOrder.getOrderAmountNotTax() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(oldCrmOrder.getOrderAmountNotTax());
        if ((!ToolUtil.isEmpty(newOrderAmountNotTax) || !ToolUtil.isEmpty(oldOrderAmountNotTax)) && !newOrderAmountNotTax.equals(oldOrderAmountNotTax)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", OrderEditEnum.ORDER_AMOUNT_NOT_TAX.getField());
            field.put("fieldName",OrderEditEnum.ORDER_AMOUNT_NOT_TAX.getName());
            changeField.add(field);
            before.put(OrderEditEnum.ORDER_AMOUNT_NOT_TAX.getField(), oldOrderAmountNotTax);
            after.put(OrderEditEnum.ORDER_AMOUNT_NOT_TAX.getField(), newOrderAmountNotTax);
            changeFlag = true;
        }

        // 订单时间，使用DateTimeFormatter对其进行格式化
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        String newOrderDate = "空" ;
        String oldOrderDate = "空";
        if (HussarUtils.isNotEmpty(crmOrder.getOrderDate())) {
            newOrderDate = dtf.format(crmOrder.getOrderDate());
        }
        if (HussarUtils.isNotEmpty(oldCrmOrder.getOrderDate())) {
            oldOrderDate = dtf.format(oldCrmOrder.getOrderDate());
        }
        if ((!ToolUtil.isEmpty(newOrderDate) || !ToolUtil.isEmpty(oldOrderDate)) && !newOrderDate.equals(oldOrderDate)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", OrderEditEnum.ORDER_DATE.getField());
            field.put("fieldName",OrderEditEnum.ORDER_DATE.getName());
            changeField.add(field);
            before.put(OrderEditEnum.ORDER_DATE.getField(), oldOrderDate);
            after.put(OrderEditEnum.ORDER_DATE.getField(), newOrderDate);
            changeFlag = true;
        }

        // 送货日期，使用DateTimeFormatter对其进行格式化
        String newDeliveryDate = "空" ;
        String oldDeliveryDate = "空";
        if (HussarUtils.isNotEmpty(crmOrder.getDeliveryDate())) {
            newDeliveryDate = dtf.format(crmOrder.getDeliveryDate());
        }
        if (HussarUtils.isNotEmpty(oldCrmOrder.getDeliveryDate())) {
            oldDeliveryDate = dtf.format(oldCrmOrder.getDeliveryDate());
        }
        if ((!ToolUtil.isEmpty(newDeliveryDate) || !ToolUtil.isEmpty(oldDeliveryDate)) && !newDeliveryDate.equals(oldDeliveryDate)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", OrderEditEnum.DELIVERY_DATE.getField());
            field.put("fieldName",OrderEditEnum.DELIVERY_DATE.getName());
            changeField.add(field);
            before.put(OrderEditEnum.DELIVERY_DATE.getField(), oldDeliveryDate);
            after.put(OrderEditEnum.DELIVERY_DATE.getField(), newDeliveryDate);
            changeFlag = true;
        }

        // 收货单位名称
        String newConsigneeUnitName = crmOrder.getConsigneeUnitName();
        String oldConsigneeUnitName = oldCrmOrder.getConsigneeUnitName();
        if ((!ToolUtil.isEmpty(newConsigneeUnitName) || !ToolUtil.isEmpty(oldConsigneeUnitName)) && !Objects.equals(newConsigneeUnitName, oldConsigneeUnitName)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", OrderEditEnum.CONSIGNEE_UNIT_NAME.getField());
            field.put("fieldName",OrderEditEnum.CONSIGNEE_UNIT_NAME.getName());
            changeField.add(field);
            before.put(OrderEditEnum.CONSIGNEE_UNIT_NAME.getField(), oldConsigneeUnitName);
            after.put(OrderEditEnum.CONSIGNEE_UNIT_NAME.getField(), newConsigneeUnitName);
            changeFlag = true;
        }

        // 交货方式名称
        String newDeliveryType = crmOrder.getDeliveryType();
        String oldDeliveryType = oldCrmOrder.getDeliveryType();
        if ((!ToolUtil.isEmpty(newDeliveryType) || !ToolUtil.isEmpty(oldDeliveryType)) && !Objects.equals(newDeliveryType, oldDeliveryType)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", OrderEditEnum.DELIVERY_TYPE.getField());
            field.put("fieldName",OrderEditEnum.DELIVERY_TYPE.getName());
            changeField.add(field);
            before.put(OrderEditEnum.DELIVERY_TYPE.getField(), oldDeliveryType);
            after.put(OrderEditEnum.DELIVERY_TYPE.getField(), newDeliveryType);
            changeFlag = true;
        }

        // 生效状态
        String newEffectiveState = crmOrder.getEffectiveState();
        String oldEffectiveState = oldCrmOrder.getEffectiveState();
        if ((!ToolUtil.isEmpty(newEffectiveState) || !ToolUtil.isEmpty(oldEffectiveState)) && !Objects.equals(newEffectiveState, oldEffectiveState)){
            Map<String, Object> field = new HashMap<>();
            field.put("field", OrderEditEnum.EFFECTIVE_STATE.getField());
            field.put("fieldName",OrderEditEnum.EFFECTIVE_STATE.getName());
            changeField.add(field);
            before.put(OrderEditEnum.EFFECTIVE_STATE.getField(), DictUtils.valueToLabelByDictSingle(oldEffectiveState,effectiveStatusDict));
            after.put(OrderEditEnum.EFFECTIVE_STATE.getField(), DictUtils.valueToLabelByDictSingle(newEffectiveState,effectiveStatusDict));
            changeFlag = true;
        }

        // security level
        Integer oldSecurityLevel = oldCrmOrder.getSecurityLevel();
        Integer newSecurityLevel = crmOrder.getSecurityLevel();
        // 判断密级是否改变
        if ((!ToolUtil.isEmpty(oldSecurityLevel) || !ToolUtil.isEmpty(newSecurityLevel)) && (ToolUtil.isEmpty(oldSecurityLevel) || !(oldSecurityLevel.equals(newSecurityLevel)))) {
            List<DicSingle> list = sysDicRefService.getDictByType("security_level");
            // 声明修改前标签和修改后标签的变量
            String oldLabel = "";
            String newLabel = "";

            // 获取修改前密级所对应的标签
            for (DicSingle dicSingle : list){
                if (dicSingle.getValue().equals(String.valueOf(oldSecurityLevel))){
                    oldLabel = dicSingle.getLabel();
                    break;
                }
            }
            // 获取修改后密级所对应的标签
            for (DicSingle dicSingle : list){
                if (dicSingle.getValue().equals(String.valueOf(newSecurityLevel))){
                    newLabel = dicSingle.getLabel();
                    break;
                }
            }
            Map<String, Object> field = new HashMap<>();
            field.put("field", OrderEditEnum.SECURITY_LEVEL.getField());
            field.put("fieldName",OrderEditEnum.SECURITY_LEVEL.getName());
            changeField.add(field);
            before.put(OrderEditEnum.SECURITY_LEVEL.getField(),oldLabel);
            after.put(OrderEditEnum.SECURITY_LEVEL.getField(),newLabel);
            changeFlag = true;
        }

        // Nothing is saved when no field changed. Otherwise the three maps are serialized to JSON
        // and stored as one change record with batch 1 under the order's id and number.
        if (changeFlag) {
            String oldJson = JSON.toJSONString(before);
            String newJson = JSON.toJSONString(after);
            String changeFieldStr = JSON.toJSONString(changeField);
            OperateRecordAPIVo operateRecordDO = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), oldJson, newJson, changeFieldStr);
            operateRecordDO.setChangeBatch(1);
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.ORDER, crmOrder.getOrderId(), crmOrder.getOrderNumber(), date, false, Collections.singletonList(crmOrder.getOrderId()));
        }
    }

    /**
     * 根据订单id获取编辑和查看权限
     * @param orderId 订单id
     * @return 权限
     */
    @Override
    public OperateVo operate(Long orderId) {
        // Returns the OperateVo as constructed when the id is null, the order is missing or
        // deleted, or the user's security level is below the order's.
        OperateVo operateVo = new OperateVo();
        // 如果当前数据为空
        if (orderId == null) {
            return operateVo;
        }
        CrmOrderMaster crmOrder = crmOrderMasterService.getById(orderId);
        // 如果当前数据为空 或者该订单已经删除
        if (crmOrder == null || "1".equals(crmOrder.getDelFlag())) {
            return operateVo;
        }

        SecurityUser user = BaseSecurityUtil.getUser();

        // 用户密级
        if (HussarUtils.isNotEmpty(user.getSecurityLevel())){
            // Checked only when the user has a level. A user at level 2 on an order of level 3
            // gets nothing back. The order's level must be non-null at this point.
            if (user.getSecurityLevel() < crmOrder.getSecurityLevel()){
                return operateVo;
            }
        }

        // 若订单已经废弃，则只允许查看
        if ("1".equals(crmOrder.getAbandonState())) {
            operateVo.setViewOperate(true);
            // 编辑设置为 -1 防止前端无法判断编辑
            operateVo.setEditOperate(-1);
            return operateVo;
        }

        // 当前用户为负责人，则允许查看和编辑
        if (Objects.equals(crmOrder.getChargePerson(), user.getUserId())) {
            operateVo.setEditOperate(1);
            operateVo.setViewOperate(true);
            return operateVo;
        }

        // 判断当前用户是否在团队成员中，如有权限，结果返回在方法里修改
        teamMemberApiService.teamMemberOperate(orderId, user, operateVo, "24");

        // 团队成员没有查看权限，尝试从执行部门判断，当前用户是管理员或执行部门为当前用户部门下
        if (!operateVo.getViewOperate()) {
            // 获取当前用户管理的部门id
            PermissionDto invoicePermissionDto = orderDataRightModuleService.getUserRolePermission(user);
            // Department fallback: a null permitted-department list, or one containing the order's
            // own department, grants view but not edit.
            if (invoicePermissionDto.getPermissionDeptIds() == null || invoicePermissionDto.getPermissionDeptIds().contains(crmOrder.getOwnDepartment())) {
                operateVo.setViewOperate(true);
            }
        }
        return operateVo;
    }
}
