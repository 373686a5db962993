/*
 * Stand-in for the company-data (business registration) look-up service (settings crm.tianyancha.url and
 * crm.tianyancha.token). It keeps the company records it is given (/companies) and answers the search
 * (/services/open/search/2.0: name contains the word, paged) and the base-information look-up
 * (/services/open/ic/baseinfo/normal: exact name or credit code) from them. A request without a token gets
 * error_code 300003, a search or look-up without result error_code 300000, as the service answers.
 */
package com.garnedor.stubs.standin.companydata;

import com.alibaba.fastjson.JSONObject;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

@RestController
@RequestMapping("/stand-in/companydata")
public class CompanyDataStandInController {

    /** company id -> record */
    private final Map<Long, JSONObject> companies = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);

    /** 登记企业（name 必填，id 不给时自动编号） */
    @PostMapping("/companies")
    public Map<String, Object> add(@RequestBody JSONObject company) {
        if (company.getString("name") == null || company.getString("name").isEmpty()) {
            return answer(300001, "企业名称不能为空", null);
        }
        long id = company.getLong("id") == null ? ids.incrementAndGet() : company.getLong("id");
        company.put("id", id);
        companies.put(id, company);
        return answer(0, "ok", id);
    }

    @GetMapping("/services/open/search/2.0")
    public Map<String, Object> search(@RequestHeader(value = "Authorization", required = false) String token,
                                      @RequestParam String word, @RequestParam(defaultValue = "20") int pageSize,
                                      @RequestParam(defaultValue = "1") int pageNum) {
        // Any non-empty Authorization value passes here, while the company-data service itself
        // answers only to a token it has issued.
        if (token == null || token.isEmpty()) {
            return answer(300003, "token无效", null);
        }
        List<JSONObject> matched = companies.values().stream()
                .filter(c -> c.getString("name").contains(word))
                .sorted(Comparator.comparing((JSONObject c) -> c.getString("name").length()).thenComparing(c -> c.getLong("id")))
                .collect(Collectors.toList());
        if (matched.isEmpty()) {
            return answer(300000, "无数据", null);
        }
        int size = Math.max(pageSize, 1);
        int from = Math.min((Math.max(pageNum, 1) - 1) * size, matched.size());
        List<JSONObject> items = matched.subList(from, Math.min(from + size, matched.size())).stream().map(c -> {
            JSONObject item = new JSONObject(new LinkedHashMap<>());
            for (String key : new String[]{"id", "name", "type", "regStatus", "estiblishTime", "regCapital", "companyType",
                "legalPersonName", "regNumber", "creditCode", "orgNumber", "base"}) {
                item.put(key, c.get(key));
            }
            item.put("matchType", "公司名称匹配");
            return item;
        }).collect(Collectors.toList());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("total", matched.size());
        result.put("items", items);
        return answer(0, "ok", result);
    }

    @GetMapping("/services/open/ic/baseinfo/normal")
    public Map<String, Object> baseInfo(@RequestHeader(value = "Authorization", required = false) String token,
                                        @RequestParam String keyword) {
        if (token == null || token.isEmpty()) {
            return answer(300003, "token无效", null);
        }
        return companies.values().stream()
                .filter(c -> keyword.equals(c.getString("name")) || keyword.equals(c.getString("creditCode")))
                .findFirst().map(c -> answer(0, "ok", c)).orElseGet(() -> answer(300000, "无数据", null));
    }

    private static Map<String, Object> answer(int code, String reason, Object result) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error_code", code);
        body.put("reason", reason);
        body.put("result", result);
        return body;
    }
}
