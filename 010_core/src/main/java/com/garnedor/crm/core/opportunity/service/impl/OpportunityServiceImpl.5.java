package com.garnedor.crm.core.opportunity.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.teammember.service.ITeamMemberApiService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.constant.OpportunityPoolConstant;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dao.OpportunityPoolOppoMapper;
import com.garnedor.crm.core.customer.vo.CheckRepeat;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dao.RepeatOpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.vo.OpportunityRepeatVO;
import com.garnedor.crm.core.teammeber.dao.TeamMeberMapper;
import com.garnedor.crm.core.teammeber.model.TeamMeberEntity;
import com.garnedor.crm.core.teammeber.service.TeamMeberService;
import com.garnedor.hussar.authorization.adapter.resource.IHussarBaseResourceAdapter;
import com.garnedor.hussar.authorization.permit.vo.ElementResourceVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

/**
 * Service for opportunity access rights and for checking duplicate opportunity names. Status
 * values such as delFlag "0", business type "2" and repeat codes are compared as strings.
 */
@Service
public class OpportunityServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OpportunityService {

    @Resource
    private OpportunityMapper opportunityMapper;
    @Resource
    private TeamMeberMapper teamMeberMapper;
    @Resource
    private TeamMeberService teamMeberService;
    @Resource
    private OpportunityPoolOppoMapper opportunityPoolOppoMapper;
    @Resource
    private RepeatOpportunityMapper repeatOpportunityMapper;
    @Resource
    private ICrmBaseConfigBoService iCrmBaseConfigBoService;
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;
    @Resource
    private IHussarBaseResourceAdapter hussarBaseResourceAdapter;
    @Resource
    private ITeamMemberApiService teamMemberApiService;
    @Resource
    private MarketingActivityService marketingActivityService;

