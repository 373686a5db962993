/*
 * Runs the after-service work-order lifecycle: counting, listing, exporting and detail views, plus
 * every flow action from creating a draft to closing, restarting or deleting it. Each action
 * follows the same order: reload the row, call permission (stale-node check, function enabled on
 * the node, user is the assignee or a node auditor), move nodeNow through the flow service, pick
 * the next assignee in updateNextNodeWorkOrderInfo, update the row, and only after a successful
 * update write tracking, processing, team and operate-log records and send a message. Dispatch and
 * receive records are keyed by woId plus correctionCount, and later steps read the dispatcher or
 * receiver of the current round back from them. restart increments correctionCount, which starts a
 * fresh round for all of those records. Visibility and edit rights come from the private
 * isOperate, which layers several independent grants.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFlowDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFunctionDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktNodeDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.enums.CrmNodeMemberTypeEnum;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFunction;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktNode;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktNodeMember;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktFlowService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktFunctionService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktNodeMemberService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktNodeService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.service.ICrmSlaRuleService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.model.CrmWarnRule;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.warnRule.service.ICrmWarnRuleService;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dao.CrmWorkOrderMapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmTktAcceptRecordsDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmTktReceiveRecordsDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmWorkOrderDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmWorkOrderParamDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.UserInfoDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderAssociativeQueryDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderNodeDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderNumberDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderQueryParamDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums.FlowFunctionEnum;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums.ReceiveTypeEnum;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums.ServiceStatusEnum;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums.ServiceTypeEnum;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums.WorkOrderEditConstant;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums.WorkOrderEnum;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.CrmWorkOrderService;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.IWorkOrderAssociativeQueryService;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.ProcessingRecordService;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.CrmWorkOrderDetailVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.CrmWorkOrderPageVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.CrmWorkOrderVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.WorkOrderCountVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.model.CrmTktAcceptRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.service.CrmTktAcceptRecordsService;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktauditrecords.model.CrmTktAuditRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktauditrecords.service.CrmTktAuditRecordsService;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktchildrecords.model.CrmTktChildRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktchildrecords.service.CrmTktChildRecordsService;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktdispatchrecords.model.CrmTktDispatchRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktdispatchrecords.service.CrmTktDispatchRecordsService;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktprocessingrecord.model.CrmTktProcessingRecord;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktreceiverecords.model.CrmTktReceiveRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktreceiverecords.service.CrmTktReceiveRecordsService;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.dto.CrmTktWorkOrdersCrmtktworkordersdataset1;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.crm.afterservice.crm.utils.AfterServiceDictEnum;
import com.garnedor.crm.afterservice.crm.utils.CommonUtils;
import com.garnedor.crm.afterservice.crm.utils.WorkOrderNumberUtil;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.core.api.customer.dto.CustomerAPIDto;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.core.utills.WriteExcel;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.common.utils.AssertUtil;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.notice.util.FunctionUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.oss.core.support.entity.AttachmentManagerModel;
import com.garnedor.hussar.support.oss.core.support.service.AttachmentManagerService;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 客户工单表 服务实现类
 * </p>
 *
 */
@Service
@HussarTokenDs
public class CrmWorkOrderServiceImpl extends HussarServiceImpl<CrmWorkOrderMapper, CrmTktWorkOrders> implements CrmWorkOrderService {

    @Resource
    private ICrmTktFlowService crmTktFlowService;
    @Resource
    private ICrmTktNodeService crmTktNodeService;
    @Resource
    private ICrmTktFunctionService crmTktFunctionService;
    @Resource
    private ICrmWarnRuleService crmWarnRuleService;
    @Resource
    private ICrmSlaRuleService crmSlaRuleService;
    @Resource
    private AttachmentManagerService attachmentManagerService;
    /**
     * Dispatch records hold who dispatched an order and to whom in each round; close, reject,
     * restart and updateNextNodeWorkOrderInfo read the dispatcher or receiver back from them.
     */
    @Resource
    private CrmTktDispatchRecordsService crmTktDispatchRecordsService;
    @Resource
    private CrmTktChildRecordsService crmTktChildRecordsService;
    /**
     * Receive records (accept, reject, close, confirm) are written by the transitions and read
     * back by getReceptRecord to pick later assignees.
     */
    @Resource
    private CrmTktReceiveRecordsService crmTktReceiveRecordsService;
    @Resource
    private CrmTktAcceptRecordsService crmTktAcceptRecordsService;
    @Resource
    private CrmTktAuditRecordsService crmTktAuditRecordsService;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private ICustomerAPIService customerAPIService;
    @Resource
    private ProcessingRecordService processingRecordService;
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private IDataRightBoService dataRightBoService;
    /**
     * Generic type-ahead engine; associativeQueryNew hands it the work-order adapter below.
     */
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;
    @Resource
    private IWorkOrderAssociativeQueryService workOrderAssociativeQueryService;
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;
    /**
     * Supplies the base CRM URL that sendMessage prefixes to the unified-message link.
     */
    @Resource
    private UnifyProperties unifyProperties;
    @Resource
    private IHussarBaseUserBoService hussarBaseUserBoService;
    /**
     * Node membership rows (users, departments, roles); isOperate and sendMessage expand them into
     * user ids when an order has no assignee.
     */
    @Resource
    private ICrmTktNodeMemberService crmTktNodeMemberService;
    @Resource
    private CrmOpportunity2Service crmOpportunity2Service;
    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * Full timestamp pattern used for the createTime and lastTime strings written to exports.
     */
    private static DateTimeFormatter YYYY_MM_DD_HH_MM_SS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Date-only pattern; formatting with it and appending T23:59:59 moves any expected time to the
     * end of its day, and it also renders expected time in exports and change logs.
     */
    private static DateTimeFormatter YYYY_MM_DD = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /**
     * Node codes for which updateNextNodeWorkOrderInfo hands the order back to the dispatcher
     * recorded for the current round.
     */
    private static List<String> CUST_CHARGE_PERSON_NODE = Arrays.asList("pd", "jgqr");
    /**
     * Node codes for which updateNextNodeWorkOrderInfo assigns the receiver: the dispatch target
     * for complaint and other types, else the latest confirm receiver.
     */
    private static List<String> ACCEPT_PERSON_NODE = Arrays.asList("jd", "slz");

    @Override
    public List<WorkOrderCountVO> getWorkOrderCount(CrmWorkOrderParamDto param) {
        // User id, current time and security level are injected before the query so the mapper can
        // scope and filter the counts for the caller.
        param.setUserId(BaseSecurityUtil.getUser().getUserId());
        param.setCurrentTime(LocalDateTime.now());
        param.setUserSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
        List<WorkOrderCountVO> list = baseMapper.getWorkOrderCount(param);
        // Indexes counts by status; Collectors.toMap throws IllegalStateException if the mapper
        // returns two rows with the same status and NullPointerException on a null number, so the
        // query must yield at most one non-null count per status.
        Map<String, Integer> numberMap = list.stream().collect(Collectors.toMap(WorkOrderCountVO::getServiceStatus, WorkOrderCountVO::getNumber));
        List<WorkOrderCountVO> result = new ArrayList<>();
        // Iterating the enum's status map rather than the query rows keeps every status in the
        // result, in that map's order; if the query only returns status "1" with 3, every other
        // status is reported with 0.
        WorkOrderEnum.getStatusNodeNameMap().forEach((node, name) -> {
            Integer number = numberMap.get(node) == null ? 0 : numberMap.get(node);
            result.add(new WorkOrderCountVO(node, name, number));
        });
        return result;
    }

