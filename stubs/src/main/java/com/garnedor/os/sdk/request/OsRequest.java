/*
 * Stand-in for the maker's OS SDK class of this name (not served by any registry): a request to the OS
 * platform: its path, its form parameters and the class its JSON answer is read into.
 */
package com.garnedor.os.sdk.request;

import java.util.Map;

public interface OsRequest<T> {
    String getApiMethod();

    Map<String, String> getAppParams();

    Class<T> getResponseClass();
}
