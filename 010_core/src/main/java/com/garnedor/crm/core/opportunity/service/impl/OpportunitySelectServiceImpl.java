/*
 * Runs opportunity queries through OpportunitySelectMapper after preparing the filter DTO. Each
 * public method first passes the DTO to updateParameter, then hands the owner list and the
 * prepared DTO to the mapper's full, simplified or paged select. updateParameter turns each
 * non-empty date flag, except "6", into concrete start and end dates through CrmDateUtils, and it
 * escapes the search key for LIKE matching. The DTO is changed in place and the same object is
 * returned, so callers see the filled-in dates after the call.
 */
package com.garnedor.crm.core.opportunity.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityStatisticsDto;
import com.garnedor.crm.core.opportunity.dao.OpportunitySelectMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.IOpportunitySelectService;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.time.LocalDate;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 商机 服务实现类
 *
 */
@Service
public class OpportunitySelectServiceImpl implements IOpportunitySelectService {
    @Resource
    private OpportunitySelectMapper opportunitySelectMapper;

    /**
     * The owner list goes to the mapper unchanged, so any handling of a null or empty owner list
     * belongs to the mapper's query.
     */
    @Override
    public List<OpportunityEntity> selectListIfNullAll(List<Long> owner, OpportunityStatisticsDto opportunityDto) {
        // 格式化创建日期 结束日期 完成日期 阶段完成日期
        opportunityDto = updateParameter(opportunityDto);
        return opportunitySelectMapper.selectList(owner, opportunityDto);
    }

    /**
     * Same preparation as the full list, but it uses the mapper's simplified select.
     */
    @Override
    public List<OpportunityEntity> selectListIfNullAllSimplify(List<Long> owner, OpportunityStatisticsDto opportunityDto) {
        opportunityDto = updateParameter(opportunityDto);
        return opportunitySelectMapper.selectListSimplify(owner, opportunityDto);
    }

    /**
     * Paged overload: the caller's Page object is passed to the mapper and the mapper's result is
     * returned.
     */
    @Override
    public Page<OpportunityEntity> selectListIfNullAll(List<Long> owner, OpportunityStatisticsDto opportunityDto, Page<OpportunityEntity> page) {
        opportunityDto = updateParameter(opportunityDto);
        return opportunitySelectMapper.selectList(owner, opportunityDto, page);
    }

    /**
     *
     * 初始化需要查询的日期条件
     *
     * @param dto 请求
     *
     * @return 请求
     */
    private OpportunityStatisticsDto updateParameter(OpportunityStatisticsDto dto) {
        // 创建日期
        String createTimeFlag = dto.getCreateTimeFlag();
        // An empty flag or flag "6" skips this block, so any creation start and end already on the
        // DTO stay as the caller sent them; any other flag overwrites both bounds.
        if (StringUtil.isNotEmpty(createTimeFlag) && !"6".equals(createTimeFlag)) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(createTimeFlag);
            // A null conversion leaves the dates untouched. LocalDate.parse accepts only ISO
            // yyyy-MM-dd text and throws DateTimeParseException for anything else.
            if (dateConvertVo != null) {
                dto.setCreateTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setCreateTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 结束日期
        String endTimeFlag = dto.getEndTimeFlag();
        // End-date bounds follow the same rule as the creation dates.
        if (StringUtil.isNotEmpty(endTimeFlag) && !"6".equals(endTimeFlag)) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(endTimeFlag);
            if (dateConvertVo != null) {
                dto.setEndTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setEndTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 完成日期
        String successTimeFlag = dto.getSuccessTimeFlag();
        // Success-date bounds follow the same rule.
        if (StringUtil.isNotEmpty(successTimeFlag) && !"6".equals(successTimeFlag)) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(successTimeFlag);
            if (dateConvertVo != null) {
                dto.setSuccessTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setSuccessTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 阶段完成日期
        String stageFinishTimeFlag = dto.getStageFinishTimeFlag();
        // Stage-finish bounds follow the same rule.
        if (StringUtil.isNotEmpty(stageFinishTimeFlag) && !"6".equals(stageFinishTimeFlag)) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(stageFinishTimeFlag);
            if (dateConvertVo != null) {
                dto.setStageFinishTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setStageFinishTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        // 转义特殊字符
        dto.setSearchKey(CommonUtills.escapeLike(dto.getSearchKey()));
        // This is the instance that was passed in, now carrying the derived date bounds and the
        // escaped search key.
        return dto;
    }
}
