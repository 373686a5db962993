/*
 * Exercises the opportunity pool endpoints through MockMvc, and each test's rows roll back with
 * its transaction. pool() creates a pool with its claim switch on, user 1 as manager and user 2 as
 * member, and returns the new id from the response. opportunity() inserts an opportunity straight
 * into crm_opportunity. release() moves opportunities into a pool through the batch endpoint. The
 * pool tests follow that order (pool, opportunity, release) before claiming, listing or deleting,
 * then check crm_opportunity and crm_opportunity_pool_oppo with jdbc. Two other tests cover the
 * approval form and the stage data set, and one covers the pool's spreadsheet import.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Part 010_core, opportunity pools (crm/opportunitypool), the opportunity approval form (crm/sj) and its
 * stage data set: releasing an opportunity to a pool, claiming it back under the pool's claim rule.
 * The signed-in user (1) manages the pools the tests make; user 2 is an ordinary member.
 */
@Transactional
class OpportunityPoolTest extends CrmTestBase {

    /**
     * Appended to every name a test writes, so lookups by name find only this test's rows even
     * where earlier data shares the base name; a new value comes with each test instance.
     */
    final String tag = String.valueOf(IdWorker.getId());

    /**
     * Returns the ResultActions so a caller can chain expectations or read the body; an exception
     * the controller throws comes out of perform itself.
     */
    ResultActions postJson(String url, String json) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /** a pool whose claim rule allows one claim a day per person */
    long pool() throws Exception {
        // INSERT IGNORE makes this repeatable: user 2 may already exist, and a plain INSERT would
        // fail on the duplicate key.
        jdbc.update("INSERT IGNORE INTO sys_users (id, user_account, user_name, department_id) VALUES (2, 'zhangsan', '张三', 100001)");
        // The claim rule is a JSON string nested inside the request JSON, so its quotes are
        // escaped twice, once for Java and once for the outer JSON; noTrackNum "1" is the limit
        // the second claim in the claim-rule test runs into.
        String rule = "{\\\"condition\\\":[\\\"rule1\\\"],\\\"noTrackNum\\\":\\\"1\\\",\\\"noWinDay\\\":\\\"0\\\",\\\"white\\\":[]}";
        // The tagged pool name lets the list query in the first test match exactly this pool.
        String body = postJson("/crm/opportunityPoolManage/addOpportunityPool", "{\"oppoPoolName\":\"公海" + tag + "\",\"poolRuleDto\":{"
                + "\"publicPoolRuleRecycleSwitch\":\"0\",\"publicPoolRuleClaimSwitch\":\"1\",\"publicPoolRuleClaim\":\"" + rule + "\","
                + "\"transSwitch\":\"0\",\"delFlag\":\"0\"},\"managerDtoList\":[{\"memberId\":1,\"memberName\":\"管理员\",\"memberType\":\"1\","
                + "\"memberRole\":\"2\"}],\"memberDtoList\":[{\"memberId\":2,\"memberName\":\"张三\",\"memberType\":\"1\",\"memberRole\":\"1\"}]}")
                .andReturn().getResponse().getContentAsString();
        // Read as Number because JsonPath yields Integer or Long depending on the size of the
        // value.
        return ((Number) JsonPath.read(body, "$.data")).longValue();
    }

