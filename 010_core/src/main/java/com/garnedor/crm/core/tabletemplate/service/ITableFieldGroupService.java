package com.garnedor.crm.core.tabletemplate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.tabletemplate.dto.UpdateTableFieldGroupDTO;
import com.garnedor.crm.core.tabletemplate.model.TableFieldGroupEntity;

import java.util.List;

/**
 * 表格模板字段分组 服务类
 */
public interface ITableFieldGroupService extends IService<TableFieldGroupEntity> {

    /**
     * 根据模板id查询字段分组（按排序）
     */
    List<TableFieldGroupEntity> listByTemplateId(Long templateId);

    /**
     * 批量更新字段分组：新增、更新、删除
     */
    void batchUpdate(UpdateTableFieldGroupDTO fieldGroupDto);
}
