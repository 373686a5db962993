/*
 * Exposes the portal's sales-analysis dashboard as REST endpoints under /unify/portal. Each
 * handler takes a JSON body, a query parameter, a path variable or nothing, hands it to an
 * injected service and wraps the result in ApiResponse.success. UnifyPortalService backs the
 * province, product, funnel, sales-brief, saved-scene and forecast endpoints;
 * PortalStatisticsService backs the opportunity-range and pop-up-term endpoints; ISysDicRefService
 * serves dictionary lookups and ProductService the product list. The controller keeps no state
 * between requests, and its only local logic is defaulting the forecast amount and packing results
 * into code/data maps. Every handler carries an @AuditLog annotation that records a module,
 * description, grade and event type.
 */
package com.garnedor.crm.analysis.unify.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.unify.dto.IncreaseStatisticsDto;
import com.garnedor.crm.analysis.unify.dto.ProductPenetrateDto;
import com.garnedor.crm.analysis.unify.dto.ProductSalesForecastDto;
import com.garnedor.crm.analysis.unify.dto.UnifyPortalAnalysisDto;
import com.garnedor.crm.analysis.unify.service.PortalStatisticsService;
import com.garnedor.crm.analysis.unify.service.UnifyPortalService;
import com.garnedor.crm.analysis.unify.vo.PortalFunnelVo;
import com.garnedor.crm.analysis.unify.vo.PortalIncreaseVo;
import com.garnedor.crm.analysis.unify.vo.PortalProductSaleVo;
import com.garnedor.crm.analysis.unify.vo.PortalProvinceSaleVo;
import com.garnedor.crm.analysis.unify.vo.PortalProvinceSaleVo2;
import com.garnedor.crm.analysis.unify.vo.ProductContractAmountVo;
import com.garnedor.crm.analysis.unify.vo.ProductSalesForecastVo;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.model.CrmOpportunityStage1;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.crm.core.scene.dto.CrmSceneDto;
import com.garnedor.crm.core.scene.vo.CrmSceneVo;
import com.garnedor.crm.core.unify.vo.ExcelStageVo;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.model.DicType;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description : 统一门户Controller
 */
@RestController
@RequestMapping("/unify/portal")
@Api(tags = "统一门户")
public class UnifyPortalController {

    @Resource
    private UnifyPortalService unifyPortalService;
    /**
     * Used only by selectListByTypeName, to look up dictionary entries by type name.
     */
    @Resource
    private ISysDicRefService sysDicRefService;
    /**
     * Backs only the three endpoints that take no request input: the opportunity range, and the
     * read and update of the pop-up term.
     */
    @Resource
    private PortalStatisticsService portalStatisticsService;
    /**
     * Used only by getProductList.
     */
    @Resource
    private ProductService productService;

