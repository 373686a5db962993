package com.garnedor.crm.core.api.fileinfo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 附件关联业务参数
 */
@Data
public class FileInfoAPIDto {

    @ApiModelProperty(value = "附件id")
    private List<String> ids;

    @ApiModelProperty(value = "业务id")
    private String businessId;
}
