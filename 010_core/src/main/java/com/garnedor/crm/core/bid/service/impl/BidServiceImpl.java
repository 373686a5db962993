/*
 * Implements bid management on a MyBatis-Plus base service: permission-scoped paged listing,
 * detail assembly, create and edit, soft delete, stage and result changes, quote links,
 * charge-person transfers, access checks and deadline reminders. Many methods read the current
 * user from BaseSecurityUtil for audit fields and permission context. Most write methods build an
 * entity or UpdateWrapper from the request, persist it through the inherited mapper, and turn the
 * boolean or row count into an ApiResponse success or failure. transfer filters its items in three
 * stages (unassigned, no bid permission, receiver lacks customer rights) before it updates charge
 * persons, team members, operation logs, pushed messages and IM group admins. transferChargePerson
 * skips those filters and delegates the team-member part to dealMemberInfo, while stage and result
 * changes log dictionary labels of the old and new values.
 */
package com.garnedor.crm.core.bid.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.gson.Gson;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.common.api.util.sort.SortOrderQo;
import com.garnedor.crm.core.api.bid.service.IBidDataRightModuleService;
import com.garnedor.crm.core.api.bid.vo.BidVo;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.bid.constant.BidConstant;
import com.garnedor.crm.core.bid.dao.BidFileMapper;
import com.garnedor.crm.core.bid.dao.BidMapper;
import com.garnedor.crm.core.bid.dto.BidAssociativeQueryDto;
import com.garnedor.crm.core.bid.dto.BidDataDto;
import com.garnedor.crm.core.bid.dto.BidDto;
import com.garnedor.crm.core.bid.dto.BidTransDto;
import com.garnedor.crm.core.bid.model.Bid;
import com.garnedor.crm.core.bid.model.BidQuote;
import com.garnedor.crm.core.bid.service.BidService;
import com.garnedor.crm.core.bid.service.IBidAssociativeQueryService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.service.SysFileInfo1Service;
import com.garnedor.crm.core.customer.dao.CustomerMapper;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.focus.dao.FocusMapper;
import com.garnedor.crm.core.jxdIM.dto.CrmTeamAdminInfoDto;
import com.garnedor.crm.core.jxdIM.service.ImGroupMemberService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.hussar.authorization.adapter.resource.IHussarBaseResourceAdapter;
import com.garnedor.hussar.authorization.permit.vo.ElementResourceVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.oss.core.support.service.AttachmentManagerService;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Spring service bean; getById, listByIds, list, saveOrUpdate and update come from ServiceImpl, so
 * this.baseMapper and the injected bidMapper are both of the BidMapper type.
 */
@Service
public class BidServiceImpl extends ServiceImpl<BidMapper, Bid> implements BidService {

    private static final Logger log = LoggerFactory.getLogger(BidServiceImpl.class);

    /**
     * Adapter handed to the generic associative query in associativeQueryNew.
     */
    @Resource
    private IBidAssociativeQueryService bidAssociativeQueryService;

    /**
     * Generic associative query engine that associativeQueryNew calls with the bid adapter above.
     */
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    /**
     * Loads saved list views (scenes) whose stored filters getBidDtoList turns into a BidDto.
     */
    @Resource
    private CrmSceneMapper crmSceneMapper;

    /**
     * Used for the batch charge-person update in transfer and for the deadline lists in the
     * reminder jobs.
     */
    @Resource
    private BidMapper bidMapper;

    @Resource
    private CommonService commonService;

    /**
     * Resolves the receiver's SecurityUser in transfer, needed for the customer edit check.
     */
    @Resource
    private CommonMapper commonMapper;

    /**
     * Loads the customers of the remaining bids in transfer's third filter stage.
     */
    @Resource
    private CustomerMapper customerMapper;

    /**
     * Decides whether the transfer receiver may edit a bid's customer (customer_edit).
     */
    @Resource
    private CustomerService customerService;

    /**
     * Batch team-member queries and updates shared by transfer and dealMemberInfo.
     */
    @Resource
    private TeamMeberMapper teamMeberMapper;

    /**
     * Inserts team-member rows for a new charge person, singly in addBid and in batches during
     * transfers.
     */
    @Resource
    private TeamMeberService teamMeberService;

    /**
     * Supplies the base CRM URL that message links are built on.
     */
    @Resource
    private UnifyProperties unifyProperties;

    /**
     * Receives the queued IM group admin changes at the end of transfer.
     */
    @Resource
    private ImGroupMemberService imGroupMemberService;

    /**
     * Persists the operation logs written by changeStage, changeResult and addTrackRecordBatch.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private CrmCommonProperties crmProperties;

    /**
     * Used by isOperate to grant view access to members of the bid's linked opportunity team.
     */
    @Resource
    private OpportunityMapper opportunityMapper;

    @Resource
    private SysFileInfo1Service sysFileInfoService;

    /**
     * Quote queries: all linked quotes in getBidDetail, a paged list in getQuoteList and the stage
     * list in selectStage.
     */
    @Resource
    private BidFileMapper bidFileMapper;

    @Resource
    private AttachmentManagerService attachmentManagerService;

    /**
     * Only its initializeOperateLog helper is used, to build the log records for stage and result
     * changes.
     */
    @Resource
    private CrmOpportunity2Service crmOpportunity2Service;

    /**
     * Turns stored stage and result codes into dictionary labels for the operation logs.
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Backs the focus flag on the detail view.
     */
    @Resource
    private FocusMapper focusMapper;

    /**
     * Fills view and edit flags for team members inside isOperate.
     */
    @Resource
    private ITeamMemberApiService teamMemberApiService;

    /**
     * Provides the caller's department permission scope, used by bidList and by the last check in
     * isOperate.
     */
    @Resource
    private IBidDataRightModuleService bidDataRightModuleService;

    /**
     * Returns role-based element resources; isOperateByBatch reads their comma-separated
     * permission codes.
     */
    @Resource
    private IHussarBaseResourceAdapter hussarBaseResourceAdapter;

    /**
     * Finds track records related to a bid so their attachments are included in the detail file
     * count.
     */
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    /**
     * Counts attachments for the detail view and keeps attachment security levels in step with
     * editBid.
     */
    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * Propagates a bid's security level to its tasks in editBid.
     */
    @Resource
    private ITaskAPIService taskAPIService;


    /**
     * 列表查询
     *
     * @param queryDto
     * @return
     */
    @Override
    public ApiResponse<?> bidList(BidDto queryDto) {
        // The permission scope is resolved for the caller first and passed to selectBidList
        // together with the filters.
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto permissionDto = bidDataRightModuleService.getUserRolePermission(user);
        BidDto bidDto = queryDto;
        // A view id other than the literal "preview" switches the filter base to the saved scene's
        // stored filters; a null view or "preview" keeps the request DTO itself as the filter
        // object.
        if (queryDto.getBidView() != null && !queryDto.getBidView().equals("preview")) {
            bidDto = getBidDtoList(queryDto);
        }
        // handleBidDto copies non-empty date ranges, keywords and list filters from the request
        // onto the chosen DTO, so request values override a saved view but empty request values
        // leave the view's values in place.
        handleBidDto(bidDto, queryDto);
        // 设置排序法则
        Page<Bid> page = queryDto.getPage();
        // timeOrder is read from the chosen DTO, so a saved view's value counts here.
        String timeOrder = bidDto.getTimeOrder();
        List<OrderItem> orderItems = new ArrayList<>();

        // 检查queryDto中的SortOrderList是否存在
        if (ToolUtil.isNotEmpty(bidDto.getSortOrderList())) {
            for (SortOrderQo sortOrder : bidDto.getSortOrderList()) {
                if (ToolUtil.isNotEmpty(sortOrder.getSortField()) && ToolUtil.isNotEmpty(sortOrder.getSortOrder())) {
                    // Sort fields arrive in camelCase; getSortField turns "bidStartTime" into
                    // "bid_start_time", and isColumnName drops any result that is not only
                    // letters, digits and underscores, because the OrderItem column text goes into
                    // the ORDER BY as written.
                    String sortColumn = getSortField(sortOrder.getSortField());
                    if (!isColumnName(sortColumn)) {
                        continue;
                    }
                    OrderItem orderItem = new OrderItem();
                    // Assumes the bid table is aliased A in the selectBidList query.
                    orderItem.setColumn("A." + sortColumn);
                    // Only the exact lowercase "asc" sorts ascending; any other non-empty value,
                    // including "ASC", sorts descending.
                    orderItem.setAsc("asc".equals(sortOrder.getSortOrder()));
                    orderItems.add(orderItem);
                }
            }
        }
// 如果queryDto中的SortOrder不存在，则默认按照创建时间逆序
        if (ToolUtil.isEmpty(orderItems) && ToolUtil.isEmpty(timeOrder)) {
            OrderItem defaultOrderItem = new OrderItem();
            defaultOrderItem.setColumn("A.CREATE_TIME");
            defaultOrderItem.setAsc(false);
            orderItems.add(defaultOrderItem);
            page.addOrder(orderItems);
        }

        page.addOrder(orderItems);

        // Forcing delete state "0" hides rows soft-deleted by deleteBidByIds, and createUser is
        // overwritten with the caller's id, replacing any creator value from the view or request.
        bidDto.setDeleteState("0");
        bidDto.setCreateUser(BaseSecurityUtil.getUser().getUserId().toString());
        // The paged select fills page.getTotal(), so totalCount has to be read after this call.
        List<Bid> list = this.baseMapper.selectBidList(bidDto, permissionDto, page);
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("list", list);
        resultMap.put("totalCount", page.getTotal());
        return ApiResponse.success(resultMap);
    }

