/*
 * Declares MyBatis query methods for the customer profile analysis: customer info, opportunity
 * counts and amounts, product coverage and trends, follow-up and transfer records, contacts,
 * activity levels and campaign participation. Each method only states its parameters and result
 * type. MyBatis binds the @Param names into the mapped SQL and maps rows into the listed VO
 * classes or into column-keyed maps. Filters arrive as single customer ids, stage-id lists, or a
 * shared CustomerProfileOpptyDto bound under the name dto. In this document, the auto-label job
 * uses selectCustomerFollowUpMonths and the two campaign queries.
 */
package com.garnedor.crm.analysis.customerprofile.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.customerprofile.dto.CustomerProfileOpptyDto;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerActivityLevelVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerFollowUpMonthsVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerInfoVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerOpptyStatsVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerProductCoverageVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityProductVo;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.dto.TrackRecordAPIDto;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordCusVo;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CustomerProfileMapper {

    /**
     * 查询单个客户的信息
     *
     * @param customerId
     * @return
     */
    CustomerInfoVo getCustomerInfo(@Param("customerId") Long customerId);

    /**
     * 获取客户所购买的过的大类产品-------来自商机产品表
     *
     * @param customerId
     * @return
     */
    List<Map<String, Object>> getCoveredProduct(@Param("customerId") Long customerId, @Param("stageIds") List<String> stageIds);

    /**
     * 根据商机阶段id获取，商机数量
     *
     * @param customerId
     * @param stageIds
     * @return
     */
    Integer getOpptyCountByStageIds(@Param("customerId") Long customerId, @Param("stageIds") List<Long> stageIds);

    /**
     * 获取客户的类别转移
     *
     * @param customerId
     * @return
     */
    List<OperateRecordAPIVo> getCustomerTransferList(@Param("customerId") Long customerId);

    /**
     * 获取客户跟进记录
     *
     * @param trackRecordRequest
     * @return
     */
    List<TrackRecordCusVo> getTrackRecordByCustomer(@Param("dto") TrackRecordAPIDto trackRecordRequest, @Param("page") Page<TrackRecordCusVo> page);

    /**
     * 查询客户活跃度
     *
     * @return
     */
    List<CustomerActivityLevelVo> getCustomerActivityLevel();

    /**
     * 查询单个客户的商机信息
     *
     * @param customerId
     * @param userSecurityLevel
     * @return
     */
    CustomerOpptyStatsVo selectCustomerOpptyNumAndAmount(@Param("customerId") Long customerId,
                                                         @Param("state") String state,
                                                         @Param("userSecurityLevel") Integer userSecurityLevel);

    /**
     * 查询单个客户的商机信息
     *
     * @param customerId
     * @return
     */
    Integer selectNotFollowOpptyNumByCustomerId(@Param("customerId") Long customerId,
                                                @Param("overdueFollow") String overdueFollow,
                                                @Param("sevenDaysLater") LocalDate sevenDaysLater,
                                                @Param("fifteenDaysLater") LocalDate fifteenDaysLater,
                                                @Param("thirtyDaysLater") LocalDate thirtyDaysLater,
                                                @Param("userSecurityLevel") Integer userSecurityLevel);

    /**
     * 查询客户累计产品赢单/未成交金额数据
     *
     * @param customerProfileDataListDto
     * @return
     */
    List<CustomerProductCoverageVo> selectCustomerProductAmount(@Param("dto") CustomerProfileOpptyDto customerProfileDataListDto);

    /**
     * 查询客户累计产品赢单数据
     * @param dto
     * @return
     */
    List<OpportunityProductVo> getCustomerProductCoverageTrend(@Param("dto") CustomerProfileOpptyDto dto);

    /**
     * 查询客户累计购买的别的解决方案数据
     * @param dto
     * @return
     */
    List<OpportunityProductVo> getCustomerAllProduct(@Param("dto") CustomerProfileOpptyDto dto);

    /**
     * 客户成单周期
     *
     * @param dto
     * @return
     */

    List<Map<String, Object>> selectCustomerWinningOrderCycle(@Param("dto") CustomerProfileOpptyDto dto);

    /**
     * 查询产品下面是否有子级
     *
     * @param productList
     * @return
     */
    List<Map<String, Object>> selectChildProductsByProductList(@Param("productAIds") List<Long> productList);

    /**
     * 客户拜访频率
     * @return
     */
    List<CustomerFollowUpMonthsVo> selectCustomerFollowUpMonths();

    /**
     * 客户联系人信息
     * @return
     */
    List<Map<String, Object>> selectContactByCustomerId(@Param("customerId") Long customerId);

    /**
     * Returns customer ids from opportunities tied to campaigns and takes no filter. The
     * auto-label job calls addAll on this result, so it relies on MyBatis returning a modifiable
     * list, which is its default.
     */
    List<Long> selectCustomerOpptyJoinCampaign();
    /**
     * Returns ids of customers who joined campaigns directly. The job merges these with the
     * previous query's ids and removes duplicates, so overlap between the two results does no
     * harm.
     */
    List<Long> selectCustomerJoinCampaign();

}
