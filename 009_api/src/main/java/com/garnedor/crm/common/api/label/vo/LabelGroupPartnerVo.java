/*
 * One collaborator on a label group. partnerId keys the collaboration row and userId names the
 * user. The display names cover the user, their superior, the creator and the last editor, and
 * @Data supplies the accessors.
 */
package com.garnedor.crm.common.api.label.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 标签分组协作人
 */
@Data
@ApiModel("标签分组协作人vo")
public class LabelGroupPartnerVo {
    @ApiModelProperty(value = "协作人主键")
    private Long partnerId;

    @ApiModelProperty(value = "协作人id")
    private Long userId;

    @ApiModelProperty(value = "协作人名称")
    private String userName;

    @ApiModelProperty(value = "上级名称")
    private String parentName;

    @ApiModelProperty(value = "标签分组id")
    private Long groupId;

    @ApiModelProperty(value = "创建人名称")
    private String creatorName;

    @ApiModelProperty(value = "最后修改人名称")
    private String lastEditorName;

    @ApiModelProperty(value = "删除标识")
    private String delFlag;
}
