/*
 * Manages knowledge attachments. File bytes live in FileStorageUtil under a storage ID, while
 * KnowledgeFileInfo rows record the name, suffix, size, MD5, extracted text and a preview file ID.
 * createInfoByFile is the main path: it fetches the stored bytes, derives every column from them,
 * converts office documents to PDF through a temporary directory, and saves or updates the row.
 * The download and preview methods read bytes back by storage ID and use the row only for the file
 * name or content type. removeFile deletes the stored original, any separate preview, and then the
 * row.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.file.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledge.knowledge.modular.common.constants.KnowledgeConstants;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.entity.KnowledgeFileInfo;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.mapper.KnowledgeFileInfoMapper;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.model.params.FileInfoKnowledge;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.model.params.KnowledgeFileInfoParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.model.result.KnowledgeFileInfoResult;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.service.KnowledgeFileInfoService;
import com.garnedor.crm.knowledge.knowledge.modular.common.utils.FileSizeFormatter;
import com.garnedor.crm.knowledge.knowledge.modular.common.utils.FileStorageUtil;
import com.garnedor.crm.knowledge.knowledge.modular.common.utils.FileUtil;
import com.garnedor.crm.knowledge.knowledge.modular.common.utils.LibreOfficePDFConvertCur;
import com.garnedor.crm.knowledge.knowledge.modular.common.utils.SaveFileCallback;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageFactory;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.DigestUtils;
import org.springframework.util.FileSystemUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 知识附件信息服务：附件存于平台文件存储（FileStorageUtil），本表记录附件的名称、大小、文本内容与预览PDF
 * </p>
 *
 */
@Service
public class KnowledgeFileInfoServiceImpl extends ServiceImpl<KnowledgeFileInfoMapper, KnowledgeFileInfo> implements KnowledgeFileInfoService {

    private static final Logger logger = LoggerFactory.getLogger(KnowledgeFileInfoServiceImpl.class);

