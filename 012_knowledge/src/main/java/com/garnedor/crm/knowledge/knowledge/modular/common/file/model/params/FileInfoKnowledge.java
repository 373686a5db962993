/*
 * Describes one file already in storage: its storage ID, name, size and type, plus the knowledge
 * item it belongs to. createInfoByFile reads id, name and basicMetaId from it to build the
 * attachment row.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.file.model.params;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 知识附件：存储中的文件ID、名称、大小、类型
 * </p>
 */
@Data
public class FileInfoKnowledge implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String name;

    private Long size;

    private String type;

    /**
     * 所属知识ID
     */
    private String basicMetaId;
}
