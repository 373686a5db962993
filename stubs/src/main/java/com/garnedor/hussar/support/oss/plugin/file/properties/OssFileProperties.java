/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the file
 * storage settings (crm.attachment.folder, default ./data/attachments; uploads go below it).
 */
package com.garnedor.hussar.support.oss.plugin.file.properties;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class OssFileProperties {

    @Value("${crm.attachment.folder:./data/attachments}")
    private String folder;

    /** folder files are written to, ending in a separator */
    public String getFileUploadPath() {
        return folder.endsWith("/") ? folder : folder + "/";
    }
}