    /**
     * 查询省区销售分析报表
     *
     * @return 省区销售分析
     */
    @PostMapping("/province")
    @ApiOperation(value = "查询省区销售分析报表", notes = "查询省区销售分析报表")
    @AuditLog(moduleName = "统一门户", eventDesc = "统一门户", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<PortalProvinceSaleVo> provinceCount(@RequestBody @ApiParam(value = "销售简报dto") SalesStatisticsDto dto) {
        // The SalesStatisticsDto body reaches the service without any validation here, so checks
        // on its filters must live in the service.
        return ApiResponse.success(unifyPortalService.provinceCount(dto));
    }

    /**
     * 获取所有在使用的商机阶段
     */
    @PostMapping("/getAllCustomerStage")
    @ApiOperation(value = "获取所有在使用的商机阶段", notes = "获取所有在使用的商机阶段")
    @AuditLog(moduleName = "智能分析-商机分布统计", eventDesc = "部门统计表格", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<CrmOpportunityStage1>> getAllCustomerStage() {
        // Takes no request body, so the service alone decides which stages come back.
        return ApiResponse.success(unifyPortalService.getAllCustomerStage());
    }

    /**
     * 查询省区销售分析报表
     *
     * @return 省区销售分析
     */
    @PostMapping("/province2")
    @ApiOperation(value = "查询省区销售分析报表", notes = "查询省区销售分析报表")
    @AuditLog(moduleName = "统一门户", eventDesc = "统一门户", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<PortalProvinceSaleVo2>> provinceCount2(@RequestBody @ApiParam(value = "销售简报dto") SalesStatisticsDto dto) {
        // Takes the same input type as /province but returns a list of PortalProvinceSaleVo2
        // instead of a single PortalProvinceSaleVo, so clients choose the shape by path.
        return ApiResponse.success(unifyPortalService.provinceCount2(dto));
    }

    /**
     * 查询产品销售分析报表
     *
     * @return 产品销售分析
     */
    @PostMapping("/product")
    @ApiOperation(value = "查询产品销售分析报表", notes = "查询产品销售分析报表")
    @AuditLog(moduleName = "统一门户", eventDesc = "统一门户", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<PortalProductSaleVo> productCount(@RequestBody @ApiParam(value = "销售简报dto") SalesStatisticsDto dto) {
        // Forwards the same SalesStatisticsDto type used by the province and funnel endpoints; the
        // service interprets its filters.
        return ApiResponse.success(unifyPortalService.productCount(dto));
    }

    /**
     * 销售漏斗
     *
     * @return 销售漏斗分析
     */
    @PostMapping("/funnel")
    @ApiOperation(value = "销售漏斗分析", notes = "销售漏斗分析")
    @AuditLog(moduleName = "统一门户", eventDesc = "统一门户", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<PortalFunnelVo> funnel(@RequestBody @ApiParam(value = "查询条件") SalesStatisticsDto dto) {
        // Returns the funnel view object. The forecast amount for the same funnel is fetched
        // separately, as a string, from /funnelForecastAmount.
        return ApiResponse.success(unifyPortalService.funnel(dto));
    }

    /**
     * 销售漏斗
     *
     * @return 预测商机金额，为空时为0.00
     */
    @PostMapping("/funnelForecastAmount")
    @ApiOperation(value = "销售漏斗分析-预测商机金额", notes = "销售漏斗分析-预测商机金额")
    @AuditLog(moduleName = "统一门户", eventDesc = "销售漏斗分析-预测商机金额", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<String> funnelForecastAmount(@RequestBody @ApiParam(value = "查询条件") SalesStatisticsDto dto) {
        // The service returns the amount as a String, so the default below is a string too.
        String forecastAmount = unifyPortalService.funnelForecastAmount(dto);
        // The response is built without data first, so the amount can be set after the emptiness
        // check has decided its final value.
        ApiResponse<String> response = ApiResponse.success();
        // Substitutes "0.00" whenever StringUtil.isEmpty holds for the service result, so clients
        // always receive a displayable amount. For example, an empty result yields "0.00", while
        // "1523.40" passes through unchanged.
        if(StringUtil.isEmpty(forecastAmount)){
            forecastAmount = "0.00";
        }
        response.setData(forecastAmount);
        return response;
    }

    /**
     * 获取销售简报
     *
     * @return 销售简报
     */
    @PostMapping("/increase")
    @ApiOperation(value = "获取销售简报", notes = "获取销售简报")
    @AuditLog(moduleName = "统一门户", eventDesc = "获取销售简报", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<PortalIncreaseVo> increase(@RequestBody @ApiParam(value = "销售简报dto") SalesStatisticsDto dto) {
        // Returns the sales brief for a single period; /increase/byTimeRanges covers several
        // ranges in one call.
        return ApiResponse.success(unifyPortalService.increase(dto));
    }

    /**
     * 获取销售简报(时间范围多选)
     *
     * @return 销售简报
     */
    @PostMapping("/increase/byTimeRanges")
    @ApiOperation(value = "获取销售简报(时间范围多选)", notes = "获取销售简报")
    @AuditLog(moduleName = "统一门户", eventDesc = "获取销售简报", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<PortalIncreaseVo>> increaseByTimeRanges(@RequestBody @ApiParam(value = "销售简报dto") IncreaseStatisticsDto dto) {
        // Takes IncreaseStatisticsDto instead of SalesStatisticsDto and returns a list of
        // PortalIncreaseVo, assembled by the service.
        return ApiResponse.success(unifyPortalService.increaseByTimeRanges(dto));
    }

    /**
     * 根据TypeName查询集合
     */
    @PostMapping("/selectListByTypeName")
    @ApiOperation(value = "根据TypeName查询集合", notes = "根据TypeName查询集合")
    @AuditLog(moduleName = "统一门户", eventDesc = "根据TypeName查询集合", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<DicSingle>> selectListByTypeName(@RequestBody @ApiParam("数据字典类型实体") DicType dicType) {
        // Only typeName is read from the posted DicType; other fields in the body are ignored.
        // @RequestBody is required by default, so an absent body is rejected before getTypeName is
        // called.
        return ApiResponse.success(sysDicRefService.getDictByType(dicType.getTypeName()));
    }

    /**
     * 获取产品列表
     */
    @PostMapping("/getProductList")
    @ApiOperation(value = "获取产品列表", notes = "获取产品列表")
    @AuditLog(moduleName = "统一门户", eventDesc = "获取产品列表", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Map<String, Object>> getProductList() {
        // An initial capacity of 3 with HashMap's default 0.75 load factor gives a table of 4 with
        // a resize threshold of 3, so the three keys below fit without rehashing.
        Map<String, Object> result = new HashMap<>(3);
        List<Product> list = productService.selectProductForPortal();
        // count is taken from the same list that is stored under data, so it always equals the
        // number of entries returned. For 12 products the map is {count=12, data=[...], code="0"}.
        result.put("count", list.size());
        result.put("data", list);
        // code is a fixed string inside the payload, separate from the ApiResponse wrapper, and it
        // is set to "0" on every call.
        result.put("code", "0");
        return ApiResponse.success(result);
    }

    /**
     * 产品商机分布
     */
    @PostMapping("/funnelExcel")
    @ApiOperation(value = "产品商机分布", notes = "产品商机分布")
    @AuditLog(moduleName = "统一门户", eventDesc = "产品商机分布", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ExcelStageVo>> funnelExcel(@RequestBody SalesStatisticsDto dto) {
        // Returns the stage rows for the product-opportunity distribution; /funnelExcelProductList
        // serves the paged product list for this view.
        return ApiResponse.success(unifyPortalService.funnelExcel(dto));
    }

    /**
     * 获取销售助手
     */
    @PostMapping("/getSalesHelper")
    @ApiOperation(value = "获取销售助手", notes = "获取销售助手")
    @AuditLog(moduleName = "统一门户", eventDesc = "获取销售助手", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Map<String, Object>> getSalesHelper() {
        // Follows the same map convention as getProductList but holds only code and data, with no
        // count.
        Map<String, Object> result = new HashMap<>(3);
        // A fresh SalesStatisticsDto with no fields set is passed to the service, so clients
        // cannot narrow this result through the endpoint.
        Map<String, String> data = unifyPortalService.salesHelper(new SalesStatisticsDto());
        result.put("code", "0");
        result.put("data", data);
        return ApiResponse.success(result);
    }

    /**
     * 销售简报商机列表
     */
    @PostMapping("saleOpportunityList")
    @ApiOperation(value = "销售简报商机列表", notes = "销售简报商机列表")
    @AuditLog(moduleName = "统一门户", eventDesc = "销售简报商机列表", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityEntity>> saleOpportunityList(@RequestBody SalesStatisticsDto dto) {
        // Returns a MyBatis-Plus Page of OpportunityEntity, so clients get the records together
        // with Page's paging metadata such as total, size and current.
        return ApiResponse.success(unifyPortalService.saleOpportunityList(dto));
    }

    /**
     * 销售简报产品列表
     */
    @PostMapping("saleProductList")
    @ApiOperation(value = "销售简报产品列表", notes = "销售简报产品列表")
    @AuditLog(moduleName = "统一门户", eventDesc = "销售简报产品列表", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityEntityVo>> saleProductList(@RequestBody SalesStatisticsDto dto) {
        // Takes the same input type as saleOpportunityList but pages OpportunityEntityVo rows
        // instead of raw entities.
        return ApiResponse.success(unifyPortalService.saleProductList(dto));
    }

    /**
     * 获取用户管理商机范围
     */
    @GetMapping("/getOpportunitiesRange")
    @ApiOperation(value = "获取用户管理商机范围", notes = "获取用户管理商机范围")
    @AuditLog(moduleName = "统一门户", eventDesc = "获取用户管理商机范围", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Map<String, Object>> getString(){


        // Takes no parameters; the map from PortalStatisticsService is returned as it comes.
        return ApiResponse.success(portalStatisticsService.getOpportunitiesRange());
    }

    /**
     * 获取门户友情提示弹窗不再提示时间
     */
    @GetMapping("/getPopUpTerm")
    @ApiOperation(value = "获取门户友情提示弹窗不再提示时间", notes = "获取门户友情提示弹窗不再提示时间")
    @AuditLog(moduleName = "统一门户", eventDesc = "获取门户友情提示弹窗不再提示时间", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<LocalDateTime> getPopUpTerm() {
        // Returns the portal tip pop-up's "do not show again" time as a LocalDateTime, which
        // carries no time zone, so clients must interpret it in the server's local frame.
        return ApiResponse.success(portalStatisticsService.getPopUpTerm());
    }

    /**
     * 修改门户友情提示弹窗不再提示时间
     */
    @GetMapping("/updatePopUpTerm")
    @ApiOperation(value = "修改门户友情提示弹窗不再提示时间", notes = "修改门户友情提示弹窗不再提示时间")
    @AuditLog(moduleName = "统一门户", eventDesc = "修改门户友情提示弹窗不再提示时间", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Boolean> updatePopUpTerm() {
        // Takes no input, so the service alone chooses the new term value; the Boolean it returns
        // is passed through unchanged.
        return ApiResponse.success(portalStatisticsService.updatePopUpTerm());
    }
    /**
     * 产品商机列表
     */
    @PostMapping("funnelExcelProductList")
    @ApiOperation(value = "产品商机分布-产品列表", notes = "产品商机分布-产品列表")
    @AuditLog(moduleName = "统一门户", eventDesc = "产品商机分布-产品列表", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityEntityVo>> funnelExcelProductList(@RequestBody SalesStatisticsDto dto) {
        // Returns the paged product list for the product-opportunity distribution shown by
        // /funnelExcel, with filters taken from the SalesStatisticsDto body.
        return ApiResponse.success(unifyPortalService.funnelExcelProductList(dto));
    }

    /**
     * 产品销售分析报表列表
     *
     * @param dto 查询条件
     * @param permissions 类型
     * @return 产品销售分析报表列表
     */
    @PostMapping("/productList/{permissions}")
    @ApiOperation(value = "查询产品销售分析报表列表", notes = "查询产品销售分析报表列表")
    @AuditLog(moduleName = "统一门户", eventDesc = "统一门户", eventGrade =
            AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityEntityVo>> productList(@PathVariable("permissions") String permissions,@RequestBody @ApiParam(value = "销售简报dto") SalesStatisticsDto dto) {
        // The permissions path segment is passed through as a raw String with no checking here;
        // the service's productList defines which values it accepts and what they do.
        return ApiResponse.success(unifyPortalService.productList(permissions, dto));
    }


    /**
     * 省区销售分析列表
     *
     * @return 省区销售分析列表
     */
    @PostMapping("provincialSalesAnalysisList")
    @ApiOperation(value = "省区销售分析列表", notes = "省区销售分析列表")
    @AuditLog(moduleName = "统一门户", eventDesc = "省区销售分析列表", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityEntity>> provincialSalesAnalysisList(@RequestBody SalesStatisticsDto dto) {
        // Returns a paged OpportunityEntity list for the province sales analysis, in the same
        // shape as saleOpportunityList.
        return ApiResponse.success(unifyPortalService.provincialSalesAnalysisList(dto));
    }

    /**
     * 首页门户保存默认查询条件
     */
    @PostMapping("/addOrUpdateScene")
    @ApiOperation(value = "首页门户保存默认查询条件", notes = "首页门户保存默认查询条件")
    @AuditLog(moduleName = "统一门户", eventDesc = "首页门户保存默认查询条件", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.INSERT)
    public ApiResponse<Boolean> addOrUpdateScene(@RequestBody CrmSceneDto dto) {
        // One endpoint both creates and updates the saved default query, and the service chooses
        // between the two. The audit event is always recorded as INSERT, whichever path the
        // service takes.
        return ApiResponse.success(unifyPortalService.addOrUpdateScene(dto));
    }

    /**
     * 首页门户删除默认查询条件
     */
    @GetMapping("/deleteScene")
    @ApiOperation(value = "首页门户删除默认查询条件", notes = "首页门户删除默认查询条件")
    @AuditLog(moduleName = "统一门户", eventDesc = "首页门户删除默认查询条件", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Boolean> deleteScene(@RequestParam("module") String module) {
        // module is a required query parameter, so Spring rejects a request without it before this
        // method runs.
        return ApiResponse.success(unifyPortalService.deleteScene(module));
    }

    /**
     * 查询首页门户默认查询条件
     */
    @GetMapping("/getScene")
    @ApiOperation(value = "查询首页门户默认查询条件", notes = "查询首页门户默认查询条件")
    @AuditLog(moduleName = "统一门户", eventDesc = "查询首页门户默认查询条件", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<CrmSceneVo> getScene(@RequestParam("module") String module) {
        // Reads the saved default query for the given module, the counterpart of addOrUpdateScene
        // and deleteScene. As there, module is required.
        return ApiResponse.success(unifyPortalService.getScene(module));
    }


    /**
     * 产品销售概览
     */
    @PostMapping("/productContractAmount")
    @ApiOperation(value = "产品销售概览", notes = "产品销售概览")
    @AuditLog(moduleName = "统一门户", eventDesc = "产品销售概览", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ProductContractAmountVo>> portalProductContractAmount(@RequestBody UnifyPortalAnalysisDto dto) {
        // Takes UnifyPortalAnalysisDto and returns a list of ProductContractAmountVo for the
        // product sales overview; /productContractPenetrate serves its drill-down pop-up.
        return ApiResponse.success(unifyPortalService.portalProductContractAmount(dto));
    }

    /**
     * 穿透弹窗
     */
    @PostMapping("/productContractPenetrate")
    @ApiOperation(value = "穿透弹窗", notes = "穿透弹窗")
    @AuditLog(moduleName = "统一门户", eventDesc = "产品销售概览", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityEntityVo>> productContractPenetrate(@RequestBody ProductPenetrateDto dto) {
        // Drill-down pop-up for the product sales overview, paged as OpportunityEntityVo. Its
        // audit description is the same text as the overview's, so audit records for the two
        // endpoints differ only by the endpoint, not the description.
        return ApiResponse.success(unifyPortalService.productContractPenetrate(dto));
    }

    /**
     * 产品销售预测统计看板接口
     */
    @PostMapping("/productSalesForecast")
    @ApiOperation(value = "产品销售预测统计看板接口", notes = "产品销售预测统计看板接口")
    @AuditLog(moduleName = "统一门户", eventDesc = "产品销售预测", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<ProductSalesForecastVo>> productSalesForecast(@RequestBody ProductSalesForecastDto dto) {
        // Summary for the product sales forecast board. /productSalesForecastList takes the same
        // ProductSalesForecastDto type to serve the board's drill-down pop-up.
        return ApiResponse.success(unifyPortalService.productSalesForecast(dto));
    }

    /**
     * 产品销售预测统计看板穿透弹窗
     */
    @PostMapping("/productSalesForecastList")
    @ApiOperation(value = "产品销售预测统计看板穿透弹窗", notes = "产品销售预测统计看板穿透弹窗")
    @AuditLog(moduleName = "统一门户", eventDesc = "产品销售预测", eventGrade =
            AuditEventGrade.SYSTEM_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<OpportunityEntityVo>> productSalesForecastList(@RequestBody ProductSalesForecastDto dto) {
        // Paired with productSalesForecast: it uses the same DTO type and audit description but
        // returns a MyBatis-Plus Page of OpportunityEntityVo instead of a summary list.
        return ApiResponse.success(unifyPortalService.productSalesForecastList(dto));
    }

}