    /**
     * 删除
     *
     * @param dto
     * @return
     */
    @Override
    public ApiResponse deleteBidByIds(BidDto dto) {
        List<String> bidIds = dto.getBidIdList();
        List<Bid> bids = this.baseMapper.selectBidListByIds(bidIds);
        // Soft delete: rows keep their data and only DEL_STATE becomes "1", which isOperate and
        // the list query treat as deleted.
        UpdateWrapper<Bid> updateWrapper = new UpdateWrapper<>();
        updateWrapper.in("BID_ID", bidIds);
        updateWrapper.set("DEL_STATE", "1");
        int count = this.baseMapper.update(null,updateWrapper);
        // Success requires exactly one updated row per listed id; e.g. three ids with one unknown
        // or repeated gives count 2 and a failure response, and nothing here undoes the two rows
        // that were updated.
        if (count != bidIds.size()) {
            return ApiResponse.fail("删除失败");
        }
        return ApiResponse.success("删除成功");
    }

    /**
     * 详情
     *
     * @param id
     * @return
     */
    @Override
    public BidVo getBidDetail(Long id) {
        // The detail is withheld and null returned when the caller's OperateVo from isOperate
        // equals CommonConstant.noPermission.
        if (CommonConstant.noPermission.equals(this.isOperate(id))) {
            return null;
        }
        BidVo bidVo = new BidVo();
        // 基本信息
        Bid bid = this.getById(id);
        // chargePersonId mirrors chargePerson so the copied view object carries the person id
        // under both names.
        bid.setChargePersonId(bid.getChargePerson());
        BeanUtil.copyProperties(bid, bidVo);

        // 附件总数
        List<Long> businessIds = new ArrayList<>();
        businessIds.add(bid.getBidId());
        BidDto dto = new BidDto();
        dto.setBidId(id);
        List<Long> fileRecordIds = this.trackRecordAPIService.selectRelationRecordIds(bid.getBidId());
        if (CollectionUtil.isNotEmpty(fileRecordIds)) {
            businessIds.addAll(fileRecordIds);
        }
        FileInfoAPIDto fileInfoDto = new FileInfoAPIDto();
        fileInfoDto.setBusinessIds(businessIds);
        // When the caller has a security level it is passed on so the count is limited by it;
        // without one no level filter is set.
        Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
        if (HussarUtils.isNotEmpty(userSecurityLevel)) {
            fileInfoDto.setSecurityLevel(userSecurityLevel);
        }
        bidVo.setFileCount(this.fileInfoAPIService.countFile(fileInfoDto));

        //关联报价单
        List<Map<String, Object>> quoteList = bidFileMapper.getQuoteList(dto, null);
        bidVo.setQuoteList(quoteList);
        // 标记
        bidVo.setFocus(!this.focusMapper.selectCreateId("31", id).isEmpty());

        return bidVo;
    }

    /**
     * 新增修改
     *
     * @param dto
     * @return
     */
    @Override
    public ApiResponse addBid(BidDataDto dto) {
        Bid bid = new Bid();
        // Fields are copied from the DTO, so a bidId present in the request turns this into an
        // update of that row through saveOrUpdate.
        BeanUtil.copyProperties(dto, bid);
        SecurityUser user = BaseSecurityUtil.getUser();
        String userName = user.getUserName();
        Date date = new Date();

        assert bid != null;
        Long bidId = bid.getBidId();
        //新建
        if (bid.getBidId() == null) {
            bidId = Long.parseLong(CommonUtills.generateAssignId());
            bid.setBidId(bidId);
            bid.setDelState("0");
            bid.setCreateTime(date);
            bid.setCreateUser(user.getUserId());
            bid.setCreateUserName(userName);
            bid.setCreateDepartment(user.getDeptId());
            bid.setCreateDepartmentName(user.getDeptName());
            Long chargePersonId = dto.getChargePerson();
            String chargePersonName = dto.getChargePersonName();
            // The charge person is stored and added to the team only when both id and name are
            // given; otherwise the new bid has no charge person, which transfer later counts as
            // unassigned.
            if (chargePersonId != null && chargePersonName != null) {
                bid.setChargePerson(chargePersonId);
                bid.setChargePersonName(chargePersonName);
                // The team-member row is written with the generated id before the bid itself is
                // saved.
                teamMeberService.insertTeamMember(bid.getChargePersonName(), bid.getChargePerson(), bidId, "1", "1", LocalDateTime.now(), "31");
            }
            bid.setState("1");
            bid.setBidStage("1");
        }
        // For an existing id only the copied fields change; the create defaults and update audit
        // fields are not set on this path (editBid sets the latter).
        Boolean result = this.saveOrUpdate(bid);
        if (result) {
            return ApiResponse.success("保存成功");
        }
        return ApiResponse.fail("保存失败");
    }

    /**
     * 编辑
     *
     * @param dto
     * @return
     */
    @Override
    public ApiResponse editBid(BidDataDto dto) {
        Bid bid = new Bid();
        // No create branch here: the DTO's bid id alone decides whether saveOrUpdate updates or
        // inserts.
        BeanUtil.copyProperties(dto, bid);
        SecurityUser user = BaseSecurityUtil.getUser();
        String userName = user.getUserName();
        Date date = new Date();

        // Update audit fields are stamped with the current time and caller on every edit.
        bid.setUpdateTime(date);
        bid.setUpdateUser(user.getUserId());
        bid.setUpdateUserName(userName);

        // The three follow-up calls below run whatever the save result, pushing the bid's security
        // level to its attachments, related tasks and follow-up record files; a null level is
        // passed through unchanged.
        boolean result = this.saveOrUpdate(bid);
        //删除相关附件数据且不在新密级下的附件数据
        this.fileInfoAPIService.deleteHighSecurityLevelFileInfo(bid.getBidId(), bid.getSecurityLevel());
        //同步相关任务的密级
        this.taskAPIService.updateTaskSecurityLevel(bid.getBidId(), bid.getSecurityLevel());
        //同步跟进记录附件的密级限制
        this.fileInfoAPIService.updateTrackFileInfoSecurityLevel(bid.getBidId(), bid.getSecurityLevel());

        if (result) {
            return ApiResponse.success("保存成功");
        }
        return ApiResponse.fail("保存失败");
    }

    /**
     * 转移
     *
     * @param dtos
     * @return
     */
    @Override
    public ApiResponse transfer(List<BidTransDto> dtos) {
        TransferBatchResultVo resultVo = new TransferBatchResultVo();
        // dtoSize keeps the original request count; the final message compares it with how many
        // items were transferred or were already owned by the receiver.
        int dtoSize = dtos.size();
        int undistributedNum = 0;
        int noPermissionForOpportunityNum = 0;
        int noPermissionForCustomerNum = 0;
        SecurityUser user = BaseSecurityUtil.getUser();
        String userId = user.getId().toString();
        String userName = user.getUserName();
        // The receiver is taken from the first DTO and applies to every item; translateUserId
        // converts the request id before it is used for the department lookup and the receiver's
        // SecurityUser.
        String newChargePersonId = CommonUtills.translateUserId(dtos.get(0).getNewChargePersonId());
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
        Long newOwnDepartment = mapDepartment.getDepartmentId();
        String newOwnDepartmentName = mapDepartment.getDepartmentName();
        String newChargePersonName = dtos.get(0).getNewChargePersonName();
        // The receiver's SecurityUser is needed in stage three to test their edit right on each
        // bid's customer.
        SecurityUser newChargePeron = commonMapper.selectSecurityByUserId(Long.valueOf(newChargePersonId));
        List<CrmTeamAdminInfoDto> crmTeamAdminInfoDtoList = new ArrayList<>();
        //把未分配的过滤出去,不参与转移操作
        List<Long> excludebidIdList = new ArrayList<>();
        // Stage one: all requested bids are loaded in one query, each DTO receives its bid's
        // customer id, and bids without a charge person are excluded as unassigned.
        List<Long> bidIdList = dtos.stream().map(BidTransDto::getBidId).collect(Collectors.toList());
        List<Bid> bidList = listByIds(bidIdList);
        for (BidTransDto dto : dtos) {
            for (Bid bid : bidList) {
                if (bid.getBidId().equals(dto.getBidId())) {
                    dto.setCustomerId(bid.getCustomerId() != null ? String.valueOf(bid.getCustomerId()) : null);
                }
            }
            // get() requires every requested id to exist in the listByIds result; an unknown id
            // throws NoSuchElementException.
            Bid bid = bidList.stream()
                    .filter(object -> Objects.equals(object.getBidId(), dto.getBidId()))
                    .findFirst()
                    .get();
            if (ToolUtil.isEmpty(bid.getChargePerson())) {
                excludebidIdList.add(dto.getBidId());
                undistributedNum++;
            }

        }
        // Each excluded id rebuilds the DTO list without it; repeated entries for the same id are
        // all removed at once.
        for (Long excludeOpportunityId : excludebidIdList) {
            dtos = dtos.stream().filter(orderDto -> !orderDto.getBidId().equals(excludeOpportunityId)).collect(Collectors.toList());
        }

        //过滤掉无权限转移项, 仅管理员有权限转移和参与人有编辑权限
        bidIdList = dtos.stream().map(BidTransDto::getBidId).collect(Collectors.toList());
        excludebidIdList.clear();
        Map<Long, Boolean> operateFlagMap = new HashMap<>();
        if (ToolUtil.isNotEmpty(bidIdList)) {
            operateFlagMap = isOperateByBatch(user, bidIdList, "transfer");
        }
        // Ids mapped to false count as bid-permission failures and are excluded next.
        for (Map.Entry<Long, Boolean> entry : operateFlagMap.entrySet()) {
            if (!entry.getValue()) {
                excludebidIdList.add(entry.getKey());
                noPermissionForOpportunityNum++;
            }
        }
        for (Long excludeOpportunityId : excludebidIdList) {
            dtos = dtos.stream().filter(orderDto -> !orderDto.getBidId().equals(excludeOpportunityId)).collect(Collectors.toList());
        }
        //再次查询剩余项的customerId
        bidIdList = dtos.stream().map(BidTransDto::getBidId).collect(Collectors.toList());
        // Stage three reloads the remaining bids so their customer ids can be matched against the
        // customers the receiver would take over.
        List<Bid> bidList1;
        if (ToolUtil.isNotEmpty(bidIdList)) {
            bidList1 = listByIds(bidIdList);
        } else {
            bidList1 = new ArrayList<>();
        }

        //获取当前操作人想要转移客户至新接收人的权限
        List<CustomerEntity> customerList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(bidList1)) {
            // The raw cast passes the bid list where the mapper method's signature expects another
            // list type.
            customerList = customerMapper.selectCustomerEntityList((List) bidList1);
        }
        excludebidIdList.clear();
        for (Bid bid : bidList1) {
            Optional<CustomerEntity> optionalCustomer = customerList.stream()
                    .filter(customer1 -> customer1.getCustomerId().equals(bid.getCustomerId()))
                    .findFirst();
            // Bids whose customer is not found are not checked and stay in the transfer; only a
            // found customer the receiver cannot edit excludes the bid.
            if (optionalCustomer.isPresent()) {
                CustomerEntity customer = optionalCustomer.get();
                Boolean customerOperate = customerService.editCustomerOperate(customer, newChargePeron, "customer_edit");
                if (!customerOperate) {
                    excludebidIdList.add(bid.getBidId());
                    noPermissionForCustomerNum++;
                }
            }
        }
        for (Long excludeOpportunityId : excludebidIdList) {
            dtos = dtos.stream().filter(orderDto -> !orderDto.getBidId().equals(excludeOpportunityId)).collect(Collectors.toList());
        }

