/*
 * Integration tests for the agent, agent-authorisation and agent-contact endpoints and for the
 * agent signing time-out job, driven through MockMvc against a real database. Each test seeds rows
 * straight through JDBC with the agent and contact helpers, calls an endpoint, then checks both
 * the JSON reply and the resulting table rows. Every row name carries the per-test tag, so
 * screening by the tag sees only that test's rows even though the tables hold other data. Job
 * messages are polled on a separate transaction because the sender commits them outside the test's
 * transaction.
 */
package com.garnedor.crm.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.garnedor.stubs.JobRunner;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Agents, their contacts and authorisations (003_agent), and the signing time-out job. The signed-in user
 * is user 1 (department 100001, security level 1). Rows roll back; the job's messages, sent asynchronously,
 * are read from sys_message on a fresh connection.
 */
@Transactional
class AgentTest extends CrmTestBase {

    /**
     * Runs a scheduled job by its handler name with a JSON parameter string; the job test checks
     * only that the returned result reports success.
     */
    @Autowired
    private JobRunner jobRunner;

    /**
     * Used only by messages to open a new transaction that is independent of the one every test
     * runs in.
     */
    @Autowired
    private PlatformTransactionManager txManager;

    /** a unique word for the names of one test */
    private final String tag = "代理" + IdWorker.getId();

