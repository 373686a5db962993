/*
 * Declares the product operations of the CRM core module on top of MyBatis-Plus IService<Product>.
 * IService supplies the generic list, getById and update calls that ProductAPIServiceImpl and
 * SyncProductCallable call directly, alongside the specific queries, Excel import and export,
 * analysis and category tree methods declared here. Implementations are looked up either by
 * injection or, in SyncProductCallable, from the Spring context.
 */
package com.garnedor.crm.core.product.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.product.dto.ProductAssociativeQueryDto;
import com.garnedor.crm.core.product.dto.PruductDto;
import com.garnedor.crm.core.product.dto.YyzcProductDto;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.vo.ProductAnalysisAccountVo;
import com.garnedor.crm.core.product.vo.ProductCategorySearchVo;
import com.garnedor.crm.core.product.vo.ProductCategoryTreeVo;
import com.garnedor.crm.core.product.vo.ProductVo;
import com.garnedor.crm.core.product.vo.YyzcProductVo;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 产品信息 服务类
 * </p>
 *
 */
public interface ProductService extends IService<Product> {


    /**
     * Returns a page of YyzcProductVo rows, filtered and paged by the given YyzcProductDto, rather
     * than raw Product entities.
     */
    Page<YyzcProductVo> selectProductListYyzc(YyzcProductDto yyzcProductDto);

    /**
     * Returns matches for an associative (type-ahead) query as AssociativeQueryVo items built from
     * the ProductAssociativeQueryDto criteria.
     */
    List<AssociativeQueryVo> associativeQuery(ProductAssociativeQueryDto dto);

    /**
     * 产品信息列表
     * @param pruductDto
     * @return
     */
    Page<Product> queryProductList(PruductDto pruductDto);

    /**
     * 获取产品详情
     * @param pruductDto
     * @return
     */
    Product queryProductDetails(PruductDto pruductDto);

    /**
     * 删除
     * @param productIds
     * @return
     */
    boolean deleteProduct(List<String> productIds);

    /**
     * 下载产品信息导入模板
     * @param httpServletResponse
     * @return
     */
    String productExportTemplate(HttpServletResponse httpServletResponse);

    /**
     * 导入产品信息
     * @param file
     * @return
     */
    int productReadExcel(MultipartFile file, Integer dynamicRows);

    /**
     * 导出产品信息
     * @param pruductDto
     * @param httpServletResponse
     */
    void productWriteExcel(PruductDto pruductDto, HttpServletResponse httpServletResponse);


    /**
     * 价格体系管理产品列表查询
     * @param pruductDto
     * @return
     */
    Page<Product> selectProductByPriceManual(PruductDto pruductDto);

    /**
     * 产品分析计算核心指标
     * @param vo
     * @return
     */
    ProductAnalysisAccountVo analysisAccount(SalesStatisticsDto vo);

    /**
     * 产品统计分析列表
     * @param vo
     * @return
     */
    Page<OpportunityEntityVo> analysisList(SalesStatisticsDto vo);

    /**
     * 树结构同步到文库
     * @return
     */
    String syncCatlogue();

    /**
     * 产品里面判断是否可编辑
     * @param productId
     * @return
     */
    OperateVo isOperate(Long productId);

    /**
     * 获取所有的产品url
     * @return
     */
    List<ProductVo> getAllProductUrl();

    /**
     * 获取产品可配置信息
     * @param pruductDto
     * @return
     */
    Page<ProductVo> productListWithSpecification(PruductDto pruductDto);

    /**
     * Returns full Product entities without paging or a filter argument, so any narrowing happens
     * inside the implementation.
     */
    List<Product> selectProductForPortal();

    /**
     * 获取产品树状结构
     * @return
     */
    List<ProductCategoryTreeVo> categoryTreeList(Long categoryId, boolean lazy);

    /**
     * 查询产品分类
     * @param keyword
     * @return
     */
    List<ProductCategorySearchVo> searchCategoryList(String keyword);

    /**
     * 更新产品
     * @param product
     * @return
     */
    ApiResponse<String> updateProduct(Product product);

    /**
     * ProductAPIServiceImpl passes its category id list straight through to this method, so
     * callers of the API get exactly this result; only ids are returned.
     */
    List<Long> selectAllProductIdByCategory(List<Long> categoryIdList);
    /**
     * Same category input as selectAllProductIdByCategory but returns whole Product entities,
     * which ProductAPIServiceImpl copies into ProductAPIVo.
     */
    List<Product> selectAllProductByCategory(List<Long> categoryIdList);

    /**
     * 根据产品ID查询所属部门
     */
    List<Long> getProductDept(List<Long> productId);

    /**
     * 查询是否有lims产品
     */
    boolean getProductIsLims(List<Long> productId);
    /**
     * Takes a Set, so each id reaches the implementation at most once even if the caller collected
     * duplicates.
     */
    List<UserVo> selectProductQuotePerson(Set<Long> ids);
}
