/*
 * Stand-in for the EIM / IM server (setting crm.eim.eim-url; its token server is the server named in
 * 010_core's mp_push.setting). It keeps what it is sent in memory: issued tokens (OAuth password grant at
 * /oauth/token), pushed messages per receiver (/push/message), group chats with their members, admin and
 * messages (/im/v2/groups...), unread counts (/im/v1/message/getUnreadMsgNumCRM) and ads per position
 * (/ad/v1/ad...) with their images (/attachment/fileDownloadThumbnail). Answers are {success, code, message,
 * data}; code 20001 = no such group. As the server does, it takes a doubled slash in a path as one: the base
 * address ends with "/", and most paths the CRM appends to it begin with one.
 */
package com.garnedor.stubs.standin.eim;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.filter.OncePerRequestFilter;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

@RestController
@RequestMapping("/stand-in/eim")
public class EimStandInController {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** token -> expiry */
    private final Map<String, LocalDateTime> tokens = new ConcurrentHashMap<>();
    /** receiver -> pushed messages */
    private final Map<String, List<JSONObject>> pushed = new ConcurrentHashMap<>();
    /** room id -> group */
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    /** ad id -> ad */
    private final Map<String, JSONObject> ads = new ConcurrentHashMap<>();

    /** forwards a path under /stand-in/eim/ that holds "//" to the same path with single slashes */
    @Component
    @Order(Ordered.HIGHEST_PRECEDENCE)
    static class DoubledSlashes extends OncePerRequestFilter {
        @Override
        protected boolean shouldNotFilter(HttpServletRequest request) {
            String path = request.getRequestURI().substring(request.getContextPath().length());
            return !path.startsWith("/stand-in/eim/") || !path.contains("//");
        }

        @Override
        protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
                throws ServletException, IOException {
            String path = request.getRequestURI().substring(request.getContextPath().length());
            request.getRequestDispatcher(path.replaceAll("/{2,}", "/")).forward(request, response);
        }
    }

    private static class Room {
        String roomID;
        String roomName;
        String adminID;
        String groupType;
        final Map<String, String> users = new LinkedHashMap<>();
        final List<JSONObject> messages = new CopyOnWriteArrayList<>();
    }

    private static Map<String, Object> answer(boolean success, String code, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", success);
        body.put("code", code);
        body.put("message", message);
        body.put("data", data);
        return body;
    }

    private boolean valid(String token) {
        LocalDateTime expiry = token == null ? null : tokens.get(token);
        return expiry != null && expiry.isAfter(LocalDateTime.now());
    }

    private static Map<String, Object> unauthorized() {
        return answer(false, "401", "token无效或已过期", null);
    }

    /** OAuth 密码模式取 token */
    @PostMapping("/oauth/token")
    public ResponseEntity<Map<String, Object>> token(@RequestParam Map<String, String> form) {
        Map<String, Object> body = new LinkedHashMap<>();
        // Any non-empty user name and password get a token here, while an OAuth 2.0 password grant
        // issues one only for valid credentials.
        if (!"password".equals(form.get("grant_type")) || isEmpty(form.get("username")) || isEmpty(form.get("password"))) {
            body.put("error", "invalid_request");
            body.put("error_description", "缺少用户名或密码");
            return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(body);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, LocalDateTime.now().plusSeconds(7200));
        body.put("access_token", token);
        body.put("token_type", "bearer");
        body.put("expires_in", 7200);
        body.put("scope", form.get("scope"));
        return ResponseEntity.ok(body);
    }

    /** 消息推送：按接收人保存 */
    @PostMapping("/push/message")
    public Map<String, Object> push(@RequestBody JSONObject request) {
        JSONArray users = request.getJSONArray("users");
        if (users == null || users.isEmpty() || request.get("message") == null) {
            return answer(false, "400", "未设置接收人或消息", 0);
        }
        String sentAt = LocalDateTime.now().format(TIME);
        for (Object user : users) {
            JSONObject message = new JSONObject(new LinkedHashMap<>());
            message.put("id", UUID.randomUUID().toString());
            message.put("receiver", String.valueOf(user));
            message.put("message", request.get("message"));
            message.put("time", sentAt);
            message.put("read", false);
            pushed.computeIfAbsent(String.valueOf(user), k -> new CopyOnWriteArrayList<>()).add(message);
        }
        return answer(true, "0", "ok", users.size());
    }

    /** 某人收到的推送消息；read=true 时标为已读 */
    @GetMapping("/push/messages")
    public List<JSONObject> pushedTo(@RequestParam String user, @RequestParam(defaultValue = "false") boolean read) {
        List<JSONObject> list = new ArrayList<>(pushed.getOrDefault(user, new ArrayList<>()));
        if (read) {
            list.forEach(m -> m.put("read", true));
        }
        return list;
    }

