/*
 * Adapts the internal opportunity-requirement service to the API-level interface. Each method
 * forwards to IOpportunityRequirementService, reads only the data of the returned response, and
 * copies the internal view objects into API view objects. Every path returns a fresh success
 * response. An empty or null data list therefore becomes a new empty list rather than null, and
 * the status or message of the inner response is not passed on.
 */
package com.garnedor.crm.core.oppotunityrequirement.extend.service;

import cn.hutool.core.collection.CollectionUtil;

import com.garnedor.crm.core.api.oppotunityrequirement.dto.ReqFormQueryAPIDto;
import com.garnedor.crm.core.api.oppotunityrequirement.service.IOpportunityRequirementAPIService;
import com.garnedor.crm.core.api.oppotunityrequirement.vo.ReqFormQueryGroupAPIVo;
import com.garnedor.crm.core.api.oppotunityrequirement.vo.RequirementListAPIVo;
import com.garnedor.crm.core.oppotunityrequirement.dto.ReqFormQueryDto;
import com.garnedor.crm.core.oppotunityrequirement.service.IOpportunityRequirementService;
import com.garnedor.crm.core.oppotunityrequirement.vo.ReqFormQueryGroupVo;
import com.garnedor.crm.core.oppotunityrequirement.vo.RequirementListVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName OpportunityRequirementAPIServiceImpl
 * @Description 商机需求APIServiceImpl
 */
@Service
public class OpportunityRequirementAPIServiceImpl implements IOpportunityRequirementAPIService {

    /**
     * Only collaborator; both methods delegate to it, so any query logic lives there rather than
     * in this adapter.
     */
    @Autowired
    private IOpportunityRequirementService opportunityRequirementService;

    @Override
    public ApiResponse<List<RequirementListAPIVo>> requirementList(Long opportunityId) {
        ApiResponse<List<RequirementListVo>> response = opportunityRequirementService.requirementList(opportunityId);
        List<RequirementListVo> data = response.getData();
        // CollectionUtil.isEmpty treats both null and an empty list as empty, so callers never
        // receive null data.
        if (CollectionUtil.isEmpty(data)) {
            return ApiResponse.success(new ArrayList<>());
        }
        // Maps each internal list item to a RequirementListAPIVo with HussarUtils.copyProperties,
        // which copies fields by matching name.
        List<RequirementListAPIVo> list = HussarUtils.copyProperties(data, RequirementListAPIVo.class);
        return ApiResponse.success(list);
    }

    @Override
    public ApiResponse<List<ReqFormQueryGroupAPIVo>> selectReqTemplatEdit(ReqFormQueryAPIDto dto) {
        // Converts the API query DTO to the internal ReqFormQueryDto, which holds templateId and
        // requirementId. The copy is name-based, so only API fields with matching names reach the
        // service.
        ReqFormQueryDto reqFormQueryDto = HussarUtils.copyProperties(dto, ReqFormQueryDto.class);
        ApiResponse<List<ReqFormQueryGroupVo>> response = opportunityRequirementService.selectReqTemplatEdit(reqFormQueryDto);
        List<ReqFormQueryGroupVo> data = response.getData();
        // Same empty handling as requirementList: null or empty groups yield a success response
        // with an empty list.
        if (CollectionUtil.isEmpty(data)) {
            return ApiResponse.success(new ArrayList<>());
        }
        List<ReqFormQueryGroupAPIVo> list = HussarUtils.copyProperties(data, ReqFormQueryGroupAPIVo.class);
        return ApiResponse.success(list);
    }
}
