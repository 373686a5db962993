/*
 * Exposes product REST endpoints under /product, each a thin pass-through to ProductService: a
 * handler takes a request body or query parameters, calls one service method and, for most
 * endpoints, wraps the result in ApiResponse.success. Most handlers also carry an AuditLog
 * annotation recording a query, delete, update or null event type. The Excel endpoints work
 * directly on the servlet response or the uploaded file. updateProduct returns the service's
 * ApiResponse as it is, so there the service decides success or failure.
 */
package com.garnedor.crm.core.product.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.product.dto.ProductAssociativeQueryDto;
import com.garnedor.crm.core.product.dto.PruductDto;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.IProductAssociativeQueryService;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.product.vo.ProductAnalysisAccountVo;
import com.garnedor.crm.core.product.vo.ProductCategorySearchVo;
import com.garnedor.crm.core.product.vo.ProductCategoryTreeVo;
import com.garnedor.crm.core.product.vo.ProductVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 产品相关接口
 *
 */
@Api(tags = "产品管理")
@RestController
@RequestMapping("/product")
public class ProductController {

    /**
     * Every handler in this controller delegates to this service, and the controller holds no
     * state of its own between requests.
     */
    @Resource
    private ProductService productService;

    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    @Resource
    private IProductAssociativeQueryService productAssociativeQueryService;

    /**
     * 查询产品列表
     *
     * @param pruductDto 产品dto
     * @return 查询结果
     */
    @PostMapping("/queryProductList")
    @ApiOperation(value = "列表查询",notes = "列表查询")
    @AuditLog(moduleName = "产品管理", eventDesc = "产品管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<Product>> queryProductList(@RequestBody @ApiParam(value = "产品dto") PruductDto pruductDto) {
        // Paging and filters travel inside the dto; the service returns the filled page, which is
        // wrapped unchanged.
        Page<Product> productList = productService.queryProductList(pruductDto);
        return ApiResponse.success(productList);
    }

    /**
     * 产品智能检索条件
     *
     * @param dto 产品dto
     * @return 检索条件
     */
    @PostMapping("/associativeQuery")
    @ApiOperation(value = "产品智能检索查询条件",notes = "产品智能检索查询条件")
    @AuditLog(moduleName = "产品管理", eventDesc = "产品智能检索查询条件", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody @ApiParam(value = "产品dto") ProductAssociativeQueryDto dto){
        // The service builds the list of search-condition options from the dto; the handler adds
        // no filtering.
        return ApiResponse.success(productService.associativeQuery(dto));
    }

    /**
     * 查询产品详情
     *
     * @param pruductDto 产品dto
     * @return 查询结果
     */
    @PostMapping("/queryProductDetails")
    @ApiOperation(value = "产品详情查询（移动端）",notes = "产品详情查询（移动端）")
    @AuditLog(moduleName = "产品管理", eventDesc = "产品管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Product> queryProductDetails(@RequestBody @ApiParam(value = "产品dto") PruductDto pruductDto) {
        // The result is a single Product even though the local is named as a list.
        Product productList = productService.queryProductDetails(pruductDto);
        return ApiResponse.success(productList);
    }

    /**
     * 批量删除
     * @param dto 产品列表实体
     * @return 删除结果
     */
    @PostMapping("/deleteProduct")
    @ApiOperation(value = "批量删除",notes = "批量删除")
    @AuditLog(moduleName = "产品管理", eventDesc = "产品管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteProduct(@RequestBody @ApiParam(value = "产品dto") PruductDto dto){
        // Only the id list is read from the dto; any other fields sent in the body are ignored
        // here.
        return ApiResponse.success(productService.deleteProduct(dto.getProductIds()));
    }

    /**
     * 根据价格手册查询产品列表
     *
     * @param pruductDto  产品dto
     * @return 产品分页
     */
    @PostMapping("/selectByPriceManual")
    @ApiOperation(value = "根据价格手册查询产品",notes = "根据价格手册查询产品")
    @AuditLog(moduleName = "产品管理", eventDesc = "产品管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse selectProductByPriceManual(@RequestBody @ApiParam(value = "产品dto") PruductDto pruductDto){
        // The raw ApiResponse type means the page reaches the client with no declared generic type
        // in the signature.
        Page<Product> productPage = productService.selectProductByPriceManual(pruductDto);
        return ApiResponse.success(productPage);
    }

    /**
     * 导出产品Excel模板
     *
     * @param response 浏览器返回
     * @return 成功导出信息
     */
    @RequestMapping(value = "/productexportTemplate")
    public String productActivityExportTemplate(HttpServletResponse response) {
        // The service writes the template into the response, and the returned string is sent back
        // as the handler's result.
        return productService.productExportTemplate(response);
    }

    /**
     * Excel数据批量导入产品表
     *
     * @param file Excel模板实体
     * @return 成功数据
     */
    @PostMapping("/productReadExcel")
    public ApiResponse productReadExcel(MultipartFile file) {
        // Integer is immutable, so the service cannot change this local; it always receives zero.
        Integer dynamicRows = 0;
        // Spring binds the upload from the multipart part named "file", since the parameter has no
        // annotation.
        int i = productService.productReadExcel(file, dynamicRows);
        // Any positive count counts as success; zero or a negative value gives the failure
        // message.
        if (i > 0) {
            return ApiResponse.success("导入成功");
        } else {
            return ApiResponse.fail("导入失败");
        }
    }

