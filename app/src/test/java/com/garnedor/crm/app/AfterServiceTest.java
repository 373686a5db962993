/*
 * Drives the after-service module end to end through MockMvc and the jdbc template of CrmTestBase:
 * fixtures are written straight into the tables, an endpoint or the scheduled job acts on them,
 * and the test checks both the JSON answer and the rows. flow() clones a seeded template into a
 * flow for this customer only, with node ids that can be worked out, and order() places a work
 * order on one of those nodes. act() posts an action for whatever node the order stands on at that
 * moment. The tag stays fixed for the single test instance, while cust is renewed before each
 * test, so every fixture can be found through the customer, the tag or both. Refusals are checked
 * through failure(), which expects the request itself to throw.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.garnedor.stubs.JobRunner;
import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Part 002_afterservice, work orders: the flow, SLA and warning rule settings, the work order flow
 * (web, mobile manage and user clients), its records and the overdue reminder job. Rows roll back; the
 * customer, the flows and the topics carry a tag new in each test class, as the shared database holds
 * other rows. The reminders each action sends are written by other threads (committed): removed at the end.
 */
@Transactional
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class AfterServiceTest extends CrmTestBase {

    /**
     * Path prefix of the web work order endpoints; act() appends the action name to it, and the
     * tests append insertOrUpdate, getDetail, withdraw and deleteWorkOrder.
     */
    private static final String WO = "/crm/fwgd/workOrder/";
    /**
     * One node member, user 1 with member type "1", the same user that ME and the member rows of
     * flow() name, so the signed-in user may act on every node of the audit flow.
     */
    private static final String MEMBER = "{\"memberId\":1,\"memberName\":\"管理员\",\"memberType\":\"1\"}";

    /**
     * Runs a named job processor on demand; the reminder tests require the run to report success
     * before they look for messages.
     */
    @Autowired
    private JobRunner jobRunner;

    private final String tag = "T" + IdWorker.getId();
    /**
     * Set anew before each test and rolled back with that test, so no test sees another test's
     * customer.
     */
    private long cust;

    /**
     * Runs inside each test's transaction, so the customer row disappears at rollback together
     * with the other fixtures.
     */
    @BeforeEach
    void customer() {
        // The customer id is also the business id of the uploaded picture and the custId sent in
        // every submitted order.
        cust = IdWorker.getId();
        // the customer's level is the tag, so only this class's warning rules apply to it
        jdbc.update("INSERT INTO crm_customer (customer_id, customer_name, cust_level, charge_person_id, del_flag, security_level, create_time) "
                + "VALUES (?, ?, ?, 1, '0', 1, NOW())", cust, tag + "客户", tag);
    }

    /**
     * Can be non-static only because of the per-class lifecycle; it runs once after all tests and
     * outside any test transaction, so its delete is not rolled back.
     */
    @AfterAll
    void removeReminders() throws InterruptedException {
        // Gives the threads that write reminders a second to finish, so messages that the last
        // test caused and that arrive late are still removed.
        Thread.sleep(1000);
        // Each reminder that remindsOnlyOfTheDelay accepts contains the tag, so this LIKE pattern
        // matches them.
        jdbc.update("DELETE FROM sys_message WHERE message_content LIKE ?", "%" + tag + "%");
    }

    /**
     * A flow for this customer only, copied from the seeded default flow of the service type, with the
     * signed-in user as member of each node. Node ids: flow id + node order (1 提单, 2 派单, 3 接单, 4 受理中,
     * 5 服务评价, 6 结果确认).
     */
    private long flow(String serviceType) {
        // The flow id also serves as the base of the node ids: the node of order n gets flowId +
        // n.
        long flowId = IdWorker.getId();
        // The template flow id is ten more than the service type, so type "1" copies flow 11,
        // which the SLA test shows under the name 投诉类默认流程; a type that is not numeric makes
        // parseLong throw.
        long template = 10 + Long.parseLong(serviceType);
        // Enabled, not a default flow and not for all customers, with FLOW_ORDER 999999, so it is
        // tied to customers only through the link row below.
        jdbc.update("INSERT INTO CRM_TKT_FLOW (FLOW_ID, FLOW_NAME, SERVICE_TYPE, FLOW_ORDER, IS_ENABLED, IS_DEF_FLOW, IS_ALL_CUST) "
                + "VALUES (?, ?, ?, 999999, '1', '0', '0')", flowId, tag + "流程", serviceType);
        // The customer id is stored as text in this table, hence String.valueOf.
        jdbc.update("INSERT INTO CRM_TKT_FLOW_CUST (FLOW_CUST_ID, CUST_ID, CUST_NAME, FLOW_ID) VALUES (?, ?, ?, ?)",
                IdWorker.getId(), String.valueOf(cust), tag + "客户", flowId);
        // Copies every node of the template with its name, order and fixed node, and gives it the
        // id flowId + NODE_ORDER; for a flow id F the 派单 node (order 2) becomes F + 2, which
        // order() and the tests depend on.
        jdbc.update("INSERT INTO CRM_TKT_NODES (NODE_ID, NODE_NAME, FLOW_ID, FIXED_NODE_ID, IS_FIXED, IS_DEF_NODE, NODE_ORDER) "
                + "SELECT ? + NODE_ORDER, NODE_NAME, ?, FIXED_NODE_ID, IS_FIXED, '0', NODE_ORDER FROM CRM_TKT_NODES WHERE FLOW_ID = ?",
                flowId, flowId, template);
        // Each template function is copied onto the matching new node, found through the order of
        // its template node, and its id is shifted by the new flow id, so copies made by several
        // calls get different ids.
        jdbc.update("INSERT INTO CRM_TKT_FUNCTIONS (FUNCTION_ID, FIXED_FUNCTION_ID, NODE_ID, IS_ENABLED, UNIQUE_DATA) "
                + "SELECT ? + F.FUNCTION_ID, F.FIXED_FUNCTION_ID, ? + N.NODE_ORDER, F.IS_ENABLED, F.UNIQUE_DATA "
                + "FROM CRM_TKT_FUNCTIONS F JOIN CRM_TKT_NODES N ON N.NODE_ID = F.NODE_ID WHERE N.FLOW_ID = ?", flowId, flowId, template);
        // Adds one member row per new node, user 1, with the id NODE_ID + 100; it selects the
        // nodes by the new flow id, so it has to run after the node insert above.
        jdbc.update("INSERT INTO CRM_TKT_NODE_MEMBER (NODE_USER_ID, MEMBER_ID, MEMBER_NAME, MEMBER_TYPE, NODE_ID) "
                + "SELECT NODE_ID + 100, 1, '管理员', '1', NODE_ID FROM CRM_TKT_NODES WHERE FLOW_ID = ?", flowId);
        return flowId;
    }

    /** a work order row of this customer at the given node */
    private long order(long flowId, int node, String serviceType, String status, Long assignee, LocalDateTime lastTime) {
        long id = IdWorker.getId();
        // NODE_NOW is flowId + node, which matches the ids that flow() gave. IS_REVIEW and
        // IS_REJECT start at '0' and CORRECTION_COUNT at 0, and the assignee may be null, as for
        // an order that waits at 派单. The service number starts with QT, and CONTACT_TEL takes the
        // first eleven characters of the tag, the same phone that the login test gives its
        // contact.
        jdbc.update("INSERT INTO CRM_TKT_WORK_ORDERS (WO_ID, SERVICE_NUMBER, SERVICE_TOPIC, CUST_ID, CUST_NAME, SERVICE_TYPE, SERVICE_STATUS, IS_REVIEW, "
                        + "IS_REJECT, FLOW_ID, NODE_NOW, ASSIGNEE_ID, ASSIGNEE_NAME, CORRECTION_COUNT, CREATOR, CREATOR_NAME, CREATE_TIME, LAST_TIME, "
                        + "CONTACT_PERSON, CONTACT_TEL, SECURITY_LEVEL) VALUES (?, ?, ?, ?, ?, ?, ?, '0', '0', ?, ?, ?, '管理员', 0, 1, '管理员', NOW(), ?, '张三', ?, 1)",
                id, "QT" + id, tag + "工单" + id, cust, tag + "客户", serviceType, status, flowId, flowId + node, assignee, lastTime, tag.substring(0, 11));
        return id;
    }

    private Map<String, Object> row(long woId) {
        // queryForMap fails unless exactly one row matches, so every read through it also asserts
        // that the order still exists; its keys are the upper-case column names used by the tests.
        return jdbc.queryForMap("SELECT * FROM CRM_TKT_WORK_ORDERS WHERE WO_ID = ?", woId);
    }

    private ResultActions postJson(String url, String body) throws Exception {
        // Every call through here asserts HTTP 200, so a refusal that makes the request throw has
        // to be checked with failure() instead.
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    private String data(ResultActions result) throws Exception {
        // Decodes the body as UTF-8 and turns its "data" field into text; for insertOrUpdate that
        // text is the id of the new order.
        return JsonPath.read(result.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), "$.data").toString();
    }

    private String failure(String url, String body) {
        // The request must throw. The helper returns the message of the exception's cause, the
        // message the service raised, for example 此流程已启用，不可重复启用 when an enabled flow is enabled
        // again.
        return assertThrows(Exception.class, () -> mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)))
                .getCause().getMessage();
    }

    /** creates and submits a work order through the web client */
    private long submit(String serviceType) throws Exception {
        // Status "1" submits the order at once, whereas "0" only saves a draft, as the withdraw
        // test shows; the returned id is parsed from the data field.
        return Long.parseLong(data(postJson(WO + "insertOrUpdate", "{\"serviceTopic\":\"" + tag + "报修\",\"custId\":" + cust
                + ",\"custName\":\"" + tag + "客户\",\"serviceType\":\"" + serviceType + "\",\"serviceStatus\":\"1\",\"securityLevel\":1}")));
    }

    private String act(String action, long woId, String more) throws Exception {
        // Always targets the node the order stands on now, read from its row, so the tests never
        // track node ids themselves; more is raw JSON that starts with a comma, or is empty.
        return data(postJson(WO + action, "{\"woId\":" + woId + ",\"nodeNow\":" + row(woId).get("NODE_NOW") + more + "}"));
    }

    private Object state(long woId) {
        // Status codes as these tests show them: 0 after a withdrawal or while waiting for an
        // audit, then 1 at 派单, 2 dispatched, 3 accepted, 4 result uploaded, 5 evaluated or closed,
        // and 6 confirmed.
        return row(woId).get("SERVICE_STATUS");
    }

    /**
     * JSON fragment with the signed-in user's id, name and department, appended to dispatch
     * actions; afterwards the order shows ASSIGNEE_ID 1.
     */
    private static final String ME = ",\"userId\":1,\"userName\":\"管理员\",\"deptName\":\"总部\"";

    // ---- settings: flows, SLA, warning rules

    /** a flow with an audit node between 提单 and 派单, for this customer */
    /** the messages sent to this user, waited for up to five seconds */
    private List<String> awaitMessages(long userId) throws Exception {
        // Starts out empty so the loop polls at least once.
        List<String> sent = List.of();
        // Polls at most 50 times, 100 ms apart, for about five seconds, and stops at the first
        // answer that is not empty; if nothing arrives, the empty list is returned and the
        // caller's size check fails.
        for (int i = 0; i < 50 && sent.isEmpty(); i++) {
            Thread.sleep(100);
            // Keeps only the content of each message recorded for the user.
            sent = JsonPath.read(mvc.perform(get("/stand-in/unify/messages").param("userId", String.valueOf(userId)))
                    .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), "$[*].messageContent");
        }
        return sent;
    }

    private long auditFlow() throws Exception {
        // Posts three nodes in order: fixed 提单 (fixed node 1), an audit node that is not fixed and
        // has both of its functions switched off, and fixed 派单 (fixed node 2); the customer list
        // ties the flow to this test's customer.
        postJson("/crm/afterService/flow/addCrmFlow", "{\"flowName\":\"" + tag + "审核流程\",\"serviceType\":\"4\",\"isEnabled\":\"1\",\"isAllCust\":\"0\","
                + "\"custList\":[{\"custId\":\"" + cust + "\",\"custName\":\"" + tag + "客户\"}],\"nodeList\":["
                + "{\"nodeName\":\"提单\",\"isFixed\":\"1\",\"fixedNodeId\":1,\"memberList\":[" + MEMBER + "],"
                + "\"functionList\":[{\"fixedFunctionId\":101,\"isEnabled\":\"1\"},{\"fixedFunctionId\":102,\"isEnabled\":\"1\"}]},"
                + "{\"nodeName\":\"主管审核\",\"isFixed\":\"0\",\"memberList\":[" + MEMBER + "],"
                + "\"functionList\":[{\"fixedFunctionId\":116,\"isEnabled\":\"0\"},{\"fixedFunctionId\":117,\"isEnabled\":\"0\"}]},"
                + "{\"nodeName\":\"派单\",\"isFixed\":\"1\",\"fixedNodeId\":2,\"memberList\":[" + MEMBER + "],"
                + "\"functionList\":[{\"fixedFunctionId\":104,\"isEnabled\":\"1\"},{\"fixedFunctionId\":105,\"isEnabled\":\"1\"}]}]}");
        // The id is read back by the flow name, which the tag makes unique.
        return jdbc.queryForObject("SELECT FLOW_ID FROM CRM_TKT_FLOW WHERE FLOW_NAME = ?", Long.class, tag + "审核流程");
    }

    @Test
    void anAddedFlowNumbersItsNodesAndHangsTheAuditNodeOnTheFixedNodeBefore() throws Exception {
        long flowId = auditFlow();
        // The name filter matches the tag, so only this flow is counted.
        mvc.perform(get("/crm/afterService/flow/getCrmFlowList").param("flowName", tag).param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].custName").value(tag + "客户"));
        // The nodes are numbered 1 to 3; the audit node has no node code and reports fixed node 1,
        // the fixed node before it.
        mvc.perform(get("/crm/afterService/flow/getCrmFlowByFlowId").param("flowId", String.valueOf(flowId)))
                .andExpect(jsonPath("$.data.nodeList[*].nodeOrder", contains(1, 2, 3)))
                .andExpect(jsonPath("$.data.nodeList[*].nodeCode", contains("td", null, "pd")))
                .andExpect(jsonPath("$.data.nodeList[1].fixedNodeId").value(1))
                // the functions of an audit node are always on
                .andExpect(jsonPath("$.data.nodeList[1].functionList[*].isEnabled", contains("1", "1")));
        // enabling an enabled flow is refused
        assertEquals("此流程已启用，不可重复启用", failure("/crm/afterService/flow/enableCrmFlow", "[" + flowId + "]"));
    }

    @Test
    void slaRulesListTheNamesOfTheirFlowsAndAnEditReplacesThem() throws Exception {
        // A type 1 flow, so that the rule can list it next to the template flow 11.
        long flowId = flow("1");
        // The rule first covers this flow and flow 11; the list shows their names joined by a
        // comma in that order.
        postJson("/crm/afterService/slaRule/addCrmSlaRule", "{\"slaName\":\"" + tag + "\",\"fixedNode\":\"jd\",\"dwellTime\":4,"
                + "\"flowList\":[{\"flowId\":" + flowId + "},{\"flowId\":11}]}");
        // The slaId is read from the same list answer whose applicableFlow was just checked.
        long slaId = JsonPath.parse(mvc.perform(get("/crm/afterService/slaRule/getSlaRuleList").param("slaName", tag).param("current", "1").param("size", "10"))
                        .andExpect(jsonPath("$.data.records[0].applicableFlow").value(tag + "流程,投诉类默认流程"))
                        .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)).read("$.data.records[0].slaId", Long.class);
        // The edit sends the whole rule again, with dwell time 2 and only flow 11; the detail then
        // lists only that flow, so the old link was replaced rather than kept.
        postJson("/crm/afterService/slaRule/editCrmSlaRule", "{\"slaId\":" + slaId + ",\"slaName\":\"" + tag + "\",\"fixedNode\":\"jd\",\"dwellTime\":2,"
                + "\"flowList\":[{\"flowId\":11}]}");
        mvc.perform(get("/crm/afterService/slaRule/getCrmSlaRuleBySlaId").param("slaId", String.valueOf(slaId)))
                .andExpect(jsonPath("$.data.dwellTime").value(2))
                .andExpect(jsonPath("$.data.flowList[*].flowName", contains("投诉类默认流程")));
    }

    @Test
    void warningRulesAreListedByCustomerLevel() throws Exception {
        // Two rules at the tag's customer level: level 1 after 24 hours and level 2 after 48.
        postJson("/crm/afterService/warnRule/addCrmWarnRule", "{\"alertLevel\":\"1\",\"custLevel\":\"" + tag + "\",\"overdueDuration\":24,\"rectCount\":0}");
        postJson("/crm/afterService/warnRule/addCrmWarnRule", "{\"alertLevel\":\"2\",\"custLevel\":\"" + tag + "\",\"overdueDuration\":48,\"rectCount\":0}");
        String list = mvc.perform(get("/crm/afterService/warnRule/getWarnRuleList").param("custLevel", tag).param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.total").value(2)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // Deletes whichever record the list shows first; the test needs only one of the two gone.
        long first = JsonPath.parse(list).read("$.data.records[0].warnId", Long.class);
        postJson("/crm/afterService/warnRule/deleteCrmWarnRule", "[" + first + "]");
        // The count drops to 1, so deleting by an array of ids removed just that rule.
        mvc.perform(get("/crm/afterService/warnRule/getWarnRuleList").param("custLevel", tag).param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.total").value(1));
    }

    // ---- work orders (/crm/fwgd/workOrder)

    @Test
    void theWorkOrderListFindsByKeywordAndShowsTheEffectiveStatus() throws Exception {
        long flowId = flow("1");
        // Waits at 派单 (node 2) with status 1 and is listed as 待派单.
        order(flowId, 2, "1", "1", null, LocalDateTime.now());
        // Stored at node 5 (服务评价) with status 4; once SERVICE_TIMELINESS is set an hour in the
        // past below, the list shows it as 待确认 instead of its stored status.
        long late = order(flowId, 5, "1", "4", 1L, LocalDateTime.now());
        // an evaluation not given in time counts as waiting for confirmation
        jdbc.update("UPDATE CRM_TKT_WORK_ORDERS SET SERVICE_TIMELINESS = ? WHERE WO_ID = ?", LocalDateTime.now().minusHours(1), late);
        // The keyword is the tag, which both topics and the customer name contain, so these two
        // orders are counted.
        postJson(WO + "hussarQuerycrmTktWorkOrdersCondition_1Page", "{\"type\":\"all\",\"keyword\":\"" + tag + "\",\"current\":1,\"size\":10,"
                + "\"orders\":[{\"column\":\"createTime\",\"asc\":true}]}")
                .andExpect(jsonPath("$.data.count").value(2))
                .andExpect(jsonPath("$.data.data[*].serviceStatusName", containsInAnyOrder("待派单", "待确认")));
    }

    @Test
    void aWorkOrderIsDispatchedAcceptedProcessedEvaluatedAndClosedWithItsRecords() throws Exception {
        long flowId = flow("1");
        long wo = submit("1");
        // Submitting passes 提单 (flowId + 1) and leaves the order at 派单 (flowId + 2) with status 1.
        assertEquals(flowId + 2, row(wo).get("NODE_NOW"));
        assertEquals("1", state(wo));
        // Submitted type 1 orders get numbers with the TS prefix, unlike the QT numbers that
        // order() writes directly.
        assertTrue(row(wo).get("SERVICE_NUMBER").toString().startsWith("TS"));

        // Each action below goes to the node the order stands on; the status moves to 2, 3 and 4
        // in turn.
        act("dispatchOrders", wo, ME);
        assertEquals("2", state(wo));
        assertEquals(1L, row(wo).get("ASSIGNEE_ID"));
        // isApply together with materialName records a material receipt, checked below in
        // CRM_TKT_RECEIVE_RECORDS with RECEIVE_TYPE '1'.
        act("accept", wo, ",\"isApply\":\"1\",\"materialName\":\"硒鼓\"");
        assertEquals("3", state(wo));
        act("resultUpload", wo, ",\"isAccept\":\"1\",\"acceptNotes\":\"已修好\"");
        assertEquals("4", state(wo));
        // the evaluation node's time limit (72 hours in the seeded flow) starts now
        LocalDateTime limit = jdbc.queryForObject("SELECT SERVICE_TIMELINESS FROM CRM_TKT_WORK_ORDERS WHERE WO_ID = ?", LocalDateTime.class, wo);
        // A window from 71 to 73 hours from now leaves an hour of slack on either side of the
        // 72-hour limit.
        assertTrue(limit.isAfter(LocalDateTime.now().plusHours(71)) && limit.isBefore(LocalDateTime.now().plusHours(73)), limit.toString());

        // The evaluation goes through the mobile user client and takes no node id; it answers true
        // and moves the status to 5.
        postJson("/crm/mobile/userClient/workOrderMobile/serviceEvaluation", "{\"woId\":" + wo + ",\"isSatisfied\":\"1\"}")
                .andExpect(jsonPath("$.data").value(true));
        assertEquals("5", state(wo));
        // Confirming the close sets status 6 and clears NODE_NOW, so the order stands on no node
        // at all.
        act("confirmClose", wo, "");
        assertEquals("6", state(wo));
        assertEquals(null, row(wo).get("NODE_NOW"));

        // The processing records in the order they were taken, with PROCESSING_ID breaking ties
        // between equal timestamps; the evaluation adds no code to this list.
        assertEquals(List.of("xj", "pd", "js", "jgsc", "qrgb"), jdbc.queryForList(
                "SELECT FUNCTION_CODE FROM CRM_TKT_PROCESSING_RECORD WHERE WO_ID = ? ORDER BY CREATE_TIME, PROCESSING_ID", String.class, wo));
        assertEquals("硒鼓", jdbc.queryForObject("SELECT MATERIAL_NAME FROM CRM_TKT_RECEIVE_RECORDS WHERE WO_ID = ? AND RECEIVE_TYPE = '1'", String.class, wo));
        // After one pass through the flow, each of these four record tables holds exactly one row
        // for the order.
        for (String records : new String[]{"CRM_TKT_DISPATCH_RECORDS", "CRM_TKT_ACCEPT_RECORDS", "CRM_TKT_EVALUATE_RECORDS", "CRM_TKT_AUDIT_RECORDS"}) {
            assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM " + records + " WHERE WO_ID = ?", Integer.class, wo), records);
        }
        // All six nodes of the flow are marked as finished.
        mvc.perform(get(WO + "getDetail").param("woId", String.valueOf(wo)))
                .andExpect(jsonPath("$.data.serviceTypeName").value("投诉类"))
                .andExpect(jsonPath("$.data.nodeList[*].isFinished", contains(1, 1, 1, 1, 1, 1)));
    }

    @Test
    void editingAFlowKeepsTheNodeAnOpenOrderStandsOn() throws Exception {
        long flowId = flow("1");
        long wo = submit("1");
        // Reads the flow detail the way an edit form would, to post its data object back
        // unchanged.
        String detail = mvc.perform(get("/crm/afterService/flow/getCrmFlowByFlowId").param("flowId", String.valueOf(flowId)))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // Serialises only the "data" part back to JSON as the edit body.
        postJson("/crm/afterService/flow/editCrmFlow", JsonPath.parse((Object) JsonPath.parse(detail).read("$.data")).jsonString());
        // The 派单 node, where the submitted order waits, keeps its id flowId + 2 after the edit.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM CRM_TKT_NODES WHERE NODE_ID = ?", Integer.class, flowId + 2));
        // Dispatching still works on that node and reaches status 2.
        act("dispatchOrders", wo, ME);
        assertEquals("2", state(wo));
    }

    @Test
    void theDetailOfAnOrderAboveTheUsersSecurityLevelIsNotShown() throws Exception {
        long wo = order(flow("1"), 2, "1", "1", null, LocalDateTime.now());
        // Raised to level 3, above what the signed-in user may see, so getDetail returns no data
        // instead of an error.
        jdbc.update("UPDATE CRM_TKT_WORK_ORDERS SET SECURITY_LEVEL = 3 WHERE WO_ID = ?", wo);
        mvc.perform(get(WO + "getDetail").param("woId", String.valueOf(wo))).andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void anActionOnAStaleNodeIsRefusedAndChangesNothing() throws Exception {
        long flowId = flow("1");
        long wo = submit("1");
        // flowId + 1 is 提单, which the submitted order has already left for 派单, so the request
        // names a stale node.
        String refused = failure(WO + "dispatchOrders", "{\"woId\":" + wo + ",\"nodeNow\":" + (flowId + 1) + ME + "}");
        assertEquals("当前节点工单已处理，请刷新列表", refused);
        // The refusal leaves status 1 and writes no dispatch record.
        assertEquals("1", state(wo));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM CRM_TKT_DISPATCH_RECORDS WHERE WO_ID = ?", Integer.class, wo));
    }

    @Test
    void anAuditNodeHoldsTheOrderUntilPassedAndSendsItBackWhenNot() throws Exception {
        long flowId = auditFlow();
        // A type 4 order under the audit flow is held for the audit after submission: status 0
        // with IS_REVIEW 1.
        long wo = submit("4");
        assertEquals("0", state(wo));
        assertEquals("1", row(wo).get("IS_REVIEW"));

        // Not passing it clears IS_REVIEW and hands the order back to user 1, who submitted it.
        act("notPass", wo, ",\"reason\":\"信息不全\"");
        assertEquals("0", row(wo).get("IS_REVIEW"));
        assertEquals(1L, row(wo).get("ASSIGNEE_ID"));
        // corrected and submitted again: back to the audit, which passes it on to 派单
        postJson(WO + "insertOrUpdate", "{\"woId\":" + wo + ",\"serviceTopic\":\"" + tag + "补充\",\"custId\":" + cust + ",\"serviceType\":\"4\","
                + "\"serviceStatus\":\"1\",\"flowId\":" + flowId + ",\"nodeNow\":" + row(wo).get("NODE_NOW") + "}");
        assertEquals("1", row(wo).get("IS_REVIEW"));
        // Passing the audit moves the order on to 派单: status 1, with the review flag cleared.
        act("pass", wo, "");
        assertEquals("1", state(wo));
        assertEquals("0", row(wo).get("IS_REVIEW"));
        // Two child records, first not passed ("0") and then passed ("1"); sorting by
        // REVIEW_STATUS after REVIEW_TIME keeps that order when both times are equal.
        assertEquals(List.of("0", "1"), jdbc.queryForList(
                "SELECT REVIEW_STATUS FROM CRM_TKT_CHILD_RECORDS WHERE WO_ID = ? ORDER BY REVIEW_TIME, REVIEW_STATUS", String.class, wo));
    }

    @Test
    void aRejectedOrderGoesBackToItsDispatcherAndARestartOpensANewRound() throws Exception {
        flow("1");
        long wo = submit("1");
        act("dispatchOrders", wo, ME);
        // The assignee's rejection sends the order back to status 1 and sets IS_REJECT to 1.
        act("reject", wo, ",\"reason\":\"不归我\"");
        assertEquals("1", state(wo));
        assertEquals("1", row(wo).get("IS_REJECT"));
        // The order view shows who dispatched the order and the reason it was rejected.
        mvc.perform(get("/crm/fwgd/crmWorkOrdersView/formQuery").param("id", String.valueOf(wo)))
                .andExpect(jsonPath("$.data.dispatcher").value("管理员"))
                .andExpect(jsonPath("$.data.refuseReason").value("不归我"));

        // Dispatched again before it is closed; the close sets status 5.
        act("dispatchOrders", wo, ME);
        act("close", wo, ",\"reason\":\"重复\"");
        assertEquals("5", state(wo));
        // A restart reopens the order at status 1 and raises CORRECTION_COUNT from 0 to 1.
        act("restart", wo, "");
        assertEquals("1", state(wo));
        assertEquals(1, row(wo).get("CORRECTION_COUNT"));
        // a restarted order can no longer be withdrawn
        assertEquals("重启的工单不可撤回", failure(WO + "withdraw", "{\"woId\":" + wo + "}"));
    }

    @Test
    void aWithdrawnOrderCannotBeDeletedButADraftCan() throws Exception {
        flow("1");
        long wo = submit("1");
        // Withdrawing takes a submitted order back to status 0.
        act("withdraw", wo, "");
        assertEquals("0", state(wo));
        assertEquals("撤回的工单不可删除", failure(WO + "deleteWorkOrder", "{\"woId\":" + wo + "}"));
        // serviceStatus "0" saves a draft without submitting it.
        long draft = Long.parseLong(data(postJson(WO + "insertOrUpdate", "{\"serviceTopic\":\"" + tag + "草稿\",\"custId\":" + cust
                + ",\"serviceType\":\"1\",\"serviceStatus\":\"0\"}")));
        postJson(WO + "deleteWorkOrder", "{\"woId\":" + draft + "}").andExpect(jsonPath("$.data").value(true));
        // The draft row is removed from the table, not just marked.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM CRM_TKT_WORK_ORDERS WHERE WO_ID = ?", Integer.class, draft));
    }

    @Test
    void theDetailsWarnByTheHighestMatchingRuleAndCountTheSlaTimeLeft() throws Exception {
        long flowId = flow("1");
        // At 接单 (node 3) with status 2, assigned to user 1 and last moved five hours ago.
        long wo = order(flowId, 3, "1", "2", 1L, LocalDateTime.now().minusHours(5));
        // The expected time lies 60 hours back, which the detail reports as overdueDuration 60.
        jdbc.update("UPDATE CRM_TKT_WORK_ORDERS SET EXPECTED_TIME = ? WHERE WO_ID = ?", LocalDateTime.now().minusHours(60), wo);
        // Rules at the tag's level: level 1 at 24 hours, 2 at 48, 3 at 72, and 4 at 24 hours with
        // rect count 1. At 60 hours overdue and CORRECTION_COUNT 0, level 2 is expected: level 3
        // needs 72 hours, and level 4 is not chosen for this order.
        jdbc.update("INSERT INTO CRM_TKT_WARN_RULE (WARN_ID, ALERT_LEVEL, CUST_LEVEL, OVERDUE_DURATION, RECT_COUNT) VALUES "
                + "(?, '1', ?, 24, 0), (?, '2', ?, 48, 0), (?, '3', ?, 72, 0), (?, '4', ?, 24, 1)",
                IdWorker.getId(), tag, IdWorker.getId(), tag, IdWorker.getId(), tag, IdWorker.getId(), tag);
        long sla = IdWorker.getId();
        // An SLA rule on jd allowing 4 hours, applied to this flow through the link row below.
        jdbc.update("INSERT INTO CRM_TKT_SLA_RULE (SLA_ID, SLA_NAME, FIXED_NODE, DWELL_TIME, CREATE_TIME) VALUES (?, ?, 'jd', 4, NOW())", sla, tag);
        jdbc.update("INSERT INTO CRM_TKT_SLA_FLOW (SLA_FLOW_ID, FLOW_ID, SLA_ID) VALUES (?, ?, ?)", IdWorker.getId(), flowId, sla);
        // The function list holds js, the 接单 function of the node the order stands on.
        mvc.perform(get(WO + "getDetail").param("woId", String.valueOf(wo)))
                .andExpect(jsonPath("$.data.overdueDuration").value(60))
                .andExpect(jsonPath("$.data.alertLevel").value("2"))
                // four hours allowed at 接单, five spent
                .andExpect(jsonPath("$.data.surplusTime").value("-1小时"))
                .andExpect(jsonPath("$.data.functionList[*].functionCode", hasItem("js")));
    }

    @Test
    void anEvaluationIsTakenOnceAndOnlyWithinItsTimeLimit() throws Exception {
        long flowId = flow("1");
        // Both orders wait for evaluation at node 5 with status 4.
        long wo = order(flowId, 5, "1", "4", 1L, LocalDateTime.now());
        long late = order(flowId, 5, "1", "4", 1L, LocalDateTime.now());
        // The time limit of the late order ran out a minute ago.
        jdbc.update("UPDATE CRM_TKT_WORK_ORDERS SET SERVICE_TIMELINESS = ? WHERE WO_ID = ?", LocalDateTime.now().minusMinutes(1), late);
        String evaluate = "/crm/mobile/userClient/workOrderMobile/serviceEvaluation";
        // A first evaluation, unsatisfied, is taken: the answer is true and the status becomes 5.
        postJson(evaluate, "{\"woId\":" + wo + ",\"isSatisfied\":\"0\",\"unsatisfiedReason\":\"慢\"}").andExpect(jsonPath("$.data").value(true));
        assertEquals("5", state(wo));
        // A second evaluation of the same order answers -1 instead of true.
        postJson(evaluate, "{\"woId\":" + wo + ",\"isSatisfied\":\"1\"}").andExpect(jsonPath("$.data").value(-1));
        // An evaluation after the limit answers -2 and leaves the status at 4.
        postJson(evaluate, "{\"woId\":" + late + ",\"isSatisfied\":\"1\"}").andExpect(jsonPath("$.data").value(-2));
        assertEquals("4", state(late));
    }

    // ---- the mobile clients

    @Test
    void theManagersToDoListHoldsOrdersOfNodesTheUserIsMemberOf() throws Exception {
        long flowId = flow("1");
        // Unassigned at 派单 and last moved three hours ago; this is the order the to-do list shows.
        order(flowId, 2, "1", "1", null, LocalDateTime.now().minusHours(3));
        // Assigned to some other new id, so it is left out of this user's to-do list and the total
        // is 1.
        order(flowId, 2, "1", "1", IdWorker.getId(), LocalDateTime.now());
        long sla = IdWorker.getId();
        // A 1-hour SLA on pd, so the listed order that was last moved three hours ago shows 1 - 3
        // = -2 hours left.
        jdbc.update("INSERT INTO CRM_TKT_SLA_RULE (SLA_ID, SLA_NAME, FIXED_NODE, DWELL_TIME, CREATE_TIME) VALUES (?, ?, 'pd', 1, NOW())", sla, tag);
        jdbc.update("INSERT INTO CRM_TKT_SLA_FLOW (SLA_FLOW_ID, FLOW_ID, SLA_ID) VALUES (?, ?, ?)", IdWorker.getId(), flowId, sla);
        postJson("/crm/mobile/manageClient/workOrderMobile/getWorkOrderPage", "{\"type\":\"todo\",\"serviceTopic\":\"" + tag + "\",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].nodeCode").value("pd"))
                .andExpect(jsonPath("$.data.records[0].serviceStatusName").value("待派单"))
                .andExpect(jsonPath("$.data.records[0].surplusTime").value("-2小时"));
    }

    @Test
    void aCustomerSignsInByNameAndPhoneAndSeesTheStatusesOfTheUserClient() throws Exception {
        // The same eleven characters that order() writes as CONTACT_TEL, so the contact who signs
        // in and the orders share one phone.
        String phone = tag.substring(0, 11);
        jdbc.update("INSERT INTO crm_contact (contact_id, contact_name, customer_id, mobile_phone, del_flag) VALUES (?, '张三', ?, ?, '0')",
                IdWorker.getId(), cust, phone);
        String user = "/crm/mobile/userClient/workOrderMobile/";
        // Login matches the customer name together with the contact's phone and answers the
        // customer id and contact name.
        postJson(user + "login", "{\"customerName\":\"" + tag + "客户\",\"mobilePhone\":\"" + phone + "\"}")
                .andExpect(jsonPath("$.data.customerId").value(cust))
                .andExpect(jsonPath("$.data.contactName").value("张三"));
        // A type 2 flow, copied from template 12.
        long flowId = flow("2");
        // The two orders share node 4 and status 3 and differ in service type and last time, so
        // their different status names in the list come from those two values.
        order(flowId, 4, "2", "3", 1L, LocalDateTime.now().minusMinutes(1));
        order(flowId, 4, "1", "3", 1L, LocalDateTime.now());
        // a reminder being handled waits for the customer's confirmation
        postJson(user + "getWorkOrderPage", "{\"custId\":" + cust + ",\"mobilePhone\":\"" + phone + "\",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records[*].serviceStatusName", contains("受理中", "待确认")));
        // A phone that belongs to no contact of the customer makes the login throw with this
        // message.
        assertEquals("客户名称或联系电话错误，请重新输入",
                failure(user + "login", "{\"customerName\":\"" + tag + "客户\",\"mobilePhone\":\"10000000000\"}"));
    }

    @Test
    void theUserClientsDictionariesAreLimitedToTheAfterServiceOnes() throws Exception {
        // service_type answers four labels in order, while security_level gets no data from the
        // user client.
        mvc.perform(get("/crm/mobile/userClient/dict/selectListByTypeName").param("typeName", "service_type"))
                .andExpect(jsonPath("$.data[*].label", contains("投诉类", "提醒类", "建议类", "其他")));
        mvc.perform(get("/crm/mobile/userClient/dict/selectListByTypeName").param("typeName", "security_level"))
                .andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void anUploadedPictureIsShownBackAndOtherFilesAreRefused() throws Exception {
        // A small PNG kept as raw bytes, to compare with what is served back.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
        // Sent as a data URI of type image/png and tied to this customer's id; the answer holds
        // the attachment id and the path of the stored file.
        String uploaded = postJson("/crm/mobile/userClient/attachment/uploadfilewithdrag", "{\"base64\":\"data:image/png;base64,"
                + Base64.getEncoder().encodeToString(png) + "\",\"businessId\":" + cust + "}").andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        long id = JsonPath.parse(uploaded).read("$.data.id", Long.class);
        // The file is stored outside the database, so the finally block deletes it even when the
        // comparison fails.
        try {
            byte[] shown = mvc.perform(get("/crm/mobile/userClient/attachment/showPicture").param("image", String.valueOf(id)))
                    .andReturn().getResponse().getContentAsByteArray();
            // The served bytes must equal the uploaded ones exactly.
            assertArrayEquals(png, shown);
        } finally {
            Files.deleteIfExists(Paths.get(JsonPath.parse(uploaded).read("$.data.path", String.class)));
        }
        // A data URI of type image/gif is refused with this message.
        assertEquals("上传失败,不支持上传该类型文件", failure("/crm/mobile/userClient/attachment/uploadfilewithdrag",
                "{\"base64\":\"data:image/gif;base64,R0lGODlhAQABAAAAACw=\"}"));
    }

    // ---- the order's form pages and records

    @Test
    void theFormTableOfOrdersFiltersByConditionsAndTotalsThem() throws Exception {
        long flowId = flow("1");
        // Two orders of the customer, one of type 1 and one of type 2.
        order(flowId, 2, "1", "1", null, LocalDateTime.now());
        order(flowId, 2, "2", "1", null, LocalDateTime.now());
        String byCustomer = "{\"field\":\"custId\",\"rule\":\"eq\",\"val\":" + cust + "}";
        // Both conditions apply together: the customer plus type 2 leaves one order.
        postJson("/crm/fwgd/crmTktWorkOrders/ConditionFilterPage", "{\"current\":1,\"size\":10,\"superQueryConditionDto\":[" + byCustomer
                + ",{\"field\":\"serviceType\",\"rule\":\"eq\",\"val\":\"2\"}]}")
                .andExpect(jsonPath("$.data.count").value(1))
                .andExpect(jsonPath("$.data.data[0].serviceType").value("2"));
        // The customer alone gives a total of 2.
        postJson("/crm/fwgd/crmTktWorkOrders/totalCalculate", "{\"superQueryConditionDto\":[" + byCustomer + "]}")
                .andExpect(jsonPath("$.data.columnFields.total").value(2));
    }

    @Test
    void theRecordFormsReadTheRecordsOfAnOrder() throws Exception {
        // Ids for rows written directly; the order id has no order row, and the forms read the
        // records by their own ids.
        long wo = IdWorker.getId();
        long dispatch = IdWorker.getId();
        long accept = IdWorker.getId();
        long audit = IdWorker.getId();
        long evaluate = IdWorker.getId();
        jdbc.update("INSERT INTO CRM_TKT_DISPATCH_RECORDS (DISPATCH_ID, DISPATCHER, WO_ID, TO_RECEIVER, DEL_FLAG) VALUES (?, '派单员', ?, '工程师', '0')", dispatch, wo);
        jdbc.update("INSERT INTO CRM_TKT_ACCEPT_RECORDS (ACCEPT_ID, ACCEPTOR, IS_ACCEPT, WO_ID) VALUES (?, '验收人', '1', ?)", accept, wo);
        jdbc.update("INSERT INTO CRM_TKT_AUDIT_RECORDS (AUDIT_ID, AUDIT_APPROVER, WO_ID) VALUES (?, '审核人', ?)", audit, wo);
        jdbc.update("INSERT INTO CRM_TKT_EVALUATE_RECORDS (EVALUATE_ID, IS_SATISFIED, UNSATISFIED_REASON, WO_ID) VALUES (?, '0', ?, ?)", evaluate, tag, wo);
        // Each formQuery reads one record by its id and returns the name written above.
        mvc.perform(get("/crm/fwgd/crmTktDispatchRecords/formQuery").param("id", String.valueOf(dispatch)))
                .andExpect(jsonPath("$.data.toReceiver").value("工程师"));
        mvc.perform(get("/crm/fwgd/crmTktAcceptRecords/formQuery").param("id", String.valueOf(accept)))
                .andExpect(jsonPath("$.data.acceptor").value("验收人"));
        mvc.perform(get("/crm/fwgd/crmTktAuditRecords/formQuery").param("id", String.valueOf(audit)))
                .andExpect(jsonPath("$.data.auditApprover").value("审核人"));
        mvc.perform(get("/crm/fwgd/crmTktEvaluateRecords/formQuery").param("id", String.valueOf(evaluate)))
                .andExpect(jsonPath("$.data.unsatisfiedReason").value(tag));
        // ShowConfig lists evaluation records; hasItem is used because rows from outside this test
        // may be in the list too.
        mvc.perform(post("/crm/fwgd/crmTktEvaluateRecords/ShowConfig"))
                .andExpect(jsonPath("$.data.data[*].unsatisfiedReason", hasItem(tag)));
    }

    // ---- the overdue reminder job

    @Test
    void theJobRemindsTheAssigneesOfOrdersPastTheirSlaTime() throws Exception {
        long flowId = flow("1");
        long late = IdWorker.getId();
        long inTime = IdWorker.getId();
        // Both wait at 接单 with status 2, each assigned to a new id of its own; one was last moved
        // five hours ago, the other three.
        order(flowId, 3, "1", "2", late, LocalDateTime.now().minusHours(5));
        order(flowId, 3, "1", "2", inTime, LocalDateTime.now().minusHours(3));
        // Under the 4-hour jd rule only the order moved five hours ago is overdue, since 5 > 4
        // while 3 < 4.
        remindsOnlyOfTheDelay(flowId, "jd", late, inTime);
    }

    @Test
    void theMobileDictionaryListGivesTheAfterSalesDictionariesOnly() throws Exception {
        // urgency_level answers its three labels in order.
        mvc.perform(get("/crm/mobile/userClient/dict/selectListByTypeName").param("typeName", "urgency_level"))
                .andExpect(jsonPath("$.data[*].label", contains("一般", "紧急", "非常紧急")));
        // The first entry of work_timeOrder has the value lastTime_1.
        mvc.perform(get("/crm/mobile/userClient/dict/selectListByTypeName").param("typeName", "work_timeOrder"))
                .andExpect(jsonPath("$.data[0].value").value("lastTime_1"));
        // sex gets no data from the user client.
        mvc.perform(get("/crm/mobile/userClient/dict/selectListByTypeName").param("typeName", "sex"))
                .andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void theJobRemindsTheMembersOfTheNextNodeOfAnUnassignedOrderThatMovedOn() throws Exception {
        long flowId = flow("1");
        long previous = IdWorker.getId();
        long next = IdWorker.getId();
        // Two users to serve as the members of nodes 5 and 6.
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id) VALUES (?, ?, '评价人', 100001), (?, ?, '确认人', 100001)",
                previous, "u" + previous, next, "u" + next);
        // node 5 (服务评价) and node 6 (结果确认) get a member each instead of the signed-in user
        jdbc.update("DELETE FROM CRM_TKT_NODE_MEMBER WHERE NODE_ID IN (?, ?)", flowId + 5, flowId + 6);
        jdbc.update("INSERT INTO CRM_TKT_NODE_MEMBER (NODE_USER_ID, MEMBER_ID, MEMBER_NAME, MEMBER_TYPE, NODE_ID) VALUES (?, ?, '评价人', '1', ?), (?, ?, '确认人', '1', ?)",
                IdWorker.getId(), previous, flowId + 5, IdWorker.getId(), next, flowId + 6);
        // unassigned, waiting for evaluation (status 4) past its service time: it counts as moved on to node 6
        long wo = order(flowId, 5, "1", "4", null, LocalDateTime.now().minusHours(6));
        // Both its last time and its service time lie beyond the 4-hour rule that the helper sets
        // on jgqr.
        jdbc.update("UPDATE CRM_TKT_WORK_ORDERS SET SERVICE_TIMELINESS = ? WHERE WO_ID = ?", LocalDateTime.now().minusHours(5), wo);
        // The member of node 6 is reminded and the member of node 5 is not.
        remindsOnlyOfTheDelay(flowId, "jgqr", next, previous);
    }

    /** with a 4-hour SLA rule on the node, the work-order job sends one overdue reminder, to the first user only */
    private void remindsOnlyOfTheDelay(long flowId, String node, long reminded, long notReminded) throws Exception {
        // One SLA rule per call, named with the tag and linked to the given flow only.
        long sla = IdWorker.getId();
        jdbc.update("INSERT INTO CRM_TKT_SLA_RULE (SLA_ID, SLA_NAME, FIXED_NODE, DWELL_TIME, CREATE_TIME) VALUES (?, ?, ?, 4, NOW())", sla, tag, node);
        jdbc.update("INSERT INTO CRM_TKT_SLA_FLOW (SLA_FLOW_ID, FLOW_ID, SLA_ID) VALUES (?, ?, ?)", IdWorker.getId(), flowId, sla);
        // The run must report success before any message is looked for.
        assertTrue(jobRunner.run("crmWorkOrderJobProcessor", "").isSuccess());
        // Reminders are written by other threads after the run returns, hence the polling.
        List<String> sent = awaitMessages(reminded);
        // Exactly one reminder for the overdue order's user.
        assertEquals(1, sent.size(), sent.toString());
        // The reminder mentions 超时 and carries the tag, which is also what the cleanup after all
        // tests matches.
        assertTrue(sent.get(0).contains("超时") && sent.get(0).contains(tag), sent.get(0));
        // The other user is checked once, after the first user's message has already arrived, and
        // must have none.
        mvc.perform(get("/stand-in/unify/messages").param("userId", String.valueOf(notReminded))).andExpect(jsonPath("$", hasSize(0)));
    }
}
