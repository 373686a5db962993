package com.garnedor.crm.analysis.unify.service;

import com.garnedor.crm.analysis.unify.dto.UnifyPortalAnalysisDto;
import com.garnedor.crm.analysis.unify.vo.ProductContractAmountVo;
import java.util.List;

/**
 * 统一门户对外接口服务
 */
public interface UnifyPortalApiService {

    /**
     * 产品合同金额查询
     *
     * @param dto 查询条件
     * @return 产品合同金额列表
     */
    List<ProductContractAmountVo> portalProductContractAmount(UnifyPortalAnalysisDto dto);
}
