/*
 * Drives the quote, quote-detail and bid endpoints through the mock MVC and checks both the JSON
 * replies and the rows behind them with direct SQL. Opportunities, quotes and products are seeded
 * straight into the database by the quote and detail helpers, while details and bids go in through
 * the API, so each test exercises the write path it then asserts on. Every name carries the
 * per-instance tag and every quote and bid hangs off one per-instance opportunity, so lookups by
 * name or opportunity match only this test's rows; the class-level transaction rolls them back
 * afterwards.
 */
package com.garnedor.crm.app;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Part 010_core, quotes of an opportunity (quote, quotedetail) and bids (bid): the quote total summed from
 * its details, the sync of a quote's products to its opportunity, and a bid through its stages.
 */
@Transactional
class QuoteTest extends CrmTestBase {

    /**
     * Unique suffix appended to every seeded name, so the name filters and by-name id lookups
     * below find only this test's rows.
     */
    final String tag = String.valueOf(IdWorker.getId());
    /**
     * One opportunity per test instance; the quote helper creates it lazily and every quote and
     * bid of the test refers to it.
     */
    final long opportunityId = IdWorker.getId();

    ResultActions postJson(String url, String json) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    long quote(String name) {
        // Inserts the opportunity only on the first call, so a test with several quotes reuses it
        // instead of inserting a duplicate key.
        if (jdbc.queryForObject("SELECT COUNT(*) FROM crm_opportunity WHERE opportunity_id = ?", Integer.class, opportunityId) == 0) {
            jdbc.update("INSERT INTO crm_opportunity (opportunity_id, opportunity_name, charge_person_id, opportunity_amount, state, del_flag) "
                    + "VALUES (?, ?, 1, 1000, '1', '0')", opportunityId, "商机" + tag);
        }
        long id = IdWorker.getId();
        // The quote is written directly with discount '100' and the tagged opportunity name, which
        // the quote list later echoes back as opportunityName.
        jdbc.update("INSERT INTO crm_quote (quote_id, quote_name, opportunity_id, opportunity_name, discount, state, del_flag) "
                + "VALUES (?, ?, ?, ?, '100', '1', '0')", id, name + tag, opportunityId, "商机" + tag);
        return id;
    }

    /**
     * Adds one detail through the API. The product row is seeded first with INSERT IGNORE, so a
     * second call with the same product id, as the sync test makes, keeps the existing product
     * instead of failing; subtotal and total both take the given total.
     */
    void detail(long quoteId, long productId, String price, String number, String total) throws Exception {
        jdbc.update("INSERT IGNORE INTO crm_product (product_id, product_name, product_price, del_flag) VALUES (?, ?, ?, '0')",
                productId, "产品" + productId, price);
        postJson("/quoteDetail/add", "{\"quoteId\":" + quoteId + ",\"productId\":" + productId + ",\"productName\":\"产品" + productId
                + "\",\"sellPrice\":\"" + price + "\",\"productNumber\":\"" + number + "\",\"productSubtotal\":\"" + total
                + "\",\"productTotal\":\"" + total + "\",\"delFlag\":\"0\"}").andExpect(jsonPath("$.msg").value("保存成功"));
    }

    @Test
    void theQuoteTotalIsTheSumOfItsDetails() throws Exception {
        long id = quote("报价");
        // Two details of 2 × 45000 = 90000 and 1 × 10000 = 10000, so the quote total checked next
        // is 100000, returned as the string "100000.0".
        detail(id, IdWorker.getId(), "45000", "2", "90000");
        detail(id, IdWorker.getId(), "10000", "1", "10000");

        postJson("/Quote/selectCrmQuoteList", "{\"current\":1,\"size\":10,\"quoteName\":\"报价" + tag + "\"}")
                .andExpect(jsonPath("$.data.records[0].totalPrice").value("100000.0"))
                .andExpect(jsonPath("$.data.records[0].opportunityName").value("商机" + tag));
        postJson("/quoteDetail/selectCrmQuoteDetailList", "{\"quoteId\":\"" + id + "\",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records", hasSize(2)));

