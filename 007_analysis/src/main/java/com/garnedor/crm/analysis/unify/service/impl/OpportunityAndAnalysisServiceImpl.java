/*
 * Prepares the inputs for the performance overview's opportunity statistics and passes them to
 * OpportunityAndAnalysisMapper: a list count, funnel counts (overall and per product) and an
 * opportunity increase summary. Each method that applies permissions first gets the opportunity
 * and marketing-activity permission objects from opportunityOperate. It then normalises the same
 * OpportunityDto in place through opportunityQueryCondition. Because that method returns the very
 * object it was given, anything set on dto afterwards, such as the departed-staff filter, still
 * reaches the mapper. The count methods also ask the stage-process service for stage ids before
 * querying.
 */
package com.garnedor.crm.analysis.unify.service.impl;

import com.garnedor.crm.analysis.unify.dao.OpportunityAndAnalysisMapper;
import com.garnedor.crm.analysis.unify.service.OpportunityAndAnalysisService;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateStartEndVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.dto.OpportunitySelectPermissionDto;
import com.garnedor.crm.core.unify.vo.OpportunityIncreaseVo;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.jetbrains.annotations.NotNull;
import org.springframework.stereotype.Service;

/**
 * 业绩总览-商机准备工作类
 */
@Service
public class OpportunityAndAnalysisServiceImpl implements OpportunityAndAnalysisService {

    /**
     * Used to look up the organisation unit whose alias is 离职 when the departed-staff screening is
     * chosen.
     */
    @Resource
    private CommonMapper commonMapper;
    @Resource
    private OpportunityAndAnalysisMapper opportunityAndAnalysisMapper;

    /**
     * Resolves stage ids from StageTypeDto flags; the list count and the funnel queries ask for
     * different flag sets.
     */
    @Resource
    private IStageProcessApiService stageProcessApiService;

    /**
     * Supply role-based data permissions for opportunities and marketing activities respectively;
     * opportunityOperate decides when they are consulted.
     */
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;

    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;


    @Override
    public int selectCrmOpportunityListCount(OpportunityDto dto) {
        //获取商机和市场活动的权限
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = this.opportunityOperate(dto);
        // Permissions are built before opportunityQueryCondition defaults an empty view to "1". A
        // request with no view is therefore treated like view "1" and gets the user's role
        // permissions.
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();

        // opportunityOperate has to run first: this call replaces currentUserId with the resolved
        // user's id, while the permissions were fetched by the caller's own id.
        OpportunityDto opportunityDto = this.opportunityQueryCondition(dto);
        // The screening was already escaped by opportunityQueryCondition, but 离职 holds no % or _,
        // so it still compares equal. It is cleared so it is not kept as a text condition, and the
        // departed-staff org id is set instead; since opportunityDto is dto, the mapper sees both
        // changes.
        if ("离职".equals(dto.getOpportunityScreening())){
            dto.setOpportunityScreening("");
            SysStru dimissionStru = commonMapper.getSysStruByOrganAlias("离职");
            dto.setDimissionId(dimissionStru.getId());
        }
        // The count asks for start, end, win, win/lose and abandon-convert stage ids, a wider set
        // than the two flags used by getStageSelectDto.
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageAbandonConvert(true);
        stageTypeDto.setStageStart(true);
        stageTypeDto.setStageEnd(true);
        stageTypeDto.setStageWinLose(true);
        stageTypeDto.setStageWin(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);

        int oppCount = opportunityAndAnalysisMapper.selectCrmOpportunityListCount(opportunityDto, opportunityPermissionDto, campaignPermissionDto, stageSelectDto);
        return oppCount;
    }



