/*
 * Query parameters for the contract receivable ledger list, built on QueryDto typed to
 * AgreementReceivableLedger. Lombok @Data generates the accessors, equals, hashCode and toString.
 * Signing dates travel as plain Strings alongside a separate flag, so no date format is checked
 * here.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.dto;

import com.garnedor.crm.common.api.util.sort.SortOrderQo;
import com.garnedor.crm.core.utills.QueryDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.model.AgreementReceivableLedger;

import io.swagger.annotations.ApiModel;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * AgreementReceivableLedger详情Dto用于传入Dto中为查询条件
 * </p>
 *
 */
@Data
@ApiModel(value = "AgreementReceivableLedgerDto对象", description = "合同应收台账查询基本参数")
public class AgreementReceivableLedgerDto extends QueryDto<AgreementReceivableLedger> {

    private static final long serialVersionUID = 1L;

    /**
     * 关键字
     */
    private String keyWord;

    /**
     * 合同id
     */
    private Long agreementId;
    /**
     * 是否预估
     */
    private String forecastState;

    /**
     * 删除标识
     */
    private String delFlag;

    /**
     * 搜索类型
     */
    private String queryType;

    /**
     * 排序集合
     */
    private List<SortOrderQo> sortOrderList;

    /**
     * 签订开始时间
     */
    private String signStartDate;

    /**
     * 签订结束时间
     */
    private String signFinalDate;

    /**
     * 签订时间标识
     */
    private String signDateFlag;

    /**
     * 当前用户id
     */
    private String currentUserId;
}
