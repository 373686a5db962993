package com.garnedor.crm.analysis.intelligentanalysis.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.analysis.intelligentanalysis.dao.OppoDistributeMapper;
import com.garnedor.crm.analysis.intelligentanalysis.dto.CustomerProfileAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.service.OppoDistributeService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalAnalysisCustomerVo;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.customer.service.ICustomerDataRightModuleService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

/**
 * Opportunity analysis service: builds query conditions from the request DTO and the current user,
 * then runs the abnormal-analysis customer query.
 */
@Service
public class OppoDistributeServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OppoDistributeService {

    @Resource
    private OppoDistributeMapper oppoDistributeMapper;

    @Resource
    private CommonMapper commonMapper;

    @Resource
    private ICustomerDataRightModuleService customerDataRightModuleService;

    /**
    * @Description: 商机异常分析客户列表
    */
    @Override
    public Page<AbnormalAnalysisCustomerVo> abnormalAnalysisCustomerList(CustomerProfileAnalysisDto dto) {
        Page<AbnormalAnalysisCustomerVo> page = dto.getPage();
        // 获取用户信息
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto permissionDto = customerOperate(dto);
        //查询条件筛选中包含 % _ 需要转义
        if (ToolUtil.isNotEmpty(dto.getCustomerScreening())) {
            // Prefixes each literal % and _ with '/' so LIKE matches them as plain characters. The
            // query must declare '/' as its escape character.
            dto.setCustomerScreening(dto.getCustomerScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        List<Long> departments = dto.getDeptIds();
        List<Long> odpIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0) {
            for (Long odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(String.valueOf(odpId));
                List<String> ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, ids);
                if(idsTemp.size() > 0){
                    for(int i = 0; i< idsTemp.size(); i++){
                        // Every id returned for the department tree must be numeric, or
                        // Long.valueOf throws.
                        odpIds.add(Long.valueOf(idsTemp.get(i)));
                    }

                }

            }
            // Extends the caller's dept list in place, so it must be mutable. Duplicates are not
            // removed.
            departments.addAll(odpIds);

            dto.setDeptIds(departments);
        }

        // A logged-in user is required here. There is no fallback as in
        // intelligentProductCondition.
        dto.setCurrentUserId(user.getUserId());
        // Range code "6" is skipped, so createTimeStart and createTimeEnd keep whatever the caller
        // sent.
        if (ToolUtil.isNotEmpty(dto.getCreateTimeRange()) && !"6".equals(dto.getCreateTimeRange())) {
            com.garnedor.crm.common.api.util.entity.DateConvertVo dateConvertVo = CrmDateUtils
                .getCurrentTime(dto.getCreateTimeRange());
            if (dateConvertVo != null) {
                // The start and end strings must be ISO yyyy-MM-dd, or LocalDate.parse throws.
                dto.setCreateTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setCreateTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 执行查询方法
        List<AbnormalAnalysisCustomerVo> list = oppoDistributeMapper
            .abnormalAnalysisCustomerList(page, dto, permissionDto);

        // The mapper got the same page object, so only the records are set here. Its other fields
        // are whatever the mapper call left in them.
        page.setRecords(list);
        return page;
    }




    /**
     * Views "0", "2", "4", an empty view or a null dto all yield an empty PermissionDto. Any other
     * view gets the current user's role permissions.
     */
    private PermissionDto customerOperate(CustomerProfileAnalysisDto dto) {
        PermissionDto permissionDto = new PermissionDto();
        if (dto != null) {
            String customerView = dto.getCustomerView();
            if (StringUtil.isNotEmpty(customerView)) {
                // 如果是查看全部客户
                if (!"2".equals(customerView) &&
                    !"4".equals(customerView) &&
                    !"0".equals(customerView)) {

                    // 根据角色设置客户的权限
                    permissionDto = customerDataRightModuleService.getCurrentUserRolePermissions();

                }

            }

        }

        return permissionDto;
    }

    /**
     * 智能商机清单商机条件
     */
    private OpportunityDto intelligentProductCondition(OpportunityDto dto) {
        // An empty view defaults to "1".
        if (StringUtil.isEmpty(dto.getOpportunityView())) {
            dto.setOpportunityView("1");
        }


        if (ToolUtil.isNotEmpty(dto.getOpportunityScreening())) {
            dto.setOpportunityScreening(dto.getOpportunityScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        //当前用户为空时按传入的用户ID重新获取，防止空指针
        if(user == null || ToolUtil.isEmpty(user.getUserId())){
            CommonMapper commonMapper = SpringUtils.getBean(CommonMapper.class);
            user = commonMapper.selectSecurityByUserId((dto.getCurrentUserId()));
        }

        List<String> userIds = new ArrayList<>();
        // Ids are translated one to one, in order, into the Trans list. The original list is left
        // as is.
        if (ToolUtil.isNotEmpty(dto.getChargePersonIds()) && dto.getChargePersonIds().size() > 0) {
            for (String userId : dto.getChargePersonIds()) {
                userIds.add(CommonUtills.translateUserId(userId));
            }
            dto.setTransChargePersonIds(userIds);
        }

        List<String> createPersonIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(dto.getCreatePersonIds()) && dto.getCreatePersonIds().size() > 0) {
            for (String createPersonId : dto.getCreatePersonIds()) {
                createPersonIds.add(CommonUtills.translateUserId(createPersonId));
            }
            dto.setTransCreatePersonIds(createPersonIds);
        }

        List<String> teamMemberIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(dto.getTeamMemberIds()) && dto.getTeamMemberIds().size() > 0) {
            for (String teamMemberId : dto.getTeamMemberIds()) {
                teamMemberIds.add(CommonUtills.translateUserId(teamMemberId));
            }
            dto.setTransTeamMemberIds(teamMemberIds);
        }

        List<String> departments = dto.getOwnDepartments();
        List<String> odpIds = new ArrayList<>();
        // Each department expands to the user ids under it. All are merged into one list with no
        // de-duplication.
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0) {
            for (String odpId : departments) {
                String odpIsTemp = CommonUtills.translateDepId(odpId);

                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp, Ids);
                if(idsTemp.size() > 0){
                    for(int i = 0; i< idsTemp.size(); i++){
                        odpIds.add(idsTemp.get(i));
                    }
                }

            }

            dto.setTransOwnDepartmentIds(odpIds);
        }

        List<String> createDepartments = dto.getCreateDepartments();
        List<String> cdpIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(createDepartments) && createDepartments.size() > 0) {
            for (String cdpId : createDepartments) {
                String cdpIsTemp = CommonUtills.translateDepId(cdpId);

                List<String> Ids = new ArrayList<>();
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(cdpIsTemp, Ids);
                if(idsTemp.size() > 0){
                    for(int i = 0; i< idsTemp.size(); i++){
                        cdpIds.add(idsTemp.get(i));
                    }
                }

            }
            dto.setTransCreateDepartmentIds(cdpIds);
        }
        String opportunityView = dto.getOpportunityView();
        // This branch reads the session user directly, not the fallback above, so it needs a
        // logged-in user.
        if ("2".equals(opportunityView) || "2".equals(dto.getCompetence())) {
            dto.setOpportunityView("myself");
            dto.setChargePersonId(String.valueOf(BaseSecurityUtil.getUser().getId()));
        }

        // End-time codes "3" and "6" set no date range. Other codes must resolve to a non-null
        // result.
        if (StringUtil.isNotBlank(dto.getEndTime()) && !"3".equals(dto.getEndTime()) && !"6".equals(dto.getEndTime())) {
            DateConvertVo dateConvertVo = IndexUtil.getCurrentTime(dto.getEndTime());
            dto.setStartDate(dateConvertVo.getStartDate());
            dto.setEndDate(dateConvertVo.getEndDate());
        }
        dto.setDelFlag("0");
        createTimeFlag(dto);

        // Overwrites the incoming currentUserId with the resolved user's id.
        dto.setCurrentUserId(user.getUserId());
        return dto;
    }

}
