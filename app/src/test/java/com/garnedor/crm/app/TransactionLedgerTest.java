/*
 * Checks the ledger endpoints against invoice, receivable, refund-claim and quality-deposit rows
 * written straight into the database for one contract. rows() inserts that contract before each
 * test, and the invoice and quality helpers hang every line off it. Each test then posts a list or
 * detail request and matches the computed term, collection status, expiry or balance fields in the
 * JSON. Because the class is @Transactional, the test framework rolls back every test's inserts.
 */
package com.garnedor.crm.app;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Part 019_transaction, ledgers: bill periods and warranty terms from the rules engine (myKbase1),
 * receivables per contract and the contract overview.
 */
@Transactional
class TransactionLedgerTest extends CrmTestBase {

    /**
     * Every seeded line refers to this contract, and its AGREEMENT_NUMBER 'HT-LED-1' is the
     * keyword list() filters on.
     */
    static final long AGREEMENT = 70192001L;

    @BeforeEach
    void rows() {
        // The expected contractAssetsBalance of 700 in the contract receivable test equals this
        // TOTAL_AMOUNT_TAX of 1000 less the 300 invoiced.
        jdbc.update("INSERT INTO CRM_AGREEMENT (AGREEMENT_ID, AGREEMENT_NAME, AGREEMENT_NUMBER, CUSTOMER_ID, CUSTOMER_NAME, SIGN_DATE, FLOW_STATUS, DEL_FLAG, "
                + "ABANDON_STATE, FORECAST_STATE, AGREEMENT_CATEGORY, CHARGE_PERSON, OWN_DEPARTMENT, TOTAL_AMOUNT_TAX, QUALITY_AMOUNT_RATE, CREATE_TIME) "
                + "VALUES (?, '台账合同', 'HT-LED-1', 70192002, '台账客户', '2026-01-01', '4', '0', '0', '2', '2', 1, 100001, 1000, 10, NOW())", AGREEMENT);
    }

    /** an approved invoice with one receivable line, its age (days since the receivable date) and refunds claimed on it */
    private void invoice(long id, int age, double invoiced, double refunded) {
        // One call writes up to four rows: the header gets id, its detail line id+1, the claim
        // id+2 and the claim detail id+3. Tests therefore space invoice ids by 10, and deposit
        // lines such as 70192015 sit in that gap.
        jdbc.update("INSERT INTO CRM_INVOICE (INVOICE_ID, CUSTOMER_NAME, FLOW_STATUS, DEL_FLAG, ABANDON_STATE, CHARGE_PERSON, OWN_DEPARTMENT, CREATOR, CREATE_DEPARTMENT) "
                + "VALUES (?, '台账客户', '4', '0', '0', 1, 100001, 1, 100001)", id);
        // NOT_REFUND_AMOUNT is invoiced minus refunded, and ACCOUNTS_RECEIVABLE is the full
        // invoiced amount. Both dates are age days before today, so age 45 puts the receivable
        // date 45 days back.
        jdbc.update("INSERT INTO CRM_INVOICE_DETAIL_MERGE (INVOICE_DETAIL_MERGE_ID, INVOICE_ID, AGREEMENT_ID, AGREEMENT_NUMBER, AGREEMENT_NAME, WHETHER_QUALITY_AMOUNT, "
                + "INVOICED_AMOUNT, REFUND_AMOUNT, NOT_REFUND_AMOUNT, ACCOUNTS_RECEIVABLE, QUALITY_AMOUNT, QUALITY_REDUCE_AMOUNT, RECEIVABLE_DATE, INVOICE_DATE) "
                + "VALUES (?, ?, ?, 'HT-LED-1', '台账合同', '0', ?, ?, ?, ?, 0, 0, DATE_SUB(CURDATE(), INTERVAL ? DAY), DATE_SUB(CURDATE(), INTERVAL ? DAY))",
                id + 1, id, AGREEMENT, invoiced, refunded, invoiced - refunded, invoiced, age, age);
        // With nothing refunded, no claim rows exist at all, which is the state the not-collected
        // test relies on.
        if (refunded > 0) {
            jdbc.update("INSERT INTO CRM_REFUND_CLAIM (REFUND_CLAIM_ID, REFUND_DATE, FLOW_STATUS, DEL_FLAG) VALUES (?, CURDATE(), '4', '0')", id + 2);
            jdbc.update("INSERT INTO CRM_REFUND_CLAIM_DETAIL (CLAIM_DETAIL_ID, REFUND_CLAIM_ID, INVOICE_DETAIL_MERGE_ID, CLAIM_AMOUNT, DEL_FLAG) VALUES (?, ?, ?, ?, '0')",
                    id + 3, id + 2, id + 1, refunded);
        }
    }

