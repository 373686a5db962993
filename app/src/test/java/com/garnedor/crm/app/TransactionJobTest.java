/*
 * Tests three scheduled reminder jobs by seeding one agreement and one invoice, adding invoice
 * detail lines whose dates sit just inside or outside each job's window, then running a job by
 * name through the JobRunner. Each test polls sys_message for texts that contain the agreement
 * number and checks how many reminders arrived and what they say. Rows are created before each
 * test and deleted after it.
 */
package com.garnedor.crm.app;

import com.garnedor.stubs.JobRunner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.time.LocalDate;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Part 019_transaction, the scheduled jobs, run through the scheduler stand-in. Their reminders are
 * sent asynchronously (committed rows only), so this class commits its rows and removes them after.
 */
class TransactionJobTest extends CrmTestBase {

    @Autowired
    private JobRunner jobRunner;

    @BeforeEach
    void rows() {
        // The agreement's PAY_PROVISION of '30' is the payment term that the bill-period ledger
        // test counts from.
        jdbc.update("INSERT INTO CRM_AGREEMENT (AGREEMENT_ID, AGREEMENT_NAME, AGREEMENT_NUMBER, FLOW_STATUS, DEL_FLAG, ABANDON_STATE, CHARGE_PERSON, OWN_DEPARTMENT, PAY_PROVISION) "
                + "VALUES (70193001, '提醒合同', 'HT-JOB-1', '4', '0', '0', 1, 100001, '30')");
        // This invoice is the parent that every detail line from line() points to, along with the
        // agreement above.
        jdbc.update("INSERT INTO CRM_INVOICE (INVOICE_ID, CUSTOMER_NAME, FLOW_STATUS, DEL_FLAG, ABANDON_STATE, CHARGE_PERSON, OWN_DEPARTMENT, CREATOR, CREATE_DEPARTMENT) "
                + "VALUES (70193002, '提醒客户', '4', '0', '0', 1, 100001, 1, 100001)");
    }

    @AfterEach
    void remove() {
        // Detail lines are deleted first, since they carry both the invoice id and the agreement
        // id; messages are matched by agreement number, as in reminders().
        jdbc.update("DELETE FROM CRM_INVOICE_DETAIL_MERGE WHERE INVOICE_ID = 70193002");
        jdbc.update("DELETE FROM CRM_INVOICE WHERE INVOICE_ID = 70193002");
        jdbc.update("DELETE FROM CRM_AGREEMENT WHERE AGREEMENT_ID = 70193001");
        jdbc.update("DELETE FROM sys_message WHERE message_content LIKE '%HT-JOB-1%'");
    }

    /**
     * A quality flag of '1' marks a deposit line, which the tests give an expire date; '0' lines
     * get a receivable date instead. Dates are passed as ISO strings from LocalDate.toString().
     */
    private void line(long id, String quality, String receivableDate, String expireDate, double invoiced) {
        jdbc.update("INSERT INTO CRM_INVOICE_DETAIL_MERGE (INVOICE_DETAIL_MERGE_ID, INVOICE_ID, AGREEMENT_ID, AGREEMENT_NUMBER, AGREEMENT_NAME, APPLY_NUMBER, "
                        + "WHETHER_QUALITY_AMOUNT, INVOICED_AMOUNT, RECEIVABLE_DATE, QUALITY_EXPIRE_DATE, TRANSFER_RECEIVABLE) VALUES (?, 70193002, 70193001, 'HT-JOB-1', '提醒合同', 'FP-JOB', ?, ?, ?, ?, '0')",
                id, quality, invoiced, receivableDate, expireDate);
    }

    /** the reminders the job sent about the test contract (sent asynchronously: waits for them a little) */
    private List<String> reminders(int expected) throws InterruptedException {
        List<String> found = List.of();
        // Polls up to 50 times, 100 ms apart, so about 5 seconds. It stops early once the expected
        // count is reached. If fewer arrive, it returns what it has so the assertion can show it.
        for (int i = 0; i < 50 && found.size() < expected; i++) {
            Thread.sleep(100);
            found = jdbc.queryForList("SELECT message_content FROM sys_message WHERE message_content LIKE '%HT-JOB-1%'", String.class);
        }
        return found;
    }

    @Test
    void confirmReceivableRemindsWhenTheBillPeriodReachesThreeMonths() throws Exception {
        // The line from 87 days ago should trigger the reminder; the line from 60 days ago should
        // not, which makes the expected count one.
        line(70193011L, "0", LocalDate.now().minusDays(87).toString(), null, 100);
        line(70193012L, "0", LocalDate.now().minusDays(60).toString(), null, 100);

        assertTrue(jobRunner.run("confirmReceivableJob", "").isSuccess());
        List<String> sent = reminders(1);
        assertEquals(1, sent.size(), sent.toString());
        assertTrue(sent.get(0).contains("即将超过【3月】") && sent.get(0).contains(LocalDate.now().toString()), sent.get(0));
    }

    @Test
    void billPeriodLedgerRemindsThreeDaysBeforeTheAgreedPayment() throws Exception {
        // pay provision 30 days: the reminder goes out 27 days after the confirmed receivable date
        line(70193011L, "0", LocalDate.now().minusDays(27).toString(), null, 0);
        // With the 30-day term, this line is 10 days from its payment date, so only the 27-day
        // line should be reminded.
        line(70193012L, "0", LocalDate.now().minusDays(20).toString(), null, 0);

        assertTrue(jobRunner.run("billPeriodLedgerJob", "").isSuccess());
        List<String> sent = reminders(1);
        assertEquals(1, sent.size(), sent.toString());
        assertTrue(sent.get(0).contains("将于" + LocalDate.now().plusDays(3) + "约定回款"), sent.get(0));
    }

    @Test
    void qualityExpireRemindsSevenAndThreeDaysBeforeTheDepositExpires() throws Exception {
        line(70193011L, "1", null, LocalDate.now().plusDays(7).toString(), 100);
        line(70193012L, "1", null, LocalDate.now().plusDays(3).toString(), 100);
        line(70193013L, "1", null, LocalDate.now().plusDays(5).toString(), 100);

        assertTrue(jobRunner.run("qualityExpireJob", "").isSuccess());
        List<String> sent = reminders(2);
        assertEquals(2, sent.size(), sent.toString());
        assertTrue(sent.stream().noneMatch(m -> m.contains(LocalDate.now().plusDays(5).toString())), sent.toString());
    }
}