        // The final reload makes the old charge person come from the database, overriding whatever
        // the request sent.
        bidIdList = dtos.stream().map(BidTransDto::getBidId).collect(Collectors.toList());
        if (ToolUtil.isNotEmpty(bidIdList)) {
            bidList1 = listByIds(bidIdList);
        } else {
            bidList1 = new ArrayList<>();
        }

        //先自己先处理一次数据
        List<BidTransDto> dtoList = new ArrayList<>();
        List<TeamMeberDto> teamMeberDtoList = new ArrayList<>();
        int alreadyChargePersonNum = 0;
        for (BidTransDto dto : dtos) {
            Bid bid = bidList1.stream()
                    .filter(object -> Objects.equals(object.getBidId(), dto.getBidId()))
                    .findFirst()
                    .get();
            // If the bid has no charge person the DTO's own old values are kept.
            if (bid.getChargePerson() != null) {
                dto.setOldChargePersonId(String.valueOf(bid.getChargePerson()));
                dto.setOldChargePersonName(bid.getChargePersonName());
            }
            String oldChargePersonName = dto.getOldChargePersonName();
            String oldChargePersonId = dto.getOldChargePersonId();
            String keepFlag = dto.getKeepFlag();
            // Items already owned by the receiver count as successes but are skipped: no update,
            // team change, log or message.
            if (newChargePersonId.equals(oldChargePersonId)) {
                alreadyChargePersonNum++;
                continue;
            }
            String bidName = bid.getBidName();
            // All remaining items get the caller as changer, a per-item timestamp and the
            // receiver's department.
            dto.setChangeTime(LocalDateTime.now()); //转移发生时间
            dto.setChangePerson(userId); //操作人
            dto.setChangePersonName(userName); //操作人
            dto.setOwnDepartment(newOwnDepartment); // 新拥有部门id
            dto.setOwnDepartmentName(newOwnDepartmentName); // 新拥有部门名称
            dto.setNewChargePersonId(newChargePersonId);
            dto.setBidName(bidName);

            dtoList.add(dto);

            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(dto.getBidId());
            teamMeberDto.setPersonId(Long.parseLong(newChargePersonId));
            teamMeberDto.setDelFlag("0");
            teamMeberDtoList.add(teamMeberDto);
        }
        // Full success means every original item was transferred or already owned; e.g. 5
        // requested with 1 unassigned, 3 transferred and 1 already owned gives 3 + 1 = 4, not 5,
        // so the batch is reported as partly failed.
        if (dtoList.size() + alreadyChargePersonNum == dtoSize) {
            resultVo.setTransferResult(true);
            //成功
            List<String> msgList = new ArrayList<>();
            msgList.add("转移成功");
            resultVo.setMsgList(msgList);
        } else {
            resultVo.setTransferResult(false);
            // A single-item request reports one reason, checked in the order unassigned, bid
            // permission, customer permission.
            if (dtoSize == 1) {
                List<String> msgList = new ArrayList<>();
                if (undistributedNum != 0) {
                    msgList.add("转移失败。失败原因：投标未分配");
                } else if (noPermissionForOpportunityNum != 0) {
                    msgList.add("转移失败。失败原因：投标无权限");
                } else if (noPermissionForCustomerNum != 0) {
                    msgList.add("转移失败。失败原因：接受人无客户权限");
                }
                resultVo.setMsgList(msgList);
            } else {
                // The multi-item message gives success and failure counts, e.g. 5 requested and 4
                // done gives 4 and 1, then one part per non-zero reason; each part ends with a
                // full-width semicolon and substring removes the last one.
                String msg = String.format("转移成功%d条，失败%d条。失败原因：", dtoList.size() + alreadyChargePersonNum, dtoSize - dtoList.size() - alreadyChargePersonNum);
                if (noPermissionForOpportunityNum != 0) {
                    msg += "投标无权限（" + noPermissionForOpportunityNum + "条）；";
                }
                if (noPermissionForCustomerNum != 0) {
                    msg += "接受人无客户权限（" + noPermissionForCustomerNum + "条）；";
                }
                if (undistributedNum != 0) {
                    msg += "投标未分配（" + undistributedNum + "条）；";
                }
                msg = msg.substring(0, msg.length() - 1);
                List<String> msgList = new ArrayList<>();
                msgList.add(msg);
                resultVo.setMsgList(msgList);
            }
        }
        // With nothing left to change, the result is returned without touching the database.
        if (dtoList.isEmpty()) {
            return ApiResponse.success(resultVo);
        }
        //修改负责部门、负责人，先修改一次数据
        bidMapper.updateChargePersonByBatch(dtoList);
        //修改团队人员
        if (ToolUtil.isNotEmpty(dtoList)) {
            // keepFlag from the first transferred item applies to all: "0" marks the old charge
            // person's team row deleted (delFlag "1"), "1" keeps them as a non-charge member with
            // role "6" and modifyPower passed as null, and any other value leaves their membership
            // unchanged.
            String keepFlag = dtoList.get(0).getKeepFlag();
            if ("0".equals(keepFlag)) {
                List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
                for (BidTransDto dto : dtoList) {
                    TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                    teamMeberEntity.setBusinessId(dto.getBidId());
                    teamMeberEntity.setDelFlag("1");
                    // Long.valueOf relies on every remaining item having an old charge person id,
                    // which stage one's exclusion of unassigned bids provides.
                    teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                    teamMeberEntityList.add(teamMeberEntity);
                }
                teamMeberMapper.deleteChargePersonBatch(teamMeberEntityList);
            } else if ("1".equals(keepFlag)) {
                List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
                for (BidTransDto dto : dtoList) {
                    TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                    teamMeberEntity.setBusinessId(dto.getBidId());
                    teamMeberEntity.setPersonId(Long.valueOf(dto.getOldChargePersonId()));
                    teamMeberEntity.setIsCharge("0");
                    teamMeberEntity.setMemberRole("6");
                    teamMeberEntity.setModifyPower(null);
                    teamMeberEntityList.add(teamMeberEntity);
                }
                teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
            }
        }

        // Finds bids where the receiver already has a team row; those rows are promoted to charge
        // person and the rest get a new member row.
        List<Map<String, Object>> existTeamMemberList = teamMeberMapper.selectTeamMeberListBatch(teamMeberDtoList);
        List<BidTransDto> insertMemberDtoList = new ArrayList<>();
        List<BidTransDto> updateChargeDtoList = new ArrayList<>();

        for (BidTransDto dto : dtoList) {
            boolean flag = true;
            for (Map<String, Object> map : existTeamMemberList) {
                // BUSINESS_ID is compared with a Long through equals, so the mapper must return
                // that column as a Long for an existing member to be recognised; otherwise a
                // second row is inserted.
                if (map.get("BUSINESS_ID").equals(dto.getBidId())) {
                    updateChargeDtoList.add(dto);
                    flag = false;
                    break;
                }
            }
            if (flag) {
                insertMemberDtoList.add(dto);
            }
        }

