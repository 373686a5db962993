/*
 * Serves the mobile work-order list and detail screens. The list entry escapes LIKE wildcards in
 * the service topic, then picks one of two paged queries by type. Both queries stamp the current
 * user and time onto the shared parameter object and run a mapper query. They then turn dictionary
 * codes into display names and compute each record's remaining SLA time from its flow node. The
 * detail call wraps the shared work-order detail lookup and adds the acceptance record, its file
 * ids and the evaluation record for the order's current correction count.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktNodeDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktFlowService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.service.ICrmSlaRuleService;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dao.WorkOrderMobileMapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderMobileParamDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderQueryParamDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.CrmWorkOrderService;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.IWorkOrderMobileService;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.CrmWorkOrderDetailVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.WorkOrderMobileVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.model.CrmTktAcceptRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.service.CrmTktAcceptRecordsService;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.model.CrmTktEvaluateRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.service.CrmTktEvaluateRecordsService;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.crm.afterservice.crm.utils.AfterServiceDictEnum;
import com.garnedor.crm.afterservice.crm.utils.CommonUtils;
import com.garnedor.crm.common.api.dataRightManage.IDataRightBoService;
import com.garnedor.crm.core.api.customer.dto.CustomerAPIDto;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 工单管理 服务实现类
 * </p>
 *
 */
@Service
public class WorkOrderMobileServiceImpl extends HussarServiceImpl<WorkOrderMobileMapper, CrmTktWorkOrders> implements IWorkOrderMobileService {

    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private ICrmSlaRuleService crmSlaRuleService;
    @Resource
    private CrmWorkOrderService crmWorkOrderService;
    @Resource
    private CrmTktAcceptRecordsService crmTktAcceptRecordsService;
    @Resource
    private CrmTktEvaluateRecordsService crmTktEvaluateRecordsService;
    @Resource
    private IDataRightBoService dataRightBoService;
    @Resource
    private ICustomerAPIService customerAPIService;
    /**
     * Used only to find the next flow node when a record's SLA is measured against that node
     * instead of its current one.
     */
    @Resource
    private ICrmTktFlowService crmTktFlowService;

    /**
     * 移动端工单管理列表
     */
    @Override
    public IPage<WorkOrderMobileVO> getWorkOrderPage(WorkOrderMobileParamDto param) {
        IPage<WorkOrderMobileVO> dataPage = new Page<>();
        // Each /, % and _ gets a / prefix so it can match literally in a LIKE that uses / as
        // escape. The / is replaced first, or the prefixes added for % and _ would be doubled
        // again: "a%b/c" becomes "a%b//c", then "a/%b//c".
        if (HussarUtils.isNotEmpty(param.getServiceTopic())) {
            param.setServiceTopic(param.getServiceTopic()
                    .replaceAll("/", "//")
                    .replaceAll("%", "/%")
                    .replaceAll("_", "/_")
            );
        }
        // The string literal is on the left, so a null type falls through to the empty page
        // instead of throwing.
        if ("my".equals(param.getType())) {
            //我可管理、我可跟进、我可查看
            dataPage = getMyWorkOrderPage(param);
        } else if ("todo".equals(param.getType())) {
            dataPage = getWorkOrderToDoPage(param);
        }
        return dataPage;
    }

