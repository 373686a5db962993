package com.garnedor.crm.core.api.oppotunityrequirement.service;

import com.garnedor.crm.core.api.oppotunityrequirement.dto.ReqFormQueryAPIDto;
import com.garnedor.crm.core.api.oppotunityrequirement.vo.ReqFormQueryGroupAPIVo;
import com.garnedor.crm.core.api.oppotunityrequirement.vo.RequirementListAPIVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

/**
 * <p>
 * 商机需求表对外 服务类
 * </p>
 */
public interface IOpportunityRequirementAPIService {
    /**
    * @descrption: 查询商机下需求列表
    * @param id 商机id
    * @return List<RequirementListAPIVo>
    */
    ApiResponse<List<RequirementListAPIVo>> requirementList(Long id);

    /**
     * 商机需求编辑获取模板
     * @param reqFormQueryAPIDto
     * @return
     */
    ApiResponse<List<ReqFormQueryGroupAPIVo>> selectReqTemplatEdit(ReqFormQueryAPIDto reqFormQueryAPIDto);
}
