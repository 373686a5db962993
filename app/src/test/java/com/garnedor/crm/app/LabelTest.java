/*
 * Drives the label endpoints through MockMvc and checks both the JSON answers and the table rows
 * behind them. Most tests make their own group through the API and look up group and label ids
 * with JDBC queries by the tag. They then add labels, put them on or take them off a customer row
 * inserted directly, or add groups under the second set of paths. A role row for user 1 is written
 * before each test, so each request runs with that role.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.jayway.jsonpath.JsonPath;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Labels and label groups of 008_common (/crm_common/label): groups, labels in them, labels put on and
 * taken off a customer. The signed-in user is made label manager (role crm.roles.label-manager). Rows roll
 * back; names carry a tag new in each test.
 */
@Transactional
class LabelTest extends CrmTestBase {

    /**
     * JUnit 5 builds a new instance for each test method, so this field gets a new IdWorker id per
     * test. Group and customer names built from it single out this test's rows among the other
     * rows in the shared database.
     */
    private final String tag = "L" + IdWorker.getId();

    /**
     * Runs inside the test transaction, so the role row is rolled back with everything else.
     */
    @BeforeEach
    void labelManager() {
        // Gives user 1 role 109. The row id comes from IdWorker, so repeated runs never clash on
        // the key.
        jdbc.update("INSERT INTO sys_user_role (id, user_id, role_id) VALUES (?, 1, 109)", IdWorker.getId());
    }

