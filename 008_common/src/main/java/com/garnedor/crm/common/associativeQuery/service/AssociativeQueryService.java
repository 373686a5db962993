/*
 * Declares the common associative search and a separate echo step. The search takes the query,
 * keyword, screening string, a caller-supplied adapter service and keyword settings, and returns
 * options; the echo step works on an existing option list.
 */
package com.garnedor.crm.common.associativeQuery.service;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;

import java.util.List;

/**
 * handleMultiAssociativeQuery returns nothing, so its only effect can be changes to the list
 * passed in.
 */
public interface AssociativeQueryService {

    /**
     * 公共的查询方法
     */
    List<AssociativeQueryVo> associativeQuery(AssociativeQueryDto associativeQueryDto, String keyword, String queryScreening, IAssociativeQueryAdapterService adapterService, AssociativeKeyword associativeKeyword);

    /**
     * 处理下拉选项值列表回显
     * @param associativeQueryVoList 待回显下拉项
     */
    void handleMultiAssociativeQuery(List<AssociativeQueryVo> associativeQueryVoList);

}
