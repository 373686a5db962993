/*
 * MyBatis mapper for consult rows, inheriting base CRUD from HussarMapper and adding one paged
 * list query.
 */
package com.garnedor.crm.core.consult.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.consult.dto.ConsultDto;
import com.garnedor.crm.core.consult.model.ConsultEntity;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ConsultMapper extends HussarMapper<ConsultEntity> {
    /**
     * The query must refer to its arguments by the names page and consultDto.
     */
    List<ConsultEntity> selectConsultList(@Param("page") Page<ConsultEntity> page, @Param("consultDto") ConsultDto consultDto);
}
