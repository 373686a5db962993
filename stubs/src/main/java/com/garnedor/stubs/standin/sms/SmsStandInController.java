/*
 * Stand-in for the SMS service reached through the Aliyun SDK (RPC style, setting
 * aliyun.sms.property.sys-domain = host:port/stand-in/sms). SendSms checks the numbers (comma-separated,
 * 11-digit mobile numbers), the sign name and the template, fills the template parameters into one stored
 * message per number, and answers as the service does ({Code, Message, BizId, RequestId}).
 */
package com.garnedor.stubs.standin.sms;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

@RestController
@RequestMapping("/stand-in/sms")
public class SmsStandInController {

    private final List<Map<String, Object>> sent = new CopyOnWriteArrayList<>();

    @RequestMapping({"", "/"})
    public Map<String, Object> action(@RequestParam Map<String, String> params) {
        String requestId = UUID.randomUUID().toString().toUpperCase();
        // Only Action and the send fields are read here, while the Aliyun service also checks
        // AccessKeyId, Signature and the other common parameters, so an unsigned request still
        // gets an answer from this stub.
        if (!"SendSms".equals(params.get("Action"))) {
            return answer("InvalidAction.NotFound", "不支持的接口：" + params.get("Action"), null, requestId);
        }
        String numbers = params.get("PhoneNumbers");
        if (numbers == null || numbers.isEmpty()) {
            return answer("MissingPhoneNumbers", "PhoneNumbers 不能为空", null, requestId);
        }
        List<String> phones = new ArrayList<>();
        for (String phone : numbers.split(",")) {
            if (!phone.trim().matches("1\\d{10}")) {
                return answer("isv.MOBILE_NUMBER_ILLEGAL", "非法手机号：" + phone, null, requestId);
            }
            phones.add(phone.trim());
        }
        // Any non-empty sign name and template code pass here, unlike the Aliyun service, which
        // rejects a sign or template not approved for the account.
        if (params.get("SignName") == null || params.get("SignName").isEmpty()) {
            return answer("isv.SMS_SIGNATURE_ILLEGAL", "签名不能为空", null, requestId);
        }
        if (params.get("TemplateCode") == null || params.get("TemplateCode").isEmpty()) {
            return answer("isv.SMS_TEMPLATE_ILLEGAL", "模板不能为空", null, requestId);
        }
        JSONObject templateParam = params.get("TemplateParam") == null ? new JSONObject() : JSON.parseObject(params.get("TemplateParam"));
        String bizId = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        for (String phone : phones) {
            Map<String, Object> sms = new LinkedHashMap<>();
            sms.put("bizId", bizId);
            sms.put("phone", phone);
            sms.put("signName", params.get("SignName"));
            sms.put("templateCode", params.get("TemplateCode"));
            sms.put("templateParam", templateParam);
            sms.put("outId", params.get("OutId"));
            sms.put("time", LocalDateTime.now().toString());
            sent.add(sms);
        }
        return answer("OK", "OK", bizId, requestId);
    }

    /** 发往某号码的短信 */
    @GetMapping("/records")
    public List<Map<String, Object>> records(@RequestParam String phone) {
        return sent.stream().filter(s -> phone.equals(s.get("phone"))).collect(Collectors.toList());
    }

    private static Map<String, Object> answer(String code, String message, String bizId, String requestId) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("Code", code);
        body.put("Message", message);
        if (bizId != null) {
            body.put("BizId", bizId);
        }
        body.put("RequestId", requestId);
        return body;
    }
}