    /** 建群：管理员、创建人与请求体中的成员 */
    @PostMapping("/im/v2/groups")
    public Map<String, Object> createGroup(@RequestHeader(value = "Authorization", required = false) String token,
                                           @RequestParam(required = false) String adminID, @RequestParam String userId,
                                           @RequestParam(required = false) String groupType,
                                           @RequestParam(required = false) String roomName, @RequestBody(required = false) JSONObject body) {
        if (!valid(token)) {
            return unauthorized();
        }
        Room room = new Room();
        room.roomID = UUID.randomUUID().toString().replace("-", "");
        room.roomName = roomName;
        room.adminID = isEmpty(adminID) || "null".equals(adminID) ? userId : adminID;
        room.groupType = groupType;
        addUsers(room, body == null ? null : body.getJSONArray("users"));
        room.users.putIfAbsent(userId, null);
        room.users.putIfAbsent(room.adminID, null);
        rooms.put(room.roomID, room);
        return answer(true, "0", "ok", room.roomID);
    }

    @GetMapping("/im/v2/groups/detail")
    public Map<String, Object> detail(@RequestHeader(value = "Authorization", required = false) String token,
                                      @RequestParam String roomID, @RequestParam String userId) {
        if (!valid(token)) {
            return unauthorized();
        }
        Room room = rooms.get(roomID);
        if (room == null) {
            return answer(false, "20001", "群组不存在", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("roomID", room.roomID);
        data.put("roomName", room.roomName);
        data.put("adminID", room.adminID);
        data.put("users", room.users.entrySet().stream().map(e -> {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", e.getKey());
            user.put("userName", e.getValue());
            return user;
        }).collect(Collectors.toList()));
        data.put("unreadCount", unread(room, userId));
        return answer(true, "0", "ok", data);
    }

    /** 群消息：发送 */
    @PostMapping("/im/v2/groups/messages")
    public Map<String, Object> say(@RequestParam String roomID, @RequestParam String userId, @RequestBody JSONObject body) {
        Room room = rooms.get(roomID);
        if (room == null) {
            return answer(false, "20001", "群组不存在", null);
        }
        if (!room.users.containsKey(userId)) {
            return answer(false, "20002", "不是群成员", null);
        }
        JSONObject message = new JSONObject(new LinkedHashMap<>());
        message.put("sender", userId);
        message.put("content", body.getString("content"));
        message.put("time", LocalDateTime.now().format(TIME));
        message.put("readBy", new JSONArray());
        room.messages.add(message);
        return answer(true, "0", "ok", room.messages.size());
    }

    /** 群消息：读取（读过即为已读） */
    @GetMapping("/im/v2/groups/messages")
    public Map<String, Object> read(@RequestParam String roomID, @RequestParam String userId) {
        Room room = rooms.get(roomID);
        if (room == null) {
            return answer(false, "20001", "群组不存在", null);
        }
        room.messages.forEach(m -> {
            if (!m.getJSONArray("readBy").contains(userId)) {
                m.getJSONArray("readBy").add(userId);
            }
        });
        return answer(true, "0", "ok", room.messages);
    }

    @PostMapping("/im/v2/groups/addUser")
    public Map<String, Object> addUser(@RequestHeader(value = "Authorization", required = false) String token,
                                       @RequestParam String roomID, @RequestBody(required = false) JSONObject body) {
        if (!valid(token)) {
            return unauthorized();
        }
        Room room = rooms.get(roomID);
        if (room == null) {
            return answer(false, "20001", "群组不存在", false);
        }
        addUsers(room, body == null ? null : body.getJSONArray("users"));
        return answer(true, "0", "ok", true);
    }

    @PostMapping("/im/v2/groups/joinMultiGroups")
    public Map<String, Object> joinMultiGroups(@RequestHeader(value = "Authorization", required = false) String token,
                                               @RequestParam String roomIDList, @RequestBody(required = false) JSONObject body) {
        if (!valid(token)) {
            return unauthorized();
        }
        List<Room> found = new ArrayList<>();
        for (String roomID : roomIDList.split(",")) {
            Room room = rooms.get(roomID.trim());
            if (room == null) {
                return answer(false, "20001", "群组不存在：" + roomID, false);
            }
            found.add(room);
        }
        found.forEach(room -> addUsers(room, body == null ? null : body.getJSONArray("users")));
        return answer(true, "0", "ok", true);
    }

    @PostMapping("/im/v2/groups/deleteUser")
    public Map<String, Object> deleteUser(@RequestHeader(value = "Authorization", required = false) String token,
                                          @RequestParam String roomID, @RequestBody(required = false) JSONArray users) {
        if (!valid(token)) {
            return unauthorized();
        }
        Room room = rooms.get(roomID);
        if (room == null) {
            return answer(false, "20001", "群组不存在", false);
        }
        if (users != null) {
            for (int i = 0; i < users.size(); i++) {
                String id = users.getJSONObject(i).getString("userId");
                if (id != null && !id.equals(room.adminID)) {
                    room.users.remove(id);
                }
            }
        }
        return answer(true, "0", "ok", true);
    }

    /** 转让群主：新管理员入群，quit=1 时原管理员退群 */
    @PostMapping("/im/v2/groups/transfer")
    public Map<String, Object> transfer(@RequestHeader(value = "Authorization", required = false) String token,
                                        @RequestBody JSONArray transfers) {
        if (!valid(token)) {
            return unauthorized();
        }
        boolean all = true;
        for (int i = 0; i < transfers.size(); i++) {
            JSONObject transfer = transfers.getJSONObject(i);
            Room room = rooms.get(transfer.getString("roomID"));
            if (room == null) {
                all = false;
                continue;
            }
            String oldAdmin = room.adminID;
            room.adminID = transfer.getString("userID");
            room.users.putIfAbsent(room.adminID, null);
            if ("1".equals(transfer.getString("quit")) && oldAdmin != null && !oldAdmin.equals(room.adminID)) {
                room.users.remove(oldAdmin);
            }
        }
        return answer(all, all ? "0" : "20001", all ? "ok" : "部分群组不存在", all);
    }

    /** 未读数：未读的推送消息与所在群中他人发的未读消息 */
    @GetMapping("/im/v1/message/getUnreadMsgNumCRM")
    public Map<String, Object> unreadCount(@RequestHeader(value = "Authorization", required = false) String token,
                                           @RequestParam String userId) {
        if (!valid(token)) {
            return unauthorized();
        }
        long count = pushed.getOrDefault(userId, new ArrayList<>()).stream().filter(m -> !m.getBooleanValue("read")).count();
        for (Room room : rooms.values()) {
            if (room.users.containsKey(userId)) {
                count += unread(room, userId);
            }
        }
        return answer(true, "0", "ok", (int) count);
    }

    /** 广告登记 */
    @PostMapping("/ad/v1/ad")
    public Map<String, Object> addAd(@RequestBody JSONObject ad) {
        if (isEmpty(ad.getString("positionId")) || isEmpty(ad.getString("title"))) {
            return answer(false, "400", "广告位与标题不能为空", null);
        }
        String id = isEmpty(ad.getString("adID")) ? UUID.randomUUID().toString() : ad.getString("adID");
        ad.put("adID", id);
        ad.putIfAbsent("createTime", LocalDateTime.now().format(TIME));
        ads.put(id, ad);
        return answer(true, "0", "ok", id);
    }

    /** 广告位上当前在投放期内的广告，按显示顺序 */
    @GetMapping("/ad/v1/ad/position")
    public Map<String, Object> adsOf(@RequestHeader(value = "Authorization", required = false) String token,
                                     @RequestParam String positionId) {
        if (!valid(token)) {
            return unauthorized();
        }
        String now = LocalDateTime.now().format(TIME);
        List<JSONObject> list = ads.values().stream()
                .filter(ad -> positionId.equals(ad.getString("positionId")))
                .filter(ad -> isEmpty(ad.getString("startTime")) || ad.getString("startTime").compareTo(now) <= 0)
                .filter(ad -> isEmpty(ad.getString("endTime")) || ad.getString("endTime").compareTo(now) >= 0)
                .map(ad -> {
                    JSONObject copy = new JSONObject(new LinkedHashMap<>(ad));
                    copy.remove("image");
                    return copy;
                })
                .sorted(Comparator.comparing(ad -> ad.getIntValue("showOrder")))
                .collect(Collectors.toList());
        return answer(true, "0", "ok", list);
    }

    /** 广告图片（登记时以 base64 的 image 给出） */
    @GetMapping("/attachment/fileDownloadThumbnail")
    public ResponseEntity<byte[]> thumbnail(@RequestParam String fileId) {
        JSONObject ad = ads.get(fileId);
        if (ad == null || isEmpty(ad.getString("image"))) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok(Base64.getDecoder().decode(ad.getString("image")));
    }

    private static void addUsers(Room room, JSONArray users) {
        if (users == null) {
            return;
        }
        for (int i = 0; i < users.size(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (!isEmpty(user.getString("userId"))) {
                room.users.put(user.getString("userId"), user.getString("userName"));
            }
        }
    }

    private static long unread(Room room, String userId) {
        return room.messages.stream().filter(m -> !userId.equals(m.getString("sender")))
                .filter(m -> !m.getJSONArray("readBy").contains(userId)).count();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
