/*
 * Static helpers for product categories. One collects a set of categories plus all their
 * descendants by querying child ids level by level. The other links flat tree nodes into
 * parent-child trees and returns the roots.
 */
package com.garnedor.crm.product.utils;

import com.garnedor.crm.product.dao.ProductCategoryMapper;
import com.garnedor.hussar.common.treemodel.JSTreeModel;
import com.garnedor.hussar.formdesign.common.util.SpringUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductCategoryUtils {

    /**
     * Looked up once when the class is initialised, so the class must not be touched before the
     * Spring context can supply this mapper.
     */
    private static final ProductCategoryMapper productCategoryMapper = SpringUtil.getBean(ProductCategoryMapper.class);


    /**
     * 递归配置根据父级id查询的子集id
     *
     * @param parentIds          父级id
     * @param productCategoryIds 产品类别id集合
     */
    public static List<Long> getProductCategoryIdsByParentId(List<Long> parentIds, List<Long> productCategoryIds) {
        // Appends to and returns the caller's list; with parents [1], children [2, 3] and
        // grandchild [4], the result is [1, 2, 3, 4].
        productCategoryIds.addAll(parentIds);
        List<Long> categoryIds = productCategoryMapper.selectByParentId(parentIds);
        if (HussarUtils.isNotEmpty(categoryIds)) {
            getProductCategoryIdsByParentId(categoryIds, productCategoryIds);
        }
        return productCategoryIds;
    }


    /**
     * 组装树
     */
    public static List<JSTreeModel> merge(List<JSTreeModel> items) {

        List<Long> parentIds = new ArrayList<Long>();

        if (!HussarUtils.isNotEmpty(items)) {
            return new ArrayList<>();
        }

        Map<Long, JSTreeModel> map = new LinkedHashMap<>();
        for (JSTreeModel item : items) {
            map.put(item.getId(), item);
        }
        // Nodes whose parent id is absent from the input become roots. Roots and children keep
        // input order, and each call appends to the nodes' existing children lists.
        for (JSTreeModel item : items) {
            JSTreeModel parent = map.get(item.getParentId());
            if (parent != null) {
                parent.getChildrenList().add(item);
            } else {
                parentIds.add(item.getId());
            }
        }

        List<JSTreeModel> roots = new ArrayList<>();
        for (Long productCategoryId : parentIds) {
            JSTreeModel root = map.get(productCategoryId);
            if(HussarUtils.isNotEmpty(root)){
                roots.add(root);
            }
        }

        return roots;
    }

}
