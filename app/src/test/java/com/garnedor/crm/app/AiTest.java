/*
 * Integration tests for the AI features call the win-case, announcement, AI-insight, AI-setting,
 * feedback and intelligent-answer endpoints through MockMvc and then check both the JSON reply and
 * the database rows. Small JDBC helpers insert the rows each test needs: customer, opportunity,
 * product, competitor, case, case competitor and follow-up record. Every row name carries the
 * per-instance tag, so keyword and trade filters match this test's rows. Job processors are
 * started directly through the job runner. The class-level transaction rolls the rows back after
 * each test, and an after-each hook evicts the cached config entries that the rollback does not
 * reach.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.garnedor.hussar.support.cache.util.DefaultCacheUtil;
import com.garnedor.stubs.JobRunner;
import com.jayway.jsonpath.JsonPath;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * AI part (005_ai): win cases and their job, win announcements, AI insights (pop-ups, customer
 * intelligence, follow-up summary, featured cases), AI settings, feedback and the intelligent answer.
 * The AI servers are the program's own stand-ins (/stand-in/ai). Rows roll back.
 */
@Transactional
class AiTest extends CrmTestBase {

    /**
     * Starts a job processor by name with a parameter string. The assertions read rows straight
     * after run returns, so they depend on the job's writes being visible inside the test
     * transaction by then.
     */
    @Autowired
    private JobRunner jobRunner;

    /** a word in the names of this test's rows */
    private final String tag = "AI" + IdWorker.getId();

    /**
     * The keys cover the record-template settings, the announcement template and the province
     * department list that tests in this class change. Each is evicted under the
     * crm_config_prefix: namespace so that the next test reloads it from its own database state.
     */
    @AfterEach
    void forgetCachedConfig() {
        // config values written through the API are cached beyond the rolled-back rows
        for (String key : List.of("ai_record_template", "ai_summarize_record", "win_announcement_temp", "province-depts")) {
            DefaultCacheUtil.evict("crm_config_prefix:" + key);
        }
    }