        //新负责人已是团队成员的，更新为负责人
        if (ToolUtil.isNotEmpty(updateChargeDtoList)) {
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (BidTransDto dto : updateChargeDtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(dto.getBidId());
                teamMeberEntity.setPersonId(Long.valueOf(newChargePersonId));
                teamMeberEntity.setIsCharge("1");
                teamMeberEntity.setMemberRole(null);
                // A promoted member is made charge person with modify power "1" and memberRole
                // passed as null.
                teamMeberEntity.setModifyPower("1");
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }

        //插入新的团队成员信息
        if (ToolUtil.isNotEmpty(insertMemberDtoList)) {
            // All new member rows share the first item's change time and are inserted with
            // business type "bid".
            teamMeberService.insertTeamMemberBatch(newChargePersonName, Long.parseLong(newChargePersonId), insertMemberDtoList.stream().map(BidTransDto::getBidId).collect(Collectors.toList()), "1", "1", insertMemberDtoList.get(0).getChangeTime(), "bid");
        }

        //添加转移记录操作日志
        List<Long> longOldChargePersonIdList = new ArrayList<>();
        List<String> oldChargePersonNameList = new ArrayList<>();
        for (BidTransDto dto : dtoList) {
            longOldChargePersonIdList.add(Long.parseLong(dto.getOldChargePersonId()));
            oldChargePersonNameList.add(dto.getOldChargePersonName());
        }
        addTrackRecordBatch(dtoList, longOldChargePersonIdList, oldChargePersonNameList, newChargePersonId, newChargePersonName);
        //新老负责人消息提醒
        for (BidTransDto dto : dtoList) {
            Long bidId = dto.getBidId();
            LocalDateTime date = dto.getChangeTime();
            String bidName = dto.getBidName();//投标名称
            String oldChargePersonId = dto.getOldChargePersonId();

            //向新负责人推送消息
            String title = userName + "将投标负责人转移给您";
            String content = "投标名称【" + bidName + "】，请及时跟进。";
            // The push goes only to the receiver and carries the bid id as its business key.
            EimPushUtil.pushJqxArticleMessage(title, content, "/crm/sj/sjxq/xxzl", bidId.toString(), Arrays.asList(newChargePersonId));
            AddSysMessageType addSysMessageType = new AddSysMessageType();
            // The web link passes the bid id wrapped in double quotes as the row parameter.
            String unifyWebUrl = this.unifyProperties.getCrmUrl() + "/crm/businessDetails?row=\"" + bidId + "\"";//投标跳转地址
            String contentUnify = "【转移提醒】" + userName + " 将投标负责人转移给您，投标名称【" + bidName + "】，请及时跟进。";//消息内容
            UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, newChargePersonId, userName, unifyWebUrl, "");
            addSysMessageType.setMessageTypeId(BidConstant.MESSAGE_TYPE_BID);
            UnifyUtil.sendMessage(addSysMessageType);

            //向老负责人推送消息
            String oldTitle = userName + "转移了您负责的投标";
            String oldContent = "投标名称【" + bidName + "】，转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";
            // The previous owner is told the receiver's department and name.
            EimPushUtil.pushJqxArticleMessage(oldTitle, oldContent, "/crm/sj/sjxq/xxzl", bidId.toString(), Arrays.asList(oldChargePersonId));
            AddSysMessageType oldAddSysMessageType = new AddSysMessageType();
            String oldContentUnify = "【转移提醒】" + userName + "将您负责的投标【" + bidName + "】转移给" + newOwnDepartmentName + "-" + newChargePersonName + "，请知悉。";//消息内容
            UnifyUtil.defaultMessage(oldAddSysMessageType, oldContentUnify, date, user, oldChargePersonId, userName, unifyWebUrl, "");
            oldAddSysMessageType.setMessageTypeId(BidConstant.MESSAGE_TYPE_BID);
            UnifyUtil.sendMessage(oldAddSysMessageType);

            //更改im群管理员
            CrmTeamAdminInfoDto crmTeamAdminInfoDto = new CrmTeamAdminInfoDto();
            crmTeamAdminInfoDto.setBusinessType("bid");
            crmTeamAdminInfoDto.setBusinessId(bidId);
            crmTeamAdminInfoDto.setNewChargePersonId(newChargePersonId);
            crmTeamAdminInfoDto.setOldChargePersonId(dto.getOldChargePersonId());
            crmTeamAdminInfoDto.setKeepFlag(dto.getKeepFlag());
            crmTeamAdminInfoDtoList.add(crmTeamAdminInfoDto);
        }

        // All IM admin changes are sent in one call after the loop, including the keepFlag of each
        // item.
        imGroupMemberService.transferAdmin(crmTeamAdminInfoDtoList);

