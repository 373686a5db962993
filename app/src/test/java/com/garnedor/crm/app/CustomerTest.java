/*
 * Exercises the customer endpoints end to end through MockMvc and checks both their responses and
 * the rows they leave, which are read back through JdbcTemplate. Fixtures come from the private
 * helpers. customer, user and poolCustomer write rows directly by SQL, pool goes through its own
 * endpoint, and customerRight grants user 1 a data right through a new role. Each test uses the
 * instance's tag in names and screening text, so its queries match only its own rows, and uses
 * other as a second user id, inserting that user first wherever the endpoint under test looks the
 * person up. Expected refusals are read through failure, which returns the message of the
 * exception MockMvc rethrows.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Customers (010_core): the customer list and its data rights, duplicate checks, details, transfer and
 * merge, the customer pools (release, claim, the claim approval process and its listeners), labels,
 * team members and the smaller controllers of the area. Rows roll back; names carry a tag new in each
 * test, as the shared database holds other rows.
 */
@Transactional
class CustomerTest extends CrmTestBase {

    /**
     * "C" plus a new MyBatis-Plus id per test instance. Names and the list screening use it, so
     * each test sees only its own rows among the others in the shared database.
     */
    private final String tag = "C" + IdWorker.getId();

    /** another user, in department 100001 */
    private final long other = IdWorker.getId();