    /**
     * Inserts a live customer (del_flag '0') in trade T1, charged to user 1 '管理员'. The name is
     * used as both full and referred name, which is why the announcement's #{customerReferredName}
     * prints the name given here.
     */
    private long customer(String name) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, customer_referred_name, trade, telephone, security_level, "
                + "charge_person_id, charge_person_name, create_time, del_flag) VALUES (?, ?, ?, 'T1', '010-1', 1, 1, '管理员', NOW(), '0')",
                id, name, name);
        return id;
    }

    /**
     * Inserts a live opportunity in department 100001 '总部' with the given owner, trade, amount,
     * creation time and success date. The announcement expectations print '总部' as the department
     * name. A null success date leaves the opportunity unwon, as the featured-case test needs.
     */
    private long opportunity(long customerId, String name, long chargePerson, String trade, double amount,
                             LocalDateTime created, LocalDate success) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, customer_id, charge_person_id, charge_person_name, "
                + "own_department, own_department_name, trade, opopportunity_type, opportunity_amount, create_time, success_date, security_level, del_flag) "
                + "VALUES (?, ?, ?, ?, '管理员', 100001, '总部', ?, '1', ?, ?, ?, 1, '0')",
                id, name, customerId, chargePerson, trade, amount, created, success);
        return id;
    }

    /**
     * Default opportunity: owned by user 1, trade T1, amount 1000, created 30 days ago and won
     * today. Its name tag+商机 matches the OPPORTUNITY_NAME that winCase writes.
     */
    private long opportunity(long customerId) {
        return opportunity(customerId, tag + "商机", 1, "T1", 1000, LocalDateTime.now().minusDays(30), LocalDate.now());
    }

    /**
     * Creates a product and links it to the opportunity at sell price 100, then returns the
     * product id. The product name is tag+产品+id both here and in winCase, so expectations can
     * rebuild it from the id alone.
     */
    private long product(long opportunityId) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_product (product_id, product_name, short_name, del_flag) VALUES (?, ?, ?, '0')",
                id, tag + "产品" + id, "产品" + id);
        jdbc.update("INSERT INTO crm_opportunity_product (id, opportunity_id, product_id, product_name, sell_price, create_time, del_flag) "
                + "VALUES (?, ?, ?, ?, 100, NOW(), '0')", IdWorker.getId(), opportunityId, id, tag + "产品" + id);
        return id;
    }

    private long competitor(String name) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_competitor (competitor_id, competitor_name, del_flag) VALUES (?, ?, '0')", id, name);
        return id;
    }

    /**
     * Writes a case straight into the table, bypassing insertOrUpdate and its one-case-per-product
     * check. Case type is '2', and the intro, requirement '需求' and key success factor '服务好' are
     * fixed. The later template expectations print those fixed texts. In the counts, status '2'
     * goes to published and '1' to unpublished.
     */
    private long winCase(long opportunityId, long customerId, long productId, String status, long creator) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO CRM_WIN_CASE (CASE_ID, OPPORTUNITY_ID, OPPORTUNITY_NAME, CUSTOMER_ID, PRODUCT_ID, PRODUCT_NAME, CASE_TYPE, "
                + "CASE_STATUS, CUSTOMER_INTRO, CUSTOMER_REQ, KEY_SUCCESS_FACTORS, DEL_FLAG, CREATOR, CREATE_TIME) "
                + "VALUES (?, ?, ?, ?, ?, ?, '2', ?, '简介', '需求', '服务好', '0', ?, NOW())",
                id, opportunityId, tag + "商机", customerId, productId, tag + "产品" + productId, status, creator);
        return id;
    }

    /**
     * Links a competitor to a case with a description. The announcement's #{winCaseCompetitorList}
     * is expected to print each link as name:description followed by a newline.
     */
    private long caseCompetitor(long caseId, long competitorId, String description) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO CRM_WIN_CASE_COMP (CASE_COMPETITOR_ID, CASE_ID, COMPETITOR_ID, COMP_DESCRIPTION) VALUES (?, ?, ?, ?)",
                id, caseId, competitorId, description);
        return id;
    }

    /**
     * TYPE_ID holds the opportunity id and BUSINESS_TYPE is '2', which together attach the record
     * to that opportunity. The time argument sets CREATE_TIME, so the records of one test can be
     * spread across days.
     */
    private void record(long opportunityId, String content, LocalDateTime time) {
        jdbc.update("INSERT INTO CRM_RECORD (RECORD_ID, TYPE_ID, BUSINESS_TYPE, RECORD_CONTENT, CREATE_TIME, DEL_FLAG) "
                + "VALUES (?, ?, '2', ?, ?, '0')", IdWorker.getId(), opportunityId, content, time);
    }

    /**
     * Fails the test unless the HTTP status is 200. Refused business operations still answer 200
     * with success false, so callers check $.success and $.msg themselves.
     */
    private ResultActions postJson(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    /**
     * Parameters come as alternating name, value pairs, and each is turned into a string. For
     * example getOk(url, "caseId", 5) sends caseId=5. An odd count reads past the array end and
     * throws ArrayIndexOutOfBoundsException.
     */
    private ResultActions getOk(String url, Object... params) throws Exception {
        var request = get(url);
        for (int i = 0; i < params.length; i += 2) {
            request = request.param(params[i].toString(), params[i + 1].toString());
        }
        return mvc.perform(request).andExpect(status().isOk());
    }

    /**
     * Returns the data object of the case counter, a map with keys such as published, unpublished
     * and all.
     */
    private Map<String, Object> caseCount() throws Exception {
        return JsonPath.read(getOk("/winCase/getWinCaseCount").andReturn().getResponse().getContentAsString(), "$.data");
    }

    /**
     * A missing key counts as 0. Any Number is widened to long, because JsonPath may give Integer
     * or Long depending on the size of the value.
     */
    private static long count(Map<String, Object> counts, String key) {
        return counts.get(key) == null ? 0 : ((Number) counts.get(key)).longValue();
    }

    // ---- win cases (/winCase) and their job

    @Test
    void saveCaseSyncsCustomerAndCompetitorsThenListsWhatTheUserMaySee() throws Exception {
        long customerId = customer(tag + "客户");
        long opportunityId = opportunity(customerId);
        long productId = product(opportunityId);
        long competitorId = competitor(tag + "对手");
        // The counts are taken before any case exists, so the later checks compare differences
        // rather than totals that other rows in the database would shift.
        Map<String, Object> before = caseCount();

        // The save carries trade T9 and one competitor with description '价格低'. The assertions
        // below expect that description to become the opportunity's competitor-analysis remark,
        // and T9 to be written to both the customer and the opportunity.
        String saved = postJson("/winCase/insertOrUpdate", "{\"opportunityId\":" + opportunityId + ",\"opportunityName\":\"" + tag
                + "商机\",\"customerId\":" + customerId + ",\"productId\":" + productId + ",\"productName\":\"产品\",\"caseType\":\"2\","
                + "\"caseStatus\":\"2\",\"trade\":\"T9\",\"caseCompetitorList\":[{\"competitorId\":" + competitorId
                + ",\"compDescription\":\"价格低\",\"isSuccess\":\"0\",\"quoteAmount\":\"90\"}]}")
                .andExpect(jsonPath("$.success").value(true)).andReturn().getResponse().getContentAsString();
        // The $.data of the save reply is the new case id.
        long caseId = ((Number) JsonPath.read(saved, "$.data")).longValue();
        assertEquals("价格低", jdbc.queryForObject("SELECT remark FROM crm_competitor_analysis WHERE opportunity_id = ? "
                + "AND competitor_id = ? AND del_flag = '0'", String.class, opportunityId, competitorId));
        assertEquals("T9", jdbc.queryForObject("SELECT trade FROM crm_customer WHERE customer_id = ?", String.class, customerId));
        assertEquals("T9", jdbc.queryForObject("SELECT trade FROM crm_opportunity WHERE opportunity_id = ?", String.class, opportunityId));

        // The detail reply resolves ids into names: the customer, creator user 1 as '管理员', and the
        // competitor name.
        getOk("/winCase/selectDetail", "caseId", caseId)
                .andExpect(jsonPath("$.data.customerName").value(tag + "客户"))
                .andExpect(jsonPath("$.data.creatorName").value("管理员"))
                .andExpect(jsonPath("$.data.caseCompetitorList[0].competitorName").value(tag + "对手"));

        // another user's cases: the unpublished one is not shown to a user without a managing role
        long othersOpportunity = opportunity(customerId, tag + "商机2", 999, "T1", 10, LocalDateTime.now(), LocalDate.now());
        // Owner and creator 999 is not the current user. One case is unpublished (status '1') and
        // one published (status '2'), both on the same opportunity but on separate products.
        winCase(othersOpportunity, customerId, product(othersOpportunity), "1", 999);
        winCase(othersOpportunity, customerId, product(othersOpportunity), "2", 999);
        // Filtering on status '1' finds nothing, because the only unpublished match belongs to
        // user 999 and is hidden from this user.
        postJson("/winCase/queryPage", "{\"keyword\":\"" + tag + "\",\"caseStatus\":\"1\"}").andExpect(jsonPath("$.data.records", hasSize(0)));
        // The winCaseView '1' listing holds two cases: user 999's published case and the one saved
        // above, with the saved case second. The unpublished case is not among them.
        postJson("/winCase/queryPage", "{\"keyword\":\"" + tag + "\",\"winCaseView\":\"1\"}")
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[1].caseId").value(caseId));
        Map<String, Object> after = caseCount();
        // Trace: published rises by 2 (the saved case and user 999's status '2' case), unpublished
        // stays the same because the status '1' case is not visible, and all rises by 2.
        assertEquals(count(before, "published") + 2, count(after, "published"));
        assertEquals(count(before, "unpublished"), count(after, "unpublished"));
        assertEquals(count(before, "all") + 2, count(after, "all"));
    }

    @Test
    void secondCaseForTheSameProductIsRefused() throws Exception {
        long customerId = customer(tag + "客户");
        long opportunityId = opportunity(customerId);
        long productId = product(opportunityId);
        // The existing case is inserted directly, so the endpoint meets an opportunity-product
        // pair that already has a case.
        winCase(opportunityId, customerId, productId, "2", 1);
        // The refusal arrives as HTTP 200 with success false and the 'already created' message,
        // not as an error status.
        postJson("/winCase/insertOrUpdate", "{\"opportunityId\":" + opportunityId + ",\"customerId\":" + customerId
                + ",\"productId\":" + productId + ",\"caseType\":\"2\",\"caseStatus\":\"2\"}")
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.msg").value("该商机产品已创建案例"));
    }

    @Test
    void productsLeftForCasesFollowTypeChangesAndDeletes() throws Exception {
        long customerId = customer(tag + "客户");
        long opportunityId = opportunity(customerId);
        long cased = product(opportunityId);
        long free = product(opportunityId);
        // Only 'cased' has a case. canAdd is expected to list both products of the opportunity,
        // marking '0' where a case exists and '1' where none does.
        long caseId = winCase(opportunityId, customerId, cased, "2", 1);
        getOk("/winCase/canAdd", "opportunityId", opportunityId)
                .andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[?(@.productId == " + cased + ")].canAdd").value("0"))
                .andExpect(jsonPath("$.data[?(@.productId == " + free + ")].canAdd").value("1"));

        // The batch change takes a list of case ids. The row check confirms that CASE_TYPE moved
        // from '2' to '1'.
        postJson("/winCase/updateCaseTypeBatch", "{\"caseIds\":[" + caseId + "],\"caseType\":\"1\"}");
        assertEquals("1", jdbc.queryForObject("SELECT CASE_TYPE FROM CRM_WIN_CASE WHERE CASE_ID = ?", String.class, caseId));
        // After the delete, the product is expected to be offered again, so a deleted case no
        // longer blocks a new one.
        postJson("/winCase/delete", "{\"caseId\":" + caseId + "}");
        getOk("/winCase/canAdd", "opportunityId", opportunityId)
                .andExpect(jsonPath("$.data[?(@.productId == " + cased + ")].canAdd").value("1"));
    }

    @Test
    void wonOpportunitiesWhoseProductsAllHaveCasesCannotBeSelected() throws Exception {
        long stageId = IdWorker.getId();
        // A stage of type '20' named '赢单' is created, and both opportunities below are moved into
        // it.
        jdbc.update("INSERT INTO crm_opportunity_stage (customer_stage_id, customer_stage_name, stage_type, del_flag) VALUES (?, '赢单', '20', '0')", stageId);
        long customerId = customer(tag + "客户");
        long full = opportunity(customerId, tag + "全部入库", 1, "T1", 10, LocalDateTime.now(), LocalDate.now());
        long open = opportunity(customerId, tag + "可入库", 1, "T1", 10, LocalDateTime.now(), LocalDate.now());
        jdbc.update("UPDATE crm_opportunity SET customer_stage_id = ? WHERE opportunity_id IN (?, ?)", stageId, full, open);
        // 'full' has one product and that product has a case, so every product of it is covered.
        winCase(full, customerId, product(full), "2", 1);
        // 'open' gets a product without a case, which keeps it selectable.
        product(open);
        // Type '1' is expected to leave out 'full', whose products all have cases, and keep
        // 'open'.
        postJson("/winCase/opportunityList", "{\"type\":\"1\",\"keyword\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data.records", hasSize(1)))
                .andExpect(jsonPath("$.data.records[0].opportunityName").value(tag + "可入库"));
        // the second list leaves out every opportunity that already has a case
        postJson("/winCase/opportunityList", "{\"type\":\"2\",\"keyword\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data.records", hasSize(1)))
                .andExpect(jsonPath("$.data.records[0].opportunityName").value(tag + "可入库"));
        // Without a type, neither exclusion applies and both tagged opportunities are listed.
        postJson("/winCase/opportunityList", "{\"keyword\":\"" + tag + "\"}").andExpect(jsonPath("$.data.records", hasSize(2)));
    }

    @Test
    void opportunityInfoForANewCaseCarriesCycleIntelligenceAndCompetitors() throws Exception {
        long customerId = customer(tag + "客户");
        LocalDate success = LocalDate.now().minusDays(1);
        // Created at the start of the day 20 days before the success date. Trace: success minus 20
        // days to success gives the '20天' sales cycle expected below.
        long opportunityId = opportunity(customerId, tag + "商机", 1, "T1", 5000, success.minusDays(20).atStartOfDay(), success);
        long competitorId = competitor(tag + "对手");
        // The analysis remark '报价高' is expected to come back as the case competitor's
        // compDescription.
        jdbc.update("INSERT INTO crm_competitor_analysis (id, opportunity_id, competitor_id, competitor_name, remark, del_flag) "
                + "VALUES (?, ?, ?, ?, '报价高', '0')", IdWorker.getId(), opportunityId, competitorId, tag + "对手");
        // The intelligence and summary rows key their ids as strings. The summary is found by
        // business type '2' and the opportunity id in string form.
        jdbc.update("INSERT INTO CRM_CUSTOMER_INTELL (CUSTOMER_INTELL_ID, CUSTOMER_ID, CUSTOMER_INTRO) VALUES (?, ?, '老客户')",
                String.valueOf(IdWorker.getId()), customerId);
        jdbc.update("INSERT INTO CRM_RECORD_SUMMARY (SUMMARY_ID, BUSINESS_TYPE, BUSINESS_ID, KEY_SUCCESS_FACTORS) VALUES (?, '2', ?, '响应快')",
                String.valueOf(IdWorker.getId()), String.valueOf(opportunityId));
        getOk("/winCase/queryOpportunityInfo", "opportunityId", opportunityId)
                .andExpect(jsonPath("$.data.salesCycle").value("20天"))
                .andExpect(jsonPath("$.data.customerName").value(tag + "客户"))
                .andExpect(jsonPath("$.data.customerIntro").value("老客户"))
                .andExpect(jsonPath("$.data.keySuccessFactors").value("响应快"))
                .andExpect(jsonPath("$.data.caseCompetitorList[0].compDescription").value("报价高"));
    }

    @Test
    void jobCopiesAnalysisIntoCaseCompetitorsAndDescriptionsBack() throws Exception {
        long customerId = customer(tag + "客户");
        long opportunityId = opportunity(customerId);
        long competitorId = competitor(tag + "对手");
        // The case competitor starts with its own description, which the job is expected to carry
        // back into the analysis.
        long caseCompetitorId = caseCompetitor(winCase(opportunityId, customerId, product(opportunityId), "2", 1), competitorId, "案例中的描述");
        long analysisId = IdWorker.getId();
        // The analysis row holds the success flag, quote and edge that should reach the case
        // competitor, plus an old remark that should be overwritten.
        jdbc.update("INSERT INTO crm_competitor_analysis (id, opportunity_id, competitor_id, is_success, quote_amount, competitive_edge, "
                + "remark, del_flag) VALUES (?, ?, ?, '1', '88', '渠道多', '旧描述', '0')", analysisId, opportunityId, competitorId);

        jobRunner.run("winCaseProcessor", "{}");
        // The job copies the three analysis fields into the case competitor and writes the case's
        // description back into the analysis remark, so data flows in both directions in one run.
        assertEquals(Map.of("IS_SUCCESS", "1", "QUOTE_AMOUNT", "88", "COMPETITIVE_EDGE", "渠道多"), jdbc.queryForMap(
                "SELECT IS_SUCCESS, QUOTE_AMOUNT, COMPETITIVE_EDGE FROM CRM_WIN_CASE_COMP WHERE CASE_COMPETITOR_ID = ?", caseCompetitorId));
        assertEquals("案例中的描述", jdbc.queryForObject("SELECT remark FROM crm_competitor_analysis WHERE id = ?", String.class, analysisId));
    }

    // ---- win announcements (/winAnnouncement)

    @Test
    void announcementIsFilledFromTheTemplateAndResetAfterTheTemplateChanges() throws Exception {
        long customerId = customer(tag + "客户");
        long opportunityId = opportunity(customerId);
        long productId = product(opportunityId);
        long caseId = winCase(opportunityId, customerId, productId, "2", 1);
        caseCompetitor(caseId, competitor(tag + "对手"), "价低");
        // Placeholders take the form #{field}. This template uses the department, owner, customer
        // referred name, product name and the competitor list.
        postJson("/winAnnouncement/saveTemplate", "{\"templateContent\":\"#{ownDepartmentName}#{chargePersonName}签约"
                + "#{customerReferredName}的#{productName}，对手：#{winCaseCompetitorList}\"}").andExpect(jsonPath("$.success").value(true));

        // Trace of the expected content: '总部' + '管理员' + '签约' + referred name + '的' + tag+产品+id +
        // '，对手：' + name:'价低' + newline.
        getOk("/winAnnouncement/getInfo", "caseId", caseId)
                .andExpect(jsonPath("$.data.content").value("总部管理员签约" + tag + "客户的" + tag + "产品" + productId + "，对手：" + tag + "对手:价低\n"));
        // checkHas returns the announcements of an opportunity, here the single one just produced,
        // with its product name.
        getOk("/winAnnouncement/checkHas", "opportunityId", opportunityId)
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].productName").value(tag + "产品" + productId));

        postJson("/winAnnouncement/saveTemplate", "{\"templateContent\":\"关键：#{keySuccessFactors}\"}");
        // Resetting re-renders the case with the new template: #{keySuccessFactors} becomes the
        // fixed '服务好' that winCase wrote.
        getOk("/winAnnouncement/resetToTemplate", "caseId", caseId).andExpect(jsonPath("$.data.content").value("关键：服务好"));
        // Exactly one announcement row exists after getInfo and the reset, so both reuse the
        // case's row rather than adding another.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM CRM_WIN_ANNOUNCEMENT WHERE CASE_ID = ?", Integer.class, caseId));
        postJson("/winAnnouncement/save", "{\"caseId\":" + caseId + ",\"opportunityId\":" + opportunityId + ",\"content\":\"改写#{customerReq}\"}");
        // Saved content is stored with its placeholders filled: #{customerReq} becomes the case's
        // '需求', giving '改写需求'.
        assertEquals("改写需求", jdbc.queryForObject("SELECT CONTENT FROM CRM_WIN_ANNOUNCEMENT WHERE CASE_ID = ?", String.class, caseId));
    }

    // ---- AI insights (/aiInsights)

    @Test
    void popUpIsShownUntilTheUserPostponesIt() throws Exception {
        // Removes any postponement of user 1 at pop-up point '2', so that the first check starts
        // from a clean state.
        jdbc.update("DELETE FROM CRM_POPUP_TERM WHERE USER_ID = 1 AND POPUP_POINT = '2'");
        getOk("/aiInsights/isEndWarn")
                .andExpect(jsonPath("$.data.showNew").value("1"))
                .andExpect(jsonPath("$.data.popUpTerm").value("1"));
        // Postponing takes an empty body and answers true. Afterwards both flags read '0'.
        postJson("/aiInsights/updatePopUpTerm", "").andExpect(jsonPath("$.data").value(true));
        getOk("/aiInsights/isEndWarn")
                .andExpect(jsonPath("$.data.showNew").value("0"))
                .andExpect(jsonPath("$.data.popUpTerm").value("0"));
    }

    @Test
    void customerIntelligenceComesFromTheAgentAndIsNotRefreshedTwiceAWeek() throws Exception {
        // The name is built so that the expected location '北京' and core business tag+软件 can be
        // read straight from it.
        long customerId = customer("北京" + tag + "软件有限公司");
        long opportunityId = opportunity(customerId);
        postJson("/aiInsights/customerInfo?opportunityId=" + opportunityId, "")
                .andExpect(jsonPath("$.data.customerName").value("北京" + tag + "软件有限公司"))
                .andExpect(jsonPath("$.data.location").value("北京"))
                .andExpect(jsonPath("$.data.tradeAi").value("信息技术"))
                .andExpect(jsonPath("$.data.coreBusiness").value(tag + "软件"));
        // Exactly one intelligence row is stored for the customer after the first request.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM CRM_CUSTOMER_INTELL WHERE CUSTOMER_ID = ?", Integer.class, customerId));

        // A refresh within 7 days of the last update is refused with success false and the message
        // below.
        postJson("/aiInsights/refreshCustomer?customerId=" + customerId, "")
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.msg").value("最近7天已更新过了，无需重复更新"));
        // Without an opportunityId, the request is answered with the missing-parameter message.
        postJson("/aiInsights/customerInfo", "").andExpect(jsonPath("$.msg").value("缺少参数"));
    }

    @Test
    void followUpSummaryIsAskedForOnlyWithEnoughRecords() throws Exception {
        long customerId = customer(tag + "客户");
        long fewRecords = opportunity(customerId);
        LocalDateTime start = LocalDateTime.now().minusDays(10);
        record(fewRecords, "初次拜访。客户预算100万", start);
        // A single record is not enough, so no summary comes back and $.data is absent.
        getOk("/aiInsights/getAISummary", "opportunityId", fewRecords).andExpect(jsonPath("$.data").doesNotExist());

        long opportunityId = opportunity(customerId);
        // Six records on consecutive days. The budget changes from 100万 to 200万 in the third
        // record.
        record(opportunityId, "初次拜访。客户预算100万", start);
        record(opportunityId, "我方报价180万。竞争对手甲价格更低", start.plusDays(1));
        record(opportunityId, "客户预算调整为200万", start.plusDays(2));
        record(opportunityId, "客户希望三个月上线", start.plusDays(3));
        record(opportunityId, "客户意向较高", start.plusDays(4));
        record(opportunityId, "交付团队经验是关键", start.plusDays(5));
        // The expected budget is the later '200万' figure and the quotation is the first sentence
        // of the second record. trackCount equals the six records. No competitorInfo is expected
        // even though the second record names a competitor.
        getOk("/aiInsights/getAISummary", "opportunityId", opportunityId)
                .andExpect(jsonPath("$.data.customerBudget").value("客户预算调整为200万"))
                .andExpect(jsonPath("$.data.ourQuotation").value("我方报价180万"))
                .andExpect(jsonPath("$.data.customerInterest").value("意向较高"))
                .andExpect(jsonPath("$.data.keySuccessFactors").value("交付团队经验是关键"))
                .andExpect(jsonPath("$.data.trackCount").value(6))
                .andExpect(jsonPath("$.data.competitorInfo").doesNotExist());
    }

    @Test
    void featuredCasesAreTheLargestOfTheTradeThenTheLatest() throws Exception {
        long customerId = customer(tag + "客户");
        // The trade is unique to this test, so only these opportunities share it.
        String trade = "T" + tag;
        // The target is not yet won (null success date). Its product becomes the main product that
        // the featured lookup matches on.
        long target = opportunity(customerId, tag + "当前", 1, trade, 10, LocalDateTime.now(), null);
        long productId = product(target);
        // Two won opportunities of the same trade: 'big' at 900 won 9 days ago, and 'recent' at
        // 100 won yesterday.
        long big = opportunity(customerId, tag + "大单", 1, trade, 900, LocalDateTime.now(), LocalDate.now().minusDays(9));
        long recent = opportunity(customerId, tag + "近单", 1, trade, 100, LocalDateTime.now(), LocalDate.now().minusDays(1));
        // Both won opportunities are linked to the target's product, so their cases count for it.
        for (long won : List.of(big, recent)) {
            jdbc.update("INSERT INTO crm_opportunity_product (id, opportunity_id, product_id, product_name, del_flag) VALUES (?, ?, ?, 'p', '0')",
                    IdWorker.getId(), won, productId);
        }
        long bigCase = winCase(big, customerId, productId, "2", 1);
        long recentCase = winCase(recent, customerId, productId, "2", 1);
        // tradeWinCase is expected to lead with the larger amount (bigCase, 900 against 100).
        // lastWinCase is expected to lead with the later success date (recentCase, 1 day against
        // 9).
        getOk("/aiInsights/winCaseList", "opportunityId", target)
                .andExpect(jsonPath("$.data.mainProductId").value(productId))
                .andExpect(jsonPath("$.data.tradeWinCase[0].caseId").value(bigCase))
                .andExpect(jsonPath("$.data.lastWinCase[0].caseId").value(recentCase));
    }

    // ---- AI settings (/aiSetting) and feedback (/feedback)

    @Test
    void recordTemplatesAreSavedWithTopicsAndFoundByBusinessType() throws Exception {
        // One template covers business types 1 and 2. Its topics are given out of order: '需求' at
        // sortOrder 2 and '预算' at 1.
        postJson("/aiSetting/insertOrUpdate", "{\"aiSummarizeRecord\":\"1\",\"aiRecordTemplateSwitch\":\"1\",\"aiRecordTemplate\":["
                + "{\"businessTypes\":\"1,2\",\"topicList\":[{\"topicName\":\"需求\",\"sortOrder\":2},{\"topicName\":\"预算\",\"sortOrder\":1}]}]}")
                .andExpect(jsonPath("$.success").value(true));
        // Looking up type 2 finds the shared template, with topics ordered by sortOrder so that
        // '预算' comes first.
        getOk("/aiSetting/selectTemplateByBusinessType", "businessType", "2")
                .andExpect(jsonPath("$.data.topicList[0].topicName").value("预算"))
                .andExpect(jsonPath("$.data.topicList", hasSize(2)));
        getOk("/aiSetting/formQuery")
                .andExpect(jsonPath("$.data.aiSummarizeRecord").value("1"))
                .andExpect(jsonPath("$.data.aiRecordTemplate", hasSize(1)));
        // the modules (dictionary record_template_business) that no template covers yet
        getOk("/aiSetting/noUseBusinessType").andExpect(jsonPath("$.data[*].label", contains("联系人", "线索")));

        // Two templates that both claim business type '3' are refused with the duplicate-scope
        // message.
        postJson("/aiSetting/insertOrUpdate", "{\"aiRecordTemplateSwitch\":\"1\",\"aiRecordTemplate\":[{\"businessTypes\":\"3\"},{\"businessTypes\":\"3\"}]}")
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.msg").value("请勿重复添加应用范围"));
    }

    @Test
    void feedbackKeepsOneStatePerUserAndLogsEachClick() throws Exception {
        // A fresh business id keeps the feedback rows apart from any other data.
        long businessId = IdWorker.getId();
        // A shared JSON prefix without its closing brace. Each call appends its own fields and the
        // closing brace.
        String feedback = "{\"businessType\":\"2\",\"businessId\":" + businessId + ",\"businessName\":\"" + tag + "\",\"eventPoint\":\"7\"";
        postJson("/feedback/insertOrUpdate", feedback + ",\"isLike\":\"1\"}").andExpect(jsonPath("$.success").value(true));
        postJson("/feedback/formQuery", feedback + "}").andExpect(jsonPath("$.data.isLike").value("1"));
        // A dislike from the same user replaces the like rather than being added beside it.
        postJson("/feedback/insertOrUpdate", feedback + ",\"isDislike\":\"1\"}");
        postJson("/feedback/formQuery", feedback + "}")
                .andExpect(jsonPath("$.data.isLike").value("0"))
                .andExpect(jsonPath("$.data.isDislike").value("1"));
        // Only one state row remains for the business.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM CRM_FEEDBACK WHERE BUSINESS_ID = ?", Integer.class, businessId));
        // Each click is logged in the history, ordered by click time and then name. Business type
        // '2' with event point '7' yields the two expected event names.
        assertEquals(List.of("商机AI生成线索点赞", "商机AI生成线索点踩"), jdbc.queryForList("SELECT EVENT_NAME FROM CRM_FEEDBACK_HISTORY "
                + "WHERE BUSINESS_ID = ? AND OPPORTUNITY_NAME = ? ORDER BY CLICK_TIME, EVENT_NAME", String.class, businessId, tag));
    }

    // ---- intelligent answer (/intelligentInterface)

    @Test
    void questionIsAnsweredFromTheQueryItTurnsIntoAndCounted() throws Exception {
        jdbc.update("DELETE FROM CRM_FIELD_TYPE_DICT WHERE FIELD_NAME = 'TOTAL'");
        // Two customers whose names contain the tag, so the expected count is 2.
        customer(tag + "甲");
        customer(tag + "乙");
        String question = "有多少个客户名称包含“" + tag + "”";
        // The answer type is text and contains '客户数量：2'. The msg '保存成功' accompanies the stored
        // question.
        getOk("/intelligentInterface/getAnswer", "question", question, "current", 1, "size", 10)
                .andExpect(jsonPath("$.data.type").value("text"))
                .andExpect(jsonPath("$.data.data", containsString("客户数量：2")))
                .andExpect(jsonPath("$.data.msg").value("保存成功"));
        // The same question asked again raises its stored frequency to 2 rather than adding a row.
        getOk("/intelligentInterface/getAnswer", "question", question, "current", 1, "size", 10);
        assertEquals(2, jdbc.queryForObject("SELECT QUESTION_FREQUENCY FROM CRM_INTELLIGENT_QUESTION WHERE QUESTION_TEXT = ?", Integer.class, question));
    }

    @Test
    void aStatementThatIsNotAQueryIsNotRunForAnAnswer() throws Exception {
        // This customer must survive the request below.
        long id = customer(tag + "留存");
        // size -1 = all rows: no count query and no LIMIT around the statement
        getOk("/intelligentInterface/getAnswer", "question", tag + "删除客户", "sql",
                "DELETE FROM crm_customer WHERE customer_id = " + id, "current", 1, "size", -1)
                .andExpect(jsonPath("$.data.data").value("遇到一些问题，请换一个问题试试"));
        // The row is still there, so the delete statement was not executed.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM crm_customer WHERE customer_id = ?", Integer.class, id));
    }

    @Test
    void aWallchartOfAnotherProductWhoseIdHoldsTheCaseProductsDigitsDoesNotStopTheAutomaticWallchart() throws Exception {
        // Here the trade code is the tag itself. The seeded wallchart and target customer below
        // share that trade.
        long customerId = customer(tag + "客户");
        long opportunityId = opportunity(customerId, tag + "商机", 1, tag, 1000, LocalDateTime.now().minusDays(30), LocalDate.now());
        long productId = product(opportunityId);
        // an automatic wallchart (resource 2) of the same trade for another product whose id contains this one's digits
        jdbc.update("INSERT INTO crm_wallchart_combat (wallchart_id, wallchart_name, product_ids, industry_codes, wall_resource, del_flag, create_time) "
                + "VALUES (?, ?, ?, ?, '2', '0', NOW())", IdWorker.getId(), tag + "别的产品", "9" + productId, tag);
        // the rule for this product: no second wallchart for the same product and trade
        jdbc.update("INSERT INTO CRM_AI_CAMPAIGN_RULE (RULE_ID, PRODUCT_IDS, RULE_NAME, ON_OFF_SWITCH, WALLCHART_NAME, WALLCHART_DAYS, "
                + "WALLCHART_STATUS, CHARGE_PERSON_ID, CHARGE_PERSON_NAME, REGENERATE_SWITCH, "
                + "CONNECT_RULE, FOLLOW_RULE, OPPORTUNITY_STAGE, SIGN_RULE, STATISTICS_BEFORE_START) "
                + "VALUES (?, ?, ?, '1', ?, '30', '1', 1, '管理员', '0', '3', '1', '2', '1', '1')",
                IdWorker.getId(), String.valueOf(productId), tag, tag + "挂图");
        // a province department of its own, with one customer of the trade in it
        long dept = IdWorker.getId();
        // The province department list is replaced with a single new department id. The cache
        // entry is evicted so that the new value is read.
        jdbc.update("DELETE FROM crm_base_config WHERE config_key = 'province-depts'");
        jdbc.update("INSERT INTO crm_base_config (config_id, name, config_key, config_value) VALUES (?, '省区部门', 'province-depts', ?)",
                IdWorker.getId(), "[" + dept + "]");
        DefaultCacheUtil.evict("crm_config_prefix:province-depts");
        // A customer of the trade in that department.
        jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, customer_referred_name, trade, own_department, security_level, "
                + "charge_person_id, charge_person_name, create_time, del_flag) VALUES (?, ?, ?, ?, ?, 1, 1, '管理员', NOW(), '0')",
                IdWorker.getId(), tag + "目标客户", tag + "目标", tag, dept);
        // A case of type '1' with the tag trade and an empty competitor list.
        postJson("/winCase/insertOrUpdate", "{\"opportunityId\":" + opportunityId + ",\"opportunityName\":\"" + tag
                + "商机\",\"customerId\":" + customerId + ",\"productId\":" + productId + ",\"productName\":\"产品\",\"caseType\":\"1\","
                + "\"caseStatus\":\"2\",\"trade\":\"" + tag + "\",\"caseCompetitorList\":[]}")
                .andExpect(jsonPath("$.success").value(true));
        // the automatic wallchart of this case's product is made
        assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM crm_wallchart_combat WHERE product_ids = ? AND wall_resource = '2' "
                + "AND del_flag = '0'", Integer.class, String.valueOf(productId)));
    }

    @Test
    void aCaseSavedWithoutCompetitorsIsSavedAndClearsTheOpportunitysCompetitors() throws Exception {
        long customerId = customer(tag + "客户");
        long opportunityId = opportunity(customerId);
        long productId = product(opportunityId);
        long analysisId = IdWorker.getId();
        // The opportunity starts with a live competitor analysis.
        jdbc.update("INSERT INTO crm_competitor_analysis (id, opportunity_id, competitor_id, del_flag) VALUES (?, ?, ?, '0')",
                analysisId, opportunityId, competitor(tag + "对手"));
        // The save carries no caseCompetitorList at all.
        postJson("/winCase/insertOrUpdate", "{\"opportunityId\":" + opportunityId + ",\"customerId\":" + customerId
                + ",\"productId\":" + productId + ",\"caseType\":\"2\",\"caseStatus\":\"2\"}")
                .andExpect(jsonPath("$.success").value(true));
        // The analysis row is soft-deleted (del_flag '1') rather than removed.
        assertEquals("1", jdbc.queryForObject("SELECT del_flag FROM crm_competitor_analysis WHERE id = ?", String.class, analysisId));
    }

    @Test
    void aCaseEditedWithoutCompetitorsIsSavedWithNone() throws Exception {
        long customerId = customer(tag + "客户");
        long opportunityId = opportunity(customerId);
        long caseId = winCase(opportunityId, customerId, product(opportunityId), "2", 1);
        caseCompetitor(caseId, competitor(tag + "对手"), "价低");
        // The edit carries the caseId but neither productId nor a competitor list.
        postJson("/winCase/insertOrUpdate", "{\"caseId\":" + caseId + ",\"opportunityId\":" + opportunityId + ",\"customerId\":" + customerId
                + ",\"caseType\":\"2\",\"caseStatus\":\"2\",\"customerReq\":\"新需求\"}")
                .andExpect(jsonPath("$.success").value(true));
        assertEquals("新需求", jdbc.queryForObject("SELECT CUSTOMER_REQ FROM CRM_WIN_CASE WHERE CASE_ID = ?", String.class, caseId));
        // The competitor link that existed before the edit is gone.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM CRM_WIN_CASE_COMP WHERE CASE_ID = ?", Integer.class, caseId));
    }
}