    /**
     * Funnel counts without data permissions: one empty PermissionDto is passed for both the
     * opportunity and the campaign argument. There is no departed-staff handling here, so a 离职
     * screening stays in dto as plain text.
     */
    @Override
    public List<Map<String, Object>> selectCrmOpportunityFunnelCountNoPermission(OpportunityDto dto){
        PermissionDto permissionDto = new PermissionDto();

        OpportunityDto opportunityDto = this.opportunityQueryCondition(dto);
        StageSelectDto stageSelectDto = this.getStageSelectDto();
        return opportunityAndAnalysisMapper.selectCrmOpportunityFunnelCount(opportunityDto, permissionDto, permissionDto, stageSelectDto);
    }

    /**
     * Same flow as the list count, but with the two-flag stage set from getStageSelectDto.
     */
    @Override
    public List<Map<String, Object>> selectCrmOpportunityFunnelCount(OpportunityDto dto){
        //获取商机和市场活动的权限
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = this.opportunityOperate(dto);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();

        OpportunityDto opportunityDto = this.opportunityQueryCondition(dto);
        if ("离职".equals(dto.getOpportunityScreening())){
            dto.setOpportunityScreening("");
            SysStru dimissionStru = commonMapper.getSysStruByOrganAlias("离职");
            dto.setDimissionId(dimissionStru.getId());
        }
        StageSelectDto stageSelectDto = this.getStageSelectDto();
        return opportunityAndAnalysisMapper.selectCrmOpportunityFunnelCount(opportunityDto, opportunityPermissionDto, campaignPermissionDto, stageSelectDto);
    }

    /**
     * Product-level variant of the funnel count; inputs are prepared exactly as in
     * selectCrmOpportunityFunnelCount, and only the mapper statement differs.
     */
    @Override
    public List<Map<String, Object>> selectCrmOpportunityFunnelProductCount(OpportunityDto dto){
        //获取商机和市场活动的权限
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = this.opportunityOperate(dto);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();

        OpportunityDto opportunityDto = this.opportunityQueryCondition(dto);
        if ("离职".equals(dto.getOpportunityScreening())){
            dto.setOpportunityScreening("");
            SysStru dimissionStru = commonMapper.getSysStruByOrganAlias("离职");
            dto.setDimissionId(dimissionStru.getId());
        }
        StageSelectDto stageSelectDto = this.getStageSelectDto();
        return opportunityAndAnalysisMapper.selectCrmOpportunityFunnelProductCount(opportunityDto, opportunityPermissionDto, campaignPermissionDto, stageSelectDto);
    }

    /**
     * Requests stage ids for only the abandon-convert and win/lose stage types; both funnel
     * queries use it.
     */
    @NotNull
    private StageSelectDto getStageSelectDto() {
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageAbandonConvert(true);
        stageTypeDto.setStageWinLose(true);
        return  stageProcessApiService.getStageIdByType(stageTypeDto);
    }

