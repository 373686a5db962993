/*
 * Backs the wallchart screens on top of MyBatis-Plus's ServiceImpl. It covers paged lists filtered
 * by saved scenes and data rights, and saving, editing and copying a wallchart with its rule row,
 * customer links, labels and team members. It also handles batch soft delete, publish and close
 * with notifications, and batch transfer of the charge person. Write paths read the current user
 * from BaseSecurityUtil and stamp creator, editor and department fields from it; isOperate decides
 * view and edit rights, and editOperate, built on it, splits permitted from refused ids in delete
 * and transfer. The full view, detail and opportunity list read customers through
 * WallchartCustomerMapper and opportunities through the opportunity API, bounded by the
 * wallchart's date window and product ids, and transactional methods commit or roll back their
 * writes across mappers together.
 */
package com.garnedor.crm.marketing.wallchart.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryNoPageDto;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.task.dto.TaskAPIDto;
import com.garnedor.crm.core.api.task.service.ITaskAPIService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.vo.PersonWithDepInfo;
import com.garnedor.crm.core.common.vo.TransferBatchResultVo;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.dto.TeamMeberDto;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.dto.EimPushMessage;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.CrmLabelUtil;
import com.garnedor.crm.core.utills.EimPushUtil;
import com.garnedor.crm.marketing.api.wallchart.service.IWallchartDataRightModuleService;
import com.garnedor.crm.marketing.util.WallchartCommonConstants;
import com.garnedor.crm.marketing.wallchart.dao.WallchartCustomerMapper;
import com.garnedor.crm.marketing.wallchart.dao.WallchartMapper;
import com.garnedor.crm.marketing.wallchart.dto.WallchartAssociativeQueryDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartCustomerDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartEntityDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartOpportunityDto;
import com.garnedor.crm.marketing.wallchart.dto.WallchartRuleEntityDto;
import com.garnedor.crm.marketing.wallchart.model.Wallchart;
import com.garnedor.crm.marketing.wallchart.model.WallchartCustomer;
import com.garnedor.crm.marketing.wallchart.model.WallchartRule;
import com.garnedor.crm.marketing.wallchart.service.IWallchartAssociativeQueryService;
import com.garnedor.crm.marketing.wallchart.service.WallchartCustomerService;
import com.garnedor.crm.marketing.wallchart.service.WallchartRuleService;
import com.garnedor.crm.marketing.wallchart.service.WallchartService;
import com.garnedor.crm.marketing.wallchart.vo.WallchartFullViewVo;
import com.garnedor.crm.marketing.wallchart.vo.WallchartOpportunityVo;
import com.garnedor.crm.marketing.wallchart.vo.WallchartRuleVo;
import com.garnedor.crm.marketing.wallchart.vo.WallchartStageVo;
import com.garnedor.crm.marketing.wallchart.vo.WallchartVo;
import com.garnedor.hussar.authorization.adapter.resource.IHussarBaseResourceAdapter;
import com.garnedor.hussar.authorization.permit.dao.SysUsersMapper;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.vo.ElementResourceVo;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.time.LocalDateTime;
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

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 挂图作战表 服务实现类
 * </p>
 *
 */
@Service
public class WallchartServiceImpl extends ServiceImpl<WallchartMapper, Wallchart> implements WallchartService {

    @Resource
    private CrmCommonProperties crmProperties;

    /**
     * Module-specific adapter handed to the shared associative query service in associativeQuery;
     * it supplies the wallchart side of keyword suggestions.
     */
    @Resource
    private IWallchartAssociativeQueryService wallchartAssociativeQueryService;

    /**
     * Shared keyword-suggestion service; associativeQuery passes it the keyword, the screening
     * text, the adapter above and a keyword descriptor.
     */
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    /**
     * Direct mapper for team member rows: single lookups by business and person in save and
     * transfer, and the batch update, delete and soft-delete calls.
     */
    @Resource
    private TeamMeberMapper teamMeberMapper;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * Owns the wallchart-to-customer link rows: permission conditions, status refresh on publish,
     * notification recipients on close, and copying links in copyWallchart.
     */
    @Resource
    private WallchartCustomerService wallchartCustomerService;

    /**
     * Holds the per-wallchart rule row; several methods fetch the single active row for a
     * wallchart through getOne with a del flag "0" condition.
     */
    @Resource
    private WallchartRuleService wallchartRuleService;

    /**
     * Reads saved list scenes of module "wallchart" when a list request names a view id.
     */
    @Resource
    private CrmSceneMapper crmSceneMapper;

    @Resource
    private TeamMeberService teamMeberService;

    @Resource
    private ITaskAPIService taskAPIService;

    @Resource
    private UnifyProperties unifyProperties;

    @Resource
    private ILabelService labelService;

    @Resource
    private SysUsersMapper sysUsersMapper;

    @Resource
    private IOrganUserBoService organUserBoService;

    /**
     * Runs queryList with the conditions carried on a WallchartCustomerDto; full view, detail and
     * the opportunity list all read linked customers through it.
     */
    @Resource
    private WallchartCustomerMapper wallchartCustomerMapper;

    /**
     * Opportunity queries for the full view, detail count and paged opportunity list, all filtered
     * by customer ids, creation dates and product ids.
     */
    @Resource
    private IOpportunityAPIService opportunityAPIService;

    /**
     * Supplies role-based permissions: the department list in isOperate and the list permission
     * DTO in wallchartOperate.
     */
    @Resource
    private IWallchartDataRightModuleService wallchartDataRightModuleService;

    /**
     * Fills an OperateVo from the user's team membership on a wallchart; isOperate consults it
     * before department data rights.
     */
    @Resource
    private ITeamMemberApiService teamMemberApiService;

    /**
     * Returns page element resources per role; editOperate reads the comma-separated permission
     * string of the /wallList page from it.
     */
    @Resource
    private IHussarBaseResourceAdapter hussarBaseResourceAdapter;

    /**
     * Converts a numeric security level into its label from the security_level dictionary for the
     * detail view.
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * Expands parent industry codes into their child codes when a list condition filters by
     * industry.
     */
    @Resource
    private ITradeApiService tradeApiService;

    public WallchartServiceImpl(CrmCommonProperties crmProperties) {
        this.crmProperties = crmProperties;
    }


