/*
 * Exposes the document-library operations as POST endpoints under "docbase". Each endpoint binds
 * its form parameters and hands them unchanged to DocbaseService, whose JSONObject becomes the
 * response body. Every call except getToken also carries a token, and when that token is empty the
 * service fetches one itself. A client may therefore call getToken once and reuse the token, or
 * send an empty one each time. The download endpoint returns nothing and writes the file into the
 * servlet response instead.
 */
package com.garnedor.crm.common.api.docbase.controller;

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

/**
 * 文档库服务相关操作接口
 *
 */
@RestController
@RequestMapping("docbase")
public class DocbaseController {

    @Resource
    private DocbaseService docbaseService;

    /**
     * Returns the raw token response; clients read the access token from its result object when
     * code is "1".
     */
    @PostMapping("/getToken")
    public JSONObject getToken(@RequestParam(value = "userId") String userId,
                               @RequestParam(value = "userName") String userName) {
        return docbaseService.getToken(userId, userName);
    }

    @PostMapping("/addFolder")
    public JSONObject addFolder(@RequestParam(value = "userId") String userId,
                                @RequestParam(value = "userName") String userName,
                                @RequestParam(value = "token") String token,
                                @RequestParam(value = "folderName") String folderName,
                                @RequestParam(value = "parentId") String parentId) {
        return docbaseService.addFolder(userId, userName, token, folderName, parentId);
    }

    /**
     * Forwards the folder id, name and parent id together. A failed token lookup comes back as the
     * token service's own response rather than an edit result.
     */
    @PostMapping("/updateFolder")
    public JSONObject updateFolder(@RequestParam(value = "userId") String userId,
                                   @RequestParam(value = "userName") String userName,
                                   @RequestParam(value = "token") String token,
                                   @RequestParam(value = "folderId") String folderId,
                                   @RequestParam(value = "folderName") String folderName,
                                   @RequestParam(value = "parentId") String parentId) {
        return docbaseService.updateFolder(userId, userName, token, folderId, folderName, parentId);
    }

    /**
     * folderIds, cascadeType and fileDelType are passed through as plain strings; their format and
     * allowed values are not checked here.
     */
    @PostMapping("/deleteFolder")
    public JSONObject deleteFolder(@RequestParam(value = "userId") String userId,
                                   @RequestParam(value = "userName") String userName,
                                   @RequestParam(value = "token") String token,
                                   @RequestParam(value = "folderIds") String folderIds,
                                   @RequestParam(value = "cascadeType") String cascadeType,
                                   @RequestParam(value = "fileDelType") String fileDelType) {
        return docbaseService.deleteFolder(userId, userName, token, folderIds, cascadeType, fileDelType);
    }

    /**
     * Expects a multipart request whose file part is named "file". The service forwards that
     * file's bytes and original file name to the remote upload API.
     */
    @PostMapping("/uploadFile")
    public JSONObject uploadFile(@RequestParam(value = "userId") String userId,
                                 @RequestParam(value = "userName") String userName,
                                 @RequestParam(value = "token") String token,
                                 @RequestParam(value = "fileId") String fileId,
                                 @RequestParam(value = "file") MultipartFile file,
                                 @RequestParam(value = "folderId") String folderId) {
        return docbaseService.uploadFile(userId, userName, token, fileId, file, folderId);
    }

    /**
     * On success the service streams the file bytes with an attachment header. On failure nothing
     * is written. An empty fileName becomes the current epoch milliseconds plus ".zip".
     */
    @PostMapping("/downloadFile")
    public void downloadFile(HttpServletResponse response, HttpServletRequest request,
                             @RequestParam(value = "userId") String userId,
                             @RequestParam(value = "userName") String userName,
                             @RequestParam(value = "token") String token,
                             @RequestParam(value = "fileIds") String fileIds,
                             @RequestParam(value = "fileName") String fileName) throws Exception {
        docbaseService.downloadFile(response, request, userId, userName, token, fileIds, fileName);
    }

    /**
     * fileIds is forwarded as one string; the service sends it under the key "fields".
     */
    @PostMapping("/deleteFile")
    public JSONObject deleteFile(@RequestParam(value = "userId") String userId,
                                 @RequestParam(value = "userName") String userName,
                                 @RequestParam(value = "token") String token,
                                 @RequestParam(value = "fileIds") String fileIds) {
        return docbaseService.deleteFile(userId, userName, token, fileIds);
    }

    /**
     * On success the returned result holds only a filepath with "?accessToken=" and the token
     * appended.
     */
    @PostMapping("/previewFile")
    public JSONObject previewFile(@RequestParam(value = "userId") String userId,
                                  @RequestParam(value = "userName") String userName,
                                  @RequestParam(value = "token") String token,
                                  @RequestParam(value = "fileId") String fileId) {
        return docbaseService.previewFile(userId, userName, token, fileId);
    }
}
