/*
 * Stand-in for the maker's OS SDK class of this name (not served by any registry): the OAuth2 password
 * grant that asks the OS platform's authorisation server for an access token.
 */
package com.garnedor.os.sdk.request.oauth2;

import com.garnedor.os.sdk.request.AbstractRequest;
import com.garnedor.os.sdk.request.OsRequest;
import com.garnedor.os.sdk.response.oauth2.OsAccessTokenResponse;

import java.util.HashMap;
import java.util.Map;

public class OsAccessTokenRequest extends AbstractRequest implements OsRequest<OsAccessTokenResponse> {
    private String username;
    private String userSecret;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserSecret() {
        return userSecret;
    }

    public void setUserSecret(String userSecret) {
        this.userSecret = userSecret;
    }

    @Override
    public String getApiMethod() {
        return "/oauth/token";
    }

    @Override
    public Map<String, String> getAppParams() {
        Map<String, String> params = new HashMap<>(4);
        params.put("grant_type", "password");
        params.put("username", username);
        params.put("password", userSecret);
        return params;
    }

    @Override
    public Class<OsAccessTokenResponse> getResponseClass() {
        return OsAccessTokenResponse.class;
    }
}
