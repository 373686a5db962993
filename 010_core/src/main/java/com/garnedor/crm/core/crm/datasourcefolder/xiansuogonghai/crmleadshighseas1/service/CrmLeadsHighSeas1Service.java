package com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.model.CrmLeadsHighSeas1;
import com.garnedor.crm.core.crm.datasourcefolder.xiansuogonghai.crmleadshighseas1.vo.CrmLeadsHighSeas1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 公海 服务类
 * </p>
 *
 */
/**
 * 公海的服务类
 *
 */
public interface CrmLeadsHighSeas1Service extends HussarService<CrmLeadsHighSeas1> {

    /**
    * 数据分页查询
    * @param page 分页对象
    * @return ApiResponse<CrmLeadsHighSeas1PageVO>
    */
    ApiResponse<CrmLeadsHighSeas1PageVO> hussarQueryPage(Page<CrmLeadsHighSeas1> page);
    
    /**
    * 新增或更新信息
    * @param crmLeadsHighSeas1 信息对象
    * @return ApiResponse<String>
    */
    ApiResponse<String> insertOrUpdate(CrmLeadsHighSeas1 crmLeadsHighSeas1);
    
    /**
    * 查询数据集合
    * @param inValues 查询条件
    * @return ApiResponse<CrmLeadsHighSeas1PageVO>
    */
    ApiResponse<CrmLeadsHighSeas1PageVO> highSeasIdhighSeasName(List<String> inValues);
    
    /**
    * 查询数据集合
    * @param inValues 查询条件
    * @return ApiResponse<CrmLeadsHighSeas1PageVO>
    */
    ApiResponse<CrmLeadsHighSeas1PageVO> highSeasIdhighSeasId(List<String> inValues);
    
    /**
    * 查询数据集合
    * @param inValues 查询条件
    * @return ApiResponse<CrmLeadsHighSeas1PageVO>
    */
    ApiResponse<CrmLeadsHighSeas1PageVO> valuehighSeasId(List<String> inValues);
    
    /**
    * 表格查询
    * @return ApiResponse<CrmLeadsHighSeas1PageVO>
    */
    ApiResponse<CrmLeadsHighSeas1PageVO> hussarQuery();
}
