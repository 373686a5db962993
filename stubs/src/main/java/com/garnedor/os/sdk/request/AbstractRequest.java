/*
 * Stand-in for the maker's OS SDK class of this name (not served by any registry): base of the requests;
 * holds extra headers sent with the request.
 */
package com.garnedor.os.sdk.request;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractRequest {
    private final Map<String, String> headers = new HashMap<>();

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void putHeader(String name, String value) {
        headers.put(name, value);
    }
}
