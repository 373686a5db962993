/*
 * MyBatis mapper for operation records. BaseMapper supplies the standard CRUD on OperateRecordDO,
 * and the declared methods are custom statements whose SQL refers to the @Param names.
 */
package com.garnedor.crm.common.operaterecord.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.operaterecord.dto.OperateRecordDto;
import com.garnedor.crm.common.operaterecord.model.OperateRecordDO;
import com.garnedor.crm.common.operaterecord.vo.OperateRecordVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @description 操作记录Mapper
 */
@Mapper
public interface OperateRecordMapper extends BaseMapper<OperateRecordDO> {

    /**
     * Passing a Page lets MyBatis-Plus paginate this query, with "record" supplying the filters.
     */
    List<OperateRecordVo> getPageList(@Param("page") Page page, @Param("record")  OperateRecordDto record);

    /**
     * Inserts the whole list as one statement under the name "operateRecordDOS" and returns its
     * Integer result.
     */
    Integer insertOperateLogBatch(@Param("operateRecordDOS") List<OperateRecordDO> operateRecordDOS);

    List<OperateRecordVo> listByType(@Param("productTypeList") List<String> productTypeList);

    /**
     * Queries by a single type id.
     */
    List<OperateRecordVo> getLastStageRecord(@Param("typeId") Long typeId);
}
