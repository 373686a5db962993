package com.garnedor.crm.analysis.intelligentanalysis.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.CustomerProfileAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerFromVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerLabelVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerNatureAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerProfileAnalysisColumnVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerRankAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerRegionAnalysisDetailsVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerTransformAnalysisVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.mapstruct.Mapper;

/**
 * <p>
 * 客户画像分析 xml
 * </p>
 */
@Mapper
public interface CustomerProfileAnalysisMapper {


    /**
     * 客户所属行业分析
     * @param customerProfileAnalysisDto customerProfileAnalysisDto参数
     * @param customerPermissionDto 客户权限
     * @param campaignPermissionDto 客户权限
     * @return
     */
    List<CustomerProfileAnalysisColumnVo> industryAnalysis(@Param("dto") CustomerProfileAnalysisDto customerProfileAnalysisDto,
                                                           @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                           @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 客户区域分析
     * @param customerProfileAnalysisDto CustomerProfileAnalysisDto参数
     * @param customerPermissionDto 客户权限
     * @param campaignPermissionDto 客户权限
     * @return
     */
    List<CustomerRegionAnalysisDetailsVo> customerRegionAnalysis(@Param("dto") CustomerProfileAnalysisDto customerProfileAnalysisDto,
                                                                 @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                                 @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 客户性质分析
     * @param customerProfileAnalysisDto CustomerProfileAnalysisDto参数
     * @param customerPermissionDto 客户权限
     * @param campaignPermissionDto 客户权限
     * @return
     */
    List<CustomerNatureAnalysisVo> customerNatureAnalysis(@Param("dto") CustomerProfileAnalysisDto customerProfileAnalysisDto,
                                                          @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                          @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 客户标签分析
     * @param customerProfileAnalysisDto CustomerProfileAnalysisDto参数
     * @param labelIdLists 标签id
     * @param customerPermissionDto 客户权限
     * @param campaignPermissionDto 客户权限
     * @return
     */
    List<CustomerLabelVo> customerLabel(@Param("dto") CustomerProfileAnalysisDto customerProfileAnalysisDto,
                                        @Param("labelIdLists") List<Long> labelIdLists, @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                        @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);


    /**
     * 客户转化分析
     *
     * @param customerProfileAnalysisDto
     * @param businessType
     * @param produceType
     * @param customerPermissionDto 客户权限
     * @param campaignPermissionDto 客户权限
     * @return
     */
    CustomerTransformAnalysisVo customerTransformAnalysis(@Param("dto") CustomerProfileAnalysisDto customerProfileAnalysisDto,
                                                          @Param("businessType") String businessType, @Param("produceType") String produceType,
                                                          @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                          @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);


    /**
     * 来源分析
     * @param customerProfileAnalysisDto
     * @param customerPermissionDto 客户权限
     * @param campaignPermissionDto 客户权限
     * @return
     */
    List<CustomerFromVo> customerSourceAnalysis(@Param("dto")CustomerProfileAnalysisDto customerProfileAnalysisDto,
                                           @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                           @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 客户等级分析
     * @param customerProfileAnalysisDto CustomerProfileAnalysisDto参数
     * @param customerPermissionDto 客户权限
     * @param campaignPermissionDto 客户权限
     * @return
     */
    List<CustomerRankAnalysisVo> customerRankAnalysis(@Param("dto") CustomerProfileAnalysisDto customerProfileAnalysisDto,
                                                      @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                      @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);


    /**
     * 获取客户成交情况
     * @param currentUserId
     * @param customerIds
     * @param stageWin
     * @param produceSystemId
     * @return
     */
    List<Map<String, Object>> getCustomerDealState(@Param("currentUserId") Long currentUserId,
                                                   @Param("customerIds") List<Long> customerIds,
                                                   @Param("stageWin") List<Long> stageWin,
                                                   @Param("produceSystemId") String produceSystemId);

    /**
     * 本周跟进客户弹窗
     * @param page
     * @param customerProfileAnalysisDto
     * @param businessType
     * @param produceSystemId
     * @param customerPermissionDto 客户权限
     * @param campaignPermissionDto 客户权限
     * @return
     */
    List<CustomerEntity> followUpCustomersPopUp(@Param("page") Page page,
                                                @Param("dto") CustomerProfileAnalysisDto customerProfileAnalysisDto,
                                                @Param("businessType") String businessType, @Param("produceSystemId") String produceSystemId,
                                                @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                                @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);
}
