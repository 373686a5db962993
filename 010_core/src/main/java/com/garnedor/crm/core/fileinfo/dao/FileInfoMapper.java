package com.garnedor.crm.core.fileinfo.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.fileinfo.model.FileInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 *  Mapper 接口
 */
@Mapper
public interface FileInfoMapper extends BaseMapper<FileInfo> {

    /**
     * 附件查找
     * @param id
     * @param delFlag
     * @return
     */
    FileInfo selectFileInfoById(@Param("id") long id,
                                @Param("delFlag") String delFlag);

    /**
     * 根据附件删除标记查询未删除的文件
     * @param ids
     * @param page
     * @param delFlag
     * @param userSecurityLevel
     * @return
     */
    List<FileInfo> selectFileInfoByBusinessId(@Param("lids") List<Long> ids,
                                              @Param("page") Page page,
                                              @Param("delFlag") String delFlag,
                                              @Param("userSecurityLevel") Integer userSecurityLevel);

    /**
     * 查找所有的跟进记录附件
     * @param delFlag
     * @return
     */
    List<FileInfo> selectFileInfoFromTrackRecord(@Param("businessId") long userId,
                                                 @Param("enclosureType") String enclosureType,
                                                 @Param("delFlag") String delFlag);

    /**
     * 新增 file_info单据数据.
     *
     * @param fileInfo 新增的字段对象
     * @return int 成功条数.
     */
    public int insertFileInfo(FileInfo fileInfo);


    /**
     * 根据id批量删除
     * @param ids
     * @param delFlag 删除标记 1删除
     * @return
     */
    int deleteFileInfoByIds(@Param("ids") List<Long> ids,
                            @Param("businessIds") List<Long> businessIds,
                            @Param("delFlag") String delFlag);

    /**
     * 更新id的businessId
     * @param ids
     * @param BusinessId
     */
    int updateBusinessIdByIds(@Param("lids") List<Long> ids, @Param("businessId") long BusinessId);

    /**
     * 批量更新businessId
     * @param mapList
     * @return
     */
    int updateBusinessIdByIdsBatch(@Param("mapList") List<Map<String,Object>> mapList);

}
