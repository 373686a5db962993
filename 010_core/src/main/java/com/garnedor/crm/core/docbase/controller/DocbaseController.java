package com.garnedor.crm.core.docbase.controller;

import com.alibaba.fastjson.JSONObject;
import com.garnedor.crm.common.api.docbase.service.DocbaseService;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("docbase")
public class DocbaseController {
    @Resource
    private DocbaseService docbaseService;

    /**
     * 获取token接口
     *
     * @param userId
     * @param userName
     * @return
     */
    @PostMapping("/getToken")
    public JSONObject getToken(@RequestParam("userId") String userId, @RequestParam("userName") String userName) {
        return docbaseService.getToken(userId, userName);
    }

    /**
     * 创建文件夹
     *
     * @param userId
     * @param userName
     * @param token
     * @param folderName
     * @param parentId
     * @return
     */
    @PostMapping("/addFolder")
    public JSONObject addFolder(@RequestParam("userId") String userId, @RequestParam("userName") String userName,
                                @RequestParam("token") String token, @RequestParam("folderName") String folderName, @RequestParam("parentId") String parentId) {
        return docbaseService.addFolder(userId, userName, token, folderName, parentId);
    }

    /**
     * 修改文件夹
     *
     * @param userId
     * @param userName
     * @param token
     * @param folderId
     * @param folderName
     * @param parentId
     * @return
     */
    @PostMapping("/updateFolder")
    public JSONObject updateFolder(@RequestParam("userId") String userId, @RequestParam("userName") String userName,
                                   @RequestParam("token") String token, @RequestParam("folderId") String folderId,
                                   @RequestParam("folderName") String folderName, @RequestParam("parentId") String parentId) {
        return docbaseService.updateFolder(userId, userName, token, folderId, folderName, parentId);
    }

    /**
     * 删除文件夹
     *
     * @param userId
     * @param userName
     * @param token
     * @param folderIds
     * @param cascadeType
     * @param fileDelType
     * @return
     */
    @PostMapping("/deleteFolder")
    public JSONObject deleteFolder(@RequestParam("userId") String userId, @RequestParam("userName") String userName,
                                   @RequestParam("token") String token, @RequestParam("folderIds") String folderIds,
                                   @RequestParam("cascadeType") String cascadeType, @RequestParam("fileDelType") String fileDelType) {
        return docbaseService.deleteFolder(userId, userName, token, folderIds, cascadeType, fileDelType);
    }

    /**
     * 上传文件
     *
     * @param userId
     * @param userName
     * @param token
     * @param fileId
     * @param file
     * @param folderId
     * @return
     */
    @PostMapping("/uploadFile")
    public JSONObject uploadFile(@RequestParam("userId") String userId, @RequestParam("userName") String userName,
                                 @RequestParam("token") String token, @RequestParam("fileId") String fileId,
                                 @RequestParam("file") MultipartFile file, @RequestParam("folderId") String folderId) {
        return docbaseService.uploadFile(userId, userName, token, fileId, file, folderId);
    }

    /**
     * 文件下载
     *
     * @param response
     * @param request
     * @param userId
     * @param userName
     * @param token
     * @param fileIds
     * @param fileName
     * @throws Exception
     */
    @PostMapping("/downloadFile")
    public void downloadFile(HttpServletResponse response, HttpServletRequest request,
                             @RequestParam("userId") String userId, @RequestParam("userName") String userName,
                             @RequestParam("token") String token, @RequestParam("fileIds") String fileIds, @RequestParam("fileName") String fileName) throws
            Exception {
        docbaseService.downloadFile(response, request, userId, userName, token, fileIds, fileName);
    }

    /**
     * 删除文件
     *
     * @param userId
     * @param userName
     * @param token
     * @param fileIds
     * @return
     */
    @PostMapping("/deleteFile")
    public JSONObject deleteFile(@RequestParam("userId") String userId, @RequestParam("userName") String userName,
                                 @RequestParam("token") String token, @RequestParam("fileIds") String fileIds) {
        return docbaseService.deleteFile(userId, userName, token, fileIds);
    }

    /**
     * 文件预览
     *
     * @param userId
     * @param userName
     * @param token
     * @param fileId
     * @return
     */
    @PostMapping("/previewFile")
    public JSONObject previewFile(@RequestParam("userId") String userId, @RequestParam("userName") String userName,
                                  @RequestParam("token") String token, @RequestParam("fileId") String fileId) {
        return docbaseService.previewFile(userId, userName, token, fileId);
    }


}
