/*
 * Declares the MyBatis mapper for attachment rows, adding custom statements on top of BaseMapper's
 * generic CRUD; their SQL is bound to these methods through the @Param names.
 */
package com.garnedor.crm.common.fileinfo.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.fileinfo.model.FileInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 附件mapper类
 *
 */
@Mapper
public interface FileInfoMapper extends BaseMapper<FileInfo> {

    FileInfo selectFileInfoById(@Param("id") long id, @Param("delFlag") String delFlag);

    /**
     * Takes the security level alongside the business ids, a page and the deletion flag, so
     * callers can filter attachments by all of these.
     */
    List<FileInfo> selectFileInfoByBusinessId(@Param("lids") List<Long> ids, @Param("page") Page page,
                                              @Param("delFlag") String delFlag, @Param("userSecurityLevel") Integer securityLevel);

    List<FileInfo> selectFileInfoFromTrackRecord(@Param("businessId") long businessId, @Param("enclosureType") String enclosureType,
                                                 @Param("delFlag") String delFlag);

    int insertFileInfo(FileInfo fileInfo);

    /**
     * FileInfoAPIServiceImpl always passes "1" as delFlag, the value its queries treat as deleted,
     * and may pass null businessIds.
     */
    int deleteFileInfoByIds(@Param("ids") List<Long> ids, @Param("businessIds") List<Long> businessIds, @Param("delFlag") String delFlag);

    int updateBusinessIdByIds(@Param("lids") List<Long> ids, @Param("businessId") long businessId);

    int updateBusinessIdByIdsBatch(@Param("mapList") List<Map<String, Object>> mapList);

}
