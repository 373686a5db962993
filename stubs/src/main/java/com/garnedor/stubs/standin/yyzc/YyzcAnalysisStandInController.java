/*
 * Stand-in for the operations-support system's statistics interfaces as the unified portal's integration
 * gateway serves them (settings os-api.sale-data-by-user, user-data-by-id, contract-data, income-data,
 * invioce-data, income-data-by-customer, income-by-customer, returned-money-by-customer,
 * estimated-payment-by-customer, receipt-list-by-customer: paths below unify.server). It keeps the records it
 * is given (/records/{set}: one JSON object per record, values kept as text) in data sets named after the
 * list requests they answer:
 *   user-data-by-id                 users (LONGID, XM, XB, HEADPIC, RZSJ, XL, ZY ...)
 *   contract-data, income-data,     a salesman's contracts (HTBH, HTJE, JHTE, HTYS, QDRQ ...), incomes (HKBH, HKJE,
 *   invoice-data                    RLSJ ...) and invoices (FPBH, FPJE, CREATEDATE ...); the user code under userId
 *   income-by-customer,             a customer's contracts (htbh, htje, jhte, htys, zl, finishTime ...), incomes
 *   returned-money-by-customer,     (hkbh, hkje, htje, rlsj ...), invoices (fpbh, fpje, htje ...) and estimated
 *   receipt-list-by-customer,       payments (rq as yyyy-MM, yghk); the customer name under customer
 *   estimated-payment-by-customer
 * Requests (the filter under "body") are answered from them: user lists by LONGID (userId, comma separated); a
 * salesman's lists by userId, the date (QDRQ, RLSJ, CREATEDATE) between startTime and endTime, fullLikeParam
 * found in any field, paged by current/size, as {data, count}; the salesman's sale data as one row of the sums of
 * those three lists (HTJE, JHTE, HTYS, HKJE, FPJE; no row when none falls in the time); a customer's lists as
 * {dataList, count}; the customer's totals (htNum, htje, jhte, average zl, fpNum, ykje = sum of invoiced fpje);
 * the estimated payments summed by month or year (yearOrMonth M/Y) as a plain list. A request without a client
 * token gets code 4100, as the gateway answers. Answers are {code, success, msg, data}.
 */
package com.garnedor.stubs.standin.yyzc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

@RestController
@RequestMapping("/stand-in/unify/yyzc")
public class YyzcAnalysisStandInController {

    /** the data sets kept -> the record field their time filter reads (salesman's lists) */
    private static final Map<String, String> SETS = new LinkedHashMap<>();

    static {
        SETS.put("user-data-by-id", "");
        SETS.put("contract-data", "QDRQ");
        SETS.put("income-data", "RLSJ");
        SETS.put("invoice-data", "CREATEDATE");
        SETS.put("income-by-customer", "");
        SETS.put("returned-money-by-customer", "");
        SETS.put("receipt-list-by-customer", "");
        SETS.put("estimated-payment-by-customer", "");
    }

    /** data set -> records */
    private final Map<String, List<JSONObject>> records = new ConcurrentHashMap<>();

    /** 登记一条记录 */
    @PostMapping("/records/{set}")
    public Map<String, Object> add(@PathVariable String set, @RequestBody JSONObject record) {
        if (!SETS.containsKey(set)) {
            return answer(4001, false, "未知数据集：" + set, null);
        }
        JSONObject kept = new JSONObject(new LinkedHashMap<>());
        record.forEach((key, value) -> kept.put(key, value == null || value instanceof String ? value : JSON.toJSONString(value)));
        records.computeIfAbsent(set, s -> new CopyOnWriteArrayList<>()).add(kept);
        return answer(200, true, "success", kept);
    }

    /** 用户信息：LONGID 在 userId（逗号分隔）之中 */
    @PostMapping("/user-data-by-id")
    public Map<String, Object> users(@RequestHeader(value = "Authorization", required = false) String token,
                                     @RequestBody JSONObject request) {
        List<String> ids = Arrays.asList(String.valueOf(body(request).get("userId")).split(","));
        return listAnswer(token, "data", find("user-data-by-id", r -> ids.contains(r.getString("LONGID"))), body(request));
    }

