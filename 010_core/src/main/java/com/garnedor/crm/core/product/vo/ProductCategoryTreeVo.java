package com.garnedor.crm.core.product.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品分类树vo
 */
@Data
@ApiModel("产品分类树vo")
public class ProductCategoryTreeVo {

    /**
     * ID
     */
    @ApiModelProperty("ID")
    private Long id;

    /**
     * 上级ID
     */
    @ApiModelProperty("上级ID")
    private Long parentId;

    /**
     * 名称
     */
    @ApiModelProperty("名称")
    private String text;

    /**
     * 路径名称
     */
    @ApiModelProperty("路径名称")
    private String label;

    /**
     * 类型（1分类 2产品）
     */
    @ApiModelProperty("类型（1分类 2产品）")
    private String type;

    /**
     * 是否叶子
     */
    @ApiModelProperty("是否叶子")
    private String isLeaf;

    /**
     * 排序
     */
    @ApiModelProperty("排序")
    private int seq;

    /**
     * 下级
     */
    @ApiModelProperty("下级")
    private List<ProductCategoryTreeVo> childrenList = new ArrayList<>();
}
