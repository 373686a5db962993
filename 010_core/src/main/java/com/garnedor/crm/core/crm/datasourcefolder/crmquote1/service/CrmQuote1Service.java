package com.garnedor.crm.core.crm.datasourcefolder.crmquote1.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmquote1.dto.CrmQuote1Crmquote1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmquote1.model.CrmQuote1;
import com.garnedor.crm.core.crm.datasourcefolder.crmquote1.vo.CrmQuote1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface CrmQuote1Service extends HussarService<CrmQuote1> {
    /**
     * @description: 新增或修改
     * @param: [crmQuote1]
     * @return: ApiResponse<String>
     */
    ApiResponse<String> insertOrUpdate(CrmQuote1 crmQuote1);


    /**
     * @description: 表单查询
     * @param: [id]
     * @return: ApiResponse<CrmQuote1>
     */
    ApiResponse<CrmQuote1> formQuery(String id);


    /**
     * @description: 表格查询(分页)
     * @param: [page]
     * @return: ApiResponse<CrmQuote1PageVO>
     */
    ApiResponse<CrmQuote1PageVO> hussarQueryPage(Page<CrmQuote1> page);


    /**
     * @description: 新增或修改
     * @param: [crmQuote1]
     * @return: ApiResponse<String>
     */
    ApiResponse<String> insertOrUpdate1(CrmQuote1 crmQuote1);


    /**
     * @description: 表格查询(分页)
     * @param: [crmquote1dataset2]
     * @return: ApiResponse<CrmQuote1PageVO>
     */
    ApiResponse<CrmQuote1PageVO> hussarQuerycrmQuote1Condition_2Page(CrmQuote1Crmquote1dataset2 crmquote1dataset2);

}
