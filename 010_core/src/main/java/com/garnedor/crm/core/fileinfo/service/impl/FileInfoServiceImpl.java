/*
 * Records uploaded attachments as FileInfo rows and manages their life cycle: upload, linking to a
 * business id, logical deletion, download logging and preview. Uploads go to the attachment
 * platform first, and the returned attachment id becomes the FileInfo id. Files can also be
 * mirrored to the docbase document library, either on upload or later in bulk through syncFile.
 * Adding or deleting files on a product can push app and to-do messages to users in two configured
 * roles. The injected mappers and services are the only shared state, and the methods keep no
 * state of their own between calls.
 */
package com.garnedor.crm.core.fileinfo.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.service.SysFileInfo1Service;
import com.garnedor.crm.common.api.docbase.service.DocbaseService;
import com.garnedor.crm.core.fileinfo.dao.FileInfoMapper;
import com.garnedor.crm.common.fileinfo.dto.FileInfoDto;
import com.garnedor.crm.common.fileinfo.model.FileDownload;
import com.garnedor.crm.core.fileinfo.model.FileInfo;
import com.garnedor.crm.core.fileinfo.service.FileDownloadService;
import com.garnedor.crm.core.fileinfo.service.FileInfoService;
import com.garnedor.crm.common.fileinfo.sync.SyncFileInfoCallable;
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.core.utills.EimPushUtil;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * <p>
 * 系统文件信息 服务实现类
 * </p>
 *
 */
@Service
public class FileInfoServiceImpl extends ServiceImpl<FileInfoMapper, FileInfo> implements FileInfoService {

    /**
     * Holds the custom SQL queries for file info, used alongside the generic CRUD methods
     * inherited from ServiceImpl.
     */
    @Resource
    private FileInfoMapper fileInfoMapper;

    /**
     * Supplies the track records of a business, whose record ids widen the file lookup in
     * selectFileInfoByBusinessId.
     */
    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @Autowired
    SysFileInfo1Service sysFileInfo1Service;

    /**
     * Stores and deletes the file bytes on the attachment platform; its attachment ids are reused
     * as FileInfo primary keys.
     */
    @Resource
    private AttachmentManagerService attachmentManagerService;

    /**
     * Saves one download log row per downloaded file and resolves the downloading user from a user
     * id.
     */
    @Resource
    private FileDownloadService fileDownloadService;

    /**
     * docbase client used for tokens, uploads, previews and deletes; every call passes the current
     * user name twice.
     */
    @Resource
    private DocbaseService docbaseService;

    /**
     * Read only for the docbase on/off switch, which upload and deleteFileInfoByIds check before
     * any docbase call.
     */
    @Resource
    private CrmCommonProperties crmProperties;

    /**
     * Resolves the product that owns a file, giving the docbase folder id, the short name used in
     * messages, and the product list for syncFile.
     */
    @Resource
    private ProductMapper productMapper;

    @Resource
    private CommonMapper commonMapper;

    /**
     * Supplies the CRM base URL used to build to-do message links.
     */
    @Resource
    private UnifyProperties unifyProperties;

    /**
     * Read for the salesman and sales GM role ids that pick who receives notifications.
     */
    @Resource
    private CrmCommonProperties crmCommonProperties;

    /**
     * Looks up the users who hold the notification roles.
     */
    @Resource
    private IHussarBaseUserBoService iHussarBaseUserBoService;

