/*
 * Serves refund records: a paged list query, a detail query, insert-or-update with change logging
 * and notification, abandoning, per-user operation rights, and the confirmed-amount calculation.
 * The list path turns caller ordering, department selection, a saved scene and role permissions
 * into arguments for one custom mapper query, then adjusts each row's confirmed amount from a
 * single claim-amount lookup for the whole page. The detail path loads one row, translates its
 * dictionary codes, counts attached files within the user's security level and marks whether the
 * user follows it. Every method reads the current user from the security context itself, and the
 * class keeps no mutable state of its own beyond injected collaborators.
 */
package com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.DictUtils;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.common.fileinfo.model.FileInfo;
import com.garnedor.crm.common.fileinfo.service.FileInfoService;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmopportunity2.service.CrmOpportunity2Service;
import com.garnedor.crm.core.focus.model.FocusEntity;
import com.garnedor.crm.core.focus.service.FocusService;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.transaction.api.service.IRefundDataRightModuleService;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.constant.RefundEditEnum;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.dao.CrmRefundMapper;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.dto.CrmRefundAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.dto.CrmRefundCrmrefunddataset1;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.model.CrmRefund;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.service.CrmRefundService;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.service.ICrmRefundAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.vo.CrmRefundPageVO;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaimMaster;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service.CrmRefundClaimMasterService;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service.CrmRefundClaimService;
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
import com.garnedor.hussar.support.mp.base.query.generator.SingleTableQueryGenerator;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("operationsmanage.refund.crmrefund.CrmRefundServiceImpl")
@HussarTokenDs
public class CrmRefundServiceImpl extends HussarServiceImpl<CrmRefundMapper, CrmRefund> implements CrmRefundService {

    /**
     * 日志记录器。
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmRefundServiceImpl.class);

    /**
     * Code placed on the page result of the list query when the query completes without an
     * exception.
     */
    private static final String RETURN_CODE = "0";
    /**
     * Key in the parameter map that carries the caller's explicit ordering; it is only added when
     * the request contains orders.
     */
    private static final String ORDER_RULE = "orderRule";
    /**
     * Key in the parameter map that carries the fallback ordering; the list query puts it on every
     * call.
     */
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    /**
     * Suffix written after a column name, so several rules concatenate into one string such as
     * "refundAmount,asc;".
     */
    private static final String ASC = ",asc;";
    /**
     * Descending counterpart of ASC; the default rule is built from it as "createTime,desc;".
     */
    private static final String DESC = ",desc;";

    /**
     * Used for the custom paged list query; the inherited base-service calls such as getById and
     * update run against the same table.
     */
    @Autowired
    private CrmRefundMapper crmRefundMapper;
    @Resource
    private ICrmRefundAssociativeQueryService crmRefundAssociativeQueryService;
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
    private CrmOpportunity2Service crmOpportunity2Service;
    @Resource
    private FocusService focusService;
    /**
     * Injected as a lazy proxy, so the claim service bean is resolved on first use instead of
     * while this service is being built.
     */
    @Resource
    @Lazy
    private CrmRefundClaimService crmRefundClaimService;
    @Resource
    private CrmRefundClaimMasterService crmRefundClaimMasterService;
    @Resource
    private CrmSceneMapper crmSceneMapper;
    @Resource
    private UnifyProperties unifyProperties;
    @Resource
    private ITeamMemberApiService teamMemberApiService;
    @Resource
    private IRefundDataRightModuleService refundDataRightModuleService;
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;
    @Resource
    private FileInfoService fileInfoService;
    @Resource
    private IOrganUserBoService organUserBoService;
    @Resource
    private IFileInfoAPIService fileInfoAPIService;
    @Resource
    private ITaskAPIService taskAPIService;
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Copies the map's entries onto a new CrmRefund and hands that entity to the wrapper as its
     * condition entity, so the filter comes from the entity's populated fields rather than
     * directly from the map keys.
     */
    public List<CrmRefund> getByMap(Map<String, Object> map) {
        return this.list(new LambdaQueryWrapper<>(BeanUtil.copy(map, CrmRefund.class)));
    }


