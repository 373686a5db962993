/*
 * Declares the MyBatis queries behind salesperson analysis: comprehensive figures, portrait pies,
 * behavior counts, rankings and the pop-up drill-down lists. It extends no base mapper, so it
 * offers only these queries, each bound to its statement by method name. Most methods take one
 * filter object bound as dto. The pop-up and list methods also take a MyBatis-Plus Page; with the
 * pagination interceptor registered, that Page limits the rows returned and receives the total
 * count.
 */
package com.garnedor.crm.analysis.intelligentanalysis.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalePersonAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonAnalysisContactDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonBehaviorDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonRankingDto;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalesPersonLatestDynamicVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalesPersonPortraitPieVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonAnalysisPopUpCusVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonAnalysisPopUpLeadVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonAnalysisPopUpOppVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonAnalysisPopUpProVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonAnalysisPopUpRecVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonBehaviorVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonComprehensiveAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonRankingVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.intelligentanalysis.vo.ChargePersonVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Mapper;

/**
 * 业务员分析Mapper
 */
@Mapper
public interface SalespersonAnalysisMapper {
    /**
     * Binds the ids as userIds. Other methods here bind their id lists as userIdList, so each
     * statement must use its own method's name.
     */
    List<ChargePersonVo> selectChargePersonList(@Param("userIds") List<Long> userIds);

    /**
     * The four comprehensive variants take the same SalePersonAnalysisDto bound as dto. A field
     * renamed in that class has to be renamed in all four bound statements.
     */
    List<SalespersonComprehensiveAnalysisVo> getSalespersonComprehensiveOne(@Param("dto") SalePersonAnalysisDto dto);

    List<SalespersonComprehensiveAnalysisVo> getSalespersonComprehensiveTwo(@Param("dto") SalePersonAnalysisDto dto);

    List<SalespersonComprehensiveAnalysisVo> getSalespersonComprehensiveThree(@Param("dto") SalePersonAnalysisDto dto);

    List<SalespersonComprehensiveAnalysisVo> getSalespersonComprehensiveFour(@Param("dto") SalePersonAnalysisDto dto);

    /**
     * Returns rows as column-keyed maps. stageWin is a separate list of stage ids bound beside the
     * dto.
     */
    List<Map<String, Object>> selectSalesBasicInfoOppo(@Param("dto") SalePersonAnalysisDto dto, @Param("stageWin") List<Long> stageWin);

    List<SalespersonComprehensiveAnalysisVo> getSalesPortraitRecordRank(@Param("dto") SalePersonAnalysisDto dto);

    /**
     * Filters on a single salesperson id rather than a dto. The Page limits how many dynamic
     * entries one call returns.
     */
    List<SalesPersonLatestDynamicVo> getSalesLatestDynamic(@Param("salePersonId") Long salePersonId, @Param("page") Page<SalesPersonLatestDynamicVo> page);

    List<SalesPersonPortraitPieVo> getSalesOppoFrom(@Param("dto") SalePersonAnalysisDto dto);

    /**
     * Filters on a single salesperson id, the same as getSalesLatestDynamic.
     */
    List<SalesPersonPortraitPieVo> getSalesRecordTypePie(@Param("salePersonId") Long salePersonId);

    List<SalesPersonPortraitPieVo> getSalesCustomerPie(@Param("dto") SalePersonAnalysisDto dto);

    /**
     * Combines a list of filter dtos with the current user id, a timeOrder string and a
     * PermissionDto. The raw Page type means the compiler does not tie the page's records to
     * ContactEntity.
     */
    List<ContactEntity> selectContactList(@Param("dtoList") List<SalespersonAnalysisContactDto> dtoList, @Param("page") Page page, @Param("currentUserId") Long currentUserId, @Param("timeOrder") String timeOrder, @Param("permissionDto") PermissionDto permissionDto);

    /**
     * Has the same shape as selectContactList, but scope arrives as sysStruList ids instead of a
     * PermissionDto. Its parameters are in a different order, which matters only to Java callers,
     * since binding is by name.
     */
    List<CustomerEntity> selectCustomerListCountOpportunity(@Param("dtoList") List<CustomerDto> dtoList, @Param("page") Page page, @Param("timeOrder") String timeOrder, @Param("currentUserId") Long currentUserId, @Param("sysStruList") List<Long> sysStruList);

