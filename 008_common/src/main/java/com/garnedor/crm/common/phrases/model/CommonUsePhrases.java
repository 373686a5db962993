/*
 * MyBatis-Plus entity for CRM_COMMON_USE_PHRASES, one row per phrase with its content, scope and
 * type. Audit fields such as the creator, which the save delete filters on, come from
 * HussarBaseEntity.
 */
package com.garnedor.crm.common.phrases.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("跟进记录自定义短语")
@TableName("CRM_COMMON_USE_PHRASES")
public class CommonUsePhrases extends HussarBaseEntity {

    /**
     * ASSIGN_ID makes MyBatis-Plus generate the id on insert when it is null, which is how
     * savePhrases gets ids for new personal rows.
     */
    @ApiModelProperty("常用语id")
    @TableId(value = "PHRASES_ID", type = IdType.ASSIGN_ID)
    private Long phrasesId;

    @ApiModelProperty("常用语")
    @TableField("PHRASES_CONTENT")
    private String phrasesContent;

    /**
     * Stored as text; the service writes "2" for personal rows and selects system rows with scope
     * 1.
     */
    @ApiModelProperty("应用范围（1.系统 2.个人）")
    @TableField("PHRASES_SCOPE")
    private String phrasesScope;

    @ApiModelProperty("类型")
    @TableField("TYPE")
    private String type;

    public Long getPhrasesId() {
        return phrasesId;
    }

    public void setPhrasesId(Long phrasesId) {
        this.phrasesId = phrasesId;
    }

    public String getPhrasesContent() {
        return phrasesContent;
    }

    public void setPhrasesContent(String phrasesContent) {
        this.phrasesContent = phrasesContent;
    }

    public String getPhrasesScope() {
        return phrasesScope;
    }

    public void setPhrasesScope(String phrasesScope) {
        this.phrasesScope = phrasesScope;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
