/*
 * Builds the paged drill-down lists behind the sales KPI figures. Each public method follows the
 * same steps: build a Page from the dto's current and size, normalise the dto, work out how the
 * requested stages relate to win stages (type "20"), then run the mapper query and put its rows
 * into the page. Normalising changes the caller's dto in place. It sets the delete flag, turns
 * relative time ranges into dates and replaces department lists with an organisation lookup.
 */
package com.garnedor.crm.core.opportunity.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.core.api.opportunity.dto.QueryDateDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.opportunity.dao.OpportunityStageMapper;
import com.garnedor.crm.core.opportunity.external.dao.OpportunitySalesKPIMapper;
import com.garnedor.crm.core.opportunity.external.dto.SalesKPIDto;
import com.garnedor.crm.core.opportunity.external.service.IOpportunitySalesKPIService;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 首页销售KPI数据统计(对外提供) 服务实现类
 * </p>
 *
 */
@Service
public class OpportunitySalesKPIServiceImpl implements IOpportunitySalesKPIService {

    @Resource
    private OpportunitySalesKPIMapper opportunitySalesKPIMapper;

    @Resource
    private IOrganUserBoService organUserBoService;

    @Resource
    private OpportunityStageMapper opportunityStageMapper;

    @Resource
    private OpportunityStageService opportunityStageService;

    /**
     * Example: stageIds [5,7,9] with non-deleted win stages [7,9,12] gives stageWin [7,9].
     */
    @Override
    public Page<OpportunityEntity> selectOpportunityList(SalesKPIDto dto) {
        Page<OpportunityEntity> page = this.opportunityPageHandling(dto);
        // Returns the same dto instance, so dto and salesStatisticsDto are one object from here
        // on.
        SalesKPIDto salesStatisticsDto = this.salesStatisticsDtoHandling(dto);
        //查询所有的赢单阶段
        List<Long> allWinStageList = opportunityStageMapper.selectList(new LambdaQueryWrapper<OpportunityStage>()
                .eq(OpportunityStage::getStageType, "20")
                .eq(OpportunityStage::getDelFlag, "0")).stream().map(OpportunityStage::getCustomerStageId).collect(Collectors.toList());
        //累加赢单阶段
        List<Long> stageWin = new ArrayList<>();
        // With no stage ids, stageWin stays an empty list. The query for win stages above still
        // runs.
        if(CollectionUtil.isNotEmpty(dto.getStageIds())){
            // The outer loop walks win stages, so stageWin follows their order. A stage id
            // repeated in the request is added once per repeat.
            for (Long winStage : allWinStageList) {
                for (Long stage : dto.getStageIds()) {
                    if(Objects.equals(stage,winStage)){
                        stageWin.add(stage);
                    }
                }
            }
        }

        List<OpportunityEntity> list = opportunitySalesKPIMapper.selectOpportunityList(salesStatisticsDto, page, stageWin);
        // The page object passed to the mapper is returned with these rows as its records.
        page.setRecords(list);
        return page;
    }

    @Override
    public Page<OpportunityEntityVo> selectOpportunityProductList(SalesKPIDto dto) {
        // Same defaults as opportunityPageHandling: page 1 and size 10.
        Page<OpportunityEntityVo> page = this.opportunityProductPageHandling(dto);
        SalesKPIDto salesStatisticsDto = this.salesStatisticsDtoHandling(dto);
        //判断所选阶段中是否包含赢单阶段
        char stageContainsWinFlag = '0';
        if(CollectionUtil.isNotEmpty(dto.getStageIds())){
            // Requested ids that do not exist or are deleted are skipped by this query, so they
            // never set the flag.
            List<OpportunityStage> opportunityStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>().in(OpportunityStage::getCustomerStageId, dto.getStageIds()).eq(OpportunityStage::getDelFlag, "0"));
            for (OpportunityStage os : opportunityStageList) {
                // Any single win-type stage is enough to set '1'. The loop does not stop early, so
                // later stages cannot reset the flag.
                if("20".equals(os.getStageType())){
                    stageContainsWinFlag = '1';
                }
            }
        }

