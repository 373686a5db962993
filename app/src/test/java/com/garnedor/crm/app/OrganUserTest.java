/*
 * Integration tests for the organisation and user picker endpoints, driven through MockMvc against
 * a database seeded directly with JdbcTemplate. Each test builds its own departments and users
 * with the dept and user helpers, all under the same existing parent 100001. Every name carries
 * the tag, so assertions pick out only rows the test made. The class-level @Transactional rolls
 * everything back afterwards.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * The organisation and user picker of 008_common (/common/organAndUser): the lazy tree, the tree
 * limited to the departments the signed-in user leads, the searches and the most used entries. Rows roll
 * back; names carry a tag new in each test.
 */
@Transactional
class OrganUserTest extends CrmTestBase {

    /**
     * JUnit Jupiter creates a new instance for each test method by default, so each test gets its
     * own IdWorker-based tag.
     */
    private final String tag = "O" + IdWorker.getId();

    /**
     * Asserts HTTP 200 and returns the actions so jsonPath checks can be chained on the response.
     */
    private ResultActions get200(String url) throws Exception {
        return mvc.perform(get(url)).andExpect(status().isOk());
    }

    /**
     * Inserts a type '2' department whose organ_id equals its stru_id. Its stru_fid is "/tag/id/"
     * rather than a chain of ancestors, so every department in a test shares the "/tag" prefix
     * that the struFid search filter relies on.
     */
    private long dept(String name, long parent) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO sys_stru (stru_id, organ_id, parent_id, stru_type, stru_fid, stru_order, organ_name, organ_alias, is_delete, del_flag) "
                + "VALUES (?, ?, ?, '2', ?, 1, ?, ?, '0', '0')", id, id, parent, "/" + tag + "/" + id + "/", name, name);
        return id;
    }

    /**
     * The user is tied to its department twice, by department_id and by a sys_stru_user link row;
     * the account "u"+id keeps accounts unique.
     */
    private long user(String name, long dept) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, is_delete, account_status, security_level) "
                + "VALUES (?, ?, ?, ?, 0, 1, 1)", id, "u" + id, name, dept);
        jdbc.update("INSERT INTO sys_stru_user (id, stru_id, user_id) VALUES (?, ?, ?)", IdWorker.getId(), dept, id);
        return id;
    }

    @Test
    void theTreeShowsSubOrganisationsAndOnRequestTheirPeople() throws Exception {
        long top = dept(tag + "总部", 100001), sales = dept(tag + "销售部", top);
        user(tag + "甲", top);
        // The lazy tree of the top department lists only the child department, not user 甲 who sits
        // directly in it.
        get200("/common/organAndUser/lazyOrganUserTree?departmentId=" + top)
                .andExpect(jsonPath("$.data[*].label", contains(tag + "销售部")));
        // Here departments come before users, as the paired label and types orders show.
        get200("/common/organAndUser/getUsersByOrganUser?departmentId=" + top)
                .andExpect(jsonPath("$.data[*].label", contains(tag + "销售部", tag + "甲")))
                .andExpect(jsonPath("$.data[*].types", contains("organ", "user")));
        // The returned path ends with the requested department itself, hence the last element.
        get200("/common/organAndUser/getTreeById?id=" + sales + "&type=organ")
                .andExpect(jsonPath("$.data[-1].label").value(tag + "销售部"));
    }

    @Test
    void theTreeOfALeaderHoldsOnlyTheDepartmentsHeLeads() throws Exception {
        long top = dept(tag + "总部", 100001), led = dept(tag + "一部", top);
        dept(tag + "二部", top);
        // Makes user 1 leader (type '1') of 一部 only, so the permission-filtered tree must leave
        // out 二部.
        jdbc.update("INSERT INTO crm_divisions_leader (id, user_id, dept_id, leader_type) VALUES (?, 1, ?, '1')", IdWorker.getId(), led);
        mvc.perform(get("/common/organAndUser/getUsersByOrganUserPermission?departmentId=" + top + "&hasPermission=1&types=1"))
                .andExpect(jsonPath("$.data[*].label", contains(tag + "一部")));
        // Without the permission filter both departments appear, in any order.
        get200("/common/organAndUser/lazyOrganUserTree?departmentId=" + top)
                .andExpect(jsonPath("$.data[*].label", containsInAnyOrder(tag + "一部", tag + "二部")));
    }

    @Test
    void peopleFoundAreGroupedByTheInitialOfTheirName() throws Exception {
        long sales = dept(tag + "销售部", 100001);
        user("张" + tag, sales);
        user("李" + tag, sales);
        get200("/common/organAndUser/searchOrganAndUser?keyword=" + tag + "&struFid=&types=2")
                .andExpect(jsonPath("$.data[*].name", contains("张" + tag, "李" + tag)))
                .andExpect(jsonPath("$.data[*].parentName", contains(tag + "销售部", tag + "销售部")));
        // Results are grouped under the pinyin initial of each name: 张 goes to Z and 李 goes to L.
        get200("/common/organAndUser/searchUserGroupByPY?keyword=" + tag + "&struFid=/" + tag)
                .andExpect(jsonPath("$.data.Z[*].name", contains("张" + tag)))
                .andExpect(jsonPath("$.data.L[*].name", contains("李" + tag)));
    }

    @Test
    void theMostUsedEntriesComeFirstWithTheirDepartments() throws Exception {
        long sales = dept(tag + "销售部", 100001), person = user(tag + "甲", sales);
        // One user entry (type "2") and one department entry (type "1").
        String body = "[{\"businessId\":" + person + ",\"type\":\"2\"},{\"businessId\":" + sales + ",\"type\":\"1\"}]";
        mvc.perform(post("/common/organAndUser/commonUse/addCommonUse").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.msg").value("新增成功"));
        // Posting the same user again raises its count to 2; the response is not checked.
        mvc.perform(post("/common/organAndUser/commonUse/addCommonUse").contentType(MediaType.APPLICATION_JSON)
                .content("[{\"businessId\":" + person + ",\"type\":\"2\"}]"));
        // The filter keeps only this test's entries, since the list may also hold other records.
        String mine = "$.data[?(@.businessId == " + person + " || @.businessId == " + sales + ")]";
        // The entry used twice comes first. A user's departmentName is its own department, while a
        // department's is its parent's name.
        get200("/common/organAndUser/commonUse/listCommonUseAndOrganAndRole?types=user,organ")
                .andExpect(jsonPath(mine + ".businessName", contains(tag + "甲", tag + "销售部")))
                .andExpect(jsonPath(mine + ".count", contains(2, 1)))
                .andExpect(jsonPath(mine + ".departmentName", contains(tag + "销售部", "总部")));
    }

    @Test
    void aUserWhoseDepartmentHasNoCodeIsStillServed() throws Exception {
        // departments written by the organisation sync job carry no organ_code
        long synced = dept(tag + "同步部门", 100001);
        // Moves user 1 into a department that has no organ_code; the rollback restores the user's
        // old department.
        jdbc.update("UPDATE sys_users SET department_id = ? WHERE id = 1", synced);
        // Only checks that the call succeeds, not what it returns.
        get200("/common/organAndUser/getUsersByOrganUserPermission?departmentId=" + synced + "&hasPermission=1&types=1")
                .andExpect(jsonPath("$.success").value(true));
    }
}
