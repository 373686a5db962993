/*
 * Exposes opportunity status operations under /opportunityStatus and hands each request straight
 * to CrmOpportunityStatusService, which does all validation and persistence. Save, update and
 * delete take the entity as a JSON body. Single lookup takes an id query parameter. Each of these
 * returns the service's ApiResponse unchanged. The list endpoint returns a Page directly instead.
 * The class-level AuditLog annotation tags these endpoints with the module name.
 */
package com.garnedor.crm.core.opportunity.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.opportunity.dto.CrmOpportunityStatusPageDto;
import com.garnedor.crm.core.opportunity.model.CrmOpportunityStatus;
import com.garnedor.crm.core.opportunity.service.CrmOpportunityStatusService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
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
 *  商机状态表前端控制器
 * </p>
 *
 */
@RestController
@AuditLog(moduleName = "商机状态表")
@RequestMapping("/opportunityStatus")
public class CrmOpportunityStatusController extends HussarBaseController<CrmOpportunityStatus, CrmOpportunityStatusService> {

    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmOpportunityStatusController.class);

    /**
     * 商机状态表 服务类
     */
    @Autowired
    private CrmOpportunityStatusService statusService;

    /**
     * 保存商机状态
     *
     * @param entity 实体类
     * @return 成功时返回 success
     */
    @PostMapping("/saveStatus")
    public ApiResponse saveStatus(@RequestBody CrmOpportunityStatus entity) {
        // The entity is bound from the JSON request body, and the outcome is whatever the service
        // reports.
        return statusService.saveStatus(entity);
    }


    /**
     * 更新商机状态
     *
     * @param entity 实体类
     * @return 成功时返回 success
     */
    @PostMapping("/updateStatus")
    public ApiResponse updateStatus(@RequestBody CrmOpportunityStatus entity) {
        // The update rules are decided by the service.
        return statusService.updateStatus(entity);
    }


    /**
     * 删除商机状态
     *
     * @param entity 实体类
     * @return 成功时返回 success
     */
    @PostMapping("/deleteStatus")
    public ApiResponse deleteStatus(@RequestBody CrmOpportunityStatus entity) {
        // The whole entity is posted, and the service decides which fields identify the row to
        // delete.
        return statusService.deleteStatus(entity);
    }

    /**
     * 商机状态列表查询
     *
     * @param pageDto 分页查询实体类
     */
    @PostMapping("/listPage")
    public Page<CrmOpportunityStatus> listPage(@RequestBody CrmOpportunityStatusPageDto pageDto) {
        // Paging and filter fields, including opportunityId, come from pageDto. The Page is
        // returned unwrapped, unlike the other endpoints.
        return statusService.listPage(pageDto);
    }


    /**
     * 商机状态信息查询
     *
     * @param id
     * @return
     */
    @GetMapping("/statusInfo")
    public ApiResponse statusInfo(@RequestParam("id") Long id) {
        // id is a required parameter by default, so Spring rejects a request that lacks it, or
        // whose id is not a number, before the service is called.
        return statusService.statusInfo(id);
    }

}
