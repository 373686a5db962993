/*
 * Manages the file records of CRM businesses on top of MyBatis-Plus, with the bytes themselves
 * held by the attachment manager. Uploads store the content through that service, then write a
 * FileInfo row that reuses the attachment id as its own id. Single uploads can also push the file
 * to the document library, and syncFile later pushes any file rows that still lack a library id.
 * Deletes remove the stored files, notify sales roles, mark the rows deleted and optionally clear
 * library copies. Downloads can record one FileDownload row per file. Multi-uploads, deletes and
 * downloads end in fileSaveOperateLog, which writes operate-log entries only for rows whose
 * fileFrom is "2".
 */
package com.garnedor.crm.common.fileinfo.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.config.CommonUnifyProperties;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.docbase.service.DocbaseService;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.fileinfo.dao.FileInfoMapper;
import com.garnedor.crm.common.fileinfo.dto.FileInfoDto;
import com.garnedor.crm.common.fileinfo.model.FileDownload;
import com.garnedor.crm.common.fileinfo.model.FileInfo;
import com.garnedor.crm.common.fileinfo.service.FileDownloadService;
import com.garnedor.crm.common.fileinfo.service.FileInfoService;
import com.garnedor.crm.common.fileinfo.sync.SyncFileInfoCallable;
import com.garnedor.crm.common.message.dto.AddSysMessageType;
import com.garnedor.crm.common.message.util.EimPushUtil;
import com.garnedor.crm.common.message.util.UnifyUtil;
import com.garnedor.crm.core.api.product.service.IProductAPIService;
import com.garnedor.crm.core.api.product.vo.ProductAPIVo;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.oss.core.support.service.AttachmentManagerService;
import com.garnedor.hussar.support.oss.core.support.vo.AttachmentManagerModelVo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.entity.ContentType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * FileInfoServiceImpl实现类用于处理文件信息相关的业务逻辑。
 */
@Service
public class FileInfoServiceImpl extends ServiceImpl<FileInfoMapper,FileInfo> implements FileInfoService {

    /**
     * Mapper used for the custom SQL (insert, soft delete, lookups by business or record id),
     * while generic list, count and update calls go through the inherited ServiceImpl methods.
     */
    @Resource
    private FileInfoMapper fileInfoMapper;

    /**
     * Supplies the track records of a business, whose record ids are searched for files alongside
     * the business id.
     */
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    /**
     * Stores, deletes and streams the file bytes; the ids it returns become FileInfo ids.
     */
    @Resource
    private AttachmentManagerService attachmentManagerService;

    @Resource
    private FileDownloadService fileDownloadService;

    /**
     * Document-library client used for tokens, upload, preview and deletion.
     */
    @Resource
    private DocbaseService docbaseService;

    /**
     * Used here only for the document-library enable switch.
     */
    @Resource
    private CrmCommonProperties crmProperties;

    /**
     * Resolves products for their folder id, short name and manager name.
     */
    @Resource
    private IProductAPIService productAPIService;

    /**
     * Provides the CRM base URL put into unified messages.
     */
    @Resource
    private CommonUnifyProperties commonUnifyProperties;

    /**
     * Used here only for the salesman and sales GM role ids that receive delete notices.
     */
    @Resource
    private CrmCommonProperties crmCommonProperties;

    /**
     * Looks up the users holding the notified roles.
     */
    @Resource
    private IHussarBaseUserBoService iHussarBaseUserBoService;

    /**
     * Writes the entries built by fileSaveOperateLog.
     */
    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * 查询业务及其跟踪记录下的文件信息（按用户密级过滤）。
     *
     * @param dto 文件信息DTO
     * @return 文件信息分页
     */
    @Override
    public Page<FileInfo> selectFileInfoByBusinessId(FileInfoDto dto) {
        // A page size of -1 tells MyBatis-Plus not to limit the result, so every matching row is
        // returned in one page.
        Page<FileInfo> page = new Page<>(1, -1);
        // A null or non-numeric business id throws NumberFormatException here, before any query
        // runs.
        long businessId = Long.valueOf(dto.getBusinessId());
        SecurityUser user = BaseSecurityUtil.getUser();
        // The mapper receives the user's level so files above it can be filtered out.
        Integer userSecurityLevel = user.getSecurityLevel();
        List<TrackRecordAPIVo> trackRecordList = trackRecordAPIService.queryTrackRecordList(businessId);
        List<Long> lids = new ArrayList<>();
        List<FileInfo> list = new ArrayList<>();
        // The business id goes first, then each record id; a business 10 with records 21 and 22
        // gives [10, 21, 22].
        lids.add(businessId);
        for(TrackRecordAPIVo trackRecord : trackRecordList){
            // Null entries in the track record list are skipped rather than added as null ids.
            if (ToolUtil.isNotEmpty(trackRecord)) {
                lids.add(trackRecord.getRecordId());
            }
        }

        if(null != lids && lids.size() != 0){
            list = fileInfoMapper.selectFileInfoByBusinessId(lids, page, "0", userSecurityLevel);
        }
        page.setRecords(list);
        return page;
    }

