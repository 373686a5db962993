package com.garnedor.crm.knowledge.knowledge.modular.common.utils.idutils.mapper;

import com.garnedor.crm.knowledge.knowledge.modular.common.utils.idutils.entity.Counter;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 计数器Mapper
 */
@Mapper
public interface SysProduceCounterMapper {

    /**
     * 更新计数器
     *
     * @param type 类型
     */
    void updateCountByType(@Param("type") String type);

    /**
     * 根据类型获取计数器
     *
     * @param type 类型
     * @return 计数器
     */
    Counter getCountByType(@Param("type") String type);

    /**
     * 重置计数器
     *
     * @param time 时间
     * @param type 类型
     */
    void resetCount(@Param("date") Date time, @Param("type") String type);
}
