/*
 * Exercises the product category tree, product Excel import, specification and target-profile
 * endpoints through MockMvc, checking JSON responses and raw table rows. Categories are created
 * through the save endpoint by the category helper, which then reads the new id back by name; row
 * reads a whole category row for assertions. Names start with a per-instance tag, so lookups by
 * name find one row and LIKE tag% matches only this test's data. Writes roll back after each test,
 * except in the import-failure test, which runs outside a transaction and deletes its own rows.
 */
package com.garnedor.crm.app;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Part 016_product, loaded at start by ProductServerAutoConfig.
 */
@Transactional
class ProductTest extends CrmTestBase {

    /**
     * Common prefix of all category endpoints used below.
     */
    private static final String CATEGORY = "/product/category/";

    /**
     * Prefixing rather than suffixing lets the import test find and delete its rows with LIKE
     * tag%.
     */
    private final String tag = "T" + IdWorker.getId();

    /**
     * The name "软件产品" is not tagged, so rows left by other runs may share it; hasItem tolerates
     * that. The virtual root "产品类别" is the first node of the tree.
     */
    @Test
    void aSavedCategoryHangsUnderTheRootOfTheTree() throws Exception {
        mvc.perform(post("/product/category/saveProductCategory").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"categoryName\":\"软件产品\",\"parentId\":1}"))
                .andExpect(jsonPath("$.success").value(true));

