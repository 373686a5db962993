/*
 * Declares the service contract for CrmProduct1 records, built on HussarService's generic
 * operations. It covers paged and unpaged listings that return a CrmProduct1PageVO, a combined
 * insert-or-update, a single-record form lookup by id, bulk deletion by an id list, and several
 * condition-driven queries that take dataset or select-condition objects. Every method wraps its
 * result in ApiResponse, so callers read both data and status from the same envelope.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dto.CrmProduct1Crmproduct1dataset1;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dto.CrmProduct1Crmproduct1dataset2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dto.CrmProduct1Crmproduct1dataset3;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dto.CrmProduct1SelectCondition;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.model.CrmProduct1;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.vo.CrmProduct1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

public interface CrmProduct1Service extends HussarService<CrmProduct1> {
    /**
     * Takes a MyBatis-Plus Page that carries the requested page number and size, and returns the
     * listing as a CrmProduct1PageVO.
     */
    ApiResponse<CrmProduct1PageVO> hussarQueryPage(Page<CrmProduct1> page);

    ApiResponse<String> insertOrUpdate(CrmProduct1 crmProduct1);

    ApiResponse<CrmProduct1> formQuery(String id);

    ApiResponse<CrmProduct1PageVO> hussarQuery();

    ApiResponse<CrmProduct1PageVO> hussarQuerycrmProduct1Condition_1(CrmProduct1Crmproduct1dataset1 dataset1);

    ApiResponse<CrmProduct1PageVO> hussarQuerycrmProduct1Condition_2Page(CrmProduct1Crmproduct1dataset2 dataset2);

    ApiResponse<CrmProduct1PageVO> hussarQuerycrmProduct1Condition_3Page(CrmProduct1Crmproduct1dataset3 dataset3);

    /**
     * Deletes by a list of ids and reports the outcome as a Boolean inside the response.
     */
    ApiResponse<Boolean> del(List<String> ids);

    ApiResponse<CrmProduct1PageVO> ConditionFilterPage(CrmProduct1SelectCondition condition);

    ApiResponse<CrmProduct1PageVO> ConditionFilterPage_order_custom(CrmProduct1SelectCondition condition);

    ApiResponse<CrmProduct1PageVO> hussarQuerycrmProduct1Condition_3(CrmProduct1Crmproduct1dataset3 dataset3);
}
