/*
 * Declares the opportunity operations other modules call: lookups by id, id list, customer, owner,
 * contract, industry, region and time window, paged and unpaged listings, KPI, daily-count and
 * wall-chart queries, and single or batched updates. Return types vary between ApiResponse
 * wrappers, MyBatis-Plus Page objects, plain lists, maps and single VOs. Paging is requested by
 * passing a Page. Several queries take an untyped Map whose keys the signature does not show.
 */
package com.garnedor.crm.core.api.opportunity.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.api.contact.vo.ContactAPIVo;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryDto;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityQueryNoPageDto;
import com.garnedor.crm.core.api.opportunity.dto.OpportunityStatisticsDto;
import com.garnedor.crm.core.api.opportunity.dto.SalesKPIRuleDto;
import com.garnedor.crm.core.api.opportunity.vo.ContactCharacterApiVo;
import com.garnedor.crm.core.api.opportunity.vo.NewAdditionCountVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityInfoVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageVo;
import com.garnedor.crm.core.api.opportunity.vo.SalesKPIScopeVo;
import com.garnedor.crm.core.api.opportunity.vo.SelectOppoInfoByContractIdVo;
import com.garnedor.crm.core.api.product.vo.ProductSellPriceApiVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.mongodb.lang.Nullable;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

public interface IOpportunityAPIService {

    /**
     * 获取商机所有阶段
     */
    ApiResponse<List<OpportunityStageVo>> getOpportunityStage();

    /**
     * 功能描述:
     * 获取销售 KPI
     */
    ApiResponse<List<SalesKPIScopeVo>> getKPI(SalesKPIRuleDto indicatorDto);

    /**
     * Parameters come in as a String-keyed Map and the result goes out as ApiResponse<Object>.
     * Neither the accepted keys nor the payload type is checked at compile time, so callers must
     * match what the implementation reads and returns.
     */
    ApiResponse<Object> selectOpportunityListByPermission(Map<String,Object> param);


    /**
     * 功能描述:
     * 根据Id获取商机api
     *
     * @param: id
     * @Return: OpportunityApiVo
     */
    OpportunityAPIVo selectOneOverride(Long id);

    /**
     * 功能描述: 根据Ids获取商机api(如果传入为空则全部)
     *
     * @param: ids
     * @Return: LIst<OpportunityApiVo>
     */
    List<OpportunityAPIVo> selectListIfNullAll(List<Long> ids, OpportunityStatisticsDto dto);

    /**
     * Paged overload of the method above with the same ids and dto. The Page argument carries the
     * page request, and the result is typed as a Page.
     */
    Page<OpportunityAPIVo> selectListIfNullAll(List<Long> ids, OpportunityStatisticsDto dto, Page<OpportunityAPIVo> page);

    /**
     * 根据Ids获取商机api
     */
    List<OpportunityAPIVo> selectList(List<Long> ids);

    /**
     * 根据条件查询商机api（分页）
     */
    Page<OpportunityAPIVo> selectList(OpportunityQueryDto queryDto);

    /**
    * @Description: 修改对应字段
    */
    void update(Long opportunityId, String endTime, String opportunityAmount, String opportunityWinRate);

    /**
     * 根据Id获取商机对象
     */
    OpportunityAPIVo getById(Long id);

    /**
     * 根据Id更新商机对象
     */
    void updateById(OpportunityAPIVo opportunity);

    List<String> opportunityProductManagerList(Long opportunityId, String delFlag, Long productId);

    /**
     * stageDicValue is the lowest opportunity_stage value to keep, as a string. startTime and endTime
     * bound the success date as LocalDateTime.
     */
    List<OpportunityAPIVo> selectByCustomerIdAndStageAndTime(List<Long> accountIds, List<Long> productIdList, String stageDicValue, LocalDateTime startTime, LocalDateTime endTime);

    List<OpportunityAPIVo> selectWinByCustomerIdAndTime(List<Long> accountIds, List<Long> productIdList, LocalDateTime startTime, LocalDateTime endTime);

