/*
 * Lists the current user's file-import records one page at a time. The creator filter is forced to
 * the logged-in user, a module id is required, and the paged mapper query fills the rows and the
 * total that go into the page VO.
 */
package com.garnedor.crm.common.fileinfo.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.fileinfo.dao.FileImportMapper;
import com.garnedor.crm.common.fileinfo.dto.FileImportDto;
import com.garnedor.crm.common.fileinfo.model.FileImport;
import com.garnedor.crm.common.fileinfo.service.FileImportService;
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

    private static final String RETURN_CODE = "0";

    @Resource
    private FileImportMapper fileImportMapper;

    /**
     * 查询列表
     * @param fileImportDto fileImportDto
     * @return FileImportPageVo
     */
    @Override
    public FileImportPageVo selectFileImport(FileImportDto fileImportDto) {
        // 获取当前用户
        SecurityUser user = BaseSecurityUtil.getUser();
        // Overwrites any creator sent by the caller, and mutates the passed DTO, so results are
        // always limited to the current user. This runs before the module-id check.
        fileImportDto.setCreator(user.getUserId());
        FileImportPageVo pageVo = new FileImportPageVo();
        // A null, empty or whitespace-only module id stops the query with a BaseException.
        if (StringUtil.isBlank(fileImportDto.getModuleId())) {
            throw new BaseException("参数缺失");
        }
        Page<FileImport> page = new Page<>(fileImportDto.getCurrent(), fileImportDto.getSize());
        List<FileImport> list = fileImportMapper.selectFileImportList(page, fileImportDto);
        pageVo.setData(list);
        pageVo.setCode(RETURN_CODE);
        // The total is read from the page after the mapper call.
        pageVo.setTotal(page.getTotal());
        return pageVo;
    }
}
