/*
 * Holds the query parameters for the receivable bill-period ledger, typed to BillPeriodLedger
 * through QueryDto. Lombok @Data generates the getters, setters, equals, hashCode and toString.
 * Filters cover keyword, agreement id or number, delete flag, query type, sort order, current
 * user, and signing and bill-period date ranges with their flags. Dates are carried as plain
 * strings and are not parsed or checked here.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.dto;

import com.garnedor.crm.common.api.util.sort.SortOrderQo;
import com.garnedor.crm.core.utills.QueryDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.model.BillPeriodLedger;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * BillPeriodLedgerDto对象
 * </p>
 *
 */
@Data
@ApiModel(value="BillPeriodLedgerDto对象", description="应收账期台账查询基本参数")
public class BillPeriodLedgerDto extends QueryDto<BillPeriodLedger> {

    /**
     * This is kept fixed at 1L, because changing it breaks deserialization of instances that were
     * serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关键词搜索
     */
    private String keyWord;

    /**
     * 合同ID查询
     *
     */
    private Long agreementId;

    /**
     * 合同编号查询
     *
     */
    private String agreementNumber;

    /**
     * 是否删除
     */
    private String delFlag;

    /**
     * 查询类型
     */
    private String queryType;

    /**
     * 排序字段
     */
    private List<SortOrderQo> sortOrderList;

    /**
     * 当前用户id
     */
    private String currentUserId;

    /**
     * 签约日期起始日
     */
    private String signStartDate;

    /**
     * 签约日期截止日
     */
    private String signFinalDate;

    /**
     * 签约日期筛选请求标记
     */
    private String signDateFlag;

    /**
     * 账期发票推送情况筛选标记
     */
    private String billPeriodFlag;

    /**
     * 账期开始日期
     */
    private String billPeriodStartDate;

    /**
     * 账期结束日期
     */
    private String billPeriodFinalDate;

    /**
     * 推送日期
     */
    private List<String> pushDateList;


}