    /**
     * Result is keyed by customer id with Integer values. Map.get returns null for any id left
     * out, so unbox with care.
     */
    Map<Long, Integer> selectOpportunityAmountByCustomerId(List<Long> customerIdValues);

    List<OpportunityAPIVo> selectByChargePersonIdList(List<Long> chargePersonIds);

    /**
     * Takes a Page for paging but returns a plain List, so the return value holds only rows and no
     * total count.
     */
    List<OpportunityAPIVo> selectOpportunityListForNoCode(Page<OpportunityAPIVo> page);

    /**
    * @Description: 根据商机信息获取产品数据
    */
    Page<ProductSellPriceApiVo> selectProductSellPriceListNoCode(Page<ProductSellPriceApiVo> page);

    /**
    * @Description: 根据商机信息获取季度产品数据
    */
    Page<ProductSellPriceApiVo> selectProductSellPriceListQuarterNoCode(Page<ProductSellPriceApiVo> page);

    /**
    * @Description: 获取今日数据
    */
    NewAdditionCountVo getSaleCountToday(Long currentUserId, String startTime, String endTime);

    List<Long> getOpportunityIdList(@Nullable Long id);

    List<Long> getOpportunityIdList();

    /**
     * Map-driven like the permission query above, but the result is a plain Object, so the caller
     * must know and cast the concrete type.
     */
    Object selectCrmOpportunityListNoPermission(Map<String, Object> param, Page<OpportunityAPIVo> opportunityPage);



    List<OpportunityAPIVo> selectOpportunityByCustomer(Long id);

    List<OpportunityAPIVo> selectOpportunityByCustomerIdList(List<Long> customerIdList);

    List<OpportunityAPIVo> selectOpptyPortraitUsedList(Map<String, Object> param);

    /**
     * 批量更新商机关联字段
     *
     * @param opptyList 商机更新信息
     */
    public void saveOrUpdateBatch(List<OpportunityAPIVo> opptyList);

    /**
     * @return List<OpportunityStageApiVo>
     **/
    public List<OpportunityStageVo> getOpportunityStageForSalesKpi();

    /**
     * Field values arrive as a map and nothing is returned, so the caller gets no result showing
     * which fields changed.
     */
    void editOpportunity(Map<String ,Object> map, Long id);


    /**
     * 获取大屏图商机列表
     *
     * @param pageInfo
     * @param queryDto
     */
    List<OpportunityAPIVo> selectOpportunityForWallChart(Page<OpportunityAPIVo> pageInfo, OpportunityQueryNoPageDto queryDto);
    /**
     * 获取大屏图商机数量
     *
     * @param queryDto
     */
    Integer selectOpportunityCountForWallChart(OpportunityQueryNoPageDto queryDto);

    /**
     * The contract id is a String here, unlike the Long ids of the neighbouring lookups.
     */
    SelectOppoInfoByContractIdVo selectOpportunityInfoByContractId(String id);

    OpportunityInfoVo selectOpportunityInfoById(Long id);

    List<ContactCharacterApiVo> selectContactCharacterInfoByOpportunityId(Long id);

    List<ContactAPIVo> selectCustomerContactInfoByOpportunityId(Long id, String keyword);

    /**
     * 根据客户行业和产品名称进行商机
     *
     * @param industryId
     * @param productId
     */
    List<OpportunityAPIVo> selectOpportunityListByIndustryAndProduct(String industryId, Long productId, Long productCategoryId, String opportunityType);
    /**
     * 根据地域和产品名称获取商机
     *
     * @param province      省
     * @param city          城市
     * @param productId     产品id
     * @param productCategoryId 产品分类id
     * @param opportunityType 商机类型
     */
    List<OpportunityAPIVo> selectOpportunityListByRegionAndProduct(String province, String city, Long productId, Long productCategoryId, String opportunityType);

    /**
     * 根据客户获取ids
     */
    public List<Long> getOpportunityIdList(List<Long> ids);

}
