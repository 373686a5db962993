/*
 * Declares the MyBatis queries for salesperson opportunity analysis. It covers follow-up, source
 * and state breakdowns, each in an overall form and a per-person form whose name ends in Person. A
 * paged pop-up lists the opportunities behind a figure. Every method takes
 * SalespersonOpportunityAnalysisDto bound as dto, and some add string values bound beside it.
 */
package com.garnedor.crm.analysis.intelligentanalysis.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonOpportunityAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SaleOpptyCellVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonOpportunityAnalysisVo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 业务员商机分析Mapper
 */
@Mapper
public interface SalespersonOpportunityAnalysisMapper {

    /**
     * businessType is bound as its own value rather than read from the dto, so each call picks it.
     * getOppoFolllowUpPerson takes the same pair.
     */
    List<SalespersonOpportunityAnalysisVo> getOppoFolllowUp(@Param("dto") SalespersonOpportunityAnalysisDto dto,
                                                            @Param("businessType") String businessType);

    /**
     * network, selfExtension and oldCustomer are separate strings bound beside the dto.
     * getOppoSourcePerson takes the same four arguments.
     */
    List<SalespersonOpportunityAnalysisVo> getOppoSource(@Param("dto") SalespersonOpportunityAnalysisDto dto,
                                                         @Param("network") String network,
                                                         @Param("selfExtension") String selfExtension,
                                                         @Param("oldCustomer") String oldCustomer);

    /**
     * Returns SaleOpptyCellVo cells rather than analysis VOs, as does its Person variant.
     */
    List<SaleOpptyCellVo> getOppoState(@Param("dto") SalespersonOpportunityAnalysisDto dto);

    List<SalespersonOpportunityAnalysisVo> getOppoFolllowUpPerson(@Param("dto") SalespersonOpportunityAnalysisDto dto,
                                                                  @Param("businessType") String businessType);

    List<SalespersonOpportunityAnalysisVo> getOppoSourcePerson(@Param("dto") SalespersonOpportunityAnalysisDto dto,
                                                               @Param("network") String network,
                                                               @Param("selfExtension") String selfExtension,
                                                               @Param("oldCustomer") String oldCustomer);

    List<SaleOpptyCellVo> getOppoStatePerson(@Param("dto") SalespersonOpportunityAnalysisDto dto);

    /**
     * The Page comes first here. Binding is by name, so this order affects only Java callers. With
     * the pagination interceptor active, the Page also receives the total count.
     */
    List<OpportunityEntity> oppoAnalysisPopUp(@Param("page") Page<OpportunityEntity> page,
                                              @Param("dto") SalespersonOpportunityAnalysisDto dto,
                                              @Param("businessType") String businessType);

}