    /**
     * Gathers the business id plus the record id of each of its track records, then loads the
     * files of all of them filtered by the current user's security level. Example: business 5 with
     * records 7 and 9 queries ids [5, 7, 9].
     */
    @Override
    public Page<FileInfo> selectFileInfoByBusinessId(FileInfoDto dto) {
        // A page size of -1 makes MyBatis-Plus return every row without a limit.
        Page<FileInfo> page = new Page(1,-1);
        // businessId must be a numeric string, or parsing throws before any query runs.
        long businessId = Long.valueOf(dto.getBusinessId()) ;
        // Needs a logged-in user; that user's security level goes to the mapper as a filter.
        SecurityUser user = BaseSecurityUtil.getUser();
        Integer userSecurityLevel=user.getSecurityLevel();
        List<TrackRecordAPIVo> trackRecordList = trackRecordAPIService.queryTrackRecordList(businessId);
        List<Long> lids = new ArrayList<>();
        List<FileInfo> list=new ArrayList<>();
        lids.add(businessId);
        for (TrackRecordAPIVo trackRecord : trackRecordList) {
            // Skips empty track record entries so that no null record id reaches the IN list.
            if (ToolUtil.isNotEmpty(trackRecord)) {
                lids.add(trackRecord.getRecordId());
            }
        }

        if (null != lids && lids.size() != 0) {
            list = fileInfoMapper.selectFileInfoByBusinessId(lids, page,"0",userSecurityLevel);
        }
        // The mapper returns a plain list, so the records are put on the page by hand.
        page.setRecords(list);
        return page;
    }

    /**
     * Passes the business id and enclosure type straight to the mapper, along with the "0" delete
     * flag that uploads write on live rows.
     */
    @Override
    public List<FileInfo> selectFileInfoFromTrackRecord(FileInfoDto dto) {
        //文件所属业务id
        long businessId = Long.valueOf(dto.getBusinessId()) ;
        String enclosureType=dto.getEnclosureType();
        return fileInfoMapper.selectFileInfoFromTrackRecord(businessId,enclosureType,"0");
    }

