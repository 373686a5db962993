package com.garnedor.crm.analysis.datamonitor.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.datamonitor.dto.DataMonitorIgnoreDto;
import com.garnedor.crm.analysis.datamonitor.model.DataMonitorIgnoreEntity;
import com.garnedor.crm.analysis.datamonitor.vo.DataMonitorIgnoreVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 数据监控:忽略数据 mapper接口
 * </p>
 *
 */
@Mapper
public interface DataMonitorIgnoreMapper extends BaseMapper<DataMonitorIgnoreEntity> {
    /**
     * 查询满足条件的集合
     *
     * @param dto         查询条件
     * @param permission  数据权限
     * @param page        分页对象
     * @return List<DataMonitorIgnoreVo> 忽略数据集合
     */
    List<DataMonitorIgnoreVo> getIgnoreDataList(@Param("dto") DataMonitorIgnoreDto dto, @Param("businessIds") String permission, @Param("page") Page<DataMonitorIgnoreVo> page);
    
    /**
     * 查询责任人名称和部门名称
     * @param businessIds
     * @return
     */
    List<Map<String, Object>> getChargePersonAndDeptByBusinessIdList(@Param("businessIds")List<Long> businessIds);
}
