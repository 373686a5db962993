/*
 * Stand-in for the maker's OS SDK class of this name (not served by any registry): the authorisation
 * server's answer to a token request.
 */
package com.garnedor.os.sdk.response.oauth2;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

@Data
public class OsAccessTokenResponse {
    @JSONField(name = "access_token")
    private String accessToken;
    @JSONField(name = "token_type")
    private String tokenType;
    @JSONField(name = "expires_in")
    private Long expiresIn;
}
