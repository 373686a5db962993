/*
 * Integration tests for the knowledge base, driven mostly through MockMvc against its controllers,
 * with rows seeded or checked through the inherited jdbc template. Small helpers insert knowledge,
 * permission and resource-type rows directly, so a test can set up exactly the state it needs
 * without going through the controllers. Other helpers upload a file or create a knowledge through
 * the real endpoints and return the new id. Most tests run in the class-level transaction and
 * leave no rows behind. The search index is not part of that transaction, so tests that publish
 * documents either delete them again or search only by a word built from a fresh IdWorker id. One
 * test opts out of the transaction and cleans up by hand.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Knowledge base (012_knowledge): catalogues, resource types, knowledge and its permissions, files, the
 * search (through the Elasticsearch stand-in), history, logs, overview figures, the think-tank and AI Q&A.
 * Tests roll back their rows; documents sent to the search stand-in carry unique words.
 */
@Transactional
class KnowledgeTest extends CrmTestBase {

    /**
     * Serialises the body with fastjson before posting it. Callers mostly pass the result of
     * JSON.parseObject on a literal, so the JSON text is parsed and then written out again.
     */
    private ResultActions postJson(String url, Object body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)));
    }

    /**
     * Inserts a knowledge row straight into the table with state '2', not deleted and not
     * recommended, and returns its IdWorker id as a string. parentId and type may be null. No
     * permission rows are written here, so a test must call permission() itself when visibility
     * matters.
     */
    private String knowledge(String title, String parentId, String type) {
        String id = String.valueOf(IdWorker.getId());
        jdbc.update("INSERT INTO crm_knowledge_basic_meta (id, title, parent_id, type, type_main, state, delete_flag, recommend, "
                + "create_time) VALUES (?, ?, ?, ?, 'text', '2', '0', '0', NOW())", id, title, parentId, type);
        return id;
    }

    /**
     * Adds one grant row. businessId may be null. In these tests, business type "0" with no id
     * marks a document the search shows, while type "1" with id 999 hides it.
     */
    private void permission(String knowledgeId, String businessType, Long businessId, String permissionType) {
        jdbc.update("INSERT INTO crm_knowledge_permission (id, knowledge_id, business_type, business_id, permission_type) "
                + "VALUES (?, ?, ?, ?, ?)", IdWorker.getId(), knowledgeId, businessType, businessId, permissionType);
    }

    /**
     * Inserts a resource-type entry whose name is "N" plus its code and returns the new id, which
     * later calls pass as a parentId. A null parentId makes a top-level entry.
     */
    private long dict(Long parentId, String code, int sort) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_knowledge_dict (dict_id, parent_id, code, name, sort) VALUES (?, ?, ?, ?, ?)",
                id, parentId, code, "N" + code, sort);
        return id;
    }

    /**
     * Reads one entry's sort value, which is unboxed to int. If no row has that id, queryForObject
     * throws instead of returning.
     */
    private int sortOf(long dictId) {
        return jdbc.queryForObject("SELECT sort FROM crm_knowledge_dict WHERE dict_id = ?", Integer.class, dictId);
    }

    /**
     * Spring Boot sets this property to the port the embedded server is listening on. The
     * placeholder resolves only when the test context starts a real server. Only the page test
     * uses it, for plain HTTP calls.
     */
    @Value("${local.server.port}")
    private int port;

    /**
     * A fixed byte array shared by the image uploads. The picture preview test expects these exact
     * bytes back.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3};

    /**
     * Uploads with a null content type, so the server sees only the file name. It reads "fileId"
     * from the top level of the response, not from a "data" wrapper.
     */
    private String upload(String name, byte[] data) throws Exception {
        return JSON.parseObject(mvc.perform(multipart("/knowledgeFileInfo/topicFileSave").file(new MockMultipartFile("file", name, null, data)))
                .andReturn().getResponse().getContentAsString()).getString("fileId");
    }

    /**
     * Creates or updates a knowledge through insertOrUpdate and returns the "data" field of the
     * reply, which the tests treat as the knowledge id.
     */
    private String newKnowledge(String body) throws Exception {
        return JSON.parseObject(postJson("/knowledgeManage/knowledgeMaintenance/knowledgeBasicMeta/insertOrUpdate", JSON.parseObject(body))
                .andReturn().getResponse().getContentAsString()).getString("data");
    }

    // ---- a file uploaded, made a knowledge, indexed, then found by a word it holds

    @Test
    void fileKnowledgeIsIndexedAndFoundByAWordItHolds() throws Exception {
        // Appending a fresh IdWorker id makes the word unique, so the search total counts only
        // this test's document even if the index keeps documents from earlier runs.
        String word = "turbine" + IdWorker.getId();
        MockMultipartFile file = new MockMultipartFile("file", "notes.txt", "text/plain",
                ("calibration of the " + word + " blades").getBytes(StandardCharsets.UTF_8));
        // The text file is uploaded first, so its id can be linked to the knowledge in the JSON
        // body below.
        String fileId = JSON.parseObject(mvc.perform(multipart("/knowledgeFileInfo/topicFileSave").file(file))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString()).getString("fileId");
        String body = "{\"title\":\"Blade notes\",\"description\":\"maintenance\",\"typeMain\":\"text\",\"fileId\":\"" + fileId
                + "\",\"createTime\":\"2024-05-06T10:00:00\"}";
        String id = JSON.parseObject(mvc.perform(post("/knowledgeManage/knowledgeMaintenance/knowledgeBasicMeta/insertOrUpdate")
                .contentType(MediaType.APPLICATION_JSON).content(body)).andReturn().getResponse().getContentAsString()).getString("data");
        // Publishing is what sends the document to the search index. The searches that follow
        // depend on this call succeeding.
        mvc.perform(get("/createKnowledge/updateAndAddKnowledge").param("id", id))
                .andExpect(jsonPath("$.success").value(true));
        // the file's text was read into its record, and the knowledge is found by a word of it
        assertEquals("calibration of the " + word + " blades",
                jdbc.queryForObject("SELECT file_context FROM crm_knowledge_file_info WHERE id = ?", String.class, fileId));
        // Expects exactly one hit for the word. Its description must come back with the word
        // wrapped in a red span as a highlight.
        postJson("/search/index", JSON.parseObject("{\"searchKeys\":\"" + word + "\",\"page\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.items[0].id").value(id))
                .andExpect(jsonPath("$.data.items[0].description").value(containsString("<span style='color:red'>" + word + "</span>")));
        // a view raises the document's hot count to the number of views logged
        mvc.perform(post("/resourceLog/addItem").param("resourceId", id).param("operateType", "3")).andExpect(jsonPath("$.success").value(true));
        // One view log (operateType 3) was written above, so the expected hot count is 1.
        postJson("/search/getRecommend", JSON.parseObject("{\"searchKeys\":\"" + word + "\",\"page\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.items[0].hot").value(1));
        // deleting the knowledge removes its document
        mvc.perform(post("/knowledgeManage/knowledgeMaintenance/knowledgeBasicMeta/deleteCascadeAndEs").param("ids", id));
        // deleteCascadeAndEs also removes the indexed document, so the same search now finds
        // nothing.
        postJson("/search/index", JSON.parseObject("{\"searchKeys\":\"" + word + "\",\"page\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(0));
        // the search words went into the history
        mvc.perform(post("/historySearch/linkSearch").contentType(MediaType.APPLICATION_JSON).content("{\"keywords\":\"" + word + "\"}"))
                .andExpect(jsonPath("$.data[0].keywords").value(word))
                .andExpect(jsonPath("$.data[0].num").value(2));
    }

    /**
     * Unlike the first test, the word sits only in the description and the attached file is an
     * image, so a match can only come from the knowledge's own fields.
     */
    @Test
    void knowledgeMadeThroughTheProgramIsPublishedAndFound() throws Exception {
        String word = "lantern" + IdWorker.getId();
        String id = newKnowledge("{\"title\":\"Lamp\",\"description\":\"" + word + "\",\"fileId\":\"" + upload("lamp.png", PNG) + "\"}");
        mvc.perform(get("/createKnowledge/updateAndAddKnowledge").param("id", id)).andExpect(jsonPath("$.success").value(true));
        postJson("/search/index", JSON.parseObject("{\"searchKeys\":\"" + word + "\",\"page\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.items[0].id").value(id));
    }

    /**
     * Both documents carry the same unique word. Only the grant differs, so the single hit shows
     * that the search applies permissions after matching.
     */
    @Test
    void searchOnlyShowsDocumentsTheUserMayView() throws Exception {
        String word = "valve" + IdWorker.getId();
        String open = knowledge("open " + word, null, null);
        String closed = knowledge("closed " + word, null, null);
        permission(open, "0", null, "1");
        permission(closed, "1", 999L, "1");
        for (String id : new String[] {open, closed}) {
            mvc.perform(get("/createKnowledge/updateAndAddKnowledge").param("id", id)).andExpect(jsonPath("$.success").value(true));
        }
        postJson("/search/index", JSON.parseObject("{\"searchKeys\":\"" + word + "\",\"page\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.items[0].id").value(open));
        // The index is outside the rolled-back transaction, so both documents are removed
        // explicitly. Only the first removal has its result checked.
        mvc.perform(post("/search/deletFile").param("id", open)).andExpect(jsonPath("$.success").value(true));
        mvc.perform(post("/search/deletFile").param("id", closed));
    }

    /**
     * Two matching documents with a page size of 1 give one item on the page and a page count of
     * ceil(2 / 1) = 2.
     */
    @Test
    void searchCountsThePagesOfTheRequestedSize() throws Exception {
        String word = "gasket" + IdWorker.getId();
        String[] ids = {knowledge("one " + word, null, null), knowledge("two " + word, null, null)};
        for (String id : ids) {
            permission(id, "0", null, "1");
            mvc.perform(get("/createKnowledge/updateAndAddKnowledge").param("id", id)).andExpect(jsonPath("$.success").value(true));
        }
        postJson("/search/index", JSON.parseObject("{\"searchKeys\":\"" + word + "\",\"page\":1,\"pageSize\":1}"))
                .andExpect(jsonPath("$.data.items", hasSize(1)))
                .andExpect(jsonPath("$.data.totalPages").value(2));
        for (String id : ids) {
            mvc.perform(post("/search/deletFile").param("id", id));
        }
    }

    // ---- catalogue

    @Test
    void catalogueTreeAndDeleteRules() throws Exception {
        // addItem returns the new catalogue id in "data", and that id becomes the child's parentId
        // in the next call.
        String root = JSON.parseObject(postJson("/classification/addItem", JSON.parseObject("{\"classificationName\":\"Root\"}"))
                .andReturn().getResponse().getContentAsString()).getString("data");
        postJson("/classification/addItem", JSON.parseObject("{\"classificationName\":\"Child\",\"parentId\":\"" + root + "\"}"));
        // The tree is asked for from the root's id. It must come back as a single node with its
        // child nested under "children".
        mvc.perform(get("/classification/treeList").param("id", root))
                .andExpect(jsonPath("$", hasSize(1)))
                .andExpect(jsonPath("$[0].title").value("Root"))
                .andExpect(jsonPath("$[0].children[0].title").value("Child"));
        // a folder with a sub-folder is not deleted
        mvc.perform(post("/classification/delete").param("ids", "[\"" + root + "\"]"))
                .andExpect(jsonPath("$.message").value("选中的目录包含子目录"));
    }

    @Test
    void catalogueMovesSwapShowOrderAndStopAtTheTop() throws Exception {
        // Two siblings under the same parent, with show_order 1 and 2. Fixed ids are safe only
        // because the transaction rolls them back.
        jdbc.update("INSERT INTO crm_knowledge_classification (id, classification_name, parent_id, show_order, delete_flag) VALUES "
                + "('kc-a', 'A', 'kc-p', 1, '0'), ('kc-b', 'B', 'kc-p', 2, '0')");
        // Moving B up swaps it with A, so B takes show_order 1.
        mvc.perform(post("/classification/upDownType").param("id", "kc-b").param("type", "up")).andExpect(jsonPath("$.success").value(true));
        assertEquals(Integer.valueOf(1), jdbc.queryForObject("SELECT show_order FROM crm_knowledge_classification WHERE id = 'kc-b'", Integer.class));
        // B is now first among its siblings, so a second move up is refused with success false.
        mvc.perform(post("/classification/upDownType").param("id", "kc-b").param("type", "up"))
                .andExpect(jsonPath("$.success").value(false));
    }

    @Test
    void indexAndKnowledgePageListsSubFoldersAndVisibleKnowledge() throws Exception {
        // An explicit id in the body is kept, and the reply returns it as "data".
        mvc.perform(post("/knowledgeManage/catalogueManage/knowledgeClassification/insertOrUpdate").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":\"kc-sub\",\"classificationName\":\"Sub\",\"parentId\":\"kc-top\",\"showOrder\":1}"))
                .andExpect(jsonPath("$.data").value("kc-sub"));
        String visible = knowledge("Visible", "kc-top", null);
        // The test expects the caller to be covered by a grant with business type "3" and id
        // 100001, but not by type "2" with id 424242.
        permission(visible, "3", 100001L, "1");
        String hidden = knowledge("Hidden", "kc-top", null);
        permission(hidden, "2", 424242L, "1");
        // Two records are expected: the sub-folder first, typed "index", then the one visible
        // knowledge. The hidden one is left out.
        postJson("/knowledgeManage/catalogueManage/knowledgeClassification/pageIndexAndKnowledge",
                JSON.parseObject("{\"parentId\":\"kc-top\",\"page\":{\"current\":1,\"size\":10}}"))
                .andExpect(jsonPath("$.data.records", hasSize(2)))
                .andExpect(jsonPath("$.data.records[0].type").value("index"))
                .andExpect(jsonPath("$.data.records[1].name").value("Visible"));
    }

    // ---- resource types

    @Test
    void newResourceTypeTakesTheNextSortUnderItsParent() throws Exception {
        // The existing child has sort 4, so the next one under the same parent is expected to get
        // 4 + 1 = 5.
        long parent = dict(null, "kd-p", 1);
        dict(parent, "kd-1", 4);
        postJson("/knowledgeManage/resourceTypeManage/knowledgeDict1/insertOrUpdate",
                JSON.parseObject("{\"parentId\":" + parent + ",\"code\":\"kd-2\",\"name\":\"second\"}"))
                .andExpect(jsonPath("$.success").value(true));
        assertEquals(Integer.valueOf(5), jdbc.queryForObject("SELECT sort FROM crm_knowledge_dict WHERE code = 'kd-2'", Integer.class));
        // The query by the parent's code returns both children, and the new one is at index 1,
        // after the child with sort 4.
        postJson("/knowledgeManage/resourceTypeManage/knowledgeDict1/hussarQueryknowledgeDict1Condition_3",
                JSON.parseObject("{\"knowledgeDict1CodeEqual\":\"kd-p\"}"))
                .andExpect(jsonPath("$.data.count").value(2))
                .andExpect(jsonPath("$.data.data[1].code").value("kd-2"));
    }

    @Test
    void moveUpSwapsWithThePreviousSiblingAndTransferClosesTheGap() throws Exception {
        // Three siblings with sort values 1, 2 and 3 under one parent.
        long parent = dict(null, "km-p", 1);
        long first = dict(parent, "km-1", 1);
        long second = dict(parent, "km-2", 2);
        long third = dict(parent, "km-3", 3);
        // Moving the second up swaps it with the first. Afterwards second has sort 1 and first has
        // sort 2.
        postJson("/knowledgeDictApi/moveUp", JSON.parseObject("{\"dictId\":" + second + ",\"parentId\":" + parent + ",\"sort\":2}"))
                .andExpect(jsonPath("$.data").value(true));
        assertEquals(1, sortOf(second));
        assertEquals(2, sortOf(first));
        long target = dict(null, "km-t", 2);
        // Moving second, which now has sort 1, to the new parent gives it sort 1 there. The
        // siblings it leaves behind shift down: first goes from 2 to 1 and third from 3 to 2.
        postJson("/knowledgeDictApi/transfer", JSON.parseObject("{\"parentId\":" + target + ",\"knowledgeDictMove\":{\"dictId\":" + second
                + ",\"parentId\":" + parent + ",\"sort\":1}}")).andExpect(jsonPath("$.data").value(true));
        assertEquals(1, sortOf(second));
        assertEquals(1, sortOf(first));
        assertEquals(2, sortOf(third));
        // a top-level item is not transferred
        postJson("/knowledgeDictApi/transfer", JSON.parseObject("{\"parentId\":" + parent + ",\"knowledgeDictMove\":{\"dictId\":" + target
                + ",\"sort\":2}}")).andExpect(jsonPath("$.data").value(false));
    }

    // ---- knowledge and permissions

    @Test
    void detailAllowsDownloadOnlyWithDownloadPermission() throws Exception {
        // Created without any permission list. The test expects every user to be able to view it
        // but not to download it.
        String id = JSON.parseObject(postJson("/knowledgeManage/knowledgeMaintenance/knowledgeBasicMeta/insertOrUpdate",
                JSON.parseObject("{\"title\":\"Spec\",\"description\":\"d\"}")).andReturn().getResponse().getContentAsString()).getString("data");
        // a new knowledge may be viewed by everyone
        mvc.perform(get("/knowledgeManage/knowledgeMaintenance/knowledgeBasicMeta/detail").param("knowledgeId", id))
                .andExpect(jsonPath("$.data.title").value("Spec"))
                .andExpect(jsonPath("$.data.allowDownload").value(false));
        // A download grant (permissionType "2") for business type "1" and id 1 switches
        // allowDownload on. The test therefore treats the caller as that business.
        postJson("/knowledgeManage/knowledgeMaintenance/knowledgeBasicMeta/changePermission", JSON.parseObject("{\"knowledgeIdList\":[\"" + id
                + "\"],\"permissionList\":[{\"businessType\":\"1\",\"businessId\":1,\"permissionType\":\"2\"}]}"));
        mvc.perform(get("/knowledgeManage/knowledgeMaintenance/knowledgeBasicMeta/detail").param("knowledgeId", id))
                .andExpect(jsonPath("$.data.allowDownload").value(true));
        // changePermission replaces the earlier list instead of adding to it. Once the only grant
        // names id 2, the caller loses even the right to view, and the detail call returns the
        // refusal message.
        postJson("/knowledgeManage/knowledgeMaintenance/knowledgeBasicMeta/changePermission", JSON.parseObject("{\"knowledgeIdList\":[\"" + id
                + "\"],\"permissionList\":[{\"businessType\":\"1\",\"businessId\":2,\"permissionType\":\"2\"}]}"));
        mvc.perform(get("/knowledgeManage/knowledgeMaintenance/knowledgeBasicMeta/detail").param("knowledgeId", id))
                .andExpect(jsonPath("$.msg").value("无查看权限"));
    }

    @Test
    void knowledgeByTypeCoversTheTypeAndItsChildren() throws Exception {
        // The query covers the type itself and its direct child. Two rows match, and the row with
        // type "1" lies outside both.
        long type = dict(null, "kt-p", 1);
        long sub = dict(type, "kt-c", 1);
        knowledge("In type", null, String.valueOf(type));
        knowledge("In sub type", null, String.valueOf(sub));
        knowledge("Elsewhere", null, "1");
        postJson("/knowledgeManage/knowledgeMaintenance/knowledgeBasicMeta/getKnowledgeByType",
                JSON.parseObject("{\"dictId\":\"" + type + "\",\"page\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    // ---- files

    @Test
    void uploadedFileIsPreviewedAndRemoved() throws Exception {
        // The text uploads without its content type. Preview must then return the stored bytes
        // unchanged as the body "hello".
        MockMultipartFile file = new MockMultipartFile("file", "a.txt", "text/plain", "hello".getBytes(StandardCharsets.UTF_8));
        String fileId = JSON.parseObject(mvc.perform(multipart("/knowledgeFileInfo/topicFileSave").file(file))
                .andReturn().getResponse().getContentAsString()).getString("fileId");
        mvc.perform(get("/knowledgeFileInfo/preview").param("fileId", fileId)).andExpect(content().string("hello"));
        mvc.perform(post("/knowledgeFileInfo/createFileInfo").param("id", fileId).param("name", "a.txt"))
                .andExpect(jsonPath("$.success").value(true));
        // The suffix is worked out from the stored name, so "a.txt" gives ".txt".
        mvc.perform(post("/knowledgeFileInfo/getFileType").param("code", fileId)).andExpect(jsonPath("$.fileSuffix").value(".txt"));
        // a stored file is known by its id; a name with a quote is refused
        mvc.perform(post("/knowledgeFileInfo/checkId").param("fileName", "a.txt").param("fileId", fileId)).andExpect(jsonPath("$.code").value("2"));
        mvc.perform(post("/knowledgeFileInfo/checkId").param("fileName", "a'b.txt").param("fileId", fileId)).andExpect(jsonPath("$.code").value("0"));
        mvc.perform(post("/knowledgeFileInfo/removeFile").contentType(MediaType.APPLICATION_JSON).content("{\"fileId\":\"" + fileId + "\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // Once the file is removed, previewing it again answers 404.
        mvc.perform(get("/knowledgeFileInfo/preview").param("fileId", fileId)).andExpect(status().isNotFound());
    }

    @Test
    void imageOfAKnowledgePreviewsAsItself() throws Exception {
        // Type "1" on picturePreview, with the knowledge id, is expected to return the uploaded
        // image itself, with its bytes and image/png type.
        String fileId = upload("dot.png", PNG);
        String id = newKnowledge("{\"title\":\"Dot\",\"fileId\":\"" + fileId + "\"}");
        mvc.perform(post("/knowledgeFileInfo/createFileInfo").param("id", fileId).param("name", "dot.png").param("basicMetaId", id));
        mvc.perform(get("/knowledgeFileInfo/picturePreview").param("id", id).param("type", "1"))
                .andExpect(status().isOk())
                .andExpect(content().contentType("image/png"))
                .andExpect(content().bytes(PNG));
    }

    // ---- pages: each page handler's view opens and names the controller's JSON handlers it calls

    @Test
    void pagesOpenAtTheirHandlersPaths() throws Exception {
        // Each page path maps to a string its HTML must contain: either the JSON handler the page
        // calls or the operateType literal it sends.
        Map<String, String> pages = Map.ofEntries(
                Map.entry("/historySearch", "/historySearch/list"), Map.entry("/historySearch/add", "/historySearch/addItem"),
                Map.entry("/historySearch/edit", "/historySearch/editItem"), Map.entry("/operationRecord", "/operationRecord/list"),
                Map.entry("/operationRecord/add", "/operationRecord/addItem"), Map.entry("/operationRecord/edit", "/operationRecord/editItem"),
                Map.entry("/resourceLog/collect", "{operateType: 5}"), Map.entry("/resourceLog/download", "{operateType: 4}"),
                Map.entry("/resourceLog/preView", "{operateType: 3}"), Map.entry("/resourceLog/add", "/resourceLog/addItem"),
                Map.entry("/resourceLog/edit", "/resourceLog/editItem"), Map.entry("/viewFake", "/viewFake/list"),
                Map.entry("/viewFake/add", "/viewFake/addItem"), Map.entry("/viewFake/edit", "/viewFake/editItem"));
        // These are real HTTP calls to the running server, not MockMvc, and they use the port
        // injected above.
        HttpClient client = HttpClient.newHttpClient();
        for (Map.Entry<String, String> page : pages.entrySet()) {
            // Map.ofEntries does not fix the order of iteration, so every assertion carries the
            // page path as its message to show which page failed.
            HttpResponse<String> answer = client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + page.getKey())).build(),
                    HttpResponse.BodyHandlers.ofString());
            assertEquals(200, answer.statusCode(), page.getKey());
            assertTrue(answer.headers().firstValue("Content-Type").orElse("").startsWith("text/html"), page.getKey());
            // Each page must also refer to the shared script, which is then fetched on its own to
            // check that it is served.
            assertTrue(answer.body().contains(page.getValue()) && answer.body().contains("/knowledge/pages.js"), page.getKey());
        }
        assertEquals(200, client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/knowledge/pages.js")).build(),
                HttpResponse.BodyHandlers.discarding()).statusCode());
    }

    // ---- logs and history

    @Test
    void collectIsReportedAndCanBeUndone() throws Exception {
        // The record is for user id 1 and resource "kr-1", with operateType 5.
        mvc.perform(post("/resourceLog/addItem").param("resourceId", "kr-1").param("operateType", "5").param("userId", "1"));
        // As asserted, isCollect answers the string "false" while the collect is in place and
        // "true" after deleteCollect.
        mvc.perform(post("/resourceLog/isCollect").param("resourceId", "kr-1")).andExpect(jsonPath("$.data").value("false"));
        mvc.perform(post("/resourceLog/deleteCollect").param("resourceId", "kr-1"));
        mvc.perform(post("/resourceLog/isCollect").param("resourceId", "kr-1")).andExpect(jsonPath("$.data").value("true"));
    }

    @Test
    void operationRecordsAreListed() throws Exception {
        // One record of type 3 is added for "ko-1", so the list filtered by that id has count 1.
        mvc.perform(post("/operationRecord/addItem").param("basicMetaId", "ko-1").param("operateType", "3"));
        mvc.perform(get("/operationRecord/list").param("basicMetaId", "ko-1"))
                .andExpect(jsonPath("$.count").value(1))
                .andExpect(jsonPath("$.data[0].operateType").value("3"));
    }

    @Test
    void hotSearchCountsTheWords() throws Exception {
        // Three history entries: "kh-beta" twice and "kh-alpha" once.
        for (String word : new String[] {"kh-beta", "kh-alpha", "kh-beta"}) {
            mvc.perform(post("/historySearch/addItem").param("keywords", word).param("validFlag", "true"));
        }
        // A search on the shared prefix puts "kh-beta" first, with count 2, ahead of the word that
        // was searched once.
        mvc.perform(post("/historySearch/linkSearch").contentType(MediaType.APPLICATION_JSON).content("{\"keywords\":\"kh-\"}"))
                .andExpect(jsonPath("$.data[0].keywords").value("kh-beta"))
                .andExpect(jsonPath("$.data[0].num").value(2));
    }

    // ---- overview figures and the think-tank

    @Test
    void overviewFiguresFollowTheDepartment() throws Exception {
        // Two rows for different departments. num is stored as a string, which is why "3" is
        // compared as text.
        jdbc.update("INSERT INTO crm_knowledge_view_fake (id, view_type, department, year, name, num) VALUES "
                + "('kv-1', 'project', 'kv-dept', '2024年', 'P1', '3'), ('kv-2', 'project', 'kv-other', '2024年', 'P2', '4')");
        // Filtering by "kv-dept" keeps only its row. The project figures start with its num of
        // "3", and the form list has one entry.
        postJson("/viewFake/view", JSON.parseObject("{\"departmentName\":\"kv-dept\"}"))
                .andExpect(jsonPath("$.data.viewProjectNum[0].num").value("3"))
                .andExpect(jsonPath("$.data.viewProjectForm", hasSize(1)));
    }

    /** not in one transaction: the summary is read twice, and a session-bound mapper would answer the second from its cache */
    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    void thinkTankSummaryAndFiles() throws Exception {
        // Reads the day's file count first, so the check below compares against a baseline and
        // does not depend on rows already in the table.
        long before = Long.parseLong(JSON.parseObject(mvc.perform(get("/knowledge/qualityThinkTank/QualityKnowledgeSummary"))
                .andReturn().getResponse().getContentAsString()).getJSONObject("data").getString("todayFile"));
        // These rows are committed at once because the test runs outside a transaction. The
        // finally block deletes them again.
        String id = knowledge("Think", null, null);
        String old = knowledge("Old", null, null);
        try {
            permission(id, "0", null, "1");
            // The row is marked recommended, and its times are pushed a day ahead. Ordered by
            // time, it then comes before rows already present, which is why both lists are
            // expected to start with it.
            jdbc.update("UPDATE crm_knowledge_basic_meta SET recommend = '1', create_time = DATE_ADD(NOW(), INTERVAL 1 DAY), "
                    + "update_time = DATE_ADD(NOW(), INTERVAL 1 DAY) WHERE id = ?", id);
            // one created yesterday is no file of today
            jdbc.update("UPDATE crm_knowledge_basic_meta SET create_time = DATE_SUB(CURDATE(), INTERVAL 1 SECOND) WHERE id = ?", old);
            // The expected count is before + 1. The test expects the recommended row to be counted
            // and the row moved one second before today's start to be left out.
            mvc.perform(get("/knowledge/qualityThinkTank/QualityKnowledgeSummary"))
                    .andExpect(jsonPath("$.data.todayFile").value(String.valueOf(before + 1)));
            mvc.perform(get("/knowledge/qualityThinkTank/getFilesList"))
                    .andExpect(jsonPath("$.data.newList[0].id").value(id))
                    .andExpect(jsonPath("$.data.recommendList[0].id").value(id));
        } finally {
            // Permission rows are deleted before the knowledge rows, and both ids are covered in
            // each statement.
            jdbc.update("DELETE FROM crm_knowledge_permission WHERE knowledge_id IN (?, ?)", id, old);
            jdbc.update("DELETE FROM crm_knowledge_basic_meta WHERE id IN (?, ?)", id, old);
        }
    }

    // ---- AI Q&A

    @Test
    void answerIsExactSimilarOrLeftToTheModel() throws Exception {
        // The question text starts with "kq" so it does not match questions stored by other data.
        jdbc.update("INSERT INTO crm_question_info (id, question_content, answer_content) VALUES (?, 'kq how to calibrate', 'use the gauge')",
                IdWorker.getId());
        // An exact match returns flag "1" with the stored answer.
        mvc.perform(get("/questioninfo/getAnswer").param("question", "kq how to calibrate"))
                .andExpect(jsonPath("$.data.answerFlag").value("1"))
                .andExpect(jsonPath("$.data.answer").value("use the gauge"));
        // A partial match returns flag "2" and lists the stored question under the prompt map's
        // key, without giving an answer.
        mvc.perform(get("/questioninfo/getAnswer").param("question", "kq how"))
                .andExpect(jsonPath("$.data.answerFlag").value("2"))
                .andExpect(jsonPath("$.data.promptMap['常见问题'][0]").value("kq how to calibrate"));
        // No match at all returns flag "3".
        mvc.perform(get("/questioninfo/getAnswer").param("question", "kq nothing alike"))
                .andExpect(jsonPath("$.data.answerFlag").value("3"));
    }

    @Test
    void questionRecordsOfTheUserAndPopularQuestions() throws Exception {
        // The same question is recorded twice, so the popular list later expects a count of 2 for
        // it.
        for (int i = 0; i < 2; i++) {
            postJson("/questionrecords/insertRecord", JSON.parseObject("{\"questionContent\":\"kq popular\"}"));
        }
        // This insert replies with the whole record in "data", and its id is read from there.
        String id = JSON.parseObject(postJson("/questionrecords/insertRecord", JSON.parseObject("{\"questionContent\":\"kq once\"}"))
                .andReturn().getResponse().getContentAsString()).getJSONObject("data").getString("id");
        postJson("/questionrecords/updateRecord", JSON.parseObject("{\"id\":\"" + id + "\",\"isUseful\":\"1\"}"));
        mvc.perform(post("/questionrecords/getRecord").contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + id + "}"))
                .andExpect(jsonPath("$.data.isUseful").value("1"));
        postJson("/questionrecords/deleteRecord", JSON.parseObject("{\"id\":" + id + "}"));
        // The deleted record is gone from the user's list, while both "kq popular" records are
        // still there.
        mvc.perform(post("/questionrecords/getRecordList"))
                .andExpect(jsonPath("$.data[?(@.questionContent == 'kq once')]", hasSize(0)))
                .andExpect(jsonPath("$.data[?(@.questionContent == 'kq popular')]", hasSize(2)));
        mvc.perform(post("/questionrecords/getPopularRecord"))
                .andExpect(jsonPath("$.data[?(@.questionContent == 'kq popular')].num").value(org.hamcrest.Matchers.hasItem(2)));
    }

    @Test
    void anotherUsersQuestionRecordIsNeitherShownRatedNorDeleted() throws Exception {
        // The record belongs to user 999, so the current user's endpoints are expected to leave it
        // alone.
        long other = IdWorker.getId();
        jdbc.update("INSERT INTO crm_question_records (id, question_content, user_id, del_flag, create_time) VALUES (?, 'kq theirs', 999, '0', NOW())", other);
        // Reading another user's record returns no data at all.
        mvc.perform(post("/questionrecords/getRecord").contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + other + "}"))
                .andExpect(jsonPath("$.data").doesNotExist());
        postJson("/questionrecords/updateRecord", JSON.parseObject("{\"id\":\"" + other + "\",\"isUseful\":\"1\"}"));
        postJson("/questionrecords/deleteRecord", JSON.parseObject("{\"id\":" + other + "}"));
        // still not rated ('-') and not deleted ('0')
        assertEquals("-0", jdbc.queryForObject("SELECT CONCAT(IFNULL(is_useful, '-'), del_flag) FROM crm_question_records WHERE id = ?", String.class, other));
    }

    @Test
    void cascadeDeleteOfAResourceTypeRemovesItsDescendants() throws Exception {
        long parent = dict(null, "kx-p", 1);
        long child = dict(parent, "kx-c", 1);
        long grandChild = dict(child, "kx-g", 1);
        // A single id is sent, and the reply is expected to be true.
        mvc.perform(post("/knowledgeManage/resourceTypeManage/knowledgeDict1/deleteCascade").param("ids", String.valueOf(parent)))
                .andExpect(jsonPath("$.data").value(true));
        // Parent, child and grandchild are all gone, so the count over the three ids is 0.
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM crm_knowledge_dict WHERE dict_id IN (?, ?, ?)",
                Integer.class, parent, child, grandChild));
    }

    @Test
    void anEditedKnowledgeKeepsItsCreateTimeAndCanStillBePublished() throws Exception {
        String id = newKnowledge("{\"title\":\"Anvil\",\"description\":\"d\",\"fileId\":\"" + upload("anvil.png", PNG) + "\"}");
        // Only id and title are sent. The reply returns the same id, so the row is updated, not
        // duplicated.
        postJson("/knowledgeManage/knowledgeMaintenance/knowledgeBasicMeta/insertOrUpdate",
                JSON.parseObject("{\"id\":\"" + id + "\",\"title\":\"Anvil 2\"}")).andExpect(jsonPath("$.data").value(id));
        // The edit must not clear create_time, since the body carries none.
        assertEquals(Integer.valueOf(1), jdbc.queryForObject(
                "SELECT COUNT(*) FROM crm_knowledge_basic_meta WHERE id = ? AND create_time IS NOT NULL", Integer.class, id));
        mvc.perform(get("/createKnowledge/updateAndAddKnowledge").param("id", id)).andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void knowledgeWhoseFileIsNotStoredIsNotReportedAsUploaded() throws Exception {
        long file = IdWorker.getId();
        // The file has a metadata row but no stored content behind it.
        jdbc.update("INSERT INTO sys_file_info (file_id, file_name) VALUES (?, 'missing.txt')", file);
        String id = knowledge("Missing file", null, null);
        // The file id is linked by hand, because knowledge() leaves the file column empty.
        jdbc.update("UPDATE crm_knowledge_basic_meta SET fileid = ? WHERE id = ?", String.valueOf(file), id);
        // Publishing needs the file's content, so success is expected to be false.
        mvc.perform(get("/createKnowledge/updateAndAddKnowledge").param("id", id))
                .andExpect(jsonPath("$.success").value(false));
    }
}
