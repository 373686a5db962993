/*
 * Adapts the external file-import API to the internal FileImportService: save copies the API DTO
 * onto a new FileImport entity and delegates persistence to that service.
 */
package com.garnedor.crm.common.fileinfo.external.service.impl;

import com.garnedor.crm.common.api.fileInfo.dto.FileImportAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileImportAPIService;
import com.garnedor.crm.common.fileinfo.model.FileImport;
import com.garnedor.crm.common.fileinfo.service.FileImportService;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  后端API服务实现类
 * </p>
 *
 */
@Service
public class FileImportAPIServiceImpl implements IFileImportAPIService {

    @Autowired
    private FileImportService fileImportService;

    /**
     * <p>
     * 新增
     * </p>
     *
     * @param fileImport
     * @return boolean
     */
    @Override
    public boolean save(FileImportAPIDto fileImport) {
        // A null DTO is reported as a failed save before any copy or database call.
        if(fileImport==null){
            return false;
        }
        // The copy is matched by property name, so fields the entity lacks are dropped.
        FileImport entity = HussarUtils.copyProperties(fileImport, FileImport.class);

        return fileImportService.save(entity);
    }
}
