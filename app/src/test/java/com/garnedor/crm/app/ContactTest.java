/*
 * Calls the contact endpoints through MockMvc and checks their responses, the workbooks they
 * export and the table rows they leave. Customers and contacts are inserted by SQL through
 * customer() and contact(). postJson sends JSON and fails the test on any status other than 200.
 * User 1 is the signed-in user in every expectation; other is a second user id, which one test
 * also writes to sys_users so that a transfer can name it. Refusals that surface as exceptions are
 * read from the cause of the exception that MockMvc rethrows.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Contacts (010_core): the contact list, saving and its duplicate checks, details, transfer, the
 * stakeholders of opportunities, comments and follows. Rows roll back; names carry a tag new in each test.
 */
@Transactional
class ContactTest extends CrmTestBase {

    /**
     * "K" plus a new MyBatis-Plus id, fresh for each test instance, so screening by it finds only
     * this test's rows.
     */
    private final String tag = "K" + IdWorker.getId();

    /** another user, in department 100001 */
    private final long other = IdWorker.getId();

    /**
     * A customer owned by user 1 in department 100001 at security level 1. Its name is the tag
     * plus 客户, which contact() copies into customer_name.
     */
    private long customer() {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, charge_person_id, own_department, del_flag, security_level) "
                + "VALUES (?, ?, 1, 100001, '0', 1)", id, tag + "客户");
        return id;
    }

    /**
     * Writes a live contact under the given customer and charge person. mobile may be empty, and
     * the charge person's name is a fixed text whatever charge is.
     */
    private long contact(String name, long customerId, long charge, String mobile) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_contact (contact_id, contact_name, customer_id, customer_name, charge_person_id, charge_person_name, "
                + "own_department, mobile_phone, del_flag, create_time, security_level) VALUES (?, ?, ?, ?, ?, '负责人', 100001, ?, '0', NOW(), 1)",
                id, name, customerId, tag + "客户", charge, mobile);
        return id;
    }

    /**
     * Every call made through here asserts status 200 before the caller's own expectations run.
     */
    private ResultActions postJson(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    @Test
    void contactListShowsTheUsersContactsAndTheirCustomersContacts() throws Exception {
        // Two contacts of the same customer: 甲 charged to user 1 and 乙 to other. The customer's
        // page lists both with the middle four digits starred, so 13900000001 becomes 139****0001.
        long customer = customer();
        contact(tag + "甲", customer, 1, "13900000001");
        contact(tag + "乙", customer, other, "13900000002");
        // The user's own list, screened by the tag, holds only 甲, because 乙 is charged to someone
        // else.
        postJson("/Contact/selectCrmContactList", "{\"page\":{\"current\":1,\"size\":10},\"contactScreening\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data.records[*].contactName", containsInAnyOrder(tag + "甲")));
        // the contacts of a customer, their mobile numbers masked
        postJson("/Contact/selectCrmContactCustomerPage", "{\"customerId\":" + customer + ",\"page\":{\"current\":1,\"size\":10}}")
                .andExpect(jsonPath("$.data.records[*].mobilePhone", containsInAnyOrder("139****0001", "139****0002")));
        // The permission list for user 1, as called from outside, gives the same single contact.
        postJson("/contactApi/selectContactListByPermission", "{\"userId\":1,\"current\":1,\"size\":10,\"name\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data.records[*].contactName", containsInAnyOrder(tag + "甲")));
    }

    @Test
    void savedContactBelongsToTheUserAndAMobileIsCheckedPerCustomer() throws Exception {
        long customer = customer();
        // Saved through the endpoint with blanks in the mobile and no charge person given.
        String saved = postJson("/Contact/saveCrmContact", "{\"contactName\":\"" + tag + "\",\"customerId\":" + customer + ",\"customerName\":\"客户\","
                + "\"mobilePhone\":\"139 0000 0009\"}").andReturn().getResponse().getContentAsString();
        // $.data may come back as a number or as a string, so it is parsed from its text.
        long id = Long.parseLong(JsonPath.read(saved, "$.data").toString());
        // The signed-in user becomes charge person and the mobile is stored without blanks. Map.of
        // equality also requires charge_person_id to come back as a Long.
        assertEquals(Map.of("charge_person_id", 1L, "mobile_phone", "13900000009", "del_flag", "0"),
                jdbc.queryForMap("SELECT charge_person_id, mobile_phone, del_flag FROM crm_contact WHERE contact_id = ?", id));
        // Another check against the same customer finds the number taken and answers "1" in msg.
        postJson("/Contact/contactCheckRepeat", "{\"customerId\":" + customer + ",\"mobilePhone\":\"13900000009\"}")
                .andExpect(jsonPath("$.msg").value("1"));
        // the same number under the contact itself is no repeat
        postJson("/Contact/contactCheckRepeat", "{\"customerId\":" + customer + ",\"mobilePhone\":\"13900000009\",\"contactId\":" + id + "}")
                .andExpect(jsonPath("$.msg").value("0"));
        // The details load by the id returned from the save.
        mvc.perform(get("/Contact/detail").param("contactId", String.valueOf(id)))
                .andExpect(jsonPath("$.data.contactName").value(tag));
    }

    @Test
    void transferredContactGetsTheNewChargePerson() throws Exception {
        // The new charge person must exist as a user in department 100001.
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, security_level) VALUES (?, ?, '员工乙', 100001, 1)", other, "u" + other);
        long customer = customer();
        // Both contacts belong to user 1 and have no mobile; only the first is given a team row
        // below.
        long id = contact(tag, customer, 1, "");
        long notMine = contact(tag + "乙", customer, 1, "");
        // only a team member who may edit a contact may transfer it
        jdbc.update("INSERT INTO crm_team_member (team_member_id, person_id, business_id, business_type, is_charge, modify_power, del_flag) "
                + "VALUES (?, 1, ?, '3', '1', '1', '0')", IdWorker.getId(), id);
        // Both transfers go in one request. The result message counts one success and one failure,
        // and gives 无权限 (no permission) as the reason.
        postJson("/Contact/contactTransfer", "[" + transfer(id) + "," + transfer(notMine) + "]")
                .andExpect(jsonPath("$.data.msgList[0]").value("转移成功1条，失败1条。失败原因：无权限"));
        // The contact with the edit right moves to other; the other contact stays with user 1.
        assertEquals(other, jdbc.queryForObject("SELECT charge_person_id FROM crm_contact WHERE contact_id = ?", Long.class, id));
        assertEquals(1L, jdbc.queryForObject("SELECT charge_person_id FROM crm_contact WHERE contact_id = ?", Long.class, notMine));
    }

    /**
     * A transfer item from user 1 to other with keepFlag "0"; the person ids travel as strings.
     */
    private String transfer(long contactId) {
        return "{\"contactId\":" + contactId + ",\"oldChargePersonId\":\"1\",\"oldChargePersonName\":\"管理员\","
                + "\"newChargePersonId\":\"" + other + "\",\"newChargePersonName\":\"员工乙\",\"keepFlag\":\"0\"}";
    }

    @Test
    void stakeholdersOfAnOpportunityCarryItsName() throws Exception {
        long customer = customer();
        long contact = contact(tag, customer, 1, "");
        long opportunity = IdWorker.getId();
        // The opportunity hangs on the customer and carries the tagged name that the stakeholder
        // list must show.
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, customer_id, del_flag) VALUES (?, ?, ?, '0')",
                opportunity, tag + "商机", customer);
        // Two stakeholder rows on the opportunity, one of them deleted (del_flag '1', named 已删除);
        // the ids are bound as strings.
        jdbc.update("INSERT INTO crm_contact_character (id, contact_id, contact_name, opportunity_id, del_flag, create_time) VALUES (?, ?, ?, ?, '0', NOW()),"
                + " (?, ?, '已删除', ?, '1', NOW())", IdWorker.getId(), String.valueOf(contact), tag, String.valueOf(opportunity),
                IdWorker.getId(), String.valueOf(contact), String.valueOf(opportunity));
        // Only the live row is listed, and it carries the opportunity's name.
        mvc.perform(get("/contactCharacter/list").param("opportunityId", String.valueOf(opportunity)))
                .andExpect(jsonPath("$.data[*].opportunityName", containsInAnyOrder(tag + "商机")));
    }

    @Test
    void commentsAndFollowsOfABusiness() throws Exception {
        long customer = customer();
        // A comment with business type "1" on the customer; the list takes the business id from
        // the path.
        postJson("/crmComment/add", "{\"businessType\":\"1\",\"businessId\":" + customer + ",\"content\":\"" + tag + "\"}");
        mvc.perform(get("/crmComment/list/" + customer)).andExpect(jsonPath("$.data[*].content", containsInAnyOrder(tag)));
        // The first follow succeeds. The second one below throws out of perform, and the cause of
        // what MockMvc rethrows carries the service's message.
        postJson("/focus/add", "{\"businessType\":\"1\",\"businessId\":" + customer + "}");
        // following twice is refused
        assertEquals("已关注，无需重新关注", assertThrows(Exception.class, () -> mvc.perform(post("/focus/add")
                .contentType(MediaType.APPLICATION_JSON).content("{\"businessType\":\"1\",\"businessId\":" + customer + "}"))).getCause().getMessage());
        // Unfollowing answers true and leaves no focus row for the customer.
        postJson("/focus/close", "{\"businessType\":\"1\",\"businessId\":" + customer + "}").andExpect(jsonPath("$.data").value(true));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM crm_focus WHERE business_id = ?", Integer.class, customer));
    }

    @Test
    void exportWritesTheContactsUnderColumnNames() throws Exception {
        // The contact has a mobile so that its exported value can be checked.
        contact(tag + "导出", customer(), 1, "13900000003");
        // Export takes form parameters, not JSON; an empty contactView and the tag as screening
        // pick out this contact.
        Sheet sheet = new XSSFWorkbook(new ByteArrayInputStream(mvc.perform(post("/Contact/export").param("contactView", "")
                .param("contactScreening", tag)).andReturn().getResponse().getContentAsByteArray())).getSheetAt(0);
        List<String> head = new ArrayList<>();
        // The header texts are collected so that cells are found by column name, whatever order
        // the export uses.
        sheet.getRow(0).forEach(cell -> head.add(cell.getStringCellValue()));
        assertTrue(head.containsAll(List.of("联系人姓名", "客户名称", "手机", "负责人")), head.toString());
        assertEquals(tag + "导出", sheet.getRow(1).getCell(head.indexOf("联系人姓名")).getStringCellValue());
        // Unlike the customer page, the export writes the mobile in full.
        assertEquals("13900000003", sheet.getRow(1).getCell(head.indexOf("手机")).getStringCellValue());
    }

    @Test
    void unfollowEndsAFollowThatADoubleClickStoredTwice() throws Exception {
        long customer = customer();
        // what two concurrent /focus/add calls of user 1 leave: both passed the count check
        jdbc.update("INSERT INTO crm_focus (focus_id, business_type, business_id, create_persion) VALUES (?, '1', ?, 1), (?, '1', ?, 1)",
                IdWorker.getId(), customer, IdWorker.getId(), customer);
        // A single unfollow must remove both duplicate rows, not just one, so the count afterwards
        // is 0.
        postJson("/focus/close", "{\"businessType\":\"1\",\"businessId\":" + customer + "}").andExpect(jsonPath("$.data").value(true));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM crm_focus WHERE business_id = ?", Integer.class, customer));
    }
}
