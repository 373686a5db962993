package com.garnedor.crm.analysis.datamonitor.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.analysis.datamonitor.dto.DataMonitorIgnoreDto;
import com.garnedor.crm.analysis.datamonitor.dto.DataMonitorRuleDto;
import com.garnedor.crm.analysis.datamonitor.model.DataMonitorRuleEntity;
import com.garnedor.crm.analysis.datamonitor.vo.DataMonitorRuleVo;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 数据监控管理规则配置表
 * 服务类
 * </p>
 *
 */
public interface IDataMonitorRuleService extends IService<DataMonitorRuleEntity> {
    /**
     * 新增/修改数据监控规则
     * @param monitorRuleDto 数据监控规则参数对象
     * @return Boolean
     */
    Boolean saveOrUpdateMonitorRuleConfig(DataMonitorRuleDto monitorRuleDto);

    /**
     * 查看模板
     * @param ruleId 模板ID
     * @return DataMonitorRuleVo 模板
     */
    DataMonitorRuleVo viewMonitorRuleConfig(Long ruleId);

    /**
     * 获取数据监控规则列表
     * @param dataMonitorRuleDto 数据监控规则参数对象
     * @return Page<DataMonitorRuleVo> 数据监控规则列表page对象
     */
    Page<DataMonitorRuleVo> selectMonitorRuleList(DataMonitorRuleDto dataMonitorRuleDto);

    /**
     * 改变数据监控规则状态
     * @param dataMonitorRuleDto 数据监控规则参数对象
     * @return Boolean
     */
    Boolean updateMonitorRuleState(DataMonitorRuleDto dataMonitorRuleDto);

    /**
     * 删除数据监控规则
     * @param ruleIdList 模板id列表
     * @return Boolean
     */
    Boolean deleteMonitorRuleByRuleId(List<String> ruleIdList);

    /**
     * 规则列表拖拽排序
     * @param ruleList 数据监控规则列表对象
     * @return Boolean
     */
    Boolean sortMonitorRule(List<DataMonitorRuleDto> ruleList);

    /**
     * 命中规则列表
     * @param dataMonitorRuleDto 数据监控规则参数对象
     * @return Page<Map<String, Object>> 命中规则列表page对象
     */
    Page<Map<String, Object>> getAbnormalDataList(DataMonitorRuleDto dataMonitorRuleDto);

    /**
     * 获取各个监测规则的异常数据条数
     * @param ruleIdList 规则id列表
     * @return List<Map<String, Object>> 各规则的异常数据条数
     */
    List<Map<String, Object>> getAbnormalDataCount(List<String> ruleIdList);

    /**
     * 获取根据省聚合的异常数据条数
     * @param dataMonitorRuleDto 数据监控规则参数对象
     * @return List<Map<String, Object>> 按省聚合的异常数据条数
     */
    List<Map<String, Object>> getProvinceAbnormalCount(DataMonitorRuleDto dataMonitorRuleDto);

    /**
     * 数据监测营销通推送企微
     * @param dataMonitorIgnoreDtoList 忽略数据参数对象列表
     * @return Boolean
     */
    Boolean pushMonitorMessage(List<DataMonitorIgnoreDto> dataMonitorIgnoreDtoList);

    /**
     * 导出异常数据
     * @param response
     * @param dataMonitorRuleDto 数据监控规则参数对象
     * @return String 异常数据下载路径
     */
    String exportAbnormalData(HttpServletResponse response, DataMonitorRuleDto dataMonitorRuleDto);
}