    @PostMapping("/contract-data")
    public Map<String, Object> contracts(@RequestHeader(value = "Authorization", required = false) String token,
                                         @RequestBody JSONObject request) {
        return listAnswer(token, "data", bySalesman("contract-data", body(request)), body(request));
    }

    @PostMapping("/income-data")
    public Map<String, Object> incomes(@RequestHeader(value = "Authorization", required = false) String token,
                                       @RequestBody JSONObject request) {
        return listAnswer(token, "data", bySalesman("income-data", body(request)), body(request));
    }

    @PostMapping("/invoice-data")
    public Map<String, Object> invoices(@RequestHeader(value = "Authorization", required = false) String token,
                                        @RequestBody JSONObject request) {
        return listAnswer(token, "data", bySalesman("invoice-data", body(request)), body(request));
    }

    /** 销售数据：合同、回款、发票在时间段内的合计 */
    @PostMapping("/sale-data-by-user")
    public Map<String, Object> saleData(@RequestHeader(value = "Authorization", required = false) String token,
                                        @RequestBody JSONObject request) {
        if (empty(token)) {
            return answer(4100, false, "token失效", null);
        }
        List<JSONObject> contracts = bySalesman("contract-data", body(request));
        List<JSONObject> incomes = bySalesman("income-data", body(request));
        List<JSONObject> invoices = bySalesman("invoice-data", body(request));
        List<Map<String, String>> rows = new ArrayList<>();
        if (!contracts.isEmpty() || !incomes.isEmpty() || !invoices.isEmpty()) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("HTJE", sum(contracts, "HTJE").toPlainString());
            row.put("JHTE", sum(contracts, "JHTE").toPlainString());
            row.put("HTYS", sum(contracts, "HTYS").toPlainString());
            row.put("HKJE", sum(incomes, "HKJE").toPlainString());
            row.put("FPJE", sum(invoices, "FPJE").toPlainString());
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", rows);
        data.put("count", String.valueOf(rows.size()));
        return answer(200, true, "success", data);
    }

    @PostMapping("/income-by-customer")
    public Map<String, Object> customerContracts(@RequestHeader(value = "Authorization", required = false) String token,
                                                 @RequestBody JSONObject request) {
        return listAnswer(token, "dataList", byCustomer("income-by-customer", body(request)), body(request));
    }

    @PostMapping("/returned-money-by-customer")
    public Map<String, Object> customerIncomes(@RequestHeader(value = "Authorization", required = false) String token,
                                               @RequestBody JSONObject request) {
        return listAnswer(token, "dataList", byCustomer("returned-money-by-customer", body(request)), body(request));
    }

    @PostMapping("/receipt-list-by-customer")
    public Map<String, Object> customerInvoices(@RequestHeader(value = "Authorization", required = false) String token,
                                                @RequestBody JSONObject request) {
        return listAnswer(token, "dataList", byCustomer("receipt-list-by-customer", body(request)), body(request));
    }

    /** 客户合同、发票合计与平均账龄 */
    @PostMapping("/income-data-by-customer")
    public Map<String, Object> customerTotals(@RequestHeader(value = "Authorization", required = false) String token,
                                              @RequestBody JSONObject request) {
        if (empty(token)) {
            return answer(4100, false, "token失效", null);
        }
        List<JSONObject> contracts = byCustomer("income-by-customer", body(request));
        List<JSONObject> invoices = byCustomer("receipt-list-by-customer", body(request));
        List<JSONObject> aged = contracts.stream().filter(c -> !empty(c.getString("zl"))).collect(Collectors.toList());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("htNum", String.valueOf(contracts.size()));
        data.put("htje", sum(contracts, "htje").toPlainString());
        data.put("jhte", sum(contracts, "jhte").toPlainString());
        data.put("zl", aged.isEmpty() ? "0" : sum(aged, "zl").divide(BigDecimal.valueOf(aged.size()), 2, RoundingMode.HALF_UP).toPlainString());
        data.put("fpNum", String.valueOf(invoices.size()));
        data.put("ykje", sum(invoices, "fpje").toPlainString());
        return answer(200, true, "success", data);
    }

