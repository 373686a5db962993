/*
 * Exercises the product, price-manual, product-category and product-analysis endpoints through
 * MockMvc against a real database. Each test first seeds its own rows with JDBC and then checks
 * the JSON responses or reads the tables back. Names carry a per-instance tag, so name filters and
 * lookups by name only match rows from the current test. The class-level @Transactional makes
 * Spring's test support roll back each test's writes when it ends. A refused request is checked by
 * catching the exception mvc.perform throws and comparing the message of its cause.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Part 010_core, products of the opportunity area (product, productprice, pricemanual, chanpinguanli):
 * product lists and details, prices per price manual, product managers and the product form pages.
 */
@Transactional
class ProductPriceTest extends CrmTestBase {

    /**
     * JUnit creates a new instance for each test method, so every test gets a fresh id here; for
     * example, product("数据库", ...) stores "数据库" followed by this number as its product_name.
     */
    final String tag = String.valueOf(IdWorker.getId());

    /**
     * Unlike the helper in ProductTest, this one does not assert an OK status, so tests that only
     * care about later database state can ignore the response.
     */
    ResultActions postJson(String url, String json) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Inserts a listed, enabled, undeleted product with manager id 1 and returns its new id. Only
     * product_name carries the tag; short_name keeps the bare name, which is what some tree views
     * show.
     */
    long product(String name, int price) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_product (product_id, product_name, short_name, product_price, product_manager, product_manager_name, "
                + "is_put, state, del_flag, create_time) VALUES (?, ?, ?, ?, 1, '管理员', '1', '1', '0', NOW())", id, name + tag, name, price);
        return id;
    }

    /**
     * Inserts an enabled, undeleted, non-standard price manual (is_stand '0') under a tagged name.
     * Those three flag values are what the condition query in
     * thePriceFormPagesReadTheManualsAndPrices filters on.
     */
    long manual(String name) {
        long id = IdWorker.getId();
        jdbc.update("INSERT INTO crm_price_manual (price_manual_id, price_manual, is_stand, state, del_flag) VALUES (?, ?, '0', '1', '0')",
                id, name + tag);
        return id;
    }

    @Test
    void aPriceIsNumberedAndListedUnderItsManualAndTheProductLeavesTheChoice() throws Exception {
        long product = product("数据库", 100000);
        long other = product("中间件", 50000);
        long manual = manual("标准手册");
        // The ids and the price go out as JSON strings; the service assigns the price's number,
        // which the list below expects to start with "CP".
        postJson("/productPrice/add", "{\"productId\":\"" + product + "\",\"productName\":\"数据库" + tag + "\",\"priceManualId\":\"" + manual
                + "\",\"price\":\"95000\",\"delFlag\":\"0\"}").andExpect(jsonPath("$.msg").value("保存成功"));

        postJson("/productPrice/selectCrmProductPriceList", "{\"priceManualId\":\"" + manual + "\",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records", hasSize(1)))
                .andExpect(jsonPath("$.data.records[0].price").value("95000"))
                .andExpect(jsonPath("$.data.records[0].productPriceNumber").value(org.hamcrest.Matchers.startsWith("CP")));
        // the products still without a price in the manual
        postJson("/product/selectByPriceManual", "{\"priceManualId\":\"" + manual + "\",\"productName\":\"" + tag + "\",\"current\":1,\"size\":50}")
                .andExpect(jsonPath("$.data.records[*].productId", hasItem(other)))
                .andExpect(jsonPath("$.data.records[*].productId", not(hasItem(product))));
    }

    @Test
    void aDeletedPriceManualLeavesTheList() throws Exception {
        long manual = manual("渠道手册");
        postJson("/priceManual/selectCrmPriceManualList", "{\"current\":1,\"size\":200}")
                .andExpect(jsonPath("$.data.records[*].priceManual", hasItem("渠道手册" + tag)));
        // The response is not checked; the delete is verified instead by del_flag turning to '1',
        // so the row is flagged rather than removed.
        postJson("/priceManual/deleteCrmPriceManualByPriceManualIds", "{\"priceManualIds\":[\"" + manual + "\"]}");
        assertEquals("1", jdbc.queryForObject("SELECT del_flag FROM crm_price_manual WHERE price_manual_id = ?", String.class, manual));
    }

    @Test
    void theProductListAndDetailsShowTheProductItsManagersAndPrices() throws Exception {
        long product = product("存储", 30000);
        postJson("/product/queryProductList", "{\"current\":1,\"size\":10,\"productName\":\"存储" + tag + "\"}")
                .andExpect(jsonPath("$.data.records", hasSize(1)))
                .andExpect(jsonPath("$.data.records[0].productPrice").value("30000"));
        // Here productId is sent as a JSON number, whereas the price requests above send it as a
        // string.
        postJson("/product/manager/save", "{\"productId\":" + product + ",\"managerId\":2,\"managerName\":\"张三\"}")
                .andExpect(jsonPath("$.success").value(true));
        postJson("/product/manager/list", "{\"productId\":" + product + ",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records[0].managerName").value("张三"));
        postJson("/product/queryProductDetails", "{\"productId\":" + product + "}")
                .andExpect(jsonPath("$.data.productName").value("存储" + tag));
        mvc.perform(get("/product/operate").param("productId", String.valueOf(product)))
                .andExpect(jsonPath("$.data.viewOperate").value(true));

        // the manager list only takes ids to delete
        Exception refused = assertThrows(Exception.class, () -> postJson("/product/manager/delete", "[]"));
        // The refusal arrives as the cause of the exception thrown out of mvc.perform, not as an
        // error body.
        assertEquals("参数不能为空", refused.getCause().getMessage());
    }

    @Test
    void theProductFormPagesReadAndEditTheProduct() throws Exception {
        long product = product("网关", 8000);
        mvc.perform(get("/chanpinguanli/datasourceFolder/product5/formQuery").param("id", String.valueOf(product)))
                .andExpect(jsonPath("$.data.productName").value("网关" + tag));
        // Because the body carries an existing productId, the save updates the row and answers
        // with that id as a string; the price goes from 8000 to 9000.0, which the next formQuery
        // reads back.
        postJson("/chanpinguanli/datasourceFolder/crmProduct1/insertOrUpdate", "{\"productId\":" + product + ",\"productName\":\"网关" + tag
                + "\",\"productPrice\":9000.0,\"productManager\":1,\"productManagerName\":\"管理员\",\"specificationList\":[],\"securityLevel\":1}")
                .andExpect(jsonPath("$.data").value(String.valueOf(product)));
        mvc.perform(get("/chanpinguanli/datasourceFolder/crmProduct1/formQuery").param("id", String.valueOf(product)))
                .andExpect(jsonPath("$.data.productPrice").value(9000.0));
        // The page is fetched with size 500 and checked with hasItem, so the test depends on the
        // tagged product falling within those first 500 rows.
        postJson("/chanpinguanli/datasourceFolder/crmProduct1/hussarQueryPage", "{\"current\":1,\"size\":500}")
                .andExpect(jsonPath("$.data.data[*].productName", hasItem("网关" + tag)));
    }

    @Test
    void thePriceFormPagesReadTheManualsAndPrices() throws Exception {
        long product = product("路由器", 6000);
        long manual = manual("代理手册");
        postJson("/productPrice/add", "{\"productId\":\"" + product + "\",\"productName\":\"路由器" + tag + "\",\"priceManualId\":\"" + manual
                + "\",\"priceManualName\":\"代理手册" + tag + "\",\"price\":\"5500\",\"delFlag\":\"0\"}");
        // The new price's id is read back by product, which finds exactly one row because the
        // product was created in this test; the table and column names are spelled as the schema
        // has them.
        Long price = jdbc.queryForObject("SELECT prodouct_price_id FROM crm_prodouct_price WHERE product_id = ?", Long.class, product);

        // The price was posted as the string "5500" but comes back as the number 5500.0.
        mvc.perform(get("/chanpinguanli/datasourceFolder/crmProdouctPrice2/formQuery").param("id", String.valueOf(price)))
                .andExpect(jsonPath("$.data.price").value(5500.0))
                .andExpect(jsonPath("$.data.priceManualName").value("代理手册" + tag));
        postJson("/chanpinguanli/datasourceFolder/crmPriceManual2/hussarQuerycrmPriceManual2Condition_1", "{\"crmPriceManual2IsStandEqual\":\"0\","
                + "\"crmPriceManual2DelFlagEqual\":\"0\",\"crmPriceManual2StateEqual\":\"1\"}")
                .andExpect(jsonPath("$.data.data[*].priceManual", hasItem("代理手册" + tag)));
        mvc.perform(get("/chanpinguanli/datasourceFolder/product1/formQuery").param("id", String.valueOf(product)))
                .andExpect(jsonPath("$.data.productName").value("路由器" + tag));
    }

    @Test
    void theCategoryTreesHangEachProductUnderItsCategory() throws Exception {
        // The parent is saved with isLeaf '0' so that it can take the child saved next; each id is
        // then found again by its tagged name.
        postJson("/product/category/saveProductCategory", "{\"categoryName\":\"软件" + tag + "\",\"parentId\":1,\"isLeaf\":\"0\"}");
        long parent = jdbc.queryForObject("SELECT category_id FROM crm_product_category WHERE category_name = ?", Long.class, "软件" + tag);
        postJson("/product/category/saveProductCategory", "{\"categoryName\":\"数据库" + tag + "\",\"parentId\":" + parent + ",\"isLeaf\":\"1\"}");
        long leaf = jdbc.queryForObject("SELECT category_id FROM crm_product_category WHERE category_name = ?", Long.class, "数据库" + tag);
        long product = product("星河", 1000);
        // Products are hung on a category only through product_category_id, set here directly.
        jdbc.update("UPDATE crm_product SET product_category_id = ? WHERE product_id = ?", leaf, product);

        // The filter selects the node whose id is the new parent, and the leaf is its first and
        // only child.
        String branch = "$.data[?(@.id == " + parent + ")].childrenList[0]";
        mvc.perform(get("/product/categoryTreeList"))
                .andExpect(jsonPath(branch + ".text", contains("数据库" + tag)))
                .andExpect(jsonPath(branch + ".childrenList[*].id", contains(product)));
        // within the test's transaction MyBatis gives back the same category rows, with what the call before hung on them
        mvc.perform(get("/product/lazyCategoryTreeList").param("categoryId", String.valueOf(leaf)))
                .andExpect(jsonPath(branch + ".childrenList[*].text", hasItem("星河")));
        // Search results label each category with its full path, joined by "/" from the parent
        // down to the match.
        mvc.perform(get("/product/searchCategoryList").param("keyword", "数据库" + tag))
                .andExpect(jsonPath("$.data[*].label", hasItem("软件" + tag + "/数据库" + tag)));
    }

    @Test
    void aProductWithoutAttachmentsIsDeletedButNotOneOfAnOpportunity() throws Exception {
        long product = product("网闸", 2000);
        long sold = product("防火墙", 3000);
        // An opportunity line pointing at sold is enough to block its deletion; the opportunity id
        // itself points at no row.
        jdbc.update("INSERT INTO crm_opportunity_product (id, opportunity_id, product_id, del_flag) VALUES (?, ?, ?, '0')",
                IdWorker.getId(), IdWorker.getId(), sold);
        // The unlinked product is soft-deleted: the call returns true and del_flag becomes '1'.
        postJson("/product/deleteProduct", "{\"productIds\":[\"" + product + "\"]}").andExpect(jsonPath("$.data").value(true));
        assertEquals("1", jdbc.queryForObject("SELECT del_flag FROM crm_product WHERE product_id = ?", String.class, product));
        Exception refused = assertThrows(Exception.class, () -> postJson("/product/deleteProduct", "{\"productIds\":[\"" + sold + "\"]}"));
        assertEquals("产品已关联到商机，不允许删除", refused.getCause().getMessage());
    }

    @Test
    void theProductAnalysisCountsTheOngoingAndWonOpportunitiesOfTheProduct() throws Exception {
        long product = product("分析", 100);
        long process = IdWorker.getId();
        long[] stages = {IdWorker.getId(), IdWorker.getId(), IdWorker.getId()};
        // Three stages of one process are created, typed '00', '10' and '20'.
        jdbc.update("INSERT INTO crm_opportunity_stage (customer_stage_id, stage_process_id, stage_type, del_flag) "
                + "VALUES (?, ?, '00', '0'), (?, ?, '10', '0'), (?, ?, '20', '0')", stages[0], process, stages[1], process, stages[2], process);
        // one opportunity at each stage and one without a stage, each with one line of the product
        Long[] opportunityStages = {stages[0], stages[1], stages[2], null};
        int[] amounts = {1000, 2000, 4000, 300};
        // Traced through the expectations below: lines at the '00' and '10' stages count as
        // ongoing (1000 + 2000 = 3000), the '20' line counts as won (4000), and the 300 line has
        // no stage or process and is counted in neither.
        for (int i = 0; i < amounts.length; i++) {
            long opportunity = IdWorker.getId();
            jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, customer_stage_id, stage_process_id, charge_person_id, "
                    + "own_department, del_flag, create_time) VALUES (?, ?, ?, ?, 1, 100001, '0', NOW())", opportunity, "商机" + i + tag,
                    opportunityStages[i], opportunityStages[i] == null ? null : process);
            jdbc.update("INSERT INTO crm_opportunity_product (id, opportunity_id, product_id, total_price, del_flag) VALUES (?, ?, ?, ?, '0')",
                    IdWorker.getId(), opportunity, product, amounts[i]);
        }
        // With a stageProcessId given, only that process's opportunities are counted. The list
        // holds a single entry for the product, whose id is returned as a string.
        postJson("/product/analysis/account", "{\"productId\":" + product + ",\"stageProcessId\":" + process + "}")
                .andExpect(jsonPath("$.data.unfinishCount").value(2))
                .andExpect(jsonPath("$.data.unfinishOppporunityAmount").value("3000"))
                .andExpect(jsonPath("$.data.winCount").value(1))
                .andExpect(jsonPath("$.data.winOppporunityAmount").value("4000"))
                .andExpect(jsonPath("$.data.list[*].productId", contains(String.valueOf(product))))
                .andExpect(jsonPath("$.data.list[0].unFinishAmount").value(3000.0))
                .andExpect(jsonPath("$.data.list[0].winAmount").value(4000.0));
    }

    @Test
    void withoutAProcessTheProductAnalysisCountsEachOngoingOpportunityOnce() throws Exception {
        long first = product("分析甲", 100), second = product("分析乙", 100);
        // in the stages of the base data's default process: 需求 (2), 方案 (4) and 谈判 (5) ongoing, 赢单 won
        Object[][] lines = {{first, "2", 10000}, {first, "4", 15000}, {first, "9223372036854775801", 30000}, {second, "5", 5000},
                {second, "9223372036854775801", 7000}};
        for (Object[] line : lines) {
            long opportunity = IdWorker.getId();
            jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, customer_stage_id, stage_process_id, charge_person_id, "
                    + "own_department, del_flag, create_time) VALUES (?, ?, ?, 810100, 1, 100001, '0', NOW())", opportunity, "商机" + tag, line[1]);
            jdbc.update("INSERT INTO crm_opportunity_product (id, opportunity_id, product_id, total_price, del_flag) VALUES (?, ?, ?, ?, '0')",
                    IdWorker.getId(), opportunity, line[0], line[2]);
        }
        // No stageProcessId is sent here, and the products go in as a list. Ongoing lines are
        // 10000 + 15000 + 5000 = 30000 across 3 opportunities and 2 products, won lines are 30000
        // + 7000 = 37000, and the first product's ongoing total is 10000 + 15000 = 25000.
        postJson("/product/analysis/account", "{\"products\":[" + first + "," + second + "]}")
                .andExpect(jsonPath("$.data.unfinishCount").value(3))
                .andExpect(jsonPath("$.data.unfinishProductCount").value(2))
                .andExpect(jsonPath("$.data.unfinishOppporunityAmount").value("30000"))
                .andExpect(jsonPath("$.data.winOppporunityAmount").value("37000"))
                .andExpect(jsonPath("$.data.list[?(@.productId == '" + first + "')].unFinishAmount", contains(25000.0)));
    }

    @Test
    void aNewProductIsSavedThroughTheProductForm() throws Exception {
        // Without a productId the same form endpoint inserts a new product, which is counted by
        // its tagged name afterwards.
        postJson("/chanpinguanli/datasourceFolder/crmProduct1/insertOrUpdate", "{\"productName\":\"新品" + tag
                + "\",\"productPrice\":700.0,\"productManager\":1,\"productManagerName\":\"管理员\",\"specificationList\":[],\"securityLevel\":1}")
                .andExpect(jsonPath("$.success").value(true));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM crm_product WHERE product_name = ?", Integer.class, "新品" + tag));
    }

    @Test
    void savingAProductTwiceKeepsOneSetOfSpecificationsProfilesAndPrices() throws Exception {
        long product = product("交换机", 4000);
        // Both switches are on, and the body carries one specification type with one value, one
        // specification and one target profile.
        String body = "{\"productId\":" + product + ",\"productName\":\"交换机" + tag + "\",\"productPrice\":4000.0,\"productManager\":1,"
                + "\"productManagerName\":\"管理员\",\"specificationSwitch\":\"1\",\"targetProfileSwitch\":\"1\","
                + "\"specificationTypeList\":[{\"specificationTypeName\":\"颜色\",\"valueList\":[{\"specificationTypeValue\":\"红\"}]}],"
                + "\"specificationList\":[{\"specificationName\":\"红色款\",\"price\":10}],"
                + "\"productTargetProfileList\":[{\"profileType\":\"3\",\"profileValue\":\"预算百万以上\"}]}";
        // The same body is saved twice for the same product, and each save answers with the
        // product's id.
        for (int i = 0; i < 2; i++) {
            postJson("/chanpinguanli/datasourceFolder/product5/insertOrUpdate", body)
                    .andExpect(jsonPath("$.data").value(String.valueOf(product)));
        }
        // After the second save each of these tables still holds a single live row for the
        // product, so a repeated save does not add a second set.
        for (String table : new String[] {"CRM_SPECIFICATION_TYPE", "CRM_SPECIFICATION", "CRM_PRODUCT_TARGET_PROFILE"}) {
            assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE PRODUCT_ID = ? AND DEL_FLAG = '0'",
                    Integer.class, product), table);
        }
        // These two tables are counted without a DEL_FLAG filter, so exactly one row of each may
        // exist in total after both saves.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM CRM_SPECIFICATION_TYPE_VALUE WHERE PRODUCT_ID = ?", Integer.class, product));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM CRM_QUOTE_PRICE_LIST_DETAIL WHERE PRODUCT_ID = ?", Integer.class, product));
    }

    @Test
    void theDetailsOfADeletedProductAreEmpty() throws Exception {
        long product = product("旧款", 100);
        // The product is soft-deleted directly in the table, bypassing the delete endpoint.
        jdbc.update("UPDATE crm_product SET del_flag = '1' WHERE product_id = ?", product);
        // The request still succeeds, but the details come back without any data.
        postJson("/product/queryProductDetails", "{\"productId\":" + product + "}")
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void theProductDetailsCountTheChargePersonAsManagerAndEveryoneAsTeam() throws Exception {
        long product = product("团队", 100);
        // Two team members are tied to the product with business_type '10'; only person 1 has
        // is_charge '1'. The details count that one as a product manager and both as team members.
        jdbc.update("INSERT INTO crm_team_member (team_member_id, team_member_name, person_id, business_id, business_type, is_charge, del_flag) "
                + "VALUES (?, '管理员', 1, ?, '10', '1', '0'), (?, '成员', 2, ?, '10', '0', '0')",
                IdWorker.getId(), product, IdWorker.getId(), product);
        postJson("/product/queryProductDetails", "{\"productId\":" + product + "}")
                .andExpect(jsonPath("$.data.productManagerAmount").value(1))
                .andExpect(jsonPath("$.data.memberAmount").value(2));
    }
}
