/*
 * Exposes the CRM home page and dashboard as REST endpoints under /crm/index. Each endpoint is a
 * thin wrapper: it hands its request to CrmIndexService and wraps the result with
 * ApiResponse.success. The mobile menu is a GET without parameters; every other endpoint is a POST
 * taking a JSON body, and all but selectTodayList take a SalesStatisticsDto as the filter. Two
 * endpoints adjust that DTO before delegating, so converted leads and won opportunities reuse the
 * general leads and opportunity queries. Only selectTodayList checks its input itself.
 */
package com.garnedor.crm.core.index.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.agent.api.vo.AgentApiVo;
import com.garnedor.crm.common.api.trackrecord.dto.TrackRecordAPIDto;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.competitor.model.Competitor;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.model.CustomerIncludePool;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.service.CrmIndexService;
import com.garnedor.crm.core.index.vo.AllRepeatCountVo;
import com.garnedor.crm.core.index.vo.AllRepeatVo;
import com.garnedor.crm.core.index.vo.AllTypesCountVo;
import com.garnedor.crm.core.index.vo.AllTypesVo;
import com.garnedor.crm.core.index.vo.MobileResourceModuleVo;
import com.garnedor.crm.core.index.vo.RecordCountVo;
import com.garnedor.crm.core.index.vo.SalesBigCustomerCountVo;
import com.garnedor.crm.core.index.vo.SalesFunnelVo;
import com.garnedor.crm.core.index.vo.SalesIncreaseVo;
import com.garnedor.crm.core.index.vo.SalesProductVo;
import com.garnedor.crm.core.index.vo.SalesRecordCountVo;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.opportunity.vo.OpportunityRepeatVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/crm/index")
@Api(tags = "首页")
public class CrmIndexController {

    /**
     * Used by every endpoint; all query, filtering and paging logic lives behind it.
     */
    @Resource
    private CrmIndexService indexService;

    /**
     * Used only by increaseWinOpportunity, to look up which stage ids count as won.
     */
    @Resource
    private IStageProcessApiService stageProcessApiService;

    /**
     * 移动端菜单
     * @return
     */
    @GetMapping("menu")
    @ApiOperation(value = "移动端菜单", notes = "移动端菜单")
    public ApiResponse<List<MobileResourceModuleVo>> menu(){
        // Nothing from the request reaches the service, so the menu content is decided entirely
        // there.
        return ApiResponse.success(indexService.getMobileMenu());
    }

    /**
     * 获取今日跟进事宜
     *
     * @param recordDto
     * @return
     */
    @PostMapping(value = "selectTodayList")
    public ApiResponse<Page<TrackRecordAPIVo>> selectTodayList(@RequestBody TrackRecordAPIDto recordDto) {
        // A missing nextTime returns a failure response with the message 参数缺失 (parameters
        // missing), and the service is never called; other fields pass through unchecked.
        if (recordDto.getNextTime() == null) {
            return ApiResponse.fail("参数缺失");
        }
        return ApiResponse.success(indexService.selectTodayList(recordDto));
    }


    /**
     * 动态时间范围内工作记录统计数量
     *
     * @param dto
     * @return
     */
    @PostMapping(value = "selectRecordAndTaskCountList")
    public ApiResponse<List<RecordCountVo>> selectRecordAndTaskCountList(@RequestBody SalesStatisticsDto dto) {
        // Returns a plain list of counts rather than a Page, unlike most endpoints below.
        return ApiResponse.success(indexService.selectRecordAndTaskCountList(dto));
    }

    /**
     * 当前面板的新增信息
     *
     * @param dto
     * @return
     */
    @PostMapping("increase")
    public ApiResponse<SalesIncreaseVo> increaseCount(@RequestBody SalesStatisticsDto dto) {
        return ApiResponse.success(indexService.increaseCount(dto));
    }

    /**
     * 新增客户
     *
     * @param dto
     * @return
     */
    @PostMapping("increase/customer")
    public ApiResponse<Page<CustomerEntity>> increaseCustomer(@RequestBody SalesStatisticsDto dto) {
        return ApiResponse.success(indexService.increaseCustomer(dto));
    }

    /**
     * 新增联系人
     *
     * @param dto
     * @return
     */
    @PostMapping("increase/contact")
    public ApiResponse<Page<ContactEntity>> increaseContact(@RequestBody SalesStatisticsDto dto) {
        return ApiResponse.success(indexService.increaseContact(dto));
    }

    /**
     * 新增线索
     *
     * @param dto
     * @return
     */
    @PostMapping("increase/leads")
    public ApiResponse<Page<Leads>> increaseLeads(@RequestBody SalesStatisticsDto dto) {
        // Any leadsState the client sends is passed through unchanged here, whereas
        // increase/converLeads overwrites it.
        return ApiResponse.success(indexService.increaseLeads(dto));
    }


