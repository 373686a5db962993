package com.garnedor.crm.app;

import com.alibaba.fastjson.JSON;
import com.garnedor.crm.core.config.OaSendDataConfig;
import com.jayway.jsonpath.JsonPath;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.transaction.annotation.Transactional;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Part 019_transaction, contracts: a contract approved, changed and turned into an order; an invoice,
 * a refund and its claim against it; contract numbers; the contract import; the contract's Word document.
 */
@Transactional
class TransactionContractTest extends CrmTestBase {

    /**
     * The injected OA settings bean is shared by the whole application context; the unreachable
     * to-do list test changes its host name and must put it back.
     */
    @Autowired
    private OaSendDataConfig oa;

    /**
     * Fixed ids, written again before each test and rolled back after it, so every test can name
     * the same customer and opportunity.
     */
    static final long CUSTOMER = 70191001L;
    static final long OPPORTUNITY = 70191002L;

    @BeforeEach
    void rows() {
        // The customer belongs to charge person 1 and department 100001, and the opportunity
        // repeats both, so the opportunity's customer fields match the customer row.
        jdbc.update("INSERT INTO CRM_CUSTOMER (customer_id, customer_name, charge_person_id, own_department, del_flag) VALUES (?, '合同测试客户', 1, 100001, '0')", CUSTOMER);
        jdbc.update("INSERT INTO CRM_OPPORTUNITY (opportunity_id, opportunity_name, customer_id, customer_name, charge_person_id, own_department, del_flag) "
                + "VALUES (?, '合同测试商机', ?, '合同测试客户', 1, 100001, '0')", OPPORTUNITY, CUSTOMER);
    }

