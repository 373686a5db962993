/*
 * Uploads one attachment to the document library service and writes the returned library file id
 * back onto the matching attachment row. Callers set the fields, then invoke call, whose String
 * result is that file id.
 */
package com.garnedor.crm.common.fileinfo.sync;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.garnedor.crm.common.api.docbase.service.DocbaseService;
import com.garnedor.crm.common.fileinfo.dao.FileInfoMapper;
import com.garnedor.crm.common.fileinfo.model.FileInfo;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.util.concurrent.Callable;

import lombok.Data;

import org.springframework.web.multipart.MultipartFile;

/**
 * 同步附件到文库：上传文件到文库目录，并把文库文件id写回附件表
 */
@Data
public class SyncFileInfoCallable implements Callable<String> {

    /** 上传人（文库用户） */
    private String userName;

    /** 文库token，为空时按上传人获取 */
    private String accessToken;

    /** 待上传文件 */
    private MultipartFile file;

    /** 附件id */
    private String id;

    /** 文件名称 */
    private String fileName;

    /** 文库目录id */
    private String folderId;

    @Override
    public String call() throws Exception {
        // No field is injected, so beans come from the Spring context when call runs, and the
        // context must already be started.
        DocbaseService docbaseService = SpringUtils.getBean(DocbaseService.class);
        String token = accessToken;
        // With no token given, one is requested with userName as both arguments. Calling toString
        // and then parseObject on result works whether it arrives as a nested object or as a JSON
        // string.
        if (ToolUtil.isEmpty(token)) {
            JSONObject tokenObject = docbaseService.getToken(userName, userName);
            token = JSONObject.parseObject(tokenObject.get("result").toString()).get("accessToken").toString();
        }
        JSONObject resultObject = docbaseService.uploadFile(userName, userName, token, id, file, folderId);
        String docbaseFileId = JSONObject.parseObject(resultObject.get("result").toString()).get("fileId").toString();
        // Only a non-empty id updates the row, but the id is returned either way.
        if (ToolUtil.isNotEmpty(docbaseFileId)) {
            // A null entity makes MyBatis-Plus update just the column in set; Long.valueOf needs
            // id to be a decimal number string.
            SpringUtils.getBean(FileInfoMapper.class).update(null, new LambdaUpdateWrapper<FileInfo>()
                    .set(FileInfo::getDocbaseFileId, docbaseFileId)
                    .eq(FileInfo::getId, Long.valueOf(id)));
        }
        return docbaseFileId;
    }
}