    /**
     * Writes a live customer by SQL and returns its id; only the charge person, the department and
     * the security level vary. User 1 belongs to department 100001, so 99 serves as a department
     * outside the user's.
     */
    private long customer(String name, long charge, long dept, int securityLevel) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, charge_person_id, charge_person_name, own_department, "
                + "own_department_name, del_flag, create_time, security_level, telephone) VALUES (?, ?, ?, '负责人', ?, '部门', '0', NOW(), ?, '')",
                id, name, charge, dept, securityLevel);
        return id;
    }

    /**
     * Adds a user row for id in department dept, for endpoints that look the person up, such as
     * transfer, team and approval steps; the name is always 员工乙.
     */
    private void user(long id, long dept) {
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, security_level, tenant_id, is_delete, account_status) "
                + "VALUES (?, ?, '员工乙', ?, 1, 1, 0, 1)", id, "u" + id, dept);
    }

    /** the signed-in user (1) gets the data right type of the customer module (5) through a new role */
    private void customerRight(String type) {
        // The role id is new and no role row is written; it only links the user-role row to the
        // data-right row.
        long role = IdWorker.getId();
        jdbc.update("INSERT INTO sys_user_role (id, user_id, role_id) VALUES (?, 1, ?)", IdWorker.getId(), role);
        // The type passed in is the data right type under test; the tests here use "2", which
        // widens the list to the user's department.
        jdbc.update("INSERT INTO crm_data_right (data_right_id, role_id, data_right_module, data_right_type) VALUES (?, ?, '5', ?)",
                IdWorker.getId(), role, type);
    }

    /**
     * Creates a pool through its endpoint with both rule switches off and user 1 as manager. The
     * response is not read, so the pool's id is then found by its tagged name.
     */
    private long pool() throws Exception {
        postJson("/customerPool/addCustomerPool", "{\"customerPoolName\":\"" + tag + "公海\",\"claimRuleSwitch\":\"0\",\"recycleRuleSwitch\":\"0\","
                + "\"managerDtoList\":[{\"memberId\":1,\"memberName\":\"管理员\",\"memberType\":\"1\",\"memberRole\":\"2\"}]}");
        return jdbc.queryForObject("SELECT customer_pool_id FROM crm_customer_pool WHERE customer_pool_name = ?", Long.class, tag + "公海");
    }

    /**
     * Puts a customer straight into the pool, not in approval (claim_approval '0'), with other as
     * former charge person. No crm_customer row exists for it until it is claimed.
     */
    private long poolCustomer(long poolId, String name) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_pool_customer (customer_id, customer_name, customer_pool_id, del_flag, claim_approval, create_time, "
                + "security_level, old_charge_person) VALUES (?, ?, ?, '0', '0', NOW(), 1, ?)", id, name, poolId, other);
        return id;
    }

    /**
     * Asserts status 200 on every call before the caller's own expectations run.
     */
    private ResultActions postJson(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    /**
     * For calls that must be refused. perform throws when the service's exception reaches it
     * unhandled, and the message of that exception's cause is returned for comparison with the
     * expected text.
     */
    private String failure(String url, String body) {
        return assertThrows(Exception.class, () -> mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)))
                .getCause().getMessage();
    }

    /**
     * A customer-list body, page 1 of 20, screened by the tag. extra is spliced in before the
     * closing brace, so it must begin with a comma.
     */
    private String list(String extra) {
        return "{\"page\":{\"current\":1,\"size\":20},\"customerScreening\":\"" + tag + "\"" + extra + "}";
    }

    // ---- customers (/Customer)

    @Test
    void customerListHonoursDataRightsViewAndSecurityLevel() throws Exception {
        // Four customers: user 1's own in department 99, other's in 100001, other's in 99, and one
        // of user 1's at security level 5.
        customer(tag + "本人", 1, 99, 1);
        customer(tag + "本部门", other, 100001, 1);
        customer(tag + "他部门", other, 99, 1);
        customer(tag + "高密级", 1, 100001, 5);
        // no data right: only the user's own customers
        postJson("/Customer/selectCustomerList", list(""))
                .andExpect(jsonPath("$.data.records[*].customerName", containsInAnyOrder(tag + "本人")));
        // Type "2" adds the customers of the user's department. Other's customer in 100001 now
        // shows, other's in 99 still does not, and the level-5 customer stays hidden even from its
        // own charge person.
        customerRight("2");
        postJson("/Customer/selectCustomerList", list(""))
                .andExpect(jsonPath("$.data.records[*].customerName", containsInAnyOrder(tag + "本人", tag + "本部门")));
        // customerView "2" narrows the same user back to the customers the user is charge person
        // of.
        postJson("/Customer/selectCustomerList", list(",\"customerView\":\"2\""))
                .andExpect(jsonPath("$.data.records[*].customerName", containsInAnyOrder(tag + "本人")));
        // the wildcard of a search is searched for literally
        postJson("/Customer/selectCustomerList", "{\"page\":{\"current\":1,\"size\":20},\"customerScreening\":\"" + tag + "%\"}")
                .andExpect(jsonPath("$.data.total").value(0));
    }

    @Test
    void savingACustomerRefusesANameTakenInTheDepartment() throws Exception {
        // The telephone carries a blank, which the save removes: "010 1234" is stored as
        // "0101234".
        String body = "{\"customerName\":\"" + tag + "\",\"telephone\":\"010 1234\"}";
        // $.data is parsed from its text, since it may arrive as a number or as a string.
        long id = Long.parseLong(JsonPath.read(postJson("/Customer/saveCrmCustomer", body).andReturn().getResponse().getContentAsString(), "$.data").toString());
        // The new customer gets user 1 as charge person, a live del_flag and security level 1.
        // Map.of equality also fixes the Java types: a Long for the person and an Integer for the
        // level.
        assertEquals(Map.of("charge_person_id", 1L, "telephone", "0101234", "del_flag", "0", "security_level", 1),
                jdbc.queryForMap("SELECT charge_person_id, telephone, del_flag, security_level FROM crm_customer WHERE customer_id = ?", id));
        // Saving also enters user 1 in the customer's team as charge member (is_charge '1').
        assertEquals("1", jdbc.queryForObject("SELECT is_charge FROM crm_team_member WHERE business_id = ? AND person_id = 1", String.class, id));
        // the same name again, blanks inside it too, is refused
        assertEquals("客户名称已存在", failure("/Customer/saveCrmCustomer", "{\"customerName\":\"" + tag.charAt(0) + " " + tag.substring(1) + "\",\"telephone\":\"\"}"));
        // a customer without a telephone is saved too
        postJson("/Customer/saveCrmCustomer", "{\"customerName\":\"" + tag + "乙\"}");
        // The customer was saved with no telephone key at all, and exactly one row under its name
        // proves it.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM crm_customer WHERE customer_name = ?", Integer.class, tag + "乙"));
        // The repeat check on a taken name forbids saving.
        postJson("/Customer/selectCustomerRepeat", "{\"customerName\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data.allowSaving").value(false));
        // Passing the customer's own id leaves it out of the check, so the same name is allowed.
        postJson("/Customer/selectCustomerRepeat", "{\"customerName\":\"" + tag + "\",\"customerId\":" + id + "}")
                .andExpect(jsonPath("$.data.allowSaving").value(true));
    }

    @Test
    void anEditedCustomerKeepsItsNameButMayNotTakeAnothers() throws Exception {
        // Created through the save endpoint; the edit below sends the same name with a new
        // telephone.
        long id = Long.parseLong(JsonPath.read(postJson("/Customer/saveCrmCustomer", "{\"customerName\":\"" + tag + "\",\"telephone\":\"010 1234\"}")
                .andReturn().getResponse().getContentAsString(), "$.data").toString());
        // the edit form sends the customer back whole: its charge person too
        String edit = "{\"customerId\":" + id + ",\"chargePersonId\":\"1\",\"chargePersonName\":\"管理员\",\"customerName\":\"%s\",\"telephone\":\"0109999\"}";
        // Keeping its own name passes the duplicate check, and the new telephone is stored.
        postJson("/Customer/saveCrmCustomer", String.format(edit, tag));
        assertEquals("0109999", jdbc.queryForObject("SELECT telephone FROM crm_customer WHERE customer_id = ?", String.class, id));
        // the edit keeps the customer's one financial-info row, which the details and the financial edit read
        mvc.perform(get("/Customer/customerDetails").param("customerId", String.valueOf(id)))
                .andExpect(jsonPath("$.data.financialInfoEntity.businessId").value(id));
        // The financial edit writes the tin. Reading it with queryForObject by business_id also
        // proves there is exactly one financial-info row, since a second one would make the read
        // throw.
        postJson("/Customer/updateCustomerFinancialInfo", "{\"customerId\":" + id + ",\"telephone\":\"0109999\",\"tin\":\"91110000\"}");
        assertEquals("91110000", jdbc.queryForObject("SELECT tin FROM crm_financial_info WHERE business_id = ?", String.class, id));
        // A second customer in department 100001 takes the tagged name plus 乙, inserted by SQL.
        customer(tag + "乙", 1, 100001, 1);
        // Renaming the first customer to that name is refused with 客户名称已存在 (the name exists).
        assertEquals("客户名称已存在", failure("/Customer/saveCrmCustomer", String.format(edit, tag + "乙")));
    }

    @Test
    void detailsCountWhatHangsOnTheCustomerAndHideAHigherSecurityLevel() throws Exception {
        // A customer of user 1 with one live contact and one team member, both inserted by SQL.
        long id = customer(tag, 1, 100001, 1);
        jdbc.update("INSERT INTO crm_contact (contact_id, contact_name, customer_id, del_flag) VALUES (?, '联系人', ?, '0')", IdWorker.getId(), id);
        jdbc.update("INSERT INTO crm_team_member (team_member_id, person_id, business_id, business_type, del_flag) VALUES (?, 1, ?, '1', '0')",
                IdWorker.getId(), id);
        // The details count what hangs on the customer: one contact and one team member.
        mvc.perform(get("/Customer/customerDetails").param("customerId", String.valueOf(id)))
                .andExpect(jsonPath("$.data.contactAmount").value(1))
                .andExpect(jsonPath("$.data.teamMemberAmount").value(1));
        // Owned by user 1 yet at security level 5, this customer's operations deny viewing.
        long secret = customer(tag + "密", 1, 100001, 5);
        mvc.perform(get("/Customer/operate").param("customerId", String.valueOf(secret)))
                .andExpect(jsonPath("$.data.viewOperate").value(false));
    }

    @Test
    void transferHandsTheCustomerAndItsContactsToTheNewChargePerson() throws Exception {
        // The new charge person must exist as a user.
        user(other, 100001);
        long id = customer(tag, 1, 100001, 1);
        long contact = IdWorker.getId();
        // The customer's contact, charged to user 1. The team row of business type '3' gives user
        // 1 the edit right over the contact, and the row of type '1' makes user 1 charge member of
        // the customer.
        jdbc.update("INSERT INTO crm_contact (contact_id, contact_name, customer_id, charge_person_id, charge_person_name, del_flag, security_level) "
                + "VALUES (?, '联系人', ?, 1, '管理员', '0', 1)", contact, id);
        jdbc.update("INSERT INTO crm_team_member (team_member_id, person_id, business_id, business_type, is_charge, modify_power, del_flag) "
                + "VALUES (?, 1, ?, '3', '1', '1', '0')", IdWorker.getId(), contact);
        jdbc.update("INSERT INTO crm_team_member (team_member_id, person_id, business_id, business_type, is_charge, modify_power, del_flag) "
                + "VALUES (?, 1, ?, '1', '1', '1', '0')", IdWorker.getId(), id);
        // One transfer with keepFlag "1" and contactFlag "1"; the asserts below show their effect.
        postJson("/Customer/customerTransfer", "[{\"customerId\":" + id + ",\"oldChargePersonId\":\"1\",\"oldChargePersonName\":\"管理员\","
                + "\"newChargePersonId\":\"" + other + "\",\"newChargePersonName\":\"员工乙\",\"keepFlag\":\"1\",\"contactFlag\":\"1\",\"keepContactFlag\":\"0\"}]")
                .andExpect(jsonPath("$.data.transferResult").value(true));
        // Afterwards other is charge person. User 1 stays in the team, but no longer as charge
        // member and now with member role "6", and the contact has followed the customer.
        assertEquals(other, jdbc.queryForObject("SELECT charge_person_id FROM crm_customer WHERE customer_id = ?", Long.class, id));
        assertEquals(Map.of("is_charge", "0", "member_role", "6"), jdbc.queryForMap(
                "SELECT is_charge, member_role FROM crm_team_member WHERE business_id = ? AND person_id = 1", id));
        assertEquals(other, jdbc.queryForObject("SELECT charge_person_id FROM crm_contact WHERE contact_id = ?", Long.class, contact));
        // a transfer to the present charge person is refused
        postJson("/Customer/customerTransfer", "[{\"customerId\":" + id + ",\"oldChargePersonId\":\"" + other + "\",\"oldChargePersonName\":\"员工乙\","
                + "\"newChargePersonId\":\"" + other + "\",\"newChargePersonName\":\"员工乙\"}]")
                .andExpect(jsonPath("$.data.msgList[0]").value("转移失败。失败原因：新旧负责人一致"));
    }

    @Test
    void deletingACustomerWithContactsIsRefused() throws Exception {
        // One live contact on the customer is enough to count as business data.
        long id = customer(tag, 1, 100001, 1);
        jdbc.update("INSERT INTO crm_contact (contact_id, contact_name, customer_id, del_flag) VALUES (?, '联系人', ?, '0')", IdWorker.getId(), id);
        // Deletion is refused with 客户已产生业务数据，不允许删除, and the customer's del_flag stays '0'.
        assertEquals("客户已产生业务数据，不允许删除", failure("/Customer/deleteCrmCustomerByCustomerIds", "{\"customerIds\":[\"" + id + "\"]}"));
        assertEquals("0", jdbc.queryForObject("SELECT del_flag FROM crm_customer WHERE customer_id = ?", String.class, id));
    }

    // ---- merge (/customerMerge)

    @Test
    void mergeMovesContactsRecordsAndTeamToThePrimaryCustomer() throws Exception {
        // Two customers under the same tagged name, charged to user 1 and to other.
        long primary = customer(tag, 1, 100001, 1);
        long merged = customer(tag, other, 100001, 1);
        long member = IdWorker.getId();
        // Each customer gets one charge team member; member is the primary's row, the only one the
        // merge body keeps.
        jdbc.update("INSERT INTO crm_team_member (team_member_id, team_member_name, person_id, business_id, business_type, is_charge, modify_power, "
                + "own_department_name, del_flag) VALUES (?, '管理员', 1, ?, '1', '1', '1', '总部', '0'), (?, '员工乙', ?, ?, '1', '1', '1', '总部', '0')",
                member, primary, IdWorker.getId(), other, merged);
        long contact = IdWorker.getId();
        // A contact and a follow-up record (business type '1') hang on the customer being merged,
        // so the merge must move them.
        jdbc.update("INSERT INTO crm_contact (contact_id, contact_name, customer_id, del_flag) VALUES (?, '联系人', ?, '0')", contact, merged);
        long record = IdWorker.getId();
        jdbc.update("INSERT INTO crm_record (record_id, business_type, type_id, record_content, del_flag, create_time) VALUES (?, '1', ?, '拜访', '0', NOW())",
                record, merged);
        // Gives the two customers different trade codes; getList must resolve both into labels.
        jdbc.update("UPDATE crm_customer SET trade = CASE customer_id WHEN ? THEN '65' ELSE 'C' END WHERE customer_id IN (?, ?)", primary, primary, merged);
        // getList returns the two customers, and that array is sent back unchanged as customerList
        // in the merge body.
        String customers = mvc.perform(get("/customerMerge/getList").param("customerIds", primary + "," + merged))
                .andExpect(jsonPath("$.data[*].tradeLabel", containsInAnyOrder("软件和信息技术服务业", "制造业")))
                .andReturn().getResponse().getContentAsString();
        // Two entries are expected, one for each id in the comma list.
        List<Object> list = JsonPath.read(customers, "$.data");
        assertEquals(2, list.size());
        // The checked properties choose the primary's charge person (user 1, 管理员) and, of the team
        // members, only member.
        String body = "{\"primaryCustomer\":{\"primaryCustomerId\":" + primary + ",\"primaryCustomerName\":\"" + tag + "\",\"checkedPropertyInfoList\":["
                + "{\"customerId\":" + primary + ",\"value\":\"chargePersonId\",\"label\":\"chargePersonName\",\"resultValue\":\"1\",\"resultLabel\":\"管理员\"},"
                + "{\"value\":\"teamNumberList\",\"result\":[{\"customerId\":" + primary + ",\"value\":\"" + member + "\"}]}]},"
                + "\"customerList\":" + JsonPath.parse(customers).read("$.data").toString() + "}";
        // Success is reported in msg.
        postJson("/customerMerge/merge", body).andExpect(jsonPath("$.msg").value("合并成功"));
        // The merged customer is soft-deleted, and its contact and record now point at the
        // primary.
        assertEquals("1", jdbc.queryForObject("SELECT del_flag FROM crm_customer WHERE customer_id = ?", String.class, merged));
        assertEquals(primary, jdbc.queryForObject("SELECT customer_id FROM crm_contact WHERE contact_id = ?", Long.class, contact));
        assertEquals(primary, jdbc.queryForObject("SELECT type_id FROM crm_record WHERE record_id = ?", Long.class, record));
        // the unchecked member of the merged customer is dropped
        assertEquals(List.of(1L), jdbc.queryForList("SELECT person_id FROM crm_team_member WHERE business_id = ? AND del_flag = '0'", Long.class, primary));
    }

    // ---- customer pools (/customerPool, /poolCustomer, /Customer/release)

    @Test
    void releasedCustomerGoesToThePoolAndIsClaimedBackOnce() throws Exception {
        // A fresh pool and a customer of user 1.
        long poolId = pool();
        long id = customer(tag, 1, 100001, 1);
        // Releasing moves the customer into the pool, together with a reason.
        postJson("/Customer/release", "{\"customerIdList\":[" + id + "],\"customerPoolId\":" + poolId + ",\"reason\":\"长期未跟进\"}");
        // The pool row keeps the pool id, the charge person the customer had (user 1) and a last
        // join type of "2".
        assertEquals(Map.of("customer_pool_id", poolId, "old_charge_person", 1L, "last_join_type", "2"), jdbc.queryForMap(
                "SELECT customer_pool_id, old_charge_person, last_join_type FROM crm_pool_customer WHERE customer_id = ?", id));
        // The pool lists the released customer.
        postJson("/poolCustomer/customerList", "{\"page\":{\"current\":1,\"size\":10},\"customerPoolId\":" + poolId + "}")
                .andExpect(jsonPath("$.data.records[*].customerName", containsInAnyOrder(tag)));
        // The filter expression yields a list of counts for the matching pool, hence hasItem; the
        // pool holds one customer.
        postJson("/customerPool/poolList", "{\"current\":1,\"size\":50}")
                .andExpect(jsonPath("$.data.records[?(@.customerPoolId == " + poolId + ")].customerCount", hasItem(1)));

        // Claiming brings the customer back as a live customer.
        postJson("/poolCustomer/claimCustomer", "{\"customerPoolId\":" + poolId + ",\"claimCustomerIdList\":[" + id + "]}");
        // User 1 is charge person and claim user again, and resource_pool_id keeps the pool the
        // customer came from.
        assertEquals(Map.of("charge_person_id", 1L, "claim_user_id", 1L, "resource_pool_id", poolId), jdbc.queryForMap(
                "SELECT charge_person_id, claim_user_id, resource_pool_id FROM crm_customer WHERE customer_id = ? AND del_flag = '0'", id));
        // claiming it a second time fails: it is no longer in the pool
        assertEquals("存在已被认领客户，认领失败", failure("/poolCustomer/claimCustomer",
                "{\"customerPoolId\":" + poolId + ",\"claimCustomerIdList\":[" + id + "]}"));
    }

    @Test
    void claimRulesSplitDirectClaimsFromThoseNeedingApproval() throws Exception {
        // A pool with claim rules on. claimRuleContent is a JSON text inside the JSON body, hence
        // the escaped quotes. It turns on examineRule3 and limitRule1 with a value of 2, and user
        // 1 is a member.
        postJson("/customerPool/addCustomerPool", "{\"customerPoolName\":\"" + tag + "公海\",\"claimRuleSwitch\":\"1\",\"recycleRuleSwitch\":\"0\","
                + "\"claimRuleContent\":\"{\\\"examineRule3Switch\\\":\\\"1\\\",\\\"limitRule1Switch\\\":\\\"1\\\",\\\"limitRule1Value\\\":\\\"2\\\"}\","
                + "\"memberDtoList\":[{\"memberId\":1,\"memberName\":\"管理员\",\"memberType\":\"1\",\"memberRole\":\"1\"}]}");
        // Looked up by the tagged name, since the response is not read.
        long poolId = jdbc.queryForObject("SELECT customer_pool_id FROM crm_customer_pool WHERE customer_pool_name = ?", Long.class, tag + "公海");
        // Two pool customers, of which only the second is given a province.
        long noAddress = poolCustomer(poolId, tag + "无地址");
        long withAddress = poolCustomer(poolId, tag + "有地址");
        jdbc.update("UPDATE crm_pool_customer SET province = '110000' WHERE customer_id = ?", withAddress);
        // The split: the customer with a province may be claimed directly, and the one without is
        // listed as needing approval, with the reason 认领客户无地址 (no address).
        postJson("/poolCustomer/getCustomerClaimCount", "{\"customerPoolId\":" + poolId + ",\"customerIdList\":[" + noAddress + "," + withAddress + "]}")
                .andExpect(jsonPath("$.data.claimCustomerIdList[*]", containsInAnyOrder(withAddress)))
                .andExpect(jsonPath("$.data.reviewCustomerList[0].publicPoolRuleClaim").value("认领客户无地址"));
        // the view of directly claimable customers leaves out the one needing approval
        postJson("/poolCustomer/customerList", "{\"page\":{\"current\":1,\"size\":10},\"customerPoolId\":" + poolId + ",\"poolCustomerView\":\"2\"}")
                .andExpect(jsonPath("$.data.records[*].customerName", containsInAnyOrder(tag + "有地址")));
        // and the one needing approval is not claimed directly
        assertEquals("存在需审批客户，无法直接认领", failure("/poolCustomer/claimCustomer",
                "{\"customerPoolId\":" + poolId + ",\"claimCustomerIdList\":[" + noAddress + "]}"));
        // two claims a day: three customers exceed the limit
        long third = poolCustomer(poolId, tag + "第三");
        // With none claimed today, three requested customers exceed the daily limit (0 + 3 > 2),
        // so the count call itself fails with a message naming both numbers.
        assertEquals("今日已认领0条，每日最多认领2条", failure("/poolCustomer/getCustomerClaimCount",
                "{\"customerPoolId\":" + poolId + ",\"customerIdList\":[" + noAddress + "," + withAddress + "," + third + "]}"));
    }

    @Test
    void claimApprovalProcessClaimsOnApprovalAndFreesTheCustomerOnReject() throws Exception {
        // other receives the approval task, so that user must exist.
        user(other, 100001);
        long poolId = pool();
        // A pool with its rules off and one customer in it.
        long id = poolCustomer(poolId, tag);
        // The form fields sent with every step of the process: user 1 claims this one customer.
        String form = "\"claimUserId\":1,\"claimUserName\":\"管理员\",\"claimReason\":\"回访\",\"crmCustomerClaimCustomer\":[{\"customerId\":" + id + "}]";
        // Submitting starts the process with other chosen as participant. $.data is the business
        // key of the claim approval, which is used to find its task and its process.
        String review = JsonPath.read(postJson("/crm/clientPool/crmCustomerClaimReview/flowFormSubmit", "{\"processDefinitionKey\":\"crmCustomerClaimReview\","
                + "\"participantSelect\":\"" + other + "\",\"formdata\":{" + form + "}}").andReturn().getResponse().getContentAsString(), "$.data");
        // While the process runs, the pool customer is marked as in approval ('1').
        assertEquals("1", jdbc.queryForObject("SELECT claim_approval FROM crm_pool_customer WHERE customer_id = ?", String.class, id));
        String task = jdbc.queryForObject("SELECT task_id FROM wf_task WHERE business_key = ? AND state = 'todo'", String.class, review);
        // The task is assigned to other, the participant chosen at submission.
        assertEquals(String.valueOf(other), jdbc.queryForObject("SELECT assignee FROM wf_task WHERE task_id = ?", String.class, task));
        // a customer in approval cannot be claimed directly
        assertEquals("存在认领审批中数据，无法认领", failure("/poolCustomer/claimCustomer",
                "{\"customerPoolId\":" + poolId + ",\"claimCustomerIdList\":[" + id + "]}"));
        // rejected to the start: the listener ends the process and frees the customer
        postJson("/crm/clientPool/crmCustomerClaimReview/initialNodeReject", "{\"taskId\":\"" + task + "\",\"comment\":\"材料不全\","
                + "\"formdata\":{" + form + ",\"claimReviewId\":" + review + "}}");
        // After the rejection to the start node, the process instance is ended.
        assertEquals("ended", jdbc.queryForObject("SELECT state FROM wf_process_instance WHERE business_key = ?", String.class, review));
        // The approval mark returns to '0', so the customer can be submitted again.
        assertEquals("0", jdbc.queryForObject("SELECT claim_approval FROM crm_pool_customer WHERE customer_id = ?", String.class, id));

        // submitted again and approved: the listener claims the customer for the starter
        review = JsonPath.read(postJson("/crm/clientPool/crmCustomerClaimReview/flowFormSubmit", "{\"processDefinitionKey\":\"crmCustomerClaimReview\","
                + "\"participantSelect\":\"" + other + "\",\"formdata\":{" + form + "}}").andReturn().getResponse().getContentAsString(), "$.data");
        // The new submission gives a new business key and a new open task.
        task = jdbc.queryForObject("SELECT task_id FROM wf_task WHERE business_key = ? AND state = 'todo'", String.class, review);
        // Approving the task runs the listener that claims the customer.
        postJson("/crm/clientPool/crmCustomerClaimReview/flowFormSubmitPlus", "{\"taskId\":\"" + task + "\",\"comment\":\"同意\","
                + "\"formdata\":{" + form + ",\"claimReviewId\":" + review + "}}");
        // The pool row is gone, and the customer now lives in crm_customer under the same id,
        // charged to and claimed by user 1.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM crm_pool_customer WHERE customer_id = ?", Integer.class, id));
        assertEquals(Map.of("charge_person_id", 1L, "claim_user_id", 1L), jdbc.queryForMap(
                "SELECT charge_person_id, claim_user_id FROM crm_customer WHERE customer_id = ?", id));
        // formQuery by the business key returns the submitted sub-table with the customer in it.
        mvc.perform(get("/crm/clientPool/crmCustomerClaimReview/formQuery").param("id", review))
                .andExpect(jsonPath("$.data.crmCustomerClaimCustomer[0].customerId").value(id));
    }

    @Test
    void poolsAreListedTransferredAndDeletedOnlyWhenEmpty() throws Exception {
        // A pool holding one customer, plus a second pool as the target of the transfer.
        long poolId = pool();
        long id = poolCustomer(poolId, tag);
        postJson("/customerPool/addCustomerPool", "{\"customerPoolName\":\"" + tag + "新公海\",\"claimRuleSwitch\":\"0\"}");
        long target = jdbc.queryForObject("SELECT customer_pool_id FROM crm_customer_pool WHERE customer_pool_name = ?", Long.class, tag + "新公海");
        // The pool list names user 1 (管理员) as admin of the first pool.
        postJson("/customerPool/selectList", "{\"current\":1,\"size\":100}")
                .andExpect(jsonPath("$.data.records[?(@.customerPoolId == " + poolId + ")].poolAdmin", hasItem("管理员")));
        // Deleting a pool that still holds a customer is refused, and the message gives the count,
        // here 1.
        assertEquals("公海池内有1条客户，无法删除", failure("/customerPool/delCustomerPool", "{\"customerPoolIdList\":[" + poolId + "]}"));
        // The transfer moves the source pool's customers into the target pool.
        postJson("/customerPool/transfer", "{\"sourceCustomerPoolId\":" + poolId + ",\"targetCustomerPoolId\":" + target + "}");
        assertEquals(target, jdbc.queryForObject("SELECT customer_pool_id FROM crm_pool_customer WHERE customer_id = ?", Long.class, id));
        // Now empty, the source pool can be deleted, which sets its del_flag to '1'.
        postJson("/customerPool/delCustomerPool", "{\"customerPoolIdList\":[" + poolId + "]}");
        assertEquals("1", jdbc.queryForObject("SELECT del_flag FROM crm_customer_pool WHERE customer_pool_id = ?", String.class, poolId));
    }

    // ---- labels (/label, /label/group)

    @Test
    void labelsShowOnlyWhereTheirPermissionReaches() throws Exception {
        // A customer-module label group under the tagged name.
        postJson("/label/group/addGroup", "{\"groupName\":\"" + tag + "\",\"moduleId\":\"customer\"}");
        long group = jdbc.queryForObject("SELECT group_id FROM crm_label_group WHERE group_name = ?", Long.class, tag);
        // One request creates three labels, because the names are split at the newline written as
        // \n inside the JSON.
        postJson("/label/addLabel", "{\"labelGroupId\":" + group + ",\"labelName\":\"" + tag + "公开\\n" + tag + "本人\\n" + tag + "他人\"}");
        // the labels of one batch take successive places, so the last moves up
        postJson("/label/moveLabel?labelId=" + label(tag + "他人") + "&isUp=true", "{}");
        // With the batch at places 1, 2 and 3, moving the third up leaves it at 2; moveLabel takes
        // its arguments as query parameters.
        assertEquals(2, jdbc.queryForObject("SELECT show_order FROM crm_label WHERE label_id = ?", Integer.class, label(tag + "他人")));
        // a name already in the module is refused
        postJson("/label/addLabel", "{\"labelGroupId\":" + group + ",\"labelName\":\"" + tag + "公开\"}")
                .andExpect(jsonPath("$.data").value("标签名称：" + tag + "公开已存在，禁止重复"));

        // (the rows are told apart by who made them, as the list drops rows equal to one another)
        jdbc.update("UPDATE crm_label SET creator = label_id WHERE label_group_id = ?", group);
        // 本人 is granted to user 1 alone and 他人 to other alone; 公开 gets no permission rows at all.
        postJson("/label/batchPermission", "{\"labelIds\":[" + label(tag + "本人") + "],\"labelPermissionEntityList\":[{\"struType\":\"9\",\"struId\":1}]}");
        postJson("/label/batchPermission", "{\"labelIds\":[" + label(tag + "他人") + "],\"labelPermissionEntityList\":[{\"struType\":\"9\",\"struId\":" + other + "}]}");
        // For user 1, the select list shows the unrestricted label and the one granted to user 1,
        // but not the one granted to other.
        mvc.perform(get("/label/listByModuleIdForSelect").param("moduleId", "customer"))
                .andExpect(jsonPath("$.data[*].labelName", hasItem(tag + "公开")))
                .andExpect(jsonPath("$.data[*].labelName", hasItem(tag + "本人")))
                .andExpect(jsonPath("$.data[*].labelName", not(hasItem(tag + "他人"))));
    }

    /**
     * Finds a label id by its tagged name; queryForObject throws unless exactly one label carries
     * that name.
     */
    private long label(String name) {
        return jdbc.queryForObject("SELECT label_id FROM crm_label WHERE label_name = ?", Long.class, name);
    }

    @Test
    void aLabelOnACustomerIsListedAndBlocksItsDeletion() throws Exception {
        // A customer, a label group and one label, all under the tagged name.
        long id = customer(tag, 1, 100001, 1);
        postJson("/label/group/addGroup", "{\"groupName\":\"" + tag + "\",\"moduleId\":\"customer\"}");
        long group = jdbc.queryForObject("SELECT group_id FROM crm_label_group WHERE group_name = ?", Long.class, tag);
        postJson("/label/addLabel", "{\"labelGroupId\":" + group + ",\"labelName\":\"" + tag + "\"}");
        long label = label(tag);
        // Attaches the label to this one customer (chooseBatch false).
        postJson("/label/saveLabel", "{\"moduleId\":\"customer\",\"businessId\":" + id + ",\"chooseBatch\":false,\"addLabelIds\":[\"" + label + "\"]}");
        // The customer's labels list exactly that one label.
        mvc.perform(get("/label/listByBusinessId").param("moduleId", "customer").param("businessId", String.valueOf(id)))
                .andExpect(jsonPath("$.data[*].labelName", containsInAnyOrder(tag)));
        // isUsed answers with a refusal text in data, naming the label inside 【】, rather than
        // failing the call.
        postJson("/label/isUsed", "[" + label + "]").andExpect(jsonPath("$.data").value("【" + tag + "】已使用，不允许删除"));
        // The group list filtered by name holds the group.
        mvc.perform(get("/label/group/list").param("current", "1").param("size", "10").param("groupName", tag))
                .andExpect(jsonPath("$.data.records[*].groupId", containsInAnyOrder(group)));
    }

    // ---- the smaller controllers of the area

    @Test
    void teamMembersAreAddedListedAndRemoved() throws Exception {
        // other is added as a real user so that it can join the team.
        user(other, 100001);
        long id = customer(tag, 1, 100001, 1);
        // Person ids and names travel as comma-separated texts, here for a single member.
        postJson("/teammeber/addCrmTeamMeber", "{\"businessId\":\"" + id + "\",\"businessType\":\"1\",\"personIds\":\"" + other + "\","
                + "\"teamMeberNames\":\"员工乙\",\"modifyPower\":\"0\",\"isCharge\":\"0\",\"associatedOthers\":\"0\",\"memberRole\":\"6\"}");
        postJson("/teammeber/selectTeamMeberList", "{\"businessId\":" + id + ",\"page\":{\"current\":1,\"size\":10}}")
                .andExpect(jsonPath("$.data.records[*].personId", containsInAnyOrder(other)));
        // The fixture customer was written by SQL with no team, so the added member is the only
        // team row and queryForObject finds it.
        long member = jdbc.queryForObject("SELECT team_member_id FROM crm_team_member WHERE business_id = ?", Long.class, id);
        // Removal is a soft delete: del_flag becomes '1'.
        postJson("/teammeber/updateDelFlagByIds", "{\"teamMeberIds\":[" + member + "]}");
        assertEquals("1", jdbc.queryForObject("SELECT del_flag FROM crm_team_member WHERE team_member_id = ?", String.class, member));
    }

    @Test
    void dataRightManagersAreAddedAndDeleted() throws Exception {
        // The business id is new, and no row needs to exist for it.
        long business = IdWorker.getId();
        // Two managers in one call, user 1 and other, taken from comma-separated ids and names.
        postJson("/datarightmanage/addCrmDataRightManage", "{\"businessId\":\"" + business + "\",\"personIds\":\"1," + other + "\","
                + "\"dataRightManageNames\":\"管理员,员工乙\",\"modifyPower\":\"1\",\"isCharge\":\"0\"}");
        // User 1's row is picked out and then deleted.
        long id = jdbc.queryForObject("SELECT data_right_manage_id FROM crm_data_right_manage WHERE business_id = ? AND person_id = 1", Long.class, business);
        postJson("/datarightmanage/updateDelFlagByIds", "{\"dataRightManageId\":" + id + "}").andExpect(jsonPath("$.success").value(true));
        // Only other's row is listed afterwards.
        postJson("/datarightmanage/selectDataRightManageList", "{\"businessId\":" + business + ",\"page\":{\"current\":1,\"size\":10}}")
                .andExpect(jsonPath("$.data.records[*].dataRightManageName", containsInAnyOrder("员工乙")));
    }

    @Test
    void vehicleApplicationsBelongToTheCustomer() throws Exception {
        // char1 of user 1 is set to the tag, which then serves as userIdChar.
        jdbc.update("UPDATE sys_users SET char1 = ? WHERE id = 1", tag);
        long id = customer(tag, 1, 100001, 1);
        // An application linked to the customer and keyed by the tag as relevancyVehicle.
        postJson("/vehicleAppication/add", "{\"userIdChar\":\"" + tag + "\",\"relevancyVehicle\":\"" + tag + "\",\"relevancyCustomerId\":\"" + id + "\","
                + "\"relevancyCustomerName\":\"" + tag + "\",\"vehicleType\":\"2\",\"vehicleStartTime\":\"2026-01-05 09:00:00\","
                + "\"vehicleFinalTime\":\"2026-01-05 18:00:00\",\"vehicleReason\":\"拜访\"}");
        // The type update takes form parameters and is not checked on its own; the customer query
        // below shows its effect.
        mvc.perform(post("/vehicleAppication/updateType").param("relevancyVehicle", tag).param("vehicleApplicationType", "1"));
        // The customer's query reports the application's new type "1".
        postJson("/Customer/selectByCustomerId", "{\"customerId\":" + id + "}")
                .andExpect(jsonPath("$.data.records[0].vehicleApplicationType").value("1"));
        // The customers of the user named by userIdChar include this one.
        postJson("/vehicleAppication/selectCustomerListByUserId", "{\"userIdChar\":\"" + tag + "\",\"customerScreeningCustomerName\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data[*].customerId", containsInAnyOrder(id)));
    }

    @Test
    void externalListsReturnCustomersOfTheUser() throws Exception {
        long id = customer(tag, 1, 100001, 1);
        // The permission list for user 1 contains the customer.
        postJson("/customerApi/selectCustomerListByPermission", "{\"userId\":1,\"current\":1,\"size\":10,\"name\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data.records[*].customerId", containsInAnyOrder(id)));
        // The KPI list takes explicit customer ids and returns the tagged customer.
        postJson("/customerSalesKPI/selectCustomerList", "{\"current\":1,\"size\":10,\"customerList\":[" + id + "]}")
                .andExpect(jsonPath("$.data.records[0].customerName").value(tag));
    }

    @Test
    void trackRecordsOfACustomerAndPhrasesOfTheUser() throws Exception {
        long id = customer(tag, 1, 100001, 1);
        // Two follow-up records on the customer, one of them soft-deleted.
        jdbc.update("INSERT INTO crm_record (record_id, business_type, type_id, record_content, del_flag, create_time, produce_type) "
                + "VALUES (?, '1', ?, '电话沟通', '0', NOW(), '1'), (?, '1', ?, '已删除', '1', NOW(), '1')", IdWorker.getId(), id, IdWorker.getId(), id);
        // Only the live record is listed; the request field is spelled bussinesId.
        postJson("/trackRecord/queryList", "{\"bussinesId\":" + id + ",\"page\":{\"current\":1,\"size\":10}}")
                .andExpect(jsonPath("$.data.records[*].recordContent", containsInAnyOrder("电话沟通")));
        // A phrase saved by the signed-in user is listed for that user.
        postJson("/trackRecord/savePhrases", "[{\"phrasesContent\":\"" + tag + "\",\"phrasesScope\":\"2\"}]");
        mvc.perform(get("/trackRecord/getPhrasesList")).andExpect(jsonPath("$.data[*].phrasesContent", containsInAnyOrder(tag)));
        // A customer with no files gets an empty list.
        postJson("/fileInfo/selectByBusinessId", "{\"businessId\":\"" + id + "\"}").andExpect(jsonPath("$.data").isEmpty());
    }

    @Test
    void exportWritesTheCustomersWithTheirOpportunitiesUnderColumnNames() throws Exception {
        // The customer is in department 99 but charged to user 1, so the user's own export
        // includes it.
        long id = customer(tag + "导出", 1, 99, 1);
        long opportunity = IdWorker.getId();
        // An opportunity of the customer with one product, so that the opportunity columns have
        // content.
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, customer_id, del_flag) VALUES (?, ?, ?, '0')", opportunity, tag + "商机", id);
        jdbc.update("INSERT INTO crm_opportunity_product (id, opportunity_id, product_name, del_flag) VALUES (?, ?, '导出产品', '0')", IdWorker.getId(), opportunity);
        // Export takes a JSON body here and returns workbook bytes; cells are then found by header
        // text.
        Sheet sheet = new XSSFWorkbook(new ByteArrayInputStream(postJson("/Customer/export", "{\"customerScreening\":\"" + tag + "\"}")
                .andReturn().getResponse().getContentAsByteArray())).getSheetAt(0);
        List<String> head = new ArrayList<>();
        sheet.getRow(0).forEach(cell -> head.add(cell.getStringCellValue()));
        assertTrue(head.containsAll(List.of("客户名称", "负责人", "所属部门", "是否有商机", "商机产品")), head.toString());
        assertEquals(tag + "导出", sheet.getRow(1).getCell(head.indexOf("客户名称")).getStringCellValue());
        // 是 (yes) marks a customer that has an opportunity; the product column and the opportunity
        // info text carry the opportunity's name and product.
        assertEquals("是", sheet.getRow(1).getCell(head.indexOf("是否有商机")).getStringCellValue());
        assertEquals("导出产品", sheet.getRow(1).getCell(head.indexOf("商机产品")).getStringCellValue());
        assertTrue(sheet.getRow(1).getCell(head.indexOf("商机信息")).getStringCellValue().startsWith("商机名称：" + tag + "商机；关联商品：导出产品"));
    }

    @Test
    void aSavedCustomerKeepsItsSuperiorCustomer() throws Exception {
        long superior = customer(tag + "上级", 1, 100001, 1);
        // superiorCustomerId is sent as a string and focus is set as well; the superior's id is
        // stored as given.
        String body = "{\"customerName\":\"" + tag + "\",\"telephone\":\"\",\"superiorCustomerId\":\"" + superior + "\",\"focus\":true}";
        long id = Long.parseLong(JsonPath.read(postJson("/Customer/saveCrmCustomer", body).andReturn().getResponse().getContentAsString(), "$.data").toString());
        assertEquals(String.valueOf(superior), jdbc.queryForObject("SELECT superior_customer_id FROM crm_customer WHERE customer_id = ?", String.class, id));
    }

    // ---- import (/Customer/import) and the search suggestions of the customer list

    @Test
    void importSavesTheGoodRowsWithTheDictionaryValuesOfTheirLabels() throws Exception {
        XSSFWorkbook book = new XSSFWorkbook();
        Sheet sheet = book.createSheet();
        // A header row and three data rows. 甲 has a label in every coded column, 乙 has a blank
        // type and level and an industry outside the tree, and 丙 has a stage the dictionary lacks.
        String[][] rows = {{"客户名称", "客户简称", "客户类型", "上级客户", "客户级别", "客户行业", "其他行业", "客户性质", "客户阶段", "电话", "客户来源", "市场活动", "代理商",
            "企业规模", "企业影响力", "上市状态", "客情关系"},
            {tag + "甲", "甲", "渠道客户", "", "重要客户", "制造业", "", "民营企业", "潜在", "", "展会", "", "", "中型", "区域", "未上市", "良好"},
            {tag + "乙", "乙", "", "", "", "未收录行业", "", "国有企业", "成交", "", "自拓", "", "", "大型", "全国", "已上市", "密切"},
            {tag + "丙", "丙", "", "", "", "制造业", "", "国有企业", "无此阶段", "", "自拓", "", "", "大型", "全国", "已上市", "密切"}};
        // Row r of the array becomes sheet row r, with every cell written as text.
        for (int r = 0; r < rows.length; r++) {
            Row row = sheet.createRow(r);
            for (int c = 0; c < rows[r].length; c++) {
                row.createCell(c).setCellValue(rows[r][c]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        book.write(out);
        // Two rows are imported, 甲 and 乙, while 丙 is rejected.
        mvc.perform(multipart("/Customer/import").file(new MockMultipartFile("file", "客户.xlsx", null, out.toByteArray())))
                .andExpect(jsonPath("$.msg").value("共导入2条数据"));
        // Each label of 甲 is stored as its dictionary value; for example, 渠道客户 becomes
        // customer_type "2".
        assertEquals(Map.of("customer_type", "2", "cust_level", "2", "customer_attribute", "2", "customer_stage", "1", "customer_origin", "3",
                        "corporate_scale", "2", "corporate_impact", "3", "listing_status", "1", "customer_relation", "2"),
                jdbc.queryForMap("SELECT customer_type, cust_level, customer_attribute, customer_stage, customer_origin, corporate_scale, "
                        + "corporate_impact, listing_status, customer_relation FROM crm_customer WHERE customer_name = ?", tag + "甲"));
        // a blank type and level take the first values; a stage the dictionary does not hold rejects the row
        assertEquals(Map.of("customer_type", "1", "cust_level", "1", "customer_stage", "4"), jdbc.queryForMap(
                "SELECT customer_type, cust_level, customer_stage FROM crm_customer WHERE customer_name = ?", tag + "乙"));
        // No row exists for 丙.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM crm_customer WHERE customer_name = ?", Integer.class, tag + "丙"));
        // an industry not in the tree is kept as the other industry's text
        long unknown = jdbc.queryForObject("SELECT customer_id FROM crm_customer WHERE customer_name = ?", Long.class, tag + "乙");
        // The details show the trade as 其他, with the unknown industry kept in otherTrade.
        mvc.perform(get("/Customer/customerDetails").param("customerId", String.valueOf(unknown)))
                .andExpect(jsonPath("$.data.trade").value("其他"))
                .andExpect(jsonPath("$.data.otherTrade").value("未收录行业"));
    }

    @Test
    void theSearchSuggestsDealStatesOverdueFollowUpsAndTimeRanges() throws Exception {
        // 成交 suggests the deal state, 30天 the overdue follow-up filter and 本周 the creation time
        // range.
        postJson("/Customer/associativeQuery", "{\"keyword\":\"成交\"}")
                .andExpect(jsonPath("$.data[*].tips", hasItem("成交状态： 已成交")));
        postJson("/Customer/associativeQuery", "{\"keyword\":\"30天\"}")
                .andExpect(jsonPath("$.data[*].tips", hasItem("逾期未跟进： 30天以上未跟进")));
        postJson("/Customer/associativeQuery", "{\"keyword\":\"本周\"}")
                .andExpect(jsonPath("$.data[*].tips", hasItem("创建时间：本周")));
    }

    // ---- team member roles

    @Test
    void aChargePersonKeptOnTransferIsListedWithTheLabelOfHisNewRole() throws Exception {
        // other must exist to become charge person.
        user(other, 100001);
        // Saved through the endpoint, so user 1 is a charge team member before the transfer.
        long id = Long.parseLong(JsonPath.read(postJson("/Customer/saveCrmCustomer", "{\"customerName\":\"" + tag + "\",\"telephone\":\"\"}")
                .andReturn().getResponse().getContentAsString(), "$.data").toString());
        // keepFlag "1" keeps user 1 in the team and contactFlag "0" leaves the contacts; the team
        // list then shows user 1 with the label of role 6.
        postJson("/Customer/customerTransfer", "[{\"customerId\":" + id + ",\"oldChargePersonId\":\"1\",\"oldChargePersonName\":\"管理员\","
                + "\"newChargePersonId\":\"" + other + "\",\"newChargePersonName\":\"员工乙\",\"keepFlag\":\"1\",\"contactFlag\":\"0\"}]")
                .andExpect(jsonPath("$.data.transferResult").value(true));
        // role 6 of the member_role dictionary
        postJson("/teammeber/selectTeamMeberList", "{\"businessId\":" + id + ",\"page\":{\"current\":1,\"size\":10}}")
                .andExpect(jsonPath("$.data.records[?(@.personId == 1)].memberRoleLabel", hasItem("一般人员")));
    }

    @Test
    void aStageRecordOfADeletedOpportunityKeepsTheCustomersRecordsListed() throws Exception {
        // The record has business type '2', produce type '3' and a type_id that is a new id
        // matching no opportunity.
        long id = customer(tag, 1, 100001, 1), record = IdWorker.getId();
        jdbc.update("INSERT INTO crm_record (record_id, business_type, type_id, record_content, del_flag, create_time, produce_type) "
                + "VALUES (?, '2', ?, '赢单', '0', NOW(), '3')", record, IdWorker.getId());
        // A relation row links the record to the customer.
        jdbc.update("INSERT INTO crm_record_relation (relation_id, record_id, type_id, del_flag) VALUES (?, ?, ?, '0')", IdWorker.getId(), record, id);
        // The customer's records still list the record, through the relation.
        postJson("/trackRecord/queryList", "{\"bussinesId\":" + id + ",\"page\":{\"current\":1,\"size\":10}}")
                .andExpect(jsonPath("$.data.records[*].recordContent", containsInAnyOrder("赢单")));
    }

    @Test
    void importKeepsTheRowsBelowABlankRow() throws Exception {
        XSSFWorkbook book = new XSSFWorkbook();
        Sheet sheet = book.createSheet();
        // A null entry leaves sheet row 2 uncreated, so a blank row separates 甲 from 丁.
        String[][] rows = {{"客户名称", "客户简称", "客户类型", "上级客户", "客户级别", "客户行业", "其他行业", "客户性质", "客户阶段", "电话", "客户来源", "市场活动", "代理商",
            "企业规模", "企业影响力", "上市状态", "客情关系"},
            {tag + "甲", "甲", "渠道客户", "", "重要客户", "制造业", "", "民营企业", "潜在", "", "展会", "", "", "中型", "区域", "未上市", "良好"},
            null,
            {tag + "丁", "丁", "渠道客户", "", "重要客户", "制造业", "", "民营企业", "潜在", "", "展会", "", "", "中型", "区域", "未上市", "良好"}};
        for (int r = 0; r < rows.length; r++) {
            // Skipping creates no Row object, so getRow returns null for that index.
            if (rows[r] == null) {
                continue;
            }
            Row row = sheet.createRow(r);
            for (int c = 0; c < rows[r].length; c++) {
                row.createCell(c).setCellValue(rows[r][c]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        book.write(out);
        // Both 甲 and 丁 are imported, because the blank row does not end the reading.
        mvc.perform(multipart("/Customer/import").file(new MockMultipartFile("file", "客户.xlsx", null, out.toByteArray())))
                .andExpect(jsonPath("$.msg").value("共导入2条数据"));
        // 丁, below the blank row, is stored.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM crm_customer WHERE customer_name = ?", Integer.class, tag + "丁"));
    }

    @Test
    void vehicleCustomerListKeepsToTheRightsOfTheSignedInUser() throws Exception {
        // other gets char1 set to the tag, so userIdChar names other.
        user(other, 100001);
        jdbc.update("UPDATE sys_users SET char1 = ? WHERE id = ?", tag, other);
        // a customer of the other user, in a department the signed-in user has no right to
        customer(tag, other, 99, 1);
        // The list is asked for other's customers, but user 1 has no right to department 99, so
        // nothing comes back.
        postJson("/vehicleAppication/selectCustomerListByUserId", "{\"userIdChar\":\"" + tag + "\",\"customerScreeningCustomerName\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data").isEmpty());
    }

    @Test
    void theSearchDoesNotSuggestACustomerTypeAlreadyChosen() throws Exception {
        // With no type chosen, 渠道客户 is suggested.
        postJson("/Customer/associativeQuery", "{\"keyword\":\"渠道客户\"}")
                .andExpect(jsonPath("$.data[*].tips", hasItem("客户类型：渠道客户")));
        // dto.customerTypes already holds "2", the code the import test stores for 渠道客户, so the
        // suggestion is left out.
        postJson("/Customer/associativeQuery", "{\"keyword\":\"渠道客户\",\"dto\":{\"customerTypes\":[\"2\"]}}")
                .andExpect(jsonPath("$.data[*].tips", not(hasItem("客户类型：渠道客户"))));
    }
}
