package com.garnedor.crm.product.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.product.dto.ProductCategoryChangeDto;
import com.garnedor.crm.product.dto.ProductCategoryMoveDto;
import com.garnedor.crm.product.model.ProductCategory;
import com.garnedor.crm.product.vo.ProductCategoryVo;
import com.garnedor.hussar.common.treemodel.JSTreeModel;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 产品分类 服务类
 * </p>
 */
public interface ProductCategoryService extends HussarService<ProductCategory> {

    /**
     * 列表
     */
    IPage<ProductCategory> listProductCategory(Page<ProductCategory> page, Long categoryId);

    /**
     * 新增编辑
     */
    Boolean saveProductCategory(ProductCategory productCategory);

    /**
     * 删除
     */
    Boolean deleteProductCategory(String categoryId);

    /**
     * 详情
     */
    ProductCategoryVo detailProductCategory(Long categoryId);

    /**
     * 分类转移
     */
    Boolean changeParent(ProductCategoryChangeDto changeDto);

    /**
     * 移动
     */
    Boolean singleMove(ProductCategoryMoveDto moveDto);

    /**
     * 保存树
     */
    Boolean saveTreeOrder(List<ProductCategory> productCategories);

    /**
     * Builds the full category tree with no root argument, unlike the id-based variant below.
     */
    List<JSTreeModel> treeProductCategory();

    /**
     * isRoot is a boxed Boolean, so callers can pass null and implementations must handle it. The
     * id here is Long, while deleteProductCategory takes a String id.
     */
    List<JSTreeModel> treeProductCategoryById(Long productCategoryId, Boolean isRoot);

    /**
     * 查询所有子级类目
     */
    List<Long> selectAllChildrenCategoryByCategoryIdList(List<Long> categoryIds);
}
