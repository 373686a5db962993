/*
 * Exercises the shared services through MockMvc and direct JDBC writes: each test seeds rows with
 * the inherited jdbc template, calls an endpoint through the inherited mvc, then checks the data
 * or msg of the JSON reply. Keys, names and types are built from the per-instance tag, so filters
 * on them match only this test's rows. Most tests run in the class transaction and roll back. The
 * two marked NOT_SUPPORTED commit their rows and delete them in a finally block. Both request
 * helpers assert status 200, so rule failures show up only in msg or data.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrlPattern;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.garnedor.stubs.JobRunner;

import java.net.URI;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The shared services of 008_common: run parameters and their cache job, data rights and divisions'
 * leaders, code rules, phrases, trades and operate records. Rows roll back; keys and names carry a tag new
 * in each test, as the shared database holds other rows (and the config cache outlives a rollback).
 */
@Transactional
class CommonTest extends CrmTestBase {

    /**
     * Set when the test instance is built; with JUnit's default per-method lifecycle, each test
     * gets its own tag.
     */
    private final String tag = "M" + IdWorker.getId();

    /**
     * Runs a scheduled job by name on demand and reports whether it succeeded.
     */
    @Autowired
    private JobRunner jobRunner;

    /**
     * Snowflake-style ids from MyBatis-Plus, used alike for primary keys, users, roles and
     * business ids.
     */
    private static long id() {
        return IdWorker.getId();
    }

