/*
 * Drives the follow-up record endpoints through MockMvc against a customer row written straight
 * into crm_customer, and checks both the JSON answers and the tables with JdbcTemplate. Each test
 * makes its own customer with customer(), adds records through add(), and reads each record id
 * back by customer and content. The class-level @Transactional rolls every row back after each
 * test. The tag, new for each test instance, keeps these rows apart from any others wherever names
 * are matched.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Follow-up records of 008_common (/trackRecord, /trackRecordApi) on a customer: adding, listing,
 * changing and deleting them, the saved searches and the user's report of the day. Rows roll back; names
 * carry a tag new in each test.
 */
@Transactional
class TrackRecordTest extends CrmTestBase {

    /**
     * JUnit builds a new instance for each test method by default, so each test gets its own tag;
     * it is written as the customer's name and as each record's businessName.
     */
    private final String tag = "R" + IdWorker.getId();

    /**
     * Every call through here must answer HTTP 200, so a server error fails the test at the
     * request itself, before any JSON path is checked.
     */
    private ResultActions postJson(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    private long customer() {
        // The customer id comes from the same IdWorker generator as the tag, so two customers made
        // in one test do not clash on the key.
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, charge_person_id, del_flag) VALUES (?, ?, 1, '0')", id, tag);
        return id;
    }

    private long add(long customer, String content) throws Exception {
        // Each record is added with empty file, opportunity and contact lists and a fixed next
        // time; the answer must carry data true before the id is looked up.
        postJson("/trackRecord/add", "{\"businessType\":\"1\",\"typeId\":" + customer + ",\"businessName\":\"" + tag + "\",\"recordType\":\"1\","
                + "\"recordContent\":\"" + content + "\",\"nextTime\":\"2030-01-02T10:00:00\",\"fileId\":[],\"opportunityIdList\":[],\"contactIdList\":[]}")
                .andExpect(jsonPath("$.data").value(true));
        // queryForObject throws unless exactly one row matches, so within one test a customer's
        // records need distinct contents, as the report test keeps with two different texts.
        return jdbc.queryForObject("SELECT record_id FROM crm_record WHERE type_id = ? AND record_content = ?", Long.class, customer, content);
    }

    @Test
    void aFollowUpIsListedAndMarksItsCustomer() throws Exception {
        long customer = customer(), record = add(customer, "电话沟通");
        postJson("/trackRecord/followUpList", "{\"bussinesId\":" + customer + ",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records[*].recordContent", contains("电话沟通")))
                .andExpect(jsonPath("$.data.records[0].createPersonName").value("管理员"));
        // next_time is formatted in SQL, so the check compares a plain day string and does not
        // depend on the driver's time type.
        Map<String, Object> row = jdbc.queryForMap("SELECT record_id, DATE_FORMAT(next_time, '%Y-%m-%d') AS next FROM crm_customer WHERE customer_id = ?", customer);
        assertEquals(record, ((Number) row.get("record_id")).longValue());
        assertEquals("2030-01-02", row.get("next"));
        // Without bussinesId the list answers with the missing-parameter message instead of
        // listing records.
        postJson("/trackRecord/followUpList", "{\"current\":1,\"size\":10}").andExpect(jsonPath("$.msg").value("参数缺失"));
    }

    @Test
    void aFollowUpIsChangedAndDeletedWithItsLinks() throws Exception {
        long customer = customer(), record = add(customer, "初稿");
        postJson("/trackRecord/update", "{\"recordId\":" + record + ",\"businessType\":\"1\",\"typeId\":" + customer + ",\"businessName\":\"" + tag
                + "\",\"recordType\":\"1\",\"recordContent\":\"改稿\",\"fileId\":[],\"opportunityIdList\":[],\"contactIdList\":[]}");
        postJson("/trackRecord/trackRecordDetails", "{\"recordId\":\"" + record + "\"}").andExpect(jsonPath("$.data.recordContent").value("改稿"));
        // a changed next time moves the customer's next time
        postJson("/trackRecord/update", "{\"recordId\":" + record + ",\"businessType\":\"1\",\"typeId\":" + customer + ",\"businessName\":\"" + tag
                + "\",\"recordType\":\"1\",\"recordContent\":\"改稿\",\"nextTime\":\"2031-01-01T10:00:00\",\"fileId\":[],\"opportunityIdList\":[],\"contactIdList\":[]}");
        assertEquals("2031-01-01", jdbc.queryForObject("SELECT DATE_FORMAT(next_time, '%Y-%m-%d') FROM crm_customer WHERE customer_id = ?", String.class, customer));
        postJson("/trackRecord/delete", "{\"recordId\":\"" + record + "\"}").andExpect(jsonPath("$.msg").value("删除成功"));
        // DISTINCT leaves one value per flag, so a one-element list of "1" proves that every
        // relation row of the record was marked and none kept its old flag.
        assertEquals(List.of("1"), jdbc.queryForList("SELECT DISTINCT del_flag FROM crm_record_relation WHERE record_id = ?", String.class, record));
        postJson("/trackRecord/followUpList", "{\"bussinesId\":" + customer + "}").andExpect(jsonPath("$.data.records.length()").value(0));
        // An empty record id gives the failure message, not an error status, since postJson still
        // requires HTTP 200.
        postJson("/trackRecord/delete", "{\"recordId\":\"\"}").andExpect(jsonPath("$.msg").value("删除失败"));
    }

    @Test
    void theSavedSearchesOfAFunctionAreListed() throws Exception {
        long function = IdWorker.getId();
        // The second view belongs to function + 1 and has another name, so the contains matcher,
        // which needs exactly the listed items, proves the query filters by function id.
        jdbc.update("INSERT INTO crm_search_view (search_id, business_function_id, search_name) VALUES (?, ?, ?), (?, ?, '别的')",
                IdWorker.getId(), String.valueOf(function), tag, IdWorker.getId(), String.valueOf(function + 1));
        postJson("/trackRecord/querycustomize", "{\"businessFunctionId\":\"" + function + "\"}")
                .andExpect(jsonPath("$.data[*].searchName", contains(tag)));
    }

    @Test
    void theReportOfTheDayCountsTodaysFollowUps() throws Exception {
        long customer = customer();
        add(customer, "上午拜访");
        add(customer, "下午回访");
        // Both follow-ups were made today by user 1 on the same customer, so the report counts two
        // under the tag and includes the later content.
        postJson("/trackRecordApi/selectTodayTrackRecordByUserId", "{\"userId\":1}")
                .andExpect(jsonPath("$.data", containsString(tag + "，跟进2次")))
                .andExpect(jsonPath("$.data", containsString("下午回访")));
    }
}
