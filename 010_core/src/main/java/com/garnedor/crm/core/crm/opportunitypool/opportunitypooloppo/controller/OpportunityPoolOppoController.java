/*
 * Exposes REST endpoints under /crm/opportunityPool/opportunityPoolOppo for opportunities held in
 * a pool: paged table queries, single-record lookup, associative search, two permission checks,
 * claiming, manual allocation, export, import template download and import. Every handler is
 * stateless and forwards its input to the injected OpportunityPoolOppoService, so no call order is
 * required between endpoints. Where the service returns a Boolean or a result string, the handler
 * turns it into a success or fail ApiResponse with a fixed or passed-through message. Every
 * endpoint is annotated with AuditLog.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dto.OpportunityPoolOppoAssociativeQueryDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.dto.OpportunityPoolOppoOpportunitypooloppodataset1;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model.OpportunityPoolOppo;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.service.OpportunityPoolOppoService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.vo.OpportunityPoolOppoPageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 商机公海池商机表 控制器
 * </p>
 *
 */
@RestController("crm.opportunitypool.opportunitypooloppo.OpportunityPoolOppoController")
@AuditLog(moduleName="商机公海池商机表")
@RequestMapping("/crm/opportunityPool/opportunityPoolOppo")
public class OpportunityPoolOppoController extends HussarBaseController<OpportunityPoolOppo, OpportunityPoolOppoService> {
private static final Logger logger = LoggerFactory.getLogger(OpportunityPoolOppoController.class);
    /**
     * Field-injected service that every handler below forwards to.
     */
    @Autowired
    private OpportunityPoolOppoService opportunityPoolOppoService;


    /**
     * The body is a MyBatis-Plus Page carrying the paging parameters; the service already returns
     * the finished ApiResponse, so nothing is wrapped here.
     */
    @AuditLog(moduleName="商机公海池商机表", eventDesc= "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<OpportunityPoolOppoPageVO> hussarQueryPage(@RequestBody Page<OpportunityPoolOppo> page){
        return opportunityPoolOppoService.hussarQueryPage(page);
    }


    /**
     * 自定义数据集
     */

    @AuditLog(moduleName="商机公海池商机表", eventDesc= "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryopportunityPoolOppoCondition_1Page")
    public ApiResponse<OpportunityPoolOppoPageVO> hussarQueryopportunityPoolOppoCondition_1Page(@RequestBody OpportunityPoolOppoOpportunitypooloppodataset1 opportunitypooloppodataset1){
        // The whole request body goes to the service unchanged, and the service's response is
        // returned as is.
        return opportunityPoolOppoService.hussarQueryopportunityPoolOppoCondition_1Page(opportunitypooloppodataset1);
    }

    @AuditLog(moduleName="商机公海池商机表", eventDesc= "表格查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryopportunityPoolOppoCondition_1opportunityPoolOppoSort_1Page")
    public ApiResponse<OpportunityPoolOppoPageVO> hussarQueryopportunityPoolOppoCondition_1opportunityPoolOppoSort_1Page(@RequestBody OpportunityPoolOppoOpportunitypooloppodataset1 opportunitypooloppodataset1){
        // Same body type as the unsorted variant; its mapper query of the same name differs in
        // also taking a PermissionDto.
        return opportunityPoolOppoService.hussarQueryopportunityPoolOppoCondition_1opportunityPoolOppoSort_1Page(opportunitypooloppodataset1);
    }

