/*
 * Declares the source of suggestion hits for one keyword token. associativeQuery passes the same
 * exclusion map to every call it makes for one query.
 */
package com.garnedor.crm.core.associativeQuery.service;

import com.garnedor.crm.core.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.core.common.vo.AssociativeQueryVo;

import java.util.List;
import java.util.Map;

public interface AssociativeQueryAdapterService {
    List<AssociativeQueryVo> getAssociativeQueryVo(String keyWord, AssociativeQueryDto associativeQueryDto, Map<String, List<String>> excludeInfoMap);
}
