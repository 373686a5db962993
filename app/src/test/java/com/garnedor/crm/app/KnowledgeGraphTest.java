/*
 * Integration tests call the CRM's knowledge-graph endpoints through MockMvc and run the rebuild
 * and weight jobs through JobRunner, then read back both the CRM database and the separate "graph"
 * data source. Rows come either straight from JDBC through insert or from the program's own save
 * endpoints. The table, key column and id of each row are added to rows so that deleteRows can
 * remove them after every test, along with the mark and label rows the jobs derived from them. The
 * two filter tests build their trees inside the request body and touch no table.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.dynamic.datasource.DynamicRoutingDataSource;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.garnedor.stubs.JobRunner;
import com.jayway.jsonpath.JsonPath;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Knowledge graph (013_knowledgegraph): the customer filter, the two jobs (rebuild the graph in the graph's
 * database through the graph-service stand-in, calculate the weights) and the recommendation built there on
 * the scores. The jobs truncate tables (an implicit commit), so rows are not rolled back: each test deletes
 * what it put in.
 */
class KnowledgeGraphTest extends CrmTestBase {

    /** the sales role the graph takes its sales persons from */
    private static final long SALES_ROLE = 558961467144282112L;

    /**
     * Runs a job by its name with an empty parameter string; tests assert only isSuccess and then
     * inspect the tables the job wrote.
     */
    @Autowired
    private JobRunner jobRunner;

    /**
     * Used only by graph() to look up the data source registered under the name "graph".
     */
    @Autowired
    private DynamicRoutingDataSource dataSource;

    /** "table:key:id" of each row a test put in, deleted afterwards */
    private final List<String[]> rows = new ArrayList<>();

    /**
     * Inserts one row whose key is a fresh IdWorker id, followed by values in the order given by
     * the comma-separated columns, and returns that id. The columns list and the values must match
     * in count and order.
     */
    private long insert(String table, String key, String columns, Object... values) {
        long id = IdWorker.getId();
        // Gives one more mark than there are values, for the id. With three values, "?" plus ", ?"
        // three times makes "?, ?, ?, ?".
        String marks = "?" + ", ?".repeat(values.length);
        Object[] all = new Object[values.length + 1];
        all[0] = id;
        System.arraycopy(values, 0, all, 1, values.length);
        jdbc.update("INSERT INTO " + table + " (" + key + ", " + columns + ") VALUES (" + marks + ")", all);
        // The row is recorded only after the update returns, so a failed insert leaves nothing for
        // deleteRows to delete.
        rows.add(new String[] {table, key, String.valueOf(id)});
        return id;
    }

    /**
     * Always writes del_flag "0". province, city and labels may be null. labels is a
     * comma-separated list of label ids such as "L1,L2", which the rebuild test expects to be
     * split into one crm_customer_label row per id.
     */
    private long customer(String name, long charger, String attribute, String level, String staff, String trade, Object province,
                          Object city, String labels) {
        return insert("crm_customer", "customer_id", "customer_name, charge_person_id, customer_attribute, cust_level, staff_number, "
                + "trade, province, city, label_id, del_flag", name, charger, attribute, level, staff, trade, province, city, labels, "0");
    }

    /**
     * Writes the opportunity and one crm_opportunity_product row that links it to product under
     * the name "P" plus the product id. Both rows are recorded for cleanup, and the opportunity's
     * id is returned.
     */
    private long opportunity(String name, long customer, long charger, String stage, String amount, long product) {
        long id = insert("crm_opportunity", "opportunity_id", "opportunity_name, customer_id, charge_person_id, customer_stage_id, "
                + "opportunity_amount, del_flag", name, customer, charger, stage, amount, "0");
        insert("crm_opportunity_product", "id", "opportunity_id, product_id, product_name, del_flag", id, product, "P" + product, "0");
        return id;
    }

