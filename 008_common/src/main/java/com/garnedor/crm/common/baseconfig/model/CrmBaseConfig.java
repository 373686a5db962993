/*
 * Maps one row of CRM_BASE_CONFIG, a key/value setting that can point at a parent row through
 * PARENT_ID; rows sharing a parent form the child list that the config service builds and caches.
 */
package com.garnedor.crm.common.baseconfig.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * CRM基础配置表
 * </p>
 *
 */
@ApiModel("CRM基础配置表")
@TableName("CRM_BASE_CONFIG")
public class CrmBaseConfig extends HussarBaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "CONFIG_ID", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * 描述
     */
    @ApiModelProperty(value = "描述")
    @TableField(value = "NAME")
    private String name;

    /**
     * 键
     */
    @ApiModelProperty(value = "键")
    @TableField(value = "CONFIG_KEY")
    private String configKey;

    /**
     * 值
     */
    @ApiModelProperty(value = "值")
    @TableField(value = "CONFIG_VALUE")
    private String configValue;

    /**
     * 实例
     */
    @ApiModelProperty(value = "实例")
    @TableField(value = "EXAMPLE")
    private String example;

    /**
     * 上级id
     */
    @ApiModelProperty(value = "上级id")
    @TableField("PARENT_ID")
    private Long parentId;

    /**
     * 校验规则
     */
    @ApiModelProperty(value = "校验规则")
    @TableField("CONFIG_RULE")
    private String configRule;

    /**
     * Null on new entities; with IdType.ASSIGN_ID MyBatis-Plus generates the value when the row is
     * inserted, which is how saveOrUpdate tells an insert from an update.
     */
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

    /**
     * Key used for lookups and as the cache key suffix; the service treats it as naming one entry
     * and takes the first row when several share it.
     */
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

    /**
     * Holds the CONFIG_ID of the parent row; null marks a top-level entry, which stops the
     * service's upward cache refresh.
     */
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
     * Output covers id, name, key, value and example only; parentId and configRule are left out.
     */
    @Override
    public String toString() {
        return "SysBaseConfig{" +
        "id=" + id +
        ", name=" + name +
        ", configKey=" + configKey +
        ", configValue=" + configValue +
        ", example=" + example +
        "}";
    }
}
