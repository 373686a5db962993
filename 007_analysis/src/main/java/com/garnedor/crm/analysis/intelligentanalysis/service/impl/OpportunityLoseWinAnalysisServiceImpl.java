/*
 * Answers the win/loss opportunity analysis queries. Each of the four public methods prepares a
 * SalesStatisticsDto the same way before calling the mapper: it expands product categories to
 * their descendants, fixes delFlag, loads the win or lose stage ids, resolves any time range,
 * replaces the department ids and fetches the current user's permissions. The two list methods
 * also build a MyBatis-Plus Page from the request and run the search key through escapeLike. The
 * two count methods return the mapper's rows directly. The dto is modified in place rather than
 * copied, so the caller's object carries every rewritten field afterwards.
 */
package com.garnedor.crm.analysis.intelligentanalysis.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dao.OpportunityLoseWinAnalysisMapper;
import com.garnedor.crm.analysis.intelligentanalysis.service.IOpportunityLoseWinAnalysisService;
import com.garnedor.crm.analysis.intelligentanalysis.vo.LoseReasonCountVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.WinningElementsCountVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityDataRightModuleService;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.product.model.ProductCategory;
import com.garnedor.crm.product.service.ProductCategoryService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OpportunityLoseWinAnalysisServiceImpl implements IOpportunityLoseWinAnalysisService {


    @Resource
    private ProductCategoryService productCategoryService;
    @Resource
    private IStageProcessApiService stageProcessApiService;

    @Resource
    private IOrganUserBoService organUserBoService;

    @Resource
    private OpportunityLoseWinAnalysisMapper opportunityLoseWinAnalysisMapper;

    @Resource
    private IOpportunityDataRightModuleService opportunityDataRightModuleService;
    /**
     * 输单数据列表
     *
     * @param dto
     * @return
     */
    @Override
    public Page<OpportunityEntity> lostList(SalesStatisticsDto dto) {
        // Paging defaults to page 1 with 10 rows when the request omits either value; for example,
        // current 3 and size 20 select rows 41 to 60.
        Page<OpportunityEntity> page = new Page<>();
        if(dto.getCurrent()!=null) {
            page.setCurrent(dto.getCurrent().intValue());
        }else {
            page.setCurrent(1L);
        }
        if(dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10L);
        }

        // Category expansion must run before the mapper call so the query filters on every
        // descendant category, not only the ids the caller picked.
        productCategoryIdTrans(dto);
        // The same "0" value is used below when loading the product categories.
        dto.setDelFlag("0");
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageLose(true);
        // Only stageLose is set on the request, so only the lose list of the returned stage types
        // is read here.
        List<Long> stageLose = stageProcessApiService.getStageIdByType(stageTypeDto).getStageLose();
        dto.setLoseStateIds(stageLose);
        // The time range is resolved only when timeRange is present; otherwise whatever date
        // fields the dto already holds reach the mapper unchanged.
        if(HussarUtils.isNotEmpty(dto.getTimeRange())) {
            IndexUtil.getCurrentTimeRange(dto);
        }
        // Both permission objects come from separate calls to the same method; the mapper takes
        // them as two distinct arguments.
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        PermissionDto campaignPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        // This step is skipped when no departments are given, so an empty list stays empty instead
        // of being passed to the organisation lookup.
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            dto.setDeptIds(organUserBoService.getOrganByParentIdContainsParent(dto.getDeptIds()));
        }
        dto.setSearchKey(CommonUtills.escapeLike(dto.getSearchKey()));
        // The mapper fills the page's paging data and returns the rows, which are then attached as
        // the page's records.
        List<OpportunityEntity> list =  opportunityLoseWinAnalysisMapper.loseListPage(dto , page , opportunityPermissionDto ,campaignPermissionDto);
        page.setRecords(list);
        return page;
    }

    /**
     * 赢单要素统计
     *
     * @param dto
     * @return
     */
    @Override
    public List<WinningElementsCountVo> winningElements(SalesStatisticsDto dto) {
        // Unlike the list methods, this count builds no Page and leaves the search key untouched,
        // so it covers all matching opportunities.
        productCategoryIdTrans(dto);
        dto.setDelFlag("0");
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        List<Long> stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        dto.setWinStateIds(stageWin);
        if(HussarUtils.isNotEmpty(dto.getTimeRange())) {
            IndexUtil.getCurrentTimeRange(dto);
        }
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        PermissionDto campaignPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            dto.setDeptIds(organUserBoService.getOrganByParentIdContainsParent(dto.getDeptIds()));
        }
        // Each returned row is a WinningElementsCountVo aggregated by the mapper over the won
        // opportunities.
        return opportunityLoseWinAnalysisMapper.winningElementsCount(dto , opportunityPermissionDto ,campaignPermissionDto);
    }

    /**
     * 赢单数据列表
     *
     * @param dto
     * @return
     */
    @Override
    public Page<OpportunityEntity> winList(SalesStatisticsDto dto) {
        // Same preparation as lostList, except that it filters on win stage ids instead of lose
        // stage ids.
        Page<OpportunityEntity> page = new Page<>();
        if(dto.getCurrent()!=null) {
            page.setCurrent(dto.getCurrent().intValue());
        }else {
            page.setCurrent(1L);
        }
        if(dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10L);
        }
        productCategoryIdTrans(dto);
        dto.setDelFlag("0");
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        List<Long> stageWin = stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin();
        dto.setWinStateIds(stageWin);
        if(HussarUtils.isNotEmpty(dto.getTimeRange())) {
            IndexUtil.getCurrentTimeRange(dto);
        }
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        PermissionDto campaignPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            dto.setDeptIds(organUserBoService.getOrganByParentIdContainsParent(dto.getDeptIds()));
        }
        // The search key is escaped only in the two list methods, because only those queries take
        // it.
        dto.setSearchKey(CommonUtills.escapeLike(dto.getSearchKey()));
        List<OpportunityEntity> list =  opportunityLoseWinAnalysisMapper.winListPage(dto , page , opportunityPermissionDto ,campaignPermissionDto);
        page.setRecords(list);
        return page;
    }

    /**
     * 输单原因统计
     *
     * @param dto
     * @return
     */
    @Override
    public List<LoseReasonCountVo> loseReason(SalesStatisticsDto dto) {
        productCategoryIdTrans(dto);
        dto.setDelFlag("0");
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageLose(true);
        List<Long> stageLose = stageProcessApiService.getStageIdByType(stageTypeDto).getStageLose();
        dto.setLoseStateIds(stageLose);
        // Only loseReason sets loseType, so the mapper's reason grouping receives "lost_type" only
        // on this path.
        dto.setLoseType("lost_type");
        if(HussarUtils.isNotEmpty(dto.getTimeRange())) {
            IndexUtil.getCurrentTimeRange(dto);
        }
        PermissionDto opportunityPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        PermissionDto campaignPermissionDto = opportunityDataRightModuleService.getCurrentUserRolePermissions();
        if (CollectionUtil.isNotEmpty(dto.getDeptIds())) {
            dto.setDeptIds(organUserBoService.getOrganByParentIdContainsParent(dto.getDeptIds()));
        }
        return opportunityLoseWinAnalysisMapper.loseReason(dto , opportunityPermissionDto ,campaignPermissionDto);
    }





    /**
     * 转化产品类别ids
     *
     * @param dto
     */
    private void productCategoryIdTrans(SalesStatisticsDto dto) {
        // When no category ids are given, the dto is left as it is and no categories are loaded.
        List<Long> categoryIds = dto.getProductCategoryIds();
        if (CollectionUtil.isNotEmpty(categoryIds)) {
            // All undeleted categories are loaded once and reused for every requested id, so the
            // tree walk needs no further database calls.
            List<ProductCategory> categoryList = productCategoryService.list(new LambdaQueryWrapper<ProductCategory>().eq(ProductCategory::getDelFlag,"0"));
            Set<Long> searchCategoryIdSet = new HashSet<>();
            for(Long categoryId : categoryIds) {
                List<Long> childCategoryIds = new ArrayList<>();
                //递归获取映射的所有分类id
                childCategoryIds.add(categoryId);
                getCategoryAllChildId(childCategoryIds, categoryList, categoryId);
                // The set removes overlaps. For example, if ids [1,2] are requested, 2 is a child
                // of 1 and 3 is a child of 2, id 1 yields {1,2,3} and id 2 yields {2,3}, so the
                // filter is {1,2,3}.
                searchCategoryIdSet.addAll(childCategoryIds);
            }
            // The new list follows HashSet iteration order, not the order of the ids in the
            // request.
            dto.setProductCategoryIds(new ArrayList<>(searchCategoryIdSet));
        }
    }

    /**
     * 递归获取分类下的所有分类id
     *
     * @param childCategoryIds 子id列表
     * @param categoryList 分类数据源
     * @param categoryId 父id
     */
    private void getCategoryAllChildId(List<Long> childCategoryIds, List<ProductCategory> categoryList, Long categoryId) {
        // This is a depth-first walk over the flat category list: each direct child is appended
        // and then searched for its own children. Each visit scans the whole list once.
        for(ProductCategory pc : categoryList) {
            // A category whose parent was deleted is not in the list, so that parent's subtree is
            // not reached through it.
            if(Objects.equals(pc.getParentId(), categoryId)) {
                //添加子id并且递归
                childCategoryIds.add(pc.getCategoryId());
                getCategoryAllChildId(childCategoryIds, categoryList, pc.getCategoryId());
            }
        }
    }
}
