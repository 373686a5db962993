/*
 * MyBatis mapper for opportunity status rows. It inherits base CRUD from HussarMapper, adds a
 * paged list query, and is registered under an explicit bean name.
 */
package com.garnedor.crm.core.opportunity.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.opportunity.dto.CrmOpportunityStatusPageDto;
import com.garnedor.crm.core.opportunity.model.CrmOpportunityStatus;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("contract.crmopportunitystatus.CrmOpportunityStatusMapper")
public interface CrmOpportunityStatusMapper extends HussarMapper<CrmOpportunityStatus> {

    /**
     * Page is the first argument so MyBatis-Plus pagination can limit the query when its
     * interceptor is registered. The SQL refers to the filter object as "dto".
     */
    List<CrmOpportunityStatus> listPage(Page<CrmOpportunityStatus> page, @Param("dto") CrmOpportunityStatusPageDto dto);


}
