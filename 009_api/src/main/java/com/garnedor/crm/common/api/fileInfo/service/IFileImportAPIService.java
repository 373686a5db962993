package com.garnedor.crm.common.api.fileInfo.service;

import com.garnedor.crm.common.api.fileInfo.dto.FileImportAPIDto;

/**
 * <p>
 * 文件导入表 服务类
 * </p>
 */
public interface IFileImportAPIService {

    /**
     * 保存文件导入表信息
     *
     * @param dto 文件导入表保存DTO
     * @return 保存结果
     */
    boolean save(FileImportAPIDto dto);

}
