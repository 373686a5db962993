package com.garnedor.crm.core.tabletemplate.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.garnedor.crm.core.product.vo.ProductVo;
import com.garnedor.crm.core.tabletemplate.model.TableFieldGroupEntity;
import com.garnedor.crm.core.tabletemplate.model.TableTemplateFieldEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 表格模板
 */
@Data
@ApiModel("表格模板")
public class TableTemplateVO {

    @ApiModelProperty("模板id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long templateId;

    @ApiModelProperty("模板名称")
    private String templateName;

    @ApiModelProperty("需求类型：1 通用需求，2 产品需求")
    private String reqType;

    @ApiModelProperty("关联产品id，逗号分隔")
    private String productId;

    @ApiModelProperty("使用状态：0 禁用，1 启用")
    private String useState;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("创建人姓名")
    private String creatorName;

    @ApiModelProperty("最后修改人姓名")
    private String lastEditorName;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("最后修改时间")
    private LocalDateTime lastTime;

    @ApiModelProperty("关联产品")
    private List<ProductVo> productVoList;

    @ApiModelProperty("字段分组")
    private List<TableFieldGroupEntity> fieldGroupList;

    @ApiModelProperty("字段")
    private List<TableTemplateFieldEntity> fieldList;
}
