/*
 * Exposes product lookups through IProductAPIService by delegating to ProductService and
 * converting the Product entities it returns into ProductAPIVo objects with BeanUtil.copy. Most
 * methods query through the generic MyBatis-Plus list/getById calls or ProductService's category
 * queries, and the paged method goes through ProductService.queryProductList. No state is kept
 * between calls beyond the two injected beans.
 */
package com.garnedor.crm.core.product.external.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.api.product.dto.ProductAPIDto;
import com.garnedor.crm.core.api.product.service.IProductAPIService;
import com.garnedor.crm.core.api.product.vo.ProductAPIVo;
import com.garnedor.crm.core.product.dao.ProductMapper;
import com.garnedor.crm.core.product.dto.PruductDto;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ProductAPIServiceImpl implements IProductAPIService {

    @Resource
    private ProductMapper productMapper;

    @Resource
    private ProductService productService;

    @Override
    public Page<ProductAPIVo> getProductPageList(ProductAPIDto productAPIDto) {
        Page<ProductAPIVo> page = new Page<>(productAPIDto.getCurrent().intValue(), productAPIDto.getSize().intValue());
        PruductDto pruductDto = new PruductDto();
        // The API's productScreening value is passed on as the internal DTO's marketScreening
        // filter, while size and current carry the paging.
        pruductDto.setMarketScreening(productAPIDto.getProductScreening());
        pruductDto.setSize(productAPIDto.getSize());
        pruductDto.setCurrent(productAPIDto.getCurrent());
        Page<Product> productList = productService.queryProductList(pruductDto);
        // The page metadata is copied into a new Page first, then its records are replaced with
        // ProductAPIVo copies, because the element type changes from Product to ProductAPIVo.
        Page<ProductAPIVo> productAPIVoPage = BeanUtil.copy(productList,Page.class);
        productAPIVoPage.setRecords(BeanUtil.copy(productList.getRecords(),ProductAPIVo.class));
        return productAPIVoPage;
    }

    @Override
    public List<ProductAPIVo> getProductListByIds(List<Long> ids) {
        // A null or empty id list returns an empty list without querying, which also avoids
        // building an IN clause with no values.
        if (CollectionUtil.isEmpty(ids)) {
            return new ArrayList<>();
        }
        // Matches the given ids and keeps only rows whose delFlag is "0", the same not-deleted
        // filter used by getProductListHasFolderId.
        List<Product> productList = productService.list(new LambdaQueryWrapper<Product>().in(Product::getProductId,ids).eq(Product::getDelFlag,"0"));
        return BeanUtil.copy(productList,ProductAPIVo.class);
    }

    @Override
    public List<Long> selectAllProductIdByCategory(List<Long> categoryIdList) {
        return productService.selectAllProductIdByCategory(categoryIdList);
    }

    @Override
    public List<ProductAPIVo> selectAllProductByCategory(List<Long> categoryIdList) {
        List<Product> productList = productService.selectAllProductByCategory(categoryIdList);
        return BeanUtil.copy(productList,ProductAPIVo.class);
    }

    @Override
    public ProductAPIVo getProductById(Long productId) {
        Product product = productService.getById(productId);
        // getById can return null for an unknown id, so null is passed through rather than copied.
        return product == null ? null : BeanUtil.copy(product,ProductAPIVo.class);
    }

    /**
     *  查询未删除且已关联文库文件夹的产品
     *
     * @return List<ProductAPIVo>，无数据时返回null
     */
    @Override
    public List<ProductAPIVo> getProductListHasFolderId() {
        List<Product> products = productService.list(new LambdaQueryWrapper<Product>()
                .eq(Product::getDelFlag, "0").isNotNull(Product::getFolderId));
        // Unlike getProductListByIds, which returns an empty list for empty input, an empty result
        // here returns null, so callers must check for null.
        if (CollectionUtil.isNotEmpty(products)) {
            return BeanUtil.copy(products, ProductAPIVo.class);
        }
        return null;
    }

}
