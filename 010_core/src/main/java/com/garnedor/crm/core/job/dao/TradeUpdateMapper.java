/*
 * MyBatis mapper for the trade-update jobs. Each batch update takes its rows under the parameter
 * name dtoList, and each name lookup takes its cutoff time as startTime, so the mapped SQL must
 * use those names.
 */
package com.garnedor.crm.core.job.dao;

import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.core.job.model.TradeUpdate;
import com.garnedor.crm.marketing.api.wallchart.vo.WallchartCustomerAPIVo;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TradeUpdateMapper {


    /**
     * The whole list is bound as one parameter, so the mapped statement has to iterate dtoList
     * itself.
     */
    void updateCustomer(@Param("dtoList") List<TradeUpdate> updateTradeDto);

    void updateOpportunityTradeByCustomer();

    /**
     * Returns only names, one String per row, for records from startTime onward.
     */
    List<String> selectCustomerNameNotInCompanyInfo(@Param("startTime") LocalDateTime localDateTime);

    List<String> selectAgentNameNotInCompanyInfo(@Param("startTime") LocalDateTime localDateTime);

    List<String> selectOpportunityNameNotInCompanyInfo(@Param("startTime") LocalDateTime localDateTime);

    void updateOpportunity(@Param("dtoList") List<TradeUpdate> updateTradeDto);

    List<AgentApiVo> selectAgentList();

    void updatePersonalAgnetTrade();

    void updateAgent(@Param("dtoList") List<TradeUpdate> dtoList);

    void updateWallChartCustomer(@Param("dtoList") List<TradeUpdate> dtoList);

    List<WallchartCustomerAPIVo> selectAllWallChartCustomerList();
}
