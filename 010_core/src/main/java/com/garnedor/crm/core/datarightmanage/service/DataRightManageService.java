package com.garnedor.crm.core.datarightmanage.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.datarightmanage.dto.DataRightManageDto;
import com.garnedor.crm.core.datarightmanage.model.DataRightManageEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 数据权限表 服务类
 * </p>
 */
public interface DataRightManageService extends IService<DataRightManageEntity> {

    /**
     * 数据权限列表查询
     * @param dataRightManageDto
     * @return
     */
    Page<DataRightManageEntity> selectDataRightManageList(DataRightManageDto dataRightManageDto);

    /**
     * 批量删除
     * @param dataRightManageIds
     * @return
     */
    Integer updateDelFlagByIds(List<Long> dataRightManageIds);

    /**
     * 团队成员的数据权限管理新增
     * @param map
     * @return
     */
    Boolean addCrmDataRightManage(Map<String, Object> map);

    /**
     * 保存或更新数据权限
     * @param dataRightManageEntity
     * @return
     */
    Boolean saveCrmDataRightManage(DataRightManageEntity dataRightManageEntity);
}
