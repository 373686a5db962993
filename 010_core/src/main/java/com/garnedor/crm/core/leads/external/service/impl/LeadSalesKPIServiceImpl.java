/*
 * Builds the paged lead list for the sales-target drill-down. selectLeadList first turns the dto's
 * current and size into a Page. It then rewrites the same dto in place, setting the delete flag,
 * concrete dates for each relative time range and replaced department ids. Both go to
 * LeadSalesKPIMapper, whose rows become the page's records. Because the dto is mutated, callers
 * see the rewritten values after the call.
 */
package com.garnedor.crm.core.leads.external.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.core.api.opportunity.dto.QueryDateDto;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.leads.external.dao.LeadSalesKPIMapper;
import com.garnedor.crm.core.leads.external.service.ILeadSalesKPIService;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.opportunity.external.dto.SalesKPIDto;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.core.util.ToolUtil;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class LeadSalesKPIServiceImpl implements ILeadSalesKPIService {

    @Resource
    private LeadSalesKPIMapper leadSalesKPIMapper;

    @Resource
    private IOrganUserBoService organUserBoService;

    /**
     * 销售目标穿透弹窗线索查询
     *
     * @param dto 前端传入参数
     * @return Page<Leads> 分页后实体集合
     */
    @Override
    public Page<Leads> selectLeadList(SalesKPIDto dto) {
        Page<Leads> page = pageHandling(dto);
        // Returns the same dto instance, not a copy, so salesStatisticsDto and dto are one object.
        SalesKPIDto salesStatisticsDto = salesStatisticsDtoHandling(dto);
        List<Leads> list = leadSalesKPIMapper.selectLeadList(salesStatisticsDto, page);
        // Only the records are set here, and the page keeps the current and size chosen in
        // pageHandling.
        page.setRecords(list);
        return page;
    }

    /**
     * 分页处理
     * @param dto
     * @return
     */
    private Page<Leads> pageHandling(SalesKPIDto dto) {
        Page<Leads> page = new Page<>();
        // Missing paging values fall back to page 1 and size 10. For example, current=null with
        // size=20 gives page 1 of 20 rows, and current=3 with size=null gives page 3 of 10 rows.
        if (dto.getCurrent() != null) {
            page.setCurrent(dto.getCurrent().intValue());
        } else {
            page.setCurrent(1L);
        }
        if (dto.getSize() != null) {
            page.setSize(dto.getSize().intValue());
        } else {
            page.setSize(10);
        }
        return page;
    }

    /**
     * 处理查询参数
     * @param dto
     * @return
     */
    private SalesKPIDto salesStatisticsDtoHandling(SalesKPIDto dto) {
        // 未删除
        dto.setDelFlag("0");

        // 时间条件处理
        if (ToolUtil.isNotEmpty(dto.getCreateTimeList())) {
            // Each entry with a timeRange gets startTime and endTime from
            // IndexUtil.getCurrentTime, parsed as yyyy-MM-dd. Entries without a range, or whose
            // range yields null, keep the start and end the caller sent.
            for (QueryDateDto dateDto : dto.getCreateTimeList()) {
                if (ToolUtil.isNotEmpty(dateDto.getTimeRange())) {
                    DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dateDto.getTimeRange());
                    if (dateConverVo != null) {
                        dateDto.setStartTime(LocalDate.parse(dateConverVo.getStartDate(),
                                DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                        dateDto.setEndTime(LocalDate.parse(dateConverVo.getEndDate(),
                                DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                    }
                }
            }
        }
        // Applies the same conversion as for the create-time list, here to the end-time
        // conditions.
        if (ToolUtil.isNotEmpty(dto.getEndTimeList())) {
            for (QueryDateDto dateDto : dto.getEndTimeList()) {
                if (ToolUtil.isNotEmpty(dateDto.getTimeRange())) {
                    DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dateDto.getTimeRange());
                    if (dateConverVo != null) {
                        dateDto.setStartTime(LocalDate.parse(dateConverVo.getStartDate(),
                                DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                        dateDto.setEndTime(LocalDate.parse(dateConverVo.getEndDate(),
                                DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                    }
                }
            }
        }
        // Applies the same conversion again, to the success-time conditions; the three loops
        // differ only in the list they read.
        if (ToolUtil.isNotEmpty(dto.getSuccessTimeList())) {
            for (QueryDateDto dateDto : dto.getSuccessTimeList()) {
                if (ToolUtil.isNotEmpty(dateDto.getTimeRange())) {
                    DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dateDto.getTimeRange());
                    if (dateConverVo != null) {
                        dateDto.setStartTime(LocalDate.parse(dateConverVo.getStartDate(),
                                DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                        dateDto.setEndTime(LocalDate.parse(dateConverVo.getEndDate(),
                                DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                    }
                }
            }
        }

        // 组织机构
        if (ToolUtil.isNotEmpty(dto.getDeptIds())) {
            // The department filter is replaced by whatever getOrganByParentIdContainsParent
            // returns for the sent ids, and an empty or null list is left untouched.
            dto.setDeptIds(organUserBoService.getOrganByParentIdContainsParent(dto.getDeptIds()));
        }
        // 新建人部门ids
        if (ToolUtil.isNotEmpty(dto.getCreateDepartmentList())) {
            // Creator-department ids go through the same replacement, independently of the
            // department filter above.
            dto.setCreateDepartmentList(organUserBoService.getOrganByParentIdContainsParent(dto.getCreateDepartmentList()));
        }
        return dto;
    }
}
