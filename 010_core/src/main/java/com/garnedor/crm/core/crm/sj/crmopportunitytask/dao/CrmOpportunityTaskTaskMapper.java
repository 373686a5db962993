package com.garnedor.crm.core.crm.sj.crmopportunitytask.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunityProduct;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunityTaskTask;
import com.garnedor.crm.core.crm.sj.crmopportunitytask.vo.CrmOpportunityProductVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 商机&产品 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.sj.crmopportunitytask.CrmOpportunityTaskTaskMapper")
public interface CrmOpportunityTaskTaskMapper{

    /**
     * 根据实体中的参数进行动态查询
     *
     * @param crmOpportunityTaskTask 查询参数
     * @return List<CrmOpportunityTaskTask>
     */
    List<CrmOpportunityTaskTask> getByMap(@Param("crmOpportunityTaskTask")CrmOpportunityTaskTask crmOpportunityTaskTask);

    /**
     * 表单查询
     *
     * @param id
     * @return
     */
    CrmOpportunityTaskTask formQuery(@Param("id") String id);

    /**
     * 子表（商机&产品）查询(带分页条件)
     *
     * @param page
     * @param crmOpportunityProductQueryWrapper
     * @return
     */
    List<CrmOpportunityProductVO> crmOpportunityProductSlaveQuery(Page<CrmOpportunityProduct> page, @Param("ew") QueryWrapper<CrmOpportunityProduct> crmOpportunityProductQueryWrapper);

    /**
     * 子表（商机&产品）查询(不带分页条件)
     *
     * @param crmOpportunityProductQueryWrapper
     * @return
     */
    List<CrmOpportunityProductVO> crmOpportunityProductSlaveQuery(@Param("ew") QueryWrapper<CrmOpportunityProduct> crmOpportunityProductQueryWrapper);
}
