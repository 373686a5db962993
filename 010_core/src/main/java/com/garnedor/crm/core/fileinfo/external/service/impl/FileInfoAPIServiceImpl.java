/*
 * Implements the external file API over FileInfoMapper and FileInfoService, working on file
 * records keyed by a business id. Uploaded file records are bound to a business by writing that id
 * onto them. Files of a business with a security level above a given one are deleted by passing
 * delete flag "1" to the mapper. Files attached to the business's track records are set to a given
 * security level. Queries skip rows whose delFlag is "1", and the level update touches only rows
 * whose delFlag is "0".
 */
package com.garnedor.crm.core.fileinfo.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.core.api.fileinfo.dto.FileInfoAPIDto;
import com.garnedor.crm.core.api.fileinfo.service.IFileInfoAPIService;
import com.garnedor.crm.core.fileinfo.dao.FileInfoMapper;
import com.garnedor.crm.core.fileinfo.model.FileInfo;
import com.garnedor.crm.core.fileinfo.service.FileInfoService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class FileInfoAPIServiceImpl implements IFileInfoAPIService {
    // file_info附件 持久层
    @Resource
    private FileInfoMapper fileInfoMapper;
    /**
     * Supplies the track record ids of a business; only updateTrackFileInfoSecurityLevel uses it.
     */
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    /**
     * Used for the wrapper-based bulk update inherited from IService.
     */
    @Resource
    private FileInfoService fileInfoService;

    /**
     * Returns -1 without touching the database when ids is null, empty or holds no entry accepted
     * by ToolUtil.isNotEmpty; otherwise returns the mapper's update count. businessId goes through
     * Long.valueOf, so a null or non-numeric value throws NumberFormatException. For example, ids
     * [" 12 ", "7"] become [12, 7].
     */
    public int insertFileInfo(FileInfoAPIDto fileInfoDto) {
        List<String> ids = fileInfoDto.getIds();
        String businessId = fileInfoDto.getBusinessId();
        if (ids == null || ids.size() == 0) {
            return -1;
        }
        List<String> idTemp = new ArrayList<>();
        for (String id : ids) {
            if (ToolUtil.isNotEmpty(id)) {
                idTemp.add(id);
            }
        }
        // Every entry was rejected, so there is nothing to bind.
        if (idTemp.size() == 0) {
            return -1;
        }
        // Each id is trimmed because parseLong rejects surrounding whitespace; a non-numeric id
        // still throws NumberFormatException.
        List<Long> lids = idTemp.stream().map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
        return fileInfoMapper.updateBusinessIdByIds(lids, Long.valueOf(businessId));

    }

    /**
     * 删除较高级别文件
     *
     * @param businessId 业务id
     * @param securityLevel  安全等级
     */
    @Override
    public void deleteHighSecurityLevelFileInfo(Long businessId, Integer securityLevel) {
        // 根据id查询文件id集合，查询条件：1、businessId为id;2、文件安全等级高于客户安全等级;3、文件de_flag不等于1;
        LambdaQueryWrapper<FileInfo> fileInfoQueryWrapper = new LambdaQueryWrapper<FileInfo>();
        // in() with a single value acts as an equality match on businessId.
        fileInfoQueryWrapper.in(FileInfo::getBusinessId, businessId);
        fileInfoQueryWrapper.ne(FileInfo::getDelFlag, "1");
        // When securityLevel is rejected here, no level filter is added, so every non-deleted file
        // of the business is selected. The filter is strict: with level 2, files at level 3 and
        // above are selected and level-2 files stay.
        if (HussarUtils.isNotEmpty(securityLevel)) {
            fileInfoQueryWrapper.gt(FileInfo::getSecurityLevel, securityLevel);
        }
        List<FileInfo> fileInfoList = fileInfoMapper.selectList(fileInfoQueryWrapper);
        // With no matching rows, the mapper delete is never called.
        if (HussarUtils.isNotEmpty(fileInfoList)) {
            List<Long> lids = fileInfoList.stream().map(FileInfo::getId).collect(Collectors.toList());
            // 删除文件
            fileInfoMapper.deleteFileInfoByIds(lids, null, "1");
        }
    }


    /**
     * Files whose businessId equals a track record id belong to that record. When the business has
     * no track records, nothing is updated.
     */
    @Override
    public void updateTrackFileInfoSecurityLevel(Long businessId, Integer securityLevel) {
        // 1.根据businessId查询【跟进记录】id集合
        List<Long> trackRecordIds = trackRecordAPIService.selectTrackRecordIdByBusinessId(businessId);
        // 2.根据【跟进记录】id集合查询【跟进记录】下全部附件，并将其安全等级与条件中的安全等级参数保持一致
        if (CollectionUtils.isNotEmpty(trackRecordIds)) {
            LambdaUpdateWrapper<FileInfo> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.in(FileInfo::getBusinessId, trackRecordIds)
                    .eq(FileInfo::getDelFlag, "0")
                    .set(FileInfo::getSecurityLevel, securityLevel);
            fileInfoService.update(updateWrapper);
        }
    }
}
