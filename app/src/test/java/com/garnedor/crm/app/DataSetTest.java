/*
 * Drives the low-code data-set controllers through MockMvc, one request per test, shaped the way
 * each form page sends it, and checks the JSON reply or the rows the request left in the database.
 * Each test first writes its own rows with JdbcTemplate, then calls a query, save or delete
 * endpoint, then reads the result back through jsonPath or the one helper. The class is
 * transactional, so every row a test writes or changes rolls back when it ends. The database is
 * shared with other rows, so names carry the per-test tag and assertions either filter on it or
 * only look for the rows written here.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.jayway.jsonpath.JsonPath;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Low-code data sets of 010_core (crm/datasourcefolder, datasourcefolder): one request per controller,
 * the way its form page sends it, checked against rows put in here. Rows roll back; names carry a tag
 * new in each test, as the shared database holds other rows.
 */
@Transactional
class DataSetTest extends CrmTestBase {

    /**
     * Common URL prefix of most data-set controllers; a few tests post to paths outside it and
     * spell their full URL instead.
     */
    private static final String DS = "/crm/datasourceFolder";

    /**
     * JUnit makes a new instance for each test method by default, so each test gets its own tag
     * and cannot match rows left by another test.
     */
    private final String tag = "T" + IdWorker.getId();

    /**
     * Shorthand for a fresh snowflake id, used as primary key or as a foreign key that matches
     * nothing else.
     */
    private static long id() {
        return IdWorker.getId();
    }

    /** a product id: the price data set keeps it as an Integer */
    private static long productId() {
        // Keeps the id between 1,000,000,000 and 1,999,999,999, below the Integer limit of
        // 2,147,483,647; for example an id ending in 123456789 becomes 1,123,456,789.
        return 1_000_000_000L + IdWorker.getId() % 1_000_000_000L;
    }