    /**
     * Excel下载查询产品列表的数据
     *
     * @param response             浏览器返回
     * @param marketView       未开启市场细分情况
     * @param marketScreening  开启市场细分情况
     */
    @GetMapping(value = "/productWriteExcel")
    public void productWriteExcel(HttpServletResponse response
            , @RequestParam("marketView") String marketView
            , @RequestParam("marketScreening") String marketScreening) {
        // A fresh dto is built from just the two market parameters, so no paging or other filters
        // reach the export.
        PruductDto pruductDto = new PruductDto();
        // Both parameters are required by @RequestParam, so a request missing either is rejected
        // before this code runs.
        pruductDto.setMarketScreening(marketScreening);
        pruductDto.setMarketView(marketView);
        // The service streams the file into the response, which is why the handler returns
        // nothing.
        productService.productWriteExcel(pruductDto, response);
    }

    /**
     * 产品销售账户情况统计
     *
     * @param dto 权限dto
     * @return 统计结果
     */
    @PostMapping("analysis/account")
    @ApiOperation(value = "",notes = "")
    @AuditLog(moduleName = "产品管理", eventDesc = "产品管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<ProductAnalysisAccountVo> analysisAccount(@RequestBody @ApiParam(value = "权限dto") SalesStatisticsDto dto){
        // The dto carries the data-rights and statistics filters used by the sales account
        // summary.
        return ApiResponse.success(productService.analysisAccount(dto));
    }

    /**
     * 产品销售情况列表查询
     *
     * @param dto 权限dto
     * @return 商机分页
     */
    @PostMapping("analysis/list")
    @ApiOperation(value = "产品销售情况列表查询",notes = "产品销售情况列表查询")
    @AuditLog(moduleName = "产品管理", eventDesc = "产品管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityEntityVo>> analysisList(@RequestBody @ApiParam(value = "权限dto") SalesStatisticsDto dto){
        // The page holds opportunities selling the product, as OpportunityEntityVo, not Product
        // rows.
        return ApiResponse.success(productService.analysisList(dto));
    }

    /**
     * 同步产品目录
     */
    @GetMapping("/syncCatalogue")
    @ApiOperation(value = "产品目录同步",notes = "产品目录同步")
    @AuditLog(moduleName = "产品管理", eventDesc = "产品管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    public ApiResponse<String> syncCatalogue() {
        // The service method name is spelled syncCatlogue; the text it returns is wrapped as the
        // response body.
        return ApiResponse.success(productService.syncCatlogue());
    }

    /**
     * 获取产品权限
     *
     * @param productId 产品的id
     * @return 权限信息
     */
    @GetMapping("/operate")
    @ApiOperation(value = "产品权限",notes = "产品权限")
    @AuditLog(moduleName = "产品管理", eventDesc = "产品管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> isOperate(@RequestParam(value = "productId") @ApiParam(value = "产品id") Long productId){
        // productId is required, so a call without it never reaches the service.
        return ApiResponse.success(productService.isOperate(productId));
    }

    /**
     * 查询产品列表（带规格/不带规格）
     *
     * @param dto  产品dto
     * @return 产品分页
     */
    @PostMapping("/productListWithSpecification")
    @ApiOperation(value = "新版选择产品查询产品列表（带规格/不带规格）",notes = "新版选择产品查询产品列表（带规格/不带规格）")
    @AuditLog(moduleName = "产品管理", eventDesc = "产品管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<ProductVo>> productListWithSpecification(@RequestBody PruductDto dto){
        // The page holds ProductVo items, a different shape from the Product rows that
        // queryProductList returns.
        return ApiResponse.success(productService.productListWithSpecification(dto));
    }

    /**
     * 产品分类选择树
     */
    @GetMapping("/categoryTreeList")
    @ApiOperation(value = "产品分类选择树",notes = "产品分类选择树")
    @AuditLog(moduleName = "产品管理", eventDesc = "产品管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ProductCategoryTreeVo>> categoryTreeList(){
        // A null parent with the lazy flag false asks the service for the whole category tree in
        // one call.
        return ApiResponse.success(productService.categoryTreeList(null, false));
    }

    /**
     * 产品分类选择树（懒加载）
     *
     * @param categoryId  父id
     */
    @GetMapping("/lazyCategoryTreeList")
    @ApiOperation(value = "产品分类选择树（懒加载）",notes = "产品分类选择树（懒加载）")
    @AuditLog(moduleName = "产品管理", eventDesc = "产品管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ProductCategoryTreeVo>> lazyCategoryTreeList(@RequestParam("categoryId") Long categoryId){
        // The same service method is used with the lazy flag set to true and a parent id, so one
        // tree request serves both the full and the lazy modes.
        return ApiResponse.success(productService.categoryTreeList(categoryId, true));
    }

    /**
     * 产品分类选择树搜索
     *
     * @param keyword 搜索关键字
     */
    @GetMapping("/searchCategoryList")
    @ApiOperation(value = "产品分类选择树搜索",notes = "产品分类选择树搜索")
    @AuditLog(moduleName = "产品管理", eventDesc = "产品管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ProductCategorySearchVo>> searchCategoryList(@RequestParam("keyword") String keyword){
        // The keyword is required and is passed as it is, with no trimming or empty check in this
        // handler.
        return ApiResponse.success(productService.searchCategoryList(keyword));
    }

    /**
     * 产品修改
     */
    @PostMapping("/updateProduct")
    @ApiOperation(value = "产品修改",notes = "产品修改")
    @AuditLog(moduleName = "产品管理", eventDesc = "产品管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<String> updateProduct(@RequestBody Product product){
        // No success wrapper is added here, so the status and message come entirely from
        // ProductService.updateProduct.
        return productService.updateProduct(product);
    }
}
