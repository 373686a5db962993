/*
 * Declares the service for knowledge attachment records: storing and converting uploaded files,
 * merging chunks, downloading, previewing and looking records up. It extends MyBatis-Plus IService
 * for KnowledgeFileInfo, so implementations also inherit generic CRUD such as getById.
 * FileParserFactory uses getById to load a record by id, and ExcelFileParser calls downExcel with
 * the record's PDF-file id to get the bytes it writes out. Only signatures are fixed here, so
 * callers should rely on the declared return and exception types, not on a particular storage
 * layout.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.file.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.entity.KnowledgeFileInfo;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.model.params.FileInfoKnowledge;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.model.params.KnowledgeFileInfoParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.model.result.KnowledgeFileInfoResult;
import com.garnedor.crm.knowledge.knowledge.modular.common.utils.SaveFileCallback;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;
import com.garnedor.hussar.common.security.SecurityUser;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 附件信息表，用于上传，插入mongodb的服务类
 * </p>
 *
 */
public interface KnowledgeFileInfoService extends IService<KnowledgeFileInfo> {

    /**
     * 新增
     *
     */
    void add(KnowledgeFileInfoParam param);

    /**
     * 删除
     *
     */
    void delete(KnowledgeFileInfoParam param);

    /**
     * 更新
     *
     */
    void update(KnowledgeFileInfoParam param);

    /**
     * 查询单条数据，Specification模式
     *
     */
    KnowledgeFileInfoResult findBySpec(KnowledgeFileInfoParam param);

    /**
     * 查询列表
     *
     */
    List<KnowledgeFileInfoResult> findListBySpec(KnowledgeFileInfoParam param);

    /**
     * 查询分页信息
     *
     */
    LayuiPageInfo findPageBySpec(KnowledgeFileInfoParam param);

    /**
     * Returns a list rather than a single record, so callers must handle zero matches as well as
     * several records that share the same identifier.
     */
    List<KnowledgeFileInfo> getInfoByMd5(String identifier);

    /**
     * Callers must handle the checked IOException; the returned String is the only handle the
     * caller gets back for the stored upload.
     */
    String uploadFileToMongo(MultipartFile singleFile, String filePath) throws IOException;

    /**
     * This overload works from a stored file id alone; the File-based overload further down also
     * takes the request and an isSavePdf flag.
     */
    void downloadFile(String fileId, HttpServletResponse response);

    boolean removeFile(String fileId);

    Map<String, Object> fileUploadNew(FileInfoKnowledge fileInfo, SecurityUser user);

    Map<String, Object> mergeChunks(FileInfoKnowledge fileInfo);

    /**
     * changeFile and changeFileNew share one signature and both declare a bare Exception, so
     * callers must catch broadly whichever they use.
     */
    Map<String, String> changeFile(File file, String isSavePdf) throws Exception;

    Map<String, String> changeFileNew(File file, String isSavePdf) throws Exception;

    Object saveFileInfoList(String dirPath, String parentId, SaveFileCallback saveFileCallback);

    Object saveFileInfoListNoThread(List<FileInfoKnowledge> fileInfoList);

    Object createInfoByFile(FileInfoKnowledge fileInfo);

    Map<String, Object> createInfo(String fileName, String fileDate, List<JSONObject> comObject, File[] filePack, boolean deleteTempFile);

    File getFileById(String filePath, String isSavePdf, String targetPath);

    /**
     * The first parameter is named chef and is passed through as given; no other parameter
     * identifies the file.
     */
    void downloadFileByFileId(String chef, HttpServletRequest request, HttpServletResponse response);

    void downloadFile(File file, String isSavePdf, HttpServletRequest request, HttpServletResponse response);

    List<KnowledgeFileInfo> getFileInfoListByBasicMetaId(String basicMetaId);

    /**
     * Takes both the user id and dept id and the full SecurityUser, so callers supply identity
     * twice and should keep the values consistent.
     */
    void saveFile(String fileId, Map<String, String> fileResultMap, File zipFile, String parentId, String userId, Long userDeptId, String concatOpt, SecurityUser user);

    Map<String, Object> topicFileSave(MultipartFile singleFile);

    void preview(String fileId, HttpServletResponse response, String fullPath);

    /**
     * Returns the whole file content as one byte array, which ExcelFileParser writes straight to
     * the response, so the entire file is held in memory.
     */
    byte[] downExcel(String fileId);

    void videoViewer(String fileId, HttpServletRequest request, HttpServletResponse response);

    KnowledgeFileInfoResult getTopicByMongoFileId(String id);

    Map<String, Object> getFileType(String fileId);

    void toDeleteChunks(String identifier);

    void loadErrorPicture(String fileId, HttpServletResponse response);

    /**
     *
     * @param filePath 待上传的文件，要求是一个文件夹的绝对路径
     * @return
     */
    Object importFile(String filePath);

    /**
     * 创建文件
     * @param file 需要处理的文件对象
     * @param fileName 想要保存的文件名
     * @param parentId 保存的目录ID
     * @return
     */
    Map<String, Object> createKnowledgeByFile(File file, String fileName, String parentId);

    /**
     * Returns nothing, so a caller cannot learn from this call whether the import record was
     * written.
     */
    void insertIntoImportFileInfo(Map<String,Object> importFileParams,String remark,String parentId);
}
