/*
 * Declares the MyBatis queries behind the weekly report: opportunity and customer follow-up record
 * lists, week and year count summaries, and per-stage opportunity totals. Each query takes a
 * SalesStatisticsDto bound as salesStatisticsDto, so the SQL reads its time window and scope
 * fields under that name.
 */
package com.garnedor.crm.core.report.dao;

import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.report.vo.AddCountVo;
import com.garnedor.crm.core.report.vo.CustomerStageVo;
import com.garnedor.crm.core.report.vo.SaleRecordVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 周报统计 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ReportMapper {

    List<SaleRecordVo> opportunityTrack(@Param("salesStatisticsDto") SalesStatisticsDto salesStatisticsDto);

    List<SaleRecordVo> customerTrack(@Param("salesStatisticsDto") SalesStatisticsDto salesStatisticsDto);

    /**
     * Takes three separately bound PermissionDto values, one each for opportunities, customers and
     * contacts. ReportServiceImpl passes either the same per-user object three times or the three
     * role-based scopes.
     */
    AddCountVo saleReportWeek(@Param("salesStatisticsDto") SalesStatisticsDto salesStatisticsDto,
                                  @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                  @Param("customerPermissionDto") PermissionDto customerPermissionDto,
                                  @Param("contactPermissionDto") PermissionDto contactPermissionDto);

    AddCountVo saleReportYear(@Param("salesStatisticsDto") SalesStatisticsDto salesStatisticsDto);

    List<CustomerStageVo> opportunityStageReport(@Param("salesStatisticsDto") SalesStatisticsDto salesStatisticsDto);

}
