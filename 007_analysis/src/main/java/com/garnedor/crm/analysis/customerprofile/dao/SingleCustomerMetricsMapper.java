package com.garnedor.crm.analysis.customerprofile.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.analysis.customerprofile.model.SingleCustomerMetricsEntity;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerOpptyStatsVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerPredictedAmountVo;
import com.garnedor.crm.analysis.customerprofile.vo.ProductRelationVo;
import com.garnedor.crm.analysis.customerprofile.vo.ProductWeightVo;
import com.garnedor.crm.analysis.customerprofile.vo.ProductWinFeatureVo;
import com.garnedor.crm.analysis.customerprofile.vo.TransactionCasesVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityProductVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 客户画像的指标
 */
@Mapper
public interface SingleCustomerMetricsMapper extends BaseMapper<SingleCustomerMetricsEntity> {

    /**
     * 更新客户平均跟进频率
     * @param list
     */
    void updateCustomerAvgRecordList(@Param("list") List<Map<String,String>> list);

    /**
     * 查询每个商机的预测成交金额
     * @return
     */
    List<CustomerPredictedAmountVo> selectPredictedAmountList();

    /**
     *查询所有赢单商机的产品、行业
     * @return
     */
    List<ProductWinFeatureVo> getAllWinProductList();



    /**
     * 查询权重
     * @return
     */
    List<ProductWeightVo> selectProductWeight();

    /**
     * 查询成交案例
     * @param productId
     * @param customerId
     * @param trade
     * @return
     */
    List<TransactionCasesVo> selectTransactionCases(@Param("productId")Long productId, @Param("customerId") Long customerId, @Param("trade") String trade);

    /**
     * 最近一次跟进记录的产品
     * @param customerId
     * @return
     */
    List<OpportunityProductVo> selectLastTrackProduct(@Param("customerId") Long customerId);

    /**
     * 客户赢单的商机产品
     * @param customerId
     * @return
     */
    List<OpportunityProductVo> selectCustomerProductOpportunity(@Param("customerId") Long customerId,Long productId);

    /**
     * 查询客户赢单
     * @param state
     * @return
     */
    List<CustomerOpptyStatsVo> selectCustomerOppty(@Param("state") String state,@Param("stageIds") List<Long> stageIds);

    /**
     * 查询Lims赢单的产品
     * @return
     */
    List<ProductRelationVo> selectLimsProductRelation();
}
