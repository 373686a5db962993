/*
 * MyBatis mapper for the home-page sales KPI figures and the matching drill-down lists. The KPI
 * queries share a SalesKPIRuleDto and a department id list, and several also take a win flag.
 * selectOpportunityList and selectProductList are driven by OpportunitySalesKPIServiceImpl. That
 * service first normalises the SalesKPIDto and works out the win-stage argument before calling
 * them.
 */
package com.garnedor.crm.core.opportunity.external.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.api.opportunity.dto.SalesKPIRuleDto;
import com.garnedor.crm.core.opportunity.external.dto.SalesKPIDto;
import com.garnedor.crm.core.opportunity.external.vo.SalesKPIVo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 首页销售KPI数据统计(对外提供) Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OpportunitySalesKPIMapper {

    /**
     * Takes only the rule dto and department ids, with no win flag.
     */
    List<SalesKPIVo> selectCustomerFollowupKPI(@Param("dto") SalesKPIRuleDto dto,@Param("deptCids") List<Long> deptCids);

    List<SalesKPIVo> selectNewOpportunitiesNumber(@Param("dto") SalesKPIRuleDto dto,@Param("deptCids") List<Long> deptCids);

    /**
     * Here winFlag is a String, while selectProductList takes its stage flag as a char.
     */
    List<SalesKPIVo> selectAmount(@Param("dto") SalesKPIRuleDto dto,@Param("deptCids") List<Long> deptCids,@Param("winFlag") String winFlag);

    List<SalesKPIVo> selectVolume(@Param("dto") SalesKPIRuleDto dto,@Param("deptCids") List<Long> deptCids,@Param("winFlag") String winFlag);

    List<SalesKPIVo> selectProductSalesRevenue(@Param("dto") SalesKPIRuleDto dto,@Param("deptCids") List<Long> deptCids,@Param("winFlag") String winFlag);

    List<SalesKPIVo> selectCompletedOpportunitiesNumber(@Param("dto") SalesKPIRuleDto dto,@Param("deptCids") List<Long> deptCids,@Param("winFlag") String winFlag);

    List<SalesKPIVo> selectNewCustomerNumber(@Param("dto") SalesKPIRuleDto dto,@Param("deptCids") List<Long> deptCids);

    List<SalesKPIVo> selectNewLeadsNumber(@Param("dto") SalesKPIRuleDto dto,@Param("deptCids") List<Long> deptCids);

    /**
     * stageWin holds only the requested stage ids that are win stages (type "20"). It is an empty
     * list, never null, when none are requested.
     */
    List<OpportunityEntity> selectOpportunityList(@Param("dto") SalesKPIDto dto, @Param("page") Page<OpportunityEntity> page,@Param("stageWin") List<Long> stageWin);

    /**
     * Declared with a raw Page. The flag is '1' when any requested stage is a win-type stage and
     * '0' otherwise.
     */
    List<OpportunityEntityVo> selectProductList(@Param("dto") SalesKPIDto dto, @Param("page") Page page, @Param("stageContainsWinFlag") char stageContainsWinFlag);


}
