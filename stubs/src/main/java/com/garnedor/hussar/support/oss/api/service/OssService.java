/*
 * Stand-in for the maker's platform class of this name (not served by any registry): reads the stored
 * attachments (implemented by AttachmentManagerService).
 */
package com.garnedor.hussar.support.oss.api.service;

import com.garnedor.hussar.support.oss.core.support.vo.AttachmentManagerModelVo;

public interface OssService {
    /** the attachment of this id, null when there is none */
    AttachmentManagerModelVo getByFileId(Long fileId);
}
