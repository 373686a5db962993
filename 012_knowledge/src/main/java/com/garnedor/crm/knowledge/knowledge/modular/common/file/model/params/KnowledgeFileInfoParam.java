/*
 * Carries the attachment query and edit fields. getEntity in the service copies these same-named
 * properties onto a KnowledgeFileInfo.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.file.model.params;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 知识附件查询参数
 * </p>
 */
@Data
public class KnowledgeFileInfoParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String basicMetaId;

    private String fileName;

    private String fileType;

    private String fileSuffix;
}
