package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.dto.CrmCsatSurveyCustCrmcsatsurveycustdataset1;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.dto.CrmCsatSurveyCustTotalQuery;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.model.CrmCsatSurveyCust;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.vo.CrmCsatSurveyCustPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

 /**
* 满意度回访调查对象表 服务类
*/
public interface CrmCsatSurveyCustService  extends HussarService<CrmCsatSurveyCust> {
    /**
     * 生成列表页面数据： 分页方法
     */
    public ApiResponse<CrmCsatSurveyCustPageVO> hussarQueryPage(Page<CrmCsatSurveyCust> page);
    /**
     * 生成列表页面数据： 分页方法
     */
    public ApiResponse<CrmCsatSurveyCustPageVO> hussarQuerycrmCsatSurveyCustCondition_1Page(CrmCsatSurveyCustCrmcsatsurveycustdataset1 crmcsatsurveycustdataset1);

    /**
     * 生成列表页面数据： 合计方法
     */
    ApiResponse<CrmCsatSurveyCustPageVO> totalCalculate(CrmCsatSurveyCustTotalQuery crmCsatSurveyCustTotalQuery);
}
