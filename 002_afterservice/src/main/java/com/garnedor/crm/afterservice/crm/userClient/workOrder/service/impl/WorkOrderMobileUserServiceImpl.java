/*
 * Serves the customer side of after-sales work orders: it finds the caller's customer and contact
 * by name and phone, pages and details their work orders, and lets them create, edit, submit and
 * evaluate orders. Each order moves through the nodes of a flow picked by service type and
 * customer. The stored fields nodeNow, serviceStatus, isReview, isReject and correctionCount carry
 * that position between calls. Accept and evaluation records are matched to the order's current
 * correctionCount, so detail and evaluation only see the current round. After a successful save or
 * update, attachments are bound to the order, a log may be written and a message is sent through
 * the shared work order service.
 */
package com.garnedor.crm.afterservice.crm.userClient.workOrder.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFlowDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktNodeDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktFlowService;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dao.CrmWorkOrderMapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums.ServiceStatusEnum;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums.ServiceTypeEnum;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums.WorkOrderEnum;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.CrmWorkOrderService;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.model.CrmTktAcceptRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.service.CrmTktAcceptRecordsService;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktdispatchrecords.model.CrmTktDispatchRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.model.CrmTktEvaluateRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.service.CrmTktEvaluateRecordsService;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.dao.WorkOrderMobileUserMapper;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.dto.CustomerContactDto;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.dto.CustomerLoginDto;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.dto.WorkOrderMobileParamUserDto;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.dto.WorkOrderMobileUserDto;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.enums.WorkOrderMobileStatusEnum;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.service.IWorkOrderMobileUserService;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.vo.WorkOrderMobileVO;
import com.garnedor.crm.afterservice.crm.utils.AfterServiceDictEnum;
import com.garnedor.crm.afterservice.crm.utils.CommonUtils;
import com.garnedor.crm.afterservice.crm.utils.WorkOrderNumberUtil;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.common.utils.AssertUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.oss.core.support.entity.AttachmentManagerModel;
import com.garnedor.hussar.support.oss.core.support.service.AttachmentManagerService;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 工单信息接口
 *
 */

@Service
public class WorkOrderMobileUserServiceImpl extends HussarServiceImpl<WorkOrderMobileUserMapper, CrmTktWorkOrders> implements IWorkOrderMobileUserService {
    /**
     * Supplies the code-to-label dictionaries used to relabel paged results.
     */
    @Resource
    private ISysDicRefService sysDicRefService;
    /**
     * Provides the node list for new orders and the next node when an order is edited or
     * evaluated.
     */
    @Resource
    private ICrmTktFlowService crmTktFlowService;
    /**
     * Used to send messages after a save and to look up the dispatcher of the current round during
     * evaluation.
     */
    @Resource
    private CrmWorkOrderService crmWorkOrderService;
    /**
     * Binds uploaded attachment ids to a work order id once the order row exists.
     */
    @Resource
    private CrmWorkOrderMapper crmWorkOrderMapper;
    @Resource
    private AttachmentManagerService attachmentManagerService;
    @Resource
    private CrmTktEvaluateRecordsService crmTktEvaluateRecordsService;
    @Resource
    private CrmTktAcceptRecordsService crmTktAcceptRecordsService;
    /**
     * Writes the operation log entry recorded when a customer submits an order.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private ICustomerAPIService customerAPIService;

    /**
     * Used to cut an expected time down to its date, so that "T23:59:59" can be appended to move
     * it to the end of that day.
     */
    private static DateTimeFormatter YYYY_MM_DD = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /**
     * Resolves the customer from name and phone and returns only the first matching customer and
     * that customer's first contact. The phone number returned is the one given in the request,
     * not the contact's own.
     */
    @Override
    public CustomerContactDto getCustomerContact(CustomerLoginDto dto) {
        List<CustomerAPIVo> customerList = customerAPIService.selectCustomerByNameAndTel(dto.getCustomerName(), dto.getMobilePhone());
        // The && short-circuits, so get(0) is only reached when the list is non-empty; an empty
        // list, or a first customer without contacts, fails the assertion below.
        boolean flag = HussarUtils.isNotEmpty(customerList) && HussarUtils.isNotEmpty(customerList.get(0).getContactAPIVoList());
        AssertUtil.isTrue(flag, "客户名称或联系电话错误，请重新输入");
        CustomerContactDto customerContactDto = new CustomerContactDto();
        customerContactDto.setContactId(customerList.get(0).getContactAPIVoList().get(0).getContactId());
        customerContactDto.setContactName(customerList.get(0).getContactAPIVoList().get(0).getContactName());
        customerContactDto.setCustomerId(customerList.get(0).getCustomerId());
        customerContactDto.setCustomerName(customerList.get(0).getCustomerName());
        customerContactDto.setMobilePhone(dto.getMobilePhone());
        return customerContactDto;
    }

