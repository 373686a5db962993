package com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.dto.CrmCompetitorAnalysis1Crmcompetitoranalysis1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.model.CrmCompetitorAnalysis1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcompetitoranalysis1.vo.CrmCompetitorAnalysis1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * 竞争对手分析1 服务类
 *
 */
public interface CrmCompetitorAnalysis1Service extends HussarService<CrmCompetitorAnalysis1> {

    /**
     * 新增或编辑数据
     * @param crmCompetitorAnalysis1 竞争对手分析(商机)
     * @return ApiResponse<String> 操作结果
     */
    ApiResponse<String> insertOrUpdate(CrmCompetitorAnalysis1 crmCompetitorAnalysis1);
    
    /**
     * 默认查询
     * @param page 分页对象
     * @return ApiResponse<CrmCompetitorAnalysis1PageVO> 显示列表
     */
    ApiResponse<CrmCompetitorAnalysis1PageVO> hussarQueryPage(Page<CrmCompetitorAnalysis1> page);
    
    /**
     * 表单编辑界面查询
     * @param formId 表单数据ID
     * @return ApiResponse<CrmCompetitorAnalysis1> 显示详细信息
     */
    ApiResponse<CrmCompetitorAnalysis1> formQuery(String formId);
    
    /**
     * 根据条件查询竞争对手分析(商机)分页列表
     * @param dataset queryset对象
     * @return ApiResponse<CrmCompetitorAnalysis1PageVO> 竞争对手分析(商机)列表
     */
    ApiResponse<CrmCompetitorAnalysis1PageVO> hussarQuerycrmCompetitorAnalysis1Condition_1Page(CrmCompetitorAnalysis1Crmcompetitoranalysis1dataset1 dataset);
    
    /**
     * 删除数据
     * @param ids 数据ID列表
     * @return ApiResponse<Boolean> 操作结果
     */
    ApiResponse<Boolean> del(List<String> ids);
    
    /**
     * 根据条件查询竞争对手分析(商机)分页列表
     * @param dataset queryset对象
     * @return ApiResponse<CrmCompetitorAnalysis1PageVO> 竞争对手分析(商机)列表
     */
    ApiResponse<CrmCompetitorAnalysis1PageVO> hussarQuerycrmCompetitorAnalysis1Condition_1crmCompetitorAnalysis1Sort_1Page(CrmCompetitorAnalysis1Crmcompetitoranalysis1dataset1 dataset);
    
    /**
     * 默认查询(表:crmCompetitorAnalysis1实体:crmCompetitorAnalysis1 排序:crmCompetitorAnalysis1Sort)
     * @param page 分页对象
     * @return ApiResponse<CrmCompetitorAnalysis1PageVO> 显示列表
     */
    ApiResponse<CrmCompetitorAnalysis1PageVO> hussarQuerycrmCompetitorAnalysis1Sort_1Page(Page<CrmCompetitorAnalysis1> page);
    
    /**
     * 默认查询(表格:crmCompetitorAnalysis1)
     * @return ApiResponse<CrmCompetitorAnalysis1PageVO> 显示列表
     */
    ApiResponse<CrmCompetitorAnalysis1PageVO> hussarQuery();
    
}