    /**
     * Only the HTTP status is checked here; whether the call succeeded in business terms is in the
     * body, which callers check through the returned ResultActions.
     */
    private ResultActions postJson(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    /**
     * Sends one form parameter instead of a JSON body, for endpoints that read a request parameter
     * such as ids or inValues.
     */
    private ResultActions postParam(String url, String name, String value) throws Exception {
        return mvc.perform(post(url).param(name, value)).andExpect(status().isOk());
    }

    /**
     * queryForObject requires exactly one row and throws otherwise, and the value is read as a
     * String, so counts and flags are compared as text such as "0" and "1".
     */
    private String one(String sql, Object... args) {
        return jdbc.queryForObject(sql, String.class, args);
    }

    // ---- bq: labels and label groups

    @Test
    void flagDeleteOnlyMarksTheLabelsDeleted() throws Exception {
        // Two labels, so the check on b proves the delete touched only the id that was sent.
        long a = id(), b = id();
        jdbc.update("INSERT INTO crm_label (label_id, label_name, del_flag) VALUES (?, ?, '0'), (?, ?, '0')", a, tag + "甲", b, tag + "乙");
        postParam(DS + "/bq/crmLabel1/flagDelete", "ids", String.valueOf(a)).andExpect(jsonPath("$.data").value(true));
        // The row is still there with del_flag 1: the delete is a flag, not a row removal.
        assertEquals("1", one("SELECT del_flag FROM crm_label WHERE label_id = ?", a));
        assertEquals("0", one("SELECT del_flag FROM crm_label WHERE label_id = ?", b));
    }

    @Test
    void aLabelGroupWithLiveLabelsIsNotDeleted() throws Exception {
        long used = id(), empty = id();
        // One group gets a live label below and one stays empty, so the same endpoint is seen both
        // refusing and succeeding.
        jdbc.update("INSERT INTO crm_label_group (group_id, group_name, del_flag) VALUES (?, ?, '0'), (?, ?, '0')", used, tag + "用", empty, tag + "空");
        jdbc.update("INSERT INTO crm_label (label_id, label_name, label_group_id, del_flag) VALUES (?, ?, ?, '0')", id(), tag, used);
        // The refusal comes back as a message in the body, not as an HTTP error, so postJson's
        // status check would not tell the cases apart.
        mvc.perform(get(DS + "/bq/crmLabelGroup1/del").param("groupId", String.valueOf(used)))
                .andExpect(jsonPath("$.msg").value("删除失败"));
        mvc.perform(get(DS + "/bq/crmLabelGroup1/del").param("groupId", String.valueOf(empty)))
                .andExpect(jsonPath("$.msg").value("删除成功"));
        // The refused group keeps del_flag 0 and the empty one gets 1, so a successful delete also
        // only sets the flag.
        assertEquals("0", one("SELECT del_flag FROM crm_label_group WHERE group_id = ?", used));
        assertEquals("1", one("SELECT del_flag FROM crm_label_group WHERE group_id = ?", empty));
    }

    // ---- campaigns, competitors

    @Test
    void campaignNameSearchTakesPercentLiterally() throws Exception {
        // With % read as a wildcard, the pattern 满50% would also match 满500元送礼; the third row
        // matches literally but is deleted. A count of 1 therefore shows both that % is escaped
        // and that deleted rows are skipped.
        jdbc.update("INSERT INTO crm_campaign (campaign_id, campaign_name, del_flag) VALUES (?, ?, '0'), (?, ?, '0'), (?, ?, '1')",
                id(), tag + "满50%立减", id(), tag + "满500元送礼", id(), tag + "满50%旧活动");
        postJson(DS + "/crmCampaign1/hussarQuerycrmCampaign1Condition_5Page",
                "{\"current\":1,\"size\":10,\"crmCampaign1CampaignNameFullLike\":\"" + tag + "满50%\"}")
                .andExpect(jsonPath("$.data.count").value(1))
                .andExpect(jsonPath("$.data.data[0].campaignName").value(tag + "满50%立减"));
    }

    @Test
    void aSavedCompetitorGetsTheLabelOfItsRegions() throws Exception {
        // insertOrUpdate answers with the new id as a string in $.data, which is turned back into
        // a Long to find the saved row.
        String competitorId = JsonPath.read(postJson(DS + "/crmCompetitor1/insertOrUpdate",
                "{\"competitorName\":\"" + tag + "\",\"province\":110000}")
                .andReturn().getResponse().getContentAsString(), "$.data");
        // The request sends only the province code and the saved row has a region label filled in
        // from it.
        assertEquals("北京市", one("SELECT region_label FROM crm_competitor WHERE competitor_id = ?", Long.valueOf(competitorId)));
    }

    @Test
    void competitorsAreListedWithoutANameFilter() throws Exception {
        // The page is called with paging only and no name filter field, and the test checks only
        // that the call reports success.
        jdbc.update("INSERT INTO crm_competitor (competitor_id, competitor_name, del_flag) VALUES (?, ?, '0')", id(), tag);
        postJson(DS + "/crmCompetitor1/hussarQuerycrmCompetitor1Condition_2Page", "{\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void competitorAnalysesAreFoundByTheirOpportunity() throws Exception {
        long opportunity = id(), other = id();
        // Two analyses on the opportunity and one on another; containsInAnyOrder is used because
        // the request sets no order.
        jdbc.update("INSERT INTO crm_competitor_analysis (id, opportunity_id, competitor_name, del_flag) VALUES (?, ?, ?, '0'), (?, ?, ?, '0'), (?, ?, ?, '0')",
                id(), opportunity, tag + "甲", id(), opportunity, tag + "乙", id(), other, tag + "丙");
        postJson(DS + "/crmCompetitorAnalysis1/hussarQuerycrmCompetitorAnalysis1Condition_1Page",
                "{\"current\":1,\"size\":10,\"crmCompetitorAnalysis1OpportunityIdEqual\":" + opportunity + "}")
                .andExpect(jsonPath("$.data.data[*].competitorName", containsInAnyOrder(tag + "甲", tag + "乙")));
    }

    // ---- contacts and their roles

    @Test
    void anEditedContactKeepsItsPhoneWithoutSpacesAndLogsTheChange() throws Exception {
        long contact = id();
        // The stored phone has no spaces, so the edit below differs from it only once its spaces
        // are removed.
        jdbc.update("INSERT INTO crm_contact (contact_id, contact_name, customer_id, mobile_phone, telephone, email, security_level, del_flag) "
                + "VALUES (?, ?, ?, '13800000000', '', '', 1, '0')", contact, tag, id());
        postJson(DS + "/crmContact1/insertOrUpdate", "{\"contactId\":" + contact + ",\"contactName\":\"" + tag
                + "\",\"mobilePhone\":\"139 1234 5678\",\"telephone\":\"\",\"email\":\"\",\"securityLevel\":1}");
        // The phone sent as 139 1234 5678 is stored as 13912345678.
        assertEquals("13912345678", one("SELECT mobile_phone FROM crm_contact WHERE contact_id = ?", contact));
        // one needs exactly one record for this contact with the field 手机, so the edit must log
        // that change once, with the old and the new number.
        assertEquals("13800000000>13912345678", one("SELECT CONCAT(change_before, '>', change_after) FROM crm_operate_record "
                + "WHERE type_id = ? AND change_field = '手机'", contact));
    }

    @Test
    void contactRolesAreFoundByTheirOpportunity() throws Exception {
        long opportunity = id();
        // The second role gets an unrelated opportunity id, so it must not be listed.
        jdbc.update("INSERT INTO crm_contact_character (id, opportunity_id, contact_name, del_flag) VALUES (?, ?, ?, '0'), (?, ?, ?, '0')",
                id(), opportunity, tag + "甲", id(), id(), tag + "乙");
        postJson(DS + "/crmContactCharacter1/hussarQuerycrmContactCharacter1Condition_1Page",
                "{\"current\":1,\"size\":10,\"crmContactCharacter1OpportunityIdEqual\":" + opportunity + "}")
                .andExpect(jsonPath("$.data.data[*].contactName", contains(tag + "甲")));
    }

    @Test
    void theRolesOfAContactAreFoundByTheContact() throws Exception {
        long contact = id();
        jdbc.update("INSERT INTO crm_contact_character (id, contact_id, opportunity_name, del_flag) VALUES (?, ?, ?, '0'), (?, ?, ?, '0')",
                id(), contact, tag + "甲", id(), id(), tag + "乙");
        // A second controller under /lianxiren serves the same data set filtered by contact
        // instead of opportunity; the other row carries an unrelated contact id.
        postJson(DS + "/lianxiren/crmContactCharacter11/hussarQuerycrmContactCharacter1Condition_1Page",
                "{\"current\":1,\"size\":10,\"crmContactCharacter1ContactIdEqual\":" + contact + "}")
                .andExpect(jsonPath("$.data.data[*].opportunityName", contains(tag + "甲")));
    }

    // ---- files

    @Test
    void editTableSaveDeletesAndSavesFileRowsAndTouchesTheOpportunity() throws Exception {
        long opportunity = id(), gone = id(), kept = id();
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, del_flag, change_time) VALUES (?, ?, '0', '2020-01-01')", opportunity, tag);
        // The old row uses business type 2, the same type as the row saved below.
        jdbc.update("INSERT INTO crm_file_info (id, file_name, business_id, business_type, del_flag) VALUES (?, 'a.pdf', ?, '2', '0')", gone, opportunity);
        // One request carries both lists: del names the row to remove and insertAndUpdate a row
        // with a new id, so it is inserted.
        postJson(DS + "/crmFileInfo1/editTableSave", "{\"del\":[{\"id\":" + gone + "}],\"insertAndUpdate\":[{\"id\":" + kept
                + ",\"fileName\":\"b.pdf\",\"businessId\":" + opportunity + ",\"businessType\":\"2\"}]}")
                .andExpect(jsonPath("$.data").value(true));
        // This query has no del_flag filter, so getting only b.pdf means the a.pdf row no longer
        // exists for this opportunity at all.
        assertEquals("b.pdf", one("SELECT GROUP_CONCAT(file_name) FROM crm_file_info WHERE business_id = ?", opportunity));
        // The opportunity started with change_time 2020-01-01; a later value shows saving its
        // files also updated the opportunity.
        assertEquals("1", one("SELECT COUNT(*) FROM crm_opportunity WHERE opportunity_id = ? AND change_time > '2020-01-01'", opportunity));
    }

    // ---- leads

    @Test
    void leadsAreSearchedByTheirLeadsName() throws Exception {
        // The second lead has the tag only in its name column, not in leads_name, so a count of 1
        // shows the search runs on leads_name alone.
        jdbc.update("INSERT INTO crm_leads (leads_id, leads_name, name, del_flag) VALUES (?, ?, '联系人', '0'), (?, '别的线索', ?, '0')",
                id(), tag + "线索", id(), tag + "线索");
        postJson(DS + "/crmLeads1/hussarQuerycrmLeads1Condition_1Page",
                "{\"current\":1,\"size\":10,\"crmLeads1LeadsNameFullLike\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data.count").value(1))
                .andExpect(jsonPath("$.data.data[0].leadsName").value(tag + "线索"));
    }

