/*
 * Exposes the data monitor over HTTP under /dataMonitor, covering rule configuration,
 * abnormal-data query, export and counts, the ignore list and message push. Each handler is a
 * single call into one of four injected services. Every handler except the export wraps the
 * service result in ApiResponse.success, with no exception handling here. The controller holds no
 * state and checks nothing beyond Spring's binding of required query parameters and JSON bodies.
 */
package com.garnedor.crm.analysis.datamonitor.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.datamonitor.dto.DataMonitorIgnoreDto;
import com.garnedor.crm.analysis.datamonitor.dto.DataMonitorRuleDto;
import com.garnedor.crm.analysis.datamonitor.model.DataMonitorIgnoreEntity;
import com.garnedor.crm.analysis.datamonitor.service.IDataMonitorFieldService;
import com.garnedor.crm.analysis.datamonitor.service.IDataMonitorIgnoreService;
import com.garnedor.crm.analysis.datamonitor.service.IDataMonitorRuleService;
import com.garnedor.crm.analysis.datamonitor.service.ITabulationFieldService;
import com.garnedor.crm.analysis.datamonitor.vo.DataMonitorIgnoreVo;
import com.garnedor.crm.analysis.datamonitor.vo.DataMonitorRuleFieldScopeVo;
import com.garnedor.crm.analysis.datamonitor.vo.DataMonitorRuleVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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

/**
 * <p>
 * 数据监控
 * </p>
 */
@Api(tags = "数据监控")
@RestController
@RequestMapping("/dataMonitor")
public class DataMonitorController{

    @Resource
    private IDataMonitorFieldService dataMonitorFieldService;

    /**
     * Serves most endpoints: rule save, view, list, state, delete and sort, plus abnormal-data
     * listing, export, counts and message push.
     */
    @Resource
    private IDataMonitorRuleService dataMonitorRuleService;

    /**
     * Used only by getTabulationFields.
     */
    @Resource
    private ITabulationFieldService tabulationFieldService;

    /**
     * Backs the three ignore-list endpoints: add, list and restore.
     */
    @Resource
    private IDataMonitorIgnoreService dataMonitorIgnoreService;

    /**
     * 根据监控对象类型获取列表字段、匹配条件字段及相应的枚举对象集合
     * @param targetType
     * @return
     */
    @GetMapping("/getMonitorRuleFieldByTargetType")
    @ApiOperation(value = "根据监控对象类型获取列表字段、匹配条件字段及相应的枚举对象集合",notes = "根据监控对象类型获取列表字段、匹配条件字段及相应的枚举对象集合")
    public ApiResponse<DataMonitorRuleFieldScopeVo> selectSalesmanScoreList(@RequestParam String targetType) {
        // The Java method name differs from its path, and clients call the path in @GetMapping, so
        // renaming the method leaves the URL unchanged.
        return ApiResponse.success(dataMonitorFieldService.getMonitorRuleFieldByTargetType(targetType));
    }

    /**
     * 新增或修改规则配置
     * @param dataMonitorRuleDto
     * @return
     */
    @PostMapping("/saveOrUpdateMonitorRuleConfig")
    @ApiOperation(value = "新增或修改规则配置",notes = "新增或修改规则配置")
    public ApiResponse<Boolean> saveOrUpdateMonitorRuleConfig(@RequestBody DataMonitorRuleDto dataMonitorRuleDto) {
        // One endpoint handles both create and update; the service picks which from the DTO and
        // reports the outcome as a Boolean.
        return ApiResponse.success(dataMonitorRuleService.saveOrUpdateMonitorRuleConfig(dataMonitorRuleDto));
    }

    /**
     * 根据规则id获取规则配置详情
     * @param ruleId
     * @return
     */
    @GetMapping("/viewMonitorRuleConfig")
    @ApiOperation(value = "根据规则id获取规则配置详情",notes = "根据规则id获取规则配置详情")
    public ApiResponse<DataMonitorRuleVo> viewMonitorRuleConfig(@RequestParam Long ruleId) {
        // ruleId must parse as a Long, or Spring answers with a binding error before the service
        // is called.
        return ApiResponse.success(dataMonitorRuleService.viewMonitorRuleConfig(ruleId));
    }

    /**
     * 获取规则列表
     * @param dataMonitorRuleDto
     * @return
     */
    @PostMapping("/selectMonitorRuleList")
    @ApiOperation(value = "获取规则列表",notes = "获取规则列表")
    public ApiResponse<Page<DataMonitorRuleVo>> selectMonitorRuleList(@RequestBody DataMonitorRuleDto dataMonitorRuleDto) {
        // POST rather than GET, so filter and paging fields travel in the JSON body; the result is
        // a MyBatis-Plus Page.
        return ApiResponse.success(dataMonitorRuleService.selectMonitorRuleList(dataMonitorRuleDto));
    }

    /**
     * 更新规则接口禁用启用状态
     * @param dataMonitorRuleDto
     * @return
     */
    @PostMapping("/updateMonitorRuleState")
    @ApiOperation(value = "更新规则接口禁用启用状态",notes = "更新规则接口禁用启用状态")
    public ApiResponse<Boolean> updateMonitorRuleState(@RequestBody DataMonitorRuleDto dataMonitorRuleDto) {
        // Reuses the same DTO type as save, so callers send a rule body rather than separate id
        // and state parameters.
        return ApiResponse.success(dataMonitorRuleService.updateMonitorRuleState(dataMonitorRuleDto));
    }

