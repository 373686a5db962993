/*
 * Stand-in for the maker's integration SDK class of this name (not served by any registry): one request to
 * an integrated server: its address, the calling client, headers, path and JSON body.
 */
package com.garnedor.hussar.eai.client.sdk.api.bo;

import lombok.Data;

import java.util.Map;

@Data
public class EaiApiSdkRequestParams {
    private String serverUrl;
    private String clientId;
    private Map<String, Object> header;
    private String uri;
    private Map<String, Object> body;
}
