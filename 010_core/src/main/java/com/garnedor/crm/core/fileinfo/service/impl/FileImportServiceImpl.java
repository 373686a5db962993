/*
 * Builds one page of import records for the logged-in user. It stamps the current user as creator
 * on the request and requires a module id. It then runs the mapper's paged query and wraps the
 * rows, a fixed code and the total count in a FileImportPageVo.
 */
package com.garnedor.crm.core.fileinfo.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.fileinfo.dao.FileImportMapper;
import com.garnedor.crm.common.fileinfo.dto.FileImportDto;
import com.garnedor.crm.common.fileinfo.model.FileImport;
import com.garnedor.crm.core.fileinfo.service.FileImportService;
import com.garnedor.crm.common.fileinfo.vo.FileImportPageVo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class FileImportServiceImpl extends HussarServiceImpl<FileImportMapper, FileImport> implements FileImportService {

    /**
     * Code set on every response this method returns; failures leave through BaseException
     * instead.
     */
    private static final  String RETURN_CODE = "0";

    @Resource
    private  FileImportMapper  fileImportMapper;


    @Override
    public FileImportPageVo selectFileImport(FileImportDto fileImportDto) {
        SecurityUser user = BaseSecurityUtil.getUser();
        // Replaces any creator supplied by the caller with the logged-in user's id, changing the
        // passed-in DTO.
        fileImportDto.setCreator(user.getUserId());
        FileImportPageVo pageVo = new FileImportPageVo();
        // Runs after the creator is set, so a rejected request still has its creator changed.
        if (StringUtil.isBlank(fileImportDto.getModuleId())) {
            throw new BaseException("参数缺失");
        }
        Page<FileImport> page = new Page<>(fileImportDto.getCurrent(),fileImportDto.getSize());
        List<FileImport>  list = fileImportMapper.selectFileImportList(page,fileImportDto);
        pageVo.setData(list);
        pageVo.setCode(RETURN_CODE);
        // Read from the Page after the mapper call, because the paged query records the total
        // there rather than in the returned list.
        pageVo.setTotal(page.getTotal());
        return pageVo;
    }
}
