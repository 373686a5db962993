/*
 * Manages CRM tasks: paged and counted listings scoped to the current user and role permissions,
 * single-task lookup, create, edit, complete, soft delete, and moving tasks from merged business
 * records onto a new one. Read paths load tasks through TaskMapper and then fill each task's
 * businessName by looking up the linked record with the mapper or service that owns its business
 * type. Write paths stamp change fields from the logged-in user and keep the assignee rows in
 * TaskPersonService in step with the task. They also write follow-up track records and refresh the
 * linked record's track time, then push notifications through two channels. Notification calls are
 * wrapped in try/catch, so a push failure is printed and does not roll back the transactional
 * write.
 */
package com.garnedor.crm.core.task.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.agent.api.service.IAgentApiService;
import com.garnedor.crm.agent.api.service.IAgentContactApiService;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.agent.api.vo.AgentContactApiVo;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.task.service.ITaskDataRightModuleService;
import com.garnedor.crm.core.bid.model.Bid;
import com.garnedor.crm.core.bid.service.BidService;
import com.garnedor.crm.core.competitor.dao.CompetitorMapper;
import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.contact.dao.ContactMapper;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.model.CrmCompetitorContact;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.service.CrmCompetitorContactService;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.leads.dao.LeadsMapper;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.marketingactivity.dao.MarketingActivityMapper;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.task.dao.TaskMapper;
import com.garnedor.crm.core.task.dto.TaskDto;
import com.garnedor.crm.core.task.model.TaskEntity;
import com.garnedor.crm.core.task.model.TaskPersonEntity;
import com.garnedor.crm.core.task.service.TaskPersonService;
import com.garnedor.crm.core.task.service.TaskService;
import com.garnedor.crm.core.task.vo.TaskEntityVo;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.marketing.api.wallchart.service.IWallchartAPIService;
import com.garnedor.crm.marketing.api.wallchart.vo.WallchartAPIVo;
import com.garnedor.crm.transaction.api.service.IAgreementAPIService;
import com.garnedor.crm.transaction.api.service.IInvoiceAPIService;
import com.garnedor.crm.transaction.api.service.IOrderAPIService;
import com.garnedor.crm.transaction.api.service.IRefundAPIService;
import com.garnedor.crm.transaction.api.service.IRefundClaimAPIService;
import com.garnedor.crm.transaction.api.vo.AgreementAPIVo;
import com.garnedor.crm.transaction.api.vo.InvoiceAPIVO;
import com.garnedor.crm.transaction.api.vo.OrderAPIVo;
import com.garnedor.crm.transaction.api.vo.RefundAPIVo;
import com.garnedor.crm.transaction.api.vo.RefundClaimAPIVO;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.DateTimeUtil;
import com.garnedor.hussar.platform.core.utils.DateUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 任务业务实现类
 */
@Service
public class TaskServiceImpl extends ServiceImpl<TaskMapper, TaskEntity> implements TaskService {

    /**
     * Links uploaded file ids to a task by using the task id as the file's business id; called on
     * create and on edit.
     */
    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * Holds the assignee rows (task id plus person id) stored beside the task; updateTask replaces
     * them wholesale rather than merging.
     */
    @Resource
    private TaskPersonService taskPersonService;

    /**
     * Custom queries (paged list, counts, detail with the current time) used alongside the CRUD
     * methods inherited from ServiceImpl.
     */
    @Resource
    private TaskMapper taskMapper;

    @Resource
    private CustomerMapper customerMapper;

    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private ContactMapper contactMapper;

    @Resource
    private LeadsMapper leadsMapper;

    @Resource
    private MarketingActivityMapper marketingActivityMapper;

    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @Resource
    private CompetitorMapper competitorMapper;

    @Resource
    private CrmCompetitorContactService competitorContactService;

    @Resource
    private ProductMapper productMapper;

    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private IWallchartAPIService wallchartAPIService;

    @Resource
    private IAgentApiService agentApiService;

    @Resource
    private IAgentContactApiService agentContactApiService;

    /**
     * Supplies the current user's role permissions, which the list and count queries pass to the
     * mapper to limit which tasks are returned.
     */
    @Resource
    private ITaskDataRightModuleService taskDataRightModuleService;

    @Resource
    private IAgreementAPIService agreementAPIService;

    @Resource
    private BidService bidService;

    @Resource
    private IInvoiceAPIService iInvoiceAPIService;

    @Resource
    private IOrderAPIService orderAPIService;

    @Resource
    private IRefundAPIService refundAPIService;

    @Resource
    private IRefundClaimAPIService refundClaimAPIService;

