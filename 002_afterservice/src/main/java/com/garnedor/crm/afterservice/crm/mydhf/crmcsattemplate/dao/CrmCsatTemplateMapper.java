package com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.dto.CrmCsatTemplateCrmcsattemplatedataset1;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.model.CrmCsatTemplate;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 满意度调查模板表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.mydhf.crmcsattemplate.CrmCsatTemplateMapper")
public interface CrmCsatTemplateMapper extends HussarMapper<CrmCsatTemplate> {

    /**
     * 条件查询1
     *
     * @return 查询结果
     * @param crmcsattemplatedataset1 dataset
     */
    List<CrmCsatTemplate> hussarQuerycrmCsatTemplateCondition_1(@Param("crmcsattemplatedataset1") CrmCsatTemplateCrmcsattemplatedataset1 crmcsattemplatedataset1);

    /**
     * 条件查询1，并附加查询条件（排序）
     *
     * @param crmcsattemplatedataset1 dataset
     * @param ew 查询条件
     * @return 查询结果
     */
    List<CrmCsatTemplate> hussarQuerycrmCsatTemplateCondition_1crmCsatTemplateSort_1(@Param("crmcsattemplatedataset1") CrmCsatTemplateCrmcsattemplatedataset1 crmcsattemplatedataset1, @Param("ew") QueryWrapper<CrmCsatTemplate> ew);
}
