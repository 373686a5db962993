package com.garnedor.crm.transaction.disposerecommend.disposerecommend.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.disposerecommend.disposerecommend.dto.DisposeRecommendDisposerecommenddataset1;
import com.garnedor.crm.transaction.disposerecommend.disposerecommend.dto.DisposeRecommendSelectCondition;
import com.garnedor.crm.transaction.disposerecommend.disposerecommend.model.DisposeRecommend;
import com.garnedor.crm.transaction.disposerecommend.disposerecommend.vo.DisposeRecommendPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface DisposeRecommendService extends HussarService<DisposeRecommend> {

    /**
     * 表单查询
     *
     * @param id 主键
     * @return ApiResponse<DisposeRecommend>
     */
    ApiResponse<DisposeRecommend> formQuery(String id);

    /**
     * 新增或修改
     *
     * @param disposeRecommend 实体
     * @return ApiResponse<String>
     */
    ApiResponse<String> insertOrUpdate(DisposeRecommend disposeRecommend);

    /**
     * 逻辑删除
     *
     * @param ids 主键
     * @return ApiResponse<Boolean>
     */
    ApiResponse<Boolean> flagDelete(List<String> ids);

    /**
     * 删除
     *
     * @param ids 主键
     * @return ApiResponse<Boolean>
     */
    ApiResponse<Boolean> del(List<String> ids);

    /**
     * 多条件分页查询
     *
     * @param disposeRecommendSelectCondition 实体
     * @return ApiResponse<DisposeRecommendPageVO>
     */
    ApiResponse<DisposeRecommendPageVO> ConditionFilterPage(DisposeRecommendSelectCondition disposeRecommendSelectCondition);

    /**
     * 多条件查询
     *
     * @param disposeRecommendSelectCondition 实体
     * @return ApiResponse<DisposeRecommendPageVO>
     */
    ApiResponse<DisposeRecommendPageVO> ConditionFilter(DisposeRecommendSelectCondition disposeRecommendSelectCondition);

    /**
     * 分页查询
     *
     * @param page 实体
     * @return ApiResponse<DisposeRecommendPageVO>
     */
    ApiResponse<DisposeRecommendPageVO> hussarQueryPage(Page<DisposeRecommend> page);

    /**
     * 级联删除
     *
     * @param ids 主键
     * @return ApiResponse<Boolean>
     */
    ApiResponse<Boolean> deleteCascade(List<String> ids);
    /**
     * 配置方案查询页面
     *
     * @param page 实体
     * @return ApiResponse<DisposeRecommendPageVO>
     */
    ApiResponse<DisposeRecommendPageVO> hussarQuerydisposeRecommendSort_1Page(Page<DisposeRecommend> page);
    /**
     * 配置方案查询页面
     *
     * @param disposeRecommenddisposeRecommenddataset1 实体
     * @return ApiResponse<DisposeRecommendPageVO>
     */
    ApiResponse<DisposeRecommendPageVO> hussarQuerydisposeRecommendCondition_1disposeRecommendSort_1Page(DisposeRecommendDisposerecommenddataset1 disposeRecommenddisposeRecommenddataset1);


}
