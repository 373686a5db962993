package com.garnedor.crm.analysis.customerprofile.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.customerprofile.dto.CustomerBriefingDto;
import com.garnedor.crm.analysis.customerprofile.dto.CustomerProfileOpptyDto;
import com.garnedor.crm.analysis.customerprofile.model.SingleCustomerMetricsEntity;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerActivityLevelVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerBriefingVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerInfoVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerInteractiveVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerOpptyStatsVo;
import com.garnedor.crm.analysis.customerprofile.vo.CustomerTrendVo;
import com.garnedor.crm.analysis.customerprofile.vo.ProductAmountVo;
import com.garnedor.crm.analysis.customerprofile.vo.ProductTrendVo;
import com.garnedor.crm.analysis.unify.vo.PortalFunnelVo;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 单客户画像 服务类
 * </p>
 *
 */
public interface ICustomerProfileService {

    /**
     * 单客户画像 获取客户基本信息
     * @param customerId 客户id
     */
    CustomerInfoVo getCustomerInfo(String customerId);

    /**
     * 单客户画像 提取交易流程颜色
     * @param customerId 客户id
     */
    Map<String, Object> getTransactionFlag(String customerId);

    /**
     * 单客户画像-单实体简报-单个获取查询接口
     */
    CustomerBriefingVo getOpportunityListOrWinOrderList(CustomerBriefingDto dto);

    /**
     * 单客户画像-商机或者赢单单独获取总个数+列表接口
     */
    Object getCustomerPortraitOpportunityList(CustomerBriefingDto dto);

    /**
     * 单客户画像-商机跟进列表
     */
    CustomerBriefingVo getTrackRecordCount(CustomerBriefingDto dto);

    /**
     * 单客户画像-跟进记录列表
     */
    Object getCustomerPortraitTrackRecordList(CustomerBriefingDto dto);

    /**
     * 单客户画像-已跟进商机对应产品明细 所有商机对应产品
     */
    CustomerBriefingVo getProductCoverDegree(CustomerBriefingDto dto);

    /**
     * 单客户画像-已跟进商机对应产品明细 单商机对应产品
     */
    Object getCustomerPortraitOpportunityProductList(CustomerBriefingDto dto);

    /**
     * 单客户画像-联系人列表
     */
    CustomerBriefingVo getContactCount(CustomerBriefingDto dto);

    /**
     * 单客户画像-联系人列表
     */
    Object getCustomerPortraitContactList(CustomerBriefingDto dto);

    /**
     * 单客户画像-贡献度列表接口
     */
    CustomerBriefingVo getContributionLevel(CustomerBriefingDto dto);

    /**
     * 单客户画像-合同金额汇总接口
     */
    CustomerBriefingVo getContractAmount(CustomerBriefingDto dto);

    /**
     * 单客户画像-合同列表 查询
     */
    Object getCustomerPortraitContractDataList(CustomerBriefingDto dto);

    /**
     * 单客户画像-回款列表 查询
     */
    CustomerBriefingVo getContractPayment(CustomerBriefingDto dto);

    /**
     * 单客户画像-回款列表 查询
     */
    Object getCustomerPortraitPaymentList(CustomerBriefingDto dto);

    /**
     * 单客户画像-平均账龄
     */
    CustomerBriefingVo getAverageAccountAge(String customerId);

    /**
     * 单客户画像-合同开票汇总接口
     */
    CustomerBriefingVo getContractInvoice(CustomerBriefingDto dto);

    /**
     * 单客户画像-开票列表 查询
     */
    Object getCustomerPortraitInvoiceList(CustomerBriefingDto dto);

    /**
     * 获取所有客户详细信息及活动
     *
     * @return
     */
    Map<Long, CustomerActivityLevelVo> getCustomerActivityLevel();

    /**
     * 获取客户商机合计项
     *
     * @param customerId 客户id
     */
    ApiResponse<CustomerOpptyStatsVo> getCustomerOpptyStats(Long customerId);

    /**
     * 获取客户商机月产品覆盖度
     *
     * @param dto 商机列表jar
     */
    ApiResponse<ProductAmountVo> getCustomerProductCoverage(CustomerProfileOpptyDto dto);

    /**
     * 获取客户产品覆盖度趋势
     *
     * @param dto 商机列表jar
     */
    ApiResponse<List<ProductTrendVo>> getCustomerProductCoverageTrend(CustomerProfileOpptyDto dto);

    /**
     * 获取客户销售漏斗数量
     */
    PortalFunnelVo funnelCustomer(SalesStatisticsDto dto);

    /**
     * 获取客户画像趋势
     * @param customerId 客户id
     */
    List<CustomerTrendVo> getCustomerProfileTrends(Long customerId);

    /**
     * 获取客户的标签
     *
     * @param customerId 此处直接用客户id
     */
    List<LabelVo> getCustomerLabel(Long customerId);

    /**
     * 获取客户相关互动
     *
     * @param customerId 此处直接用客户id  不需要业务对象id
     */
    CustomerInteractiveVo getCustomerInteractive(Long customerId);

    /**
     * 根据客户id获取静态大模型分析数据
     * @param customerId 客户id
     */
    ApiResponse<SingleCustomerMetricsEntity> getCustomerAiAnalysis(Long customerId);

    /**
     * 销售漏斗
     *
     * @param dto 条件jar
     */
    Page<OpportunityEntity> funnelOpportunityList(SalesStatisticsDto dto);
}
