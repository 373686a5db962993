/*
 * MyBatis mapper for the pool-opportunity table that adds custom statements to the CRUD inherited
 * from HussarMapper: two paged dataset queries, per-pool counts, a pool-rule lookup by opportunity
 * ids, duplicate checks by customer name, mobile or opportunity name, and a global name search
 * with its count. The @Param names are the keys the SQL statements use to reach each argument, so
 * renaming one breaks the matching statement.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dto.OpportunityPoolOppoOpportunitypooloppodataset1;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model.OpportunityPoolOppo;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.vo.OpportunityPoolOppoVO;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 商机公海池商机表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.opportunitypool.opportunitypooloppo.OpportunityPoolOppoMapper")
public interface OpportunityPoolOppoMapper extends HussarMapper<OpportunityPoolOppo> {

    /**
     * MyBatis-Plus recognises the leading Page argument, pages the query and fills in its total;
     * "ew" is the name MyBatis-Plus uses to expose the QueryWrapper conditions to the statement.
     */
    List<OpportunityPoolOppo> hussarQueryopportunityPoolOppoCondition_1Page(Page<OpportunityPoolOppo> page, @Param("opportunitypooloppodataset1") OpportunityPoolOppoOpportunitypooloppodataset1 opportunitypooloppodataset1,@Param("ew") QueryWrapper<OpportunityPoolOppo> queryWrapper);


    /**
     * Same arguments as the unsorted query, plus a PermissionDto that the statement can use to
     * narrow the rows.
     */
    List<OpportunityPoolOppo> hussarQueryopportunityPoolOppoCondition_1opportunityPoolOppoSort_1Page(Page<OpportunityPoolOppo> page, @Param("opportunitypooloppodataset1") OpportunityPoolOppoOpportunitypooloppodataset1 opportunitypooloppodataset1,@Param("ew") QueryWrapper<OpportunityPoolOppo> queryWrapper, @Param("permissionDto") PermissionDto permissionDto);

    /**
     * 根据公海池ID查询商机数量
     *
     * @param opportunityPoolIdList 公海池ID
     * @return 商机数量
     */
    List<Map<String, Long>> getCountByOppoPoolId(@Param("opportunityPoolIdList") List<Long> opportunityPoolIdList, @Param("permissionDto") PermissionDto permissionDto);

    /**
     * Takes numeric opportunity ids and returns VO rows instead of entities.
     */
    List<OpportunityPoolOppoVO> selectPoolRuleList(@Param("opportunityIdList") List<Long> opportunityIdList);

    List<String> repeatOpportunityPoolByCustomerName(@Param("customerName") String customerName);

    List<String> repeatOpportunityPoolByMobile(@Param("mobilePhone") String mobilePhone);

    /**
     * The name is passed under two separate parameter names, so the statement can apply each one
     * independently.
     */
    List<String> repeatOpportunityPoolByOpportunityName(@Param("allOpportunityName") String allOpportunityName, @Param("likeOpportunityName") String likeOpportunityName);

    /**
     * Checks alias, customer name and opportunity name together in one statement and returns the
     * matching values as strings.
     */
    List<String> repeatOpportunityPool(@Param("alias") String alias, @Param("customerName") String  customerName, @Param("opportunityName") String opportunityName);

    /**
     * 全局搜索: 按名称查询公海池商机
     * @param name 名称
     * @return 公海池商机
     */
    List<OpportunityPoolOppo> selectAllPoolOppoByName(@Param("name") String name);

    /**
     * 全局搜索: 按名称查询公海池商机数量
     * @param name 名称
     * @return 数量
     */
    Long selectAllPoolOppoByNameCount(@Param("name") String name);
}
