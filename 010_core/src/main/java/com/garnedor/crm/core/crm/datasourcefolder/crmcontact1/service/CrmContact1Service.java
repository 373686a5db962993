package com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.dto.CrmContact1Crmcontact1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.dto.CrmContact1Crmcontact1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.dto.CrmContact1SelectCondition;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.model.CrmContact1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcontact1.vo.CrmContact1PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 联系人
 * 服务类
 * </p>
 */
public interface CrmContact1Service extends HussarService<CrmContact1> {

    //region generate code
    ApiResponse<String> insertOrUpdate(CrmContact1 crmContact1);
    //endregion

    //region generate code
    ApiResponse<CrmContact1> formQuery(String id);
    //endregion

    //region generate code
    ApiResponse<CrmContact1PageVO> hussarQueryPage(Page<CrmContact1> page);
    //endregion

    //region generate code
    ApiResponse<CrmContact1PageVO> hussarQuerycrmContact1Condition_1Page(CrmContact1Crmcontact1dataset1 crmcontact1dataset1);
    //endregion

    //region generate code
    ApiResponse<CrmContact1PageVO> hussarQuery();
    //endregion

    //region generate code
    ApiResponse<CrmContact1PageVO> hussarQuerycrmContact1Condition_2(CrmContact1Crmcontact1dataset2 crmcontact1dataset2);
    //endregion

    //region generate code
    ApiResponse<Boolean> del(List<String> ids);
    //endregion

    //region generate code
    ApiResponse<CrmContact1PageVO> ConditionFilterPage(CrmContact1SelectCondition crmContact1SelectCondition);
    //endregion

    //region generate code
    ApiResponse<CrmContact1PageVO> ConditionFilterPage_order_custom(CrmContact1SelectCondition crmContact1SelectCondition);
    //endregion

    //region generate code
    ApiResponse<CrmContact1PageVO> hussarQueryPage_order_custom(Page<CrmContact1> page);
    //endregion

}