    /**
     * 删除规则
     * @param ruleIdList
     * @return
     */
    @PostMapping("/deleteMonitorRule")
    @ApiOperation(value = "删除规则",notes = "删除规则")
    public ApiResponse<Boolean> deleteMonitorRule(@RequestBody List<String> ruleIdList) {
        // Rule ids arrive here as strings in the body, whereas viewMonitorRuleConfig takes a Long
        // ruleId.
        return ApiResponse.success(dataMonitorRuleService.deleteMonitorRuleByRuleId(ruleIdList));
    }

    /**
     * 保存规则排序
     * @param ruleList
     * @return
     */
    @PostMapping("/sortMonitorRule")
    @ApiOperation(value = "保存规则排序",notes = "保存规则排序")
    public ApiResponse<Boolean> sortMonitorRule(@RequestBody List<DataMonitorRuleDto> ruleList) {
        // Receives the whole rule list; how order is derived from it is left to the service.
        return ApiResponse.success(dataMonitorRuleService.sortMonitorRule(ruleList));
    }

    /**
     * 查询列表字段以及五个操作按钮的显隐,
     * @param ruleId
     * @return
     */
    @GetMapping("/getTabulationFields")
    @ApiOperation(value = "查询列表字段以及五个操作按钮的显隐,",notes = "查询列表字段以及五个操作按钮的显隐")
    public ApiResponse<Map<String, Object>> getTabulationFields(@RequestParam Long ruleId) {
        // Returns an untyped map, so its keys form an informal contract with the caller.
        return ApiResponse.success(tabulationFieldService.getTabulationFields(ruleId));
    }

    /**
     * 查询异常数据
     */
    @PostMapping("/getAbnormalDataList")
    @ApiOperation(value = "查询异常数据",notes = "查询异常数据")
    public ApiResponse<Page<Map<String, Object>>> getAbnormalDataList(@RequestBody DataMonitorRuleDto dto) {
        // Shares DataMonitorRuleDto with the rule endpoints; the paged result rows are plain maps.
        return ApiResponse.success(dataMonitorRuleService.getAbnormalDataList(dto));
    }

    /**
     * 导出异常数据
     */
    @PostMapping("/exportAbnormalData")
    @ApiOperation(value = "导出异常数据",notes = "导出异常数据")
    public String exportAbnormalData(HttpServletResponse response, @RequestBody DataMonitorRuleDto dto) {
        // Not wrapped in ApiResponse. The servlet response is handed to the service so it can
        // write the export itself, and its String result is returned as is.
        return dataMonitorRuleService.exportAbnormalData(response, dto);
    }

    /**
     * 按部门统计异常数据
     */
    @PostMapping("/getProvinceAbnormalCount")
    @ApiOperation(value = "查询部门异常数据数量",notes = "查询部门异常数据数量")
    public ApiResponse<List<Map<String, Object>>> getProvinceAbnormalCount(@RequestBody DataMonitorRuleDto dto) {
        // The path says province while the summary says department; grouping happens entirely in
        // the service.
        return ApiResponse.success(dataMonitorRuleService.getProvinceAbnormalCount(dto));
    }

    /**
     * 异常数据数量统计
     */
    @PostMapping("/getAbnormalDataCount")
    @ApiOperation(value = "异常数据数量统计",notes = "异常数据数量统计")
    public ApiResponse<List<Map<String, Object>>> getAbnormalDataCount(@RequestBody List<String> ruleIdList) {
        // Takes only a list of rule ids, unlike the other abnormal-data calls, which take the rule
        // DTO.
        return ApiResponse.success(dataMonitorRuleService.getAbnormalDataCount(ruleIdList));
    }

    /**
     * 新增忽略数据
     */
    @PostMapping("/addIgnoreData")
    @ApiOperation(value = "新增忽略数据",notes = "新增忽略数据")
    public ApiResponse<Boolean> addIgnoreData(@RequestBody List<DataMonitorIgnoreEntity> dataMonitorIgnoreEntityList) {
        // Binds request JSON straight onto entity objects, so the entity's field names are the
        // request contract.
        return ApiResponse.success(dataMonitorIgnoreService.addIgnoreData(dataMonitorIgnoreEntityList));
    }

    /**
     * 查询忽略数据
     */
    @PostMapping("/getIgnoreDataList")
    @ApiOperation(value = "查询忽略数据",notes = "查询忽略数据")
    public ApiResponse<Page<DataMonitorIgnoreVo>> getIgnoreDataList(@RequestBody DataMonitorIgnoreDto dto) {
        // Paged through DataMonitorIgnoreDto, returning view objects rather than entities.
        return ApiResponse.success(dataMonitorIgnoreService.getIgnoreDataList(dto));
    }

    /**
     * 恢复忽略数据
     */
    @PostMapping("/deleteIgnoreData")
    @ApiOperation(value = "恢复忽略数据",notes = "恢复忽略数据")
    public ApiResponse<Boolean> deleteIgnoreData(@RequestBody List<String> dataIdList) {
        // Restoring goes through deleteIgnoreData with the posted dataIdList.
        return ApiResponse.success(dataMonitorIgnoreService.deleteIgnoreData(dataIdList));
    }

    /**
     * 推送异常消息
     * @param dtoList
     * @return
     */
    @PostMapping("/pushMonitorMessage")
    @ApiOperation(value = "推送异常消息",notes = "推送异常消息")
    public ApiResponse<Boolean> pushMonitorMessage(@RequestBody List<DataMonitorIgnoreDto> dtoList) {
        // Takes ignore DTOs yet is handled by the rule service, so each push item has the shape of
        // an ignore request.
        return ApiResponse.success(dataMonitorRuleService.pushMonitorMessage(dtoList));
    }

}
