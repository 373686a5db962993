/*
 * Stand-in for the OA system that receives the CRM's to-do items (settings oa.host-name, oa.receive-data-url,
 * oa.delete-data-url). It keeps one item per system code, flow and receiver: isremark 0 = to do, 2 = done.
 * The delete call removes a user's item of a flow. Answers are {operResult (1 ok / 0 failed), message}.
 */
package com.garnedor.stubs.standin.oa;

import com.alibaba.fastjson.JSONObject;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

@RestController
@RequestMapping("/stand-in/oa")
public class OaStandInController {

    /** syscode|flowid|receiver -> item */
    private final Map<String, JSONObject> items = new ConcurrentHashMap<>();

    @PostMapping("/receive")
    public Map<String, Object> receive(@RequestBody JSONObject item) {
        String syscode = item.getString("syscode");
        String flowid = item.getString("flowid");
        String receiver = item.getString("receiver");
        if (empty(syscode) || empty(flowid) || empty(receiver)) {
            return answer(0, "syscode、flowid、receiver 不能为空");
        }
        if (!"0".equals(item.getString("isremark")) && !"2".equals(item.getString("isremark"))) {
            return answer(0, "isremark 只能为 0（待办）或 2（已办）");
        }
        boolean known = items.containsKey(syscode + "|" + flowid + "|" + receiver);
        items.put(syscode + "|" + flowid + "|" + receiver, item);
        return answer(1, known ? "更新成功" : "接收成功");
    }

    @PostMapping("/delete")
    public Map<String, Object> delete(@RequestBody JSONObject request) {
        JSONObject removed = items.remove(request.getString("syscode") + "|" + request.getString("flowid") + "|" + request.getString("userid"));
        return removed == null ? answer(0, "未找到待办") : answer(1, "删除成功");
    }

    /** 某人的待办（isremark=0）或已办（isremark=2） */
    @GetMapping("/items")
    public List<JSONObject> itemsOf(@RequestParam String receiver, @RequestParam(required = false) String isremark) {
        return items.values().stream().filter(i -> receiver.equals(i.getString("receiver")))
                .filter(i -> isremark == null || isremark.equals(i.getString("isremark"))).collect(Collectors.toList());
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, Object> answer(int result, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("operResult", result);
        body.put("message", message);
        return body;
    }
}
