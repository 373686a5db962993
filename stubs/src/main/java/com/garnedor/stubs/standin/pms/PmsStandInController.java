/*
 * Stand-in for the project management system (PMS), reached through the integration (EAI) gateway of the
 * unified portal (setting unify.server; the paths are pms-api.*). It keeps the project contacts the CRM
 * syncs to it (pms-api.add-pms-project-contact, the request under "Type2170": an opportunity id and its
 * projectContactList), one per opportunity and CRM contact id, and lists them per opportunity.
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