        return ApiResponse.success(resultVo);
    }

    /**
     * 转移负责人
     *
     * @param dto
     * @return
     */
    @Override
    public ApiResponse transferChargePerson(BidDto dto) {
        // Operate type "0" additionally resets STATE to "1"; other values leave state unchanged.
        String type = dto.getOperateType();

        String newChargePersonId = dto.getNewChargePersonId();
        String newChargePersonName = dto.getNewChargePersonName();
        // Unlike transfer, no assignment, permission or customer checks run here; every listed bid
        // is updated.
        List<Bid> bidList = this.list(new QueryWrapper<Bid>().in("BID_ID", dto.getBidIdList()));
        List<String> stateList = bidList.stream().map(Bid::getState).collect(Collectors.toList());



        // dealMemberInfo works from the bids loaded above, so it sees the charge persons as they
        // were before this update.
        dealMemberInfo(dto, bidList, newChargePersonId, newChargePersonName);
        UpdateWrapper<Bid> updateWrapper = new UpdateWrapper<>();
        updateWrapper.set("CHARGE_PERSON", dto.getNewChargePersonId());
        updateWrapper.set("CHARGE_PERSON_NAME", dto.getNewChargePersonName());
        updateWrapper.set("UPDATE_TIME", new Date());
        updateWrapper.set("UPDATE_USER", BaseSecurityUtil.getUser().getUserId());
        updateWrapper.set("UPDATE_USER_NAME", BaseSecurityUtil.getUser().getUserName());
        updateWrapper.set("0".equals(type), "STATE", "1");
        updateWrapper.in("BID_ID", dto.getBidIdList());
        // update returns true when at least one row changed, so a partly matching id list still
        // reports success.
        boolean result = this.update(updateWrapper);
        if (result) {
            return ApiResponse.success("操作成功");
        }
        return ApiResponse.fail("操作失败");
    }

    /**
     * Team-member side of transferChargePerson: according to keepFlag it removes or demotes each
     * bid's current charge person, then promotes the new person where they already have a team row
     * and inserts them elsewhere. No logs, messages or IM changes are written here.
     */
    private void dealMemberInfo(BidDto dto, List<Bid> bidList, String newChargePersonId, String newChargePersonName) {
        SecurityUser user = BaseSecurityUtil.getUser();
        String userId = user.getId().toString();

        String userName = user.getUserName();
        // Department lookup values are stored in each BidTransDto, but the team steps below read
        // only bid id, new person and change time.
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
        Long newOwnDepartment = mapDepartment.getDepartmentId();
        String newOwnDepartmentName = mapDepartment.getDepartmentName();

        List<BidTransDto> dtoList = new ArrayList<>();
        List<TeamMeberDto> teamMeberDtoList = new ArrayList<>();

        if (ToolUtil.isNotEmpty(bidList)) {
            String keepFlag = dto.getKeepFlag();
            if ("0".equals(keepFlag)) {
                List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
                for (Bid bid : bidList) {
                    // Bids without a charge person have nobody to remove or demote, so they are
                    // skipped.
                    if (bid.getChargePerson() == null) {
                        continue;
                    }
                    TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                    teamMeberEntity.setBusinessId(bid.getBidId());
                    teamMeberEntity.setDelFlag("1");
                    teamMeberEntity.setPersonId(bid.getChargePerson().longValue());
                    teamMeberEntityList.add(teamMeberEntity);
                }
                if (ToolUtil.isNotEmpty(teamMeberEntityList)) {
                    teamMeberMapper.deleteChargePersonBatch(teamMeberEntityList);
                }
            } else if ("1".equals(keepFlag)) {
                List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
                for (Bid bid : bidList) {
                    if (bid.getChargePerson() == null) {
                        continue;
                    }
                    TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                    teamMeberEntity.setBusinessId(bid.getBidId());
                    teamMeberEntity.setPersonId(bid.getChargePerson().longValue());
                    teamMeberEntity.setIsCharge("0");
                    teamMeberEntity.setMemberRole("6");
                    teamMeberEntity.setModifyPower(null);
                    teamMeberEntityList.add(teamMeberEntity);
                }
                if (ToolUtil.isNotEmpty(teamMeberEntityList)) {
                    teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
                }
            }
        }

        for (Bid bid : bidList) {
            Long oldChargePersonId = bid.getChargePerson();
            // Net effect of the nested checks: a bid is skipped only when its current charge
            // person equals the new one; unassigned bids still get the new person added.
            if (!ObjectUtils.isEmpty(oldChargePersonId)) {
                if (ObjectUtils.isEmpty(oldChargePersonId) || newChargePersonId.equals(oldChargePersonId.toString())) {
                    continue;
                }
            }
            BidTransDto bidTransDto = new BidTransDto();
            String bidName = bid.getBidName();

            bidTransDto.setBidId(bid.getBidId());
            bidTransDto.setChangeTime(LocalDateTime.now()); //转移发生时间
            bidTransDto.setChangePerson(userId); //操作人
            bidTransDto.setChangePersonName(userName); //操作人
            bidTransDto.setOwnDepartment(newOwnDepartment); // 新拥有部门id
            bidTransDto.setOwnDepartmentName(newOwnDepartmentName); // 新拥有部门名称
            bidTransDto.setNewChargePersonId(newChargePersonId);
            bidTransDto.setBidName(bidName);

            dtoList.add(bidTransDto);

            TeamMeberDto teamMeberDto = new TeamMeberDto();
            teamMeberDto.setBusinessId(bid.getBidId());
            teamMeberDto.setPersonId(Long.parseLong(newChargePersonId));
            teamMeberDto.setDelFlag("0");
            teamMeberDtoList.add(teamMeberDto);
        }

        // Same existing-member lookup as in transfer, for the receiver on each remaining bid.
        List<Map<String, Object>> existTeamMemberList = teamMeberMapper.selectTeamMeberListBatch(teamMeberDtoList);
        List<BidTransDto> insertMemberDtoList = new ArrayList<>();
        List<BidTransDto> updateChargeDtoList = new ArrayList<>();

        for (BidTransDto bidTransDto : dtoList) {
            boolean flag = true;
            for (Map<String, Object> map : existTeamMemberList) {
                // As in transfer, BUSINESS_ID must come back as a Long for equals to match the bid
                // id.
                if (map.get("BUSINESS_ID").equals(bidTransDto.getBidId())) {
                    updateChargeDtoList.add(bidTransDto);
                    flag = false;
                    break;
                }
            }
            if (flag) {
                insertMemberDtoList.add(bidTransDto);
            }
        }

        //新负责人已是团队成员的，更新为负责人
        if (ToolUtil.isNotEmpty(updateChargeDtoList)) {
            List<TeamMeberEntity> teamMeberEntityList = new ArrayList<>();
            for (BidTransDto bidTransDto : updateChargeDtoList) {
                TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
                teamMeberEntity.setBusinessId(bidTransDto.getBidId());
                teamMeberEntity.setPersonId(Long.valueOf(newChargePersonId));
                teamMeberEntity.setIsCharge("1");
                teamMeberEntity.setMemberRole(null);
                teamMeberEntity.setModifyPower("1");
                teamMeberEntityList.add(teamMeberEntity);
            }
            teamMeberMapper.updateIsChargeBatch(teamMeberEntityList);
        }

        //插入新的团队成员信息
        if (ToolUtil.isNotEmpty(insertMemberDtoList)) {
            // New member rows share the first item's change time and use business type "bid".
            teamMeberService.insertTeamMemberBatch(newChargePersonName, Long.parseLong(newChargePersonId), insertMemberDtoList.stream().map(BidTransDto::getBidId).collect(Collectors.toList()), "1", "1", insertMemberDtoList.get(0).getChangeTime(), "bid");
        }
    }

    /**
     * 修改负责部门
     *
     * @param dto
     * @return
     */
    @Override
    public ApiResponse changeDept(BidDto dto) {
        // Only owning department and update audit fields change; charge person and team stay as
        // they are. Success means at least one row was updated.
        UpdateWrapper<Bid> updateWrapper = new UpdateWrapper<>();
        updateWrapper.set("OWN_DEPARTMENT", dto.getOwnDepartment());
        updateWrapper.set("OWN_DEPARTMENT_NAME", dto.getOwnDepartmentName());
        updateWrapper.set("UPDATE_TIME", new Date());
        updateWrapper.set("UPDATE_USER", BaseSecurityUtil.getUser().getUserId());
        updateWrapper.set("UPDATE_USER_NAME", BaseSecurityUtil.getUser().getUserName());
        updateWrapper.in("BID_ID", dto.getBidIdList());
        boolean result = this.update(updateWrapper);
        if (result) {
            return ApiResponse.success("操作成功");
        }
        return ApiResponse.fail("操作失败");
    }

    /**
     * 推进阶段
     *
     * @param dto
     * @return
     */
    @Override
    public ApiResponse changeStage(BidDto dto) {
        UpdateWrapper<Bid> updateWrapper = new UpdateWrapper<>();
        updateWrapper.set("BID_STAGE", dto.getBidStage());
        // Any stage change also resets STATE to "1".
        updateWrapper.set("STATE", "1");
        updateWrapper.set("UPDATE_TIME", new Date());
        updateWrapper.set("UPDATE_USER", BaseSecurityUtil.getUser().getUserId());
        updateWrapper.set("UPDATE_USER_NAME", BaseSecurityUtil.getUser().getUserName());
        updateWrapper.eq("BID_ID", dto.getBidId());
        // The old row is read before the update so the log can show the previous stage.
        Bid oldBid = this.getById(dto.getBidId());
        boolean result = this.update(updateWrapper);
        if (result) {
            LocalDateTime date =LocalDateTime.now();
            String oldBidStage = "";
            String newBidStage = "";
            // When the old or new stage is blank no log is written, but success is still returned.
            if (!StringUtil.isNotBlank(oldBid.getBidStage()) || !StringUtil.isNotBlank(dto.getBidStage())) {
                return ApiResponse.success("操作成功");
            }
            // Codes are logged as their "bid_stage" dictionary labels; e.g. old "1" and new "3"
            // become their two labels in the before and after JSON.
            oldBidStage = sysDicRefService.getDictLabel("bid_stage", oldBid.getBidStage());
            newBidStage = sysDicRefService.getDictLabel("bid_stage", dto.getBidStage());
            Map<String, Object> oldMap = new HashMap<>();
            Map<String, Object> newMap = new HashMap<>();
            oldMap.put("bidStage", oldBidStage);
            newMap.put("bidStage", newBidStage);
            List<Map<String, Object>> changeFieList = new ArrayList<>();
            Map<String, Object> changeFieMap = new HashMap<>();
            changeFieMap.put("fieldName", "投标阶段");
            changeFieMap.put("field", "bidStage");
            changeFieList.add(changeFieMap);
            Gson gson = new Gson();
            // initializeOperateLog takes the record type, before JSON, after JSON and a JSON list
            // of changed fields, each naming its display label and the key used in the before and
            // after maps.
            OperateRecordAPIVo trackRecord = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.BID_CHANGE_STAGE.getId(),
                    new JSONObject(oldMap).toJSONString(), new JSONObject(newMap).toJSONString(), gson.toJson(changeFieList));
            // The log uses the bid name sent in the request, not the stored name.
            operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.BID, dto.getBidId(), dto.getBidName(), date, false, Arrays.asList(dto.getBidId()));
            return ApiResponse.success("操作成功");
        }
        return ApiResponse.fail("操作失败");
    }

    /**
     * 投标结果
     *
     * @param dto
     * @return
     */
    @Override
    public ApiResponse changeResult(BidDto dto) {
        UpdateWrapper<Bid> updateWrapper = new UpdateWrapper<>();
        // Recording a result always moves the bid to stage "6"; result types "7", "8" and "9" set
        // STATE to "2", "3" and "4", and any other type leaves STATE as it was.
        updateWrapper.set("BID_STAGE", "6");
        updateWrapper.set("7".equals(dto.getResultType()), "STATE", "2");
        updateWrapper.set("8".equals(dto.getResultType()), "STATE", "3");
        updateWrapper.set("9".equals(dto.getResultType()), "STATE", "4");
        updateWrapper.set("RESULT_TYPE", dto.getResultType());
        updateWrapper.set("RESULT_TIME", dto.getResultTime());
        updateWrapper.set("RESULT_REMARK", dto.getResultRemark());
        updateWrapper.set("RESULT_REASON", dto.getResultReason());
        updateWrapper.set("UPDATE_TIME", new Date());
        updateWrapper.set("UPDATE_USER", BaseSecurityUtil.getUser().getUserId());
        updateWrapper.set("UPDATE_USER_NAME", BaseSecurityUtil.getUser().getUserName());
        updateWrapper.eq("BID_ID", dto.getBidId());
        // Read before the update so the log can show the previous stage and result.
        Bid oldBid = this.getById(dto.getBidId());
        boolean result = this.update(updateWrapper);
        if (result) {
            LocalDateTime date = LocalDateTime.now();
            String oldBidResult = "";
            String newBidResult = "";
            String oldBidStage = "";
            String newBidStage = "";
            // Result labels come from "bidResultType" only when a code is present; a blank code is
            // logged as an empty string.
            if (StringUtil.isNotBlank(oldBid.getResultType())) {
                oldBidResult = sysDicRefService.getDictLabel("bidResultType", oldBid.getResultType());
            }
            if (StringUtil.isNotBlank(dto.getResultType())) {
                newBidResult = sysDicRefService.getDictLabel("bidResultType", dto.getResultType());
            }
            oldBidStage = sysDicRefService.getDictLabel("bid_stage", oldBid.getBidStage());
            newBidStage = sysDicRefService.getDictLabel("bid_stage", "6");
            // LinkedHashMap keeps stage before result in the logged JSON, in the same order as the
            // changed-field list.
            LinkedHashMap<String, Object> oldMap = new LinkedHashMap<>();
            LinkedHashMap<String, Object> newMap = new LinkedHashMap<>();
            oldMap.put("bidStage", oldBidStage);
            oldMap.put("bidResult", oldBidResult);
            newMap.put("bidStage", newBidStage);
            newMap.put("bidResult", newBidResult);
            List<Map<String, Object>> changeFieList = new ArrayList<>();
            Map<String, Object> changeFieMap1 = new HashMap<>();
            changeFieMap1.put("fieldName", "投标阶段");
            changeFieMap1.put("field","bidStage");
            Map<String, Object> changeFieMap2 = new HashMap<>();
            changeFieMap2.put("fieldName", "投标结果");
            changeFieMap2.put("field", "bidResult");
            changeFieList.add(changeFieMap1);
            changeFieList.add(changeFieMap2);
            Gson gson = new Gson();
            OperateRecordAPIVo trackRecord = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.BID_CHANGE_RESULT.getId(),
                    new JSONObject(oldMap).toJSONString(), new JSONObject(newMap).toJSONString(), gson.toJson(changeFieList));
            // The result reason also becomes the record's content text.
            trackRecord.setRecordContent(dto.getResultReason());
            operateRecordAPIService.saveOperateLog(trackRecord, CrmBusinessTypeEnum.BID, dto.getBidId(), dto.getBidName(), date, false, Arrays.asList(dto.getBidId()));

            return ApiResponse.success("操作成功");
        }
        return ApiResponse.fail("操作失败");
    }

    /**
     * 查询关联报价单
     *
     * @param bidDto
     * @return
     */
    @Override
    public ApiResponse getQuoteList(BidDto bidDto) {
        Page<Map<String, String>> page = new Page<>();
        // Paging comes from the request's current and size, which must be non-null for intValue.
        page.setCurrent(bidDto.getCurrent().intValue());
        page.setSize(bidDto.getSize().intValue());
        List<Map<String, Object>> opportunityList = bidFileMapper.getQuoteList(bidDto, page);
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("list", opportunityList);
        // The total is read after the paged mapper call has filled it.
        resultMap.put("totalCount", page.getTotal());
        return ApiResponse.success(resultMap);
    }

    /**
     * 关联报价单
     *
     * @param bidDto
     * @return
     */
    @Override
    public ApiResponse updateStage(BidDto bidDto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        String userId = user.getId().toString();
        String userName = user.getUserName();
        List<Long> quoteIdList = bidDto.getQuoteIdList();
        int num = 0;
        // Each quote id gets its own insert and the loop carries on after a failed one; success
        // requires all inserts, e.g. three ids with two inserted gives failure, and an empty list
        // gives success.
        for (Long quoteId : quoteIdList) {
            BidQuote bidQuote = new BidQuote();
            bidQuote.setBidId(bidDto.getBidId());
            bidQuote.setQuoteId(quoteId);
            bidQuote.setCreateUser(Long.parseLong(userId));
            bidQuote.setCreateUserName(userName);
            bidQuote.setCreateDepartment(user.getDeptId());
            bidQuote.setCreateDepartmentName(user.getDeptName());
            bidQuote.setCreateTime(new Date());
            boolean result = bidQuote.insert();
            if (result) {
                num++;
            } else {
                continue;
            }
        }
        if (num == quoteIdList.size()) {
            return ApiResponse.success("操作成功");
        }
        return ApiResponse.fail("操作失败");
    }

    /**
     * 批量删除报价单
     *
     * @param bidDto
     * @return
     */
    @Override
    @Transactional
    public ApiResponse deleteQuoteIdList(BidDto bidDto) {
        // Runs in a transaction: the first delete that removes no row marks it rollback-only and
        // returns, undoing the deletes done for earlier ids. An empty list returns success.
        List<Long> quoteIdList = bidDto.getQuoteIdList();
        int num = 0;
        for (Long quoteId : quoteIdList) {
            BidQuote bidQuote = new BidQuote();
            QueryWrapper<BidQuote> wrapper = new QueryWrapper<>();
            wrapper.eq("BID_ID", bidDto.getBidId());
            wrapper.eq("QUOTE_ID", quoteId);
            boolean flag = bidQuote.delete(wrapper);
            if (flag) {
                continue;
            } else {
                // Marking rollback instead of throwing lets the method still return a failure
                // response.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return ApiResponse.fail("删除失败");
            }

        }
        return ApiResponse.success("删除成功");
    }

    @Override
    public ApiResponse selectStage(BidDto bidDto) {
        // Quotes are returned only for stage "3"; other stages give an empty map, and a null stage
        // throws on equals.
        String bidStage = bidDto.getBidStage();
        Map map = new HashMap<>();
        if (bidStage.equals("3")) {
            List<Map<String, String>> quoteList = bidFileMapper.getQuotesList(bidDto);
            map.put("quoteList", quoteList);
        }
        return ApiResponse.success(map);
    }


    /**
     * Builds one transfer operation record per DTO, pairing the i-th DTO with the i-th old id and
     * name, so the three lists must have the same length and order. All records share one
     * timestamp and are saved in one batch.
     */
    public void addTrackRecordBatch(List<BidTransDto> dtoList, List<Long> oldChargePersonIdList, List<String> oldChargePersonNameList, String newChargePersonId, String newChargePersonName) {
        List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();

        for (int i = 0; i < dtoList.size(); i++) {
            BidTransDto dto = dtoList.get(i);
            OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
            operateRecordDO.setContactId(Long.parseLong(newChargePersonId));
            operateRecordDO.setContactName(newChargePersonName);
            operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_TRANSFER.getId());
            // A null old id leaves oldContactId unset.
            if (HussarUtils.isNotEmpty(oldChargePersonIdList.get(i))) {
                operateRecordDO.setOldContactId(oldChargePersonIdList.get(i));
            }
            operateRecordDO.setOldContactName(oldChargePersonNameList.get(i));
            // Each record gets its own generated id.
            operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
            operateRecordDO.setBusinessType("bid");
            operateRecordDO.setTypeId(dto.getBidId());
            operateRecordDO.setBusinessName(dto.getBidName());
            operateRecordDO.setCreatePerson(user.getUserId());
            operateRecordDO.setCreatePersonName(user.getUserName());
            operateRecordDO.setCreateTime(date);
            operateRecordDO.setChangePerson(user.getUserId());
            operateRecordDO.setChangeTime(date);
            operateRecordDO.setChangePersonName(user.getUserName());
            operateRecordDO.setDelflag("0");
            if (operateRecordDO.getProduceType() == null) {
                operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
            }
            operateRecordDOList.add(operateRecordDO);
        }
        operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
    }

    /**
     * 批量判断是否有权限操作：负责人、有修改权限的团队成员或具备资源权限者可操作
     *
     * @param user
     * @param bidIdList
     * @param resourcePath
     * @return
     */
    public Map<Long, Boolean> isOperateByBatch(SecurityUser user, List<Long> bidIdList, String resourcePath) {
        // 键：投标ID，值：操作权限
        Map<Long, Boolean> permissionFlagMap = new HashMap<>();

        // 取出user为负责人的bidId
        List<Bid> bidList = this.listByIds(bidIdList);
        // Step one: bids the user is charge person of are allowed.
        Set<Long> existingIds1 = new HashSet<>();
        bidList.stream()
                .filter(bid -> user.getUserId().equals(bid.getChargePerson()))
                .forEach(bid -> {
                    existingIds1.add(bid.getBidId());
                    permissionFlagMap.put(bid.getBidId(), true);
                });
        // removeAll changes the list the caller passed in, so later steps see only unresolved ids
        // and the caller's list shrinks.
        bidIdList.removeAll(existingIds1);

        // 取出该user为团队成员的投标
        List<TeamMeberEntity> teamList = bidIdList.isEmpty() ? new ArrayList<>() : this.teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>()
                .in(TeamMeberEntity::getBusinessId, bidIdList)
                .eq(TeamMeberEntity::getDelFlag, "0")
                .eq(TeamMeberEntity::getPersonId, user.getUserId())
                .eq(TeamMeberEntity::getBusinessType, "31"));
        // Step two: an active team row (delFlag "0", type "31") decides by modifyPower "1"; a
        // member without it is denied even if a role resource would allow the action, because
        // their id is removed before step three.
        Set<Long> existingIds2 = new HashSet<>();
        if (CollectionUtil.isNotEmpty(teamList)) {
            teamList.forEach(team -> {
                existingIds2.add(team.getBusinessId());
                // 如果有修改权限则算有该投标的操作权
                permissionFlagMap.put(team.getBusinessId(), "1".equals(team.getModifyPower()));
            });
            bidIdList.removeAll(existingIds2);
        }

        // 既非负责人也非团队成员的bidId
        if (!bidIdList.isEmpty()) {
            // 获取具备操作权限的投标
            List<ElementResourceVo> elementResourceVos = this.hussarBaseResourceAdapter.elementResources("/tbModule/toubiaoguanli", user.getRolesList());
            Set<String> resourceSet = new HashSet<>();
            if (CollectionUtil.isNotEmpty(elementResourceVos) && elementResourceVos.get(0).getPermission() != null) {
                resourceSet = Arrays.stream(elementResourceVos.get(0).getPermission().split(",")).collect(Collectors.toSet());
            }
            for (Long bidId : bidIdList) {
                try {
                    //判断是否具备该资源权限
                    if (resourceSet.contains(resourcePath)) {
                        permissionFlagMap.put(bidId, true);
                    } else {
                        permissionFlagMap.put(bidId, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    permissionFlagMap.put(bidId, false);
                }
            }
        }

        // Each input id ends up in the map; ids that match no bid fall through to the resource
        // check in step three.
        return permissionFlagMap;
    }

    @Override
    public List<AssociativeQueryVo> associativeQueryNew(BidAssociativeQueryDto dto) {
        // The top-level keyword and the nested screening keyword are passed separately.
        String keyWord = dto.getKeyword();
        String queryScreening = null;
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getKeyWord();
        }
        IAssociativeQueryAdapterService adapterService = this.bidAssociativeQueryService;
        // The keyword descriptor is fixed to a single-option field named keyWord with no
        // dictionary type.
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("keyWord");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);

        return this.associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService, associativeKeyword);
    }

    /**
     * Loads the saved filter for a list view: the view string is parsed as a scene id and looked
     * up for module "bid", and only a non-system scene (isSystem "0") contributes, its JSON
     * query's queryValue being parsed into a BidDto. Any other case returns an empty BidDto, so
     * only the request filters copied by handleBidDto apply. A non-numeric view other than
     * "preview" throws from parseLong.
     */
    private BidDto getBidDtoList(BidDto bidDto) {
        BidDto queryDto = new BidDto();
        String view = bidDto.getBidView();
        if (StringUtil.isNotEmpty(view)) {
            long queryType = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, queryType);
            lambdaQueryWrapper.eq(CrmScene::getModule, "bid");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);

            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // queryValue is a JSON string nested inside the query JSON, hence two
                            // parses; a missing queryValue causes a NullPointerException that is
                            // caught and rethrown wrapped.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            queryDto = JSONObject.parseObject(queryValue, BidDto.class);
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return queryDto;
    }

    /**
     * Merges request filters into the DTO the query uses. For each of five date filters, flag "6"
     * copies the explicit start and end from the request, any other non-empty flag becomes a range
     * from CrmDateUtils.getCurrentTime, and an empty flag leaves the target untouched. Other
     * filters are copied only when non-empty, so they can override a saved view but never blank
     * it.
     */
    private void handleBidDto(BidDto bidDto, BidDto queryDto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // The login user id is set on the DTO passed to the mapper.
        bidDto.setLoginUserId(user.getUserId().toString());
        if (ToolUtil.isNotEmpty(queryDto.getCreateTimeFlag()) && !"6".equals(queryDto.getCreateTimeFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(queryDto.getCreateTimeFlag());
            // A null result from getCurrentTime leaves the range unset.
            if (dateConvertVo != null) {
                bidDto.setStartTime(dateConvertVo.getStartDate());
                bidDto.setFinalTime(dateConvertVo.getEndDate());
            }
        } else if ("6".equals(queryDto.getCreateTimeFlag())) {
            bidDto.setStartTime(queryDto.getStartTime());
            bidDto.setFinalTime(queryDto.getFinalTime());
        }
        //投标日期查询
        if (ToolUtil.isNotEmpty(queryDto.getBidStartTimeFlag()) && !"6".equals(queryDto.getBidStartTimeFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(queryDto.getBidStartTimeFlag());
            if (dateConvertVo != null) {
                bidDto.setBidStartTime(dateConvertVo.getStartDate());
                bidDto.setBidFinalTime(dateConvertVo.getEndDate());
            }
        } else if ("6".equals(queryDto.getBidStartTimeFlag())) {
            bidDto.setBidStartTime(queryDto.getBidStartTime());
            bidDto.setBidFinalTime(queryDto.getBidFinalTime());
        }
        //购买标书截止日期查询
        if (ToolUtil.isNotEmpty(queryDto.getBidPurchaseEndTimeFlag()) && !"6".equals(queryDto.getBidPurchaseEndTimeFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(queryDto.getBidPurchaseEndTimeFlag());
            if (dateConvertVo != null) {
                bidDto.setBidPurchaseEndStartTime(dateConvertVo.getStartDate());
                bidDto.setBidPurchaseEndFinalTime(dateConvertVo.getEndDate());
            }
        } else if ("6".equals(queryDto.getBidPurchaseEndTimeFlag())) {
            bidDto.setBidPurchaseEndStartTime(queryDto.getBidPurchaseEndStartTime());
            bidDto.setBidPurchaseEndFinalTime(queryDto.getBidPurchaseEndFinalTime());
        }
        //递交标书截止日期查询
        if (ToolUtil.isNotEmpty(queryDto.getBidSubmitEndTimeFlag()) && !"6".equals(queryDto.getBidSubmitEndTimeFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(queryDto.getBidSubmitEndTimeFlag());
            if (dateConvertVo != null) {
                bidDto.setBidSubmitEndStartTime(dateConvertVo.getStartDate());
                bidDto.setBidSubmitEndFinalTime(dateConvertVo.getEndDate());
            }
        } else if ("6".equals(queryDto.getBidSubmitEndTimeFlag())) {
            bidDto.setBidSubmitEndStartTime(queryDto.getBidSubmitEndStartTime());
            bidDto.setBidSubmitEndFinalTime(queryDto.getBidSubmitEndFinalTime());
        }
        //开标日期查询
        if (ToolUtil.isNotEmpty(queryDto.getBidOpenDateFlag()) && !"6".equals(queryDto.getBidOpenDateFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(queryDto.getBidOpenDateFlag());
            if (dateConvertVo != null) {
                bidDto.setBidOpenDateStartTime(dateConvertVo.getStartDate());
                bidDto.setBidOpenDateFinalTime(dateConvertVo.getEndDate());
            }
        } else if ("6".equals(queryDto.getBidOpenDateFlag())) {
            bidDto.setBidOpenDateStartTime(queryDto.getBidOpenDateStartTime());
            bidDto.setBidOpenDateFinalTime(queryDto.getBidOpenDateFinalTime());
        }
        if (ToolUtil.isNotEmpty(queryDto.getKeyWord())) {
            bidDto.setKeyWord(queryDto.getKeyWord());
        }
        if (ToolUtil.isNotEmpty(queryDto.getBidName())) {
            bidDto.setBidName(queryDto.getBidName());
        }
        if (ToolUtil.isNotEmpty(queryDto.getCustomerIdList())) {
            bidDto.setCustomerIdList(queryDto.getCustomerIdList());
        }
        if (ToolUtil.isNotEmpty(queryDto.getBidStageList())) {
            bidDto.setBidStageList(queryDto.getBidStageList());
        }
        if (ToolUtil.isNotEmpty(queryDto.getChargePersonList())) {
            bidDto.setChargePersonList(queryDto.getChargePersonList());
        }
        if (ToolUtil.isNotEmpty(queryDto.getBidTypeList())) {
            bidDto.setBidTypeList(queryDto.getBidTypeList());
        }
        if (ToolUtil.isNotEmpty(queryDto.getOwnDepartmentList())) {
            bidDto.setOwnDepartmentList(queryDto.getOwnDepartmentList());
        }
        if (ToolUtil.isNotEmpty(queryDto.getOwnUnitList())) {
            bidDto.setOwnUnitList(queryDto.getOwnUnitList());
        }
        if (ToolUtil.isNotEmpty(queryDto.getBidView())) {
            bidDto.setBidView(queryDto.getBidView());
        }
        if (ToolUtil.isNotEmpty(queryDto.getSortOrderList())) {
            bidDto.setSortOrderList(queryDto.getSortOrderList());
        }
        // The department filter is expanded: each id is translated, its tree is walked by
        // selectOpportunityTissueTreeUserId, and the list is replaced by all returned ids; if
        // every tree returns nothing the filter becomes an empty list.
        if (CollectionUtil.isNotEmpty(queryDto.getOwnDepartmentList())) {
            List departments = queryDto.getOwnDepartmentList();
            List<String> odpIds = new ArrayList<>();
            if (ToolUtil.isNotEmpty(departments) && !departments.isEmpty()) {
                for (Object longOdpId : departments) {
                    String odpId = String.valueOf(longOdpId);
                    String odpIsTemp = CommonUtills.translateDepId(odpId);
                    List<String> Ids = new ArrayList<>();
                    // A fresh accumulator is passed for each department and its returned entries
                    // are appended to odpIds.
                    List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);

                    if (!idsTemp.isEmpty()) {
                        for (int i = 0; i < idsTemp.size(); i++) {
                            odpIds.add(idsTemp.get(i));
                        }
                    }
                }
                bidDto.setOwnDepartmentList(odpIds);
            }
        }
    }

    /**
     * Converts camelCase to snake_case by putting an underscore before each ASCII capital and
     * lowercasing the result: "bidStartTime" becomes "bid_start_time", "BidName" becomes
     * "_bid_name". A null field throws.
     */
    public String getSortField(String field) {
        StringBuffer buffer = new StringBuffer();
        for (char c : field.toCharArray()) {
            if (c >= 'A' && c <= 'Z') {
                buffer.append("_" + c);
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString().toLowerCase();
    }

    private static boolean isColumnName(String column) {
        // Accepts only non-null strings of ASCII letters, digits and underscores, so names
        // containing spaces, dots or quotes are rejected.
        return column != null && column.matches("[A-Za-z0-9_]+");
    }

    /**
     * Unparseable strings are reported on stderr and skipped, so the result can be shorter than
     * the input: ["1", "x", "3"] gives [1, 3].
     */
    public static List<Long> convertStringListToLongList(List<String> stringList) {
        List<Long> longList = new ArrayList<>();
        for (String str : stringList) {
            try {
                longList.add(Long.parseLong(str));
            } catch (NumberFormatException e) {
                // 处理字符串无法转换成Long类型的情况
                System.err.println("无法将字符串 '" + str + "' 转换为Long类型");
            }
        }
        return longList;
    }

    /**
     * A null element throws NullPointerException on toString.
     */
    public static List<String> convertLongListToStringList(List<Long> longList) {
        List<String> stringList = new ArrayList<>();
        for (Long num : longList) {
            stringList.add(num.toString());
        }
        return stringList;
    }

    @Override
    public OperateVo isOperate(Long bidId) {
        OperateVo operateVo = new OperateVo();
        // The untouched OperateVo is returned for a null id, a missing or soft-deleted bid, or a
        // caller whose security level is below the bid's.
        if (bidId == null) {
            return operateVo;
        }
        Bid bid = this.getById(bidId);
        if (bid == null || "1".equals(bid.getDelState())) {
            return operateVo;
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        //判断密级
        if (HussarUtils.isNotEmpty(user.getSecurityLevel())) {
            // Levels are compared only when both are set; e.g. user 2 against bid 3 is refused,
            // user 3 against bid 2 passes.
            if (HussarUtils.isNotEmpty(bid.getSecurityLevel()) && user.getSecurityLevel() < bid.getSecurityLevel()) {
                return operateVo;
            }
        }
        //判断投标负责人
        if (Objects.equals(bid.getChargePerson(), user.getUserId())) {
            operateVo.setEditOperate(1);
            operateVo.setViewOperate(true);
            return operateVo;
        }

        //判断团队
        this.teamMemberApiService.teamMemberOperate(bidId, user, operateVo, "31");
        if (!operateVo.getViewOperate()) {
            //是否在关联商机团队中
            if (bid.getOpportunityId() != null) {
                // A positive count from the linked opportunity's team lookup with flag "0" grants
                // view only.
                Integer count = opportunityMapper.getProductManagerByOpportunityId(bid.getOpportunityId(), "0", user.getUserId());
                if (count > 0) {
                    operateVo.setViewOperate(true);
                }
            }
        }
        //判断分支机构成员
        if (!operateVo.getViewOperate()) {
            //判断是否有权限
            PermissionDto invoicePermissionDto = bidDataRightModuleService.getUserRolePermission(user);
            // A null department list grants view for any department; otherwise the bid's owning
            // department must be in it, and view granted here never includes edit.
            if (invoicePermissionDto.getPermissionDeptIds() == null || invoicePermissionDto.getPermissionDeptIds().contains(bid.getOwnDepartment())) {
                operateVo.setViewOperate(true);
            }
        }
        return operateVo;
    }

    @Override
    public ApiResponse<?> bidOverdue() {
        // Sends submission-deadline reminders for the dates 7 and 3 days from today, formatted
        // yyyy-MM-dd; the same DTO is reused, so the second query runs with submitTime replaced.
        BidDto dto = new BidDto();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDate now = LocalDate.now();
        LocalDate sevenDate = now.plusDays(7);
        LocalDate threeDate = now.plusDays(3);
        String sevenDay = formatter.format(sevenDate);
        dto.setSubmitTime(sevenDay);
        List<Bid> bidSevenList = bidMapper.getBidOverdueList(dto);
        String threeDay = formatter.format(threeDate);
        dto.setSubmitTime(threeDay);
        List<Bid> bidThreeList = bidMapper.getBidOverdueList(dto);
        List<Bid> bidList = new ArrayList<>();

        bidList.addAll(bidSevenList);
        // The two lists are concatenated without removing duplicates, so a bid returned by both
        // queries gets two reminders.
        bidList.addAll(bidThreeList);
        if (bidList != null && bidList.size() > 0) {
            for (Bid bid : bidList) {
                String userName = bid.getChargePersonName();
                Long userId = bid.getChargePerson();
                String customerName = bid.getCustomerName();
                String bidNumber = bid.getBidNumber();
                String bidName = bid.getBidName();
                // SimpleDateFormat prints the deadline as year, month and day with Chinese unit
                // characters; a null submit end time throws.
                String bidSubmitEndTime = sdf.format(bid.getBidSubmitEndTime());
                // The detail link passes the bid id in double quotes as the row parameter.
                String unifyWebUrl = this.unifyProperties.getCrmUrl() + "/tbModule/toubiaoDetails?row=" + "\"" + bid.getBidId() + "\"";
                String contentUnifyManager = "您的客户【" + customerName + "】的投标【" + bidNumber + "," + bidName + "】下的投标文件递交将于【" + bidSubmitEndTime + "】截止，请及时关注";
                AddSysMessageType addSysMessageType1 = new AddSysMessageType();
                addSysMessageType1.setBusinessAddress(unifyWebUrl);
                addSysMessageType1.setBusinessType("bid");
                addSysMessageType1.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
                addSysMessageType1.setMessageContent(contentUnifyManager);
                addSysMessageType1.setReleaseDate(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                // The reminder goes to the charge person; a bid without one, or without a create
                // department on the next line, throws and stops the remaining reminders.
                addSysMessageType1.setUserId(userId.toString());
                addSysMessageType1.setCreator(bid.getCreateUser());
                addSysMessageType1.setCreatoeDepartmentId(bid.getCreateDepartment().toString());
                // Last editor falls back to the creator when the bid has never been updated.
                if (ToolUtil.isNotEmpty(bid.getUpdateUser())) {
                    addSysMessageType1.setLastEditor(bid.getUpdateUser());
                } else {
                    addSysMessageType1.setLastEditor(bid.getCreateUser());
                }
                addSysMessageType1.setMessageIssue("超级管理员");
                addSysMessageType1.setBusinessAddress(unifyWebUrl);
                addSysMessageType1.setMobileBusinessAddress("");
                addSysMessageType1.setOpenWay("1");


                UnifyUtil.sendMessage(addSysMessageType1);
            }
        }
        return ApiResponse.success("当前投标文件递交截至时间提醒已推送给相关负责人！");
    }

    @Override
    public ApiResponse<?> bidOpenOverdue() {
        // Same flow as bidOverdue but keyed on openTime and the bid open date.
        BidDto dto = new BidDto();
        DateTimeFormatter dayFormatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDate now = LocalDate.now();
        LocalDate sevenDate = now.plusDays(7);
        LocalDate threeDate = now.plusDays(3);
        String sevenDay = formatter.format(sevenDate);
        dto.setOpenTime(sevenDay);
        List<Bid> bidSevenList = bidMapper.getBidOverdueList(dto);
        String threeDay = formatter.format(threeDate);
        dto.setOpenTime(threeDay);
        // Both queries go through getBidOverdueList; with openTime set instead of submitTime, the
        // mapper selects on open date.
        List<Bid> bidThreeList = bidMapper.getBidOverdueList(dto);
        List<Bid> bidList = new ArrayList<>();

        bidList.addAll(bidSevenList);
        // Bids returned for both dates are reminded twice, as in bidOverdue.
        bidList.addAll(bidThreeList);
        if (bidList != null && bidList.size() > 0) {
            for (Bid bid : bidList) {
                String userName = bid.getChargePersonName();
                Long userId = bid.getChargePerson();
                String customerName = bid.getCustomerName();
                String bidNumber = bid.getBidNumber();
                String bidName = bid.getBidName();
                // DateTimeFormatter.format requires getBidOpenDate to return a java.time value; a
                // null date throws.
                String bidOpenDate = dayFormatter.format(bid.getBidOpenDate());
                String unifyWebUrl = this.unifyProperties.getCrmUrl() + "/tbModule/toubiaoDetails?row=" + "\"" + bid.getBidId() + "\"";
                String contentUnifyManager = "您的客户【" + customerName + "】的投标【" + bidNumber + "," + bidName + "】下的投标将于【" + bidOpenDate + "】截止，请及时关注";
                AddSysMessageType addSysMessageType1 = new AddSysMessageType();
                addSysMessageType1.setBusinessAddress(unifyWebUrl);
                addSysMessageType1.setBusinessType("bid");
                addSysMessageType1.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
                addSysMessageType1.setMessageContent(contentUnifyManager);
                addSysMessageType1.setReleaseDate(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                // The reminder goes to the charge person, who must be set for toString to succeed.
                addSysMessageType1.setUserId(userId.toString());
                addSysMessageType1.setCreator(bid.getCreateUser());
                addSysMessageType1.setCreatoeDepartmentId(bid.getCreateDepartment().toString());
                if (ToolUtil.isNotEmpty(bid.getUpdateUser())) {
                    addSysMessageType1.setLastEditor(bid.getUpdateUser());
                } else {
                    addSysMessageType1.setLastEditor(bid.getCreateUser());
                }
                addSysMessageType1.setMessageIssue("超级管理员");
                addSysMessageType1.setBusinessAddress(unifyWebUrl);
                addSysMessageType1.setMobileBusinessAddress("");
                addSysMessageType1.setOpenWay("1");


                UnifyUtil.sendMessage(addSysMessageType1);
            }
        }
        return ApiResponse.success("当前开标时间提醒已推送给相关负责人！");
    }

}