    /**
     * 根据业务ID和附件类型获取文件信息。
     *
     * @param dto 文件信息DTO
     * @return 包含文件信息的列表
     */
    @Override
    public List<FileInfo> selectFileInfoFromTrackRecord(FileInfoDto dto) {
        // Parsed the same way as in selectFileInfoByBusinessId, so a non-numeric id fails with
        // NumberFormatException.
        long businessId = Long.valueOf(dto.getBusinessId());
        String enclosureType = dto.getEnclosureType();
		return fileInfoMapper.selectFileInfoFromTrackRecord(businessId,enclosureType, "0");
    }

    /**
     * 上传文件。
     *
     * @param multipartRequest 上传文件请求对象
     * @param enclosureType 附件类型
     * @param attachmentType 附件分类
     * @param docbase 是否同步上传到文库（"1"为是）
     * @param businessType 业务类型
     * @param businessId 业务ID
     * @param securityLevel 密级
     * @return 包含文件信息的Map对象
     */
    @Transactional
    @Override
    public Map<String, Object> upload(MultipartHttpServletRequest multipartRequest, String enclosureType, String attachmentType, String docbase,String businessType,String businessId,String securityLevel) {
        SecurityUser user = BaseSecurityUtil.getUser();
        String uploadPerson = user.getUserName();
        LocalDateTime now = LocalDateTime.now();
        FileInfo fileInfo = new FileInfo();
        Map<String, Object> map = new HashMap<>();
        // 此处进行文件的判空校验
        if (multipartRequest.getFileMap().isEmpty()) {
            throw new BaseException("上传失败，请选择文件");
        }
        // This generated id is only handed to the attachment manager; the FileInfo row later takes
        // attachment.getId() instead.
        long id = Long.parseLong(CommonUtills.generateAssignId()) ;
        AttachmentManagerModelVo attachment = null ;
        // Any storage failure is turned into a BaseException, so no FileInfo row is written for
        // it.
        try{
            ApiResponse<AttachmentManagerModelVo> response = attachmentManagerService.uploadFileWithDrag(multipartRequest,id);
            attachment  = response.getData();
        }catch (Exception e){
            e.printStackTrace();
            throw new BaseException("上传失败");
        }

        // 同步上传到文库
        try {
            // The library copy is made only when the feature is enabled and the caller passed "1";
            // businessId must then be a numeric product id.
            if(crmProperties.getDocbase().isDocbaseEnable() && "1".equals(docbase)){
                String docbaseFileId = "";
                ProductAPIVo product = productAPIService.getProductById(Long.parseLong(businessId));
                // Only the part named "files" is sent to the library, whatever name the stored
                // attachment came from.
                MultipartFile file = multipartRequest.getFile("files");
                JSONObject tokenObject = docbaseService.getToken(String.valueOf(user.getUserId()), user.getUserName());
                // The token reply holds its payload as a JSON string under "result", which is
                // parsed again to read accessToken.
                String accessToken = JSONObject.parseObject(tokenObject.get("result").toString()).get("accessToken").toString();
                // The file goes into the product's library folder, tagged with the attachment id.
                JSONObject resultObject = docbaseService.uploadFile(String.valueOf(user.getUserId()), user.getUserName(),accessToken,attachment.getId().toString(),file,product.getFolderId());
                docbaseFileId = JSONObject.parseObject(resultObject.get("result").toString()).get("fileId").toString();
                // An empty library id raises BaseException, but the surrounding catch swallows it
                // like any other failure here.
                if(ToolUtil.isEmpty(docbaseFileId)){
                    throw new BaseException("上传文库失败");
                }
                fileInfo.setDocbaseFileId(docbaseFileId);            }
        }catch (Exception e){
            e.printStackTrace();
        }
        String fileName = attachment.getAttachmentName();
        String fileType = attachment.getAttachmentType();
        // The attachment reports its size as a string of bytes.
        double fileSize = Double.parseDouble(attachment.getBytes());
        fileInfo.setId(attachment.getId());
        fileInfo.setFileName(fileName);
        fileInfo.setFileType(fileType);
        fileInfo.setFilePath(attachment.getPath());
        // Stored in kilobytes: 5120 bytes becomes 5.0.
        fileInfo.setFileSize(fileSize/1024);
        fileInfo.setEnclosureType(enclosureType);
        // Business id and type are not set here; insertFileInfo or insertFileInfoBatch links the
        // row to its business later by id.
        fileInfo.setUploadTime(LocalDateTime.now());
        fileInfo.setUploadPerson(uploadPerson);
        fileInfo.setDelFlag("0");
        // fileFrom "1" rows are dropped by fileSaveOperateLog, so single uploads write no operate
        // log.
        fileInfo.setFileFrom("1");
        // Only null is skipped; an empty string is still written as the attachment type.
        if(attachmentType!=null){
            fileInfo.setAttachmentType(attachmentType);
        }
        // A non-empty level that is not an integer throws NumberFormatException and the upload
        // fails.
        if(HussarUtils.isNotEmpty(securityLevel)){
            fileInfo.setSecurityLevel(Integer.valueOf(securityLevel));
        }
        fileInfoMapper.insertFileInfo(fileInfo);
        // Callers get back only the new file id, which they later pass to insertFileInfo.
        map.put("id",attachment.getId());
        return map;
    }

