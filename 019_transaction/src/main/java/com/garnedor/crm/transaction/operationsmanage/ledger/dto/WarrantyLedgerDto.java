/*
 * Holds the filter and sort parameters for querying the warranty-deposit ledger: a global keyword,
 * an agreement id, status and receivable-transfer filters, sort orders, file ids, the current user
 * id, and three date ranges, each given as start and end strings plus a range flag. It extends
 * QueryDto typed to WarrantyLedger.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.dto;

import com.garnedor.crm.common.api.util.sort.SortOrderQo;
import com.garnedor.crm.core.utills.QueryDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.model.WarrantyLedger;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, toString, equals and hashCode here; by Lombok's default,
 * equals and hashCode compare only these declared fields, not the ones inherited from QueryDto.
 */
@Data
@ApiModel(value = "WarrantyLedgerDto对象", description = "质保金台账查询基本参数")
public class WarrantyLedgerDto extends QueryDto<WarrantyLedger> {


    /**
     * A fixed serialization version id, so recompiling does not change the stream id on its own.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 查询条件 全局查询的查询条件
     */
    private String keyWord;

    /**
     * 合同ID
     */
    private Long agreementId;

    /**
     * 预测状态
     */
    private String forecastState;

    /**
     * 转应收
     */
    private String transferReceivable;
    /**
     * 转应收
     */
    private List<String> transferReceivableList;

    /**
     * 删除标志
     */
    private String delFlag;

    /**
     * 导出条件
     */
    private String queryType;

    /**
     * 排序
     */
    private List<SortOrderQo> sortOrderList;

    /**
     * 应收日期（开始）
     */
    private String receivableStartDate;
    /**
     * 应收日期（结束）
     */
    private String receivableFinalDate;
    /**
     * 应收日期区间
     */
    private String receivableDateFlag;
    /**
     * 质保期日期（开始）
     */
    private String qualityRefundStartDate;
    /**
     * 质保期日期（结束）
     */
    private String qualityRefundFinalDate;
    /**
     * 质保期日期区间
     */
    private String qualityRefundDateFlag;

    /**
     * 文件ID
     */
    private List<Long> fileIdList;
    /**
     * 当前用户ID
     */
    private String currentUserId;

    /**
     * 到款日期（开始）
     */
    private String invoiceStartDate;
    /**
     * 到款日期（结束）
     */
    private String invoiceFinalDate;
    /**
     * 到款日期区间
     */
    private String invoiceDateFlag;
}
