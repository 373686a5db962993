/*
 * Reads and writes opportunity stage records. Both query methods pass the incoming DTO through
 * updateParameter, which turns each preset time flag into concrete start and end dates on the same
 * object, and then hand it to the mapper query. insertRecordAndUpdateLeaveTime saves the new
 * record first and only then asks the mapper for the earlier record. It sets that record's leave
 * time to the new entry time, so one stage's stay is closed when the next one begins.
 */
package com.garnedor.crm.core.opportunity.service.impl;

import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.core.api.opportunity.dto.StageRecordDto;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageRecordVo;
import com.garnedor.crm.core.opportunity.dao.StageRecordMapper;
import com.garnedor.crm.core.opportunity.model.StageRecord;
import com.garnedor.crm.core.opportunity.service.IOpportunityPermissionService;
import com.garnedor.crm.core.opportunity.service.IStageRecordService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDate;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 阶段记录serviceImpl类
 */
@Service
public class StageRecordServiceImpl extends HussarServiceImpl<StageRecordMapper, StageRecord> implements IStageRecordService {

    @Resource
    private IOpportunityPermissionService opportunityPermissionService;

    /**
     * Used for the custom queries; plain saves and updates go through the inherited save and
     * updateById.
     */
    @Resource
    private StageRecordMapper stageRecordMapper;

    /**
     * 根据商机id和类型查询阶段记录
     */
    @Override
    public List<OpportunityStageRecordVo> getStageRecordList(StageRecordDto dto, String searchType) {
        // updateParameter changes the DTO in place and returns it, so the reassignment keeps the
        // same object with its date bounds filled in.
        dto = updateParameter(dto);
        return stageRecordMapper.getStageRecordList(dto, searchType);
    }

    @Override
    public List<OpportunityStageRecordVo> getStageRecordListByProduct(StageRecordDto stageRecordDto) {
        stageRecordDto = updateParameter(stageRecordDto);
        return stageRecordMapper.getStageRecordListByProduct(stageRecordDto);
    }

    /**
     * 撤回、晋级、回退阶段时,新增阶段记录,并修改上一条阶段记录离开时间
     *
     * @param stageRecord 此次阶段记录
     */
    @Override
    public int insertRecordAndUpdateLeaveTime(StageRecord stageRecord) {
        //新增此次阶段记录
        save(stageRecord);

        //获取上一阶段记录，修改它的离开时间为当前的进入时间
        List<StageRecord> stageRecordList = stageRecordMapper.selectEntryRecordByStageId(stageRecord);
        // When the mapper finds no earlier record, as for an opportunity's first stage, only the
        // insert happens; otherwise just the first row returned is updated, so the mapper's
        // ordering decides which record gets closed.
        if (CollectionUtil.isNotEmpty(stageRecordList)) {
            StageRecord lastStageRecord = stageRecordList.get(0);
            lastStageRecord.setLeaveTime(stageRecord.getEntryTime());
            updateById(lastStageRecord);
        }

        // Returns 1 whatever save and updateById report.
        return 1;
    }

    /**
     * Applies the same rule to four flag and range pairs: entry, end, success and stage-finish
     * time. A non-empty flag other than "6" is resolved by CrmDateUtils.getCurrentTime. With "6",
     * an empty flag or a null result, the DTO's existing start and end dates stay as sent.
     */
    private StageRecordDto updateParameter(StageRecordDto dto) {
        //进入时间
        String createTimeFlag = dto.getCreateTimeFlag();
        if (StringUtil.isNotEmpty(createTimeFlag) && !"6".equals(createTimeFlag)) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(createTimeFlag);
            if (dateConvertVo != null) {
                // LocalDate.parse takes ISO yyyy-MM-dd text, so the helper's dates must come in
                // that form or a DateTimeParseException ends the query.
                dto.setCreateTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setCreateTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        //结束时间
        String endTimeFlag = dto.getEndTimeFlag();
        if (StringUtil.isNotEmpty(endTimeFlag) && !"6".equals(endTimeFlag)) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(endTimeFlag);
            if (dateConvertVo != null) {
                dto.setEndTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setEndTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        //成功时间
        String successTimeFlag = dto.getSuccessTimeFlag();
        if (StringUtil.isNotEmpty(successTimeFlag) && !"6".equals(successTimeFlag)) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(successTimeFlag);
            if (dateConvertVo != null) {
                dto.setSuccessTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setSuccessTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        //阶段结束时间
        String stageFinishTimeFlag = dto.getStageFinishTimeFlag();
        if (StringUtil.isNotEmpty(stageFinishTimeFlag) && !"6".equals(stageFinishTimeFlag)) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(stageFinishTimeFlag);
            if (dateConvertVo != null) {
                dto.setStageFinishTimeStart(LocalDate.parse(dateConvertVo.getStartDate()));
                dto.setStageFinishTimeEnd(LocalDate.parse(dateConvertVo.getEndDate()));
            }
        }
        return dto;
    }
}
