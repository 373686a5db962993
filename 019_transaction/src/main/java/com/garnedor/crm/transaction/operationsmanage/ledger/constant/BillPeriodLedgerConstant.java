/*
 * Constants for the receivable bill-period ledger. They cover its data-permission module code, the
 * period flags, a list of day offsets, a yes/no flag for quarterly amounts and the labels for
 * contract collection status.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.constant;

import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * 应收账期台账-常量
 * </p>
 *
 */
public interface BillPeriodLedgerConstant {

    /**
     * 数据权限标识
     */
    String DATA_RIGHT_MODULE ="24";

    /**
    *季度、年
    */
    //季度
    String BILL_PERIOD_FLAG_THREE_MONTHS = "0";

    /**
     * The period flags are string codes: the month flags run from "0" to "3", and the year flag is
     * "6" rather than "4".
     */
    String BILL_PERIOD_FLAG_SIX_MONTHS = "1";

    String BILL_PERIOD_FLAG_NINE_MONTHS = "2";

    String BILL_PERIOD_FLAG_TWELVE_MONTHS = "3";

    //年
    String BILL_PERIOD_FLAG_YEAR = "6";

    //累加日期集合
    List<Long> addDateList = Arrays.asList(83L,87L,143L,147L,203L,207L,263L,323L,327L,358L,362L);

    //是否季度回款金额   0否   1是
    String WHETHER_QUALITY_AMOUNT_NO = "0";
    String WHETHER_QUALITY_AMOUNT_YES = "1";

    //合同回款状态
    String COLLECTION_STATUS_NO_COLLECTION = "未回款";
    /**
     * Collection statuses are stored as Chinese text literals, not as codes.
     */
    String COLLECTION_STATUS_PARTIAL_COLLECTION = "部分回款";
    String COLLECTION_STATUS_FULL_COLLECTION = "完全回款";

}