    /**
     * 表格查询列表页
     * 方法名称：HussarQuerycrmRefundCondition_1crmRefundSort_1Page
     *
     * @param crmrefunddataset1 表格参数入参Model
     * @return 表格查询结果
     */
    @Override
    public ApiResponse<CrmRefundPageVO> hussarQuerycrmRefundCondition_1crmRefundSort_1Page(CrmRefundCrmrefunddataset1 crmrefunddataset1) {
        // Any failure in the steps below, including number parsing and mapper errors, is rethrown
        // as HussarException with the table-query message and the original cause.
        try {
            // Computed first so the permission filter travels into the mapper call; it stays an
            // empty PermissionDto unless the request names a view other than "0".
            PermissionDto permissionDto = refundOperate(crmrefunddataset1);
            CrmRefundPageVO crmRefundPageVO = new CrmRefundPageVO();
            // The mapper receives this pager, and its total is read back afterwards as the page
            // count.
            Page<CrmRefund> pager = new Page<>(crmrefunddataset1.getCurrent(), crmrefunddataset1.getSize());

            Map<String, String[]> parameterMap = new HashMap<>();
            List<String> orderRule = new ArrayList<>();
            // With null orders no ORDER_RULE entry is added and only the default rule applies; an
            // empty list still adds one empty rule string. Two items, refundAmount ascending and
            // createTime descending, yield the single element "refundAmount,asc;createTime,desc;".
            if (crmrefunddataset1.getOrders() != null) {
                StringBuilder order = new StringBuilder();
                for (OrderItem orderItem : crmrefunddataset1.getOrders()) {
                    if (orderItem.isAsc()) {
                        order.append(orderItem.getColumn()).append(ASC);
                    } else {
                        order.append(orderItem.getColumn()).append(DESC);
                    }
                }
                // All items are joined into one string, so the array under ORDER_RULE holds
                // exactly one element.
                orderRule.add(order.toString());
                parameterMap.put(ORDER_RULE, orderRule.toArray(new String[0]));
            }
            // 默认排序
            List<String> defaultOrderRule = new ArrayList<>();
            String defaultOrder = "";
            defaultOrder += "createTime" + DESC;
            defaultOrderRule.add(defaultOrder);
            // The default rule is supplied on every call regardless of whether caller orders were
            // given.
            parameterMap.put(DEFAULT_ORDER_RULE, defaultOrderRule.toArray(new String[0]));

            SingleTableQueryGenerator singleTableQueryGenerator = new SingleTableQueryGenerator();
            // The generator turns the blank entity plus the ordering entries into a QueryWrapper,
            // which is passed unchanged to the mapper alongside the DTO list.
            QueryWrapper<CrmRefund> queryWrapper = singleTableQueryGenerator.initQueryWrapper(new CrmRefund(), parameterMap);
            Long currentUserId = BaseSecurityUtil.getUser().getId();
            // The id is written onto the DTO so the same request DTO carries it into
            // getOrderUnityDtoList and the mapper.
            crmrefunddataset1.setCurrentUserId(currentUserId);

            // Replaces the selected department ids with the ids gathered for each one: each id is
            // stringified, passed through translateDepId, and expanded by
            // selectOpportunityTissueTreeUserId. Results from all departments are appended in
            // order, duplicates included, and if every expansion is empty the filter becomes an
            // empty list.
            if (CollectionUtil.isNotEmpty(crmrefunddataset1.getOwnDepartment())) {
                List departments = crmrefunddataset1.getOwnDepartment();
                List<String> odpIds = new ArrayList<>();
                if (ToolUtil.isNotEmpty(departments) && !departments.isEmpty()) {
                    for (Object longOdpId : departments) {
                        String odpId = String.valueOf(longOdpId);
                        String odpIsTemp = CommonUtills.translateDepId(odpId);
                        // A fresh accumulator is created for each department so one department's
                        // results are not fed into the next lookup.
                        List<String> Ids = new ArrayList<>();
                        List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                        if (!idsTemp.isEmpty()) {
                            for (int i = 0; i < idsTemp.size(); i++) {
                                odpIds.add(idsTemp.get(i));
                            }
                        }
                    }
                    crmrefunddataset1.setOwnDepartment(odpIds);
                }
            }

            // Holds the saved scene's criteria first, when the chosen view names a usable scene,
            // followed by the request's own criteria.
            List<CrmRefundCrmrefunddataset1> dtoList = getOrderUnityDtoList(crmrefunddataset1);
            List<CrmRefund> list = crmRefundMapper.hussarQuerycrmRefundCondition_1crmRefundSort_1Page(pager, dtoList, currentUserId, queryWrapper,permissionDto);
            // The page's ids go into one claim-amount call instead of one call per row.
            List<Long> refundIdList = list.stream().map(CrmRefund::getRefundId).collect(Collectors.toList());
            Map<Long, Double> notClaimAmountMap = crmRefundClaimService.getClaimAmount(refundIdList);
            for (CrmRefund crmRefund : list) {
                if (CollectionUtil.isNotEmpty(notClaimAmountMap)) {
                    Long refundId = crmRefund.getRefundId();
                    Double amount = notClaimAmountMap.get(refundId);
                    // Rows whose id is absent from the map, or whose refund amount is null, keep
                    // the confirmed amount the mapper returned. Example: refund amount 1000.0 and
                    // mapped value 300.0 give confirmedAmount 700.0.
                    if (amount != null && crmRefund.getRefundAmount() != null) {
                        amount = crmRefund.getRefundAmount() - amount;
                        crmRefund.setConfirmedAmount(amount);
                    }
                }
            }
            crmRefundPageVO.setData(list);
            // The total comes from the pager filled during the mapper call, not from the size of
            // the returned list.
            crmRefundPageVO.setCount(pager.getTotal());
            crmRefundPageVO.setCode(RETURN_CODE);
            return ApiResponse.success(crmRefundPageVO);
        } catch (Exception e) {
            throw new HussarException("表格查询失败", e);
        }
    }