    /**
     * The three behavior counts share SalespersonBehaviorDto and return SalespersonBehaviorVo
     * rows.
     */
    List<SalespersonBehaviorVo> selectCustomersNumber(@Param("dto") SalespersonBehaviorDto dto);

    List<SalespersonBehaviorVo> selectOpportunityNumber(@Param("dto") SalespersonBehaviorDto dto);

    List<SalespersonBehaviorVo> selectAllStageNumber(@Param("dto") SalespersonBehaviorDto dto);

    /**
     * The six ranking queries share SalespersonRankingDto bound as dto and return
     * SalespersonRankingVo rows.
     */
    List<SalespersonRankingVo> getAmountStatistics(@Param("dto") SalespersonRankingDto dto);

    List<SalespersonRankingVo> getNumberStatistics(@Param("dto") SalespersonRankingDto dto);

    List<SalespersonRankingVo> getNewOpportunityNum(@Param("dto") SalespersonRankingDto dto);

    List<SalespersonRankingVo> getNewCustomerNum(@Param("dto") SalespersonRankingDto dto);

    List<SalespersonRankingVo> getFollowUpRecordsNum(@Param("dto") SalespersonRankingDto dto);

    List<SalespersonRankingVo> getProductSales(@Param("dto") SalespersonRankingDto dto);

    /**
     * The follow-up pop-ups each pair the behavior dto with a Page typed to their own row VO. The
     * returned list holds the current page, and the total goes into that Page.
     */
    List<SalespersonAnalysisPopUpCusVo> getFollowUpCusPopUp(@Param("dto") SalespersonBehaviorDto dto, @Param("page") Page<SalespersonAnalysisPopUpCusVo> page);

    List<SalespersonAnalysisPopUpOppVo> getFollowUpOppPopUp(@Param("dto") SalespersonBehaviorDto dto, @Param("page") Page<SalespersonAnalysisPopUpOppVo> page);

    List<SalespersonAnalysisPopUpRecVo> getFollowUpClassifyPopUp(@Param("dto") SalespersonBehaviorDto dto, @Param("page") Page<SalespersonAnalysisPopUpRecVo> page);

    List<SalespersonAnalysisPopUpLeadVo> getFollowUpLeadPopUp(@Param("dto") SalespersonBehaviorDto dto, @Param("page") Page<SalespersonAnalysisPopUpLeadVo> page);

    /**
     * The ranking drill-downs bind SalespersonRankingDto under the name dto, the same name the
     * behavior pop-ups use. Their statements therefore read fields through the dto prefix
     * whichever dto type is passed.
     */
    List<SalespersonAnalysisPopUpOppVo> getRankingPopUpOppAmount(@Param("dto") SalespersonRankingDto salespersonRankingDto, @Param("page") Page<SalespersonAnalysisPopUpOppVo> page);

    List<SalespersonAnalysisPopUpOppVo> getRankingPopUpOppNewNum(@Param("dto") SalespersonRankingDto salespersonRankingDto, @Param("page") Page<SalespersonAnalysisPopUpOppVo> page);

    List<SalespersonAnalysisPopUpCusVo> getRankingPopUpCus(@Param("dto") SalespersonRankingDto salespersonRankingDto, @Param("page") Page<SalespersonAnalysisPopUpCusVo> page);

    List<SalespersonAnalysisPopUpRecVo> getRankingPopUprRec(@Param("dto") SalespersonRankingDto salespersonRankingDto, @Param("page") Page<SalespersonAnalysisPopUpRecVo> page);

    List<SalespersonAnalysisPopUpProVo> getRankingPopUpPro(@Param("dto") SalespersonRankingDto salespersonRankingDto, @Param("page") Page<SalespersonAnalysisPopUpProVo> page);

    List<SalespersonVo> selectUserList(@Param("userIdList") List<Long> allUserList);

    /**
     * This query takes no Page, so it returns every record that matches the dto. getRecordList is
     * the paged counterpart.
     */
    List<TrackRecordAPIVo> selectRecordBySalePersonAnalysisDto(@Param("dto") SalespersonBehaviorDto dto);

    List<SalespersonAnalysisPopUpRecVo> getRecordList(@Param("dto") SalespersonBehaviorDto dto, @Param("page") Page<SalespersonAnalysisPopUpRecVo> page);

    /**
     * The Java argument is userIds, but it is bound as userIdList.
     */
    List<Map<String, Object>> selectWinCustomer(@Param("userIdList") List<Long> userIds);

}