    /**
     * Translates a SalesStatisticsDto into an OpportunityDto and returns the increase figures from
     * selectOpportunity.
     */
    @Override
    public OpportunityIncreaseVo getOpportunity(SalesStatisticsDto salesStatisticsDto) {
        OpportunityDto dto = new OpportunityDto();
        if (ToolUtil.isNotEmpty(salesStatisticsDto.getTimeRange())) {
            dto.setTimeRange(salesStatisticsDto.getTimeRange());
            // opportunityQueryCondition turns end-time code 4 into dates, but those dates are
            // overwritten just after that call with the caller's start and end time, so the
            // explicit range is what the mapper gets.
            dto.setEndTime("4");
        }
        dto.setSelectType("2");
        // opportunityQueryCondition later forces delFlag to "0", so the value copied here does not
        // reach the mapper.
        dto.setDelFlag(salesStatisticsDto.getDelFlag());
        // View 1 makes opportunityOperate load role permissions, by currentUserId when it is set.
        dto.setOpportunityView("1");
        dto.setCurrentUserId(salesStatisticsDto.getCurrentUserId());
        if (HussarUtils.isNotEmpty(salesStatisticsDto.getDeptIds())){
            // Department, stage and user ids are mapped through String.valueOf to fit the String
            // lists, e.g. 42 becomes "42"; department ids are then expanded per department in
            // opportunityQueryCondition.
            List<String> deptIds = salesStatisticsDto.getDeptIds().stream().map(String::valueOf).collect(Collectors.toList());
            dto.setOwnDepartments(deptIds);
        }
        if (HussarUtils.isNotEmpty(salesStatisticsDto.getStageIds())){
            List<String> stageIds = salesStatisticsDto.getStageIds().stream().map(String::valueOf).collect(Collectors.toList());
            dto.setCustomerStageIds(stageIds);
        }
        if (HussarUtils.isNotEmpty(salesStatisticsDto.getUserIds())){
            List<String> userIds = salesStatisticsDto.getUserIds().stream().map(String::valueOf).collect(Collectors.toList());
            dto.setChargePersonIds(userIds);
        }
        // Carries only the product filter into selectOpportunity; it is a separate
        // SalesStatisticsDto, not a permission object.
        SalesStatisticsDto permissionDto = new SalesStatisticsDto();
        //获取商机和市场活动的权限
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = this.opportunityOperate(dto);
        PermissionDto opportunityPermissionDto = opportunitySelectPermissionDto.getOpportunityPermissionDto();
        PermissionDto campaignPermissionDto = opportunitySelectPermissionDto.getCampaignPermissionDto();

        OpportunityDto opportunityDto = this.opportunityQueryCondition(dto);
        //按传入的起止时间查询
        opportunityDto.setStartDate(salesStatisticsDto.getStartTime());
        opportunityDto.setEndDate(salesStatisticsDto.getEndTime());
        if ("离职".equals(dto.getOpportunityScreening())){
            dto.setOpportunityScreening("");
            SysStru dimissionStru = commonMapper.getSysStruByOrganAlias("离职");
            dto.setDimissionId(dimissionStru.getId());
        }
        permissionDto.setProducts(salesStatisticsDto.getProducts());
        // opportunityDto is dto, so clearing the view here means selectOpportunity receives a null
        // view. By this point permissions and the view-dependent conditions have already been
        // derived from view 1.
        dto.setOpportunityView(null);
        return  opportunityAndAnalysisMapper.selectOpportunity(opportunityDto, permissionDto, opportunityPermissionDto, campaignPermissionDto);
    }

    /**
     * 组装并设置商机和市场活动的权限
     *
     * @param dto 商机查询条件
     * @return 组装后的结果
     */
    private OpportunitySelectPermissionDto opportunityOperate(OpportunityDto dto) {
        OpportunitySelectPermissionDto opportunitySelectPermissionDto = new OpportunitySelectPermissionDto();
        PermissionDto opportunityPermissionDto = new PermissionDto();
        PermissionDto campaignPermissionDto = new PermissionDto();
        // Views "2", "0" and "10" keep empty permissions. Any other view, including an empty one,
        // loads role permissions.
        String opportunityView = dto.getOpportunityView();
        //视图 2、0、10 不需要组合权限
        if (StringUtil.isEmpty(opportunityView) || (!"2".equals(opportunityView) && !"0".equals(opportunityView) && !"10".equals(opportunityView))) {
            // With a currentUserId, the permissions are loaded for that user, which lets a caller
            // such as getOpportunity choose the user. Otherwise they come from the current session
            // user.
            if (dto != null && dto.getCurrentUserId() != null) {
                //按指定用户获取组合权限
                opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermissionsByUserId(dto.getCurrentUserId());
                campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermissionsByUserId(dto.getCurrentUserId());
            } else {
                //获取当前用户所有组合权限
                opportunityPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
                campaignPermissionDto = marketingActivityDataRightModuleService.getCurrentUserRolePermissions();
            }
            // View 6 keeps the loaded role permissions but drops their department and user
            // restrictions on both objects; opportunityQueryCondition instead narrows this view to
            // records created by the logged-in user.
            if ("6".equals(opportunityView)) {
                //此视图不按部门或用户过滤
                opportunityPermissionDto.setPermissionDeptIds(null);
                opportunityPermissionDto.setPermissionUserId(null);
                campaignPermissionDto.setPermissionDeptIds(null);
                campaignPermissionDto.setPermissionUserId(null);
            }
        }
        // Both slots are filled on every path; for views 2, 0 and 10 they hold the empty objects
        // created above.
        opportunitySelectPermissionDto.setOpportunityPermissionDto(opportunityPermissionDto);
        opportunitySelectPermissionDto.setCampaignPermissionDto(campaignPermissionDto);
        return opportunitySelectPermissionDto;
    }


