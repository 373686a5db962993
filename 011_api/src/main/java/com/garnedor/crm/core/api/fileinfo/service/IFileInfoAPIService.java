package com.garnedor.crm.core.api.fileinfo.service;

import com.garnedor.crm.core.api.fileinfo.dto.FileInfoAPIDto;

/**
 * 附件对外服务
 */
public interface IFileInfoAPIService {

    /**
     * 将附件关联到业务
     */
    int insertFileInfo(FileInfoAPIDto fileInfoDto);

    /**
     * 删除业务下密级高于给定密级的附件
     */
    void deleteHighSecurityLevelFileInfo(Long businessId, Integer securityLevel);

    /**
     * 将业务的跟进记录下的附件密级改为给定密级
     */
    void updateTrackFileInfoSecurityLevel(Long businessId, Integer securityLevel);
}
