package com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.model.result;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 图片类型(IMG)的result
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PictureResult extends BasicResult{
    /**
     * 主键ID
     */
    private String pictureId;

    /**
     * 所属基础元数据ID
     */
    private String basicMetaId;

    /**
     * 图片来源
     */
    private String source;

    /**
     * 包含多少张图片
     */
    private Integer picCount;

    /**
     * 自定义元数据
     */
    private String customizeMeta;
}
