package com.garnedor.crm.common.api.config;

import lombok.Data;

/**
 * Keys under crm.docbase: the document library the files go to when docbase-enable is true.
 */
@Data
public class DocbaseConfig {
    private boolean docbaseEnable = false;

    private String docbaseUrl;

    private String systemId;

    private String systemKey;

    /**
     * 产品资料文件夹id
     */
    private String productDataFolderId;
}