    /**
     * 表单查询详情数据
     * 方法名称：formQuery
     *
     * @param id 主键
     * @return 表单查询结果
     */
    @Override
    public ApiResponse<CrmRefund> formQuery(String id) {
        // Failures below, including a non-numeric id, are rethrown as HussarException with the
        // form-query message.
        try {
            CrmRefund crmRefund = this.getById(id);
            // Fills the translated refund type and claim state labels and the focus flag before
            // the remaining fields are added.
            crmRefund = updateRefundInfo(crmRefund);
            // The string id is parsed here because the claim, track-record and file lookups take a
            // Long; a non-numeric id throws NumberFormatException, which the catch wraps.
            Long refundId = Long.parseLong(id);
            // 更新回款的已确认金额
            Map<Long, Double> notClaimAmountMap = crmRefundClaimService.getClaimAmount(Collections.singletonList(refundId));
            // Same formula as the list query: refund amount minus the value mapped to this id.
            if (CollectionUtil.isNotEmpty(notClaimAmountMap) && crmRefund.getRefundAmount() != null) {
                Double amount = notClaimAmountMap.get(refundId);
                amount = crmRefund.getRefundAmount() - amount;
                crmRefund.setConfirmedAmount(amount);
            }
            // 文件数量
            List<Long> businessIds = new ArrayList<>();
            // The refund's own id is counted together with the ids of its related track records,
            // so files attached to either are included.
            businessIds.add(refundId);
            // 跟进记录的相关附件统计
            List<Long> fileRecordIds = trackRecordAPIService.selectRelationRecordIds(refundId);
            if(CollectionUtil.isNotEmpty(fileRecordIds)){
                businessIds.addAll(fileRecordIds);
            }
            // Files whose delete flag is "1" are excluded from the count.
            LambdaQueryWrapper<FileInfo> fileInfoQueryWrapper = new LambdaQueryWrapper<FileInfo>().in(FileInfo::getBusinessId, businessIds).ne(FileInfo::getDelFlag, "1");
            Integer userSecurityLevel = BaseSecurityUtil.getUser().getSecurityLevel();
            if (HussarUtils.isNotEmpty(userSecurityLevel)) {
                // When the user has a security level, only files at or below it are counted: a
                // user at level 2 counts files at levels 1 and 2 but not 3.
                fileInfoQueryWrapper.le(FileInfo::getSecurityLevel, userSecurityLevel);
            }
            crmRefund.setFileCount(fileInfoService.count(fileInfoQueryWrapper));

            // 更新是否关注
            SecurityUser user = BaseSecurityUtil.getUser();
            long focusCount = focusService.count(new LambdaQueryWrapper<FocusEntity>()
                    .eq(FocusEntity::getBusinessId, crmRefund.getRefundId())
                    .eq(FocusEntity::getCreatePersion, user.getId()));
            // True when at least one focus row links this refund to the current user.
            crmRefund.setFocus(focusCount > 0L);
            return ApiResponse.success(crmRefund);
        } catch (Exception e) {
            throw new HussarException("表单查询失败", e);
        }
    }