    /**
     * 新增转化线索
     *
     * @param dto
     * @return
     */
    @PostMapping("increase/converLeads")
    public ApiResponse<Page<Leads>> increaseConverLeads(@RequestBody SalesStatisticsDto dto) {
        // Overwrites any client-sent leadsState with "4", so the shared increaseLeads query, the
        // same one increase/leads uses, is narrowed to that state; only this request's DTO is
        // changed.
        dto.setLeadsState("4");
        return ApiResponse.success(indexService.increaseLeads(dto));
    }

    /**
     * 新增建立商机
     *
     * @param dto
     * @return
     */
    @PostMapping("increase/opportunity")
    public ApiResponse<Page<OpportunityEntity>> increaseOpportunity(@RequestBody SalesStatisticsDto dto) {
        // Any winStateIds in the body reach the service as sent; increase/winOpportunity instead
        // fills that field from the stage process service.
        return ApiResponse.success(indexService.increaseOpportunity(dto));
    }

    /**
     * 新增赢单商机
     *
     * @param dto
     * @return
     */
    @PostMapping("increase/winOpportunity")
    public ApiResponse<Page<OpportunityEntity>> increaseWinOpportunity(@RequestBody SalesStatisticsDto dto) {
        // Setting stageWin on an otherwise empty StageTypeDto asks the stage process service for
        // the won stage type only.
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        // The looked-up won stage ids replace whatever winStateIds the client sent, so the same
        // increaseOpportunity query receives them as its filter.
        dto.setWinStateIds(stageProcessApiService.getStageIdByType(stageTypeDto).getStageWin());
        return ApiResponse.success(indexService.increaseOpportunity(dto));
    }


    /**
     * 上门拜访
     *
     * @param dto
     * @return
     */
    @PostMapping("increase/record")
    public ApiResponse<Page<TrackRecordAPIVo>> increaseRecord(@RequestBody SalesStatisticsDto dto) {
        // Returns the visit records themselves as a page; increase/record/count returns the
        // aggregated numbers instead.
        return ApiResponse.success(indexService.increaseRecord(dto));
    }


    /**
     * 上门拜访客户数量&销售人数
     * @param dto
     * @return
     */
    @PostMapping("increase/record/count")
    public ApiResponse<List<SalesRecordCountVo>>recordCount(@RequestBody SalesStatisticsDto dto){
        // Returns a list of SalesRecordCountVo rather than a page of records, although it takes
        // the same DTO as increase/record.
        return ApiResponse.success(indexService.recordCount(dto));
    }

    /**
     * 新增商机产品
     *
     * @param dto
     * @return
     */
    @PostMapping("increase/opportunityProduct")
    public ApiResponse<Page<OpportunityEntityVo>> increaseOpportunityProduct(@RequestBody SalesStatisticsDto dto) {
        // Pages OpportunityEntityVo, a different type from the OpportunityEntity returned by
        // increase/opportunity.
        return ApiResponse.success(indexService.increaseOpportunityProduct(dto));
    }


    // 大屏图形接口
    // 商机漏斗图/赢单率
    @PostMapping("funnel")
    public ApiResponse<List<SalesFunnelVo>> funnelCount(@RequestBody SalesStatisticsDto dto) {
        // Returns a list of SalesFunnelVo entries that together make up the funnel and win-rate
        // chart.
        return ApiResponse.success(indexService.funnelCount(dto));
    }


    // 大客户图（就一个系列）
    @PostMapping("bigCustomer")
    public ApiResponse<SalesBigCustomerCountVo> bigCustomerCount(@RequestBody SalesStatisticsDto dto) {
        // Returns a single SalesBigCustomerCountVo rather than a list, matching the one-series
        // chart.
        return ApiResponse.success(indexService.bigCustomerCount(dto));
    }


    // 产品图
    @PostMapping("product")
    public ApiResponse<List<SalesProductVo>> productCount(@RequestBody SalesStatisticsDto dto) {
        // Returns a list of SalesProductVo entries for the product chart, not a page.
        return ApiResponse.success(indexService.productCount(dto));
    }

    // 拜访会话列表
    @PostMapping("record/visiting")
    public ApiResponse<Page<TrackRecordAPIVo>> recordList(@RequestBody SalesStatisticsDto dto) {
        // Pages TrackRecordAPIVo, the same record type as increase/record, through a separate
        // service method.
        return ApiResponse.success(indexService.recordList(dto));
    }