    @Override
    public IPage<WorkOrderMobileVO> getWorkOrderPage(WorkOrderMobileParamUserDto param) {
        // Phone and customer id are both required before the paged query runs.
        AssertUtil.isNotEmpty(param.getMobilePhone(), "手机号码不可为空");
        AssertUtil.isNotNull(param.getCustId(), "客户ID不可为空");
        Page<WorkOrderMobileVO> pages = param.getPage();
        // The current time travels to the mapper query inside the param object.
        param.setCurrentTime(LocalDateTime.now());
        if (HussarUtils.isNotEmpty(param.getServiceTopic())) {
            // Puts a slash in front of each % and _ in the topic, after first doubling any
            // existing slash so the added ones stay distinct; for example "50%_a/b" becomes
            // "50/%/_a//b".
            param.setServiceTopic(param.getServiceTopic().replaceAll("/", "//")
                    .replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        IPage<WorkOrderMobileVO> workOrderPage = this.baseMapper.getWorkOrderPage(pages, param);
        // The three dictionaries are loaded once per page rather than once per record.
        LinkedHashMap<String, Object> businessTypeMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_BUSINESS_TYPE.getValue());
        LinkedHashMap<String, Object> urgencyLevelMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.URGENCY_LEVEL.getValue());
        LinkedHashMap<String, Object> serviceStatusMap = sysDicRefService.getDictMapByType(AfterServiceDictEnum.WORK_ORDER_STATUS_MOBILE.getValue());
        for (WorkOrderMobileVO record : workOrderPage.getRecords()) {
            // The status-name field arrives from the query holding a code and is overwritten with
            // its dictionary label; a code missing from the dictionary becomes an empty string.
            // Business type and urgency level are relabelled the same way.
            record.setServiceStatusName(serviceStatusMap.get(record.getServiceStatusName()) == null ? "" : serviceStatusMap.get(record.getServiceStatusName()).toString());
            record.setBusinessType(businessTypeMap.get(record.getBusinessType()) == null ? "" : businessTypeMap.get(record.getBusinessType()).toString());
            record.setUrgencyLevel(urgencyLevelMap.get(record.getUrgencyLevel()) == null ? "" : urgencyLevelMap.get(record.getUrgencyLevel()).toString());
        }
        return workOrderPage;
    }

