/*
 * REST endpoints under /MarketingActivity that each unpack a request body or parameter, call a
 * service, and return the result. Most calls go to MarketingActivityService, while the customer
 * list goes to CustomerService. The only state is the two injected services. Most endpoints wrap
 * their result in ApiResponse.success and carry an @AuditLog entry marked as a query, update or
 * delete. Export and template return the service's String directly, and import wraps the service's
 * message; none of these three carries @AuditLog.
 */
package com.garnedor.crm.core.marketingactivity.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.core.marketingactivity.dto.MarketingActivityAssociativeQueryDto;
import com.garnedor.crm.core.marketingactivity.dto.MarketingActivityDto;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.marketingactivity.service.MarketingActivityService;
import com.garnedor.crm.core.marketingactivity.vo.MarketingActivityEntityVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "市场活动管理")
@RestController
public class MarketingActivityController {
    /**
     * Serves every endpoint except the customer list.
     */
    @Resource
    private MarketingActivityService marketingActivityService;
    /**
     * Used only by selectCustomerListByCampaign.
     */
    @Resource
    private CustomerService customerService;

    /**
     * 查询市场活动列表
     *
     * @param dto
     * @return
     */
    @PostMapping("/MarketingActivity/selectCrmCampaignList")
    @ApiOperation(value = "查询市场活动列表", notes = "查询市场活动列表")
    @AuditLog(moduleName = "市场活动管理", eventDesc = "市场活动管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page> selectCrmCampaignList(@RequestBody @ApiParam(value = "市场活动dto") MarketingActivityDto dto) {
        // The dto goes to the service whole, and the MyBatis-Plus Page it returns, with its
        // records and totals, is wrapped unchanged.
        Page<MarketingActivityEntity> page = marketingActivityService.selectCrmCampaignList(dto);
        return ApiResponse.success(page);
    }

    /**
     * 查询市场活动下客户列表
     *
     * @param dto
     * @return
     */
    @PostMapping("/MarketingActivity/selectCustomerListByCampaign")
    @ApiOperation(value = "查询市场活动下客户列表", notes = "查询市场活动下客户列表")
    @AuditLog(moduleName = "市场活动管理", eventDesc = "市场活动管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<Page<CustomerEntity>> selectCustomerListByCampaign(@RequestBody @ApiParam(value = "客户dto") CustomerDto dto) {
        // CustomerDto is the only argument, so any restriction to one campaign must already be set
        // in the dto by the caller.
        Page<CustomerEntity> page = customerService.selectCustomerListNoPermission(dto);
        return ApiResponse.success(page);
    }

    /**
     * 市场活动智能检索查询
     *
     * @param dto
     * @return
     */
    @PostMapping("/MarketingActivity/associativeQuery")
    @ApiOperation(value = "市场活动智能检索查询条件", notes = "市场活动智能检索查询条件")
    @AuditLog(moduleName = "市场活动管理", eventDesc = "市场活动智能检索查询条件", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody @ApiParam(value = "市场活动dto") MarketingActivityAssociativeQueryDto dto) {
        // The service's list of AssociativeQueryVo entries is returned as the response data.
        return ApiResponse.success(marketingActivityService.associativeQuery(dto));
    }

    /**
     * 市场活动新增
     *
     * @param dto
     * @return
     */
    @PostMapping("/MarketingActivity/insertMarketingActivity")
    @ApiOperation(value = "市场活动新增", notes = "市场活动新增")
    @AuditLog(moduleName = "市场活动管理", eventDesc = "市场活动管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Long> insertMarketingActivity(@RequestBody @ApiParam(value = "市场活动实体") MarketingActivityEntity dto) {
        // The request body is bound straight to the entity and passed on, and the service's Long
        // result becomes the response data.
        return ApiResponse.success(marketingActivityService.insertMarketingActivity(dto));
    }

    /**
     * 查询市场活动详情
     *
     * @return
     */
    @GetMapping("/MarketingActivity/getContactDetailById")
    @ApiOperation(value = "查询市场活动详情", notes = "查询市场活动详情")
    @AuditLog(moduleName = "市场活动管理", eventDesc = "市场活动管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<MarketingActivityEntityVo> getContactDetailById(@RequestParam @ApiParam(value = "市场活动id") Long campaignId) {
        // @RequestParam is required by default, so a request without campaignId is rejected by
        // Spring before this method runs.
        return ApiResponse.success(marketingActivityService.getContactDetailById(campaignId));
    }

