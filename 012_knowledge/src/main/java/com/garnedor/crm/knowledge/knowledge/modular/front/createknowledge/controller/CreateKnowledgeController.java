/*
 * Handles the front-end request that creates or updates a knowledge entry from an existing
 * metadata record. It loads the record by id and, when a file id is set, builds a one-element file
 * list from that file's stored details. It passes both to the create service and returns the
 * service's response when one is given; any exception in these steps becomes a failure response.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.createknowledge.controller;

import com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.model.SysFileInfo1;
import com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.service.SysFileInfo1Service;
import com.garnedor.crm.knowledge.knowledge.config.NoWrapApiResponse;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.model.KnowledgeBasicMeta;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgemaintenance.knowledgebasicmeta.service.KnowledgeBasicMetaService;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.model.params.FileInfoKnowledge;
import com.garnedor.crm.knowledge.knowledge.modular.common.file.service.KnowledgeFileInfoService;
import com.garnedor.crm.knowledge.knowledge.modular.front.createknowledge.service.CreateKnowledgeService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 前台传值 新增 知识
 */
@Controller
@RequestMapping("/createKnowledge")
public class CreateKnowledgeController {

    @Autowired
    private CreateKnowledgeService createKnowledgeService;
    @Autowired
    private KnowledgeBasicMetaService knowledgeBasicMetaService;
    @Autowired
    private KnowledgeFileInfoService knowledgeFileInfoService;

    @Autowired
    private SysFileInfo1Service sysFileInfo1Service;
    /**
     * 前台文件上传(新建和修改)
     */
    @ResponseBody
    @NoWrapApiResponse

    @RequestMapping("/updateAndAddKnowledge")
    public ApiResponse updateAndAddKnowledge(String id) {
        try {
           // If null comes back for the id, the dereference below throws and the catch turns it
           // into a failure response.
           KnowledgeBasicMeta knowledgeBasicMeta = knowledgeBasicMetaService.getById(id);
            // Stays empty when the record has no file, so the service receives an empty list
            // rather than null.
            List<FileInfoKnowledge> fileInfoList = new ArrayList<>();
            // "".endsWith(fileId) is true only for an empty fileId, so the block runs for any
            // non-null, non-empty file id.
            if(knowledgeBasicMeta.getFileId()!=null && !"".endsWith(knowledgeBasicMeta.getFileId())){
                FileInfoKnowledge fileInfo = new FileInfoKnowledge();
                SysFileInfo1 sysFileInfo = sysFileInfo1Service.getById(knowledgeBasicMeta.getFileId());
                // The stored file id is converted to its string form for the front-end file entry.
                fileInfo.setId(sysFileInfo.getFileId().toString());
                fileInfo.setName(sysFileInfo.getAttachmentName());
                fileInfo.setSize(sysFileInfo.getAttachmentSize());
                fileInfo.setType(sysFileInfo.getAttachmentType());
                fileInfoList.add(fileInfo);
            }
            /**
             * 新增知识
             */
            ApiResponse result = createKnowledgeService.createTextNewNew(knowledgeBasicMeta, fileInfoList);
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The stack trace is printed and the caller only sees a generic upload-failed message.
            return ApiResponse.fail("文件上传失败");
        }
        // The ApiResponse from createTextNewNew is returned as is; success is returned here only
        // when the service gave no response.
        return ApiResponse.success("上传文件成功");
    }
}
