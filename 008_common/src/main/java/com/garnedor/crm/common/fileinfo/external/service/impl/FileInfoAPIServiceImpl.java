/*
 * Exposes attachment records to other modules through IFileInfoAPIService, turning API DTOs into
 * MyBatis-Plus lambda query and update wrappers over FileInfo, or copying them into internal DTOs
 * for FileInfoService. A delFlag of "1" marks a logically deleted row and "0" a live one; most
 * reads exclude deleted rows, and the counts and selectFileInfoList also cap the security level at
 * the DTO's value. Deletion here goes through FileInfoMapper.deleteFileInfoByIds with "1" as the
 * flag, and results leave as FileInfoAPIVo copies.
 */
package com.garnedor.crm.common.fileinfo.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.fileInfo.vo.FileInfoAPIVo;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.fileinfo.dao.FileInfoMapper;
import com.garnedor.crm.common.fileinfo.dto.FileInfoDto;
import com.garnedor.crm.common.fileinfo.model.FileInfo;
import com.garnedor.crm.common.fileinfo.service.FileInfoService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  后端API服务实现类
 * </p>
 *
 */
@Service
public class FileInfoAPIServiceImpl implements IFileInfoAPIService {

    @Resource
    private FileInfoMapper fileInfoMapper;

    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @Resource
    private FileInfoService fileInfoService;

    /**
     * 附件关联业务Id
     * @param fileInfoDto 附件DTO
     * @return 更新数量
     */
    @Override
    public int insertFileInfo(FileInfoAPIDto fileInfoDto) {
        // -1 signals that no attachment ids were given, before any copy or database call.
        if (fileInfoDto == null||CollectionUtils.isEmpty(fileInfoDto.getIds())) {
            return -1;
        } else {
            // FileInfoService works on the internal DTO, so the API DTO is copied by property name
            // first.
            FileInfoDto dto= HussarUtils.copyProperties(fileInfoDto,FileInfoDto.class);
            return fileInfoService.insertFileInfo(dto);
        }
    }

    @Override
    public void deleteHighSecurityLevelFileInfo(Long businessId, Integer securityLevel) {
        // Without a level there is nothing to compare, so no attachment is removed.
        if (securityLevel == null) {
            return;
        }
        //查询业务下的所有大于该密级的附件
        LambdaQueryWrapper<FileInfo> fileInfoQueryWrapper = new LambdaQueryWrapper<FileInfo>()
                .in(FileInfo::getBusinessId, businessId)
                .ne(FileInfo::getDelFlag, "1");
        // Strictly greater: for level 2, files at level 3 are deleted while files at level 2 stay.
        fileInfoQueryWrapper.gt(FileInfo::getSecurityLevel,securityLevel);
        List<FileInfo> fileInfoList = fileInfoMapper.selectList(fileInfoQueryWrapper);
        if(HussarUtils.isNotEmpty(fileInfoList)){
            List<Long> lids = fileInfoList.stream().map(FileInfo::getId).collect(Collectors.toList());
            // Ids are collected first so the mapper deletes only those rows; businessIds is null
            // because the ids alone identify them.
            fileInfoMapper.deleteFileInfoByIds(lids,null,"1");
        }
    }

    @Override
    public void updateTrackFileInfoSecurityLevel(Long businessId, Integer securityLevel) {
        // The update targets attachments of the business's track records, not attachments stored
        // directly under the business, and touches only live rows.
        List<Long> trackRecordIds = trackRecordAPIService.selectTrackRecordIdByBusinessId(businessId);
        if(CollectionUtils.isNotEmpty(trackRecordIds)) {
            fileInfoService.update(new LambdaUpdateWrapper<FileInfo>()
                    .in(FileInfo::getBusinessId,trackRecordIds)
                    .eq(FileInfo::getDelFlag,"0")
                    .set(FileInfo::getSecurityLevel,securityLevel));
        }
    }

    /**
     * 获取对应业务Id的附件
     * @param fileInfoDto 附件DTO
     * @return 附件数量
     */
    @Override
    public Long countFile(FileInfoAPIDto fileInfoDto) {
        // Ids from the list and from the comma-separated string are merged and matched together.
        // For example, [5] plus "7,8" gives [5, 7, 8]. When the DTO has a list, the parsed ids are
        // appended to that same list.
        List<Long> businessIds = fileInfoDto.getBusinessIds();
        if (businessIds == null) {
            businessIds = new ArrayList<>();
        }
        String businessId = fileInfoDto.getBusinessId();
        if (StringUtils.isNotEmpty(businessId)) {
            // A segment that is not a number makes Long.parseLong throw NumberFormatException.
            List<Long> thisBusinessIds = Arrays.stream(businessId.split(",")).map(Long::parseLong).collect(Collectors.toList());
            businessIds.addAll(thisBusinessIds);
        }
        LambdaQueryWrapper<FileInfo> fileInfoQueryWrapper = new LambdaQueryWrapper<FileInfo>()
                .in(FileInfo::getBusinessId, businessIds)
                .ne(FileInfo::getDelFlag, "1");
        if(HussarUtils.isNotEmpty(fileInfoDto.getSecurityLevel())) {
            // Less-or-equal: a level of 2 counts files at levels 1 and 2.
            fileInfoQueryWrapper.le(FileInfo::getSecurityLevel, fileInfoDto.getSecurityLevel());
        }
        return fileInfoService.count(fileInfoQueryWrapper);
    }