    @Override
    public WorkOrderMobileUserDto getDetail(Long woId) {
        // The row is copied into the DTO before the null check, so an unknown id returns the bare
        // DTO instead of an error.
        CrmTktWorkOrders crmTktWorkOrders = this.baseMapper.selectById(woId);
        WorkOrderMobileUserDto workOrderMobileDto = new WorkOrderMobileUserDto();
        BeanUtil.copy(crmTktWorkOrders, workOrderMobileDto);
        if (crmTktWorkOrders == null) {
            return workOrderMobileDto;
        }

        // A status "4" order whose serviceTimeliness has passed is reported as "5"; only the DTO
        // changes and the stored row is left as it is.
        if ("4".equals(workOrderMobileDto.getServiceStatus()) && workOrderMobileDto.getServiceTimeliness() != null && LocalDateTime.now().isAfter(workOrderMobileDto.getServiceTimeliness())) {
            workOrderMobileDto.setServiceStatus("5");
        }
        // The name is computed from the stored entity, so the "5" override above does not change
        // the displayed name.
        workOrderMobileDto.setServiceStatusName(getServiceStatusName(crmTktWorkOrders));

        workOrderMobileDto.setFileIdList(baseMapper.getFileIdListByBusinessId(woId));
        QueryWrapper<CrmTktAcceptRecords> acceptQueryWrapper = new QueryWrapper<>();
        // Only accept records of the order's current correction round are read, and the first one
        // is used; an empty record stands in when there is none, so the caller never gets null.
        acceptQueryWrapper.lambda().eq(CrmTktAcceptRecords::getWoId, crmTktWorkOrders.getWoId())
                .eq(CrmTktAcceptRecords::getCorrectionCount, crmTktWorkOrders.getCorrectionCount());
        List<CrmTktAcceptRecords> acceptRecordList = crmTktAcceptRecordsService.list(acceptQueryWrapper);
        workOrderMobileDto.setAcceptRecord(HussarUtils.isEmpty(acceptRecordList) ? new CrmTktAcceptRecords() : acceptRecordList.get(0));
        // Accept attachments are loaded only when that first record has an accept id.
        if (HussarUtils.isNotEmpty(acceptRecordList) && HussarUtils.isNotEmpty(acceptRecordList.get(0).getAcceptId())) {
            workOrderMobileDto.setAcceptFileIdList(baseMapper.getFileIdListByBusinessId(acceptRecordList.get(0).getAcceptId()));
        }
        QueryWrapper<CrmTktEvaluateRecords> evaluateQueryWrapper = new QueryWrapper<>();
        // Evaluation records are filtered by the same current correction round.
        evaluateQueryWrapper.lambda().eq(CrmTktEvaluateRecords::getWoId, crmTktWorkOrders.getWoId())
                .eq(CrmTktEvaluateRecords::getCorrectionCount, crmTktWorkOrders.getCorrectionCount());
        List<CrmTktEvaluateRecords> evaluateRecordList = crmTktEvaluateRecordsService.list(evaluateQueryWrapper);
        workOrderMobileDto.setEvaluateRecord(HussarUtils.isEmpty(evaluateRecordList) ? new CrmTktEvaluateRecords() : evaluateRecordList.get(0));
        return workOrderMobileDto;
    }

    /**
     * Starts from the enum name for the stored status. Reminder and suggestion types show "to
     * confirm" while waiting for acceptance. An unsubmitted order under review ("1") shows "to
     * confirm" for those two types and "accepting" for any other type.
     */
    private String getServiceStatusName(CrmTktWorkOrders crmTktWorkOrders) {
        String serviceStatusName = WorkOrderMobileStatusEnum.getStatusNameByStatus(crmTktWorkOrders.getServiceStatus());
        boolean flag = ServiceTypeEnum.REMIND.getStatus().equals(crmTktWorkOrders.getServiceType())
                || ServiceTypeEnum.SUGGEST.getStatus().equals(crmTktWorkOrders.getServiceType());
        //待受理状态时 如果是提醒或建议类型需显示待确认
        if (flag && WorkOrderMobileStatusEnum.ACCEPTING.getStatus().equals(crmTktWorkOrders.getServiceStatus())) {
            serviceStatusName = WorkOrderMobileStatusEnum.TO_DO_CONFIRM.getStatusName();
        }
        if (ServiceStatusEnum.NOT_SUBMIT.getStatusVal().equals(crmTktWorkOrders.getServiceStatus()) && "1".equals(crmTktWorkOrders.getIsReview())) {
            serviceStatusName = flag ? WorkOrderMobileStatusEnum.TO_DO_CONFIRM.getStatusName() : WorkOrderMobileStatusEnum.ACCEPTING.getStatusName();
        }
        return serviceStatusName;
    }