    @Test
    void theLeadsOfACampaignComeInTheRequestedOrder() throws Exception {
        long campaign = id();
        // A and B belong to the campaign and C to another one; descending leads_name then gives B
        // before A.
        jdbc.update("INSERT INTO crm_leads (leads_id, leads_name, campaign_id, del_flag) VALUES (?, ?, ?, '0'), (?, ?, ?, '0'), (?, ?, ?, '0')",
                id(), tag + "A", campaign, id(), tag + "B", campaign, id(), tag + "C", id());
        postJson(DS + "/crmLeadsList/hussarQuerycrmLeadsListCondition_1Page", "{\"current\":1,\"size\":10,\"crmLeadsListcampaignIdEqual\":"
                + campaign + ",\"orders\":[{\"column\":\"leads_name\",\"asc\":false}]}")
                .andExpect(jsonPath("$.data.data[*].leadsName", contains(tag + "B", tag + "A")));
    }

    @Test
    void highSeasAreLookedUpByName() throws Exception {
        long sea = id();
        jdbc.update("INSERT INTO crm_leads_high_seas (high_seas_id, high_seas_name, del_flag) VALUES (?, ?, '0'), (?, ?, '0')",
                sea, tag + "公海", id(), tag + "别的");
        // The lookup gets a name in inValues and answers with the matching row's id, and the other
        // tagged sea must not match.
        postParam(DS + "/xiansuogonghai/crmLeadsHighSeas1/highSeasIdhighSeasName", "inValues", tag + "公海")
                .andExpect(jsonPath("$.data.count").value(1))
                .andExpect(jsonPath("$.data.data[0].highSeasId").value(sea));
    }