    /**
     * 根据当前附件的ID,如果附件的BusinessId和当前传入businessIds相同,则逻辑删除这个附件
     * @param ids 附件ID
     * @param businessIds 业务Id
     * @return 删除附件数量
     */
    @Override
    public int deleteFileInfoByIds(List<Long> ids, List<Long> businessIds) {
        return fileInfoMapper.deleteFileInfoByIds(ids, businessIds,"1");
    }

    @Override
    public List<FileInfoAPIVo> selectFileInfoList(FileInfoAPIDto fileInfoDto) {
        // The list of business ids wins when it is non-empty; otherwise the single businessId is
        // wrapped as a one-element list.
        LambdaQueryWrapper<FileInfo> fileInfoQueryWrapper = new LambdaQueryWrapper<FileInfo>()
                .in(FileInfo::getBusinessId, HussarUtils.isNotEmpty(fileInfoDto.getBusinessIds())
                        ? fileInfoDto.getBusinessIds() : Collections.singletonList(fileInfoDto.getBusinessId()))
                .ne(FileInfo::getDelFlag, "1");
        if(HussarUtils.isNotEmpty(fileInfoDto.getSecurityLevel())) {
            fileInfoQueryWrapper.le(FileInfo::getSecurityLevel, fileInfoDto.getSecurityLevel());
        }
        List<FileInfo> fileInfoList = fileInfoService.list(fileInfoQueryWrapper);
        if (CollectionUtils.isNotEmpty(fileInfoList)) {
            return HussarUtils.copyProperties(fileInfoList, FileInfoAPIVo.class);
        }
        // No matches yields null rather than an empty list, so callers must check for null.
        return null;
    }

    @Override
    public boolean mergeFileInfo(List<Long> oldBusinessIdList, Long newBusinessId) {
        return fileInfoService.mergeFileInfo(oldBusinessIdList,newBusinessId);
    }

    @Override
    public boolean insertFileInfoBatch(List<FileInfoAPIDto> fileInfoAPIDtoList) {
        // A null or empty input returns false without calling the service; otherwise the result is
        // true whatever the insert does.
        if(CollectionUtils.isNotEmpty(fileInfoAPIDtoList)){
            List<FileInfoDto> fileInfoDtoList = new ArrayList<>();
            fileInfoDtoList = HussarUtils.copyProperties(fileInfoAPIDtoList, FileInfoDto.class);
            fileInfoService.insertFileInfoBatch(fileInfoDtoList);
            return true;
        }
        return false;
    }

    @Override
    public List<FileInfoAPIVo> listNotDelByIds(Collection<? extends Serializable> ids) {
        // Only live rows are returned, unlike listByIds below, which also returns deleted rows.
        List<FileInfo> list = fileInfoService.list(new LambdaQueryWrapper<FileInfo>()
                .in(FileInfo::getId, ids)
                .eq(FileInfo::getDelFlag, "0"));
        return BeanUtil.copyToList(list,FileInfoAPIVo.class);
    }

    @Override
    public List<FileInfoAPIVo> listByIds(Collection<? extends Serializable> ids) {
        List<FileInfo> list = fileInfoService.listByIds(ids);
        return BeanUtil.copyToList(list,FileInfoAPIVo.class);
    }

    @Override
    public boolean updateBatchExtendBusinessId(FileInfoAPIDto fileInfoDto) {
        // Sets the extension business id on every listed file, deleted or not.
        return fileInfoService.update(new LambdaUpdateWrapper<FileInfo>()
                .in(FileInfo::getId, fileInfoDto.getFileInfoIds())
                .set(FileInfo::getExtendBusinessId,fileInfoDto.getExtendBusinessId()));
    }

    @Override
    public boolean updateBatchFileId(FileInfoAPIDto fileInfoDto) {
        // Reassigns the listed files to a single business id without checking their delete flag.
        return fileInfoService.update(new LambdaUpdateWrapper<FileInfo>()
                .in(FileInfo::getId, fileInfoDto.getFileInfoIds())
                .set(FileInfo::getBusinessId,fileInfoDto.getBusinessId()));
    }

    @Override
    public Long countFileAndExtendBusinessId(FileInfoAPIDto fileInfoDto) {
        LambdaQueryWrapper<FileInfo> fileInfoQueryWrapper = new LambdaQueryWrapper<>();
        // Without an extension id, only files of the single businessId are counted.
        if(HussarUtils.isEmpty(fileInfoDto.getExtendBusinessId())){
            fileInfoQueryWrapper.in(FileInfo::getBusinessId, fileInfoDto.getBusinessId())
                    .ne(FileInfo::getDelFlag, "1");
        }else {
            // The OR is grouped inside and() so the delete-flag and level conditions apply to both
            // branches. For example, businessIds [5] and extension id 9 count non-deleted files
            // under business 5 or extended to 9.
            fileInfoQueryWrapper.and(wrapper -> {
                wrapper.in(FileInfo::getBusinessId, fileInfoDto.getBusinessIds())
                        .or()
                        .eq(FileInfo::getExtendBusinessId, fileInfoDto.getExtendBusinessId());
            }).ne(FileInfo::getDelFlag, "1");
        }
        // The same less-or-equal level cap as countFile applies to either branch.
        if(HussarUtils.isNotEmpty(fileInfoDto.getSecurityLevel())) {
            fileInfoQueryWrapper.le(FileInfo::getSecurityLevel, fileInfoDto.getSecurityLevel());
        }
        return fileInfoService.count(fileInfoQueryWrapper);
    }
}
