/*
 * MyBatis mapper for CrmCompetitorContact rows: it inherits the generic single-table operations of
 * HussarMapper and declares one paged list query. The service layer calls that query with a page,
 * the search criteria, a sort wrapper and the caller's permissions, and the matching statement is
 * bound to the method by name.
 */
package com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.dto.CrmCompetitorContactCrmcompetitorcontactdataset1;
import com.garnedor.crm.core.crm.jzds.competitorcontact.crmcompetitorcontact.model.CrmCompetitorContact;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 数据源 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.jzds.competitorcontact.crmcompetitorcontact.CrmCompetitorContactMapper")
public interface CrmCompetitorContactMapper extends HussarMapper<CrmCompetitorContact> {
    List<CrmCompetitorContact> hussarQuerycrmCompetitorContactCondition_1Page(Page<CrmCompetitorContact> queryCriteria, @Param("crmcompetitorcontactdataset1") CrmCompetitorContactCrmcompetitorcontactdataset1 crmcompetitorcontactdataset1, @Param(Constants.WRAPPER) QueryWrapper<CrmCompetitorContact> queryWrapper,@Param("permissionDto") PermissionDto permissionDto);
}
