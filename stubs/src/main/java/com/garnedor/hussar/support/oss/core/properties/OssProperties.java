/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the general
 * file-service settings (crm.attachment.download-buff-size, default 8192 bytes).
 */
package com.garnedor.hussar.support.oss.core.properties;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class OssProperties {

    @Value("${crm.attachment.download-buff-size:8192}")
    private int downloadBuffSize;

    /** buffer size used when a file is streamed to a response */
    public int getDownloadBuffSize() {
        return downloadBuffSize;
    }
}
