package com.garnedor.crm.core.tabletemplate.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.tabletemplate.dto.TableTemplateDTO;
import com.garnedor.crm.core.tabletemplate.model.TableTemplateEntity;
import com.garnedor.crm.core.tabletemplate.vo.TableTemplateVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 表格模板 Mapper 接口
 */
@Mapper
public interface TableTemplateMapper extends BaseMapper<TableTemplateEntity> {

    /**
     * 条件分页查询模板
     */
    IPage<TableTemplateVO> selectByCondition(Page<TableTemplateVO> page, @Param("dto") TableTemplateDTO dto);

    /**
     * 查询模板详情（含字段分组及字段）
     */
    TableTemplateVO selectTemplateWithFields(@Param("templateId") Long templateId);

    /**
     * 查询关联了任一产品的已启用模板
     */
    List<TableTemplateEntity> selectByProductIds(@Param("productIdList") List<String> productIdList);
}
