/*
 * Stand-in for the maker's integration SDK class of this name (not served by any registry): a client
 * token and how many seconds it stays valid.
 */
package com.garnedor.hussar.eai.client.sdk.api.bo;

import lombok.Data;

@Data
public class EaiClientAuthResponse {
    private String clientToken;
    private Long expiresIn;
}
