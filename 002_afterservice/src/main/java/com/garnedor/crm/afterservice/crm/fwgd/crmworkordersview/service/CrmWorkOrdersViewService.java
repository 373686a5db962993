package com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.service;

import com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.dto.CrmWorkOrdersViewCrmworkordersviewdataset1;
import com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.model.CrmWorkOrdersView;
import com.garnedor.crm.afterservice.crm.fwgd.crmworkordersview.vo.CrmWorkOrdersViewPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 服务工单训练业务接口
 * </p>
 *
 */
public interface CrmWorkOrdersViewService extends HussarService<CrmWorkOrdersView> {

    /**
     * 单表查询
     * @param id 主键
     * @return 单表查询
     */
    ApiResponse<CrmWorkOrdersView> formQuery(String id);

    /**
     * 数据集展示配置列表
     * @param inValues 过滤值
     * @return 数据集展示配置列表
     */
    ApiResponse<CrmWorkOrdersViewPageVO> ShowConfig(List<String> inValues);

    /**
     * 数据集展示配置列表
     * @param crmworkordersviewdataset1 crmworkordersviewdataset
     * @return 数据集展示配置列表
     */
    ApiResponse<CrmWorkOrdersViewPageVO> crmWorkOrdersViewCondition_1(CrmWorkOrdersViewCrmworkordersviewdataset1 crmworkordersviewdataset1);

}