    /**
     * 挂图列表
     *
     * @param wallchartDto
     * @return
     */
    @Override
    public Page<Wallchart> queryWallchartList(WallchartDto wallchartDto) {
        // An empty view falls back to "4", so wallchartOperate loads role permissions (any view
        // but "0") and getWallchartDtoList has a numeric scene id to look up.
        if (StringUtil.isEmpty(wallchartDto.getWallchartView())) {
            wallchartDto.setWallchartView("4");
        }
        PermissionDto permissionDto = this.wallchartOperate(wallchartDto);
        SecurityUser user = BaseSecurityUtil.getUser();
        // 获取组织结构缓存
        List<Map<String, Long>> struList = DataPermission.getStruCache();
        // Collects every ancestor of the user's department; with the department itself they go to
        // the mapper as currentDeptIds. For department 30 under 20 under root 10 (its own parent)
        // the set is {20, 10} and the list becomes those plus 30.
        Set<Long> parentIds = new HashSet<>();
        // 从当前deptId开始，递归查找parentId
        getAllParentDeptId(parentIds, struList, user.getDeptId());
        List<Long> currentDeptIds = new ArrayList<>(parentIds);
        currentDeptIds.add(user.getDeptId());
        // Yields the stored condition of a matching non-system scene, if any, followed by the
        // request's own condition, each normalised by wallchartQueryCondition; the mapper receives
        // the whole list.
        List<WallchartDto> dtoList = getWallchartDtoList(wallchartDto);
        Page<Wallchart> page = wallchartDto.getPage();
        // The Page object is passed so the query runs paginated; the returned rows are then placed
        // on that same page before it is returned.
        List<Wallchart> list = this.baseMapper.queryWallchartList(page, wallchartDto.getCurrentUserId(), dtoList, permissionDto, wallchartDto.getTimeOrder(), currentDeptIds);
        // 获取标签信息，通过标签id，获取标签名称,
        if (CollectionUtil.isNotEmpty(list)) {
            // Labels for the wallchart module are fetched once for the user and matched to each
            // row by label id, rather than one lookup per wallchart.
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.WALLCHART.getModuleId());
            list.forEach(wallchart -> {
                wallchart.setLabelName(CrmLabelUtil.getLabelName(labelList, wallchart.getLabelId()));
            });
        }
        page.setRecords(list);
        return page;
    }

    /**
     * Recursively walks up the cached organisation structure, adding each parent until a
     * department is reported as its own parent; that stop rule ends the recursion at the root,
     * which is added only as another department's parent. Returns the set it was given.
     */
    private Set<Long> getAllParentDeptId(Set<Long> parentIds, List<Map<String, Long>> struList, Long deptId) {
        Long parentId = DataPermission.getParentIdByDeptId(struList, deptId);
        if (Objects.equals(parentId, deptId)) {
            return parentIds;
        }
        parentIds.add(parentId);
        return getAllParentDeptId(parentIds, struList, parentId);
    }

    /**
     * 数据库模板创建
     *
     * @param wallchartEntityDto 挂图
     * @return 挂图id
     */
    @Override
    @Transactional
    public Long saveWallchartAuto(WallchartEntityDto wallchartEntityDto) {
        // Creates a wallchart without reading any logged-in user: creator and last editor names
        // are the fixed "系统" text and no user ids or departments are stamped.
        Wallchart wallchart = BeanUtil.copy(wallchartEntityDto, Wallchart.class);
        LocalDateTime date = LocalDateTime.now();
        assert wallchart != null;
        // Any id on the incoming DTO is cleared so insert generates a new one instead of colliding
        // with an existing row.
        if (ToolUtil.isNotEmpty(wallchart.getWallchartId())) {
            wallchart.setWallchartId(null);
        }
        wallchart.setDelFlag("0");
        wallchart.setCreateTime(date);
        wallchart.setCreatorName("系统");
        wallchart.setLastTime(date);
        wallchart.setLastEditorName("系统");
        // This path sets WallResource to "2"; saveWallchart leaves whatever value the DTO copy
        // carried.
        wallchart.setWallResource("2");
        // MyBatis-Plus writes the generated id back onto the entity, and the rule row, operate log
        // and labels below all rely on that id.
        this.baseMapper.insert(wallchart);

        //挂图作战规则表
        WallchartRuleEntityDto wallchartRuleEntityDto = wallchartEntityDto.getWallchartRule();
        // The rule row is optional here; when the DTO carries one it is copied, tied to the new
        // wallchart id and saved with del flag "0".
        if (wallchartRuleEntityDto != null) {
            WallchartRule wallchartRule = BeanUtil.copy(wallchartRuleEntityDto, WallchartRule.class);
            wallchartRule.setWallchartId(wallchart.getWallchartId());
            wallchartRule.setDelFlag("0");
            wallchartRule.setCreateTime(date);
            wallchartRule.setCreatorName("系统");
            wallchartRuleService.save(wallchartRule);
        }

        //保存操作记录
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        // Logged through sysSaveOperateLog as an automatic record of business type "14" with null
        // content, unlike saveTrackRecord, which calls saveOperateLog.
        operateRecordDO.setBusinessType("14");
        operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId());
        operateRecordDO.setRecordContent(null);
        List<Long> businessIds = new ArrayList<>();
        businessIds.add(wallchart.getWallchartId());
        operateRecordAPIService.sysSaveOperateLog(operateRecordDO, CrmBusinessTypeEnum.WALLCHART, wallchart.getWallchartId(), wallchart.getWallchartName(), LocalDateTime.now(), false, businessIds);

        Long wallchartId = wallchart.getWallchartId();
        // Labels are saved only when the DTO has a label DTO with at least one id to add; it is
        // bound to the new wallchart as a single, non-batch save in module "wallchart".
        if (HussarUtils.isNotEmpty(wallchartEntityDto.getSaveLabelDto()) && HussarUtils.isNotEmpty(wallchartEntityDto.getSaveLabelDto().getAddLabelIds())) {
            wallchartEntityDto.getSaveLabelDto().setBusinessId(wallchartId);
            wallchartEntityDto.getSaveLabelDto().setChooseBatch(false);
            wallchartEntityDto.getSaveLabelDto().setModuleId("wallchart");
            labelService.userSaveLabel(wallchartEntityDto.getSaveLabelDto());
        }

        return wallchartId;
    }

    /**
     * 保存挂图
     *
     * @param wallchartEntityDto
     * @return
     */
    @Override
    @Transactional
    public Long saveWallchart(WallchartEntityDto wallchartEntityDto) {
        // saveFlag "1" updates the existing row by id and cascades its security level; every other
        // value inserts a new wallchart stamped with the current user.
        Wallchart wallchart = BeanUtil.copy(wallchartEntityDto, Wallchart.class);
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        assert wallchart != null;
        if ("1".equals(wallchartEntityDto.getSaveFlag())) {
            //编辑保存
            wallchart.setLastTime(date);
            wallchart.setLastEditor(user.getUserId());
            wallchart.setLastEditorName(user.getUserName());
            // After updateById, the three calls below push the DTO's security level to high-level
            // attachments, tasks and track-record attachments of this wallchart, so they must
            // follow the update.
            this.baseMapper.updateById(wallchart);
            // 清除高密附件的附件信息
            fileInfoAPIService.deleteHighSecurityLevelFileInfo(wallchart.getWallchartId(), wallchart.getSecurityLevel());
            // 修改任务密级
            taskAPIService.updateTaskSecurityLevel(wallchart.getWallchartId(), wallchart.getSecurityLevel());
            // 修改跟进记录附件密级
            fileInfoAPIService.updateTrackFileInfoSecurityLevel(wallchart.getWallchartId(), wallchart.getSecurityLevel());

        } else {
            // The insert branch discards any incoming id so a new one is generated; the status
            // always starts as unpublished and creator, department and unit come from the current
            // user.
            if (ToolUtil.isNotEmpty(wallchart.getWallchartId())) {
                wallchart.setWallchartId(null);
            }
            wallchart.setDelFlag("0");
            wallchart.setWallchartStatus(WallchartCommonConstants.WALLCHART_STATUS_UNPUBLISHED);
            wallchart.setCreateTime(date);
            wallchart.setCreator(user.getUserId());
            wallchart.setCreatorName(user.getUserName());
            wallchart.setCreateDepartment(user.getDeptId());
            wallchart.setCreateDepartmentName(user.getDeptName());
            wallchart.setOwnUnit(user.getTenantId());
            wallchart.setOwnUnitName(user.getTenantName());
            wallchart.setLastTime(date);
            wallchart.setLastEditor(user.getUserId());
            wallchart.setLastEditorName(user.getUserName());

            // Only saveFlag "0" sets applied range to the creator's department and, after insert,
            // adds a default rule row; copyWallchart passes "3", so it inserts without either and
            // copies the old rule itself.
            if ("0".equals(wallchartEntityDto.getSaveFlag())) {
                // 新建保存
                wallchart.setAppliedRange(user.getDeptId().toString());
            }
            this.baseMapper.insert(wallchart);

            if ("0".equals(wallchartEntityDto.getSaveFlag())) {
                //新建保存，添加挂图作战规则表
                wallchartRuleService.saveWallchartRule(null, wallchart.getWallchartId());
            }
            // Inserts get an automatic operate record; the edit branch writes none.
            this.saveTrackRecord(wallchart.getWallchartId(), wallchart.getWallchartName(), RecordProductTypeEnum.PRODUCE_AUTOMATIC.getId(), null);
        }

        Long wallchartId = wallchart.getWallchartId();
        // Same label handling as saveWallchartAuto: skipped unless there is at least one label id
        // to add.
        if (HussarUtils.isNotEmpty(wallchartEntityDto.getSaveLabelDto()) && HussarUtils.isNotEmpty(wallchartEntityDto.getSaveLabelDto().getAddLabelIds())) {
            wallchartEntityDto.getSaveLabelDto().setBusinessId(wallchartId);
            wallchartEntityDto.getSaveLabelDto().setChooseBatch(false);
            wallchartEntityDto.getSaveLabelDto().setModuleId("wallchart");
            labelService.userSaveLabel(wallchartEntityDto.getSaveLabelDto());
        }
        // Ensures the charge person is a charge team member: with no active member row for this
        // wallchart and person, one is inserted with modify power and charge flags "1" and type
        // "14"; otherwise the existing row is set to charge.
        TeamMeberDto teamMeberDto = new TeamMeberDto();
        teamMeberDto.setBusinessId(wallchartId);
        // 负责人保存到团队成员并设置为负责人
        teamMeberDto.setPersonId(wallchart.getChargePersonId());
        teamMeberDto.setDelFlag("0");
        List<TeamMeberEntity> list = teamMeberMapper.selectTeamMeberList(null, teamMeberDto);
        if (list.size() == 0) {
            teamMeberService.insertTeamMember(wallchart.getChargePersonName(), wallchart.getChargePersonId(), wallchartId,"1",
                    "1", date, "14");
        } else {
            teamMeberMapper.updateIsCharge(String.valueOf(wallchart.getChargePersonId()), wallchartId,"1", null, "1");
        }
        return wallchartId;
    }

    /**
     * 复制挂图
     *
     * @param wallchartEntityDto
     * @return
     */
    @Override
    @Transactional
    public Long copyWallchart(WallchartEntityDto wallchartEntityDto) {

        // The old id is captured before the DTO is reused, because saveWallchart below inserts the
        // copy from the same DTO once its id is cleared.
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        Long oldWallchartId = wallchartEntityDto.getWallchartId();

        wallchartEntityDto.setWallchartId(null);
        // Flag "3" makes saveWallchart take the insert branch without a default rule or applied
        // range, so the copied rule below is the only rule row.
        wallchartEntityDto.setSaveFlag("3");
        Long wallchartId = saveWallchart(wallchartEntityDto);

        //保存挂图作战规则表（只保存一条）
        WallchartRule wallchartRule = ToolUtil.isNotEmpty(wallchartEntityDto.getWallchartRule()) ? wallchartRuleService.getOne((Wrapper<WallchartRule>) new LambdaQueryWrapper<WallchartRule>().eq(WallchartRule::getWallchartId, oldWallchartId).eq(WallchartRule::getDelFlag, "0")) : null;
        // The old wallchart's active rule is copied only when the request carries a rule DTO; its
        // id is cleared so save inserts a new row, creator fields switch to the current user, and
        // applied range content is reset to the user's own department.
        if (wallchartRule != null) {
            wallchartRule.setWallchartId(wallchartId);
            wallchartRule.setWallchartRuleId(null);
            wallchartRule.setDelFlag("0");
            wallchartRule.setCreateTime(date);

            wallchartRule.setCreator(user.getUserId());
            wallchartRule.setCreatorName(user.getUserName());
            wallchartRule.setCreateDepartment(user.getDeptId());
            wallchartRule.setCreateDepartmentName(user.getDeptName());
            wallchartRule.setOwnUnit(user.getTenantId());
            wallchartRule.setOwnUnitName(user.getTenantName());

            // Serialised with fastjson as a one-element list holding an organ entry, e.g. value
            // 30, the department's name as label, type organ and checked false for a user in
            // department 30.
            List<Map<String, Object>> appliedRangeContentList = new ArrayList<>();
            Map<String, Object> appliedRangeContentMap = new HashMap<>();
            appliedRangeContentMap.put("value", user.getDeptId());
            appliedRangeContentMap.put("label", user.getDeptName());
            appliedRangeContentMap.put("type", "organ");
            appliedRangeContentMap.put("checked", false);
            appliedRangeContentList.add(appliedRangeContentMap);
            wallchartRule.setAppliedRangeContent(JSONObject.toJSONString(appliedRangeContentList));
            wallchartRuleService.save(wallchartRule);
        }

        //挂图与客户的关联表记录也要复制到新的挂图中
        LambdaQueryWrapper<WallchartCustomer> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(WallchartCustomer::getWallchartId, oldWallchartId);
        queryWrapper.eq(WallchartCustomer::getDelFlag, "0");
        List<WallchartCustomer> wallchartCustomerList = wallchartCustomerService.list(queryWrapper);
        if (CollectionUtil.isNotEmpty(wallchartCustomerList) && wallchartCustomerList.size() > 0) {
            wallchartCustomerList.forEach(wallchartCustomer -> {
                wallchartCustomer.setWallchartId(wallchartId);
                wallchartCustomer.setWallchartCustomerId(null);
            });
            //保存挂图与客户的关联数据
            wallchartCustomerService.saveOrUpdateBatch(wallchartCustomerList);
        }

        return wallchartId;
    }

    /**
     * 一览详情
     *
     * @param customerDto
     * @return
     */
    @Override
    public WallchartFullViewVo fullView(WallchartCustomerDto customerDto) {
        // Returns null when no wallchart id is given or the wallchart row is missing.
        if (ToolUtil.isEmpty(customerDto.getWallchartId())) {
            return null;
        }
        Wallchart wallchart = this.baseMapper.selectById(customerDto.getWallchartId());
        if (ToolUtil.isEmpty(wallchart)) {
            return null;
        }

        WallchartRule wallchartRule = wallchartRuleService.getOne((Wrapper<WallchartRule>) new LambdaQueryWrapper<WallchartRule>().eq(WallchartRule::getWallchartId, wallchart.getWallchartId()).eq(WallchartRule::getDelFlag, "0"));
        // The rule's showCustomerStatus is a comma list, e.g. "1,3" becomes ["1","3"]; with no
        // rule or an empty value the status filter stays null.
        List<String> showStatus = ToolUtil.isEmpty(wallchartRule) || ToolUtil.isEmpty(wallchartRule.getShowCustomerStatus()) ? null : new ArrayList<>(Arrays.asList(wallchartRule.getShowCustomerStatus().split(",")));

        // Customer permission defaults to "1" when the rule or its value is missing; the customer
        // service adds matching conditions onto customerDto, which every later queryList call in
        // this method reuses.
        if (ToolUtil.isEmpty(wallchartRule) || ToolUtil.isEmpty(wallchartRule.getCustomerPermission())) {
            wallchartCustomerService.addConditionByCustomerPermission(customerDto, "1");
        } else {
            wallchartCustomerService.addConditionByCustomerPermission(customerDto, wallchartRule.getCustomerPermission());
        }
        customerDto.setShowStatusList(showStatus);
        // The wallchart's product ids, e.g. "5,8" into [5, 8], go onto the customer DTO only when
        // the caller also filters by opportunity stage.
        if (HussarUtils.isNotEmpty(wallchart.getProductIds()) && CollectionUtil.isNotEmpty(customerDto.getOpportunityStageList())) {
            customerDto.setTargetProductList(Arrays.stream(wallchart.getProductIds().split(",")).map(Long::parseLong).collect(Collectors.toList()));
        }
        // All counters start at zero so a wallchart without matching customers still returns
        // numbers rather than nulls.
        WallchartFullViewVo fullViewVo = new WallchartFullViewVo();
        fullViewVo.setCustomerCount(0);
        fullViewVo.setDefaultCount(0);
        fullViewVo.setConnectedCount(0);
        fullViewVo.setFollowCount(0);
        fullViewVo.setSignCount(0);
        fullViewVo.setClosedCount(0);


        // 商机阶段统计：按照客户查询其下的商机，根据阶段统计个数
        List<WallchartCustomer> wallchartCustomerList = this.wallchartCustomerMapper.queryList(null, customerDto);
        if (CollectionUtil.isNotEmpty(wallchartCustomerList)) {
            // Customers without a system customer id are dropped; if none remain, no opportunity
            // query runs and the opportunity list is empty.
            List<Long> customerIdList = wallchartCustomerList.stream().map(x -> x.getSysCustomerId()).filter(Objects::nonNull).collect(Collectors.toList());
            OpportunityQueryNoPageDto queryDto = new OpportunityQueryNoPageDto();
            List<OpportunityAPIVo> opportunityAPIVoList;
            if (CollectionUtil.isNotEmpty(customerIdList)) {
                // 统计周期（开始）
                if (wallchartRule == null || !"1".equals(wallchartRule.getStatisticsBeforeStart())) {
                    queryDto.setCreateDateStart(wallchart.getWallchartStartDate());
                }
                queryDto.setCreateDateEnd(wallchart.getWallchartEndDate());

                // productIdList is first taken from the customer DTO and then overwritten by the
                // wallchart's own product ids when it has any.
                queryDto.setProductIdList(customerDto.getTargetProductList());
                queryDto.setCustomerIdList(customerIdList);
                if(CollectionUtil.isNotEmpty(customerDto.getOpportunityStageList())){
                    queryDto.setStageIdList(customerDto.getOpportunityStageList().stream().map(Long::parseLong).collect(Collectors.toList()));
                }
                if (HussarUtils.isNotEmpty(wallchart.getProductIds())) {
                    queryDto.setProductIdList(Arrays.stream(wallchart.getProductIds().split(",")).map(Long::parseLong).collect(Collectors.toList()));
                }
                opportunityAPIVoList = opportunityAPIService.selectOpportunityForWallChart(null, queryDto);
            } else {
                opportunityAPIVoList = new ArrayList<>();
            }
            // Opportunities are grouped by customer id and attached to the matching customer rows;
            // customers without opportunities keep their list unset.
            Map<Long, List<OpportunityAPIVo>> customerIdOpportunityMap = opportunityAPIVoList.stream().collect(Collectors.groupingBy(OpportunityAPIVo::getCustomerId));
            for (WallchartCustomer wallchartCustomer : wallchartCustomerList) {
                if (customerIdOpportunityMap.containsKey(wallchartCustomer.getSysCustomerId())) {
                    wallchartCustomer.setOpportunityList(customerIdOpportunityMap.get(wallchartCustomer.getSysCustomerId()));
                }
            }
            // Per stage name, counts customers having at least one opportunity in that stage and
            // gathers its stage ids; customer A with two opportunities in a stage and customer B
            // with one give that stage a count of 2.
            Map<String, Set<Long>> stageIdmap = new HashMap<>();
            Map<String, Integer> stageCountMap = new HashMap<>();

            for (Map.Entry<Long, List<OpportunityAPIVo>> entry : customerIdOpportunityMap.entrySet()) {
                // Stage names are collected per customer first, so a customer counts once per
                // stage however many opportunities it has there.
                Set<String> stageNameExistSet = new HashSet<>();
                for (OpportunityAPIVo vo : entry.getValue()) {
                    stageNameExistSet.add(vo.getCustomerStageName());
                    if (!stageIdmap.containsKey(vo.getCustomerStageName())) {
                        Set<Long> stageIdSet = new HashSet<>();
                        stageIdSet.add(Long.valueOf(vo.getCustomerStageId()));
                        stageIdmap.put(vo.getCustomerStageName(), stageIdSet);
                    } else {
                        stageIdmap.get(vo.getCustomerStageName()).add(Long.valueOf(vo.getCustomerStageId()));
                    }
                }
                for (String stageName : stageNameExistSet) {
                    if (!stageCountMap.containsKey(stageName)) {
                        stageCountMap.put(stageName, 1);
                    } else {
                        stageCountMap.put(stageName, 1 + stageCountMap.get(stageName));
                    }
                }
            }

            List<WallchartStageVo> wallchartStageVoList = new ArrayList<>();

            // A second pass repeats the stage count without the stage filter and search key, so
            // opportunityStageCountList covers all stages within the date window and products, not
            // only those selected.
            OpportunityQueryNoPageDto queryDto1 = BeanUtil.copy(queryDto, OpportunityQueryNoPageDto.class);

            // 查询客户的条件去掉商机阶段筛选
            WallchartCustomerDto customerDto1 = BeanUtil.copy(customerDto, WallchartCustomerDto.class);
            customerDto1.setOpportunityStageList(null);
            List<WallchartCustomer> wallchartAllCustomerList = this.wallchartCustomerMapper.queryList(null, customerDto1);

            queryDto1.setStageIdList(null);
            queryDto1.setSearchKey(null);
            // 统计周期（开始）
            if (wallchartRule == null || !"1".equals(wallchartRule.getStatisticsBeforeStart())) {
                queryDto1.setCreateDateStart(wallchart.getWallchartStartDate());
            }
            queryDto1.setCreateDateEnd(wallchart.getWallchartEndDate());
            if (HussarUtils.isNotEmpty(wallchart.getProductIds())) {
                queryDto1.setProductIdList(Arrays.stream(wallchart.getProductIds().split(",")).map(Long::parseLong).collect(Collectors.toList()));
            }
            queryDto1.setCustomerIdList(wallchartAllCustomerList.stream().map(x -> x.getSysCustomerId()).collect(Collectors.toList()));
            // Counting below mirrors the first pass: names deduplicated per customer, one
            // increment per customer per stage name.
            List<OpportunityAPIVo> opportunityAPIVoListForSelect = this.opportunityAPIService.selectOpportunityForWallChart(null, queryDto1);
            Map<Long, List<OpportunityAPIVo>> customerIdOpportunityMap2 = opportunityAPIVoListForSelect.stream().collect(Collectors.groupingBy(OpportunityAPIVo::getCustomerId));
            Map<String, Set<Long>> stageIdMap2 = new HashMap<>();
            Map<String, Integer> stageCountMap2 = new HashMap<>();

            for (Map.Entry<Long, List<OpportunityAPIVo>> entry : customerIdOpportunityMap2.entrySet()) {
                Set<String> stageNameExistSet = new HashSet<>();
                for (OpportunityAPIVo vo : entry.getValue()) {
                    stageNameExistSet.add(vo.getCustomerStageName());
                    if (!stageIdMap2.containsKey(vo.getCustomerStageName())) {
                        Set<Long> stageIdSet = new HashSet<>();
                        stageIdSet.add(Long.valueOf(vo.getCustomerStageId()));
                        stageIdMap2.put(vo.getCustomerStageName(), stageIdSet);
                    } else {
                        stageIdMap2.get(vo.getCustomerStageName()).add(Long.valueOf(vo.getCustomerStageId()));
                    }
                }
                for (String stageName : stageNameExistSet) {
                    if (!stageCountMap2.containsKey(stageName)) {
                        stageCountMap2.put(stageName, 1);
                    } else {
                        stageCountMap2.put(stageName, 1 + stageCountMap2.get(stageName));
                    }
                }
            }
            // Each stage entry gets its name, the customer count and the distinct stage ids
            // sharing that name; one name can map to several ids.
            for (Map.Entry<String, Integer> entry : stageCountMap2.entrySet()) {
                WallchartStageVo vo = new WallchartStageVo();
                vo.setStageName(entry.getKey());
                vo.setStageCount(entry.getValue());
                vo.setStageIds(new ArrayList<>(stageIdMap2.get(entry.getKey())));
                wallchartStageVoList.add(vo);
            }
            fullViewVo.setOpportunityStageCountList(wallchartStageVoList);
        }

        // The returned customer list is the filtered one; labels for the customer module are
        // resolved once and area counts are built from the same list.
        fullViewVo.setWallchartCustomerList(wallchartCustomerList);
        if (CollectionUtil.isNotEmpty(wallchartCustomerList)) {
            List<LabelVo> labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.WALLCUSTOMER.getModuleId());
            wallchartCustomerList.forEach(customer -> customer.setLabelName(CrmLabelUtil.getLabelName(labelList, customer.getLabelId())));
            customerCountByAreaStatistics(fullViewVo, wallchartCustomerList, customerDto.getProvinceCode());
        }

        //客户分布统计
        customerDto.setStatusList(null);
        List<WallchartCustomer> allCustomerList = this.wallchartCustomerMapper.queryList(null,customerDto);
        if (CollectionUtil.isNotEmpty(allCustomerList)) {
            customerCountByStatusStatistics(fullViewVo, allCustomerList);
        }

        return fullViewVo;
    }

    /**
     * Puts each customer into one of five status buckets by comparing with the constants; other
     * statuses count only toward the total, e.g. default, default, signed give total 3, default 2,
     * sign 1.
     */
    private void customerCountByStatusStatistics(WallchartFullViewVo fullViewVo, List<WallchartCustomer> allCustomerList) {
        int defaultNumber = 0;
        int connectedNumber = 0;
        int followNumber = 0;
        int signNumber = 0;
        int closedNumber = 0;

        for (WallchartCustomer wallchartCustomer : allCustomerList) {
            if (WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_DEFAULT.equals(wallchartCustomer.getCustomerStatus())) {
                defaultNumber++;
            } else if (WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_CONNECTED.equals(wallchartCustomer.getCustomerStatus())) {
                connectedNumber++;
            } else if (WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_FOLLOW.equals(wallchartCustomer.getCustomerStatus())) {
                followNumber++;
            } else if (WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_SIGNED.equals(wallchartCustomer.getCustomerStatus())) {
                signNumber++;
            } else if (WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_CLOSED.equals(wallchartCustomer.getCustomerStatus())) {
                closedNumber++;
            }
        }
        fullViewVo.setCustomerCount(allCustomerList.size());
        fullViewVo.setDefaultCount(defaultNumber);
        fullViewVo.setConnectedCount(connectedNumber);
        fullViewVo.setFollowCount(followNumber);
        fullViewVo.setSignCount(signNumber);
        fullViewVo.setClosedCount(closedNumber);
    }

    /**
     * Groups customers by province code, or by city code when the request already narrowed to a
     * province; only default, connected, follow and signed are tallied per area, e.g. cities 3201,
     * 3201, 3205 give two entries with counts 2 and 1.
     */
    private void customerCountByAreaStatistics(WallchartFullViewVo fullViewVo, List<WallchartCustomer> wallchartCustomerList, String provinceCode) {
        List<WallchartFullViewVo> areaCustomerCountVoList = new ArrayList<>();
        Map<String, WallchartFullViewVo> areaCustomerCountMap = new HashMap<>();

        for (WallchartCustomer wallchartCustomer : wallchartCustomerList) {
            // String.valueOf turns a null code into the text "null", so customers lacking a code
            // fall into one shared area entry.
            String areaCode = String.valueOf(wallchartCustomer.getProvinceCode());
            if (ToolUtil.isNotEmpty(provinceCode)) {
                areaCode = String.valueOf(wallchartCustomer.getCityCode());
            }
            WallchartFullViewVo areaCustomerCountVo = getAreaCustomerVo(areaCode, areaCustomerCountMap);
            areaCustomerCountVo.setCustomerCount(areaCustomerCountVo.getCustomerCount() + 1);
            if (WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_DEFAULT.equals(wallchartCustomer.getCustomerStatus())) {
                areaCustomerCountVo.setDefaultCount(areaCustomerCountVo.getDefaultCount() + 1);
            } else if (WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_CONNECTED.equals(wallchartCustomer.getCustomerStatus())) {
                areaCustomerCountVo.setConnectedCount(areaCustomerCountVo.getConnectedCount() + 1);
            } else if (WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_FOLLOW.equals(wallchartCustomer.getCustomerStatus())) {
                areaCustomerCountVo.setFollowCount(areaCustomerCountVo.getFollowCount() + 1);
            } else if (WallchartCommonConstants.WALLCHART_CUSTOMER_STATUS_SIGNED.equals(wallchartCustomer.getCustomerStatus())) {
                areaCustomerCountVo.setSignCount(areaCustomerCountVo.getSignCount() + 1);
            }
            // A count of 1 means getAreaCustomerVo just created the entry, so it is stored in both
            // the ordered list and the map exactly once; later rows of that area find it in the
            // map.
            if (areaCustomerCountVo.getCustomerCount() == 1) {
                areaCustomerCountVoList.add(areaCustomerCountVo);
                areaCustomerCountMap.put(areaCode, areaCustomerCountVo);
            }
        }
        fullViewVo.setAreaCustomerCountList(areaCustomerCountVoList);
    }

    /**
     * Returns the stored entry for the area, or a new zeroed one that is not yet stored; the
     * caller registers it after counting the first customer.
     */
    private WallchartFullViewVo getAreaCustomerVo(String areaCode, Map<String, WallchartFullViewVo> areaCustomerCountMap) {
        WallchartFullViewVo areaCustomerCountVo;
        if (null == areaCustomerCountMap.get(areaCode)) {
            areaCustomerCountVo = new WallchartFullViewVo();
            areaCustomerCountVo.setAreaCode(areaCode);
            areaCustomerCountVo.setCustomerCount(0);
            areaCustomerCountVo.setDefaultCount(0);
            areaCustomerCountVo.setConnectedCount(0);
            areaCustomerCountVo.setFollowCount(0);
            areaCustomerCountVo.setSignCount(0);
        } else {
            areaCustomerCountVo = areaCustomerCountMap.get(areaCode);
        }
        return areaCustomerCountVo;
    }

    /**
     * 关联查询
     *
     * @param dto
     * @return
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(WallchartAssociativeQueryDto dto) {
        // Forwards the keyword and the list's screening text to the shared associative query
        // service with this module's adapter; the keyword descriptor is single-option, labelled
        // 关键字 and bound to data name input_5Data.
        String keyWord = dto.getKeyword();
        String queryScreening = null;
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getWallchartScreening();
        }
        IAssociativeQueryAdapterService adapterService = wallchartAssociativeQueryService;
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("input_5Data");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord, queryScreening, adapterService,associativeKeyword);
    }

    /**
     * 批量删除
     *
     * @param wallchartIds
     * @return
     */
    @Override
    @Transactional
    public ApiResponse<?> updateDelFlagByIds(List<String> wallchartIds) {

        // total is read first because permitted ids are removed from wallchartIds below, which
        // changes the caller's list.
        int total = wallchartIds.size();
        // Only wallcharts with del flag "0" are loaded; when none remain the whole request fails
        // with an already-deleted message.
        List<Wallchart> wallchartList = list((Wrapper<Wallchart>)new LambdaQueryWrapper<Wallchart>().eq(Wallchart::getDelFlag,"0").in(Wallchart::getWallchartId,wallchartIds));
        if (CollectionUtil.isEmpty(wallchartList)) {
            return ApiResponse.fail("所选挂图已删除");
        }
        // Maps id to loaded wallchart so team-member grants found later can be resolved back to
        // rows.
        Map<Long, Wallchart> dtoMap = wallchartList.stream().collect(Collectors.toMap(Wallchart::getWallchartId, item -> item));
        SecurityUser user = BaseSecurityUtil.getUser();
        List<Wallchart> transferWallchartList = new ArrayList<>();
        // First pass: editOperate grants by charge person or the wall_edit element resource; each
        // granted id is removed from the request list so only the rest go to the team-membership
        // check.
        for (Wallchart wallchart : wallchartList) {
            Long wallchartId = wallchart.getWallchartId();
            Boolean transferPermission = editOperate(wallchart,user,"wall_edit");
            if (transferPermission) {
                transferWallchartList.add(wallchart);
                wallchartIds.remove(String.valueOf(wallchartId));
            }
        }
        // Second pass: remaining ids are allowed when the user is an active team member of type
        // "14" with modify power "1".
        if (CollectionUtil.isNotEmpty(wallchartIds)) {
            List<TeamMeberEntity> teamList = teamMeberService.list((Wrapper<TeamMeberEntity>) new LambdaQueryWrapper<TeamMeberEntity>().in(TeamMeberEntity::getBusinessId, wallchartIds).eq(TeamMeberEntity::getDelFlag, "0").eq(TeamMeberEntity::getPersonId, user.getUserId()).eq(TeamMeberEntity::getBusinessType, "14"));
            if (CollectionUtil.isNotEmpty(teamList)) {
                for (TeamMeberEntity teamMeberEntity : teamList) {
                    if ("1".equals(teamMeberEntity.getModifyPower())) {
                        Wallchart wallchart = dtoMap.get(teamMeberEntity.getBusinessId());
                        if (wallchart != null) {
                            transferWallchartList.add(wallchart);
                        }
                    }
                }
            }
        }
        // With nothing permitted, the message reports zero deleted and every requested id failed
        // for lack of permission.
        if (CollectionUtil.isEmpty(transferWallchartList)) {
            return ApiResponse.fail(String.format("挂图作战：删除成功%d条，失败%d条。失败原因：",0,total) + "无权限");
        }
        int canTransferNums = transferWallchartList.size();
        int notUnpublishedCount = 0;
        int successCount = 0;
        List<String> canDeleteIds = new ArrayList<>();
        // Only unpublished wallcharts are soft-deleted; permitted ones in any other status are
        // counted as failures.
        for (Wallchart dto : transferWallchartList) {
            if (!WallchartCommonConstants.WALLCHART_STATUS_UNPUBLISHED.equals(dto.getWallchartStatus())) {
                notUnpublishedCount++;
            } else {
                canDeleteIds.add(String.valueOf(dto.getWallchartId()));
                successCount++;
            }
        }
        // Soft delete sets del flag "1" on the wallcharts and on their team member rows inside the
        // same transaction.
        if (canDeleteIds.size() > 0) {
            this.baseMapper.updateDelFlagByIds(canDeleteIds, "1");
            teamMeberMapper.updateDelFlagByIds(null, "1", canDeleteIds);
        }
        // For 5 requested, 4 permitted of which 3 unpublished: success 3, failure 2, no permission
        // 1, not unpublished 1.
        String msg = String.format("挂图作战：删除成功%d条，失败%d条。失败原因：", successCount, total - successCount);
        msg += "无权限" + (total - canTransferNums) + "条，不是未发布状态的" + notUnpublishedCount + "条。";
        return ApiResponse.success(msg);
    }

    /**
     * 发布关闭
     *
     * @param dto
     * @return
     */
    @Override
    @Transactional
    public Boolean publishOrClose(WallchartDto dto) {
        //修改挂图状态
        if (dto.getWallchartStatus() != null) {
            // Without a status list nothing changes and true is still returned; otherwise only the
            // first status applies, and the row is re-read after the update so the notices use the
            // stored name.
            SecurityUser user = BaseSecurityUtil.getUser();
            String wallchartStatus = dto.getWallchartStatus().get(0);
            this.baseMapper.updateWallchartStatusById(dto.getWallchartId(), wallchartStatus);

            Wallchart wallchart = this.baseMapper.selectById(dto.getWallchartId());
            List<String> userList = new ArrayList<>();
            String title = "";
            String content = "";
            String contentUnify = "";
            // Status "2" notifies the applied-range users, refreshes customer statuses and logs a
            // release record; "3" notifies the users from getTeamMemberAndFocusUser and logs a
            // file record; any other status only updates the row.
            if ("2".equals(wallchartStatus)) {
                title = user.getDeptName() + "部门" + user.getUserName() + "发布了新的挂图作战";
                content = "挂图作战名称【" + wallchart.getWallchartName() + "】。";
                contentUnify = "【发布挂图提醒】" + user.getDeptName() + "部门" + user.getUserName() + "发布了新的挂图作战【" + wallchart.getWallchartName() + "】。";

                userList.addAll(getAppliedRangeUserList(wallchart));
                //更改挂图内客户的状态
                wallchartCustomerService.updateCustomerStatusByWallchart(wallchart);
                saveTrackRecord(wallchart.getWallchartId(), wallchart.getWallchartName(), RecordProductTypeEnum.PRODUCE_RELEASE.getId(), wallchart.getWallchartName());
            } else if ("3".equals(wallchartStatus)) {
                title = "挂图作战已关闭";
                content = "挂图作战名称【" + wallchart.getWallchartName() + "】，请了解挂图执行情况";
                contentUnify = "【挂图关闭提醒】挂图作战【" + wallchart.getWallchartName() + "】已关闭，请了解挂图执行情况。";

                userList.addAll(wallchartCustomerService.getTeamMemberAndFocusUser(wallchart.getWallchartId()));
                saveTrackRecord(wallchart.getWallchartId(), wallchart.getWallchartName(), RecordProductTypeEnum.PRODUCE_FILE.getId(), wallchart.getWallchartName());
            }
            // Recipients are deduplicated once and that list feeds both the instant message and
            // the unified messages.
            if (CollectionUtil.isNotEmpty(userList)) {
                LocalDateTime date = LocalDateTime.now();
                List<String> distinctList = userList.stream().distinct().collect(Collectors.toList());
                List<EimPushMessage> eimPushMessageList = new ArrayList<>();
                // A single instant message carries all recipients, with the wallchart id as its
                // business id.
                EimPushMessage eimPushMessage = new EimPushMessage(title, content, "/crm/gt/gtzz/xxzl", dto.getWallchartId().toString(), distinctList);
                eimPushMessageList.add(eimPushMessage);
                //即刻消息
                if (CollectionUtil.isNotEmpty(eimPushMessageList)) {
                    eimPushMessageList.forEach(message -> {
                        EimPushUtil.pushJqxArticleMessage(message.getTitle(), message.getContent(), message.getUrl(), message.getBid(), message.getSendUsers());
                    });
                }

                //统一消息
                List<AddSysMessageType> addSysMessageTypeList = new ArrayList<>();
                // The unified message links to the wallchart detail page under the configured CRM
                // URL, with the id as the row parameter.
                String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/wallchart/wallDetails" + "?row=" + dto.getWallchartId();
                StringBuilder receiveUserIds = new StringBuilder();
                // Recipients are joined into comma lists of at most 50; 120 users give three
                // messages of 50, 50 and 20, the last closed when i + 1 reaches the list size.
                for (int i = 0; i < distinctList.size(); i++) {
                    String userId = distinctList.get(i);
                    receiveUserIds.append(userId).append(",");

                    // 每50个接收人组成一条消息
                    if ((i + 1) % 50 == 0 || (i + 1) == distinctList.size()) {
                        receiveUserIds.deleteCharAt(receiveUserIds.length() - 1); // 移除最后一个逗号
                        AddSysMessageType addSysMessageType = new AddSysMessageType();
                        addSysMessageType.setBusinessAddress(unifyWebUrl);
                        UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, receiveUserIds.toString(), user.getUserName(), unifyWebUrl, "");
                        addSysMessageTypeList.add(addSysMessageType);
                        receiveUserIds.setLength(0); // 重置缓冲区
                    }
                }
                if (CollectionUtil.isNotEmpty(addSysMessageTypeList)) {
                    for (AddSysMessageType messageType : addSysMessageTypeList) {
                        UnifyUtil.sendMessage(messageType);
                    }
                }
            }
        }
        return true;
    }

    /**
     * 转移挂图
     *
     * @param dtos
     * @return
     */
    @Override
    @Transactional
    public TransferBatchResultVo wallchartTransferBatch(List<WallchartDto> dtos) {
        // Starts as success; only the empty-input and no-permission branches set transferResult to
        // false.
        TransferBatchResultVo customerResultVo = new TransferBatchResultVo();
        customerResultVo.setTransferResult(true);

        if (CollectionUtil.isEmpty(dtos)) {
            customerResultVo.setTransferResult(false);
            customerResultVo.setMsgList(Collections.singletonList("转移失败。失败原因：缺少参数"));
            return customerResultVo;
        }
        int total = dtos.size();
        int canTransferNums = 0;
        // Holds the request DTOs the user may transfer; null or empty when the input or the loaded
        // undeleted wallcharts are empty.
        List<WallchartDto> transferList = getTransferList(dtos);
        if (CollectionUtil.isEmpty(transferList)) {
            String msg = String.format("挂图作战：转移成功%d条，失败%d条。失败原因：", canTransferNums, total);
            customerResultVo.setTransferResult(false);
            customerResultVo.setMsgList(Collections.singletonList(msg + "无权限"));
            return customerResultVo;
        }
        canTransferNums = transferList.size();
        // Ids that were missing, deleted or refused all count as no permission.
        int noPermissionCount = total - canTransferNums;
        int chargeSameCount = 0;
        int successCount = 0;
        SecurityUser user = BaseSecurityUtil.getUser();
        String userId = user.getId().toString();
        String userName = user.getUserName();

        // The new charge person and name come from the first DTO and apply to every wallchart in
        // the batch; that person's department is looked up once.
        String newChargePersonId = CommonUtills.translateUserId(dtos.get(0).getNewChargePersonId());
        String newChargePersonName = dtos.get(0).getNewChargePersonName();
        PersonWithDepInfo mapDepartment = CommonUtills.selectDepIdName(newChargePersonId);
        Long newOwnDepartment = mapDepartment.getDepartmentId();
        String newOwnDepartmentName = mapDepartment.getDepartmentName();


        List<WallchartDto> updateWallchartList = new ArrayList<>();
        List<TeamMeberEntity> deleteTeamMemberList = new ArrayList<>();
        List<TeamMeberEntity> updateTeamMemberList = new ArrayList<>();
        List<TeamMeberEntity> insertTeamMemberList = new ArrayList<>();

        // Wallcharts whose old charge person equals the new one are skipped and counted; the rest
        // queue a wallchart update and team member changes that are written in batches after the
        // loop.
        for (WallchartDto dto : transferList) {
            String keepFlag = dto.getKeepFlag();
            String oldChargePersonId = dto.getOldChargePersonId();
            if (newChargePersonId.equals(oldChargePersonId)) {
                chargeSameCount++;
                continue;
            }
            //对挂图表的修改
            LocalDateTime date = LocalDateTime.now();
            Long wallchartId = dto.getWallchartId();
            this.addUpdateWallcharToList(updateWallchartList, date, userId, userName, newChargePersonId, newChargePersonName, newOwnDepartment, newOwnDepartmentName, wallchartId);
            //对团队成员的修改
            if ("0".equals(keepFlag)) {
                //不保留原负责人，则删除
                this.addDeleteTeamMemberToList(deleteTeamMemberList, Long.parseLong(oldChargePersonId), wallchartId);
            } else if ("1".equals(keepFlag)) {
                //保留为项目成员，将负责人变为项目成员
                this.addUpdateTeamMemberToList(updateTeamMemberList, Long.parseLong(oldChargePersonId), wallchartId, "0","6", null);
            }

            //将新的负责人保存到团队成员中并添加为团队负责人
            TeamMeberDto teamMeberDto = new TeamMeberDto();
            // The new charge person is queued as a new charge member with modify power when not
            // already an active member of this wallchart; otherwise their row is switched to
            // charge with modify power "1".
            teamMeberDto.setBusinessId(wallchartId);
            teamMeberDto.setPersonId(Long.parseLong(newChargePersonId));
            teamMeberDto.setDelFlag("0");
            teamMeberDto.setBusinessType("14");
            List<TeamMeberEntity> list = teamMeberMapper.selectTeamMeberList(null, teamMeberDto);
            if (CollectionUtil.isEmpty(list) || list.size() == 0) {
               this.addInsertTeamMemberToList(insertTeamMemberList,newChargePersonName,Long.parseLong(newChargePersonId),wallchartId,"1","1",date,"14", mapDepartment);
            } else {
                this.addUpdateTeamMemberToList(updateTeamMemberList, Long.parseLong(newChargePersonId), wallchartId, "1", null,"1");
            }
            successCount++;
        }

        // Batched writes run after the loop in order: wallchart charge fields, member deletes,
        // member updates, member inserts.
        if (CollectionUtil.isNotEmpty(updateWallchartList)) {
            this.baseMapper.updateChargePersonBatch(updateWallchartList);
        }
        if (CollectionUtil.isNotEmpty(deleteTeamMemberList)) {
            teamMeberMapper.deleteChargePersonBatch(deleteTeamMemberList);
        }
        if (CollectionUtil.isNotEmpty(updateTeamMemberList)) {
            teamMeberMapper.updateIsChargeBatch(updateTeamMemberList);
        }
        if (CollectionUtil.isNotEmpty(insertTeamMemberList)) {
            teamMeberService.saveBatch(insertTeamMemberList);
        }
        // Full success means every requested DTO transferred; otherwise failures split into
        // no-permission and same-person counts, e.g. 4 requested, 1 refused and 1 unchanged give
        // success 2, failure 2.
        if (successCount == dtos.size()) {
            customerResultVo.setMsgList(Collections.singletonList("转移成功"));
        } else {
            String msg = String.format("挂图作战：转移成功%d条，失败%d条。失败原因：", successCount, noPermissionCount + chargeSameCount);
            msg += "无权限" + noPermissionCount + "条，新旧负责人一致" + chargeSameCount + "条。";
            customerResultVo.setMsgList(Collections.singletonList(msg));
        }
        return customerResultVo;
    }

    /**
     * 刷新挂图下客户状态
     *
     * @param dto
     * @return
     */
    @Override
    public Boolean refreshCustomerStatus(WallchartDto dto) {
        // Closed wallcharts are left as they are and report false; any other status recomputes
        // customer statuses and returns the customer service's result.
        Wallchart wallchart = this.baseMapper.selectById(dto.getWallchartId());
        if (!WallchartCommonConstants.WALLCHART_STATUS_CLOSED.equals(wallchart.getWallchartStatus())) {
            return wallchartCustomerService.updateCustomerStatusByWallchart(wallchart);
        }
        return false;
    }

    /**
     * 挂图详情
     *
     * @param wallchartId id
     * @return
     */
    @Override
    public WallchartVo getWallchartDetail(Long wallchartId) {
        // Users without view rights get null rather than an exception.
        if (!isOperate(wallchartId).getViewOperate()) {
            return null;
        }
        if (wallchartId == null) {
            throw new BaseException("挂图作战id为空");
        }

        // The active rule decides customer permission, defaulting to "1", and those conditions
        // apply to both the detail query and the opportunity count below.
        WallchartRule wallchartRule = wallchartRuleService.getOne((Wrapper<WallchartRule>) new LambdaQueryWrapper<WallchartRule>().eq(WallchartRule::getDelFlag, "0").eq(WallchartRule::getWallchartId, wallchartId));
        WallchartCustomerDto customerDto = new WallchartCustomerDto();
        customerDto.setWallchartId(wallchartId);

        if (ToolUtil.isEmpty(wallchartRule) || ToolUtil.isEmpty(wallchartRule.getCustomerPermission())) {
            wallchartCustomerService.addConditionByCustomerPermission(customerDto, "1");
        } else {
            wallchartCustomerService.addConditionByCustomerPermission(customerDto, wallchartRule.getCustomerPermission());
        }
        SecurityUser user = BaseSecurityUtil.getUser();

        // The mapper receives the current user id and the customer conditions; a missing or
        // deleted row yields null.
        Wallchart entity = this.baseMapper.getWallchartDetail(wallchartId, user.getId(), customerDto);
        if (entity == null || "1".equals(entity.getDelFlag())) {
            return null;
        }
        WallchartVo wallchartVo = BeanUtil.copy(entity, WallchartVo.class);
        assert wallchartVo != null;
        // Without a rule an empty rule VO is returned; applied range always comes from the
        // wallchart and customer permission falls back to "1".
        WallchartRuleVo wallchartRuleVo = wallchartRule == null ? new WallchartRuleVo() : BeanUtil.copy(wallchartRule, WallchartRuleVo.class);
        assert wallchartRuleVo != null;
        wallchartRuleVo.setAppliedRange(wallchartVo.getAppliedRange());
        if (ToolUtil.isEmpty(wallchartRuleVo.getCustomerPermission())){
            wallchartRuleVo.setCustomerPermission("1");
        }
        wallchartVo.setWallchartRule(wallchartRuleVo);

        // Team member count skips rows with del flag "1"; the task count is taken for business
        // type "14".
        wallchartVo.setTeamMemberAmount(teamMeberService.count((Wrapper< TeamMeberEntity >) new LambdaQueryWrapper<TeamMeberEntity>().eq(TeamMeberEntity::getBusinessId, wallchartVo.getWallchartId()).eq(TeamMeberEntity::getBusinessType, "14").ne(TeamMeberEntity::getDelFlag, "1")));
        wallchartVo.setCharacterAmount(taskAPIService.selectTaskCount("14", wallchartVo.getWallchartId()));

        //获取商机数(商机的创建时间)
        Wallchart wallchart = this.getById(wallchartId);
        // Opportunity count uses the same window as the full view: created up to the end date,
        // from the start date unless statisticsBeforeStart is "1", limited to the wallchart's
        // products.
        OpportunityQueryNoPageDto queryDto = new OpportunityQueryNoPageDto();
        // 统计周期（开始）
        if (wallchartRule == null || !"1".equals(wallchartRule.getStatisticsBeforeStart())) {
            queryDto.setCreateDateStart(wallchart.getWallchartStartDate());
        }
        queryDto.setCreateDateEnd(wallchart.getWallchartEndDate());
        if (HussarUtils.isNotEmpty(wallchart.getProductIds())) {
            queryDto.setProductIdList(Arrays.stream(wallchart.getProductIds().split(",")).map(Long::parseLong).collect(Collectors.toList()));
        }
        List<WallchartCustomer> wallchartCustomerList = this.wallchartCustomerMapper.queryList(null, customerDto);
        List<Long> customerIdList = wallchartCustomerList.stream().map(x -> x.getSysCustomerId()).filter(Objects::nonNull).collect(Collectors.toList());
        // Stays 0 when no linked customer has a system customer id, and the count call is skipped.
        Integer count = 0;
        if (CollectionUtil.isNotEmpty(customerIdList)) {
            queryDto.setCustomerIdList(customerIdList);
            count = opportunityAPIService.selectOpportunityCountForWallChart(queryDto);
        }
        wallchartVo.setOpportunityCount(count);

        //处理密级
        if (HussarUtils.isNotEmpty(wallchartVo.getSecurityLevel()) && wallchartVo.getSecurityLevel() > 0) {
            // Positive levels get their security_level dictionary label; a zero or missing level
            // gets an empty label.
            wallchartVo.setSecurityLevelLabel(this.sysDicRefService.getDictLabel("security_level", String.valueOf(wallchartVo.getSecurityLevel())));
        } else {
            wallchartVo.setSecurityLevelLabel("");
        }

        return wallchartVo;
    }

    /**
     * Decides view and edit rights in order: security level, charge person, team membership,
     * department data rights, then applied range. Edit 1 marks the charge person, -1 marks view
     * granted only through applied range.
     */
    @Override
    public OperateVo isOperate(Long wallchartId) {
        OperateVo operateVo = new OperateVo();
        if (wallchartId == null) {
            return operateVo;
        }

        Wallchart wallchart = this.getById(wallchartId);

        // A user with a security level below the wallchart's gets the untouched OperateVo back
        // with no rights set.
        SecurityUser user = BaseSecurityUtil.getUser();

        //判断密级权限  业务数据密级大于用户密级
        if (HussarUtils.isNotEmpty(user.getSecurityLevel()) && (user.getSecurityLevel() < wallchart.getSecurityLevel())) {
            return operateVo;
        }

        // The charge person may view and gets edit 1, which editOperate treats as full edit.
        if (Objects.equals(wallchart.getChargePersonId(), user.getUserId())) {
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(1);
            return operateVo;
        }
        //团队成员
        teamMemberApiService.teamMemberOperate(wallchartId, user, operateVo, "14");
        // Department data rights are consulted only when team membership gave no view right.
        if (!operateVo.getViewOperate()) {
            //数据权限
            PermissionDto wallchartPermissionDto = wallchartDataRightModuleService.getUserRolePermission(user);
            // A non-null department list lacking the wallchart's owning department means no data
            // right, and applied-range membership then grants view with edit -1; a null list or a
            // matching department grants view without changing edit.
            if (wallchartPermissionDto.getPermissionDeptIds() != null
                    && !wallchartPermissionDto.getPermissionDeptIds().contains(wallchart.getOwnDepartment())) {
                //是否在适应范围内
                if (!operateVo.getViewOperate() && Integer.parseInt("1") == isAppliedRangeUser(wallchart.getWallchartId())) {
                    operateVo.setViewOperate(true);
                    operateVo.setEditOperate(-1);
                }
            } else {
                operateVo.setViewOperate(true);
            }
        }
        return operateVo;
    }

    /**
     * Returns 1 when the wallchart has no applied range, or when the user id occurs in the range
     * text or the user's department is a range department or a descendant; otherwise 0. The id is
     * matched as a substring of the whole range string.
     */
    @Override
    public Integer isAppliedRangeUser(Long wallchartId) {
        SecurityUser user = BaseSecurityUtil.getUser();
        Wallchart wallchart = this.baseMapper.selectById(wallchartId);
        if (ToolUtil.isNotEmpty(wallchart.getAppliedRange())) {
            String[] appliedRangeArr = wallchart.getAppliedRange().split(",");
            List<Long> deptIdList = getAllDeptIdByParentId(appliedRangeArr);
            if (wallchart.getAppliedRange().contains(user.getId().toString()) || deptIdList.contains(user.getDeptId())) {
                return Integer.parseInt("1");
            }
            return Integer.parseInt("0");
        }
        return Integer.parseInt("1");
    }

    /**
     * Writes one operate record of type "14" for a single wallchart with the caller's produce type
     * and content, e.g. the release and file records from publishOrClose.
     */
    private void saveTrackRecord(Long businessId, String businessName, String productType, String recordContent) {
        //保存操作记录
        OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
        operateRecordDO.setBusinessType("14");
        operateRecordDO.setProduceType(productType);
        operateRecordDO.setRecordContent(recordContent);
        List<Long> businessIds = new ArrayList<>();
        businessIds.add(businessId);
        operateRecordAPIService.saveOperateLog(operateRecordDO, CrmBusinessTypeEnum.WALLCHART, businessId, businessName, LocalDateTime.now(), false, businessIds);
    }

    /**
     * Treats applied range entries both as departments, expanded with descendants to their users,
     * and as ids of active accounts (status "1"); the union is deduplicated.
     */
    private List<String> getAppliedRangeUserList(Wallchart wallchart) {
        List<String> userIdList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(wallchart.getAppliedRange())) {
            String appliedRange = wallchart.getAppliedRange();

            String[] appliedRangeArr = appliedRange.split(",");
            List<Long> deptIdList = getAllDeptIdByParentId(appliedRangeArr);
            List<UserVo> userListByDepartmentId = this.organUserBoService.getUserListByDepartmentId(deptIdList);
            if (CollectionUtil.isNotEmpty(userListByDepartmentId)) {
                userListByDepartmentId.forEach(userVo -> userIdList.add(String.valueOf(userVo.getId())));
            }

            //数组中筛出用户
            LambdaQueryWrapper<SysUsers> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.in(SysUsers::getId, Arrays.asList(appliedRangeArr));
            queryWrapper.eq(SysUsers::getAccountStatus,"1");
            List<SysUsers> sysUsersList = sysUsersMapper.selectList(queryWrapper);
            if (CollectionUtil.isNotEmpty(sysUsersList) && sysUsersList.size() > 0) {
                sysUsersList.forEach(sysUser -> userIdList.add(String.valueOf(sysUser.getId())));
            }
        }
        if (CollectionUtil.isNotEmpty(userIdList)) {
            return userIdList.stream().distinct().collect(Collectors.toList());
        }
        return userIdList;
    }

    /**
     * Trims and parses each range entry as a long, then asks the organisation service for those
     * departments plus descendants; a non-numeric entry throws NumberFormatException.
     */
    private List<Long> getAllDeptIdByParentId(String[] appliedRangeArr) {
        List<Long> departIdList = Arrays.stream(appliedRangeArr).map(String::trim).map(Long::parseLong).collect(Collectors.toList());
        return organUserBoService.getOrganByParentIdContainsParent(departIdList);
    }

    /**
     * A null DTO or view "0" keeps an empty PermissionDto; other non-empty views take the user's
     * role permissions, and the current department is set in every case.
     */
    private PermissionDto wallchartOperate(WallchartDto dto) {
        PermissionDto permissionDto = new PermissionDto();
        if (dto != null) {
            String wallchartView = dto.getWallchartView();
            if (StringUtil.isNotEmpty(wallchartView) && !"0".equals(wallchartView)) {
                permissionDto = wallchartDataRightModuleService.getCurrentUserRolePermissions();
            }
        }
        permissionDto.setCurrentDeptId(BaseSecurityUtil.getUser().getDeptId());
        return permissionDto;
    }

    /**
     * Returns one or two conditions: the stored condition of a non-system wallchart scene matching
     * the view id, then the request's own; view "preview" skips the scene lookup.
     */
    private List<WallchartDto> getWallchartDtoList(WallchartDto wallchartDto) {
        List<WallchartDto> queryDtoList = new ArrayList<>();
        String view = wallchartDto.getWallchartView();

        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)) {
            // A non-numeric view other than "preview" makes Long.parseLong throw here.
            long wallchartView = Long.parseLong(view);

            // 查询，判断是否为系统指定或用户自定义视图
            LambdaQueryWrapper<CrmScene> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(CrmScene::getSceneId, wallchartView);
            lambdaQueryWrapper.eq(CrmScene::getModule, "wallchart");
            List<CrmScene> crmSceneList = crmSceneMapper.selectList(lambdaQueryWrapper);

            if (CollectionUtil.isNotEmpty(crmSceneList)) {
                CrmScene crmScene = crmSceneList.get(0);
                // Only scenes with isSystem "0" are read; their query JSON's queryValue is parsed
                // into a WallchartDto and tagged with the view id.
                if ("0".equals(crmScene.getIsSystem())) {
                    try {
                        String query = crmScene.getQuery();
                        // 判断query是否为空
                        if (StringUtil.isNotBlank(query)) {
                            // 将json语句转为对象，在转成Dto类型
                            String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                            WallchartDto queryDto = JSONObject.parseObject(queryValue, WallchartDto.class);
                            queryDto.setWallchartView(String.valueOf(wallchartView));
                            queryDtoList.add(wallchartQueryCondition(queryDto));
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        queryDtoList.add(wallchartQueryCondition(wallchartDto));
        return queryDtoList;
    }

    /**
     * Normalises a list condition in place and returns the same object; an empty view becomes "1".
     */
    private WallchartDto wallchartQueryCondition(WallchartDto dto) {
        if (StringUtil.isEmpty(dto.getWallchartView())) {
            dto.setWallchartView("1");
        }
        if (ToolUtil.isNotEmpty(dto.getWallchartScreening())) {
            // Prefixes each % and _ with /, e.g. "50%_off" becomes "50/%/_off".
            dto.setWallchartScreening(dto.getWallchartScreening().replaceAll("%","/%").replaceAll("_","/_"));
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // Without a logged-in user id, the user is loaded by the DTO's currentUserId through
        // CommonMapper taken from the Spring context.
        if (user == null || ToolUtil.isEmpty(user.getUserId())) {
            CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
            user = commonMapper.selectSecurityByUserId(dto.getCurrentUserId());
        }
        dto.setCurrentUserId(user.getUserId());

        //负责人转id
        List<String> chargePersonIds = new ArrayList<>();
        // Charge person ids are translated by CommonUtills; each department is translated and
        // replaced by the ids selectOpportunityTissueTreeUserId returns for it.
        if (ToolUtil.isNotEmpty(dto.getChargePersonIds()) && dto.getChargePersonIds().size() > 0) {
            for (String createPersonId : dto.getChargePersonIds()) {
                String translateUserId = CommonUtills.translateUserId(createPersonId);
                chargePersonIds.add(translateUserId);
            }
            dto.setTransChargePersonIds(chargePersonIds);
        }
        //负责人部门
        List<String> ownDepartments = dto.getOwnDepartments();
        List<String> cdpIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(ownDepartments) && ownDepartments.size() > 0) {
            for (String cdpId : ownDepartments) {
                String cdpIsTemp = CommonUtills.translateDepId(cdpId);
                List<String> ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(cdpIsTemp, ids);
                if (idsTemp.size() > 0) {
                    cdpIds.addAll(idsTemp);
                }
            }
            dto.setTransOwnDepartmentIds(cdpIds);
        }

        //创建时间
        String createTimeFlag = dto.getCreateTimeFlag();
        // Flag "6" is skipped; any other flag becomes a start and end pair from
        // CrmDateUtils.getCurrentTime. The wallchart time flag below works the same way.
        if (ToolUtil.isNotEmpty(createTimeFlag) && !"6".equals(createTimeFlag)) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(createTimeFlag);
            dto.setCreateStartTime(dateConvertVo.getStartDate());
            dto.setCreateFinalTime(dateConvertVo.getEndDate());
        }

        //挂图时间
        String wallchartTimeFlag = dto.getWallchartTimeFlag();
        if (ToolUtil.isNotEmpty(wallchartTimeFlag) && !"6".equals(wallchartTimeFlag)) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(wallchartTimeFlag);
            dto.setWallchartStartTime(dateConvertVo.getStartDate());
            dto.setWallchartFinalTime(dateConvertVo.getEndDate());
        }

        // Parent industry codes are expanded to their children and merged with explicit codes,
        // duplicates removed.
        if(CollectionUtil.isNotEmpty(dto.getParentIndustryCodes())){
            List<TradeApiVo> childTrades = tradeApiService.childrenList(dto.getParentIndustryCodes());
            List<String> trades = dto.getIndustryCodes();
            if(trades==null){
                trades = new ArrayList<>();
            }
            trades.addAll(childTrades.stream().map(TradeApiVo::getId).collect(Collectors.toList()));
            trades = trades.stream().distinct().collect(Collectors.toList());
            dto.setIndustryCodes(trades);
        }
        // Only rows with del flag "0" are listed.
        dto.setDelFlag("0");

        return dto;
    }

    /**
     * Two-pass permission split like batch delete: editOperate on loaded undeleted wallcharts,
     * then team membership with modify power "1" for the rest; returns the matching request DTOs,
     * each given the stored name.
     */
    private List<WallchartDto> getTransferList(List<WallchartDto> dtoList) {
        if (CollectionUtil.isEmpty(dtoList)) {
            return null;
        }
        List<Long> wallchartIdList = dtoList.stream().map(WallchartDto::getWallchartId).collect(Collectors.toList());
        List<Wallchart> wallchartList = list((Wrapper<Wallchart>)new LambdaQueryWrapper<Wallchart>().eq(Wallchart::getDelFlag,"0").in(Wallchart::getWallchartId,wallchartIdList));
        if (CollectionUtil.isEmpty(wallchartList)) {
            return null;
        }
        // Collectors.toMap throws IllegalStateException if the request lists the same wallchart id
        // twice.
        Map<Long, WallchartDto> dtoMap = dtoList.stream().collect(Collectors.toMap(WallchartDto::getWallchartId, wallchartDto -> wallchartDto));
        SecurityUser user = BaseSecurityUtil.getUser();
        List<WallchartDto> transferWallchartList = new ArrayList<>();
        for (Wallchart wallchart : wallchartList) {
            Long wallchartId = wallchart.getWallchartId();
            WallchartDto wallchartDto = dtoMap.get(wallchartId);
            if (wallchartDto != null) {
                wallchartDto.setWallchartName(wallchart.getWallchartName());
            }
            Boolean transferPermission = editOperate(wallchart, user, "wall_edit");
            if (transferPermission) {
                transferWallchartList.add(wallchartDto);
                // remove(Object) with a Long removes that id value rather than an index, leaving
                // only ids that still need the team check.
                wallchartIdList.remove(wallchartId);
            }
        }
        if (CollectionUtil.isEmpty(wallchartIdList)) {
            return transferWallchartList;
        }
        List<TeamMeberEntity> teamList = teamMeberService.list((Wrapper<TeamMeberEntity>) new LambdaQueryWrapper<TeamMeberEntity>().in(TeamMeberEntity::getBusinessId, wallchartIdList).eq(TeamMeberEntity::getDelFlag, "0").eq(TeamMeberEntity::getPersonId, user.getUserId()).eq(TeamMeberEntity::getBusinessType, "14"));
        if (CollectionUtil.isNotEmpty(teamList)) {
            for (TeamMeberEntity teamMeberEntity : teamList) {
                if ("1".equals(teamMeberEntity.getModifyPower())) {
                    WallchartDto wallchartDto = dtoMap.get(teamMeberEntity.getBusinessId());
                    if (wallchartDto != null) {
                        transferWallchartList.add(wallchartDto);
                    }
                }
            }
        }
        return transferWallchartList;
    }

    /**
     * No view means false, edit 1 true and edit -1 false; otherwise true only when the first
     * element resource of the /wallList page for the user's roles lists resourcePath in its
     * comma-separated permission string.
     */
    public Boolean editOperate(Wallchart wallchart,SecurityUser user,String resourcePath) {
        OperateVo operateVo = isOperate(wallchart.getWallchartId());
        if (!operateVo.getViewOperate()) {
            return false;
        } else if (operateVo.getEditOperate() == 1) {
            //负责人
            return true;
        } else if (operateVo.getEditOperate() == -1) {
            //适用范围内
            return false;
        } else {
            //按角色的页面元素资源权限判断
            List<ElementResourceVo> elementResourceVos = hussarBaseResourceAdapter.elementResources("/wallList", user.getRolesList());
            Set<String> resourceSet = new HashSet<>();
            if (CollectionUtil.isNotEmpty(elementResourceVos) && elementResourceVos.get(0).getPermission() != null) {
                resourceSet = Arrays.stream(elementResourceVos.get(0).getPermission().split(",")).collect(Collectors.toSet());
            }
            return resourceSet.contains(resourcePath);
        }
    }

    /**
     * Queues change time, changing user and the new charge person and department for one
     * wallchart; updateChargePersonBatch writes the list.
     */
    private void addUpdateWallcharToList(List<WallchartDto> updateWallchartList, LocalDateTime date, String userId, String userName, String newChargePersonId,
                                       String newChargePersonName, Long newOwnDepartment, String newOwnDepartmentName, Long wallchartId) {
        WallchartDto dto = new WallchartDto();
        dto.setWallchartId(wallchartId);
        dto.setChangeTime(date);
        dto.setChangePerson(userId);
        dto.setChangePersonName(userName);
        dto.setNewChargePersonId(newChargePersonId);
        dto.setNewChargePersonName(newChargePersonName);
        dto.setOwnDepartment(newOwnDepartment);
        dto.setOwnDepartmentName(newOwnDepartmentName);
        updateWallchartList.add(dto);
    }

    /**
     * Only person and wallchart id are set; deleteChargePersonBatch receives the list.
     */
    private void addDeleteTeamMemberToList(List<TeamMeberEntity> deleteTeamMemberList, Long personId, Long wallchartId) {
        TeamMeberEntity deleteTeamMember = new TeamMeberEntity();
        deleteTeamMember.setPersonId(personId);
        deleteTeamMember.setBusinessId(wallchartId);
        deleteTeamMemberList.add(deleteTeamMember);
    }

    /**
     * Carries the charge flag, role and modify power for one person on one wallchart; null
     * arguments are passed on unchanged.
     */
    private void addUpdateTeamMemberToList(List<TeamMeberEntity> updateTeamMemberList, Long personId, Long wallchartId, String isCharge,String memberRole, String modifyPower) {
        TeamMeberEntity updateTeamMember = new TeamMeberEntity();
        updateTeamMember.setPersonId(personId);
        updateTeamMember.setBusinessId(wallchartId);
        updateTeamMember.setIsCharge(isCharge);
        updateTeamMember.setMemberRole(memberRole);
        updateTeamMember.setModifyPower(modifyPower);
        updateTeamMemberList.add(updateTeamMember);
    }

    /**
     * Builds a new row with a generated id, creator and updater set to the current user and the
     * department from dep when given; a member whose charge flag is "0" gets role "6".
     */
    private void addInsertTeamMemberToList(List<TeamMeberEntity> insertTeamMemberList, String memberName, Long personId, Long businessId,
                                           String modifyPower, String isCharge, LocalDateTime date, String businessType, PersonWithDepInfo dep) {
        SecurityUser user = BaseSecurityUtil.getUser();
        TeamMeberEntity teamMeberEntity = new TeamMeberEntity();
        teamMeberEntity.setTeamMeberId(Long.valueOf(CommonUtills.generateAssignId()));
        teamMeberEntity.setTeamMeberName(memberName);
        teamMeberEntity.setPersonId(personId);
        teamMeberEntity.setBusinessId(businessId);
        teamMeberEntity.setBusinessType(businessType);
        teamMeberEntity.setModifyPower(modifyPower);
        teamMeberEntity.setIsCharge(isCharge);
        teamMeberEntity.setCreatePerson(user.getUserId());
        teamMeberEntity.setCreatePersonName(user.getUserName());
        teamMeberEntity.setCreateTime(date);
        if ("0".equals(teamMeberEntity.getIsCharge())) {
            teamMeberEntity.setMemberRole("6");
        }
        if (ToolUtil.isNotEmpty(dep)) {
            teamMeberEntity.setOwnDepartment(dep.getDepartmentId());
            teamMeberEntity.setOwnDepartmentName(dep.getDepartmentName());
        }
        teamMeberEntity.setUpdatePerson(user.getUserId());
        teamMeberEntity.setUpdateTime(date);
        teamMeberEntity.setUpdatePersonName(user.getUserName());
        teamMeberEntity.setDelFlag("0");
        insertTeamMemberList.add(teamMeberEntity);
    }

    @Override
    public Boolean saveTaskBatch(TaskAPIDto dto) {
        // Collects the distinct non-null charge persons of the selected wallchart customers and
        // hands them with the DTO to the task API.
        List<Long> chargePersonList = wallchartCustomerService.listByIds(dto.getWallchartCustomerList()).stream().map(WallchartCustomer::getChargePersonId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        dto.setChargePersonList(chargePersonList);
        return taskAPIService.saveTaskBatch(dto);
    }

    @Override
    public Page<WallchartOpportunityVo> queryOpportunityList(WallchartOpportunityDto dto) {
        // Lists opportunities of one wallchart's linked customers within its date window and
        // products, narrowed by the request's customer, search key and stages; returns null when
        // no linked customer has a system customer id.
        Wallchart wallchart = this.getById(dto.getWallchartId());
        OpportunityQueryNoPageDto queryDto = new OpportunityQueryNoPageDto();
        WallchartCustomerDto customerDto = new WallchartCustomerDto();
        customerDto.setWallchartId(dto.getWallchartId());

        WallchartRule wallchartRule = wallchartRuleService.getOne((Wrapper<WallchartRule>) new LambdaQueryWrapper<WallchartRule>()
                .eq(WallchartRule::getWallchartId, dto.getWallchartId())
                .eq(WallchartRule::getDelFlag, "0"));


        // customerDto carries only the wallchart id here, so no customer permission conditions are
        // added to this query.
        List<WallchartCustomer> wallchartCustomerList = this.wallchartCustomerMapper.queryList(null, customerDto);
        List<Long> customerIdList = wallchartCustomerList.stream().map(x -> x.getSysCustomerId()).filter(Objects::nonNull).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(customerIdList)) {
            return null;
        }
        queryDto.setCustomerId(dto.getCustomerId());
        queryDto.setCustomerIdList(customerIdList);
        // 统计周期（开始）
        if (wallchartRule == null || !"1".equals(wallchartRule.getStatisticsBeforeStart())) {
            queryDto.setCreateDateStart(wallchart.getWallchartStartDate());
        }
        queryDto.setCreateDateEnd(wallchart.getWallchartEndDate());
        if (HussarUtils.isNotEmpty(wallchart.getProductIds())) {
            queryDto.setProductIdList(Arrays.stream(wallchart.getProductIds().split(",")).map(Long::parseLong).collect(Collectors.toList()));
        }
        // The search key gets the same / prefix before % and _ as the list screening text.
        queryDto.setSearchKey(dto.getSearchKey() == null ? null : dto.getSearchKey().replaceAll("%","/%").replaceAll("_","/_"));
        queryDto.setStageIdList(dto.getOpportunityStageList());
        //处理密级
        SecurityUser user = BaseSecurityUtil.getUser();
        queryDto.setUserSecurityLevel(user.getSecurityLevel());
        // apiVoPage is passed to the API and its current, size and total are later copied onto the
        // returned page of view objects.
        Page<OpportunityAPIVo> apiVoPage = new Page<>(dto.getCurrent().longValue(),dto.getSize().longValue());
        List<OpportunityAPIVo> apiVoList = opportunityAPIService.selectOpportunityForWallChart(apiVoPage,queryDto);
        apiVoPage.setRecords(apiVoList);
        List<WallchartOpportunityVo> wallchartOpportunityVoList = new ArrayList<>();
        for (OpportunityAPIVo oav : apiVoList) {
            WallchartOpportunityVo wallchartOpportunityVo = new WallchartOpportunityVo();
            wallchartOpportunityVo.setOpportunityId(oav.getOpportunityId());
            wallchartOpportunityVo.setOpportunityName(oav.getOpportunityName());
            wallchartOpportunityVo.setCustomerStageName(oav.getCustomerStageName());
            wallchartOpportunityVo.setCustomerStageId(oav.getCustomerStageId());
            if (HussarUtils.isNotEmpty(oav.getOpportunityAmount())) {
                // The amount text is divided by 10000, e.g. "125000" becomes "12.5"; an empty
                // amount leaves the field unset.
                wallchartOpportunityVo.setOpportunityAmount(String.valueOf(Double.parseDouble(oav.getOpportunityAmount()) / 10000));
            }
            wallchartOpportunityVo.setOpportunityState(oav.getState());
            wallchartOpportunityVo.setCustomerId(oav.getCustomerId());
            wallchartOpportunityVo.setCustomerReferredName(oav.getCustomerReferredName());
            wallchartOpportunityVo.setChargePersonName(oav.getChargePersonName());
            wallchartOpportunityVo.setCreateTime(oav.getCreateTime().toLocalDate());
            wallchartOpportunityVo.setCreatePersonName(oav.getCreatePersonName());
            wallchartOpportunityVo.setEndTime(oav.getEndTime());
            wallchartOpportunityVo.setOwnDepartmentName(oav.getOwnDepartmentName());
            wallchartOpportunityVo.setSuccessDate(oav.getSuccessDate());
            wallchartOpportunityVo.setOpopportunityFrom(oav.getOpopportunityFrom());
            wallchartOpportunityVo.setOpopportunityType(oav.getOpopportunityType());
            wallchartOpportunityVo.setSecurityLevel(oav.getSecurityLevel());
            // Create time and track time are cut to dates; track time only when present.
            if (oav.getTrackTime() != null) {
                wallchartOpportunityVo.setTrackTime(oav.getTrackTime().toLocalDate());
            }
            wallchartOpportunityVo.setCreateTime(oav.getCreateTime().toLocalDate());
            wallchartOpportunityVoList.add(wallchartOpportunityVo);
        }
        Page<WallchartOpportunityVo> page1 = new Page<>();
        page1.setCurrent(apiVoPage.getCurrent());
        page1.setSize(apiVoPage.getSize());
        page1.setTotal(apiVoPage.getTotal());
        page1.setRecords(wallchartOpportunityVoList);
        return page1;
    }
}
