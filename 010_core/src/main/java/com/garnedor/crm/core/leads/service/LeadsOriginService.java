/*
 * Declares the public-pool lead service, which adds paged listing, associative lookup, abandoning
 * and activating, adding, detail lookup, distribution and claiming to the generic MyBatis-Plus
 * IService CRUD for LeadsOrigin. Most of these operations take a LeadsOriginDto.
 */
package com.garnedor.crm.core.leads.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.core.leads.dto.LeadsOriginAssociativeQueryDto;
import com.garnedor.crm.core.leads.dto.LeadsOriginDto;
import com.garnedor.crm.core.leads.model.LeadsOrigin;

import java.util.List;

/**
 * <p>
 * 公海线索 服务类
 * </p>
 */
public interface LeadsOriginService extends IService<LeadsOrigin> {

  /**
   * Returns a MyBatis-Plus Page, so the result carries paging totals as well as the records.
   */
  Page<LeadsOrigin> selectCrmLeadsOriginList(LeadsOriginDto dto);

  List<AssociativeQueryVo> associativeQuery(LeadsOriginAssociativeQueryDto queryDto);

  boolean abandonedLeadsOrigin(LeadsOriginDto leadsOriginDto);

  boolean activatedLeadsOrigin(LeadsOriginDto leadsOriginDto);

  Long addLeadsOrigin(LeadsOriginDto leadsOriginDto);

  LeadsOrigin selectCrmLeadsOriginListDetails(LeadsOriginDto leadsOriginDto);

  String distribute(LeadsOriginDto leadsOriginDto);

  String claim(LeadsOriginDto leadsOriginDto);
}
