package com.garnedor.crm.common.fileinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.fileinfo.dto.FileInfoDto;
import com.garnedor.crm.common.fileinfo.model.FileInfo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * <p>
 * 文件信息基本信息 服务类
 * </p>
 *
 */
public interface FileInfoService extends IService<FileInfo> {

    /**
     * 通过业务id查询单挑记录的所有附件
     * @param fileInfoDto DTO对象
     * @return 附件分页列表
     */
    Page<FileInfo> selectFileInfoByBusinessId(FileInfoDto fileInfoDto);

    /**
     * 通过 业务id+业务类型+ 模块id 查询出轨迹信息列表下的附件列表
     * @param fileInfoDto DTO对象
     * @return 附件列表
     */
    List<FileInfo> selectFileInfoFromTrackRecord(FileInfoDto fileInfoDto);

    /**
     * 上传文件
     * @param request 多文件请求
     * @param businessId 业务ID
     * @param businessType 业务类型
     * @param moduleCode 模块代码
     * @param securityLevel 安全等级
     * @param fileType 文件类型
     * @param tempSecurityLevel 临时文件密级
     * @return 返回响应对象
     */
    Map<String, Object> upload(MultipartHttpServletRequest request, String businessId, String businessType, String moduleCode, String securityLevel, String fileType, String tempSecurityLevel);

    /**
     * 上传文件
     * @param request 请求对象
     * @param fileInfoDto 文件信息DTO
     * @return 响应结果
     */
    String multiUpload(MultipartHttpServletRequest request, FileInfoDto fileInfoDto);

    /**
     * 上传文件
     * @param fileInfoInsertDto 文件信息DTO
     * @return 添加的数量
     */
    int insertFileInfo(FileInfoDto fileInfoInsertDto);

    /**
     * 上传文件
     * @param fileInfos 文件信息DTO
     */
    void insertFileInfoBatch(List<FileInfoDto> fileInfos);

    /**
     * 通过主键删除文件信息附件
     * @param fileInfoDto DTO对象
     * @return 删除成功
     */
    String deleteFileInfoByIds(FileInfoDto fileInfoDto);

    /**
     * 下载通用文件
     * @param response 响应对象
     * @param path 文件服务地址
     * @param fileId 文件ID
     * @param attachmentName 附件名称
     * @param fileType 文件类型
     * @param isProfile 是否为简介文件
     */
    void fileDownload(HttpServletResponse response, String path, Long fileId, String attachmentName, String fileType, boolean isProfile) throws ServletException, IOException;

    /**
     * 预览文件（文档、excel、ppt等转预览文件）
     * @param path 文件服务地址
     * @return 预览文件id
     */
    String previewFile(String path);

    /**
     * 同步文件到文件管理服务
     * @return 是否成功
     */
    boolean syncFile();

    /**
     * 合并附件
     * @param fileId 文件ID集合
     * @param productId 产品ID
     * @return 是否成功
     */
    boolean mergeFileInfo(List<Long> fileId, Long productId);

    /**
     * 判断目标文件密级是否高于源文件密级
     * @param sourceLevel 源文件密级
     * @param targetLevel 目标文件密级
     * @return 是否更高
     */
    public boolean isHigherSecurityLevel(String sourceLevel, String targetLevel);

    /**
     * 文件附件下载次数
     * @param businessId 业务ID
     * @return 下载次数
     */
    Long downloadCount(String businessId);
}
