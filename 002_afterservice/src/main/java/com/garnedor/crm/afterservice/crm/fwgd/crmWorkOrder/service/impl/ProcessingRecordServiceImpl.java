/*
 * Writes and reads work order processing records through the MyBatis-Plus base service.
 * saveProcessingRecord stamps a new row with a generated id, the current user and the current
 * time. getLatestProcessRecord returns the newest row for one work order and correction count.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service.ProcessingRecordService;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktprocessingrecord.dao.CrmTktProcessingRecordMapper;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktprocessingrecord.model.CrmTktProcessingRecord;
import com.garnedor.crm.afterservice.crm.utils.CommonUtils;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDateTime;

import org.springframework.stereotype.Service;

/**
 * 工单处理记录
 */
@Service
public class ProcessingRecordServiceImpl extends HussarServiceImpl<CrmTktProcessingRecordMapper, CrmTktProcessingRecord> implements ProcessingRecordService {
    /**
     * Returns whatever the base save reports for this single insert.
     */
    @Override
    public boolean saveProcessingRecord(Long woId, String functionCode, Integer correctionCount) {
        CrmTktProcessingRecord processingRecord = new CrmTktProcessingRecord();
        processingRecord.setProcessingId(CommonUtils.generateAssignId());
        processingRecord.setWoId(woId);
        processingRecord.setFunctionCode(functionCode);
        processingRecord.setCorrectionCount(correctionCount);
        // getId is called directly on the result, so this must run where the security context
        // holds a user.
        processingRecord.setCreator(BaseSecurityUtil.getUser().getId());
        processingRecord.setCreateTime(LocalDateTime.now());
        return save(processingRecord);
    }

    /**
     * Filters on both the work order and its correction count, so records from other correction
     * rounds never come back for this one.
     */
    @Override
    public CrmTktProcessingRecord getLatestProcessRecord(Long woId, Integer correctionCount) {
        QueryWrapper<CrmTktProcessingRecord> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda()
                .eq(CrmTktProcessingRecord::getWoId, woId)
                // 修正次数
                .eq(CrmTktProcessingRecord::getCorrectionCount, correctionCount)
                // 创建时间倒序
                .orderByDesc(CrmTktProcessingRecord::getCreateTime)
                .orderByDesc(CrmTktProcessingRecord::getWoId);
        // 创建指定页大小的Page对象（每页只有一条记录）
        Page<CrmTktProcessingRecord> page = new Page<>(1, 1);
        // A page of size one at page 1 limits the query to the top row after sorting, so only the
        // record with the latest create time is fetched.
        Page<CrmTktProcessingRecord> datePage = page(page, queryWrapper);
        // Returns null when no record matches, so callers must handle that case.
        return HussarUtils.isNotEmpty(datePage.getRecords()) ? datePage.getRecords().get(0) : null;
    }
}
