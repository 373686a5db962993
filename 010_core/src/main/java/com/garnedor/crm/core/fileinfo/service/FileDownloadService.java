package com.garnedor.crm.core.fileinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.fileinfo.model.FileDownload;
import com.garnedor.hussar.common.security.SecurityUser;

/**
 * <p>
 * 业务接口
 * 文件下载
 * </p>
 *
 */
public interface FileDownloadService extends IService<FileDownload> {

    /**
     * 根据userid获取登录人信息
     * @param userId 当前查询用户登录id
     * @return 返回查询当前登录人员信息
     */
    SecurityUser getUserInfoByUserId(Long userId);
}