    @AuditLog(moduleName="商机公海池商机表", eventDesc= "表单查询", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<OpportunityPoolOppo> formQuery(@RequestParam("id")String id) {
        // id is a required query parameter, so Spring rejects a request without it before this
        // line runs.
        return opportunityPoolOppoService.formQuery(id);
    }

    /**
     * @description 公海池商机智能检索查询
     */
    @PostMapping("/associativeQuery")
    @ApiOperation(value = "公海池商机智能检索查询条件", notes = "公海池商机智能检索查询条件")
    @AuditLog(moduleName="公海池商机管理", eventDesc= "公海池商机智能检索查询条件", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    public  ApiResponse<List<AssociativeQueryVo>> associativeQuery(@RequestBody OpportunityPoolOppoAssociativeQueryDto dto){
        // The service returns a plain list, which is wrapped in a success response here; a failure
        // in the service reaches the caller only as an exception.
        return ApiResponse.success(opportunityPoolOppoService.associativeQueryNew(dto));
    }

    /**
     * 商机公海池权限判断接口
     *
     * @param id 商机公海池商机id
     */
    @AuditLog(moduleName="商机公海池商机表", eventDesc= "商机详情权限判断接口", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("/getOpportunityPoolOppoPermission")
    public ApiResponse<String>  getOpportunityPoolOppoPermission(@RequestParam("id")String id){
        String permission = opportunityPoolOppoService.getOpportunityPoolOppoPermission(id);
        // success() with no argument gives a raw ApiResponse, so the permission string is attached
        // afterwards with setData, and the raw type is what allows it to be returned as
        // ApiResponse<String>.
        ApiResponse apiResponse = ApiResponse.success();
        apiResponse.setData(permission);
        return apiResponse;
    }

    /**
     * 商机公海池权限判断接口
     *
     * @param id 商机公海池商机id
     */
    @AuditLog(moduleName="商机公海池权限判断接口", eventDesc= "商机详情权限判断接口", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @GetMapping("/getOpportunityPoolPermission")
    public ApiResponse<String>  getOpportunityPoolPermission(@RequestParam("id")String id){
        // Same shape as the handler above, but it calls the service's getOpportunityPoolPermission
        // check with the same id parameter.
        String permission = opportunityPoolOppoService.getOpportunityPoolPermission(id);
        ApiResponse apiResponse = ApiResponse.success();
        apiResponse.setData(permission);
        return apiResponse;
    }

    @AuditLog(moduleName = "商机公海池商机表", eventDesc = "认领商机", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/claimOpportunity")
    public ApiResponse<String> claimOpportunity(@RequestBody List<String> ids){
        Boolean isSuccess = opportunityPoolOppoService.claimOpportunity(ids);
        // The service answers only true or false, so a failed claim always yields the same fixed
        // message with no detail about which ids were affected.
        if (isSuccess){
            return ApiResponse.success("认领成功");
        }
        return ApiResponse.fail("认领失败");
    }

    /**
     * 手动分配商机
     *
     * @param opportunitypooloppodataset1 参数
     */
    @AuditLog(moduleName = "商机公海池商机表", eventDesc = "分配商机", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/allocateOpportunity")
    public ApiResponse<String> allocateOpportunity(@RequestBody OpportunityPoolOppoOpportunitypooloppodataset1 opportunitypooloppodataset1){
        // The allocation request reuses the query DTO and reads only its opportunity id list and
        // target user id; the other fields of the DTO play no part here.
        List<String> ids = opportunitypooloppodataset1.getOpportunityIds();
        Long userId = opportunitypooloppodataset1.getUserId();
        Boolean isSuccess = opportunityPoolOppoService.allocateOpportunity(ids, userId);
        if (isSuccess) {
            return ApiResponse.success("分配成功");
        }
        return ApiResponse.fail("分配失败");
    }

    /**
     * The raw HttpServletResponse is handed to the service together with the filter DTO, and the
     * service's String result is returned unchanged as the body.
     */
    @ApiOperation(value = "导出商机", notes = "导出商机")
    @AuditLog(moduleName = "商机公海池", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.QUERY)
    @PostMapping("/export")
    public String opportunityPoolOppoExport(HttpServletResponse response, @RequestBody @ApiParam("商机dto") OpportunityPoolOppoOpportunitypooloppodataset1 dto) {
        return opportunityPoolOppoService.opportunityExport(response,dto);
    }

    /**
     * 下载导入商机模板
     */
    @ApiOperation(value = "下载导入商机模板", notes = "下载导入商机模板")
    @AuditLog(moduleName = "商机公海池", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    @RequestMapping("/importTemplate")
    public void OpportunityPoolOppoImportTemplate(HttpServletResponse response) {
        // The handler returns nothing, so the template reaches the client only through what the
        // service writes into response; with a bare RequestMapping, any HTTP method reaches it.
        opportunityPoolOppoService.opportunityExportTemplate(response);
    }

    /**
     * 导入商机
     */
    @ApiOperation(value = "导入商机", notes = "导入商机")
    @AuditLog(moduleName = "商机公海池", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType = AuditEventType.NULL_EVENT_TYPE)
    @PostMapping("/import")
    public ApiResponse<String> opportunityPoolOppoImport(@RequestPart("file") MultipartFile file,@RequestPart("oppoPoolId") String oppoPoolId) {
        // Both the file and the pool id arrive as multipart parts, and the pool id stays a String
        // here.
        String importResult = opportunityPoolOppoService.opportunityImport(file,oppoPoolId);
        // Success is recognised only by an exact match with the text "导入成功"; any other result,
        // null included, since Objects.equals tolerates null, becomes a fail response carrying
        // that text as its message.
        if (!Objects.equals(importResult,"导入成功")) {
            return ApiResponse.fail(importResult);
        }
        return ApiResponse.success(importResult);
    }
}