        mvc.perform(get("/product/category/treeProductCategory"))
                .andExpect(jsonPath("$.data[0].text").value("产品类别"))
                .andExpect(jsonPath("$.data[0].childrenList[*].text", hasItem("软件产品")));
    }

    private ResultActions postJson(String url, String body) throws Exception {
        // Every call through this helper must answer 200 OK before its JSON is checked.
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    /**
     * Returns the message of the cause of the exception that mvc.perform throws; assertThrows
     * fails the test if the request goes through without throwing.
     */
    private String failure(String url, String body) {
        return assertThrows(Exception.class, () -> mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body)))
                .getCause().getMessage();
    }

    /** saves a category through the page and returns its id */
    private long category(String name, Long parent, String isLeaf) throws Exception {
        // parentId is left out of the body when parent is null; such categories are placed at the
        // top level, as the path assertions in the tests show.
        postJson(CATEGORY + "saveProductCategory", "{\"categoryName\":\"" + name + "\",\"isLeaf\":\"" + isLeaf + "\""
                + (parent == null ? "" : ",\"parentId\":" + parent) + "}");
        // queryForObject requires exactly one matching row, which is why every name passed in
        // carries the tag.
        return jdbc.queryForObject("SELECT CATEGORY_ID FROM CRM_PRODUCT_CATEGORY WHERE CATEGORY_NAME = ?", Long.class, name);
    }

    /**
     * Returns the full category row keyed by column name, for checking stored paths, parents,
     * order and flags.
     */
    private Map<String, Object> row(long id) {
        return jdbc.queryForMap("SELECT * FROM CRM_PRODUCT_CATEGORY WHERE CATEGORY_ID = ?", id);
    }

    // ---- categories (/product/category)

    @Test
    void childrenAreNumberedUnderTheirParentAndCarryTheirFullPath() throws Exception {
        // The top-level parent has no parentId, and its two children are leaves ('1').
        long parent = category(tag + "硬件", null, "0");
        long first = category(tag + "服务器", parent, "1");
        long second = category(tag + "交换机", parent, "1");
        // CATEGORY_FCODE chains ids from the top down with slashes on both ends; CATEGORY_FNAME
        // chains names with only a leading slash.
        assertEquals("/" + parent + "/" + second + "/", row(second).get("CATEGORY_FCODE"));
        assertEquals("/" + tag + "硬件/" + tag + "交换机", row(second).get("CATEGORY_FNAME"));
        // Children are listed by SHOW_ORDER, which the save assigns as 1, 2 in creation order.
        mvc.perform(get(CATEGORY + "listProductCategory").param("categoryId", String.valueOf(parent)).param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.records[*].categoryId", contains(first, second)))
                .andExpect(jsonPath("$.data.records[*].showOrder", contains(1, 2)));
        mvc.perform(get(CATEGORY + "detailProductCategory").param("categoryId", String.valueOf(first)))
                .andExpect(jsonPath("$.data.parentName").value(tag + "硬件"));
        // With isRoot false the tree starts at the given category's children rather than at the
        // category itself.
        mvc.perform(get(CATEGORY + "treeProductCategoryById").param("categoryId", String.valueOf(parent)).param("isRoot", "false"))
                .andExpect(jsonPath("$.data[*].text", contains(tag + "服务器", tag + "交换机")));
        // a leaf takes no children
        assertEquals("父类产品类别为叶子节点，无法再添加子类",
                failure(CATEGORY + "saveProductCategory", "{\"categoryName\":\"" + tag + "机架\",\"parentId\":" + first + "}"));
    }

    @Test
    void theTreeIsBuiltFromTheParentIdsUnderTheVirtualRoot() throws Exception {
        long parent = category(tag + "软件", 1L, "0");
        long child = category(tag + "数据库", parent, "0");
        category(tag + "分布式", child, "1");
        String tree = mvc.perform(get(CATEGORY + "treeProductCategory")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // The path goes from the virtual root (type 'isRoot') through the parent, found by id, to
        // its only child, and then collects that child's children's texts; the result is the
        // single grandchild.
        List<Object> branch = com.jayway.jsonpath.JsonPath.read(tree, "$.data[?(@.type == 'isRoot')].childrenList[?(@.id == " + parent + ")]"
                + ".childrenList[0].childrenList[*].text");
        assertEquals(List.of(tag + "分布式"), branch);
    }

    @Test
    void aMovedCategoryGoesLastUnderItsNewParentWithANewPathButNotUnderALeaf() throws Exception {
        long from = category(tag + "甲", null, "0");
        long to = category(tag + "乙", null, "0");
        category(tag + "乙一", to, "1");
        long moved = category(tag + "甲一", from, "1");
        // moved goes from under from to under to, where 乙一 already sits.
        postJson(CATEGORY + "changeParent", "{\"categoryId\":" + moved + ",\"toCategoryId\":" + to + "}");
        assertEquals(to, row(moved).get("PARENT_ID"));
        // The moved category goes last among its new siblings: 乙一 holds order 1, so it receives 2.
        assertEquals(2, row(moved).get("SHOW_ORDER"));
        assertEquals("/" + tag + "乙/" + tag + "甲一", row(moved).get("CATEGORY_FNAME"));
        long leaf = jdbc.queryForObject("SELECT CATEGORY_ID FROM CRM_PRODUCT_CATEGORY WHERE CATEGORY_NAME = ?", Long.class, tag + "乙一");
        // Moving a category under a leaf is refused.
        assertEquals("父类产品类别为叶子节点，无法转移",
                failure(CATEGORY + "changeParent", "{\"categoryId\":" + from + ",\"toCategoryId\":" + leaf + "}"));
    }

    @Test
    void aCategoryMovesPastItsNeighbourAndTheDragOrderNumbersTheList() throws Exception {
        long parent = category(tag + "父", null, "0");
        long a = category(tag + "A", parent, "1");
        long b = category(tag + "B", parent, "1");
        // Traced through the assertions: with isUp "0", b swaps ahead of a, so the same call made
        // again is refused because b is already first.
        postJson(CATEGORY + "singleMove", "{\"categoryId\":" + b + ",\"isUp\":\"0\"}");
        assertEquals(List.of(b, a), jdbc.queryForList("SELECT CATEGORY_ID FROM CRM_PRODUCT_CATEGORY WHERE PARENT_ID = ? ORDER BY SHOW_ORDER", Long.class, parent));
        assertEquals("已经是第一个，无法上移", failure(CATEGORY + "singleMove", "{\"categoryId\":" + b + ",\"isUp\":\"0\"}"));
        // saveTreeOrder numbers the categories 1, 2 in array order, which puts a back ahead of b.
        postJson(CATEGORY + "saveTreeOrder", "[{\"categoryId\":" + a + "},{\"categoryId\":" + b + "}]");
        assertEquals(1, row(a).get("SHOW_ORDER"));
        assertEquals(2, row(b).get("SHOW_ORDER"));
    }

    @Test
    void aCategoryWithChildrenOrProductsIsKeptAndAnEmptyOneIsFlaggedDeleted() throws Exception {
        long parent = category(tag + "父", null, "0");
        long sold = category(tag + "在售", parent, "1");
        long empty = category(tag + "空", parent, "1");
        // The body is the bare id, not a JSON object; parent still holds two children, so the
        // delete is refused.
        assertEquals("当前类别下含有子类，不允许删除", failure(CATEGORY + "deleteProductCategory", String.valueOf(parent)));
        // sold receives a live product and empty a deleted one ('1').
        jdbc.update("INSERT INTO crm_product (product_id, product_name, product_category_id, del_flag) VALUES (?, ?, ?, '0'), (?, ?, ?, '1')",
                IdWorker.getId(), tag, sold, IdWorker.getId(), tag, empty);
        assertEquals("当前类别下有关联产品，请移除产品后再执行此操作", failure(CATEGORY + "deleteProductCategory", String.valueOf(sold)));
        // a deleted product does not hold its category
        postJson(CATEGORY + "deleteProductCategory", String.valueOf(empty)).andExpect(jsonPath("$.data").value(true));
        assertEquals("1", row(empty).get("DEL_FLAG"));
        // After the soft delete the list under parent shows only sold.
        mvc.perform(get(CATEGORY + "listProductCategory").param("categoryId", String.valueOf(parent)).param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.records[*].categoryId", contains(sold)));
    }

    // ---- import (/product/productReadExcel)

    /** the page's import template with one row per name, the price (fifth column) beside it where given */
    private ResultActions importRows(String[]... rows) throws Exception {
        // The template is downloaded from the export endpoint and filled in place, so the columns
        // match what the import expects.
        XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(
                mvc.perform(get("/product/productexportTemplate")).andReturn().getResponse().getContentAsByteArray()));
        Sheet sheet = book.getSheetAt(0);
        for (int i = 0; i < rows.length; i++) {
            // Row 0 is kept as the template's header, so data starts at row index 1; a name goes
            // into column 0 with the tag prefixed, and a price, when given, into column index 4.
            Row row = sheet.createRow(i + 1);
            row.createCell(0).setCellValue(tag + rows[i][0]);
            if (rows[i].length > 1) {
                row.createCell(4).setCellValue(rows[i][1]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        book.write(out);
        // The multipart part must be named "file"; its content type is left null.
        return mvc.perform(multipart("/product/productReadExcel").file(new MockMultipartFile("file", "产品.xlsx", null, out.toByteArray())));
    }

    @Test
    void twoRowsFilledIntoTheTemplateAreImportedAndListed() throws Exception {
        importRows(new String[] {"甲"}, new String[] {"乙"}).andExpect(jsonPath("$.msg").value("导入成功"));
        // Filtering by the tag matches exactly the two imported names.
        postJson("/product/queryProductList", "{\"current\":1,\"size\":10,\"productName\":\"" + tag + "\"}")
                .andExpect(jsonPath("$.data.records", hasSize(2)));
    }

    /**
     * NOT_SUPPORTED runs this test outside the test transaction, so the import really commits
     * whatever it writes; the finally block removes any tagged products either way.
     */
    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    void aFileWithARowThatCannotBeSavedImportsNoneOfItsRows() throws Exception {
        try {
            // The second row's price "面议" is not a number, and the test expects the whole file to
            // be refused, the valid first row included.
            importRows(new String[] {"甲", "10"}, new String[] {"乙", "面议"}).andExpect(jsonPath("$.msg").value("导入失败"));
            assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM crm_product WHERE product_name LIKE ?", Integer.class, tag + "%"));
        } finally {
            jdbc.update("DELETE FROM crm_product WHERE product_name LIKE ?", tag + "%");
        }
    }

    // ---- specifications (/productSpecification)

    @Test
    void aProductsSpecificationsComeWithTheValuesOfTheirTypes() throws Exception {
        // The product id is never inserted into crm_product; only specification rows refer to it.
        long product = IdWorker.getId();
        long color = IdWorker.getId();
        // The type '旧' is flagged deleted ('1') and must not be listed.
        jdbc.update("INSERT INTO CRM_SPECIFICATION_TYPE (SPECIFICATION_TYPE_ID, PRODUCT_ID, SPECIFICATION_TYPE_NAME, DEL_FLAG) VALUES (?, ?, '颜色', '0'), (?, ?, '旧', '1')",
                color, product, IdWorker.getId(), product);
        jdbc.update("INSERT INTO CRM_SPECIFICATION_TYPE_VALUE (SPECIFICATION_TYPE_VALUE_ID, SPECIFICATION_TYPE_ID, PRODUCT_ID, SPECIFICATION_TYPE_VALUE) "
                + "VALUES (?, ?, ?, '红'), (?, ?, ?, '蓝')", IdWorker.getId(), color, product, IdWorker.getId(), color, product);
        // Of the three specifications only 红色款 is both displayed ('1') and undeleted, so it alone
        // is expected.
        jdbc.update("INSERT INTO CRM_SPECIFICATION (SPECIFICATION_ID, PRODUCT_ID, SPECIFICATION_NAME, PRICE, DISPLAY_FLAG, DEL_FLAG) "
                + "VALUES (?, ?, '红色款', 10, '1', '0'), (?, ?, '停售款', 8, '0', '0'), (?, ?, '删除款', 9, '1', '1')",
                IdWorker.getId(), product, IdWorker.getId(), product, IdWorker.getId(), product);
        mvc.perform(get("/productSpecification/queryListByProductId").param("productId", String.valueOf(product)))
                .andExpect(jsonPath("$.data.specTypeList[*].specificationTypeName", contains("颜色")))
                .andExpect(jsonPath("$.data.specTypeList[0].valueList[*].specificationTypeValue", contains("红", "蓝")))
                .andExpect(jsonPath("$.data.specList[*].specificationName", contains("红色款")));
        // The switch is a GET that writes specification_switch in crm_base_config; the test
        // transaction rolls that change back afterwards.
        mvc.perform(get("/productSpecification/changeMainSwitch").param("configValue", "0"))
                .andExpect(jsonPath("$.success").value(true));
        assertEquals("0", jdbc.queryForObject("SELECT CONFIG_VALUE FROM crm_base_config WHERE CONFIG_KEY = 'specification_switch'", String.class));
    }

    @Test
    void aSpecificationInUseByAnOpportunityOrTwoPriceListsCannotBeDeleted() throws Exception {
        long inOpportunity = IdWorker.getId();
        long inPriceLists = IdWorker.getId();
        long inOnePriceList = IdWorker.getId();
        // The opportunity line refers to the specification only through specification_id.
        jdbc.update("INSERT INTO crm_opportunity_product (id, specification_id, del_flag) VALUES (?, ?, '0')", IdWorker.getId(), inOpportunity);
        // inPriceLists appears in two price-list details and inOnePriceList in one.
        jdbc.update("INSERT INTO CRM_QUOTE_PRICE_LIST_DETAIL (PRICE_LIST_DETAIL_ID, SPEC_ID, DEL_FLAG) VALUES (?, ?, '0'), (?, ?, '0'), (?, ?, '0')",
                IdWorker.getId(), inPriceLists, IdWorker.getId(), inPriceLists, IdWorker.getId(), inOnePriceList);
        String check = "/productSpecification/delCheck";
        postJson(check, "{\"specificationIds\":[" + inOpportunity + "]}").andExpect(jsonPath("$.msg").value("fail"));
        postJson(check, "{\"specificationIds\":[" + inPriceLists + "]}").andExpect(jsonPath("$.msg").value("fail"));
        // A single price-list detail on its own does not block the delete, while an opportunity
        // line or two details do.
        postJson(check, "{\"specificationIds\":[" + inOnePriceList + "]}").andExpect(jsonPath("$.msg").value("ok"));
    }

    // ---- target profiles (/productTargetProfile, /productTargetProfileApi)

    @Test
    void anOpportunitysProfileMatchesAreReplacedAndShownWithTheirLabels() throws Exception {
        long product = IdWorker.getId();
        long opportunity = IdWorker.getId();
        long anyTrade = IdWorker.getId();
        long nature = IdWorker.getId();
        long custom = IdWorker.getId();
        // The type '1' profile has an empty value, the type '2' one holds "2,1", and the type '3'
        // one is custom text; the lookup below shows the first two as labels, in the order of the
        // codes.
        jdbc.update("INSERT INTO CRM_PRODUCT_TARGET_PROFILE (TARGET_PROFILE_ID, PRODUCT_ID, PROFILE_TYPE, PROFILE_VALUE, DEL_FLAG, CREATE_TIME) "
                + "VALUES (?, ?, '1', '', '0', NOW()), (?, ?, '2', ?, '0', NOW()), (?, ?, '3', '预算百万以上', '0', NOW())",
                anyTrade, product, nature, product, "2,1", custom, product);
        String save = "[{\"targetProfileId\":" + custom + ",\"opportunityId\":" + opportunity + ",\"productId\":" + product + ",\"isMatched\":\"0\"}]";
        postJson("/productTargetProfile/saveOpptyTargetProfile", save);
        // The second save flips isMatched to "1" for the same opportunity and profile. Afterwards
        // only one row remains and it holds "1", so each save replaces the earlier match instead
        // of adding a row.
        postJson("/productTargetProfile/saveOpptyTargetProfile", save.replace("\"0\"", "\"1\""));
        assertEquals(List.of("1"), jdbc.queryForList("SELECT IS_MATCHED FROM CRM_OPPTY_PRODUCT_PROFILE WHERE OPPORTUNITY_ID = ?", String.class, opportunity));

        String api = "/productTargetProfileApi/selectOpptyTargetProfileById";
        // productId is sent as a string here and as a number further down; both calls return data.
        postJson(api, "{\"opportunityId\":" + opportunity + ",\"productId\":\"" + product + "\"}")
                .andExpect(jsonPath("$.data[*].profileValue", contains("客户行业：不限行业", "客户性质：民营企业,国有企业", "预算百万以上")))
                .andExpect(jsonPath("$.data[2].isMatched").value("1"));
        // Deleting the custom profile leaves only the type '1' and '2' profiles in the lookup.
        postJson("/productTargetProfile/delCustomTargetProfile", "{\"targetProfileId\":" + custom + "}");
        postJson(api, "{\"opportunityId\":" + opportunity + ",\"productId\":" + product + "}")
                .andExpect(jsonPath("$.data[*].profileType", contains("1", "2")));
        // without the product nothing is looked up
        postJson(api, "{\"opportunityId\":" + opportunity + "}").andExpect(content().string(""));
    }

    @Test
    void aMovedCategoryTakesItsChildrenAlongCanGoToTheRootButNotUnderItself() throws Exception {
        long from = category(tag + "丙", null, "0");
        long to = category(tag + "丁", null, "0");
        // moved has a child of its own, so its subtree has to be rewritten when it moves.
        long moved = category(tag + "丙一", from, "0");
        long child = category(tag + "丙一甲", moved, "0");
        postJson(CATEGORY + "changeParent", "{\"categoryId\":" + moved + ",\"toCategoryId\":" + to + "}");
        // Moving moved under to also rewrites the id path and the name path of its child.
        assertEquals("/" + to + "/" + moved + "/" + child + "/", row(child).get("CATEGORY_FCODE"));
        assertEquals("/" + tag + "丁/" + tag + "丙一/" + tag + "丙一甲", row(child).get("CATEGORY_FNAME"));
        // Moving to id 1 puts the category at the top: PARENT_ID becomes 1, and the child's name
        // path then starts at moved.
        postJson(CATEGORY + "changeParent", "{\"categoryId\":" + moved + ",\"toCategoryId\":1}");
        assertEquals(1L, row(moved).get("PARENT_ID"));
        assertEquals("/" + tag + "丙一/" + tag + "丙一甲", row(child).get("CATEGORY_FNAME"));
        // The target is moved's own child, so the move is refused.
        assertEquals("目标类别不能为自身或其子类，无法转移",
                failure(CATEGORY + "changeParent", "{\"categoryId\":" + moved + ",\"toCategoryId\":" + child + "}"));
    }
}
