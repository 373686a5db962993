package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dao;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.WorkOrderMobileParamDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.vo.WorkOrderMobileVO;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * APP工单Mapper类
 *
 */
public interface WorkOrderMobileMapper extends HussarMapper<CrmTktWorkOrders> {
    /**
     * 获取我的服务工单列表
     * @param page 分页对象
     * @param param App工单查询参数
     * @return 服务工单列表
     */
    IPage<WorkOrderMobileVO> getMyWorkOrderPage(Page<WorkOrderMobileVO> page, @Param("param") WorkOrderMobileParamDto param);

    /**
     * 获取服务工单待办事项列表
     * @param page 分页对象
     * @param param App工单查询参数
     * @return 服务工单待办事项列表
     */
    IPage<WorkOrderMobileVO> getWorkOrderToDoPage(Page<WorkOrderMobileVO> page, @Param("param") WorkOrderMobileParamDto param);

    /**
     * 获取文件ID列表
     * @param businessId 业务id
     * @return 文件ID列表
     */
    List<Long> getFileIdListByBusinessId(Long businessId);
}
