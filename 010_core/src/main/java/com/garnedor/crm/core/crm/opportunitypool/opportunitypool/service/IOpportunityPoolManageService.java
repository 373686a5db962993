/*
 * Declares the management operations on opportunity pools on top of the generic persistence
 * methods that HussarService supplies for OpportunityPool records. Callers pass DTOs in and get
 * back an ID, a plain string, a map, a view object or an ApiResponse wrapper, depending on the
 * operation.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service;

import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.OpportunityPoolDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.OpportunityPoolTransferDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.ReleaseToPublicPoolBatchDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.UpdateOrderNumDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.OpportunityPool;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo.OpportunityPoolVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;
import java.util.Map;

/**
 * With OpportunityPool as the entity type, the inherited CRUD methods work on that model.
 */
public interface IOpportunityPoolManageService  extends HussarService<OpportunityPool> {

        /**
         * 添加机会池
         * @param opportunityPoolDto
         */
        public Long addOpportunityPool(OpportunityPoolDto opportunityPoolDto);


        /**
         * 编辑机会池
         * @param opportunityPoolDto
         */
        public String  updateOpportunityPool(OpportunityPoolDto opportunityPoolDto);

        /**
         *  更新顺序
         * @param updateOrderNumDto
         * @return
         */
        public String updateOrderNum(UpdateOrderNumDto updateOrderNumDto);

        /**
         * Returns a loosely typed map rather than a typed list, so callers depend on whatever keys
         * the implementation puts into it.
         */
        public Map<String, Object>  selectOpportunityPoolList(OpportunityPoolDto opportunityPoolDto);
        /**
         * 修改移动机会池
         * @param opportunityPoolDto
         * @return
         */
        public String opportunityPoolTransfer(OpportunityPoolTransferDto opportunityPoolDto);



        /**
         * Unlike add and update, delete reports its outcome inside an ApiResponse rather than as a
         * bare string.
         */
        ApiResponse<String> opportunityPoolDelete(OpportunityPoolDto opportunityPoolDto);
        /**
         * Takes the same DTO as add and update, so which of its fields identify the pool is
         * decided by the implementation.
         */
        public OpportunityPoolVO selectDetail(OpportunityPoolDto opportunityPoolDto);

        /**
         * 查询 机会数量和名称
         * @param opportunityPoolDto
         * @return
         */
        ApiResponse<Map<String, Object>> selectCountAndNameList(OpportunityPoolDto opportunityPoolDto);

        /**
         * 返回ID名称列表
         * @param opportunityPoolDto
         * @return
         */
        List<Map<String, Object>> selectIdNameList(OpportunityPoolDto opportunityPoolDto);

        /**
         * 释放机会到公海
         * @param releaseDto
         * @return
         */
        ApiResponse<String> releaseToPublicPool(ReleaseToPublicPoolBatchDto releaseDto);

        /**
         * 查询所有机会池启用状态
         * @return
         */
        ApiResponse<Map<String, String>> opportunityPoolStatus();

        /**
         * 修改机会池状态
         * @param statusMap
         * @return
         */
        ApiResponse<String> changePoolStatus(Map<String, String> statusMap);


}