    /**
     * 上传多个文件
     *
     * @param multipartRequest 上传文件请求对象
     * @param dto 文件信息对象
     */
    @Transactional
    @Override
    public String multiUpload(MultipartHttpServletRequest multipartRequest, FileInfoDto dto){
        SecurityUser user = BaseSecurityUtil.getUser();
        String uploadPerson = user.getUserName();
        List<String> ids = dto.getIds();
        // Extensions are compared after lower-casing, so "PNG" counts as an image.
        List<String> imageFormats = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
        List<AttachmentManagerModelVo> attachments = new ArrayList<>();
        // Forced to "2" before the delete step, so both the delete log and the upload log use this
        // business type.
        dto.setBusinessType("2");
        // 存在待删除的附件时，此处执行删除
        if(CollectionUtil.isNotEmpty(ids)){
            deleteFileInfoByIds(dto);
        }
        try{
            long id = Long.parseLong(CommonUtills.generateAssignId()) ;
            // Returns one attachment per uploaded part, in the order the loop below relies on.
            attachments  = attachmentManagerService.uploadMultipleFile(multipartRequest,id);
        }catch (Exception e){
            e.printStackTrace();
            throw new BaseException("上传失败");
        }
        List<FileInfo> fileInfoList = new ArrayList<>();
        // 循环赋值并添加到列表中
        for (int i = 0; i < attachments.size(); i++) {
            // 遍历list
            AttachmentManagerModelVo attachment = attachments.get(i);
            FileInfo fileInfo = new FileInfo();
            fileInfo.setId(attachment.getId());
            fileInfo.setFileName(attachment.getAttachmentName());
            fileInfo.setFileType(attachment.getAttachmentType());
            fileInfo.setFilePath(attachment.getPath());
            fileInfo.setFileSize(Double.parseDouble(attachment.getBytes())/1024);
            // "photo.JPG" gives enclosure type "2"; "spec.pdf" gives "1".
            if (imageFormats.contains(attachment.getAttachmentType().toLowerCase())) {
                fileInfo.setEnclosureType("2");
            } else {
                fileInfo.setEnclosureType("1");
            }
            fileInfo.setUploadTime(LocalDateTime.now());
            fileInfo.setUploadPerson(uploadPerson);
            fileInfo.setDelFlag("0");
            // fileFrom "2" is what lets fileSaveOperateLog record these uploads.
            fileInfo.setFileFrom("2");
            if(dto.getAttachmentType()!=null){
                fileInfo.setAttachmentType(dto.getAttachmentType());
            }
            // Levels are matched by position, so when the list is given it needs an entry for each
            // attachment index; null entries leave the level unset.
            if(HussarUtils.isNotEmpty(dto.getSecurityLevelList()) && HussarUtils.isNotEmpty(dto.getSecurityLevelList().get(i))){
                fileInfo.setSecurityLevel(dto.getSecurityLevelList().get(i));
            }
            // The business id must be numeric; it is parsed once per file.
            fileInfo.setBusinessId(Long.parseLong(dto.getBusinessId()));
            fileInfo.setBusinessType(dto.getBusinessType());
            fileInfoList.add(fileInfo);
        }
        // 保存或更新批量文件信息
        saveOrUpdateBatch(fileInfoList);
        // 记录日志
        fileSaveOperateLog(null,fileInfoList, dto.getBusinessType(),RecordProductTypeEnum.UPLOAD_FILE);
        return "保存成功";
    }