    /**
     * Inserts a live agent owned by user 1 in department 100001 and returns its generated id;
     * nature, signing status and security level are passed through as the raw codes the endpoints
     * filter on.
     */
    private long agent(String name, String nature, String signingStatus, int securityLevel) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_agent (agent_id, agent_name, agent_nature, signing_status, telephone, charge_person, charge_person_name, "
                        + "own_department, own_department_name, create_time, del_flag, security_level) "
                        + "VALUES (?, ?, ?, ?, '13800000000', 1, '管理员', 100001, '总部', NOW(), '0', ?)",
                id, name, nature, signingStatus, securityLevel);
        return id;
    }

    /**
     * Inserts a live contact under the given agent, owned by user 1 at security level 1; the
     * stored agent_name is a placeholder, so tests never look contacts up by it.
     */
    private long contact(long agentId, String name, String mobile) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_agent_contact (agent_contact_id, agent_contact_name, agent_id, agent_name, mobile_phone, telephone, email, "
                + "charge_person_id, charge_person_name, own_department, create_time, del_flag, security_level) "
                + "VALUES (?, ?, ?, 'x', ?, '', '', 1, '管理员', 100001, NOW(), '0', 1)", id, name, agentId, mobile);
        return id;
    }

    /**
     * Every call through here must answer HTTP 200, so refusals that come back inside a 200 body
     * are told apart only by the jsonPath checks that follow.
     */
    private ResultActions postJson(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    /**
     * For endpoints that refuse by throwing: MockMvc rethrows the handler's exception wrapped in
     * another, so the text is read from the cause. If the request succeeds instead, assertThrows
     * fails the test.
     */
    private String failure(String url, String body) {
        return assertThrows(Exception.class, () -> mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)))
                .getCause().getMessage();
    }

    // ---- /agent

    @Test
    void listDetailsAndOperateCountWhatTheAgentBrought() throws Exception {
        // One live agent with one opportunity, one customer and one contact, plus a second tagged
        // agent that is soft-deleted so that a total of 1 proves del_flag '1' rows are left out.
        long id = agent(tag + "甲", "1", "2", 1);
        agent(tag + "已删", "1", "2", 1);
        jdbc.update("UPDATE crm_agent SET del_flag = '1' WHERE agent_name = ?", tag + "已删");
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, agent_id, del_flag) VALUES (?, 'o', ?, '0')", IdWorker.getId(), id);
        jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, agent_id, del_flag) VALUES (?, 'c', ?, '0')", IdWorker.getId(), id);
        contact(id, "联系人", "13900000000");

        // The list reports the counts as strings ("1") while the details endpoint below reports
        // them as numbers.
        postJson("/agent/selectAgentList", "{\"agentScreening\":\"" + tag + "\",\"agentView\":\"1\"}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].opptyAmount").value("1"))
                .andExpect(jsonPath("$.data.records[0].customerAmount").value("1"));
        postJson("/agent/selectMyAgentList", "{\"agentScreening\":\"" + tag + "\"}").andExpect(jsonPath("$.data.total").value(1));
        mvc.perform(get("/agent/selectAgentDetails").param("agentId", String.valueOf(id)))
                .andExpect(jsonPath("$.data.agentName").value(tag + "甲"))
                .andExpect(jsonPath("$.data.contactAmount").value(1))
                .andExpect(jsonPath("$.data.opportunityTotalAmount").value(1))
                .andExpect(jsonPath("$.data.customerTotalAmount").value(1));
        // As charge person the user may both view and edit the agent.
        mvc.perform(get("/agent/operate").param("agentId", String.valueOf(id)))
                .andExpect(jsonPath("$.data.viewOperate").value(true))
                .andExpect(jsonPath("$.data.editOperate").value(1));
    }

    @Test
    void listFiltersAndHidesAgentsAboveTheUsersSecurityLevel() throws Exception {
        agent(tag + "签约", "1", "2", 1);
        agent(tag + "未签", "1", "1", 1);
        // Signing status "2" would pass the filter below, but security level 3 is above the user's
        // level 1, so the total of 1 shows it is hidden from the list as well as from the details.
        long secret = agent(tag + "机密", "1", "2", 3);

        // Of the three tagged agents, the filter drops the status-"1" agent and the level check
        // drops the secret one, leaving only the first.
        postJson("/agent/selectAgentList", "{\"agentScreening\":\"" + tag + "\",\"signingStatuses\":[\"2\"]}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].agentName").value(tag + "签约"));
        // An agent above the user's level comes back with no data at all rather than an error.
        mvc.perform(get("/agent/selectAgentDetails").param("agentId", String.valueOf(secret)))
                .andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void addAgentMakesItsOwnerTeamAndInvoiceRowsAndRefusesTheSameName() throws Exception {
        // The same body is posted twice: once to create the agent and, at the end, to hit the
        // duplicate-name check.
        String body = "{\"agentName\":\"" + tag + "\",\"agentNature\":\"1\",\"telephone\":\"010 6000\",\"securityLevel\":1}";
        // the id comes back as the message
        String id = com.jayway.jsonpath.JsonPath.read(postJson("/agent/addAgent", body).andReturn().getResponse().getContentAsString(), "$.msg");

        // Shows three defaults of the add path: the telephone "010 6000" is stored with its space
        // removed as "0106000", the charge person becomes the signed-in user 1, and product
        // authorisation starts as "1".
        assertEquals(Map.of("TELEPHONE", "0106000", "CHARGE_PERSON", 1L, "PRODUCT_AUTHORIZATION_TYPE", "1"), jdbc.queryForMap(
                "SELECT telephone AS TELEPHONE, charge_person AS CHARGE_PERSON, product_authorization_type AS PRODUCT_AUTHORIZATION_TYPE "
                        + "FROM crm_agent WHERE agent_id = ?", Long.valueOf(id)));
        // Adding an agent also creates exactly one financial-info row under business type '2' and
        // one team-member row for user 1 under business type '17'.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM crm_financial_info WHERE business_id = ? AND business_type = '2'", Integer.class, Long.valueOf(id)));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM crm_team_member WHERE business_id = ? AND business_type = '17' AND person_id = 1",
                Integer.class, Long.valueOf(id)));
        // The second add with the same name is refused by an exception whose message is matched
        // here.
        assertTrue(failure("/agent/addAgent", body).contains("代理商名称已存在"));
    }

    @Test
    void updateAgentRecordsTheChangedCompanyOfAPersonalAgent() throws Exception {
        // The company is set by SQL so the update below changes it from one value to another and
        // produces an operate record.
        long id = agent(tag, "2", "1", 1);
        jdbc.update("UPDATE crm_agent SET agent_company = '甲公司' WHERE agent_id = ?", id);

        postJson("/agent/updateAgent", "{\"agentId\":" + id + ",\"agentName\":\"" + tag + "\",\"agentNature\":\"2\",\"signingStatus\":\"1\","
                + "\"telephone\":\"13800000000\",\"agentCompany\":\"乙公司\",\"securityLevel\":1}")
                .andExpect(jsonPath("$.data").value(String.valueOf(id)));
        // The update writes an operate record keyed by the agent id that names the changed field
        // and holds its new value.
        Map<String, Object> record = jdbc.queryForMap("SELECT change_field, change_after FROM crm_operate_record WHERE type_id = ?", id);
        assertTrue(record.get("change_field").toString().contains("agentCompany"), record.toString());
        assertTrue(record.get("change_after").toString().contains("乙公司"), record.toString());
        assertEquals("乙公司", jdbc.queryForObject("SELECT agent_company FROM crm_agent WHERE agent_id = ?", String.class, id));
    }

    @Test
    void duplicateChecksOfNamesAndPersons() throws Exception {
        // The agent's name and a contact's name plus mobile are the two things later checks
        // collide with.
        long company = agent(tag + "科技", "1", "1", 1);
        contact(company, tag + "张三", "13911112222");

        // An exact name match gives repeat type "1" and blocks saving.
        postJson("/agent/selectAgentRepeat", "{\"agentName\":\"" + tag + "科技\",\"agentNature\":\"1\"}")
                .andExpect(jsonPath("$.data.repeatType").value("1")).andExpect(jsonPath("$.data.allowSaving").value(false));
        // A hand-typed name that is only a prefix of an existing one gives repeat type "2" and
        // still allows saving.
        postJson("/agent/selectAgentRepeat", "{\"agentName\":\"" + tag + "科\",\"agentNature\":\"1\",\"manualInput\":true}")
                .andExpect(jsonPath("$.data.repeatType").value("2")).andExpect(jsonPath("$.data.allowSaving").value(true));
        // editing the agent itself is no duplicate
        postJson("/agent/selectAgentRepeat", "{\"agentId\":" + company + ",\"agentName\":\"" + tag + "科技\",\"agentNature\":\"1\"}")
                .andExpect(jsonPath("$.data.allowSaving").value(true));
        // With nature "2" the check also compares the name and mobile against existing contacts,
        // so this matches the contact seeded above and blocks saving.
        postJson("/agent/selectAgentRepeat", "{\"agentName\":\"" + tag + "张三\",\"agentNature\":\"2\",\"mobilePhone\":\"13911112222\"}")
                .andExpect(jsonPath("$.data.allowSaving").value(false));
        postJson("/agent/selectAgentCompanyRepeat", "{\"companyName\":\"" + tag + "科技\"}")
                .andExpect(jsonPath("$.data.allowSaving").value(false));

        // A second agent whose name contains the searched name; the list returns the exact match
        // first and this fuzzy one second.
        long fuzzy = agent(tag + "科技分公司", "1", "1", 1);
        postJson("/agent/selectAgentRepeatList", "{\"agentName\":\"" + tag + "科技\",\"repeatType\":\"1\"}")
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].agentId").value(company))
                .andExpect(jsonPath("$.data[1].agentId").value(fuzzy));
    }

    @Test
    void deleteOnlyAgentsWithoutContacts() throws Exception {
        // The agent with a contact must be refused and left untouched, while the one without is
        // soft-deleted.
        long used = agent(tag + "有联系人", "1", "1", 1);
        contact(used, "联系人", "13900000001");
        long free = agent(tag + "空", "1", "1", 1);

        // The refusal arrives as an exception, and the check at the end shows nothing was deleted.
        assertTrue(failure("/agent/deleteAgentByIds", "{\"agentIds\":[\"" + used + "\"]}").contains("不允许删除"));
        postJson("/agent/deleteAgentByIds", "{\"agentIds\":[\"" + free + "\"]}").andExpect(jsonPath("$.data").value(true));
        // Deletion is soft: the row stays with del_flag '1'.
        assertEquals("1", jdbc.queryForObject("SELECT del_flag FROM crm_agent WHERE agent_id = ?", String.class, free));
        assertEquals("0", jdbc.queryForObject("SELECT del_flag FROM crm_agent WHERE agent_id = ?", String.class, used));
    }

    @Test
    void switchingAnItemToFullAuthorizationDropsOnlyItsPartialRows() throws Exception {
        long id = agent(tag, "1", "2", 1);
        // Both items start as partial ("2"), with one authorisation row of type '1' and one of
        // type '2'.
        jdbc.update("UPDATE crm_agent SET product_authorization_type = '2', customer_authorization_type = '2' WHERE agent_id = ?", id);
        jdbc.update("INSERT INTO crm_agent_authorization (authorization_id, agent_id, authorization_type, object_id, del_flag) VALUES (?, ?, '1', '11', '0'), (?, ?, '2', '22', '0')",
                IdWorker.getId(), String.valueOf(id), IdWorker.getId(), String.valueOf(id));

        // Switching item "1" to full sets the agent's product_authorization_type to "1" and
        // soft-deletes only rows of authorization_type '1'.
        postJson("/agent/updateAuthorizationType", "{\"agentId\":" + id + ",\"authorizationItem\":\"1\",\"authorizationType\":\"1\"}");
        assertEquals("1", jdbc.queryForObject("SELECT product_authorization_type FROM crm_agent WHERE agent_id = ?", String.class, id));
        // Ordered by type, the flags read ["1", "0"]: the type-'1' row is deleted and the type-'2'
        // row of the other item is kept.
        assertEquals(List.of("1", "0"), jdbc.queryForList("SELECT del_flag FROM crm_agent_authorization WHERE agent_id = ? ORDER BY authorization_type",
                String.class, String.valueOf(id)));
    }

    @Test
    void changeDepartmentFinancialInfoExportAndSearchConditions() throws Exception {
        long id = agent(tag, "1", "1", 1);
        // First moves the agent to department 77, then resets it to the department of its charge
        // person, user 1, as read from sys_users.
        postJson("/agent/agentChangeDeptBatch", "{\"objectIdList\":[" + id + "],\"ownDepartment\":77,\"ownDepartmentName\":\"销售部\"}");
        assertEquals(77L, jdbc.queryForObject("SELECT own_department FROM crm_agent WHERE agent_id = ?", Long.class, id));
        postJson("/agent/agentChangeDeptByChargePersonBatch", "{\"objectIdList\":[" + id + "]}");
        assertEquals(jdbc.queryForObject("SELECT department_id FROM sys_users WHERE id = 1", Long.class),
                jdbc.queryForObject("SELECT own_department FROM crm_agent WHERE agent_id = ?", Long.class, id));

        // One call writes to two tables: the tax number lands in the financial-info row and the
        // telephone on the agent itself.
        postJson("/agent/updateAgentFinancialInfo", "{\"agentId\":" + id + ",\"telephone\":\"0102\",\"tin\":\"TIN9\",\"bankName\":\"银行\"}")
                .andExpect(jsonPath("$.msg").value("保存成功"));
        assertEquals("TIN9", jdbc.queryForObject("SELECT tin FROM crm_financial_info WHERE business_id = ? AND business_type = '2'", String.class, id));
        assertEquals("0102", jdbc.queryForObject("SELECT telephone FROM crm_agent WHERE agent_id = ?", String.class, id));

        // The export is checked only for a non-trivial body of more than 100 bytes, not for its
        // content.
        byte[] excel = mvc.perform(post("/agent/export").contentType(MediaType.APPLICATION_JSON).content("{\"agentScreening\":\"" + tag + "\"}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        assertTrue(excel.length > 100);

        // The associative query returns options matched by keyword, and one option with the
        // expected name must be among them.
        postJson("/agent/associativeQuery", "{\"keyword\":\"正式\",\"dto\":{}}")
                .andExpect(jsonPath("$.data[?(@.optionName == '正式代理商')]").exists());
    }

    // ---- /agentAuthorization

    @Test
    void addListAndDeleteAuthorizations() throws Exception {
        long id = agent(tag, "1", "2", 1);
        long p1 = IdWorker.getId(), p2 = IdWorker.getId();
        // Two products whose prices become the reference price of their authorisation rows.
        jdbc.update("INSERT INTO crm_product (product_id, product_name, product_price, del_flag) VALUES (?, '甲产品', '100', '0'), (?, '乙产品', '200', '0')", p1, p2);

        postJson("/agentAuthorization/addAuthorization", "{\"agentId\":\"" + id + "\",\"authorizationType\":\"1\",\"objectIds\":[\"" + p1 + "\"]}");
        // The second add repeats p1; a total of 2 afterwards shows the repeated product is not
        // added again.
        postJson("/agentAuthorization/addAuthorization", "{\"agentId\":\"" + id + "\",\"authorizationType\":\"1\",\"objectIds\":[\"" + p1 + "\",\"" + p2 + "\"]}")
                .andExpect(jsonPath("$.success").value(true));
        String page = postJson("/agentAuthorization/selectAuthorizationList", "{\"agentId\":\"" + id + "\",\"authorizationType\":\"1\"}")
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[?(@.objectName == '乙产品')].referencePrice").value("200"))
                .andReturn().getResponse().getContentAsString();
        // Whichever record comes first is deleted, so the test does not depend on the list order.
        Object first = com.jayway.jsonpath.JsonPath.read(page, "$.data.records[0].authorizationId");

        postJson("/agentAuthorization/deleteAuthorizationByIds", "{\"authorizationIds\":[" + first + "]}").andExpect(jsonPath("$.data").value(true));
        postJson("/agentAuthorization/selectAuthorizationList", "{\"agentId\":\"" + id + "\",\"authorizationType\":\"1\"}")
                .andExpect(jsonPath("$.data.total").value(1));
        // an empty request adds nothing
        postJson("/agentAuthorization/addAuthorization", "{\"agentId\":\"" + id + "\",\"authorizationType\":\"1\"}")
                .andExpect(jsonPath("$.success").value(false));
    }

    @Test
    void opportunityMustStayWithinThePartialAuthorizationsOfItsAgent() throws Exception {
        // Products and areas are partial while customers are full, so any customer id passes and
        // only products and regions are checked.
        long id = agent(tag, "1", "2", 1);
        jdbc.update("UPDATE crm_agent SET product_authorization_type = '2', area_authorization_type = '2', customer_authorization_type = '1' WHERE agent_id = ?", id);
        // Seeds live product 501, live area '11' and product 502, whose row has del_flag '1'.
        jdbc.update("INSERT INTO crm_agent_authorization (authorization_id, agent_id, authorization_type, object_id, del_flag) "
                + "VALUES (?, ?, '1', '501', '0'), (?, ?, '3', '11', '0'), (?, ?, '1', '502', '1')",
                IdWorker.getId(), String.valueOf(id), IdWorker.getId(), String.valueOf(id), IdWorker.getId(), String.valueOf(id));
        String url = "/agentAuthorization/checkOpportunityAgentAuthorization";

        // Passes because 501 is a live product row, '11' is an authorised area, city 1101 lies
        // under it, and customer 9 needs no row under full customer authorisation.
        postJson(url, "{\"agentId\":" + id + ",\"customerId\":9,\"province\":\"11\",\"city\":\"1101\",\"productList\":[{\"productId\":501}]}")
                .andExpect(jsonPath("$.data").value(true));
        // a product whose authorisation was deleted
        postJson(url, "{\"agentId\":" + id + ",\"province\":\"11\",\"productList\":[{\"productId\":502}]}").andExpect(jsonPath("$.data").value(false));
        // a city of another province
        postJson(url, "{\"agentId\":" + id + ",\"province\":\"12\",\"city\":\"1201\"}").andExpect(jsonPath("$.data").value(false));
        // no agent on the opportunity
        postJson(url, "{\"province\":\"12\"}").andExpect(jsonPath("$.data").value(true));
    }

    // ---- /agentContact

    @Test
    void saveListDetailUpdateAndDeleteContacts() throws Exception {
        long agentId = agent(tag, "1", "2", 1);
        // The mobile is given with spaces; the second save below sends it without spaces and is
        // still caught, so numbers are compared with their spaces removed.
        String body = "{\"agentId\":" + agentId + ",\"agentName\":\"" + tag + "\",\"agentContactName\":\"" + tag + "李四\",\"mobilePhone\":\"139 0000 0002\","
                + "\"telephone\":\"\",\"email\":\"\",\"securityLevel\":1}";
        postJson("/agentContact/saveAgentContact", body).andExpect(jsonPath("$.data.result").value("success"));
        // The contact id is read back from the table because the save reply carries only the
        // result.
        long contactId = jdbc.queryForObject("SELECT agent_contact_id FROM crm_agent_contact WHERE agent_id = ?", Long.class, agentId);

        // the same person again is refused, naming the agent that has them
        postJson("/agentContact/saveAgentContact", body.replace("139 0000 0002", "13900000002"))
                .andExpect(jsonPath("$.data.result").value("2")).andExpect(jsonPath("$.data.agentName").value(tag));

        postJson("/agentContact/selectAgentContactList", "{\"agentId\":" + agentId + "}").andExpect(jsonPath("$.data.total").value(1));
        postJson("/agentContact/selectAgentContactListPermission", "{\"contactScreening\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data.records[0].agentContactId").value(contactId));
        postJson("/agentContact/selectAgentContactListPermissionNoPage", "{\"contactScreening\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data.length()").value(1));
        // Saving the contact also made one team member for it.
        mvc.perform(get("/agentContact/selectAgentContactDetails").param("agentContactId", String.valueOf(contactId)))
                .andExpect(jsonPath("$.data.agentContactName").value(tag + "李四"))
                .andExpect(jsonPath("$.data.memberCount").value(1));
        // The user, as the saving user, may edit the contact.
        mvc.perform(get("/agentContact/operate").param("agentContactId", String.valueOf(contactId)))
                .andExpect(jsonPath("$.data.editOperate").value(1));

        postJson("/agentContact/updateAgentContact", "{\"agentContactId\":" + contactId + ",\"agentId\":" + agentId + ",\"agentContactName\":\"" + tag
                + "李四\",\"mobilePhone\":\"13900000009\",\"telephone\":\"\",\"email\":\"\",\"securityLevel\":1}")
                .andExpect(jsonPath("$.data.result").value("success"));
        assertEquals("13900000009", jdbc.queryForObject("SELECT mobile_phone FROM crm_agent_contact WHERE agent_contact_id = ?", String.class, contactId));
        // an update that leaves out the telephone and the email is saved too
        postJson("/agentContact/updateAgentContact", "{\"agentContactId\":" + contactId + ",\"agentId\":" + agentId + ",\"agentContactName\":\"" + tag
                + "李四\",\"mobilePhone\":\"13900000008\",\"securityLevel\":1}")
                .andExpect(jsonPath("$.data.result").value("success"));

        // Contact deletion is soft as well, leaving del_flag '1'.
        postJson("/agentContact/deleteAgentContact", "{\"agentContactId\":" + contactId + "}").andExpect(jsonPath("$.data").value(true));
        assertEquals("1", jdbc.queryForObject("SELECT del_flag FROM crm_agent_contact WHERE agent_contact_id = ?", String.class, contactId));
    }

    @Test
    void savingAContactWhoIsAPersonalAgentIsRefused() throws Exception {
        long company = agent(tag, "1", "2", 1);
        // A nature-"2" agent whose name is the contact name used below; saving a contact with that
        // name answers result "1" and writes no row.
        agent(tag + "王五", "2", "2", 1);
        postJson("/agentContact/saveAgentContact", "{\"agentId\":" + company + ",\"agentContactName\":\"" + tag + "王五\",\"mobilePhone\":\"13800000000\"}")
                .andExpect(jsonPath("$.data.result").value("1"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM crm_agent_contact WHERE agent_id = ?", Integer.class, company));
    }

    @Test
    void transferAgentsWithTheirContacts() throws Exception {
        long id = agent(tag, "1", "2", 1);
        long contactId = contact(id, "联系人", "13900000003");
        // the user may edit both as a team member with the right to modify
        jdbc.update("INSERT INTO crm_team_member (team_member_id, person_id, business_id, business_type, modify_power, is_charge, del_flag) "
                + "VALUES (?, 1, ?, '17', '1', '1', '0'), (?, 1, ?, '18', '1', '1', '0')", IdWorker.getId(), id, IdWorker.getId(), contactId);
        // The new charge person must exist in sys_users with a department.
        long newUser = IdWorker.getId();
        jdbc.update("INSERT INTO sys_users (id, user_name, department_id) VALUES (?, '新人', 100001)", newUser);
        // contactFlag "1" moves the agent's contacts to the new charge person along with the
        // agent, as the second assertion checks.
        postJson("/agent/agentTransfer", "[{\"agentId\":" + id + ",\"agentName\":\"" + tag + "\",\"oldChargePersonId\":\"1\",\"oldChargePersonName\":\"管理员\","
                + "\"newChargePersonId\":\"" + newUser + "\",\"newChargePersonName\":\"新人\",\"keepFlag\":\"1\",\"contactFlag\":\"1\",\"keepContactFlag\":\"0\"}]")
                .andExpect(jsonPath("$.data.transferResult").value(true));
        assertEquals(newUser, jdbc.queryForObject("SELECT charge_person FROM crm_agent WHERE agent_id = ?", Long.class, id));
        assertEquals(newUser, jdbc.queryForObject("SELECT charge_person_id FROM crm_agent_contact WHERE agent_contact_id = ?", Long.class, contactId));
    }

    // ---- the job

    @Test
    void signingTimeOutJobRemindsTheChargePersonsOfAgentsDueTodayAndInFiveDays() throws Exception {
        // Due today and signed, due in five days and signed, and due today but with signing status
        // "1"; the empty result for the last shows the job selects on signing status as well as on
        // the end date.
        long today = agent(tag + "今日到期", "1", "2", 1);
        long inFive = agent(tag + "五天后到期", "1", "2", 1);
        long unsigned = agent(tag + "未签约", "1", "1", 1);
        jdbc.update("UPDATE crm_agent SET signing_end_time = ? WHERE agent_id IN (?, ?)", LocalDate.now(), today, unsigned);
        jdbc.update("UPDATE crm_agent SET signing_end_time = ? WHERE agent_id = ?", LocalDate.now().plusDays(5), inFive);
        // Template key "2" serves agents due today and key "3" agents due in five days, as the
        // assertions show; each content starts with its key so the messages can be told apart.
        for (String key : List.of("2", "3")) {
            jdbc.update("INSERT INTO crm_message_template (template_id, template_key, push_direction, message_title, message_content) "
                    + "VALUES (?, ?, '1', '签约提醒', ?)", IdWorker.getId(), key, "key" + key + "：${agentName}签约到期");
            // Push rules for business type '4' with no business id, one per template key.
            jdbc.update("INSERT INTO crm_message_push (push_id, template_key, business_type, business_id) VALUES (?, ?, '4', NULL)", IdWorker.getId(), key);
        }

        assertTrue(jobRunner.run("agentSigningTimeOutProcessor", "{}").isSuccess());
        // Each message has ${agentName} replaced by the agent's name, and each agent gets exactly
        // one message from its own template.
        assertEquals(List.of("key2：" + tag + "今日到期签约到期"), messages(tag + "今日"));
        assertEquals(List.of("key3：" + tag + "五天后到期签约到期"), messages(tag + "五天后"));
        assertEquals(List.of(), messages(tag + "未签约"));
    }

    /** the messages to user 1 whose text holds the word, waiting for the asynchronous send */
    private List<String> messages(String word) throws InterruptedException {
        // REQUIRES_NEW suspends the test's transaction so the query sees rows the asynchronous
        // sender has committed.
        TransactionTemplate fresh = new TransactionTemplate(txManager);
        fresh.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        List<String> found = List.of();
        // Polls up to 30 times 100 ms, about three seconds, and stops at the first non-empty
        // result; an agent that gets no message therefore waits the full three seconds before the
        // empty list is returned.
        for (int i = 0; i < 30 && found.isEmpty(); i++) {
            Thread.sleep(100);
            // user_id holds a comma-separated list of recipients, so FIND_IN_SET matches user 1
            // anywhere in it.
            found = fresh.execute(s -> jdbc.queryForList("SELECT message_content FROM sys_message WHERE FIND_IN_SET('1', user_id) > 0 "
                    + "AND message_content LIKE ?", String.class, "%" + word + "%"));
        }
        return found;
    }

    @Test
    void aContactsSexComesBackAsItsLabel() throws Exception {
        long agentId = agent(tag, "1", "2", 1);
        // The sex is saved as code "2" and comes back from the details as its label.
        postJson("/agentContact/saveAgentContact", "{\"agentId\":" + agentId + ",\"agentName\":\"" + tag + "\",\"agentContactName\":\"" + tag
                + "王女士\",\"mobilePhone\":\"13900000021\",\"telephone\":\"\",\"email\":\"\",\"sex\":\"2\",\"securityLevel\":1}");
        long contactId = jdbc.queryForObject("SELECT agent_contact_id FROM crm_agent_contact WHERE agent_id = ?", Long.class, agentId);
        mvc.perform(get("/agentContact/selectAgentContactDetails").param("agentContactId", String.valueOf(contactId)))
                .andExpect(jsonPath("$.data.sex").value("女"));
    }

    @Test
    void theRegionLabelOfAnAgentNamesItsProvinceCityAndCounty() throws Exception {
        // Only the province, city and county codes are sent; the label is built by the add path.
        String body = "{\"agentName\":\"" + tag + "\",\"agentNature\":\"1\",\"telephone\":\"\",\"securityLevel\":1,"
                + "\"province\":\"330000\",\"city\":\"330100\",\"county\":\"330106\"}";
        String id = com.jayway.jsonpath.JsonPath.read(postJson("/agent/addAgent", body).andReturn().getResponse().getContentAsString(), "$.msg");
        // the city and the county come from the regions of the base data
        assertEquals("浙江省/杭州市/西湖区", jdbc.queryForObject("SELECT region_label FROM crm_agent WHERE agent_id = ?", String.class, Long.valueOf(id)));
    }
}
