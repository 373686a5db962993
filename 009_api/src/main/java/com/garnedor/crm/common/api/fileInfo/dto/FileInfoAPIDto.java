/*
 * Parameters for attachment look-ups and saves. Callers fill whichever key fits: one business id,
 * a list of business ids, attachment ids or file-record keys, with an optional security level.
 */
package com.garnedor.crm.common.api.fileInfo.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 附件查询与保存参数
 */
@Data
@ApiModel("附件参数")
public class FileInfoAPIDto {
    /**
     * A string, unlike the Long values in businessIds.
     */
    @ApiModelProperty(value = "业务id")
    private String businessId;

    @ApiModelProperty(value = "业务id集合")
    private List<Long> businessIds;

    @ApiModelProperty(value = "扩展业务id")
    private Long extendBusinessId;

    @ApiModelProperty(value = "附件id集合")
    private List<String> ids;

    @ApiModelProperty(value = "附件主键集合")
    private List<Long> fileInfoIds;

    @ApiModelProperty(value = "密级")
    private Integer securityLevel;
}
