/*
 * Extending MyBatis-Plus IService over PortalStatistics brings generic CRUD along with three
 * portal lookups: an opportunities range, and reading and updating a pop-up term.
 */
package com.garnedor.crm.analysis.unify.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.analysis.unify.model.PortalStatistics;

import java.time.LocalDateTime;
import java.util.Map;

/**
 * 门户统计配置服务
 */
public interface PortalStatisticsService extends IService<PortalStatistics> {

    Map<String, Object> getOpportunitiesRange();

    LocalDateTime getPopUpTerm();

    Boolean updatePopUpTerm();
}
