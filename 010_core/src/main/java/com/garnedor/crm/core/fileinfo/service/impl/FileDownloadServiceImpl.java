/*
 * Spring service for FileDownload records that takes generic CRUD from MyBatis-Plus ServiceImpl
 * and adds one user lookup, handed straight to the mapper.
 */
package com.garnedor.crm.core.fileinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.fileinfo.dao.FileDownloadMapper;
import com.garnedor.crm.common.fileinfo.model.FileDownload;
import com.garnedor.crm.core.fileinfo.service.FileDownloadService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实现类
 * 文件下载
 * </p>
 */
@Service
public class FileDownloadServiceImpl extends ServiceImpl<FileDownloadMapper, FileDownload> implements FileDownloadService {
    @Resource
    private FileDownloadMapper fileDownloadMapper;
    @Override
    public SecurityUser getUserInfoByUserId(Long userId) {
        // Returns whatever the mapper yields for the id, with no null check, caching or conversion
        // here.
        return fileDownloadMapper.getUserInfoByUserId(userId);
    }
}
