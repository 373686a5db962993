/*
 * Maps a product category row of CRM_PRODUCT_CATEGORY and extends the platform base entity.
 * Categories link to their parent through parentId and also carry a leaf flag, a show order, and
 * full code and name paths stored as strings. Two fields, childrenList and state, are marked exist
 * = false, so MyBatis-Plus leaves them out of SQL. childrenList holds child categories in memory,
 * and state maps string keys to booleans. With ASSIGN_ID, MyBatis-Plus fills an empty categoryId
 * on insert.
 */
package com.garnedor.crm.product.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 产品类别表
 * 实体类
 * </p>
 *
 */
@ApiModel("产品类别表")
@TableName("CRM_PRODUCT_CATEGORY")
public class ProductCategory extends HussarBaseEntity {

    /**
     * Pins the serialization version, so adding or changing fields does not alter it implicitly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 类别id
     */
    @ApiModelProperty(value = "类别id")
    @TableId(value = "CATEGORY_ID", type = IdType.ASSIGN_ID)
    private Long categoryId;

    /**
     * 类别名称
     */
    @TableField("CATEGORY_NAME")
    @ApiModelProperty(value = "类别名称")
    private String categoryName;

    /**
     * 父类别id
     */
    @TableField("PARENT_ID")
    @ApiModelProperty(value = "父类别id")
    private Long parentId;

    /**
     * 排序
     */
    @TableField("SHOW_ORDER")
    @ApiModelProperty(value = "排序")
    private Integer showOrder;

    /**
     * 是否叶子节点
     */
    @TableField("IS_LEAF")
    @ApiModelProperty(value = "是否叶子节点")
    private String isLeaf;

    /**
     * 创建人名称
     */
    @TableField("CREATOR_NAME")
    @ApiModelProperty(value = "创建人名称")
    private String creatorName;

    /**
     * 最后修改人名称
     */
    @TableField("LAST_EDITOR_NAME")
    @ApiModelProperty(value = "最后修改人名称")
    private String lastEditorName;

    /**
     * 是否删除
     */
    @TableField("DEL_FLAG")
    @ApiModelProperty(value = "是否删除")
    private String delFlag;

    /**
     * 全机构编码
     */
    @TableField("CATEGORY_FCODE")
    @ApiModelProperty(value = "全机构编码")
    private String categoryFCode;

    /**
     * 全机构路径
     */
    @TableField("CATEGORY_FNAME")
    @ApiModelProperty(value = "全机构路径")
    private String categoryFName;

    /**
     * 产品子类别集合
     */
    @ApiModelProperty(value = "产品子类别集合")
    @TableField(exist = false)
    private List<ProductCategory> childrenList;

    /**
     * 状态
     */
    @TableField(exist = false)
    private Map<String, Boolean> state = new HashMap<>();

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Holds the parent's categoryId. It is the only persisted link between categories, because
     * childrenList is not stored.
     */
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Integer getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(Integer showOrder) {
        this.showOrder = showOrder;
    }


    public String getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Full code path held as plain text; this class never derives it from parentId.
     */
    public String getCategoryFCode() {
        return categoryFCode;
    }

    public void setCategoryFCode(String categoryFCode) {
        this.categoryFCode = categoryFCode;
    }

    public String getCategoryFName() {
        return categoryFName;
    }

    public void setCategoryFName(String categoryFName) {
        this.categoryFName = categoryFName;
    }

    /**
     * Creates an empty list on first access, so this never returns null. Callers can add children
     * to the returned list directly, and those additions change this category.
     */
    public List<ProductCategory> getChildrenList() {
        if (childrenList == null){
            childrenList = new ArrayList<>();
        }
        return childrenList;
    }

    /**
     * Passing null is allowed; the next get then creates a fresh empty list.
     */
    public void setChildrenList(List<ProductCategory> childrenList) {
        this.childrenList = childrenList;
    }

    /**
     * Unlike the children list, this is not rebuilt lazily. It starts as an empty HashMap but
     * returns null after setState(null).
     */
    public Map<String, Boolean> getState() {
        return state;
    }

    public void setState(Map<String, Boolean> state) {
        this.state = state;
    }
}
