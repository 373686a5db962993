/*
 * View object for one product category as exposed through the API. It holds the id, name, parent
 * link, display order, leaf flag, audit fields and soft-delete flag, plus the full code and name
 * paths, the direct children and the parent's name. It only holds data: each getter returns its
 * field as stored and each setter overwrites it without checks, so any field may be null.
 */
package com.garnedor.crm.product.vo;

import com.garnedor.crm.product.model.ProductCategory;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 产品类别模型
 * </p>
 */
@ApiModel("产品类别Vo")
public class ProductCategoryVo {
    /**
     * 类别id
     */
    @ApiModelProperty(value = "类别id")
    private Long categoryId;

    /**
     * 类别名称
     */
    @ApiModelProperty(value = "类别名称")
    private String categoryName;

    /**
     * 父类别id
     */
    @ApiModelProperty(value = "父类别id")
    private Long parentId;

    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
    private Integer showOrder;

    /**
     * 是否叶子节点
     */
    @ApiModelProperty(value = "是否叶子节点")
    private String isLeaf;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    /**
     * 最后一次修改时间
     */
    @ApiModelProperty(value = "最后一次修改时间")
    private LocalDateTime lastTime;

    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    private Long creator;

    /**
     * 最后一次修改人
     */
    @ApiModelProperty(value = "最后一次修改人")
    private Long lastEditor;

    /**
     * 创建人名称
     */
    @ApiModelProperty(value = "创建人名称")
    private String creatorName;

    /**
     * 最后修改人名称
     */
    @ApiModelProperty(value = "最后修改人名称")
    private String lastEditorName;

    /**
     * 是否删除
     */
    @ApiModelProperty(value = "是否删除")
    private String delFlag;

    /**
     * 全机构编码
     */
    @ApiModelProperty(value = "全机构编码")
    private String categoryFCode;

    /**
     * 全机构路径
     */
    @ApiModelProperty(value = "全机构路径")
    private String categoryFName;

    /**
     * 产品子类别集合
     */
    @ApiModelProperty(value = "产品子类别集合")
    private List<ProductCategory> childrenList;

    /**
     * 父级名称
     */
    @ApiModelProperty(value = "父级名称")
    private String parentName;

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
     * The parent is referenced by id only; parentName is a separate field that this class never
     * keeps in step with it.
     */
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * A boxed Integer, so an unset order is null and any sort on it must handle null.
     */
    public Integer getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(Integer showOrder) {
        this.showOrder = showOrder;
    }

    /**
     * The leaf flag is a String code, not a boolean.
     */
    public String getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    /**
     * Creation and last-edit times are stored as given; the class does not stamp them itself.
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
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

    /**
     * Like isLeaf, the delete flag is a String code, so checks must compare strings.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * The full code and full name paths are independent strings here; nothing derives one from the
     * other or from parentId.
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
     * Children are typed as the ProductCategory model, not as this Vo. The getter returns the
     * stored list itself, so adding to it changes this object's children; it is null until set.
     */
    public List<ProductCategory> getChildrenList() {
        return childrenList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through this object.
     */
    public void setChildrenList(List<ProductCategory> childrenList) {
        this.childrenList = childrenList;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