    /**
     * 当前数据表新增或修改操作(有id为修改，无id为新增)
     * 方法名称：insertOrUpdate
     *
     * @param crmRefund 入参Model
     * @return 操作结果
     */
    @Override
    @HussarTransactional
    public ApiResponse<String> insertOrUpdate(CrmRefund crmRefund) {
        // Any failure below is rethrown as HussarException with the insert-or-update message and
        // its cause.
        try {
            Long refundId = crmRefund.getRefundId();
            CrmRefund oldCrmRefund = null;
            if (refundId != null) {
                // Snapshot of the stored row taken before saving; it decides between the creation
                // log and the field-diff log further down.
                oldCrmRefund = this.getById(refundId);
            }
            SecurityUser user = BaseSecurityUtil.getUser();
            LocalDateTime date = LocalDateTime.now();
            boolean push = false;
            // A row is treated as new when the id is null or no row exists for it. A
            // caller-supplied id with no stored row therefore gets all creation fields, and
            // because the snapshot is also null it is logged as a creation.
            if (crmRefund.getRefundId() == null || this.getById(crmRefund.getRefundId()) == null) {
                crmRefund.setCreator(user.getId());
                crmRefund.setCreateTime(date);
                crmRefund.setLastEditor(user.getId());
                crmRefund.setLastTime(date);
                crmRefund.setDelFlag("0");
                crmRefund.setCreatorName(user.getUserName());
                crmRefund.setCreateDepartment(user.getDeptId());
                crmRefund.setCreateDepartmentName(user.getDeptName());
                crmRefund.setLastEditorName(user.getUserName());
                // On creation the charge person and owning department default to the current user
                // and the user's department.
                crmRefund.setChargePerson(user.getId());
                crmRefund.setChargePersonName(user.getUserName());
                crmRefund.setOwnDepartment(user.getDeptId());
                crmRefund.setOwnDepartmentName(user.getDeptName());
                // New rows start not deleted ("0") and not abandoned ("0"); refundAbandon later
                // sets the abandon state to "1".
                crmRefund.setAbandonState("0");
                // Only creation triggers the notification block below.
                push = true;
            } else {
                crmRefund.setLastEditor(user.getId());
                crmRefund.setLastTime(date);
                crmRefund.setLastEditorName(user.getUserName());
            }
            // The id read after this call feeds the team member, log and sync steps, so those
            // steps must stay after the save.
            this.saveOrUpdate(crmRefund);
            if (crmRefund.getRefundId() != null) {
                // Registers the current user as a team member of this refund with flags "1" and
                // "1" on every save, for edits as well as creations.
                teamMeberService.insertTeamMember(user.getUserName(), user.getId(), crmRefund.getRefundId(), "1", "1", date, CrmBusinessTypeEnum.REFUND.getId());
            }
            if (oldCrmRefund == null) {
                List<Long> typeIdList = new ArrayList<>(Collections.singletonList(crmRefund.getRefundId()));
                // A creation is logged with a null record object and the new refund number.
                operateRecordAPIService.saveOperateLog(null, CrmBusinessTypeEnum.REFUND, crmRefund.getRefundId(), crmRefund.getRefundNumber(), date, false, typeIdList);
            } else {
                // Edits are logged only when one of the compared fields actually changed.
                this.saveRefundOperateLog(oldCrmRefund, crmRefund, date);
            }
            //同步高级密级的删除文件与转化任务
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(crmRefund.getRefundId(), crmRefund.getSecurityLevel());
            // The file and task sync steps run on every save with the refund's security level as
            // saved.
            taskAPIService.updateTaskSecurityLevel(crmRefund.getRefundId(), crmRefund.getSecurityLevel());
            //同步文件密级，如果跟进记录有上传文件，获取文件，修改密级
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(crmRefund.getRefundId(), crmRefund.getSecurityLevel());

            if (push) {
                // The refund date is required on creation; a null date throws here, and the catch
                // turns it into HussarException.
                LocalDate refundDate = crmRefund.getRefundDate().toLocalDate();
                // 推送团队成员
                List<String> memberIdList = teamMeberService.listObjs(new LambdaQueryWrapper<TeamMeberEntity>()
                        .select(TeamMeberEntity::getPersonId)
                        .eq(TeamMeberEntity::getBusinessId, crmRefund.getCustomerId())
                        .eq(TeamMeberEntity::getDelFlag, "0"), Object::toString);
                // Recipients are the non-deleted team members whose business id equals the
                // refund's customer id; ids 11 and 12 become the user string "11,12".
                if (CollectionUtil.isNotEmpty(memberIdList)) {
                    String contentUnify = "您的客户【" + crmRefund.getCustomerName() + "】有一笔【"
                            + refundDate + "】的回款记录，金额【" + crmRefund.getRefundAmount() + "】元，请及时认领。";
                    AddSysMessageType addSysMessageType = new AddSysMessageType();
                    // The detail link wraps the id in double quotes, so id 42 gives
                    // "<crmUrl>/crm/refundDetails?row=\"42\"".
                    String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/refundDetails?row=" +
                            "\"" + crmRefund.getRefundId() + "\"";
                    addSysMessageType.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
                    addSysMessageType.setMessageContent(contentUnify);
                    // The release time uses the "yyyy-MM-dd HH:mm:ss" pattern.
                    addSysMessageType.setReleaseDate(LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    String userId = String.join(",", memberIdList);
                    addSysMessageType.setUserId(userId);
                    // The creator was set from the current user's id when the row was created, so
                    // it is non-null on this path.
                    addSysMessageType.setCreator(crmRefund.getCreator().longValue());
                    addSysMessageType.setCreatoeDepartmentId(String.valueOf(crmRefund.getCreateDepartment()));
                    addSysMessageType.setLastEditor(crmRefund.getCreator().longValue());
                    addSysMessageType.setMessageIssue(crmRefund.getCreatorName());
                    addSysMessageType.setBusinessAddress(unifyWebUrl);
                    addSysMessageType.setMobileBusinessAddress("");
                    addSysMessageType.setOpenWay("1");
                    UnifyUtil.sendMessage(addSysMessageType);
                }
                List<String> pushPersonIdList = new ArrayList<>();
                if (CollectionUtil.isNotEmpty(pushPersonIdList)) {
                    List<DictVo> dictVoList = sysDicSingleMapper.getDictVosByTypeNames(Collections.singletonList("refund_type"));
                    String transRefundType = valueToLabelByDictSingle(crmRefund.getRefundType(), dictVoList.get(0).getSingleList());
                    String contentUnify = "【" + crmRefund.getCustomerName() + "】于【" + refundDate + "】【"
                            + transRefundType + "】回款" + crmRefund.getRefundAmount() + "】元。";
                    AddSysMessageType addSysMessageType = new AddSysMessageType();
                    String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/refundDetails?row=" +
                            "\"" + crmRefund.getRefundId() + "\"";
                    addSysMessageType.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
                    addSysMessageType.setMessageContent(contentUnify);
                    addSysMessageType.setReleaseDate(LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    String userId = String.join(",", pushPersonIdList);
                    addSysMessageType.setUserId(userId);
                    addSysMessageType.setCreator(crmRefund.getCreator().longValue());
                    addSysMessageType.setCreatoeDepartmentId(String.valueOf(crmRefund.getCreateDepartment()));
                    addSysMessageType.setLastEditor(crmRefund.getCreator().longValue());
                    addSysMessageType.setMessageIssue(crmRefund.getCreatorName());
                    addSysMessageType.setBusinessAddress(unifyWebUrl);
                    addSysMessageType.setMobileBusinessAddress("");
                    addSysMessageType.setOpenWay("1");
                    UnifyUtil.sendMessage(addSysMessageType);
                }
            }

            // Returns the refund id as a string with an empty message so the caller can open the
            // saved record.
            return ApiResponse.success(String.valueOf(crmRefund.getRefundId()), "");
        } catch (Exception e) {
            throw new HussarException("新增或修改失败", e);
        }
    }


    /**
     * 方法名称：associativeQuery
     *
     * @return 关联查询结果
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(CrmRefundAssociativeQueryDto dto) {
        // The free-text keyword and the optional screening value from the nested DTO's full-like
        // field are passed separately to the shared query service.
        String keyWord = dto.getKeyword();
        String queryScreening = null;
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getRefundFullLike();
        }
        // The refund-specific adapter supplies the data source that the shared associative query
        // service runs against.
        IAssociativeQueryAdapterService adapterService = crmRefundAssociativeQueryService;
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("input_5Data");
        associativeKeyword.setDictTypeName("");
        // The keyword descriptor has no dictionary type and allows only a single option.
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService, associativeKeyword);
    }

    // 按所选场景的查询条件与当前查询条件组装查询参数列表
    private List<CrmRefundCrmrefunddataset1> getOrderUnityDtoList(CrmRefundCrmrefunddataset1 crmrefunddataset1) {
        // Scene criteria, when present, are added before the request criteria, so the request DTO
        // is always the last element.
        List<CrmRefundCrmrefunddataset1> queryDtoList = new ArrayList<>();
        String view = crmrefunddataset1.getRefundView();
        // An empty view or "preview" skips the scene lookup; any other value must parse as a long,
        // and a non-numeric view throws NumberFormatException.
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)) {
            long refundView = Long.parseLong(view);
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, refundView);
            // Restricts the lookup to scenes of the refund module so an id belonging to another
            // module's scene is not picked up.
            lambdaQueryWrapper.eq(CrmScene::getModule, "refund");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                // Only scenes whose isSystem is "0" contribute saved criteria; other scenes add
                // nothing here.
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        if (StringUtil.isNotBlank(query)) {
                            // The stored query is a JSON object whose "queryValue" property holds
                            // the DTO as JSON; a missing property fails at toString and is
                            // rethrown as RuntimeException.
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            CrmRefundCrmrefunddataset1 queryDto = JSONObject.parseObject(queryValue, CrmRefundCrmrefunddataset1.class);
                            // The scene DTO is tagged with the parsed view id so it carries the
                            // same view as the request.
                            queryDto.setRefundView(String.valueOf(refundView));
                            queryDtoList.add(crmrefunddataset1Condition(queryDto));
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // The request's own criteria are added last, with any relative time flag turned into
        // concrete start and end dates.
        queryDtoList.add(crmrefunddataset1Condition(crmrefunddataset1));
        return queryDtoList;
    }

    private CrmRefundCrmrefunddataset1 crmrefunddataset1Condition(CrmRefundCrmrefunddataset1 crmrefunddataset1) {
        // A non-empty flag other than "6" is resolved into a start and end date by CrmDateUtils;
        // flag "6" or an empty flag keeps whatever dates the DTO already has. The DTO is modified
        // in place and returned.
        if (ToolUtil.isNotEmpty(crmrefunddataset1.getRefundTimeFlag()) && !"6".equals(crmrefunddataset1.getRefundTimeFlag())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(crmrefunddataset1.getRefundTimeFlag());
            if (dateConvertVo != null) {
                // Both dates are parsed with the ISO local-date format, so the returned strings
                // must be in yyyy-MM-dd form.
                crmrefunddataset1.setRefundStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                crmrefunddataset1.setRefundEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        return crmrefunddataset1;
    }

    // 翻译回款类型、认领状态字典并更新是否关注
    private CrmRefund updateRefundInfo(CrmRefund crmRefund) {
        SecurityUser user  = BaseSecurityUtil.getUser();

        List<String> typeNameList = new ArrayList<>();
        typeNameList.add("refund_type");
        typeNameList.add("claim_state");
        // Both dictionary types are fetched in one query and then split by type name; a type
        // missing from the result leaves its list null.
        List<DictVo> dictVoList = sysDicSingleMapper.getDictVosByTypeNames(typeNameList);
        List<DicSingle> refundTypeDict = null;
        List<DicSingle> claimStateDict = null;
        for (DictVo dictVo : dictVoList) {
            switch (dictVo.getTypeName()) {
                case "refund_type":
                    refundTypeDict = dictVo.getSingleList();
                    break;
                case "claim_state":
                    claimStateDict = dictVo.getSingleList();
                    break;
                default:
            }
        }
        String refundType = crmRefund.getRefundType();
        if (CollectionUtil.isNotEmpty(refundType) && StringUtil.isNotEmpty(refundType)) {
            // Multi-valued codes become a comma-joined label string through
            // valueToLabelByDictSingle.
            crmRefund.setTranslateRefundType(valueToLabelByDictSingle(refundType, refundTypeDict));
        }
        String claimState = crmRefund.getClaimState();
        if (CollectionUtil.isNotEmpty(claimState) && StringUtil.isNotEmpty(claimState)) {
            crmRefund.setTranslateClaimState(valueToLabelByDictSingle(claimState, claimStateDict));
        }
        // Sets the focus flag from the number of focus rows recorded by the current user for this
        // refund.
        long focusCount = focusService.count(new LambdaQueryWrapper<FocusEntity>()
                .eq(FocusEntity::getBusinessId, crmRefund.getRefundId())
                .eq(FocusEntity::getCreatePersion, user.getId()));
        crmRefund.setFocus(focusCount > 0L);
        return crmRefund;
    }

    /**
     * Builds a value-to-label map, splits the input on commas and joins the labels found; unknown
     * values are dropped. With a dictionary of 1→A and 2→B, input "1,3,2" gives "A,B", and input
     * with no known values gives "". Collectors.toMap throws on a repeated value or a null label.
     */
    private String valueToLabelByDictSingle(String values, List<DicSingle> dicSingleList){
        Map<String, String> dictSingleMap = dicSingleList.stream().collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));
        String[] valueArray = values.split(",");
        String labels = "";
        for (String array : valueArray) {
            String label = dictSingleMap.get(array);
            if (StringUtil.isNotEmpty(label)) {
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
     * An empty or "0" view leaves the PermissionDto empty; any other view replaces it with the
     * current user's role permissions, which the list mapper then uses as the data filter.
     */
    public PermissionDto refundOperate(CrmRefundCrmrefunddataset1 dto) {
        PermissionDto permissionDto = new PermissionDto();
        // 筛选器的1是全部 0是我负责的
        String refundView = dto.getRefundView();
        if (StringUtil.isNotEmpty(refundView)) {
            if (!"0".equals(refundView)) {
                // 筛选过的全部
                permissionDto = refundDataRightModuleService.getCurrentUserRolePermissions();
            }
        }
        return permissionDto;
    }

    @Override
    @HussarTransactional
    public Boolean refundAbandon(Long refundId) {
        // A null id is rejected before any query runs.
        if(HussarUtils.isEmpty(refundId)){
            throw new HussarException("参数缺失");
        }
        // Any claim master row for this refund that is not deleted blocks abandoning, whatever its
        // flow status.
        long claimCount = crmRefundClaimMasterService.count(new LambdaQueryWrapper<CrmRefundClaimMaster>()
                .eq(CrmRefundClaimMaster::getRefundId, refundId)
                .eq(CrmRefundClaimMaster::getDelFlag, "0"));
        if(claimCount > 0L){
            throw new HussarException("当前回款已认领，无法作废");
        }
        // Only the abandon state is changed, to "1"; the result is true when the update succeeds.
        // operate then grants view-only access with edit set to -1.
        return this.update(new LambdaUpdateWrapper<CrmRefund>()
                .eq(CrmRefund::getRefundId, refundId)
                .set(CrmRefund::getAbandonState, "1"));
    }

    /**
     * Compares the old and new refund on customer name, refund date, refund type, amount and
     * security level. Each changed field adds a {field, fieldName} entry to changeField and puts
     * its old and new display values into before and after under the same field key; one operation
     * record is saved only when something changed.
     */
    private void saveRefundOperateLog(CrmRefund oldCrmRefund, CrmRefund crmRefund, LocalDateTime date){
        List<String> typeNameList = new ArrayList<>();
        typeNameList.add("refund_type");
        typeNameList.add("claim_type");
        // Only the refund_type list is kept; other returned types fall through to the default
        // case, and the list stays empty if that type is missing.
        List<DictVo> dictVoList = sysDicSingleMapper.getDictVosByTypeNames(typeNameList);
        List<DicSingle> refundTypeDict = new ArrayList<>();
        for (DictVo dictVo : dictVoList) {
            switch (dictVo.getTypeName()) {
                case "refund_type":
                    refundTypeDict = dictVo.getSingleList();
                    break;
                default:
            }
        }
        List<Map<String, Object>> changeField = new ArrayList<>();
        Map<String, Object> before = new HashMap<>();
        Map<String, Object> after = new HashMap<>();
        String newCustomerId = crmRefund.getCustomerName();
        String oldCustomerId = oldCrmRefund.getCustomerName();
        Boolean hasChange = false;
        // Skipped when both names are empty, so a null-to-null pair is never logged as a change.
        if (!ToolUtil.isEmpty(newCustomerId) || !ToolUtil.isEmpty(oldCustomerId)) {
            if (!Objects.equals(newCustomerId, oldCustomerId)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", RefundEditEnum.CUSTOMER_NAME.getField());
                field.put("fieldName", RefundEditEnum.CUSTOMER_NAME.getName());
                changeField.add(field);
                before.put(RefundEditEnum.CUSTOMER_NAME.getField(), oldCustomerId);
                after.put(RefundEditEnum.CUSTOMER_NAME.getField(), newCustomerId);
                hasChange = true;
            }
        }
        // Dates are compared as yyyy-MM-dd strings, so a change only in the time of day is not
        // recorded; a null date becomes "".
        DateTimeFormatter sdf = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        String newRefundDate = crmRefund.getRefundDate() == null ? "" : sdf.format(crmRefund.getRefundDate());
        String oldRefundDate = oldCrmRefund.getRefundDate() == null ? "" : sdf.format(oldCrmRefund.getRefundDate());
        if (!ToolUtil.isEmpty(newRefundDate) || !ToolUtil.isEmpty(oldRefundDate)) {
            if (!newRefundDate.equals(oldRefundDate)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", RefundEditEnum.REFUND_DATE.getField());
                field.put("fieldName", RefundEditEnum.REFUND_DATE.getName());
                changeField.add(field);
                before.put(RefundEditEnum.REFUND_DATE.getField(), oldRefundDate);
                after.put(RefundEditEnum.REFUND_DATE.getField(), newRefundDate);
                hasChange = true;
            }
        }
        String newRefundType = crmRefund.getRefundType();
        String oldRefundType = oldCrmRefund.getRefundType();
        if (!ToolUtil.isEmpty(newRefundType) || !ToolUtil.isEmpty(oldRefundType)) {
            if (!Objects.equals(newRefundType, oldRefundType)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", RefundEditEnum.REFUND_TYPE.getField());
                field.put("fieldName", RefundEditEnum.REFUND_TYPE.getName());
                changeField.add(field);
                before.put(RefundEditEnum.REFUND_TYPE.getField(),
                        oldRefundType == null ? "" : DictUtils.valueToLabelByDictSingle(oldRefundType, refundTypeDict));
                after.put(RefundEditEnum.REFUND_TYPE.getField(),
                        newRefundType == null ? "" : DictUtils.valueToLabelByDictSingle(newRefundType, refundTypeDict));
                hasChange = true;
            }
        }
        // Amounts are compared after formatting by transferAmountSeparator, and a null amount
        // becomes the placeholder "空", so a change from null to a value is logged with that
        // placeholder.
        String newRefundAmount = crmRefund.getRefundAmount() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(crmRefund.getRefundAmount());
        String oldRefundAmount = oldCrmRefund.getRefundAmount() == null ? "空" : com.garnedor.crm.common.api.util.CommonUtills.transferAmountSeparator(oldCrmRefund.getRefundAmount());
        if (!ToolUtil.isEmpty(newRefundAmount) || !ToolUtil.isEmpty(oldRefundAmount)) {
            if (!newRefundAmount.equals(oldRefundAmount)) {
                Map<String, Object> field = new HashMap<>();
                field.put("field", RefundEditEnum.REFUND_AMOUNT.getField());
                field.put("fieldName", RefundEditEnum.REFUND_AMOUNT.getName());
                changeField.add(field);
                before.put(RefundEditEnum.REFUND_AMOUNT.getField(), oldRefundAmount);
                after.put(RefundEditEnum.REFUND_AMOUNT.getField(), newRefundAmount);
                hasChange = true;
            }
        }
        // 密级变更轨迹
        Integer oldSecurityLevel = oldCrmRefund.getSecurityLevel();
        Integer newSecurityLevel = crmRefund.getSecurityLevel();
        if (!ToolUtil.isEmpty(oldSecurityLevel) || !ToolUtil.isEmpty(newSecurityLevel)) {
            // Recorded when the old level is empty and the new one is not, or when the two differ.
            // Labels come from the security_level dictionary by string value; a null level is
            // looked up as "null", so an unmatched level is logged as "".
            if (ToolUtil.isEmpty(oldSecurityLevel) || !oldSecurityLevel.equals(newSecurityLevel)) {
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
                field.put("field", RefundEditEnum.SECURITY_LEVEL.getField());
                field.put("fieldName", RefundEditEnum.SECURITY_LEVEL.getName());
                changeField.add(field);
                before.put(RefundEditEnum.SECURITY_LEVEL.getField(), oldLabel);
                after.put(RefundEditEnum.SECURITY_LEVEL.getField(), newLabel);
                hasChange = true;
            }
        }
        // Nothing is written when no compared field changed, so edits to other fields leave no
        // operation record.
        if (hasChange) {
            String oldJson = JSON.toJSONString(before);
            String newJson = JSON.toJSONString(after);
            String changeFieldStr = JSON.toJSONString(changeField);
            // The record is initialized with the serialized before and after maps and the change
            // list, marked as change batch 1, and saved under the old refund number.
            OperateRecordAPIVo operateRecordDO = crmOpportunity2Service.initializeOperateLog(RecordProductTypeEnum.PRODUCE_CHANGE.getId(), oldJson, newJson, changeFieldStr);
            operateRecordDO.setChangeBatch(1);
            operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.REFUND,
                    crmRefund.getRefundId(), oldCrmRefund.getRefundNumber(), date, false, Collections.singletonList(crmRefund.getRefundId()));
        }
    }

    /**
     * Rights are decided in order and the first match returns. A null id, a missing or deleted
     * refund, or a user whose level is below the refund's returns the default OperateVo; an
     * abandoned refund gets view only with edit -1; the charge person gets edit 1 and view.
     * Otherwise team-member rules apply with code "26", and if view is still not granted, a null
     * department list or one containing the refund's owning department grants view.
     */
    @Override
    public OperateVo operate(Long refundId) {
        OperateVo operateVo = new OperateVo();
        if (refundId == null) {
            return operateVo;
        }
        CrmRefund crmRefund = this.getById(refundId);
        if (crmRefund != null && !"1".equals(crmRefund.getDelFlag())) {
            SecurityUser user = BaseSecurityUtil.getUser();
            //判断用户密级是否低于回款密级
            if(HussarUtils.isNotEmpty(user.getSecurityLevel()) && crmRefund.getSecurityLevel() != null){
                // Example: a user at level 2 opening a refund at level 3 gets the default
                // OperateVo with no rights added.
                if(user.getSecurityLevel()<crmRefund.getSecurityLevel()){
                    return operateVo;
                }
            }

            if ("1".equals(crmRefund.getAbandonState())) {
                operateVo.setViewOperate(true);
                operateVo.setEditOperate(-1);
                return operateVo;
            }
            if (Objects.equals(crmRefund.getChargePerson(), user.getUserId())) {
                operateVo.setEditOperate(1);
                operateVo.setViewOperate(true);
                return operateVo;
            }
            // The team member service fills the flags on operateVo in place, and the check below
            // reads its view flag afterwards.
            teamMemberApiService.teamMemberOperate(refundId, user, operateVo, "26");
            if (!operateVo.getViewOperate()) {
                // 有无访问权限
                PermissionDto refundPermissionDto = refundDataRightModuleService.getUserRolePermission(user);
                // A null department list in the user's role permissions is treated as no
                // department restriction, so view is granted.
                if (refundPermissionDto.getPermissionDeptIds() == null ||
                        refundPermissionDto.getPermissionDeptIds().contains(crmRefund.getOwnDepartment())) {
                    operateVo.setViewOperate(true);
                }
            }
            return operateVo;
        }
        return operateVo;
    }

    /**
     * <B>方法名称：</B>回款-确认金额计算<BR>
     * <B>概要说明：</B><BR>
     *
     * @param refundId 回款id
     * @return 回款金额减去已认领金额
     */
    @Override
    public Double selectConfirmedAmountByRefundId(Long refundId) {
        // Subtracts from the refund amount the sum of this-claim amounts of non-deleted claim
        // masters in flow status "2" or "4", skipping null amounts. Example: refund 1000.0 with
        // such claims of 200.0 and 300.0 gives 500.0.
        CrmRefund refund = this.getById(refundId);
        if (refund != null && refund.getRefundAmount() != null) {
            List<String> statusList = Arrays.asList("2", "4");
            List<CrmRefundClaimMaster> crmRefundClaimList = crmRefundClaimMasterService.list(new LambdaQueryWrapper<CrmRefundClaimMaster>()
                    .in(CrmRefundClaimMaster::getFlowStatus,statusList)
                    .eq(CrmRefundClaimMaster::getRefundId,refundId)
                    .eq(CrmRefundClaimMaster::getDelFlag,"0"));
            // With no matching claims the sum stays 0.00 and the full refund amount is returned.
            Double thisClaimAmountSum = 0.00;
            if(CollectionUtil.isNotEmpty(crmRefundClaimList)) {
                thisClaimAmountSum = crmRefundClaimList.stream()
                        .filter(claim -> claim.getThisClaimAmount() != null)  // 过滤掉null值
                        .mapToDouble(CrmRefundClaimMaster::getThisClaimAmount)
                        .sum();
            }
            return refund.getRefundAmount() - thisClaimAmountSum;
        }

        // A missing refund or a null refund amount yields 0.00 rather than null.
        return 0.00;
    }
}