        // Picks out the 90000 detail by its total; deleting it must leave only the 10000 detail
        // and drop the quote total to 10000.
        Long first = jdbc.queryForObject("SELECT quote_detail_id FROM crm_quote_detail WHERE quote_id = ? AND product_total = '90000'", Long.class, id);
        postJson("/quoteDetail/deleteCrmCrmQuoteDetail", "{\"quoteDetailIds\":[\"" + first + "\"]}");
        postJson("/quoteDetail/selectCrmQuoteDetailList", "{\"quoteId\":\"" + id + "\",\"current\":1,\"size\":10}")
                .andExpect(jsonPath("$.data.records[*].productTotal", hasItem("10000")))
                .andExpect(jsonPath("$.data.records", hasSize(1)));
        // the quote total no longer counts the deleted detail
        postJson("/Quote/selectCrmQuoteList", "{\"current\":1,\"size\":10,\"quoteName\":\"报价" + tag + "\"}")
                .andExpect(jsonPath("$.data.records[0].totalPrice").value("10000.0"));
    }

    @Test
    void aQuoteSyncsItsProductsToTheOpportunityAndAnotherQuoteThenMayNot() throws Exception {
        long product = IdWorker.getId();
        long id = quote("同步");
        detail(id, product, "45000", "2", "90000");
        // Syncing copies the detail into the opportunity's products and records the quote on the
        // opportunity, which the SQL checks below read back.
        postJson("/quote/synToOpportunity", "{\"quoteId\":" + id + "}").andExpect(jsonPath("$.msg").value("同步成功"));

        Map<String, Object> line = jdbc.queryForMap("SELECT sell_price, product_number, total_price FROM crm_opportunity_product "
                + "WHERE opportunity_id = ? AND product_id = ? AND del_flag = '0'", opportunityId, product);
        assertEquals(45000.0, ((Number) line.get("sell_price")).doubleValue());
        assertEquals(90000.0, ((Number) line.get("total_price")).doubleValue());
        // syn_quote now holds this quote's id; that mark is what makes the second quote's sync
        // below fail.
        assertEquals(id, (long) jdbc.queryForObject("SELECT syn_quote FROM crm_opportunity WHERE opportunity_id = ?", Long.class, opportunityId));

        // A second quote of the same opportunity, for the same product, must be refused with
        // success false once another quote has synced.
        long other = quote("另一");
        detail(other, product, "1", "1", "1");
        postJson("/quote/synToOpportunity", "{\"quoteId\":\"" + other + "\"}")
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.msg").value("商机已经被其他报价同步过了，同步失败"));
    }

    @Test
    void aDeletedQuoteLeavesTheList() throws Exception {
        long id = quote("删除");
        // Removal goes through the del-flag endpoint; the filtered list must then report a total
        // of 0.
        postJson("/quote/updateDelFlagByQuoteIds", "{\"quoteIds\":[\"" + id + "\"]}").andExpect(jsonPath("$.success").value(true));
        postJson("/Quote/selectCrmQuoteList", "{\"current\":1,\"size\":10,\"name\":\"删除" + tag + "\"}")
                .andExpect(jsonPath("$.data.total").value(0));
    }

    @Test
    void aBidMovesThroughItsStagesToItsResultAndIsDeleted() throws Exception {
        // A bid added through the API starts at stage "1", as the list check below asserts.
        postJson("/bid/add", "{\"bidName\":\"招标" + tag + "\",\"bidNumber\":\"ZB-" + tag + "\",\"opportunityId\":" + opportunityId
                + ",\"opportunityName\":\"商机" + tag + "\",\"bidType\":\"1\",\"chargePerson\":1,\"chargePersonName\":\"管理员\"}")
                .andExpect(jsonPath("$.msg").value("保存成功"));
        // The tagged name is unique, so this lookup yields exactly one id.
        Long bid = jdbc.queryForObject("SELECT bid_id FROM t_jxdzn_bid WHERE bid_name = ?", Long.class, "招标" + tag);
        postJson("/bid/list", "{\"current\":1,\"size\":10,\"keyWord\":\"招标" + tag + "\"}")
                .andExpect(jsonPath("$.data.list[0].bidStage").value("1"));

        // Result type 7 moves the bid to stage 6, and the SQL check below expects state "2".
        postJson("/bid/changeResult", "{\"bidId\":" + bid + ",\"resultType\":\"7\",\"bidIdList\":[\"" + bid + "\"]}")
                .andExpect(jsonPath("$.success").value(true));
        mvc.perform(get("/bid/detail").param("id", String.valueOf(bid)))
                .andExpect(jsonPath("$.data.resultType").value("7"))
                .andExpect(jsonPath("$.data.bidStage").value("6"));
        // result 7 (won) marks the bid state 2
        assertEquals("2", jdbc.queryForObject("SELECT state FROM t_jxdzn_bid WHERE bid_id = ?", String.class, bid));

        postJson("/bid/deleteBidByIds", "{\"bidIdList\":[\"" + bid + "\"]}").andExpect(jsonPath("$.msg").value("删除成功"));
        // Deletion is soft: the query still finds exactly one row, now with del_state "1".
        List<String> states = jdbc.queryForList("SELECT del_state FROM t_jxdzn_bid WHERE bid_id = ?", String.class, bid);
        assertEquals(List.of("1"), states);
    }

    /** a bid of the test's opportunity, added through the API; chargePerson: its JSON fields, or "" for none */
    long bid(String name, String chargePerson) throws Exception {
        // chargePerson is pasted into the JSON as it stands, so it must begin with a comma or be
        // empty.
        postJson("/bid/add", "{\"bidName\":\"" + name + tag + "\",\"bidNumber\":\"ZB-" + tag + "\",\"opportunityId\":" + opportunityId
                + ",\"opportunityName\":\"商机" + tag + "\",\"bidType\":\"1\"" + chargePerson + "}").andExpect(jsonPath("$.msg").value("保存成功"));
        // The add reply carries only a message, so the new id is read back by the tagged name.
        return jdbc.queryForObject("SELECT bid_id FROM t_jxdzn_bid WHERE bid_name = ?", Long.class, name + tag);
    }

    @Test
    void aQuoteIsAttachedToABidAndTakenOffAgain() throws Exception {
        long quote = quote("投标报价");
        long bid = bid("报价", ",\"chargePerson\":1,\"chargePersonName\":\"管理员\"");
        // The same stage request is sent before and after the quote is taken off, so the two
        // replies differ only by the attachment.
        String stage = "{\"bidId\":" + bid + ",\"bidStage\":\"3\"}";
        // updateStage with a quoteIdList links the quote to the bid.
        postJson("/bid/updateStage", "{\"bidId\":" + bid + ",\"quoteIdList\":[" + quote + "]}").andExpect(jsonPath("$.success").value(true));
        postJson("/bid/selectStage", stage).andExpect(jsonPath("$.data.quoteList[*].quoteId", contains(String.valueOf(quote))));
        // the detail lists the bid's quotes only, not the other quote of its opportunity
        quote("未关联");
        mvc.perform(get("/bid/detail").param("id", String.valueOf(bid)))
                .andExpect(jsonPath("$.data.quoteList[*].quoteId", contains(String.valueOf(quote))));
        // Taking the linked quote off answers "删除成功"; repeating it for the now unlinked quote
        // answers "删除失败".
        postJson("/bid/deleteQuoteIdList", "{\"bidId\":" + bid + ",\"quoteIdList\":[" + quote + "]}").andExpect(jsonPath("$.msg").value("删除成功"));
        postJson("/bid/selectStage", stage).andExpect(jsonPath("$.data.quoteList", empty()));
        // a quote that is not attached is not taken off
        postJson("/bid/deleteQuoteIdList", "{\"bidId\":" + bid + ",\"quoteIdList\":[" + quote + "]}").andExpect(jsonPath("$.msg").value("删除失败"));
    }

    @Test
    void theUsersOwnBidIsTransferredAndABidWithoutChargePersonIsNot() throws Exception {
        long bid = bid("自己的", ",\"chargePerson\":1,\"chargePersonName\":\"管理员\"");
        long other = IdWorker.getId();
        // The receiving user is seeded directly, with the fresh id as key and as suffix of the
        // account name.
        jdbc.update("INSERT INTO sys_users (id, user_account, user_name, department_id, security_level, tenant_id, is_delete, account_status) "
                + "VALUES (?, ?, '接收人', 100001, 1, 1, 0, 1)", other, "u" + other);
        // Transfer from user 1 to the new user; %d receives the bid id, so the one template serves
        // both attempts.
        String transfer = "[{\"bidId\":%d,\"oldChargePersonId\":\"1\",\"newChargePersonId\":\"" + other + "\",\"newChargePersonName\":\"接收人\"}]";
        postJson("/bid/transfer", String.format(transfer, bid)).andExpect(jsonPath("$.data.msgList", contains("转移成功")));
        // charge_person now holds the receiver's id.
        assertEquals(other, (long) jdbc.queryForObject("SELECT charge_person FROM t_jxdzn_bid WHERE bid_id = ?", Long.class, bid));

        // A bid added with an empty fragment has no charge person, so its transfer reports the
        // failure text in msgList instead of moving it.
        postJson("/bid/transfer", String.format(transfer, bid("未分配", ""))).andExpect(jsonPath("$.data.msgList", contains("转移失败。失败原因：投标未分配")));
    }
}
