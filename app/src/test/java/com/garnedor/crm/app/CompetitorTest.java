/*
 * Drives the competitor, competitor-analysis and competitor-contact endpoints through MockMvc, and
 * checks both the JSON they return and the rows they leave, which are read back with JdbcTemplate.
 * Most tests start from competitor(), which saves a competitor through its endpoint and returns
 * its id; opportunities are inserted by SQL under a fresh MyBatis-Plus id. Names carry the
 * instance's tag, so list and search calls match only this test's rows in the shared database. The
 * class-level @Transactional rolls back each test's transaction, and that covers the MockMvc calls
 * too, since they run on the test thread.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.jayway.jsonpath.JsonPath;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Part 010_core, competitors (competitor, competitoranalysis, crm/jzds): a competitor with its analysis on
 * an opportunity, its contacts and the region data set of the competitor forms.
 */
@Transactional
class CompetitorTest extends CrmTestBase {

    /**
     * A new id per test instance. JUnit Jupiter creates an instance for each test method, so every
     * test searches for names that no other row carries.
     */
    final String tag = String.valueOf(IdWorker.getId());

    /**
     * Posts a JSON body and returns the ResultActions without asserting a status, so each caller
     * decides what to expect of the response.
     */
    ResultActions postJson(String url, String json) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    long competitor() throws Exception {
        // The telephone is sent with blanks so that the first test can check that the save strips
        // them.
        String body = postJson("/competitor/saveCompetitor", "{\"competitorName\":\"竞品" + tag + "\",\"telephone\":\"010 1234 5678\","
                + "\"mainBusiness\":\"数据库\"}").andReturn().getResponse().getContentAsString();
        // JsonPath yields an Integer or a Long depending on the size of the number, so the value
        // is read as a Number and then widened.
        return ((Number) JsonPath.read(body, "$.data")).longValue();
    }

    @Test
    void aSavedCompetitorIsListedAndItsNameIsTakenThen() throws Exception {
        long id = competitor();
        // Checked in the table rather than in the response: "010 1234 5678" is stored as
        // "01012345678".
        assertEquals("01012345678", jdbc.queryForObject("SELECT telephone FROM crm_competitor WHERE competitor_id = ?", String.class, id));
        // A search by the exact tagged name must find one record, and its charge person is the
        // signed-in user, named 管理员.
        postJson("/competitor/select", "{\"current\":1,\"size\":10,\"competitorName\":\"竞品" + tag + "\"}")
                .andExpect(jsonPath("$.data.records", hasSize(1)))
                .andExpect(jsonPath("$.data.records[0].chargePersonName").value("管理员"));
        mvc.perform(get("/competitor/details").param("competitorId", String.valueOf(id)))
                .andExpect(jsonPath("$.data.mainBusiness").value("数据库"));

        // The repeat check returns the competitor that already holds the name; for a name nobody
        // holds, checked next, data is absent altogether.
        postJson("/competitor/repeat", "{\"competitorName\":\"竞品" + tag + "\"}")
                .andExpect(jsonPath("$.data.competitorId").value(id));
        postJson("/competitor/repeat", "{\"competitorName\":\"另一家" + tag + "\"}")
                .andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void importedCompetitorsAreListedAndOpen() throws Exception {
        // The workbook starts from the template the endpoint serves, so the header row is whatever
        // the import expects; only the first sheet is filled.
        XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(
                mvc.perform(get("/competitor/exportTemplate")).andReturn().getResponse().getContentAsByteArray()));
        Sheet sheet = book.getSheetAt(0);
        // Adds two data rows with only the name in column 0. The first also gets a time text in
        // column 6, so the import meets that cell both filled and empty.
        sheet.createRow(1).createCell(0).setCellValue("竞品" + tag + "甲");
        sheet.createRow(2).createCell(0).setCellValue("竞品" + tag + "乙");
        sheet.getRow(1).createCell(6).setCellValue("2026-12-01 08:00:00");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        book.write(out);
        // The part must be named "file"; the content type is left null, and only the .xlsx file
        // name and the bytes are sent.
        mvc.perform(multipart("/competitor/import").file(new MockMultipartFile("file", "竞争对手.xlsx", null, out.toByteArray())))
                .andExpect(jsonPath("$.success").value(true));
        // Both imported names share the tagged prefix, so the screening finds exactly those two.
        String body = postJson("/competitor/select", "{\"current\":1,\"size\":10,\"competitorName\":\"竞品" + tag + "\"}")
                .andExpect(jsonPath("$.data.records", hasSize(2))).andReturn().getResponse().getContentAsString();
        // The sheet gives no security level, yet the details of an imported competitor carry a
        // non-empty label for it.
        mvc.perform(get("/competitor/details").param("competitorId", JsonPath.read(body, "$.data.records[0].competitorId").toString()))
                .andExpect(jsonPath("$.data.securityLevelLabel").isNotEmpty());
    }

