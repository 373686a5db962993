/*
 * Request data for attaching files to a business record. Business and attachment ids travel as
 * strings, unlike the Long columns in the CRM_FILE_INFO entities.
 */
package com.garnedor.crm.common.fileinfo.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 附件dto
 */
@Data
@ApiModel("附件dto")
public class FileInfoDto {

    @ApiModelProperty("业务id")
    private String businessId;

    @ApiModelProperty("业务类型")
    private String businessType;

    @ApiModelProperty("附件类型")
    private String enclosureType;

    @ApiModelProperty("附件类型说明")
    private String attachmentType;

    @ApiModelProperty("附件id集合")
    private List<String> ids;

    /**
     * This list is matched to the uploaded files by position, so its order must follow the upload
     * order.
     */
    @ApiModelProperty("各附件的数据密级（与上传文件顺序一致）")
    private List<Integer> securityLevelList;

    @ApiModelProperty("是否同步文库 1:是")
    private String docbase;
}
