/*
 * Produces files for preview by converting documents and images to PDF. getAttachmentModelPath
 * first looks for a stored mapping from the original file id to a preview file id. If a mapping
 * exists, it returns that preview file's path. If not, spreadsheets and PDFs are returned as they
 * are. Other files are converted, the PDF is uploaded as a new attachment, and the mapping is
 * saved so later calls reuse it. convertToPdf applies the same kind of conversion to an incoming
 * upload. Mapping reads and writes go through the injected previewFileInfoService.
 */
package com.garnedor.crm.common.fileinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.fileinfo.dao.PreviewFileInfoMapper;
import com.garnedor.crm.common.fileinfo.model.PreviewFileInfo;
import com.garnedor.crm.common.fileinfo.service.FileInfoService;
import com.garnedor.crm.common.fileinfo.service.IPreviewFileInfoService;
import com.garnedor.crm.common.fileinfo.util.ChangeToPdfUtil;
import com.garnedor.crm.common.fileinfo.util.CustomMultipartFile;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.oss.api.service.OssService;
import com.garnedor.hussar.support.oss.core.support.service.AttachmentManagerService;
import com.garnedor.hussar.support.oss.core.support.vo.AttachmentManagerModelVo;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class PreviewFileInfoServiceImpl extends ServiceImpl<PreviewFileInfoMapper, PreviewFileInfo> implements IPreviewFileInfoService {

    @Autowired
    private FileInfoService fileInfoService;
    @Autowired
    private AttachmentManagerService attachmentManagerService;
    @Autowired
    private OssService ossService;
    /**
     * The service's own interface, injected and used to list and save preview mappings.
     */
    @Autowired
    private IPreviewFileInfoService previewFileInfoService;

    /**
     * 获取预览文件，非xls、xlsx、pdf类型的文件转换成PDF
     * 转换后的PDF上传并记录为预览文件
     *
     * @param fileId 文件Id
     * @return file
     */
    @Override
    public File getAttachmentModelPath(Long fileId) {
        LambdaQueryWrapper<PreviewFileInfo> previewFileInfoQueryWrapper = new LambdaQueryWrapper<>();
        // Filters mappings by the original file id.
        previewFileInfoQueryWrapper.eq(PreviewFileInfo::getFileId, fileId);
        List<PreviewFileInfo> previewFileInfoList = previewFileInfoService.list(previewFileInfoQueryWrapper);
        if (CollectionUtils.isEmpty(previewFileInfoList)) {
            AttachmentManagerModelVo attachmentManagerModelVo = ossService.getByFileId(fileId);
            String attachmentType = attachmentManagerModelVo.getAttachmentType();
            // The type is matched exactly and case-sensitively. These types return the original
            // path without creating a mapping, so each call repeats the storage lookup.
            if ("xlsx".equals(attachmentType) || "xls".equals(attachmentType) || "pdf".equals(attachmentType)) {
                return new File(attachmentManagerModelVo.getPath());
            }
            // A null result from the converter is treated as an unsupported format.
            File file = ChangeToPdfUtil.changeToPdf(attachmentManagerModelVo.getPath());
            if (file == null) {
                throw new HussarException("此文档不支持预览");
            }
            MultipartFile multipartFile = null;
            ApiResponse<AttachmentManagerModelVo> attachmentManagerModelVoApiResponse = null;
            try {
                // The uploaded name is the original base name plus ".pdf", for example
                // "report.docx" becomes "report.pdf".
                multipartFile = convertFileToMultipartFile(file, getFileNameWithoutExtension(attachmentManagerModelVo.getFileName()) + ".pdf");
                attachmentManagerModelVoApiResponse = attachmentManagerService.uploadFileWithDrag(multipartFile, null);
            } catch (IOException e) {
                // Both checked and unchecked failures are rethrown wrapped in RuntimeException.
                throw new RuntimeException(e);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // The id of the newly uploaded PDF becomes the preview file id that later calls will
            // find.
            Long previewFileId = attachmentManagerModelVoApiResponse.getData().getId();
            PreviewFileInfo previewFileInfo = new PreviewFileInfo();
            // The generated id string is parsed into the Long primary key.
            previewFileInfo.setId(Long.parseLong(CommonUtills.generateAssignId()));
            previewFileInfo.setFileId(fileId);
            previewFileInfo.setPreviewFileId(previewFileId);
            previewFileInfoService.save(previewFileInfo);
            // Returns the local converted file, not the uploaded copy.
            return file;
        } else {
            // If several mappings exist, only the first is used.
            PreviewFileInfo previewFileInfo = previewFileInfoList.get(0);
            AttachmentManagerModelVo attachmentManagerModelVo = ossService.getByFileId(previewFileInfo.getPreviewFileId());
            return new File(attachmentManagerModelVo.getPath());
        }
    }

    /**
     * file 转换 MultipartFile
     *
     * @param file     file
     * @param fileName 文件名称
     * @return MultipartFile
     */
    @Override
    public MultipartFile convertFileToMultipartFile(File file, String fileName) throws IOException {
        return new CustomMultipartFile(file, fileName);
    }

    /**
     * 文档及图片文件转成PDF格式
     * 其他文件原样返回
     *
     * @param originalFile 文件File
     * @return MultipartFile
     */
    @Override
    public MultipartFile convertToPdf(MultipartFile originalFile) {
        try {
            String originalFilename = originalFile.getOriginalFilename();
            String fileExtension = "";
            if (originalFilename != null && originalFilename.contains(".")) {
                // Takes the text after the last dot, lowercased, so "Scan.Final.PNG" gives "png".
                // A name with no dot gives "", which falls to the default branch.
                fileExtension = originalFilename.substring(originalFilename.lastIndexOf(".") + 1).toLowerCase();
            }
            // 处理不同类型的文件
            File tempFile = null;
            switch (fileExtension) {
                case "doc":
                case "docx":
                case "ppt":
                case "pptx":
                case "txt":
                    // Word文档、PPT、文本转PDF
                    tempFile = File.createTempFile("upload_", "." + fileExtension);
                    try {
                        originalFile.transferTo(tempFile);
                        File pdfFile = ChangeToPdfUtil.changeToPdf(tempFile.getAbsolutePath());
                        return convertFileToMultipartFile(pdfFile, getFileNameWithoutExtension(originalFilename) + ".pdf");
                    } finally {
                        // The temp copy is removed after conversion, whether it succeeded or
                        // failed.
                        tempFile.delete();
                    }
                case "jpg":
                case "jpeg":
                case "png":
                case "bmp":
                case "gif":
                    // 图片转PDF
                    tempFile = File.createTempFile("upload_", "." + fileExtension);
                    originalFile.transferTo(tempFile);
                    File imagePdfFile = ChangeToPdfUtil.changeToPdf(tempFile.getAbsolutePath());
                    return convertFileToMultipartFile(imagePdfFile, getFileNameWithoutExtension(originalFilename) + ".pdf");

                case "xls":
                case "xlsx":
                case "pdf":
                // Spreadsheets, PDFs and any unlisted extension are returned untouched.
                default:
                    return originalFile;
            }

        } catch (Exception e) {
            // Any failure is replaced by a HussarException that carries no cause.
            throw new HussarException();
        }
    }

    /**
     * 文件名称去后缀
     *
     * @param fileName 文件名称
     * @return fileName
     */
    @Override
    public String getFileNameWithoutExtension(String fileName) {
        // Cuts at the last dot, so "archive.tar.gz" becomes "archive.tar". A null name or one
        // without a dot is returned unchanged.
        if (fileName != null && fileName.contains(".")) {
            return fileName.substring(0, fileName.lastIndexOf("."));
        }
        return fileName;
    }


}
