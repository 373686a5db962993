/*
 * Drives the quote module end to end through its HTTP endpoints. It covers saving and filtering
 * price lists, pricing an opportunity's products from a price list, and submitting, approving and
 * rejecting a quote through the workflow. It also covers Word export, risk lists, price-list
 * principal handover and the done tab. rows() seeds a customer, an opportunity, two products with
 * quote configs and a pre-sale team member before each test. Workflow progress is read back from
 * the wf_process_instance and wf_task tables, and quote progress from CRM_QUOTE.flow_status.
 * @Transactional rolls each test's rows back.
 */
package com.garnedor.crm.app;

import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.transaction.annotation.Transactional;

import java.util.List;
import java.util.Map;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.empty;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Part 019_transaction, quotes: price lists and their details, a quote priced from a price list and
 * its approval through the workflow stand-in (variables visitors, quotation process listeners).
 */
@Transactional
class TransactionQuoteTest extends CrmTestBase {

    /**
     * Fixed ids for the rows seeded in rows(), reused across tests so requests and queries can
     * name them.
     */
    static final long CUSTOMER = 70190001L;
    static final long OPPORTUNITY = 70190002L;
    static final long PRODUCT_A = 70190003L;
    static final long PRODUCT_B = 70190004L;

    @BeforeEach
    void rows() {
        // User 1 and department 100001 recur as owner, principal and task assignee throughout, so
        // one logged-in user can see and act on every row.
        jdbc.update("INSERT INTO CRM_CUSTOMER (customer_id, customer_name, charge_person_id, own_department, del_flag) VALUES (?, '报价测试客户', 1, 100001, '0')", CUSTOMER);
        jdbc.update("INSERT INTO CRM_OPPORTUNITY (opportunity_id, opportunity_name, customer_id, customer_name, charge_person_id, own_department, del_flag) "
                + "VALUES (?, '报价测试商机', ?, '报价测试客户', 1, 100001, '0')", OPPORTUNITY, CUSTOMER);
        jdbc.update("INSERT INTO crm_product (product_id, product_name, own_department, del_flag) VALUES (?, '报价产品A', 100001, '0'), (?, '报价产品B', 100001, '0')", PRODUCT_A, PRODUCT_B);
        // Each product gets a quote config naming user 1 as its quote person.
        jdbc.update("INSERT INTO CRM_PRODUCT_QUOTE_CONFIG (product_quote_id, product_id, quote_person_id) VALUES (70190005, ?, 1), (70190006, ?, 1)", PRODUCT_A, PRODUCT_B);
        // the opportunity's pre-sale support (member role 2), without whom a quote is not submitted
        jdbc.update("INSERT INTO CRM_TEAM_MEMBER (team_member_id, team_member_name, person_id, business_id, business_type, del_flag, own_department, member_role) "
                + "VALUES (70190007, '管理员', 1, ?, '2', '0', 100001, '2')", OPPORTUNITY);
    }

