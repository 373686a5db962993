package com.garnedor.crm.core.fileinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.fileinfo.dto.FileInfoDto;
import com.garnedor.crm.core.fileinfo.model.FileInfo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * <p>
 * 文件上传工具类 服务类 输 出
 * </p>
 *
 */
public interface FileInfoService extends IService<FileInfo> {
    /**
     * 附件查询,根据businessId查询
     * @param fileInfoDto
     * @return
     */
    Page<FileInfo> selectFileInfoByBusinessId(FileInfoDto fileInfoDto);

    /**
     * 选择日志附件从跟踪记录
     *
     * @param fileInfoDto 文件信息数据传输对象
     * @return {@link List }<{@link FileInfo }>

     */
    List<FileInfo> selectFileInfoFromTrackRecord(FileInfoDto fileInfoDto);

    /**
     * 上传附件
     * @param req : 附件信息
     * @param enclosureType ： user, resource, task ,project
     * @param businessType : 业务类型
     * @param businessId : 根据businessId存储
     * @return java.util.Map<java.lang.String,java.lang.Object>
     * */
    public Map<String, Object> upload(MultipartHttpServletRequest req, String enclosureType, String attachmentType, String docbase, String businessType, String
            businessId, String securityLevel, String fileNum);


    /**
     * 附件上传 (兼容businessId为空的情况)
     * @param req
     * @param fileInfoDto
     * @return
     */
    String multiUpload(MultipartHttpServletRequest req, FileInfoDto fileInfoDto);

    /**
     * 附件入库 (更新)
     * @param fileInfoDto
     * @return
     */
    int insertFileInfo(FileInfoDto fileInfoDto);

    /**
     * 批量保存文件
     *
     * @param fileInfoDtos 文件信息dto
     */
    void insertFileInfoBatch(List<FileInfoDto> fileInfoDtos);
    /**
     * 根据id批量删除
     * @param fileInfoDto
     * @return
     */
    String deleteFileInfoByIds(FileInfoDto fileInfoDto);

    /**
     * 文件下载
     * @param response
     * @param fileId
     * @param userId
     * @param fileSource : 所属模块
     * @return void
     */
    public void fileDownload(HttpServletResponse response, String fileId, Long userId, String fileSource) throws ServletException, IOException;

    /**
     * 文件预览
     *
     * @param id 文件id
     * @return {@link String }
     */
    public String previewFile(String id);

    /**
     * 同步文件
     *
     *
     */
    boolean syncFile();

    /**
     * 合并文件信息
     *
     * @param ids
     * @param businessId
     * @return boolean
     */
    boolean mergeFileInfo(List<Long> ids, Long businessId);

    /**
     * 判断当前业务下是否存在高于该数据密级的附件
     *
     * @param businessId 业务id
     * @param securityLevel 数据密级
     * @return boolean
     */
    boolean isHigherSecurityLevel(String businessId, String securityLevel);
}
