/*
 * Covers the smaller CRM forms by saving through their insertOrUpdate endpoints or inserting rows
 * directly. Each test then reads the data back through formQuery, a paged filter, an Excel export
 * or a direct query. These forms are service guarantees and their requests, customer addresses and
 * domains, disposal recommendations, models with field-manager relations, filing plans and
 * contract changes. send() returns the raw response body, so ids are pulled from $.data with
 * JsonPath. @Transactional rolls each test back.
 */
package com.garnedor.crm.app;

import com.jayway.jsonpath.JsonPath;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.transaction.annotation.Transactional;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Part 019_transaction, the smaller forms: service guarantees and their requests, customer addresses
 * and domains, disposal recommendations, model management, contract filing plans and contract changes.
 */
@Transactional
class TransactionServiceTest extends CrmTestBase {

    private String send(String url, String json) throws Exception {
        // The response body is returned whatever the HTTP status, so failures show up in later
        // assertions.
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json)).andReturn().getResponse().getContentAsString();
    }

    @Test
    void serviceRequestsCountFinishedInTimeLateAndOpen() throws Exception {
        // Four requests for one service: 01 dealt before its deadline, 02 after it, 03 still open
        // with status '1', and 04 deleted. The counts are 3 requests with 04 excluded, 1 late (02)
        // and 1 unfinished (03). finishRate is one on-time request out of three, 33.33 as a
        // two-decimal string.
        jdbc.update("INSERT INTO CRM_SERVICE_APPLY (APPLY_ID, SERVICE_ID, DEAL_STATUS, REQUIRED_PROCESSING_TIME, DEAL_TIME, DEL_FLAG) VALUES "
                + "(70194001, 70194000, '2', '2026-03-10', '2026-03-05', '0'), (70194002, 70194000, '2', '2026-03-10', '2026-03-15', '0'), "
                + "(70194003, 70194000, '1', '2026-03-10', NULL, '0'), (70194004, 70194000, '2', '2026-03-10', '2026-03-05', '1')");

        mvc.perform(get("/serviceGuarantee/crmServiceApply1/queryCounts").param("serviceId", "70194000"))
                .andExpect(jsonPath("$.data.applyCount").value(3))
                .andExpect(jsonPath("$.data.delayCount").value(1))
                .andExpect(jsonPath("$.data.unfinished").value(1))
                .andExpect(jsonPath("$.data.finishRate").value("33.33"));
    }

    @Test
    void serviceGuaranteesAndTheirRequestsAreSavedAndListed() throws Exception {
        // The new guarantee's id comes back as a string in $.data.
        String serviceId = JsonPath.read(send("/serviceGuarantee/ServiceGuarantee/insertOrUpdate", "{\"contractName\":\"T019保障合同\",\"customerName\":\"保障客户\"}"), "$.data");
        mvc.perform(get("/serviceGuarantee/ServiceGuarantee/formQuery").param("id", serviceId))
                .andExpect(jsonPath("$.data.contractName").value("T019保障合同"));

        send("/serviceGuarantee/ServiceApply/insertOrUpdate", "{\"serviceId\":" + serviceId + ",\"contactName\":\"T019联系人\",\"serviceInfo\":\"上门\"}");
        // serviceId is spliced in unquoted, so the filter compares it as a number.
        mvc.perform(post("/serviceGuarantee/ServiceApply/ConditionFilterPage").contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":50}"))
                .andExpect(jsonPath("$.data.data[?(@.serviceId == " + serviceId + ")].contactName", contains("T019联系人")));
    }

    @Test
    void customerAddressesAndDomainsAreSavedPerCustomer() throws Exception {
        send("/customer/CustomerAddress/insertOrUpdate", "{\"customerId\":70194010,\"province\":110000,\"city\":110100,\"addressType\":\"1\"}");
        mvc.perform(post("/customer/CustomerAddress/ConditionFilterPage").contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":50}"))
                .andExpect(jsonPath("$.data.data[?(@.customerId == 70194010)].province", contains(110000)));

        // one domain row per type chosen
        send("/customer/CustomerDomain/insertOrUpdate", "{\"customerId\":70194010,\"customerName\":\"领域客户\",\"domainType\":\"1,2\"}");
        // Two rows are expected for the customer, one per chosen type.
        mvc.perform(post("/customer/CustomerDomain/ConditionFilterPage").contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":50}"))
                .andExpect(jsonPath("$.data.data[?(@.customerId == 70194010)].domainType", containsInAnyOrder("1", "2")));
    }

    @Test
    void disposalRecommendationsAndModelsAreSavedAndListed() throws Exception {
        // The expected createName 管理员 is filled from the current user, since the request does not
        // send it.
        send("/disposeRecommend/disposeRecommend/insertOrUpdate", "{\"leadsId\":70194020,\"recommend\":\"T019转商机\"}");
        mvc.perform(post("/disposeRecommend/disposeRecommend/hussarQueryPage").contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":50}"))
                .andExpect(jsonPath("$.data.data[?(@.leadsId == 70194020)].recommend", contains("T019转商机")))
                .andExpect(jsonPath("$.data.data[?(@.leadsId == 70194020)].createName", contains("管理员")));

        String modelId = JsonPath.read(send("/modelManage/crmModelManage/insertOrUpdate", "{\"modelName\":\"T019型号\",\"fieldKey\":\"t019\"}"), "$.data");
        mvc.perform(get("/modelManage/crmModelManage/formQuery").param("id", modelId)).andExpect(jsonPath("$.data.modelName").value("T019型号"));
        // The relation reuses the model's fieldKey t019.
        send("/modelManage/crmFieldManageRelation/insertOrUpdate", "{\"fieldKey\":\"t019\",\"manageName\":\"T019领域\"}");
        mvc.perform(post("/modelManage/crmFieldManageRelation/ConditionFilterPage").contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":50}"))
                .andExpect(jsonPath("$.data.data[*].manageName", hasItem("T019领域")));
    }

    @Test
    void contractFilingPlansAndContractChangesAreListed() throws Exception {
        // The plan row is owned by user 1 through DATA_HOLDER, so the current user's list includes
        // it.
        jdbc.update("INSERT INTO CRM_DISTRIBUTION_PLAN (BUSINESS_ID, PLAN_NAME, DEL_FLAG, DATA_HOLDER) VALUES (70194030, 'T019下发计划', '0', 1)");
        mvc.perform(post("/contract/contractFiling/crmDistributionPlan/hussarQueryallList").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(jsonPath("$.data.data[*].planName", hasItem("T019下发计划")));
        // This request and the next only check that the endpoint answers successfully.
        mvc.perform(post("/contract/contractFiling/jhzx/crmImplementPlan1/hussarQueryallListPage").contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":10}"))
                .andExpect(jsonPath("$.success").value(true));
        mvc.perform(post("/contract/crmAgreementChange/hussarQueryList").contentType(MediaType.APPLICATION_JSON).content("{\"current\":1,\"size\":10}"))
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void modelExportWritesTheModelsUnderColumnNames() throws Exception {
        jdbc.update("INSERT INTO CRM_MODEL_MANAGE (BUSINESS_ID, MODEL_NAME, MODEL_MANAGE_NAME, DEL_FLAG) VALUES (70194040, 'T019导出型号', 'T019主管', '0')");
        // The export is filtered to this one model, so the first sheet should hold headers in row
        // 0 and the model in row 1.
        Sheet sheet = new XSSFWorkbook(new ByteArrayInputStream(mvc.perform(post("/modelManage/crmModelManage/exportList").contentType(MediaType.APPLICATION_JSON)
                .content("{\"crmModelManagemodelFullLike\":\"T019导出型号\"}")).andReturn().getResponse().getContentAsByteArray())).getSheetAt(0);
        List<String> head = new ArrayList<>();
        sheet.getRow(0).forEach(cell -> head.add(cell.getStringCellValue()));
        // Headers are checked before columns are located by name, so a missing header fails here
        // instead of at getCell with index -1.
        assertTrue(head.containsAll(List.of("型号名称", "型号主管", "领域")), head.toString());
        assertEquals("T019导出型号", sheet.getRow(1).getCell(head.indexOf("型号名称")).getStringCellValue());
        assertEquals("T019主管", sheet.getRow(1).getCell(head.indexOf("型号主管")).getStringCellValue());
    }

    @Test
    void anEditedCustomerDomainIsUpdatedInPlaceAndKeepsItsCreationTime() throws Exception {
        String id = JsonPath.read(send("/customer/CustomerDomain/insertOrUpdate", "{\"customerId\":70194011,\"customerName\":\"领域客户\",\"domainType\":\"1\"}"), "$.data");
        // the edit sends the row's id and its new type, no creation time
        send("/customer/CustomerDomain/insertOrUpdate", "{\"domainId\":" + id + ",\"customerId\":70194011,\"customerName\":\"领域客户\",\"domainType\":\"2\"}");
        // Exactly one row with a creation time and type "2" means the edit updated the same row. A
        // new row or a cleared CREATE_TIME would change this list.
        assertEquals(List.of("2"), jdbc.queryForList("SELECT DOMAIN_TYPE FROM CRM_CUSTOMER_DOMAIN WHERE CUSTOMER_ID = 70194011 AND CREATE_TIME IS NOT NULL", String.class));
    }

    @Test
    void aFieldManagerRelationIsEditedWithItsFieldAndManagerKept() throws Exception {
        // The shared fieldKey, manageId and delFlag fragment makes the edit an exact match of the
        // saved relation.
        String relation = "\"fieldKey\":\"t019r\",\"manageId\":\"70194060\",\"delFlag\":\"0\"";
        String id = JsonPath.read(send("/modelManage/crmFieldManageRelation/insertOrUpdate", "{" + relation + ",\"manageName\":\"T019主管甲\"}"), "$.data");
        // the edit form's pre-check and its save do not count the relation itself as a duplicate
        mvc.perform(post("/modelManage/crmFieldManageRelation/queryByFieldKeyAndManageId").contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + id + "," + relation + "}"))
                .andExpect(jsonPath("$.success").value(false));
        // The save with the same id and relation but a new name must succeed.
        mvc.perform(post("/modelManage/crmFieldManageRelation/insertOrUpdate").contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + id + "," + relation + ",\"manageName\":\"T019主管乙\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // The new name is expected on the original row id.
        assertEquals("T019主管乙", jdbc.queryForObject("SELECT MANAGE_NAME FROM CRM_FIELD_MANAGE_RELATION WHERE ID = ?", String.class, id));
    }

    @Test
    void aNewModelKeepsTheNameOfItsCreatorsDepartment() throws Exception {
        String modelId = JsonPath.read(send("/modelManage/crmModelManage/insertOrUpdate", "{\"modelName\":\"T019部门型号\",\"fieldKey\":\"t019d\"}"), "$.data");
        // Both the creator department and the model department are expected to be the current
        // user's department name, 总部.
        assertEquals("总部", jdbc.queryForObject("SELECT CREATE_DEPT_NAME FROM CRM_MODEL_MANAGE WHERE BUSINESS_ID = ?", String.class, modelId));
        assertEquals("总部", jdbc.queryForObject("SELECT MODEL_DEPT_NAME FROM CRM_MODEL_MANAGE WHERE BUSINESS_ID = ?", String.class, modelId));
    }
}
