/*
 * Declares a paged lookup of file import records driven by a request DTO, on top of the
 * HussarService base for standard persistence.
 */
package com.garnedor.crm.core.fileinfo.service;

import com.garnedor.crm.common.fileinfo.dto.FileImportDto;
import com.garnedor.crm.common.fileinfo.model.FileImport;
import com.garnedor.crm.common.fileinfo.vo.FileImportPageVo;
import com.garnedor.hussar.support.mp.base.service.HussarService;

public interface FileImportService extends HussarService<FileImport> {


    /**
     * 分页查询当前用户的导入记录
     * @param fileImportDto 请求参数
     * @return 分页响应结果
     */
    FileImportPageVo selectFileImport(FileImportDto fileImportDto);

}