    // ---- opportunities

    @Test
    void aNewOpportunityTakesTradeAndRegionFromItsCustomer() throws Exception {
        long customer = id();
        // The customer holds trade, the three region codes and a full region label.
        jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, trade, province, city, county, address_detail, region_label, del_flag) "
                + "VALUES (?, ?, '制造业', 110000, 110100, 110105, '建国路1号', '北京市/北京城区/朝阳区', '0')", customer, tag);
        // The request sends a different trade, 零售, and no region at all.
        String opportunityId = JsonPath.read(postJson(DS + "/crmOpportunity1/insertOrUpdate",
                "{\"opportunityName\":\"" + tag + "\",\"customerId\":" + customer + ",\"trade\":\"零售\"}")
                .andReturn().getResponse().getContentAsString(), "$.data");
        // All three values come from the customer: the trade sent in the request is replaced by
        // the customer's.
        assertEquals("制造业|110105|北京市/北京城区/朝阳区", one("SELECT CONCAT(trade, '|', county, '|', region_label) FROM crm_opportunity "
                + "WHERE opportunity_id = ?", Long.valueOf(opportunityId)));
    }

    @Test
    void anEditedOpportunityLogsItsChangedFields() throws Exception {
        long opportunity = id();
        // Amount and name are both changed by the edit below, so both appear in the logged change.
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, opportunity_amount, del_flag) VALUES (?, ?, 100000, '0')",
                opportunity, tag);
        // An edit answers with the id of the opportunity it changed, as a string.
        postJson(DS + "/customer/crmOpportunity2/insertOrUpdate", "{\"opportunityId\":" + opportunity + ",\"opportunityName\":\""
                + tag + "二期\",\"opportunityAmount\":250000}").andExpect(jsonPath("$.data").value(String.valueOf(opportunity)));
        String after = one("SELECT change_after FROM crm_operate_record WHERE type_id = ?", opportunity);
        // change_after is a JSON object keyed by field; the amount is stored formatted, so 250000
        // reads as 250,000.00.
        assertEquals("250,000.00|" + tag + "二期", JsonPath.read(after, "$.opportunityAmount") + "|" + JsonPath.read(after, "$.opportunityName"));
        // a new one is saved, with no change record
        String created = JsonPath.read(postJson(DS + "/customer/crmOpportunity2/insertOrUpdate", "{\"opportunityName\":\"" + tag + "三期\"}")
                .andReturn().getResponse().getContentAsString(), "$.data");
        // With no opportunityId in the request the same endpoint inserts and returns the new id.
        assertEquals(tag + "三期", one("SELECT opportunity_name FROM crm_opportunity WHERE opportunity_id = ?", Long.valueOf(created)));
        // Count is "0": saving a new opportunity writes no change record.
        assertEquals("0", one("SELECT COUNT(*) FROM crm_operate_record WHERE type_id = ?", Long.valueOf(created)));
    }

    @Test
    void theProductsOfAnOpportunityAreFoundByIt() throws Exception {
        long opportunity = id();
        jdbc.update("INSERT INTO crm_opportunity_product (id, opportunity_id, product_name, del_flag) VALUES (?, ?, ?, '0'), (?, ?, ?, '0')",
                id(), opportunity, tag + "甲", id(), id(), tag + "乙");
        // This endpoint is not a page, so the body holds only the filter and no current or size.
        postJson(DS + "/crmOpportunityProduct1/hussarQuerycrmOpportunityProduct1Condition_1",
                "{\"crmOpportunityProduct1OpportunityIdEqual\":" + opportunity + "}")
                .andExpect(jsonPath("$.data.data[*].productName", contains(tag + "甲")));
    }

    @Test
    void theStageLookupShowsOnlyTheAskedStagesOfTheProcess() throws Exception {
        long process = id(), s1 = id(), s2 = id();
        // Two stages in the process and one in another process; inValues then narrows the
        // process's stages to s2 alone.
        jdbc.update("INSERT INTO crm_opportunity_stage (customer_stage_id, customer_stage_name, stage_process_id, del_flag) "
                + "VALUES (?, '初步接洽', ?, '0'), (?, '需求确认', ?, '0'), (?, '别的流程', ?, '0')", s1, process, s2, process, id(), id());
        postJson(DS + "/crmOpportunityStage1/customerStageIdcustomerStageIdcrmOpportunityStage1Condition_1",
                "{\"crmOpportunityStage1StageProcessIdEqual\":" + process + ",\"inValues\":\"" + s2 + "\"}")
                .andExpect(jsonPath("$.data.data[*].customerStageName", contains("需求确认")));
    }

    @Test
    void opportunityGroupsAreLookedUpById() throws Exception {
        long a = id(), b = id();
        jdbc.update("INSERT INTO crm_opportunity_group (opportunity_group_id, opportunity_group_name, del_flag) VALUES (?, ?, '0'), (?, ?, '0'), (?, ?, '0')",
                a, tag + "A", b, tag + "B", id(), tag + "C");
        // inValues takes a comma-separated list of ids; the third tagged group is left out because
        // its id is not listed.
        postParam(DS + "/shangji/crmOpportunityGroup1/customerGroupIdopportunityGroupId", "inValues", a + "," + b)
                .andExpect(jsonPath("$.data.data[*].opportunityGroupName", containsInAnyOrder(tag + "A", tag + "B")));
    }

    @Test
    void theQuotesOfAnOpportunityAreFoundByIt() throws Exception {
        long opportunity = id();
        // A live quote and a deleted one on the opportunity, plus a live one on another, so only 甲
        // may come back.
        jdbc.update("INSERT INTO crm_quote (quote_id, quote_name, opportunity_id, del_flag) VALUES (?, ?, ?, '0'), (?, ?, ?, '1'), (?, ?, ?, '0')",
                id(), tag + "甲", opportunity, id(), tag + "删", opportunity, id(), tag + "乙", id());
        postJson(DS + "/crmQuote1/hussarQuerycrmQuote1Condition_2Page", "{\"current\":1,\"size\":10,\"crmQuote1OpportunityIdEqual\":" + opportunity + "}")
                .andExpect(jsonPath("$.data.data[*].quoteName", contains(tag + "甲")));
    }

    @Test
    void aSavedTeamMemberIsReadBackByItsForm() throws Exception {
        long member = id();
        // The client supplies the id, and the reply echoes it as a string.
        postJson(DS + "/crmTeamMember1/insertOrUpdate", "{\"teamMemberId\":" + member + ",\"teamMemberName\":\"" + tag
                + "\",\"personId\":1,\"isCharge\":\"1\"}").andExpect(jsonPath("$.data").value(String.valueOf(member)));
        // Reading it back by id through the form query returns the fields just saved, with
        // isCharge kept as the string "1".
        mvc.perform(get(DS + "/crmTeamMember1/formQuery").param("id", String.valueOf(member)))
                .andExpect(jsonPath("$.data.teamMemberName").value(tag))
                .andExpect(jsonPath("$.data.isCharge").value("1"));
    }

    // ---- price manuals and product prices

    @Test
    void priceManualsAreFilteredByState() throws Exception {
        jdbc.update("INSERT INTO crm_price_manual (price_manual_id, price_manual, state, del_flag) VALUES (?, ?, '1', '0'), (?, ?, '0', '0')",
                id(), tag + "启用", id(), tag + "停用");
        // Other enabled manuals may exist in the shared database, so the page is large and the
        // test only checks that its own enabled row is there and its disabled one is not.
        postJson(DS + "/crmPriceManual1/hussarQuerycrmPriceManual1Condition_1Page", "{\"current\":1,\"size\":500,\"crmPriceManual1StateEqual\":\"1\"}")
                .andExpect(jsonPath("$.data.data[*].priceManual", hasItem(tag + "启用")))
                .andExpect(jsonPath("$.data.data[*].priceManual", not(hasItem(tag + "停用"))));
    }

    @Test
    void theProductPriceOfAManualIsFoundByManualAndProduct() throws Exception {
        long manual = id(), product = productId();
        // Two prices for the same product in different manuals, 99 in this manual and 88 in
        // another; both ids are sent as strings in the filter below.
        jdbc.update("INSERT INTO crm_prodouct_price (prodouct_price_id, price_manual_id, product_id, product_name, price, del_flag) "
                + "VALUES (?, ?, ?, ?, 99, '0'), (?, ?, ?, ?, 88, '0')", id(), manual, product, tag, id(), id(), product, tag);
        postJson(DS + "/crmProdouctPrice1/hussarQuerycrmProdouctPrice1Condition_2",
                "{\"crmProdouctPrice1PriceManualIdEqual\":\"" + manual + "\",\"crmProdouctPrice1ProductIdEqual\":\"" + product + "\"}")
                .andExpect(jsonPath("$.data.count").value(1))
                .andExpect(jsonPath("$.data.data[0].price").value(99.0));
    }

    @Test
    void theUnionPricePageFiltersByManualAndProductName() throws Exception {
        long manual = id();
        // The two 服务器 rows differ only by manual, so the name filter has no tag and the manual
        // filter alone keeps the shared database's rows out.
        jdbc.update("INSERT INTO crm_prodouct_price (prodouct_price_id, price_manual_id, product_name, del_flag) VALUES (?, ?, ?, '0'), (?, ?, ?, '0'), (?, ?, ?, '0')",
                id(), manual, tag + "服务器", id(), manual, tag + "交换机", id(), id(), tag + "服务器");
        postJson("/datasourceFolder/crmProdouctPrice1/hussarQuerycrmProdouctPrice1Condition_1Page", "{\"current\":1,\"size\":10,"
                + "\"crmProdouctPrice1PriceManualIdEqual\":\"" + manual + "\",\"crmProdouctPrice1ProductNameFullLike\":\"服务器\"}")
                .andExpect(jsonPath("$.data.count").value(1))
                .andExpect(jsonPath("$.data.data[0].productName").value(tag + "服务器"));
    }

    @Test
    void productsAreFilteredByTheirCategories() throws Exception {
        long category = id();
        // The second product sits in an unrelated category, so only 甲 may come back.
        jdbc.update("INSERT INTO crm_product (product_id, product_name, product_category_id, del_flag) VALUES (?, ?, ?, '0'), (?, ?, ?, '0')",
                id(), tag + "甲", category, id(), tag + "乙", id());
        postJson("/datasourceFolder/crmProduct1/hussarQuerycrmProduct1Condition_1",
                "{\"crmProdouctPrice1ProductNameFullLike\":\"" + tag + "\",\"productCategoryIds\":[" + category + "]}")
                .andExpect(jsonPath("$.data.data[*].productName", contains(tag + "甲")));
    }

    @Test
    void pricesOfProductsInSubCategoriesCountForTheParentCategory() throws Exception {
        long parent = id(), child = id(), inChild = productId(), elsewhere = productId();
        // category_fcode holds the chain of ids from the root: the parent's is its own id, the
        // child's is parent id, comma, child id.
        jdbc.update("INSERT INTO crm_product_category (category_id, category_name, parent_id, category_fcode, del_flag) VALUES (?, '硬件', 0, ?, '0'), "
                + "(?, '服务器', ?, ?, '0')", parent, String.valueOf(parent), child, parent, parent + "," + child);
        // 甲 sits in the child category, 乙 in an unrelated one; productId keeps both ids in the
        // Integer range the price data set uses.
        jdbc.update("INSERT INTO crm_product (product_id, product_name, product_category_id, del_flag) VALUES (?, ?, ?, '0'), (?, ?, ?, '0')",
                inChild, tag + "甲", child, elsewhere, tag + "乙", id());
        jdbc.update("INSERT INTO crm_prodouct_price (prodouct_price_id, product_id, product_name, del_flag) VALUES (?, ?, ?, '0'), (?, ?, ?, '0')",
                id(), inChild, tag + "甲", id(), elsewhere, tag + "乙");
        // Asking for the parent category returns the price of the product in its child, with the
        // child's category name.
        postJson("/datasourcefolder/propriceUnion/hussarQuerypropriceUnionCondition_1",
                "{\"crmProdouctPrice1ProductNameFullLike\":\"" + tag + "\",\"productCategoryIds\":[" + parent + "]}")
                .andExpect(jsonPath("$.data.data[*].crmProduct11ProductName", contains(tag + "甲")))
                .andExpect(jsonPath("$.data.data[0].productCategoryName").value("服务器"));
    }

    // ---- customers and areas

    @Test
    void customersAreFilteredByAListOfTypes() throws Exception {
        jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, customer_type, del_flag) VALUES (?, ?, '1', '0'), (?, ?, '2', '0'), (?, ?, '3', '0')",
                id(), tag + "甲", id(), tag + "乙", id(), tag + "丙");
        // The type filter takes a comma-separated string: 1,3 keeps the first and third customers
        // and drops type 2.
        postJson(DS + "/customer/crmCustomer1/hussarQuerycrmCustomer1Condition_6Page", "{\"current\":1,\"size\":10,"
                + "\"crmCustomer1CustomerNameFullLike\":\"" + tag + "\",\"crmCustomer1CustomerTypeIn\":\"1,3\"}")
                .andExpect(jsonPath("$.data.data[*].customerName", containsInAnyOrder(tag + "甲", tag + "丙")));
    }

    @Test
    void areasAreListedUnderTheirParent() throws Exception {
        // Relies on area rows already present in the database; no rows are written here.
        postJson(DS + "/customer/baseArea1/hussarQuerybaseArea1Condition_1", "{\"baseArea1ParentIdEqual\":\"460000\"}")
                .andExpect(jsonPath("$.data.data[*].name", containsInAnyOrder("海口市", "三亚市", "三沙市", "儋州市", "省直辖县")));
    }

    // ---- organisation views

    @Test
    void theOrganisationTreeComesInGlobalOrder() throws Exception {
        // A and B share type 2 and level 2 with orders 5 and 3, C has type 1, level 1 and order 9,
        // and D is deleted.
        jdbc.update("INSERT INTO sys_stru (stru_id, organ_name, stru_type, stru_level, stru_order, is_delete) VALUES "
                + "(?, ?, '2', 2, 5, '0'), (?, ?, '2', 2, 3, '0'), (?, ?, '1', 1, 9, '0'), (?, ?, '2', 1, 1, '1')",
                id(), tag + "A", id(), tag + "B", id(), tag + "C", id(), tag + "D");
        String body = postJson(DS + "/vStruInfo1/hussarQueryvStruInfo1Sort_1", "").andReturn().getResponse().getContentAsString();
        // The view holds every live node, so names are reduced to those with this test's tag; null
        // names are skipped before startsWith.
        List<String> names = JsonPath.<List<String>>read(body, "$.data.data[*].organName").stream()
                .filter(n -> n != null && n.startsWith(tag)).collect(Collectors.toList());
        // C comes first despite its order 9, so level or type weighs before stru_order; B (3) then
        // precedes A (5), and deleted D is absent.
        assertEquals(List.of(tag + "C", tag + "B", tag + "A"), names);
    }

    @Test
    void theChargeTreeListsTheDepartmentsAndPersonsUnderANode() throws Exception {
        long parent = id(), person = id(), user = id();
        // A top node with a department child of type 2 and a person child of type 9, whose alias
        // is the person's name.
        jdbc.update("INSERT INTO sys_stru (stru_id, parent_id, organ_name, organ_alias, stru_type, is_delete) VALUES "
                + "(?, 0, ?, ?, '2', '0'), (?, ?, ?, ?, '2', '0'), (?, ?, ?, ?, '9', '0')",
                parent, tag, tag, id(), parent, tag + "部门", tag + "部门", person, parent, tag + "人员", tag + "张三");
        // The link from the person node to a user id, which the tree returns as the person row's
        // userId.
        jdbc.update("INSERT INTO sys_stru_user (id, stru_id, user_id) VALUES (?, ?, ?)", id(), person, user);
        // An empty alias filter restricts nothing; the parent filter alone picks the two children.
        postJson(DS + "/xiansuogonghai/vTreeCharge1/hussarQueryvTreeCharge1Condition_1", "{\"vTreeCharge1OrganAliasFullLike\":\"\",\"vTreeCharge1ParentIdEqual\":\"" + parent + "\"}")
                .andExpect(jsonPath("$.data.data[*].organAlias", containsInAnyOrder(tag + "部门", tag + "张三")))
                .andExpect(jsonPath("$.data.data[?(@.struType == '9')].userId", contains(user)));
    }

    @Test
    void theChargeTreePageHoldsOnlyLiveNodes() throws Exception {
        jdbc.update("INSERT INTO sys_stru (stru_id, organ_name, stru_type, is_delete) VALUES (?, ?, '2', '0'), (?, ?, '2', '1')",
                id(), tag + "A", id(), tag + "B");
        // The page size is large enough to fetch every live node in one page, so the test looks
        // only for its own two rows.
        postJson(DS + "/xiansuogonghai/vTreeCharge2/hussarQueryPage", "{\"current\":1,\"size\":100000}")
                .andExpect(jsonPath("$.data.data[*].organName", hasItem(tag + "A")))
                .andExpect(jsonPath("$.data.data[*].organName", not(hasItem(tag + "B"))));
    }

    @Test
    void aCampaignsNewExpectedIncomeAndActualCostAreLoggedUnderTheirOwnFields() throws Exception {
        long campaign = id();
        // expect_number is sent unchanged below, so only income and cost change.
        jdbc.update("INSERT INTO crm_campaign (campaign_id, campaign_name, expected_income, actual_cost, expect_number, security_level, del_flag) "
                + "VALUES (?, ?, '100', '10', '5', 1, '0')", campaign, tag);
        postJson(DS + "/crmCampaign1/insertOrUpdate", "{\"campaignId\":" + campaign + ",\"campaignName\":\"" + tag
                + "\",\"expectedIncome\":200,\"actualCost\":30,\"expectNumber\":5,\"securityLevel\":1}").andExpect(jsonPath("$.success").value(true));
        String after = one("SELECT change_after FROM crm_operate_record WHERE type_id = ?", campaign);
        // The third argument shows the whole record if the check fails; the new income is logged
        // formatted with two decimals under expectedIncome.
        assertEquals("200.00", JsonPath.read(after, "$.expectedIncome"), after);
        // The new cost is logged under the key ACTUAL_COST, not actualCost.
        assertEquals("30.00", JsonPath.read(after, "$.ACTUAL_COST"), after);
    }
}
