package com.garnedor.crm.afterservice.crm.userClient.workOrder.dao;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.fwgd.crmtktworkorders.model.CrmTktWorkOrders;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.dto.WorkOrderMobileParamUserDto;
import com.garnedor.crm.afterservice.crm.userClient.workOrder.vo.WorkOrderMobileVO;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 移动端用户端的工单
 *
 *
 */
public interface WorkOrderMobileUserMapper extends HussarMapper<CrmTktWorkOrders> {

    /**
     * 获取工单列表
     *
     * @param page
     * @param param
     * @return
     */
    IPage<WorkOrderMobileVO> getWorkOrderPage(Page<WorkOrderMobileVO> page, @Param("param") WorkOrderMobileParamUserDto param);

    /**
     * 获取业务下的所有附件ID
     *
     * @param businessId
     * @return
     */
    List<Long> getFileIdListByBusinessId(Long businessId);
}
