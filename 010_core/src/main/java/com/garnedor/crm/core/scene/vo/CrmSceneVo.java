/*
 * Returns scene data with the same fields as the scene parameter class, plus the creator, which is
 * a numeric ID here.
 */
package com.garnedor.crm.core.scene.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 场景信息
 */
@Data
public class CrmSceneVo {

    @ApiModelProperty(value = "主键")
    private String scId;

    @ApiModelProperty(value = "场景id")
    private String sceneId;

    @ApiModelProperty(value = "场景名称")
    private String sceneName;

    @ApiModelProperty(value = "模块")
    private String module;

    @ApiModelProperty(value = "是否系统场景")
    private String isSystem;

    @ApiModelProperty(value = "查询条件")
    private String query;

    @ApiModelProperty(value = "条件关系")
    private String relation;

    @ApiModelProperty(value = "是否默认")
    private String isDefault;

    @ApiModelProperty(value = "显示顺序")
    private Integer showOrder;

    /**
     * Long ID, unlike the string key fields above, so clients receive it as a JSON number.
     */
    @ApiModelProperty(value = "创建人")
    private Long creator;
}