    /** a quality deposit line of an invoice: its receivable age, deposit, refunded and reduced amounts, days to its expiry */
    private void quality(long id, long invoiceId, int age, double deposit, double refunded, double reduced, int expiresIn) {
        // The deposit line has a fixed INVOICED_AMOUNT of 300 and ACCOUNTS_RECEIVABLE of 0, with
        // NOT_REFUND_AMOUNT equal to deposit minus refunded. Its expiry is expiresIn days from
        // today, so a negative value puts the expiry in the past.
        jdbc.update("INSERT INTO CRM_INVOICE_DETAIL_MERGE (INVOICE_DETAIL_MERGE_ID, INVOICE_ID, AGREEMENT_ID, AGREEMENT_NUMBER, AGREEMENT_NAME, WHETHER_QUALITY_AMOUNT, "
                + "INVOICED_AMOUNT, REFUND_AMOUNT, NOT_REFUND_AMOUNT, ACCOUNTS_RECEIVABLE, QUALITY_AMOUNT, QUALITY_REDUCE_AMOUNT, RECEIVABLE_DATE, QUALITY_EXPIRE_DATE) "
                + "VALUES (?, ?, ?, 'HT-LED-1', '台账合同', '1', 300, ?, ?, 0, ?, ?, DATE_SUB(NOW(), INTERVAL ? DAY), DATE_ADD(CURDATE(), INTERVAL ? DAY))",
                id, invoiceId, AGREEMENT, refunded, deposit - refunded, deposit, reduced, age, expiresIn);
    }

