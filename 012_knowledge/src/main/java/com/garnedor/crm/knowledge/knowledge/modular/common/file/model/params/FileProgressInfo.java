/*
 * Reports upload progress for one file as text: the file ID, a progress value and a message. The
 * all-arguments constructor takes them in that order.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.file.model.params;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 文件上传进度
 * </p>
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FileProgressInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fileId;

    /**
     * 进度
     */
    private String progress;

    /**
     * 提示
     */
    private String message;
}
