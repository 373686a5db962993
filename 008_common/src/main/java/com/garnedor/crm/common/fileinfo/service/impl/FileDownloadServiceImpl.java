/*
 * Looks up a user's security details by user id through a custom mapper query. Standard CRUD for
 * download records comes from the inherited MyBatis-Plus ServiceImpl.
 */
package com.garnedor.crm.common.fileinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.fileinfo.dao.FileDownloadMapper;
import com.garnedor.crm.common.fileinfo.model.FileDownload;
import com.garnedor.crm.common.fileinfo.service.FileDownloadService;
import com.garnedor.hussar.common.security.SecurityUser;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 附件下载服务实现类
 * </p>
 *
 */
@Service
public class FileDownloadServiceImpl extends ServiceImpl<FileDownloadMapper, FileDownload> implements FileDownloadService {

    @Resource
    private FileDownloadMapper fileDownloadMapper;

    @Override
    public SecurityUser getUserInfoByUserId(Long userId) {
        // Delegates with no checks, so the mapper's result is returned as is.
        return fileDownloadMapper.getUserInfoByUserId(userId);
    }
}
