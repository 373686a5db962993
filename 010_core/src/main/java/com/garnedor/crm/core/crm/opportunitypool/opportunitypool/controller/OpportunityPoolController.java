/*
 * REST endpoints under /crm/opportunityPool/opportunityPool that list and read opportunity pools
 * and page through opportunities that were claimed, allocated or joined into pools. Every handler
 * passes its bound body or query parameter unchanged to the injected OpportunityPoolService. It
 * returns that service's ApiResponse as is, so paging, filtering and error handling all happen in
 * the service. Each handler also has an AuditLog annotation that records it as a query event under
 * the pool module.
 */
package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.OpportunityPoolOppoQueryDto;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dto.OpportunityPoolOpportunitypooldataset1;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.OpportunityPool;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.OpportunityPoolService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.vo.OpportunityPoolPageVO;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.model.OpportunityPoolOppo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.audit.core.enums.AuditEventGrade;
import com.garnedor.hussar.support.audit.core.enums.AuditEventType;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 商机公海池 前端控制器
 * </p>
 */
@RestController("crm.opportunitypool.opportunitypool.OpportunityPoolController")
@AuditLog(moduleName = "商机公海池")
@RequestMapping("/crm/opportunityPool/opportunityPool")
public class OpportunityPoolController extends HussarBaseController<OpportunityPool, OpportunityPoolService> {

    /**
     * 日志记录
     */
    private static final Logger logger = LoggerFactory.getLogger(OpportunityPoolController.class);

    /**
     * 注入服务
     */
    @Autowired
    private OpportunityPoolService opportunityPoolService;

    /**
     * 分页展示列表
     *
     * @param page 查询分页参数
     * @return 查询列表结果
     */
    @AuditLog(moduleName = "商机公海池", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryPage")
    public ApiResponse<OpportunityPoolPageVO> hussarQueryPage(@RequestBody Page<OpportunityPool> page) {
        // The client sends a MyBatis-Plus Page as JSON, and its current and size fields choose the
        // page. The result comes back typed as OpportunityPoolPageVO, not as the Page that was
        // sent.
        return opportunityPoolService.hussarQueryPage(page);
    }

    /**
     * 表单查询
     *
     * @param id 商机公海池id
     * @return 单条数据
     */
    @AuditLog(moduleName = "商机公海池", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    @GetMapping("formQuery")
    public ApiResponse<OpportunityPool> formQuery(@RequestParam("id") String id) {
        // The id parameter is required by the default @RequestParam setting, so Spring rejects a
        // request without it before this method runs.
        return opportunityPoolService.formQuery(id);
    }

    /**
     * 封装的分页查询
     *
     * @param opportunitypooldataset1 商机公海池查询条件
     * @return 商机公海池数据列表
     */
    @AuditLog(moduleName = "商机公海池", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE, evnetType =
            AuditEventType.QUERY)
    @PostMapping("hussarQueryopportunityPoolCondition_1Page")
    public ApiResponse<OpportunityPoolPageVO> hussarQueryopportunityPoolCondition_1Page(@RequestBody OpportunityPoolOpportunitypooldataset1 opportunitypooldataset1) {
        // This endpoint and the next one bind the same OpportunityPoolOpportunitypooldataset1 body
        // and return the same page type. They differ only in the service method they call.
        return opportunityPoolService.hussarQueryopportunityPoolCondition_1Page(opportunitypooldataset1);
    }

    /**
     * 封装的分页查询
     *
     * @param opportunitypooldataset1 商机公海池查询条件
     * @return 商机公海池数据列表
     */
    @AuditLog(moduleName = "商机公海池", eventDesc = "", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    @PostMapping("hussarQueryopportunityPoolCondition_1opportunityPoolSort_1Page")
    public ApiResponse<OpportunityPoolPageVO> hussarQueryopportunityPoolCondition_1opportunityPoolSort_1Page(@RequestBody OpportunityPoolOpportunitypooldataset1 opportunitypooldataset1) {
        return opportunityPoolService.hussarQueryopportunityPoolCondition_1opportunityPoolSort_1Page(opportunitypooldataset1);
    }
    /**
     * The three endpoints below all take an OpportunityPoolOppoQueryDto body. This one and the
     * allocation query return pages of OpportunityEntity.
     */
    @AuditLog(moduleName = "商机公海池", eventDesc = "查询昨日认领商机", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    @PostMapping("getYesterdayClaimOpportunities")
    public ApiResponse<Page<OpportunityEntity>> getYesterdayClaimOpportunities(@RequestBody OpportunityPoolOppoQueryDto dto){
        // An empty JSON object binds to a DTO whose fields are all null and is passed on in that
        // state, because this method adds no checks of its own.
        return opportunityPoolService.getYesterdayClaimOpportunities(dto);
    }
    @AuditLog(moduleName = "商机公海池", eventDesc = "查询昨日分配商机", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    @PostMapping("getYesterdayAllocateOpportunities")
    public ApiResponse<Page<OpportunityEntity>> getYesterdayAllocateOpportunities(@RequestBody OpportunityPoolOppoQueryDto dto){
        return opportunityPoolService.getYesterdayAllocateOpportunities(dto);
    }
    /**
     * Unlike the claim and allocation queries, this one pages OpportunityPoolOppo records instead
     * of OpportunityEntity rows, so the client receives a different set of fields.
     */
    @AuditLog(moduleName = "商机公海池", eventDesc = "查询昨日划入商机", eventGrade = AuditEventGrade.SERVICE_LOG_TYPE,
            evnetType = AuditEventType.QUERY)
    @PostMapping("getYesterdayJoinOpportunities")
    public ApiResponse<Page<OpportunityPoolOppo>> getYesterdayJoinOpportunities(@RequestBody OpportunityPoolOppoQueryDto dto){
        return opportunityPoolService.getYesterdayJoinOpportunities(dto);
    }
}
