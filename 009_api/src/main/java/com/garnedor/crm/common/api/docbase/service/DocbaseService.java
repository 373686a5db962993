package com.garnedor.crm.common.api.docbase.service;

import com.alibaba.fastjson.JSONObject;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * 文档库调用服务方法接口
 *
 */
public interface DocbaseService {
    /**
     * 获取token
     *
     * @param userId 用户id
     * @param userName 用户名称
     */
    public JSONObject getToken(String userId, String userName);

    /**
     * 文件夹新增
     *
     * @param userId 用户id
     * @param userName 用户名称
     * @param token token值
     * @param folderName 文件夹名称
     * @param parentId 上级目录id
     */
    public JSONObject addFolder(String userId, String userName, String token, String folderName, String parentId);

    /**
     * 文件夹修改
     *
     * @param userId 用户id
     * @param userName 用户名称
     * @param token token值
     * @param folderId 文件夹id
     * @param folderName 文件夹名称
     * @param parentId 上级目录id
     */
    public JSONObject updateFolder(String userId, String userName, String token, String folderId, String folderName, String parentId);

    /**
     * 文件夹删除
     *
     * @param userId 用户id
     * @param userName 用户名称
     * @param token token值
     * @param folderIds 文件夹id
     * @param cascadeType 范围类型
     * @param fileDelType 文件删除类型
     */
    public JSONObject deleteFolder(String userId, String userName, String token, String folderIds, String cascadeType, String fileDelType);

    /**
     * 文件上传
     *
     * @param userId 用户id
     * @param userName 用户名称
     * @param token token值
     * @param fileId 文件id
     * @param file 上传文件
     * @param folderId 文件夹id
     */
    public JSONObject uploadFile(String userId, String userName, String token, String fileId, MultipartFile file, String folderId);

    /**
     * 文件下载
     *
     * @param response 流
     * @param request 请求体
     * @param userId 用户id
     * @param userName 用户名称
     * @param token token值
     * @param fileIds 文件id
     * @param fileName 文件名称
     */
    public void downloadFile(HttpServletResponse response, HttpServletRequest request, String userId, String userName, String token, String fileIds, String fileName) throws Exception;

    /**
     * 文档删除
     *
     * @param userId 用户id
     * @param userName 用户名称
     * @param token token值
     * @param fileIds 文件id
     */
    public JSONObject deleteFile(String userId, String userName, String token, String fileIds);

    /**
     * 文件预览
     *
     * @param userId 用户id
     * @param userName 用户名称
     * @param token token值
     * @param fileId 文件id
     */
    public JSONObject previewFile(String userId, String userName, String token, String fileId);
}
