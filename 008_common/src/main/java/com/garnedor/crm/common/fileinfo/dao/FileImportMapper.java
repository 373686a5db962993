package com.garnedor.crm.common.fileinfo.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.fileinfo.dto.FileImportDto;
import com.garnedor.crm.common.fileinfo.model.FileImport;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
  * 添加datasourcefolder后生成的mapper
 * </p>
 *
 */
@Mapper
public interface FileImportMapper extends HussarMapper<FileImport> {

    /*CRM_FILE_IMPORT_HUSSAR_SINGLE*/

    /**
     * 查询条件
     * @param mpPage
     * @param dto
     * @return
     */
    List<FileImport> selectFileImportList(Page<FileImport> mpPage, @Param("dto") FileImportDto dto);

    /* CRM_FILE_IMPORT_HUSSAR_SINGLE */
}
