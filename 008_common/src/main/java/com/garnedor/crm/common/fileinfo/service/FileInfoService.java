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
     * @param enclosureType 附件类型
     * @param attachmentType 附件分类
     * @param docbase 是否同步上传到文库（"1"为是）
     * @param businessType 业务类型
     * @param businessId 业务ID
     * @param securityLevel 密级
     * @return 返回响应对象
     */
    Map<String, Object> upload(MultipartHttpServletRequest request, String enclosureType, String attachmentType, String docbase, String businessType, String businessId, String securityLevel);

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
     * @param fileId 文件ID（多个以逗号分隔）
     * @param userId 下载人ID
     * @param type 下载类型
     * @param businessType 业务类型
     * @param countFlag 是否记录下载次数
     */
    void fileDownload(HttpServletResponse response, String fileId, Long userId, String type, String businessType, boolean countFlag) throws ServletException, IOException;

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
     * @param oldBusinessIdList 旧业务ID集合
     * @param newBusinessId 新业务ID
     * @return 是否成功
     */
    boolean mergeFileInfo(List<Long> oldBusinessIdList, Long newBusinessId);

    /**
     * 判断业务下是否存在密级高于指定密级的文件
     * @param businessId 业务ID
     * @param securityLevel 密级
     * @return 是否更高
     */
    public boolean isHigherSecurityLevel(String businessId, String securityLevel);

    /**
     * 文件附件下载次数
     * @param fileId 文件ID
     * @return 下载次数
     */
    Long downloadCount(String fileId);
}
