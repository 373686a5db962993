package com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dao;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaDto;
import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.dto.CrmWorkOrderDto;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 服务工单定时器任务dao
 *
 */
public interface CrmWorkOrderJobMapper {

    /**
     * 获取SLA列表
     * @return SLA列表
     **/
    List<CrmSlaDto> getSlaList();

    /**
     * 获取工单列表
     * @param currentTime 当前时间
     * @return 工单
     **/
    List<CrmWorkOrderDto> getWorkOrderList(@Param("currentTime") LocalDateTime currentTime);
}