    /**
     * Uploads one file to the platform, optionally mirrors it to docbase, inserts the FileInfo row
     * and, for business type "10", notifies product roles. The returned map holds only the new id.
     */
    @Override
    @Transactional
    public Map<String, Object> upload(MultipartHttpServletRequest multipartRequest, String enclosureType,
									  String attachmentType, String docbase, String businessType , String businessId,String securityLevel,String fileNum) {
        SecurityUser user = BaseSecurityUtil.getUser();
        String uploadPerson= user.getUserName() ;
        LocalDateTime date = LocalDateTime.now();
        FileInfo fileInfo = new FileInfo();
        Map<String,Object> map=new HashMap<>();

        // Rejects an empty request before any id is generated or the platform is called.
        if (multipartRequest.getFileMap().isEmpty()) {
           throw new BaseException("上传失败，请选择文件");
        }

        long id = Long.parseLong(CommonUtills.generateAssignId());
        AttachmentManagerModelVo attachment = null;
        // Any platform failure surfaces as a generic upload error, so nothing is written to
        // docbase or the table.
        try {
            // 上传文件至平台，生成附件信息
            ApiResponse<AttachmentManagerModelVo> response = attachmentManagerService.uploadFileWithDrag(multipartRequest, id);
            attachment = response.getData();
        } catch (Exception e) {
            e.printStackTrace();
            throw new BaseException("上传失败");
        }

        // docbase mirroring runs only when the feature is enabled and the caller passes "1".
        // businessId must then match a product, since its folderId is the upload target, and the
        // file part must be named "files".
        if (crmProperties.getDocbase().isDocbaseEnable() && "1".equals(docbase)) {
            String docbaseFileId = "";
            Product product = productMapper.selectById(businessId);
            MultipartFile file= multipartRequest.getFile("files");
            //换取token
            JSONObject tokenObject = docbaseService.getToken(user.getUserName(), user.getUserName());
            // The token response carries its payload as a JSON string under "result", so it is
            // parsed a second time to read accessToken.
            String accessToken = JSONObject.parseObject(tokenObject.get("result").toString()).get("accessToken").toString();
            //调用docbase上传文件方法
            JSONObject resultObject = docbaseService.uploadFile(user.getUserName(), user.getUserName(), accessToken, attachment.getId().toString() ,file,product.getFolderId());
            docbaseFileId = JSONObject.parseObject(resultObject.get("result").toString()).get("fileId").toString();
            // An empty docbase file id aborts the upload before the row is inserted.
            if(ToolUtil.isEmpty(docbaseFileId)) {
                throw new BaseException("上传文库失败");
            }
            fileInfo.setDocbaseFileId(docbaseFileId);
        }

        String fileName = attachment.getAttachmentName();
        String fileType = attachment.getAttachmentType();
        // The platform reports the size in bytes as a string; dividing by 1024 stores kilobytes,
        // so 1536 bytes becomes 1.5.
        double fileSize = Double.parseDouble(attachment.getBytes());;
        fileInfo.setId(attachment.getId());
        fileInfo.setFileName(fileName);
        fileInfo.setFileType(fileType);
        fileInfo.setFilePath(attachment.getPath());
        fileInfo.setFileSize(fileSize / 1024);
        fileInfo.setEnclosureType(enclosureType);
        fileInfo.setUploadTime(LocalDateTime.now());
        fileInfo.setUploadPerson(uploadPerson);
        // New rows are written with delFlag "0"; the "1" flag written by deleteFileInfoByIds is
        // what the delete and security level queries treat as removed.
        fileInfo.setDelFlag("0");
        // Marks the row as a record upload, which sets it apart from the "附件上传" rows written by
        // multiUpload.
        fileInfo.setFileFrom("记录上传");
        if(attachmentType!=null){
            fileInfo.setAttachmentType(attachmentType);
        }
        // securityLevel is applied only when non-empty, and it must then be numeric or
        // Integer.valueOf throws.
        if(HussarUtils.isNotEmpty(securityLevel)){
            fileInfo.setSecurityLevel(Integer.valueOf(securityLevel));
        }
        fileInfo.setFileNum(fileNum);
        // No business id is set on this row; insertFileInfo can attach one later by id.
        fileInfoMapper.insertFileInfo(fileInfo);
        map.put("id",attachment.getId());
        // Notifications go out only for business type "10" and only when businessId matches an
        // existing product.
        if ("10".equals(businessType)) {
            Product product = productMapper.selectById(businessId);
            if (ToolUtil.isNotEmpty(product)) {
                List<Long> pushRoleIds = new ArrayList<>();
                // Role ids come from configuration as strings and must parse as longs.
                pushRoleIds.add(Long.valueOf(crmCommonProperties.getRoles().getSalesman()));
                pushRoleIds.add(Long.valueOf(crmCommonProperties.getRoles().getSalesGM()));
                List<UserVo> pushPerson = iHussarBaseUserBoService.getUserInfoByRoleId(pushRoleIds);
                List<String> pushPersonIds = new ArrayList<>();
                if (CollectionUtil.isNotEmpty(pushPerson)) {
                    // distinct keeps a user who holds both roles from getting two messages.
                    pushPersonIds = pushPerson.stream().map(UserVo::getId).map(String::valueOf).distinct().collect(Collectors.toList());
                }
                if (CollectionUtil.isNotEmpty(pushPersonIds)) {
                    String title = "【" + product.getShortName() + "】产品资料更新";
                    String content = "新增【" + fileName + "】，请知悉。";
                    // Sends an app push that opens the product detail page for this business id.
                    EimPushUtil.pushJqxArticleMessage(title, content, "/chanpinguanli/01pageFolder/chanpin/cpxq", businessId, pushPersonIds);

                    // 待办消息
                    AddSysMessageType addSysMessageType = new AddSysMessageType();
                    String userIdToString = StringUtil.join(pushPersonIds, ",");
                    // The business id is wrapped in literal double quotes, so id 42 gives
                    // .../crm/productDetails?row="42".
                    String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/productDetails?row=" + "\"" + businessId + "\"";

                    String contentUnify = "【产品资料更新】【" + product.getShortName() + "】" + "产品资料更新：新增【" + fileName + "】，请知悉";
                    // defaultMessage fills in the to-do message, which sendMessage then delivers,
                    // so the two calls must stay in this order.
                    UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, userIdToString, uploadPerson, unifyWebUrl, "");

                    UnifyUtil.sendMessage(addSysMessageType);
                }
            }
        }
		return map;
	}

    /**
     * Replaces or adds a batch of attachments for one business. When ids are given, those files
     * are deleted first, and then every uploaded file is saved as a row linked to dto's business
     * id and type.
     */
    @Override
    @Transactional
    public String  multiUpload(MultipartHttpServletRequest multipartRequest, FileInfoDto dto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        String uploadPerson= user.getUserName() ;
        List<String> ids=dto.getIds();
        List<String> imageFormats = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
        List<AttachmentManagerModelVo> attachments =new ArrayList<>();
        //传入了已有附件id时，先删除原有附件
        if (CollectionUtil.isNotEmpty(ids)) {
            // Runs the full delete flow, including notifications and an optional docbase delete.
            // If any id is not found, that method returns a message without deleting anything, and
            // this upload still continues.
            deleteFileInfoByIds(dto);
        }

        try {
            // One generated id serves the whole batch call to the platform.
            long id = Long.parseLong(CommonUtills.generateAssignId());
            // 批量上传文件至平台，生成附件信息
            attachments = attachmentManagerService.uploadMultipleFile(multipartRequest, id);
        } catch (Exception e) {
            e.printStackTrace();
            throw new BaseException("上传失败");
        }

        List<FileInfo> fileInfoList= new ArrayList<>();
        // The index i also reads securityLevelList, so that list needs an entry for each uploaded
        // file, in the same order.
        for (int i=0;i<attachments.size();i++) {
        	AttachmentManagerModelVo attachment = attachments.get(i);
        	FileInfo fileInfo = new FileInfo();
        	fileInfo.setId(attachment.getId());
        	fileInfo.setFileName(attachment.getAttachmentName());
        	fileInfo.setFileType(attachment.getAttachmentType());
        	fileInfo.setFilePath(attachment.getPath());
        	fileInfo.setFileSize(Double.parseDouble(attachment.getBytes()) / 1024);

            // 图片格式处理
            if (imageFormats.contains(attachment.getAttachmentType().toLowerCase())) {
                fileInfo.setEnclosureType("2");
            } else {
                fileInfo.setEnclosureType("1");
            }

            fileInfo.setUploadTime(LocalDateTime.now());
            fileInfo.setUploadPerson(uploadPerson);
            fileInfo.setDelFlag("0");
            fileInfo.setFileFrom("附件上传");
        	if(dto.getAttachmentType()!=null){
        	    fileInfo.setAttachmentType(dto.getAttachmentType());
            }
        	if(HussarUtils.isNotEmpty(dto.getSecurityLevelList().get(i))){
                fileInfo.setSecurityLevel(dto.getSecurityLevelList().get(i));
            }
            // The business id must be numeric; the same value is applied to every file in the
            // batch.
            fileInfo.setBusinessId(Long.parseLong(dto.getBusinessId()));
            fileInfo.setBusinessType(dto.getBusinessType());
            fileInfoList.add(fileInfo);
		}

        // MyBatis-Plus inserts or updates each row depending on whether its id already exists.
        saveOrUpdateBatch(fileInfoList);
        return"保存成功";
    }

    /**
     * Inserts nothing. It attaches existing rows to a business by updating their business id,
     * returning the mapper's count, or -1 when there is no usable id. Example: ids ["", " 12 "]
     * update row 12.
     */
    @Override
    public int insertFileInfo(FileInfoDto fileInfoDto) {
        List<String> ids= fileInfoDto.getIds() ;
        String businessId = fileInfoDto.getBusinessId() ;
        if (ids != null && ids.size() != 0) {
            List<String> idTemp = new ArrayList<>();
            for (String id : ids) {
                if (ToolUtil.isNotEmpty(id)) {
                    idTemp.add(id);
                }
            }
            if (idTemp.size() == 0) {
                return -1;
            }
            // Ids are trimmed before parsing, so padded values still match.
            List<Long> lids = idTemp.stream().map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
            return fileInfoMapper.updateBusinessIdByIds(lids, Long.valueOf(businessId));
        } else {
            return -1;
        }
    }

    /**
     * Loads every referenced file in one query and sets each row's business id from its own dto.
     * If an id appears in two dtos, the later dto wins. Each dto's ids list must be non-null.
     */
    @Override
    public void insertFileInfoBatch(List<FileInfoDto> fileInfoDtoList) {
        if (CollectionUtil.isEmpty(fileInfoDtoList)) {
            return;
        }
        List<String> fileIdList = new ArrayList<>();
        Map<String, String> tempMap = new HashMap<>();
        for (FileInfoDto fileInfoDto : fileInfoDtoList) {
            fileIdList.addAll(fileInfoDto.getIds());
            for (String id : fileInfoDto.getIds()) {
                tempMap.put(id, fileInfoDto.getBusinessId());
            }
        }
        List<FileInfo> fileInfoList = fileInfoMapper.selectBatchIds(fileIdList);
        for (FileInfo fileInfo : fileInfoList) {
            // The lookup key is the row id printed as a decimal, so dto ids must be in that exact
            // form, with no padding or leading zeros. A miss gives a null, which Long.parseLong
            // rejects.
            fileInfo.setBusinessId(Long.parseLong(tempMap.get(String.valueOf(fileInfo.getId()))));
        }
        updateBatchById(fileInfoList);
    }

    /**
     * Checks every id first, deletes the platform attachments, notifies the product roles,
     * logically deletes the rows and, if requested, deletes the docbase copies. It returns a
     * status message instead of throwing.
     */
    @Override
    @Transactional
    public String deleteFileInfoByIds(FileInfoDto fileInfoDto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        List<String> ids = fileInfoDto.getIds();
        List<Long> lids = ids.stream().map(s -> Long.parseLong(s.trim())).collect(Collectors.toList());
        List<String> fileNames = new ArrayList<>();
        // The check pass runs before any delete, so one missing or already deleted id returns
        // "未找到文件" with nothing changed.
        for (long id : lids) {
            FileInfo fileInfo =  fileInfoMapper.selectFileInfoById(id, "0") ;
            if(null == fileInfo){
                return "未找到文件";
            }
            fileNames.add(fileInfo.getFileName());
        }
        for (long id : lids) {
            //删除平台附件
            attachmentManagerService.deleteFile(id);
        }

        if (CollectionUtil.isNotEmpty(fileNames)) {
            // The product comes from the first id's row, so all ids are taken to share one
            // business. This lookup works only because the logical delete has not run yet.
            FileInfo fileInfo = fileInfoMapper.selectById(ids.get(0));
            Long businessId = fileInfo.getBusinessId();
            Product product = productMapper.selectById(businessId);
            if (ToolUtil.isNotEmpty(product) && CollectionUtil.isNotEmpty(fileNames)) {
                // File names are joined with "、", for example "a.pdf、b.doc".
                String fileName = String.join("、", fileNames);
                List<Long> pushRoleIds = new ArrayList<>();
                pushRoleIds.add(Long.valueOf(crmCommonProperties.getRoles().getSalesman()));
                pushRoleIds.add(Long.valueOf(crmCommonProperties.getRoles().getSalesGM()));
                List<UserVo> pushPerson = iHussarBaseUserBoService.getUserInfoByRoleId(pushRoleIds);
                List<String> pushPersonIds = new ArrayList<>();
                if (CollectionUtil.isNotEmpty(pushPerson)) {
                    pushPersonIds = pushPerson.stream().map(UserVo::getId).map(String::valueOf).distinct().collect(Collectors.toList());
                }
                if (CollectionUtil.isNotEmpty(pushPersonIds)) {
                    String title = "【" + product.getShortName() + "】产品资料更新";
                    String content = "删除【" + fileName + "】，请知悉。";
                    EimPushUtil.pushJqxArticleMessage(title, content, "/chanpinguanli/01pageFolder/chanpin/cpxq", String.valueOf(businessId), pushPersonIds);

                    // 待办消息
                    AddSysMessageType addSysMessageType = new AddSysMessageType();
                    String userIdToString = StringUtil.join(pushPersonIds, ",");
                    String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/productDetails?row=" + "\"" + businessId + "\"";

                    String contentUnify = "【产品资料更新】【" + product.getShortName() + "】" + "产品资料更新：删除【" + fileName + "】，请知悉";
                    UnifyUtil.defaultMessage(addSysMessageType, contentUnify, date, user, userIdToString, user.getUserName(), unifyWebUrl, "");

                    UnifyUtil.sendMessage(addSysMessageType);
                }
            }

        }

        //逻辑删除
        int i=fileInfoMapper.deleteFileInfoByIds(lids,null,"1");
        // The docbase delete needs the switch on and the dto's docbase flag set to "1". It passes
        // the FileInfo ids, which were the identifiers given to docbase at upload, joined by
        // commas and sent with an empty token.
        if (crmProperties.getDocbase().isDocbaseEnable() && fileInfoDto.getDocbase() != null && fileInfoDto.getDocbase().equals("1")) {
            String fids = ids.stream().collect(Collectors.joining(","));
            docbaseService.deleteFile(user.getUserName(), user.getUserName(), "", fids);
        }
        // The message depends only on how many rows the logical delete changed.
        if(i>0){
            return "删除成功";
        }else {
            return "数据删除失败";
        }
    }

    /**
     * Logs one download row per comma-separated file id under the user found for userId, then
     * streams the file or files to the response. Every id must parse as a long.
     */
    @Override
    @Transactional
    public void fileDownload(HttpServletResponse response, String fileId, Long userId, String type) throws ServletException, IOException {
        //添加数据到下载表
        SecurityUser user = fileDownloadService.getUserInfoByUserId(userId);
        if(user == null){
            throw new BaseException("用户不存在");
        }
        String[] fileIdArr = fileId.split(",");
        LocalDateTime date = LocalDateTime.now();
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

        //下载附件，如果是web端调用，用批量下载的方式
        if (fileIdArr.length == 1) {
            if (StringUtil.isNotBlank(type) && "web".equals(type)) {
                attachmentManagerService.batchDownload(fileId, response);
            } else {
                attachmentManagerService.fileDownload(response, Long.valueOf(fileIdArr[0]));
            }
        }
        if (fileIdArr.length > 1) {
            attachmentManagerService.batchDownload(fileId, response);
        }

    }

    /**
     * Returns a docbase preview URL for a file that has a docbase file id. If the token or preview
     * call does not report code "1", the result is an empty token or an empty URL.
     */
    @Override
    @Transactional
    public String previewFile(String id) {
        FileInfo fileInfo = this.getById(id);
        if(ToolUtil.isEmpty(fileInfo.getDocbaseFileId())) {
            throw new BaseException("附件未上传文库无法预览");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        String accessToken = "";
        //换取token
        JSONObject tokenObject = docbaseService.getToken(user.getUserName(), user.getUserName());
        // equals compares the stored object with the String "1", so a numeric code value does not
        // match.
        if (tokenObject.get("code").equals("1")) {
            accessToken = JSONObject.parseObject(tokenObject.get("result").toString()).get("accessToken").toString();
        }
        JSONObject resultObject = docbaseService.previewFile(user.getUserName(), user.getUserName(), accessToken, fileInfo.getDocbaseFileId());
        String url = "";
        if (resultObject.get("code").equals("1")) {
            url = JSONObject.parseObject(resultObject.get("result").toString()).getString("filepath");
        }
        return url;
    }

    /**
     * For each live product with a folder id, uploads its live files that still lack a docbase
     * file id, reading them from their local path. A failing file sets the result to false but the
     * loop goes on; a missing local file is only skipped.
     */
    @Override
    @Transactional
    public boolean syncFile() {
        List<Product> products = productMapper.selectList(new LambdaQueryWrapper<Product>().eq(Product::getDelFlag,"0").isNotNull(Product::getFolderId));
        boolean success = true;
        if (CollectionUtil.isNotEmpty(products)) {
            try {
                for (Product product : products) {
                    // Also skips folder ids that are non-null but empty, which the isNotNull query
                    // condition lets through.
                    if (ToolUtil.isNotEmpty(product.getFolderId())) {
                        List<FileInfo> fileInfoList = fileInfoMapper.selectList(new LambdaQueryWrapper<FileInfo>().eq(FileInfo::getDelFlag, "0").eq(FileInfo::getBusinessId, product.getProductId()).isNull(FileInfo::getDocbaseFileId));
                        for (FileInfo fileInfo : fileInfoList) {
                            if (StringUtil.isEmpty(fileInfo.getDocbaseFileId())) {
                                File file = new File(fileInfo.getFilePath());
                                if (!file.exists()) {
                                    System.out.println("同步文件不存在："+ fileInfo.getFilePath());
                                    continue;
                                }
                                try {
                                    // Returns null if the local file could not be read.
                                    MultipartFile files = getMultipartFile(file, fileInfo.getFileName());
                                    SyncFileInfoCallable fileInfoCallable = new SyncFileInfoCallable();
                                    // The upload runs under the product manager's name with an
                                    // empty access token.
                                    fileInfoCallable.setUserName(product.getProductManagerName());
                                    fileInfoCallable.setAccessToken("");
                                    fileInfoCallable.setFile(files);
                                    fileInfoCallable.setId(String.valueOf(fileInfo.getId()));
                                    fileInfoCallable.setFileName(fileInfo.getFileName());
                                    fileInfoCallable.setFolderId(product.getFolderId());
                                    // call() runs the upload right here in the current thread; it
                                    // is not handed to an executor.
                                    fileInfoCallable.call();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    success = false;
                                }

                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
        }
        
        return success;
    }

    /**
     * Moves every file row from any of the old business ids to the new one in a single update, and
     * always reports true.
     */
    @Override
    public boolean mergeFileInfo(List<Long> oldBusinessIdList, Long newBusinessId) {
        this.update(new LambdaUpdateWrapper<FileInfo>().
                in(FileInfo::getBusinessId, oldBusinessIdList).
                set(FileInfo::getBusinessId, newBusinessId));
        return true;
    }
    /**
     * True when at least one non-deleted file of the business has a security level above the given
     * one. Example: files at levels 1 and 3 checked against "2" count one row, so the result is
     * true. Both arguments must be numeric.
     */
    @Override
    public boolean isHigherSecurityLevel(String businessId,String securityLevel) {
        if(this.count(new LambdaQueryWrapper<FileInfo>().
                eq(FileInfo::getBusinessId, Long.parseLong(businessId)).
                ne(FileInfo::getDelFlag,"1").
                gt(FileInfo::getSecurityLevel,Integer.parseInt(securityLevel)))>0){
            return true;
        }else {
            return false;
        }
    }
    /**
     * Reads the local file into a MockMultipartFile typed as application/octet-stream, with
     * fileName as both field name and original name. On a read error it returns null, and the
     * stream is closed in every case.
     */
    private MultipartFile getMultipartFile(File file, String fileName) {
        FileInputStream fileInputStream = null;
        MultipartFile multipartFile = null;
        try {
            fileInputStream = new FileInputStream(file);
            multipartFile = new MockMultipartFile(fileName, fileName, ContentType.APPLICATION_OCTET_STREAM.toString(), fileInputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return multipartFile;
    }
}
