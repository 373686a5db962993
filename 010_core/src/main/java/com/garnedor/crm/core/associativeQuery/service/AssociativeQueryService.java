/*
 * Declares how keyword suggestions are built. associativeQuery takes the adapter and the
 * echo-entry description from its caller. handleMultiAssociativeQuery trims combined groups and
 * writes their tips, changing the list it is given.
 */
package com.garnedor.crm.core.associativeQuery.service;

import com.garnedor.crm.core.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.core.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.core.common.vo.AssociativeQueryVo;

import java.util.List;

public interface AssociativeQueryService {
    List<AssociativeQueryVo> associativeQuery(AssociativeQueryDto associativeQueryDto, String keyWord , String queryScreening, AssociativeQueryAdapterService associativeQueryAdapterService, AssociativeKeyword  associativeKeyword);
    void handleMultiAssociativeQuery(List<AssociativeQueryVo> multiAssociativeQueryVoList);
}
