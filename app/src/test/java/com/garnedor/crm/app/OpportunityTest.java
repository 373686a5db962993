/*
 * Drives the opportunity endpoints through MockMvc inside a transaction that rolls back, using
 * jdbc both to seed rows no endpoint makes and to check what the endpoints wrote. Most tests begin
 * with process(), which saves and publishes a five-stage process named with the test's tag, then
 * stages() to read its stage ids in order, then opportunity() to add opportunities for one
 * customer through /opportunity/add. refusal() recovers the message of an exception a service
 * throws in place of an answer. noCode() sends real HTTP to the no-code endpoints on the server's
 * own port, whose data lives outside the transaction, and the no-code tests combine it with the
 * business-process endpoints.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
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
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Part 010_core, opportunities: the list, the sales funnel, stage processes and promotion, duplicate
 * checks and the smaller opportunity jobs. Every test makes its own stage process, customer and
 * opportunities (names made unique), and its rows roll back.
 */
@Transactional
class OpportunityTest extends CrmTestBase {

    /**
     * Appended to each name a test writes, so lookups by name find this test's rows only; a new
     * value comes with each test instance.
     */
    final String tag = String.valueOf(IdWorker.getId());
    /**
     * Also sent as the productId of the product line opportunity() adds, which lets the statistics
     * test ask for that product by this id.
     */
    final long customerId = IdWorker.getId();

    ResultActions postJson(String url, String json) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /** the message of the error a refused request ends in (the code throws it; no handler turns it into an answer) */
    String refusal(String url, String json) {
        // assertThrows catches what MockMvc.perform throws, and the service's own exception is its
        // cause, e.g. the message that the opportunity is already in a stage.
        Exception e = assertThrows(Exception.class, () -> postJson(url, json));
        return e.getCause().getMessage();
    }

    <T> T data(ResultActions result, String path) throws Exception {
        // The type T is taken from the call site, so a wrong expectation shows as a
        // ClassCastException where the result is used.
        return JsonPath.read(result.andReturn().getResponse().getContentAsString(), path);
    }

    /** a published stage process: 初步接洽(00), 需求确认(10), 商务谈判(10), 赢单(20), 输单(21); the first
     *  two may cross to won or lost, 商务谈判 may not */
    long process() throws Exception {
        // Added to the first two stages only, listing stage types 20 and 21 each with mustComplete
        // '0'; 商务谈判 has no crossing list, which the win test relies on.
        String crossing = ",\"crossingList\":[{\"stageType\":\"20\",\"mustComplete\":\"0\"},{\"stageType\":\"21\",\"mustComplete\":\"0\"}]";
        // publishStatus "1" publishes the process; the test fails here if the save does not report
        // success.
        postJson("/stage/saveStageProcess", "{\"processName\":\"流程" + tag + "\",\"moduleId\":\"2\",\"permissionScope\":\"0\","
                + "\"publishStatus\":\"1\",\"stageList\":["
                + "{\"customerStageName\":\"初步接洽\",\"stageNameValue\":\"1\",\"stageType\":\"00\",\"orderNumber\":\"1\",\"successRate\":10" + crossing + "},"
                + "{\"customerStageName\":\"需求确认\",\"stageNameValue\":\"2\",\"stageType\":\"10\",\"orderNumber\":\"2\",\"successRate\":40" + crossing + "},"
                + "{\"customerStageName\":\"商务谈判\",\"stageNameValue\":\"3\",\"stageType\":\"10\",\"orderNumber\":\"3\",\"successRate\":70},"
                + "{\"customerStageName\":\"赢单\",\"stageNameValue\":\"4\",\"stageType\":\"20\",\"orderNumber\":\"4\",\"successRate\":100},"
                + "{\"customerStageName\":\"输单\",\"stageNameValue\":\"5\",\"stageType\":\"21\",\"orderNumber\":\"5\",\"successRate\":0}]}")
                .andExpect(jsonPath("$.success").value(true));
        // Read back by the tagged process name; the duplicate-name check in saveStageProcess keeps
        // that name to one row.
        return jdbc.queryForObject("SELECT stage_process_id FROM crm_stage_process WHERE process_name = ?", Long.class, "流程" + tag);
    }

    List<Long> stages(long processId) {
        // order_number is text, so it is cast to sort numerically ('10' would sort before '2' as
        // text); index 0 is 初步接洽 and index 4 the lost stage.
        return jdbc.queryForList("SELECT customer_stage_id FROM crm_opportunity_stage WHERE stage_process_id = ? "
                + "ORDER BY CAST(order_number AS SIGNED)", Long.class, processId);
    }

