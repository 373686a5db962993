package com.garnedor.crm.core.tabletemplate.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.tabletemplate.dto.FieldOrderDto;
import com.garnedor.crm.core.tabletemplate.dto.TableTemplateFieldDto;
import com.garnedor.crm.core.tabletemplate.model.TableTemplateFieldEntity;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

/**
 * 表格模板字段 服务类
 */
public interface ITableTemplateFieldService extends IService<TableTemplateFieldEntity> {

    /**
     * 新增或修改字段，返回字段id
     */
    ApiResponse<Long> insertOrUpdate(TableTemplateFieldDto tableTemplateFieldDto);

    /**
     * 删除字段
     */
    ApiResponse<Boolean> deleteTableTemplateFieldById(Long fieldId);

    /**
     * 分页查询字段
     */
    ApiResponse<Page<TableTemplateFieldEntity>> selectTableTemplateFieldList(TableTemplateFieldDto tableTemplateFieldDto);

    /**
     * 修改字段排序
     */
    ApiResponse<Boolean> updateOrder(List<FieldOrderDto> newFieldList);

    /**
     * 产品启用的需求模板中"相似案例"字段的id
     */
    List<Long> getFieldIdByProductId(List<Long> productIdList);
}
