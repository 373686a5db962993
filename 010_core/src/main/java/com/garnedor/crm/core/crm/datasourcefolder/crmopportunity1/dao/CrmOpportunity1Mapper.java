package com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1Crmopportunity1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1Crmopportunity1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1Crmopportunity1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.dto.CrmOpportunity1Crmopportunity1dataset4;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunity1.model.CrmOpportunity1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 商机 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.datasourcefolder.crmopportunity1.CrmOpportunity1Mapper")
public interface CrmOpportunity1Mapper extends HussarMapper<CrmOpportunity1>{
    /**
     * 查询sql-------------------，并分页，分自定义查询条件和自定义排序方式
     *
     */
    List<CrmOpportunity1> hussarQuerycrmOpportunity1Condition_1Page(Page<CrmOpportunity1> page, @Param("crmopportunity1dataset1") CrmOpportunity1Crmopportunity1dataset1 crmopportunity1dataset1);
    /**
     * 查询sql-------------------，并分页，分自定义查询条件和自定义排序方式
     *
     */
    List<CrmOpportunity1> hussarQuerycrmOpportunity1Condition_2Page(Page<CrmOpportunity1> page, @Param("crmopportunity1dataset2") CrmOpportunity1Crmopportunity1dataset2 crmopportunity1dataset2);
    /**
     * 查询sql11
     *
     */
    List<CrmOpportunity1> hussarQuerycrmOpportunity1Condition_3(@Param("crmopportunity1dataset3") CrmOpportunity1Crmopportunity1dataset3 crmopportunity1dataset3);
    /**
     * 查询sql11，并分页，分自定义查询条件和自定义排序方式
     *
     */
    List<CrmOpportunity1> hussarQuerycrmOpportunity1Condition_3Page(Page<CrmOpportunity1> page, @Param("crmopportunity1dataset3") CrmOpportunity1Crmopportunity1dataset3 crmopportunity1dataset3);
    /**
     * 查询sql11111-------------------，并分页，分自定义查询条件和自定义排序方式
     *
     */
    List<CrmOpportunity1> hussarQuerycrmOpportunity1Condition_4Page(Page<CrmOpportunity1> page, @Param("crmopportunity1dataset4") CrmOpportunity1Crmopportunity1dataset4 crmopportunity1dataset4);
    /**
     * 查询sql-------------------，并分页，分自定义查询条件和自定义排序方式1
     *
     */
    List<CrmOpportunity1> hussarQuerycrmOpportunity1Condition_1crmOpportunity1Sort_1Page(Page<CrmOpportunity1> page, @Param("crmopportunity1dataset1") CrmOpportunity1Crmopportunity1dataset1 crmopportunity1dataset1);
}