    private ResultActions list(String url) throws Exception {
        // Asks for the first page of 20 rows matching the contract number.
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":20,\"keyWord\":\"HT-LED-1\"}"));
    }

    @Test
    void theBillPeriodOfAnInvoiceIsItsAgeAndOnlyPaidInvoicesGetOne() throws Exception {
        // 45 days old with 100 of 300 refunded, so the expected values are 两个月内 and 部分回款.
        invoice(70192010L, 45, 300, 100);
        // 100 days old and fully refunded, 200 of 200.
        invoice(70192020L, 100, 200, 200);
        // Nothing refunded, so no term is expected although daysDifference is still 10.
        invoice(70192030L, 10, 150, 0);

        // A filter expression yields an array, hence contains() with a single element. The
        // (Object) cast makes null one element rather than a null varargs array.
        list("/billPeriodReceiveLedger/list")
                .andExpect(jsonPath("$.data.billPeriodReceiveLedgerList[?(@.invoiceId == 70192010)].termOfPayment", contains("两个月内")))
                .andExpect(jsonPath("$.data.billPeriodReceiveLedgerList[?(@.invoiceId == 70192010)].collectionStatus", contains("部分回款")))
                .andExpect(jsonPath("$.data.billPeriodReceiveLedgerList[?(@.invoiceId == 70192020)].termOfPayment", contains("四个月内")))
                .andExpect(jsonPath("$.data.billPeriodReceiveLedgerList[?(@.invoiceId == 70192020)].collectionStatus", contains("完全回款")))
                .andExpect(jsonPath("$.data.billPeriodReceiveLedgerList[?(@.invoiceId == 70192030)].daysDifference", contains(10)))
                .andExpect(jsonPath("$.data.billPeriodReceiveLedgerList[?(@.invoiceId == 70192030)].termOfPayment", contains((Object) null)));
    }

    @Test
    void aWarrantyLineGetsItsTermAndExpiryUnlessItIsSettled() throws Exception {
        // Invoice lines are seeded too, so totalCount 2 shows that only the two deposit lines are
        // listed.
        invoice(70192010L, 45, 300, 0);
        // Age 20 and expired yesterday, so the expected values are 一个月内 and 已到期.
        quality(70192015L, 70192010L, 20, 30, 0, 0, -1);
        invoice(70192020L, 45, 300, 0);
        // Deposit 30 is covered by 20 refunded plus 10 reduced, so the line is settled and gets no
        // term. It expires in 5 days, so it is 未到期.
        quality(70192025L, 70192020L, 130, 30, 20, 10, 5);

        list("/warrantyLedger/list")
                .andExpect(jsonPath("$.data.totalCount").value(2))
                .andExpect(jsonPath("$.data.warrantyLedgerList[?(@.invoiceDetailMergeId == 70192015)].termOfPayment", contains("一个月内")))
                .andExpect(jsonPath("$.data.warrantyLedgerList[?(@.invoiceDetailMergeId == 70192015)].expireStatus", contains("已到期")))
                .andExpect(jsonPath("$.data.warrantyLedgerList[?(@.invoiceDetailMergeId == 70192025)].termOfPayment", contains((Object) null)))
                .andExpect(jsonPath("$.data.warrantyLedgerList[?(@.invoiceDetailMergeId == 70192025)].expireStatus", contains("未到期")));
    }

    @Test
    void theContractReceivableCountsEachInvoiceOnceBesideItsQualityDeposit() throws Exception {
        invoice(70192010L, 45, 300, 100);
        // The deposit line also carries 300 in INVOICED_AMOUNT, yet the expected invoicedAmount is
        // 300, not 600.
        quality(70192015L, 70192010L, 45, 30, 0, 0, 30);

        list("/agreementReceiveLedger/list")
                .andExpect(jsonPath("$.data.totalCount").value(1))
                .andExpect(jsonPath("$.data.agreementReceivableLedgerList[0].invoicedAmount").value(300.0))
                .andExpect(jsonPath("$.data.agreementReceivableLedgerList[0].qualityAmount").value(30))
                .andExpect(jsonPath("$.data.agreementReceivableLedgerList[0].contractAssetsBalance").value(700.0))
                .andExpect(jsonPath("$.data.agreementReceivableLedgerList[0].collectionStatus").value("部分回款"));
    }

    @Test
    void theContractOverviewShowsTheBillPeriodsInDays() throws Exception {
        invoice(70192010L, 45, 300, 100);

        // The detail request is keyed by agreementId instead of the list keyword. Here the 45-day
        // invoice is expected as the day range 31-60天 rather than the month wording of the list.
        mvc.perform(post("/agreementOverview/detail").contentType(MediaType.APPLICATION_JSON).content("{\"agreementId\":" + AGREEMENT + "}"))
                .andExpect(jsonPath("$.data.agreementNumber").value("HT-LED-1"))
                .andExpect(jsonPath("$.data.billPeriodLedgerList[*].termOfPayment", contains("31-60天")));
    }

    /** BillPeriodLedgerServiceImpl: an invoice with an amount due and nothing refunded is shown as not collected */
    @Test
    void anInvoiceWithNothingRefundedIsNotCollected() throws Exception {
        invoice(70192030L, 10, 150, 0);

        list("/billPeriodReceiveLedger/list")
                .andExpect(jsonPath("$.data.billPeriodReceiveLedgerList[?(@.invoiceId == 70192030)].collectionStatus", contains("未回款")));
    }
}
