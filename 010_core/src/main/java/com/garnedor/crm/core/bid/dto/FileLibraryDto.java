package com.garnedor.crm.core.bid.dto;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * <p>
 * 文库附件实体类
 * </p>
 *
 */
@Data
@ApiModel(value = "FileLibraryDto对象", description = "文库附件实体对象")
public class FileLibraryDto {

    /**
     * 文件夹名称
     */
    private String folderName;
    /**
     * parentId
     */
    private String parentId;
}
