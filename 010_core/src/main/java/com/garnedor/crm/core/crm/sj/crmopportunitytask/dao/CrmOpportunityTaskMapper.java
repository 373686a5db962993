package com.garnedor.crm.core.crm.sj.crmopportunitytask.dao;

import com.garnedor.crm.core.crm.sj.crmopportunitytask.model.CrmOpportunityTask;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 流程商机 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.sj.crmopportunitytask.CrmOpportunityTaskMapper")
public interface CrmOpportunityTaskMapper {
    /**
     * 根据实体中的参数进行动态查询
     *
     * @param crmOpportunityTask 查询参数
     * @return List<CrmOpportunityTask>
     */
    List<CrmOpportunityTask> getByMap(@Param("crmOpportunityTask") CrmOpportunityTask crmOpportunityTask);
}