    /**
     * Returns 1 to allow editing and -1 to refuse. The checks run in a fixed order and the first
     * one that decides wins: product team membership, then the user's opportunity team entry, then
     * the role's element permission on the opportunity management page.
     */
    @Override
    public Integer editOperate(SecurityUser user, Long businessId, String resourcePath) {
        List<Long> productTeamMemberIdList = teamMeberMapper.selectProductTeamMemberIdByOpportunityId(businessId);
        if (productTeamMemberIdList.contains(user.getUserId())) {
            return 1;
        }
        List<TeamMeberEntity> teamList = teamMeberService.list(new LambdaQueryWrapper<TeamMeberEntity>()
                .eq(TeamMeberEntity::getBusinessId, businessId)
                .eq(TeamMeberEntity::getDelFlag, "0")
                .eq(TeamMeberEntity::getPersonId, user.getUserId())
                .eq(TeamMeberEntity::getBusinessType, "2"));
        if(CollectionUtil.isNotEmpty(teamList)){
            // Only a modifyPower of "1" or "0" decides here. Entries with any other value are
            // skipped, and if no entry decides, the role check below runs.
            for (TeamMeberEntity teamMeberEntity : teamList) {
                if("1".equals(teamMeberEntity.getModifyPower())){
                    return 1;
                } else if("0".equals(teamMeberEntity.getModifyPower())){
                    return -1;
                }
            }
        }
        try {
            List<ElementResourceVo> elementResourceVos = hussarBaseResourceAdapter.elementResources("/crm/sj/shangjiguanli", user.getRolesList());
            List<String> resourceList = new ArrayList<>();
            // Only the first element resource is read. Its permission string is split on commas,
            // and resourcePath must equal one of the parts exactly.
            if (CollectionUtil.isNotEmpty(elementResourceVos) && elementResourceVos.get(0).getPermission() != null) {
                resourceList = Arrays.asList(elementResourceVos.get(0).getPermission().split(","));
            }
            if (resourceList.contains(resourcePath)) {
                return 1;
            } else {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns view and edit flags for the current user. A blank OperateVo with no rights comes
     * back for a null id, a missing or deleted opportunity, or one classified above the user's
     * security level.
     */
    @Override
    public OperateVo opportunityOperate(Long businessId) {
        OperateVo operateVo = new OperateVo();
        if (businessId == null) {
            return operateVo;
        }
        OpportunityEntity opportunityEntity = getById(businessId);
        if (opportunityEntity == null || "1".equals(opportunityEntity.getDelFlag())) {
            return operateVo;
        }
        //判断密级，是否显示
        SecurityUser user = BaseSecurityUtil.getUser();
        // A user with no security level skips the classification check.
        if(HussarUtils.isNotEmpty(user.getSecurityLevel())){
            if (user.getSecurityLevel() < opportunityEntity.getSecurityLevel()) {
                return operateVo;
            }
        }
        // 编辑权限
        if ("0".equals(opportunityEntity.getProcessState()) && user.getUserId().equals(opportunityEntity.getCreatePerson())) {
            // The creator of an opportunity still in process state "0" gets view and edit at once,
            // and so does the charge person below. No further checks run for them.
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(1);
            return operateVo;
        }
        Long userId = user.getUserId();
        if (Objects.equals(opportunityEntity.getChargePersonId(), userId)) {
            operateVo.setViewOperate(true);
            operateVo.setEditOperate(1);
            return operateVo;
        }
        // The team member check for business type "2" may set the flags. Every step after it can
        // only add view and never grants edit.
        teamMemberApiService.teamMemberOperate(opportunityEntity.getOpportunityId(), user, operateVo, "2");
        if (!operateVo.getViewOperate()) {
            List<Long> productTeamMemberIdList = teamMeberMapper.selectProductTeamMemberIdByOpportunityId(businessId);
            if (productTeamMemberIdList.contains(userId)) {
                operateVo.setViewOperate(true);
            }
        }
        // 判断商机所属部门和下属部门权限
        if (!operateVo.getViewOperate()) {
            PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
            // An empty permitted department list means no department restriction, so view is
            // granted.
            if (CollectionUtil.isEmpty(opportunityPermissionDto.getPermissionDeptIds()) || opportunityPermissionDto.getPermissionDeptIds().contains(opportunityEntity.getOwnDepartment())) {
                    operateVo.setViewOperate(true);
            } else {
                // Otherwise, view can come through the linked marketing activity. The user must be
                // on its team (business type "5") or have department permission on the activity's
                // department. Here too an empty list means unrestricted.
                if (opportunityEntity.getCampaignId() != null) {
                    List<Long> campaignTeamMemberIdList = teamMeberService.listObjs(new LambdaQueryWrapper<TeamMeberEntity>()
                            .select(TeamMeberEntity::getPersonId)
                            .eq(TeamMeberEntity::getBusinessId, opportunityEntity.getCampaignId())
                            .eq(TeamMeberEntity::getDelFlag, "0")
                            .eq(TeamMeberEntity::getPersonId, user.getUserId())
                            .eq(TeamMeberEntity::getBusinessType, "5"), id -> (Long) id);
                    if (CollectionUtil.isNotEmpty(campaignTeamMemberIdList)) {
                        operateVo.setViewOperate(true);
                    } else {
                        MarketingActivityEntity marketingActivityEntity = marketingActivityService.getById(opportunityEntity.getCampaignId());
                        if (marketingActivityEntity != null) {
                            PermissionDto campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
                            if (CollectionUtil.isEmpty(campaignPermissionDto.getPermissionDeptIds()) || campaignPermissionDto.getPermissionDeptIds().contains(marketingActivityEntity.getOwnDepartment())) {
                                operateVo.setViewOperate(true);
                            }
                        }
                    }
                }
            }
        }
        return operateVo;
    }

    /**
     * 商机名称查重下拉列表
     *
     * @param dto dto
     * @return 下拉列表
     */
    @Override
    public List<OpportunityRepeatVO> selectOpportunityRepeatList(OpportunityDto dto) {
        // A blank name returns null, not an empty list.
        if (ToolUtil.isEmpty(dto.getOpportunityName())) {
            return null;
        }
        //查询配置项中是否开启公海池
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL).getConfigValue();
        //判断是否开启公海池
        List<OpportunityRepeatVO> list = repeatOpportunityMapper.suspectedOpportunityListByOpportunityName(dto.getOpportunityName(),openPool);
        // 对集合进行排序
        Collections.sort(list, (a, b) -> {
            // 将完全匹配的元素放在前面
            if (dto.getOpportunityName().equals(a.getOpportunityName()) && !dto.getOpportunityName().equals(b.getOpportunityName())) {
                // Exact-name matches sort before all others, and each group is then in natural
                // name order. For the input "abc", the order is abc, ab, abcd.
                return -1;
            } else if (!dto.getOpportunityName().equals(a.getOpportunityName()) && dto.getOpportunityName().equals(b.getOpportunityName())) {
                return 1;
            } else {
                // 其他情况直接比较它们的名称
                return a.getOpportunityName().compareTo(b.getOpportunityName());
            }
        });


        return list;
    }

    /**
     * 校验商机重复方法
     *
     * @param dto dto
     * @return 商机重复校验结果
     */
    @Override
    public CheckRepeat opportunityCheckRepeat(OpportunityDto dto) {
        // Checks run from strictest to loosest, and the first hit decides. An exact name in the
        // user's department group blocks saving. An exact name elsewhere in the company, an exact
        // name in a pool, a partial match in the company, or a partial match in a pool only warns.
        if (ToolUtil.isEmpty(dto.getOpportunityName())) {
            return new CheckRepeat() {{
                setToastMsg("");
                setAllowSaving(true);
            }};
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        List<Map<String, Long>> struList = DataPermission.getStruCache();
        // The department group is every department under the parent of the user's department. If
        // that comes back empty, only the user's own department is used.
        Long parentId = DataPermission.getParentIdByDeptId(struList, user.getDeptId());
        List<String> deptIds = new ArrayList<>();
        //获取上级部门下属所有部门Ids
        deptIds = DataPermission.getAllDeptIdByParentId(struList, parentId);
        if (CollectionUtil.isEmpty(deptIds)) {
            deptIds.add(user.getDeptId().toString());
        }
        long departmentCount;
        // When an id is given, the record itself is excluded so an edit does not count as its own
        // duplicate. The later queries do the same.
        if (ToolUtil.isEmpty(dto.getOpportunityId())){
            //判断商机名称在部门内是否存在
            departmentCount = this.count(new LambdaQueryWrapper<OpportunityEntity>().eq(OpportunityEntity::getOpportunityName, dto.getOpportunityName()).eq(OpportunityEntity::getDelFlag, "0").in(OpportunityEntity::getOwnDepartment, deptIds));
        }else {
            departmentCount = this.count(new LambdaQueryWrapper<OpportunityEntity>().eq(OpportunityEntity::getOpportunityName, dto.getOpportunityName()).eq(OpportunityEntity::getDelFlag, "0").ne(OpportunityEntity::getOpportunityId, dto.getOpportunityId()).in(OpportunityEntity::getOwnDepartment, deptIds));
        }
        if (departmentCount > 0){
            return new CheckRepeat() {{
                setToastMsg("该商机在部门内存在，不允许重复");
                setAllowSaving(false);
            }};
        }
        LambdaQueryWrapper<OpportunityEntity> getOpportunityList = new LambdaQueryWrapper<>();
        getOpportunityList.eq(OpportunityEntity::getOpportunityName, dto.getOpportunityName()).eq(OpportunityEntity::getDelFlag, "0");
        if (ToolUtil.isNotEmpty(dto.getOpportunityId())) {
            getOpportunityList.ne(OpportunityEntity::getOpportunityId, dto.getOpportunityId());
        }
        long companyCount = this.count(getOpportunityList);
        if (companyCount > 0) {
            return new CheckRepeat() {{
                setToastMsg("该商机在公司内存在");
                setAllowSaving(true);
            }};
        }
        String openPool = iCrmBaseConfigBoService.getCrmBaseConfigByKey(OpportunityPoolConstant.CONFIG_KEY_OPEN_POOL).getConfigValue();
        // Pool checks run only when the open-pool config value is "1". The fuzzy pool check below
        // relies on the same value.
        if ("1".equals(openPool)) {
            List<String> poolNameList = opportunityPoolOppoMapper.repeatOpportunityPoolByOpportunityName(dto.getOpportunityName(), null);
            if (HussarUtils.isNotEmpty(poolNameList)) {
              return poolCheckRepeatMsg(poolNameList,"1");
            }
        }

        LambdaQueryWrapper<OpportunityEntity> getOpportunityLikeList = new LambdaQueryWrapper<>();
        // This match finds any name that contains the entered name, so it runs only after every
        // exact check has passed.
        getOpportunityLikeList.like(OpportunityEntity::getOpportunityName, dto.getOpportunityName()).eq(OpportunityEntity::getDelFlag, "0");
        if (ToolUtil.isNotEmpty(dto.getOpportunityId())) {
            getOpportunityLikeList.ne(OpportunityEntity::getOpportunityId, dto.getOpportunityId());
        }
        long count = this.count(getOpportunityLikeList);
        if (count > 0) {
            return new CheckRepeat() {{
                setToastMsg("该商机在公司内疑似存在");
                setAllowSaving(true);
            }};
        }
        if ("1".equals(openPool)) {
            List<String> likePoolNameList = opportunityPoolOppoMapper.repeatOpportunityPoolByOpportunityName(null, dto.getOpportunityName());
            if (HussarUtils.isNotEmpty(likePoolNameList) && likePoolNameList.size() > 0) {
                return poolCheckRepeatMsg(likePoolNameList,"2");
            }
        }

        return new CheckRepeat() {{
            setToastMsg("");
            setAllowSaving(true);
        }};
    }

    /**
     * 公共池重复提示
     * @param poolNameList 公共池名称列表
     * @param repeatType 1.重复 2.疑似
     * @return 重复提示
     */
    public CheckRepeat poolCheckRepeatMsg(List<String> poolNameList, String repeatType) {
        // Pool names are joined with "、" and no separator before the first name.
        StringBuffer poolName = new StringBuffer();
        for (String s : poolNameList) {
            if (HussarUtils.isNotEmpty(poolName)) {
                poolName = poolName.append("、").append(s);
            } else {
                poolName = poolName.append(s);
            }
        }
        String name = poolName.toString();
        // A joined list over 20 characters keeps its first and last 8 characters. For example, 25
        // characters become 8 + "..." + 8 = 19 characters.
        if (name.length() > 20) {
            String startName = name.substring(0, 8);
            String endName = name.substring(name.length() - 8, name.length());
            name = startName + "..." + endName;
        }
        String finalName = name;
        // Any repeatType other than "1" gets the suspected wording. Both outcomes flag a repeat
        // and still allow saving.
        if ("1".equals(repeatType)) {
            return new CheckRepeat() {{
                setToastMsg("该商机在【" + finalName + "】公海池中存在");
                setRepeatResult(true);
                setAllowSaving(true);
            }};
        } else {
            return new CheckRepeat() {{
                setToastMsg("该商机在【" + finalName + "】公海池中疑似存在");
                setRepeatResult(true);
                setAllowSaving(true);
            }};
        }

    }

    /**
     * Marks each duplicate candidate with a repeat code. "1" means the user is the charge person.
     * "2" means the user has department permission or is a team member. "3" means the record
     * belongs to the user's department group. "4" means none of these apply.
     */
    @Override
    public List<OpportunityEntity> selectRepeatOpportunityList(OpportunityDto opportunityDto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto permissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        // Only non-deleted opportunities are queried.
        opportunityDto.setDelFlag("0");
        List<OpportunityEntity> opportunityEntityList = opportunityMapper.selectRepeatOpportunityList(opportunityDto);
        // Unlike opportunityOperate, an empty permitted department list here grants nothing by
        // department.
        if (CollectionUtil.isEmpty(permissionDto.getPermissionDeptIds())) {
            permissionDto.setPermissionDeptIds(Collections.EMPTY_LIST);
        }
        if (CollectionUtil.isEmpty(opportunityEntityList)) {
            // Returns null when nothing is found.
            return null;
        }
        for (OpportunityEntity opportunity : opportunityEntityList) {
            // 判断商机成员是否包含当前人的personId
            List<Long> teamMemberList = teamMeberService.listObjs(new LambdaQueryWrapper<TeamMeberEntity>()
                    .select(TeamMeberEntity::getPersonId)
                    .eq(TeamMeberEntity::getBusinessId,opportunity.getOpportunityId())
                    .eq(TeamMeberEntity::getDelFlag,"0")
                    .eq(TeamMeberEntity::getBusinessType,"2"),s->Long.parseLong(s.toString()));

            //判断商机负责人personId是否是当前人
            if (opportunity.getChargePersonId().equals(user.getUserId())) {
                // The charge person check wins over all others. The team list queried above is
                // only used after this check.
                opportunity.setRepeat("1");
                continue;
            }
            if (permissionDto.getPermissionDeptIds().contains(opportunity.getOwnDepartment())) {
                // 判断商机所属部门是否有权限
                opportunity.setRepeat("2");
                continue;
            } else if (teamMemberList.size() > 0 && teamMemberList.contains(user.getUserId())) {
                //商机成员包含当前人的personId
                opportunity.setRepeat("2");
                continue;

            } else {
                // The department group is the same as in opportunityCheckRepeat. Its ids come back
                // as strings and are turned into Long to compare with ownDepartment.
                List<Map<String, Long>> struList = DataPermission.getStruCache();
                Long parentId = DataPermission.getParentIdByDeptId(struList, user.getDeptId());
                //获取上级部门下属所有部门Ids
                List<String> deptIds = DataPermission.getAllDeptIdByParentId(struList, parentId);
                List<Long> deptLongIds = deptIds.stream()
                        .map(Long::valueOf)
                        .collect(Collectors.toList());
                //判断商机所属部门是否在本人上级部门下属部门中
                if (deptLongIds.contains(opportunity.getOwnDepartment())) {
                    opportunity.setRepeat("3");
                    continue;
                } else {
                    opportunity.setRepeat("4");
                    continue;
                }

            }
        }
        return opportunityEntityList;
    }

}