    /**
     * Sends the body as JSON and asserts HTTP 200 before returning, so callers chain only JSON
     * checks; the endpoints here report refused input in msg with a 200 status.
     */
    private ResultActions postJson(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    /**
     * Used both for API calls and for the avatar image path taken from a redirect.
     */
    private ResultActions get200(String url) throws Exception {
        return mvc.perform(get(url)).andExpect(status().isOk());
    }

    /**
     * Inserts a live department (stru_type '2') under parent and returns its id, which also serves
     * as organ_id; the name fills both organ_name and organ_alias.
     */
    private long dept(String name, long parent) {
        long id = id();
        jdbc.update("INSERT INTO sys_stru (stru_id, organ_id, parent_id, stru_type, stru_fid, stru_order, organ_name, organ_alias, is_delete, del_flag) "
                + "VALUES (?, ?, ?, '2', ?, 1, ?, ?, '0', '0')", id, id, parent, "/100001/" + parent + "/" + id + "/", name, name);
        return id;
    }

    // ---- run parameters (/crmBaseConfig) and the job that empties their cache

    @Test
    void savedConfigValuesAreReadBackAndRefreshTheirParent() throws Exception {
        // The endpoint takes a list and answers true once saved; the read-back shows that name is
        // stored along with the value.
        postJson("/crmBaseConfig/updateConfigValue", "[{\"configKey\":\"" + tag + "\",\"configValue\":\"v1\",\"name\":\"名称\"}]")
                .andExpect(jsonPath("$.data").value(true));
        get200("/crmBaseConfig/config?configKey=" + tag)
                .andExpect(jsonPath("$.data.configValue").value("v1")).andExpect(jsonPath("$.data.name").value("名称"));
        // a child saved on its own: the cached tree of its parent shows the new value
        long parent = id(), child = id();
        // Two rows in one insert: the parent with a null parent_id, and the child pointing at it.
        jdbc.update("INSERT INTO crm_base_config (config_id, config_key, config_value, parent_id) VALUES (?, ?, 'p', NULL), (?, ?, 'old', ?)",
                parent, tag + "p", child, tag + "c", parent);
        // This read caches the parent's tree with the child's old value, so the later read can
        // only show new if the save refreshed that entry.
        get200("/crmBaseConfig/config?configKey=" + tag + "p").andExpect(jsonPath("$.data.childList[0].configValue").value("old"));
        // Only the child row is sent, by its id and parentId; the parent is never saved directly.
        postJson("/crmBaseConfig/updateSecurity", "[{\"id\":" + child + ",\"configKey\":\"" + tag + "c\",\"configValue\":\"new\",\"parentId\":" + parent + "}]");
        get200("/crmBaseConfig/config?configKey=" + tag + "p").andExpect(jsonPath("$.data.childList[0].configValue").value("new"));
    }

    @Test
    void theWatermarkNamesTheUserAndTheCompanyAndAnEmptyKeyIsRefused() throws Exception {
        long parent = id();
        // The watermark row is a child of the tag row, and its value holds the two placeholders
        // the service fills in.
        jdbc.update("INSERT INTO crm_base_config (config_id, config_key, config_value, parent_id) VALUES (?, ?, '1', NULL), (?, 'watermark_content', ?, ?)",
                parent, tag, id(), "{realname}@{companyName}", parent);
        // Read from the shared data, so the expectation follows whatever company name the database
        // holds.
        String company = jdbc.queryForObject("SELECT config_value FROM crm_base_config WHERE config_key = 'company_name'", String.class);
        // Expected order: the filled-in watermark first, then the requested parent, then
        // company_name; 管理员 is expected as the current user's real name.
        get200("/crmBaseConfig/getSecurityConfigList?configKey=" + tag)
                .andExpect(jsonPath("$.data[0].watermarkContent").value("管理员@" + company))
                .andExpect(jsonPath("$.data[1].configKey").value(tag))
                .andExpect(jsonPath("$.data[2].configKey").value("company_name"));
        // MockMvc rethrows the handler's exception wrapped, so the message is read from the cause
        // rather than from a JSON msg.
        assertEquals("配置项key不能为空", assertThrows(Exception.class,
                () -> mvc.perform(get("/crmBaseConfig/getSecurityConfigList?configKey="))).getCause().getMessage());
    }

    /** committed rows (the MyBatis session of a test transaction would answer the second read from its own cache) */
    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    void theCacheJobMakesAChangedRowSeen() throws Exception {
        // No rollback in this test, so the row is removed in finally even when an assertion fails.
        jdbc.update("INSERT INTO crm_base_config (config_id, config_key, config_value) VALUES (?, ?, 'v1')", id(), tag);
        try {
            get200("/crmBaseConfig/config?configKey=" + tag).andExpect(jsonPath("$.data.configValue").value("v1"));
            // Written straight to the table past the service, so the next read still returns v1
            // from the cache.
            jdbc.update("UPDATE crm_base_config SET config_value = 'v2' WHERE config_key = ?", tag);
            get200("/crmBaseConfig/config?configKey=" + tag).andExpect(jsonPath("$.data.configValue").value("v1"));
            // The job is run by name with an empty parameter; once it succeeds, the next read must
            // see v2.
            assertEquals(true, jobRunner.run("updateRedisJob", "").isSuccess());
            get200("/crmBaseConfig/config?configKey=" + tag).andExpect(jsonPath("$.data.configValue").value("v2"));
        } finally {
            jdbc.update("DELETE FROM crm_base_config WHERE config_key = ?", tag);
        }
    }

    // ---- data rights (/dataRight/manage) and divisions' leaders (/divisionsLeader)

    @Test
    void aRolesCustomDepartmentsAreListedByName() throws Exception {
        // Both departments sit under 100001 and carry the tag, so the name match below cannot hit
        // shared rows.
        long role = id(), d1 = dept(tag + "一部", 100001), d2 = dept(tag + "二部", 100001);
        // deptIds lists d2 first; the list below expects that order kept in deptVoList.
        postJson("/dataRight/manage/save", "[{\"roleId\":" + role + ",\"dataRightModule\":\"5\",\"dataRightType\":\"5\",\"deptIds\":\"" + d2 + "," + d1 + "\"}]")
                .andExpect(jsonPath("$.msg").value("保存成功"));
        // A JsonPath filter yields every entry for module 5, so the matchers receive lists.
        String path = "$.data[?(@.dataRightModule == '5')]";
        postJson("/dataRight/manage/list", "{\"roleId\":" + role + "}")
                .andExpect(jsonPath(path + ".dataRightModuleName", contains("客户")))
                .andExpect(jsonPath(path + ".deptVoList[*].deptName", contains(tag + "二部", tag + "一部")));
        // the module the role had no right for yet is set up as "own data only"
        assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT COUNT(*) FROM crm_data_right WHERE role_id = ? AND data_right_module = ? "
                + "AND data_right_type = '1'", Integer.class, role, "4"));
        // An empty list saves nothing and is reported as failure.
        postJson("/dataRight/manage/save", "[]").andExpect(jsonPath("$.msg").value("保存失败"));
    }

    @Test
    void aLeadersDepartmentsAreReplacedAndTheRightsOfHisRolesMerged() throws Exception {
        long user = id(), r1 = id(), r2 = id(), d1 = dept(tag + "一部", 100001), d2 = dept(tag + "二部", 100001);
        // A live user (is_delete 0, account_status 1) who belongs to d1.
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, is_delete, account_status) VALUES (?, ?, '领导', ?, 0, 1)", user, tag, d1);
        postJson("/divisionsLeader/save", "[{\"userId\":" + user + ",\"deptIdList\":[" + d1 + "," + d2 + "],\"leaderType\":\"1\"}]");
        // The second save replaces the first: only d2 remains, not the union of both saves.
        postJson("/divisionsLeader/save", "[{\"userId\":" + user + ",\"deptIdList\":[" + d2 + "],\"leaderType\":\"1\"}]");
        postJson("/divisionsLeader/deptListByUser", "{\"userId\":" + user + "}").andExpect(jsonPath("$.data[*].deptName", contains(tag + "二部")));
        // two roles' rights of one module: both types, the departments of both
        jdbc.update("INSERT INTO sys_user_role (id, user_id, role_id) VALUES (?, ?, ?), (?, ?, ?)", id(), user, r1, id(), user, r2);
        // r1 grants module 5 as type 2 over d1, and r2 as type 5 over d1 and d2. The merge gives
        // types [2, 5] and each department once: d1,d2.
        jdbc.update("INSERT INTO crm_data_right (data_right_id, role_id, data_right_module, data_right_type, dept_ids) VALUES (?, ?, ?, '2', ?), (?, ?, ?, '5', ?)",
                id(), r1, "5", String.valueOf(d1), id(), r2, "5", d1 + "," + d2);
        String path = "$.data[?(@.dataRightModule == '5')]";
        postJson("/divisionsLeader/dataRightListByUser", "{\"userId\":" + user + "}")
                .andExpect(jsonPath(path + ".dataRightTypes[*]", contains("2", "5")))
                .andExpect(jsonPath(path + ".deptIds", contains(d1 + "," + d2)));
        // the same button of two roles: the one granted directly (relation source 1) is kept
        jdbc.update("INSERT INTO sys_role_resource (id, role_id, function_id, resource_id, relation_source) VALUES (?, ?, 1, ?, '0'), (?, ?, 1, ?, '1')",
                id(), r1, user, id(), r2, user);
        // Both rows grant function 1 with the same resource_id, so they collide and only the
        // relation_source 1 row is returned.
        postJson("/divisionsLeader/resourceListByUser", "{\"userId\":" + user + "}")
                .andExpect(jsonPath("$.data[*].relationSource", contains("1")));
    }

    // ---- codes (/generateCode)

    /** a committed rule: the code is counted up in a transaction of its own */
    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    void codesCountUpAndAnEmptyPrefixIsRefused() throws Exception {
        // A rule with prefix T and a three-digit serial starting at 0, so the first call yields
        // T001 and the second T002.
        jdbc.update("INSERT INTO sys_code_rule (rule_code, rule_name, rule_prefix, serial_length, current_value) VALUES (?, '测试', 'T', 3, 0)", tag);
        try {
            // The request's prefix field carries the rule_code (the tag), while the code returned
            // starts with rule_prefix T.
            postJson("/generateCode/autoGenerateCode", "{\"prefix\":\"" + tag + "\"}").andExpect(jsonPath("$.data").value("T001"));
            postJson("/generateCode/autoGenerateCode", "{\"prefix\":\"" + tag + "\"}").andExpect(jsonPath("$.data").value("T002"));
            // An empty prefix is refused in msg rather than by an HTTP error.
            postJson("/generateCode/autoGenerateCode", "{\"prefix\":\"\"}").andExpect(jsonPath("$.msg").value("参数不能为空！"));
        } finally {
            // Removed by hand because the rule row was committed.
            jdbc.update("DELETE FROM sys_code_rule WHERE rule_code = ?", tag);
        }
    }

    // ---- phrases (/phrases)

    @Test
    void anEditedSystemPhraseBecomesTheUsersOwn() throws Exception {
        long a = id(), b = id();
        // Both rows are system phrases (scope 1) of the test's own type, so the list holds exactly
        // these two.
        jdbc.update("INSERT INTO crm_common_use_phrases (phrases_id, phrases_content, phrases_scope, type) VALUES (?, '您好', '1', ?), (?, '再见', '1', ?)",
                a, tag, b, tag);
        get200("/phrases/getPhrasesList?type=" + tag).andExpect(jsonPath("$.data[*].phrasesContent", contains("您好", "再见")));
        // b is resaved unchanged, a is saved with new text, and a third phrase with no id is added
        // with scope 2.
        postJson("/phrases/savePhrases", "[{\"phrasesId\":" + b + ",\"phrasesContent\":\"再见\",\"phrasesScope\":\"1\",\"type\":\"" + tag + "\"},"
                + "{\"phrasesId\":" + a + ",\"phrasesContent\":\"您好呀\",\"phrasesScope\":\"1\",\"type\":\"" + tag + "\"},"
                + "{\"phrasesContent\":\"新的\",\"phrasesScope\":\"2\",\"type\":\"" + tag + "\"}]");
        // The unchanged phrase keeps scope 1, while the edited one comes back as scope 2 with its
        // new text, in the order saved.
        get200("/phrases/getPhrasesList?type=" + tag)
                .andExpect(jsonPath("$.data[*].phrasesContent", contains("再见", "您好呀", "新的")))
                .andExpect(jsonPath("$.data[*].phrasesScope", contains("1", "2", "2")));
        // The system row still holds the old text, so the edit was stored as a new row rather than
        // overwriting it.
        assertEquals("您好", jdbc.queryForObject("SELECT phrases_content FROM crm_common_use_phrases WHERE phrases_id = ?", String.class, a));
    }

    // ---- trades (/trade)

    @Test
    void theTradeNamedExactlyComesFirst() throws Exception {
        // the division of the shipped industry tree before the section whose name holds it
        get200("/trade/treeList?keyword=软件和信息技术服务业").andExpect(jsonPath("$.data[*].name", contains("软件和信息技术服务业", "信息传输、软件和信息技术服务业")));
        // An empty keyword answers with null data rather than the whole tree.
        get200("/trade/treeList?keyword=").andExpect(jsonPath("$.data").value(nullValue()));
    }

    // ---- operate records (/trackRecord/queryLogList)

    @Test
    void askingForDistributionAlsoFindsPoolAllocation() throws Exception {
        // Three records of one business: a distribution (7) now, a pool allocation (34) a day
        // earlier, and an edit (3).
        long business = id();
        jdbc.update("INSERT INTO crm_operate_record (operate_record_id, business_type, type_id, record_content, produce_type, create_time, del_flag) "
                + "VALUES (?, '1', ?, '分配', '7', NOW(), '0'), (?, '1', ?, '公海分配', '34', NOW() - INTERVAL 1 DAY, '0'), (?, '1', ?, '修改', '3', NOW(), '0')",
                id(), business, id(), business, id(), business);
        // Asking only for type 7 returns both the 7 and the 34 records but not the 3, newest
        // first.
        postJson("/trackRecord/queryLogList", "{\"bussinesId\":" + business + ",\"produceTypes\":[\"7\"],\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records[*].recordContent", contains("分配", "公海分配")));
        // Without bussinesId the query is refused with 参数缺失.
        postJson("/trackRecord/queryLogList", "{\"produceTypes\":[\"7\"]}").andExpect(jsonPath("$.msg").value("参数缺失"));
    }

    // ---- user avatars (/common/user/head)

    @Test
    void aUsersAvatarIsFetchedFromTheFileServerOfUserPictures() throws Exception {
        long user = id();
        // char1 holds the key that the avatar redirect puts in its path, here the tag.
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, security_level, tenant_id, is_delete, account_status, char1) "
                + "VALUES (?, ?, '头像', 100001, 1, 1, 0, 1, ?)", user, tag, tag);
        // The * in the pattern matches any local port, and the 100x100 segment is the requested
        // size.
        String picture = mvc.perform(get("/common/user/head/" + user))
                .andExpect(redirectedUrlPattern("http://127.0.0.1:*/stand-in/efs/" + tag + "/100x100"))
                .andReturn().getResponse().getRedirectedUrl();
        // Only the path of the redirect target is replayed through MockMvc, and it must answer a
        // PNG image.
        get200(URI.create(picture).getPath()).andExpect(content().contentType(MediaType.IMAGE_PNG));
        // A non-numeric id that matches no user is answered with 404.
        mvc.perform(get("/common/user/head/" + tag + "x")).andExpect(status().isNotFound());
    }

    @Test
    void aStageRecordOfADeletedOpportunityIsStillListed() throws Exception {
        // No opportunity row is inserted for this id, so the record is listed without one.
        long opportunity = id();
        jdbc.update("INSERT INTO crm_operate_record (operate_record_id, business_type, type_id, record_content, produce_type, create_time, del_flag) "
                + "VALUES (?, '2', ?, '赢单', '3', NOW(), '0')", id(), opportunity);
        // No produceTypes are given, so records of every type for this business are returned.
        postJson("/trackRecord/queryLogList", "{\"bussinesId\":" + opportunity + ",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records[*].recordContent", contains("赢单")));
    }
}
