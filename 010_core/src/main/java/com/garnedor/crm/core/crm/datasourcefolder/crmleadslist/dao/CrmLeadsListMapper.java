/*
 * MyBatis mapper for the lead table that adds one filtered, paged select to the methods inherited
 * from HussarMapper.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.dto.CrmLeadsListCrmleadslistdataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.model.CrmLeadsList;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 线索单表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.datasourcefolder.crmleadslist.CrmLeadsListMapper")
public interface CrmLeadsListMapper extends HussarMapper<CrmLeadsList> {
    List<CrmLeadsList> hussarQuerycrmLeadsListCondition_1Page(Page<CrmLeadsList> page, @Param("crmleadslistdataset1") CrmLeadsListCrmleadslistdataset1 crmleadslistdataset1,@Param("ew") QueryWrapper<CrmLeadsList> qw);
}
