/*
 * Stand-in for the maker's integration SDK class of this name (not served by any registry): where and as
 * which client to ask for a client token.
 */
package com.garnedor.hussar.eai.client.sdk.api.bo;

import lombok.Data;

@Data
public class EaiApiSdkTokenParams {
    private String serverUrl;
    private String clientId;
    private String clientSecret;
}
