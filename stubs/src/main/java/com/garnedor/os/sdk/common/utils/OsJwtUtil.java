/*
 * Stand-in for the maker's OS SDK class of this name (not served by any registry): reads the claims of a
 * JWT access token. The claims (the token's middle part, base64url JSON) are handed out while the token
 * has not expired ("exp", seconds); a token that cannot be read or has expired gives an empty map.
 */
package com.garnedor.os.sdk.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class OsJwtUtil {
    private OsJwtUtil() {
    }

    public static Map<String, Object> parseToken(String token) {
        Map<String, Object> claims = new HashMap<>();
        if (token == null) {
            return claims;
        }
        String jwt = token.startsWith("Bearer ") ? token.substring(7) : token;
        String[] parts = jwt.split("\\.");
        if (parts.length < 2) {
            return claims;
        }
        try {
            String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            JSONObject json = JSON.parseObject(payload);
            if (json == null) {
                return claims;
            }
            Long exp = json.getLong("exp");
            if (exp != null && exp * 1000L < System.currentTimeMillis()) {
                return claims;
            }
            claims.putAll(json);
        } catch (RuntimeException e) {
            claims.clear();
        }
        return claims;
    }
}