    /**
     * 可转换为PDF预览的办公文档后缀
     */
    private static final List<String> OFFICE_SUFFIX = Arrays.asList(".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".txt", ".rtf", ".odt");

    /**
     * Inserts a fresh entity built from the param; columns the param lacks, such as md5,
     * fileContext and filePdfId, stay null.
     */
    @Override
    public void add(KnowledgeFileInfoParam param) {
        this.save(getEntity(param));
    }

    @Override
    public void delete(KnowledgeFileInfoParam param) {
        this.removeById(param.getId());
    }

    /**
     * Updates by the param's id, using the properties copied onto a new entity.
     */
    @Override
    public void update(KnowledgeFileInfoParam param) {
        this.updateById(getEntity(param));
    }

    /**
     * Returns the first row of customList, or null when nothing matches; several matches are not
     * an error, and the rest are dropped.
     */
    @Override
    public KnowledgeFileInfoResult findBySpec(KnowledgeFileInfoParam param) {
        List<KnowledgeFileInfoResult> list = this.baseMapper.customList(param);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<KnowledgeFileInfoResult> findListBySpec(KnowledgeFileInfoParam param) {
        return this.baseMapper.customList(param);
    }

    /**
     * The paging comes from LayuiPageFactory.defaultPage, since the param carries no page number
     * or size.
     */
    @Override
    public LayuiPageInfo findPageBySpec(KnowledgeFileInfoParam param) {
        Page pageContext = LayuiPageFactory.defaultPage();
        IPage page = this.baseMapper.customPageList(pageContext, param);
        return LayuiPageFactory.createPageInfo(page);
    }

    /**
     * Matches on the MD5 of the full content, so uploads of identical bytes return all their rows,
     * and an empty list means the content is new.
     */
    @Override
    public List<KnowledgeFileInfo> getInfoByMd5(String identifier) {
        return this.list(new LambdaQueryWrapper<KnowledgeFileInfo>().eq(KnowledgeFileInfo::getMd5, identifier));
    }

    /**
     * Stores the file under its client-side name and returns the storage ID, which
     * createInfoByFile later uses as both id and mongoFileId.
     */
    @Override
    public String uploadFileToMongo(MultipartFile singleFile, String filePath) throws IOException {
        return FileStorageUtil.uploadFile(singleFile, singleFile.getOriginalFilename());
    }

    @Override
    public void downloadFile(String fileId, HttpServletResponse response) {
        // Bytes are fetched first, so a missing stored file answers 404 before any database
        // lookup.
        byte[] data = FileStorageUtil.downloadFile(fileId);
        if (data == null) {
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        // getOne with false takes the first match instead of throwing when several rows share this
        // storage ID. When there is no row, the storage ID itself becomes the download name.
        KnowledgeFileInfo fileInfo = this.getOne(new LambdaQueryWrapper<KnowledgeFileInfo>().eq(KnowledgeFileInfo::getMongoFileId, fileId), false);
        write(response, data, "application/octet-stream", fileInfo == null ? fileId : fileInfo.getFileName());
    }

    @Override
    public boolean removeFile(String fileId) {
        // fileId here is the row's primary key; the stored bytes are found through mongoFileId.
        KnowledgeFileInfo fileInfo = this.getById(fileId);
        if (fileInfo == null) {
            return false;
        }
        FileStorageUtil.deleteFile(fileInfo.getMongoFileId());
        // For PDFs, images and mp4, the preview ID equals the original ID, so this check stops the
        // same stored file being deleted twice; only a separately converted PDF is removed here.
        if (fileInfo.getFilePdfId() != null && !fileInfo.getFilePdfId().equals(fileInfo.getMongoFileId())) {
            FileStorageUtil.deleteFile(fileInfo.getFilePdfId());
        }
        // The result reflects only the row delete, after the stored files are already gone.
        return this.removeById(fileId);
    }

    @Override
    public Map<String, Object> fileUploadNew(FileInfoKnowledge fileInfo, SecurityUser user) {
        throw new UnsupportedOperationException("fileUploadNew");
    }

    @Override
    public Map<String, Object> mergeChunks(FileInfoKnowledge fileInfo) {
        throw new UnsupportedOperationException("mergeChunks");
    }

    @Override
    public Map<String, String> changeFile(File file, String isSavePdf) throws Exception {
        Map<String, String> result = new HashMap<>(2);
        // The PDF is written beside the source with .pdf appended, so /tmp/a/report.docx converts
        // to /tmp/a/report.docx.pdf.
        File pdf = new File(file.getParentFile(), file.getName() + ".pdf");
        LibreOfficePDFConvertCur.doDocToFdpLibre(file, pdf);
        // A missing or empty output counts as a failed conversion and leaves the map empty. The
        // PDF is stored, and its ID added, only when isSavePdf is "1".
        if (pdf.isFile() && pdf.length() > 0) {
            result.put("pdfPath", pdf.getPath());
            if ("1".equals(isSavePdf)) {
                result.put("pdfFileId", FileStorageUtil.uploadFile(pdf));
            }
        }
        return result;
    }

    @Override
    public Map<String, String> changeFileNew(File file, String isSavePdf) throws Exception {
        return changeFile(file, isSavePdf);
    }

    @Override
    public Object saveFileInfoList(String dirPath, String parentId, SaveFileCallback saveFileCallback) {
        throw new UnsupportedOperationException("saveFileInfoList");
    }

    /**
     * 为已上传到文件存储的附件建立附件信息：大小、MD5、文本内容，办公文档另转换出预览PDF
     */
    @Override
    public Object saveFileInfoListNoThread(List<FileInfoKnowledge> fileInfoList) {
        // Every file is processed, even after a failure. The result is false if any
        // createInfoByFile map reported success false, and true for an empty list.
        boolean allSaved = true;
        for (FileInfoKnowledge fileInfo : fileInfoList) {
            Object result = createInfoByFile(fileInfo);
            if (result instanceof Map && Boolean.FALSE.equals(((Map<?, ?>) result).get("success"))) {
                allSaved = false;
            }
        }
        return allSaved;
    }

    @Override
    public Object createInfoByFile(FileInfoKnowledge fileInfo) {
        Map<String, Object> result = new HashMap<>(2);
        // The file must already be in storage, because these bytes are the single source for size,
        // MD5, extracted text and preview.
        byte[] data = FileStorageUtil.downloadFile(fileInfo.getId());
        if (data == null) {
            result.put("success", false);
            result.put("message", KnowledgeConstants.UPLOADRESULT_FILESAVEERROR);
            return result;
        }
        // Without a client name, the storage ID stands in as the file name.
        String fileName = fileInfo.getName() == null ? fileInfo.getId() : fileInfo.getName();
        // The suffix runs from the last dot and is lowercased, so Report.Final.DOCX gives .docx. A
        // name with no dot gives an empty suffix, for which readText returns no text.
        String suffix = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : "";
        KnowledgeFileInfo entity = new KnowledgeFileInfo();
        // id and mongoFileId both take the storage ID, so one value addresses both the row and the
        // stored bytes. Running this again for the same file makes saveOrUpdate replace the
        // earlier row.
        entity.setId(fileInfo.getId());
        entity.setBasicMetaId(fileInfo.getBasicMetaId());
        entity.setMongoFileId(fileInfo.getId());
        entity.setFileName(fileName);
        entity.setFileType(KnowledgeConstants.KNOWLEDGE_FILE_TYPE_MAIN);
        entity.setFileSuffix(suffix);
        // dataSize keeps the exact byte count for arithmetic, while fileSize keeps
        // FileSizeFormatter's display text.
        entity.setDataSize((long) data.length);
        entity.setFileSize(FileSizeFormatter.formatFileSize(data.length));
        // Hex MD5 of the whole content, which is the value getInfoByMd5 searches on.
        entity.setMd5(DigestUtils.md5DigestAsHex(data));
        entity.setFileContext(readText(data, suffix));
        String contentType = FileUtil.getContentType(suffix);
        // PDFs, images and mp4 video are previewed as they are, so their preview ID is the
        // original. Other files go through toPdf, which yields null for suffixes outside
        // OFFICE_SUFFIX or for a failed conversion.
        entity.setFilePdfId(".pdf".equals(suffix) || "image".equals(contentType) || "video/mp4".equals(contentType)
                ? fileInfo.getId() : toPdf(data, suffix));
        // The creator fields are left null when no user is in the security context.
        SecurityUser user = BaseSecurityUtil.getUser();
        if (user != null) {
            entity.setCreateUserId(String.valueOf(user.getUserId()));
            entity.setCreateUserName(user.getUserName());
        }
        entity.setCreateTime(new Date());
        this.saveOrUpdate(entity);
        result.put("success", true);
        result.put("fileId", entity.getId());
        return result;
    }

    @Override
    public Map<String, Object> createInfo(String fileName, String fileDate, List<JSONObject> comObject, File[] filePack, boolean deleteTempFile) {
        throw new UnsupportedOperationException("createInfo");
    }

    @Override
    public File getFileById(String filePath, String isSavePdf, String targetPath) {
        // filePath is the row ID. An isSavePdf value of "1" selects the preview copy, and anything
        // else selects the original. Only the base name of the stored file name is used, so a name
        // like a/b.pdf is written as b.pdf under targetPath.
        KnowledgeFileInfo fileInfo = this.getById(filePath);
        if (fileInfo == null) {
            return null;
        }
        String id = "1".equals(isSavePdf) ? fileInfo.getFilePdfId() : fileInfo.getMongoFileId();
        return FileStorageUtil.downloadFile(id, targetPath + File.separator + new File(fileInfo.getFileName()).getName());
    }

    @Override
    public void downloadFileByFileId(String chef, HttpServletRequest request, HttpServletResponse response) {
        // chef is the row ID, and a missing row or a missing stored file both answer 404.
        KnowledgeFileInfo fileInfo = this.getById(chef);
        byte[] data = fileInfo == null ? null : FileStorageUtil.downloadFile(fileInfo.getMongoFileId());
        if (data == null) {
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        write(response, data, "application/octet-stream", fileInfo.getFileName());
    }

    @Override
    public void downloadFile(File file, String isSavePdf, HttpServletRequest request, HttpServletResponse response) {
        try {
            // Reads the whole local file into memory and sends it under the file's own name.
            write(response, Files.readAllBytes(file.toPath()), "application/octet-stream", file.getName());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public List<KnowledgeFileInfo> getFileInfoListByBasicMetaId(String basicMetaId) {
        return this.list(new LambdaQueryWrapper<KnowledgeFileInfo>().eq(KnowledgeFileInfo::getBasicMetaId, basicMetaId));
    }

    @Override
    public void saveFile(String fileId, Map<String, String> fileResultMap, File zipFile, String parentId, String userId, Long userDeptId, String concatOpt, SecurityUser user) {
        throw new UnsupportedOperationException("saveFile");
    }

    @Override
    public Map<String, Object> topicFileSave(MultipartFile singleFile) {
        // Stores the upload without creating a KnowledgeFileInfo row; success is false when
        // storage returns no ID.
        Map<String, Object> result = new HashMap<>(3);
        String fileId = FileStorageUtil.uploadFile(singleFile, singleFile.getOriginalFilename());
        result.put("success", fileId != null);
        result.put("fileId", fileId);
        result.put("fileName", singleFile.getOriginalFilename());
        return result;
    }

    @Override
    public void preview(String fileId, HttpServletResponse response, String fullPath) {
        byte[] data = FileStorageUtil.downloadFile(fileId);
        if (data == null) {
            // loadErrorPicture answers 404 for bytes that cannot be found.
            loadErrorPicture(fullPath, response);
            return;
        }
        // fileId may be either a preview ID or an original ID, so the row is looked up under both
        // columns, and getOne with false takes the first match.
        KnowledgeFileInfo fileInfo = this.getOne(new LambdaQueryWrapper<KnowledgeFileInfo>()
                .eq(KnowledgeFileInfo::getFilePdfId, fileId).or().eq(KnowledgeFileInfo::getMongoFileId, fileId), false);
        // The content type defaults to PDF, which covers converted previews and files with no row.
        // Only when fileId is the row's original does the suffix decide, so a .png original is
        // sent as image/png.
        String contentType = "application/pdf";
        if (fileInfo != null && fileId.equals(fileInfo.getMongoFileId())) {
            contentType = FileUtil.getContentType(fileInfo.getFileSuffix());
            if ("image".equals(contentType)) {
                contentType = "image/" + fileInfo.getFileSuffix().substring(1);
            }
        }
        response.setContentType(contentType);
        try {
            // Unlike write, no Content-Disposition header is set, so the response is not marked as
            // a download.
            response.getOutputStream().write(data);
            response.flushBuffer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public byte[] downExcel(String fileId) {
        return FileStorageUtil.downloadFile(fileId);
    }

    @Override
    public void videoViewer(String fileId, HttpServletRequest request, HttpServletResponse response) {
        // Video goes through preview with the video constant as the error argument, so a missing
        // file still answers 404.
        preview(fileId, response, KnowledgeConstants.KNOWLEDGE_PICTURE_TYPE_VIDEO);
    }

    @Override
    public KnowledgeFileInfoResult getTopicByMongoFileId(String id) {
        return this.baseMapper.getTopicByMongoFileId(id);
    }

    @Override
    public Map<String, Object> getFileType(String fileId) {
        // Returns an empty map when the row is absent. hasPdf is true whenever filePdfId is
        // non-empty, which includes PDFs, images and mp4 whose preview is the file itself.
        Map<String, Object> result = new HashMap<>(3);
        KnowledgeFileInfo fileInfo = this.getById(fileId);
        if (fileInfo != null) {
            result.put("fileSuffix", fileInfo.getFileSuffix());
            result.put("contentType", FileUtil.getContentType(fileInfo.getFileSuffix()));
            result.put("hasPdf", ToolUtil.isNotEmpty(fileInfo.getFilePdfId()));
        }
        return result;
    }

    @Override
    public void toDeleteChunks(String identifier) {
        // Upload state lives in static maps of KnowledgeConstants that are shared across requests.
        // The chunk folder entry is removed first and that folder deleted under FILEPATH_BREAK, so
        // a second call finds no folder and only clears the progress entry.
        String folder = KnowledgeConstants.UPLOADFILE_MAP.remove("fileId_" + identifier);
        if (folder != null) {
            FileSystemUtils.deleteRecursively(new File(KnowledgeConstants.FILEPATH_BREAK + File.separator + folder));
        }
        KnowledgeConstants.UPLOAD_PROGRESS_MAP.remove("progress_" + identifier);
    }

    /**
     * 无法预览时返回 404
     */
    @Override
    public void loadErrorPicture(String fileId, HttpServletResponse response) {
        response.setStatus(HttpServletResponse.SC_NOT_FOUND);
    }

    @Override
    public Object importFile(String filePath) {
        throw new UnsupportedOperationException("importFile");
    }

    @Override
    public Map<String, Object> createKnowledgeByFile(File file, String fileName, String parentId) {
        throw new UnsupportedOperationException("createKnowledgeByFile");
    }

    @Override
    public void insertIntoImportFileInfo(Map<String, Object> importFileParams, String remark, String parentId) {
        throw new UnsupportedOperationException("insertIntoImportFileInfo");
    }

    /**
     * Builds a new entity and copies same-named properties from the param onto it.
     */
    private KnowledgeFileInfo getEntity(KnowledgeFileInfoParam param) {
        KnowledgeFileInfo entity = new KnowledgeFileInfo();
        ToolUtil.copyProperties(param, entity);
        return entity;
    }

    /**
     * Shared by the download paths: it sends the bytes as an attachment under the given name.
     */
    private static void write(HttpServletResponse response, byte[] data, String contentType, String fileName) {
        try {
            response.setContentType(contentType);
            // Encodes the name as UTF-8 URL text and turns the encoder's + for spaces into %20, so
            // my file.pdf is sent as my%20file.pdf.
            response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()).replace("+", "%20"));
            response.getOutputStream().write(data);
            response.flushBuffer();
        } catch (IOException e) {
            // Rethrown unchecked because the methods that call this declare no checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 读取附件的文本内容：pdf、doc、docx、txt；其他类型无文本
     */
    private static String readText(byte[] data, String suffix) {
        // Parses from memory, with try-with-resources closing the stream and each parser's
        // document.
        try (InputStream in = new ByteArrayInputStream(data)) {
            switch (suffix) {
                case ".pdf":
                    try (PDDocument document = PDDocument.load(in)) {
                        return new PDFTextStripper().getText(document);
                    }
                case ".doc":
                    try (WordExtractor extractor = new WordExtractor(new HWPFDocument(in))) {
                        return extractor.getText();
                    }
                case ".docx":
                    try (XWPFWordExtractor extractor = new XWPFWordExtractor(new XWPFDocument(in))) {
                        return extractor.getText();
                    }
                case ".txt":
                    // Plain text is decoded as UTF-8, so bytes in any other encoding come out as
                    // replacement characters.
                    return new String(data, StandardCharsets.UTF_8);
                default:
                    return null;
            }
        } catch (IOException | RuntimeException e) {
            logger.warn("读取附件文本失败: {}", e.getMessage());
            return null;
        }
    }

    /**
     * 办公文档用 LibreOffice 转为PDF并存入文件存储，返回PDF的文件ID；转换不成时为 null
     */
    private static String toPdf(byte[] data, String suffix) {
        // Suffixes outside OFFICE_SUFFIX, such as .zip or .png, return null at once without
        // touching disk.
        if (!OFFICE_SUFFIX.contains(suffix)) {
            return null;
        }
        File dir = null;
        try {
            // A fresh temporary directory per call keeps concurrent conversions apart, since each
            // uses the fixed names source plus suffix and source.pdf.
            dir = Files.createTempDirectory("knowledge").toFile();
            File source = new File(dir, "source" + suffix);
            Files.write(source.toPath(), data);
            File pdf = new File(dir, "source.pdf");
            LibreOfficePDFConvertCur.doDocToFdpLibre(source, pdf);
            // A missing or empty output counts as a failed conversion and stores nothing.
            return pdf.isFile() && pdf.length() > 0 ? FileStorageUtil.uploadFile(pdf) : null;
        } catch (Exception e) {
            logger.warn("附件转换PDF失败: {}", e.getMessage());
            return null;
        } finally {
            // Runs whether the conversion succeeded or failed, removing the directory with both
            // files inside.
            if (dir != null) {
                FileSystemUtils.deleteRecursively(dir);
            }
        }
    }
}
