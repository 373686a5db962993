/*
 * Serves the web endpoints for knowledge files: chunked-upload bookkeeping, metadata creation,
 * preview, download and deletion. Upload state lives in two static maps on KnowledgeConstants.
 * UPLOADFILE_MAP ties a file id to its chunk folder under FILEPATH_BREAK. UPLOAD_PROGRESS_MAP
 * holds a FileProgressInfo per file, which checkChunks seeds and getFileProgressInfo and
 * clearProgressInfo read or remove. Persistence and streaming go through KnowledgeFileInfoService,
 * and removeFile also deletes the file's search document through EsUtil.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.file.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.knowledge.knowledge.base.BaseController;
import com.garnedor.crm.knowledge.knowledge.config.NoWrapApiResponse;
import com.garnedor.crm.knowledge.knowledge.modular.common.constants.KnowledgeConstants;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.entity.KnowledgeFileInfo;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.model.params.FileInfoKnowledge;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.model.params.FileProgressInfo;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.model.params.KnowledgeFileInfoParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.service.KnowledgeFileInfoService;
import com.garnedor.crm.knowledge.knowledge.modular.common.parse.FileParserFactory;
import com.garnedor.crm.knowledge.knowledge.modular.common.utils.EsUtil;
import com.garnedor.crm.knowledge.knowledge.modular.common.utils.FileUtil;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.crm.knowledge.knowledge.modular.front.createknowledge.service.CreateKnowledgeService;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;
import com.garnedor.crm.knowledge.knowledge.response.ErrorResponseData;
import com.garnedor.crm.knowledge.knowledge.response.ResponseData;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/knowledgeFileInfo")
public class KnowledgeFileInfoController extends BaseController {

    protected static final Logger logger = LoggerFactory.getLogger(KnowledgeFileInfoController.class);

    @Autowired
    private KnowledgeFileInfoService fileInfoService;

    @Autowired
    private CreateKnowledgeService createKnowledgeService;

    @Autowired
    private FileParserFactory fileParserFactory;

    /**
     * Used only by removeFile, to delete the search document of each removed file.
     */
    @Autowired
    private EsUtil esUtil;

    /**
     * 分页查询文档
     * @param knowledgeFileInfoParam 查询条件
     * @return 分页结果
     */
    @ResponseBody
    @RequestMapping("/list")
    public LayuiPageInfo list(KnowledgeFileInfoParam knowledgeFileInfoParam) {
        // Paging and filtering are done by the service, and the result comes back in Layui page
        // form.
        return fileInfoService.findPageBySpec(knowledgeFileInfoParam);
    }

    @PostMapping("checkChunks")
    @ResponseBody
    public Object checkChunks(String fileId) {
        Map<String, Object> result = new HashMap<>();
        String chunk = super.getPara("chunk");
        String chunkSize = super.getPara("chunkSize");
        try {
            // The timestamp matters only the first time a fileId is seen. The folder name, fileId
            // followed by the millis (e.g. "abc" and 12345 give "abc12345"), is stored once and
            // reused by every later chunk check for that id.
            String tempFileName = String.valueOf(System.currentTimeMillis());
            if (ToolUtil.isEmpty(KnowledgeConstants.UPLOADFILE_MAP.get("fileId_" + fileId))) {
                KnowledgeConstants.UPLOADFILE_MAP.put("fileId_" + fileId, fileId + tempFileName);
            }
            File checkFile = new File(KnowledgeConstants.FILEPATH_BREAK + File.separator + KnowledgeConstants.UPLOADFILE_MAP.get("fileId_" + fileId) + File.separator + chunk);
            File baseDir = new File(KnowledgeConstants.FILEPATH_BREAK + File.separator);
            // The containment check runs before exists, so a chunk path that resolves outside
            // FILEPATH_BREAK is reported as missing. A missing or non-numeric chunkSize throws
            // NumberFormatException here; the catch logs it, and the returned map stays empty with
            // no progress entry seeded.
            if (isInsideFolder(baseDir, checkFile) && checkFile.exists() && checkFile.length() == Integer.parseInt(chunkSize)) {
                result.put("ifExist", "1");
            } else {
                result.put("ifExist", "0");
            }
            // Progress is seeded at "0" only when no entry exists, so repeated chunk checks do not
            // reset progress already recorded under the same key.
            if (ToolUtil.isEmpty(KnowledgeConstants.UPLOAD_PROGRESS_MAP.get("progress_" + fileId))) {
                FileProgressInfo fileProgressInfo = new FileProgressInfo(fileId, "0", "文件开始上传");
                KnowledgeConstants.UPLOAD_PROGRESS_MAP.put("progress_" + fileId, fileProgressInfo);
            }
        } catch (Exception e) {
            logger.error("file check failure:", e);
        }
        return result;
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved first. The appended
     * separator keeps a sibling such as /data/break2/x from matching the base /data/break.
     */
    private static boolean isInsideFolder(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }

    @PostMapping("/checkId")
    @NoWrapApiResponse
    @ResponseBody
    public JSON checkMd5Exist(String fileName, String fileId) {
        JSONObject json = new JSONObject();
        // 如果上传文件名称字符大于140则错误信息返回
        if (fileName.length() > 140) {
            json.put("code", "0");
            json.put("msg", "上传文件名称过长");
            return json;
        }
        // 正则校验上传的文件名称
        String regex = "^[^'\"\\|\\\\]*$";
        if (!Pattern.compile(regex).matcher(fileName).find()) {
            json.put("code", "0");
            json.put("msg", "上传文件名称规则有误");
            return json;
        }
        KnowledgeFileInfo list = fileInfoService.getById(fileId);
        if (list == null) {
            json.put("code", "1");
        } else {
            json.put("code", "2");
        }
        return json;
    }

    @PostMapping("toDeleteChunks")
    @ResponseBody
    public Object toDeleteChunks(String fileId) {
        // Always answers true; any exception from the service propagates instead.
        fileInfoService.toDeleteChunks(fileId);
        return true;
    }

    @GetMapping("downloadFile")
    @ResponseBody
    public void downloadFile(String fileId, HttpServletRequest request, HttpServletResponse response) {
        fileInfoService.downloadFileByFileId(fileId, request, response);
    }

    @PostMapping("createFileInfo")
    @ResponseBody
    public Object createFileInfo(FileInfoKnowledge fileInfoParam) {
        return fileInfoService.createInfoByFile(fileInfoParam);
    }

    @RequestMapping("getFileProgressInfo")
    @ResponseBody
    public Object getFileProgressInfo(String fileMd5) {
        // Keys use the same "progress_" prefix as checkChunks, so fileMd5 must be the value sent
        // there as fileId to find the entry. Returns null when no entry exists.
        return KnowledgeConstants.UPLOAD_PROGRESS_MAP.get("progress_" + fileMd5);
    }

    @RequestMapping("clearProgressInfo")
    @ResponseBody
    public void clearProgressInfo(String fileMd5) {
        KnowledgeConstants.UPLOAD_PROGRESS_MAP.remove("progress_" + fileMd5);
    }

    @RequestMapping(method = RequestMethod.POST, path = "/topicFileSave")
    @ResponseBody
    public Object topicFileSave(@RequestPart("file") MultipartFile file) {
        return fileInfoService.topicFileSave( file);
    }

    @RequestMapping(method = RequestMethod.GET, path = "/picturePreview")
    @ResponseBody
    public void picturePreview(String id, HttpServletResponse response) {
        // 判断显示pdf格式或图集格式  比如图集是图片  pdf预览是从知识主文件转换得到的
        String type = super.getPara("type");
        // Looks up the main_file record by basic meta id, not by file id.
        KnowledgeFileInfo fileInfo = fileInfoService.lambdaQuery()
                .eq(KnowledgeFileInfo::getBasicMetaId, id)
                .eq(KnowledgeFileInfo::getFileType, "main_file").one();
        if(fileInfo == null){
            fileInfoService.loadErrorPicture("picture", response);
        } else {
            String fileSuffix = fileInfo.getFileSuffix();
            String contentType = FileUtil.getContentType(fileSuffix);
            if("0".equals(type)){
                if("image".equals(contentType)){
                    fileInfoService.preview(fileInfo.getMongoFileId(),response,"picture");
                } else {
                    fileInfoService.loadErrorPicture("picture", response);
                }
            } else if("1".equals(type)){
                if("image".equals(contentType) || "video/mp4".equals(contentType)){
                    fileInfoService.preview(fileInfo.getFilePdfId(),response,"picture");
                } else {
                    fileInfoService.loadErrorPicture("picture", response);
                }
            }
        }
    }

    @RequestMapping(method = RequestMethod.GET, path = "/pdfPreview")
    @ResponseBody
    public void pdfPreview(String id, HttpServletResponse response) {
        KnowledgeFileInfo fileInfo = fileInfoService.lambdaQuery()
                .eq(KnowledgeFileInfo::getId, id).one();
        if(fileInfo == null){
            fileInfoService.loadErrorPicture("picture", response);
        }else {
            // Looks up the record by its own id and streams the file under its PDF id; an unknown
            // id gets the error picture instead.
            fileInfoService.preview(fileInfo.getFilePdfId(),response,"picture");
        }
    }

    @RequestMapping(method = RequestMethod.GET, path = "/preview")
    @ResponseBody
    public void preview(String fileId, HttpServletResponse response) {
        // Passes the raw fileId to the service in "topic" mode, with no record lookup.
        fileInfoService.preview(fileId, response, "topic");
    }

    @RequestMapping(method = RequestMethod.GET, path = "/downloadByFileId")
    @ResponseBody
    public void downloadByFileId(String id, HttpServletResponse response) {
        KnowledgeFileInfo fileInfo = fileInfoService.lambdaQuery()
                .eq(KnowledgeFileInfo::getId, id).one();
        // An unknown id returns without writing anything to the response.
        if(fileInfo == null){
            return;
        }
        fileInfoService.downloadFile(fileInfo.getMongoFileId(),response);
    }

    /**
     * 删除文档
     *
     * @param data 要删除的文档ID，多个以逗号分隔
     */
    @RequestMapping(method = RequestMethod.POST, path = "/removeFile")
    @NoWrapApiResponse
    @ResponseBody
    public ResponseData removeFile(@RequestBody Map<String, String> data) {
        String fileId = data.get("fileId");
        if (ToolUtil.isEmpty(fileId)) {
            return new ErrorResponseData("文件ID为空");
        }
        // Splitting drops trailing empties, so "," gives an empty list and reaches the else
        // branch. "a,,b" gives three ids; the empty middle one still reaches toDeleteChunks and
        // deleteDoc but skips removeFile.
        List<String> filedList = Arrays.asList(fileId.split(","));
        if (CollectionUtils.isNotEmpty(filedList)) {
            boolean failed = false;
            for (String id : filedList) {
                // Each id is handled on its own. A failure is logged and flagged, the remaining
                // ids are still deleted, and one error is returned after the loop.
                try {
                    toDeleteChunks(id);
                    if (ToolUtil.isNotEmpty(id)) {
                        fileInfoService.removeFile(id);
                    }
                    esUtil.deleteDoc(id);
                } catch (Exception e) {
                    logger.error("file remove failure, id: " + id, e);
                    failed = true;
                }
            }
            if (failed) {
                return new ErrorResponseData("文件删除失败");
            }
            return ResponseData.success();
        } else {
            return new ErrorResponseData("文件ID为空");
        }
    }

    @RequestMapping("/fileExist")
    @ResponseBody
    public Boolean fileExist(String fileId){
        // True only when a record with this id exists and has a non-null mongoFileId.
        KnowledgeFileInfo fileInfoList = fileInfoService.lambdaQuery().eq(KnowledgeFileInfo::getId, fileId).isNotNull(KnowledgeFileInfo::getMongoFileId).one();
        if (fileInfoList == null) {
            return false;
        } else {
            return true;
        }
    }

    @RequestMapping(method = RequestMethod.POST, path = "/getFileType")
    @ResponseBody
    public Object getFileType(String code) {
        return fileInfoService.getFileType(code);
    }

}
