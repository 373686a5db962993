/*
 * Exercises the satisfaction-survey endpoints through MockMvc against the database: helpers write
 * customers, templates, surveys, answers and work orders straight through jdbc, and each test then
 * calls HTTP endpoints and checks JSON fields or rows read back. All ids come from IdWorker, and
 * the tag, made afresh for each test instance under JUnit's default per-method lifecycle, lets
 * name filters find only this test's rows. Expected failures are checked by the message of the
 * exception MockMvc rethrows, not by a response status.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Part 002_afterservice, satisfaction surveys: templates and their scores, surveys sent to customers
 * and answered from the user client, and the analysis pages over work orders and answers. Rows roll
 * back; names carry a tag new in each test, as the shared database holds other rows.
 */
@Transactional
class AfterServiceSurveyTest extends CrmTestBase {

    /**
     * Method names are appended directly, so the prefix keeps its trailing slash.
     */
    private static final String TEMPLATE = "/crm/afterService/csatTemplate/";

    private final String tag = "T" + IdWorker.getId();
    /**
     * The first 11 characters of the tag, "T" plus the id's first ten digits; substring would
     * throw on a tag shorter than 11.
     */
    private final String phone = tag.substring(0, 11);

    /**
     * Asserts HTTP 200 before returning, so a failing call stops the test here and callers can
     * chain jsonPath checks.
     */
    private ResultActions postJson(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    /**
     * UTF-8 is the fallback used when the response names no charset, which keeps the Chinese names
     * and messages comparable.
     */
    private DocumentContext read(ResultActions result) throws Exception {
        return JsonPath.parse(result.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /**
     * The service's exception escapes MockMvc wrapped by the servlet layer, so getCause() yields
     * the original error whose message the tests compare.
     */
    private String failure(String url, String body) {
        return assertThrows(Exception.class, () -> mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)))
                .getCause().getMessage();
    }

    /**
     * Inserts a bare customer with del_flag '0' and a name unique to this test and id; only the id
     * is returned.
     */
    private long customer() {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, del_flag, create_time) VALUES (?, ?, '0', NOW())", id, tag + "客户" + id);
        return id;
    }

