/*
 * Serves the paged customer list behind sales KPI statistics. selectCustomerList builds a Page
 * from the dto, defaulting to page 1 with 10 rows, then normalises the same dto in place before
 * passing both to the KPI mapper. Normalisation forces delFlag "0", turns each relative timeRange
 * in the creation, end and success date filters into concrete start and end dates, and replaces
 * the department id lists with those resolved by the organisation service. The returned entities
 * have their dictionary codes translated before they become the page records.
 */
package com.garnedor.crm.core.customer.external.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.core.api.opportunity.dto.QueryDateDto;
import com.garnedor.crm.core.customer.external.dao.CustomerSalesKPIMapper;
import com.garnedor.crm.core.customer.external.service.ICustomerSalesKPIService;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.index.util.IndexUtil;
import com.garnedor.crm.core.opportunity.external.dto.SalesKPIDto;
import com.garnedor.crm.core.utills.entity.DateConvertVo;
import com.garnedor.hussar.core.util.ToolUtil;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CustomerSalesKPIServiceImpl implements ICustomerSalesKPIService {

    @Resource
    private CustomerSalesKPIMapper customerSalesKPIMapper;

    @Resource
    private CustomerService customerService;

    @Resource
    private IOrganUserBoService organUserBoService;

    @Override
    public Page<CustomerEntity> selectCustomerList(SalesKPIDto dto) {
        // Paging is read before normalisation; the two steps touch different dto fields, so their
        // order does not matter.
        Page<CustomerEntity> page = this.pageHandling(dto);
        SalesKPIDto salesStatisticsDto = this.salesStatisticsDtoHandling(dto);
        List<CustomerEntity> list = customerSalesKPIMapper.selectCustomerList(salesStatisticsDto, page);
        // 数据字典转义
        customerService.dictionaryTranslate(list);
        // Records are set after translation, so the page carries the translated values.
        page.setRecords(list);
        return page;
    }

    /**
     * 分页处理
     *
     * @param dto 实体类
     * @return 封装结果
     */
    private Page<CustomerEntity> pageHandling(SalesKPIDto dto) {
        Page<CustomerEntity> page = new Page<>();
        // A missing current or size falls back to 1 and 10; values that are present are narrowed
        // to int before being stored as long.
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
     * 动态统计数据封装
     *
     * @param dto 参数
     * @return 封装结果
     */
    private SalesKPIDto salesStatisticsDtoHandling(SalesKPIDto dto) {
        // Mutates the caller's dto and returns that same object, so the caller sees the normalised
        // filters after the call.
        dto.setDelFlag("0");
        // 处理创建时间
        if (ToolUtil.isNotEmpty(dto.getCreateTimeList())) {
            for (QueryDateDto dateDto : dto.getCreateTimeList()) {
                // Entries without a timeRange keep whatever startTime and endTime they already
                // carry.
                if (ToolUtil.isNotEmpty(dateDto.getTimeRange())) {
                    // 获取时间
                    DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dateDto.getTimeRange());
                    // When no conversion is returned for the range, the entry's existing dates
                    // stay untouched.
                    if (dateConverVo != null) {
                        // Both dates must be in yyyy-MM-dd form; any other format makes
                        // LocalDate.parse throw DateTimeParseException.
                        dateDto.setStartTime(LocalDate.parse(dateConverVo.getStartDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                        dateDto.setEndTime(LocalDate.parse(dateConverVo.getEndDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                    }
                }
            }
        }
        // 处理结束时间
        if (ToolUtil.isNotEmpty(dto.getEndTimeList())) {
            // Same conversion as for creation time, applied to the end-time filters.
            for (QueryDateDto dateDto : dto.getEndTimeList()) {
                if (ToolUtil.isNotEmpty(dateDto.getTimeRange())) {
                    // 获取时间
                    DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dateDto.getTimeRange());
                    if (dateConverVo != null) {
                        dateDto.setStartTime(LocalDate.parse(dateConverVo.getStartDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                        dateDto.setEndTime(LocalDate.parse(dateConverVo.getEndDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                    }
                }
            }
        }
        // 处理成单时间
        if (ToolUtil.isNotEmpty(dto.getSuccessTimeList())) {
            // Same conversion again, applied to the success-time filters.
            for (QueryDateDto dateDto : dto.getSuccessTimeList()) {
                if (ToolUtil.isNotEmpty(dateDto.getTimeRange())) {
                    // 获取时间
                    DateConvertVo dateConverVo = IndexUtil.getCurrentTime(dateDto.getTimeRange());
                    if (dateConverVo != null) {
                        dateDto.setStartTime(LocalDate.parse(dateConverVo.getStartDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                        dateDto.setEndTime(LocalDate.parse(dateConverVo.getEndDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                    }
                }
            }
        }

        if (ToolUtil.isNotEmpty(dto.getDeptIds())) {
            // The selected department ids are replaced by the list the organisation service
            // returns for them, so the mapper filters on that resolved set.
            dto.setDeptIds(organUserBoService.getOrganByParentIdContainsParent(dto.getDeptIds()));
        }

        if (ToolUtil.isNotEmpty(dto.getCreateDepartmentList())) {
            // The creation-department filter is resolved the same way.
            dto.setCreateDepartmentList(organUserBoService.getOrganByParentIdContainsParent(dto.getCreateDepartmentList()));
        }
        return dto;
    }
}