    /**
     * 我可管理、我可跟进、我可查看
     */
    private IPage<WorkOrderMobileVO> getMyWorkOrderPage(WorkOrderMobileParamDto params) {
        Long userId = BaseSecurityUtil.getUser().getUserId();
        // Departments the user is in charge of; they go into the parameter object for the mapper's
        // visibility filter, along with the user id and customer ids.
        List<Long> departmentList = dataRightBoService.getChargeDepartmentHasDivisions();
        // The DTO is left empty, so the customer list is requested with no filter set.
        CustomerAPIDto dto = new CustomerAPIDto();
        List<CustomerAPIVo> customerList = customerAPIService.getCustomerList(dto);
        //客户Id
        List<Long> custIdList = new ArrayList<>();
        // custIdList stays an empty list, not null, when no customers come back.
        if (HussarUtils.isNotEmpty(customerList)) {
            custIdList = customerList.stream().map(CustomerAPIVo::getCustomerId).collect(Collectors.toList());
        }
        params.setUserId(userId);
        params.setDepartmentList(departmentList);
        params.setCustIdList(custIdList);
        // One timestamp is used both as a query parameter and as "now" in the remaining-time
        // calculation, so the two agree.
        LocalDateTime currentTime = LocalDateTime.now();
        params.setCurrentTime(currentTime);
        Page<WorkOrderMobileVO> pages = params.getPage();
        IPage<WorkOrderMobileVO> workOrderPage = this.baseMapper.getMyWorkOrderPage(pages, params);
        // An empty page returns at once and skips the four dictionary loads and the SLA lookup.
        if (HussarUtils.isEmpty(workOrderPage.getRecords())) {
            return workOrderPage;
        }
        // Each dictionary is loaded once per page and maps a stored code to its display name. A
        // code missing from a dictionary gives "" below, not null.
        LinkedHashMap<String, Object> businessTypeMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_BUSINESS_TYPE.getValue());
        LinkedHashMap<String, Object> urgencyLevelMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.URGENCY_LEVEL.getValue());
        LinkedHashMap<String, Object> serviceStatusMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_ORDER_STATUS.getValue());
        LinkedHashMap<String, Object> auditStatusMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_ORDER_AUDIT_STATUS.getValue());
        List<Long> flowIdList = workOrderPage.getRecords().stream().map(WorkOrderMobileVO::getFlowId).collect(Collectors.toList());
        // Keys have the form flowId&nodeCode, matching the lookup below; flow 12 at node "N3" is
        // found under "12&N3".
        Map<String, CrmSlaDto> slaMap = crmSlaRuleService.getDwellTimeByFlowIds(flowIdList);
        // Runs over the whole page before the loop fills in names and remaining time.
        CommonUtils.initAlertLevelByMobile(workOrderPage.getRecords());
        for (WorkOrderMobileVO record : workOrderPage.getRecords()) {
            // 服务状态
            record.setServiceStatusName(serviceStatusMap.get(record.getServiceStatus()) == null ? "" :
                    serviceStatusMap.get(record.getServiceStatus()).toString());
            // 审核状态
            record.setAuditStatusName(auditStatusMap.get(record.getIsReview()) == null ? "" :
                    auditStatusMap.get(record.getIsReview()).toString());
            // 业务类型
            record.setBusinessTypeName(businessTypeMap.get(record.getBusinessType()) == null ? "" :
                    businessTypeMap.get(record.getBusinessType()).toString());
            // 紧急程度
            record.setUrgencyLevelName(urgencyLevelMap.get(record.getUrgencyLevel()) == null ? "" :
                    urgencyLevelMap.get(record.getUrgencyLevel()).toString());
            // 通过流程节点计算停留时长
            String nodeCode = record.getNodeCode();
            // When isNext is "1", the SLA that applies belongs to the node after nodeNow in the
            // record's flow. If the flow has no next node, nodeCode becomes null.
            if ("1".equals(record.getIsNext())) {
                CrmTktNodeDto nextNode = crmTktFlowService.getNextNode(record.getFlowId(), record.getNodeNow());
                nodeCode = nextNode == null ? null : nextNode.getNodeCode();
            }
            // Skipping here leaves surplusTime unset; the four names have already been filled in.
            if (nodeCode == null) {
                continue;
            }
            // 计算剩余时间
            CrmSlaDto crmSlaDto = slaMap.get(record.getFlowId() + "&" + nodeCode);
            // Remaining time is counted from serviceTimeliness when the next node applies,
            // otherwise from lastTime.
            LocalDateTime time = "1".equals(record.getIsNext()) ? record.getServiceTimeliness() : record.getLastTime();
            // A missing SLA rule, dwell time or start time leaves surplusTime unset rather than
            // failing.
            if (crmSlaDto != null && crmSlaDto.getDwellTime() != null && time != null) {
                record.setSurplusTime(CommonUtils.calcTimeDiffStr(time, currentTime, crmSlaDto.getDwellTime()));
            }
        }
        return workOrderPage;
    }

    /**
     * Builds the to-do list with the same per-record enrichment as getMyWorkOrderPage. Only the
     * user id and current time are put on the parameters, with no department or customer lists.
     */
    private IPage<WorkOrderMobileVO> getWorkOrderToDoPage(WorkOrderMobileParamDto param) {
        Page<WorkOrderMobileVO> pages = param.getPage();
        LocalDateTime currentTime = LocalDateTime.now();
        param.setCurrentTime(currentTime);
        param.setUserId(BaseSecurityUtil.getUser().getUserId());
        // This path has no early return, so the dictionary and SLA lookups run even when the page
        // has no records; the stream then yields an empty flow id list.
        IPage<WorkOrderMobileVO> workOrderPage = this.baseMapper.getWorkOrderToDoPage(pages, param);
        LinkedHashMap<String, Object> businessTypeMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_BUSINESS_TYPE.getValue());
        LinkedHashMap<String, Object> urgencyLevelMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.URGENCY_LEVEL.getValue());
        LinkedHashMap<String, Object> serviceStatusMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_ORDER_STATUS.getValue());
        LinkedHashMap<String, Object> auditStatusMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_ORDER_AUDIT_STATUS.getValue());
        List<Long> flowIdList = workOrderPage.getRecords().stream().map(WorkOrderMobileVO::getFlowId).collect(Collectors.toList());
        Map<String, CrmSlaDto> slaMap = crmSlaRuleService.getDwellTimeByFlowIds(flowIdList);
        CommonUtils.initAlertLevelByMobile(workOrderPage.getRecords());
        for (WorkOrderMobileVO record : workOrderPage.getRecords()) {
            // 服务状态
            record.setServiceStatusName(serviceStatusMap.get(record.getServiceStatus()) == null ? "" :
                    serviceStatusMap.get(record.getServiceStatus()).toString());
            // 审核状态
            record.setAuditStatusName(auditStatusMap.get(record.getIsReview()) == null ? "" :
                    auditStatusMap.get(record.getIsReview()).toString());
            // 业务类型
            record.setBusinessTypeName(businessTypeMap.get(record.getBusinessType()) == null ? "" :
                    businessTypeMap.get(record.getBusinessType()).toString());
            // 紧急程度
            record.setUrgencyLevelName(urgencyLevelMap.get(record.getUrgencyLevel()) == null ? "" :
                    urgencyLevelMap.get(record.getUrgencyLevel()).toString());
            // 通过流程节点计算停留时长
            String nodeCode = record.getNodeCode();
            // Same next-node rule as the "my" list: isNext "1" switches the SLA lookup to the node
            // after nodeNow.
            if ("1".equals(record.getIsNext())) {
                CrmTktNodeDto nextNode = crmTktFlowService.getNextNode(record.getFlowId(), record.getNodeNow());
                nodeCode = nextNode == null ? null : nextNode.getNodeCode();
            }
            if (nodeCode == null) {
                continue;
            }
            // 计算剩余时间
            CrmSlaDto crmSlaDto = slaMap.get(record.getFlowId() + "&" + nodeCode);
            // Same start-time choice and null guards as the "my" list, using the one currentTime
            // set above.
            LocalDateTime time = "1".equals(record.getIsNext()) ? record.getServiceTimeliness() : record.getLastTime();
            if (crmSlaDto != null && crmSlaDto.getDwellTime() != null && time != null) {
                record.setSurplusTime(CommonUtils.calcTimeDiffStr(time, currentTime, crmSlaDto.getDwellTime()));
            }
        }
        return workOrderPage;
    }

    /**
     * 移动端工单管理工单详情
     */
    @Override
    public CrmWorkOrderDetailVO getDetail(WorkOrderQueryParamDto paramDto) {
        // The shared detail lookup supplies the base view; a null there is passed straight back
        // with no records added.
        CrmWorkOrderDetailVO crmTktWorkOrders = crmWorkOrderService.getDetail(paramDto);
        if (crmTktWorkOrders == null) {
            return null;
        }
        // Matching on both woId and correctionCount limits the acceptance records to the order's
        // current correction round.
        QueryWrapper<CrmTktAcceptRecords> acceptQueryWrapper = new QueryWrapper<>();
        acceptQueryWrapper.lambda().eq(CrmTktAcceptRecords::getWoId, crmTktWorkOrders.getWoId())
                .eq(CrmTktAcceptRecords::getCorrectionCount, crmTktWorkOrders.getCorrectionCount());
        List<CrmTktAcceptRecords> acceptRecordList = crmTktAcceptRecordsService.list(acceptQueryWrapper);
        // The first match is used, in whatever order the list query returns. With no match, an
        // empty record is set so acceptRecord is never null.
        crmTktWorkOrders.setAcceptRecord(HussarUtils.isEmpty(acceptRecordList) ? new CrmTktAcceptRecords() : acceptRecordList.get(0));
        // File ids are looked up only when the first acceptance record exists and has a non-empty
        // acceptId. Otherwise acceptFileIdList is not set here.
        if (HussarUtils.isNotEmpty(acceptRecordList) && HussarUtils.isNotEmpty(acceptRecordList.get(0).getAcceptId())) {
            crmTktWorkOrders.setAcceptFileIdList(this.baseMapper.getFileIdListByBusinessId(acceptRecordList.get(0).getAcceptId()));
        }

        // Evaluation records use the same woId and correctionCount filter; no file ids are fetched
        // for them.
        QueryWrapper<CrmTktEvaluateRecords> evaluateQueryWrapper = new QueryWrapper<>();
        evaluateQueryWrapper.lambda().eq(CrmTktEvaluateRecords::getWoId, crmTktWorkOrders.getWoId())
                .eq(CrmTktEvaluateRecords::getCorrectionCount, crmTktWorkOrders.getCorrectionCount());
        List<CrmTktEvaluateRecords> evaluateRecordList = crmTktEvaluateRecordsService.list(evaluateQueryWrapper);
        // The same rule applies as for acceptance: the first match, or an empty record when none
        // exists.
        crmTktWorkOrders.setEvaluateRecord(HussarUtils.isEmpty(evaluateRecordList) ? new CrmTktEvaluateRecords() : evaluateRecordList.get(0));
        return crmTktWorkOrders;
    }

}