    /** a template of the given score, its questions and options left out */
    private long template(String name, String status, int score) {
        // TEMPLATE_SCORE is stored as passed, not computed from questions; the tests use status
        // "0" for drafts and "1" for enabled templates.
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO CRM_CSAT_TEMPLATE (TEMPLATE_ID, TEMPLATE_NAME, TEMPLATE_STATUS, TEMPLATE_SCORE, DEL_FLAG, CREATE_TIME) "
                + "VALUES (?, ?, ?, ?, '0', NOW())", id, name, status, score);
        return id;
    }

    /** a survey of the template, sent to the customers */
    private long survey(long templateId, String status, long... customers) {
        // Published now and ending seven days on; each customer gets a link row named just by the
        // tag, and with no customers no link rows are written.
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO CRM_CSAT_SURVEY (SURVEY_ID, SURVEY_NAME, TEMPLATE_ID, SURVEY_STATUS, PUBLISH_TIME, END_TIME, CREATE_TIME) "
                + "VALUES (?, ?, ?, ?, NOW(), ?, NOW())", id, tag + "回访", templateId, status, LocalDateTime.now().plusDays(7));
        for (long customer : customers) {
            jdbc.update("INSERT INTO CRM_CSAT_SURVEY_CUST (SURVEY_CUST_ID, SURVEY_ID, CUST_ID, CUST_NAME) VALUES (?, ?, ?, ?)",
                    IdWorker.getId(), id, customer, tag + "客户");
        }
        return id;
    }

    /**
     * The score is passed as a string because SURVEY_SCORING is read back and compared as text.
     */
    private void answer(long surveyId, long customer, String score) {
        jdbc.update("INSERT INTO CRM_CSAT_ANSWER (ANSWER_ID, RESPONDER, CONTACT_TEL, CUST_ID, SUBMIT_TIME, SURVEY_ID, SURVEY_SCORING) "
                + "VALUES (?, '张三', ?, ?, NOW(), ?, ?)", IdWorker.getId(), phone, customer, surveyId, score);
    }

    // ---- templates (/crm/afterService/csatTemplate, /crm/mydhf/crmCsatTemplate)

    @Test
    void aTemplateScoresEachQuestionByItsBestOptionAndRecountsOnEdit() throws Exception {
        // The first question scores its best option 10, the second skips its unscored option for
        // 5, and the text question without options adds 0: 15 in all.
        postJson(TEMPLATE + "addCrmCsatTemplate", "{\"templateName\":\"" + tag + "\",\"templateStatus\":\"0\",\"questionList\":["
                + "{\"questionTitle\":\"响应速度\",\"questionType\":\"1\",\"optionList\":[{\"optionContent\":\"快\",\"optionScore\":10},{\"optionContent\":\"慢\",\"optionScore\":2}]},"
                + "{\"questionTitle\":\"服务态度\",\"questionType\":\"1\",\"optionList\":[{\"optionContent\":\"差\"},{\"optionContent\":\"好\",\"optionScore\":5}]},"
                + "{\"questionTitle\":\"建议\",\"questionType\":\"2\",\"optionList\":[]}]}");
        // Filtering by the tag makes records[0] this template; its score and id are read from the
        // same response.
        long id = read(mvc.perform(get(TEMPLATE + "getCrmCsatTemplateList").param("templateName", tag).param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.records[0].templateScore").value(15))).read("$.data.records[0].templateId", Long.class);
        // questionScore comes back per question in posted order: 10, 5, 0.
        DocumentContext detail = read(mvc.perform(get(TEMPLATE + "getCrmCsatTemplateByTemplateId").param("templateId", String.valueOf(id)))
                .andExpect(jsonPath("$.data.totalScore").value(15))
                .andExpect(jsonPath("$.data.questionList[*].questionScore", contains(10, 5, 0))));
        // the first option of the first question raised from 10 to 12
        detail.set("$.data.questionList[0].optionList[0].optionScore", 12);
        // The cast selects the parse(Object) overload for the map read from $.data, which is
        // written back out as the edit body.
        postJson(TEMPLATE + "editCrmCsatTemplate", JsonPath.parse((Object) detail.read("$.data")).jsonString());
        // The edit recomputes the stored score: 12 + 5 + 0 = 17.
        assertEquals(17, jdbc.queryForObject("SELECT TEMPLATE_SCORE FROM CRM_CSAT_TEMPLATE WHERE TEMPLATE_ID = ?", Integer.class, id));

        // Enabling takes a JSON array of ids and answers true; enabling the same id again is
        // refused.
        postJson(TEMPLATE + "enableCrmCsatTemplate", "[" + id + "]").andExpect(jsonPath("$.data").value(true));
        assertEquals("此满意度调查模板已启用，不可重复启用", failure(TEMPLATE + "enableCrmCsatTemplate", "[" + id + "]"));
    }

    @Test
    void aDraftTemplateIsRemovedAndAnEnabledOneOnlyFlaggedAsDeleted() throws Exception {
        // Both templates carry the tag, so the condition query counts exactly these two.
        long draft = template(tag + "草稿", "0", 10);
        long enabled = template(tag + "启用", "1", 10);
        postJson("/crm/mydhf/crmCsatTemplate/hussarQuerycrmCsatTemplateCondition_1", "{\"templateName\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data.count").value(2));
        postJson(TEMPLATE + "deleteCrmCsatTemplate", "[" + draft + "," + enabled + "]");
        // Two ids yield one DEL_FLAG row: the draft row is gone and the enabled one remains
        // flagged "1".
        assertEquals(List.of("1"), jdbc.queryForList("SELECT DEL_FLAG FROM CRM_CSAT_TEMPLATE WHERE TEMPLATE_ID IN (?, ?)", String.class, draft, enabled));
        // The flagged row is filtered out of the list as well, so neither template appears.
        postJson("/crm/mydhf/crmCsatTemplate/hussarQuerycrmCsatTemplateCondition_1", "{\"templateName\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data.data").isEmpty());
    }

    // ---- surveys (/crm/mydhf/crmCsatSurveyMaster, /crm/mydhf/survey, /crm/mydhf/crmCsatSurveyCust, /crm/mydhf/crmCsatSurveySingle)

    @Test
    void aSurveyKeepsItsCustomersUntilPublishedAndIsFrozenAfter() throws Exception {
        long templateId = template(tag, "1", 100);
        long a = customer();
        long b = customer();
        String master = "/crm/mydhf/crmCsatSurveyMaster/";
        // Without surveyId the call creates the survey and two customer links from the add list;
        // $.data is read as a String for Long.parseLong, so the id arrives as a JSON string.
        long id = Long.parseLong(read(postJson(master + "insertOrUpdatePlus", "{\"surveyName\":\"" + tag + "\",\"templateId\":" + templateId
                + ",\"surveyStatus\":\"0\",\"crmCsatSurveyCust\":{\"add\":[{\"custId\":" + a + "},{\"custId\":" + b + "}]}}")).read("$.data"));
        // The first link row's id is kept for the removal below.
        long custRow = read(postJson(master + "formQuery", "{\"id\":" + id + "}")
                .andExpect(jsonPath("$.data.crmCsatSurveyCust.count").value(2))).read("$.data.crmCsatSurveyCust.data[0].surveyCustId", Long.class);
        // Passing surveyId makes this an update; the del list removes only that link row, leaving
        // one customer.
        postJson(master + "insertOrUpdatePlus", "{\"surveyId\":" + id + ",\"surveyName\":\"" + tag + "\",\"surveyStatus\":\"0\","
                + "\"crmCsatSurveyCust\":{\"del\":[{\"surveyCustId\":" + custRow + "}]}}");
        postJson("/crm/mydhf/crmCsatSurveyCust/hussarQuerycrmCsatSurveyCustCondition_1Page", "{\"surveyId\":" + id + ",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.count").value(1));

        // Publishing sets SURVEY_STATUS to "1"; a second publish and a delete are then both
        // refused.
        postJson("/crm/mydhf/survey/publish", "[" + id + "]").andExpect(jsonPath("$.data").value(true));
        assertEquals("1", jdbc.queryForObject("SELECT SURVEY_STATUS FROM CRM_CSAT_SURVEY WHERE SURVEY_ID = ?", String.class, id));
        assertEquals("存在已发布的数据，不可重复发布", failure("/crm/mydhf/survey/publish", "[" + id + "]"));
        assertEquals("存在已发布的数据，不可删除", failure("/crm/mydhf/survey/delete", "[" + id + "]"));
    }

    @Test
    void theSurveyDetailsSortAnswersIntoSatisfiedAverageAndDissatisfied() throws Exception {
        long customer = customer();
        long id = survey(template(tag, "1", 100), "1", customer);
        // 0.8 and 0.6 of the template score are the bounds
        answer(id, customer, "80");
        answer(id, customer, "60");
        answer(id, customer, "59");
        // 80 reaches the satisfied bound, 60 the average bound and 59 neither, one each; avgScore
        // is (80 + 60 + 59) / 3 = 66.333..., returned as the string "66.33".
        mvc.perform(get("/crm/mydhf/survey/getSurveyDetail").param("surveyId", String.valueOf(id)))
                .andExpect(jsonPath("$.data.answerNumber").value(3))
                .andExpect(jsonPath("$.data.satisfiedNum").value(1))
                .andExpect(jsonPath("$.data.averageNum").value(1))
                .andExpect(jsonPath("$.data.dissatisfiedNum").value(1))
                .andExpect(jsonPath("$.data.avgScore").value("66.33"));
        // issueNum counts the one customer sent to; answerNum counts all three answers although
        // one customer gave them.
        postJson("/crm/mydhf/crmCsatSurveySingle/hussarQuerycrmCsatSurvey1Condition_1crmCsatSurvey1Sort_1Page",
                "{\"crmCsatSurvey1SurveyNameFullLike\":\"" + tag + "\",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.data[0].issueNum").value(1))
                .andExpect(jsonPath("$.data.data[0].answerNum").value(3));
    }

    @Test
    void aCustomerAnswersOnceAndIsScoredByTheChosenOptions() throws Exception {
        long customer = customer();
        long templateId = template(tag, "1", 15);
        long question = IdWorker.getId();
        long text = IdWorker.getId();
        long good = IdWorker.getId();
        long bad = IdWorker.getId();
        // A choice question (type "1") worth 10 and a text question (type "2") worth 0, inserted
        // directly with their order.
        jdbc.update("INSERT INTO CRM_CSAT_QUESTION (QUESTION_ID, QUESTION_TITLE, QUESTION_TYPE, QUESTION_ORDER, QUESTION_SCORE, TEMPLATE_ID) "
                + "VALUES (?, '满意吗', '1', 1, 10, ?), (?, '建议', '2', 2, 0, ?)", question, templateId, text, templateId);
        jdbc.update("INSERT INTO CRM_CSAT_OPTIONS (OPTION_ID, OPTION_CONTENT, OPTION_SCORE, OPTION_ORDER, QUESTION_ID) VALUES (?, '满意', 10, 1, ?), (?, '一般', 4, 2, ?)",
                good, question, bad, question);
        long id = survey(templateId, "1", customer);
        String mobile = "/crm/mobile/userClient/mydhf/survey/";
        String me = "\"custId\":" + customer + ",\"mobilePhone\":\"" + phone + "\"";
        // One published survey awaits this customer and phone, so the pending count is 1 before
        // answering.
        mvc.perform(get(mobile + "getProgressNum").param("custId", String.valueOf(customer)).param("mobilePhone", phone))
                .andExpect(jsonPath("$.data").value(1));

        // questionTitle carries the question id; the choice answer's content is the id of the
        // option scored 4, the text answer's is "9".
        String answer = "{\"responder\":\"张三\",\"contactTel\":\"" + phone + "\",\"custId\":" + customer + ",\"surveyId\":" + id + ",\"detailList\":["
                + "{\"questionTitle\":" + question + ",\"questionType\":\"1\",\"answerContent\":\"" + bad + "\"},"
                + "{\"questionTitle\":" + text + ",\"questionType\":\"2\",\"answerContent\":\"9\"}]}";
        postJson(mobile + "submitAnswer", answer).andExpect(jsonPath("$.data").value(true));
        // SURVEY_SCORING holds the chosen option's score as text: 4 from the one choice question.
        Map<String, Object> saved = jdbc.queryForMap("SELECT ANSWER_ID, SURVEY_SCORING FROM CRM_CSAT_ANSWER WHERE SURVEY_ID = ?", id);
        // the written answer "9" counts for nothing
        assertEquals("4", saved.get("SURVEY_SCORING"));
        assertEquals("当前满意度回访已作答，不可重复作答", failure(mobile + "submitAnswer", answer));

        // Once answered, the pending count drops to 0 and the page lists the survey as answered.
        mvc.perform(get(mobile + "getProgressNum").param("custId", String.valueOf(customer)).param("mobilePhone", phone))
                .andExpect(jsonPath("$.data").value(0));
        postJson(mobile + "selectSurveyPage", "{" + me + ",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records[0].surveyStatusName").value("已作答"));
        // Each question's stored answerContent comes back in question order: the option id, then
        // the text.
        mvc.perform(get(mobile + "getSurveyAnswerDetail").param("templateId", String.valueOf(templateId)).param("answerId", saved.get("ANSWER_ID").toString()))
                .andExpect(jsonPath("$.data.questionList[*].answerContent", contains(String.valueOf(bad), "9")));
        // The admin path for the same answer also lists the choice question's options in
        // OPTION_ORDER.
        mvc.perform(get("/crm/mydhf/survey/getSurveyAnswerDetail").param("templateId", String.valueOf(templateId)).param("answerId", saved.get("ANSWER_ID").toString()))
                .andExpect(jsonPath("$.data.questionList[0].optionList[*].optionContent", contains("满意", "一般")));
    }

    @Test
    void theSurveyTablesListSurveysAndTheirCustomers() throws Exception {
        // A draft survey (status "0") sent to two new customers; the list endpoints below count it
        // unpublished.
        long id = survey(template(tag, "1", 10), "0", customer(), customer());
        postJson("/crm/mydhf/crmCsatSurveyMaster/hussarQuerycrmCsatSurveyCondition_1Page", "{\"crmCsatSurveysurveyNameFullLike\":\"" + tag + "\",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.count").value(1))
                .andExpect(jsonPath("$.data.data[0].surveyName").value(tag + "回访"));
        postJson("/crm/mydhf/crmCsatSurveyMaster/crmCsatSurveyCustSlaveQuery", "{\"id\":" + id + "}")
                .andExpect(jsonPath("$.data.count").value(2));
        // totalCalculate filters by the rule surveyId eq id and reports the two link rows as
        // columnFields.total.
        postJson("/crm/mydhf/crmCsatSurveyCust/totalCalculate", "{\"superQueryConditionDto\":[{\"field\":\"surveyId\",\"rule\":\"eq\",\"val\":" + id + "}]}")
                .andExpect(jsonPath("$.data.columnFields.total").value(2));
        postJson("/crm/mydhf/crmCsatSurveySingle/hussarQuerycrmCsatSurvey1Condition_1Page", "{\"crmCsatSurvey1SurveyNameFullLike\":\"" + tag + "\",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.count").value(1));
    }

    // ---- analysis (/crm/afterServer/analysis, /crm/afterServer/analysisAPI)

    private void order(long customer, String serviceType, String status, LocalDateTime expected) {
        // Creation time defaults to now, which places the order in the current month for the
        // monthly count.
        order(customer, serviceType, status, expected, LocalDateTime.now());
    }

    private void order(long customer, String serviceType, String status, LocalDateTime expected, LocalDateTime created) {
        // Each order gets correction count 0 and the tag as customer name; serviceType and status
        // are raw codes.
        jdbc.update("INSERT INTO CRM_TKT_WORK_ORDERS (WO_ID, SERVICE_TOPIC, CUST_ID, CUST_NAME, SERVICE_TYPE, SERVICE_STATUS, EXPECTED_TIME, "
                + "CORRECTION_COUNT, CREATE_TIME, LAST_TIME) VALUES (?, ?, ?, ?, ?, ?, ?, 0, ?, NOW())", IdWorker.getId(), tag + "工单", customer, tag,
                serviceType, status, expected, created);
    }

    @Test
    void theAnalysisCountsSubmittedOrdersByTypeAndListsThemByStatus() throws Exception {
        long customer = customer();
        // created on a day no other rows use
        LocalDateTime day = LocalDateTime.of(1999, 1, 1, 10, 0);
        // Three orders of type "1" and one of type "2"; the status "0" order is left out of both
        // results below.
        order(customer, "1", "1", null, day);
        order(customer, "1", "3", null, day);
        order(customer, "1", "0", null, day);
        order(customer, "2", "6", null, day);
        // Type 1 counts 2 because its status "0" order is excluded, type 2 counts 1, and the empty
        // categories still appear with 0.
        mvc.perform(get("/crm/afterServer/analysis/getWorkOrderProportion").param("timeFlag", "6").param("startDate", "1999-01-01 00:00:00").param("endDate", "1999-01-01 23:59:59"))
                .andExpect(jsonPath("$.data[*].value", contains(2, 1, 0, 0)))
                .andExpect(jsonPath("$.data[*].name", contains("投诉类", "提醒类", "建议类", "其他")));
        // The names are matched in any order, so this test does not fix which status code yields
        // which name.
        mvc.perform(get("/crm/afterServer/analysis/getWorkOrderAnalysis").param("customerId", String.valueOf(customer))
                        .param("serviceType", "1").param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[*].serviceStatus", containsInAnyOrder("待派单", "受理中")));
    }

    @Test
    void theCustomerPagesCountTotalMonthlyOpenAndOverdueOrdersAndTheLastSurvey() throws Exception {
        long customer = customer();
        // Expected times are yesterday, tomorrow, yesterday and none, for statuses "2", "3", "6"
        // and "0".
        order(customer, "1", "2", LocalDateTime.now().minusDays(1));
        order(customer, "2", "3", LocalDateTime.now().plusDays(1));
        order(customer, "3", "6", LocalDateTime.now().minusDays(1));
        order(customer, "4", "0", null);
        String api = "/crm/afterServer/analysisAPI/";
        // totalNum and addNumMonthly are 3 without the status "0" order; progressNum counts
        // statuses "2" and "3"; overdueNum counts the past-due status "2" order but not the
        // past-due status "6" one.
        mvc.perform(get(api + "getCrmWorkOrderCount").param("customerId", String.valueOf(customer)))
                .andExpect(jsonPath("$.data.totalNum").value(3))
                .andExpect(jsonPath("$.data.addNumMonthly").value(3))
                .andExpect(jsonPath("$.data.progressNum").value(2))
                .andExpect(jsonPath("$.data.overdueNum").value(1));
        mvc.perform(get(api + "getWorkOrderCountPage").param("customerId", String.valueOf(customer)).param("type", "4")
                        .param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.records[*].serviceStatus", contains("待接单")));

        // The older survey's publish time moves back a day, so the survey created next is the
        // latest.
        long older = survey(template(tag, "1", 100), "1", customer);
        jdbc.update("UPDATE CRM_CSAT_SURVEY SET PUBLISH_TIME = ? WHERE SURVEY_ID = ?", LocalDateTime.now().minusDays(1), older);
        answer(older, customer, "100");
        long last = survey(template(tag, "1", 100), "1", customer);
        answer(last, customer, "70");
        // Only the latest answer enters the chart: 70 of 100 lies between 60 and 80, so the middle
        // bucket, 一般, counts 1.
        mvc.perform(get(api + "getSurvryAnalysis").param("customerId", String.valueOf(customer)).param("type", "1"))
                .andExpect(jsonPath("$.data[*].value", contains(0, 1, 0)))
                .andExpect(jsonPath("$.data[1].name").value("一般"));
        // With result "1" the page lists only the older answer scored 100, not the 70 the chart
        // counted.
        mvc.perform(get(api + "getSurvryAnalysisPage").param("customerId", String.valueOf(customer)).param("result", "1")
                        .param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.records[*].surveyScoring", contains("100")));
    }
}
