/*
 * Exposes the lead public-pool operations over HTTP under the leadsHighSeas path. Each one is a
 * POST endpoint that binds the JSON body and delegates to LeadsHighSeasService. Most endpoints
 * wrap the service result in ApiResponse.success unchanged. The delete and remove endpoints
 * instead check the affected count and return a success with a message when it is positive, or a
 * failure otherwise. The controller keeps no state of its own beyond the injected service.
 */
package com.garnedor.crm.core.leadshighseas.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.leads.dto.LeadsDto;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.leadshighseas.dto.LeadsHighSeasDto;
import com.garnedor.crm.core.leadshighseas.model.LeadsHighSeasModel;
import com.garnedor.crm.core.leadshighseas.service.LeadsHighSeasService;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 公海 controller类
 */
@RestController
@RequestMapping("leadsHighSeas")
public class LeadsHighSeasController {

    @Resource
    private LeadsHighSeasService leadsHighSeasService;

    /**
     * 线索公海条件查询
     *
     * @param dto dto
     * @return ApiResponse<Page < LeadsHighSeasModel>>
     */
    @PostMapping("/selectCrmLeadsHighSeasList")
    public ApiResponse<Page<LeadsHighSeasModel>> selectCrmLeadsHighSeasList(@RequestBody LeadsHighSeasDto dto) {
        return ApiResponse.success(leadsHighSeasService.selectCrmLeadsHighSeasList(dto));
    }




    /**
     * 批量删除
     *
     * @param dto dto
     * @return ApiResponse<Boolean>
     */
    @PostMapping("/updateDelFlagByHighSeasIds")
    public ApiResponse<Boolean> updateDelFlagByHighSeasIds(@RequestBody LeadsHighSeasDto dto){
        // Only the highSeasIds list is taken from the body; any other field in the DTO is ignored
        // by this endpoint.
        return ApiResponse.success(leadsHighSeasService.updateDelFlagByHighSeasIds(dto.getHighSeasIds()));
    }

    /**
     * 线索公海汇总统计
     * @param dto dto
     * @return ApiResponse<List<Map<String, Object>>>
     */
    @PostMapping("/selectCrmLeadsHighSeasSum")
    public ApiResponse<List<Map<String, Object>>> selectCrmLeadsHighSeasSum(@RequestBody LeadsHighSeasDto dto){
        return ApiResponse.success(leadsHighSeasService.selectCrmLeadsHighSeasSum(dto));
    }

    /**
     * 线索公海新建
     * @param dto dto
     * @return ApiResponse<Boolean>
     */
    @PostMapping("/insertHighSeas")
    public ApiResponse<Boolean> insertHighSeas (@RequestBody LeadsHighSeasModel dto){
        // The body binds straight to the model type and is handed to the service without any
        // mapping.
        return ApiResponse.success(leadsHighSeasService.insertHighSeas(dto));

    }

    /**
     * 查询线索公海的字段详情
     * @param dto dto
     * @return ApiResponse<LeadsHighSeasModel>
     */
    @PostMapping("/selHighSeasDetail")
    public ApiResponse<LeadsHighSeasModel> selHighSeasDetail(@RequestBody LeadsHighSeasModel dto){
        return ApiResponse.success(leadsHighSeasService.selHighSeasDetail(dto));
    }

    /**
     * 根据线索表id关联公海id查找线索插入线索表
     * @param dto dto
     * @return ApiResponse<Long>
     */
    @PostMapping("/insertLeads")
    public ApiResponse<Long> insertLeads (@RequestBody Leads dto ){
        return ApiResponse.success(leadsHighSeasService.insertLeads(dto));
    }

    /**
     * 线索分配修改关联公海id和线索负责人
     * @param dto dto
     * @return ApiResponse<Boolean>
     */
    @PostMapping("/leadDistribute")
    public  ApiResponse<Boolean> leadDistribute(@RequestBody List<OpportunityDto> dto ){
        // The request body must be a JSON array; each element binds to one OpportunityDto.
        return ApiResponse.success(leadsHighSeasService.leadDistribute(dto));
    }

    /**
     * 线索删除
     * @param dto dto
     * @return ApiResponse
     */
    @PostMapping("/delLeads")
    public ApiResponse delLeads(@RequestBody Leads dto){
        // Comparing num with 0 unboxes it, so the service must return a non-null count.
        Integer num  = leadsHighSeasService.delLeads(dto);
            if (num>0) {
                return ApiResponse.success(num, "删除成功");
            }
        // Reached whenever the count is not positive. For example, 0 affected rows yields a
        // failure response carrying this message and no data.
        return ApiResponse.fail("删除失败");
    }

    /**
     * 移除线索
     * @param dto dto
     * @return ApiResponse
     */
    @PostMapping("/removeLeads")
    public ApiResponse removeLeads(@RequestBody LeadsDto dto){
        // Same pattern as delete: the same unboxing precondition applies to this count.
        Integer num  = leadsHighSeasService.removeLeads(dto);
        // For example, if the service reports 3, the response is a success carrying 3 and the
        // removal message.
        if (num>0) {
            return ApiResponse.success(num, "移除成功");
        }
        return ApiResponse.fail("移除失败");
    }
}
