package com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.model.result;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 百科类型(ENC)的result
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class EncyclopediaResult extends BasicResult{
    /**
     * 主键ID
     */
    private String encyclopediaId;
    /**
     * 所属基础元数据ID
     */
    private String basicMetaId;

    /**
     * 百科词条数
     */
    private Integer entryCount;

    /**
     * 词条知识可视化，Json型
     */
    private String entryVisual;

    /**
     * 简单词条信息
     */
    private String entryInfo;

    /**
     * 主体数据，若为词条，则包括词条内容、分类、相关信息等，都以Json类型存储
     */
    private String mainBody;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 参考来源
     */
    private String reference;

    /**
     * 自定义元数据
     */
    private String customizeMeta;
}