    /** an opportunity of the test's customer, made through the API, with one product line of its amount */
    long opportunity(String name, long processId, long stageId, int amount) throws Exception {
        // The customer is inserted only on the first call, so several opportunities in one test
        // share it without a duplicate key.
        if (jdbc.queryForObject("SELECT COUNT(*) FROM crm_customer WHERE customer_id = ?", Integer.class, customerId) == 0) {
            jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, del_flag, charge_person_id, own_department) "
                    + "VALUES (?, ?, '0', 1, 100001)", customerId, "客户" + tag);
        }
        // Amount, sellPrice and totalPrice all carry the same value with productNumber "1", so the
        // product line equals the opportunity amount; the new id comes back as the response data.
        return ((Number) data(postJson("/opportunity/add", "{\"opportunityName\":\"" + name + tag + "\",\"customerId\":" + customerId
                + ",\"customerName\":\"客户" + tag + "\",\"stageProcessId\":" + processId + ",\"customerStageId\":\"" + stageId
                + "\",\"opportunityAmount\":\"" + amount + "\",\"opopportunityType\":\"1\",\"productList\":[{\"productId\":" + customerId
                + ",\"productName\":\"产品" + tag + "\",\"sellPrice\":\"" + amount + "\",\"productNumber\":\"1\",\"totalPrice\":\""
                + amount + "\"}]}"), "$.data")).longValue();
    }

    @Test
    void anAddedOpportunityIsListedWithItsStageNameAndAmount() throws Exception {
        long process = process();
        opportunity("调度系统", process, stages(process).get(1), 150000);
        // another user's opportunity, out of this user's data rights, is not listed although the request names no view
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, charge_person_id, own_department, del_flag) "
                + "VALUES (?, ?, 424242, 424242, '0')", IdWorker.getId(), "调度系统" + tag + "外");

        // The row inserted above for user 424242 has a name that begins with the searched name, so
        // a total of 1 holds only because data rights leave it out; the amount comes back as a
        // string with two decimals.
        postJson("/opportunity/selectCrmOpportunityList", "{\"current\":1,\"size\":10,\"opportunityName\":\"调度系统" + tag + "\"}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].customerStageName").value("需求确认"))
                .andExpect(jsonPath("$.data.records[0].opportunityAmount").value("150000.00"))
                .andExpect(jsonPath("$.data.records[0].opportunityNo").value(containsString("SJ")));
        // The unrestricted list shows the customer name opportunity() sent.
        postJson("/global/opportunity/listNoPermission", "{\"current\":1,\"size\":10,\"opportunityName\":\"调度系统" + tag + "\"}")
                .andExpect(jsonPath("$.data.records[0].customerName").value("客户" + tag));
    }

    @Test
    void theFunnelCountsAndSumsTheOpportunitiesOfEachStageAndListsTheOthersWithNought() throws Exception {
        // Two opportunities go to stage 0 (100000 + 50000), none to stage 1 and one to stage 2
        // (30000).
        long process = process();
        List<Long> stages = stages(process);
        opportunity("甲", process, stages.get(0), 100000);
        opportunity("乙", process, stages.get(0), 50000);
        opportunity("丙", process, stages.get(2), 30000);

        ResultActions funnel = postJson("/opportunity/selectOpportunityAnalysisSum", "{\"stageProcessId\":" + process
                + ",\"customerStageId\":\"" + stages.get(0) + "," + stages.get(1) + "," + stages.get(2) + "\"}");
        // One entry per stage of the process, five, with won and lost at zero; amount is the
        // count, money the sum, and tenThousand the sum in tens of thousands, e.g. 150000 / 10000
        // = 15.0; totalProductAmount, a string, is 180000 over the three filtered stages.
        funnel.andExpect(jsonPath("$.data.list", hasSize(5)))
                .andExpect(jsonPath("$.data.list[0].name").value("初步接洽"))
                .andExpect(jsonPath("$.data.list[0].amount").value(2))
                .andExpect(jsonPath("$.data.list[0].tenThousand").value(15.0))
                .andExpect(jsonPath("$.data.list[1].amount").value(0))
                .andExpect(jsonPath("$.data.list[2].money").value(30000.0))
                .andExpect(jsonPath("$.data.list[3].name").value("赢单"))
                .andExpect(jsonPath("$.data.totalProductAmount").value("180000"));

        // a stage left out of the filter is listed but not counted
        postJson("/opportunity/selectOpportunityAnalysisSum", "{\"stageProcessId\":" + process + ",\"customerStageId\":\"" + stages.get(2) + "\"}")
                .andExpect(jsonPath("$.data.list[0].amount").value(0))
                .andExpect(jsonPath("$.data.list[2].amount").value(1))
                .andExpect(jsonPath("$.data.totalProductAmount").value("30000"));
    }

    @Test
    void promotionMovesToTheStageRecordsItAndRefusesTheStageItIsIn() throws Exception {
        long process = process();
        List<Long> stages = stages(process);
        long id = opportunity("推进", process, stages.get(0), 1000);

        // Promotion from stage 0 to stage 1 sets the stage id and state '2' and writes a stage
        // record naming the new stage.
        postJson("/opportunity/changeOpportunityStage", "{\"opportunityId\":" + id + ",\"stageId\":" + stages.get(1) + "}")
                .andExpect(jsonPath("$.msg").value("阶段变更成功"));
        Map<String, Object> row = jdbc.queryForMap("SELECT customer_stage_id, state FROM crm_opportunity WHERE opportunity_id = ?", id);
        assertEquals(stages.get(1).longValue(), ((Number) row.get("customer_stage_id")).longValue());
        assertEquals("2", row.get("state"));
        assertEquals("需求确认", jdbc.queryForObject("SELECT after_stage_name FROM crm_oppty_stage_record WHERE opportunity_id = ?",
                String.class, id));

        // Asking for the stage the opportunity already has is refused by a thrown exception, whose
        // message names the stage.
        assertEquals("该商机已处于【需求确认】阶段",
                refusal("/opportunity/changeOpportunityStage", "{\"opportunityId\":" + id + ",\"stageId\":" + stages.get(1) + "}"));
    }

    @Test
    void winningNeedsACrossingFromTheCurrentStageAndKeepsTheWinDate() throws Exception {
        long process = process();
        List<Long> stages = stages(process);
        // blocked sits in 商务谈判, which has no crossings, and id in 需求确认, whose crossings include
        // type 20.
        long blocked = opportunity("谈判", process, stages.get(2), 1000);
        long id = opportunity("赢单", process, stages.get(1), 2000);

        // Winning from a stage with no crossing to the won type is refused by a thrown exception.
        assertEquals("该阶段无法推进到结束阶段",
                refusal("/opportunity/changeOpportunityStageWin", "{\"opportunityId\":" + blocked + ",\"stageId\":" + stages.get(3) + "}"));

        // paramMap carries the fields saved with the win, here the win date; after the win the
        // row's state is '8'.
        postJson("/opportunity/changeOpportunityStageWin", "{\"opportunityId\":" + id + ",\"stageId\":" + stages.get(3)
                + ",\"paramMap\":{\"opportunityId\":\"" + id + "\",\"successDate\":\"2026-05-20\"}}")
                .andExpect(jsonPath("$.success").value(true));
        assertEquals("8", jdbc.queryForObject("SELECT state FROM crm_opportunity WHERE opportunity_id = ?", String.class, id));
        // the win date is a date, read back as the text LocalDate.parse takes
        mvc.perform(get("/opportunity/detail").param("opportunityId", String.valueOf(id)))
                .andExpect(jsonPath("$.data.successDate").value("2026-05-20"))
                .andExpect(jsonPath("$.data.customerStageName").value("赢单"));
    }

    @Test
    void theSameNameForTheSameCustomerIsADuplicateAnotherNameIsNot() throws Exception {
        long process = process();
        // One opportunity is added so the first check finds the same name under the same customer.
        opportunity("查重", process, stages(process).get(0), 1000);

        // The same tagged name with the same customer id refuses saving; another name for the same
        // customer allows it.
        postJson("/opportunity/opportunityCheckRepeat", "{\"opportunityName\":\"查重" + tag + "\",\"customerName\":\"客户" + tag
                + "\",\"customerId\":\"" + customerId + "\"}")
                .andExpect(jsonPath("$.data.allowSaving").value(false));
        postJson("/opportunity/opportunityCheckRepeat", "{\"opportunityName\":\"别的" + tag + "\",\"customerName\":\"客户" + tag
                + "\",\"customerId\":\"" + customerId + "\"}")
                .andExpect(jsonPath("$.data.allowSaving").value(true));
    }

    @Test
    void onlyAStateTheConfigNamesCanBePendedAndActivationUndoesIt() throws Exception {
        long process = process();
        List<Long> stages = stages(process);
        // Both start in stage 0; moved is then promoted, which sets its state to '2' as the
        // promotion test shows.
        long fresh = opportunity("挂起", process, stages.get(0), 1000);
        long moved = opportunity("已推进", process, stages.get(0), 1000);
        postJson("/opportunity/changeOpportunityStage", "{\"opportunityId\":" + moved + ",\"stageId\":" + stages.get(1) + "}");

        // Pend reports failure in its message, not by an exception; moved is no longer in the
        // state the message allows.
        postJson("/opportunity/opportunityPend", "{\"opportunityIds\":[\"" + moved + "\"],\"pendReason\":\"预算冻结\"}")
                .andExpect(jsonPath("$.msg").value("挂起失败；失败原因：只有待跟进状态可以挂起"));
        postJson("/opportunity/opportunityPend", "{\"opportunityIds\":[\"" + fresh + "\"],\"pendReason\":\"预算冻结\"}")
                .andExpect(jsonPath("$.msg").value("挂起成功"));
        // The pended row's state is '14', and activation sets it back to '1'.
        assertEquals("14", jdbc.queryForObject("SELECT state FROM crm_opportunity WHERE opportunity_id = ?", String.class, fresh));
        postJson("/opportunity/opportunityActivate", "{\"opportunityIds\":[\"" + fresh + "\"]}")
                .andExpect(jsonPath("$.msg").value("激活成功"));
        assertEquals("1", jdbc.queryForObject("SELECT state FROM crm_opportunity WHERE opportunity_id = ?", String.class, fresh));
    }

    @Test
    void aStageProcessNameIsUniqueAndItsDetailCarriesTheCrossings() throws Exception {
        long process = process();
        // The second save reuses the tagged name and is refused even though this body has no
        // stages.
        postJson("/stage/saveStageProcess", "{\"processName\":\"流程" + tag + "\",\"moduleId\":\"2\",\"permissionScope\":\"0\"}")
                .andExpect(jsonPath("$.msg").value("流程名称已存在"));
        // The detail holds all five stages, with stage 0's crossings including type 21 and stage
        // 2's crossing list empty; used is false.
        mvc.perform(get("/stage/selectStageProcessDetail").param("id", String.valueOf(process)))
                .andExpect(jsonPath("$.data.stageList", hasSize(5)))
                .andExpect(jsonPath("$.data.stageList[0].crossingList[*].stageType", hasItem("21")))
                .andExpect(jsonPath("$.data.stageList[2].crossingList", hasSize(0)))
                .andExpect(jsonPath("$.data.used").value(false));
    }

    @Test
    void productLinesAddedToAnOpportunityAreListed() throws Exception {
        long process = process();
        long id = opportunity("产品", process, stages(process).get(0), 1000);
        // opportunity() already added one product line, so after this add the list holds two.
        postJson("/opportunityProduct/add", "[{\"opportunityId\":" + id + ",\"productId\":" + IdWorker.getId() + ",\"productName\":\"中间件"
                + tag + "\",\"sellPrice\":\"45000\",\"productNumber\":\"2\",\"totalPrice\":\"90000\"}]")
                .andExpect(jsonPath("$.data").value(true));
        mvc.perform(get("/opportunityProduct/list").param("opportunityId", String.valueOf(id)))
                .andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[*].opportunityProduct.productName", hasItem("中间件" + tag)));
    }

    @Test
    void statusRowsAreSavedAndReadBack() throws Exception {
        long process = process();
        long id = opportunity("状态", process, stages(process).get(0), 1000);
        // The save's response is not checked; the new status row is found by opportunity id and
        // read back through its own id.
        postJson("/opportunityStatus/saveStatus", "{\"opportunityId\":\"" + id + "\",\"status\":\"3\"}");
        Long statusId = jdbc.queryForObject("SELECT id FROM crm_opportunity_status WHERE opportunity_id = ?", Long.class, id);
        mvc.perform(get("/opportunityStatus/statusInfo").param("id", String.valueOf(statusId)))
                .andExpect(jsonPath("$.data.status").value("3"))
                .andExpect(jsonPath("$.data.createName").value("管理员"));
    }

    @Test
    void anAbnormalSourceIsRecordedOnceAndNeedsAReason() throws Exception {
        long process = process();
        long id = opportunity("判异", process, stages(process).get(0), 1000);
        // One item shared by all the requests below, so each refers to the same opportunity.
        String item = "\"opportunities\":[{\"opportunityId\":" + id + ",\"opportunityFromType\":\"0\"}]";
        // With no reason the request is refused by a thrown exception.
        assertEquals("纳入原因不能为空", refusal("/opportunity/abnormal/addManual", "{" + item + "}"));
        postJson("/opportunity/abnormal/addManual", "{" + item + ",\"abnormalReason\":\"来源存疑\"}")
                .andExpect(jsonPath("$.msg").value("成功纳入 1 条商机"));
        // After the record is added, checkExists returns it for the same item.
        postJson("/opportunity/abnormal/checkExists", "{" + item + "}")
                .andExpect(jsonPath("$.data", hasSize(1)));
        // processTab 0 lists the record with its reason and the opportunity's current stage name.
        postJson("/opportunity/abnormal/page", "{\"current\":1,\"size\":10,\"processTab\":0,\"opportunityName\":\"判异" + tag + "\"}")
                .andExpect(jsonPath("$.data.records[0].abnormalReason").value("来源存疑"))
                .andExpect(jsonPath("$.data.records[0].customerStageName").value("初步接洽"));
    }

    @Test
    void theMergeViewListsTheChosenOpportunities() throws Exception {
        long process = process();
        // The two opportunities sit in different stages, so the view must report each one's own
        // stage name.
        long a = opportunity("合并甲", process, stages(process).get(0), 1000);
        long b = opportunity("合并乙", process, stages(process).get(1), 2000);
        mvc.perform(get("/opportunityMerge/getList").param("opportunityIds", a + "," + b))
                .andExpect(jsonPath("$.data[*].opportunityName", hasItem("合并乙" + tag)))
                .andExpect(jsonPath("$.data[*].customerStageName", hasItem("需求确认")));
    }

    @Test
    void theSuccessRateConfigIsStoredAndItsModelsListed() throws Exception {
        // Models 1 and 2 are in use with 2 as default; the listing then holds two models, and the
        // filter finds model 2 with isDefault 1.
        postJson("/opportunity/successRateConfig/saveConfig", "{\"modelsInUse\":\"1,2\",\"defaultModel\":\"2\",\"modelOneConfig\":{},"
                + "\"modelTwoConfig\":{\"successRateDic\":[]}}").andExpect(jsonPath("$.success").value(true));
        mvc.perform(get("/opportunity/successRateConfig/getSuccessRateModel"))
                .andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[?(@.modelId == 2)].isDefault", hasItem(1)));
    }

    @Test
    void stageRulesSuggestALaterStageByKeywordAndGuidesBelongToTheirStage() throws Exception {
        long process = process();
        List<Long> stages = stages(process);
        // A rule with two keywords separated by 、 whose target is stage index 2; text containing
        // the first keyword, sent from stage 0, yields that one stage.
        jdbc.update("INSERT INTO crm_opportunity_stage_rules (rule_id, rule, target_stage, rule_type) VALUES (?, '方案确认、报价', ?, 10)",
                IdWorker.getId(), stages.get(2));
        postJson("/hussarApi/opportunity/stage/applyRules", "{\"text\":\"客户已完成方案确认\",\"stage\":" + stages.get(0)
                + ",\"stageProcessId\":" + process + "}")
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].stageName").value("商务谈判"));
        // The guide belongs to stage 1 and is listed by that stage id.
        jdbc.update("INSERT INTO crm_opportunity_stage_guide (guide_id, stage_id, guide_type, guide_title, order_number, del_flag) "
                + "VALUES (?, ?, '1', '准备方案', 1, '0')", IdWorker.getId(), stages.get(1));
        mvc.perform(get("/opportunity/stage/guide/list").param("stageId", String.valueOf(stages.get(1))))
                .andExpect(jsonPath("$.data[0].guideTitle").value("准备方案"));
    }

    @Test
    void withTheAiPredictionOnItsWordsMeetTheKeywordsAndItsOutcomeNamesAStage() throws Exception {
        // set before anything reads it: MyBatis keeps what it read for the rest of the test's transaction
        AnalysisTest.config(jdbc, "ai_predict_stage", "1");
        // Same rule as the keyword test, but here the text adds more words and the expected result
        // holds two stages.
        long process = process();
        List<Long> stages = stages(process);
        jdbc.update("INSERT INTO crm_opportunity_stage_rules (rule_id, rule, target_stage, rule_type) VALUES (?, '方案确认、报价', ?, 10)",
                IdWorker.getId(), stages.get(2));
        // forgetConfigs runs in finally, so it happens even when the expectation fails.
        try {
            // With the prediction on, the answer holds the keyword stage and 赢单 in any order.
            postJson("/hussarApi/opportunity/stage/applyRules", "{\"text\":\"客户已完成方案确认，已签约\",\"stage\":" + stages.get(0)
                    + ",\"stageProcessId\":" + process + "}")
                    .andExpect(jsonPath("$.data[*].stageName", org.hamcrest.Matchers.containsInAnyOrder("商务谈判", "赢单")));
        } finally {
            AnalysisTest.forgetConfigs();
        }
    }

    @Test
    void theApiAndStatisticsReadTheOpportunityAndItsProducts() throws Exception {
        long process = process();
        long id = opportunity("接口", process, stages(process).get(1), 8000);
        // The stage field carries the stage name, not its id.
        mvc.perform(get("/opportunityApi/selectOpportunityInfoById").param("opportunityId", String.valueOf(id)))
                .andExpect(jsonPath("$.data.opportunityName").value("接口" + tag))
                .andExpect(jsonPath("$.data.stage").value("需求确认"));
        // The product id asked for is customerId because opportunity() used it as the line's
        // productId; this year's figures hold the one opportunity and its 8000.
        postJson("/opportunityStatistics/statisticsByProduct", "{\"userId\":1,\"productIds\":[" + customerId + "]}")
                .andExpect(jsonPath("$.data.thisYear.opportunityCount").value(1))
                .andExpect(jsonPath("$.data.thisYear.opportunityAmount").value(8000.0));
        // The KPI list, filtered by the test's customer, finds the opportunity.
        postJson("/opportunitySalesKPI/selectOpportunityList", "{\"customerList\":[" + customerId + "],\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records[0].opportunityName").value("接口" + tag));
    }

    @Test
    void aBusinessProcessIsFoundByKeyAndSwitched() throws Exception {
        // The tagged key makes the row unique to this test; it starts in state '1'.
        String key = "process" + tag;
        jdbc.update("INSERT INTO crm_business_process (process_id, state, process_key) VALUES (?, '1', ?)", IdWorker.getId(), key);
        // update finds the process by key and switches it to state '2', which the select by key
        // then returns.
        postJson("/businessProcess/update", "{\"processKey\":\"" + key + "\",\"state\":\"2\"}").andExpect(jsonPath("$.data").value(true));
        postJson("/businessProcess/selectBusinessProcess", "{\"processKey\":\"" + key + "\"}")
                .andExpect(jsonPath("$.data.state").value("2"));
    }

    @Test
    void aRequirementKeepsTheFilledFieldsOfItsTemplateAndRecordsTheChange() throws Exception {
        long process = process();
        long id = opportunity("需求", process, stages(process).get(0), 1000);
        // Ids for one template, one field group and two text fields: 用户规模 is required, 部署方式 is
        // not.
        long template = IdWorker.getId(), group = IdWorker.getId(), size = IdWorker.getId(), mode = IdWorker.getId();
        jdbc.update("INSERT INTO crm_table_template (template_id, template_name, req_type, use_state, del_flag) VALUES (?, ?, '1', '1', '0')",
                template, "模板" + tag);
        jdbc.update("INSERT INTO crm_table_field_group (field_group_id, template_id, field_group_name, order_num) VALUES (?, ?, '基本信息', 1)",
                group, template);
        jdbc.update("INSERT INTO crm_table_template_field (field_id, template_id, field_group_id, label_name, field_type, required_flag, "
                + "show_flag, order_num, del_flag) VALUES (?, ?, ?, '用户规模', '1', '1', '1', 1, '0'), (?, ?, ?, '部署方式', '1', '0', '1', 2, '0')",
                size, template, group, mode, template, group);

        // The first save fills only the required field, so filledFieldCount is 1; the empty value
        // does not count.
        String fields = "\"fieldList\":[{\"fieldId\":" + size + ",\"fieldValue\":\"500\"},{\"fieldId\":" + mode + ",\"fieldValue\":\"\"}]";
        postJson("/opportunityRequirement/saveOrUpdateOpportunityReq", "{\"opportunityId\":" + id + ",\"templateId\":" + template + "," + fields + "}")
                .andExpect(jsonPath("$.data").value(true));
        mvc.perform(get("/api/opportunityRequirement/requirementList").param("opportunityId", String.valueOf(id)))
                .andExpect(jsonPath("$.data[0].filledFieldCount").value(1))
                .andExpect(jsonPath("$.data[0].templateName").value("模板" + tag));
        // The requirement id is needed to update the same requirement instead of making a second
        // one.
        Long requirement = jdbc.queryForObject("SELECT requirement_id FROM crm_opportunity_requirement WHERE opportunity_id = ?", Long.class, id);
        // The second save changes the first value and fills the second; the record list then has
        // two entries, one showing 私有云 after the change.
        postJson("/opportunityRequirement/saveOrUpdateOpportunityReq", "{\"requirementId\":" + requirement + ",\"opportunityId\":" + id
                + ",\"templateId\":" + template + ",\"fieldList\":[{\"fieldId\":" + size + ",\"fieldValue\":\"800\"},{\"fieldId\":" + mode
                + ",\"fieldValue\":\"私有云\"}]}");
        postJson("/opportunityRequirement/selectReqRecord", "{\"requirementId\":" + requirement + ",\"opportunityId\":" + id
                + ",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records", hasSize(2)))
                .andExpect(jsonPath("$.data.records[*].changeAfter", hasItem(containsString("私有云"))));
    }

    @Test
    void aSuccessCaseIsStoredForItsOpportunity() throws Exception {
        long process = process();
        long id = opportunity("案例", process, stages(process).get(0), 1000);
        // The case is found by its tagged name to get the id the form query needs.
        postJson("/opportunitySuccessCase/insert", "{\"caseName\":\"案例" + tag + "\",\"opportunityId\":" + id + ",\"salesStory\":\"三次拜访\"}")
                .andExpect(jsonPath("$.data").value(true));
        Long caseId = jdbc.queryForObject("SELECT case_id FROM crm_opportunity_success_case WHERE case_name = ?", Long.class, "案例" + tag);
        // The form query returns the opportunity id as a number equal to the long the helper
        // returned.
        mvc.perform(get("/crm/cgal/crmOpportunitySuccessCase1/formQuery").param("id", String.valueOf(caseId)))
                .andExpect(jsonPath("$.data.salesStory").value("三次拜访"))
                .andExpect(jsonPath("$.data.opportunityId").value(id));
    }

    @Test
    void theRunningProcessOfAnOpportunityIsListedWithItsTask() throws Exception {
        // The submitted form starts the opportunity_approval process; the response data is the new
        // opportunity id, used as the business key.
        String id = data(postJson("/crm/sj/crmOpportunityTask/flowFormSubmit", "{\"processDefinitionKey\":\"opportunity_approval\",\"participantSelect\":\"1\","
                + "\"formdata\":{\"opportunityName\":\"审批" + tag + "\",\"customerName\":\"客户" + tag + "\",\"opportunityAmount\":5000.0}}"), "$.data");
        // The open task is read from wf_task; its id is text there but numeric in the answer,
        // hence Long.parseLong below.
        String task = jdbc.queryForObject("SELECT task_id FROM wf_task WHERE business_key = ? AND state = 'todo'", String.class, id);
        postJson("/businessProcess/selectOpportunityProcessInfo", "{\"businessId\":\"" + id + "\"}")
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].processKey").value("opportunity_approval"))
                .andExpect(jsonPath("$.data[0].processInstState").value("0"))
                .andExpect(jsonPath("$.data[0].taskId").value(Long.parseLong(task)));
    }

    /**
     * The port noCode builds its URLs from.
     */
    @Value("${server.port}")
    int port;

    /** a request to the no-code platform's stand-in over HTTP, as the platform's own users send it: what it keeps
     *  is its own, outside the test's transaction, where the program's calls to it find it */
    <T> T noCode(String path, String json) throws Exception {
        // A new HttpClient per call; the response status is not checked, only $.data is read from
        // the body.
        HttpResponse<String> answer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port
                + "/stand-in/nocode" + path)).header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build(),
                HttpResponse.BodyHandlers.ofString());
        return JsonPath.read(answer.body(), "$.data");
    }

    /** the signed-in user's no-code user id */
    String noCodeUser() throws Exception {
        // Registers or fetches the no-code user tied to CRM user 1 and returns its id, which the
        // records and tasks below use as the acting user.
        return (String) this.<Map<String, Object>>noCode("/users", "{\"crmUserId\":1,\"userName\":\"管理员\"}").get("id");
    }

    /** a record saved on a no-code form, its process waiting for the approver */
    Map<String, Object> noCodeRecord(String appId, String formId, String title, String fields, String approver) throws Exception {
        // approver goes into the JSON array as it is, so it must already be a JSON value such as a
        // bare id; the answer holds recordId, processInstId and taskIds.
        return noCode("/formdata/save", "{\"appId\":\"" + appId + "\",\"formId\":\"" + formId + "\",\"title\":\"" + title
                + "\",\"userId\":" + noCodeUser() + ",\"approvers\":[" + approver + "],\"data\":" + fields + "}");
    }

    @Test
    void theProcessesOfAnOpportunityIncludeItsPreSalesAndQuotationRecordsOnTheNoCodeForms() throws Exception {
        long process = process();
        long id = opportunity("无代码", process, stages(process).get(0), 1000);
        // A presales record whose form field carries this opportunity's id, with the signed-in
        // user as approver.
        Map<String, Object> preSales = noCodeRecord("presales", "presales-apply", "预售立项申请" + tag,
                "{\"inputd9bm5vync92\":\"" + id + "\"}", noCodeUser());
        noCodeRecord("lims", "lims-quotation", "报价" + tag, "{\"OPPORTUNITY_ID\":\"" + id + "\"}", noCodeUser());
        // This record carries another opportunity's id, so the list below holds two processes, not
        // three.
        noCodeRecord("presales", "presales-apply", "其他商机" + tag, "{\"inputd9bm5vync92\":\"" + IdWorker.getId() + "\"}", noCodeUser());

        ResultActions processes = postJson("/businessProcess/selectOpportunityProcessInfo", "{\"businessId\":\"" + id + "\"}");
        // type '1' marks the presales record and '2' the quotation; the presales processInstId is
        // compared as a Long.
        processes.andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[?(@.type == '1')].processName").value(hasItem("预售立项申请" + tag)))
                .andExpect(jsonPath("$.data[?(@.type == '1')].processInstId").value(hasItem(Long.valueOf((String) preSales.get("processInstId")))))
                .andExpect(jsonPath("$.data[?(@.type == '2')].processName").value(hasItem("报价" + tag)))
                .andExpect(jsonPath("$.data[*].processNodeName").value(hasItem("审批")))
                .andExpect(jsonPath("$.data[*].processInstState").value(hasItem("0")))
                .andExpect(jsonPath("$.data[*].createPersonName").value(hasItem("管理员")));
    }

    @Test
    void theNoCodeTaskIdIsTheSignedInUsersOpenTaskOfTheProcess() throws Exception {
        // mine waits for the signed-in user; others waits for an approver with a random id.
        Map<String, Object> mine = noCodeRecord("presales", "presales-apply", "预售" + tag, "{}", noCodeUser());
        Map<String, Object> others = noCodeRecord("presales", "presales-apply", "预售" + tag, "{}", String.valueOf(IdWorker.getId()));

        // The answer is mine's first open task id, as a number.
        postJson("/businessProcess/getNoCodeTaskId", "{\"businessId\":\"" + mine.get("recordId") + "\",\"processInstId\":\""
                + mine.get("processInstId") + "\"}").andExpect(jsonPath("$.data").value(Long.valueOf(((List<String>) mine.get("taskIds")).get(0))));
        // another's task is not the user's; a completed one is no longer open
        postJson("/businessProcess/getNoCodeTaskId", "{\"businessId\":\"" + others.get("recordId") + "\",\"processInstId\":\""
                + others.get("processInstId") + "\"}").andExpect(jsonPath("$.data").doesNotExist());
        // Completing the task through the no-code endpoint leaves no open task, so the next lookup
        // finds none.
        noCode("/task/complete", "{\"taskId\":" + ((List<String>) mine.get("taskIds")).get(0) + ",\"userId\":" + noCodeUser() + "}");
        postJson("/businessProcess/getNoCodeTaskId", "{\"businessId\":\"" + mine.get("recordId") + "\",\"processInstId\":\""
                + mine.get("processInstId") + "\"}").andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void theProductProfileTheNoCodePlatformSendsIsStoredWithItsCrmEditor() throws Exception {
        // Fresh ids, so the profile rows found below can only be the ones this request wrote.
        long opportunity = IdWorker.getId(), product = IdWorker.getId(), matched = IdWorker.getId(), unmatched = IdWorker.getId();
        // The request holds one opportunity and product and a table of two targets, one marked "1"
        // and one "0", sent by the platform user noCodeUser() returns.
        String profile = "{\"data\":{\"inputd9bm5vync92\":\"" + opportunity + "\",\"input6tydzgtd5vl\":\"" + product + "\",\"tablerl8mky16sb7\":["
                + "{\"inputbql9vif1rmf\":\"" + matched + "\",\"selet1iwoexbssp0\":{\"value\":\"1\",\"label\":\"是\"}},"
                + "{\"inputbql9vif1rmf\":\"" + unmatched + "\",\"selet1iwoexbssp0\":{\"value\":\"0\",\"label\":\"否\"}}]},"
                + "\"op_user\":{\"id\":" + noCodeUser() + ",\"name\":\"管理员\"}}";

        // Both table rows are stored under the opportunity and product.
        postJson("/businessProcess/updateOpportunityProductProfile", profile).andExpect(jsonPath("$.data").value(true));
        // ORDER BY IS_MATCHED puts "0" first, so row 0 is the unmatched target and row 1 the
        // matched one.
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT TARGET_PROFILE_ID, IS_MATCHED, LAST_EDITOR, LAST_EDITOR_NAME "
                + "FROM CRM_OPPTY_PRODUCT_PROFILE WHERE OPPORTUNITY_ID = ? AND PRODUCT_ID = ? ORDER BY IS_MATCHED", opportunity, product);
        assertEquals(2, rows.size());
        assertEquals(List.of(unmatched, matched), List.of(((Number) rows.get(0).get("TARGET_PROFILE_ID")).longValue(),
                ((Number) rows.get(1).get("TARGET_PROFILE_ID")).longValue()));
        assertEquals(List.of("0", "1"), List.of(rows.get(0).get("IS_MATCHED"), rows.get(1).get("IS_MATCHED")));
        // the editor is the CRM user the platform's user stands for
        assertEquals(1L, ((Number) rows.get(1).get("LAST_EDITOR")).longValue());
        assertEquals("管理员", rows.get(1).get("LAST_EDITOR_NAME"));
    }

    @Test
    void theNoCodeListsShowTheWonOpportunitiesOfOrganisation100058() throws Exception {
        // All three start in stage 1, whose crossings allow winning.
        long process = process();
        List<Long> stages = stages(process);
        long won = opportunity("研究院赢单", process, stages.get(1), 3000);
        long open = opportunity("研究院在谈", process, stages.get(1), 5000);
        long elsewhere = opportunity("总部赢单", process, stages.get(1), 7000);
        // won and elsewhere are won with today's date; open stays in stage 1.
        for (long id : List.of(won, elsewhere)) {
            postJson("/opportunity/changeOpportunityStageWin", "{\"opportunityId\":" + id + ",\"stageId\":" + stages.get(3)
                    + ",\"paramMap\":{\"opportunityId\":\"" + id + "\",\"successDate\":\"" + LocalDate.now() + "\"}}")
                    .andExpect(jsonPath("$.success").value(true));
        }
        // two of them move to 研究院, picked from the organisation tree
        List<Number> institute = JsonPath.read(mvc.perform(get("/common/organAndUser/lazyOrganUserTree").param("departmentId", "100001"))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), "$.data[?(@.label == '研究院')].id");
        // won and open move to that department; elsewhere stays where it was.
        postJson("/opportunity/opportunityChangeDeptBatch", "{\"ownDepartment\":" + institute.get(0) + ",\"ownDepartmentName\":\"研究院\","
                + "\"objectIdList\":[" + won + "," + open + "]}").andExpect(jsonPath("$.success").value(true));

        // Only won opportunities of that department are listed: won is, open is not won and
        // elsewhere is in another department.
        postJson("/opportunityApi/selectOpportunityListForNoCode", "{\"current\":1,\"size\":500}")
                .andExpect(jsonPath("$.data.records[*].opportunityName", hasItem("研究院赢单" + tag)))
                .andExpect(jsonPath("$.data.records[?(@.opportunityName == '研究院在谈" + tag + "')]", hasSize(0)))
                .andExpect(jsonPath("$.data.records[?(@.opportunityName == '总部赢单" + tag + "')]", hasSize(0)))
                .andExpect(jsonPath("$.data.records[?(@.opportunityName == '研究院赢单" + tag + "')].ownDepartmentName", hasItem("研究院")));
    }

    @Test
    void aMergeMovesTheStakeholdersOfTheMergedOpportunityOnly() throws Exception {
        long process = process();
        long stage = stages(process).get(0);
        // Three opportunities of one customer in the same stage: kept absorbs merged, and other is
        // left out of the merge.
        long kept = opportunity("主", process, stage, 1000), merged = opportunity("并入", process, stage, 2000), other = opportunity("其他", process, stage, 3000);
        long[] contacts = {IdWorker.getId(), IdWorker.getId()};
        // Two contacts of the customer: 甲 becomes a stakeholder of merged, 乙 of other.
        jdbc.update("INSERT INTO crm_contact (contact_id, contact_name, customer_id, del_flag) VALUES (?, '甲', ?, '0'), (?, '乙', ?, '0')",
                contacts[0], customerId, contacts[1], customerId);
        postJson("/contactCharacter/add", "{\"contactId\":\"" + contacts[0] + "\",\"contactName\":\"甲\",\"opportunityId\":\"" + merged + "\"}");
        postJson("/contactCharacter/add", "{\"contactId\":\"" + contacts[1] + "\",\"contactName\":\"乙\",\"opportunityId\":\"" + other + "\"}");

        // The list from getList is pasted back into the merge body as JSON text through its
        // toString.
        Object list = data(mvc.perform(get("/opportunityMerge/getList").param("opportunityIds", kept + "," + merged)), "$.data");
        // Each checked property names a field and the value kept for it; chargePersonId and
        // customerStageId are filled in below.
        String checked = "{\"opportunityId\":" + kept + ",\"value\":\"%s\",\"resultValue\":\"%s\"}";
        postJson("/opportunityMerge/merge", "{\"opportunityList\":" + list + ",\"primaryOpportunity\":{\"primaryOpportunityId\":" + kept
                + ",\"checkedCustomerId\":" + customerId + ",\"checkedPropertyOpportunityInfoList\":["
                + String.format(checked, "chargePersonId", 1) + "," + String.format(checked, "customerStageId", stage) + "]}}")
                .andExpect(jsonPath("$.data").value(true));
        // Opportunity and contact ids are queried and compared as strings.
        String stakeholder = "SELECT opportunity_id FROM crm_contact_character WHERE contact_id = ? AND del_flag = '0'";
        // 甲's link has moved to kept, while 乙's link to other is untouched.
        assertEquals(List.of(String.valueOf(kept)), jdbc.queryForList(stakeholder, String.class, String.valueOf(contacts[0])));
        assertEquals(List.of(String.valueOf(other)), jdbc.queryForList(stakeholder, String.class, String.valueOf(contacts[1])));
    }

    // ---- import (/opportunity/import)

    /** the import template, rows put in after its head (name, process, customer, ..., industry, province, city) */
    byte[] importFile(String[]... rows) throws Exception {
        // The template comes from a POST to its endpoint, so the header row is the one the import
        // checks.
        Workbook book = WorkbookFactory.create(new ByteArrayInputStream(mvc.perform(post("/opportunity/importTemplate"))
                .andReturn().getResponse().getContentAsByteArray()));
        Sheet sheet = book.getSheetAt(0);
        // Data rows start at sheet row 1, after the header.
        for (int r = 0; r < rows.length; r++) {
            Row row = sheet.createRow(r + 1);
            // Each row array gives six values, in order, for these columns; an empty string leaves
            // that cell out rather than writing a blank, e.g. the misnamed row below writes only
            // columns 0 to 2.
            int[] columns = {0, 1, 2, 13, 14, 15};
            for (int c = 0; c < columns.length; c++) {
                if (!rows[r][c].isEmpty()) {
                    row.createCell(columns[c]).setCellValue(rows[r][c]);
                }
            }
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        book.write(file);
        return file.toByteArray();
    }

    @Test
    void importedOpportunitiesStartAtTheFirstStageOfTheDefaultProcess() throws Exception {
        // importFile() with no rows returns the unchanged template, used here to read the header
        // of column 1.
        Row head = WorkbookFactory.create(new ByteArrayInputStream(importFile())).getSheetAt(0).getRow(0);
        assertEquals("商机流程（需与系统内名称一致，系统默认流程名称：“默认流程”）", head.getCell(1).getStringCellValue());
        // Two rows naming the default process, each with a different industry and region.
        byte[] file = importFile(new String[] {"商机甲", "默认流程", "客户甲" + tag, "软件和信息技术服务业", "浙江省", "杭州市"},
                new String[] {"商机乙", "默认流程", "客户乙" + tag, "货币金融服务", "山东省", "济南市"});
        mvc.perform(multipart("/opportunity/import").file(new MockMultipartFile("file", "opportunities.xlsx", "application/vnd.ms-excel", file)))
                .andExpect(jsonPath("$.msg").value("导入成功"));
        // its start stage (调查, id 0) of the base data; the industry and the city by name
        String row = "SELECT stage_process_id, customer_stage_id, trade, region_label FROM crm_opportunity WHERE customer_name = ?";
        // Ids come back as Long, and Map.equals needs the same types; the region is the province
        // and city names joined by a slash.
        assertEquals(Map.of("stage_process_id", 810100L, "customer_stage_id", 0L, "trade", "65", "region_label", "浙江省/杭州市"),
                jdbc.queryForMap(row, "客户甲" + tag));
        assertEquals(Map.of("stage_process_id", 810100L, "customer_stage_id", 0L, "trade", "66", "region_label", "山东省/济南市"),
                jdbc.queryForMap(row, "客户乙" + tag));
        // A process name not in the system is refused by a thrown exception whose message counts
        // data rows from 1.
        byte[] misnamed = importFile(new String[] {"商机丙", "默认的流程", "客户丙" + tag, "", "", ""});
        assertEquals("第1行数据的商机流程名称填写不正确，请修改后导入", assertThrows(Exception.class, () -> mvc.perform(multipart("/opportunity/import")
                .file(new MockMultipartFile("file", "opportunities.xlsx", "application/vnd.ms-excel", misnamed)))).getCause().getMessage());
    }

    @Test
    void aBatchDeleteWithAnAssignedOpportunityDeletesNone() throws Exception {
        long process = process();
        long stage = stages(process).get(0);
        long unassigned = opportunity("未分配", process, stage, 1000), assigned = opportunity("已分配", process, stage, 1000);
        // One of the two is given state '5', which the delete refuses.
        jdbc.update("UPDATE crm_opportunity SET state = '5' WHERE opportunity_id = ?", unassigned);
        // The batch is refused as a whole, so the other row keeps del_flag '0'.
        assertEquals("商机已分配，无法删除", refusal("/opportunity/deleteCrmOpportunityByIds",
                "{\"opportunityIds\":[\"" + unassigned + "\",\"" + assigned + "\"]}"));
        assertEquals("0", jdbc.queryForObject("SELECT del_flag FROM crm_opportunity WHERE opportunity_id = ?", String.class, assigned));
    }

    @Test
    void aNewOpportunityNumberFollowsTheHighestOfTodaysNumbersNotTheirCount() throws Exception {
        // "SJ" plus eight date digits is ten characters, so the sequence part starts at character
        // 11.
        String today = "SJ" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        // MAX is null when no number today exists yet, hence the check below.
        Integer highest = jdbc.queryForObject("SELECT MAX(CAST(SUBSTRING(opportunity_no, 11) AS UNSIGNED)) FROM crm_opportunity "
                + "WHERE opportunity_no LIKE ?", Integer.class, today + "%");
        // A number well above today's highest; e.g. if the highest is 12 a row numbered 512 is
        // inserted and the new opportunity must get 513.
        int high = (highest == null ? 0 : highest) + 500;
        // the rows numbered between have left the table (moved to the pool), so the count lags far behind
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, opportunity_no, charge_person_id, own_department, del_flag) "
                + "VALUES (?, ?, ?, 1, 100001, '0')", IdWorker.getId(), "编号" + tag, today + high);
        long process = process();
        long id = opportunity("新编号", process, stages(process).get(0), 1000);
        // The expected number appends high + 1 unpadded, the same way the inserted number appended
        // high.
        assertEquals(today + (high + 1), jdbc.queryForObject("SELECT opportunity_no FROM crm_opportunity WHERE opportunity_id = ?", String.class, id));
    }

    @Test
    void aStageChangeSavesNoOwnerOrCreatorNamedInItsFields() throws Exception {
        long process = process();
        List<Long> stages = stages(process);
        long id = opportunity("越权", process, stages.get(0), 1000);
        // The names are read before the change so the same query can compare them afterwards.
        String row = "SELECT charge_person_name, create_person_name FROM crm_opportunity WHERE opportunity_id = ?";
        Map<String, Object> before = jdbc.queryForMap(row, id);

        // paramMap names another owner and creator alongside the stage change.
        postJson("/opportunity/changeOpportunityStage", "{\"opportunityId\":" + id + ",\"stageId\":" + stages.get(1)
                + ",\"paramMap\":{\"opportunityId\":\"" + id + "\",\"chargePersonName\":\"别人\",\"createPersonName\":\"别人\"}}")
                .andExpect(jsonPath("$.msg").value("阶段变更成功"));
        // the stage moves, but owner and creator stay as they were
        assertEquals(stages.get(1).longValue(), jdbc.queryForObject(
                "SELECT customer_stage_id FROM crm_opportunity WHERE opportunity_id = ?", Long.class, id).longValue());
        assertEquals(before, jdbc.queryForMap(row, id));
    }

    /**
     * No data is seeded: the tips come from the keyword and the filters set in dto.
     */
    @Test
    void theLastFollowUpSuggestionHangsOnItsOwnFilterNotOnTheWinDateRange() throws Exception {
        // a win-date range is set: the last-follow-up time is still offered
        postJson("/opportunity/associativeQuery", "{\"keyword\":\"本周\",\"dto\":{\"successTimeRange\":\"1\"}}")
                .andExpect(jsonPath("$.data[*].tips", hasItem("最新跟进日期：本周")));
        // the last-follow-up filter itself is set: it is no longer offered
        postJson("/opportunity/associativeQuery", "{\"keyword\":\"本周\",\"dto\":{\"trackTimeFlag\":\"1\"}}")
                .andExpect(jsonPath("$.data[*].tips", not(hasItem("最新跟进日期：本周"))));
    }
}
