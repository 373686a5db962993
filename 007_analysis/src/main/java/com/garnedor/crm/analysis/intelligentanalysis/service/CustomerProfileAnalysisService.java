package com.garnedor.crm.analysis.intelligentanalysis.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.CustomerProfileAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerLabelAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerNatureAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerProfileAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerRankAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerRegionAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerSourcesAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.CustomerTransformAnalysisVo;
import com.garnedor.crm.common.api.label.vo.LabelGroupVo;
import com.garnedor.crm.core.customer.dto.CustomerDto;

import java.util.List;
import java.util.Map;

/**
 * 客户画像分析服务接口
 *
 */
public interface CustomerProfileAnalysisService {

    /**
     * 客户行业分析
     * @param customerProfileAnalysisDto
     * @return
     */
    CustomerProfileAnalysisVo industryAnalysis(CustomerProfileAnalysisDto customerProfileAnalysisDto);

    /**
     * 客户区域分析
     * @param customerProfileAnalysisDto
     * @return
     */
    CustomerRegionAnalysisVo customerRegionAnalysis(CustomerProfileAnalysisDto customerProfileAnalysisDto);

    /**
     * 客户性质分析
     * @param customerProfileAnalysisDto
     * @return
     */
    List<CustomerNatureAnalysisVo> customerNatureAnalysis(CustomerProfileAnalysisDto customerProfileAnalysisDto);

    /**
     * 客户标签分析
     * @param customerProfileAnalysisDto
     * @return
     */
    List<CustomerLabelAnalysisVo> customerLabelAnalysis(CustomerProfileAnalysisDto customerProfileAnalysisDto);

    /**
     * 客户转化分析
     * @param customerProfileAnalysisDto
     * @return
     */
    CustomerTransformAnalysisVo customerTransformAnalysis(CustomerProfileAnalysisDto customerProfileAnalysisDto);

    /**
     * 客户来源分析
     * @param customerProfileAnalysisDto
     * @return
     */
    CustomerSourcesAnalysisVo customerSourceAnalysis(CustomerProfileAnalysisDto customerProfileAnalysisDto);

    /**
     * 已跟进客户等级分析
     * @param customerProfileAnalysisDto
     * @return
     */
    List<CustomerRankAnalysisVo> customerRankAnalysis(CustomerProfileAnalysisDto customerProfileAnalysisDto);

    /**
     * 客户画像分析弹窗
     * @param customerDto
     * @return
     */
    Page<Map<String, Object>> profileAnalysisPopUp(CustomerDto customerDto);

    /**
     * 跟进客户弹窗
     * @param customerProfileAnalysisDto
     * @return
     */
    Page<Map<String, Object>> followUpCustomersPopUp(CustomerProfileAnalysisDto customerProfileAnalysisDto);

    /**
     * 获取客户标签分组列表
     * @param customerProfileAnalysisDto
     * @return
     */
    List<LabelGroupVo> getLabelGroupList(CustomerProfileAnalysisDto customerProfileAnalysisDto);

}
