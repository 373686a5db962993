/*
 * Stand-in for the project management system (PMS), reached through the integration (EAI) gateway of the
 * unified portal (setting unify.server; the paths are pms-api.*). It keeps the project contacts the CRM
 * syncs to it (pms-api.add-pms-project-contact, the request under "Type2170": an opportunity id and its
 * projectContactList), one per opportunity and CRM contact id, and lists them per opportunity. It also keeps
 * the risk library (/risks: riskId, riskName, riskType, appScope, suggestion) and pages through it for
 * pms-api.select-all-risk-list (the query under "Type7720": keyword, riskTypeList, appScopeList, current, size).
 * Answers are {code, success, msg, data}.
 */
package com.garnedor.stubs.standin.pms;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RestController
@RequestMapping("/stand-in/unify/pms")
public class PmsStandInController {

    /** opportunity id -> (CRM contact id -> project contact) */
    private final Map<String, Map<String, JSONObject>> projectContacts = new ConcurrentHashMap<>();

    /** riskId -> risk */
    private final Map<String, JSONObject> risks = new ConcurrentHashMap<>();

    @PostMapping("/project-contact")
    public Map<String, Object> addProjectContact(@RequestBody JSONObject request) {
        JSONObject type2170 = request.getJSONObject("Type2170");
        if (type2170 == null || empty(type2170.getString("opportunityId"))) {
            return answer(10001, false, "opportunityId 不能为空", null);
        }
        JSONArray contacts = type2170.getJSONArray("projectContactList");
        Map<String, JSONObject> ofProject = projectContacts.computeIfAbsent(type2170.getString("opportunityId"),
                k -> new ConcurrentHashMap<>());
        int n = 0;
        if (contacts != null) {
            for (int i = 0; i < contacts.size(); i++) {
                JSONObject contact = contacts.getJSONObject(i);
                String key = contact.getString("crmContactId");
                ofProject.put(empty(key) ? String.valueOf(ofProject.size()) : key, contact);
                n++;
            }
        }
        return answer(10000, true, "同步成功", n);
    }

    /** the project contacts of an opportunity */
    @GetMapping("/project-contact")
    public Map<String, Object> projectContacts(@RequestParam String opportunityId) {
        List<JSONObject> list = new ArrayList<>(projectContacts.getOrDefault(opportunityId, new LinkedHashMap<>()).values());
        return answer(10000, true, "查询成功", list);
    }

    /** 登记（或更新）风险；riskId 必填 */
    @PostMapping("/risks")
    public Map<String, Object> addRisk(@RequestBody JSONObject risk) {
        if (empty(risk.getString("riskId"))) {
            return answer(10001, false, "riskId 不能为空", null);
        }
        risks.put(risk.getString("riskId"), risk);
        return answer(10000, true, "保存成功", risk.getString("riskId"));
    }

    /** 风险库分页：名称含 keyword，类型在 riskTypeList 中，适用范围在 appScopeList 中 */
    @PostMapping("/risk-list")
    public Map<String, Object> riskList(@RequestBody JSONObject request) {
        JSONObject query = request.getJSONObject("Type7720");
        if (query == null) {
            return answer(10001, false, "Type7720 不能为空", null);
        }
        String keyword = query.getString("keyword");
        List<String> types = listOf(query.get("riskTypeList"));
        List<String> scopes = listOf(query.get("appScopeList"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject risk : risks.values()) {
            if ((empty(keyword) || String.valueOf(risk.getString("riskName")).contains(keyword))
                    && (types.isEmpty() || types.contains(risk.getString("riskType")))
                    && (scopes.isEmpty() || scopes.contains(risk.getString("appScope")))) {
                found.add(risk);
            }
        }
        found.sort((a, b) -> Long.compare(Long.parseLong(a.getString("riskId")), Long.parseLong(b.getString("riskId"))));
        int size = query.getInteger("size") == null ? 10 : query.getInteger("size");
        int current = query.getInteger("current") == null ? 1 : query.getInteger("current");
        int from = Math.min(found.size(), Math.max(0, (current - 1) * size));
        JSONObject page = new JSONObject();
        page.put("records", found.subList(from, Math.min(found.size(), from + size)));
        page.put("total", String.valueOf(found.size()));
        return answer(10000, true, "查询成功", page);
    }

    /** a list sent as a JSON array or as comma-separated text */
    private static List<String> listOf(Object value) {
        List<String> list = new ArrayList<>();
        if (value instanceof List) {
            ((List<?>) value).forEach(v -> list.add(String.valueOf(v)));
        } else if (value != null && !value.toString().isEmpty()) {
            for (String v : value.toString().split(",")) {
                list.add(v.trim());
            }
        }
        return list;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, Object> answer(int code, boolean success, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("success", success);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }
}
