/*
 * Exercises the leads module end to end through MockMvc: listing, details, conversion, transfer,
 * merge, the high-seas pool, campaigns, tasks and saved scenes. Small helpers insert leads, seas,
 * pool leads and users straight into the tables, so each test starts from exactly the rows it
 * needs. The endpoints are then called with JSON bodies, and both the JSON answers and the rows
 * they leave are checked. Several flows are stepwise: a pool lead must be claimed before it can be
 * released, and released before it can be claimed again. Refused calls are caught through failure,
 * which returns the message of the exception the handler threw.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.jayway.jsonpath.JsonPath;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Leads (010_core): the leads list and details, conversion, transfer, merge, the leads high seas
 * (claim, distribute, release), campaigns, tasks and list scenes. Rows roll back; names carry a tag
 * new in each test, as the shared database holds other rows.
 */
@Transactional
class LeadsTest extends CrmTestBase {

    /**
     * A new instance is built per test method, so each test gets its own tag, and its searches and
     * name look-ups match only its own rows.
     */
    private final String tag = "T" + IdWorker.getId();

    /** another user, in department 100001 */
    private final long other = IdWorker.getId();

    /**
     * Inserts a live lead (del_flag '0') owned by department 100001, created by user 1, with
     * security level 1 and a fixed mobile number. The company name is the lead name plus 公司. Tests
     * pass state and charge person to set up list views and permissions.
     */
    private long lead(String name, String state, long charge) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_leads (leads_id, leads_name, company_name, mobile_phone, telephone, state, charge_person_id, "
                + "charge_person_name, own_department, own_department_name, create_person, create_time, del_flag, security_level) "
                + "VALUES (?, ?, ?, '13800000000', '', ?, ?, '员工', 100001, '总部', 1, NOW(), '0', 1)", id, name, name + "公司", state, charge);
        return id;
    }

    /**
     * The sea is created by the other user, so user 1 sees it only through visible_range or a
     * permission row.
     */
    private long sea(String name, String visibleRange) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_leads_high_seas (high_seas_id, high_seas_name, visible_range, del_flag, create_person, create_time) "
                + "VALUES (?, ?, ?, '0', ?, NOW())", id, name, visibleRange, other);
        return id;
    }

    /**
     * Pool leads start in state '11'. high_seas_id is stored as the sea id in text form, and the
     * answer checks below compare with that same text.
     */
    private long origin(long seaId, String name) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_leads_origin (leads_id, leads_name, company_name, mobile_phone, telephone, high_seas_id, state, "
                + "del_flag, create_time, claim_num, claim_range, security_level) VALUES (?, ?, ?, '13900000000', '', ?, '11', '0', NOW(), 1, '1', 1)",
                id, name, name + "公司", String.valueOf(seaId));
        return id;
    }

    /**
     * Needed wherever the other user must exist as a real account, e.g. as the target of a
     * transfer or distribution. The account name is "u" plus the id, so it stays unique.
     */
    private void user(long id) {
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, security_level, tenant_id, is_delete, account_status) "
                + "VALUES (?, ?, '员工乙', 100001, 1, 1, 0, 1)", id, "u" + id);
    }

    private ResultActions postJson(String url, String body) throws Exception {
        // Fails at once on any status but 200 and returns the ResultActions for chaining or for
        // reading the body.
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    private String failure(String url, String body) {
        // The request must throw. The cause's message is the handler's own text, which is what
        // tests compare.
        return assertThrows(Exception.class, () -> mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)))
                .getCause().getMessage();
    }

    // ---- leads (/leads)

    @Test
    void leadsListFiltersByViewStateAndLiteralScreening() throws Exception {
        // Three tagged leads: two charged to user 1 in states 1 and 4, and one charged to the
        // other user in state 1.
        lead(tag + "甲", "1", 1);
        lead(tag + "乙", "4", 1);
        lead(tag + "丙", "1", other);
        // View 2 counts two of the three tagged leads.
        postJson("/leads/selectCrmLeadsList", "{\"leadsScreening\":\"" + tag + "\",\"leadsView\":\"2\"}")
                .andExpect(jsonPath("$.data.total").value(2));
        // View 4 returns only the lead in state 4.
        postJson("/leads/selectCrmLeadsList", "{\"leadsScreening\":\"" + tag + "\",\"leadsView\":\"4\"}")
                .andExpect(jsonPath("$.data.records[*].leadsName", containsInAnyOrder(tag + "乙")));
        // a wildcard typed into the search box is searched for literally
        postJson("/leads/selectCrmLeadsList", "{\"leadsScreening\":\"" + tag + "%\",\"leadsView\":\"2\"}")
                .andExpect(jsonPath("$.data.total").value(0));
    }

    @Test
    void leadDetailsJoinCustomerOpportunityFocusAndHighSeas() throws Exception {
        // The lead is in state 4 and is then linked to a customer, an opportunity, a focus row of
        // business type 4 made by user 1, and a sea. The details answer must carry a value from
        // each link.
        long id = lead(tag, "4", 1);
        long customer = IdWorker.getId();
        long opportunity = IdWorker.getId();
        long seaId = sea(tag + "公海", "1");
        jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, charge_person_name, del_flag) VALUES (?, ?, '客户经理', '0')", customer, tag + "客户");
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, del_flag) VALUES (?, ?, '0')", opportunity, tag + "商机");
        jdbc.update("UPDATE crm_leads SET transformation_customer_id = ?, m_o_id = ? WHERE leads_id = ?", customer, opportunity, id);
        jdbc.update("INSERT INTO crm_focus (focus_id, business_id, business_type, create_persion) VALUES (?, ?, '4', 1)", IdWorker.getId(), id);
        jdbc.update("INSERT INTO crm_leads_high_seas_relation (lead_id, high_seas_id) VALUES (?, ?)", id, seaId);
        postJson("/leads/selectCrmLeadsDetails", "{\"leadsId\":" + id + "}")
                .andExpect(jsonPath("$.data.customerName").value(tag + "客户"))
                .andExpect(jsonPath("$.data.customerChargePersonName").value("客户经理"))
                .andExpect(jsonPath("$.data.opportunityName").value(tag + "商机"))
                .andExpect(jsonPath("$.data.focus").value(true))
                .andExpect(jsonPath("$.data.highSeasName").value(tag + "公海"));
    }

    @Test
    void convertingALeadMakesCustomerContactAndOpportunityOnce() throws Exception {
        long id = lead(tag, "1", 1);
        // Asks for a new customer, contact and opportunity in one call. The contact's mobile
        // number is written with spaces.
        String body = "{\"leadId\":" + id + ",\"addCustomer\":true,\"addContact\":true,\"addOpportunity\":true,\"opportunity\":true,"
                + "\"recordToCustomer\":true,\"customerEntity\":{\"customerName\":\"" + tag + "客户\",\"telephone\":\"\"},"
                + "\"contactEntity\":{\"contactName\":\"李四\",\"mobilePhone\":\"138 0000 0002\",\"telephone\":\"\"},"
                + "\"opportunityEntityDto\":{\"opportunityName\":\"" + tag + "商机\",\"opportunityAmount\":\"500\"}}";
        postJson("/leads/convertCustomer", body).andExpect(jsonPath("$.data.customerEntity.customerName").value(tag + "客户"));
        // The lead row is read back to see what conversion wrote onto it.
        Map<String, Object> row = jdbc.queryForMap("SELECT state, mobile_phone, transformation_customer_id, m_o_id FROM crm_leads WHERE leads_id = ?", id);
        assertEquals("4", row.get("state"));
        // The lead ends with the contact's number with the spaces removed: 138 0000 0002 becomes
        // 13800000002.
        assertEquals("13800000002", row.get("mobile_phone"));
        Long customer = jdbc.queryForObject("SELECT customer_id FROM crm_customer WHERE customer_name = ?", Long.class, tag + "客户");
        assertEquals(customer, row.get("transformation_customer_id"));
        // the opportunity belongs to the customer just made from the lead
        assertEquals(Map.of("customer_id", customer, "origin_leads", id), jdbc.queryForMap(
                "SELECT customer_id, origin_leads FROM crm_opportunity WHERE opportunity_id = ?", row.get("m_o_id")));
        // Sending the same body again is refused, so one lead gives one customer, contact and
        // opportunity.
        assertEquals("该线索已转换", failure("/leads/convertCustomer", body));

        // converted to a customer only, the lead is closed
        long second = lead(tag + "乙", "1", 1);
        // The contact made by the first conversion is reused for the second.
        Long contact = jdbc.queryForObject("SELECT contact_id FROM crm_contact WHERE customer_id = ?", Long.class, customer);
        // Converting into an existing customer and contact, with no opportunity, leaves the second
        // lead in state 7 and points it at that customer.
        postJson("/leads/convertCustomer", "{\"leadId\":" + second + ",\"addCustomer\":false,\"opportunity\":false,\"recordToCustomer\":false,"
                + "\"customerEntity\":{\"customerId\":" + customer + "},\"contactEntity\":{\"contactId\":" + contact + "}}");
        assertEquals(Map.of("state", "7", "transformation_customer_id", customer), jdbc.queryForMap(
                "SELECT state, transformation_customer_id FROM crm_leads WHERE leads_id = ?", second));
    }

    @Test
    void transferMovesChargePersonWhereTheUserMayEdit() throws Exception {
        // A fresh role for user 1 that grants clue_edit on one resource path. The lead user 1 is
        // charged with falls under it; the lead charged to a random id does not.
        long role = IdWorker.getId();
        jdbc.update("INSERT INTO sys_user_role (id, user_id, role_id) VALUES (?, 1, ?)", IdWorker.getId(), role);
        jdbc.update("INSERT INTO sys_element_resource (id, role_id, resource_path, permission) VALUES (?, ?, '/crm/schd/xsgl', 'clue_edit')",
                IdWorker.getId(), role);
        // The new charge person must exist as a user.
        user(other);
        long mine = lead(tag, "1", 1);
        long foreign = lead(tag + "乙", "1", IdWorker.getId());
        // One list transfers both leads. Only the first is allowed, so the overall result is
        // false, and the message counts one success and one failure with its reason.
        postJson("/leads/transfer", "[{\"leadsId\":" + mine + ",\"oldChargePersonId\":\"1\",\"oldChargePersonName\":\"管理员\",\"newChargePersonId\":\""
                + other + "\",\"newChargePersonName\":\"员工乙\",\"keepFlag\":\"1\"},{\"leadsId\":" + foreign
                + ",\"oldChargePersonId\":\"1\",\"oldChargePersonName\":\"某人\",\"newChargePersonId\":\"" + other + "\",\"newChargePersonName\":\"员工乙\"}]")
                .andExpect(jsonPath("$.data.transferResult").value(false))
                .andExpect(jsonPath("$.data.msgList[0]").value("转移成功1条，失败1条。失败原因：无权限"));
        assertEquals(Map.of("charge_person_id", other, "charge_person_name", "员工乙"), jdbc.queryForMap(
                "SELECT charge_person_id, charge_person_name FROM crm_leads WHERE leads_id = ?", mine));
        // The new charge person becomes a team member marked as in charge of the moved lead.
        assertEquals("1", jdbc.queryForObject("SELECT is_charge FROM crm_team_member WHERE business_id = ? AND person_id = ?", String.class, mine, other));
        // The refused transfer writes no team rows at all.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM crm_team_member WHERE business_id = ?", Integer.class, foreign));
    }

    @Test
    void mergeRetiresTheOtherLeadAndRecordsWhatItHeld() throws Exception {
        long primary = lead(tag + "主", "1", 1);
        long merged = lead(tag + "副", "1", 1);
        long task = IdWorker.getId();
        // The task hangs on the lead that is merged away, so the merge must move it.
        jdbc.update("INSERT INTO crm_task (task_id, business_type, business_id, content, state, del_flag) VALUES (?, '4', ?, '回访', '1', '0')", task, merged);
        // The $.data array from getList is turned back into JSON text and sent unchanged as
        // leadsList in the merge body.
        String list = JsonPath.parse(mvc.perform(get("/leadsMerge/getList").param("leadsIds", primary + "," + merged))
                .andReturn().getResponse().getContentAsString()).read("$.data").toString();
        // Each entry says which lead a property is taken from. The name comes from the merged
        // lead, but with the resultValue given here, so the primary ends up named tag + 合并.
        String checked = "[{\"leadsId\":" + primary + ",\"value\":\"transformationCustomerId\"},{\"leadsId\":" + primary
                + ",\"value\":\"transformationOpportunityId\"},{\"leadsId\":" + primary + ",\"value\":\"createPerson\",\"resultValue\":\"1\"},"
                + "{\"leadsId\":" + primary + ",\"value\":\"chargePersonId\",\"resultValue\":\"1\",\"resultLabel\":\"管理员\"},"
                + "{\"leadsId\":" + merged + ",\"value\":\"leadsName\",\"resultValue\":\"" + tag + "合并\"}]";
        postJson("/leadsMerge/merge", "{\"primaryLeads\":{\"primaryLeadsId\":" + primary + ",\"primaryLeadsName\":\"" + tag
                + "主\",\"checkedPropertyLeadsInfoList\":" + checked + "},\"leadsList\":" + list + "}")
                .andExpect(jsonPath("$.data").value(true));
        // The merged lead is soft-deleted (del_flag '1'), not removed.
        assertEquals("1", jdbc.queryForObject("SELECT del_flag FROM crm_leads WHERE leads_id = ?", String.class, merged));
        assertEquals(tag + "合并", jdbc.queryForObject("SELECT leads_name FROM crm_leads WHERE leads_id = ?", String.class, primary));
        // The task now belongs to the primary lead.
        assertEquals(primary, jdbc.queryForObject("SELECT business_id FROM crm_task WHERE task_id = ?", Long.class, task));
        // The ids of the tasks moved away are kept as a JSON array on the merged lead's merge
        // record, e.g. ["<task id>"].
        assertEquals("[\"" + task + "\"]", jdbc.queryForObject("SELECT old_task_ids FROM crm_leads_merge_info WHERE leads_id = ?", String.class, merged));
    }

    @Test
    void salesTargetDrillDownListsTheChargePersonsLeads() throws Exception {
        lead(tag, "1", other);
        lead(tag + "乙", "1", 1);
        // Only leads charged to someone in chargePersonList come back, so the lead charged to user
        // 1 is left out.
        postJson("/leadSalesKPI/selectLeadList", "{\"chargePersonList\":[" + other + "],\"searchKey\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data.records[*].leadsName", containsInAnyOrder(tag)));
    }

    // ---- leads high seas (/leadsHighSeas, /leadsOrigin, /leads/releaseLeads)

    @Test
    void highSeasListShowsTheSeasVisibleToTheUser() throws Exception {
        // One sea visible to all (range 1) and two with range 0. One of these is granted to the
        // other user only (type 9), the other to department 100001 (type 2).
        sea(tag + "全员", "1");
        long hidden = sea(tag + "他人", "0");
        long dept = sea(tag + "本部门", "0");
        jdbc.update("INSERT INTO crm_high_seas_permission (permission_id, business_type, business_id, stru_type, stru_id) VALUES (?, '0', ?, '9', ?)",
                IdWorker.getId(), hidden, other);
        jdbc.update("INSERT INTO crm_high_seas_permission (permission_id, business_type, business_id, stru_type, stru_id) VALUES (?, '0', ?, '2', 100001)",
                IdWorker.getId(), dept);
        // The sea granted to the other user alone is left out.
        postJson("/leadsHighSeas/selectCrmLeadsHighSeasList", "{\"seasScreening\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data.records[*].highSeasName", containsInAnyOrder(tag + "全员", tag + "本部门")));
        // A sea made through the API with range 0 is still listed for the user and keeps range 0.
        postJson("/leadsHighSeas/insertHighSeas", "{\"highSeasName\":\"" + tag + "新建\",\"visibleRange\":\"0\"}");
        postJson("/leadsHighSeas/selectCrmLeadsHighSeasList", "{\"seasScreening\":\"" + tag + "新建\"}")
                .andExpect(jsonPath("$.data.records[0].visibleRange").value("0"));
    }

    @Test
    void aHighSeasLeadIsClaimedOrDistributedOnlyOnce() throws Exception {
        // The distribution target must exist as a user.
        user(other);
        long seaId = sea(tag, "1");
        long claimed = origin(seaId, tag + "甲");
        long given = origin(seaId, tag + "乙");
        origin(seaId, tag + "丙");
        // Claiming makes a lead in crm_leads that points back to the pool row through
        // origin_leads. It is charged to user 1 with claim type 2 and state 1.
        postJson("/leadsOrigin/claim", "{\"leadsId\":" + claimed + "}");
        assertEquals(Map.of("charge_person_id", 1L, "claim_type", "2", "state", "1"), jdbc.queryForMap(
                "SELECT charge_person_id, claim_type, state FROM crm_leads WHERE origin_leads = ?", claimed));
        // A pool lead already claimed cannot be claimed again.
        assertEquals("当前线索无法认领", failure("/leadsOrigin/claim", "{\"leadsId\":" + claimed + "}"));

        // Distribution makes the lead the same way but with claim type 1, charged to the given
        // user.
        postJson("/leadsOrigin/distribute", "{\"leadsId\":" + given + ",\"newChargePersonIds\":[" + other + "]}");
        assertEquals(Map.of("charge_person_id", other, "claim_type", "1"), jdbc.queryForMap(
                "SELECT charge_person_id, claim_type FROM crm_leads WHERE origin_leads = ?", given));
        // A distributed pool lead is refused the same way a claimed one is.
        assertEquals("当前线索无法认领", failure("/leadsOrigin/claim", "{\"leadsId\":" + given + "}"));

        // Only the pool lead neither claimed nor distributed is listed.
        postJson("/leadsOrigin/selectCrmLeadsOriginList", "{\"highSeasId\":\"" + seaId + "\"}")
                .andExpect(jsonPath("$.data.records[*].leadsName", containsInAnyOrder(tag + "丙")));
        // Counts for the sea: three pool leads in all, two handed out (the claim and the
        // distribution), one still free.
        postJson("/leadsHighSeas/selectCrmLeadsHighSeasSum", "{\"highSeasIds\":[\"" + seaId + "\"]}")
                .andExpect(jsonPath("$.data[0].leadsNumber").value(3))
                .andExpect(jsonPath("$.data[0].leadsAssigned").value(2))
                .andExpect(jsonPath("$.data[0].leadsUnassigned").value(1));
    }

    @Test
    void aReleasedLeadGoesBackToItsSeaAndCanBeClaimedAgain() throws Exception {
        long seaId = sea(tag, "1");
        long originId = origin(seaId, tag);
        postJson("/leadsOrigin/claim", "{\"leadsId\":" + originId + "}");
        long leadId = jdbc.queryForObject("SELECT leads_id FROM crm_leads WHERE origin_leads = ?", Long.class, originId);
        // A release must name the sea to return to.
        assertEquals("没有选择线索要释放的公海", failure("/leads/releaseLeads", "{\"leadsId\":" + leadId + "}"));
        postJson("/leads/releaseLeads", "{\"leadsId\":" + leadId + ",\"highSeasId\":\"" + seaId + "\"}");
        // The released lead is set to state 3 and soft-deleted.
        assertEquals(Map.of("state", "3", "del_flag", "1"), jdbc.queryForMap("SELECT state, del_flag FROM crm_leads WHERE leads_id = ?", leadId));
        // Its pool row is back in state 11, so it can be claimed.
        assertEquals("11", jdbc.queryForObject("SELECT state FROM crm_leads_origin WHERE leads_id = ?", String.class, originId));
        postJson("/leadsOrigin/claim", "{\"leadsId\":" + originId + "}");
        // Claiming again makes a second lead row for the same pool lead; the released one is kept,
        // not reused.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM crm_leads WHERE origin_leads = ?", Integer.class, originId));
    }

    // ---- campaigns (/MarketingActivity)

    @Test
    void campaignsAreListedByStateAndTransferred() throws Exception {
        user(other);
        // The new campaign id comes back in $.data. It is read as an Object and turned into text
        // so it can go into later bodies and be parsed as a long.
        String id = JsonPath.read(postJson("/MarketingActivity/insertMarketingActivity", "{\"campaignName\":\"" + tag + "展会\",\"state\":\"1\","
                + "\"campaignType\":\"1\",\"startDate\":\"2026-03-01\",\"endDate\":\"2026-03-05\",\"securityLevel\":1}")
                .andReturn().getResponse().getContentAsString(), "$.data").toString();
        postJson("/MarketingActivity/insertMarketingActivity", "{\"campaignName\":\"" + tag + "沙龙\",\"state\":\"2\",\"securityLevel\":1}");
        // The states filter keeps the campaign in state 1 and drops the one in state 2.
        postJson("/MarketingActivity/selectCrmCampaignList", "{\"marketScreening\":\"" + tag + "\",\"states\":[\"1\"],\"marketView\":\"2\"}")
                .andExpect(jsonPath("$.data.records[*].campaignName", containsInAnyOrder(tag + "展会")));
        postJson("/MarketingActivity/marketActivityTransfer", "[{\"campaignId\":" + id + ",\"campaignName\":\"" + tag + "展会\",\"oldChargePersonId\":\"1\","
                + "\"oldChargePersonName\":\"管理员\",\"newChargePersonId\":\"" + other + "\",\"newChargePersonName\":\"员工乙\",\"keepFlag\":\"0\"}]");
        // The transfer moves the campaign's charge person to the other user.
        assertEquals(other, jdbc.queryForObject("SELECT charge_person_id FROM crm_campaign WHERE campaign_id = ?", Long.class, Long.parseLong(id)));
    }

    // ---- tasks (/task) and scenes (/scene)

    @Test
    void tasksShowOverdueAndFinishedCounts() throws Exception {
        long id = lead(tag, "1", 1);
        // Other tasks in the shared database also count, so only the increase from this baseline
        // is checked.
        long before = JsonPath.parse(postJson("/task/taskSum", "{}").andReturn().getResponse().getContentAsString())
                .read("$.data.taskCount", Long.class);
        // The deadline is one day ago, so the task is overdue at once. withNano(0) drops fractions
        // of a second from the ISO text.
        postJson("/task/add", "{\"businessType\":\"4\",\"businessId\":" + id + ",\"content\":\"" + tag + "\",\"chargePerson\":\"1\","
                + "\"lastTime\":\"" + LocalDateTime.now().minusDays(1).withNano(0) + "\",\"personList\":[{\"personId\":\"1\"}]}");
        long task = jdbc.queryForObject("SELECT task_id FROM crm_task WHERE content = ?", Long.class, tag);
        mvc.perform(get("/task/list/" + task)).andExpect(jsonPath("$.data.overDeadline").value(true))
                .andExpect(jsonPath("$.data.businessName").value(tag))
                .andExpect(jsonPath("$.data.personList", hasSize(1)));
        // Adding one task raises the total by exactly one.
        postJson("/task/taskSum", "{}").andExpect(jsonPath("$.data.taskCount").value(before + 1));
        // The lead's details count the task hung on it.
        postJson("/leads/selectCrmLeadsDetails", "{\"leadsId\":" + id + "}").andExpect(jsonPath("$.data.taskAmount").value(1));
    }

    @Test
    void aSavedSceneNarrowsTheLeadsList() throws Exception {
        lead(tag + "甲", "1", 1);
        lead(tag + "乙", "4", 1);
        // query is JSON inside a JSON string: \\\" in Java becomes \" in the body, which is a
        // quote inside the inner text. The saved filter keeps leads in state 4.
        String scene = JsonPath.read(postJson("/scene/add", "{\"sceneName\":\"" + tag + "\",\"module\":\"leads\",\"isSystem\":\"0\","
                + "\"query\":\"{\\\"queryValue\\\":{\\\"state\\\":\\\"4\\\"}}\",\"isDefault\":\"0\"}").andReturn().getResponse().getContentAsString(), "$.data").toString();
        // The filter expression picks this test's scene by its id.
        mvc.perform(get("/scene/listByModule").param("module", "leads"))
                .andExpect(jsonPath("$.data[?(@.sceneId == '" + scene + "')].sceneName").value(tag));
        // The scene id is sent as leadsView, so the saved filter is applied together with the tag
        // search and only the state-4 lead is left.
        postJson("/leads/selectCrmLeadsList", "{\"leadsView\":\"" + scene + "\",\"leadsScreening\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data.records[*].leadsName", containsInAnyOrder(tag + "乙")));
        // Saving the scene writes exactly one user row for it, not marked as default.
        List<String> order = jdbc.queryForList("SELECT is_default FROM crm_scene_user WHERE scene_id = ?", String.class, Long.parseLong(scene));
        assertEquals(List.of("0"), order);
    }

    @Test
    void theLeadsToMergeShowTheirStatesAndIndustries() throws Exception {
        long following = lead(tag + "跟进", "2", 1);
        long waiting = lead(tag + "待跟进", "1", 1);
        // a division and a section of the industry tree
        jdbc.update("UPDATE crm_leads SET trade = CASE leads_id WHEN ? THEN '65' ELSE 'C' END WHERE leads_id IN (?, ?)", following, following, waiting);
        // Each lead's state and trade code comes back with its label.
        mvc.perform(get("/leadsMerge/getList").param("leadsIds", following + "," + waiting))
                .andExpect(jsonPath("$.data[*].stateLabel", containsInAnyOrder("跟进中", "待跟进")))
                .andExpect(jsonPath("$.data[*].tradeLabel", containsInAnyOrder("软件和信息技术服务业", "制造业")));
    }

    // ---- web leads (/leads/add)

    @Test
    void aWebLeadBecomesAnOpportunityOfTheDefaultStageProcess() throws Exception {
        // The company name has spaces on both sides and the mobile number has spaces inside.
        postJson("/leads/add", "{\"companyName\":\" " + tag + "公司 \",\"leadsName\":\"官网咨询\",\"mobilePhone\":\"138 0000 0001\"}")
                .andExpect(jsonPath("$.data").value(true));
        // the default process of the base data
        assertEquals(Map.of("process_name", "默认流程", "mobile_phone", "13800000001"), jdbc.queryForMap("SELECT p.process_name, o.mobile_phone "
                + "FROM crm_opportunity o JOIN crm_stage_process p ON p.stage_process_id = o.stage_process_id AND p.is_default = '1' "
                + "WHERE o.customer_name = ?", tag + "公司"));
        // at its start stage 调查, which its details and the operations platform's stage look-up name
        String id = jdbc.queryForObject("SELECT CAST(opportunity_id AS CHAR) FROM crm_opportunity WHERE customer_name = ?", String.class, tag + "公司");
        // Both the details endpoint and the stage look-up under /yyzc give the same start stage.
        mvc.perform(get("/opportunity/detail").param("opportunityId", id)).andExpect(jsonPath("$.data.customerStageName").value("调查"));
        postJson("/yyzc/getOpportunityStageById", "{\"opportunityId\":" + id + "}").andExpect(jsonPath("$.data.customerStageName").value("调查"));
        // A company name of spaces only counts as empty and is refused.
        assertEquals("客户名称不能为空", failure("/leads/add", "{\"companyName\":\" \",\"leadsName\":\"官网咨询\"}"));
    }

    @Test
    void aLeadConvertedToACustomerOnlyIsNotReleased() throws Exception {
        long seaId = sea(tag, "1");
        // A lead in state 7, which the conversion test shows is the state after converting to a
        // customer only.
        long leadId = lead(tag, "7", 1);
        assertEquals("只转客户的线索不能释放", failure("/leads/releaseLeads", "{\"leadsId\":" + leadId + ",\"highSeasId\":\"" + seaId + "\"}"));
        // The refused release leaves the lead live.
        assertEquals("0", jdbc.queryForObject("SELECT del_flag FROM crm_leads WHERE leads_id = ?", String.class, leadId));
    }

    @Test
    void aCampaignWithNoSecurityLevelIsOpenToItsChargePerson() throws Exception {
        long id = IdWorker.getId();
        // Inserted straight into the table with no security_level, charged to user 1.
        jdbc.update("INSERT INTO crm_campaign (campaign_id, campaign_name, charge_person_id, own_department, del_flag) "
                + "VALUES (?, ?, 1, 100001, '0')", id, tag + "导入活动");
        // The charge person may still view it (true) and edit it (1).
        mvc.perform(get("/MarketingActivity/operate").param("campaignId", String.valueOf(id)))
                .andExpect(jsonPath("$.data.viewOperate").value(true))
                .andExpect(jsonPath("$.data.editOperate").value(1));
    }

    @Test
    void aHighSeasLeadIsCreatedWithoutAFixedTelephone() throws Exception {
        long seaId = sea(tag, "1");
        // The body has no telephone field. The call must still succeed, with the spaces taken out
        // of the mobile number and the pool lead in state 11.
        postJson("/leadsOrigin/add", "{\"leadsName\":\"" + tag + "\",\"companyName\":\"" + tag + "公司\",\"mobilePhone\":\"138 0000 0000\","
                + "\"highSeasId\":\"" + seaId + "\",\"securityLevel\":1}").andExpect(jsonPath("$.success").value(true));
        assertEquals(Map.of("mobile_phone", "13800000000", "state", "11"),
                jdbc.queryForMap("SELECT mobile_phone, state FROM crm_leads_origin WHERE leads_name = ?", tag));
    }
}
