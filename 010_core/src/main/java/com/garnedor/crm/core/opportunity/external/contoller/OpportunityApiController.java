/*
 * Exposes opportunity queries to other systems under /opportunityApi. Each handler passes its
 * request straight to IOpportunityAPIService and, except the first, wraps the result with
 * ApiResponse.success. The POST endpoints read JSON bodies (a free-form map or a MyBatis-Plus
 * Page), and the GET endpoints take query parameters. The controller keeps no state of its own and
 * does no validation, so any checks and empty-result handling happen in the service.
 */
package com.garnedor.crm.core.opportunity.external.contoller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.api.contact.vo.ContactAPIVo;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.vo.ContactCharacterApiVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityInfoVo;
import com.garnedor.crm.core.api.opportunity.vo.SelectOppoInfoByContractIdVo;
import com.garnedor.crm.core.api.product.vo.ProductSellPriceApiVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 商机 前端控制器
 * </p>
 */
@Api(tags = "商机对外接口")
@RestController
@RequestMapping("/opportunityApi")
public class OpportunityApiController {

    @Resource
    private IOpportunityAPIService opportunityAPIService;

    @PostMapping(value = "/selectOpportunityListByPermission")
    @ApiOperation(value = "根据权限查询商机列表", notes = "根据权限查询商机列表")
    public ApiResponse<Object> selectOpportunityListByPermission(@RequestBody Map<String,Object> body) {
        // The service builds the whole ApiResponse, so this handler returns it as is and does not
        // wrap it again; the body map's keys are interpreted only by the service.
        return opportunityAPIService.selectOpportunityListByPermission(body);
    }

    @PostMapping("/selectOpportunityListForNoCode")
    @ApiOperation(value = "获取研究院所有产品2024年赢单+提前开工且打标签包含（2024新落地）的商机数据", notes = "获取研究院所有产品2024年赢单+提前开工且打标签包含（2024新落地）的商机数据")
    public ApiResponse<Page<OpportunityAPIVo>> selectOpportunityListByPermission(@RequestBody Page<OpportunityAPIVo> page) {
        // The service returns only a list, so the records are placed on the page object the caller
        // sent. Its current, size and total stay as they came in the request unless the service
        // changes them on that same object.
        List<OpportunityAPIVo> list = opportunityAPIService.selectOpportunityListForNoCode(page);
        page.setRecords(list);
        return ApiResponse.success(page);
    }

    @PostMapping("/selectProductSellPriceListNoCode")
    @ApiOperation(value = "查询研究院所有2024赢单产品的产品销售额", notes = "查询研究院所有2024赢单产品的产品销售额")
    public ApiResponse<Page<ProductSellPriceApiVo>> selectProductSellPriceListNoCode(@RequestBody Page<ProductSellPriceApiVo> page){
        // Here the service returns the finished page itself, unlike the list-returning call above,
        // so the response carries whatever page fields the service set.
        return ApiResponse.success(opportunityAPIService.selectProductSellPriceListNoCode(page));
    }
    @PostMapping("/selectProductSellPriceListQuarterNoCode")
    @ApiOperation(value = "查询研究院所有产品的产品销售额（季度统计）", notes = "查询研究院所有产品的产品销售额（季度统计）")
    public ApiResponse<Page<ProductSellPriceApiVo>> selectProductSellPriceListQuarterNoCode(@RequestBody Page<ProductSellPriceApiVo> page){
        return ApiResponse.success(opportunityAPIService.selectProductSellPriceListQuarterNoCode(page));
    }

    @GetMapping("/selectOpportunityInfoByContractId")
    @ApiOperation(value = "根据合同id获取商机信息", notes = "根据合同id获取商机信息")
    public ApiResponse<SelectOppoInfoByContractIdVo> selectOpportunityInfoByContractId(@RequestParam("contractId") @ApiParam(value = "合同id") String yyzcContractId) {
        return ApiResponse.success(opportunityAPIService.selectOpportunityInfoByContractId(yyzcContractId));
    }

    @GetMapping("/selectOpportunityInfoById")
    @ApiOperation(value = "根据商机id获取LIMS报价相关信息", notes = "根据商机id获取LIMS报价相关信息")
    public ApiResponse<OpportunityInfoVo> selectOpportunityInfoById(@RequestParam("opportunityId") @ApiParam(value = "商机id") Long opportunityId) {
        // A non-numeric opportunityId fails Spring's conversion to Long, and the service is never
        // called.
        return ApiResponse.success(opportunityAPIService.selectOpportunityInfoById(opportunityId));
    }

    @GetMapping("/selectContactCharacterInfoByOpportunityId")
    @ApiOperation(value = "根据商机id获取商机干系人相关信息", notes = "根据商机id获取商机干系人相关信息")
    public ApiResponse<List<ContactCharacterApiVo>> selectContactCharacterInfoByOpportunityId(@RequestParam("opportunityId") @ApiParam(value = "商机id") Long opportunityId) {
        return ApiResponse.success(opportunityAPIService.selectContactCharacterInfoByOpportunityId(opportunityId));
    }

    @GetMapping("/selectCustomerContactInfoByOpportunityId")
    @ApiOperation(value = "根据商机id获取商机关联客户的联系人相关信息", notes = "根据商机id获取商机关联客户的联系人相关信息")
    public ApiResponse<List<ContactAPIVo>> selectCustomerContactInfoByOpportunityId(@RequestParam("opportunityId") @ApiParam(value = "商机id") Long opportunityId, @RequestParam("keyword") @ApiParam(value = "关键字") String keyword) {
        // Both parameters are required by Spring's default, so a request that omits keyword is
        // rejected even if the caller wants no filter. An empty keyword value is passed through as
        // is.
        return ApiResponse.success(opportunityAPIService.selectCustomerContactInfoByOpportunityId(opportunityId, keyword));
    }


}
