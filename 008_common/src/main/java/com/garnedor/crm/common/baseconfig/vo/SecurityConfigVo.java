/*
 * Carries one security configuration entry between the service layer and API callers: an id, a
 * description, a key and its value, an example, a parent id, a validation rule and watermark
 * content. The Swagger annotations document each field for the generated API description. The
 * class holds plain mutable state with no validation or defaults, so every field starts as null
 * until its setter is called.
 */
package com.garnedor.crm.common.baseconfig.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 安全配置 VO
 * </p>
 */
@ApiModel("安全配置Vo")
public class SecurityConfigVo {

    /**
     * Id and parentId are boxed Longs, so "not set" stays null rather than zero; callers that
     * compare ids must check for null first.
     */
    @ApiModelProperty("主键")
    private Long id;

    /**
     * 描述
     */
    @ApiModelProperty("描述")
    private String name;

    /**
     * 键
     */
    @ApiModelProperty("键")
    private String configKey;

    /**
     * 值
     */
    @ApiModelProperty("值")
    private String configValue;

    /**
     * 实例
     */
    @ApiModelProperty("实例")
    private String example;

    /**
     * 上级id
     */
    @ApiModelProperty("上级id")
    private Long parentId;

    /**
     * 校验规则
     */
    @ApiModelProperty("校验规则")
    private String configRule;

    /**
     * 水印内容
     */
    @ApiModelProperty("水印内容")
    private String watermarkContent;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getConfigRule() {
        return configRule;
    }

    public void setConfigRule(String configRule) {
        this.configRule = configRule;
    }

    /**
     * The watermark content is kept apart from configValue, so an entry can carry both a value and
     * the watermark text at once.
     */
    public String getWatermarkContent() {
        return watermarkContent;
    }

    public void setWatermarkContent(String watermarkContent) {
        this.watermarkContent = watermarkContent;
    }
}
