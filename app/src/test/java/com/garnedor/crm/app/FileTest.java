/*
 * Drives the file endpoints through MockMvc and checks both the JSON answers and the rows they
 * leave behind. A business file goes through two steps: /fileInfo/fileUpload stores the bytes and
 * returns an id, then /fileInfo/upload binds those ids to a business id. After that, listing, the
 * security check, counted download and delete all act on that business. Opportunity uploads, table
 * saves and import lists are checked against crm_file_info, crm_operate_record and crm_file_import
 * through the shared jdbc template. The document-library test chains its calls: the token feeds
 * the folder call, and the folder id feeds the upload, download and delete.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.garnedor.crm.common.api.config.CrmCommonProperties;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Files of 008_common (/fileInfo, /crm/datasourceFolder/crmFileInfo1, /fileImport) and the document
 * library behind /docbase (009_api), served by its stand-in. Rows roll back; ids and names are new in
 * each test.
 */
@Transactional
class FileTest extends CrmTestBase {

    /**
     * The prefix F plus a generated id keeps this test's keys apart from other rows. It is reused
     * as the import module id, the library folder name and the library file id.
     */
    private final String tag = "F" + IdWorker.getId();

    @Autowired
    private CrmCommonProperties crmProperties;

    /**
     * Every JSON post in this class must answer HTTP 200. The returned ResultActions lets callers
     * chain jsonPath checks on the body.
     */
    private ResultActions postJson(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    /**
     * Sends one part named files at the given security level and returns data.id from the reply.
     * The file belongs to no business until /fileInfo/upload binds that id.
     */
    private String upload(String name, byte[] content, String securityLevel) throws Exception {
        String answer = mvc.perform(multipart("/fileInfo/fileUpload").file(new MockMultipartFile("files", name, "application/octet-stream", content))
                .param("securityLevel", securityLevel)).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        return JSON.parseObject(answer).getJSONObject("data").getString("id");
    }

    @Test
    void filesOfABusinessAreShownUpToTheUsersSecurityLevelAndDownloadsCounted() throws Exception {
        long business = IdWorker.getId();
        byte[] content = ("内容" + tag).getBytes(StandardCharsets.UTF_8);
        // One file at level 1 and one at level 3, so the listing can show that only part of a
        // business's files is returned.
        String open = upload("a.txt", content, "1"), secret = upload("b.txt", new byte[] {1}, "3");
        postJson("/fileInfo/upload", "{\"ids\":[\"" + open + "\",\"" + secret + "\"],\"businessId\":\"" + business + "\"}")
                .andExpect(jsonPath("$.msg").value("上传成功"));
        // Both ids were bound, yet only a.txt is listed, so the level-3 file is left out for the
        // signed-in user.
        postJson("/fileInfo/selectById", "{\"businessId\":\"" + business + "\"}").andExpect(jsonPath("$.data.records[*].fileName", contains("a.txt")));
        // At level 1 the check answers true, because the business also holds the level-3 file.
        mvc.perform(get("/fileInfo/isHigherSecurityLevel?businessId=" + business + "&securityLevel=1")).andExpect(jsonPath("$.data").value(true));
        // The counting download must return exactly the UTF-8 bytes that were uploaded and raise
        // the count read next to 1.
        byte[] got = mvc.perform(get("/fileInfo/fileDownloadIncreaseCount?fileId=" + open + "&userId=1&businessType=2"))
                .andReturn().getResponse().getContentAsByteArray();
        assertArrayEquals(content, got);
        mvc.perform(get("/fileInfo/downloadCount/" + open)).andExpect(jsonPath("$.data").value(1));
        // After the delete the business lists no records. A delete with an id never stored still
        // answers HTTP 200 but carries the not-found message.
        postJson("/fileInfo/delete", "{\"ids\":[\"" + open + "\"],\"businessType\":\"2\"}").andExpect(jsonPath("$.msg").value("删除成功"));
        postJson("/fileInfo/selectById", "{\"businessId\":\"" + business + "\"}").andExpect(jsonPath("$.data.records.length()").value(0));
        postJson("/fileInfo/delete", "{\"ids\":[\"" + IdWorker.getId() + "\"]}").andExpect(jsonPath("$.msg").value("未找到文件"));
    }

    @Test
    void filesOfAnOpportunityAreSortedIntoImagesAndDocumentsAndLogged() throws Exception {
        long opportunity = IdWorker.getId();
        // Both parts are named files under one business id. The expected rows show d.pdf stored
        // with enclosure_type 1 and p.PNG with 2, so the upper-case extension is still sorted
        // apart from the pdf.
        mvc.perform(multipart("/fileInfo/opportunityMultiFileUpload")
                .file(new MockMultipartFile("files", "p.PNG", "image/png", new byte[] {1}))
                .file(new MockMultipartFile("files", "d.pdf", "application/pdf", new byte[] {2}))
                .param("businessId", String.valueOf(opportunity))).andExpect(status().isOk());
        assertEquals(List.of("d.pdf:1", "p.PNG:2"), jdbc.queryForList("SELECT CONCAT(file_name, ':', enclosure_type) FROM crm_file_info "
                + "WHERE business_id = ? AND business_type = '2' ORDER BY file_name", String.class, opportunity));
        // One operate record lists both names, joined by 、 in the order the parts were sent.
        assertEquals("p.PNG、d.pdf", jdbc.queryForObject("SELECT record_content FROM crm_operate_record WHERE type_id = ?", String.class, opportunity));
    }

    @Test
    void tableRowsOfFilesAreSavedAndComeNewestFirst() throws Exception {
        long business = IdWorker.getId(), older = IdWorker.getId(), newer = IdWorker.getId();
        // Ids go as JSON numbers. The older row is dated 2020 and the newer 2021, so the page
        // query filtered by businessId must return 新.doc before 旧.doc.
        postJson("/crm/datasourceFolder/crmFileInfo1/tableSave", "{\"importList\":[{\"id\":" + older + ",\"fileName\":\"旧.doc\",\"businessId\":" + business
                + ",\"uploadTime\":\"2020-01-01T00:00:00\",\"delFlag\":\"0\"},{\"id\":" + newer + ",\"fileName\":\"新.doc\",\"businessId\":" + business
                + ",\"uploadTime\":\"2021-01-01T00:00:00\",\"delFlag\":\"0\"}]}").andExpect(jsonPath("$.data").value(true));
        postJson("/crm/datasourceFolder/crmFileInfo1/hussarQuerycrmFileInfo1Condition_1crmFileInfo1Sort_1Page", "{\"businessId\":" + business + "}")
                .andExpect(jsonPath("$.data.data[*].fileName", contains("新.doc", "旧.doc")));
    }

    @Test
    void theImportsListedAreTheUsersOwnAndAModuleIsNeeded() throws Exception {
        // Two imports share the module tag, but only the first has creator 1; the second has a
        // fresh creator id. The list shows only 客户.xlsx, so it is limited to the signed-in user's
        // imports.
        jdbc.update("INSERT INTO crm_file_import (file_import_id, module_id, source_file_name, creator, create_time, del_flag) "
                + "VALUES (?, ?, '客户.xlsx', 1, NOW(), '0'), (?, ?, '客户2.xlsx', ?, NOW(), '0')", IdWorker.getId(), tag, IdWorker.getId(), tag, IdWorker.getId());
        postJson("/fileImport/list", "{\"moduleId\":\"" + tag + "\"}").andExpect(jsonPath("$.data.data[*].sourceFileName", contains("客户.xlsx")));
        // Without moduleId no reply is produced. MockMvc rethrows the handler's failure wrapped,
        // so the wrapped cause carries 参数缺失.
        assertEquals("参数缺失", assertThrows(Exception.class,
                () -> mvc.perform(post("/fileImport/list").contentType(MediaType.APPLICATION_JSON).content("{}"))).getCause().getMessage());
    }

    @Test
    void theDocumentLibraryGivesBackTheBytesOfAFileInAFolder() throws Exception {
        // The result value is read as text and parsed a second time to reach accessToken; the
        // folder call below reads folderId the same way.
        String token = JSON.parseObject(JSON.parseObject(mvc.perform(post("/docbase/getToken").param("userId", "1").param("userName", "admin"))
                .andReturn().getResponse().getContentAsString()).getString("result")).getString("accessToken");
        String folder = JSON.parseObject(JSON.parseObject(mvc.perform(post("/docbase/addFolder").param("userId", "1").param("userName", "admin")
                .param("token", token).param("folderName", tag).param("parentId", "0"))
                .andReturn().getResponse().getContentAsString()).getString("result")).getString("folderId");
        // Holds 0 and 255 beside a letter, so any text re-encoding on the way would make the bytes
        // differ.
        byte[] content = {0, 1, 2, (byte) 255, 'x'};
        mvc.perform(multipart("/docbase/uploadFile").file(new MockMultipartFile("file", "a.bin", "application/octet-stream", content))
                .param("userId", "1").param("userName", "admin").param("token", token).param("fileId", tag).param("folderId", folder))
                .andExpect(jsonPath("$.code").value("1"));
        assertArrayEquals(content, download(token));
        // Deleting the folder with its cascade options also removes the file, so the same download
        // afterwards returns an empty body.
        mvc.perform(post("/docbase/deleteFolder").param("userId", "1").param("userName", "admin").param("token", token)
                .param("folderIds", folder).param("cascadeType", "1").param("fileDelType", "1")).andExpect(jsonPath("$.code").value("1"));
        assertEquals(0, download(token).length);
    }

    @Test
    void anUploadTheLibraryCannotReceiveFails() throws Exception {
        // The library address lives on a shared configuration bean. It is saved and put back in
        // finally, so later tests do not call the unreachable address.
        String url = crmProperties.getDocbase().getDocbaseUrl();
        crmProperties.getDocbase().setDocbaseUrl("http://127.0.0.1:1");
        try {
            // When the upload cannot reach the library, perform must end in an exception rather
            // than a normal reply. The null content type is accepted by MockMultipartFile.
            assertThrows(Exception.class, () -> mvc.perform(multipart("/docbase/uploadFile").file(new MockMultipartFile("file", "a.bin", null, new byte[] {1}))
                    .param("userId", "1").param("userName", "admin").param("token", "t").param("fileId", tag).param("folderId", "0")));
        } finally {
            crmProperties.getDocbase().setDocbaseUrl(url);
        }
    }

    /**
     * Looks the file up by the tag, the same id it was uploaded under. Returns the raw body bytes,
     * which are empty once the file is gone.
     */
    private byte[] download(String token) throws Exception {
        return mvc.perform(post("/docbase/downloadFile").header("User-Agent", "test").param("userId", "1").param("userName", "admin")
                .param("token", token).param("fileIds", tag).param("fileName", "a.bin")).andReturn().getResponse().getContentAsByteArray();
    }
}
