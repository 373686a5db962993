/*
 * Inherits generic data operations for CrmRisk from HussarMapper and adds two risk queries, one
 * keyed by opportunity and product and one paged by quote.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.model.CrmRisk;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.CrmRiskSyncVo;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.CrmRiskVO;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository("quote.quotation.quotationdetailbpm.CrmRiskMapper")
public interface CrmRiskMapper extends HussarMapper<CrmRisk> {
    List<CrmRiskSyncVo> syncRisk(@Param("opportunityId") Long opportunityId, @Param("productId") Long productId);

    List<CrmRiskVO> getRiskListByQuoteId(Page<CrmRiskVO> page, @Param("quoteId") Long id);
}
