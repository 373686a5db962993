/*
 * Declares the attachment record operations other modules call. They cover inserting one record or
 * a batch, listing and counting by a query DTO, fetching by id collections, deleting by ids,
 * merging business ids, and updating security levels, file ids and extended business ids. The
 * interface fixes only signatures; results come back as ints, booleans, Long counts or
 * FileInfoAPIVo lists.
 */
package com.garnedor.crm.common.api.fileInfo.service;

import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.vo.FileInfoAPIVo;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * 附件基本信息
 */
public interface IFileInfoAPIService {

    /**
     * Returns an int, while the batch insert returns a boolean.
     */
    int insertFileInfo(FileInfoAPIDto fileInfoDto);

    /**
     * 删除原文件保留字段值为集合中最高密级的文件
     */
    void deleteHighSecurityLevelFileInfo(Long businessId, Integer securityLevel);

    /**
     * 更新附加密级和保留字段
     */
    void updateTrackFileInfoSecurityLevel(Long businessId, Integer securityLevel);

    /**
     * 查询对应类型的附件数量
     */
    Long countFile(FileInfoAPIDto dto);

    /**
     * Takes two separate id lists; how they combine is left to the implementation.
     */
    int deleteFileInfoByIds(List<Long> ids, List<Long> businessIds);

    List<FileInfoAPIVo> selectFileInfoList(FileInfoAPIDto fileInfoDto);

    /**
     * Many original IDs are merged toward one newBusinessId, and the outcome comes back only as true or
     * false.
     */
    boolean mergeFileInfo(List<Long> oldBusinessIdList, Long newBusinessId);

    boolean insertFileInfoBatch(List<FileInfoAPIDto> dtoList);

    /**
     * The parameter accepts any collection of Serializable values, so Long, String or mixed keys
     * all compile here.
     */
    List<FileInfoAPIVo> listNotDelByIds(Collection<? extends Serializable> ids);

    List<FileInfoAPIVo> listByIds(Collection<? extends Serializable> ids);

    boolean updateBatchExtendBusinessId(FileInfoAPIDto fileInfoDto);

    /**
     * 批量修改文件id
     */
    boolean updateBatchFileId(FileInfoAPIDto dto);

    Long countFileAndExtendBusinessId(FileInfoAPIDto fileInfoDto);
}
