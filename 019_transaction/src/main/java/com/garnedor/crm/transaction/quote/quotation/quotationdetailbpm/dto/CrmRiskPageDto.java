/*
 * Carries the filters for a paged risk search: a risk name, a list of type values and the owning
 * quote ID, on top of the QueryDto base typed to CrmRiskVO results.
 */
package com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.dto;

import com.garnedor.crm.common.api.dto.QueryDto;
import com.garnedor.crm.transaction.quote.quotation.quotationdetailbpm.vo.CrmRiskVO;

import java.util.List;

/**
 * <p>
 * 编辑-关于公司风险页面分页dto
 * </p>
 */
public class CrmRiskPageDto extends QueryDto<CrmRiskVO> {

    /**
     * 风险名称
     */
    private String riskName;
    /**
     * 风险类型
     */
    private List<String> riskType;
    /**
     * 报价单id
     */
    private Long quoteId;


    public String getRiskName() {
        return riskName;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public List<String> getRiskType() {
        return riskType;
    }

    /**
     * The list is kept by reference, not copied, so later changes made by the caller show up here;
     * null and empty lists are stored as given.
     */
    public void setRiskType(List<String> riskType) {
        this.riskType = riskType;
    }

    public Long getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(Long quoteId) {
        this.quoteId = quoteId;
    }
}