    private ResultActions postJson(String url, String body) throws Exception {
        // Fails the test at once on any status but 200 and returns the ResultActions, so callers
        // can chain jsonPath checks or read the body.
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    private String failure(String url, String body) {
        // The request must throw instead of answering. The message of the exception's cause is
        // returned, so tests compare the text the handler itself threw.
        return assertThrows(Exception.class, () -> mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)))
                .getCause().getMessage();
    }

    private long group() throws Exception {
        // Every group made here uses label category 1 and module customer, the same values the
        // list call below filters on.
        postJson("/crm_common/label/group/addGroup", "{\"groupName\":\"" + tag + "\",\"labelCategory\":\"1\",\"moduleId\":\"customer\"}");
        List<Integer> ids = JsonPath.read(postJson("/crm_common/label/group/listLabelGroup", "{\"labelCategory\":\"1\",\"groupName\":\"" + tag + "\"}")
                .andReturn().getResponse().getContentAsString(), "$.data[*].groupId");
        // The name is new in each test, so exactly one group must match. The ids are only counted,
        // because JsonPath reads them as a List of Integer.
        assertEquals(1, ids.size());
        // The id itself is read from the table as a Long.
        return jdbc.queryForObject("SELECT group_id FROM crm_label_group WHERE group_name = ?", Long.class, tag);
    }

    private long label(long group, String name) {
        // Assumes label names are unique within a group; queryForObject fails if no row or more
        // than one row matches.
        return jdbc.queryForObject("SELECT label_id FROM crm_label WHERE label_group_id = ? AND label_name = ?", Long.class, group, name);
    }

    @Test
    void labelsAddedAtOnceAreOrderedAndANameIsNotTakenTwice() throws Exception {
        long group = group();
        // In the JSON, \n is a line break, so one request adds two labels, 甲 then 乙, both with the
        // same permission entry.
        postJson("/crm_common/label/addLabel", "{\"labelName\":\"甲\\n乙\",\"labelGroupId\":" + group + ","
                + "\"labelPermissionList\":[{\"struId\":100001,\"struType\":\"1\",\"businessType\":\"1\"}]}");
        // showOrder follows the order of the lines: 甲 gets 1 and 乙 gets 2.
        postJson("/crm_common/label/listLabel", "{\"labelGroupId\":" + group + ",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records[*].labelName", contains("甲", "乙")))
                .andExpect(jsonPath("$.data.records[*].showOrder", contains(1, 2)))
                .andExpect(jsonPath("$.data.records[*].permissionName", contains("组织：总部", "组织：总部")));
        // A batch that contains a name already in the group is refused, and the message names the
        // clashing label, here 甲.
        assertEquals("已存在甲标签，禁止重复", failure("/crm_common/label/addLabel",
                "{\"labelName\":\"丙\\n甲\",\"labelGroupId\":" + group + "}"));
        // a group that holds labels is not deleted
        assertEquals("分组下存在标签，不允许删除", assertThrows(Exception.class,
                () -> mvc.perform(get("/crm_common/label/group/delGroup?groupId=" + group))).getCause().getMessage());
    }

    @Test
    void labelsArePutOnACustomerAndTakenOff() throws Exception {
        // The customer id is a fresh IdWorker id, so no other customer row can match it.
        long group = group(), customer = IdWorker.getId();
        postJson("/crm_common/label/addLabel", "{\"labelName\":\"甲\\n乙\",\"labelGroupId\":" + group + "}");
        long a = label(group, "甲"), b = label(group, "乙");
        jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, del_flag) VALUES (?, ?, '0')", customer, tag);
        // With chooseBatch false the single businessId is used. Both label ids are sent as JSON
        // strings.
        postJson("/crm_common/label/saveLabel", "{\"moduleId\":\"customer\",\"businessId\":" + customer + ",\"chooseBatch\":false,"
                + "\"addLabelIds\":[\"" + a + "\",\"" + b + "\"]}");
        // The labels on a customer are kept on its row as a comma-joined string in the order sent,
        // e.g. a then b gives "a,b".
        assertEquals(a + "," + b, jdbc.queryForObject("SELECT label_id FROM crm_customer WHERE customer_id = ?", String.class, customer));
        postJson("/crm_common/label/deleteLabel", "{\"moduleId\":\"customer\",\"businessId\":" + customer + ",\"chooseBatch\":false,"
                + "\"delLabelIds\":[\"" + a + "\"]}");
        // After 甲 is taken off, only 乙 is left on the customer.
        mvc.perform(get("/crm_common/label/listByBusinessId?moduleId=customer&businessId=" + customer))
                .andExpect(jsonPath("$.data[*].labelName", contains("乙")));
        // Of the two ids checked, only the label still on the customer is reported as used.
        postJson("/crm_common/label/isUsed", "[" + a + "," + b + "]").andExpect(jsonPath("$.data").value("【乙】已使用"));
        // The calls so far have left exactly two operate-log rows for this customer, with types 1
        // and 2.
        assertEquals(List.of("1", "2"), jdbc.queryForList("SELECT operate_type FROM crm_operate_log WHERE operate_id = ? ORDER BY operate_type",
                String.class, customer));
        // taken off in a batch too
        postJson("/crm_common/label/deleteLabel", "{\"moduleId\":\"customer\",\"businessIds\":[" + customer + "],\"chooseBatch\":true,"
                + "\"delLabelIds\":[\"" + b + "\"]}");
        // With chooseBatch true the businessIds list is used. Taking off the last label leaves the
        // customer with an empty list.
        mvc.perform(get("/crm_common/label/listByBusinessId?moduleId=customer&businessId=" + customer)).andExpect(jsonPath("$.data.length()").value(0));
    }

    // ---- label groups of 010_core (/label)

    @Test
    void theGroupTreeCarriesTheLabelsOfEachGroup() throws Exception {
        // Groups under /label are added without a label category.
        postJson("/label/group/addGroup", "{\"groupName\":\"" + tag + "\",\"moduleId\":\"customer\"}");
        long group = jdbc.queryForObject("SELECT group_id FROM crm_label_group WHERE group_name = ?", Long.class, tag);
        postJson("/label/addLabel", "{\"labelName\":\"甲\\n乙\",\"labelGroupId\":" + group + "}");
        // The JsonPath filter picks this test's group out of the whole tree, and its labels come
        // back in the order they were added.
        mvc.perform(get("/label/group/tree"))
                .andExpect(jsonPath("$.data[?(@.groupId == " + group + ")].labelList[*].labelName", contains("甲", "乙")));
    }

    @Test
    void aGroupNameIsTakenOnceInAModule() throws Exception {
        // The same name is tried in two modules through the %s placeholder.
        String add = "{\"groupName\":\"" + tag + "\",\"moduleId\":\"%s\"}";
        postJson("/label/group/addGroup", String.format(add, "customer"));
        // A second group with the same name in the same module is refused.
        assertEquals("当前模块下已存在该标签分组，禁止重复", failure("/label/group/addGroup", String.format(add, "customer")));
        postJson("/label/group/addGroup", String.format(add, "contact"));
        // Groups in different modules may share a name, so two rows carry the tag.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM crm_label_group WHERE group_name = ?", Integer.class, tag));
    }
}
