package com.garnedor.crm.common.fileinfo.service;

import com.garnedor.crm.common.fileinfo.dto.FileImportDto;
import com.garnedor.crm.common.fileinfo.model.FileImport;
import com.garnedor.crm.common.fileinfo.vo.FileImportPageVo;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 *  文件导入表 服务类
 * </p>
 *
 */
public interface FileImportService extends HussarService<FileImport> {
    /**
    * @Description: 查询文件导入表,从文件信息跳转过来的
    * @param: fileImportDto
    * @return: FileImportPageVo
    */
    FileImportPageVo selectFileImport(FileImportDto fileImportDto);

}