        List<OpportunityEntityVo> list = opportunitySalesKPIMapper.selectProductList(salesStatisticsDto, page, stageContainsWinFlag);
        page.setRecords(list);
        return page;
    }

    /**
     * <p>
     * 处理分页参数
     * </p>
     *
     * @param dto 查询条件dto
     * @return 处理完的分页参数
     */
    private Page<OpportunityEntity> opportunityPageHandling(SalesKPIDto dto) {
        // Example: current 3 and size 20 ask for the third page of 20 rows. Null values fall back
        // to page 1 and size 10.
        Page<OpportunityEntity> page = new Page();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1L);
        }

        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10L);
        }
        return page;
    }

    /**
     * Same logic as opportunityPageHandling, typed for OpportunityEntityVo.
     */
    private Page<OpportunityEntityVo>  opportunityProductPageHandling(SalesKPIDto dto) {
        Page<OpportunityEntityVo> page = new Page();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1L);
        }

        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10L);
        }
        return page;
    }

    /**
     * <p>
     * 处理查询条件
     * </p>
     *
     * @param dto 查询条件dto
     * @return 处理完的查询条件
     */
    private SalesKPIDto salesStatisticsDtoHandling(SalesKPIDto dto) {
        // Forces the non-deleted filter whatever the caller sent.
        dto.setDelFlag("0");
        if (ToolUtil.isNotEmpty(dto.getCreateTimeList())){
            for (QueryDateDto dateDto : dto.getCreateTimeList()) {
                if (ToolUtil.isNotEmpty(dateDto.getTimeRange())){
                    // Converts the entry's relative time range into start and end date strings.
                    // Those strings must be yyyy-MM-dd, or LocalDate.parse throws
                    // DateTimeParseException.
                    DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dateDto.getTimeRange());
                    // When no conversion is returned, the entry keeps whatever start and end dates
                    // it already had.
                    if (dateConverVo != null) {
                        dateDto.setStartTime(LocalDate.parse(dateConverVo.getStartDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                        dateDto.setEndTime(LocalDate.parse(dateConverVo.getEndDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                    }
                }
            }
        }
        // Same timeRange resolution as for createTimeList.
        if (ToolUtil.isNotEmpty(dto.getEndTimeList())){
            for (QueryDateDto dateDto : dto.getEndTimeList()) {
                if (ToolUtil.isNotEmpty(dateDto.getTimeRange())){
                    DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dateDto.getTimeRange());
                    if (dateConverVo != null) {
                        dateDto.setStartTime(LocalDate.parse(dateConverVo.getStartDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                        dateDto.setEndTime(LocalDate.parse(dateConverVo.getEndDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                    }
                }
            }
        }
        // Same timeRange resolution as for createTimeList.
        if (ToolUtil.isNotEmpty(dto.getSuccessTimeList())){
            for (QueryDateDto dateDto : dto.getSuccessTimeList()) {
                if (ToolUtil.isNotEmpty(dateDto.getTimeRange())){
                    DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dateDto.getTimeRange());
                    if (dateConverVo != null) {
                        dateDto.setStartTime(LocalDate.parse(dateConverVo.getStartDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                        dateDto.setEndTime(LocalDate.parse(dateConverVo.getEndDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                    }
                }
            }
        }

        if (ToolUtil.isNotEmpty(dto.getDeptIds())){
            // The department ids are replaced in the dto by the looked-up organisation list, so
            // later queries filter on that list.
            dto.setDeptIds(organUserBoService.getOrganByParentIdContainsParent(dto.getDeptIds()));
        }
        // Handled like deptIds.
        if (ToolUtil.isNotEmpty(dto.getCreateDepartmentList())){
            dto.setCreateDepartmentList(organUserBoService.getOrganByParentIdContainsParent(dto.getCreateDepartmentList()));
        }
        return dto;
    }
}
