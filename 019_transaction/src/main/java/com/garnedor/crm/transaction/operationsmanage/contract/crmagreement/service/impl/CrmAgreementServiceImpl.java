/*
 * Manages contract records: it runs paged list queries, serves detail views, saves the contract
 * form, drives the approval workflow, checks per-contract permissions, turns a contract into an
 * order and imports contracts from a spreadsheet. Each contract is written as one master row
 * through CrmAgreementMasterService plus child product rows through CrmAgreementProductService.
 * Combined reads for the list and detail views go through CrmAgreementMapper. Every save path
 * writes the master first, then deletes all product rows for that contract id and inserts the
 * submitted list again, so the master id must be set before the products are touched.
 * flowFormSubmit saves first and then passes the saved id to formsubmit, which reloads the master
 * by that id, advances the workflow and writes the status changes back in one final update. When
 * approval reaches the end node, the master and its products are copied into the change tables as
 * version 0.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.model.CrmProduct1;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.service.CrmProduct1Service;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.common.vo.UserInfoVo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.focus.model.FocusEntity;
import com.garnedor.crm.core.focus.service.FocusService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.ReadExcel;
import com.garnedor.crm.transaction.api.service.IAgreementDataRightModuleService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.constant.AgreementEditEnum;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dao.CrmAgreementMapper;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.CrmAgreementAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.CrmAgreementCrmagreementdataset1;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.dto.CrmAgreementDto;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreement;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementExcel;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementMaster;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.model.CrmAgreementProduct;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementMasterService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementProductService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.CrmAgreementService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.service.ICrmAgreementAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.vo.CrmAgreementPageVO;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.vo.PerformanceStatusVo;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreement.vo.QualityAmountRateVo;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model.CrmAgreementChangeMaster;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model.CrmAgreementProductChange;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.service.CrmAgreementChangeMasterService;
import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.service.CrmAgreementProductChangeService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service.CrmInvoiceService;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderMaster;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.model.CrmOrderProduct;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.CrmOrderMasterService;
import com.garnedor.crm.transaction.operationsmanage.order.crmorder.service.CrmOrderProductService;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service.CrmRefundClaimService;
import com.garnedor.hussar.code.plus.dto.CodePlusDto;
import com.garnedor.hussar.code.plus.service.ISysCodeRuleRefService;
import com.garnedor.hussar.common.designer.vo.ResultProcessVO;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.dao.SysDicSingleMapper;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.general.dict.vo.DictVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;
import com.garnedor.hussar.workflow.engine.bpm.engine.service.ITaskEngineService;
import com.garnedor.hussar.workflow.engine.response.BpmResponseResult;
import com.garnedor.hussar.workflow.manage.engine.InstanceEngineService;
import com.garnedor.hussar.workflow.manage.engine.TaskEngineService;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 合同 服务实现类
 * </p>
 *
 */
@Service("operationsmanage.contract.crmagreement.CrmAgreementServiceImpl")
@HussarTokenDs
public class CrmAgreementServiceImpl extends HussarServiceImpl<CrmAgreementMapper, CrmAgreement> implements CrmAgreementService {

    private static final Logger logger = LoggerFactory.getLogger(CrmAgreementServiceImpl.class);

    /**
     * Status code placed in every CrmAgreementPageVO that the table queries return.
     */
    private static final String RETURN_CODE = "0";
    /**
     * Key in the parameter map that SingleTableQueryGenerator reads for sorting the user asked
     * for; its value is a one-element array holding all columns, as built by the order loops
     * below.
     */
    private static final String ORDER_RULE = "orderRule";
    /**
     * Separate key for the fallback sort; only the main list query fills it, with sign date and
     * then create time, both descending.
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * Suffix appended after a column name, with DESC below. For example, ascending "agreementName"
     * followed by descending "createTime" becomes "agreementName,asc;createTime,desc;".
     */
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    @Autowired
    private CrmAgreementMasterService crmAgreementMasterService;
    @Autowired
    private CrmAgreementMapper crmAgreementMapper;
    @Autowired
    private CrmAgreementProductService crmAgreementProductService;
    /**
     * Adapter for this module that associativeQuery passes to the shared associative query
     * service, which uses it to search contracts by keyword.
     */
    @Resource
    private ICrmAgreementAssociativeQueryService crmAgreementAssociativeQueryService;
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;
    @Resource
    private CustomerService customerService;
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
    private CrmOrderMasterService crmOrderMasterService;
    @Resource
    private CrmInvoiceService crmInvoiceService;
    @Resource
    private CrmRefundClaimService crmRefundClaimService;
    @Resource
    private CrmOpportunity2Service crmOpportunity2Service;
    @Resource
    private FocusService focusService;
    @Resource
    private CrmAgreementChangeMasterService crmAgreementChangeMasterService;
    @Resource
    private CrmAgreementProductChangeService crmAgreementProductChangeService;
    /**
     * Reads saved list scenes; getOrderUnityDtoList uses it to load the stored filter of a
     * user-defined contract scene.
     */
    @Resource
    private CrmSceneMapper crmSceneMapper;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private ITaskEngineService taskEngineService;
    @Resource
    private CommonMapper commonMapper;
    @Resource
    private UnifyProperties unifyProperties;
    @Resource
    private CrmOrderProductService crmOrderProductService;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private CrmProduct1Service crmProduct1Service;
    /**
     * Supplies role-based data permissions: the current user's list permissions for the main list
     * query, and per-user department permissions inside operate.
     */
    @Resource
    private IAgreementDataRightModuleService agreementDataRightModuleService;
    @Resource
    private ITeamMemberApiService teamMemberApiService;
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;
    @Resource
    private FileInfoService fileInfoService;
    @Resource
    private IFileInfoAPIService fileInfoAPIService;
    @Resource
    private ITaskAPIService taskAPIService;
    /**
     * Issues order numbers from the "ORDER_ORDER_NUMBER" code rule when transferOrder builds a new
     * order.
     */
    @Resource
    private ISysCodeRuleRefService sysCodeRuleRefService;

    /**
     * 函数描述 根据条件查询合同
     *
     * @param map
     * @return
     */
    public List<CrmAgreement> getByMap(Map<String, Object> map) {
        // Converts the map into a CrmAgreement probe object, and the mapper uses that object as
        // its criteria.
        return crmAgreementMapper.getByMap(BeanUtil.copy(map, CrmAgreement.class));
    }

    /**
     * 查询表格数据
     *
     * @param page
     * @return
     */
    @Override
    public ApiResponse<CrmAgreementPageVO> hussarQueryPage(Page<CrmAgreement> page) {
        try {
            // A fresh Page carries only the current page and the size; the incoming page's sort
            // items are turned into the string rule below instead, and the mapper fills the total
            // on this pager.
            Page<CrmAgreement> pager = new Page<>(page.getCurrent(), page.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            // 多字段排序
            List<String> orderRule = new ArrayList<>();
            // Sorting is optional; with no order items the parameter map stays empty, and the
            // generator builds a wrapper without an explicit sort rule.
            if (page.orders() != null) {
                StringBuilder order = new StringBuilder();
                // Every order item is appended into one string, so a multi-column sort keeps the
                // sequence the client sent; the first item is the primary sort key.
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
            CrmAgreementPageVO crmAgreementPageVO = new CrmAgreementPageVO();

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // The empty CrmAgreement gives the generator no filter values, so the wrapper carries
            // only the sort rule taken from parameterMap.
            QueryWrapper<CrmAgreement> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmAgreement(), parameterMap );
            // The current user's security level goes to the mapper as its own argument, next to
            // the wrapper.
            List<CrmAgreement> list = crmAgreementMapper.hussarQueryPage(pager, queryWrapper, BaseSecurityUtil.getUser().getSecurityLevel());
            crmAgreementPageVO.setData(list);
            crmAgreementPageVO.setCount(pager.getTotal());
            crmAgreementPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmAgreementPageVO);
        } catch (Exception e) {
            // Any failure, including a missing logged-in user, is rethrown as a HussarException
            // with a fixed table-query message and the original as its cause.
            throw new HussarException("表格查询异常", e);
        }
    }


    /**
     * 带参表格
     * @param crmagreementdataset1
     * @return
     */
    @Override
    public ApiResponse<CrmAgreementPageVO> hussarQuerycrmAgreementCondition_1Page(CrmAgreementCrmagreementdataset1 crmagreementdataset1) {
        try {
            CrmAgreementPageVO crmAgreementPageVO = new CrmAgreementPageVO();
            // The security level is stored on the dto because this mapper method receives the dto,
            // not a separate level argument.
            crmagreementdataset1.setSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
            Page<CrmAgreement> pager = new Page<>(crmagreementdataset1.getCurrent(), crmagreementdataset1.getSize());
            Map<String, String[]> parameterMap = new HashMap<>();
            // 多字段排序
            List<String> orderRule = new ArrayList<>();
            if (crmagreementdataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmagreementdataset1.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // The name filter is escaped with '/' before it reaches the mapper. The '/' characters
            // are doubled first so the escapes added next are not doubled again. For example
            // "50%_a/b" becomes "50%_a//b", then "50/%_a//b", then "50/%/_a//b".
            if (crmagreementdataset1.getCrmAgreementNameFullLike() != null) {
                if (crmagreementdataset1.getCrmAgreementNameFullLike() != null) {
                crmagreementdataset1.setCrmAgreementNameFullLike(crmagreementdataset1.getCrmAgreementNameFullLike().replaceAll("/", "//").replaceAll("%", "/%").replaceAll("_", "/_"));
            }
            }
            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            QueryWrapper<CrmAgreement> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmAgreement(), parameterMap );
            // The mapper receives the pager, the escaped dto and the sort wrapper; the total count
            // is then read back from the pager.
            List<CrmAgreement> list = crmAgreementMapper.hussarQuerycrmAgreementCondition_1Page(pager, crmagreementdataset1, queryWrapper);
            crmAgreementPageVO.setData(list);
            crmAgreementPageVO.setCount(pager.getTotal());
            crmAgreementPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmAgreementPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常", e);
        }
    }


    /**
     * 合同列表
     * @param crmagreementdataset1
     * @return
     */
    @Override
    public ApiResponse<CrmAgreementPageVO> hussarQuerycrmAgreementCondition_1crmAgreementSort_1Page(CrmAgreementCrmagreementdataset1 crmagreementdataset1) {
      //判断列表管理权限
        PermissionDto permissionDto = agreementOperate(crmagreementdataset1);
        // The list permissions were already resolved by agreementOperate from the requested view.
        // Unlike the other table queries, this method has no try block, so its exceptions reach
        // the caller unwrapped.
        CrmAgreementPageVO crmAgreementPageVO = new CrmAgreementPageVO();
        crmagreementdataset1.setSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
        Page<CrmAgreement> pager = new Page<>(crmagreementdataset1.getCurrent(), crmagreementdataset1.getSize());
        Map<String, String[]> parameterMap = new HashMap<>();
        // 多字段排序
        List<String> orderRule = new ArrayList<>();
        // The user's own sort columns are built exactly as in hussarQueryPage and stored under
        // ORDER_RULE.
        if (crmagreementdataset1.getOrders() != null) {
            StringBuilder order = new StringBuilder();
            for (OrderItem orderItem : crmagreementdataset1.getOrders()) {
                if (orderItem.isAsc()) {
                    order.append(orderItem.getColumn()).append(ASC);
                } else {
                    order.append(orderItem.getColumn()).append(DESC);
                }
            }
            orderRule.add(order.toString());
            parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
        }

        // 设置默认排序
        List<String> defaultOrderRule = new ArrayList<>();
        // The fallback rule becomes "signDate,desc;createTime,desc;" and is kept under its own
        // key; how it combines with the user's ORDER_RULE is decided by SingleTableQueryGenerator.
        String defaultOrder = "";
        defaultOrder += "signDate" + DESC;
        defaultOrder += "createTime" + DESC;
        defaultOrderRule.add(defaultOrder);
        parameterMap.put(DEFAULT_ORDER_RULE, defaultOrderRule.toArray(new String[0]));

        SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
        QueryWrapper<CrmAgreement> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmAgreement(), parameterMap );
        // The user id is set on the request before getOrderUnityDtoList runs, because that method
        // puts this same object at the end of the returned list.
        Long currentUserId = BaseSecurityUtil.getUser().getId();
        crmagreementdataset1.setCurrentUserId(currentUserId);
        // The list holds the saved scene's filter dto when the view is a user-defined scene,
        // followed by this request itself after its date and department conditions have been
        // resolved.
        List<CrmAgreementCrmagreementdataset1> dtoList = getOrderUnityDtoList(crmagreementdataset1);
        crmagreementdataset1.setDtoList(dtoList);
        // Setting the user id again is harmless; dtoList already holds this same object, so the
        // value is shared.
        crmagreementdataset1.setCurrentUserId(currentUserId);
        crmagreementdataset1.setPermissionDto(permissionDto);
        // Everything the mapper needs travels on the dto: the scene and request filters, the user
        // id, the role permissions and the security level. The wrapper supplies only the sorting.
        List<CrmAgreement> list = crmAgreementMapper.hussarQuerycrmAgreementCondition_1crmAgreementSort_1Page(pager, crmagreementdataset1, queryWrapper);