    /**
     * Applies the same rules to a page record, but tests the waiting state against
     * ServiceStatusEnum.TO_DO_ACCEPT instead of WorkOrderMobileStatusEnum.ACCEPTING.
     */
    private String getServiceStatusName(WorkOrderMobileVO crmTktWorkOrders) {
        String serviceStatusName = WorkOrderMobileStatusEnum.getStatusNameByStatus(crmTktWorkOrders.getServiceStatus());
        boolean flag = ServiceTypeEnum.REMIND.getStatus().equals(crmTktWorkOrders.getServiceType())
                || ServiceTypeEnum.SUGGEST.getStatus().equals(crmTktWorkOrders.getServiceType());
        //待受理状态时 如果是提醒或建议类型需显示待确认
        if (flag && ServiceStatusEnum.TO_DO_ACCEPT.getStatusVal().equals(crmTktWorkOrders.getServiceStatus())) {
            serviceStatusName = WorkOrderMobileStatusEnum.TO_DO_CONFIRM.getStatusName();
        }
        if (ServiceStatusEnum.NOT_SUBMIT.getStatusVal().equals(crmTktWorkOrders.getServiceStatus()) && "1".equals(crmTktWorkOrders.getIsReview())) {
            serviceStatusName = flag ? WorkOrderMobileStatusEnum.TO_DO_CONFIRM.getStatusName() : WorkOrderMobileStatusEnum.ACCEPTING.getStatusName();
        }
        return serviceStatusName;
    }

    @Override
    @HussarTransactional
    public boolean insertOrUpdate(WorkOrderMobileUserDto dto) {
        boolean flag;
        // A null woId means a new order; any other value edits the existing row.
        if (dto.getWoId() == null) {
            //新增
            flag = addWorkOrder(dto);
        } else {
            flag = editWorkOrder(dto);
        }
        return flag;
    }