    /**
     * 插入文件信息。
     *
     * @param fileInfoDto 文件信息DTO
     */
    @Override
    public int insertFileInfo(FileInfoDto fileInfoDto) {
        List<String> ids = fileInfoDto.getIds();
        // No ids means nothing to link and 0 is returned without touching the database.
        if (CollectionUtil.isEmpty(ids)) {
            return 0;
        }
        String businessId = fileInfoDto.getBusinessId();
        if (CollectionUtil.isEmpty(ids)) {
            return -1;
        }
        List<String> idTemp = new ArrayList<>();
        for (String id : ids) {
            // Blank ids are dropped; if every id is blank the method returns -1.
            if (ToolUtil.isNotEmpty(id)) {
                idTemp.add(id);
            }
        }
        if (CollectionUtil.isEmpty(idTemp)) {
            return -1;
        }
        // Ids are trimmed before parsing, so " 12 " becomes 12.
        List<Long> lids = idTemp.stream().map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
        // Returns the row count reported by the mapper; a non-numeric business id throws
        // NumberFormatException.
        return fileInfoMapper.updateBusinessIdByIds(lids, Long.parseLong(businessId));
    }

    /**
     * 批量插入文件信息的业务ID
     *
     * @param fileInfoDtoList 文件信息DTO列表
     */
    @Override
    public void insertFileInfoBatch(List<FileInfoDto> fileInfoDtoList) {
        if (CollectionUtil.isEmpty(fileInfoDtoList)) {
            return;
        }
        List<String> fileIdList = new ArrayList<>();
        Map<String, String> businessIdByFileId = new HashMap<>();
        for (FileInfoDto fileInfoDto : fileInfoDtoList) {
            // If the same file id appears in two DTOs, the later DTO's business id wins in the
            // map.
            fileIdList.addAll(fileInfoDto.getIds());
            for (String id : fileInfoDto.getIds()) {
                businessIdByFileId.put(id, fileInfoDto.getBusinessId());
            }
        }
        // Ids with no matching row are silently absent from the result.
        List<FileInfo> fileInfoList = fileInfoMapper.selectBatchIds(fileIdList);
        for (FileInfo fileInfo : fileInfoList) {
            // The key is String.valueOf of the stored id, so ids must be given in that exact form;
            // a padded " 12" finds no entry and parseLong(null) throws.
            fileInfo.setBusinessId(Long.parseLong(businessIdByFileId.get(String.valueOf(fileInfo.getId()))));
        }
        this.updateBatchById(fileInfoList);
    }

