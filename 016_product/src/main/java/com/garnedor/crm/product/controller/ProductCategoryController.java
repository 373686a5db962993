/*
 * Serves product category management under /product/category: paged listing, saving, deletion,
 * detail, reparenting, one-step moves, drag-and-drop ordering and tree loading. Each handler
 * forwards its arguments unchanged to ProductCategoryService and wraps the return value in
 * ApiResponse.success, so any validation or failure comes from the service. Every handler also
 * carries an @AuditLog entry naming the module, the action and its event type.
 */
package com.garnedor.crm.product.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.product.dto.ProductCategoryChangeDto;
import com.garnedor.crm.product.dto.ProductCategoryMoveDto;
import com.garnedor.crm.product.model.ProductCategory;
import com.garnedor.crm.product.service.ProductCategoryService;
import com.garnedor.crm.product.vo.ProductCategoryVo;
import com.garnedor.hussar.common.treemodel.JSTreeModel;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/product/category")
@Api(tags = "产品分类管理")
public class ProductCategoryController {

    /**
     * Sole collaborator; every endpoint below is a one-line delegation to it.
     */
    @Resource
	private ProductCategoryService productCategoryService;

	@GetMapping("/listProductCategory")
	@ApiOperation(value = "分页获取产品类别列表", notes = "分页获取产品类别列表")
	@AuditLog(moduleName = "产品分类管理", eventDesc = "分页获取产品类别列表", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	public ApiResponse<IPage<ProductCategory>> listProductCategory(@ApiParam("分页信息") Page<ProductCategory> page, @ApiParam("分类id") @RequestParam Long categoryId) {
		return ApiResponse.success(productCategoryService.listProductCategory(page, categoryId));
	}

	/**
	 * Insert and update share this endpoint and its INSERT audit type; the full entity from the
	 * JSON body goes to the service, which returns the Boolean result.
	 */
	@PostMapping("/saveProductCategory")
	@ApiOperation(value = "新增/修改产品类别", notes = "新增/修改产品类别")
	@AuditLog(moduleName = "产品分类管理", eventDesc = "新增/修改产品类别", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.INSERT)
	public ApiResponse<Boolean> saveProductCategory(@ApiParam("类别实体") @RequestBody ProductCategory productCategory) {
		return ApiResponse.success(productCategoryService.saveProductCategory(productCategory));
	}

	/**
	 * The whole request body is bound to one String rather than a JSON object or Long, so the
	 * client sends the id as plain body text and the service receives it unparsed.
	 */
	@PostMapping("/deleteProductCategory")
	@ApiOperation(value = "删除产品类别", notes = "删除产品类别")
	@AuditLog(moduleName = "产品分类管理", eventDesc = "删除产品类别", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
	public ApiResponse<Boolean> deleteProductCategory(@ApiParam("产品类别dto") @RequestBody String categoryId) {
		return ApiResponse.success(productCategoryService.deleteProductCategory(categoryId));
	}

	/**
	 * Returns the service's ProductCategoryVo view rather than the ProductCategory entity used by
	 * the list and save endpoints.
	 */
	@GetMapping("/detailProductCategory")
	@ApiOperation(value = "根据产品类别id获取产品类别详情", notes = "根据产品类别id获取产品类别详情")
	@AuditLog(moduleName = "产品分类管理", eventDesc = "根据产品类别id获取产品类别详情", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	public ApiResponse<ProductCategoryVo> detailProductCategory(@ApiParam("类别id") @RequestParam Long categoryId) {
		return ApiResponse.success(productCategoryService.detailProductCategory(categoryId));
	}

	/**
	 * The change DTO goes to the service whole; the controller does no checks of its own on the
	 * new parent.
	 */
	@PostMapping("/changeParent")
	@ApiOperation(value = "产品类别转移", notes = "产品类别转移")
	@AuditLog(moduleName = "产品分类管理", eventDesc = "产品类别转移", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
	public ApiResponse<Boolean> changeParent(@ApiParam("产品类别dto") @RequestBody ProductCategoryChangeDto productCategoryChangeDto) {
		return ApiResponse.success(productCategoryService.changeParent(productCategoryChangeDto));
	}

	/**
	 * Moves a category one position up or down as described by the move DTO.
	 */
	@PostMapping("/singleMove")
	@ApiOperation(value = "产品类别上/下移", notes = "产品类别上/下移")
	@AuditLog(moduleName = "产品分类管理", eventDesc = "产品类别上/下移", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
	public ApiResponse<Boolean> singleMove(@ApiParam("产品类别dto") @RequestBody ProductCategoryMoveDto productCategoryMoveDto) {
		return ApiResponse.success(productCategoryService.singleMove(productCategoryMoveDto));
	}

	/**
	 * Takes the whole reordered list from a tree drag in one request, so the order is saved by a
	 * single service call rather than one call per node.
	 */
	@PostMapping("/saveTreeOrder")
	@ApiOperation(value = "保存树形拖拽排序", notes = "保存树形拖拽排序")
	@AuditLog(moduleName = "产品分类管理", eventDesc = "保存树形拖拽排序", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
	public ApiResponse<Boolean> saveTreeOrder(@ApiParam("类别集合") @RequestBody List<ProductCategory> productCategories) {
		return ApiResponse.success(productCategoryService.saveTreeOrder(productCategories));
	}

	/**
	 * Takes no input and returns the complete category tree as JSTreeModel nodes.
	 */
	@GetMapping("/treeProductCategory")
	@ApiOperation(value = "获取产品类别树", notes = "获取产品类别树")
	@AuditLog(moduleName = "产品分类管理", eventDesc = "获取产品类别树", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	public ApiResponse<List<JSTreeModel>> treeProductCategory() {
		return ApiResponse.success(productCategoryService.treeProductCategory());
	}

	/**
	 * Both parameters are required; isRoot must parse as a Boolean or Spring rejects the request,
	 * and both values go to the service to build the level below categoryId.
	 */
	@GetMapping("/treeProductCategoryById")
	@ApiOperation(value = "根据id获取下级类别树", notes = "根据id获取下级类别树")
	@AuditLog(moduleName = "产品分类管理", eventDesc = "根据id获取下级类别树", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
	public ApiResponse<List<JSTreeModel>> treeProductCategoryById(@ApiParam("类别id") @RequestParam Long categoryId, @ApiParam("是否根节点") @RequestParam Boolean isRoot) {
		return ApiResponse.success(productCategoryService.treeProductCategoryById(categoryId, isRoot));
	}

}
