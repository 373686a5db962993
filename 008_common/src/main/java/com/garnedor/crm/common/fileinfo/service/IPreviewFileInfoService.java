package com.garnedor.crm.common.fileinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.fileinfo.model.PreviewFileInfo;

import java.io.File;
import java.io.IOException;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 文件预览文件信息表 服务类
 * </p>
 */
public interface IPreviewFileInfoService extends IService<PreviewFileInfo> {


    /**
     *  获取附件模板路径
     * @param fileId 文件ID
     * @return file
     */
    File getAttachmentModelPath(Long fileId);

    /**
     * 文件转为multipartFile
     * @param file 待转文件
     * @param targetFileName 目标文件名
     * @return multipartFile
     * @throws IOException IOException
     */
    MultipartFile convertFileToMultipartFile(File file, String targetFileName) throws IOException;

    /**
     * 转为pdf文件
     * @param file 待转文件
     * @return 转换后的pdf文件
     */
    MultipartFile convertToPdf(MultipartFile file);

    /**
     * 获取文件名（无后缀）
     * @param fileFullName 文件全名
     * @return 文件名（无后缀）
     */
    String getFileNameWithoutExtension(String fileFullName);

}
