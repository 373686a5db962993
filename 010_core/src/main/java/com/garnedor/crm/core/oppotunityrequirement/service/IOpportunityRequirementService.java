package com.garnedor.crm.core.oppotunityrequirement.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.oppotunityrequirement.dto.OpportunityRequirementDto;
import com.garnedor.crm.core.oppotunityrequirement.dto.ReqFormQueryDto;
import com.garnedor.crm.core.oppotunityrequirement.dto.ReqRecordDto;
import com.garnedor.crm.core.oppotunityrequirement.dto.SaveOpportunityReqDto;
import com.garnedor.crm.core.oppotunityrequirement.model.OpportunityRequirementEntity;
import com.garnedor.crm.core.oppotunityrequirement.model.RequirementRecordEntity;
import com.garnedor.crm.core.oppotunityrequirement.vo.CanAddReqVo;
import com.garnedor.crm.core.oppotunityrequirement.vo.OpportunityProductReqListVo;
import com.garnedor.crm.core.oppotunityrequirement.vo.ReqFormQueryGroupVo;
import com.garnedor.crm.core.oppotunityrequirement.vo.RequirementListVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 商机需求 服务类
 * </p>
 *
 */
public interface IOpportunityRequirementService extends IService<OpportunityRequirementEntity> {
    /**
     * 商机需求列表
     *
     * @param opportunityId
     * @return
     */
    ApiResponse<List<RequirementListVo>> requirementList(Long opportunityId);

    /**
     * 查询商机下商机需求对应的产品
     *
     * @param opportunityId
     * @return
     */
    ApiResponse<List<OpportunityProductReqListVo>> selectOpportunityProductReqList(Long opportunityId);

    /**
     * 新增-模板显示
     *
     * @param reqFormQueryDto
     * @return
     */
    ApiResponse<List<ReqFormQueryGroupVo>> selectReqTemplatAdd(ReqFormQueryDto reqFormQueryDto);

    /**
     * 选中一条某类型的空的商机产品需求时根据商机产品需求id获取加载项
     *
     * @param reqFormQueryDto
     * @return
     */
    ApiResponse<List<ReqFormQueryGroupVo>> selectReqTemplatEdit(ReqFormQueryDto reqFormQueryDto);

    /**
     * 保存-修改-需求单
     *
     * @param dto
     * @return
     */
    ApiResponse<Boolean> saveOrUpdateOpportunityReq(SaveOpportunityReqDto dto);

    /**
     * 判断是否可以添加需求
     *
     * @param opportunityId
     * @return
     */
    ApiResponse<CanAddReqVo> canAddReq(Long opportunityId);

    /**
     * 查询需求变更记录
     *
     * @param dto
     * @return
     */
    ApiResponse<Page<RequirementRecordEntity>> selectReqRecord(ReqRecordDto dto);

    /**
     * 商机需求列表导出功能
     * @param response
     * @param queryDto
     * @return
     */
    String export(HttpServletResponse response, OpportunityRequirementDto queryDto);
}
