/*
 * Backs both drill-down lists with one sequence: build a Page from the request, prepare the
 * filters, run the mapper query with the page, then set the returned rows as the page's records.
 * The filter step changes the caller's SalesKPIDto in place and returns that same instance. It
 * forces delFlag, turns each named time range into concrete dates, and swaps department id lists
 * for the organization service's result. Paging defaults are page 1 and 10 rows.
 */
package com.garnedor.crm.core.opportunity.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.core.api.opportunity.dto.QueryDateDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.opportunity.dto.SalesKPIDto;
import com.garnedor.crm.core.opportunity.external.dao.OpportunitySalesKPIMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.IOpportunitySalesKPIService;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.core.util.ToolUtil;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *  销售目标-商机接口实现
 */
@Service
public class OpportunitySalesKPIServiceImpl implements IOpportunitySalesKPIService {

    @Resource
    private OpportunitySalesKPIMapper opportunitySalesKPIMapper;
    @Resource
    private IOrganUserBoService organUserBoService;

    @Override
    public Page<OpportunityEntity> selectOpportunityList(SalesKPIDto dto){
        Page<OpportunityEntity> page = this.opportunityPageHandling(dto);
        // The returned object is the same dto passed in, now carrying the prepared filters.
        SalesKPIDto salesStatisticsDto = this.salesStatisticsDtoHandling(dto);
        // The mapper gets both the filters and the page, and its row list becomes the page's
        // records.
        List<OpportunityEntity> list = opportunitySalesKPIMapper.selectOpportunityList(salesStatisticsDto,page);
        page.setRecords(list);
        return page;
    }

    @Override
    public Page<OpportunityEntityVo> selectOpportunityProductList(SalesKPIDto dto){
        Page<OpportunityEntityVo> page = this.opportunityProductPageHandling(dto);
        SalesKPIDto salesStatisticsDto = this.salesStatisticsDtoHandling(dto);
        List<OpportunityEntityVo> list = new ArrayList<>();
        list = opportunitySalesKPIMapper.selectProductList(salesStatisticsDto,page);
        page.setRecords(list);
        return page;
    }

    /**
     * A null current gives page 1 and a null size gives 10 rows. For example, current=3 with size
     * null asks for rows 21–30. intValue narrows the request's numbers to int before they are set.
     */
    private Page<OpportunityEntity> opportunityPageHandling(SalesKPIDto dto){
        Page<OpportunityEntity> page = new Page<>();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10);
        }

        return page;
    }


    /**
     * Same defaults as opportunityPageHandling, typed for OpportunityEntityVo rows.
     */
    private Page<OpportunityEntityVo> opportunityProductPageHandling(SalesKPIDto dto){
        Page<OpportunityEntityVo> page = new Page<>();
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10);
        }
        return page;
    }

    private SalesKPIDto salesStatisticsDtoHandling(SalesKPIDto dto){
        // Set on every request, overriding any delFlag the client sent.
        dto.setDelFlag("0");
        // For each entry with a non-empty timeRange, IndexUtil.getCurrentTime gives start and end
        // strings, which are parsed as yyyy-MM-dd and overwrite the entry's dates. Entries without
        // a timeRange, or whose conversion returns null, keep the dates the client sent. A string
        // in another format makes LocalDate.parse throw DateTimeParseException, which fails the
        // request.
        if (ToolUtil.isNotEmpty(dto.getCreateTimeList())) {
            for (QueryDateDto dateDto : dto.getCreateTimeList()) {
                DateConvertVo dateConverVo;
                if (ToolUtil.isNotEmpty(dateDto.getTimeRange())) {
                    dateConverVo = IndexUtil.getCurrentTime(dateDto.getTimeRange());
                    if (dateConverVo != null) {
                        dateDto.setStartTime(LocalDate.parse(dateConverVo.getStartDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                        dateDto.setEndTime(LocalDate.parse(dateConverVo.getEndDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                    }
                }
            }
        }
        // Same resolution as for the creation time ranges, applied to endTimeList.
        if (ToolUtil.isNotEmpty(dto.getEndTimeList())) {
            for (QueryDateDto dateDto : dto.getEndTimeList()) {
                DateConvertVo dateConverVo;
                if (ToolUtil.isNotEmpty(dateDto.getTimeRange())) {
                    dateConverVo = IndexUtil.getCurrentTime(dateDto.getTimeRange());
                    if (dateConverVo != null) {
                        dateDto.setStartTime(LocalDate.parse(dateConverVo.getStartDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                        dateDto.setEndTime(LocalDate.parse(dateConverVo.getEndDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                    }
                }
            }
        }
        // Same resolution again, applied to successTimeList.
        if (ToolUtil.isNotEmpty(dto.getSuccessTimeList())) {
            for (QueryDateDto dateDto : dto.getSuccessTimeList()) {
                DateConvertVo dateConverVo;
                if (ToolUtil.isNotEmpty(dateDto.getTimeRange())) {
                    dateConverVo = IndexUtil.getCurrentTime(dateDto.getTimeRange());
                    if (dateConverVo != null) {
                        dateDto.setStartTime(LocalDate.parse(dateConverVo.getStartDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                        dateDto.setEndTime(LocalDate.parse(dateConverVo.getEndDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                    }
                }
            }
        }
        // A non-empty department filter is replaced by the list getOrganByParentIdContainsParent
        // returns for those ids. Null or empty lists skip the call and stay as sent.
        if(ToolUtil.isNotEmpty(dto.getDeptIds())){
            dto.setDeptIds(organUserBoService.getOrganByParentIdContainsParent(dto.getDeptIds()));
        }
        // The creating-department filter is replaced the same way as deptIds.
        if(ToolUtil.isNotEmpty(dto.getCreateDepartmentList())){
            dto.setCreateDepartmentList(organUserBoService.getOrganByParentIdContainsParent(dto.getCreateDepartmentList()));
        }
        return dto;
    }

}
