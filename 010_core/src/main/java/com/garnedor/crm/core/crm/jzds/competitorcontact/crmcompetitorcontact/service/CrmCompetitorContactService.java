package com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.service;

import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.dto.CrmCompetitorContactCrmcompetitorcontactdataset1;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.model.CrmCompetitorContact;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.vo.CrmCompetitorContactPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * 联系人服务接口
 */
public interface CrmCompetitorContactService extends HussarService<CrmCompetitorContact> {

    /**
     * 表格查询：crmCompetitorContact
     *
     * @param crmcompetitorcontactdataset1 crmcompetitorcontactdataset1
     * @return CrmCompetitorContactPageVO
     */
    ApiResponse<CrmCompetitorContactPageVO> hussarQuerycrmCompetitorContactCondition_1Page(CrmCompetitorContactCrmcompetitorcontactdataset1 crmcompetitorcontactdataset1);

    /**
     * 表单查询实体：crmCompetitorContact
     *
     * @param id id
     * @return 结果状态、提示信息、实体、同步标识
     */
    ApiResponse<CrmCompetitorContact> formQuery(String id);

    /**
     * 同时将数据插入或更新至关联表（主键组）
     *
     * @param crmCompetitorContact crmCompetitorContact
     * @return 结果状态、提示信息、主键值、同步标识
     */
    ApiResponse<String> insertOrUpdate(CrmCompetitorContact crmCompetitorContact);
}
