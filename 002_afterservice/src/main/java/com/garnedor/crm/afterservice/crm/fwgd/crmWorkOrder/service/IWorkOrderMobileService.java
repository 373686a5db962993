package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderMobileParamDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderQueryParamDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.CrmWorkOrderDetailVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.WorkOrderMobileVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * @description: 服务工单-移动端
 */
public interface IWorkOrderMobileService extends HussarService<CrmTktWorkOrders> {


    /**
     * 获取服务工单列表
     * @param dto 参数
     * @return 服务工单列表
     */
    IPage<WorkOrderMobileVO> getWorkOrderPage(WorkOrderMobileParamDto dto);

    /**
     * 获取详情
     * @param paramDto 详情参数
     * @return 详情
     */
    CrmWorkOrderDetailVO getDetail(WorkOrderQueryParamDto paramDto);
}