    /**
     * 批量删除市场活动(逻辑删除)
     *
     */
    @PostMapping("/MarketingActivity/deleteCrmCampaignByCampaignIds")
    @ApiOperation(value = "批量删除市场活动(逻辑删除)", notes = "批量删除市场活动(逻辑删除)")
    @AuditLog(moduleName = "市场活动管理", eventDesc = "市场活动管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.DELETE)
    public ApiResponse<Object> deleteCrmCampaignByCampaignIds(@RequestBody @ApiParam(value = "市场活动dto") MarketingActivityDto dto) {
        // Only the id list is read from the dto, and a missing list reaches the service as null.
        List<String> campaignIds = dto.getCampaignIds();
        String msg = marketingActivityService.deleteCrmCampaignByCampaignIds(campaignIds);
        // The service's message is always wrapped as success, so callers must read the message to
        // learn the outcome.
        return ApiResponse.success(msg);
    }

    /**
     * 市场活动转移
     *
     * @param dto
     * @return
     */
    @PostMapping("/MarketingActivity/marketActivityTransfer")
    @ApiOperation(value = "市场活动转移", notes = "市场活动转移")
    @AuditLog(moduleName = "市场活动管理", eventDesc = "市场活动管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.UPDATE)
    public ApiResponse<Object> marketActivityTransfer(@RequestBody @ApiParam(value = "市场活动dto集合") List<MarketingActivityDto> dto) {
        Integer num = marketingActivityService.marketActivityTransfer(dto);
        // A count above zero means success, and zero or less gives a fail response; a null Integer
        // would throw NullPointerException when unboxed here.
        if (num > 0) {
            return ApiResponse.success("转移成功");
        } else {
            return ApiResponse.fail("转移失败");
        }
    }

    /**
     * 计算活动成效
     *
     * @param map
     * @return
     */
    @PostMapping("/MarketingActivity/markActivityEffect")
    @ApiOperation(value = "计算活动成效", notes = "计算活动成效")
    @AuditLog(moduleName = "市场活动管理", eventDesc = "市场活动管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<MarketingActivityEntityVo> markActivityEffect(@RequestBody @ApiParam(value = "市场活动id") Map<String, String> map) {
        // Map.get returns null for a missing key, and that null is passed to the service
        // unchanged.
        String campaignId = map.get("campaignId");
        return ApiResponse.success(marketingActivityService.markActivityEffect(campaignId));
    }

    /**
     * 市场活动数据导出
     *
     */
    @PostMapping(value = "/MarketingActivity/export")
    public String marketingActivityExport(HttpServletResponse response, @RequestBody MarketingActivityDto dto) {
        // The HttpServletResponse is handed to the service, which produces the export through it,
        // and the service's String is returned without an ApiResponse wrapper.
        return marketingActivityService.marketActivityExport(response, dto);
    }

    /**
     * 市场活动数据导出模板
     *
     */
    @RequestMapping("/MarketingActivity/exportTemplate")
    public String marketingActivityExportTemplate(HttpServletResponse response) {
        // @RequestMapping with no method attribute accepts any HTTP method on this path.
        return marketingActivityService.marketActivityExportTemplate(response);
    }

    /**
     * 市场活动数据导入
     *
     */
    @PostMapping(value = "/MarketingActivity/import")
    public ApiResponse<Page> marketingActivityImport(@RequestBody MultipartFile file) {
        // The uploaded file goes straight to the service, and its message string is returned as
        // success data.
        String msg = marketingActivityService.marketActivityImport(file);
        return ApiResponse.success(msg);
    }

    /**
     * 判断市场活动权限
     *
     */
    @GetMapping("/MarketingActivity/operate")
    @ApiOperation(value = "判断市场活动权限", notes = "判断市场活动权限")
    @AuditLog(moduleName = "市场活动管理", eventDesc = "市场活动管理", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public ApiResponse<OperateVo> isOperate(@RequestParam("campaignId")Long campaignId) {
        // The parameter name is given explicitly as campaignId, and the service's OperateVo is
        // returned as the response data.
        return ApiResponse.success(marketingActivityService.isOperate(campaignId));
    }
}
