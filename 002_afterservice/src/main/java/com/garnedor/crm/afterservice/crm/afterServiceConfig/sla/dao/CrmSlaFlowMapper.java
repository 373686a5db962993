/*
 * Declares the MyBatis data access for rule-to-flow links. It adds two custom queries to the CRUD
 * that HussarMapper gives for CrmSlaFlow, and both return CrmSlaFlowDto rows. Neither method
 * carries an SQL annotation, so each must be backed by a mapped statement of the same name.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dao;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaFlowDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaFlowParamDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.model.CrmSlaFlow;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * SLA配置适用流程 Mapper 接口
 * </p>
 */
public interface CrmSlaFlowMapper extends HussarMapper<CrmSlaFlow> {

    /**
     * The list reaches the mapped statement under the name slaIdList, so the statement must refer
     * to it by exactly that name.
     */
    List<CrmSlaFlowDto> getCrmSlaFlowListBySlaIdList(@Param("slaIdList") List<Long> slaIdList);

    /**
     * MyBatis-Plus paginates through the Page argument and returns the filled IPage; filters are
     * read as param.xxx.
     */
    IPage<CrmSlaFlowDto> getTktFlowList(Page<CrmSlaFlowDto> page, @Param("param") CrmSlaFlowParamDto dto);
}
