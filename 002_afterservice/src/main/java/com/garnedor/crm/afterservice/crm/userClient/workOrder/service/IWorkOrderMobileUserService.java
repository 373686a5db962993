package com.garnedor.crm.afterservice.crm.userClient.workOrder.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.model.CrmTktEvaluateRecords;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.dto.CustomerContactDto;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.dto.CustomerLoginDto;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.dto.WorkOrderMobileParamUserDto;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.dto.WorkOrderMobileUserDto;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.vo.WorkOrderMobileVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * 移动端用户端的工单
 *
 *
 */
public interface IWorkOrderMobileUserService extends HussarService<CrmTktWorkOrders> {

    /**
     * 获取登陆的客户联系人信息
     *
     * @param customerLogin
     * @return
     */
    CustomerContactDto getCustomerContact(CustomerLoginDto customerLogin);

    /**
     * 获取工单列表
     *
     * @param param
     * @return
     */
    IPage<WorkOrderMobileVO> getWorkOrderPage(WorkOrderMobileParamUserDto param);

    /**
     * 获取工单详情
     *
     * @param id
     * @return
     */
    WorkOrderMobileUserDto getDetail(Long id);

    /**
     * 新建、编辑工单
     *
     * @param mobileDto
     * @return
     */
    boolean insertOrUpdate(WorkOrderMobileUserDto mobileDto);

    /**
     * 服务评价
     *
     * @param evaluateRecord
     * @return
     */
    ApiResponse serviceEvaluation(CrmTktEvaluateRecords evaluateRecord);

}
