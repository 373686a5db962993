/*
 * Stores base64-encoded images as files plus attachment records, and streams them back. An upload
 * reads the type from the data-URI prefix, accepts only jpg, jpeg or png, names the file by a
 * generated id plus that type, saves an AttachmentManagerModel row, then writes the decoded bytes
 * under the configured upload directory. Showing an image looks the row up by id, rebuilds the
 * same path from its directory, id and name suffix, and copies the file to the response in
 * configured-size chunks.
 */
package com.garnedor.crm.afterservice.crm.userClient.attachment.service.impl;

import com.garnedor.crm.afterservice.crm.userClient.attachment.dto.MobileAttachmentDto;
import com.garnedor.crm.afterservice.crm.userClient.attachment.service.MobileAttachmentService;
import com.garnedor.crm.afterservice.crm.utils.CommonUtils;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.oss.core.properties.OssProperties;
import com.garnedor.hussar.support.oss.core.support.dto.FileInfoDto;
import com.garnedor.hussar.support.oss.core.support.entity.AttachmentManagerModel;
import com.garnedor.hussar.support.oss.core.support.enums.OssExceptionEnum;
import com.garnedor.hussar.support.oss.core.support.service.AttachmentManagerService;
import com.garnedor.hussar.support.oss.core.support.vo.AttachmentManagerModelVo;
import com.garnedor.hussar.support.oss.plugin.file.properties.OssFileProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class MobileAttachmentServiceImpl implements MobileAttachmentService {

    @Resource
    private OssProperties ossProperties;

    @Resource
    private OssFileProperties ossFileProperties;

    @Resource
    private AttachmentManagerService attachmentManagerService;

    private static Logger logger = LogManager.getLogger(MobileAttachmentServiceImpl.class);


    /**
     * 单文件上传(支持拖拽)
     *
     * @param mobileAttachmentDto 单文件请求
     * @return ApiResponse 单个图片对象
     */
    @Override
    public ApiResponse<AttachmentManagerModelVo> uploadFileWithDrag(MobileAttachmentDto mobileAttachmentDto) throws Exception {
        // A missing payload is rejected before any parsing; the business id is not checked and may
        // be null.
        if (HussarUtils.isEmpty(mobileAttachmentDto.getBase64())) {
            throw new HussarException(OssExceptionEnum.FILE_NOT_EMPTY.getExceptionCode(), OssExceptionEnum.FILE_NOT_EMPTY.getMessage());
        } else {
            //单个文件拖拽上传
            AttachmentManagerModelVo attachmentManagerModelVo = packageAttachmentVo(mobileAttachmentDto.getBase64(),mobileAttachmentDto.getBusinessId());
            return ApiResponse.success(attachmentManagerModelVo);
        }
    }

    /**
     * 封装attachment参数
     */
    private AttachmentManagerModelVo packageAttachmentVo(String base64Image, Long binessId) throws IOException {
        // 文件类型
        String suffix = getSuffixByBase64(base64Image);
        // The comparison is case-insensitive, so data:image/PNG passes and keeps PNG as suffix;
        // with no prefix the suffix defaults to jpg, so a headerless payload always passes.
        boolean flag = Arrays.stream("jpg,jpeg,png".split(",")).anyMatch(type -> type.equalsIgnoreCase(suffix));
        if (!flag) {
            throw new HussarException("上传失败,不支持上传该类型文件");
        }
        // 文件id
        long id = CommonUtils.generateAssignId();
        // 文件名
        String fileName = id +"."+ suffix;
        AttachmentManagerModelVo attachmentManagerModelVo = new AttachmentManagerModelVo();
        // The same directory is stored on the record and prefixed to the file name, e.g. id 123
        // with png gives 123.png and path <dir>123.png.
        String fileSavePath = ossFileProperties.getFileUploadPath();
        FileInfoDto fileInfoDto = new FileInfoDto();
        fileInfoDto.setFileName(fileName);
        fileInfoDto.setFileSavePath(fileSavePath);
        fileInfoDto.setSuffix(suffix);
        byte[] btImg = new byte[1024];
        try {
            // The data-URI prefix is stripped before decoding; invalid base64 raises
            // IllegalArgumentException, which becomes FILE_UPLOAD_ERROR before anything is saved.
            btImg = Base64.getDecoder().decode(base64WithoutPrefix(base64Image));
            fileInfoDto.setFileSize(Long.valueOf(btImg.length));
        } catch (Exception e) {
            throw new HussarException(OssExceptionEnum.FILE_UPLOAD_ERROR.getExceptionCode(), OssExceptionEnum.FILE_UPLOAD_ERROR.getMessage());
        }
        /* 将文件信息持久化到数据库中. */
        AttachmentManagerModel attachmentManagerModel = new AttachmentManagerModel();
        attachmentManagerModel.setId(id);
        attachmentManagerModel.setBusinessId(binessId);
        attachmentManagerModel.setAttachmentName(fileInfoDto.getFileName());
        attachmentManagerModel.setAttachmentType(fileInfoDto.getSuffix().replace(".", ""));
        attachmentManagerModel.setAttachmentSize(fileInfoDto.getFileSize());
        attachmentManagerModel.setAttachmentDir(fileInfoDto.getFileSavePath());
        attachmentManagerModel.setUploadDate(LocalDateTime.now());
        // The row is saved before the file is written, so a write failure below throws after this
        // save has run.
        attachmentManagerService.save(attachmentManagerModel);

        // 文件保存位置
        try {
            // fileSavePath is joined by plain string concatenation, so it needs a trailing
            // separator for the file to land inside that directory; createDirectories first makes
            // any missing parent folders.
            Path imagePath = Paths.get(fileSavePath + fileName).toAbsolutePath().normalize();
            Files.createDirectories(imagePath.getParent());
            Files.write(imagePath, btImg, StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        } catch (Exception e) {
            throw new HussarException(OssExceptionEnum.FILE_UPLOAD_ERROR.getExceptionCode(), OssExceptionEnum.FILE_UPLOAD_ERROR.getMessage());
        }
        BeanUtil.copy(attachmentManagerModel, attachmentManagerModelVo);
        attachmentManagerModelVo.setFileName(fileName);
        attachmentManagerModelVo.setPath(fileSavePath + fileName);
        attachmentManagerModelVo.setBytes(String.valueOf(fileInfoDto.getFileSize()));
        return attachmentManagerModelVo;
    }

    /**
     * 获取附件后缀
     *
     * @param fileName 文件名
     * @return 后缀
     */
    private String getSuffix(String fileName) {
        String suffix = "";
        // Keeps the dot: 123.png gives .png, and a name without a dot gives an empty suffix.
        int i = fileName.lastIndexOf(".");
        if (i > -1) {
            suffix = fileName.substring(i);
        }
        return suffix;
    }

    /**
     * 获取base64后缀
     *
     * @param base64 base64字符串
     * @return 后缀,无法识别时为jpg
     */
    private String getSuffixByBase64(String base64) {
        // The lookbehind and lookahead capture the text between :image/ and a following semicolon,
        // so data:image/png;base64,... yields png; a string with no such header yields jpg.
        Pattern pattern = Pattern.compile("(?<=:image/)[\\s\\S]*(?=;)");
        Matcher matcher = pattern.matcher(base64);
        String result = "jpg";
        if (matcher.find()) {
            result = matcher.group();
        }
        return result;
    }

    /**
     * 显示附件图片
     *
     * @param response 响应对象
     * @param id       文件id
     */
    @Override
    public void showImage(HttpServletResponse response, Long id) {
        if (HussarUtils.isEmpty(response) || HussarUtils.isEmpty(id)) {
            throw new HussarException(OssExceptionEnum.FILE_ID_NOT_EMPTY.getExceptionCode(), OssExceptionEnum.FILE_ID_NOT_EMPTY.getMessage());
        } else {
            response.setContentType("text/html; charset=UTF-8");
            // 设置响应头type
            response.setContentType("image/jpeg");
            // 通过id查找文件,获取文件地址路径
            AttachmentManagerModel image = attachmentManagerService.getById(id);
            // With no record for the id nothing is written and the method returns normally,
            // leaving an empty body typed image/jpeg.
            if (!HussarUtils.isEmpty(image)) {
                String fileName = image.getAttachmentName();
                String fileSavePath = image.getAttachmentDir();
                String suffix = getSuffix(fileName);
                // Rebuilds the upload path: a stored name 123.png yields suffix .png, so the path
                // is directory + 123 + .png, matching the file written during upload.
                String absolutePath = fileSavePath + id + suffix;
                File file = new File(absolutePath);
                try (
                        FileInputStream fis = new FileInputStream(absolutePath);
                        ServletOutputStream outputStream = response.getOutputStream();
                ) {
                    // Length is set before any body bytes are written, while headers can still
                    // change; a missing file already failed when the stream opened and lands in
                    // the catch.
                    response.setContentLengthLong(file.length());
                    // Chunk size comes from OssProperties; read returns -1 at end of file, ending
                    // the loop, and a zero-size buffer would copy nothing.
                    byte[] byt = new byte[ossProperties.getDownloadBuffSize()];
                    int len = 0;
                    while ((len = fis.read(byt)) > 0) {
                        outputStream.write(byt, 0, len);
                        outputStream.flush();
                    }
                } catch (IOException ioException) {
                    logger.error("errorMessage:{}", ioException.getMessage(), ioException);
                    // Switches the content type so the error result is not labelled as an image;
                    // once body bytes are committed this has no effect.
                    response.setContentType("application/json");
                    throw new HussarException(OssExceptionEnum.FILE_SERVER_ERROR.getExceptionCode(), OssExceptionEnum.FILE_SERVER_ERROR.getMessage());
                }
            }
        }
    }


    /**
     * 去掉base64前缀
     */
    private static String base64WithoutPrefix(String base64Image) {
        // Removes every data:image/<type>;base64, header in the string, matching lazily up to the
        // first ;base64, after each one.
        return base64Image.replaceAll("data:image\\/.*?;base64,", "");
    }

    /**
     * 获取base64文件类型
     */
    public static String getBase64Type(String base64) {
        // Expects bare base64: the basic decoder rejects a data-URI prefix, and fewer than two
        // decoded bytes, or four when the last branch is reached, throw
        // ArrayIndexOutOfBoundsException.
        byte[] b = Base64.getDecoder().decode(base64);
        int tmp = 0;
        String type ="";
        //如果要进行精确类型再强转为int，不然int值有可能为负的--》前面补1(不影响结果)
        tmp = ((b[0] & 0xff) << 8) | (b[1] & 0xff);
        // Masking with 0xff reads each byte as unsigned before shifting, so leading bytes 0xFF
        // 0xD8 form 0xFFD8 and give jpg; an unrecognised header returns the empty string.
        if (0x424D == tmp) {
            //“BM";图片文件(bmp)
            type = "bmp";
        } else if (0x8950 == tmp) {
            //“.PNG"图像文件(png)
            type = "png";
        } else if (0xffd8 == tmp) {
            //"JPEG (jpg)"图片文件
            type = "jpg";
        } else if (0x49492a00 == (((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff))) {
            //"TIFF (tif)"图片文件
            type = "tif";
        }
        return type;
    }
}
