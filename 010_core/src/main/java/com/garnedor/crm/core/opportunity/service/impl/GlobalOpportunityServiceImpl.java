/*
 * Runs opportunity list and count queries for the logged-in user through OpportunityMapper. Each
 * public method reads the current user from BaseSecurityUtil and fetches opportunity and
 * marketing-activity permission sets only when byPermission is true. It then adds conditions to
 * the caller's OpportunityDto in place, stamps three cutoff dates (today minus 7, 15 and 30 days),
 * wraps the DTO in a one-element list and hands that list to the mapper. The two list methods
 * share opportunityQueryCondition for time ranges and the delete flag, while the two count methods
 * only set the delete flag themselves.
 */
package com.garnedor.crm.core.opportunity.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.marketingactivity.service.IMarketingActivityDataRightModuleService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.GlobalOpportunityService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 商机全局接口类
 */
@Service
public class GlobalOpportunityServiceImpl implements GlobalOpportunityService {

    /**
     * This field is package-private, unlike the other injected fields, and every query and count
     * in this class goes through it.
     */
    @Resource
    OpportunityMapper opportunityMapper;
    /**
     * Source of the opportunity permission set. The count methods call it directly, and the list
     * methods reach it through opportunityOperate.
     */
    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;
    @Resource
    private IMarketingActivityDataRightModuleService marketingActivityDataRightModuleService;
    @Resource
    private IStageProcessApiService stageProcessApiService;
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;
    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * Returns the dto's own Page with its records replaced by the mapper result, so paging
     * settings must already be on the dto. byPermission is unboxed and must not be null.
     */
    @Override
    public Page<OpportunityEntity> selectCrmOpportunityList(OpportunityDto opportunityDto, Boolean byPermission) {
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto permissionDto = new PermissionDto();
        PermissionDto campaignPermissionDto = new PermissionDto();
        // When byPermission is false, both permission arguments stay as freshly constructed
        // PermissionDto objects rather than null.
        if (byPermission) {
            // 获取当前登录用户权限列表
            permissionDto = opportunityOperate(user);
            campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        }
        // Returns the same object it receives, so the caller's dto carries the added conditions
        // after this call.
        opportunityDto = opportunityQueryCondition(opportunityDto);

        // 查询非关闭阶段的商机
        if ("1".equals(opportunityDto.getExceptEndStageFlag())) {
            // Asks only for start and ongoing stage types, so stages of other types are left out
            // of customerStageIds. If neither list has entries, the filter is set to an empty
            // list.
            StageTypeDto stageTypeDto = new StageTypeDto();
            stageTypeDto.setStageStart(true);
            stageTypeDto.setStageOnGoing(true);
            StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
            List<Long> stages = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(stageSelectDto.getStageStart())) {
                stages.addAll(stageSelectDto.getStageStart());
            }
            if (CollectionUtil.isNotEmpty(stageSelectDto.getStageOnGoing())) {
                stages.addAll(stageSelectDto.getStageOnGoing());
            }
            // Stage ids are Long here but the dto field holds strings, so 101L becomes "101".
            opportunityDto.setCustomerStageIds(stages.stream().map(String::valueOf).collect(Collectors.toList()));
        }
        // 报价业务：按配置的LIMS产品分类及报价阶段过滤
        if (ToolUtil.isNotEmpty(opportunityDto.getBusinessType()) && CrmBusinessTypeEnum.QUOTATION.getId().equals(opportunityDto.getBusinessType())) {
            // Sets the opportunity type to "1" for quotation queries whether or not the LIMS
            // config below exists.
            opportunityDto.setOpopportunityType("1");
            CrmBaseConfigVo limsProductCategoryConfig = crmBaseConfigBoService.getCrmBaseConfigByKey("lims_product_category_id");
            // A missing config, or one with an empty value, leaves the product-category and stage
            // filters unset while the type filter above still applies.
            if (limsProductCategoryConfig != null && StringUtil.isNotEmpty(limsProductCategoryConfig.getConfigValue())) {
                List<Long> limsProductCategoryIds = null;
                try {
                    // The config value must be a JSON array of numbers. On a parse error an
                    // IllegalStateException is thrown and the query does not run.
                    limsProductCategoryIds = JSONObject.parseArray(limsProductCategoryConfig.getConfigValue(), Long.class);
                } catch (Exception e) {
                    throw new IllegalStateException("Invalid lims_product_category_id config value", e);
                }
                // An empty array such as [] also skips both LIMS filters.
                if (CollectionUtil.isNotEmpty(limsProductCategoryIds)) {
                    opportunityDto.setLimsProductCategoryIds(limsProductCategoryIds);
                    List<DicVo> dicVoList = sysDicRefService.getDicListByType("lims_quotation");
                    if (CollectionUtil.isNotEmpty(dicVoList)){
                        // Each dictionary value must be numeric text. Values "12" and "15" give
                        // [12, 15], while a non-numeric value throws NumberFormatException and
                        // aborts the query.
                        List<Long> stageIds = dicVoList.stream().map(DicVo::getValue).map(Long::valueOf).collect(Collectors.toList());
                        opportunityDto.setLimsOpportunityStageIds(stageIds);
                    }
                }
            }

        }
        // The page is taken from the dto before the mapper call and filled afterward. It must not
        // be null, since setRecords is called on it below.
        Page<OpportunityEntity> page = opportunityDto.getPage();
        List<OpportunityDto> dtoList = new ArrayList<>();
        // Defaults the view to excludeProcessing only when none is given, so an explicit view is
        // kept.
        if (ToolUtil.isEmpty(opportunityDto.getOpportunityView())) {
            opportunityDto.setOpportunityView("excludeProcessing");
        }
        dtoList.add(opportunityDto);
        // Each cutoff is a date before today: today minus 7, 15 and 30 days respectively. They are
        // computed from one LocalDate.now() so all three share the same today.
        LocalDate now = LocalDate.now();
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        for (OpportunityDto opportunitydto : dtoList) {
            opportunitydto.setSevenDaysLater(sevenDaysLater);
            opportunitydto.setFifteenDaysLater(fifteenDaysLater);
            opportunitydto.setThirtyDaysLater(thirtyDaysLater);
            // Replaces the customer-profile search key with its escapeLike version before the
            // mapper runs. The count methods skip this step.
            opportunitydto.setSearchKeyCustomerProfile(CommonUtills.escapeLike(opportunitydto.getSearchKeyCustomerProfile()));
        }
        // The last two mapper arguments are null at both call sites in this class.
        List<OpportunityEntity> list = opportunityMapper.selectCrmOpportunityListPermission(page, user.getUserId(), dtoList, permissionDto,
                campaignPermissionDto, opportunityDto.getTimeOrder(), null, null);
        page.setRecords(list);
        return page;
    }

    /**
     * Applies the same user, permission, condition, view and cutoff steps as the paged method but
     * without the end-stage and quotation filters. It passes null in place of a Page.
     */
    @Override
    public List<OpportunityEntity> selectCrmOpportunityListNoPage(OpportunityDto opportunityDto, Boolean byPermission) {
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto permissionDto = new PermissionDto();
        PermissionDto campaignPermissionDto = new PermissionDto();
        if (byPermission) {
            // 获取当前登录用户权限列表
            permissionDto = opportunityOperate(user);
            campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        }
        opportunityDto = opportunityQueryCondition(opportunityDto);
        List<OpportunityDto> dtoList = new ArrayList<>();
        if (ToolUtil.isEmpty(opportunityDto.getOpportunityView())) {
            opportunityDto.setOpportunityView("excludeProcessing");
        }
        dtoList.add(opportunityDto);
        LocalDate now = LocalDate.now();
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        for (OpportunityDto opportunitydto : dtoList) {
            opportunitydto.setSevenDaysLater(sevenDaysLater);
            opportunitydto.setFifteenDaysLater(fifteenDaysLater);
            opportunitydto.setThirtyDaysLater(thirtyDaysLater);
            opportunitydto.setSearchKeyCustomerProfile(CommonUtills.escapeLike(opportunitydto.getSearchKeyCustomerProfile()));
        }
        return opportunityMapper.selectCrmOpportunityListPermission(null, user.getUserId(), dtoList, permissionDto,
                campaignPermissionDto, opportunityDto.getTimeOrder(), null, null);
    }

    /**
     * 通用商机查询条件
     * @param opportunityDto
     * @return
     */
    private OpportunityDto opportunityQueryCondition(OpportunityDto opportunityDto) {
        // 最新跟进时间
        if(StringUtil.isNotBlank(opportunityDto.getEndTime()) && !"6".equals(opportunityDto.getEndTime())) {
            // Blank values and the value "6" skip conversion, and so does a null DateConvertVo. In
            // those cases any startDate and endDate already on the dto stay untouched.
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(opportunityDto.getEndTime());
            if(dateConvertVo!=null) {
                opportunityDto.setStartDate(dateConvertVo.getStartDate());
                opportunityDto.setEndDate(dateConvertVo.getEndDate());
            }
        }
        if(StringUtil.isNotBlank(opportunityDto.getSuccessTimeRange()) && !"6".equals(opportunityDto.getSuccessTimeRange())) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(opportunityDto.getSuccessTimeRange());
            if(dateConvertVo!=null) {
                // The converted strings must be ISO yyyy-MM-dd text, because LocalDate.parse
                // throws DateTimeParseException otherwise. The follow-up range above keeps its
                // strings unparsed.
                opportunityDto.setSuccessStartDate(LocalDate.parse(dateConvertVo.getStartDate()));
                opportunityDto.setSuccessEndDate(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // Overwrites any delFlag the caller sent with "0".
        opportunityDto.setDelFlag("0");
        return opportunityDto;
    }

    /**
     * Unlike the list methods, this one skips opportunityQueryCondition. As a result, endTime and
     * successTimeRange are not converted to dates here, and the customer-profile search key is not
     * escaped.
     */
    @Override
    public Long selectCrmOpportunityCount(OpportunityDto opportunityDto, Boolean byPermission) {
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto opportunityPermissionDto = new PermissionDto();
        PermissionDto campaignPermissionDto = new PermissionDto();
        if (byPermission) {
            // 获取当前登录用户权限列表
            opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
            campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        }
        List<OpportunityDto> dtoList = new ArrayList<>();
        opportunityDto.setDelFlag("0");
        if (ToolUtil.isEmpty(opportunityDto.getOpportunityView())) {
            opportunityDto.setOpportunityView("excludeProcessing");
        }
        LocalDate now = LocalDate.now();
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        opportunityDto.setSevenDaysLater(sevenDaysLater);
        opportunityDto.setFifteenDaysLater(fifteenDaysLater);
        opportunityDto.setThirtyDaysLater(thirtyDaysLater);
        dtoList.add(opportunityDto);
        return opportunityMapper.selectCrmOpportunityCount(user.getUserId(), dtoList, opportunityPermissionDto,
                campaignPermissionDto);
    }

    /**
     * 商机代理人统计总条数
     */
    @Override
    public Long selectCrmOpportunityCountAgent(OpportunityDto opportunityDto, Boolean byPermission) {
        SecurityUser user = BaseSecurityUtil.getUser();
        PermissionDto opportunityPermissionDto = new PermissionDto();
        PermissionDto campaignPermissionDto = new PermissionDto();
        if (byPermission) {
            // 获取当前登录用户权限列表
            opportunityPermissionDto = opportunityDataRightModuleService.getUserRolePermission(user);
            campaignPermissionDto = marketingActivityDataRightModuleService.getUserRolePermission(user);
        }
        List<OpportunityDto> dtoList = new ArrayList<>();
        // Leaves opportunityView as given, with no excludeProcessing default, unlike
        // selectCrmOpportunityCount.
        opportunityDto.setDelFlag("0");
        LocalDate now = LocalDate.now();
        LocalDate sevenDaysLater = now.minus(Period.ofDays(7));
        LocalDate fifteenDaysLater = now.minus(Period.ofDays(15));
        LocalDate thirtyDaysLater = now.minus(Period.ofDays(30));
        opportunityDto.setSevenDaysLater(sevenDaysLater);
        opportunityDto.setFifteenDaysLater(fifteenDaysLater);
        opportunityDto.setThirtyDaysLater(thirtyDaysLater);
        dtoList.add(opportunityDto);
        return opportunityMapper.selectCrmOpportunityCountAgent(user.getUserId(), dtoList, opportunityPermissionDto,
                campaignPermissionDto);
    }

    /**
     * 获取当前登录用户权限列表
     * @param user 当前用户
     * @return 权限列表
     */
    private PermissionDto opportunityOperate(SecurityUser user) {
        // Delegates unchanged, so the list methods and the count methods receive the same
        // opportunity permission set for a given user.
        return opportunityDataRightModuleService.getUserRolePermission(user);
    }
}
