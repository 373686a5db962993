/*
 * MyBatis mapper for follow-up record relation rows: BaseMapper supplies CRUD, and
 * addBatchRecordRelation inserts a whole list in one statement, returning the Integer count from
 * the mapped statement.
 */
package com.garnedor.crm.core.trackrecord.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.common.trackrecord.model.TrackRecordRelation;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TrackRecordRelationMapper extends BaseMapper<TrackRecordRelation> {

    /**
     * 批量插入跟进记录关联
     * @param trackRecordRelations
     * @return int
     */
    Integer addBatchRecordRelation(@Param("trackRecordRelations") List<TrackRecordRelation> trackRecordRelations);
}