    /**
     * Returns the raw response text without checking status, leaving callers to read $.data with
     * JsonPath.
     */
    private String body(String url, String json) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json)).andReturn().getResponse().getContentAsString();
    }

    /**
     * Adds only a header that is enabled, non-standard and unlocked, with the given validity dates
     * and no detail rows.
     */
    private void priceList(long id, String name, String start, String end) {
        jdbc.update("INSERT INTO CRM_QUOTE_PRICE_LIST (PRICE_LIST_ID, PRICE_LIST_NAME, PRINCIPAL_ID, IS_STANDARD, IS_LOCK, ENABLE_STATE, START_DATE, END_DATE, DEL_FLAG, CREATE_TIME) "
                + "VALUES (?, ?, 1, '0', '0', '1', ?, ?, '0', NOW())", id, name, start, end);
    }

    @Test
    void aPriceListIsSavedWithItsDetailsAndReadBackAsOneForm() throws Exception {
        // New detail rows go under the "add" key of the detail change set.
        String saved = body("/quote/pricelist/quotePriceList/insertOrUpdatePlus", "{\"priceListName\":\"T019价格表\",\"isStandard\":\"0\",\"enableState\":\"1\","
                + "\"principalId\":1,\"crmQuotePriceListDetail\":{\"add\":[{\"productId\":" + PRODUCT_A + ",\"standardPrice\":100,\"listPrice\":90,\"discount\":0.9},"
                + "{\"productId\":" + PRODUCT_B + ",\"standardPrice\":50,\"listPrice\":40,\"discount\":0.8}]}}");
        // The saved id must come back as a JSON string, because reading it into a String fails for
        // a numeric value.
        String id = JsonPath.read(saved, "$.data");

        // The header and its details come back as one form object, and canEdit 1 is expected for
        // the current user.
        mvc.perform(get("/quote/pricelist/quotePriceList/formQuery").param("id", id))
                .andExpect(jsonPath("$.data.priceListName").value("T019价格表"))
                .andExpect(jsonPath("$.data.canEdit").value(1))
                .andExpect(jsonPath("$.data.crmQuotePriceListDetail[*].listPrice", containsInAnyOrder(90.0, 40.0)));
    }

    @Test
    void onlyPriceListsValidTodayAreOffered() throws Exception {
        priceList(70190011L, "T019有效价格表", "2020-01-01", "2099-12-31");
        // This list expired in 2021, so only the first one should be offered.
        priceList(70190012L, "T019过期价格表", "2020-01-01", "2021-12-31");

        // The filter asks for names containing T019 whose start date is before and end date after
        // 2026-06-01. Only the list running to 2099 qualifies, so count is 1.
        mvc.perform(post("/quote/pricelist/crmQuotePriceList/hussarQuerycrmQuotePriceListCondition_1Page").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"current\":1,\"size\":10,\"crmQuotePriceListpriceListNameFullLike\":\"T019\","
                                + "\"crmQuotePriceListstartDatelessAndThan\":\"2026-06-01T00:00:00\",\"crmQuotePriceListendDatemoreAndThan\":\"2026-06-01T00:00:00\"}"))
                .andExpect(jsonPath("$.data.count").value(1))
                .andExpect(jsonPath("$.data.data[*].priceListName", contains("T019有效价格表")));
    }

    @Test
    void aQuoteIsPricedFromThePriceListForTheOpportunityProductsOnly() throws Exception {
        priceList(70190011L, "T019有效价格表", "2020-01-01", "2099-12-31");
        // A is listed at 90 from a standard 100 with discount 0.9; B at 40 from 50 with discount
        // 0.8.
        jdbc.update("INSERT INTO CRM_QUOTE_PRICE_LIST_DETAIL (PRICE_LIST_DETAIL_ID, PRICE_LIST_ID, PRODUCT_ID, LIST_PRICE, STANDARD_PRICE, DISCOUNT) "
                + "VALUES (70190013, 70190011, ?, 90, 100, 0.9), (70190014, 70190011, ?, 40, 50, 0.8)", PRODUCT_A, PRODUCT_B);
        // only product A is on the opportunity: B's price is not offered
        jdbc.update("INSERT INTO CRM_OPPORTUNITY_PRODUCT (id, opportunity_id, product_id, product_name, del_flag) VALUES (70190015, ?, ?, '报价产品A', '0')", OPPORTUNITY, PRODUCT_A);

        // selectProductPrice keeps only the price-list products that are on the opportunity, so
        // only A's row with 90 and 0.9 is expected.
        mvc.perform(get("/quote/pricelist/crmQuotePriceList/selectProductPrice").param("opportunityId", "" + OPPORTUNITY).param("priceListId", "70190011"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].listPrice").value(90.0))
                .andExpect(jsonPath("$.data[0].discount").value(0.9));
        // Without an opportunity the detail query returns both of the price list's products.
        mvc.perform(get("/quote/pricelist/crmQuotePriceListDetail/getQuotePriceDetail").param("priceListId", "70190011"))
                .andExpect(jsonPath("$.data.length()").value(2));
    }

    @Test
    void aSubmittedQuoteIsApprovedAndItsLinesBecomeTheOpportunityProducts() throws Exception {
        // Line totals are 4 × 90 = 360 for A and 5 × 40 = 200 for B, giving quoteTotalPrice 560.
        String form = "{\"quoteName\":\"T019报价\",\"customerId\":" + CUSTOMER + ",\"customerName\":\"报价测试客户\",\"opportunityId\":" + OPPORTUNITY
                + ",\"opportunityName\":\"报价测试商机\",\"quoteTotalPrice\":560,\"crmQuoteDetail\":["
                + "{\"productId\":" + PRODUCT_A + ",\"productName\":\"报价产品A\",\"listPrice\":90,\"salePrice\":90,\"productNumber\":4,\"saleTotalAmount\":360},"
                + "{\"productId\":" + PRODUCT_B + ",\"productName\":\"报价产品B\",\"listPrice\":40,\"salePrice\":40,\"productNumber\":5,\"saleTotalAmount\":200}]}";
        // The returned $.data is the new quote id, which the workflow tables store as
        // business_key.
        String quoteId = JsonPath.read(body("/quote/quotation/quotationDetailBpm/flowFormSubmit",
                "{\"processDefinitionKey\":\"bpm_lc1709189531936\",\"participantSelect\":\"1\",\"formdata\":" + form + "}"), "$.data");

        // the process was started with the variables its visitors computed from the quote
        String variables = jdbc.queryForObject("SELECT variables FROM wf_process_instance WHERE business_key = ?", String.class, quoteId);
        // preSaleSupport "1" matches person 1, seeded in rows() as the opportunity's role-2 team
        // member. The assertion message prints the whole variables text on failure.
        assertTrue(variables.contains("\"quoteName\":\"T019报价\"") && variables.contains("\"preSaleSupport\":\"1\""), variables);
        // After submission flow_status is '2'. Approval later moves it to '4', and rejection to
        // '3'.
        assertEquals("2", jdbc.queryForObject("SELECT flow_status FROM CRM_QUOTE WHERE quote_id = ?", String.class, quoteId));

        String taskId = jdbc.queryForObject("SELECT task_id FROM wf_task WHERE business_key = ? AND state = 'todo'", String.class, quoteId);
        String formQuery = mvc.perform(get("/quote/quotation/quotationDetailBpm/formQuery").param("id", quoteId)).andReturn().getResponse().getContentAsString();
        Map<String, Object> data = JsonPath.read(formQuery, "$.data");
        // Approval resubmits the form exactly as formQuery returned it, serialised with fastjson,
        // together with the task id and comment.
        String approve = "{\"processDefinitionKey\":\"bpm_lc1709189531936\",\"taskId\":\"" + taskId + "\",\"comment\":\"同意\",\"formdata\":"
                + com.alibaba.fastjson.JSON.toJSONString(data) + "}";
        mvc.perform(post("/quote/quotation/quotationDetailBpm/flowFormSubmit").contentType(MediaType.APPLICATION_JSON).content(approve))
                .andExpect(jsonPath("$.success").value(true));

        assertEquals("4", jdbc.queryForObject("SELECT flow_status FROM CRM_QUOTE WHERE quote_id = ?", String.class, quoteId));
        // The ordering puts A (…03) before B (…04). sell_price is expected to hold each line's
        // saleTotalAmount, 360 and 200, not the unit price.
        List<Map<String, Object>> products = jdbc.queryForList("SELECT product_id, sell_price FROM CRM_OPPORTUNITY_PRODUCT WHERE opportunity_id = ? ORDER BY product_id", OPPORTUNITY);
        assertEquals(2, products.size());
        // Going through String.valueOf and parseDouble makes the check independent of the numeric
        // type the driver returns.
        assertEquals(360.0, Double.parseDouble(String.valueOf(products.get(0).get("sell_price"))));
        assertEquals(200.0, Double.parseDouble(String.valueOf(products.get(1).get("sell_price"))));

    }

    @Test
    void quoteLinesAreListedWithTheirQuote() throws Exception {
        // There is no CRM_QUOTE row for 70190040; the list is keyed on the detail's quote_id. B's
        // line has del_flag '1', so only A should appear.
        jdbc.update("INSERT INTO CRM_QUOTE_DETAIL (quote_detail_id, quote_id, product_id, del_flag, create_time) VALUES (70190041, 70190040, ?, '0', NOW()), "
                + "(70190042, 70190040, ?, '1', NOW())", PRODUCT_A, PRODUCT_B);
        // json-path parses 70190003 as an Integer, hence the int cast for the matcher.
        mvc.perform(post("/quote/quotation/quotationDetail/hussarQueryquotationDetailCondition_2").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(jsonPath("$.data.data[?(@.quoteId == 70190040)].productId", contains((int) PRODUCT_A)));
    }

    @Test
    void theQuoteIsExportedAsAWordDocumentFromItsTemplate() throws Exception {
        // The export should carry the quote number, the product name and the line total of 360
        // from these two rows.
        jdbc.update("INSERT INTO CRM_QUOTE (quote_id, quote_name, quote_no, customer_name, flow_status, del_flag, creator, last_editor, principal_id, create_time) "
                + "VALUES (70190021, 'T019导出报价', 'BJ-T019', '报价测试客户', '1', '0', 1, 1, 1, NOW())");
        jdbc.update("INSERT INTO CRM_QUOTE_DETAIL (quote_detail_id, quote_id, product_id, product_name, sale_total_amount, del_flag, create_time) "
                + "VALUES (70190022, 70190021, ?, '报价产品A', 360, '0', NOW())", PRODUCT_A);

        byte[] docx = mvc.perform(get("/quote/quotation/quotationDetailBpm/exportword").param("id", "70190021")).andReturn().getResponse().getContentAsByteArray();
        String text = WordText.of(docx);
        assertTrue(text.contains("BJ-T019") && text.contains("报价产品A") && text.contains("360"), text);
    }

    @Test
    void risksAreListedPerQuote() throws Exception {
        // The risk points at quote 70190021 without any quote row; the list filters on QUOTE_ID
        // alone.
        jdbc.update("INSERT INTO CRM_RISK (RISK_ID, RISK_NAME, QUOTE_ID, RISK_LEVEL, DEL_FLAG, CREATE_TIME) VALUES (70190031, 'T019交期风险', 70190021, '1', '0', NOW())");
        mvc.perform(post("/risk/getRiskList").contentType(MediaType.APPLICATION_JSON).content("{\"quoteId\":70190021,\"current\":1,\"size\":10}"))
                .andExpect(jsonPath("$.data.records[*].riskName", contains("T019交期风险")));
    }

    @Test
    void theRiskLibraryOfThePmsIsSearchedByNameAndType() throws Exception {
        // The three risks are posted to the PMS risk library endpoint. 41 matches on name, type 1
        // and scope 3; 42 differs in type, and 43 differs only in appScope 9.
        body("/stand-in/unify/pms/risks", "{\"riskId\":\"70190041\",\"riskName\":\"T019交期延误\",\"riskType\":\"1\",\"appScope\":\"3\",\"suggestion\":\"提前备货\"}");
        body("/stand-in/unify/pms/risks", "{\"riskId\":\"70190042\",\"riskName\":\"T019交期变更\",\"riskType\":\"2\",\"appScope\":\"3\"}");
        body("/stand-in/unify/pms/risks", "{\"riskId\":\"70190043\",\"riskName\":\"T019交期其他\",\"riskType\":\"1\",\"appScope\":\"9\"}");
        // Only 41 is expected, so 43 is left out even though its name and type match. This
        // response has total and records at the top level, with no data wrapper.
        mvc.perform(post("/risk/getRisk").contentType(MediaType.APPLICATION_JSON).content("{\"riskName\":\"T019交期\",\"riskType\":[\"1\"],\"current\":1,\"size\":10}"))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.records[0].projectRiskId").value(70190041))
                .andExpect(jsonPath("$.records[0].suggestion").value("提前备货"));
    }

    @Test
    void aQuoteRejectedToTheApplicationIsToBeSubmittedAgain() throws Exception {
        // A minimal form with no quote lines is enough to start the process.
        String quoteId = JsonPath.read(body("/quote/quotation/quotationDetailBpm/flowFormSubmit", "{\"processDefinitionKey\":\"bpm_lc1709189531936\",\"participantSelect\":\"1\","
                + "\"formdata\":{\"quoteName\":\"T019驳回报价\",\"customerId\":" + CUSTOMER + ",\"opportunityId\":" + OPPORTUNITY + "}}"), "$.data");
        String todo = "SELECT task_id FROM wf_task WHERE business_key = ? AND state = 'todo'";
        body("/quote/quotation/quotationDetailBpm/prevNodeReject", "{\"taskId\":\"" + jdbc.queryForObject(todo, String.class, quoteId) + "\",\"comment\":\"重报\","
                + "\"formdata\":{\"quoteId\":" + quoteId + "}}");
        assertEquals("hussar_2", jdbc.queryForObject(todo.replace("task_id", "task_definition_key"), String.class, quoteId));
        assertEquals("3", jdbc.queryForObject("SELECT flow_status FROM CRM_QUOTE WHERE quote_id = ?", String.class, quoteId));
    }

    // QuotePriceListServiceImpl.insertOrUpdatePlus: a price list is saved with no detail change set
    // (no "crmQuotePriceListDetail").
    @Test
    void aPriceListIsSavedWithoutAnyDetailChange() throws Exception {
        String saved = body("/quote/pricelist/quotePriceList/insertOrUpdatePlus",
                "{\"priceListName\":\"T019无明细价格表\",\"isStandard\":\"0\",\"enableState\":\"1\",\"principalId\":1}");
        String id = JsonPath.read(saved, "$.data");
        // The string id from the response is converted to Long to match the key column.
        assertEquals("T019无明细价格表", jdbc.queryForObject("SELECT PRICE_LIST_NAME FROM CRM_QUOTE_PRICE_LIST WHERE PRICE_LIST_ID = ?", String.class, Long.valueOf(id)));
    }

    // QuotePriceListServiceImpl.changePriceListPrincipal: two price lists handed to two different new
    // principals each get their own new principal as charge member, not both the first one.
    @Test
    void eachPriceListGetsItsOwnNewPrincipalAsTeamMember() throws Exception {
        // Two new users in department 100001 act as the new principals.
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, security_level) VALUES (70190051, 'u70190051', '价格甲', 100001, 1), "
                + "(70190052, 'u70190052', '价格乙', 100001, 1)");
        priceList(70190011L, "T019价格表一", "2020-01-01", "2099-12-31");
        priceList(70190012L, "T019价格表二", "2020-01-01", "2099-12-31");
        // Both handovers go in one request as a JSON array, with keepFlag false.
        body("/quote/pricelist/quotePriceList/changePriceListPrincipal", "["
                + "{\"priceListId\":70190011,\"oldPrincipalId\":1,\"oldPrincipalName\":\"管理员\",\"newPrincipalId\":70190051,\"newPrincipalName\":\"价格甲\",\"keepFlag\":false},"
                + "{\"priceListId\":70190012,\"oldPrincipalId\":1,\"oldPrincipalName\":\"管理员\",\"newPrincipalId\":70190052,\"newPrincipalName\":\"价格乙\",\"keepFlag\":false}]");
        // Charge members of a price list are team rows of business_type '19' with is_charge '1'.
        // Each list must hold exactly its own new principal.
        String charge = "SELECT person_id FROM crm_team_member WHERE business_id = ? AND business_type = '19' AND is_charge = '1' AND del_flag = '0'";
        assertEquals(List.of(70190051L), jdbc.queryForList(charge, Long.class, 70190011L));
        assertEquals(List.of(70190052L), jdbc.queryForList(charge, Long.class, 70190012L));
    }

    @Test
    void theDoneTabListsOnlyQuotesWhoseTasksTheUserHandled() throws Exception {
        // Both quotes are in status '2', but only 70190031 gets a process instance and a done
        // task.
        jdbc.update("INSERT INTO CRM_QUOTE (QUOTE_ID, QUOTE_NAME, FLOW_STATUS, DEL_FLAG) VALUES (70190031, 'T019已办报价', '2', '0'), (70190032, 'T019无关报价', '2', '0')");
        jdbc.update("INSERT INTO wf_process_instance (proc_inst_id, process_key, business_key, start_user_id, state, start_time) VALUES ('t019q1', 'bpm_lc1709189531936', '70190031', '1', 'running', NOW())");
        // User 1 is both assignee and handler of the done task.
        jdbc.update("INSERT INTO wf_task (task_id, proc_inst_id, business_key, task_definition_key, task_definition_name, assignee, handler, state, create_time) "
                + "VALUES ('t019q1t', 't019q1', '70190031', 'hussar_2', '审批', '1', '1', 'done', NOW())");
        // Both the plain and the sorted list endpoints must give the same result for the done tab,
        // sceneTab "4". A page size of 500 keeps the handled quote on the first page.
        for (String url : new String[] {"ConditionFilterquotationDetailBpmCondition_1Page", "ConditionFilterquotationDetailBpmCondition_1quotationDetailBpmSort_1Page"}) {
            mvc.perform(post("/quote/quotation/quotationDetailBpm/" + url).contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":500,\"sceneTab\":\"4\"}"))
                    .andExpect(jsonPath("$.data.data[?(@.quoteName == 'T019已办报价')]").isNotEmpty())
                    .andExpect(jsonPath("$.data.data[?(@.quoteName == 'T019无关报价')]", empty()));
        }
    }
}