    /**
     * Runs after every test, whether it passed or failed, because the rows written by the jobs
     * stay committed.
     */
    @AfterEach
    void deleteRows() {
        // Each entry deletes by its key column, so one entry such as crm_team_member by
        // business_id removes every row that shares that value.
        for (String[] row : rows) {
            jdbc.update("DELETE FROM " + row[0] + " WHERE " + row[1] + " = ?", Long.valueOf(row[2]));
        }
        // what the jobs derived from them
        jdbc.update("DELETE FROM crm_customer_mark WHERE customer_id NOT IN (SELECT customer_id FROM crm_customer)");
        // Product-keyed mark and label rows are cleaned the same way, by the absence of their
        // product.
        for (String table : new String[] {"crm_product_customer_mark", "crm_product_customer_label"}) {
            jdbc.update("DELETE FROM " + table + " WHERE product_id NOT IN (SELECT product_id FROM crm_product)");
        }
    }

    /**
     * Asserts HTTP 200 here, so callers check only the JSON body.
     */
    private ResultActions postJson(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    /** a customer of the industry 34 (通用设备制造业) in 杭州市, 浙江省 saved through the program, charged to the signed-in user */
    private long savedCustomer(String name) throws Exception {
        // $.data of the save response carries the new customer id; toString turns it into text
        // whether JSON gives it as a string or a number.
        String id = JsonPath.read(postJson("/Customer/saveCrmCustomer", "{\"customerName\":\"" + name + "\",\"telephone\":\"\","
                + "\"trade\":\"34\",\"province\":\"330000\",\"city\":\"330100\"}").andReturn().getResponse().getContentAsString(),
                "$.data").toString();
        // The customer row and its team-member rows, which are keyed by the customer id as
        // business_id, are both queued for deletion.
        rows.add(new String[] {"crm_customer", "customer_id", id});
        rows.add(new String[] {"crm_team_member", "business_id", id});
        return Long.parseLong(id);
    }

    /** the graph's database (data source "graph") */
    private JdbcTemplate graph() {
        // Each call wraps the named data source in a new template, so queries go straight to the
        // graph's database and never through the routing source.
        return new JdbcTemplate(dataSource.getDataSource("graph"));
    }

    /** the checksums of the CRM tables the rebuild copies into the graph's database */
    private List<Map<String, Object>> crmChecksums() {
        // MySQL CHECKSUM TABLE returns one row per table, in the order listed, with the table name
        // and its checksum. Comparing the lists taken before and after a job shows that the job
        // changed no row of these tables.
        return jdbc.queryForList("CHECKSUM TABLE crm_customer, crm_opportunity, crm_contact, crm_competitor, crm_product, crm_label, "
                + "crm_label_group, crm_opportunity_product, crm_competitor_analysis, crm_record, crm_campaign, sys_user_role, sys_users, "
                + "sys_stru, sys_roles EXTENDED");
    }

    /**
     * Builds a customer node whose properties are single-key objects for charger id, province,
     * labels and AI tags. Values are joined in without escaping, so they must not contain quotes.
     */
    private static String customerNode(String name, String charger, String province, String labels, String aiTags) {
        return "{\"label\":\"" + name + "\",\"properties\":[{\"负责人ID\":\"" + charger + "\"},{\"省份\":\"" + province
                + "\"},{\"标签\":\"" + labels + "\"},{\"智能标签\":\"" + aiTags + "\"}]}";
    }

    // ---- /graph/filter: criteria combine with AND, choices within one with OR, labels match as substrings

    @Test
    void filterKeepsCustomersMatchingEveryCriterion() throws Exception {
        // With label L1, province P1 and person 7: 甲 matches all three; 乙 fails on province P2; 丙
        // fails on charger 8; 丁 has no labels, but its AI tag AL1 contains "L1". The expected 甲
        // and 丁 show that the label criterion also searches AI tags by substring.
        String customers = String.join(",", customerNode("甲", "7", "P1", "L1,L2", ""), customerNode("乙", "7", "P2", "L1", ""),
                customerNode("丙", "8", "P1", "L1", ""), customerNode("丁", "7", "P1", "", "AL1"));
        // The filtered tree comes back under $.data.filterData and keeps the path from root
        // through product to the customer group.
        postJson("/graph/filter", "{\"rawData\":{\"label\":\"根\",\"children\":[{\"label\":\"产品A\",\"nodeType\":\"产品\","
                + "\"children\":[{\"label\":\"客户\",\"children\":[" + customers + "]}]}]},"
                + "\"filterForm\":{\"label\":[\"L1\"],\"province\":\"P1\",\"nature\":\"\",\"clientOwner\":{\"type\":\"person\",\"person\":[\"7\"]}}}")
                .andExpect(jsonPath("$.data.filterData.children[0].children[0].children[*].label").value(
                        contains("甲", "丁")));
    }

    // ---- a request without ids or form is answered with no data

    @Test
    void emptyRecommendRequestGivesNoData() throws Exception {
        // Even with no ids and no filter form, the call still reports success true.
        postJson("/graph/customerRecommend", "{}")
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.data").doesNotExist());
    }

    // ---- RebuildGraphProcessor: the CRM rows copied into the graph's database, the graph built there

    @Test
    void rebuildJobBuildsTheGraphInTheGraphDatabaseAndTreesShowOnlyPermittedNodes() throws Exception {
        // The department, its two users and their roles feed the crm_sales_department and
        // crm_sales_person rows asserted after the rebuild: the seller with SALES_ROLE gets type
        // "0", and the user with role 106 gets type "1".
        long dept = insert("sys_stru", "stru_id", "organ_name, organ_alias", "销售一部", "销售一部");
        long seller = insert("sys_users", "id", "user_name, department_id", "销售甲", dept);
        long leader = insert("sys_users", "id", "user_name, department_id", "领导乙", dept);
        insert("sys_user_role", "id", "user_id, role_id", seller, SALES_ROLE);
        insert("sys_user_role", "id", "user_id, role_id", leader, 106L);
        long product = insert("crm_product", "product_id", "product_name, own_department, del_flag", "图谱产品", dept, "0");
        // Charged to user 1, the signed-in user, so the product tree below shows this customer.
        // The next customer, charged to the seller, is hidden there.
        long mine = customer("我的客户", 1, "1", "0", "", "34", "110000", "110100", "L1,L2");
        long theirs = customer("别人的客户", seller, "1", "0", "", "34", "110000", "110100", null);
        // User 1's opportunity at stage "6" with amount 10000; the seller's opportunity at stage
        // "1" with amount 0.
        long myOpp = opportunity("我的商机", mine, 1, "6", "10000", product);
        long theirOpp = opportunity("别人的商机", theirs, seller, "1", "0", product);
        insert("crm_contact", "contact_id", "contact_name, customer_id, department, charge_person_id, del_flag", "联系人1", mine, "采购部", 1, "0");
        insert("crm_contact", "contact_id", "contact_name, customer_id, department, charge_person_id, del_flag", "联系人2", mine, "财务部", 1, "0");
        // two customers and an opportunity made through the program
        String tag = String.valueOf(IdWorker.getId());
        // tag keeps the names unique, so name lookups and hasItems checks cannot match rows left
        // by other runs.
        long first = savedCustomer("甲" + tag);
        long second = savedCustomer("乙" + tag);
        // The id of an opportunity made through /opportunity/add is recorded with its team-member
        // rows, just as savedCustomer does.
        String requested = JsonPath.read(postJson("/opportunity/add", "{\"opportunityName\":\"商机" + tag + "\",\"customerId\":" + first
                + ",\"customerName\":\"甲" + tag + "\",\"customerStageId\":\"1\",\"opportunityAmount\":\"1000\"}")
                .andReturn().getResponse().getContentAsString(), "$.data").toString();
        rows.add(new String[] {"crm_opportunity", "opportunity_id", requested});
        rows.add(new String[] {"crm_team_member", "business_id", requested});
        // Taken after every insert and right before the job, so any difference afterwards can only
        // come from the job.
        List<Map<String, Object>> crm = crmChecksums();

        // An empty parameter string runs the full rebuild.
        assertTrue(jobRunner.run("rebuildGraphProcessor", "").isSuccess());

        // the CRM tables keep every row and column; their copies and the graph's own tables are in the graph's database
        assertEquals(crm, crmChecksums());
        // Different current database names prove that the copies queried below are not the CRM
        // tables themselves.
        JdbcTemplate graph = graph();
        assertNotEquals(jdbc.queryForObject("SELECT DATABASE()", String.class), graph.queryForObject("SELECT DATABASE()", String.class));
        assertEquals(List.of("甲" + tag, "乙" + tag), graph.queryForList("SELECT customer_name FROM crm_customer WHERE customer_id IN (?, ?) "
                + "ORDER BY customer_id", String.class, first, second));
        assertEquals(first, graph.queryForObject("SELECT customer_id FROM crm_opportunity WHERE opportunity_id = ?", Long.class, requested));
        // The type follows the user's role as set up above.
        assertEquals("0", graph.queryForObject("SELECT sales_person_type FROM crm_sales_person WHERE user_id = ?", String.class, seller));
        assertEquals("1", graph.queryForObject("SELECT sales_person_type FROM crm_sales_person WHERE user_id = ?", String.class, leader));
        assertEquals("销售一部", graph.queryForObject("SELECT department_name FROM crm_sales_department WHERE department_id = ?", String.class, dept));
        // customer_id is bound as text here because the test compares it in that form.
        assertEquals(List.of("L1", "L2"), graph.queryForList("SELECT label_id FROM crm_customer_label WHERE customer_id = ? ORDER BY label_id",
                String.class, String.valueOf(mine)));
        // The two contacts' departments collapse into one comma-joined row for the customer, in
        // the order asserted here rather than the order of insertion.
        assertEquals("财务部,采购部", graph.queryForObject("SELECT department_name FROM crm_contact_department WHERE customer_id = ?", String.class, mine));
        // the regions and dictionaries in the graph's database name the industry, city and province of a customer made through
        // the program
        assertEquals("通用设备制造业", graph.queryForObject("SELECT TRADE_TYPE FROM crm_customer WHERE customer_id = ?", String.class, first));
        // City 330100 and province 330000 are the codes sent by savedCustomer.
        assertEquals(Map.of("city_name", "杭州市", "province_name", "浙江省"), graph.queryForMap("SELECT c.city_name, p.province_name "
                + "FROM crm_city c JOIN crm_province p ON p.id = c.province_id WHERE c.city_id = '330100'"));

        // the graph: the customer made through the program with its opportunity
        mvc.perform(get("/graph/getTreePathByNode").param("id", String.valueOf(first)).param("tag", "Client"))
                .andExpect(jsonPath("$.data.datas.label").value("甲" + tag))
                .andExpect(jsonPath("$.data.datas.children[?(@.label == '商机')].children[*].label").value(contains("商机" + tag)));
        // the product's tree: the signed-in user (1, no roles) sees only what they charge
        mvc.perform(get("/graph/getTreePathByNode").param("id", String.valueOf(product)).param("tag", "Product"))
                .andExpect(jsonPath("$.data.datas.label").value("图谱产品"))
                .andExpect(jsonPath("$.data.datas.children[0].children[0].children[*].label").value(contains("我的客户")))
                .andExpect(jsonPath("$.data.datas.children[0].children[1].children", hasSize(0)))
                .andExpect(jsonPath("$.data.datas.children[0].children[1].permission").value("无权限(1)"))
                .andExpect(jsonPath("$.data.datas.children[1].children[*].id").value(contains(String.valueOf(myOpp))))
                .andExpect(jsonPath("$.data.datas.children[1].permission").value("无权限(1)"));
        // For the seller, the default-graph check reports that the graph exists and gives the
        // seller's user name.
        mvc.perform(get("/graph/checkDefaultGraph").param("userId", String.valueOf(seller)))
                .andExpect(jsonPath("$.data.exists").value(true))
                .andExpect(jsonPath("$.data.name").value("销售甲"));
        // The current configuration must list an opportunity_product relation type.
        mvc.perform(get("/graph/getCurrentConfig")).andExpect(jsonPath("$.data.relationTypes.opportunity_product").exists());

        // the recommendation from the graph's scores: customers of the won customer's industry without the product,
        // kept by a department owner filter when the department owns them
        postJson("/graph/customerRecommend", "{\"ids\":[\"" + theirOpp + "\"]}")
                .andExpect(jsonPath("$.data[*].customerName", hasItems("甲" + tag, "乙" + tag)))
                .andExpect(jsonPath("$.data[?(@.customerName == '甲" + tag + "')].opportunityName").value(contains("别人的商机")))
                .andExpect(jsonPath("$.data[?(@.customerName == '甲" + tag + "')].score").value(contains(10.0)))
                .andExpect(jsonPath("$.data[?(@.customerName == '甲" + tag + "')].calculateRule").value(contains("通用设备制造业行业: 积分10.0; 总积分: 10.0分。")));
        // Template for a department owner filter; %d takes the department id, and the empty
        // province adds no province condition.
        String form = "{\"ids\":[\"" + theirOpp + "\"],\"filterForm\":{\"province\":\"\",\"clientOwner\":{\"type\":\"department\",\"dept\":[%d]}}}";
        // With department 100001 the filter keeps both customers that savedCustomer charged to the
        // signed-in user.
        postJson("/graph/customerRecommend", String.format(form, 100001)).andExpect(jsonPath("$.data[*].customerName", hasItems("甲" + tag, "乙" + tag)));
        // The test department holds only the seller and the leader, while 甲 is charged to the
        // signed-in user, so that filter drops it.
        postJson("/graph/customerRecommend", String.format(form, dept)).andExpect(jsonPath("$.data[*].customerName", not(hasItem("甲" + tag))));
    }

    // ---- CalculateWeightJobProcessor: customer scores and tags, product marks

    @Test
    void weightJobScoresCustomersAndMarksLookAlikesOfBuyers() throws Exception {
        // The product has no own_department, unlike the one in the rebuild test.
        long product = insert("crm_product", "product_id", "product_name, del_flag", "权重产品", "0");
        // a strategic customer (level 1) of a provincial company with 6 staff codes, won for 50000
        long strategic = customer("战略客户", 1, "2", "1", "6", "34", null, null, null);
        // Three customers with attribute "3" share industry 34 with the strategic one, and one
        // more is in industry 65. Only the first two get an opportunity on the product.
        long winner = customer("成交客户", 1, "3", "0", "", "34", null, null, null);
        long buyer = customer("在谈客户", 1, "3", "0", "", "34", null, null, null);
        long lookAlike = customer("同行业客户", 1, "3", "0", "", "34", null, null, null);
        customer("他行业客户", 1, "3", "0", "", "65", null, null, null);
        // This opportunity supplies the win and the 50000 amount that the mark below counts.
        opportunity("赢单商机", strategic, 1, "9223372036854775801", "50000", product);
        // winner has a stage "6" opportunity and buyer a stage "1" one; both hold the product.
        opportunity("成交商机", winner, 1, "6", "0", product);
        opportunity("在谈商机", buyer, 1, "1", "0", product);

        // The job reads the committed rows inserted above, which is why the class cleans up by
        // deleting instead of rolling back.
        assertTrue(jobRunner.run("calculateWeightJobProcessor", "").isSuccess());

        // 20 (attribute 2) + 10 (1 win) + 5 (50000) + 10 (1 won product) + 10 (1 product) + 10 (1 opportunity) + 100 (level 1)
        assertEquals(165.0, jdbc.queryForObject("SELECT mark FROM crm_customer_mark WHERE customer_id = ?", Double.class, strategic));
        // 165 reaches the limit 100: strategic tag; staff code 6 adds its two tags
        assertEquals("789887029596135424,794521687231307776,794521592511340544",
                jdbc.queryForObject("SELECT ai_tags FROM crm_customer WHERE customer_id = ?", String.class, strategic));
        // every won customer of the product is in industry 34, so its customers without the product score on it
        assertEquals("1", flag(product, winner));
        // The flag tracks the customer's opportunity on the product: "1" for stage "6", "2" for
        // stage "1", and "0" for lookAlike, which has none.
        assertEquals("2", flag(product, buyer));
        assertEquals("0", flag(product, lookAlike));
        // lookAlike is the only customer with a positive mark for the product. Customers that
        // already hold it and the industry-65 customer score nothing.
        assertEquals(0, jdbc.queryForObject("SELECT count(1) FROM crm_product_customer_mark WHERE product_id = ? AND mark > 0 "
                + "AND customer_id NOT IN (?)", Integer.class, product, lookAlike));
        // The rule text names industry 34's 10 points, which are also the total.
        assertEquals("通用设备制造业行业: 积分10.0; 总积分: 10.0分。", jdbc.queryForObject("SELECT customer_mark FROM crm_product_customer_mark "
                + "WHERE product_id = ? AND customer_id = ?", String.class, product, lookAlike));
    }

    // ---- both jobs with no won opportunity and no customer's city: they run and count nothing

    @Test
    void graphJobsRunAndCountNothingWithoutAWonOpportunity() throws Exception {
        // Industry "T9", label L1 and one stage "1" opportunity give neither job a won opportunity
        // to derive labels from.
        long product = insert("crm_product", "product_id", "product_name, del_flag", "未成交产品", "0");
        long talking = customer("在谈客户", 1, "3", "0", "", "T9", null, null, "L1");
        opportunity("在谈商机", talking, 1, "1", "1000", product);

        assertTrue(jobRunner.run("calculateWeightJobProcessor", "").isSuccess());
        // The count covers the whole table, so it also requires that no other row is left there.
        assertEquals(0, jdbc.queryForObject("SELECT count(1) FROM crm_product_customer_label", Integer.class));
        // The rebuild also runs on this data and writes no product-customer label row either.
        assertTrue(jobRunner.run("rebuildGraphProcessor", "").isSuccess());
        assertEquals(0, jdbc.queryForObject("SELECT count(1) FROM crm_product_customer_label", Integer.class));
    }

    /**
     * queryForObject throws when no row matches, so each call also asserts that the job wrote a
     * mark row for the pair.
     */
    private String flag(long product, long customer) {
        return jdbc.queryForObject("SELECT customer_flag FROM crm_product_customer_mark WHERE product_id = ? AND customer_id = ?",
                String.class, product, customer);
    }

    // ---- RebuildGraphProcessor with a follow-up record: the graph's copies are replaced, a record is still deleted by its id

    @Test
    void rebuildJobCopiesTheFollowUpRecordsAndARecordIsStillDeleted() throws Exception {
        // The customer and its follow-up record are made through the program, so the rebuild finds
        // them in the CRM tables.
        String tag = String.valueOf(IdWorker.getId());
        long customer = savedCustomer("跟进" + tag);
        // businessType "1" with typeId set to the customer id ties the record to the customer.
        postJson("/trackRecord/add", "{\"businessType\":\"1\",\"typeId\":" + customer + ",\"businessName\":\"跟进" + tag + "\","
                + "\"recordType\":\"1\",\"recordContent\":\"" + tag + "\",\"fileId\":[],\"opportunityIdList\":[],\"contactIdList\":[]}")
                .andExpect(jsonPath("$.data").value(true));
        // Expects exactly one record for the new customer; its record id drives the later checks.
        String record = jdbc.queryForObject("SELECT record_id FROM crm_record WHERE type_id = ?", String.class, customer);
        rows.add(new String[] {"crm_record", "record_id", record});
        // Relation rows share the record id, so this one entry deletes all of them.
        rows.add(new String[] {"crm_record_relation", "record_id", record});

        // The second run must replace what the first one copied. queryForObject below would throw
        // if the record had been copied twice.
        assertTrue(jobRunner.run("rebuildGraphProcessor", "").isSuccess());
        assertTrue(jobRunner.run("rebuildGraphProcessor", "").isSuccess());
        assertEquals(tag, graph().queryForObject("SELECT record_content FROM crm_record WHERE record_id = ?", String.class, record));
        mvc.perform(get("/graph/getTreePathByNode").param("id", String.valueOf(customer)).param("tag", "Client"))
                .andExpect(jsonPath("$.data.datas.label").value("跟进" + tag));
        // The delete endpoint only flags the record: del_flag becomes "1", and the row stays for
        // deleteRows to remove.
        postJson("/trackRecord/delete", "{\"recordId\":\"" + record + "\"}").andExpect(jsonPath("$.msg").value("删除成功"));
        assertEquals("1", jdbc.queryForObject("SELECT del_flag FROM crm_record WHERE record_id = ?", String.class, record));
    }

    /**
     * $.data.data returns the unfiltered tree alongside filterData. With person 7 and empty
     * province and nature, 丁 (charger 8) is dropped. The "更多" node is kept with its moreChildren
     * narrowed from 乙 and 丙 to 乙.
     */
    @Test
    void filterKeepsTheOriginalTreeAndMatchesUnderMore() throws Exception {
        String more = "{\"label\":\"更多\",\"moreChildren\":[" + customerNode("乙", "7", "P1", "", "") + ","
                + customerNode("丙", "8", "P1", "", "") + "]}";
        postJson("/graph/filter", "{\"rawData\":{\"label\":\"根\",\"children\":[{\"label\":\"产品A\",\"nodeType\":\"产品\","
                + "\"children\":[{\"label\":\"客户\",\"children\":[" + customerNode("甲", "7", "P1", "", "") + ","
                + customerNode("丁", "8", "P1", "", "") + "," + more + "]}]}]},"
                + "\"filterForm\":{\"province\":\"\",\"nature\":\"\",\"clientOwner\":{\"type\":\"person\",\"person\":[\"7\"]}}}")
                .andExpect(jsonPath("$.data.data.children[0].children[0].children[*].label").value(contains("甲", "丁", "更多")))
                .andExpect(jsonPath("$.data.filterData.children[0].children[0].children[*].label").value(contains("甲", "更多")))
                .andExpect(jsonPath("$.data.filterData.children[0].children[0].children[1].moreChildren[*].label").value(contains("乙")));
    }

    /** with no role named as a leader's, the graph takes no sales person as a leader */
    @Test
    void rebuildJobTakesNoLeaderWithoutALeadersRole() throws Exception {
        // The rebuild needs a department, a user and a SALES_ROLE assignment so that it has at
        // least one sales person to type.
        long dept = insert("sys_stru", "stru_id", "organ_name, organ_alias", "销售二部", "销售二部");
        long seller = insert("sys_users", "id", "user_name, department_id", "销售丙", dept);
        insert("sys_user_role", "id", "user_id, role_id", seller, SALES_ROLE);
        // Renames every role whose name contains 领导, leaving no role that names a leader.
        jdbc.update("UPDATE sys_roles SET role_name = REPLACE(role_name, '领导', '[L]') WHERE role_name LIKE '%领导%'");
        // The finally block restores the names even if the job fails, so later tests see the
        // original roles.
        try {
            assertTrue(jobRunner.run("rebuildGraphProcessor", "").isSuccess());
        } finally {
            jdbc.update("UPDATE sys_roles SET role_name = REPLACE(role_name, '[L]', '领导') WHERE role_name LIKE '%[L]%'");
        }
        // Counts over the whole table, so no sales person at all, old or new, may be typed "1"
        // without that role name.
        assertEquals(0, graph().queryForObject("SELECT count(1) FROM crm_sales_person WHERE sales_person_type = '1'", Integer.class));
    }
}