    /**
     * Normalises dto in place and returns the same object. It defaults the view, escapes the
     * screening text, translates user and department ids and applies view-specific owner filters.
     * It also converts relative time codes into date ranges and stamps the current user and the
     * reference dates.
     */
    private OpportunityDto opportunityQueryCondition(OpportunityDto dto) {
        if (StringUtil.isEmpty(dto.getOpportunityView())) {
            dto.setOpportunityView("1");
        }
        /**
         * 商机风险筛选
         */
        if (ToolUtil.isNotEmpty(dto.getOpportunityScreening())) {
            // Prefixes each % and _ with a slash, e.g. 5%_a becomes 5/%/_a; replaceAll treats both
            // characters literally because neither is special in a regex.
            dto.setOpportunityScreening(dto.getOpportunityScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // Without a session user, the user is loaded by dto's currentUserId through a bean lookup;
        // its userId is written back to dto near the end.
        if (user == null || ToolUtil.isEmpty(user.getUserId())) {
            CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
            user = commonMapper.selectSecurityByUserId(dto.getCurrentUserId());
        }
        List<String> userIds = new ArrayList<>();
        //负责人id不为空时转换id
        if (ToolUtil.isNotEmpty(dto.getChargePersonIds()) && dto.getChargePersonIds().size() > 0) {
            for (String userId : dto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setTransChargePersonIds(userIds);
        }
        List<String> createPersonIds = new ArrayList<>();
        //创建人id不为空时转换id
        if (ToolUtil.isNotEmpty(dto.getCreatePersonIds()) && dto.getCreatePersonIds().size() > 0) {
            for (String createPersonId : dto.getCreatePersonIds()) {
                createPersonIds.add(CommonUtills.translateUserId(createPersonId));
            }
            dto.setTransCreatePersonIds(createPersonIds);
        }

        List<String> teamMemberIds = new ArrayList<>();
        //团队成员id不为空时转换id
        if (ToolUtil.isNotEmpty(dto.getTeamMemberIds()) && dto.getTeamMemberIds().size() > 0) {
            for (String teamMemberId : dto.getTeamMemberIds()) {
                teamMemberIds.add(CommonUtills.translateUserId(teamMemberId));
            }
            dto.setTransTeamMemberIds(teamMemberIds);
        }

        //所属部门
        List<String> departments = dto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
        // Each department id is translated, then expanded by selectOpportunityTissueTreeUserId
        // into a list of ids. The lists for all departments are appended without removing
        // duplicates, so overlapping selections can repeat an id.
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0) {
            for (String odpId : departments) {
                //如果部门id不为空则需要将临时id转换同时获取所有子部门
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        odpIds.add(idsTemp.get(i));
                    }
                }
            }
            dto.setTransOwnDepartmentIds(odpIds);
        }

        //创建部门
        List<String> createDepartments = dto.getCreateDepartments();
        List<String> cdpIds = new ArrayList<>();
        // Same expansion as for owning departments, stored separately for the creating department.
        if (ToolUtil.isNotEmpty(createDepartments) && createDepartments.size() > 0) {
            for (String cdpId : createDepartments) {
                //如果部门id不为空则需要将临时id转换同时获取所有子部门
                String cdpIsTemp = CommonUtills.translateDepId(cdpId);
                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(cdpIsTemp, Ids);
                if (idsTemp.size() > 0) {
                    for (int i = 0; i < idsTemp.size(); i++) {
                        cdpIds.add(idsTemp.get(i));
                    }
                }
            }
            dto.setTransCreateDepartmentIds(cdpIds);
        }

        String opportunityView = dto.getOpportunityView();
        // Both checks use the view read before this block. View 2 or competence 2 switches the
        // view to myself and limits results to the logged-in user's id, taken from
        // getUser().getId() rather than from the fallback user loaded above.
        if ("2".equals(opportunityView) || "2".equals(dto.getCompetence())) {
            dto.setOpportunityView("myself");
            dto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }
        if ("6".equals(opportunityView)) {
            dto.setCreatePerson(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }
        //时间类型转化,选择自定义时间范围情况除外
        if (StringUtil.isNotBlank(dto.getEndTime()) && !"3".equals(dto.getEndTime()) && !"6".equals(dto.getEndTime())) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getEndTime());
            dto.setStartDate(dateConvertVo.getStartDate());
            dto.setEndDate(dateConvertVo.getEndDate());
        } else if ("6".equals(dto.getEndTime()) && StringUtil.isEmpty(dto.getStartDate()) && StringUtil.isEmpty(dto.getEndDate())) {
            dto.setEndTime(null);
        }
        // Forces delFlag 0 and overrides any caller value.
        dto.setDelFlag("0");
        /**
         * 商机添加时间
         */
        if (ToolUtil.isNotEmpty(dto.getCreateTimeFlag()) && !"6".equals(dto.getCreateTimeFlag())) {
            com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getCreateTimeFlag());
            if (dateConvertVo != null) {
                dto.setStartTime(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setFinalTime(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        /**
         * 商机认领时间
         */
        if (ToolUtil.isNotEmpty(dto.getClaimTimeFlag()) && !"6".equals(dto.getClaimTimeFlag())) {
            com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getClaimTimeFlag());
            if (dateConvertVo != null) {
                dto.setClaimTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setClaimTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        /**
         * 商机分配时间
         */
        if (ToolUtil.isNotEmpty(dto.getAllocateTimeFlag()) && !"6".equals(dto.getAllocateTimeFlag())) {
            com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getAllocateTimeFlag());
            if (dateConvertVo != null) {
                dto.setAllocateTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setAllocateTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        /**
         * 商机进入公共池时间
         */
        if (ToolUtil.isNotEmpty(dto.getRecycleTimeFlag()) && !"6".equals(dto.getRecycleTimeFlag())) {
            // Recycle time uses a different converter, and its bounds are set as returned, without
            // LocalDate parsing.
            DateStartEndVo dateStartEndVo = CrmDateUtils.inviteSevenFifteenThirtyTime(dto.getRecycleTimeFlag());
            if (dateStartEndVo != null) {
                dto.setRecycleTimeStart(dateStartEndVo.getStartDate());
                dto.setRecycleTimeEnd(dateStartEndVo.getEndDate());
            }
        }
        /**
         * 商机成功时间
         */
        if (ToolUtil.isNotEmpty(dto.getSuccessTimeRange()) && !"6".equals(dto.getSuccessTimeRange())) {
            com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getSuccessTimeRange());
            if (dateConvertVo != null) {
                dto.setSuccessStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setSuccessEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        /**
         * 商机最新跟进时间
         */
        if (ToolUtil.isNotEmpty(dto.getTrackTimeFlag()) && !"6".equals(dto.getTrackTimeFlag())) {
            com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getTrackTimeFlag());
            if (dateConvertVo != null) {
                dto.setTrackTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setTrackTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }

        // Overwrites the incoming currentUserId with the resolved user's id, which is why callers
        // fetch permissions before calling this method.
        dto.setCurrentUserId(user.getUserId());

        //七日、十五日、三十日前
        LocalDate now = LocalDate.now();
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        dto.setSevenDaysLater(sevenDaysLater);
        dto.setFifteenDaysLater(fifteenDaysLater);
        dto.setThirtyDaysLater(thirtyDaysLater);
        return dto;
    }
}
