package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.service;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.dto.CrmPriceManual2Crmpricemanual2dataset1;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.dto.CrmPriceManual2Crmpricemanual2dataset2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.model.CrmPriceManual2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.vo.CrmPriceManual2PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 产品价格手册2 服务类
 * </p>
 *
 */
public  interface CrmPriceManual2Service extends HussarService<CrmPriceManual2> {

    /**
    * 表格查询
    */
    public ApiResponse<CrmPriceManual2PageVO> hussarQuery();
    /**
    * condition_1表格查询
    */
    public ApiResponse<CrmPriceManual2PageVO> hussarQuerycrmPriceManual2Condition_1(CrmPriceManual2Crmpricemanual2dataset1 param);
    /**
    * condition_2表格查询
    */
    public ApiResponse<CrmPriceManual2PageVO> hussarQuerycrmPriceManual2Condition_2(CrmPriceManual2Crmpricemanual2dataset2 param);

}
