/*
 * MyBatis mapper for data-monitor field rows: BaseMapper gives the standard CRUD, and the two
 * declared queries return stage options as dictionary items and field ids.
 */
package com.garnedor.crm.analysis.datamonitor.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.analysis.datamonitor.model.DataMonitorFieldEntity;
import com.garnedor.hussar.general.dict.model.DicSingle;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 数据监控-监控范围中:字段 mapper接口
 * </p>
 *
 */
@Mapper
public interface DataMonitorFieldMapper extends BaseMapper<DataMonitorFieldEntity> {

    /**
     * 获得阶段字段下拉值
     *
     * @param groupId
     * @return
     */
    List<DicSingle> selectCustomerStageList(@Param("groupId") Long groupId );

    /**
     * Returns only ids, bound to the mapped statement under the name businessType.
     */
    List<Long> selectDataMonitorFieldIds(@Param("businessType")Long businessType);
}
