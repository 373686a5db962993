/*
 * Checks the home-page and settings endpoints by writing rows straight into tables with jdbc,
 * calling the endpoint through MockMvc and matching fields of the JSON reply. The customer helper
 * marks its rows with the tag, and each statistics test uses a fresh department id, so counts
 * cover only its own rows. The template test chains its calls: the template id read from the list
 * feeds the group insert, and the group id read back feeds both field inserts. The organisation
 * checks expect department 100001 and a unit named 研究院 to exist already.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.jayway.jsonpath.JsonPath;

import java.time.LocalDate;
import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Home page (010_core): the period statistics, the weekly report, table templates, the user's list
 * columns, the leads high-seas rules, consultations, menus and the organisation helpers. Rows roll back.
 */
@Transactional
class HomeTest extends CrmTestBase {

    /**
     * The prefix H plus a generated id marks every row this test writes and is the value the
     * queries search for.
     */
    private final String tag = "H" + IdWorker.getId();

    /**
     * Every JSON post here must answer HTTP 200 before its body is checked.
     */
    private ResultActions postJson(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    /**
     * Writes one customer named with the tag, in the given department and owner, with the given
     * creation time. The period counts depend on that time.
     */
    private void customer(long dept, long charge, LocalDateTime created) {
        jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, charge_person_id, own_department, create_time, del_flag) "
                + "VALUES (?, ?, ?, ?, ?, '0')", IdWorker.getId(), tag, charge, dept, created);
    }

    // ---- home page statistics (/crm/index)

    @Test
    void newCustomersAreCountedPerPeriodAgainstThePeriodBefore() throws Exception {
        // A department id no other row uses, so only this test's four customers are counted.
        long dept = IdWorker.getId();
        // Nanoseconds are dropped, so the stored time is a whole second.
        LocalDateTime now = LocalDateTime.now().withNano(0);
        // The first day of last month at noon always lies inside last month, whatever today's date
        // is. Its minusMonths(1) falls in the month before that.
        LocalDateTime lastMonth = LocalDate.now().withDayOfMonth(1).minusMonths(1).atTime(12, 0);
        customer(dept, 1, now);
        customer(dept, 1, now);
        customer(dept, 1, lastMonth);
        customer(dept, 1, lastMonth.minusMonths(1));
        String month = "{\"deptIds\":[" + dept + "],\"timeRange\":\"2\"}";
        // For this month the expectations are 2 new customers and a total of 4 over all rows. Last
        // month holds 1, and the expected 50.00% matches (2 − 1) / 2.
        postJson("/crm/index/increase", month)
                .andExpect(jsonPath("$.data.customer.addCount").value("2"))
                .andExpect(jsonPath("$.data.customer.total").value("4"))
                .andExpect(jsonPath("$.data.customer.rising").value(true))
                .andExpect(jsonPath("$.data.customer.sequential").value("50.00%"));
        // last month is compared with the month before it
        postJson("/crm/index/increase", "{\"deptIds\":[" + dept + "],\"timeRange\":\"12\"}")
                .andExpect(jsonPath("$.data.customer.addCount").value("1"))
                .andExpect(jsonPath("$.data.customer.sequential").value("0.00%"));
        // an unknown period code sets no range: every customer counts
        postJson("/crm/index/increase", "{\"deptIds\":[" + dept + "],\"timeRange\":\"99\"}")
                .andExpect(jsonPath("$.data.customer.addCount").value("4"));
        // The per-customer view counts only this month's two customers.
        postJson("/crm/index/increase/customer", month).andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void hotProductsCountTheOngoingAndWonOpportunitiesOfEachProduct() throws Exception {
        // A product, plus two stage ids that later opportunities point to.
        long product = IdWorker.getId(), ongoing = IdWorker.getId(), won = IdWorker.getId();
        jdbc.update("INSERT INTO crm_product (product_id, product_name, state, del_flag, create_time) VALUES (?, ?, '1', '0', NOW())", product, tag);
        jdbc.update("INSERT INTO crm_opportunity_stage (customer_stage_id, stage_type, del_flag) VALUES (?, '10', '0'), (?, '20', '0')", ongoing, won);
        // two ongoing opportunities, one won and one without a stage, each with one line of the product
        Object[][] opportunities = {{ongoing, 1000}, {ongoing, 2000}, {won, 4000}, {null, 300}};
        // Each pass writes one opportunity with the given stage id, or none for null, and one
        // product line priced at the second value.
        for (Object[] opportunity : opportunities) {
            long id = IdWorker.getId();
            jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, customer_stage_id, charge_person_id, own_department, "
                    + "del_flag, create_time) VALUES (?, ?, ?, 1, 100001, '0', NOW())", id, tag, opportunity[0]);
            jdbc.update("INSERT INTO crm_opportunity_product (id, opportunity_id, product_id, total_price, del_flag) VALUES (?, ?, ?, ?, '0')",
                    IdWorker.getId(), id, product, opportunity[1]);
        }
        // A JSONPath filter picks this product's entry out of the list, so other products do not
        // disturb the checks. Each field comes back as a one-element list, hence contains.
        String mine = "$.data[?(@.productId == " + product + ")]";
        // Ongoing amounts sum to 1000 + 2000 = 3000, and the won amount is 4000. The 300 line
        // without a stage counts in neither.
        postJson("/crm/index/product", "{\"timeRange\":\"1\"}")
                .andExpect(jsonPath(mine + ".unfinishCount", contains(2)))
                .andExpect(jsonPath(mine + ".unFinishAmount", contains(3000.0)))
                .andExpect(jsonPath(mine + ".winCount", contains(1)))
                .andExpect(jsonPath(mine + ".winAmount", contains(4000.0)));
    }

    @Test
    void weeklyReportSummarisesTheUsersPeriod() throws Exception {
        long user = IdWorker.getId();
        // char1 holds the tag, and the report request names the user by that value.
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, security_level, tenant_id, is_delete, account_status, char1) "
                + "VALUES (?, ?, '周报人', 100001, 1, 1, 0, 1, ?)", user, tag, tag);
        customer(100001, user, LocalDateTime.now());
        customer(100001, user, LocalDateTime.now());
        // This customer is two years old, outside both the period and the current year, so both
        // summary sentences say 2 customers.
        customer(100001, user, LocalDateTime.now().minusYears(2));
        jdbc.update("INSERT INTO crm_contact (contact_id, contact_name, charge_person_id, create_time, del_flag) VALUES (?, '联系人', ?, NOW(), '0')",
                IdWorker.getId(), user);
        String today = LocalDate.now().toString();
        // Start and end are both today, so the period covers only today's rows.
        postJson("/report/statistics", "{\"userId\":\"" + tag + "\",\"type\":\"0\",\"startTime\":\"" + today + "\",\"endTime\":\"" + today + "\"}")
                .andExpect(jsonPath("$.data", containsString("本期新增2个客户，1个联系人，跟进0次。")))
                .andExpect(jsonPath("$.data", containsString("本年度累计新增客户数2个，联系人数1个。")));
    }

    // ---- table templates (/tableTemplate, /tableFieldGroup, /tableTemplateField)

    @Test
    void aTableTemplateKeepsItsGroupsAndFields() throws Exception {
        // The insert reply is not used. The new template id is read back from the list, filtered
        // by the tag name, which must hold exactly one record.
        postJson("/tableTemplate/insertOrUpdate", "{\"templateName\":\"" + tag + "\",\"reqType\":\"1\",\"useState\":\"0\"}");
        String id = JsonPath.read(postJson("/tableTemplate/list", "{\"templateName\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data.total").value(1)).andReturn().getResponse().getContentAsString(), "$.data.records[0].templateId");
        postJson("/tableFieldGroup/insertOrUpdate", "{\"templateId\":" + id + ",\"fieldGroupList\":[{\"fieldGroupName\":\"基本信息\",\"orderNum\":1}]}");
        // The group id is taken from the groups listed for the template and feeds both field
        // inserts.
        String group = JsonPath.read(mvc.perform(get("/tableFieldGroup/listByTemplateId").param("templateId", id))
                .andReturn().getResponse().getContentAsString(), "$.data[0].fieldGroupId");
        postJson("/tableTemplateField/insertOrUpdate", "{\"templateId\":" + id + ",\"fieldGroupId\":" + group + ",\"labelName\":\"预算\","
                + "\"fieldType\":\"1\",\"requiredFlag\":\"1\",\"showFlag\":\"1\"}");
        postJson("/tableTemplateField/insertOrUpdate", "{\"templateId\":" + id + ",\"fieldGroupId\":" + group + ",\"labelName\":\"工期\","
                + "\"fieldType\":\"1\",\"requiredFlag\":\"0\",\"showFlag\":\"1\"}");
        // The second field sits at index 1 with orderNum 2 although none was sent, so fields get
        // order numbers as they are added. The creator name comes from the signed-in user.
        postJson("/tableTemplateField/list", "{\"templateId\":" + id + "}")
                .andExpect(jsonPath("$.data.records[1].labelName").value("工期"))
                .andExpect(jsonPath("$.data.records[1].orderNum").value(2))
                .andExpect(jsonPath("$.data.records[0].creatorName").value("管理员"));
        // The info view returns the template with its one group and both fields.
        mvc.perform(get("/tableTemplate/info").param("templateId", id))
                .andExpect(jsonPath("$.data.fieldGroupList", hasSize(1)))
                .andExpect(jsonPath("$.data.fieldList", hasSize(2)));
    }

    // ---- the user's list columns (/libraryTable), leads high-seas rules (/xtsz/ywgz/crmLeadsHighSeasRule)

    @Test
    void listColumnsAreSavedForTheUserAndPage() throws Exception {
        // Two columns are sent in reverse fieldOrder. The query checks that both come back for the
        // page and key, stamped with userId 1.
        postJson("/libraryTable/saveData", "[{\"pageId\":\"" + tag + "\",\"tableKey\":\"leads\",\"tableField\":\"leadsName\",\"fieldOrder\":2},"
                + "{\"pageId\":\"" + tag + "\",\"tableKey\":\"leads\",\"tableField\":\"state\",\"fieldOrder\":1}]");
        mvc.perform(get("/libraryTable/queryList").param("pageId", tag).param("tableKey", "leads"))
                .andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[0].userId").value(1));
    }

    @Test
    void aHighSeasRuleIsSavedAndReadBack() throws Exception {
        // The reply's data is the new rule id, which the form query then uses to read the saved
        // name and remarks back.
        String id = JsonPath.read(postJson("/xtsz/ywgz/crmLeadsHighSeasRule/insertOrUpdate", "{\"highSeasName\":\"" + tag + "\",\"remarks\":\"规则\"}")
                .andReturn().getResponse().getContentAsString(), "$.data");
        mvc.perform(get("/xtsz/ywgz/crmLeadsHighSeasRule/formQuery").param("id", id))
                .andExpect(jsonPath("$.data.highSeasName").value(tag))
                .andExpect(jsonPath("$.data.remarks").value("规则"));
    }

    // ---- consultations, menus, organisation (/consult, /construction/menu, /common, /crm/rw)

    @Test
    void consultationsAndMenusAreListed() throws Exception {
        // A published consultation titled with the tag, so the filtered list must put it first.
        jdbc.update("INSERT INTO crm_consult_info (consult_id, title, link_type, publish_flag, create_time) VALUES (?, ?, '1', '1', NOW())",
                IdWorker.getId(), tag);
        postJson("/consult/getConsultList", "{\"title\":\"" + tag + "\",\"publishFlag\":\"1\"}")
                .andExpect(jsonPath("$.data.records[0].title").value(tag));
        // hasItem is used because the menu list also returns menus from other rows.
        jdbc.update("INSERT INTO crm_construction_menu (menu_id, menu_name, menu_order) VALUES (?, ?, 1)", IdWorker.getId(), tag);
        mvc.perform(get("/construction/menu/menuList")).andExpect(jsonPath("$.data[*].menuName", hasItem(tag)));
    }

    @Test
    void theOrganisationPickerOpensOnTheUnitsBelowTheTop() throws Exception {
        // Expects the unit 研究院 in the list with parentId 100001, compared as text.
        mvc.perform(get("/common/organization")).andExpect(status().isOk())
                .andExpect(jsonPath("$.data[?(@.name == '研究院')].parentId", contains("100001")));
    }

    @Test
    void organisationHelpersFindUsersAndTasks() throws Exception {
        long user = IdWorker.getId();
        // The tag is stored as both the account and the name, so searching for it finds this user.
        // Ids come back as strings.
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, security_level, tenant_id, is_delete, account_status) "
                + "VALUES (?, ?, ?, 100001, 1, 1, 0, 1)", user, tag, tag);
        mvc.perform(get("/common/user/list").param("searchKey", tag))
                .andExpect(jsonPath("$.data[0].userId").value(String.valueOf(user)))
                .andExpect(jsonPath("$.data[0].struId").value("100001"));
        long task = IdWorker.getId();
        // A task row with the tag as content, read back through the member-relation form by its
        // id.
        jdbc.update("INSERT INTO crm_task (task_id, content, state, del_flag) VALUES (?, ?, '1', '0')", task, tag);
        mvc.perform(get("/crm/rw/taskMemberRalation/formQuery").param("id", String.valueOf(task)))
                .andExpect(jsonPath("$.data.content").value(tag));
        // a workflow task still to do on the business is not finished
        jdbc.update("INSERT INTO wf_task (task_id, business_key, task_definition_key, state) VALUES (?, ?, 'approve', 'todo')", tag, tag);
        postJson("/common/isTaskFinished", "{\"taskId\":\"approve\",\"businessId\":\"" + tag + "\"}").andExpect(jsonPath("$.data").value(false));
        postJson("/common/isTaskFinished", "{\"taskId\":\"approve\",\"businessId\":\"" + tag + "x\"}").andExpect(jsonPath("$.data").value(true));
    }
}