    @Override
    public List<AssociativeQueryVo> associativeQueryNew(WorkOrderAssociativeQueryDto dto) {
        // The outer keyword is the text typed by the user; the keyword of the nested dto, when
        // present, is passed on separately as the screening value.
        String keyWord = dto.getKeyword();
        String queryScreening = null;
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getKeyword();
        }
        IAssociativeQueryAdapterService adapterService = workOrderAssociativeQueryService;
        // Describes a single free-text keyword criterion that is not multi-select and has no
        // dictionary type, which the shared query service uses alongside the adapter.
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("keyword");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService, associativeKeyword);
    }

    @Override
    public CrmWorkOrderPageVO hussarQuerycrmTktWorkOrdersCondition_1Page(CrmTktWorkOrdersCrmtktworkordersdataset1 dataset) {
        // Escapes LIKE wildcards with '/' as escape character; slashes are doubled first, because
        // doing it after would double the slashes added before % and _. Example: "a_b%" becomes
        // "a/_b/%".
        if (HussarUtils.isNotEmpty(dataset.getKeyword())) {
            dataset.setKeyword(dataset.getKeyword().replaceAll("/", "//")
                    .replaceAll("%", "/%")
                    .replaceAll("_", "/_"));
        }
        // Empty flag or flag "6" keeps the start and end dates already in the dataset; any other
        // flag is turned into a day range by CrmDateUtils, widened to 00:00:00 of the start day
        // and 23:59:59 of the end day. LocalDateTime.parse needs those dates in ISO yyyy-MM-dd
        // form, otherwise it throws.
        String createTimeFlag = dataset.getCreateTimeFlag();
        if(StringUtil.isNotEmpty(createTimeFlag)&&!"6".equals(createTimeFlag)){
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(createTimeFlag);
            dataset.setCreateTimeStartDate(LocalDateTime.parse(currentTime.getStartDate()+"T00:00:00"));
            dataset.setCreateTimeEndDate(LocalDateTime.parse(currentTime.getEndDate()+"T23:59:59"));
        }
        // Same range expansion as above, applied to the expected completion time.
        String expectedTimeFlag = dataset.getExpectedTimeFlag();
        if(StringUtil.isNotEmpty(expectedTimeFlag)&&!"6".equals(expectedTimeFlag)){
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(expectedTimeFlag);
            dataset.setExpectedTimeStartDate(LocalDateTime.parse(currentTime.getStartDate()+"T00:00:00"));
            dataset.setExpectedTimeEndDate(LocalDateTime.parse(currentTime.getEndDate()+"T23:59:59"));
        }
        // Default sort is lastTime descending; only the first OrderItem from the client is
        // honoured, translated by getTimeOrderSort.
        String timeOrder = "lastTime_1";
        if (HussarUtils.isNotEmpty(dataset.getOrders())) {
            timeOrder = getTimeOrderSort(dataset.getOrders().get(0));
        }
        CrmWorkOrderPageVO crmWorkOrderPageVO = new CrmWorkOrderPageVO();
        WorkOrderQueryParamDto paramDto = new WorkOrderQueryParamDto();
        // Copies same-named properties from the dataset; timeOrder and the caller's security level
        // are set after the copy so the copy cannot overwrite them.
        BeanUtil.copyProperties(dataset, paramDto);
        paramDto.setTimeOrder(timeOrder);
        paramDto.setUserSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
        IPage<CrmWorkOrderVO> dataPage = new Page<>();
        // "all" and "my" pick the two scoped queries; any other type value is taken as a service
        // status and used as the status filter.
        if ("all".equals(dataset.getType())) {
            dataPage = getAllWorkOrderPage(paramDto);
        } else if ("my".equals(dataset.getType())) {
            dataPage = getMyWorkOrderPage(paramDto);
        } else {
            paramDto.setServiceStatus(dataset.getType());
            dataPage = getWorkOrderPage(paramDto);
        }
        // Records and total come from the Page the mapper filled, so count is the full match count
        // rather than the size of this page.
        crmWorkOrderPageVO.setData(dataPage.getRecords());
        crmWorkOrderPageVO.setCount(dataPage.getTotal());
        crmWorkOrderPageVO.setCode("0");
        return crmWorkOrderPageVO;
    }

    /**
     * Lists every order the mapper's "all" query returns for the given page, stamped with the
     * current time for the query's time comparisons, and adds status and audit labels.
     */
    private IPage<CrmWorkOrderVO> getAllWorkOrderPage(WorkOrderQueryParamDto dto) {
        Page<CrmWorkOrderVO> pages = dto.getPage();
        LocalDateTime currentTime = LocalDateTime.now();
        dto.setCurrentTime(currentTime);
        // The Page passed as first argument lets the MyBatis-Plus pagination plugin apply limits
        // and set the total on that same object, which is why pages is returned after its records
        // are replaced.
        List<CrmWorkOrderVO> list = baseMapper.getAllWorkOrderPage(pages, dto);
        // Both dictionaries are fetched once per call rather than per row; a code with no
        // dictionary entry gets an empty label instead of null.
        LinkedHashMap<String, Object> serviceStatusMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_ORDER_STATUS.getValue());
        LinkedHashMap<String, Object> auditStatusMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_ORDER_AUDIT_STATUS.getValue());
        for (CrmWorkOrderVO record : list) {
            record.setServiceStatusName(serviceStatusMap.get(record.getServiceStatus()) == null ? "" : serviceStatusMap.get(record.getServiceStatus()).toString());
            record.setAuditStatusName(auditStatusMap.get(record.getIsReview()) == null ? "" : auditStatusMap.get(record.getIsReview()).toString());
        }
        pages.setRecords(list);
        return pages;
    }

    /**
     * Builds the "my" scope: departments the user is in charge of (with divisions), ids of the
     * customers returned by the customer API, and the user id; the mapper combines these into one
     * filter.
     */
    private IPage<CrmWorkOrderVO> getMyWorkOrderPage(WorkOrderQueryParamDto param) {
        List<Long> departmentList = dataRightBoService.getChargeDepartmentHasDivisions();
        CustomerAPIDto dto = new CustomerAPIDto();
        // Called with an empty filter dto; when it returns nothing, custIdList stays an empty list
        // rather than null so the mapper always receives a list.
        List<CustomerAPIVo> customerList = customerAPIService.getCustomerList(dto);
        List<Long> custIdList = new ArrayList<>();
        if (HussarUtils.isNotEmpty(customerList)) {
            custIdList = customerList.stream().map(CustomerAPIVo::getCustomerId).collect(Collectors.toList());
        }
        param.setDepartmentList(departmentList);
        param.setCustIdList(custIdList);
        LocalDateTime currentTime = LocalDateTime.now();
        param.setCurrentTime(currentTime);
        param.setUserId(BaseSecurityUtil.getUser().getUserId());
        Page<CrmWorkOrderVO> pages = param.getPage();
        List<CrmWorkOrderVO> list = baseMapper.getMyWorkOrderPage(pages, param);
        LinkedHashMap<String, Object> serviceStatusMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_ORDER_STATUS.getValue());
        LinkedHashMap<String, Object> auditStatusMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_ORDER_AUDIT_STATUS.getValue());
        for (CrmWorkOrderVO record : list) {
            record.setServiceStatusName(serviceStatusMap.get(record.getServiceStatus()) == null ? "" : serviceStatusMap.get(record.getServiceStatus()).toString());
            record.setAuditStatusName(auditStatusMap.get(record.getIsReview()) == null ? "" : auditStatusMap.get(record.getIsReview()).toString());
        }
        pages.setRecords(list);
        return pages;
    }


    /**
     * Status-filtered list: serviceStatus was set by the caller, and the user id and current time
     * are added here before the paged query.
     */
    private IPage<CrmWorkOrderVO> getWorkOrderPage(WorkOrderQueryParamDto dto) {
        Page<CrmWorkOrderVO> pages = dto.getPage();
        dto.setUserId(BaseSecurityUtil.getUser().getUserId());
        dto.setCurrentTime(LocalDateTime.now());
        List<CrmWorkOrderVO> list = baseMapper.getWorkOrderList(pages, dto);
        LinkedHashMap<String, Object> serviceStatusMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_ORDER_STATUS.getValue());
        LinkedHashMap<String, Object> auditStatusMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_ORDER_AUDIT_STATUS.getValue());
        for (CrmWorkOrderVO record : list) {
            record.setServiceStatusName(serviceStatusMap.get(record.getServiceStatus()) == null ? "" : serviceStatusMap.get(record.getServiceStatus()).toString());
            record.setAuditStatusName(auditStatusMap.get(record.getIsReview()) == null ? "" : auditStatusMap.get(record.getIsReview()).toString());
        }
        pages.setRecords(list);
        return pages;
    }

    /**
     * Export mirrors the paged list (same keyword escaping, date expansion and sort mapping) but
     * passes a null page so the whole filtered set is loaded, translates codes into labels and
     * streams it as one Excel sheet; changes to the list filters must be made in both places.
     */
    @Override
    public String workOrderExport(HttpServletResponse response, CrmTktWorkOrdersCrmtktworkordersdataset1 dataset) {
        if (HussarUtils.isNotEmpty(dataset.getKeyword())) {
            dataset.setKeyword(dataset.getKeyword().replaceAll("/", "//")
                    .replaceAll("%", "/%")
                    .replaceAll("_", "/_"));
        }
        String createTimeFlag = dataset.getCreateTimeFlag();
        if(StringUtil.isNotEmpty(createTimeFlag)&&!"6".equals(createTimeFlag)){
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(createTimeFlag);
            dataset.setCreateTimeStartDate(LocalDateTime.parse(currentTime.getStartDate()+"T00:00:00"));
            dataset.setCreateTimeEndDate(LocalDateTime.parse(currentTime.getEndDate()+"T23:59:59"));
        }
        String expectedTimeFlag = dataset.getExpectedTimeFlag();
        if(StringUtil.isNotEmpty(expectedTimeFlag)&&!"6".equals(expectedTimeFlag)){
            DateConvertVo currentTime = CrmDateUtils.getCurrentTime(expectedTimeFlag);
            dataset.setExpectedTimeStartDate(LocalDateTime.parse(currentTime.getStartDate()+"T00:00:00"));
            dataset.setExpectedTimeEndDate(LocalDateTime.parse(currentTime.getEndDate()+"T23:59:59"));
        }
        String timeOrder = "lastTime_1";
        if (HussarUtils.isNotEmpty(dataset.getOrders())) {
            timeOrder = dataset.getOrders().get(0).getColumn();
            timeOrder = getTimeOrderSort(dataset.getOrders().get(0));
        }
        WorkOrderQueryParamDto paramDto = new WorkOrderQueryParamDto();
        BeanUtil.copyProperties(dataset, paramDto);
        paramDto.setTimeOrder(timeOrder);
        paramDto.setUserSecurityLevel(BaseSecurityUtil.getUser().getSecurityLevel());
        // review becomes true only for the status-filtered branch and is then handed to
        // dictionaryTranslate.
        List<CrmWorkOrderVO> list = null;
        boolean review = false;
        if ("all".equals(dataset.getType())) {
            paramDto.setCurrentTime(LocalDateTime.now());
            // A null page argument means no paging object is given to the query, so every matching
            // row is returned for export.
            list = baseMapper.getAllWorkOrderPage(null, paramDto);
        } else if ("my".equals(dataset.getType())) {
            // Same scope construction as getMyWorkOrderPage, repeated inline because this path has
            // no Page.
            Long userId = BaseSecurityUtil.getUser().getUserId();
            List<Long> departmentList = dataRightBoService.getChargeDepartmentHasDivisions();
            CustomerAPIDto dto = new CustomerAPIDto();
            List<CustomerAPIVo> customerList = customerAPIService.getCustomerList(dto);
            List<Long> custIdList = new ArrayList<>();
            if (HussarUtils.isNotEmpty(customerList)) {
                custIdList = customerList.stream().map(CustomerAPIVo::getCustomerId).collect(Collectors.toList());
            }
            paramDto.setDepartmentList(departmentList);
            paramDto.setCustIdList(custIdList);
            paramDto.setCurrentTime(LocalDateTime.now());
            paramDto.setUserId(userId);
            list = baseMapper.getMyWorkOrderPage(null, paramDto);
        } else {
            review = true;
            paramDto.setServiceStatus(dataset.getType());
            paramDto.setUserId(BaseSecurityUtil.getUser().getUserId());
            paramDto.setCurrentTime(LocalDateTime.now());
            list = baseMapper.getWorkOrderList(null, paramDto);
        }
        // Translation overwrites code fields with labels, so it must run after the queries and
        // before the rows are written.
        dictionaryTranslate(list, review);
        WriteExcel writeExcel = new WriteExcel();
        // Column layout comes from CrmWorkOrderVO; the response stream receives the workbook, and
        // the returned text is only a status string.
        writeExcel.writeBigExcel(response, list, "服务工单", CrmWorkOrderVO.class);
        return "导出成功";
    }

    /**
     * Maps a sort column plus direction to "<column>_0" for ascending and "<column>_1" for
     * descending for createTime, lastTime and expectedTime; any other column is returned unchanged
     * with no direction suffix. Example: expectedTime with isAsc false gives "expectedTime_1".
     */
    private String getTimeOrderSort(OrderItem orderItem) {
        if ("createTime".equals(orderItem.getColumn()) && orderItem.isAsc()) {
            return "createTime_0";
        } else if ("createTime".equals(orderItem.getColumn()) && !orderItem.isAsc()) {
            return "createTime_1";
        } else if ("lastTime".equals(orderItem.getColumn()) && orderItem.isAsc()) {
            return "lastTime_0";
        } else if ("lastTime".equals(orderItem.getColumn()) && !orderItem.isAsc()) {
            return "lastTime_1";
        } else if ("expectedTime".equals(orderItem.getColumn()) && orderItem.isAsc()) {
            return "expectedTime_0";
        } else if ("expectedTime".equals(orderItem.getColumn()) && !orderItem.isAsc()) {
            return "expectedTime_1";
        } else {
            return orderItem.getColumn();
        }
    }

    /**
     * Rewrites export rows in place: serviceType, businessType, isOnsite and urgencyLevel are
     * overwritten with their dictionary labels, status and audit names are filled, and times
     * become strings. After this call those fields hold labels, not codes.
     */
    private void dictionaryTranslate(List<CrmWorkOrderVO> list, boolean review) {
        if (HussarUtils.isEmpty(list)) {
            // Returning before the six dictionary lookups avoids needless dictionary calls for an
            // empty export.
            return;
        }
        //字典翻译
        LinkedHashMap<String, Object> serviceTypeMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.SERVICE_TYPE.getValue());
        LinkedHashMap<String, Object> businessTypeMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_BUSINESS_TYPE.getValue());
        LinkedHashMap<String, Object> yesNoMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.YES_NO.getValue());
        LinkedHashMap<String, Object> urgencyLevelMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.URGENCY_LEVEL.getValue());
        LinkedHashMap<String, Object> serviceStatusMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_ORDER_STATUS.getValue());
        LinkedHashMap<String, Object> auditStatusMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_ORDER_AUDIT_STATUS.getValue());
        // Mapping a null custId still yields a null element, so this list can only be empty when
        // the input list is, which was already handled above.
        List<Long> customerIdList = list.stream().map(CrmWorkOrderVO::getCustId).distinct().collect(Collectors.toList());
        if (HussarUtils.isEmpty(customerIdList)) {
            return;
        }
        for (CrmWorkOrderVO workOrderVO : list) {
            // A code with no dictionary entry becomes an empty string, so unknown codes are not
            // shown raw in the file.
            workOrderVO.setServiceStatusName(serviceStatusMap.get(workOrderVO.getServiceStatus()) == null ? "" : serviceStatusMap.get(workOrderVO.getServiceStatus()).toString());
            workOrderVO.setAuditStatusName(auditStatusMap.get(workOrderVO.getIsReview()) == null ? "" : auditStatusMap.get(workOrderVO.getIsReview()).toString());
            workOrderVO.setServiceType(serviceTypeMap.get(workOrderVO.getServiceType()) == null ? "" : serviceTypeMap.get(workOrderVO.getServiceType()).toString());
            workOrderVO.setBusinessType(businessTypeMap.get(workOrderVO.getBusinessType()) == null ? "" : businessTypeMap.get(workOrderVO.getBusinessType()).toString());
            workOrderVO.setIsOnsite(yesNoMap.get(workOrderVO.getIsOnsite()) == null ? "" : yesNoMap.get(workOrderVO.getIsOnsite()).toString());
            workOrderVO.setUrgencyLevel(urgencyLevelMap.get(workOrderVO.getUrgencyLevel()) == null ? "" : urgencyLevelMap.get(workOrderVO.getUrgencyLevel()).toString());
            // Null times stay null rather than an empty string; expected time is rendered as a
            // date only, create and last times with seconds.
            workOrderVO.setCreateTimeStr(workOrderVO.getCreateTime() == null ? null : workOrderVO.getCreateTime().format(YYYY_MM_DD_HH_MM_SS));
            workOrderVO.setLastTimeStr(workOrderVO.getLastTime() == null ? null : workOrderVO.getLastTime().format(YYYY_MM_DD_HH_MM_SS));
            workOrderVO.setExpectedTimeStr(workOrderVO.getExpectedTime() == null ? null : workOrderVO.getExpectedTime().format(YYYY_MM_DD));
        }
    }

    @Override
    public CrmWorkOrderDetailVO getByWoId(Long woId) {
        // Plain load for editing: no visibility or security-level check is made here, unlike
        // getDetail.
        AssertUtil.isNotNull(woId, "工单ID不可为空");
        CrmTktWorkOrders crmTktWorkOrders = baseMapper.selectById(woId);
        AssertUtil.isNotNull(crmTktWorkOrders, "当前工单已删除，请刷新列表");
        CrmWorkOrderDetailVO crmWorkOrderDetailVO = new CrmWorkOrderDetailVO();
        BeanUtil.copy(crmTktWorkOrders, crmWorkOrderDetailVO);
        // Attachment ids are the file rows whose business id is this order; they are also joined
        // into a comma string, e.g. [11, 12] becomes "11,12", and no files give "".
        crmWorkOrderDetailVO.setFileIdList(baseMapper.getFileIdListByBusinessId(woId));
        String fileIds = "";
        if (HussarUtils.isNotEmpty(crmWorkOrderDetailVO.getFileIdList())) {
            fileIds = crmWorkOrderDetailVO.getFileIdList().stream().map(Object::toString).collect(Collectors.joining(","));
        }
        crmWorkOrderDetailVO.setFileIds(fileIds);
        return crmWorkOrderDetailVO;
    }

    @Override
    public CrmWorkOrderDetailVO getDetail(WorkOrderQueryParamDto paramDto) {
        // Builds the detail view: returns null (not an error) when the order is missing, not
        // viewable via isOperate, or when both security levels are set and the user's is lower
        // than the order's.
        Long woId = paramDto.getWoId();
        AssertUtil.isNotNull(woId, "工单ID不可为空");
        CrmTktWorkOrders record = baseMapper.selectById(woId);
        SecurityUser user = BaseSecurityUtil.getUser();
        // The null check comes first so isOperate is only called on an existing row.
        if (record == null || !isOperate(record).getViewOperate()
                || (HussarUtils.isNotEmpty(user.getSecurityLevel()) && HussarUtils.isNotEmpty(record.getSecurityLevel())
                && user.getSecurityLevel() < record.getSecurityLevel())) {
            return null;
        }
        CrmWorkOrderDetailVO workOrder = new CrmWorkOrderDetailVO();
        BeanUtil.copyProperties(record, workOrder);
        // Each code gets a separate name field here, so unlike export the original codes stay on
        // the VO.
        LinkedHashMap<String, Object> serviceTypeMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.SERVICE_TYPE.getValue());
        workOrder.setServiceTypeName(serviceTypeMap.get(workOrder.getServiceType()) == null ? "" : serviceTypeMap.get(workOrder.getServiceType()).toString());
        LinkedHashMap<String, Object> businessTypeMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_BUSINESS_TYPE.getValue());
        workOrder.setBusinessTypeName(businessTypeMap.get(workOrder.getBusinessType()) == null ? "" : businessTypeMap.get(workOrder.getBusinessType()).toString());
        LinkedHashMap<String, Object> yesNoMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.YES_NO.getValue());
        workOrder.setIsOnsiteName(yesNoMap.get(workOrder.getIsOnsite()) == null ? "" : yesNoMap.get(workOrder.getIsOnsite()).toString());
        LinkedHashMap<String, Object> urgencyLevelMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.URGENCY_LEVEL.getValue());
        workOrder.setUrgencyLevelName(urgencyLevelMap.get(workOrder.getUrgencyLevel()) == null ? "" : urgencyLevelMap.get(workOrder.getUrgencyLevel()).toString());
        boolean isNext = false;
        LocalDateTime currentTime = LocalDateTime.now();
        // Status "4" with a serviceTimeliness already in the past marks the order as effectively
        // at its next node; isNext then drives the SLA lookup, the remaining-time base and which
        // node's functions are offered.
        if ("4".equals(workOrder.getServiceStatus())
                && workOrder.getServiceTimeliness() != null
                && currentTime.compareTo(workOrder.getServiceTimeliness()) > 0) {
            isNext = true;
        }
        workOrder.setIsNext(isNext ? "1" : "0");
        // Overdue hours are the whole hours from expected time to now, truncated; expected 10:00
        // and now 13:59 gives 3, while a future expected time gives a negative value that is
        // stored as null. Confirmed orders are skipped.
        if (!ServiceStatusEnum.CONFIRMED.getStatusVal().equals(workOrder.getServiceStatus()) && workOrder.getExpectedTime() != null) {
            Duration duration = Duration.between(workOrder.getExpectedTime(), currentTime);
            long overdueDuration = duration.toHours();
            workOrder.setOverdueDuration(overdueDuration < 0 ? null : (int) overdueDuration);
            // Only the first customer returned for the custId is used, and its level selects the
            // alert rules.
            List<CustomerAPIVo> customerAPIVoList = customerAPIService.getCustomerListByIds(Collections.singletonList(workOrder.getCustId()));
            if (HussarUtils.isNotEmpty(customerAPIVoList)) {
                CustomerAPIVo customerAPIVo = customerAPIVoList.get(0);
                List<CrmWarnRule> warnRuleList = crmWarnRuleService.getWarnRuleByLevel(customerAPIVo.getCustLevel());
                if (HussarUtils.isNotEmpty(warnRuleList)) {
                    // Keeps the rules whose hour threshold and rectification count are both
                    // reached and returns the highest alert level compared as integers. Example:
                    // rules (24 h, 0, "1") and (48 h, 1, "2") with 50 overdue hours and
                    // correctionCount 0 match only the first, giving "1". Alert levels must parse
                    // as integers and correctionCount must be set.
                    String alertLevel = warnRuleList.stream()
                            .filter(r -> overdueDuration >= r.getOverdueDuration() && workOrder.getCorrectionCount() >= r.getRectCount())
                            .map(CrmWarnRule::getAlertLevel)
                            .max(Comparator.comparingInt(Integer::parseInt))
                            .orElse(null);
                    workOrder.setAlertLevel(alertLevel);
                }
            }
        }
        // The allowed dwell time depends on flow, current node and the isNext flag; when one
        // exists, remaining time is measured from serviceTimeliness for overdue evaluations and
        // from lastTime otherwise.
        Integer dwellTime = crmSlaRuleService.getDwellTimeByNodeId(workOrder.getFlowId(), workOrder.getNodeNow(), (isNext ? "1" : "0"));
        if (dwellTime != null) {
            LocalDateTime time = isNext ? workOrder.getServiceTimeliness() : workOrder.getLastTime();
            workOrder.setSurplusTime(CommonUtils.calcTimeDiffStr(time, currentTime, dwellTime));
        }
        workOrder.setFileIdList(baseMapper.getFileIdListByBusinessId(woId));
        Long currentNodeId = workOrder.getNodeNow();
        // With isNext set the function list is taken from the next node, matching the
        // effective-node rule in isOperate and isOperateBtn; the flow must then have a node after
        // the current one.
        if (currentNodeId != null) {
            if (isNext) {
                CrmTktNodeDto nextNode = crmTktFlowService.getNextNode(workOrder.getFlowId(), workOrder.getNodeNow());
                currentNodeId = nextNode.getNodeId();
            }
            List<CrmTktFunctionDto> functionList = getFunctionListByNodeId(record, currentNodeId);
            workOrder.setFunctionList(functionList);
        }
        // Progress marking: nodes before the node whose code matches the current status are
        // finished (1), that node and every later one are 0. With nodes A, B, C, D and a status
        // mapping to C, A and B get 1. If the status maps to no node code, every node stays 1.
        List<WorkOrderNodeDto> nodeList = baseMapper.getNodeListByFlowId(workOrder.getFlowId());
        String nodeCode = WorkOrderEnum.getNodeCodeByStatus(workOrder.getServiceStatus());
        int isFinished = 1;
        for (WorkOrderNodeDto workOrderNodeDto : nodeList) {
            if (HussarUtils.isNotEmpty(nodeCode) && nodeCode.equals(workOrderNodeDto.getNodeCode())) {
                isFinished = 0;
            }
            workOrderNodeDto.setIsFinished(isFinished);
            workOrderNodeDto.setStatus(WorkOrderEnum.getStatusByNodeCode(workOrderNodeDto.getNodeCode()));
        }
        workOrder.setNodeList(nodeList);
        // Counts team rows of business type "23" for this order whose delFlag is not "1".
        workOrder.setMemberCount(teamMeberService.count(new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, woId).eq(TeamMeberEntity::getBusinessType, "23").ne(TeamMeberEntity::getDelFlag, "1")));
       // Only positive levels get a dictionary label; null or 0 yields an empty label.
       if(HussarUtils.isNotEmpty(workOrder.getSecurityLevel()) && workOrder.getSecurityLevel() > 0){
           workOrder.setSecurityLevelLabel(sysDicRefService.getDictLabel("security_level",String.valueOf(workOrder.getSecurityLevel())));
       }else {
           workOrder.setSecurityLevelLabel("");
       }
        return workOrder;
    }

    @Override
    public OperateVo isOperate(Long woId) {
        // Each early exit returns a fresh OperateVo with nothing set, so callers see no grant for
        // a null id, a missing order or a security level below the order's.
        if (woId == null) {
            return new OperateVo();
        }
        CrmTktWorkOrders workOrders = this.getById(woId);
        if (workOrders == null) {
            return new OperateVo();
        }

        SecurityUser user = BaseSecurityUtil.getUser();
        if(HussarUtils.isNotEmpty(user.getSecurityLevel()) && HussarUtils.isNotEmpty(workOrders.getSecurityLevel()) && user.getSecurityLevel() < workOrders.getSecurityLevel()){
            return new OperateVo();
        }
        return isOperate(workOrders);
    }

    private Boolean editOperate(CrmTktWorkOrders workOrders) {
        OperateVo operateVo = isOperate(workOrders);
        // Edit is granted only when view is granted and editOperate equals 1; 0, -1 (view-only
        // team member) or any other value give false.
        if (operateVo.getViewOperate() && operateVo.getEditOperate() != -1) {
            if (operateVo.getEditOperate() == 1) {
                return true;
            } else if (operateVo.getEditOperate() == 0) {
                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private OperateVo isOperate(CrmTktWorkOrders workOrders) {
        // Grants accumulate in one OperateVo: the "all_work_order" permission, being the assignee
        // or a member of the effective node of an unconfirmed order, having a processing record,
        // owning the customer, charging the principal department (also edit 1, returned at once),
        // or team membership (edit 1 or -1). Earlier grants skip the assignee, history and
        // customer queries, but the department and team checks run in every case.
        SecurityUser user = BaseSecurityUtil.getUser();
        OperateVo operateVo = new OperateVo();

        // The extended user map is expected to hold a List<String> under "permissions"; the cast
        // is unchecked, so any other type there fails at runtime.
        List<String> permissions = (List<String>) user.getExtendUserMap("permissions");
        if (permissions != null && permissions.contains("all_work_order")) {
            operateVo.setViewOperate(true);
        }

        // Confirmed orders never gain view through the node or assignee route.
        if (!operateVo.getViewOperate() && !ServiceStatusEnum.CONFIRMED.getStatusVal().equals(workOrders.getServiceStatus())) {
            Long nodeId = workOrders.getNodeNow();
            // For a complaint awaiting evaluation whose timeliness has passed, the next node is
            // the effective one, the same rule used by getDetail and isOperateBtn.
            if (ServiceTypeEnum.COMPLAIN.getStatus().equals(workOrders.getServiceType()) &&
                    WorkOrderEnum.TO_DO_EVALUATION.getStatus().equals(workOrders.getServiceStatus()) &&
                    HussarUtils.isNotEmpty(workOrders.getServiceTimeliness()) &&
                    LocalDateTime.now().isAfter(workOrders.getServiceTimeliness())) {
                CrmTktNodeDto nextNode = crmTktFlowService.getNextNode(workOrders.getFlowId(), workOrders.getNodeNow());
                nodeId = nextNode == null ? null : nextNode.getNodeId();
            }
            List<Long> assigneeUserIdList = new ArrayList<>();
            // A named assignee takes precedence; only unassigned orders fall back to node members,
            // expanded from users, departments and roles and deduplicated by user id.
            if (workOrders.getAssigneeId() != null) {
                assigneeUserIdList.add(workOrders.getAssigneeId());
            } else if (HussarUtils.isNotEmpty(nodeId)) {
                List<CrmTktNodeMember> memberList = crmTktNodeMemberService.list(new QueryWrapper<CrmTktNodeMember>().lambda()
                        .eq(CrmTktNodeMember::getNodeId, nodeId));
                List<Long> userList = memberList.stream().filter(member -> CrmNodeMemberTypeEnum.USER.getStatus().equals(member.getMemberType()))
                        .map(CrmTktNodeMember::getMemberId).collect(Collectors.toList());
                List<Long> orgList = memberList.stream().filter(member -> CrmNodeMemberTypeEnum.DEPARTMENT.getStatus().equals(member.getMemberType()))
                        .map(CrmTktNodeMember::getMemberId).collect(Collectors.toList());
                List<Long> roleList = memberList.stream().filter(member -> CrmNodeMemberTypeEnum.ROLE.getStatus().equals(member.getMemberType()))
                        .map(CrmTktNodeMember::getMemberId).collect(Collectors.toList());
                List<UserVo> userVoList = hussarBaseUserBoService.getUsersByOrganUser(orgList, userList);
                if (HussarUtils.isNotEmpty(roleList)) {
                    userVoList.addAll(hussarBaseUserBoService.getUserInfoByRoleId(roleList));
                }
                assigneeUserIdList = userVoList.stream()
                        .filter(FunctionUtil.distinctByKey(UserVo::getId))
                        .map(UserVo::getId).collect(Collectors.toList());
            }
            if (assigneeUserIdList.contains(user.getId())) {
                operateVo.setViewOperate(true);
            }
        }
        // Since && binds tighter than ||, this block runs when view is not yet granted and the
        // order is not a draft, or whenever isReview is "1"; anyone who created a processing
        // record for the order then gains view.
        if (!operateVo.getViewOperate() &&
                !ServiceStatusEnum.NOT_SUBMIT.getStatusVal().equals(workOrders.getServiceStatus())
                || "1".equals(workOrders.getIsReview())) {
            List<CrmTktProcessingRecord> recordList = processingRecordService.list(new QueryWrapper<CrmTktProcessingRecord>().lambda()
                    .eq(CrmTktProcessingRecord::getWoId, workOrders.getWoId()));
            List<Long> recordUserIdList = recordList.stream().map(CrmTktProcessingRecord::getCreator).collect(Collectors.toList());
            if (recordUserIdList.contains(user.getId())) {
                operateVo.setViewOperate(true);
            }
        }
        if (!operateVo.getViewOperate()) {
            // Customer API is called with an empty filter; view is granted when the order's
            // customer is among the returned ids.
            CustomerAPIDto dto = new CustomerAPIDto();
            List<CustomerAPIVo> customerList = customerAPIService.getCustomerList(dto);
            List<Long> custIdList = new ArrayList<>();
            if (HussarUtils.isNotEmpty(customerList)) {
                custIdList = customerList.stream().map(CustomerAPIVo::getCustomerId).collect(Collectors.toList());
            }
            if (custIdList.contains(workOrders.getCustId())) {
                operateVo.setViewOperate(true);
            }
        }
        // Charge of the principal department grants both view and edit 1 and returns before the
        // team check, so team settings cannot lower it.
        List<Long> departmentList = dataRightBoService.getChargeDepartmentHasDivisions();
        if (departmentList != null && departmentList.contains(workOrders.getPrincipalDeptId())) {
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(1);
            return operateVo;
        }
        //团队成员
        LambdaQueryWrapper<TeamMeberEntity> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Live team rows (delFlag "0") of business type "23" for this order and the current user.
        lambdaQueryWrapper.eq(TeamMeberEntity::getBusinessId, workOrders.getWoId())
                .eq(TeamMeberEntity::getDelFlag, "0")
                .eq(TeamMeberEntity::getPersonId, user.getUserId())
                .eq(TeamMeberEntity::getBusinessType, "23");
        List<TeamMeberEntity> teamList = teamMeberService.list(lambdaQueryWrapper);
        //专员参与权限和修改权限
        if(HussarUtils.isEmpty(teamList)){
            return operateVo;
        }
        // Any row with modifyPower "1" grants edit 1; otherwise membership grants view with edit
        // -1, which editOperate reads as no edit.
        long editCount = teamList.stream().filter(teamMeberEntity -> "1".equals(teamMeberEntity.getModifyPower())).count();
        if (editCount > 0){
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(1);
        }else {
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(-1);
        }
        return operateVo;
    }

    @Override
    public boolean isOperateBtn(Long woId, String functionCode, Long nodeNow) {
        // Guard before an action button is used; each failed AssertUtil check throws with its
        // message, so the method only returns true or throws.
        CrmTktWorkOrders workOrder = baseMapper.selectById(woId);
        AssertUtil.isNotNull(workOrder, "当前工单已删除，请刷新列表");
        // Unlike checkPermission, a null stored node fails here, and a client node differing from
        // the stored one means another user has already moved the order.
        AssertUtil.isTrue(workOrder.getNodeNow() != null && workOrder.getNodeNow().equals(nodeNow), "当前节点工单已处理，请刷新列表");
        // Orders not awaiting audit (isReview "0") accept any function; orders awaiting audit
        // accept only the audit-node functions.
        AssertUtil.isTrue("0".equals(workOrder.getIsReview()) || FlowFunctionEnum.AUDIT_NODE_FUNCTION.contains(functionCode), "待审核工单请打开详情进行审核");
        // Function "qr" is limited to remind and suggest orders, and the accept-node functions to
        // complaint and other orders.
        boolean flag = !"qr".equals(functionCode) || ServiceTypeEnum.REMIND.getStatus().equals(workOrder.getServiceType())
                || ServiceTypeEnum.SUGGEST.getStatus().equals(workOrder.getServiceType());
        AssertUtil.isTrue(flag,  "仅建议、提醒类工单可确认");
        flag = !FlowFunctionEnum.ACCEPT_NODE_FUNCTION.contains(functionCode) || ServiceTypeEnum.COMPLAIN.getStatus().equals(workOrder.getServiceType())
                || ServiceTypeEnum.OTHER.getStatus().equals(workOrder.getServiceType());
        String noPermission = String.format("仅投诉、其他类工单可进行%s", FlowFunctionEnum.getLabelByValue(functionCode));
        AssertUtil.isTrue(flag, noPermission);
        CrmTktFunction function = null;
        // For a complaint awaiting evaluation past its timeliness, only "qrgb" and "cq" are looked
        // up on the next node; any other function leaves function null and fails the enabled check
        // below.
        if (ServiceTypeEnum.COMPLAIN.getStatus().equals(workOrder.getServiceType()) && WorkOrderEnum.TO_DO_EVALUATION.getStatus().equals(workOrder.getServiceStatus()) && HussarUtils.isNotEmpty(workOrder.getServiceTimeliness()) && LocalDateTime.now().isAfter(workOrder.getServiceTimeliness())) {
            if ("qrgb".equals(functionCode) || "cq".equals(functionCode)) {
                CrmTktNodeDto nextNode = crmTktFlowService.getNextNode(workOrder.getFlowId(), workOrder.getNodeNow());
                function = baseMapper.getAuthByNodeId(nextNode.getNodeId(), functionCode);
            }
        } else {
            function = baseMapper.getAuthByNodeId(workOrder.getNodeNow(), functionCode);
        }
        noPermission = String.format("根据流程设置，当前客户工单不可进行%s操作", FlowFunctionEnum.getLabelByValue(functionCode));
        AssertUtil.isTrue(function != null && "1".equals(function.getIsEnabled()), noPermission);
        // Edit and delete additionally require editOperate, i.e. edit level 1 from isOperate.
        if ("xg".equals(functionCode) || "sc".equals(functionCode)) {
            Boolean canEdit = editOperate(workOrder);
            AssertUtil.isTrue(canEdit, "无此功能操作权限");
        }
        return true;
    }

    @Override
    public boolean checkPermission(Long woId, Long nodeNow) {
        // Only the stale-node check: it passes when the stored node is null or equals the
        // client's, and does not look at functions or users.
        CrmTktWorkOrders workOrder = baseMapper.selectById(woId);
        AssertUtil.isNotNull(workOrder, "当前工单已删除，请刷新列表");
        AssertUtil.isTrue(workOrder.getNodeNow() == null || workOrder.getNodeNow().equals(nodeNow),"当前节点工单已处理，请刷新列表");
        return true;
    }

    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(CrmWorkOrderDto crmTktWorkOrders) {
        // The id is generated here, before addWorkOrder, so the id returned in the response is the
        // one saved; the whole add or edit runs inside this method's transaction.
        if (crmTktWorkOrders.getWoId() == null) {
            crmTktWorkOrders.setWoId(CommonUtils.generateAssignId());
            addWorkOrder(crmTktWorkOrders);
        } else {
            editWorkOrder(crmTktWorkOrders);
        }
        return ApiResponse.success(String.valueOf(crmTktWorkOrders.getWoId()), "");
    }

    @HussarTransactional
    private boolean addWorkOrder(CrmWorkOrderDto dto) {
        // Creates the order on the flow chosen by service type and customer; the first flow node
        // is the draft node, the second is where a submission goes.
        AssertUtil.isNotEmpty(dto.getServiceType(), "服务类型不可为空");
        AssertUtil.isNotNull(dto.getCustId(), "客户不可为空");

        //获取当前登录用户
        SecurityUser user = BaseSecurityUtil.getUser();
        //查询流程(根据服务类型和客户)
        CrmTktFlowDto crmTktFlowDto = crmTktFlowService.getCrmFlowByServiceTypeAndCust(dto.getServiceType(), dto.getCustId());
        // A missing flow raises the "no permission" message; the flow must have at least one node,
        // and two when the dto asks to submit.
        AssertUtil.isNotNull(crmTktFlowDto, "暂无权限");
        CrmTktWorkOrders workOrder = new CrmTktWorkOrders();
        BeanUtil.copyProperties(dto, workOrder);
        if (workOrder.getExpectedTime() != null) {
            // Keeps only the date: any expected time on day D becomes D at 23:59:59, so the order
            // counts as overdue only after that whole day.
            workOrder.setExpectedTime(LocalDateTime.parse(workOrder.getExpectedTime().format(YYYY_MM_DD) + "T23:59:59"));
        }
        // Normally already set by insertOrUpdate; the id is only generated here when the caller
        // left it empty.
        if (HussarUtils.isEmpty(workOrder.getWoId())) {
            workOrder.setWoId(CommonUtils.generateAssignId());
        }
        workOrder.setFlowId(crmTktFlowDto.getFlowId());
        //设置当前节点
        workOrder.setNodeNow(crmTktFlowDto.getNodeList().get(0).getNodeId());
        String nextNodeCode = crmTktFlowDto.getNodeList().get(0).getNodeCode();
        //责任人
        workOrder.setResponsibleId(user.getId());
        workOrder.setResponsibleName(user.getUserName());
        workOrder.setResponsibleDeptId(user.getDeptId());
        workOrder.setResponsibleDept(user.getDeptName());
        workOrder.setPrincipalId(user.getId());
        workOrder.setPrincipalName(user.getUserName());
        workOrder.setPrincipalDeptId(user.getDeptId());
        workOrder.setPrincipalDept(user.getDeptName());

        boolean isSubmit = false;

        workOrder.setIsReview("0");
        workOrder.setIsReject("0");
        //设置服务状态
        if (!HussarUtils.isEmpty(workOrder.getServiceStatus()) && !"0".equals(workOrder.getServiceStatus())) {
            isSubmit = true;
            //设置下一个节点
            CrmTktNodeDto nextNode = crmTktFlowDto.getNodeList().get(1);
            nextNodeCode = nextNode.getNodeCode();
            workOrder.setNodeNow(nextNode.getNodeId());
            // A non-fixed second node sends the order to audit: no assignee, isReview "1" and
            // status "0"; a fixed node takes its status from its node code and leaves the assignee
            // empty for node members.
            if ("0".equals(nextNode.getIsFixed())) {
                workOrder.setAssigneeId(null);
                workOrder.setAssigneeName(null);
                workOrder.setAssigneeDept(null);
                workOrder.setIsReview("1"); // 待审核 状态
                workOrder.setServiceStatus("0"); // 未提交 状态
            } else {
                //设置当前负责人
                workOrder.setAssigneeId(null);
                workOrder.setAssigneeName(null);
                workOrder.setAssigneeDept(null);
                workOrder.setIsReview("0");
                workOrder.setServiceStatus(WorkOrderEnum.getStatusByNodeCode(nextNode.getNodeCode()));
            }
            // Service numbers are only issued on submission; drafts have none, which
            // deleteWorkOrder uses to refuse deletion of withdrawn orders.
            workOrder.setServiceNumber(WorkOrderNumberUtil.getOrderNumber(workOrder.getServiceType()));
        }else {
            // Drafts stay assigned to their creator, so permission lets only the creator act on
            // the draft node.
            workOrder.setAssigneeId(user.getId());
            workOrder.setAssigneeName(user.getUserName());
            workOrder.setAssigneeDept(user.getDeptName());
        }
        // correctionCount 0 is the first round; every dispatch, receive and processing record of
        // this round is keyed with it.
        workOrder.setCorrectionCount(0);
        LocalDateTime currentTime = LocalDateTime.now();
        workOrder.setCreator(user.getId());
        workOrder.setCreatorName(user.getUserName());
        workOrder.setCreatorDept(user.getDeptName());
        workOrder.setCreateTime(currentTime);
        workOrder.setLastEditor(user.getId());

        workOrder.setLastTime(currentTime);
        //新增工单
        boolean flag = this.save(workOrder);
        if (flag) {
            // File ids arrive as a comma string; the matching file rows are rebound to this
            // order's id.
            List<Long> fileIdList = getListByStr(dto.getFileIds());
            if (HussarUtils.isNotEmpty(fileIdList)) {
                baseMapper.updateBusinessIdByFileIdList(fileIdList, workOrder.getWoId());
            }
            // Processing record "xj" on round 0; its creator later gains view through isOperate's
            // history check.
            processingRecordService.saveProcessingRecord(workOrder.getWoId(), "xj", workOrder.getCorrectionCount());
            //更新团队成员
            teamMeberService.insertTeamMember(user.getUserName(), user.getId(), workOrder.getWoId(), "1", "1", currentTime, "23");
            //生成操作记录
            saveOperateLog(RecordProductTypeEnum.PRODUCE_AUTOMATIC, workOrder.getServiceTopic(), workOrder.getWoId(), null);
            // 代客提交记录
            if (isSubmit) {
                // Stamped one second later so the submit entry sorts after the creation entry
                // logged just before.
                saveOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE, workOrder.getServiceTopic(), workOrder.getWoId(), "代客提交", LocalDateTime.now().plusSeconds(1));
            }
            //消息发送
            this.sendMessage(workOrder, nextNodeCode, null, user);
        }
        return flag;
    }

    @HussarTransactional
    private boolean editWorkOrder(CrmWorkOrderDto dto) {
        // Overwrites the order with the dto; the stale check compares the dto's nodeNow with the
        // stored node and passes when the stored node is null.
        AssertUtil.isNotNull(dto.getWoId(), "工单ID不可为空");
        AssertUtil.isNotEmpty(dto.getServiceType(), "服务类型不可为空");
        AssertUtil.isNotNull(dto.getCustId(), "客户不可为空");
        CrmTktWorkOrders oldWorkOrder = baseMapper.selectById(dto.getWoId());
        AssertUtil.isNotNull(oldWorkOrder, "当前工单已删除，请刷新列表");
        AssertUtil.isTrue(oldWorkOrder.getNodeNow() == null || oldWorkOrder.getNodeNow().equals(dto.getNodeNow()), "当前工单已提交，请刷新列表");

        SecurityUser user = BaseSecurityUtil.getUser();

        CrmTktWorkOrders workOrder = new CrmTktWorkOrders();
        BeanUtil.copyProperties(dto, workOrder);

        // A service number on the dto means the order was submitted earlier and withdrawn; its
        // service type must stay as stored.
        if(HussarUtils.isNotEmpty(workOrder.getServiceNumber())){
            CrmTktWorkOrders oldData = baseMapper.selectById(dto.getWoId());
            AssertUtil.isTrue(oldData.getServiceType().equals(dto.getServiceType()), "撤回后服务类型不可修改");
        }

        // Same end-of-day truncation as on creation.
        if (workOrder.getExpectedTime() != null) {
            workOrder.setExpectedTime(LocalDateTime.parse(workOrder.getExpectedTime().format(YYYY_MM_DD) + "T23:59:59"));
        }
        //责任人
        workOrder.setResponsibleId(user.getId());
        workOrder.setResponsibleName(user.getUserName());
        workOrder.setResponsibleDeptId(user.getDeptId());
        workOrder.setResponsibleDept(user.getDeptName());

        boolean isSubmit = false;
        String nextNodeCode = null;
        //设置服务状态
        if (!HussarUtils.isEmpty(workOrder.getServiceStatus()) && !"0".equals(workOrder.getServiceStatus())) {
            isSubmit = true;
            //设置下一个节点
            CrmTktNodeDto nextNode = crmTktFlowService.getNextNode(workOrder.getFlowId(), workOrder.getNodeNow());
            workOrder.setNodeNow(nextNode.getNodeId());
            // 下个节点非固定节点
            nextNodeCode = nextNode.getNodeCode();
            if ("0".equals(nextNode.getIsFixed())) {
                workOrder.setAssigneeId(null);
                workOrder.setAssigneeName(null);
                workOrder.setAssigneeDept(null);
                workOrder.setIsReview("1"); // 待审核 状态
                workOrder.setServiceStatus("0"); // 未提交 状态
            } else {
                //设置当前负责人
                workOrder.setAssigneeId(null);
                workOrder.setAssigneeName(null);
                workOrder.setAssigneeDept(null);
                workOrder.setIsReview("0");
                workOrder.setServiceStatus(WorkOrderEnum.getStatusByNodeCode(nextNode.getNodeCode()));
            }
            // A resubmitted withdrawn order keeps its existing number; a new number is only drawn
            // when none exists.
            if(HussarUtils.isEmpty(workOrder.getServiceNumber())){
                workOrder.setServiceNumber(WorkOrderNumberUtil.getOrderNumber(workOrder.getServiceType()));
            }
        }else {
            workOrder.setAssigneeId(user.getId());
            workOrder.setAssigneeName(user.getUserName());
            workOrder.setAssigneeDept(user.getDeptName());
        }
        workOrder.setIsReject("0");
        // The round comes from the stored row, never from the client.
        workOrder.setCorrectionCount(oldWorkOrder.getCorrectionCount());
        workOrder.setLastEditor(user.getId());
        LocalDateTime currentTime = LocalDateTime.now();
        workOrder.setLastTime(currentTime);
        //更新工单
        boolean flag = this.updateById(workOrder);
        if (flag) {
            // The new security level is passed to the file-info API before attachments are synced.
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(workOrder.getWoId(),workOrder.getSecurityLevel());
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(workOrder.getWoId(),workOrder.getSecurityLevel());
            // Old attachment ids are read before deleteFile runs so the change log can compare old
            // and new sets.
            List<Long> oldFileIdList = baseMapper.getFileIdListByBusinessId(dto.getWoId());
            List<Long> fileIdList = getListByStr(dto.getFileIds());
            // Attachments of this order whose ids are not in the new list are removed; an empty
            // list removes all of them.
            deleteFile(workOrder.getWoId(), fileIdList);
            if (HussarUtils.isNotEmpty(fileIdList)) {
                //更新文件businessId
                baseMapper.updateBusinessIdByFileIdList(fileIdList, workOrder.getWoId());
            }
            //新增团队成员
            teamMeberService.insertTeamMember(user.getUserName(), user.getId(), workOrder.getWoId(), "1", "0", currentTime, "23");
            //生成操作记录
            processingRecordService.saveProcessingRecord(workOrder.getWoId(), "xg", oldWorkOrder.getCorrectionCount());
            // 生成跟踪记录
            this.workOrderSaveTrackRecord(oldWorkOrder, workOrder, oldFileIdList, fileIdList);
            // 代客提交
            if (isSubmit) {
                saveOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE, workOrder.getServiceTopic(), workOrder.getWoId(), "代客提交", LocalDateTime.now().plusSeconds(1));
            }
            //消息发送
            this.sendMessage(workOrder, nextNodeCode, null, user);
        }
        return flag;
    }

    @Override
    public List<WorkOrderNumberDto> getMaxOrderNumberList(List<String> prefixTimeList) {
        // Passes the prefix list straight to the mapper.
        return baseMapper.getMaxOrderNumberList(prefixTimeList);
    }

    @Override
    @HussarTransactional
    public boolean deleteWorkOrder(CrmWorkOrderParamDto dto) {
        // Deletion is limited to drafts (status "0", isReview "0") whose latest processing record
        // in this round is not "btg", which carry no service number and whose current node enables
        // "sc"; a function row for "sc" must exist on that node.
        AssertUtil.isNotNull(dto.getWoId(), "工单ID不可为空");
        CrmTktWorkOrders workOrder = baseMapper.selectById(dto.getWoId());

        AssertUtil.isNotNull(workOrder, "当前工单已删除，请刷新列表");
        AssertUtil.isTrue("0".equals(workOrder.getServiceStatus()) && "0".equals(workOrder.getIsReview()), "当前节点工单已处理，请刷新列表");

        CrmTktProcessingRecord latestProcessRecord = processingRecordService.getLatestProcessRecord(workOrder.getWoId(), workOrder.getCorrectionCount());
        AssertUtil.isFalse(latestProcessRecord != null && "btg".equals(latestProcessRecord.getFunctionCode()), "已审核的工单不可删除");
        AssertUtil.isEmpty(workOrder.getServiceNumber(), "撤回的工单不可删除");
        CrmTktFunction function = baseMapper.getAuthByNodeId(workOrder.getNodeNow(), "sc");
        AssertUtil.isTrue("1".equals(function.getIsEnabled()), "无此功能操作权限");
        // Attachment rows are only removed when the order row was removed.
        boolean flag = this.removeById(dto.getWoId());
        if (flag) {
            deleteFileByBusinessId(dto.getWoId());
        }
        return flag;
    }

    @Override
    @HussarTransactional
    public boolean withdraw(CrmWorkOrderParamDto dto) {
        //查询工单信息
        CrmTktWorkOrders workOrder = baseMapper.selectById(dto.getWoId());
        SecurityUser user = BaseSecurityUtil.getUser();
        // Checks function "ch" on the stored node against the client's node; the assignee or, if
        // none, the node auditors may withdraw.
        this.permission(workOrder, user, "ch", workOrder.getNodeNow(), dto.getNodeNow());
        // Only first-round orders can be withdrawn; after a restart, correctionCount is above 0.
        AssertUtil.isTrue(workOrder.getCorrectionCount() == 0, "重启的工单不可撤回");
        //设置当前负责人
        workOrder.setAssigneeId(workOrder.getCreator());
        workOrder.setAssigneeName(workOrder.getCreatorName());
        workOrder.setAssigneeDept(workOrder.getCreatorDept());
        CrmTktNodeDto prevNode = crmTktFlowService.getPrevFixedNode(workOrder.getFlowId(), workOrder.getNodeNow());
        workOrder.setNodeNow(prevNode.getNodeId());
        workOrder.setIsReview("0");
        workOrder.setIsReject("0");
        workOrder.setServiceStatus("0");
        workOrder.setLastEditor(user.getId());
        workOrder.setLastTime(LocalDateTime.now());
        boolean flag = this.updateById(workOrder);
        if (flag) {
            //更新派发记录表状态
            UpdateWrapper<CrmTktDispatchRecords> updateWrapper = new UpdateWrapper<>();
            // Soft-deletes this round's dispatch records so a later dispatch finds none and
            // inserts a fresh one.
            updateWrapper.lambda().set(CrmTktDispatchRecords::getDelFlag, "1")
                    .eq(CrmTktDispatchRecords::getWoId, workOrder.getWoId())
                    .eq(CrmTktDispatchRecords::getCorrectionCount, workOrder.getCorrectionCount());
            crmTktDispatchRecordsService.update(updateWrapper);
            //生成操作记录
            processingRecordService.saveProcessingRecord(workOrder.getWoId(), "ch", workOrder.getCorrectionCount());
            this.saveOperateLog(RecordProductTypeEnum.PRODUCE_WORK_ORDER_WITHDRAW, workOrder.getServiceTopic(), workOrder.getWoId(), null);
            //消息发送
            this.sendMessage(workOrder, "ch", null, user);
        }
        return flag;
    }

    @Override
    @HussarTransactional
    public boolean dispatchOrders(UserInfoDto dto) {
        // Dispatch: checks "pd", advances one node and records who dispatched to whom in this
        // round.
        AssertUtil.isNotNull(dto.getWoId(), "工单ID不可为空");
        AssertUtil.isNotNull(dto.getUserId(), "用户ID不可为空");
        LocalDateTime currentTime = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        CrmTktWorkOrders workOrder = baseMapper.selectById(dto.getWoId());
        this.permission(workOrder, user, "pd", workOrder.getNodeNow(), dto.getNodeNow());
        //获取下一个节点
        CrmTktNodeDto nextNode = crmTktFlowService.getNextNode(workOrder.getFlowId(), workOrder.getNodeNow());
        // Next node null means the end of the flow: terminal status from an empty node code and no
        // assignee.
        workOrder.setNodeNow(nextNode == null ? null : nextNode.getNodeId());
        workOrder.setResponsibleId(user.getId());
        workOrder.setResponsibleName(user.getUserName());
        workOrder.setResponsibleDeptId(user.getDeptId());
        workOrder.setResponsibleDept(user.getDeptName());
        if (nextNode == null) {
            workOrder.setServiceStatus(WorkOrderEnum.getStatusByNodeCode(""));
            workOrder.setAssigneeId(null);
            workOrder.setAssigneeName(null);
            workOrder.setAssigneeDept(null);
        } else if ("1".equals(nextNode.getIsFixed())) {
            workOrder.setServiceStatus(WorkOrderEnum.getStatusByNodeCode(nextNode.getNodeCode()));
            workOrder.setIsReview("0");
            workOrder.setIsReject("0");
            workOrder.setAssigneeId(dto.getUserId());
            workOrder.setAssigneeName(dto.getUserName());
            workOrder.setAssigneeDept(dto.getDeptName());
        } else {
            workOrder.setIsReview("1");
            workOrder.setIsReject("0");
            workOrder.setAssigneeId(null);
            workOrder.setAssigneeName(null);
            workOrder.setAssigneeDept(null);
        }
        workOrder.setLastEditor(user.getId());
        workOrder.setLastTime(currentTime);
        //工单跟踪-派发记录
        CrmTktDispatchRecords record = new CrmTktDispatchRecords();
        record.setDispatcherId(user.getId());
        record.setDispatcher(user.getUserName());
        record.setDispatcherDept(user.getDeptName());
        record.setDispatchTime(currentTime);
        record.setToReceiverId(dto.getUserId());
        record.setToReceiver(dto.getUserName());
        record.setToReceiverDept(dto.getDeptName());
        record.setCorrectionCount(workOrder.getCorrectionCount());
        record.setDispatchId(CommonUtils.generateAssignId());
        record.setWoId(dto.getWoId());
        record.setDelFlag("0");
        boolean flag = this.updateById(workOrder);
        if (flag) {
            // Only one live dispatch record per round is kept: if one exists, only its time and
            // receiver are replaced and the original dispatcher stays; otherwise the record built
            // above is inserted.
            CrmTktDispatchRecords crmTktDispatchRecords = getDispatcher(workOrder.getWoId(), workOrder.getCorrectionCount());
            if (crmTktDispatchRecords != null) {
                // 如果存在未删除的派发人
                crmTktDispatchRecords.setDispatchTime(currentTime);
                crmTktDispatchRecords.setToReceiverId(dto.getUserId());
                crmTktDispatchRecords.setToReceiver(dto.getUserName());
                crmTktDispatchRecords.setToReceiverDept(dto.getDeptName());
                crmTktDispatchRecordsService.updateById(crmTktDispatchRecords);
            } else {
                crmTktDispatchRecordsService.save(record);
            }
            //生成操作记录
            processingRecordService.saveProcessingRecord(workOrder.getWoId(), "pd", workOrder.getCorrectionCount());
            teamMeberService.insertTeamMember(user.getUserName(), user.getId(), workOrder.getWoId(), "0", "0", currentTime, "23");
            // The receiver's name becomes the operate-log content.
            this.saveOperateLog(RecordProductTypeEnum.PRODUCE_WORK_ORDER_DISPATCH, workOrder.getServiceTopic(), workOrder.getWoId(), dto.getUserName());
            //消息发送
            this.sendMessage(workOrder, (nextNode == null ? null : nextNode.getNodeCode()), null, user);
        }
        return flag;
    }

    @Override
    @HussarTransactional
    public boolean pass(CrmWorkOrderParamDto dto) {
        AssertUtil.isNotNull(dto.getWoId(), "工单ID不可为空");
        LocalDateTime currentTime = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        CrmTktWorkOrders workOrder = baseMapper.selectById(dto.getWoId());
        // Passing an audit: checks "tg" on the stored node, then advances with the standard
        // next-node rules.
        this.permission(workOrder, user, "tg", workOrder.getNodeNow(), dto.getNodeNow());
        //获取当前节点
        CrmTktNode currentNode = crmTktNodeService.getById(workOrder.getNodeNow());
        //获取下一个节点
        CrmTktNodeDto nextNode = crmTktFlowService.getNextNode(workOrder.getFlowId(), workOrder.getNodeNow());

        //修改工单状态
        updateNextNodeWorkOrderInfo(workOrder, nextNode, currentTime);
        workOrder.setLastEditor(user.getId());
        workOrder.setLastTime(currentTime);
        //工单跟踪-审核记录
        CrmTktChildRecords crmTktChildRecords = new CrmTktChildRecords();
        crmTktChildRecords.setChildId(CommonUtils.generateAssignId());
        // Review status "1" marks approval; notPass writes "0" for the same structure.
        crmTktChildRecords.setReviewStatus("1");
        crmTktChildRecords.setReviewTime(currentTime);
        crmTktChildRecords.setReviewerId(user.getId());
        crmTktChildRecords.setReviewerName(user.getUserName());
        crmTktChildRecords.setReviewerDept(user.getDeptName());
        crmTktChildRecords.setFixedNode(currentNode.getFixedNodeId());
        crmTktChildRecords.setReviewSubnode(currentNode.getNodeId());
        // The initiator is the responsible person at audit time, i.e. whoever submitted the order
        // to this node.
        crmTktChildRecords.setInitiatorId(workOrder.getResponsibleId());
        crmTktChildRecords.setWoId(workOrder.getWoId());
        crmTktChildRecords.setCorrectionCount(workOrder.getCorrectionCount());
        boolean flag = this.updateById(workOrder);
        if (flag) {
            crmTktChildRecordsService.save(crmTktChildRecords);
            //生成操作记录
            processingRecordService.saveProcessingRecord(workOrder.getWoId(), "tg", workOrder.getCorrectionCount());
            teamMeberService.insertTeamMember(user.getUserName(), user.getId(), workOrder.getWoId(), "0", "0", currentTime, "23");
            this.saveOperateLog(RecordProductTypeEnum.PRODUCE_WORK_ORDER_PASSED, workOrder.getServiceTopic(), workOrder.getWoId(), null);
            //消息发送
            this.sendMessage(workOrder, (nextNode == null ? null : nextNode.getNodeCode()), null, user);
        }
        return flag;
    }

    @Override
    @HussarTransactional
    public boolean notPass(CrmWorkOrderParamDto dto) {
        AssertUtil.isNotNull(dto.getWoId(), "工单ID不可为空");
        LocalDateTime currentTime = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        CrmTktWorkOrders workOrder = baseMapper.selectById(dto.getWoId());
        // Rejecting an audit: checks "btg" on the stored node and sends the order back to the
        // previous fixed node.
        this.permission(workOrder, user, "btg", workOrder.getNodeNow(), dto.getNodeNow());

        //获取当前节点
        CrmTktNode currentNode = crmTktNodeService.getById(workOrder.getNodeNow());
        //获取前一个固定节点
        CrmTktNodeDto prevFixedNode = crmTktFlowService.getPrevFixedNode(workOrder.getFlowId(), workOrder.getNodeNow());

        //更新工单状态
        updateNextNodeWorkOrderInfo(workOrder, prevFixedNode, currentTime);
        workOrder.setLastEditor(user.getId());
        workOrder.setLastTime(currentTime);
        //工单跟踪-审核记录
        CrmTktChildRecords crmTktChildRecords = new CrmTktChildRecords();
        crmTktChildRecords.setChildId(CommonUtils.generateAssignId());
        crmTktChildRecords.setReviewStatus("0");
        crmTktChildRecords.setReviewTime(currentTime);
        crmTktChildRecords.setReviewerId(user.getId());
        crmTktChildRecords.setReviewerName(user.getUserName());
        crmTktChildRecords.setReviewerDept(user.getDeptName());
        crmTktChildRecords.setFixedNode(currentNode.getFixedNodeId());
        crmTktChildRecords.setReviewSubnode(currentNode.getNodeId());
        crmTktChildRecords.setInitiatorId(workOrder.getResponsibleId());
        crmTktChildRecords.setWoId(workOrder.getWoId());
        crmTktChildRecords.setCorrectionCount(workOrder.getCorrectionCount());
        boolean flag = this.updateById(workOrder);
        if (flag) {
            crmTktChildRecordsService.save(crmTktChildRecords);
            //生成操作记录
            processingRecordService.saveProcessingRecord(workOrder.getWoId(), "btg", workOrder.getCorrectionCount());
            teamMeberService.insertTeamMember(user.getUserName(), user.getId(), workOrder.getWoId(), "0", "0", currentTime, "23");
            // The rejection reason is stored as the operate-log content and passed to the message.
            this.saveOperateLog(RecordProductTypeEnum.PRODUCE_WORK_ORDER_NOT_PASSED, workOrder.getServiceTopic(), workOrder.getWoId(), dto.getReason());
            //消息发送
            this.sendMessage(workOrder, "btg", dto.getReason(), user);
        }
        return flag;
    }

    @Override
    @HussarTransactional
    public boolean close(CrmTktReceiveRecordsDto dto) {
        AssertUtil.isNotNull(dto.getWoId(), "工单ID不可为空");
        SecurityUser user = BaseSecurityUtil.getUser();
        CrmTktWorkOrders workOrder = baseMapper.selectById(dto.getWoId());
        // Closing checks "gb" and jumps straight to the node coded "jgqr" instead of the next
        // node.
        this.permission(workOrder, user, "gb", workOrder.getNodeNow(), dto.getNodeNow());
        // The round must have a live dispatch record, because its dispatcher becomes the assignee
        // without a null check.
        CrmTktDispatchRecords crmTktDispatchRecords = getDispatcher(workOrder.getWoId(), workOrder.getCorrectionCount());
        //设置当前负责人为派发人
        workOrder.setAssigneeId(crmTktDispatchRecords.getDispatcherId());
        workOrder.setAssigneeName(crmTktDispatchRecords.getDispatcher());
        workOrder.setAssigneeDept(crmTktDispatchRecords.getDispatcherDept());
        LocalDateTime currentTime = LocalDateTime.now();
        //责任人为当前操作人
        workOrder.setResponsibleId(user.getId());
        workOrder.setResponsibleName(user.getUserName());
        workOrder.setResponsibleDeptId(user.getDeptId());
        workOrder.setResponsibleDept(user.getDeptName());

        CrmTktNodeDto nextNode = crmTktFlowService.getNodeByNodeCode(workOrder.getFlowId(), "jgqr");
        workOrder.setNodeNow(nextNode.getNodeId());
        workOrder.setIsReview("0");
        workOrder.setIsReject("0");
        workOrder.setServiceStatus(WorkOrderEnum.getStatusByNodeCode(nextNode.getNodeCode()));
        workOrder.setLastEditor(user.getId());
        workOrder.setLastTime(currentTime);
        workOrder.setPrincipalId(user.getId());
        workOrder.setPrincipalName(user.getUserName());
        workOrder.setPrincipalDeptId(user.getDeptId());
        workOrder.setPrincipalDept(user.getDeptName());

        //工单跟踪-接收记录
        CrmTktReceiveRecords record = new CrmTktReceiveRecords();
        // Remaining dto fields, such as the reason, are copied into a CLOSE receive record for
        // this round.
        BeanUtil.copyProperties(dto, record);
        record.setReceiveId(CommonUtils.generateAssignId());
        record.setReceiverId(user.getId());
        record.setReceiver(user.getUserName());
        record.setReceiverDept(user.getDeptName());
        record.setReceiveTime(currentTime);
        record.setReceiveType(ReceiveTypeEnum.CLOSE.getStatus());
        record.setCorrectionCount(workOrder.getCorrectionCount());
        boolean flag = this.updateById(workOrder);
        if (flag) {
            crmTktReceiveRecordsService.save(record);
            //生成操作记录
            processingRecordService.saveProcessingRecord(workOrder.getWoId(), "gb", workOrder.getCorrectionCount());
            // The closing user becomes the team charge and previous charges are demoted.
            changeTeamCharge(workOrder.getWoId(), user);
            this.saveOperateLog(RecordProductTypeEnum.PRODUCE_WORK_ORDER_CLOSE, workOrder.getServiceTopic(), workOrder.getWoId(), record.getReason());
            //消息发送
            this.sendMessage(workOrder, nextNode.getNodeCode(), null, user);
        }
        return flag;
    }

    @Override
    public boolean getIsApplyMaterial(Long woId, Long nodeNow) {
        AssertUtil.isNotNull(woId, "工单ID不可为空");
        CrmTktWorkOrders workOrder = baseMapper.selectById(woId);
        // Unlike other stale checks this compares the client node with the stored one and passes
        // when the client sends none.
        AssertUtil.isTrue(nodeNow == null || nodeNow.equals(workOrder.getNodeNow()), "当前节点工单已处理，请刷新列表");
        // Remind and suggest orders always allow materials; other types depend on "wzsl" being
        // enabled on the current node, and a function row for it must exist.
        if (ServiceTypeEnum.REMIND.getStatus().equals(workOrder.getServiceType()) || ServiceTypeEnum.SUGGEST.getStatus().equals(workOrder.getServiceType())) {
            return true;
        }
        CrmTktFunction function = baseMapper.getAuthByNodeId(workOrder.getNodeNow(), "wzsl");
        return "1".equals(function.getIsEnabled());
    }

    @Override
    @HussarTransactional
    public boolean accept(CrmTktReceiveRecordsDto dto) {
        AssertUtil.isNotNull(dto.getWoId(), "工单ID不可为空");
        CrmTktWorkOrders workOrder = baseMapper.selectById(dto.getWoId());
        SecurityUser user = BaseSecurityUtil.getUser();
        // Accepting checks "js" on the stored node; the accepting user becomes responsible,
        // principal and initial assignee.
        this.permission(workOrder, user, "js", workOrder.getNodeNow(), dto.getNodeNow());
        LocalDateTime currentTime = LocalDateTime.now();
        workOrder.setAssigneeId(user.getUserId());
        workOrder.setAssigneeName(user.getUserName());
        workOrder.setAssigneeDept(user.getDeptName());
        workOrder.setResponsibleId(user.getId());
        workOrder.setResponsibleName(user.getUserName());
        workOrder.setResponsibleDeptId(user.getDeptId());
        workOrder.setResponsibleDept(user.getDeptName());

        CrmTktNodeDto nextNode = crmTktFlowService.getNextNode(workOrder.getFlowId(), workOrder.getNodeNow());
        //修改工单状态
        updateNextNodeWorkOrderInfo(workOrder, nextNode, currentTime);
        workOrder.setLastEditor(user.getId());
        workOrder.setLastTime(currentTime);
        //接收记录
        CrmTktReceiveRecords record = new CrmTktReceiveRecords();
        BeanUtil.copyProperties(dto, record);
        record.setReceiveId(CommonUtils.generateAssignId());
        record.setReceiverId(user.getId());
        record.setReceiver(user.getUserName());
        record.setReceiverDept(user.getDeptName());
        record.setReceiveTime(currentTime);
        // The ACCEPT receive record is what updateNextNodeWorkOrderInfo later reads to assign the
        // evaluation node.
        record.setReceiveType(ReceiveTypeEnum.ACCEPT.getStatus());
        record.setCorrectionCount(workOrder.getCorrectionCount());
        workOrder.setPrincipalId(user.getId());
        workOrder.setPrincipalName(user.getUserName());
        workOrder.setPrincipalDeptId(user.getDeptId());
        workOrder.setPrincipalDept(user.getDeptName());
        boolean flag = this.updateById(workOrder);
        if (flag) {
            crmTktReceiveRecordsService.save(record);
            //生成操作记录
            processingRecordService.saveProcessingRecord(workOrder.getWoId(), "js", workOrder.getCorrectionCount());
            changeTeamCharge(workOrder.getWoId(), user);
            // No processing record is saved by reject, and accept itself ends without a
            // sendMessage call.
            this.saveOperateLog(RecordProductTypeEnum.PRODUCE_WORK_ORDER_ACCEPT, workOrder.getServiceTopic(), workOrder.getWoId(), null);
        }
        return flag;
    }

    @Override
    @HussarTransactional
    public boolean reject(CrmTktReceiveRecordsDto dto) {
        AssertUtil.isNotNull(dto.getWoId(), "工单ID不可为空");
        CrmTktWorkOrders workOrder = baseMapper.selectById(dto.getWoId());
        SecurityUser user = BaseSecurityUtil.getUser();
        // Rejecting checks "jj", returns the order to the node coded "pd" and assigns it back to
        // this round's dispatcher, which must exist.
        this.permission(workOrder, user, "jj", workOrder.getNodeNow(), dto.getNodeNow());
        CrmTktDispatchRecords crmTktDispatchRecords = getDispatcher(workOrder.getWoId(), workOrder.getCorrectionCount());
        //下一个负责人
        workOrder.setAssigneeId(crmTktDispatchRecords.getDispatcherId());
        workOrder.setAssigneeName(crmTktDispatchRecords.getDispatcher());
        workOrder.setAssigneeDept(crmTktDispatchRecords.getDispatcherDept());
        workOrder.setResponsibleId(user.getId());
        workOrder.setResponsibleName(user.getUserName());
        workOrder.setResponsibleDeptId(user.getDeptId());
        workOrder.setResponsibleDept(user.getDeptName());

        CrmTktNodeDto nextNode = crmTktFlowService.getNodeByNodeCode(workOrder.getFlowId(), "pd");
        workOrder.setNodeNow(nextNode.getNodeId());
        workOrder.setIsReview("0");
        // isReject "1" marks a rejection, unlike every other transition here, which resets it to
        // "0".
        workOrder.setIsReject("1");
        workOrder.setServiceStatus(WorkOrderEnum.getStatusByNodeCode(nextNode.getNodeCode()));
        workOrder.setLastEditor(user.getId());
        LocalDateTime currentTime = LocalDateTime.now();
        workOrder.setLastTime(currentTime);
        //工单跟踪-接收记录
        CrmTktReceiveRecords record = new CrmTktReceiveRecords();
        BeanUtil.copyProperties(dto, record);
        record.setReceiveId(CommonUtils.generateAssignId());
        record.setReceiverId(user.getId());
        record.setReceiver(user.getUserName());
        record.setReceiverDept(user.getDeptName());
        record.setReceiveTime(currentTime);
        record.setReceiveType(ReceiveTypeEnum.REJECT.getStatus());
        record.setCorrectionCount(workOrder.getCorrectionCount());
        boolean flag = this.updateById(workOrder);
        if (flag) {
            crmTktReceiveRecordsService.save(record);
            // The reason becomes the log content and is quoted in the message to the dispatcher.
            this.saveOperateLog(RecordProductTypeEnum.PRODUCE_WORK_ORDER_REJECT, workOrder.getServiceTopic(), workOrder.getWoId(), dto.getReason());
            //消息发送
            this.sendMessage(workOrder, "jj", dto.getReason(), user);
        }
        return flag;
    }

    @Override
    @HussarTransactional
    public boolean transfer(UserInfoDto dto) {
        AssertUtil.isNotNull(dto.getWoId(), "工单ID不可为空");
        AssertUtil.isNotNull(dto.getUserId(), "转派人ID不可为空");
        LocalDateTime currentTime = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        CrmTktWorkOrders workOrder = baseMapper.selectById(dto.getWoId());
        // Transfer checks "zp"; the node is unchanged and only the assignee moves to the chosen
        // user.
        this.permission(workOrder, user, "zp", workOrder.getNodeNow(), dto.getNodeNow());
        workOrder.setIsReview("0");

        workOrder.setIsReject("0");
        workOrder.setAssigneeId(dto.getUserId());
        workOrder.setAssigneeName(dto.getUserName());
        workOrder.setAssigneeDept(dto.getDeptName());
        workOrder.setLastEditor(user.getId());
        workOrder.setLastTime(currentTime);
        boolean flag = this.updateById(workOrder);
        if (flag) {
            //更新派发记录表
            UpdateWrapper<CrmTktDispatchRecords> updateWrapper = new UpdateWrapper<>();
            // Every dispatch record of this round, soft-deleted ones included, gets the new
            // receiver, so later lookups of the receiver see the transferee.
            updateWrapper.lambda().set(CrmTktDispatchRecords::getToReceiverId, dto.getUserId())
                    .set(CrmTktDispatchRecords::getToReceiver, dto.getUserName())
                    .set(CrmTktDispatchRecords::getToReceiverDept, dto.getDeptName())
                    .eq(CrmTktDispatchRecords::getWoId, dto.getWoId())
                    .eq(CrmTktDispatchRecords::getCorrectionCount, workOrder.getCorrectionCount());
            crmTktDispatchRecordsService.update(updateWrapper);
            //生成操作记录
            this.saveOperateLog(RecordProductTypeEnum.PRODUCE_WORK_ORDER_TRANSFER, workOrder.getServiceTopic(), workOrder.getWoId(), dto.getUserName());
            this.sendMessage(workOrder, "zp", null, user);
        }
        return flag;
    }

    @Override
    @HussarTransactional
    public boolean resultUpload(CrmTktAcceptRecordsDto dto) {
        AssertUtil.isNotNull(dto.getWoId(), "工单ID不可为空");
        CrmTktWorkOrders workOrder = baseMapper.selectById(dto.getWoId());
        SecurityUser user = BaseSecurityUtil.getUser();
        // Uploading results checks "jgsc", then advances with the standard next-node rules.
        this.permission(workOrder, user, "jgsc", workOrder.getNodeNow(), dto.getNodeNow());
        LocalDateTime currentTime = LocalDateTime.now();
        workOrder.setResponsibleId(user.getId());
        workOrder.setResponsibleName(user.getUserName());
        workOrder.setResponsibleDeptId(user.getDeptId());
        workOrder.setResponsibleDept(user.getDeptName());
        CrmTktNodeDto nextNode = crmTktFlowService.getNextNode(workOrder.getFlowId(), workOrder.getNodeNow());
        //修改工单状态
        updateNextNodeWorkOrderInfo(workOrder, nextNode, currentTime);
        workOrder.setLastEditor(user.getId());
        workOrder.setLastTime(currentTime);

        //跟踪记录-验收接收
        CrmTktAcceptRecords record = new CrmTktAcceptRecords();
        record.setAcceptId(CommonUtils.generateAssignId());
        record.setAcceptorId(user.getId());
        record.setAcceptor(user.getUserName());
        record.setAcceptorDept(user.getDeptName());
        record.setAcceptTime(currentTime);
        // Acceptance flag and notes come from the dto; the record belongs to the current round.
        record.setIsAccept(dto.getIsAccept());
        record.setAcceptNotes(dto.getAcceptNotes());
        record.setWoId(dto.getWoId());
        record.setCorrectionCount(workOrder.getCorrectionCount());

        boolean flag = this.updateById(workOrder);
        if (flag) {
            boolean recordFlag = crmTktAcceptRecordsService.save(record);
            List<Long> fileIdList = getListByStr(dto.getFileIds());
            if (recordFlag && HussarUtils.isNotEmpty(fileIdList)) {
                // Uploaded files are bound to the accept record's id, not the order id, so
                // getByWoId and getDetail do not list them.
                baseMapper.updateBusinessIdByFileIdList(fileIdList, record.getAcceptId());
            }
            //生成操作记录
            processingRecordService.saveProcessingRecord(workOrder.getWoId(), "jgsc", workOrder.getCorrectionCount());
            this.saveOperateLog(RecordProductTypeEnum.PRODUCE_WORK_ORDER_RESULT_UPLOAD, workOrder.getServiceTopic(), workOrder.getWoId(), null);
            //消息发送
            this.sendMessage(workOrder, (nextNode == null ? null : nextNode.getNodeCode()), null, user);
        }
        return flag;
    }

    @Override
    @HussarTransactional
    public boolean restart(CrmWorkOrderParamDto param) {
        AssertUtil.isNotNull(param.getWoId(), "工单ID不可为空");
        CrmTktWorkOrders workOrder = baseMapper.selectById(param.getWoId());
        SecurityUser user = BaseSecurityUtil.getUser();
        // The next node is only used when the evaluation deadline has passed; the permission is
        // then checked against that node, matching the effective-node rule elsewhere.
        CrmTktNodeDto nextNode = crmTktFlowService.getNextNode(workOrder.getFlowId(), workOrder.getNodeNow());
        if ((WorkOrderEnum.TO_DO_EVALUATION.getStatus().equals(workOrder.getServiceStatus())) && HussarUtils.isNotEmpty(workOrder.getServiceTimeliness()) && LocalDateTime.now().isAfter(workOrder.getServiceTimeliness())) {
            this.permission(workOrder, user, "cq", nextNode.getNodeId(), param.getNodeNow());
        } else {
            this.permission(workOrder, user, "cq", workOrder.getNodeNow(), param.getNodeNow());
        }
        workOrder.setResponsibleId(user.getId());
        workOrder.setResponsibleName(user.getUserName());
        workOrder.setResponsibleDeptId(user.getDeptId());
        workOrder.setResponsibleDept(user.getDeptName());
        //下一个节点
        CrmTktNodeDto dispatchNode = crmTktFlowService.getNodeByNodeCode(workOrder.getFlowId(), "pd");
        // Restart always returns the order to the node coded "pd".
        workOrder.setNodeNow(dispatchNode.getNodeId());
        // Must run before the increment below: the dispatcher of the round that is ending becomes
        // the assignee and must exist.
        CrmTktDispatchRecords crmTktDispatchRecords = getDispatcher(workOrder.getWoId(), workOrder.getCorrectionCount());
        //下一个负责人
        workOrder.setAssigneeId(crmTktDispatchRecords.getDispatcherId());
        workOrder.setAssigneeName(crmTktDispatchRecords.getDispatcher());
        workOrder.setAssigneeDept(crmTktDispatchRecords.getDispatcherDept());
        //其他信息更新
        workOrder.setIsReview("0");
        workOrder.setIsReject("0");
        // The increment starts a new round; getDispatcher with the new count finds nothing, so the
        // next dispatch inserts a new record, and the processing record below uses the new count.
        workOrder.setCorrectionCount(workOrder.getCorrectionCount() + 1);
        workOrder.setLastEditor(user.getId());
        workOrder.setLastTime(LocalDateTime.now());
        workOrder.setServiceStatus(WorkOrderEnum.getStatusByNodeCode(dispatchNode.getNodeCode()));
        boolean flag = this.updateById(workOrder);
        if (flag) {
            processingRecordService.saveProcessingRecord(workOrder.getWoId(), "cq", workOrder.getCorrectionCount());
            this.saveOperateLog(RecordProductTypeEnum.PRODUCE_WORK_ORDER_RESTART, workOrder.getServiceTopic(), workOrder.getWoId(), null);
            //消息发送
            this.sendMessage(workOrder, dispatchNode.getNodeCode(), null, user);
        }
        return flag;
    }

    @Override
    @HussarTransactional
    public boolean confirm(CrmWorkOrderParamDto param) {
        AssertUtil.isNotNull(param.getWoId(), "工单ID不可为空");
        CrmTktWorkOrders workOrder = baseMapper.selectById(param.getWoId());
        SecurityUser user = BaseSecurityUtil.getUser();
        // Confirming checks "qr" on the stored node, then advances with the standard next-node
        // rules.
        this.permission(workOrder, user, "qr", workOrder.getNodeNow(), param.getNodeNow());
        workOrder.setResponsibleId(user.getId());
        workOrder.setResponsibleName(user.getUserName());
        workOrder.setResponsibleDeptId(user.getDeptId());
        workOrder.setResponsibleDept(user.getDeptName());
        CrmTktNodeDto nextNode = crmTktFlowService.getNextNode(workOrder.getFlowId(), workOrder.getNodeNow());
        LocalDateTime currentTime = LocalDateTime.now();
        //修改工单状态
        updateNextNodeWorkOrderInfo(workOrder, nextNode, currentTime);
        workOrder.setLastEditor(user.getId());
        workOrder.setLastTime(LocalDateTime.now());
        //工单跟踪-接收记录
        CrmTktReceiveRecords record = new CrmTktReceiveRecords();
        record.setReceiveId(CommonUtils.generateAssignId());
        record.setReceiverId(user.getId());
        record.setReceiver(user.getUserName());
        record.setReceiverDept(user.getDeptName());
        record.setReceiveTime(currentTime);
        // The CONFIRM receive record is what updateNextNodeWorkOrderInfo reads to assign the
        // jd/slz nodes for non-complaint orders.
        record.setReceiveType(ReceiveTypeEnum.CONFIRM.getStatus());
        record.setWoId(workOrder.getWoId());
        record.setCorrectionCount(workOrder.getCorrectionCount());
        // Principal is only taken over when the order has no creator and is in its first round.
        if (workOrder.getCreator() == null && workOrder.getCorrectionCount() == 0) {
            workOrder.setPrincipalId(user.getId());
            workOrder.setPrincipalName(user.getUserName());
            workOrder.setPrincipalDeptId(user.getDeptId());
            workOrder.setPrincipalDept(user.getDeptName());
        }
        boolean flag = this.updateById(workOrder);
        if (flag) {
            crmTktReceiveRecordsService.save(record);
            changeTeamCharge(workOrder.getWoId(), user);
            //生成操作记录
            processingRecordService.saveProcessingRecord(workOrder.getWoId(), "qr", workOrder.getCorrectionCount());
            this.saveOperateLog(RecordProductTypeEnum.PRODUCE_WORK_ORDER_CONFIRM, workOrder.getServiceTopic(), workOrder.getWoId(), null);
            //消息发送
            this.sendMessage(workOrder, (nextNode == null ? null : nextNode.getNodeCode()), null, user);
        }
        return flag;
    }

    @Override
    @HussarTransactional
    public boolean confirmClose(CrmWorkOrderParamDto param) {
        AssertUtil.isNotNull(param.getWoId(), "工单ID不可为空");
        CrmTktWorkOrders workOrder = baseMapper.selectById(param.getWoId());
        SecurityUser user = BaseSecurityUtil.getUser();
        CrmTktNodeDto nextNode = crmTktFlowService.getNextNode(workOrder.getFlowId(), workOrder.getNodeNow());
        // Past an evaluation deadline the effective node is the next one: the permission is
        // checked there and the order moves one node further. With nodes E (current), F and G, an
        // overdue order is checked on F and moved to G; otherwise it is checked on E and moved to
        // F.
        if ((WorkOrderEnum.TO_DO_EVALUATION.getStatus().equals(workOrder.getServiceStatus())) && HussarUtils.isNotEmpty(workOrder.getServiceTimeliness()) && LocalDateTime.now().isAfter(workOrder.getServiceTimeliness())) {
            this.permission(workOrder, user, "qrgb", nextNode.getNodeId(), param.getNodeNow());
            nextNode = crmTktFlowService.getNextNode(workOrder.getFlowId(), nextNode.getNodeId());
        } else {
            this.permission(workOrder, user, "qrgb", workOrder.getNodeNow(), param.getNodeNow());
        }
        workOrder.setResponsibleId(user.getId());
        workOrder.setResponsibleName(user.getUserName());
        workOrder.setResponsibleDeptId(user.getDeptId());
        workOrder.setResponsibleDept(user.getDeptName());

        LocalDateTime currentTime = LocalDateTime.now();
        //修改工单状态
        updateNextNodeWorkOrderInfo(workOrder, nextNode, currentTime);
        workOrder.setLastEditor(user.getId());
        workOrder.setLastTime(currentTime);
        // The audit record notes who confirmed the close and when, for this round.
        CrmTktAuditRecords record = new CrmTktAuditRecords();
        record.setAuditId(CommonUtils.generateAssignId());
        record.setApproverId(user.getId());
        record.setAuditApprover(user.getUserName());
        record.setApproverDept(user.getDeptName());
        record.setAuditTime(currentTime);
        record.setWoId(param.getWoId());
        record.setCorrectionCount(workOrder.getCorrectionCount());
        boolean flag = this.updateById(workOrder);
        if (flag) {
            crmTktAuditRecordsService.save(record);
            //生成操作记录
            processingRecordService.saveProcessingRecord(workOrder.getWoId(), "qrgb", workOrder.getCorrectionCount());
            this.saveOperateLog(RecordProductTypeEnum.PRODUCE_WORK_ORDER_CONFIRM_CLOSE, workOrder.getServiceTopic(), workOrder.getWoId(), null);
            //消息发送
            this.sendMessage(workOrder, (nextNode == null ? null : nextNode.getNodeCode()), null, user);
        }
        return flag;
    }


    // 保存操作日志
    private void saveOperateLog(RecordProductTypeEnum productTypeEnum, String serviceTopic, Long woId, String recordContent) {
        // Logs against the after-service business type with the order as its only business id,
        // stamped with the current time; recordContent may be null.
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setProduceType(productTypeEnum.getId());
        operateRecordDO.setRecordContent(recordContent);
        List<Long> businessIds = new ArrayList<>();
        businessIds.add(woId);
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.AFTER_SERVICE, woId,
                serviceTopic, LocalDateTime.now(), false, businessIds);
    }

    // 保存操作日志
    private void saveOperateLog(RecordProductTypeEnum productTypeEnum, String serviceTopic, Long woId, String recordContent, LocalDateTime currentTime) {
        // Same as the overload above, but the caller sets the timestamp; used with now plus one
        // second to order entries.
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setProduceType(productTypeEnum.getId());
        operateRecordDO.setRecordContent(recordContent);
        List<Long> businessIds = new ArrayList<>();
        businessIds.add(woId);
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.AFTER_SERVICE, woId,
                serviceTopic, currentTime, false, businessIds);
    }

    /**
     * 权限校验
     *
     * @param workOrder    工单
     * @param user         当前登录用户
     * @param functionCode 功能编码
     * @param nodeId       节点ID
     * @param nodeNow      前端传递过来当前节点信息（处理前当前节点信息）
     * @return
     */
    public boolean permission(CrmTktWorkOrders workOrder, SecurityUser user, String functionCode, Long nodeId, Long nodeNow) {
        // nodeId may differ from the stored node (restart and confirmClose pass the next node); a
        // null client node skips the stale check. Example: assignee 7 and user 9 fail even when
        // user 9 is an auditor of the node, because auditors are only consulted when there is no
        // assignee.
        AssertUtil.isTrue(nodeNow == null || nodeNow.equals(nodeId), "当前节点工单已处理，请刷新列表");
        CrmTktFunction function = baseMapper.getAuthByNodeId(nodeId, functionCode);
        AssertUtil.isTrue(function != null && "1".equals(function.getIsEnabled()), "无此功能操作权限");
        List<Long> userIdList = new ArrayList<>();
        if (workOrder.getAssigneeId() == null) {
            userIdList = baseMapper.selectAuditUserIdByNodeId(nodeId);
        } else {
            userIdList.add(workOrder.getAssigneeId());
        }
        AssertUtil.isTrue(userIdList.contains(user.getId()), "无此功能操作权限");
        return true;
    }

    private List<CrmTktFunctionDto> getFunctionListByNodeId(CrmTktWorkOrders workOrder, Long nodeId) {
        // Decides which node functions the detail page offers; an empty list means no actions.
        List<CrmTktFunctionDto> functionList = new ArrayList<>();
        List<Long> userIdList = new ArrayList<>();
        if (workOrder.getAssigneeId() == null) {
            userIdList = baseMapper.selectAuditUserIdByNodeId(nodeId);
        } else {
            userIdList.add(workOrder.getAssigneeId());
        }
        // Drafts not awaiting audit show the node's functions to any viewer who reached getDetail,
        // minus edit and delete ("xg", "sc") without edit rights; other orders show functions only
        // to the assignee or, if unassigned, the node auditors.
        if (ServiceStatusEnum.NOT_SUBMIT.getStatusVal().equals(workOrder.getServiceStatus()) && "0".equals(workOrder.getIsReview())) {
            functionList = crmTktFunctionService.getFunctionListByNodeId(nodeId);
            Boolean canEdit = editOperate(workOrder);
            if (!canEdit) {
                functionList = functionList.stream().filter(f -> !"xg".equals(f.getFunctionCode()) && !"sc".equals(f.getFunctionCode())).collect(Collectors.toList());
            }
        } else if (userIdList.contains(BaseSecurityUtil.getUser().getId()) && nodeId != null) {
            functionList = crmTktFunctionService.getFunctionListByNodeId(nodeId);
        }
        return functionList;
    }

    private void updateNextNodeWorkOrderInfo(CrmTktWorkOrders workOrder, CrmTktNodeDto nextNode, LocalDateTime currentTime) {
        // nodeNow is set first, so the "sxsz" lookup further down reads the new node's settings.
        workOrder.setNodeNow(nextNode == null ? null : nextNode.getNodeId());
        // No next node means the flow has ended: terminal status from an empty code, no assignee
        // and both flags cleared.
        if (nextNode == null) {
            workOrder.setServiceStatus(WorkOrderEnum.getStatusByNodeCode(""));
            //设置当前负责人
            workOrder.setAssigneeId(null);
            workOrder.setAssigneeName(null);
            workOrder.setAssigneeDept(null);
            workOrder.setIsReview("0");
            workOrder.setIsReject("0");
        } else if ("1".equals(nextNode.getIsFixed())) {
            workOrder.setServiceStatus(WorkOrderEnum.getStatusByNodeCode(nextNode.getNodeCode()));
            workOrder.setIsReview("0");
            workOrder.setIsReject("0");
            // Node "td" goes back to the creator.
            if ("td".equals(nextNode.getNodeCode())) {
                //执行节点
                workOrder.setAssigneeId(workOrder.getCreator());
                workOrder.setAssigneeName(workOrder.getCreatorName());
                workOrder.setAssigneeDept(workOrder.getCreatorDept());
            } else if (CUST_CHARGE_PERSON_NODE.contains(nextNode.getNodeCode())) {
                //设置客户专员为处理人
                CrmTktDispatchRecords crmTktDispatchRecords = getDispatcher(workOrder.getWoId(), workOrder.getCorrectionCount());
                if (crmTktDispatchRecords != null) {
                    workOrder.setAssigneeId(crmTktDispatchRecords.getDispatcherId());
                    workOrder.setAssigneeName(crmTktDispatchRecords.getDispatcher());
                    workOrder.setAssigneeDept(crmTktDispatchRecords.getDispatcherDept());
                } else {
                    workOrder.setAssigneeId(null);
                    workOrder.setAssigneeName(null);
                    workOrder.setAssigneeDept(null);
                }
            } else if ("fwpj".equals(nextNode.getNodeCode())) {
                //待服务评价
                CrmTktReceiveRecords crmTktReceptRecords = getReceptRecord(workOrder.getWoId(), workOrder.getCorrectionCount(), ReceiveTypeEnum.ACCEPT.getStatus());
                workOrder.setAssigneeId(crmTktReceptRecords == null ? null : crmTktReceptRecords.getReceiverId());
                workOrder.setAssigneeName(crmTktReceptRecords == null ? null : crmTktReceptRecords.getReceiver());
                workOrder.setAssigneeDept(crmTktReceptRecords == null ? null : crmTktReceptRecords.getReceiverDept());
                //待服务评价有期限，期限需要替换
                CrmTktFunction function = baseMapper.getAuthByNodeId(workOrder.getNodeNow(), "sxsz");
                if (function != null && "1".equals(function.getIsEnabled()) && HussarUtils.isNotEmpty(function.getUniqueData())) {
                    int hours = Integer.parseInt(function.getUniqueData());
                    workOrder.setServiceTimeliness(currentTime.plusHours(hours));
                }
            } else if (ACCEPT_PERSON_NODE.contains(nextNode.getNodeCode())) {
                //设置接收人为处理人
                if (ServiceTypeEnum.COMPLAIN.getStatus().equals(workOrder.getServiceType()) || ServiceTypeEnum.OTHER.getStatus().equals(workOrder.getServiceType())) {
                    CrmTktDispatchRecords crmTktDispatchRecords = getDispatcher(workOrder.getWoId(), workOrder.getCorrectionCount());
                    workOrder.setAssigneeId(crmTktDispatchRecords.getToReceiverId());
                    workOrder.setAssigneeName(crmTktDispatchRecords.getToReceiver());
                    workOrder.setAssigneeDept(crmTktDispatchRecords.getToReceiverDept());
                } else {
                    CrmTktReceiveRecords crmTktReceptRecords = getReceptRecord(workOrder.getWoId(), workOrder.getCorrectionCount(), ReceiveTypeEnum.CONFIRM.getStatus());
                    SecurityUser user = BaseSecurityUtil.getUser();
                    workOrder.setAssigneeId(crmTktReceptRecords == null ? user.getUserId() : crmTktReceptRecords.getReceiverId());
                    workOrder.setAssigneeName(crmTktReceptRecords == null ? user.getUserName() : crmTktReceptRecords.getReceiver());
                    workOrder.setAssigneeDept(crmTktReceptRecords == null ? user.getDeptName() : crmTktReceptRecords.getReceiverDept());
                }
            }
        } else {
            // A non-fixed node means audit: isReview "1", no assignee, status unchanged.
            workOrder.setIsReview("1");
            workOrder.setIsReject("0");
            workOrder.setAssigneeId(null);
            workOrder.setAssigneeName(null);
            workOrder.setAssigneeDept(null);
        }
    }

    private void changeTeamCharge(Long woId, SecurityUser user) {
        //修改其他团队负责人为协办人
        UpdateWrapper<TeamMeberEntity> updateWrapper = new UpdateWrapper<>();
        // First demotes every other live charge member of this order to non-charge with role "6";
        // the current user is excluded so the next step can promote them.
        updateWrapper.lambda()
                .set(TeamMeberEntity::getIsCharge, "0")
                .set(TeamMeberEntity::getMemberRole, "6")
                .eq(TeamMeberEntity::getBusinessId, woId)
                .eq(TeamMeberEntity::getBusinessType, "23")
                .eq(TeamMeberEntity::getIsCharge, "1")
                .ne(TeamMeberEntity::getPersonId, user.getId())
                .ne(TeamMeberEntity::getDelFlag, "1");
        teamMeberService.update(updateWrapper);
        //修改当前用户为团队负责人
        QueryWrapper<TeamMeberEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda()
                .eq(TeamMeberEntity::getBusinessId, woId)
                .eq(TeamMeberEntity::getBusinessType, "23")
                .eq(TeamMeberEntity::getPersonId, user.getId())
                .ne(TeamMeberEntity::getDelFlag, "1");
        // The user's first live row becomes charge; with no row, a new charge member is inserted
        // with the current time.
        List<TeamMeberEntity> teamMemberist = teamMeberService.list(queryWrapper);
        if (HussarUtils.isNotEmpty(teamMemberist)) {
            TeamMeberEntity teamMeberEntity = teamMemberist.get(0);
            teamMeberEntity.setIsCharge("1");
            teamMeberService.updateById(teamMeberEntity);
        } else {
            teamMeberService.insertTeamMember(user.getUserName(), user.getId(), woId, "1", "1", LocalDateTime.now(), "23");
        }
    }

    /**
     * 删除文件
     *
     * @param businessId
     * @param fileIdList
     */
    private void deleteFile(Long businessId, List<Long> fileIdList) {
        // Removes this order's attachments except those in fileIdList; notIn is only applied for a
        // non-empty list, so an empty list removes every attachment of the business id.
        QueryWrapper<AttachmentManagerModel> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda()
                .eq(AttachmentManagerModel::getBusinessId, businessId)
                .notIn(HussarUtils.isNotEmpty(fileIdList), AttachmentManagerModel::getId, fileIdList);
        attachmentManagerService.remove(queryWrapper);
    }


    /**
     * 删除文件
     *
     * @param businessId
     */
    private void deleteFileByBusinessId(Long businessId) {
        // Removes every attachment bound to the given business id.
        QueryWrapper<AttachmentManagerModel> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda()
                .eq(AttachmentManagerModel::getBusinessId, businessId);
        attachmentManagerService.remove(queryWrapper);
    }

    /**
     * 删除文件
     *
     * @param businessIdList
     */
    private void deleteFileByBusinessIds(List<Long> businessIdList) {
        // Removes attachments for several business ids at once with an IN condition.
        QueryWrapper<AttachmentManagerModel> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda()
                .in(AttachmentManagerModel::getBusinessId, businessIdList);
        attachmentManagerService.remove(queryWrapper);
    }

    private List<Long> getListByStr(String str) {
        // Empty pieces are skipped, so "3,,5" gives [3, 5]; a non-numeric piece throws
        // NumberFormatException.
        if (HussarUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        return Arrays.stream(str.split(",")).filter(HussarUtils::isNotEmpty).map(Long::new).collect(Collectors.toList());
    }

    /**
     * Returns the live dispatch record of a round or null; getOne throws if more than one live row
     * matches, so each round must keep at most one.
     */
    @Override
    public CrmTktDispatchRecords getDispatcher(Long woId, Integer correctionCount) {
        QueryWrapper<CrmTktDispatchRecords> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(CrmTktDispatchRecords::getWoId, woId)
                .eq(CrmTktDispatchRecords::getCorrectionCount, correctionCount)
                .eq(CrmTktDispatchRecords::getDelFlag, "0");
        return crmTktDispatchRecordsService.getOne(queryWrapper);
    }

    /**
     * Latest receive record of the given type in the round, newest receive time first, or null.
     */
    private CrmTktReceiveRecords getReceptRecord(Long woId, Integer correctionCount, String receiveType) {
        QueryWrapper<CrmTktReceiveRecords> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(CrmTktReceiveRecords::getWoId, woId)
                .eq(CrmTktReceiveRecords::getCorrectionCount, correctionCount)
                .eq(CrmTktReceiveRecords::getReceiveType, receiveType)
                .orderByDesc(CrmTktReceiveRecords::getReceiveTime);
        List<CrmTktReceiveRecords> list = crmTktReceiveRecordsService.list(queryWrapper);
        return HussarUtils.isNotEmpty(list) ? list.get(0) : null;
    }

    /**
     * 消息发送
     *
     * @param workOrder
     * @param code      节点code
     * @param reason    不通过原因
     */
    @Override
    public void sendMessage(CrmTktWorkOrders workOrder, String code, String reason, SecurityUser user) {
        // A null user falls back to the logged-in user. Pending audit (isReview "1") overrides the
        // code; otherwise only pd, jd, jgqr, ch, jj, zp and btg produce text, and any other code,
        // null included, returns without sending.
        if (user == null) {
            user = BaseSecurityUtil.getUser();
        }
        String content = "";
        if ("1".equals(workOrder.getIsReview())) {
            content = String.format("【服务工单】您有一条工单待审核，请及时处理。服务主题：%s。", workOrder.getServiceTopic());
        } else if ("pd".equals(code)) {
            content = String.format("【服务工单】您有一条工单待派发，请及时处理。服务主题：%s。", workOrder.getServiceTopic());
        } else if ("jd".equals(code)) {
            content = String.format("【服务工单】您有一条工单待接单，请及时处理。服务主题：%s。", workOrder.getServiceTopic());
        } else if ("jgqr".equals(code)) {
            content = String.format("【服务工单】您有一条工单待确认，请及时处理。服务主题：%s。", workOrder.getServiceTopic());
        } else if ("ch".equals(code)) {
            content = String.format("【服务工单】您有一条工单被撤回，请知悉。服务主题：%s。", workOrder.getServiceTopic());
        } else if ("jj".equals(code)) {
            content = String.format("【服务工单】%s拒绝了您派发的工单，请重新派单，拒绝理由：%s。服务主题：%s。", user.getUserName(), reason, workOrder.getServiceTopic());
        } else if ("zp".equals(code)) {
            content = String.format("【服务工单】%s转派工单给您，请及时处理。服务主题：%s。", user.getUserName(), workOrder.getServiceTopic());
        } else if ("btg".equals(code)) {
            content = String.format("【服务工单】您的工单%s审核不通过，请及时处理，不通过原因：%s。服务主题：%s。", user.getUserName(), reason, workOrder.getServiceTopic());
        } else {
            return;
        }
        List<String> messageUserIdList = new ArrayList<>();
        List<String> messageOrgIdList = new ArrayList<>();
        List<String> messagRoleIdList = new ArrayList<>();
        List<String> userIdList = new ArrayList<>();
        // An assignee is the only recipient; otherwise node members are used: user ids go straight
        // to the system message, department and role ids are passed as raw ids, and all three are
        // expanded into deduplicated users for the push message.
        if (workOrder.getAssigneeId() != null) {
            userIdList.add(workOrder.getAssigneeId().toString());
            messageUserIdList.add(workOrder.getAssigneeId().toString());
        } else if (HussarUtils.isNotEmpty(workOrder.getNodeNow())) {
            List<CrmTktNodeMember> memberList = crmTktNodeMemberService.list(new QueryWrapper<CrmTktNodeMember>().lambda()
                    .eq(CrmTktNodeMember::getNodeId, workOrder.getNodeNow()));
            List<Long> userList = memberList.stream().filter(member -> CrmNodeMemberTypeEnum.USER.getStatus().equals(member.getMemberType()))
                    .map(CrmTktNodeMember::getMemberId).collect(Collectors.toList());
            messageUserIdList = userList.stream().map(String::valueOf).collect(Collectors.toList());
            List<Long> orgList = memberList.stream().filter(member -> CrmNodeMemberTypeEnum.DEPARTMENT.getStatus().equals(member.getMemberType()))
                    .map(CrmTktNodeMember::getMemberId).collect(Collectors.toList());
            messageOrgIdList = orgList.stream().map(String::valueOf).collect(Collectors.toList());
            List<Long> roleList = memberList.stream().filter(member -> CrmNodeMemberTypeEnum.ROLE.getStatus().equals(member.getMemberType()))
                    .map(CrmTktNodeMember::getMemberId).collect(Collectors.toList());
            messagRoleIdList = roleList.stream().map(String::valueOf).collect(Collectors.toList());
            List<UserVo> userVoList = hussarBaseUserBoService.getUsersByOrganUser(orgList, userList);
            if (HussarUtils.isNotEmpty(roleList)) {
                userVoList.addAll(hussarBaseUserBoService.getUserInfoByRoleId(roleList));
            }
            userIdList = userVoList.stream()
                    .filter(FunctionUtil.distinctByKey(UserVo::getId))
                    .map(UserVo::getId)
                    .map(String::valueOf)
                    .collect(Collectors.toList());
        }
        // Nothing is sent when no recipient user can be resolved, even if department or role ids
        // were found.
        if (HussarUtils.isEmpty(userIdList)) {
            return;
        }
        String title = "服务工单待办提醒";
        // The push message links to the order page with the order id as businessId.
        String url = "/crm/fwgd/workOrderInfo?businessId=" + workOrder.getWoId();
        EimPushUtil.pushJqxArticleMessage(title, content, url, workOrder.getWoId().toString(), userIdList);
        // 统一消息
        AddSysMessageType addSysMessageType = new AddSysMessageType();
        // The unified message link wraps the order id in double quotes inside the row parameter.
        String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/workListDetail?row=\"" + workOrder.getWoId() + "\"";
        addSysMessageType.setBusinessAddress(unifyWebUrl);
        UnifyUtil.defaultMessage(addSysMessageType, content, LocalDateTime.now(), user,
                StringUtil.join(messageUserIdList, ","), user.getUserName(), unifyWebUrl, "");
        addSysMessageType.setDepartmentId(StringUtil.join(messageOrgIdList, ","));
        addSysMessageType.setRoleId(StringUtil.join(messagRoleIdList, ","));
        //发送消息
        if(addSysMessageType.getCreatoeDepartmentId() == null){
            addSysMessageType.setCreatoeDepartmentId("0");
        }
        UnifyUtil.sendMessage(addSysMessageType);
    }

    /**
     * 跟进记录保存
     *
     * @param oldWorkOrder
     * @param newWorkOrder
     */
    private void workOrderSaveTrackRecord(CrmTktWorkOrders oldWorkOrder, CrmTktWorkOrders newWorkOrder, List<Long> oldFileIdList, List<Long> fileIdList) {
        // Collects changed fields into three JSON structures (field descriptors, before values,
        // after values) and saves one change-batch log only when something changed; plain text is
        // compared as is, dictionary fields are logged as labels, expected time as a date,
        // security level as labels, and attachments as changed with null values.
        boolean changeFlag = false;
        LocalDateTime date = LocalDateTime.now();
        List<Map<String, Object>> changeField = new ArrayList<>();
        Map<String, Object> before = new HashMap<>();
        Map<String, Object> after = new HashMap<>();
        changeFlag = compareField(WorkOrderEditConstant.SERVICE_TOPIC, oldWorkOrder.getServiceTopic(), newWorkOrder.getServiceTopic(), changeField, before, after, changeFlag);
        changeFlag = compareField(WorkOrderEditConstant.CUST_NAME, oldWorkOrder.getCustName(), newWorkOrder.getCustName(), changeField, before, after, changeFlag);
        changeFlag = compareField(WorkOrderEditConstant.BO_NAME, oldWorkOrder.getBoName(), newWorkOrder.getBoName(), changeField, before, after, changeFlag);
        changeFlag = compareField(WorkOrderEditConstant.CONTACT_PERSON, oldWorkOrder.getContactPerson(), newWorkOrder.getContactPerson(), changeField, before, after, changeFlag);
        changeFlag = compareField(WorkOrderEditConstant.CONTACT_TEL, oldWorkOrder.getContactTel(), newWorkOrder.getContactTel(), changeField, before, after, changeFlag);
        changeFlag = compareField(WorkOrderEditConstant.SERVICE_TYPE, AfterServiceDictEnum.SERVICE_TYPE, oldWorkOrder.getServiceType(), newWorkOrder.getServiceType(), changeField, before, after, changeFlag);
        changeFlag = compareField(WorkOrderEditConstant.BUSINESS_TYPE, AfterServiceDictEnum.WORK_BUSINESS_TYPE, oldWorkOrder.getBusinessType(), newWorkOrder.getBusinessType(), changeField, before, after, changeFlag);
        changeFlag = compareField(WorkOrderEditConstant.URGENCY_LEVEL, AfterServiceDictEnum.URGENCY_LEVEL, oldWorkOrder.getUrgencyLevel(), newWorkOrder.getUrgencyLevel(), changeField, before, after, changeFlag);
        changeFlag = compareField(WorkOrderEditConstant.IS_ONSITE, AfterServiceDictEnum.YES_NO, oldWorkOrder.getIsOnsite(), newWorkOrder.getIsOnsite(), changeField, before, after, changeFlag);
        //期望完成时间
        LocalDateTime oldExpectedTime = oldWorkOrder.getExpectedTime();
        LocalDateTime newExpectedTime = newWorkOrder.getExpectedTime();
        // Both empty is no change; old empty and new set, or old set and new null, or different
        // instants all count as changed. Exact comparison is used, but only the date is logged.
        if (!(ToolUtil.isEmpty(oldExpectedTime) && ToolUtil.isEmpty(newExpectedTime))) {
            if (ToolUtil.isEmpty(oldExpectedTime) || newExpectedTime == null || (oldExpectedTime.compareTo(newExpectedTime) != 0)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", WorkOrderEditConstant.EXPECTED_TIME.getField());
                field.put("fieldName", WorkOrderEditConstant.EXPECTED_TIME.getName());
                changeField.add(field);
                before.put(WorkOrderEditConstant.EXPECTED_TIME.getField(), oldExpectedTime == null ? null : oldExpectedTime.format(YYYY_MM_DD));
                after.put(WorkOrderEditConstant.EXPECTED_TIME.getField(), newExpectedTime == null ? null : newExpectedTime.format(YYYY_MM_DD));
                changeFlag = true;
            }
        }
        Integer oldSecurityLevel = oldWorkOrder.getSecurityLevel();
        Integer newSecurityLevel = newWorkOrder.getSecurityLevel();
        //密级
        if (!(ToolUtil.isEmpty(oldSecurityLevel)&&ToolUtil.isEmpty(newSecurityLevel))){
            // A new null level with an old one set also counts as a change; a level missing from
            // the dictionary is logged as an empty label.
            if (ToolUtil.isEmpty(oldSecurityLevel)||!oldSecurityLevel.equals(newSecurityLevel)){
                List<DicSingle> list = sysDicRefService.getDictByType("security_level");
                String oldLabel = "";
                String newLabel = "";
                for (DicSingle dicSingle :list){
                    if(oldSecurityLevel != null && dicSingle.getValue().equals(oldSecurityLevel.toString())){
                        oldLabel = dicSingle.getLabel();
                        break;
                    }
                }
                for (DicSingle dicSingle : list){
                    if(newSecurityLevel != null && dicSingle.getValue().equals(newSecurityLevel.toString())){
                       newLabel = dicSingle.getLabel();
                       break;
                    }
                }
                Map<String, Object> field = new HashMap<>();
                field.put("field",WorkOrderEditConstant.SECURITY_LEVEL.getField());
                field.put("fieldName",WorkOrderEditConstant.SECURITY_LEVEL.getName());
                changeField.add(field);
                before.put(WorkOrderEditConstant.SECURITY_LEVEL.getField(),oldLabel);
                after.put(WorkOrderEditConstant.SECURITY_LEVEL.getField(),newLabel);
                changeFlag = true;
            }
        }
        changeFlag = compareField(WorkOrderEditConstant.DETAIL_CONTENT, oldWorkOrder.getDetailContent(), newWorkOrder.getDetailContent(), changeField, before, after, changeFlag);
        //附件
        if (!(ToolUtil.isEmpty(oldFileIdList) && ToolUtil.isEmpty(fileIdList))) {
            // Attachment sets are compared by content and count regardless of order, so [1, 2]
            // against [2, 1] is not a change.
            if (ToolUtil.isEmpty(oldFileIdList) || !CollectionUtils.isEqualCollection(oldFileIdList, fileIdList)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", WorkOrderEditConstant.ATTACHMENT.getField());
                field.put("fieldName", WorkOrderEditConstant.ATTACHMENT.getName());
                changeField.add(field);
                before.put(WorkOrderEditConstant.ATTACHMENT.getField(), null);
                after.put(WorkOrderEditConstant.ATTACHMENT.getField(), null);
                changeFlag = true;
            }
        }
        if (changeFlag) {
            // The before and after maps are HashMaps, so their JSON key order is not guaranteed;
            // changeField keeps the order in which the comparisons ran.
            String oldJson = JSON.toJSONString(before);
            String newJson = JSON.toJSONString(after);
            String changeFieldStr = JSON.toJSONString(changeField);
            OperateRecordAPIVo operateRecordDO = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), oldJson, newJson, changeFieldStr);
            operateRecordDO.setChangeBatch(1);
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.AFTER_SERVICE, newWorkOrder.getWoId(),
                    newWorkOrder.getServiceTopic(), date, false, Arrays.asList(newWorkOrder.getWoId()));
        }
    }

    // 对比变化字段，变则记录
    private boolean compareField(WorkOrderEditConstant workOrderEditConstant, String oldField, String newField, List<Map<String, Object>> changeField, Map<String, Object> before, Map<String, Object> after, boolean changeFlag) {
        // Both empty adds nothing; otherwise an empty old value or any difference, including a new
        // empty value against an old one, is recorded. The flag returned is the accumulated one,
        // so once true it stays true across the chained calls.
        if (!(ToolUtil.isEmpty(oldField) && ToolUtil.isEmpty(newField))) {
            if (ToolUtil.isEmpty(oldField) || !oldField.equals(newField)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", workOrderEditConstant.getField());
                field.put("fieldName", workOrderEditConstant.getName());
                changeField.add(field);
                before.put(workOrderEditConstant.getField(), oldField);
                after.put(workOrderEditConstant.getField(), newField);
                changeFlag = true;
            }
        }
        return changeFlag;
    }


    // 对比变化字段，变则记录字典翻译
    private boolean compareField(WorkOrderEditConstant workOrderEditConstant, AfterServiceDictEnum afterServiceDictEnum,
                                 String oldField, String newField, List<Map<String, Object>> changeField,
                                 Map<String, Object> before, Map<String, Object> after, boolean changeFlag) {
        // Same rule, but the dictionary is only fetched when a change is found, and both values
        // are logged as labels, with "" for codes missing from it.
        if (!(ToolUtil.isEmpty(oldField) && ToolUtil.isEmpty(newField))) {
            if (ToolUtil.isEmpty(oldField) || !oldField.equals(newField)) {
                //字典翻译
                LinkedHashMap<String, Object> serviceTypeMap = sysDicRefService.getDictMapByType(afterServiceDictEnum.getValue());
                String oldFieldName = serviceTypeMap.get(oldField) == null ? "" : serviceTypeMap.get(oldField).toString();
                String newFieldName = serviceTypeMap.get(newField) == null ? "" : serviceTypeMap.get(newField).toString();
                Map<String, Object> field = new HashMap<>();
                field.put("field", workOrderEditConstant.getField());
                field.put("fieldName", workOrderEditConstant.getName());
                changeField.add(field);
                before.put(workOrderEditConstant.getField(), oldFieldName);
                after.put(workOrderEditConstant.getField(), newFieldName);
                changeFlag = true;
            }
        }
        return changeFlag;
    }

}
