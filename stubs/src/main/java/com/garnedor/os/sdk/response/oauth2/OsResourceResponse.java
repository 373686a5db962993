/*
 * Stand-in for the maker's OS SDK class of this name (not served by any registry): the OS platform's
 * answer to a resource (api-gateway) request.
 */
package com.garnedor.os.sdk.response.oauth2;

import lombok.Data;

@Data
public class OsResourceResponse {
    private String code;
    private String msg;
    private Object data;
}
