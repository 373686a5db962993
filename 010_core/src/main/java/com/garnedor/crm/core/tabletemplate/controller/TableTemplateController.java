/*
 * Exposes REST endpoints under /tableTemplate for creating, listing, deleting, updating and
 * enabling templates, and for managing which products a template is linked to. Each method
 * forwards its input to ITableTemplateService and wraps the result in ApiResponse. Error handling
 * differs between endpoints: delete and updateState catch exceptions and return ApiResponse.fail
 * with the message, and updateProductIds rejects an empty product list itself. The other endpoints
 * let exceptions propagate.
 */
package com.garnedor.crm.core.tabletemplate.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.garnedor.crm.core.product.vo.ProductVo;
import com.garnedor.crm.core.tabletemplate.dto.TableTemplateDTO;
import com.garnedor.crm.core.tabletemplate.model.TableTemplateEntity;
import com.garnedor.crm.core.tabletemplate.service.ITableTemplateService;
import com.garnedor.crm.core.tabletemplate.vo.TableTemplateVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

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

/**
 * 表格模板控制器
 * 提供表格模板的增删改查及相关业务操作接口
 */
@RestController
@RequestMapping("/tableTemplate")
@Api(tags = "表格模板管理")
public class TableTemplateController {

    @Resource
    private ITableTemplateService tableTemplateService;


    /**
     * 新增表格模板
     *
     * @param tableTemplate 表格模板信息
     * @return 操作结果
     */
    @PostMapping("/insertOrUpdate")
    @ApiOperation(value = "新增表格模板", notes = "新增表格模板")
    public ApiResponse<Boolean> insertTableTemplate(@RequestBody(required = false) TableTemplateEntity tableTemplate) {
        // The body is optional, so tableTemplate may be null when the request has no body, and it
        // is passed to the service unchanged.
        return ApiResponse.success(tableTemplateService.insertTableTemplate(tableTemplate));
    }

    /**
     * 查询表格模板列表
     *
     * @param tableTemplateDTO 查询条件
     * @return 表格模板列表
     */
    @PostMapping("/list")
    @ApiOperation(value = "列表查询表格模板", notes = "列表查询表格模板，支持分页")
    public ApiResponse<IPage<TableTemplateVO>> listTableTemplate(@RequestBody TableTemplateDTO tableTemplateDTO) {
        // Paging and filter settings travel in the DTO body, and the service returns an IPage of
        // view objects.
        return ApiResponse.success(tableTemplateService.listTableTemplate(tableTemplateDTO));
    }

    /**
     * 删除表格模板
     *
     * @param templateId 模板ID
     * @return 操作结果
     */
    @PostMapping("/delete")
    public ApiResponse<Boolean> deleteTableTemplate(@RequestParam String templateId) {
        try {
            // The template id arrives here as a String, while the info endpoint takes it as a
            // Long.
            tableTemplateService.deleteTableTemplate(templateId);
            // True is returned only when deleteTableTemplate finishes without throwing, and any
            // exception becomes a failure response carrying its message.
            return ApiResponse.success(true);
        } catch (Exception e) {
            return ApiResponse.fail(e.getMessage());
        }
    }

    /**
     * 更新表格模板
     *
     * @param tableTemplateDTO 模板更新信息
     * @return 操作结果
     */
    @PostMapping("/update")
    @ApiOperation(value = "更新表格模板", notes = "更新表格模板")
    public ApiResponse<Boolean> updateTableTemplate(@RequestBody TableTemplateDTO tableTemplateDTO) {
        return ApiResponse.success(tableTemplateService.updateTableTemplate(tableTemplateDTO));
    }
    
    /**
     * 查询模板详情
     *
     * @param templateId 模板ID
     * @return 模板详情，包含关联的字段信息
     */
    @GetMapping("/info")
    @ApiOperation(value = "查询模板详情", notes = "查询模板详情，包含关联的字段信息")
    public ApiResponse<TableTemplateVO> getTemplateDetail(@ApiParam("模板ID") @RequestParam Long templateId) {
        // Returns the template together with its fields, as loaded by the service's
        // getTemplateWithFields.
        return ApiResponse.success(tableTemplateService.getTemplateWithFields(templateId));
    }


    @PostMapping("/updateState")
    @ApiOperation(value = "修改模板使用状态", notes = "修改模板使用状态，0-禁用，1-启用")
    public ApiResponse<Boolean> updateState(@RequestBody TableTemplateDTO dto) {
        // Unlike update, this endpoint catches errors from changing the use state and reports them
        // as ApiResponse.fail instead of letting them propagate.
        try {
            return ApiResponse.success(tableTemplateService.updateUseState(dto));
        } catch (Exception e) {
            return ApiResponse.fail(e.getMessage());
        }
    }

    @PostMapping("/updateProductIds")
    @ApiOperation(value = "修改模板关联的产品", notes = "修改模板关联的产品ID列表")
    public ApiResponse<Boolean> updateProductIds(@RequestBody TableTemplateDTO dto) {
        // 校验productIds 不能为空
        if(HussarUtils.isEmpty(dto.getProductIdList())) {
            // A product id list that HussarUtils.isEmpty reports as empty is refused here, before
            // the service is called.
            return ApiResponse.fail("产品不可以为空");
        }
        return ApiResponse.success(tableTemplateService.updateProductIds(dto));
    }

    /**
     * 查询未关联的产品列表
     *
     * @param templateId 当前模板ID（可选）
     * @return 未关联的产品列表
     */
    @PostMapping("/unassociatedProducts")
    @ApiOperation(value = "查询未被模板关联的产品", notes = "查询未被任何未删除模板关联的产品列表，如果提供templateId，则该模板关联的产品也会返回")
    public ApiResponse<List<ProductVo>> getUnassociatedProducts(
            @ApiParam("当前模板ID（可选）") @RequestParam(required = false) String templateId) {
        // templateId is optional and is null when absent, and the service then decides which
        // products count as unassociated.
        return ApiResponse.success(tableTemplateService.getUnassociatedProductIds(templateId));
    }

}
