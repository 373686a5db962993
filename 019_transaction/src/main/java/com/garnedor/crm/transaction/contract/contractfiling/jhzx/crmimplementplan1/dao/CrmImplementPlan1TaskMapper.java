/*
 * Declares the MyBatis data access for the task table that backs the 执行计划子表1 form. It inherits the
 * generic CRUD of HussarMapper and adds two list queries, one for each table dataset used by the
 * controller's query endpoints. Each query takes a Page, a dataset DTO and a QueryWrapper, so
 * paging, the dataset's filter fields and any extra conditions built in code are combined in one
 * statement.
 */
package com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dto.CrmImplementPlan1TaskCrmimplementplan1dataset1;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.dto.CrmImplementPlan1TaskCrmimplementplan1dataset2;
import com.garnedor.crm.transaction.contract.contractfiling.jhzx.crmimplementplan1.model.CrmImplementPlan1Task;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 表单流程暂存表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("contract.contractfiling.jhzx.crmimplementplan1.CrmImplementPlan1TaskMapper")
public interface CrmImplementPlan1TaskMapper extends HussarMapper<CrmImplementPlan1Task> {

    /**
     * The page comes first so the MyBatis-Plus pagination interceptor, when registered, can limit
     * the rows and fill in the total count. The wrapper is bound as "ew", the name MyBatis-Plus
     * statements use for its SQL segment.
     */
    List<CrmImplementPlan1Task> hussarQueryallListPage(Page<CrmImplementPlan1Task> page,@Param("crmimplementplan1dataset1") CrmImplementPlan1TaskCrmimplementplan1dataset1 crmimplementplan1dataset1,@Param("ew") QueryWrapper<CrmImplementPlan1Task> queryWrapper);

    /**
     * Same shape as the dataset1 query, but the filters arrive as the dataset2 DTO, under a
     * parameter name that its statement must reference exactly.
     */
    List<CrmImplementPlan1Task> hussarQuerycrmImplementPlan1Condition_1Page(Page<CrmImplementPlan1Task> page,@Param("crmimplementplan1dataset2") CrmImplementPlan1TaskCrmimplementplan1dataset2 crmimplementplan1dataset2,@Param("ew") QueryWrapper<CrmImplementPlan1Task> queryWrapper);

}