    /** an opportunity of user 1, in the stage of no process */
    long opportunity(String name) {
        // Inserted with state '1' and no stage; the won-check test later points customer_stage_id
        // at a stage of its own.
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, customer_name, charge_person_id, charge_person_name, "
                + "own_department, opportunity_amount, state, del_flag, create_time) VALUES (?, ?, ?, 1, '管理员', 100001, 1000, '1', '0', NOW())",
                id, name + tag, "客户" + tag);
        return id;
    }

    void release(long poolId, long... ids) throws Exception {
        StringBuilder list = new StringBuilder();
        for (long id : ids) {
            // Joins the ids with commas and no trailing comma, e.g. (7, 9) gives "7,9", the body
            // of the JSON array.
            list.append(list.length() == 0 ? "" : ",").append(id);
        }
        // Expects the release success message, so a refused release fails here rather than in a
        // later assertion.
        postJson("/crm/opportunityPoolManage/releaseToPublicPoolBatch", "{\"opportunityIdList\":[" + list + "],\"opportunityPoolId\":"
                + poolId + ",\"reason\":\"长期未跟进\"}").andExpect(jsonPath("$.msg").value("释放成功"));
    }

    @Test
    void aNewPoolIsListedWithItsManagerAndMembers() throws Exception {
        long poolId = pool();
        // The name filter carries the tag, so exactly one record is expected, with the manager and
        // member names the pool was created with.
        postJson("/crm/opportunityPoolManage/selectOpportunityPoolList", "{\"current\":1,\"size\":50,\"oppoPoolName\":\"公海" + tag + "\"}")
                .andExpect(jsonPath("$.data.page.records", hasSize(1)))
                .andExpect(jsonPath("$.data.page.records[0].managerNameList").value("管理员"))
                .andExpect(jsonPath("$.data.page.records[0].memberNameList").value("张三"));
        postJson("/crm/opportunityPoolManage/selectDetail", "{\"oppoPoolId\":" + poolId + "}")
                .andExpect(jsonPath("$.data.poolRuleVo.publicPoolRuleClaimSwitch").value("1"));
        // The form query reads the same pool by id through a separate endpoint.
        mvc.perform(get("/crm/opportunityPool/opportunityPool/formQuery").param("id", String.valueOf(poolId)))
                .andExpect(jsonPath("$.data.oppoPoolName").value("公海" + tag));
    }

    @Test
    void aReleasedOpportunityLeavesTheListForThePoolAndIsClaimedBack() throws Exception {
        long poolId = pool();
        long id = opportunity("释放");
        release(poolId, id);

        // Releasing removes the row from crm_opportunity, and the pool table keeps it with the
        // previous owner (user 1) and the reason release() sent.
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM crm_opportunity WHERE opportunity_id = ?", Integer.class, id));
        Map<String, Object> inPool = jdbc.queryForMap("SELECT oppo_pool_id, old_charger_person, last_join_reason FROM crm_opportunity_pool_oppo "
                + "WHERE opportunity_id = ?", id);
        assertEquals(poolId, ((Number) inPool.get("oppo_pool_id")).longValue());
        assertEquals(1L, ((Number) inPool.get("old_charger_person")).longValue());
        assertEquals("长期未跟进", inPool.get("last_join_reason"));
        // User 1 is the pool's manager, so the permission endpoint answers isManage.
        mvc.perform(get("/crm/opportunityPool/opportunityPoolOppo/getOpportunityPoolOppoPermission").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data").value("isManage"));
        // The pool list is searched by the tagged name with an empty last-join-user filter, and it
        // finds the one released row.
        postJson("/crm/opportunityPool/opportunityPoolOppo/hussarQueryopportunityPoolOppoCondition_1Page", "{\"current\":1,\"size\":10,"
                + "\"opportunityPoolOppoopportunityNameFullLike\":\"释放" + tag + "\",\"opportunityPoolOppolastJoinUserNameFullLike\":\"\"}")
                .andExpect(jsonPath("$.data.count").value(1));

        // Claim takes a JSON array of id strings; afterwards the opportunity is back in
        // crm_opportunity with user 1 as claimer and this pool's id recorded.
        postJson("/crm/opportunityPool/opportunityPoolOppo/claimOpportunity", "[\"" + id + "\"]")
                .andExpect(jsonPath("$.msg").value("认领成功"));
        Map<String, Object> claimed = jdbc.queryForMap("SELECT charge_person_id, claim_person, resource_pool_id FROM crm_opportunity "
                + "WHERE opportunity_id = ?", id);
        assertEquals(1L, ((Number) claimed.get("claim_person")).longValue());
        assertEquals(poolId, ((Number) claimed.get("resource_pool_id")).longValue());
        // The claimed row has left the pool table.
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM crm_opportunity_pool_oppo WHERE opportunity_id = ?", Integer.class, id));
    }

    @Test
    void theClaimRuleAllowsOneClaimADayAndAPoolWithOpportunitiesIsKept() throws Exception {
        long poolId = pool();
        long first = opportunity("一"), second = opportunity("二");
        release(poolId, first, second);

        // The first claim of the day is within the limit of one.
        postJson("/crm/opportunityPool/opportunityPoolOppo/claimOpportunity", "[\"" + first + "\"]")
                .andExpect(jsonPath("$.msg").value("认领成功"));
        // The refusal is thrown instead of being turned into a response, so the test catches it
        // and reads the message from its cause.
        Exception refused = assertThrows(Exception.class,
                () -> postJson("/crm/opportunityPool/opportunityPoolOppo/claimOpportunity", "[\"" + second + "\"]"));
        assertEquals("限制最多认领1条", refused.getCause().getMessage());

        // The second opportunity is still in the pool, so deletion is refused with a message that
        // counts one opportunity.
        postJson("/crm/opportunityPoolManage/opportunityPoolDelete", "{\"oppoPoolId\":" + poolId + "}")
                .andExpect(jsonPath("$.msg").value("公海池内有1条商机，无法删除"));
    }

    @Test
    void anOpportunityCannotBeReleasedToAPoolOnceWon() throws Exception {
        long poolId = pool();
        long won = opportunity("赢单");
        // A stage with stage_type '20', the type of the won stage in the stage processes the other
        // test file saves; the release below must be refused once the opportunity points at it.
        long stage = IdWorker.getId();
        jdbc.update("INSERT INTO crm_opportunity_stage (customer_stage_id, customer_stage_name, stage_type, order_number, del_flag) "
                + "VALUES (?, '赢单', '20', '9', '0')", stage);
        // The stage id is bound as text.
        jdbc.update("UPDATE crm_opportunity SET customer_stage_id = ? WHERE opportunity_id = ?", String.valueOf(stage), won);
        postJson("/crm/opportunityPoolManage/releaseToPublicPoolBatch", "{\"opportunityIdList\":[" + won + "],\"opportunityPoolId\":"
                + poolId + ",\"reason\":\"x\"}").andExpect(jsonPath("$.msg").value("当前商机已赢单"));
    }

    @Test
    void theApprovalFormSavesAnOpportunityThatWaitsForTheProcess() throws Exception {
        // Submitting the form both saves an opportunity and starts the opportunity_approval
        // process; the response data is the new id as a string.
        String body = postJson("/crm/sj/crmOpportunityTask/flowFormSubmit", "{\"processDefinitionKey\":\"opportunity_approval\","
                + "\"isSubmit\":true,\"formdata\":{\"opportunityName\":\"审批" + tag + "\",\"customerName\":\"客户" + tag + "\","
                + "\"opportunityAmount\":5000.0}}").andExpect(jsonPath("$.msg").value("提交流程表单成功"))
                .andReturn().getResponse().getContentAsString();
        String id = JsonPath.read(body, "$.data");
        // While the process runs the saved row has state '5'.
        assertEquals("5", jdbc.queryForObject("SELECT state FROM crm_opportunity WHERE opportunity_id = ?", String.class, id));
        mvc.perform(get("/crm/sj/crmOpportunityTask/formQuery").param("id", id))
                .andExpect(jsonPath("$.data.opportunityName").value("审批" + tag))
                .andExpect(jsonPath("$.data.opportunityNo").value(containsString("SJ")));
        // a process still running may be withdrawn with its opportunity
        postJson("/crmOpportunityTask/deleteOpportunityProcess", "{\"opportunityIds\":[\"" + id + "\"]}").andExpect(jsonPath("$.data").value(true));
        // Withdrawal marks the row deleted with del_flag '1' but leaves it in the table.
        assertEquals("1", jdbc.queryForObject("SELECT del_flag FROM crm_opportunity WHERE opportunity_id = ?", String.class, id));
    }

    @Test
    void theStageDataSetListsTheStagesOfAProcess() throws Exception {
        // A fresh id used only as a filter value; the query needs no crm_stage_process row for it.
        long process = IdWorker.getId();
        jdbc.update("INSERT INTO crm_opportunity_stage (customer_stage_id, customer_stage_name, stage_process_id, order_number, del_flag) "
                + "VALUES (?, '立项', ?, '1', '0'), (?, '签约', ?, '2', '0')", IdWorker.getId(), process, IdWorker.getId(), process);
        // The data set filters on the delete flag and the process id, so exactly the two stages
        // inserted above match.
        postJson("/crm/sj/crmOpportunityStage/hussarQuerycrmOpportunityStageCondition_1", "{\"crmOpportunityStageDelFlagEqual\":\"0\","
                + "\"crmOpportunityStageStageProcessIdEqual\":" + process + "}")
                .andExpect(jsonPath("$.data.count").value(2))
                .andExpect(jsonPath("$.data.data[*].customerStageName", hasItem("签约")));
    }

    @Test
    void anImportedRowKeepsItsIndustryAndRegion() throws Exception {
        long poolId = pool();
        // The template comes from the endpoint, so the sheet already has the header row the import
        // expects, and row 1 is the first data row.
        Workbook book = WorkbookFactory.create(new ByteArrayInputStream(mvc.perform(get("/crm/opportunityPool/opportunityPoolOppo/importTemplate"))
                .andReturn().getResponse().getContentAsByteArray()));
        Row row = book.getSheetAt(0).createRow(1);
        // Columns 0 to 2 take name, process and customer, and 13 to 15 take industry, province and
        // city as names.
        Map.of(0, "导入" + tag, 1, "默认流程", 2, "客户" + tag, 13, "软件和信息技术服务业", 14, "浙江省", 15, "杭州市")
                .forEach((c, value) -> row.createCell(c).setCellValue(value));
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        book.write(file);
        // The pool id travels as a multipart part named oppoPoolId, next to the file.
        mvc.perform(multipart("/crm/opportunityPool/opportunityPoolOppo/import").file(new MockMultipartFile("file", "商机.xlsx", null, file.toByteArray()))
                .file(new MockMultipartFile("oppoPoolId", "", "text/plain", String.valueOf(poolId).getBytes()))).andExpect(jsonPath("$.success").value(true));
        // The names are stored as codes: the industry as the text "65", province and city as
        // numbers, and Map.equals needs these value types to match what JDBC returns.
        assertEquals(Map.of("trade", "65", "province", 330000, "city", 330100), jdbc.queryForMap("SELECT trade, province, city "
                + "FROM crm_opportunity_pool_oppo WHERE opportunity_name = ?", "导入" + tag));
    }
}
