/*
 * Defines the win-case service on MyBatis-Plus IService, so generic save, update, remove and list
 * operations on WinCase come from the library, while the declared methods add WinCaseVo reads,
 * paged queries, opportunity lookups, and save, batch and delete actions wrapped in ApiResponse.
 */
package com.garnedor.crm.ai.wincase.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.ai.wincase.dto.WinCaseQueryDto;
import com.garnedor.crm.ai.wincase.dto.WinCaseSaveDto;
import com.garnedor.crm.ai.wincase.model.WinCase;
import com.garnedor.crm.ai.wincase.vo.WinCaseVo;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 赢单样例表 服务类
 * </p>
 *
 */
public interface IWinCaseService extends IService<WinCase> {


    /**
     * Wraps its result as an ApiResponse of Object, so callers must cast the payload themselves.
     */
    ApiResponse<Object> productCategoryList();

    /**
    * @Description: 赢单样例实体详情
    * @Param: [id]
    * @return: com.garnedor.crm.ai.wincase.vo.WinCaseVo
    **/
    WinCaseVo selectDetail(Long id);

    List<Map<String, Object>> canAdd(Long opportunityId);

    /**
    * @Description: query只用来做分页查询
    * @Param: [queryDto]
    * @return: com.baomidou.mybatisplus.extension.plugins.pagination.Page<com.garnedor.crm.ai.wincase.vo.WinCaseVo>
    **/
    Page<WinCaseVo> queryPage(WinCaseQueryDto queryDto);

    WinCaseVo queryOpportunityInfo(Long opportunityId);

    ApiResponse<Long> insertOrUpdate(WinCaseSaveDto saveDto);

    /**
     * Takes no arguments and returns nothing, so callers get no result to check beyond exceptions.
     */
    void syncCompetitorAnalysis();

    ApiResponse<String> updateCaseTypeBatch(WinCaseSaveDto saveDto);

    ApiResponse<String> delete(WinCaseSaveDto saveDto);

    /**
     * Returns a bare boolean rather than an ApiResponse like its neighbours, so no message travels
     * back to the caller.
     */
    boolean recommendActivity(WinCaseSaveDto saveDto);

    /**
     * 赢单样例新增修改时 查询符合条件的商机
     */
    ApiResponse<Page<OpportunityEntity>> opportunityList(OpportunityDto opportunityDto);

    Map<String, Object> getWinCaseCount();
}
