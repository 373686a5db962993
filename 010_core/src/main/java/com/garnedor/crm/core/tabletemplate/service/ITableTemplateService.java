package com.garnedor.crm.core.tabletemplate.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.product.vo.ProductVo;
import com.garnedor.crm.core.tabletemplate.dto.TableTemplateDTO;
import com.garnedor.crm.core.tabletemplate.model.TableTemplateEntity;
import com.garnedor.crm.core.tabletemplate.vo.TableTemplateVO;

import java.util.List;

/**
 * 表格模板 服务类
 */
public interface ITableTemplateService extends IService<TableTemplateEntity> {

    /**
     * 新增或保存模板
     */
    boolean insertTableTemplate(TableTemplateEntity tableTemplate);

    /**
     * 分页查询模板
     */
    IPage<TableTemplateVO> listTableTemplate(TableTemplateDTO tableTemplateDTO);

    /**
     * 删除模板
     */
    boolean deleteTableTemplate(String id);

    /**
     * 更新模板
     */
    boolean updateTableTemplate(TableTemplateDTO tableTemplateDTO);

    /**
     * 模板详情（含字段）
     */
    TableTemplateVO getTemplateWithFields(Long templateId);

    /**
     * 修改使用状态
     */
    boolean updateUseState(TableTemplateDTO dto);

    /**
     * 修改关联产品
     */
    boolean updateProductIds(TableTemplateDTO dto);

    /**
     * 查询未被其他已启用模板关联的产品
     */
    List<ProductVo> getUnassociatedProductIds(String templateId);
}