        crmAgreementPageVO.setData(list);
        crmAgreementPageVO.setCount(pager.getTotal());
        crmAgreementPageVO.setCode(RETURN_CODE);
        return ApiResponse.success(crmAgreementPageVO);

    }

    /**
     * 表单查询
     *
     * @param id
     * @return
     */
    @Override
    public ApiResponse<CrmAgreement> formQuery(String id) {
        try {
            // Loads the combined contract view. An unknown id gives null here, and the next call
            // then fails; the catch below turns that failure into a HussarException.
            CrmAgreement crmAgreement = crmAgreementMapper.formQuery(id);
            // Adds dictionary labels for type, category, forecast state, quality-deposit flag,
            // forecast flag and pay provision, and sets an initial focus flag.
            crmAgreement = updateCrmAgreementInfo(crmAgreement);
            if (ToolUtil.isNotEmpty("1".equals( crmAgreement.getFlowStatus()))) {
                // Looks up the open workflow task for this contract id so the detail form can act
                // on the current task.
                BpmResponseResult taskResult = taskEngineService.queryTaskIdByBusinessId(crmAgreement.getAgreementId().toString());
                if (ToolUtil.isNotEmpty(taskResult.getResult()) && taskResult.getCode().equals("1")) {
                    // Only the first result is used, and only when the engine code is "1".
                    // Concatenating with "" turns a missing taskId key into the text "null".
                    Map<String, Object> resultMap = (Map<String, Object>) taskResult.getResult().get(0);
                    crmAgreement.setTaskId(resultMap.get("taskId") + "");
                }
            }

            // 获取文件数量
            List<Long> businessIds = new ArrayList<>();
            // The file count covers files stored under the contract id itself and files stored
            // under any track record linked to it.
            businessIds.add(crmAgreement.getAgreementId());
            // Ids of the track records linked to this contract; when the list is empty, only the
            // contract's own files are counted.
            List<Long> fileRecordIds = trackRecordAPIService.selectRelationRecordIds(crmAgreement.getAgreementId());
            if (CollectionUtil.isNotEmpty(fileRecordIds)) {
                businessIds.addAll(fileRecordIds);
            }
            // Files flagged with delFlag "1" are left out of the count.
            LambdaQueryWrapper<FileInfo> fileInfoQueryWrapper = new LambdaQueryWrapper<FileInfo>()
                    .in(FileInfo::getBusinessId, businessIds)
                    .ne(FileInfo::getDelFlag, "1");
            Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
            // When the user has a security level, files with a higher level are not counted; a
            // user with no level sees all of them.
            if (HussarUtils.isNotEmpty(userSecurityLevel)) {
                fileInfoQueryWrapper.le(FileInfo::getSecurityLevel, userSecurityLevel);
            }
            crmAgreement.setFileCount(fileInfoService.count(fileInfoQueryWrapper));
            SecurityUser user = BaseSecurityUtil.getUser();
            // Focus is computed again here against user.getId(). This value replaces the one set
            // in updateCrmAgreementInfo, which matched on getUserId().
            long focusCount = focusService.count(new LambdaQueryWrapper<FocusEntity>().eq(FocusEntity::getBusinessId,
                    crmAgreement.getAgreementId()).eq(FocusEntity::getCreatePersion, user.getId()));
            crmAgreement.setFocus(focusCount > 0);
            return ApiResponse.success(crmAgreement);
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * 不带参表格
     *
     * @return
     */
    @Override
    public ApiResponse<CrmAgreementPageVO> hussarQuery() {
        try {
            CrmAgreementPageVO crmAgreementPageVO = new CrmAgreementPageVO();
            // Returns every row the mapper allows for the user's security level, with no paging
            // and no filters.
            List<CrmAgreement> list = crmAgreementMapper.hussarQuery(BaseSecurityUtil.getUser().getSecurityLevel());
            crmAgreementPageVO.setData(list);
            // The count is set only for a non-empty list; for an empty result the count field
            // stays unset while the code is still "0".
            if (HussarUtils.isNotEmpty(list)) {
                crmAgreementPageVO.setCount((long) list.size());
            }
            crmAgreementPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmAgreementPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询异常", e);
        }
    }

    /**
     * 表单提交
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> flowFormSubmit(CrmAgreementDto crmAgreementDto) {
        // formdata is required; a null formdata fails on the next line, and this method has no
        // catch to wrap that failure.
        CrmAgreement crmAgreement = crmAgreementDto.getFormdata();
        String businessId = "";

        // The stored version is loaded before anything is written, so saveAgreementOperateLog can
        // compare the previous values with the submitted ones.
        Long agreementId = crmAgreement.getAgreementId();
        CrmAgreement oldCrmAgreement = null;
        if ( agreementId!= null) {
            oldCrmAgreement = crmAgreementMapper.formQuery(agreementId.toString());
        }
        // The user and a single timestamp are captured once and reused for team membership and the
        // operation logs.
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // Becomes true only on the new-record branch; it then chooses between adding the creator
        // to the team with a creation log, and writing a field-change log.
        Boolean flag = false;
        // 根据前台传过来的参数封装成子表name 的变量
        CrmAgreementMaster crmAgreementMaster = crmAgreement.gainCrmAgreementMaster();
        // 有主键走更新逻辑
        if (crmAgreementMaster.getAgreementId() != null && crmAgreementMasterService.getById(crmAgreementMaster.getAgreementId()) != null) {
            // 修改最后编辑人为当前用户
            crmAgreementMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
            // 修改最后编辑时间为当前时间
            crmAgreementMaster.setLastTime(LocalDateTime.now());
            // On update, only the last-editor fields are refreshed; creator, owner and amount
            // fields keep whatever the form sent.
            crmAgreementMaster.setLastEditorName(BaseSecurityUtil.getUser().getUserName());
        } else {
            // 修改创建人为当前用户
            crmAgreementMaster.setCreator(BaseSecurityUtil.getUser().getId());
            // 修改创建时间为当前时间
            crmAgreementMaster.setCreateTime(LocalDateTime.now());
            // 修改最后编辑人为当前用户
            crmAgreementMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
            // 修改最后编辑时间为当前时间
            crmAgreementMaster.setLastTime(LocalDateTime.now());
            // New records get defaults: delFlag "0", creator, charge person and departments taken
            // from the current user, and every money total at zero. Flow status starts at "2"
            // here, while insertOrUpdate starts at "1".
            crmAgreementMaster.setDelFlag("0");
            crmAgreementMaster.setCreatorName(user.getUserName());
            crmAgreementMaster.setCreateDepartment(user.getDeptId());
            crmAgreementMaster.setCreateDepartmentName(user.getDeptName());
            crmAgreementMaster.setLastEditorName(user.getUserName());
            crmAgreementMaster.setChargePerson(user.getId());
            crmAgreementMaster.setChargePersonName(user.getUserName());
            crmAgreementMaster.setOwnDepartment(user.getDeptId());
            crmAgreementMaster.setOwnDepartmentName(user.getDeptName());
            crmAgreementMaster.setFlowStatus("2");
            crmAgreementMaster.setTransferReceivable("0");
            // Zero starting amounts matter later: transferOrder adds each new order's sums onto
            // these fields, and adding to null would fail.
            crmAgreementMaster.setInvoicedAmount(0d);
            crmAgreementMaster.setUnbilledAmount(0d);
            crmAgreementMaster.setCollectedAmount(0d);
            crmAgreementMaster.setUncollectedAmount(0d);
            crmAgreementMaster.setAbandonState("0");
            crmAgreementMaster.setOrderAmountTax(0d);
            crmAgreementMaster.setOrderAmountNotTax(0d);
            flag = true;
        }
        // A brand-new contract that comes with a client-supplied suffixId is inserted under that
        // id. Otherwise saveOrUpdate decides between insert and update from the primary key.
        if(oldCrmAgreement == null && crmAgreement.getSuffixId() != null){
            crmAgreementMaster.setAgreementId(crmAgreement.getSuffixId());
            crmAgreementMasterService.save(crmAgreementMaster);
        }else {
            crmAgreementMasterService.saveOrUpdate(crmAgreementMaster);
        }

        // Only new contracts get the current user added as a team member and a creation entry in
        // the operation log.
        if (flag) {
            if(crmAgreementMaster.getAgreementId()!=null){
                teamMeberService.insertTeamMember(user.getUserName(), user.getId(), crmAgreementMaster.getAgreementId(),
                        "1", "1", date, CrmBusinessTypeEnum.CONTRACT.getId());
            }
            // The log's type-id list holds just this contract's id.
            List<Long> typeIdList = new ArrayList<>(Collections.singletonList(crmAgreementMaster.getAgreementId()));
            operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.CONTRACT, crmAgreementMaster.getAgreementId(),
                    crmAgreementMaster.getAgreementName(), date, false, typeIdList);
        } else {
            // Existing contracts get one change record listing every field that differs from the
            // stored version.
            saveAgreementOperateLog(oldCrmAgreement, crmAgreement, date);
        }
        // The saved security level is pushed to related data: files above the level are deleted,
        // and the levels of tasks and track-record files are updated to match.
        fileInfoAPIService.deleteHighSecurityLevelFileInfo(crmAgreementMaster.getAgreementId(), crmAgreementMaster.getSecurityLevel());
        taskAPIService.updateTaskSecurityLevel(crmAgreementMaster.getAgreementId(), crmAgreementMaster.getSecurityLevel());
        fileInfoAPIService.updateTrackFileInfoSecurityLevel(crmAgreementMaster.getAgreementId(), crmAgreementMaster.getSecurityLevel());

        // 先过滤当前子标
        LambdaQueryWrapper<CrmAgreementProduct> ew0 = new LambdaQueryWrapper<>();
        // Product rows are replaced, not merged: every row for this contract is removed, so
        // products missing from the form disappear.
        ew0.eq(CrmAgreementProduct::getAgreementId, crmAgreementMaster.getAgreementId());
        // 更新逻辑先全删除
        crmAgreementProductService.remove(ew0);
        // The submitted product list; when it is null, the contract ends up with no products.
        List<CrmAgreementProduct> crmAgreementProducts = crmAgreement.gainCrmAgreementProductArray();
        if (null != crmAgreementProducts) {
            for (CrmAgreementProduct crmAgreementProduct : crmAgreementProducts) {
                crmAgreementProduct.setAgreementId(crmAgreementMaster.getAgreementId());
                // Each product is tied to the master id. This covers contracts whose id was only
                // assigned by the save above.
                if (crmAgreementProduct.getAgreementProductId() != null && crmAgreementProductService.getById(crmAgreementProduct.getAgreementProductId()) != null) {
                    // 修改最后编辑人为当前用户
                    crmAgreementProduct.setLastEditor(BaseSecurityUtil.getUser().getId());
                    // 修改最后编辑时间为当前时间
                    crmAgreementProduct.setLastTime(LocalDateTime.now());
                    crmAgreementProduct.setLastEditorName(BaseSecurityUtil.getUser().getUserName());
                } else {
                    // 修改创建人为当前用户
                    crmAgreementProduct.setCreator(BaseSecurityUtil.getUser().getId());
                    // 修改创建时间为当前时间
                    crmAgreementProduct.setCreateTime(LocalDateTime.now());
                    // 修改最后编辑人为当前用户
                    crmAgreementProduct.setLastEditor(BaseSecurityUtil.getUser().getId());
                    // 修改最后编辑时间为当前时间
                    crmAgreementProduct.setLastTime(LocalDateTime.now());
                    crmAgreementProduct.setDelFlag("0");
                    crmAgreementProduct.setCreatorName(user.getUserName());
                    crmAgreementProduct.setCreateDepartment(user.getDeptId());
                    crmAgreementProduct.setCreateDepartmentName(user.getDeptName());
                    crmAgreementProduct.setLastEditorName(user.getUserName());
                }

            }
            // Rows are written by primary key, so submitted products that carry an id keep it.
            this.crmAgreementProductService.saveOrUpdateBatch(crmAgreementProducts);
        }
        // The id of the saved master becomes the workflow business key.
        businessId = String.valueOf(crmAgreementMaster.getAgreementId());

        // Called directly on this instance; it reloads the master by businessId, so the save above
        // must run first.
        formsubmit(crmAgreementDto, businessId);
        return ApiResponse.success(businessId, "提交流程表单成功");
    }


    /**
     * 初始化流程提交
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public void formsubmit(CrmAgreementDto crmAgreementDto, String businessKey) {
        // One timestamp serves the process start time, the end time and every message sent from
        // this call.
        LocalDateTime now = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        // The check runs after the user was already read above; if the user is missing, the call
        // fails here or earlier.
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        // appointMap maps a target node to its participants; variable carries the process
        // variables for the engine.
        Map<String, String> appointMap = new HashMap<>();
        Map<String, Object> variable = new HashMap<>();
        // 工作项id
        String taskId = crmAgreementDto.getTaskId();
        // 任务的审批意见
        String comment = crmAgreementDto.getComment();
        // 指定参与者，未选择下一节点时按静态指定处理
        if (crmAgreementDto.getFlowSelect() == null) {
            // With no next node chosen, the participants go under the static assignee key.
            appointMap.put("static_appoint_assignee", crmAgreementDto.getParticipantSelect());
        } else {
            appointMap.put(crmAgreementDto.getFlowSelect(), crmAgreementDto.getParticipantSelect());
            // A chosen next node both receives the participants and is named as bpm_next_node.
            variable.put("bpm_next_node", crmAgreementDto.getFlowSelect());
        }
        // The form's security level is passed as an int process variable only when the form
        // carries one.
        if (crmAgreementDto.getFormdata() != null && HussarUtils.isNotEmpty(crmAgreementDto.getFormdata().getSecurityLevel())) {
            variable.put("security_level", crmAgreementDto.getFormdata().getSecurityLevel().intValue());
        }
        // Branch selections override the single choice. Each branch maps its node to its
        // participants, and bpm_next_node becomes the joined list; for example branches nodeA and
        // nodeB give "nodeA,nodeB".
        if (crmAgreementDto.getSelectBranches() != null){
            List<String> nextNodeIds = new ArrayList<>();
            // 流程环节是值分支的话，需要遍历参与者选择设值
            for (Map<String, String> map:crmAgreementDto.getSelectBranches()){
                appointMap.put(map.get("flowSelect"),map.get("participants"));
                nextNodeIds.add(map.get("flowSelect"));
            }
            variable.put("bpm_next_node", String.join(",",nextNodeIds));
        }
        // 流程定义key，由前台传递
        String processDefinitionKey = crmAgreementDto.getProcessDefinitionKey();
        // The engine receives user ids as strings, both for starting the process and for
        // completing the task.
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());

        // The master must already exist under businessKey. Its fields are changed in memory below
        // and written only by the updateById at the end of this method.
        CrmAgreementMaster crmAgreementMaster = crmAgreementMasterService.getById(businessKey);
        // taskId为空时先发起流程实例
        if (HussarUtils.isEmpty(taskId)) {
            // A user without a department is sent to the engine as an empty department id.
            String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
            // 根据流程Id 和用户Id 发起流程
            BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, deptId, businessKey, variable);
            // 修改表单中的流程状态、流转状态等字段
            crmAgreementMaster.setFlowStatus("2");
            // The initiator and the start time are recorded only when this call starts the
            // instance.
            crmAgreementMaster.setInitiator(Long.valueOf(userId));
            crmAgreementMaster.setProcessStartTime(now);

            // A failed start throws before anything is saved. The master changes above are only in
            // memory, so they are discarded.
            if (!"1".equals(startResult.getCode())) {
                throw new HussarException(startResult.getMsg());
            }
            // 发起流程时返回的taskid
            taskId = (String) startResult.getResult().getJSONObject(0).get("taskId");
        }
        // 完成任务
        BpmResponseResult bpmResponseResult = TaskEngineService.completeTask(taskId, userId, appointMap, null, comment, variable);
        // Any code other than "1" aborts with the engine's message, before any status is written.
        if (!"1".equals(bpmResponseResult.getCode())) {
            throw new HussarException(bpmResponseResult.getMsg());
        }

        // The contract name for messages comes from formdata, so this line needs formdata to be
        // non-null.
        String businessName = crmAgreementDto.getFormdata().getAgreementName();

        // 判断流程是否结束
        if ("结束".equals(bpmResponseResult.getResult().getJSONObject(0).get("taskDefinitionName"))) {
            // Reached when the completed task leads to the end node: flow status "4", the end
            // time, forecast state "2" and change status "0" are set.
            crmAgreementMaster.setFlowStatus("4");
            crmAgreementMaster.setProcessEndTime(now);
            // 审批结束时设置默认值
            crmAgreementMaster.setForecastState("2");//预投合同状态
            crmAgreementMaster.setChangeStatus("0"); //变更状态
            // 变更表复制
            CrmAgreementChangeMaster crmAgreementChange = BeanUtil.copy(crmAgreementMaster, CrmAgreementChangeMaster.class);
            // The master is snapshotted into the change table as version 0; later contract changes
            // are compared against it.
            crmAgreementChange.setChangeVersion(0);
            crmAgreementChangeMasterService.save(crmAgreementChange);
            // 产品表复制
            List<CrmAgreementProduct> crmAgreementProductList = crmAgreementProductService.list(new LambdaQueryWrapper<CrmAgreementProduct>()
                    .eq(CrmAgreementProduct::getAgreementId, crmAgreementChange.getAgreementId())
                    .eq(CrmAgreementProduct::getDelFlag, "0"));
            // Only products with delFlag "0" are copied into the change table, each also marked as
            // version 0.
            if(CollectionUtil.isNotEmpty(crmAgreementProductList)){
                List<CrmAgreementProductChange> crmAgreementProductChangeList = BeanUtil.copy(crmAgreementProductList, CrmAgreementProductChange.class);
                crmAgreementProductChangeList.forEach(crmAgreementProductChange -> {
                    crmAgreementProductChange.setChangeVersion(0);
                });
                crmAgreementProductChangeService.saveBatch(crmAgreementProductChangeList);
            }

            // 根据业务id查询流程发起人id
            String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/contractDetails?row=" + "\"" + businessKey + "\"";
            // The completion notice goes to whoever started the process, looked up by business
            // key.
            String startUserId = commonMapper.getStartUserId(businessKey);
            String content = "您提交的合同【" + businessName + "】审批完成，";
            // Category "2" contracts get a prompt to convert to an order. transferOrder accepts
            // only this category.
            if ("2".equals(crmAgreementMaster.getAgreementCategory())) {
                content = content + "请及时转订单";
            } else {
                content = content + "请及时查看。";
            }
            AddSysMessageType addBpmSysMessageType2 = new AddSysMessageType();
            addBpmSysMessageType2.setBusinessAddress(unifyWebUrl);
            // The message links to the contract details page, built from the configured CRM base
            // address and the business key.
            UnifyUtil.defaultMessage(addBpmSysMessageType2, content, now, user, startUserId, user.getUserName(), unifyWebUrl, "");
            UnifyUtil.sendMessage(addBpmSysMessageType2);
        } else {
            // 流程没有结束
            String nextTaskDefinitionKey = bpmResponseResult.getResult().getJSONObject(0).get("taskDefinitionKey").toString();
            crmAgreementMaster.setFlowStatus("2");
            String userIds = "";
            //  判断下一节点是否是会签节点
            //  查询所有会签节点，会签节点对应的defKey放在list集合里
            BpmResponseResult responseResult = InstanceEngineService.queryAllCountersignNodes(null, null, businessKey, null, null);
            // The engine lists every countersign node of this process instance; only their task
            // definition keys are read below.
            JSONArray result = responseResult.getResult();
            List<String> taskDefinitionKeyList = new ArrayList<>();
            Map<String, String> finishConditionMap = new HashMap<>();
            // Each entry's key is collected, so the next step can test whether the next node is a
            // countersign node.
            for (Object obj : result) {
                JSONObject jsonObject = (JSONObject) obj;
                String taskDefinitionKey = jsonObject.getString("taskDefinitionKey");
                taskDefinitionKeyList.add(taskDefinitionKey);
                finishConditionMap.put(taskDefinitionKey, String.valueOf(jsonObject.get("multi_finish_condition")));
            }
            // 判断是否是会签节点
            if (taskDefinitionKeyList.contains(nextTaskDefinitionKey)) {
                // 下一节点是会签节点
                // 查询所有待办信息 并加入到map集合中
                HashMap<String, String> taskUserMap = new HashMap<>();
                // A countersign node creates one task per participant group, so every result entry
                // is read, not only the first.
                JSONArray resultArray = bpmResponseResult.getResult();
                for (Object object : resultArray) {
                    JSONObject jsonObject = (JSONObject) object;
                    // Each result entry is expected to hold its user ids as a HashSet. Entries
                    // with an empty set send no message.
                    HashSet<String> userIdSet = (HashSet<String>) jsonObject.get("userId");
                    if (!userIdSet.isEmpty()) {
                        userIds = String.join(",", userIdSet);
                        taskUserMap.put(jsonObject.getString("taskId"), userIds);
                    }
                }
                // 循环遍历map 分别给所有待办推送代办 防止漏办
                for (Map.Entry<String, String> entry : taskUserMap.entrySet()) {
                    // One message per open task, each linking to that task's own id, so every
                    // approver opens their own task.
                    String nextTaskId = entry.getKey();
                    userIds = entry.getValue();
                    // 跳转地址
                    String bpmUnifyWebUrl = unifyProperties.getCrmUrl() + "/operationsManage/contract/contractExamine?businessId=" + businessKey + "&taskId=" + nextTaskId
                            + "&doneListIdentification=2&processDefinitionKey=bpm_htsplc&taskDefinitionKey=" + nextTaskDefinitionKey;
                    String content = "您有合同【" + businessName + "】待审批，请及时跟进。";
                    AddSysMessageType addBpmSysMessageType = new AddSysMessageType();
                    addBpmSysMessageType.setBusinessAddress(bpmUnifyWebUrl);
                    UnifyUtil.defaultMessage(addBpmSysMessageType, content, now, user, userIds, user.getUserName(), bpmUnifyWebUrl, "");
                    UnifyUtil.sendMessage(addBpmSysMessageType);
                }
            } else {
                // 下一节点不是会签节点
                //根据 businessId 去查询 流程当前节点 用户id，defKey
                BpmResponseResult currentNote = InstanceEngineService.queryCurrentNodes(null, businessKey);
                // Without countersign at the next node, the node the instance is at now decides
                // whether to look up who has the task.
                String currentTaskDefinitionKey = currentNote.getResult().getJSONObject(0).getString("taskDefinitionKey");
                // When the current node is a countersign node, users are looked up only if the
                // completion returned fewer than 8 entries. With 3 entries they are queried; with
                // 8, userIds stays empty and no message goes out.
                if (taskDefinitionKeyList.contains(currentTaskDefinitionKey)) {
                    // 当前节点是会签节点时，结果不足8条才查询待办人员
                    if (bpmResponseResult.getResult().size() < 8) {
                        userIds = commonMapper.queryTodoUser(businessKey);
                    }
                } else {
                    // 当前节点不是会签节点，查询待办人员
                    userIds = commonMapper.queryTodoUser(businessKey);
                }
                // Empty ids are dropped: "12,,34" splits into "12", "", "34" and is joined back as
                // "12,34". split also discards trailing empty pieces.
                if (StringUtil.isNotBlank(userIds)) {
                    List<String> userIdList = Arrays.asList(userIds.split(","))
                            .stream().filter(s -> !s.isEmpty()).collect(Collectors.toList());
                    userIds = StringUtil.join(userIdList, ",");
                }
                // A blank user list means nobody is notified.
                if (StringUtil.isNotBlank(userIds)) {
                    // The link's task id and node key are read from the database by business key,
                    // not from the completion result.
                    Long nextTaskId = commonMapper.getTaskIdByBusinessKey(Long.valueOf(businessKey));
                    String taskDefinitionKey = commonMapper.getTaskDefinitionKey(businessKey);
                    String bpmUnifyWebUrl = unifyProperties.getCrmUrl() + "/operationsManage/contract/contractExamine?businessId=" + businessKey + "&taskId=" + nextTaskId
                            + "&doneListIdentification=2&processDefinitionKey=bpm_htsplc&taskDefinitionKey=" + taskDefinitionKey;
                    String content = "您有合同【" + businessName + "】待审批，请及时跟进。";
                    AddSysMessageType addBpmSysMessageType = new AddSysMessageType();
                    addBpmSysMessageType.setBusinessAddress(bpmUnifyWebUrl);
                    UnifyUtil.defaultMessage(addBpmSysMessageType, content, now, user, userIds, user.getUserName(), bpmUnifyWebUrl, "");
                    UnifyUtil.sendMessage(addBpmSysMessageType);
                }
            }
        }
        // The only write of the master in this method; it stores the flow status and any start,
        // end and state fields set above.
        crmAgreementMasterService.updateById(crmAgreementMaster);
    }

    /**
     * 流程开始保存，保存数据并发起流程
     *
     * @param crmAgreementDto
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<ResultProcessVO> flowFormSaveStart(CrmAgreementDto crmAgreementDto) {
        try {

            // Unlike flowFormSubmit, this path does not read a stored snapshot and writes no
            // operation log or team membership.
            CrmAgreement crmAgreement = crmAgreementDto.getFormdata();
            // 参数传递过来
            String processDefinitionKey = crmAgreementDto.getProcessDefinitionKey() == null ? "" : crmAgreementDto.getProcessDefinitionKey();
            // On create only the creator, last-editor and delFlag fields are filled; names,
            // departments and money totals keep what the form sent.
            CrmAgreementMaster crmAgreementMaster = crmAgreement.gainCrmAgreementMaster();
            // 有主键走更新逻辑
            if (crmAgreementMaster.getAgreementId() != null && crmAgreementMasterService.getById(crmAgreementMaster.getAgreementId()) != null) {
                // 修改最后编辑人为当前用户
                crmAgreementMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                // 修改最后编辑时间为当前时间
                crmAgreementMaster.setLastTime(LocalDateTime.now());
            } else {
                // 修改创建人为当前用户
                crmAgreementMaster.setCreator(BaseSecurityUtil.getUser().getId());
                // 修改创建时间为当前时间
                crmAgreementMaster.setCreateTime(LocalDateTime.now());
                // 修改最后编辑人为当前用户
                crmAgreementMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                // 修改最后编辑时间为当前时间
                crmAgreementMaster.setLastTime(LocalDateTime.now());
                crmAgreementMaster.setDelFlag("0");
            }
            // Insert or update is chosen by the id the form carries; there is no suffixId case on
            // this path.
            crmAgreementMasterService.saveOrUpdate(crmAgreementMaster);
            // 先过滤当前子标
            LambdaQueryWrapper<CrmAgreementProduct> ew0 = new LambdaQueryWrapper<>();
            // The contract's product rows are removed and the submitted list is saved in their
            // place, as in the other save paths.
            ew0.eq(CrmAgreementProduct::getAgreementId, crmAgreementMaster.getAgreementId());
            // 更新逻辑先全删除
            crmAgreementProductService.remove(ew0);
            List<CrmAgreementProduct> crmAgreementProducts = crmAgreement.gainCrmAgreementProductArray();
            if (null != crmAgreementProducts) {
                for (CrmAgreementProduct crmAgreementProduct : crmAgreementProducts) {
                    crmAgreementProduct.setAgreementId(crmAgreementMaster.getAgreementId());
                    if (crmAgreementProduct.getAgreementProductId() != null && crmAgreementProductService.getById(crmAgreementProduct.getAgreementProductId()) != null) {
                        // 修改最后编辑人为当前用户
                        crmAgreementProduct.setLastEditor(BaseSecurityUtil.getUser().getId());
                        // 修改最后编辑时间为当前时间
                        crmAgreementProduct.setLastTime(LocalDateTime.now());
                    } else {
                        // 修改创建人为当前用户
                        crmAgreementProduct.setCreator(BaseSecurityUtil.getUser().getId());
                        // 修改创建时间为当前时间
                        crmAgreementProduct.setCreateTime(LocalDateTime.now());
                        // 修改最后编辑人为当前用户
                        crmAgreementProduct.setLastEditor(BaseSecurityUtil.getUser().getId());
                        // 修改最后编辑时间为当前时间
                        crmAgreementProduct.setLastTime(LocalDateTime.now());
                        crmAgreementProduct.setDelFlag("0");
                    }

                }
                // The products are saved before the process starts, so both happen in the same
                // transaction.
                crmAgreementProductService.saveOrUpdateBatch(crmAgreementProducts);
            }
            // 主表的id
            String businessKey = String.valueOf(crmAgreementMaster.getAgreementId());
            // 密级
            Integer securityLevel = HussarUtils.isEmpty(crmAgreement.getSecurityLevel()) ? null : Integer.valueOf(crmAgreement.getSecurityLevel().intValue());
            // The security level is converted to Integer, or null when the form has none. The
            // process is started only if the business key has none yet.
            ApiResponse<ResultProcessVO> flowApiResponse = this.startSaveProcessInstance(processDefinitionKey, businessKey, securityLevel);
            // A failed response is turned into an exception; the catch below wraps it again with
            // the same message.
            if (!flowApiResponse.isSuccess()) {
                throw new HussarException(flowApiResponse.getMsg());
            }
            return ApiResponse.success(flowApiResponse.getData());
        } catch (Exception e) {
            // Every failure, including engine errors, surfaces as a HussarException carrying the
            // original message.
            throw new HussarException(e.getMessage(), e);
        }
    }



    /**
     * 流程启动
     *
     * @return
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<ResultProcessVO> startSaveProcessInstance(String processDefinitionKey, String businessKey, Integer securityLevel) {
        // The result is prefilled with the process key and the business id, so a caller still gets
        // them when no new instance is started.
        ResultProcessVO resultProcessVO = new ResultProcessVO();
        resultProcessVO.setProcessKey(processDefinitionKey);
        resultProcessVO.setBusinessId(businessKey);
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        try {
            // The engine is asked about an existing instance first. Only code "1" leads to a
            // start; any other code returns the prefilled result without task fields.
            BpmResponseResult isstartResult = InstanceEngineService.checkProcessInstByBusinessKey(businessKey);
            if ("1".equals(isstartResult.getCode())) {
                String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
                String deptId = BaseSecurityUtil.getUser().getDeptId() == null ? "" : String.valueOf(BaseSecurityUtil.getUser().getDeptId());
                Map<String, Object> variables = new HashMap<>();
                // security_level may be null when the form had no level.
                variables.put("security_level", securityLevel);
                BpmResponseResult startResult = InstanceEngineService.startProcessInstanceByKey(processDefinitionKey, userId, deptId, businessKey, variables);
                // On success the first task of the new instance is reported. A start failure
                // throws, and the catch below rewraps it.
                if ("1".equals(startResult.getCode())) {
                    // 整理返回值
                    if (HussarUtils.isNotEmpty(startResult.getResult()) && HussarUtils.isNotEmpty(startResult.getResult().get(0))) {
                        // The first result element is serialized and parsed again, which yields a
                        // JSONObject whatever type the engine returned.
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
            // The HussarException thrown above is wrapped again here with the same message.
            throw new HussarException(e.getMessage(), e);
        }
    }


    /**
     * 保存表单
     *
     * @param crmAgreement
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(CrmAgreement crmAgreement) {
        try {
            // 根据前台传过来的参数封装成子表name 的变量
            CrmAgreementMaster crmAgreementMaster = crmAgreement.gainCrmAgreementMaster();
            // The stored version is read before saving; when it is null, a creation log is written
            // instead of a change log.
            Long agreementId = crmAgreement.getAgreementId();
            CrmAgreement oldCrmAgreement = null;
            if ( agreementId!= null) {
                oldCrmAgreement = crmAgreementMapper.formQuery(agreementId.toString());
            }
            // One user and one timestamp are shared by team membership and the logs.
            SecurityUser user = BaseSecurityUtil.getUser();
            LocalDateTime date = LocalDateTime.now();
            // 有主键走更新逻辑
            if (crmAgreementMaster.getAgreementId() != null && crmAgreementMasterService.getById(crmAgreementMaster.getAgreementId()) != null) {
                // 修改最后编辑人为当前用户
                crmAgreementMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                // 修改最后编辑时间为当前时间
                crmAgreementMaster.setLastTime(LocalDateTime.now());
                crmAgreementMaster.setLastEditorName(BaseSecurityUtil.getUser().getUserName());
            } else {
                // 修改创建人为当前用户
                crmAgreementMaster.setCreator(BaseSecurityUtil.getUser().getId());
                // 修改创建时间为当前时间
                crmAgreementMaster.setCreateTime(LocalDateTime.now());
                // 修改最后编辑人为当前用户
                crmAgreementMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                // 修改最后编辑时间为当前时间
                crmAgreementMaster.setLastTime(LocalDateTime.now());
                crmAgreementMaster.setDelFlag("0");
                crmAgreementMaster.setCreatorName(user.getUserName());
                crmAgreementMaster.setCreateDepartment(user.getDeptId());
                crmAgreementMaster.setCreateDepartmentName(user.getDeptName());
                crmAgreementMaster.setLastEditorName(user.getUserName());
                crmAgreementMaster.setChargePerson(user.getId());
                crmAgreementMaster.setChargePersonName(user.getUserName());
                crmAgreementMaster.setOwnDepartment(user.getDeptId());
                crmAgreementMaster.setOwnDepartmentName(user.getDeptName());
                crmAgreementMaster.setTransferReceivable("0");
                crmAgreementMaster.setInvoicedAmount(0d);
                crmAgreementMaster.setUnbilledAmount(0d);
                crmAgreementMaster.setCollectedAmount(0d);
                crmAgreementMaster.setUncollectedAmount(0d);
                crmAgreementMaster.setAbandonState("0");
                crmAgreementMaster.setOrderAmountTax(0d);
                crmAgreementMaster.setOrderAmountNotTax(0d);
                // New drafts start at flow status "1", but a flowStatus sent in the form replaces
                // it.
                crmAgreementMaster.setFlowStatus("1");
                crmAgreementMaster.setChangeStatus("0");
                // Only a non-empty incoming flow status replaces the default; on update the form's
                // status is saved as sent.
                if (StringUtil.isNotEmpty(crmAgreement.getFlowStatus())){
                    crmAgreementMaster.setFlowStatus(crmAgreement.getFlowStatus());
                }
            }
            // As in flowFormSubmit, a brand-new contract with a suffixId is inserted under that
            // id.
            if(oldCrmAgreement == null && crmAgreement.getSuffixId() != null){
                crmAgreementMaster.setAgreementId(crmAgreement.getSuffixId());
                crmAgreementMasterService.save(crmAgreementMaster);
            }else {
                crmAgreementMasterService.saveOrUpdate(crmAgreementMaster);
            }
            // Runs on every save with an id, edits included. flowFormSubmit adds the team member
            // only for new contracts.
            if (crmAgreementMaster.getAgreementId() != null) {
                teamMeberService.insertTeamMember(user.getUserName(), user.getId(), crmAgreementMaster.getAgreementId(),
                        "1", "1", date, CrmBusinessTypeEnum.CONTRACT.getId());
            }
            // New versus existing is decided by whether a stored version was found, not by which
            // metadata branch ran above.
            if (oldCrmAgreement == null) {
                List<Long> typeIdList = new ArrayList<>(Collections.singletonList(crmAgreementMaster.getAgreementId()));
                operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.CONTRACT, crmAgreementMaster.getAgreementId(),
                        crmAgreementMaster.getAgreementName(), date, false, typeIdList);
            } else {
                saveAgreementOperateLog(oldCrmAgreement, crmAgreement, date);
            }
            // The saved security level is pushed to files and tasks: files above it are deleted,
            // and task and track-file levels are updated.
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(crmAgreementMaster.getAgreementId(), crmAgreementMaster.getSecurityLevel());
            taskAPIService.updateTaskSecurityLevel(crmAgreementMaster.getAgreementId(), crmAgreementMaster.getSecurityLevel());
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(crmAgreementMaster.getAgreementId(), crmAgreementMaster.getSecurityLevel());

            // 先过滤当前子标
            LambdaQueryWrapper<CrmAgreementProduct> ew0 = new LambdaQueryWrapper<>();
            // The contract's product rows are replaced by the submitted list.
            ew0.eq(CrmAgreementProduct::getAgreementId, crmAgreementMaster.getAgreementId());
            // 更新逻辑先全删除
            crmAgreementProductService.remove(ew0);
            List<CrmAgreementProduct> crmAgreementProducts = crmAgreement.gainCrmAgreementProductArray();
            if (null != crmAgreementProducts) {
                for (CrmAgreementProduct crmAgreementProduct : crmAgreementProducts) {
                    crmAgreementProduct.setAgreementId(crmAgreementMaster.getAgreementId());
                    if (crmAgreementProduct.getAgreementProductId() != null && crmAgreementProductService.getById(crmAgreementProduct.getAgreementProductId()) != null) {
                        // 修改最后编辑人为当前用户
                        crmAgreementProduct.setLastEditor(BaseSecurityUtil.getUser().getId());
                        // 修改最后编辑时间为当前时间
                        crmAgreementProduct.setLastTime(LocalDateTime.now());
                        crmAgreementProduct.setLastEditorName(BaseSecurityUtil.getUser().getUserName());
                    } else {
                        // 修改创建人为当前用户
                        crmAgreementProduct.setCreator(BaseSecurityUtil.getUser().getId());
                        // 修改创建时间为当前时间
                        crmAgreementProduct.setCreateTime(LocalDateTime.now());
                        // 修改最后编辑人为当前用户
                        crmAgreementProduct.setLastEditor(BaseSecurityUtil.getUser().getId());
                        // 修改最后编辑时间为当前时间
                        crmAgreementProduct.setLastTime(LocalDateTime.now());
                        crmAgreementProduct.setDelFlag("0");
                        crmAgreementProduct.setCreatorName(user.getUserName());
                        crmAgreementProduct.setCreateDepartment(user.getDeptId());
                        crmAgreementProduct.setCreateDepartmentName(user.getDeptName());
                        crmAgreementProduct.setLastEditorName(user.getUserName());
                    }

                }
                crmAgreementProductService.saveOrUpdateBatch(crmAgreementProducts);
            }
            // Returns the saved master id as text with an empty message.
            return ApiResponse.success(String.valueOf(crmAgreementMaster.getAgreementId()), "");
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 流程前一任务节点驳回
     *
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> prevNodeReject(CrmAgreementDto crmAgreementDto) {
        try {
            // The approver's edits are saved before the rejection, so changes made while rejecting
            // are kept.
            CrmAgreement crmAgreement = crmAgreementDto.getFormdata();
            // 根据前台传过来的参数封装成子表name 的变量
            CrmAgreementMaster crmAgreementMaster = crmAgreement.gainCrmAgreementMaster();
            // 有主键走更新逻辑
            if (crmAgreementMaster.getAgreementId() != null && crmAgreementMasterService.getById(crmAgreementMaster.getAgreementId()) != null) {
                // 修改最后编辑人为当前用户
                crmAgreementMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                // 修改最后编辑时间为当前时间
                crmAgreementMaster.setLastTime(LocalDateTime.now());
            } else {
                // 修改创建人为当前用户
                crmAgreementMaster.setCreator(BaseSecurityUtil.getUser().getId());
                // 修改创建时间为当前时间
                crmAgreementMaster.setCreateTime(LocalDateTime.now());
                // 修改最后编辑人为当前用户
                crmAgreementMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                // 修改最后编辑时间为当前时间
                crmAgreementMaster.setLastTime(LocalDateTime.now());
                crmAgreementMaster.setDelFlag("0");
            }
            // Flow status is not changed here; the status after rejection is left to the workflow
            // side.
            crmAgreementMasterService.saveOrUpdate(crmAgreementMaster);
            // 先过滤当前子标
            LambdaQueryWrapper<CrmAgreementProduct> ew0 = new LambdaQueryWrapper<>();
            // Product rows are replaced by the submitted list, as in the other save paths.
            ew0.eq(CrmAgreementProduct::getAgreementId, crmAgreementMaster.getAgreementId());
            // 更新逻辑先全删除
            crmAgreementProductService.remove(ew0);
            List<CrmAgreementProduct> crmAgreementProducts = crmAgreement.gainCrmAgreementProductArray();
            if (null != crmAgreementProducts) {
                for (CrmAgreementProduct crmAgreementProduct : crmAgreementProducts) {
                    crmAgreementProduct.setAgreementId(crmAgreementMaster.getAgreementId());
                    if (crmAgreementProduct.getAgreementProductId() != null && crmAgreementProductService.getById(crmAgreementProduct.getAgreementProductId()) != null) {
                        // 修改最后编辑人为当前用户
                        crmAgreementProduct.setLastEditor(BaseSecurityUtil.getUser().getId());
                        // 修改最后编辑时间为当前时间
                        crmAgreementProduct.setLastTime(LocalDateTime.now());
                    } else {
                        // 修改创建人为当前用户
                        crmAgreementProduct.setCreator(BaseSecurityUtil.getUser().getId());
                        // 修改创建时间为当前时间
                        crmAgreementProduct.setCreateTime(LocalDateTime.now());
                        // 修改最后编辑人为当前用户
                        crmAgreementProduct.setLastEditor(BaseSecurityUtil.getUser().getId());
                        // 修改最后编辑时间为当前时间
                        crmAgreementProduct.setLastTime(LocalDateTime.now());
                        crmAgreementProduct.setDelFlag("0");
                    }

                }
                // The products are saved before the reject call, so a reject failure rolls back
                // with the save under the transaction.
                crmAgreementProductService.saveOrUpdateBatch(crmAgreementProducts);
            }
            String taskId = crmAgreementDto.getTaskId();
            String comment = crmAgreementDto.getComment();
            // The reject is called on this instance inside the try, so its HussarException is
            // wrapped once more by the catch.
            return this.startAnyNodeRejectInstance(taskId, comment);
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }

    /**
     * 流程回退至前一任务节点
     *
     * @return
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> startAnyNodeRejectInstance(String taskId, String comment) {
        // The user check runs before the try, so this exception is not wrapped.
        if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
            throw new HussarException("获取用户信息失败");
        }
        String userId = String.valueOf(BaseSecurityUtil.getUser().getId());
        try {
            // Sends the task back to the previous task node. The true flag and the null arguments
            // are passed to the engine as they stand.
            BpmResponseResult bpmResponseResult = TaskEngineService.rejectToLastTask(taskId, userId, comment, null, true, null);
            // Any code other than "1" is turned into a HussarException, and the catch wraps it
            // again with the same message.
            if (!"1".equals(bpmResponseResult.getCode())) {
                throw new HussarException(bpmResponseResult.getMsg());
            }
            return ApiResponse.success("");
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
    }



    /**
     * 流程驳回至第一个人工任务节点
     *
     * @return
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> initialNodeReject(CrmAgreementDto crmAgreementDto) {
        // taskId and comment are read before the try, so the reject call after it can use them.
        String taskId = crmAgreementDto.getTaskId();
        String comment = crmAgreementDto.getComment();
        try {
            // formdata is required; a null value fails here and is wrapped by the catch.
            CrmAgreement crmAgreement = crmAgreementDto.getFormdata();
            // 根据前台传过来的参数封装成子表name 的变量
            CrmAgreementMaster crmAgreementMaster = crmAgreement.gainCrmAgreementMaster();
            // 有主键走更新逻辑
            if (crmAgreementMaster.getAgreementId() != null && crmAgreementMasterService.getById(crmAgreementMaster.getAgreementId()) != null) {
                // 修改最后编辑人为当前用户
                crmAgreementMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                // 修改最后编辑时间为当前时间
                crmAgreementMaster.setLastTime(LocalDateTime.now());
            } else {
                // 修改创建人为当前用户
                crmAgreementMaster.setCreator(BaseSecurityUtil.getUser().getId());
                // 修改创建时间为当前时间
                crmAgreementMaster.setCreateTime(LocalDateTime.now());
                // 修改最后编辑人为当前用户
                crmAgreementMaster.setLastEditor(BaseSecurityUtil.getUser().getId());
                // 修改最后编辑时间为当前时间
                crmAgreementMaster.setLastTime(LocalDateTime.now());
                crmAgreementMaster.setDelFlag("0");
            }
            // Flow status "3" is set on both branches, together with the last editor's name,
            // before saving.
            crmAgreementMaster.setFlowStatus("3");
            crmAgreementMaster.setLastEditorName(BaseSecurityUtil.getUser().getUserName());
            // The master is saved with the new status before the workflow is asked to reject.
            crmAgreementMasterService.saveOrUpdate(crmAgreementMaster);
            // 先过滤当前子标
            LambdaQueryWrapper<CrmAgreementProduct> ew0 = new LambdaQueryWrapper<>();
            ew0.eq(CrmAgreementProduct::getAgreementId, crmAgreementMaster.getAgreementId());
            // 更新逻辑先全删除
            crmAgreementProductService.remove(ew0);
            List<CrmAgreementProduct> crmAgreementProducts = crmAgreement.gainCrmAgreementProductArray();
            if (null != crmAgreementProducts) {
                for (CrmAgreementProduct crmAgreementProduct : crmAgreementProducts) {
                    crmAgreementProduct.setAgreementId(crmAgreementMaster.getAgreementId());
                    if (crmAgreementProduct.getAgreementProductId() != null && crmAgreementProductService.getById(crmAgreementProduct.getAgreementProductId()) != null) {
                        // 修改最后编辑人为当前用户
                        crmAgreementProduct.setLastEditor(BaseSecurityUtil.getUser().getId());
                        // 修改最后编辑时间为当前时间
                        crmAgreementProduct.setLastTime(LocalDateTime.now());
                    } else {
                        // 修改创建人为当前用户
                        crmAgreementProduct.setCreator(BaseSecurityUtil.getUser().getId());
                        // 修改创建时间为当前时间
                        crmAgreementProduct.setCreateTime(LocalDateTime.now());
                        // 修改最后编辑人为当前用户
                        crmAgreementProduct.setLastEditor(BaseSecurityUtil.getUser().getId());
                        // 修改最后编辑时间为当前时间
                        crmAgreementProduct.setLastTime(LocalDateTime.now());
                        crmAgreementProduct.setDelFlag("0");
                    }

                }

                // The products are saved before the workflow reject, so both happen in one
                // transaction.
                crmAgreementProductService.saveOrUpdateBatch(crmAgreementProducts);
            }
        } catch (Exception e) {
            throw new HussarException(e.getMessage(), e);
        }
        // Called outside the try, so a rejection failure is not wrapped a second time.
        return initialnodereject(taskId, comment);
    }

    /**
     * 流程回退至第一个人工任务节点
     *
     * @return
     */
    @Override
    @HussarTransactional
    @HussarTokenDs
    public ApiResponse<String> initialnodereject(String taskId, String comment) {
        try {
            if (HussarUtils.isEmpty(BaseSecurityUtil.getUser())) {
                throw new HussarException("获取用户信息失败");
            }
            // Returns the task to the first task node of the process, on behalf of the current
            // user.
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
     * 组装场景条件和自定义查询条件
     *
     * @param crmagreementdataset1
     * @return
     */
    private List<CrmAgreementCrmagreementdataset1> getOrderUnityDtoList(CrmAgreementCrmagreementdataset1 crmagreementdataset1) {
        // The list gets the saved scene's filter dto, if any, and then the request itself as the
        // last element.
        List<CrmAgreementCrmagreementdataset1> queryDtoList = new ArrayList<>();
        // 获取场景PrimaryKey
        String view = crmagreementdataset1.getAgreementView();
        // An empty view or "preview" skips the scene lookup. Any other value must parse as a long,
        // and a parse failure is thrown before the try.
        if (StringUtil.isNotEmpty(view) && ! "preview".equals(view)) {
            long agreementView = Long.parseLong(view);
            // 通过场景id查询场景、判断此场景是系统场景还是自定义场景
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            // Scenes are matched by id within the "contract" module only.
            lambdaQueryWrapper.eq(CrmScene::getSceneId, agreementView);
            lambdaQueryWrapper.eq(CrmScene::getModule, "contract");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            // 判断是不是自定义场景
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                // If several scenes match, only the first is used.
                CrmScene crmScene = crmSceneList.get(0);
                // Only scenes with isSystem "0" add a stored filter; the filters of system scenes
                // are not built here.
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // The scene query is JSON whose "queryValue" holds the filter. Calling
                            // toString on a nested object or on a string both give JSON text that
                            // parses into the dto.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            CrmAgreementCrmagreementdataset1 queryDto = JSONObject.parseObject(queryValue, CrmAgreementCrmagreementdataset1.class);
                            // The parsed filter is stamped with the scene id it came from.
                            queryDto.setAgreementView(String.valueOf(agreementView));
                            queryDtoList.add(queryDto);
                        }
                    } catch (Exception e) {
                        // Broken scene JSON stops the whole list query with a RuntimeException.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // 将场景和自定义条件都一起查询
        queryDtoList.add(crmagreementdataset1Condition(crmagreementdataset1));
        // The scene filter, when present, comes before the request's own conditions.
        return queryDtoList;
    }

    /**
     * 处理签订时间和归属部门查询条件
     *
     * @param crmagreementdataset1
     * @return
     */
    private CrmAgreementCrmagreementdataset1 crmagreementdataset1Condition(CrmAgreementCrmagreementdataset1 crmagreementdataset1){
        // A sign-time shortcut is expanded into a start and an end date; flag "6" is skipped, so
        // dates already on the dto stay as sent.
        if (ToolUtil.isNotEmpty(crmagreementdataset1.getSignTimeFlag())) {
            if (!"6".equals(crmagreementdataset1.getSignTimeFlag())) {
                DateConvertVo dateConvertVo =  CrmDateUtils.getCurrentTime(crmagreementdataset1.getSignTimeFlag());
                if (dateConvertVo != null) {
                    // CrmDateUtils supplies the dates as strings, which LocalDate.parse reads in
                    // ISO year-month-day form. A null result leaves the dates unchanged.
                    crmagreementdataset1.setSignStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                    crmagreementdataset1.setSignEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
                }

            }
        }
        // Each selected department id is translated and expanded through CommonUtills, and the
        // collected ids replace the original list.
        if (CollectionUtil.isNotEmpty(crmagreementdataset1.getOwnDepartmentId())) {
            List departments = crmagreementdataset1.getOwnDepartmentId();
            List<String> odpIds = new ArrayList<>();
            if (ToolUtil.isNotEmpty(departments) && !departments.isEmpty()) {
                for (Object longOdpId : departments) {
                    String odpId = String.valueOf(longOdpId);
                    // Each raw id is first translated, then passed to the tree lookup.
                    String odpIsTemp = CommonUtills.translateDepId(odpId);
                    // Each department starts with an empty accumulator list, so results from one
                    // department do not leak into the next call.
                    List<String> Ids = new ArrayList<>();
                    List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                    if (!idsTemp.isEmpty()) {
                        for (int i = 0; i < idsTemp.size(); i++) {
                            odpIds.add(idsTemp.get(i));
                        }
                    }
                }
                // The list is replaced even when every lookup came back empty, which leaves an
                // empty id list.
                crmagreementdataset1.setOwnDepartmentId(odpIds);
            }
        }
        // The same object is returned after being changed in place.
        return crmagreementdataset1;
    }

    /**
     * Adds readable labels for the dictionary-coded fields of one contract and sets its focus
     * flag; formQuery later replaces that flag.
     */
    private CrmAgreement updateCrmAgreementInfo(CrmAgreement crmAgreement){
        // 获取用户
        SecurityUser user = BaseSecurityUtil.getUser();
        // 获取字典信息
        List<String> typeNameList = new ArrayList<>();
        typeNameList.add("agreement_type");
        typeNameList.add("agreement_category");
        typeNameList.add("agreement_state");
        typeNameList.add("yes_no");
        typeNameList.add("pay_provision");
        // One query loads all five dictionary types, and the switch below sorts them into separate
        // lists.
        List<DictVo> dictVoList = sysDicSingleMapper.getDictVosByTypeNames(typeNameList);
        List<DicSingle> forecastStateDict = null;
        List<DicSingle> agreementTypeDict = null;
        List<DicSingle> agreementCategoryDict = null;
        List<DicSingle> yesNoDict = null;
        List<DicSingle> payProvisionDict = null;
        // A type missing from the result leaves its list null.
        for (DictVo dictVo : dictVoList) {
            switch (dictVo.getTypeName()) {
                case "agreement_type":
                    agreementTypeDict = dictVo.getSingleList();
                    break;
                case "agreement_category":
                    agreementCategoryDict = dictVo.getSingleList();
                    break;
                case "agreement_state":
                    forecastStateDict = dictVo.getSingleList();
                    break;
                case "yes_no":
                    yesNoDict = dictVo.getSingleList();
                    break;
                case "pay_provision":
                    payProvisionDict = dictVo.getSingleList();
                    break;
                default: break;
            }
        }

        // 转换合同类型
        String agreementType = crmAgreement.getAgreementType();
        // A field is translated only when it holds text; an empty code leaves its label unset.
        if (CollectionUtil.isNotEmpty(agreementType) && StringUtil.isNotEmpty(agreementType)) {
            crmAgreement.setTranslateAgreementType(valueToLabelByDictSingle(agreementType, agreementTypeDict));
        }
        // 转换合同类别
        String agreementCategory = crmAgreement.getAgreementCategory();
        if (CollectionUtil.isNotEmpty(agreementCategory) && StringUtil.isNotEmpty(agreementCategory)) {
            crmAgreement.setTranslateAgreementCategory(valueToLabelByDictSingle(agreementCategory, agreementCategoryDict));
        }
        // 转换预投合同状态
        String forecastState = crmAgreement.getForecastState();
        if (CollectionUtil.isNotEmpty(forecastState) && StringUtil.isNotEmpty(forecastState)) {
            crmAgreement.setTranslateForecastState(valueToLabelByDictSingle(forecastState, forecastStateDict));
        }
        // 转换是否有质保金
        String whetherQualityAmount = crmAgreement.getWhetherQualityAmount();
        if (CollectionUtil.isNotEmpty(whetherQualityAmount) && StringUtil.isNotEmpty(whetherQualityAmount)) {
            // The quality-deposit flag and the forecast flag both use the yes/no dictionary.
            crmAgreement.setTransWhetherQualityAmount(valueToLabelByDictSingle(whetherQualityAmount, yesNoDict));
        }
        // 转换预投合同
        String forecastAgreement = crmAgreement.getForecastAgreement();
        if (CollectionUtil.isNotEmpty(forecastAgreement) && StringUtil.isNotEmpty(forecastAgreement)) {
            crmAgreement.setTranslateForecastAgreement(valueToLabelByDictSingle(forecastAgreement, yesNoDict));
        }
        //转换付款条件
        String payProvision = crmAgreement.getPayProvision();
        if (CollectionUtil.isNotEmpty(payProvision) && StringUtil.isNotEmpty(payProvision)) {
            crmAgreement.setTranslatePayProvision(valueToLabelByDictSingle(payProvision, payProvisionDict));
        }

        // 判断当前用户是否关注该合同
        long focusCount = focusService.count(new LambdaQueryWrapper<FocusEntity>().eq(FocusEntity::getBusinessId, crmAgreement.getAgreementId()).eq(FocusEntity::getCreatePersion, user.getUserId()));
        crmAgreement.setFocus(focusCount > 0);
        return crmAgreement;
    }

    /**
     * 字典值转换成标签
     *
     * @param values
     * @param dicSingleList 字典值的列表
     * @return
     */
    private String valueToLabelByDictSingle(String values, List<DicSingle> dicSingleList) {
        // Builds a value-to-label lookup for one dictionary type; toMap with no merge function
        // needs each value to appear only once in the list.
        Map<String, String> dictSingleMap = dicSingleList.stream().collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));

        // A field may hold several comma-separated codes. With 1 mapped to A and 3 mapped to C,
        // "1,3" gives "A,C"; unknown codes are dropped, so "9" alone gives "".
        String[] valueArray = values.split(",");
        String labels = "";
        for (String array : valueArray) {
            String label = dictSingleMap.get(array);
            // Labels are joined with commas, and no comma is placed before the first one.
            if (StringUtil.isNotEmpty(label)) {
                if (StringUtil.isNotEmpty(labels)) {
                    labels = labels + "," + label;
                } else {
                    labels = label;
                }
            }
        }

        // Returns "" when no code matched.
        return labels;
    }

    /**
     * 合同批量删除
     *
     * @param crmagreementdataset1
     * @return
     */
    @Override
    @HussarTransactional
    public Boolean deleteBatch(CrmAgreementCrmagreementdataset1 crmagreementdataset1) {
        // A missing or empty id list is rejected before anything is written.
        if (CollectionUtil.isEmpty(crmagreementdataset1.getAgreementIds())) {
            throw new HussarException("参数缺失");
        }
        // Deletion is logical: delFlag "1" is set on the masters, and the other queries in this
        // service filter on delFlag "0".
        crmAgreementMasterService.update(new LambdaUpdateWrapper<CrmAgreementMaster>()
                .in(CrmAgreementMaster::getAgreementId, crmagreementdataset1.getAgreementIds())
                .set(CrmAgreementMaster::getDelFlag, "1"));
        // Product rows of the same contracts are flagged in the same way, inside the same
        // transaction.
        crmAgreementProductService.update(new LambdaUpdateWrapper<CrmAgreementProduct>()
                .in(CrmAgreementProduct::getAgreementId, crmagreementdataset1.getAgreementIds())
                .set(CrmAgreementProduct::getDelFlag, "1"));
        // The workflow instance of each contract is deleted by its business key, one call per id.
        for (Long agreementId : crmagreementdataset1.getAgreementIds()) {
            InstanceEngineService.deleteProcessInstanceByBusinessKey(String.valueOf(agreementId));
        }
        return true;
    }

    /**
     * 获取合同列表管理权限
     * @param dto
     * @return
     */
    private PermissionDto agreementOperate(CrmAgreementCrmagreementdataset1 dto) {
        // 判断列表管理权限
        PermissionDto permissionDto = new PermissionDto();
        // 视图为空、0或10时不查询角色权限
        String agreementView = dto.getAgreementView();
        // An empty view, "0" or "10" gives an empty PermissionDto; every other view loads the
        // current user's role permissions for the list query.
        if (StringUtil.isNotEmpty(agreementView) && !"0".equals(agreementView) && !"10".equals(agreementView)) {
            permissionDto = agreementDataRightModuleService.getCurrentUserRolePermissions();
        }
        return permissionDto;
    }

    /**
     * 获取当前合同的数据权限
     *
     * @param agreementId
     * @return
     */
    @Override
    public OperateVo operate(Long agreementId) {
        // The default result grants nothing, and every early return below that does not set fields
        // returns it unchanged.
        OperateVo operateVo = new OperateVo();
        // A null id returns the default permissions without a lookup.
        if (agreementId == null) {
            return operateVo;
        }
        CrmAgreementMaster crmAgreement = crmAgreementMasterService.getById(agreementId);
        // A missing or logically deleted contract gets the default permissions.
        if (crmAgreement != null && !"1".equals(crmAgreement.getDelFlag())) {
            // 作废合同只可查看
            if ("1".equals(crmAgreement.getAbandonState())) {
                operateVo.setViewOperate(true);
                operateVo.setEditOperate(-1);
                return operateVo;
            }
            SecurityUser user =  BaseSecurityUtil.getUser();
            // 用户密级低于合同密级时无权限
            if (HussarUtils.isNotEmpty(user.getSecurityLevel()) && user.getSecurityLevel() < crmAgreement.getSecurityLevel()) {
                return operateVo;
            }
            // 默认负责人
            if (Objects.equals(crmAgreement.getChargePerson(), user.getUserId())) {
                operateVo.setEditOperate(1);
                operateVo.setViewOperate(true);
                return operateVo;
            }
            // 团队成员
            teamMemberApiService.teamMemberOperate(agreementId, user, operateVo, "6");
            // 判断归属部门的权限
            if (!operateVo.getViewOperate()) {
                // Reached only if team membership did not grant view. A null department list
                // grants view; otherwise the contract's department must be in the list, so
                // departments 5 and 7 with the contract in 7 grant it.
                PermissionDto agreementPermissionDto = agreementDataRightModuleService.getUserRolePermission(user);
                // This path only ever sets view; the edit value stays whatever the team-member
                // check left.
                if (agreementPermissionDto.getPermissionDeptIds() == null || agreementPermissionDto.getPermissionDeptIds().contains(crmAgreement.getOwnDepartment())) {
                    operateVo.setViewOperate(true);
                }
            }
            return operateVo;
        }
        return operateVo;
    }


    /**
     * 关键字查询
     *
     * @param dto
     * @return
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(CrmAgreementAssociativeQueryDto dto) {
        // 关键字
        String keyWord = dto.getKeyword();
        // 高级筛选
        String queryScreening = null;
        // The advanced filter uses only the nested dto's fuzzy name and ignores its other fields.
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getCrmAgreementNameFullLike();
        }
        // The keyword descriptor tells the shared service what to show: its label, the data name
        // "input_5Data", no dictionary type and single choice.
        IAssociativeQueryAdapterService adapterService = crmAgreementAssociativeQueryService;
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("input_5Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        // Search, screening and result shaping are done by the shared service, with this module's
        // adapter supplying the contract-specific part.
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService, associativeKeyword);
    }

    /**
     * 合同归档
     *
     * @param agreementId
     * @return
     */
    @Override
    public Boolean pigeonhole(Long agreementId) {
        // The contract must exist; a null result fails on the next line.
        CrmAgreementMaster crmAgreement = crmAgreementMasterService.getById(agreementId);
        // Archiving sets forecast state "4" and writes it with updateById.
        crmAgreement.setForecastState("4");
        Boolean returnStatus = crmAgreementMasterService.updateById(crmAgreement);
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        // The log uses business type "6" and the file produce type, with the contract name as its
        // content.
        operateRecordDO.setBusinessType("6");
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_FILE.getId());
        operateRecordDO.setRecordContent(crmAgreement.getAgreementName());
        List<Long> businessIds = new ArrayList<>();
        businessIds.add(agreementId);
        // 保存操作记录
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.CONTRACT, agreementId
                , crmAgreement.getAgreementName(), LocalDateTime.now(), false, businessIds);
        // Returns the result of the master update; the log call has no effect on it.
        return returnStatus;
    }

    /**
     * 合同作废
     *
     * @param agreementId
     * @return
     */
    @Override
    @HussarTransactional
    public Boolean agreementAbandon(Long agreementId) {
        // A null id is rejected before any query.
        if(ToolUtil.isEmpty(agreementId)){
            throw new HussarException("参数缺失");
        }
        //验证合同下是否有订单，有订单不可作废
        long orderCount = crmOrderMasterService.count(new LambdaQueryWrapper<CrmOrderMaster>()
                .eq(CrmOrderMaster::getAgreementId,agreementId)
                .eq(CrmOrderMaster::getAbandonState,"0")
                .eq(CrmOrderMaster::getDelFlag,"0"));
        // Only orders that are neither deleted nor abandoned block the abandonment.
        if(orderCount > 0){
            throw new HussarException("该合同下存在订单，不允许作废");
        }
        //作废该合同下所有变更数据
        crmAgreementChangeMasterService.update(new LambdaUpdateWrapper<CrmAgreementChangeMaster>()
                        .eq(CrmAgreementChangeMaster::getAgreementId, agreementId)
                        .set(CrmAgreementChangeMaster::getAbandonState, "1"));
        // The change records are abandoned before the master; both updates share one transaction.
        Boolean returnStatus = crmAgreementMasterService.update(new LambdaUpdateWrapper<CrmAgreementMaster>()
                .eq(CrmAgreementMaster::getAgreementId, agreementId)
                .set(CrmAgreementMaster::getAbandonState, "1"));
        // Returns whether the master update succeeded.
        return returnStatus;
    }

    /**
     * 转常规
     *
     * @param agreementId
     * @return
     */
    @Override
    public Boolean transferNormal(Long agreementId) {
        // Sets the forecast flag to "0" directly, with no check of the current value.
        Boolean success = crmAgreementMasterService.update(new LambdaUpdateWrapper<CrmAgreementMaster>()
                .eq(CrmAgreementMaster::getAgreementId, agreementId)
                .set(CrmAgreementMaster::getForecastAgreement, "0"));
        //操作记录保存
        CrmAgreement oldCrmAgreement = crmAgreementMapper.formQuery(agreementId.toString());
        // 更改信息并记录
        //信息记录信息(变更后的类容,变更前的内容,变更的字段)
        List<Map<String, Object>> changeField = new ArrayList<>();
        Map<String, Object> before = new HashMap<>();
        Map<String, Object> after = new HashMap<>();
        Map<String, Object> field = new HashMap<>();
        // The log entry uses fixed before and after texts, not labels from the yes/no dictionary.
        field.put("field", AgreementEditEnum.FORECAST_AGREEMENT.getField());
        field.put("fieldName", AgreementEditEnum.FORECAST_AGREEMENT.getName());
        changeField.add(field);
        // The before value is written as if the flag had been set, even though the stored value is
        // not read.
        before.put(AgreementEditEnum.FORECAST_AGREEMENT.getField(), "是");
        after.put(AgreementEditEnum.FORECAST_AGREEMENT.getField(), "否");
        // 将map转换成json
        String oldJson = JSON.toJSONString(before);
        String newJson = JSON.toJSONString(after);
        String changeFieldStr = JSON.toJSONString(changeField);
        //初始化操作记录
        OperateRecordAPIVo operateRecordDO = crmOpportunity2Service.initializeOperateLog(
                RecordProductTypeEnum.PRODUCE_CHANGE.getId(),
                oldJson, newJson, changeFieldStr);
        // The single field change is logged as batch 1, under the contract name read back after
        // the update.
        operateRecordDO.setChangeBatch(1);
        // The name comes from the contract view read after the update; if no contract is found,
        // this line fails.
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.CONTRACT, agreementId,
                oldCrmAgreement.getAgreementName(), LocalDateTime.now(), false, Collections.singletonList(agreementId));
        return success;
    }
    /**
     * 履约状态
     *
     * @param agreementId
     * @return
     */
    @Override
    public PerformanceStatusVo selectPerformanceStatus(Long agreementId) {
        // A null id is rejected.
        if(HussarUtils.isEmpty(agreementId)){
            throw new HussarException("参数缺失");
        }
        CrmAgreementMaster crmAgreementMaster = crmAgreementMasterService.getById(agreementId);
        PerformanceStatusVo performanceStatusVo = new PerformanceStatusVo();

        // Only orders that are not deleted, not abandoned and at flow status "4" count toward the
        // totals.
        List<CrmOrderMaster> crmOrderList = crmOrderMasterService.list(
                new LambdaQueryWrapper<CrmOrderMaster>()
                        .eq(CrmOrderMaster::getAgreementId,agreementId)
                        .eq(CrmOrderMaster::getDelFlag,"0")
                        .eq(CrmOrderMaster::getAbandonState,"0")
                        .eq(CrmOrderMaster::getFlowStatus,"4")
        );

        // With no qualifying orders, the order amounts and taxes stay unset.
        if(CollectionUtil.isNotEmpty(crmOrderList)){
            // Null amounts are skipped. Taxed 113 and 226 sum to 339, untaxed 100 and 200 to 300,
            // so taxes are 39.
            Double orderAmountTax = crmOrderList.stream().filter(crmOrderMaster -> crmOrderMaster.getOrderAmountTax()!=null).mapToDouble(CrmOrderMaster::getOrderAmountTax).sum();
            Double orderAmountNotTax = crmOrderList.stream().filter(crmOrderMaster -> crmOrderMaster.getOrderAmountNotTax()!=null).mapToDouble(CrmOrderMaster::getOrderAmountNotTax).sum();
            performanceStatusVo.setOrderAmountTax(orderAmountTax);
            performanceStatusVo.setOrderAmountNotTax(orderAmountNotTax);
            performanceStatusVo.setTaxes(orderAmountTax-orderAmountNotTax);
        }

        // Invoiced, unbilled, collected and uncollected amounts come straight from the master row,
        // which must exist.
        performanceStatusVo.setInvoicedAmount(crmAgreementMaster.getInvoicedAmount());
        performanceStatusVo.setUnbilledAmount(crmAgreementMaster.getUnbilledAmount());
        performanceStatusVo.setUncollectedAmount(crmAgreementMaster.getUncollectedAmount());
        performanceStatusVo.setCollectedAmount(crmAgreementMaster.getCollectedAmount());
        return performanceStatusVo;
    }

    /**
     * 编辑合同时校验操作记录
     *
     * @param oldCrmAgreement
     * @param crmAgreement
     */
    private void saveAgreementOperateLog(CrmAgreement oldCrmAgreement, CrmAgreement crmAgreement, LocalDateTime date) {

        // 获取字典信息
        List<String> typeNameList = new ArrayList<>();
        // Six dictionary types are loaded in one query, including security_level, which
        // updateCrmAgreementInfo does not need.
        typeNameList.add("agreement_type");
        typeNameList.add("agreement_category");
        typeNameList.add("yes_no");
        typeNameList.add("agreement_state");
        typeNameList.add("pay_provision");
        typeNameList.add("security_level");

        // The switch below sorts the lists; a type missing from the result leaves its list null.
        List<DictVo> dictVoList = sysDicSingleMapper.getDictVosByTypeNames(typeNameList);
        List<DicSingle> agreementTypeDict = null;
        List<DicSingle> agreementCategoryDict = null;
        List<DicSingle> yesNoDict = null;
        List<DicSingle> payProvisionDict = null;
        List<DicSingle> forecastStateDict = null;
        List<DicSingle> securityLevelDict = null;

        for (DictVo dictVo : dictVoList) {
            switch (dictVo.getTypeName()) {
                case "agreement_type":
                    agreementTypeDict = dictVo.getSingleList();
                    break;
                case "agreement_category":
                    agreementCategoryDict = dictVo.getSingleList();
                    break;
                case "yes_no":
                    yesNoDict = dictVo.getSingleList();
                    break;
                case "pay_provision":
                    payProvisionDict = dictVo.getSingleList();
                    break;
                case "agreement_state":
                    forecastStateDict = dictVo.getSingleList();
                    break;
                case "security_level":
                    securityLevelDict = dictVo.getSingleList();
                    break;
                default: break;
            }
        }

        //信息记录信息(变更后的类容,变更前的内容,变更的字段)
        List<Map<String, Object>> changeField = new ArrayList<>();
        // changeField collects the field and name pairs; before and after hold the old and new
        // display values keyed by field.
        Map<String, Object> before = new HashMap<>();
        Map<String, Object> after = new HashMap<>();
        // Set once any field differs; without a change nothing is logged.
        Boolean hasChange = false;

        //合同名称
        String newAgreementName = crmAgreement.getAgreementName();
        String oldAgreementName = oldCrmAgreement.getAgreementName();
        // Old and new count as equal when both are empty, or when the old value is non-empty and
        // equals the new one. Old empty with new filled counts as a change.
        if ((ToolUtil.isEmpty(oldAgreementName) && ToolUtil.isEmpty(newAgreementName)) ||
                (!ToolUtil.isEmpty(oldAgreementName) && oldAgreementName.equals(newAgreementName))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.AGREEMENT_NAME.getField());
            field.put("fieldName", AgreementEditEnum.AGREEMENT_NAME.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.AGREEMENT_NAME.getField(), oldAgreementName);
            after.put(AgreementEditEnum.AGREEMENT_NAME.getField(), newAgreementName);
            hasChange = true;
        }

        //合同类型(从字典表中查找)
        String newAgreementType = crmAgreement.getAgreementType();
        String oldAgreementType = oldCrmAgreement.getAgreementType();
        if ((ToolUtil.isEmpty(oldAgreementType) && ToolUtil.isEmpty(newAgreementType)) ||
                (!ToolUtil.isEmpty(oldAgreementType) && oldAgreementType.equals(newAgreementType))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.AGREEMENT_TYPE.getField());
            field.put("fieldName", AgreementEditEnum.AGREEMENT_TYPE.getName());
            changeField.add(field);
            // Dictionary-coded fields are logged as labels, not raw codes.
            before.put(AgreementEditEnum.AGREEMENT_TYPE.getField(), DictUtils.valueToLabelByDictSingle(oldAgreementType, agreementTypeDict));
            after.put(AgreementEditEnum.AGREEMENT_TYPE.getField(), DictUtils.valueToLabelByDictSingle(newAgreementType, agreementTypeDict));
            hasChange = true;
        }

        //合同类别(从字典表中查找)
        String newAgreementCategory = crmAgreement.getAgreementCategory();
        String oldAgreementCategory = oldCrmAgreement.getAgreementCategory();
        if ((ToolUtil.isEmpty(oldAgreementCategory) && ToolUtil.isEmpty(newAgreementCategory)) ||
                (!ToolUtil.isEmpty(oldAgreementCategory) && oldAgreementCategory.equals(newAgreementCategory))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.AGREEMENT_CATEGORY.getField());
            field.put("fieldName", AgreementEditEnum.AGREEMENT_CATEGORY.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.AGREEMENT_CATEGORY.getField(), DictUtils.valueToLabelByDictSingle(oldAgreementCategory, agreementCategoryDict));
            after.put(AgreementEditEnum.AGREEMENT_CATEGORY.getField(), DictUtils.valueToLabelByDictSingle(newAgreementCategory, agreementCategoryDict));
            hasChange = true;
        }

        // 是否预投合同(从字典表中查找)
        String newForecastAgreement = crmAgreement.getForecastAgreement();
        String oldForecastAgreement = oldCrmAgreement.getForecastAgreement();
        if ((ToolUtil.isEmpty(oldForecastAgreement) && ToolUtil.isEmpty(newForecastAgreement)) ||
                (!ToolUtil.isEmpty(oldForecastAgreement) && oldForecastAgreement.equals(newForecastAgreement))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.FORECAST_AGREEMENT.getField());
            field.put("fieldName", AgreementEditEnum.FORECAST_AGREEMENT.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.FORECAST_AGREEMENT.getField(), DictUtils.valueToLabelByDictSingle(oldForecastAgreement, yesNoDict));
            after.put(AgreementEditEnum.FORECAST_AGREEMENT.getField(), DictUtils.valueToLabelByDictSingle(newForecastAgreement, yesNoDict));
            hasChange = true;
        }

        //预投金额
        String newForecastAmount = crmAgreement.getForecastAmount() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(crmAgreement.getForecastAmount());
        // A null amount is shown as the empty placeholder and the others are formatted; the
        // comparison uses the formatted text, so amounts that format the same count as unchanged.
        String oldForecastAmount = oldCrmAgreement.getForecastAmount() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(oldCrmAgreement.getForecastAmount());
        if ((ToolUtil.isEmpty(oldForecastAmount) && ToolUtil.isEmpty(newForecastAmount)) ||
                (!ToolUtil.isEmpty(oldForecastAmount) && oldForecastAmount.equals(newForecastAmount))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.FORECAST_AMOUNT.getField());
            field.put("fieldName", AgreementEditEnum.FORECAST_AMOUNT.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.FORECAST_AMOUNT.getField(), oldForecastAmount);
            after.put(AgreementEditEnum.FORECAST_AMOUNT.getField(), newForecastAmount);
            hasChange = true;
        }

        //预投合同状态(从字典表中查找)
        String newForecastState = crmAgreement.getForecastState();
        String oldForecastState = oldCrmAgreement.getForecastState();
        if ((ToolUtil.isEmpty(oldForecastState) && ToolUtil.isEmpty(newForecastState)) ||
                (!ToolUtil.isEmpty(oldForecastState) && oldForecastState.equals(newForecastState))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.FORECAST_STATE.getField());
            field.put("fieldName", AgreementEditEnum.FORECAST_STATE.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.FORECAST_STATE.getField(), DictUtils.valueToLabelByDictSingle(oldForecastState, forecastStateDict));
            after.put(AgreementEditEnum.FORECAST_STATE.getField(), DictUtils.valueToLabelByDictSingle(newForecastState, forecastStateDict));
            hasChange = true;
        }

        //合同总金额(含税)
        String newTotalAmountTax = crmAgreement.getTotalAmountTax() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(crmAgreement.getTotalAmountTax());
        String oldTotalAmountTax = oldCrmAgreement.getTotalAmountTax() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(oldCrmAgreement.getTotalAmountTax());
        if ((ToolUtil.isEmpty(oldTotalAmountTax) && ToolUtil.isEmpty(newTotalAmountTax)) ||
                (!ToolUtil.isEmpty(oldTotalAmountTax) && oldTotalAmountTax.equals(newTotalAmountTax))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.TOTAL_AMOUNT_TAX.getField());
            field.put("fieldName", AgreementEditEnum.TOTAL_AMOUNT_TAX.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.TOTAL_AMOUNT_TAX.getField(), oldTotalAmountTax);
            after.put(AgreementEditEnum.TOTAL_AMOUNT_TAX.getField(), newTotalAmountTax);
            hasChange = true;
        }

        //合同总金额（不含税）
        String newTotalAmountNotTax = crmAgreement.getTotalAmountNotTax() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(crmAgreement.getTotalAmountNotTax());
        String oldTotalAmountNotTax = oldCrmAgreement.getTotalAmountNotTax() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(oldCrmAgreement.getTotalAmountNotTax());
        if ((ToolUtil.isEmpty(oldTotalAmountNotTax) && ToolUtil.isEmpty(newTotalAmountNotTax)) ||
                (!ToolUtil.isEmpty(oldTotalAmountNotTax) && oldTotalAmountNotTax.equals(newTotalAmountNotTax))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.TOTAL_AMOUNT_NOT_TAX.getField());
            field.put("fieldName", AgreementEditEnum.TOTAL_AMOUNT_NOT_TAX.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.TOTAL_AMOUNT_NOT_TAX.getField(), oldTotalAmountNotTax);
            after.put(AgreementEditEnum.TOTAL_AMOUNT_NOT_TAX.getField(), newTotalAmountNotTax);
            hasChange = true;
        }

        //签订日期
        DateTimeFormatter sdf = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // Dates are compared as year-month-day text, so two values on the same day at different
        // hours count as unchanged.
        String newSignDate = crmAgreement.getSignDate() == null ? "" : sdf.format(crmAgreement.getSignDate());
        String oldSignDate = oldCrmAgreement.getSignDate() == null ? "" : sdf.format(oldCrmAgreement.getSignDate());
        if ((ToolUtil.isEmpty(oldSignDate) && ToolUtil.isEmpty(newSignDate)) ||
                (!ToolUtil.isEmpty(oldSignDate) && oldSignDate.equals(newSignDate))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.SIGN_DATE.getField());
            field.put("fieldName", AgreementEditEnum.SIGN_DATE.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.SIGN_DATE.getField(), oldSignDate);
            after.put(AgreementEditEnum.SIGN_DATE.getField(), newSignDate);
            hasChange = true;
        }

        //开始日期
        String newStartDate = crmAgreement.getStartDate() == null ? "" : sdf.format(crmAgreement.getStartDate());
        String oldStartDate = oldCrmAgreement.getStartDate() == null ? "" : sdf.format(oldCrmAgreement.getStartDate());
        if ((ToolUtil.isEmpty(oldStartDate) && ToolUtil.isEmpty(newStartDate)) ||
                (!ToolUtil.isEmpty(oldStartDate) && oldStartDate.equals(newStartDate))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.START_DATE.getField());
            field.put("fieldName", AgreementEditEnum.START_DATE.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.START_DATE.getField(), oldStartDate);
            after.put(AgreementEditEnum.START_DATE.getField(), newStartDate);
            hasChange = true;
        }

        //结束日期
        String newEndDate = crmAgreement.getEndDate() == null ? "" : sdf.format(crmAgreement.getEndDate());
        String oldEndDate = oldCrmAgreement.getEndDate() == null ? "" : sdf.format(oldCrmAgreement.getEndDate());
        if ((ToolUtil.isEmpty(oldEndDate) && ToolUtil.isEmpty(newEndDate)) ||
                (!ToolUtil.isEmpty(oldEndDate) && oldEndDate.equals(newEndDate))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.END_DATE.getField());
            field.put("fieldName", AgreementEditEnum.END_DATE.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.END_DATE.getField(), oldEndDate);
            after.put(AgreementEditEnum.END_DATE.getField(), newEndDate);
            hasChange = true;
        }

        //是否有质保金(从字典表中查找)
        String newWhetherQualityAmount = crmAgreement.getWhetherQualityAmount();
        String oldWhetherQualityAmount = oldCrmAgreement.getWhetherQualityAmount();
        if ((ToolUtil.isEmpty(oldWhetherQualityAmount) && ToolUtil.isEmpty(newWhetherQualityAmount)) ||
                (!ToolUtil.isEmpty(oldWhetherQualityAmount) && oldWhetherQualityAmount.equals(newWhetherQualityAmount))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.WHETHER_QUALITY_AMOUNT.getField());
            field.put("fieldName", AgreementEditEnum.WHETHER_QUALITY_AMOUNT.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.WHETHER_QUALITY_AMOUNT.getField(), DictUtils.valueToLabelByDictSingle(oldWhetherQualityAmount, yesNoDict));
            after.put(AgreementEditEnum.WHETHER_QUALITY_AMOUNT.getField(), DictUtils.valueToLabelByDictSingle(newWhetherQualityAmount, yesNoDict));
            hasChange = true;
        }

        //质保金
        String newQualityAmount = crmAgreement.getQualityAmount() == null ? "" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(crmAgreement.getQualityAmount());
        // A null quality amount becomes "", not the placeholder, so two nulls count as unchanged
        // through the both-empty rule.
        String oldQualityAmount = oldCrmAgreement.getQualityAmount() == null ? "" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(oldCrmAgreement.getQualityAmount());
        if ((ToolUtil.isEmpty(oldQualityAmount) && ToolUtil.isEmpty(newQualityAmount)) ||
                (!ToolUtil.isEmpty(oldQualityAmount) && oldQualityAmount.equals(newQualityAmount))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.QUALITY_AMOUNT.getField());
            field.put("fieldName", AgreementEditEnum.QUALITY_AMOUNT.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.QUALITY_AMOUNT.getField(), oldQualityAmount);
            after.put(AgreementEditEnum.QUALITY_AMOUNT.getField(), newQualityAmount);
            hasChange = true;
        }

        //质保金比率(百分比)
        String newQualityAmountRate = crmAgreement.getQualityAmountRate() == null ? "空" : crmAgreement.getQualityAmountRate().toString();
        // Rates are compared through Double.toString, so 5 and 5.00 both give "5.0" and count as
        // unchanged.
        String oldQualityAmountRate = oldCrmAgreement.getQualityAmountRate() == null ? "空" : oldCrmAgreement.getQualityAmountRate().toString();
        if ((ToolUtil.isEmpty(oldQualityAmountRate) && ToolUtil.isEmpty(newQualityAmountRate)) ||
                (!ToolUtil.isEmpty(oldQualityAmountRate) && oldQualityAmountRate.equals(newQualityAmountRate))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.QUALITY_AMOUNT_RATE.getField());
            field.put("fieldName", AgreementEditEnum.QUALITY_AMOUNT_RATE.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.QUALITY_AMOUNT_RATE.getField(), oldQualityAmountRate);
            after.put(AgreementEditEnum.QUALITY_AMOUNT_RATE.getField(), newQualityAmountRate);
            hasChange = true;
        }

        //质保期
        String newQualityDate = crmAgreement.getQualityDate() == null ? "空" : crmAgreement.getQualityDate().toString();
        String oldQualityDate = oldCrmAgreement.getQualityDate() == null ? "空" : oldCrmAgreement.getQualityDate().toString();
        if ((ToolUtil.isEmpty(oldQualityDate) && ToolUtil.isEmpty(newQualityDate)) ||
                (!ToolUtil.isEmpty(oldQualityDate) && oldQualityDate.equals(newQualityDate))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.QUALITY_DATE.getField());
            field.put("fieldName", AgreementEditEnum.QUALITY_DATE.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.QUALITY_DATE.getField(), oldQualityDate);
            after.put(AgreementEditEnum.QUALITY_DATE.getField(), newQualityDate);
            hasChange = true;
        }

        //质保期到期日
        String newQualityExpireDate = crmAgreement.getQualityExpireDate() == null ? "" : sdf.format(crmAgreement.getQualityExpireDate());
        String oldQualityExpireDate = oldCrmAgreement.getQualityExpireDate() == null ? "" : sdf.format(oldCrmAgreement.getQualityExpireDate());
        if ((ToolUtil.isEmpty(oldQualityExpireDate) && ToolUtil.isEmpty(newQualityExpireDate)) ||
                (!ToolUtil.isEmpty(oldQualityExpireDate) && oldQualityExpireDate.equals(newQualityExpireDate))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.QUALITY_EXPIRE_DATE.getField());
            field.put("fieldName", AgreementEditEnum.QUALITY_EXPIRE_DATE.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.QUALITY_EXPIRE_DATE.getField(), oldQualityExpireDate);
            after.put(AgreementEditEnum.QUALITY_EXPIRE_DATE.getField(), newQualityExpireDate);
            hasChange = true;
        }

        //约定交付日
        String newAgreeDeliveryDate = crmAgreement.getAgreeDeliveryDate();
        String oldAgreeDeliveryDate = oldCrmAgreement.getAgreeDeliveryDate();
        if ((ToolUtil.isEmpty(oldAgreeDeliveryDate) && ToolUtil.isEmpty(newAgreeDeliveryDate)) ||
                (!ToolUtil.isEmpty(oldAgreeDeliveryDate) && oldAgreeDeliveryDate.equals(newAgreeDeliveryDate))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.AGREE_DELIVERY_DATE.getField());
            field.put("fieldName", AgreementEditEnum.AGREE_DELIVERY_DATE.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.AGREE_DELIVERY_DATE.getField(), oldAgreeDeliveryDate);
            after.put(AgreementEditEnum.AGREE_DELIVERY_DATE.getField(), newAgreeDeliveryDate);
            hasChange = true;
        }

        //客户名称
        String newCustomerName = crmAgreement.getCustomerName();
        String oldCustomerName = oldCrmAgreement.getCustomerName();
        if ((ToolUtil.isEmpty(oldCustomerName) && ToolUtil.isEmpty(newCustomerName)) ||
                (!ToolUtil.isEmpty(oldCustomerName) && oldCustomerName.equals(newCustomerName))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.CUSTOMER_NAME.getField());
            field.put("fieldName", AgreementEditEnum.CUSTOMER_NAME.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.CUSTOMER_NAME.getField(), oldCustomerName);
            after.put(AgreementEditEnum.CUSTOMER_NAME.getField(), newCustomerName);
            hasChange = true;
        }

        //商机名称
        String newOpportunityName = crmAgreement.getOpportunityName();
        String oldOpportunityName = oldCrmAgreement.getOpportunityName();
        if ((ToolUtil.isEmpty(oldOpportunityName) && ToolUtil.isEmpty(newOpportunityName)) ||
                (!ToolUtil.isEmpty(oldOpportunityName) && oldOpportunityName.equals(newOpportunityName))) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.OPPORTUNITY_NAME.getField());
            field.put("fieldName", AgreementEditEnum.OPPORTUNITY_NAME.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.OPPORTUNITY_NAME.getField(), oldOpportunityName);
            after.put(AgreementEditEnum.OPPORTUNITY_NAME.getField(), newOpportunityName);
            hasChange = true;
        }

        //付款条件
        String newPayProvision = crmAgreement.getPayProvision();
        String oldPayProvision = oldCrmAgreement.getPayProvision();
        // Pay provision uses Objects.equals, so null on both sides counts as unchanged without the
        // empty checks.
        if ((ToolUtil.isEmpty(newPayProvision) && ToolUtil.isEmpty(oldPayProvision)) || Objects.equals(newPayProvision, oldPayProvision)) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.PAY_PROVISION.getField());
            field.put("fieldName", AgreementEditEnum.PAY_PROVISION.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.PAY_PROVISION.getField(), DictUtils.valueToLabelByDictSingle(oldPayProvision, payProvisionDict));
            after.put(AgreementEditEnum.PAY_PROVISION.getField(), DictUtils.valueToLabelByDictSingle(newPayProvision, payProvisionDict));
            hasChange = true;
        }

        //密级
        String newSecurityLevel = String.valueOf(crmAgreement.getSecurityLevel());
        // String.valueOf turns a null level into the text "null", which is compared and looked up
        // in the dictionary as that text.
        String oldSecurityLevel = String.valueOf(oldCrmAgreement.getSecurityLevel());
        if ((ToolUtil.isEmpty(newSecurityLevel) && ToolUtil.isEmpty(oldSecurityLevel)) || newSecurityLevel.equals(oldSecurityLevel)) {
            //内容没变不进行操作
        } else {
            Map<String, Object> field = new HashMap<>();
            field.put("field", AgreementEditEnum.SECURITY_LEVEL.getField());
            field.put("fieldName", AgreementEditEnum.SECURITY_LEVEL.getName());
            changeField.add(field);
            before.put(AgreementEditEnum.SECURITY_LEVEL.getField(), DictUtils.valueToLabelByDictSingle(oldSecurityLevel, securityLevelDict));
            after.put(AgreementEditEnum.SECURITY_LEVEL.getField(), DictUtils.valueToLabelByDictSingle(newSecurityLevel, securityLevelDict));
            hasChange = true;
        }

        // All changed fields go into one log entry; the name used is the contract's name before
        // the edit.
        if (hasChange) {
            // 将map转换成json
            String oldJson = JSON.toJSONString(before);
            String newJson = JSON.toJSONString(after);
            String changeFieldStr = JSON.toJSONString(changeField);

            // The three JSON strings are handed to the opportunity service to build the record;
            // this service then marks it as batch 1 and saves it.
            OperateRecordAPIVo operateRecordDO = crmOpportunity2Service.initializeOperateLog(
                    RecordProductTypeEnum.PRODUCE_CHANGE.getId(), oldJson, newJson, changeFieldStr);
            // The log records the change against the contract id taken from the form.
            operateRecordDO.setChangeBatch(1);
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.CONTRACT, crmAgreement.getAgreementId(),
                    oldCrmAgreement.getAgreementName(), date, false, Collections.singletonList(crmAgreement.getAgreementId()));
        }
    }


    /**
     * Builds an order from a category "2" contract: it creates the order, copies the contract's
     * team and products, and raises the contract's order and receivable totals by the new order's
     * sums.
     */
    @Override
    @HussarTransactional
    public Boolean transferOrder(CrmAgreementCrmagreementdataset1 crmagreementdataset1) {
        // A missing id is an error, while a contract that does not exist returns false.
        if(ToolUtil.isEmpty(crmagreementdataset1.getAgreementId())){
            throw new HussarException("参数缺失");
        }
        CrmAgreementMaster agreementMaster = crmAgreementMasterService.getById(crmagreementdataset1.getAgreementId());
        if(ToolUtil.isEmpty(agreementMaster)){
            return false;
        }
        // Only category "2" contracts can be converted; this is the same check judgeTransferOrder
        // uses.
        if(!"2".equals(agreementMaster.getAgreementCategory())){
            throw new HussarException("只有闭口合同可以转订单");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        Long userId = user.getId();
        String userName = user.getUserName();
        Long deptId = user.getDeptId();
        String deptName = user.getDeptName();
        //新订单
        CrmOrderMaster orderMaster = new CrmOrderMaster();
        //初始化订单
        initializeOrder(agreementMaster,orderMaster,date,user);
        // The order is saved first so it has an id for its log entry, team members and products.
        crmOrderMasterService.save(orderMaster);
        //新增日志
        List<Long> typeIdList = new ArrayList<>(Collections.singletonList(orderMaster.getOrderId()));
        // The creation log is keyed by the new order id, with the order number as its name.
        operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.ORDER, orderMaster.getOrderId(),
                orderMaster.getOrderNumber(), date, false, typeIdList);
        //处理团队成员
        List<TeamMeberEntity> teamMeberEntityList = addTeamMemberToOrder(agreementMaster.getAgreementId(),orderMaster.getOrderId(),userId,userName,date);
        // Copies of the contract's active team members are inserted as members of the order.
        teamMeberService.saveBatch(teamMeberEntityList);
        //转产品
        List<CrmAgreementProduct> agreementProductList = crmAgreementProductService.list(
                new LambdaQueryWrapper<CrmAgreementProduct>()
                        .eq(CrmAgreementProduct::getAgreementId,agreementMaster.getAgreementId())
                        .eq(CrmAgreementProduct::getDelFlag,"0")
        );
        if(CollectionUtil.isNotEmpty(agreementProductList)){
            // Products with delFlag "0" are copied into order products, which then get new ids,
            // the current user as creator and zero shipped, invoiced, inbound and outbound counts.
            List<CrmOrderProduct> orderProductList = BeanUtil.copy(agreementProductList, CrmOrderProduct.class);
            orderProductList.forEach(orderProduct->{
                orderProduct.setOrderId(orderMaster.getOrderId());
                // Clearing the id makes saveBatch insert new order-product rows instead of reusing
                // contract product ids.
                orderProduct.setOrderProductId(null);
                orderProduct.setCreateTime(date);
                orderProduct.setCreator(userId);
                orderProduct.setCreatorName(userName);
                orderProduct.setCreateDepartment(deptId);
                orderProduct.setCreateDepartmentName(deptName);
                orderProduct.setLastTime(date);
                orderProduct.setLastEditor(userId);
                orderProduct.setLastEditorName(userName);
                // All fulfilment counters start at zero for the new order.
                orderProduct.setShippedNumber(0);
                orderProduct.setInvoicedNumber(0);
                orderProduct.setWithinNumber(0);
                orderProduct.setOutgoingNumber(0);
            });
            crmOrderProductService.saveBatch(orderProductList);
            //更新金额
            Double orderAmountTax = orderProductList.stream().mapToDouble( CrmOrderProduct::getIncludeTaxTotalPrice).sum();
            Double orderAmountNotTax = orderProductList.stream().mapToDouble(CrmOrderProduct::getUnincludeTaxTotalPrice).sum();
            orderMaster.setOrderAmountTax(orderAmountTax);
            orderMaster.setOrderAmountNotTax(orderAmountNotTax);
            // The unbilled amount is reset to the taxed total, replacing the contract value copied
            // in initializeOrder, and the order is updated. The contract's order, unbilled and
            // uncollected totals then grow by the same sums, added to the values read at the
            // start; a contract at 0 taxed order amount goes to 3390.
            orderMaster.setUnbilledAmount(orderAmountTax);
            crmOrderMasterService.updateById(orderMaster);
            //更新合同订单金额
            crmAgreementMasterService.update(new LambdaUpdateWrapper<CrmAgreementMaster>()
                    .set(CrmAgreementMaster::getOrderAmountTax,agreementMaster.getOrderAmountTax()+orderAmountTax)
                    .set(CrmAgreementMaster::getOrderAmountNotTax,agreementMaster.getOrderAmountNotTax()+orderAmountNotTax)
                    .set(CrmAgreementMaster::getUnbilledAmount,agreementMaster.getUnbilledAmount()+orderAmountTax)
                    .set(CrmAgreementMaster::getUncollectedAmount,agreementMaster.getUncollectedAmount()+orderAmountTax)
                    .eq(CrmAgreementMaster::getAgreementId,agreementMaster.getAgreementId())
            );
        }
        // Returns true even when the contract had no products, in which case the order keeps its
        // zero amounts.
        return true;
    }

    /**
     * 判断是否可以转订单
     * @param crmagreementdataset1
     * @return
     */
    @Override
    public Boolean judgeTransferOrder(CrmAgreementCrmagreementdataset1 crmagreementdataset1) {
        // The contract must exist; a null result fails on the category check.
        CrmAgreementMaster crmAgreementMaster = crmAgreementMasterService.getById(crmagreementdataset1.getAgreementId());
        // Only category "2" contracts qualify.
        if(!"2".equals(crmAgreementMaster.getAgreementCategory())){
           return false;
        }
        // Any order that is neither deleted nor abandoned blocks the conversion, so this check
        // allows only one active order per contract.
        long orderCount = crmOrderMasterService.count(
                new LambdaQueryWrapper<CrmOrderMaster>()
                        .eq(CrmOrderMaster::getAgreementId,crmAgreementMaster.getAgreementId())
                        .eq(CrmOrderMaster::getDelFlag,"0")
                        .eq(CrmOrderMaster::getAbandonState,"0")
        );
        // One active order is enough to refuse.
        if(orderCount>0){
            return false;
        }
        return true;
    }

    //初始化订单
    private void initializeOrder(CrmAgreementMaster agreementMaster,CrmOrderMaster orderMaster,LocalDateTime date,SecurityUser user){
        // The order takes the customer, contract and opportunity fields from the contract, and the
        // current time as its order date.
        orderMaster.setCustomerId(agreementMaster.getCustomerId());
        orderMaster.setCustomerName(agreementMaster.getCustomerName());
        orderMaster.setAgreementId(agreementMaster.getAgreementId());
        orderMaster.setAgreementName(agreementMaster.getAgreementName());
        orderMaster.setAgreementNumber(agreementMaster.getAgreementNumber());
        orderMaster.setOpportunityId(agreementMaster.getOpportunityId());
        orderMaster.setOpportunityName(agreementMaster.getOpportunityName());
        orderMaster.setOrderDate(date);

        // Creator and last-editor fields are copied from the contract rather than set to the
        // current user; both timestamps use the given time.
        orderMaster.setCreator(agreementMaster.getCreator());
        orderMaster.setCreatorName(agreementMaster.getCreatorName());
        orderMaster.setCreateDepartment(agreementMaster.getCreateDepartment());
        orderMaster.setCreateDepartmentName(agreementMaster.getCreateDepartmentName());
        orderMaster.setCreateTime(date);
        orderMaster.setLastEditor(agreementMaster.getLastEditor());
        orderMaster.setLastEditorName(agreementMaster.getLastEditorName());
        orderMaster.setLastTime(date);

        // The order keeps the contract's charge person and its own department and unit.
        orderMaster.setChargePerson(agreementMaster.getChargePerson());
        orderMaster.setChargePersonName(agreementMaster.getChargePersonName());
        orderMaster.setOwnDepartment(agreementMaster.getOwnDepartment());
        orderMaster.setOwnDepartmentName(agreementMaster.getOwnDepartmentName());
        orderMaster.setOwnUnit(agreementMaster.getOwnUnit());
        orderMaster.setOwnUnitName(agreementMaster.getOwnUnitName());

        // The order is created at flow status "4", not deleted, with effective state "1" and not
        // abandoned, so it starts no approval of its own.
        orderMaster.setFlowStatus("4");
        orderMaster.setDelFlag("0");
        orderMaster.setEffectiveState("1");
        orderMaster.setAbandonState("0");

        // The contract type is stored as the order's opportunity type.
        orderMaster.setOpportunityType(agreementMaster.getAgreementType());

        // The order number comes from the cached code rule at the time of conversion.
        CodePlusDto codePlusDto1 = new CodePlusDto();
        codePlusDto1.setRuleCode("ORDER_ORDER_NUMBER");
        String reqCode = sysCodeRuleRefService.getCurrentCodeByCache(codePlusDto1);
        orderMaster.setOrderNumber(reqCode);

        // Order amounts start at zero and are filled in after the products are copied; the
        // invoicing and collection fields start as the contract's current values.
        orderMaster.setOrderAmountTax(0D);
        orderMaster.setOrderAmountNotTax(0D);
        // transferOrder later replaces the unbilled value with the order's taxed total.
        orderMaster.setInvoicedAmount(agreementMaster.getInvoicedAmount());
        orderMaster.setUnbilledAmount(agreementMaster.getUnbilledAmount());
        orderMaster.setCollectedAmount(agreementMaster.getCollectedAmount());
        orderMaster.setUncollectedAmount(agreementMaster.getUncollectedAmount());
    }
    //添加团队成员
    private List<TeamMeberEntity> addTeamMemberToOrder(Long agreementId,Long orderId,Long userId,String userName,LocalDateTime date){
        // Only active members of the contract are copied; the returned entities are the loaded
        // objects, changed in place.
        List<TeamMeberEntity> teamMeberEntityList = teamMeberService.list(
                new LambdaQueryWrapper<TeamMeberEntity>()
                        .eq(TeamMeberEntity::getBusinessId,agreementId)
                        .eq(TeamMeberEntity::getDelFlag,"0"));

        // Each member is moved to the order and stamped with the current user as creator and with
        // the given time.
        teamMeberEntityList.forEach( member ->{
            // Clearing the id makes saveBatch insert new rows, so the contract's team stays
            // untouched.
            member.setTeamMeberId(null);
            member.setBusinessType(CrmBusinessTypeEnum.ORDER.getId());
            member.setBusinessId(orderId);
            member.setCreatePerson(userId);
            member.setCreatePersonName(userName);
            member.setCreateTime(date);
        });
        // An empty team gives an empty list, which the caller still passes to saveBatch.
        return teamMeberEntityList;
    }

    /**
     * 查询质保比例
     * @param crmagreementdataset1
     * @return
     */
    @Override
    public List<QualityAmountRateVo> selectQualityAmountRate(CrmAgreementCrmagreementdataset1 crmagreementdataset1) {
        // Loads every requested contract in one query; an unknown id simply has no row.
        List<CrmAgreementMaster> agreementMasterList = crmAgreementMasterService.listByIds(crmagreementdataset1.getAgreementIds());
        List<QualityAmountRateVo> qualityAmountRateVos = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(agreementMasterList)){
            // Grouping by id gives a lookup table keyed by contract id.
            Map<Long,List<CrmAgreementMaster>> agreementMasterMap = agreementMasterList.stream().collect(Collectors.groupingBy(CrmAgreementMaster::getAgreementId));
            // Results follow the order of the requested ids; unknown ids are skipped, and an id
            // requested twice appears twice.
            for(Long agreementId:crmagreementdataset1.getAgreementIds()){
                List<CrmAgreementMaster> agreementMasters = agreementMasterMap.get(agreementId);
                // Only an id that matched a row produces an entry, holding that row's quality
                // rate.
                if(CollectionUtil.isNotEmpty(agreementMasters)){
                    QualityAmountRateVo qualityAmountRateVo = new QualityAmountRateVo();
                    qualityAmountRateVo.setAgreementId(agreementId);
                    qualityAmountRateVo.setQualityAmountRate(agreementMasters.get(0).getQualityAmountRate());
                    qualityAmountRateVos.add(qualityAmountRateVo);
                }
            }
        }
        return qualityAmountRateVos;
    }

    /**
     * 验证合同编号是否重复
     *
     * @param crmagreementdataset1
     * @return
     */
    @Override
    public Boolean agreementNumberRepeat(CrmAgreementCrmagreementdataset1 crmagreementdataset1){
        // The number to check is required.
        if(HussarUtils.isEmpty(crmagreementdataset1.getAgreementNumber())){
            throw new HussarException("参数缺失");
        }
        LambdaQueryWrapper<CrmAgreementMaster> wrapper = new LambdaQueryWrapper<>();
        // Only active rows count: those neither deleted nor abandoned with exactly this number.
        wrapper.eq(CrmAgreementMaster::getDelFlag,"0")
                .eq(CrmAgreementMaster::getAbandonState,"0")
                .eq(CrmAgreementMaster::getAgreementNumber,crmagreementdataset1.getAgreementNumber());
        // When editing, the contract's own row is excluded, so keeping its number is not reported
        // as a duplicate.
        if(HussarUtils.isNotEmpty(crmagreementdataset1.getAgreementId())){
            wrapper.ne(CrmAgreementMaster::getAgreementId,crmagreementdataset1.getAgreementId());
        }
        // true means another active contract already uses the number.
        long repeatCount = crmAgreementMasterService.count(wrapper);
        if(repeatCount>0){
            return true;
        }else{
            return false;
        }
    }




    /**
     * 合同数据导入
     */
    @Override
    @HussarTransactional
    public Boolean importexcel(MultipartFile file) {
        InputStream inputStream = null;
        try {
            // The work is done by readExcelDataToList inside this transaction.
            return readExcelDataToList(file);
        } catch (Exception e) {
            // Any failure becomes a RuntimeException whose message is prefixed with the import
            // error text.
            throw new RuntimeException("数据导入错误:" + e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // ignore close exception
                }
            }
        }
    }


    public void importjson(JSONArray data) {
        List<CrmAgreement> orderList = new ArrayList<>();
        try {
            JSONArray ja = null;
            if (ja != null && !ja.isEmpty()) {
                Map<String,Object> map = new HashMap<>();
                for (Object object : ja) {
                    if(object != null && object instanceof JSONObject){
                        JSONObject js = (JSONObject)object;
                        Set keySet = js.keySet();
                        for (Object key : keySet) {
                            Object value = null;
                            String strkey = (String)key;
                            if ("姓名".equals(strkey) || "性别".equals(strkey) || "学号".equals(strkey) || "年级".equals(strkey)) {

                            }

                        }
                    }
                }
            }
        } catch (Throwable e) {
            throw e;
        }


    }

    /**
     * 合同批量导入校验和数据导入
     *
     * @param file
     * @return
     */
    private boolean readExcelDataToList(MultipartFile file) {
        // Masters and products are collected first and written only after every row has been read.
        List<CrmAgreementMaster> crmAgreementList = new ArrayList<>();
        List<CrmAgreementProduct> crmAgreementProductList = new ArrayList<>();
        try {
            // Each spreadsheet row is mapped onto CrmAgreementExcel.
            List<CrmAgreementExcel> list = ReadExcel.readExcel(file, CrmAgreementExcel.class);
            if (CollectionUtil.isNotEmpty(list) && list.size() > 0) {
                //所属业务板块
                List<DicVo> oppportTypeList = commonService.getDicValue("oppport_type", null, null);
                // When two entries share a label, the merge function keeps the later one.
                Map<String, Object> oppportTypeMap = oppportTypeList.stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue, (key, value) -> value));
                //合同类别
                List<DicVo> agreementCategoryList = commonService.getDicValue("agreement_category", null, null);
                Map<String, Object> agreementCategoryMap = agreementCategoryList.stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue, (key, value) -> value));
                //合同类型
                List<DicVo> agreementTypeList = commonService.getDicValue("agreement_type", null, null);
                Map<String, Object> agreementTypeMap = agreementTypeList.stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue, (key, value) -> value));
                //是否
                List<DicVo> yesnoList = commonService.getDicValue("yes_no", null, null);
                Map<String, Object> yesnoMap = yesnoList.stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue, (key, value) -> value));
                //付款条件
                List<DicVo> payProvisionList = commonService.getDicValue("pay_provision", null, null);
                Map<String, Object> payProvisionMap = payProvisionList.stream().collect(Collectors.toMap(DicVo::getLabel, DicVo::getValue, (key, value) -> value));
                //客户
                List<Map<String, Object>> customerList = crmAgreementMapper.selectCustomerList();
                // Customers are matched by name to their id as text; duplicate names keep the last
                // id.
                Map<String, Object> customerMap = customerList.stream().collect(Collectors.toMap(map -> map.get("customerName").toString(), map -> map.get("customerId").toString(), (key, value) -> value));
                //人员
                List<Map<String, Object>> userList = crmAgreementMapper.selectUserList();
                // Users are matched by user name, used below to resolve the charge person.
                Map<String, Object> userMap = userList.stream().collect(Collectors.toMap(map -> map.get("userName").toString(), map -> map.get("userId").toString(), (key, value) -> value));
                //产品
                List<Map<String, Object>> productList = crmAgreementMapper.selectProductList();
                // Products are matched by their medium size code to a product id.
                Map<String, Object> productMap = productList.stream().collect(Collectors.toMap(map -> map.get("mediumSize").toString(), map -> map.get("productId").toString(), (key, value) -> value));

                // Carried across rows: a row with an OA number opens a contract, and the rows
                // after it without one are products of that contract. Row 1 with OA "X" gets id A,
                // and rows 2 and 3 become products of A.
                String agreementNumberOa = null;
                Long agreementId = null;
                // Rows are processed in sheet order, which the carried id relies on.
                for (CrmAgreementExcel crmAgreementExcel : list) {
                    // A row with an OA number is a contract row; every other row is read as a
                    // product row.
                    if (ToolUtil.isNotEmpty(crmAgreementExcel.getAgreementNumberOa())) {
                        CrmAgreementMaster crmAgreement = new CrmAgreementMaster();
                        String customerName = crmAgreementExcel.getCustomerName();
                        agreementNumberOa = crmAgreementExcel.getAgreementNumberOa();

                        //根据合同的OA编号查询合同是否存在,
                        if(ToolUtil.isNotEmpty(crmAgreementMapper.selectCrmAgreementByOA(agreementNumberOa))){
                            //存在则更新数据
                            CrmAgreement crmAgreement1 = crmAgreementMapper.selectCrmAgreementByOA(agreementNumberOa);
                            // The sheet values copied afterwards overwrite these stored fields
                            // wherever both have a value of the same property.
                            BeanUtil.copyProperties(crmAgreement1,crmAgreement);
                            agreementId = crmAgreement.getAgreementId();
                        }else{
                            //不存在则创建新的合同,并获取id
                            agreementId = Long.parseLong(com.garnedor.crm.common.api.util.CommonUtills.generateAssignId());
                            crmAgreement.setAgreementId(agreementId);
                        }

                        //合同主表
                        //状态
                        crmAgreement.setDelFlag("0");
                        //合同信息
                        BeanUtil.copyProperties(crmAgreementExcel,crmAgreement);
                        //客户id
                        if(ToolUtil.isNotEmpty(customerName)){
                            // A known customer sets the customer id and name, and the department
                            // of the customer's charge person becomes the contract's department.
                            if(ToolUtil.isNotEmpty(customerMap.get(customerName))){
                                crmAgreement.setCustomerName(customerName);
                                crmAgreement.setCustomerId(Long.parseLong(customerMap.get(customerName) + ""));
                                //客户归属部门
                                CustomerEntity customerEntity = customerService.getById(Long.parseLong(customerMap.get(customerName) + ""));
                                // The department is taken from the charge person's user info, and
                                // only when that info has a unit id.
                                UserInfoVo userInfo = commonService.getUserInfo(customerEntity.getChargePersonId());
                                if(ToolUtil.isNotEmpty(userInfo.getStruId())){
                                    crmAgreement.setOwnDepartment(userInfo.getStruId());
                                    crmAgreement.setOwnDepartmentName(userInfo.getStruName());
                                }
                            }else {
                                // Lookup failures are only printed; the contract is still saved,
                                // just without that field.
                                System.out.println("====导入失败====" + agreementNumberOa + "============客户名称中无对应数据================");
                            }
                        }else{
                            System.out.println("====导入失败====" + agreementNumberOa + "============客户名称不能为空================");
                        }
                        //所属业务板块
                        String opportunityType = crmAgreementExcel.getOpportunityType();
                        // The business segment label is turned into its code; an unknown label
                        // leaves the field unset.
                        if(ToolUtil.isNotEmpty(oppportTypeMap.get(opportunityType))){
                            crmAgreement.setOpportunityType(oppportTypeMap.get(opportunityType).toString());
                        }else {
                            System.out.println("====导入失败====" + agreementNumberOa + "============所属业务板块字典转换失败================");
                        }
                        //合同类别
                        String agreementCategory = crmAgreementExcel.getAgreementCategory();
                        if(ToolUtil.isNotEmpty(agreementCategoryMap.get(agreementCategory))){
                            crmAgreement.setAgreementCategory(agreementCategoryMap.get(agreementCategory).toString());
                        }else {
                            System.out.println("====导入失败====" + agreementNumberOa + "============合同类别字典转换失败================");
                        }
                        //合同类型
                        String agreementType = crmAgreementExcel.getAgreementType();
                        if(ToolUtil.isNotEmpty(agreementTypeMap.get(agreementType))){
                            crmAgreement.setAgreementType(agreementTypeMap.get(agreementType).toString());
                        }else {
                            System.out.println("====导入失败====" + agreementNumberOa + "============合同类型字典转换失败================");
                        }
                        //预投合同
                        String forecastAgreement = crmAgreementExcel.getForecastAgreement();
                        if(ToolUtil.isNotEmpty(yesnoMap.get(forecastAgreement))){
                            crmAgreement.setForecastAgreement(yesnoMap.get(forecastAgreement).toString());
                        }else {
                            System.out.println("====导入失败====" + agreementNumberOa + "============预投合同字典转换失败================");
                        }
                        //付款条件
                        String payProvision = crmAgreementExcel.getPayProvision();
                        if(ToolUtil.isNotEmpty(payProvisionMap.get(payProvision))){
                            crmAgreement.setPayProvision(payProvisionMap.get(payProvision).toString());
                        }else {
                            System.out.println("====导入失败====" + agreementNumberOa + "============付款条件字典转换失败================");
                        }
                        //是否有质保金
                        String whetherQualityAmount = crmAgreementExcel.getWhetherQualityAmount();
                        if(ToolUtil.isNotEmpty(yesnoMap.get(whetherQualityAmount))){
                            crmAgreement.setWhetherQualityAmount(yesnoMap.get(whetherQualityAmount).toString());
                        }else {
                            System.out.println("====导入失败====" + agreementNumberOa + "============是否有质保金字典转换失败================");
                        }
                        //信用生效时间
                        if(ToolUtil.isNotEmpty(crmAgreementExcel.getSignDate())){
                            try{
                                // The spreadsheet Date is converted to LocalDateTime in the
                                // server's default time zone.
                                crmAgreement.setSignDate(crmAgreementExcel.getSignDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
                            }catch (Exception e){
                                System.out.println("========导入失败========" + agreementNumberOa + "============信用生效时间格式错误!(参考格式yyyy/MM/dd)================");
                            }
                        }else {
                            System.out.println("========导入失败========" + agreementNumberOa + "============信用生效时间不能为空================");
                        }
                        //开始时间
                        if(ToolUtil.isNotEmpty(crmAgreementExcel.getStartDate())){
                            try{
                                crmAgreement.setStartDate(crmAgreementExcel.getStartDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
                            }catch (Exception e){
                                System.out.println("========导入失败========" + agreementNumberOa + "============开始时间格式错误!(参考格式yyyy/MM/dd)================");
                            }
                        }else {
                            System.out.println("========导入失败========" + agreementNumberOa + "============开始时间不能为空================");
                        }
                        //质保金比例
                        if(ToolUtil.isNotEmpty(crmAgreementExcel.getQualityAmountRate())){
                            try{
                                // The percent sign is removed and the number multiplied by 100:
                                // "5%" is stored as 500.0 and "0.05" as 5.0.
                                crmAgreement.setQualityAmountRate(Double.parseDouble(crmAgreementExcel.getQualityAmountRate().replaceAll("%", "")) * 100);
                            }catch (Exception e){
                                System.out.println("========导入失败========" + agreementNumberOa + "============质保金比例格式错误!(参考格式数字)================");
                            }
                        }
                        //质保金
                        if(ToolUtil.isNotEmpty(crmAgreementExcel.getQualityAmount())){
                            try {
                                crmAgreement.setQualityAmount(Double.parseDouble(crmAgreementExcel.getQualityAmount()));
                            }catch (Exception e){
                                System.out.println("========导入失败========" + agreementNumberOa + "============质保金格式错误!(参考格式数字)================");
                            }
                        }
                        //合同总金额
                        if(ToolUtil.isNotEmpty(crmAgreementExcel.getTotalAmountTax())){
                            try {
                                // Totals in the sheet are multiplied by 10000, so "12.5" is stored
                                // as 125000.0.
                                crmAgreement.setTotalAmountTax(Double.parseDouble(crmAgreementExcel.getTotalAmountTax()) * 10000);
                            }catch (Exception e){
                                System.out.println("========导入失败========" + agreementNumberOa + "============合同总金额格式错误!(参考格式数字)================");
                            }
                        }
                        //合同总金额（不含税）
                        if(ToolUtil.isNotEmpty(crmAgreementExcel.getTotalAmountNotTax())){
                            try {
                                crmAgreement.setTotalAmountNotTax(Double.parseDouble(crmAgreementExcel.getTotalAmountNotTax()) * 10000);
                            }catch (Exception e){
                                System.out.println("========导入失败========" + agreementNumberOa + "============合同总金额(不含税)格式错误!(参考格式数字)================");
                            }
                        }
                        //质保期
                        if(ToolUtil.isNotEmpty(crmAgreementExcel.getQualityDate())){
                            try {
                                // Warranty periods are stored in months: "2年" gives 24, "18月"
                                // gives 18 and "6" gives 6. "1年6月" becomes "16月", fails to parse
                                // and is reported.
                                if(crmAgreementExcel.getQualityDate().contains("年")){
                                    crmAgreement.setQualityDate(Integer.parseInt(crmAgreementExcel.getQualityDate().replaceAll("年", "")) *12);
                                }else if(crmAgreementExcel.getQualityDate().contains("月")){
                                    crmAgreement.setQualityDate(Integer.parseInt(crmAgreementExcel.getQualityDate().replaceAll("月", "")));
                                }else {
                                    crmAgreement.setQualityDate(Integer.parseInt(crmAgreementExcel.getQualityDate()));
                                }
                            }catch (Exception e){
                                System.out.println("========导入失败========" + agreementNumberOa + "============质保期格式错误!(参考格式XX年XX月)================");
                            }
                        }
                        //合同负责人
                        String chargePersonName = crmAgreementExcel.getChargePersonName();
                        if(ToolUtil.isNotEmpty(chargePersonName)){
                            // The charge person is resolved by user name; a missing name or an
                            // unknown name is only printed.
                            if(ToolUtil.isNotEmpty(userMap.get(chargePersonName))){
                                crmAgreement.setChargePerson(Long.parseLong(userMap.get(chargePersonName) + ""));
                            }else {
                                System.out.println("========导入失败========" + agreementNumberOa + "============合同负责人未找到对应的用户================");
                            }
                        }else{
                            System.out.println("========导入失败========" + agreementNumberOa + "============合同负责人不能为空================");
                        }
                        //结束时间
                        if(ToolUtil.isNotEmpty(crmAgreementExcel.getEndDate())){
                            try{
                                crmAgreement.setEndDate(crmAgreementExcel.getEndDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
                            }catch (Exception e){
                                System.out.println("========导入失败========" + agreementNumberOa + "============结束时间格式错误!(参考格式yyyy/MM/dd)================");
                            }
                        }else {
                            System.out.println("========导入失败========" + agreementNumberOa + "============结束时间不能为空================");
                        }
                        //质保期到期日
                        if(ToolUtil.isNotEmpty(crmAgreementExcel.getQualityExpireDate())){
                            try{
                                crmAgreement.setQualityExpireDate(crmAgreementExcel.getQualityExpireDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
                            }catch (Exception e){
                                System.out.println("========导入失败========" + agreementNumberOa + "============质保金时间格式错误!(参考格式yyyy/MM/dd)================");
                            }
                        }
                        // The contract is queued even when some of its fields failed to convert.
                        crmAgreementList.add(crmAgreement);
                    }else{
                        //合同产品
                        if(ToolUtil.isNotEmpty(productMap.get(crmAgreementExcel.getMediumSize()))) {
                            // The product is loaded to take its id, which is stored on the
                            // contract product.
                            CrmProduct1 crmProduct1 = crmProduct1Service.getById(productMap.get(crmAgreementExcel.getMediumSize()) + "");

                            CrmAgreementProduct crmAgreementProduct = new CrmAgreementProduct();
                            BeanUtil.copyProperties(crmAgreementExcel, crmAgreementProduct);
                            //产品名称id
                            crmAgreementProduct.setProductId(crmProduct1.getProductId());
                            // A product row that comes before any contract row has no contract id
                            // and gets no generated id.
                            if (ToolUtil.isNotEmpty(agreementId)) {
                                crmAgreementProduct.setAgreementId(agreementId);
                                // Each product gets a new generated id, so a re-import never
                                // reuses earlier product ids.
                                crmAgreementProduct.setAgreementProductId(Long.parseLong(com.garnedor.crm.common.api.util.CommonUtills.generateAssignId()));
                            }
                            //税率
                            if (ToolUtil.isNotEmpty(crmAgreementExcel.getTaxRate())) {
                                try {
                                    // Tax rates keep the number as written: "13%" is stored as
                                    // 13.0, without the ×100 applied to the quality rate.
                                    crmAgreementProduct.setTaxRate(Double.parseDouble(crmAgreementExcel.getTaxRate().replaceAll("%", "")));
                                } catch (Exception e) {
                                    System.out.println("========导入失败========" + agreementNumberOa + "============税率格式错误!(参考格式XX%)================");
                                }
                            }
                            if (ToolUtil.isNotEmpty(crmAgreementExcel.getProductAmount())) {
                                try {
                                    // Quantities must be whole numbers; "2.5" fails and is only
                                    // printed.
                                    crmAgreementProduct.setProductAmount(Integer.parseInt(crmAgreementExcel.getProductAmount()));
                                } catch (Exception e) {
                                    System.out.println("========导入失败========" + agreementNumberOa + "============产品数量格式错误!(参考格式数字)================");
                                }
                            }
                            if (ToolUtil.isNotEmpty(crmAgreementExcel.getIncludeTaxUnitPrice())) {
                                try {
                                    crmAgreementProduct.setIncludeTaxUnitPrice(Double.parseDouble(crmAgreementExcel.getIncludeTaxUnitPrice()));
                                } catch (Exception e) {
                                    System.out.println("========导入失败========" + agreementNumberOa + "============含税单价格式错误!(参考格式数字)================");
                                }
                            }
                            if (ToolUtil.isNotEmpty(crmAgreementExcel.getUnincludeTaxUnitPrice())) {
                                try {
                                    crmAgreementProduct.setUnincludeTaxUnitPrice(Double.parseDouble(crmAgreementExcel.getUnincludeTaxUnitPrice()));
                                } catch (Exception e) {
                                    System.out.println("========导入失败========" + agreementNumberOa + "============不含税单价格式错误!(参考格式数字)================");
                                }
                            }
                            crmAgreementProductList.add(crmAgreementProduct);
                        }else {
                            System.out.println("========导入失败========" + agreementNumberOa + "============M码未找到对应的产品================");
                        }
                    }
                }
                // Masters are written by id, so contracts found by OA number are updated and new
                // ones inserted.
                if(crmAgreementList.size()>0){
                    crmAgreementMasterService.saveOrUpdateBatch(crmAgreementList);
                }
                if(crmAgreementProductList.size()>0){
                    // Existing products of every contract in this import are deleted first, so
                    // re-importing a contract replaces its product list.
                    List<Long> importAgreementIds = crmAgreementProductList.stream().map(CrmAgreementProduct::getAgreementId)
                            .filter(Objects::nonNull).distinct().collect(Collectors.toList());
                    if (CollectionUtil.isNotEmpty(importAgreementIds)) {
                        // Products without a contract id are left out of this delete, but they are
                        // still saved below.
                        crmAgreementProductService.remove(new LambdaQueryWrapper<CrmAgreementProduct>()
                                .in(CrmAgreementProduct::getAgreementId, importAgreementIds));
                    }
                    // All queued products are saved in one batch after the delete.
                    crmAgreementProductService.saveOrUpdateBatch(crmAgreementProductList);
                }
            }
        } catch (Exception e) {
            // Any failure aborts the import as a HussarException, and the transaction on
            // importexcel rolls back the writes.
            throw new HussarException(e.getMessage(), e);
        }
        return true;
    }



}