    /**
     * Returns one page of tasks for the current user, then fills each record's businessName from
     * the record it links to. The DTO is changed in place: delFlag, currentTime and personId are
     * overwritten, so caller values for these are ignored. The mapper receives the Page object,
     * and the returned list is then set as that page's records.
     */
    @Override
    public Page<TaskEntity> getTaskPage(TaskDto taskDto) {
        taskDto.setDelFlag("0");
        Page<TaskEntity> page = taskDto.getPage();
        PermissionDto permissionDto = taskDataRightModuleService.getCurrentUserRolePermissions();
        // The query receives the current time as text in yyyy-MM-dd HH:mm:ss form rather than as a
        // date object.
        taskDto.setCurrentTime(DateUtil.format(new Date(),"yyyy-MM-dd HH:mm:ss"));
        //指派给我的
        SecurityUser user = BaseSecurityUtil.getUser();
        // personId is always the logged-in user, which is what limits the list to tasks assigned
        // to that user; the user's security level is passed along with the role permissions.
        taskDto.setPersonId(user.getUserId());
        List<TaskEntity> list = taskMapper.queryTaskList(page, taskDto,permissionDto,user.getSecurityLevel());
        if (CollectionUtil.isNotEmpty(list)) {
            // Each record costs one extra lookup, so a page of 20 linked tasks makes up to 20
            // further queries or service calls. The first matching type branch wins; unknown
            // types, and lookups that find nothing, leave businessName as the query returned it.
            for (TaskEntity taskEntity : list) {

                // 未关联业务数据的任务无需回填业务名称
                if (HussarUtils.isEmpty(taskEntity.getBusinessId())) {
                    continue;
                }
                // Customer through product, except competitor contact, read by id through local
                // mappers; competitor contact, agent, agent contact, wallchart, contract, bid,
                // invoice, order, refund and refund claim go through injected services.
                if (CrmBusinessTypeEnum.CUSTOMER.getId().equals(taskEntity.getBusinessType())) {
                    CustomerEntity customerEntity = customerMapper.selectById(taskEntity.getBusinessId());
                    if (ToolUtil.isNotEmpty(customerEntity)) {
                        taskEntity.setBusinessName(customerEntity.getCustomerName());
                    }
                } else if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(taskEntity.getBusinessType())) {
                    OpportunityEntity opportunityEntity = opportunityMapper.selectById(taskEntity.getBusinessId());
                    if (ToolUtil.isNotEmpty(opportunityEntity)) {
                        taskEntity.setBusinessName(opportunityEntity.getOpportunityName());
                    }
                } else if (CrmBusinessTypeEnum.CONTACT.getId().equals(taskEntity.getBusinessType())) {
                    ContactEntity contactEntity = contactMapper.selectById(taskEntity.getBusinessId());
                    if (ToolUtil.isNotEmpty(contactEntity)) {
                        taskEntity.setBusinessName(contactEntity.getContactName());
                    }
                } else if (CrmBusinessTypeEnum.LEADS.getId().equals(taskEntity.getBusinessType())) {
                    Leads leads = leadsMapper.selectById(taskEntity.getBusinessId());
                    if (ToolUtil.isNotEmpty(leads)) {
                        taskEntity.setBusinessName(leads.getLeadsName());
                    }
                } else if (CrmBusinessTypeEnum.CAMPAIGN.getId().equals(taskEntity.getBusinessType())) {
                    MarketingActivityEntity marketingActivityEntity = marketingActivityMapper.selectById(taskEntity.getBusinessId());
                    if (ToolUtil.isNotEmpty(marketingActivityEntity)) {
                        taskEntity.setBusinessName(marketingActivityEntity.getCampaignName());
                    }
                } else if (CrmBusinessTypeEnum.COMPETITOR.getId().equals(taskEntity.getBusinessType())) {
                    Competitor competitor = competitorMapper.selectById(taskEntity.getBusinessId());
                    if (ToolUtil.isNotEmpty(competitor)) {
                        taskEntity.setBusinessName(competitor.getCompetitorName());
                    }
                } else if (CrmBusinessTypeEnum.COMPETITOR_CONTACT.getId().equals(taskEntity.getBusinessType())) {
                    CrmCompetitorContact crmCompetitorContact = competitorContactService.getById(taskEntity.getBusinessId());
                    if (ToolUtil.isNotEmpty(crmCompetitorContact)) {
                        taskEntity.setBusinessName(crmCompetitorContact.getCompetitorContactName());
                    }
                } else if (CrmBusinessTypeEnum.PRODUCT.getId().equals(taskEntity.getBusinessType())) {
                    Product product = productMapper.selectById(taskEntity.getBusinessId());
                    if (ToolUtil.isNotEmpty(product)) {
                        taskEntity.setBusinessName(product.getProductName());
                    }
                } else if (CrmBusinessTypeEnum.AGENT.getId().equals(taskEntity.getBusinessType())) {
                    AgentApiVo agentApiVo = agentApiService.getById(taskEntity.getBusinessId());
                    if (ToolUtil.isNotEmpty(agentApiVo)) {
                        taskEntity.setBusinessName(agentApiVo.getAgentName());
                    }
                } else if (CrmBusinessTypeEnum.AGENT_CONTACT.getId().equals(taskEntity.getBusinessType())) {
                    AgentContactApiVo agentContactApiVo = agentContactApiService.getById(taskEntity.getBusinessId());
                    if (ToolUtil.isNotEmpty(agentContactApiVo)){
                        taskEntity.setBusinessName(agentContactApiVo.getAgentContactName());
                    }
                }else if (CrmBusinessTypeEnum.WALLCHART.getId().equals(taskEntity.getBusinessType())){
                    WallchartAPIVo wallchartAPIVo = wallchartAPIService.selectWallchartById(taskEntity.getBusinessId());
                    if (HussarUtils.isNotEmpty(wallchartAPIVo)){
                        taskEntity.setBusinessName(wallchartAPIVo.getWallchartName());
                    }
                }else if (CrmBusinessTypeEnum.CONTRACT.getId().equals(taskEntity.getBusinessType())){
                    // The contract lookup takes the id as a string; the empty check at the top of
                    // the loop means businessId is present when this line is reached.
                    AgreementAPIVo agreementAPIVo = agreementAPIService.formQuery(taskEntity.getBusinessId().toString());
                    if (HussarUtils.isNotEmpty(agreementAPIVo)){
                        taskEntity.setBusinessName(agreementAPIVo.getAgreementName());
                    }
                }else if (CrmBusinessTypeEnum.BID.getId().equals(taskEntity.getBusinessType())){
                    Bid bid = bidService.getById(taskEntity.getBusinessId());
                    if (HussarUtils.isNotEmpty(bid)){
                        taskEntity.setBusinessName(bid.getBidName());
                    }
                }else if (CrmBusinessTypeEnum.INVOICE.getId().equals(taskEntity.getBusinessType())){
                    // For invoice, order, refund and refund claim, a document number rather than a
                    // name becomes businessName.
                    InvoiceAPIVO invoiceAPIVO = iInvoiceAPIService.getInvoiceInfo(taskEntity.getBusinessId());
                    if (HussarUtils.isNotEmpty(invoiceAPIVO)){
                        taskEntity.setBusinessName(invoiceAPIVO.getApplyNumber());
                    }
                }else if (CrmBusinessTypeEnum.ORDER.getId().equals(taskEntity.getBusinessType())){
                    OrderAPIVo orderAPIVo = orderAPIService.getOrderInfo(taskEntity.getBusinessId());
                    if (HussarUtils.isNotEmpty(orderAPIVo)) {
                        taskEntity.setBusinessName(orderAPIVo.getOrderNumber());
                    }
                } else if (CrmBusinessTypeEnum.REFUND.getId().equals(taskEntity.getBusinessType())) {
                    RefundAPIVo refundAPIVo = refundAPIService.getRefundInfo(taskEntity.getBusinessId());
                    if (HussarUtils.isNotEmpty(refundAPIVo)) {
                        taskEntity.setBusinessName(refundAPIVo.getRefundNumber());
                    }
                } else if (CrmBusinessTypeEnum.REFUND_CLAIM.getId().equals(taskEntity.getBusinessType())) {
                    RefundClaimAPIVO refundClaimAPIVO = refundClaimAPIService.getRefundClaimInfo(taskEntity.getBusinessId());
                    if (HussarUtils.isNotEmpty(refundClaimAPIVO)) {
                        taskEntity.setBusinessName(refundClaimAPIVO.getRefundClaimNumber());
                    }
                }
            }
        }
        page.setRecords(list);
        return page;
    }

    /**
     * Returns two counts for the same filter: first all matching tasks, then finished ones. The
     * DTO is mutated as in getTaskPage, and the first count uses whatever state the caller left in
     * it.
     */
    @Override
    public TaskEntityVo taskListSum(TaskDto taskDto) {
        TaskEntityVo taskEntityVo = new TaskEntityVo();
        taskDto.setDelFlag("0");
        PermissionDto permissionDto = taskDataRightModuleService.getCurrentUserRolePermissions();
        taskDto.setCurrentTime(DateUtil.format(new Date(),"yyyy-MM-dd HH:mm:ss"));
        //指派给我的
        SecurityUser user = BaseSecurityUtil.getUser();
        taskDto.setPersonId(user.getUserId());
        taskEntityVo.setTaskCount(taskMapper.taskListSum(taskDto,permissionDto));
        // State is set only between the two calls; swapping them would count state "2" twice.
        // After return, the caller's DTO still carries state "2".
        taskDto.setState("2");
        taskEntityVo.setTaskFinish(taskMapper.taskListSum(taskDto,permissionDto));
        return taskEntityVo;
    }

    /**
     * Loads one task with the current time and fills businessName in the same way as getTaskPage.
     * taskId must parse as a long, or Long.valueOf throws NumberFormatException, and null is
     * returned when the mapper finds nothing. Unlike the page method, there is no businessId check
     * first and no COMPETITOR_CONTACT branch, so tasks of that type keep businessName as the
     * mapper returned it.
     */
    @Override
    public TaskEntity getTaskById(String taskId) {
        String currentTime = DateUtil.format(new Date(),"yyyy-MM-dd HH:mm:ss");
        TaskEntity taskEntity = taskMapper.getTaskById(Long.valueOf(taskId),currentTime);
        if (taskEntity != null) {
            if (CrmBusinessTypeEnum.CUSTOMER.getId().equals(taskEntity.getBusinessType())) {
                CustomerEntity customerEntity = customerMapper.selectById(taskEntity.getBusinessId());
                if (ToolUtil.isNotEmpty(customerEntity)) {
                    taskEntity.setBusinessName(customerEntity.getCustomerName());
                }
            } else if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(taskEntity.getBusinessType())) {
                OpportunityEntity opportunityEntity = opportunityMapper.selectById(taskEntity.getBusinessId());
                if (ToolUtil.isNotEmpty(opportunityEntity)) {
                    taskEntity.setBusinessName(opportunityEntity.getOpportunityName());
                }
            } else if (CrmBusinessTypeEnum.CONTACT.getId().equals(taskEntity.getBusinessType())) {
                ContactEntity contactEntity = contactMapper.selectById(taskEntity.getBusinessId());
                if (ToolUtil.isNotEmpty(contactEntity)) {
                    taskEntity.setBusinessName(contactEntity.getContactName());
                }
            } else if (CrmBusinessTypeEnum.LEADS.getId().equals(taskEntity.getBusinessType())) {
                Leads leads = leadsMapper.selectById(taskEntity.getBusinessId());
                if (ToolUtil.isNotEmpty(leads)) {
                    taskEntity.setBusinessName(leads.getLeadsName());
                }
            } else if (CrmBusinessTypeEnum.CAMPAIGN.getId().equals(taskEntity.getBusinessType())) {
                MarketingActivityEntity marketingActivityEntity = marketingActivityMapper.selectById(taskEntity.getBusinessId());
                if (ToolUtil.isNotEmpty(marketingActivityEntity)) {
                    taskEntity.setBusinessName(marketingActivityEntity.getCampaignName());
                }
            } else if (CrmBusinessTypeEnum.COMPETITOR.getId().equals(taskEntity.getBusinessType())) {
                Competitor competitor = competitorMapper.selectById(taskEntity.getBusinessId());
                if (ToolUtil.isNotEmpty(competitor)) {
                    taskEntity.setBusinessName(competitor.getCompetitorName());
                }
            } else if (CrmBusinessTypeEnum.PRODUCT.getId().equals(taskEntity.getBusinessType())) {
                Product product = productMapper.selectById(taskEntity.getBusinessId());
                if (ToolUtil.isNotEmpty(product)) {
                    taskEntity.setBusinessName(product.getProductName());
                }
            } else if (CrmBusinessTypeEnum.WALLCHART.getId().equals(taskEntity.getBusinessType())) {
                WallchartAPIVo wallchartAPIVo = wallchartAPIService.selectWallchartById(taskEntity.getBusinessId());
                if (HussarUtils.isNotEmpty(wallchartAPIVo)) {
                    taskEntity.setBusinessName(wallchartAPIVo.getWallchartName());
                }
            } else if (CrmBusinessTypeEnum.AGENT.getId().equals(taskEntity.getBusinessType())) {
                AgentApiVo agentApiVo = agentApiService.getById(taskEntity.getBusinessId());
                if (ToolUtil.isNotEmpty(agentApiVo)) {
                    taskEntity.setBusinessName(agentApiVo.getAgentName());
                }
            } else if (CrmBusinessTypeEnum.AGENT_CONTACT.getId().equals(taskEntity.getBusinessType())) {
                AgentContactApiVo agentContactApiVo = agentContactApiService.getById(taskEntity.getBusinessId());
                if (ToolUtil.isNotEmpty(agentContactApiVo)) {
                    taskEntity.setBusinessName(agentContactApiVo.getAgentContactName());
                }
            } else if (CrmBusinessTypeEnum.CONTRACT.getId().equals(taskEntity.getBusinessType())) {
                AgreementAPIVo agreementAPIVo = agreementAPIService.formQuery(taskEntity.getBusinessId().toString());
                if (HussarUtils.isNotEmpty(agreementAPIVo)) {
                    taskEntity.setBusinessName(agreementAPIVo.getAgreementName());
                }
            } else if (CrmBusinessTypeEnum.BID.getId().equals(taskEntity.getBusinessType())) {
                Bid bid = bidService.getById(taskEntity.getBusinessId());
                if (HussarUtils.isNotEmpty(bid)) {
                    taskEntity.setBusinessName(bid.getBidName());
                }
            } else if (CrmBusinessTypeEnum.INVOICE.getId().equals(taskEntity.getBusinessType())) {
                InvoiceAPIVO invoiceAPIVO = iInvoiceAPIService.getInvoiceInfo(taskEntity.getBusinessId());
                if (HussarUtils.isNotEmpty(invoiceAPIVO)) {
                    taskEntity.setBusinessName(invoiceAPIVO.getApplyNumber());
                }
            } else if (CrmBusinessTypeEnum.ORDER.getId().equals(taskEntity.getBusinessType())) {
                OrderAPIVo orderAPIVo = orderAPIService.getOrderInfo(taskEntity.getBusinessId());
                if (HussarUtils.isNotEmpty(orderAPIVo)) {
                    taskEntity.setBusinessName(orderAPIVo.getOrderNumber());
                }
            } else if (CrmBusinessTypeEnum.REFUND.getId().equals(taskEntity.getBusinessType())) {
                RefundAPIVo refundAPIVo = refundAPIService.getRefundInfo(taskEntity.getBusinessId());
                if (HussarUtils.isNotEmpty(refundAPIVo)) {
                    taskEntity.setBusinessName(refundAPIVo.getRefundNumber());
                }
            } else if (CrmBusinessTypeEnum.REFUND_CLAIM.getId().equals(taskEntity.getBusinessType())) {
                RefundClaimAPIVO refundClaimAPIVO = refundClaimAPIService.getRefundClaimInfo(taskEntity.getBusinessId());
                if (HussarUtils.isNotEmpty(refundClaimAPIVO)) {
                    taskEntity.setBusinessName(refundClaimAPIVO.getRefundClaimNumber());
                }
            }
        }
        return taskEntity;
    }

    /**
     * Creates a task with a generated id, its file links, assignee rows and creator fields, then
     * writes a creation track record and notifies the charge person and the assignees. All
     * database writes here share one transaction; the message step catches its own exceptions, so
     * a push failure cannot undo the insert. Returns true whenever it completes; other failures
     * surface as exceptions.
     */
    @Override
    @Transactional
    public Boolean addTask(TaskEntity entity) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // The id is generated before anything is saved because the file links and assignee rows
        // written below refer to it.
        Long taskId = Long.valueOf(CommonUtills.generateAssignId());
        entity.setTaskId(taskId);
        // Without a business id, no business type is stored, so the task carries no dangling type.
        if (HussarUtils.isEmpty(entity.getBusinessId())){
            entity.setBusinessType(null);
        }
        // New tasks start in state "1"; updateTask treats "2" as completion and "3" as a plain
        // save of the entity.
        entity.setState("1");
        if (CollectionUtil.isNotEmpty(entity.getFileIds())){
            FileInfoAPIDto fileInfoDto = new FileInfoAPIDto();
            fileInfoDto.setBusinessId(String.valueOf(taskId));
            fileInfoDto.setIds(entity.getFileIds());
            fileInfoAPIService.insertFileInfo(fileInfoDto);
        }
        entity.setCreatePerson(user.getUserId());
        entity.setCreatePersonName(user.getUserName());
        entity.setCreateTime(date);
        entity.setChangePerson(user.getUserId());
        entity.setChangePersonName(user.getUserName());
        entity.setChangeTime(date);
        // Charge person and assignee ids are passed through translateUserId before storing;
        // updateTask compares against this stored form, so both paths must translate the same way.
        if (entity.getChargePerson()!=null){
            entity.setChargePerson(CommonUtills.translateUserId(entity.getChargePerson()));
        }
        // The owning department is taken from the creator, not from the charge person.
        entity.setOwnDepartment(user.getDeptId());
        entity.setOwnDepartmentName(user.getDeptName());
        entity.setDelFlag("0");
        //存入指派给谁数据
        if (CollectionUtil.isNotEmpty(entity.getPersonList())){
            // Each assignee row is tied to the new task id and given data status "0" before the
            // batch insert.
            for (TaskPersonEntity personEntity : entity.getPersonList()){
                personEntity.setDataStatus("0");
                personEntity.setPersonId(CommonUtills.translateUserId(personEntity.getPersonId()));
                personEntity.setTaskId(taskId);
            }
            taskPersonService.saveBatch(entity.getPersonList());
        }
        // 关联商机时更新商机的修改时间
        if ("2".equals(entity.getBusinessType())){
            opportunityService.updateChangeTime(HussarUtils.toStr(entity.getBusinessId()));
        }
        // The task row is inserted after its related rows; an exception here rolls back the
        // assignee rows written earlier in this transaction.
        save(entity);

        // Track records are written only for tasks linked to a business record; type "1" records
        // the content, charge person and deadline.
        if (ToolUtil.isNotEmpty(entity.getBusinessId())){
            this.saveTrackRecord(entity, date, "1",null);
        }

        try {
            // Type "1" messages go to the charge person plus every assignee in the entity's
            // personList.
            this.sendMessage(entity,"1",null,user,date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Handles three cases chosen by the incoming state: "2" completes the task, "3" saves the
     * entity as sent, and anything else is an edit that replaces assignees and notifies newly
     * involved people. In every case the stored task is loaded first, and a change of deadline or
     * content is pushed to the existing track record. The row is written by updateById at the end,
     * or directly in the "3" branch, which returns before any message.
     */
    @Override
    @Transactional
    public Boolean updateTask(TaskEntity entity) {
        if ("2".equals(entity.getBusinessType())){
            opportunityService.updateChangeTime(HussarUtils.toStr(entity.getBusinessId()));
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        entity.setChangePerson(user.getUserId());
        entity.setChangePersonName(user.getUserName());
        entity.setChangeTime(date);
        //待推送消息的接收人
        List<String> receiverList = new ArrayList<>();
        //旧任务数据进行比对
        TaskEntity oldTaskEntity = this.getTaskById(String.valueOf(entity.getTaskId()));
        if (!oldTaskEntity.getLastTime().equals(entity.getLastTime()) || !oldTaskEntity.getContent().equals(entity.getContent())){
            // The existing track record gets the new deadline and content when either differs;
            // this runs for all three states.
            trackRecordAPIService.updateTrackRecord(entity.getLastTime(),entity.getContent(),entity.getTaskId(),"0","1");
        }
        // On completion only the creator is notified. The track record is built from the stored
        // task with the new finish detail copied onto it, so content and business link come from
        // the database rather than from the request.
        if ("2".equals(entity.getState())){
            receiverList.add(oldTaskEntity.getCreatePerson().toString());
            oldTaskEntity.setFinishDetail(entity.getFinishDetail());
            // The guard tests the incoming entity's business id, while the record is saved for
            // oldTaskEntity.
            if (ToolUtil.isNotEmpty(entity.getBusinessId())){
                saveTrackRecord(oldTaskEntity, date, "3",null);
            }
        }else if ("3".equals(entity.getState())) {
            // State "3" writes the entity as sent, with the change fields set above, and skips
            // files, assignees, track records and messages.
            entity.setState("3");
            this.updateById(entity);
            return true;
        }else {
            // Translation must happen before the charge-person comparison further down, because
            // the stored value is already in translated form.
            if (entity.getChargePerson()!=null){
                entity.setChargePerson(CommonUtills.translateUserId(entity.getChargePerson()));
            }
            // Unlike addTask, this checks only for null, so an empty list still calls
            // insertFileInfo.
            if (entity.getFileIds()!=null){
                FileInfoAPIDto fileInfoDto = new FileInfoAPIDto();
                fileInfoDto.setBusinessId(String.valueOf(entity.getTaskId()));
                fileInfoDto.setIds(entity.getFileIds());
                fileInfoAPIService.insertFileInfo(fileInfoDto);
            }
            //任务指派
            List<TaskPersonEntity> oldPersonList = taskPersonService.list(new LambdaQueryWrapper<TaskPersonEntity>()
                    .eq(TaskPersonEntity::getTaskId, entity.getTaskId()));
            // Assignees are replaced, not merged: all rows for the task are removed and the
            // incoming list is inserted, so an empty or null personList clears every assignee.
            taskPersonService.remove(new LambdaQueryWrapper<TaskPersonEntity>()
                    .eq(TaskPersonEntity::getTaskId,entity.getTaskId()));
            if (CollectionUtil.isNotEmpty(entity.getPersonList())){
                for (TaskPersonEntity personEntity : entity.getPersonList()){
                    personEntity.setDataStatus("0");
                    personEntity.setPersonId(CommonUtills.translateUserId(personEntity.getPersonId()));
                    personEntity.setTaskId(entity.getTaskId());
                }
                taskPersonService.saveBatch(entity.getPersonList());
            }

            // Type "2" compares against the stored task and writes a record only when the charge
            // person or the deadline changed.
            if (ToolUtil.isNotEmpty(entity.getBusinessId())){
                this.saveTrackRecord(entity, date, "2",oldTaskEntity);
            }

            // A blank charge person, or one equal to the stored value, adds nobody; only a
            // changed, non-blank charge person is notified.
            if (!StringUtil.isNotBlank(entity.getChargePerson()) || entity.getChargePerson().equals(oldTaskEntity.getChargePerson())){

            }else {
                //如果负责人改变了，需要给新负责人发送消息
                receiverList.add(entity.getChargePerson());
            }
            // Example: old assignees [a, b], new [b, c], charge person changed to d gives
            // receivers [d, c], because b was already assigned. When the old list is empty, every
            // new assignee is added once. The contains checks keep a person who is also the new
            // charge person from appearing twice.
            if (CollectionUtil.isNotEmpty(entity.getPersonList())){
                List<String> oldPersonIdList = new ArrayList<>();
                if (CollectionUtil.isNotEmpty(oldPersonList)){
                    for (TaskPersonEntity personEntity : oldPersonList){
                        oldPersonIdList.add(personEntity.getPersonId());
                    }
                }
                for (TaskPersonEntity personEntity : entity.getPersonList()){
                    if (CollectionUtil.isNotEmpty(oldPersonIdList)){
                        if (!oldPersonIdList.contains(personEntity.getPersonId()) && !receiverList.contains(personEntity.getPersonId())){
                            //改变指派对象，如果修改后的指派对象不在原指派对象指派列表中需要给修改后的指派对象发送消息
                            receiverList.add(personEntity.getPersonId());
                        }
                    }else {
                        //原指派对象为空，需要给新指派人发送消息
                        if (!receiverList.contains(personEntity.getPersonId())){
                            receiverList.add(personEntity.getPersonId());
                        }
                    }
                }
            }
        }
        try {
            //完成消息只发给发布者，编辑只给新的负责人和新的指派人发消息
            if ("2".equals(entity.getState())){
                // The completion message uses the stored task, so its content and deadline come
                // from the database.
                this.sendMessage(oldTaskEntity,"3", Collections.singletonList(oldTaskEntity.getCreatePerson().toString()),user,date);

            }else if (!"3".equals(entity.getState())){
                // An edit that changes no charge person and adds no assignee sends nothing.
                if (CollectionUtil.isNotEmpty(receiverList)) {
                    this.sendMessage(entity, "2", receiverList,user,date);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The edit and completion paths write the row only here, after messaging; a messaging
        // exception is caught above, so it cannot stop this update.
        this.updateById(entity);
        return true;
    }

    /**
     * Soft-deletes a task by setting delFlag to "1" along with the change fields; the row and its
     * assignee rows stay in the table, and the list queries ask for delFlag "0". The task must
     * exist, since the getById result is used without a null check.
     */
    @Override
    @Transactional
    public Boolean deleteTask(Long taskId) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        TaskEntity en = this.getById(taskId);
        // The same opportunity change-time step as in add and update runs before the flag is set.
        if ("2".equals(en.getBusinessType())){
            opportunityService.updateChangeTime(HussarUtils.toStr(en.getBusinessId()));
        }
        en.setDelFlag("1");
        en.setChangePerson(user.getUserId());
        en.setChangePersonName(user.getUserName());
        en.setChangeTime(date);
        this.updateById(en);
        return true;
    }

    /**
     * Builds a title, a short content and a longer unified text for one of three message types,
     * then sends them through two channels when there is at least one receiver. Type "1" (create)
     * targets the charge person plus all assignees; "2" (edit) and "3" (complete) use the
     * receiverList passed in. Any other type leaves the receivers empty and sends nothing.
     * entity.getLastTime must be set, because it is formatted before the type is checked, even for
     * type "3", which does not use it.
     */
    @Override
    public void sendMessage(TaskEntity entity,String type,List<String> receiverList,SecurityUser user,LocalDateTime date) {
        String title = "";
        String content = "";
        String contentUnify = "";
        String userName = user.getUserName();
        String entryContent = entity.getContent();
        String lastTime = DateTimeUtil.DATETIME_FORMAT.format(entity.getLastTime());
        //传递用户账号集合
        List<String> receiverIds = new ArrayList<>();
        if ("1".equals(type)){
            //新建
            title = user.getUserName() + "分配了一条任务给您，请及时处理。";
            content = "任务描述：" + entryContent + "\n截止时间：" + lastTime;
            contentUnify = "【任务提醒】"+userName+"分配了一条任务给你，请及时处理。任务描述："+entryContent+"。截止时间："+lastTime+"。";
            // The charge person is added without a check and assignees are appended as they are,
            // so the same id can appear twice when a person holds both roles.
            receiverIds.add(entity.getChargePerson());
            if (CollectionUtil.isNotEmpty(entity.getPersonList())){
                for (TaskPersonEntity personEntity : entity.getPersonList()){
                    receiverIds.add(personEntity.getPersonId());
                }
            }
        }else if ("2".equals(type)){
            //编辑
            title = user.getUserName() + "分配了一条任务给您，请及时处理。";
            content = "任务描述：" + entryContent + "\n截止时间：" + lastTime;
            contentUnify = "【任务提醒】"+userName+"分配了一条任务给你，请及时处理。任务描述："+entryContent+"。截止时间："+lastTime+"。";
            // The caller's list object is used directly, not copied.
            receiverIds = receiverList;
        }else if ("3".equals(type)){
            //完成
            title = "您分配的任务已完成，请您及时了解完成情况。";
            content = "任务描述：" + entryContent + "\n完成人：" + user.getUserName();
            contentUnify = "【任务提醒】您分配的任务，"+userName+"已完成，请知悉。任务描述："+entryContent+"。";
            receiverIds = receiverList;
        }
        // The push message opens the task detail page with the task id; the unified message links
        // to the to-do page under the configured CRM base URL.
        String url = "/crm/rw/rwxq";
        if (CollectionUtil.isNotEmpty(receiverIds)) {
            //参数：（标题，消息内容，跳转url，数据id，推送人集合）
            EimPushUtil.pushJqxArticleMessage(title, content, url,entity.getTaskId().toString(), receiverIds);

            AddSysMessageType addSysMessageType = new AddSysMessageType();
            // Receivers are joined with commas for the unified message, e.g. ["7", "9"] becomes
            // "7,9".
            String userIdToString = StringUtil.join(receiverIds, ",");
            String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/rw/todoTask";
            // defaultMessage fills addSysMessageType with the text, time, sender and receivers
            // before it is sent; the sender name is passed both inside user and separately.
            UnifyUtil.defaultMessage(addSysMessageType,contentUnify,date,user,userIdToString,user.getUserName(),unifyWebUrl,"");
            UnifyUtil.sendMessage(addSysMessageType);
        }
    }

    /**
     * Writes one TASK track record for a task's linked business record and stamps that record's
     * latest follow-up time. type selects the content: "1" create, "2" edit (the only case that
     * reads oldEntity), "3" completion. typeIds ties the record to the task, to its business
     * record and, for opportunities and contacts, to the owning customer, so it shows in each of
     * their follow-up lists.
     */
    private void saveTrackRecord(TaskEntity entity, LocalDateTime dateTime, String type,TaskEntity oldEntity) {
        // 记录跟进记录
        List<Long> typeIds = new ArrayList<>();
        typeIds.add(entity.getTaskId());
        typeIds.add(entity.getBusinessId());
        // For opportunity and contact links, the owning customer's track time is updated here,
        // before the type switch, so it happens even when an edit later returns without saving a
        // record; the linked record must exist, since its customer id is read directly.
        if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(entity.getBusinessType())) {
            OpportunityEntity opportunityEntity = opportunityMapper.selectById(entity.getBusinessId());
            // 将客户id加入跟进记录类型id列表中，用于关联客户跟进记录
            typeIds.add(opportunityEntity.getCustomerId());
            // 设置最新跟进时间
            CustomerEntity customer = new CustomerEntity();
            customer.setCustomerId(opportunityEntity.getCustomerId());
            customer.setTrackTime(dateTime);
            customerMapper.updateById(customer);
        } else if (CrmBusinessTypeEnum.CONTACT.getId().equals(entity.getBusinessType())) {
            ContactEntity contactEntity = contactMapper.selectById(entity.getBusinessId());
            // 将客户id加入跟进记录类型id列表中，用于关联客户跟进记录
            typeIds.add(contactEntity.getCustomerId());
            // 设置最新跟进时间
            CustomerEntity customer = new CustomerEntity();
            customer.setCustomerId(contactEntity.getCustomerId());
            customer.setTrackTime(dateTime);
            customerMapper.updateById(customer);
        }
        TrackRecordAPIVo trackRecord = new TrackRecordAPIVo();
        trackRecord.setState(type);
        if ("1".equals(type)){
            trackRecord.setTaskContent(entity.getContent());
            // The charge person is stored as a number; a blank value is left out rather than
            // parsed.
            if (StringUtil.isNotBlank(entity.getChargePerson())){
                trackRecord.setTaskChargePerson(Long.valueOf(entity.getChargePerson()));
            }
            trackRecord.setTaskChargePersonName(entity.getChargePersonName());
            trackRecord.setTaskLastTime(entity.getLastTime());
        }else if ("2".equals(type)){
            //用来记录这次会不会进行任务的记录
            boolean updateFlag = false;
            //填入负责人参数
            if (entity.getChargePerson() != null && !entity.getChargePerson().equals(oldEntity.getChargePerson())){
                trackRecord.setTaskChargePerson(Long.valueOf(entity.getChargePerson()));
                trackRecord.setTaskChargePersonName(entity.getChargePersonName());
                updateFlag = true;
            }
            //填入最后完成时间
            if (entity.getLastTime() != null && !DateTimeUtil.DATETIME_FORMAT.format(entity.getLastTime()).equals(DateTimeUtil.DATETIME_FORMAT.format(oldEntity.getLastTime()))){
                trackRecord.setTaskLastTime(entity.getLastTime());
                updateFlag = true;
            }
            //没有改变则不进行记录
            if (!updateFlag){
                // When nothing changed, no record is saved and the later track-time updates for
                // the business record are skipped as well.
                return;
            }
            //填入任务描述参数
            trackRecord.setTaskContent(oldEntity.getContent());
        }else if ("3".equals(type)){
            trackRecord.setTaskContent(entity.getContent());
            trackRecord.setTaskFinishDetail(entity.getFinishDetail());
        }
        // The task id is passed as the record's own id with type TASK; typeIds carries the related
        // ids built above.
        trackRecordAPIService.saveTrackRecord(trackRecord, CrmBusinessTypeEnum.TASK, entity.getTaskId(), null, dateTime, false, typeIds);
        // Each listed type gets its trackTime set to the same time as the record; an opportunity
        // link updates the opportunity here after its customer was updated above, and types such
        // as product or agent get no update.
        if (CrmBusinessTypeEnum.CUSTOMER.getId().equals(entity.getBusinessType())) {
            // 设置最新跟进时间
            CustomerEntity customer = new CustomerEntity();
            customer.setCustomerId(entity.getBusinessId());
            customer.setTrackTime(dateTime);
            customerMapper.updateById(customer);
        }  else if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(entity.getBusinessType())) {
            // 设置最新跟进时间
            OpportunityEntity opportunity = new OpportunityEntity();
            opportunity.setOpportunityId(entity.getBusinessId());
            opportunity.setTrackTime(dateTime);
            opportunityMapper.updateById(opportunity);
        } else if (CrmBusinessTypeEnum.CONTACT.getId().equals(entity.getBusinessType())) {
            // 设置最新跟进时间
            ContactEntity contact = new ContactEntity();
            contact.setContactId(entity.getBusinessId());
            contact.setTrackTime(dateTime);
            contactMapper.updateById(contact);
        } else if (CrmBusinessTypeEnum.LEADS.getId().equals(entity.getBusinessType())) {
            // 设置最新跟进时间
            Leads leads = new Leads();
            leads.setLeadsId(entity.getBusinessId());
            leads.setTrackTime(dateTime);
            leadsMapper.updateById(leads);
        } else if (CrmBusinessTypeEnum.CAMPAIGN.getId().equals(entity.getBusinessType())) {
            // 设置最新跟进时间
            MarketingActivityEntity marketingActivity = new MarketingActivityEntity();
            marketingActivity.setCampaignId(entity.getBusinessId());
            marketingActivity.setTrackTime(dateTime);
            marketingActivityMapper.updateById(marketingActivity);
        } else if (CrmBusinessTypeEnum.COMPETITOR.getId().equals(entity.getBusinessType())) {
            // 设置最新跟进时间
            Competitor competitor = new Competitor();
            competitor.setCompetitorId(entity.getBusinessId());
            competitor.setTrackTime(dateTime);
            competitorMapper.updateById(competitor);
        }
    }

    /**
     * Saves one TASK track record per task, without touching any business record's track time. For
     * type "1" the charge person is parsed with Long.valueOf without a blank check, so each task
     * needs a numeric charge person; other types save a record holding only the state.
     */
    @Override
    public void saveTrackRecordBatch(List<TaskEntity> taskList, LocalDateTime dateTime, String type){
        // A null list throws here; an empty list saves nothing.
        for (TaskEntity entity : taskList) {
            // 记录跟进记录
            List<Long> typeIds = new ArrayList<>();
            typeIds.add(entity.getTaskId());
            typeIds.add(entity.getBusinessId());
            TrackRecordAPIVo trackRecord = new TrackRecordAPIVo();
            trackRecord.setState(type);
            if ("1".equals(type)){
                trackRecord.setTaskContent(entity.getContent());
                trackRecord.setTaskChargePerson(Long.valueOf(entity.getChargePerson()));
                trackRecord.setTaskChargePersonName(entity.getChargePersonName());
                trackRecord.setTaskLastTime(entity.getLastTime());
            }
            trackRecordAPIService.saveTrackRecord(trackRecord, CrmBusinessTypeEnum.TASK, entity.getTaskId(), null,
                    dateTime, false, typeIds);
        }
    }

    /**
     * Moves every task linked to any of the old business ids onto newBusinessId in a single update
     * statement; business type, other columns and track records stay as they are. Returns true
     * regardless of how many rows changed.
     */
    @Override
    public boolean mergeTask(List<Long> oldBusinessIdList, Long newBusinessId){
        this.update(new LambdaUpdateWrapper<TaskEntity>()
                .in(TaskEntity::getBusinessId,oldBusinessIdList)
                .set(TaskEntity::getBusinessId,newBusinessId));
        return true;
    }
}