    /** 客户预估回款：按月（M，rq 为 yyyy-MM）或按年（Y，rq 为 yyyy）合计 */
    @PostMapping("/estimated-payment-by-customer")
    public Map<String, Object> estimatedPayments(@RequestHeader(value = "Authorization", required = false) String token,
                                                 @RequestBody JSONObject request) {
        if (empty(token)) {
            return answer(4100, false, "token失效", null);
        }
        int length = "Y".equals(body(request).getString("yearOrMonth")) ? 4 : 7;
        Map<String, BigDecimal> sums = new TreeMap<>();
        for (JSONObject payment : byCustomer("estimated-payment-by-customer", body(request))) {
            String rq = payment.getString("rq");
            if (rq != null && rq.length() >= length) {
                sums.merge(rq.substring(0, length), amount(payment, "yghk"), BigDecimal::add);
            }
        }
        List<Map<String, String>> rows = new ArrayList<>();
        sums.forEach((rq, yghk) -> {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("rq", rq);
            row.put("yghk", yghk.toPlainString());
            rows.add(row);
        });
        return answer(200, true, "success", rows);
    }

    /** 销售人员的记录：userId，日期在 startTime～endTime 之间，fullLikeParam 出现在任一字段 */
    private List<JSONObject> bySalesman(String set, JSONObject body) {
        String userId = body.getString("userId");
        String start = day(body.getString("startTime"));
        String end = day(body.getString("endTime"));
        String like = body.getString("fullLikeParam");
        String timeField = SETS.get(set);
        return find(set, r -> {
            String time = day(r.getString(timeField));
            return userId != null && userId.equals(r.getString("userId"))
                    && (start == null || time != null && time.compareTo(start) >= 0)
                    && (end == null || time != null && time.compareTo(end) <= 0)
                    && (empty(like) || r.values().stream().anyMatch(v -> v != null && v.toString().contains(like)));
        });
    }

    private List<JSONObject> byCustomer(String set, JSONObject body) {
        String customer = body.getString("customer");
        return find(set, r -> customer != null && customer.equals(r.getString("customer")));
    }

    private List<JSONObject> find(String set, Predicate<JSONObject> filter) {
        return records.getOrDefault(set, Collections.emptyList()).stream().filter(filter).collect(Collectors.toList());
    }

    /** {key: 当页记录, count: 总数}；current、size 都给出时分页 */
    private static Map<String, Object> listAnswer(String token, String key, List<JSONObject> found, JSONObject body) {
        if (empty(token)) {
            return answer(4100, false, "token失效", null);
        }
        Integer current = body.getInteger("current");
        Integer size = body.getInteger("size");
        List<JSONObject> page = found;
        if (current != null && size != null && current > 0 && size > 0) {
            int from = Math.min((current - 1) * size, found.size());
            page = found.subList(from, Math.min(from + size, found.size()));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, page);
        data.put("count", String.valueOf(found.size()));
        return answer(200, true, "success", data);
    }

    private static JSONObject body(JSONObject request) {
        JSONObject body = request.getJSONObject("body");
        return body == null ? new JSONObject() : body;
    }

    private static BigDecimal sum(List<JSONObject> found, String field) {
        return found.stream().map(r -> amount(r, field)).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static BigDecimal amount(JSONObject record, String field) {
        String value = record.getString(field);
        return empty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    /** the date part "yyyy-MM-dd" of a date or time */
    private static String day(String value) {
        return empty(value) ? null : value.length() > 10 ? value.substring(0, 10) : value;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, Object> answer(int code, boolean success, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("success", success);
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }
}