    /**
     * 根据文件ID删除文件信息。
     *
     * @param fileInfoDto 文件信息DTO
     * @return 删除操作结果
     */
    @Transactional
    @Override
    public String deleteFileInfoByIds(FileInfoDto fileInfoDto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        List<String> ids = fileInfoDto.getIds();
        // Ids are trimmed before parsing, as in insertFileInfo.
        List<Long> lids = ids.stream().map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
        // 删除对应路径下的文件
        List<String> fileNames = new ArrayList<>();
        // Every id is checked before anything is deleted, so one unknown id returns "未找到文件" with
        // nothing removed.
        for (long id : lids) {
            FileInfo fileInfo = fileInfoMapper.selectFileInfoById(id, "0");
            if (null == fileInfo) {
                return "未找到文件";
            }
            fileNames.add(fileInfo.getFileName());
        }
        // Stored bytes are removed before the rows are marked deleted below.
        for (long id : lids) {
            attachmentManagerService.deleteFile(id);
        }
        // 发消息
        if (CollectionUtil.isNotEmpty(fileNames)) {
            // Only the first id's row supplies the business, so one message covers all names under
            // that product; the row is read before the delete update further down.
            FileInfo fileInfo = fileInfoMapper.selectById(ids.get(0));
            Long businessId = fileInfo.getBusinessId();
            ProductAPIVo product = productAPIService.getProductById(businessId);
            if (ToolUtil.isNotEmpty(product)) {
                if (CollectionUtil.isNotEmpty(fileNames)) {
                    // Names are joined with "、", for example "a.pdf、b.docx".
                    String fileName = String.join("、", fileNames);
                    List<Long> pushRoleIds = new ArrayList<>();
                    // Recipients are the users in the salesman and sales GM roles, with duplicate
                    // user ids removed.
                    pushRoleIds.add(Long.valueOf(crmCommonProperties.getRoles().getSalesman()));
                    pushRoleIds.add(Long.valueOf(crmCommonProperties.getRoles().getSalesGM()));
                    List<UserVo> pushPerson = iHussarBaseUserBoService.getUserInfoByRoleId(pushRoleIds);
                    List<String> pushPersonIds = new ArrayList<>();
                    if (CollectionUtil.isNotEmpty(pushPerson)) {
                        pushPersonIds = pushPerson.stream().map(UserVo::getId).map(String::valueOf).distinct().collect(Collectors.toList());
                    }
                    // With no recipients neither the fused push nor the unified message is sent.
                    if (CollectionUtil.isNotEmpty(pushPersonIds)) {
                        // 融合发消息
                        String title = "【" + product.getShortName() + "】产品资料更新";
                        String content = "删除【" + (fileName) + "】，请知悉。";
                        EimPushUtil.pushJqxArticleMessage(title, content, "/chanpinguanli/01pageFolder/chanpin/cpxq", String.valueOf(businessId), pushPersonIds);
                        // 统一发消息
                        AddSysMessageType addSysMessageType = new AddSysMessageType();
                        String userIdToString = StringUtil.join(pushPersonIds, ",");
                        // The id is wrapped in quotes, giving for product 42 a URL ending in
                        // productDetails?row="42".
                        String unifyWebUrl = commonUnifyProperties.getCrmUrl() + "/crm/productDetails?row=" + "\"" + businessId + "\"";
                        String contentUnify = "【产品资料更新】" + "【" + product.getShortName() + "】产品资料更新：删除【" + fileName + "】，请知悉";
                        UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, userIdToString, user.getUserName(), unifyWebUrl, "");
                        UnifyUtil.sendMessage(addSysMessageType);
                    }
                }
            }
        }
        // The returned count decides the result message and whether a log is written.
        int i = fileInfoMapper.deleteFileInfoByIds(lids, null, "1");
        // 同时删除文库中的数据
        if (crmProperties.getDocbase().isDocbaseEnable() && fileInfoDto.getDocbase()!=null && fileInfoDto.getDocbase().equals("1")) {
            String fids = ids.stream().collect(Collectors.joining(","));
            docbaseService.deleteFile(user.getUserName(), user.getUserName(), "", fids);
        }
        // When no row changed, no operate log is written and "数据删除失败" is returned.
        if (i > 0) {
            fileSaveOperateLog(ids.stream().map(Long::parseLong).collect(Collectors.toList()), null, fileInfoDto.getBusinessType(), RecordProductTypeEnum.DELETE_FILE);
            return "删除成功";
        }
        return "数据删除失败";
    }

    /**
     * 文件下载并记录下载次数
     *
     * @param response HttpServletResponse对象
     * @param fileId 文件ID
     * @param userId 用户ID
     * @param type 类型
     * @param businessType 业务类型
     * @param countFlag 是否计数
     * @throws ServletException Servlet异常
     * @throws IOException IO异常
     */
    @Transactional
    @Override
    public void fileDownload(HttpServletResponse response, String fileId, Long userId, String type, String businessType, boolean countFlag) throws ServletException, IOException {
        // Ids arrive comma-separated; "5,7" gives two downloads, and any non-numeric id throws
        // NumberFormatException.
        String[] fileIdArr = fileId.split(",");
        LocalDateTime date = LocalDateTime.now();
        // With counting on, the user must exist and one FileDownload row is saved per id before
        // any bytes are sent.
        if (countFlag) {
            SecurityUser user = fileDownloadService.getUserInfoByUserId(userId);
            if (user == null) {
                throw new BaseException("用户不存在");
            }
            for (String fileIdStr : fileIdArr) {
                FileDownload download = new FileDownload();
                download.setDownloadId(Long.parseLong(CommonUtills.generateAssignId()));
                download.setCreateTime(date);
                download.setFileId(Long.valueOf(fileIdStr));
                download.setCreateDepartment(user.getDeptId());
                download.setCreateDepartmentName(user.getDeptName());
                download.setCreatePersion(user.getUserId());
                download.setCreatePersionName(user.getUserName());
                fileDownloadService.save(download);
            }
        }
        // A single id goes through batchDownload only for type "web", otherwise through the
        // per-file download.
        if (fileIdArr.length == 1) {
            if (StringUtil.isNotBlank(type) && "web".equals(type)) {
                attachmentManagerService.batchDownload(fileId, response);
            } else {
                attachmentManagerService.fileDownload(response, Long.valueOf(fileIdArr[0]));
            }
        }
        // Several ids always use the batch download.
        if (fileIdArr.length > 1) {
            attachmentManagerService.batchDownload(fileId, response);
        }
        // Logged after the download for every id; only fileFrom "2" rows end up in the log.
        fileSaveOperateLog(Arrays.stream(fileIdArr).map(Long::parseLong).collect(Collectors.toList()), null, businessType, RecordProductTypeEnum.DOWNLOAD_FILE);
    }

    /**
     * 修改保存---文件类信息表记录日志
     *
     * @param fileIds 文件ID列表
     * @param fileInfoList 文件信息列表
     * @param businessType 业务模块id
     * @param produceType  操作类型
     */
    private void fileSaveOperateLog(List<Long> fileIds, List<FileInfo> fileInfoList, String businessType, RecordProductTypeEnum produceType) {
        // Nothing to log when neither ids nor rows are given.
        if (HussarUtils.isEmpty(fileIds) && HussarUtils.isEmpty(fileInfoList)) {
            return;
        }
        if (HussarUtils.isEmpty(fileInfoList)) {
            // When only ids are given, the rows are read back so names and business id are
            // available.
            fileInfoList = this.list(new QueryWrapper<FileInfo>().lambda().in(FileInfo::getId, fileIds));
        }
        // 只保留文件来源为2的附件
        fileInfoList.removeIf(fileInfo -> !"2".equals(fileInfo.getFileFrom()));
        if (HussarUtils.isEmpty(fileInfoList)) {
            return;
        }
        List<String> fileNames = fileInfoList.stream().map(FileInfo::getFileName).collect(Collectors.toList());
        // Without a business type no log entry is written at all.
        if (HussarUtils.isNotEmpty(businessType)) {
            CrmBusinessTypeEnum crmBusinessTypeEnum = CrmBusinessTypeEnum.getEnumByModuleId(businessType);
            OperateRecordAPIVo trackRecord = new OperateRecordAPIVo();
            trackRecord.setProduceType(produceType.getId());
            trackRecord.setBusinessType(businessType);
            trackRecord.setRecordContent(String.join("、", fileNames));
            // All names go into one entry tied to the first remaining row's business id.
            operateRecordAPIService.saveOperateLog(trackRecord, crmBusinessTypeEnum, fileInfoList.get(0).getBusinessId(), "", LocalDateTime.now(), false, new ArrayList<>());
        }
    }

    /**
     * 预览文件，返回预览URL
     *
     * @param id 文件ID
     * @return 预览URL
     */
    @Transactional
    @Override
    public String previewFile(String id) {
        FileInfo fileInfo = getById(id);
        // Only files that already have a library id can be previewed; others fail with
        // BaseException.
        if(ToolUtil.isEmpty(fileInfo.getDocbaseFileId())){
            throw new BaseException("附件未上传文库无法预览");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        String accessToken = "";
        JSONObject tokenObject = docbaseService.getToken(String.valueOf(user.getUserId()), user.getUserName());
        // The token is read only when the reply code is "1"; otherwise an empty token is sent on.
        if (tokenObject.get("code").equals("1")) {
            accessToken = JSONObject.parseObject(tokenObject.get("result").toString()).get("accessToken").toString();
        }
        JSONObject resultObject = docbaseService.previewFile(user.getUserName(),user.getUserName(),accessToken,fileInfo.getDocbaseFileId());
        String url = "";
        // Returns an empty string when the library reply code is not "1".
        if(resultObject.get("code").equals("1")){
            url = JSONObject.parseObject(resultObject.get("result").toString()).getString("filepath");
        }
        return url;
    }

    /**
     * 同步文件到文库
     *
     * @return boolean 同步结果
     */
    @Override
    @Transactional
    public boolean syncFile() {
        // Only products that the product API reports as having a library folder are visited.
        List<ProductAPIVo> products = productAPIService.getProductListHasFolderId();
        boolean success = true;
        if(CollectionUtil.isNotEmpty(products)){
            for (ProductAPIVo product : products){
                if(ToolUtil.isNotEmpty(product.getFolderId())){
                    // Selects the product's undeleted files that have no library id yet.
                    List<FileInfo> fileInfoList = fileInfoMapper.selectList(new LambdaQueryWrapper<FileInfo>().eq(FileInfo::getDelFlag,"0").eq(FileInfo::getBusinessId,product.getProductId()).isNull(FileInfo::getDocbaseFileId));
                    for (FileInfo fileInfo : fileInfoList){
                        try{
                            if(StringUtil.isEmpty(fileInfo.getDocbaseFileId())){
                                File file = new File(fileInfo.getFilePath());
                                // A missing file on disk is printed and skipped without marking
                                // the sync as failed.
                                if (!file.exists()) {
                                    System.out.println("同步文件不存在："+fileInfo.getFilePath());
                                    continue;
                                }
                                MultipartFile multipartFile = getMultipartFile(file,fileInfo.getFileName());
                                // The callable runs synchronously on this thread through call(),
                                // uploading as the product manager with an empty token.
                                SyncFileInfoCallable fileInfoCallable =new SyncFileInfoCallable();
                                fileInfoCallable.setUserName(product.getProductManagerName());
                                fileInfoCallable.setAccessToken("");
                                fileInfoCallable.setFile(multipartFile);
                                fileInfoCallable.setId(String.valueOf(fileInfo.getId()));
                                fileInfoCallable.setFileName(fileInfo.getFileName());
                                fileInfoCallable.setFolderId(product.getFolderId());
                                fileInfoCallable.call();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            success = false;
                        }
                    }
                }
            }
        }
        return success;
    }

    /**
     * 将多个旧业务ID关联的文件信息合并到新的业务ID
     *
     * @param oldBusinessIdList 旧的业务ID列表
     * @param newBusinessId 新的业务ID
     * @return boolean 合并操作结果
     */
    @Override
    public boolean mergeFileInfo(List<Long> oldBusinessIdList, Long newBusinessId) {
        // Moves every file of the old businesses to the new one in a single update, and reports
        // true whatever the affected row count.
        this.update(new LambdaUpdateWrapper<FileInfo>().in(FileInfo::getBusinessId, oldBusinessIdList).set(FileInfo::getBusinessId, newBusinessId));
        return true;
    }

    /**
     * 是否存在大于指定密级的文件
     *
     * @param businessId    业务id
     * @param securityLevel 密级
     * @return boolean 如果存在返回 true，否则返回 false
     */
    @Override
    public boolean isHigherSecurityLevel(String businessId,String securityLevel){
        // For level 2, a live file at level 3 gives true; rows marked deleted with "1" are
        // ignored, and rows with a null level never match the comparison.
        return this.count(new LambdaQueryWrapper<FileInfo>().eq(FileInfo::getBusinessId,Long.parseLong(businessId)).ne(FileInfo::getDelFlag,"1").gt(FileInfo::getSecurityLevel,Integer.parseInt(securityLevel)))>0;
    }

    /**
     * 根据文件ID获取下载次数
     *
     * @param id 文件ID
     * @return Long 下载次数
     */
    @Override
    public Long downloadCount(String id){
        // Counts the FileDownload rows that fileDownload writes when countFlag is true.
        return fileDownloadService.count(new LambdaQueryWrapper<FileDownload>().eq(FileDownload::getFileId,id));
    }

    /**
     * 获取 MultipartFile 对象。
     *
     * @param file 文件对象
     * @param fileName 文件名
     * @return MockMultipartFile 对象
     */
    private MultipartFile getMultipartFile(File file,String fileName) {
        MockMultipartFile multipartFile = null;
        // The whole file is read into memory; on any read error the trace is printed and null is
        // returned.
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            // The file name is used as both the part name and the original name, with a generic
            // octet-stream content type.
            multipartFile = new MockMultipartFile(
                    fileName,
                    fileName,
                    ContentType.APPLICATION_OCTET_STREAM.toString(),
                    fileInputStream
            );
        }catch (Exception e){
            e.printStackTrace();
        }

        return multipartFile;
    }

}
