package com.garnedor.crm.core.opportunity.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.opportunity.dto.CrmOpportunityStatusPageDto;
import com.garnedor.crm.core.opportunity.model.CrmOpportunityStatus;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 商机状态表
 * </p>
 *
 */
public interface CrmOpportunityStatusService extends HussarService<CrmOpportunityStatus> {

    /**
     * 新增商机状态信息
     *
     * @param entity 商机状态信息
     * @return 响应结果
     */
    ApiResponse saveStatus(CrmOpportunityStatus entity);

    /**
     * 编辑商机状态信息
     *
     * @param entity 商机状态信息
     * @return 响应结果
     */
    ApiResponse updateStatus(CrmOpportunityStatus entity);

    /**
     * 删除商机状态信息
     *
     * @param entity 商机状态ids
     * @return 是否成功
     */
    ApiResponse deleteStatus(CrmOpportunityStatus entity);

    /**
     * 获取商机状态分页信息
     *
     * @param pageDto 查询条件
     * @return 分页数据
     */
    Page<CrmOpportunityStatus> listPage(CrmOpportunityStatusPageDto pageDto);

    /**
     * 查询商机状态详情
     *
     * @param id 商机状态id
     * @return 商机状态详情
     */
    ApiResponse statusInfo(Long id);
}
