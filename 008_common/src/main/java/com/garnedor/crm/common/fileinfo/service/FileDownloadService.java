package com.garnedor.crm.common.fileinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.fileinfo.model.FileDownload;
import com.garnedor.hussar.common.security.SecurityUser;

/**
 * <p>
 * 文件下载基本信息 服务类
 * </p>
 *
 */
public interface FileDownloadService extends IService<FileDownload> {

    /**
     * 获取用户信息
     *
     * @param userId 用户ID
     * @return 返回
     */
    SecurityUser getUserInfoByUserId(Long userId);

}