    @HussarTransactional
    private boolean addWorkOrder(WorkOrderMobileUserDto dto) {
        // Creates an order on the first node of its flow, or on the second node when it is
        // submitted at once. The flow lookup must succeed, otherwise the no-permission assertion
        // fails.
        AssertUtil.isNotEmpty(dto.getServiceType(), "服务类型不可为空");
        AssertUtil.isNotNull(dto.getCustId(), "客户不可为空");
        CrmTktFlowDto crmTktFlowDto = crmTktFlowService.getCrmFlowByServiceTypeAndCust(dto.getServiceType(), dto.getCustId());
        AssertUtil.isNotNull(crmTktFlowDto, "暂无权限");
        CrmTktWorkOrders workOrder = (CrmTktWorkOrders) BeanUtil.copy(dto, CrmTktWorkOrders.class);
        if (workOrder.getExpectedTime() != null) {
            workOrder.setExpectedTime(LocalDateTime.parse(workOrder.getExpectedTime().format(YYYY_MM_DD) + "T23:59:59"));
        }
        // New orders get a generated id here and ignore any id sent by the client.
        workOrder.setWoId(CommonUtils.generateAssignId());
        workOrder.setFlowId(crmTktFlowDto.getFlowId());
        // A draft stays on the first node, and that node's code is the one passed to sendMessage.
        workOrder.setNodeNow(crmTktFlowDto.getNodeList().get(0).getNodeId());
        String nextNodeCode = crmTktFlowDto.getNodeList().get(0).getNodeCode();
        boolean isSubmit = false;
        workOrder.setIsReview("0");
        workOrder.setIsReject("0");
        // Any non-empty status other than "0" means submit. The order then moves to the second
        // node, which requires the flow to have at least two nodes. If that node is not fixed
        // ("0"), the order is stored with status "0" and isReview "1"; otherwise its status comes
        // from the node code. Either way the assignee is cleared.
        if (!HussarUtils.isEmpty(workOrder.getServiceStatus()) && !"0".equals(workOrder.getServiceStatus())) {
            isSubmit = true;
            CrmTktNodeDto nextNode = crmTktFlowDto.getNodeList().get(1);
            workOrder.setNodeNow(nextNode.getNodeId());
            nextNodeCode = nextNode.getNodeCode();
            if ("0".equals(nextNode.getIsFixed())) {
                workOrder.setAssigneeId(null);
                workOrder.setAssigneeName(null);
                workOrder.setAssigneeDept(null);
                workOrder.setIsReview("1");
                workOrder.setServiceStatus("0");
            } else {
                workOrder.setAssigneeId(null);
                workOrder.setAssigneeName(null);
                workOrder.setAssigneeDept(null);
                workOrder.setServiceStatus(WorkOrderEnum.getStatusByNodeCode(nextNode.getNodeCode()));
            }
            // A service number is generated only on submission; drafts are saved without one.
            workOrder.setServiceNumber(WorkOrderNumberUtil.getOrderNumber(workOrder.getServiceType()));
        } else {
            // For a draft, the contact person's name is stored as the assignee name.
            workOrder.setAssigneeName(workOrder.getContactPerson());
        }
        // New orders start at correction round 0, which the accept and evaluation queries later
        // match on.
        workOrder.setCorrectionCount(0);
        LocalDateTime currentTime = LocalDateTime.now();
        workOrder.setCreatorName(workOrder.getContactPerson());
        workOrder.setCreateTime(currentTime);
        workOrder.setLastTime(currentTime);
        // The attachment binding, the log and the message all run only when the insert succeeds.
        boolean flag = save(workOrder);
        if (flag) {
            if (HussarUtils.isNotEmpty(dto.getFileIdList())) {
                crmWorkOrderMapper.updateBusinessIdByFileIdList(dto.getFileIdList(), workOrder.getWoId());
            }
            if (isSubmit) {
                // Only submissions are logged; saved drafts produce no log entry.
                saveOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE, workOrder.getServiceTopic(), workOrder.getWoId(), dto.getContactPerson(), "客户提交");
            }
            // The message is sent with a user object that carries only the contact person's name.
            SecurityUser user = new SecurityUser();
            user.setUserName(workOrder.getContactPerson());
            crmWorkOrderService.sendMessage(workOrder, nextNodeCode, null,user);
        }
        return flag;
    }

    @HussarTransactional
    private boolean editWorkOrder(WorkOrderMobileUserDto dto) {
        // Updates an existing order and may submit it to its next node.
        AssertUtil.isNotNull(dto.getWoId(), "工单ID不可为空");
        AssertUtil.isNotEmpty(dto.getServiceType(), "服务类型不可为空");
        AssertUtil.isNotNull(dto.getCustId(), "客户不可为空");
        CrmTktWorkOrders workOrder = (CrmTktWorkOrders) BeanUtil.copy(dto, CrmTktWorkOrders.class);
        // The stored row must exist, and its nodeNow must be null or equal the nodeNow the client
        // sent. Otherwise the order has moved since the client loaded it, and the edit is refused.
        CrmTktWorkOrders oldWorkOrder = this.baseMapper.selectById(dto.getWoId());
        AssertUtil.isNotNull(oldWorkOrder, "当前工单已删除，请刷新列表");
        AssertUtil.isTrue(oldWorkOrder.getNodeNow() == null || oldWorkOrder.getNodeNow().equals(dto.getNodeNow()), "当前工单已提交，请刷新列表");
        // Once an order holds a service number, its service type may not change; the row is read
        // again for this check.
        if (HussarUtils.isNotEmpty(workOrder.getServiceNumber())) {
            CrmTktWorkOrders oldData = this.baseMapper.selectById(dto.getWoId());
            AssertUtil.isTrue(oldData.getServiceType().equals(dto.getServiceType()), "撤回后服务类型不可修改");
        }
        if (workOrder.getExpectedTime() != null) {
            workOrder.setExpectedTime(LocalDateTime.parse(workOrder.getExpectedTime().format(YYYY_MM_DD) + "T23:59:59"));
        }
        boolean isSubmit = false;
        String nextNodeCode = null;
        workOrder.setIsReview("0");
        workOrder.setIsReject("0");
        if (!HussarUtils.isEmpty(workOrder.getServiceStatus()) && !"0".equals(workOrder.getServiceStatus())) {
            isSubmit = true;
            // The next node is found from the client's flowId and nodeNow. The check above made
            // that nodeNow match the stored one, unless the stored one was null. Fixed and
            // non-fixed nodes are handled the same way as in addWorkOrder.
            CrmTktNodeDto nextNode = crmTktFlowService.getNextNode(workOrder.getFlowId(), workOrder.getNodeNow());
            workOrder.setNodeNow(nextNode.getNodeId());
            nextNodeCode = nextNode.getNodeCode();
            if ("0".equals(nextNode.getIsFixed())) {
                workOrder.setAssigneeId(null);
                workOrder.setAssigneeName(null);
                workOrder.setAssigneeDept(null);
                workOrder.setIsReview("1");
                workOrder.setServiceStatus("0");
            } else {
                workOrder.setAssigneeId(null);
                workOrder.setAssigneeName(null);
                workOrder.setAssigneeDept(null);
                workOrder.setServiceStatus(WorkOrderEnum.getStatusByNodeCode(nextNode.getNodeCode()));
            }
            // An order that already holds a service number keeps it when it is submitted again.
            if (HussarUtils.isEmpty(workOrder.getServiceNumber())) {
                workOrder.setServiceNumber(WorkOrderNumberUtil.getOrderNumber(workOrder.getServiceType()));
            }
        } else {
            // As in addWorkOrder, a draft stores the contact person as the assignee name; here
            // nextNodeCode stays null.
            workOrder.setAssigneeName(workOrder.getContactPerson());
        }
        workOrder.setIsReject("0");
        // The correction round is taken from the stored row, so the client cannot change it.
        workOrder.setCorrectionCount(oldWorkOrder.getCorrectionCount());
        workOrder.setLastTime(LocalDateTime.now());
        boolean flag = updateById(workOrder);
        if (flag) {
            // Attachments already bound to the order but missing from the new list are removed
            // first, and then the listed files are bound to the order.
            deleteFile(workOrder.getWoId(), dto.getFileIdList());
            if (HussarUtils.isNotEmpty(dto.getFileIdList())) {
                crmWorkOrderMapper.updateBusinessIdByFileIdList(dto.getFileIdList(), workOrder.getWoId());
            }
            if (isSubmit) {
                saveOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE, workOrder.getServiceTopic(), workOrder.getWoId(), dto.getContactPerson(), "客户提交");
            }
            SecurityUser user = new SecurityUser();
            user.setUserName(workOrder.getContactPerson());
            crmWorkOrderService.sendMessage(workOrder, nextNodeCode,null, user);
        }
        return flag;
    }

    /**
     * Removes every attachment of the business id whose id is not in the list. When the list is
     * empty the notIn condition is skipped, so all of its attachments are removed. For example,
     * with stored ids 1, 2 and 3 and a list of [2], ids 1 and 3 are deleted.
     */
    private void deleteFile(Long businessId, List<Long> fileIdList) {
        QueryWrapper<AttachmentManagerModel> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(AttachmentManagerModel::getBusinessId, businessId)
                .notIn(HussarUtils.isNotEmpty(fileIdList), AttachmentManagerModel::getId, fileIdList);
        attachmentManagerService.remove(queryWrapper);
    }


    @Override
    @HussarTransactional
    public ApiResponse serviceEvaluation(CrmTktEvaluateRecords record) {
        AssertUtil.isNotNull(record.getWoId(), "工单ID不可为空");
        CrmTktWorkOrders workOrder = this.baseMapper.selectById(record.getWoId());
        AssertUtil.isNotNull(workOrder, "当前工单已删除，请刷新列表");
        List<CrmTktEvaluateRecords> list = getEvaluateRecord(workOrder.getWoId(), workOrder.getCorrectionCount());
        if (HussarUtils.isNotEmpty(list)) {
            //重复评价
            return ApiResponse.success(-1);
        }
        // Overtime applies only when the status equals TO_DO_EVALUATION, a serviceTimeliness is
        // set and the current time is after it.
        boolean overtime = WorkOrderEnum.TO_DO_EVALUATION.getStatus().equals(workOrder.getServiceStatus())
                && HussarUtils.isNotEmpty(workOrder.getServiceTimeliness())
                && LocalDateTime.now().isAfter(workOrder.getServiceTimeliness());
        if (overtime) {
            //超时
            return ApiResponse.success(-2);
        }
        // The order moves to the next flow node. When there is none, nodeNow becomes null and the
        // status is looked up with an empty node code.
        CrmTktNodeDto nextNode = crmTktFlowService.getNextNode(workOrder.getFlowId(), workOrder.getNodeNow());
        workOrder.setNodeNow(nextNode == null ? null : nextNode.getNodeId());
        workOrder.setResponsibleId(null);
        // The evaluating contact person becomes the responsible party, and the responsible ids and
        // department are cleared.
        workOrder.setResponsibleName(workOrder.getContactPerson());
        workOrder.setResponsibleDeptId(null);
        workOrder.setResponsibleDept(null);
        if (nextNode == null) {
            workOrder.setServiceStatus(WorkOrderEnum.getStatusByNodeCode(""));
        } else {
            // On a fixed node, the status follows the node code, the review flags are reset, and
            // the order is assigned to the dispatcher of the current round, or left unassigned
            // when there is none.
            if ("1".equals(nextNode.getIsFixed())) {
                workOrder.setServiceStatus(WorkOrderEnum.getStatusByNodeCode(nextNode.getNodeCode()));
                workOrder.setIsReview("0");
                workOrder.setIsReject("0");
                CrmTktDispatchRecords crmTktDispatchRecords = crmWorkOrderService.getDispatcher(workOrder.getWoId(), workOrder.getCorrectionCount());
                if (crmTktDispatchRecords != null) {
                    workOrder.setAssigneeId(crmTktDispatchRecords.getDispatcherId());
                    workOrder.setAssigneeName(crmTktDispatchRecords.getDispatcher());
                    workOrder.setAssigneeDept(crmTktDispatchRecords.getDispatcherDept());
                } else {
                    workOrder.setAssigneeId(null);
                    workOrder.setAssigneeName(null);
                    workOrder.setAssigneeDept(null);
                }
            } else {
                // On a non-fixed node, the order is marked for review and unassigned, and its
                // service status is left unchanged.
                workOrder.setIsReview("1");
                workOrder.setIsReject("0");
                workOrder.setAssigneeId(null);
                workOrder.setAssigneeName(null);
                workOrder.setAssigneeDept(null);
            }
        }
        LocalDateTime currentTime = LocalDateTime.now();
        workOrder.setLastTime(currentTime);
        // The evaluation record gets the same timestamp as the order, the order's current round, a
        // new id and the contact person as creator.
        record.setCreateTime(currentTime);
        record.setCorrectionCount(workOrder.getCorrectionCount());
        record.setEvaluateId(CommonUtils.generateAssignId());
        record.setCreator(workOrder.getContactPerson());
        // The evaluation record is saved and the message sent only after the order update
        // succeeds.
        boolean flag = updateById(workOrder);
        if (flag) {
            crmTktEvaluateRecordsService.save(record);
            SecurityUser user = new SecurityUser();
            user.setUserName(workOrder.getContactPerson());
            crmWorkOrderService.sendMessage(workOrder, nextNode == null ? null : nextNode.getNodeCode(), null,user);
        }
        return ApiResponse.success(flag);
    }

    /**
     * Logs the given content against a single work order id, with a user that carries only the
     * given name.
     */
    private void saveOperateLog(RecordProductTypeEnum productTypeEnum, String serviceTopic, Long woId, String userName, String recordContent) {
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setProduceType(productTypeEnum.getId());
        // 操作记录内容
        operateRecordDO.setRecordContent(recordContent);
        List<Long> businessIds = new ArrayList<>();
        businessIds.add(woId);
        SecurityUser user = new SecurityUser();
        user.setUserName(userName);
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.AFTER_SERVICE,
                woId, serviceTopic, LocalDateTime.now(), false, businessIds, user);
    }

    /**
     * Returns the evaluations of one work order in one correction round; a non-empty result marks
     * a duplicate evaluation.
     */
    private List<CrmTktEvaluateRecords> getEvaluateRecord(Long woId, Integer correctionCount) {
        QueryWrapper<CrmTktEvaluateRecords> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(CrmTktEvaluateRecords::getWoId, woId).eq(CrmTktEvaluateRecords::getCorrectionCount, correctionCount);
        return crmTktEvaluateRecordsService.list(queryWrapper);
    }
}
