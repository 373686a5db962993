/*
 * MyBatis mapper for monitoring rules. BaseMapper gives CRUD on rule rows, and the declared
 * queries list rules page by page, count and fetch abnormal data from a SQL string, and gather
 * person and department data for business records. Each argument reaches the mapped statement
 * under its @Param name, so renaming a parameter's annotation changes what the SQL can refer to.
 */
package com.garnedor.crm.analysis.datamonitor.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.datamonitor.dto.DataMonitorRuleDto;
import com.garnedor.crm.analysis.datamonitor.model.DataMonitorRuleEntity;
import com.garnedor.crm.analysis.datamonitor.vo.DataMonitorRuleVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 数据监控-监控对象:规则表 mapper接口
 * </p>
 *
 */
@Mapper
public interface DataMonitorRuleMapper extends BaseMapper<DataMonitorRuleEntity> {

    /**
     * 查询满足条件的集合
     *
     * @param dto  查询条件
     * @param page 分页对象
     * @return List<DataMonitorRuleVo> 规则集合
     */
    List<DataMonitorRuleVo> selectDataMonitorRuleList(@Param("dto") DataMonitorRuleDto dto, @Param("page") Page<DataMonitorRuleVo> page);

    /**
     * @param monitorRuleList 规则集合
     * @return List<Map < String, Object>> 查询结果
     */
    public List<Map<String, Object>> selectAbnormalDataCountByRuleList(@Param("ruleList") List<DataMonitorRuleVo> monitorRuleList);

    /**
     * 通过SQL查询异常数据信息
     *
     * @param mainSQL 主SQL
     * @param page    分页对象
     * @return List<Map < String, Object>> 异常数据集合
     */
    List<Map<String, Object>> selectAbnormalDataList(@Param("mainSQL") String mainSQL, @Param("page") Page<Map<String, Object>> page);

    /**
     * This overload of selectAbnormalDataList takes no Page argument, for callers that want the
     * rows of mainSQL without paging.
     */
    List<Map<String, Object>> selectAbnormalDataList(@Param("mainSQL") String mainSQL);

    /**
     * Takes the whole rule entity, bound as rule, and returns each row as a map keyed by column
     * name.
     */
    List<Map<String, Object>> selectProvinceAbnormalDataCount(@Param("rule") DataMonitorRuleEntity dataMonitorRuleEntity);

    /**
     * The three lookups below share one input shape, a list of business ids bound as
     * businessIdList, and each returns person ids as Longs.
     */
    List<Long> selectChargePerson(@Param("businessIdList") List<Long> businessIdList);
    List<Long> selectCreatePerson(@Param("businessIdList") List<Long> businessIdList);
    List<Long> selectCooperatePerson(@Param("businessIdList") List<Long> businessIdList);

    /**
     * Takes no argument; each row comes back as a map keyed by column name.
     */
    List<Map<String, Object>> selectOwnDepartment();
}