    /**
     * A String body is sent unchanged; any other object is serialised with fastjson first. The
     * response text is returned whatever its status, so callers check success themselves.
     */
    private String send(String url, Object body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body instanceof String ? (String) body : JSON.toJSONString(body)))
                .andReturn().getResponse().getContentAsString();
    }

    private String read(String url, String idName, Object id) throws Exception {
        // Only one query parameter is sent, under the given name, with the id turned into text so
        // numeric and string ids both work.
        return mvc.perform(get(url).param(idName, String.valueOf(id))).andReturn().getResponse().getContentAsString();
    }

    private String todo(String businessKey) {
        return jdbc.queryForObject("SELECT task_id FROM wf_task WHERE business_key = ? AND state = 'todo'", String.class, businessKey);
    }

    /** submits a new form, then approves it with the form as the program reads it back */
    private String submitAndApprove(String submitUrl, String formUrl, String processKey, String form) throws Exception {
        // The first submit carries no task id, only the process key and participant choice, so it
        // starts the process; the business id comes back as data.
        String id = JsonPath.read(send(submitUrl, "{\"processDefinitionKey\":\"" + processKey + "\",\"participantSelect\":\"1\",\"formdata\":" + form + "}"), "$.data");
        // The form is read back so the approval submits what the program stored, including ids it
        // assigned, instead of the original request body.
        Map<String, Object> read = JsonPath.read(read(formUrl, "id", id), "$.data");
        String approved = send(submitUrl, "{\"processDefinitionKey\":\"" + processKey + "\",\"taskId\":\"" + todo(id) + "\",\"comment\":\"同意\",\"formdata\":"
                + JSON.toJSONString(read) + "}");
        // The response text is the assertion message, so a refused approval shows the server's
        // reason.
        assertEquals(Boolean.TRUE, JsonPath.read(approved, "$.success"), approved);
        return id;
    }

    /** a contract of contract management (process bpm_ht_manage) submitted as a new form; its id */
    private String managedContract(String name, String number) throws Exception {
        // No customer id and no products are sent, only the customer name, an amount of 500 and an
        // end date; the aContractChange test relies on this 500 as the contract's amount before
        // its change.
        return JsonPath.read(send("/contract/crmAgreement/flowFormSubmit", "{\"processDefinitionKey\":\"bpm_ht_manage\",\"participantSelect\":\"1\",\"formdata\":"
                + "{\"agreementName\":\"" + name + "\",\"agreementNumber\":\"" + number + "\",\"customerName\":\"合同测试客户\",\"totalAmountTax\":500,"
                + "\"specialFlag\":\"0\",\"endDate\":\"2027-01-05T00:00:00\",\"securityLevel\":1}}"), "$.data");
    }

    private String todoNode(String businessKey) {
        return jdbc.queryForObject("SELECT task_definition_key FROM wf_task WHERE business_key = ? AND state = 'todo'", String.class, businessKey);
    }

    private double amount(String sql, Object... args) {
        // Amounts are read as Double, so expected values are compared as exact doubles such as
        // 600.0 or 24.0.
        return jdbc.queryForObject(sql, Double.class, args);
    }

    @Test
    void aContractIsApprovedChangedOrderedInvoicedAndItsRefundClaimed() throws Exception {
        // contract: a closed contract (category 2) with a 10% quality deposit
        String contract = "{\"agreementName\":\"T019合同\",\"agreementNumber\":\"HT-T019\",\"customerId\":" + CUSTOMER + ",\"customerName\":\"合同测试客户\","
                + "\"opportunityId\":" + OPPORTUNITY + ",\"signDate\":\"2026-01-05T00:00:00\",\"endDate\":\"2027-01-05T00:00:00\",\"totalAmountTax\":560,"
                + "\"agreementCategory\":\"2\",\"securityLevel\":1,\"qualityAmountRate\":10,\"crmAgreementProduct\":["
                + "{\"productId\":1,\"productName\":\"合同产品A\",\"productAmount\":4,\"includeTaxUnitPrice\":90,\"includeTaxTotalPrice\":360,\"unincludeTaxTotalPrice\":318.58},"
                + "{\"productId\":2,\"productName\":\"合同产品B\",\"productAmount\":5,\"includeTaxUnitPrice\":40,\"includeTaxTotalPrice\":200,\"unincludeTaxTotalPrice\":176.99}]}";
        // The contract is worth 560 = 4 × 90 for product A plus 5 × 40 for product B.
        String agreementId = submitAndApprove("/operationsManage/contract/crmAgreement/flowFormSubmit", "/operationsManage/contract/crmAgreement/formQuery",
                "bpm_htsplc", contract);
        // After the single approval submitAndApprove performs, the contract's flow status is 4,
        // the value the approved flows in this class end on.
        assertEquals("4", jdbc.queryForObject("SELECT FLOW_STATUS FROM CRM_AGREEMENT WHERE AGREEMENT_ID = ?", String.class, agreementId));
        // the approved contract is kept as change version 0, with its products
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM CRM_AGREEMENT_PRODUCT_CHANGE WHERE AGREEMENT_ID = ? AND CHANGE_VERSION = 0", Integer.class, agreementId));

        // change: product B goes from 5 to 6; once approved the contract's products are the changed ones
        Map<String, Object> read = JsonPath.read(read("/operationsManage/contract/crmAgreement/formQuery", "id", agreementId), "$.data");
        // The change form is the contract's form read back, with its product list swapped for the
        // changed list under the change's own key.
        read.remove("crmAgreementProduct");
        // Product B goes to 6 pieces at 40, so its total becomes 240 and the contract's products
        // add up to 360 + 240 = 600.
        read.put("crmAgreementProductChange", JSON.parse("[{\"productId\":1,\"productName\":\"合同产品A\",\"productAmount\":4,\"includeTaxTotalPrice\":360,\"unincludeTaxTotalPrice\":318.58},"
                + "{\"productId\":2,\"productName\":\"合同产品B\",\"productAmount\":6,\"includeTaxTotalPrice\":240,\"unincludeTaxTotalPrice\":212.39}]"));
        submitAndApprove("/operationsManage/contractChange/crmAgreementChange/flowFormSubmit", "/operationsManage/contractChange/crmAgreementChange/formQuery",
                "bpm_htsplc", JSON.toJSONString(read));
        // Once the change is approved the contract's change status is 2, the same value the
        // managed contract change reaches at its last approval.
        assertEquals("2", jdbc.queryForObject("SELECT CHANGE_STATUS FROM CRM_AGREEMENT WHERE AGREEMENT_ID = ?", String.class, agreementId));
        assertEquals(6, jdbc.queryForObject("SELECT PRODUCT_AMOUNT FROM CRM_AGREEMENT_PRODUCT WHERE AGREEMENT_ID = ? AND PRODUCT_ID = 2", Integer.class, agreementId));

        // order: the closed contract becomes an order of its (changed) products
        mvc.perform(post("/operationsManage/contract/crmAgreement/transferOrder").contentType(MediaType.APPLICATION_JSON).content("{\"agreementId\":" + agreementId + "}"))
                .andExpect(jsonPath("$.data").value(true));
        // The order is found by its contract id; its amount 600 is the changed products' total,
        // not the contract's original 560.
        Map<String, Object> order = jdbc.queryForMap("SELECT ORDER_ID, ORDER_NUMBER, ORDER_AMOUNT_TAX FROM CRM_ORDER WHERE AGREEMENT_ID = ?", agreementId);
        assertEquals(600.0, ((Number) order.get("ORDER_AMOUNT_TAX")).doubleValue());
        // The order number begins with DD and today's date in yyyyMMdd form; the number itself is
        // the failure message.
        assertTrue(((String) order.get("ORDER_NUMBER")).startsWith("DD" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)), (String) order.get("ORDER_NUMBER"));
        // Turning the contract into an order also writes the order amount back onto the contract.
        assertEquals(600.0, amount("SELECT ORDER_AMOUNT_TAX FROM CRM_AGREEMENT WHERE AGREEMENT_ID = ?", agreementId));
        Object orderId = order.get("ORDER_ID");
        // One order product per contract product, so the page reports a total of 2.
        mvc.perform(post("/operationsManage/order/crmOrderProduct/selectPageCrmOrderProduct").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"current\":1,\"size\":10,\"orderId\":" + orderId + "}"))
                .andExpect(jsonPath("$.data.total").value(2));

        // invoice for product A's 4 pieces (360): 10% of it is held back as a quality deposit line of its own
        Object orderProductId = jdbc.queryForObject("SELECT ORDER_PRODUCT_ID FROM CRM_ORDER_PRODUCT WHERE ORDER_ID = ? AND PRODUCT_ID = 1", Object.class, orderId);
        // The invoice covers all 4 pieces of product A at 360 with a 10% deposit of 36 marked by
        // whetherQualityAmount 1; the order product id ties the line to the order's product row.
        String invoice = "{\"customerId\":" + CUSTOMER + ",\"customerName\":\"合同测试客户\",\"applyDate\":\"2026-02-01T00:00:00\",\"invoiceDate\":\"2026-02-01T00:00:00\","
                + "\"thisApplyAmount\":360,\"invoiceType\":\"1\",\"securityLevel\":1,\"crmInvoiceDetail\":[{\"agreementId\":" + agreementId + ",\"agreementNumber\":\"HT-T019\","
                + "\"orderId\":" + orderId + ",\"orderProductId\":" + orderProductId + ",\"productId\":1,\"productName\":\"合同产品A\",\"thisInvoicedNumber\":4,"
                + "\"totalValueTax\":360,\"qualityAmount\":36,\"qualityAmountRate\":10,\"retentionProvision\":36,\"whetherQualityAmount\":\"1\"}]}";
        // Invoices run through their own approval process, bpm_fpsplc.
        String invoiceId = submitAndApprove("/operationsManage/invoice/crmInvoice/flowFormSubmit", "/operationsManage/invoice/crmInvoice/formQuery", "bpm_fpsplc", invoice);
        // Invoiced 360 of the order's 600 leaves 600 − 360 = 240 unbilled on the contract.
        assertEquals(360.0, amount("SELECT INVOICED_AMOUNT FROM CRM_AGREEMENT WHERE AGREEMENT_ID = ?", agreementId));
        assertEquals(240.0, amount("SELECT UNBILLED_AMOUNT FROM CRM_AGREEMENT WHERE AGREEMENT_ID = ?", agreementId));
        // The receivable on the invoice line is the invoiced 360 less the 36 deposit, 324.
        assertEquals(324.0, amount("SELECT RECEIVABLE_AMOUNT FROM CRM_INVOICE_DETAIL WHERE INVOICE_ID = ?", invoiceId));
        // The merged invoice lines split into a non-deposit line of 324 and a deposit line of 36,
        // each still fully unrefunded.
        assertEquals(324.0, amount("SELECT NOT_REFUND_AMOUNT FROM CRM_INVOICE_DETAIL_MERGE WHERE INVOICE_ID = ? AND WHETHER_QUALITY_AMOUNT = '0'", invoiceId));
        assertEquals(36.0, amount("SELECT NOT_REFUND_AMOUNT FROM CRM_INVOICE_DETAIL_MERGE WHERE INVOICE_ID = ? AND WHETHER_QUALITY_AMOUNT = '1'", invoiceId));
        // The order product now counts its 4 pieces as invoiced.
        assertEquals(4, jdbc.queryForObject("SELECT INVOICED_NUMBER FROM CRM_ORDER_PRODUCT WHERE ORDER_PRODUCT_ID = ?", Integer.class, orderProductId));

        // refund of 300 and its claim against the invoice's receivable line
        String refundId = JsonPath.read(send("/operationsManage/refund/crmRefund/insertOrUpdate", "{\"refundNumber\":\"HK-T019\",\"customerId\":" + CUSTOMER
                + ",\"customerName\":\"合同测试客户\",\"refundType\":\"1\",\"refundDate\":\"2026-03-01T00:00:00\",\"refundAmount\":300,\"securityLevel\":1}"), "$.data");
        // The claim is made against the non-deposit line, the one holding 324.
        Object mergeId = jdbc.queryForObject("SELECT INVOICE_DETAIL_MERGE_ID FROM CRM_INVOICE_DETAIL_MERGE WHERE INVOICE_ID = ? AND WHETHER_QUALITY_AMOUNT = '0'", Object.class, invoiceId);
        // Refund and claim both carry 300 as amount, not yet claimed and claimed now, and the one
        // detail line points at the order, contract, invoice and merged line.
        String claim = "{\"refundId\":" + refundId + ",\"refundNumber\":\"HK-T019\",\"customerId\":" + CUSTOMER + ",\"customerName\":\"合同测试客户\",\"refundDate\":\"2026-03-01T00:00:00\","
                + "\"refundAmount\":300,\"notClaimAmount\":300,\"thisClaimAmount\":300,\"claimPerson\":1,\"agreementId\":" + agreementId + ",\"securityLevel\":1,"
                + "\"crmRefundClaimDetail\":[{\"orderId\":" + orderId + ",\"agreementId\":" + agreementId + ",\"invoiceId\":" + invoiceId + ",\"claimAmount\":300,"
                + "\"invoiceDetailMergeId\":" + mergeId + "}]}";
        // The claim is approved through bpm_hkrlsplc like the other flows.
        submitAndApprove("/operationsManage/refundClaim/crmRefundClaim/flowFormSubmit", "/operationsManage/refundClaim/crmRefundClaim/formQuery", "bpm_hkrlsplc", claim);
        assertEquals(300.0, amount("SELECT REFUND_AMOUNT FROM CRM_INVOICE_DETAIL_MERGE WHERE INVOICE_DETAIL_MERGE_ID = ?", mergeId));
        // The line's unrefunded amount drops from 324 to 324 − 300 = 24 while the deposit line is
        // untouched.
        assertEquals(24.0, amount("SELECT NOT_REFUND_AMOUNT FROM CRM_INVOICE_DETAIL_MERGE WHERE INVOICE_DETAIL_MERGE_ID = ?", mergeId));
        // contains needs exactly one claim detail for the contract, with 300 as its amount.
        mvc.perform(post("/operationsManage/refundClaim/crmRefundClaimDetail/selectCrmRefundClaimDetailByAgreement").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"current\":1,\"size\":10,\"agreementId\":" + agreementId + "}"))
                .andExpect(jsonPath("$.data.records[*].claimAmount", contains(300.0)));
        // Only success is checked here; the amount is checked in the refund-without-amount test.
        mvc.perform(get("/operationsManage/refund/crmRefund/selectConfirmedAmountByRefundId").param("refundId", refundId))
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void aContractNumberIsAllottedAtTheLastCheckAndASupplementCountsOnTheMainNumber() throws Exception {
        // Two-digit year, the same form the contract numbers below carry after their leading 10.
        String year = LocalDate.now().format(DateTimeFormatter.ofPattern("yy"));
        // a number of this year is already given: the next one counts on from it
        jdbc.update("INSERT INTO CRM_CONTRACT_NUMBER (ID, CONTRACT_NUMBER, NAME, DEL_FLAG, ADD_CONTRACT_FLAG) VALUES ('70191011', ?, 'T019已有', '0', '0')", "10" + year + "HQ0041");
        jdbc.update("INSERT INTO CRM_CONTRACT_NUMBER (ID, NAME, DEL_FLAG, ADD_CONTRACT_FLAG, FLOW_STEP, STATUS) VALUES ('70191012', 'T019要号', '0', '0', '3', '2')");
        jdbc.update("INSERT INTO wf_process_instance (proc_inst_id, process_key, business_key, start_user_id, state, start_time) VALUES ('t019p1', 'bpm_ht_num_approve', '70191012', '1', 'running', NOW())");
        jdbc.update("INSERT INTO wf_task (task_id, proc_inst_id, business_key, task_definition_key, task_definition_name, assignee, state, create_time) "
                + "VALUES ('t019t1', 't019p1', '70191012', 'approve', '审批', '1', 'todo', NOW())");

        // No task id and no participant choice are sent; the number is given from the form's id
        // and flow step alone.
        mvc.perform(post("/contract/crmContractNumber/flowFormSubmit").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"processDefinitionKey\":\"bpm_ht_num_approve\",\"formdata\":{\"id\":\"70191012\",\"name\":\"T019要号\",\"addContractFlag\":\"0\",\"flowStep\":\"3\"}}"))
                .andExpect(jsonPath("$.success").value(true));
        // The highest number of this year ends 0041, so the next is 0042, padded to four digits.
        assertEquals("10" + year + "HQ0042", jdbc.queryForObject("SELECT CONTRACT_NUMBER FROM CRM_CONTRACT_NUMBER WHERE ID = '70191012'", String.class));

        // Only success is checked: the list page answers with the hand-written numbers present.
        mvc.perform(post("/contract/crmContractNumber/listPage").contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":50}"))
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void theContractDocumentIsFilledFromItsTemplate() throws Exception {
        // The contract and its product are written directly, already at flow status 4, so the
        // document is built from known values without any workflow.
        jdbc.update("INSERT INTO CRM_AGREEMENT (AGREEMENT_ID, AGREEMENT_NAME, AGREEMENT_NUMBER, CUSTOMER_NAME, SIGN_DATE, END_DATE, CREATE_TIME, DEL_FLAG, FLOW_STATUS) "
                + "VALUES (70191021, 'T019文档合同', 'HT-DOC-1', '合同测试客户', '2026-01-05', '2027-01-05', NOW(), '0', '4')");
        jdbc.update("INSERT INTO CRM_AGREEMENT_PRODUCT (AGREEMENT_PRODUCT_ID, AGREEMENT_ID, PRODUCT_NAME, PRODUCT_AMOUNT, DEL_FLAG) VALUES (70191022, 70191021, '文档产品', 7, '0')");

        // The path variable is the contract id, and the answer is a Word file whose text
        // WordText.of gives.
        byte[] docx = mvc.perform(get("/contract/crmAgreement/downloadAgreement/70191021")).andReturn().getResponse().getContentAsByteArray();
        String text = WordText.of(docx);
        // The quantity is matched as " 7 " with spaces, so a 7 inside a date or another number
        // does not count.
        assertTrue(text.contains("T019文档合同") && text.contains("2026-01-05") && text.contains("文档产品") && text.contains(" 7 "), text);

        // The name filter matches the start of the contract's name; contains then needs exactly
        // one listed contract.
        mvc.perform(post("/contract/crmAgreement/listPageNew").contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":10,\"crmAgreementNameFullLike\":\"T019文档\"}"))
                .andExpect(jsonPath("$.data.data[*].agreementNumber", contains("HT-DOC-1")));
        // The JSON path filter keeps only rows of this contract, so contains(7) needs exactly one
        // product row with amount 7.
        mvc.perform(post("/operationsManage/contract/crmAgreementProduct/hussarQuery").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(jsonPath("$.data.data[?(@.agreementId == 70191021)].productAmount", contains(7)));
    }

    @Test
    void theInvoiceApplicationIsPrintedWithOneRowPerInvoiceLine() throws Exception {
        // Invoice and lines are written directly, two lines of one invoice, to check that each
        // line becomes its own row in the exported document.
        jdbc.update("INSERT INTO CRM_INVOICE (INVOICE_ID, CUSTOMER_NAME, APPLY_DATE, APPLY_PERSON_NAME, REMARK, DEL_FLAG, FLOW_STATUS) "
                + "VALUES (70191031, '合同测试客户', '2026-02-01', '管理员', '加急', '0', '4')");
        jdbc.update("INSERT INTO CRM_INVOICE_DETAIL (INVOICE_DETAIL_ID, INVOICE_ID, PRODUCT_NAME, THIS_INVOICED_NUMBER, NOT_TAX_UNIT_PRICE, AGREEMENT_NUMBER, DEL_FLAG) "
                + "VALUES (70191032, 70191031, '开票产品A', 3, 80, 'HT-T019', '0'), (70191033, 70191031, '开票产品B', 2, 20, 'HT-T019', '0')");

        byte[] docx = mvc.perform(get("/operationsManage/invoice/crmInvoice/export").param("invoiceId", "70191031")).andReturn().getResponse().getContentAsByteArray();
        String text = WordText.of(docx);
        // The apply date comes out in Chinese year-month-day form, and the remark is printed along
        // with both products.
        assertTrue(text.contains("2026年02月01日") && text.contains("开票产品A") && text.contains("开票产品B") && text.contains("加急"), text);
    }

    @Test
    void bidsAreSavedAndReadBack() throws Exception {
        // Only the bid name is sent; the returned data is the new bid's id.
        String id = JsonPath.read(send("/bid/zcbid/insertOrUpdate", "{\"bidName\":\"T019投标\"}"), "$.data");
        mvc.perform(get("/bid/zcbid/formQuery").param("id", id)).andExpect(jsonPath("$.data.bidName").value("T019投标"));
    }

    @Test
    void aManagedContractWaitsAtTheLeaderCheckOnceSubmittedAndEndsApproved() throws Exception {
        // Submitting a managed contract starts bpm_ht_manage and stops at its first check.
        String id = managedContract("T019管理合同", "HT-T019-M1");
        // the process entered 本室领导审核 (hussar_11), whose visitor put the contract at node 7, in approval
        assertEquals("hussar_11", todoNode(id));
        // Compared as maps, so both columns must come back as exactly these strings and nothing
        // else.
        assertEquals(Map.of("PROCESS_NODE", "7", "FLOW_STATUS", "2"), jdbc.queryForMap("SELECT PROCESS_NODE, FLOW_STATUS FROM CRM_AGREEMENT WHERE AGREEMENT_ID = ?", id));

        // approved node by node: 本室领导审核 → 军工处领导审批 (hussar_34, node 8) → 军工处归档 (hussar_37, node 9) → end
        for (String[] next : new String[][]{{"hussar_34", "8"}, {"hussar_37", "9"}, {null, "10"}}) {
            // Each approval reads the form again, since every approval changes the stored node.
            Map<String, Object> read = JsonPath.read(read("/contract/crmAgreement/formQuery", "id", id), "$.data");
            send("/contract/crmAgreement/flowFormSubmit", "{\"processDefinitionKey\":\"bpm_ht_manage\",\"taskId\":\"" + todo(id) + "\",\"comment\":\"同意\",\"formdata\":"
                    + JSON.toJSONString(read) + "}");
            assertEquals(next[0], next[0] == null ? null : todoNode(id));
            // Each row of the table gives the next task and the node the contract is then stored
            // at: 8, 9, then 10 once the process ends.
            assertEquals(next[1], jdbc.queryForObject("SELECT PROCESS_NODE FROM CRM_AGREEMENT WHERE AGREEMENT_ID = ?", String.class, id));
        }
        // After the end the contract's flow status is 4.
        assertEquals("4", jdbc.queryForObject("SELECT FLOW_STATUS FROM CRM_AGREEMENT WHERE AGREEMENT_ID = ?", String.class, id));
    }

    @Test
    void theContractListPagesTheContractsAskedFor() throws Exception {
        managedContract("T019列表合同甲", "HT-T019-L1");
        managedContract("T019列表合同乙", "HT-T019-L2");
        // Page size 1 over two matching contracts: total counts both while the page holds just
        // one, whichever it is.
        mvc.perform(post("/contract/crmAgreement/listPage").contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":1,\"agreementName\":\"T019列表\"}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[*].agreementName", contains(startsWith("T019列表合同"))));
    }

    /** what the import's rows name: a model under the field 水下 (2), and the approved master contract HT-T019-I0 */
    private void importable() throws Exception {
        // Model name and manager name are the values that the import rows later put in columns 11
        // and 27.
        send("/modelManage/crmModelManage/insertOrUpdate", "{\"modelName\":\"T019导入型号\",\"fieldKey\":\"2\",\"modelManageName\":\"T019主管\"}");
        String id = managedContract("T019主合同", "HT-T019-I0");
        // Three approvals take a managed contract from its first check to the end, as the managed
        // contract test traces, so the master contract is approved before any row names it.
        for (int node = 0; node < 3; node++) {
            send("/contract/crmAgreement/flowFormSubmit", "{\"processDefinitionKey\":\"bpm_ht_manage\",\"taskId\":\"" + todo(id) + "\",\"comment\":\"同意\",\"formdata\":"
                    + JSON.toJSONString(JsonPath.read(read("/contract/crmAgreement/formQuery", "id", id), "$.data")) + "}");
        }
    }

    /** uploads the workbook to an import; the result the import keeps */
    private String upload(String url, Workbook book) throws Exception {
        // The workbook is written to memory and uploaded as the file part named file; the request
        // must answer the plain import-success message.
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        book.write(file);
        mvc.perform(multipart(url).file(new MockMultipartFile("file", "import.xlsx", "application/vnd.ms-excel", file.toByteArray())))
                .andExpect(jsonPath("$.msg").value("导入成功"));
        // The outcome text is read from the newest import record, taken as the one with the
        // highest FILE_IMPORT_ID.
        return jdbc.queryForObject("SELECT IMPORT_RESULT FROM CRM_FILE_IMPORT ORDER BY FILE_IMPORT_ID DESC LIMIT 1", String.class);
    }

    private Workbook template(String url) throws Exception {
        // The template is fetched by POST, and WorkbookFactory works out the file format from its
        // bytes.
        return WorkbookFactory.create(new ByteArrayInputStream(mvc.perform(post(url)).andReturn().getResponse().getContentAsByteArray()));
    }

    /** the contract import's template, a row per number filled with the template's own examples (supplements of HT-T019-I0), products as given */
    private String importContracts(String[] products, String... numbers) throws Exception {
        // Rows are filled under the template's own header row, so the test follows whatever
        // columns the template has.
        Workbook book = template("/contract/crmAgreement/importTemplate");
        Row head = book.getSheetAt(0).getRow(0);
        for (int r = 0; r < numbers.length; r++) {
            // Column 0 takes this row's number and column 7 the approved master contract; the
            // other given columns take the customer, the amount, the model, its manager and 10.
            Map<Integer, String> given = Map.of(0, numbers[r], 1, "T019导入合同", 2, "合同测试客户", 5, "100", 7, "HT-T019-I0", 11, "T019导入型号", 27, "T019主管", 28, "10");
            Row row = book.getSheetAt(0).createRow(r + 1);
            for (Cell title : head) {
                int c = title.getColumnIndex();
                // The pattern takes the text after an example marker with an ASCII or full-width
                // colon up to the last closing bracket, so a header's own example value becomes
                // the cell.
                Matcher example = Pattern.compile("示例[:：](.*)\\)").matcher(title.getStringCellValue());
                // Precedence per cell: columns 55 and above take products[c − 55]; below that a
                // given value, then the header's example, then T019. Products must therefore have
                // an entry for every template column from 55 on, or the index goes out of bounds.
                row.createCell(c).setCellValue(c >= 55 ? products[c - 55] : given.getOrDefault(c, example.find() ? example.group(1) : "T019"));
            }
        }
        return upload("/contract/crmAgreement/import", book);
    }

    @Test
    void theContractTemplateFilledWithItsOwnExamplesImportsAndProductionStatusesImportByTheirNames() throws Exception {
        importable();
        // Three empty product columns import both rows with no products.
        assertEquals("导入成功2条。", importContracts(new String[]{"", "", ""}, "HT-T019-I1", "HT-T019-I2"));
        // 设备, 一级, 非密, 型号科研, 水下, 待生产, 定价
        assertEquals(List.of("1,1,1,1,2,1,1"), jdbc.queryForList("SELECT DISTINCT CONCAT_WS(',', PRODUCT_TYPE, AGREEMENT_TYPE, SECURITY_LEVEL, AGREEMENT_CATEGORY, "
                + "AREA, PRODUCTION_STATUS, PRICE_METHOD) FROM CRM_AGREEMENT WHERE AGREEMENT_NUMBER IN ('HT-T019-I1', 'HT-T019-I2')", String.class));
        // The category statistics now include the category the imported rows chose by its name.
        mvc.perform(get("/contract/crmAgreement/statisticsByCategory")).andExpect(jsonPath("$.data[*].agreementCategory", hasItem("型号科研")));

        // Each pair is a production status name and the code it must be stored as; the second
        // import overwrites the first on the same contract.
        for (String[] status : new String[][]{{"生产中", "2"}, {"已交付", "4"}}) {
            Workbook book = template("/contract/crmAgreement/downProductionStatusTemplate");
            Row row = book.getSheetAt(0).createRow(1);
            // Only the contract number and the status name are filled, in the first data row under
            // the template's header.
            row.createCell(0).setCellValue("HT-T019-I0");
            row.createCell(1).setCellValue(status[0]);
            assertEquals("导入成功1条。", upload("/contract/crmAgreement/importProductionStatus", book));
            assertEquals(status[1], jdbc.queryForObject("SELECT PRODUCTION_STATUS FROM CRM_AGREEMENT WHERE AGREEMENT_NUMBER = 'HT-T019-I0'", String.class));
        }
    }

    @Test
    void importedContractsKeepTheirProductsAndASecondImportOfTheFileMakesNoSecondContract() throws Exception {
        importable();
        // Products are written slash-separated per column: names, quantities and units, so two
        // products with 2 and 3 pieces.
        String[] products = {"件甲/件乙", "2/3", "台/套"};
        assertEquals("导入成功2条。", importContracts(products, "HT-T019-P1", "HT-T019-P2"));
        // The same file again imports none of its two rows, since both contract numbers now exist.
        assertEquals("导入成功0条，未导入2条数据。", importContracts(products, "HT-T019-P1", "HT-T019-P2"));
        String id = jdbc.queryForObject("SELECT CAST(AGREEMENT_ID AS CHAR) FROM CRM_AGREEMENT WHERE AGREEMENT_NUMBER = 'HT-T019-P2'", String.class);
        String text = WordText.of(mvc.perform(get("/contract/crmAgreement/downloadAgreement/" + id)).andReturn().getResponse().getContentAsByteArray());
        // Runs of whitespace are folded into single spaces, so a product name and its quantity
        // match wherever the document breaks lines or cells.
        assertTrue(text.replaceAll("\\s+", " ").contains("件甲 产品数量 2") && text.replaceAll("\\s+", " ").contains("件乙 产品数量 3"), text);
    }

    @Test
    void aContractChangeWaitsAtTheDepartmentCheckUnderItsNumericTaskAndIsWrittenOntoTheContractAtTheLastApproval() throws Exception {
        // The contract starts at the 500 that managedContract gives it.
        String agreementId = managedContract("T019变更合同", "HT-T019-C1");
        String change = JsonPath.read(send("/contract/crmAgreementChange/flowFormSubmit", "{\"processDefinitionKey\":\"bpm_htbg_change\",\"participantSelect\":\"1\","
                + "\"formdata\":{\"agreementId\":" + agreementId + ",\"agreementName\":\"T019变更合同\",\"totalAmountTax\":800,\"endDate\":\"2027-01-05T00:00:00\","
                + "\"securityLevel\":1}}"), "$.data");
        // the change waits at 部门领导审核 (hussar_4); the task's id is kept on it
        assertEquals("hussar_4", todoNode(change));
        assertEquals(Map.of("PROCESS_NODE", "2", "FLOW_STATUS", "2", "PROCESS_INST_ID", todo(change)), jdbc.queryForMap(
                "SELECT PROCESS_NODE, FLOW_STATUS, CAST(PROCESS_INST_ID AS CHAR) AS PROCESS_INST_ID FROM CRM_AGREEMENT_CHANGE WHERE AGREEMENT_CHANGE_ID = ?", change));

        // approved node by node: 部门领导 → 室领导 (hussar_6) → 军工处 (hussar_8) → 军工处型号主管 (hussar_10) → end;
        // only the last approval writes the change onto the contract
        for (String[] next : new String[][]{{"hussar_6", "3"}, {"hussar_8", "4"}, {"hussar_10", "5"}, {null, "6"}}) {
            // Checked before every approval, so the contract still holds 500 until the last one
            // has gone through.
            assertEquals(500.0, amount("SELECT TOTAL_AMOUNT_TAX FROM CRM_AGREEMENT WHERE AGREEMENT_ID = ?", agreementId));
            Map<String, Object> read = JsonPath.read(read("/contract/crmAgreementChange/formQuery", "id", change), "$.data");
            send("/contract/crmAgreementChange/flowFormSubmit", "{\"processDefinitionKey\":\"bpm_htbg_change\",\"taskId\":\"" + todo(change) + "\",\"comment\":\"同意\","
                    + "\"formdata\":" + JSON.toJSONString(read) + "}");
            // As in the managed contract loop, the null row means the process has ended and no
            // task is read.
            assertEquals(next[0], next[0] == null ? null : todoNode(change));
            assertEquals(next[1], jdbc.queryForObject("SELECT PROCESS_NODE FROM CRM_AGREEMENT_CHANGE WHERE AGREEMENT_CHANGE_ID = ?", String.class, change));
        }
        assertEquals("4", jdbc.queryForObject("SELECT FLOW_STATUS FROM CRM_AGREEMENT_CHANGE WHERE AGREEMENT_CHANGE_ID = ?", String.class, change));
        // The change's 800 is on the contract only after the final approval.
        assertEquals(800.0, amount("SELECT TOTAL_AMOUNT_TAX FROM CRM_AGREEMENT WHERE AGREEMENT_ID = ?", agreementId));
        assertEquals("2", jdbc.queryForObject("SELECT CHANGE_STATUS FROM CRM_AGREEMENT WHERE AGREEMENT_ID = ?", String.class, agreementId));

        // a change that changes nothing is refused
        mvc.perform(post("/contract/crmAgreementChange/flowFormSubmit").contentType(MediaType.APPLICATION_JSON).content("{\"processDefinitionKey\":\"bpm_htbg_change\","
                        + "\"participantSelect\":\"1\",\"formdata\":{\"agreementId\":" + agreementId + ",\"totalAmountTax\":800,\"endDate\":\"2027-01-05T00:00:00\"}}"))
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.msg").value("变更信息与原信息一致，请修改后再提交！"));
    }

    @Test
    void aDistributionPlanWaitsAtTheLeaderCheckOnceSubmittedAndEndsApproved() throws Exception {
        // The form fragment is reused for submit and approval, so both send the same name, level
        // and an empty implementation plan object.
        String form = "\"planName\":\"T019下发计划\",\"securityLevel\":1,\"crmImplementPlan\":{}";
        String plan = JsonPath.read(send("/contract/contractFiling/crmDistributionPlan/flowFormSubmitPlus", "{\"processDefinitionKey\":\"bpm_down_plan\","
                + "\"participantSelect\":\"1\",\"formdata\":{" + form + "}}"), "$.data");
        // the process entered 军工处领导审核 (hussar_6), whose visitor put the plan at node 2, in approval
        assertEquals("hussar_6", todoNode(plan));
        assertEquals(Map.of("PROCESS_NODE", "2", "STATUS", "2"), jdbc.queryForMap("SELECT PROCESS_NODE, STATUS FROM CRM_DISTRIBUTION_PLAN WHERE BUSINESS_ID = ?", plan));

        // The approval sends the plan's business id and its current node 2 and status 2 along with
        // the fragment.
        send("/contract/contractFiling/crmDistributionPlan/flowFormSubmitPlus", "{\"processDefinitionKey\":\"bpm_down_plan\",\"taskId\":\"" + todo(plan) + "\","
                + "\"comment\":\"同意\",\"formdata\":{\"businessId\":" + plan + ",\"processNode\":\"2\",\"status\":\"2\"," + form + "}}");
        // One approval ends this process: the plan moves to node 3 with status 4.
        assertEquals(Map.of("PROCESS_NODE", "3", "STATUS", "4"), jdbc.queryForMap("SELECT PROCESS_NODE, STATUS FROM CRM_DISTRIBUTION_PLAN WHERE BUSINESS_ID = ?", plan));
    }

    @Test
    void anImplementationPlanThroughItsInformationApprovalFilesTheContractWithItsFilesInTheArchive() throws Exception {
        // The contract number carries the current time in milliseconds, so the archive lookup by
        // number finds only this contract's record.
        String contract = "{\"agreementName\":\"T019归档合同\",\"agreementNumber\":\"GD-" + System.currentTimeMillis() + "\",\"customerId\":" + CUSTOMER
                + ",\"customerName\":\"合同测试客户\",\"opportunityId\":" + OPPORTUNITY + ",\"signDate\":\"2026-01-05T00:00:00\",\"endDate\":\"2027-01-05T00:00:00\","
                + "\"totalAmountTax\":100,\"agreementCategory\":\"2\",\"securityLevel\":1,\"crmAgreementProduct\":[{\"productId\":1,\"productName\":\"归档产品\","
                + "\"productAmount\":1,\"includeTaxUnitPrice\":100,\"includeTaxTotalPrice\":100,\"unincludeTaxTotalPrice\":88.5}]}";
        String agreementId = submitAndApprove("/operationsManage/contract/crmAgreement/flowFormSubmit", "/operationsManage/contract/crmAgreement/formQuery",
                "bpm_htsplc", contract);
        String number = jdbc.queryForObject("SELECT AGREEMENT_NUMBER FROM CRM_AGREEMENT WHERE AGREEMENT_ID = ?", String.class, agreementId);
        // The uploaded file's bytes are the text plus the number; the archive download must return
        // them unchanged.
        byte[] scan = ("合同正本 " + number).getBytes(StandardCharsets.UTF_8);
        // The upload answers with the new file's id, and the second call binds that file to the
        // contract by its business id.
        long fileId = JsonPath.read(mvc.perform(multipart("/fileInfo/fileUpload").file(new MockMultipartFile("files", "合同正本.pdf", "application/pdf", scan))
                .param("securityLevel", "1")).andReturn().getResponse().getContentAsString(), "$.data.id");
        send("/fileInfo/upload", "{\"ids\":[\"" + fileId + "\"],\"businessId\":\"" + agreementId + "\"}");

        // the filing plan hands the contract's implementation plan out; it is applied for and approved node by node,
        // each time with the form as the program reads it back and its current task
        String planId = JsonPath.read(send("/contract/contractFiling/crmDistributionPlan/insertOrUpdatePlus", "{\"planName\":\"T019归档计划\",\"securityLevel\":1,"
                + "\"crmImplementPlan\":{\"add\":[{\"agreementId\":" + agreementId + ",\"agreementNumber\":\"" + number + "\",\"agreementName\":\"T019归档合同\","
                + "\"securityLevel\":1,\"status\":\"1\"}]}}"), "$.data");
        // The implementation plan is found through its plan's business id and cast to text so it
        // fits the JSON and the form query.
        String implementPlan = jdbc.queryForObject("SELECT CAST(BUSINESS_ID AS CHAR) FROM CRM_IMPLEMENT_PLAN WHERE PLAN_BUSINESS_ID = ?", String.class, planId);
        String url = "/contract/contractFiling/jhzx/crmImplementPlan1/";
        // The first submit has no process key and no task id; it must succeed before the form is
        // read.
        String answer = send(url + "flowFormSubmit", "{\"participantSelect\":\"1\",\"formdata\":{\"businessId\":" + implementPlan + "}}");
        assertEquals(Boolean.TRUE, JsonPath.read(answer, "$.success"), answer);
        Map<String, Object> form = JsonPath.read(read(url + "formQuery", "id", implementPlan), "$.data");
        // Approves at most six times and stops as soon as the form's status reads 4, so the loop
        // ends even if the process takes fewer nodes.
        for (int node = 0; node < 6 && !"4".equals(form.get("status")); node++) {
            // This form carries the id to approve in processInstId, so that field is sent as the
            // task id.
            answer = send(url + "flowFormSubmit", "{\"participantSelect\":\"1\",\"comment\":\"同意\",\"taskId\":\"" + form.get("processInstId")
                    + "\",\"formdata\":" + JSON.toJSONString(form) + "}");
            assertEquals(Boolean.TRUE, JsonPath.read(answer, "$.success"), answer);
            form = JsonPath.read(read(url + "formQuery", "id", implementPlan), "$.data");
        }
        // Status 4 must have been reached within the six rounds.
        assertEquals("4", form.get("status"));

        // the archive keeps the contract's record with its file, the same bytes
        List<Map<String, Object>> records = JsonPath.read(mvc.perform(get("/stand-in/archive/records").param("hth", number)).andReturn()
                .getResponse().getContentAsString(StandardCharsets.UTF_8), "$");
        // One record per contract number, which the timestamped number above keeps true across
        // runs.
        assertEquals(1, records.size());
        Map<String, Object> record = records.get(0);
        // The record's attributes hold the contract id as ITEMID and the contract's stored name as
        // TM.
        assertEquals(agreementId, JsonPath.read(record, "$.attributes.ITEMID"));
        assertEquals(jdbc.queryForObject("SELECT AGREEMENT_NAME FROM CRM_AGREEMENT WHERE AGREEMENT_ID = ?", String.class, agreementId),
                JsonPath.read(record, "$.attributes.TM"));
        assertEquals(List.of("合同正本.pdf"), JsonPath.read(record, "$.files[*].docname"));
        String ftpname = JsonPath.read(record, "$.files[0].ftpname");
        // The file is fetched by the record's archiveId and the stored ftpname, and must match the
        // uploaded bytes exactly.
        assertArrayEquals(scan, mvc.perform(get("/stand-in/archive/records/" + record.get("archiveId") + "/files/" + ftpname))
                .andReturn().getResponse().getContentAsByteArray());
    }

    @Test
    void theDistributionPlanListShowsThePlansWithTheCountsOfTheirImplementationPlans() throws Exception {
        // A time-stamped name keeps this test's two plans apart from plans already in the table.
        String name = "T019计划列表" + System.currentTimeMillis();
        // Format template of one implementation plan with only its security level varying.
        String item = "{\"agreementName\":\"T019实施合同\",\"securityLevel\":%d,\"status\":\"1\"}";
        send("/contract/contractFiling/crmDistributionPlan/insertOrUpdatePlus", "{\"planName\":\"" + name + "甲\",\"securityLevel\":1,\"crmImplementPlan\":{\"add\":["
                + String.format(item, 1) + "," + String.format(item, 1) + "]}}");
        // an implementation plan of a higher security level than its plan's is not kept
        send("/contract/contractFiling/crmDistributionPlan/insertOrUpdatePlus", "{\"planName\":\"" + name + "乙\",\"securityLevel\":1,\"crmImplementPlan\":{\"add\":["
                + String.format(item, 1) + "," + String.format(item, 2) + "]}}");

        // The page size is the number of all plans, so both new ones appear on one page whatever
        // else is in the table.
        long plans = jdbc.queryForObject("SELECT COUNT(*) FROM CRM_DISTRIBUTION_PLAN", Long.class);
        mvc.perform(post("/contract/contractFiling/crmDistributionPlan/hussarQueryallListPage").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"current\":1,\"size\":" + plans + ",\"orders\":[{\"column\":\"createTime\",\"asc\":false}]}"))
                .andExpect(jsonPath("$.data.data[?(@.planName == '" + name + "甲')].totalCount", contains(2)))
                .andExpect(jsonPath("$.data.data[?(@.planName == '" + name + "甲')].noFinishCount", contains(2)))
                .andExpect(jsonPath("$.data.data[?(@.planName == '" + name + "乙')].totalCount", contains(1)))
                .andExpect(jsonPath("$.data.data[?(@.planName == '" + name + "乙')].doneCount", contains(0)));
    }

    @Test
    void approvedContractNumbersAreListedAndTheOneNoContractUsesIsOffered() throws Exception {
        String url = "/contract/crmContractNumber/";
        String[] numbers = new String[2];
        // Each number is asked for, approved once by submitAndApprove, approved a second time
        // here, and read back from the form.
        for (int i = 0; i < 2; i++) {
            // asked for and approved at both checks; the number is given at the last
            String id = submitAndApprove(url + "flowFormSubmit", url + "formQuery", "bpm_ht_num_approve", "{\"name\":\"T019要号" + i + "\",\"addContractFlag\":\"0\"}");
            Map<String, Object> read = JsonPath.read(read(url + "formQuery", "id", id), "$.data");
            send(url + "flowFormSubmit", "{\"processDefinitionKey\":\"bpm_ht_num_approve\",\"taskId\":\"" + todo(id) + "\",\"comment\":\"同意\",\"formdata\":" + JSON.toJSONString(read) + "}");
            numbers[i] = JsonPath.read(read(url + "formQuery", "id", id), "$.data.contractNumber");
        }
        // Only the first number is used by a contract, so only the second may be offered as
        // unused.
        managedContract("T019用号合同", numbers[0]);
        mvc.perform(post(url + "listPage").contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":10}"))
                .andExpect(jsonPath("$.data.records[*].contractNumber", hasItems(numbers)));
        mvc.perform(get(url + "queryUnAppliedContractNum").param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.records[*].contractNumber", allOf(hasItem(numbers[1]), not(hasItem(numbers[0])))));
    }

    @Test
    void aDraftBidWithoutSecurityLevelOrChargePersonCanBeViewed() throws Exception {
        String id = JsonPath.read(send("/bid/zcbid/insertOrUpdate", "{\"bidName\":\"T019无密级投标\"}"), "$.data");
        // The level is cleared in the table, so the bid has none whatever the save stored.
        jdbc.update("UPDATE T_JXDZN_BID SET SECURITY_LEVEL = NULL WHERE BID_ID = ?", id);
        // A bid with no level and no charge person may be viewed, while its edit flag answers -1.
        mvc.perform(get("/bid/zcbid/operate").param("bidId", id))
                .andExpect(jsonPath("$.data.viewOperate").value(true))
                .andExpect(jsonPath("$.data.editOperate").value(-1));
    }

    @Test
    void aDistributionPlanIsSavedWithoutImplementationPlans() throws Exception {
        // No crmImplementPlan key at all is sent, and the plan must still be saved under its name.
        String planId = JsonPath.read(send("/contract/contractFiling/crmDistributionPlan/insertOrUpdatePlus",
                "{\"planName\":\"T019无实施计划\",\"securityLevel\":1}"), "$.data");
        assertEquals("T019无实施计划", jdbc.queryForObject("SELECT PLAN_NAME FROM CRM_DISTRIBUTION_PLAN WHERE BUSINESS_ID = ?", String.class, planId));
    }

    @Test
    void aDistributionPlanRejectedAtTheLeaderCheckGoesBackToItsApplication() throws Exception {
        String form = "\"planName\":\"T019驳回计划\",\"securityLevel\":1";
        String plan = JsonPath.read(send("/contract/contractFiling/crmDistributionPlan/flowFormSubmitPlus", "{\"processDefinitionKey\":\"bpm_down_plan\","
                + "\"participantSelect\":\"1\",\"formdata\":{" + form + ",\"crmImplementPlan\":{}}}"), "$.data");
        // The plan first waits at hussar_6 as in the approved plan test.
        assertEquals("hussar_6", todoNode(plan));
        // Rejecting to the previous node sends the plan back to hussar_4, the application node.
        String answer = send("/contract/contractFiling/crmDistributionPlan/prevNodeRejectPlus", "{\"processDefinitionKey\":\"bpm_down_plan\",\"taskId\":\""
                + todo(plan) + "\",\"comment\":\"退回\",\"formdata\":{\"businessId\":" + plan + "," + form + "}}");
        assertEquals(Boolean.TRUE, JsonPath.read(answer, "$.success"), answer);
        assertEquals("hussar_4", todoNode(plan));
    }

    /**
     * Contract import, bad dates in two rows (CrmAgreementImportAndExportImpl):
     * a malformed supervision task time (col 45, 军检 是) refuses only that row, the rest of the file is imported
     * (not read as "数据为空"). A malformed sign date (col 22) on a 材料 contract, where the sign date is optional,
     * is cleared and the row imported (not refused as "签订日期未填写").
     */
    @Test
    void aContractImportRefusesOnlyTheRowWithABadSupervisionDateAndClearsABadOptionalSignDate() throws Exception {
        // The master contract and model must exist before the rows that name them are read.
        importable();
        Workbook book = template("/contract/crmAgreement/importTemplate");
        Row head = book.getSheetAt(0).getRow(0);
        // Row D1 is a 材料 contract with an impossible sign date in column 22; row D2 has an
        // impossible date in column 45.
        List<Map<Integer, String>> rows = List.of(Map.of(0, "HT-T019-D1", 3, "材料", 22, "2025/13/45"), Map.of(0, "HT-T019-D2", 45, "2025/13/45"));
        Map<Integer, String> given = Map.of(1, "T019导入合同", 2, "合同测试客户", 5, "100", 7, "HT-T019-I0", 11, "T019导入型号", 27, "T019主管", 28, "10");
        for (int r = 0; r < rows.size(); r++) {
            Row row = book.getSheetAt(0).createRow(r + 1);
            for (Cell title : head) {
                int c = title.getColumnIndex();
                Matcher example = Pattern.compile("示例[:：](.*)\\)").matcher(title.getStringCellValue());
                // A row's own value wins, then an empty product column from 55 on, then the given
                // value, the header's example, and T019.
                row.createCell(c).setCellValue(rows.get(r).getOrDefault(c, c >= 55 ? "" : given.getOrDefault(c, example.find() ? example.group(1) : "T019")));
            }
        }
        // One row imported and one refused: the bad column 45 date refuses D2 alone.
        assertEquals("导入成功1条，未导入1条数据。", upload("/contract/crmAgreement/import", book));
        // D1 is stored as product type 3 with no sign date, the bad date cleared instead of
        // refused.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM CRM_AGREEMENT WHERE AGREEMENT_NUMBER = 'HT-T019-D1' AND PRODUCT_TYPE = '3' AND SIGN_DATE IS NULL", Integer.class));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM CRM_AGREEMENT WHERE AGREEMENT_NUMBER = 'HT-T019-D2'", Integer.class));
    }

    /**
     * Contract product import (ReadCrmAgreementExcelUtil): a quantity written with a thousands separator, as the
     * price columns already accept, is imported as its number.
     */
    @Test
    void aContractProductQuantityWrittenWithAThousandsSeparatorImportsAsItsNumber() throws Exception {
        jdbc.update("INSERT INTO crm_product (product_id, product_name, product_number, del_flag) VALUES (70191041, 'T019标的物', 'M-T019-Q', '0')");
        Workbook book = new XSSFWorkbook();
        // The data goes on row index 1 of a new sheet with nothing on row 0; the columns are name,
        // number, unit, quantity and price.
        Row row = book.createSheet().createRow(1);
        // Quantity 1,200 and price 1,000 are both written with a comma thousands separator, as
        // text cells.
        String[] values = {"T019标的物", "M-T019-Q", "台", "1,200", "1,000"};
        for (int c = 0; c < values.length; c++) {
            row.createCell(c).setCellValue(values[c]);
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        book.write(file);
        mvc.perform(multipart("/operationsManage/contract/crmAgreementProduct/agreementProductImport")
                        .file(new MockMultipartFile("file", "标的物.xlsx", "application/vnd.ms-excel", file.toByteArray())))
                .andExpect(jsonPath("$.msg").value("导入成功"))
                .andExpect(jsonPath("$.data[0].productAmount").value(1200));
    }

    @Test
    void aContractChangeRejectedNodeByNodeIsStoredAtTheNodeItWentBackToAndIsResubmittedIntoTheSameProcess() throws Exception {
        // The changed contract starts at 500, so the change to 800 differs from it.
        String agreementId = managedContract("T019驳回变更合同", "HT-T019-R1");
        String change = JsonPath.read(send("/contract/crmAgreementChange/flowFormSubmit", "{\"processDefinitionKey\":\"bpm_htbg_change\",\"participantSelect\":\"1\","
                + "\"formdata\":{\"agreementId\":" + agreementId + ",\"agreementName\":\"T019驳回变更合同\",\"totalAmountTax\":800,\"endDate\":\"2027-01-05T00:00:00\","
                + "\"securityLevel\":1}}"), "$.data");
        // approved once: 部门领导 (hussar_4) → 室领导 (hussar_6)
        send("/contract/crmAgreementChange/flowFormSubmit", "{\"processDefinitionKey\":\"bpm_htbg_change\",\"taskId\":\"" + todo(change) + "\",\"comment\":\"同意\","
                + "\"formdata\":" + JSON.toJSONString(JsonPath.read(read("/contract/crmAgreementChange/formQuery", "id", change), "$.data")) + "}");
        assertEquals("hussar_6", todoNode(change));
        // rejected node by node: 室领导 → 部门领导 (node 2, in approval) → 申请 (node 1, to be resubmitted)
        for (String[] back : new String[][]{{"hussar_4", "2", "2"}, {"hussar_2", "1", "3"}}) {
            Map<String, Object> read = JsonPath.read(read("/contract/crmAgreementChange/formQuery", "id", change), "$.data");
            String answer = send("/contract/crmAgreementChange/prevNodeReject", "{\"processDefinitionKey\":\"bpm_htbg_change\",\"taskId\":\"" + todo(change)
                    + "\",\"comment\":\"退回\",\"formdata\":" + JSON.toJSONString(read) + "}");
            assertEquals(Boolean.TRUE, JsonPath.read(answer, "$.success"), answer);
            assertEquals(back[0], todoNode(change));
            assertEquals(Map.of("PROCESS_NODE", back[1], "FLOW_STATUS", back[2]), jdbc.queryForMap(
                    "SELECT PROCESS_NODE, FLOW_STATUS FROM CRM_AGREEMENT_CHANGE WHERE AGREEMENT_CHANGE_ID = ?", change));
        }
        // resubmitted from the application page (no task id): the same process goes on to 部门领导
        Map<String, Object> read = JsonPath.read(read("/contract/crmAgreementChange/formQuery", "id", change), "$.data");
        // No task id and no process instance are sent, only the form read back, as the application
        // page would submit it.
        send("/contract/crmAgreementChange/flowFormSubmit", "{\"processDefinitionKey\":\"bpm_htbg_change\",\"participantSelect\":\"1\",\"formdata\":"
                + JSON.toJSONString(read) + "}");
        assertEquals("hussar_4", todoNode(change));
        // The resubmission continues the existing process, so the change still has a single
        // process instance.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM wf_process_instance WHERE business_key = ?", Integer.class, change));
    }

    @Test
    void aContractInApprovalIsNotEditedWhenTheRequestLeavesItsFlowStatusOut() throws Exception {
        String id = managedContract("T019审批中合同", "HT-T019-E1");
        // The body has no flow status at all; the contract in approval must still refuse the edit
        // and keep its old name.
        mvc.perform(post("/contract/crmAgreement/update").contentType(MediaType.APPLICATION_JSON).content("{\"agreementId\":\"" + id
                        + "\",\"agreementName\":\"T019审批中改名\",\"agreementNumber\":\"HT-T019-E1\",\"securityLevel\":1}"))
                .andExpect(jsonPath("$.msg").value("当前状态不可编辑"));
        assertEquals("T019审批中合同", jdbc.queryForObject("SELECT AGREEMENT_NAME FROM CRM_AGREEMENT WHERE AGREEMENT_ID = ?", String.class, id));
    }

    @Test
    void aNumberOfAnEarlierYearWhoseTailHoldsThisYearsPrefixDoesNotCountOnThisYearsNumbers() throws Exception {
        String year = LocalDate.now().format(DateTimeFormatter.ofPattern("yy"));
        // Last year's number ends in 10 followed by this year's digits, so a pattern on 10 plus
        // this year could match its tail.
        String lastYear = LocalDate.now().minusYears(1).format(DateTimeFormatter.ofPattern("yy"));
        // last year's number ending in "10" + this year: not one of this year's numbers
        jdbc.update("INSERT INTO CRM_CONTRACT_NUMBER (ID, CONTRACT_NUMBER, NAME, DEL_FLAG, ADD_CONTRACT_FLAG) VALUES ('70191013', ?, 'T019去年', '0', '0')",
                "10" + lastYear + "HQ10" + year);
        jdbc.update("INSERT INTO CRM_CONTRACT_NUMBER (ID, NAME, DEL_FLAG, ADD_CONTRACT_FLAG, FLOW_STEP, STATUS) VALUES ('70191014', 'T019今年要号', '0', '0', '3', '2')");
        jdbc.update("INSERT INTO wf_process_instance (proc_inst_id, process_key, business_key, start_user_id, state, start_time) VALUES ('t019p2', 'bpm_ht_num_approve', '70191014', '1', 'running', NOW())");
        jdbc.update("INSERT INTO wf_task (task_id, proc_inst_id, business_key, task_definition_key, task_definition_name, assignee, state, create_time) "
                + "VALUES ('t019t2', 't019p2', '70191014', 'approve', '审批', '1', 'todo', NOW())");

        mvc.perform(post("/contract/crmContractNumber/flowFormSubmit").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"processDefinitionKey\":\"bpm_ht_num_approve\",\"formdata\":{\"id\":\"70191014\",\"name\":\"T019今年要号\",\"addContractFlag\":\"0\",\"flowStep\":\"3\"}}"))
                .andExpect(jsonPath("$.success").value(true));
        // With no number of this year present, counting starts again at 0001.
        assertEquals("10" + year + "HQ0001", jdbc.queryForObject("SELECT CONTRACT_NUMBER FROM CRM_CONTRACT_NUMBER WHERE ID = '70191014'", String.class));
    }

    @Test
    void aContractFormNamesItsContractTypeAndItsProductsTheirCreator() throws Exception {
        // A single product worth 360, with contract type 2, submitted without approval.
        String id = JsonPath.read(send("/operationsManage/contract/crmAgreement/flowFormSubmit", "{\"processDefinitionKey\":\"bpm_htsplc\",\"participantSelect\":\"1\",\"formdata\":"
                + "{\"agreementName\":\"T019类型合同\",\"agreementNumber\":\"HT-T019-T\",\"customerId\":" + CUSTOMER + ",\"customerName\":\"合同测试客户\","
                + "\"opportunityId\":" + OPPORTUNITY + ",\"signDate\":\"2026-01-05T00:00:00\",\"endDate\":\"2027-01-05T00:00:00\",\"totalAmountTax\":360,"
                + "\"agreementType\":\"2\",\"agreementCategory\":\"2\",\"securityLevel\":1,\"qualityAmountRate\":10,\"crmAgreementProduct\":["
                + "{\"productId\":1,\"productName\":\"合同产品A\",\"productAmount\":4,\"includeTaxUnitPrice\":90,\"includeTaxTotalPrice\":360,\"unincludeTaxTotalPrice\":318.58}]}}"), "$.data");
        // type 2 of the contract types (agreement_type) is 服务合同
        mvc.perform(get("/operationsManage/contract/crmAgreement/formQuery").param("id", id))
                .andExpect(jsonPath("$.data.translateAgreementType").value("服务合同"));
        // Each product row of the contract has the signed-in user's name as creator; one product,
        // one name.
        assertEquals(List.of("管理员"), jdbc.queryForList("SELECT CREATOR_NAME FROM CRM_AGREEMENT_PRODUCT WHERE AGREEMENT_ID = ?", String.class, id));
    }

    /** CrmOrderServiceImpl.flowFormSubmit: editing an order keeps its products with what they have shipped and invoiced */
    @Test
    void editingAnOrderKeepsWhatItsProductsHaveShippedAndInvoiced() throws Exception {
        // The order is written directly, approved and not abandoned, with one product that has
        // shipped 2 and invoiced 3 of its 4 pieces.
        jdbc.update("INSERT INTO CRM_ORDER (ORDER_ID, ORDER_NUMBER, CUSTOMER_ID, CUSTOMER_NAME, FLOW_STATUS, ABANDON_STATE, DEL_FLAG, SECURITY_LEVEL, "
                + "ORDER_AMOUNT_TAX, ORDER_AMOUNT_NOT_TAX, CREATOR) VALUES (70191051, 'DD-T019-ED', ?, '合同测试客户', '4', '0', '0', 1, 360, 318.58, 1)", CUSTOMER);
        jdbc.update("INSERT INTO CRM_ORDER_PRODUCT (ORDER_PRODUCT_ID, ORDER_ID, PRODUCT_ID, PRODUCT_NAME, PRODUCT_AMOUNT, INCLUDE_TAX_TOTAL_PRICE, "
                + "UNINCLUDE_TAX_TOTAL_PRICE, SHIPPED_NUMBER, INVOICED_NUMBER, WITHIN_NUMBER, OUTGOING_NUMBER, DEL_FLAG, CREATOR) "
                + "VALUES (70191052, 70191051, 1, '订单产品A', 4, 360, 318.58, 2, 3, 0, 0, '0', 1)");

        Map<String, Object> read = JsonPath.read(read("/operationsManage/order/crmOrder/formQuery", "id", 70191051), "$.data");
        // The order is resubmitted with its form as read back, which starts bpm_ddsplc as an edit.
        String saved = send("/operationsManage/order/crmOrder/flowFormSubmit", "{\"processDefinitionKey\":\"bpm_ddsplc\",\"participantSelect\":\"1\",\"formdata\":"
                + JSON.toJSONString(read) + "}");
        assertEquals(Boolean.TRUE, JsonPath.read(saved, "$.success"), saved);
        // Shipped and invoiced counts must survive the edit, compared as a map of exactly these
        // two columns.
        assertEquals(Map.of("SHIPPED_NUMBER", 2, "INVOICED_NUMBER", 3),
                jdbc.queryForMap("SELECT SHIPPED_NUMBER, INVOICED_NUMBER FROM CRM_ORDER_PRODUCT WHERE ORDER_PRODUCT_ID = 70191052"));
    }

    /** CrmOrderServiceImpl.orderAbandon: a second call does not take the order's amounts off its contract again */
    @Test
    void anOrderAbandonedTwiceTakesItsAmountOffTheContractOnce() throws Exception {
        // The contract's order and open amounts are all 600, the same as its one order, so a
        // single abandon takes them to 0.
        jdbc.update("INSERT INTO CRM_AGREEMENT (AGREEMENT_ID, AGREEMENT_NAME, AGREEMENT_NUMBER, FLOW_STATUS, DEL_FLAG, ORDER_AMOUNT_TAX, ORDER_AMOUNT_NOT_TAX, "
                + "UNBILLED_AMOUNT, UNCOLLECTED_AMOUNT) VALUES ('70191061', 'T019废弃合同', 'HT-T019-AB', '4', '0', 600, 530, 600, 600)");
        jdbc.update("INSERT INTO CRM_ORDER (ORDER_ID, AGREEMENT_ID, ORDER_NUMBER, FLOW_STATUS, ABANDON_STATE, DEL_FLAG, ORDER_AMOUNT_TAX, ORDER_AMOUNT_NOT_TAX) "
                + "VALUES (70191062, 70191061, 'DD-T019-AB', '4', '0', '0', 600, 530)");

        // The same order is abandoned twice, and each call answers data true.
        for (int i = 0; i < 2; i++) {
            mvc.perform(get("/operationsManage/order/crmOrder/orderAbandon").param("orderId", "70191062"))
                    .andExpect(jsonPath("$.data").value(true));
        }
        // Both amounts end at 0.0 after two calls, not at −600.
        assertEquals(0.0, amount("SELECT ORDER_AMOUNT_TAX FROM CRM_AGREEMENT WHERE AGREEMENT_ID = '70191061'"));
        assertEquals(0.0, amount("SELECT UNBILLED_AMOUNT FROM CRM_AGREEMENT WHERE AGREEMENT_ID = '70191061'"));
    }

    @Test
    void aRefundWithNoSecurityLevelHasItsTypeClearedAndStaysEditableByItsChargePerson() throws Exception {
        // No security level is sent, so the refund is saved without one.
        String refundId = JsonPath.read(send("/operationsManage/refund/crmRefund/insertOrUpdate", "{\"refundNumber\":\"HK-T019-E1\",\"customerId\":" + CUSTOMER
                + ",\"customerName\":\"合同测试客户\",\"refundType\":\"1\",\"refundDate\":\"2026-03-01T00:00:00\",\"refundAmount\":300}"), "$.data");
        // edited with its refund type cleared: the change log compares and labels a null type
        String edited = send("/operationsManage/refund/crmRefund/insertOrUpdate", "{\"refundId\":" + refundId + ",\"refundNumber\":\"HK-T019-E1\",\"customerId\":" + CUSTOMER
                + ",\"customerName\":\"合同测试客户\",\"refundDate\":\"2026-03-01T00:00:00\",\"refundAmount\":300}");
        // The edit drops refundType, and saving it must still succeed.
        assertEquals(Boolean.TRUE, JsonPath.read(edited, "$.success"), edited);
        // the refund has no security level, the signed-in user has one: its charge person may still edit it
        mvc.perform(get("/operationsManage/refund/crmRefund/operate").param("refundId", refundId))
                .andExpect(jsonPath("$.data.editOperate").value(1));
    }

    @Test
    void aRefundClaimWithNoDetailLinesIsSubmittedForApproval() throws Exception {
        // The claim has no detail lines and a claimed amount of 0, and it must still enter
        // approval.
        String submitted = send("/operationsManage/refundClaim/crmRefundClaim/flowFormSubmit", "{\"processDefinitionKey\":\"bpm_hkrlsplc\",\"participantSelect\":\"1\",\"formdata\":"
                + "{\"refundNumber\":\"HK-T019-E2\",\"customerId\":" + CUSTOMER + ",\"customerName\":\"合同测试客户\",\"thisClaimAmount\":0,\"securityLevel\":1,"
                + "\"crmRefundClaimDetail\":[]}}");
        assertEquals(Boolean.TRUE, JsonPath.read(submitted, "$.success"), submitted);
        // The cast fixes JsonPath's generic result to String for the varargs query; flow status 2
        // is the in-approval value.
        assertEquals("2", jdbc.queryForObject("SELECT FLOW_STATUS FROM CRM_REFUND_CLAIM WHERE REFUND_CLAIM_ID = ?", String.class, (String) JsonPath.read(submitted, "$.data")));
    }

    @Test
    void aRefundWithoutAmountHasNothingLeftToClaim() throws Exception {
        // The refund row has only an id, a number and its delete flag, with no amount.
        jdbc.update("INSERT INTO CRM_REFUND (REFUND_ID, REFUND_NUMBER, DEL_FLAG) VALUES (70191041, 'HK-T019-EMPTY', '0')");
        mvc.perform(get("/operationsManage/refund/crmRefund/selectConfirmedAmountByRefundId").param("refundId", "70191041"))
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.data").value(0.0));
    }

    @Test
    void aContractIsApprovedWhileTheOaToDoListCannotBeReached() throws Exception {
        String id = managedContract("T019待办不通", "HT-T019-OA");
        // The host is saved so the finally block can restore it for every later test.
        String host = oa.getHostName();
        // Port 1 on the local host is used so that any call to the OA to-do list fails to connect.
        oa.setHostName("http://127.0.0.1:1");
        try {
            Map<String, Object> read = JsonPath.read(read("/contract/crmAgreement/formQuery", "id", id), "$.data");
            String approved = send("/contract/crmAgreement/flowFormSubmit", "{\"processDefinitionKey\":\"bpm_ht_manage\",\"taskId\":\"" + todo(id)
                    + "\",\"comment\":\"同意\",\"formdata\":" + JSON.toJSONString(read) + "}");
            // The approval itself must succeed even though the to-do list cannot be reached.
            assertEquals(Boolean.TRUE, JsonPath.read(approved, "$.success"), approved);
        } finally {
            oa.setHostName(host);
        }
        // The contract moved on to hussar_34, the node after the leader check.
        assertEquals("hussar_34", todoNode(id));
    }
}
