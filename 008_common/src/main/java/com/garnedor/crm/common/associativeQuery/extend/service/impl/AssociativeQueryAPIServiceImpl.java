/*
 * Exposes the common associative query through the API interface. It hands every argument,
 * including the caller-supplied adapter service, straight to the injected AssociativeQueryService
 * and returns that service's option list unchanged.
 */
package com.garnedor.crm.common.associativeQuery.extend.service.impl;

import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeQueryDto;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.associativeQuery.service.AssociativeQueryService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AssociativeQueryAPIServiceImpl implements IAssociativeQueryAPIService{

    /**
     * Only associativeQuery is forwarded; the service's handleMultiAssociativeQuery has no
     * counterpart here.
     */
    @Resource
    private AssociativeQueryService associativeQueryService;

    @Override
    public List<AssociativeQueryVo> associativeQuery(AssociativeQueryDto associativeQueryDto, String keyword, String queryScreening, IAssociativeQueryAdapterService adapterService, AssociativeKeyword associativeKeyword) {
        return associativeQueryService.associativeQuery(associativeQueryDto, keyword, queryScreening, adapterService, associativeKeyword);
    }
}
