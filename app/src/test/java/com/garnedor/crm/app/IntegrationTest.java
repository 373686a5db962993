package com.garnedor.crm.app;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.hamcrest.Matchers.endsWith;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.jayway.jsonpath.JsonPath;

import java.time.LocalDateTime;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The outside servers of 010_core's leads area, served by their stand-ins: the IM server (group chats,
 * ads, pushed messages), the OS platform (bidding notices), the company-data look-up and the unified
 * portal's message centre. What the outside system holds is put in through the stand-in, as its own
 * users would. Rows roll back, except where a message is sent on another thread.
 */
@Transactional
class IntegrationTest extends CrmTestBase {

    /**
     * A shared configuration bean. One test changes its company-data token and restores it in
     * finally.
     */
    @Autowired
    private CrmCommonProperties crmProperties;

    private final String tag = "I" + IdWorker.getId();

    private ResultActions postJson(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    /**
     * Writes a user in department 100001 whose account and char1 are both the tag, and returns the
     * new id.
     */
    private long user() {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, security_level, tenant_id, is_delete, account_status, char1) "
                + "VALUES (?, ?, '员工丙', 100001, 1, 1, 0, 1, ?)", id, tag, tag);
        return id;
    }

    /**
     * Writes a lead named with the tag, owned by the given user in department 100001, and returns
     * its id.
     */
    private long lead(long charge) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_leads (leads_id, leads_name, state, charge_person_id, charge_person_name, own_department, del_flag, security_level) "
                + "VALUES (?, ?, '1', ?, '员工', 100001, '0', 1)", id, tag, charge);
        return id;
    }

    @Test
    void aLeadsGroupChatIsMadeOnTheImServer() throws Exception {
        long member = user();
        long id = lead(1);
        // User 1 joins the lead's team as the charge person and the new user as a plain member.
        for (long person : new long[]{1, member}) {
            jdbc.update("INSERT INTO crm_team_member (team_member_id, business_id, business_type, person_id, is_charge, del_flag) VALUES (?, ?, '4', ?, ?, '0')",
                    IdWorker.getId(), id, person, person == 1 ? "1" : "0");
        }
        // The group id from the reply must equal the one saved for the lead. A second create for
        // the same business is refused with 已存在群聊.
        String room = JsonPath.read(postJson("/im/group/create", "{\"businessType\":\"4\",\"businessId\":\"" + id + "\",\"imGroupName\":\"" + tag + "\"}")
                .andReturn().getResponse().getContentAsString(), "$.data.imGroupId");
        assertEquals(room, jdbc.queryForObject("SELECT im_group_id FROM crm_team_im_group WHERE business_id = ?", String.class, id));
        postJson("/im/group/create", "{\"businessType\":\"4\",\"businessId\":\"" + id + "\",\"imGroupName\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.msg").value("已存在群聊"));
        // another member writes in the group, so it is unread for the signed-in user
        postJson("/stand-in/eim/im/v2/groups/messages?roomID=" + room + "&userId=" + member, "{\"content\":\"你好\"}");
        // The info shows membership and exactly one unread message, the one the other member just
        // posted.
        mvc.perform(get("/im/group/info").param("businessId", String.valueOf(id)).param("businessType", "4"))
                .andExpect(jsonPath("$.data.isMember").value(true))
                .andExpect(jsonPath("$.data.unreadCount").value(1));
    }

    @Test
    void adsOfThePositionAreShownUntilHiddenForToday() throws Exception {
        // The end time is tomorrow, written with a space instead of T and no fraction. The reply's
        // data is the ad id, used below to match the image URL.
        String ad = JsonPath.read(postJson("/stand-in/eim/ad/v1/ad", "{\"positionId\":\"46E44071-DBDF-489B-BDA7-4C285AE82E18\",\"title\":\"" + tag
                + "\",\"showOrder\":1,\"endTime\":\"" + LocalDateTime.now().plusDays(1).withNano(0).toString().replace('T', ' ') + "\"}")
                .andReturn().getResponse().getContentAsString(), "$.data");
        // clientType 0 lists the ad with an image URL ending in the thumbnail path for its id,
        // while clientType 1 does not list it.
        mvc.perform(get("/eim/ad/getAdList").param("clientType", "0"))
                .andExpect(jsonPath("$.data[?(@.title == '" + tag + "')].imageURL", hasItem(endsWith("/attachment/fileDownloadThumbnail?fileId=" + ad))));
        mvc.perform(get("/eim/ad/getAdList").param("clientType", "1")).andExpect(jsonPath("$.data[*].title", not(hasItem(tag))));
        // After noShow for clientType 0 the whole list is empty, not just missing this ad.
        mvc.perform(post("/eim/ad/noShow").param("clientType", "0")).andExpect(status().isOk());
        mvc.perform(get("/eim/ad/getAdList").param("clientType", "0")).andExpect(jsonPath("$.data", hasSize(0)));
    }

    @Test
    void biddingNoticesOfAnOpportunityComeFromTheOsPlatform() throws Exception {
        long opportunity = IdWorker.getId();
        // Two notices carry this opportunity's id and one carries id 1 with no KBRQ, so only two
        // are listed. The notice with KBRQ in 2099 is 未开标 and the one in 2001 is 已开标.
        postJson("/stand-in/os/records/crmServiceImpl.getTbxxBySj", "[{\"CRMSJ_ID\":\"" + opportunity + "\",\"ZBBH\":\"" + tag + "-1\",\"KBRQ\":\"2099-01-01 09:00:00\"},"
                + "{\"CRMSJ_ID\":\"" + opportunity + "\",\"ZBBH\":\"" + tag + "-2\",\"KBRQ\":\"2001-01-01 09:00:00\"},{\"CRMSJ_ID\":\"1\",\"ZBBH\":\"" + tag + "-3\"}]");
        mvc.perform(get("/yyzc/getAssociatedBiddingList").param("opportunityId", String.valueOf(opportunity)))
                .andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[?(@.biddingNo == '" + tag + "-1')].bidStatus").value("未开标"))
                .andExpect(jsonPath("$.data[?(@.biddingNo == '" + tag + "-2')].bidStatus").value("已开标"));
    }

    @Test
    void companiesAreLookedUpAndTheirBusinessInfoKept() throws Exception {
        String name = tag + "科技有限公司";
        // The company is posted with the tag as its credit code, so a search by the tag finds
        // exactly this one.
        postJson("/stand-in/companydata/companies", "{\"name\":\"" + name + "\",\"creditCode\":\"" + tag + "\",\"city\":\"北京市\",\"industry\":\"软件\"}");
        postJson("/common/company/information", "{\"searchKey\":\"" + tag + "\",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].name").value(name))
                .andExpect(jsonPath("$.data.records[0].exists").value(false));
        // The lookup by full name gives the credit code back, and exactly one business-info row is
        // stored for that name.
        postJson("/common/company/getBaseInfo", "{\"searchKey\":\"" + name + "\"}").andExpect(jsonPath("$.data.creditCode").value(tag));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM crm_company_business_info WHERE company_name = ?", Integer.class, name));
    }

    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    void aTransferredLeadIsAnnouncedByImAndPortal() throws Exception {
        // User 1 gets a fresh role holding clue_edit on the leads path, and the transfer is then
        // made as user 1.
        long role = IdWorker.getId();
        long userRole = IdWorker.getId();
        long element = IdWorker.getId();
        long other = user();
        long id = lead(1);
        jdbc.update("INSERT INTO sys_user_role (id, user_id, role_id) VALUES (?, 1, ?)", userRole, role);
        jdbc.update("INSERT INTO sys_element_resource (id, role_id, resource_path, permission) VALUES (?, ?, '/crm/schd/xsgl', 'clue_edit')", element, role);
        try {
            postJson("/leads/transfer", "[{\"leadsId\":" + id + ",\"oldChargePersonId\":\"1\",\"oldChargePersonName\":\"管理员\",\"newChargePersonId\":\""
                    + other + "\",\"newChargePersonName\":\"员工丙\",\"keepFlag\":\"1\"}]").andExpect(jsonPath("$.data.transferResult").value(true));
            // Both inboxes are polled every 100 ms, at most 50 times (about 5 s), until each holds
            // something, because the messages are sent after the request returns.
            List<Object> pushed = List.of();
            List<Object> portal = List.of();
            for (int i = 0; i < 50 && (pushed.isEmpty() || portal.isEmpty()); i++) {
                Thread.sleep(100);
                pushed = JsonPath.read(mvc.perform(get("/stand-in/eim/push/messages").param("user", tag)).andReturn().getResponse().getContentAsString(UTF_8),
                        "$[*].message.body");
                portal = JsonPath.read(mvc.perform(get("/stand-in/unify/messages").param("userId", String.valueOf(other))).andReturn().getResponse()
                        .getContentAsString(UTF_8), "$[*].messageContent");
            }
            assertEquals(List.of("管理员将线索负责人转移给您"), pushed);
            // The portal message names the lead in the 线索名称【…】 form.
            assertTrue(portal.get(0).toString().contains("线索名称【" + tag + "】"), portal.toString());
            // the program's own message centre gets the message too, after the portal
            for (int i = 0; i < 50 && jdbc.queryForObject("SELECT COUNT(*) FROM sys_message WHERE FIND_IN_SET(?, user_id) > 0",
                    Integer.class, String.valueOf(other)) == 0; i++) {
                Thread.sleep(100);
            }
        } finally {
            // Nothing rolls back here, so every row the test or the transfer wrote is removed,
            // even when an assertion fails.
            jdbc.update("DELETE FROM crm_team_member WHERE business_id = ?", id);
            jdbc.update("DELETE FROM crm_operate_record WHERE type_id = ?", id);
            jdbc.update("DELETE FROM crm_leads WHERE leads_id = ?", id);
            jdbc.update("DELETE FROM sys_element_resource WHERE id = ?", element);
            jdbc.update("DELETE FROM sys_user_role WHERE id = ?", userRole);
            jdbc.update("DELETE FROM sys_message WHERE FIND_IN_SET(?, user_id) > 0", String.valueOf(other));
            jdbc.update("DELETE FROM sys_users WHERE id = ?", other);
        }
    }

    @Test
    void aCompanySearchTheServiceRefusesFailsWithItsReason() throws Exception {
        // The token lives on the shared bean, so it is saved and restored in finally. With it
        // replaced, the search must end in an exception whose cause carries the refusal 'token无效'.
        String token = crmProperties.getTianyancha().getToken();
        crmProperties.getTianyancha().setToken("");
        try {
            Exception e = assertThrows(Exception.class, () -> mvc.perform(post("/common/company/information")
                    .contentType(MediaType.APPLICATION_JSON).content("{\"searchKey\":\"" + tag + "\",\"current\":1,\"size\":10}")));
            assertEquals("token无效", e.getCause().getMessage());
        } finally {
            crmProperties.getTianyancha().setToken(token);
        }
    }
}