    @Test
    void anAnalysisLinksTheCompetitorToAnOpportunityAndIsListedForIt() throws Exception {
        long id = competitor();
        long opportunity = IdWorker.getId();
        // The opportunity is written directly with an amount of 80000, department 100001 and
        // charge person 1; the analysis refers to it only by id and name.
        jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, opportunity_no, opportunity_amount, charge_person_id, "
                + "own_department, del_flag) VALUES (?, ?, 'SJ1', 80000, 1, 100001, '0')", opportunity, "商机" + tag);
        postJson("/competitorAnalysis/add", "{\"competitorId\":" + id + ",\"competitorName\":\"竞品" + tag + "\",\"opportunityId\":" + opportunity
                + ",\"opportunityName\":\"商机" + tag + "\",\"competitiveEdge\":\"价格低\",\"quoteAmount\":\"70000\"}")
                .andExpect(jsonPath("$.success").value(true));

        // Listing by opportunity returns the one analysis with the opportunity's fields joined in:
        // its amount of 80000 comes back as the text "80000.00".
        postJson("/competitorAnalysis/selectNoPage", "{\"opportunityId\":" + opportunity + "}")
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].competitiveEdge").value("价格低"))
                .andExpect(jsonPath("$.data[0].opportunityAmount").value("80000.00"));
        // The add response is not read, so the id is taken from the table; queryForObject would
        // throw if the opportunity had more than one analysis.
        Long analysis = jdbc.queryForObject("SELECT id FROM crm_competitor_analysis WHERE opportunity_id = ?", Long.class, opportunity);
        // an edit of the analysis, on the same opportunity and competitor, is saved
        postJson("/competitorAnalysis/add", "{\"id\":" + analysis + ",\"competitorId\":" + id + ",\"competitorName\":\"竞品" + tag + "\",\"opportunityId\":"
                + opportunity + ",\"opportunityName\":\"商机" + tag + "\",\"competitiveEdge\":\"服务好\",\"quoteAmount\":\"70000\"}")
                .andExpect(jsonPath("$.success").value(true));
        // The edit went to the same row, whose competitive edge now reads 服务好.
        assertEquals("服务好", jdbc.queryForObject("SELECT competitive_edge FROM crm_competitor_analysis WHERE id = ?", String.class, analysis));
        // Deletion takes the analysis ids as a list of strings together with the opportunity id;
        // afterwards the list for the opportunity is empty.
        postJson("/competitorAnalysis/delete", "{\"competitorAnalysisIds\":[\"" + analysis + "\"],\"opportunityId\":\"" + opportunity + "\"}").andExpect(jsonPath("$.success").value(true));
        postJson("/competitorAnalysis/selectNoPage", "{\"opportunityId\":" + opportunity + "}").andExpect(jsonPath("$.data", hasSize(0)));
    }

    @Test
    void aCompetitorContactIsSavedAndListedWithTheMobileMasked() throws Exception {
        long id = competitor();
        String body = postJson("/crm/jzds/competitorContact/crmCompetitorContact/insertOrUpdate", "{\"competitorContactName\":\"赵六" + tag
                + "\",\"competitorId\":" + id + ",\"competitorName\":\"竞品" + tag + "\",\"mobilePhone\":\"13600000000\","
                + "\"chargePersonId\":1,\"chargePersonName\":\"管理员\"}").andReturn().getResponse().getContentAsString();
        String contact = JsonPath.read(body, "$.data");
        mvc.perform(get("/competitorContact/selectCompetitorContactDetails").param("competitorContactId", contact))
                .andExpect(jsonPath("$.data.competitorName").value("竞品" + tag));
        postJson("/crm/jzds/competitorContact/crmCompetitorContact/hussarQuerycrmCompetitorContactCondition_1Page",
                "{\"current\":1,\"size\":10,\"crmCompetitorContactcompetitorContactNameFullLike\":\"赵六" + tag + "\","
                        + "\"crmCompetitorContactmobilePhoneFullLike\":\"\",\"crmCompetitorContactpositionFullLike\":\"\","
                        + "\"crmCompetitorContactdepartmentFullLike\":\"\",\"crmCompetitorContactdelFlagEqual\":\"0\"}")
                .andExpect(jsonPath("$.data.data[0].mobilePhone").value("136****0000"));
    }

    @Test
    void theRegionDataSetListsTheChildrenOfARegion() throws Exception {
        postJson("/crm/jzds/baseArea1/hussarQuerybaseArea1Condition_1", "{\"baseArea1ParentIdEqual\":\"310000\",\"baseArea1AreaLevelEqual\":\"2\","
                + "\"baseArea1NameFullLike\":\"\"}")
                .andExpect(jsonPath("$.data.count").value(1))
                .andExpect(jsonPath("$.data.data[0].name").value("上海市"));
    }

    @Test
    void theNoCodeFormAddsAnAnalysisAndThenUpdatesIt() throws Exception {
        long id = competitor();
        long opportunity = IdWorker.getId();
        // Builds the no-code form's payload. Select-type fields are wrapped as {"value":...}, and
        // COMPETITORS_INFO is left open, so each call appends one competitor object and closes it
        // with "}]}}".
        String head = "{\"data\":{\"createUser_user\":{\"id\":\"1\",\"label\":\"管理员\"},\"OPPORTUNITY_ID\":\"" + opportunity
                + "\",\"OPPORTUNITY_NAME\":{\"value\":\"商机" + tag + "\"},\"COMPETITORS_INFO\":[{";
        // The competitor part shared by both calls, with IS_WIN set to "0".
        String competitor = "\"COMPETITOR_ID\":\"" + id + "\",\"COMPETITOR_NAME\":{\"value\":\"竞品" + tag + "\"},\"IS_WIN\":{\"value\":\"0\"}";
        // Without a COMPETITOR_ANALYSIS_ID, the form adds an analysis row and answers true.
        postJson("/competitorAnalysisApi/updateCompetitorAnalysis", head + competitor + ",\"QUOTATION_PRICE\":70000}]}}")
                .andExpect(jsonPath("$.data").value(true));
        Long analysis = jdbc.queryForObject("SELECT id FROM crm_competitor_analysis WHERE opportunity_id = ?", Long.class, opportunity);

        // The same payload carrying the row's id updates that row: the quote goes from 70000 to
        // 65000, and the opportunity still has exactly one analysis.
        postJson("/competitorAnalysisApi/updateCompetitorAnalysis", head + "\"COMPETITOR_ANALYSIS_ID\":\"" + analysis + "\"," + competitor
                + ",\"QUOTATION_PRICE\":65000}]}}");
        assertEquals(65000.0, jdbc.queryForObject("SELECT quote_amount FROM crm_competitor_analysis WHERE id = ?", Double.class, analysis));
        assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM crm_competitor_analysis WHERE opportunity_id = ?", Integer.class, opportunity));
    }

    @Test
    void theNoCodeFormStoresTheDepartmentOfTheUserAsOwningDepartment() throws Exception {
        long id = competitor();
        long opportunity = IdWorker.getId();
        // The form names only the creating user (id 1); it sends no department and no change
        // person.
        postJson("/competitorAnalysisApi/updateCompetitorAnalysis", "{\"data\":{\"createUser_user\":{\"id\":\"1\",\"label\":\"管理员\"},"
                + "\"OPPORTUNITY_ID\":\"" + opportunity + "\",\"OPPORTUNITY_NAME\":{\"value\":\"商机" + tag + "\"},\"COMPETITORS_INFO\":[{"
                + "\"COMPETITOR_ID\":\"" + id + "\",\"COMPETITOR_NAME\":{\"value\":\"竞品" + tag + "\"},\"IS_WIN\":{\"value\":\"0\"}}]}}")
                .andExpect(jsonPath("$.data").value(true));
        Map<String, Object> row = jdbc.queryForMap("SELECT own_department, own_department_name, change_person, change_person_name "
                + "FROM crm_competitor_analysis WHERE opportunity_id = ?", opportunity);
        // Owning department 100001, named 总部, comes from user 1, who is also stored as change
        // person under the name 管理员.
        assertEquals(100001L, ((Number) row.get("own_department")).longValue());
        assertEquals("总部", row.get("own_department_name"));
        assertEquals(1L, ((Number) row.get("change_person")).longValue());
        assertEquals("管理员", row.get("change_person_name"));
    }
}