    /**
     * Spring joins this path to /crm/index whether or not it starts with a slash, so routes
     * written as /selectAllTypes and increase both resolve under /crm/index/.
     */
    @PostMapping("/selectAllTypes")
    public ApiResponse<AllTypesVo> selectAllTypes(@RequestBody SalesStatisticsDto dto){
        // Returns every search result type in one AllTypesVo; the /selectAllTypes/ routes below
        // serve the same global search split into counts and a paged opportunity list.
        return ApiResponse.success(indexService.selectAllTypes(dto));
    }

    @PostMapping("/selectAllRepeat")
    public ApiResponse<AllRepeatVo> selectAllRepeat(@RequestBody SalesStatisticsDto dto){
        // The /selectAllRepeat/ routes below break this duplicate check down into per-dimension
        // counts and separate pages for customers, opportunities, agents and competitors.
        return ApiResponse.success(indexService.selectAllRepeat(dto));
    }

    /**
     * 全局搜索条件的各个客户、联系人、线索、公海各个数量
     * @param dto
     * @return
     */
    @PostMapping("/selectAllTypes/count")
    @ApiOperation(value = "全局搜索各维度总数", notes = "全局搜索各维度总数")
    public ApiResponse<AllTypesCountVo> selectAllTypesCount(@RequestBody SalesStatisticsDto dto) {
        // Returns counts only; the matching rows come from the other /selectAllTypes endpoints.
        return ApiResponse.success(indexService.selectAllTypesCount(dto));
    }

    /**
     * 全局搜索商机查询
     *
     * @param dto
     * @return
     */
    @PostMapping("/selectAllTypes/opportunity")
    @ApiOperation(value = "全局搜索商机分页", notes = "基于全局搜索的商机查询逻辑，含未分配等状态")
    public ApiResponse<Page<OpportunityEntity>> selectAllTypesOpportunity(@RequestBody SalesStatisticsDto dto) {
        // Pages plain OpportunityEntity rows, unlike the duplicate-check opportunity page, which
        // returns OpportunityRepeatVO.
        return ApiResponse.success(indexService.selectAllTypesOpportunity(dto));
    }

    /**
     * 全局查重各维度总数
     *
     * @param dto
     * @return
     */
    @PostMapping("/selectAllRepeat/count")
    @ApiOperation(value = "全局查重各维度总数", notes = "全局查重各维度总数")
    public ApiResponse<AllRepeatCountVo> selectAllRepeatCount(@RequestBody SalesStatisticsDto dto) {
        // Returns counts only; the four paged /selectAllRepeat/ endpoints below return the rows.
        return ApiResponse.success(indexService.selectAllRepeatCount(dto));
    }

    /**
     * 客户查重分页
     *
     * @param dto
     * @return
     */
    @PostMapping("/selectAllRepeat/customer")
    @ApiOperation(value = "客户查重分页", notes = "基于全局查重的客户查询逻辑实现分页")
    public ApiResponse<Page<CustomerIncludePool>> selectAllRepeatCustomer(@RequestBody SalesStatisticsDto dto) {
        // Pages CustomerIncludePool rows, a different type from the CustomerEntity returned by
        // increase/customer.
        return ApiResponse.success(indexService.selectAllRepeatCustomer(dto));
    }

    /**
     * 商机查重分页
     *
     * @param dto
     * @return
     */
    @PostMapping("/selectAllRepeat/opportunity")
    @ApiOperation(value = "商机查重分页", notes = "基于全局查重的商机查询逻辑实现分页")
    public ApiResponse<Page<OpportunityRepeatVO>> selectAllRepeatOpportunity(@RequestBody SalesStatisticsDto dto) {
        // Pages OpportunityRepeatVO rather than OpportunityEntity, unlike
        // /selectAllTypes/opportunity.
        return ApiResponse.success(indexService.selectAllRepeatOpportunity(dto));
    }

    /**
     * 代理商查重分页
     *
     * @param dto
     * @return
     */
    @PostMapping("/selectAllRepeat/agent")
    @ApiOperation(value = "代理商查重分页", notes = "基于全局查重的代理商查询逻辑实现分页")
    public ApiResponse<Page<AgentApiVo>> selectAllRepeatAgent(@RequestBody SalesStatisticsDto dto) {
        // Pages AgentApiVo, the only endpoint here that returns an agent type.
        return ApiResponse.success(indexService.selectAllRepeatAgent(dto));
    }

    /**
     * 竞争对手查重分页
     *
     * @param dto
     * @return
     */
    @PostMapping("/selectAllRepeat/competitor")
    @ApiOperation(value = "竞争对手查重分页", notes = "基于全局查重的竞争对手查询逻辑实现分页")
    public ApiResponse<Page<Competitor>> selectAllRepeatCompetitor(@RequestBody SalesStatisticsDto dto) {
        // Pages Competitor entities, the last of the four duplicate-check dimensions that has its
        // own page.
        return ApiResponse.success(indexService.selectAllRepeatCompetitor(dto));
    }
}
